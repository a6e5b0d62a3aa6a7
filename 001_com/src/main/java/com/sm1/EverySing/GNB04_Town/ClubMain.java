/*
 * Shows one club's page as a pull-to-refresh list with a header row and a tabbed content row, plus
 * a copy of the tab bar that floats over the list once the list scrolls past that row. The
 * presenter made in on0Create does the loading. loadClubData clears the list and asks the
 * presenter for the whole club. The shared loadListener is handed to the content row when that row
 * is first shown; it ends each refresh and decides whether pull-up may load more. Tab picks from
 * either bar arrive in setItemChecked, which keeps the floating bar, the content row and tabIndex
 * in step. openClub checks with the server that the club exists before the screen is opened.
 */
package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.Common.LSA2;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLListViewParent;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubContentLayout;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Club_Get;

import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.club.listener.ClubMainLoadedCallback;
import app.club.ui.callback.ClubCallbackMarker;
import app.town.listener.ClubContentLoadListener;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

import java.util.Locale;

public class ClubMain extends MLContent_Loading implements PositionListener, ClubCallbackMarker {
    public long aClubUUID = 0L;
    public long aUserUUID = 0L;
    public MLPullListView listView = null;
    public FrameLayout contentLayout = null;
    public ListViewItemClubContentLayout contentItem = null;
    public CommonScrollTabLayout tabLayout = null;
    public ClubInfoPresenter presenter = null;
    public ListViewItemClubMainHeader.ListViewItem_ClubMainHeader_Data headerData = null;
    /**
     * Used both to decide when the floating tab bar shows and where tab picks scroll to. Once the
     * content row is shown it is set to that row's item position plus one.
     */
    public int contentItemPosition = 1;

    public int itemCount = 4;

    /**
     * The value -1 means no tab has been chosen yet. on0Create turns it into the Post ordinal, 0,
     * and stores it in the club-tab preference.
     */
    public int tabIndex = -1;

    public LoadingCallback loadListener = null;

    /**
     * Declaration order fixes the ordinals every tab check compares against: Post 0, Duet 1, Talk
     * 2, Inst 3. Inst is last, so it is the tab dropped when the test preference is off.
     */
    public enum ClubTab {
        Post(LSA2.Town.Club10.get()),
        Duet(LSA2.My.Channel11.get()),
        Talk(LSA2.Town.Club11.get()),
        Inst(LSA2.My.Channel11_1.get());

        public String mText;

        ClubTab(String pName) {
            mText = pName;
        }
    }

    public ClubMain() {
    }

    public ClubMain(long pClubUUID) {
        aClubUUID = pClubUUID;
    }

    // The opener under the name other screens call it by.
    public static void startContent(long pClubUUID, boolean pIsPushContent) {
        openClub(pClubUUID, pIsPushContent);
    }

    public ClubMain(long pClubUUID, long pUserUUID) {
        aClubUUID = pClubUUID;
        aUserUUID = pUserUUID;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        AnalyticsEvents.logScreenView("club_" + aClubUUID);

        Manager_Pref.CZZ_My_Main_Club_Last_Call_Time.set(JMDate.getCurrentTime());

        // The presenter gets this screen both through its constructor and through its view field.
        presenter = new ClubInfoPresenter(this);
        presenter.view = this;

        contentLayout = new FrameLayout(getMLActivity());
        getRoot().addView(contentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        listView = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.ELASTIC);
        contentLayout.addView(listView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Called when a tab's load finishes, after the content row has been given it in the
        // item-changed listener below. It closes the pull indicator and then sets whether pull-up
        // offers more data for the current tab.
        loadListener = new LoadingCallback() {
            @Override
            public void onComplete(boolean success, MLContent_Loading page) {
                listView.onRefreshComplete();

                // For Post, the second check sets the final state, so more data is offered while
                // either user postings or popular uploads have more. Duet works the same way with
                // the latest and popular first pages.
                if (tabIndex == ClubTab.Post.ordinal()) {
                    if (presenter.hasMorePopularUploads) {
                        listView.setHasMoreData();
                    } else {
                        listView.setNoMoreData();
                    }

                    if (presenter.hasMoreUserPostings || presenter.hasMorePopularUploads) {
                        listView.setHasMoreData();
                    } else {
                        listView.setNoMoreData();
                    }
                } else if (tabIndex == ClubTab.Duet.ordinal()) {
                    if (presenter.hasMoreFirstPagePopular) {
                        listView.setHasMoreData();
                    } else {
                        listView.setNoMoreData();
                    }
                    if (presenter.hasMoreFirstPageLatest || presenter.hasMoreFirstPagePopular) {
                        listView.setHasMoreData();
                    } else {
                        listView.setNoMoreData();
                    }
                } else if (tabIndex == ClubTab.Talk.ordinal()) {
                    if (presenter.hasMoreTalks) {
                        listView.setHasMoreData();
                    } else {
                        listView.setNoMoreData();
                    }
                } else if (tabIndex == ClubTab.Inst.ordinal()) {
                    // For Inst, the member-loading flag, checked last, sets the final state.
                    if (presenter.isLoadingClubs) {
                        listView.setHasMoreData();
                    } else {
                        listView.setNoMoreData();
                    }
                    if (presenter.isLoadingMembers) {
                        listView.setHasMoreData();
                    } else {
                        listView.setNoMoreData();
                    }
                }
            }
        };

        // needsReload starts TRUE from its field initialiser, so the pull listeners are registered
        // here and the flag is cleared. loadClubData sets it back to TRUE after each reload.
        if (needsReload) {
            needsReload = false;
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    reloadFromPull(ClubMain.this);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    ListViewItemClubContentLayout item = contentItem;
                    if (item != null) {
                        // only the talk tab loads more on pull-up
                        if (item.aCurrentMainIndex == ClubTab.Talk.ordinal()) {
                            ClubInfoPresenter itemPresenter = item.aClubInfoPresenter;
                            // Loads the next page of talks, with false as the first argument, for
                            // the club held by the row's own presenter, using a listener bound to
                            // that row.
                            itemPresenter.loadTalks(false, itemPresenter.club.mClubUUID, new ClubContentLoadListener(item));
                        } else {
                            // Other tabs have nothing more to load, so the pull indicator is
                            // closed right away.
                            listView.onRefreshComplete();
                        }
                    }
                }
            });
        }

        listView.setItemChangedListener(new MLListViewParent.OnListItemChangedListener() {
            @Override
            public void onSetedItemView(View pView, int pItemPosition) {
                // The list also builds rows only to measure them; keep the row it shows.
                if (pView != null && (contentItem == null || contentItem.getView().getParent() == null)) {
                    // Only the tabbed content row is captured; the header row is ignored. Its
                    // loadCallback then routes later load results through loadListener. The stored
                    // position is one past the row's item position, so item 1 gives 2.
                    if (listView.getItem(pItemPosition) instanceof ListViewItemClubContentLayout.ListViewItem_ClubContent_Data) {
                        contentItem = (ListViewItemClubContentLayout) CMListItemViewParent.getContainer(pView);
                        contentItem.loadCallback = loadListener;
                        contentItemPosition = pItemPosition + 1;
                    }
                }
            }
        });

        String[] pTabNameList = null;

        // With the test preference off, the loop stops one short, so Inst gets no name and both
        // bars show three tabs instead of four.
        if (Manager_Pref.CZZ_Test_Mr.get()) {
            pTabNameList = new String[ClubTab.values().length];

            for (int i = 0; i < ClubTab.values().length; i++) {
                pTabNameList[i] = ClubTab.values()[i].mText;
            }
        } else {
            pTabNameList = new String[ClubTab.values().length - 1];

            for (int i = 0; i < ClubTab.values().length - 1; i++) {
                pTabNameList[i] = ClubTab.values()[i].mText;
            }
        }

        if (tabIndex == -1) {
            tabIndex = ClubTab.Post.ordinal();
        }
        Manager_Pref.CZZ_Club_Tab_Index.set(tabIndex);

        // The header is added first and the content row after it; selectPage, setItemChecked and
        // the scroll listener all locate the content row through contentItemPosition.
        listView.addCMListItem(new ListViewItemClubMainHeader(presenter));
        // tab select
        listView.addCMListItem(new ListViewItemClubContentLayout(presenter, itemCount, tabIndex, pTabNameList, this));

        // floating tab bar, shown once the list scrolls past the content item
        tabLayout = new CommonScrollTabLayout(this.getMLActivity());
        // Under the test preference, the extra true flag is passed unless the device country
        // equals Locale.JAPAN's country code.
        if (Manager_Pref.CZZ_Test_Mr.get()) {
            if (!Locale.JAPAN.getCountry().equals(Tool_App.getCountryIso())) {
                tabLayout.setTabItems(pTabNameList, true);
            } else {
                tabLayout.setTabItems(pTabNameList);
            }
        } else {

            tabLayout.setTabItems(pTabNameList);
        }

        // Picks in the floating bar come back to this object through selectPage and
        // setItemChecked.
        tabLayout.setTabSelectedListener(this);
        tabLayout.initTab(tabIndex);
        tabLayout.setBackgroundColor(Color.WHITE);
        // Stays hidden until the scroll listener finds the content row at or above the top of the
        // list.
        tabLayout.setVisibility(View.GONE);

        contentLayout.addView(tabLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Logs the starting tab under the same names that setItemChecked uses when the tab changes
        // later.
        if (tabIndex == ClubTab.Post.ordinal()) {
            AnalyticsEvents.logScreenView(String.format("club_%d_posting", aClubUUID));
        } else if (tabIndex == ClubTab.Duet.ordinal()) {
            AnalyticsEvents.logScreenView(String.format("club_%d_duet", aClubUUID));
        } else if (tabIndex == ClubTab.Talk.ordinal()) {
            AnalyticsEvents.logScreenView(String.format("club_%d_talktalk", aClubUUID));
        } else if (tabIndex == ClubTab.Inst.ordinal()) {
            AnalyticsEvents.logScreenView(String.format("club_%d_ugc", aClubUUID));
        }

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With contentItemPosition at 2, the bar appears once the first visible item index
                // reaches 2, and hides again when the list scrolls back to item 1 or 0.
                if (firstVisibleItem >= contentItemPosition && visibleItemCount >= 1) {
                    tabLayout.setVisibility(View.VISIBLE);
                    // show tab
                } else {
                    tabLayout.setVisibility(View.GONE);
                    // hide tab
                }
            }
        });
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    /**
     * Static entry used by the pull-down listener. It runs the same full reload as the refresh
     * codes and reloadPage.
     */
    public static void reloadFromPull(ClubMain content) {
        content.loadClubData();
    }

    /**
     * The Talk tab is enabled only for a logged-in user whose own club id equals the loaded club's
     * id. The presenter's club must already be loaded, because its id is read here.
     */
    public static void updateTalkTabEnabled(ClubMain post) {
        if (!Manager_Login.isLoggedIn()) {
            post.tabLayout.setDisableTab(ClubTab.Talk.ordinal());
        } else {
            if (post.presenter.club.mClubUUID == Manager_User.userData.mUser.mClub.mClubUUID) {
                post.tabLayout.setEnableTab(ClubTab.Talk.ordinal());
            } else {
                post.tabLayout.setDisableTab(ClubTab.Talk.ordinal());
            }
        }
    }

    /**
     * Any page pick scrolls the content row to the top of the list; the position argument is not
     * used.
     */
    @Override
    public void selectPage(int position) {
        listView.scrollToItemTopPosition(contentItemPosition);
    }

    @Override
    public void onRefreshContents(int pCode, Object... param) {
        super.onRefreshContents(pCode, param);

        // Codes -100, -101 and club state all cause a full reload; other codes only reach the
        // superclass.
        switch (pCode) {
            case -100:
                loadClubData();
                break;
            case -101:
                loadClubData();
                break;
            case Tool_App.RefreshContents_ClubStateChanged:
                loadClubData();
                break;
        }
    }

    /**
     * Clears the content row's postings and the list, shows the loading state, then asks the
     * presenter for the whole club for the current user. The result goes to a
     * ClubMainLoadedCallback for this screen.
     */
    public final void loadClubData() {
        Log.d("devuser", "clearListItem pIsAllItems : " + true);
        if (contentItem != null) {
            contentItem.clearPostingItems(true);
        }
        listView.clear();

        startLoading();
        presenter.loadClubTotal(aClubUUID, Manager_User.getUserUUID(), new ClubMainLoadedCallback(this));
        needsReload = true;
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        loadClubData();
    }

    @Override
    public boolean onPressed_Back() {
        return super.onPressed_Back();
    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        // Points the presenter's loading target back at this screen. ClubMainMemberList's
        // constructor points any presenter it is given at itself, so this restores the target
        // after returning from there if it was given this presenter.
        presenter.loading = this;
    }

    /**
     * Boxed flag that on0Create reads and clears and that loadClubData sets again. Its initialiser
     * runs before any constructor body.
     */
    public Boolean needsReload = Boolean.TRUE;

    @Override
    public void setItemChecked(int pTabIndex, boolean pEnableTab) {
        Log.d("devuser", "selectedTabIndex pTabIndex/pEnableTab : " + pTabIndex + "/" + pEnableTab);
        if (pEnableTab) {
            if (contentItem != null) {
                if (pTabIndex != tabLayout.getTabIndex()) {
                    tabLayout.initTab(pTabIndex);
                }
                contentItem.selectMainTab(pTabIndex);

                listView.scrollToItemTopPosition(contentItemPosition);

                tabIndex = pTabIndex;

                if (pTabIndex == ClubTab.Post.ordinal()) {
                    AnalyticsEvents.logScreenView(String.format("club_%d_posting", aClubUUID));
                } else if (pTabIndex == ClubTab.Duet.ordinal()) {
                    AnalyticsEvents.logScreenView(String.format("club_%d_duet", aClubUUID));
                } else if (pTabIndex == ClubTab.Talk.ordinal()) {
                    AnalyticsEvents.logScreenView(String.format("club_%d_talktalk", aClubUUID));
                } else if (pTabIndex == ClubTab.Inst.ordinal()) {
                    AnalyticsEvents.logScreenView(String.format("club_%d_ugc", aClubUUID));
                }

                // The row's own index and the saved tab preference are updated only under the test
                // preference, and only outside Japan.
                if (Manager_Pref.CZZ_Test_Mr.get() && !Locale.JAPAN.getCountry().equals(Tool_App.getCountryIso())) {
                    contentItem.aCurrentMainIndex = tabIndex;
                    Manager_Pref.CZZ_Club_Tab_Index.set(tabIndex);
                }
                Log.d("devuser", "selectedTabIndex mCurrentTabIndex : " + tabIndex);
            }
        } else {
            if (!Manager_Login.isLoggedIn()) {
                JMProject_AndroidApp.toast(LSA2.Town.Club19.get());
            } else {
                if (aClubUUID != Manager_User.userData.mUser.mClub.mClubUUID) {
                    JMProject_AndroidApp.toast(LSA2.Town.Club19.get());
                }
            }
        }
    }

    /**
     * Shows a loading dialog and asks the server for the club. The screen opens only when the
     * reply's club id is positive; otherwise a toast is shown. The dialog is dismissed after
     * either branch.
     */
    public static void openClub(long pClubUUID, boolean pIsPushContent) {
        final DialogPageLoading loadingDialog = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
        loadingDialog.show();

        JMM_Club_Get jmm = new JMM_Club_Get();
        jmm.Call_ClubUUID = pClubUUID;

        Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_Club_Get getClub = (JMM_Club_Get) jmm;

                if (getClub.Reply_Club.mClubUUID > 0) {
                    // Push openings post the move-from-alarm refresh before pushing the screen onto the
                    // content stack; other openings start it as an activity.
                    if (pIsPushContent) {
                        Tool_App.postRefreshContents(Tool_App.RefreshContents_MoveFromAlarm);
                        ContentStack.openContent(new ClubMain(pClubUUID));
                    } else {
                        Tool_App.getCurrentMLContent().startActivity(new ClubMain(pClubUUID));
                    }
                } else {
                    JMProject_AndroidApp.toast(LSA2.Town.Club180_1.get());
                }

                loadingDialog.dismiss();
            }
        }).start();
    }
}
