/*
 * Message extending JMM____Common that sends two ordering flags and a search string and returns an
 * SNClub vector; the constructor sets the inherited List_Call_ListMaxCount to 30.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNClub;

public class JMM_Club_Get_List extends JMM____Common {
	
	public JMM_Club_Get_List() {
		
		List_Call_ListMaxCount = 30;
	}

	/**
	 * Both flags start false, so neither ordering is asked for unless one is set.
	 */
	public boolean Call_Order_Ranking = false;
	public boolean Call_Order_Recent = false;
	public String Call_Search = "";
	
	public JMVector<SNClub> Reply_List_Clubs = new JMVector<>(SNClub.class);
}
