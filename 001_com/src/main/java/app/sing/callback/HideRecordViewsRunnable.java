/*
 * Hides the face loading image and its text on the video recording screen, which is reached
 * through the handler's this$0 field. It has no effect once playback has started. The downloading
 * image is left as it is.
 */
package app.sing.callback;

import android.view.View;

import com.sm1.EverySing.GNB00_Singing.SingRecordVideoParent;
import com.sm1.EverySing.GNB00_Singing.SingRecordVideoParent$FaceLoadingHandler;

import app.filter.view.FaceLoadingView;

public class HideRecordViewsRunnable implements Runnable {
    public final SingRecordVideoParent$FaceLoadingHandler videoParentHolder;

    public HideRecordViewsRunnable(SingRecordVideoParent$FaceLoadingHandler videoParentHolder) {
        this.videoParentHolder = videoParentHolder;
    }

    @Override
    public void run() {
        SingRecordVideoParent parent = videoParentHolder.this$0;
        // Once isPlaybackStarted is set, the loading views are left alone, so a late run cannot
        // change the screen during playback.
        if(!parent.isPlaybackStarted){
            FaceLoadingView faceLoadingView = parent.faceLoadingView;
            faceLoadingView.loadingImageView.setVisibility(View.GONE);
            faceLoadingView.textView.setVisibility(View.GONE);
        }
    }
}
