/*
 * An abstract base for channel screens. on0Create builds a frame that holds a pull-to-refresh list
 * and a sticky tab bar; the bar stays hidden until the content row scrolls past the top. The
 * screen keeps the selected tab and one sub-tab index per tab, and copies them into contentData
 * whenever a tab or sub-tab is chosen. Subclasses supply tab names, the content adapter, loading,
 * row binding and the load-more state. When a bound row is recognized, the item-change listener
 * sets tabScrollThreshold and calls the adapter's onStateChanged. The static openUserChannel
 * routes to the viewer's own channel, a partner screen or a user channel.
 */
package com.sm1.EverySing.GNB00_UserChannel;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLListViewParent;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelFanduMain;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelPromotionMain;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelContentLayoutParent;
import com.sm1.EverySing.GNB05_My.MyChannelMain;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.message.JMM_User_Get;

import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.core.ContentStack;
import app.membership.apply.callback.ApplyFormListener;

import java.util.TimeZone;

public abstract class UserChannelParent extends MLContent_Loading implements PositionListener
{
	public FrameLayout				contentFrame		= null;
	public MLPullListView			listView			= null;
	public CommonScrollTabLayout	tabLayout			= null;
	/**
	 * Stays -1, keeping the sticky tab hidden, until the content row is bound; it is then set to
	 * that row's position plus 1. For example, a content row at position 1 gives 2, and the tab
	 * shows once firstVisibleItem reaches 2.
	 */
	public int						tabScrollThreshold	= -1;

	/**
	 * tabIndex is the main tab. subIndexA, subIndexB and subIndexC keep the sub-tab of tabs 0, 1
	 * and any other index.
	 */
	public int		tabIndex	= 0;
	public int		subIndexA	= 0;
	public int		subIndexB	= 0;
	public int		subIndexC	= 0;

	public boolean	isListAtEnd	= false;

	/**
	 * Both setItemChecked methods write into this without a null check, so it must be set before
	 * any tab or sub-tab is selected.
	 */
	public ListViewItemUserChannelContentLayoutParent.ListViewItem_MyChannelContent_Data contentData = null;

	/**
	 * With isPartner set, another user is first fetched from the server so the screen can be
	 * chosen by star type; without it, a channel activity is started directly.
	 */
	public static void openUserChannel(long aUserUUID, boolean isPartner)
	{
		if(isPartner)
		{
			if(aUserUUID == Manager_User.getUserUUID())
			{
				ContentStack.openContent(new MyChannelMain());
			}
			else
			{
				final DialogPageLoading tDialogPageLoading = new DialogPageLoading( Tool_App.getCurrentMLContent(),null );
				tDialogPageLoading.show();

				JMM_User_Get tRequest = new JMM_User_Get();
				tRequest.Call_UserUUID = aUserUUID;
				// The raw offset in milliseconds is divided by 3,600,000 to give whole hours. For
				// example, 32,400,000 gives 9, while 19,800,000 (5.5 h) truncates to 5. Daylight
				// saving is not included in a raw offset.
				tRequest.Call_TimeZone = TimeZone.getDefault().getRawOffset() / 3600000;

				Tool_App.createJMMSender( tRequest ).setResultListener( new OnJMMResultListener()
				{
					@Override
					public void onResult(JMM pReplyJMM)
					{
						JMM_User_Get tReply = (JMM_User_Get) pReplyJMM;

						if( tReply.Reply_ZZ_ResultCode == 0 )
						{
							// A reply whose user UUID is 0 shows a toast instead of opening a
							// screen; a nonzero result code shows nothing.
							if(tReply.Reply_User.mUserUUID != 0)
							{
								if(tReply.Reply_User.mUserStarType == E_UserStarType.FantasticDuo)
									PartnerChannelFanduMain.openInChannel();
								else if(tReply.Reply_User.mUserStarType == E_UserStarType.Promotion)
									PartnerChannelPromotionMain.fetchPromotionInfo(tReply.Reply_User.mUserUUID, true);
								else
									ContentStack.openContent( new UserChannelMain(tReply.Reply_User.mUserUUID) );
							}
							else
							{
								JMProject_AndroidApp.toast(LSA2.Common.Dialog19.get());
							}
						}

						// Every reply that reaches onResult dismisses the loading dialog, whatever
						// its result.
						tDialogPageLoading.dismiss();
					}
				} ).start();
			}
		}
		else
		{
			if(aUserUUID == Manager_User.getUserUUID())
			{
				Tool_App.getCurrentMLContent().startActivity(new MyChannelMain());
			}
			else
			{
				Tool_App.getCurrentMLContent().startActivity(new UserChannelMain(aUserUUID));
			}
		}
	}

	/**
	 * Handles sub-tab selection. It records the position under the current tab, then copies all
	 * three sub-indices into contentData.
	 */
	public PositionListener tabListener = new PositionListener()
	{
		@Override
		public void setItemChecked(int position, boolean animation)
		{
			ListViewItemUserChannelContentLayoutParent.ListViewItem_MyChannelContent_Data data = contentData;
			// Logs the current main tab before the sub-index changes.
			trackTab(tabIndex);

			if(tabIndex == 0)
				subIndexA = position;
			else if(tabIndex == 1)
				subIndexB = position;
			else
				subIndexC = position;

			data.aSubIndexA = subIndexA;
			data.aSubIndexB = subIndexB;
			data.aSubIndexC = subIndexC;
		}

		@Override
		public void selectPage(int pageIndex)
		{
		}
	};

	public LoadingCallback loadingListener = null;

	public abstract String[] getTabNames();

	public abstract ApplyFormListener getContentAdapter();

	public abstract void loadData(boolean reload);

	@Override
	public void on0Create()
	{
		super.on0Create();

		// 전체를 감싸고 있는 Root Layout
		contentFrame = new FrameLayout(getMLActivity());
		getRoot().addView(contentFrame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		getRoot().setBackgroundColor(Color.WHITE);

		// 메인리스트(조합 리스트)
		this.listView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_TOP, E_ListviewRefreshStyle.DEFAULT);
		contentFrame.addView(this.listView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		
		// Tab Layout
		tabLayout = new CommonScrollTabLayout(getMLActivity());
		if(Manager_Pref.CZZ_Test_Mr.get())
			tabLayout.setTabItems(this.getTabNames(), true);
		else
			tabLayout.setTabItems(this.getTabNames());
		tabLayout.setTabSelectedListener(this);
		tabLayout.initTab(tabIndex);
		tabLayout.setBackgroundColor(Color.WHITE);
		tabLayout.setVisibility(View.GONE);
		contentFrame.addView(tabLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

		// After a load, stops the pull-to-refresh animation and recomputes whether more data can
		// be loaded.
		loadingListener = new LoadingCallback()
		{
			@Override
			public void onComplete(boolean isSuccess, MLContent_Loading mlContent)
			{
				UserChannelParent.this.listView.onRefreshComplete();
				UserChannelParent.this.updateLoadMoreState();
			}
		};

		listView.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
				{
					if(isListAtEnd)
					{
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
				// 콘텐츠 항목이 상단에 닿으면 고정 탭을 보여준다
				if(tabScrollThreshold >= 0 && firstVisibleItem >= tabScrollThreshold && visibleItemCount >= 1)
				{
					tabLayout.setVisibility(View.VISIBLE);
					tabLayout.ClearTab();
					clearTabs();
				}
				else
				{
					tabLayout.setVisibility(View.GONE);
					tabLayout.ClearTab();
					clearTabs();
				}
				// True when the last visible item reaches the total; an empty list is never at the
				// end.
				isListAtEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
			}
		});

		listView.setItemChangedListener(new MLListViewParent.OnListItemChangedListener()
		{
			@Override
			public void onSetedItemView(View view, int position)
			{
				if(view != null && bindItemView(listView.getItem(position), view))
				{
					getContentAdapter().onStateChanged(loadingListener);
					// The threshold comes from the last position at which the content row was
					// bound.
					tabScrollThreshold = position + 1;
				}
			}
		});

		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				loadData(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				// Pulling up resets the content adapter rather than calling loadData.
				if(UserChannelParent.this.getContentAdapter() != null)
				{
					UserChannelParent.this.getContentAdapter().onReset();
				}
			}
		});
	}

	public abstract boolean bindItemView(Object data, View view);

	public abstract void updateLoadMoreState();

	public abstract void clearTabs();
	public abstract void trackTab(int index);

	public abstract boolean closeDonationDialog();
	
	@Override
	public boolean onPressed_Back()
	{
		// Back is offered first to the donation view, and falls through to the default handling
		// only when that view does not consume it.
		return this.closeDonationDialog()?true:super.onPressed_Back();
	}

	@Override
	public void onRefreshContents(int flag, Object... data)
	{
		super.onRefreshContents(flag, data);

		switch(flag)
		{
		// These flags reload through reloadPage, which also calls loadData(true); the favorite
		// changes only reload the data.
		case -100:
		case Tool_App.RefreshContents_MyInfoChanged:
			this.reloadPage();
			break;
		case Tool_App.RefreshContents_FavoriteFolderChanged:
		case Tool_App.RefreshContents_FavoriteFileChanged:
			this.loadData(true);
			break;
		}
	}

	@Override
	public void reloadPage()
	{
		super.reloadPage();

		this.loadData(true);
	}
	
	@Override
	public void selectPage(int pageIndex)
	{
	}

	@Override
	public void setItemChecked(int position, boolean animation)
	{
		// Main-tab selection from the sticky tab bar. It stores the tab, writes it into
		// contentData and forwards it to the adapter when one is bound.
		tabIndex = position;
		contentData.aCurrentIndex = position;

		// Re-initializes the sticky bar only when its index differs, keeping it in step when the
		// selection came from elsewhere.
		if(position != tabLayout.getTabIndex())
			tabLayout.initTab(position);

		if(this.getContentAdapter()!= null)
		{
			this.getContentAdapter().onIndexSelected(position);
		}
	}
};
