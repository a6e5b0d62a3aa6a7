/*
 * Shows a two-tab audition screen, with the audition list on one tab and the user's applied
 * auditions on the other, each in its own pull-to-refresh list stacked in the root view. Tab taps
 * arrive through setItemChecked, which swaps which list is visible and calls loadList. loadList
 * clears the current tab's list, starts the loading indicator and sends the matching server
 * request; the presenter listener it uses holds the shared AuditionState model and loadCallback.
 * loadCallback.onComplete rebuilds the current tab's rows from model.auditions or model.applied
 * and stops loading. On the applied tab, a logout layout replaces the list when no user is logged
 * in.
 */
package com.sm1.EverySing.GNB05_My;

import com.sm1.EverySing.GNB05_My.presenter.MyAuditionPresenter;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonLogoutLayout;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemEmptyContent;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyAppliedAudition;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyAudition;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Audition_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_User_Audition_Applied_Get_List;
import com.cyrerio.everysing.server.structure.SNAudition;

import app.analytics.AnalyticsEvents;
import app.my.state.AuditionState;
import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;

/**
 * Implements PositionListener so the tab layout can report selections through setItemChecked and
 * selectPage; only setItemChecked does anything.
 */
public class MyAudition extends MLContent_Loading implements PositionListener
{
    /**
     * Shared audition state, read by loadCallback and passed to the presenter listeners. It is
     * null after on9Destroy, and loadList and onComplete then only stop loading.
     */
    public AuditionState model = null;
    public CommonScrollTabLayout tabLayout = null;
    public CommonLogoutLayout logoutLayout = null;
    /**
     * Sizes both tabNames and listViews. listViews is indexed by AuditionTab ordinals, so this
     * must cover every constant (0 = AuditionList, 1 = AppliedAudition).
     */
    public int tabCount = 2;

    /**
     * Tab order: each constant's ordinal is its tab index and its index into listViews. mText is
     * the localized label, fetched once when the enum is initialized.
     */
    public enum AuditionTab
    {
        AuditionList(LSA2.My.Audition2.get())
        , AppliedAudition(LSA2.My.Audition3.get())
        ;

        public String mText;
        AuditionTab(String text)
        {
            this.mText = text;
        }
    }

    /**
     * Ordinals of the shown tab and the last shown tab. previousTab starts at 1 so that on0Create
     * hides the applied list and only the audition list is visible at first.
     */
    public int currentTab = 0;
    public int previousTab = 1;
    public MLPullListView[] listViews = null;


    public MyAudition(){}

    @Override
    public void on0Create()
    {
        super.on0Create();
        model = AuditionState.getInstance(this);

        setTitleBar(new TitleBarLayout2(getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB)
                .setTitleText(LSA2.My.Audition1.get())
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM));

        AnalyticsEvents.logScreenView("audition");
        // Labels are filled by index so that tabNames[i] matches listViews[i]; any index beyond 1
        // would stay null.
        String[] tabNames = new String[tabCount];

        for (int i = 0; i < tabCount; i++)
        {
            if (i == 0)
            {
                tabNames[0] = AuditionTab.AuditionList.mText;
            }
            else if (i == 1)
            {
                tabNames[1] = AuditionTab.AppliedAudition.mText;
            }
        }

        tabLayout = new CommonScrollTabLayout(getMLActivity());
        if (Manager_Pref.CZZ_Test_Mr.get())
        {
            tabLayout.setTabItems(tabNames, false);
        }
        else
        {
            tabLayout.setTabItems(tabNames);
        }
        // Registers this screen as the selection listener, then marks currentTab (0) as the
        // starting tab.
        tabLayout.setTabSelectedListener(this);
        tabLayout.initTab(currentTab);

        tabLayout.setBackgroundColor(Color.WHITE);
        getRoot().addView(tabLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Hidden by default; updateLoginView shows it in place of the applied list when the user
        // is logged out.
        logoutLayout = new CommonLogoutLayout(this);
        logoutLayout.setMainText(LSA2.My.Audition5_1.get());
        logoutLayout.setSubText(LSA2.My.Audition5_2.get());
        logoutLayout.setVisibility(View.GONE);
        getRoot().addView(logoutLayout);

        listViews = new MLPullListView[tabCount];
        for (int i = 0; i < tabCount; i++)
        {
            if (listViews[i] == null)
            {
                // Both lists accept pulls in both directions, but only pull-down reloads; pull-up
                // is ignored by the listener below.
                listViews[i] = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
            }

            // Row types differ per tab: the applied tab also registers the empty-content row that
            // onComplete adds when model.applied is empty.
            if (i == 0)
            {
                listViews[i].addCMListItem(new ListViewItemMyAudition());
            }
            else if (i == 1)
            {
                listViews[i].addCMListItem(new ListViewItemMyAppliedAudition(model));
                listViews[i].addCMListItem(new ListViewItemEmptyContent());
            }

            listViews[i].getListView().setBackgroundResource(R.color.audition_background);
            listViews[i].setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
            {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
                {
                    refreshList(MyAudition.this);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
                {
                    //Nothing
                }
            });
            // Each list is added to the root after the tab bar and logout layout. Both lists
            // occupy the same space, so visibility decides which one shows.
            getRoot().addView(listViews[i].getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        listViews[previousTab].getView().setVisibility(View.GONE);
    }

    @Override
    public void on9Destroy()
    {
        super.on9Destroy();
        // Drops the static AuditionState instance together with this screen's own reference, so
        // later loadList or onComplete calls find model null and only stop loading.
        if(AuditionState.instance != null)
        {
            AuditionState.instance = null;
        }
        model = null;
    }

    @Override
    public void onRefreshContents(int iActionId, Object... params)
    {
        super.onRefreshContents(iActionId, params);
        // -101 updates the login view and then falls through to the apply-finished case, so both
        // switch to the applied tab; -100 loads the current tab.
        switch (iActionId)
        {
            case -101:
                updateLoginView();
                // fall through
            case Tool_App.RefreshContents_My_AuditionApplyFinish:
                if(tabLayout != null)
                {
                    //지원한 오디션 탭으로 전환하고 로그인 상태에 맞는 레이아웃을 표시합니다.
                    tabLayout.setTab(AuditionTab.AppliedAudition.ordinal());
                    // currentTab is set directly here and previousTab is left unchanged; this
                    // branch loads no list.
                    currentTab = AuditionTab.AppliedAudition.ordinal();
                    updateLoginView();
                }
                break;
            case -100:
                loadList();
                break;
        }
    }

    @Override
    public void reloadPage()
    {
        super.reloadPage();
        loadList();
    }

    @Override
    public void setItemChecked(int position, boolean isChecked)
    {
        // Re-initializes the tab bar only when the reported position differs from its current
        // index.
        if(position != tabLayout.getTabIndex())
        {
            tabLayout.initTab(position);
        }

        // Example: switching from the list (0) to applied (1) gives previousTab 0 and currentTab
        // 1. The applied list is loaded, list 0 is hidden, and list 1 or the logout layout is
        // shown depending on login.
        previousTab = currentTab;
        currentTab = position;

        loadList();

        if (listViews[previousTab] != null)
        {
            listViews[previousTab].setVisibility(View.GONE);
        }

        if (currentTab == AuditionTab.AppliedAudition.ordinal())
        {
            AnalyticsEvents.logScreenView("audition_apply_history");
            updateLoginView();
        }
        else
        {
            AnalyticsEvents.logScreenView("audition_list");
            // The audition list is shown regardless of login, so the logout layout is always
            // hidden on this tab.
            logoutLayout.setVisibility(View.GONE);
            listViews[currentTab].setVisibility(View.VISIBLE);
        }
    }

    public final void loadList()
    {
        // The current tab's rows are cleared before the model check, so with a null model the list
        // stays empty and loading just stops.
        if (currentTab == AuditionTab.AuditionList.ordinal())
        {
            listViews[AuditionTab.AuditionList.ordinal()].clear();
        }
        else
        {
            listViews[AuditionTab.AppliedAudition.ordinal()].clear();
        }

        startLoading();

        if(model != null)
        {
            // Both presenter listeners get this same loadCallback, whose onComplete redraws
            // whichever tab is current when it runs.
            LoadingCallback callback = this.loadCallback;
            if (currentTab == AuditionTab.AuditionList.ordinal())
            {
                if (!JMProject_AndroidApp.isNetworkAvailable())
                {
                    // Without a network connection no request is sent, and onFailed receives
                    // NETWORK_DISABLE and model.loading.
                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, model.loading);
                }
                else
                {
                    // 이미 받아 둔 목록이 있으면 먼저 표시합니다.
                    JMVector<SNAudition> auditions = model.auditions;
                    if (auditions != null && auditions.size() > 0)
                    {
                        callback.onComplete(false, null);
                    }
                    // The request is sent even when cached rows were just drawn. The presenter
                    // listener receives the model and the callback.
                    Tool_App.createJMMSender(new JMM_Audition_Get_List_V2())
                            .setResultListener(new MyAuditionPresenter.AuditionListResultListener(model, callback)).start();
                }
            }
            else
            {
                if (!JMProject_AndroidApp.isNetworkAvailable())
                {
                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, model.loading);
                }
                else
                {
                    Tool_App.createJMMSender(new JMM_User_Audition_Applied_Get_List())
                            .setResultListener(new MyAuditionPresenter.AppliedListResultListener(model, callback)).start();
                }
            }
        }
        else
        {
            stopLoading();
        }
    }

    public final void updateLoginView()
    {
        // Acts only on the applied tab; on the audition list tab this call changes nothing.
        if (currentTab == AuditionTab.AppliedAudition.ordinal())
        {
            if (Manager_Login.isLoggedIn())
            {
                listViews[currentTab].setVisibility(View.VISIBLE);
                logoutLayout.setVisibility(View.GONE);
            }
            else
            {
                logoutLayout.setVisibility(View.VISIBLE);
                listViews[currentTab].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by the pull-down listener; it only forwards to loadList on the given screen.
     */
    public static void refreshList(MyAudition listener)
    {
        listener.loadList();
    }

    /**
     * Required by PositionListener; tab changes are handled in setItemChecked.
     */
    @Override
    public void selectPage(int position)
    {

    }


    //< ==================== >//
    //< About Callback (S) >//

    public LoadingCallback loadCallback = new LoadingCallback()
    {
        // Rebuilds the current tab from the model: it clears the list, then adds rows between
        // gettingStart and gettingEnd. isNewdataLoaded and caller are not read, and stopLoading
        // runs even when model is null.
        @Override
        public void onComplete(boolean isNewdataLoaded, MLContent_Loading caller)
        {
            if(model != null)
            {
                listViews[currentTab].clear();
                listViews[currentTab].gettingStart();
                if (currentTab == AuditionTab.AuditionList.ordinal())
                {
                    // Adds one row per audition, and nothing when model.auditions is empty.
                    int size = model.auditions.size();
                    for (int i = 0; i < size; i++)
                    {
                        ListViewItemMyAudition.ListViewItem_Audition_Data auditionData = new ListViewItemMyAudition.ListViewItem_Audition_Data(model.auditions.get(i));
                        listViews[currentTab].addItem(auditionData);
                    }
                }
                else
                {
                    int size = model.applied.size();
                    if (size > 0)
                    {
                        for (int i = 0; i < size; i++)
                        {
                            ListViewItemMyAppliedAudition.ListViewItem_Audition_Data auditionData = new ListViewItemMyAppliedAudition.ListViewItem_Audition_Data(model.applied.get(i));
                            listViews[currentTab].addItem(auditionData);
                        }
                    }
                    else
                    {
                        // An empty applied list gets a single placeholder row with the Audition3_1
                        // text and the ic_empty_05 image.
                        listViews[currentTab].addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Audition3_1.get(), R.drawable.ic_empty_05));
                    }
                }
                listViews[currentTab].gettingEnd();
            }
            stopLoading();
        }
    };

    //< About Callback (E) >//
    //< ==================== >//
}
