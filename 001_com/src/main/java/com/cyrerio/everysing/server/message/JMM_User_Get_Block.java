package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] 유저 차단 여부 체크<br>
 */
public class JMM_User_Get_Block extends JMM____Common
{
    public long    Call_UserUUID          = 0L; // 유저 UUID
    /**
     * Both UUIDs default to 0L. The check pairs Call_UserUUID with this one.
     */
    public long    Call_UserUUID_Relation = 0L; // 차단 체크 대상 유저 UUID

    public boolean Reply_IsBlock = false; // 차단 여부

}
