/*
 * OAuth authorization step that sends a client id and redirect URI. The reply is a flag for a
 * duplicate auth code.
 */
package com.cyrerio.everysing.server.message;

public class JMM_OAuth_Authorization extends JMM____Common {

    public String Call_ClientId = "";
    public String Call_RedirectURI = "";
    public boolean Reply_IsDuplicateAuthCode = false;                                                // 중복 AuthCode 여부
}
