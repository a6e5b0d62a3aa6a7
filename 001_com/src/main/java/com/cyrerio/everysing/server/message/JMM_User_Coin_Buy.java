package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_CurrencyType;

/**
 * // [ USE CASE ] 유저 코인을 구매 기록을 갱신한다.<br>
 */
public class JMM_User_Coin_Buy extends JMM____Common
{
    public long Call_CoinItemUUID                           = 0L;                            // [Input]  코인 아이템 UUID
    /**
     * A request that never sets the currency is treated as KRW.
     */
    public E_CurrencyType Call_CurrencyType                 = E_CurrencyType.KRW;            // [Input]  통화 타입
    /**
     * The float literal 0f widens to exactly 0.0 as a double.
     */
    public double Call_Price                                 = 0f;                            // [Input]  가격
    public String Call_Data                                 = "";                            // [Input]  PurchasedObject
    public String Call_Original_Transaction_Id              = "";                            // [Input]  iOS의 offTransactionID

}
