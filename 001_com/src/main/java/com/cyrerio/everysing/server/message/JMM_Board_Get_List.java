/*
 * Deprecated message extending JMM____Common that sends a board type, a sub-type string, a target
 * platform and a Call_IsQATestDevice flag, and returns an SNBoard vector. The constructor sets the
 * inherited List_Call_ListMaxCount to 40.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.dbstr_enum.E_BoardType;
import com.cyrerio.everysing.server.dbstr_enum.E_Target_Platform;
import com.cyrerio.everysing.server.structure.SNBoard;

@Deprecated
public class JMM_Board_Get_List extends JMM____Common {

	public JMM_Board_Get_List() {
		
		List_Call_ListMaxCount = 40;
	}
	
	/**
	 * The defaults are Notice, an empty sub-type, All and false, so an untouched request carries
	 * exactly those values.
	 */
	public E_BoardType Call_BoardType = E_BoardType.Notice;
	public String Call_SubType = "";
	public E_Target_Platform Call_Target_Platform = E_Target_Platform.All;
	public boolean Call_IsQATestDevice = false;
	
	public JMVector<SNBoard> Reply_List_Boards = new JMVector<>(SNBoard.class);
}
