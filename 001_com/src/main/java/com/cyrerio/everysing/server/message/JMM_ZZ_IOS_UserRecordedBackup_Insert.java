/*
 * Message whose only field is a new SNIOS_UserRecorded_Backup set at construction.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNIOS_UserRecorded_Backup;

public class JMM_ZZ_IOS_UserRecordedBackup_Insert extends JMM____Common
{
	public SNIOS_UserRecorded_Backup						Call_IOS_UserRecorded_Backup									= new SNIOS_UserRecorded_Backup();
}
