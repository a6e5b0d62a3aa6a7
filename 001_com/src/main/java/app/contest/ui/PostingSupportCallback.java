/*
 * After a donation on a posting, logs a posting_support_complete analytics event that describes
 * the posting. It then shows a toast, closes the donation UI if it is showing, and makes playback
 * visible on the preview. The privacy label comes from getPrivacySetting, which maps the posting's
 * stored setting through PostPrivacy.fromPrivacy.
 */
package app.contest.ui;

import android.os.Bundle;

import app.analytics.AnalyticsEvents;
import app.core.duet.PostPrivacy;
import app.donator.drawer.DonateCountListener;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB06_Contest.view.UserPostingPreview;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class PostingSupportCallback implements DonateCountListener {
    public final UserPostingPreview preview;
    public final SNUserPosting posting;

    public PostingSupportCallback(UserPostingPreview preview, SNUserPosting posting) {
        this.preview = preview;
        this.posting = posting;
    }

    @Override
    public void onDonated(int donationCount) {
        Bundle params = new Bundle();
        // Each comparison calls getPrivacySetting again, and any value other than PUBLIC, SHARE or
        // CLUB is logged as private.
        if (this.getPrivacySetting() == PostPrivacy.PUBLIC) {
            params.putString("setting", "public");
        } else if (this.getPrivacySetting() == PostPrivacy.SHARE) {
            params.putString("setting", "unlisted");
        } else if (this.getPrivacySetting() == PostPrivacy.CLUB) {
            params.putString("setting", "club");
        } else {
            params.putString("setting", "private");
        }
        params.putString("posting_id", String.valueOf(this.posting.mUserPostingUUID.mUUID));
        // contest is 1 while the preview's aContestIng flag is set and 0 otherwise.
        if (this.preview.aContestIng) {
            params.putInt("contest", 1);
        } else {
            params.putInt("contest", 0);
        }
        // Every field except contest is stored as a string, including the user UUID and the
        // donation count.
        params.putString("receiver", String.valueOf(this.posting.mUser.mUserUUID));
        params.putString("value", String.valueOf(donationCount));
        AnalyticsEvents.logEventWithBundle("posting_support_complete", params);

        // The toast, the donation close and the playback change run only after the event has been
        // logged.
        JMProject_AndroidApp.toast(LSA2.Contest.Donate5.get());
        this.preview.closeDonationIfShowing();
        this.preview.setVisiblePlayback(true);
    }

    public PostPrivacy getPrivacySetting() {
        return PostPrivacy.fromPrivacy(this.posting.mUserPosting_PrivacySetting);
    }
}
