/*
 * Lists the tags returned by the tag query as a pull-to-refresh list, under a red title bar with
 * an ad view below. on0Create builds the views and creates the single query object, and pulling
 * the list or refresh codes -200 and -100 call doOnMore(true). The whole tag list arrives in one
 * reply, so no last-item listener is set and every reply marks the list complete. isGetting, set
 * and cleared around each request, keeps a second request from starting while one is pending.
 */
package com.sm1.EverySing;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_Tag;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.message.JMM_Tag_Get;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class C2SongBook_List_Tag extends MLContent {

	private MLPullListView mListView = null;
	/**
	 * Reused tag query, reset with initValueForList before each refresh.
	 */
	private JMM_Tag_Get mJMMList = null;
	private VS_AdView mAdView;

	static void log(final String pLog) {
		JMLog.e("C2SongBook_List_Tag] " + pLog);
	}

	@Override
	public void on0Create() {
		super.on0Create();

		// //////////////////////////////////////////////
		// //////////////// TITLE ////////////////////
		// //////////////////////////////////////////////
		final CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Red);
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_songbook_n, R.drawable.zt_top_btn_title_songbook_n));
		lTitleBar.setTitle(LSA.SongBook.Genres.get());
		lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_red));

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
			mJMMList = new JMM_Tag_Get();

			mListView = new MLPullListView(getMLContent());
			// Only the tag row view is registered, matching the Reply_Tags items that doOnMore
			// adds.
			mListView.addCMListItem(new CMListItem_Tag());

			((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
				@Override
				public void onRefresh(final PullToRefreshBase<ListView> pRefreshView) {
					doOnMore(true);
				}
			});
			getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		}

		// The ad view is always added; the ad preference only decides whether it is visible.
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

	/**
	 * Replaces the ad view with a fresh one at the bottom of the root, destroying the old one
	 * first. The new view is shown only when isIAdView reports true.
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

		// -200 and -100 reset the query, empty the list and reload it, while -101 only redraws the
		// rows. Both paths then rebuild the ad when ads are enabled, or hide it otherwise.
		switch (pRefreshContent) {
		case -200:
		case -100:
			mJMMList.initValueForList();
			mListView.clear();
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

	@Override
	public void on3Resume() {
		super.on3Resume();

		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true) {
			IgawCommon.startSession(Tool_App.getContext()); // igawork
		}

		Manager_Analytics.sendView("/songbook/genre_list");
	}

	@Override
	public void on7Pause() {
		super.on7Pause();

		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true) {
			IgawCommon.endSession(); // igawork
		}
	}

	/**
	 * Sends the tag query and fills the list from the reply, clearing the old rows on reply rather
	 * than on request when refreshing. The isGetting guard drops calls made while a request is
	 * pending.
	 */
	public void doOnMore(final boolean pIsRefresh) {
		if (mListView.isGetting() == true)
			return;

		// Every call inside this class passes true, so this branch is reached only by outside
		// callers asking for a next page after the query reports no more.
		if (pIsRefresh == false && mJMMList.isNoMoreList() == true) {
			mListView.onRefreshComplete();
			return;
		}

		if (pIsRefresh == true)
			mJMMList.initValueForList();

		mListView.gettingStart();
		Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_Tag_Get>() {
			@Override
			public void onResult(final JMM_Tag_Get pJMM) {
				if (pIsRefresh == true) {
					mListView.clear();
				}

				// A failed reply adds nothing, so on a refresh the rows cleared above stay empty.
				if (pJMM.Reply_ZZ_ResultCode == 0) {
					// Debug logging of the reply: the list itself, then its size, then each tag's
					// index and name.
					log("tag0001x jmm.Reply_Tags=" + pJMM.Reply_Tags);
					log("tag0001x jmm.Reply_Tags=" + pJMM.Reply_Tags.size());

					for (int idx = 0; idx < pJMM.Reply_Tags.size(); idx++) {
						log("tag0001x tag idx=" + idx + " name=" + pJMM.Reply_Tags.get(idx).mTagName);
					}

					mListView.addAllItems(pJMM.Reply_Tags);
				}

				// The tag list comes in a single page.
				mListView.setNoMoreData();

				mListView.gettingEnd();
			}
		}).start();
	}
}
