/*
 * Lists themes as a pull-to-refresh list under a red title bar with an ad view below, loading
 * further pages as the last row comes into view. doOnMore sends the theme query and applies its
 * reply, while isGetting, set by gettingStart and cleared by gettingEnd, keeps requests from
 * overlapping. Each request takes a number from mRequestSeq, and a reply whose number is no longer
 * the latest is dropped. This lets a refresh supersede a reply still in flight. on9Destroy
 * releases the ad view before the parent's teardown.
 */
package com.sm1.EverySing;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_Theme;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.message.JMM_Theme_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class C2SongBook_List_Theme extends MLContent {
	private MLPullListView mListView = null;
	private JMM_Theme_Get_List mJMMList = null;
	private VS_AdView mAdView;
	/**
	 * Number of the latest request sent. doOnMore captures it per request, and only the reply
	 * carrying the current value is applied.
	 */
	private int mRequestSeq = 0;

	static void log(final String pLog) {
		JMLog.e("C2SongBook_List_Theme] " + pLog);
	}

	@Override
	public void on0Create() {
		super.on0Create();

		// //////////////////////////////////////////////
		// //////////////// TITLE ////////////////////
		// //////////////////////////////////////////////
		final CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Red);
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_songbook_n, R.drawable.zt_top_btn_title_songbook_n));
		lTitleBar.setTitle(LSA.SongBook.Themes.get());

		lTitleBar.addRHSView_Search();

		if (Tool_App.isAbleToChromecast()) {
			lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		}

		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// TITLE ===> END

		// //////////////////////////////////////////////
		// //////////////// BODY ////////////////////
		// //////////////////////////////////////////////
		getRoot().setBackgroundColor(Clrs.Background.getARGB());

		{
			mJMMList = new JMM_Theme_Get_List();

			mListView = new MLPullListView(getMLContent());
			mListView.addCMListItem(new CMListItem_Theme());

			((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
				@Override
				public void onRefresh(final PullToRefreshBase<ListView> pRefreshView) {
					doOnMore(true);
				}
			});

			mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

				@Override
				public void onLastItemVisible() {
					// Skips while loading or once the last page is marked, so reaching the bottom
					// does not stack requests.
					if (mListView.isGetting() == true || mListView.getNoMoreData() == true)
						return;

					doOnMore(false);
				}
			});

			getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		}

		mAdView = new VS_AdView(getMLContent());
		getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if (Manager_Pref.CZZ_EverSing_Ad_Enable.get() == true) {
			if (mAdView != null) {
				mAdView.getView().setVisibility(View.VISIBLE);
			}
		} else {
			if (mAdView != null) {
				mAdView.getView().setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void on3Resume() {
		super.on3Resume();

		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true) {
			IgawCommon.startSession(Tool_App.getContext()); // igawork
		}

		Manager_Analytics.sendView("/songbook/theme_list");
	}

	@Override
	public void on9Destroy() {
		// The ad view is destroyed and the field nulled before the parent's destroy runs.
		if (mAdView != null) {
			mAdView.on9Destroy();
			mAdView = null;
		}
		super.on9Destroy();
	}

	@Override
	public void on7Pause() {
		super.on7Pause();

		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true) {
			IgawCommon.endSession(); // igawork
		}
	}

	/**
	 * Replaces the ad view with a fresh one at the bottom of the root, destroying the old one
	 * first, and shows it only when isIAdView reports true.
	 */
	public void refreshAd() {
		if (mAdView != null) {
			getRoot().removeView(mAdView.getView());
			mAdView.on9Destroy();
			mAdView = null;
		}

		mAdView = new VS_AdView(getMLContent());
		getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		if (mAdView.isIAdView() == true) {
			log("tag0001x mAdView.isIAdView() 1");
			mAdView.getView().setVisibility(View.VISIBLE);
		} else {
			log("tag0001x mAdView.isIAdView() 2");
			mAdView.getView().setVisibility(View.GONE);
		}
	}

	@Override
	public void onRefreshContents(final int pRefreshContent, final Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);

		switch (pRefreshContent) {
		// Both codes start a new query, so a reply still due to the old one cannot move its paging,
		// clear the rows and reload from the first page. -101 only redraws the rows.
		case -200:
		case -100:
			mJMMList = new JMM_Theme_Get_List();
			mJMMList.initValueForList();
			mListView.clear();
			// Forcing gettingEnd lets the doOnMore call below pass its isGetting guard even while
			// an older request is pending. That older reply is then ignored: if it was request 3,
			// doOnMore sends request 4, and the reply for 3 fails the sequence check in onResult.
			mListView.gettingEnd();
			doOnMore(true);

			if (Manager_Pref.CZZ_EverSing_Ad_Enable.get() == true) {
				refreshAd();
			} else {
				if (mAdView != null) {
					mAdView.getView().setVisibility(View.GONE);
				}
			}
			break;
		case -101:
			mListView.notifyDataSetChanged();

			if (Manager_Pref.CZZ_EverSing_Ad_Enable.get() == true) {
				refreshAd();
			} else {
				if (mAdView != null) {
					mAdView.getView().setVisibility(View.GONE);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the theme query either for a fresh first page (pIsRefresh true) or for the next page,
	 * and applies the reply in the listener below. A next-page call after the last page sends
	 * nothing and only calls onRefreshComplete.
	 */
	public void doOnMore(final boolean pIsRefresh) {
		if (mListView.isGetting() == true)
			return;

		if (pIsRefresh == false && mJMMList.isNoMoreList() == true) {
			mListView.onRefreshComplete();
			return;
		}

		if (pIsRefresh == true)
			mJMMList.initValueForList();

		mListView.gettingStart();
		// Pre-increment, so the first request is numbered 1 and each later request gets the next
		// number.
		final int lSeq = ++mRequestSeq;
		Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_Theme_Get_List>() {
			@Override
			public void onResult(final JMM_Theme_Get_List pJMM) {
				// A newer request was sent after this one, so this reply's rows and paging are not
				// applied, and gettingEnd is left to the newer reply.
				if (lSeq != mRequestSeq)
					return;

				if (pIsRefresh == true) {
					mListView.clear();
				}

				if (pJMM.Reply_ZZ_ResultCode == 0) {
					mListView.addAllItems(pJMM.Reply_List_Themes);
				}

				if (pJMM.isNoMoreList() == true)
					mListView.setNoMoreData();

				// This must run on every current reply, or isGetting stays true and doOnMore refuses every
				// later call.
				mListView.gettingEnd();
			}
		}).start();
	}
}
