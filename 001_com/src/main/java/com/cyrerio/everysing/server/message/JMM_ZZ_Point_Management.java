/*
 * Message that takes a name string and replies with a value string.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZ_Point_Management extends JMM____Common
{
	public String											Call_Name														= "";
	public String											Reply_Value														= "";
}
