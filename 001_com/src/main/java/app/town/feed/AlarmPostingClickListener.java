/*
 * Handles a tap in a donation message dialog: it dismisses the activity's donation message dialog,
 * then opens the posting whose UUID the message carries.
 */
package app.town.feed;

import android.view.View;

import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB04_Town.view.AlarmActivity;
import com.cyrerio.everysing.server.structure.SNDonationMessage;

public class AlarmPostingClickListener implements View.OnClickListener {

    public final AlarmActivity activity;

    public final SNDonationMessage message;

    public AlarmPostingClickListener(AlarmActivity activity, SNDonationMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the posting opens, so it is not left showing behind the new
        // screen.
        activity.donateMsgDialog.dismiss();
        PostingParent.openPostingByUUID(message.mUserPostingUUID, true);
    }
}
