// Who may comment on a posting and who may do town jobs (comment, like, write a club talk).
package com.sm1.EverySing.lib.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TownJobRulesTest {
	@Test
	public void commentBarFollowsThePolicyAndItsPostingExceptions() {
		SNUserPolicy policy = new SNUserPolicy();
		// The policy goes into the static user data shared by the whole process, and this test
		// does not restore it.
		Manager_User.userData.mUserPolicy = policy;
		// A newly created policy allows commenting.
		assertTrue(Manager_Login.getUserCommentPolicy(42L));

		policy.mComment = false;
		assertFalse(Manager_Login.getUserCommentPolicy(42L));
		// Postings are listed as string ids: "42" brings back commenting on posting 42 only, while
		// 43 stays barred.
		policy.mComment_On_Postings.add("42");
		assertTrue(Manager_Login.getUserCommentPolicy(42L));
		assertFalse(Manager_Login.getUserCommentPolicy(43L));
	}

	@Test
	public void townJobsNeedASignedInUserWithAVerifiedEmail() {
		SNUser user = new SNUser();
		// The user's email is verified but the UUID is left unset, which must count as not signed
		// in.
		Manager_User.userData.mUser = user;
		user.mIsEmailVerified = true;
		assertFalse(Manager_Login.canTownJob());

		// Setting a UUID is what makes the user count as signed in. After that, the verified-email
		// flag alone decides the result.
		user.mUserUUID = 7L;
		assertTrue(Manager_Login.canTownJob());
		user.mIsEmailVerified = false;
		assertFalse(Manager_Login.canTownJob());
	}
}
