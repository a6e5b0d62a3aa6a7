/*
 * Request-only message that sends a user's terms entries for one contest as a typed SNContestTerms
 * list; it has no reply fields.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNContestTerms;

public class JMM_Contest_User_Terms_Insert extends JMM____Common {

	public long Call_ContestUUID = 0;
	public JMVector<SNContestTerms> Call_UserTerms = new JMVector<>(SNContestTerms.class);
}
