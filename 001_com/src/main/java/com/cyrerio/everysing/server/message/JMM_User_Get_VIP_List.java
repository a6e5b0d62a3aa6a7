package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;

/**
 * // [ USE CASE ] 인기 VIP 유저 리스트 조회<br>
 */
public class JMM_User_Get_VIP_List extends JMM____Common
{
    // 클라이언트에서 사용자 유저 UUID와 해당 클라이언트에 있는 VIP 리스트를 넘겨준다.
    public JMVector<SNUser> Call_VipUsers     = new JMVector<>();

    // 백엔드에서 클라이언트로 넘기는 리스트
    public JMVector<SNUser> Reply_VipUsers     = new JMVector<>();

}
