/*
 * Shows a popular-singer card. createView wraps a CommonPopularSingerView in a FrameLayout.
 * setData gives that view the user, with the second argument false, and installs a listener that
 * opens the user's channel through UserChannelParent.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.Common.view.CommonPopularSingerView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.cyrerio.everysing.server.structure.SNUser;

public class ListViewItemPopuarSinger
		extends CMListItemViewParent<ListViewItemPopuarSinger.ListViewItem_PopularSinger_Data, FrameLayout>
{
	private CommonPopularSingerView mSinger = null;

	@Override
	public Class<ListViewItem_PopularSinger_Data> getDataClass()
	{
		return ListViewItem_PopularSinger_Data.class;
	}

	@Override
	public void createView()
	{
		setView(new FrameLayout(getMLActivity()));

		mSinger = new CommonPopularSingerView(getMLActivity());
		getView().addView(mSinger);
	}

	@Override
	public void setData(final ListViewItem_PopularSinger_Data pData)
	{
		// These checks also gate the listener, because the else branch returns before the listener
		// is replaced. A null user therefore leaves the old listener in place, and it still opens
		// the previously bound user.
		if (pData != null && pData.aUser != null)
		{
			mSinger.setData(pData.aUser, false);
		}
		else
		{
			return;
		}

		mSinger.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				UserChannelParent.openUserChannel(pData.aUser.mUserUUID, true);
			}
		});
	}

	public static class ListViewItem_PopularSinger_Data
	{
		public SNUser aUser = null;

		public ListViewItem_PopularSinger_Data()
		{
		}

		public ListViewItem_PopularSinger_Data(SNUser pSinger)
		{
			aUser = pSinger;
		}
	}
}
