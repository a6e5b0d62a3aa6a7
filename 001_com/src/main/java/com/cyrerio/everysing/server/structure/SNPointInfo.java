/*
 * Holds a user's point balance plus a point amount and date for disappearance; every field starts
 * at zero or a fresh JMDate, never null.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNPointInfo extends JMStructure
{
	public long  				mUserUUID;
	public int  		    	mPoint;
	public int                  mPoint_Disappear;
	public JMDate               mDate_Disappear;
	
	public SNPointInfo()
	{
		mUserUUID = 0;
		mPoint = 0;
        mPoint_Disappear = 0;
		mDate_Disappear = new JMDate();
	}
}
