/*
 * Data holder extending JMStructure, with boolean flags, a recorded JMDate and an
 * SNContestRecorded.
 */
package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.structure.SNContestRecorded;

public class LocalJSON extends JMStructure {
	public boolean isLocalTag = true;
	public boolean isSingingOnBluetooth = false;
	public JMDate mDateTime_Recorded;
	public boolean isPunchinoutUsed;
	public SNContestRecorded mSnContestRecorded;
	/**
	 * Gives both object fields new instances so neither starts null; isLocalTag starts true and
	 * the other flags false.
	 */
	public LocalJSON () {
		mDateTime_Recorded = new JMDate();
		isPunchinoutUsed = false;
		mSnContestRecorded = new SNContestRecorded();
	}
}
