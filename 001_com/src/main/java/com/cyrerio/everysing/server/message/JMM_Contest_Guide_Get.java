/*
 * Per-contest form of JMM_Contest_Common_Guide_Get, adding a contest UUID input to the same two
 * reply strings.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Contest_Guide_Get extends JMM____Common {

    public long Call_ContestUUID = 0L;

    public String Reply_Contest_Guide_Title = "";
    public String Reply_Contest_Guide_Description = "";
}
