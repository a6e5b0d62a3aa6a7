/*
 * Takes a club UUID; Reply_Notice starts as a constructed SNClubTalk, so it is not null unless
 * reassigned.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNClubTalk;

public class JMM_Club_Talk_Notice_Get extends JMM____Common {

    public long	Call_ClubUUID = 0L;
    public SNClubTalk Reply_Notice = new SNClubTalk();
}
