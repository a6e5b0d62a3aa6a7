/*
 * Shows the artists returned by JMM_User_Artist_Preferring_Get_List in one paged, pull-to-refresh
 * list. on0Create only builds the views; the list loads when onRefreshContents gets one of its
 * refresh codes and calls ListArtist.refresh. ListArtist holds the request and list view, and its
 * doOnMore, also called by pull-to-refresh and by reaching the last row, pages through results one
 * request at a time.
 */
package com.sm1.EverySing;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_Artist;
import com.cyrerio.everysing.server.message.JMM_User_Artist_Preferring_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class C2SongBook_List_Artist_User extends MLContent {
	private ListArtist mList;
	
	@Override
	public void on0Create(){
		super.on0Create();
		
		CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Red);
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_songbook_n, R.drawable.zt_top_btn_title_songbook_n));
		lTitleBar.setTitle(LSA.SongBook.PrefferingArtistOriginal.get());
		lTitleBar.addRHSView_Search();
		if(Tool_App.isAbleToChromecast())lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		getRoot().setBackgroundColor(Clrs.Background.getARGB());
		
		//	List
		mList = new ListArtist(getMLContent());
		// Created empty; it fills only after a refresh code arrives in onRefreshContents.
		getRoot().addView(mList.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs){
		super.onRefreshContents(pRefreshContent, pVargs);
		// Codes -200, -101 and -100 each trigger a full reload; other codes leave the list as is.
		switch(pRefreshContent){
		case -200:
		case -101:
		case -100:
			mList.refresh();
			break;
		}
	}
	
	@Override
	public void on3Resume(){
		super.on3Resume();
		
		if(Manager_Pref.CZZ_IGAWork_Enable.get()){
			IgawCommon.startSession(Tool_App.getContext());
		}
		
		Manager_Analytics.sendView("/songbook/artist_list");
	}
	
	@Override
	public void on7Pause(){
		super.on7Pause();
		
		if(Manager_Pref.CZZ_IGAWork_Enable.get()){
			IgawCommon.endSession();
		}
	}
	
	private static class ListArtist extends MLLinearLayout {
		private MLPullListView mListView = null;
		/**
		 * No call fields are set on this request here; refresh and doOnMore only reset its paging
		 * state.
		 */
		private JMM_User_Artist_Preferring_Get_List mJMMList = null;

    	public ListArtist(MLContent pMLContent) {
    		super(pMLContent, MLLinearLayout.MLLinearLayout_Style.Vertical);

    		mJMMList = new JMM_User_Artist_Preferring_Get_List();

    		mListView = new MLPullListView(getMLContent());
			mListView.addCMListItem(new CMListItem_Artist(false));
			((PullToRefreshListView)mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
				@Override public void onRefresh(PullToRefreshBase<ListView> refreshView) {
					doOnMore(true);
				}
			});
			mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
				@Override public void onLastItemVisible() {
					// Loads more only when idle and not past the last page, so repeated bottom
					// callbacks send one request.
					if(mListView.isGetting() == false && mListView.getNoMoreData() == false) {
						doOnMore(false);
					}
				}
			});
			getView().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
   		}
    	
    	/**
    	 * Empties the list at once, before the first page arrives, then requests that page.
    	 */
    	public void refresh(){
    		mJMMList.initValueForList();
			mListView.clear();
    		doOnMore(true);
    	}

    	/**
    	 * The whole body is skipped while a request runs; a load-more after the last page only
    	 * stops the pull indicator, otherwise one page is requested, with paging reset first on
    	 * refresh.
    	 */
    	public void doOnMore(final boolean pIsRefresh) {if(mListView.isGetting() == false) {
    		if(pIsRefresh == false && mJMMList.isNoMoreList() == true) {
    			mListView.onRefreshComplete();
    		}else{
    			if(pIsRefresh == true) {
    				mJMMList.initValueForList();
    			}
    			
    			mListView.gettingStart();
    			Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_User_Artist_Preferring_Get_List>() {
    				@Override public void onResult(JMM_User_Artist_Preferring_Get_List jmm) {
    					// Clearing on reply keeps old rows visible while a pull-to-refresh loads;
    					// a failed reply still clears them, leaving the list empty.
    					if(pIsRefresh == true) mListView.clear();
    					if(jmm.Reply_ZZ_ResultCode == 0) {
    						mListView.addAllItems(jmm.Reply_List_Artists);
    					}
    					// The no-more flag is set before gettingEnd so the last-item listener sees
    					// it once loading is re-enabled.
    					if(jmm.isNoMoreList() == true) mListView.setNoMoreData();
    					mListView.gettingEnd();
    				}
    			}).start();
    		}
    	}}
	}
}
