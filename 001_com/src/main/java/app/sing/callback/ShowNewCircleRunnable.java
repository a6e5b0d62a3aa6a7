package app.sing.callback;

import com.sm1.EverySing.GNB00_Singing.SingRecordVideoParent$StickerBadgeHandler;

import app.filter.view.NewCircleView;

/**
 * Shows the new-item badge on the sticker button of the screen held in the handler's this$0 field.
 * When stickerButton is null it returns without a change. Its body is the same as the delayed
 * variant's.
 */
public class ShowNewCircleRunnable implements Runnable {
    public final SingRecordVideoParent$StickerBadgeHandler videoParentHolder;

    public ShowNewCircleRunnable(SingRecordVideoParent$StickerBadgeHandler videoParentHolder) {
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
