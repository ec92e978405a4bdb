package com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd;

import com.lge.nfcres.UP_models.resUPMapping;

/**
 * Mapping of the Ziant post-D&D washer: the UP mapping's methods over Ziant_W_Post_DD_ListStatus,
 * which is visible only in this package, with its own decision numbers.
 */
public class Ziant_W_Post_DD_Res_Mapping extends resUPMapping {

	public Ziant_W_Post_DD_Res_Mapping()
	{
		super(new Ziant_W_Post_DD_ListStatus());
	}

	@Override
	public byte getDecisionRunningStateNum() {
		// INITIAL, DETECTING and END of Ziant_W_Post_DD_ListStatus.
		return 0;
	}

	@Override
	public byte getDecisionCalculatingTimeStateNum() {
		return 1;
	}

	@Override
	public byte getDecisionEndStateNum() {
		return 9;
	}

}
