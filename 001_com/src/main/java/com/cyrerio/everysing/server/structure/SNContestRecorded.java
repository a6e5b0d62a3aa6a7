/*
 * Ties a recorded song to a contest apply key, with a flag for hiding it from the contest.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNContestRecorded extends JMStructure
{
    /**
     * Defaults to 1, unlike the zero defaults used for ids in the other structures here.
     */
    public long       mContestRecordedUUID                      = 1;
    public SNSong     mSong                                     = new SNSong();
    public long       mContestApplyKey                          = 0;
    public boolean    mIsContestHide                            = false;
    
}
