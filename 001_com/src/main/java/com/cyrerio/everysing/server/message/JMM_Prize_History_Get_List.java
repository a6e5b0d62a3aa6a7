package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNExchangePrizeHistory;
import com.cyrerio.everysing.server.structure.SNPrizeHistory;

public class JMM_Prize_History_Get_List extends JMM____Common {

    /** Call Parameter Spec */
    public long Call_UserUUID = 0;                                                                  // 유저 UUID
    public long Call_ExchangeUUID = 0;                                                              // 현재 페이지 UUID
    /**
     * Two independent page counters, one for each history list; both start at 0.
     */
    public int Call_Page_Prize = 0;                                                                 // 메이드드림 교환 이력 페이지
    public int Call_Page_History = 0;                                                               // 상위럭키 결과 이력 페이지

    /** Reply Parameter Spec */
    public JMVector<SNPrizeHistory> Reply_Prize_History_List = new JMVector<>();                    // 메이드드림 교환 이력 결과 (Prize)
    /**
     * Unlike most lists in these messages, both reply lists are built without a class argument.
     */
    public JMVector<SNExchangePrizeHistory> Reply_Exchange_Prize_History_List = new JMVector<>();   // 상위럭키 결과 이력 (ExchangePrize)
    /**
     * These counts are separate from the list sizes and stay 0 unless filled in.
     */
    public int Reply_Prize_Count = 0;                                                               // Prize 이력 건수
    public int Reply_Exchange_Prize_Count = 0;                                                      // Change_Prize 이력 건수

}
