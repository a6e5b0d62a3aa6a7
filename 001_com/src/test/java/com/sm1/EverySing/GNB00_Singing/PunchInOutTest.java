// Punch in/out: a paid user (made so by this test alone) who sang with earphones (solo, a duet host's part, or a duet guest's part over the host's) picks a section in the mixing studio, sings it again through the live-effect recorder (microphone into the punch file), listens, and applies it.
package com.sm1.EverySing.GNB00_Singing;

import static com.sm1.EverySing.GNB00_Singing.SingRecordAudioTest.download;
import static com.sm1.EverySing.GNB00_Singing.SingRecordAudioTest.idle;
import static com.sm1.EverySing.GNB00_Singing.SingRecordAudioTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.lib.media.MediaNativeOboeAudioRecorder;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.core.duet.SingPart;
import d.n.a.p.audiomix.PcmMixer.PcmSource;
import d.n.a.p.e0.punchinout.PunchMixer;

@RunWith(RobolectricTestRunner.class)
public class PunchInOutTest extends SingTabTest.WithTheStandIn {

	/** Lets real time pass for the players, the microphone and the stand-in, up to pMs or until pDone holds. */
	private static void idleUntil(long pMs, BooleanSupplier pDone) throws InterruptedException {
		for (long t = 0; t < pMs && !pDone.getAsBoolean(); t += 50) idle(50);
	}

	/** Only the test makes the user paid; the earphones are in. */
	@Before
	public void aVipWithEarphones() {
		SingRecordAudioTest.paid(true);
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
	}

	@After
	public void free() {
		SingRecordAudioTest.paid(false);
	}

	private static SNSong song() {
		SNSong lSong = SingRecordAudioTest.song("mr/101.m4a");
		lSong.mSongUUID.mUUID = 101;
		lSong.mIsLyricsExist = true;
		lSong.mS3Key_Lyrics.mS3Key = "lyrics/101.ass";
		return lSong;
	}

	@Test
	public void aVipWithEarphonesSingsASectionAgainAndAppliesIt() throws Exception {
		singASectionAgainAndApply(new SingRecordAudioSolo(song(), 555, JMLanguage.English, null), SingMixingStudioAudioSolo.class);
	}

	@Test
	public void aDuetHostSingsASectionOfThePartAgainAndAppliesIt() throws Exception {
		SNSong lSong = song();
		lSong.mDuetNumber = 2;
		singASectionAgainAndApply(new SingRecordAudioDuetHost(lSong, 555, JMLanguage.English, SingPart.A, null), SingMixingStudioAudioDuetHost.class);
	}

	@Test
	public void aDuetGuestSingsASectionOfThePartAgainOverTheHostsPartAndAppliesIt() throws Exception {
		SNUserPosting lHost = SingDuetTest.hostPosting();
		singASectionAgainAndApply(new SingRecordAudioDuetGuest(lHost.mSong, 0, JMLanguage.English, SingPart.B, lHost, null), SingMixingStudioAudioDuetGuest.class);
	}

	/** Applying mixes the take in: in the block where the punch starts, the recording is kept before the punch point and the take follows it, with a short fade between. */
	@Test
	public void theBlockWhereThePunchStartsSwitchesFromTheRecordingToTheTake() throws Exception {
		HashMap<String, PcmSource> lSources = new HashMap<>();
		lSources.put("ORIGIN_VOICE", constant((short) 1000));
		lSources.put("PUNCH_IN_OUT_VOICE", constant((short) -1000));
		PunchMixer lMixer = new PunchMixer(lSources);
		// Block 100 spans 1162..1174 ms; the punch starts half-way through it.
		lMixer.punchStart = 1168;
		lMixer.punchEnd = 5000;
		short[] lBlock = lMixer.decodeBlock(100);
		assertEquals(1000, lBlock[0]);
		assertEquals(-1000, lBlock[511]);
	}

	/** A punch that starts exactly where a block starts takes the whole of that block from the take. */
	@Test
	public void aBlockThatStartsOnThePunchIsTheTake() throws Exception {
		HashMap<String, PcmSource> lSources = new HashMap<>();
		lSources.put("ORIGIN_VOICE", constant((short) 1000));
		lSources.put("PUNCH_IN_OUT_VOICE", constant((short) -1000));
		PunchMixer lMixer = new PunchMixer(lSources);
		// Block 100 spans 1162..1174 ms.
		lMixer.punchStart = 1162;
		lMixer.punchEnd = 5000;
		assertEquals(-1000, lMixer.decodeBlock(100)[0]);
	}

	private static PcmSource constant(short pValue) {
		return new PcmSource() {
			@Override public int getPCMBlockCount() { return 1000; }
			@Override public short[] decodePCMBlock(int pIndex) { short[] l = new short[1024]; java.util.Arrays.fill(l, pValue); return l; }
		};
	}

	/** The whole take is sung and saved; in the studio the user picks the first lyric line, sings it again, listens and applies it. */
	private static void singASectionAgainAndApply(SingRecordAudioParent pRec, Class<? extends SingMixingStudioParent> pMix) throws Exception {
		Robolectric.buildActivity(Activity_Default.class, download(pRec)).setup();
		// The whole 10 s song is sung (more than 5 s must follow the first lyric), then saved.
		idleUntil(20000, () -> pRec.pausedDialog != null);
		pRec.pausedDialog.layout.saveButton.performClick();
		idleUntil(500, () -> false);
		SingMixingStudioParent lMix = open(pRec.getMLActivity(), pMix);
		idleUntil(10000, () -> lMix.mediaPrepared);
		lMix.punchInOutLayout.performClick();
		SingPunchInOutSelectParent lSelect = open(lMix.getMLActivity(), SingPunchInOutSelectParent.class);
		idleUntil(10000, () -> lSelect.ready);
		// The first lyric line is sung again over the accompaniment (a guest: the host's part), after the lead-in, through the live-effect recorder with monitoring on.
		lSelect.replySongLayout.performClick();
		SingPunchInOutSingingParent lSing = finishWithResult(lSelect, SingPunchInOutSingingParent.class, l -> l.player != null && l.player.isPlaying(), l -> {
			assertTrue(l.player.audioPlayer.decoders.containsKey("MR"));
			assertTrue(l.player.audioRecorder instanceof MediaNativeOboeAudioRecorder);
			assertTrue(MediaNativeOboeAudioRecorder.monitoringOn);
		});
		// The take covers the sung line (the player counts 512-sample blocks at 44.1 kHz).
		int lTaken = (int) (CMCodecFDKAAC.createDecoder(Manager_File.getPunchTrfAudioFile().getPath()).getPCMBlockCount() * 512 * 1000L / 44100);
		assertTrue("take of " + lTaken + " ms", lTaken >= lSing.getDurationMsec());
		// Listening, then applying: the take is mixed into the recording and the studio is back.
		finishWithResult(lSelect, SingPunchInOutListenParent.class, l -> l.loaded, l -> l.applyText.performClick());
		assertEquals(LSA2.Song.Punch_in_out23.get(), ShadowToast.getTextOfLatestToast());
		assertTrue(lSelect.getMLActivity().isFinishing());
	}

	/** Opens the screen that pFrom started for a result, acts on it once pReady holds, and hands its result back when it finishes. */
	private static <T extends MLContent> T finishWithResult(MLContent pFrom, Class<T> pType, java.util.function.Predicate<T> pReady, java.util.function.Consumer<T> pAct) throws InterruptedException {
		org.robolectric.shadows.ShadowActivity.IntentForResult lNext = shadowOf(pFrom.getMLActivity()).getNextStartedActivityForResult();
		Activity lActivity = Robolectric.buildActivity(Activity_Default.class, lNext.intent).setup().get();
		T lScreen = pType.cast(lNext.intent.getParcelableExtra(MLActivity.INTENT_MLContent_MLContent));
		idleUntil(10000, () -> pReady.test(lScreen));
		pAct.accept(lScreen);
		idleUntil(15000, lActivity::isFinishing);
		shadowOf(pFrom.getMLActivity()).receiveResult(lNext.intent, shadowOf(lActivity).getResultCode(), shadowOf(lActivity).getResultIntent());
		idleUntil(200, () -> false);
		return lScreen;
	}
}
