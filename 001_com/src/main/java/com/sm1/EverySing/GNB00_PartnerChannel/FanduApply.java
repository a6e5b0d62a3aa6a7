/*
 * Screen for filling in and sending a duo application tied to a star posting and to the user's own
 * posting. on0Create builds a title bar and an ApplyInputView form. The close button and the back
 * key both open a dialog that asks before leaving. The text button checks the form and, when every
 * check passes, starts an ApplyTask that reads the form and both UUIDs back from this screen. A
 * refresh of type -100 fills in or hides the two banner lines and attaches the terms click
 * listener.
 */
package com.sm1.EverySing.GNB00_PartnerChannel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.membership.apply.view.ApplyInputView;
import app.analytics.AnalyticsEvents;
import partner.channel.FanduTermsClickListener;

public class FanduApply extends MLContent_Loading{
    /**
     * Null until on0Create runs. Both the submit handler and the -100 refresh read it.
     */
    public ApplyInputView applyForm = null;
    public long aStarPostingUUID = 0;// 스타 포스팅 UUID
    public long aApplyPostingUUID  = 0; //신청할 포스팅 UUID

    /**
     * Leaves both posting UUIDs at 0, and ApplyTask sends them that way.
     */
    public FanduApply() {
    }

    public FanduApply(long aStarPostingUUID,long aApplyPostingUUID) {
        this.aStarPostingUUID = aStarPostingUUID;
        this.aApplyPostingUUID = aApplyPostingUUID;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("my_fantasticduo_apply");


        TitleBarLayout titleBar = new TitleBarLayout(this.getMLActivity());
        titleBar.setTitleText(LSA2.Detail.PartnerChannel46.get())
                .setTitleStyle(TitleBarLayout.TITLE_STYLE.WHITE)
                .setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        authinticate();
                    }
                })
                .removeButtons()
                .addTextButton(LSA2.My.Audition13.get(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in a fixed order: agreement, then name, email, phone.
                        // Only the first failed check shows its toast. For example, an unchecked
                        // agreement box hides any name error.
                        boolean isAllPass = false;
                        if(!applyForm.agreeCheckbox.isCheckBoxChecked()){
                            JMProject_AndroidApp.toast(LSA2.Detail.PartnerChannel26.get());
                        } else if(!applyForm.formState.mIsCheckOK.get(applyForm.nameEdit.getId())){
                            JMProject_AndroidApp.toast(LSA2.Detail.PartnerChannel23.get());
                        } else if(!applyForm.formState.mIsCheckOK.get(applyForm.emailEdit.getId())) {
                            JMProject_AndroidApp.toast(LSA2.Detail.PartnerChannel24.get());
                        } else if(!applyForm.formState.mIsCheckOK.get(applyForm.phoneEdit.getId())) {
                            JMProject_AndroidApp.toast(LSA2.Detail.PartnerChannel25.get());
                        } else {
                            isAllPass = true;
                        }

                        if(isAllPass) {
                            // The task gets this screen's MLContent for its loading dialog and
                            // reads the form from this screen when it runs in the background.
                            ApplyTask task = new ApplyTask(FanduApply.this, FanduApply.this.getMLContent());
                            task.finished = true;
                            task.executeAsyncTask();
                        }

                    }
                });
        this.setTitleBar(titleBar);

        this.applyForm = new ApplyInputView(this.getMLActivity());
        // The form fills the whole root with MATCH_PARENT in both directions.
        this.getRoot().addView(this.applyForm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onRefreshContents(int aRefreshType, Object... aArgs) {
        super.onRefreshContents(aRefreshType, aArgs);

        // Only refresh type -100 touches the banners. The superclass still handles every type
        // first.
        if (aRefreshType == -100) {
            String firstBanner = LSA2.Detail.PartnerChannel56.get();
            String secondBanner = LSA2.Detail.PartnerChannel57.get();
            // Hide a banner line when its text is missing
            if (firstBanner != null) {
                this.applyForm.bannerFirstText.setText(firstBanner);
            } else {
                this.applyForm.bannerFirstText.setVisibility(View.GONE);
            }
            if (secondBanner != null) {
                this.applyForm.bannerSecondText.setText(secondBanner);
            } else {
                this.applyForm.bannerSecondText.setVisibility(View.GONE);
            }
            this.applyForm.setOnFormMoreImageViewClickListener(new FanduTermsClickListener(this));
        }
    }

    @Override
    public boolean onPressed_Back() {
        authinticate();
        // Returning true consumes the back press, so the screen stays open until the user confirms
        // in the dialog.
        return true;
    }

    /**
     * The close button and the back key both end here. The screen is finished only from the
     * dialog's submit button, never directly.
     */
    public final void authinticate() {
        final DialogBasic dialog = new DialogBasic(this.getMLContent());
        dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
        dialog.setContentType(DialogBasic.ContentType.TEXT);

        dialog.setContentHtml(LSA2.Detail.PartnerChannel52.get());

        View.OnClickListener yesListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FanduApply.this.getMLActivity().finish();
            }
        };
        TextView submitButton = dialog.submitButton;
        // The submit listener is attached only if the dialog exposes a submit button. Without it,
        // the only action left is dismissing the dialog.
        if (submitButton != null) {
            submitButton.setOnClickListener(yesListener);
        }
        // Dismissing closes only the dialog, and the application screen stays open.
        dialog.setOnDismissListener(new OnDialogResultListener() {
            @Override
            public void onDialogResult(Dialog__Progenitor dialog) {
                ((DialogBasic) dialog).dismiss();
            }
        });

        dialog.show();
    }


}
