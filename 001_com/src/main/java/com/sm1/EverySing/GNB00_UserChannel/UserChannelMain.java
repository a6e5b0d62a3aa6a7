/*
 * The channel screen for a given user UUID, built on UserChannelParent. on0Create creates the
 * presenter and adds a header row and a content-layout row to the list; both rows share that
 * presenter. loadData clears the list and asks the presenter to load the channel, reporting back
 * through a UserChannelMainLoader. updateLoadMoreState picks the presenter's "more" flag that
 * matches the current tab and sub-tab. The number of tabs is two, or three when the CZZ_Test_Mr
 * preference is on. On back, an open donation view at the top is closed first.
 */
package com.sm1.EverySing.GNB00_UserChannel;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB00_UserChannel.presenter.UserInfoPresenter;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelContentLayout;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelContentLayoutParent;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelMainHeader;
import com.sm1.EverySing.lib.donation.DonationMain;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import userchannel.main.UserChannelMainLoader;
import app.analytics.AnalyticsEvents;
import app.membership.apply.callback.ApplyFormListener;

public class UserChannelMain extends UserChannelParent
{
	public ListViewItemUserChannelMainHeader		header						= null;
	/**
	 * Remains 0 when the no-argument constructor is used.
	 */
	public long									aUserUUID					= 0L;

	public ListViewItemUserChannelContentLayout	contentLayout				= null;
	public ListViewItemUserChannelMainHeader.ListViewItem_UserChannelMainHeader_Data	headerData	= null;

	/**
	 * Replaced in on0Create by the real tab-name count, which is 2 or 3.
	 */
	public int tabCount = 3;

	public UserInfoPresenter presenter = null;

	public UserChannelMain()
	{
		super();
	}

	public UserChannelMain(long userUUID)
	{
		super();
		this.aUserUUID = userUUID;
	}
	
	@Override
	public String[] getTabNames()
	{
		// The tab bar, the content layout and tabCount all derive from this array, so the
		// preference value decides whether the third tab exists everywhere at once.
		if(Manager_Pref.CZZ_Test_Mr.get())
		{
			return new String[] { LSA2.Detail.UserChannel5.get(), LSA2.Detail.UserChannel9.get(), LSA2.My.Channel11_1.get()};
		}
		return new String[] { LSA2.Detail.UserChannel5.get(), LSA2.Detail.UserChannel9.get()};
	}
	
	@Override
	public ApplyFormListener getContentAdapter()
	{
		// Null until bindItemView has bound the content row, so callers check for null.
		return contentLayout;
	}
	@Override
	public void loadData(boolean reload)
	{
		// A fresh load resets the presenter's channel state first; pull-to-refresh and reloadPage
		// pass true and keep it. presenter must already exist, so this cannot run before
		// on0Create.
		if (reload == false)
		{
			presenter.resetUserChannel();
		}

		this.listView.clear();
		this.startLoading();
		presenter.loadUserChannel(aUserUUID, new UserChannelMainLoader(this, true, reload));
	}
	@Override
	public void updateLoadMoreState()
	{
		// Flag choice by tab: tab 0 uses popular postings when subIndexA is 0 and plain postings
		// otherwise; tab 1 uses popular postings or duet postings; tab 2 uses popular songs or
		// songs. For example, tabIndex 1 with subIndexB 1 reads hasMoreDuetPostings. Any other
		// tabIndex changes nothing.
		if (tabIndex == 0)
		{
			if (subIndexA == 0)
			{
				if (presenter.hasMorePopularPostings)
				{
					this.listView.setHasMoreData();
				}
				else
				{
					this.listView.setNoMoreData();
				}
			}
			else
			{
				if (presenter.hasMorePostings)
				{
					this.listView.setHasMoreData();
				}
				else
				{
					this.listView.setNoMoreData();
				}
			}
		}
		else if (tabIndex == 1)
		{
			if (subIndexB == 0)
			{
				if (presenter.hasMorePopularPostings)
				{
					this.listView.setHasMoreData();
				}
				else
				{
					this.listView.setNoMoreData();
				}
			}
			else
			{
				if (presenter.hasMoreDuetPostings)
				{
					this.listView.setHasMoreData();
				}
				else
				{
					this.listView.setNoMoreData();
				}
			}
		}
		else if (tabIndex == 2)
		{
			if (subIndexC == 0)
			{
				if (presenter.hasMorePopularSongs)
				{
					this.listView.setHasMoreData();
				}
				else
				{
					this.listView.setNoMoreData();
				}
			}
			else
			{
				if (presenter.hasMoreSongs)
				{
					this.listView.setHasMoreData();
				}
				else
				{
					this.listView.setNoMoreData();
				}
			}
		}
	}
	
	@Override
	public boolean bindItemView(Object data, View view)
	{
		// Only the content row's data is recognized. Returning true makes the parent notify the
		// adapter and set the sticky-tab threshold.
		if(data instanceof ListViewItemUserChannelContentLayoutParent.ListViewItem_MyChannelContent_Data)
		{
			this.contentLayout = (ListViewItemUserChannelContentLayout) CMListItemViewParent.getContainer(view);
			return true;
		}
		return false;
	}
	
	public void addContentItem()
	{
		// The add is bracketed by gettingStart and gettingEnd. The new data, a snapshot of the
		// current tab and sub-tab indices, is also kept in contentData so the tab listeners can
		// update it later.
		this.listView.gettingStart();
		contentData = new ListViewItemUserChannelContentLayoutParent.ListViewItem_MyChannelContent_Data(tabIndex, subIndexA, subIndexB, subIndexC);
		this.listView.addItem(contentData);
		this.listView.gettingEnd();
	}
	
	@Override
	public void on0Create()
	{
		super.on0Create();
		AnalyticsEvents.logScreenView("channel_user_main_"+String.valueOf(this.aUserUUID));

		// super.on0Create has already built listView and the tab bar. The presenter is created
		// before the header and content rows because both receive it, and tabCount is computed
		// before the content row uses it.
		presenter = new UserInfoPresenter(this);
		tabCount = getTabNames().length;
		header = new ListViewItemUserChannelMainHeader(this.presenter);
		this.listView.addCMListItem(header);
		this.listView.addCMListItem(new ListViewItemUserChannelContentLayout(this.presenter, tabCount, tabIndex, getTabNames(), this, tabListener));
	}

	@Override
	public void on3Resume()
	{
		super.on3Resume();
		// Points the presenter back at this screen on each resume.
		this.presenter.loadingView = this;
	}

	@Override
	public void on9Destroy()
	{
		// 후원 화면 참조 해제
		ListViewItemUserChannelMainHeader.donationMain = null;
		super.on9Destroy();
	}

	@Override
	public void clearTabs()
	{
		if(this.contentLayout != null)
			this.contentLayout.tabLayout.ClearTab();
	}

	@Override
	public void trackTab(int index)
	{
		// Any index other than 0 or 1 is logged as the ugc screen.
		if(index == 0)
			AnalyticsEvents.logScreenView("channel_user_posting");
		else if(index == 1)
			AnalyticsEvents.logScreenView("channel_user_duet");
		else
			AnalyticsEvents.logScreenView("channel_user_ugc");
	}

	@Override
	public boolean closeDonationDialog()
	{
		if(header != null)
		{
			DonationMain donationMain = ListViewItemUserChannelMainHeader.donationMain;
			// The back press is consumed only when a donation view exists and is at the top. It is
			// then reset, the GNB is shown again, and true tells the parent not to handle back.
			if(donationMain != null && donationMain.isAtTop())
			{
				ListViewItemUserChannelMainHeader.donationMain.reset();
				C00Root_View.sMainInstance.setGnbVisible(true);
				return true;
			}
		}
		return false;
	}

}
