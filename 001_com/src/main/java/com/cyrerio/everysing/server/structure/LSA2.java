package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Localized string constants, grouped by screen in nested classes.
public class LSA2 {
	// Returns the given string unchanged.
	static public String u(String str) {
		// There is no conversion or null check here, so a null argument comes back as null.
		return(str);
	};

	/**
	 * Strings for the Chromecast connection, controller and queue screens. Callers reach each
	 * entry by its field name, so renaming a field breaks every caller, while editing the text
	 * does not.
	 */
	static public class Chromecast {
		/**
		 * Each constant is an anonymous JMString subclass. Its instance initializer calls str once
		 * per language, so only Korean, English and Japanese get text here.
		 */
		public static JMString Connection1 = new JMString() {{
			str(JMLanguage.Korean	, "Chromecast를 연결하여 함께 에브리싱을 즐겨보세요!"		);
			str(JMLanguage.English	, "Connect to Chromecast and enjoy a karaoke right in your living room!"		);
			str(JMLanguage.Japanese	, "Chromecastを接続してみんなで盛り上がろう！"		);
		}};
		public static JMString Connection2 = new JMString() {{
			str(JMLanguage.Korean	, "기기 선택"		);
			str(JMLanguage.English	, "Select Device"		);
			str(JMLanguage.Japanese	, "端末選択"		);
		}};
		public static JMString Connection3 = new JMString() {{
			str(JMLanguage.Korean	, "기기 연결 해제"		);
			str(JMLanguage.English	, "Disconnect Device"		);
			str(JMLanguage.Japanese	, "端末の接続解除"		);
		}};
		public static JMString Connection4 = new JMString() {{
			str(JMLanguage.Korean	, "연결"		);
			str(JMLanguage.English	, "Connect"		);
			str(JMLanguage.Japanese	, "接続"		);
		}};
		public static JMString Connection5 = new JMString() {{
			str(JMLanguage.Korean	, "연결 해제"		);
			str(JMLanguage.English	, "Disconnect"		);
			str(JMLanguage.Japanese	, "接続解除"		);
		}};
		public static JMString Connection6 = new JMString() {{
			str(JMLanguage.Korean	, "크롬 캐스트 연결을 해제 하시겠습니까?"		);
			str(JMLanguage.English	, "Do you want to disconnect from Chromecast?"		);
			str(JMLanguage.Japanese	, "Chromecastの連携を解除しますか？"		);
		}};
		public static JMString Connection7 = new JMString() {{
			str(JMLanguage.Korean	, "크롬캐스트에 연결할 수 있는 기기 수가 초과되었습니다. 연결 할 수 없습니다."		);
			str(JMLanguage.English	, "Connection has failed because Chromecast is already connected to the maximum number of devices."		);
			str(JMLanguage.Japanese	, "Chromecastに接続可能なデバイス数を超えました。接続できません。"		);
		}};
		public static JMString Controller1 = new JMString() {{
			str(JMLanguage.Korean	, "원하는 곡을 예약하고 신나게 불러보세요."		);
			str(JMLanguage.English	, "Queue up your favorite songs and sing without interruptions!"		);
			str(JMLanguage.Japanese	, "好きな曲を予約して盛り上がろう！"		);
		}};
		public static JMString Controller2 = new JMString() {{
			str(JMLanguage.Korean	, "곡 예약하기"		);
			str(JMLanguage.English	, "Add to Queue"		);
			str(JMLanguage.Japanese	, "曲を予約する"		);
		}};
		/**
		 * In Japanese this and Controller9 both read キー設定, so the two cannot be told apart by
		 * displayed text in that language.
		 */
		public static JMString Controller3 = new JMString() {{
			str(JMLanguage.Korean	, "키 조절"		);
			str(JMLanguage.English	, "Change Keys"		);
			str(JMLanguage.Japanese	, "キー設定"		);
		}};
		public static JMString Controller4 = new JMString() {{
			str(JMLanguage.Korean	, "간주 점프"		);
			str(JMLanguage.English	, "Skip"		);
			str(JMLanguage.Japanese	, "間奏ジャンプ"		);
		}};
		public static JMString Controller5 = new JMString() {{
			str(JMLanguage.Korean	, "다음 곡"		);
			str(JMLanguage.English	, "Next"		);
			str(JMLanguage.Japanese	, "次の曲"		);
		}};
		public static JMString Controller6 = new JMString() {{
			str(JMLanguage.Korean	, "곡 종료"		);
			str(JMLanguage.English	, "End song"		);
			str(JMLanguage.Japanese	, "曲を終了する"		);
		}};
		/**
		 * The text is identical in all three languages, but each one is still registered so every
		 * language has its own entry.
		 */
		public static JMString Controller7 = new JMString() {{
			str(JMLanguage.Korean	, "EVENT"		);
			str(JMLanguage.English	, "EVENT"		);
			str(JMLanguage.Japanese	, "EVENT"		);
		}};
		public static JMString Controller8 = new JMString() {{
			str(JMLanguage.Korean	, "파트제공"		);
			str(JMLanguage.English	, "DUET Available"		);
			str(JMLanguage.Japanese	, "パート提供"		);
		}};
		public static JMString Controller9 = new JMString() {{
			str(JMLanguage.Korean	, "키 설정"		);
			str(JMLanguage.English	, "Key Settings"		);
			str(JMLanguage.Japanese	, "キー設定"		);
		}};
		public static JMString Controller10 = new JMString() {{
			str(JMLanguage.Korean	, "원키"		);
			str(JMLanguage.English	, "Original Key"		);
			str(JMLanguage.Japanese	, "原曲キー"		);
		}};
		public static JMString Controller11 = new JMString() {{
			str(JMLanguage.Korean	, "여자키"		);
			str(JMLanguage.English	, "Female Key"		);
			str(JMLanguage.Japanese	, "女性キー"		);
		}};
		public static JMString Controller12 = new JMString() {{
			str(JMLanguage.Korean	, "남자키"		);
			str(JMLanguage.English	, "Male Key"		);
			str(JMLanguage.Japanese	, "男性キー"		);
		}};
		public static JMString Controller13 = new JMString() {{
			str(JMLanguage.Korean	, "확인"		);
			str(JMLanguage.English	, "Confirm"		);
			str(JMLanguage.Japanese	, "確認"		);
		}};
		/**
		 * The plus sign is part of the template, and %d supplies only the size of the shift.
		 * Callers should pick this entry or Controller17 by sign and pass a non-negative number.
		 * For example, 3 gives "Original Key +3", but -3 here would print "Original Key +-3".
		 */
		public static JMString Controller14 = new JMString() {{
			str(JMLanguage.Korean	, "원키+%d"		);
			str(JMLanguage.English	, "Original Key +%d"		);
			str(JMLanguage.Japanese	, "原曲キー+%d"		);
		}};
		/**
		 * Like Controller14, the sign is fixed in the text, so the argument must not be negative.
		 */
		public static JMString Controller15 = new JMString() {{
			str(JMLanguage.Korean	, "여자키+%d"		);
			str(JMLanguage.English	, "Female Key +%d"		);
			str(JMLanguage.Japanese	, "女性キー+%d"		);
		}};
		public static JMString Controller16 = new JMString() {{
			str(JMLanguage.Korean	, "남자키+%d"		);
			str(JMLanguage.English	, "Male Key +%d"		);
			str(JMLanguage.Japanese	, "男性キー+%d"		);
		}};
		/**
		 * This is the lowered-key counterpart of Controller14-16, and it also takes the absolute
		 * shift. For example, a shift of -2 is shown through Controller19 with argument 2 as "Male
		 * Key -2".
		 */
		public static JMString Controller17 = new JMString() {{
			str(JMLanguage.Korean	, "원키-%d"		);
			str(JMLanguage.English	, "Original Key -%d"		);
			str(JMLanguage.Japanese	, "原曲キー-%d"		);
		}};
		public static JMString Controller18 = new JMString() {{
			str(JMLanguage.Korean	, "여자키-%d"		);
			str(JMLanguage.English	, "Female Key -%d"		);
			str(JMLanguage.Japanese	, "女性キー-%d"		);
		}};
		public static JMString Controller19 = new JMString() {{
			str(JMLanguage.Korean	, "남자키-%d"		);
			str(JMLanguage.English	, "Male Key -%d"		);
			str(JMLanguage.Japanese	, "男性キー-%d"		);
		}};
		public static JMString Controller20 = new JMString() {{
			str(JMLanguage.Korean	, "크롬캐스트 연결이 해제됩니다. 계속하시겠습니까?"		);
			str(JMLanguage.English	, "Chromecast will be disconnect. Do you wish to continue?"		);
			str(JMLanguage.Japanese	, "クロームキャストの接続が解除されます。解除しますか？"		);
		}};
		/**
		 * Every translation keeps exactly one %s, so the same single argument formats correctly
		 * whatever the language.
		 */
		public static JMString Sing1 = new JMString() {{
			str(JMLanguage.Korean	, "%s곡이 예약되었습니다."		);
			str(JMLanguage.English	, "%s has been added to queue."		);
			str(JMLanguage.Japanese	, "%s曲が予約されました。"		);
		}};
		/**
		 * The 14 is literal text in each language, not a placeholder. Changing the number means
		 * editing all three strings by hand.
		 */
		public static JMString Sing2 = new JMString() {{
			str(JMLanguage.Korean	, "최대 14곡까지 예약할 수 있습니다."		);
			str(JMLanguage.English	, "You can add up to 14 songs to a queue."		);
			str(JMLanguage.Japanese	, "最大14曲まで予約できます。"		);
		}};
		public static JMString Sing3 = new JMString() {{
			str(JMLanguage.Korean	, "Chromecast 연결 시, 듀엣 참여는 지원되지 않습니다."		);
			str(JMLanguage.English	, "DUET is not yet supported for devices connected to Chromecast."		);
			str(JMLanguage.Japanese	, "Chromecastを接続時は、Duet機能はご利用いただけません。"		);
		}};
		public static JMString Sing4 = new JMString() {{
			str(JMLanguage.Korean	, "Chromecast 연결 시, 노래방 플레이어는 지원되지 않습니다."		);
			str(JMLanguage.English	, "Karaoke Player is not yet supported for devices connected to Chromecast."		);
			str(JMLanguage.Japanese	, "Chromecastに接続時は、カラオケプレーヤーはご利用いただけません。"		);
		}};
		public static JMString Sing5 = new JMString() {{
			str(JMLanguage.Korean	, "동일한 계정으로 다른 기기에서 연결되었습니다. 연결이 해제되었습니다."		);
			str(JMLanguage.English	, "You have connected from another device using this account. This device has been disconnected."		);
			str(JMLanguage.Japanese	, "同じアカウントが他のデバイスでログインしました。ログアウトされました。"		);
		}};
		public static JMString Sing6 = new JMString() {{
			str(JMLanguage.Korean	, "바로 시작"		);
			str(JMLanguage.English	, "Start"		);
			str(JMLanguage.Japanese	, "スタート"		);
		}};
		public static JMString Sing7 = new JMString() {{
			str(JMLanguage.Korean	, "바로 시작 하시겠습니까?"		);
			str(JMLanguage.English	, "Start singing!"		);
			str(JMLanguage.Japanese	, "すぐにスタートしますか？"		);
		}};
	}

	/**
	 * Genre labels and badge titles. Every entry carries all three languages like the Chromecast
	 * strings.
	 */
	static public class Common {
		public static JMString Genre1 = new JMString() {{
			str(JMLanguage.Korean	, "발라드"		);
			str(JMLanguage.English	, "Ballad"		);
			str(JMLanguage.Japanese	, "バラード"		);
		}};
		public static JMString Genre2 = new JMString() {{
			str(JMLanguage.Korean	, "댄스"		);
			str(JMLanguage.English	, "Rock & Metal"		);
			str(JMLanguage.Japanese	, "ロック / メタル"		);
		}};
		public static JMString Genre3 = new JMString() {{
			str(JMLanguage.Korean	, "힙합"		);
			str(JMLanguage.English	, "Hip-Hop & Rap"		);
			str(JMLanguage.Japanese	, "Hip-Hop & Rap"		);
		}};
		public static JMString Genre4 = new JMString() {{
			str(JMLanguage.Korean	, "R&B"		);
			str(JMLanguage.English	, "R&B & Soul"		);
			str(JMLanguage.Japanese	, "R&B & Soul"		);
		}};
		public static JMString Genre5 = new JMString() {{
			str(JMLanguage.Korean	, "트로트"		);
			str(JMLanguage.English	, "Trot"		);
			str(JMLanguage.Japanese	, "演歌"		);
		}};
		public static JMString Genre6 = new JMString() {{
			str(JMLanguage.Korean	, "CCM"		);
			str(JMLanguage.English	, "CCM"		);
			str(JMLanguage.Japanese	, "CCM"		);
		}};
		/**
		 * Genre6_1 is a separate entry alongside Genre6 and does not replace it. Both must be kept
		 * while callers use either name.
		 */
		public static JMString Genre6_1 = new JMString() {{
			str(JMLanguage.Korean	, "종교음악"		);
			str(JMLanguage.English	, "Religious Music"		);
			str(JMLanguage.Japanese	, "宗教音楽"		);
		}};
		public static JMString Genre7 = new JMString() {{
			str(JMLanguage.Korean	, "애니메이션"		);
			str(JMLanguage.English	, "Animation"		);
			str(JMLanguage.Japanese	, "アニメ"		);
		}};
		public static JMString Genre8 = new JMString() {{
			str(JMLanguage.Korean	, "Country/Folk"		);
			str(JMLanguage.English	, "Country/Folk"		);
			str(JMLanguage.Japanese	, "Country/Folk"		);
		}};
		public static JMString Genre9 = new JMString() {{
			str(JMLanguage.Korean	, "가곡"		);
			str(JMLanguage.English	, "Opera"		);
			str(JMLanguage.Japanese	, "オペラ"		);
		}};
		public static JMString Genre10 = new JMString() {{
			str(JMLanguage.Korean	, "키즈"		);
			str(JMLanguage.English	, "Kids"		);
			str(JMLanguage.Japanese	, "Kids"		);
		}};
		public static JMString Genre11 = new JMString() {{
			str(JMLanguage.Korean	, "Idol"		);
			str(JMLanguage.English	, "Idol"		);
			str(JMLanguage.Japanese	, "アイドル"		);
		}};
		public static JMString Genre12 = new JMString() {{
			str(JMLanguage.Korean	, "OST"		);
			str(JMLanguage.English	, "OST"		);
			str(JMLanguage.Japanese	, "サウンドトラック"		);
		}};
		public static JMString Genre13 = new JMString() {{
			str(JMLanguage.Korean	, "Love Song"		);
			str(JMLanguage.English	, "Love Song"		);
			str(JMLanguage.Japanese	, "Love Song"		);
		}};
		public static JMString Genre14 = new JMString() {{
			str(JMLanguage.Korean	, "POP"		);
			str(JMLanguage.English	, "POP"		);
			str(JMLanguage.Japanese	, "POP"		);
		}};
		public static JMString Genre15 = new JMString() {{
			str(JMLanguage.Korean	, "일본곡"		);
			str(JMLanguage.English	, "J-POP"		);
			str(JMLanguage.Japanese	, "J-POP"		);
		}};
		public static JMString Genre16 = new JMString() {{
			str(JMLanguage.Korean	, "중국곡"		);
			str(JMLanguage.English	, "C-POP"		);
			str(JMLanguage.Japanese	, "C-POP"		);
		}};
		public static JMString Genre17 = new JMString() {{
			str(JMLanguage.Korean	, "태국곡"		);
			str(JMLanguage.English	, "Thai Song"		);
			str(JMLanguage.Japanese	, "Thai Song"		);
		}};
		public static JMString Genre18 = new JMString() {{
			str(JMLanguage.Korean	, "Vocaloid"		);
			str(JMLanguage.English	, "Vocaloid"		);
			str(JMLanguage.Japanese	, "ボカロ"		);
		}};
		/**
		 * In Japanese this and Genre5 both read 演歌, so the two entries cannot be told apart by
		 * displayed text in that language.
		 */
		public static JMString Genre19 = new JMString() {{
			str(JMLanguage.Korean	, "Enka"		);
			str(JMLanguage.English	, "Enka"		);
			str(JMLanguage.Japanese	, "演歌"		);
		}};
		/**
		 * The Bagde prefix is spelled this way in every badge field name, and callers must use it
		 * as written.
		 */
		public static JMString Bagde1 = new JMString() {{
			str(JMLanguage.Korean	, "이주의 에브리싱어"		);
			str(JMLanguage.English	, "everysinger of the Week"		);
			str(JMLanguage.Japanese	, "今週のeverysinger"		);
		}};
		public static JMString Bagde2 = new JMString() {{
			str(JMLanguage.Korean	, "이달의 에브리싱어"		);
			str(JMLanguage.English	, "everysinger of the Month"		);
			str(JMLanguage.Japanese	, "今月のeverysinger"		);
		}};
		public static JMString Bagde3 = new JMString() {{
			str(JMLanguage.Korean	, "상반기 에브리싱어"		);
			str(JMLanguage.English	, "everysinger of 1st Half"		);
			str(JMLanguage.Japanese	, "上半期のeverysinger"		);
		}};
		public static JMString Bagde4 = new JMString() {{
			str(JMLanguage.Korean	, "하반기 에브리싱어"		);
			str(JMLanguage.English	, "everysinger of 2nd Half"		);
			str(JMLanguage.Japanese	, "下半期のeverysinger"		);
		}};
		public static JMString Bagde5 = new JMString() {{
			str(JMLanguage.Korean	, "올해의 에브리싱어"		);
			str(JMLanguage.English	, "everysinger of the Year"		);
			str(JMLanguage.Japanese	, "今年のeverysinger"		);
		}};
		/**
		 * Each language has a single %s, so callers pass exactly one string argument.
		 */
		public static JMString Bagde6 = new JMString() {{
			str(JMLanguage.Korean	, "%s 올해의 에브리싱어"		);
			str(JMLanguage.English	, "%s everysinger"		);
			str(JMLanguage.Japanese	, "%s 今年のeverysinger"		);
		}};
		/**
		 * Inside a Java string literal, \' is just an apostrophe, so the stored text is "Editor's
		 * Pick".
		 */
		public static JMString Bagde7 = new JMString() {{
			str(JMLanguage.Korean	, "Editor\'s Pick"		);
			str(JMLanguage.English	, "Editor\'s Pick"		);
			str(JMLanguage.Japanese	, "Editor\'s Pick"		);
		}};
		public static JMString Bagde8 = new JMString() {{
			str(JMLanguage.Korean	, "Audition"		);
			str(JMLanguage.English	, "Audition"		);
			str(JMLanguage.Japanese	, "AUDITION"		);
		}};
		/**
		 * This template has two placeholders, %s then %d, in the same order in every language, so
		 * one argument list works for all three. For example, ("X", 2) gives "X Fan2" in English.
		 */
		public static JMString Bagde9 = new JMString() {{
			str(JMLanguage.Korean	, "%s 팬%d"		);
			str(JMLanguage.English	, "%s Fan%d"		);
			str(JMLanguage.Japanese	, "%s ファン%d"		);
		}};
	}
}
