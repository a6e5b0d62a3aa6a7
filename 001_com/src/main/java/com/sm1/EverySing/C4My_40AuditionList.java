/*
 * Builds a screen that lists the user's applied auditions, stacking a title bar, a pull-to-refresh
 * list and an ad view in the root layout. Pages come from one request message held in mJMMList.
 * doOnMore sends that message, and its callback appends SNUser_Audition_Applied rows, which
 * CMListItem_AppliedAudition renders. Pulling down calls doOnMore(true) to reload from the first
 * page, and reaching the last visible row calls doOnMore(false) for the next page.
 * onRefreshContents swaps in a fresh message for codes -200, -101 and -100, and the callback drops
 * replies that belong to the older message.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.message.JMM_User_Audition_Applied_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser_Audition_Applied;

public class C4My_40AuditionList extends MLContent {

	private MLTextView mTV_Count;
	private MLPullListView mListView = null;
	private JMM_User_Audition_Applied_Get_List mJMMList = null;

	/**
	 * The body is empty, so the log calls in refreshAd have no effect.
	 */
	private static final void log(String pLog) {
	}

	@Override
	public void on0Create() {
		super.on0Create();

		CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
		lTitleBar
				.setLHSButton(Tool_App
						.createButtonDrawable(
								R.drawable.zt_top_btn_title_my_audition_n,
								R.drawable.zt_top_btn_title_my_audition_n));
		lTitleBar.setTitle(LSA.My.MyAuditionHistory.get());

		lTitleBar.setBackgroundDrawable(new RD_Resource(
				R.drawable.zt_top_bg_yellow));

		if (Tool_App.isAbleToChromecast()) {
			lTitleBar.addRHSView(Manager_ChromeCast
					.createMediaRouteButton(getMLContent()).getView());
		}

		getRoot().addView(lTitleBar.getView(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		getRoot().setBackgroundColor(Clrs.Background.getARGB());

		mListView = new MLPullListView(getMLContent());
		// getDataClass of this row type returns SNUser_Audition_Applied, the type that doOnMore's
		// callback passes to addItem.
		mListView.addCMListItem(new CMListItem_AppliedAudition());
		((PullToRefreshListView) mListView.getView())
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						doOnMore(true);
					}
				});
		mListView.getView().setOnLastItemVisibleListener(
				new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						// Skips a page request while one is in flight or after setNoMoreData, so
						// scrolling at the bottom does not queue duplicate sends.
						if (!mListView.isGetting() && !mListView.getNoMoreData())
							doOnMore(false);
					}
				});
		// The 1.0f weight gives the list the height left between the title bar and the ad view.
		getRoot().addView(mListView.getView(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

		// The same message object is sent for every page until a full reload replaces it, so its
		// paging state carries between calls. initValueForList() resets it to the first page.
		mJMMList = new JMM_User_Audition_Applied_Get_List();

		mAdView = new VS_AdView(getMLContent());

		getRoot().addView(mAdView.getView(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// Visibility follows the CZZ_EverSing_Ad_Enable preference as read at creation. A later
		// change takes effect only through onRefreshContents.
		if (Manager_Pref.CZZ_EverSing_Ad_Enable.get()) {
			if (mAdView != null) {
				mAdView.getView().setVisibility(View.VISIBLE);
			}
		} else {
			if (mAdView != null) {
				mAdView.getView().setVisibility(View.GONE);
			}
		}
	}

	private VS_AdView mAdView;

	/**
	 * The old ad view is removed and destroyed before the new one is built, so the root never
	 * holds two of them. The new view is appended last, below the list. Here visibility depends on
	 * isIAdView rather than the preference, because the only shown caller has already checked the
	 * preference.
	 */
	public void refreshAd() {
		if (mAdView != null) {
			getRoot().removeView(mAdView.getView());
			mAdView.on9Destroy();
			mAdView = null;
		}

		mAdView = new VS_AdView(getMLContent());

		getRoot().addView(mAdView.getView(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


		if (mAdView.isIAdView()) {
			log("dbg01x mAdView.isIAdView() 1");
			mAdView.getView().setVisibility(View.VISIBLE);
		} else {
			log("dbg01x mAdView.isIAdView() 2");
			mAdView.getView().setVisibility(View.GONE);
		}

	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);

		// All three codes run the same full reload, and any other code only reaches super.
		// Replacing the message object makes the lJMM check in doOnMore discard replies still
		// pending for the old message.
		switch (pRefreshContent) {
		case -200:
		case -101:
		case -100:
			mJMMList = new JMM_User_Audition_Applied_Get_List();
			mJMMList.initValueForList();
			mListView.clear();
			// A request still pending from the old message would leave isGetting true, and
			// doOnMore(true) would then return at once with the list left empty.
			if (mListView.isGetting())
				mListView.gettingEnd();
			doOnMore(true);

			if (Manager_Pref.CZZ_EverSing_Ad_Enable.get()) {
				refreshAd();
			} else {
				if (mAdView != null) {
					mAdView.getView().setVisibility(View.GONE);
				}
			}
			break;
		}
	}

	@Override
	public void on3Resume() {
		super.on3Resume();

		// The session started here is ended in on7Pause, and both steps depend on the same
		// CZZ_IGAWork_Enable flag.
		if(Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.startSession(Tool_App.getContext());
		}
		Manager_Analytics.sendView("/my/audition_history");
	}

	@Override
	public void on7Pause() {
		super.on7Pause();

		if(Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.endSession();
		}
	}

	/**
	 * With pIsRefresh true, the method resets the message to the first page and clears the rows
	 * once the reply arrives. With false, it asks for the next page unless the message already
	 * reports no more list. For example, if the first reply sets isNoMoreList, a later
	 * doOnMore(false) sends nothing, while doOnMore(true) resets and sends again.
	 */
	public void doOnMore(final boolean pIsRefresh) {
		if (mListView.isGetting())
			return;

		if (!pIsRefresh && mJMMList.isNoMoreList()) {
			// No request is sent, so this only closes the pull indicator.
			mListView.onRefreshComplete();

		} else {
			if (pIsRefresh)
				mJMMList.initValueForList();

			mListView.gettingStart();
			// Captures the message being sent so that onResult can compare it with mJMMList and
			// ignore a reply after onRefreshContents has replaced it. That path skips gettingEnd,
			// but onRefreshContents has already called it.
			final JMM_User_Audition_Applied_Get_List lJMM = mJMMList;
			Tool_App.createSender(mJMMList)
					.setResultListener(
							new OnJMMResultListener<JMM_User_Audition_Applied_Get_List>() {
								@Override
								public void onResult(
										JMM_User_Audition_Applied_Get_List jmm) {
									if (lJMM != mJMMList)
										return;
									// Clearing on reply rather than on send keeps the old rows
									// visible until the new first page arrives.
									if (pIsRefresh)
										mListView.clear();

									// Rows are added only for result code 0. A failed reply still
									// reaches the no-more check and gettingEnd, so the list does
									// not stay stuck in the getting state.
									if (jmm.Reply_ZZ_ResultCode == 0) {
										for (int i = 0; i < jmm.Reply_List_AppliedAudition
												.size(); i++)
											mListView
													.addItem(jmm.Reply_List_AppliedAudition
															.get(i));
									}

									if (jmm.isNoMoreList())
										mListView.setNoMoreData();

									// This runs last, after the rows are in place, and it lets the
									// next doOnMore call through its isGetting guard.
									mListView.gettingEnd();
								}
							}).start();
		}
	}

	/**
	 * A row view for one applied audition: a thumbnail, a bold title line, a gray description line
	 * and a right arrow. Tapping the row opens the audition's detail content.
	 */
	public static class CMListItem_AppliedAudition
			extends
				CMListItemViewParent<SNUser_Audition_Applied, LinearLayout> {

		private ScalableLayout mSL;

		private MLImageView mIV_Thumbnail;
		private TextView mTV_Name;
		private TextView mTV_Description;

		@Override
		public Class<SNUser_Audition_Applied> getDataClass() {
			return SNUser_Audition_Applied.class;
		}

		@Override
		public void createView() {
			setView(new LinearLayout(getMLActivity()));
			getView().setOrientation(LinearLayout.VERTICAL);
			getView().setLayoutParams(
					new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

			// Children are placed in this 720 by 151 unit space. The thumbnail at 4,4 with a size
			// of 142 ends at 146, which leaves 4 units above the one-unit border line at 150.
			mSL = new ScalableLayout(getMLActivity(), 720, 151);
			mSL.setBackgroundDrawable(Tool_App.createButtonDrawable(
					new ColorDrawable(Color.WHITE), new ColorDrawable(
							Clrs.Background_Pressed.getARGB())));
			// getData is read at click time, so a reused row opens whichever record was bound to
			// it last.
			mSL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getMLContent().startContent(
							new CAudition_Applied_Detail(getData()));

				}
			});
			mSL.addView(MLImageView.createBorder(getMLContent()), 0, 150, 720,
					1);
			getView().addView(mSL,
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			mIV_Thumbnail = new MLImageView(getMLContent());
			mIV_Thumbnail.getView().setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The thumbnail mirrors the row's pressed state and passes taps through to mSL's click
			// listener.
			mIV_Thumbnail.getView().setDuplicateParentStateEnabled(true);
			mIV_Thumbnail.getView().setClickable(false);
			mSL.addView(mIV_Thumbnail.getView(), 4, 4, 142, 142);
			mSL.addView(
					MLImageView.createInnerShadown(getMLContent()),
					4, 4, 142, 142);

			mTV_Name = mSL.addNewTextView("", 36, 170, 25, 420, 60);
			mTV_Name.setSingleLine();
			mTV_Name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			mTV_Name.setEllipsize(TextUtils.TruncateAt.END);
			mTV_Name.setTypeface(Typeface.DEFAULT_BOLD);
			mTV_Name.setTextColor(Color.BLACK);
			mTV_Description = mSL.addNewTextView("", 23, 170, 81, 420, 32);
			mTV_Description.setSingleLine();
			mTV_Description.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			mTV_Description.setEllipsize(TextUtils.TruncateAt.END);
			mTV_Description.setTypeface(Typeface.DEFAULT);
			mTV_Description.setTextColor(Clrs.Text_Gray.getARGB());

			ImageView lIV_ArrowRight = mSL.addNewImageView(new RD_Resource(
					R.drawable.zl_list_icon_arrow_right), 670, 62, 20, 32);
			lIV_ArrowRight.setScaleType(ImageView.ScaleType.FIT_XY);
		}

		/**
		 * The thumbnail drawable is built from the whole record, while the two text lines show
		 * mAuditionName and mUserRecordedName.
		 */
		@Override
		public void setData(SNUser_Audition_Applied pData) {
			mIV_Thumbnail.setImageDrawable(new RD_S3_Direct(pData));
			mTV_Name.setText(pData.mAuditionName);
			mTV_Description.setText(pData.mUserRecordedName);
		}
	}
}
