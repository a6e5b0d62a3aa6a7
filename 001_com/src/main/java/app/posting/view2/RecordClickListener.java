/*
 * Handles taps on a song view's record text, reading recordClickable at tap time. When the flag is
 * true, the tap is forwarded to the view's recordClickListener if one is set. Otherwise, it shows
 * a toast with the LSA2.Detail.Posting47 text.
 */
package app.posting.view2;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;

public class RecordClickListener implements View.OnClickListener {
    public final PostingSongView postingView;

    public RecordClickListener(PostingSongView postingView) {
        this.postingView = postingView;
    }

    @Override
    public void onClick(View view) {
        if(postingView.recordClickable) {
            if(postingView.recordClickListener != null) {
                postingView.recordClickListener.onClick(view);
            }
        } else {
            JMProject_AndroidApp.toast(LSA2.Detail.Posting47.get());
        }
    }
}
