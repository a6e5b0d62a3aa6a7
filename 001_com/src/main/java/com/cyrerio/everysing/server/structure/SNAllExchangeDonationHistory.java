/*
 * Carries a single exchange identifier, zero by default, as a JMStructure.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNAllExchangeDonationHistory extends JMStructure {
	// 교환소
	public long mExchangeUUID = 0;
}
