/*
 * Message with an email and an update flag as Call_ fields, and Reply_IsExist as the answer.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZZ_CountryChoice extends JMM____Common
{
	public String											Call_Email														= "";
	public boolean											Call_IsUpdate													= false;
	public boolean											Reply_IsExist													= false;
}
