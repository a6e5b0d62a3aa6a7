package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] 유저의 프로필을 설정할때 사용한다. (for iOS, Android)<br>
 */
public class JMM_User_Profile_Set3 extends JMM____Common
{
         /**
          * Three separate keys, one per suffix, each empty by default. No reply URL is declared.
          */
         public String  Call_TempS3Key_170                     = "";   // 프로필 임시 Key
         public String  Call_TempS3Key_340                     = "";   // 프로필 임시 Key
         public String  Call_TempS3Key_680                     = "";   // 프로필 임시 Key
}
