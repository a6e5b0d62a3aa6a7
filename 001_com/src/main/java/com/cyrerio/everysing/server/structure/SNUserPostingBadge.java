/*
 * Links one badge type to a posting by UUID; the type defaults to King.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_BadgeType;

public class SNUserPostingBadge extends JMStructure
{
	public SNUUID								mUserPostingUUID							= new SNUUID();
	public E_UserPosting_BadgeType				mUserPosting_Badge							= E_UserPosting_BadgeType.King;
}
