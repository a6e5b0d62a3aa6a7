/*
 * Token step that sends client id and secret, auth code, scope, the access token and its expiry
 * value. The reply is a flag for a duplicate access token.
 */
package com.cyrerio.everysing.server.message;

public class JMM_OAuth_Get_Token extends JMM____Common {

    public String Call_ClientID = "";
    public String Call_ClientSecret = "";
    public String Call_AuthCode = "";
    public String Call_Scope = "";
    public String Call_AccessToken = "";
    public int Call_ExpiresIn = 0;
    public boolean Reply_IsDuplicateAccessToken = false;                                                // 중복 AccessToken 여부
}
