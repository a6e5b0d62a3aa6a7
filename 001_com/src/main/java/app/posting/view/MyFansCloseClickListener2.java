package app.posting.view;

import android.view.View;

import com.sm1.EverySing.GNB00_Posting.PostingParent;

import app.analytics.AnalyticsEvents;

public class MyFansCloseClickListener2 implements View.OnClickListener {

    private final PostingParent parent;

    public MyFansCloseClickListener2(PostingParent parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v){
        // The second parameter is "1" when getContest() is non-null, otherwise "0". The drawer is
        // closed after logging.
        AnalyticsEvents.logEventWithTwoParams("posting_myfans_close", String.valueOf(this.parent.getPosting().mUserPostingUUID.mUUID), this.parent.getContest() == null ? "0" : "1");
        this.parent.donatorLikeMain.view.animateTo(0);
    }
}
