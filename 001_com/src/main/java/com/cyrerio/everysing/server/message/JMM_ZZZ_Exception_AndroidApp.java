/*
 * Message extending JMM____Common with only Call_ fields describing an app exception: when it
 * occurred, device and app version data, and the message, activity stack and stack trace text.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;

public class JMM_ZZZ_Exception_AndroidApp extends JMM____Common
{
	public JMDate											Call_Occurred													= new JMDate();

	public String											Call_DeviceID													= "";
	public int												Call_AppVersionCode												= 0;
	public String											Call_AppVersionName												= "";
	public String											Call_OSVersion													= "";
	public String											Call_Model														= "";
	/**
	 * This flag and Call_IsFatal default to true, so an unset instance reports both.
	 */
	public boolean											Call_IsUsableSDCard												= true;

	public boolean											Call_IsFatal													= true;
	public String											Call_Message													= "";
	public String											Call_ActivityStack												= "";
	public String											Call_StackTrace													= "";
}
