/*
 * Message replying with a vector of SNIOS_UserRecorded_Backup and a total count, plus a
 * Call_Is_Req_List flag defaulting to false.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNIOS_UserRecorded_Backup;

public class JMM_ZZ_IOS_UserRecordedBackup_Get_List extends JMM____Common
{
	public JMVector<SNIOS_UserRecorded_Backup>				Reply_List_BackupFile											= new JMVector<SNIOS_UserRecorded_Backup>(SNIOS_UserRecorded_Backup.class);								// BackupFile 정보
	public int												Reply_Total_Cnt													= 0;
	public boolean											Call_Is_Req_List												= false;
	
	public JMM_ZZ_IOS_UserRecordedBackup_Get_List()
	{
		// Sets the inherited List_Call_ListMaxCount to 50, the largest value among these messages.
		List_Call_ListMaxCount						= 50;
	}
}
