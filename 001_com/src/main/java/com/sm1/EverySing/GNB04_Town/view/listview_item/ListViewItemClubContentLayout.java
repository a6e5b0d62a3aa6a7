/*
 * Builds a club page list row that shows a scrollable tab strip above one content panel per tab,
 * and fills each panel lazily with solo/duet postings, part postings, club talks or uploaded
 * songs. createView builds the strip and the hidden panels. setData picks the starting tab and
 * calls selectMainTab, which sends tabs 0, 1 and 3 through selectGenre and tab 2 straight to
 * loadCurrentTab. loadCurrentTab creates a panel's sort bar and list on the first visit and asks
 * ClubInfoPresenter for data. Each load callback briefly sets the shared tab and genre indices to
 * the request's values, so clearPostingItems and setPostingItems fill the list that asked, then
 * puts the indices back. Lists stay in place once created, so revisiting a tab or genre shows the
 * rows already loaded and sends no new request.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import com.sm1.EverySing.GNB04_Town.presenter.SongUploadListCallback;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.MLListView;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingDuet;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingPart;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingSolo;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostinginst;
import com.sm1.EverySing.GNB04_Town.ClubMain;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.message.JMM_Club_SongUpload_Get_List;
import com.cyrerio.everysing.server.structure.SNClubTalk;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.town.feed.ClubTalkWriteLayout;
import app.util.text.StringUtils;

/**
 * Build this with the five-argument constructor before createView runs, because createView reads
 * aTabCount, aScrollTabStrings and aTabSelectedListener, and the no-argument constructor leaves
 * them at 0 and null.
 */
public class ListViewItemClubContentLayout extends CMListItemViewParent
{
    /**
     * Row data whose only value is the main tab index that setData selects when the test
     * preference is off.
     */
    public static class ListViewItem_ClubContent_Data extends JMStructure
    {
        public int aCurrentIndex = 0;

        public ListViewItem_ClubContent_Data()
        {
        }

        public ListViewItem_ClubContent_Data(int aCurrentIndex)
        {
            this.aCurrentIndex = aCurrentIndex;
        }
    }

    /**
     * Supplies the club UUID, the result vectors and the loading object, and runs the posting and
     * talk requests. It must be non-null before setData or any load runs.
     */
    public ClubInfoPresenter aClubInfoPresenter = null;
    /**
     * Number of panels createView makes; any index given to selectMainTab must stay below it,
     * because it indexes contentLayouts directly.
     */
    public int aTabCount = 0;
    public int aCurrentMainIndex = 0;// 현재 위치한 탭
    /**
     * Starts at 1 and is overwritten on each main tab change or by setData. After setData it can
     * equal aCurrentMainIndex, which is why the hide step in selectMainTab guards against hiding
     * the shown panel.
     */
    public int previousMainIndex = 1;
    public CommonScrollTabLayout tabLayout = null;
    /**
     * One vertical panel per tab, in tab order. Each panel holds that tab's sort bar or write box,
     * followed by its lists.
     */
    public LinearLayout[] contentLayouts = null;

    /**
     * Two slots per array, indexed by the genre index (0 popular, 1 latest). The array and each
     * slot stay null until loadCurrentTab first visits that tab and genre.
     */
    public MLListView[] postingSoloDuetLists = null;
    public MLListView[] partPostingLists = null;
    public MLListView[] instPostingLists = null;

    public int postingGenreIndex = 0;//0 : 인기  1: 최신
    /**
     * Starts different from postingGenreIndex and changes only when the genre changes, so for
     * genres 0 and 1 it never equals the current genre. selectGenre hides the list in this slot;
     * the part and inst pairs below follow the same rule.
     */
    public int previousPostingGenreIndex = 1;
    public int partGenreIndex = 0;
    public int previousPartGenreIndex = 1;
    public int instGenreIndex = 0;
    public int previousInstGenreIndex = 1;

    /**
     * Labels handed to the tab strip in createView.
     */
    public String[] aScrollTabStrings = null;

    /**
     * A single talk list with no genre split, null until the talk tab is first loaded.
     */
    public MLListView talkList = null;

    /**
     * Passed unchanged to the tab strip, so strip taps reach this listener rather than calling
     * selectMainTab directly.
     */
    public PositionListener aTabSelectedListener = null;

    /**
     * Size of the last vector given to setPostingItems or setInstPostingItems for tabs 0, 1 and 3;
     * talk loads leave it unchanged.
     */
    public int itemCount = 0;

    public ListViewItemClubContentLayout()
    {

    }

    //-------------------------------------------------------------------------------------------------//
    @Override
    public void createView()
    {
        // The root is a vertical LinearLayout. It gets AbsListView layout params because it is
        // placed as a row of a list: full width, height wrapping the content.
        setView(new LinearLayout(getMLActivity()));

        AbsListView.LayoutParams aParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout)getView()).setLayoutParams(aParams);
        ((LinearLayout)getView()).setOrientation(LinearLayout.VERTICAL);

        tabLayout = new CommonScrollTabLayout(getMLActivity());
        // With the test preference on, the strip uses the flagged item setup and highlights the
        // current tab at creation; otherwise the highlight is synced later in setData.
        if(Manager_Pref.CZZ_Test_Mr.get())
        {
            tabLayout.setTabItems(aScrollTabStrings, true);
        }
        else
        {
            tabLayout.setTabItems(aScrollTabStrings);
        }
        tabLayout.setTabSelectedListener(aTabSelectedListener);
        if(Manager_Pref.CZZ_Test_Mr.get()) tabLayout.initTab(aCurrentMainIndex);
        ((LinearLayout)getView()).addView(tabLayout);

        // With aTabCount 0 no panels are created, and any later panel lookup fails.
        contentLayouts = new LinearLayout[aTabCount];
        for(int i=0; i<aTabCount; i++)
        {
            contentLayouts[i] = new LinearLayout(getMLActivity());
            contentLayouts[i].setOrientation(LinearLayout.VERTICAL);
            ((LinearLayout)getView()).addView(contentLayouts[i], new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Every panel starts hidden; selectMainTab makes the current one visible.
            contentLayouts[i].setVisibility(View.GONE);
        }
    }

    public void selectMainTab(int pIndex)
    {
        // The previous index is recorded only on a real change, so a repeated call with the same
        // index keeps the older previous value.
        if(pIndex != aCurrentMainIndex)
        {
            previousMainIndex = aCurrentMainIndex;
            aCurrentMainIndex = pIndex;
        }

        // Load
        if(aCurrentMainIndex == 0)
        {
            // Tabs with a genre split go through selectGenre with their stored genre, so list
            // creation and sub-list visibility both happen. The talk tab and any other index go
            // straight to loadCurrentTab.
            selectGenre(postingGenreIndex);
        }
        else if(aCurrentMainIndex == 1)
        {
            selectGenre(partGenreIndex);
        }
        else if(aCurrentMainIndex == 2)//토크
        {
            loadCurrentTab();
        }
        else if(aCurrentMainIndex == 3)//자작곡
        {
            selectGenre(instGenreIndex);
        }
        else
        {
            loadCurrentTab();
        }

        if(Manager_Pref.CZZ_Test_Mr.get())
        {
            // This branch hides the previous panel first and shows the current one after, so when
            // both indices are equal the panel still ends up visible.
            if(contentLayouts[previousMainIndex] != null && contentLayouts[previousMainIndex].getVisibility() == View.VISIBLE)
            {
                contentLayouts[previousMainIndex].setVisibility(View.GONE);
            }

            if(contentLayouts[aCurrentMainIndex] != null)
            {
                contentLayouts[aCurrentMainIndex].setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // This branch shows the current panel first and hides the previous one only when the
            // indices differ, which gives the same end state as the test branch.
            if(contentLayouts[aCurrentMainIndex] != null)
            {
                contentLayouts[aCurrentMainIndex].setVisibility(View.VISIBLE);
            }

            if(previousMainIndex != aCurrentMainIndex && contentLayouts[previousMainIndex] != null && contentLayouts[previousMainIndex].getVisibility() == View.VISIBLE)
            {
                contentLayouts[previousMainIndex].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tells the list framework which data class setData receives for this row.
     */
    @Override
    public Class<ListViewItem_ClubContent_Data> getDataClass()
    {
        return ListViewItem_ClubContent_Data.class;
    }

    //-------------------------------------------------------------------------------------------------//
    public void clearPostingItems(boolean pRefresh)
    {
        // Acts on whichever tab and genre are current when called. A load callback that leaves the
        // indices as they are therefore clears the tab current at response time, not the one that
        // sent the request.
        if(aCurrentMainIndex == 0)
        {
            // With pRefresh true, every row in the list goes, placeholders included. With false,
            // only this tab's posting or talk rows are removed, and other row types such as the
            // empty placeholder or the notice stay.
            if(pRefresh)
            {
                postingSoloDuetLists[postingGenreIndex].clear();
            }
            else
            {
                // The loop walks backward so that removing row i does not shift rows still to be
                // checked. For example, with 3 rows where rows 1 and 2 are postings, it removes 2,
                // then 1, then checks row 0.
                for(int i=postingSoloDuetLists[postingGenreIndex].getItemCount() - 1; i>=0; i--)
                {
                    if(postingSoloDuetLists[postingGenreIndex].getItem(i) instanceof ListviewItemPostingSolo.ListViewItem_Posting_Data ||
                            postingSoloDuetLists[postingGenreIndex].getItem(i) instanceof ListviewItemPostingDuet.ListViewItem_Posting_Data)
                    {
                        postingSoloDuetLists[postingGenreIndex].removeItem(postingSoloDuetLists[postingGenreIndex].getItem(i));
                    }
                }
            }
        }
        else if(aCurrentMainIndex == 1)
        {
            if(pRefresh)
            {
                partPostingLists[partGenreIndex].clear();
            }
            else
            {
                for(int i=partPostingLists[partGenreIndex].getItemCount() - 1; i>=0; i--)
                {
                    if(partPostingLists[partGenreIndex].getItem(i) instanceof ListviewItemPostingPart.ListViewItem_Posting_Data)
                    {
                        partPostingLists[partGenreIndex].removeItem(partPostingLists[partGenreIndex].getItem(i));
                    }
                }
            }
        }
        else if(aCurrentMainIndex == 2)//토크
        {
            if(pRefresh)
            {
                talkList.clear();
            }
            else
            {
                for(int i=talkList.getItemCount() - 1; i>=0; i--)
                {
                    if(talkList.getItem(i) instanceof ListViewItemClubTalk.ListViewItem_Talk_Data)
                    {
                        talkList.removeItem(talkList.getItem(i));
                    }
                }
            }
        }
        else if(aCurrentMainIndex == 3)//자작곡
        {
            if(pRefresh)
            {
                instPostingLists[instGenreIndex].clear();
            }
            else
            {
                for(int i=instPostingLists[instGenreIndex].getItemCount() - 1; i>=0; i--)
                {
                    if(instPostingLists[instGenreIndex].getItem(i) instanceof ListviewItemPostinginst.ListViewItem_Posting_Data)
                    {
                        instPostingLists[instGenreIndex].removeItem(instPostingLists[instGenreIndex].getItem(i));
                    }
                }
            }
        }
    }

    //-------------------------------------------------------------------------------------------------//
    public final boolean loadCurrentTab()
    {
        // Builds the current tab's contents on the first visit and starts one request for each
        // newly created list; if that list already exists, nothing happens. Returns true for tabs
        // 1 and 3, true for tab 0 only when the test preference is on, and false otherwise.
        // Neither selectMainTab nor selectGenre reads the result.
        if(aCurrentMainIndex == 0)
        {
            if(postingSoloDuetLists == null)
            {
                // The first visit to tab 0 creates the two-slot array and one sort bar that both
                // genres share.
                postingSoloDuetLists = new MLListView[2];
                String[] tempGenreString = new String[]{LSA2.Sing.Genre1.get(), LSA2.Sing.Genre2.get()};
                CommonListSortingTabView soloDuetSortButtonsLayout = new CommonListSortingTabView(getMLActivity());
                soloDuetSortButtonsLayout.setTitle(" ", " ");
                soloDuetSortButtonsLayout.setTabItems(tempGenreString);
                // Sort bar taps go to selectGenre, which comes back into loadCurrentTab for the
                // chosen genre and creates that genre's list if needed.
                soloDuetSortButtonsLayout.setTabSelectedListener(new PositionListener()
                {
                    @Override
                    public void selectPage(int _value)
                    {
                    }

                    @Override
                    public void setItemChecked(int _value, boolean _isClick)
                    {
                        selectGenre(_value);
                    }
                });
                // The sort bar opens highlighted on the genre already stored, so its highlight
                // matches the list shown.
                soloDuetSortButtonsLayout.initTab(postingGenreIndex);
                contentLayouts[postingGenreIndex].addView(soloDuetSortButtonsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Each genre slot is created once and its list view is appended to the current panel.
            // A panel therefore ends up with the sort bar followed by up to two lists, of which
            // selectGenre keeps one visible.
            if(postingSoloDuetLists[postingGenreIndex] == null)
            {
                postingSoloDuetLists[postingGenreIndex] = new MLListView(getMLContent());
                // Registers the row types this list can show: the empty placeholder, solo postings
                // and duet postings. setPostingItems adds rows only of these types.
                postingSoloDuetLists[postingGenreIndex].addCMListItem(new ListViewItemChannelPostingEmptyContent());
                postingSoloDuetLists[postingGenreIndex].addCMListItem(new ListviewItemPostingSolo());
                postingSoloDuetLists[postingGenreIndex].addCMListItem(new ListviewItemPostingDuet());
                StringUtils.addViewWithLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, contentLayouts[aCurrentMainIndex], postingSoloDuetLists[postingGenreIndex].getView());

                // Genre 0 requests popular postings and genre 1 the latest; any other value keeps
                // the popular default.
                boolean isPopular = true;
                if(postingGenreIndex == 0)
                {
                    isPopular = true;
                }
                else if(postingGenreIndex == 1)
                {
                    isPopular = false;
                }

                // The genre is captured at request time, so the callback fills the slot that sent
                // the request even if the user switches genre before the response arrives.
                final int tempRequestGenreIndex = postingGenreIndex;
                aClubInfoPresenter.loadUserPostings(true, aClubInfoPresenter.club.mClubUUID, isPopular, false, new LoadingCallback()
                {
                    @Override
                    public void onComplete(final boolean pIsSuccess, final MLContent_Loading pContentLoading)
                    {
                        // The callback saves the live indices, forces tab 0 and the requested
                        // genre so clear and fill hit the right list, then restores them. Example:
                        // request for genre 0, user now on talk tab 2 with genre 1; the fill runs
                        // with 0/0 and the indices go back to 2/1.
                        int tempMainIndex = aCurrentMainIndex;
                        int tempGenreIndex = postingGenreIndex;
                        aCurrentMainIndex = 0;
                        postingGenreIndex = tempRequestGenreIndex;
                        clearPostingItems(true);
                        // The external hook runs after the old rows are cleared and before the new
                        // ones are added, and it always gets null in place of the loading content.
                        if(loadCallback != null) loadCallback.onComplete(pIsSuccess, null);
                        // Reads the presenter vector matching the requested genre, which the
                        // presenter is expected to have filled before calling back.
                        if(postingGenreIndex == 0)
                            setPostingItems(aClubInfoPresenter.userPostingsPopular);
                        else
                            setPostingItems(aClubInfoPresenter.userPostingsLatest);
                        aCurrentMainIndex = tempMainIndex;
                        postingGenreIndex = tempGenreIndex;
                    }
                });
            }

            if(Manager_Pref.CZZ_Test_Mr.get())
            {
                return true;
            }
        }
        else if(aCurrentMainIndex == 1)
        {
            // The part tab mirrors tab 0: one shared sort bar, then one lazily created list per
            // genre inside this tab's panel.
            if(partPostingLists == null)
            {
                partPostingLists = new MLListView[2];
                String[] tempGenreString = new String[]{LSA2.Sing.Genre1.get(), LSA2.Sing.Genre2.get()};
                CommonListSortingTabView postingPartSortButtonsLayout = new CommonListSortingTabView(getMLActivity());
                postingPartSortButtonsLayout.setTitle(" ", " ");
                postingPartSortButtonsLayout.setTabItems(tempGenreString);
                postingPartSortButtonsLayout.setTabSelectedListener(new PositionListener()
                {
                    @Override
                    public void selectPage(int _value)
                    {
                    }

                    @Override
                    public void setItemChecked(int _value, boolean _isClick)
                    {
                        selectGenre(_value);
                    }
                });
                postingPartSortButtonsLayout.initTab(partGenreIndex);
                contentLayouts[aCurrentMainIndex].addView(postingPartSortButtonsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            if(partPostingLists[partGenreIndex] == null)
            {
                partPostingLists[partGenreIndex] = new MLListView(getMLContent());
                partPostingLists[partGenreIndex].addCMListItem(new ListViewItemChannelPostingEmptyContent());
                // This list registers only the placeholder and part posting row types.
                partPostingLists[partGenreIndex].addCMListItem(new ListviewItemPostingPart());
                StringUtils.addViewWithLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, contentLayouts[aCurrentMainIndex], partPostingLists[partGenreIndex].getView());

                boolean isPopular = true;
                if(partGenreIndex == 0)
                {
                    isPopular = true;
                }
                else if(partGenreIndex == 1)
                {
                    isPopular = false;
                }

                // Captured for the same reason as in tab 0, so a late response fills the genre
                // that asked.
                final int tempRequestGenreIndex = partGenreIndex;
                // This call differs from tab 0 by its last flag (true), and the callback reads the
                // firstPage vectors instead of the userPostings vectors.
                aClubInfoPresenter.loadUserPostings(true, aClubInfoPresenter.club.mClubUUID, isPopular, true, new LoadingCallback()
                {
                    @Override
                    public void onComplete(final boolean pIsSuccess, final MLContent_Loading pContentLoading)
                    {
                        // Same save, force, fill and restore pattern as tab 0, with the tab forced
                        // to 1.
                        int tempMainIndex = aCurrentMainIndex;
                        int tempGenreIndex = partGenreIndex;
                        aCurrentMainIndex = 1;
                        partGenreIndex = tempRequestGenreIndex;
                        clearPostingItems(true);
                        if(loadCallback != null) loadCallback.onComplete(pIsSuccess, null);
                        if(partGenreIndex == 0)
                            setPostingItems(aClubInfoPresenter.firstPageUserPostingsPopular);
                        else
                            setPostingItems(aClubInfoPresenter.firstPageUserPostingsLatest);
                        aCurrentMainIndex = tempMainIndex;
                        partGenreIndex = tempGenreIndex;
                    }
                });
            }
            return true;
        }
        else if(aCurrentMainIndex == 2)//토크
        {
            if(talkList == null)
            {
                // The talk panel gets a write box above the list, created once together with the
                // list.
                ClubTalkWriteLayout talkWriteLayout = new ClubTalkWriteLayout(getMLActivity(), aClubInfoPresenter);
                contentLayouts[aCurrentMainIndex].addView(talkWriteLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                talkList = new MLListView(getMLContent());
                // Registers the placeholder, notice and talk row types; setPostingItems adds the
                // notice before the talks.
                talkList.addCMListItem(new ListViewItemChannelPostingEmptyContent());//Empty
                talkList.addCMListItem(new ListViewItemClubTalkNotice(aClubInfoPresenter));//공지
                talkList.addCMListItem(new ListViewItemClubTalk(aClubInfoPresenter));//토크
                StringUtils.addViewWithLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, contentLayouts[aCurrentMainIndex], talkList.getView());

                // One request loads the talk list; there is no popular/latest split for talks.
                aClubInfoPresenter.loadTalks(true, aClubInfoPresenter.club.mClubUUID, new LoadingCallback()
                {
                    @Override
                    public void onComplete(final boolean pIsSuccess, final MLContent_Loading pContentLoading)
                    {
                        // Only the main index is saved and forced here, because the talk list has
                        // no genre slot.
                        int tempMainIndex = aCurrentMainIndex;
                        aCurrentMainIndex = 2;
                        clearPostingItems(true);
                        if(loadCallback != null) loadCallback.onComplete(pIsSuccess, null);
                        // Passing null is fine here because the talk branch of setPostingItems
                        // reads the presenter's talks and notice instead of its argument.
                        setPostingItems(null);
                        aCurrentMainIndex = tempMainIndex;
                    }
                });
            }
        }
        else if(aCurrentMainIndex == 3)//자작곡
        {
            // The uploaded-song tab builds its shared sort bar and per-genre lists like the
            // posting tabs, but uses a different placeholder row type.
            if(instPostingLists == null)
            {
                instPostingLists = new MLListView[2];
                String[] tempGenreString = new String[]{LSA2.Sing.Genre1.get(), LSA2.Sing.Genre2.get()};
                CommonListSortingTabView postingInstSortButtonsLayout = new CommonListSortingTabView(getMLActivity());
                postingInstSortButtonsLayout.setTitle(" ", " ");
                postingInstSortButtonsLayout.setTabItems(tempGenreString);
                postingInstSortButtonsLayout.setTabSelectedListener(new PositionListener()
                {
                    @Override
                    public void selectPage(int _value)
                    {
                    }

                    @Override
                    public void setItemChecked(int _value, boolean _isClick)
                    {
                        selectGenre(_value);
                    }
                });
                postingInstSortButtonsLayout.initTab(instGenreIndex);
                contentLayouts[aCurrentMainIndex].addView(postingInstSortButtonsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            if(instPostingLists[instGenreIndex] == null)
            {
                instPostingLists[instGenreIndex] = new MLListView(getMLContent());
                instPostingLists[instGenreIndex].addCMListItem(new ListViewItemChannelPostingInstEmptyContent());
                instPostingLists[instGenreIndex].addCMListItem(new ListviewItemPostinginst());
                StringUtils.addViewWithLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, contentLayouts[aCurrentMainIndex], instPostingLists[instGenreIndex].getView());

                boolean isPopular = true;
                if(instGenreIndex == 0)
                {
                    isPopular = true;
                }
                else if(instGenreIndex == 1)
                {
                    isPopular = false;
                }

                // The UUID is read once so the zero check and the request use the same value.
                long tempClubUUID = aClubInfoPresenter.club.mClubUUID;
                final int tempRequestGenreIndex = instGenreIndex;
                // Same save, force, fill and restore pattern, with the tab forced to 3 and rows
                // added through setInstPostingItems.
                LoadingCallback tempSongUploadCallback = new LoadingCallback()
                {
                    @Override
                    public void onComplete(final boolean pIsSuccess, final MLContent_Loading pContentLoading)
                    {
                        int tempMainIndex = aCurrentMainIndex;
                        int tempGenreIndex = instGenreIndex;
                        aCurrentMainIndex = 3;
                        instGenreIndex = tempRequestGenreIndex;
                        clearPostingItems(true);
                        if(loadCallback != null) loadCallback.onComplete(pIsSuccess, null);
                        if(instGenreIndex == 0)
                            setInstPostingItems(aClubInfoPresenter.songUploadsPopular);
                        else
                            setInstPostingItems(aClubInfoPresenter.songUploadsLatest);
                        aCurrentMainIndex = tempMainIndex;
                        instGenreIndex = tempGenreIndex;
                    }
                };

                // Request the club's uploaded songs
                if(!JMProject_AndroidApp.isNetworkAvailable())
                {
                    // With no network, no request is sent; the callback's failure path runs
                    // immediately with the presenter's loading object.
                    tempSongUploadCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aClubInfoPresenter.loading);
                }
                else if(tempClubUUID == 0L)
                {
                    // A club UUID of 0 is treated as a failed result, so no request is sent.
                    tempSongUploadCallback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, aClubInfoPresenter.loading);
                }
                else
                {
                    JMM_Club_SongUpload_Get_List tempRequest = new JMM_Club_SongUpload_Get_List();
                    // The request is stored on the presenter before sending, so the presenter
                    // holds the most recent song list request.
                    aClubInfoPresenter.songUploadListRequest = tempRequest;
                    tempRequest.Call_ClubUUID = tempClubUUID;
                    tempRequest.Call_IsPopular = isPopular;
                    // SongUploadListCallback receives the server result and is given
                    // tempSongUploadCallback, which it uses to report back here.
                    Tool_App.createSender(tempRequest).setResultListener(new SongUploadListCallback(aClubInfoPresenter, false, isPopular, tempSongUploadCallback)).start();
                }
            }
            return true;
        }
        return false;
    }

    public void setInstPostingItems(JMVector pSongUploads)
    {
        // This method acts only while the shown tab is 3 and appends rows, so the caller clears
        // the list first, as the load callback does. The layout request at the end runs in every
        // case.
        if(aCurrentMainIndex == 3)// 자작곡
        {
            itemCount = pSongUploads.size();
            // gettingStart and gettingEnd bracket the batch of additions to the list.
            instPostingLists[instGenreIndex].gettingStart();
            for(int i=0; i<itemCount; i++)
            {
                // Each element is cast to SNSong; an element of another type throws
                // ClassCastException.
                instPostingLists[instGenreIndex].addItem(new ListviewItemPostinginst.ListViewItem_Posting_Data((SNSong) pSongUploads.get(i)));
            }
            if(itemCount == 0 && instPostingLists[instGenreIndex].getItemCount() == 0)
            {
                // The placeholder is added only when the vector is empty and the list has no rows
                // left.
                instPostingLists[instGenreIndex].addItem(new ListViewItemChannelPostingInstEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Channel11_14.get(), LSA2.My.Channel11_15.get()));//표시
            }
            instPostingLists[instGenreIndex].gettingEnd();
            instPostingLists[instGenreIndex].setListViewHeightBasedOnItems();
        }

        ((LinearLayout)getView()).requestLayout();
    }

    public void setPostingItems(JMVector pUserPostings)
    {
        // Appends rows to the list of the current tab and genre. pUserPostings must be non-null
        // for tabs 0 and 1, since its size is read at once.
        if(aCurrentMainIndex == 0)
        {
            itemCount = pUserPostings.size();
            postingSoloDuetLists[postingGenreIndex].gettingStart();
            for(int i=0; i<itemCount; i++)
            {
                // Only Solo and Duet postings become rows, and a posting of any other duet type is
                // skipped. Example: Solo, another type, Duet gives itemCount 3 but two rows.
                if(((SNUserPosting) pUserPostings.get(i)).mDuetType == E_DuetType.Solo)
                {
                    postingSoloDuetLists[postingGenreIndex].addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data((SNUserPosting) pUserPostings.get(i)));
                }
                else if(((SNUserPosting) pUserPostings.get(i)).mDuetType == E_DuetType.Duet)
                {
                    postingSoloDuetLists[postingGenreIndex].addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data((SNUserPosting) pUserPostings.get(i)));
                }
            }
            // The placeholder is added only when the vector was empty and the list holds no rows.
            if(itemCount == 0 && postingSoloDuetLists[postingGenreIndex].getItemCount() == 0)
            {
                postingSoloDuetLists[postingGenreIndex].addItem(new ListViewItemChannelPostingEmptyContent.ListViewItem_EmptyContent_Data(LSA2.Detail.UserChannel18.get()));
            }
            postingSoloDuetLists[postingGenreIndex].gettingEnd();
            postingSoloDuetLists[postingGenreIndex].setListViewHeightBasedOnItems();
        }
        else if(aCurrentMainIndex == 1)
        {
            itemCount = pUserPostings.size();
            partPostingLists[partGenreIndex].gettingStart();
            for(int i=0; i<itemCount; i++)
            {
                // Every posting becomes a part row, with no filtering by duet type.
                partPostingLists[partGenreIndex].addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data((SNUserPosting) pUserPostings.get(i)));
            }
            if(itemCount == 0 && partPostingLists[partGenreIndex].getItemCount() == 0)
            {
                partPostingLists[partGenreIndex].addItem(new ListViewItemChannelPostingEmptyContent.ListViewItem_EmptyContent_Data(LSA2.Detail.UserChannel18.get()));
            }
            partPostingLists[partGenreIndex].gettingEnd();
            partPostingLists[partGenreIndex].setListViewHeightBasedOnItems();
        }
        else if(aCurrentMainIndex == 2)// 토크
        {
            // The talk branch ignores its argument and reads the presenter's talks and notice.
            talkList.gettingStart();
            JMVector<SNClubTalk> tempTalks = aClubInfoPresenter.talks;
            int tempTalkCount = tempTalks.size();
            // The notice row is shown first, and only when its content is non-empty; the
            // presenter's notice and its content must be non-null here.
            if(aClubInfoPresenter.notice.mContent.length() > 0)
            {
                talkList.addItem(new ListViewItemClubTalkNotice.ListViewItem_TalkNotice_Data(aClubInfoPresenter.notice));
            }
            for(int i=0; i<tempTalkCount; i++)
            {
                // Talks are added in the presenter's order, each with the flag set to false.
                talkList.addItem(new ListViewItemClubTalk.ListViewItem_Talk_Data(false, tempTalks.get(i)));
            }
            // With no talks and no notice row, the empty placeholder is shown instead.
            if(tempTalkCount == 0 && talkList.getItemCount() == 0)
            {
                talkList.addItem(new ListViewItemChannelPostingEmptyContent.ListViewItem_EmptyContent_Data(LSA2.Town.Club52.get()));
            }
            talkList.gettingEnd();
            talkList.setListViewHeightBasedOnItems();
        }
        else if(aCurrentMainIndex == 3)// 자작곡
        {
            instPostingLists[instGenreIndex].gettingEnd();
            instPostingLists[instGenreIndex].setListViewHeightBasedOnItems();
        }

        ((LinearLayout)getView()).requestLayout();
    }

    public final void selectGenre(int pValue)
    {
        // Switches the genre sub-list inside tabs 0, 1 or 3; the talk tab has no genres, so a call
        // while it is shown does nothing.
        if(aCurrentMainIndex == 0)
        {
            if(pValue != postingGenreIndex)
            {
                previousPostingGenreIndex = postingGenreIndex;
                postingGenreIndex = pValue;

            }

            // Creates and loads the newly chosen genre's list if it does not exist yet, so the
            // show step below has a list to show.
            loadCurrentTab();

            // The previous slot can still be null if that genre was never visited.
            if(postingSoloDuetLists[previousPostingGenreIndex] != null)
            {
                postingSoloDuetLists[previousPostingGenreIndex].setVisibility(View.GONE);
            }

            // The current slot exists because loadCurrentTab has just created it if it was
            // missing.
            postingSoloDuetLists[postingGenreIndex].setVisibility(View.VISIBLE);
        }
        else if(aCurrentMainIndex == 1)
        {
            if(pValue != partGenreIndex)
            {
                previousPartGenreIndex = partGenreIndex;
                partGenreIndex = pValue;
            }

            loadCurrentTab();

            if(partPostingLists[previousPartGenreIndex] != null)
            {
                partPostingLists[previousPartGenreIndex].setVisibility(View.GONE);
            }

            partPostingLists[partGenreIndex].setVisibility(View.VISIBLE);
        }
        else if(aCurrentMainIndex == 3)//자작곡
        {
            if(pValue != instGenreIndex)
            {
                previousInstGenreIndex = instGenreIndex;
                instGenreIndex = pValue;
            }

            loadCurrentTab();

            if(instPostingLists[previousInstGenreIndex] != null)
            {
                instPostingLists[previousInstGenreIndex].setVisibility(View.GONE);
            }

            instPostingLists[instGenreIndex].setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(Object pData)
    {
        ListViewItem_ClubContent_Data aData = (ListViewItem_ClubContent_Data) pData;

        // The Talk tab is enabled only for a logged-in user whose own club UUID matches the club
        // shown; in every other case it is disabled.
        if(Manager_Login.isLoggedIn())
        {
            if(aClubInfoPresenter.club.mClubUUID == Manager_User.userData.mUser.mClub.mClubUUID)
            {
                tabLayout.setEnableTab(ClubMain.ClubTab.Talk.ordinal());
            }
            else
            {
                tabLayout.setDisableTab(ClubMain.ClubTab.Talk.ordinal());
            }
        }
        else
        {
            tabLayout.setDisableTab(ClubMain.ClubTab.Talk.ordinal());
        }

        // Saves the tab shown before rebinding. Under the test preference the stored tab index is
        // used instead of the row data, with -1 mapped to tab 0.
        previousMainIndex = aCurrentMainIndex;
        if(Manager_Pref.CZZ_Test_Mr.get())
        {
            aCurrentMainIndex = Manager_Pref.CZZ_Club_Tab_Index.get();
            if(aCurrentMainIndex == -1) aCurrentMainIndex = 0;
        }
        else
        {
            aCurrentMainIndex = aData.aCurrentIndex;
        }
        // The field is already assigned, so selectMainTab sees no change and keeps the
        // previousMainIndex saved above.
        selectMainTab(aCurrentMainIndex);

        // Re-highlights the strip only when the chosen tab differs from the one the strip reports.
        if(aCurrentMainIndex != tabLayout.getTabIndex())
        {
            tabLayout.initTab(aCurrentMainIndex);
        }
    }


    //-------------------------------------------------------------------------------------------------//
    public ListViewItemClubContentLayout(ClubInfoPresenter clubInfoPresenter, int pTabCount, int pInitIndex, String[] pScrollTabStrings, PositionListener pTabSelectedListener)
    {
        // Stores the values createView and selectMainTab read later. pInitIndex is the tab used
        // until setData chooses one.
        super();
        aClubInfoPresenter = clubInfoPresenter;
        aTabCount = pTabCount;
        aCurrentMainIndex = pInitIndex;
        aScrollTabStrings = pScrollTabStrings;
        aTabSelectedListener = pTabSelectedListener;
    }

    /**
     * An optional outside hook that every load callback calls after clearing the list and before
     * filling it, passing the success flag and null.
     */
    public LoadingCallback loadCallback = null;

}
