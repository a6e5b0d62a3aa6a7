package app.sing.callback;

import android.view.View;

import com.sm1.EverySing.GNB00_Singing.SingRecordVideoParent;
import com.sm1.EverySing.GNB00_Singing.SingRecordVideoParent$FaceLoadingHandler;

import app.filter.view.FaceLoadingView;

/**
 * Switches the face loading area of the video recording screen from the downloading image to the
 * loading image and text. This is the counterpart of the runnable that hides those two views.
 * Nothing changes once playback has started.
 */
public class ShowRecordViewsRunnable implements Runnable {
    public final SingRecordVideoParent$FaceLoadingHandler videoParentHolder;

    public ShowRecordViewsRunnable(SingRecordVideoParent$FaceLoadingHandler videoParentHolder) {
        this.videoParentHolder = videoParentHolder;
    }

    @Override
    public void run() {
        SingRecordVideoParent parent = videoParentHolder.this$0;
        // After isPlaybackStarted is set, a late run leaves the views as they are, so they do not
        // reappear during playback.
        if(!parent.isPlaybackStarted){
            FaceLoadingView faceLoadingView = parent.faceLoadingView;
            faceLoadingView.downloadingImageView.setVisibility(View.GONE);
            faceLoadingView.loadingImageView.setVisibility(View.VISIBLE);
            faceLoadingView.textView.setVisibility(View.VISIBLE);
        }
    }
}
