/*
 * Shows a consent dialog for obtaining certification: two information texts, a terms title, a link
 * that opens the terms page, and an agree checkbox. Submitting proceeds only when the checkbox is
 * checked; otherwise a toast asks for agreement. Cancelling stores a preference that marks the
 * prompt as ignored. It then opens a second notice dialog whose confirm button cancels this dialog
 * and dismisses the notice.
 */
package com.sm1.EverySing.Common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.analytics.AnalyticsEvents;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonCheckboxType1;
import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class DialogYoutubeObtainCertification extends DialogBasic {
    public TextView firstInfoView = null;
    public TextView termTitleView = null;
    public TextView secondInfoView = null;
    public TextView moreView = null;
    public CommonCheckboxType1 agreeCheckbox = null;
    /**
     * Mirrors the checkbox state as flipped by clicks; the submit check reads the checkbox view
     * itself, not this field.
     */
    public boolean isChecked = false;

    public DialogYoutubeObtainCertification(MLContent mainManageListenerContent) {
        super(mainManageListenerContent);

        titleView.setText(LSA2.My.Setting51.get());
        submitButton.setText(LSA2.My.Setting68.get());

        // Inflated against the dialog root for layout params, then put in place of whatever
        // contentLayout held.
        View layout = ((LayoutInflater) getMLActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_youtube_obtain_certification_layout, getRoot(), false);
        contentLayout.removeAllViews();
        contentLayout.addView(layout);

        firstInfoView = (TextView) layout.findViewById(R.id.dialog_youtube_obtain_certification_layout_1st_info_textview);
        firstInfoView.setText(LSA2.My.Setting52.get());
        termTitleView = (TextView) layout.findViewById(R.id.dialog_youtube_obtain_certification_layout_term_titleview);
        termTitleView.setText(LSA2.My.Setting59.get());
        secondInfoView = (TextView) layout.findViewById(R.id.dialog_youtube_obtain_certification_layout_2nd_info_textview);
        secondInfoView.setText(LSA2.My.Setting61.get());
        moreView = (TextView) layout.findViewById(R.id.dialog_youtube_obtain_certification_layout_more_textview);
        moreView.setText(LSA2.My.Setting60.get());
        agreeCheckbox = (CommonCheckboxType1) layout.findViewById(R.id.dialog_youtube_obtain_certification_layout_agree_checkbox);
        agreeCheckbox.setCheckBoxText(LSA2.My.Setting62.get());
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a screen view before the terms screen opens.
                AnalyticsEvents.logScreenView("youtube_Terms");
                // The QA preference selects the test page over the live page. Common query
                // parameters are appended before the terms screen is started.
                String termUrl = Manager_Pref.CZZ_EasterEgg_IsQA.getBoolean() ?
                        "https://webview-test.service.example/user/member_youtube_agree.html"
                        :
                        "https://board.service.example/user/member_youtube_agree.html"
                        ;

                getMLActivity().startActivity(new SettingTermsDetail(LSA2.My.Setting64.get(), Tool_App.appendCommonQueryParams(termUrl), false));
            }
        });

        agreeCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the field and then sets the checkbox view to the same new
                // value.
                if(isChecked)
                {
                    isChecked = false;
                    agreeCheckbox.setCheckBoxCheck(false);
                }
                else
                {
                    isChecked = true;
                    agreeCheckbox.setCheckBoxCheck(true);
                }
            }
        });


        // 하단 확인 버튼
        submitButton.setText(LSA2.My.Setting68.get());
        View.OnClickListener submitOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 동의하기 체크여부 확인
                if (agreeCheckbox.isCheckBoxChecked()) {
                    // Leaves result handling to the inherited submit().
                    DialogYoutubeObtainCertification.this.submit();
                } else {
                    JMProject_AndroidApp.toast(LSA2.My.Setting63.get());
                }
            }
        };
        // setOnClickListener replaces any click listener the base class had put on the submit
        // button.
        if(submitButton != null)
            submitButton.setOnClickListener(submitOnClickListener);

        // 하단 취소 버튼
        cancelButton.setText(LSA2.My.Setting68_1.get());
        View.OnClickListener cancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 더이상 팝업을 보지 않도록 설정 값 저장
                Manager_Pref.CZZ_Setting_Obtain_Youtube_Certification_Ignore.setBoolean(true);

                // The ignore preference is already saved at this point, before the notice is
                // shown, so it holds however the notice is later closed.
                DialogBasic dialog = new DialogBasic(getMLContent());
                dialog.titleView.setText(LSA2.My.Setting68_4.get());

                dialog.setContentHtml(LSA2.My.Setting68_5.get());
                dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
                dialog.setOnSubmitListener(new OnDialogResultListener() {
                    @Override
                    public void onDialogResult(Dialog__Progenitor dialog) {
                        DialogBasic thisDialog = (DialogBasic) dialog;
                        // This dialog is cancelled only from the notice's confirm button, so it
                        // stays open beneath the notice until then.
                        DialogYoutubeObtainCertification.this.cancel();
                        thisDialog.dismiss();
                    }
                }).show();
            }
        };
        // Replaces any click listener the base class had put on the cancel button.
        if(cancelButton != null)
            cancelButton.setOnClickListener(cancelOnClickListener);
    }
}
