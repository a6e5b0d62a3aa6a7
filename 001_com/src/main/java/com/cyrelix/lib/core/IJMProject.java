/*
 * Declares project access to a language, pattern-based formatting, and date-time parsing that may
 * throw.
 */
package com.cyrelix.lib.core;

import java.util.Date;

public interface IJMProject {
	
	JMLanguage getLanguage();
	
	String format(String pattern, Object...arguments);
	Date parseFromDateTimeFormat(final String pValue) throws Exception;
}
