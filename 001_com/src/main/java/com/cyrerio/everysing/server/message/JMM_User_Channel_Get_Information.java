package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUserChannel;

/**
 * Comment : 유저의 채널 정보 출력
 */
public class JMM_User_Channel_Get_Information extends JMM____Common
{
    // OUTPUT 유저 채널 정보를 출력하고 싶은 UserUUID
    public long Call_Target_UserUUID = 0;

    // INPUT 유저 채널 정보
    public SNUserChannel Reply_UserChannel = new SNUserChannel();
}
