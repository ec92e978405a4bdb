package com.lge.nfcres.ziantwd;

import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_Res_Mapping;

/**
 * Mapping of the Ziant washer-dryer (F14B3PDHK6). Its states (0 to 14, then PAUSE and OFF at 0xFE
 * and 0xFF), their names and the decision numbers are those of the Ziant post-D&D washer, so it
 * adds nothing of its own.
 */
public class ResZiantWDMapping extends Ziant_W_Post_DD_Res_Mapping {

	public ResZiantWDMapping()
	{
		super();
	}

}
