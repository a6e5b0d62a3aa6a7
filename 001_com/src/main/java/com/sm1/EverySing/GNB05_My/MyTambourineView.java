/*
 * Shows the user's tambourine history in two tabs, a using list (tab 0) and a charging list (tab
 * 1), inside a pull-to-refresh recycler view, with a button that opens the item shop. Every
 * history load goes through the MyTambourinePresenter created at the end of on0Create, which is
 * handed this view. Tab taps and pull-down ask it for a fresh load (true), and pull-up asks for
 * more (false). selectedTab is the shared state that decides which of the presenter's two load
 * methods the refresh handlers call. on3Resume separately sends a tambourine query whose result
 * goes to the same presenter.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.view.CommonEmptyDataLayout;
import com.sm1.EverySing.Common.view.PullToRefreshRecyclerViewCustom;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Get;
import com.cyrerio.everysing.server.structure.LSA2;

import app.my.listener.CoinHistoryAdapter;
import app.my.listener.LoadingStateMarker;
import app.my.listener.ResultStateMarker;
import app.my.listener.TambourineHistoryAdapter;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class MyTambourineView extends MLContent_Loading implements ResultStateMarker{

    /**
     * Application context, used here only to build the recycler view's layout manager.
     */
    public Context context = null;
    /**
     * Held as the interface type but cast to MyTambourinePresenter wherever a load starts; null
     * until the end of on0Create.
     */
    public LoadingStateMarker presenter = null;

    public PullToRefreshRecyclerViewCustom pullToRefresh = null;
    public CommonEmptyDataLayout emptyDataLayout = null;

    public CoinHistoryAdapter chargingList = null;
    public TambourineHistoryAdapter usingList = null;
    /** Rows shown so far in each history list. */
    public long chargedCount = 0;
    public long usedCount = 0;
    public LinearLayout chargingTab;
    public LinearLayout usingTab;
    public FrameLayout emptyLayout;

    /**
     * The active history: 0 for the using list and 1 for the charging list. The refresh handlers
     * do nothing for any other value.
     */
    public int selectedTab = 0;
    public long lastRequestTime = 0;
    public long lastUpdateTime = 0;

    /**
     * Tab to open first, taken from the constructor. The default constructor leaves it at 0, the
     * using tab.
     */
    public int aInitialIndex = 0;

    public MyTambourineView(){
    }

    public MyTambourineView(int aInitialIndex){
        this.aInitialIndex = aInitialIndex;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        setContentView(R.layout.my_tambourine_main);
        AnalyticsEvents.logScreenView("my_wallet_tambourine");

        context = getMLActivity().getApplicationContext();

        setTitleBar(new TitleBarLayout2(getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM).setTitleText(LSA2.Contest.MyWallet8.get()));

        ((TextView)getRootContainer().findViewById(R.id.my_tambourine_main_my_coin_charge_textview)).setText(LSA2.Contest.Donate2.get());
        ((TextView)getRootContainer().findViewById(R.id.tv_my_tambourine_using)).setText(LSA2.Contest.MyWallet4.get());
        ((TextView)getRootContainer().findViewById(R.id.tv_my_tambourine_charging)).setText(LSA2.Contest.MyWallet5.get());

        getRootContainer().findViewById(R.id.my_coin_main_my_tambourine_linear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent("my_wallet_tambourine_purchase");
                ContentStack.openContent(new ItemShop(false, 2));
            }
        });

        emptyLayout = getRootContainer().findViewById(R.id.empty_layout);

        chargingTab = getRootContainer().findViewById(R.id.btn_tambourine_charging_tab);
        chargingTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap sets selectedTab first so that later pull gestures load this tab's
                // history. It then discards the held charging adapter and requests a fresh (true)
                // load.
                selectedTab = 1;
                chargingList = null;
                ((MyTambourinePresenter)presenter).loadChargedHistory(true);

            }
        });


        usingTab = getRootContainer().findViewById(R.id.btn_tambourine_using_tab);
        usingTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 0;
                usingList = null;
                ((MyTambourinePresenter)presenter).loadUsedHistory(true);
            }
        });
        // Must run after both tab views are looked up above, because updateTabState writes to both
        // of them. An index other than 0 or 1 leaves both tabs unselected.
        updateTabState(aInitialIndex);
        selectedTab = this.aInitialIndex;


        chargingTab = getRootContainer().findViewById(R.id.btn_tambourine_charging_tab);

        pullToRefresh = getRootContainer().findViewById(R.id.pull_to_refresh_tambourine);
        pullToRefresh.getRefreshableView().setLayoutManager(new LinearLayoutManager(context));
        pullToRefresh.getRefreshableView().setPadding(0, 0,0, 0);
        pullToRefresh.getRefreshableView().setClipToPadding(false);
        // Pull-down restarts the current tab's history with true, and pull-up asks for more of it
        // with false. Both read selectedTab when the gesture happens, so a tab tap changes what
        // they load.
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (selectedTab == 0) {
                    ((MyTambourinePresenter)presenter).loadUsedHistory(true);
                } else if (selectedTab == 1) {
                    ((MyTambourinePresenter)presenter).loadChargedHistory(true);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (selectedTab == 0) {
                    ((MyTambourinePresenter)presenter).loadUsedHistory(false);
                } else if (selectedTab == 1) {
                    ((MyTambourinePresenter)presenter).loadChargedHistory(false);
                }
            }
        });

        // Created only after all listeners are attached. The listeners dereference it, but they
        // run only on later user input.
        presenter = new MyTambourinePresenter(this);
        // Any initial index other than 0 loads the charging history here, although updateTabState
        // highlights the charging tab only for 1.
        if( selectedTab == 0) {
            ((MyTambourinePresenter)presenter).loadUsedHistory(true);
        } else {
            ((MyTambourinePresenter)presenter).loadChargedHistory(true);
        }

    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        // presenter is null only before on0Create has run. Without a network the user gets a toast
        // and no request is sent.
        if( presenter != null) {
            MyTambourinePresenter tambourinePresenter = (MyTambourinePresenter)presenter;
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                JMProject_AndroidApp.toast(LSA.Error.NetworkIsNotAvailable.get());
            } else {
                // Sends the tambourine query as a message task, with its result routed to a
                // TambourineResultListener bound to the same presenter.
                Tool_App.createMessageTask(new JMM_User_Tambourine_Get()).setResultListener(new MyTambourinePresenter.TambourineResultListener(tambourinePresenter)).start();
            }
        }
    }

    /**
     * Highlights one tab and logs a screen view for it: 0 selects the using tab, 1 selects the
     * charging tab, and other values change nothing.
     */
    public void updateTabState(int id){
        switch (id){
            case 0:
                AnalyticsEvents.logScreenView("my_wallet_tambourine_history_use");
                usingTab.setSelected(true);
                chargingTab.setSelected(false);
                break;
            case 1:
                AnalyticsEvents.logScreenView("my_wallet_tambourine_history_purchase");
                usingTab.setSelected(false);
                chargingTab.setSelected(true);
                break;
        }
    }

}
