/*
 * Message carrying one key string, Call_UserRecordedKey, empty by default.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZ_IOS_UserRecordedBackup_Restore extends JMM____Common
{
	public String											Call_UserRecordedKey											= "";
}
