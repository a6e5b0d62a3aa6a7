/*
 * Shows a paged list of magazines supplied by NowSubDataPresenter, one ListViewItemMagazine row
 * per magazine. Only a pull up at the bottom loads more; the pull-down handler is empty.
 * reloadPage and onRefreshContents with code -100 clear every row and request from the start with
 * the loading indicator, while a pull up requests without clearing. Each response is read from the
 * presenter, stops the indicator first when it was started, then appends rows, and the pull is
 * ended on success and on failure.
 */
package com.sm1.EverySing.GNB01_Now;

import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB01_Now.presenter.NowSubDataPresenter;
import com.sm1.EverySing.GNB01_Now.view.listview_item.ListViewItemMagazine;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNMagazine;

public class MagazineMain extends MLContent_Loading {

	/**
	 * 매거진 목록 View
	 */
	private MLPullListView mMLPullListView = null;
	/**
	 * Presenter
	 */
	private NowSubDataPresenter mNowSubDataPresenter = null;
	/**
	 * item 개수
	 */
	private int mItemCount = 0;
	@Override
	public void on0Create() {
		super.on0Create();

		TitleBarLayout barLayout = new TitleBarLayout(getMLActivity());
		barLayout.setTitleText(LSA2.Home.Main11.get());
		barLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
		setTitleBar(barLayout);
		
		// REFRESH_BOTTOM matches the listener below, whose pull-down handler does nothing.
		mMLPullListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTTOM,E_ListviewRefreshStyle.DEFAULT);
		
		getRoot().addView(mMLPullListView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		mMLPullListView.addCMListItem(new ListViewItemMagazine());
		mMLPullListView.setFastScrollEnabled(false);
		mMLPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> baseListView) {
				// 하단 새로고침만 사용
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> baseListView) {
				setListData(false);
			}
		});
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
	
	/**
	 * With true every row is dropped; with false only magazine data rows are removed, keeping rows
	 * of any other kind.
	 */
	private void clearListItem(boolean allClear) {

		if (allClear) {
			mMLPullListView.clear();
		} else {
			// Walks from the last index down so a removal never shifts an index still to be
			// checked; with rows at 0, 1 and 2, removing 2 leaves 0 and 1 in place.
			for (int i = mMLPullListView.getItemCount() - 1; i >= 0; i--) {
				if (mMLPullListView.getItem(i) instanceof ListViewItemMagazine.ListViewItem_Magazine_Data) {
					mMLPullListView.removeItem(mMLPullListView.getItem(i));
				}
			}
		}
	}
	
	
	@Override
	public void reloadPage() {
		super.reloadPage();

		refreshListView();
	}
	
	private void refreshListView() {
		clearListItem(true);
		setListData(true);
	}

	/**
	 * pIsRefresh is captured by the callback so stopLoading runs only when startLoading did.
	 */
	private void setListData(final boolean pIsRefresh){
		if (pIsRefresh) {
			startLoading();
		}

		mNowSubDataPresenter.requestMagazineList(pIsRefresh, new OnConnectCompleteListener() {
			@Override
			public void onComplete(boolean noMore, MLContent_Loading mlContent) {
				if (pIsRefresh) {
					stopLoading();
				}

				// Rows are built from the presenter's stored list, not from a callback argument.
				addToflexibleItemToListView(mNowSubDataPresenter.getSNMagazinesList());
								
				mMLPullListView.onListViewRefreshComplete();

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
				// The pull is ended on failure as well, so it finishes whatever the outcome.
				mMLPullListView.onListViewRefreshComplete();
			}
		});
	}
	
	private void addToDefaultItemToListView(){
		mMLPullListView.gettingStart();
		mMLPullListView.gettingEnd();
	}
	
	/**
	 * For a list of three magazines, mItemCount becomes 3 and three rows are appended in list
	 * order between gettingStart and gettingEnd.
	 */
	private void addToflexibleItemToListView(JMVector<SNMagazine> listeningMagazine){
		mItemCount = listeningMagazine.size();
		mMLPullListView.gettingStart();
		for (int i = 0; i < mItemCount; i++) {
			mMLPullListView.addItem(new ListViewItemMagazine.ListViewItem_Magazine_Data(listeningMagazine.get(i)));
		}
		mMLPullListView.gettingEnd();
	}
	@Override
	public void on9Destroy() {
		super.on9Destroy();
	}
}
