/*
 * Shows a club list with two tabs, ranking order (HOT) and recency order (RECENT), each backed by
 * its own pull-to-refresh list, with only the current tab's list visible. on0Create builds the
 * title bar, the sorting tab and one list per ClubSort value, creates the shared ClubCreateState,
 * and then asks the server which title buttons to show. loadClubList sends a JMM_Club_Get_List
 * whose request object and result vector ClubCreateState keeps separately per tab, so pull-up
 * calls reuse the stored request. Its LoadingCallback then copies the results into the list of the
 * tab that asked. The title-bar button leads to the user's own club, to a two-dialog flow that
 * cancels a join request, or to club creation, which is gated by login, a beta dialog and
 * canCreateClub.
 */
package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemClubList;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Club_Check_Create;
import com.cyrerio.everysing.server.message.JMM_Club_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_JoinRequest;
import com.cyrerio.everysing.server.structure.SNClub;

import app.club.listener.CreateClubStartListener;
import app.club.listener.PopularClubCreateCallback;
import app.club.ui.state.ClubCreateState;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.util.text.StringUtils;

public class PopularClubMain extends MLContent_Loading implements PositionListener {

    /**
     * Declaration order matters: HOT.ordinal() is 0, and addClubItems uses it as the ranking tab
     * index, while values().length sets tabCount and the size of the list array.
     */
    public enum ClubSort {
        HOT,
        RECENT,
    }
    /**
     * One list per tab, indexed by tab position; it is created in on0Create, and every method that
     * indexes it assumes on0Create has run.
     */
    public MLPullListView[] listViews = null;
    public int tabCount = ClubSort.values().length;

    /**
     * currentTab starts at 0 (HOT) and previousTab at 1, so on0Create can hide the RECENT list
     * through listViews[previousTab]; setItemChecked copies currentTab into previousTab before
     * switching.
     */
    public int currentTab = 0;
    public int previousTab = 1;

    /**
     * Shared state holding the list requests, the result vectors, the user's club, the pending
     * join request and the loading flags; the result listeners and CreateClubCondition receive the
     * same instance.
     */
    public ClubCreateState presenter = null;
    /**
     * Holds the latest cancel request sent by sendCancelJoinRequest and is replaced on each send.
     */
    public JMM_Club_JoinRequest joinRequest = null;
    public TitleBarLayout titleBar = null;
    public CommonListSortingTabView sortingTab = null;
    /**
     * Written only by checkCanCreateClub and read right after it, in the create-button handler and
     * in showBetaDialog.
     */
    public boolean canCreateClub = false;

    @Override
    public void on0Create() {
        super.on0Create();

        this.titleBar = new TitleBarLayout(getMLActivity());
        this.titleBar.setTitleText(LSA2.Home.Club1.get()).setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
        setTitleBar(this.titleBar);

        this.sortingTab = new CommonListSortingTabView(getMLActivity());
        this.sortingTab.setTitle(null, "");
        String[] tabNames = new String[this.tabCount];
        tabNames[0] = LSA2.Home.Club4.get();
        tabNames[1] = LSA2.Home.Club5.get();
        this.sortingTab.setTabItems(tabNames);
        this.sortingTab.setTabSelectedListener(this);
        this.sortingTab.initTab(this.currentTab);
        addDefaultView(this.sortingTab);

        this.listViews = new MLPullListView[this.tabCount];

        for (int i = 0; i < this.tabCount; i++) {
            // REFRESH_BOTH enables both handlers below: pull-down reloads the tab from the start,
            // and pull-up fetches the next page.
            this.listViews[i] = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
            getRoot().addView(this.listViews[i].getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            this.listViews[i].addCMListItem(new ListViewItemClubList());

            this.listViews[i].setFastScrollEnabled(false);

            this.listViews[i].setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    PopularClubMain.onPullDownRefresh(PopularClubMain.this);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Passing false as isStart appends the next page without clearing the list and
                    // without the loading indicator.
                    PopularClubMain.onPullUpRefresh(PopularClubMain.this, false);
                }
            });
        }
        // Both lists are stacked in the root at full size, so visibility alone decides which tab
        // shows; at start only tab 0 is visible.
        this.listViews[this.previousTab].setVisibility(View.GONE);

        // The presenter must exist before refreshTitleButtons, which reads it at once.
        this.presenter = new ClubCreateState(this);

        refreshTitleButtons();
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        // Only the visible tab is reloaded; the other tab keeps its items until it is shown again.
        reloadCurrentList();
    }

    @Override
    public void on9Destroy() {
        // The null checks let destroy run even if the array or an entry was never created.
        if (this.listViews != null) {
            for (int i = 0; i < this.listViews.length; i++) {
                if (this.listViews[i] != null) {
                    this.listViews[i].destroyListView();
                }
            }
        }
        super.on9Destroy();
    }

    @Override
    public void onRefreshContents(int aRefreshKey, Object... aRefreshData) {
        super.onRefreshContents(aRefreshKey, aRefreshData);

        switch (aRefreshKey) {
            // -100 reloads the visible list. My main rebuilds the title buttons, and
            // sendCancelJoinRequest posts it after a cancel succeeds.
            case -100:
                reloadCurrentList();
                break;
            case Tool_App.RefreshContents_MyMain:
                refreshTitleButtons();
                break;
        }
    }

    // 클럽 개설 가능 여부를 조회한 뒤 타이틀 버튼(내 클럽 / 클럽 개설)을 다시 구성한다.
    public final void refreshTitleButtons() {
        // The state is captured now for sending the request, but the callback rereads
        // this.presenter when it completes.
        ClubCreateState state = this.presenter;
        long userUUID = Manager_User.getUserUUID();
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean canPullup, MLContent_Loading loading) {
                // Old buttons are removed first, so repeated refreshes (for example after a My
                // main refresh) do not stack buttons.
                PopularClubMain.this.titleBar.removeButtonsWithoutChromecast();
                ClubCreateState currentState = PopularClubMain.this.presenter;
                // The checks run in order: the user's own club wins over a pending join request,
                // which wins over the plain create button.
                if (currentState.club.mClubUUID > 0L) {
                    PopularClubMain.this.titleBar.addMyClubButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The club UUID is read at click time rather than when the button was
                            // built.
                            ContentStack.openContent(new ClubMain(PopularClubMain.this.presenter.club.mClubUUID));
                        }
                    });
                } else if (currentState.joinRequest.mRequestUUID > 0L) {
                    PopularClubMain.this.titleBar.addCreateClubButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PopularClubMain.showRequestCancelPrompt(PopularClubMain.this);
                        }
                    });
                } else {
                    PopularClubMain.this.titleBar.addCreateClubButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
                                @Override
                                public void onLoginUpdated() {
                                    // This runs before the branches below so that they read a
                                    // freshly computed canCreateClub.
                                    PopularClubMain.checkCanCreateClub(PopularClubMain.this);
                                    // The beta dialog appears while both prefs are true;
                                    // showBetaDialog sets the dialog pref to false, so later
                                    // clicks go straight to the branches below.
                                    if (Manager_Pref.CZZ_Club_Beta.getBoolean() && Manager_Pref.CZZ_Club_Beta_Dialog.getBoolean()) {
                                        PopularClubMain.showBetaDialog(PopularClubMain.this);
                                    } else if (PopularClubMain.this.canCreateClub) {
                                        Manager_User.requireEmailVerified(new Manager_User.UserCallback() {
                                            @Override
                                            public void onComplete2() {
                                                PopularClubMain.this.getMLActivity().startActivity(new CreateClubMain());
                                            }
                                        });
                                    } else {
                                        ContentStack.openContent(new CreateClubCondition(PopularClubMain.this.presenter));
                                    }
                                }
                            });
                        }
                    });
                }
            }
        };
        // When offline, the callback's onFailed is given NETWORK_DISABLE and no check request is
        // sent.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, state.loading);
        } else {
            JMM_Club_Check_Create checkCreate = new JMM_Club_Check_Create();
            state.checkCreateRequest = checkCreate;
            checkCreate.Call_UserUUID = userUUID;
            // CheckCreateResult receives both the state and the callback, and the callback's
            // onComplete reads presenter.club and presenter.joinRequest to choose the button.
            Tool_App.createJMMSender(checkCreate).setResultListener(new ClubCreateState.CheckCreateResult(state, callback)).start();
        }
    }

    /**
     * First of two confirmation dialogs: its submit dismisses it and opens the second dialog in
     * sendCancelJoinRequest, which sends the cancel.
     */
    public static void showRequestCancelPrompt(final PopularClubMain main) {
        DialogBasic dialog = new DialogBasic(main.getMLContent());
        dialog.titleView.setText(LSA2.Home.Club25.get());
        dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
        dialog.setContentHtml(LSA2.Home.Club35.get());
        dialog.submitButton.setText(LSA2.Common.Dialog8.get());
        dialog.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
            @Override
            public void onDialogResult(DialogBasic aDialog) {
                aDialog.dismiss();
                PopularClubMain.sendCancelJoinRequest(main);
            }
        }).show();
    }

    /**
     * Second confirmation, naming the club from presenter.joinRequest.mClub; on submit it sends
     * JMM_Club_JoinRequest with Call_IsJoinRequest false for the stored request UUID.
     */
    public static void sendCancelJoinRequest(final PopularClubMain main) {
        DialogBasic dialog = new DialogBasic(main.getMLContent());
        dialog.titleView.setText(LSA2.Home.Club25.get());
        dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
        dialog.setContentHtml(LSA2.Town.Club41.get(main.presenter.joinRequest.mClub.mClubName));
        dialog.submitButton.setText(LSA2.Home.Club8.get());
        dialog.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
            @Override
            public void onDialogResult(DialogBasic aDialog) {
                aDialog.dismiss();
                // The request UUID is read from the presenter at submit time.
                long requestUUID = main.presenter.joinRequest.mRequestUUID;

                final PopularClubCreateCallback callback = new PopularClubCreateCallback(main);
                main.joinRequest = new JMM_Club_JoinRequest();
                main.joinRequest.Call_RequestUUID = requestUUID;
                main.joinRequest.Call_IsJoinRequest = false;
                Tool_App.createJMMSender(main.joinRequest).setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM aMsg) {
                        JMM_Club_JoinRequest answer = (JMM_Club_JoinRequest) aMsg;
                        if (answer.isSuccess()) {
                            JMProject_AndroidApp.toast(LSA2.Town.Club37.get());
                            // On success this refresh reaches onRefreshContents, which rebuilds
                            // the title buttons from a new create check.
                            Tool_App.postRefreshContents(Tool_App.RefreshContents_MyMain);
                        }

                        // The callback completes whether or not the cancel succeeded.
                        callback.onComplete(false, null);
                    }
                }).start();
            }
        }).show();
    }

    /**
     * Derives canCreateClub from the presenter's flags. If isCanceled is false, an info dialog is
     * shown and the result is false. Otherwise the result is true only when isCreating, isChecking
     * and isSubmitted are all true; for example, isCanceled true with isSubmitted false gives
     * false.
     */
    public static void checkCanCreateClub(PopularClubMain main) {
        ClubCreateState state = main.presenter;
        if (!state.isCanceled) {
            DialogBasic dialog = new DialogBasic(main.getMLContent());
            dialog.titleView.setText(LSA2.Home.Club25.get());
            dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
            dialog.setContentHtml(LSA2.Town.Club42.get());
            dialog.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
                @Override
                public void onDialogResult(DialogBasic aDialog) {
                aDialog.dismiss();
                }
            }).show();
            main.canCreateClub = false;
        } else {
            if (state.isCreating && state.isChecking && state.isSubmitted) {
                main.canCreateClub = true;
            } else {
                main.canCreateClub = false;
            }
        }
    }

    /**
     * Empties the current tab's list, then loads with isRefresh true, which also replaces the
     * stored request so loading starts again from the first page.
     */
    public final void reloadCurrentList() {
        if (this.currentTab == 0) {
            this.listViews[0].clear();
        } else {
            this.listViews[1].clear();
        }
        loadClubList(true);
    }

    public static void onPullDownRefresh(PopularClubMain main) {
        main.reloadCurrentList();
    }

    /**
     * isStart becomes loadClubList's isRefresh; the pull-up handler always passes false.
     */
    public static void onPullUpRefresh(PopularClubMain main, boolean isStart) {
        main.loadClubList(isStart);
    }

    public final void loadClubList(final boolean isRefresh) {
        // The tab is captured at call time, so a result that arrives after a tab switch still goes
        // into the list it was requested for.
        final int tab = this.currentTab;
        if (isRefresh) {
            // The loading indicator is shown only on refresh; onComplete stops it under the same
            // condition, so start and stop stay paired.
            startLoading();
        }

        if (this.currentTab == 0) {
            ClubCreateState state = this.presenter;
            LoadingCallback callback = new LoadingCallback() {
                @Override
                public void onComplete(boolean canPullup, MLContent_Loading loading) {
                    AnalyticsEvents.logScreenView("town_club_chart");

                    // The ranking tab reads presenter.joinedClubList, which this branch clears on
                    // refresh.
                    PopularClubMain.addClubItems(PopularClubMain.this, PopularClubMain.this.presenter.joinedClubList, tab);

                    if (isRefresh) {
                        stopLoading();
                    }

                    // A false canPullup marks the requested tab's list as having no more data,
                    // which ends pull-up loading for it.
                    if (!canPullup) {
                        PopularClubMain.this.listViews[tab].setNoMoreData();
                    }
                }
            };
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, state.loading);
            } else {
                // 새로고침이거나 첫 요청이면 요청을 새로 만들고 목록을 비운다.
                if (state.getListRequest == null || isRefresh) {
                    if (isRefresh) {
                        state.getListRequest = null;
                    }
                    state.getListRequest = new JMM_Club_Get_List();
                    state.getListRequest.initValueForList();
                    state.joinedClubList.clear();
                }
                JMM_Club_Get_List request = state.getListRequest;
                // The order flags are set on every send, so a reused request always asks for
                // ranking order here.
                request.Call_Order_Recent = false;
                request.Call_Order_Ranking = true;
                // ClubListResult receives true here and false in the recency branch, together with
                // the same shared state.
                Tool_App.createJMMSender(request).setResultListener(new ClubCreateState.ClubListResult(state, true, callback)).start();
            }
        } else {
            // Mirrors the HOT branch for recency order, using getListRequestPending and clubList
            // instead.
            ClubCreateState state = this.presenter;
            LoadingCallback callback = new LoadingCallback() {
                @Override
                public void onComplete(boolean canPullup, MLContent_Loading loading) {
                    AnalyticsEvents.logScreenView("town_club_new");

                    // The recency tab reads presenter.clubList, which this branch clears on
                    // refresh.
                    PopularClubMain.addClubItems(PopularClubMain.this, PopularClubMain.this.presenter.clubList, tab);

                    if (isRefresh) {
                        stopLoading();
                    }

                    // Same rule as in the HOT branch: canPullup false marks the requested tab as
                    // having no more data.
                    if (!canPullup) {
                        PopularClubMain.this.listViews[tab].setNoMoreData();
                    }
                }
            };
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, state.loading);
            } else {
                // 새로고침이거나 첫 요청이면 요청을 새로 만들고 목록을 비운다.
                if (state.getListRequestPending == null || isRefresh) {
                    if (isRefresh) {
                        state.getListRequestPending = null;
                    }
                    state.getListRequestPending = new JMM_Club_Get_List();
                    state.getListRequestPending.initValueForList();
                    state.clubList.clear();
                }
                JMM_Club_Get_List request = state.getListRequestPending;
                request.Call_Order_Ranking = false;
                // The recency flag is set on every send, so a reused request keeps recency order.
                request.Call_Order_Recent = true;
                Tool_App.createJMMSender(request).setResultListener(new ClubCreateState.ClubListResult(state, false, callback)).start();
            }
        }
    }

    /**
     * Items go into the list of the tab that is current when this is called. gettingStart
     * and gettingEnd wrap the whole batch.
     */
    public static void addClubItems(PopularClubMain main, JMVector aClubList) {
        addClubItems(main, aClubList, main.currentTab);
    }

    /**
     * HOT items get a rank equal to the list's item count plus one at the moment each is added, so
     * ranks continue across pages: with 20 items already shown, the next one is ranked 21. RECENT
     * items are added without a rank.
     */
    private static void addClubItems(PopularClubMain main, JMVector aClubList, int aTab) {
        main.listViews[aTab].gettingStart();
        if (aTab == ClubSort.HOT.ordinal()) {
            for (int i = 0; i < aClubList.size(); i++) {
                main.listViews[aTab].addItem(new ListViewItemClubList.ListViewItem_Club_Data((SNClub) aClubList.get(i), true, (main.listViews[aTab].getItemCount() + 1)));
            }
        } else {
            for (int i = 0; i < aClubList.size(); i++) {
                main.listViews[aTab].addItem(new ListViewItemClubList.ListViewItem_Club_Data((SNClub) aClubList.get(i), false));
            }
        }
        main.listViews[aTab].gettingEnd();
    }

    @Override
    public void selectPage(int aPosition) {
        // ViewPaget 가 없으므로 이 부분은 dummy
    }

    @Override
    public void setItemChecked(int aPosition, boolean aIsUserTouch) {
        // Hiding the old list and showing the new one is the whole visual switch, because the
        // lists are stacked.
        this.previousTab = this.currentTab;
        this.currentTab = aPosition;
        if (this.listViews[this.previousTab] != null) {
            this.listViews[this.previousTab].setVisibility(View.GONE);
        }
        this.listViews[this.currentTab].setVisibility(View.VISIBLE);

        // Lists load lazily: a tab loads the first time it is shown empty, and switching back to a
        // filled tab keeps its items without a request.
        if (this.listViews[this.currentTab].getItemCount() < 1) {
            reloadCurrentList();
        }
    }

    /**
     * The beta dialog pref is cleared before the dialog is shown, so it appears once. Its submit
     * follows the same choice as the create button: if creation is allowed, email verification
     * leads into CreateClubStartListener; otherwise the CreateClubCondition screen opens.
     */
    public static void showBetaDialog(final PopularClubMain main) {
        Manager_Pref.CZZ_Club_Beta_Dialog.setBoolean(false);

        DialogBasic dialog = new DialogBasic(main.getMLContent());
        dialog.titleView.setText(LSA2.Home.Club25.get());
        dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
        dialog.setContentHtml(LSA2.Home.Club36.get());
        dialog.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
            @Override
            public void onDialogResult(DialogBasic aDialog) {
            aDialog.dismiss();
                if (main.canCreateClub) {
                    Manager_User.requireEmailVerified(new CreateClubStartListener(main));
                } else {
                    ContentStack.openContent(new CreateClubCondition(main.presenter));
                }
            }
        }).show();
    }


}
