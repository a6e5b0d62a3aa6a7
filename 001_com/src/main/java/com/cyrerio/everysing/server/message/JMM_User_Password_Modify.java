package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUser;

/**
 * // [ USE CASE ] 회원 비밀번호 수정<br>
 */
public class JMM_User_Password_Modify extends JMM____Common
{
    /**
     * Both passwords default to empty arrays rather than null.
     */
    public byte[]  Call_OldPassword     = new byte[0];   // [Input] 기존 비밀번호
    public byte[]  Call_NewPassword     = new byte[0];   // [Input] 변경하고자 하는 비밀번호

    public SNUser    Reply_User            = new SNUser(); // 갱신된 회원 정보
}
