package com.cyrelix.android.robustdrawable;

import com.cyrelix.lib.core.JMLog;

// Logging helper of the robustdrawable package.
final class Tool {
	static void log(String pLog) {
		JMLog.d("RD] " + pLog);
	}
}
