/*
 * Wraps a single int product type so it can travel as a JMStructure; the no-argument constructor
 * gives 0 and the other stores the value passed.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNProductType extends JMStructure
{
	public int mProductType;
	
	/* ===========================================================================================	
	 * SNProductType
	 * ========================================================================================= */
	public SNProductType()
	{
		mProductType = 0;
	}
	
	public SNProductType(int pProductType)
	{
		mProductType = pProductType;
	}
}
