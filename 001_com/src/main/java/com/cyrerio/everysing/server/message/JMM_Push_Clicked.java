/*
 * Reports a push click by the push's UUID, which defaults to 0.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Push_Clicked extends JMM____Common {

    public long Call_PushUUID = 0;

}
