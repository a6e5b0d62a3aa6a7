package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNTambourineInfo extends JMStructure
{

    public long mUserUUID = 0;
    public int mTambourine_UserBuy = 0;    //유저가 직접 구매한 탬버린 수량
    public int mTambourine_Donated = 0;    //남에게 선물받은 탬버린 수량
    public int mTambourine_Luckydraw = 0;  //럭키드로우로 획득한 탬버린 수량
    /**
     * Donatable is stored on its own and is not computed from the three counts above.
     */
    public int mTambourine_Donatable = 0;  //유저가 가진 탬버린 수량 중 기부 가능한 수량
}
