/*
 * Tambourine purchase message: item UUID, buy type (Buy_InApp by default), data and original
 * transaction id go in; a history UUID, success flag and result code come back.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.E_TambourineHistory_Type;

public class JMM_User_Tambourine_Buy extends JMM____Common
{
    /**
     * These codes are static, so they are not part of any message instance's data.
     */
    public static transient final int ResultCode_Fail_TambourineSetting = 10;
    public static transient final int ResultCode_Fail_NotPermittedReceipt = 11;
    public static transient final int ResultCode_Fail_OverLimitPay = 12;

    public long Call_TambourineItemUUID = 0;
    public E_TambourineHistory_Type Call_BuyType = E_TambourineHistory_Type.Buy_InApp;
    public String Call_Data = "";

    public String Call_Original_Transaction_Id = "";

    public long Reply_HistoryUUID = 0;
    public boolean Reply_IsSuccess = false;
    public int Reply_ResultCode = 0;
}
