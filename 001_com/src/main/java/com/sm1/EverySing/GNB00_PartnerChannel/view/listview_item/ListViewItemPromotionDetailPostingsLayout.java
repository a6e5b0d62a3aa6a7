/*
 * Holds a sort-tab bar and one posting list per tab inside a single list row for a promotion's
 * duet postings. createView builds the tab bar and one hidden container per tab. onIndexSelected
 * creates a tab's MLListView on its first visit, starts its first load and swaps which container
 * is visible. loadPostings either reuses postings cached on the PromotionPresenter (songPostingsA
 * for tab 0, songPostingsB otherwise) or sends a JMM_UserPosting_Get_List_V2 request. The
 * request's LoadingCallback rebuilds the list through clearPostingItems and addPostings and
 * notifies completionListener. aCurrentMainIndex is the shared state that picks which list every
 * helper acts on.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.MLListView;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingDuet;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.PromotionPresenter;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.SongPostingsAResultListener;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.SongPostingsBResultListener;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemChannelPostingEmptyContent;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List_V2;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.membership.apply.callback.ApplyFormListener;
import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.util.text.StringUtils;

public class ListViewItemPromotionDetailPostingsLayout extends CMListItemViewParent implements ApplyFormListener {
	public static class ListViewItem_PromotionDetailPostings_Data extends JMStructure {
		/**
		 * Tab to select when this data is bound through setData.
		 */
		public int aCurrentIndex = 0;

		public ListViewItem_PromotionDetailPostings_Data(){}
		public ListViewItem_PromotionDetailPostings_Data(int pCurrentIndex){
			aCurrentIndex = pCurrentIndex;
		}
	}

	public CommonListSortingTabView sortingTabView = null;
	/**
	 * One vertical container per tab, indexed by tab number and sized by aTabCount.
	 */
	public LinearLayout[] tabLayouts = null;
	/**
	 * Filled lazily; a null entry means that tab has not been opened yet.
	 */
	public MLListView[] listViews = null;

	public PromotionPresenter aPromotionPresenter = null;
	public int aTabCount = 0;
	public SNUserPosting aUserPosting = null;
	/**
	 * Index of the shown tab; every helper reads listViews[aCurrentMainIndex], so it must stay
	 * below aTabCount.
	 */
	public int aCurrentMainIndex = 0;
	public String[] aSortTabStrings = null;
	public PositionListener aTabSelectedListener = null;
	/**
	 * Number of postings passed to the most recent addPostings call.
	 */
	public int postingCount = 0;

	/**
	 * Tab to hide on the next switch. For example, if the row starts on tab 0 and 0 is selected
	 * again, tab 1 is hidden if it is visible.
	 */
	public int previousMainIndex = 1;

	public ListViewItemPromotionDetailPostingsLayout() {
	}

	/**
	 * createView reads aTabCount and aSortTabStrings, so this constructor must be used before the
	 * view is built.
	 */
	public ListViewItemPromotionDetailPostingsLayout(SNUserPosting pUserPosting, PromotionPresenter promotionPresenter, int pTabCount, int pCurrentMainIndex, String[] pSortTabStrings, PositionListener pTabSelectedListener){
		aUserPosting = pUserPosting;
		aTabCount = pTabCount;
		aCurrentMainIndex = pCurrentMainIndex;
		aSortTabStrings = pSortTabStrings;
		aTabSelectedListener = pTabSelectedListener;
		aPromotionPresenter = promotionPresenter;
	}


	@Override
	public void createView() {
		setView(new LinearLayout(getMLActivity()));
		((LinearLayout) getView()).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		((LinearLayout) getView()).setOrientation(LinearLayout.VERTICAL);

		sortingTabView = new CommonListSortingTabView(getMLActivity());
		sortingTabView.setTabItems(aSortTabStrings);
		sortingTabView.setTabSelectedListener(aTabSelectedListener);
		((LinearLayout) getView()).addView(sortingTabView);

		tabLayouts = new LinearLayout[aTabCount];
		for (int i = 0; i < aTabCount; i++) {
			tabLayouts[i] = new LinearLayout(getMLActivity());
			tabLayouts[i].setOrientation(LinearLayout.VERTICAL);
			((LinearLayout) getView()).addView(tabLayouts[i], new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			// Every tab starts hidden; onIndexSelected makes the chosen one visible.
			tabLayouts[i].setVisibility(View.GONE);
		}

		// Only the array is allocated here; entries are created on a tab's first selection.
		listViews = new MLListView[aTabCount];
	}

	/**
	 * Set through onStateChanged and told of every completed posting request.
	 */
	public LoadingCallback completionListener = null;

	@Override
	public void onStateChanged(LoadingCallback listener) {
		this.completionListener = listener;
	}

	@Override
	public void onIndexSelected(int pIndex) {
		// previousMainIndex moves only on a real change, so reselecting the shown tab keeps the
		// earlier previous value.
		if (pIndex != aCurrentMainIndex) {
			previousMainIndex = aCurrentMainIndex;
			aCurrentMainIndex = pIndex;
		}

		boolean pIsInit = false;

		// On the first visit a list is built with the empty-content and duet posting items added
		// through addCMListItem, then attached to that tab's container and loaded.
		if (listViews[aCurrentMainIndex] == null) {
			listViews[aCurrentMainIndex] = new MLListView(getMLContent());

			ListViewItemChannelPostingEmptyContent item_EmptyContent = new ListViewItemChannelPostingEmptyContent();
			listViews[aCurrentMainIndex].addCMListItem(item_EmptyContent);

			ListviewItemPostingDuet ListviewItemPostingDuet = new ListviewItemPostingDuet();
			listViews[aCurrentMainIndex].addCMListItem(ListviewItemPostingDuet);

			StringUtils.addViewWithLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, tabLayouts[aCurrentMainIndex], listViews[aCurrentMainIndex].getView());
			pIsInit = true;
		}

		if (pIsInit) {
			// A first load always takes the request path, since pRefresh is true.
			loadPostings(true, false);
		}

		if(tabLayouts[aCurrentMainIndex] != null) {
			tabLayouts[aCurrentMainIndex].setVisibility(View.VISIBLE);
		}
		// Hides the earlier tab only when it differs from the current one and is still visible.
		if(previousMainIndex != aCurrentMainIndex) {
			if(tabLayouts[previousMainIndex] != null && tabLayouts[previousMainIndex].getVisibility() == View.VISIBLE) {
				tabLayouts[previousMainIndex].setVisibility(View.GONE);
			}
		}

		// Keeps the tab bar's selection in line with aCurrentMainIndex.
		if(aCurrentMainIndex != sortingTabView.getTabIndex()) {
			sortingTabView.initTab(aCurrentMainIndex);
		}
	}

	@Override
	public Class<ListViewItem_PromotionDetailPostings_Data> getDataClass() {
		return ListViewItem_PromotionDetailPostings_Data.class;
	}

	@Override
	public void onReset() {
		switch (aCurrentMainIndex) {
			case 0:
				break;
			case 1:
				break;
		}
	}

	/**
	 * True clears every item; false removes only duet posting data items, leaving empty-content
	 * entries. It walks from the end so a removal does not shift indices not yet visited.
	 */
	public void clearPostingItems(boolean pIsClearAll) {
		if (pIsClearAll) {
			listViews[aCurrentMainIndex].clear();
		}
		else {
			for (int i = listViews[aCurrentMainIndex].getItemCount() - 1; i >= 0; i--) {
				if (listViews[aCurrentMainIndex].getItem(i) instanceof ListviewItemPostingDuet.ListViewItem_Posting_Data) {
					listViews[aCurrentMainIndex].removeItem(listViews[aCurrentMainIndex].getItem(i));
				}
			}
		}
	}

	/**
	 * posting must be non-null. Each entry becomes a ListviewItemPostingDuet data item, and an
	 * empty list adds one empty-content item instead.
	 */
	public void addPostings(boolean pClearList, JMVector<SNUserPosting> posting) {
		if( pClearList ) {
			listViews[aCurrentMainIndex].clear();
		}

		postingCount = posting.size();
		listViews[aCurrentMainIndex].gettingStart();
		for (int i = 0; i < postingCount ; i++) {
			ListviewItemPostingDuet.ListViewItem_Posting_Data aPostingData = new ListviewItemPostingDuet.ListViewItem_Posting_Data(posting.get(i));
			listViews[aCurrentMainIndex].addItem(aPostingData);
		}

		if (postingCount == 0) {
			listViews[aCurrentMainIndex].addItem(new ListViewItemChannelPostingEmptyContent.ListViewItem_EmptyContent_Data());
		}

		listViews[aCurrentMainIndex].gettingEnd();
		// The list sits inside a wrap-content row, so its height is set from its items and the row
		// is laid out again.
		listViews[aCurrentMainIndex].setListViewHeightBasedOnItems();
		((LinearLayout) getView()).requestLayout();
	}

	/**
	 * pRefresh false with pClearList true reuses the presenter's cached postings for the shown tab
	 * and falls back to a request when that cache is empty. Any other combination sends a new
	 * request: popular postings for tab 0, non-popular for other tabs.
	 */
	public final void loadPostings( boolean pRefresh, boolean pClearList ) {

		listViews[aCurrentMainIndex].startLoading();

		if (pRefresh == false && pClearList ) {
			if( aCurrentMainIndex == 0 ) {
				if( aPromotionPresenter.songPostingsA != null && aPromotionPresenter.songPostingsA.size() > 0 ) {
					JMVector<SNUserPosting> aPosting = aPromotionPresenter.songPostingsA ;
					addPostings(true, aPosting);
					if( pRefresh || pClearList ) {
						listViews[aCurrentMainIndex].stopLoading();
					}
				}
				else {
					loadPostings(true, pClearList);
				}
			}
			else {

				if( aPromotionPresenter.songPostingsB != null && aPromotionPresenter.songPostingsB.size() > 0 ) {
					JMVector<SNUserPosting> aPosting = aPromotionPresenter.songPostingsB ;
					addPostings(true, aPosting);
					if( pRefresh || pClearList ) {
						listViews[aCurrentMainIndex].stopLoading();
					}
				}
				else {
					loadPostings(true, pClearList);
				}
			}
		} else {
			if (aCurrentMainIndex == 0) {
				PromotionPresenter aPresenter = aPromotionPresenter;
				// The duet UUID comes from aUserPosting, which must be set.
				long aPostingUUID = aUserPosting.mUserPostingUUID.mUUID;
				LoadingCallback aCallback = new LoadingCallback() {
					@Override
					public void onComplete(boolean isSuccess, MLContent_Loading content) {
						// Forces index 0 so the helpers fill list 0 even if another tab is shown
						// when the response arrives, then restores it. For example, with tab 1
						// shown, aShownIndex is 1, list 0 is filled, and the index returns to 1.
						int aShownIndex = aCurrentMainIndex;
						aCurrentMainIndex = 0;
						clearPostingItems(true);

						if (completionListener != null) {
							// The outer listener gets the success flag but no loading content.
							completionListener.onComplete(isSuccess, null);
						}

						JMVector<SNUserPosting> aPosting = aPromotionPresenter.songPostingsA ;
						int aPageIndex = aPromotionPresenter.lastPageSize ;
						addPostings(pClearList, aPosting);
						listViews[aCurrentMainIndex].stopLoading();
						aCurrentMainIndex = aShownIndex;

					}
					@Override
					public void onFailed(ErrorType pErrorType, MLContent_Loading content) {
						super.onFailed(pErrorType, null);
						// Failure on this path stops list 0 directly, independent of the shown
						// tab.
						listViews[0].stopLoading();
					}
				};
				// Without a network the failure callback runs at once and no request is sent.
				if (!JMProject_AndroidApp.isNetworkAvailable()) {
					aCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
				}
				else {
					// A new request replaces the presenter's stored one; the callback later reads
					// its postings from presenter.songPostingsA.
					aPresenter.songRequestA = new JMM_UserPosting_Get_List_V2();
					aPresenter.songRequestA.initValueForList();
					JMM_UserPosting_Get_List_V2 aRequest = aPresenter.songRequestA;
					aRequest.Call_IsPopular = true;
					aRequest.Call_Op2_UserPostingUUID_Duet = aPostingUUID;
					Tool_App.createMessageSender(aRequest).setResultListener(new SongPostingsAResultListener(aPresenter, aCallback)).start();
				}
			}
			else {
				PromotionPresenter aPresenter = aPromotionPresenter;
				long aPostingUUID = aUserPosting.mUserPostingUUID.mUUID;
				LoadingCallback aCallback = new LoadingCallback() {
					@Override
					public void onComplete(boolean isSuccess, MLContent_Loading content) {
						// Unlike the tab-0 callback, this one acts on whichever tab is current
						// when the response arrives.
						clearPostingItems(true);

						if (completionListener != null) {
							completionListener.onComplete(isSuccess, null);
						}

						JMVector<SNUserPosting> aPosting = aPromotionPresenter.songPostingsB ;
						int aPageIndex = aPromotionPresenter.lastPageSize ;
						addPostings(pClearList, aPosting);
						listViews[aCurrentMainIndex].stopLoading();
					}
					@Override
					public void onFailed(ErrorType pErrorType, MLContent_Loading content) {
						super.onFailed(pErrorType, null);
						listViews[aCurrentMainIndex].stopLoading();
					}
				};
				if (!JMProject_AndroidApp.isNetworkAvailable()) {
					aCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
				}
				else {
					aPresenter.songRequestB = new JMM_UserPosting_Get_List_V2();
					aPresenter.songRequestB.initValueForList();
					JMM_UserPosting_Get_List_V2 aRequest = aPresenter.songRequestB;
					aRequest.Call_IsPopular = false;
					aRequest.Call_Op2_UserPostingUUID_Duet = aPostingUUID;
					Tool_App.createMessageSender(aRequest).setResultListener(new SongPostingsBResultListener(aPresenter, aCallback)).start();
				}
			}
		}
	}

	@Override
	public void setData(Object po) {
		// po must be non-null, as aCurrentIndex is read from it right away.
		ListViewItem_PromotionDetailPostings_Data aData = (ListViewItem_PromotionDetailPostings_Data) po;
		// onIndexSelected assigns the index and moves previousMainIndex when it changes.
		onIndexSelected(aData.aCurrentIndex);
		if(aCurrentMainIndex != sortingTabView.getTabIndex()) {
			sortingTabView.initTab(aCurrentMainIndex);
		}
	}
}
