/*
 * Holds item-shop state for the user's screens and turns server replies into LoadingCallback
 * calls. That state covers the item list, one item's details and coin count, the wallet, purchase
 * history, scores, verification, age and spending checks, and VIP ticket info. loadItemInfo sends
 * its own request after a network check. Each static nested listener receives a reply, copies its
 * fields into the shared presenter, then calls onComplete or onFailed with the presenter's loading
 * view. Because the fields are written just before those calls, a screen reads fresh values from
 * the presenter inside its callback. Some listeners show the server message as a toast, falling
 * back to a localized LSA2 string when that message is null or empty.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Item_Get_Information;
import com.cyrerio.everysing.server.message.JMM_Item_Get_List;
import com.cyrerio.everysing.server.message.JMM_Item_Purchase_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_Item_Purchase_Insert;
import com.cyrerio.everysing.server.message.JMM_User_Get_VIP;
import com.cyrerio.everysing.server.message.JMM_User_MyWallet_Get;
import com.cyrerio.everysing.server.structure.SNCoinInfo;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNItemMyScore;
import com.cyrerio.everysing.server.structure.SNItemPurchaseHistory;

import app.network.callback.LoadingCallback;
import app.core.ContentStack;
import com.cyrerio.everysing.server.message.JMM_Item_MyScore_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Get;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.message.JMM_User_AgeState_Get;
import com.cyrerio.everysing.server.message.JMM_User_SpendingCheck_Get;
import com.sm1.EverySing.lib.manager.Manager_User;

public class ItemShopPresenter {

    public JMM_User_MyWallet_Get walletRequest = null;
    public JMM_Item_Get_List itemListRequest = null;
    public JMM_Item_Get_Information itemInfoRequest = null;
    public JMM_Item_Purchase_Insert purchaseRequest = null;
    public JMM_Item_Purchase_History_Get_List purchaseHistoryRequest = null;
    public JMM_User_Get_VIP vipRequest = null;

    /**
     * Each list is replaced by its listener from the reply, never appended to.
     */
    public JMVector<SNItem> items = new JMVector<>();
    public JMVector<SNItemPurchaseHistory> purchaseHistory = new JMVector<>();

    public SNItem item = null;
    /**
     * Set only from a successful item-information reply, together with item and alreadyPurchased;
     * it stays 0 until then.
     */
    public int myCoin = 0;
    public boolean alreadyPurchased = false;

    public JMVector<SNItemMyScore> myScores = new JMVector<>();

    public SNCoinInfo coinInfo = null;

    public MLContent_Loading loading = null;

    public ItemShopPresenter(MLContent_Loading loading){
        this.loading = loading;
    }

    public void loadItemInfo(long itemUUID, final LoadingCallback callback){
        // Offline, the callback fails with NETWORK_DISABLE and item, myCoin and alreadyPurchased
        // keep their earlier values.
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }

        itemInfoRequest = new JMM_Item_Get_Information();
        itemInfoRequest.Call_ItemUUID = itemUUID;

        Tool_App.createJMMSender(itemInfoRequest)
                .setResultListener(new OnJMMResultListener() {
                @Override
                public void onResult(JMM jmm) {
                    JMM_Item_Get_Information request = (JMM_Item_Get_Information) jmm;

                    // All three fields are written before onComplete so the callback can read
                    // them. A failed reply leaves them untouched and reports NO_DATA.
                    if(request.isSuccess()) {
                        item = request.Reply_Item;
                        myCoin = request.Reply_MyCoin;
                        alreadyPurchased = request.Reply_IsAlreadyPurchased;

                        callback.onComplete(false, loading);
                    }else
                        callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                }
            })
            .start();
    }

    /**
     * Written only by VerificationResultListener on a successful reply; it stays false until then.
     */
    public boolean mIsUserVerified = false;

    /**
     * Written only by AgeStateResultListener when the result code is 0.
     */
    public boolean isOver19 = false;

    public static class ItemListResultListener implements OnJMMResultListener {
        public final ItemShopPresenter presenter;
        public final LoadingCallback callback;

        public ItemListResultListener(ItemShopPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Item_Get_List request = (JMM_Item_Get_List) jmm;
            if (request.isSuccess()) {
                // Replaces the whole item list. The completion flag here is always false, unlike
                // the paged list listeners.
                presenter.items = request.Reply_List_Items;
                callback.onComplete(false, presenter.loading);
                return;
            }
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }

    public static class PurchaseInsertResultListener implements OnJMMResultListener {
        public final ItemShopPresenter presenter;
        public final LoadingCallback callback;

        public PurchaseInsertResultListener(ItemShopPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Item_Purchase_Insert request = (JMM_Item_Purchase_Insert) jmm;
            // There are three outcomes. A code of 0 completes. A code of -10 toasts the server
            // message and calls ContentStack.popContent without calling the callback. Any other
            // code fails with NO_DATA.
            if (request.Reply_ZZ_ResultCode == 0) {
                callback.onComplete(false, presenter.loading);
            } else if (request.Reply_ZZ_ResultCode == -10) {
                JMProject_AndroidApp.toast(request.Reply_ZZ_ResultMessage);
                // Neither onComplete nor onFailed runs on this branch, so the loading view gets no
                // callback for code -10.
                ContentStack.popContent();
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }

    public static class PurchaseHistoryResultListener implements OnJMMResultListener {
        public final ItemShopPresenter presenter;
        public final LoadingCallback callback;

        public PurchaseHistoryResultListener(ItemShopPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Item_Purchase_History_Get_List request = (JMM_Item_Purchase_History_Get_List) jmm;
            if (request.isSuccess()) {
                // Only a successful reply replaces purchaseHistory.
                presenter.purchaseHistory = request.Reply_List_History;
            }
            // onComplete gets true while more history remains and false once isNoMoreList()
            // reports the end.
            if (request.isNoMoreList()) {
                callback.onComplete(false, presenter.loading);
            } else {
                callback.onComplete(true, presenter.loading);
            }
        }
    }

    public static class MyScoreListResultListener implements OnJMMResultListener {
        public final ItemShopPresenter presenter;
        public final LoadingCallback callback;

        public MyScoreListResultListener(ItemShopPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Item_MyScore_Get_List result = (JMM_Item_MyScore_Get_List) jmm;
            if (result.Reply_ZZ_ResultCode == 0) {
                presenter.myScores = result.Reply_List_Score;
                // The flag is the inverse of List_Reply_DontMore. A reply with DontMore true gives
                // onComplete(false, ...), matching the isNoMoreList convention of the other list
                // listeners.
                callback.onComplete(!result.List_Reply_DontMore, presenter.loading);
                return;
            }
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }

    public static class WalletResultListener implements OnJMMResultListener {
        public final ItemShopPresenter presenter;
        public final LoadingCallback callback;

        public WalletResultListener(ItemShopPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_User_MyWallet_Get request = (JMM_User_MyWallet_Get) jmm;
            // A null reply is handled like a failed one, so coinInfo is left unchanged and NO_DATA
            // is reported.
            if (request == null || !request.isSuccess()) {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
                return;
            }
            // coinInfo is set before onComplete, which in this listener always receives true.
            presenter.coinInfo = request.Reply_CoinInfo;
            callback.onComplete(true, presenter.loading);
        }
    }

    public static class VerificationResultListener implements OnJMMResultListener {
        public final ItemShopPresenter presenter;
        public final LoadingCallback callback;

        public VerificationResultListener(ItemShopPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_User_Verification_Get result = (JMM_User_Verification_Get) jmm;
            // On a failed reply, mIsUserVerified keeps its previous value and only a toast is
            // shown.
            if (result.isSuccess()) {
                presenter.mIsUserVerified = result.Reply_IsUserVerified;
            } else {
                JMProject_AndroidApp.toast(result.Reply_ZZ_ResultMessage == null || result.Reply_ZZ_ResultMessage.isEmpty() ? LSA2.Common.Dialog18.get() : result.Reply_ZZ_ResultMessage);
            }
            // onComplete(true, ...) runs after either branch; this listener never calls onFailed.
            callback.onComplete(true, presenter.loading);
        }
    }

    public static class AgeStateResultListener implements OnJMMResultListener {
        public final ItemShopPresenter presenter;
        public final LoadingCallback callback;

        public AgeStateResultListener(ItemShopPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_User_AgeState_Get result = (JMM_User_AgeState_Get) jmm;
            // Age state is read only when the result code is 0. Any other code reports NO_DATA,
            // and isOver19 keeps its value.
            if (result.Reply_ZZ_ResultCode == 0) {
                presenter.isOver19 = result.Reply_AgeState_Over_19;
                callback.onComplete(false, presenter.loading);
                return;
            }
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }

    public static class SpendingCheckResultListener implements OnJMMResultListener {
        public final ItemShopPresenter presenter;
        public final LoadingCallback callback;

        public SpendingCheckResultListener(ItemShopPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_User_SpendingCheck_Get result = (JMM_User_SpendingCheck_Get) jmm;
            if (result.Reply_ZZ_ResultCode == 0) {
                // A result code of 0 is not enough on its own; the spendable flag must also be
                // true. For example, code 0 with Reply_UserSpendableCheck false toasts and fails
                // with RESULT_FAIL, while a nonzero code toasts and fails with NO_DATA.
                if (result.Reply_UserSpendableCheck) {
                    callback.onComplete(false, presenter.loading);
                } else {
                    // A null or empty server message falls back to a localized LSA2 string, so the
                    // toast always has text.
                    JMProject_AndroidApp.toast(result.Reply_ZZ_ResultMessage == null || result.Reply_ZZ_ResultMessage.isEmpty() ? LSA2.Contest.Posting21_1.get() : result.Reply_ZZ_ResultMessage);
                    callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loading);
                }
            } else {
                JMProject_AndroidApp.toast(result.Reply_ZZ_ResultMessage == null || result.Reply_ZZ_ResultMessage.isEmpty() ? LSA2.Common.Dialog18.get() : result.Reply_ZZ_ResultMessage);
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }

    public static class VipResultListener implements OnJMMResultListener {
        public final ItemShopPresenter presenter;
        public final LoadingCallback callback;

        public VipResultListener(ItemShopPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_User_Get_VIP request = (JMM_User_Get_VIP) jmm;
            if (request.Reply_ZZ_ResultCode == 0) {
                // The VIP ticket info is written into the user data held by Manager_User, not into
                // a field of this presenter.
                Manager_User.userData.mUser.mUserVipTicketInfo = request.Reply_UserVipTicketInfo;
                callback.onComplete(false, presenter.loading);
                return;
            }
            // Unlike most listeners here, a nonzero code reports RESULT_FAIL rather than NO_DATA.
            callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loading);
        }
    }
}
