/*
 * Message replying with one settings string, Reply_SettingData, empty by default.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZ_IOS_Setting_Restore extends JMM____Common
{
	public String											Reply_SettingData												= "";
}
