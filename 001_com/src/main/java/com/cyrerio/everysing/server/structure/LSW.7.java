/*
 * Supplies fixed, per-language display texts for the lyric entry, part selection and lyric timing
 * steps of a track upload. Every message is a static JMString field whose instance initializer
 * registers one text per JMLanguage through str, always in English, Korean, Japanese order.
 * Callers read a field and leave the choice of language to JMString. No field reads another, so
 * the order of declarations carries no meaning and messages can be added or reordered freely.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Localized strings for the upload screens, one JMString per message, each with English,
// Korean and Japanese text.
public class LSW
{
	/**
	 * Static nested holder whose fields are created when Upload itself is first initialized, for
	 * example on the first read of any of them. This happens apart from the enclosing LSW class,
	 * which declares no state of its own.
	 */
	public static class Upload
	{
		/**
		 * Each field uses an anonymous JMString subclass whose instance initializer block runs
		 * right after the JMString constructor. The three str calls therefore act on the finished
		 * object before it is assigned to the field. To add a message, copy this form and keep one
		 * str call per language; a language left out simply gets no str registration on that
		 * object.
		 */
		public static JMString Upload3_7 = new JMString() { { str(JMLanguage.English, "Please select a part"); str(JMLanguage.Korean, "파트를 선택하세요"); str(JMLanguage.Japanese, "パートを選択してください。"); } };
		public static JMString Upload3_8 = new JMString() { { str(JMLanguage.English, "Add Lyrics"); str(JMLanguage.Korean, "가사  입력"); str(JMLanguage.Japanese, "歌詞入力"); } };
		public static JMString Upload3_9 = new JMString() { { str(JMLanguage.English, "Enter the lyrics here"); str(JMLanguage.Korean, "여기에 가사를 입력하세요"); str(JMLanguage.Japanese, "歌詞を入力してください。"); } };
		/**
		 * The text carries a {0} placeholder in every language and nothing here fills it, so
		 * whoever shows it must supply the character count in that slot, e.g. 12 to read "Over 12
		 * characters".
		 */
		public static JMString Upload3_10 = new JMString() { { str(JMLanguage.English, "Over {0} characters"); str(JMLanguage.Korean, "{0}자 초과"); str(JMLanguage.Japanese, "{0}者以上"); } };
		public static JMString Upload3_11 = new JMString() { { str(JMLanguage.English, "Add additional lyrics"); str(JMLanguage.Korean, "가사 추가입력"); str(JMLanguage.Japanese, "歌詞の追加入力"); } };
		/**
		 * Contains literal <br/> tags in all three languages. They are part of the stored text,
		 * not a Java line break, so the surface that shows the message decides how they render.
		 */
		public static JMString Upload3_12 = new JMString() { { str(JMLanguage.English, "The timing is initialized from the current line.<br/>Do you want to add a new lyrics line?"); str(JMLanguage.Korean, "현재 가사 라인부터 타이밍이 초기화 됩니다.<br/>새 가사라인을 추가 하시겠습니까?"); str(JMLanguage.Japanese, "現在、ラインからタイミングが初期化されます。<br/>新しい歌詞ラインを追加しますか。"); } };
		public static JMString Upload3_13 = new JMString() { { str(JMLanguage.English, "Enter lyrics."); str(JMLanguage.Korean, "반주음 가사를 입력해주세요"); str(JMLanguage.Japanese, "伴奏音の歌詞を入力してください。"); } };
		public static JMString Upload3_14 = new JMString() { { str(JMLanguage.English, "Are you sure you want to reset the selected part?"); str(JMLanguage.Korean, "파트 선택 값을 초기화하시겠습니까?"); str(JMLanguage.Japanese, "パート選択を初期化しますか？"); } };
		public static JMString Tutorial1 = new JMString() { { str(JMLanguage.English, "Adding Lyrics"); str(JMLanguage.Korean, "가사 입력 안내 사항"); str(JMLanguage.Japanese, "歌詞入力のご案内"); } };
		public static JMString Tutorial2 = new JMString() { { str(JMLanguage.English, "1. Different languages have different maximum lengths of characters per line."); str(JMLanguage.Korean, "1. 에브리싱 반주음 가사 입력 글자 제한은 입력 언어에 따라 다르게 적용 됩니다."); str(JMLanguage.Japanese, "1. everysing伴奏音歌詞の文字数制限は入力言語によって異なります。"); } };
		/**
		 * The length limits here are only wording, and nothing in this class checks lyric length.
		 * If the limits are enforced anywhere, the numbers in this text and in Tutorial3_1 and
		 * Tutorial3_2 must be kept in step with them by hand.
		 */
		public static JMString Tutorial3 = new JMString() { { str(JMLanguage.English, "Korean, Japanese, Chinese: 1 ~ 12 characters"); str(JMLanguage.Korean, "Korean(한국어), Japanese (일본어), Chinise (중국어), 기타 :  최소 1자 ~ 최대 12자"); str(JMLanguage.Japanese, "韓国語,日本語,中国語,その他 : 最小1～12文字まで"); } };
		public static JMString Tutorial3_1 = new JMString() { { str(JMLanguage.English, "English: 2 ~ 24 characters"); str(JMLanguage.Korean, "English(영어) : 최소 2자 ~ 최대 24자"); str(JMLanguage.Japanese, "英語(ローマ字) : 最小2～24文字まで"); } };
		public static JMString Tutorial3_2 = new JMString() { { str(JMLanguage.English, "Blank spaces count as 2 characters"); str(JMLanguage.Korean, "띄어 쓰기 : 2글자 로 인식"); str(JMLanguage.Japanese, "スペース : 2文字として認識"); } };
		public static JMString Tutorial4 = new JMString() { { str(JMLanguage.English, "2. Entering Lyrics and Selecting DUET Parts"); str(JMLanguage.Korean, "2. 가사 입력과 Sing Part"); str(JMLanguage.Japanese, "2．歌詞入力とSing Part"); } };
		public static JMString Tutorial5 = new JMString() { { str(JMLanguage.English, "a. Each line of lyrics you enter will create 2 “Part” buttons to the right."); str(JMLanguage.Korean, "a. 가사 라인 1개 생성 시 Sing Part 라인도 같이 생성 됩니다."); str(JMLanguage.Japanese, "a. 歌詞ライン1つにSing Partも同時に作れます。"); } };
		/**
		 * The English text holds a tab escape (\t) before "singers", which becomes part of the
		 * stored string.
		 */
		public static JMString Tutorial6 = new JMString() { { str(JMLanguage.English, "b. Select either “Part A” or “Part B” to distribute parts between DUET \tsingers!"); str(JMLanguage.Korean, "b. 입력한 가사 라인의  Singer Part 선택하여 솔로, 듀엣을 선택 할 수 있습니다."); str(JMLanguage.Japanese, "b. 入力した歌詞ラインのSinger Partを選択し、Solo/Duet選べます。"); } };
		public static JMString Tutorial6_1 = new JMString() { { str(JMLanguage.English, "To set up the singler part"); str(JMLanguage.Korean, "singer part 설정 방법"); str(JMLanguage.Japanese, "Singer part設定方法"); } };
		public static JMString Tutorial6_2 = new JMString() { { str(JMLanguage.English, "For Custom Track Upload : Select Singer 1"); str(JMLanguage.Korean, "반주음 업로드 시 : singer 1 선택"); str(JMLanguage.Japanese, "Solo伴奏音アップロードの場合 : Singer1 を選択"); } };
		public static JMString Tutorial6_3 = new JMString() { { str(JMLanguage.English, "For Custom Track Upload : Select Singer 1,Slect Singer 2"); str(JMLanguage.Korean, "반주음 업로드 시 : singer 1, singer 2 선택"); str(JMLanguage.Japanese, "Duet伴奏音アップロードの場合 : Singer1, Singer2 を選択"); } };
		public static JMString Tutorial6_4 = new JMString() { { str(JMLanguage.English, "Close"); str(JMLanguage.Korean, "닫기"); str(JMLanguage.Japanese, "閉じる"); } };
		public static JMString Tutorial6_5 = new JMString() { { str(JMLanguage.English, "Example of specifying a sig part as a duet song"); str(JMLanguage.Korean, "듀엣곡으로 sing part 를 지정한 예제"); str(JMLanguage.Japanese, "Duet曲でSing Partを設定した場合の例"); } };
		public static JMString Upload4_1 = new JMString() { { str(JMLanguage.English, "Sync Lyrics"); str(JMLanguage.Korean, "가사 타이밍 입력"); str(JMLanguage.Japanese, "歌詞のタイミング入力"); } };
		public static JMString Upload4_2 = new JMString() { { str(JMLanguage.English, "Sync the lyrics to your track!"); str(JMLanguage.Korean, "반주음과 노출될 가사의 타이밍을 맞춰주세요"); str(JMLanguage.Japanese, "伴奏音と表示される歌詞のタイミングを合わせてください。"); } };
		public static JMString Upload4_3 = new JMString() { { str(JMLanguage.English, "When the lyrics begin, press the Enter key or click on the Blue Line, to sync the lyrics"); str(JMLanguage.Korean, "가사가 시작될 때, 블루 라인 클릭 또는 키보드의 엔터키를 눌러 가사 타이밍을 설정하세요"); str(JMLanguage.Japanese, "歌詞が始まる時にブルーラインをクリックまたはキーボードのEnterキーを押して歌詞のタイミングを設定してください。"); } };
		public static JMString Upload4_4 = new JMString() { { str(JMLanguage.English, "All done!"); str(JMLanguage.Korean, "반주음 업로드 모든 단계가 완료 되었습니다."); str(JMLanguage.Japanese, "伴奏音アップロード全ての工程が完了しました"); } };
		public static JMString Upload4_5 = new JMString() { { str(JMLanguage.English, "You can review your work, or reset it and start again."); str(JMLanguage.Korean, "가사 타이밍 리뷰 또는 가사 타이밍이 맞지 않는다면 타이밍 전체 초기화 다시 작업 하실 수 있습니다."); str(JMLanguage.Japanese, "歌詞のタイミングレビュー又は歌詞のタイミングが合わない場合は全て初期化し、やり直すことができます。"); } };
		public static JMString Upload4_6 = new JMString() { { str(JMLanguage.English, "Review"); str(JMLanguage.Korean, "타이밍 리뷰"); str(JMLanguage.Japanese, "タイミングレビュー\u3000"); } };
		public static JMString Upload4_7 = new JMString() { { str(JMLanguage.English, "Reset"); str(JMLanguage.Korean, "타이밍 전체 초기화"); str(JMLanguage.Japanese, "タイミング全て初期化"); } };
		public static JMString Upload4_8 = new JMString() { { str(JMLanguage.English, "Lyrics Initialization guide"); str(JMLanguage.Korean, "가사라인 초기화 안내"); str(JMLanguage.Japanese, "歌詞ライン初期化の案内"); } };
		/**
		 * As in Upload3_12, the line breaks are <br/> tags inside the text; the Korean version
		 * carries one break, while the English and Japanese versions carry two.
		 */
		public static JMString Upload4_9 = new JMString() { { str(JMLanguage.English, "Include Selected Lyrics,<br/>The following inter-line timing information is initialized :<br/>Do you want to run it?"); str(JMLanguage.Korean, "선택한 가사라인과 이후의 모든 가사의<br/>타이밍이 초기화됩니다. 실행하시겠습니까?"); str(JMLanguage.Japanese, "選択した歌詞のラインと以降の全歌詞の<br/>タイミングが初期化されます。<br/>実行しますか。"); } };
		public static JMString Upload4_10 = new JMString() { { str(JMLanguage.English, "A custom track starts when selecting Enter-key or click on the highlighted area."); str(JMLanguage.Korean, "엔터키 또는 블루 라인 클릭 시 반주음이 시작 됩니다."); str(JMLanguage.Japanese, "エンターキーまたはブルーラインをくりっくすると、バンジュウムがはじまります。"); } };
		/**
		 * Last message of the class; texts for a new step go after it, as further static JMString
		 * fields in the same three-language form.
		 */
		public static JMString Upload4_11 = new JMString() { { str(JMLanguage.English, "Click blue line or tap the Enter when the singer should sing this line."); str(JMLanguage.Korean, "해당 라인의 가사가 시작될 때, 엔터 또는 블루라인을 클릭하세요."); str(JMLanguage.Japanese, "該当ラインの歌詞が始まる際に、Enterまたはブルーラインをクリックしてください。"); } };
	};
};
