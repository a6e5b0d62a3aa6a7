/*
 * Takes a contest UUID and replies with SNContestMenuManager entries, the same type as
 * Reply_Available_Menu_List in JMM_Contest_Get_Total.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNContestMenuManager;

public class JMM_Contest_Menu_List_Get extends JMM____Common {

    public long Call_ContestUUID = 0L;

    public JMVector<SNContestMenuManager> Reply_Contest_Menu = new JMVector<SNContestMenuManager>(SNContestMenuManager.class);
}
