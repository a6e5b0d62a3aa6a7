/*
 * Shows a paged, pull-to-refresh list of songs sung by the signed-in user, with the date of the
 * most recent session in a subtitle row. on0Create only builds the views and the song request;
 * nothing loads until onRefreshContents gets one of its refresh codes. That refresh fetches the
 * recent-sung date once, then calls doOnMore, which pull-to-refresh and reaching the last row also
 * call. doOnMore shares the list view's getting flag and the request's paging state, so only one
 * page request runs at a time.
 */
package com.sm1.EverySing;

import android.graphics.Typeface;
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
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Song_RecentSung_Get;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class C2SongBook_20SingHistory extends MLContent{
	
	private MLPullListView mListView = null;
	private JMM_Song_Get_List mJMMList = null;
	/**
	 * Stays null until the first refresh and is set back to null when its request fails, so the
	 * next refresh asks again; a successful reply is kept and reused by every later refresh.
	 */
	private JMM_User_Song_RecentSung_Get mJMM_Sub = null;
	private MLTextView mTV_Date;
	
	@Override
	public void on0Create(){
		super.on0Create();
		
		CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Red);
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_songbook_n, R.drawable.zt_top_btn_title_songbook_n));
		lTitleBar.setTitle(LSA.My.MyLibrary.get());
		lTitleBar.addRHSView_Search();
		if(Tool_App.isAbleToChromecast())lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		getRoot().setBackgroundColor(Clrs.Background.getARGB());
		
		MLLinearLayout lLL_SubTitle = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.SubTitle);
		getRoot().addView(lLL_SubTitle.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		MLTextView lTV_Count = new MLTextView(getMLContent());
		lTV_Count.getView().setTextColor(Clrs.Text_GrayLight.getARGB());
		lTV_Count.setText(LSA.My.LastSingingSession.get());
		lTV_Count.setTextSize(13f);
		lTV_Count.setPadding(0f, 0f, 15f, 0f);
		lLL_SubTitle.addView(lTV_Count.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
		mTV_Date = new MLTextView(getMLContent());
		mTV_Date.getView().setTextColor(Clrs.Text_Gray.getARGB());
		mTV_Date.getView().setTypeface(Typeface.DEFAULT_BOLD);
		mTV_Date.setTextSize(13f);
		lLL_SubTitle.addView(mTV_Date.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
		
		mJMMList = new JMM_Song_Get_List();
		// Limits the list to songs sung by this user UUID; the same request object carries the
		// paging state reset on each refresh.
		mJMMList.Call_UserUUID_Sing = Manager_Login.getUserUUID();
		
		mListView = new MLPullListView(getMLContent());
		mListView.addCMListItem(new CMListItem_ExpandableSong(CMListItem_ExpandableSong.CMListItem_ExpandableSong_Type.Big_Sung, C2SongBook_20SingHistory.class.getSimpleName()));
		((PullToRefreshListView)mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				doOnMore(true);
			}
		});
		mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				// Loads more only when idle and not past the last page, so repeated bottom
				// callbacks send one request.
				if(mListView.isGetting() == false && mListView.getNoMoreData() == false) {
					doOnMore(false);
				}
			}
		});
		getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}
	
	@Override
	public void on3Resume(){
		super.on3Resume();
		
		if(Manager_Pref.CZZ_IGAWork_Enable.get()){
			IgawCommon.startSession(Tool_App.getContext());
		}
		
		Manager_Analytics.sendView("/my/sing_history");
	}
	
	@Override
	public void on7Pause(){
		super.on7Pause();
		
		if(Manager_Pref.CZZ_IGAWork_Enable.get()){
			IgawCommon.endSession();
		}
	}
	
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs){
		super.onRefreshContents(pRefreshContent, pVargs);
		// Codes -200, -101 and -100 all trigger the same full reload; other codes are ignored
		// here.
		switch(pRefreshContent){
		case -200:
		case -101:
		case -100:
			mJMMList.initValueForList();
			mListView.clear();
			// Fetch the most recent sung date first, then load the list
			if(mJMM_Sub == null){
				mJMM_Sub = new JMM_User_Song_RecentSung_Get();
				Tool_App.createSender(mJMM_Sub).setResultListener(new OnJMMResultListener<JMM_User_Song_RecentSung_Get>() {
					@Override  public void onResult(JMM_User_Song_RecentSung_Get jmm) {
						// Only a zero result code goes on to load songs; on failure the list stays
						// empty until another refresh.
						if(jmm.Reply_ZZ_ResultCode == 0) {
							doOnMore(true);
						}else{
							mJMM_Sub = null;
						}
					}
				}).start();
			}else{
				// The date reply is already cached, so the list is reloaded directly without
				// asking for the date again.
				doOnMore(true);
			}
			break;
		}
		
	}
	
	private static void log(String pLog) {JMLog.e("[MLSwitch] " + pLog);}
	
	/**
	 * The whole body is skipped while a request is running, so a pull-to-refresh during a load
	 * sends nothing.
	 */
	public void doOnMore(final boolean pIsRefresh) {if(mListView.isGetting() == false) {
		// A load-more after the last page only stops the pull indicator; a refresh always sends
		// because it resets paging first.
		if(pIsRefresh == false && mJMMList.isNoMoreList() == true) {
			mListView.onRefreshComplete();
		}else{
			if(pIsRefresh == true) {
				mJMMList.initValueForList();
				// getTime() is milliseconds since the epoch, so a date at or before the epoch
				// counts as no history; for example new Date(0) gives 0 and the label keeps its
				// previous text.
				if((mJMM_Sub!=null)&&(mJMM_Sub.Reply_RecentSungDate.getTime()>0)){
					mTV_Date.setText(Tool_App.getFormattedDateTime(mJMM_Sub.Reply_RecentSungDate, false));
				}
			}
			
			mListView.gettingStart();
			Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
				@Override public void onResult(JMM_Song_Get_List jmm) {
					// Old rows are removed only when the reply arrives, so they stay visible
					// during the request; a failed reply still clears them and leaves the list
					// empty.
					if(pIsRefresh == true) mListView.clear();
					if(jmm.Reply_ZZ_ResultCode == 0) {
						for(int i = 0; i < jmm.Reply_List_Songs.size(); i++) {
							CMListItem_ExpandableSong.SNSong_Expandable lSNSong_Expandable = new CMListItem_ExpandableSong.SNSong_Expandable(jmm.Reply_List_Songs.get(i));
							mListView.addItem(lSNSong_Expandable);
						}
					}
					// The no-more flag comes from the reply even after a failure, and gettingEnd
					// then re-enables the scroll and pull guards.
					if(jmm.isNoMoreList() == true) mListView.setNoMoreData();
					mListView.gettingEnd();
				}
			}).start();
		}
	}}
}
