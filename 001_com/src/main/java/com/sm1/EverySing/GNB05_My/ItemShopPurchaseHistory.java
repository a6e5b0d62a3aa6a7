/*
 * Shows the user's item purchase history as a pull-to-refresh list that pages results from the
 * server. on0Create builds the title bar, a presenter, the inflated layout and the list, then
 * wires pull-down to resetAndReload and pull-up to loadHistory(false). loadHistory sends the
 * presenter's history request, and its LoadingCallback turns presenter.purchaseHistory into list
 * rows, or into a single empty-content row. The static isStandalone flag sets whether the screen
 * acts as its own activity or as an entry on the content stack, and it is passed on to the rows
 * and to the apply-effect screen.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import app.network.callback.LoadingCallback;
import app.util.text.StringUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemEmptyContent;
import com.sm1.EverySing.GNB05_My.presenter.ItemShopPresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemItemPurchaseHistory;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Item_Purchase_History_Get_List;
import com.cyrerio.everysing.server.structure.SNItemPurchaseHistory;

public class ItemShopPurchaseHistory extends MLContent_Loading
{
    /**
     * Static, so every instance reads the value last given to the one-argument constructor; the
     * no-argument constructor leaves it as it was.
     */
    public static boolean			isStandalone									= false;
    //--------------------------------------------------------------------------------------------------------------
    public View						contentView										= null;
    public LinearLayout				applyEffectLinear								= null;
    public TextView					applyEffectText									= null;
    public LinearLayout				listContainer									= null;
    public MLPullListView			listView										= null;
    //--------------------------------------------------------------------------------------------------------------
    public ItemShopPresenter		presenter										= null;

    public ItemShopPurchaseHistory()
    {
    }

    /**
     * Writes the shared static flag, not a per-instance field, before on0Create reads it for the
     * title bar, the rows and the click target.
     */
    public ItemShopPurchaseHistory(boolean isStandalone)
    {
        ItemShopPurchaseHistory.isStandalone = isStandalone;
    }

    @Override
    public void on0Create()
    {
        super.on0Create();
        AnalyticsEvents.logScreenView("store_score_purchase_history");
        TitleBarLayout2 titleBar = new TitleBarLayout2(getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB).setTitleText(LSA2.My.Item_Shop46.get()).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
        // Turned off in standalone mode, the same mode in which the apply-effect click starts a
        // new activity instead of pushing onto the content stack.
        titleBar.setUseHistoryController(!isStandalone);
        setTitleBar(titleBar);
        //---------------------------------------------------------------------------------------------------------
        presenter = new ItemShopPresenter(this);
        //---------------------------------------------------------------------------------------------------------
        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.item_shop_purchase_history_layout, getRoot(), false);
        applyEffectLinear = (LinearLayout) contentView.findViewById(R.id.item_shop_puarchase_history_apply_effect_linear);
        applyEffectText = (TextView) contentView.findViewById(R.id.item_shop_puarchase_history_apply_effect_textview);
        listContainer = (LinearLayout) contentView.findViewById(R.id.item_shop_purchase_histroy_list_linear);
        getRoot().addView(contentView);
        //---------------------------------------------------------------------------------------------------------
        listView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        StringUtils.addViewWithFrame(-1, -1, listContainer, listView.getView());
        //---------------------------------------------------------------------------------------------------------
        listView.addCMListItem(new ListViewItemItemPurchaseHistory(isStandalone));
        listView.addCMListItem(new ListViewItemEmptyContent());
        listView.setFastScrollEnabled(false);
        // Pull-down discards all rows and fetches from the start; pull-up appends the next page
        // without clearing and without the loading indicator.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                resetAndReload();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                loadHistory(false);
            }
        });
        //---------------------------------------------------------------------------------------------------------
        applyEffectText.setText(LSA2.My.Item_Shop28.get());
    }

    @Override
    public void onRefreshContents(int controlFlag, Object... params)
    {
        super.onRefreshContents(controlFlag, params);
        // Only the flag value -100 triggers a full reload; every other flag is handled by the
        // superclass alone.
        if (controlFlag == -100) resetAndReload();
    }

    /**
     * Clears the rows first, so the reloaded rows replace the old ones instead of following them;
     * passing true also makes loadHistory build a fresh request.
     */
    public final void resetAndReload()
    {
        listView.clear();
        loadHistory(true);
    }

    @Override
    public void reloadPage()
    {
        super.reloadPage();
        resetAndReload();
    }

    /**
     * true means a full reload that shows the loading indicator and starts from a new request;
     * false reuses the presenter's request to fetch the next page. Each completed page appends its
     * rows to what the list already holds.
     */
    public final void loadHistory(final boolean showLoading)
    {
        if (showLoading) startLoading();
        LoadingCallback callback = new LoadingCallback()
        {
            public void onComplete(boolean isMoreLoading, MLContent_Loading caller)
            {
                // The indicator is stopped only when this call started it, so the pull-up path
                // never touches it.
                if (showLoading) stopLoading();
                // The apply-effect row gets its click handler only after a load completes, and
                // each later completion sets the handler again.
                applyEffectLinear.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        AnalyticsEvents.logEvent("store_score_history_setting");
                        // The standalone flag is carried into the next screen, which opens as a
                        // new activity in standalone mode and is pushed onto the content stack
                        // otherwise.
                        if (isStandalone) getMLActivity().startActivity(new ItemShopApplyMyScoreItem(true));
                        else ContentStack.openContent(new ItemShopApplyMyScoreItem(false));
                    }
                });
                //---------------------------------------------------------------------------------------------------------
                JMVector<SNItemPurchaseHistory> histories = presenter.purchaseHistory;
                //---------------------------------------------------------------------------------------------------------
                listView.gettingStart();
                // presenter.purchaseHistory is read as it stands when onComplete runs, and each
                // entry becomes one row; an empty list adds a single empty-content row with a
                // message and an image instead.
                if (histories.size() > 0)
                {
                    for (int i = 0; i < histories.size(); i++)
                        listView.addItem(new ListViewItemItemPurchaseHistory.ListViewItem_PurchaseHistory_Data(histories.get(i), isStandalone));
                }
                else
                {
                    listView.addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Item_Shop33.get(), R.drawable.ic_empty_05));
                }
                listView.gettingEnd();
                // When the server reports no further pages, the list is marked as having no more
                // data.
                if (isMoreLoading == false) listView.setNoMoreData();
            }
        };
        // Without a network connection no request is sent; the callback's failure path runs with
        // the NETWORK_DISABLE type instead.
        if (!JMProject_AndroidApp.isNetworkAvailable())
        {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        }
        else
        {
            // a full reload starts with a new request; otherwise the existing one is reused for the next page
            if (presenter.purchaseHistoryRequest == null || showLoading) presenter.purchaseHistoryRequest = new JMM_Item_Purchase_History_Get_List();
            // The result listener is given both the presenter and this callback; onComplete then
            // reads the presenter's list.
            Tool_App.createSender(presenter.purchaseHistoryRequest).setResultListener(new ItemShopPresenter.PurchaseHistoryResultListener(presenter, callback)).start();
        }
    }

}
