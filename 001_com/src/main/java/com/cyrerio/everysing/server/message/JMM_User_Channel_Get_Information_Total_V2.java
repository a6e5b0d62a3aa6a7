/*
 * Same channel lookup as the first version, with one more reply field: a list of badges. Its
 * constructor also sets the inherited List_Call_ListMaxCount to 10.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNBadge;
import com.cyrerio.everysing.server.structure.SNUserChannel;

public class JMM_User_Channel_Get_Information_Total_V2 extends JMM____Common
{
    public long Call_UserUUID = 0L; // Begin : User Get full Information

    public long      Call_Target_UserUUID               = 0L;
    public boolean   Reply_IsBlock_ToMe                 = false;
    public boolean   Reply_IsBlock_ToTarget             = false;
    public boolean   Reply_IsFollow                     = false;
    public SNUserChannel Reply_UserChannel              = new SNUserChannel();

    public JMM_User_Channel_Get_Information_Total_V2()
    {
        // This runs after the superclass constructor, so 10 replaces whatever value JMM____Common
        // gave the field.
        List_Call_ListMaxCount = 10;
    }

    /**
     * Built with SNBadge.class as its element type and starts with no badges.
     */
    public JMVector<SNBadge> Reply_List_Badges = new JMVector<>(SNBadge.class);
}
