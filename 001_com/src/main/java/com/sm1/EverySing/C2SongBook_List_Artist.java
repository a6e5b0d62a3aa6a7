/*
 * Shows artists in two tabs, Hot and All, each a separate paged, pull-to-refresh list, with an
 * optional ad strip below. The tab bar and the view pager drive each other: picking a tab moves
 * the pager, and a page change marks the tab. The pager builds each page as a ListArtist on
 * demand, and building starts its first load, so a page rebuilt after being destroyed fetches
 * again. Each ListArtist owns its request and list view, shared by its refresh and doOnMore.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.cyrerio.everysing.server.message.JMM_Artist_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class C2SongBook_List_Artist extends MLContent {
	private VS_AdView mAdView;
	private VS_Tab mVS_Tab;
	private ViewPager mVP;
	
	@Override
	public void on0Create(){
		super.on0Create();
		
		CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Red);
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_songbook_n, R.drawable.zt_top_btn_title_songbook_n));
		lTitleBar.setTitle(LSA.SongBook.Artists.get());
		lTitleBar.addRHSView_Search();
		if(Tool_App.isAbleToChromecast())lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		getRoot().setBackgroundColor(Clrs.Background.getARGB());
		
		String[] lTabButtons = new String[]{ LSA.SongBook.Hot.get(),LSA.SongBook.All.get() };
		mVS_Tab = new VS_Tab(getMLContent(), lTabButtons, 1080f, 155f, 68f){//	this, TabButtons, Width(based on 1080px), Height(based on 1080px), DrawableSize(based on 1080px)
			@Override
			public void onSelected(int pPosition) {
				super.onSelected(pPosition);
				// Only moves the pager; the pager's page-change listener then calls setSelected on
				// the tab for the same position.
				mVP.setCurrentItem(pPosition);
			}
		};
		mVS_Tab.setTextColor(Color.rgb(0x72, 0x72, 0x72), Color.WHITE, Color.WHITE);
		mVS_Tab.setDrawableColor(Color.rgb(0x72, 0x72, 0x72), 0, Color.rgb(0x72, 0x72, 0x72), Color.rgb(0x72, 0x72, 0x72), Color.rgb(0x72, 0x72, 0x72), Color.rgb(0x72, 0x72, 0x72));
		getRoot().addView(mVS_Tab.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mVS_Tab.getView().setBackgroundColor(Clrs.Background_Light.getARGB());
		
		mVP = new ViewPager(getMLActivity());
		mVP.setBackgroundColor(Color.rgb(0xED, 0xED, 0xED));
		mVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
			@Override
			public void onPageScrollStateChanged(int state) {}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			@Override
			public void onPageSelected(int position) {
				// Keeps the tab highlight in step when the user swipes between pages.
				mVS_Tab.setSelected(position);
			}
		});
		mVP.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return 2;
			}
			
			@Override
			public Object instantiateItem(ViewGroup pager, int position) {
				// Artist list types start at 10
				ListArtist v = new ListArtist(getMLContent(), position + 10);
				// Building the page triggers its fetch, so pages the pager builds ahead of display
				// load before they are shown.
				v.refresh();
				pager.addView(v.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				// Returning the view itself as the page key lets isViewFromObject compare by
				// identity and destroyItem cast the key back to a View.
				return v.getView();
			}
			
			@Override
			public void destroyItem(ViewGroup pager, int position, Object view) {
				pager.removeView((View)view);
			}
			
			@Override
			public boolean isViewFromObject(View view, Object obj) {
				return view == obj;
			}
		});
		// Weight 1 lets the pager take the height left between the tab bar and the ad strip.
		getRoot().addView(mVP, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		mVP.getAdapter().notifyDataSetChanged();
		mVP.setCurrentItem(0);//	Make sure we're on the 1st item
		mVS_Tab.setSelected(0);//	Make sure tab 1 is set to selected
		
		//	Ad
		mAdView = new VS_AdView(getMLContent());
		getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		// Ad visibility is fixed at creation from the preference; GONE removes the strip from
		// layout so the pager gets its height.
		if(Manager_Pref.CZZ_EverSing_Ad_Enable.get()){
			if(mAdView!=null)mAdView.getView().setVisibility(View.VISIBLE);
		}else{
			if(mAdView!=null)mAdView.getView().setVisibility(View.GONE);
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
	
	/**
	 * One tab page: a pull-to-refresh list bound to an artist list request whose type is fixed at
	 * construction, 10 for position 0 and 11 for position 1.
	 */
	private static class ListArtist extends MLLinearLayout {
		private MLPullListView mListView = null;
		private JMM_Artist_Get_List mJMMList = null;

    	public ListArtist(MLContent pMLContent, int artistListType) {
    		super(pMLContent, MLLinearLayout.MLLinearLayout_Style.Vertical);

    		mJMMList = new JMM_Artist_Get_List();
    		mJMMList.Call_ArtistListType = artistListType;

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
    	 * Full reload: resets paging, empties the list at once, then requests the first page; the
    	 * pager calls it once for each page it builds.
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
    			Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_Artist_Get_List>() {
    				@Override public void onResult(JMM_Artist_Get_List jmm) {
    					// Old rows are cleared on reply, even a failed one, so a failed refresh
    					// leaves the list empty; artists are appended only on result code 0.
    					if(pIsRefresh == true) mListView.clear();
    					if(jmm.Reply_ZZ_ResultCode == 0) {
    						mListView.addAllItems(jmm.Reply_List_Artists);
    					}
    					// Setting the no-more flag before gettingEnd means the last-item listener
    					// sees it as soon as loading is re-enabled.
    					if(jmm.isNoMoreList() == true) mListView.setNoMoreData();
    					mListView.gettingEnd();
    				}
    			}).start();
    		}
    	}}
	}
}
