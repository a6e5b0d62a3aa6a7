/*
 * Builds the sign-in screen and sends the e-mail sign-in request. on0Create adds a title bar and
 * the inflated login layout to the root, fills in the labels, and wires three taps: sign in passes
 * the typed values to signIn, join opens the sign-up screen for a result, and find password opens
 * its own screen. signIn checks the input in a fixed order. It then sends a
 * JMM_User_SignIn_With_EverySing request behind a loading dialog and hands that dialog, the
 * auto-login choice and aLoginAfterMoveTab to the result listener.
 */
package com.sm1.EverySing.Common;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrerio.everysing.server.cserver.util.Tool_JMM;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.LoginFindPassword;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;

import app.membership.LoginResultListener;

import java.nio.charset.StandardCharsets;

// The sign-in screen: e-mail and password sign in (Manager_Login.EmailSignInResultListener takes the reply), and the ways to sign up and to find the password.
public class LoginMain extends MLContent_Loading {
	/** After signing in, the main tabs are reset (and this screen closed). */
	public boolean aLoginAfterMoveTab = true;
	/** Waits for the sign-up screen's result (request code Manager_Login.JOIN_REQUEST_CODE). */
	public PreferenceManager.OnActivityResultListener joinActivityResultListener = null;

	/**
	 * Kept as fields because the sign-in click reads them when the button is tapped, not when the
	 * layout is built.
	 */
	public EditText mEtEmail = null;
	public EditText mEtPassword = null;
	public CheckBox mCbAutoLogin = null;

	/**
	 * The no-argument form resets the main tabs after sign-in.
	 */
	public LoginMain() {
		this(true);
	}

	public LoginMain(boolean pLoginAfterMoveTab) {
		aLoginAfterMoveTab = pLoginAfterMoveTab;
	}

	@Override
	public void on0Create() {
		super.on0Create();

		TitleBarLayout lTitleBar = new TitleBarLayout(getMLActivity());
		lTitleBar.setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getMLActivity().finish();
			}
		}).setTitleText(LSA2.Sign.Login1.get());
		// The title bar is added before the inflated layout, so it comes first in the root. Its
		// close button finishes the whole activity, not just this content.
		getRoot().addView(lTitleBar);

		// Inflated with attachToRoot false and then added by hand, so the root supplies the layout
		// parameters while the add stays explicit.
		View lView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.login_main, getRoot(), false);
		getRoot().addView(lView);

		mEtEmail = (EditText) lView.findViewById(R.id.login_main_email_edittext);
		mEtPassword = (EditText) lView.findViewById(R.id.login_main_password_edittext);
		mCbAutoLogin = (CheckBox) lView.findViewById(R.id.login_main_autologin_checkbox);
		TextView lTvLogin = (TextView) lView.findViewById(R.id.login_main_login_textview);
		TextView lTvJoin = (TextView) lView.findViewById(R.id.login_main_join_textview);
		TextView lTvFindPassword = (TextView) lView.findViewById(R.id.login_main_find_password_textview);

		mEtEmail.setHint(LSA2.Sign.Login8.get());
		mEtPassword.setHint(LSA2.Sign.Login9.get());
		mCbAutoLogin.setText(LSA2.Sign.Login4.get());
		// Auto sign-in starts checked. Its state is read only at the moment sign in is tapped.
		mCbAutoLogin.setChecked(true);
		lTvLogin.setText(LSA2.Sign.Login1.get());
		lTvJoin.setText(LSA2.Sign.Login6.get());
		lTvFindPassword.setText(LSA2.Sign.Login5.get());

		lTvLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The e-mail is trimmed, but the password is passed exactly as typed, so spaces in
				// it count.
				signIn(mEtEmail.getText().toString().trim(), mEtPassword.getText().toString(), mCbAutoLogin.isChecked());
			}
		});
		lTvJoin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is registered on the activity before the sign-up screen starts, so
				// the result for JOIN_REQUEST_CODE has a receiver. It also stays reachable through
				// the field.
				joinActivityResultListener = new LoginResultListener(LoginMain.this);
				getMLActivity().addOnActivityResultListener(joinActivityResultListener);
				startActivityForResult(new MembershipJoinMain(), Manager_Login.JOIN_REQUEST_CODE);
			}
		});
		lTvFindPassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getMLActivity().startActivity(new LoginFindPassword());
			}
		});
	}

	/**
	 * Checks the input and sends the e-mail sign-in; returns the message shown when it can't be
	 * sent (no e-mail, no password, no network), or null when it was sent.
	 */
	public String signIn(String pEmail, String pPassword, boolean pAutoLogin) {
		String lProblem = null;
		// The checks run in order and the first failure wins. With an empty e-mail and no network,
		// only the e-mail message appears, and the network is checked only once both fields are
		// filled.
		if (pEmail == null || pEmail.length() == 0) lProblem = LSA2.Sign.Login2.get();
		else if (pPassword == null || pPassword.length() == 0) lProblem = LSA2.Sign.Login3.get();
		else if (!JMProject_AndroidApp.isNetworkAvailable()) lProblem = LSA2.Common.Loading2.get();
		if (lProblem != null) {
			JMProject_AndroidApp.toast(lProblem);
			return lProblem;
		}
		try {
			JMM_User_SignIn_With_EverySing lJMM = new JMM_User_SignIn_With_EverySing();
			lJMM.Call_Email = pEmail;
			// Only the output of Tool_JMM.encyrpt on the password's UTF-8 bytes goes on the
			// request, not the typed text.
			lJMM.Call_Password = Tool_JMM.encyrpt(pPassword.getBytes(StandardCharsets.UTF_8));
			// The dialog is shown before the request starts and is handed to the result listener
			// together with the auto-login and tab flags.
			DialogPageLoading lLoading = new DialogPageLoading(getMLContent(), null);
			lLoading.show();
			Tool_App.createJMMSender(lJMM).setResultListener(new Manager_Login.EmailSignInResultListener(lLoading, pAutoLogin, aLoginAfterMoveTab)).start();
		} catch (Exception e) {
			// Any exception while building or sending becomes the generic error message, which is
			// toasted and returned, so the caller gets a non-null result.
			lProblem = LSA.Error.FailedByUnknownReason.get();
			JMProject_AndroidApp.toast(lProblem);
		}
		// Still null here when the request went out.
		return lProblem;
	}
}
