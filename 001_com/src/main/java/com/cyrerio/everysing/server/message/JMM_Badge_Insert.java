/*
 * Message extending JMM____Common naming a target user, an E_BadgeType that defaults to
 * Reward_DuetGuest, a tag index and a count, with all numbers starting at 0.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_BadgeType;

public class JMM_Badge_Insert extends JMM____Common {
	public long Call_Target_UserUUID	= 0;
	public E_BadgeType Call_BadgeType 	= E_BadgeType.Reward_DuetGuest;
	public int Call_TagIDX 				= 0;
	public int Call_Op1_Count			= 0;
}
