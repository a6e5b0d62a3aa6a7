/*
 * Sends VIP purchase requests to the server: the purchase summary, the VIPSpecial insert, purchase
 * history and coupon registration. Each request method checks the network, sends a JMM message
 * through Tool_App.createSender, and its result listener copies reply fields into presenter fields
 * before calling onComplete or onFailed on the caller's listener. The getters read those fields,
 * so they hold meaningful values only after the matching request has completed. The nested
 * listener classes handle the summary, ticket list and receipt replies for a VipState and
 * LoadingCallback instead.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import app.my.state.VipState;
import app.network.callback.LoadingCallback;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Get_List;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Purchase;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Restore;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Purchase_Coupon_Insert;
import com.cyrerio.everysing.server.message.JMM_Purchase_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_Purchase_VIPSpecial_Insert;
import com.cyrerio.everysing.server.message.JMM_Purchase_VIP_Total;
import com.cyrerio.everysing.server.structure.SNPurchaseHistory;
import com.cyrerio.everysing.server.structure.SNPurchase_Item;

public class VIPPresenter {
    /**
     * Message objects are kept after sending; only the history message is reused across calls.
     */
    private JMM_Purchase_VIP_Total mJMMPurchaseVipTotal = null;
    private JMM_Purchase_VIPSpecial_Insert mVIPSpecialInsert = null;
    private JMM_Purchase_History_Get_List mPurchaseHistoryGetList = null;
    private JMM_Purchase_Coupon_Insert mJMMPurchaseCouponInsert = null;

    private JMVector<SNPurchase_Item> mSNPurchaseItems = new JMVector<>();
    private JMVector<SNPurchaseHistory> mSNPurchaseHistories = new JMVector<>();
    /**
     * End date of the current purchase, null until a successful summary reply.
     */
    private JMDate mEndDate = null;
    private SNPurchaseHistory mSNPurchaseHistory = null;
    private SNPurchase_Item mSNPurchaseItemUsing = null;
    /**
     * Set from the summary reply, and set to true when the VIPSpecial insert reports it was used.
     */
    private boolean mIsUsedFreeTicket = false;
    /**
     * Message from a coupon reply with result code -10; replies with other codes leave it
     * unchanged.
     */
    private String mRegistCouponOK = null;


    private MLContent_Loading mContent = null;

    public VIPPresenter(MLContent_Loading pContent) {
        mContent = pContent;
    }

    /**
     * On success every summary field is replaced from the reply, and onComplete gets true unless
     * the reply says there is no more list.
     */
    public void requestVipTotal(final OnConnectCompleteListener pCommunicationComplete) {
        if (Tool_App.isNetworkAvailable() == false) {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        mJMMPurchaseVipTotal = new JMM_Purchase_VIP_Total();
        Tool_App.createSender(mJMMPurchaseVipTotal).setResultListener(new OnJMMResultListener<JMM_Purchase_VIP_Total>() {
            @Override
            public void onResult(JMM_Purchase_VIP_Total pResult) {
                if (pResult.isSuccess()) {
                    mSNPurchaseItems = pResult.Reply_List_Purchase_Item;
                    mSNPurchaseHistory = pResult.Reply_Purchase_History_Using;
                    mSNPurchaseItemUsing = pResult.Reply_Purchase_Item_Using;
                    mIsUsedFreeTicket = pResult.Reply_IsUsedFreeTicket;
                    mEndDate = pResult.Reply_Purchase_DateTime_CurrentEnd;
                    if (pResult.isNoMoreList()) {
                        pCommunicationComplete.onComplete(false, mContent);
                    } else {
                        pCommunicationComplete.onComplete(true, mContent);
                    }
                } else {
                    pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                }
            }
        }).start();
    }

    /**
     * Only result code 0 reaches the listener: Reply_Used true records the free ticket as used and
     * completes with true, false reports NO_DATA, and for any other result code neither callback
     * runs.
     */
    public void requestUse24Ticket(final OnConnectCompleteListener pListener) {
        if (Tool_App.isNetworkAvailable() == false) {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        mVIPSpecialInsert = new JMM_Purchase_VIPSpecial_Insert();
        Tool_App.createSender(mVIPSpecialInsert).setResultListener(new OnJMMResultListener<JMM_Purchase_VIPSpecial_Insert>() {
            @Override
            public void onResult(JMM_Purchase_VIPSpecial_Insert pResult) {
                if (pResult.Reply_ZZ_ResultCode == 0) {
                    if (pResult.Reply_Used == true) {
                        mIsUsedFreeTicket = true;
                        pListener.onComplete(true, mContent);
                    } else {
                        pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                    }
                }
            }
        }).start();
    }


    public void requestUsingHistory(boolean isRefresh, final OnConnectCompleteListener pCommunicationComplete) {
        if (Tool_App.isNetworkAvailable() == false) {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        // A new message is built on the first call or a refresh; otherwise the same message object
        // is sent again.
        if (mPurchaseHistoryGetList == null || isRefresh) {
            mPurchaseHistoryGetList = new JMM_Purchase_History_Get_List();
        }

        Tool_App.createSender(mPurchaseHistoryGetList).setResultListener(new OnJMMResultListener<JMM_Purchase_History_Get_List>() {
            @Override
            public void onResult(JMM_Purchase_History_Get_List pResult) {
                if (pResult.isSuccess()) {
                    // The reply list replaces the stored histories rather than being appended to
                    // them.
                    mSNPurchaseHistories = pResult.Reply_List_Purchase_History;
                    if (pResult.isNoMoreList()) {
                        pCommunicationComplete.onComplete(false, mContent);
                    } else
                        pCommunicationComplete.onComplete(true, mContent);
                } else {
                    pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                }
            }
        }).start();
    }

    /**
     * Result code -10 stores the server's message and completes; 0 completes without touching the
     * stored message; any other code reports NO_DATA. Both completions pass false.
     */
    public void requestRegistCoupon(String pCouponNumber, final OnConnectCompleteListener pCommunicationComplete) {
        if (Tool_App.isNetworkAvailable() == false) {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }
        mJMMPurchaseCouponInsert = new JMM_Purchase_Coupon_Insert();
        mJMMPurchaseCouponInsert.Call_CouponNumber = pCouponNumber;
        Tool_App.createSender(mJMMPurchaseCouponInsert).setResultListener(new OnJMMResultListener<JMM_Purchase_Coupon_Insert>() {
            @Override
            public void onResult(JMM_Purchase_Coupon_Insert pResult) {
                // A message stored by an earlier -10 reply stays in place after a later 0 reply,
                // so getRegistCouponOK is not a per-call result.
                if (pResult.Reply_ZZ_ResultCode == -10) {
                    mRegistCouponOK = pResult.Reply_ZZ_ResultMessage;
                    pCommunicationComplete.onComplete(false, mContent);
                } else if (pResult.Reply_ZZ_ResultCode == 0) {
                    pCommunicationComplete.onComplete(false, mContent);
                } else {
                    pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                }
            }
        }).start();
    }

    /**
     * The getters return fields as the last reply left them: an empty vector, null or false before
     * the first successful request.
     */
    public JMVector<SNPurchase_Item> getSNPurchaseItems() {
        return mSNPurchaseItems;
    }

    public JMDate getEndDate() {
        return mEndDate;
    }

    public SNPurchaseHistory getSNPurchaseHistory() {
        return mSNPurchaseHistory;
    }

    public SNPurchase_Item getSNPurchaseItemUsing() {
        return mSNPurchaseItemUsing;
    }

    public boolean isUsedFreeTicket() {
        return mIsUsedFreeTicket;
    }

    /**
     * Replaced as a whole by each successful history reply.
     */
    public JMVector<SNPurchaseHistory> getSNPurchaseHistories() {
        return mSNPurchaseHistories;
    }

    public String getRegistCouponOK() {
        return mRegistCouponOK;
    }

    /** Answer to the VIP purchase summary: keeps the items, the ticket in use and its end date. */
    public static class VipTotalResultListener implements OnJMMResultListener<JMM_Purchase_VIP_Total> {
        public final VipState state;
        public final LoadingCallback callback;

        public VipTotalResultListener(VipState state, LoadingCallback callback) {
            this.state = state;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_Purchase_VIP_Total pResult) {
            // Unlike requestVipTotal, neither the ticket in use nor the free-ticket flag is kept,
            // and completion always passes false.
            if (pResult.isSuccess()) {
                state.purchaseItems = pResult.Reply_List_Purchase_Item;
                state.lastPurchase = pResult.Reply_Purchase_History_Using;
                state.date = pResult.Reply_Purchase_DateTime_CurrentEnd;
                // Set only on success, so a failed reply leaves the previous loaded value.
                state.loaded = true;
                callback.onComplete(false, state.loading);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, state.loading);
            }
        }
    }

    /** Answer to the VIP ticket list: replaces the ticket infos. */
    public static class TicketListResultListener implements OnJMMResultListener<JMM_Vip_Ticket_Get_List> {
        public final VipState state;
        public final LoadingCallback callback;

        public TicketListResultListener(VipState state, LoadingCallback callback) {
            this.state = state;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_Vip_Ticket_Get_List pResult) {
            if (pResult.isSuccess()) {
                // The reply list replaces the stored ticket infos as a whole.
                state.ticketInfos = pResult.Reply_List_VipTicket;
                callback.onComplete(false, state.loading);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, state.loading);
            }
        }
    }

    /**
     * Answer to the server's check of a store receipt (ticket purchase or restore): completes with
     * the server's verdict; a failed request fails with the server's message.
     */
    public static class TicketReceiptResultListener implements OnJMMResultListener {
        public final VipState state;
        public final LoadingCallback callback;

        public TicketReceiptResultListener(VipState state, LoadingCallback callback) {
            this.state = state;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM pResult) {
            if (!pResult.isSuccess()) {
                // Only a non-empty server message is shown as a toast before the failure is
                // reported.
                if (pResult.Reply_ZZ_ResultMessage != null && !pResult.Reply_ZZ_ResultMessage.isEmpty())
                    Tool_App.toast(pResult.Reply_ZZ_ResultMessage);
                callback.onFailed(LoadingCallback.ErrorType.RESULT_MASSAGE, state.loading);
                return;
            }
            // verified is the reply's Reply_IsSuccess for a purchase or restore message and false
            // for any other message type, so a successful request can still complete with false.
            boolean verified = pResult instanceof JMM_Vip_Ticket_Purchase ? ((JMM_Vip_Ticket_Purchase) pResult).Reply_IsSuccess
                    : pResult instanceof JMM_Vip_Ticket_Restore && ((JMM_Vip_Ticket_Restore) pResult).Reply_IsSuccess;
            callback.onComplete(verified, state.loading);
        }
    }
}
