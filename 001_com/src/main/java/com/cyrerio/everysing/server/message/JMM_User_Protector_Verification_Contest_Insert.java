/*
 * Guardian verification message for a contest. It takes a contest ID and the guardian's name,
 * email and verified ID, and returns one verified flag.
 */
package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] 보호자 인증 후 대회 참여창 진입시 요청<br>
 */
public class JMM_User_Protector_Verification_Contest_Insert extends JMM____Common
{
    public long Call_ContestUUID = 0L;

    public String   Call_ProtectorName                              = "";
    public String   Call_ProtectorEmail                             = "";
    public String   Call_ProtectorVerifiedID                        = "";
    /**
     * Stays false unless the reply sets it.
     */
    public boolean  Reply_IsProtectorVerified                       = false;
}
