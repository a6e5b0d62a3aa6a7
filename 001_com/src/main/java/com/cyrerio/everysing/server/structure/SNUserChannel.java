/*
 * Summarizes a user's channel: the owner, posting, MR, following and follower counts, a title and
 * comment, a modification time, and one badge-type tally per entry in mBadgeCountList. mUserUUID
 * and the follower count also exist on the nested mUser, and nothing in this class copies values
 * between the two.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;

public class SNUserChannel extends JMStructure {
	public long									mUserUUID									= 0;
	public String								mUserUKey									= "";
	public SNUser 								mUser 										= new SNUser(); 
	public int									mCount_Posting								= 0;
	public int									mCount_Posting_Part							= 0;
	public int									mCount_MR									= 0;
	public int									mCount_MR_Temp								= 0;
	public int									mCount_Following							= 0;
	public int									mCount_Follower								= 0;
	public String								mChannelComment								= "";
	public JMDate	 							mDateTime_LastModified						= new JMDate();
	public JMVector<SNUserPostingBadgeCount>	mBadgeCountList								= new JMVector<SNUserPostingBadgeCount>(SNUserPostingBadgeCount.class);
	public String								mChannelTitle								= "";
}
