/*
 * Asks for one song's external link by Call_SongUUID and returns it as a single string,
 * Reply_URL_YouTube.
 */
package com.cyrerio.everysing.server.message;

/**
 * Reply_URL_YouTube starts as the empty string, so a reader should test for empty rather than null
 * when no link was filled in.
 */
public class JMM_Song_Get_ExternalLink extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 곡의 외부연결정보를 요청한다.
    //==============================================================================================
    public long Call_SongUUID                               = 0;                    // 곡 UUID

    //==============================================================================================
    // Reply(응답)
    // - 곡의 외부연결정보를 응답한다.
    //==============================================================================================
    public String Reply_URL_YouTube                     = "";
}
