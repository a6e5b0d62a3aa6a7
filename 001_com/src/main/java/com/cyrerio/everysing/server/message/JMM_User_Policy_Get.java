package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;

/**
 * // [ USE CASE ] 유저 거부 목록 조회<br>
 */
public class JMM_User_Policy_Get extends JMM____Common
{
    public long Call_UserUUID = 0L; // 유저 UUID

    public SNUser Reply_User = new SNUser();
    /**
     * Both deny lists start empty and non-null, so a user with no detections gets empty lists.
     */
    public JMVector<String> Reply_User_DenyList     = new JMVector<>(String.class); // 정책 검출된 유저 문구
    public JMVector<String> Reply_UserPosting_DenyList = new JMVector<>(String.class); // 정책 검출된 포스팅 문구

}
