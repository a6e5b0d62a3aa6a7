/*
 * Shows one ranked feed of postings, weekly or monthly, chosen by the list type given at
 * construction and fixed afterwards. setListData asks the FeedListPresenter for the matching list,
 * and its completion callback copies the presenter's list into a field. The private
 * addItems(boolean) then appends one row per posting between gettingStart and gettingEnd. The
 * loading indicator is started only for a refresh, and addItems stops it after the rows are added.
 */
package com.sm1.EverySing.GNB04_Town.view;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingDuet;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingPart;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingSolo;
import com.sm1.EverySing.GNB04_Town.presenter.FeedListPresenter;
import com.sm1.EverySing.GNB04_Town.structure.E_TownListType;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class HotListLayout extends TownListParentLayout {

	/**
	 * Kept apart from the copy passed to the parent constructor so that setListData and addItems
	 * can choose between the weekly and monthly branches.
	 */
	private E_TownListType aTownListType = null;

	private FeedListPresenter mFeedListPresenter = null;

	/**
	 * Each field is replaced with the presenter's list on every completed request, not appended
	 * to.
	 */
	private JMVector<SNUserPosting> mWeeklyList = new JMVector<SNUserPosting>();
	private JMVector<SNUserPosting> mMonthlyList = new JMVector<SNUserPosting>();

	public HotListLayout(MLContent_Loading pMLContent_Loading, E_TownListType pTownListType) {
		super(pMLContent_Loading, pTownListType);
		aTownListType = pTownListType;
		mFeedListPresenter = new FeedListPresenter(pMLContent_Loading);
	}

	@Override
	protected void addCMLists() {
		// Registers one row kind per duet type, matching the three row data classes that addItems
		// creates.
		mListView.addCMListItem(new ListviewItemPostingSolo());
		mListView.addCMListItem(new ListviewItemPostingDuet());
		mListView.addCMListItem(new ListviewItemPostingPart());
	}

	@Override
	protected void setListData(boolean pIsRefresh) {
		// Paging requests (false) skip the full loading indicator; only a refresh shows it, and
		// addItems(true) hides it again.
		if (pIsRefresh)
			super.startLoading();

		if (aTownListType == E_TownListType.WEEKLY_HOT) {
			mFeedListPresenter.requestWeeklyList(pIsRefresh, new OnConnectCompleteListener() {
				@Override
				public void onComplete(boolean pHasNext, MLContent_Loading pMLContent_Loading) {
					// The callback reads the presenter's stored list rather than a parameter, so
					// the list must be stored before onComplete runs.
					mWeeklyList = mFeedListPresenter.getWeeklyList();
					addItems(pIsRefresh);
					// When the server reports no further page, the list view is told to stop
					// asking for more.
					if (!pHasNext)
						mListView.setNoMoreData();
				}
			});

		}

		else if (aTownListType == E_TownListType.MONTHLY_HOT) {
			mFeedListPresenter.requestMonthlyList(pIsRefresh, new OnConnectCompleteListener() {
				@Override
				public void onComplete(boolean pHasNext, MLContent_Loading pMLContent_Loading) {
					mMonthlyList = mFeedListPresenter.getMonthlyList();
					addItems(pIsRefresh);
					if (!pHasNext)
						mListView.setNoMoreData();
				}
			});

		}
	}

	@Override
	protected int addItems() {
		return 0;
	}

	/**
	 * The row index passed to each row is the view's item count at the moment it is added, so if
	 * 10 rows already exist, the new rows get 10, 11 and so on. Postings whose duet type is none
	 * of Solo, Duet or Part are skipped without a row.
	 */
	private void addItems(boolean pIsRefresh) {
		mListView.gettingStart();

		if (aTownListType == E_TownListType.WEEKLY_HOT) {
			mItemCount = mWeeklyList.size();
			for (int i = 0; i < mItemCount; i++) {
				if (mWeeklyList.get(i).mDuetType == E_DuetType.Solo)
					mListView.addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(mWeeklyList.get(i), mListView.getItemCount(), true));
				else if (mWeeklyList.get(i).mDuetType == E_DuetType.Duet)
					mListView.addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data(mWeeklyList.get(i), mListView.getItemCount(), true));
				else if (mWeeklyList.get(i).mDuetType == E_DuetType.Part)
					mListView.addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(mWeeklyList.get(i), mListView.getItemCount(), true));
			}
		} else if (aTownListType == E_TownListType.MONTHLY_HOT) {
			mItemCount = mMonthlyList.size();
			for (int i = 0; i < mItemCount; i++) {
				if (mMonthlyList.get(i).mDuetType == E_DuetType.Solo)
					mListView.addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(mMonthlyList.get(i), mListView.getItemCount(), false));
				else if (mMonthlyList.get(i).mDuetType == E_DuetType.Duet)
					mListView.addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data(mMonthlyList.get(i), mListView.getItemCount(), false));
				else if (mMonthlyList.get(i).mDuetType == E_DuetType.Part)
					mListView.addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(mMonthlyList.get(i), mListView.getItemCount(), false));
			}
		}
		// Closes the batch opened by gettingStart.
		mListView.gettingEnd();
		if (pIsRefresh)
			super.stopLoading();
	}

}
