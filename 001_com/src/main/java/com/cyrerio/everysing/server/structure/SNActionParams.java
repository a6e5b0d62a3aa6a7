/*
 * Carries a reason text, a point amount and a timestamp, defaulting to empty and zero.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNActionParams extends JMStructure {

	public String mReason = "";
	
	public int mPoint = 0;

	public long mDateTime = 0;
}
