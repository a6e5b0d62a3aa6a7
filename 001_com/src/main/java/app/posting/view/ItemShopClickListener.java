/*
 * Handles the tap on the posting screen's support purchase button. It logs analytics, then opens
 * the item shop for logged-in users or the login screen for everyone else.
 */
package app.posting.view;

import android.view.View;

import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.lib.manager.Manager_Login;

import app.analytics.AnalyticsEvents;

public class ItemShopClickListener implements View.OnClickListener {

    private final PostingParent parent;

    public ItemShopClickListener(PostingParent parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v){

        // Only positive posting UUIDs are logged, and the contest flag is sent as 1 or 0.
        if (parent.getPosting().mUserPostingUUID.mUUID > 0) {
            AnalyticsEvents.logContestEvent("posting_support_purchase", String.valueOf(parent.getPosting().mUserPostingUUID.mUUID), parent.getPosting().mIsContest?1:0);
        }

        if(Manager_Login.isLoggedIn()){
            AnalyticsEvents.logScreenView("posting_support_purchase");
            // The screen view is logged only on the path that opens the shop.
            this.parent.getMLActivity().startActivity(new ItemShop(true, 2, true, true));
        }else{
            this.parent.getMLActivity().startActivity(new LoginMain(false));
        }
    }
}
