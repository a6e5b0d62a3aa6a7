package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_InquiryType;

/**
 * // [ USE CASE ] 유저가 1:1 문의를 전송한다.<br>
 */
public class JMM_User_Inquiry extends JMM____Common
{
    /**
     * Defaults to Download when the caller sets no type.
     */
    public E_InquiryType Call_InquiryType    = E_InquiryType.Download;           // [Input] 문의 타입
    public String  Call_Name = ""; // [Input] 이름
    public String  Call_EMail = ""; // [Input] 회신 받을 이메일
    public String  Call_Inquiry = ""; // [Input] 문의사항
    /**
     * Stays 0L when the inquiry is not about a song.
     */
    public long    Call_Op_SongUUID    = 0L;   // [Input] 부른 곡에 대한 문의
}
