/*
 * Counts how many postings carry one badge type; the type defaults to King and the count to zero.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_BadgeType;

public class SNUserPostingBadgeCount extends JMStructure {
	public E_UserPosting_BadgeType				mUserPosting_Badge							= E_UserPosting_BadgeType.King;
	public int									mCount										= 0;
}
