/*
 * Reacts to the gift popup's lifecycle on a solo or duet posting header. onReady shows
 * header.extraView after a 300 ms delay, and onStart clears header.isReady. onHidden removes
 * extraView from playerHandle after 100 ms, then checks the gift animation's state. If the
 * animation is playing, it sets isReady so that SoloGiftFlowRequestListener.onCycleFinished loads
 * the detail later; in other states except Prepare, it reloads now.
 */
package app.posting.comment.report;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.video.GiftFlowAnimationView;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemSoloAndDuetPostingHeader;
import app.posting.view2.GiftPopupLayout.GiftPopupListener;

public class SoloGiftFlowCallback implements GiftPopupListener {
    public final ListViewItemSoloAndDuetPostingHeader header;

    public SoloGiftFlowCallback(ListViewItemSoloAndDuetPostingHeader header) {
        this.header = header;
    }

    @Override
    public void onReady() {
        JMProject_AndroidApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                header.extraView.startShowAnimation();
            }
        }, 300);
    }

    @Override
    public void onStart() {
        // Reset so that only a popup hidden during playback can set the flag again.
        header.isReady = false;
    }

    @Override
    public void onHidden() {
        header.playerHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                header.playerHandle.removeView(header.extraView);
            }
        }, 100);

        // No gift animation view means no flag and no reload; in the Prepare state neither branch
        // runs.
        if (header.aManagerPlayer.getGiftAnimationView() != null) {
            if (header.aManagerPlayer.getGiftAnimationView().getAnimationState() == GiftFlowAnimationView.E_AnimationState.Playing) {
                // 再生中にレイアウトが消える場合に、PostingDetailをロードしない
                header.isReady = true;
            } else if (header.aManagerPlayer.getGiftAnimationView().getAnimationState() != GiftFlowAnimationView.E_AnimationState.Prepare) {
                // Any state other than Playing or Prepare reloads the detail at once, passing null
                // instead of the header.
                header.aPostingPresenter.loadPostingDetail(true, null);
            }
        }
    }
}
