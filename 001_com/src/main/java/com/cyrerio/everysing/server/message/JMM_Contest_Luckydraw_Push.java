/*
 * Carries only a Call_ContestLuckydrawUUID, defaulting to 0L, and has no Reply_ fields.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Contest_Luckydraw_Push extends JMM____Common {
    
    public long Call_ContestLuckydrawUUID = 0L;
}
