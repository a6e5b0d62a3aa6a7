/*
 * Lists the gifts for a user posting in a three-column grid, under a subtitle that shows the
 * user's coin balance. on0Create builds the title bar, subtitle and grid and creates the
 * PostingGiftPresenter. Data loads only when onRefreshContents receives request code -100. That
 * load is chained: coin info is fetched first, and only after it completes is the grid cleared and
 * the gift list fetched, so each gift cell is built with the current coin count. The loading
 * indicator started before the coin request stays up until the gift list finishes or either
 * request fails.
 */
package com.sm1.EverySing.GNB00_Posting;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLGridListView;
import com.sm1.EverySing.GNB00_Posting.presenter.PostingGiftPresenter;
import com.sm1.EverySing.GNB00_Posting.view.PostingGiftListSubTitleLayout;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemPostingGiftItem;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.cyrerio.everysing.server.structure.SNItemGift;

public class PostingGiftListMain extends MLContent_Loading
{
	// Values
	 public long aUserPostingUUID = 0;

	// Presenter
	public PostingGiftPresenter aGiftPresenter = null;

	// View Values
	private PostingGiftListSubTitleLayout mSubTitle = null;

	private MLGridListView mGridListView = null;

	private static final int COLUMN_COUNT = 3;

	// Construct
	public PostingGiftListMain()
	{
	}

	// Construct
	public PostingGiftListMain(long pUserPostingUUID)
	{
		this.aUserPostingUUID = pUserPostingUUID;
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		Manager_Analytics.sendScreen("/posting_gift_list");
		Manager_FAnalytics.sendScreen("posting_gift_list");

		this.aGiftPresenter = new PostingGiftPresenter(this);


		TitleBarLayout lTitleBarLayout = new TitleBarLayout(this.getMLActivity());
		lTitleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Back reports RESULT_CANCELED to the caller before closing the activity.
				PostingGiftListMain.this.getMLActivity().setResult(Activity.RESULT_CANCELED);
				PostingGiftListMain.this.getMLActivity().finish();
			}
		});
		lTitleBarLayout.setTitleText(LSA2.Detail.Posting24.get());
		lTitleBarLayout.setTitleStyle(TitleBarLayout.TITLE_STYLE.WHITE);
		this.setTitleBar(lTitleBarLayout);

		this.mSubTitle = new PostingGiftListSubTitleLayout(this.getMLActivity());
		this.mSubTitle.setOnChargeClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The charge button opens the item shop and also finishes this activity.
				ContentStack.openContent(new ItemShop(false, 1));
				PostingGiftListMain.this.getMLActivity().finish();
			}
		});
		this.getRoot().addView(this.mSubTitle);

		// GridList
		RectF lListViewPadding = new RectF((int) this.getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding), 0, (int) this.getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding), (int) this.getMLActivity().getResources().getDimension(R.dimen.posting_gift_items_list_bottom_padding));
		// Three columns, spaced by posting_gift_items_list_layout_horizontal_padding. The RectF
		// pads left and right by common_left_right_padding and the bottom by
		// posting_gift_items_list_bottom_padding, with no top padding.
		this.mGridListView = new MLGridListView(this.getMLContent(), E_ListviewType.NORMAL, E_ListviewRefreshStyle.DEFAULT, COLUMN_COUNT, this.getMLActivity().getResources().getDimension(R.dimen.posting_gift_items_list_layout_horizontal_padding), lListViewPadding);

		this.getRoot().addView(this.mGridListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// Registers ListViewItemPostingGiftItem as the row type before any data is added.
		this.mGridListView.addCMListItem(new ListViewItemPostingGiftItem());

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

		// Only request code -100 starts a load; any other code reaches the superclass alone.
		if(pRequestCode == -100)
		{
			this.startLoading();
			this.aGiftPresenter.loadMyCoinInfo(new OnConnectCompleteListener()
			{

				@Override
				public void onFailed(OnConnectCompleteListener.E_ErrorCode pErrorState, MLContent_Loading pResultListener)
				{
					super.onFailed(pErrorState, pResultListener);

					PostingGiftListMain.this.stopLoading();
				}

				@Override
				public void onComplete(boolean pResult, MLContent_Loading pResultListener)
				{
					// Runs only after the coin request completes, so getCoinInfo is read
					// afterwards. The loading indicator is left running for the gift request that
					// refreshListView starts.
					PostingGiftListMain.this.mSubTitle.setCurrentCoin(PostingGiftListMain.this.aGiftPresenter.getCoinInfo().mCoin);

					PostingGiftListMain.this.refreshListView();
				}

			});
		}
	}

	private void clearListItem()
	{
		this.mGridListView.clear();
	}

	/**
	 * Clears the existing cells before fetching, so a repeated -100 refresh replaces the grid
	 * instead of appending to it.
	 */
	private void refreshListView()
	{
		this.clearListItem();

		this.setListData();
	}

	private void setListData()
	{
		this.aGiftPresenter.loadGiftList(new OnConnectCompleteListener()
		{
			@Override
			public void onFailed(OnConnectCompleteListener.E_ErrorCode pErrorState, MLContent_Loading pResultListener)
			{
				super.onFailed(pErrorState, pResultListener);

				PostingGiftListMain.this.stopLoading();
			}

			@Override
			public void onComplete(boolean pResult, MLContent_Loading pResultListener)
			{
				PostingGiftListMain.this.addToflexibleItemToListView(PostingGiftListMain.this.aGiftPresenter.getItemGifts());
				PostingGiftListMain.this.stopLoading();
			}
		});
	}

	/**
	 * A null list adds nothing. Otherwise every gift is added between gettingStart and gettingEnd,
	 * each carrying the posting UUID and the coin count read at that moment; for example, 12 gifts
	 * become 12 cells in 4 rows of 3.
	 */
	private void addToflexibleItemToListView(JMVector<SNItemGift> pGiftData)
	{
		if(pGiftData != null)
		{
			this.mGridListView.gettingStart();
			for(int i = 0; i < pGiftData.size(); i++)
			{
				this.mGridListView.addItem(new ListViewItemPostingGiftItem.ListViewItem_GiftData(this.aUserPostingUUID, this.aGiftPresenter.getCoinInfo().mCoin, pGiftData.get(i)));
			}
			this.mGridListView.gettingEnd();
		}
	}
}
