package com.lge.nfcres.topgun;

/**
 * Mapping of the Topgun post-D&D washer-dryer. Its states, their names and the running, time and
 * end decision numbers are those of resTopgunWDMapping, so it adds nothing of its own.
 */
public class resTopgunMapping extends resTopgunWDMapping {

	public resTopgunMapping()
	{
		super();
	}

}
