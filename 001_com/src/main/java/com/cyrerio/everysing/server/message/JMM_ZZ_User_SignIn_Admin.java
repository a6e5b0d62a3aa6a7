/*
 * Message carrying two Call_ strings, an ID and a password, both empty by default.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZ_User_SignIn_Admin extends JMM____Common
{
	public String											Call_ID															= "";
	public String											Call_Password													= "";
}
