/*
 * Takes a contest UUID; Reply_Contest_Banner starts as a constructed SNContestBanner, not null.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNContestBanner;

public class JMM_Contest_Banner_Get extends JMM____Common {
    public long Call_ContestUUID = 0L;

    public SNContestBanner Reply_Contest_Banner = new SNContestBanner();
}
