/*
 * Wraps another donation listener. On each donation it logs a posting_support_complete analytics
 * event that describes the posting's privacy setting, contest state, receiver and donated count.
 * It then passes the count on unchanged to the wrapped listener.
 */
package app.posting.view;

import android.os.Bundle;

import com.sm1.EverySing.GNB00_Posting.PostingParent;

import app.analytics.AnalyticsEvents;
import app.core.duet.PostPrivacy;
import app.donator.drawer.DonateCountListener;

public class SupportCompleteListener implements DonateCountListener {

    private final PostingParent parent;
    private final DonateCountListener listener;

    public SupportCompleteListener(PostingParent parent, DonateCountListener listener){
        this.parent = parent;
        this.listener = listener;
    }


    @Override
    public void onDonated(int count){

        Bundle b = new Bundle();

        // Any setting other than PUBLIC, SHARE or CLUB, null included, is reported as private.
        if(this.parent.getPrivacySetting() == PostPrivacy.PUBLIC){
            b.putString("setting", "public");
        }else if(this.parent.getPrivacySetting() == PostPrivacy.SHARE){
            b.putString("setting", "unlisted");
        }else if(this.parent.getPrivacySetting() == PostPrivacy.CLUB){
            b.putString("setting", "club");
        }else{
            b.putString("setting", "private");
        }


        b.putString("posting_id", String.valueOf(this.parent.presenter.posting.mUserPostingUUID.mUUID));

        // contest is 1 only when a contest exists and its mIsIng flag is true; otherwise it is 0.
        if(this.parent.getContest() != null && this.parent.getContest().mIsIng){
            b.putInt("contest", 1);
        }else{
            b.putInt("contest", 0);
        }

        b.putString("receiver", String.valueOf(this.parent.presenter.posting.mUser.mUserUUID));
        b.putString("value", String.valueOf(count));

        AnalyticsEvents.logEventWithBundle("posting_support_complete", b);

        // The wrapped listener is called last, after the event has been sent.
        this.listener.onDonated(count);
    }
}
