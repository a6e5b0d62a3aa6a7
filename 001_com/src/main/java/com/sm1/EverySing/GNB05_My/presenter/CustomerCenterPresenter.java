/*
 * Submits a customer inquiry built from a name, email, text and inquiry type, and reports the
 * server's outcome through a LoadingCallback. sendInquiry checks connectivity before building the
 * request and attaches its own listener. InquiryResultListener applies the same result rule as a
 * standalone listener that holds the presenter and the callback. Both treat a result code of
 * exactly 0 as success and any other code as NO_DATA.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_InquiryType;
import com.cyrerio.everysing.server.message.JMM_User_Inquiry;

import app.network.callback.LoadingCallback;

public class CustomerCenterPresenter {

    /**
     * Holds the request most recently built by sendInquiry; each call replaces it.
     */
    public JMM_User_Inquiry inquiryRequest = null;

    public MLContent_Loading loading = null;

    public CustomerCenterPresenter(MLContent_Loading loading){
        this.loading = loading;
    }

    public void sendInquiry(String name, String email, String inquiry, E_InquiryType inquiryType, final LoadingCallback callback){
        // Offline, the request is never built and the callback fails immediately with
        // NETWORK_DISABLE.
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }

        inquiryRequest = new JMM_User_Inquiry();
        inquiryRequest.Call_Name = name;
        inquiryRequest.Call_EMail = email;
        inquiryRequest.Call_Inquiry = inquiry;
        inquiryRequest.Call_InquiryType = inquiryType;

        Tool_App.createJMMSender(inquiryRequest)
                .setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM jmm) {
                        JMM_User_Inquiry request = (JMM_User_Inquiry) jmm;

                        // Success is judged by Reply_ZZ_ResultCode alone rather than isSuccess().
                        // A code of 0 completes with false, and a code such as -1 fails with
                        // NO_DATA.
                        if (request.Reply_ZZ_ResultCode == 0)
                            callback.onComplete(false, loading);
                        else
                            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                    }
                })
                .start();
    }

    public static class InquiryResultListener implements OnJMMResultListener {
        public final CustomerCenterPresenter presenter;
        public final LoadingCallback callback;

        public InquiryResultListener(CustomerCenterPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_User_Inquiry request = (JMM_User_Inquiry) jmm;
            // Same rule as the inline listener in sendInquiry, but loading is read through the
            // held presenter.
            if (request.Reply_ZZ_ResultCode == 0) {
                callback.onComplete(false, presenter.loading);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }
}
