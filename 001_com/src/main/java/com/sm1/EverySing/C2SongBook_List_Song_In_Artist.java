/*
 * Lists the songs of one artist in a pull-to-refresh list with an ad view below it. The artist
 * either comes in as an SNArtist or is resolved from a bare UUID in on1Load. on1Load also puts the
 * artist's UUID into the song request, and onRefreshContents then reads aArtist for the title, so
 * on1Load has to have run first. aFromSearch selects the title bar style and the analytics path.
 * Pages are loaded through doOnMore, which sends one request at a time and appends unranked rows
 * when the reply arrives. Refresh codes -100 and -200 reload the list, -101 re-renders it, and
 * both rebuild or hide the ad according to the ad preference.
 */
package com.sm1.EverySing;

import android.view.View;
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
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.message.JMM_Artist_Get_List;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.SNArtist;

public class C2SongBook_List_Song_In_Artist extends MLContent {

	static void log(String pLog) {
		JMLog.e("C2SongBook_List_Song_In_Artist] " + pLog);
	}

	/**
	 * Either passed in directly or filled in by on1Load; onRefreshContents dereferences it, so it
	 * must be set before then.
	 */
	public SNArtist 			aArtist = null;
	/**
	 * Read only when aArtist is still null in on1Load.
	 */
	public long 				aArtistUUID; 
	
	/**
	 * True gives a black title bar with the settings-style button and the search_result analytics
	 * path; false gives the red songbook style.
	 */
	public boolean				aFromSearch = false;
	
	private CMTitleBar 			mTitleBar;
	private MLPullListView 		mListView = null;
	private JMM_Song_Get_List 	mJMMList = null;
	
	private VS_AdView mAdView;

	public C2SongBook_List_Song_In_Artist() {
	}
	
	public C2SongBook_List_Song_In_Artist(SNArtist pArtist, boolean pFromSearch){
		this.aArtist = pArtist;
		this.aFromSearch = pFromSearch;			
	}
	
	/**
	 * Leaves aFromSearch false, so this path always gets the red title bar and songbook analytics.
	 */
	public C2SongBook_List_Song_In_Artist(long mUUID){
		this.aArtistUUID = mUUID;
	}

	@Override
	public void on0Create() {
		super.on0Create();

		// Both branches add the search button and, when available, the Chromecast button. They
		// differ only in bar color, left button drawable and background.
		if (!aFromSearch) {
			mTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Red);
			mTitleBar.setLHSButton(Tool_App.createButtonDrawable(
					R.drawable.zt_top_btn_title_songbook_n, R.drawable.zt_top_btn_title_songbook_n));
					
			mTitleBar.addRHSView_Search();
			if (Tool_App.isAbleToChromecast())
				mTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());

		} else {
			mTitleBar = new CMTitleBar(this.getMLContent(), CMTitleBar.ColorType.Black);
			mTitleBar.setLHSButton(Tool_App.createButtonDrawable(
					R.drawable.zt_top_btn_title_setting_n,  R.drawable.zt_top_btn_title_setting_n));
			mTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_black));
			
			mTitleBar.addRHSView_Search();
			if (Tool_App.isAbleToChromecast())
				mTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		}
		this.getRoot().addView(mTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.getRoot().setBackgroundColor(Clrs.Background.getARGB());

		mJMMList = new JMM_Song_Get_List();

		mListView = new MLPullListView(getMLContent());
		// Uses the constructor without a layout type, and rows are built without a rank number.
		mListView.addCMListItem(new CMListItem_ExpandableSong(C2SongBook_List_Song_In_Artist.class.getSimpleName()));
		((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				doOnMore(true);
			}
		});
		mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				if (!mListView.isGetting() && !mListView.getNoMoreData())
					doOnMore(false);
			}
		});
		this.getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		
		
		
		mAdView = new VS_AdView(getMLContent());
		this.getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		if (Manager_Pref.CZZ_EverSing_Ad_Enable.get()){
			if (mAdView != null)
				mAdView.getView().setVisibility(View.VISIBLE);
		}else{
			if (mAdView != null)
				mAdView.getView().setVisibility(View.GONE);
		}
		
	}

	@Override
	public void on1Load() {
		super.on1Load();
		// Built with only a UUID, the artist is looked up here with a direct send, and the first
		// entry of the reply is taken when there is one.
		if (aArtist == null) {
			// The reply fields are read right after sendJMM returns, unlike doOnMore, which gets
			// its reply through a result listener.
			JMM_Artist_Get_List jmm = new JMM_Artist_Get_List();
			SNArtist tArtist = new SNArtist(this.aArtistUUID);
			jmm.Call_ArtistUUIDs.add(tArtist);
			Tool_App.sendJMM(jmm);
			// With a zero result and at least one artist, the first entry is used. Otherwise the
			// placeholder built from the UUID is kept, so aArtist is never null after this block.
			if (jmm.Reply_ZZ_ResultCode == 0 && jmm.Reply_List_Artists.size() > 0)
				aArtist = jmm.Reply_List_Artists.get(0);
			else
				aArtist = tArtist;
		}
		// Every later page and refresh queries this artist's UUID, because mJMMList is reused for
		// all of them.
		this.mJMMList.Call_ArtistUUID = aArtist.mArtistUUID.mUUID;
	}
	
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
			// The title is set again on each full reload; this relies on aArtist having been set
			// as described at the field.
			mTitleBar.setTitle(aArtist.mArtistName);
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
			// Re-renders existing rows only; no request is sent.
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
	
	@Override
	public void on7Pause() {
		super.on7Pause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.endSession();
	}
	
	@Override
	public void on3Resume() {
		super.on3Resume();
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.startSession(Tool_App.getContext());
		
		// The analytics path depends on how the screen was opened; the session start above pairs
		// with endSession in on7Pause.
		if(aFromSearch == false){
			Manager_Analytics.sendView("/songbook/artist_list/artist_songs");
		}else{
			Manager_Analytics.sendView("/search_result/artist_list/artist_songs");
		}
	}

	public void doOnMore(final boolean pIsRefresh) {
		// Ignores the call while a request is in flight. If no more pages remain and this is not a
		// refresh, it only ends the pull gesture.
		if (mListView.isGetting() == false) {
			if (pIsRefresh || !mJMMList.isNoMoreList()) {
				if (pIsRefresh) 
					mJMMList.initValueForList();
				mListView.gettingStart();
				Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
					@Override
					public void onResult(JMM_Song_Get_List jmm) {
						// Clearing waits for the reply, so the previous rows stay on screen until
						// new data arrives.
						if (pIsRefresh)
							mListView.clear();
						// On a nonzero result nothing is added, but the end flag and gettingEnd
						// are still applied so loading can resume.
						if (jmm.Reply_ZZ_ResultCode == 0) {
							for (int i = 0; i < jmm.Reply_List_Songs.size(); i++) {
								// Each song is wrapped without a rank, matching the row layout
								// chosen in on0Create.
								CMListItem_ExpandableSong.SNSong_Expandable reply = new CMListItem_ExpandableSong.SNSong_Expandable(jmm.Reply_List_Songs.get(i));
								mListView.addItem(reply);
							}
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
