/*
 * Asks for one event by UUID and returns its content as a string.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Event_Get extends JMM____Common {

	public long Call_EventUUID = 0;

	public String Reply_Content = "";
}
