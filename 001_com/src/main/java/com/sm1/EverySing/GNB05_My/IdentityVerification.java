/*
 * Shows a notice screen that starts identity certification and later sends the verified identity
 * to the server. on0Create builds the title bar and notice layout, creates the presenter and wires
 * the next button to startCertification. startCertification registers a result listener on the
 * activity, then opens a web view activity for a result. submitVerification copies the identity
 * fields into a JMM_User_Verification_Modify request, stores it on the presenter and sends it. The
 * reply is routed through an IdentityVerifyCallback. showMessageDialog shows a titled text dialog
 * whose submit button is bound to an IdentityCancelClickListener.
 */
package com.sm1.EverySing.GNB05_My;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.CommonWebViewActivity;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Modify;
import com.cyrerio.everysing.server.structure.LSA2;

import app.network.callback.LoadingCallback;
import app.my.listener.IdentityCancelClickListener;
import app.my.listener.IdentityVerificationResultListener;
import app.my.listener.IdentityVerifyCallback;
import app.my.listener.ProtectorVerificationHolder;
import app.analytics.AnalyticsEvents;

public class IdentityVerification extends MLContent_Loading {
    public TextView noticeInfoText;
    public TextView noticeSubInfoText;
    public TextView noticeSubInfo2Text;
    public TextView nextButtonText;

    public ProtectorVerificationHolder presenter;

    /**
     * When true, submitVerification also sends the protector name, email and verified id.
     */
    public boolean isProtector;

    /**
     * The identity fields are read by submitVerification at submit time and copied into the
     * request as they are at that moment.
     */
    public String name;
    public String birthDay;
    public String gender;
    public String userVerifiedId;

    public String protectorName;
    public String protectorEmail;
    public String protectorBirthDay;
    public String protectorVerifiedId;

    @Override
    public void on0Create() {

        super.on0Create();

        AnalyticsEvents.logScreenView("member_certification_step0_notice");

        TitleBarLayout2 aTitleBar = new TitleBarLayout2(getMLActivity());
        // The title bar's back action and the right close button both cancel the same way, with
        // RESULT_CANCELED and then finish. A caller waiting on this activity therefore sees a
        // cancellation.
        aTitleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMLActivity().setResult(Activity.RESULT_CANCELED);
                getMLActivity().finish();
            }
        }).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.RIGHT_CLOSE).setRightCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMLActivity().setResult(Activity.RESULT_CANCELED);
                getMLActivity().finish();
            }
        }).setTitleText(LSA2.Contest.First10.get()).setUseHistoryController(false);

        getRoot().addView(aTitleBar);

        View identityVerificationView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_identity_verification, getRoot(), false);
        getRoot().addView(identityVerificationView);

        // The presenter is created here, before the next button can be pressed. submitVerification
        // relies on it for its loading object and stores the outgoing request on it.
        presenter = new ProtectorVerificationHolder(this);

        noticeInfoText = (TextView) identityVerificationView.findViewById(R.id.join_step_notice_info_tv);
        noticeSubInfoText = (TextView) identityVerificationView.findViewById(R.id.join_step_notice_sub_info_tv);
        noticeSubInfo2Text = (TextView) identityVerificationView.findViewById(R.id.join_step_notice_sub_info2_tv);
        nextButtonText = (TextView) identityVerificationView.findViewById(R.id.join_step_notice_next_btn_tv);

        noticeInfoText.setText(LSA2.Contest.First11.get());
        noticeSubInfoText.setText(LSA2.Contest.First11_1.get());

        noticeSubInfo2Text.setText(LSA2.Contest.First12.get());
        // The second sub-info text is made visible explicitly.
        noticeSubInfo2Text.setVisibility(View.VISIBLE);

        nextButtonText.setText(LSA2.Sign.Join4.get());
        nextButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCertification(IdentityVerification.this);
            }
        });
    }

    /**
     * Holds the listener registered by startCertification. It stays null until the next button is
     * first pressed.
     */
    public PreferenceManager.OnActivityResultListener activityResultListener = null;

    public static void startCertification(IdentityVerification paramVerification) {
        AnalyticsEvents.logScreenView("member_certification_step1_certification");

        // A new listener is created and added to the activity on every call to startCertification.
        paramVerification.activityResultListener = new IdentityVerificationResultListener(paramVerification);

        paramVerification.getMLContent().getMLActivity().addOnActivityResultListener(paramVerification.activityResultListener);

        CommonWebViewActivity aWebView = new CommonWebViewActivity();
        aWebView.aWebViewMode = 2;
        // The web view activity is started for a result with request code 10000. Its outcome
        // arrives through the listener added above, so that listener has to be registered before
        // this call.
        paramVerification.getMLActivity().startActivityForResult(aWebView, 10000);
    }

    public static void showMessageDialog(IdentityVerification paramVerification, String paramStatement) {
        final DialogBasic aDialog = new DialogBasic(paramVerification.getMLContent());

        aDialog.setContentType(DialogBasic.ContentType.TEXT);

        aDialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
        String aTitle = LSA2.My.Main17.get();
        aDialog.titleView.setText(aTitle);

        // The statement is parsed as HTML, so any markup in it is rendered rather than shown as
        // literal text.
        aDialog.contentTextView.setText(Html.fromHtml(paramStatement));

        IdentityCancelClickListener aSubmitListener = new IdentityCancelClickListener(paramVerification, aDialog);

        // The submit listener is attached only when the dialog actually has a submit button.
        // Otherwise the dialog is shown without that binding.
        if (aDialog.submitButton != null) {
            aDialog.submitButton.setOnClickListener(aSubmitListener);
        }
        aDialog.show();
    }

    public static void submitVerification(IdentityVerification verification) {
        // Loading starts before the network check, so both the offline failure and the server
        // reply are reported through aCallback.
        verification.startLoading();

        // All fields are copied into locals first, so the request carries the values present at
        // this call.
        ProtectorVerificationHolder aProtector = verification.presenter;
        String aName = verification.name;
        String aBirthDay = verification.birthDay;
        String aGender = verification.gender;
        String aUserVerifiedId = verification.userVerifiedId;
        boolean aIsProtector = verification.isProtector;
        String aProtectorName = verification.protectorName;
        String aProtectorEmail = verification.protectorEmail;
        String aProtectorVerifiedId = verification.protectorVerifiedId;
        LoadingCallback aCallback = new IdentityVerifyCallback(verification);
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            // When offline, no request is built. The failure is passed to the callback together
            // with the presenter's loading object rather than this content.
            aCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aProtector.loading);
        } else {
            JMM_User_Verification_Modify aModify = new JMM_User_Verification_Modify();
            // The request is stored on the presenter before it is filled, and createRequest later
            // receives that same stored object.
            aProtector.verificationModify = aModify;
            aModify.Call_Name = aName;
            aModify.Call_BirthDay = aBirthDay;
            aModify.Call_Gender = aGender;
            aModify.Call_UserVerifiedID = aUserVerifiedId;
            aModify.Call_IsProtector = aIsProtector;
            // Protector fields are set only for a protector request. Otherwise they keep the
            // request object's defaults.
            if (aIsProtector) {
                aModify.Call_ProtectorName = aProtectorName;
                aModify.Call_ProtectorEmail = aProtectorEmail;
                aModify.Call_ProtectorVerifiedID = aProtectorVerifiedId;
            }
            // ModifyResultListener receives the presenter, the protector flag and aCallback, so
            // the server reply reaches the same callback as the offline path.
            Tool_App.createRequest(aProtector.verificationModify).setResultListener(new VerificationPresenter.ModifyResultListener(aProtector, aIsProtector, aCallback)).start();
        }
    }
}
