/*
 * Pairs an mUUID with a country ISO code and a popularity count, all starting at zero or empty.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNPopularity extends JMStructure
{
	public long     mUUID;
	public String   mCountryISO;
	public long     mPopularity;
	
	public SNPopularity()
	{
		mUUID = 0;
		mCountryISO = "";
		mPopularity = 0;
	}
}
