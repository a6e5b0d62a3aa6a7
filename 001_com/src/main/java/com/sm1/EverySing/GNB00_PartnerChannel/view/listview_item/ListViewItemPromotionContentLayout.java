/*
 * Builds one list row that holds a scrollable main tab strip and one vertical container per main
 * tab, and fills those containers with server data kept on the shared PromotionPresenter. Tab 0
 * shows a single list of star postings followed by the presenter's songs. Tab 1 shows a two-entry
 * sorting sub-tab bar, a song chooser dialog, and one lazily built list per sub-tab. A tab change
 * from setData or the tab listener flows through onIndexSelected or selectSubTab into
 * initCurrentTabView, then into a load method that either reuses the presenter's cached lists or
 * sends a paged request whose LoadingCallback ends in addResultItems. createView must run before
 * setData or any tab selection, because it creates scrollTabLayout and tabContainers.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.MLListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorank;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingDuet;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingPart;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingSolo;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.PromotionPresenter;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.StarPostingsResultListener;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.PostingsAResultListener;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.PostingsBResultListener;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.PostingsByIdAResultListener;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.PostingsByIdBResultListener;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemChannelPostingEmptyContent;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownFeed;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.message.JMM_Promotion_UserPosting_Get_List_V2;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.membership.apply.callback.ApplyFormListener;

/**
 * Acts as a list row whose data object only carries the main and sub tab indexes. The presenter
 * owns the request objects, the accumulated posting lists and lastPageSize that every load path
 * reads.
 */
public class ListViewItemPromotionContentLayout extends CMListItemViewParent implements ApplyFormListener
{
    /**
     * Sets the length of tabContainers in createView. Since previousMainIndex starts at 1, the
     * first tab switch reads tabContainers[1], so the count must be at least 2.
     */
    public int aTabCount = 0;

    public CommonScrollTabLayout scrollTabLayout = null;
    /**
     * Holds one vertical container per main tab. createView hides all of them, and onIndexSelected
     * shows the current one and hides the previous one.
     */
    public LinearLayout[] tabContainers = null;
    /**
     * Index 0 selects the star posting and song list and index 1 selects the sub-tab postings. For
     * any other index, initCurrentTabView builds nothing and no load starts.
     */
    public int aCurrentMainIndex = 0;

    /**
     * Holds the number of entries the last addResultItems call counted. When that number is zero
     * and the list holds no rows, a single empty-content placeholder row is added.
     */
    public int itemTotal = 0;

    /**
     * Stays null until tab 0 is first shown. loadSingWithStar, clearItems and onReset all
     * dereference it on tab 0, so those calls need tab 0 to have been built first.
     */
    public MLListView mainListView = null;
    /**
     * Stays null until tab 1 is first shown. It is then sized 2 to match the two sub-tab names,
     * and each element is created only when its sub-tab is first selected.
     */
    public MLListView[] subListViews = null;

    public CommonListSortingTabView mSubTabView = null;

    public String[] aScrollTabStrings = null;
    /**
     * Receives taps on the main tab strip; createView hands it to scrollTabLayout.
     * aSubTabSelectedListener is notified by selectSubTab after each sub-tab switch and must be
     * non-null by then.
     */
    public PositionListener aTabSelectedListener = null;
    public PositionListener aSubTabSelectedListener = null;

    public PromotionPresenter aPromotionPresenter = null;

    /**
     * Is set through onStateChanged and receives the success flag of every completed fetch, with a
     * null content argument.
     */
    public LoadingCallback completeListener = null;
    /**
     * Is non-null only while a song chooser dialog exists. Its dismiss listener sets it back to
     * null, which lets the next title click open a fresh dialog.
     */
    public DialogList songDialog = null;
    /**
     * Zero means no song filter, so tab 1 loads the plain sub-tab lists. Any other value routes
     * loadPostings to the per-song requests.
     */
    public long selectedSongUUID = 0;

    /**
     * Leaves aTabCount at 0 and every listener and the presenter null. The row can then only be
     * used once those fields have been assigned.
     */
    public ListViewItemPromotionContentLayout() {
    }

    /**
     * Only stores the arguments. No view is built until createView, and no data is loaded until a
     * tab is selected.
     */
    public ListViewItemPromotionContentLayout(PromotionPresenter aPromotionPresenter, int aTabCount, int aFirstIndex, String[] aScrollTabStrings, PositionListener l, PositionListener subTabListener) {
        super();
        this.aTabCount = aTabCount;
        this.aCurrentMainIndex = aFirstIndex;
        this.aScrollTabStrings = aScrollTabStrings;
        this.aTabSelectedListener = l;
        this.aPromotionPresenter = aPromotionPresenter;
        this.aSubTabSelectedListener = subTabListener;
    }

    /**
     * Starting the previous indexes at 1 makes the first hide step target index 1. With a starting
     * index of 0 that container is still GONE, and the sub-list at index 1 is still null, so the
     * first switch hides nothing.
     */
    public int previousMainIndex = 1;
    public int currentSubIndex = 0;
    public int previousSubIndex = 1;

    @Override
    public void onIndexSelected(int index) {

        if (index != aCurrentMainIndex) {
            previousMainIndex = aCurrentMainIndex;
            aCurrentMainIndex = index;
        }

        if (aCurrentMainIndex == 0) {
            AnalyticsEvents.logScreenView("sing_joinduet_singwithstar_profile_sing");
            // initCurrentTabView returns true only when it has just created mainListView. So only
            // the first visit fetches with refresh, and later visits show the rows already loaded.
            if (initCurrentTabView()) {
                loadSingWithStar(true,false);
            }
        } else if (aCurrentMainIndex == 1) {
            AnalyticsEvents.logScreenView("sing_joinduet_singwithstar_profile_posting");
            // Passes currentSubIndex rather than a new index, so the sub-tab set earlier, for
            // example by setData, is restored on entry to tab 1.
            selectSubTab(currentSubIndex);
        } else {
            initCurrentTabView();
        }
        if (tabContainers[aCurrentMainIndex] != null) {
            tabContainers[aCurrentMainIndex].setVisibility(View.VISIBLE);
        }
        // Hides the previous container only if it is visible. For example, switching from 0 to 1
        // shows tabContainers[1] and hides tabContainers[0].
        if (previousMainIndex != aCurrentMainIndex) {
            if (tabContainers[previousMainIndex] != null && tabContainers[previousMainIndex].getVisibility() == View.VISIBLE) {
                tabContainers[previousMainIndex].setVisibility(View.GONE);
            }
        }

        // The strip is re-initialised only when its index differs from aCurrentMainIndex. That
        // happens when the change came from setData or from code rather than from a tap on the
        // strip.
        if (aCurrentMainIndex != this.scrollTabLayout.getTabIndex()) {
            this.scrollTabLayout.initTab(aCurrentMainIndex);
        }
    }

    /**
     * Does nothing unless main tab 1 is current. It builds the sub-list on first use and fetches
     * with refresh using the active song filter, then swaps visibility from the previous sub-list
     * to the current one and notifies aSubTabSelectedListener with whether the tab is enabled.
     */
    public final void selectSubTab(int subIndex) {

        if (aCurrentMainIndex != 1) return;
        if (subIndex != currentSubIndex) {
            previousSubIndex = currentSubIndex;
            currentSubIndex = subIndex;
        }

        if (initCurrentTabView()) {
            loadPostings(true, false, this.selectedSongUUID);
        }
        // The null check matters on the first call: with previousSubIndex still 1, subListViews[1]
        // has not been created yet.
        if (subListViews[previousSubIndex] != null) {
            subListViews[previousSubIndex].setVisibility(View.GONE);
        }
        // initCurrentTabView ran just above and guarantees subListViews[currentSubIndex] exists,
        // so no null check is needed here.
        subListViews[currentSubIndex].setVisibility(View.VISIBLE);
        aSubTabSelectedListener.setItemChecked(subIndex, mSubTabView.isEnableTab(subIndex));
        // Re-initialises the sub-tab bar only when its index differs. A tap already moved the bar,
        // so taps pass this check without a second initTab.
        if (currentSubIndex != this.mSubTabView.getTabIndex()) {
            this.mSubTabView.initTab(currentSubIndex);
        }
    }

    @Override
    public Class<ListViewItem_PromotionContent_Data> getDataClass() {
        return ListViewItem_PromotionContent_Data.class;
    }

    @Override
    public void onReset() {

        if (aCurrentMainIndex == 0) {
            loadSingWithStar(false,false);
        } else if (aCurrentMainIndex == 1) {
            this.loadPostings(false, false, this.selectedSongUUID);
        }
    }

    /**
     * With aOnlyFeedData true, the whole list is cleared, placeholder row included. With false,
     * only data rows of the listed classes are removed and any other rows remain.
     */
    public void clearItems(boolean aOnlyFeedData)
    {
        if (aCurrentMainIndex == 0) {
            if (aOnlyFeedData == true) {
                mainListView.clear();
            } else {
                // Walks from the last index down, so removing item i never shifts an index not yet
                // visited. For example, with 3 items it removes at 2, then 1, then 0.
                for (int i = mainListView.getItemCount() -1; i >= 0; i--) {
                    if (mainListView.getItem(i) instanceof ListViewItemSongNorank.ListViewItem_SongAlbum_Data ||
                            mainListView.getItem(i) instanceof ListViewItemTownFeed.ListViewItem_TownFeed_Data) {
                        mainListView.removeItem(mainListView.getItem(i));
                    }
                }
            }
        } else if (aCurrentMainIndex == 1) {
            if (aOnlyFeedData == true) {
                subListViews[currentSubIndex].clear();
            } else {
                for (int i = subListViews[currentSubIndex].getItemCount() -1; i >= 0; i--) {
                    // On tab 1 the removal test covers solo and duet posting data only. Part
                    // posting rows and the empty placeholder are left in place on this path.
                    if (subListViews[currentSubIndex].getItem(i) instanceof ListviewItemPostingSolo.ListViewItem_Posting_Data ||
                            subListViews[currentSubIndex].getItem(i) instanceof  ListviewItemPostingDuet.ListViewItem_Posting_Data) {
                        subListViews[currentSubIndex].removeItem(subListViews[currentSubIndex].getItem(i));
                    }
                }
            }
        }
    }

    /**
     * Lazily builds the views of the current main tab. It returns true only when it has just
     * created a list, and both callers use that result to start the first fetch. It returns false
     * for an already built tab or for an index other than 0 or 1.
     */
    public final boolean initCurrentTabView() {

        if (aCurrentMainIndex == 0) {
            // 커뮤니티 주제곡 / 게시글 피드
            if (mainListView == null) {
                mainListView = new MLListView(getMLContent());
                // Registers the row kinds the list can render: the empty placeholder, town feed
                // postings and songs. addResultItems later adds only data of these kinds to
                // mainListView.
                mainListView.addCMListItem(new ListViewItemChannelPostingEmptyContent());
                mainListView.addCMListItem(new ListViewItemTownFeed(true));
                mainListView.addCMListItem(new ListViewItemSongNorank());

                // Needs tabContainers from createView. The list fills the container, which in turn
                // sits in the WRAP_CONTENT root.
                tabContainers[aCurrentMainIndex].addView(mainListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                return true;
            }
        }
        else if (aCurrentMainIndex == 1) {

            // The sub-tab bar and the array are created together once. Later visits skip this
            // block and only create any missing per-sub-tab list.
            if (subListViews == null) {
                subListViews = new MLListView[2];

                //세부 탭 초기화
                String[] subTabNames = {
                        LSA2.Sing.Genre1.get(),
                        LSA2.Sing.Genre2.get()};
                mSubTabView = new CommonListSortingTabView(getMLActivity());
                mSubTabView.setTitle( null ,LSA2.Detail.PartnerChannel6.get());
                // Clicking the bar title opens a song chooser. Its first entry removes the song
                // filter, and every other entry filters tab 1 by one song from
                // presenter.songsUserPosting.
                mSubTabView.setTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops a second dialog from opening while one is still showing.
                        if (songDialog != null && songDialog.isShowing(getMLContent())) {
                            return;
                        }
                        songDialog = new DialogList(getMLContent());
                        songDialog.setOnDismissListener(new OnDialogResultListener() {
                            @Override
                            public void onDialogResult(Dialog__Progenitor dialog) {
                                songDialog = null;
                            }
                        });

                        //전체 곡 보기
                        songDialog.addItem(LSA2.Detail.PartnerChannel7.get(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reloads only when a song filter was active.
                                // loadPostingsBySubTab(false, true) takes the cached path, so it
                                // renders the stored sub-tab list, or fetches it when that list is
                                // empty.
                                if(selectedSongUUID != 0){
                                    selectedSongUUID = 0;
                                    loadPostingsBySubTab(false, true);
                                }

                                if (songDialog != null) songDialog.dismiss();

                            }
                        },aPromotionPresenter.songs.size() > 0);

                        // Adds one entry per presenter.songsUserPosting element. The per-iteration
                        // final songUUID makes each entry's click use its own song.
                        for (int i = 0; i < aPromotionPresenter.songsUserPosting.size(); i++) {
                            final long songUUID = aPromotionPresenter.songsUserPosting.get(i).mSongUUID.mUUID;
                            songDialog.addItem(aPromotionPresenter.songsUserPosting.get(i).mSongName, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Picking the song already selected only dismisses the dialog.
                                    // A new non-zero song renders its cached postings, or fetches
                                    // them when none are stored.
                                    if(songUUID != selectedSongUUID){
                                        selectedSongUUID = songUUID;
                                        if(selectedSongUUID != 0){
                                            loadPostingsBySong(false, true, selectedSongUUID);
                                        }else{
                                            loadPostingsBySubTab(false, true);
                                        }
                                    }
                                    if (songDialog != null) songDialog.dismiss();
                                }
                            }, i != aPromotionPresenter.songsUserPosting.size() - 1);
                        }
                        songDialog.show();

                    }
                });

                mSubTabView.setTabItems(subTabNames);
                // Sub-tab taps go straight to selectSubTab. selectPage is left empty because no
                // paging is tied to this bar.
                mSubTabView.setTabSelectedListener(new PositionListener() {
                    @Override
                    public void setItemChecked(int position, boolean isChecked) {
                        selectSubTab(position);
                    }

                    @Override
                    public void selectPage(int position) {

                    }
                });
                // Highlights currentSubIndex, which setData may already have set before tab 1 was
                // first built.
                mSubTabView.initTab(currentSubIndex);

                // The bar is added to the tab 1 container before any sub-list, so it stays above
                // the lists.
                tabContainers[aCurrentMainIndex].addView(this.mSubTabView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            // Each sub-tab gets its own list on first selection, able to render empty, solo, duet
            // and part posting rows.
            if (subListViews[currentSubIndex] == null) {
                subListViews[currentSubIndex] = new MLListView(getMLContent());
                subListViews[currentSubIndex].addCMListItem(new ListViewItemChannelPostingEmptyContent());
                subListViews[currentSubIndex].addCMListItem(new ListviewItemPostingSolo());
                subListViews[currentSubIndex].addCMListItem(new ListviewItemPostingDuet());
                subListViews[currentSubIndex].addCMListItem(new ListviewItemPostingPart());

                tabContainers[aCurrentMainIndex].addView(subListViews[currentSubIndex].getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                // The true result makes selectSubTab start the first fetch for this sub-tab.
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStateChanged(LoadingCallback l) {
        this.completeListener = l;
    }

    /**
     * Renders results into the list of main tab aIndex. Tab 0 adds every posting in
     * aSNTownFeedList plus every presenter song. Tab 1 adds only the trailing aItemNewAddedCount
     * postings, so the caller must pass the full accumulated list together with the count the last
     * page appended. Tab 0 always rebuilds its list; on tab 1 aRefreshUpdate clears the list first.
     */
    public void addResultItems(final int aIndex, int subIndex, boolean aRefreshUpdate, JMVector<SNUserPosting> aSNTownFeedList, int aItemNewAddedCount) {
        if(aIndex == 0) {
            // Logs a screen view whose name ends in the promotion UUID.
            AnalyticsEvents.logScreenView(new StringBuilder("promotion_sing_").append(String.valueOf(aPromotionPresenter.promotion.mPromotionUUID)).toString());
            if(aRefreshUpdate) {
                mainListView.clear();
            }

            // Counts postings plus songs. For example, 3 postings and 2 songs give itemTotal 5 and
            // five rows, while 0 and 0 give the single placeholder row.
            itemTotal = aSNTownFeedList.size();

            mainListView.clear();
            // gettingStart and gettingEnd bracket the whole batch of adds, and the height is
            // updated after the batch.
            mainListView.gettingStart();
            for(int i=0; i<aSNTownFeedList.size(); i++) {
                 mainListView.addItem(new ListViewItemTownFeed.ListViewItem_TownFeed_Data(aSNTownFeedList.get(i), aPromotionPresenter));
            }
            itemTotal = itemTotal + aPromotionPresenter.songs.size();
            for(int i=0; i<aPromotionPresenter.songs.size(); i++) {
                mainListView.addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(aPromotionPresenter.songs.get(i)));
            }

            if(itemTotal == 0 && mainListView.getItemCount() == 0) {
                mainListView.addItem(new ListViewItemChannelPostingEmptyContent.ListViewItem_EmptyContent_Data());
            }
            mainListView.gettingEnd();
            // Called after each batch so the list height follows its new row count inside the
            // WRAP_CONTENT row.
            mainListView.setListViewHeightBasedOnItems();

        }else if(aIndex == 1) {
            AnalyticsEvents.logScreenView(new StringBuilder("promotion_posting_").append(String.valueOf(aPromotionPresenter.promotion.mPromotionUUID)).toString());
            AnalyticsEvents.logScreenView("sing_joinduet_singwithstar_detail");
            if(aRefreshUpdate) {
                subListViews[subIndex].clear();
            }

            // Here itemTotal is the size of the whole accumulated list, not the number of rows
            // added.
            itemTotal = aSNTownFeedList.size();
            subListViews[subIndex].gettingStart();
            // 새로 추가된 항목만 추가
            for(int i= itemTotal - aItemNewAddedCount ; i<itemTotal; i++) {


                // Adds one row per posting by duet type. A posting whose type is not Solo, Duet or
                // Part adds no row.
                if(aSNTownFeedList.get(i).mDuetType == E_DuetType.Solo) {
                    subListViews[subIndex].addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(aSNTownFeedList.get(i)));
                }else if(aSNTownFeedList.get(i).mDuetType == E_DuetType.Duet) {
                    subListViews[subIndex].addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data(aSNTownFeedList.get(i)));
                }else if(aSNTownFeedList.get(i).mDuetType == E_DuetType.Part) {
                    subListViews[subIndex].addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(aSNTownFeedList.get(i)));
                }
            }

            // Adds the placeholder only when the list is empty and no row is held. With a non-zero
            // itemTotal and nothing rendered, no placeholder appears.
            if(itemTotal == 0 && subListViews[subIndex].getItemCount() == 0) {
                subListViews[subIndex].addItem(new ListViewItemChannelPostingEmptyContent.ListViewItem_EmptyContent_Data());
            }

            subListViews[subIndex].gettingEnd();
            subListViews[subIndex].setListViewHeightBasedOnItems();
        }
        ((LinearLayout)getView()).requestLayout();
    }

    @Override
    public void createView() {
        // Builds the root as a vertical LinearLayout with AbsListView parameters, because the view
        // is used as a list row. The tab strip comes first, then the containers in tab order.
        setView(new LinearLayout(getMLActivity()));
        ((LinearLayout)getView()).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        ((LinearLayout)getView()).setOrientation(LinearLayout.VERTICAL);

        scrollTabLayout = new CommonScrollTabLayout(getMLActivity());
        // When the Manager_Pref.CZZ_Test_Mr flag is set, the two-argument setTabItems is called
        // with false. Otherwise the one-argument form is used.
        if (Manager_Pref.CZZ_Test_Mr.get()) {
            this.scrollTabLayout.setTabItems(aScrollTabStrings, false);
        } else
            this.scrollTabLayout.setTabItems(aScrollTabStrings);
        this.scrollTabLayout.setTabSelectedListener(this.aTabSelectedListener);
        // The strip height comes from the partner_channel_promotion_main_tab_height dimension
        // resource, converted to whole pixels by the int cast.
        this.scrollTabLayout.setInnerLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) getMLActivity().getResources().getDimension(R.dimen.partner_channel_promotion_main_tab_height)));
        ((LinearLayout)getView()).addView(scrollTabLayout);

        // Creates one container per aTabCount, each hidden until onIndexSelected shows it.
        tabContainers = new LinearLayout[aTabCount];
        //탭 컨테이너 생성
        for (int i = 0; i < aTabCount; i++) {
            tabContainers[i] = new LinearLayout(getMLActivity());
            tabContainers[i].setOrientation(LinearLayout.VERTICAL);
            ((LinearLayout)getView()).addView(tabContainers[i], new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            tabContainers[i].setVisibility(View.GONE);
        }
    }

    /**
     * Carries the main and sub tab index that setData applies to this row.
     */
    public static class ListViewItem_PromotionContent_Data extends JMStructure
    {
        public int aCurrentIndex = 0;
        public int aCurrentSubIndex = 0;

        public ListViewItem_PromotionContent_Data() {
            super();
        }

        public ListViewItem_PromotionContent_Data(int aCurrentIndex, int aCurrentSubIndex) {
            super();
            this.aCurrentIndex = aCurrentIndex;
            this.aCurrentSubIndex = aCurrentSubIndex;
        }
    }

    /**
     * Loads the tab 0 list in one of two modes. With refresh false and append true, it renders the
     * cached starPostings, or recurses with refresh when the cache is empty or null. Every other
     * combination fetches from the server. Every path ends in stopLoading except an early failure
     * from the recursion's own request.
     */
    public final void loadSingWithStar(final boolean refresh, final boolean append){

        mainListView.startLoading();

        if (!refresh && append) {
            if (aPromotionPresenter.starPostings != null && aPromotionPresenter.starPostings.size() > 0) {
                // Passes the whole list size as the new-item count with aRefreshUpdate true. Tab 0
                // rebuilds from the full list anyway, so every cached posting is shown.
                addResultItems(aCurrentMainIndex, currentSubIndex, append, aPromotionPresenter.starPostings, aPromotionPresenter.starPostings.size());
                mainListView.stopLoading();
            } else {
                loadSingWithStar(true, true);
            }
        } else {
            LoadingCallback callback = new LoadingCallback() {
                @Override
                public void onComplete(boolean isSuccess, MLContent_Loading aContent) {
                    // With refresh, the whole list, placeholder included, is cleared before
                    // addResultItems renders the reply.
                    if (refresh) clearItems(true);
                    if (completeListener != null) {completeListener.onComplete(isSuccess, null);}
                    // Reads aCurrentMainIndex and currentSubIndex when the reply arrives, not when
                    // the request was sent. The posting list and lastPageSize come from the
                    // presenter, filled by StarPostingsResultListener.
                    addResultItems(aCurrentMainIndex, currentSubIndex, append, aPromotionPresenter.starPostings, aPromotionPresenter.lastPageSize);
                    mainListView.stopLoading();
                }

                @Override
                public void onFailed(ErrorType aErrorType, MLContent_Loading aContent) {
                    super.onFailed(aErrorType, null);
                    mainListView.stopLoading();
                }
            };
            // Without a network, the callback fails at once, which stops the loading indicator,
            // and no request is sent.
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            } else {
                // A new request object is initialised and starPostings is emptied only on refresh
                // or when none exists. Otherwise the stored request is reused with its current
                // state.
                if (refresh || aPromotionPresenter.requestC == null) {
                    if (refresh) {
                        aPromotionPresenter.requestC = null;
                    }
                    aPromotionPresenter.requestC = new JMM_Promotion_UserPosting_Get_List_V2();
                    aPromotionPresenter.requestC.initValueForList();
                    aPromotionPresenter.starPostings.clear();
                }
                JMM_Promotion_UserPosting_Get_List_V2 request = aPromotionPresenter.requestC;
                request.Call_Target_PromotionUUID = aPromotionPresenter.promotion.mPromotionUUID;
                // This flag pair selects the star postings. Sub-tab 0 sends popular true, and
                // sub-tab 1 sends both flags false.
                request.Call_IsSingWithStar = true;
                request.Call_IsPopular = false;
                Tool_App.createSender(request).setResultListener(new StarPostingsResultListener(aPromotionPresenter, callback)).start();
            }
        }
    }

    /**
     * A songUUID of 0 loads the plain sub-tab list, and any other value loads that song's
     * postings.
     */
    public final void loadPostings(boolean refresh,boolean append, long songUUID){
        if(songUUID != 0){
            loadPostingsBySong(refresh, append, songUUID);
        }else{
            loadPostingsBySubTab(refresh, append);
        }
    }

    /**
     * Loads the current tab 1 sub-list without a song filter. Sub-tab 0 uses requestA and
     * postingsListA with popular true, and sub-tab 1 uses requestB and postingsListB with popular
     * false.
     */
    public final void loadPostingsBySubTab(final boolean refresh, final boolean append){
        // The loading indicator starts only when refresh or append is set. With both false, as
        // from onReset, none is started, though onFailed still calls stopLoading.
        if (refresh || append) {
            subListViews[currentSubIndex].startLoading();
        }

        // Refresh, or no append, means a server fetch. The remaining case, refresh false with
        // append true, renders from the cache.
        if (refresh || !append) {
            if (currentSubIndex == 0) {
                LoadingCallback callback = new LoadingCallback() {
                    @Override
                    public void onComplete(boolean isSuccess, MLContent_Loading aContent) {
                        if (refresh) clearItems(true);
                        if (completeListener != null) {completeListener.onComplete(isSuccess, null);}
                        // Passes append as aRefreshUpdate. A fetch with append true therefore
                        // clears the sub-list and then adds only the lastPageSize newest postings.
                        addResultItems(aCurrentMainIndex, currentSubIndex, append, aPromotionPresenter.postingsListA, aPromotionPresenter.lastPageSize);

                        if (refresh || append) {
                            subListViews[currentSubIndex].stopLoading();
                        }
                    }

                    @Override
                    public void onFailed(ErrorType aErrorType, MLContent_Loading aContent) {
                        super.onFailed(aErrorType, null);
                        subListViews[currentSubIndex].stopLoading();
                    }
                };
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
                } else {
                    // A new request is initialised and postingsListA is emptied on refresh or when
                    // no request exists. Otherwise the stored request is reused as it is.
                    if (refresh || aPromotionPresenter.requestA == null) {
                        if (refresh) {
                            aPromotionPresenter.requestA = null;
                        }
                        aPromotionPresenter.requestA = new JMM_Promotion_UserPosting_Get_List_V2();
                        aPromotionPresenter.requestA.initValueForList();
                        aPromotionPresenter.postingsListA.clear();
                    }
                    JMM_Promotion_UserPosting_Get_List_V2 request = aPromotionPresenter.requestA;
                    request.Call_Target_PromotionUUID = aPromotionPresenter.promotion.mPromotionUUID;
                    request.Call_IsSingWithStar = false;
                    request.Call_IsPopular = true;
                    Tool_App.createSender(request).setResultListener(new PostingsAResultListener(aPromotionPresenter, callback)).start();
                }
            } else {
                LoadingCallback callback = new LoadingCallback() {
                    @Override
                    public void onComplete(boolean isSuccess, MLContent_Loading aContent) {
                        if (refresh) clearItems(true);
                        if (completeListener != null) {completeListener.onComplete(isSuccess, null);}
                        addResultItems(aCurrentMainIndex, currentSubIndex, append, aPromotionPresenter.postingsListB, aPromotionPresenter.lastPageSize);

                        if (refresh || append) {
                            subListViews[currentSubIndex].stopLoading();
                        }
                    }

                    @Override
                    public void onFailed(ErrorType aErrorType, MLContent_Loading aContent) {
                        super.onFailed(aErrorType, null);
                        subListViews[currentSubIndex].stopLoading();
                    }
                };
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
                } else {
                    if (refresh || aPromotionPresenter.requestB == null) {
                        if (refresh) {
                            aPromotionPresenter.requestB = null;
                        }
                        aPromotionPresenter.requestB = new JMM_Promotion_UserPosting_Get_List_V2();
                        aPromotionPresenter.requestB.initValueForList();
                        aPromotionPresenter.postingsListB.clear();
                    }
                    JMM_Promotion_UserPosting_Get_List_V2 request = aPromotionPresenter.requestB;
                    request.Call_Target_PromotionUUID = aPromotionPresenter.promotion.mPromotionUUID;
                    request.Call_IsSingWithStar = false;
                    request.Call_IsPopular = false;
                    Tool_App.createSender(request).setResultListener(new PostingsBResultListener(aPromotionPresenter, callback)).start();
                }
            }
        } else {
            if (currentSubIndex == 0) {

                if(aPromotionPresenter.postingsListA == null || aPromotionPresenter.postingsListA.size() <= 0){
                    // An empty or null cache forces a refresh fetch that keeps the given append
                    // value.
                    loadPostingsBySubTab(true,append);
                }else{
                    // Renders the whole cache: aRefreshUpdate true clears the list, and a count
                    // equal to the size adds every posting. For example, 40 cached postings add
                    // rows for indexes 0 to 39.
                    addResultItems(aCurrentMainIndex, currentSubIndex, true, aPromotionPresenter.postingsListA, aPromotionPresenter.postingsListA.size());

                    if (refresh || append) {
                        subListViews[currentSubIndex].stopLoading();
                    }
                }
            } else {

                if(aPromotionPresenter.postingsListB == null || aPromotionPresenter.postingsListB.size() <= 0){
                    loadPostingsBySubTab(true,append);
                }else{
                    addResultItems(aCurrentMainIndex, currentSubIndex, true, aPromotionPresenter.postingsListB, aPromotionPresenter.postingsListB.size());

                    if (refresh || append) {
                        subListViews[currentSubIndex].stopLoading();
                    }
                }
            }
        }
    }
    /**
     * Works like loadPostingsBySubTab, but keeps one request per song in requestMapA or
     * requestMapB, keyed by the song UUID. It reads postings through getPostingsA or getPostingsB
     * for that song, and sets Call_Op1_SongUUID on the request.
     */
    public final void loadPostingsBySong(final boolean refresh, final boolean append, final long songUUID){

        if (refresh || append) {
            subListViews[currentSubIndex].startLoading();
        }

        if (refresh || !append) {
            if (currentSubIndex == 0) {
                LoadingCallback callback = new LoadingCallback() {
                @Override
                public void onComplete(boolean isSuccess, MLContent_Loading aContent) {
                    if (refresh) clearItems(true);
                    if (completeListener != null) {completeListener.onComplete(isSuccess, null);}
                    // The song UUID is captured when the call is made, but the target list is
                    // still chosen by currentSubIndex when the reply arrives.
                    addResultItems(aCurrentMainIndex, currentSubIndex, append, aPromotionPresenter.getPostingsA(songUUID), aPromotionPresenter.lastPageSize);

                    if (refresh || append) {
                        subListViews[currentSubIndex].stopLoading();
                    }
                }

                    @Override
                    public void onFailed(ErrorType aErrorType, MLContent_Loading aContent) {
                        super.onFailed(aErrorType, null);
                        // Unlike the sub-tab version, a failure stops the loading indicator only
                        // when refresh or append started it.
                        if (refresh || append) {
                            subListViews[currentSubIndex].stopLoading();
                        }
                    }
                };
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
                } else {
                    // Boxes the UUID once so the same Long key is used for lookup, removal,
                    // insertion and the result listener.
                    Long songKey = songUUID;
                    // On refresh the song's old request is dropped and a fresh initialised one is
                    // stored. A song seen for the first time also gets a fresh request.
                    if (refresh || !aPromotionPresenter.requestMapA.contains(songKey)) {
                        if (refresh) {
                            aPromotionPresenter.requestMapA.remove(songKey);
                        }
                        aPromotionPresenter.requestMapA.put(songKey, new JMM_Promotion_UserPosting_Get_List_V2());
                        aPromotionPresenter.requestMapA.get(songKey).initValueForList();
                    }
                    // The promotion, filter flags and song are set on every call, including when a
                    // stored request is reused.
                    aPromotionPresenter.requestMapA.get(songKey).Call_Target_PromotionUUID = aPromotionPresenter.promotion.mPromotionUUID;
                    aPromotionPresenter.requestMapA.get(songKey).Call_IsSingWithStar = false;
                    aPromotionPresenter.requestMapA.get(songKey).Call_IsPopular = true;
                    aPromotionPresenter.requestMapA.get(songKey).Call_Op1_SongUUID = songUUID;
                    Tool_App.createSender(aPromotionPresenter.requestMapA.get(songKey))
                            .setResultListener(new PostingsByIdAResultListener(aPromotionPresenter, songKey, callback)).start();
                }
            } else {
                LoadingCallback callback = new LoadingCallback() {
                @Override
                public void onComplete(boolean isSuccess, MLContent_Loading aContent) {
                    if (refresh) clearItems(true);
                    if (completeListener != null) {completeListener.onComplete(isSuccess, null);}
                    addResultItems(aCurrentMainIndex, currentSubIndex, append, aPromotionPresenter.getPostingsB(songUUID), aPromotionPresenter.lastPageSize);

                    if (refresh || append) {
                        subListViews[currentSubIndex].stopLoading();
                    }
                }

                    @Override
                    public void onFailed(ErrorType aErrorType, MLContent_Loading aContent) {
                        super.onFailed(aErrorType, null);
                        if (refresh || append) {
                            subListViews[currentSubIndex].stopLoading();
                        }
                    }
                };
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
                } else {
                    Long songKey = songUUID;
                    if (refresh || !aPromotionPresenter.requestMapB.contains(songKey)) {
                        if (refresh) {
                            aPromotionPresenter.requestMapB.remove(songKey);
                        }
                        aPromotionPresenter.requestMapB.put(songKey, new JMM_Promotion_UserPosting_Get_List_V2());
                        aPromotionPresenter.requestMapB.get(songKey).initValueForList();
                    }
                    aPromotionPresenter.requestMapB.get(songKey).Call_Target_PromotionUUID = aPromotionPresenter.promotion.mPromotionUUID;
                    aPromotionPresenter.requestMapB.get(songKey).Call_IsSingWithStar = false;
                    aPromotionPresenter.requestMapB.get(songKey).Call_IsPopular = false;
                    aPromotionPresenter.requestMapB.get(songKey).Call_Op1_SongUUID = songUUID;
                    Tool_App.createSender(aPromotionPresenter.requestMapB.get(songKey))
                            .setResultListener(new PostingsByIdBResultListener(aPromotionPresenter, songKey, callback)).start();
                }
            }
        } else {
            if (currentSubIndex == 0) {

                // Unlike the sub-tab version, an empty or null cache always refetches with refresh
                // and append both true. The reply then clears the list before adding the new page.
                if(aPromotionPresenter.getPostingsA(songUUID) == null ||aPromotionPresenter.getPostingsA(songUUID).size() <= 0){
                    loadPostingsBySong(true,true, songUUID);
                }else{
                    // Renders every cached posting of the song for sub-tab 0 after clearing the
                    // list, in the same way as the sub-tab cache path.
                    addResultItems(aCurrentMainIndex, currentSubIndex, true, aPromotionPresenter.getPostingsA(songUUID), aPromotionPresenter.getPostingsA(songUUID).size());

                    if (refresh || append) {
                        subListViews[currentSubIndex].stopLoading();
                    }
                }
            } else {
                // Checks sub-tab 1's per-song cache the same way, refetching when it is empty.
                if(aPromotionPresenter.getPostingsB(songUUID) == null || aPromotionPresenter.getPostingsB(songUUID).size() <= 0){
                    loadPostingsBySong(true,true, songUUID);
                }else{
                    addResultItems(aCurrentMainIndex, currentSubIndex, true, aPromotionPresenter.getPostingsB(songUUID), aPromotionPresenter.getPostingsB(songUUID).size());

                    if (refresh || append) {
                        subListViews[currentSubIndex].stopLoading();
                    }
                }
            }
        }
    }
    @Override
    public void setData(Object aData) {
        ListViewItem_PromotionContent_Data aContentData = (ListViewItem_PromotionContent_Data)aData;
        // The indexes are assigned before onIndexSelected runs, so previousMainIndex is recorded
        // here first.
        if (aContentData.aCurrentIndex != aCurrentMainIndex) {
            previousMainIndex = aCurrentMainIndex;
        }
        // Both indexes are assigned before onIndexSelected. On tab 1, selectSubTab then restores
        // currentSubIndex, and onIndexSelected skips its own previous-index update because the
        // index already matches.
        aCurrentMainIndex = aContentData.aCurrentIndex;
        currentSubIndex = aContentData.aCurrentSubIndex;
        onIndexSelected(aContentData.aCurrentIndex);
        if (aCurrentMainIndex !=scrollTabLayout.getTabIndex()) {
            scrollTabLayout.initTab(aCurrentMainIndex);
        }
    }

}
