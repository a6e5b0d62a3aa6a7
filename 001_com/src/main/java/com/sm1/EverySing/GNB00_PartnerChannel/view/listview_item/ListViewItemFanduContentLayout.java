/*
 * Builds a list row that shows a main tab bar above one vertical container per tab, and fills the
 * first two containers with posting lists fetched through the shared FanDuPresenter. Main tab 0
 * holds a single feed of star postings. Main tab 1 holds a sorting header, with an episode picker
 * dialog, above two sub-tab lists; their requests differ in the popular flag and an optional
 * episode filter. createListIfNeeded builds lists and headers the first time their tab is
 * selected, and a true result from it triggers a fresh load. Each loader either replays postings
 * cached on the presenter or sends a request stored there, then passes the postings to
 * addPostings, which appends the newest page and resizes the list. createView must run before
 * setData or onIndexSelected, since both use the tab bar and containers it creates.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic2;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.MLListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorank;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingDuet;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingPart;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingSolo;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.FanDuPresenter;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemChannelPostingEmptyContent;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownFeed;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Posting_Get_List;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AnalyticsEvents;
import app.membership.apply.callback.ApplyFormListener;
import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import com.sm1.EverySing.lib.ViewUnbindHelper;

/**
 * The overridden onStateChanged and onIndexSelected are how a host registers a loading callback
 * and switches main tabs. setData also routes through onIndexSelected, so both paths share the
 * same show, hide and load logic.
 */
public class ListViewItemFanduContentLayout extends CMListItemViewParent implements ApplyFormListener
{
    /**
     * Row data passed to setData: the main tab index and the sub-tab index to show. Both default
     * to 0, which is the first main tab and the first sub tab.
     */
    public static class ListViewItem_FanduContent_Data extends JMStructure
    {
        public int aCurrentIndex = 0;
        public int aCurrentSubIndex = 0;

        public ListViewItem_FanduContent_Data()
        {
        }

        public ListViewItem_FanduContent_Data(int aCurrent, int aSub)
        {
            aCurrentIndex = aCurrent;
            aCurrentSubIndex = aSub;
        }
    }

    /**
     * Number of main tabs. createView makes one container per tab, so every main index passed in
     * later must be below this count.
     */
    public int aTabCount = 0;
    public CommonScrollTabLayout tabLayout = null;
    /**
     * One container per main tab, each added hidden. onIndexSelected shows the current container
     * and hides the previous one.
     */
    public LinearLayout[] tabContainers = null;
    /**
     * Feed list for main tab 0. It stays null until that tab is first selected, and clearItems and
     * the tab 0 loaders assume it exists.
     */
    public MLListView listView = null;
    /**
     * Two lists for main tab 1, one per sub tab. createListIfNeeded creates the array and each
     * entry lazily.
     */
    public MLListView[] listViews = null;

    public String[] aScrollTabStrings = null;
    public PositionListener aTabSelectedListener = null;
    public PositionListener aSubTabSelectedListener = null;

    /**
     * Header for main tab 1, holding the episode title and the two sub tabs. It stays null until
     * tab 1 is first built.
     */
    public CommonListSortingTabView sortingTabView = null;

    /**
     * Size of the posting array last passed to addPostings. addPostings uses it to decide whether
     * the empty-content row is needed.
     */
    public int postingCount = 0;
    public int aCurrentMainIndex = 0;
    /**
     * Main tab shown before the current one; it is used only to hide that tab's container. It
     * starts at 1.
     */
    public int lastMainIndex = 1;
    public int currentSubIndex = 0;
    /**
     * Sub tab shown before the current one; selectSubTab hides its list.
     */
    public int lastSubIndex = 1;
    public FanDuPresenter aFanduPresenter = null;
    /**
     * Callback set through onStateChanged. Each successful load forwards onComplete to it, with
     * null in place of the content argument.
     */
    public LoadingCallback loadListener = null;
    /**
     * Episode picker dialog. It is non-null from creation until its dismiss listener clears it,
     * and while it is set a second tap on the title is ignored.
     */
    public DialogBasic2 episodeDialog = null;
    /**
     * Episode that sub tab 0 last showed. selectSubTab compares it with currentEpisodeUUID to tell
     * whether that list is out of date.
     */
    public long lastTownEpisodeUUID = 0;
    /**
     * Same as lastTownEpisodeUUID, but for sub tab 1.
     */
    public long lastPostingEpisodeUUID = 0;
    /**
     * Episode filter for main tab 1. A value of 0 means all episodes and sends loads to
     * loadAllPosts; any other value sends them to loadPostsForEpisode.
     */
    public long currentEpisodeUUID = 0;
    /**
     * Vertical list of options inside the open episode dialog. Each opening rebuilds it, and
     * addEpisodeOption does nothing while it is null.
     */
    public LinearLayout episodeListLayout = null;

    public ListViewItemFanduContentLayout()
    {
    }

    /**
     * Only stores its arguments; no views exist until createView runs. createView reads aArray for
     * the tab labels and aClickListener for tab taps.
     */
    public ListViewItemFanduContentLayout(FanDuPresenter aPresenter, int aTabCount, int aCurrentIndex,
                                          String[] aArray, PositionListener aClickListener, PositionListener aSubClickListener)
    {
        super();
        this.aTabCount = aTabCount;
        aCurrentMainIndex = aCurrentIndex;
        aScrollTabStrings = aArray;
        aTabSelectedListener = aClickListener;
        aFanduPresenter = aPresenter;
        aSubTabSelectedListener = aSubClickListener;
    }

    @Override
    public void createView()
    {
        // The root is a vertical LinearLayout with AbsListView params, so it can sit as a row of
        // an outer list. The tab bar comes first, then the containers in index order.
        setView(new LinearLayout(getMLActivity()));
        ((LinearLayout) getView()).setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((LinearLayout) getView()).setOrientation(LinearLayout.VERTICAL);

        tabLayout = new CommonScrollTabLayout(getMLActivity());

        // The preference flag only chooses which setTabItems form is called. Both forms receive
        // the same labels.
        if (Manager_Pref.CZZ_Test_Mr.get())
        {
            tabLayout.setTabItems(aScrollTabStrings, false);
        }
        else
        {
            tabLayout.setTabItems(aScrollTabStrings);
        }

        tabLayout.setTabSelectedListener(aTabSelectedListener);
        // The tab strip takes a fixed height from a dimension resource, while the containers below
        // wrap their content.
        tabLayout.setInnerLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) getMLActivity().getResources().getDimension(R.dimen.partner_channel_promotion_main_tab_height)));
        ((LinearLayout) getView()).addView(tabLayout);

        tabContainers = new LinearLayout[aTabCount];

        for (int i = 0; i < aTabCount; i++)
        {
            tabContainers[i] = new LinearLayout(getMLActivity());
            tabContainers[i].setOrientation(LinearLayout.VERTICAL);
            ((LinearLayout) getView()).addView(tabContainers[i], new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Every container starts hidden, so nothing below the tab bar shows until
            // onIndexSelected or setData picks a tab.
            tabContainers[i].setVisibility(View.GONE);
        }
    }

    @Override
    public void onStateChanged(LoadingCallback callback)
    {
        // Each load reads this field when it finishes, so a replacement also applies to loads
        // already in flight.
        loadListener = callback;
    }

    @Override
    public void onIndexSelected(int index)
    {
        // The previous tab is recorded only on a real change. Reselecting the current tab leaves
        // lastMainIndex pointing at the tab left earlier.
        if (index != aCurrentMainIndex)
        {
            lastMainIndex = aCurrentMainIndex;
            aCurrentMainIndex = index;
        }

        if (aCurrentMainIndex == 0)
        {
            AnalyticsEvents.logScreenView("fantasticduo_artist");
            // A fresh load runs only when the feed list was just created. Later visits keep
            // whatever the list already holds.
            if (createListIfNeeded())
                loadGlobalList(true, false);
        }
        else if (aCurrentMainIndex == 1)
        {
            AnalyticsEvents.logScreenView("fantasticduo_everysing_star");
            // Tab 1 hands off to selectSubTab, which builds the header and the current sub list on
            // first use and loads them.
            selectSubTab(currentSubIndex);
        }
        else
        {
            // Any other tab gets no list: createListIfNeeded creates nothing for indexes other
            // than 0 and 1, so that container stays empty.
            createListIfNeeded();
        }

        if (tabContainers[aCurrentMainIndex] != null)
        {
            tabContainers[aCurrentMainIndex].setVisibility(View.VISIBLE);
        }

        // The previous container is hidden only if it differs from the current one and is visible.
        // For example, a move from 0 to 1 shows container 1 and hides container 0.
        if (lastMainIndex != aCurrentMainIndex && tabContainers[lastMainIndex] != null && tabContainers[lastMainIndex].getVisibility() == View.VISIBLE)
        {
            tabContainers[lastMainIndex].setVisibility(View.GONE);
        }

        // The tab bar's selection moves only when it disagrees with the index, as happens when the
        // index comes from setData rather than from a tap.
        if (aCurrentMainIndex != tabLayout.getTabIndex())
           tabLayout.initTab(aCurrentMainIndex);
    }

    @Override
    public Class<ListViewItem_FanduContent_Data> getDataClass()
    {
        // Tells the outer list which data class this row renders; setData casts its argument to
        // this class.
        return ListViewItem_FanduContent_Data.class;
    }

    @Override
    public void onReset()
    {
        // Reloads the current tab with both flags false. No loader shows, the list is not cleared
        // and the stored request is reused, so the reply's last page is appended. Tabs other than
        // 0 and 1 do nothing.
        if (aCurrentMainIndex == 0)
        {
            loadGlobalList(false, false);
        }
        else if (aCurrentMainIndex == 1)
        {
            loadPosts(false, false, currentEpisodeUUID);
        }
    }

    public void addEpisodeOption(final String aEpisode, final View.OnClickListener callback, boolean aSelected)
    {
        // Options can only be added while a dialog's list exists. The title click listener builds
        // that list right before adding options to it.
        if (episodeListLayout != null)
        {
            LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The parent is passed so the inflated view gets layout params, but it is not
            // attached; addView attaches it below.
            TextView textView = (TextView) inflater.inflate(R.layout.common_dialog_list_item_textview, episodeListLayout, false);
            textView.setText(aEpisode);
            // Callers pass true for the option that matches the current episode, so that option
            // shows as chosen.
            textView.setSelected(aSelected);

            textView.setOnClickListener(callback);

            episodeListLayout.addView(textView);
        }
    }

    public void clearItems(boolean all)
    {
        // With all false, only posting rows are removed. Other rows, such as the empty-content
        // row, stay in place.
        if (aCurrentMainIndex == 0)
        {
            if (all)
            {
                listView.clear();
            }
            else
            {
                // The walk runs from the end, so removing an item does not shift the indexes still
                // to be visited.
                for (int i = listView.getItemCount() - 1; i >= 0; i--)
                {
                    if (listView.getItem(i) instanceof ListViewItemSongNorank.ListViewItem_SongAlbum_Data ||
                    listView.getItem(i) instanceof ListViewItemTownFeed.ListViewItem_TownFeed_Data)
                    {
                        listView.removeItem(listView.getItem(i));
                    }
                }
            }
        }
        else if (aCurrentMainIndex == 1)
        {
            if (all)
            {
                // Tab 1 acts only on the current sub tab's list; the other sub list is left as it
                // is.
                listViews[currentSubIndex].clear();
            }
            else
            {
                for (int i = listViews[currentSubIndex].getItemCount() - 1; i >= 0; i--)
                {
                    // Only rows whose data is the solo or duet posting type match here.
                    if (listViews[currentSubIndex].getItem(i) instanceof ListviewItemPostingSolo.ListViewItem_Posting_Data ||
                            listViews[currentSubIndex].getItem(i) instanceof ListviewItemPostingDuet.ListViewItem_Posting_Data)
                    {
                        listViews[currentSubIndex].removeItem(listViews[currentSubIndex].getItem(i));
                    }
                }
            }
        }
    }


    public final boolean createListIfNeeded()
    {
        // Returns true only when it has just created a list, and callers treat that as the signal
        // to run a fresh load. A second call for the same tab, or the same sub tab, returns false.
        if (aCurrentMainIndex == 0)
        {
            if (listView == null)
            {
                listView = new MLListView(getMLContent());
                // These registrations set which data classes the list can render: the empty
                // placeholder, feed rows and song rows.
                listView.addCMListItem(new ListViewItemChannelPostingEmptyContent());
                listView.addCMListItem(new ListViewItemTownFeed(true));
                listView.addCMListItem(new ListViewItemSongNorank());
                // The list fills the tab's container, and addPostings later sets its height from
                // its items.
                tabContainers[aCurrentMainIndex].addView(listView.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return true;
            }
        }
        else if (aCurrentMainIndex == 1)
        {
            if (listViews == null)
            {
                // Always two slots, one per sub tab, matching the two labels below.
                listViews = new MLListView[2];

                // A stored index of 0 shows the all-episodes title and leaves currentEpisodeUUID
                // at 0. Any other value is one past an index into aFanduPresenter.episodes, so
                // it must be within that list's size.
                int episodeIndex = Manager_Pref.CFANDU_SELECTED_EPISODE_INDEX.get();

                String[] subItems = new String[2];
                // Sub-tab labels for index 0 and 1. The same indexes choose the popular and
                // non-popular queries in the loaders.
                subItems[0] = LSA2.Sing.Genre1.get();
                subItems[1] = LSA2.Sing.Genre2.get();

                sortingTabView = new CommonListSortingTabView(getMLActivity());

                // The title is restored from the stored preference. For example, a stored 3 reads
                // episodes.get(2) and sets currentEpisodeUUID to that episode's UUID before any
                // load runs.
                if (episodeIndex == 0)
                {
                    sortingTabView.setTitle(null, LSA2.Detail.PartnerChannel11.get());
                }
                else
                {
                    String episodeName = aFanduPresenter.episodes.get(episodeIndex - 1).mEpisodeName;
                    currentEpisodeUUID = aFanduPresenter.episodes.get(episodeIndex - 1).mEpisodeUUID;

                    sortingTabView.setTitle(null, episodeName);
                }
                // Tapping the title opens the episode picker, which is built anew on each tap from
                // aFanduPresenter.episodes.
                sortingTabView.setTitleClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Taps are ignored while a picker is already showing.
                        if (episodeDialog != null && episodeDialog.isShowing(getMLContent()))
                        {
                            return;
                        }

                        episodeDialog = new DialogBasic2(getMLContent());
                        // Clearing the field on dismiss lets the next title tap build a new
                        // dialog.
                        episodeDialog.setOnDismissListener(new OnDialogResultListener()
                        {
                            public void clearEpisodeDialog()
                            {
                                episodeDialog = null;
                            }

                            @Override
                            public void onDialogResult(Dialog__Progenitor dialog)
                            {
                                clearEpisodeDialog();
                            }
                        });

                        // The option list from an earlier opening is unbound and dropped, because
                        // each opening builds its own list.
                        if (episodeListLayout != null)
                        {
                            ViewUnbindHelper.unbindReferences(episodeListLayout);
                            episodeListLayout = null;
                        }

                        episodeListLayout = new LinearLayout(getMLActivity());
                        episodeListLayout.setOrientation(LinearLayout.VERTICAL);
                        // The first option stands for all episodes, and it shows as selected when
                        // no episode filter is set.
                        addEpisodeOption(LSA2.Detail.PartnerChannel12.get(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                // Storing 0 makes the next header build show the all-episodes
                                // title.
                                Manager_Pref.CFANDU_SELECTED_EPISODE_INDEX.set(0);

                                // A reload happens only when the filter actually changes. Since
                                // currentEpisodeUUID has just been set to 0, the reload goes to
                                // loadAllPosts with isNew false and isAdd true, which replays
                                // cached postings or fetches them.
                                if (currentEpisodeUUID != 0)
                                {
                                    currentEpisodeUUID = 0;
                                    sortingTabView.setTitle(null, LSA2.Detail.PartnerChannel11.get());
                                    if (currentEpisodeUUID != 0)
                                    {
                                        loadPostsForEpisode(false, true, currentEpisodeUUID);
                                    }
                                    else
                                    {
                                        loadAllPosts(false, true);
                                    }
                                }

                                // Every option closes the dialog, whether or not it changed the
                                // filter.
                                if (episodeDialog != null)
                                    episodeDialog.dismiss();
                            }
                        }, currentEpisodeUUID == 0);

                        // One option per presenter episode, in list order, so position i matches
                        // the stored preference value i + 1.
                        for (int i = 0; i < aFanduPresenter.episodes.size(); i++)
                        {
                            // These are copied into final locals so each click listener keeps its
                            // own episode.
                            final long episodeUUID = aFanduPresenter.episodes.get(i).mEpisodeUUID;
                            final String episodeName = aFanduPresenter.episodes.get(i).mEpisodeName;
                            final int episodeIndex = i;
                            addEpisodeOption(episodeName, new View.OnClickListener() {
                                @Override
                                public void onClick(View v)
                                {
                                    // The tapped position plus one is stored (0 is all episodes),
                                    // and the same preference is read to rebuild the title the next
                                    // time createListIfNeeded builds the header.
                                    Manager_Pref.CFANDU_SELECTED_EPISODE_INDEX.set(episodeIndex + 1);

                                    // Picking the episode already shown only stores the index and
                                    // closes the dialog.
                                    if (episodeUUID != currentEpisodeUUID)
                                    {
                                        currentEpisodeUUID = episodeUUID;
                                        sortingTabView.setTitle(null, episodeName);
                                        // A loaded episode's UUID of 0 would take the all-posts
                                        // path here instead of the per-episode one.
                                        if (currentEpisodeUUID != 0)
                                        {
                                            loadPostsForEpisode(false, true, currentEpisodeUUID);
                                        }
                                        else
                                        {
                                            loadAllPosts(false, true);
                                        }
                                    }

                                    if (episodeDialog != null)
                                        episodeDialog.dismiss();
                                }
                            }, episodeUUID == currentEpisodeUUID);
                        }

                        // The options scroll inside a fixed height taken from the
                        // dialog_basic_height dimension.
                        final ScrollView scrollView = new ScrollView(getMLActivity());
                        scrollView.addView(episodeListLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                        FrameLayout.LayoutParams   layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) getMLActivity().getResources().getDimension(R.dimen.dialog_basic_height));
                        scrollView.setLayoutParams(layoutParams);
                        episodeDialog.contentLayout.addView(scrollView);
                        episodeDialog.setTitle2(LSA2.Detail.PartnerChannel11.get());
                        // The submit button is hidden because tapping an option applies it and
                        // dismisses the dialog.
                        episodeDialog.submitButton.setVisibility(View.GONE);
                        // Touches outside the dialog do not cancel it.
                        episodeDialog.show().getDialog().setCanceledOnTouchOutside(false);
                    }
                });

                // The sub-tab listener forwards only setItemChecked to selectSubTab; selectPage
                // does nothing.
                sortingTabView.setTabItems(subItems);
                sortingTabView.setTabSelectedListener(new PositionListener() {
                    @Override
                    public void setItemChecked(int index, boolean doAnimation)
                    {
                        selectSubTab(index);
                    }

                    @Override
                    public void selectPage(int index)
                    {

                    }
                });

                // The header's selection starts on the current sub tab, which is 0 on a first
                // build unless setData set another.
                sortingTabView.initTab(currentSubIndex);

                // The header is added before any sub list, so it sits on top in the vertical
                // container.
                tabContainers[aCurrentMainIndex].addView(sortingTabView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }

            // Each sub list is created the first time its sub tab is shown. A new list returns
            // true, so the caller loads it.
            if (listViews[currentSubIndex] == null)
            {
                listViews[currentSubIndex] = new MLListView(getMLContent());
                // Registers the empty row and the three posting row types that addPostings chooses
                // between by duet type.
                listViews[currentSubIndex].addCMListItem(new ListViewItemChannelPostingEmptyContent());
                listViews[currentSubIndex].addCMListItem(new ListviewItemPostingSolo());
                listViews[currentSubIndex].addCMListItem(new ListviewItemPostingDuet());
                listViews[currentSubIndex].addCMListItem(new ListviewItemPostingPart());
                // Both sub lists sit in the container below the header, and selectSubTab toggles
                // which one is visible.
                tabContainers[aCurrentMainIndex].addView(listViews[currentSubIndex].getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return true;
            }
        }

        // Reached when the current tab's list already exists, or when the tab is neither 0 nor 1.
        return false;
    }

    // postings 구성
    public void addPostings(int tabIndex, int subTabIndex, boolean isNew, JMVector<SNUserPosting> array, int lastCount)
    {
        // Adds the newest lastCount entries of array to the target list, so lastCount must be
        // between 0 and array.size(). isNew clears the list first, and postingCount is set to the
        // full array size. Tab 0 writes to listView; tab 1 writes to listViews[subTabIndex].
        if (tabIndex == 0)
        {
            if (isNew == true)
            {
                listView.clear();
            }

            postingCount = array.size();

            // The count before adding is the index of the first new row, which the delayed scroll
            // targets. For example, with 20 rows shown and an array of 30 with lastCount 10,
            // entries 20 to 29 are added and the list scrolls to row 20.
            final int position = listView.getItemCount();

            listView.gettingStart();

            // Like the posting tab, only the newest page of the array is added, as given by
            // lastCount. When the cached list is replayed, lastCount equals the size.
            for (int i = array.size() - lastCount; i < array.size(); i++)
            {
                // Every star posting becomes a feed row of the JoinDuet type, with the presenter
                // passed along.
                listView.addItem(new ListViewItemTownFeed.ListViewItem_TownFeed_Data(array.get(i), aFanduPresenter, ListViewItemTownFeed.ItemType.JoinDuet));
            }

            // The placeholder goes in only when both the array and the list are empty. An array
            // that yields no new rows keeps what the list already had.
            if (postingCount == 0 && listView.getItemCount() == 0)
            {
                listView.addItem(new ListViewItemChannelPostingEmptyContent.ListViewItem_EmptyContent_Data());
            }

            listView.gettingEnd();

            // Height is recomputed from the rows because the list sits inside a row of an outer
            // list.
            listView.setListViewHeightBasedOnItems();

            // The scroll to the first new row runs 1000 ms later rather than at once.
            JMProject_AndroidApp.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    listView.scrollToItemTopPosition(position);
                }
            }, 1000);
        }
        else if (tabIndex == 1)
        {
            if (isNew)
            {
                listViews[subTabIndex].clear();
            }

            postingCount = array.size();

            listViews[subTabIndex].gettingStart();

            // Same window as tab 0: entries from postingCount - lastCount up to the end.
            for (int i = postingCount - lastCount; i < postingCount; i++)
            {
                // Rows are chosen by duet type. An entry that is none of Solo, Duet or Part adds
                // no row.
                if (array.get(i).mDuetType == E_DuetType.Solo)
                {
                    listViews[subTabIndex].addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(array.get(i)));
                }
                else if (array.get(i).mDuetType == E_DuetType.Duet)
                {
                    listViews[subTabIndex].addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data(array.get(i)));
                }
                else if (array.get(i).mDuetType == E_DuetType.Part)
                {
                    listViews[subTabIndex].addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(array.get(i)));
                }
            }

            if (postingCount == 0 && listViews[subTabIndex].getItemCount() == 0)
            {
                listViews[subTabIndex].addItem(new ListViewItemChannelPostingEmptyContent.ListViewItem_EmptyContent_Data());
            }

            listViews[subTabIndex].gettingEnd();

            // Tab 1 only resizes the list; it does not scroll.
            listViews[subTabIndex].setListViewHeightBasedOnItems();
        }

        ((LinearLayout) getView()).requestLayout();
    }

    // 스타 포스팅 리스트 받음
    public final void loadGlobalList(final boolean isNew, final boolean isAdd)
    {
        // isNew fetches with a fresh request and clears the list, and isAdd alone replays the
        // cached postings into a cleared list. With both false, the next reply is appended without
        // a loader. The loader shows whenever either flag is set.
        if (isNew || isAdd)
        {
            listView.startLoading();
        }

        if (!isNew && isAdd)
        {
            // Cached postings are shown at once with no request. A missing or empty cache falls
            // back to a fresh load with both flags true.
            if (aFanduPresenter.postings != null && aFanduPresenter.postings.size() > 0)
            {
                addPostings(aCurrentMainIndex, currentSubIndex, isAdd, aFanduPresenter.postings, aFanduPresenter.postings.size());

                if (isNew || isAdd)
                {
                    listView.stopLoading();
                }
            }
            else
            {
                loadGlobalList(true, true);
            }
        }
        else
        {
            // onComplete takes the postings list and page size from the presenter, not from its
            // own arguments.
            LoadingCallback callback = new LoadingCallback()
            {
                @Override
                public void onComplete(boolean isFullLoaded, MLContent_Loading content)
                {
                    if (isNew == true)
                    {
                        listView.clear();
                    }

                    if (loadListener != null)
                        loadListener.onComplete(isFullLoaded, null);

                    // Tab index 0 is passed explicitly, so the reply lands in the feed list even
                    // if the main tab changed meanwhile.
                    addPostings(0, currentSubIndex, isAdd, aFanduPresenter.postings, aFanduPresenter.lastPageSize);

                    if (isNew || isAdd)
                    {
                        listView.stopLoading();
                    }
                }

                @Override
                public void onFailed(ErrorType errorType, MLContent_Loading content)
                {
                    // On failure, including no network, the base handling runs and the loader
                    // stops; the list keeps its rows.
                    super.onFailed(errorType, null);

                    if (isNew || isAdd)
                    {
                        listView.stopLoading();
                    }
                }
            };

            // Without a network, the failure path runs at once and no request is sent.
            if (!JMProject_AndroidApp.isNetworkAvailable())
            {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            }
            else
            {
                // The stored request is reused unless a fresh load is asked for, so repeated calls
                // keep working on the same request object. isNew replaces it with a new one set up
                // by initValueForList.
                if (isNew || aFanduPresenter.postingsRequest == null)
                {
                    aFanduPresenter.postingsRequest = new JMM_ZZ_FantasticDuo_Posting_Get_List();
                    aFanduPresenter.postingsRequest.initValueForList();
                }

                JMM_ZZ_FantasticDuo_Posting_Get_List message = aFanduPresenter.postingsRequest;
                // The star flag is what sets this tab's query apart from tab 1's queries, which
                // set it to false.
                message.Call_IsStar = true;
                Tool_App.createRequest(message).setResultListener(new FanDuPresenter.PostingsResultListener(aFanduPresenter, callback)).start();
            }
        }
    }

    // 서브 탭 선택
    public final void selectSubTab(int index)
    {
        // Lists are built, loaded and toggled only on main tab 1. The notification and header sync
        // below run on any tab.
        if (aCurrentMainIndex == 1)
        {
            if (index != currentSubIndex)
            {
                lastSubIndex = currentSubIndex;
                currentSubIndex = index;
            }

            // A new list gets a fresh load; an existing list reloads only if its sub tab last
            // showed another episode. Example: sub tab 0 showed all episodes (0) and episode X was
            // then picked on sub tab 1. Switching back finds lastTownEpisodeUUID 0 unequal to X
            // and reloads with isNew false and isAdd true.
            if (createListIfNeeded())
            {
                loadPosts(true, false, currentEpisodeUUID);
            }
            else if ((currentSubIndex == 0 && lastTownEpisodeUUID != currentEpisodeUUID)
                    || (currentSubIndex == 1 && lastPostingEpisodeUUID != currentEpisodeUUID))
            {
                loadPosts(false, true, currentEpisodeUUID);
            }

            // The previous sub tab's list is hidden if it was built, then the current one is
            // shown.
            if (listViews[lastSubIndex] != null)
            {
                listViews[lastSubIndex].setVisibility(View.GONE);
            }

            listViews[currentSubIndex].setVisibility(View.VISIBLE);
        }

        // The outer listener gets the index, plus whether the header reports that tab as enabled.
        aSubTabSelectedListener.setItemChecked(index, sortingTabView.isEnableTab(index));

        if (currentSubIndex != sortingTabView.getTabIndex())
            sortingTabView.initTab(currentSubIndex);

        // Records the episode this sub tab now shows, for the staleness check above on the next
        // switch.
        if (currentSubIndex == 0)
        {
            lastTownEpisodeUUID = currentEpisodeUUID;
        }
        else
        {
            lastPostingEpisodeUUID = currentEpisodeUUID;
        }
    }

    // 선택된 에피소드가 있으면 에피소드 별, 없으면 전체 포스팅 리스트 받음
    public final void loadPosts(boolean isNew, boolean isAdd, long episodeUUID)
    {
        if (episodeUUID != 0)
            loadPostsForEpisode(isNew, isAdd, episodeUUID);
        else
            loadAllPosts(isNew, isAdd);
    }

    // 팬듀 에피소드 탭에 에피소드 별 포스팅 리스트 받음
    public final void loadPostsForEpisode(final boolean isNew, final boolean isAdd, final long episodeUUID)
    {
        // The sub tab is fixed now, so a reply arriving after a tab switch still fills its own list.
        final int subIndex = currentSubIndex;
        // Same flag modes as loadGlobalList, applied to the current sub tab's list. Sub tab 0 uses
        // the popular per-episode cache and requests, and sub tab 1 the non-popular ones, each
        // keyed by episode UUID.
        if (isNew || isAdd)
        {
            listViews[currentSubIndex].startLoading();
        }

        if (!isNew && isAdd)
        {
            if (currentSubIndex == 0)
            {
                if (aFanduPresenter.postingsByKey.get(episodeUUID) != null && aFanduPresenter.postingsByKey.get(episodeUUID).size() > 0)
                {
                    // The cached episode list is replayed whole into a cleared list, since
                    // addPostings is told to clear whatever the flags are.
                    addPostings(aCurrentMainIndex, currentSubIndex, true, aFanduPresenter.postingsByKey.get(episodeUUID), aFanduPresenter.postingsByKey.get(episodeUUID).size());

                    if (isNew || isAdd)
                    {
                        listViews[currentSubIndex].stopLoading();
                    }
                }
                else
                {
                    // With no cache for this episode, the call recurses with both flags set, which
                    // takes the network path with a fresh request.
                    loadPostsForEpisode(true, true, episodeUUID);
                }
            }
            else
            {
                if (aFanduPresenter.postingsByKeyB.get(episodeUUID) != null && aFanduPresenter.postingsByKeyB.get(episodeUUID).size() > 0)
                {
                    addPostings(aCurrentMainIndex, currentSubIndex, true, aFanduPresenter.postingsByKeyB.get(episodeUUID), aFanduPresenter.postingsByKeyB.get(episodeUUID).size());

                    if (isNew || isAdd)
                    {
                        listViews[currentSubIndex].stopLoading();
                    }
                }
                else
                {
                    loadPostsForEpisode(true, true, episodeUUID);
                }
            }
        }
        else if (currentSubIndex == 0)
        {
            // Fresh loads and appends for sub tab 0 land here; onComplete reads the presenter's
            // list for this episode UUID.
            LoadingCallback callback = new LoadingCallback()
            {
                @Override
                public void onComplete(boolean isFullLoaded, MLContent_Loading content)
                {
                    if (isNew == true)
                    {
                        listViews[subIndex].clear();
                    }

                    if (loadListener != null)
                        loadListener.onComplete(isFullLoaded, null);

                    addPostings(1, subIndex, isAdd, aFanduPresenter.getPostingsByKey(episodeUUID), aFanduPresenter.lastPageSize);

                    if (isNew || isAdd)
                    {
                        listViews[subIndex].stopLoading();
                    }
                }

                @Override
                public void onFailed(ErrorType errorType, MLContent_Loading content)
                {
                    super.onFailed(errorType, null);

                    if (isNew || isAdd)
                    {
                        listViews[subIndex].stopLoading();
                    }
                }
            };

            if (!JMProject_AndroidApp.isNetworkAvailable())
            {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            }
            else
            {
                // Requests are stored per episode under a boxed key. isNew drops the stored
                // request and puts a new one; otherwise the stored request is reused, or created
                // once for an episode seen for the first time.
                Long key = episodeUUID;
                if (isNew || !aFanduPresenter.postingsRequestByKey.contains(key))
                {
                    if (isNew)
                    {
                        aFanduPresenter.postingsRequestByKey.remove(key);
                    }
                    aFanduPresenter.postingsRequestByKey.put(key, new JMM_ZZ_FantasticDuo_Posting_Get_List());
                    aFanduPresenter.postingsRequestByKey.get(key).initValueForList();
                }

                // These fields are set on every call, so a reused request always carries sub tab
                // 0's query: not star, popular, and this episode.
                aFanduPresenter.postingsRequestByKey.get(key).Call_IsStar = false;
                aFanduPresenter.postingsRequestByKey.get(key).Call_IsPopular = true;
                aFanduPresenter.postingsRequestByKey.get(key).Call_Op1_EpisodeUUID = episodeUUID;
                Tool_App.createRequest(aFanduPresenter.postingsRequestByKey.get(key))
                        .setResultListener(new FanDuPresenter.PostingsByKeyResultListener(aFanduPresenter, key, callback)).start();
            }
        }
        else
        {
            LoadingCallback callback = new LoadingCallback()
            {
                @Override
                public void onComplete(boolean isFullLoaded, MLContent_Loading content)
                {
                    if (isNew == true)
                    {
                        listViews[subIndex].clear();
                    }

                    if (loadListener != null)
                        loadListener.onComplete(isFullLoaded, null);

                    addPostings(1, subIndex, isAdd, aFanduPresenter.getPostingsByKeyB(episodeUUID), aFanduPresenter.lastPageSize);

                    if (isNew || isAdd)
                    {
                        listViews[subIndex].stopLoading();
                    }
                }

                @Override
                public void onFailed(ErrorType errorType, MLContent_Loading content)
                {
                    super.onFailed(errorType, null);

                    if (isNew || isAdd)
                    {
                        listViews[subIndex].stopLoading();
                    }
                }
            };

            if (!JMProject_AndroidApp.isNetworkAvailable())
            {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            }
            else
            {
                Long key = episodeUUID;
                if (isNew || !aFanduPresenter.postingsRequestByKeyB.contains(key))
                {
                    if (isNew)
                    {
                        aFanduPresenter.postingsRequestByKeyB.remove(key);
                    }
                    aFanduPresenter.postingsRequestByKeyB.put(key, new JMM_ZZ_FantasticDuo_Posting_Get_List());
                    aFanduPresenter.postingsRequestByKeyB.get(key).initValueForList();
                }

                // Sub tab 1's query differs only in the popular flag being false.
                aFanduPresenter.postingsRequestByKeyB.get(key).Call_IsStar = false;
                aFanduPresenter.postingsRequestByKeyB.get(key).Call_IsPopular = false;
                aFanduPresenter.postingsRequestByKeyB.get(key).Call_Op1_EpisodeUUID = episodeUUID;
                // The B maps and listener keep sub tab 1's results apart from sub tab 0's for the
                // same episode.
                Tool_App.createRequest(aFanduPresenter.postingsRequestByKeyB.get(key))
                        .setResultListener(new FanDuPresenter.PostingsByKeyBResultListener(aFanduPresenter, key, callback)).start();
            }
        }
    }

    // 팬듀 에피소드 탭에 전체 에피소드 포스팅 리스트 받음
    public final void loadAllPosts(final boolean isNew, final boolean isAdd)
    {
        // The sub tab is fixed now, so a reply arriving after a tab switch still fills its own list.
        final int subIndex = currentSubIndex;
        // Unfiltered version of loadPostsForEpisode. Sub tab 0 uses postingsSecond and
        // postingsRequestSecond, and sub tab 1 uses postingsThird and postingsRequestThird.
        if (isNew || isAdd)
        {
            listViews[currentSubIndex].startLoading();
        }

        if (!isNew && isAdd)
        {
            if (currentSubIndex == 0)
            {
                if (aFanduPresenter.postingsSecond != null && aFanduPresenter.postingsSecond.size() > 0)
                {
                    addPostings(aCurrentMainIndex, currentSubIndex, true, aFanduPresenter.postingsSecond, aFanduPresenter.postingsSecond.size());

                    if (isNew || isAdd)
                    {
                        listViews[currentSubIndex].stopLoading();
                    }
                }
                else
                {
                    // An empty cache falls back to a fresh load. isAdd is true on this path, so
                    // the call behaves as if both flags were true.
                    loadAllPosts(true, isAdd);
                }
            }
            else
            {
                if (aFanduPresenter.postingsThird != null && aFanduPresenter.postingsThird.size() > 0)
                {
                    addPostings(aCurrentMainIndex, currentSubIndex, true, aFanduPresenter.postingsThird, aFanduPresenter.postingsThird.size());

                    if (isNew || isAdd)
                    {
                        listViews[currentSubIndex].stopLoading();
                    }
                }
                else
                {
                    loadAllPosts(true, isAdd);
                }
            }
        }
        else if (currentSubIndex == 0)
        {
            LoadingCallback callback = new LoadingCallback()
            {
                @Override
                public void onComplete(boolean isFullLoaded, MLContent_Loading content)
                {
                    if (isNew == true)
                    {
                        listViews[subIndex].clear();
                    }

                    if (loadListener != null)
                        loadListener.onComplete(isFullLoaded, null);

                    addPostings(1, subIndex, isAdd, aFanduPresenter.postingsSecond, aFanduPresenter.lastPageSize);

                    if (isNew || isAdd)
                    {
                        listViews[subIndex].stopLoading();
                    }
                }

                @Override
                public void onFailed(ErrorType errorType, MLContent_Loading content)
                {
                    super.onFailed(errorType, null);

                    // This failure handler stops the loader without checking the flags.
                    listViews[subIndex].stopLoading();
                }
            };

            if (!JMProject_AndroidApp.isNetworkAvailable())
            {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            }
            else
            {
                // As in loadGlobalList, the stored request is reused unless isNew is set or none
                // exists yet.
                if (isNew || aFanduPresenter.postingsRequestSecond == null)
                {
                    aFanduPresenter.postingsRequestSecond = new JMM_ZZ_FantasticDuo_Posting_Get_List();
                    aFanduPresenter.postingsRequestSecond.initValueForList();
                }

                JMM_ZZ_FantasticDuo_Posting_Get_List message = aFanduPresenter.postingsRequestSecond;
                // Not star and popular: sub tab 0's query, with no episode filter.
                message.Call_IsStar = false;
                message.Call_IsPopular = true;
                Tool_App.createRequest(message).setResultListener(new FanDuPresenter.PostingsSecondResultListener(aFanduPresenter, callback)).start();
            }
        }
        else
        {
            LoadingCallback callback = new LoadingCallback()
            {
                @Override
                public void onComplete(boolean isFullLoaded, MLContent_Loading content)
                {
                    if (isNew == true)
                    {
                        listViews[subIndex].clear();
                    }

                    if (loadListener != null)
                        loadListener.onComplete(isFullLoaded, null);

                    addPostings(1, subIndex, isAdd, aFanduPresenter.postingsThird, aFanduPresenter.lastPageSize);

                    if (isNew || isAdd)
                    {
                        listViews[subIndex].stopLoading();
                    }
                }

                @Override
                public void onFailed(ErrorType errorType, MLContent_Loading content)
                {
                    super.onFailed(errorType, null);

                    listViews[subIndex].stopLoading();
                }
            };

            if (!JMProject_AndroidApp.isNetworkAvailable())
            {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            }
            else
            {
                if (isNew || aFanduPresenter.postingsRequestThird == null)
                {
                    aFanduPresenter.postingsRequestThird = new JMM_ZZ_FantasticDuo_Posting_Get_List();
                    aFanduPresenter.postingsRequestThird.initValueForList();
                }

                JMM_ZZ_FantasticDuo_Posting_Get_List message = aFanduPresenter.postingsRequestThird;
                // Not star and not popular: sub tab 1's query, with no episode filter.
                message.Call_IsStar = false;
                message.Call_IsPopular = false;
                Tool_App.createRequest(message).setResultListener(new FanDuPresenter.PostingsThirdResultListener(aFanduPresenter, callback)).start();
            }
        }
    }

    @Override
    public void setData(Object data)
    {
        // The indices are written straight into the fields, and the previous ones are kept in
        // lastMainIndex and lastSubIndex so the views shown before are hidden.
        ListViewItem_FanduContent_Data aData = (ListViewItem_FanduContent_Data) data;
        if (aData.aCurrentIndex != aCurrentMainIndex)
            lastMainIndex = aCurrentMainIndex;
        aCurrentMainIndex = aData.aCurrentIndex;
        if (aData.aCurrentSubIndex != currentSubIndex)
            lastSubIndex = currentSubIndex;
        currentSubIndex = aData.aCurrentSubIndex;

        // The indices were already updated above, so onIndexSelected sees no change of index. It
        // still hides the previous container and loads whatever the tab needs.
        onIndexSelected(aCurrentMainIndex);

        // Tab bar and header selections are synced afterwards.
        if (aCurrentMainIndex != tabLayout.getTabIndex())
            tabLayout.initTab(aCurrentMainIndex);

        // The header exists only once main tab 1 has been built, so the sub-tab sync is skipped
        // before that.
        if (sortingTabView != null)
            if (currentSubIndex != sortingTabView.getTabIndex())
                sortingTabView.initTab(currentSubIndex);
    }
}
