/*
 * Tambourine change message: a history type (Donate_Get by default), target user, amount and
 * payment details go in along with item and contest keys; the reply carries a history UUID and
 * success flag.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.E_TambourineHistory_Type;

public class JMM_User_Tambourine_Set_V2 extends JMM____Common
{
    public E_TambourineHistory_Type Call_TambourineHistory_Type = E_TambourineHistory_Type.Donate_Get;
    public long Call_UserUUID = 0;
    public long Call_HistoryUUID = 0;
    public int Call_Amount = 0;

    public double Call_UserPay = 0d;
    public String Call_Data = "";
    public String Call_Tracsaction_ID = "";
    public long Call_TambourineItemUUID = 0;
    public long Call_ContestApplyKey = 0;

    public long Reply_HistoryUUID = 0;
    public boolean Reply_IsSuccess = false;
}
