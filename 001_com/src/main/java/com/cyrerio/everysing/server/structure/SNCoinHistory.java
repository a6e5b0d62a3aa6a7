package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_CoinHistoryType;

public class SNCoinHistory extends JMStructure {

    public long mHistoryUUID = 0L;                          // HistoryUUID
    public long mUserUUID = 0;                              // UserUUID
    public String mContent = "";                            // 코인 추가/사용 사유
    /**
     * A plain int. mAmount_Display is set separately and is not derived from it here.
     */
    public int mAmount = 0;                               // 코인 히스토리 데이터
    public String mAmount_Display = "";                     // 코인 히스토리 표시
    public JMDate mDateTime_History = new JMDate();         // History 발생 날짜
    /**
     * Defaults to Use when no type is set.
     */
    public E_CoinHistoryType mCoinHistoryType = E_CoinHistoryType.Use;       // History 타입

    public SNCoinHistory()
    {
        super();
    }
}
