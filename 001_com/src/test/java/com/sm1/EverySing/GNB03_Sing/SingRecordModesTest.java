// From a chart row's sing options with the server stand-in answering: recording turned off starts the solo screen that sings without recording; the duet side of a duet song starts the audio duet host screen; a singer of the Top 20 opens the best singers with the preview of the posting, which plays.
package com.sm1.EverySing.GNB03_Sing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.google.android.exoplayer2.Player;
import com.sm1.EverySing.GNB00_Posting.dialog.DialogPostingPreview;
import com.sm1.EverySing.GNB00_Singing.BestUsersMain;
import com.sm1.EverySing.GNB00_Singing.SingRecordAudioDuetHost;
import com.sm1.EverySing.GNB00_Singing.SingRecordOffSolo;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.manager.Manager_Singing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import app.core.ContentStack;

@RunWith(RobolectricTestRunner.class)
public class SingRecordModesTest extends SingTabTest.AtTheSingTab {

	@Before
	public void signInWithRoomToRecord() {
		SingTabTest.signIn(7, true, 0);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
	}

	@After
	public void tearDown() {
		if (Manager_Singing.singOptionDialog != null) Manager_Singing.singOptionDialog.dismiss();
		// The free preview reserves the song for after a sign-in: later tests start without that reservation.
		Manager_Singing.reserveAfterLogin = false;
	}

	/** The sing options of the row showing pSong in pList. */
	SingOptionMain options(View pList, String pSong) {
		View lRow = SingTabTest.findText(pList, pSong);
		while (lRow.getId() != R.id.listview_item_song_contents_layout) lRow = (View) lRow.getParent();
		SingTabTest.tap(lRow);
		mSing.idle(2500);
		// The first options of a start ask for earphones first.
		View lEarphones = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_connect_earmic);
		if (lEarphones != null && ShadowDialog.getLatestDialog().isShowing()) SingTabTest.tap(lEarphones);
		return Manager_Singing.singOptionDialog;
	}

	/** Starts the free preview, accepts the mobile-data notice where it shows and returns the class of the screen started. */
	Class<?> start(SingOptionMain pOptions) {
		// Screens started before (the first start's sign-in screen) are not the ones looked for.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
		SingTabTest.tap(pOptions.optionView.findViewById(R.id.sing_option_main_layout_start_free_user_preview));
		// The ad that comes first fails to load; the notice follows, then the accompaniment comes from the storage stand-in.
		Intent lNext = null;
		for (int i = 0; i < 50 && lNext == null; i++) {
			mSing.idle(200);
			for (Dialog lDialog : ShadowDialog.getShownDialogs())
				if (lDialog.isShowing() && lDialog.findViewById(R.id.dialog_submit_textview) != null) lDialog.findViewById(R.id.dialog_submit_textview).performClick();
			lNext = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		return lNext.getParcelableExtra(MLActivity.INTENT_MLContent_MLContent).getClass();
	}

	@Test
	public void recordingTurnedOffSingsAlone() {
		SingOptionMain lOptions = options(mSing.mTab.mrLayout, "Paper Lanterns");
		// Each tap on the record mode shows the next one: video, audio, off.
		SingTabTest.tap(SingTabTest.findText(lOptions.optionView, "Video"));
		SingTabTest.tap(SingTabTest.findText(lOptions.optionView, "Audio"));
		assertEquals(E_RecordMode.None, lOptions.optionView.getRecordMode());
		assertEquals(SingRecordOffSolo.class, start(lOptions));
	}

	@Test
	public void theTop20OpensTheBestSingersOfTheSong() {
		// As on a device, a media URL prepares and plays (the sample files last 4 s).
		ShadowMediaPlayer.setMediaInfoProvider(pSource -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		SingOptionMain lOptions = options(mSing.mTab.mrLayout, "Paper Lanterns");
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
		SingTabTest.tap(SingTabTest.findText(lOptions.optionView, "Luna Pine"));
		MLActivity lScreen = Robolectric.buildActivity(Activity_Default.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		mSing.idle(1000);
		assertEquals(BestUsersMain.class, lScreen.getContentStack().lastElement().getClass());
		assertNotNull(SingTabTest.findText(lScreen.getContentStack().lastElement().getRoot(), "Luna Pine"));
		// The preview plays the posting's stored media through the app's player, and its Play/Pause shows Pause.
		DialogPostingPreview lPreview = ((BestUsersMain) lScreen.getContentStack().lastElement()).mDialogPostingPreview;
		assertTrue(lPreview.mManagerPlayer.controller.mediaUri.toString().endsWith("/s3/postings/3001.m4a"));
		assertEquals(Player.STATE_READY, lPreview.mManagerPlayer.controller.player.getPlaybackState());
		assertTrue(lPreview.mManagerPlayer.isPlaying());
		assertTrue(lPreview.playPauseButton.isSelected());
	}

	@Test
	public void theDuetSideOfADuetSongHostsADuet() {
		SingTabTest.tap(SingTabTest.findText(mSing.mTab.mrLayout, "HOT Chart"));
		mSing.idle(1500);
		SingOptionMain lOptions = options(ContentStack.currentContents().lastElement().getRoot(), "River of Glass");
		SingTabTest.tap(lOptions.optionView.findViewById(R.id.sing_option_main_layout_duet_textview));
		SingTabTest.tap(SingTabTest.findText(lOptions.optionView, "Video"));
		assertEquals(E_RecordMode.Audio, lOptions.optionView.getRecordMode());
		assertEquals(SingRecordAudioDuetHost.class, start(lOptions));
	}
}
