/*
 * Carries a club UUID, a talk key string, a notice flag and new content; the flag defaults to
 * false.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_Talk_Modify extends JMM____Common {

	public long	Call_ClubUUID = 0L;
	public String Call_DateTime_Created_UserUUID = "";
	public boolean Call_IsNotice = false;
	public String Call_Content = "";
}
