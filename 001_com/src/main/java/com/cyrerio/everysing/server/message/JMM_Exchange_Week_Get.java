/*
 * Reply-only query that returns a week index as a long, starting at 0.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Exchange_Week_Get extends JMM____Common 
{
	public long Reply_WeekIDX = 0;
}
