/*
 * Takes a contest UUID and replies with a vector of SNContestTerms entries.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNContestTerms;

public class JMM_Contest_Terms_Get_List extends JMM____Common {

    public long Call_ContestUUID = 0L;

    public JMVector<SNContestTerms> Reply_Terms = new JMVector<>(SNContestTerms.class);
}
