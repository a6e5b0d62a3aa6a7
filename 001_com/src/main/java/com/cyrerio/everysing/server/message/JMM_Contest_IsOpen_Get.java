/*
 * Message with no Call_ fields and a single flag, Reply_IsOpen, which is false until set.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Contest_IsOpen_Get extends JMM____Common {
    public boolean Reply_IsOpen = false;
}
