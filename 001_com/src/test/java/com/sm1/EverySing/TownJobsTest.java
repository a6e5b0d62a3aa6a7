// Town jobs through the program's own code with the server stand-in answering: creating a club with an emblem from the gallery, the club form's create confirmation, its conditions notice, leaving a club, editing a talk comment, a push opening the now screen.
package com.sm1.EverySing;

import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNClubTalkComment;
import com.cyrerio.everysing.server.structure.SNUser;
import com.sm1.EverySing.GNB01_Now.Now_main_v;
import com.sm1.EverySing.GNB04_Town.CreateClubCondition;
import com.sm1.EverySing.GNB04_Town.ClubCommentEditor;
import com.sm1.EverySing.GNB04_Town.ClubInformationMain;
import com.sm1.EverySing.GNB04_Town.ClubMain;
import com.sm1.EverySing.GNB04_Town.ClubManageWithdraw;
import com.sm1.EverySing.GNB04_Town.CreateClubMain;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.gcm.GCMWakeupIntentService;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import app.club.ui.state.ClubCreateState;
import app.core.ContentStack;

@RunWith(RobolectricTestRunner.class)
public class TownJobsTest extends SingTabTest.WithTheStandIn {

	static void idle(long ms) {
		SingTabTest.idle(ms, ms / 20);
	}

	/** The app's basic dialog showing on top. */
	static Dialog shownDialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.dialog_submit_textview) != null) return shown.get(i);
		return null;
	}

	/** The app started, once its root has chosen its start tab (on the first entrance, when the main data arrives): contents opened before would be closed by it. */
	static MLActivity launched() throws Exception {
		MLActivity root = (MLActivity) StartRunner.launch().get();
		for (int i = 0; i < 100 && Manager_Pref.CZZ_Is_Enter_First.get(); i++) idle(100);
		return root;
	}

	static MLActivity started(MLActivity from) {
		return Robolectric.buildActivity(Activity_Default.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	@Test
	public void theFormAsksToCreateTheClubOnlyWithAnEmblemAndADescription() throws Exception {
		JMProject_AndroidApp.setNetworkForceAble(true);
		MLActivity root = (MLActivity) StartRunner.launch().get();
		SNUser user = SingTabTest.signIn(5001, true, 0);
		root.startActivity(new CreateClubMain());
		MLActivity screen = started(root);
		CreateClubMain create = (CreateClubMain) screen.getContentStack().lastElement();
		create.clubNameEdit.setText("TideSingers");
		create.clubInfoEdit.setText("We sing sea songs on Sundays.");
		screen.findViewById(781568).performClick();
		idle(500);
		assertNull(shownDialog());

		// The emblem the gallery would give; the user is signed in (the first start signs out).
		create.emblemFile = File.createTempFile("emblem", ".png");
		Manager_Login.setUser(user, new JMVector<>(), true);
		screen.findViewById(781568).performClick();
		idle(500);
		assertEquals("Do you want to create CLUB TideSingers?", ((TextView) shownDialog().findViewById(R.id.dialog_content_layout_textview)).getText().toString());
	}

	@Test
	public void aClubIsCreatedWithAnEmblemFromTheGalleryAndItsPageOpens() throws Exception {
		JMProject_AndroidApp.setNetworkForceAble(true);
		StartRunner.addGalleryPhoto();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
		MLActivity root = launched();
		SNUser user = SingTabTest.signIn(5003, true, 0);
		root.startActivity(new CreateClubMain());
		MLActivity screen = started(root);
		CreateClubMain create = (CreateClubMain) screen.getContentStack().lastElement();
		create.emblemImage.performClick();
		idle(500);
		shownDialog().findViewById(R.id.dialog_submit_textview).performClick();
		((View) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list_item).getParent()).performClick();
		// The gallery and the crop screen are the app's own; each hands its result back as Android does when it finishes.
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		MLActivity gallery = Robolectric.buildActivity(Activity_Default.class, pick.intent).setup().get();
		idle(2000);
		int[] cell = {0};
		StartRunner.shown(gallery.getWindow().getDecorView(), v -> v.getId() == R.id.singing_upload_image_multi_choice_grid_item_layout_photoview && cell[0]++ == 1).performClick();
		ShadowActivity.IntentForResult crop = shadowOf(gallery).getNextStartedActivityForResult();
		MLActivity cropper = Robolectric.buildActivity(Activity_Default.class, crop.intent).setup().get();
		idle(1000);
		cropper.findViewById(781568).performClick();
		idle(2000);
		shadowOf(gallery).callOnActivityResult(crop.requestCode, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
		shadowOf(screen).callOnActivityResult(pick.requestCode, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
		assertTrue(create.emblemFile.exists());

		create.clubNameEdit.setText("TideSingers");
		create.clubInfoEdit.setText("We sing sea songs on Sundays.");
		Manager_Login.setUser(user, new JMVector<>(), true);
		screen.findViewById(781568).performClick();
		idle(500);
		shownDialog().findViewById(R.id.dialog_submit_textview).performClick();
		idle(6000);
		ClubMain club = (ClubMain) ContentStack.currentContents().lastElement();
		assertEquals(create.clubUuid, club.aClubUUID);
		assertTrue(create.clubUuid != 0 && screen.isFinishing());
	}

	@Test
	public void aMemberLeavesTheClubGivingAReason() throws Exception {
		JMProject_AndroidApp.setNetworkForceAble(true);
		MLActivity root = launched();
		SingTabTest.signIn(5002, false, 9001);
		// Opened from the club's information page, as the app does.
		ContentStack.openContent(new ClubInformationMain(new ClubInfoPresenter(null)));
		idle(500);
		root.startActivity(new ClubManageWithdraw(9001));
		MLActivity screen = started(root);
		screen.findViewById(R.id.club_manage_withdraw_layout_withdraw_textview).performClick();
		idle(500);
		Dialog ask = shownDialog();
		ask.findViewById(R.id.dialog_submit_textview).performClick();
		idle(1500);
		assertFalse(screen.isFinishing());
		((TextView) ask.findViewById(R.id.dialog_text_edittext_eidttext)).setText("Moving to another town.");
		ask.findViewById(R.id.dialog_submit_textview).performClick();
		idle(3000);
		assertEquals(0, Manager_User.getUser().mClub.mClubUUID);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void anOwnTalkCommentIsEdited() throws Exception {
		JMProject_AndroidApp.setNetworkForceAble(true);
		launched();
		SNClubTalkComment comment = new SNClubTalkComment();
		comment.mContent = "Count me in too.";
		ClubInfoPresenter presenter = new ClubInfoPresenter(null);
		ContentStack.openContent(new ClubCommentEditor(comment, presenter));
		idle(500);
		ClubCommentEditor editor = (ClubCommentEditor) ContentStack.currentContents().lastElement();
		assertEquals("Count me in too.", editor.commentEditText.getText().toString());
		editor.commentEditText.setText("Count me in, see you there.");
		editor.getRoot().findViewById(781568).performClick();
		idle(3000);
		assertEquals("Count me in, see you there.", presenter.editedCommentText);
		assertFalse(ContentStack.currentContents().contains(editor));
	}

	@Test
	public void theConditionsNoticeNamesOnlyWhatIsMissing() throws Exception {
		launched();
		ClubCreateState state = new ClubCreateState(null);
		state.isCreating = true;
		state.isSubmitted = true;
		state.totalCount = 4;
		ContentStack.openContent(new CreateClubCondition(state));
		idle(500);
		CreateClubCondition shown = (CreateClubCondition) ContentStack.currentContents().lastElement();
		assertEquals(View.GONE, shown.condition1CautionLinear.getVisibility());
		assertEquals(View.VISIBLE, shown.condition2CautionLinear.getVisibility());
		assertTrue(((TextView) shown.condition2Caution).getText().toString().contains("4"));
		assertEquals(View.GONE, shown.condition3CautionLinear.getVisibility());
	}

	@Test
	public void aPushOpensTheNowScreen() throws Exception {
		MLActivity root = launched();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE");
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("Argument", "{\"mPushUUID\":31,\"mTitle\":\"New this week\",\"mPageType\":\"SingWithStars\"}");
		Robolectric.buildIntentService(GCMWakeupIntentService.class, push).create().handleIntent();
		idle(2000);
		List<Notification> shown = shadowOf((NotificationManager) root.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		MLActivity now = Robolectric.buildActivity(Activity_Default.class, shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent()).setup().get();
		idle(3000);
		assertTrue(ContentStack.currentContents().lastElement() instanceof Now_main_v);
		assertFalse(now.isFinishing());
	}
}
