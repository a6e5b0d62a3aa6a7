/*
 * Checks texts of this package's LSA2 against the server package's LSA2: which table wins, which
 * entries are the same object, and how arguments fill the English and Japanese templates. Cases
 * that call get use the language set through the project stub; cases that call getFromLang name
 * the language themselves and need no project.
 */
package com.sm1.EverySing.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cyrelix.lib.core.IJMProject;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMProject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

// This version's LSA2 (joined from its pieces) keeps its own texts and takes the rest from the server package's LSA2.
// Its My texts read the app's preferences when they are built, so the cases run with the app started.
@RunWith(RobolectricTestRunner.class)
public class LSA2Test {
	/**
	 * Installs a project stub giving the language; here format is String.format, so argument
	 * filling follows its rules.
	 */
	static void language(final JMLanguage pLanguage) {
		JMProject.setProject(new IJMProject() {
			public JMLanguage getLanguage() { return pLanguage; }
			public String format(String pattern, Object... arguments) { return String.format(pattern, arguments); }
			public Date parseFromDateTimeFormat(String pValue) { return null; }
		});
	}

	@After
	public void clear() {
		// The project is static; clearing it stops the language of one case from reaching the
		// next.
		JMProject.setProject(null);
	}

	@Test
	public void thisVersionsTextsWinAndTheOtherVersionFillsTheGaps() {
		language(JMLanguage.English);
		assertEquals("CLUB", LSA2.Detail.Posting3.get());
		// The same entry in the server package's table gives a different text, so the two tables
		// are separate here while Club12 below is one shared object.
		assertEquals("Club", com.cyrerio.everysing.server.structure.LSA2.Detail.Posting3.get());
		assertSame(com.cyrerio.everysing.server.structure.LSA2.Home.Club12, LSA2.Home.Club12);
	}

	@Test
	public void rankingCongratulationsTakeNameRankPrizeInEnglish() {
		language(JMLanguage.English);
		// The three arguments are the ranking name, the place and the prize, in that order, as
		// both templates show.
		assertEquals("Congratulations for being 2 place in Weekly ranking!  Please receive 500 your cash prize money!",
				com.cyrerio.everysing.server.structure.LSA2.Contest.Notification3.get("Weekly", 2, 500));
		assertEquals("Congratulations for being 2 place in Weekly sponsor ranking! 500 tambourines have been given.",
				com.cyrerio.everysing.server.structure.LSA2.Contest.Notification4.get("Weekly", 2, 500));
	}

	@Test
	public void duetLikeAlarmTakesItsThreeValuesInJapanese() {
		language(JMLanguage.Japanese);
		assertEquals("Dana さんと他 3名が会員様のデュエット受付中の Song 投稿にいいね！をしました。",
				com.cyrerio.everysing.server.structure.LSA2.Town.Alarm12.get("Dana", 3, "Song"));
	}

	@Test
	public void blindedTrackDeleteAndCancelButtonsSayWhatTheyDoInJapanese() {
		language(JMLanguage.Japanese);
		assertEquals("削除", LSA2.My.Channel11_27.get());
		assertEquals("キャンセル", LSA2.My.Channel11_28.get());
	}

	@Test
	public void downloadProgressShowsThePercent() {
		language(JMLanguage.English);
		// The one argument becomes the number before the percent sign.
		assertEquals("40%", LSA2.Song.Song_Download2.get(40));
	}

	@Test
	public void auditionContentConsentIsOptionalInJapanese() {
		assertEquals("コンテンツの使用に同意及びYouTubeのチャンネル登録の同意は任意事項です。同意するとwww.youtube.com/auditionに登録されます。",
				LSA2.My.Audition12.getFromLang(JMLanguage.Japanese));
	}

	@Test
	public void clubMemberRemovalButtonSaysRemoveInJapanese() {
		assertEquals("メンバーから外す", LSA2.Town.Club122.getFromLang(JMLanguage.Japanese));
	}

	@Test
	public void folderDeleteDialogTitleAndQuestionInJapanese() {
		assertEquals("フォルダーを削除", LSA2.Sing.My_Bookmark3.getFromLang(JMLanguage.Japanese));
		assertEquals("フォルダーを削除しますか？", LSA2.Sing.My_Bookmark4.getFromLang(JMLanguage.Japanese));
	}

	@Test
	public void inquiryPrivacyTitleAndAgreementInJapanese() {
		assertEquals("個人情報の取得及び利用規約", LSA2.My.Setting101.getFromLang(JMLanguage.Japanese));
		assertEquals("[必須] 個人情報の取得及び利用に同意します。", LSA2.My.Setting102.getFromLang(JMLanguage.Japanese));
	}
}
