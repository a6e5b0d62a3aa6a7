/*
 * Names one talk by club UUID and the Call_DateTime_Created_UserUUID string.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_Talk_Delete extends JMM____Common {

    public long Call_ClubUUID = 0L;
    public String Call_DateTime_Created_UserUUID = "";

}
