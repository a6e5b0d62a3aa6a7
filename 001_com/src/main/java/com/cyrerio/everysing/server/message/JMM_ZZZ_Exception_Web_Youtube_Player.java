/*
 * Message extending JMM____Common carrying an occurrence time, created as a new JMDate, and a
 * message string.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;

public class JMM_ZZZ_Exception_Web_Youtube_Player extends JMM____Common
{
	public JMDate											Call_DateTime_Occurred											= new JMDate();
	public String											Call_Message													= "";
}
