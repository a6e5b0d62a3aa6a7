/*
 * Reacts to the gift popup's lifecycle on a duet host posting header. onReady shows
 * header.detailInfo after a 300 ms delay, and onStart clears header.isSelected. onHidden removes
 * detailInfo from playerState after 100 ms. It then reads the gift animation's state and either
 * sets isSelected so that loading the detail is held back, or reloads the posting detail at once.
 */
package app.posting.comment.report;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.video.GiftFlowAnimationView;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemDuetHostPostingHeader;
import app.posting.view2.GiftPopupLayout.GiftPopupListener;

public class DuetHostGiftFlowCallback implements GiftPopupListener {
    public final ListViewItemDuetHostPostingHeader header;

    public DuetHostGiftFlowCallback(ListViewItemDuetHostPostingHeader header) {
        this.header = header;
    }

    @Override
    public void onReady() {
        JMProject_AndroidApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                header.detailInfo.startShowAnimation();
            }
        }, 300);
    }

    @Override
    public void onStart() {
        // Reset at start; onHidden sets it back to true only when the popup hides while the gift
        // animation is playing.
        header.isSelected = false;
    }

    @Override
    public void onHidden() {
        header.playerState.postDelayed(new Runnable() {
                @Override
                public void run() {
                    header.playerState.removeView(header.detailInfo);
                }
        }, 100);

        // Without a gift animation view, nothing is flagged and nothing is reloaded. In the
        // Prepare state neither branch runs, so the flag stays false and no load happens.
        if (header.aManagerPlayer.getGiftAnimationView() != null) {
            if (header.aManagerPlayer.getGiftAnimationView().getAnimationState() == GiftFlowAnimationView.E_AnimationState.Playing) {
                // 再生中にレイアウトが消える場合に、PostingDetailをロードしない
                header.isSelected = true;
            } else if (header.aManagerPlayer.getGiftAnimationView().getAnimationState() != GiftFlowAnimationView.E_AnimationState.Prepare) {
                // Any state other than Playing or Prepare reloads the posting detail now, with
                // true and a null second argument.
                header.aPostingPresenter.loadPostingDetail(true, null);
            }
        }
    }
}
