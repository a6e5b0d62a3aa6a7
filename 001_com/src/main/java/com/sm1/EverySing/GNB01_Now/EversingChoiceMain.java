/*
 * Shows a pull-to-refresh list of user postings supplied by NowSubDataPresenter, picking each
 * row's view type from the posting's duet type. A pull down, reloadPage, or onRefreshContents with
 * code -100 clears the list and requests from the start with the loading indicator shown. A pull
 * up requests again without clearing rows or showing the indicator. Each response is read back
 * from the presenter and appended between gettingStart and gettingEnd, and the pull is ended
 * whether the request succeeds or fails.
 */
package com.sm1.EverySing.GNB01_Now;

import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.CommonBanner2lines;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingDuet;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingPart;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingSolo;
import com.sm1.EverySing.GNB01_Now.presenter.NowSubDataPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class EversingChoiceMain extends MLContent_Loading {

	/**
	 * 타이틀
	 */
	public String	aTitleText						= null;
	
	/**
	 * 목록 View
	 */
	private MLPullListView mMLPullListView = null;
	
	/**
	 * Presenter
	 */
	private NowSubDataPresenter mNowSubDataPresenter = null;
	
	public EversingChoiceMain() {
		super();
	}
	
	public EversingChoiceMain(String pTitle) {
		super();
		aTitleText = pTitle;
	}
	
	@Override
	public void on0Create() {
		super.on0Create();

		Manager_FAnalytics.sendScreen("home_more_post_recommended");
		
		// Titlebar
		TitleBarLayout barLayout = new TitleBarLayout(getMLActivity());
		barLayout.setTitleText(aTitleText);
		barLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
		setTitleBar(barLayout);

		mMLPullListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);

		getRoot().addView(mMLPullListView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		
		// Every row class the list will hold is registered before any data is added;
		// addToflexibleItemToListView creates rows of the solo, duet and part types.
		mMLPullListView.addCMListItem(new CommonBanner2lines());
		mMLPullListView.addCMListItem(new ListviewItemPostingSolo());
		mMLPullListView.addCMListItem(new ListviewItemPostingDuet());
		mMLPullListView.addCMListItem(new ListviewItemPostingPart());
		mMLPullListView.setFastScrollEnabled(false);
		mMLPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> baseListView) {
				refreshListView();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> baseListView) {
				setListData(false);
			}
		});
		// setListData calls through this presenter, so it relies on on0Create having run first.
		mNowSubDataPresenter = NowSubDataPresenter.getInstance(this);
	}

	@Override
	public void onRefreshContents(int pRequestCode, Object... pObjects) {
		super.onRefreshContents(pRequestCode, pObjects);

		// Any other request code is handled only by the superclass.
		if (pRequestCode == -100) {
			refreshListView();
		}
	}
	
	
	
	@Override
	public void reloadPage() {
		super.reloadPage();

		refreshListView();
	}
	
	/**
	 * Full reload: drops every row, then requests from the start with the loading indicator.
	 */
	private void refreshListView() {
		clearListItem(true);
		setListData(true);
	}
	
	/**
	 * Only a true argument removes anything; false leaves the list as it is.
	 */
	private void clearListItem(boolean allClear) {

		if (allClear) {
			mMLPullListView.clear();
		}	
	}
	/**
	 * pIsRefresh picks between a fresh request with the loading indicator and a follow-up request
	 * that keeps existing rows; the callback captures it so stopLoading runs only when
	 * startLoading did.
	 */
	private void setListData(final boolean pIsRefresh){
		if (pIsRefresh) {
			startLoading();
		}

		mNowSubDataPresenter.requestEverysingChoiceList(pIsRefresh, new OnConnectCompleteListener() {
			@Override
			public void onComplete(boolean noMore, MLContent_Loading mlContent) {
				// Rows are built from the presenter's stored list rather than from a callback
				// argument, so they reflect whatever the presenter holds once this request
				// completes.
				addToflexibleItemToListView(mNowSubDataPresenter.getSNEverysingChoiecList());
				if (pIsRefresh) {
					stopLoading();
				}
				// Called on success here and on failure below, so a pull is ended whatever the
				// outcome.
				mMLPullListView.onRefreshComplete();

				if (!noMore) {
					mMLPullListView.setNoMoreData();
				}
			}

			@Override
			public void onFailed(OnConnectCompleteListener.E_ErrorCode errorCode, MLContent_Loading mlContent) {
				super.onFailed(errorCode, mlContent);
				if (pIsRefresh) {
					stopLoading();
				}
				mMLPullListView.onRefreshComplete();
			}
		});
	}
	
	/**
	 * Appends one row per posting, choosing the row class by mDuetType; for example Solo, Part,
	 * Solo gives a solo row, a part row and a solo row in that order, and a posting whose type is
	 * none of the three is skipped.
	 */
	private void addToflexibleItemToListView(JMVector<SNUserPosting> posting){
		mMLPullListView.gettingStart();
		for (int i = 0; i < posting.size(); i++) {
			if(posting.get(i).mDuetType ==E_DuetType.Solo){
				mMLPullListView.addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(posting.get(i)));
			}else if(posting.get(i).mDuetType ==E_DuetType.Duet){
				mMLPullListView.addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data(posting.get(i)));
			}else if(posting.get(i).mDuetType ==E_DuetType.Part){
				mMLPullListView.addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(posting.get(i)));
			}
		}
		mMLPullListView.gettingEnd();
	}
	
	@Override
	public void on9Destroy() {
		super.on9Destroy();
	}

}
