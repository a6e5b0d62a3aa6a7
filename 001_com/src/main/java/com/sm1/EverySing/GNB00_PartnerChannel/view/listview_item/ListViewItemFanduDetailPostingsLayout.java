/*
 * Builds a list item with a sorting tab bar above one container per tab, and gives each container
 * its own list of postings the first time its tab is selected. onIndexSelected switches tabs: it
 * records the previous index, lazily creates the new tab's list, shows that tab's container and
 * hides the old one. loadPostings either reuses postings the presenter already holds for the
 * current tab or asks the presenter to fetch them. setPostings fills the list and adds an
 * empty-content entry when nothing came back. The posting methods all act on whichever list
 * aCurrentMainIndex points at, so the fetch callbacks swap that index for a moment.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.MLListView;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.FanDuPresenter;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemChannelPostingEmptyContent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.membership.apply.callback.ApplyFormListener;

/**
 * Through ApplyFormListener it also receives tab selections and a loading callback; onStateChanged
 * keeps that callback so fetch completions can report to it.
 */
public class ListViewItemFanduDetailPostingsLayout extends CMListItemViewParent implements ApplyFormListener {
    public CommonListSortingTabView aSortingTabView = null;
    /**
     * One vertical container per tab, sized from aTabCount in createView; all of them start
     * hidden.
     */
    public LinearLayout[] aTabContainers = null;
    /**
     * Indexed like aTabContainers; an entry stays null until onIndexSelected first opens that tab.
     */
    public MLListView[] aListViews = null;

    public FanDuPresenter aFanduPresenter = null;

    public int aTabCount = 0;
    public SNUserPosting aUserPosting = null;
    public String[] aSortTabStrings = null;
    public PositionListener aTabSelectedListener = null;
    /**
     * Tab that the posting methods act on; in loadPostings, 0 selects the presenter's first
     * vector, 1 the second, and any other value the third.
     */
    public int aCurrentMainIndex = 0;
    public int aLoadedCount = 0;
    /**
     * Starts at 1. If the first selected index equals the initial one, this value is not
     * overwritten, so tab 1's container is the one checked for hiding.
     */
    public int aPreviousMainIndex = 1;

    public LoadingCallback aLoadCallback = null;

    public ListViewItemFanduDetailPostingsLayout() {
    }

    /**
     * pTabCount must cover every index later passed to onIndexSelected, because the arrays are
     * sized from it; pIniteIndex only sets the starting index and creates no list.
     */
    public ListViewItemFanduDetailPostingsLayout(SNUserPosting pUserPosting, FanDuPresenter pFanduPresenter, int pTabCount, int pIniteIndex, String[] pTabItems, PositionListener pTabListener) {
        super();
        aUserPosting = pUserPosting;
        aTabCount = pTabCount;
        aCurrentMainIndex = pIniteIndex;
        aSortTabStrings = pTabItems;
        aTabSelectedListener = pTabListener;
        aFanduPresenter = pFanduPresenter;
    }

    @Override
    public Class<ListViewItem_FanduDetailPostings_Data> getDataClass() {
        return ListViewItem_FanduDetailPostings_Data.class;
    }

    @Override
    public void createView() {
        setView(new LinearLayout(getMLActivity()));
        ((LinearLayout) getView()).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        ((LinearLayout) getView()).setOrientation(LinearLayout.VERTICAL);

        aSortingTabView = new CommonListSortingTabView(getMLActivity());
        aSortingTabView.setTabItems(aSortTabStrings);
        aSortingTabView.setTabSelectedListener(aTabSelectedListener);

        ((LinearLayout) getView()).addView(aSortingTabView);

        aTabContainers = new LinearLayout[aTabCount];

        for (int i = 0; i < aTabCount; i++) {
            aTabContainers[i] = new LinearLayout(getMLActivity());
            aTabContainers[i].setOrientation(LinearLayout.VERTICAL);
            ((LinearLayout) getView()).addView(aTabContainers[i], new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            // Hidden until selected; onIndexSelected shows the chosen container and hides the one
            // shown before it.
            aTabContainers[i].setVisibility(View.GONE);
        }

        aListViews = new MLListView[aTabCount];
    }

    @Override
    public void onReset() {
        if (aCurrentMainIndex == 0) {

        } else if (aCurrentMainIndex == 1) {

        } else {

        }
    }

    @Override
    public void onIndexSelected(int index) {
        // Selecting the current index again skips the index swap, but it still creates the list if
        // missing, shows it and re-syncs the tab bar.
        boolean aListViewCreated = false;

        if (index != aCurrentMainIndex) {
            aPreviousMainIndex = aCurrentMainIndex;
            aCurrentMainIndex = index;
        }

        // Each tab's list is created once, with its empty-content and posting item types
        // registered before any data arrives; later visits reuse it along with its loaded
        // postings.
        if (aListViews[aCurrentMainIndex] == null) {

            aListViewCreated = true;
            aListViews[aCurrentMainIndex] = new MLListView(getMLContent());
            aListViews[aCurrentMainIndex].addCMListItem(new ListViewItemChannelPostingEmptyContent());
            aListViews[aCurrentMainIndex].addCMListItem(new ListViewItemPostingFandu());
            aTabContainers[aCurrentMainIndex].addView(aListViews[aCurrentMainIndex].getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

        // Only a newly created list triggers a fetch with isReset true, so returning to a visited
        // tab shows what it already holds.
        if (aListViewCreated) {
            loadPostings(true, false);
        }

        if (aTabContainers[aCurrentMainIndex] != null)
            aTabContainers[aCurrentMainIndex].setVisibility(View.VISIBLE);

        // Example: going from tab 0 to tab 2 sets previous to 0 and current to 2, shows container
        // 2 and hides container 0.
        if (aPreviousMainIndex != aCurrentMainIndex) {
            if (aTabContainers[aPreviousMainIndex] != null && aTabContainers[aPreviousMainIndex].getVisibility() == View.VISIBLE)
                aTabContainers[aPreviousMainIndex].setVisibility(View.GONE);
        }

        // Keeps the tab bar's selected tab in step when the index came from elsewhere, such as
        // setData.
        if(aCurrentMainIndex != aSortingTabView.getTabIndex()){
            aSortingTabView.initTab(aCurrentMainIndex);
        }
    }

    @Override
    public void onStateChanged(LoadingCallback pCallback) {
        // The stored callback is invoked by each fetch completion in loadPostings, before the new
        // postings are set.
        aLoadCallback = pCallback;

    }

    /**
     * With isReset, the whole current list is cleared, including any empty-content entry;
     * otherwise only posting entries are removed. The loop runs from the last index down, so each
     * removal does not shift items not yet checked.
     */
    public void clearPostings(boolean isReset) {

        if(isReset) aListViews[aCurrentMainIndex].clear();
        else{
            for(int si = aListViews[aCurrentMainIndex].getItemCount() - 1; si >= 0; si--){
                if(aListViews[aCurrentMainIndex].getItem(si) instanceof ListViewItemPostingFandu.ListViewItem_Posting_Data){
                    aListViews[aCurrentMainIndex].removeItem(aListViews[aCurrentMainIndex].getItem(si));
                }
            }
        }
    }

    /**
     * Expects the current tab's list to exist and the vector to be non-null. Postings are added
     * between gettingStart and gettingEnd, and the list is then sized to its items so it fits
     * inside the outer list.
     */
    public void setPostings(boolean isReset, JMVector aUserPostingVector) {
        if (isReset) aListViews[aCurrentMainIndex].clear();

        aLoadedCount = aUserPostingVector.size();
        aListViews[aCurrentMainIndex].gettingStart();
        // Only tab 0 passes the running item count as a second argument; after a reset, three
        // postings receive 0, 1 and 2.
        if(aCurrentMainIndex == 0) {
            for (int i = 0; i < aLoadedCount; i++) {
                aListViews[aCurrentMainIndex].addItem(new ListViewItemPostingFandu.ListViewItem_Posting_Data((SNUserPosting) aUserPostingVector.get(i), aListViews[aCurrentMainIndex].getItemCount()));
            }
        }else{
            for (int i = 0; i < aLoadedCount; i++) {
                aListViews[aCurrentMainIndex].addItem(new ListViewItemPostingFandu.ListViewItem_Posting_Data((SNUserPosting) aUserPostingVector.get(i)));
            }
        }

        // An empty vector produces a single empty-content entry in place of postings.
        if (aLoadedCount == 0) {
            aListViews[aCurrentMainIndex].addItem(new ListViewItemChannelPostingEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Channel52.get(), R.drawable.ic_empty_02));
        }

        aListViews[aCurrentMainIndex].gettingEnd();
        aListViews[aCurrentMainIndex].setListViewHeightBasedOnItems();
        ((LinearLayout) getView()).requestLayout();
    }

    // Uses the presenter's cached postings only when not resetting and called back; otherwise requests them
    public final void loadPostings(boolean isReset, boolean isCallback) {

        // Loading starts on the current list before either branch runs; each branch stops it once
        // postings are set or the fetch fails.
        aListViews[aCurrentMainIndex].startLoading();

        if(!isReset && isCallback){
            if(aCurrentMainIndex == 0){
                // A missing or empty cached vector falls back to a fresh request, made by calling
                // again with isReset true.
                if(aFanduPresenter.userPostings != null && aFanduPresenter.userPostings.size() > 0){
                    JMVector aCachedVector = aFanduPresenter.userPostings;
                    aLoadedCount = aCachedVector.size();
                    // Cached postings always replace the list's contents.
                    setPostings(true, aCachedVector);

                    if(isReset || isCallback){
                        aListViews[aCurrentMainIndex].stopLoading();
                    }
                }else{
                    loadPostings(true, isCallback);
                }
            }else if(aCurrentMainIndex == 1){
                if(aFanduPresenter.userPostingsSecond != null && aFanduPresenter.userPostingsSecond.size() > 0){
                    JMVector aCachedVector = aFanduPresenter.userPostingsSecond;
                    aLoadedCount = aCachedVector.size();
                    setPostings(true, aCachedVector);

                    if(isReset || isCallback){
                        aListViews[aCurrentMainIndex].stopLoading();
                    }
                }else {
                    loadPostings(true, isCallback);
                }

            }else{
                if(aFanduPresenter.userPostingsThird != null && aFanduPresenter.userPostingsThird.size() > 0){
                    JMVector aCachedVector = aFanduPresenter.userPostingsThird;
                    aLoadedCount = aCachedVector.size();
                    setPostings(true, aCachedVector);

                    if(isReset || isCallback){
                        aListViews[aCurrentMainIndex].stopLoading();
                    }
                }else {
                    loadPostings(true, isCallback);
                }
            }

        }else{
            // Pins the tab the request was made for, because the shown tab may change before the
            // reply arrives.
            final int tIndex = aCurrentMainIndex;
            if(aCurrentMainIndex == 0) {
                aFanduPresenter.requestLoadPosts(new LoadingCallback() {

                    @Override
                    public void onComplete(boolean pIsNetwork, MLContent_Loading pLoadingWrap) {
                        // Points aCurrentMainIndex at tIndex so that clearPostings and setPostings
                        // fill the requesting tab's list, then restores the tab being shown.
                        int tShownIndex = aCurrentMainIndex;
                        aCurrentMainIndex = tIndex;
                        clearPostings(true);
                        if(aLoadCallback != null){
                            aLoadCallback.onComplete(pIsNetwork, null);
                        }
                        setPostings(isCallback, aFanduPresenter.userPostings);
                        aListViews[tIndex].stopLoading();
                        aCurrentMainIndex = tShownIndex;
                    }

                    @Override
                    public void onFailed(ErrorType pErrorType, MLContent_Loading pLoadingWrap) {
                        // On failure the list keeps its items, and only its loading state is
                        // stopped.
                        super.onFailed(pErrorType, null);
                        aListViews[tIndex].stopLoading();

                    }
                }, aUserPosting.mUserPostingUUID.mUUID);
            }else if(aCurrentMainIndex == 1){
                // Same flow as tab 0, but it reads the presenter's second vector.
                aFanduPresenter.requestLoadPostsSecond(new LoadingCallback() {

                    @Override
                    public void onComplete(boolean pIsNetwork, MLContent_Loading pLoadingWrap) {
                        int tShownIndex = aCurrentMainIndex;
                        aCurrentMainIndex = tIndex;
                        clearPostings(true);
                        if(aLoadCallback != null){
                            aLoadCallback.onComplete(pIsNetwork, null);
                        }
                        setPostings(isCallback, aFanduPresenter.userPostingsSecond);
                        aListViews[tIndex].stopLoading();
                        aCurrentMainIndex = tShownIndex;

                    }

                    @Override
                    public void onFailed(ErrorType pErrorType, MLContent_Loading pLoadingWrap) {
                        super.onFailed(pErrorType, null);
                        aListViews[tIndex].stopLoading();

                    }
                }, aUserPosting.mUserPostingUUID.mUUID);
            }else{
                // Same flow again, for any index other than 0 or 1, reading the presenter's third
                // vector.
                aFanduPresenter.requestLoadPostsThird(new LoadingCallback() {

                    @Override
                    public void onComplete(boolean pIsNetwork, MLContent_Loading pLoadingWrap) {
                        int tShownIndex = aCurrentMainIndex;
                        aCurrentMainIndex = tIndex;
                        clearPostings(true);
                        if(aLoadCallback != null){
                            aLoadCallback.onComplete(pIsNetwork, null);
                        }
                        setPostings(isCallback, aFanduPresenter.userPostingsThird);
                        aListViews[tIndex].stopLoading();
                        aCurrentMainIndex = tShownIndex;

                    }

                    @Override
                    public void onFailed(ErrorType pErrorType, MLContent_Loading pLoadingWrap) {
                        super.onFailed(pErrorType, null);
                        aListViews[tIndex].stopLoading();

                    }
                }, aUserPosting.mUserPostingUUID.mUUID);
            }
        }
    }

    @Override
    public void setData(Object aDataObject) {
        // The data carries only a tab index; selecting it builds that tab's list and fetches it on
        // first use.
        ListViewItem_FanduDetailPostings_Data aData = (ListViewItem_FanduDetailPostings_Data) aDataObject;
        // onIndexSelected stores the index, so the previously shown tab is hidden.
        onIndexSelected(aData.aCurrentIndex);

        if(aCurrentMainIndex != aSortingTabView.getTabIndex()){
            aSortingTabView.initTab(aCurrentMainIndex);
        }
    }

    /**
     * Data record for this item, holding just the tab to show; it defaults to tab 0.
     */
    static public class ListViewItem_FanduDetailPostings_Data extends JMStructure {
        public int aCurrentIndex = 0;

        public ListViewItem_FanduDetailPostings_Data() {

        }

        public ListViewItem_FanduDetailPostings_Data(int pCurrentIndex) {
            aCurrentIndex = pCurrentIndex;
        }
    }
}
