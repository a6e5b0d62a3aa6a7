/*
 * Starts a VIP subscription purchase from the start button of a VipTicketView and carries it
 * through server verification, consumption and a VIP refresh. A tap does nothing without a
 * selected ticket or while the view's purchasing flag is set. If BillingManager reports a purchase
 * already running, a notice dialog is shown instead. Otherwise it installs a PurchaseListener on
 * the BillingManager singleton and launches the flow. A successful purchase is sent to the server
 * as a JMM_Vip_Ticket_Purchase; once that completes, the purchase is consumed, and a response code
 * of 0 triggers a JMM_User_Get_VIP request.
 */
package app.my.widget;

import android.util.Log;
import android.view.View;

import app.analytics.BillingManager;
import app.my.VipInfoCallback;
import app.my.state.VipState;
import app.network.callback.LoadingCallback;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.presenter.ItemShopPresenter;
import com.sm1.EverySing.GNB05_My.presenter.VIPPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Get_VIP;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Purchase;

public class PremiumPurchaseClickListener implements View.OnClickListener {
    /**
     * Uses the view's loadingView, presenter, listener, selectedTicket and purchasing fields, so
     * VipTicketView.setup must have run before a tap arrives.
     */
    public final VipTicketView view;
    public PremiumPurchaseClickListener(VipTicketView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.selectedTicket == null || view.purchasing) {
            return;
        }
        // This checks the flag on the shared BillingManager, not on the view, so a purchase
        // started elsewhere also blocks this one.
        if(BillingManager.getInstance().purchasing) {
            DialogBasic dialog = new DialogBasic(view.loadingView);
            dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
            dialog.setContentType(DialogBasic.ContentType.TEXT);
            dialog.setContentHtml(view.loadingView.getMLActivity().getResources().getString(R.string.store_premium_subscription_popup));

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            };
            // The submit button only dismisses the notice; no purchase is started from this
            // branch.
            if(dialog.submitButton != null)
                dialog.submitButton.setOnClickListener(onClickListener);
            dialog.show();
        } else {
            // Set before launching, so repeated taps are dropped until onPurchaseUpdated or onPurchaseFailed clears
            // it.
            view.purchasing = true;
            // Assigning replaces any listener installed earlier, so only the most recently
            // launched flow receives results.
            BillingManager.getInstance().listener = new BillingManager.PurchaseListener() {
                @Override
                public void onPurchaseUpdated(billing.service.Purchase data) {
                    view.purchasing = false;
                    view.loadingView.startLoading();
                    // The purchase's string form is rewritten before it is sent; for example
                    // "Purchase. Json: {...}" becomes "PurchaseInfo(type:subs): {...}".
                    String resultInfo = data.toString();
                    resultInfo = resultInfo.replace("Purchase. Json",
                            String.format("PurchaseInfo(type:%s)", "subs"));
                    VipState presenter = view.presenter;
                    // Runs after the server answers the receipt request; it consumes the purchase
                    // whatever value onSuccess holds.
                    LoadingCallback verifyCallback = new LoadingCallback() {
                        @Override
                        public void onComplete(boolean onSuccess, MLContent_Loading mlContent) {
                            BillingManager.getInstance().consumePurchase(data, new billing.service.ResultListener() {
                                @Override
                                public void onResult(billing.service.BillingResult result) {
                                    // The VIP refresh runs only when the response code is 0. Any other
                                    // value stops here.
                                    if(result.responseCode == 0) {
                                        VipTicketView.VipTicketListener listener = view.listener;
                                        if (listener != null) {
                                            // This cast expects the listener given to
                                            // setIOnItemShopVipTicketListener to be an
                                            // ItemShop.VipTicketListener. Any other type throws
                                            // ClassCastException.
                                            ItemShop.VipTicketListener itemShop = (ItemShop.VipTicketListener) listener;
                                            // The VIP request is stored on the shop presenter, and
                                            // its result reaches the shop through VipInfoCallback.
                                            ItemShopPresenter shopPresenter = itemShop.shop.presenter;
                                            VipInfoCallback vipInfoCallback = new VipInfoCallback(itemShop);
                                            // Refreshes the user's VIP state after the subscription was consumed
                                            (shopPresenter.vipRequest = new JMM_User_Get_VIP()).Call_UserUUID = Manager_User.getUserUUID();
                                            Tool_App.createSender(shopPresenter.vipRequest).setResultListener(new ItemShopPresenter.VipResultListener(shopPresenter, vipInfoCallback)).start();
                                        }
                                    }
                                }
                            });
                        }
                    };
                    // With no network, the failure goes straight to verifyCallback and no receipt
                    // is sent, so the purchase is not consumed here.
                    if (!JMProject_AndroidApp.isNetworkAvailable()) {
                        verifyCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
                    } else {
                        JMM_Vip_Ticket_Purchase purchase = new JMM_Vip_Ticket_Purchase();
                        // The request is kept on the presenter before sending, and
                        // TicketReceiptResultListener hands the result to verifyCallback.
                        presenter.ticketPurchaseRequest = purchase;
                        purchase.Call_Data = resultInfo;
                        Tool_App.createSender(purchase).setResultListener(new VIPPresenter.TicketReceiptResultListener(presenter, verifyCallback)).start();
                    }
                }

                @Override
                public void onPurchaseFailed() {
                    // Clearing the flag lets the next tap start a new purchase.
                    view.purchasing = false;
                    Log.d("테스트", "onFail");
                }
            };
            // The listener must be in place before this call, since results are delivered through
            // it; "subs" marks the product as a subscription.
            BillingManager.instance.launchPurchaseFlow(view.selectedTicket.mProductID, "subs");
        }
    }
}
