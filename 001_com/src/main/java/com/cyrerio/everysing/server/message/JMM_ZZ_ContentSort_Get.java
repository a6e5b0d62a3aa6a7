/*
 * Message that takes a key and replies with Reply_IsDefault, which is true by default.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZ_ContentSort_Get extends JMM____Common
{
	public String											Call_Key														= "";
	
	public boolean											Reply_IsDefault													= true;
}
