/*
 * Submits a duo application in the background for the FanduApply screen that owns the task.
 * task2_InBackground copies that screen's two posting UUIDs, the current user's UUID and every
 * form field into an SNFantasticDuoApplyInfo, wraps it in a JMM_ZZ_FantasticDuo_Apply request and
 * sends it. A failed send or an unsuccessful reply becomes an IOException, so task9_InPostExecute
 * treats it as an error. On success the owner's activity finishes with RESULT_OK. Cancellation and
 * errors only show a toast.
 */
package com.sm1.EverySing.GNB00_PartnerChannel;

import android.app.Activity;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.dialog.AsyncTask_IndeterminateProgress_OnMLContent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Apply;
import com.cyrerio.everysing.server.structure.SNFantasticDuoApplyInfo;

import java.io.IOException;

public class ApplyTask extends AsyncTask_IndeterminateProgress_OnMLContent {
    /**
     * The screen whose form and posting UUIDs are read. Its applyForm must already exist, so the
     * task is started only after on0Create.
     */
    public final FanduApply owner;
    /**
     * Stays null until the background step builds it. Post-execute checks it before treating the
     * run as a success.
     */
    public JMM_ZZ_FantasticDuo_Apply applyRequest = null;
    public SNFantasticDuoApplyInfo applyInfo = new SNFantasticDuoApplyInfo();

    public ApplyTask(FanduApply owner, MLContent aContentForLoadingDialog) {
        super(aContentForLoadingDialog);
        this.owner = owner;
    }

    @Override
    public void task2_InBackground() throws Throwable {
        // The user's own posting is the one applying, and the star posting is stored as the
        // original posting.
        this.applyInfo.mUserPostingUUID     = this.owner.aApplyPostingUUID;
        this.applyInfo.mUserUUID            = Manager_User.getUserUUID();
        this.applyInfo.mOriginalPostingUUID = this.owner.aStarPostingUUID;

        applyInfo.mName         = this.owner.applyForm.getName();
        applyInfo.mBirthDay     = this.owner.applyForm.getBirthDay();
        // Gender comes from the radio group's position: index 0 sends "M" and any other index
        // sends "F".
        applyInfo.mGender       = this.owner.applyForm.genderRadio.getSelectedIndex() == 0 ? "M": "F";
        applyInfo.mPhoneNumber  = this.owner.applyForm.getPhonenumber();
        applyInfo.mEmail        = this.owner.applyForm.getEmail();
        applyInfo.mLocation     = this.owner.applyForm.getAddress();
        applyInfo.mMarriage     = this.owner.applyForm.getMarryInfo();
        applyInfo.mJob          = this.owner.applyForm.getJob();
        applyInfo.mApplyReason  = this.owner.applyForm.getMotive();
        applyInfo.mFavoriteSong = this.owner.applyForm.getFavorite();
        applyInfo.mSpeciality   = this.owner.applyForm.getSpeciality();
        applyInfo.mToSBS        = this.owner.applyForm.getToSBS();

        applyRequest = new JMM_ZZ_FantasticDuo_Apply();
        applyRequest.Call_FD_ApplyInfo = applyInfo;

        // Both checks matter: sendDefaultJMM reports whether the send worked, while isSuccess
        // reports the result carried in the reply.
        boolean isSendOK = Tool_App.sendDefaultJMM(applyRequest);

        // Throwing here sends the failure to task9_InPostExecute as a non-null error, so it shows
        // the unknown-failure toast and logs the error.
        if(!isSendOK || !applyRequest.isSuccess()) {
            throw new IOException("JMM_ZZ_FantasticDuo_Apply failure");
        }
    }

    @Override
    public void task9_InPostExecute(Throwable error, boolean isCanceled) {
        super.task9_InPostExecute(error, isCanceled);

        if(isCanceled) {
            JMProject_AndroidApp.toast(LSA.Basic.Cancel.get());
        } else if(error != null) {
            JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
            JMLog.uex(error);
        } else {
            // Closing the activity with RESULT_OK tells the screen that opened it that the
            // application was accepted.
            if(applyRequest != null) {
                this.owner.getMLActivity().setResult(Activity.RESULT_OK, null);
                this.owner.getMLActivity().finish();
                JMProject_AndroidApp.toast(LSA.FantasticDuo.ThankYouForApply.get());
            } else {
                JMProject_AndroidApp.toastL(LSA.Error.FailedByUnknownReason.get());
            }
        }
    }

}
