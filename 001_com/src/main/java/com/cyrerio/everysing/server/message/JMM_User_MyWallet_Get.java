package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNCoinInfo;
import com.cyrerio.everysing.server.structure.SNPointInfo;
import com.cyrerio.everysing.server.structure.SNTambourineInfo;

/**
 * // [ USE CASE ] 끼룩 포인트, 물방울 포인트, 탬버린 3가지 재화 정보를 가져온다.<br>
 */
public class JMM_User_MyWallet_Get extends JMM____Common
{
    /**
     * All three reply parts are allocated at construction, so none of them starts null.
     */
    public SNCoinInfo Reply_CoinInfo     = new SNCoinInfo();      // 코인 정보
    public SNPointInfo Reply_PointInfo   = new SNPointInfo();    // 포인트 정보
    public SNTambourineInfo Reply_TambourineInfo = new SNTambourineInfo();      // 탬버린(기부 정보)
}
