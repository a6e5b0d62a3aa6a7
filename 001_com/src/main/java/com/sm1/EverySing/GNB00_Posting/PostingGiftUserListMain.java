/*
 * Lists who sent gifts to a posting in a pull-to-refresh list that also pages on pull-up. Request
 * code -100 and pull-down both reset paging, clear the rows and reload from the start, while
 * pull-up fetches the next page. PostingGiftUserPresenter makes the requests and holds the fetched
 * users. This class appends only the newly fetched tail of that list and switches between the list
 * and an empty-data layout. A hint is shown at the top while a stored counter stays positive.
 */
package com.sm1.EverySing.GNB00_Posting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.CommonEmptyDataLayout;
import com.sm1.EverySing.Common.view.CommonTopInfoTextLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB00_Posting.presenter.PostingGiftUserPresenter;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemPostingGiftUser;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNItemGiftHistory;

public class PostingGiftUserListMain extends MLContent_Loading
{
	// Values
	public long aPostingUUID = 0;
	/**
	 * Passed together with aPostingUUID in every gift-user request.
	 */
	public long aUserUUID = 0;

	// Data
	private PostingGiftUserPresenter mPresenter = null;

	// View Values
	private CommonEmptyDataLayout mEmptyLayout = null;
	private MLPullListView mPullListView = null;

	// Construct
	public PostingGiftUserListMain()
	{
	}

	// Construct
	public PostingGiftUserListMain(long pPostingUUID, long pUserUUID)
	{
		this.aPostingUUID = pPostingUUID;
		this.aUserUUID = pUserUUID;
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		// User History
		Manager_Analytics.sendScreen("/posting_gift_history");
		Manager_FAnalytics.sendScreen("posting_gift_history");

		TitleBarLayout lTitleBarLayout = new TitleBarLayout(this.getMLActivity());
		lTitleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				PostingGiftUserListMain.this.getMLActivity().finish();
			}
		});
		lTitleBarLayout.setTitleText(LSA2.Detail.Posting22.get());
		lTitleBarLayout.setTitleStyle(TitleBarLayout.TITLE_STYLE.WHITE);
		this.setTitleBar(lTitleBarLayout);

		// User History
		this.mPresenter = new PostingGiftUserPresenter(this);


		// The hint appears on each creation while the stored count is positive and decrements that
		// count, so a count of 3 shows it on the next three creations and then stops.
		if(Manager_Pref.Detail_Posting_Gift_User_List_Info_View_Count.get() > 0)
		{
			CommonTopInfoTextLayout lCommonTopInfoText = new CommonTopInfoTextLayout(this.getMLActivity());
			this.getRoot().addView(lCommonTopInfoText);
			lCommonTopInfoText.setText(LSA2.Detail.Posting23.get());

			Manager_Pref.Detail_Posting_Gift_User_List_Info_View_Count.set(Manager_Pref.Detail_Posting_Gift_User_List_Info_View_Count.get() - 1);
		}

		FrameLayout lLayout = new FrameLayout(this.getMLActivity());
		// The frame stacks the empty layout and the list in the same area;
		// addToflexibleItemToListView shows one of them and hides the other.
		this.getRoot().addView(lLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		this.mEmptyLayout = new CommonEmptyDataLayout(this.getMLActivity());
		this.mEmptyLayout.setEmptyText(LSA2.Detail.Posting16_1.get());
		// Starts hidden so only the list appears until the first result is known.
		this.mEmptyLayout.setVisibility(View.GONE);
		lLayout.addView(this.mEmptyLayout);

		this.mPullListView = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
		lLayout.addView(this.mPullListView.getView());
		this.mPullListView.addCMListItem(new ListViewItemPostingGiftUser());
		// Pull-down restarts from the first page; pull-up requests the next page without clearing
		// rows or showing the loading indicator.
		this.mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> pRefreshView)
			{
				PostingGiftUserListMain.this.refreshListView();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> pRefreshView)
			{
				PostingGiftUserListMain.this.setListData(false);
			}
		});
	}

	@Override
	public void on9Destroy()
	{
		super.on9Destroy();
	}

	@Override
	public void onRefreshContents(int pRequestCode, Object... pParams)
	{
		super.onRefreshContents(pRequestCode, pParams);

		// Only request code -100 triggers the initial load.
		if(pRequestCode == -100)
		{
			this.refreshListView();
		}
	}

	private void clearListItem()
	{
		this.mPullListView.clear();
	}

	private void refreshListView()
	{
		// Resets any no-more-data state left by an earlier last page so paging can start again.
		this.mPullListView.setHasMoreData();

		this.clearListItem();

		this.setListData(true);
	}

	private void setListData(final boolean pIsRefresh)
	{
		// Only full refreshes show the loading indicator; pull-up pages skip it.
		if(pIsRefresh)
			this.startLoading();

		this.mPresenter.loadPostingGiftUsers(pIsRefresh, this.aPostingUUID, this.aUserUUID, new OnConnectCompleteListener()
		{
			@Override
			public void onComplete(boolean pResult, MLContent_Loading pResultListener)
			{
				if(pIsRefresh)
				{
					PostingGiftUserListMain.this.addToDefaultItemToListView();
				}
				PostingGiftUserListMain.this.addToflexibleItemToListView(PostingGiftUserListMain.this.mPresenter.getPostingGiftUsers());

				// pResult true marks more pages as available, while false marks the end of the
				// data with setNoMoreData.
				if(pResult)
				{
					PostingGiftUserListMain.this.mPullListView.setHasMoreData();
				}
				else
				{
					PostingGiftUserListMain.this.mPullListView.setNoMoreData();
				}

				if(pIsRefresh)
					PostingGiftUserListMain.this.stopLoading();
			}

			@Override
			public void onFailed(OnConnectCompleteListener.E_ErrorCode pErrorState, MLContent_Loading pResultListener)
			{
				// The loading indicator is stopped before the failure's layout is shown, and a pull
				// ends its spinner.
				if(pIsRefresh)
					PostingGiftUserListMain.this.stopLoading();
				PostingGiftUserListMain.this.mPullListView.onListViewRefreshComplete();

				super.onFailed(pErrorState, pResultListener);
			}
		});
	}

	private void addToflexibleItemToListView(JMVector<SNItemGiftHistory> pPostingGiftUsers)
	{
		if(pPostingGiftUsers != null)
		{
			// An empty result shows the empty layout and hides the list; a null result changes
			// neither view.
			if(pPostingGiftUsers.size() > 0)
			{
				mPullListView.setVisibility(View.VISIBLE);
				mEmptyLayout.setVisibility(View.GONE);

				this.mPullListView.gettingStart();
				// Adds only the tail fetched by the latest request: with 30 users held and
				// getGetedCurrentItemCount returning 10, indices 20 to 29 are added and earlier
				// rows stay in place.
				for(int i = pPostingGiftUsers.size() - this.mPresenter.getGetedCurrentItemCount(); i < pPostingGiftUsers.size(); i++)
				{
					this.mPullListView.addItem(new ListViewItemPostingGiftUser.ListViewItem_GiftUserData(pPostingGiftUsers.get(i).mUser_Give, pPostingGiftUsers.get(i).mItemGift, pPostingGiftUsers.get(i).mItemCount, true));
				}
				this.mPullListView.gettingEnd();
			}
			else
			{
				mEmptyLayout.setVisibility(View.VISIBLE);
				mPullListView.setVisibility(View.GONE);
			}
		}
	}

	private void addToDefaultItemToListView()
	{
	}
}
