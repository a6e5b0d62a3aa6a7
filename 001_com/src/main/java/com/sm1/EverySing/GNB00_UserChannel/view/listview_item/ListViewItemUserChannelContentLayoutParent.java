/*
 * Builds a list-row view that holds a row of top tabs, one vertical container per tab, and inside
 * each container a two-entry sorting tab with one lazily created list view per sub-tab, stored in
 * listViews[tab][sub]. createView must run first, because it builds the tab layout and the
 * containers; setData then restores the tab and sub-tab indices and drives onIndexSelected, which
 * calls selectSubTab, which may call reloadTab. reloadTab picks loadSubTabA, B or C by tab type,
 * and these either replay cached vectors through addPostings or addSongPostings or hand off to the
 * abstract request methods. Subclasses supply the tab state, the cached data and the network
 * requests; this class only routes them into the right list view.
 */
package com.sm1.EverySing.GNB00_UserChannel.view.listview_item;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.MLListView;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingDuet;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingPart;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingSolo;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostinginst;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemChannelPostingEmptyContent;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemChannelPostingInstEmptyContent;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserChannel;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.membership.apply.callback.ApplyFormListener;
import app.network.callback.PositionListener;
import userchannel.callback.ChannelCallback;
import app.userchannel.listener.ContentLayoutParentCallback;
import app.util.text.StringUtils;

/**
 * Tabs 0 and 1 show user postings and tab 2 shows songs; every method here picks its list as
 * listViews[getTabType()][current sub index of that tab].
 */
public abstract class ListViewItemUserChannelContentLayoutParent extends CMListItemViewParent implements ApplyFormListener
{
	/**
	 * Carries the row state: aCurrentIndex is the top tab, and aSubIndexA/B/C are the selected
	 * sub-tab for tabs 0, 1 and 2.
	 */
	public static class ListViewItem_MyChannelContent_Data extends JMStructure
	{
		public int aCurrentIndex = 0;
		public int aSubIndexA = 0;
		public int aSubIndexB = 0;
		public int aSubIndexC = 0;

		public ListViewItem_MyChannelContent_Data()
		{

		}

		/**
		 * The three-argument form leaves aSubIndexC at 0.
		 */
		public ListViewItem_MyChannelContent_Data(int a_type, int a_index_a, int a_index_b)
		{
			aCurrentIndex = a_type;
			aSubIndexA = a_index_a;
			aSubIndexB = a_index_b;
		}

		public ListViewItem_MyChannelContent_Data(int a_type, int a_index_a, int a_index_b, int a_index_c)
		{
			aCurrentIndex = a_type;
			aSubIndexA = a_index_a;
			aSubIndexB = a_index_b;
			aSubIndexC = a_index_c;
		}

	}

	/**
	 * Moves to tabIndex, reselects the stored sub-tab of the new tab, shows its container and
	 * hides the container of the tab left behind.
	 */
	@Override
	public void onIndexSelected(int tabIndex)
	{
		// lastTabType is updated only on a real change; when setData calls this with the current
		// tab, it keeps its earlier value.
		if (tabIndex != getTabType())
		{
			lastTabType = getTabType();
			setCurrentIndex(tabIndex);
		}

		// Tab 0 uses subIndexA, tab 1 uses subIndexB, and any other tab uses subIndexC.
		if (getTabType() == 0)
			selectSubTab(subIndexA);
		else if (getTabType() == 1)
			selectSubTab(subIndexB);
		else
			selectSubTab(subIndexC);

		if(tabContainers[getTabType()] != null)
		{
			tabContainers[getTabType()].setVisibility(View.VISIBLE);
		}

		// Hides the old container only when it differs from the shown one, so reselecting the same
		// tab never hides itself.
		if(lastTabType != getTabType())
		{
			if(tabContainers[lastTabType] != null)
			{
				if(tabContainers[lastTabType].getVisibility() == View.VISIBLE)
				{
					tabContainers[lastTabType].setVisibility(View.GONE);
				}
			}
		}

		// Re-inits the scroll tab only when its index differs, so a tab change that started in the
		// tab layout does not re-init it.
		if (getTabType() != tabLayout.getTabIndex())
			tabLayout.initTab(getTabType());
	}
	
	@Override
	public Class<ListViewItem_MyChannelContent_Data> getDataClass()
	{
		return ListViewItem_MyChannelContent_Data.class;
	}
	
	/**
	 * A reset calls reloadTab(false, false), which skips startLoading and goes straight to the
	 * subclass request for the current sub-tab.
	 */
	@Override
	public void onReset()
	{
		reloadTab(false, false);
	}

	/**
	 * Fills the current posting list from a_value, taking only its last a_total_count entries; for
	 * tab 2 it only updates the title and layout and adds no rows.
	 */
	public void addPostings(boolean isClear, final JMVector<SNUserPosting> a_value, int a_total_count)
	{
		// Resolves the sub-tab once here; the callback below resolves it again when it fires, so
		// it acts on whatever tab is selected at that moment.
		int l_real_sub_index = getTabType() == 0 ? subIndexA : getTabType() == 1 ? subIndexB : subIndexC;
		
		if( getTabType() == 0 )
		{
			// The header count comes from the channel totals for each tab, not from a_value.
			sortingTab.setTitle(LSA2.My.Item_Shop13.get(getUserChannel().mCount_Posting), "");
		}
		else if( getTabType() == 1 )
		{
			sortingTab.setTitle(LSA2.My.Item_Shop13.get(getUserChannel().mCount_Posting_Part), "");
		}
		else
		{
			sortingTab.setTitle(LSA2.My.Item_Shop13.get(getUserChannel().mCount_MR), "");
		}

		if (isClear)
			listViews[getTabType()][l_real_sub_index].clear();
		
		itemCount = a_value.size();
		
		listViews[getTabType()][l_real_sub_index].gettingStart();
	
		{	
			// For example, with 30 items and a_total_count 10, the loop starts at 20 and appends
			// items 20 to 29; callers in this class pass the full size, so they start at 0.
			int l_index_start = itemCount - a_total_count;
			
			// One shared listener for all rows added in this call: each callback starts the list
			// spinner, then delegates to loadMore or deletePosting.
			final ChannelCallback l_contents_detail_listener = new ChannelCallback()
			{
				@Override
				public void onLoadMore(long aId, boolean aIsContest)
				{
					int l_real_sub_index = getTabType() == 0 ? subIndexA : getTabType() == 1 ? subIndexB : subIndexC;
					
					listViews[getTabType()][l_real_sub_index].startLoading();
					loadMore(aId, aIsContest);
				}

				@Override
				public void onDelete(long aId)
				{
					int l_real_sub_index = getTabType() == 0 ? subIndexA : getTabType() == 1 ? subIndexB : subIndexC;

					listViews[getTabType()][l_real_sub_index].startLoading();
					deletePosting(aId);
				}
			};
			
			// Only tabs 0 and 1 get posting rows; a posting whose duet type is not Solo, Duet or
			// Part is skipped.
			if( getTabType() == 0 || getTabType() == 1)
			{
				for (int i = l_index_start; i < itemCount; i++)
				{
					if(a_value.get(i).mDuetType == E_DuetType.Solo)
						listViews[getTabType()][l_real_sub_index].addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(a_value.get(i), l_contents_detail_listener));
					else if(a_value.get(i).mDuetType == E_DuetType.Duet)
						listViews[getTabType()][l_real_sub_index].addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data(a_value.get(i), l_contents_detail_listener));
					else if(a_value.get(i).mDuetType == E_DuetType.Part)
						listViews[getTabType()][l_real_sub_index].addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(a_value.get(i), l_contents_detail_listener));
				}
				
				// The empty placeholder is added only when no data came in and the list has no
				// rows at all, so appending an empty page to a full list adds nothing.
				if (itemCount == 0)
				{
					if (listViews[getTabType()][l_real_sub_index].getItemCount() == 0)
						listViews[getTabType()][l_real_sub_index].addItem(new ListViewItemChannelPostingEmptyContent.ListViewItem_EmptyContent_Data(LSA2.Detail.UserChannel18.get()));
				}
			}
		}
		
		// gettingEnd closes the gettingStart batch; the height is then fixed to its rows because
		// this list sits inside an outer list row, and the root is re-laid out.
		listViews[getTabType()][l_real_sub_index].gettingEnd();
		listViews[getTabType()][l_real_sub_index].setListViewHeightBasedOnItems();
		listViews[getTabType()][l_real_sub_index].getView().bringToFront();
		((LinearLayout)getView()).requestLayout();
	}
	
	/**
	 * Same flow as addPostings, but it builds song rows for tab 2 and shows a two-string empty
	 * placeholder.
	 */
	public void addSongPostings(boolean aIsRefresh, final JMVector<SNSong> aValue, int a_total_count)
	{
		int l_real_sub_index = getTabType() == 0 ? subIndexA : getTabType() == 1 ? subIndexB : subIndexC;
		
		if( getTabType() == 0 )
		{
			sortingTab.setTitle(LSA2.My.Item_Shop13.get(getUserChannel().mCount_Posting), "");
		}
		else if( getTabType() == 1 )
		{
			sortingTab.setTitle(LSA2.My.Item_Shop13.get(getUserChannel().mCount_Posting_Part), "");
		}
		else
		{
			sortingTab.setTitle(LSA2.My.Item_Shop13.get(getUserChannel().mCount_MR), "");
		}

		if (aIsRefresh)
			listViews[getTabType()][l_real_sub_index].clear();

		itemCount = aValue.size();

		listViews[getTabType()][l_real_sub_index].gettingStart();

		{
			int l_index_start = itemCount - a_total_count;

				// When a_total_count exceeds the vector size, the start index is negative and no
				// rows are appended.
				if (l_index_start >= 0)
				{
					for (int i = l_index_start; i < itemCount; i++)
					{
						listViews[getTabType()][l_real_sub_index].addItem(new ListviewItemPostinginst.ListViewItem_Posting_Data(aValue.get(i)));
					}
				}

				if (itemCount <= 0)
				{
					if (listViews[getTabType()][l_real_sub_index].getItemCount() == 0)
						listViews[getTabType()][l_real_sub_index].addItem(new ListViewItemChannelPostingInstEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Channel11_12.get(), LSA2.My.Channel11_13.get()));
				}
		}

		listViews[getTabType()][l_real_sub_index].gettingEnd();
		listViews[getTabType()][l_real_sub_index].setListViewHeightBasedOnItems();
		listViews[getTabType()][l_real_sub_index].getView().bringToFront();
		((LinearLayout)getView()).requestLayout();
	}

	/**
	 * With isClear false it removes only data rows of the four posting and song types, so a
	 * placeholder row stays.
	 */
	public void clearPostings(boolean isClear)
	{
		int l_real_sub_index = getTabType() == 0 ? subIndexA : getTabType() == 1 ? subIndexB : subIndexC;

		if(isClear)
			listViews[getTabType()][l_real_sub_index].clear();
		else
		{
			// Walks backwards so that removing a row does not shift the indices still to be
			// visited.
			for (int i = listViews[getTabType()][l_real_sub_index].getItemCount() - 1; i >= 0; i--)
			{
				if(listViews[getTabType()][l_real_sub_index].getItem(i) instanceof ListviewItemPostingSolo.ListViewItem_Posting_Data ||
						listViews[getTabType()][l_real_sub_index].getItem(i) instanceof ListviewItemPostingDuet.ListViewItem_Posting_Data ||
						listViews[getTabType()][l_real_sub_index].getItem(i) instanceof ListviewItemPostingPart.ListViewItem_Posting_Data ||
						listViews[getTabType()][l_real_sub_index].getItem(i) instanceof ListviewItemPostinginst.ListViewItem_Posting_Data)
					listViews[getTabType()][l_real_sub_index].removeItem(listViews[getTabType()][l_real_sub_index].getItem(i));
			}
		}
	}

	/**
	 * Copies the sub-tab indices before the tab is set, because onIndexSelected and selectSubTab
	 * read them to decide which list to show.
	 */
	@Override
	public void setData(Object aData)
	{
		ListViewItem_MyChannelContent_Data aDataT = (ListViewItem_MyChannelContent_Data) aData;
		subIndexA = aDataT.aSubIndexA;
		subIndexB = aDataT.aSubIndexB;
		subIndexC = aDataT.aSubIndexC;
		setCurrentIndex(aDataT.aCurrentIndex);
		onIndexSelected(getTabType());
	}
	
	/**
	 * Sets the current tab's sub index, keeps the previous one, lazily builds the sorting tab and
	 * the list view, then swaps visibility between the previous and the current list.
	 */
	public final void selectSubTab(int aSubIndex)
	{
		// These defaults are overwritten by whichever branch below matches the tab type.
		int l_real_sub_index = subIndexA;
		int l_real_prev_sub_index = prevSubIndexA;
		boolean l_is_need_reset = false;
		
		if( getTabType() == 0 )
		{
			// Reselecting the same sub index leaves prev unchanged. For example, sub 0 with prev
			// 1, then selecting 1, gives prev 0 and sub 1: list [0][0] is hidden and [0][1] is
			// shown.
			if (aSubIndex != subIndexA)
			{
				prevSubIndexA = subIndexA;
				subIndexA = aSubIndex;
			}

			l_real_sub_index = subIndexA;
			l_real_prev_sub_index = prevSubIndexA;
		}
		else if ( getTabType() == 1 )
		{
			if (aSubIndex != subIndexB)
			{
				prevSubIndexB = subIndexB;
				subIndexB = aSubIndex;
			}

			l_real_sub_index = subIndexB;
			l_real_prev_sub_index = prevSubIndexB;
		}
		else
		{
			if (aSubIndex != subIndexC)
			{
				prevSubIndexC = subIndexC;
				subIndexC = aSubIndex;
			}

			l_real_sub_index = subIndexC;
			l_real_prev_sub_index = prevSubIndexC;
		}

		if(listViews == null)
			listViews = new MLListView[tabCount][];

		// The first visit to a tab creates its sub-list array, sized by tabCount, and its sorting
		// tab, which is appended to that tab's container.
		if (listViews[getTabType()] == null)
		{
			listViews[getTabType()] = new MLListView[tabCount];

			// The sorting tab always has exactly two labels, so sub indices in practice are 0 or
			// 1.
			String[] tabNames = new String[] {LSA2.Sing.Genre1.get(), LSA2.Sing.Genre2.get()};
			sortingTab = new CommonListSortingTabView(getMLActivity());
			sortingTab.setTabItems(tabNames);
			sortingTab.setTabSelectedListener(new ContentLayoutParentCallback(this));
			sortingTab.initTab(l_real_sub_index);
			tabContainers[getTabType()].addView(sortingTab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		// A new list registers the row types it may show: empty and posting rows for tabs 0 and 1,
		// and empty and song rows for tab 2.
		if (listViews[getTabType()][l_real_sub_index] == null)
		{
			listViews[getTabType()][l_real_sub_index] = new MLListView(getMLContent());

			if(getTabType() == 0 || getTabType() == 1)
			{
				listViews[getTabType()][l_real_sub_index].addCMListItem(new ListViewItemChannelPostingEmptyContent());
				listViews[getTabType()][l_real_sub_index].addCMListItem(new ListviewItemPostingSolo());
				listViews[getTabType()][l_real_sub_index].addCMListItem(new ListviewItemPostingDuet());
				listViews[getTabType()][l_real_sub_index].addCMListItem(new ListviewItemPostingPart());
			}
			else
			{
				listViews[getTabType()][l_real_sub_index].addCMListItem(new ListViewItemChannelPostingInstEmptyContent());
				listViews[getTabType()][l_real_sub_index].addCMListItem(new ListviewItemPostinginst());
			}

			StringUtils.addViewWithLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, tabContainers[getTabType()], listViews[getTabType()][l_real_sub_index].getView());
			l_is_need_reset = true;
		}

		// Only a newly created list triggers a load, and it is a refresh, so that list starts
		// empty and is filled from the request path.
		if (l_is_need_reset)
			reloadTab(true, false);

		// The previous list may not exist yet, for example when prev is still its initial value 1
		// on the first visit.
		if ( listViews[getTabType()][l_real_prev_sub_index] != null )
			listViews[getTabType()][l_real_prev_sub_index].setVisibility( View.GONE );
		listViews[getTabType()][l_real_sub_index].setVisibility( View.VISIBLE );

		// Reports to the enable listener whether the sorting tab marks the current sub-tab as
		// enabled.
		getTabEnableListener().setItemChecked(l_real_sub_index, sortingTab.isEnableTab(l_real_sub_index));
	}

	/**
	 * The first flag forces a network refresh and the second allows cached data to be used; both
	 * are passed through unchanged to the loader for the current tab.
	 */
	public void reloadTab(boolean l_is_request_first_posting, boolean option)
	{
		if( getTabType() == 0 )
		{
			loadSubTabA(l_is_request_first_posting, option);
		}
		else if( getTabType() == 1)
		{
			loadSubTabB(l_is_request_first_posting, option);
		}
		else
		{
			loadSubTabC(l_is_request_first_posting, option);
		}
	}
	
	/**
	 * Decides between the cached vectors and a request for tab 1, showing the loading state while
	 * a request is pending.
	 */
	public final void loadSubTabB(boolean aIsRefreshFirstSubTabBPostings, boolean option)
	{
		if (aIsRefreshFirstSubTabBPostings || option )
		{
			listViews[getTabType()][subIndexB].startLoading();
		}

		// The cache path runs only for (false, true); any other pair goes to the request branch
		// below.
		if (!aIsRefreshFirstSubTabBPostings && option)
		{
			if (subIndexB == 0)
			{
				if (getSubTabBFirstPostings() != null && getSubTabBFirstPostings().size() > 0)
				{
					addPostings(true, getSubTabBFirstPostings(), getSubTabBFirstPostings().size());

					if (aIsRefreshFirstSubTabBPostings || option)
					{
						listViews[getTabType()][subIndexB].stopLoading();
					}
				}
				else
				{
					// An empty or null cache falls back to a refresh; with the first flag now
					// true, the recursion always takes the request branch, so it goes at most one
					// level deep.
					loadSubTabB(true, option);
				}
			}
			else
			{
				if (getSubTabBPostings() != null && getSubTabBPostings().size() > 0)
				{
					addPostings(true, getSubTabBPostings(), getSubTabBPostings().size());

					if (aIsRefreshFirstSubTabBPostings || option)
					{
						listViews[getTabType()][subIndexB].stopLoading();
					}
				}
				else
				{
					loadSubTabB(true, option);
				}
			}
		}
		else
		{
			// Sub-tab 0 uses the "first" request, and any other sub-tab uses the plain request.
			if (subIndexB == 0)
			{
				requestFirstSubTabB(aIsRefreshFirstSubTabBPostings, option);
			}
			else
			{
				requestSubTabB(aIsRefreshFirstSubTabBPostings, option);
			}
		}
	}

	/**
	 * Same decision as loadSubTabB, for the songs of tab 2, fed through addSongPostings.
	 */
	public final void loadSubTabC(boolean isRefresh, boolean option )
	{
		if (isRefresh || option )
			listViews[getTabType()][subIndexC].startLoading();

		if (!isRefresh && option)
		{
			// 캐싱해둔 데이터가 있으면 그것을 쓰고, 없으면 새로 요청한다.
			if (subIndexC == 0)
			{
				if (getSubTabCFirstSongs() != null && getSubTabCFirstSongs().size() > 0)
				{
					addSongPostings(true, getSubTabCFirstSongs(), getSubTabCFirstSongs().size());

					if (isRefresh || option)
						listViews[getTabType()][subIndexC].stopLoading();
				}
				else
					loadSubTabC(true, option);
			}
			else
			{
				if (getSubTabCSongs() != null && getSubTabCSongs().size() > 0)
				{
					addSongPostings(true, getSubTabCSongs(), getSubTabCSongs().size());

					if (isRefresh || option)
						listViews[getTabType()][subIndexC].stopLoading();
				}
				else
					loadSubTabC(true, option);
			}
		}
		else
		{
			if (subIndexC == 0)
				requestFirstSubTabC(isRefresh, option);
			else
				requestSubTabC(isRefresh, option);
		}
	}

	/**
	 * Same decision as loadSubTabB, for the postings of tab 0.
	 */
	public final void loadSubTabA(boolean isRefresh, boolean option )
	{
		if (isRefresh || option)
			listViews[getTabType()][subIndexA].startLoading();

		if (!isRefresh && option)
		{
			if (subIndexA == 0)
			{
				if (getSubTabAFirstPostings() != null && getSubTabAFirstPostings().size() > 0)
				{
					addPostings(true, getSubTabAFirstPostings(), getSubTabAFirstPostings().size());

					if (isRefresh || option)
						listViews[getTabType()][subIndexA].stopLoading();
				}
				else
					loadSubTabA(true, option);
			}
			else
			{
				if (getSubTabAPostings() != null && getSubTabAPostings().size() > 0)
				{
					addPostings(true, getSubTabAPostings(), getSubTabAPostings().size());

					if (isRefresh || option)
						listViews[getTabType()][subIndexA].stopLoading();
				}
				else
					loadSubTabA(true, option);
			}
		}
		else
		{
			if (subIndexA == 0)
				requestFirstSubTabA(isRefresh, option);
			else
				requestSubTabA(isRefresh, option);
		}
	}
	 /**
	  * Everything in this class reads the tab back through getTabType(), so the subclass must keep
	  * the two in step.
	  */
	 public abstract void setCurrentIndex(int index);
	 public abstract PositionListener getTabSelectedListener();
	 public abstract PositionListener getTabEnableListener();
	 public abstract int getTabType();
	 public abstract void loadMore(long id, boolean aIsContest);
	 /**
	  * These cached vectors are replayed only in full, with their own size as the count, and only
	  * when non-null and non-empty.
	  */
	 public abstract JMVector<SNUserPosting> getSubTabBFirstPostings();
	 public abstract JMVector<SNUserPosting> getSubTabBPostings();
	 public abstract JMVector<SNSong> getSubTabCFirstSongs();
	 public abstract JMVector<SNSong> getSubTabCSongs();
	 public abstract JMVector<SNUserPosting> getSubTabAFirstPostings();
	 public abstract JMVector<SNUserPosting> getSubTabAPostings();
	 public abstract void deletePosting(long aId);
	 public abstract void requestSubTabB(boolean aIsRefresh, boolean option);
	 public abstract void requestFirstSubTabB( boolean aIsRefresh, boolean option);
	 public abstract void requestFirstSubTabA( boolean aIsRefresh, boolean option);
	 public abstract void requestFirstSubTabC( boolean aIsRefresh, boolean option);
	 public abstract void requestSubTabC( boolean aIsRefresh, boolean option);
	 public abstract void requestSubTabA( boolean aIsRefresh, boolean option );
	 public abstract SNUserChannel getUserChannel();
	 public abstract String[] getTabNames();

	 /**
	  * Built in createView; onIndexSelected keeps its selected tab in step with getTabType().
	  */
	 public CommonScrollTabLayout tabLayout = null;

	 /**
	  * Reassigned each time a tab's sub-list array is first created in selectSubTab, then retitled
	  * in addPostings and addSongPostings.
	  */
	 public CommonListSortingTabView sortingTab = null;
	 /**
	  * One vertical container per top tab, all hidden at creation and shown one at a time by
	  * onIndexSelected.
	  */
	 public LinearLayout[] tabContainers = null;
	 /**
	  * Indexed [tab][sub index]; both levels are allocated lazily in selectSubTab.
	  */
	 public MLListView[][] listViews = null;
	 /**
	  * Starts at 3 and is replaced by the number of tab names in createView.
	  */
	 public int tabCount = 3;

	 /**
	  * Holds the size of the last vector passed to addPostings or addSongPostings.
	  */
	 public int itemCount = 0;

	 /**
	  * Starting previous values of 1 let the first selection try to hide the list at index 1,
	  * which is skipped while that list is null.
	  */
	 public int lastTabType = 1;
	 public int prevSubIndexA = 1;
	 public int prevSubIndexB = 1;
	 public int prevSubIndexC = 1;
	 public int subIndexA = 0;
	 public int subIndexB = 0;
	 public int subIndexC = 0;

	/**
	 * The root uses AbsListView layout params because the view is placed as a row of a list.
	 */
	@Override
	public void createView()
	{
		setView(new LinearLayout(getMLActivity()));
		((LinearLayout)getView()).setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		((LinearLayout)getView()).setOrientation(LinearLayout.VERTICAL);

		tabLayout = new CommonScrollTabLayout(getMLActivity());
		// A test preference selects the tab-item overload that takes an extra true argument.
		if (Manager_Pref.CZZ_Test_Mr.getValue())
			tabLayout.setTabItems(getTabNames(), true);
		else
			tabLayout.setTabItems(getTabNames());
		tabLayout.setTabSelectedListener(getTabSelectedListener());
		((LinearLayout)getView()).addView(tabLayout);

		// tabCount is fixed here, before the containers and the later listViews arrays are sized
		// from it.
		tabCount = getTabNames().length;
		tabContainers = new LinearLayout[tabCount];

		for(int i=0; i<tabCount; i++)
		{
			tabContainers[i] = new LinearLayout(getMLActivity());
			tabContainers[i].setOrientation(LinearLayout.VERTICAL);
			((LinearLayout)getView()).addView(tabContainers[i], new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			// No container is visible until setData or a tab selection shows one.
			tabContainers[i].setVisibility(View.GONE);
		}
	}
}
