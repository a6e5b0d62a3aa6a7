/*
 * Shows the coin balance above two tabs of coin history, use on tab 0 and charge on tab 1, each
 * with its own pull-to-refresh list stacked in the root view. Only the current tab's list is
 * visible. Tab changes arrive through setItemChecked, which records the previous and current tab,
 * reloads the current tab and swaps visibility. reloadCurrentTab clears that tab's presenter list
 * and request and then calls loadHistory. loadHistory refreshes the balance text and sends a
 * history request for the current tab, reusing the presenter's request object unless a full page
 * load is asked. Callbacks then pass the newest page to fillList for the current tab's list.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemEmptyContent;
import com.sm1.EverySing.GNB05_My.presenter.MyCoinPointPresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyStarItem;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.dbstr_enum.E_CoinHistoryType;
import com.cyrerio.everysing.server.message.JMM_User_Coin_History_Get_List;
import com.cyrerio.everysing.server.structure.SNCoinHistory;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;

public class MyCoin extends MLContent_Loading implements PositionListener {

    public View rootView = null;
    public CommonScrollTabLayout tabLayout = null;
    /**
     * Sizes the tab-name array and the list loop, but listViews is allocated with a fixed length
     * of 2.
     */
    public int tabCount = 2;
    /**
     * Tab 0 is the use history and tab 1 is the charge history.
     */
    public int currentTab = 0;
    /**
     * Starts at 1 so that the charge list is hidden after creation.
     */
    public int previousTab = 1;

    /**
     * One list per tab, indexed by tab number.
     */
    public MLPullListView[] listViews = null;

    public TextView coinText = null;
    public LinearLayout coinLayout = null;
    public TextView chargeText = null;
    /**
     * Opens the item shop only where selling is enabled; elsewhere it shows the
     * unsupported-purchase toast.
     */
    public View.OnClickListener coinLayoutClickListener = null;


    // Presenter
    public MyCoinPointPresenter presenter = null;

    @Override
    public void on0Create() {
        super.on0Create();

        // Presenter
        this.presenter = new MyCoinPointPresenter(this);

        // Title
        setTitleBar(new TitleBarLayout2(getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB).setTitleText(LSA2.My.Star1.get()).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM));
        AnalyticsEvents.logScreenView("my_wallet_coin");
        // CoinInfo
        LayoutInflater inflater = (LayoutInflater) this.getMLActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.my_coin_main, getRootContainer(), false);
        coinText = (TextView) rootView.findViewById(R.id.my_coin_main_my_coin_textview);
        coinLayout = (LinearLayout) rootView.findViewById(R.id.my_coin_main_my_coin_linear);
        this.chargeText = (TextView) rootView.findViewById(R.id.my_coin_main_my_coin_charge_textview);
        this.chargeText.setText(LSA2.My.Star2.get());
        this.coinLayoutClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Manager_Pref.CZZ_Is_Sellable_Country.getValue()) {
                    JMProject_AndroidApp.toast(R.string.store_unsupported_purchase);
                } else {
                    AnalyticsEvents.logEvent("my_wallet_coin_purchase");
                    ContentStack.openContent(new ItemShop(false, 1));
                }
            }
        };

        super.addDefaultView(rootView);
        rootView.setBackgroundResource(R.drawable.star_bg_01);

        // 코인 레이아웃 터치 리스너 및 코인 충전 버튼 리스너 설정!
        coinLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dims the coin area to 0.8 alpha while pressed and restores it on up or cancel.
                // Returning false lets the click listener still fire.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setAlpha(0.8F);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setAlpha(1);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setAlpha(1);
                }
                return false;
            }
        });
        coinLayout.setOnClickListener(coinLayoutClickListener);

        // Tab 보유한 탭 목록 초기화
        String[] oTabNames = new String[this.tabCount];
        // Only indexes 0 and 1 are filled, which matches tabCount 2.
        for (int i = 0; i < this.tabCount; i++) {
            if (i == 0) {
                oTabNames[0] = LSA2.My.Star3.get();
            } else if (i == 1) {
                oTabNames[1] = LSA2.My.Star4.get();
            }
        }

        // Tab Layout
        this.tabLayout = new CommonScrollTabLayout(getMLActivity());
        // Under the test preference, setTabItems gets an extra false argument.
        if (Manager_Pref.CZZ_Test_Mr.getValue()) {
            this.tabLayout.setTabItems(oTabNames, false);
        } else {
            this.tabLayout.setTabItems(oTabNames);
        }
        this.tabLayout.setTabSelectedListener(this);
        this.tabLayout.initTab(currentTab);
        this.tabLayout.setBackgroundColor(Color.WHITE);

        if (currentTab == 0) {
            AnalyticsEvents.logScreenView("my_wallet_coin_history_use");
        } else {
            AnalyticsEvents.logScreenView("my_wallet_coin_history_purchase");
        }
        getRoot().addView(this.tabLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));


        // Listview per tab
        listViews = new MLPullListView[2];
        // Each list registers a star row and an empty-content row. Pull-down reloads the current
        // tab from scratch, and pull-up loads the next page without the page spinner.
        for (int i = 0; i < tabCount; i++) {
            if (listViews[i] == null) {
                this.listViews[i] = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
            }
            this.listViews[i].addCMListItem(new ListViewItemMyStarItem());
            this.listViews[i].addCMListItem(new ListViewItemEmptyContent());
            this.listViews[i].setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    MyCoin.refreshCurrentTab(MyCoin.this);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    MyCoin.loadMoreCurrentTab(MyCoin.this, false);
                }
            });
            getRoot().addView(this.listViews[i].getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

        // ListView Visibility
        this.listViews[previousTab].getView().setVisibility(View.GONE);


    }



    @Override
    public void onRefreshContents(int aCallCode, Object... aData) {
        super.onRefreshContents(aCallCode, aData);

        // Either call code -100 or a coin-change notice reloads only the current tab.
        if (aCallCode == -100 || aCallCode == Tool_App.RefreshContents_MyCoinChanged) {
            reloadCurrentTab();
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        reloadCurrentTab();
    }

    /**
     * Only the current tab's data is reset. Nulling the request makes loadHistory build a fresh
     * one, and passing true shows the spinner.
     */
    public final void reloadCurrentTab() {
        if (currentTab == 0) {
            presenter.coinHistoryList.clear();
            presenter.coinHistoryRequest = null;
        } else {
            presenter.coinHistoryListAlt.clear();
            presenter.coinHistoryRequestAlt = null;
        }

        listViews[currentTab].clear();
        listViews[currentTab].setHasMoreData();
        loadHistory(true);
    }

    public static void refreshCurrentTab(MyCoin mycoin) {
        mycoin.reloadCurrentTab();
    }

    /**
     * Pull-up passes false, so no spinner is shown and the existing request object is reused to
     * continue paging.
     */
    public static void loadMoreCurrentTab(MyCoin mycoin, boolean aLoadPage) {
        mycoin.loadHistory(aLoadPage);
    }

    public final void loadHistory(boolean aLoadPage) {
        if (aLoadPage) {
            startLoading();
        }

        // The balance is refreshed on every history load, whichever tab is active, and shown
        // through the thousands-separator formatter.
        presenter.loadCoinInfo(aLoadPage,  new LoadingCallback() {
            @Override
            public void onComplete(boolean success, MLContent_Loading content) {
                coinText.setText(Tool_App.formatWithThousandsSeparators(presenter.coinInfo.mCoin));
            }
        });

        if (currentTab == 0) {
            LoadingCallback callback = new LoadingCallback() {
                @Override
                public void onComplete(boolean success, MLContent_Loading content) {
                    // Re-checks the tab because the user may switch while the request is pending;
                    // results for a tab no longer shown are not drawn, but the spinner is still
                    // stopped.
                    if (currentTab == 0) {
                        fillList(MyCoin.this, presenter.coinHistoryList, presenter.lastPageSize);
                        // An unsuccessful completion marks the list as having no more data, so
                        // pull-up stops asking.
                        if(!success) {
                            listViews[currentTab].setNoMoreData();

                        }
                    }
                    if (aLoadPage) {
                        stopLoading();
                    }
                }
                @Override
                public void onFailed(LoadingCallback.ErrorType type, MLContent_Loading content) {
                    super.onFailed(type, content);
                    if (aLoadPage) {
                        stopLoading();
                    }
                }
            };
            // Without a network, onFailed runs directly with NETWORK_DISABLE and no request is
            // sent.
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
            } else {
                // A new request is built and the list cleared when none exists or a full page load
                // is asked. Otherwise the existing request object is reused with whatever state it
                // carries from earlier pages.
                if (presenter.coinHistoryRequest == null || aLoadPage) {
                    if (aLoadPage) {
                        presenter.coinHistoryRequest = null;
                    }
                    presenter.coinHistoryRequest = new JMM_User_Coin_History_Get_List();
                    presenter.coinHistoryRequest.initValueForList();
                    presenter.coinHistoryList.clear();
                }
                JMM_User_Coin_History_Get_List request = presenter.coinHistoryRequest;
                // The history type is set to Use on every send for tab 0.
                request.Call_CoinHistoryType = E_CoinHistoryType.Use;
                Tool_App.createSender(request).setResultListener(new MyCoinPointPresenter.CoinHistoryResultListener(presenter, callback)).start();
            }
        } else {
            LoadingCallback callback = new LoadingCallback() {
                @Override
                public void onComplete(boolean success, MLContent_Loading content) {
                    // Same stale-tab guard as tab 0, for the charge list.
                    if (currentTab == 1) {
                        fillList(MyCoin.this, presenter.coinHistoryListAlt,presenter.lastPageSize);
                        if(!success) {
                            listViews[currentTab].setNoMoreData();
                        }
                    }
                    if (aLoadPage) {
                        stopLoading();
                    }
                }
                @Override
                public void onFailed(LoadingCallback.ErrorType type, MLContent_Loading content) {
                    super.onFailed(type, content);
                    if (aLoadPage) {
                        stopLoading();
                    }

                }
            };
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
            } else {
                if (presenter.coinHistoryRequestAlt == null || aLoadPage) {
                    if (aLoadPage) {
                        presenter.coinHistoryRequestAlt = null;
                    }
                    presenter.coinHistoryRequestAlt = new JMM_User_Coin_History_Get_List();
                    presenter.coinHistoryRequestAlt.initValueForList();
                    presenter.coinHistoryListAlt.clear();
                }
                JMM_User_Coin_History_Get_List request = presenter.coinHistoryRequestAlt;
                // The history type is set to Charge for tab 1, and CoinHistoryMoreResultListener
                // handles the result.
                request.Call_CoinHistoryType = E_CoinHistoryType.Charge;
                Tool_App.createSender(request).setResultListener(new MyCoinPointPresenter.CoinHistoryMoreResultListener(presenter, callback)).start();
            }
        }
    }



    public static void  fillList(MyCoin mycoin, JMVector historyList, int lastPageSize){
        mycoin.listViews[mycoin.currentTab].gettingStart();
        // Only the newest page is appended, since earlier rows are already in the list. Example:
        // 25 stored entries with lastPageSize 10 adds entries 15 to 24. An empty history adds one
        // placeholder row instead, with the Point10 text on tab 0 and the Star12 text on tab 1.
        int startIndex = historyList.size() - lastPageSize;
        if (historyList.size() > 0) {
            for (int i = startIndex; i < historyList.size(); i++) {
                mycoin.listViews[mycoin.currentTab].addItem(new ListViewItemMyStarItem.ListViewItem_MyStarItem_Data((SNCoinHistory) historyList.get(i)));
            }
        } else {

            if (mycoin.currentTab == 0) {
                mycoin.listViews[mycoin.currentTab].addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Point10.get(), R.drawable.ic_empty_05));
            } else {
                mycoin.listViews[mycoin.currentTab].addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Star12.get(), R.drawable.ic_empty_05));
            }
        }
        mycoin.listViews[mycoin.currentTab].gettingEnd();
    }

    @Override
    public void setItemChecked(int aIndex, boolean aIsInit) {

        // Re-initialises the tab layout only when the chosen index differs from its current tab.
        if (aIndex != this.tabLayout.getTabIndex()) {
            this.tabLayout.initTab(aIndex);
        }

        if (aIndex == 0) {
            AnalyticsEvents.logScreenView("my_wallet_coin_history_use");
        } else {
            AnalyticsEvents.logScreenView("my_wallet_coin_history_purchase");
        }

        // previousTab is set before currentTab. On reselecting the same tab both are equal, and
        // the GONE-then-VISIBLE order below keeps that list shown.
        this.previousTab = currentTab;
        this.currentTab = aIndex;

        // Every selection reloads from scratch, including reselecting the current tab.
        this.reloadCurrentTab();

        if (this.listViews[previousTab] != null) {
            this.listViews[previousTab].setVisibility(View.GONE);
        }
        this.listViews[currentTab].setVisibility(View.VISIBLE);
    }

    /**
     * Intentionally does nothing.
     */
    @Override
    public void selectPage(int aPosition) {
    }
}
