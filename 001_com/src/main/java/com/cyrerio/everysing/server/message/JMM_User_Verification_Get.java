/*
 * Message with no request fields and a single verified-flag reply.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Verification_Get extends JMM____Common
{
    public boolean Reply_IsUserVerified = false;
}
