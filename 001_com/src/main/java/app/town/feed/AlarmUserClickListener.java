/*
 * Handles a tap in a donation message dialog: it dismisses the activity's donation message dialog,
 * then opens the user channel of the user who sent the message.
 */
package app.town.feed;

import android.view.View;

import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB04_Town.view.AlarmActivity;
import com.cyrerio.everysing.server.structure.SNDonationMessage;

public class AlarmUserClickListener implements View.OnClickListener {

    public final AlarmActivity activity;
    public final SNDonationMessage message;

    public AlarmUserClickListener(AlarmActivity activity, SNDonationMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        activity.donateMsgDialog.dismiss();
        // The channel is looked up by the sender's UUID, not by the user who received the message.
        UserChannelParent.openUserChannel(message.mSendUser.mUserUUID, true);
    }
}
