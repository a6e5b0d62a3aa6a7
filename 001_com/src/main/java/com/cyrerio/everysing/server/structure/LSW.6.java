/*
 * Defines localized message constants for a karaoke-track upload flow, each holding English,
 * Korean and Japanese text. Each constant is a JMString built as an anonymous subclass whose
 * instance initializer calls str once per language, pairing a JMLanguage value with its text. The
 * class has no methods, so callers read the static fields directly and pick the language through
 * JMString. The numbered prefixes follow the flow: file attachment rules, track details and
 * consent, album-image adjustment, then lyrics entry. Several texts embed <br/> tags, so they are
 * meant for a display that renders HTML line breaks.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * The outer class only nests Upload; its own initialization does not create any message, because
 * the JVM initializes the nested class's static fields separately, on first use of Upload.
 */
public class LSW
{
	/**
	 * All fields here are initialized together, in declaration order, the first time any of them
	 * is read, and each initializer produces its own anonymous JMString subclass.
	 */
	public static class Upload
	{
		// File Upload
		public static JMString Upload1_8 = new JMString() {{	str(JMLanguage.English, "You can only attach Mp3 format."); str(JMLanguage.Korean, "Mp3 형식만 첨부 가능합니다."); str(JMLanguage.Japanese, "MP3ファイルのみ添付可能です。"); }};
		/**
		 * Only the wording of the 20MB limit lives here; no file size is checked in this class, so
		 * changing the real limit elsewhere means updating all three language texts to match.
		 */
		public static JMString Upload1_9 = new JMString() {{	str(JMLanguage.English, "You can only attach under 20MB files."); str(JMLanguage.Korean, "20MB 이하의 파일만 첨부가능합니다."); str(JMLanguage.Japanese, "20MB以下のファイルのみ添付可能です。"); }};
		public static JMString Upload1_10 = new JMString() {{str(JMLanguage.English, "Tutorial Video"); str(JMLanguage.Korean, "가이드 영상"); str(JMLanguage.Japanese, "ガイド動画"); }};
		/**
		 * Each language puts its <br/> at its own point in the sentence, so edits must keep a
		 * break in every translation or the layout differs between languages.
		 */
		public static JMString Upload1_11 = new JMString() {{	str(JMLanguage.English, "Do not upload a custom track<br/>without the consent of the original author!"); str(JMLanguage.Korean, "저작권자의 동의 없이<br/>변경한 반주음은 안돼요!"); str(JMLanguage.Japanese, "原曲音源の編集はく<br/>ダメです！"); }};
		public static JMString Upload1_12 = new JMString() {{str(JMLanguage.English, "Do not upload the abusive, indecent, <br/>not even violent details!"); str(JMLanguage.Korean, "욕설, 음란, 폭력적인<br/>내용도 안돼요!"); str(JMLanguage.Japanese, "悪口、アダルト、暴力的な内容も<br/>ダメです！"); }};
		
		// Track Information
		public static JMString Upload2_1 = new JMString() {{	str(JMLanguage.English, "Enter Track Details"); str(JMLanguage.Korean, "반주음 정보입력"); str(JMLanguage.Japanese, "伴奏音情報入力"); }};
		public static JMString Upload2_2 = new JMString() {{	str(JMLanguage.English, "Title & Artist"); str(JMLanguage.Korean, "제목/아티스트 정보"); str(JMLanguage.Japanese, "タイトルとアーティスト"); }};
		/**
		 * English and Korean repeat Upload2_9 word for word, but the Japanese text names the title
		 * and artist, so the two constants cannot be merged without losing that distinction.
		 */
		public static JMString Upload2_3 = new JMString() {{	str(JMLanguage.English, "You won’t be able to change these later!"); str(JMLanguage.Korean, "반주음 등록 후 수정이 불가능합니다."); str(JMLanguage.Japanese, "*タイトルとアーティスト名は伴奏音登録後、修正ができません。"); }};
		public static JMString Upload2_4 = new JMString() {{	str(JMLanguage.English, "Title"); str(JMLanguage.Korean, "반주음 제목을 입력하세요"); str(JMLanguage.Japanese, "伴奏音のタイトルを入力してください。"); }};
		public static JMString Upload2_5 = new JMString() {{	str(JMLanguage.English, "Artist"); str(JMLanguage.Korean, "아티스트를 입력하세요"); str(JMLanguage.Japanese, "アーティスト名を入力してください。"); }};
		public static JMString Upload2_6 = new JMString() {{	str(JMLanguage.English, "Lyrics"); str(JMLanguage.Korean, "가사입력"); str(JMLanguage.Japanese, "歌詞入力"); }};
		public static JMString Upload2_7 = new JMString() {{	str(JMLanguage.English, "Add lyrics to the track now."); str(JMLanguage.Korean, "반주음의 가사 입력을 작성 하겠습니다."); str(JMLanguage.Japanese, "伴奏音の歌詞を作成します。"); }};
		public static JMString Upload2_8 = new JMString() {{	str(JMLanguage.English, "Album image"); str(JMLanguage.Korean, "앨범 이미지"); str(JMLanguage.Japanese, "アルバム画像"); }};
		/**
		 * Counterpart to Upload2_3 for the album image; only the Japanese text differs from it.
		 */
		public static JMString Upload2_9 = new JMString() {{	str(JMLanguage.English, "You won’t be able to change these later!"); str(JMLanguage.Korean, "반주음 등록 후 수정이 불가능합니다."); str(JMLanguage.Japanese, "*アルバム画像は伴奏音登録後、修正できません。"); }};
		public static JMString Upload2_10 = new JMString() {{	str(JMLanguage.English, "Select Image"); str(JMLanguage.Korean, "이미지 선택"); str(JMLanguage.Japanese, "画像選択"); }};
		/**
		 * The listed formats, JPG and PNG, match the rejection message in Upload2_22, so the two
		 * should change together.
		 */
		public static JMString Upload2_11 = new JMString() {{	str(JMLanguage.English, "Image file format : JPG, PNG<br/>File capacity : Not less than 2 MB"); str(JMLanguage.Korean, "이미지 파일 형식 : JPG, PNG<br/>파일용량 : 2mb 이하"); str(JMLanguage.Japanese, "画像ファイル形式：JPG, PNG<br/>ファイル容量：2MB以下"); }};
		public static JMString Upload2_12 = new JMString() {{str(JMLanguage.English, "I affirm that uploading this karaoke track does not infringe upon others’ rights or violate everysing Terms of use, and consent to granting everysing and other users a license to use this karaoke track."); str(JMLanguage.Korean, "나는 이 반주음이 에브리싱의 서비스 운영정책을 준수하며 다른 사람의 권리를 침해하지 않고 녹음 및 녹화 게시물 사용권한 부여를 동의 합니다."); str(JMLanguage.Japanese, "私はこの伴奏音がeverysingのサービス運営政策を遵守し他人の権利を侵害せず、録音及び録画掲示物の使用権限付与に同意します。"); }};
		/**
		 * The Japanese entry holds the same English sentence as the English entry, so Japanese
		 * users see this title in English.
		 */
		public static JMString Upload2_13 = new JMString() {{	str(JMLanguage.English, "Consent Form Regarding the User Generated Contents"); str(JMLanguage.Korean, "반주음 사용권한 부여 동의서"); str(JMLanguage.Japanese, "Consent Form Regarding the User Generated Contents"); }};
		public static JMString Upload2_14 = new JMString() {{	str(JMLanguage.English, "More"); str(JMLanguage.Korean, "자세히 보기"); str(JMLanguage.Japanese, "詳しく"); }};
		public static JMString Upload2_15 = new JMString() {{	str(JMLanguage.English, "Consent for Granting License"); str(JMLanguage.Korean, "저작권 보호정책"); str(JMLanguage.Japanese, "*著作権保護ポリシー"); }};
		public static JMString Upload2_16 = new JMString() {{	str(JMLanguage.English, "Publication Setting"); str(JMLanguage.Korean, "공개 범위"); str(JMLanguage.Japanese, "公開範囲\u3000"); }};
		public static JMString Upload2_17 = new JMString() {{	str(JMLanguage.English, "Choose who can view this track"); str(JMLanguage.Korean, "반주음의 공개 범위를 설정하세요"); str(JMLanguage.Japanese, "伴奏音の公開範囲を設定してください。"); }};
		/**
		 * Paired with Upload2_19 as the two choices under Upload2_17; each option label explains
		 * its visibility in parentheses.
		 */
		public static JMString Upload2_18 = new JMString() {{	str(JMLanguage.English, "Public (Everyone can see your track)"); str(JMLanguage.Korean, "전체 공개 (모두에게 반주음을 공개 합니다)"); str(JMLanguage.Japanese, "全体公開(みんなに伴奏の音を公開します)"); }};
		public static JMString Upload2_19 = new JMString() {{	str(JMLanguage.English, "Private (Only you can see your track)"); str(JMLanguage.Korean, "비공개 (반주음을 나에게만 공개 합니다)"); str(JMLanguage.Japanese, "非公開(伴奏の音を私にだけ公開します)"); }};
		/**
		 * Confirmation text for stepping back, warning that both the entered details and the
		 * registered track are removed.
		 */
		public static JMString Upload2_20 = new JMString() {{	str(JMLanguage.English, "The registrered track and input wil be deleted. Are you sure you want to go to the previous step?"); str(JMLanguage.Korean, "입력 내용 및 등록된 반주음이 삭제됩니다. 이전 단계로 이동하시겠습니까?"); str(JMLanguage.Japanese, "入力内容及び登録された伴奏音が削除されます。前のステップに戻りますか？"); }};
		public static JMString Upload2_21 = new JMString() {{	str(JMLanguage.English, "Please input information of the track."); str(JMLanguage.Korean, "반주음 정보를 입력해주세요"); str(JMLanguage.Japanese, "伴奏音情報を入力してください。"); }};
		public static JMString Upload2_22 = new JMString() {{	str(JMLanguage.English, "You can only attach jpg or png format."); str(JMLanguage.Korean, "jpg 혹은 png 형식만 첨부가능합니다."); str(JMLanguage.Japanese, "JPGまたはPNG形式のみ添付できます。"); }};
		
		/**
		 * Popup texts 1 to 5 form one image-crop dialog: its instruction, two zoom buttons, then
		 * confirm and cancel.
		 */
		public static JMString Upload_Image_Popup_1 = new JMString() {{ str(JMLanguage.English, "Adjust the size and placement of the album art"); str(JMLanguage.Korean, "앨범 이미지의 사이즈와 위치를 조정하세요"); str(JMLanguage.Japanese, "アルバム画像のサイズと位置を調節してください。"); }};
		public static JMString Upload_Image_Popup_2 = new JMString() {{	str(JMLanguage.English, "Smaller"); str(JMLanguage.Korean, "작게"); str(JMLanguage.Japanese, "小"); }};
		public static JMString Upload_Image_Popup_3 = new JMString() {{	str(JMLanguage.English, "Bigger"); str(JMLanguage.Korean, "크게"); str(JMLanguage.Japanese, "大"); }};
		public static JMString Upload_Image_Popup_4 = new JMString() {{	str(JMLanguage.English, "Confirm"); str(JMLanguage.Korean, "완료"); str(JMLanguage.Japanese, "完了"); }};
		public static JMString Upload_Image_Popup_5 = new JMString() {{	str(JMLanguage.English, "Cancel"); str(JMLanguage.Korean, "취소"); str(JMLanguage.Japanese, "キャンセル"); }};
		
		// Lyrics
		public static JMString Upload3_1 = new JMString() {{str(JMLanguage.English, "Add Lyrics"); str(JMLanguage.Korean, "반주음 가사 입력"); str(JMLanguage.Japanese, "伴奏音の歌詞入力"); }};
		public static JMString Upload3_2 = new JMString() {{str(JMLanguage.English, "Add lyrics to your custom track!"); str(JMLanguage.Korean, "반주음과 함께 노출될 가사를 입력하세요"); str(JMLanguage.Japanese, "伴奏音と共に表示される歌詞を入力してください。"); }};
		/**
		 * The per-line limit depends on script, 24 Latin letters against 12 Korean or Japanese
		 * characters; for Japanese, romaji get the larger limit.
		 */
		public static JMString Upload3_3 = new JMString() {{str(JMLanguage.English, "Max 24(EN)/12(KR) characters per line"); str(JMLanguage.Korean, "가사 1줄에 최대 12자(한글) ~ 24자(영문) 이내로 입력가능합니다"); str(JMLanguage.Japanese, "歌詞1行につき最大漢字/ひらがな/カタカナは12文字,ローマ字は24文字入力できます。"); }};
		public static JMString Upload3_4 = new JMString() {{str(JMLanguage.English, "Language"); str(JMLanguage.Korean, "가사 언어"); str(JMLanguage.Japanese, "歌詞言語"); }};
		/**
		 * The English label names the two modes, while Korean and Japanese use a general word for
		 * singing mode.
		 */
		public static JMString Upload3_5 = new JMString() {{str(JMLanguage.English, "SOLO/DUET"); str(JMLanguage.Korean, "가창 모드"); str(JMLanguage.Japanese, "歌唱モード"); }};
		/**
		 * Prompt for the language selector labelled by Upload3_4.
		 */
		public static JMString Upload3_6 = new JMString() {{str(JMLanguage.English, "Please choose a language"); str(JMLanguage.Korean, "언어를 선택하세요"); str(JMLanguage.Japanese, "言語を選択してください"); }};
		
	}
}
