/*
 * Guardian verification message with the same inputs and flag as the plain version, plus a history
 * ID in the reply. Strings start empty and numbers at zero.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Protector_Verification_Pay_Insert extends JMM____Common
{
    public String   Call_ProtectorName                              = "";
    public String   Call_ProtectorEmail                             = "";
    public String   Call_ProtectorVerifiedID                        = "";
    public boolean  Reply_IsProtectorVerified                       = false;
    /**
     * Starts at 0L until the reply sets it.
     */
    public long     Reply_HistoryUUID                               = 0L;
}
