/*
 * Screen for applying to a contest. on0Create builds a title bar whose back arrow pops this
 * content and whose close button asks for confirmation in a dialog. It then adds the
 * ContestApplyView root and hides the GNB, after first saving whether it was visible. on3Resume
 * hides the GNB again. on7Pause stops audio owned by the view's presenter. on9Destroy restores the
 * saved GNB visibility and releases the presenter's player, request and reference. This shutdown
 * relies on on0Create having run first.
 */
package com.sm1.EverySing.GNB06_Contest;

import android.view.View;

import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioAudioController;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;

import app.contest.dialog.ContestApplyDismissListener;
import app.contest.callback.ContestApplyPresenterContract;
import app.contest.callback.ContestApplyViewContract;
import app.contest.ui.ContestApplyView;
import app.core.ContentStack;
import app.core.audio.PlayerController;

/**
 * 콘테스트 참여 화면
 *
 */
public class Contest_apply_v extends MLContent_Loading {

    /**
     * Typed as the contract, but every lifecycle method casts it to ContestApplyView, so it must
     * hold that class.
     */
    public ContestApplyViewContract contestApplyView = null;
    public ContestApplyListener aListener;
    public boolean aPreviousGNBVisibility;

    public interface ContestApplyListener {
        void onFinish();
    }

    @Override
    public void on0Create() {
        super.on0Create();

        {
            setTitleBar(new TitleBarLayout2(getMLActivity())
                    .setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same pop as the hardware back handler in onPressed_Back.
                            ContentStack.popContentWith(true);
                        }
                    }).setTitleText(LSA2.Contest.First3.get())
                    .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.RIGHT_CLOSE)
                    .setRightCloseClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Contest_apply_v content = Contest_apply_v.this;
                            content.showApplyCancelDialog(content);
                        }
                    })
            );
        }

        // Receives this content as well as getMLContent().
        this.contestApplyView = new ContestApplyView(getMLActivity(), this, getMLContent());
        {
            final View v = ((ContestApplyView) this.contestApplyView).root;
            getRoot().addView(v);
        }

        // GNB 감추기
        C00Root_View mainInstance = C00Root_View.sMainInstance;
        // Saved before hiding, so that on9Destroy can put the GNB back the way it was.
        aPreviousGNBVisibility = mainInstance.isGnbVisible;
        mainInstance.setGnbVisible(false);
    }

    @Override
    public void on3Resume() {
        super.on3Resume();

        // GNB 감추기
        C00Root_View.sMainInstance.setGnbVisible(false);
    }

    @Override
    public void on7Pause() {
        super.on7Pause();

        // Each step is null-checked. Pausing only switches the mixer image to its paused state and
        // pauses the player, and nothing is released here.
        if (contestApplyView != null) {
            ContestApplyPresenterContract presenter = ((ContestApplyView) contestApplyView).presenter;
            if (presenter != null) {
                ContestApplyPresenter applyPresenter = (ContestApplyPresenter) presenter;
                SingingMixstudioAudioController audioController = applyPresenter.mixstudioController;
                if (audioController != null) {
                    audioController.setPlayPauseImage(false);
                }
                PlayerController player = applyPresenter.playerController;
                if (player != null) {
                    player.pause();
                }
            }
        }
    }

    @Override
    public void on9Destroy() {

        // Restored before super.on9Destroy runs.
        C00Root_View.sMainInstance.setGnbVisible(aPreviousGNBVisibility);

        super.on9Destroy();

        if(contestApplyView != null) {
            ContestApplyView presenter = ((ContestApplyView) contestApplyView);

            if(presenter.presenter != null){
                ContestApplyPresenter applyPresenter = (ContestApplyPresenter) presenter.presenter;
                if (applyPresenter.voiceTypeRequest != null) {
                    applyPresenter.voiceTypeRequest = null;
                }
                PlayerController player = applyPresenter.playerController;
                if (player != null) {
                    // The player is reset, destroyed and then nulled.
                    player.reset();
                    applyPresenter.playerController.destroy();
                    applyPresenter.playerController = null;
                }
                // With the presenter detached, a later on7Pause finds nothing to pause.
                presenter.presenter = null;
            }

        }

    }

    @Override
    public boolean onPressed_Back() {
        ContentStack.popContentWith(true);
        return true;
    }

    /**
     * Builds a text dialog with a title, an HTML body and labelled submit and cancel buttons. Only
     * the submit button gets a listener here, a ContestApplyDismissListener holding this content
     * and the dialog.
     */
    private void showApplyCancelDialog(final Contest_apply_v content) {
        final DialogBasic d = new DialogBasic(content);
        {
            String str = LSA2.My.Main17.get();
            d.titleView.setText(str);
        }
        d.setContentType(DialogBasic.ContentType.TEXT);
        d.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
        {
            String str = LSA2.Contest.Apply41.get();
            d.submitButton.setText(str);
        }
        {
            String str = LSA.Basic.Cancel.get();
            d.cancelButton.setText(str);
        }
        {
            String str = LSA2.Contest.Apply40.get();
            d.setContentHtml(str);
        }
        {
            ContestApplyDismissListener listener = new ContestApplyDismissListener(content, d);
            if (d.submitButton != null) d.submitButton.setOnClickListener(listener);
        }
        d.show();
    }

}
