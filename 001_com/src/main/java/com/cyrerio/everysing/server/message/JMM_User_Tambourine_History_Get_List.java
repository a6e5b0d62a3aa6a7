/*
 * History list message: the caller picks a history type, Charged by default, and receives
 * SNTambourineHistory entries.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_TambourineHistoryType;
import com.cyrerio.everysing.server.structure.SNTambourineHistory;

public class JMM_User_Tambourine_History_Get_List extends JMM____Common
{
    public E_TambourineHistoryType Call_TambourineHistoryType = E_TambourineHistoryType.Charged;

    public JMVector<SNTambourineHistory> Reply_List_TambourineHistory = new JMVector<>(SNTambourineHistory.class);

    public JMM_User_Tambourine_History_Get_List()
    {
        super();

        // Assigned after super(), so this cap of 100 replaces whatever the base constructor sets.
        List_Call_ListMaxCount = 100;
    }
}
