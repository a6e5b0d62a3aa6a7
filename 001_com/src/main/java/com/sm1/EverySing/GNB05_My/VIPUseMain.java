/*
 * Builds the VIP main screen, which has a purchase tab (index 0) and a my-purchases tab (index 1)
 * inside one layout. VIP totals are requested through VIPPresenter, and when the reply arrives the
 * tab stored in mCurrentTab is rebuilt and shown. mCurrentTab is shared state: a page reload or a
 * VIP-state refresh repeats the request and restores the same tab rather than jumping back to the
 * first one.
 */
package com.sm1.EverySing.GNB05_My;

import com.sm1.EverySing.lib.Tool_App;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.ITabSelectedListener;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB05_My.listener.OnVIPSetTabPurchaseListener;
import com.sm1.EverySing.GNB05_My.presenter.VIPPresenter;
import com.sm1.EverySing.GNB05_My.view.VIPMyPurchaseLayout;
import com.sm1.EverySing.GNB05_My.view.VIPPurchaseLayout;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;

public class VIPUseMain extends MLContent_Loading
{
	private View mRootLayout = null;
	private CommonScrollTabLayout mScrollTab = null;

	private VIPPurchaseLayout mVIPPurchaseLayout = null;
	private VIPMyPurchaseLayout mVIPMyPurchaseLayout = null;

	/**
	 * Index of the tab that is showing. It starts at 0, the purchase tab, and is read again by
	 * initTab after every data load.
	 */
	private int mCurrentTab = 0;

	private VIPPresenter mVIPPresenter = null;

	@Override
	public void on0Create() {
		super.on0Create();
		Manager_FAnalytics.sendScreen("store_vip_monthly");
		TitleBarLayout2 pTitle = new TitleBarLayout2(getMLActivity());
		pTitle.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB)
				.setTitleText(LSA2.My.Vip1.get())
				.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);

		setTitleBar(pTitle);

		startLoading();
		LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRootLayout = inflater.inflate(R.layout.my_vip_use_main_layout, getRoot(), false);

		mScrollTab = (CommonScrollTabLayout)mRootLayout.findViewById(R.id.my_vip_use_tap_layout);

		mVIPPurchaseLayout = (VIPPurchaseLayout)mRootLayout.findViewById(R.id.my_vip_purchase_layout);
		mVIPMyPurchaseLayout = (VIPMyPurchaseLayout)mRootLayout.findViewById(R.id.my_vip_my_purchase_layout);

		getRoot().addView(mRootLayout);

		String[] mTapList = {LSA2.My.Vip2.get(), LSA2.My.Vip3.get()};
		if(Manager_Pref.CZZ_Test_Mr.get())
		{
			mScrollTab.setTabItems(mTapList, false);
		}
		else
		{
			mScrollTab.setTabItems(mTapList);
		}
		// Every selection, including a double select, goes through setTab, which swaps the visible
		// layout and records the index.
		mScrollTab.setTabSelectedListener(new ITabSelectedListener() {

			@Override
			public void selectedTabIndex(int pIndex, boolean pIsDoubleSelect)
			{
				setTab(pIndex);
			}

			@Override
			public void onClickTab(int pIndex)
			{

			}
		});

		// The presenter must exist before setPurchaseList runs, because the request and both tab
		// layouts use it.
		mVIPPresenter = new VIPPresenter(this);

		setPurchaseList();

		// The my-purchases layout can ask to go back to the purchase tab, which selects index 0 on
		// the tab bar.
		mVIPMyPurchaseLayout.setVIPSetTabPurchaseListener(new OnVIPSetTabPurchaseListener() {

			@Override
			public void onSetTab() {
				mScrollTab.setTab(0);
			}
		});
	}

	@Override
	public void onRefreshContents(int pRequestCode, Object... objs) {
		super.onRefreshContents(pRequestCode, objs);

		// Only the VIP-state-changed code, which the coupon screen sends after a successful
		// registration, refreshes the user, reloads the totals and resets the root tabs. Other
		// codes are handled by the superclass alone.
		if(pRequestCode == Tool_App.RefreshContents_OnVIPStateChanged)
		{
			Manager_User.updataUser();
			setPurchaseList();
			C00Root_View.get00RootInstance().resetTabs();
		}
	}

	@Override
	public void reloadPage() {
		super.reloadPage();
		setPurchaseList();
	}

	/**
	 * Starts loading, requests the VIP totals, and rebuilds the current tab only once the reply
	 * has come in, so the layouts are initialized with fresh presenter data.
	 */
	private void setPurchaseList()
	{
		startLoading();

		mVIPPresenter.requestVipTotal(new OnConnectCompleteListener() {
			@Override
			public void onComplete(boolean bIsCanceled, MLContent_Loading pContent) {

				stopLoading();

				initTab();
			}
		});
	}

	private void initTab()
	{
		// The tab bar is set to the stored index first, and then the matching content is built, so
		// the highlight and the content agree.
		mScrollTab.initTab(mCurrentTab);
		setTab(mCurrentTab);
	}

	/**
	 * Records the index and sends screen analytics. It re-initializes the chosen layout with the
	 * presenter, shows that layout and hides the other one. For example, pIndex 1 shows the
	 * my-purchases layout and sets the purchase layout to GONE. Any index other than 0 or 1 only
	 * updates mCurrentTab.
	 */
	private void setTab(int pIndex)
	{
		mCurrentTab = pIndex;
		if(pIndex == 0)
		{
			Manager_Analytics.sendScreen("/my_vip_purchase");
			Manager_FAnalytics.sendScreen("store_vip_monthly_purchase");
			mVIPPurchaseLayout.initView(mVIPPresenter, getMLContent());
			mVIPPurchaseLayout.setVisibility(View.VISIBLE);
			mVIPMyPurchaseLayout.setVisibility(View.GONE);
		}
		else if(pIndex == 1)
		{
			Manager_Analytics.sendScreen("/my_vip_myticket");
			Manager_FAnalytics.sendScreen("store_vip_monthly_purchase_history");
			mVIPMyPurchaseLayout.initView(mVIPPresenter, getMLContent());
			mVIPMyPurchaseLayout.setVisibility(View.VISIBLE);
			mVIPPurchaseLayout.setVisibility(View.GONE);
		}
	}
}
