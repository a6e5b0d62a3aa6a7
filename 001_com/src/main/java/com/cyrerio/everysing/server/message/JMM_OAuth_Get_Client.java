/*
 * Looks up an OAuth client by its id and returns its redirect URI and description.
 */
package com.cyrerio.everysing.server.message;

public class JMM_OAuth_Get_Client extends JMM____Common {

    public String Call_ClientId = "";
    public String Reply_RedirectURI = "";
    public String Reply_Description = "";
}
