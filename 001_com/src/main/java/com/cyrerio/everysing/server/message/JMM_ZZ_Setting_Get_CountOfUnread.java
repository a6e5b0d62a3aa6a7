/*
 * Message that takes a last-read time, a board type defaulting to Event, and contest and audition
 * flags that are both false by default; it replies with an unread count.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_BoardType;

public class JMM_ZZ_Setting_Get_CountOfUnread extends JMM____Common
{
	public JMDate											Call_LastReadDateTime											= new JMDate();
	public E_BoardType										Call_BoardType													= E_BoardType.Event;
	public boolean											Call_Type_Contest												= false;
	public boolean											Call_Type_Audition												= false;

	public int												Reply_UnreadCount												= 0;
}
