/*
 * Displays the duet-joining feed in one pull-to-refresh list. initialize must run first: it builds
 * the list, registers four item types, attaches RefreshListener, creates the SingJoinDuetPresenter
 * and loads the first page. setListData sends a JMM_Sing_Total request whose result listener
 * receives the local callback, which turns the presenter's posting vectors into rows. Pull-down
 * goes through refresh for a cleared, zero-based load; pull-up goes through reloadListData for an
 * appended one.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingPart;
import com.sm1.EverySing.GNB03_Sing.presenter.SingJoinDuetDataPresenter;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemAdBanner;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemContentTitle;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownFeed;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Sing_Total;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;
import app.search.model.SearchTargetType;
import app.sing.listener3.SingJoinDuetPresenter;
import app.sing.mykaraoke.DuetItemSingClickListener;
import app.sing.mykaraoke.DuetItemSingStarClickListener;
import app.sing.mykaraoke.DuetUserSingClickListener;
import app.sing.mykaraoke.DuetUserSingStarClickListener;
import app.analytics.AdBannerFactory;
import app.util.text.StringUtils;
import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class SingJoinDuetLayout extends FrameLayout
{
	/**
	 * Screen that owns the loading indicator; setListData starts it on every call and both
	 * callback paths stop it.
	 */
	public MLContent_Loading loadingContent = null;
	public LinearLayout container = null;
	public SingJoinDuetPresenter dataPresenter = null;

	public MLPullListView listView = null;
	
	public SingJoinDuetLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void initialize(MLContent_Loading loadingContent)
	{
		this.loadingContent = loadingContent;
		
		container = new LinearLayout( this.loadingContent.getMLActivity());
		container.setLayoutParams(new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		container.setOrientation(LinearLayout.VERTICAL);
		addView(container);

		listView = new MLPullListView( loadingContent, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
		StringUtils.addViewWithFrame( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, container, listView.getView());

		// Every row type added in setListData is registered here: title rows, the ad banner,
		// town-feed cards for star postings and posting-part rows for duet joins.
		listView.addCMListItem(new ListViewItemContentTitle());
		listView.addCMListItem(new ListViewItemAdBanner());
		listView.addCMListItem(new ListViewItemTownFeed());
		listView.addCMListItem(new ListviewItemPostingPart());
		listView.setFastScrollEnabled(false);

		listView.setOnRefreshListener(new SingJoinDuetLayout.RefreshListener(this));
		
		this.dataPresenter = new SingJoinDuetPresenter(this.loadingContent);
		listView.clear();
		setListData(true);
	}
	
	/**
	 * Requires initialize to have run, since listView and dataPresenter are created there.
	 */
	public void refresh()
	{
		listView.clear();
		setListData(true);
	}
	
	/**
	 * zeroBasic true builds the header section and resets the request for the first page; false
	 * appends only duet rows using the stored request.
	 */
	private void setListData(final boolean zeroBasic)
	{	
		loadingContent.startLoading();
		final SingJoinDuetPresenter presenter = dataPresenter;
		LoadingCallback callback = new LoadingCallback()
		{
			@Override
			public void onComplete(boolean isSuccess, MLContent_Loading loadingContent)
			{
				// The header section is built only on a zero-based load. It holds a title row
				// constructed with true, one JoinDuet feed card per star posting and an optional
				// ad banner, followed by a title built with no argument that heads the duet rows
				// below.
				if(zeroBasic == true)
				{
					JMVector<SNUserPosting> userPostingList = presenter.singWithStarPostings;
					listView.gettingStart();
					
					listView.addItem(new ListViewItemContentTitle.ListViewItem_ContentTitle_Data(true));
					for (int i = 0; i <  userPostingList.size(); i++) {
						// The click listeners receive i, the row's position in
						// singWithStarPostings.
						listView.addItem(new ListViewItemTownFeed.ListViewItem_TownFeed_Data(userPostingList.get(i),ListViewItemTownFeed.ItemType.JoinDuet, new DuetItemSingStarClickListener(SingJoinDuetLayout.this, i), new DuetUserSingStarClickListener(SingJoinDuetLayout.this, i)));
					}	
					
					if( AdBannerFactory.shouldShowAd() == true)
					{
						String adKey;
						// Japan gets a different ad unit key from every other country.
						if( Tool_App.getCurrentCountry() != JMCountry.Japan )
						{
							adKey = "N_AOS_SING03_M_320x50_AdX";
						}
						else
						{
							adKey = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
						}
						
						listView.addItem(new ListViewItemAdBanner.ListViewItem_AdBanner_Data(adKey));
					}
					
					listView.addItem(new ListViewItemContentTitle.ListViewItem_ContentTitle_Data());
					listView.gettingEnd();
				}
				
				JMVector<SNUserPosting> postingPartList = presenter.duetJoinPostings;
				listView.gettingStart();
				
				// At most 20 duet postings are added per load; a vector of 35 adds rows for
				// indices 0 to 19 only.
				for (int i = 0, ie = Math.min(postingPartList.size(), 20); i < ie; i++)
				{
					listView.addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(SearchTargetType.OnlyPostingPart, null, postingPartList.get(i), new DuetItemSingClickListener(SingJoinDuetLayout.this, i), new DuetUserSingClickListener(SingJoinDuetLayout.this, i)));
				}
				listView.gettingEnd();
				
				// The list is marked as having no more data after every completed load, zero-based
				// or not.
				listView.setNoMoreData();
				SingJoinDuetLayout.this.loadingContent.stopLoading();
			}

			@Override
			public void onFailed(LoadingCallback.ErrorType errorType, MLContent_Loading loadingContent)
			{
				// On failure the default failure handling runs first, then the indicator started
				// in setListData is hidden.
				super.onFailed(errorType, loadingContent);
				SingJoinDuetLayout.this.loadingContent.stopLoading();
			}
		};
		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
		} else {
			// The request is kept in the presenter and reused by pull-up loads. The first call or
			// a zero-based load replaces it, and initValueForList then resets its list values.
			if (presenter.singTotalRequest == null || zeroBasic) {
				presenter.singTotalRequest = new JMM_Sing_Total();
			}
			JMM_Sing_Total request = presenter.singTotalRequest;
			request.Call_Menu2_Duet = true;
			if (zeroBasic) {
				request.initValueForList();
			}
			// Call_Menu2_Duet requests the duet part of the total data; the result listener is
			// given zeroBasic along with the callback.
			Tool_App.createRequest(presenter.singTotalRequest).setResultListener(new SingJoinDuetDataPresenter.DuetTotalResultListener(presenter, zeroBasic, callback)).start();
		}
	}
	
	/**
	 * Static entry point used by RefreshListener for pull-up loads.
	 */
	public static void reloadListData(SingJoinDuetLayout layout, boolean zeroBasic)
	{
		layout.setListData(zeroBasic);
	}

    /**
     * Routes pull gestures to the layout: pull-down clears and reloads from the first page, while
     * pull-up appends without the header section.
     */
    public static class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
    {
    	public final SingJoinDuetLayout layout;

    	public RefreshListener( SingJoinDuetLayout layout ) {
    		this.layout = layout;
    	}

    	@Override
    	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    	{
    		this.layout.refresh();
    	}

    	@Override
    	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    	{
    		SingJoinDuetLayout.reloadListData(this.layout, false);
    	}
    }
}
