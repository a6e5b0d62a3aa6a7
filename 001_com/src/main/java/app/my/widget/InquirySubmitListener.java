/*
 * Sends a customer inquiry once name, email, content and type are all present, and otherwise tells
 * the user what is missing. A full form starts the loading indicator and takes one of two routes:
 * with a positive target song UUID and the CZZ_Test_Mr preference on, the request is built here
 * with the song UUID and sent directly; otherwise the presenter's sendInquiry is used. Both routes
 * show the submit dialog on completion and stop the loading indicator on completion or failure.
 */
package app.my.widget;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB05_My.presenter.CustomerCenterPresenter;
import com.sm1.EverySing.GNB05_My.view.Setting1Inquiry;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.dbstr_enum.E_InquiryType;
import com.cyrerio.everysing.server.message.JMM_User_Inquiry;
import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;

public class InquirySubmitListener implements View.OnClickListener {

    //  Instance
    public final Setting1Inquiry inquiry;

    public InquirySubmitListener(Setting1Inquiry inquiry) {
        this.inquiry = inquiry;
    }

    @Override
    public void onClick(View v) {
        // All four checks must pass to send; name and email come through Setting1Inquiry helpers,
        // content straight from the input.
        if(Setting1Inquiry.readName(inquiry).length() > 0 && Setting1Inquiry.readEmail(inquiry).length() > 0 && inquiry.contentInput.getText().toString().length() > 0 && null != inquiry.inquiryType) {
            inquiry.loadingContent.startLoading();
            // The null check comes first because comparing a null boxed UUID with 0 would throw.
            if (null != inquiry.targetSongUUID && Manager_Pref.CZZ_Test_Mr.get() && inquiry.targetSongUUID > 0) {
                // Form values are copied into locals so the request holds the form as it was at
                // tap time.
                CustomerCenterPresenter presenter = inquiry.customerCenterPresenter;
                String name = Setting1Inquiry.readName(inquiry);
                String email = Setting1Inquiry.readEmail(inquiry);
                String content = Setting1Inquiry.readKindsContent(inquiry);
                E_InquiryType selectedInquiryType = inquiry.inquiryType;
                long selectedSongUuid = inquiry.targetSongUUID;
                LoadingCallback callback = new LoadingCallback() {
                    @Override
                    public void onComplete(boolean bSuccess, MLContent_Loading content) {
                        // Uses inquiry.inquiryType as it is when the callback runs, not the
                        // captured selectedInquiryType.
                        AnalyticsEvents.logEventWithParam("setting_support_question", inquiry.inquiryType.name());
                        Setting1Inquiry.showSubmitDialog(inquiry);
                        inquiry.loadingContent.stopLoading();
                    }

                    @Override
                    public void onFailed(ErrorType errorType, MLContent_Loading content) {
                        // Base failure handling runs before the loading indicator is stopped.
                        super.onFailed(errorType, content);
                        inquiry.loadingContent.stopLoading();
                    }
                };
                if (JMProject_AndroidApp.isNetworkAvailable()) {
                    // The request is kept on the presenter, and its result goes to
                    // InquiryResultListener along with this callback.
                    presenter.inquiryRequest = new JMM_User_Inquiry();
                    presenter.inquiryRequest.Call_Name = name;
                    presenter.inquiryRequest.Call_EMail = email;
                    presenter.inquiryRequest.Call_Inquiry = content;
                    presenter.inquiryRequest.Call_InquiryType = selectedInquiryType;
                    presenter.inquiryRequest.Call_Op_SongUUID = selectedSongUuid;
                    Tool_App.createJMMSender(presenter.inquiryRequest).setResultListener(new CustomerCenterPresenter.InquiryResultListener(presenter, callback)).start();
                } else {
                    // With no network nothing is sent; the failure path runs at once with
                    // NETWORK_DISABLE, which stops loading.
                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
                }
            } else {
                inquiry.customerCenterPresenter.sendInquiry(Setting1Inquiry.readName(inquiry), Setting1Inquiry.readEmail(inquiry), Setting1Inquiry.readKindsContent(inquiry), inquiry.inquiryType, new LoadingCallback() {
                    @Override
                    public void onComplete(boolean bSuccess, MLContent_Loading content) {
                        Setting1Inquiry.showSubmitDialog(inquiry);
                        inquiry.loadingContent.stopLoading();
                    }

                    @Override
                    public void onFailed(ErrorType errorType, MLContent_Loading content) {
                        super.onFailed(errorType, content);
                        inquiry.loadingContent.stopLoading();
                    }
                });
            }
            return;
        }

        // A blank name or a blank email both show Audition38; a blank content shows Setting107.
        if (Setting1Inquiry.readName(inquiry).length() < 1) {
            JMProject_AndroidApp.toast(LSA2.My.Audition38.get());
            return;
        }
        if (Setting1Inquiry.readEmail(inquiry).length() < 1) {
            JMProject_AndroidApp.toast(LSA2.My.Audition38.get());
            return;
        }
        if (inquiry.contentInput.getText().toString().length() < 1) {
            JMProject_AndroidApp.toast(LSA2.My.Setting107.get());
            return;
        }

        // Reached only when name, email and content are filled but no type is chosen, so no toast
        // is shown.
        inquiry.loadingContent.stopLoading();
    }
}
