/*
 * Screen content for donating coins to a user's posting or channel. It builds a DonationView,
 * validates the amount entered when the donate button is clicked, and starts a verification
 * request whose listener in DonationPresenter continues to checkAndDonate. Users who are not
 * logged in are sent to LoginMain instead, with a result listener attached. The constructor also
 * loads the donatable coin balance through requestCheckMyCoin. donateCoin, donateMessage and
 * postingUUID are written just before the verification request and read later by
 * DonationPresenter.checkAndDonate, so they must be set before that call. The nested listeners
 * serve the not-enough-coins dialog.
 */
package com.sm1.EverySing.lib.donation;

import android.util.Log;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Get;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Get;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUser;

import app.network.callback.LoadingCallback;
import app.analytics.AnalyticsEvents;
import app.donator.drawer.DonateCountListener;
import app.donator.drawer.DonationPaymentResultListener;
import app.donator.drawer.DonationView;
import app.donator.drawer.LoginCallback;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.ItemShop;

public class DonationMain extends MLContent_Loading implements LoginCallback {

    /**
     * Amount limits checked in order on each click: -1 or less shows Donate7, 0 shows Donate8 (0
     * is above -1 but below 1), 10001 shows Donate9, and 500 passes.
     */
    public static final int MIN_DONATION_COIN = 1;
    public static final int MAX_DONATION_COIN = 10000;
    public static final int NONE_DONATION_COIN = -1;

    public MLActivity activity;
    public MLContent content;
    public SNUser user;

    /**
     * A value of 0 makes the presenter send a channel donation to user.mUserUUID instead of a
     * posting donation.
     */
    public long postingUUID;
    /**
     * Last loaded donatable balance; reset to 0 when no one is logged in.
     */
    public int myCoin = 0;

    public int donateCoin;
    public String donateMessage;

    public DonationPresenter presenter;
    public DonateCountListener donationListener;
    public DonationView donationView;

    public DonationMain(final MLActivity mlActivity, MLContent mlContent, int donationType, final long postingUUID, SNUser user) {
        AnalyticsEvents.logScreenView("posting_support");
        // This object is passed both as the LoginCallback target and as the loading content; the
        // presenter later casts the target back to DonationMain.
        presenter = new DonationPresenter(this, this);

        activity = mlActivity;
        content = mlContent;
        this.user = user;

        donationView = new DonationView(mlActivity, donationType);
        donationView.setDonateeImage(user);
        donationView.setOnDonateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Manager_Login.isLoggedIn()) {
                    int donateCoin = donationView.getDonateCoin();
                    String donateMessage = donationView.getMessage();
                    if (donateCoin <= NONE_DONATION_COIN) {
                        JMProject_AndroidApp.toast(LSA2.Contest.Donate7.get());
                    }
                    else if (donateCoin < MIN_DONATION_COIN) {
                        JMProject_AndroidApp.toast(LSA2.Contest.Donate8.get());
                    }
                    else if (donateCoin > MAX_DONATION_COIN) {
                        JMProject_AndroidApp.toast(LSA2.Contest.Donate9.get());
                    }
                    else {
                        // Stored in fields because the verification reply arrives asynchronously
                        // and checkAndDonate reads these values only then.
                        DonationMain.this.donateCoin = donateCoin;
                        DonationMain.this.donateMessage = donateMessage;
                        DonationMain.this.postingUUID = postingUUID;
                        // When the network is down, nothing is sent after validation, though the
                        // fields above have already been updated.
                        if (!JMProject_AndroidApp.isNetworkAvailable()) {
                            JMProject_AndroidApp.toast(LSA.Error.NetworkIsNotAvailable.get());
                        } else {
                            // A verified identity is required before donating
                            Tool_App.createJMMSender(new JMM_User_Verification_Get())
                                    .setResultListener(new DonationPresenter.VerificationResultListener(presenter))
                                    .start();
                        }
                    }
                } else {
                    // The result listener is registered before LoginMain is started with request
                    // code 100, so it is in place when the result returns.
                    DonationPaymentResultListener listener = new DonationPaymentResultListener(DonationMain.this);
                    activity.addOnActivityResultListener(listener);
                    activity.startActivityForResult(new LoginMain(false), 100);
                }
            }
        });

        // Loads the balance as soon as the view exists; a logged-out user sees 0 without any
        // request.
        requestCheckMyCoin();
    }

    public boolean isAtTop() {
        // True only when the root view's Y position is exactly 0.
        return donationView.rootView.getY() == 0;
    }

    public final void requestCheckMyCoin() {
        if(!Manager_Login.isLoggedIn()) {
            myCoin = 0;
            donationView.setMyCoin(Tool_App.formatWithThousandsSeparators(0));
            return;
        }

        Log.e("DonationLog", "requestCheckMyCoin start");
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean hasMorePage, MLContent_Loading content) {
                Log.e("DonationLog", "requestCheckMyCoin end");
                // DonationPresenter.CoinBalanceResultListener stores tambourineInfo before calling onComplete, so it is
                // set here.
                myCoin = presenter.tambourineInfo.mTambourine_Donatable;
                donationView.setMyCoin(Tool_App.formatWithThousandsSeparators(myCoin));
            }
        };
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            // Offline, the callback's onFailed is called directly and no request is sent, so
            // myCoin keeps its previous value.
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.content);
        } else {
            // The request is also stored in presenter.tambourineRequest, the same field
            // checkAndDonate later replaces with its own request.
            Tool_App.createJMMSender(presenter.tambourineRequest = new JMM_User_Tambourine_Get())
                    .setResultListener(new DonationPresenter.CoinBalanceResultListener(presenter, callback))
                    .start();
        }
    }

    public void reset() {
        // Clears both inputs, resets the coin selection to index 0 and hides the keyboard for
        // whichever view has focus.
        donationView.coinInput.setText("");
        donationView.messageInput.setText("");
        donationView.updateCoinSelection(0);
        Tool_App.hideKeyboard(donationView.findFocus());
    }

    public View getRootView() {
        return donationView.getlRootView();
    }

	/**
	 * Cancel choice of the not-enough-coins dialog; it only closes the dialog.
	 */
	public static class NotEnoughCoinsDismissListener
	        implements OnDialogResultListener<DialogBasic>
	{
	    public final DonationMain main;

	    public NotEnoughCoinsDismissListener(DonationMain main)
	    {
	        this.main = main;
	    }

	    @Override
	    public void onDialogResult(DialogBasic dialog)
	    {
	        dialog.dismiss();
	    }
	}

	public static class NotEnoughCoinsSubmitListener
	        implements OnDialogResultListener<DialogBasic>
	{
	    public final DonationMain main;

	    public NotEnoughCoinsSubmitListener(DonationMain main)
	    {
	        this.main = main;
	    }

	    @Override
	    public void onDialogResult(DialogBasic dialog)
	    {
	        // Opens the item shop from the donation screen's activity, then closes the dialog.
	        main.activity.startActivity(new ItemShop(true, 2, true, true));
	        dialog.dismiss();
	    }
	}
}
