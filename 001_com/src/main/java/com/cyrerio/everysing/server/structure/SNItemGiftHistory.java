/*
 * Records one gift event: which gift, the giving user, the receiving posting, how many were given
 * and when. Every field starts at zero or as a new empty object.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNItemGiftHistory extends JMStructure
{
	public long				mHistoryUUID			= 0;                // 기프트히스토리_고유번호
	public SNItemGift		mItemGift				= new SNItemGift();
	public SNUser			mUser_Give				= new SNUser();     // 기프트한회원
	public long				mUserPostingUUID_Given	= 0;                // 기프트받은사람_사용자포스팅ID
	public int				mItemCount				= 0;                // 기프트한 상품 개수
	public JMDate			mDateTime_History		= new JMDate();

	public SNItemGiftHistory()
	{
		super();
	}
}
