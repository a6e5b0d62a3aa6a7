// Signing up by e-mail from the log-in screen that the first start opens, with the server stand-in answering the address and nickname checks and the sign-up.
package com.sm1.EverySing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MembershipJoinTest extends SingTabTest.WithTheStandIn {
	MLActivity mRoot, mLogin, mJoin;

	@After
	public void signOut() {
		Manager_Login.signOut();
		JMProject_AndroidApp.setNetworkForceAble(false);
	}

	/** A user's typing: the tap gives the field focus (the one before loses it), then the text. */
	void type(int pId, String pText) {
		EditText lField = mJoin.findViewById(pId);
		lField.requestFocus();
		lField.setText(pText);
	}

	/** From the first start's log-in screen: Sign up, both required terms, 14 or over, and the form filled with pEmail. */
	MembershipJoinMain fillIn(String pEmail) throws Exception {
		JMProject_AndroidApp.setNetworkForceAble(true);
		mRoot = TownJobsTest.launched();
		// Closing the user guide opens the log-in screen.
		for (Dialog lDialog : ShadowDialog.getShownDialogs()) lDialog.dismiss();
		TownJobsTest.idle(500);
		mLogin = TownJobsTest.started(mRoot);
		mLogin.findViewById(R.id.login_main_join_textview).performClick();
		mJoin = TownJobsTest.started(mLogin);
		for (int lId : new int[] {R.id.join_step1_access_terms_checkbox_tv, R.id.join_step1_personal_info_checkbox_tv, R.id.join_step1_verify_next_btn_tv, R.id.tv_over_fourteen})
			SingTabTest.tap(mJoin.findViewById(lId));
		type(R.id.join_step2_email_et, pEmail);
		type(R.id.join_step2_pw_et, "sea-song-42");
		type(R.id.join_step2_pw_check_et, "sea-song-42");
		type(R.id.join_step2_nickname_et, "NoraTide");
		type(R.id.join_step2_name_et, "Nora");
		TownJobsTest.idle(2000);
		return (MembershipJoinMain) mJoin.getContentStack().lastElement();
	}

	@Test
	public void aNewAddressSignsUpAndTheRootOpensSignedIn() throws Exception {
		MembershipJoinMain lJoin = fillIn("nora@mail.test");
		SingTabTest.tap(lJoin.signUpInfoStep.tvNextBtn);
		assertEquals(View.VISIBLE, lJoin.congratsStep.rootView.getVisibility());
		assertEquals("NoraTide", Manager_User.userData.mUser.mNickName);

		// Confirm closes the sign-up screen, and its result the log-in screen, down to the root.
		lJoin.congratsStep.tvNextBtn.performClick();
		shadowOf(mLogin).callOnActivityResult(Manager_Login.JOIN_REQUEST_CODE, shadowOf(mJoin).getResultCode(), null);
		assertEquals(Activity.RESULT_OK, shadowOf(mLogin).getResultCode());
		assertTrue(mJoin.isFinishing() && mLogin.isFinishing());
		assertTrue(mRoot.getContentStack().lastElement() instanceof C00Root_View);
		assertTrue(Manager_Login.isLoggedIn());
	}

	@Test
	public void aTakenAddressIsWarnedOfAndNotSignedUp() throws Exception {
		MembershipJoinMain lJoin = fillIn("dana@mail.test");
		assertEquals("The email is already registered", lJoin.signUpInfoStep.tvEmailWarn.getText().toString());
		SingTabTest.tap(lJoin.signUpInfoStep.tvNextBtn);
		assertEquals(View.VISIBLE, lJoin.signUpInfoStep.rootView.getVisibility());
		assertFalse(Manager_Login.isLoggedIn());
	}
}
