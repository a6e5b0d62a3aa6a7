/*
 * A JMM message that carries a log tag, "unknown" unless set, and a vector of JMLog_Report
 * entries.
 */
package com.cyrelix.lib.java;

import com.cyrelix.lib.core.JMLog_Report;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.util.JMVector;

public class JMM_ZZ_Log extends JMM
{
	public String Call_LogTag = "unknown";
	public JMVector<JMLog_Report> Call_LogReports = new JMVector<JMLog_Report>(JMLog_Report.class);
}
