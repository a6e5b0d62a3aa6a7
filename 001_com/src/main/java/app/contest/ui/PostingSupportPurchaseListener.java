/*
 * Handles the charge button in the posting-support panel that PostingPreviewItemView opens. It
 * logs the tap, then sends the user to the item shop if logged in, otherwise to the login screen.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB06_Contest.view.UserPostingPreview;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AnalyticsEvents;

public class PostingSupportPurchaseListener implements View.OnClickListener {

    // Final
    public final UserPostingPreview preview;
    public final long postingUUID;
    public final SNUserPosting posting;

    public PostingSupportPurchaseListener( UserPostingPreview preview, long postingUUID, SNUserPosting posting ) {
        this.preview = preview;
        this.postingUUID = postingUUID;
        this.posting = posting;
    }

    @Override
    public void onClick( View view ) {

        // Only a positive UUID is logged; zero or a negative value skips analytics, but navigation
        // still happens.
        if ( postingUUID > 0 ) {
            AnalyticsEvents.logContestEvent("posting_support_purchase", String.valueOf( postingUUID ), posting.mIsContest ? 1 : 0 );
        }

        // A logged-in user also gets a screen-view event before ItemShop opens; a logged-out user
        // goes straight to LoginMain.
        if ( Manager_Login.isLoggedIn() == true ) {
            AnalyticsEvents.logScreenView("posting_support_purchase");
            preview.getMLActivity().startActivity( new ItemShop( true, 2, true, true ) );

        } else {
            preview.getMLActivity().startActivity( new LoginMain( false ) );
        }
    }

}
