package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.structure.E_PolicyActionType;

/**
 * // [ USE CASE ] 특정 상태의 정책 검출 결과값을 서버에 전송한다.<br>
 */
public class JMM_User_Policy_Set extends JMM____Common
{
    /**
     * Defaults to User_Login when the caller sets no action.
     */
    public E_PolicyActionType Call_Action          = E_PolicyActionType.User_Login; // 정책에 검출된 상태
    public long                Call_UserUUID        = 0L;    // 유저 UUID
    /**
     * Stays 0L when the detection is not tied to a posting.
     */
    public long                Call_UserPostingUUID = 0L;    // 검출 포스팅 UUID
    public JMDate              Call_DateTime        = new JMDate(); // 클라이언트에서 사용될 디폴트 값이다.

}
