/*
 * Click handler for a tambourine shop item. Verified users get a loading state and a server
 * spending check for the item's tambourine amount; the reply goes through the presenter's
 * SpendingCheckResultListener to an AgeStateCheckCallback. Unverified users are sent to identity
 * verification, with a result listener registered on the activity. Nothing happens when the row
 * data has no listener.
 */
package app.my.listener2;

import android.view.View;

import com.sm1.EverySing.GNB05_My.IdentityVerification;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.presenter.ItemShopPresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemShopTambourineItem;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_SpendingCheck_Get;
import com.cyrerio.everysing.server.structure.SNTambourineItemInfo;

import app.my.listener.AgeStateCheckCallback;
import app.my.listener.ItemShopResultListener;
import app.my.listener.TambourineItemListener;

public class TambourineItemClickListener implements View.OnClickListener {
    public final ListViewItemShopTambourineItem.ListViewItem_Data data;

    public TambourineItemClickListener(ListViewItemShopTambourineItem listViewItemShopTambourineItem, ListViewItemShopTambourineItem.ListViewItem_Data data) {
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (data.listener != null) {
            final SNTambourineItemInfo itemData = data.itemData;

            // data.listener must be a TambourineItemListener, or the cast throws
            // ClassCastException; its shop supplies the presenter and the activity.
            TambourineItemListener listener = (TambourineItemListener) data.listener;
            ItemShop itemShop = listener.shop;

            if (itemShop.presenter.mIsUserVerified){
                itemShop.startLoading();

                ItemShopPresenter presenter = itemShop.presenter;
                AgeStateCheckCallback callback = new AgeStateCheckCallback(itemShop, itemData);
                // ask the server whether the requested tambourine amount may be spent
                JMM_User_SpendingCheck_Get request = new JMM_User_SpendingCheck_Get();
                request.Call_RequestTambourine = itemData.mTambourineAmount;
                Tool_App.createTask(request).setResultListener(new ItemShopPresenter.SpendingCheckResultListener(presenter, callback)).start();
            } else {
                // Verification is launched with the request value 8001, and a new
                // ItemShopResultListener is added on every such tap.
                itemShop.getMLActivity().startActivityForResult(new IdentityVerification(), 8001);

                ItemShopResultListener resultListener = new ItemShopResultListener(itemShop);
                itemShop.getMLActivity().addOnActivityResultListener(resultListener);
            }
        }
    }
}
