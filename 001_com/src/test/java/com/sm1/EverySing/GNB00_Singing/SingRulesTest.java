// Rules the singing jobs rest on: who sings as duet guest or host, the part a code names, and which lyric line is drawn first at a time.
package com.sm1.EverySing.GNB00_Singing;

import static org.junit.Assert.assertEquals;

import com.cyrerio.everysing.server.cserver.util.Tool_SSA;
import com.cyrerio.everysing.server.structure.SNLyrics;
import com.cyrerio.everysing.server.structure.SNLyricsLine;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain.DuetRole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.audio.LyricsController;
import app.core.duet.SingPart;
import app.lyrics.render.LyricsViewBase;

/**
 * With the plain android Application configured, these rules run without the app's own Application
 * class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingRulesTest {
	/**
	 * Only the duet number is set, and resolveDuetRole is checked against it below.
	 */
	static SNSong song(int pDuetNumber) {
		SNSong lSong = new SNSong();
		lSong.mDuetNumber = pDuetNumber;
		return lSong;
	}

	@Test
	public void joiningSomeonesRecordingMakesAGuestElseTheSongDecides() {
		// A recording together with its user makes a guest. Without both, duet number 2 gives a
		// possible host even when a recording is passed, and duet number 1 leaves the singer solo.
		assertEquals(DuetRole.DuetGuest, SingOptionMain.resolveDuetRole(song(1), new SNUserRecorded(), new SNUser()));
		assertEquals(DuetRole.PossibleDuetHost, SingOptionMain.resolveDuetRole(song(2), null, null));
		assertEquals(DuetRole.PossibleDuetHost, SingOptionMain.resolveDuetRole(song(2), new SNUserRecorded(), null));
		assertEquals(DuetRole.OnlySolo, SingOptionMain.resolveDuetRole(song(1), null, new SNUser()));
	}

	@Test
	public void partCodesNameTheirPartAndUnknownCodesFallBackToA() {
		assertEquals(SingPart.B, SingPart.fromCode(2));
		assertEquals(SingPart.FreeStyle, SingPart.fromCode(0));
		assertEquals(SingPart.NONE, SingPart.fromCode(-1));
		// Code 7 has no part of its own and falls back to A, while -1 maps to NONE rather than A.
		assertEquals(SingPart.A, SingPart.fromCode(7));
	}

	@Test
	public void aLineStaysFirstUntil260MsAfterItsSingingEnds() {
		LyricsController lLyrics = new LyricsController(null);
		// Lines are keyed by their start time in ms. Only the sing end is set, since that is what
		// findLineKeyBefore's 260 ms grace is measured from.
		lLyrics.lines.put(1000L, line(1800));
		lLyrics.lines.put(2000L, line(2500));
		LyricsViewBase lView = new LyricsViewBase(RuntimeEnvironment.getApplication(), lLyrics);

		// At 500 ms no line has started yet, so the queried time itself comes back. At 2050 ms the
		// first line (end 1800) still holds because 1800 + 260 = 2060. At 3000 ms the 2000 line
		// stays first because no later line exists.
		assertEquals(500L, (long) lView.findLineKeyBefore(500));
		assertEquals(1000L, (long) lView.findLineKeyBefore(1500));
		assertEquals(1000L, (long) lView.findLineKeyBefore(2050));
		assertEquals(2000L, (long) lView.findLineKeyBefore(2600));
		assertEquals(2000L, (long) lView.findLineKeyBefore(3000));
	}

	@Test
	public void aWordOfOnlyBracketedPiecesKeepsItsText() throws Exception {
		// Two \K karaoke tags split the Dialogue text into two words. The first word consists only
		// of bracketed pieces.
		SNLyrics lLyrics = Tool_SSA.parse("[Events]\nDialogue: 0,0:00:01.00,0:00:04.00,Default,,0,0,0,,{\\K50}[ah][oh]{\\K30}la", 0xFFFFFFFF, 0xFFFFC600);
		SNLyricsLine lLine = lLyrics.mLines.get(0);

		assertEquals(2, lLine.mWords.size());
		assertEquals("[ah][oh]", lLine.mWords.get(0).mWord);
		assertEquals("la", lLine.mWords.get(1).mWord);
	}

	static SNLyricsLine line(long pSingEnd) {
		SNLyricsLine lLine = new SNLyricsLine();
		lLine.mSing_End = pSingEnd;
		return lLine;
	}
}
