package app.sing.callback;

import com.sm1.EverySing.GNB00_Singing.SingRecordVideoParent$StickerBadgeHandler;

import app.filter.view.NewCircleView;

/**
 * Turns on the new-item badge on the sticker button of the video recording screen, which is
 * reached through the handler's this$0 field. A null stickerButton makes the run do nothing. As a
 * Runnable it can be posted for later.
 */
public class ShowNewCircleDelayedRunnable implements Runnable {
    public final SingRecordVideoParent$StickerBadgeHandler videoParentHolder;

    public ShowNewCircleDelayedRunnable(SingRecordVideoParent$StickerBadgeHandler videoParentHolder) {
        this.videoParentHolder = videoParentHolder;
    }

    @Override
    public void run() {
        NewCircleView newCircleView = videoParentHolder.this$0.stickerButton;
        if(newCircleView != null){
            newCircleView.setIvNewCircle(true);
        }
    }
}
