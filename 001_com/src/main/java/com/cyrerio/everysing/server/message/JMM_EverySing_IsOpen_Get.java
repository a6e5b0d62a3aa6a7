/*
 * Reply-only query that returns one flag, false until the reply sets it.
 */
package com.cyrerio.everysing.server.message;

public class JMM_EverySing_IsOpen_Get extends JMM____Common {

	public boolean Reply_IsOpen = false;

}
