/*
 * Pairs a full SNUser with the list of posting badge types that user holds. The older flat
 * identity fields are deprecated; four of them have same-named counterparts in SNUser, and nothing
 * here keeps them in step with mUser.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_BadgeType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;

public class SNUserBadge extends JMStructure {
	@Deprecated
	public long									mUserUUID									= 0;
	@Deprecated
	public String								mNickName									= "";
	@Deprecated
	public String								mUserUKey									= "";
	@Deprecated
	public boolean								mIsFollow									= false;
	@Deprecated
	public E_UserStarType		 				mUserStarType								= E_UserStarType.User;
	public SNUser 								mUser 										= new SNUser();
	/**
	 * May hold the same badge type more than once, because nothing here removes duplicates.
	 */
	public JMVector<E_UserPosting_BadgeType>	mBadgeList									= new JMVector<E_UserPosting_BadgeType>(E_UserPosting_BadgeType.class);
}
