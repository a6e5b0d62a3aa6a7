/*
 * Message carrying one email string, Call_Email_Recommended, empty by default.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZ_Japan_Email_Recommend extends JMM____Common
{
	public String											Call_Email_Recommended											= "";
}
