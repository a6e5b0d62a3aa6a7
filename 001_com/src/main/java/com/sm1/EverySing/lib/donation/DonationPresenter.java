/*
 * Runs the server side of a donation. VerificationResultListener handles the identity-check reply:
 * verified users go on to checkAndDonate, and the others are sent to IdentityVerification.
 * checkAndDonate fetches the current tambourine balance and compares the donatable amount with
 * DonationMain.donateCoin. It then either offers the item shop or posts Donate_Insert with an
 * amount, message and target read from DonationMain, finishing through DonatePostingCallback.
 * CoinBalanceResultListener serves the plain balance load and stores tambourineInfo before
 * completing its LoadingCallback. Failed replies show the server message as a toast, or a generic
 * message when there is none. The code casts donationTarget to DonationMain in both donation
 * paths, so the cast throws for any other LoginCallback.
 */
package com.sm1.EverySing.lib.donation;

import android.util.Log;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Get;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNTambourineInfo;

import app.network.callback.LoadingCallback;
import app.donator.drawer.DonateInsertCallback;
import app.donator.drawer.DonatePostingCallback;
import app.donator.drawer.LoginCallback;
import app.network.request.RequestManager;

import java.util.HashMap;
import com.sm1.EverySing.GNB05_My.IdentityVerification;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Get;
import app.donator.drawer.DonationLoginResultListener;

public class DonationPresenter {

    public MLContent_Loading content;
    public JMM_User_Tambourine_Get tambourineRequest = null;
    /**
     * Null until the first successful balance reply; both checkAndDonate and
     * CoinBalanceResultListener overwrite it.
     */
    public SNTambourineInfo tambourineInfo = null;

    /**
     * Read back as a DonationMain to get the pending amount, message, posting and target user.
     */
    public LoginCallback donationTarget;

    public DonationPresenter(LoginCallback donationTarget, MLContent_Loading mlContent) {
        content = mlContent;
        this.donationTarget = donationTarget;
    }

    public void checkAndDonate() {
        // Returns silently offline; DonationMain already shows a network toast before starting
        // verification.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            return ;
        }

        tambourineRequest = new JMM_User_Tambourine_Get();
        tambourineRequest.initValueForList();

        Tool_App.createJMMSender(tambourineRequest)
                .setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM jmm) {
                        JMM_User_Tambourine_Get request = (JMM_User_Tambourine_Get)jmm;
                        // Result code 0 is success; any other code falls through to the message
                        // toast below.
                        if (request.Reply_ZZ_ResultCode == 0) {
                            tambourineInfo = request.Reply_TambourineInfo;
                            DonationMain main = (DonationMain) donationTarget;
                            int donateCoin = main.donateCoin;
                            // Equal amounts are allowed. For example, with 300 donatable, a
                            // 500-coin donation opens the shop dialog, while with 500 donatable it
                            // proceeds.
                            if (tambourineInfo.mTambourine_Donatable < donateCoin) {
                                // Not enough donatable coins: offer the item shop
                                DialogBasic dialog = new DialogBasic(main.content);
                                dialog.titleView.setText(LSA2.My.Item_Shop20.get());
                                dialog.contentTextView.setText(LSA2.Contest.Donate13.get());
                                dialog.setOnSubmitListener(new DonationMain.NotEnoughCoinsSubmitListener(main))
                                        .setOnDismissListener(new DonationMain.NotEnoughCoinsDismissListener(main)).show();
                            } else {
                                String donateMessage = main.donateMessage;
                                long postingUUID = main.postingUUID;
                                // A blank loading dialog covers the insert request, and touching
                                // outside it does not close it.
                                DialogPageLoading loading = new DialogPageLoading(Tool_App.getCurrentMLContent(), "");
                                loading.show();
                                loading.getDialog().setCanceledOnTouchOutside(false);
                                Log.e("DonationLog", "DonatePosting start");
                                DonationPresenter presenter = main.presenter;
                                MLActivity activity = main.activity;
                                long userUUID = main.user.mUserUUID;
                                LoadingCallback callback = new DonatePostingCallback(main, loading, donateCoin);
                                // The network is checked again because the balance reply arrives
                                // some time after the first check.
                                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.content);
                                } else {
                                    String url = Tool_App.SERVER_API_Domain + "/Contest/Donate_Insert.sm";
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("Call_Donate_Amount", donateCoin);
                                    params.put("Call_Message", donateMessage);
                                    // Without a posting the donation goes to the user's channel
                                    if (postingUUID == 0L) {
                                        // For example, postingUUID 0 sends Call_UserUUID with the
                                        // target user's id and type UserChannel; any other value
                                        // sends that posting's id with type UserPosting.
                                        params.put("Call_UserUUID", userUUID);
                                        params.put("Call_Donation_Type", "UserChannel");
                                    } else {
                                        params.put("Call_Donation_Type", "UserPosting");
                                        params.put("Call_UserPostingUUID", postingUUID);
                                    }
                                    // DonateInsertCallback receives the presenter and wraps the
                                    // DonatePostingCallback, which holds the loading dialog and
                                    // the donated amount.
                                    RequestManager.getInstance().request(activity, 1, url, params, new DonateInsertCallback(presenter, callback));
                                }
                            }
                        } else {
                            String message = request.Reply_ZZ_ResultMessage;
                            // Replaces a null or empty server message with the generic Dialog18
                            // text, so the toast is never blank.
                            if (message == null || message.isEmpty()) {
                                message = LSA2.Common.Dialog18.get();
                            }
                            JMProject_AndroidApp.toast(message);
                        }
                    }
                })
                .start();
    }

	/**
	 * Result listener for DonationMain.requestCheckMyCoin; it fills tambourineInfo before the
	 * callback reads it.
	 */
	public static class CoinBalanceResultListener
	        implements OnJMMResultListener
	{
	    public final DonationPresenter presenter;
	    public final LoadingCallback callback;

	    public CoinBalanceResultListener(DonationPresenter presenter, LoadingCallback callback)
	    {
	        this.presenter = presenter;
	        this.callback = callback;
	    }

	    @Override
	    public void onResult(JMM jmm)
	    {
	        JMM_User_Tambourine_Get request = (JMM_User_Tambourine_Get)jmm;
	        if (request.isSuccess())
	        {
	            presenter.tambourineInfo = request.Reply_TambourineInfo;
	            // hasMorePage is the inverse of isNoMoreList: no more list leads to
	            // onComplete(false), otherwise onComplete(true).
	            if (request.isNoMoreList()) {
	                callback.onComplete(false, presenter.content);
	            } else {
	                callback.onComplete(true, presenter.content);
	            }
	        }
	        else
	        {
	            // On failure tambourineInfo is left unchanged and the callback receives NO_DATA.
	            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.content);
	        }
	    }
	}

	public static class VerificationResultListener
	        implements OnJMMResultListener
	{
	    public final DonationPresenter presenter;

	    public VerificationResultListener(DonationPresenter presenter)
	    {
	        this.presenter = presenter;
	    }

	    @Override
	    public void onResult(JMM jmm)
	    {
	        JMM_User_Verification_Get request = (JMM_User_Verification_Get)jmm;
	        if (request.Reply_ZZ_ResultCode == 0)
	        {
	            DonationMain main = (DonationMain)presenter.donationTarget;
	            // A verified user goes straight to the balance check and the donation.
	            if (request.Reply_IsUserVerified)
	            {
	                main.presenter.checkAndDonate();
	            }
	            else
	            {
	                // Starts identity verification with request code 1, then registers a
	                // DonationLoginResultListener for the donation screen.
	                main.activity.startActivityForResult(new IdentityVerification(), 1);
	                main.activity.addOnActivityResultListener(new DonationLoginResultListener(main));
	            }
	        }
	        else
	        {
	            String message = request.Reply_ZZ_ResultMessage;
	            // Falls back to the generic Dialog18 text when the server gives no message.
	            if ((message == null) || (message.isEmpty())) {
	                message = LSA2.Common.Dialog18.get();
	            }
	            JMProject_AndroidApp.toast(message);
	        }
	    }
	}
}
