/*
 * OAuth login step that sends client id, auth code, scope, user UUID and an expiry value. The
 * reply is a flag for a duplicate auth code.
 */
package com.cyrerio.everysing.server.message;

public class JMM_OAuth_Authorization_Login extends JMM____Common {

    public String Call_ClientId = "";
    public String Call_AuthCode = "";
    public String Call_Scope = "";
    public long Call_UserUUID = 0;
    public int Call_ExpiresIn = 0;
    public boolean Reply_IsDuplicateAuthCode = false;                                                // 중복 AuthCode 여부
}
