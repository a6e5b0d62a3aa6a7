/*
 * Defines the two duet recording modes and turns a name string into one, falling back to a default
 * (Audio unless one is given) and logging the failure when the name matches no constant.
 */
package com.sm1.EverySing.lib.structure;

import com.cyrelix.lib.core.JMLog;

public enum E_DuetRecordMode {
	Video, Audio;

	/**
	 * Finds the position by a linear scan of values(), so Video gives 0 and Audio gives 1.
	 */
	public int getIndex() {
		for (int i = 0; i < values().length; i++) {
			if (this.equals(values()[i])) return i;
		}
		return -1;
	}

	public static E_DuetRecordMode getValue(String p) {
		return getValue(p, Audio);
	}

	public static E_DuetRecordMode getValue(String p, E_DuetRecordMode pDefault) {
		E_DuetRecordMode findValue = pDefault;
		try {
			findValue = E_DuetRecordMode.valueOf(p);
		} catch (Throwable e) {
			findValue = pDefault;
			JMLog.ex(e);
		}

		return findValue;
	}
}
