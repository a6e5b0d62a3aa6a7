/*
 * Holds a pull-to-refresh list and song data for the accompaniment section, and fetches that data
 * with a JMM_Sing_Total song request. requestSongs hands the server result to
 * SingMRDataPresenter.SingTotalResultListener together with the ChartListAdapter. When there is no
 * network, it reports through the presenter's singDataCallback instead. RefreshListener maps
 * pull-down to a new request and ignores pull-up.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMRDataPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Sing_Total;
import com.cyrerio.everysing.server.structure.SNBannerList;
import com.cyrerio.everysing.server.structure.SNMainContent;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTheme;

import app.network.callback.LoadingCallback;
import app.sing.listener3.ChartListAdapter;
import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class SingMRLayout extends FrameLayout
{
	public MLContent_Loading loadingContent = null;
	public LinearLayout container = null;
	public ChartListAdapter dataPresenter = null;
	public JMVector<SNSong> songList = new JMVector<SNSong>();
	public JMVector<SNSong> pendingSongs = new JMVector<SNSong>();
	public JMVector<SNSong> popularSongs = new JMVector<SNSong>();
	public JMVector<SNMainContent> mainContents = new JMVector<SNMainContent>();
	public SNBannerList bannerList = new SNBannerList();
	public SNTheme theme = new SNTheme();
	public MLPullListView listView = null;
	
	public SingMRLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * A new request is created on every call and stored in the presenter, so each refresh fetches
	 * from scratch; dataPresenter must be assigned before this runs.
	 */
	public final void requestSongs()
	{
		ChartListAdapter presenter = dataPresenter;
		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			// Without network, no request is sent; the failure goes straight to
			// presenter.singDataCallback with the presenter's loading content.
			presenter.singDataCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
		} else {
			JMM_Sing_Total request = new JMM_Sing_Total();
			presenter.singTotalRequest = request;
			// Call_Menu1_Song asks for the song part of the total data.
			request.Call_Menu1_Song = true;
			Tool_App.createRequest(request).setResultListener(new SingMRDataPresenter.SingTotalResultListener(presenter)).start();
		}
	}

    public static class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
    {
    	public final SingMRLayout layout;
	
    	public RefreshListener(SingMRLayout layout)
    	{
    		this.layout = layout;
    	}
	
    	@Override
    	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    	{
    		// The loading indicator is started here rather than in requestSongs, so loadingContent
    		// must be assigned before a pull-down.
    		this.layout.loadingContent.startLoading();
    		this.layout.requestSongs();
    	}
	
    	/**
    	 * Pull-up does nothing, so the gesture never loads further pages for this list.
    	 */
    	@Override
    	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    	{
    	}
    }
}
