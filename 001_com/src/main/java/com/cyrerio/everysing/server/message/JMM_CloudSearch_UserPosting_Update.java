/*
 * Message extending JMM____Common that sends an SNUUID vector of posting identifiers, a user
 * identifier and an add flag, and returns a boolean success reply.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUUID;

public class JMM_CloudSearch_UserPosting_Update extends JMM____Common {

	public JMVector<SNUUID> Call_UserPostingUUIDs = new JMVector<>(SNUUID.class);
	public long Call_UserUUID = 0;
	/**
	 * Call_IsAdd starts true while Reply_IsSuccess starts false, so success reads false until it
	 * is set.
	 */
	public boolean Call_IsAdd = true;
	
	public boolean Reply_IsSuccess = false;
}
