/*
 * Message carrying one settings string, Call_SettingData, empty by default.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZ_IOS_Setting_Backup extends JMM____Common
{
	public String											Call_SettingData												= "";
}
