package com.lge.nfcres.titan27;

import com.lge.nfcres.UP_models.resUPMapping;

/**
 * Mapping of the Titan 27 washer-dryer, also used for any model no other mapping claims. Its
 * states, their names and the decision numbers are those of resUPMapping, so it adds nothing of
 * its own.
 */
public class resTitan27Mapping extends resUPMapping {

	public resTitan27Mapping()
	{
		super();
	}

}
