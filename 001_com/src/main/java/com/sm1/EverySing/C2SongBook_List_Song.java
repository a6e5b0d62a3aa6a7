/*
 * Shows a pull-to-refresh list of songs for one of three sort modes, loaded page by page through a
 * single reusable JMM_Song_Get_List request. on0Create builds the title bar, sets the request's
 * theme flag and row layout from the sort mode, and adds the list with an ad view below it.
 * Pulling down reloads from the start and reaching the last row asks for the next page; both go
 * through doOnMore, which uses the list's getting flag so only one request runs at a time. The
 * reply callback appends rows numbered by a running rank. onRefreshContents reloads for codes -100
 * and -200, re-renders for -101, and in both cases rebuilds or hides the ad according to the ad
 * preference.
 */
package com.sm1.EverySing;

import android.view.View;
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
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class C2SongBook_List_Song extends MLContent {

	static void log(String pLog){
		JMLog.e("C2SongBook_List_Song] " + pLog);
	}
	
	public static enum SortType{
		Recent(10), 
		Popular(11), 
		All(0)
		;

		private int mSortType = -1;
		private SortType(int pSortType){
			this.mSortType = pSortType;
		}
	}
	
	
	
	/**
	 * Sort mode chosen at construction and read in on0Create (title, request flag, row layout) and
	 * on3Resume (analytics), so changing it after on0Create does not reconfigure the request or
	 * rows.
	 */
	public SortType 				aSongListSortType = SortType.Recent;
	
	private MLPullListView			mListView = null;
	private JMM_Song_Get_List 		mJMMList = null;
	/**
	 * Rank given to the last row added. A refresh reply resets it to 0, and each page continues
	 * from it: after a first page of 20 songs it holds 20, so the next page starts at 21.
	 */
	private int						mLastRank = 0;
	
	private VS_AdView mAdView;
	
	public C2SongBook_List_Song(){
		
	}
	
	public C2SongBook_List_Song(SortType pListSortType){
		this.aSongListSortType = pListSortType;
	}
	@Override
	public void on3Resume() {
		super.on3Resume();
		
		// Starts the session that on7Pause ends under the same preference; the analytics view is
		// sent only for the Recent mode.
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.startSession(Tool_App.getContext());
		
		if(aSongListSortType == SortType.Recent){
			Manager_Analytics.sendView("/songbook/newest_songs");
		}
	}
	@Override
	public void on7Pause() {
		super.on7Pause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.endSession();
	}
	
	@Override
	public void on0Create() {
		super.on0Create();

		CMTitleBar lTitleBar = new CMTitleBar(this.getMLContent(), CMTitleBar.ColorType.Red);
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(
				R.drawable.zt_top_btn_title_songbook_n,  R.drawable.zt_top_btn_title_songbook_n));
		switch (aSongListSortType) {
		case Recent:
			lTitleBar.setTitle(LSA.SongBook.New.get());
			break;
		case Popular:
			lTitleBar.setTitle(LSA.SongBook.Hits.get());
			break;
		case All:
			lTitleBar.setTitle(LSA.SongBook.TotalSong.get());
			break;
		default:
			break;
		}
		lTitleBar.addRHSView_Search();
		if (Tool_App.isAbleToChromecast())
			lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		this.getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.getRoot().setBackgroundColor(Clrs.Background.getARGB());

		// For All neither flag is set, so the request goes out with its default theme fields.
		mJMMList = new JMM_Song_Get_List();
		if(aSongListSortType == SortType.Recent){
			mJMMList.Call_Theme_New = true;
		}else if(aSongListSortType == SortType.Popular){
			mJMMList.Call_Theme_Recommend = true;
		}
		
		mListView = new MLPullListView(getMLContent());
		// Popular rows use the Rank layout and every other mode the Big layout.
		if (aSongListSortType == SortType.Popular)
			mListView.addCMListItem(new CMListItem_ExpandableSong(CMListItem_ExpandableSong.CMListItem_ExpandableSong_Type.Rank, C2SongBook_List_Song.class.getSimpleName()));
		else
			mListView.addCMListItem(new CMListItem_ExpandableSong(CMListItem_ExpandableSong.CMListItem_ExpandableSong_Type.Big, C2SongBook_List_Song.class.getSimpleName()));
		((PullToRefreshListView)mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				doOnMore(true);
			}
		});
		mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override public void onLastItemVisible() {
				// Skips loading while a request is in flight or after a reply has marked the list
				// as finished.
				if (!mListView.isGetting() && !mListView.getNoMoreData()) 
					doOnMore(false);
			}
		});
		this.getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		
		
		mAdView = new VS_AdView(getMLContent());
		this.getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// mAdView was assigned just above, so these null checks always pass here.
		if (Manager_Pref.CZZ_EverSing_Ad_Enable.get()){
			if (mAdView != null)
				mAdView.getView().setVisibility(View.VISIBLE);
		}else{
			if (mAdView != null)
				mAdView.getView().setVisibility(View.GONE);
		}
	}
	
	/**
	 * Destroys and removes the old ad view, then appends a new one at the end of the root, below
	 * the list. Unlike on0Create, visibility here follows isIAdView rather than the ad preference.
	 */
	public void refreshAd(){
		
		if (mAdView != null){
			this.getRoot().removeView(mAdView.getView());
			mAdView.on9Destroy();
			mAdView = null;
		}
		
		mAdView = new VS_AdView(getMLContent());
		this.getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		if (mAdView.isIAdView()){
			log("devtag mAdView.isIAdView() 1");
			mAdView.getView().setVisibility(View.VISIBLE);
		}else{
			log("devtag mAdView.isIAdView() 2");
			mAdView.getView().setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);
		switch (pRefreshContent) {
		case -200:
		case -100:
			// doOnMore(true) calls initValueForList again. The list is cleared now and again when
			// the reply arrives.
			mJMMList.initValueForList();
			mListView.clear();
			doOnMore(true);
			
			if (Manager_Pref.CZZ_EverSing_Ad_Enable.get()){
				this.refreshAd();
			}else{
				if (mAdView != null)
					mAdView.getView().setVisibility(View.GONE);
			}
			break;
		case -101:
			// Re-renders the rows already held, without sending a request.
			mListView.notifyDataSetChanged();
			
			if (Manager_Pref.CZZ_EverSing_Ad_Enable.get()){
				this.refreshAd();
			}else{
				if (mAdView != null)
					mAdView.getView().setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
	
	public void doOnMore(final boolean pIsRefresh){
		// While a request is running the call does nothing at all.
		if (mListView.isGetting() == false) {
			// A refresh always sends; a next page is sent only while the request is not marked as
			// ended. Otherwise onRefreshComplete just ends the pull gesture.
			if (pIsRefresh || !mJMMList.isNoMoreList()) {
				if (pIsRefresh) {
					mJMMList.initValueForList();
				}
				mListView.gettingStart();
				Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
					@Override public void onResult(JMM_Song_Get_List jmm) {
						// Old rows stay visible until the reply arrives, because clearing happens
						// here and not before sending.
						if (pIsRefresh) {
							mListView.clear();
							mLastRank = 0;
						}
						// On a nonzero result no rows are added and mLastRank keeps its value. The
						// end check and gettingEnd still run, so the list is not left stuck in its
						// loading state.
						if (jmm.Reply_ZZ_ResultCode == 0) {
							// Rank numbers continue from the rows already in the list.
							int lRank = mLastRank;
							// With mLastRank 20 and 10 songs returned, the rows get ranks 21 to 30
							// and mLastRank becomes 30.
							for (int i = 0; i < jmm.Reply_List_Songs.size(); i++) {
								mListView.addItem(new CMListItem_ExpandableSong.SNSong_Expandable(jmm.Reply_List_Songs.get(i), ++lRank));
							}
							mLastRank = lRank;
						}
						if (jmm.isNoMoreList())
							mListView.setNoMoreData();
						mListView.gettingEnd();
					}
				}).start();
			}else{
				mListView.onRefreshComplete();
			}
		}
	}
}
