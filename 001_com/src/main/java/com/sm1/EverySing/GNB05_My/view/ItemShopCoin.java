/*
 * Provides a coin shop panel that lists purchasable coin items from the server. After a store
 * purchase it reports the purchase to the server, logs analytics and consumes it with the billing
 * client. setupView must run first, because it creates the presenter, the list and the loading
 * reference that the other methods use. setListData sends a JMM_User_Coin_Item_Get_List, whose
 * completion copies presenter.coinItemList into coinItems and rebuilds the rows. buyCoinItem sends
 * JMM_User_Coin_Buy; success leads to analytics, consumption and a coin count reload, while
 * failure opens a dialog.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB05_My.presenter.MyCoinPointPresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyCoinChargeItem;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Coin_Buy;
import com.cyrerio.everysing.server.message.JMM_User_Coin_Item_Get_List;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNCoinItemInfo;

import app.analytics.AnalyticsEvents;
import app.analytics.BillingManager;
import app.my.state.VipState;
import app.my.widget.CoinCountCallback;
import app.my.widget.CoinDialogConfirmListener;
import app.my.widget.CoinItemClickListener;
import app.my.widget.DismissDialogListener;
import app.network.callback.LoadingCallback;
import billing.service.BillingClient;
import billing.service.BillingConstants;
import billing.service.BillingResult;
import billing.service.ConsumeCallable;
import billing.service.Purchase;
import billing.service.ResponseHandler;

public class ItemShopCoin extends LinearLayout {

    public MLPullListView itemList;
    public MyCoinPointPresenter presenter;
    public MLContent_Loading loadingContent;
    public ResponseHandler purchaseUpdateListener;
    public VipState purchaseStateListener;
    public JMVector<SNCoinItemInfo> coinItems;
    /**
     * When a buy reply arrives, the analytics event is built from the coinItems entry whose UUID
     * equals this field, not from buyCoinItem's coinItemId argument.
     */
    public long selectedCoinItemUuid;
    public TextView itemNameText, itemCountText;
    public ImageView itemIcon;

    public ItemShopCoin(MLActivity context) {
        super(context, null, 0);
        itemList = null;
        presenter = null;
        purchaseStateListener = null;
        // Starts empty, so buyCoinItem's lookup loop has a list to iterate even before the first
        // load completes.
        coinItems = new JMVector();
        selectedCoinItemUuid = 0;
        // Anonymous ResponseHandler with no overridden methods.
        purchaseUpdateListener = new ResponseHandler() {
        };
    }

    public void setupView(MLContent_Loading loading) {
        loadingContent = loading;
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_item_layout, this);
        itemNameText = rootView.findViewById(R.id.item_shop_item_name_tv);
        itemCountText = rootView.findViewById(R.id.item_shop_item_count_tv);
        itemIcon = rootView.findViewById(R.id.item_show_item_icon_iv);
        LinearLayout linearLayout = rootView.findViewById(R.id.item_shop_items_container_ll);
        presenter = new MyCoinPointPresenter(loading);
        // REFRESH_BOTH enables both pull gestures, but only pull-down does anything; the pull-up
        // handler below is empty.
        itemList = new MLPullListView(loading, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        itemList.addCMListItem(new ListViewItemMyCoinChargeItem());
        linearLayout.addView(itemList.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        itemList.setFastScrollEnabled(false);
        itemList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        // Initialize BillingManager
        BillingManager.getInstance().initialize(loading.getMLActivity(), purchaseStateListener);
        String coinNameText = LSA2.Contest.Store22.get();
        itemNameText.setText(coinNameText + " : ");
        Drawable itemIconDrawable = getResources().getDrawable(R.drawable.icon_coin_19_x_19);
        itemIcon.setImageDrawable(itemIconDrawable);
        // These last three steps are the same ones refreshList runs: clear the rows, request the
        // item list, then request the coin count.
        itemList.clear();
        setListData(true);
        presenter.loadCoinInfo(true, new CoinCountCallback(this));
    }

    /**
     * Runs on pull-down refresh and repeats the loading steps at the end of setupView.
     */
    public void refreshList() {
        itemList.clear();
        setListData(true);
        presenter.loadCoinInfo(true, new CoinCountCallback(this));
    }

    /**
     * Both callers pass true, so a new request object is made each time; false would resend the
     * presenter's stored request if one exists.
     */
    private void setListData(boolean refresh) {
        MyCoinPointPresenter coinPointPresenter = presenter;
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isDelayed, MLContent_Loading loadingContent) {
                coinItems = presenter.coinItemList;
                itemList.gettingStart();
                // count is the last index. With three items it is 2, so only the third row gets
                // the last-row flag. With no items it is -1, the loop is skipped, and an empty
                // list is still started and ended.
                int count = coinItems.size() - 1;
                for (int i = 0; i <= count; i++) {
                    SNCoinItemInfo coinItemInfo = coinItems.get(i);
                    itemList.addItem(new ListViewItemMyCoinChargeItem.ListViewItem_MyStarItem_Data(coinItemInfo, i == count, new CoinItemClickListener(ItemShopCoin.this, coinItemInfo)));
                }
                itemList.gettingEnd();
                if (isDelayed == false) {
                    itemList.setNoMoreData();
                }
            }
        };
        // Offline, no request is sent, and onFailed receives NETWORK_DISABLE with the presenter's
        // loading content.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, coinPointPresenter.loading);
        } else {
            // Reuse the previous request unless a fresh list is asked for
            if (coinPointPresenter.coinItemRequest == null || refresh) {
                coinPointPresenter.coinItemRequest = new JMM_User_Coin_Item_Get_List();
            }
            // The presenter's CoinItemListResultListener receives the reply and calls callback;
            // onComplete then reads presenter.coinItemList.
            Tool_App.createJMMSender(coinPointPresenter.coinItemRequest).setResultListener(new MyCoinPointPresenter.CoinItemListResultListener(coinPointPresenter, callback)).start();
        }
    }

    /**
     * purchaseData must be non-null: its text is read before any request is sent, and the same
     * object is consumed after a successful reply.
     */
    public void buyCoinItem(final long coinItemId, final Purchase purchaseData) {
        // Every occurrence of "Purchase. Json" in the purchase's text form is replaced by
        // "PurchaseInfo(type:inapp)"; text without that substring is sent unchanged as Call_Data.
        final String data = purchaseData.toString().replace("Purchase. Json", String.format("PurchaseInfo(type:%s)", "inapp"));
        JMM_User_Coin_Buy message = new JMM_User_Coin_Buy();
        message.Call_CoinItemUUID = coinItemId;
        message.Call_Data = data;
        Tool_App.createJMMSender(message).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_User_Coin_Buy responseMessage = (JMM_User_Coin_Buy) jmm;
                if (responseMessage.Reply_ZZ_ResultCode == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("os", "android");
                    bundle.putString("solution", "iap");
                    // Takes the first coinItems entry whose UUID matches selectedCoinItemUuid; its
                    // price, currency and amounts fill the event.
                    SNCoinItemInfo selectedCoinItem = null;
                    for (SNCoinItemInfo coinItem : coinItems) {
                        if (coinItem.mCoinItemUUID == selectedCoinItemUuid) {
                            selectedCoinItem = coinItem;
                            break;
                        }
                    }
                    bundle.putDouble("value", selectedCoinItem.mDiscountPrice);
                    bundle.putString("currency", selectedCoinItem.mCurrencyType);
                    // discount is a 0/1 flag, set to 1 whenever the KRW discount rate is nonzero.
                    bundle.putInt("discount", selectedCoinItem.mDiscountRate_KRW == 0 ? 0 : 1);
                    // Only the five listed amounts set an "item" key; any other amount leaves the
                    // key out of the bundle.
                    switch (selectedCoinItem.mCoinAmount) {
                        case 100:
                            bundle.putString("item", "coin_100");
                            break;
                        case 300:
                            bundle.putString("item", "coin_300");
                            break;
                        case 500:
                            bundle.putString("item", "coin_500");
                            break;
                        case 1200:
                            bundle.putString("item", "coin_1200");
                            break;
                        case 2500:
                            bundle.putString("item", "coin_2500");
                            break;
                    }
                    // count includes bonus coins; for example, 500 coins with a 50 bonus logs 550.
                    bundle.putInt("count", selectedCoinItem.mCoinAmount + selectedCoinItem.mCoinBonusAmount);
                    AnalyticsEvents.logEventWithBundle("store_coin_purchase", bundle);
                    JMProject_AndroidApp.toast(LSA2.Contest.MyWallet15.get());
                    BillingManager billingManager = BillingManager.getInstance();
                    Purchase purchase = purchaseData;
                    ResponseHandler consumeListener = purchaseUpdateListener;
                    // Consume the purchased item with the billing client
                    if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();
                        // A null token throws IllegalArgumentException inside the result listener,
                        // before the coin count reload is reached.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        BillingClient billingClient = billingManager.billingClient;
                        // When the client is not ready, nothing is sent to it.
                        if (!billingClient.isReady()) {
                            BillingResult result = BillingConstants.SERVICE_DISCONNECTED;
                        } else if (billingClient.execute(new ConsumeCallable(billingClient, purchaseToken, null), 30000L, null, billingClient.getUiHandler()) == null) {
                            billingClient.getConnectionStateResult();
                        }
                    }
                    // Reloads the displayed coin count once the server has recorded the purchase.
                    presenter.loadCoinInfo(true, new CoinCountCallback(ItemShopCoin.this));
                    return;
                }
                // Any nonzero result code leads here instead: nothing is consumed and the count is
                // not reloaded.
                DialogBasic dialog = new DialogBasic(loadingContent.getMLContent());
                String title = LSA2.My.Main17.get();
                dialog.titleView.setText(title);
                dialog.setContentHtml(LSA2.Contest.Store18_1.get());
                dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
                String cancelButtonTitle = LSA2.Contest.Store18_3.get();
                dialog.cancelButton.setText(cancelButtonTitle);
                // The cancel button gets a CoinDialogConfirmListener holding the item ID, purchase
                // and dialog, and the submit button gets a DismissDialogListener; each is attached
                // only if its button exists.
                CoinDialogConfirmListener dialogConfirmListener = new CoinDialogConfirmListener(ItemShopCoin.this, coinItemId, purchaseData, dialog);
                TextView cancelButton = dialog.cancelButton;
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(dialogConfirmListener);
                }
                String submitButtonTitle = LSA2.Contest.Store18_2.get();
                dialog.submitButton.setText(submitButtonTitle);
                // Here "this" is the anonymous OnJMMResultListener, not the ItemShopCoin instance.
                DismissDialogListener dismissDialogListener = new DismissDialogListener(this, dialog);
                TextView submitButton = dialog.submitButton;
                if (submitButton != null) {
                    submitButton.setOnClickListener(dismissDialogListener);
                }
                dialog.show();
            }
        }).start();
    }
}
