/*
 * Reply-only magazine list; the constructor sets the inherited List_Call_ListMaxCount to 30.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNMagazine;

public class JMM_Magazine_Get_List extends JMM____Common 
{
	public JMVector<SNMagazine> Reply_List_Magazines = new JMVector<>(SNMagazine.class);	
	public JMM_Magazine_Get_List()
	{
		List_Call_ListMaxCount = 30;
	}
}
