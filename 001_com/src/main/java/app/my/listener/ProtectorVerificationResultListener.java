/*
 * Handles the result of the protector identity-verification activity, request 10000, on the
 * ProtectorVerification screen. It unregisters the screen's stored listener first, so it runs
 * once. On RESULT_OK with data, it stores three returned extras and, by mode, sends a contest
 * insert (mode 1) or a pay insert (mode 2) built from them. Any other result shows the returned
 * error message in a dialog when there is one, and otherwise finishes with cancel.
 */
package app.my.listener;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.TextView;

import app.network.callback.LoadingCallback;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.ProtectorVerification;
import com.sm1.EverySing.GNB05_My.VerificationPresenter;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Protector_Verification_Contest_Insert;
import com.cyrerio.everysing.server.message.JMM_User_Protector_Verification_Pay_Insert;
import com.cyrerio.everysing.server.structure.LSA2;

public class ProtectorVerificationResultListener implements PreferenceManager.OnActivityResultListener {

	public final ProtectorVerification verification;

	public ProtectorVerificationResultListener(ProtectorVerification verification) {
		this.verification = verification;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Removes the listener kept in verification.activityResultListener and clears the field,
		// whatever the request code.
		verification.getMLActivity().removeOnActivityResultListener(verification.activityResultListener);
		verification.activityResultListener = null;
		// Other request codes only unregister the listener.
		if (requestCode == 10000) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					// The name extra goes to protectorHistoryUUID, the email extra to
					// protectorUUID and the verified-id extra to protectorInfoText, and both
					// inserts send them as ProtectorName, ProtectorEmail and ProtectorVerifiedID.
					verification.protectorHistoryUUID = data.getStringExtra("identity_verification_name");
					verification.protectorUUID = data.getStringExtra("identity_verification_protector_email");
					verification.protectorInfoText = data.getStringExtra("identity_verification_id");
					// For a mode other than 1 or 2, the values are stored but no loading starts
					// and no request is sent.
					if (verification.mode == 1) {
						// Loading starts before the network check, so the offline onFailed call
						// also follows startLoading.
						verification.startLoading();
						ProtectorVerificationHolder presenter = verification.protectorRequest;
						LoadingCallback callback = new ProtectorVerificationLoadCallback(verification);
						if (!JMProject_AndroidApp.isNetworkAvailable()) {
							// Offline, no insert is built; the callback gets NETWORK_DISABLE with
							// the holder's loading content.
							callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
						} else {
							JMM_User_Protector_Verification_Contest_Insert insert = new JMM_User_Protector_Verification_Contest_Insert();
							// The request is kept on the holder, which is also passed to the
							// result listener.
							presenter.contestInsert = insert;
							insert.Call_ContestUUID = verification.contestUUID;
							insert.Call_ProtectorName = verification.protectorHistoryUUID;
							insert.Call_ProtectorEmail = verification.protectorUUID;
							insert.Call_ProtectorVerifiedID = verification.protectorInfoText;
							Tool_App.createJMMSender(insert).setResultListener(new VerificationPresenter.ContestInsertResultListener(presenter, callback)).start();
						}
					} else if (verification.mode == 2) {
						verification.startLoading();
						ProtectorVerificationHolder presenter = verification.protectorRequest;
						LoadingCallback callback = new ProtectorVerificationResultCallback(verification);
						if (!JMProject_AndroidApp.isNetworkAvailable()) {
							callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
						} else {
							// Unlike the contest insert, the pay insert carries no contest UUID.
							JMM_User_Protector_Verification_Pay_Insert insert = new JMM_User_Protector_Verification_Pay_Insert();
							presenter.payInsert = insert;
							insert.Call_ProtectorName = verification.protectorHistoryUUID;
							insert.Call_ProtectorEmail = verification.protectorUUID;
							insert.Call_ProtectorVerifiedID = verification.protectorInfoText;
							Tool_App.createJMMSender(insert).setResultListener(new VerificationPresenter.PayInsertResultListener(presenter, callback)).start();
						}
					}
				} else {
					// OK without a data intent counts as a cancel.
					verification.finishWithCancel();
				}
			} else {
				if (data != null) {
					String errorMsg = data.getStringExtra("identity_verification_msg");
					// A null or empty message finishes with cancel and shows no dialog.
					if (errorMsg != null && !errorMsg.isEmpty()) {
						DialogBasic dialog = new DialogBasic(verification.getMLContent());
						dialog.setContentType(DialogBasic.ContentType.TEXT);
						dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
						dialog.titleView.setText(LSA2.My.Main17.get());
						// The message is parsed as HTML, so any tags in it show as formatting.
						dialog.contentTextView.setText(Html.fromHtml(errorMsg));
						VerificationErrorClickListener listener = new VerificationErrorClickListener(verification, dialog);
						TextView submitView = dialog.submitButton;
						if (submitView != null) {
							submitView.setOnClickListener(listener);
						}
						dialog.show();
					} else {
						verification.finishWithCancel();
					}
				} else {
					verification.finishWithCancel();
				}
			}
		}
		// Always false, so the result is not reported as consumed.
		return false;
	}

}
