package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNCoinItemInfo;

/**
 * // [ USE CASE ] 유저 코인 구매 가능한 아이템 리스트를 가져온다.<br>
 */
public class JMM_User_Coin_Item_Get_List extends JMM____Common
{
    public JMM_User_Coin_Item_Get_List()
    {
        // The constructor sets the inherited list max count to 10 for this message.
        List_Call_ListMaxCount = 10;
    }

    public JMVector<SNCoinItemInfo> Reply_List_CoinItem = new JMVector<>(SNCoinItemInfo.class);  // [Output] 코인 아이템 SNCoinItemInfo의 리스트
}
