/*
 * Message with no Call_ fields and a single long, Reply_Total_Prize, which defaults to 0L.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Contest_Total_Prize_Get extends JMM____Common {
	
	public long Reply_Total_Prize = 0L;
}
