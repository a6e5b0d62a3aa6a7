/*
 * Message that returns a user's point history entries, filtered by the use or earn type in
 * Call_PointHistoryType. Its constructor sets the list limit to 100.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.dbstr_enum.E_PointHistoryType;
import com.cyrerio.everysing.server.structure.SNPointHistory;

/**
 * // [ USE CASE ] 유저 포인트 사용/획득 리스트를 가져온다.<br>
 */
public class JMM_User_Point_History_Get_List extends JMM____Common
{
    public JMM_User_Point_History_Get_List()
    {
        // This limit is above the 10 to 30 used by the other list messages, and it replaces the
        // inherited value after the superclass constructor runs.
        List_Call_ListMaxCount = 100;
    }

    public E_PointHistoryType Call_PointHistoryType   = E_PointHistoryType.Use;              // 포인트 사용/획득 구분자
    public JMVector<SNPointHistory> Reply_List_PointHistory = new JMVector<SNPointHistory>(SNPointHistory.class);  // 포인트 리스트
}
