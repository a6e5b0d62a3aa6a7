// Punch in/out from the mixing studio: a video recording, a song without lyrics, a take recorded with the accompaniment or one sung on Bluetooth is refused with its own message before playback is touched.
package com.sm1.EverySing.GNB00_Singing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.sm1.EverySing.lib.Tool_App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PunchInOutRulesTest {
	static String punch(E_RecordMode pMode, boolean pLyrics, boolean pWithMR, boolean pPrepared) {
		SNUserRecorded lRecorded = new SNUserRecorded();
		lRecorded.mRecordMode = pMode;
		lRecorded.mRecordFileName = "take1";
		lRecorded.mRecordedWithMR = pWithMR;
		lRecorded.mSong = new SNSong();
		lRecorded.mSong.mIsLyricsExist = pLyrics;
		SingMixingStudioAudioSolo lStudio = new SingMixingStudioAudioSolo(lRecorded, false, 10000);
		lStudio.mediaPrepared = pPrepared;
		ShadowToast.reset();
		// The studio has no player here: a check out of order would fail on it.
		new SingMixingStudioParent.PunchInOutClickListener(lStudio).onClick(null);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void eachRefusalHasItsOwnMessageInOrder() {
		// Sung without Bluetooth (a singing test before may have left the flag set).
		Tool_App.isSingOnBluetooth = false;
		assertEquals(LSA2.Song.Punch_in_out28.get(), punch(E_RecordMode.Video, false, true, false));
		assertNull(punch(E_RecordMode.Audio, false, true, false));
		assertEquals(LSA2.Song.Punch_in_out29.get(), punch(E_RecordMode.Audio, false, true, true));
		assertEquals(LSA2.Song.Punch_in_out6.get(), punch(E_RecordMode.Audio, true, true, true));
		Tool_App.isSingOnBluetooth = true;
		assertEquals(LSA2.Song.Punch_in_out7_1.get(), punch(E_RecordMode.Audio, false, false, true));
		Tool_App.isSingOnBluetooth = false;
	}

}
