/*
 * Holds a menu title's id and name, which start at zero and an empty string.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNMenuTitle extends JMStructure
{
	public long		mTitleUUID;
	public String	mTitleName;
	
	public SNMenuTitle()
	{
		super();
		
		mTitleUUID	= 0;
		mTitleName	= "";
	}
	
}
