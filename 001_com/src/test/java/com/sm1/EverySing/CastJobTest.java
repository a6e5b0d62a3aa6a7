// Casting to the TV stand-in through the program's own code: a VIP user (made by the test) connects with the title bar's Cast button, books two songs on the sing tab and the Cast tab plays the first with the second booked; then the message handler's branches that this rests on.
package com.sm1.EverySing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.mediarouter.media.MediaRouter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrerio.everysing.server.structure.SNSong;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.media.CastTv;
import com.sm1.EverySing.GNB00_Singing.SingRecordAudioTest;
import com.sm1.EverySing.GNB01_Chromecast.Chromecast_main_v;
import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import com.sm1.EverySing.lib.manager.Manager_Login;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.analytics.ChromecastManager;
import app.core.ContentStack;

@RunWith(RobolectricTestRunner.class)
public class CastJobTest extends SingTabTest.WithTheStandIn {
	CastTv mTv;
	MLActivity mActivity;

	@Before
	public void aVipNearATv() {
		// Robolectric resets the platform's media router between tests while the library's router lives on in this JVM: the device's is brought up again;
		// the app's activities of earlier tests, still in its static list, are gone (a refresh reaches only this start's root).
		RuntimeEnvironment.getApplication().getSystemService(android.content.Context.MEDIA_ROUTER_SERVICE);
		JMProject_AndroidApp.sAttachedActivity.clear();
		mTv = new CastTv(RuntimeEnvironment.getApplication());
		MediaRouter.getInstance(RuntimeEnvironment.getApplication()).addProvider(mTv);
		mActivity = SingTabTest.startAtTheRoot();
		SingTabTest.signIn(5001, true, 0);
		SingRecordAudioTest.paid(true);
	}

	@After
	public void offTheNetwork() {
		ChromecastManager.getInstance().disconnect();
		MediaRouter.getInstance(RuntimeEnvironment.getApplication()).removeProvider(mTv);
		Manager_Login.signOut();
	}

	/** The N-th (from 0) shown view with that id, as a finger finds it. */
	View shown(int pId, int pN) {
		int[] lSkip = {pN};
		return StartRunner.shown(mActivity.getWindow().getDecorView(), v -> v.getId() == pId && lSkip[0]-- == 0);
	}

	/** The user connects to the TV with the Cast button of the shown title bar and the device chooser (the TV is the first device); the app turns to its Cast tab. */
	Chromecast_main_v connect() {
		SingTabTest.tap(shown(R.id.titlebar_layout_chromecast_imageview, 0));
		SingTabTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit_textview));
		SingTabTest.idle(3000);
		assertTrue(ChromecastManager.isCasting);
		return (Chromecast_main_v) ContentStack.currentContents().lastElement();
	}

	/** What the TV plays: the song in the loaded media's metadata. */
	SNSong playing() throws Exception {
		SNSong lSong = new SNSong();
		lSong.fromJSON(mTv.getMedia().getMetadata().getString("mSong"));
		return lSong;
	}

	@Test
	public void aVipCastsTwoBookedSongsThenCancelsOneAndDisconnects() throws Exception {
		Chromecast_main_v lCast = connect();
		SingTabTest.tap(lCast.bookingButton);
		SingTabTest.tap(shown(R.id.listview_item_song_contents_layout, 0));
		SingTabTest.tap(shown(R.id.listview_item_song_contents_layout, 1));
		SingTabTest.tap(shown(R.id.gnb_chromecast_imageview, 0));

		assertEquals("Paper Lanterns", playing().mSongName);
		assertEquals(View.VISIBLE, lCast.songPlayer.getVisibility());
		assertEquals("Paper Lanterns", lCast.songPlayer.titleView.getText().toString());
		assertTrue(lCast.songPlayer.keyControlButton.isEnabled());
		assertTrue(lCast.songPlayer.nextEnabled);
		assertNotNull(SingTabTest.findText(lCast.bookedSongList.getView(), "River of Glass"));

		SingTabTest.tap(lCast.songPlayer.playPauseView);
		assertEquals(MediaStatus.PLAYER_STATE_PAUSED, mTv.getState());
		assertFalse(lCast.songPlayer.playPauseView.isSelected());

		SingTabTest.tap(StartRunner.shown(lCast.bookedSongList.getView(), v -> v.getId() == R.id.listitem_swipe_imageview));
		SingTabTest.tap(StartRunner.shown(lCast.bookedSongList.getView(), v -> v.getId() == R.id.listview_item_song_swipe_delete_volume_play_layout_del_imageview));
		assertEquals(0, ChromecastManager.getInstance().getSongList().length());
		assertNull(SingTabTest.findText(lCast.bookedSongList.getView(), "River of Glass"));

		SingTabTest.tap(shown(R.id.titlebar_layout_chromecast_imageview, 0));
		SingTabTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit_textview));
		assertFalse(ChromecastManager.isCasting);
		assertNull(mTv.getMedia());
	}

	@Test
	public void aWaitHidesThePlayer() throws Exception {
		Chromecast_main_v lCast = connect();
		SNSong lSong = new SNSong();
		lSong.fromJSON("{\"mSongUUID\":101,\"mSongName\":\"Paper Lanterns\"}");
		ChromecastManager.getInstance().castSongSender.playSong(lSong, 0, "Original", 0, 0);
		SingTabTest.idle(1000);
		assertEquals(View.VISIBLE, lCast.contentLayout.getVisibility());

		ChromecastManager.getInstance().messageHandler.messageListener.onDataMessageReceived("{\"type\":\"playerInfo\",\"status\":\"wait\"}");
		assertEquals(View.VISIBLE, lCast.noBookedSongsLayout.getVisibility());
		assertEquals(View.GONE, lCast.contentLayout.getVisibility());
		assertNull(ChromecastManager.getInstance().mSongData);
	}

	@Test
	public void aReservedPlayCastsTheSongItNames() throws Exception {
		connect();
		JSONObject lBooked = new JSONObject().put("mSong", "{\"mSongUUID\":102,\"mSongName\":\"River of Glass\"}")
				.put("mSongKeyInfo", "Original").put("mSongKeyVariation", "2").put("mUserUUID", "5001").put("mReserveIDX", 1);
		ChromecastManager.getInstance().messageHandler.messageListener.onDataMessageReceived(new JSONObject().put("type", "reservedPlay").put("mReserveSong", lBooked).toString());
		assertEquals("River of Glass", playing().mSongName);
		assertEquals(2, mTv.getMedia().getMetadata().getInt("mSongKeyVariation"));
		assertEquals(MediaStatus.PLAYER_STATE_PLAYING, mTv.getState());
	}
}
