/*
 * Builds the VIP ticket purchase screen and holds the state its listeners share. setup wires the
 * presenter and loading view, initializes BillingManager, and the first time inflates the layout,
 * attaches the purchase and restore listeners and requests the ticket list. When the list arrives,
 * one VipTicketItemView is added per named ticket, and the monthly one is preselected.
 * PremiumPurchaseClickListener, PremiumRestoreClickListener, VipTicketSelectListener and
 * RestoreResultCallback2 all work through this object's public fields, chiefly selectedTicket,
 * ticketViews, purchasing, loadingView and presenter.
 */
package app.my.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.BillingManager;
import app.analytics.VipTicketRestoreListener;
import app.my.state.VipState;
import app.my.listener2.VipTicketItemView;
import app.network.callback.LoadingCallback;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB05_My.presenter.VIPPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Get_List;
import com.cyrerio.everysing.server.structure.SNVipTicketInfo;

import java.util.ArrayList;

public class VipTicketView extends FrameLayout {

    public View rootView = null;

    public MLContent_Loading loadingView = null;
    public LinearLayout ticketListLayout = null;
    /**
     * Filled only from the ticket list response, one entry per displayed item;
     * VipTicketSelectListener walks it to deselect the other items.
     */
    public ArrayList<VipTicketItemView> ticketViews = null;
    public TextView startView = null;
    public ConstraintLayout restoreLayout = null;
    /**
     * Stays null until the list loads a monthly ticket or the user taps an item; while null, the
     * purchase button does nothing.
     */
    public SNVipTicketInfo selectedTicket = null;

    public VipState presenter = null;
    public VipTicketListener listener;
    /**
     * Set by the purchase listener right before it launches a purchase and cleared when that
     * purchase updates or fails; while true, further purchase taps are ignored.
     */
    public boolean purchasing = false;

    public VipTicketView(Context context) {
        super(context);

        ticketViews = new ArrayList<>();
    }

    /**
     * Can be called again: the presenter, loading view and BillingManager are updated on every
     * call, but the layout, listeners and ticket request are set up only on the first call.
     */
    public void setup(VipState presenter, MLContent_Loading loadingView) {
        this.presenter = presenter;
        this.loadingView = loadingView;
        BillingManager mInstance = BillingManager.getInstance();
        // BillingManager is initialized with the activity and presenter before any listener that
        // uses it is attached.
        mInstance.initialize(this.loadingView.getMLActivity(), this.presenter);
        if(rootView == null) {
            // Loading starts here and is stopped in the ticket list callback's onComplete.
            loadingView.startLoading();
            rootView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_shop_vip_ticket_new_purchase_layout, this, false);
            ticketListLayout = rootView.findViewById(R.id.item_shop_vip_ticket_new_purchase_item_list_ll);
            startView = rootView.findViewById(R.id.item_shop_vip_ticket_new_purchase_start_tv);
            restoreLayout = rootView.findViewById(R.id.item_shop_vip_ticket_new_purchase_restore_cl);
            // The footer format string receives the same Playstore string four times, filling each
            // of its four slots with the same text.
            String footerText = String.format(loadingView.getMLActivity().getResources().getString(R.string.My_Premium_Footer_onlyText)
                    , loadingView.getMLActivity().getResources().getString(R.string.My_Premium_Footer_Playstore)
                    , loadingView.getMLActivity().getResources().getString(R.string.My_Premium_Footer_Playstore)
                    , loadingView.getMLActivity().getResources().getString(R.string.My_Premium_Footer_Playstore)
                    , loadingView.getMLActivity().getResources().getString(R.string.My_Premium_Footer_Playstore));
            TextView notificationText01Tv = rootView.findViewById(R.id.item_shop_vip_ticket_new_purchase_notice_1_tv);
            notificationText01Tv.setText(footerText);


            addView(rootView);

            // The listeners are attached only after the root is added, and the ticket request
            // comes last, so taps and list results arrive after the views exist.
            startView.setOnClickListener(new PremiumPurchaseClickListener(this));
            restoreLayout.setOnClickListener(new PremiumRestoreClickListener(this));
            getVipTicket();
        }
    }

    // Queries the owned subscriptions to restore them
    public static void subscribe(VipTicketView ticketView) {
        // The restore result is delivered to RestoreResultCallback2, which shows a toast or an
        // error dialog on this view's loading view.
        BillingManager mInstance = BillingManager.getInstance();
        RestoreResultCallback2 callback = new RestoreResultCallback2(ticketView);
        mInstance.billingClient.queryPurchasesAsync("subs", new VipTicketRestoreListener(mInstance, callback));
    }

    /**
     * Does nothing without a presenter, since both the request and its result are stored on it.
     */
    private void getVipTicket() {
        if(presenter == null) {
            return;
        }
        LoadingCallback loadingCallback = new LoadingCallback() {
            @Override
            public void onComplete(boolean onSuccess, MLContent_Loading mlContent) {
                loadingView.stopLoading();
                // The tickets are read from presenter.ticketInfos rather than from the callback
                // arguments; an empty list adds no items and leaves selectedTicket null.
                if(presenter.ticketInfos.size() > 0) {
                    for(int index = 0; index < presenter.ticketInfos.size(); index++) {
                        SNVipTicketInfo ticketInfo = presenter.ticketInfos.get(index);
                        // Tickets with a null or empty name are skipped and never get an item
                        // view, so they cannot be selected.
                        if(ticketInfo.mTicketName == null || ticketInfo.mTicketName.length() <= 0) {
                            continue;
                        }
                        VipTicketItemView itemView = new VipTicketItemView(loadingView.getMLActivity(), ticketInfo);
                        ticketViews.add(itemView);
                        ticketListLayout.addView(itemView);
                        // The monthly ticket is selected by default
                        if(ticketInfo.mPeriodType.equals("M")) {
                            // If more than one ticket has period type "M", each is shown as
                            // selected with a badge, and the last one becomes selectedTicket.
                            itemView.setSelected(true);
                            itemView.setBadge(true);
                            selectedTicket = ticketInfo;
                        } else {
                            itemView.setSelected(false);
                            itemView.setBadge(false);
                        }
                        // Each item gets its own listener, but all of them point at this view, so
                        // the selection and ticketViews stay shared.
                        itemView.setOnClickListener(new VipTicketSelectListener(VipTicketView.this));
                    }
                }
            }
        };
        // With no network, the failure is reported through the callback and no request is sent;
        // onComplete does not run, so no items are added.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            loadingCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            // The request is stored in presenter.ticketListRequest before sending, and
            // TicketListResultListener passes the result to loadingCallback.
            Tool_App.createSender(presenter.ticketListRequest = new JMM_Vip_Ticket_Get_List()).setResultListener(new VIPPresenter.TicketListResultListener(presenter, loadingCallback)).start();
        }
    }

    /**
     * After a consumed purchase, the purchase flow casts this listener to
     * ItemShop.VipTicketListener.
     */
    public void setIOnItemShopVipTicketListener(VipTicketListener listener) {
        this.listener = listener;
    }

    public interface VipTicketListener {

    }

}
