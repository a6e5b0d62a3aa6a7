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

/**
 * Holds item shop state filled in by reply handlers. Each reply overwrites its fields, so readers
 * see only the latest response.
 */
public class ItemShopPresenter {

    public JMM_User_MyWallet_Get walletRequest = null;
    public JMM_Item_Get_List itemListRequest = null;
    public JMM_Item_Get_Information itemInfoRequest = null;
    public JMM_Item_Purchase_Insert purchaseRequest = null;
    public JMM_Item_Purchase_History_Get_List purchaseHistoryRequest = null;
    public JMM_User_Get_VIP vipRequest = null;

    public JMVector<SNItem> items = new JMVector<>();
    public JMVector<SNItemPurchaseHistory> purchaseHistory = new JMVector<>();

    public SNItem item = null;
    /**
     * Stays 0 until a loadItemInfo reply succeeds.
     */
    public int myCoin = 0;
    public boolean alreadyPurchased = false;

    public JMVector<SNItemMyScore> myScores = new JMVector<>();

    public SNCoinInfo coinInfo = null;

    public MLContent_Loading loading = null;

    public ItemShopPresenter(MLContent_Loading loading){
        this.loading = loading;
    }

    /**
     * Loads one item's details. On failure, item, myCoin and alreadyPurchased keep their previous
     * values.
     */
    public void loadItemInfo(long itemUUID, final LoadingCallback callback){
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

                    // The state is assigned before onComplete fires, so the callback can already
                    // read the new item, coin count and purchase flag.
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
     * Set only by the verification reply handler, and only on success. False until then.
     */
    public boolean mIsUserVerified = false;

    /**
     * Set from the age-state reply when its result code is 0. False until then.
     */
    public boolean isOver19 = false;
}
