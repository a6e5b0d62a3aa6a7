/*
 * Message for a full lookup of one user's channel. Call_ fields take the caller and target user
 * IDs, and Reply_ fields hold the block flags, the follow flag and the channel. Every field starts
 * at zero, false or a new object.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUserChannel;

public class JMM_User_Channel_Get_Information_Total extends JMM____Common
{
    public long Call_UserUUID = 0L; // Begin : User Get full Information

    public long      Call_Target_UserUUID               = 0L;
    public boolean   Reply_IsBlock_ToMe                 = false;
    public boolean   Reply_IsBlock_ToTarget             = false;
    public boolean   Reply_IsFollow                     = false;
    /**
     * Built when the message is created, so the reply channel is never null even if the lookup
     * fills nothing.
     */
    public SNUserChannel Reply_UserChannel              = new SNUserChannel();
}
