package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUserRecorded;

/**
 * Comment : UserRecorded 정보를 가져온다
 */
public class JMM_UserRecorded_Get extends JMM____Common
{
    // OUTPUT UserRecorded 의 UUID
    public long Call_UserRecordedUUID = 0;

    // INPUT UserRecorded 의 정보
    public SNUserRecorded Reply_UserRecorded = new SNUserRecorded();
}
