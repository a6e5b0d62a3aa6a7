package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

/**
 * // [ USE CASE ] 회원 정보 수정<br>
 */
public class JMM_User_Modify extends JMM____Common
{
    /**
     * Deprecated here. JMM_User_Password_Modify declares the same two byte-array password fields.
     */
    @Deprecated
    public byte[]  Call_OldPassword     = new byte[0];   // [Input] 기존 비밀번호
    @Deprecated
    public byte[]  Call_NewPassword     = new byte[0];   // [Input] 변경하고자 하는 비밀번호

    public String  Call_NickName        = "";   // [Input] 닉네임 (한글은 2자 이상, 영문은 4자 이상 8자 이하. 반드시 앞에 영문이 들어가 있어야 한다.)

    /**
     * Allocated up front, so the birthday starts non-null.
     */
    public SNDate  Call_BirthDay        = new SNDate(); // [Input] 생일 정보
    public String  Call_Gender          = "";   // [Input] 성별
    public String  Call_UserComment     = "";   // [Input] 자기소개

    public SNUser    Reply_User            = new SNUser(); // 갱신된 회원 정보
}
