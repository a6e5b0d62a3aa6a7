package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_ItemKind;

// [ USE CASE ] 유저 PG 결제 로그를 전송합니다.<br>
public class JMM_User_PGLog_Insert extends JMM____Common
{
    public String Call_Order_Idxx                = "";       // 요청 주문번호
    public boolean Call_IsPGSuccess                 = false;    // 서버 반환 결제 결과
    /**
     * The float literal 0.0f widens to exactly 0.0 in this double.
     */
    public double Call_Pay_Price                   = 0.0f;     // 결제 금액
    public String Call_Pay_Method                  = "";       // 결제 수단 (force app2app, CARD...)
    /**
     * Defaults to Tambourine when the caller sets no item kind.
     */
    public E_ItemKind Call_Item_Kind            = E_ItemKind.Tambourine; // 아이템 종류 (준비중...)
    public String Call_PG_Fail_Description       = "";       // 서버 오류 메시지

    public long Call_Purchase_HistoryUUID          = 0L;       // 구매 히스토리 UUID (인앱 결제를 위해 필요함)

    public String Call_Total_Result_Value       = "";

    /**
     * Both reply fields default to 0L and false, so an unfilled reply reads as not successful.
     */
    public long Reply_PGPaymentHistoryUUID         = 0L;       // 서버에서 생성한 UUID
    public boolean Reply_IsSuccess                  = false;    // 서버 반환 결과

}
