/*
 * Message with no Call_ fields, only a guide title and description that are empty by default.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Contest_Common_Guide_Get extends JMM____Common {

    public String Reply_Contest_Guide_Title = "";
    public String Reply_Contest_Guide_Description = "";
}
