/*
 * Fetches a banner and has no Call fields; the reply is one SNTownClubBanner.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNTownClubBanner;

/**
 * Reply_TownClubBanner is created at construction, so it is an empty banner rather than null until
 * filled. No constructor changes List_Call_ListMaxCount.
 */
public class JMM_Town_Club_Banner_Get extends JMM____Common {

    //==============================================================================================
    // Call(요청)
    //==============================================================================================


    //==============================================================================================
    // Reply(응답)
    // - 타운채널 배너 정보를 응답함.
    //==============================================================================================
    public SNTownClubBanner Reply_TownClubBanner = new SNTownClubBanner();
}
