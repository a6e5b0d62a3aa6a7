/*
 * Shows the member's current VIP item and a pull-to-refresh list of purchase history, all read
 * from a VIPPresenter. initView must run first. On its first call it inflates the header, adds the
 * list below it, wires the refresh and purchase-button handlers, and starts the first load. Later
 * calls only swap the presenter and content and redo the item/no-item toggle. Each load asks the
 * presenter for history, then rebuilds rows from the presenter's vector once the request
 * completes.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemEmptyContent;
import com.sm1.EverySing.GNB05_My.listener.OnVIPSetTabPurchaseListener;
import com.sm1.EverySing.GNB05_My.listener.OnVIPStateChangeListener;
import com.sm1.EverySing.GNB05_My.presenter.VIPPresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyVipUsingItem;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.cyrerio.everysing.server.structure.SNPurchaseHistory;

public class VIPMyPurchaseLayout extends LinearLayout
{
	private View								       mRootLayout;
	private MLPullListView						 	   mMLPullListView;
	private MLContent								   mMLContent;
	
	private LinearLayout								mLLUsingItemLayout;
	private LinearLayout								mLLUsingNoItemLayout;
	private TextView								mTvNoItemTitle;
	private TextView								mTvNoItemSubTitle;
	private TextView								mTvNoItemPurchaseBtn;
	private LinearLayout							   	mLLNoItemPurchaseTicket;
	private TextView									mTvPurchaseHistoryTitle;
	
	private TextView									mTvUsingItemName;
	private TextView									mTvUsingItemPeriod;

	private VIPPresenter                                mVIPPresenter;
	private OnVIPStateChangeListener				    mVIPStateChangeListener;
	private OnVIPSetTabPurchaseListener					mVIPSetTabPurchaseListener;
	
	/**
	 * Builds no views here; all child views are created later by initView.
	 */
	public VIPMyPurchaseLayout(Context a_Context)
	{
		super(a_Context);
		mRootLayout = null;
		mMLPullListView = null;
		mMLContent = null;
		mLLUsingItemLayout = null;
		mLLUsingNoItemLayout = null;
		mTvNoItemTitle = null;
		mTvNoItemSubTitle = null;
		mTvNoItemPurchaseBtn = null;
		mLLNoItemPurchaseTicket = null;
		mTvPurchaseHistoryTitle = null;
		mTvUsingItemName = null;
		mTvUsingItemPeriod = null;
		mVIPPresenter = null;
		mVIPStateChangeListener = null;
		mVIPSetTabPurchaseListener = null;
	}
	
	public VIPMyPurchaseLayout(Context a_Context, AttributeSet a_AttributeSet)
	{
		super(a_Context, a_AttributeSet);
	}
	
	public VIPMyPurchaseLayout(Context a_Context, AttributeSet a_AttributeSet, int a_nDefStyleAttr)
	{
		super(a_Context, a_AttributeSet, a_nDefStyleAttr);
	}
	
	public VIPMyPurchaseLayout(Context a_Context, AttributeSet a_AttributeSet, int a_nDefStyleAttr, int a_nDefStyleRes)
	{
		super(a_Context, a_AttributeSet, a_nDefStyleAttr, a_nDefStyleRes);
	}
	
	/**
	 * Stores the presenter and content on every call, but the views are built only once. A later
	 * call still uses the list built with the first MLContent.
	 */
	public void initView(VIPPresenter vipPresenter, MLContent a_MLContent)
	{
		mVIPPresenter = vipPresenter;
		mMLContent = a_MLContent;
		
		if(null == mRootLayout)
		{
			setOrientation(VERTICAL);
			// Inflated with attachToRoot false and added explicitly at the addView below, so the
			// header is the first child and the list stacks under it in the vertical layout.
			mRootLayout = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_vip_my_purchase_layout, this, false);
			mTvPurchaseHistoryTitle = mRootLayout.findViewById(R.id.my_vip_purchase_purchase_history_title_ticket_textview);
			
			mLLUsingNoItemLayout = mRootLayout.findViewById(R.id.my_vip_using_no_item_layout_linear);
			mTvNoItemTitle = mRootLayout.findViewById(R.id.my_vip_no_item_title_textview);
			mTvNoItemSubTitle = mRootLayout.findViewById(R.id.my_vip_no_item_subtitle_textview);
			mLLNoItemPurchaseTicket = mRootLayout.findViewById(R.id.my_vip_purchase_ticket_linear);
			mTvNoItemPurchaseBtn = mRootLayout.findViewById(R.id.my_vip_purchase_ticket_textview);
			
			mLLUsingItemLayout = mRootLayout.findViewById(R.id.my_vip_using_item_layout_linear);
			mTvUsingItemName = mRootLayout.findViewById(R.id.my_vip_using_item_name_textview);
			mTvUsingItemPeriod = mRootLayout.findViewById(R.id.my_vip_next_purchase_textview);
			
			addView(mRootLayout);
			
			mTvNoItemTitle.setText(LSA2.My.Vip24_1.get());
			mTvNoItemSubTitle.setText(LSA2.My.Vip24_2.get());
			mTvNoItemPurchaseBtn.setText(LSA2.My.Vip25.get());
			mTvPurchaseHistoryTitle.setText(LSA2.My.Vip22.get());

			// REFRESH_BOTH enables both pull directions, which map to the two listener methods
			// below.
			mMLPullListView = new MLPullListView(mMLContent, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
			addView(mMLPullListView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			// Registers the two row types the list can render; data added later in
			// addToflexibleItemToListView must be of one of these kinds.
			mMLPullListView.addCMListItem(new ListViewItemMyVipUsingItem());
			mMLPullListView.addCMListItem(new ListViewItemEmptyContent());
			mMLPullListView.setFastScrollEnabled(false);
			mMLPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
			{
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> a_PullToRefreshBase)
				{
					// Pull-down clears the list, then reloads from scratch.
					refreshListView();
				}
				
				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> a_PullToRefreshBase)
				{
					// Pull-up requests again with needClearCache false, so the list is not cleared
					// first.
					setListData(false);
				}
			});

			mLLNoItemPurchaseTicket.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Manager_FAnalytics.sendEvent("store_vip_monthly_history_purchase");
					// The tab listener has no null check, so setVIPSetTabPurchaseListener must be
					// called before this button can be tapped.
					mVIPSetTabPurchaseListener.onSetTab();
				}
			});
			
			// The first load happens only here, inside the one-time setup.
			refreshListView();
		}

		// An item UUID above zero counts as a current item. Zero or a negative value shows the
		// no-item panel with its purchase button instead.
		if(mVIPPresenter.getSNPurchaseHistory().mItemUUID > 0)
		{
			mLLUsingItemLayout.setVisibility(VISIBLE);
			mLLUsingNoItemLayout.setVisibility(GONE);
		}
		else
		{
			mLLUsingItemLayout.setVisibility(GONE);
			mLLUsingNoItemLayout.setVisibility(VISIBLE);
		}
	}

	/**
	 * With false this does nothing, so only refreshListView empties the list.
	 */
	private void clearListItem(boolean needClearCache)
	{
		if(needClearCache)
		{
			mMLPullListView.clear();
		}
	}

	private void refreshListView()
	{
		clearListItem(true);
		setListData(true);
	}
	
	/**
	 * The header texts are filled from what the presenter already holds, before the new request
	 * finishes.
	 */
	private void setListData(boolean needClearCache)
	{
		mTvUsingItemName.setText(mVIPPresenter.getSNPurchaseHistory().mItemName);
		// The presenter's end date, formatted with this pattern, is inserted into the localized
		// Vip21_1 text.
		mTvUsingItemPeriod.setText(LSA2.My.Vip21_1.get(mVIPPresenter.getEndDate().format("yyyy/MM/dd hh:mm aaa")));
		
		mVIPPresenter.requestUsingHistory(needClearCache, new OnConnectCompleteListener()
		{
			@Override
			public void onComplete(boolean isSuccess, MLContent_Loading mlContent_loading)
			{
				// Rows are rebuilt from whatever the presenter's vector holds, whatever isSuccess
				// reports.
				addToflexibleItemToListView(mVIPPresenter.getSNPurchaseHistories());
			}
		});
	}
	
	private void addToflexibleItemToListView(JMVector<SNPurchaseHistory> vectorPurchaseHistory)
	{
		// Rows are added between gettingStart and gettingEnd, which bracket one batch of list
		// updates.
		mMLPullListView.gettingStart();

		// An empty vector yields exactly one empty-content row with the Vip26 text and icon
		// instead of history rows.
		if(vectorPurchaseHistory.size() > 0)
		{
			for(int i = 0; i < vectorPurchaseHistory.size(); i++)
			{
				// Each row is given both its own history entry and the presenter's current
				// purchase entry.
				mMLPullListView.addItem(new ListViewItemMyVipUsingItem.ListViewItem_MyVIPItem_Data(vectorPurchaseHistory.get(i), mVIPPresenter.getSNPurchaseHistory()));
			}
		}
		else
		{
			mMLPullListView.addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Vip26.get(), R.drawable.ic_empty_05));
		}

		mMLPullListView.gettingEnd();
	}
	
	/**
	 * Must be set before the purchase button is tapped.
	 */
	public void setVIPSetTabPurchaseListener(OnVIPSetTabPurchaseListener vipSetTabPurchaseListener)
	{
		mVIPSetTabPurchaseListener = vipSetTabPurchaseListener;
	}
}
