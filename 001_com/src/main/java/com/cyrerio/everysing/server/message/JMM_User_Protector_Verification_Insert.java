/*
 * Guardian verification message with the same three string inputs as the contest version but no
 * contest ID. It returns only the verified flag.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Protector_Verification_Insert extends JMM____Common
{
    public String   Call_ProtectorName                              = "";
    public String   Call_ProtectorEmail                             = "";
    public String   Call_ProtectorVerifiedID                        = "";
    public boolean  Reply_IsProtectorVerified                       = false;
}
