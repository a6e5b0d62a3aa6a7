/*
 * Sends an access token with an expiry value and gets back the user UUID, scope and client id tied
 * to that token.
 */
package com.cyrerio.everysing.server.message;

public class JMM_OAuth_Validate_Token extends JMM____Common {

    public String Call_AccessToken = "";
    public int Call_ExpiresIn = 0;
    public long Reply_UserUUID = 0;
    public String Reply_Scope = "";
    public String Reply_ClientID = "";
}
