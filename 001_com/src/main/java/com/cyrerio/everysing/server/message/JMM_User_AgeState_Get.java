/*
 * Declares only reply fields: whether an age is recorded, and the over-14 and over-19 flags.
 */
package com.cyrerio.everysing.server.message;

/**
 * Comment : 회원의 ageState 가져오기
 */
public class JMM_User_AgeState_Get extends JMM____Common
{
    // 결과
    public boolean Reply_IsAgeExist = false;
    public boolean Reply_AgeState_Over_14 = false;
    public boolean Reply_AgeState_Over_19 = false;
}
