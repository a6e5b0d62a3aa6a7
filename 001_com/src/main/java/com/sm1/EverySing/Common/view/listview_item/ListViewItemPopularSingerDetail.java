/*
 * Shows one ranked user row. createView wraps a CommonUserListRank in a FrameLayout. setData
 * passes that view the user with a zero-padded rank string, and sets a listener on the user image
 * that opens the user's channel through UserChannelMain. data is read without a null check, so
 * callers must pass non-null data.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonUserListRank;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelMain;
import com.cyrerio.everysing.server.structure.SNUser;

public class ListViewItemPopularSingerDetail
		extends CMListItemViewParent<ListViewItemPopularSingerDetail.ListViewItem_PopularSingerDetail_Data, FrameLayout>
{
	private CommonUserListRank mCommonUserListRank = null;

	@Override
	public Class<ListViewItem_PopularSingerDetail_Data> getDataClass()
	{
		return ListViewItem_PopularSingerDetail_Data.class;
	}

	@Override
	public void createView()
	{
		setView(new FrameLayout(getMLActivity()));

		mCommonUserListRank = new CommonUserListRank(getMLActivity());

		getView().addView(mCommonUserListRank);
	}

	@Override
	public void setData(ListViewItem_PopularSingerDetail_Data data)
	{

		final SNUser lSNUser = data.aPopularStarList;

		// "%02d" pads to at least two digits: rank 7 becomes "07", rank 12 stays "12", and rank
		// 123 keeps all three digits.
		mCommonUserListRank.setData(lSNUser, String.format("%02d", data.aRank));
		mCommonUserListRank.setUserImgClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The listener captures the final local lSNUser, so a tap opens the user from this
				// bind.
				UserChannelMain.openUserChannel(lSNUser.mUserUUID, true);
			}
		});
	}

	public static class ListViewItem_PopularSingerDetail_Data
			extends JMStructure
	{
		public SNUser aPopularStarList = null;
		public int aRank               = 0;

		public ListViewItem_PopularSingerDetail_Data()
		{
		}

		public ListViewItem_PopularSingerDetail_Data(SNUser pSinger, int pRank)
		{
			aPopularStarList = pSinger;
			aRank = pRank;
		}
	}
}
