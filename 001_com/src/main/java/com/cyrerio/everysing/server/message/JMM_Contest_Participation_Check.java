/*
 * Sends a contest UUID plus a vector of SNContestRecorded items, and replies with another
 * SNContestRecorded vector. The two vectors are separate objects, so adding to the reply list does
 * not touch the input list unless one field is reassigned to the other.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNContestRecorded;

public class JMM_Contest_Participation_Check extends JMM____Common {

    public long Call_ContestUUID = 0L;
    public JMVector<SNContestRecorded> Call_ContestRecordeds = new JMVector<SNContestRecorded>(SNContestRecorded.class);
    public JMVector<SNContestRecorded> Reply_Contest_Participation = new JMVector<SNContestRecorded>(SNContestRecorded.class);
}
