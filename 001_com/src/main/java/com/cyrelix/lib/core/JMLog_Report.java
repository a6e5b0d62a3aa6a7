package com.cyrelix.lib.core;

import com.cyrelix.lib.core.structure.JMStructure;

/**
 * One log report sent in JMM_ZZ_Log: its kind (as given to IJMLogWrapper.report) and its text.
 */
public class JMLog_Report extends JMStructure {
	public String mDelimiter = null;
	public String mMessage = null;
}
