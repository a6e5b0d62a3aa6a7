/*
 * Town action history message with no request fields; entries come back in a SNUser_TownAction
 * vector, capped at 40 by the constructor.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser_TownAction;

public class JMM_User_TownAction_History_List extends JMM____Common
{
    public JMVector<SNUser_TownAction> Reply_List_User_TownAction_History = new JMVector<>(SNUser_TownAction.class);

    public JMM_User_TownAction_History_List()
    {
        super();

        List_Call_ListMaxCount = 40;
    }
}
