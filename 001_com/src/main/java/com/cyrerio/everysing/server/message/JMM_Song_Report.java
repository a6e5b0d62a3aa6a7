/*
 * Reports a song and declares no reply fields. Call_SongUUID names the song, and an int position
 * and a free-text description go with it.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Song_Report extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 곡 신고를 요청한다.
    //==============================================================================================
    public long Call_SongUUID                               = 0;

    /**
     * Plain int defaulting to 0. No constants for its values are declared in this class.
     */
    public int Call_Position_Reported                                = 0;          // 신고 위치
    public String Call_Description                      = "";                       // 유저 입력 신고 내용


}
