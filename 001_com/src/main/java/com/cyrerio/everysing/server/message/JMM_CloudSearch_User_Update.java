/*
 * Message extending JMM____Common that sends an SNUUID vector of user identifiers and an add flag,
 * and returns a boolean success reply.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUUID;

public class JMM_CloudSearch_User_Update extends JMM____Common {

	public JMVector<SNUUID> Call_UserUUIDs = new JMVector<>(SNUUID.class);
	/**
	 * Starts true, while Reply_IsSuccess starts false until it is set.
	 */
	public boolean Call_IsAdd = true;
	
	public boolean Reply_IsSuccess = false;
}
