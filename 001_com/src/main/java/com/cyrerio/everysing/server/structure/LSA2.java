package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;
import static com.cyrelix.lib.core.JMLanguage.English;
import static com.cyrelix.lib.core.JMLanguage.Japanese;
import static com.cyrelix.lib.core.JMLanguage.Korean;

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

        /**
         * 배지
         */
        public static JMString Bagde10 = new JMString(){{
            // Each field is an anonymous JMString subclass whose initializer block registers one
            // text per language with str. This text holds one %d, so the caller must format it
            // with exactly one integer. Every language keeps that single %d so the same format
            // call works whichever text is chosen. A literal percent sign added here would have to
            // be written as %%.
            str(JMLanguage.Korean,   "Best 서포터%d");
            str(JMLanguage.English,  "Best Supporter%d");
            str(JMLanguage.Japanese, "ベストサポーター%d");
        }};
        public static JMString Bagde11 = new JMString(){{
            str(JMLanguage.Korean,   "비기너");
            str(JMLanguage.English,  "Beginner");
            str(JMLanguage.Japanese, "ビギナー");
        }};
        public static JMString Bagde12 = new JMString(){{
            str(JMLanguage.Korean,   "주니어");
            str(JMLanguage.English,  "Junior");
            str(JMLanguage.Japanese, "ジュニア");
        }};
        public static JMString Bagde13 = new JMString(){{
            str(JMLanguage.Korean,   "아마추어");
            str(JMLanguage.English,  "Amateur");
            str(JMLanguage.Japanese, "アマチュア");
        }};
        public static JMString Bagde14 = new JMString(){{
            str(JMLanguage.Korean,   "프로");
            str(JMLanguage.English,  "Pro");
            str(JMLanguage.Japanese, "プロ");
        }};
        public static JMString Bagde15 = new JMString(){{
            str(JMLanguage.Korean,   "마스터");
            str(JMLanguage.English,  "Master");
            str(JMLanguage.Japanese, "マスター");
        }};
        public static JMString Bagde16 = new JMString(){{
            str(JMLanguage.Korean,   "업로드");
            str(JMLanguage.English,  "Upload");
            str(JMLanguage.Japanese, "アップロード");
        }};
        public static JMString Bagde17 = new JMString(){{
            str(JMLanguage.Korean,   "듀엣초대");
            str(JMLanguage.English,  "Invite");
            str(JMLanguage.Japanese, "Duet");
        }};
        public static JMString Bagde18 = new JMString(){{
            str(JMLanguage.Korean,   "듀엣참여");
            str(JMLanguage.English,  "Join");
            str(JMLanguage.Japanese, "Duet参加");
        }};
        public static JMString Bagde19 = new JMString(){{
            str(JMLanguage.Korean,   "팔로워");
            str(JMLanguage.English,  "Followers");
            str(JMLanguage.Japanese, "Follower");
        }};
        public static JMString Bagde20 = new JMString(){{
            str(JMLanguage.Korean,   "Visitors");
            str(JMLanguage.English,  "Visitors");
            str(JMLanguage.Japanese, "訪問者");
        }};



        /**
         * 차단 안내
         */
        public static JMString Bagde21 = new JMString(){{
            str(JMLanguage.Korean,   "차단된 사용자입니다.");
            str(JMLanguage.English,  "Blocked User");
            str(JMLanguage.Japanese, "ブロックされたユーザーです。");
        }};
        public static JMString Bagde22 = new JMString(){{
            // \n is a hard line break inside the message. The space before it in the Korean and
            // English texts stays at the end of the first line.
            str(JMLanguage.Korean,   "차단된 상태입니다. \n해당 기능을 이용할 수 없습니다.");
            str(JMLanguage.English,  "You've been blocked \nfrom accessing this feature.");
            str(JMLanguage.Japanese, "ブロックされた状態です。\n該当する機能のご利用はできません。");
        }};

        // 이메일 인증
        public static JMString Bagde23 = new JMString(){{
            str(JMLanguage.Korean,   "이메일 인증 안내");
            str(JMLanguage.English,  "Email Verification Guide");
            str(JMLanguage.Japanese, "メール認証のご案内");
        }};
        public static JMString Bagde24 = new JMString(){{
            // Each language's text is one long string with no \n, so line wrapping is left to the
            // display. [town] is stored as literal text; nothing in this class replaces it.
            str(JMLanguage.Korean,   "회원님은 아직 이메일 인증을 하지 않으셨습니다. 이메일 인증을 하시면, 녹음/녹화 곡 업로드, SNS 계정 연동, [town]의 댓글 및 좋아요 등이 가능합니다. 인증 메일을 받지 못한 경우 고객센터 또는 support@app.example 으로 문의 부탁 드립니다.");
            str(JMLanguage.English,  "Your email verification is incomplete. Please complete your email verification to upload your recorded music and video, connect to SNS, and write comments and push likes in everysing. If you do not receive any verification email, please contact customer center or support@app.example");
            str(JMLanguage.Japanese, "まだメール認証を行っておりません。 メール認証をすると、録音/録画した曲のアップロード、SNSアカウントとの連動、[town]のコメント及びいいねなどの機能がご利用できます。 認証メールが届いてない場合はサポートまたはsupport@app.exampleにてお問い合わせください。");
        }};
        public static JMString Bagde24_1 = new JMString(){{
            // Only the Korean text has inline <font> color markup. English and Japanese are plain
            // text, so whatever shows this field must handle both marked-up and plain strings from
            // the same entry.
            str(JMLanguage.Korean,   "<font color='#3a3d42'>이메일 인증</font> 후 <font color='#944DFC'>앱을 재 실행</font>해야 완료됩니다.");
            str(JMLanguage.English,  "To complete your email verification, please restart the app.");
            str(JMLanguage.Japanese, "メール認証後、アプリを再起動すると完了です。");
        }};
        public static JMString Bagde24_2 = new JMString(){{
            // As above, only the Korean text uses <font> tags to color parts of the sentence. The
            // other languages carry the same meaning without markup.
            str(JMLanguage.Korean,   "<font color='#3a3d42'>이메일 인증</font>을 하시면, <font color='#3a3d42'>녹음/녹화 곡 업로드, Club 가입, 포스팅에 댓글 및 좋아요</font> 등의 기능을 이용할 수 있습니다.");
            str(JMLanguage.English,  "Please complete the email verification to upload your recordings, join Clubs, and fully enjoy TOWN.");
            str(JMLanguage.Japanese, "メール認証をすると、録音/録画した曲のアップロード、Clubに所属や、投稿にコメント及びいいね！などがご利用頂けます。");
        }};
        public static JMString Bagde25 = new JMString(){{
            str(JMLanguage.Korean,   "인증 메일 재발송");
            str(JMLanguage.English,  "Resend");
            str(JMLanguage.Japanese, "認証メール再発送");
        }};
        public static JMString Bagde26 = new JMString(){{
            str(JMLanguage.Korean,   "인증 메일이 발송 되었습니다.");
            str(JMLanguage.English,  "Verification email has been sent");
            str(JMLanguage.Japanese, "認証メールをお送り致しました。");
        }};


        /**
         * 네비게이션
         */
        public static JMString Navaigation1 = new JMString(){{
            // The navigation labels are identical in every language but are still set once per
            // language, matching every other field.
            str(JMLanguage.Korean,   "everysing");
            str(JMLanguage.English,  "everysing");
            str(JMLanguage.Japanese, "everysing");
        }};
        public static JMString Navaigation2 = new JMString(){{
            str(JMLanguage.Korean,   "HOME");
            str(JMLanguage.English,  "HOME");
            str(JMLanguage.Japanese, "HOME");
        }};
        public static JMString Navaigation3 = new JMString(){{
            str(JMLanguage.Korean,   "SEARCH");
            str(JMLanguage.English,  "SEARCH");
            str(JMLanguage.Japanese, "SEARCH");
        }};
        public static JMString Navaigation4 = new JMString(){{
            str(JMLanguage.Korean,   "SING");
            str(JMLanguage.English,  "SING");
            str(JMLanguage.Japanese, "SING");
        }};
        public static JMString Navaigation4_1 = new JMString(){{
            str(JMLanguage.Korean,   "CONTEST");
            str(JMLanguage.English,  "CONTEST");
            str(JMLanguage.Japanese, "CONTEST");
        }};
        public static JMString Navaigation5 = new JMString(){{
            str(JMLanguage.Korean,   "TOWN");
            str(JMLanguage.English,  "TOWN");
            str(JMLanguage.Japanese, "TOWN");
        }};
        public static JMString Navaigation5_1 = new JMString(){{
            str(JMLanguage.Korean,   "FEED");
            str(JMLanguage.English,  "FEED");
            str(JMLanguage.Japanese, "FEED");
        }};
        public static JMString Navaigation6 = new JMString(){{
            str(JMLanguage.Korean,   "MY");
            str(JMLanguage.English,  "MY");
            str(JMLanguage.Japanese, "MY");
        }};
        public static JMString Navaigation6_1 = new JMString(){{
            str(JMLanguage.Korean,   "MORE");
            str(JMLanguage.English,  "MORE");
            str(JMLanguage.Japanese, "MORE");
        }};
        public static JMString Navaigation7 = new JMString(){{
            str(JMLanguage.Korean,   "CONTROL");
            str(JMLanguage.English,  "CONTROL");
            str(JMLanguage.Japanese, "CONTROL");
        }};


        /**
         * 로딩에 사용되는 것들
         */
        public static JMString Loading1 = new JMString(){{        //일반적인 오류
            // Korean, English and Japanese are set in that order throughout. A text added for
            // another language needs its own str call in each field that should carry it.
            str(JMLanguage.Korean,   "작업 수행 중 오류가 발생했습니다.");
            str(JMLanguage.English,  "An unexpected error has occurred.");
            str(JMLanguage.Japanese, "エラーが発生しました。");
        }};
        public static JMString Loading2 = new JMString(){{
            str(JMLanguage.Korean,   "네트워크 연결 상태를 확인해 주세요.");
            str(JMLanguage.English,  "Please check your network connection.");
            str(JMLanguage.Japanese, "ネットワークの状況を確認してください。");
        }};
        public static JMString Loading3 = new JMString(){{
            str(JMLanguage.Korean,   "다시 시도");
            str(JMLanguage.English,  "Try again");
            str(JMLanguage.Japanese, "再試行");
        }};


        /**
         * 다이얼로그 및 팝업
         */
        public static JMString Dialog1 = new JMString(){{        //컨텐츠 삭제하라는 팝업
            str(JMLanguage.Korean,   "컨텐츠 삭제");
            str(JMLanguage.English,  "Delete content");
            str(JMLanguage.Japanese, "コンテンツ削除");
        }};
        public static JMString Dialog2 = new JMString(){{        //컨텐츠 삭제하라는 팝업
            str(JMLanguage.Korean,   "선택한 컨텐츠를 삭제하시겠습니까?");
            str(JMLanguage.English,  "Do you want to delete the selected content(s)?");
            str(JMLanguage.Japanese, "選択したコンテンツを削除しますか？");
        }};
        public static JMString Dialog3 = new JMString(){{        //컨텐츠 삭제하라는 팝업
            str(JMLanguage.Korean,   "삭제");
            str(JMLanguage.English,  "Delete");
            str(JMLanguage.Japanese, "削除");
        }};
        public static JMString Dialog3_1 = new JMString(){{
            // Here all three languages carry <font> markup and a \n break. The '>' characters
            // between the menu names sit between the tags and form part of the visible path text.
            str(JMLanguage.Korean,   "받은 배지는\n<font color=‘#3a3d42 ’> MORE > My 채널 > 포스팅 상세</font>에서 확인 가능합니다.");
            str(JMLanguage.English,  "You can view the badges that you have earned in \n<font color=‘#3a3d42 ’>MORE > My channel > posting detail</font>.");
            str(JMLanguage.Japanese, "プレゼントされたバッチは\n<font color=‘#3a3d42 ’>MORE > MYチャンネル > 投稿詳細 </font>でご確認できます。");
        }};
        public static JMString Dialog4 = new JMString(){{
            str(JMLanguage.Korean,   "변경사항이 저장되지 않았습니다. \n취소하시겠습니까?");
            str(JMLanguage.English,  "The changes are not saved. \nDo you want to continue without saving?");
            str(JMLanguage.Japanese, "変更が完了していません。保存せず、前のページに戻りますか？");
        }};
        public static JMString Dialog5 = new JMString(){{
            str(JMLanguage.Korean,   "확인");
            str(JMLanguage.English,  "Confirm");
            str(JMLanguage.Japanese, "確認");
        }};

        public static JMString Dialog6 = new JMString(){{
            str(JMLanguage.Korean,   "작성 중인 내용이 저장되지 않았습니다. \n계속하시겠습니까?");
            str(JMLanguage.English,  "The text has not been saved. \nDo you want to continue without saving?");
            str(JMLanguage.Japanese, "変更した内容が保存されていません。よろしいですか？");
        }};
        public static JMString Dialog7 = new JMString(){{
            str(JMLanguage.Korean,   "취소");
            str(JMLanguage.English,  "Cancel");
            str(JMLanguage.Japanese, "取消");
        }};
        public static JMString Dialog8 = new JMString(){{
            str(JMLanguage.Korean,   "계속");
            str(JMLanguage.English,  "Continue");
            str(JMLanguage.Japanese, "続ける");
        }};

        public static JMString Dialog9 = new JMString(){{
            str(JMLanguage.Korean,   "마이크 및 카메라 설정");
            str(JMLanguage.English,  "MIC & Camera Settings");
            str(JMLanguage.Japanese, "マイク及びカメラ設定");
        }};
        public static JMString Dialog10 = new JMString(){{
            str(JMLanguage.Korean,   "[마이크&카메라 접근]을\n허용해주세요.\n\n아래 '설정' 버튼을 클릭하시고\n마이크와 카메라 사용을 모두 'on'으로\n변경해주세요.");
            // The escaped double quotes keep "Camera" and "Microphone" quoted in the English text.
            // Korean and Japanese use single and corner quotes, which need no escaping in a Java
            // string.
            str(JMLanguage.English,  "everysing needs permission to access your microphone and camera. \n\n Click 'Settings' below and \n turn both \"Camera\" and \"Microphone\" on.");
            str(JMLanguage.Japanese, "［マイク＆カメラアクセス］を\n許可して下さい。\n\n下の「設定」ボタンを押して\nマイクとカメラ使用をすべて「on」に\nして下さい。");
        }};
        public static JMString Dialog11 = new JMString(){{
            str(JMLanguage.Korean,   "카메라 설정");
            str(JMLanguage.English,  "Camera Settings");
            str(JMLanguage.Japanese, "カメラ設定");
        }};
        /**
         * Each entry is an anonymous JMString subclass whose instance initializer calls str once
         * per language: Korean, English, then Japanese. A new language has to be added to every
         * entry by hand.
         */
        public static JMString Dialog12 = new JMString()
        {
            { str(JMLanguage.Korean, "[카메라 접근]을 허용해주세요.\n\n아래 '설정' 버튼을 클릭하시고\n카메라 사용을 'on'으로 변경해주세요."
            );str(JMLanguage.English, "everysing needs permission to access your camera. \n\n Click 'Settings' below and \n turn the \"Camera\" on.");str(JMLanguage.Japanese, "[カメラ 設定]を許可して下さい。.\n\n下の 「設定」ボタンを押して\nカメラ使用を 'on'に変更して下さい。");
            }
        };

        public static JMString Dialog13 = new JMString()
        {
            { str(JMLanguage.Korean, "사진 설정"
            );str(JMLanguage.English, "Photo Settings");str(JMLanguage.Japanese, "写真設定");
            }
        };

        public static JMString Dialog14 = new JMString()
        {
            { str(JMLanguage.Korean, "[사진 접근]을 허용해주세요.\n\n아래 '설정' 버튼을 클릭하시고\n사진 사용을 'on'으로 변경해주세요."
            );str(JMLanguage.English, "everysing needs permission to access your photo library. \n\n Click 'Settings' below and \n turn the \"Photo Library\" on.");str(JMLanguage.Japanese, "[写真 設定]を許可して下さい。.\n\n下の 「設定」ボタンを押して\n写真使用を 'on'に変更して下さい。");
            }
        };

        public static JMString Dialog15 = new JMString()
        {
            { str(JMLanguage.Korean, "마이크 설정"
            );str(JMLanguage.English, "MIC Settings");str(JMLanguage.Japanese, "マイク設定");
            }
        };

        public static JMString Dialog16 = new JMString()
        {
            { str(JMLanguage.Korean, "[마이크 접근]을 허용해주세요.\n\n아래 '설정' 버튼을 클릭하시고\n마이크 사용을 'on'으로 변경해주세요."
            );str(JMLanguage.English, "everysing needs permission to access your microphone. \n\n Click 'Settings' below and \n turn the \"Microphone\" on.");str(JMLanguage.Japanese, "[マイク 設定]を許可して下さい。.\n\n下の 「設定」ボタンを押して\nマイク使用を 'on'に変更して下さい。");
            }
        };

        public static JMString Dialog17 = new JMString()
        {
            { str(JMLanguage.Korean, "공유하기"
            );str(JMLanguage.English, "Share");str(JMLanguage.Japanese, "共有する"
            );
            }
        };

        /**
         * Dialog17_1 to Dialog17_7 are the options listed under Dialog17. Service and brand names
         * stay in Latin script in English and Japanese, and only Korean transliterates them.
         */
        public static JMString Dialog17_1 = new JMString()
        {
            { str(JMLanguage.Korean, "메일"
            );str(JMLanguage.English, "Mail");str(JMLanguage.Japanese, "メール"
            );
            }
        };

        public static JMString Dialog17_2 = new JMString()
        {
            { str(JMLanguage.Korean, "메시지"
            );str(JMLanguage.English, "Message");str(JMLanguage.Japanese, "メッセージ"
            );
            }
        };

        public static JMString Dialog17_3 = new JMString()
        {
            { str(JMLanguage.Korean, "URL 복사"
            );str(JMLanguage.English, "Copy URL");str(JMLanguage.Japanese, "URLコピー"
            );
            }
        };

        public static JMString Dialog17_4 = new JMString()
        {
            { str(JMLanguage.Korean, "페이스북"
            );str(JMLanguage.English, "Facebook");str(JMLanguage.Japanese, "Facebook"
            );
            }
        };

        public static JMString Dialog17_5 = new JMString()
        {
            { str(JMLanguage.Korean, "카카오톡"
            );str(JMLanguage.English, "KakaoTalk");str(JMLanguage.Japanese, "KakaoTalk"
            );
            }
        };

        public static JMString Dialog17_6 = new JMString()
        {
            { str(JMLanguage.Korean, "라인"
            );str(JMLanguage.English, "LINE");str(JMLanguage.Japanese, "LINE"
            );
            }
        };

        public static JMString Dialog17_7 = new JMString()
        {
            { str(JMLanguage.Korean, "트위터"
            );str(JMLanguage.English, "Twitter");str(JMLanguage.Japanese, "Twitter"
            );
            }
        };

        public static JMString Dialog18 = new JMString()
        {
            { str(JMLanguage.Korean, "알 수 없는 오류가 발생했습니다. 다시 시도해 주세요"
            );str(JMLanguage.English, "An unknown error has occurred. Please try again.");str(JMLanguage.Japanese, "不明なエラーが発生しました。もう一度やり直して下さい。"
            );
            }
        };

        public static JMString Dialog19 = new JMString()
        {
            { str(JMLanguage.Korean, "탈퇴한 회원입니다"
            );str(JMLanguage.English, "This user no longer exists");str(JMLanguage.Japanese, "退会した会員です"
            );
            }
        };

        /**
         * The number of days appears inside each translation. Changing the period means editing
         * all three strings together, plus whatever logic counts the days.
         */
        public static JMString Dialog19_1 = new JMString()
        {
            { str(JMLanguage.Korean, "3일 동안 보지 않기"
            );str(JMLanguage.English, "Do not show for 3 days");str(JMLanguage.Japanese, "3日間表示しない"
            );
            }
        };

        public static JMString Dialog20 = new JMString()
        {
            { str(JMLanguage.Korean, "확인해주세요!"
            );str(JMLanguage.English, "IMPORTANT! PLEASE READ!");str(JMLanguage.Japanese, "確認してください!"
            );
            }
        };

        public static JMString Dialog21 = new JMString()
        {
            { str(JMLanguage.Korean, "iOS 11 버전에서 제공하는 화면 기록 기능 이용 시 저작권 이슈로\u00a0에브리싱 서비스의 특정 기능이 제한됩니다. \n\n원활한 서비스 이용을 위해 현재 작동 중인 ‘화면 기록’ 기능을 종료해 주세요."
            );str(JMLanguage.English, "Certain features of everysing will be disabled if the \"Screen Recording\" function that was included in the iOS 11 is left enabled due to copyright infringement concerns. \n\nFor optimal experience, please disable the \"Screen Recording\" function!");str(JMLanguage.Japanese, "iOS 11バージョンで提供される\nスクリーンレコーディング機能を\n利用する場合、著作権侵害による問題で\neverysingサービスが一部制限されます。\n\nスムーズなサービス利用をために\n現在起動中の\nスクリーンレコーディング機能を\n終了してください。"
            );
            }
        };

        public static JMString Dialog22 = new JMString()
        {
            { str(JMLanguage.Korean, "확인"
            );str(JMLanguage.English, "Confirm");str(JMLanguage.Japanese, "確認"
            );
            }
        };

        public static JMString Dialog23 = new JMString()
        {
            { str(JMLanguage.Korean, "한 계정당 1회 적용 가능합니다."
            );str(JMLanguage.English, "Can be redeemed only once per account.");str(JMLanguage.Japanese, "1アカウントにつき、1回限りです。"
            );
            }
        };

        public static JMString Dialog24 = new JMString()
        {
            { str(JMLanguage.Korean, "VIP 48시간 이용권"
            );str(JMLanguage.English, "48-hour VIP Membership");str(JMLanguage.Japanese, "VIP 48時間 利用券"
            );
            }
        };

        public static JMString Dialog25 = new JMString()
        {
            { str(JMLanguage.Korean, "로딩중..."
            );str(JMLanguage.English, "Loading...");str(JMLanguage.Japanese, "ローディング中…"
            );
            }
        };

        /**
         * Every language keeps exactly one %d, so all three take the same single integer argument.
         * Adding or dropping a placeholder in one translation breaks formatting for that language
         * only. The English text has no space after the number, so 5 gives "5mins ago".
         */
        public static JMString Datetime1 = new JMString()
        {
            { str(JMLanguage.Korean, "%d분 전"
            );str(JMLanguage.English, "%dmins ago");str(JMLanguage.Japanese, "%d分前"
            );
            }
        };

        public static JMString Datetime1_1 = new JMString()
        {
            { str(JMLanguage.Korean, "%d초 전"
            );str(JMLanguage.English, "%dseconds ago");str(JMLanguage.Japanese, "%d秒前"
            );
            }
        };

        public static JMString Datetime2 = new JMString()
        {
            { str(JMLanguage.Korean, "%d시간 전"
            );str(JMLanguage.English, "%dhours ago");str(JMLanguage.Japanese, "%d時間前"
            );
            }
        };

        public static JMString Datetime3 = new JMString()
        {
            { str(JMLanguage.Korean, "%d일 전"
            );str(JMLanguage.English, "%ddays ago");str(JMLanguage.Japanese, "%d日前"
            );
            }
        };

        /**
         * The pattern tokens from here to Datetime3_7 are the same in all three languages. A
         * translation must keep the letters exactly, because pattern letters are case-sensitive.
         * "mm" is minutes while "MM" is month.
         */
        public static JMString Datetime3_1 = new JMString()
        {
            { str(JMLanguage.Korean, "yyyy"
            );str(JMLanguage.English, "yyyy");str(JMLanguage.Japanese, "yyyy"
            );
            }
        };

        public static JMString Datetime3_2 = new JMString()
        {
            { str(JMLanguage.Korean, "MM"
            );str(JMLanguage.English, "MM");str(JMLanguage.Japanese, "MM"
            );
            }
        };

        public static JMString Datetime3_3 = new JMString()
        {
            { str(JMLanguage.Korean, "dd"
            );str(JMLanguage.English, "dd");str(JMLanguage.Japanese, "dd"
            );
            }
        };

        /**
         * "hh" is the 12-hour clock (01 to 12) and Datetime3_5's "HH" is the 24-hour clock (00 to
         * 23). They are easy to swap by mistake. The hh form only reads correctly next to an "a"
         * marker.
         */
        public static JMString Datetime3_4 = new JMString()
        {
            { str(JMLanguage.Korean, "hh"
            );str(JMLanguage.English, "hh");str(JMLanguage.Japanese, "hh"
            );
            }
        };

        public static JMString Datetime3_5 = new JMString()
        {
            { str(JMLanguage.Korean, "HH"
            );str(JMLanguage.English, "HH");str(JMLanguage.Japanese, "HH"
            );
            }
        };

        public static JMString Datetime3_6 = new JMString()
        {
            { str(JMLanguage.Korean, "mm"
            );str(JMLanguage.English, "mm");str(JMLanguage.Japanese, "mm"
            );
            }
        };

        public static JMString Datetime3_7 = new JMString()
        {
            { str(JMLanguage.Korean, "ss"
            );str(JMLanguage.English, "ss");str(JMLanguage.Japanese, "ss"
            );
            }
        };

        /**
         * The upper-case forms here and in Datetime5 through Datetime9 differ from their _1
         * partners in more than case. In SimpleDateFormat-style pattern letters, YYYY is
         * week-year, DD is day-of-year and MM after HH is month. Passing one of these labels as a
         * pattern would print wrong values. For 2024/01/05 it could show day 005 instead of 05.
         */
        public static JMString Datetime4 = new JMString()
        {
            { str(JMLanguage.Korean, "YYYY/MM/DD"
            );str(JMLanguage.English, "YYYY/MM/DD");str(JMLanguage.Japanese, "YYYY/MM/DD"
            );
            }
        };

        public static JMString Datetime4_1 = new JMString()
        {
            { str(JMLanguage.Korean, "yyyy/MM/dd"
            );str(JMLanguage.English, "yyyy/MM/dd");str(JMLanguage.Japanese, "yyyy/MM/dd"
            );
            }
        };

        public static JMString Datetime5 = new JMString()
        {
            { str(JMLanguage.Korean, "MM/DD/YYYY"
            );str(JMLanguage.English, "MM/DD/YYYY");str(JMLanguage.Japanese, "MM/DD/YYYY"
            );
            }
        };

        public static JMString Datetime5_1 = new JMString()
        {
            { str(JMLanguage.Korean, "MM/dd/yyyy"
            );str(JMLanguage.English, "MM/dd/yyyy");str(JMLanguage.Japanese, "MM/dd/yyyy"
            );
            }
        };

        public static JMString Datetime6 = new JMString()
        {
            { str(JMLanguage.Korean, "YYYY/MM/DD HH:MM AM"
            );str(JMLanguage.English, "YYYY/MM/DD HH:MM AM");str(JMLanguage.Japanese, "YYYY/MM/DD HH:MM AM"
            );
            }
        };

        /**
         * Both Datetime6_1 and Datetime7_1 hold the same pattern, as do Datetime8_1 and
         * Datetime9_1. The trailing "a" prints AM or PM from the time itself, so the AM and PM
         * labels need not have separate patterns.
         */
        public static JMString Datetime6_1 = new JMString()
        {
            { str(JMLanguage.Korean, "yyyy/MM/dd hh:mm a"
            );str(JMLanguage.English, "yyyy/MM/dd hh:mm a");str(JMLanguage.Japanese, "yyyy/MM/dd hh:mm a"
            );
            }
        };

        public static JMString Datetime7 = new JMString()
        {
            { str(JMLanguage.Korean, "YYYY/MM/DD HH:MM PM"
            );str(JMLanguage.English, "YYYY/MM/DD HH:MM PM");str(JMLanguage.Japanese, "YYYY/MM/DD HH:MM PM"
            );
            }
        };

        public static JMString Datetime7_1 = new JMString()
        {
            { str(JMLanguage.Korean, "yyyy/MM/dd hh:mm a"
            );str(JMLanguage.English, "yyyy/MM/dd hh:mm a");str(JMLanguage.Japanese, "yyyy/MM/dd hh:mm a"
            );
            }
        };

        public static JMString Datetime8 = new JMString()
        {
            { str(JMLanguage.Korean, "MM/DD/YYYY HH:MM AM"
            );str(JMLanguage.English, "MM/DD/YYYY HH:MM AM");str(JMLanguage.Japanese, "MM/DD/YYYY HH:MM AM"
            );
            }
        };

        public static JMString Datetime8_1 = new JMString()
        {
            { str(JMLanguage.Korean, "MM/dd/yyyy hh:mm a"
            );str(JMLanguage.English, "MM/dd/yyyy hh:mm a");str(JMLanguage.Japanese, "MM/dd/yyyy hh:mm a"
            );
            }
        };

        public static JMString Datetime9 = new JMString()
        {
            { str(JMLanguage.Korean, "MM/DD/YYYY HH:MM PM"
            );str(JMLanguage.English, "MM/DD/YYYY HH:MM PM");str(JMLanguage.Japanese, "MM/DD/YYYY HH:MM PM"
            );
            }
        };

        public static JMString Datetime9_1 = new JMString()
        {
            { str(JMLanguage.Korean, "MM/dd/yyyy hh:mm a"
            );str(JMLanguage.English, "MM/dd/yyyy hh:mm a");str(JMLanguage.Japanese, "MM/dd/yyyy hh:mm a"
            );
            }
        };

        /**
         * Datetime10 and Datetime11 are the only patterns here with seconds. They share the
         * 12-hour clock and "a" marker of the _1 patterns.
         */
        public static JMString Datetime10 = new JMString()
        {
            { str(JMLanguage.Korean, "yyyy/MM/dd hh:mm:ss a"
            );str(JMLanguage.English, "yyyy/MM/dd hh:mm:ss a");str(JMLanguage.Japanese, "yyyy/MM/dd hh:mm:ss a"
            );
            }
        };

        public static JMString Datetime11 = new JMString()
        {
            { str(JMLanguage.Korean, "MM/dd/yyyy hh:mm:ss a"
            );str(JMLanguage.English, "MM/dd/yyyy hh:mm:ss a");str(JMLanguage.Japanese, "MM/dd/yyyy hh:mm:ss a"
            );
            }
        };

        public static JMString Badge_get1 = new JMString()
        {
            { str(JMLanguage.Korean, "배지를 획득하셨습니다!"
            );str(JMLanguage.English, "You've earned a badge!");str(JMLanguage.Japanese, "バッジを獲得しました。"
            );
            }
        };

        /**
         * The text carries inline HTML with a fixed colour. Each translation has to keep the font
         * tag balanced and keep the same colour value. A translation without the tag shows no
         * highlight. One with an unclosed tag colours the rest of the text.
         */
        public static JMString Badge_get2 = new JMString()
        {
            { str(JMLanguage.Korean, "배지의 상세 정보는\n<font color='#3a3d42'>MORE > My 채널 > 보유 배지</font>에서 확인 가능합니다."
            );str(JMLanguage.English, "Learn more about your badge in \n<font color='#3a3d42'>MORE > My Channel > My Badge</font>.");str(JMLanguage.Japanese, "バッジの詳細情報は\n<font color='#3a3d42'>MORE > MYチャンネル > 保有バッジ</font>で確認できます。"
            );
            }
        };

        /**
         * Both placeholders must stay in every translation, in the same order, because the caller
         * passes two strings. For example, "a" and "b" give "a:b".
         */
        public static JMString Components_Posting1 = new JMString()
        {
            { str(JMLanguage.Korean, "%s:%s"
            );str(JMLanguage.English, "%s:%s");str(JMLanguage.Japanese, "%s:%s"
            );
            }
        };

        public static JMString Components_Posting2 = new JMString()
        {
            { str(JMLanguage.Korean, "%s"
            );str(JMLanguage.English, "%s");str(JMLanguage.Japanese, "%s"
            );
            }
        };

        /**
         * This and the next two entries are single letters, identical in every language. Any
         * change must keep them as one token in all three.
         */
        public static JMString Components_Posting3 = new JMString()
        {
            { str(JMLanguage.Korean, "W"
            );str(JMLanguage.English, "W");str(JMLanguage.Japanese, "W"
            );
            }
        };

        public static JMString Components_Posting4 = new JMString()
        {
            { str(JMLanguage.Korean, "M"
            );str(JMLanguage.English, "M");str(JMLanguage.Japanese, "M"
            );
            }
        };

        public static JMString Components_Posting5 = new JMString()
        {
            { str(JMLanguage.Korean, "K"
            );str(JMLanguage.English, "K");str(JMLanguage.Japanese, "K"
            );
            }
        };

        public static JMString Components_Posting6 = new JMString()
        {
            { str(JMLanguage.Korean, "EVENT"
            );str(JMLanguage.English, "EVENT");str(JMLanguage.Japanese, "EVENT"
            );
            }
        };

        public static JMString Components_Posting7 = new JMString()
        {
            { str(JMLanguage.Korean, "VIP"
            );str(JMLanguage.English, "VIP");str(JMLanguage.Japanese, "VIP"
            );
            }
        };
		public static JMString Push1 = new JMString() {{
			str(JMLanguage.Korean, 		"회원님의 %s 포스팅이 업로드 되었습니다.");
			str(JMLanguage.English, 	"Your Posting %s has been uploaded.");
			str(JMLanguage.Japanese, 	"会員様の %s 投稿が完了しました。");
		}};
		
		public static JMString Push2 = new JMString() {{
			str(JMLanguage.Korean, 		"%s님이 회원님의 %s 포스팅에 듀엣 참여를 하였습니다.");
			str(JMLanguage.English, 	"%s has joined your Duet Posting %s.");
			str(JMLanguage.Japanese, 	"%s さんが会員様の %s 投稿にDuetで参加しました。");
		}};
		
		/**
		 * Takes a name, then a %d count, then a posting title. Moving %d or changing it to %s in
		 * one language alone would break formatting for that language only.
		 */
		public static JMString Push3 = new JMString() {{
			str(JMLanguage.Korean, 		"%s님 외 %d명이 회원님의 %s 포스팅에 듀엣 참여를 하였습니다.");
			str(JMLanguage.English, 	"%s and %d others have joined your Duet Posting %s.");
			str(JMLanguage.Japanese, 	"%s さんと他 %d名のユーザーが会員様の %s 投稿にDuetで参加しました。");
		}};
		
		public static JMString Push4 = new JMString() {{
			str(JMLanguage.Korean, 		"%s님이 회원님에게 %s 포스팅을 공유하셨습니다.");
			str(JMLanguage.English, 	"%s has shared Posting %s with you.");
			str(JMLanguage.Japanese, 	"%s さんが会員様の %s 投稿をシェアしました。");
		}};

		public static JMString Push5 = new JMString() {{
			str(JMLanguage.Korean, 		"%s님이 회원님의 %s 포스팅에 %s을(를) 선물했습니다.");
			str(JMLanguage.English, 	"%s loves your Posting %s so much that he/she has sent a gift of %s!");
			str(JMLanguage.Japanese, 	"%s さんが会員様の %s 投稿に %sをプレゼントしました。");
		}};

		/**
		 * Takes four %s values: sender, the duet partner, posting title and gift, in that order in
		 * all three languages. Reordering words in a translation must not reorder the
		 * placeholders.
		 */
		public static JMString Push6 = new JMString() {{
			str(JMLanguage.Korean, 		"%s님이 회원님과 %s 님의 %s 포스팅에 %s을(를) 선물했습니다.");
			str(JMLanguage.English, 	"%s loves you and %s's Duet Posting %s so much that he/she has sent a gift of %s!");
			str(JMLanguage.Japanese, 	"%s さんが会員様と %s さんの %s 投稿に %sをプレゼントしました。");
		}};

		public static JMString Push7 = new JMString() {{
			str(JMLanguage.Korean, 		"%sClub이 Club 리더의 요청에 의해 1주일 후 해체됩니다.");
			str(JMLanguage.English, 	"Because the Club Leader has requested its disbandment, Club %s will be disbanded in one week.");
			str(JMLanguage.Japanese, 	"%s ClubがClubリーダーの申請により1週間後に削除されます。");
		}};
		
		public static JMString Push8 = new JMString() {{
			str(JMLanguage.Korean, 		"%sClub이 운영자에 의해 해체되었습니다.");
			str(JMLanguage.English, 	"Club %s has been disbanded by the everysing team.");
			str(JMLanguage.Japanese, 	"%s Clubが運営者によって削除されました。");
		}};
		
		public static JMString Push9 = new JMString() {{
			str(JMLanguage.Korean, 		"%s님이 %s Club 가입 신청을 하였습니다.");
			str(JMLanguage.English, 	"%s has applied to join Club %s.");
			str(JMLanguage.Japanese, 	"%s さんが %s Clubに加入申請しました。");
		}};

		/**
		 * The Club counterpart of Push3, with the same name, count, title order.
		 */
		public static JMString Push10 = new JMString() {{
			str(JMLanguage.Korean, 		"%s외 %d명이 %s Club 가입 신청을 하였습니다.");
			str(JMLanguage.English, 	"%s and %d others have applied to join Club %s.");
			str(JMLanguage.Japanese, 	"%s と他 %d名が %s Clubに加入申請しました。");
		}};

		public static JMString Push11 = new JMString() {{
			str(JMLanguage.Korean, 		"축하합니다! %s을(를) 획득하였습니다!");
			str(JMLanguage.English, 	"Congratulations! You have earned %s!");
			str(JMLanguage.Japanese, 	"おめでとうございます！ %sを獲得しました！");
		}};
		
		public static JMString Push12 = new JMString() {{
			str(JMLanguage.Korean,		"Push 알림 수신 동의");
			str(JMLanguage.English,		"Agree to receive Push notifications");
			str(JMLanguage.Japanese,	 "プッシュ通知の受信確認");
		}};
		
		/**
		 * The Korean and Japanese prompts quote the Push14 button label inside ‘ ’ quotes.
		 * Renaming that button means editing this text too. The English prompt does not quote it.
		 */
		public static JMString Push13 = new JMString() {{
			str(JMLanguage.Korean,		"에브리싱에서 제공하는 이벤트 및 알림 서비스를 받으시겠습니까?\n수신을 원하시면 ‘동의’을 눌러 주세요.");
			str(JMLanguage.English,		"Do you want to receive PUSH notifications about events from everysing?");
			str(JMLanguage.Japanese,	 "everysingからのプッシュ通知を許可しますか？\n受信したい場合は、‘同意’を選択してください。");
		}};

		public static JMString Push14 = new JMString() {{
			 str(JMLanguage.Korean,		"동의");
			 str(JMLanguage.English,	"Yes");
			 str(JMLanguage.Japanese,	"同意");
		}};

		public static JMString Push15 = new JMString() {{
			 str(JMLanguage.Korean,		"Push 알림 수신 거부");
			 str(JMLanguage.English,	"Do not agree to receive notifications.");
			 str(JMLanguage.Japanese,	"プッシュ通知をOFF");
		}};
		
		/**
		 * The leading YYYY/MM/DD is literal text in every language, not a placeholder specifier.
		 * Whatever fills in the date has to match this exact upper-case spelling.
		 */
		public static JMString Push16 = new JMString() {{
			 str(JMLanguage.Korean,		"YYYY/MM/DD\n\n 에브리싱 Push 알림 수신을 동의하지 않으셨습니다.\n\n MY > 설정 > Push 알림 설정에서 변경 가능합니다.");
			 str(JMLanguage.English,	"YYYY/MM/DD\n\n Have not agreed to receive everysing's push notifications. \n You can change in MY > Settings > Push.");
			 str(JMLanguage.Japanese,	"YYYY/MM/DD\n\n everysingのプッシュ通知を許可していません。\n\n MY > 設定 > プッシュ通知設定で変更できます。");
		}};
		
		/**
		 * Same message as Push16, but the date marker is spelled yyyy/MM/dd and the menu path
		 * starts at MORE instead of MY. Code that fills in the date must use the spelling of the
		 * variant it picks. The same holds for Push18 and Push18_1.
		 */
		public static JMString Push16_1 = new JMString() {{
			 str(JMLanguage.Korean,		"yyyy/MM/dd\n\n 에브리싱 Push 알림 수신을 동의하지 않으셨습니다.\n\nMORE > 설정 > Push 알림 설정에서 변경 가능합니다.");
			 str(JMLanguage.English,	"yyyy/MM/dd\n\nYou didn't agree to receive everysing's PUSH notifications. \nYou may change this decision at any time in MORE > Settings > Push.");
			 str(JMLanguage.Japanese,	"yyyy/MM/dd\n\nEVERYSINGのプッシュ通知を許可していません。\n\n MORE > 設定 > プッシュ通知設定で変更できます。");
		}};
		
		public static JMString Push17 = new JMString() {{
			 str(JMLanguage.Korean,		"Push 알림 수신 확인");
			 str(JMLanguage.English,	"You agreed to receive PUSH Notifications.");
			 str(JMLanguage.Japanese,	"プッシュ通知受信確認");
		}};
		
		public static JMString Push18 = new JMString() {{
			 str(JMLanguage.Korean,		"YYYY/MM/DD 에브리싱 Push 알림 수신을 동의하셨습니다. \nMY > 설정 > Push 알림 설정에서 변경 가능합니다.");
			 str(JMLanguage.English,	"YYYY/MM/DD Agree to receive everysing's push notifications. \n You can change in MY > Settings > Push.");
			 str(JMLanguage.Japanese,	"YYYY/MM/DD EVERYSINGのプッシュ通知を許可しました。\nMY > 設定 > お知らせ設定で変更できます。");
		}};
		
		public static JMString Push18_1 = new JMString() {{
			 str(JMLanguage.Korean,		"yyyy/MM/dd 에브리싱 Push 알림 수신을 동의하셨습니다. \nMORE > 설정 > Push 알림 설정에서 변경 가능합니다.");
			 str(JMLanguage.English,	"yyyy/MM/dd You agreed to receive everysing's PUSH notifications. \nYou may change this decision at any time in MORE > Settings > Push.");
			 str(JMLanguage.Japanese,	"yyyy/MM/dd EVERYSINGのプッシュ通知を許可しました。\nMORE > 設定 > お知らせ設定で変更できます。");
		}};

		public static JMString Push19 = new JMString() {{
			str(JMLanguage.Korean, 		"%s의 신곡이 업데이트 되었습니다.");
			str(JMLanguage.English, 	"%s's latest release has been added to everysing!");
			str(JMLanguage.Japanese, 	"%sの新曲がアップデートされました。");
		}};

		public static JMString Push20 = new JMString() {{
			str(JMLanguage.Korean, 		"%s Club이 %d레벨로 업그레이드 됐습니다!");
			str(JMLanguage.English, 	"Club %s has leveled up and is now Level %d!");
			str(JMLanguage.Japanese, 	"%s Clubが %dレベルになりました。");
		}};

		public static JMString Push21 = new JMString() {{
			str(JMLanguage.Korean, 		"%s Club에 가입되었습니다.");
			str(JMLanguage.English, 	"You have joined Club %s.");
			str(JMLanguage.Japanese, 	"%s Clubに加入しました。");
		}};
		
		/**
		 * The reason is placed between escaped double quotes. A reason that itself contains quotes
		 * will appear nested inside them.
		 */
		public static JMString Push22 = new JMString() {{
			str(JMLanguage.Korean, 		"%s Club 가입신청이 거절되었습니다.\n사유:\"%s\"");
			str(JMLanguage.English, 	"Your application to join Club %s has been rejected. \nReason:\"%s\"");
			str(JMLanguage.Japanese, 	"%s Club加入申請が承認されませんでした。\n理由:\"%s\"");
		}};

		
		
		
		public static JMString App_Finish1 = new JMString() {{
			str(JMLanguage.Korean,		"종료하시겠습니까?");
			str(JMLanguage.English,		"Do you really want to quit?");
			str(JMLanguage.Japanese,	"終了しますか？");
		}};

		public static JMString App_Finish2 = new JMString() {{
			str(JMLanguage.Korean,		"종료");
			str(JMLanguage.English,		"Quit");
			str(JMLanguage.Japanese,	"終了");
		}};

		
		/**
		 * The 300-character limit here is only display text. Changing the limit means editing all
		 * three languages.
		 */
		public static JMString Comment1 = new JMString() {{
			str(JMLanguage.Korean,		"댓글을 입력해 주세요. (300자 이내)");
			str(JMLanguage.English,		"Add a comment (Max 300 characters)");
			str(JMLanguage.Japanese,	"コメント入力(300文字以内)");
		}};

		public static JMString Comment2 = new JMString() {{
			str(JMLanguage.Korean,		"등록");
			str(JMLanguage.English,		"Post");
			str(JMLanguage.Japanese,	"登録");
		}};

		public static JMString Comment3 = new JMString() {{
			str(JMLanguage.Korean,		"댓글 복사");
			str(JMLanguage.English,		"Copy Comment");
			str(JMLanguage.Japanese,	"コピー");
		}};

		public static JMString Comment4 = new JMString() {{
			str(JMLanguage.Korean,		"댓글 신고");
			str(JMLanguage.English,		"Report Comment");
			str(JMLanguage.Japanese,	"報告する");
		}};

		public static JMString Comment5 = new JMString() {{
			str(JMLanguage.Korean,		"댓글 수정");
			str(JMLanguage.English,		"Edit Comment");
			str(JMLanguage.Japanese,	"修正");
		}};

		public static JMString Comment6 = new JMString() {{
			str(JMLanguage.Korean,		"댓글 삭제");
			str(JMLanguage.English,		"Delete Comment");
			str(JMLanguage.Japanese,	"削除");
		}};

		public static JMString Comment7 = new JMString() {{
			str(JMLanguage.Korean,		"댓글을 삭제하시겠습니까?");
			str(JMLanguage.English,		"Do you want to delete this comment?");
			str(JMLanguage.Japanese,	"削除しますか？");
		}};

		public static JMString Comment8 = new JMString() {{
			str(JMLanguage.Korean,		"댓글이 삭제되었습니다.");
			str(JMLanguage.English,		"Your comment has been deleted.");
			str(JMLanguage.Japanese,	"コメントが削除されました。");
		}};

		public static JMString Comment9 = new JMString() {{
			str(JMLanguage.Korean,		"댓글이 삭제되지 않았습니다.");
			str(JMLanguage.English,		"Your comment has not been deleted.");
			str(JMLanguage.Japanese,	"コメントが削除されていませんでした。");
		}};

		
		
		
		
		
		/**
		 * Despite the Comment prefix, these texts refer to reporting a posting.
		 */
		public static JMString Comment_Report1 = new JMString() {{
			str(JMLanguage.Korean,		"포스팅 신고");
			str(JMLanguage.English,		"Report this Posting.");
			str(JMLanguage.Japanese,	"投稿を報告する");
		}};
		
		public static JMString Comment_Report2 = new JMString() {{
			str(JMLanguage.Korean,		"신고 종류 선택");
			str(JMLanguage.English,		"Select a reason for reporting this Posting");
			str(JMLanguage.Japanese,	"報告内容の選択");
		}};

		public static JMString Comment_Report3 = new JMString() {{
			str(JMLanguage.Korean,		"폭력/위해");
			str(JMLanguage.English,		"Violent/Threatening Content");
			str(JMLanguage.Japanese,	"暴力/危害行為");
		}};
		/**
		 * The double braces create an anonymous JMString subclass whose instance initializer calls
		 * str once per language. This runs only once per field, during class initialization. The
		 * fields are public and non-final, so any code can replace them afterwards.
		 */
		static public JMString Comment_Report4 	  			= new JMString() 					{{ str(JMLanguage.Korean, "스팸/사기"); 														  str(JMLanguage.English, "Spam/Scam"); 													    str(JMLanguage.Japanese, "スパム/詐欺");}};

		static public JMString Comment_Report5				= new JMString() 					{{ str(JMLanguage.Korean, "음란물"); 															  str(JMLanguage.English, "Sexual Content"); 												  str(JMLanguage.Japanese, "アダルト");}};
		static public JMString Comment_Report6				= new JMString() 					{{ str(JMLanguage.Korean, "아동 학대"); 														  str(JMLanguage.English, "Child Abuse"); 													  str(JMLanguage.Japanese, "児童虐待");}};
		static public JMString Comment_Report7				= new JMString() 					{{ str(JMLanguage.Korean, "사칭"); 															  str(JMLanguage.English, "Impersonation"); 												  str(JMLanguage.Japanese, "詐称");}};
		static public JMString Comment_Report8				= new JMString() 					{{ str(JMLanguage.Korean, "도배");															  str(JMLanguage.English, "Spamming"); 														  str(JMLanguage.Japanese, "重複投稿");}};
		static public JMString Comment_Report9				= new JMString() 					{{ str(JMLanguage.Korean, "기타"); 															  str(JMLanguage.English, "Others"); 														str(JMLanguage.Japanese, "その他");}};

		/**
		 * The 300-character limit exists here only as text. If the limit changes, update the
		 * number in all three languages together.
		 */
		static public JMString Comment_Report10				= new JMString()					{{ str(JMLanguage.Korean, "자세한 의견은 에브리싱 운영에 큰 도움이 됩니다. (필수, 300자 이내)"); 	  str(JMLanguage.English, "We value any feedback that you can provide us. (Required, max 300 characters)"); str(JMLanguage.Japanese, "詳しい内容はEVERYSING運営に活用されます。(必須、300文字以内)");}};
		static public JMString Comment_Report11				= new JMString()					{{ str(JMLanguage.Korean, "보내기");															  str(JMLanguage.English, "Submit"); 														 	str(JMLanguage.Japanese, "送信");}};

		static public JMString Comment_Report12				= new JMString()					{{ str(JMLanguage.Korean, "신고 항목을 선택해주세요."); 										  str(JMLanguage.English, "Please select a reason for making this report."); 				  str(JMLanguage.Japanese, "通報項目を選択して下さい。");}};
		static public JMString Comment_Report13				= new JMString()					{{ str(JMLanguage.Korean, "신고내용을 입력해주세요."); 										  str(JMLanguage.English, "Please describe the reportable offense in detail."); 			  str(JMLanguage.Japanese, "通報内容を入力して下さい。");}};
		static public JMString Comment_Report14				= new JMString()					{{ str(JMLanguage.Korean, "신고가 완료되었습니다.");											  str(JMLanguage.English, "Your report has been received"); 								  str(JMLanguage.Japanese, "通報を承りました。");}};


		static public JMString Network_Connection1			=	new JMString() {{ str(JMLanguage.Korean, "서버에 연결하는 동안 오류가 발생했습니다.");	 str(JMLanguage.English, "Error occurred while connecting to server"); 	str(JMLanguage.Japanese, "サーバーに接続時にエラーが発生しました。");}};

		static public JMString Camera1						=	new JMString() {{ str(JMLanguage.Korean, "프로필 사진 설정");	  	 str(JMLanguage.English, "Choose Your Profile Picture"); 	str(JMLanguage.Japanese, "プロフィール画像の設定");}};
		static public JMString Camera2 						= 	new JMString() {{ str(JMLanguage.Korean, "사진 선택");		 	 str(JMLanguage.English, "Select Picture"); 				str(JMLanguage.Japanese, "画像選択");}};
		static public JMString Camera3 						= 	new JMString() {{ str(JMLanguage.Korean, "프로필 사진 삭제");	 	 str(JMLanguage.English, "Delete Profile Picture"); 		str(JMLanguage.Japanese, "プロフィール画像の削除");}};
		static public JMString Camera4 						= 	new JMString() {{ str(JMLanguage.Korean, "미리보기");	 	 		 str(JMLanguage.English, "Preview"); 		 				str(JMLanguage.Japanese, "プレビュー");}};
		/**
		 * Callers format this with an integer size in KB. Every language must keep exactly one %d
		 * so the same argument fits whichever translation is chosen. A non-integer argument makes
		 * String.format-style formatting throw. For example, 500 renders as "Maximum picture size:
		 * 500KB."
		 */
		static public JMString Camera5						=	new JMString() {{ str(JMLanguage.Korean, "사진은 %dKB까지 업로드 가능합니다.");		str(JMLanguage.English, "Maximum picture size: %dKB."); 	str(JMLanguage.Japanese, "画像は%dKBまで設定可能");}};
	}

	/**
	 * Same per-field pattern as Common. This class is initialized separately on first access to
	 * any of its fields.
	 */
	static public class Contest
	{
		static public JMString First1						=	new JMString() {{ str(JMLanguage.Korean, "다음에 하기");		 	 str(JMLanguage.English, "Later"); 							str(JMLanguage.Japanese, "まだしない");}};
		static public JMString First2						=	new JMString() {{ str(JMLanguage.Korean, "에브리싱 시작하기");   	 str(JMLanguage.English, "Start Everysing"); 				str(JMLanguage.Japanese, "EVERYSINGを始める");}};
		static public JMString First3						=	new JMString() {{ str(JMLanguage.Korean, "콘테스트 참가하기");	 str(JMLanguage.English, "Participate in Contest"); 		str(JMLanguage.Japanese, "コンテストに参加する");}};
		/**
		 * The embedded \n forces a two-line layout in every language. The Japanese version puts
		 * its two lines in the opposite order to the Korean and English ones, so keep that order
		 * when editing.
		 */
		static public JMString First4						=	new JMString() {{ str(JMLanguage.Korean, "전국민 모바일 노래자랑대회\n노래 1등을 찾습니다"); str(JMLanguage.English, "National Mobile Singing Contest\nLooking for No. 1 singer"); 	str(JMLanguage.Japanese, "No.1を探しています\nEVERYSINGモバイルカラオケ大会");}};
		static public JMString First5						=	new JMString() {{ str(JMLanguage.Korean, "노래 부르기"); 		 str(JMLanguage.English, "Start singing"); 					str(JMLanguage.Japanese, "歌う");}};
		/**
		 * Each language is a free translation rather than a literal one, so edit the versions as a
		 * set, not word by word.
		 */
		static public JMString First6						=	new JMString() {{ str(JMLanguage.Korean, "매일 업데이트 되는 인기 반주음에 맞춰 신나게 노래부르세요!"); str(JMLanguage.English, "Check out all the songs updated daily to sing a song!"); str(JMLanguage.Japanese, "アップデートされる人気曲に合わせて楽しく歌ってみよう！");}};
		static public JMString First7						=	new JMString() {{ str(JMLanguage.Korean, "간편가이드 보지않기"); 		str(JMLanguage.English, "Hide quick guide"); 	   	   str(JMLanguage.Japanese, "簡単利用ガイドを見ない");}};
		static public JMString First8						=	new JMString() {{ str(JMLanguage.Korean, "*설정에서 재설정 할 수 있습니다."); 		str(JMLanguage.English, "You can change this in settings."); 	   	   str(JMLanguage.Japanese, "*設定から再設定できます。");}};
		static public JMString First9						=	new JMString() {{ str(JMLanguage.Korean, "간편 가이드 노출"); 		str(JMLanguage.English, "Show quick guide"); 	   	   str(JMLanguage.Japanese, "簡単利用ガイドを見る");}};
		static public JMString First10						=	new JMString() {{ str(JMLanguage.Korean, "정책변경 알림"); 		str(JMLanguage.English, "Notification"); 	   	   str(JMLanguage.Japanese, "規約変更のお知らせ");}};
		static public JMString First11						=	new JMString() {{ str(JMLanguage.Korean, "1인 1아이디로 정책이 변경되었습니다."); 		str(JMLanguage.English, "The policy has been changed to 1 ID per user."); 	   	   str(JMLanguage.Japanese, "1人、1つのIDで規約が変更されました。");}};
		static public JMString First11_1						=	new JMString() {{ str(JMLanguage.Korean, "가입된 아이디 중 본인인증 완료한 1개의 아이디만 유료 서비스를 이용할 수 있으니 신중하게 진행 해주세요."); 		str(JMLanguage.English, "Among the signed up IDs only 1 verified ID is available for paid services so please be cautious while proceeding with service."); 	   	   str(JMLanguage.Japanese, "加入されたIDのうち本人認証が完了された1つのIDのみ有料サービスをご利用いただけますので慎重に進めてください。");}};
		static public JMString First12						=	new JMString() {{ str(JMLanguage.Korean, "본인 인증 시 입력한 정보로 프로필이 업데이트 됩니다."); 		str(JMLanguage.English, "Your profile is updated with the information given after verification."); 	   	   str(JMLanguage.Japanese, "本人認証の際に入力した情報でプロフィールがアップデートされます。");}};
		static public JMString First13						=	new JMString() {{ str(JMLanguage.Korean, "다음");		 	 str(JMLanguage.English, "Next"); 							str(JMLanguage.Japanese, "次へ");}};

		static public JMString Join1			   	   		=   new JMString() {{ str(JMLanguage.Korean, "약관동의");	str(JMLanguage.English, "Terms and Conditions"); 								str(JMLanguage.Japanese, "規約同意");}};
		/**
		 * The Korean text names the service in lowercase, like the English one. The Japanese text
		 * uses EVERYSING, as elsewhere in this file.
		 */
		static public JMString Join2			   	   		=   new JMString() {{ str(JMLanguage.Korean, "아래의 동의에 모두 체크하고 클릭하면 everysing의 회원약관에 동의하고 개인정보 수집 및 이용을 읽고 이해하신 것으로 간주됩니다."); str(JMLanguage.English, "By checking and clicking the agreements below, you agree to everysing's terms for users and have read and understood our collection and use of personal information."); 								str(JMLanguage.Japanese, "以下の同意にすべてチェックし、クリックするとEVERYSINGの会員規約に同意し、個人情報収集及び利用をお読みになり理解したこととします。");}};
		static public JMString Join3			   		=   new JMString() {{ str(JMLanguage.Korean, "이용약관");	str(JMLanguage.English, "Terms of Use"); 								str(JMLanguage.Japanese, "利用規約");}};
		static public JMString Join4			   		=   new JMString() {{ str(JMLanguage.Korean, "[필수] 이용약관에 동의합니다.");	str(JMLanguage.English, "[Required] I agree to the Terms of Use"); 								str(JMLanguage.Japanese, "[必須] 利用規約に同意します。");}};
		static public JMString Join5			   		=   new JMString() {{ str(JMLanguage.Korean, "개인정보처리방침");	str(JMLanguage.English, "Privacy Policy"); 								str(JMLanguage.Japanese, "個人情報処理方針");}};
		static public JMString Join6			   		=   new JMString() {{ str(JMLanguage.Korean, "[필수] 개인정보처리방침에 동의합니다.");	str(JMLanguage.English, "[Required] I agree to the Privacy Policy."); 								str(JMLanguage.Japanese, "[必須] 個人情報処理方針に同意します。");}};
		/**
		 * One initializer spread over three lines. All three str calls still belong to the same
		 * anonymous block, so keep the closing braces after the Japanese entry. The penalty
		 * figures appear only in the Korean and English texts.
		 */
		static public JMString Join7			   		=   new JMString() {{ str(JMLanguage.Korean, "-신상 도용은 범죄행위입니다.\n-타인의 신상 도용 시 주민등록법에 따라 3년 이하의 징역이나 3천만원 이하의 벌금에 처해지며, 사전 통보 없이 회원가입이 취소될 수 있습니다."); 
			str(JMLanguage.English, "- Identity theft is a criminal act.\n- In case of theft of personal information of others, you may be subject to imprisonment for up to 3 years or fined up to 30 million won, and your account may be canceled without prior notice."); 								
			str(JMLanguage.Japanese, "- 他人の個人情報利用は犯罪行為です。\n- 他人の個人情報利用は罰金あるいは処罰され、通知なく新規加入が取消される場合があります。");}};
		static public JMString Join8		   		   		=   new JMString() {{ str(JMLanguage.Korean, "다음 (본인인증)");	 str(JMLanguage.English, "Next (Verification)"); 	str(JMLanguage.Japanese, "規約同意後、本人認証");}};
		static public JMString Join9	   		   			=   new JMString() {{ str(JMLanguage.Korean, "※ 본인인증을 하면 더욱 풍부한 서비스를 이용 하실 수 있습니다.");	str(JMLanguage.English, "※ You can utilize more of our services if you verify your identity with us."); 								str(JMLanguage.Japanese, "※ 本人認証をするともっと色んなサービスをご利用いただけます。");}};
		static public JMString Join10	   		   			=   new JMString() {{ str(JMLanguage.Korean, "본인인증(선택)");	str(JMLanguage.English, "Verification (Optional)"); 								str(JMLanguage.Japanese, "規約同意後、本人認証（必須）");}};
		static public JMString Join11	   		   			=   new JMString() {{ str(JMLanguage.Korean, "다음");	str(JMLanguage.English, "Next"); 								str(JMLanguage.Japanese, "規約同意後、次へ");}};
        /** 본인인증 */
        public static JMString Join12 = new JMString() {{
            // Each entry is an anonymous JMString subclass whose instance initializer calls str
            // once per language. The Javadoc above each field repeats the Korean text, so edit the
            // two together.
            this.str(JMLanguage.Korean, "본인인증");
            this.str(JMLanguage.English, "Verification");
            this.str(JMLanguage.Japanese, "本人認証");
        }};
        /** 정보 입력 */
        public static JMString Join13 = new JMString() {{
            this.str(JMLanguage.Korean, "정보 입력");
            this.str(JMLanguage.English, "Enter information");
            this.str(JMLanguage.Japanese, "情報入力");
        }};
        /** 만 14세 미만일 경우 법정대리인의 동의 후 서비스를 이용할 수 있습니다. */
        public static JMString Join14 = new JMString() {{
            this.str(JMLanguage.Korean, "만 14세 미만일 경우 법정대리인의 동의 후 서비스를 이용할 수 있습니다.");
            this.str(JMLanguage.English, "If you are under the age of 14, you can use our services with the approval of a legal representative.");
            this.str(JMLanguage.Japanese, "14歳未満の場合、法定代理人の同意の上、サービスをご利用いただけます。");
        }};
        /** 법정대리인 이름 */
        public static JMString Join15 = new JMString() {{
            this.str(JMLanguage.Korean, "법정대리인 이름");
            this.str(JMLanguage.English, "Name of legal representative");
            this.str(JMLanguage.Japanese, "法定代理人のお名前");
        }};
        /** 법정대리인 이메일 */
        public static JMString Join16 = new JMString() {{
            this.str(JMLanguage.Korean, "법정대리인 이메일");
            this.str(JMLanguage.English, "Email of legal representative");
            this.str(JMLanguage.Japanese, "法定代理人のメールアドレス");
        }};
        /** 법정대리인의 정보 수집에 동의합니다. */
        public static JMString Join17 = new JMString() {{
            this.str(JMLanguage.Korean, "법정대리인의 정보 수집에 동의 합니다.");
            this.str(JMLanguage.English, "I agree to the collecting of personal information of the legal representative.");
            this.str(JMLanguage.Japanese, "法定代理人の情報収集に同意します。");
        }};
        /** 수집항목 : 법정대리인의 이름, 이메일 주소
수집 목적 : 미성년자의 회원가입, 유료 아이템 구매의 법정 대리인 동의
수집기간 : 탈퇴 즉시 파기 */
        public static JMString Join18 = new JMString() {{
            // The \n sequences are line breaks inside the shown text, splitting the Korean and
            // English into three rows: items, purpose and period.
            this.str(JMLanguage.Korean, "수집항목 : 법정대리인의 이름, 이메일 주소\n수집 목적 : 미성년자의 회원가입, 유료 아이템 구매의 법정 대리인 동의\n수집기간 : 탈퇴 즉시 파기");
            this.str(JMLanguage.English, "Collected items: name of legal representative, Email Address\nPurpose : Account creation for minor, Legal Representative Consent to Purchase Paid Items\nPeriod: Discarded immediately after user withdrawal from service");
            this.str(JMLanguage.Japanese, "収集項目：法定代理人のお名前, メールアドレス\n収集目的：未成年者の新規加入、有料アイテム購入の法定代理人同意 収集期限：退会即時破棄");
        }};
        /** 수집 항목 : 법정대리인의 이름, 이메일 주소
수집 목적 : 미성년자의 회원가입, 유료 아이템 구매의 법정 대리인 동의
수집 기간 : 회원 탈퇴 시 즉시 파기 */
        public static JMString Join18_1 = new JMString() {{
            // English and Japanese match Join18 word for word, and the Korean differs only in
            // wording and spacing, so a change to one translation likely belongs in both entries.
            this.str(JMLanguage.Korean, "수집 항목 : 법정대리인의 이름, 이메일 주소\n수집 목적 : 미성년자의 회원가입,  유료 아이템 구매의 법정 대리인 동의\n수집 기간 : 회원 탈퇴 시 즉시 파기");
            this.str(JMLanguage.English, "Collected items: name of legal representative, Email Address\nPurpose : Account creation for minor, Legal Representative Consent to Purchase Paid Items\nPeriod: Discarded immediately after user withdrawal from service");
            this.str(JMLanguage.Japanese, "収集項目：法定代理人のお名前, メールアドレス\n収集目的：未成年者の新規加入、有料アイテム購入の法定代理人同意 収集期限：退会即時破棄");
        }};
        /** 법정대리인 동의 */
        public static JMString Join18_2 = new JMString() {{
            this.str(JMLanguage.Korean, "법정대리인 동의");
            this.str(JMLanguage.English, "Approval from a legal representative.");
            this.str(JMLanguage.Japanese, "法定代理人の同意");
        }};
        /** 다음(법정대리인 인증) */
        public static JMString Join19 = new JMString() {{
            this.str(JMLanguage.Korean, "다음(법정대리인 인증)");
            this.str(JMLanguage.English, "Verified by legal representative");
            this.str(JMLanguage.Japanese, "次へ（法定代理人認証）");
        }};
        /** 법정대리인 본인인증 */
        public static JMString Join20 = new JMString() {{
            this.str(JMLanguage.Korean, "법정대리인 본인인증");
            this.str(JMLanguage.English, "Legal Representative Verification");
            this.str(JMLanguage.Japanese, "法定代理人の本人認証");
        }};
        /** 입력한 정보가 모두 삭제 됩니다. 
계속하시겠습니까? */
        public static JMString Join21 = new JMString() {{
            // The English and Japanese versions end in a question. Join22 and Join23 are its
            // answers, which is why their English reads No and Yes rather than a literal
            // translation of the Korean cancel and continue.
            this.str(JMLanguage.Korean, "입력한 정보가 모두 삭제 됩니다. \n계속하시겠습니까?");
            this.str(JMLanguage.English, "All entered information will be erased. \nContinue?");
            this.str(JMLanguage.Japanese, "入力した情報がすべて削除されます。\n続けますか？");
        }};
        /** 취소 */
        public static JMString Join22 = new JMString() {{
            this.str(JMLanguage.Korean, "취소");
            // Answer to the question in Join21, so the English is No.
            this.str(JMLanguage.English, "No");
            this.str(JMLanguage.Japanese, "キャンセル");
        }};
        /** 계속 */
        public static JMString Join23 = new JMString() {{
            this.str(JMLanguage.Korean, "계속");
            // Answer to the question in Join21, so the English is Yes.
            this.str(JMLanguage.English, "Yes");
            this.str(JMLanguage.Japanese, "はい");
        }};
        /** 이미 본인인증 한 사용자입니다.
위 이메일의 계정으로 서비스 이용 가능합니다. */
        public static JMString Join24 = new JMString() {{
            this.str(JMLanguage.Korean, "이미 본인인증 한 사용자입니다.\n위 이메일의 계정으로 서비스 이용 가능합니다.");
            this.str(JMLanguage.English, "This user has already been verified.\nThe email address above may be used for our service.");
            this.str(JMLanguage.Japanese, "既に本人確認済みユーザーです。\n上記のメールアドレスアカウントでご利用いただけます。");
        }};
        /** 법정대리인의 이름을 입력해주세요. */
        public static JMString Join25 = new JMString() {{
            this.str(JMLanguage.Korean, "법정대리인의 이름을 입력해주세요.");
            this.str(JMLanguage.English, "Enter the name of legal representative.");
            this.str(JMLanguage.Japanese, "法定代理人のお名前を入力してください。");
        }};
        /** 법정대리인의 이메일을 입력해주세요. */
        public static JMString Join26 = new JMString() {{
            this.str(JMLanguage.Korean, "법정대리인의 이메일을 입력해주세요.");
            this.str(JMLanguage.English, "Enter the email of legal representative.");
            this.str(JMLanguage.Japanese, "法定代理人のメールアドレスを入力してください。");
        }};
        /** 만 19세 이상의 법정대리인 동의 후 이용할 수 있습니다. */
        public static JMString Join27 = new JMString() {{
            this.str(JMLanguage.Korean, "만 19세 이상의 법정대리인 동의 후 이용할 수 있습니다.");
            this.str(JMLanguage.English, "You can use our services with the approval of a legal representative over the age of 19.");
            this.str(JMLanguage.Japanese, "19歳以上の法定代理人の同意の上、ご利用いただけます。");
        }};
        /** 법정대리인의 정보수집에 동의해주세요. */
        public static JMString Join28 = new JMString() {{
            this.str(JMLanguage.Korean, "법정대리인의 정보수집에 동의해주세요.");
            this.str(JMLanguage.English, "Please agree to the collecting of personal information of the legal representative.");
            this.str(JMLanguage.Japanese, "法定代理人の情報収集に同意してください。");
        }};
        /** 입력하신 이름과 인증 시 이름이 일치하지 않습니다. 
이름을 확인해주세요. */
        public static JMString Join29 = new JMString() {{
            this.str(JMLanguage.Korean, "입력하신 이름과 인증 시 이름이 일치하지 않습니다. \n이름을 확인해주세요.");
            this.str(JMLanguage.English, "The name you entered does not match the name you verified. Check your name please.");
            this.str(JMLanguage.Japanese, "入力された名前と認証の名前が一致しません。\nお名前をご確認ください。");
        }};
        /** 본인인증이 완료되었습니다. */
        public static JMString Join30 = new JMString() {{
            this.str(JMLanguage.Korean, "본인인증이 완료되었습니다.");
            this.str(JMLanguage.English, "Verification is complete.");
            this.str(JMLanguage.Japanese, "本人認証が完了しました。");
        }};
        /** 법정대리인 동의가 완료되었습니다. */
        public static JMString Join31 = new JMString() {{
            this.str(JMLanguage.Korean, "법정대리인 동의가 완료되었습니다.");
            this.str(JMLanguage.English, "Legal Representative Verification is complete.");
            this.str(JMLanguage.Japanese, "法定代理人の同意が完了しました。");
        }};
		public static JMString Main1 = new JMString(){};
		/** 총 상금 */
		public static JMString Main2 = new JMString(){{
			this.str(JMLanguage.Korean, "총 상금");
			this.str(JMLanguage.English, "Total cash prize");
			this.str(JMLanguage.Japanese, "総賞金の累計");
		}};
		/** 에브리싱 전국민 모바일 노래자랑대회
자세히 알아보기 */
		public static JMString Main3 = new JMString(){{
			// Two rows, a title and a learn-more prompt. Each language breaks between them at the
			// same point.
			this.str(JMLanguage.Korean, "에브리싱 전국민 모바일 노래자랑대회\n자세히 알아보기");
			this.str(JMLanguage.English, "everysing National Mobile Singing Contest\nLearn more");
			this.str(JMLanguage.Japanese, "EVERYSINGモバイルカラオケ大会\n詳しく");
		}};
		/** 에브리싱 콘테스트가 오픈되었습니다!
아래 영상으로 어떻게 참가&후원하는지 알아보세요. */
		public static JMString Main4 = new JMString(){{
			this.str(JMLanguage.Korean, "에브리싱 콘테스트가 오픈되었습니다!\n아래 영상으로 어떻게 참가&후원하는지 알아보세요.");
			this.str(JMLanguage.English, "The everysing Contest is now open!\nFind out how to participate&give support through the video below.");
			this.str(JMLanguage.Japanese, "EVERYSINGコンテストがオープンしました！\n下の動画で参加とサポート方法を見てみよう。");
		}};
		/** 전국민 모바일 노래자랑대회
“노래 1등을 찾습니다“ */
		public static JMString Main5 = new JMString(){{
			this.str(JMLanguage.Korean, "전국민 모바일 노래자랑대회\n“노래 1등을 찾습니다“");
			// The straight quotes are escaped with a backslash to stay inside the Java string
			// literal. The Korean and Japanese lines use typographic quotes that need no escape.
			this.str(JMLanguage.English, "National Mobile Singing Contest\n\"Looking for No. 1 singer\"");
			this.str(JMLanguage.Japanese, "EVERYSINGモバイルカラオケ大会\n「歌 No.1 を探しています！」");
		}};
		/** 참가하기 */
		public static JMString Main6 = new JMString(){{
			this.str(JMLanguage.Korean, "참가하기");
			this.str(JMLanguage.English, "Participate");
			this.str(JMLanguage.Japanese, "参加する");
		}};
		/** 후원하기 */
		public static JMString Main7 = new JMString(){{
			this.str(JMLanguage.Korean, "후원하기");
			this.str(JMLanguage.English, "Show support");
			this.str(JMLanguage.Japanese, "サポートする");
		}};
		/** 1. 노래로 참가하기
에브리싱 회원 누구나 ‘녹화’ 가창 만으로 
손쉽게 참가 가능합니다. */
		public static JMString Main8 = new JMString(){{
			// The Korean text keeps a space before its second line break, as the Javadoc above
			// does. Trimming one without the other makes them differ.
			this.str(JMLanguage.Korean, "1. 노래로 참가하기\n에브리싱 회원 누구나 ‘녹화’ 가창 만으로 \n손쉽게 참가 가능합니다.");
			this.str(JMLanguage.English, "1. Participate through singing\nAny everysing user can use ‘Video Record’ \nto easily participate");
			this.str(JMLanguage.Japanese, "1. 歌で参加する\nEVERYSING会員なら誰でも「録画」歌唱で\n手軽に参加できます。");
		}};
		/** 2. 후원으로 응원하기
후원자의 ‘탬버린’ 후원이
참가자 순위와 전체 상금에 반영됩니다. */
		public static JMString Main9 = new JMString(){{
			// A heading row and two body rows in all three languages. Changing a break in one
			// language changes the row count for that language only.
			this.str(JMLanguage.Korean, "2. 후원으로 응원하기\n후원자의 ‘탬버린’ 후원이\n참가자 순위와 전체 상금에 반영됩니다.");
			this.str(JMLanguage.English, "2. Give your support\nYour support with ‘Tambourine’\nwill be reflected towards the participant rankings and total cash prize");
			this.str(JMLanguage.Japanese, "2. サポートで応援する\nサポーターの「タンバリン」が\n参加者のランキングと全体賞金に反映されます。");
		}};
		/** 후원금의 일부는 개인 창작자에게 지급됩니다. */
		public static JMString Main10 = new JMString(){{
			this.str(JMLanguage.Korean, "후원금의 일부는 개인 창작자에게 지급됩니다.");
			this.str(JMLanguage.English, "A portion of the support contributions will be given to the individual creators.");
			this.str(JMLanguage.Japanese, "獲得金額の一部は個人製作者に支給されます。");
		}};
		/**
		 * Each field is an anonymous JMString subclass whose instance initializer runs once, when
		 * the class loads, and registers one text per JMLanguage. The fields are static but not
		 * final, so they can be reassigned.
		 */
		public static JMString Detail2 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "콘테스트 랭킹");
				this.str(JMLanguage.English, "Contest Ranking");
				this.str(JMLanguage.Japanese, "コンテストランキング");
			}
		};
		
		public static JMString Detail3 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "후원자 랭킹");
				this.str(JMLanguage.English, "Supporter Ranking");
				this.str(JMLanguage.Japanese, "サポーターランキング");
			}
		};
		
		public static JMString Detail3_1 = new JMString()
		{
			{
				// The \n forces a line break. The Korean and Japanese texts keep a space after it
				// and the English does not, so check each language's layout when editing.
				this.str(JMLanguage.Korean, "콘테스트에\n 참여하세요.");
				this.str(JMLanguage.English, "Participate\ncontest.");
				this.str(JMLanguage.Japanese, "コンテストに\n 参加してみよう！");
			}
		};
		
		/**
		 * This is the same sentence as Posting6, split over two lines. If the wording changes,
		 * change both entries.
		 */
		public static JMString Detail3_2 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "첫번째 후원자가\n 되어주세요.");
				this.str(JMLanguage.English, "Be the first\nsupporter.");
				this.str(JMLanguage.Japanese, "初めてのサポーターに\n なってください。");
			}
		};
		
		public static JMString Detail4 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "더보기");
				this.str(JMLanguage.English, "See more");
				this.str(JMLanguage.Japanese, "もっと見る");
			}
		};
		
		public static JMString Detail5 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "최신 포스팅");
				this.str(JMLanguage.English, "Recent Postings");
				this.str(JMLanguage.Japanese, "最新投稿");
			}
		};
		
		public static JMString Detail6 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "데일리 랭킹");
				this.str(JMLanguage.English, "Daily Ranking");
				this.str(JMLanguage.Japanese, "デイリーランキング");
			}
		};
		
		public static JMString Detail7 = new JMString()
		{
		};
		
		public static JMString Detail8 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "급상승 인기");
				this.str(JMLanguage.English, "Rising Popularity");
				this.str(JMLanguage.Japanese, "急上昇人気");
			}
		};
		
		public static JMString Detail9 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "TOP 후원유저");
				this.str(JMLanguage.English, "Users who gave most support");
				this.str(JMLanguage.Japanese, "TOPサポーター");
			}
		};

		public static JMString Detail10 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "삭제 또는 공개범위 설정 변경의 사유로 확인할 수 없는 포스팅입니다.");
				this.str(JMLanguage.English, "This Posting has been deleted or made private and is no longer available.");
				this.str(JMLanguage.Japanese, "削除及び公開範囲設定変更などの理由で確認できない投稿です。");
			}
		};
		
		/**
		 * The Posting entries are the action labels and notices on a contest posting. The Apply
		 * entries further down are the consent screen for entering a contest.
		 */
		public static JMString Posting1 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "부르기");
				this.str(JMLanguage.English, "Sing");
				this.str(JMLanguage.Japanese, "歌う");
			}
		};
		
		public static JMString Posting2 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "후원하기");
				this.str(JMLanguage.English, "Show support");
				this.str(JMLanguage.Japanese, "サポートする");
			}
		};
		
		public static JMString Posting3 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "좋아요");
				this.str(JMLanguage.English, "Like");
				this.str(JMLanguage.Japanese, "いいね");
			}
		};
		
		public static JMString Posting4 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "공유하기");
				this.str(JMLanguage.English, "Share");
				this.str(JMLanguage.Japanese, "シェアする");
			}
		};
		
		public static JMString Posting5 = new JMString()
		{
			{
				// Every language must keep exactly one %s so that one argument list fits all
				// three. For example, 12 gives "Supporter 12" and "후원 12명".
				this.str(JMLanguage.Korean, "후원 %s명");
				this.str(JMLanguage.English, "Supporter %s");
				this.str(JMLanguage.Japanese, "サポーター %s名");
			}
		};
		
		public static JMString Posting6 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "첫번째 후원자가 되어주세요.");
				this.str(JMLanguage.English, "Be the first supporter.");
				this.str(JMLanguage.Japanese, "1番目のサポーターになってください。");
			}
		};
		
		public static JMString Posting7 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "조회");
				this.str(JMLanguage.English, "View");
				this.str(JMLanguage.Japanese, "view");
			}
		};
		
		public static JMString Posting8 = new JMString()
		{
			{
				// %d takes an integer. Under Java's Formatter, passing a String here throws
				// IllegalFormatConversionException. For example, 5 gives "Comments 5" and "댓글 5".
				this.str(JMLanguage.Korean, "댓글 %d");
				this.str(JMLanguage.English, "Comments %d");
				this.str(JMLanguage.Japanese, "コメント%d");
			}
		};
		
		public static JMString Posting9 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "추천 영상");
				this.str(JMLanguage.English, "Recommended videos");
				this.str(JMLanguage.Japanese, "おすすめ動画");
			}
		};
		
		public static JMString Posting10 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "포스팅 내용 수정");
				this.str(JMLanguage.English, "Edit Posting");
				this.str(JMLanguage.Japanese, "内容修正");
			}
		};
		
		public static JMString Posting11 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "공개 범위 변경");
				this.str(JMLanguage.English, "Change Privacy Settings");
				this.str(JMLanguage.Japanese, "公開範囲変更");
			}
		};

		/**
		 * Posting12 to Posting15 are the visibility choices shown under the Posting11 heading.
		 * Keep their meaning in step across languages.
		 */
		public static JMString Posting12 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "전체 공개");
				this.str(JMLanguage.English, "Public");
				this.str(JMLanguage.Japanese, "全体公開");
			}
		};

		public static JMString Posting13 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "공유하기 공개");
				// The English text matches Posting4, but this is a separate entry. Editing one
				// does not change the other.
				this.str(JMLanguage.English, "Share");
				this.str(JMLanguage.Japanese, "シェア公開");
			}
		};

		public static JMString Posting14 = new JMString()
		{
			{
				// Only the Korean text says the posting is visible to Club members. The English
				// and Japanese texts name the scope alone.
				this.str(JMLanguage.Korean, "Club 멤버 공개");
				this.str(JMLanguage.English, "Club");
				this.str(JMLanguage.Japanese, "Club公開");
			}
		};

		public static JMString Posting15 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "비공개");
				this.str(JMLanguage.English, "Private");
				this.str(JMLanguage.Japanese, "非公開");
			}
		};

		public static JMString Posting16 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "삭제");
				this.str(JMLanguage.English, "Delete");
				this.str(JMLanguage.Japanese, "削除");
			}
		};

		public static JMString Posting17 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "UGC 곡은 재생이 원활하지 않습니다.");
				this.str(JMLanguage.English, "UGC songs may not experience smooth playback.");
				this.str(JMLanguage.Japanese, "UGC曲の再生が上手くできません。");
			}
		};

		public static JMString Posting18 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "UGC 곡은 사용자들이 직접 업로드한 곡으로 가사 싱크 및 재생이 원활하지 않을 수 있습니다.");
				this.str(JMLanguage.English, "UGC songs may not be synced correctly with lyrics uploaded by users or experience smooth playback.");
				this.str(JMLanguage.Japanese, "UGC曲はユーザーアップロードのため、歌詞のシンクなど再生が正常ではない場合があります。");
			}
		};

		public static JMString Posting19 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "확인");
				this.str(JMLanguage.English, "Confirm");
				this.str(JMLanguage.Japanese, "確認");
			}
		};

		public static JMString Posting20 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "만 19세 미만의 참가자는 법정대리인의 동의 후 참가할 수 있습니다.");
				this.str(JMLanguage.English, "If you are under the age of 19, you can participate with approval from a legal representative.");
				// Only the Japanese text has a forced line break. The other languages are left to
				// wrap on their own.
				this.str(JMLanguage.Japanese, "19歳未満の参加者は法定代理人の同意の上、\n参加できます。");
			}
		};

		public static JMString Posting21 = new JMString()
		{
			{
				// The amount is written out in each language: 100만원 in Korean and "one million
				// won" in English. It is text only, and nothing here enforces the cap.
				this.str(JMLanguage.Korean, "방송통신위원회의 정책에 따라 1인당 하루 소비 최대 금액이 100만원으로 한정 되어있습니다.");
				this.str(JMLanguage.English, "According to policy by the Korea Communications Commission, the maximum amount that can be spent per person is limited to one million won.");
				this.str(JMLanguage.Japanese, "KCCの政策により1人当たり1日最大支払い金額は100万円に制限されています。");
			}
		};

		public static JMString Posting21_1 = new JMString()
		{
			{
				// The 10,000 per day figure appears in both Posting21_1 (charging) and Posting21_2
				// (spending) in all three languages. Keep the six copies in step if the number
				// changes.
				this.str(JMLanguage.Korean, "방송통신위원회의 정책에 따라 1인당 1일 10,000개 까지 충전할 수 있습니다.");
				this.str(JMLanguage.English, "According to policy by the Korea Communications Commission, you can purchase up to 10,000 per day.");
				this.str(JMLanguage.Japanese, "KCCの規約により1人当たり1日にタンバリン10,000個までチャージ可能です。");
			}
		};

		public static JMString Posting21_2 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "방송통신위원회의 정책에 따라 1인당 1일 10,000개 까지 소비할 수 있습니다.");
				this.str(JMLanguage.English, "According to policy by the Korea Communications Commission, you can spend up to 10,000 per day.");
				this.str(JMLanguage.Japanese, "KCCの規約により1人当たり1日にタンバリン10,000個まで使用可能です。");
			}
		};

		public static JMString Posting22 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "탈퇴한 회원");
				this.str(JMLanguage.English, "This user no longer exists");
				this.str(JMLanguage.Japanese, "退会した会員");
			}
		};
		
		public static JMString Apply1 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "약관/개인정보처리방침 동의");
				this.str(JMLanguage.English, "Accept Terms/Privacy Policy");
				this.str(JMLanguage.Japanese, "規約/個人情報処理方針に同意");
			}
		};
		
		public static JMString Apply2 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "아래의 동의에 모두 체크하고 클릭하면 everysing의 콘테스트 이용약관에 동의하고 개인정보 수집 및 이용을 읽고 이해하신 것으로 간주됩니다.");
				this.str(JMLanguage.English, "By checking and clicking the agreements below, you agree to Everysing's Contest terms have read and understood our collection and use of personal information.");
				this.str(JMLanguage.Japanese, "以下の同意にすべてチェックし、クリックするとEVERYSINGの会員規約に同意し、個人情報収集及び利用をお読みになり理解したこととします。");
			}
		};
		
		public static JMString Apply3 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "콘테스트 이용 약관");
				this.str(JMLanguage.English, "Contest Terms of Service");
				this.str(JMLanguage.Japanese, "コンテスト利用規約");
			}
		};
		
		public static JMString Apply4 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "콘테스트 이용약관에 동의합니다.");
				this.str(JMLanguage.English, "I agree to the Contest Terms of Service.");
				this.str(JMLanguage.Japanese, "コンテスト利用規約に同意します。");
			}
		};
		
		public static JMString Apply5 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "개인정보처리방침");
				this.str(JMLanguage.English, "Privacy Policy.");
				this.str(JMLanguage.Japanese, "個人情報処理方針");
			}
		};
		
		public static JMString Apply6 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "개인정보처리방침에 동의합니다.");
				this.str(JMLanguage.English, "I agree to the Privacy Policy.");
				this.str(JMLanguage.Japanese, "個人情報処理方針に同意します。");
			}
		};
		
		public static JMString Apply7 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "제 3자 정보 제공 동의");
				this.str(JMLanguage.English, "Agreement to access of information by a third party");
				this.str(JMLanguage.Japanese, "第三者情報提供同意");
			}
		};
		
		public static JMString Apply8 = new JMString()
		{
			{
				// This warns that declining the optional consent in Apply9 excludes the user from
				// the lucky draw.
				this.str(JMLanguage.Korean, "※ 미 동의 시 럭키드로우(경품)제공대상에서 제외됩니다.");
				this.str(JMLanguage.English, "※ Failure to agree will exclude eligibility for the Lucky draw.");
				this.str(JMLanguage.Japanese, "※ 未同意の場合、ラッキードローの提供対象から除外されます。");
			}
		};
		
		public static JMString Apply9 = new JMString()
		{
			{
				// The [선택]/[Optional]/[選択] tag marks this as the one consent that is not required,
				// unlike Apply4 and Apply6.
				this.str(JMLanguage.Korean, "[선택] 제 3자 정보 제공에 동의합니다.");
				this.str(JMLanguage.English, "[Optional] I agree to the access of information by a third party.");
				this.str(JMLanguage.Japanese, "[選択] 第3者情報提供に同意します。");
			}
		};
        /**
         * Each entry is an anonymous JMString subclass whose instance initializer runs the str
         * calls, pairing a JMLanguage with its text. Every entry here supplies Korean, English and
         * Japanese, so a new entry should supply all three.
         */
        public static JMString Apply10 = new JMString() {
            {
                str(JMLanguage.Korean, "※ 만 19세 미만은 콘테스트 참가를 위해  법정대리인의 동의가 필요합니다.");
                str(JMLanguage.English, "※ Contest participants under 19 years of age require approval from a legal representative.");
                str(JMLanguage.Japanese, "※ 19歳未満のユーザーがコンテストに参加するためには法定代理人の同意が必要です。");
            }
        };
        public static JMString Apply11 = new JMString() {
            {
                str(JMLanguage.Korean, "모두 동의합니다.");
                str(JMLanguage.English, "I agree to all.");
                str(JMLanguage.Japanese, "すべてに同意します。");
            }
        };
        public static JMString Apply12 = new JMString() {
            {
                str(JMLanguage.Korean, "계속");
                str(JMLanguage.English, "Continue");
                str(JMLanguage.Japanese, "続く");
            }
        };
        public static JMString Apply13 = new JMString() {
            {
                str(JMLanguage.Korean, "콘테스트 이용약관 동의가 필요합니다.");
                str(JMLanguage.English, "Agreement to the Contest terms of service is required.");
                str(JMLanguage.Japanese, "コンテスト利用規約の同意が必要です。");
            }
        };
        public static JMString Apply14 = new JMString() {
            {
                str(JMLanguage.Korean, "개인정보처리방침 동의가 필요합니다.");
                str(JMLanguage.English, "Agreement to the privacy policy is required.");
                str(JMLanguage.Japanese, "個人情報処理方針の同意が必要です。");
            }
        };
        public static JMString Apply15 = new JMString() {
            {
                str(JMLanguage.Korean, "만 19세 미만일 경우 법정대리인의 동의 후 서비스를 이용할 수 있습니다.");
                str(JMLanguage.English, "If you are under the age of 19, you can use our services with the approval of a legal representative.");
                str(JMLanguage.Japanese, "19歳の場合、法定代理人の同意の上にサービスをご利用いただけます。");
            }
        };
        public static JMString Apply16 = new JMString() {
            {
                // The \n is a literal line break inside the message. Breaks are placed per
                // language and need not match across languages; Apply26, for example, has one only
                // in Korean.
                str(JMLanguage.Korean, "탬버린이 부족합니다. \n탬버린 충전 후 콘테스트 참가를 진행해주세요.");
                str(JMLanguage.English, "You have insufficient Tambourines. \nPlease continue Contest participation after charging your Tambourines.");
                str(JMLanguage.Japanese, "タンバリンが不足しています。\nタンバリンチャージ後にコンテスト参加してください。");
            }
        };
        public static JMString Apply17 = new JMString() {
            {
                str(JMLanguage.Korean, "취소");
                str(JMLanguage.English, "Cancel");
                str(JMLanguage.Japanese, "キャンセル");
            }
        };
        public static JMString Apply18 = new JMString() {
            {
                str(JMLanguage.Korean, "충전");
                str(JMLanguage.English, "Purchase");
                str(JMLanguage.Japanese, "チャージ");
            }
        };
        public static JMString Apply19 = new JMString() {
            {
                str(JMLanguage.Korean, "탬버린 충전이 완료되었습니다.");
                str(JMLanguage.English, "Your purchase has been completed.");
                str(JMLanguage.Japanese, "タンバリンがチャージされました。");
            }
        };
        public static JMString Apply20 = new JMString() {
            {
                str(JMLanguage.Korean, "이미 종료된 콘테스트입니다.");
                str(JMLanguage.English, "This Contest has already ended.");
                str(JMLanguage.Japanese, "終了されたコンテストです。");
            }
        };
        public static JMString Apply21 = new JMString() {
            {
                str(JMLanguage.Korean, "콘테스트 참여는 솔로곡 만 가능합니다.");
                str(JMLanguage.English, "Only solo songs are allowed for this Contest.");
                str(JMLanguage.Japanese, "コンテスト参加はソロ曲のみ可能です。");
            }
        };
        public static JMString Apply22 = new JMString() {
            {
                str(JMLanguage.Korean, "콘테스트 참여는 녹화곡 만 가능합니다.");
                str(JMLanguage.English, "Only recorded songs are allowed for this Contest.");
                str(JMLanguage.Japanese, "コンテスト参加は録画曲のみ可能です。");
            }
        };
        public static JMString Apply23 = new JMString() {
            {
                str(JMLanguage.Korean, "저장 완료");
                str(JMLanguage.English, "Your recording has been saved.");
                str(JMLanguage.Japanese, "保存完了");
            }
        };
        /**
         * Korean and English match Apply34 but the Japanese wording differs. A change meant for
         * both screens must be made in both fields.
         */
        public static JMString Apply24 = new JMString() {
            {
                str(JMLanguage.Korean, "저장이 완료되었습니다.\n콘테스트 참가글 작성으로 이어집니다.");
                str(JMLanguage.English, "Your recording has been saved.\nYou will be moved to the Contest participation writing.");
                str(JMLanguage.Japanese, "保存されました。\nコンテスト参加の内容作成ページへ移動します。");
            }
        };
        public static JMString Apply25 = new JMString() {
            {
                // Shares its Japanese text with Apply32, while the Korean and English texts differ
                // between the two.
                str(JMLanguage.Korean, "내 녹음/녹화곡으로 참가하기");
                str(JMLanguage.English, "Participate with my recorded songs");
                str(JMLanguage.Japanese, "MY録画曲で参加する");
            }
        };
        public static JMString Apply26 = new JMString() {
            {
                str(JMLanguage.Korean, "이미 참가한 곡, 지정된 곡 외의 곡은\n참가할 수 없습니다.");
                str(JMLanguage.English, "You cannot participate with songs other than already participated or designated songs");
                str(JMLanguage.Japanese, "既に参加した曲、課題曲以外の曲は参加できません。");
            }
        };
        public static JMString Apply27 = new JMString() {
            {
                str(JMLanguage.Korean, "콘테스트 참가하기");
                str(JMLanguage.English, "Participate in Contest");
                str(JMLanguage.Japanese, "コンテストに参加する");
            }
        };
        public static JMString Apply28 = new JMString() {
            {
                str(JMLanguage.Korean, "썸네일 변경");
                str(JMLanguage.English, "Change thumbnail");
                str(JMLanguage.Japanese, "サムネイル変更");
            }
        };
        public static JMString Apply29 = new JMString() {
            {
                str(JMLanguage.Korean, "설명");
                str(JMLanguage.English, "Explanation");
                str(JMLanguage.Japanese, "説明");
            }
        };
        public static JMString Apply30 = new JMString() {
            {
                str(JMLanguage.Korean, "목소리 타입");
                str(JMLanguage.English, "Voice type");
                str(JMLanguage.Japanese, "声質");
            }
        };
        public static JMString Apply31 = new JMString() {
            {
                str(JMLanguage.Korean, "노래 부르러 가기");
                str(JMLanguage.English, "Start singing");
                str(JMLanguage.Japanese, "歌う");
            }
        };
        public static JMString Apply32 = new JMString() {
            {
                str(JMLanguage.Korean, "내 녹화곡으로 참가하기");
                str(JMLanguage.English, "Participate with My Recorded Songs(Video)");
                str(JMLanguage.Japanese, "MY録画曲で参加する");
            }
        };
        public static JMString Apply33 = new JMString() {
            {
                // Same three texts as Apply23, but this is a separate field, so editing one leaves
                // the other unchanged.
                str(JMLanguage.Korean, "저장 완료");
                str(JMLanguage.English, "Your recording has been saved.");
                str(JMLanguage.Japanese, "保存完了");
            }
        };
        public static JMString Apply34 = new JMString() {
            {
                str(JMLanguage.Korean, "저장이 완료되었습니다.\n콘테스트 참가글 작성으로 이어집니다.");
                str(JMLanguage.English, "Your recording has been saved.\nYou will be moved to the Contest participation writing.");
                str(JMLanguage.Japanese, "保存されました。\nコンテスト参加の内容作成ページに飛びます。");
            }
        };
        /**
         * Same three texts as Apply27. This is an independent field, and the two can drift apart
         * if only one is edited.
         */
        public static JMString Apply35 = new JMString() {
            {
                str(JMLanguage.Korean, "콘테스트 참가하기");
                str(JMLanguage.English, "Participate in Contest");
                str(JMLanguage.Japanese, "コンテストに参加する");
            }
        };
        public static JMString Apply36 = new JMString() {
            {
                str(JMLanguage.Korean, "이 곡에 대해 설명해 주세요!");
                str(JMLanguage.English, "Describe the song!");
                str(JMLanguage.Japanese, "この録画曲について説明してください。/この録画曲についての説明を入力してください。");
            }
        };
        /**
         * Same three texts as Apply30. This is an independent field, and the two can drift apart
         * if only one is edited.
         */
        public static JMString Apply37 = new JMString() {
            {
                str(JMLanguage.Korean, "목소리 타입");
                str(JMLanguage.English, "Voice type");
                str(JMLanguage.Japanese, "声質");
            }
        };
        public static JMString Apply38 = new JMString() {
            {
                str(JMLanguage.Korean, "다른 사용자에게 본인의 목소리를 설명할 수 있게 타입을 하나 이상 선택해주세요.");
                str(JMLanguage.English, "Please choose more than one voice type to show people your voice type.");
                str(JMLanguage.Japanese, "他のユーザーに自分の声を説明するために、声質を一つ以上選択してください。");
            }
        };
        public static JMString Apply39 = new JMString() {
            {
                // The limit of 3 is written into the text in all three languages and is not tied
                // to any constant here. If the selection limit changes, all three strings need
                // editing.
                str(JMLanguage.Korean, "목소리 타입은 3개까지 선택 가능합니다.");
                str(JMLanguage.English, "You can choose up to 3 voice types.");
                str(JMLanguage.Japanese, "声質は3つまで選ぶことができます。");
            }
        };
        public static JMString Apply40 = new JMString() {
            {
                str(JMLanguage.Korean, "작성중인 정보가 저장되지 않습니다.\n콘테스트에 참가하지 않으시겠습니까?");
                str(JMLanguage.English, "Any entered information does not save automatically.\nAre you sure you do not want to participate?");
                str(JMLanguage.Japanese, "作成中の情報は保存されません。\nコンテスト参加をやめますか？");
            }
        };
        public static JMString Apply41 = new JMString() {
            {
                str(JMLanguage.Korean, "참가하지않음");
                str(JMLanguage.English, "Don’t participate");
                str(JMLanguage.Japanese, "参加しない");
            }
        };
        public static JMString Apply42 = new JMString() {
            {
                str(JMLanguage.Korean, "업로드 완료 후 인코딩이 진행됩니다.");
                str(JMLanguage.English, "After uploading is complete, encoding will proceed.");
                str(JMLanguage.Japanese, "アップロード完了後、エンコーディングされます。");
            }
        };
        /**
         * The _1 suffix adds an entry after Apply42 without shifting the names from Apply43
         * onward.
         */
        public static JMString Apply42_1 = new JMString() {
            {
                str(JMLanguage.Korean, "일시적인 오류로 업로드를 실패했습니다. 다시 시도해주세요.");
                str(JMLanguage.English, "Failure to upload your song due to temporary error. Try agian.");
                str(JMLanguage.Japanese, "一時的なエラーでアップロードを失敗しました。やり直してください。");
            }
        };
        public static JMString Apply43 = new JMString() {
            {
                str(JMLanguage.Korean, "업로드 중");
                str(JMLanguage.English, "Uploading");
                str(JMLanguage.Japanese, "アップロード中");
            }
        };
        public static JMString Apply44 = new JMString() {
            {
                str(JMLanguage.Korean, "알 수 없는 오류가 발생하였습니다.");
                str(JMLanguage.English, "An unknown error has occurred.");
                str(JMLanguage.Japanese, "原因不明のエラーが発生しました。");
            }
        };
        public static JMString Apply45 = new JMString() {
            {
                // The menu path More>My Channel and the 3-4 minute estimate are part of the text.
                // If either changes, all three languages need updating.
                str(JMLanguage.Korean, "인코딩은 3~4분 정도의 시간이 소요됩니다. \n인코딩이 완료된 포스팅은 More>My채널에서 확인이 가능합니다.");
                str(JMLanguage.English, "Encoding will take about 3-4 minutes. \nPostings that have finished encoding can be viewed from More>My Channel");
                str(JMLanguage.Japanese, "エンコーディングは3～4分ほどかかります。\nエンコーディングが完了された投稿は「More > MYチャンネル」からご確認できます。");
            }
        };
        public static JMString Apply46 = new JMString() {
            {
                str(JMLanguage.Korean, "업로드 완료");
                str(JMLanguage.English, "Upload complete");
                str(JMLanguage.Japanese, "アップロード完了");
            }
        };
        public static JMString Apply47 = new JMString()
        {{
                str(JMLanguage.Korean, "인코딩에 실패했습니다.");
                str(JMLanguage.English, "Failed to encode");
                str(JMLanguage.Japanese, "エンコーディングに失敗しました。");
            }};

        public static JMString Apply48 = new JMString()
        {{
                str(JMLanguage.Korean, "참가 취소");
                str(JMLanguage.English, "Cancel participation");
                str(JMLanguage.Japanese, "参加をキャンセル");
            }};

        public static JMString Apply49 = new JMString()
        {{
                str(JMLanguage.Korean, "재시도");
                str(JMLanguage.English, "Retry");
                str(JMLanguage.Japanese, "やり直す");
            }};

        public static JMString Apply50 = new JMString()
        {{
                str(JMLanguage.Korean, "업로드 취소");
                str(JMLanguage.English, "Cancel uploading");
                str(JMLanguage.Japanese, "アップロードキャンセル");
            }};

        public static JMString Apply51 = new JMString()
        {{
                str(JMLanguage.Korean, "참가 취소되어 탬버린 환불처리가 완료되었습니다.");
                str(JMLanguage.English, "Tambourine has been refunded for canceling participation.");
                str(JMLanguage.Japanese, "参加がキャンセルされ、タンバリンが戻りました。");
            }};

        public static JMString Apply51_1 = new JMString()
        {{
                str(JMLanguage.Korean, "콘테스트가 종료되어 포스팅 업로드 및 참가가 취소됩니다. 사용하신 탬버린은 환불처리 됩니다.");
                str(JMLanguage.English, "Because this contest has ended, you cannot participate. Your posting will not be uploaded and you will be refunded your Tambourines.");
                str(JMLanguage.Japanese, "コンテストが終了しました、投稿アップロード及び参加がキャンセルされます。お使いになったタンバリンは消費されません。");
            }};

        public static JMString Apply52 = new JMString()
        {{
                str(JMLanguage.Korean, "이미 종료된 콘테스트입니다.");
                str(JMLanguage.English, "This contest has been ended.");
                str(JMLanguage.Japanese, "終了したコンテストです。");
            }};

        public static JMString Apply53 = new JMString()
        {{
                str(JMLanguage.Korean, "참가 완료 되었습니다.");
                str(JMLanguage.English, "Participation has been completed.");
                str(JMLanguage.Japanese, "参加済みです。");
            }};

        public static JMString Apply54 = new JMString()
        {{
                str(JMLanguage.Korean, "포스팅 업로드가 취소되었습니다.");
                str(JMLanguage.English, "Posting upload has been canceled.");
                str(JMLanguage.Japanese, "投稿アップロードがキャンセルされました。");
            }};

        public static JMString Apply55 = new JMString()
        {{
                str(JMLanguage.Korean, "포스팅 업로드 완료 되었습니다.");
                str(JMLanguage.English, "Posting upload has been completed.");
                str(JMLanguage.Japanese, "投稿アップロードが完了しました。");
            }};

        public static JMString Notification1 = new JMString()
        {{
                str(JMLanguage.Korean, "액티비티");
                str(JMLanguage.English, "Activity");
                str(JMLanguage.Japanese, "アクティビティ");
            }};

        public static JMString Notification2 = new JMString()
        {{
                str(JMLanguage.Korean, "후원함");
                str(JMLanguage.English, "Support box");
                str(JMLanguage.Japanese, "サポートする");
            }};

        public static JMString Notification2_1 = new JMString()
        {{
                str(JMLanguage.Korean, "알림");
                str(JMLanguage.English, "Notification");
                str(JMLanguage.Japanese, "通知機能をONにしてください。");
            }};

        public static JMString Notification3 = new JMString()
        {{
                // Every translation here holds one %s and two %d, and the caller supplies the
                // values. An edit should keep that same mix of specifiers in each language.
                str(JMLanguage.Korean, "%s 랭킹 %d위 축하드립니다! 상금 %d 받아가세요~!");
                str(JMLanguage.English, "Congratulations for being %2$d place in %1$s ranking!  Please receive %3$d your cash prize money!");
                str(JMLanguage.Japanese, "%s ランキング %d位おめでとうございます！賞金 %d をどうぞ～！");
            }};

        public static JMString Notification4 = new JMString()
        {{
                // As above, each language carries one %s and two %d. Keep that mix when rewording
                // any of the three texts.
                str(JMLanguage.Korean, "%s 후원랭킹 %d위 축하드립니다! 탬버린 %d개가 지급되었습니다.");
                str(JMLanguage.English, "Congratulations for being %2$d place in %1$s sponsor ranking! %3$d tambourines have been given.");
                str(JMLanguage.Japanese, "%s サポートランキング %d位 おめでとうございます！ タンバリン %d個が支給されました。");
            }};
        public static JMString Notification5 = new JMString() {{
                // One %s per language, placed first in the Korean and Japanese texts and after
                // "The" in English.
                str(JMLanguage.Korean, "%s 종료! 랭킹을 확인해보세요.");
                str(JMLanguage.English, "The %s has ended! Check your ranking”");
                str(JMLanguage.Japanese, "%sが終了しました！ランキングを確認してみましょう！");
            }};

        public static JMString Notification5_1 = new JMString() {{
                // A single %s in each language. It is the same kind of value as in the ended
                // notice above.
                str(JMLanguage.Korean, "%s 상금공개! 지금 바로 확인하세요!");
                str(JMLanguage.English, "%s cash prize revealed! Please check now!");
                str(JMLanguage.Japanese, "%s 賞金公開！今すぐ確認してみよう！");
            }};
        public static JMString Notification6 =
            new JMString() {{
                // One %s per language. The Japanese text places it before the particle, so the
                // value must stand alone as a noun.
                str(JMLanguage.Korean, "%s 럭키드로우가 도착했습니다. 지금 확인해보세요.");
                str(JMLanguage.English, "The %s Lucky draw has arrived. Check now.");
                str(JMLanguage.Japanese, "%sのラッキードローに当選です。今すぐ確認してください。");
            }};

        public static JMString Notification6_1 =
            new JMString() {{
                str(JMLanguage.Korean, "콘테스트 랭커에게 60일간 주어지는 부스터모드! 지금바로 확인하세요!");
                str(JMLanguage.English, "Booster mode enabled for contest rankers for 60 days! Please check now!");
                str(JMLanguage.Japanese, "コンテストランキングTOP60人に与えられるブーストモード！今すぐ確認してみよう！");
            }};

        public static JMString Notification6_2 =
            new JMString() {{
                // One %s per language. Keep it when rewording, or the value passed in is left
                // unused.
                str(JMLanguage.Korean, "환불 어뷰징 유저로 %s 랭킹에 대한 보상을 받을 수 없습니다.");
                str(JMLanguage.English, "You are not eligible for %s ranking compensation for abusing the refund policy.");
                str(JMLanguage.Japanese, "払い戻し不正ユーザーのため、 %s ランキングの特典を受け取り出来ません。");
            }};

        public static JMString Notification6_3 =
            new JMString() {{
                // One %s per language. The 30-day window is plain text, so changing the period
                // means editing all three strings.
                str(JMLanguage.Korean, "어뷰징유저로 %s 랭킹에 대한 보상을 받을 수 없습니다. 단, 30일 이내에 메일을 통해 소명신청가능합니다.");
                str(JMLanguage.English, "You are not eligible for %s ranking compensation due to your status as an abusive user. However, you may file a claim through e-mail within 30 days.");
                str(JMLanguage.Japanese, "不正ユーザーのため、 %s ランキングの特典を受け取り出来ません。しかし、30日以内にメールにて疎明の申請が可能です。");
            }};

        public static JMString Notification6_4 = new JMString() {{
                str(JMLanguage.Korean, "무료 탬버린을 받아가세요! 포스팅후원과 콘테스트 참가를 할 수 있습니다.");
                str(JMLanguage.English, "Please get your free tambourine! You can support postings and participate in the contest.");
                str(JMLanguage.Japanese, "無料タンバリンを受け取ってください！投稿のサポートやコンテスト参加ができます！");
            }};

        public static JMString Notification6_5 = new JMString() {{
                str(JMLanguage.Korean, "결과에 문제가 있는경우 고객센터에문의해주세요.");
                str(JMLanguage.English, "Please contact our customer service center for any inquiries on the results.");
                str(JMLanguage.Japanese, "結果に問題がある場合、サポートセンターにお問い合わせください。");
            }};

        public static JMString Notification7 = new JMString()
        {{
                str(JMLanguage.Korean, "후원해주셔서 감사합니다.");
                str(JMLanguage.English, "Thank you for your support.");
                str(JMLanguage.Japanese, "サポートしていただきありがとうございます。");
            }};

        public static JMString Notification8 = new JMString()
        {{
                str(JMLanguage.Korean, "감사 인사 보내기");
                str(JMLanguage.English, "Send a thank you message");
                str(JMLanguage.Japanese, "ありがとうのメッセージを送る");
            }};

        public static JMString Notification8_1 = new JMString()
        {{
                str(JMLanguage.Korean, "감사 인사가 전송되었습니다.");
                str(JMLanguage.English, "Thank you message has been sent.");
                str(JMLanguage.Japanese, "ありがとうのメッセージが送信されました。");
            }};

        public static JMString Notification8_2 = new JMString()
        {{
                // A single %s, the sender's name, in all three languages.
                str(JMLanguage.Korean, "%s님이 회원님의 후원에 감사 인사를 보냈습니다.");
                str(JMLanguage.English, "%s sent thank you message for your support.");
                str(JMLanguage.Japanese, "%s様があなたにありがとうのメッセージを送信しました。");
            }};

        public static JMString Notification9 = new JMString()
        {{
                str(JMLanguage.Korean, "액티비티 알림이 없습니다.");
                str(JMLanguage.English, "There are no activity.");
                str(JMLanguage.Japanese, "アクティビティの通知がありません。");
            }};

        public static JMString Notification10 = new JMString()
        {{
                str(JMLanguage.Korean, "후원함 알림이 없습니다.");
                str(JMLanguage.English, "No one support yet :(");
                str(JMLanguage.Japanese, "サポート箱の通知がありません。");
            }};

        public static JMString Notification11 = new JMString()
        {{
                str(JMLanguage.Korean, "방송 통신 위원회의 정책에 따라 1인당 1일 100만원 까지 소비할 수 있습니다.");
                str(JMLanguage.English, "According to policy set by the Korea Communications Commission, you can spend up to 1 million won per day.");
                str(JMLanguage.Japanese, "KCCの政策により1人当たり1日最大支払い金額は100万円に制限されています。");
            }};

        public static JMString Notification12 = new JMString()
        {{
                // Each language takes two %s values here, the supporter's name and the posting.
                // The Korean and English texts use them in the same order.
                str(JMLanguage.Korean, "%s님이 회원님의 %s포스팅을 후원합니다.");
                str(JMLanguage.English, "%s supports %s.");
                str(JMLanguage.Japanese, "%sさんが%sをサポートします。");
            }};

        public static JMString Notification12_1 = new JMString()
        {{
                str(JMLanguage.Korean, "%s님이 회원님을 후원합니다.");
                str(JMLanguage.English, "%s supports you.");
                str(JMLanguage.Japanese, "%s様があなたをサポートします。");
            }};

        public static JMString Contest_closed1 = new JMString()
        {{
                str(JMLanguage.Korean, "콘테스트 결과보기");
                str(JMLanguage.English, "View the contest results");
                str(JMLanguage.Japanese, "コンテスト結果を見る");
            }};

        public static JMString Contest_closed2 = new JMString()
        {{
                // This is literal text with no % specifier. Nothing in the strings marks where a
                // real date would be filled in, so a caller showing an actual date has to supply
                // it some other way.
                str(JMLanguage.Korean, "종료: yyyy/mm/dd");
                str(JMLanguage.English, "End date: yyyy/mm/dd");
                str(JMLanguage.Japanese, "終了：yyyy/mm/dd");
            }};
        public static JMString Contest_closed3 = new JMString() {
            {
                str(JMLanguage.Korean,				"최종 누적 상금");
                str(JMLanguage.English,				"Total accumulated cash prize");
                str(JMLanguage.Japanese,				"最終獲得賞金");

            }
        };
        public static JMString Contest_closed4 = new JMString() {
            {
                str(JMLanguage.Korean,				"콘테스트 랭킹");
                str(JMLanguage.English,				"Contest");
                str(JMLanguage.Japanese,				"コンテスト");

            }
        };
        public static JMString Contest_closed5 = new JMString() {
            {
                str(JMLanguage.Korean,				"후원자 랭킹");
                str(JMLanguage.English,				"Supporter");
                str(JMLanguage.Japanese,				"サポーター");

            }
        };
        public static JMString Contest_closed6 = new JMString() {
            {
                str(JMLanguage.Korean,				"럭키드로우");
                str(JMLanguage.English,				"Lucky Draw");
                str(JMLanguage.Japanese,				"ラッキードロー");

            }
        };
        public static JMString Contest_closed7 = new JMString() {
            {
                str(JMLanguage.Korean,				"럭키드로우 상품안내");
                str(JMLanguage.English,				"Information on the Lucky Draw");
                str(JMLanguage.Japanese,				"ラッキードロー商品の案内");

            }
        };
        public static JMString Contest_closed8 = new JMString() {
            {
                str(JMLanguage.Korean,				"럭키드로우 당첨자는 푸시알림을 통해 지급 받으실 수 있습니다.");
                str(JMLanguage.English,				"Winners of the Lucky Draw can claim their prize through push notifications.");
                str(JMLanguage.Japanese,				"ラッキードローの当選者はPUSH通知でお知らせします。");

            }
        };
        public static JMString Contest_closed9 = new JMString() {
            {
                str(JMLanguage.Korean,				"진행중&예정 콘테스트");
                str(JMLanguage.English,				"Contests in progress & future contests");
                str(JMLanguage.Japanese,				"進行中＆予定のコンテスト");

            }
        };
        public static JMString Contest_closed10 = new JMString() {
            {
                str(JMLanguage.Korean,				"종료된 콘테스트");
                str(JMLanguage.English,				"Closed contests");
                str(JMLanguage.Japanese,				"終了したコンテスト");

            }
        };
        public static JMString booster1 = new JMString() {
            {
                str(JMLanguage.Korean,				"부스터 란?");
                str(JMLanguage.English,				"What is a booster?");
                str(JMLanguage.Japanese,				"ブーストとは？");

            }
        };
        /**
         * The 60-day period and the rate of 70 per tambourine here are repeated in booster3 and
         * booster5. Changing either figure means editing all three entries in every language, or
         * the screens will contradict each other.
         */
        public static JMString booster2 = new JMString() {
            {
                str(JMLanguage.Korean,				"부스터는 콘테스트랭킹에 선정된 유저들에게 60일간 드리는 혜택입니다.\n\n부스터가 활성화된 기간동안 후원받는 탬버린은 환전 시 1개당 70원으로 환전 가능합니다.");
                str(JMLanguage.English,				"Boosters are provided to users who have achieved a certain ranking within 60 days.\n\nWhile boosters are active, 1 tambourine is worth KRW 70.");
                str(JMLanguage.Japanese,				"ブーストとはコンテストランキングに選ばれたユーザーに60日間与えらる特典です。\n/n/nブーストが適用された期間内に貰うタンバリン1個当たり70ウォンで両替が可能です。");

            }
        };
        /**
         * The 60-day figure must stay equal to the one in booster2.
         */
        public static JMString booster3 = new JMString() {
            {
                str(JMLanguage.Korean,				"※ 이미 부스터모드인 경우, 새로 혜택을 받는 시점부터 60일 연장됩니다.");
                str(JMLanguage.English,				"※ If your boosters are already active, your 60 days period will begin when a new event begins.");
                str(JMLanguage.Japanese,				"※ 既にブーストモードの場合、新着の特典は適用日から60日延長されます。");

            }
        };
        /**
         * The yyyy/mm/dd token is spelled the same way in all three languages. Any replacement
         * done on that exact token therefore works alike for each language.
         */
        public static JMString booster4 = new JMString() {
            {
                str(JMLanguage.Korean,				"종료: yyyy/mm/dd");
                str(JMLanguage.English,				"End date: yyyy/mm/dd");
                str(JMLanguage.Japanese,				"終了：yyyy/mm/dd");

            }
        };
        /**
         * The rate of 70 per tambourine must stay equal to the rate in booster2.
         */
        public static JMString booster5 = new JMString() {
            {
                str(JMLanguage.Korean,				"- 부스터모드 동안 후원받은 탬버린은 1개당 KRW 70원으로 환전됩니다.");
                str(JMLanguage.English,				"- While boosters are active, 1 tambourine is worth KRW 70.");
                str(JMLanguage.Japanese,				"- ブーストが活性化された期間内に貰うタンバリン1個当たり70ウォンで両替が可能です。");

            }
        };
        public static JMString Donate1 = new JMString() {
            {
                str(JMLanguage.Korean,				"후원하기");
                str(JMLanguage.English,				"Show support");
                str(JMLanguage.Japanese,				"サポートする");

            }
        };
        public static JMString Donate2 = new JMString() {
            {
                str(JMLanguage.Korean,				"충전하기");
                str(JMLanguage.English,				"Purchase");
                str(JMLanguage.Japanese,				"チャージする");

            }
        };
        /**
         * The 100-character figure appears in all three translations. Keep them equal if the
         * figure changes.
         */
        public static JMString Donate3 = new JMString() {
            {
                str(JMLanguage.Korean,				"응원의 메시지를 보내주세요.(100자)");
                str(JMLanguage.English,				"Send a message of support.(100 characters)");
                str(JMLanguage.Japanese,				"応援メッセージを送ってください(100文字)");

            }
        };
        public static JMString Donate3_1 = new JMString() {
            {
                str(JMLanguage.Korean,				"입력");
                str(JMLanguage.English,				"Enter");
                str(JMLanguage.Japanese,				"入力");

            }
        };
        public static JMString Donate3_2 = new JMString() {
            {
                str(JMLanguage.Korean,				"직접입력");
                str(JMLanguage.English,				"Input");
                str(JMLanguage.Japanese,				"直接入力");

            }
        };
        public static JMString Donate4 = new JMString() {
            {
                str(JMLanguage.Korean,				"당신을 후원합니다.");
                str(JMLanguage.English,				"I support you.");
                str(JMLanguage.Japanese,				"あなたをサポートします。");

            }
        };
        public static JMString Donate5 = new JMString() {
            {
                str(JMLanguage.Korean,				"후원이 완료되었습니다.");
                str(JMLanguage.English,				"Support has been completed.");
                str(JMLanguage.Japanese,				"サポートが完了されました。");

            }
        };
        /**
         * The \n breaks the message into two lines. Keep the break in every language so the layout
         * matches across languages.
         */
        public static JMString Donate6 = new JMString() {
            {
                str(JMLanguage.Korean,				"후원에 실패했습니다.\n다시 시도해주세요.");
                str(JMLanguage.English,				"Support has failed.\nPlease try again.");
                str(JMLanguage.Japanese,				"サポートに失敗しました。\nもう一度やり直してください。");

            }
        };
        public static JMString Donate7 = new JMString() {
            {
                str(JMLanguage.Korean,				"후원할 탬버린의 개수를 선택해 주세요");
                str(JMLanguage.English,				"Please select the number of Tambourines to give");
                str(JMLanguage.Japanese,				"サポートするタンバリンの数を選択してください。");

            }
        };
        /**
         * The minimum of 1 is written into each translation. Keep the three figures identical.
         */
        public static JMString Donate8 = new JMString() {
            {
                str(JMLanguage.Korean,				"1개 이상부터 후원 할 수 있습니다.");
                str(JMLanguage.English,				"You can give support starting from 1.");
                str(JMLanguage.Japanese,				"1個以上からサポートできます。");

            }
        };
        public static JMString Donate9 = new JMString() {
            {
                str(JMLanguage.Korean,				"방송 통신 위원회의 정책에 따라 1인당 1일 100만원 까지 소비할 수 있습니다.");
                str(JMLanguage.English,				"According to policy set by the Korea Communications Commission, you can spend up to 1 million won per day.");
                str(JMLanguage.Japanese,				"KCCの政策により1人当たり1日最大支払い金額は100万円に制限されています。");

            }
        };
        public static JMString Donate10 = new JMString() {
            {
                str(JMLanguage.Korean,				"탬버린 충전");
                str(JMLanguage.English,				"Tambourine charge");
                str(JMLanguage.Japanese,				"タンバリンチャージ");

            }
        };
        public static JMString Donate11 = new JMString() {
            {
                str(JMLanguage.Korean,				"충전 내역은 내 지갑에서 확인하실 수 있습니다.");
                str(JMLanguage.English,				"You can check your purchase details in My Wallet.");
                str(JMLanguage.Japanese,				"チャージ履歴はMYウォレットからご確認できます。");

            }
        };
        public static JMString Donate12 = new JMString() {
            {
                str(JMLanguage.Korean,				"탬버린이 부족합니다. 충전하시겠습니까?");
                str(JMLanguage.English,				"You have insufficient Tambourines. Do you want to purchase more?");
                str(JMLanguage.Japanese,				"タンバリンが足りません。チャージしますか？");

            }
        };
        public static JMString Donate13 = new JMString() {
            {
                str(JMLanguage.Korean,				"탬버린이 부족합니다.\n탬버린 충전 후 후원하기를 진행해주세요.");
                str(JMLanguage.English,				"You have insufficient Tambourines.\nPlease continue support after purchasing your Tambourines.");
                str(JMLanguage.Japanese,				"タンバリンが足りません。\n\nタンバリンチャージ後にサポートに進んでください。");

            }
        };
        /**
         * All three languages carry the same multi-line block, with \n separating the lines. Any
         * edit must be copied into each of the three str calls, or one language will show
         * different text.
         */
        public static JMString Donate13_1 = new JMString() {
            {
                str(JMLanguage.Korean,				"㈜예시회사\n대표이사 : 홍길동  |  개인정보보호책임자 : 김철수\n사업자등록번호 : 000-00-00000  |  통신판매업신고 : 예시00000호\n서울시 예시구 예시로 1 2층(예시동, 예시빌딩)\n문의 : support@company.example  |  00-0000-0000");
                str(JMLanguage.English,				"㈜예시회사\n대표이사 : 홍길동  |  개인정보보호책임자 : 김철수\n사업자등록번호 : 000-00-00000  |  통신판매업신고 : 예시00000호\n서울시 예시구 예시로 1 2층(예시동, 예시빌딩)\n문의 : support@company.example  |  00-0000-0000");
                str(JMLanguage.Japanese,				"㈜예시회사\n대표이사 : 홍길동  |  개인정보보호책임자 : 김철수\n사업자등록번호 : 000-00-00000  |  통신판매업신고 : 예시00000호\n서울시 예시구 예시로 1 2층(예시동, 예시빌딩)\n문의 : support@company.example  |  00-0000-0000");

            }
        };
        public static JMString Donate14 = new JMString() {
            {
                str(JMLanguage.Korean,				"Fans");
                str(JMLanguage.English,				"Fans");
                str(JMLanguage.Japanese,				"ファン");

            }
        };
        /**
         * Every translation keeps exactly one %d for a single integer count. If it is filled with
         * String.format and the count 5, the English text reads "Tambourines 5". Adding, removing
         * or reordering specifiers in one language only would make formatting differ between
         * languages.
         */
        public static JMString Donate14_1 = new JMString() {
            {
                str(JMLanguage.Korean,				"탬버린 %d개");
                str(JMLanguage.English,				"Tambourines %d");
                str(JMLanguage.Japanese,				"タンバリン %d個");

            }
        };
        public static JMString Donate15 = new JMString() {
            {
                str(JMLanguage.Korean,				"포스팅을 좋아한 사용자가 없습니다.");
                str(JMLanguage.English,				"There are no likes.");
                str(JMLanguage.Japanese,				"いいねしたユーザーがいません。");

            }
        };
        public static JMString More1 = new JMString() {
            {
                str(JMLanguage.Korean,				"MORE");
                str(JMLanguage.English,				"MORE");
                str(JMLanguage.Japanese,				"MORE");

            }
        };
        public static JMString More2 = new JMString() {
            {
                str(JMLanguage.Korean,				"임시보관함");
                str(JMLanguage.English,				"Drafts");
                str(JMLanguage.Japanese,				"下書き保存");
            }
        };
        public static JMString More3 = new JMString() {
            {
                str(JMLanguage.Korean,				"유의사항");
                str(JMLanguage.English,				"Notice");
                str(JMLanguage.Japanese,				"注意事項");

            }
        };
        public static JMString More4 = new JMString() {
            {
                str(JMLanguage.Korean,				"100% 당첨 확인하기");
                str(JMLanguage.English,				"Check 100% Win");
                str(JMLanguage.Japanese,				"100％当選を確認する");

            }
        };
        /**
         * This uses double-brace initialization. Each field is an anonymous subclass of JMString,
         * and its instance initializer calls str once per language. The entries are filled when
         * Contest is initialized. The fields are public static and not final, so any code can
         * replace a whole entry.
         */
        public static JMString More4_1 = new JMString() {{
            // The "\n\n" puts a blank line between the notice and the contact line. Keep the same
            // paragraph breaks in every language so the layout matches.
            str(JMLanguage.Korean, "럭키드로우로 받은 상품은 환불되지 않습니다.\n\n문의사항은 고객센터로 남겨주세요.");
            str(JMLanguage.English, "Any prizes received from a Lucky draw will not be refunded.\nPlease direct any questions to customer service.");
            str(JMLanguage.Japanese, "ラッキードローの景品は払い戻しができません。\nお問い合わせはサポートセンターへお願いします。");
        }};
        public static JMString More5 = new JMString() {{
            str(JMLanguage.Korean, "받기");
            str(JMLanguage.English, "Receive");
            str(JMLanguage.Japanese, "もらう");
        }};
        public static JMString More6 = new JMString() {{
            str(JMLanguage.Korean, "지급 완료");
            str(JMLanguage.English, "Received");
            str(JMLanguage.Japanese, "受取完了");
        }};
        public static JMString More7 = new JMString() {{
            str(JMLanguage.Korean, "완료 (문자발송 예정)");
            str(JMLanguage.English, "Completed (Text message will be sent)");
            str(JMLanguage.Japanese, "完了(SMS送信予定)");
        }};
        public static JMString More8 = new JMString() {{
            // This label shows a format example only. Nothing in this class checks entered text
            // against it. The Japanese example uses its own number pattern.
            str(JMLanguage.Korean, "휴대폰 번호 (형식: 01012345678)");
            str(JMLanguage.English, "Phone Number (Format: 01012345678)");
            str(JMLanguage.Japanese, "携帯番号（例：08012345678）");
        }};
        public static JMString More9 = new JMString() {{
            // This notice has several paragraphs separated by "\n\n". When changing one language,
            // update the others too, because each translation is stored separately and nothing
            // here keeps them in step.
            str(JMLanguage.Korean, "경품은 아래 입력한 휴대폰 번호로 전달되므로 정확하게 기재해주세요. 미확인 및 오입력으로 인한 발송문제는 책임지지 않습니다.\n\n상기이미지는 연출된 것으로 실제와 다를 수 있습니다. 럭키드로우로 받은 상품은 환불되지 않습니다.\n\n문의사항은 고객센터로 남겨주세요.");
            str(JMLanguage.English, "The prize will be sent to the phone number entered below, so please make sure it is written correctly. We are not responsible for any issues due to unconfirmed or incorrect input.\n\nThe above image is drawn and may differ from the actual image. Any prizes received from a Lucky draw will not be refunded.\n\nPlease direct any questions to customer service.");
            str(JMLanguage.Japanese, "景品は下記に入力した携帯番号で送信されますので正確に入力してください。未確認及び誤入力による問題につきまして当社は責任負いません。\n\nお問い合わせはサポートセンターまでご連絡ください。");
        }};
        public static JMString More10 = new JMString() {{
            // This is a format hint for the email field. It is display text only, like the phone
            // label above.
            str(JMLanguage.Korean, "이메일 (형식: abc@tunebox.example)");
            str(JMLanguage.English, "Email (Format: abc@tunebox.example)");
            str(JMLanguage.Japanese, "メールアドレス（例：abc@tunebox.example）");
        }};
        public static JMString More10_1 = new JMString() {{
            str(JMLanguage.Korean, "완료 (메일발송 예정)");
            str(JMLanguage.English, "Completed (Email will be sent)");
            str(JMLanguage.Japanese, "完了(メール送信予定)");
        }};
        public static JMString More10_2 = new JMString() {{
            str(JMLanguage.Korean, "빈칸을 입력해주세요.");
            str(JMLanguage.English, "Please fill in the fields.");
            str(JMLanguage.Japanese, "空欄に入力してください。");
        }};

        public static JMString More11 = new JMString() {{
            str(JMLanguage.Korean, "상품 지급 유효기간이 만료되었습니다. 문의사항은 고객센터를 통해 문의 주세요.");
            str(JMLanguage.English, "The period to receive the prize has ended. Please direct any questions to customer service.");
            str(JMLanguage.Japanese, "商品の受取有効期限が切れました。お問い合わせはサポートセンターまでご連絡ください。");
        }};
        public static JMString More12 = new JMString() {{
            str(JMLanguage.Korean, "후원");
            str(JMLanguage.English, "Support");
            str(JMLanguage.Japanese, "サポート");
        }};
        public static JMString More13 = new JMString() {{
            str(JMLanguage.Korean, "상금");
            str(JMLanguage.English, "Cash prize");
            str(JMLanguage.Japanese, "賞金");
        }};
        public static JMString More14 = new JMString() {{
            str(JMLanguage.Korean, "후원/상금");
            str(JMLanguage.English, "Support/cash prize");
            str(JMLanguage.Japanese, "サポート/賞金");
        }};

        /**
         * The wallet texts start here. They cover balance, usage and charge history, and the
         * empty-history messages.
         */
        public static JMString MyWallet1 = new JMString() {{
            str(JMLanguage.Korean, "내 지갑");
            str(JMLanguage.English, "My Wallet");
            str(JMLanguage.Japanese, "MYウォレット");
        }};
        public static JMString MyWallet2 = new JMString() {{
            str(JMLanguage.Korean, "월 단위의 튠박스 VIP이용권을 구매해보세요.");
            str(JMLanguage.English, "Purchase the monthly tunebox VIP!");
            str(JMLanguage.Japanese, "月単位で買えるTUNEBOX VIP利用券はいかがでしょうか。");
        }};
        public static JMString MyWallet3 = new JMString() {{
            str(JMLanguage.Korean, "탬버린 충전하기");
            str(JMLanguage.English, "Purchase Tambourines");
            str(JMLanguage.Japanese, "タンバリンチャージ");
        }};
        public static JMString MyWallet4 = new JMString() {{
            str(JMLanguage.Korean, "탬버린 사용 내역");
            str(JMLanguage.English, "Tambourine usage history");
            str(JMLanguage.Japanese, "タンバリン使用履歴");
        }};
        public static JMString MyWallet5 = new JMString() {{
            str(JMLanguage.Korean, "탬버린 충전 내역");
            str(JMLanguage.English, "Tambourine charge details");
            str(JMLanguage.Japanese, "タンバリンチャージ履歴");
        }};
        public static JMString MyWallet6 = new JMString() {{
            // %s is a placeholder filled by the caller. Every translation must keep exactly one %s
            // so that one argument fits all languages. Word order may differ: Korean and Japanese
            // put the name before the verb, English after it.
            str(JMLanguage.Korean, "%s님에게 후원");
            str(JMLanguage.English, "Support %s");
            str(JMLanguage.Japanese, "%s様にサポート");
        }};
        public static JMString MyWallet7 = new JMString() {{
            // Also has one %s per language. The Japanese text adds its own word after the
            // placeholder, so the argument should be the bare name only.
            str(JMLanguage.Korean, "%s 참가");
            str(JMLanguage.English, "Participate %s");
            str(JMLanguage.Japanese, "%sコンテストに参加");
        }};
        public static JMString MyWallet7_1 = new JMString() {{
            str(JMLanguage.Korean, "유효기간 만료 소멸");
            str(JMLanguage.English, "Expiration date removed");
            str(JMLanguage.Japanese, "有効期限満了消滅");
        }};
        public static JMString MyWallet7_2 = new JMString() {{
            str(JMLanguage.Korean, "이벤트 지급 탬버린 회수");
            str(JMLanguage.English, "Retrieving tambourines given for event");
            str(JMLanguage.Japanese, "イベント支給タンバリン回数");
        }};
        public static JMString MyWallet8 = new JMString() {{
            str(JMLanguage.Korean, "내 탬버린");
            str(JMLanguage.English, "My Tambourines");
            str(JMLanguage.Japanese, "MYタンバリン");
        }};
        public static JMString MyWallet9 = new JMString() {{
            str(JMLanguage.Korean, "사용내역이 없습니다.");
            str(JMLanguage.English, "There is no usage details.");
            str(JMLanguage.Japanese, "使用履歴がありません。");
        }};
        public static JMString MyWallet10 = new JMString() {{
            str(JMLanguage.Korean, "충전내역이 없습니다.");
            str(JMLanguage.English, "There is no charge details.");
            str(JMLanguage.Japanese, "チャージ履歴がありません。");
        }};
        public static JMString MyWallet11 = new JMString() {{
            str(JMLanguage.Korean, "적립내역이 없습니다.");
            str(JMLanguage.English, "There is no earning history.");
            str(JMLanguage.Japanese, "ポイント履歴がありません。");
        }};
        public static JMString MyWallet12 = new JMString() {{
            // There is one %s, placed first in every language. The caller's argument leads the
            // line.
            str(JMLanguage.Korean, "%s 럭키드로우 보상");
            str(JMLanguage.English, "%s lucky draw reward");
            str(JMLanguage.Japanese, "%s ラッキードロー補償");
        }};
        public static JMString MyWallet13 = new JMString() {{
            // There is one %s, placed first. Keep the placeholder count the same across languages
            // when editing.
            str(JMLanguage.Korean, "%s 후원자 랭킹 보상");
            str(JMLanguage.English, "%s supporter ranking reward");
            str(JMLanguage.Japanese, "%s コンテストサポーターランキング補償");
        }};
        public static JMString MyWallet13_1 = new JMString() {{
            str(JMLanguage.Korean, "탬버린 환불");
            str(JMLanguage.English, "Refund tambourines");
            str(JMLanguage.Japanese, "タンバリンのチャージ");
        }};
        public static JMString MyWallet14 = new JMString() {{
            str(JMLanguage.Korean, "코인 충전");
            str(JMLanguage.English, "Purchase coins");
            str(JMLanguage.Japanese, "コインチャージ");
        }};
        public static JMString MyWallet15 = new JMString() {{
            str(JMLanguage.Korean, "코인 충전이 완료되었습니다.");
            str(JMLanguage.English, "Your purchase has been completed.");
            str(JMLanguage.Japanese, "コインチャージが完了しました。");
        }};

        /**
         * The store texts start here. They cover titles, price labels, payment method names and
         * gift certificate types.
         */
        public static JMString Store1 = new JMString() {{
            str(JMLanguage.Korean, "튠박스 스토어");
            str(JMLanguage.English, "tunebox store");
            str(JMLanguage.Japanese, "TUNEBOXストア");
        }};
        public static JMString Store3 = new JMString() {{
            str(JMLanguage.Korean, "충전 내역은 내 지갑에서 확인하실 수 있습니다.");
            str(JMLanguage.English, "You can check your purchase details in My Wallet.");
            str(JMLanguage.Japanese, "チャージ履歴はMYウォレットからご確認できます。");
        }};
        public static JMString Store4 = new JMString() {{
            str(JMLanguage.Korean, "충전하기");
            str(JMLanguage.English, "Purchase");
            str(JMLanguage.Japanese, "チャージする");
        }};
        public static JMString Store5 = new JMString() {{
            str(JMLanguage.Korean, "탬버린");
            str(JMLanguage.English, "Tambourines");
            str(JMLanguage.Japanese, "タンバリン");
        }};
        public static JMString Store6 = new JMString() {{
            str(JMLanguage.Korean, "상품금액");
            str(JMLanguage.English, "Price");
            str(JMLanguage.Japanese, "商品金額");
        }};
        public static JMString Store7 = new JMString() {{
            // The payment method labels below are plain display texts. The payment choice itself
            // is not tied to these fields here.
            str(JMLanguage.Korean, "결제 수단 선택");
            str(JMLanguage.English, "Select payment method");
            str(JMLanguage.Japanese, "決済手段");
        }};
        public static JMString Store8 = new JMString() {{
            str(JMLanguage.Korean, "휴대폰");
            str(JMLanguage.English, "Cell Phone");
            str(JMLanguage.Japanese, "携帯電話");
        }};
        public static JMString Store9 = new JMString() {{
            str(JMLanguage.Korean, "신용카드");
            str(JMLanguage.English, "Credit Card");
            str(JMLanguage.Japanese, "クレジットカード");
        }};
        public static JMString Store10 = new JMString() {{
            str(JMLanguage.Korean, "실시간 계좌이체");
            str(JMLanguage.English, "Immediate bank transfer");
            str(JMLanguage.Japanese, "口座振替");
        }};
        public static JMString Store11 = new JMString() {{
            str(JMLanguage.Korean, "상품권");
            str(JMLanguage.English, "Gift Certificates");
            str(JMLanguage.Japanese, "商品券");
        }};
        public static JMString Store12 = new JMString() {{
            str(JMLanguage.Korean, "상품권을 선택해 주세요.");
            str(JMLanguage.English, "Please select a gift certificate");
            str(JMLanguage.Japanese, "商品券を選択してください。");
        }};
        public static JMString Store13 = new JMString() {{
            str(JMLanguage.Korean, "취소");
            str(JMLanguage.English, "Cancel");
            str(JMLanguage.Japanese, "キャンセル");
        }};
        public static JMString Store14 = new JMString() {{
            str(JMLanguage.Korean, "결제");
            str(JMLanguage.English, "Payment");
            str(JMLanguage.Japanese, "決済");
        }};
        public static JMString Store15 = new JMString() {{
            // The gift certificate type names are shown as they are in each language.
            str(JMLanguage.Korean, "문화상품권");
            str(JMLanguage.English, "Cultural gift certificate");
            str(JMLanguage.Japanese, "文化商品券");
        }};
        public static JMString Store16 = new JMString() {{
            str(JMLanguage.Korean, "도서문화상품권");
            str(JMLanguage.English, "Book cultural gift certificate");
            str(JMLanguage.Japanese, "図書文化商品券");
        }};
        public static JMString Store17 = new JMString() {{
            str(JMLanguage.Korean, "해피머니상품권");
            str(JMLanguage.English, "Happymoney gift certificate");
            str(JMLanguage.Japanese, "HAPPYMONEY商品券");
        }};
		/**
		 * %d takes one integer argument, so every language must keep exactly one %d to stay in
		 * step with the same formatting call.
		 */
		public static JMString Store18 = new JMString() { { str(JMLanguage.Korean, "탬버린 %d개가 충전되었습니다."); str(JMLanguage.English, "%d Tambourines have been charged."); str(JMLanguage.Japanese, "タンバリン%d個がチャージされました。"); } };
		/**
		 * The embedded \n starts the contact note on its own line in every language.
		 */
		public static JMString Store18_1 = new JMString() { { str(JMLanguage.Korean, "네트워크 연결문제로 인해 구매 정보 확인에 실패했습니다. 다시시도해주세요. \n*종료 후 구매한 아이템을 확인할 수 없는 경우, 멜로디아 고객센터로 문의해주세요."); str(JMLanguage.English, "We cannot check your purchase info due to network issue. Please try agian.\n*If you cannot confirm the item you purchased, please contact us!"); str(JMLanguage.Japanese, "ネットワーク接続エラーのため、購入情報確認ができませんでした。もう一度やり直してください。\n*終了後に購入したアイテムが確認できない場合、MELODIAサポートセンターへお問い合わせください。"); } };
		public static JMString Store18_2 = new JMString() { { str(JMLanguage.Korean, "종료"); str(JMLanguage.English, "Close"); str(JMLanguage.Japanese, "終了"); } };
		public static JMString Store18_3 = new JMString() { { str(JMLanguage.Korean, "다시시도"); str(JMLanguage.English, "Try agin"); str(JMLanguage.Japanese, "やり直し"); } };
		public static JMString Store19 = new JMString() { { str(JMLanguage.Korean, "내 탬버린"); str(JMLanguage.English, "My Tambourines"); str(JMLanguage.Japanese, "MYタンバリン"); } };
		public static JMString Store20 = new JMString() { { str(JMLanguage.Korean, "확인"); str(JMLanguage.English, "Confirm"); str(JMLanguage.Japanese, "確認"); } };
		public static JMString Store21 = new JMString() { { str(JMLanguage.Korean, "상품권을 선택해 주세요."); str(JMLanguage.English, "Please select a gift certificate"); str(JMLanguage.Japanese, "商品券を選択してください。"); } };
		public static JMString Store22 = new JMString() { { str(JMLanguage.Korean, "내 코인"); str(JMLanguage.English, "My coins"); str(JMLanguage.Japanese, "保有コイン"); } };
		public static JMString Store23 = new JMString() { { str(JMLanguage.Korean, "내 포인트"); str(JMLanguage.English, "My points"); str(JMLanguage.Japanese, "保有ポイント"); } };
		public static JMString Store24 = new JMString() { { str(JMLanguage.Korean, "코인"); str(JMLanguage.English, "Coins"); str(JMLanguage.Japanese, "コイン"); } };

		public static JMString Exchange1 = new JMString() { { str(JMLanguage.Korean, "후원"); str(JMLanguage.English, "Support"); str(JMLanguage.Japanese, "サポート"); } };
		public static JMString Exchange2 = new JMString() { { str(JMLanguage.Korean, "상금"); str(JMLanguage.English, "Cash prize"); str(JMLanguage.Japanese, "賞金"); } };
		public static JMString Exchange3 = new JMString() { { str(JMLanguage.Korean, "탬버린 환전"); str(JMLanguage.English, "Tambourine exchange"); str(JMLanguage.Japanese, "タンバリンの換金"); } };
		public static JMString Exchange4 = new JMString() { { str(JMLanguage.Korean, "총 누적 탬버린"); str(JMLanguage.English, "Total Tambourines accumulated"); str(JMLanguage.Japanese, "タンバリン総累計"); } };
		public static JMString Exchange5 = new JMString() { { str(JMLanguage.Korean, "후원 받은 탬버린"); str(JMLanguage.English, "Received from support"); str(JMLanguage.Japanese, "サポートされたタンバリン"); } };
		public static JMString Exchange6 = new JMString() { { str(JMLanguage.Korean, "이미 환전한 탬버린"); str(JMLanguage.English, "Exchanged"); str(JMLanguage.Japanese, "既に換金したタンバリン"); } };
		public static JMString Exchange7 = new JMString() { { str(JMLanguage.Korean, "만료 예정 탬버린"); str(JMLanguage.English, "Tambourines about to expire."); str(JMLanguage.Japanese, "消滅予定のタンバリン"); } };

		/**
		 * This constant sets Korean and Japanese only. Its 500-tambourine minimum and 60 KRW rate
		 * repeat those in Exchange8_1, so change both together.
		 */
		public static JMString Exchange8 = new JMString() { { str(JMLanguage.Korean, "- 환전가능 탬버린이 500개 이상이어야 환전 신청이 가능하며, 탬버린 1개당 KRW 60원으로 환전됩니다\n\n- 비실명 계정은 환전을 할 수 없습니다. 계좌 인증 후 환전 신청 가능 합니다."); str(JMLanguage.Japanese, "- 換金可能なタンバリンが500個以上から換金申請が可能で、タンバリン1個につきKRW 60ウォンで換算されます。\n- 本名ではない口座は換金できません。口座認証後、換金の申請可能です。"); } };
        /**
         * Worked example of the stated rates: the 500-tambourine minimum at 60 KRW each is 30,000
         * KRW, or 35,000 KRW at the 70 KRW booster rate, before withholding tax and remittance
         * charges. The same figures appear in all three languages and have to be edited together.
         */
        public static JMString Exchange8_1 = new JMString() { { str(JMLanguage.Korean, "- 후원받은 탬버린이 500개 이상이어야 환전 신청이 가능합니다.\n- 탬버린 1개당 KRW 60원으로 환전됩니다.\n- 부스터모드 동안 후원받은 탬버린은 1개당 KRW 70원으로 환전됩니다.\n- 미인증 계정은 환전 신청을 할 수 없습니다.\n- 미성년자의 경우 환전 신청 시 법정대리인의 신분증과 동의서가 필요합니다.\n- 회원 가입 시 인증한 정보와 동일한 예금주의 계좌로 환전이 가능합니다.\n(만 14세미만의 아동의 경우 가족관계증명서 상 부모님의 계좌로 환전이 가능합니다)\n- 지급액은 원천징수 및 송금수수료를 제외한 금액이 환전됩니다."); str(JMLanguage.English, "- Tambourines received from support is only available when there are more than 500 Tambourines \n- 1 Tambourine is exchanged to 60 KRW\n- While boosters are active, 1 tambourine is worth KRW 70.\n- Unverified accounts are unable to exchange currency\n- Minors require a consent and ID of a legal representative to exchange currency \n- Currency will be exchanged to a bank account if the bank account holder’s name is the same as the information verified when signing up for the membership\n(Children under the age of 14 can receive the exchanged currency to a parent’s bank account with proof of family relationship: i.e. Family Relationship Certificate) \n- Amount paid for currency exchange is after withholding tax and remittance charge"); str(JMLanguage.Japanese, "- 換金はタンバリンは500個以上から申請可能です。\n- タンバリン1個につきKRW 60ウォンで換算されます。\n- ブーストが活性化された期間内に貰うタンバリン1個当たり70ウォンで両替が可能です。\n- 本名ではない口座へ換金できません。口座認証後、換金の申請可能です。\n- 未成年者の場合、換金申請の際に法定代理人の身分証明書と同意書が必要です。\n- 新規加入の際に認証した情報と一致する名前の口座のみ換金が可能です。\n（14歳未満のユーザーの場合、家族関係証明書上、親の口座に換金が可能です。）\n- 支給額は源泉徴収及び送金手数料をのぞいた金額が送金されます。"); } };

		public static JMString Exchange9 = new JMString() { { str(JMLanguage.Korean, "후원 받은 내역"); str(JMLanguage.English, "Received support history"); str(JMLanguage.Japanese, "サポートされた履歴"); } };
		public static JMString Exchange10 = new JMString() { { str(JMLanguage.Korean, "후원받은 탬버린 환전은 멜로디아 웹(www.melodia.example)의\nMy 채널> 후원·상금에서 확인 할 수 있습니다."); str(JMLanguage.English, "Exchanges from Tambourines received through support may be viewed online(www.melodia.example)\nat My Channel> Support·Cash prize"); str(JMLanguage.Japanese, "サポートされたタンバリンの換金はMELODIAのウェブサイト(www.melodia.example)で可能です。"); } };

		/**
		 * Same meaning as Exchange9 with different Korean spacing. They are separate objects, so
		 * editing one leaves the other unchanged.
		 */
		public static JMString Exchange11 = new JMString() { { str(JMLanguage.Korean, "후원받은 내역"); str(JMLanguage.English, "Received support history"); str(JMLanguage.Japanese, "サポートされた履歴"); } };
		/**
		 * The 5-year period appears in all three languages, so change them together.
		 */
		public static JMString Exchange12 = new JMString() { { str(JMLanguage.Korean, "※ 탬버린은 선물 받은 시점으로 부터 5년간 유효합니다."); str(JMLanguage.English, "※ Tambourines are valid for 5 years after they have been received."); str(JMLanguage.Japanese, "※ タンバリンの有効期限は受け取ってから5年間です。"); } };

		public static JMString Exchange13 = new JMString() { { str(JMLanguage.Korean, "후원일자"); str(JMLanguage.English, "Support date"); str(JMLanguage.Japanese, "サポートした日にち"); } };
		public static JMString Exchange14 = new JMString() { { str(JMLanguage.Korean, "후원자"); str(JMLanguage.English, "Supporter"); str(JMLanguage.Japanese, "サポーター"); } };
		public static JMString Exchange15 = new JMString() { { str(JMLanguage.Korean, "탬버린 수"); str(JMLanguage.English, "Number of Tambourines"); str(JMLanguage.Japanese, "タンバリン数"); } };
		public static JMString Exchange16 = new JMString() { { str(JMLanguage.Korean, "후원 받은 내역이 없습니다."); str(JMLanguage.English, "There is no support history."); str(JMLanguage.Japanese, "サポートされた履歴がありません。"); } };

		/**
		 * Same texts as Exchange2 but a separate constant, so each can be edited without affecting
		 * the other.
		 */
		public static JMString Prize1 = new JMString() { { str(JMLanguage.Korean, "상금"); str(JMLanguage.English, "Cash prize"); str(JMLanguage.Japanese, "賞金"); } };

		/**
		 * Each entry uses double-brace initialization: an anonymous JMString subclass whose
		 * instance initializer registers one text per language through str. The fields are public,
		 * static and not final, so any code can replace an entry at runtime.
		 */
		public static JMString Prize2 = new JMString() {{
			// The \n sequences are part of the text and split the notice into bullet lines. Keep
			// them in each language when editing so the layout stays aligned.
			str(JMLanguage.Korean, "- 상금 환전 신청은 에브리싱 웹에서 로그인 후 후원·상금 환전 페이지에서 가능합니다.\n- 미인증 계정은 환전 신청을 할 수 없습니다.\n- 미성년자의 경우 환전 신청 시 법정대리인의 신분증과 동의서가 필요합니다.\n- 회원 가입 시 인증한 정보와 동일한 예금주의 계좌로 환전이 가능합니다.\n(만 14세미만의 아동의 경우 가족관계증명서 상 부모님의 계좌로 환전이 가능합니다)\n- 지급액은 원천징수 및 송금수수료를 제외한 금액이 환전됩니다.");
			str(JMLanguage.English, "-The cash prize may be exchanged at the Support·cash prize page at the everysing website after login\n-Unverified accounts are unable to exchange currency\n-Minors require a consent and ID of a legal representative to exchange currency \n-Currency will be exchanged to a bank account if the bank account holder’s name is the same as the information verified when sgning up for the membership\n(Children under the age of 14 can receive the exchanged currency to a parent’s bank account with proof of family relationship: i.e. Family Relationship Certificate) \n-Amount paid for currency exchange is after withholding tax and remittance charge");
			str(JMLanguage.Japanese, "- 賞金の換金申請はEVERYSINGのウェブサイトからログイン後サポート・賞金換金ページから可能です。\n- 本名ではない口座は換金できません。口座認証後、換金の申請可能です。\n- 未成年者の場合、換金申請の際に法定代理人の身分証明書と同意書が必要です。\n- 新規加入の際に認証した情報と一致する名前の口座のみ換金が可能です。\n（14歳未満のユーザーの場合、家族関係証明書上、親の口座にて換金が可能です。）\n- 支給額は源泉徴収及び送金手数料をのぞいた金額が送金されます。");
		}};
		public static JMString Prize3 = new JMString() {{
			str(JMLanguage.Korean, "상금 받은 내역");
			str(JMLanguage.English, "Received cash prize history");
			str(JMLanguage.Japanese, "賞金受領履歴");
		}};
		public static JMString Prize4 = new JMString() {{
			str(JMLanguage.Korean, "상금 환전은 에브리싱 웹(www.service.example)의 My 채널> 후원·상금 환전 에서 확인 할 수 있습니다.");
			str(JMLanguage.English, "Exchanges for cash prizes may be viewed online(www.service.example)\nat My Channel> Support·cash prize exchanges");
			str(JMLanguage.Japanese, "賞金の換金はEVERYSINGのウェブサイト(www.service.example)にて可能です。");
		}};
		public static JMString Prize5 = new JMString() {{
			str(JMLanguage.Korean, "※ 환전 신청 이후 문의사항은 support@service.example 으로 부탁드립니다.\n※ 상금 환전 신청은 받은 시점으로 부터 5년간 유효합니다.");
			str(JMLanguage.English, "※ For any questions after applying for an exchange, please contact abc@abcd.example\n※ Cash prize exchange applications are valid for 5 years after they have been received.");
			str(JMLanguage.Japanese, "※ 換金申請以降のお問い合わせは support@service.example にてお願いいたします。\n※ 賞金の換金申請はもらった時点から5年間有効です。");
		}};
		/**
		 * Prize6 to Prize8 read as column labels for the history titled by Prize3. Prize9 to
		 * Prize11 are the values that appear under the Prize8 status label.
		 */
		public static JMString Prize6 = new JMString() {{
			str(JMLanguage.Korean, "상금 수신일");
			str(JMLanguage.English, "Cash prize received date");
			str(JMLanguage.Japanese, "賞金の獲得日");
		}};
		public static JMString Prize7 = new JMString() {{
			str(JMLanguage.Korean, "콘테스트");
			str(JMLanguage.English, "Contest");
			str(JMLanguage.Japanese, "コンテスト");
		}};
		public static JMString Prize8 = new JMString() {{
			str(JMLanguage.Korean, "상태");
			str(JMLanguage.English, "Status");
			str(JMLanguage.Japanese, "状況");
		}};
		public static JMString Prize9 = new JMString() {{
			str(JMLanguage.Korean, "환전 신청 가능");
			str(JMLanguage.English, "Exchange application available");
			str(JMLanguage.Japanese, "換金申請可能");
		}};
		public static JMString Prize10 = new JMString() {{
			str(JMLanguage.Korean, "환전 신청완료");
			str(JMLanguage.English, "Exchange application complete");
			str(JMLanguage.Japanese, "換金申請完了");
		}};
		public static JMString Prize11 = new JMString() {{
			str(JMLanguage.Korean, "유효기간 만료");
			str(JMLanguage.English, "Expired");
			str(JMLanguage.Japanese, "有効期限満了");
		}};
		/**
		 * Empty-state text for the prize history list.
		 */
		public static JMString Prize12 = new JMString() {{
			str(JMLanguage.Korean, "상금 받은 내역이 없습니다");
			str(JMLanguage.English, "There is no received cash prize history");
			str(JMLanguage.Japanese, "賞金獲得履歴がありません。");
		}};
		/**
		 * This is the Bluetooth permission explanation, even though it is named as a Prize entry.
		 */
		public static JMString Prize13 = new JMString() {{
			str(JMLanguage.Korean, "녹음/녹화, 포스팅 재생 시 앱과 연동되는 마이크, 스피커를 찾기 위해 블루투스 접근 허용이 필요합니다.");
			str(JMLanguage.English, "\"everysing\" would like to make data available to nearby Bluetooth devices even when you're not using the app.\nWe need access to find the devices around you that connects to the app when you record, play the posting.");
			str(JMLanguage.Japanese, "録音/録画、投稿再生の際にアプリと連動されるマイク、スピーカーを検索するため、Bluetooth使用許可が必要です。");
		}};


		/**
		 * From here on, the entries hold the push notification popup and device setting labels,
		 * even though they sit inside Contest. popupforpush3 and popupforpush4 are the two answer
		 * choices for the popup.
		 */
		public static JMString popupforpush1 = new JMString() {{
			str(JMLanguage.Korean, "알림 기능을 켜주세요");
			str(JMLanguage.English, "Please Turn on notification");
			str(JMLanguage.Japanese, "通知機能をONにしてください。");
		}};
		public static JMString popupforpush2 = new JMString() {{
			str(JMLanguage.Korean, "이벤트 및 혜택 정보, 신곡 정보를 받아볼 수 있습니다.");
			str(JMLanguage.English, "You will get information of events, benefits, and new songs.");
			str(JMLanguage.Japanese, "イベントや新曲情報をお届けします！");
		}};
		public static JMString popupforpush3 = new JMString() {{
			str(JMLanguage.Korean, "허용");
			str(JMLanguage.English, "Allow");
			str(JMLanguage.Japanese, "許可");
		}};
		public static JMString popupforpush4 = new JMString() {{
			str(JMLanguage.Korean, "허용 안 함");
			str(JMLanguage.English, "Don't allow");
			str(JMLanguage.Japanese, "許可しない");
		}};
		public static JMString device_settings1 = new JMString() {{
			str(JMLanguage.Korean, "알림 유형");
			str(JMLanguage.English, "Categories");
			str(JMLanguage.Japanese, "カテゴリー");
		}};
		public static JMString device_settings2 = new JMString() {{
			str(JMLanguage.Korean, "알림");
			str(JMLanguage.English, "Notifications");
			str(JMLanguage.Japanese, "通知");
		}};
		// Join button of the contest detail screen; no text for it stood in the first commit, so it reuses Apply27.
		public static JMString Detail1 = Apply27;
		// Empty-list text of the contest main screen; no text for it stood in the first commit.
		public static JMString Main26 = new JMString() {{
			str(JMLanguage.Korean, "진행 중인 콘테스트가 없습니다.");
			str(JMLanguage.English, "There are no contests in progress.");
			str(JMLanguage.Japanese, "開催中のコンテストはありません。");
		}};
	}


	public static class Detail {

		/**
		 * Posting1 to Posting4 name four visibility levels. Posting10 is the label for changing
		 * between them.
		 */
		public static JMString Posting1 = new JMString() {{
			str(JMLanguage.Korean, "전체 공개");
			str(JMLanguage.English, "Public");
			str(JMLanguage.Japanese, "全体公開");
		}};
		public static JMString Posting2 = new JMString() {{
			str(JMLanguage.Korean, "공유하기 공개");
			str(JMLanguage.English, "Share");
			str(JMLanguage.Japanese, "限定公開");
		}};
		public static JMString Posting3 = new JMString() {{
			str(JMLanguage.Korean, "Club 멤버 공개");
			str(JMLanguage.English, "Club");
			str(JMLanguage.Japanese, "Clubメンバーに公開");
		}};
		public static JMString Posting4 = new JMString() {{
			str(JMLanguage.Korean, "비공개");
			str(JMLanguage.English, "Private");
			str(JMLanguage.Japanese, "非公開");
		}};
		public static JMString Posting5 = new JMString() {{
			str(JMLanguage.Korean, "재생");
			str(JMLanguage.English, "Play");
			str(JMLanguage.Japanese, "再生");
		}};
		public static JMString Posting6 = new JMString() {{
			str(JMLanguage.Korean, "좋아요");
			str(JMLanguage.English, "Like");
			str(JMLanguage.Japanese, "いいね！");
		}};
		public static JMString Posting7 = new JMString() {{
			str(JMLanguage.Korean, "취소");
			str(JMLanguage.English, "Cancel");
			str(JMLanguage.Japanese, "取消");
		}};
		public static JMString Posting8 = new JMString() {{
			str(JMLanguage.Korean, "선물하기");
			str(JMLanguage.English, "Send Gift(s)");
			str(JMLanguage.Japanese, "プレゼントする");
		}};
		public static JMString Posting9 = new JMString() {{
			str(JMLanguage.Korean, "포스팅 내용 수정");
			str(JMLanguage.English, "Edit Posting");
			str(JMLanguage.Japanese, "投稿内容の変更");
		}};
		public static JMString Posting10 = new JMString() {{
			str(JMLanguage.Korean, "공개 범위 변경");
			str(JMLanguage.English, "Change Privacy Settings");
			str(JMLanguage.Japanese, "公開範囲の変更");
		}};
		public static JMString Posting11 = new JMString() {{
			str(JMLanguage.Korean, "포스팅 삭제");
			str(JMLanguage.English, "Delete This Posting");
			str(JMLanguage.Japanese, "投稿を削除");
		}};
		/**
		 * Confirmation question shown before deletion. Posting13 is the matching delete label.
		 */
		public static JMString Posting12 = new JMString() {{
			str(JMLanguage.Korean, "선택한 포스팅을 삭제하시겠습니까?");
			str(JMLanguage.English, "Do you want to delete this Posting?");
			str(JMLanguage.Japanese, "選択した投稿を削除しますか？");
		}};
		public static JMString Posting13 = new JMString() {{
			str(JMLanguage.Korean, "삭제");
			str(JMLanguage.English, "Delete");
			str(JMLanguage.Japanese, "削除");
		}};
		public static JMString Posting14 = new JMString() {{
			str(JMLanguage.Korean, "포스팅 신고");
			str(JMLanguage.English, "Report This Posting");
			str(JMLanguage.Japanese, "投稿を報告する");
		}};
		public static JMString Posting15 = new JMString() {{
			str(JMLanguage.Korean, "신고");
			str(JMLanguage.English, "Report");
			str(JMLanguage.Japanese, "報告する");
		}};
		public static JMString Posting16 = new JMString() {{
			str(JMLanguage.Korean, "이 포스팅을 좋아한 사용자");
			str(JMLanguage.English, "People who like this Posting");
			str(JMLanguage.Japanese, "この投稿をいいね！した人");
		}};
		/**
		 * Empty-state text for the Posting16 list of users who liked the posting.
		 */
		public static JMString Posting16_1 = new JMString() {{
			str(JMLanguage.Korean, "사용자가 없습니다.");
			str(JMLanguage.English, "No users");
			str(JMLanguage.Japanese, "利用者がいません。");
		}};
		public static JMString Posting17 = new JMString() {{
			str(JMLanguage.Korean, "댓글");
			str(JMLanguage.English, "Comments");
			str(JMLanguage.Japanese, "書き込み");
		}};
		public static JMString Posting17_1 = new JMString() {{
			// The %d placeholder must stay in every language and be given an integral count. For
			// example, 12 yields "12 Comments" or "12 댓글".
			str(JMLanguage.Korean, "%d 댓글");
			str(JMLanguage.English, "%d Comments");
			str(JMLanguage.Japanese, "%d 書き込み");
		}};
		public static JMString Posting18 = new JMString() {{
			str(JMLanguage.Korean, "이 곡 부르기");
			str(JMLanguage.English, "Sing this song");
			str(JMLanguage.Japanese, "この曲を歌う");
		}};
		public static JMString Posting19 = new JMString() {{
			str(JMLanguage.Korean, "부르기");
			str(JMLanguage.English, "Sing");
			str(JMLanguage.Japanese, "歌う");
		}};
		public static JMString Posting20 = new JMString() {{
			str(JMLanguage.Korean, "듀엣 참여하기");
			str(JMLanguage.English, "Join DUET");
			str(JMLanguage.Japanese, "Duetする");
		}};
		public static JMString Posting21 = new JMString() {{
			// Both this entry and Posting21_1 take exactly one %s, but they place it on opposite
			// sides of the word. The argument "A" gives "A Part" here and "Part A" in Posting21_1.
			// Keep a single %s in each language.
			str(JMLanguage.Korean, "%s 파트");
			str(JMLanguage.English, "%s Part");
			str(JMLanguage.Japanese, "%s パート");
		}};
		public static JMString Posting21_1 = new JMString() {{
			str(JMLanguage.Korean, "파트 %s");
			str(JMLanguage.English, "Part %s");
			str(JMLanguage.Japanese, "パート %s");
		}};
		public static JMString Posting21_2 = new JMString() {{
			str(JMLanguage.Korean, "참가자");
			str(JMLanguage.English, "Contestant");
			str(JMLanguage.Japanese, "参加");
		}};
		public static JMString Posting22 = new JMString() {{
			str(JMLanguage.Korean, "선물 내역");
			str(JMLanguage.English, "Gifts Received");
			str(JMLanguage.Japanese, "プレゼントの内訳");
		}};
        //선물 받은 상품 개수만큼 포인트로 자동 전환, 내 포인트에서 확인할 수 있습니다.
        public static JMString Posting23 = new JMString() { { str(JMLanguage.Korean, "선물 받은 상품 개수만큼 포인트로 자동 전환 되어, 내 포인트에서 확인할 수 있습니다."); str(JMLanguage.English, "You can earn points per each gift received. To check how many points you've earned, visit [My Points]."); str(JMLanguage.Japanese, "プレゼントは自動的にポイントに変換されます。変換されたポイントは、MY＞ポイントで確認できます。"); } };
        //선물 목록
        public static JMString Posting24 = new JMString() { { str(JMLanguage.Korean, "선물 목록"); str(JMLanguage.English, "Gift List"); str(JMLanguage.Japanese, "プレゼントリスト"); } };
        //충전하기
        public static JMString Posting25 = new JMString() { { str(JMLanguage.Korean, "충전하기"); str(JMLanguage.English, "Purchase Coins"); str(JMLanguage.Japanese, "チャージする"); } };
        //내 스타
        public static JMString Posting26 = new JMString() { { str(JMLanguage.Korean, "내 스타"); str(JMLanguage.English, "My star"); str(JMLanguage.Japanese, "MYコイン"); } };
        //내 코인
        public static JMString Posting27 = new JMString() { { str(JMLanguage.Korean, "내 코인"); str(JMLanguage.English, "My Coins"); str(JMLanguage.Japanese, "コイン"); } };
        //%d개
        public static JMString Posting28 = new JMString() { { str(JMLanguage.Korean, "%d개"); str(JMLanguage.English, "%d"); str(JMLanguage.Japanese, "%d個"); } };
        //개
        public static JMString Posting28_1 = new JMString() { { str(JMLanguage.Korean, "개"); str(JMLanguage.English, "gifts"); str(JMLanguage.Japanese, "個"); } };
        //보유한 코인 개수 중\n총 %d개의 코인이 소진됩니다.
        public static JMString Posting29 = new JMString() { { str(JMLanguage.Korean, "보유한 코인 개수 중\n총 %d개의 코인이 소진됩니다."); str(JMLanguage.English, "The total value of this purchase will be %d Coins."); str(JMLanguage.Japanese, "保有コイン\n%d個のコインがなくなります。"); } };
        //보유한 코인 개수가 부족합니다.\n부족한 코인 수 : %d개
        public static JMString Posting30 = new JMString() { { str(JMLanguage.Korean, "보유한 코인 개수가 부족합니다.\n부족한 코인 수 : %d개"); str(JMLanguage.English, "There is not enough Coin.\nRequired Coin: %d"); str(JMLanguage.Japanese, "コインが足りません。\n不足のコイン数: %d個"); } };
        //보유한 코인 개수가 부족합니다.
        public static JMString Posting30_1 = new JMString() { { str(JMLanguage.Korean, "보유한 코인 개수가 부족합니다."); str(JMLanguage.English, "You don't have enough Coins."); str(JMLanguage.Japanese, "コインが足りません。"); } };
        //부족한 코인 수 : %d개
        public static JMString Posting30_2 = new JMString() { { str(JMLanguage.Korean, "부족한 코인 수 : %d개"); str(JMLanguage.English, "%d more Coins needed"); str(JMLanguage.Japanese, "不足のコイン数: %d個"); } };
        //개당 %dP로 전환되어 전달됩니다.
        public static JMString Posting31 = new JMString() { { str(JMLanguage.Korean, "개당 %dP로 전환되어 전달됩니다."); str(JMLanguage.English, "Recipient will earn %dP per Gift."); str(JMLanguage.Japanese, "該当の%dPに交換されました。"); } };
        //전달할 메시지를 입력해 주세요. (100자 이내)
        public static JMString Posting32 = new JMString() { { str(JMLanguage.Korean, "전달할 메시지를 입력해 주세요. (100자 이내)"); str(JMLanguage.English, "Write a message to the recipient (max. 100 characters)"); str(JMLanguage.Japanese, "送信メッセージを入力してください"); } };
        //취소하기
        public static JMString Posting33 = new JMString() { { str(JMLanguage.Korean, "취소하기"); str(JMLanguage.English, "Cancel"); str(JMLanguage.Japanese, "キャンセル"); } };
        //선물하기
        public static JMString Posting34 = new JMString() { { str(JMLanguage.Korean, "선물하기"); str(JMLanguage.English, "Send Gift"); str(JMLanguage.Japanese, "プレゼントする"); } };
        //선물하기가 완료되었습니다.
        public static JMString Posting35 = new JMString() { { str(JMLanguage.Korean, "선물하기가 완료되었습니다."); str(JMLanguage.English, "Gift has been sent."); str(JMLanguage.Japanese, "プレゼントを贈りました。"); } };

        //포스팅 Private share
        //비밀 공유
        public static JMString Posting36 = new JMString() { { str(JMLanguage.Korean, "비밀 공유"); str(JMLanguage.English, "Share a Private Posting"); str(JMLanguage.Japanese, "秘密共有"); } };
        //보내기
        public static JMString Posting37 = new JMString() { { str(JMLanguage.Korean, "보내기"); str(JMLanguage.English, "Send"); str(JMLanguage.Japanese, "送る"); } };
        //<font color='#3a3d42'>[비밀 공유]</font> 시 지정한 사용자에게 1회만 포스팅을 감상할 수 있는 알림을 전송합니다.
        public static JMString Posting38 = new JMString() { { str(JMLanguage.Korean, "<font color='#3a3d42'>[비밀 공유]</font> 시 지정한 사용자에게 1회만 포스팅을 감상할 수 있는 알림을 전송합니다."); str(JMLanguage.English, "If you <font color='#3a3d42'>[Share a Private Posting]</font> with other users, they will receive a notification that allows them to view the Posting only once."); str(JMLanguage.Japanese, "<font color='#3a3d42'>[秘密共有]</font>時に、保存したユーザーに一度だけ投稿が確認できるお知らせが送信されます。"); } };

        //사용자 닉네임을 입력해 주세요.
        public static JMString Posting39 = new JMString() { { str(JMLanguage.Korean, "사용자 닉네임을 입력해 주세요."); str(JMLanguage.English, "Enter user nickname"); str(JMLanguage.Japanese, "ニックネーを入力してください。"); } };
        //링크가 공유되었습니다.
        public static JMString Posting40 = new JMString() { { str(JMLanguage.Korean, "링크가 공유되었습니다."); str(JMLanguage.English, "Posting has been shared."); str(JMLanguage.Japanese, "リンクが共有されました。"); } };
        //비밀 공유 전송은 최대 %d명 까지 입니다.
        public static JMString Posting41 = new JMString() { { str(JMLanguage.Korean, "비밀 공유 전송은 최대 %d명 까지 입니다."); str(JMLanguage.English, "You can only share Private Postings with up to %d users at a time."); str(JMLanguage.Japanese, "秘密共有の転送は最大%d名までです。"); } };
        //비밀 공유된 포스팅입니다.\n화면을 벗어난 후에는 다시 확인할 수 없습니다.
        public static JMString Posting42 = new JMString() { { str(JMLanguage.Korean, "비밀 공유된 포스팅입니다.\n화면을 벗어난 후에는 다시 확인할 수 없습니다."); str(JMLanguage.English, "This is a Private Posting. \nYou will not be able to view it again once you leave this page."); str(JMLanguage.Japanese, "秘密共有の投稿です。\nページから離れたら、再度確認できません。"); } };
        //공유 종료된 포스팅입니다.\n작성자에게 다시 요청하세요!
        public static JMString Posting43 = new JMString() { { str(JMLanguage.Korean, "공유 종료된 포스팅입니다.\n작성자에게 다시 요청하세요!"); str(JMLanguage.English, "Access is denied. \nYou can't view this Posting unless its creator shares it with you."); str(JMLanguage.Japanese, "共有が終了した投稿です。.\n作成者に再度申請してください。"); } };

        //프로모션 선물
        //선물은 최대 10개 까지 전달할 수 있습니다
        public static JMString Posting44 = new JMString() { { str(JMLanguage.Korean, "선물은 최대 10개 까지 전달할 수 있습니다."); str(JMLanguage.English, "You can send a maximum of 10 Gifts at a time."); str(JMLanguage.Japanese, "プレゼントは、最大１０個まで贈ることができます。"); } };
        //프로모션 선물은 최대 5개 까지 전달할 수 있습니다.
        public static JMString Posting45 = new JMString() { { str(JMLanguage.Korean, "프로모션 선물은 최대 5개 까지 전달할 수 있습니다."); str(JMLanguage.English, "You can send a maximum of 5 Promotional Gifts at a time."); str(JMLanguage.Japanese, "プロモーションプレゼントは、最大５個まで贈ることができます。"); } };
        /**
         * Takes the limit as %d, while Posting45 has the number 5 written into all three
         * languages. Use this entry when the limit comes from the caller. Posting45 keeps saying 5
         * whatever limit is actually enforced.
         */
        public static JMString Posting45_1 = new JMString() { { str(JMLanguage.Korean, "프로모션 선물은 최대 %d개 까지 전달할 수 있습니다."); str(JMLanguage.English, "You can send a maximum of %d Promotional Gifts at a time."); str(JMLanguage.Japanese, "プロモーションプレゼントは、最大%d個まで贈ることができます。"); } };
        //프로모션 선물은 포스팅 별로 최대 5개 까지 전달할 수 있습니다.
        public static JMString Posting46 = new JMString() { { str(JMLanguage.Korean, "프로모션 선물은 포스팅 별로 최대 5개 까지 전달할 수 있습니다."); str(JMLanguage.English, "You can send a maximum of 5 Promotional Gifts per Posting."); str(JMLanguage.Japanese, "プロモーションプレゼントは、投稿ごとに最大５個まで贈ることができます。"); } };
        /**
         * Takes the per-posting limit as %d, while Posting46 has 5 written into every language.
         * Use this entry when the limit comes from the caller, so the message matches the limit in
         * force.
         */
        public static JMString Posting46_1 = new JMString() { { str(JMLanguage.Korean, "프로모션 선물은 포스팅 별로 최대 %d개 까지 전달할 수 있습니다."); str(JMLanguage.English, "You can send a maximum of %d Promotional Gifts per Posting."); str(JMLanguage.Japanese, "プロモーションプレゼントは、投稿ごとに最大%d個まで贈ることができます。"); } };
        /**
         * Has no placeholder, so it is shown as is and needs no arguments.
         */
        public static JMString Posting47 = new JMString() { { str(JMLanguage.Korean, "안타깝게도 해당 음원은 현재 이용할 수 없습니다."); str(JMLanguage.English, "This song is unavailable at this time."); str(JMLanguage.Japanese, "残念ながら、該当する音楽は著作権の問題により、現在ご利用できかねます。"); } };

        /**
         * Takes two %s values, used by position in every language: the first is the possessor, the
         * second the thing being listened to. Keep that order in all three texts, or one language
         * will show them swapped. Korean and Japanese already wrap each value in single quotes and
         * English does not, so callers should pass bare values.
         */
        public static JMString Posting48 = new JMString() { { str(JMLanguage.Korean, "에브리싱에서 '%s'의 '%s'을 감상해보세요."); str(JMLanguage.English, "Check out %s's %s on everysing!"); str(JMLanguage.Japanese, "everysingで '%s'の '%s'を聞いてみて下さい。"); } };

        // Sing DUET - %s Part.
        public static JMString Song1 = new JMString() { { str(JMLanguage.Korean, "%s 파트로 듀엣하기"); str(JMLanguage.English, "Sing DUET - %s Part."); str(JMLanguage.Japanese, "%s パートでDuetする"); } };
        // Meet Your DUET
        public static JMString Song2 = new JMString() { { str(JMLanguage.Korean, "듀엣 보기"); str(JMLanguage.English, "Meet Your DUET"); str(JMLanguage.Japanese, "Duetをみる"); } };
        // Be %s's DUET
        public static JMString Song3 = new JMString() { { str(JMLanguage.Korean, "%s과(와) 듀엣하기"); str(JMLanguage.English, "Be %s's DUET"); str(JMLanguage.Japanese, "%sとDuetする"); } };
        // %d DUETs
        public static JMString Song4 = new JMString() { { str(JMLanguage.Korean, "%d명의 참가자"); str(JMLanguage.English, "%d DUETs"); str(JMLanguage.Japanese, "%d名の参加者"); } };
        /**
         * Same text as Song4, but it takes %s instead of %d, so the caller passes the count
         * already turned into a string. Japanese puts 名 right after the value, so that string
         * should carry no unit of its own.
         */
        public static JMString Song4_1 = new JMString() { { str(JMLanguage.Korean, "%s의 참가자"); str(JMLanguage.English, "%s DUETs"); str(JMLanguage.Japanese, "%s名の参加者"); } };

        // %s님의 채널
        public static JMString UserChannel1 = new JMString() { { str(JMLanguage.Korean, "%s님의 채널"); str(JMLanguage.English, "%s's Channel"); str(JMLanguage.Japanese, "%s さんのチャンネル"); } };
        // VISITOR
        public static JMString UserChannel2 = new JMString() { { str(JMLanguage.Korean, "VISITOR"); str(JMLanguage.English, "VISITOR"); str(JMLanguage.Japanese, "訪問者"); } };
        // 팔로워
        public static JMString UserChannel3 = new JMString() { { str(JMLanguage.Korean, "팔로워"); str(JMLanguage.English, "Followers"); str(JMLanguage.Japanese, "フォロワー"); } };
        // 팔로우
        public static JMString UserChannel4 = new JMString() { { str(JMLanguage.Korean, "팔로우"); str(JMLanguage.English, "Follow"); str(JMLanguage.Japanese, "フォロー"); } };
        // 포스팅
        public static JMString UserChannel5 = new JMString() { { str(JMLanguage.Korean, "포스팅"); str(JMLanguage.English, "Postings"); str(JMLanguage.Japanese, "投稿"); } };
        // %s님을 팔로우 합니다.
        public static JMString UserChannel6 = new JMString() { { str(JMLanguage.Korean, "%s님을 팔로우 합니다."); str(JMLanguage.English, "Follow %s."); str(JMLanguage.Japanese, "%s さんをフォローしました。"); } };
		public static JMString UserChannel7 = new JMString() {{	str( JMLanguage.Korean, "%s님을 팔로우 하지 않습니다.");		str( JMLanguage.English, "Stop following %s.");	str( JMLanguage.Japanese, "%s さんのフォローをやめました。"); }};
		/**
		 * Both placeholders are positional, so callers pass the same two arguments in the same
		 * order for every language. Here the first is the blocked user in Korean, English and
		 * Japanese alike. Reordering the words in one translation without keeping that order would
		 * swap the names.
		 */
		public static JMString UserChannel8 = new JMString() {{	str( JMLanguage.Korean, "%s님은 차단된 사용자이기 때문에 %s님을 팔로우할 수 없습니다.");	str( JMLanguage.English, "You've blocked %s and may not follow %s.");	str( JMLanguage.Japanese, "%s さんはブロックされたユーザーで %s さんをフォローできません。");}};
		public static JMString UserChannel9 = new JMString() {{	str( JMLanguage.Korean, "듀엣 참여");		str( JMLanguage.English, "Join DUET");	str( JMLanguage.Japanese, "Duet参加");}};
		/**
		 * The badge count goes in through %s, so any argument type is accepted and shown as text.
		 */
		public static JMString UserChannel10 = new JMString() {{	str( JMLanguage.Korean, "보유 배지 (%s)");		str( JMLanguage.English, "Badges (%s)");	str( JMLanguage.Japanese, "保有バッジ (%s)");}};				
		public static JMString UserChannel11 = new JMString() {{	str( JMLanguage.Korean, "획득한 배지가 없습니다.");		str( JMLanguage.English, "You have no badges.");	str( JMLanguage.Japanese, "獲得したバッジはありません。");}};			
		public static JMString UserChannel12 = new JMString() {{	str( JMLanguage.Korean, "사용자 차단");		str( JMLanguage.English, "Block user");	str( JMLanguage.Japanese, "ユーザーのブロック");}};
		
		public static JMString UserChannel13 = new JMString() {{	str( JMLanguage.Korean, "%s님을 차단하시겠습니까?");		str( JMLanguage.English, "Do you wish to block %s?");	str( JMLanguage.Japanese, "%s さんをブロックしますか？");}};
		public static JMString UserChannel14 = new JMString() {{	str( JMLanguage.Korean, "차단");		str( JMLanguage.English, "Block");	str( JMLanguage.Japanese, "ブロック");}};
		/**
		 * This has the same English text as UserChannel17 but is a separate field because the
		 * Korean and Japanese texts differ. Editing one never changes the other.
		 */
		public static JMString UserChannel15 = new JMString() {{	str( JMLanguage.Korean, "사용자 차단 해제");		str( JMLanguage.English, "Unblock");	str( JMLanguage.Japanese, "ブロック解除");}};
		
		public static JMString UserChannel16 = new JMString() {{	str( JMLanguage.Korean, "%s님을 차단 해제하시겠습니까?");		str( JMLanguage.English, "Do you wish to unblock %s?");	str( JMLanguage.Japanese, "%s さんをブロック解除しますか？");}};
		public static JMString UserChannel16_1 = new JMString() {{	str( JMLanguage.Korean, "%s님을 차단해제 했습니다.");		str( JMLanguage.English, "%s has been unblocked.");	str( JMLanguage.Japanese, "%sさんのブロックを解除しました。");}};
				
		public static JMString UserChannel17 = new JMString() {{	str( JMLanguage.Korean, "해제");		str( JMLanguage.English, "Unblock");	str( JMLanguage.Japanese, "解除");}};
		
		public static JMString UserChannel18 = new JMString() {{	str( JMLanguage.Korean, "업로드된 포스팅이 없습니다.");		str( JMLanguage.English, "There is no uploaded posting.");	str( JMLanguage.Japanese, "アップロードした投稿はありません。");}};
				
		/**
		 * All three languages carry identical text, so every supported language gets an explicit
		 * entry even where nothing is translated.
		 */
		public static JMString PartnerChannel1 = new JMString() {{	str( JMLanguage.Korean, "Sing");		str( JMLanguage.English, "Sing");	str( JMLanguage.Japanese, "Sing");}};	
		public static JMString PartnerChannel2 = new JMString() {{	str( JMLanguage.Korean, "포스팅");		str( JMLanguage.English, "Posting");	str( JMLanguage.Japanese, "投稿");}};	
		public static JMString PartnerChannel3 = new JMString() {{	str( JMLanguage.Korean, "매거진 보기");		str( JMLanguage.English, "Read Magazines");	str( JMLanguage.Japanese, "マガジンを見る");}};
		public static JMString PartnerChannel4 = new JMString() {{	str( JMLanguage.Korean, "EVENT");		str( JMLanguage.English, "EVENT");	str( JMLanguage.Japanese, "EVENT");}};	
		public static JMString PartnerChannel5 = new JMString() {{	str( JMLanguage.Korean, "프로모션 안내");		str( JMLanguage.English, "Promotion Details");	str( JMLanguage.Japanese, "プロモーション案内");}};	
		public static JMString PartnerChannel5_1 = new JMString() {{	str( JMLanguage.Korean, "프로모션");		str( JMLanguage.English, "Promotion");	str( JMLanguage.Japanese, "プロモーション");}};	
	
		
		public static JMString PartnerChannel6 = new JMString() {{	str( JMLanguage.Korean, "곡 선택");		str( JMLanguage.English, "Select a Song");	str( JMLanguage.Japanese, "曲選択");}};		
		public static JMString PartnerChannel7 = new JMString() {{	str( JMLanguage.Korean, "전체");		str( JMLanguage.English, "All");	str( JMLanguage.Japanese, "すべて");}};	
		public static JMString PartnerChannel8 = new JMString() {{	str( JMLanguage.Korean, "판타스틱듀오");		str( JMLanguage.English, "Fantastic Duo");	str( JMLanguage.Japanese, "Fantastic Duo");}};
		public static JMString PartnerChannel9 = new JMString() {{	str( JMLanguage.Korean, "가수 라인업");		str( JMLanguage.English, "Artists");	str( JMLanguage.Japanese, "アーティスト Line Up");}};	
		public static JMString PartnerChannel10 = new JMString() {{	str( JMLanguage.Korean, "싱고라 스타");		str( JMLanguage.English, "Singora Stars");	str( JMLanguage.Japanese, "Singora Star");}};	
		public static JMString PartnerChannel11 = new JMString() {{	str( JMLanguage.Korean, "회차 선택");		str( JMLanguage.English, "Select Episode");	str( JMLanguage.Japanese, "エピソード選択");}};
		/**
		 * This uses %d instead of %s, so the season value has to be an integer when formatted. A
		 * text argument would not fit this specifier under Java-style formatting.
		 */
		public static JMString PartnerChannel11_1 = new JMString() {{	str( JMLanguage.Korean, "시즌 %d");		str( JMLanguage.English, "Season %d");	str( JMLanguage.Japanese, "Season %d");}};
		
		/**
		 * This duplicates PartnerChannel7 in every language, yet it is a separate object. Both
		 * must be edited if the wording of "All" changes.
		 */
		public static JMString PartnerChannel12 = new JMString() {{	str( JMLanguage.Korean, "전체");		str( JMLanguage.English, "All");	str( JMLanguage.Japanese, "すべて");}};	
		public static JMString PartnerChannel13 = new JMString() {{	str( JMLanguage.Korean, "참여하기");		str( JMLanguage.English, "Join");	str( JMLanguage.Japanese, "参加する");}};	
		public static JMString PartnerChannel14 = new JMString() {{	str( JMLanguage.Korean, "참여");		str( JMLanguage.English, "Join");	str( JMLanguage.Japanese, "参加");}};	
		/**
		 * The quoted button name matches PartnerChannel14 in each language ('참여', 'Join', 「参加」).
		 * If that label changes, this message should change with it.
		 */
		public static JMString PartnerChannel14_1 = new JMString() {{	str( JMLanguage.Korean, "일시적인 문제가 발생하였습니다. 다시 한 번 '참여' 버튼을 눌러주세요.");		str( JMLanguage.English, "An unknown error occurred. Please press the 'Join' button again.");	str( JMLanguage.Japanese, "一時的な問題が発生しました。もう一度「参加」ボタンを押して下さい。");}};
		
		public static JMString PartnerChannel15 = new JMString() {{	str( JMLanguage.Korean, "프로모션 참여 이용약관");		str( JMLanguage.English, "Terms of use for promotion");	str( JMLanguage.Japanese, "プロモーション参加の規約");}};	
		public static JMString PartnerChannel16 = new JMString() {{	str( JMLanguage.Korean, "약관 전문보기");		str( JMLanguage.English, "See more");	str( JMLanguage.Japanese, "利用規約を全文見る");}};	
		public static JMString PartnerChannel17 = new JMString() {{	str( JMLanguage.Korean, "프로모션에 참여하는 모든 영상의 저작권은 ㈜싱고라 및 싱고라 서비스에 귀속됩니다. 게시물 및 관련 내용은 싱고라 서비스 및 관련 프로모션에 사용될 수 있습니다.");		str( JMLanguage.English, "All intellectual rights of Posting published in relation to participating in this Promotional Event shall vest in Singora Co.,LTD. and Singora service. Postings and contents of such Postings transmitted in relation to this Event may be used for broadcasts, Singora Service, and other related promotions.");	str( JMLanguage.Japanese, "プロモーションに参加するすべての動画の著作権は㈱Singora及び㈱Tonelark、Singoraのサービスに帰属します。掲示物また関連内容はSingoraサービス及び関連プロモーションに使用されます。");}};
		public static JMString PartnerChannel18 = new JMString() {{	str( JMLanguage.Korean, "해당 전문을 읽었으며, 이에 동의합니다.");		str( JMLanguage.English, "I have read and agree to the Special Terms of Use.");	str( JMLanguage.Japanese, "該当の全文を読み、内容に同意します。");}};	
		
		public static JMString PartnerChannel19 = new JMString() {{	str( JMLanguage.Korean, "이름");		str( JMLanguage.English, "Name");	str( JMLanguage.Japanese, "名前");}};	
		public static JMString PartnerChannel20 = new JMString() {{	str( JMLanguage.Korean, "이메일");		str( JMLanguage.English, "Email");	str( JMLanguage.Japanese, "メールアドレス");}};	
		public static JMString PartnerChannel21 = new JMString() {{	str( JMLanguage.Korean, "휴대폰");		str( JMLanguage.English, "Mobile");	str( JMLanguage.Japanese, "携帯番号");}};	
		public static JMString PartnerChannel22 = new JMString() {{	str( JMLanguage.Korean, "휴대폰 번호를 입력해 주세요.");		str( JMLanguage.English, "Enter mobile number");	str( JMLanguage.Japanese, "携帯番号を入力してください。");}};	
		/**
		 * Unlike the surrounding entries, the PartnerChannel22_1 to PartnerChannel22_10 fields
		 * only set a Korean text. Supporting English or Japanese means adding str calls to each of
		 * them.
		 */
		public static JMString PartnerChannel22_1 = new JMString() {{	str( JMLanguage.Korean, "학교");							}};	
		public static JMString PartnerChannel22_2 = new JMString() {{	str( JMLanguage.Korean, "지역");							}};	
		public static JMString PartnerChannel22_3 = new JMString() {{	str( JMLanguage.Korean, "지원동기");						}};	
		public static JMString PartnerChannel22_4 = new JMString() {{	str( JMLanguage.Korean, "이름을 입력해 주세요.");		}};	
		public static JMString PartnerChannel22_5 = new JMString() {{	str( JMLanguage.Korean, "이메일을 입력해 주세요.");		}};	
		/**
		 * The example after 예) is part of the displayed hint text, not a value the code fills in.
		 */
		public static JMString PartnerChannel22_6 = new JMString() {{	str( JMLanguage.Korean, "학교명을 입력해 주세요. 예) oo고등학교");		}};	
		public static JMString PartnerChannel22_7 = new JMString() {{	str( JMLanguage.Korean, "지역명을 입력해 주세요. 예) 서울특별시");		}};	
		public static JMString PartnerChannel22_8 = new JMString() {{	str( JMLanguage.Korean, "지원동기를 입력해 주세요.");										}};	
		public static JMString PartnerChannel22_9 = new JMString() {{	str( JMLanguage.Korean, "학교명을 입력해 주세요.");										}};	
		public static JMString PartnerChannel22_10 = new JMString() {{	str( JMLanguage.Korean, "지역명을 입력해 주세요.");										}};	
	
		public static JMString PartnerChannel23 = new JMString() {{	str( JMLanguage.Korean, "이름을 입력해 주세요");		str( JMLanguage.English, "Enter name");	str( JMLanguage.Japanese, "名前を入力してください。");}};	
		public static JMString PartnerChannel24 = new JMString() {{	str( JMLanguage.Korean, "이메일을 입력해 주세요");		str( JMLanguage.English, "Enter email");	str( JMLanguage.Japanese, "メールアドレスを入力してください。");}};	
		public static JMString PartnerChannel25 = new JMString() {{	str( JMLanguage.Korean, "휴대폰 번호를 입력해 주세요");		str( JMLanguage.English, "Enter mobile phone number");	str( JMLanguage.Japanese, "携帯番号を入力してください。");}};	
		
		public static JMString PartnerChannel26 = new JMString() {{	str( JMLanguage.Korean, "프로모션 참여 이용약관에 동의해주세요.");		str( JMLanguage.English, "Agree to terms of promotion");	str( JMLanguage.Japanese, "プロモーション参加の利用規約に同意してください。");}};	
		public static JMString PartnerChannel27 = new JMString() {{	str( JMLanguage.Korean, "참여가 완료되었습니다.");		str( JMLanguage.English, "Application complete");	str( JMLanguage.Japanese, "参加が完了しました！");}};
		/**
		 * Each constant uses double-brace initialization. This makes an anonymous JMString
		 * subclass whose instance initializer calls str() once per language, after the JMString
		 * constructor has run. New entries should follow the same shape and register every
		 * language that the others register.
		 */
		public static JMString PartnerChannel27_1 = new JMString()
		{{
			str(JMLanguage.Korean, "이벤트 곡은 전체공개로만 업로드할 수 있습니다. 이벤트 기간 이후 변경 가능합니다.");
			str(JMLanguage.English, "Event submissions may only be uploaded as Public Postings. Their Privacy Settings can be changed after the end of the event.");
			str(JMLanguage.Japanese, "イベント曲は全体公開のみ アップロード可能です。イベント終了後は変更できます。");
		}};
		/**
		 * The texts for this entry contain a %s placeholder, so callers have to format it with
		 * exactly one argument. Any translation added or changed here needs exactly one %s as
		 * well, or the formatted text will not line up across languages.
		 */
		public static JMString PartnerChannel28 = new JMString()
		{{
			str(JMLanguage.Korean, "%s 프로모션에 지원하지 않으시겠습니까?");
			str(JMLanguage.English, "Do you want to cancel your application to Promotional Event %s?");
			str(JMLanguage.Japanese, "%s プロモーションに応募しますか？");
		}};
		public static JMString PartnerChannel29 = new JMString()
		{{
			str(JMLanguage.Korean, "이용약관");
			str(JMLanguage.English, "Terms of Use");
			str(JMLanguage.Japanese, "利用規約");
		}};
		public static JMString PartnerChannel30 = new JMString()
		{{
			str(JMLanguage.Korean, "판타스틱 듀오 2 지원 이용약관");
			str(JMLanguage.English, "Special Terms of Use for Fantastic Duo 2 Event");
			str(JMLanguage.Japanese, "Fantastic Duo2応募規約");
		}};
		public static JMString PartnerChannel31 = new JMString()
		{{
			str(JMLanguage.Korean, "거주지역");
			str(JMLanguage.English, "Your Address");
			str(JMLanguage.Japanese, "お住まいの地域");
		}};
		/**
		 * The embedded \n here, and in the later entries that show an example, splits the prompt
		 * from its sample answer onto two lines. Keep it in every language so all of them lay out
		 * the same way.
		 */
		public static JMString PartnerChannel32 = new JMString()
		{{
			str(JMLanguage.Korean, "동까지만 입력해주세요.\n예) 서울시 양천구 목동");
			str(JMLanguage.English, "Street address is not required. \nEx) Boston, MA.");
			str(JMLanguage.Japanese, "都道府県市区町村まで入力してください。\nex)東京都港区青山");
		}};
		public static JMString PartnerChannel33 = new JMString()
		{{
			str(JMLanguage.Korean, "결혼여부");
			str(JMLanguage.English, "Relationsip");
			str(JMLanguage.Japanese, "結婚の有無");
		}};
		public static JMString PartnerChannel34 = new JMString()
		{{
			str(JMLanguage.Korean, "결혼 여부를 입력해 주세요.\n예)기혼, 미혼, 미혼이지만 여자친구 있음");
			str(JMLanguage.English, "Please provide your relationship status. \nEx) Married, Single, In a Relationship…");
			str(JMLanguage.Japanese, "結婚の有無を入力してください。\nex)既婚、未婚、未婚だが彼女あり");
		}};
		public static JMString PartnerChannel35 = new JMString()
		{{
			str(JMLanguage.Korean, "직업");
			str(JMLanguage.English, "Occupation");
			str(JMLanguage.Japanese, "職業");
		}};
		public static JMString PartnerChannel36 = new JMString()
		{{
			str(JMLanguage.Korean, "구체적으로 적어주세요. \n예) oo대학교 한국무용전공, 학비 벌기 위해 또는 oo건설회사에서 oo일 하는 중");
			str(JMLanguage.English, "Please describe your occupation.\nEx) Business Major in AA Univ.");
			str(JMLanguage.Japanese, "具体的に書いてください。\nex)○○大学で経営専攻し学費のためにバイト中、○○建設会社で勤務中");
		}};
		public static JMString PartnerChannel37 = new JMString()
		{{
			str(JMLanguage.Korean, "지원동기");
			str(JMLanguage.English, "Reason for Application");
			str(JMLanguage.Japanese, "応募動機");
		}};
		public static JMString PartnerChannel38 = new JMString()
		{{
			str(JMLanguage.Korean, "선택한 가수와 노래에 듀엣으로 지원한 이유를 자세히 적어주세요.");
			str(JMLanguage.English, "Please tell us why you're applying to become a DUET of this artist.");
			str(JMLanguage.Japanese, "なぜこのアーティストと曲を選んだか理由を詳しく書いてください。");
		}};
		public static JMString PartnerChannel39 = new JMString()
		{{
			str(JMLanguage.Korean, "애창곡");
			str(JMLanguage.English, "Favorite Songs");
			str(JMLanguage.Japanese, "お気に入りの曲");
		}};
		public static JMString PartnerChannel40 = new JMString()
		{{
			str(JMLanguage.Korean, "자신이 평소에 즐겨 부르는 노래를 자유롭게 적어주세요.");
			str(JMLanguage.English, "Please tell us some of your favorite songs to sing along.");
			str(JMLanguage.Japanese, "自分が普段よく歌っている曲を自由に書いてください。");
		}};
		public static JMString PartnerChannel41 = new JMString()
		{{
			str(JMLanguage.Korean, "특기");
			str(JMLanguage.English, "Talents");
			str(JMLanguage.Japanese, "特技");
		}};
		public static JMString PartnerChannel42 = new JMString()
		{{
			str(JMLanguage.Korean, "방송에 출연한다면 보여줄 수 있는 자신만의 특기를 자유롭게 적어주세요.");
			str(JMLanguage.English, "Any special talents that you'd like to show off on stage?");
			str(JMLanguage.Japanese, "番組に出演したら自慢できる自分だけの特技を自由に書いてください。");
		}};
		public static JMString PartnerChannel43 = new JMString()
		{{
			str(JMLanguage.Korean, "방송국에 하고 싶은 말");
			str(JMLanguage.English, "Message for the Fantastic Duo 2 Team");
			str(JMLanguage.Japanese, "放送局に伝えたいこと");
		}};
		public static JMString PartnerChannel44 = new JMString()
		{{
			str(JMLanguage.Korean, "방송국에 하고 싶은 말을 자유롭게 남겨주세요.");
			str(JMLanguage.English, "If you have anything else to tell the FD2 Team, now is your chance!");
			str(JMLanguage.Japanese, "放送局に伝えたいことを自由に書いてください。");
		}};
		public static JMString PartnerChannel45 = new JMString()
		{{
			str(JMLanguage.Korean, "판타스틱 듀오에 응모한 이력이 없습니다.");
			str(JMLanguage.English, "You haven't applied to Fantastic Duo yet.");
			str(JMLanguage.Japanese, "Fantastic Duoに応募した履歴がありません。");
		}};
		public static JMString PartnerChannel46 = new JMString()
		{{
			str(JMLanguage.Korean, "판타스틱 듀오2 참여하기");
			str(JMLanguage.English, "Apply to Fantastic Duo 2");
			str(JMLanguage.Japanese, "Fantastic Duo2に参加する");
		}};
		public static JMString PartnerChannel47 = new JMString()
		{{
			str(JMLanguage.Korean, "응모날짜");
			str(JMLanguage.English, "Application Date");
			str(JMLanguage.Japanese, "応募日");
		}};
		public static JMString PartnerChannel48 = new JMString()
		{{
			str(JMLanguage.Korean, "포스팅 보기");
			str(JMLanguage.English, "View Postings");
			str(JMLanguage.Japanese, "投稿を見る");
		}};
		public static JMString PartnerChannel49 = new JMString()
		{{
			str(JMLanguage.Korean, "판듀 응모 내역");
			str(JMLanguage.English, "Fantastic Duo Application History");
			str(JMLanguage.Japanese, "Fantastic Duo応募履歴");
		}};
		public static JMString PartnerChannel50 = new JMString()
		{{
			str(JMLanguage.Korean, "상세보기");
			str(JMLanguage.English, "See more");
			str(JMLanguage.Japanese, "詳細を見る");
		}};
		public static JMString PartnerChannel51 = new JMString()
		{{
			str(JMLanguage.Korean, "삭제된 포스팅입니다.");
			str(JMLanguage.English, "This posting has been deleted.");
			str(JMLanguage.Japanese, "削除された投稿です。");
		}};
		public static JMString PartnerChannel51_1 = new JMString()
		{{
			str(JMLanguage.Korean, "포스팅 업로드 진행 중 입니다");
			str(JMLanguage.English, "Uploading your Posting...");
			str(JMLanguage.Japanese, "投稿がアップロード中です。");
		}};
		public static JMString PartnerChannel52 = new JMString()
		{{
			str(JMLanguage.Korean, "판타스틱 듀오2에 지원하지 않으시겠습니까?");
			str(JMLanguage.English, "Do you want to cancel your application to Fantastic Duo 2?");
			str(JMLanguage.Japanese, "Fantastic Duo2に参加しませんか？");
		}};
		public static JMString PartnerChannel53 = new JMString()
		{{
			str(JMLanguage.Korean, "SBS 판타스틱 듀오 2 이벤트에 참가하는 모든 영상의 저작권은 ㈜하모니랩 및 튠복스 서비스에 귀속되며, 이벤트 게시물 및 관련 내용은 방송, 튠복스 서비스 및 관련 프로모션에 사용될 수 있습니다.");
			str(JMLanguage.English, "All intellectual rights of Postings published in relation to participating in the SBS Fantastic Duo 2 Event shall vest in Tunevox Co.,LTD., and Tunevox Service. Postings and contents of such Postings transmitted in relation to this event may be used for broadcasts, Tunevox Service, and other related promotions.");
			str(JMLanguage.Japanese, "SBS Fantasｔic Duo2(ファンタスティック・デュオ2)のイベントに参加される全ての映像の著作権は㈱ハーモニーラボやTunevox(チューンボックス)サービスに帰属し、イベントの掲載物及び関連内容は、放送、Tunevox(チューンボックス)サービスや関連プロモーションに使用される場合があります。");
		}};
		public static JMString PartnerChannel54 = new JMString()
		{{
			str(JMLanguage.Korean, "성별을 선택해 주세요.");
			str(JMLanguage.English, "Gender");
			str(JMLanguage.Japanese, "性別を選んで下さい。");
		}};
		public static JMString PartnerChannel55 = new JMString()
		{{
			str(JMLanguage.Korean, "방송출연");
			str(JMLanguage.English, "The Duos");
			str(JMLanguage.Japanese, "出演");
		}};
		public static JMString PartnerChannel56 = new JMString()
		{{
			str(JMLanguage.Korean, "SBS 판타스틱 듀오 2");
			str(JMLanguage.English, "SBS Fantastic Duo 2");
			str(JMLanguage.Japanese, "SBS Fantasｔic Duo2(ファンタスティック・デュオ2)");
		}};
		public static JMString PartnerChannel57 = new JMString()
		{{
			str(JMLanguage.Korean, "지금 바로 판타스틱 듀오 2에 지원하세요");
			str(JMLanguage.English, "Apply Now to Fantastic Duo 2!");
			str(JMLanguage.Japanese, "今すぐSBS Fantasｔic Duo2(ファンタスティック・デュオ2)に参加してみましょう。");
		}};
		/**
		 * This entry holds a multi-paragraph notice, and \n\n separates its heading from its body.
		 * All three languages open with the same numbered heading, so edits should keep that
		 * structure in each one.
		 */
		public static JMString PartnerChannel57_1 = new JMString()
		{{
			str(JMLanguage.Korean, "1. 개인정보 수집\n\n㈜튠복스(이하 “회사”)은 “지니뮤직X튠복스 배틀싱어”(이하 “프로모션”)에 참가하는 회원에 대하여 다음과 같이 개인정보를 수집합니다.");
			str(JMLanguage.English, "1. Collection of Personal Information\n\nTunevox Co., Ltd.(“Company”) may collect the following information from Members participating in the “Genie Music X Tunevox Battle Singer”(“Promotion”) in order to ensure smooth operation of this promotional event.");
			str(JMLanguage.Japanese, "1. 個人情報の収集\n\n㈱Tunevox(以下“弊社”)は“genie music X Tunevox Battle Singer“(以下”プロモーション“)に参加する会員について以下のように個人情報を収集します。");
		}};
		
		/**
		 * Each constant is an anonymous JMString subclass whose instance initializer calls str
		 * once per language, so a missing str call leaves that language with no text for this key.
		 * The fields are public, static and not final, so any code can replace them.
		 */
		public static JMString PartnerChannel58 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트 상세보기");
			str(JMLanguage.Japanese, "THE AUDITION 2017-2018の詳細");

		}};
		
		public static JMString PartnerChannel59 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트");
			str(JMLanguage.Japanese, "THE AUDITION 2017-2018");

		}};
		
		public static JMString PartnerChannel60 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV");
			str(JMLanguage.Japanese, "THE AUDITION 2017-2018");

		}};
		
		public static JMString PartnerChannel61 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트 지원하기");
			str(JMLanguage.Japanese, "THE AUDITION 2017-2018に応募する");

		}};
		
		public static JMString PartnerChannel62 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트 응모 내역");
			str(JMLanguage.Japanese, "THE AUDITION 2017-2018応募履歴");

		}};
		
		public static JMString PartnerChannel63 = new JMString() { {
			str(JMLanguage.Korean, "녹화로 1분 이상 가창 시 이벤트에 지원할 수 있습니다.");
			str(JMLanguage.Japanese, "録画時間が1分以上の曲のみTHE AUDITIONに応募可能です。");

		}};
		
		public static JMString PartnerChannel64 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트에 지원을 위하여 전체공개로 업로드 되어야 합니다.");
			str(JMLanguage.Japanese, "THE AUDITIONに応募するには全体公開が必須条件となります。");

		}};
		
		public static JMString PartnerChannel65 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 채널 가기");
			str(JMLanguage.Japanese, "THE AUDITIONチャンネルへ移動");

		}};
		
		public static JMString PartnerChannel66 = new JMString() { {
			str(JMLanguage.Korean, "이벤트에 응모한 이력이 없습니다.");
			str(JMLanguage.Japanese, "THE AUDITIONに応募した履歴がありません。");

		}};
		
		public static JMString PartnerChannel67 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트 참여하기");
			str(JMLanguage.Japanese, "THE AUDITION 2017-2018に応募する");

		}};
		
		public static JMString PartnerChannel68 = new JMString() { {
			str(JMLanguage.Korean, "이벤트 참여 이용약관");
			str(JMLanguage.Japanese, "THE AUDITION応募規約");

		}};
		
		public static JMString PartnerChannel69 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트에 지원하지 않으시겠습니까?");
			str(JMLanguage.Japanese, "キャンセルしますか？");

		}};
		
		public static JMString PartnerChannel70 = new JMString() { {
			str(JMLanguage.Korean, "이벤트 참여 이용약관에 동의해주세요.");
			str(JMLanguage.Japanese, "応募規約に同意してください。");

		}};
		
		/**
		 * This key sets only a Japanese text. Its \n separates the numbered heading from the
		 * sentence under it.
		 */
		public static JMString PartnerChannel71 = new JMString() { {
			str(JMLanguage.Japanese, "1. 収集する個人情報の項目\n'everysing'は本イベントの円滑な運営のため、次の個人情報を収集しています。");

		}};
	}

	/**
	 * Home and club screen strings, each given in Korean, English and Japanese. Callers refer to
	 * these field names, so renaming or renumbering a field breaks every place that uses it.
	 */
	public static class Home {
		
		public static JMString Main1 = new JMString() { {
			str(JMLanguage.Korean, "everysing");
			str(JMLanguage.English, "everysing");
			str(JMLanguage.Japanese, "everysing");

		}};
		
		public static JMString Main2 = new JMString() { {
			str(JMLanguage.Korean, "Sing with Stars");
			str(JMLanguage.English, "Sing with Stars");
			str(JMLanguage.Japanese, "Sing with Stars");

		}};
		
		public static JMString Main3 = new JMString() { {
			str(JMLanguage.Korean, "매거진 보기");
			str(JMLanguage.English, "Read Magazines");
			str(JMLanguage.Japanese, "マガジンを見る");

		}};
		
		public static JMString Main4 = new JMString() { {
			str(JMLanguage.Korean, "오늘의 인기곡");
			str(JMLanguage.English, "Today's Hit Songs");
			str(JMLanguage.Japanese, "今日のおすすめの曲");

		}};
		
		public static JMString Main5 = new JMString() { {
			str(JMLanguage.Korean, "EVENT");
			str(JMLanguage.English, "EVENT");
			str(JMLanguage.Japanese, "EVENT");

		}};
		
		public static JMString Main6 = new JMString() { {
			str(JMLanguage.Korean, "추천 포스팅");
			str(JMLanguage.English, "Recommended Postings");
			str(JMLanguage.Japanese, "本日の人気曲");

		}};
		
		public static JMString Main7 = new JMString() { {
			str(JMLanguage.Korean, "오늘의 에브리싱 스타");
			str(JMLanguage.English, "Today's everysing Star");
			str(JMLanguage.Japanese, "今日のeverysing Star");

		}};
		
		/**
		 * The single %d is filled with the follower count, so every translation must keep exactly
		 * one %d. A count of 120 gives "Follower 120" or "フォロワー120".
		 */
		public static JMString Main8 = new JMString() { {
			str(JMLanguage.Korean, "팔로워 %d");
			str(JMLanguage.English, "Follower %d");
			str(JMLanguage.Japanese, "フォロワー%d");

		}};
		
		public static JMString Main9 = new JMString() { {
			str(JMLanguage.Korean, "오늘의 Club 랭킹");
			str(JMLanguage.English, "Today's Hot Club");
			str(JMLanguage.Japanese, "今日のClubランキング");

		}};
		
		/**
		 * Every language keeps exactly one %d, which is filled with the member count.
		 */
		public static JMString Main10 = new JMString() { {
			str(JMLanguage.Korean, "Member%d");
			str(JMLanguage.English, "Member%d");
			str(JMLanguage.Japanese, "メンバー%d");

		}};
		
		public static JMString Main11 = new JMString() { {
			str(JMLanguage.Korean, "매거진");
			str(JMLanguage.English, "Magazine");
			str(JMLanguage.Japanese, "マガジン");

		}};
		
		public static JMString Main12 = new JMString() { {
			str(JMLanguage.Korean, "YYYYY.MM");
			str(JMLanguage.English, "YYYY.MM");
			str(JMLanguage.Japanese, "YYYYY.MM");

		}};
		
		public static JMString everysing_Recommend1 = new JMString() { {
			str(JMLanguage.Korean, "파트제공");
			str(JMLanguage.English, "DUET Available");
			str(JMLanguage.Japanese, "パート提供");

		}};
		
		/**
		 * This holds only the placeholder in every language. The number appears on its own here,
		 * and its label comes from everysing_Star2.
		 */
		public static JMString everysing_Star1 = new JMString() { {
			str(JMLanguage.Korean, "%d");
			str(JMLanguage.English, "%d");
			str(JMLanguage.Japanese, "%d");

		}};
		
		public static JMString everysing_Star2 = new JMString() { {
			str(JMLanguage.Korean, "팔로워");
			str(JMLanguage.English, "Follower");
			str(JMLanguage.Japanese, "フォロワー");

		}};
		
		public static JMString Club1 = new JMString() { {
			str(JMLanguage.Korean, "CLUB");
			str(JMLanguage.English, "CLUB");
			str(JMLanguage.Japanese, "CLUB");

		}};
		
		/**
		 * The \n splits the Korean and English texts into two lines. The Japanese text has no \n
		 * and stays on one line.
		 */
		public static JMString Club2 = new JMString() { {
			str(JMLanguage.Korean, "Club에 대해 더 자세히\n알아보세요!");
			str(JMLanguage.English, "Learn More\n about Club!");
			str(JMLanguage.Japanese, "Clubを詳しく見る！");

		}};
		
		public static JMString Club3 = new JMString() { {
			str(JMLanguage.Korean, "Club 목록");
			str(JMLanguage.English, "Club List");
			str(JMLanguage.Japanese, "Clubリスト");

		}};
		
		public static JMString Club4 = new JMString() { {
			str(JMLanguage.Korean, "랭킹");
			str(JMLanguage.English, "Ranking");
			str(JMLanguage.Japanese, "ランキング");

		}};
		
		public static JMString Club5 = new JMString() { {
			str(JMLanguage.Korean, "최근개설");
			str(JMLanguage.English, "Recently created");
			str(JMLanguage.Japanese, "NEW");

		}};
		
		/**
		 * The %d is the rank number. Rank 3 reads "3위", "No. 3" or "3位", so the number's position
		 * changes with the language but there is still exactly one placeholder.
		 */
		public static JMString Club6 = new JMString() { {
			str(JMLanguage.Korean, "%d위");
			str(JMLanguage.English, "No. %d");
			str(JMLanguage.Japanese, "%d位");

		}};
		
		public static JMString Club7 = new JMString() { {
			str(JMLanguage.Korean, "Club 개설");
			str(JMLanguage.English, "Create a New Club");
			str(JMLanguage.Japanese, "Club開設");

		}};
		
		public static JMString Club8 = new JMString() { {
			str(JMLanguage.Korean, "개설");
			str(JMLanguage.English, "Create");
			str(JMLanguage.Japanese, "開設");

		}};
		/**
		 * The _1 and _2 suffixes are part of the field names, and callers use these exact names.
		 */
		public static JMString Club8_1 = new JMString() { {
			str(JMLanguage.Korean, "Club이 개설되었습니다.");
			str(JMLanguage.English, "New Club has been created");
			str(JMLanguage.Japanese, "Clubが開設されました。");

		}};
		
		/**
		 * The \n breaks the label into two lines in every language.
		 */
		public static JMString Club9 = new JMString() { {
			str(JMLanguage.Korean, "Default\n emblem");
			str(JMLanguage.English, "Default\n emblem");
			str(JMLanguage.Japanese, "Default\n emblem");

		}};
		
		public static JMString Club10 = new JMString() { {
			str(JMLanguage.Korean, "엠블럼");
			str(JMLanguage.English, "Emblem");
			str(JMLanguage.Japanese, "エンブレム");

		}};
		
		public static JMString Club11 = new JMString() { {
			str(JMLanguage.Korean, "Club 엠블럼을 등록해 주세요!");
			str(JMLanguage.English, "Upload your Club emblem!");
			str(JMLanguage.Japanese, "Clubのエンブレムを登録してください！");

		}};
		
		/**
		 * The %d is the size limit in kilobytes. A value of 500 gives "Only PNG, JPG files under
		 * 500Kb can be uploaded", and every translation must keep the single %d.
		 */
		public static JMString Club12 = new JMString() { {
			str(JMLanguage.Korean, "%dKB이내의 PNG, JPG 파일만 등록 가능합니다.");
			str(JMLanguage.English, "Only PNG, JPG files under %dKb can be uploaded");
			str(JMLanguage.Japanese, "%dKB以内のPNG, JPGファイルのみ登録可能です。");

		}};
		
		public static JMString Club13 = new JMString() { {
			str(JMLanguage.Korean, "공개 Club");
			str(JMLanguage.English, "Public Club");
			str(JMLanguage.Japanese, "Club(公開タイプ)");

		}};
		
		public static JMString Club14 = new JMString() { {
			str(JMLanguage.Korean, "공개 Club은 별도의 가입 승인 절차 없이 새로운 멤버가 자유롭게 가입할 수 있습니다.");
			str(JMLanguage.English, "Members can join Public Clubs freely - no application needed!");
			str(JMLanguage.Japanese, "Club(公開タイプ)は申請の許可なしで新しいメンバーが自由に所属することが可能です。");

		}};
		
		public static JMString Club15 = new JMString() { {
			str(JMLanguage.Korean, "허가제 Club");
			str(JMLanguage.English, "Private Club");
			str(JMLanguage.Japanese, "Club(承認タイプ)");

		}};
		
		public static JMString Club16 = new JMString() { {
			str(JMLanguage.Korean, "허가제 Club은 Club 리더의 승인이 있어야만 새로운 멤버가 가입할 수 있습니다.");
			str(JMLanguage.English, "Only Members approved by Club Leader may join Private Clubs.");
			str(JMLanguage.Japanese, "Club(承認タイプ)はClubリーダーの承認が必要です。");

		}};
		
		/**
		 * The 12-character limit is written into the text itself. If the allowed length changes,
		 * all three translations must be edited together.
		 */
		public static JMString Club17 = new JMString() { {
			str(JMLanguage.Korean, "Club 이름 (한글/영문/숫자 조합 12자 이내)");
			str(JMLanguage.English, "Club Name (max 12 characters, can only contain letters and numbers)");
			str(JMLanguage.Japanese, "Club名(ひらがな/漢字/英数字12文字以内)");

		}};
		
		public static JMString Club18 = new JMString() { {
			str(JMLanguage.Korean, "동일한 Club 이름이 존재합니다. 다시 입력해 주세요.");
			str(JMLanguage.English, "Club name already exists. Please try again.");
			str(JMLanguage.Japanese, "既に登録されているClub名です。");

		}};
		public static JMString Club18_1 = new JMString() { {
			str(JMLanguage.Korean, "Club 이름을 입력해주세요.");
			str(JMLanguage.English, "Please enter Club name.");
			str(JMLanguage.Japanese, "Club名を入力して下さい。");

		}};
		public static JMString Club18_2 = new JMString() { {
			str(JMLanguage.Korean, "사용할 수 없는 Club 이름입니다.");
			str(JMLanguage.English, "That Club name is unavailable.");
			str(JMLanguage.Japanese, "使用できないクラブ名です。");

		}};
		
		public static JMString Club19 = new JMString() { {
			str(JMLanguage.Korean, "사용할 수 있는 Club 이름입니다.");
			str(JMLanguage.English, "That Club name is available.");
			str(JMLanguage.Japanese, "使用可能なClub名です。");

		}};
		
		public static JMString Club20 = new JMString() { {
			str(JMLanguage.Korean, "국문, 영문, 숫자만 입력 가능합니다. 다시 입력해 주세요.");
			str(JMLanguage.English, "Can only contain letters and numbers. Please try again.");
			str(JMLanguage.Japanese, "Clubのプロフィールを入力してください。");

		}};
		
		/**
		 * The 2000-character limit appears in the Korean and English texts and in the Japanese
		 * one, so all three must change with it.
		 */
		public static JMString Club21 = new JMString() { {
			str(JMLanguage.Korean, "Club 소개글을 입력해 주세요. (2000자 이내)");
			str(JMLanguage.English, "Please enter Club description (max 2,000 characters)");
			str(JMLanguage.Japanese, "紹介コメント入力(2000文字以内)");

		}};
		
		public static JMString Club21_1 = new JMString() { {
			str(JMLanguage.Korean, "소개글 입력");
			str(JMLanguage.English, "Club Description");
			str(JMLanguage.Japanese, "プロフィールを入力");

		}};
		
		public static JMString Club22 = new JMString() { {
			str(JMLanguage.Korean, "Club 엠블럼 업로드");
			str(JMLanguage.English, "Upload Club Emblem");
			str(JMLanguage.Japanese, "Clubのエンブレムを設定");

		}};
		
		public static JMString Club23 = new JMString() { {
			str(JMLanguage.Korean, "앨범에서 사진 선택");
			str(JMLanguage.English, "Select from album");
			str(JMLanguage.Japanese, "アルバムから写真選択");

		}};

        /**
         * Each entry is an anonymous JMString subclass whose instance initializer registers one
         * text per language with str. The fields are static but not final, so any code can
         * reassign them.
         */
        public static JMString Club23_1 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "알 수 없는 이유로 이미지 등록에 실패했습니다.");
                        str(JMLanguage.English, "Picture change failed due to an unkonwn issue.");
                        str(JMLanguage.Japanese,"原因不明のエラーでエンブレム登録が失敗しました。");
                    }
                };
        public static JMString Club24 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "엠블럼 삭제");
                        str(JMLanguage.English, "Delete Club Emblem");
                        str(JMLanguage.Japanese,"エンブレム削除");
                    }
                };
        public static JMString Club25 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "Club 개설");
                        str(JMLanguage.English, "Create a New Club");
                        str(JMLanguage.Japanese,"Club開設");
                    }
                };
        public static JMString Club26 =
                new JMString() {
                    {
                        // The %s placeholder appears once in every language. Keep it that way so
                        // the same single argument suits whichever language is chosen.
                        str(JMLanguage.Korean, "%s Club을 개설하시겠습니까?");
                        str(JMLanguage.English, "Do you want to create Club %s?");
                        str(JMLanguage.Japanese,"%s Clubを開設しますか？");
                    }
                };
        public static JMString Club27 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "보다 믿을 수 있고, 활발한 Club 활동을 위해 Club 개설 시 아래의 자격이 필요합니다.");
                        str(JMLanguage.English, "Members creating a Club must meet the following requirements in order to ensure reliable and enjoyable operation of Clubs.");
                        str(JMLanguage.Japanese,"Clubを開設するためには下記の条件が必要となります。");
                    }
                };
        public static JMString Club28 =
                new JMString() {
                    {
                        // The one-week period is written into each language. Club29 is the
                        // matching message shown when the period has not passed.
                        str(JMLanguage.Korean, "에브리싱 가입 후 1주일이 경과해야 합니다.");
                        str(JMLanguage.English, "Must have been a member of everysing for one week or longer.");
                        str(JMLanguage.Japanese,"everysingに登録してから一週間経過しないといけません。");
                    }
                };
        public static JMString Club29 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "가입 후 일주일이 경과하지 않았습니다.");
                        str(JMLanguage.English, "You haven't been a member of everysing for one week yet.");
                        str(JMLanguage.Japanese,"登録から一週間が経過していません。");
                    }
                };
        public static JMString Club30 =
                new JMString() {
                    {
                        // The 10 here is literal text, not a placeholder. If the posting
                        // requirement changes, all three languages must be edited by hand.
                        str(JMLanguage.Korean, "10개 이상의 포스팅을 업로드 해야합니다.");
                        str(JMLanguage.English, "Must have created 10 or more postings.");
                        str(JMLanguage.Japanese,"10曲以上の投稿が必要です。");
                    }
                };
        public static JMString Club31 =
                new JMString() {
                    {
                        // %d takes an integer, so all three languages must keep exactly one %d.
                        // When formatted with 3, the English reads "You must create 3 more
                        // postings in order to create a Club."
                        str(JMLanguage.Korean, "%d개의 포스팅이 더 필요합니다.");
                        str(JMLanguage.English, "You must create %d more postings in order to create a Club.");
                        str(JMLanguage.Japanese,"%d件の投稿が必要です。");
                    }
                };
        public static JMString Club32 =
                new JMString() {
                    {
                        // This count is also literal text. It pairs with Club33, which carries the
                        // remaining number as %d.
                        str(JMLanguage.Korean, "에브리싱 앱에 출석을 10회 이상 하셔야 합니다.");
                        str(JMLanguage.English, "Must have visited everysing at least 10 times.");
                        str(JMLanguage.Japanese,"everysingアプリに10回以上の接続が必要です。");
                    }
                };
        public static JMString Club33 =
                new JMString() {
                    {
                        // This is the shortfall message paired with Club32. Formatted with 4, the
                        // Korean asks for at least 4 more visits.
                        str(JMLanguage.Korean, "최소 %d회의 출석을 더 하셔야 합니다.");
                        str(JMLanguage.English, "You need to visit everysing %d more times to create a Club.");
                        str(JMLanguage.Japanese,"最低 %d回の接続が必要です。");
                    }
                };
        public static JMString Club34 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "Club 기능 개선을 위한 테스트 기간입니다.");
                        str(JMLanguage.English, "Club is currently undergoing maintentance to test potential improvements.");
                        str(JMLanguage.Japanese,"Club機能改善のためのテスト期間です。");
                    }
                };
        public static JMString Club35 =
                new JMString() {
                    {
                        // The \n is an explicit line break inside the dialog text. The space
                        // before it is part of the string.
                        str(JMLanguage.Korean, "가입 대기 중에는 Club 개설할 수 없습니다. \n이전 신청을 취소하고 새로운 Club을 개설할 수 있습니다.");
                        str(JMLanguage.English, "You may not create a Club if your application to another Club is currently pending. \nTo create a Club, you must first withdraw your pending application.");
                        str(JMLanguage.Japanese,"Club所属申請中はClub開設はできません。 \n申請を取消してから新しいClubの開設が可能です。");
                    }
                };

        public static JMString Club36 =
                new JMString() {
                    {
                        // The first sentence repeats Club34 in every language. Edit both entries
                        // together so the two notices still agree.
                        str(JMLanguage.Korean, "Club 기능 개선을 위한 테스트 기간입니다. \n테스트 기간 이후 Club 레벨 및 Club 가입 가능 멤버 수는 변동될 수 있습니다.");
                        // Line breaks are stored per language. The English text here has no \n, so
                        // each language breaks its lines on its own.
                        str(JMLanguage.English, "Club is currently undergoing maintentance to test potential improvements. Club Levels and maximum capacity of Clubs may be changed after the testing period.");
                        str(JMLanguage.Japanese,"Club機能改善のためのテスト期間です。\nテスト期間後、ClubレベルまたはClub所属メンバー上限数が変わる恐れがあります。");
                    }
                };

        public static JMString Club37 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "회원님은 다수의 신고로 인해 Club 개설이 제한 됩니다.");
                        str(JMLanguage.English, "You are restricted from creating a new Club due to receiving multiple reports from other members.");
                        str(JMLanguage.Japanese,"通報を多数受けると、Club開設が制限されます。");
                    }
                };
		
	};

    /**
     * Holds the My screen texts: main menu entries (Main…) and channel labels (Channel…).
     */
    public static class My {

        public static JMString Main1 =
                new JMString() {
                    {
                        // These values are the same in all three languages, yet each language is
                        // still registered explicitly.
                        str(JMLanguage.Korean, "MY");
                        str(JMLanguage.English, "MY");
                        str(JMLanguage.Japanese,"MY");
                    }
                };

        public static JMString Main1_1 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "MORE");
                        str(JMLanguage.English, "MORE");
                        str(JMLanguage.Japanese,"MORE");
                    }
                };

        public static JMString Main2 =
                new JMString() {
                    {
                        // The trailing " >" is part of the label in every language.
                        str(JMLanguage.Korean, "My 채널 >");
                        str(JMLanguage.English, "My Channel >");
                        str(JMLanguage.Japanese,"MYチャンネル >");
                    }
                };

        public static JMString Main3 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "CLUB 찾기");
                        str(JMLanguage.English, "Search CLUB");
                        // This local exists only inside the initializer block. Passing it has the
                        // same effect as passing the literal directly.
                        String ja = "CLUBを探す";
                        str(JMLanguage.Japanese,ja);
                    }
                };

        public static JMString Main4 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "신청중");
                        str(JMLanguage.English, "Request in process");
                        str(JMLanguage.Japanese,"申請中");
                    }
                };

        public static JMString Main5 =
                new JMString() {
                    {
                        // %s is used here for a count. Every language keeps exactly one %s so a
                        // single argument works in each.
                        str(JMLanguage.Korean, "%s개");
                        str(JMLanguage.English, "Total %s");
                        str(JMLanguage.Japanese,"%s個");
                    }
                };

        public static JMString Main6 =
                new JMString() {
                    {
                        // The trailing P is fixed text after the substituted value, so 120 becomes
                        // "120P".
                        str(JMLanguage.Korean, "%sP");
                        str(JMLanguage.English, "%sP");
                        str(JMLanguage.Japanese,"%sP");
                    }
                };

        public static JMString Main7 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "아이템 샵");
                        str(JMLanguage.English, "Item Shop");
                        str(JMLanguage.Japanese,"アイテムショップ");
                    }
                };

        public static JMString Main8 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "월 단위의 에브리싱 VIP이용권을 구매해보세요!");
                        str(JMLanguage.English, "Purchase the monthly everysing VIP!");
                        str(JMLanguage.Japanese,"月単位で買えるEVERYSING VIP利用券はいかがでしょうか。");
                    }
                };

        public static JMString Main9 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "에브리싱 VIP 회원 입니다.");
                        str(JMLanguage.English, "Your VIP membership is currently active.");
                        str(JMLanguage.Japanese,"everysingVIP会員です。");
                    }
                };

        public static JMString Main10 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "상세 보기");
                        str(JMLanguage.English, "See more");
                        str(JMLanguage.Japanese,"詳しく見る");
                    }
                };

        public static JMString Main11 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "내 활동");
                        str(JMLanguage.English, "My Activities");
                        str(JMLanguage.Japanese,"MY活動");
                    }
                };

        public static JMString Main12 =
                new JMString() {
                    {
                        // Only the Korean label carries a line break. The other languages stay on
                        // one line.
                        str(JMLanguage.Korean, "반주음\n즐겨찾기");
                        str(JMLanguage.English, "Favorites");
                        str(JMLanguage.Japanese,"お気に入り");
                    }
                };

        public static JMString Main13 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "내 녹음/녹화곡");
                        str(JMLanguage.English, "My Recordings");
                        str(JMLanguage.Japanese,"録音/録画した曲");
                    }
                };


        /**
         * Main13_1 and Main13_2 are halves of Main13. In Korean and Japanese, joining the two
         * gives exactly Main13, such as "録音" + "/録画した曲". Change all three entries together.
         */
        public static JMString Main13_1 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "내 녹음");
                        str(JMLanguage.English, "My");
                        str(JMLanguage.Japanese,"録音");
                    }
                };

        public static JMString Main13_2 =
                new JMString() {
                    {
                        // This half starts with the slash, so the first half must not end with
                        // one.
                        str(JMLanguage.Korean, "/녹화곡");
                        str(JMLanguage.English, "Recordings");
                        str(JMLanguage.Japanese,"/録画した曲");
                    }
                };

        public static JMString Main14 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "오디션");
                        str(JMLanguage.English, "Auditions");
                        str(JMLanguage.Japanese,"AUDITION");
                    }
                };

        public static JMString Main15 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "이벤트");
                        str(JMLanguage.English, "Events");
                        str(JMLanguage.Japanese,"EVENT");
                    }
                };

        public static JMString Main16 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "공지&뉴스");
                        str(JMLanguage.English, "Announcements & News");
                        str(JMLanguage.Japanese,"お知らせ＆ニュース");
                    }
                };

        public static JMString Main17 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "알림");
                        str(JMLanguage.English, "Notifications");
                        str(JMLanguage.Japanese,"Notifications");
                    }
                };

        public static JMString Main18 =
                new JMString() {
                    {
                        // The Korean and English versions of this confirmation differ in line
                        // breaks. The English and Japanese put the question on a second line.
                        str(JMLanguage.Korean, "변경 사항이 저장되지 않았습니다. 취소하시겠습니까?");
                        str(JMLanguage.English, "The changes have not been saved. \nDo you want to continue without saving?");
                        str(JMLanguage.Japanese,"変更が完了していません。\n保存せず、前のページに戻りますか？");
                    }
                };

        public static JMString Main19 =
                new JMString() {
                    {
                        // This is the discard-text confirmation. Main20 and Main21 supply the
                        // Cancel and Confirm button labels.
                        str(JMLanguage.Korean, "작성 중인 내용이 저장되지 않습니다. 계속하시겠습니까?");
                        str(JMLanguage.English, "The text has not been saved. \nDo you want to continue without saving?");
                        str(JMLanguage.Japanese,"変更が完了していません。よろしいですか？");
                    }
                };

        public static JMString Main20 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "취소");
                        str(JMLanguage.English, "Cancel");
                        str(JMLanguage.Japanese,"取消");
                    }
                };

        public static JMString Main21 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "확인");
                        str(JMLanguage.English, "Confirm");
                        str(JMLanguage.Japanese,"確認");
                    }
                };

        public static JMString Main22 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "에브리싱에 로그인 하고\n다양한 나만의 기능을 사용해보세요!");
                        str(JMLanguage.English, "Log in to everysing and\n use various features!");
                        str(JMLanguage.Japanese,"everysingにログインして\n様々な機能を体感しよう！");
                    }
                };

        /**
         * Main22_1 and Main22_2 are Main22 split at its \n. In Korean and Japanese the halves
         * joined with a line break equal Main22. Keep the three entries in step.
         */
        public static JMString Main22_1 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "에브리싱에 로그인 하고");
                        str(JMLanguage.English, "Log in to everysing and");
                        str(JMLanguage.Japanese,"everysingにログインして");
                    }
                };

        public static JMString Main22_2 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "다양한 나만의 기능을 사용해보세요!");
                        // The English second half differs in wording from the English Main22. Only
                        // the Korean and Japanese halves reproduce their full string.
                        str(JMLanguage.English, "get access to personalized features!");
                        str(JMLanguage.Japanese,"様々な機能を体感しよう！");
                    }
                };

        public static JMString Main22_3 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "로그인 해주세요");
                        str(JMLanguage.English, "Log in to everysing");
                        str(JMLanguage.Japanese,"ログインしてください。");
                    }
                };

        public static JMString Main23 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "로그인");
                        str(JMLanguage.English, "Login");
                        str(JMLanguage.Japanese,"ログイン");
                    }
                };

        public static JMString Channel1 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "My 채널");
                        str(JMLanguage.English, "My Channel");
                        str(JMLanguage.Japanese,"MYチャンネル");
                    }
                };

        public static JMString Channel2 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "프로필");
                        str(JMLanguage.English, "Profile");
                        str(JMLanguage.Japanese,"プロフィール");
                    }
                };

        public static JMString Channel3 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "커버");
                        str(JMLanguage.English, "Cover");
                        str(JMLanguage.Japanese,"カバー画像");
                    }
                };

        public static JMString Channel4 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "방문자");
                        str(JMLanguage.English, "Visitors");
                        str(JMLanguage.Japanese,"訪問者");
                    }
                };

        public static JMString Channel5 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "팔로워");
                        str(JMLanguage.English, "Followers");
                        str(JMLanguage.Japanese,"フォロワー");
                    }
                };

        public static JMString Channel6 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "팔로잉");
                        str(JMLanguage.English, "Following");
                        str(JMLanguage.Japanese,"フォロー");
                    }
                };
		public static JMString Channel7 = new JMString()
		{
			{
				str(JMLanguage.Korean, "포스팅");
				str(JMLanguage.English, "Postings");
				str(JMLanguage.Japanese, "投稿");
			}
		};
		/**
		 * The %d takes one integer count. Every language keeps exactly one %d, so a single format
		 * call serves all of them. Channel8_1 is the same label without the count.
		 */
		public static JMString Channel8 = new JMString()
		{
			{
				str(JMLanguage.Korean, "보유 배지 (%d)");
				str(JMLanguage.English, "Badge (%d)");
				str(JMLanguage.Japanese, "保有バッジ(%d)");
			}
		};

		public static JMString Channel8_1 = new JMString()
		{
			{
				str(JMLanguage.Korean, "보유 배지");
				str(JMLanguage.English, "Badges");
				str(JMLanguage.Japanese, "保有バッジ");
			}
		};

		public static JMString Channel9 = new JMString()
		{
			{
				str(JMLanguage.Korean, "획득한 배지가 없습니다.");
				str(JMLanguage.English, "You have no badges.");
				str(JMLanguage.Japanese, "獲得したバッジはありません。");
			}
		};

		/**
		 * These texts are the same as Channel7's. The two are separate objects, so editing one
		 * leaves the other unchanged.
		 */
		public static JMString Channel10 = new JMString()
		{
			{
				str(JMLanguage.Korean, "포스팅");
				str(JMLanguage.English, "Postings");
				str(JMLanguage.Japanese, "投稿");
			}
		};
		public static JMString Channel11 = new JMString()
		{
			{
				str(JMLanguage.Korean, "듀엣 참여");
				str(JMLanguage.English, "Join a duet");
				str(JMLanguage.Japanese, "Duet参加");
			}
		};
		public static JMString Channel11_1 = new JMString()
		{
			{
				str(JMLanguage.Korean, "반주음");
				str(JMLanguage.English, "Tracks");
				str(JMLanguage.Japanese, "伴奏音");
			}
		};

		public static JMString Channel11_2 = new JMString()
		{
			{
				str(JMLanguage.Korean, "저작권 문제 또는 그 외 이슈로 가창할 수 없는 곡입니다.");
				str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues.");
				str(JMLanguage.Japanese, "著作権またはその他理由で歌唱できない曲です。");
			}
		};
		public static JMString Channel11_3 = new JMString()
		{
			{
				str(JMLanguage.Korean, "알림");
				str(JMLanguage.English, "ALERT");
				str(JMLanguage.Japanese, "お知らせ");
			}
		};
		public static JMString Channel11_4 = new JMString()
		{
			{
				str(JMLanguage.Korean, "해당 반주음은 저작권 보호 정책을 위반하여 블라인드 처리 되었습니다.\n\n삭제 하시겠습니까?");
				str(JMLanguage.English, "Your custom track has been suspected of copyright infringement and has been made unavailable.\n\nDo you want to delete this track?");
				str(JMLanguage.Japanese, "該当伴奏音は著作権侵害の可能性があり、\nブラインド処理されました。");
			}
		};

		public static JMString Channel11_5 = new JMString()
		{
			{
				str(JMLanguage.Korean, "*저작권 보호 정책");
				// The English text is a fragment ending in "our". It reads as a sentence only when
				// shown right before Channel11_6. The Korean and Japanese texts stand on their
				// own.
				str(JMLanguage.English, "*View our");
				str(JMLanguage.Japanese, "*著作権保護ポリシー");
			}
		};
		public static JMString Channel11_6 = new JMString()
		{
			{
				str(JMLanguage.Korean, "바로가기 >>");
				str(JMLanguage.English, "Copyright Policy >>");
				str(JMLanguage.Japanese, "詳しく＞＞");
			}
		};
		public static JMString Channel11_7 = new JMString()
		{
			{
				str(JMLanguage.Korean, "*블라인드 해제 요청 등 추가");
				// This pairs with Channel11_8 in the same way: this "*" line is the lead-in and
				// the ">>" line is the link label.
				str(JMLanguage.English, "*Questions?");
				str(JMLanguage.Japanese, "*ブラインド解除要請などの追加");
			}
		};
		public static JMString Channel11_8 = new JMString()
		{
			{
				str(JMLanguage.Korean, "문의하기 >>");
				str(JMLanguage.English, "Contact us >>");
				str(JMLanguage.Japanese, "お問い合わせ＞＞");
			}
		};
		public static JMString Channel11_9 = new JMString()
		{
			{
				str(JMLanguage.Korean, "취소");
				str(JMLanguage.English, "Cancel");
				str(JMLanguage.Japanese, "キャンセル");
			}
		};
		public static JMString Channel11_10 = new JMString()
		{
			{
				str(JMLanguage.Korean, "삭제");
				str(JMLanguage.English, "Confirm");
				str(JMLanguage.Japanese, "削除");
			}
		};

		/**
		 * This takes one integer argument. Each language puts its unit word in a different place
		 * around %d, so the number and unit must stay in one format string.
		 */
		public static JMString Channel11_11 = new JMString()
		{
			{
				str(JMLanguage.Korean, "%d개");
				str(JMLanguage.English, "%dTotal");
				str(JMLanguage.Japanese, "%d曲");
			}
		};


		/**
		 * Only the Japanese text has explicit line breaks, so its wrapping is fixed here rather
		 * than by the layout.
		 */
		public static JMString Channel11_12 = new JMString()
		{
			{
				str(JMLanguage.Korean, "전 세계 사람들이 부를 수 있게 본인의 곡을 업로드 해보세요.");
				str(JMLanguage.English, "Create your own custom karaoke tracks and share them with the world!");
				str(JMLanguage.Japanese, "vocalhubユーザーが\n歌えるように自分の曲を\nアップロードしよう。");
			}
		};
		/**
		 * Channel11_15 has the same texts apart from where the blank line falls. Here the English
		 * text has the double line break; there the Korean text has it.
		 */
		public static JMString Channel11_13 = new JMString()
		{
			{
				str(JMLanguage.Korean, "*보컬허브 홈페이지에서 업로드할 수 있습니다.\nwww.vocalhub.example");
				str(JMLanguage.English, "*To create and share custom tracks, visit\n\nwww.vocalhub.example");
				str(JMLanguage.Japanese, "*vocalhubホームページにてアップロードができます。\nwww.vocalhub.example");
			}
		};
		public static JMString Channel11_14 = new JMString()
		{
			{
				str(JMLanguage.Korean, "클럽 멤버가 업로드한 곡을 볼 수 있습니다.");
				str(JMLanguage.English, "Check out the custom tracks of Club Members!");
				str(JMLanguage.Japanese, "CLUBメンバーが\nアップロードした曲が\n視聴できます。");
			}
		};
		public static JMString Channel11_15 = new JMString()
		{
			{
				str(JMLanguage.Korean, "*보컬허브 홈페이지에서 업로드할 수 있습니다.\n\nwww.vocalhub.example");
				str(JMLanguage.English, "*To create and share custom tracks, visit\nwww.vocalhub.example");
				str(JMLanguage.Japanese, "*vocalhubホームページにてアップロードができます。\nwww.vocalhub.example");
			}
		};

		public static JMString Channel11_16 = new JMString()
		{
			{
				// The text is identical in all three languages, so the label reads the same
				// whatever language is selected.
				str(JMLanguage.Korean, "UGC");
				str(JMLanguage.English, "UGC");
				str(JMLanguage.Japanese, "UGC");
			}
		};
		public static JMString Channel11_17 = new JMString()
		{
			{
				str(JMLanguage.Korean, "저작권 이슈 확인 중 입니다.");
				str(JMLanguage.English, "This track is being checked for copyright issues.");
				str(JMLanguage.Japanese, "著作権を確認中です。");
			}
		};
		public static JMString Channel11_18 = new JMString()
		{
			{
				str(JMLanguage.Korean, "저작권 이슈로 가창할 수 없습니다.");
				str(JMLanguage.English, "This track has been made unavailable due to a copyright claim.");
				str(JMLanguage.Japanese, "著作権の理由により歌唱できません。");
			}
		};
		public static JMString Channel11_19 = new JMString()
		{
			{
				str(JMLanguage.Korean, "저작권 또는 그 외 이슈로 가창할 수 없습니다.");
				str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues.");
				str(JMLanguage.Japanese, "著作権またはその他理由で歌唱できません。");
			}
		};
		public static JMString Channel11_20 = new JMString()
		{
			{
				str(JMLanguage.Korean, "보컬허브 정책에 적합하지 않은 곡으로 가창할 수 없습니다.");
				str(JMLanguage.English, "This track has been made unavailable according to vocalhub policy.");
				str(JMLanguage.Japanese, "VOCALHUB政策に合わない曲のため、歌唱できません。");
			}
		};
		public static JMString Channel11_21 = new JMString()
		{
			{
				str(JMLanguage.Korean, "반주음이 삭제되어 가창할 수 없습니다.");
				str(JMLanguage.English, "This track has been made unavailable because it was deleted.");
				str(JMLanguage.Japanese, "伴奏音が削除され歌唱できません。");
			}
		};
		public static JMString Channel11_22 = new JMString()
		{
			{
				str(JMLanguage.Korean, "저작권 침해가 의심되어 확인 중입니다. \n반주음을 삭제 하시겠습니까?");
				str(JMLanguage.English, "This track is being checked for copyright issues. Do you want to delete this track?");
				str(JMLanguage.Japanese, "著作権侵害の恐れがあり、確認中です。\n伴奏音を削除しますか？");
			}
		};
		public static JMString Channel11_23 = new JMString()
		{
			{
				str(JMLanguage.Korean, "저작권 침해가 확인되어 블라인드 처리 되었습니다. \n반주음을 삭제 하시겠습니까?");
				str(JMLanguage.English, "Your custom track has been confirmed of copyright infringement and has been made unavailable.\n\nDo you want to delete this track?");
				str(JMLanguage.Japanese, "著作権侵害が確認され、ブラインド処理されました。\n伴奏音を削除しますか？");
			}
		};
		public static JMString Channel11_24 = new JMString()
		{
			{
				str(JMLanguage.Korean, "해당 반주음은 저작권 침해 또는 그 외 이슈로 블라인드 처리 되었습니다.\n\n삭제 하시겠습니까?");
				str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues.\n\nDo you want to delete this track?");
				str(JMLanguage.Japanese, "該当伴奏音は著作権侵害またはその他理由でブラインド処理されました。\n\n削除しますか？");
			}
		};
		/**
		 * The %s takes one string, inserted mid-sentence in every language. The inserted text
		 * appears exactly as passed, with no translation by this entry.
		 */
		public static JMString Channel11_25 = new JMString()
		{
			{
				str(JMLanguage.Korean, "%s 이슈로 블라인드 처리 되었습니다.\n반주음을 삭제 하시겠습니까?");
				str(JMLanguage.English, "This track has been made unavailable due to %s. Do you want to delete this track?");
				str(JMLanguage.Japanese, "%sの理由でブラインド処理されました。\n伴奏音を削除しますか？");
			}
		};
		public static JMString Channel11_26 = new JMString()
		{
			{
				str(JMLanguage.Korean, "반주음 업로더에 의해 반주음이 삭제되어 가창할 수 없습니다. \n삭제 하시겠습니까?");
				str(JMLanguage.English, "This track has been made unavailable because it was deleted by the uploader.  Do you want to delete this track?");
				str(JMLanguage.Japanese, "伴奏音投稿者により伴奏音が削除され歌唱できません。\n削除しますか？");
			}
		};
		public static JMString Channel11_27 = new JMString()
		{
			{
				str(JMLanguage.Korean, "삭제");
				str(JMLanguage.English, "Delete");
				str(JMLanguage.Japanese, "削除");
			}
		};
		public static JMString Channel11_28 = new JMString()
		{
			{
				str(JMLanguage.Korean, "취소");
				str(JMLanguage.English, "Cancel");
				str(JMLanguage.Japanese, "キャンセル");
			}
		};
		public static JMString Channel11_29 = new JMString()
		{
			{
				str(JMLanguage.Korean, "음란물");
				str(JMLanguage.English, "Sexual Content");
				str(JMLanguage.Japanese, "アダルト");
			}
		};
		public static JMString Channel11_30 = new JMString()
		{
			{
				str(JMLanguage.Korean, "폭력성");
				str(JMLanguage.English, "Violent Content");
				str(JMLanguage.Japanese, "暴力");
			}
		};
		public static JMString Channel11_31 = new JMString()
		{
			{
				str(JMLanguage.Korean, "반주음 정보 부족");
				str(JMLanguage.English, "Lack of Track Information");
				str(JMLanguage.Japanese, "伴奏音情報不足");
			}
		};

		public static JMString Channel12 = new JMString()
		{
			{
				str(JMLanguage.Korean, "인기순");
				str(JMLanguage.English, "By Popularity");
				str(JMLanguage.Japanese, "人気順");
			}
		};
		public static JMString Channel13 = new JMString()
		{
			{
				str(JMLanguage.Korean, "최신순");
				str(JMLanguage.English, "By Date");
				str(JMLanguage.Japanese, "最新順");
			}
		};

		public static JMString Channel14 = new JMString()
		{
			{
				str(JMLanguage.Korean, "프로필 사진 설정");
				str(JMLanguage.English, "Profile Picture Settings");
				str(JMLanguage.Japanese, "プロフィール画像を設定");
			}
		};

		public static JMString Channel15 = new JMString()
		{
			{
				str(JMLanguage.Korean, "사진 선택");
				str(JMLanguage.English, "Select Picture");
				str(JMLanguage.Japanese, "画像を選択");
			}
		};
		public static JMString Channel15_1 = new JMString()
		{
			{
				str(JMLanguage.Korean, "알 수 없는 이유로 사진 변경에 실패했습니다.");
				str(JMLanguage.English, "Picture change failed due to an unkonwn issue.");
				str(JMLanguage.Japanese, "不明なエラーで写真変更ができませんでした。");
			}
		};


		public static JMString Channel16 = new JMString()
		{
			{
				str(JMLanguage.Korean, "프로필 사진 삭제");
				str(JMLanguage.English, "Delete Picture");
				str(JMLanguage.Japanese, "プロフィール画像を削除");
			}
		};
        /**
         * Every field here sets Korean, English and Japanese text; a new field should set the same
         * three.
         */
        public static JMString Channel17  = new JMString() {{
            str(JMLanguage.Korean, "사진 미리보기");
            str(JMLanguage.English, "Preview");
            str(JMLanguage.Japanese, "画像のプレビュー");
        }};
        /**
         * Channel18 and Channel23 hold identical text but are separate objects, so editing one
         * leaves the other unchanged.
         */
        public static JMString Channel18 = new JMString() {{
            str(JMLanguage.Korean, "확인");
            str(JMLanguage.English, "Confirm");
            str(JMLanguage.Japanese, "確認");
        }};

        public static JMString Channel19  = new JMString() {{
            str(JMLanguage.Korean, "커버 사진 설정");
            str(JMLanguage.English, "Choose Cover Image");
            str(JMLanguage.Japanese, "カバー画像を設定");
        }};
        public static JMString Channel20 = new JMString() {{
            str(JMLanguage.Korean, "사진 선택");
            str(JMLanguage.English, "Select Image");
            str(JMLanguage.Japanese, "画像を選択");
        }};
        public static JMString Channel21  = new JMString() {{
            str(JMLanguage.Korean, "커버 사진 삭제");
            str(JMLanguage.English, "Delete Image");
            str(JMLanguage.Japanese, "カバー画像を削除");
        }};
        public static JMString Channel22  = new JMString() {{
            str(JMLanguage.Korean, "커버 사진 미리보기");
            str(JMLanguage.English, "Preview");
            str(JMLanguage.Japanese, "カバー画像のプレビュー");
        }};
        public static JMString Channel23 = new JMString() {{
            str(JMLanguage.Korean, "확인");
            str(JMLanguage.English, "Confirm");
            str(JMLanguage.Japanese, "確認");
        }};



        public static JMString Channel24  = new JMString() {{
            str(JMLanguage.Korean, "내 정보 수정");
            str(JMLanguage.English, "Edit My Profile");
            str(JMLanguage.Japanese, "マイページを修正");
        }};
        public static JMString Channel25 = new JMString() {{
            str(JMLanguage.Korean, "완료");
            str(JMLanguage.English, "Confirm");
            str(JMLanguage.Japanese, "完了");
        }};
        public static JMString Channel26 = new JMString() {{
            str(JMLanguage.Korean, "닉네임");
            str(JMLanguage.English, "Nickname");
            str(JMLanguage.Japanese, "ニックネーム");
        }};
        public static JMString Channel27 = new JMString() {{
            str(JMLanguage.Korean, "닉네임을 입력해 주세요.");
            str(JMLanguage.English, "Please enter a Nickname");
            str(JMLanguage.Japanese, "ニックネームを入力してください。");
        }};
        public static JMString Channel28 = new JMString() {{
            // The 3~20 length and the allowed character sets are only message text. Nothing in
            // this class checks a nickname, so the wording must be updated by hand if the rule
            // changes.
            str(JMLanguage.Korean, "닉네임은 3~20자 이내의 한글, 영문, 숫자만 입력 가능합니다.");
            str(JMLanguage.English, "Your nickname must be 3~20 characters long and can only be in Korean, English, and numbers.");
            str(JMLanguage.Japanese, "ニックネームは3～20文字以内のひらがな名、漢字、英数記号のみ使用可。");


        }};
        public static JMString Channel29 = new JMString() {{
            str(JMLanguage.Korean, "내 소개");
            str(JMLanguage.English, "Bio");
            str(JMLanguage.Japanese, "プロフィール");


        }};
        /**
         * The 2000-character limit is also only text here. Channel38 repeats this message with
         * slightly different Japanese punctuation, so a change to the limit means editing both.
         */
        public static JMString Channel30 = new JMString() {{
            str(JMLanguage.Korean, "내 소개를 입력해 주세요. (2000자 이내)");
            str(JMLanguage.English, "Please introduce yourself (max 2,000 characters)");
            str(JMLanguage.Japanese, "プロフィールを入力してください。(2000文字以内)");


        }};
        public static JMString Channel31 = new JMString() {{
            str(JMLanguage.Korean, "개인 정보");
            str(JMLanguage.English, "Personal Information");
            str(JMLanguage.Japanese, "個人情報");


        }};
        public static JMString Channel32 = new JMString() {{
            str(JMLanguage.Korean, "생년월일");
            str(JMLanguage.English, "Date of Birth");
            str(JMLanguage.Japanese, "生年月日");


        }};
        public static JMString Channel33 = new JMString() {{
            str(JMLanguage.Korean, "성별");
            str(JMLanguage.English, "Gender");
            str(JMLanguage.Japanese, "性別");


        }};
        public static JMString Channel34 = new JMString() {{
            str(JMLanguage.Korean, "남");
            str(JMLanguage.English, "Male");
            str(JMLanguage.Japanese, "男性");


        }};
        public static JMString Channel35 = new JMString() {{
            str(JMLanguage.Korean, "여");
            str(JMLanguage.English, "Female");
            str(JMLanguage.Japanese, "女性");


        }};


        public static JMString Channel36 = new JMString() {{
            str(JMLanguage.Korean, "내 소개 수정");
            str(JMLanguage.English, "Edit Bio");
            str(JMLanguage.Japanese, "プロフィールを修正");


        }};
        public static JMString Channel37 = new JMString() {{
            str(JMLanguage.Korean, "저장");
            str(JMLanguage.English, "Save");
            str(JMLanguage.Japanese, "保存");


        }};
        public static JMString Channel38 = new JMString() {{
            str(JMLanguage.Korean, "내 소개를 입력해 주세요. (2000자 이내)");
            str(JMLanguage.English, "Please introduce yourself (max 2,000 characters)");
            str(JMLanguage.Japanese, "プロフィールを入力してください(2000文字以内)");


        }};
        public static JMString Channel39 = new JMString() {{
            str(JMLanguage.Korean, "팔로워");
            str(JMLanguage.English, "Followers");
            str(JMLanguage.Japanese, "フォロワー");


        }};
        public static JMString Channel40 = new JMString() {{
            str(JMLanguage.Korean, "팔로잉");
            str(JMLanguage.English, "Following");
            str(JMLanguage.Japanese, "フォロー");


        }};
        public static JMString Channel41 = new JMString() {{
            // The %s appears exactly once in every language, so one name argument serves all
            // three. For example, "abc" gives "You are now following abc."
            str(JMLanguage.Korean, "%s 님을 팔로우합니다.");
            str(JMLanguage.English, "You are now following %s.");
            str(JMLanguage.Japanese, "%s さんをフォローしました。");

        }};
        public static JMString Channel42 = new JMString() {{
            // Same single %s rule as Channel41; the name argument fills the same slot in every
            // language.
            str(JMLanguage.Korean, "%s 님을 팔로우 하지 않습니다.");
            str(JMLanguage.English, "You are no longer following %s.");
            str(JMLanguage.Japanese, "%s さんのフォローをやめました。");

        }};
        public static JMString Channel43 = new JMString() {{
            str(JMLanguage.Korean, "나를 팔로우한 사용자가 없습니다.");
            str(JMLanguage.English, "You have no followers.");
            str(JMLanguage.Japanese, "フォロワーがいません。");


        }};
        public static JMString Channel44 = new JMString() {{
            str(JMLanguage.Korean, "팔로잉한 사용자가 없습니다.");
            str(JMLanguage.English, "You are not following anyone.");
            str(JMLanguage.Japanese, "フォローしているユーザーがいません。");

        }};
        public static JMString Channel45 = new JMString() {{
            str(JMLanguage.Korean, "보유 배지");
            str(JMLanguage.English, "Earned Badges");
            str(JMLanguage.Japanese, "保有バッジ");
        }};
        public static JMString Channel46 = new JMString() {{
            // In Korean and English the %s sits inside a font element with color #944DFC. Where
            // the text is rendered as HTML, only the name shows in that color.
            str(JMLanguage.Korean, "<font color='#944DFC'>%s</font> 님의 배지를 지켜 주세요!");
            str(JMLanguage.English, "Protect <font color='#944DFC'>%s's</font> badge!");
            str(JMLanguage.Japanese, "<fontcolor=‘#944DFC’>%s</font> さんの\n\nバッジをキープしてください！\n");
        }};

        /**
         * Channel46_1 and Channel47_1 carry the badge sentences without any font markup.
         */
        public static JMString Channel46_1 = new JMString() {{
            str(JMLanguage.Korean, "님의 배지를 지켜 주세요!");
            str(JMLanguage.English, "%s's badge!");
            str(JMLanguage.Japanese, "%s 様のバッジを守ってください！");
        }};
        public static JMString Channel47 = new JMString() {{
            str(JMLanguage.Korean, "<font color='#944DFC'>%s</font> 님의 활동 배지");
            str(JMLanguage.English, "<font color='#944DFC'>%s's</font> activity badge");
            str(JMLanguage.Japanese, "<font color='#944DFC'>%s</font>さんの活動バッジ");
        }};
        public static JMString Channel47_1 = new JMString() {{
            str(JMLanguage.Korean, "님의 활동 배지");
            str(JMLanguage.English, "s activity badge");
            str(JMLanguage.Japanese, "さんの活動バッジ");
        }};
        public static JMString Channel48 = new JMString() {{
            str(JMLanguage.Korean, "획득한 활동 배지로 포스팅을 꾸미세요.");
            str(JMLanguage.English, "Decorate posting with earned badges.");
            str(JMLanguage.Japanese, "獲得した活動バッジで投稿を飾ろう。");
        }};
        public static JMString Channel48_1 = new JMString() {{
            str(JMLanguage.Korean, "배지 지급은 최근 7일간의 데이터를 반영합니다.");
            str(JMLanguage.English, "Badges are awarded based on the data from the past 7 days.");
            str(JMLanguage.Japanese, "バッジの付与は、1週間のデータを反映しています。");
        }};
        public static JMString Channel49 = new JMString() {{
            // Each language takes one integer argument. For example, 3 gives "3회", "3 times" and
            // "3回".
            str(JMLanguage.Korean, "%d회");
            str(JMLanguage.English, "%d times");
            str(JMLanguage.Japanese, "%d回");
        }};
        public static JMString Channel50 = new JMString() {{
            // Takes one integer. For example, 5 gives "5위", "No. 5" and "5位".
            str(JMLanguage.Korean, "%d위");
            str(JMLanguage.English, "No. %d");
            str(JMLanguage.Japanese, "%d位");
        }};


        public static JMString Channel51 = new JMString() {{
            str(JMLanguage.Korean, "My 채널");
            str(JMLanguage.English, "My Channel");
            str(JMLanguage.Japanese, "MYチャンネル");
        }};
        public static JMString Channel52 = new JMString() {{
            str(JMLanguage.Korean, "업로드된 포스팅이 없습니다.");
            str(JMLanguage.English, "There is no uploaded posting");
            str(JMLanguage.Japanese, "投稿はありません。");
        }};
        // 개수 표시 또는 총 %d 건.
        public static JMString Channel53 = new JMString() {{
            // One integer argument in every language. For example, 12 gives "12건", "Total 12" and
            // "12件".
            str(JMLanguage.Korean, "%d건");
            str(JMLanguage.English, "Total %d");
            str(JMLanguage.Japanese, "%d件");
        }};

        // 별 탭.
        public static JMString Star1 = new JMString() {{
            str(JMLanguage.Korean, "내 코인");
            str(JMLanguage.English, "My Coins");
            str(JMLanguage.Japanese, "コイン");

        }};

        public static JMString Star2 = new JMString() {{
            str(JMLanguage.Korean, "충전하기");
            str(JMLanguage.English, "Purchase Coins");
            str(JMLanguage.Japanese, "チャージする");
        }};


        public static JMString Star3 = new JMString() {{
            str(JMLanguage.Korean, "코인 사용 내역");
            str(JMLanguage.English, "Your Coin Usage");
            str(JMLanguage.Japanese, "コイン使用履歴");

        }};
        public static JMString Star4 = new JMString() {{
            str(JMLanguage.Korean, "코인 충전 내역");
            str(JMLanguage.English, "Your Coin Purchases");
            str(JMLanguage.Japanese, "コインチャージ履歴");

        }};
        public static JMString Star5 = new JMString() {{
            str(JMLanguage.Korean, "포스팅 선물");
            str(JMLanguage.English, "Gifts");
            str(JMLanguage.Japanese, "投稿にプレゼント");

        }};
        public static JMString Star6 = new JMString() {{
            str(JMLanguage.Korean, "아이템 구매");
            str(JMLanguage.English, "Purchased Items");
            str(JMLanguage.Japanese, "アイテム購入");

        }};
        public static JMString Star7 = new JMString() {{
            str(JMLanguage.Korean, "사용 내역이 없습니다.");
            str(JMLanguage.English, "There is no history.");
            str(JMLanguage.Japanese, "使用履歴はありません。");

        }};
        public static JMString Star8 = new JMString() {{
            // The minus sign is literal text, so the amount must be passed as a positive number.
            // For example, 30 shows "-30", while -30 would show "--30". The text is the same in
            // all three languages.
            str(JMLanguage.Korean, "-%d");
            str(JMLanguage.English, "-%d");
            str(JMLanguage.Japanese, "-%d");
        }};

        public static JMString Star9 = new JMString() {{
            str(JMLanguage.Korean, "무료 충전");
            str(JMLanguage.English, "FREE COINS");
            str(JMLanguage.Japanese, "無料チャージ");
        }};
        public static JMString Star10 = new JMString() {{
            str(JMLanguage.Korean, "구매");
            str(JMLanguage.English, "Purchase");
            str(JMLanguage.Japanese, "チャージ");
        }};
        public static JMString Star11 = new JMString() {{
            str(JMLanguage.Korean, "랜덤 박스");
            str(JMLanguage.English, "Random box");
            str(JMLanguage.Japanese, "ランダムボックス");
        }};
        public static JMString Star12 = new JMString() {{
            str(JMLanguage.Korean, "충전 내역이 없습니다.");
            str(JMLanguage.English, "There is no purchase history.");
            str(JMLanguage.Japanese, "チャージ履歴はありません。");
        }};
        public static JMString Star13 = new JMString() {{
            // The escaped quotes are part of the output, so 30 displays as "+30" with the quote
            // marks included. The text is identical in every language.
            str(JMLanguage.Korean, "\"+%d\"");
            str(JMLanguage.English, "\"+%d\"");
            str(JMLanguage.Japanese, "\"+%d\"");
        }};

        public static JMString Star14 = new JMString() {{
            str(JMLanguage.Korean, "코인 충전하기");
            str(JMLanguage.English, "Purchase Coins");
            str(JMLanguage.Japanese, "コインをチャージする");
        }};
        public static JMString Star15 = new JMString() {{
            // The \n in the Korean text splits the message into two lines. Star15_1 holds only the
            // first part in each language.
            str(JMLanguage.Korean, "코인를 충전하여 포스팅에 선물하고,\n아이템 샵에서 상품도 구매하세요.");
            str(JMLanguage.English, "Purchase coin to send gifts and buy items from the shop.");
            str(JMLanguage.Japanese, "everysingをより楽しむために、コインをチャージしよう。");
        }};
        public static JMString Star15_1 = new JMString() {{
            str(JMLanguage.Korean, "코인을 충전하여 포스팅에 선물하고,");
            str(JMLanguage.English, "Purchase coins to send gifts and");
            str(JMLanguage.Japanese, "everysingをより楽しむために、");
        }};
		/**
		 * Each field is an anonymous JMString subclass whose instance initializer registers one
		 * text per language, so every entry must set all three languages or that language has no
		 * text of its own.
		 */
		public static JMString Star15_2 = new JMString() {
			{
				str(JMLanguage.Korean, "아이템 샵에서 상품도 구매하세요.");
				str(JMLanguage.English, "get items from the shop.");
				str(JMLanguage.Japanese, "コインをチャージしよう。");
			}
		};
		/**
		 * The same bare integer pattern in all three languages; an amount that is already a string
		 * belongs in Star18_1 instead.
		 */
		public static JMString Star16 = new JMString() {
			{
				str(JMLanguage.Korean, "%d");
				str(JMLanguage.English, "%d");
				str(JMLanguage.Japanese, "%d");
			}
		};
		public static JMString Star17 = new JMString() {
			{
				// Two integer arguments, in the same order in every language: 100 and 20 give
				// "100+20".
				str(JMLanguage.Korean, "%d+%d");
				str(JMLanguage.English, "%d+%d");
				str(JMLanguage.Japanese, "%d+%d");
			}
		};
		public static JMString Star18 = new JMString() {
			{
				str(JMLanguage.Korean, "%d원");
				str(JMLanguage.English, "USD $%d");
				str(JMLanguage.Japanese, "%d円");
			}
		};
		/**
		 * Takes a string where Star18 takes an integer, so a caller can pass an amount it has
		 * already formatted, for example "1,200" gives "1,200원" or "USD $1,200". The currency mark
		 * is in the pattern, so the argument must carry the number only.
		 */
		public static JMString Star18_1 = new JMString() {
			{
				str(JMLanguage.Korean, "%s원");
				str(JMLanguage.English, "USD $%s");
				str(JMLanguage.Japanese, "%s円");
			}
		};
		public static JMString Star19 = new JMString() {
			{
				str(JMLanguage.Korean, "구매");
				str(JMLanguage.English, "Purchase");
				str(JMLanguage.Japanese, "チャージ");
			}
		};
		public static JMString Star20 = new JMString() {
			{
				str(JMLanguage.Korean, "코인 안내");
				str(JMLanguage.English, "What are Coins?");
				str(JMLanguage.Japanese, "コイン案内");
			}
		};
		public static JMString Star21 = new JMString() {
			{
				// Numbered sections are split by blank lines, and the Japanese text uses
				// full-width digits and "\n \n". Star21_1, Star21_2 and Star21_3 carry the same
				// topics as items 1, 2 and 4, so a wording change here may be needed there too.
				str(JMLanguage.Korean, "에브리싱 활동을 더욱 풍성하게 만들어줄 아이템을 구매할 수 있는 가상화폐입니다.\n\n 1. 점수 효과\n\n 아티스트 또는 캐릭터가 음성으로 점수를 말해주는 효과를 구매합니다.\n\n 2. VIP 이용권\n\n 1일, 3일, 7일 VIP 이용권을 구매합니다.\n\n 3. 랜덤박스\n\n 다양한 에브리싱 아이템이 들어있는 랜덤박스를 구매합니다.\n\n 4. 선물하기\n\n 마음에 드는 포스팅을 칭찬하기 위한 선물을 구매합니다.");
				str(JMLanguage.English, "With Coin, you can purchase items that will make everysing even more exciting! \n\n 1. Scoring Effect\n\n Listen to artists or characters reading your karaoke score!\n\n 2. VIP membership\n\n VIP membership for 1 day, 3 days, or 7 days.\n\n 3. Random Box\n\n Purhcase a random box that contains various everysing items.\n\n 4. Send Gifts\n\n Purchase gifts to show your supports for the postings you like.");
				str(JMLanguage.Japanese, "everysing活動をもっと豊かにしてくれるアイテムが購入できる電子マネーです。\n \n１．点数オプション\n \nアーティストまたはキャラクターが音声で点数を言ってくれるオプションを購入します。\n \n２．VIP利用券\n \n1日、3日、7日VIP利用券を購入します。\n \n３．ランダムボックス\n\n色んなeverysingアイテムが入っているランダムボックスを購入します。\n \n４．プレゼントする\n\nお気に入りの投稿を応援するためにプレゼントを購入します。");
			}
		};
		public static JMString Star21_1 = new JMString() {
			{
				str(JMLanguage.Korean, "아티스트 또는 캐릭터가 노출되는 점수 효과를 구매합니다.");
				str(JMLanguage.English, "Purchase score effects starring your favorite artists or characters!");
				str(JMLanguage.Japanese, "アーティスト又はキャラクターによる採点効果を購入。");
			}
		};
		public static JMString Star21_2 = new JMString() {
			{
				str(JMLanguage.Korean, "1일, 3일, 7일 VIP 이용권을 구매합니다.");
				str(JMLanguage.English, "Become an everysing VIP member! 1-day, 3-day, and 7-day memberships are available.");
				str(JMLanguage.Japanese, "１日、３日、７日VIP利用券を購入。");
			}
		};
		public static JMString Star21_3 = new JMString() {
			{
				str(JMLanguage.Korean, "마음에 드는 포스팅을 칭찬하기 위한 선물을 구매합니다.");
				str(JMLanguage.English, "You can also purchase gifts to show your appreciation to your favorite Postings!");
				str(JMLanguage.Japanese, "気になる投稿を応援する為のプレゼントを購入。");
			}
		};
		public static JMString Point1 = new JMString() {
			{
				str(JMLanguage.Korean, "내 포인트");
				str(JMLanguage.English,"My Points");
				str(JMLanguage.Japanese, "ポイント");
			}
		};
		public static JMString Point2 = new JMString() {
			{
				str(JMLanguage.Korean, "포인트 사용 내역");
				str(JMLanguage.English,"Your Points Usage");
				str(JMLanguage.Japanese, "ポイント使用履歴");
			}
		};
		public static JMString Point3 = new JMString() {
			{
				str(JMLanguage.Korean, "아이템 구매");
				str(JMLanguage.English, "Purchase Items");
				str(JMLanguage.Japanese, "アイテムを購入");
			}
		};
		public static JMString Point4 = new JMString() {
			{
				str(JMLanguage.Korean, "포인트 적립 내역");
				str(JMLanguage.English,"Your Earned Points");
				str(JMLanguage.Japanese, "ポイント獲得の履歴");
			}
		};
		public static JMString Point5 = new JMString() {
			{
				str(JMLanguage.Korean, "출석");
				str(JMLanguage.English,"Daily Check-in");
				str(JMLanguage.Japanese, "ログイン");
			}
		};
		public static JMString Point6 = new JMString() {
			{
				str(JMLanguage.Korean, "가창");
				str(JMLanguage.English,"Sing");
				str(JMLanguage.Japanese, "歌唱");
			}
		};
		public static JMString Point7 = new JMString() {
			{
				str(JMLanguage.Korean, "포스팅 업로드");
				str(JMLanguage.English,"Upload Posting");
				str(JMLanguage.Japanese, "アップロード");
			}
		};
		public static JMString Point8 = new JMString() {
			{
				str(JMLanguage.Korean, "선물");
				str(JMLanguage.English,"Gifts");
				str(JMLanguage.Japanese, "プレゼント");
			}
		};
		public static JMString Point9 = new JMString() {
			{
				// Same text as Item_Shop2, but a separate field, so the two labels can change
				// independently.
				str(JMLanguage.Korean, "랜덤 박스");
				str(JMLanguage.English,"Random box");
				str(JMLanguage.Japanese, "ランダムボックス");
			}
		};
		public static JMString Point10 = new JMString() {
			{
				str(JMLanguage.Korean, "사용 내역이 없습니다.");
				str(JMLanguage.English,"There is no usage history.");
				str(JMLanguage.Japanese, "使用履歴はありません。");
			}
		};
		public static JMString Point11 = new JMString() {
			{
				str(JMLanguage.Korean, "적립 내역이 없습니다.");
				str(JMLanguage.English,"There is no savings history");
				str(JMLanguage.Japanese, "獲得履歴はありません。");
			}
		};
		public static JMString Point12 = new JMString() {
			{
				str(JMLanguage.Korean, "소멸 예정 포인트");
				str(JMLanguage.English,"Points expiring soon");
				str(JMLanguage.Japanese, "消滅予定ポイント");
			}
		};
		public static JMString Point13 = new JMString() {
			{
				str(JMLanguage.Korean, "조회하기");
				str(JMLanguage.English,"Check");
				str(JMLanguage.Japanese, "照会する");
			}
		};
		public static JMString Point14 = new JMString() {
			{
				// %s receives a date the caller has already formatted; the pattern adds no date
				// format of its own per language.
				str(JMLanguage.Korean, "소멸 예정 일자 : %s");
				str(JMLanguage.English,"Point Expiration Date: %s");
				str(JMLanguage.Japanese, "消滅予定日 : %s");
			}
		};
		public static JMString Point15 = new JMString() {
			{
				// This text tells users that points with the least validity left are spent first;
				// keep it matching the order in which points are deducted.
				str(JMLanguage.Korean, "유효기간 경과로 소멸이 예상 되는 포인트 입니다. 포인트 사용 시 남은 유효기간이 짧은 순으로 차감되므로, 유효 기간 내에 포인트 사용을 권장합니다.");
				str(JMLanguage.English,"Some of these Points may expire soon. When you use Points, Points with the least amount of time left until expiration will always be used first. We recommend that you use up all of your points before they expire!");
				str(JMLanguage.Japanese, "使用期限が迫っているポイントがあります。ポイントは有効期限が短い順から差し引かれますので、有効期限内にポイントのご使用をおすすめします。");
			}
		};
		public static JMString Item_Shop1 = new JMString() {
			{
				str(JMLanguage.Korean, "에브리싱 아이템");
				str(JMLanguage.English, "everysing Item");
				str(JMLanguage.Japanese, "everysingのアイテム");
			}
		};
		public static JMString Item_Shop1_1 = new JMString() {
			{
				str(JMLanguage.Korean, "구매 가능한 아이템이 없습니다");
				str(JMLanguage.English, "There is no item");
				str(JMLanguage.Japanese, "ご購入できるアイテムがありません。");
			}
		};
		public static JMString Item_Shop2 = new JMString() {
			{
				str(JMLanguage.Korean, "랜덤 박스");
				str(JMLanguage.English, "Random box");
				str(JMLanguage.Japanese, "ランダムボックス");
			}
		};
		public static JMString Item_Shop3 = new JMString() {
			{
				str(JMLanguage.Korean, "점수 효과");
				str(JMLanguage.English, "Score Effects");
				str(JMLanguage.Japanese, "採点オプション");
			}
		};
		public static JMString Item_Shop4 = new JMString() {
			{
				str(JMLanguage.Korean, "VIP 이용권");
				str(JMLanguage.English, "VIP");
				str(JMLanguage.Japanese, "VIP利用券");
			}
		};
		public static JMString Item_Shop5 = new JMString() {
			{
				// The \n line breaks set where the two-line text wraps on screen, so removing them
				// changes the layout in every language.
				str(JMLanguage.Korean, "좋아하는 아티스트나 캐릭터가\n음성으로 점수를 말해줘요!");
				str(JMLanguage.English, "Your favorite artist/character \n will tell your score!");
				str(JMLanguage.Japanese, "好きなアーティストやキャラクターが\n 音声メッセージで点数を伝えてくれるよ！");
			}
		};
		public static JMString Item_Shop5_1= new JMString() {
			{
				str(JMLanguage.Korean, "점수 화면을 다양한 효과로 꾸며보세요!");
				str(JMLanguage.English, "Decorate your score with special effects!");
				str(JMLanguage.Japanese, "採点画面を様々な効果で\nカスタマイズしてみましょう！");
			}
		};
		public static JMString Item_Shop6 = new JMString() {
			{
				str(JMLanguage.Korean, "아티스트 점수");
				str(JMLanguage.English, "Artist Score Effects");
				str(JMLanguage.Japanese, "アーティスト点数");
			}
		};
		public static JMString Item_Shop7 = new JMString() {
			{
				str(JMLanguage.Korean, "캐릭터 점수");
				str(JMLanguage.English, "Character Score Effects");
				str(JMLanguage.Japanese, "キャラクター点数");
			}
		};
		public static JMString Item_Shop8 = new JMString() {
			{
				str(JMLanguage.Korean, "인기 아이템");
				str(JMLanguage.English, "HOT Items");
				str(JMLanguage.Japanese, "人気アイテム");
			}
		};
		public static JMString Item_Shop9 = new JMString() {
			{
				str(JMLanguage.Korean, "최신 아이템");
				str(JMLanguage.English, "New Items");
				str(JMLanguage.Japanese, "最新アイテム");
			}
		};
		/**
		 * The font tags and colours are part of each translation, so a colour change has to be
		 * made in all three strings or the languages will differ.
		 */
		public static JMString Item_Shop10 = new JMString() {
			{
				str(JMLanguage.Korean, "에브리싱 <font color='#fffd67'>VIP</font>만의 <font color='#fffd67'>특별한 혜택</font>을 누려보세요!");
				str(JMLanguage.English, "Try everysing <font color='#fffd67'>VIP's</font> <font color='#fffd67'>special features!</font>");
				str(JMLanguage.Japanese, "everysing<font color='#fffd67'>VIP</font>だけの<font color='#fffd67'>特典</font>を体感しませんか？");
			}
		};
		/**
		 * Same text as Item_Shop10 with other colours; keep the two wordings in step when either
		 * changes.
		 */
		public static JMString Item_Shop10_1 = new JMString() {
			{
				str(JMLanguage.Korean, "에브리싱 <font color='#3a3d42'>VIP</font>만의 <font color='#4f6e98'>특별한 혜택</font>을 누려보세요!");
				str(JMLanguage.English, "Try everysing <font color='#3a3d42'>VIP's</font> <font color='#4f6e98'>special features!</font>");
				str(JMLanguage.Japanese, "everysing<font color='#3a3d42'>VIP</font>だけの<font color='#4f6e98'>特典</font>を体感しませんか？");
			}
		};
		public static JMString Item_Shop10_2 = new JMString()
		{{
			// The font tags and their colour values must stay balanced and identical in every
			// language, so the styling matches whichever translation is shown.
			str(JMLanguage.Korean, "에브리싱 <font color='#3a3d42'>VIP</font>만의\n<font color='#4f6e98'>특별한 혜택</font>을 누려보세요!");
			str(JMLanguage.English, "Try everysing <font color='#3a3d42'>VIP's</font>\n<font color='#4f6e98'>special features!</font>");
			str(JMLanguage.Japanese, "everysing<font color='#3a3d42'>VIP</font>だけの\n<font color='#4f6e98'>特典</font>を体感しませんか？");
		}};

		public static JMString Item_Shop11 = new JMString()
		{{
			// Every translation must keep exactly one %d, so a single integer argument fills the
			// same slot in each language.
			str(JMLanguage.Korean, "VIP 이용권 %d일");
			str(JMLanguage.English, "VIP membership %d days");
			str(JMLanguage.Japanese, "VIP利用券 %d日");
		}};

		public static JMString Item_Shop12 = new JMString()
		{{
			str(JMLanguage.Korean, "에브리싱 아이템이 들어있는 랜덤박스를 구매해보세요.");
			str(JMLanguage.English, "Random box contains random everysing goodies! Get one now and test your luck!");
			str(JMLanguage.Japanese, "ランダムボックスを購入するとeverysingアイテムがゲットできるよ！");
		}};

		public static JMString Item_Shop13 = new JMString()
		{{
			str(JMLanguage.Korean, "%d개");
			// The English text is the bare number, with no unit word.
			str(JMLanguage.English, "%d");
			str(JMLanguage.Japanese, "%d件");
		}};

		public static JMString Item_Shop14 = new JMString()
		{{
			str(JMLanguage.Korean, "아이템 정보");
			str(JMLanguage.English, "Item Information");
			str(JMLanguage.Japanese, "アイテム情報");
		}};

		public static JMString Item_Shop15 = new JMString()
		{{
			str(JMLanguage.Korean, "내 코인");
			str(JMLanguage.English, "My Coins");
			str(JMLanguage.Japanese, "コイン");
		}};

		public static JMString Item_Shop15_1 = new JMString()
		{{
			// The text is the same in all three languages, but it is still set for each one so
			// every language has an entry.
			str(JMLanguage.Korean, "%dC");
			str(JMLanguage.English, "%dC");
			str(JMLanguage.Japanese, "%dC");
		}};

		public static JMString Item_Shop16 = new JMString()
		{{
			str(JMLanguage.Korean, "내 포인트");
			str(JMLanguage.English, "My Points");
			str(JMLanguage.Japanese, "ポイント");
		}};

		public static JMString Item_Shop17 = new JMString()
		{{
			str(JMLanguage.Korean, "구매하기");
			str(JMLanguage.English, "Purchase");
			str(JMLanguage.Japanese, "購入");
		}};


		public static JMString Item_Shop17_1 = new JMString()
		{{
			// The number of lines differs by language: Korean and Japanese break with \n, while
			// English stays on one line.
			str(JMLanguage.Korean, "점수화면에 적용될\n아이템을 내려받습니다.");
			str(JMLanguage.English, "Download score effects");
			str(JMLanguage.Japanese, "採点画面のオプションの\nアイテムをダウンロードします。");
		}};

		public static JMString Item_Shop17_2 = new JMString()
		{{
			str(JMLanguage.Korean, "내려받는 중");
			str(JMLanguage.English, "Downloading…");
			str(JMLanguage.Japanese, "ダウンロード中");
		}};


		public static JMString Item_Shop18 = new JMString()
		{{
			str(JMLanguage.Korean, "유효기간: %d");
			str(JMLanguage.English, "Valid for: %d");
			str(JMLanguage.Japanese, "使用期限: %d");
		}};

		public static JMString Item_Shop19 = new JMString()
		{{
			str(JMLanguage.Korean, "코인이 부족합니다. 충전하시겠습니까?");
			str(JMLanguage.English, "Not enough Coins. Do you want to purchase more Coins?");
			str(JMLanguage.Japanese, "コインが足りません。チャージしますか？");
		}};

		public static JMString Item_Shop20 = new JMString()
		{{
			str(JMLanguage.Korean, "충전");
			str(JMLanguage.English, "Purchase");
			str(JMLanguage.Japanese, "チャージ");
		}};

		public static JMString Item_Shop21 = new JMString()
		{{
			str(JMLanguage.Korean, "포인트가 부족합니다.");
			str(JMLanguage.English, "Not enough Points.");
			str(JMLanguage.Japanese, "ポイントが足りません。");
		}};

		public static JMString Item_Shop22 = new JMString()
		{{
			str(JMLanguage.Korean, "아이템을 구매하시겠습니까? 구매 버튼 선택 시 구매가 완료됩니다.");
			str(JMLanguage.English, "Do you want to purchase this Item? Click the button below to complete your purchase.");
			str(JMLanguage.Japanese, "アイテムを購入しますか？\n購入ボタンを押すと購入完了です。");
		}};

		public static JMString Item_Shop23 = new JMString()
		{{
			str(JMLanguage.Korean, "구매");
			str(JMLanguage.English, "Purchase");
			str(JMLanguage.Japanese, "購入");
		}};


		public static JMString Item_Shop24 = new JMString()
		{{
			str(JMLanguage.Korean, "구매가 완료되었습니다. 구매한 아이템은 구매내역에서 확인 가능합니다.");
			str(JMLanguage.English, "Purchase complete. You can view your purchased Items in Purchase History.");
			str(JMLanguage.Japanese, "購入が完了しました。購入したアイテムは購入履歴で確認できます。");
		}};



		public static JMString Item_Shop25 = new JMString()
		{{
			str(JMLanguage.Korean, "짝짝짝! 랜덤박스를 오픈하였습니다!");
			str(JMLanguage.English, "Awesome! You've just opened a Randon box!");
			str(JMLanguage.Japanese, "パチパチパチ！ランダムボックスが開きました！");
		}};


		public static JMString Item_Shop26 = new JMString()
		{{
			str(JMLanguage.Korean, "랜덤박스로 지급받은 아이템은 구매내역에서 확인 할 수 있습니다.");
			str(JMLanguage.English, "Items dropped from your Randon box can be viewed in Purchase History");
			str(JMLanguage.Japanese, "ランダムボックスで受け取ったアイテムは購入履歴で確認できます。");
		}};


		public static JMString Item_Shop27 = new JMString()
		{{
			str(JMLanguage.Korean, "구매내역");
			str(JMLanguage.English, "Purchase History");
			str(JMLanguage.Japanese, "購入履歴");
		}};


		public static JMString Item_Shop28 = new JMString()
		{{
			str(JMLanguage.Korean, "내 점수 효과 설정");
			str(JMLanguage.English, "Score Effect Settings");
			str(JMLanguage.Japanese, "点数オプションの設定");
		}};


		public static JMString Item_Shop29 = new JMString()
		{{
			str(JMLanguage.Korean, "랜덤박스");
			str(JMLanguage.English, "Random box");
			str(JMLanguage.Japanese, "ランダムボックス");
		}};


		public static JMString Item_Shop30 = new JMString()
		{{
			// The uppercase YYYY/MM/DD here is kept separate from the lowercase form in
			// Item_Shop30_1.
			str(JMLanguage.Korean, "구매일: YYYY/MM/DD");
			str(JMLanguage.English, "Purchase date: YYYY/MM/DD");
			str(JMLanguage.Japanese, "購入日: YYYY/MM/DD");
		}};

		public static JMString Item_Shop30_1 = new JMString()
		{{
			// This differs from Item_Shop30 only in letter case. In java.text date patterns, yyyy
			// and dd mean calendar year and day of month, while YYYY and DD mean week year and day
			// of year, so the two keys cannot be swapped.
			str(JMLanguage.Korean, "구매일: yyyy/MM/dd");
			str(JMLanguage.English, "Purchase date: yyyy/MM/dd");
			str(JMLanguage.Japanese, "購入日: yyyy/MM/dd");
		}};

		public static JMString Item_Shop31 = new JMString()
		{{
			str(JMLanguage.Korean, "기간 만료");
			str(JMLanguage.English, "Expired");
			str(JMLanguage.Japanese, "期間満了");
		}};


		public static JMString Item_Shop31_1 = new JMString()
		{{
			// This is the two-line form of Item_Shop31. English splits the word with a hyphen so
			// each line stays short.
			str(JMLanguage.Korean, "기간\n만료");
			str(JMLanguage.English, "Ex-\npired");
			str(JMLanguage.Japanese, "期間\n満了");
		}};


		public static JMString Item_Shop32 = new JMString()
		{{
			str(JMLanguage.Korean, "사용 완료");
			str(JMLanguage.English, "Used");
			str(JMLanguage.Japanese, "使用済み");
		}};

		public static JMString Item_Shop33 = new JMString()
		{{
			str(JMLanguage.Korean, "구매내역이 없습니다.");
			str(JMLanguage.English, "You haven't made any purchases yet.");
			str(JMLanguage.Japanese, "購入履歴はありません。");
		}};


		public static JMString Item_Shop34 = new JMString()
		{{
			// The text is identical to Item_Shop28, but it is a separate object, so editing one
			// does not change the other.
			str(JMLanguage.Korean, "내 점수 효과 설정");
			str(JMLanguage.English, "Score Effect Settings");
			str(JMLanguage.Japanese, "点数オプションの設定");
		}};


		public static JMString Item_Shop34_1 = new JMString()
		{{
			str(JMLanguage.Korean, "설정할 수 있는 효과가 없습니다");
			str(JMLanguage.English, "You don't have any effects that can be applied.");
			str(JMLanguage.Japanese, "設定できる効果がありません。");
		}};

		public static JMString Item_Shop35 = new JMString()
		{{
			str(JMLanguage.Korean, "적용");
			str(JMLanguage.English, "Apply");
			str(JMLanguage.Japanese, "OK");
		}};

		public static JMString Item_Shop36 = new JMString()
		{{
			str(JMLanguage.Korean, "기본 점수 효과");
			str(JMLanguage.English, "Basic score effect");
			str(JMLanguage.Japanese, "基本の点数オプション");
		}};


		public static JMString Item_Shop37 = new JMString()
		{{
			str(JMLanguage.Korean, "무제한");
			str(JMLanguage.English, "Unlimited");
			str(JMLanguage.Japanese, "無制限");
		}};

		public static JMString Item_Shop38 = new JMString()
		{{
			// The Japanese text uses a full-width tilde (～), unlike the ASCII ~ in the other
			// languages and in Item_Shop38_1.
			str(JMLanguage.Korean, "YYYY/MM/DD~YYYY/MM/DD");
			str(JMLanguage.English, "YYYY/MM/DD~YYYY/MM/DD");
			str(JMLanguage.Japanese, "YYYY/MM/DD～YYYY/MM/DD");
		}};

		public static JMString Item_Shop38_1 = new JMString()
		{{
			str(JMLanguage.Korean, "yyyy/MM/dd~yyyy/MM/dd");
			str(JMLanguage.English, "yyyy/MM/dd~yyyy/MM/dd");
			str(JMLanguage.Japanese, "yyyy/MM/dd~yyyy/MM/dd");
		}};

		public static JMString Item_Shop39 = new JMString()
		{{
			str(JMLanguage.Korean, "적용 중");
			str(JMLanguage.English, "Applying…");
			str(JMLanguage.Japanese, "セット中");
		}};


		public static JMString Item_Shop40 = new JMString()
		{{
			str(JMLanguage.Korean, "점수 효과 적용");
			str(JMLanguage.English, "Score effect applied.");
			str(JMLanguage.Japanese, "点数オプションのセッティング");
		}};

		public static JMString Item_Shop41 = new JMString()
		{{
			str(JMLanguage.Korean, "현재 적용중인 효과가 있습니다. 다른 효과로 적용하시겠습니까?");
			str(JMLanguage.English, "Another score effect is currently in place. Do you want to apply a new effect?");
			str(JMLanguage.Japanese, "現在セッティング中のオプションがあります。他のオプションに切替えますか？");
		}};


		public static JMString Item_Shop42 = new JMString()
		{{
			str(JMLanguage.Korean, "점수 효과가 OFF 상태입니다.\n점수 효과 적용을 위해 ON으로 변경해 주세요.");
			str(JMLanguage.English, "Score effect is OFF at this moment. \n To apply your score effect, please turn it ON.");
			str(JMLanguage.Japanese, "点数オプションがOFFになっています。\n 点数オプションの設定したい場合、ONに変更してください。");
		}};


		public static JMString Item_Shop43 = new JMString()
		{{
			// This matches Item_Shop27 and Item_Shop46 in English and Japanese, but each is edited
			// on its own. Item_Shop46's Korean text adds a space.
			str(JMLanguage.Korean, "구매내역");
			str(JMLanguage.English, "Purchase History");
			str(JMLanguage.Japanese, "購入履歴");
		}};




		public static JMString Item_Shop44 = new JMString()
		{{
			str(JMLanguage.Korean, "구매 정보");
			str(JMLanguage.English, "Purchase Information");
			str(JMLanguage.Japanese, "購入情報");
		}};


		public static JMString Item_Shop45 = new JMString()
		{{
			str(JMLanguage.Korean, "랜덤박스로 구매한 아이템입니다.");
			str(JMLanguage.English, "Items dropped from Random box");
			str(JMLanguage.Japanese, "ランダムボックスで購入したアイテムです。");
		}};



		public static JMString Item_Shop46 = new JMString()
		{{
			str(JMLanguage.Korean, "구매 내역");
			str(JMLanguage.English, "Purchase History");
			str(JMLanguage.Japanese, "購入履歴");
		}};


		public static JMString Item_Shop47 = new JMString()
		{{
			str(JMLanguage.Korean, "구매일");
			str(JMLanguage.English, "Purchase Date");
			str(JMLanguage.Japanese, "購入日");
		}};


		public static JMString Item_Shop48 = new JMString()
		{{
			str(JMLanguage.Korean, "유효기간");
			str(JMLanguage.English, "Effective Date");
			str(JMLanguage.Japanese, "有効期限");
		}};


		public static JMString Item_Shop48_1 = new JMString()
		{{
			// Item_Shop48_1 through Item_Shop48_4 each take one %d for a count of hours, days,
			// months or years. English writes "(s)" instead of switching between singular and
			// plural.
			str(JMLanguage.Korean, "%d시간");
			str(JMLanguage.English, "%d hour(s)");
			str(JMLanguage.Japanese, "%d時間");
		}};

		public static JMString Item_Shop48_2 = new JMString()
		{{
			str(JMLanguage.Korean, "%d일");
			str(JMLanguage.English, "%d day(s)");
			str(JMLanguage.Japanese, "%d日");
		}};


		public static JMString Item_Shop48_3 = new JMString()
		{{
			str(JMLanguage.Korean, "%d개월");
			str(JMLanguage.English, "%d month(s)");
			str(JMLanguage.Japanese, "%dか月");
		}};

		public static JMString Item_Shop48_4 = new JMString()
		{{
			str(JMLanguage.Korean, "%d년");
			str(JMLanguage.English, "%d year(s)");
			str(JMLanguage.Japanese, "%d年");
		}};

		public static JMString Item_Shop48_5 = new JMString()
		{{
			// This has the same text as Item_Shop37 but is kept as a separate entry.
			str(JMLanguage.Korean, "무제한");
			str(JMLanguage.English, "Unlimited");
			str(JMLanguage.Japanese, "無制限");
		}};
        /**
         * The texts carry inline <font color='#...'> markup and literal \n breaks, and tag
         * placement differs per language. When editing a translation, close each opening tag
         * inside the same string.
         */
        public static JMString Item_Shop49 = new JMString()     { { str(JMLanguage.Korean,     "상품 관련한 문의사항은 <font color='#3a3d42'>설정>고객센터</font>에 남겨 주세요."); str(JMLanguage.English,    "Please send inquiries regarding items to <font color='#3a3d42'>" + "Settings > Customer" + "</font> Service."); str(JMLanguage.Japanese,    "商品関連のお問合せは、<font color='#3a3d42'>設定＞サポートに</font>てご連絡ください。"); } };
        public static JMString Item_Shop50 = new JMString()     { { str(JMLanguage.Korean,     "기간 만료"); str(JMLanguage.English,   "Expired"); str(JMLanguage.Japanese,    "期間終了"); } };
        /**
         * %d takes an integer count. For example, 5 gives "Coin 5" in English and "코인 5개" in
         * Korean.
         */
        public static JMString Item_Shop51 = new JMString()     { { str(JMLanguage.Korean,     "코인 %d개"); str(JMLanguage.English,   "Coin %d"); str(JMLanguage.Japanese,    "コイン%d個"); } };
        public static JMString Item_Shop51_1 = new JMString()   { { str(JMLanguage.Korean,     "코인 %dC"); str(JMLanguage.English,   "Coin %dC"); str(JMLanguage.Japanese,    "コイン%dC"); } };
        /**
         * English drops the P suffix that Korean and Japanese put after the number. For example,
         * 300 gives "Point 300" but "포인트 300P" in Korean.
         */
        public static JMString Item_Shop52 = new JMString()     { { str(JMLanguage.Korean,     "포인트 %dP"); str(JMLanguage.English,   "Point %d"); str(JMLanguage.Japanese,    "ポイント %dP"); } };
        public static JMString Item_Shop53 = new JMString()     { { str(JMLanguage.Korean,     "사용 완료"); str(JMLanguage.English,   "Used"); str(JMLanguage.Japanese,    "使用済み"); } };
        public static JMString Item_Shop54 = new JMString()     { { str(JMLanguage.Korean,     "구매 완료"); str(JMLanguage.English,   "Purchased"); str(JMLanguage.Japanese,    "購入済み"); } };
        public static JMString Item_Shop55 = new JMString()     { { str(JMLanguage.Korean,     "<font color='#fffd67'>에브리싱 홈페이지</font>에서도 코인 및 포인트로\n  <font color='#fffd67'>VIP 이용권 구매</font>가 가능합니다."); str(JMLanguage.English,   "You can also purchase  <font color='#fffd67'>VIP membership</font> \n using your coins and points \n <font color='#fffd67'>at everysing homepage.</font>"); str(JMLanguage.Japanese,    "<font color='#fffd67'>everysingのホームページから</font> \n コイン及びポイントで \n <font color='#fffd67'>VIP利用券</font>をご購入いただけます。"); } };
        public static JMString Item_Shop56 = new JMString()     { { str(JMLanguage.Korean,     "이 상품은 App Store의 결제 시스템으로 결제됩니다."); str(JMLanguage.English,   "This item is billing as the payment system of the App Store."); str(JMLanguage.Japanese,    "この商品はApp Storeの決済システムにて決済されます。"); } };
        public static JMString Vip1 = new JMString()            { { str(JMLanguage.Korean,     "VIP 이용권"); str(JMLanguage.English,   "VIP Membership"); str(JMLanguage.Japanese,    "VIP利用券"); } };
        public static JMString Vip1_1 = new JMString()          { { str(JMLanguage.Korean,     "VIP 이용권 재구매"); str(JMLanguage.English,   "Repurchase VIP membership"); str(JMLanguage.Japanese,    "VIP利用券の再購入"); } };
        /**
         * There are two %s slots, filled in order: the item name inside the brackets, then the end
         * date. All three languages keep that order, so callers pass the same two arguments
         * whatever the language. Reordering them in one translation would need positional %1$s and
         * %2$s.
         */
        public static JMString Vip1_2 = new JMString()          { { str(JMLanguage.Korean,     "현재 VIP 이용권을 사용 중 입니다. \n\n추가로 [%s]을 구매하시면 이용기간이 %s까지 연장됩니다."); str(JMLanguage.English,  "You are currently a VIP member. \n\nIf you purchase [%s], your VIP Membership will be extended to %s."); str(JMLanguage.Japanese,    "現在、VIP利用券を利用しております。 \n\n追加で[%s]を購入すると利用期間が%sまでのご利用になります。"); } };
        public static JMString Vip1_3 = new JMString()          { { str(JMLanguage.Korean,     "현재 VIP 이용권을 사용 중 입니다. \n\n이용기간이 %s까지 연장됩니다."); str(JMLanguage.English,   "You are currently a VIP member.\n\nYour VIP Membership will be extended to %s."); str(JMLanguage.Japanese,    "現在、VIP利用券を利用しております。\n\n利用期限は%sまでです。"); } };
        public static JMString Vip2 = new JMString()            { { str(JMLanguage.Korean,     "이용권 구매"); str(JMLanguage.English,   "Purchase Membership"); str(JMLanguage.Japanese,    "利用券の購入"); } };
        public static JMString Vip3 = new JMString()            { { str(JMLanguage.Korean,     "내 이용권"); str(JMLanguage.English,   "My Membership"); str(JMLanguage.Japanese,    "利用券"); } };
        public static JMString Vip4 = new JMString()            { { str(JMLanguage.Korean,     "에브리싱 VIP만의 특별한 혜택!!"); str(JMLanguage.English,   "Special feature for everysing VIP!!"); str(JMLanguage.Japanese,    "everysingのVIPだけの特典！"); } };
        public static JMString Vip5 = new JMString()            { { str(JMLanguage.Korean,     "24시간 무료 체험"); str(JMLanguage.English,   "24hr Free Trial"); str(JMLanguage.Japanese,    "24時間の無料体験"); } };
        public static JMString Vip5_1 = new JMString()          { { str(JMLanguage.Korean,     "24시간 무료 VIP 이용권이 적용되었습니다."); str(JMLanguage.English,   "This free VIP Membership trial is valid for 24 hours."); str(JMLanguage.Japanese,    "２４時間無料VIP利用券が適用されました。"); } };
        /**
         * Six numbered benefits separated by blank lines. In English and Japanese, items 2 to 6
         * begin with a space after the \n\n.
         */
        public static JMString Vip6 = new JMString()            { { str(JMLanguage.Korean,     "1. 불필요한 광고 제거로 노래에만 집중!\n\n2. 아티스트의 가이드 보컬 제공!\n\n3. 특별한 에코 리버브로 내 노래 뽐내기!\n\n4. 무제한 동요로 신나게 즐기기!\n\n5. 가창 시 가수가 함께 불러주는 가이드 보컬!\n\n6. 내 목소리와 영상을 더 빛내주는 오디오, 비디오 필터 효과 제공"); str(JMLanguage.English,   "1. Focus on singing without ads!\n\n 2. Get a guide vocal by the artist!\n\n 3. Add echo or reverb effects to your singing!\n\n 4. Enjoy unlimited children's songs!\n\n 5. Sing karaoke with a guide vocal of the artist!\n\n 6. Try audio and video filters that will make my posting more fancy!"); str(JMLanguage.Japanese,    "１．広告を非表示にしてカラオケに集中！\n\n ２．アーティストのガイドボーカルを提供！\n\n ３．特別なEcho Reverbでクオリティアップ！\n\n ４．無制限でカラオケを楽しむ！\n\n ５．アーティストが一緒に歌ってくれるガイドボーカル！\n\n ６．歌声と映像をもっと輝かせるオーディオ、ビデオフィルター効果提供！"); } };
        public static JMString Vip6_1 = new JMString()          { { str(JMLanguage.Korean,     "불필요한 광고 제거로 노래에만 집중"); str(JMLanguage.English,   "Ad-free - Don't let ads distract you from music!"); str(JMLanguage.Japanese,    "広告を非表示にしてカラオケに集中！"); } };
        public static JMString Vip6_2 = new JMString()          { { str(JMLanguage.Korean,     "특별한 에코 리버브로 내 노래 뽐내기!"); str(JMLanguage.English,   "Jazz up your voice with special reverb/echo effects!"); str(JMLanguage.Japanese,    "特別なエコー&リバーブでクオリティアップ！"); } };
        public static JMString Vip6_3 = new JMString()          { { str(JMLanguage.Korean,     "[구간 다시 부르기] 기능으로 내 노래를 더 완벽하게!"); str(JMLanguage.English,   "Make your song perfect with Re-sing!"); str(JMLanguage.Japanese,    "「部分歌い直し」機能で歌をもっと完璧に！"); } };
        public static JMString Vip7 = new JMString()            { { str(JMLanguage.Korean,     "%d일 권"); str(JMLanguage.English,   "%d-day"); str(JMLanguage.Japanese,    "%d日間 利用券"); } };
        /**
         * %d takes a whole number. For example, 3 gives "3원", "USD $3" and "3円".
         */
        public static JMString Vip8 = new JMString()            { { str(JMLanguage.Korean,     "%d원"); str(JMLanguage.English,   "USD $%d"); str(JMLanguage.Japanese,    "%d円"); } };
        /**
         * Vip8_1 to Vip8_3 use the same symbol in every language, so the currency follows which
         * field is picked, not the display language. The amount arrives as a preformatted string,
         * so "1,100" gives "￦1,100".
         */
        public static JMString Vip8_1 = new JMString()          { { str(JMLanguage.Korean,     "￦%s"); str(JMLanguage.English,   "￦%s"); str(JMLanguage.Japanese,    "￦%s"); } };
        public static JMString Vip8_2 = new JMString()          { { str(JMLanguage.Korean,     "$%s"); str(JMLanguage.English,   "$%s"); str(JMLanguage.Japanese,    "$%s"); } };
        public static JMString Vip8_3 = new JMString()          { { str(JMLanguage.Korean,     "￥%s"); str(JMLanguage.English,   "￥%s"); str(JMLanguage.Japanese,    "￥%s"); } };
        /**
         * %% is an escaped literal percent sign. For example, "30" gives "30%", a line break, then
         * "OFF".
         */
        public static JMString Vip9 = new JMString()            { { str(JMLanguage.Korean,     "%s%%\nOFF"); str(JMLanguage.English,   "%s%%\nOFF"); str(JMLanguage.Japanese,    "%s%%\nOFF"); } };
        public static JMString Vip10 = new JMString()           { { str(JMLanguage.Korean,     "구매"); str(JMLanguage.English,   "Purchase"); str(JMLanguage.Japanese,    "購入"); } };
        public static JMString Vip10_1 = new JMString()         { { str(JMLanguage.Korean,     "VIP 이용권 구매가 완료되었습니다."); str(JMLanguage.English,   "You've purchased VIP Membership."); str(JMLanguage.Japanese,    "VIP利用券の購入が完了しました。"); } };
        public static JMString Vip11 = new JMString()           { { str(JMLanguage.Korean,     "쿠폰 등록"); str(JMLanguage.English,   "Redeem a Coupon"); str(JMLanguage.Japanese,    "クーポン登録"); } };
        public static JMString Vip12 = new JMString()           { { str(JMLanguage.Korean,     "이용권 안내"); str(JMLanguage.English,   "VIP Membership Information"); str(JMLanguage.Japanese,    "利用券の案内"); } };
        /**
         * In Korean, Vip13 is exactly Vip13_1 and Vip13_2 joined by a line break; the English and
         * Japanese wordings of the three differ. Edit these three together so the split and
         * combined forms stay consistent.
         */
        public static JMString Vip13 = new JMString()           { { str(JMLanguage.Korean,     "이 상품은 App Store의 결제 시스템을 따라 US달러로 결제됩니다.\n이용권은 과금과 동시에 효력이 발생하며, 구매한 상품에 대한 환불 처리는 App Store 규정을 따릅니다."); str(JMLanguage.English,   "The item will be purchased in US dollars due to payment system by App Store.\nThe item will be available right after the purchase, and any request for refund will follow the policy by App Store."); str(JMLanguage.Japanese,    "この商品はApp Storeの決済システムに従い、USドルで決済されます。\n 利用券は購入と同時に効力が発生し、ご購入頂いた商品に関する払い戻し処理はApp Store規定に従います。"); } };
        public static JMString Vip13_1 = new JMString()         { { str(JMLanguage.Korean,     "이 상품은 App Store의 결제 시스템을 따라 US달러로 결제됩니다."); str(JMLanguage.English,   "This purchase will be made in USD in accordance with the App Store's payment system."); str(JMLanguage.Japanese,    "この商品はApp Storeの決済システムに従い、USドルで決済されます。"); } };
        public static JMString Vip13_2 = new JMString()         { { str(JMLanguage.Korean,     "이용권은 과금과 동시에 효력이 발생하며, 구매한 상품에 대한 환불 처리는 App Store 규정을 따릅니다."); str(JMLanguage.English,   "The VIP Membership shall become effective immediately following the purchase, and any refund requests will be processed according to the policies of App Store."); str(JMLanguage.Japanese,    "利用券は購入と同時に使用可能になり、ご購入頂いた商品に関する払い戻し処理はApp Store規定に従います"); } };
	    /**
	     * Each field is an anonymous JMString subclass whose instance initializer registers one
	     * text per language. Every message lists the same three languages in the same order.
	     */
	    public static JMString Vip14 = new JMString() {{
	       str(JMLanguage.Korean, "모든 상품은 구매와 동시에 효력이 발생합니다. 상황에 따라 환불이 불가능 할 수도 있습니다.");
	       str(JMLanguage.English, "All purchased products shall become effective immediately following the purchase. Some purchases may not be eligible for refunds.");
	       str(JMLanguage.Japanese, "全ての商品は購入と同時に使用可能になり、場合によっては払い戻しができなくなります。");
	    }};
	    public static JMString Vip15 = new JMString() {{
	       str(JMLanguage.Korean, "VIP 특별 이용권");
	       str(JMLanguage.English, "Free VIP Trial");
	       str(JMLanguage.Japanese, "VIPの特別利用券");
	    }};
	    public static JMString Vip16 = new JMString() {{
	       str(JMLanguage.Korean, "VIP 특별 이용권(24시간)을 지금 적용하시겠습니까?");
	       str(JMLanguage.English, "Do you want to redeem your Free VIP Trial (24hrs) coupon now?");
	       str(JMLanguage.Japanese, "VIPの特別利用券(24時間)を使用しますか？");
	    }};
	    public static JMString Vip17 = new JMString() {{
	       str(JMLanguage.Korean, "적용");
	       str(JMLanguage.English, "Redeem");
	       str(JMLanguage.Japanese, "セット");
	    }};
	    public static JMString Vip18 = new JMString() {{
	       str(JMLanguage.Korean, "현재 이용 중인 내 이용권");
	       str(JMLanguage.English, "Current VIP Membership");
	       str(JMLanguage.Japanese, "現在利用中の利用券");
	    }};
	    public static JMString Vip19 = new JMString() {{
	       // The single %d takes the day count printf-style, so 30 gives "30-day VIP Membership".
	       // Each language must keep exactly one integer slot.
	       str(JMLanguage.Korean, "VIP 이용권 %d일");
	       str(JMLanguage.English, "%d-day VIP Membership");
	       str(JMLanguage.Japanese, "VIP利用券%d日");
	    }};
	    public static JMString Vip20 = new JMString() {{	
	       str(JMLanguage.Korean, "VIP 쿠폰 %d일");
	       str(JMLanguage.English, "%d-day VIP Membership Coupon");
	       str(JMLanguage.Japanese, "VIPクーポン %d日");
	    }};
	    public static JMString Vip21 = new JMString() {{
	       // The date here is literal letters, not a slot, so no argument can fill it. Vip21_1 and
	       // Vip21_2 are the variants meant to carry a real date.
	       str(JMLanguage.Korean, "쿠폰 유효 기간 : YYYY/MM/DD HH:MM AM/PM 까지");
		   str(JMLanguage.English, "Coupon expiration period : YYYY/MM/DD HH:MM AM/PM");
		   str(JMLanguage.Japanese, "クーポンの使用期間 : YYYY/MM/DD HH:MM AM/PM まで");
	    }};
	    public static JMString Vip21_1 = new JMString() {{
	    	// One %s slot for an already formatted expiry date. The Korean and Japanese texts put
	    	// it before the trailing word for "until".
	    	str(JMLanguage.Korean, "이용기간 : %s 까지");
	    	str(JMLanguage.English, "Expires on : %s");
	    	str(JMLanguage.Japanese, "利用期限 : %s まで");
	    }};
	    public static JMString Vip21_2 = new JMString() {{
	    	// This text has no %s. The date is written as pattern letters (yyyy, MM, dd, hh, mm,
	    	// a) inside the text itself, so the Korean and Japanese endings sit in the same string
	    	// as those letters.
	    	str(JMLanguage.Korean, "쿠폰 유효 기간 : yyyy/MM/dd hh:mm a 까지");
	    	str(JMLanguage.English, "Coupon Expiration Date : yyyy/MM/dd hh:mm a");
	    	str(JMLanguage.Japanese, "クーポンの使用期間 : yyyy/MM/dd hh:mm a まで");
	    }};
	    public static JMString Vip22 = new JMString() {{
	       str(JMLanguage.Korean, "이용권 등록 내역");
	       str(JMLanguage.English, "Membership history");
	       str(JMLanguage.Japanese, "購入済み利用券");
	    }};
	    public static JMString Vip23 = new JMString() {{
	       str(JMLanguage.Korean, "이용 중");
	       str(JMLanguage.English, "In use");
	       str(JMLanguage.Japanese, "利用中");
	    }};
	    public static JMString Vip23_1 = new JMString() {{
		       str(JMLanguage.Korean, "미사용");
		       str(JMLanguage.English, "Not used");
		       str(JMLanguage.Japanese, "未使用");
	    }};
	    public static JMString Vip24 = new JMString() {{
	       str(JMLanguage.Korean, "현재 이용 중인 이용권이 없습니다.\n지금 이용권을 구매하고, 에브리싱만의 특별한 VIP 혜택을 누리세요!");
	       str(JMLanguage.English, "There is no currently using VIP.\n Purchase VIP now and enjoy everysing's special VIP features!");
	       str(JMLanguage.Japanese, "現在利用中の利用券はありません。\n利用券を購入して、everysingだけのVIP特典で遊ぼう！");
	    }};
	    public static JMString Vip24_1 = new JMString() {{
	    	str(JMLanguage.Korean, "현재 이용 중인 이용권이 없습니다.");
	    	str(JMLanguage.English, "You are currently not an everysing VIP Member.");
	    	str(JMLanguage.Japanese, "現在利用中のVIP利用券はありません。");
	    }};
	    public static JMString Vip24_2 = new JMString() {{
	    	str(JMLanguage.Korean, "지금 이용권을 구매하고, 에브리싱만의 특별한 VIP 혜택을 누리세요!");
	    	str(JMLanguage.English, "Purchase VIP Membership now and get access to exclusive perks!");
	    	str(JMLanguage.Japanese, "VIP利用券を購入して、\neverysingVIPだけの特典を体感しよう!!");
	    }};
	    public static JMString Vip25 = new JMString() {{
	       str(JMLanguage.Korean, "이용권 구매하기");
	       str(JMLanguage.English, "Purchase VIP Membership");
	       str(JMLanguage.Japanese, "利用券を購入する");
	    }};
	    public static JMString Vip26 = new JMString() {{
	       str(JMLanguage.Korean, "이용권 등록 내역이 없습니다.");
	       str(JMLanguage.English, "You haven't purchased VIP Membership yet.");
	       str(JMLanguage.Japanese, "利用券の登録履歴はありません。");
	    }};
	    public static JMString Vip27 = new JMString() {{
	       str(JMLanguage.Korean, "에브리싱에 로그인 하고 다양한 나만의 기능을 사용해 보세요!");
	       str(JMLanguage.English, "Log in to everysing to enjoy personalized features!");
	       str(JMLanguage.Japanese, "everysingにログインして様々な機能を体感しよう！");
	    }};
	    public static JMString Vip28 = new JMString() {{
	       str(JMLanguage.Korean, "로그인");
	       str(JMLanguage.English, "Login");
	       str(JMLanguage.Japanese, "ログイン");
	    }};
	    public static JMString Vip29 = new JMString() {{
	       str(JMLanguage.Korean, "쿠폰 등록");
	       str(JMLanguage.English, "Redeem a Coupon");
	       str(JMLanguage.Japanese, "クーポン登録");
	    }};
	    public static JMString Vip30 = new JMString() {{
	       str(JMLanguage.Korean, "쿠폰 번호를 입력 하세요.");
	       str(JMLanguage.English, "Please enter the coupon number.");
	       str(JMLanguage.Japanese, "クーポン番号を入力してください。");
	    }};
	    public static JMString Vip31 = new JMString() {{
	       str(JMLanguage.Korean, "이미 사용된 쿠폰입니다. 쿠폰 번호를 확인해 주세요.");
	       str(JMLanguage.English, "This Coupon has already been used. Please check your Coupon number.");
	       str(JMLanguage.Japanese, "既に使用済みのクーポンです。クーポン番号を確認してください。");
	    }};
	    public static JMString Vip32 = new JMString() {{
	       str(JMLanguage.Korean, "올바르지 않은 쿠폰 번호입니다. 쿠폰 번호 확인 후 다시 입력해 주세요.");
	       str(JMLanguage.English, "Invalid Coupon number. Please check your Coupon number.");
	       str(JMLanguage.Japanese, "正しくないクーポン番号です。クーポン番号を確認してください。");
	    }};
	    public static JMString Vip33 = new JMString() {{
	       // Shares its English text with Vip17 but differs in Korean and Japanese. Keep the two
	       // fields separate even though the English matches.
	       str(JMLanguage.Korean, "등록");
	       str(JMLanguage.English, "Redeem");
	       str(JMLanguage.Japanese, "登録");
	    }};
	    public static JMString Vip34 = new JMString() {{
	       str(JMLanguage.Korean, "쿠폰이 등록되었습니다.");
	       str(JMLanguage.English, "Coupon redeemed.");
	       str(JMLanguage.Japanese, "クーポンが登録されました。");
	    }};
	    public static JMString Vip35 = new JMString() {{
	       str(JMLanguage.Korean, "쿠폰 이용 안내");
	       str(JMLanguage.English, "Information on using your Coupons");
	       str(JMLanguage.Japanese, "クーポン利用の案内");
	    }};
	    public static JMString Vip36 = new JMString() {{
	       str(JMLanguage.Korean, "쿠폰으로 등록된 이용권은 쿠폰에 명시된 기간 내에만 이용 가능합니다.\n쿠폰은 한 ID 당 1회만 등록 가능하며, 환불 또는 재판매가 불가능합니다.");
	       str(JMLanguage.English, "VIP Membership redeemed by Coupons is only valid thru the period listed on the Coupon. \nCoupons can only be redeemed once per each ID, and are not eligible for refunds or resales.");
	       str(JMLanguage.Japanese, "クーポン券はクーポンに記載された期間のみ使用可能です。\n クーポンは一つのIDに１回のみ登録が可能で、返品及び再発行はできません。");
	    }};
	    public static JMString Feed1 = new JMString() {{
	       str(JMLanguage.Korean, "내 활동");
	       str(JMLanguage.English, "My Activity");
	       str(JMLanguage.Japanese, "MY活動");
	    }};
	    public static JMString Feed2 = new JMString() {{
	       str(JMLanguage.Korean, "내 활동 내역이 없습니다.");
	       str(JMLanguage.English, "There is no activity history.");
	       str(JMLanguage.Japanese, "活動内容はありません。");
	    }};
	    public static JMString Feed3 = new JMString() {{
	       str(JMLanguage.Korean, "삭제 또는 공개범위 설정 변경의 사유로 확인할 수 없는 포스팅입니다.");
	       str(JMLanguage.English, "This Posting is unavailable. it may have been deleted or made private.");
	       str(JMLanguage.Japanese, "削除または非公開の投稿で、削除できません。");
	    }};
	    public static JMString Feed4 = new JMString() {{
	       // Three %s slots in every language, in the same order: poster name, posting title,
	       // comment text. The font tag and escaped quotes wrap only the last slot, so argument
	       // order must not change per language.
	       str(JMLanguage.Korean, "%s 님의 %s 포스팅에 댓글을 남겼어요.\n<font color='#868686'>\"%s\"</font>");
	       str(JMLanguage.English, "You've commented on %s's Posting %s.\n<font color='#868686'>\"%s\"</font>");
	       str(JMLanguage.Japanese, "%sさんの%s投稿にコメントしました。\n<font color='#868686'>\"%s\"</font>");
	    }};
	    public static JMString Feed5 = new JMString() {{
	       // Four %s slots: the two duet partners, the posting title, then the comment text inside
	       // the font tag. The English text adds a fixed DUET label that the others leave out.
	       str(JMLanguage.Korean, "%s 님과 %s 님의 %s 포스팅에 댓글을 남겼어요.\n<font color='#868686'>\"%s\"</font>");
	       str(JMLanguage.English, "You've commented on %s and %s's DUET Posting %s.\n<font color='#868686'>\"%s\"</font>");
	       str(JMLanguage.Japanese, "%sさんと%sさんの%s投稿にコメントされました。\n<font color='#868686'>\"%s\"</font>");
	    }};
	    public static JMString Feed6 = new JMString() {{
	       // Same three-slot order as Feed4, but for a posting still waiting for a duet partner.
	       // The markup around the comment is meant to match Feed4 in every language.
	       str(JMLanguage.Korean, "%s 님의 듀엣을 기다리는 %s 포스팅에 댓글을 남겼어요.\n<font color='#868686'>\"%s\"</font>");
	       str(JMLanguage.English, "You've commented on %s's DUET Posting %s.\n<font color='#868686>\"%s\"</font>");
	       str(JMLanguage.Japanese, "%sさんのデュエット待機中の%s投稿にコメントされました。\n<font color='#868686'>\"%s\"</font>");
	    }};
	    public static JMString Feed7 = new JMString() {{
	       // The like variants Feed7 to Feed9 carry no comment text and no markup: two slots
	       // (name, title), or three in Feed8 for the two duet partners plus title.
	       str(JMLanguage.Korean, "%s 님의 %s 포스팅을 좋아합니다.");
	       str(JMLanguage.English, "You like %s's Posting %s.");
	       str(JMLanguage.Japanese, "%sさんも%ss投稿にいいね！しました。");
	    }};
	    public static JMString Feed8 = new JMString() {{
	       str(JMLanguage.Korean, "%s 님과 %s님의 %s 포스팅을 좋아합니다.");
	       str(JMLanguage.English, "You like %s and %s's DUET Posting %s.");
	       str(JMLanguage.Japanese, "%sさんと%sさんの%s投稿にいいね！しました。");
	    }};
	    public static JMString Feed9 = new JMString() {{
	       str(JMLanguage.Korean, "%s 님의 듀엣을 기다리는 %s 포스팅을 좋아합니다.");
	       str(JMLanguage.English, "You like %s's DUET Posting %s.");
	       str(JMLanguage.Japanese, "%sさんのデュエット待機中の%s投稿にいいね！しました。");
	    }};
        /**
         * All three translations take the same three %s arguments in the same order: two names,
         * then the item shown inside the font tag. Keep the count and order identical across
         * languages, because one argument list serves every language.
         */
        public static JMString Feed10 = new JMString() {
            {
                // The <font color='#868686'> tag is part of the text itself. Each translation must
                // keep it wrapped around the third placeholder, and the single quotes keep the
                // Java string literal intact.
                str(JMLanguage.Korean	, "%s 님의 %s포스팅에 <font color='#868686'>%s</font> 을(를) 선물했어요.");
                str(JMLanguage.English	, "You've sent %s's Posting %s a <font color='#868686'>%s</font>!");
                str(JMLanguage.Japanese	, "%sさんの%s投稿に<font color='#868686'>%s</font>をプレゼントしました。");
            }
        };

        /**
         * The four-argument form of Feed10 takes two names, then one more %s, then the item inside
         * the font tag. The English line reuses the same four positions, so the argument order
         * must not change.
         */
        public static JMString Feed11 = new JMString() {
            {
                str(JMLanguage.Korean	, "%s 님과 %s 님의 %s 포스팅에 <font color='#868686'>%s</font> 을(를) 선물했어요.");
                str(JMLanguage.English	, "You've sent %s and %s's DUET Posting %s a <font color='#868686'>%s</font>!");
                str(JMLanguage.Japanese	, "%sさんと%sさんの%s投稿に<font color='#868686'>%s</font>をプレゼントしました。");
            }
        };

        public static JMString Record1 = new JMString() {
            {
                str(JMLanguage.Korean	, "내 녹음/녹화곡");
                str(JMLanguage.English	, "My Recordings");
                str(JMLanguage.Japanese	, "録音/録画した曲");
            }
        };

        /**
         * Takes an integer through %d. Record2_1 is the same text with %s for callers that pass an
         * already formatted value. Under java.util.Formatter rules, passing a String to %d throws
         * IllegalFormatConversionException, so pick the variant that matches the argument type.
         */
        public static JMString Record2 = new JMString() {
            {
                str(JMLanguage.Korean	, "%d건");
                str(JMLanguage.English	, "Total %d");
                str(JMLanguage.Japanese	, "%d件");
            }
        };

        public static JMString Record2_1 = new JMString() {
            {
                str(JMLanguage.Korean	, "%s건");
                str(JMLanguage.English	, "Total %s");
                str(JMLanguage.Japanese	, "%s件");
            }
        };

        public static JMString Record3 = new JMString() {
            {
                str(JMLanguage.Korean	, "듀엣 | %s");
                str(JMLanguage.English	, "Duet | %s");
                str(JMLanguage.Japanese	, "Duet | %s");
            }
        };

        /**
         * Two %d placeholders with no width or padding. Under java.util.Formatter rules, the
         * arguments 3 and 5 give "3:5", not "3:05". The pattern is the same in every language, so
         * changing it means changing all three.
         */
        public static JMString Record4 = new JMString() {
            {
                str(JMLanguage.Korean	, "%d:%d");
                str(JMLanguage.English	, "%d:%d");
                str(JMLanguage.Japanese	, "%d:%d");
            }
        };

        public static JMString Record5 = new JMString() {
            {
                str(JMLanguage.Korean	, "내 녹음곡");
                str(JMLanguage.English	, "My Recordings (Audio)");
                str(JMLanguage.Japanese	, "録音曲");
            }
        };

        public static JMString Record5_1 = new JMString() {
            {
                str(JMLanguage.Korean	, "프리스타일");
                str(JMLanguage.English	, "Freestyle");
                str(JMLanguage.Japanese	, "フリースタイル");
            }
        };

        public static JMString Record6 = new JMString() {
            {
                str(JMLanguage.Korean	, "오디션 지원");
                str(JMLanguage.English	, "Apply to Auditions");
                str(JMLanguage.Japanese	, "AUDITIONに応募");
            }
        };

        public static JMString Record7 = new JMString() {
            {
                str(JMLanguage.Korean	, "녹음 일시");
                str(JMLanguage.English	, "Recorded:");
                str(JMLanguage.Japanese	, "録音日時");
            }
        };

        public static JMString Record8 = new JMString() {
            {
                str(JMLanguage.Korean	, "수정");
                str(JMLanguage.English	, "Edit");
                str(JMLanguage.Japanese	, "修正");
            }
        };

        public static JMString Record9 = new JMString() {
            {
                str(JMLanguage.Korean	, "내 녹음/녹화곡 수정");
                str(JMLanguage.English	, "Edit My Recordings");
                str(JMLanguage.Japanese	, "録音/録画曲の修正");
            }
        };

        public static JMString Record10 = new JMString() {
            {
                str(JMLanguage.Korean	, "내 녹음/녹화곡 삭제");
                str(JMLanguage.English	, "Delete My Recordings");
                str(JMLanguage.Japanese	, "録音/録画曲の削除");
            }
        };

        public static JMString Record11 = new JMString() {
            {
                str(JMLanguage.Korean	, "내 녹음 곡 삭제");
                str(JMLanguage.English	, "Delete My Audio Recordings");
                str(JMLanguage.Japanese	, "録音曲の削除");
            }
        };

        public static JMString Record12 = new JMString() {
            {
                str(JMLanguage.Korean	, "해당 녹음 곡을 삭제하시겠습니까?");
                str(JMLanguage.English	, "Do you want to delete the selected audio recording?");
                str(JMLanguage.Japanese	, "録音曲を削除しますか？");
            }
        };

        public static JMString Record13 = new JMString() {
            {
                str(JMLanguage.Korean	, "내 녹화 곡 삭제");
                str(JMLanguage.English	, "Delete My Video Recordings");
                str(JMLanguage.Japanese	, "録画曲の削除");
            }
        };

        public static JMString Record14 = new JMString() {
            {
                str(JMLanguage.Korean	, "해당 녹화 곡을 삭제하시겠습니까?");
                str(JMLanguage.English	, "Do you want to delete the selected video recording?");
                str(JMLanguage.Japanese	, "録画曲を削除しますか？");
            }
        };

        public static JMString Record15 = new JMString() {
            {
                str(JMLanguage.Korean	, "업로드");
                str(JMLanguage.English	, "Upload");
                str(JMLanguage.Japanese	, "アップロード");
            }
        };

        /**
         * Record15_1 and Record15_2 are sub-notes grouped under the Upload label by their suffix.
         * Adding a new entry here does not renumber the others, because callers refer to each
         * field by name.
         */
        public static JMString Record15_1 = new JMString() {
            {
                str(JMLanguage.Korean	, "저작권 이슈로 현재 위치하고 있는 국가에 서비스 되는 곡만 업로드할 수 있습니다.");
                str(JMLanguage.English	, "You can only upload your saved songs that are allowed in your current location due to music copyright issues.");
                str(JMLanguage.Japanese	, "著作権の理由により現在地の国でサービスしている曲のみアップロードできます。");
            }
        };

        public static JMString Record15_2 = new JMString() {
            {
                str(JMLanguage.Korean	, "내 녹음/녹화 곡의 음량은 믹싱 스튜디오에서 다시 조정할 수 있습니다.");
                str(JMLanguage.English	, "You can change your recorded song's volume under mixing studio.");
                str(JMLanguage.Japanese	, "下書き保存曲の音量はMixing Studioから再調整可能です。");
            }
        };

        public static JMString Record16 = new JMString() {
            {
                str(JMLanguage.Korean	, "내 녹화곡");
                str(JMLanguage.English	, "My Recordings (Video)");
                str(JMLanguage.Japanese	, "録画曲");
            }
        };

        public static JMString Record17 = new JMString() {
            {
                str(JMLanguage.Korean	, "녹화 일시");
                str(JMLanguage.English	, "Recorded:");
                str(JMLanguage.Japanese	, "録画日時");
            }
        };

        public static JMString Record18 = new JMString() {
            {
                str(JMLanguage.Korean	, "저장된 곡이 없습니다.");
                str(JMLanguage.English	, "You have no recordings.");
                str(JMLanguage.Japanese	, "保存された曲がありません。");
            }
        };

        public static JMString Audition1 = new JMString() {
            {
                str(JMLanguage.Korean	, "오디션");
                str(JMLanguage.English	, "Auditions");
                str(JMLanguage.Japanese	, "AUDITION");
            }
        };

        public static JMString Audition2 = new JMString() {
            {
                str(JMLanguage.Korean	, "오디션 참여");
                str(JMLanguage.English	, "Apply to Auditions");
                str(JMLanguage.Japanese	, "AUDITIONに参加");
            }
        };

        public static JMString Audition3 = new JMString() {
            {
                str(JMLanguage.Korean	, "나의 응모 내역");
                str(JMLanguage.English	, "My Auditions");
                str(JMLanguage.Japanese	, "応募履歴");
            }
        };

        public static JMString Audition3_1 = new JMString() {
            {
                str(JMLanguage.Korean	, "응모 내역이 없습니다.");
                str(JMLanguage.English	, "You haven't applied to any auditions yet.");
                str(JMLanguage.Japanese	, "応募履歴がありません。");
            }
        };

        /**
         * Audition4 and Audition7 hold the same two-argument pattern in every language. Each field
         * is its own object, so editing one leaves the other unchanged.
         */
        public static JMString Audition4 = new JMString() {
            {
                str(JMLanguage.Korean	, "%s ~ %s");
                str(JMLanguage.English	, "%s ~ %s");
                str(JMLanguage.Japanese	, "%s ~ %s");
            }
        };

        public static JMString Audition5 = new JMString() {
            {
                str(JMLanguage.Korean	, "에브리싱에 로그인 하고 오디션에 참여해 보세요!");
                str(JMLanguage.English	, "Log in everysing and apply for audition!");
                str(JMLanguage.Japanese	, "everysingにログインしてAUDITIONに応募しよう！");
            }
        };

        /**
         * Audition5_1 and Audition5_2 together say what Audition5 says in one line, split where
         * the text breaks. Edit all three together so the split form and the single-line form keep
         * the same wording.
         */
        public static JMString Audition5_1 = new JMString() {
            {
                str(JMLanguage.Korean	, "에브리싱에 로그인 하고");
                str(JMLanguage.English	, "Log in to everysing and");
                str(JMLanguage.Japanese	, "everysingにログインして");
            }
        };

        public static JMString Audition5_2 = new JMString() {
            {
                str(JMLanguage.Korean	, "오디션에 참여해 보세요!");
                str(JMLanguage.English	, "Apply for audition!");
                str(JMLanguage.Japanese	, "AUDITIONに応募しよう！");
            }
        };

        public static JMString Audition6 = new JMString() {
            {
                str(JMLanguage.Korean	, "로그인");
                str(JMLanguage.English	, "Login");
                str(JMLanguage.Japanese	, "ログイン");
            }
        };

        public static JMString Audition7 = new JMString() {
            {
                str(JMLanguage.Korean	, "%s ~ %s");
                str(JMLanguage.English	, "%s ~ %s");
                str(JMLanguage.Japanese	, "%s ~ %s");
            }
        };

        public static JMString Audition8 = new JMString() {
            {
                str(JMLanguage.Korean	, "오디션 응모 약관");
                str(JMLanguage.English	, "Terms of use for auditions");
                str(JMLanguage.Japanese	, "AUDITION応募の規約");
            }
        };

        public static JMString Audition9 = new JMString() {
            {
                str(JMLanguage.Korean	, "[필수] 해당 전문을 읽었으며, 이에 동의합니다.");
                str(JMLanguage.English	, "[Required] I have read and agree to the Special Terms.");
                str(JMLanguage.Japanese	, "[必須] 規約の全文を読み、同意します。");
            }
        };

        public static JMString Audition10 = new JMString() {
            {
                str(JMLanguage.Korean	, "콘텐츠 사용 동의");
                str(JMLanguage.English	, "Consent for Using Your Contents");
                str(JMLanguage.Japanese	, "コンテンツ利用の同意");
            }
        };

        public static JMString Audition11 = new JMString() {
            {
                str(JMLanguage.Korean	, "[선택] 해당 전문을 읽었으며, 이에 동의합니다.");
                str(JMLanguage.English	, "[Optional] I have read and agree to give Consent.");
                str(JMLanguage.Japanese	, "[選択] 全文を読み、同意します。");
            }
        };

        /**
         * The text names a web address directly inside the string. Changing that address means
         * editing each translation separately, since no shared constant holds it.
         */
        public static JMString Audition12 = new JMString() {
            {
                str(JMLanguage.Korean	, "콘텐츠 사용 동의 및 유튜브 채널 등록 동의는 선택사항입니다. 체크하시면 www.youtube.com/audition에 등록됩니다.");
                str(JMLanguage.English	, "Giving your \"Consent for Using Your Contents and Connecting to YouTube Channel\" is not required to participate in auditions. By checking the box, your submission will be shared to www.youtube.com/auditions.");
                str(JMLanguage.Japanese	, "コンテンツの使用に同意及びYouTubeのチャンネル登録の同意は必須事項です。同意するとwww.youtube.com/auditionに登録されます。");
            }
        };

        public static JMString Audition13 = new JMString() {
            {
                str(JMLanguage.Korean	, "응모하기");
                str(JMLanguage.English	, "Apply");
                str(JMLanguage.Japanese	, "応募する");
            }
        };

        public static JMString Audition14 = new JMString() {
            {
                str(JMLanguage.Korean	, "오디션 응모 약관 동의가 필요합니다.");
                str(JMLanguage.English	, "You need to agree the terms of use to apply for auditions.");
                str(JMLanguage.Japanese	, "AUDITION応募の規約に同意してください。");
            }
        };

        /**
         * The once-per-day rule is only stated here as text. Nothing in this class enforces it, so
         * changing the limit elsewhere also means rewording all three translations.
         */
        public static JMString Audition15 = new JMString() {
            {
                str(JMLanguage.Korean	, "해당 오디션 등록은 하루 1번까지 가능합니다. 내일 다시 응모해주세요.");
                str(JMLanguage.English	, "You may only apply to this audition once a day. Please try again tomorrow.");
                str(JMLanguage.Japanese	, "該当のAUDITION応募は1日1回までです。24時間後に再挑戦してください。");
            }
        };

        public static JMString Audition16 = new JMString() {
            {
                str(JMLanguage.Korean	, "오디션 응모 약관");
                str(JMLanguage.English	, "Special Terms regarding Application to Auditions");
                str(JMLanguage.Japanese	, "AUDITION応募の規約");
            }
        };

        public static JMString Audition17 = new JMString() {
            {
                str(JMLanguage.Korean	, "콘텐츠 사용 동의 및 유튜브 채널 등록 동의");
                str(JMLanguage.English	, "Agreement to the use of contents and YouTube channel registration");
                str(JMLanguage.Japanese	, "コンテンツの使用に同意及びYouTubeチャンネル登録に同意");
            }
        };

        public static JMString Audition18 = new JMString() {
            {
                str(JMLanguage.Korean	, "오디션 응모 곡 선택");
                str(JMLanguage.English	, "Select song for audition");
                str(JMLanguage.Japanese	, "詳細情報を登録");
            }
        };

        /**
         * The embedded \n places the one-minute requirement on its own line. Each translation
         * keeps exactly one line break at the same point.
         */
        public static JMString Audition19 = new JMString() {
            {
                str(JMLanguage.Korean	, "오디션에 응모할 곡을 선택하세요!\n재생 시간 1분 이상의 곡만 응모 가능합니다.");
                str(JMLanguage.English	, "Select song for audition!\nYour song must be longer than a minute to apply.");
                str(JMLanguage.Japanese	, "AUDITIONに応募する曲を選択してください。\n再生時間が1分以上の曲のみ応募可能です。");
            }
        };

        public static JMString Audition20 = new JMString() {
            {
                str(JMLanguage.Korean	, "오디션 상세 정보 등록");
                str(JMLanguage.English	, "Application Details");
                str(JMLanguage.Japanese	, "詳細情報を登録");
            }
        };

        /**
         * Shown on the application details screen. Keeping it beside Audition20 keeps the heading
         * and its notice together when translations are edited.
         */
        public static JMString Audition20_1 = new JMString() {
            {
                str(JMLanguage.Korean	, "오디션 지원 후 응모내역은 삭제할 수 없습니다.");
                str(JMLanguage.English	, "Once submitted, your application details cannot be deleted.");
                str(JMLanguage.Japanese	, "AUDITION参加後、応募履歴は削除できません。");
            }
        };

        /**
         * Each constant is an anonymous JMString subclass whose instance initializer registers one
         * text per language. It runs once, when LSA2.My is first initialized. Every constant here
         * produces its own anonymous class file.
         */
        public static JMString Audition21 = new JMString()
        {
            {
                // Only Korean, English and Japanese are registered, in that order. Any other
                // JMLanguage value gets no entry from this block.
                str(JMLanguage.Korean, "응모 완료");
                str(JMLanguage.English, "Application Submitted.");
                str(JMLanguage.Japanese, "応募完了");
            }
        };

        public static JMString Audition22 = new JMString()
        {
            {
                // The bracketed menu path is literal text in each language. It is not built from
                // other constants, so renaming those menus leaves this text unchanged, and each
                // language spells its own path.
                str(JMLanguage.Korean, "오디션 응모가 완료되었습니다. [More>오디션>나의 응모 내역]에서 응모 확인을 하실 수 있으며, 오디션 결과는 입력하신 이메일 주소로 발송됩니다. 좋은 결과 있으시길 바랍니다.");
                str(JMLanguage.English, "Your application is complete. You can check the details of your application in [More>Auditions>My Auditions]. You will be notified of your audition results via e-mail. Good luck!");
                // The Japanese text omits the closing well-wish that the Korean and English texts
                // end with.
                str(JMLanguage.Japanese, "AUDITION応募が完了しました。 [More＞AUDITION>応募履歴]で確認できます。AUDITION結果は入力したメールアドレスに送信されます。");
            }
        };

        public static JMString Audition23 = new JMString()
        {
            {
                str(JMLanguage.Korean, "대표 사진 등록");
                str(JMLanguage.English, "Upload Your Profile Picture");
                str(JMLanguage.Japanese, "メイン写真の登録");
            }
        };

        public static JMString Audition24 = new JMString()
        {
            {
                str(JMLanguage.Korean, "대표 사진");
                str(JMLanguage.English, "Profile Picture");
                str(JMLanguage.Japanese, "メイン写真");
            }
        };

        public static JMString Audition25 = new JMString()
        {
            {
                str(JMLanguage.Korean, "대표 사진 설정");
                str(JMLanguage.English, "Profile Picture Settings");
                str(JMLanguage.Japanese, "メイン写真の設定");
            }
        };

        public static JMString Audition26 = new JMString()
        {
            {
                str(JMLanguage.Korean, "사진 선택");
                str(JMLanguage.English, "Select a Picture");
                str(JMLanguage.Japanese, "写真を選択");
            }
        };

        public static JMString Audition27 = new JMString()
        {
            {
                str(JMLanguage.Korean, "대표 사진 삭제");
                str(JMLanguage.English, "Delete Current Profile Picture");
                str(JMLanguage.Japanese, "メイン写真を削除");
            }
        };

        public static JMString Audition28 = new JMString()
        {
            {
                str(JMLanguage.Korean, "오디션 지원 시, 원활한 심사를 위해 필터가 적용되지 않은 정면 사진을 등록하여 주세요.");
                str(JMLanguage.English, "Please select a picture with your full face in view and without any filters or enhancements applied.");
                str(JMLanguage.Japanese, "AUDITIONに応募の際、円滑な審査を行うため加工されていない写真を登録してください。");
            }
        };

        public static JMString Audition29 = new JMString()
        {
            {
                str(JMLanguage.Korean, "응모 정보 입력");
                str(JMLanguage.English, "Enter Application Details");
                str(JMLanguage.Japanese, "応募情報を入力");
            }
        };

        public static JMString Audition30 = new JMString()
        {
            {
                str(JMLanguage.Korean, "지원 분야");
                str(JMLanguage.English, "Category");
                str(JMLanguage.Japanese, "応募ジャンル");
            }
        };

        public static JMString Audition31 = new JMString()
        {
            {
                str(JMLanguage.Korean, "노래");
                str(JMLanguage.English, "Vocals");
                str(JMLanguage.Japanese, "曲");
            }
        };

        public static JMString Audition32 = new JMString()
        {
            {
                str(JMLanguage.Korean, "추후 업데이트를 통해 다른 분야로 지원할 수 있습니다.");
                str(JMLanguage.English, "You may enter this submission to other categories as well.");
                str(JMLanguage.Japanese, "アップデート後、他のジャンルに応募することも可能です。");
            }
        };

        public static JMString Audition33 = new JMString()
        {
            {
                str(JMLanguage.Korean, "응모 곡");
                str(JMLanguage.English, "Submission");
                str(JMLanguage.Japanese, "応募曲");
            }
        };

        public static JMString Audition34 = new JMString()
        {
            {
                str(JMLanguage.Korean, "개인 정보 입력");
                str(JMLanguage.English, "Enter Personal Information");
                str(JMLanguage.Japanese, "個人情報の入力");
            }
        };

        public static JMString Audition35 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이름");
                str(JMLanguage.English, "Name");
                str(JMLanguage.Japanese, "名前");
            }
        };

        public static JMString Audition36 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이메일");
                str(JMLanguage.English, "Email");
                // The embedded \n makes the Japanese label two lines ("メール" over "アドレス"). The
                // Korean and English labels are single-line, so layout code has to allow either.
                str(JMLanguage.Japanese, "メール\nアドレス");
            }
        };

        public static JMString Audition37 = new JMString()
        {
            {
                str(JMLanguage.Korean, "휴대폰");
                str(JMLanguage.English, "Mobile");
                str(JMLanguage.Japanese, "携帯番号");
            }
        };
        /**
         * The underscore-suffixed names (37_1 to 37_9) sit between Audition37 and Audition38. This
         * keeps the existing numbered names unchanged while adding country and date/city selection
         * texts.
         */
        public static JMString Audition37_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "국가");
                str(JMLanguage.English, "Country");
                str(JMLanguage.Japanese, "国");
            }
        };
        public static JMString Audition37_2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "일정/도시");
                str(JMLanguage.English, "Date/City");
                str(JMLanguage.Japanese, "日程/都市");
            }
        };
        public static JMString Audition37_3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "국가를 선택해 주세요.");
                str(JMLanguage.English, "Please select a country.");
                str(JMLanguage.Japanese, "国を選択してください。");
            }
        };
        public static JMString Audition37_4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "도시를 선택해 주세요.");
                str(JMLanguage.English, "Please select a city.");
                str(JMLanguage.Japanese, "都市を選択してください。");
            }
        };
        public static JMString Audition37_5 = new JMString()
        {
            {
                // Audition37_5 asks for the country to be chosen before anything else. Its
                // Japanese text reads as a required-field notice rather than an ordering hint.
                str(JMLanguage.Korean, "국가를 먼저 선택해 주세요.");
                str(JMLanguage.English, "Please select a country first.");
                str(JMLanguage.Japanese, "国を選択してください。(必須)");
            }
        };
        public static JMString Audition37_6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "해당 오디션은 국가만 선택할 수 있습니다.");
                str(JMLanguage.English, "You can only select a country for this audition.");
                str(JMLanguage.Japanese, "該当オーディションは国のみ選択できます。");
            }
        };
        public static JMString Audition37_7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "오디션 일정 및 도시를 선택해 주세요.");
                str(JMLanguage.English, "Please select the date and the location of the audition.");
                str(JMLanguage.Japanese, "オーディション日程及び都市を選択してください。");
            }
        };
        public static JMString Audition37_8 = new JMString()
        {
            {
                str(JMLanguage.Korean, "오디션 일정 및 도시 선택");
                // The Japanese text here is the bare word for "select", while Korean and English
                // spell out date and city.
                str(JMLanguage.English, "Select a date/city");
                str(JMLanguage.Japanese, "選択");
            }
        };
        public static JMString Audition37_9 = new JMString()
        {
            {
                str(JMLanguage.Korean, "국가 선택");
                str(JMLanguage.English, "Select a country");
                str(JMLanguage.Japanese, "国家選択");
            }
        };


        public static JMString Audition38 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이름을 입력해 주세요.");
                str(JMLanguage.English, "Enter name");
                str(JMLanguage.Japanese, "名前を入力してください。");
            }
        };

        public static JMString Audition39 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이메일을 입력해 주세요.");
                str(JMLanguage.English, "Enter email address");
                str(JMLanguage.Japanese, "メールアドレスを入力してください。");
            }
        };

        public static JMString Audition40 = new JMString()
        {
            {
                str(JMLanguage.Korean, "휴대폰 번호를 입력해 주세요.");
                str(JMLanguage.English, "Enter mobile number");
                str(JMLanguage.Japanese, "携帯番号を入力してください。");
            }
        };

        public static JMString Audition41 = new JMString()
        {
            {
                str(JMLanguage.Korean, "미리보기");
                str(JMLanguage.English, "Preview");
                str(JMLanguage.Japanese, "プレビュー");
            }
        };

        public static JMString Audition42 = new JMString()
        {
            {
                str(JMLanguage.Korean, "확인");
                str(JMLanguage.English, "Confirm");
                str(JMLanguage.Japanese, "確認");
            }
        };
        /**
         * Audition42_1 uses the same underscore scheme, slotted after Audition42 without
         * renumbering Audition43 onward.
         */
        public static JMString Audition42_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "업로드 완료 후 응모가 완료됩니다.");
                str(JMLanguage.English, "Your application will be complete once your submission is uploaded.");
                str(JMLanguage.Japanese, "アップロード完了後、応募完了となります。");
            }
        };
        public static JMString Audition43 = new JMString()
        {
            {
                // The \n splits the result notice and the well-wish onto two lines in Korean and
                // English. The Japanese text is a single sentence with no line break.
                str(JMLanguage.Korean, "오디션 결과는 입력하신 이메일 주소로 발송됩니다.\n좋은 결과 있으시길 바랍니다.");
                str(JMLanguage.English, "You will be notified of your audition results via e-mail. \nGood luck!");
                str(JMLanguage.Japanese, "AUDITION結果は入力したメールアドレスに送信されます。");
            }
        };

        public static JMString Audition44 = new JMString()
        {
            {
                str(JMLanguage.Korean, "응모 정보");
                str(JMLanguage.English, "Application Information");
                str(JMLanguage.Japanese, "応募情報");
            }
        };

        public static JMString Audition45 = new JMString()
        {
            {
                str(JMLanguage.Korean, "응모 날짜");
                str(JMLanguage.English, "Application Date");
                str(JMLanguage.Japanese, "応募日");
            }
        };

        public static JMString Audition46 = new JMString()
        {
            {
                str(JMLanguage.Korean, "개인 정보");
                str(JMLanguage.English, "Personal Information");
                str(JMLanguage.Japanese, "個人情報");
            }
        };

        public static JMString Audition47 = new JMString()
        {
            {
                str(JMLanguage.Korean, "성별");
                str(JMLanguage.English, "Gender");
                str(JMLanguage.Japanese, "性別");
            }
        };

        public static JMString Audition48 = new JMString()
        {
            {
                str(JMLanguage.Korean, "남");
                str(JMLanguage.English, "Male");
                str(JMLanguage.Japanese, "男性");
            }
        };

        public static JMString Audition49 = new JMString()
        {
            {
                str(JMLanguage.Korean, "여");
                str(JMLanguage.English, "Female");
                str(JMLanguage.Japanese, "女性");
            }
        };

        public static JMString Audition50 = new JMString()
        {
            {
                str(JMLanguage.Korean, "생년월일");
                str(JMLanguage.English, "Date of Birth");
                str(JMLanguage.Japanese, "生年月日");
            }
        };

        public static JMString Audition51 = new JMString()
        {
            {
                str(JMLanguage.Korean, "지원 가능한 곡이 없습니다.");
                str(JMLanguage.English, "You have no recordings available for submission.");
                str(JMLanguage.Japanese, "参加できる曲がありません。");
            }
        };

        public static JMString Event1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이벤트");
                str(JMLanguage.English, "Event");
                str(JMLanguage.Japanese, "EVENT");
            }
        };

        public static JMString Event1_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "진행중");
                // The English text is only the suffix "ing", not a full word. Any code that shows
                // it should expect a fragment.
                str(JMLanguage.English, "ing");
                str(JMLanguage.Japanese, "進行中");
            }
        };

        public static JMString Event2 = new JMString()
        {
            {
                // The same pattern is used for every language. Each keeps exactly two %s
                // placeholders, so callers pass the same two arguments regardless of language, and
                // "A ~ B" results from arguments "A" and "B". Adding, removing or reordering a
                // placeholder in only one language would break callers for that language alone.
                str(JMLanguage.Korean, "%s ~ %s");
                str(JMLanguage.English, "%s ~ %s");
                str(JMLanguage.Japanese, "%s ~ %s");
            }
        };

        public static JMString Notice1 = new JMString()
        {
            {
                // The Japanese text uses the full-width ampersand "＆". The Korean and English
                // texts use the ASCII "&".
                str(JMLanguage.Korean, "공지&뉴스");
                str(JMLanguage.English, "Notice & News");
                str(JMLanguage.Japanese, "お知らせ＆ニュース");
            }
        };

        public static JMString Setting1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "설정");
                str(JMLanguage.English, "Settings");
                str(JMLanguage.Japanese, "設定");
            }
        };

        public static JMString Setting2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "개인 설정");
                str(JMLanguage.English, "Personal Settings");
                str(JMLanguage.Japanese, "個人設定");
            }
        };

        public static JMString Setting3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "계정 설정");
                str(JMLanguage.English, "Account Settings");
                str(JMLanguage.Japanese, "アカウント設定");
            }
        };

        public static JMString Setting4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "차단된 사용자 관리");
                str(JMLanguage.English, "Manage Blocked Users");
                str(JMLanguage.Japanese, "ブロックリスト管理");
            }
        };

        public static JMString Setting5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "점수 기능 이용");
                str(JMLanguage.English, "Display Scores");
                str(JMLanguage.Japanese, "点数オプションを利用");
            }
        };

        public static JMString Setting6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "녹음/녹화 포스팅 설정");
                str(JMLanguage.English, "Posting Settings");
                str(JMLanguage.Japanese, "録音/録画の投稿設定");
            }
        };

        public static JMString Setting7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "고화질 재생");
                str(JMLanguage.English, "Allow HD Playback");
                str(JMLanguage.Japanese, "高画質再生");
            }
        };

        public static JMString Setting8 = new JMString()
        {
            {
                str(JMLanguage.Korean, "고화질 저장 및 업로드");
                str(JMLanguage.English, "Allow HD Recording & Uploading");
                str(JMLanguage.Japanese, "高画質保存またはアップロード");
            }
        };

        public static JMString Setting9 = new JMString()
        {
            {
                // "PUSH" stays in Latin letters in the Korean and English texts. Japanese writes
                // it as "Push".
                str(JMLanguage.Korean, "PUSH 설정");
                str(JMLanguage.English, "PUSH Settings");
                str(JMLanguage.Japanese, "Push通知の設定");
            }
        };
		/**
		 * The double braces declare an anonymous subclass of JMString whose instance initializer
		 * runs the str calls. Each field therefore holds all of its translations before anything
		 * can read it. The price is one extra anonymous class per field in this file.
		 */
		public static JMString		Setting10 = new JMString()
				{{
					// Each str call pairs one JMLanguage with its text, and no field here lists a
					// language twice.
					str(JMLanguage.Korean,		"새로운 이벤트/프로모션");
					str(JMLanguage.English,		"New Events & Promotions");
					str(JMLanguage.Japanese,		"新しいイベント/プロモーション");
				}};
		public static JMString		Setting11 = new JMString()
		{{
			str(JMLanguage.Korean,		"선호 아티스트의 신곡 업데이트");
			str(JMLanguage.English,		"Latest Releases from Favorite Artists");
			str(JMLanguage.Japanese,		"お気に入りアーティストの新曲アップデート");
		}};
		/**
		 * Setting11_1 is the only entry here with a placeholder.
		 */
		public static JMString		Setting11_1 = new JMString()
		{{
			// Each language keeps exactly one %s, so a single value fills the slot in every
			// translation. Adding, dropping or doubling the placeholder in just one language would
			// put that translation out of step with whatever supplies the value.
			str(JMLanguage.Korean,		"%s의 새로운 곡이 오픈되었습니다.");
			str(JMLanguage.English,		"The newest song by %s has just been added! Check it out now!");
			str(JMLanguage.Japanese,		"%sの新曲がアップロードされました。");
		}};
		public static JMString		Setting12 = new JMString()
		{{
			str(JMLanguage.Korean,		"가입한 CLUB의 활동");
			str(JMLanguage.English,		"Your Club Activities");
			str(JMLanguage.Japanese,		"所属したCLUBの活動");
		}};
		public static JMString		Setting13 = new JMString()
		{{
			str(JMLanguage.Korean,		"내 포스팅에 대한 다른 이용자의 활동");
			str(JMLanguage.English,		"Reactions to My Postings");
			str(JMLanguage.Japanese,		"自分の投稿による他のユーザーの活動");
		}};
		public static JMString		Setting14 = new JMString()
		{{
			str(JMLanguage.Korean,		"새로운 배지 획득");
			str(JMLanguage.English,		"New Badges");
			str(JMLanguage.Japanese,		"新しいバッジの獲得");
		}};
		public static JMString		Setting15 = new JMString()
		{{
			str(JMLanguage.Korean,		"App 정보");
			str(JMLanguage.English,		"App Information");
			str(JMLanguage.Japanese,	"アプリ情報");
		}};
		public static JMString		Setting16 = new JMString()
		{{
			str(JMLanguage.Korean,		"버전 정보");
			str(JMLanguage.English,		"Version Information");
			str(JMLanguage.Japanese,	"バージョン情報");
		}};
		public static JMString		Setting17 = new JMString()
		{{
			str(JMLanguage.Korean,		"약관 및 정책");
			str(JMLanguage.English,		"Terms and Policies");
			str(JMLanguage.Japanese,	"規約及びプライバシーポリシー");
		}};
		public static JMString		Setting18 = new JMString()
		{{
			str(JMLanguage.Korean,		"Technical Information");
			str(JMLanguage.English,		"Technical information");
			str(JMLanguage.Japanese,	"Technical Information");
		}};
		public static JMString		Setting19 = new JMString()
		{{
			str(JMLanguage.Korean,		"도움말");
			str(JMLanguage.English,		"Help");
			str(JMLanguage.Japanese,	"ヘルプ");
		}};
		public static JMString		Setting20 = new JMString()
		{{
			str(JMLanguage.Korean,		"에브리싱 연락처");
			str(JMLanguage.English,		"Contact Us");
			str(JMLanguage.Japanese,	"About");
		}};
		public static JMString		Setting21 = new JMString()
		{{
			str(JMLanguage.Korean,		"FAQ");
			str(JMLanguage.English,		"FAQ");
			str(JMLanguage.Japanese,	"FAQ");
		}};
		public static JMString		Setting21_1 = new JMString()
		{{
			str(JMLanguage.Korean,		"운영 정책");
			str(JMLanguage.English,		"Community Guidelines");
			str(JMLanguage.Japanese,	"運営規約");
		}};
		public static JMString		Setting22 = new JMString()
		{{
			str(JMLanguage.Korean,		"고객센터");
			str(JMLanguage.English,		"Customer Service");
			str(JMLanguage.Japanese,	"お客様サポート");
		}};
		public static JMString		Setting23 = new JMString()
		{{
			str(JMLanguage.Korean,		"이용자 가이드");
			str(JMLanguage.English,		"User Guide");
			str(JMLanguage.Japanese,	"利用ガイド");
		}};
		public static JMString		Setting24 = new JMString()
		{{
			// Each translation keeps the same escaped \n break between the instruction and the
			// path shown in parentheses, so the three versions split into two parts at the same
			// place.
			str(JMLanguage.Korean,		"아이폰 설정 > 알림에서 알림을 허용해 주세요.\n(아이폰 홈 > 설정 > 알림 > 에브리싱의 알림ON)");
			str(JMLanguage.English,		"Please allow everysing to send notification in iPhone Settings > Notification. \n(iPhone Home > Settings > Notification > everysing Notification ON)");
			str(JMLanguage.Japanese,	"iPhoneの設定 > 通知からアラームを承認してください。\n (iPhoneホーム > 設定 > 通知 > everysingの通知をON)");
		}};
		public static JMString		Setting25 = new JMString()
		{{
			str(JMLanguage.Korean,		"알림 설정 바로 가기");
			str(JMLanguage.English,		"Go to Notification Settings.");
			str(JMLanguage.Japanese,	"アラーム設定をする");
		}};
		public static JMString		Setting26 = new JMString()
		{{
			str(JMLanguage.Korean,		"계정 설정");
			str(JMLanguage.English,		"Account Settings");
			str(JMLanguage.Japanese,	"アカウントの設定");
		}};
		public static JMString		Setting27 = new JMString()
		{{
			str(JMLanguage.Korean,		"내 계정");
			str(JMLanguage.English,		"My Account");
			str(JMLanguage.Japanese,	"アカウント");
		}};
		public static JMString		Setting28 = new JMString()
		{{
			str(JMLanguage.Korean,		"이름");
			str(JMLanguage.English,		"Name");
			str(JMLanguage.Japanese,	"名前");
		}};
		public static JMString		Setting29 = new JMString()
		{{
			str(JMLanguage.Korean,		"이메일");
			str(JMLanguage.English,		"Email");
			str(JMLanguage.Japanese,	"メールアドレス");
		}};
		public static JMString		Setting30 = new JMString()
		{{
			str(JMLanguage.Korean,		"비밀번호 설정");
			str(JMLanguage.English,		"Set password");
			str(JMLanguage.Japanese,	"パスワードの設定");
		}};
		public static JMString		Setting31 = new JMString()
		{{
			str(JMLanguage.Korean,		"유튜브 계정 설정");
			str(JMLanguage.English,		"Link a YouTube Account");
			str(JMLanguage.Japanese,	"YouTubeのアカウント設定");
		}};
		public static JMString		Setting32 = new JMString()
		{{
			str(JMLanguage.Korean,		"미 연결");
			str(JMLanguage.English,		"Not Connected");
			str(JMLanguage.Japanese,	"未接続");
		}};
		public static JMString		Setting33 = new JMString()
		{{
			// The Korean and Japanese texts state that linking enables uploads, while the English
			// text says linking is required. A change to one wording should be checked against the
			// other two.
			str(JMLanguage.Korean,		"회원님의 유튜브 계정을 연동 시 노래를 My 채널과 Town에 업로드가 가능합니다.");
			str(JMLanguage.English,		"Linking a YouTube account is required to upload your recordings to My Channel and Town.");
			str(JMLanguage.Japanese,		"会員様のYoutubeアカウントと連動させるとMYチャンネルとTOWNにアップロードができます。");
		}};
		public static JMString		Setting34 = new JMString()
		{{
			str(JMLanguage.Korean,		"SNS 계정 연동");
			str(JMLanguage.English,		"Link an SNS Account");
			str(JMLanguage.Japanese,		"SNSアカウントと連動");
		}};
		public static JMString		Setting34_1 = new JMString()
		{{
			// Setting34_1 through Setting34_6 all word the Kakaotalk link (confirm, button, result
			// and failure messages). Any change of terms in one should be carried through the rest
			// of the group.
			str(JMLanguage.Korean,		"카카오톡 계정 연동을 해제하시겠습니까?");
			str(JMLanguage.English,		"Do you want to disconnect your Kakaotalk account from everysing?");
			str(JMLanguage.Japanese,		"KakaoTalkアカウントの連動を解除しますか？");
		}};
		public static JMString		Setting34_2 = new JMString()
		{{
			str(JMLanguage.Korean,		"연결 해제");
			str(JMLanguage.English,		"Disconnect");
			str(JMLanguage.Japanese,		"連動解除");
		}};
		public static JMString		Setting34_3 = new JMString()
		{{
			str(JMLanguage.Korean,		"카카오톡 계정 연동이 해제되었습니다.");
			str(JMLanguage.English,		"Your Kakaotalk account has been disconnected");
		}};
		public static JMString		Setting34_4 = new JMString()
		{{
			str(JMLanguage.Korean,		"카카오톡 계정을 연동했습니다.");
			str(JMLanguage.English,		"Your Kakao account has been linked.");
			str(JMLanguage.Japanese,		"KakaoTalkアカウントと連動しました。");
		}};
		public static JMString		Setting34_5 = new JMString()
		{{
			str(JMLanguage.Korean,		"현재 카카오톡에 로그인할 수 없습니다.");
			str(JMLanguage.English,		"You cannot login to Kakaotalk right now.");
			str(JMLanguage.Japanese,		"現在KakaoTalkにログインできません。");
		}};
		public static JMString		Setting34_6 = new JMString()
		{{
			str(JMLanguage.Korean,		"이미 다른 계정에 연동되어 있습니다.");
			str(JMLanguage.English,		"This Kakao account is already linked to another everysing account.");
			str(JMLanguage.Japanese,		"既に他のアカウントと連携されています。");
		}};
		public static JMString		Setting35 = new JMString()
		{{
			str(JMLanguage.Korean,		"로그아웃");
			str(JMLanguage.English,		"Log out");
			str(JMLanguage.Japanese,		"ログアウト");
		}};
		public static JMString		Setting35_1 = new JMString()
		{{
			str(JMLanguage.Korean,		"로그아웃하시겠습니까?");
			str(JMLanguage.English,		"Are you sure you want to log out?");
			str(JMLanguage.Japanese,		"ログアウトしますか？");
		}};
		public static JMString		Setting36 = new JMString()
		{{
			str(JMLanguage.Korean,		"에브리싱 탈퇴");
			str(JMLanguage.English,		"Delete everysing account");
			str(JMLanguage.Japanese,		"退会");
		}};
		public static JMString		Setting37 = new JMString()
		{{
			str(JMLanguage.Korean,		"탈퇴 시 충전 내역, 받은 후원금 등 모든 정보가 삭제되며, 한번 삭제된 정보는 복구 불가합니다.");
			str(JMLanguage.English,		"If you leave all information, including charges and received support payments, will be deleted and all deleted information cannot be recovered.");
			str(JMLanguage.Japanese,		"退会の際にチャージ履歴、サポート受信履歴など全ての情報が削除され、一度削除された情報は復旧できません。");
		}};
		public static JMString		Setting37_1 = new JMString()
		{{
			// All three texts make transferring leadership a condition for leaving when the user
			// is a Club leader, so this line sits beside the deletion warning above it.
			str(JMLanguage.Korean,		"Club 리더일 경우 리더 양도 후 탈퇴할 수 있습니다.");
			str(JMLanguage.English,		"If you are a Club Leader, you must transfer leadership to another Member before terminating your account.");
			str(JMLanguage.Japanese,		"Clubリーダーの場合はリーダー引き継ぎ後に退会できます。");
		}};
		public static JMString		Setting37_2 = new JMString()
		{{
			str(JMLanguage.Korean,		"본인 확인을 위해 비밀번호를 입력해주세요.");
			str(JMLanguage.English,		"Please enter your password to verify your identity.");
			str(JMLanguage.Japanese,		"本人確認のため、パスワードを入力して下さい。");
		}};
		public static JMString		Setting37_3 = new JMString()
		{{
			// Setting37_3 to Setting37_8 and Setting37_11 each word one reason for leaving, and
			// Setting37_9, Setting37_10 and Setting37_12 word the heading and prompts around them.
			// The number suffixes follow field creation order only.
			str(JMLanguage.Korean,		"곡 수 부족");
			str(JMLanguage.English,		"Not enough songs");
			str(JMLanguage.Japanese,		"曲数が少ない");
		}};
		public static JMString		Setting37_4 = new JMString()
		{{
			str(JMLanguage.Korean,		"디바이스 용량 부족");
			str(JMLanguage.English,		"Not enough free space on device");
			str(JMLanguage.Japanese,		"デバイス容量不足");
		}};
		public static JMString		Setting37_5 = new JMString()
		{{
			str(JMLanguage.Korean,		"커뮤니티 환경 부적절");
			str(JMLanguage.English,		"The community is offensive and/or unfriendly.");
			str(JMLanguage.Japanese,		"アプリがつまらない");
		}};
		public static JMString		Setting37_6 = new JMString()
		{{
			str(JMLanguage.Korean,		"다시 가입하기 위해서");
			str(JMLanguage.English,		"I'm terminating this account to create a new one.");
			str(JMLanguage.Japanese,		"再登録のため");
		}};
		public static JMString		Setting37_7 = new JMString()
		{{
			str(JMLanguage.Korean,		"서비스가 만족스럽지 못해서");
			str(JMLanguage.English,		"I'm not satisfied with the service");
			str(JMLanguage.Japanese,		"サービスに満足できない");
		}};
		public static JMString		Setting37_8 = new JMString()
		{{
			str(JMLanguage.Korean,		"기타");
			str(JMLanguage.English,		"Others");
			str(JMLanguage.Japanese,		"その他");
		}};
		public static JMString		Setting37_9 = new JMString()
		{{
			str(JMLanguage.Korean,		"탈퇴사유");
			str(JMLanguage.English,		"Reason for leave");
			str(JMLanguage.Japanese,		"退会理由");
		}};
		public static JMString		Setting37_10 = new JMString()
		{{
			str(JMLanguage.Korean,		"탈퇴 사유를 입력해 주세요.");
			str(JMLanguage.English,		"Please enter the reason why.");
			str(JMLanguage.Japanese,		"退会理由を入力して下さい。");
		}};
		public static JMString		Setting37_11 = new JMString()
		{{
			str(JMLanguage.Korean,		"앱 이용이 불가능해서");
			str(JMLanguage.English,		"The app doesn't work properly.");
			str(JMLanguage.Japanese,		"アプリ利用が不可能なため");
		}};
		public static JMString		Setting37_12 = new JMString()
		{{
			str(JMLanguage.Korean,		"탈퇴 사유 선택");
			str(JMLanguage.English,		"Choose the reason for leave");
			str(JMLanguage.Japanese,		"退会理由選択");
		}};
        /**
         * The 300-character limit is spelled out in each language's text; if the limit changes,
         * update every translation together.
         */
        public static JMString Setting37_13 = new JMString() {{
            str(JMLanguage.Korean, "자세한 의견은 에브리싱 운영에 큰 도움이 됩니다. (300자 이내)");
            str(JMLanguage.English, "Your feedback is invaluable to us. Help us improve everysing! (Max. 300 characters)");
            str(JMLanguage.Japanese, "詳しい内容はeverysingの運営に活用されます。(300文字以内）");
        }};
        public static JMString Setting37_14 = new JMString() {{
            str(JMLanguage.Korean, "탈퇴 사유 항목을 선택해주세요.");
            str(JMLanguage.English, "We're really sorry to see you go… Could you tell us how we can do better?");
            str(JMLanguage.Japanese, "退会理由項目を選択して下さい。");
        }};
        public static JMString Setting38 = new JMString() {{
            str(JMLanguage.Korean, "탈퇴");
            str(JMLanguage.English, "Leave");
            str(JMLanguage.Japanese, "退会");
        }};
        /**
         * Only the Japanese text contains a "\n", so it alone displays as two lines.
         */
        public static JMString Setting39 = new JMString() {{
            str(JMLanguage.Korean, "에브리싱을 이용해주셔서 감사합니다.");
            str(JMLanguage.English, "Thank you for using everysing!");
            str(JMLanguage.Japanese, "everysingをご利用頂き、ありがとうございました。 \nまたのご利用をお待ちしております。");
        }};
        public static JMString Setting40 = new JMString() {{
            str(JMLanguage.Korean, "비밀번호 설정");
            str(JMLanguage.English, "Create Your Password");
            str(JMLanguage.Japanese, "パスワードの設定");
        }};
        public static JMString Setting41 = new JMString() {{
            str(JMLanguage.Korean, "비밀번호 변경");
            str(JMLanguage.English, "Change Your Password");
            str(JMLanguage.Japanese, "パスワード変更");
        }};
        public static JMString Setting42 = new JMString() {{
            str(JMLanguage.Korean, "완료");
            str(JMLanguage.English, "Confirm");
            str(JMLanguage.Japanese, "完了");
        }};
        public static JMString Setting43 = new JMString() {{
            str(JMLanguage.Korean, "비밀번호를 설정하시면, 이메일과 비밀번호를 입력하여 에브리싱에 로그인이 가능합니다.");
            str(JMLanguage.English, "Creating a password enables you to login to everysing with your email and password.");
            str(JMLanguage.Japanese, "パスワードを設定すると、メールアドレス及びパスワードの入力でログインが可能になります。");
        }};
        public static JMString Setting44 = new JMString() {{
            str(JMLanguage.Korean, "주기적인 비밀번호 변경은 개인 정보를 안전하게 보호할 수 있습니다.");
            str(JMLanguage.English, "Please change your password regularly to protect your personal information!");
            str(JMLanguage.Japanese, "定期的なパスワード変更は個人情報のセキュリティーを強化できます。");
        }};
        public static JMString Setting45 = new JMString() {{
            str(JMLanguage.Korean, "기존 비밀번호를 입력해 주세요.");
            str(JMLanguage.English, "Please enter the original password.");
            str(JMLanguage.Japanese, "現在のパスワードを入力してください。");
        }};
        public static JMString Setting46 = new JMString() {{
            str(JMLanguage.Korean, "새 비밀번호를 입력해 주세요.");
            str(JMLanguage.English, "Please enter your new password.");
            str(JMLanguage.Japanese, "新しいパスワードを入力してください。");
        }};
        public static JMString Setting47 = new JMString() {{
            str(JMLanguage.Korean, "새 비밀번호를 다시 입력해 주세요.");
            str(JMLanguage.English, "Please re-type the new password.");
            str(JMLanguage.Japanese, "新しいパスワードを再度入力してください。");
        }};
        public static JMString Setting48 = new JMString() {{
            str(JMLanguage.Korean, "비밀번호가 일치하지 않습니다.");
            str(JMLanguage.English, "Passwords do not match.");
            str(JMLanguage.Japanese, "パスワードが一致しません。");
        }};
        /**
         * The 6 to 13 range is written into each of the three texts separately, so a change to the
         * allowed password length has to be made in all of them.
         */
        public static JMString Setting48_1 = new JMString() {{
            str(JMLanguage.Korean, "비밀번호가 너무 짧습니다. (영문, 숫자, 특수문자를 포함 6~13자리)");
            str(JMLanguage.English, "The password must be 6-13 characters in length, and can contain letters, numbers, and special characters.");
            str(JMLanguage.Japanese, "パスワードが短すぎます。(ローマ字、数字、記号 6～13文字)");
        }};
        public static JMString Setting49 = new JMString() {{
            str(JMLanguage.Korean, "비밀번호가 변경되었습니다.");
            str(JMLanguage.English, "Password has been changed.");
            str(JMLanguage.Japanese, "パスワードが変更されました。");
        }};
        public static JMString Setting50 = new JMString() {{
            str(JMLanguage.Korean, "비밀번호 설정이 완료되었습니다.");
            str(JMLanguage.English, "Password setting is complete.");
            str(JMLanguage.Japanese, "パスワード設定が完了しました。");
        }};
        public static JMString Setting51 = new JMString() {{
            str(JMLanguage.Korean, "유튜브 계정 설정");
            str(JMLanguage.English, "YouTube Account Settings");
            str(JMLanguage.Japanese, "YouTubeのアカウント設定");
        }};
        /**
         * The bracketed names such as [My Channel] and [Town] are literal text inside the string,
         * not placeholders. They are written differently in each language (for example [Town] here
         * and [TOWN] in the Japanese text of Setting57).
         */
        public static JMString Setting52 = new JMString() {{
            str(JMLanguage.Korean, "에브리싱은 [YouTube] 계정을 통해 [My 채널]과 [Town]으로 녹음/녹화곡을 업로드하고 있습니다.");
            str(JMLanguage.English, "You can upload your recordings to [My Channel] and [Town] by connecting their YouTube accounts to everysing.");
            str(JMLanguage.Japanese, "everysingは [YouTube] アカウントを通して [MYチャンネル]と [Town]へ録音/録画曲をアップロードすることができます。");
        }};
        public static JMString Setting53 = new JMString() {{
            str(JMLanguage.Korean, "유튜브 계정");
            str(JMLanguage.English, "YouTube Account");
            str(JMLanguage.Japanese, "YouTubeのアカウント");
        }};
        public static JMString Setting54 = new JMString() {{
            str(JMLanguage.Korean, "미 연결");
            str(JMLanguage.English, "Not Connected");
            str(JMLanguage.Japanese, "未接続");
        }};
        public static JMString Setting55 = new JMString() {{
            str(JMLanguage.Korean, "연결하기");
            str(JMLanguage.English, "Connect");
            str(JMLanguage.Japanese, "接続する");
        }};
        public static JMString Setting56 = new JMString() {{
            str(JMLanguage.Korean, "연결끊기");
            str(JMLanguage.English, "Disconnect");
            str(JMLanguage.Japanese, "接続解除");
        }};
        public static JMString Setting57 = new JMString() {{
            str(JMLanguage.Korean, "연결을 끊으시겠습니까? 미 연결 시 [My 채널]과 [Town]으로 녹음/녹화곡 업로드가 불가합니다.");
            str(JMLanguage.English, "Do you want to disconnect your YouTube account from everysing? You won't be able to upload your recordings to [My Channel] and [Town] If you do!");
            str(JMLanguage.Japanese, "接続を解除しますか？オフラインの時は[MYチャンネル]と[TOWN]にアップロードすることができなくなります。");
        }};
        /**
         * Setting56 and Setting58 have the same English text, but their Korean and Japanese texts
         * differ. They have to stay separate fields, not be merged.
         */
        public static JMString Setting58 = new JMString() {{
            str(JMLanguage.Korean, "끊기");
            str(JMLanguage.English, "Disconnect");
            str(JMLanguage.Japanese, "解除");
        }};
        public static JMString Setting59 = new JMString() {{
            str(JMLanguage.Korean, "에브리싱 YouTube 약관");
            str(JMLanguage.English, "everysing YouTube terms");
            str(JMLanguage.Japanese, "everysingのYouTube利用規約");
        }};
        public static JMString Setting60 = new JMString() {{
            str(JMLanguage.Korean, "약관 전문보기");
            str(JMLanguage.English, "View terms");
            str(JMLanguage.Japanese, "規約の全文を見る");
        }};
        /**
         * The Korean and Japanese texts limit the ad notice to recordings made with everysing,
         * while the English text words it as recordings created in everysing and uploaded to
         * YouTube.
         */
        public static JMString Setting61 = new JMString() {{
            str(JMLanguage.Korean, "에브리싱의 무료 반주음을 이용한 녹음/녹화곡을 업로드할 경우 해당 포스팅에 에브리싱에 의한 광고가 게재될 수 있습니다.");
            str(JMLanguage.English, "Ads may be placed in recordings that were created in everysing and uploaded to YouTube.");
            str(JMLanguage.Japanese, "everysingを利用して録音/録画した曲をアップロードした場合、該当する投稿にeverysingの広告が表示されることがあります。");
        }};
        public static JMString Setting62 = new JMString() {{
            str(JMLanguage.Korean, "[필수] 에브리싱 YouTube 약관에 동의합니다.");
            str(JMLanguage.English, "[Required] I have read and agree to the Terms of Use.");
            str(JMLanguage.Japanese, "[必須] everysingのYouTube利用規約に同意します。");
        }};
        public static JMString Setting63 = new JMString() {{
            str(JMLanguage.Korean, "에브리싱 YouTube 약관에 동의해 주세요.");
            str(JMLanguage.English, "You must agree to the Terms of Use in order to continue.");
            str(JMLanguage.Japanese, "everysingのYouTube利用規約に同意してください。");
        }};
        /**
         * The Korean text is the same as Setting59, while the English and Japanese texts differ.
         * They are separate fields, so editing one leaves the other unchanged.
         */
        public static JMString Setting64 = new JMString() {{
            str(JMLanguage.Korean, "에브리싱 YouTube 약관");
            str(JMLanguage.English, "Terms of Use Regarding the Use of YouTube Services in everysing");
            str(JMLanguage.Japanese, "everysingのYouTube規約");
        }};
        public static JMString Setting64_1 = new JMString() {{
            str(JMLanguage.Korean, "YouTube 계정 안내");
            str(JMLanguage.English, "Connecting your YouTube account");
            str(JMLanguage.Japanese, "YouTube連動のご案内");
        }};
        public static JMString Setting64_2 = new JMString() {{
            str(JMLanguage.Korean, "YouTube 계정 연동을 위해, 회원님의 YouTube 계정에 '내 채널'을 생성해야 합니다. 계속하시겠습니까?");
            str(JMLanguage.English, "You must create your own YouTube Channel first in order to connect your YouTube account to everysing. Do you want to create one now?");
            str(JMLanguage.Japanese, "YouTubeと連動するためには、ユーザー様のYouTubeアカウントに「MYチャンネル」の作成が必要となります。連動しますか？");
        }};
        /**
         * Korean and Japanese read "Cancel", and English reads "No". The English wording matches
         * the question form of the English text in Setting64_2; keep it paired with Setting64_4.
         */
        public static JMString Setting64_3 = new JMString() {{
            str(JMLanguage.Korean, "취소");
            str(JMLanguage.English, "No");
            str(JMLanguage.Japanese, "キャンセル");
        }};
        public static JMString Setting64_4 = new JMString() {{
            str(JMLanguage.Korean, "계속");
            str(JMLanguage.English, "Yes");
            str(JMLanguage.Japanese, "はい");
        }};
        public static JMString Setting65 = new JMString() {{
            str(JMLanguage.Korean, "내 녹음곡 저장 완료");
            str(JMLanguage.English, "Your recording has been saved.");
            str(JMLanguage.Japanese, "録音曲保存完了");
        }};
        /**
         * The "\n" splits the message into two lines in all three languages. The English text also
         * has spaces around the break, so its second line starts with a space.
         */
        public static JMString Setting66 = new JMString() {{
            str(JMLanguage.Korean, "녹음곡 저장이 완료되었습니다.\n이 곡을 다른 사용자들과 함께 공유하기 위해 업로드하시겠습니까?");
            str(JMLanguage.English, "Your recording has been saved. \n Do you want to upload it?");
            str(JMLanguage.Japanese, "録音が保存されました。\nこの曲を他のユーザーとシェアするためにアップロードしますか。");
        }};
        public static JMString Setting67 = new JMString() {{
            str(JMLanguage.Korean, "업로드");
            str(JMLanguage.English, "Upload");
            str(JMLanguage.Japanese, "アップロード");
        }};
        public static JMString Setting68 = new JMString() {{
            str(JMLanguage.Korean, "다음 단계");
            str(JMLanguage.English, "Next");
            str(JMLanguage.Japanese, "次のステップ");
        }};
        public static JMString Setting68_1 = new JMString() {{
            str(JMLanguage.Korean, "나중에 하기");
            str(JMLanguage.English, "Later");
            str(JMLanguage.Japanese, "後にする");
        }};
        /**
         * Each entry is an anonymous JMString subclass whose instance initializer calls str once
         * per language. That initializer runs when the field is assigned, during initialization of
         * My, so every text is registered before any field is read. Add a new language by adding
         * one more str line inside the braces.
         */
        public static JMString Setting68_2 = new JMString() {
            {
                str(Korean, "YouTube 연동 시 확인해주세요!");
                str(English, "Check when Connecting to YouTube!");
                str(Japanese, "YouTube連動の際、ご確認ください！");
            }
        };
        /**
         * Multi-line instructions. Line breaks are written as \n, and empty lines come from
         * consecutive \n. The Korean text places a space between some of its breaks. The step
         * layout also differs between the translations, so edit each one on its own terms rather
         * than copying the structure of another.
         */
        public static JMString Setting68_3 = new JMString() {
            {
                str(Korean,
                        "1.휴대폰의 설정 -> 기본 애플리케이션 -> 에브리싱 앱에서\n \n기본으로 설정 또는 기본으로 실행 -> 기본 설정 삭제\n \n지원되는 URL로 이동 -> [이 앱으로 열기]로 설정해 주세요.\n \n\n \n2. YouTube 연동 페이지에서 [허용] 버튼을 누른 후 연결할 앱은 꼭 [에브리싱]으로 선택해 주세요.");
                str(English,
                        "1: Go to “Settings” -> “General” -> “Apps” -> “Open by Default” or “Set as Default” and complete the following.\n\nSelect “Clear Defaults”\n\nFrom “Open Supported Links,” select “Open in this app.”\n\n\n\n2: Please select “Allow” when YouTube asks for permission to connect to everysing. Then, when the “Complete action using” pop-up appears, please select “everysing.”");
                str(Japanese,
                        "1．スマホの「設定」画面＞「アプリケーション設定」>「everysing」を選択\n\n①「標準アプリとして設定」＞「初期設定に戻す」\n\n\u2781「対応するURLに移動」＞「このアプリで開く」を選択\n\n\n\n2．YouTube連動ページで「許可」を選択し、連動するアプリは必ず「everysing」を選択してください。");
            }
        };
        public static JMString Setting68_4 = new JMString() {
            {
                str(Korean, "알림");
                str(English, "Notification");
                str(Japanese, "お知らせ");
            }
        };
        /**
         * The ※ mark leads the note in all three languages. The menu path it names is spelled with
         * arrows in English and with ＞ in Japanese.
         */
        public static JMString Setting68_5 = new JMString() {
            {
                str(Korean,
                        "※ MY - 설정 - 계정 설정에서 언제든지 다시 YouTube 계정 연동을 할 수 있습니다.");
                str(English,
                        "※ You can connect to a YouTube account at any time from MY -> Settings -> Account Settings.");
                str(Japanese,
                        "※　MYページ＞設定＞アカウント設定　にていつでもYouTubeのアカウントと連動が可能です。");
            }
        };
        public static JMString Setting68_6 = new JMString() {
            {
                str(Korean, "확인");
                str(English, "Confirm");
                str(Japanese, "確認");
            }
        };
        public static JMString Setting68_7 = new JMString() {
            {
                str(Korean, "취소");
                str(English, "Cancel");
                str(Japanese, "キャンセル");
            }
        };
        public static JMString Setting68_8 = new JMString() {
            {
                str(Korean, "다음단계");
                str(English, "Next");
                str(Japanese, "次へ");
            }
        };
        public static JMString Setting68_9 = new JMString() {
            {
                str(Korean,
                        "YouTube 계정 연동이 완료되었습니다.");
                str(English, "Your YouTube account has been successfully connected.");
                str(Japanese,
                        "YouTubeアカウントと連動されました。");
            }
        };
        public static JMString Setting68_10 = new JMString() {
            {
                str(Korean,
                        "YouTube 채널 생성이 완료되었습니다.");
                str(English, "Your YouTube channel has been successfully created");
                str(Japanese,
                        "YouTubeのチャンネルが作成されました。");
            }
        };
        /**
         * Blocked-user management texts: the screen title, the unblock actions, the confirmation
         * prompt and the block notice. Setting74 covers the case where no user is blocked.
         */
        public static JMString Setting69 = new JMString() {
            {
                str(Korean, "차단된 사용자 관리");
                str(English, "Manage Blocked Users");
                str(Japanese, "ブロックリスト管理");
            }
        };
        public static JMString Setting70 = new JMString() {
            {
                str(Korean, "해제");
                str(English, "Unblock");
                str(Japanese, "解除");
            }
        };
        public static JMString Setting71 = new JMString() {
            {
                str(Korean, "사용자 차단 해제");
                str(English, "Unblock User");
                str(Japanese, "ユーザーのブロックを解除");
            }
        };
        /**
         * English matches Setting70 and Setting73. Korean and Japanese spell out the longer
         * "unblock" form.
         */
        public static JMString Setting71_1 = new JMString() {
            {
                str(Korean, "차단 해제");
                str(English, "Unblock");
                str(Japanese, "ブロック解除");
            }
        };
        /**
         * The %s takes the user's name. Each translation keeps exactly one %s, placed where that
         * language's grammar puts the name, so a single argument fits all three. Adding a second
         * placeholder to one language only would break that one-argument contract.
         */
        public static JMString Setting72 = new JMString() {
            {
                str(Korean, "%s 님을 차단 해제하시겠습니까?");
                str(English, "Unblock %s?");
                str(Japanese, "%sさんをブロック解除しますか？");
            }
        };
        /**
         * Same three texts as Setting70. It is kept as a separate field so the two labels can be
         * reworded independently without touching each other.
         */
        public static JMString Setting73 = new JMString() {
            {
                str(Korean, "해제");
                str(English, "Unblock");
                str(Japanese, "解除");
            }
        };
        /**
         * One %s for the blocked user's name, as in Setting72. It sits at the start in Korean and
         * Japanese and at the end in English.
         */
        public static JMString Setting73_1 = new JMString() {
            {
                str(Korean, "%s님이 차단되었습니다.");
                str(English, "You've blocked %s.");
                str(Japanese, "%sさんをブロックしました。");
            }
        };
        public static JMString Setting74 = new JMString() {
            {
                str(Korean, "차단된 사용자가 없습니다.");
                str(English, "You haven't blocked anyone.");
                str(Japanese, "ブロックしているユーザーはいません。");
            }
        };
        /**
         * Version screen texts. The current and latest versions are each passed in as a single
         * formatted argument.
         */
        public static JMString Setting75 = new JMString() {
            {
                str(Korean, "버전 정보");
                str(English, "Version Information");
                str(Japanese, "バージョン情報");
            }
        };
        /**
         * One %s for the version text. Korean and Japanese put it straight after the label with no
         * separator, while English uses a colon and a space. Setting77 follows the same pattern.
         */
        public static JMString Setting76 = new JMString() {
            {
                str(Korean, "현재 버전 %s");
                str(English, "Current Version: %s");
                str(Japanese, "現在のバージョン%s");
            }
        };
        public static JMString Setting77 = new JMString() {
            {
                str(Korean, "최신 버전 %s");
                str(English, "Latest Version: %s");
                str(Japanese, "最新のバージョン%s");
            }
        };
        public static JMString Setting78 = new JMString() {
            {
                str(Korean, "업데이트");
                str(English, "Update");
                str(Japanese, "アップデート");
            }
        };
        public static JMString Setting79 = new JMString() {
            {
                str(Korean, "약관 및 정책");
                str(English, "Terms and Policies");
                str(Japanese, "規約及びプライバシーポリシー");
            }
        };
        public static JMString Setting80 = new JMString() {
            {
                str(Korean, "이용약관");
                str(English, "Terms of Use");
                str(Japanese, "会員規約");
            }
        };
        public static JMString Setting81 = new JMString() {
            {
                str(Korean, "개인정보 처리방침");
                str(English, "Privacy Policy");
                str(Japanese, "個人情報の取得及び利用規約");
            }
        };
        public static JMString Setting82 = new JMString() {
            {
                str(Korean, "YouTube 이용약관");
                str(English, "Terms of Use (YouTube)");
                str(Japanese, "YouTubeを利用");
            }
        };
        public static JMString Setting82_1 = new JMString() {
            {
                str(Korean, "저작권 보호 정책");
                str(English, "Copyright Policy");
                str(Japanese, "著作権保護ポリシー");
            }
        };
        /**
         * The label stays in English for every language. Only the English entry differs, in the
         * capitalization of the second word.
         */
        public static JMString Setting83 = new JMString() {
            {
                str(Korean, "Technical Information");
                str(English, "Technical information");
                str(Japanese, "Technical Information");
            }
        };
        public static JMString Setting84 = new JMString() {
            {
                str(Korean, "에브리싱 연락처");
                str(English, "Contact Us");
                str(Japanese, "everysingの連絡先");
            }
        };
        /**
         * Service names keep their own spelling in English and Japanese. Only Korean
         * transliterates Facebook, while YouTube and FAQ stay identical in all three languages.
         */
        public static JMString Setting85 = new JMString() {
            {
                str(Korean, "페이스북");
                str(English, "Facebook");
                str(Japanese, "Facebook");
            }
        };
        public static JMString Setting86 = new JMString() {
            {
                str(Korean, "YouTube");
                str(English, "YouTube");
                str(Japanese, "YouTube");
            }
        };
        public static JMString Setting87 = new JMString() {
            {
                str(Korean, "광고문의");
                str(English, "Advertisements");
                str(Japanese, "広告のお問い合わせ");
            }
        };
        public static JMString Setting88 = new JMString() {
            {
                str(Korean, "이용문의");
                str(English, "User Inquiries");
                str(Japanese, "お問い合わせ");
            }
        };
        public static JMString Setting89 = new JMString() {
            {
                str(Korean, "FAQ");
                str(English, "FAQ");
                str(Japanese, "FAQ");
            }
        };
        public static JMString Setting90 = new JMString() {
            {
                str(Korean, "로그인");
                str(English, "Login");
                str(Japanese, "ログイン");
            }
        };
        public static JMString Setting91 = new JMString() {
            {
                str(Korean, "서비스");
                str(English, "Service");
                str(Japanese, "サービス");
            }
        };
        public static JMString Setting92 = new JMString() {
            {
                str(Korean, "노래");
                str(English, "Songs");
                str(Japanese, "曲");
            }
        };
        /**
         * The Japanese label is written in uppercase Latin letters rather than in Japanese script.
         */
        public static JMString Setting93 = new JMString() {
            {
                str(Korean, "오디션");
                str(English, "Auditions");
                str(Japanese, "AUDITION");
            }
        };
        public static JMString Setting93_1 = new JMString() {
            {
                str(Korean, "광고");
                str(English, "Advertisements");
                str(Japanese, "広告に関して");
            }
        };
        public static JMString Setting93_2 = new JMString() {
            {
                str(Korean, "기타");
                str(English, "Others");
                str(Japanese, "その他");
            }
        };
        public static JMString Setting93_3 = new JMString() {
            {
                str(Korean, "반주음 정책");
                str(English, "Track Policy");
                str(Japanese, "伴奏音ポリシー");
            }
        };
        public static JMString Setting93_4 = new JMString() {
            {
                str(Korean, "저작권");
                str(English, "Copyright");
                str(Japanese, "著作権");
            }
        };

        public static JMString Setting94 = new JMString() {
            {
                str(Korean, "1:1 문의");
                str(English, "General");
                str(Japanese, "1:1お問合せ");
            }
        };
        public static JMString Setting95 = new JMString() {
            {
                str(Korean, "선곡 신청");
                str(English, "Song Requests");
                str(Japanese, "楽曲リクエスト");
            }
        };

        /**
         * Inquiry form texts: the intro line, the field labels, the consent line and the submit
         * button. The Japanese intro also asks the user to check the email address, since replies
         * go to it.
         */
        public static JMString Setting96 = new JMString() {
            {
                str(Korean, "문의 사항을 남겨주시면 입력하신 이메일로 답변 드리겠습니다.");
                str(English, "Leave your inquiries here and we'll respond to them via e-mail.");
                str(Japanese, "お問合わせ内容は入力されたメールアドレスに回答致しますので、お間違いないようお願い致します。");
            }
        };
        public static JMString Setting97 = new JMString() {
            {
                str(Korean, "이름");
                str(English, "Name");
                str(Japanese, "名前");
            }
        };
        public static JMString Setting98 = new JMString() {
            {
                str(Korean, "이메일");
                str(English, "Email");
                str(Japanese, "メールアドレス");
            }
        };
        public static JMString Setting99 = new JMString() {
            {
                str(Korean, "문의 유형");
                str(English, "Type of Inquiry");
                str(Japanese, "カテゴリーの選択");
            }
        };
        public static JMString Setting100 = new JMString() {
            {
                str(Korean, "문의 내용");
                str(English, "Details");
                str(Japanese, "お問い合わせの内容");
            }
        };
        public static JMString Setting101 = new JMString() {
            {
                str(Korean, "개인정보 처리방침");
                str(English, "Privacy Policy");
                str(Japanese, "[必須] 個人情報の取得及び利用に同意します。");
            }
        };
        public static JMString Setting102 = new JMString() {
            {
                str(Korean, "[필수] 개인정보 수집 및 이용에 동의 합니다.");
                str(English, "[Required] I have read and agree to the Privacy Policy.");
            }
        };
        public static JMString Setting103 = new JMString() {
            {
                str(Korean, "문의하기");
                str(English, "Leave Inquiry");
                str(Japanese, "お問い合わせ");
            }
        };
        /**
         * Sample name, given in each language's own convention rather than as one shared value
         * like the email sample below.
         */
        public static JMString Setting104 = new JMString() {
            {
                str(Korean, "홍길동");
                str(English, "Your Name Here");
                str(Japanese, "everysing太郎");
            }
        };
        /**
         * Identical in every language. The example.com domain is reserved for examples, so this
         * sample address never reaches a real mailbox.
         */
        public static JMString Setting105 = new JMString() {
            {
                str(Korean, "name@example.com");
                str(English, "name@example.com");
                str(Japanese, "name@example.com");
            }
        };
        /**
         * Each entry registers the same three languages. Add a new language to every entry, not
         * just some, so no screen is left without text for it.
         */
        public static JMString Setting106 = new JMString() {{
            str(JMLanguage.Korean, "저장");
            str(JMLanguage.English, "Save");
            str(JMLanguage.Japanese, "保存");
        }};

        /**
         * The 2000-character figure is literal text inside each translation. Changing the limit
         * means editing all three strings, because nothing here derives the number.
         */
        public static JMString Setting107 = new JMString() {{
            str(JMLanguage.Korean, "문의 내용을 입력해 주세요. (2000자 이내)");
            str(JMLanguage.English, "Please explain the nature of your inquiry here in detail. (max. 2,000 characters)");
            str(JMLanguage.Japanese, "内容を入力してください。[必須]2000文字以内");
        }};

        public static JMString Setting108 = new JMString() {{
            str(JMLanguage.Korean, "입력하신 1:1 문의 내용이 삭제됩니다. 계속하시겠습니까?");
            str(JMLanguage.English, "Your inquiry will not be saved. Do you want to continue?");
            str(JMLanguage.Japanese, "入力した内容は削除されます。よろしいですか？");
        }};

        /**
         * The embedded \n makes a line break wherever the text is shown. Translations may use a
         * different number of lines; the Japanese entry has none.
         */
        public static JMString Setting109 = new JMString() {{
            str(JMLanguage.Korean, "문의 하신 내용이 정상 접수되었습니다. \n빠른 시일 내에 답변드리겠습니다.");
            str(JMLanguage.English, "Your inquiry has been successfully submitted. \n We will get back to you as soon as possible.");
            str(JMLanguage.Japanese, "お問い合わせを受け付けました。");
        }};

        public static JMString Setting110 = new JMString() {{
            str(JMLanguage.Korean, "추가되었으면 하는 곡을 알려 주세요.\n반주음 제작에 참고될 수 있습니다.");
            str(JMLanguage.English, "Let us know what songs you'd like to sing in everysing! \n We'll take your request into consideration when we're choosing new songs to add!");
            str(JMLanguage.Japanese, "リクエスト曲を入力してください。\n配信曲の参考にさせていただきます。");
        }};

        public static JMString Setting111 = new JMString() {{
            str(JMLanguage.Korean, "[필수] 노래 제목을 입력해 주세요.");
            str(JMLanguage.English, "[Required] Enter the name of the song.");
            str(JMLanguage.Japanese, "[必須] 曲名を入力してください。");
        }};

        public static JMString Setting112 = new JMString() {{
            str(JMLanguage.Korean, "[필수] 아티스트 명을 입력해 주세요.");
            str(JMLanguage.English, "[Required] Enter the name of the artists.");
            str(JMLanguage.Japanese, "[必須] アーティスト名を入力してください。");
        }};

        public static JMString Setting113 = new JMString() {{
            str(JMLanguage.Korean, "[필수] 앨범 발매 국가를 입력해 주세요.");
            str(JMLanguage.English, "[Required] Enter the country in which the song was published.");
            str(JMLanguage.Japanese, "[必須] 楽曲の発売国を入力してください。");
        }};

        public static JMString Setting114 = new JMString() {{
            str(JMLanguage.Korean, "노래 제목을 입력해 주세요.");
            str(JMLanguage.English, "Please enter the name of the song.");
            str(JMLanguage.Japanese, "曲名を入力してください。");
        }};

        public static JMString Setting115 = new JMString() {{
            str(JMLanguage.Korean, "신청하기");
            str(JMLanguage.English, "Request");
            str(JMLanguage.Japanese, "送信する");
        }};

        public static JMString Setting116 = new JMString() {{
            str(JMLanguage.Korean, "입력하신 선곡 신청이 취소됩니다. 계속하시겠습니까?");
            str(JMLanguage.English, "Your song request is not sent. Do you want to continue?");
            str(JMLanguage.Japanese, "入力されたリクエスト曲が取消されました。継続しますか？");
        }};

        /**
         * Both placeholders are positional. All three translations use the two arguments in the
         * same order, so one call serves every language. A translation whose grammar needs the
         * order reversed must switch to explicit indexes such as %2$s and %1$s, or it will swap
         * the values.
         */
        public static JMString Setting117 = new JMString() {{
            str(JMLanguage.Korean, "%s의 %s 곡 신청이 완료 되었습니다.");
            str(JMLanguage.English, "You've requested %s's %s!");
            str(JMLanguage.Japanese, "%s「%s」 のリクエストが完了しました。");
        }};

        public static JMString Setting118 = new JMString() {{
            str(JMLanguage.Korean, "개인정보 처리방침");
            str(JMLanguage.English, "Privacy Policy");
            str(JMLanguage.Japanese, "個人情報の収集");
        }};

    }

    /**
     * Entries named Search_Before and Search_Result, some with _1 or _2 suffixes. The fields are
     * referenced by name, so the suffixes cannot be renumbered freely.
     */
    public static class Search {
        public static JMString Search_Before1 = new JMString() {{
            str(JMLanguage.Korean, "검색어를 입력해 주세요.");
            str(JMLanguage.English, "Enter keyword");
            str(JMLanguage.Japanese, "検索ワードを入力してください。");
        }};

        /**
         * Same text as Search_Before6_1, but a separate object. Editing one leaves the other
         * unchanged.
         */
        public static JMString Search_Before1_1 = new JMString() {{
            // The 30-character figure is written into each translation, as in Search_Before6_1;
            // keep both entries in step with each other.
            str(JMLanguage.Korean, "검색 (30자 이내)");
            str(JMLanguage.English, "Search (max 30 characters)");
            str(JMLanguage.Japanese, "検索 (30文字以内)");
        }};

        public static JMString Search_Before2 = new JMString() {{
            str(JMLanguage.Korean, "인기 검색어");
            str(JMLanguage.English, "Top keywords");
            str(JMLanguage.Japanese, "人気検索ワード");
        }};

        public static JMString Search_Before3 = new JMString() {{
            str(JMLanguage.Korean, "최근 검색어");
            str(JMLanguage.English, "Recent keyword");
            str(JMLanguage.Japanese, "最近の検索ワード");
        }};

        public static JMString Search_Before3_1 = new JMString() {{
            str(JMLanguage.Korean, "최근 검색어가 없습니다.");
            str(JMLanguage.English, "There is no recent keyword.");
            str(JMLanguage.Japanese, "検索履歴がありません。");
        }};

        public static JMString Search_Before3_2 = new JMString() {{
            str(JMLanguage.Korean, "취소");
            str(JMLanguage.English, "Cancel");
            str(JMLanguage.Japanese, "キャンセル");
        }};

        public static JMString Search_Before4 = new JMString() {{
            str(JMLanguage.Korean, "전체삭제");
            str(JMLanguage.English, "Delete all");
            str(JMLanguage.Japanese, "全履歴削除");
        }};

        public static JMString Search_Before5 = new JMString() {{
            str(JMLanguage.Korean, "최근 검색어 기록을 모두 삭제하시겠습니까?");
            str(JMLanguage.English, "Do you want to delete your recent search history?");
            str(JMLanguage.Japanese, "最近の検索履歴をすべて消しますか？");
        }};

        public static JMString Search_Before6 = new JMString() {{
            str(JMLanguage.Korean, "삭제");
            str(JMLanguage.English, "Delete");
            str(JMLanguage.Japanese, "削除");
        }};

        /**
         * Duplicates Search_Before1_1; the two entries must be changed together if they are meant
         * to stay identical.
         */
        public static JMString Search_Before6_1 = new JMString() {{
            str(JMLanguage.Korean, "검색 (30자 이내)");
            str(JMLanguage.English, "Search (max 30 characters)");
            str(JMLanguage.Japanese, "検索 (30文字以内)");
        }};

        public static JMString Search_Before7 = new JMString() {{
            str(JMLanguage.Korean, "검색 중입니다.");
            str(JMLanguage.English, "Searching");
            str(JMLanguage.Japanese, "検索中");
        }};

        public static JMString Search_Before8 = new JMString() {{
            // The spaces around \n are part of the text and are displayed as written.
            str(JMLanguage.Korean, "검색 결과가 없습니다. \n다른 검색어를 입력해주세요.");
            str(JMLanguage.English, "No result found. \nTry other keywords.");
            str(JMLanguage.Japanese, "検索結果がありません。 \n 再度検索してください。");
        }};

        public static JMString Search_Before8_1 = new JMString() {{
            str(JMLanguage.Korean, "검색 결과가 없습니다.");
            str(JMLanguage.English, "No result found.");
            str(JMLanguage.Japanese, "検索結果がありません。");
        }};

        public static JMString Search_Result1 = new JMString() {{
            str(JMLanguage.Korean, "노래");
            str(JMLanguage.English, "Songs");
            str(JMLanguage.Japanese, "曲");
        }};

        public static JMString Search_Result2 = new JMString() {{
            str(JMLanguage.Korean, "포스팅");
            str(JMLanguage.English, "Postings");
            str(JMLanguage.Japanese, "投稿");
        }};

        public static JMString Search_Result3 = new JMString() {{
            str(JMLanguage.Korean, "사용자/Club");
            str(JMLanguage.English, "User/Club");
            str(JMLanguage.Japanese, "ユーザー/Club");
        }};

        /**
         * %d accepts only integral arguments. If this is formatted with java.util.Formatter,
         * passing a String throws IllegalFormatConversionException. Every "(%d)" count entry below
         * carries this rule in all languages.
         */
        public static JMString Search_Result4 = new JMString() {{
            str(JMLanguage.Korean, "곡 (%d)");
            str(JMLanguage.English, "Songs (%d)");
            str(JMLanguage.Japanese, "曲 (%d)");
        }};

        /**
         * Identical in all three languages, but still registered per language so every language
         * has an entry.
         */
        public static JMString Search_Result5 = new JMString() {{
            str(JMLanguage.Korean, "EVENT");
            str(JMLanguage.English, "EVENT");
            str(JMLanguage.Japanese, "EVENT");
        }};

        public static JMString Search_Result6 = new JMString() {{
            str(JMLanguage.Korean, "파트제공");
            str(JMLanguage.English, "DUET Available");
            str(JMLanguage.Japanese, "Duet");
        }};

        public static JMString Search_Result7 = new JMString() {{
            str(JMLanguage.Korean, "곡 검색 결과");
            str(JMLanguage.English, "Showing Songs");
            str(JMLanguage.Japanese, "曲の検索結果");
        }};

        /**
         * This one uses %s rather than %d, so it accepts a preformatted count string as well as a
         * number. Keep the specifier the same in all three languages, or callers will fail for one
         * language only.
         */
        public static JMString Search_Result8 = new JMString() {{
            str(JMLanguage.Korean, "%s 개 결과");
            str(JMLanguage.English, "%s Results");
            str(JMLanguage.Japanese, "%s件の結果");
        }};

        public static JMString Search_Result9 = new JMString() {{
            str(JMLanguage.Korean, "아티스트 검색 결과");
            str(JMLanguage.English, "Artists");
            str(JMLanguage.Japanese, "アーティスト検索結果");
        }};

        public static JMString Search_Result10 = new JMString() {{
            str(JMLanguage.Korean, "가사 (%d)");
            str(JMLanguage.English, "Lyrics (%d)");
            str(JMLanguage.Japanese, "歌詞 (%d)");
        }};

        public static JMString Search_Result11 = new JMString() {{
            str(JMLanguage.Korean, "가사 검색 결과");
            str(JMLanguage.English, "Lyrics");
            str(JMLanguage.Japanese, "歌詞の検索結果");
        }};

        public static JMString Search_Result12 = new JMString() {{
            str(JMLanguage.Korean, "앨범 (%d)");
            str(JMLanguage.English, "Albums (%d)");
            str(JMLanguage.Japanese, "アルバム(%d)");
        }};

        public static JMString Search_Result13 = new JMString() {{
            str(JMLanguage.Korean, "앨범 검색 결과");
            str(JMLanguage.English, "Albums");
            str(JMLanguage.Japanese, "アルバムの検索結果");
        }};

        public static JMString Search_Result14 = new JMString() {{
            str(JMLanguage.Korean, "닉네임 (%d)");
            str(JMLanguage.English, "Nicknames (%d)");
            str(JMLanguage.Japanese, "ニックネーム (%d)");
        }};

        public static JMString Search_Result15 = new JMString() {{
            str(JMLanguage.Korean, "아티스트 (%d)");
            str(JMLanguage.English, "Artists (%d)");
            str(JMLanguage.Japanese, "アーティスト (%d)");
        }};

        /**
         * The Korean and English texts keep the word "Contest" untranslated, while the Japanese is
         * translated. Only the %d placeholder must match across them.
         */
        public static JMString Search_Result15_1 = new JMString() {{
            str(JMLanguage.Korean, "Contest (%d)");
            str(JMLanguage.English, "Contest (%d)");
            str(JMLanguage.Japanese, "コンテスト (%d)");
        }};

        /**
         * All three languages share the literal "Town" with one %d count.
         */
        public static JMString Search_Result15_2 = new JMString() {{
            str(JMLanguage.Korean, "Town (%d)");
            str(JMLanguage.English, "Town (%d)");
            str(JMLanguage.Japanese, "Town (%d)");
        }};

        public static JMString Search_Result16 = new JMString() {{
            str(JMLanguage.Korean, "포스팅 곡 검색 결과");
            str(JMLanguage.English, "By Songs");
            str(JMLanguage.Japanese, "投稿された曲の検索結果");
        }};

        public static JMString Search_Result17 = new JMString() {{
            str(JMLanguage.Korean, "포스팅 닉네임 검색 결과");
            str(JMLanguage.English, "By Nicknames");
            str(JMLanguage.Japanese, "投稿ニックネームの検索結果");
        }};

        public static JMString Search_Result18 = new JMString() {{
            str(JMLanguage.Korean, "포스팅 아티스트 검색 결과");
            str(JMLanguage.English, "By Artists");
            str(JMLanguage.Japanese, "アーティストの検索結果");
        }};

        public static JMString Search_Result19 = new JMString() {{
            str(JMLanguage.Korean, "인기순");
            str(JMLanguage.English, "By Popularity");
            str(JMLanguage.Japanese, "人気順");
        }};

        public static JMString Search_Result20 = new JMString() {{
            str(JMLanguage.Korean, "최신순");
            str(JMLanguage.English, "By Date");
            str(JMLanguage.Japanese, "最新順");
        }};

        public static JMString Search_Result21 = new JMString() {{
            str(JMLanguage.Korean, "사용자 (%d)");
            str(JMLanguage.English, "Users (%d)");
            str(JMLanguage.Japanese, "ユーザー(%d)");
        }};

        public static JMString Search_Result22 = new JMString() {{
            str(JMLanguage.Korean, "사용자 검색 결과");
            str(JMLanguage.English, "Users");
            str(JMLanguage.Japanese, "ユーザーの検索結果");
        }};

        public static JMString Search_Result23 = new JMString() {{
            str(JMLanguage.Korean, "Club (%d)");
            str(JMLanguage.English, "Club (%d)");
            str(JMLanguage.Japanese, "Club (%d)");
        }};

        public static JMString Search_Result24 = new JMString() {{
            str(JMLanguage.Korean, "Club 검색 결과");
            str(JMLanguage.English, "Clubs");
            str(JMLanguage.Japanese, "Clubの検索結果");
        }};

        public static JMString Search_Result25 = new JMString() {{
            str(JMLanguage.Korean, "듀엣 참여 (%d)");
            str(JMLanguage.English, "DUETs (%d)");
            str(JMLanguage.Japanese, "Duet参加(%d)");
        }};

        public static JMString Search_Result26 = new JMString() {{
            str(JMLanguage.Korean, "듀엣 참여 검색 결과");
            str(JMLanguage.English, "DUETs");
            str(JMLanguage.Japanese, "Duet参加の検索結果");
        }};
    }
    // Localized strings for the login, sign-up and account verification screens.
    public static class Sign
    {
        /**
         * Each entry is an anonymous JMString subclass whose instance initializer calls str once
         * per language. Every language a screen should show must get its own str call inside that
         * block.
         */
        public static JMString Login1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "로그인");              str(JMLanguage.English, "Login");              str(JMLanguage.Japanese, "ログイン");
            }
        };
        public static JMString Login1_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "다음에 하기");            str(JMLanguage.English, "Skip");              str(JMLanguage.Japanese, "あとで");
            }
        };
        public static JMString Login2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이메일을 입력해 주세요.");      str(JMLanguage.English, "Please enter your e-mail.");              str(JMLanguage.Japanese, "メールアドレスを入力してください。");
            }
        };
        public static JMString Login3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "비밀번호를 입력해 주세요.");      str(JMLanguage.English, "Please enter your password.");              str(JMLanguage.Japanese, "パスワードを入力してください。");
            }
        };
        public static JMString Login4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "자동 로그인");              str(JMLanguage.English, "Auto login");              str(JMLanguage.Japanese, "自動ログイン");
            }
        };
        public static JMString Login5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "비밀번호 찾기");              str(JMLanguage.English, "Forgot your password?");              str(JMLanguage.Japanese, "パスワード再設定");
            }
        };
        public static JMString Login6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "회원가입");              str(JMLanguage.English, "Sign up");              str(JMLanguage.Japanese, "会員登録");
            }
        };
        public static JMString Login7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "다른 계정으로 로그인");              str(JMLanguage.English, "Log in with a different account");             str(JMLanguage.Japanese, "他のアカウントでログイン");
            }
        };
        public static JMString Login8 = new JMString()
        {
            {
                // Korean and Japanese text match Login2 word for word. The English text differs
                // only by the missing final period, so changing one entry leaves the other
                // unchanged.
                str(JMLanguage.Korean, "이메일을 입력해 주세요.");              str(JMLanguage.English, "Please enter your e-mail");             str(JMLanguage.Japanese, "メールアドレスを入力してください。");
            }
        };
        public static JMString Login9 = new JMString()
        {
            {
                // Same text as Login3 except the English has no final period. The two entries are
                // kept separately and must be edited separately.
                str(JMLanguage.Korean, "비밀번호를 입력해 주세요.");              str(JMLanguage.English, "Please enter your password");             str(JMLanguage.Japanese, "パスワードを入力してください。");
            }
        };
        public static JMString Login10 = new JMString()
        {
            {
                str(JMLanguage.Korean, "로그인 정보가 일치하지 않습니다. 이메일 주소나 비밀번호를 확인 후 다시 입력해 주세요.");              str(JMLanguage.English, "The information you've provided does not match our records. Please check your email/password and try again.");             str(JMLanguage.Japanese, "ログイン情報が一致しません。メールアドレスまたはパスワードを確認して、もう一度入力してください。");
            }
        };
        public static JMString Login10_1 = new JMString()
        {
            {
                // Only a Korean text is registered for this entry. English and Japanese have no
                // str call here.
                str(JMLanguage.Korean, "다른 계정에 연동된 카카오톡 계정으로 가입할 수 없습니다. 문의 사항은 고객센터를 이용해주세요.");
            }
        };
        public static JMString Login10_2 = new JMString()
        {
            {
                // The Korean call sits on its own line, but all three calls still belong to this
                // one entry's initializer.
                str(JMLanguage.Korean, "요청한 정보를 허용하지 않거나 취소하셔서 더 이상 진행할 수 없습니다.");
                str(JMLanguage.English, "Log in has been cancelled. Requested information has been deleted or forbidden.");             str(JMLanguage.Japanese, "要請された情報に許可していないか、キャンセルしたため、これ以上進めません。");
            }
        };
        public static JMString Login11 = new JMString()
        {
            {
                str(JMLanguage.Korean, "페이스북으로 로그인한 이력이 있습니다.");              str(JMLanguage.English, "Your Facebook account had been previously used to log in to everysing.");             str(JMLanguage.Japanese, "Facebookアカウントでログインした履歴があります。");
            }
        };
        public static JMString Login12 = new JMString()
        {
            {
                str(JMLanguage.Korean, "카카오톡으로 로그인한 이력이 있습니다.");              str(JMLanguage.English, "Your Kakao account had been previously used to log in to everysing.");             str(JMLanguage.Japanese, "Kakao Talkアカウントでログインした履歴があります。");
            }
        };
        public static JMString Login13 = new JMString()
        {
            {
                str(JMLanguage.Korean, "Google Plus로 로그인한 이력이 있습니다.");              str(JMLanguage.English, "Your Google Plus account had been previously used to log in to everysing.");             str(JMLanguage.Japanese, "Google Plusアカウントでログインした履歴があります。");
            }
        };
        public static JMString Login14 = new JMString()
        {
            {
                str(JMLanguage.Korean, "EXO_L로 로그인한 이력이 있습니다.");              str(JMLanguage.English, "Your EXO_L account had been previously used to log in to everysing.");             str(JMLanguage.Japanese, "EXO-Lアカウントでログインした履歴があります。");
            }
        };
        public static JMString Login15 = new JMString()
        {
            {
                str(JMLanguage.Korean, "SMTOWN으로 로그인한 이력이 있습니다.");              str(JMLanguage.English, "Your CYRERIO account had been previously used to log in to everysing.");             str(JMLanguage.Japanese, "SMTOWNアカウントでログインした履歴があります。");
            }
        };
        public static JMString Login16 = new JMString()
        {
            {
                str(JMLanguage.Korean, "확인");              str(JMLanguage.English, "Confirm");             str(JMLanguage.Japanese, "確認");
            }
        };
        public static JMString Login17 = new JMString()
        {
            {
                str(JMLanguage.Korean, "회원가입시의 이메일 입력하시면, 비밀번호를 재설정할 수 있는 링크를 해당 메일로 발송합니다.");              str(JMLanguage.English, "Please enter the email address you've used to create this account. Instructions to reset your password will be sent to that address.");             str(JMLanguage.Japanese, "会員登録したメールアドレスを入力すると、パスワードの再設定メールが送信されます。");
            }
        };
        public static JMString Login17_1 = new JMString()
        {
            {
                // Login17_1 and Login17_2 carry the two sentences of Login17 as separate entries,
                // so a screen can place them apart. A wording change to Login17 has to be repeated
                // in these halves by hand.
                str(JMLanguage.Korean, "회원가입시의 이메일 입력하시면,");              str(JMLanguage.English, "Please enter the email address you've used to create this account.");             str(JMLanguage.Japanese, "会員登録したメールアドレスを入力すると、");
            }
        };
        public static JMString Login17_2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "비밀번호를 재설정 할 수 있는 링크를 해당 메일로 발송합니다.");              str(JMLanguage.English, "Instructions to reset your password will be sent to that address.");             str(JMLanguage.Japanese, "パスワード再設定のメールを送信しました。");
            }
        };
        public static JMString Login18 = new JMString()
        {
            {
                // Every language holds only a single %s. Whatever text is supplied is shown as is,
                // with no added wording in any language.
                str(JMLanguage.Korean, "%s");              str(JMLanguage.English, "%s");             str(JMLanguage.Japanese, "%s");
            }
        };
        public static JMString Login19 = new JMString()
        {
            {
                str(JMLanguage.Korean, "등록된 이메일 주소가 아닙니다.");              str(JMLanguage.English, "Invalid email address. Please check your email address and try again.");             str(JMLanguage.Japanese, "登録されていないメールアドレスです。");
            }
        };
        public static JMString Login20 = new JMString()
        {
            {
                // One %s per language, for the account name. The \n in each text breaks the
                // message into two lines. The Japanese text also has a space after the \n, so its
                // second line starts with a space.
                str(JMLanguage.Korean, "%s님 장기간 로그인하지 않아 계정이 휴면 상태입니다. \n휴면 상태를 해지하시려면 아래 ‘인증하기‘ 버튼을 눌러주세요.");              str(JMLanguage.English, "This account is inactive because %s hasn't logged in for a year. \nPlease click \"Verify\" below to reactivate your account.");             str(JMLanguage.Japanese, "%s様、長期間ログイン履歴が無いため、アカウントが休眠状態です。 \n 休眠復旧には下の「認証する」ボタンを押してください。");
            }
        };
        public static JMString Login21 = new JMString()
        {
            {
                str(JMLanguage.Korean, "인증하기");              str(JMLanguage.English, "Verify");             str(JMLanguage.Japanese, "認証する");
            }
        };
        public static JMString Login22 = new JMString()
        {
            {
                // Two %s per language, and in all three texts the name comes before the e-mail
                // address. Callers can therefore pass the same arguments in the same order for
                // every language. A translation that swaps the order would break that.
                str(JMLanguage.Korean, "%s님께서 가입하신 이메일 주소 %s로 인증메일이 발송되었습니다. 확인해주세요.");              str(JMLanguage.English, "%s should receive the verification email at the address used to create this account, %s. Please check your inbox.");             str(JMLanguage.Japanese, "%s様が登録したメールアドレス%sにて認証メールが送信されました。確認してください。");
            }
        };
        public static JMString Login23 = new JMString()
        {
            {
                str(JMLanguage.Korean, "입력하신 이메일로 비밀번호가 전송되었습니다.");              str(JMLanguage.English, "Password has been sent.");             str(JMLanguage.Japanese, "入力したメールアドレスにパスワードが送信されました。");
            }
        };
        public static JMString Login24 = new JMString()
        {
            {
                // One %s per language, and it sits in the middle of the sentence in each text.
                // Adding or removing a placeholder in one language only would leave the languages
                // taking different argument counts.
                str(JMLanguage.Korean, "회원님의 %s 계정이 다른 계정에 연동되어 있거나 가입한 기록이 있어 연동할 수 없습니다.");              str(JMLanguage.English, "Your account %s cannot be connected because it is either connected to other accounts or it already exists.");             str(JMLanguage.Japanese, "会員様の%s アカウントが他のアカウントに連携されたか、登録した記録があるため、連携できません。");
            }
        };
        public static JMString Join1 = new JMString()
        {
            {
                // The English text is a full agreement sentence, while the Korean and Japanese
                // texts are short headings.
                str(JMLanguage.Korean, "약관 동의");              str(JMLanguage.English, "I agree to the Terms of Use.");              str(JMLanguage.Japanese, "規約に同意");
            }
        };
        public static JMString Join2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "정보 입력");              str(JMLanguage.English, "Enter information");             str(JMLanguage.Japanese, "情報を入力");;
            }
        };
        public static JMString Join3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "가입 완료");              str(JMLanguage.English, "Sign up complete");             str(JMLanguage.Japanese, "登録完了");
            }
        };
        public static JMString Join4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "다음");              str(JMLanguage.English, "Next");             str(JMLanguage.Japanese, "次へ");
            }
        };
        public static JMString Join5 = new JMString()
        {
            {
                // The Korean call is on its own line, and the English and Japanese calls follow on
                // the next. All three still register into this single entry.
                str(JMLanguage.Korean, "아래의 동의에 모두 체크하고 클릭하면 everysing의 회원약관에 동의하고 개인정보 수집 및 이용을 읽고 이해하신 것으로 간주됩니다.");
                str(JMLanguage.English, "By checking the boxes below, you thereby affirm that you understand and agree to our Terms of Use and Privacy Policy.");             str(JMLanguage.Japanese, "下記の規約に全てチェックするとEVERYSINGの会員規約に同意したことになり、個人情報の取得及び利用に関して承認したものとします。");
            }
        };
        public static JMString Join6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이용약관");              str(JMLanguage.English, "Terms of Use");             str(JMLanguage.Japanese, "利用規約");
            }
        };
        public static JMString Join7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "[필수] 이용 약관에 동의합니다.");              str(JMLanguage.English, "[Required] I agree to the Terms of Use.");             str(JMLanguage.Japanese, "[必読]利用規約に同意します。");
            }
        };
        /**
         * Each entry is an anonymous JMString subclass whose instance initializer registers one
         * text per language through str, in the order Korean, English, Japanese. The fields are
         * public and static but not final, so any caller can replace an entry at run time. Every
         * later reader of that field then sees the replacement.
         */
        public static JMString Join8 = new JMString() {{ str( JMLanguage.Korean, "개인정보 처리방침" ) ; str( JMLanguage.English, "Privacy Policy" ) ; str( JMLanguage.Japanese, "個人情報の収集" ) ; }} ;
        public static JMString Join9 = new JMString() {{ str( JMLanguage.Korean, "[필수] 개인정보 처리방침에 동의합니다." ) ; str( JMLanguage.English, "[Required] I agree to the Privacy Policy." ) ; str( JMLanguage.Japanese, "[必読]個人情報の取得及び利用に同意します。" ) ; }} ;
        public static JMString Join10 = new JMString() {{ str( JMLanguage.Korean, "이용약관 동의가 필요합니다." ) ; str( JMLanguage.English, "You must agree to the Terms of Use in order to continue." ) ; str( JMLanguage.Japanese, "利用規約に同意してください。" ) ; }} ;
        public static JMString Join11 = new JMString() {{ str( JMLanguage.Korean, "개인정보 처리방침 동의가 필요합니다." ) ; str( JMLanguage.English, "You must agree to the Privacy Policy in order to continue." ) ; str( JMLanguage.Japanese, "個人情報の取得及び利用に同意してください。" ) ; }} ;
        public static JMString Join12 = new JMString() {{ str( JMLanguage.Korean, "everysing은 회원님의 개인정보를 안전하게 보호하고 있으며, 회원님의 동의 없이는 공개 또는 제3자에게 제공되지 않습니다." ) ; str( JMLanguage.English, "everysing places the highest importance on protecting your personal information and will not, under any circumstances, provide it to a third party without your consent." ) ; str( JMLanguage.Japanese, "everysingは会員様の個人情報を安全に保護し、会員様の同意なしに公開または第三者に提供しません。" ) ; }} ;
        public static JMString Join13 = new JMString() {{ str( JMLanguage.Korean, "이메일" ) ; str( JMLanguage.English, "Email" ) ; str( JMLanguage.Japanese, "メールアドレス" ) ; }} ;
        public static JMString Join14 = new JMString() {{ str( JMLanguage.Korean, "비밀번호" ) ; str( JMLanguage.English, "Password" ) ; str( JMLanguage.Japanese, "パスワード" ) ; }} ;
        /**
         * The length stated here is message text only; no check in this class applies it.
         */
        public static JMString Join15 = new JMString() {{ str( JMLanguage.Korean, "6~13자 이내(숫자,특수문자 포함)" ) ; str( JMLanguage.English, "At least 6 characters" ) ; str( JMLanguage.Japanese, "6～13文字以内(数記号含む)" ) ; }} ;
        public static JMString Join16 = new JMString() {{ str( JMLanguage.Korean, "비밀번호 확인" ) ; str( JMLanguage.English, "Confirm Password" ) ; str( JMLanguage.Japanese, "パスワードの確認" ) ; }} ;
        public static JMString Join17 = new JMString() {{ str( JMLanguage.Korean, "비밀번호를 다시 입력해 주세요." ) ; str( JMLanguage.English, "Please enter your password again." ) ; str( JMLanguage.Japanese, "パスワードを再入力してください。" ) ; }} ;
        public static JMString Join18 = new JMString() {{ str( JMLanguage.Korean, "이름" ) ; str( JMLanguage.English, "Name" ) ; str( JMLanguage.Japanese, "名前" ) ; }} ;
        public static JMString Join19 = new JMString() {{ str( JMLanguage.Korean, "이름을 입력해 주세요." ) ; str( JMLanguage.English, "Please enter your name." ) ; str( JMLanguage.Japanese, "名前を入力してください。" ) ; }} ;
        public static JMString Join20 = new JMString() {{ str( JMLanguage.Korean, "생년월일" ) ; str( JMLanguage.English, "Date of Birth" ) ; str( JMLanguage.Japanese, "生年月日" ) ; }} ;
        /**
         * Here and in Join24, the Japanese text breaks the line before the parenthetical while
         * Korean and English stay on one line. The break is part of the stored string.
         */
        public static JMString Join21 = new JMString() {{ str( JMLanguage.Korean, "생년월일(선택사항)" ) ; str( JMLanguage.English, "Date of Birth (Optional)" ) ; str( JMLanguage.Japanese, "生年月日\n(選択事項)" ) ; }} ;
        public static JMString Join22 = new JMString() {{ str( JMLanguage.Korean, "생년월일을 입력해 주세요." ) ; str( JMLanguage.English, "Please enter your date of birth." ) ; str( JMLanguage.Japanese, "生年月日を入力してください。" ) ; }} ;
        public static JMString Join23 = new JMString() {{ str( JMLanguage.Korean, "성별" ) ; str( JMLanguage.English, "Gender" ) ; str( JMLanguage.Japanese, "性別" ) ; }} ;
        public static JMString Join24 = new JMString() {{ str( JMLanguage.Korean, "성별(선택사항)" ) ; str( JMLanguage.English, "Gender (Optional)" ) ; str( JMLanguage.Japanese, "性別\n(選択事項)" ) ; }} ;
        public static JMString Join25 = new JMString() {{ str( JMLanguage.Korean, "남" ) ; str( JMLanguage.English, "Male" ) ; str( JMLanguage.Japanese, "男性" ) ; }} ;
        public static JMString Join26 = new JMString() {{ str( JMLanguage.Korean, "여" ) ; str( JMLanguage.English, "Female" ) ; str( JMLanguage.Japanese, "女性" ) ; }} ;
        public static JMString Join27 = new JMString() {{ str( JMLanguage.Korean, "닉네임" ) ; str( JMLanguage.English, "Nickname" ) ; str( JMLanguage.Japanese, "ニックネーム" ) ; }} ;
        public static JMString Join28 = new JMString() {{ str( JMLanguage.Korean, "닉네임을 입력해 주세요." ) ; str( JMLanguage.English, "Please enter your nickname again." ) ; str( JMLanguage.Japanese, "ニックネームを入力してください。" ) ; }} ;
        public static JMString Join29 = new JMString() {{ str( JMLanguage.Korean, "이메일을 입력해주세요." ) ; str( JMLanguage.English, "Please enter your email." ) ; str( JMLanguage.Japanese, "メールアドレスを入力してください。" ) ; }} ;
        /**
         * The _1 suffix places an entry after Join29 without renumbering the rest. Callers reach
         * entries by field name, so renaming one breaks every reference to it.
         */
        public static JMString Join29_1 = new JMString() {{ str( JMLanguage.Korean, "이메일을 불러올 수 없습니다." ) ; str( JMLanguage.English, "We cannot find your email." ) ; str( JMLanguage.Japanese, "メールアドレスが登録されていません。" ) ; }} ;
        /**
         * Holds the same Korean and Japanese text as Join17 but is a separate object. Editing one
         * leaves the other unchanged, so change both when the wording should stay alike.
         */
        public static JMString Join30 = new JMString() {{ str( JMLanguage.Korean, "비밀번호를 다시 입력해 주세요." ) ; str( JMLanguage.English, "Please enter our password again." ) ; str( JMLanguage.Japanese, "パスワードを再入力してください。" ) ; }} ;
        /**
         * Same text as Join19 in all three languages, kept as its own entry.
         */
        public static JMString Join31 = new JMString() {{ str( JMLanguage.Korean, "이름을 입력해 주세요." ) ; str( JMLanguage.English, "Please enter your name." ) ; str( JMLanguage.Japanese, "名前を入力してください。" ) ; }} ;
        /**
         * Same text as Join22 in all three languages, kept as its own entry.
         */
        public static JMString Join32 = new JMString() {{ str( JMLanguage.Korean, "생년월일을 입력해 주세요." ) ; str( JMLanguage.English, "Please enter your date of birth." ) ; str( JMLanguage.Japanese, "生年月日を入力してください。" ) ; }} ;
        /**
         * The lengths 3 and 20 exist only in this message; nothing in this class checks a
         * nickname.
         */
        public static JMString Join33 = new JMString() {{ str( JMLanguage.Korean, "닉네임은 3~20자 이내의 한글, 영문, 숫자만 입력 가능합니다." ) ; str( JMLanguage.English, "Your nickname must be 3~20 characters in length, and can only contain letters and numbers." ) ; str( JMLanguage.Japanese, "ニックネームは3～20文字以内のひらがな名、漢字、英数記号のみ可能です。" ) ; }} ;
        public static JMString Join34 = new JMString() {{ str( JMLanguage.Korean, "everysing의 회원이 되신 것을 축하합니다!" ) ; str( JMLanguage.English, "Congratulations! You've successfully joined everysing!" ) ; str( JMLanguage.Japanese, "EVERYSINGの会員登録が完了しました。\nありがとうございます！" ) ; }} ;
        /**
         * Each "\n " is followed by a space in every language, so the second line begins with a
         * space when shown as stored.
         */
        public static JMString Join35 = new JMString() {{ str( JMLanguage.Korean, "인증 메일이 발송되었습니다.\n 이메일 인증 후, 회원 가입이 완료됩니다." ) ; str( JMLanguage.English, "Verification email has been sent. \n Your registration will be complete once you complete the email verification process." ) ; str( JMLanguage.Japanese, "認証メールが送信されました。\n メール認証後、会員登録が完了します。" ) ; }} ;
        /**
         * The Japanese text opens with a "・" bullet, as does Join37's, while the Korean and
         * English texts do not.
         */
        public static JMString Join36 = new JMString() {{ str( JMLanguage.Korean, "이메일 인증 후 녹음/녹화곡 업로드, SNS 계정 연동, Town의 댓글 및 좋아요 기능 이용이 가능합니다." ) ; str( JMLanguage.English, "Features like uploading your recordings, connecting to your SNS accounts, and having full access to Town will only be available after completing the email verification." ) ; str( JMLanguage.Japanese, "・メール認証後、録音/録画した曲をアップロード、SNSアカウントとの連動、TOWNにコメント及びいいね！などがご利用になれます。" ) ; }} ;
        public static JMString Join37 = new JMString() {{ str( JMLanguage.Korean, "인증 메일을 받지 못했을 경우, 스팸메일함을 확인해주세요." ) ; str( JMLanguage.English, "If you didn’t receive the verification email, please check your spam inbox to make sure that the verification email was not filtered out." ) ; str( JMLanguage.Japanese, "・認証メールが受信されない場合、ドメイン受信設定を確認してください。" ) ; }} ;
        public static JMString Join38 = new JMString() {{ str( JMLanguage.Korean, "계정 연동 후 녹음/녹화곡을 업로드를 할 수 있습니다." ) ; str( JMLanguage.English, "You may upload your recordings only after connecting your YouToube account to everysing." ) ; str( JMLanguage.Japanese, "録音/録画した曲のアップロードをするにはYoutubeアカウントとの連動が必要です。" ) ; }} ;
        public static JMString Join39 = new JMString() {{ str( JMLanguage.Korean, "녹음, 녹화한 곡을 업로드하기 위해 YouTube와 연동된 구글 계정 인증이 필요합니다." ) ; str( JMLanguage.English, "Authentication of your Google Account that is linked to YouTube is required to upload the recorded audio/video" ) ; str( JMLanguage.Japanese, "録音、録画した曲をアップロードするためにはYouTubeアカウントの認証が必要となります。" ) ; }} ;
        public static JMString Join39_1 = new JMString() {{ str( JMLanguage.Korean, "연결완료" ) ; str( JMLanguage.English, "Connected" ) ; str( JMLanguage.Japanese, "連動完了" ) ; }} ;
        public static JMString Join40 = new JMString() {{ str( JMLanguage.Korean, "구글 계정" ) ; str( JMLanguage.English, "Your Google Account" ) ; str( JMLanguage.Japanese, "Googleアカウント" ) ; }} ;
        /**
         * The same string is stored for all three languages.
         */
        public static JMString Join41 = new JMString() {{ str( JMLanguage.Korean, "google@google.com" ) ; str( JMLanguage.English, "google@google.com" ) ; str( JMLanguage.Japanese, "google@google.com" ) ; }} ;
        public static JMString Join42 = new JMString() {{ str( JMLanguage.Korean, "다음" ) ; str( JMLanguage.English, "Next" ) ; str( JMLanguage.Japanese, "次へ" ) ; }} ;
        public static JMString Join43 = new JMString() {{ str( JMLanguage.Korean, "인증 요청 중…" ) ; str( JMLanguage.English, "Requesting Authentication..." ) ; str( JMLanguage.Japanese, "認証要請中…" ) ; }} ;
        public static JMString Join44 = new JMString() {{ str( JMLanguage.Korean, "인증 확인 중…" ) ; str( JMLanguage.English, "Authenticating..." ) ; str( JMLanguage.Japanese, "認証確認中…" ) ; }} ;
        public static JMString SearchBanner1 = new JMString() {{ str( JMLanguage.Korean, "BoA의 콘서트 버전 곡을 불러보세요!" ) ; str( JMLanguage.English, "Sing the concert version of BoA's song!" ) ; str( JMLanguage.Japanese, "BoAのコンサートver.を歌ってみよう！" ) ; }} ;
        public static JMString SearchBanner2 = new JMString() {{ str( JMLanguage.Korean, "TVXQ!의 콘서트 버전 곡을 불러보세요!" ) ; str( JMLanguage.English, "Sing the concert version of TVXQ!'s song!" ) ; str( JMLanguage.Japanese, "TVXQ!のコンサートver.を歌ってみよう！" ) ; }} ;
        public static JMString SearchBanner3 = new JMString() {{ str( JMLanguage.Korean, "슈퍼주니어의 콘서트 버전 곡을 불러보세요!" ) ; str( JMLanguage.English, "Sing the concert version of SUPER JUNIOR's song!" ) ; str( JMLanguage.Japanese, "SUPER JUNIORのコンサートver.を歌ってみよう！" ) ; }} ;
        /**
         * Each field is an anonymous JMString subclass. Its instance initializer calls str once
         * per language while the object is being built. So all three texts are present as soon as
         * Sign is initialized, which happens the first time one of its static fields is used.
         */
        public static JMString SearchBanner4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "소녀시대의 콘서트 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the concert version of GIRLS' GENERATION's song!");
                str(JMLanguage.Japanese, "少女時代のコンサートver.を歌ってみよう！");
            }
        };

        /**
         * Every entry in both holders sets Korean, English and Japanese, one str call each. Added
         * entries should set the same three languages so that none of them ends up without text
         * for the entry.
         */
        public static JMString SearchBanner5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "샤이니의 콘서트 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the concert version of SHINee's song!");
                str(JMLanguage.Japanese, "SHINeeのコンサートバージョン曲を歌ってみよう！");
            }
        };

        public static JMString SearchBanner6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "EXO의 콘서트 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the concert version of EXO's song!");
                str(JMLanguage.Japanese, "EXOのコンサートver.を歌ってみよう！");
            }
        };

        public static JMString SearchBanner7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "EXO-CBX의 라이브 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the live version of EXO-CBX's song!");
                str(JMLanguage.Japanese, "EXO-CBXのライブver.を歌ってみよう！");
            }
        };

        public static JMString SearchBanner8 = new JMString()
        {
            {
                str(JMLanguage.Korean, "레드벨벳의 콘서트 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the concert version of Red Velvet's song!");
                str(JMLanguage.Japanese, "Red Velvetのコンサートver.を歌ってみよう！");
            }
        };

        public static JMString SearchBanner9 = new JMString()
        {
            {
                str(JMLanguage.Korean, "레드벨벳의 라이브 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the live version of Red Velvet's song!");
                str(JMLanguage.Japanese, "Red Velvetのライブver.を歌ってみよう！");
            }
        };

        /**
         * The artist name here contains parentheses, not a format specifier. The text is stored
         * exactly as written, and no argument is expected for this entry.
         */
        public static JMString SearchBanner10 = new JMString()
        {
            {
                str(JMLanguage.Korean, "f(x)의 콘서트 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the concert version of f(x)'s song!");
                str(JMLanguage.Japanese, "f(x)のコンサートver.を歌ってみよう！");
            }
        };

        public static JMString SearchBanner11 = new JMString()
        {
            {
                str(JMLanguage.Korean, "f(x)의 라이브 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the live version of f(x)'s song!");
                str(JMLanguage.Japanese, "f(x)のライブver.を歌ってみよう！");
            }
        };

        public static JMString Highlight1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "급상승 하이라이트");
                str(JMLanguage.English, "Hot Highlights");
                str(JMLanguage.Japanese, "急上昇ハイライト");
            }
        };

        public static JMString Highlight2 = new JMString()
        {
            {
                // The three texts are separate copies written for each language rather than
                // word-for-word translations. Changing one does not change the others.
                str(JMLanguage.Korean, "짧고 굵게!");
                str(JMLanguage.English, "Let's Sing Song");
                str(JMLanguage.Japanese, "インパクトでサビだけ！");
            }
        };

        public static JMString Highlight3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "인기 하이라이트 부르러 고고!!");
                str(JMLanguage.English, "Our Best Highlights!");
                str(JMLanguage.Japanese, "人気ハイライトを歌おう！");
            }
        };

        public static JMString Highlight4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "하이라이트");
                str(JMLanguage.English, "Highlights");
                str(JMLanguage.Japanese, "ハイライト");
            }
        };

        public static JMString Highlight5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "전곡 부르기");
                str(JMLanguage.English, "Sing Full Song");
                str(JMLanguage.Japanese, "フルで歌う");
            }
        };

        public static JMString Highlight6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "하이라이트 부르기");
                str(JMLanguage.English, "Sing Song Highlights");
                str(JMLanguage.Japanese, "ハイライトで歌う");
            }
        };

        public static JMString Highlight7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "노래 부르기");
                str(JMLanguage.English, "Sing");
                str(JMLanguage.Japanese, "歌う");
            }
        };

        public static JMString Highlight8 = new JMString()
        {
            {
                str(JMLanguage.Korean, "인기 하이라이트");
                str(JMLanguage.English, "Best Highlights");
                str(JMLanguage.Japanese, "人気ハイライト");
            }
        };

        public static JMString Highlight9 = new JMString()
        {
            {
                str(JMLanguage.Korean, "추천 하이라이트");
                str(JMLanguage.English, "Recommended Highlights");
                str(JMLanguage.Japanese, "おすすめのハイライト");
            }
        };
    }

    /**
     * Holder for karaoke menu, chart, genre, duet and personal page texts. Like Sign, it is
     * initialized separately from the outer class, so using only Sign does not build these fields.
     */
    public static class Sing
    {
        /**
         * The text is identical in all three languages, but each language still gets its own str
         * call. A later translation for one language then changes only that call.
         */
        public static JMString MR1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "SING");
                str(JMLanguage.English, "SING");
                str(JMLanguage.Japanese, "SING");
            }
        };

        public static JMString MR2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "반주음");
                str(JMLanguage.English, "Songs");
                str(JMLanguage.Japanese, "Song");
            }
        };

        public static JMString MR3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "최신 곡");
                str(JMLanguage.English, "New Releases");
                str(JMLanguage.Japanese, "最新曲");
            }
        };

        public static JMString MR4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "인기 차트");
                str(JMLanguage.English, "HOT Chart");
                str(JMLanguage.Japanese, "人気チャート");
            }
        };

        public static JMString MR5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "HIT");
                str(JMLanguage.English, "HIT");
                str(JMLanguage.Japanese, "HIT");
            }
        };

        public static JMString MR6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "HOT");
                str(JMLanguage.English, "HOT");
                str(JMLanguage.Japanese, "HOT");
            }
        };

        public static JMString MR7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "EVENT");
                str(JMLanguage.English, "EVENT");
                str(JMLanguage.Japanese, "EVNET");
            }
        };

        public static JMString MR8 = new JMString()
        {
            {
                str(JMLanguage.Korean, "파트제공");
                str(JMLanguage.English, "DUET Available");
                str(JMLanguage.Japanese, "パート提供");
            }
        };

        public static JMString MR9 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "추천 테마");
                    str(JMLanguage.English, "Recommended Themes");
                    str(JMLanguage.Japanese, "おすすめのテーマ");
                }
            };

        /**
         * Takes one string argument through %s in every language. With "ABC" the texts read "ABC
         * 곡", "ABC Songs" and "ABC 曲". A literal percent sign added to any translation has to be
         * written as %% so it is not read as a second specifier.
         */
        public static JMString MR10 = new JMString()
        {
            {
                str(JMLanguage.Korean, "%s 곡");
                str(JMLanguage.English, "%s Songs");
                str(JMLanguage.Japanese, "%s 曲");
            }
        };

        public static JMString MR11 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "아티스트 별");
                    str(JMLanguage.English, "By Artist");
                    str(JMLanguage.Japanese, "歌手別");
                }
            };

        public static JMString MR12 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "장르 별");
                    str(JMLanguage.English, "By Genre");
                    str(JMLanguage.Japanese, "ジャンル別");
                }
            };

        public static JMString MR13 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "가창 수");
                    str(JMLanguage.English, "Plays");
                    str(JMLanguage.Japanese, "歌唱数");
                }
            };

        public static JMString MR14 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "인기 UGC 반주음");
                    str(JMLanguage.English, "Hot UGC Tracks");
                    str(JMLanguage.Japanese, "人気UGC伴奏音");
                }
            };

        public static JMString MR15 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "UGC 반주음");
                    str(JMLanguage.English, "UGC Tracks");
                    str(JMLanguage.Japanese, "UGC伴奏音");
                }
            };

        public static JMString MR16 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "사용자가 직접 업로드한 반주음 입니다.");
                    str(JMLanguage.English, "UGC? It's a track that users uploaded.");
                    str(JMLanguage.Japanese, "ユーザーが直接アップロードした伴奏音です。");
                }
            };

        public static JMString Popular_Chart1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "전체");
                    str(JMLanguage.English, "All");
                    str(JMLanguage.Japanese, "すべて");
                }
            };

        /**
         * The Japanese text shows the filter dimensions (gender/age), while the Korean and English
         * texts are short titles. The languages differ in wording, so each has to be edited
         * separately.
         */
        public static JMString Popular_Chart2 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "맞춤 차트");
                    str(JMLanguage.English, "For you");
                    str(JMLanguage.Japanese, "性別/年齢別");
                }
            };

        /**
         * Each translation has exactly one %d, so one integer argument fits every language. The
         * number is the age decade itself: with 20 the texts read "20대 남성", "Male in 20s" and
         * "20代の男性". Under java.util.Formatter rules, %d accepts only an integer, so a String
         * argument fails at format time instead of printing.
         */
        public static JMString Popular_Chart3 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "%d대 남성");
                    str(JMLanguage.English, "Male in %ds");
                    str(JMLanguage.Japanese, "%d代の男性");
                }
            };

        /**
         * Same argument rule as Popular_Chart3: one integer decade per language. For example, 30
         * gives "30대 여성", "Female in 30s" and "30代の女性". If the placeholder is dropped or a second
         * one is added in one language only, that language no longer matches the shared argument
         * list.
         */
        public static JMString Popular_Chart4 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "%d대 여성");
                    str(JMLanguage.English, "Female in %ds");
                    str(JMLanguage.Japanese, "%d代の女性");
                }
            };

        public static JMString Popular_Chart5 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "성별");
                    str(JMLanguage.English, "Gender");
                    str(JMLanguage.Japanese, "性別");
                }
            };

        public static JMString Popular_Chart6 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "남성");
                    str(JMLanguage.English, "Male");
                    str(JMLanguage.Japanese, "男性");
                }
            };

        public static JMString Popular_Chart7 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "여성");
                    str(JMLanguage.English, "Female");
                    str(JMLanguage.Japanese, "女性");
                }
            };

        public static JMString Popular_Chart8 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "연령별");
                    str(JMLanguage.English, "By age");
                    str(JMLanguage.Japanese, "年代別");
                }
            };

        /**
         * Bare decade label built from the same single %d. For example, 40 gives "40대", "40s" and
         * "40代". The English text is just "%ds", so a suffix that starts with a letter the
         * Formatter reads as a flag or width would change the conversion.
         */
        public static JMString Popular_Chart9 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "%d대");
                    str(JMLanguage.English, "%ds");
                    str(JMLanguage.Japanese, "%d代");
                }
            };

        public static JMString Popular_Chart10 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "적용");
                    str(JMLanguage.English, "Apply");
                    str(JMLanguage.Japanese, "OK");
                }
            };

        public static JMString Theme1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "테마 별");
                    str(JMLanguage.English, "By Themes");
                    str(JMLanguage.Japanese, "テーマ別");
                }
            };

        /**
         * One %s per language, placed before or after the fixed word as each language needs. Only
         * the count and type of specifiers must stay the same across languages; their position in
         * the sentence may differ.
         */
        public static JMString Artist1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "팬 %s");
                    str(JMLanguage.English, "Fan %s");
                    str(JMLanguage.Japanese, "ファン %s");
                }
            };

        public static JMString Genre1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "인기순");
                    str(JMLanguage.English, "By Popularity");
                    str(JMLanguage.Japanese, "人気順");
                }
            };

        public static JMString Genre2 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "최신순");
                    str(JMLanguage.English, "By Date");
                    str(JMLanguage.Japanese, "最新順");
                }
            };

        public static JMString Duet1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "듀엣 참여");
                    str(JMLanguage.English, "Join DUET");
                    str(JMLanguage.Japanese, "Duet");

                }
            };

        /**
         * Same text in every language, registered once per language like the other entries.
         */
        public static JMString Duet2 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "Sing with Stars");
                    str(JMLanguage.English, "Sing with Stars");
                    str(JMLanguage.Japanese, "Sing with Stars");

                }
            };

        public static JMString Duet3 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "매거진 보기");
                    str(JMLanguage.English, "Magazines");
                    str(JMLanguage.Japanese, "マガジンを見る");
                }
            };

        public static JMString Duet4 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "듀엣 참여해봐요");
                    str(JMLanguage.English, "Will you be my DUET?");
                    str(JMLanguage.Japanese, "Duetしてみよう！");

                }
            };

        public static JMString Duet5 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "판듀 진행중");
                    str(JMLanguage.English, "Apply Now");
                    str(JMLanguage.Japanese, "Fantastic Duoに参加中");

                }
            };

        public static JMString My1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "노래방 모드로 끊김 없이 노래하세요!");
                    str(JMLanguage.English, "Sing songs non-stop in karaoke mode!");
                    str(JMLanguage.Japanese, "カラオケモードで最後まで歌おう");
                }
            };

        public static JMString My2 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "노래방 플레이어");
                    str(JMLanguage.English, "Karaoke Player");
                    str(JMLanguage.Japanese, "カラオケプレーヤー");
                }
            };

        public static JMString My2_1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "내 노래");
                    str(JMLanguage.English, "My Songs");
                    str(JMLanguage.Japanese, "MY Song");
                }
            };

        public static JMString My3 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "최근 부른 곡");
                    str(JMLanguage.English, "Recent Songs");
                    str(JMLanguage.Japanese, "最近再生した曲");

                }
            };

        /**
         * The embedded \n splits the message into two lines in all three languages. Keep it in
         * every translation so the texts wrap the same way wherever the entry is shown.
         */
        public static JMString My4 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "최근 부른 곡이 없습니다. \n원하는 곡을 재생하여 신나게 불러보세요!");
                    str(JMLanguage.English, "You haven't sung in a while. \nSing your favorite song now!");
                    str(JMLanguage.Japanese, "最近再生した曲はありません。\n好きな曲を再生して盛り上がろう！");

                }
            };

        public static JMString My5 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "추천 곡");
                    str(JMLanguage.English, "Recommended Songs");
                    str(JMLanguage.Japanese, "おすすめの曲");

                }
            };

        public static JMString My6 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "선호하는 아티스트의 곡을 선별했어요!");
                    str(JMLanguage.English, "Songs by Your Favorite Artists");
                    str(JMLanguage.Japanese, "好きなアーティストの曲を選曲しました！");
                }
            };

        public static JMString My7 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "한 달간 자주 부른 장르의 곡을 선별했어요!");
                    str(JMLanguage.English, "Songs of Your Favorite Genre");
                    str(JMLanguage.Japanese, "１か月間よく歌ったジャンルの曲を選曲しました！");
                }
            };
		// # My Everysing 관련
		public static JMString My8 = new JMString() {{
            str(JMLanguage.Korean, "한 달간 가장 많이 부른 곡을 선별했어요!");
			str(JMLanguage.English, "Your Favorite Songs of The Month");
            str(JMLanguage.Japanese, "１か月間もっともよく歌った曲を選曲しました！");
		}};
		
		public static JMString My9 = new JMString() {{
            str(JMLanguage.Korean, "베스트 인기곡을 선별했어요!");
			str(JMLanguage.English, "Most Popular Songs");
            str(JMLanguage.Japanese, "ベスト人気曲を選曲しました！");
		}};
		
		/**
		 * Each language has exactly one %s, so one argument, presumably the genre name, fills any
		 * translation.
		 */
		public static JMString My10 = new JMString() {{
            str(JMLanguage.Korean, "%s 장르의 인기곡을 선별했어요!");
			str(JMLanguage.English, "Most Popular %s Songs");
            str(JMLanguage.Japanese, "%s ジャンルの人気曲を選曲しました！");
		}};
		
		public static JMString My11 = new JMString() {{
            str(JMLanguage.Korean, "인기 아티스트의 곡을 선별했어요!");
			str(JMLanguage.English, "Songs by Popular Artists");
            str(JMLanguage.Japanese, "人気アーティストの曲を選曲しました！");
		}};
		
		/**
		 * From My12 through My18, every language gets identical English text.
		 */
		public static JMString My12 = new JMString() {{
            str(JMLanguage.Korean, "Favorite");
			str(JMLanguage.English, "Favorite");
            str(JMLanguage.Japanese, "Favorite");
		}};
		
		public static JMString My13 = new JMString() {{
            str(JMLanguage.Korean, "Best");
			str(JMLanguage.English, "Best");
            str(JMLanguage.Japanese, "Best");
		}};
		
		/**
		 * The same text is used for all three languages. My15 differs only in its apostrophe: a
		 * typographic ‘ there against the straight ' here.
		 */
		public static JMString My14 = new JMString() {{
            str(JMLanguage.Korean, "%s'S SONGS");
			str(JMLanguage.English, "%s'S SONGS");
            str(JMLanguage.Japanese, "%s'S SONGS");
		}};
		
		public static JMString My15 = new JMString() {{
            str(JMLanguage.Korean, "%s‘S SONGS");
			str(JMLanguage.English, "%s‘S SONGS");
            str(JMLanguage.Japanese, "%s‘S SONGS");
		}};
		
		public static JMString My16 = new JMString() {{
            str(JMLanguage.Korean, "YOUR FAVORITE SONGS");
			str(JMLanguage.English, "YOUR FAVORITE SONGS");
            str(JMLanguage.Japanese, "YOUR FAVORITE SONGS");
		}};
		
		public static JMString My17 = new JMString() {{
            str(JMLanguage.Korean, "HOT SONGS");
			str(JMLanguage.English, "HOT SONGS");
            str(JMLanguage.Japanese, "HOT SONGS");
		}};
		
		public static JMString My18 = new JMString() {{
            str(JMLanguage.Korean, "VIP");
			str(JMLanguage.English, "VIP");
            str(JMLanguage.Japanese, "VIP");
		}};
		
		public static JMString My19 = new JMString() {{
            str(JMLanguage.Korean, "즐겨찾기");
			str(JMLanguage.English, "Favorites");
            str(JMLanguage.Japanese, "お気に入り");
		}};
		
		public static JMString My20 = new JMString() {{
            str(JMLanguage.Korean, "선호 아티스트");
			str(JMLanguage.English, "Favorite Artists");
            str(JMLanguage.Japanese, "お気に入りのアーティスト");
		}};
		
		/**
		 * The line break is part of each string. My21_1 is the one-line form without it.
		 */
		public static JMString My21 = new JMString() {{
            str(JMLanguage.Korean, "선호하는 아티스트를 추가해보세요.\n선호하는 아티스트의 신곡 등록 시, 알려드립니다!");
			str(JMLanguage.English, "Add your favorite artists. \n We will update you with their new release!");
            str(JMLanguage.Japanese, "お気に入りのアーティストを追加しよう。\n お気に入りのアーティストの新曲配信をお知らせします。");
		}};
		
		public static JMString My21_1 = new JMString() {{
            str(JMLanguage.Korean, "선호하는 아티스트를 추가해보세요!");
			str(JMLanguage.English, "Add your favorite artists!");
            str(JMLanguage.Japanese, "お気に入りのアーティストを追加しよう。");
		}};
		
		public static JMString My21_2 = new JMString() {{
            str(JMLanguage.Korean, "아티스트 팬 맺기");
			str(JMLanguage.English, "Add Favorite artists");
            str(JMLanguage.Japanese, "アーティストを表示");
		}};
		
		/**
		 * The markup and the \n are inside each translation, so every language depends on the
		 * display rendering the font tag and line break. Keep the tag pair balanced in each string
		 * when editing.
		 */
		public static JMString My22 = new JMString() {{
            str(JMLanguage.Korean, "<font color='#3a3d42'>에브리싱에 로그인하고</font>\n다양한 나만의 기능을 사용해보세요!");
			str(JMLanguage.English, "<font color='#3a3d42'>Log in to everysing</font>\nand get access to personalized features!");
            str(JMLanguage.Japanese, "<font color='#3a3d42'>everysingに登録して</font>\n様々な機能を使いこなそう！!");
		}};
		
		public static JMString My23 = new JMString() {{
            str(JMLanguage.Korean, "로그인");
			str(JMLanguage.English, "Login");
            str(JMLanguage.Japanese, "ログイン");
		}};
		
		// // 유저 재생 목록
		public static JMString My_Playlist1 = new JMString() {{
            str(JMLanguage.Korean, "재생 가능한 곡이 없습니다.\n원하는 곡을 추가하여 신나게 불러보세요.");
			str(JMLanguage.English, "Your Playlist is empty. \nAdd some songs and start singing!");
            str(JMLanguage.Japanese, "再生可能な曲はありません。\nお気に入り曲を追加して歌おう。");
		}};
		
		public static JMString My_Playlist2 = new JMString() {{
            str(JMLanguage.Korean, "시작하기");
			str(JMLanguage.English, "Start");
            str(JMLanguage.Japanese, "スタート");
		}};
		
		public static JMString My_Playlist3 = new JMString() {{
            str(JMLanguage.Korean, "재생 목록 추가하기");
			str(JMLanguage.English, "New Playlist");
            str(JMLanguage.Japanese, "プレイリストを追加");
		}};
		
		public static JMString My_Playlist4 = new JMString() {{
            str(JMLanguage.Korean, "곡명 또는 아티스트 명을 입력해 주세요.");
			str(JMLanguage.English, "Input song or artist name.");
            str(JMLanguage.Japanese, "曲名またはアーティスト名を入力してください。");
		}};
		
		public static JMString My_Playlist5 = new JMString() {{
            str(JMLanguage.Korean, "추가하기");
			str(JMLanguage.English, "Add");
            str(JMLanguage.Japanese, "追加する");
		}};
		
		public static JMString My_Playlist6 = new JMString() {{
            str(JMLanguage.Korean, "즐겨찾기한 곡");
			str(JMLanguage.English, "Favorites");
            str(JMLanguage.Japanese, "お気に入りの曲");
		}};
		
		public static JMString My_Playlist7 = new JMString() {{
            str(JMLanguage.Korean, "최근에 부른 곡");
			str(JMLanguage.English, "Recent Songs");
            str(JMLanguage.Japanese, "最近再生した曲");
		}};
		
		public static JMString My_Playlist8 = new JMString() {{
            str(JMLanguage.Korean, "재생 목록에 추가되었습니다.\n노래방 플레이어에서 확인하세요.");
			str(JMLanguage.English, "Song has been added to your Playlist. WnCheck it out in the Karaoke Player!");
            str(JMLanguage.Japanese, "プレイリストに追加されました。\nカラオケプレイヤーで確認しよう！");
		}};
		
		public static JMString My_Playlist9 = new JMString() {{
            str(JMLanguage.Korean, "검색 중입니다.");
			str(JMLanguage.English, "Searching…");
            str(JMLanguage.Japanese, "検索中");
		}};
		
		public static JMString My_Playlist10 = new JMString() {{
            str(JMLanguage.Korean, "검색 결과가 없습니다.\n다른 검색어로 다시 시도해 주세요.");
			str(JMLanguage.English, "No results found.\nTry again with other keyword.");
            str(JMLanguage.Japanese, "検索結果がありません。\n再度検索してください。");
		}};
		
		public static JMString My_Playlist11 = new JMString() {{
            str(JMLanguage.Korean, "건의하기");
			str(JMLanguage.English, "Suggest");
            str(JMLanguage.Japanese, "レポートする");
		}};
		
		public static JMString My_Playlist12 = new JMString() {{
            // Three placeholders, filled in order: composer, lyricist, then a third value. Every
            // language keeps the same count and order, so one argument list fits any of them.
            str(JMLanguage.Korean, "작곡 : %s | 작사 : %s | %s");
			str(JMLanguage.English, "Music by : %s | Lyrics by : %s | %s");
            str(JMLanguage.Japanese, "作曲 : %s | 作詞 : %s | %s");
		}};
		
		/**
		 * This and My_Playlist12_2 are the single-field forms of My_Playlist12. Each takes exactly
		 * one argument.
		 */
		public static JMString My_Playlist12_1 = new JMString() {{
            str(JMLanguage.Korean, "작곡 : %s");
			str(JMLanguage.English, "Music by : %s");
            str(JMLanguage.Japanese, "作曲 : %s");
		}};
		
		public static JMString My_Playlist12_2 = new JMString() {{
            str(JMLanguage.Korean, "작사 : %s");
			str(JMLanguage.English, "Lyrics by: %s");
            str(JMLanguage.Japanese, "作詞 : %s");
		}};
		
		public static JMString My_Playlist13 = new JMString() {{
            str(JMLanguage.Korean, "전주점프");
			str(JMLanguage.English, "Skip");
            str(JMLanguage.Japanese, "前奏スキップ");
		}};
		
		public static JMString My_Playlist14 = new JMString() {{
            str(JMLanguage.Korean, "간주점프");
			str(JMLanguage.English, "Skip");
            str(JMLanguage.Japanese, "間奏スキップ");
		}};
		
		public static JMString My_Playlist15 = new JMString() {{
            str(JMLanguage.Korean, "플레이어 종료");
			str(JMLanguage.English, "Exit Player");
            str(JMLanguage.Japanese, "再生終了");
		}};
		
		public static JMString My_Playlist16 = new JMString() {{
            str(JMLanguage.Korean, "노래방 플레이어를 종료하시겠습니까?");
			str(JMLanguage.English, "Do you want to exit the Karaoke Player?");
            str(JMLanguage.Japanese, "再生を中止しますか？");
		}};
		
		public static JMString My_Playlist17 = new JMString() {{
            str(JMLanguage.Korean, "종료");
			str(JMLanguage.English, "Exit");
            str(JMLanguage.Japanese, "終了");
		}};
		
		public static JMString My_Playlist18 = new JMString() {{
            str(JMLanguage.Korean, "재생 목록");
			str(JMLanguage.English, "Playlist");
            str(JMLanguage.Japanese, "再生リスト");
		}};
		
		// // 즐겨찾기 페이지
		public static JMString My_Bookmark1 = new JMString() {{
            str(JMLanguage.Korean, "새 폴더");
			str(JMLanguage.English, "New Folder");
            str(JMLanguage.Japanese, "新しいフォルダー");
		}};
		
		public static JMString My_Bookmark2 = new JMString() {{
            str(JMLanguage.Korean, "애창곡");
			str(JMLanguage.English, "Favorite Songs");
            str(JMLanguage.Japanese, "お気に入りの曲");
		}};
		
		public static JMString My_Bookmark3 = new JMString() {{
            str(JMLanguage.Korean, "폴더 삭제");
			str(JMLanguage.English, "Delete Folder");
            str(JMLanguage.Japanese, "フォルダーを削除しますか？");
		}};
		
		public static JMString My_Bookmark4 = new JMString() {{
            str(JMLanguage.Korean, "폴더를 삭제하시겠습니까?\n폴더에 추가된 즐겨찾기 곡도 함께 삭제됩니다.");
			str(JMLanguage.English, "Do you want to delete this folder? \nFavorite songs in this folder will also be deleted.");
            str(JMLanguage.Japanese, "フォルダーを削除");
		}};
		
		public static JMString My_Bookmark5 = new JMString() {{
            str(JMLanguage.Korean, "삭제");
			str(JMLanguage.English, "Delete");
            str(JMLanguage.Japanese, "削除");
		}};
		
		public static JMString My_Bookmark6 = new JMString() {{
            str(JMLanguage.Korean, "즐겨찾기로 추가한 곡이 없습니다.");
			str(JMLanguage.English, "You haven't added any songs to this folder yet.");
            str(JMLanguage.Japanese, "曲はありません");
		}};
		
		public static JMString My_Bookmark7 = new JMString() {{
            str(JMLanguage.Korean, "새 폴더 추가");
			str(JMLanguage.English, "Add new folder");
            str(JMLanguage.Japanese, "新しいフォルダーを追加");
		}};
		
		public static JMString My_Bookmark8 = new JMString() {{
            str(JMLanguage.Korean, "폴더 명을 입력해 주세요.");
			str(JMLanguage.English, "Name this folder");
            str(JMLanguage.Japanese, "ファルダー名を入力してください。");
		}};
		
		public static JMString My_Bookmark9 = new JMString() {{
            str(JMLanguage.Korean, "폴더 이름 수정");
			str(JMLanguage.English, "Edit folder name");
            str(JMLanguage.Japanese, "フォルダー名を修正");
		}};
		
		public static JMString My_Bookmark10 = new JMString() {{
            str(JMLanguage.Korean, "동일한 이름의 폴더가 있습니다.");
			str(JMLanguage.English, "A folder by that name already exists.");
            str(JMLanguage.Japanese, "同じフォルダー名が存在します。\n別のフォルダー名を使用してください。");
		}};
		
		/**
		 * The number 15 is written into each translation, so a change to the folder limit must be
		 * made in all three strings.
		 */
		public static JMString My_Bookmark10_1 = new JMString() {{
            str(JMLanguage.Korean, "즐겨찾기 폴더는 최대 15개 까지 생성가능합니다.");
			str(JMLanguage.English, "You can create up to 15 favorite folders.");
            str(JMLanguage.Japanese, "お気に入りフォルダーは最大15個まで作成可能です。");
		}};
		
		public static JMString My_Bookmark11 = new JMString() {{
            str(JMLanguage.Korean, "즐겨찾기 폴더 선택");
			str(JMLanguage.English, "Select a folder");
            str(JMLanguage.Japanese, "お気に入りのフォルダーを選択");
		}};
        /**
         * Sing holds the favorites messages: a confirmation after a song is saved, and a notice
         * shown when no favorite artist exists.
         */
        public static JMString My_Bookmark12 = new JMString()
        {
            {
                str(JMLanguage.Korean, "해당 곡이 즐겨찾기에 저장되었습니다.");
                str(JMLanguage.English, "Song has been added to Favorites.");
                str(JMLanguage.Japanese, "お気に入りに保存しました。");
            }
        };

        public static JMString My_Artist1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "선호하는 아티스트가 없습니다.");
                str(JMLanguage.English, "You havn't selected any Favorite Artists yet.");
                str(JMLanguage.Japanese, "お気に入りアーティストがいません。");
            }
        };
    }

    // Song
    public static class Song
    {
        /**
         * Song holds the labels and notices for song settings, recording mode, duets, rankings and
         * video effects.
         */
        public static JMString Setting1 = new JMString()
        {
            {
                // The three %s slots are filled in argument order in every language. Korean and
                // Japanese label the first as composer and the second as lyricist, while English
                // puts both under one "Writers" label. Callers must keep that order and pass
                // exactly three arguments.
                str(JMLanguage.Korean, "작곡 : %s | 작사 : %s | %s");
                str(JMLanguage.English, "Writers : %s | %s | %s");
                str(JMLanguage.Japanese, "作曲 : %s | 作詞 : %s | %s");
            }
        };

        public static JMString Setting2 = new JMString()
        {
            {
                // The text is the same in all three languages, yet each language still gets its
                // own entry, as in Setting3 and Setting13.
                str(JMLanguage.Korean, "M/V");
                str(JMLanguage.English, "M/V");
                str(JMLanguage.Japanese, "M/V");
            }
        };

        public static JMString Setting3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "Amazon");
                str(JMLanguage.English, "Amazon");
                str(JMLanguage.Japanese, "Amazon");
            }
        };

        public static JMString Setting4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "솔로");
                str(JMLanguage.English, "SOLO");
                str(JMLanguage.Japanese, "Solo");
            }
        };

        public static JMString Setting5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "듀엣");
                str(JMLanguage.English, "DUET");
                str(JMLanguage.Japanese, "Duet");
            }
        };

        public static JMString Setting6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "원키");
                str(JMLanguage.English, "Original key");
                str(JMLanguage.Japanese, "原曲キー");
            }
        };

        public static JMString Setting7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "여성키");
                str(JMLanguage.English, "Female key");
                str(JMLanguage.Japanese, "女性キー");
            }
        };

        public static JMString Setting8 = new JMString()
        {
            {
                str(JMLanguage.Korean, "남성키");
                str(JMLanguage.English, "Male key");
                str(JMLanguage.Japanese, "男性キー");
            }
        };

        public static JMString Setting8_1 = new JMString()
        {
            {
                // The fixed ±1 limit is written into the Korean and English text. Setting8_2
                // covers ±3, and Setting8_3 takes any limit as arguments. All three share the same
                // generic Japanese text.
                str(JMLanguage.Korean, "해당 곡의 키 조절은 -1 또는 +1 까지만 지원됩니다.");
                str(JMLanguage.English, "Selected song's key setting only supports -1 or +1.");
                str(JMLanguage.Japanese, "これ以上設定できません。");
            }
        };

        public static JMString Setting8_2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "해당 곡의 키 조절은 -3 또는 +3 까지만 지원됩니다.");
                str(JMLanguage.English, "Selected song's key setting only supports -3 or +3.");
                str(JMLanguage.Japanese, "これ以上設定できません。");
            }
        };

        public static JMString Setting8_3 = new JMString()
        {
            {
                // Both %d take the key limit, minus side first, then plus side. A limit of 2 reads
                // "-2 또는 +2" and "-2 or +2". The Japanese entry has no placeholder and shows the
                // same text for any limit.
                str(JMLanguage.Korean, "해당 곡의 키 조절은 -%d 또는 +%d 까지만 지원됩니다.");
                str(JMLanguage.English, "Selected song's key setting only supports -%d or +%d.");
                str(JMLanguage.Japanese, "これ以上設定できません。");
            }
        };

        public static JMString Setting9 = new JMString()
        {
            {
                str(JMLanguage.Korean, "해당 곡은 원음만 지원됩니다.");
                str(JMLanguage.English, "Key change is not available for this song.");
                str(JMLanguage.Japanese, "この曲は原曲キーのみ選択可能です。");
            }
        };

        public static JMString Setting10 = new JMString()
        {
            {
                str(JMLanguage.Korean, "해당 곡은 솔로만 지원됩니다.");
                str(JMLanguage.English, "DUET is unavailable for this song.");
                str(JMLanguage.Japanese, "この曲はSoloのみ選択可能です。");
            }
        };

        public static JMString Setting10_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "선택하신 곡은 녹음만 가능합니다.");
                str(JMLanguage.English, "Video recording is unavailable for this song.");
                str(JMLanguage.Japanese, "この曲は録音機能のみご利用いただけます。");
            }
        };

        public static JMString Setting10_2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "선택하신 곡은 녹화만 가능합니다.");
                str(JMLanguage.English, "Audio recording is unavailable for this song.");
                str(JMLanguage.Japanese, "この曲は録画機能のみご利用いただけます。");
            }
        };

        public static JMString Setting10_3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "블루투스 연결 중에는 녹음/녹화 곡 저장기능이 지원되지 않습니다.");
                str(JMLanguage.English, "Audio/video recording is not available for devices paired via Bluetooth.");
                str(JMLanguage.Japanese, "Bluetooth連動中は録音/録画曲の保存はできません。");
            }
        };

        public static JMString Setting11 = new JMString()
        {
            {
                str(JMLanguage.Korean, "녹음");
                str(JMLanguage.English, "Audio");
                str(JMLanguage.Japanese, "録音");
            }
        };

        public static JMString Setting12 = new JMString()
        {
            {
                str(JMLanguage.Korean, "녹화");
                str(JMLanguage.English, "Video");
                str(JMLanguage.Japanese, "録画");
            }
        };

        public static JMString Setting13 = new JMString()
        {
            {
                str(JMLanguage.Korean, "OFF");
                str(JMLanguage.English, "OFF");
                str(JMLanguage.Japanese, "OFF");
            }
        };

        public static JMString Setting14 = new JMString()
        {
            {
                str(JMLanguage.Korean, "시작하기");
                str(JMLanguage.English, "Start");
                str(JMLanguage.Japanese, "スタート");
            }
        };

        public static JMString Setting14_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "새로 추가된 기능!");
                str(JMLanguage.English, "New Feature!");
                str(JMLanguage.Japanese, "新しく追加された機能！");
            }
        };

        public static JMString Setting14_2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "구간 다시 부르기");
                str(JMLanguage.English, "Re-Sing");
                str(JMLanguage.Japanese, "歌い直し");
            }
        };

        public static JMString Setting14_3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "가사를 선택 후 마음에 들지 않는 부분을 다시 불러 보세요!");
                str(JMLanguage.English, "Instead of starting back from the top, you can now Re-Sing to the part that you’d like to try again!");
                // This \n breaks the Japanese text in the middle of a word. The Korean and English
                // entries have no break.
                str(JMLanguage.Japanese, "歌詞を選択し、気になる部分を歌い直\nしましょう！");
            }
        };

        public static JMString Setting14_4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "확인");
                str(JMLanguage.English, "Awesome!");
                str(JMLanguage.Japanese, "確認");
            }
        };

        public static JMString Setting14_5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "현재 가창할 수 없습니다. 나중에 다시 시도해 주세요.");
                str(JMLanguage.English, "Playback error. Please try again later.");
                str(JMLanguage.Japanese, "現在、歌唱できません。もう一度やり直してください。");
            }
        };

        public static JMString Setting14_6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이어마이크를 이용해 녹음 후 편집할 수 있는 기능이 추가되었습니다! \u00a0");
                str(JMLanguage.English, "We have a new feature \"Re-Sing\". You can edit your song after you sing! (To use this feature you must to sing using headphones)");
                str(JMLanguage.Japanese, "イヤーフォンマイクを使って録音後に編集できる機能が追加されました！");
            }
        };

        public static JMString Setting14_7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "노래 부르기");
                str(JMLanguage.English, "Start singing");
                str(JMLanguage.Japanese, "歌ってみよう");
            }
        };

        public static JMString Setting15 = new JMString()
        {
            {
                // The Korean and Japanese entries hard-wrap with \n, while the English one is a
                // single line. Editing one language does not reflow the others.
                str(JMLanguage.Korean, "[원키] 사용시 스타가 불러주는\n가이드 보컬을 사용하실 수 있는 곡입니다!");
                str(JMLanguage.English, "Guide vocals by the artist are available for this song! [Original key only]");
                str(JMLanguage.Japanese, "[原キー] 使用の時は、ガイドボーカルを\n 使用することができる曲です！");
            }
        };

        public static JMString Setting16 = new JMString()
        {
            {
                str(JMLanguage.Korean, "[녹화]시 사용할 수 있는 다양한 영상 필터와 화면 효과가 추가되었습니다.\n 지금 이용해 보세요!");
                // The \n splits all three entries into two lines. The Korean and Japanese ones
                // also keep a space after the break.
                str(JMLanguage.English, "Image filters and effects have been added for [video] recording.\nTry them out now!");
                str(JMLanguage.Japanese, "[録画]の時に使用できる、様々なフィルターとオプションが追加されました。\n 試してみよう！");
            }
        };

        public static JMString Setting17 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이 곡의 TOP 20");
                str(JMLanguage.English, "This Song's Top 20");
                str(JMLanguage.Japanese, "この曲のTOP 20");
            }
        };

        public static JMString Setting18 = new JMString()
        {
            {
                str(JMLanguage.Korean, "가장 먼저 TOP 20에 도전하세요!");
                str(JMLanguage.English, "Be first to be on Top 20");
                str(JMLanguage.Japanese, "誰よりも早くTOP 20に挑戦してみよう！");
            }
        };

        public static JMString Setting19 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이 곡의 BEST 듀엣");
                str(JMLanguage.English, "This Song's Best DUET");
                str(JMLanguage.Japanese, "この曲のBEST Duet");
            }
        };

        public static JMString Setting20 = new JMString()
        {
            {
                str(JMLanguage.Korean, "가장 먼저 듀엣에 참여해주세요!");
                str(JMLanguage.English, "Be the first DUET for this song!");
                str(JMLanguage.Japanese, "誰よりも早くDuetに挑戦してみよう！");
            }
        };

        public static JMString Setting21 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이 곡의 다른 듀엣");
                str(JMLanguage.English, "DUETs for This Song");
                str(JMLanguage.Japanese, "この曲の他のDuet");
            }
        };

        public static JMString Setting22 = new JMString()
        {
            {
                str(JMLanguage.Korean, "다른 듀엣이 아직 없습니다");
                str(JMLanguage.English, "No DUETs yet.");
                str(JMLanguage.Japanese, "他のDuetはまだありません。");
            }
        };

        public static JMString Hot_Duet1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "인기 듀엣");
                str(JMLanguage.English, "Hot DUET");
                str(JMLanguage.Japanese, "人気Duet");
            }
        };

        public static JMString Join_Duet1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "듀엣 참여하기");
                str(JMLanguage.English, "Join DUET");
                str(JMLanguage.Japanese, "Duet参加");
            }
        };

        public static JMString Duet_Option1 = new JMString()
        {
            {
                // There is no placeholder here, so the partner's name is joined outside this text.
                // The Korean and Japanese entries read as a suffix after the name, and the English
                // one as a prefix before it, so where the name goes depends on the language.
                str(JMLanguage.Korean, "님과의 듀엣");
                str(JMLanguage.English, "Your DUET is with");
                str(JMLanguage.Japanese, "さんとのDuet");
            }
        };

        public static JMString Duet_Option2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "해당 듀엣곡은 녹음만 가능합니다.");
                str(JMLanguage.English, "Video recording is unavailable for this DUET song.");
                str(JMLanguage.Japanese, "このDuet曲は録音のみ選択可能です。");
            }
        };

        public static JMString Duet_Option3 = new JMString()
        {
            {
                // Every language has one %s. It sits at the start of the Korean and Japanese text
                // and mid-sentence in English. Duet_Option3_1 follows the same one-argument rule.
                str(JMLanguage.Korean, "%s 만 듀엣 참여 가능합니다.");
                str(JMLanguage.English, "Only %s can join the duet.");
                str(JMLanguage.Japanese, "%sのみDuetが可能です。");
            }
        };

        public static JMString Duet_Option3_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "%s 파트만 참여 가능합니다.");
                str(JMLanguage.English, "Only %s Part is available for this DUET song.");
                str(JMLanguage.Japanese, "%sパートのみ参加できます。");
            }
        };

        public static JMString Filter1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "영상 효과 설정");
                str(JMLanguage.English, "Special Effects");
                str(JMLanguage.Japanese, "動画の効果設定");
            }
        };

        public static JMString Filter1_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "얼굴을 인식합니다.");
                str(JMLanguage.English, "Recognizing faces…");
                str(JMLanguage.Japanese, "顔を認識します！");
            }
        };

        public static JMString Filter1_2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "최근 이용한 효과가 노출 됩니다.");
                str(JMLanguage.English, "Your recent effects are shown here.");
                str(JMLanguage.Japanese, "最近使った効果が表示されます。");
            }
        };

        public static JMString Filter2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "필터");
                str(JMLanguage.English, "Filters");
                str(JMLanguage.Japanese, "フィルター");
            }
        };

        public static JMString Filter3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "라이브스티커");
                str(JMLanguage.English, "Live Stickers");
                str(JMLanguage.Japanese, "ステッカー");
            }
        };
        /**
         * The English text names only the iPhone 6S, while the Korean and Japanese texts cover
         * that model and older ones.
         */
        public static JMString Filter3_1 = new JMString(){ { str(JMLanguage.Korean, "아이폰 6S이하의 버전은 \ufffd라이브스티커와 필터 기능이 원활하지 않을 수 있습니다."); str(JMLanguage.English, "Special effects will not work well with iPhone 6S."); str(JMLanguage.Japanese, "iPhone6s以下のバージョンはライブステッカー/フィルター機能が利用できない場合がございます。");}};
        /**
         * The text is the same in every language but is still set once per language.
         */
        public static JMString Filter4 = new JMString(){ { str(JMLanguage.Korean, "VIP"); str(JMLanguage.English, "VIP"); str(JMLanguage.Japanese, "VIP");}};
        public static JMString Filter5 = new JMString(){ { str(JMLanguage.Korean, "VIP 사용자만 이용 가능합니다."); str(JMLanguage.English, "This is only available for VIP Members."); str(JMLanguage.Japanese, "VIPユーザーのみ利用できます。");}};
        /**
         * Only the Korean and Japanese texts hold a %s placeholder, so any caller must supply one
         * argument for them. Java's String.format ignores unused arguments, so the same call also
         * works with the English text.
         */
        public static JMString Filter6 = new JMString(){ { str(JMLanguage.Korean, "녹화 중 %s 버튼을 누르면\n선택한 효과가 화면에 적용됩니다!"); str(JMLanguage.English, "You may select an effect during recording to apply that effect right away!"); str(JMLanguage.Japanese, "録画中 %s ボタンを押すと\n 選択したオプションがセットされます。");}};
        public static JMString Filter7 = new JMString(){ { str(JMLanguage.Korean, "녹화 시작"); str(JMLanguage.English, "Start recording"); str(JMLanguage.Japanese, "録画スタート");}};
        /**
         * Filter8 to Filter10 are the three duet choices: the partner, the user, and both
         * together.
         */
        public static JMString Filter8 = new JMString(){ { str(JMLanguage.Korean, "상대"); str(JMLanguage.English, "Your DUET"); str(JMLanguage.Japanese, "相手");}};
        public static JMString Filter9 = new JMString(){ { str(JMLanguage.Korean, "나"); str(JMLanguage.English, "You"); str(JMLanguage.Japanese, "自分");}};
        public static JMString Filter10 = new JMString(){ { str(JMLanguage.Korean, "함께"); str(JMLanguage.English, "Together"); str(JMLanguage.Japanese, "一緒");}};
        
        /**
         * The Korean text here equals Song_Download1_1 and Song_Download1_2 joined by a line
         * break. These are three separate strings, so a wording change must be made in each of
         * them.
         */
        public static JMString Song_Download1 = new JMString(){ { str(JMLanguage.Korean, "혹시 아셨나요?\n여러 장의 배경 이미지를 등록해서 더욱 멋진 포스팅 배경을 만들 수 있는 '슬라이드 쇼 기능'이 제공됩니다!"); str(JMLanguage.English, "Did you know? \n Try slide show feature to add multiple background images to your postings!"); str(JMLanguage.Japanese, "知っていましたか？\n複数の背景画像を登録して、素敵な背景を作られる「スライドショー」機能があるよ！");}};
        public static JMString Song_Download1_1 = new JMString(){ { str(JMLanguage.Korean, "혹시 아셨나요?"); str(JMLanguage.English, "Did you know?"); str(JMLanguage.Japanese, "知っていましたか？");}};
        public static JMString Song_Download1_2 = new JMString(){ { str(JMLanguage.Korean, "여러 장의 배경 이미지를 등록해서 더욱 멋진 포스팅 배경을 만들 수 있는 '슬라이드 쇼 기능'이 제공됩니다!"); str(JMLanguage.English, "Your Posting can become even cooler by displaying a slideshow of your awesome images in the background!"); str(JMLanguage.Japanese, "複数の背景画像を登録して、素敵な背景を作れる「スライドショー」機能があるよ！");}};
        public static JMString Song_Download2 = new JMString(){ { str(JMLanguage.Korean, "%d%%"); str(JMLanguage.English, "%d%%"); str(JMLanguage.Japanese, "%d%%");}};
        public static JMString Song_Download3 = new JMString(){ { str(JMLanguage.Korean, "노래 준비 중"); str(JMLanguage.English, "Preparing"); str(JMLanguage.Japanese, "曲準備中");}};
        public static JMString Record_Common1 = new JMString(){ { str(JMLanguage.Korean, "REC"); str(JMLanguage.English, "REC"); str(JMLanguage.Japanese, "REC");}};
        public static JMString Record_Common2 = new JMString(){ { str(JMLanguage.Korean, "PAUSED"); str(JMLanguage.English, "PAUSED"); str(JMLanguage.Japanese, "一時停止");}};
        public static JMString Record_Common3 = new JMString(){ { str(JMLanguage.Korean, "건의하기"); str(JMLanguage.English, "Having trouble?"); str(JMLanguage.Japanese, "レポート");}};
        /**
         * Report1 is the heading above the inquiry types Report2 to Report6. Report8_1 and
         * Report8_2 are shown when the type or the description is left empty.
         */
        public static JMString Report1 = new JMString(){ { str(JMLanguage.Korean, "건의 종류 선택"); str(JMLanguage.English, "Select inquiry type"); str(JMLanguage.Japanese, "レポート内容の選択");}};
        public static JMString Report2 = new JMString(){ { str(JMLanguage.Korean, "가사/반주음 싱크 오류"); str(JMLanguage.English, "Lyrics/track sync error"); str(JMLanguage.Japanese, "曲と歌詞のタイミングが合わない");}};
        public static JMString Report3 = new JMString(){ { str(JMLanguage.Korean, "가사 오류"); str(JMLanguage.English, "Lyrics error"); str(JMLanguage.Japanese, "歌詞が間違っている");}};
        public static JMString Report4 = new JMString(){ { str(JMLanguage.Korean, "반주음 오류"); str(JMLanguage.English, "Track error"); str(JMLanguage.Japanese, "再生曲のエラー");}};
        public static JMString Report5 = new JMString(){ { str(JMLanguage.Korean, "작사/작곡가 오류"); str(JMLanguage.English, "Wrong writers"); str(JMLanguage.Japanese, "作詞/作曲家が違う");}};
        public static JMString Report6 = new JMString(){ { str(JMLanguage.Korean, "기타"); str(JMLanguage.English, "Etc."); str(JMLanguage.Japanese, "その他");}};
        /**
         * The 300-character limit appears only in the wording, once per language. Changing the
         * limit means editing all three texts.
         */
        public static JMString Report7 = new JMString(){ { str(JMLanguage.Korean, "자세한 의견은 에브리싱 운영에 큰 도움이 됩니다. (필수, 300자 이내)"); str(JMLanguage.English, "Your feedback is invaluable to us. Help us improve! (Max. 300 characters)"); str(JMLanguage.Japanese, "お客様のご意見はeverysingの運営に大きな力になります。(必須、300文字以内)");}};
        public static JMString Report8 = new JMString(){ { str(JMLanguage.Korean, "건의"); str(JMLanguage.English, "Send"); str(JMLanguage.Japanese, "レポート");}};
        public static JMString Report8_1 = new JMString(){ { str(JMLanguage.Korean, "건의 항목을 선택해주세요"); str(JMLanguage.English, "Please select the type of problem."); str(JMLanguage.Japanese, "お問い合わせ項目をお選び下さい。");}};
        public static JMString Report8_2 = new JMString(){ { str(JMLanguage.Korean, "건의 내용을 입력해주세요"); str(JMLanguage.English, "Please provide a description of the problem."); str(JMLanguage.Japanese, "お問い合わせ内容を入力して下さい。");}};
        public static JMString Report9 = new JMString(){ { str(JMLanguage.Korean, "건의하기가 완료되었습니다."); str(JMLanguage.English, "Your feedback has been sent."); str(JMLanguage.Japanese, "レポートの送信完了");}};
        
        public static JMString Sing_Option1 = new JMString(){ { str(JMLanguage.Korean, "전주 점프"); str(JMLanguage.English, "Skip"); str(JMLanguage.Japanese, "前奏スキップ");}};
        public static JMString Sing_Option2 = new JMString(){ { str(JMLanguage.Korean, "에코/리버브"); str(JMLanguage.English, "Echo/reverb"); str(JMLanguage.Japanese, "効果");}};
        public static JMString Sing_Option3 = new JMString(){ { str(JMLanguage.Korean, "MY ECHO"); str(JMLanguage.English, "MY ECHO"); str(JMLanguage.Japanese, "MY ECHO");}};
        public static JMString Sing_Option4 = new JMString(){ { str(JMLanguage.Korean, "MY ECHO는 믹싱 스튜디오에서 설정한 값이 적용됩니다."); str(JMLanguage.English, "MY ECHO can be set in the Mixing Studio."); str(JMLanguage.Japanese, "MY ECHOはMixing Studioで設定した数値が適用されます。");}};
        public static JMString Sing_Option5 = new JMString(){ { str(JMLanguage.Korean, "볼륨조절"); str(JMLanguage.English, "Volume Control"); str(JMLanguage.Japanese, "音量調節");}};
        /**
         * The instrumental track and Sing_Option6, the user's voice, are the two volume channels
         * under Sing_Option5.
         */
        public static JMString Sing_Option5_1 = new JMString(){ { str(JMLanguage.Korean, "반주음"); str(JMLanguage.English, "Instrumental"); str(JMLanguage.Japanese, "Song");}};
        public static JMString Sing_Option5_2 = new JMString(){ { str(JMLanguage.Korean, "목소리 볼륨을 높게 올리면 음질이 좋지 않게 들릴 수 있습니다."); str(JMLanguage.English, "If you increase the voice volume, sound quality may decrease."); str(JMLanguage.Japanese, "声の音量を高く上げると音質が悪くなる場合があります。");}};
        public static JMString Sing_Option6 = new JMString(){ { str(JMLanguage.Korean, "내 목소리"); str(JMLanguage.English, "Your Voice"); str(JMLanguage.Japanese, "自分の声");}};
        public static JMString Sing_Option7 = new JMString(){ { str(JMLanguage.Korean, "키 조절"); str(JMLanguage.English, "Key Change"); str(JMLanguage.Japanese, "キー設定");}};
        
        /**
         * The pause menu choices appear here in their listed order, followed by the READY label
         * and Cancel.
         */
        public static JMString Menu_Pause1 = new JMString(){ { str(JMLanguage.Korean, "계속 부르기"); str(JMLanguage.English, "Resume"); str(JMLanguage.Japanese, "続けて歌う");}};
        public static JMString Menu_Pause2 = new JMString(){ { str(JMLanguage.Korean, "새로 부르기"); str(JMLanguage.English, "Start Over"); str(JMLanguage.Japanese, "歌い直す");}};
        public static JMString Menu_Pause3 = new JMString(){ { str(JMLanguage.Korean, "구간 다시 부르기"); str(JMLanguage.English, "Re-Sing"); str(JMLanguage.Japanese, "部分歌い直し");}};
        public static JMString Menu_Pause4 = new JMString(){ { str(JMLanguage.Korean, "끝내기"); str(JMLanguage.English, "End"); str(JMLanguage.Japanese, "終了");}};
        public static JMString Menu_Pause5 = new JMString(){ { str(JMLanguage.Korean, "READY"); str(JMLanguage.English, "READY"); str(JMLanguage.Japanese, "READY");}};
        public static JMString Menu_Pause6 = new JMString(){ { str(JMLanguage.Korean, "취소"); str(JMLanguage.English, "Cancel"); str(JMLanguage.Japanese, "取消");}};
        
        public static JMString Point_Solo1 = new JMString(){ { str(JMLanguage.Korean, "내 노래 점수는?"); str(JMLanguage.English, "Your score is…."); str(JMLanguage.Japanese, "点数は？");}};
        public static JMString Point_Solo2 = new JMString(){ { str(JMLanguage.Korean, "축하합니다!"); str(JMLanguage.English, "Congratulations!"); str(JMLanguage.Japanese, "おめでとうございます！");}};
        /**
         * The embedded \n breaks the message into two lines. The English text also keeps a space
         * after the break.
         */
        public static JMString Point_Solo3 = new JMString(){ { str(JMLanguage.Korean, "가수가 아닌가요?\n음정, 박자 완전 좋아요!"); str(JMLanguage.English, "You're already a star! \n Love your voice!"); str(JMLanguage.Japanese, "プロみたい！\n音程、リズムも完璧です!");}};
        public static JMString Point_Solo4 = new JMString(){ { str(JMLanguage.Korean, "저장하기"); str(JMLanguage.English, "Save"); str(JMLanguage.Japanese, "保存する");}};
        public static JMString Point_Solo4_1 = new JMString(){ { str(JMLanguage.Korean, "영상 준비 중"); str(JMLanguage.English, "Preparing Video"); str(JMLanguage.Japanese, "動画準備中");}};
        public static JMString Point_Solo5 = new JMString(){ { str(JMLanguage.Korean, "저장하지 않고 종료"); str(JMLanguage.English, "End without Saving"); str(JMLanguage.Japanese, "保存せずに終了");}};
        /**
         * Takes one integer, and the unit differs by language. For example, 95 gives "95점" in
         * Korean, "95" in English and "95点" in Japanese.
         */
        public static JMString Point_Solo6 = new JMString(){ { str(JMLanguage.Korean, "%d점"); str(JMLanguage.English, "%d"); str(JMLanguage.Japanese, "%d点");}};
        public static JMString Point_Solo7 = new JMString(){ { str(JMLanguage.Korean, "저보다 훨씬 잘 부르시는데요!?\n음정,박자 아주 완벽해요!"); str(JMLanguage.English, "You are much better than I am! \n Key and rhythm, perfect!"); str(JMLanguage.Japanese, "上手ですね！\n音程、リズムも完璧!");}};
        /**
         * The \n splits the status from the hint about settings. The Korean and Japanese texts
         * have spaces around it, and the English text does not.
         */
        public static JMString Point_Solo8 = new JMString(){ { str(JMLanguage.Korean, "점수 기능 OFF \n 설정에서 관리할 수 있습니다"); str(JMLanguage.English, "Scoring is turned OFF \nYou can change this in the settings."); str(JMLanguage.Japanese, "採点機能OFF \n 設定にて管理できます。");}};
        // "Singing too quietly, sing more powerfully!"
        public static JMString Point_Solo9 = new JMString()
        {{
                // The double braces make an anonymous subclass of JMString. Its instance
                // initializer runs these str calls right after the JMString constructor, so all
                // three languages are set before the field is assigned. Adding a language means
                // adding one str line to every block. A block without that line registers no text
                // for that language here.
                str(JMLanguage.Korean,     "멋진 목소리로 조금만 더 크게~ ^^");
                str(JMLanguage.English,    "We can't hear you! \nTry singing a bit louder!");
                str(JMLanguage.Japanese,   "素敵な歌声だからもっと大きく!");
            }};

        // "Too quiet!"
        public static JMString Point_Solo10 = new JMString()
        {{
                str(JMLanguage.Korean,     "땡~♬ 목소리가 너무 작아요");
                str(JMLanguage.English,    "Too quiet!");
                str(JMLanguage.Japanese,   "おなかから声だして♪");
            }};

        // "We can't hear you!"
        public static JMString Point_Solo11 = new JMString()
        {{
                str(JMLanguage.Korean,     "아무 것도 안들리싱!");
                str(JMLanguage.English,    "We can't hear you!");
                str(JMLanguage.Japanese,   "もっとマイクに近づいて＾＾");
            }};

        // "Too short!"
        public static JMString Point_Solo12 = new JMString()
        {{
                str(JMLanguage.Korean,     "너무 짧게 부르셨군요");
                str(JMLanguage.English,    "Too short!");
                str(JMLanguage.Japanese,   "短すぎますよ、もっと歌って♪");
            }};

        // "Let us hear a bit more of you!"
        public static JMString Point_Solo13 = new JMString()
        {{
                str(JMLanguage.Korean,     "당신의 목소리를 더 길게 듣고 싶어요~");
                str(JMLanguage.English,    "Let us hear a bit more!");
                str(JMLanguage.Japanese,   "あなたの歌声がもっと聞きたいな～");
            }};

        // "Aw... too short!"
        public static JMString Point_Solo14 = new JMString()
        {{
                str(JMLanguage.Korean,     "에이~ 너무 짧아요!");
                // The English text uses the single ellipsis character … rather than three periods,
                // as do the other English ellipses in this class.
                str(JMLanguage.English,    "Aw… too short!");
                str(JMLanguage.Japanese,   "えー短すぎます!");
            }};

        // "Show us what you got!"
        public static JMString Point_Solo15 = new JMString()
        {{
                str(JMLanguage.Korean,     "당신의 실력을 보여주세요!");
                str(JMLanguage.English,    "Show us what you got!");
                str(JMLanguage.Japanese,   "あなたの実力を見せて下さい!");
            }};

        // "Are you nervous? Don't be!"
        public static JMString Point_Solo16 = new JMString()
        {{
                str(JMLanguage.Korean,     "많이 긴장하셨나 봐요!");
                str(JMLanguage.English,    "Are you nervous? Don't be!");
                str(JMLanguage.Japanese,   "緊張していますか？");
            }};

        // "Better luck next time!"
        public static JMString Point_Solo17 = new JMString()
        {{
                str(JMLanguage.Korean,     "앗! 다음엔 더 잘할 거예요!");
                str(JMLanguage.English,    "Better luck next time!");
                str(JMLanguage.Japanese,   "次はもっと上手に歌えますよ!");
            }};

        // "Remember, confidence is the most important thing in singing!"
        public static JMString Point_Solo18 = new JMString()
        {{
                str(JMLanguage.Korean,     "잘 부르기 보단 자신감이 중요해요!");
                str(JMLanguage.English,    "Remember, confidence is the most important thing in singing!");
                str(JMLanguage.Japanese,   "張り切って歌いましょう!");
            }};

        // "That was pretty good! Wanna try again?"
        public static JMString Point_Solo19 = new JMString()
        {{
                str(JMLanguage.Korean,     "조금만 더 신나게 sing! sing!");
                str(JMLanguage.English,    "That was pretty good! Wanna try again?");
                str(JMLanguage.Japanese,   "もっと楽しんでSing! Sing!");
            }};

        // "You can do this! Give us one more!"
        public static JMString Point_Solo20 = new JMString()
        {{
                str(JMLanguage.Korean,     "아자! 다시 한번 용기를 내서 Let's sing~!");
                str(JMLanguage.English,    "You can do this! Give us one more!");
                str(JMLanguage.Japanese,   "もう一度勇気を出して!!");
            }};

        // "Cheer up! We know there's more to you!"
        public static JMString Point_Solo21 = new JMString()
        {{
                str(JMLanguage.Korean,     "힘 내세요! 아직 실망하긴 일러요");
                str(JMLanguage.English,    "Cheer up! We know there's more to you!");
                str(JMLanguage.Japanese,   "頑張って! まだまだ、いけますよ～");
            }};

        // "We know you can do better!"
        public static JMString Point_Solo22 = new JMString()
        {{
                // The \n is a line break stored inside the text, and the space after it is kept,
                // so the second line starts with a space. The Korean and Japanese texts break at
                // different points, and the English text has no break.
                str(JMLanguage.Korean,     "믿고 싶지 않아요~ \n 진짜 실력을 보여주세요!");
                str(JMLanguage.English,    "We know you can do better!");
                str(JMLanguage.Japanese,   "もっとできる!\n才能を発揮して＾＾");
            }};

        // "Let's just say that was a practice run... Now for the real thing!"
        public static JMString Point_Solo23 = new JMString()
        {{
                str(JMLanguage.Korean,     "당황 하지 말고 다시 한번 Sing!");
                str(JMLanguage.English,    "Let's just say that was a practice run… Now for the real thing!");
                str(JMLanguage.Japanese,   "緊張しないで、もう一度！");
            }};

        // "Don't forget to breathe!"
        public static JMString Point_Solo24 = new JMString()
        {{
                str(JMLanguage.Korean,     "중요한 것은 공기반! 소리반!");
                str(JMLanguage.English,    "Don't forget to breathe!");
                str(JMLanguage.Japanese,   "大事なのは音を感じること!");
            }};

        // "This is where it all begins!"
        public static JMString Point_Solo25 = new JMString()
        {{
                str(JMLanguage.Korean,     "여기가 바로 당신의 데뷔무대!!");
                str(JMLanguage.English,    "This is where it all begins!");
                str(JMLanguage.Japanese,   "ここがあなたのステージ!");
            }};

        // "Almost! You'll slay it next time!"
        public static JMString Point_Solo26 = new JMString()
        {{
                str(JMLanguage.Korean,     "아까워요~ \n 다시 한번 고고 sing!");
                str(JMLanguage.English,    "Almost! You'll slay it next time!");
                str(JMLanguage.Japanese,   "惜しい! \n もう一度GO! GO! Sing!");
            }};

        // "You're really good!"
        public static JMString Point_Solo27 = new JMString()
        {{
                str(JMLanguage.Korean,     "노래 좀 하시는군요~! ^^");
                str(JMLanguage.English,    "You're really good!");
                str(JMLanguage.Japanese,   "素敵な歌声ですね~^^");
            }};

        // "You're so close to the top!"
        public static JMString Point_Solo28 = new JMString()
        {{
                str(JMLanguage.Korean,     "고지가 눈 앞에!!");
                str(JMLanguage.English,    "You're so close to the top!");
                str(JMLanguage.Japanese,   "高得点まであと一歩!");
            }};

        // "That was some seriously good singing! Now for the finale!"
        public static JMString Point_Solo29 = new JMString()
        {{
                // The 100 is fixed text, not a format slot, so no score value is inserted into
                // this message. The Japanese text writes it with full-width digits.
                str(JMLanguage.Korean,     "좋아요~ 이 기세 그대로 100점까지!");
                str(JMLanguage.English,    "That was some seriously good singing! Now for the finale!");
                str(JMLanguage.Japanese,   "いいですね～このまま１００点まで!");
            }};

        // "Are you sure you're not a pro? Cuz that was perfect!"
        public static JMString Point_Solo30 = new JMString()
        {{
                str(JMLanguage.Korean,     "와우, 가수가 나타났다!!");
                str(JMLanguage.English,    "Are you sure you're not a pro? Cuz that was perfect!");
                str(JMLanguage.Japanese,   "ワオ!! ウマすぎ!!");
            }};

        // "Simply the best!"
        public static JMString Point_Solo31 = new JMString()
        {{
                str(JMLanguage.Korean,     "최고예요!");
                str(JMLanguage.English,    "Simply the best!");
                str(JMLanguage.Japanese,   "最高!!!");
            }};

        // "A++! No words needed!"
        public static JMString Point_Solo32 = new JMString()
        {{
                str(JMLanguage.Korean,     "A++! 말이 필요없네요!");
                str(JMLanguage.English,    "A++! No words needed!");
                str(JMLanguage.Japanese,   "☆３つ!! 感動して言葉がでません!");
            }};

        // "That was great!"
        public static JMString Point_Solo33 = new JMString()
        {{
                str(JMLanguage.Korean,     "멋진 노래였어요.");
                str(JMLanguage.English,    "That was great!");
                str(JMLanguage.Japanese,   "素敵な歌でした。");
            }};

        // "I'm not easily moved… but your voice moved me!"
        public static JMString Point_Solo34 = new JMString()
        {{
                str(JMLanguage.Korean,     "당신의 실력에 감동 받았어요.");
                str(JMLanguage.English,    "I'm not easily moved… but your voice moved me!");
                str(JMLanguage.Japanese,   "あなたの実力に感動させられました。");
            }};

        // "Awesome! Good stuff!"
        public static JMString Point_Solo35 = new JMString()
        {{
                str(JMLanguage.Korean,     "좋아요! 훌륭해요!");
                str(JMLanguage.English,    "Awesome! Good stuff!");
                str(JMLanguage.Japanese,   "いいですね～すごい!!!");
            }};

        // Duet result
        public static JMString Point_Duet1 = new JMString()
        {{
                str(JMLanguage.Korean,     "미리 보기 & 업로드");
                str(JMLanguage.English,    "Preview & Upload");
                str(JMLanguage.Japanese,   "プレビュー＆アップロード");
            }};

        // Duet result
        public static JMString Point_Duet2 = new JMString()
        {{
                str(JMLanguage.Korean,     "참여파트");
                str(JMLanguage.English,    "Part sung");
                str(JMLanguage.Japanese,   "参加パート");
            }};

        // Duet result
        public static JMString Point_Duet3 = new JMString()
        {{
                str(JMLanguage.Korean,     "멋진 노래였어요!");
                str(JMLanguage.English,    "It was a great song!");
                str(JMLanguage.Japanese,   "素敵な歌声でした！");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio1 = new JMString()
        {{
                // The Japanese entry is the English wording. The same is true for most of the
                // Mixing Studio labels below.
                str(JMLanguage.Korean,		"믹싱 스튜디오");
                str(JMLanguage.English, 	"Mixing Studio");
                str(JMLanguage.Japanese, 	"Mixing Studio");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio2 = new JMString()
        {{
                str(JMLanguage.Korean,		"다음");
                str(JMLanguage.English, 	"Next");
                str(JMLanguage.Japanese, 	"次へ");
            }};

        // Mixing Studio Depending on Part
        public static JMString Mixing_Studio3 = new JMString()
        {{
                // This pattern has two %s slots, filled in order. Every language must keep exactly
                // two slots in the same order, because the same arguments are passed whichever
                // language is shown. For example, the arguments "A" and "B" give "A | B part" in
                // English.
                str(JMLanguage.Korean,		"%s | %s 파트");
                str(JMLanguage.English, 	"%s | %s part");
                str(JMLanguage.Japanese, 	"%s | %s パート");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio4 = new JMString()
        {{
                // Every language takes two integer arguments, in the same order. With 3 and 7, the
                // Korean and Japanese texts read "3:7".
                str(JMLanguage.Korean,		"%d:%d");
                str(JMLanguage.English, 	"%d%d");
                str(JMLanguage.Japanese, 	"%d:%d");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio5 = new JMString()
        {{
                str(JMLanguage.Korean,		"믹싱");
                str(JMLanguage.English, 	"Mixing");
                str(JMLanguage.Japanese, 	"Mixing");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio6 = new JMString()
        {{
                str(JMLanguage.Korean,		"에코 리버브 효과");
                str(JMLanguage.English, 	"Echo/reverb effect");
                str(JMLanguage.Japanese, 	"Echo/Reverb Effect");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio7 = new JMString()
        {{
                str(JMLanguage.Korean,		"설정 초기화");
                str(JMLanguage.English, 	"Reset Settings");
                str(JMLanguage.Japanese, 	"設定初期化");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio8 = new JMString()
        {{
                str(JMLanguage.Korean,		"딜레이 레벨");
                str(JMLanguage.English, 	"Delay Level");
                str(JMLanguage.Japanese, 	"Delay Level");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio9 = new JMString()
        {{
                str(JMLanguage.Korean,		"딜레이 타임");
                str(JMLanguage.English, 	"Delay Time");
                str(JMLanguage.Japanese, 	"Delay Time");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio10 = new JMString()
        {{
                str(JMLanguage.Korean,		"리버브 레벨");
                str(JMLanguage.English, 	"Reverb Level");
                str(JMLanguage.Japanese, 	"Reverb Level");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio11 = new JMString()
        {{
                str(JMLanguage.Korean,		"리버브 공간 크기");
                str(JMLanguage.English, 	"Reverb Space Size");
                str(JMLanguage.Japanese, 	"Reverb Space Size");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio12 = new JMString()
        {{
                str(JMLanguage.Korean,		"랜덤 반사음");
                str(JMLanguage.English, 	"Random Reflection");
                str(JMLanguage.Japanese, 	"Random Reflection");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio13 = new JMString()
        {{
                str(JMLanguage.Korean,		"목소리 볼륨 조절");
                str(JMLanguage.English, 	"Vocal volume control");
                str(JMLanguage.Japanese, 	"Vocal Volume Control");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio14 = new JMString()
        {{
                str(JMLanguage.Korean,		"목소리 싱크 조절");
                str(JMLanguage.English, 	"Vocal sync control");
                str(JMLanguage.Japanese, 	"Vocal Sync Control");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio14_1 = new JMString()
        {{
                str(JMLanguage.Korean,		"녹음 목소리 싱크 조절");
                str(JMLanguage.English, 	"Adjust Voice Sync (Audio)");
                str(JMLanguage.Japanese, 	"Adjust Voice Sync (Audio)");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio14_2 = new JMString()
        {{
                str(JMLanguage.Korean,		"녹화 목소리 싱크 조절");
                str(JMLanguage.English, 	"Adjust Voice Sync (Video)");
                str(JMLanguage.Japanese, 	"Adjust Voice Sync (Video)");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio14_3 = new JMString()
        {{
                // "ON" is left in Latin letters in all three texts.
                str(JMLanguage.Korean,		"※ 반주음이 들리지 않을 땐 ON으로 변경하세요.");
                str(JMLanguage.English, 	"※ If you can not hear the accompaniment, please change to ON.");
                str(JMLanguage.Japanese, 	"※ 伴奏音が聞こえない場合はONにしてください。");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio14_4 = new JMString()
        {{
                str(JMLanguage.Korean,		"반주음");
                str(JMLanguage.English, 	"Accompaniment");
                str(JMLanguage.Japanese, 	"伴奏音");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio15 = new JMString()
        {{
                str(JMLanguage.Korean,		"믹싱 중인 곡을 저장하지 않고 종료하시겠습니까?");
                str(JMLanguage.English, 	"Your song is not saved. Do you want to quit without saving?");
                str(JMLanguage.Japanese, 	"Mixing中の曲を保存せずに終了しますか？");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio16 = new JMString()
        {{
                str(JMLanguage.Korean,		"종료");
                str(JMLanguage.English, 	"Quit");
                str(JMLanguage.Japanese, 	"終了");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio16_1 = new JMString()
        {{
                // Only the Korean and Japanese texts contain a line break here; the English text
                // is a single line.
                str(JMLanguage.Korean,		"친구들이 방문할 수 있는 [My 채널]에\n내가 부른 노래를 업로드해보세요.");
                str(JMLanguage.English, 	"Upload your recordings to [My Channel] and show off your talents!");
                str(JMLanguage.Japanese, 	"友達にも見せられる[Myチャンネル]に \n歌った曲をアップロードしてみよう。");
            }};

        // Punch In / Punch Out
        public static JMString Punch_in_out1 = new JMString()
        {{
                str(JMLanguage.Korean,		"구간 다시 부르기");
                str(JMLanguage.English, 	"Re-Sing");
                str(JMLanguage.Japanese, 	"部分歌い直し");
            }};
		/**
		 * Each string is an anonymous JMString subclass whose instance initializer fills in the
		 * translations, so it is built once when Song is first initialized, in field order.
		 */
		public static JMString Punch_in_out2 = new JMString()
		{
			{
				// Every entry pairs one JMLanguage with its text. All fields here set Korean,
				// English and Japanese, and a new field should set all three the same way.
				str( JMLanguage.Korean, "구간 다시 부르기" );
				str( JMLanguage.English, "Re-Sing" );
				str( JMLanguage.Japanese, "部分歌い直し" );
			}
		};
		public static JMString Punch_in_out3 = new JMString()
		{
			{
				// The embedded "\n\n" gives a blank line between the notice and the question, and
				// each language places its own breaks.
				str( JMLanguage.Korean, "해당 기능은 VIP 이용권을 구매한 회원에게만 제공되고 있습니다.\n\n구매하러 가시겠습니까?" );
				str( JMLanguage.English, "This feature is only available to everysing VIP Members.\n\nWould you like to purchase a membership?" );
				// The Japanese text wraps in different places than the Korean, so line breaks
				// cannot be shared across languages.
				str( JMLanguage.Japanese, "該当機能はVIP利用券をご購入頂いた\nユーザー様のみ提供されます。\nご購入いかがでしょうか？" );
			}
		};
		public static JMString Punch_in_out4 = new JMString()
		{
			{
				// Korean text is the same as Punch_in_out13 and Punch_in_out18, but English and
				// Japanese differ between them, so these three fields cannot be merged into one.
				str( JMLanguage.Korean, "취소" );
				str( JMLanguage.English, "Not now" );
				str( JMLanguage.Japanese, "キャンセル" );
			}
		};
		public static JMString Punch_in_out5 = new JMString()
		{
			{
				str( JMLanguage.Korean, "구매하기" );
				str( JMLanguage.English, "Yes!" );
				str( JMLanguage.Japanese, "購入する" );
			}
		};
		public static JMString Punch_in_out6 = new JMString()
		{
			{
				str( JMLanguage.Korean, "이어마이크를 사용해 가창했을 경우에만 제공되는 기능입니다." );
				str( JMLanguage.English, "Re-Sing is only available with headphones." );
				str( JMLanguage.Japanese, "イヤホンマイクを使用した場合のみ提供される機能です。" );
			}
		};
		public static JMString Punch_in_out7 = new JMString()
		{
			{
				str( JMLanguage.Korean, "이어 마이크 연결 후 이용할 수 있습니다." );
				// The English text is the same as Punch_in_out6, while the Korean and Japanese
				// texts differ.
				str( JMLanguage.English, "Re-Sing is only available with headphones." );
				str( JMLanguage.Japanese, "イヤホンマイク装着後にご利用頂けます。" );
			}
		};
		/**
		 * The name gets a suffix after Punch_in_out7 instead of shifting later numbers. These
		 * public fields are referenced by name, so renaming one breaks its callers.
		 */
		public static JMString Punch_in_out7_1 = new JMString()
		{
			{
				str( JMLanguage.Korean, "블루투스로 가창한 경우 구간 다시 부르기 기능이 제공되지 않습니다." );
				str( JMLanguage.English, "If you've sung with Bluetooth, you will not be able to Re-Sing." );
				str( JMLanguage.Japanese, "Bluetoothで歌唱した場合は部分歌い直し機能が使用できません。" );
			}
		};
		public static JMString Punch_in_out8 = new JMString()
		{
			{
				str( JMLanguage.Korean, "앗, 너무 짧게 부르셨군요. 구간 다시 부르기 기능을 이용하시려면 조금 더 길게 불러주세요!" );
				str( JMLanguage.English, "Too short! To use Re-Sing. You need to sing longer!" );
				str( JMLanguage.Japanese, "この機能を使うにはもう少し長く歌ってください。" );
			}
		};
		public static JMString Punch_in_out9 = new JMString()
		{
			{
				str( JMLanguage.Korean, "VIP 회원만 이용할 수 있습니다." );
				str( JMLanguage.English, "Re-Sing is only available to everysing VIP Members." );
				str( JMLanguage.Japanese, "VIP会員のみご利用頂けます。" );
			}
		};
		public static JMString Punch_in_out9_1 = new JMString()
		{
			{
				str( JMLanguage.Korean, "로그인이 필요한 서비스 입니다." );
				str( JMLanguage.English, "You must be logged in to access this feature." );
				str( JMLanguage.Japanese, "ログインが必要なサービスです。" );
			}
		};
		public static JMString Punch_in_out10 = new JMString()
		{
			{
				str( JMLanguage.Korean, "다시 부르기" );
				str( JMLanguage.English, "Start recording" );
				str( JMLanguage.Japanese, "歌い直し" );
			}
		};
		public static JMString Punch_in_out11 = new JMString()
		{
			{
				str( JMLanguage.Korean, "알림" );
				str( JMLanguage.English, "Alert" );
				str( JMLanguage.Japanese, "お知らせ" );
			}
		};
		public static JMString Punch_in_out12 = new JMString()
		{
			{
				str( JMLanguage.Korean, "다시 부르기 기능을 더 이상 이용하지 않고 믹싱스튜디오로 돌아갑니다. \n\n계속 하시겠습니까?" );
				str( JMLanguage.English, "Stop Re-Sing and return to the Mixing Studio?" );
				str( JMLanguage.Japanese, "歌い直し機能を利用せず、Mixing Studioに戻ります。\n戻りますか？" );
			}
		};
		public static JMString Punch_in_out13 = new JMString()
		{
			{
				str( JMLanguage.Korean, "취소" );
				str( JMLanguage.English, "Cancel" );
				str( JMLanguage.Japanese, "いいえ" );
			}
		};
		public static JMString Punch_in_out14 = new JMString()
		{
			{
				str( JMLanguage.Korean, "계속" );
				str( JMLanguage.English, "Confirm" );
				// Japanese uses "戻る" here where Korean and English use a generic confirm label, so
				// a translation edit for one language should not be copied to the others.
				str( JMLanguage.Japanese, "戻る" );
			}
		};

		public static JMString Punch_in_out15 = new JMString()
		{
			{
				str( JMLanguage.Korean, "구간다시선택" );
				str( JMLanguage.English, "Return" );
				str( JMLanguage.Japanese, "フレーズ選択やり直し" );
			}
		};
		public static JMString Punch_in_out16 = new JMString()
		{
			{
				// All three languages hold the same text as Punch_in_out11, yet the two stay
				// separate fields.
				str( JMLanguage.Korean, "알림" );
				str( JMLanguage.English, "Alert" );
				str( JMLanguage.Japanese, "お知らせ" );
			}
		};
		public static JMString Punch_in_out17 = new JMString()
		{
			{
				str( JMLanguage.Korean, "새로 부른 곡이 저장되지 않고 가사 선택 페이지로 이동합니다." );
				str( JMLanguage.English, "Your recording wont be saved and you will be returned to lyrics select page." );
				str( JMLanguage.Japanese, "歌い直した曲は保存されず、歌詞選択ページに移動します。" );
			}
		};
		public static JMString Punch_in_out18 = new JMString()
		{
			{
				str( JMLanguage.Korean, "취소" );
				str( JMLanguage.English, "Cancel" );
				str( JMLanguage.Japanese, "キャンセル" );
			}
		};
		public static JMString Punch_in_out19 = new JMString()
		{
			{
				str( JMLanguage.Korean, "계속" );
				// Korean and Japanese say "continue" while English says "Return". Each language is
				// kept independently and can diverge.
				str( JMLanguage.English, "Return" );
				str( JMLanguage.Japanese, "続ける" );
			}
		};
		public static JMString Punch_in_out20 = new JMString()
		{
			{
				str( JMLanguage.Korean, "이전 녹음" );
				str( JMLanguage.English, "Before" );
				str( JMLanguage.Japanese, "現 ver." );
			}
		};
		public static JMString Punch_in_out21 = new JMString()
		{
			{
				str( JMLanguage.Korean, "새로운 녹음" );
				str( JMLanguage.English, "After" );
				str( JMLanguage.Japanese, "新 ver." );
			}
		};
		public static JMString Punch_in_out22 = new JMString()
		{
			{
				str( JMLanguage.Korean, "새로운 녹음 적용" );
				str( JMLanguage.English, "Add new vocals" );
				str( JMLanguage.Japanese, "変更する" );
			}
		};
		public static JMString Punch_in_out23 = new JMString()
		{
			{
				str( JMLanguage.Korean, "다시 부른 노래가 적용되었습니다." );
				str( JMLanguage.English, "Your recording has been saved." );
				str( JMLanguage.Japanese, "歌い直した曲が保存されました。" );
			}
		};
		public static JMString Punch_in_out24 = new JMString()
		{
			{
				str( JMLanguage.Korean, "상대" );
				str( JMLanguage.English, "Your DUET" );
				str( JMLanguage.Japanese, "相手" );
			}
		};
		public static JMString Punch_in_out25 = new JMString()
		{
			{
				str( JMLanguage.Korean, "나" );
				str( JMLanguage.English, "You" );
				str( JMLanguage.Japanese, "自分" );
			}
		};
		public static JMString Punch_in_out26 = new JMString()
		{
			{
				str( JMLanguage.Korean, "함께" );
				str( JMLanguage.English, "Together" );
				// Japanese holds the English word "With" rather than a Japanese translation.
				str( JMLanguage.Japanese, "With" );
			}
		};

		public static JMString Punch_in_out27 = new JMString()
		{
			{
				// This is the limited-time wording. Punch_in_out27_1 holds the one-month variant,
				// and the asterisk prefix is part of both texts.
				str( JMLanguage.Korean, "*한시적으로 무료 제공됩니다." );
				str( JMLanguage.English, "*Free for a limited time only!" );
				str( JMLanguage.Japanese, "*お試し期間中は無料でご利用頂けます。" );
			}
		};

		public static JMString Punch_in_out27_1 = new JMString()
		{
			{
				str( JMLanguage.Korean, "*한 달간 무료로 제공됩니다." );
				str( JMLanguage.English, "*Free for a month only!" );
				str( JMLanguage.Japanese, "*1ヵ月間無料で提供されます。" );
			}
		};

		public static JMString Punch_in_out28 = new JMString()
		{
			{
				str( JMLanguage.Korean, "이어 마이크를 사용해 녹음 모드로 가창 시에만 제공되는 기능입니다." );
				// The escaped quotes make "Audio" appear quoted in the shown text.
				str( JMLanguage.English, "You must use headphones & select \"Audio\" when recording to use this feature." );
				str( JMLanguage.Japanese, "イヤーマイクを使用し、録音モードで歌唱の場合のみ提供される機能です。" );
			}
		};
		public static JMString Punch_in_out29 = new JMString()
		{
			{
				str( JMLanguage.Korean, "가사가 있는 곡만 구간 다시 부르기 기능을 이용할 수 있습니다." );
				str( JMLanguage.English, "Re-Sing is only availble with songs that have lyrics." );
				str( JMLanguage.Japanese, "歌詞がある曲のみ「部分歌い直し」機能を使うことができます。" );
			}
		};




		/**
		 * The Recorded strings below cover saving, previewing and uploading a finished recording.
		 */
		public static JMString Recorded1 = new JMString()
		{
			{
				str( JMLanguage.Korean, "내 녹음곡 저장" );
				str( JMLanguage.English, "Save My Recording" );
				str( JMLanguage.Japanese, "録音した曲を保存する" );
			}
		};
		public static JMString Recorded2 = new JMString()
		{
			{
				str( JMLanguage.Korean, "저장" );
				str( JMLanguage.English, "Save" );
				str( JMLanguage.Japanese, "保存" );
			}
		};
		public static JMString Recorded3 = new JMString()
		{
			{
				str( JMLanguage.Korean, "미리보기 이미지" );
				str( JMLanguage.English, "Preview image" );
				str( JMLanguage.Japanese, "プレビュー画像" );
			}
		};
		public static JMString Recorded3_1 = new JMString()
		{
			{
				str( JMLanguage.Korean, "등록 시 포스팅 리스트에서 노출됩니다." );
				str( JMLanguage.English, "The image you uploaded will be shown on the posting list." );
				str( JMLanguage.Japanese, "登録後、投稿リストから見られます。" );
			}
		};

		public static JMString Recorded4 = new JMString()
		{
			{
				str( JMLanguage.Korean, "썸네일 변경" );
				str( JMLanguage.English, "Change thumbnail" );
				str( JMLanguage.Japanese, "サムネイルの変更" );
			}
		};

		public static JMString Recorded5 = new JMString()
		{
			{
				str( JMLanguage.Korean, "이 곡에 대한 메모를 입력하세요." );
				str( JMLanguage.English, "Add a note for this recording" );
				str( JMLanguage.Japanese, "保存した曲に関するメモを入力、歌詞の掲載不可。" );
			}
		};
		public static JMString Recorded6 = new JMString()
		{
			{
				str( JMLanguage.Korean, "곡을 저장하지 않고 종료하시겠습니까?" );
				str( JMLanguage.English, "Recording has not been saved. Do you want to quit without saving?" );
				str( JMLanguage.Japanese, "保存せずに終了しますか？" );
			}
		};
		public static JMString Recorded7 = new JMString()
		{
			{
				str( JMLanguage.Korean, "내 녹음곡 저장 완료" );
				str( JMLanguage.English, "Your recording has been saved." );
				str( JMLanguage.Japanese, "保存完了" );
			}
		};
		public static JMString Recorded8 = new JMString()
		{
			{
				str( JMLanguage.Korean, "녹음곡 저장이 완료되었습니다.\n이 곡을 다른 사용자들과 함께 공유하기 위해 업로드 하시겠습니까?" );
				// The spaces on both sides of "\n" in English stay in the output, so the second
				// line starts with a space.
				str( JMLanguage.English, "Your recording has been saved. \n Do you want to upload it?" );
				str( JMLanguage.Japanese, "曲が保存されました。\n TOWNにアップロードしますか？" );
			}
		};
		public static JMString Recorded9 = new JMString()
		{
			{
				str( JMLanguage.Korean, "업로드" );
				str( JMLanguage.English, "Upload" );
				str( JMLanguage.Japanese, "アップロード" );
			}
		};
		public static JMString Recorded10 = new JMString()
		{
			{
				str( JMLanguage.Korean, "녹음곡 저장이 완료되었습니다.\n이 곡을 다른 사용자들과 함께 공유하기 위해 로그인 하시겠습니까?" );
				str( JMLanguage.English, "Your recording has been saved. \n Do you want to log in to everysing to upload it?" );
				// The Japanese text names TOWN as the upload target, while the Korean and English
				// texts do not.
				str( JMLanguage.Japanese, "録音曲が保存されました。\n TOWNにアップロードするためにログインしますか？" );
			}
		};
		public static JMString Recorded11 = new JMString()
		{
			{
				str( JMLanguage.Korean, "로그인" );
				str( JMLanguage.English, "Login" );
				str( JMLanguage.Japanese, "ログイン" );
			}
		};
        /**
         * Each constant uses double-brace initialization. This creates an anonymous JMString
         * subclass whose instance initializer calls str once per language. Because the field is
         * static, that subclass holds no reference to an enclosing instance.
         */
        public static JMString Recorded12 = new JMString()
        {{
            str(JMLanguage.Korean,      "음원 품질 평가");
            str(JMLanguage.English,     "Rate this track");
            str(JMLanguage.Japanese,    "音源評価");
        }};

        public static JMString Recorded13 = new JMString()
        {{
            str(JMLanguage.Korean,      "별점을 입력해 주세요");
            str(JMLanguage.English,     "Give stars!");
            str(JMLanguage.Japanese,    "星をつけてみよう");
        }};

        public static JMString Recorded14 = new JMString()
        {{
            str(JMLanguage.Korean,      "취소");
            str(JMLanguage.English,     "Cancel");
            str(JMLanguage.Japanese,    "キャンセル");
        }};

        public static JMString Recorded15 = new JMString()
        {{
            str(JMLanguage.Korean,      "보내기");
            str(JMLanguage.English,     "Confirm");
            str(JMLanguage.Japanese,    "送信");
        }};

        public static JMString Recorded16 = new JMString()
        {{
            str(JMLanguage.Korean,      "피드백이 전달되었습니다. 감사합니다.");
            str(JMLanguage.English,     "Thank you for rating this track!");
            str(JMLanguage.Japanese,    "評価をお送りしました。");
        }};

        /**
         * Failure text for sending a rating. It tells the user that rating is possible again only
         * after singing the same track once more. Any change to the retry rule has to be reflected
         * here in all three languages.
         */
        public static JMString Recorded17 = new JMString()
        {{
            str(JMLanguage.Korean,      "별점 전송에 실패했습니다. 동일 곡 가창 후 다시 별점을 전송할 수 있습니다.");
            str(JMLanguage.English,     "Your ratings could not be sent. Please sing this track and try again!");
            str(JMLanguage.Japanese,    "評価の送信に失敗しました。同じ伴奏音でもう一度歌唱した場合、評価ができます。");
        }};

        public static JMString Upload_Posting1 = new JMString()
        {{
            str(JMLanguage.Korean,      "포스팅 업로드");
            str(JMLanguage.English,     "Upload Posting");
            str(JMLanguage.Japanese,    "投稿をアップロード");
        }};

        public static JMString Upload_Posting2 = new JMString()
        {{
            str(JMLanguage.Korean,      "배경 이미지 등록");
            str(JMLanguage.English,     "Set Background Image");
            str(JMLanguage.Japanese,    "背景画像の設定");
        }};

        public static JMString Upload_Posting2_1 = new JMString()
        {{
            str(JMLanguage.Korean,      "배경 이미지 재등록");
            str(JMLanguage.English,     "Reset background image");
            str(JMLanguage.Japanese,    "背景画像の再設定");
        }};

        public static JMString Upload_Posting3 = new JMString()
        {{
            str(JMLanguage.Korean,      "공개 범위");
            str(JMLanguage.English,     "Privacy Settings");
            str(JMLanguage.Japanese,    "公開範囲");
        }};

        /**
         * Explains that a duet joined as a participant takes its privacy setting from the host's
         * posting. This is why the privacy choice is presented as fixed in that case.
         */
        public static JMString Upload_Posting3_1 = new JMString()
        {{
            str(JMLanguage.Korean,      "듀엣 참여한 포스팅의 공개범위와 동일하게 업로드 됩니다.");
            str(JMLanguage.English,     "If you've joined another person's DUET Posting, the privacy setting of your DUET Posting will mirror that of the DUET host.");
            str(JMLanguage.Japanese,    "Duetに参加した投稿の公開と同様にアップロードされます。");
        }};

        public static JMString Upload_Posting3_2 = new JMString()
        {{
            str(JMLanguage.Korean,      "Club에 가입하면 Club 멤버들만 확인할 수 있게 공개 범위를 설정할 수 있습니다.");
            str(JMLanguage.English,     "If you join a Club, you can share your songs with your Club members.");
            str(JMLanguage.Japanese,    "Clubに所属するとClubメンバーだけに共有できるように、公開範囲の設定が可能です。");
        }};

        /**
         * The leading "**" is part of the displayed text in every language. It is not markup.
         */
        public static JMString Upload_Posting3_3 = new JMString()
        {{
            str(JMLanguage.Korean,      "**업로드하는 포스팅 삭제 시 듀엣에 참여한 사람들의 포스팅 공개범위가 비공개로 변경됩니다.");
            str(JMLanguage.English,     "** Deleting your DUET Posting will change the privacy setting of your DUETs' Postings to Private.");
            str(JMLanguage.Japanese,    "**アップロードした投稿を削除するとデュエットに参加した方々の投稿の公開範囲も変更されます。");
        }};

        public static JMString Upload_Posting3_4 = new JMString()
        {{
            str(JMLanguage.Korean,      "**참여한 듀엣 곡이 삭제 또는 비공개 됨에 따라 자동으로 포스팅의 공개범위가 비공개로 변경될 수 있습니다.");
            str(JMLanguage.English,     "** If you've joined another person's DUET Posting, the privacy setting of your DUET Posting may be changed if the DUET Posting of the host is deleted or made private.");
            str(JMLanguage.Japanese,    "**参加したデュエット曲が削除もしくは非公開にされたため、自動的に投稿の公開範囲が変更される場合があります。");
        }};

        /**
         * Button label for agreeing to the duet privacy notices above it. The Japanese entry shows
         * only the upload action.
         */
        public static JMString Upload_Posting3_5 = new JMString()
        {{
            str(JMLanguage.Korean,      "동의하고 업로드");
            str(JMLanguage.English,     "Agree and Upload");
            str(JMLanguage.Japanese,    "アップロード");
        }};

        public static JMString Upload_Posting4 = new JMString()
        {{
            str(JMLanguage.Korean,      "듀엣곡 업로드 후 공개범위 수정 불가");
            str(JMLanguage.English,     "You may not change the privacy setting of your DUET Posting after uploading it.");
            str(JMLanguage.Japanese,    "Duetアップロード後、公開範囲設定不可");
        }};

        public static JMString Upload_Posting4_1 = new JMString()
        {{
            str(JMLanguage.Korean,      "듀엣곡 업로드 후 삭제만 가능");
            str(JMLanguage.English,     "You may not make changes to your DUET Posting (other than deleting it) after uploading it.");
            str(JMLanguage.Japanese,    "Duetはアップロード後、削除のみ可能");
        }};

        public static JMString Upload_Posting5 = new JMString()
        {{
            str(JMLanguage.Korean,      "듀엣 참여 곡 업로드 시 공개범위 설정 불가");
            str(JMLanguage.English,     "Unable to change posting status for uploaded duet.");
            str(JMLanguage.Japanese,    "Duet参加曲アップロードし、公開範囲設定不可");
        }};

        public static JMString Upload_Posting5_1 = new JMString()
        {{
            str(JMLanguage.Korean,      "비공개로 변경 후 포스팅 삭제만 가능");
            str(JMLanguage.Japanese,    "非公開に変更後は、投稿の削除のみ可能");
        }};

        /**
         * The four privacy options come in pairs of label and description: 6 with 7, 8 with 9, 10
         * with 11, and 12 with 13. Keep each pair consistent when editing either one.
         */
        public static JMString Upload_Posting6 = new JMString()
        {{
            str(JMLanguage.Korean,      "전체 공개");
            str(JMLanguage.English,     "Public");
            str(JMLanguage.Japanese,    "全体公開");
        }};

        public static JMString Upload_Posting7 = new JMString()
        {{
            str(JMLanguage.Korean,      "Town과 My 채널에서 확인할 수 있습니다.");
            str(JMLanguage.English,     "Your Posting is shown in Town and My Channel");
            str(JMLanguage.Japanese,    "TOWNとMYチャンネルで確認できます。");
        }};

        public static JMString Upload_Posting8 = new JMString()
        {{
            str(JMLanguage.Korean,      "공유하기 공개");
            str(JMLanguage.English,     "Share");
            str(JMLanguage.Japanese,    "限定公開");
        }};

        public static JMString Upload_Posting9 = new JMString()
        {{
            str(JMLanguage.Korean,      "Town과 채널에 노출되지 않으며 URL을 통해 공유할 수 있습니다.");
            str(JMLanguage.English,     "Your Posting may only be shared by sharing its URL, and will not be displayed in Town or My Channel.");
            str(JMLanguage.Japanese,    "TOWNとMYチャンネルでは公開されず、URLを通して共有されます。");
        }};

        public static JMString Upload_Posting10 = new JMString()
        {{
            str(JMLanguage.Korean,      "Club 멤버 공개");
            str(JMLanguage.English,     "Club");
            str(JMLanguage.Japanese,    "Clubのメンバーに公開");
        }};

        public static JMString Upload_Posting11 = new JMString()
        {{
            str(JMLanguage.Korean,      "가입하신 Club 내에만 공개됩니다.");
            str(JMLanguage.English,     "Your Posting may only be viewed by your Club Members.");
            str(JMLanguage.Japanese,    "所属したClubのみ公開されます。");
        }};

        public static JMString Upload_Posting12 = new JMString()
        {{
            str(JMLanguage.Korean,      "비공개");
            str(JMLanguage.English,     "Private");
            str(JMLanguage.Japanese,    "非公開");
        }};

        public static JMString Upload_Posting13 = new JMString()
        {{
            str(JMLanguage.Korean,      "비밀 공유를 통해 지정한 사용자에게 공유할 수 있습니다.");
            str(JMLanguage.English,     "Your Posting may only be viewed by users that you manually select.");
            str(JMLanguage.Japanese,    "公開されません。");
        }};

        public static JMString Upload_Posting14 = new JMString()
        {{
            str(JMLanguage.Korean,      "포스팅을 업로드 하지 않고 종료하시겠습니까?");
            str(JMLanguage.English,     "Your Posting has not been uploaded. Do you want to quit?");
            str(JMLanguage.Japanese,    "投稿をアップロードせずに終了しますか？");
        }};

        public static JMString Upload_Posting15 = new JMString()
        {{
            str(JMLanguage.Korean,      "이 곡에 대해 설명해 주세요!");
            str(JMLanguage.English,     "Describe the song!");
            str(JMLanguage.Japanese,    "この曲を説明してください。");
        }};

        public static JMString Upload_Posting16 = new JMString()
        {{
            str(JMLanguage.Korean,      "포스팅");
            str(JMLanguage.English,     "Posting");
            str(JMLanguage.Japanese,    "投稿");
        }};

        public static JMString Upload_Posting17 = new JMString()
        {{
            str(JMLanguage.Korean,      "확인");
            str(JMLanguage.English,     "Confirm");
            str(JMLanguage.Japanese,    "確認");
        }};

        public static JMString Upload_Posting18 = new JMString()
        {{
            // The embedded \n produces a line break inside the dialog text. The Korean entry has a
            // space before the break, so its first line ends with a trailing space.
            str(JMLanguage.Korean,      "작성 중인 내용이 저장되지 않습니다. \n계속하시겠습니까?");
            str(JMLanguage.English,     "The text has not been saved.\nDo you want to continue without saving?");
            str(JMLanguage.Japanese,    "保存せずの終了しますか？");
        }};

        /**
         * Confirmation prompts 19 to 22 follow the privacy options in the same order: Public,
         * Club, Share, then Private. Each one quotes the option name used in the Korean labels.
         */
        public static JMString Upload_Posting19 = new JMString()
        {{
            str(JMLanguage.Korean,      "포스팅을 '전체 공개'로 업로드 합니다. \n업로드 하시겠습니까?");
            str(JMLanguage.English,     "This Posting will be open to Public.\nDo you want to continue?");
            str(JMLanguage.Japanese,    "投稿を全体公開しますか？");
        }};

        public static JMString Upload_Posting20 = new JMString()
        {{
            str(JMLanguage.Korean,      "포스팅을 'Club 멤버 공개'로 업로드 합니다. \n업로드 하시겠습니까?");
            str(JMLanguage.English,     "This Posting will be open to Club Members only.\nDo you want to continue?");
            str(JMLanguage.Japanese,    "投稿をClubメンバーに公開しますか？");
        }};

        public static JMString Upload_Posting21 = new JMString()
        {{
            str(JMLanguage.Korean,      "포스팅을 '공유하기 공개'로 업로드 합니다. \n업로드 하시겠습니까?");
            str(JMLanguage.English,     "This Posting may only be viewed by people knowing its URL address.\nDo you want to continue?");
            str(JMLanguage.Japanese,    "投稿を限定公開しますか？");
        }};

        public static JMString Upload_Posting22 = new JMString()
        {{
            str(JMLanguage.Korean,      "포스팅을 '비공개'로 업로드 합니다. \n업로드 하시겠습니까?");
            str(JMLanguage.English,     "This Posting will be Private.\nDo you want to continue?");
            str(JMLanguage.Japanese,    "投稿を非公開でアップロードしますか？");
        }};

        /**
         * Generic form of the confirmation prompts, with one %s placeholder for the option name.
         * Whatever formats it must supply exactly one string argument. Only a Korean entry is
         * defined.
         */
        public static JMString Upload_Posting22_1 = new JMString()
        {{
            str(JMLanguage.Korean,      "포스팅을 '%s'로 업로드 합니다. \n업로드 하시겠습니까?");
        }};

        /**
         * Progress label that is shown while an upload is in progress.
         */
        public static JMString Upload_Posting23 = new JMString()
        {{
            str(JMLanguage.Korean,      "업로드 중");
            str(JMLanguage.English,     "Uploading");
            str(JMLanguage.Japanese,    "アップロード中");
        }};

        /**
         * Longer form of Upload_Posting24_1. Both state the 3~4 minute encoding time, so a change
         * to that figure belongs in both and in every language.
         */
        public static JMString Upload_Posting24 = new JMString() {{
            // The \n sequences are part of the stored text and become line breaks wherever the
            // string is shown. Some Japanese variants keep a space right after \n.
            str(JMLanguage.Korean, "업로드 완료 후 인코딩이 진행됩니다.\n인코딩은 3~4분 정도의 시간이 소요됩니다.\n인코딩이 완료된 포스팅은 My 채널에서 확인이 가능합니다.");
            str(JMLanguage.English, "Your Posting will be encoded when the upload is complete.\nEncoding may take 3~4 minutes.\nYou can view the encoded Postings in My Channel.");
            str(JMLanguage.Japanese, "アップロード完了後、encordingが開始します。\n 約3~4分ほどかかり、\n 完了するとMYチャンネルで確認できます。");
        }};

        /**
         * Shorter wording of Upload_Posting24 with the same facts. The \n breaks fall in different
         * places per language.
         */
        public static JMString Upload_Posting24_1 = new JMString() {{
            str(JMLanguage.Korean, "업로드 완료 후\n인코딩이 진행됩니다.(3~4분 소요)\nMy 채널에서 확인이 가능합니다.");
            str(JMLanguage.English, "Your Posting will be encoded (3~4 mins.) when the upload is complete.\nYou can view the encoded Postings in My Channel.");
            str(JMLanguage.Japanese, "エンコーディング完了まで \n約3~4分ほどかかります。\n 完了するとMYチャンネルで確認ができます。");
        }};

        public static JMString Upload_Posting25 = new JMString() {{
            str(JMLanguage.Korean, "노래 믹싱중");
            str(JMLanguage.English, "Mixing");
            str(JMLanguage.Japanese, "歌をMixing中");
        }};

        public static JMString Upload_Posting25_1 = new JMString() {{
            str(JMLanguage.Korean, "오디오 파일 변환 중");
            str(JMLanguage.English, "Converting file");
            str(JMLanguage.Japanese, "オーディオファイルに変換中");
        }};

        public static JMString Upload_Posting26 = new JMString() {{
            str(JMLanguage.Korean, "노래 인코딩중");
            str(JMLanguage.English, "Encoding");
            str(JMLanguage.Japanese, "歌をencording中");
        }};

        public static JMString Upload_Image1 = new JMString() {{
            str(JMLanguage.Korean, "2장 이상의 이미지가 등록되면 슬라이드 쇼 형식으로 노출됩니다.");
            str(JMLanguage.English, "Selecting 2 or more images for background will display the images in a slideshow.");
            str(JMLanguage.Japanese, "2枚以上の画像を登録するとスライドショー形式で表示されます。");
        }};

        /**
         * The limit of 12 is also stated in Upload_Image8. Both entries, in all three languages,
         * must change together if the limit changes.
         */
        public static JMString Upload_Image2 = new JMString() {{
            str(JMLanguage.Korean, "최대 12장까지 등록할 수 있습니다.");
            str(JMLanguage.English, "Up to 12 pictures can be uploaded.");
            str(JMLanguage.Japanese, "最大12枚まで登録が可能です。");
        }};

        public static JMString Upload_Image3 = new JMString() {{
            str(JMLanguage.Korean, "이미지 선택");
            str(JMLanguage.English, "Select image");
            str(JMLanguage.Japanese, "画像を選択");
        }};

        /**
         * Every language keeps exactly one %d, so a single integer argument fits whichever variant
         * is chosen. Adding or dropping a placeholder in only one language would break that.
         */
        public static JMString Upload_Image4 = new JMString() {{
            str(JMLanguage.Korean, "완료 (%d)");
            str(JMLanguage.English, "Confirm (%d)");
            str(JMLanguage.Japanese, "完了 (%d)");
        }};

        public static JMString Upload_Image5 = new JMString() {{
            str(JMLanguage.Korean, "사진을 움직여 화면에 보여지는 영역을 설정하세요.");
            str(JMLanguage.English, "Drag the image so that the area you want shown is centered.");
            str(JMLanguage.Japanese, "画像を動かして表示される範囲を設定しよう。");
        }};

        public static JMString Upload_Image6 = new JMString() {{
            str(JMLanguage.Korean, "이미지 선택을 취소하시겠습니까?");
            str(JMLanguage.English, "Do you want to quit without selecting an image?");
            str(JMLanguage.Japanese, "画像の選択を取消しますか？");
        }};

        public static JMString Upload_Image7 = new JMString() {{
            str(JMLanguage.Korean, "편집한 이미지가 저장되지 않습니다.\n계속 하시겠습니까?");
            str(JMLanguage.English, "Image has not been saved. Do you want to continue without saving?");
            str(JMLanguage.Japanese, "編集したイメージは保存されません。\nよろしいでしょうか？");
        }};

        /**
         * Repeats the 12-image limit from Upload_Image2, so keep the two in step.
         */
        public static JMString Upload_Image8 = new JMString() {{
            str(JMLanguage.Korean, "이미지는 최대 12장까지 선택이 가능합니다.");
            str(JMLanguage.English, "You can select a maximum of 12 images.");
            str(JMLanguage.Japanese, "画像は最大12枚まで選択可能です。");
        }};

        public static JMString Upload_Image9 = new JMString() {{
            str(JMLanguage.Korean, "배경 이미지가 등록 되었습니다.");
            str(JMLanguage.English, "Background image has been set.");
            str(JMLanguage.Japanese, "背景画像が設定されました。");
        }};

        /**
         * Under java.util.Formatter rules only %d is the conversion, and the trailing s is literal
         * text. An argument of 5 gives "5s". The text is identical in all three languages.
         */
        public static JMString Upload_Image10 = new JMString() {{
            str(JMLanguage.Korean, "%ds");
            str(JMLanguage.English, "%ds");
            str(JMLanguage.Japanese, "%ds");
        }};

        public static JMString Dialog_Save1 = new JMString() {{
            str(JMLanguage.Korean, "내 녹화곡 저장");
            str(JMLanguage.English, "Save My Recording");
            str(JMLanguage.Japanese, "録画を保存する");
        }};

        public static JMString Dialog_Save1_1 = new JMString() {{
            str(JMLanguage.Korean, "영상 썸네일 생성 중");
            str(JMLanguage.English, "Preparing Thumbnails");
            str(JMLanguage.Japanese, "サムネイル作成中");
        }};

        public static JMString Dialog_Save2 = new JMString() {{
            str(JMLanguage.Korean, "이 곡에 대한 메모를 입력하세요.");
            str(JMLanguage.English, "Add a note for this recording");
            str(JMLanguage.Japanese, "録画曲に関するメモを入力してください。");
        }};

        public static JMString Dialog_Save3 = new JMString() {{
            str(JMLanguage.Korean, "현재 곡을 저장하지 않고 종료하시겠습니까?");
            str(JMLanguage.English, "Your recording has not been saved. Do you want to continue without saving?");
            str(JMLanguage.Japanese, "曲を保存せずに終了しますか？");
        }};

        public static JMString Dialog_Save4 = new JMString() {{
            str(JMLanguage.Korean, "내 녹화곡 저장 완료");
            str(JMLanguage.English, "Your recording has been saved.");
            str(JMLanguage.Japanese, "録画曲の保存完了");
        }};

        public static JMString Dialog_Save5 = new JMString() {{
            str(JMLanguage.Korean, "녹화곡 저장이 완료되었습니다.\n이 곡을 다른 사용자들과 함께 공유하기 위해 업로드 하시겠습니까?");
            str(JMLanguage.English, "Your recording has been saved.\nWould you like to upload it to share it with others?");
            str(JMLanguage.Japanese, "録画曲が保存されました。\n TOWNにアップロードしますか？");
        }};

        public static JMString Dialog_Save6 = new JMString() {{
            str(JMLanguage.Korean, "녹화곡 저장이 완료되었습니다.\n이 곡을 다른 사용자들과 함께 공유하기 위해 로그인 하시겠습니까?");
            str(JMLanguage.English, "Your recording is saved.\nWould you like to login to share with other users?");
            str(JMLanguage.Japanese, "録画曲が保存されました。\n TOWNにアップロードするためにログインしますか？");
        }};

        public static JMString Upload_Description1 = new JMString() {{
            str(JMLanguage.Korean, "듀엣 포스팅 업로드");
            str(JMLanguage.English, "Upload DUET Posting");
            str(JMLanguage.Japanese, "Duetをアップロードする");
        }};

        public static JMString Upload_Description2 = new JMString() {{
            str(JMLanguage.Korean, "이 듀엣곡에 대한 설명을 입력해 주세요!");
            str(JMLanguage.English, "Please describe this DUET Posting.");
            str(JMLanguage.Japanese, "Duet曲に関する説明を入力してください。");
        }};
    }

    /**
     * Strings for the TOWN feed area. They are laid out the same way as in Song: one static field
     * per message, one str call per language.
     */
    public static class Town {

        /**
         * Feed1 through Feed6 hold identical text in all three languages, yet each is still stored
         * per language.
         */
        public static JMString Feed1 = new JMString() {{
            str(JMLanguage.Korean, "TOWN");
            str(JMLanguage.English, "TOWN");
            str(JMLanguage.Japanese, "TOWN");
        }};

        public static JMString Feed2 = new JMString() {{
            str(JMLanguage.Korean, "FEED");
            str(JMLanguage.English, "FEED");
            str(JMLanguage.Japanese, "FEED");
        }};

        public static JMString Feed3 = new JMString() {{
            str(JMLanguage.Korean, "Club");
            str(JMLanguage.English, "Club");
            str(JMLanguage.Japanese, "Club");
        }};

        public static JMString Feed4 = new JMString() {{
            str(JMLanguage.Korean, "Today");
            str(JMLanguage.English, "Today");
            str(JMLanguage.Japanese, "Today");
        }};

        public static JMString Feed5 = new JMString() {{
            str(JMLanguage.Korean, "Weekly hot");
            str(JMLanguage.English, "Weekly hot");
            str(JMLanguage.Japanese, "Weekly hot");
        }};

        public static JMString Feed6 = new JMString() {{
            str(JMLanguage.Korean, "Monthly hot");
            str(JMLanguage.English, "Monthly hot");
            str(JMLanguage.Japanese, "Monthly hot");
        }};

        public static JMString Feed7 = new JMString() {{
            str(JMLanguage.Korean, "명예의 전당");
            str(JMLanguage.English, "Hall of fame");
            str(JMLanguage.Japanese, "殿堂入り");
        }};

        /**
         * Feed8 through Feed11 label four visibility levels: public, share, club members and
         * private. A new level needs its own entry beside these.
         */
        public static JMString Feed8 = new JMString() {{
            str(JMLanguage.Korean, "전체 공개");
            str(JMLanguage.English, "Public");
            str(JMLanguage.Japanese, "全体公開");
        }};

        public static JMString Feed9 = new JMString() {{
            str(JMLanguage.Korean, "공유하기 공개");
            str(JMLanguage.English, "Share");
            str(JMLanguage.Japanese, "共有のみ公開");
        }};

        public static JMString Feed10 = new JMString() {{
            str(JMLanguage.Korean, "Club 멤버 공개");
            // The English text drops the word for members that the Korean and Japanese variants
            // carry, so the three do not read the same.
            str(JMLanguage.English, "Club");
            str(JMLanguage.Japanese, "Clubメンバーに公開");
        }};

        public static JMString Feed11 = new JMString() {{
            str(JMLanguage.Korean, "비공개");
            str(JMLanguage.English, "Private");
            str(JMLanguage.Japanese, "非公開");
        }};

        /**
         * Feed12 and Feed12_1 give the same two causes, deletion or a visibility change. Feed12
         * covers viewing a posting and Feed12_1 covers joining a duet.
         */
        public static JMString Feed12 = new JMString() {{
            str(JMLanguage.Korean, "삭제 또는 공개범위 설정 변경의 사유로 확인할 수 없는 포스팅입니다.");
            str(JMLanguage.English, "This Posting is unavailable. it may have been deleted or made private.");
            str(JMLanguage.Japanese, "削除または公開範囲のが非公開になっている投稿です。");
        }};

        public static JMString Feed12_1 = new JMString() {{
            str(JMLanguage.Korean, "삭제 또는 공개범위 설정 변경의 사유로 듀엣에 참여할 수 없습니다.");
            str(JMLanguage.English, "You may not join DUET to this Posting. It may have been deleted or made private.");
            str(JMLanguage.Japanese, "削除又は公開範囲の設定を変更した為、Duetに参加できません。");
        }};

        /**
         * The Japanese variant uses the English word rather than a translation.
         */
        public static JMString Feed13 = new JMString() {{
            str(JMLanguage.Korean, "알림");
            str(JMLanguage.English, "Notifications");
            str(JMLanguage.Japanese, "Notifications");
        }};

        public static JMString Feed14 = new JMString() {{
            str(JMLanguage.Korean, "변경 사항이 저장되지 않았습니다. \n취소하시겠습니까?");
            str(JMLanguage.English, "The changes are not saved. \nDo you want to continue without saving?");
            str(JMLanguage.Japanese, "変更が完了しませんでした。取り消しますか？");
        }};

        public static JMString Feed15 = new JMString() {{
            str(JMLanguage.Korean, "작성 중인 내용이 저장되지 않습니다. \n계속하시겠습니까?");
            str(JMLanguage.English, "The text has not been saved. \nDo you want to continue without saving?");
            str(JMLanguage.Japanese, "内容が保存されていません。継続しますか？");
        }};

        public static JMString Feed16 = new JMString() {{
            str(JMLanguage.Korean, "취소");
            str(JMLanguage.English, "Cancel");
            str(JMLanguage.Japanese, "取消");
        }};

        public static JMString Feed17 = new JMString() {{
            str(JMLanguage.Korean, "확인");
            str(JMLanguage.English, "Confirm");
            str(JMLanguage.Japanese, "確認");
        }};

        public static JMString Feed18 = new JMString() {{
            str(JMLanguage.Korean, "에브리싱 스타들을 팔로우해 보세요.");
            str(JMLanguage.English, "Follow everysing Stars!");
            str(JMLanguage.Japanese, "everysingのStarをフォローしよう。");
        }};
        // ########## Feed ##########
        public static JMString Feed19 = new JMString() {{
            str(JMLanguage.Korean, "Feed로 돌아가기");
            str(JMLanguage.English, "Go back to Feed");
            str(JMLanguage.Japanese, "FEEDに戻る");
        }};
        public static JMString Feed20= new JMString() {{
            str(JMLanguage.Korean, "로그인을 하시면 에브리싱 스타들을 팔로우할 수 있습니다");
            str(JMLanguage.English, "Login to follow everysing stars");
            str(JMLanguage.Japanese, "ログインするとeverysing Starをフォローすることができます。");
        }};

        // ########## Club ##########
        public static JMString Club1 = new JMString() {{
            // The \n splits the text into two lines in every language, and the English wording
            // does not follow the Korean line for line.
            str(JMLanguage.Korean, "인기 Club의 포스팅!\n인기 Club 멤버의 노래를 즐기세요!");
            str(JMLanguage.English, "Postings from the Hottest Clubs!\nCheck out the rising stars of these Clubs!");
            str(JMLanguage.Japanese, "人気Clubの投稿!\n人気Clubのメンバーの歌を聴こう！");
        }};
        public static JMString Club2 = new JMString() {{
            str(JMLanguage.Korean, "전체 Club 보러 가기");
            str(JMLanguage.English, "See all Clubs");
            str(JMLanguage.Japanese, "すべてのClubを見る");
        }};
        public static JMString Club3 = new JMString() {{
            str(JMLanguage.Korean, "에브리싱");
            str(JMLanguage.English, "everysing");
            str(JMLanguage.Japanese, "everysing");
        }};
        public static JMString Club4 = new JMString() {{
            str(JMLanguage.Korean, "가입신청");
            str(JMLanguage.English, "Apply");
            str(JMLanguage.Japanese, "所属申請");
        }};
        public static JMString Club5 = new JMString() {{
            str(JMLanguage.Korean, "신청 취소");
            str(JMLanguage.English, "Cancel Application");
            str(JMLanguage.Japanese, "申請を取消す");
        }};
        public static JMString Club6 = new JMString() {{
            str(JMLanguage.Korean, "Club 정보");
            str(JMLanguage.English, "Club Information");
            str(JMLanguage.Japanese, "Clubの情報");
        }};
        public static JMString Club7 = new JMString() {{
            str(JMLanguage.Korean, "Club 관리");
            str(JMLanguage.English, "Club Management");
            str(JMLanguage.Japanese, "Clubの管理");
        }};
        public static JMString Club8 = new JMString() {{
            str(JMLanguage.Korean, "허가제 Club");
            str(JMLanguage.English, "Private Club");
            str(JMLanguage.Japanese, "Club(承認タイプ)");
        }};
        public static JMString Club9 = new JMString() {{
            str(JMLanguage.Korean, "공개 Club");
            str(JMLanguage.English, "Public Club");
            str(JMLanguage.Japanese, "Club(公開タイプ)");
        }};
        public static JMString Club10= new JMString() {{
            str(JMLanguage.Korean, "포스팅");
            str(JMLanguage.English, "Posting");
            str(JMLanguage.Japanese, "投稿");
        }};
        public static JMString Club11= new JMString() {{
            str(JMLanguage.Korean, "톡톡");
            str(JMLanguage.English, "Talk");
            str(JMLanguage.Japanese, "トーク");
        }};
        public static JMString Club12= new JMString() {{
            str(JMLanguage.Korean, "멤버");
            str(JMLanguage.English, "Member");
            str(JMLanguage.Japanese, "メンバー");
        }};
        public static JMString Club13= new JMString() {{
            str(JMLanguage.Korean, "인기순");
            str(JMLanguage.English, "By Popularity");
            str(JMLanguage.Japanese, "人気順");
        }};
        public static JMString Club14= new JMString() {{
            str(JMLanguage.Korean, "최신순");
            str(JMLanguage.English, "By Date");
            str(JMLanguage.Japanese, "最新順");
        }};
        public static JMString Club15= new JMString() {{
            // Korean and English match Club8 but Japanese differs, so Club8 and Club15 cannot be
            // swapped without changing the Japanese display.
            str(JMLanguage.Korean, "허가제 Club");
            str(JMLanguage.English, "Private Club");
            str(JMLanguage.Japanese, "非公開のClub");
        }};
        public static JMString Club16= new JMString() {{
            str(JMLanguage.Korean, "가입 신청서 작성 후, Club 리더의 승인이 있어야 가입이 가능합니다.");
            str(JMLanguage.English, "To join a Private Club, your application must be approved by the Club Leader.");
            str(JMLanguage.Japanese, "所属申請書を作成後、Clubのリーダーの承認が必要です。");
        }};
        public static JMString Club17= new JMString() {{
            str(JMLanguage.Korean, "공개 Club");
            str(JMLanguage.English, "Public Club");
            str(JMLanguage.Japanese, "公開のClub");
        }};
        public static JMString Club18= new JMString() {{
            str(JMLanguage.Korean, "신청 즉시 가입되는 공개 Club입니다.");
            str(JMLanguage.English, "Anyone can join a Public Club.");
            str(JMLanguage.Japanese, "随時所属が可能なClubです。");
        }};
        public static JMString Club19= new JMString() {{
            str(JMLanguage.Korean, "톡톡 메뉴는 Club 멤버만 이용할 수 있습니다.");
            str(JMLanguage.English, "Talk is only available for Club members");
            str(JMLanguage.Japanese, "トークメニューはClubメンバーのみご利用頂けます。");
        }};
        public static JMString Club20= new JMString() {{
            str(JMLanguage.Korean, "랭킹 안내");
            str(JMLanguage.English, "Ranking information");
            str(JMLanguage.Japanese, "ランキング情報");
        }};
        public static JMString Club21= new JMString() {{
            str(JMLanguage.Korean, "현재 랭킹 정보를 알려드립니다");
            str(JMLanguage.English, "This Club's current rank is…");
            str(JMLanguage.Japanese, "現在のランキング情報をお知らせします。");
        }};
        public static JMString Club22= new JMString() {{
            // One %d for the rank. Korean and Japanese put the suffix after the number, while
            // English puts "No." before it, so the number cannot be concatenated outside the
            // format.
            str(JMLanguage.Korean, "%d위");
            str(JMLanguage.English, "No. %d");
            str(JMLanguage.Japanese, "%d位");
        }};
        public static JMString Club22_1= new JMString() {{
            // Rank suffix without the number; no English text
            str(JMLanguage.Korean, "위");
            str(JMLanguage.Japanese, "位");
        }};
        public static JMString Club23= new JMString() {{
            str(JMLanguage.Korean, "Club 레벨");
            str(JMLanguage.English, "Club Level");
            str(JMLanguage.Japanese, "Clubレベル");
        }};
        public static JMString Club24= new JMString() {{
            str(JMLanguage.Korean, "누적 활동 지수");
            str(JMLanguage.English, "CAPs(Club Activity Points) earned");
            str(JMLanguage.Japanese, "アクティビティ合計ポイント");
        }};
        public static JMString Club25= new JMString() {{
            // One %d placeholder in each language, with the unit after the number.
            str(JMLanguage.Korean, "%d점");
            str(JMLanguage.English, "%d points");
            str(JMLanguage.Japanese, "%d点");
        }};
        public static JMString Club26= new JMString() {{
            // Two %d placeholders, target level first and required points second, in the same
            // order in all three languages. Plain %d takes arguments by position, so reordering
            // them in one translation would swap the values.
            str(JMLanguage.Korean, "레벨 %d로 상승하기 위해서 Club 활동 지수 %d점이 필요합니다.");
            str(JMLanguage.English, "To advance to Club Level %d, you need %d Club activity points.");
            str(JMLanguage.Japanese, "レベル %dになるためにはClub活動指数%d点が必要となります。");
        }};
        public static JMString Club26_1= new JMString() {{
            str(JMLanguage.Korean, "Club 최고 레벨을 달성하셨습니다. 축하합니다!");
            str(JMLanguage.English, "Congratulations! Your Club has reached the highest possible Level!");
            str(JMLanguage.Japanese, "Clubが最高レベルに到達しました。おめでとうございます！");
        }};
        public static JMString Club27= new JMString() {{
            // Club27 repeats Club4's three texts but is a separate object, so editing one leaves
            // the other unchanged.
            str(JMLanguage.Korean, "가입신청");
            str(JMLanguage.English, "Apply");
            str(JMLanguage.Japanese, "所属申請");
        }};
        public static JMString Club28= new JMString() {{
            str(JMLanguage.Korean, "확인");
            str(JMLanguage.English, "Confirm");
            str(JMLanguage.Japanese, "確認");
        }};
        public static JMString Club29= new JMString() {{
            // The 300-character limit exists here only as text in each language. Nothing in this
            // file enforces it, so changing the limit means updating all three strings.
            str(JMLanguage.Korean, "가입신청서를 작성해 주세요. (필수, 300자 이내)");
            str(JMLanguage.English, "Please complete your application (required, max 300 characters)");
            str(JMLanguage.Japanese, "所属申請書を作成してください。(必須、300文字以内)");
        }};
        public static JMString Club30= new JMString() {{
            str(JMLanguage.Korean, "가입신청이 완료되었습니다.");
            str(JMLanguage.English, "Your application has been submitted.");
            str(JMLanguage.Japanese, "所属申請が完了しました。");
        }};
        public static JMString Club31= new JMString() {{
            str(JMLanguage.Korean, "Club 가입");
            str(JMLanguage.English, "Join Club");
            str(JMLanguage.Japanese, "Clubに所属");
        }};
        public static JMString Club32= new JMString() {{
            // Exactly one %s for the club name. Korean and Japanese place it before "Club",
            // English after it. An edit that adds or drops a placeholder breaks formatting for
            // that language only.
            str(JMLanguage.Korean, "%s Club에 가입하시겠습니까?");
            str(JMLanguage.English, "Do you wish to join Club %s?");
            str(JMLanguage.Japanese, "%s Clubに所属しますか？");
        }};
        public static JMString Club33= new JMString() {{
            // Club33 and Club35 hold the same texts as Club31 as separate objects, so each must be
            // edited on its own.
            str(JMLanguage.Korean, "Club 가입");
            str(JMLanguage.English, "Join Club");
            str(JMLanguage.Japanese, "Clubに所属");
        }};
        public static JMString Club34= new JMString() {{
            str(JMLanguage.Korean, "하나의 Club만 가입하실 수 있습니다.");
            str(JMLanguage.English, "You may only join one Club at a time.");
            str(JMLanguage.Japanese, "一つのClubしか所属できません。");
        }};
        public static JMString Club35= new JMString() {{
            str(JMLanguage.Korean, "Club 가입");
            str(JMLanguage.English, "Join Club");
            str(JMLanguage.Japanese, "Clubに所属");
        }};
        public static JMString Club36= new JMString() {{
            str(JMLanguage.Korean, "Club 멤버 정원 초과로 가입할 수 없습니다.");
            str(JMLanguage.English, "You cannot join this Club at this time because this Club has reached maximum capacity.");
            str(JMLanguage.Japanese, "人数上限により所属できません。");
        }};
        public static JMString Club37= new JMString() {{
            str(JMLanguage.Korean, "Club 가입신청 취소");
            str(JMLanguage.English, "Cancel Application");
            str(JMLanguage.Japanese, "Club所属申請を取消す");
        }};
        public static JMString Club38= new JMString() {{
            str(JMLanguage.Korean, "Club 가입신청을 취소하시겠습니까?");
            str(JMLanguage.English, "Do you want to cancel your Club application?");
            str(JMLanguage.Japanese, "Club所属申請を取消しますか？");
        }};
        public static JMString Club39= new JMString() {{
            // One %s for the club name, placed differently per language just as in Club32.
            str(JMLanguage.Korean, "%s Club에 가입되었습니다.");
            str(JMLanguage.English, "You have succefully joined Club %s.");
            str(JMLanguage.Japanese, "%s Clubに所属しました。");
        }};
        public static JMString Club40= new JMString() {{
            str(JMLanguage.Korean, "가입 대기 중에는 새로운 Club에 가입할 수 없습니다. 이전 신청 취소 후 새로운 Club에 가입할 수 있습니다.");
            str(JMLanguage.English, "You may not apply to join a Club while you have a pending application to join another Club. You may cancel your existing application if you would like to join another Club.");
            str(JMLanguage.Japanese, "所属申請中にはClub開設ができません。 申請を取消してから新しいClub開設が可能です。");
        }};
        public static JMString Club41= new JMString() {{
            // One %s for the club name. Korean and Japanese break the line with \n before the
            // question, but the English text has no break.
            str(JMLanguage.Korean, "%s Club의 가입 신청이 취소됩니다. \n계속하시겠습니까?");
            str(JMLanguage.English, "Your request to join Club %s will cancel. Do you wish to continue?");
            str(JMLanguage.Japanese, "%s Clubの所属申請がキャンセルされます。 \nよろしいでしょうか？");
        }};
        public static JMString Club42= new JMString() {{
            str(JMLanguage.Korean, "회원님은 다수의 신고로 인해 Club 가입이 제한됩니다.");
            str(JMLanguage.English, "You are restricted from joining a Club because other members have filed multiple reports against you.");
            str(JMLanguage.Japanese, "会員様は多くの報告により、Club所属が制限されています。");
        }};
        public static JMString Club43= new JMString() {{
            str(JMLanguage.Korean, "업로드 된 포스팅이 없습니다.");
            str(JMLanguage.English, "It's awfully quiet here…");
            str(JMLanguage.Japanese, "投稿がありません");
        }};
        public static JMString Club44= new JMString() {{
            str(JMLanguage.Korean, "글쓰기");
            str(JMLanguage.English, "Post");
            str(JMLanguage.Japanese, "書く");
        }};
        public static JMString Club45= new JMString() {{
            str(JMLanguage.Korean, "공지");
            str(JMLanguage.English, "Announcement");
            str(JMLanguage.Japanese, "お知らせ");
        }};
        public static JMString Club46= new JMString() {{
            str(JMLanguage.Korean, "Club 공지");
            str(JMLanguage.English, "Club Announcement");
            str(JMLanguage.Japanese, "Clubのお知らせ");
        }};
        public static JMString Club47= new JMString() {{
            str(JMLanguage.Korean, "더보기");
            str(JMLanguage.English, "See more");
            str(JMLanguage.Japanese, "もっと見る");
        }};
        public static JMString Club48= new JMString() {{
            str(JMLanguage.Korean, "톡톡 상세");
            str(JMLanguage.English, "Talk details");
            str(JMLanguage.Japanese, "Club管理");
        }};
        public static JMString Club49= new JMString() {{
            str(JMLanguage.Korean, "댓글");
            str(JMLanguage.English, "Comments");
            str(JMLanguage.Japanese, "コメント");
        }};
        public static JMString Club49_1= new JMString() {{
            // One %d placeholder in each language, placed before the word.
            str(JMLanguage.Korean, "%d 댓글");
            str(JMLanguage.English, "%d Comments");
            str(JMLanguage.Japanese, "%d コメント");
        }};
		/**
		 * The double braces make an anonymous subclass of JMString whose instance initializer
		 * calls str once per language, so every field here is its own class. The fields are public
		 * static and not final, so any code can replace one at run time.
		 */
		public static JMString Club50 = new JMString()	{{		str(JMLanguage.Korean, "신고" );			str(JMLanguage.English, "Report" );  	str(JMLanguage.Japanese, "報告する" );		}};
		public static JMString Club51 = new JMString()	{{		str(JMLanguage.Korean, "게시글 신고" );		str(JMLanguage.English, "Report this posting" );  	str(JMLanguage.Japanese, "報告する" );		}};
		public static JMString Club52 = new JMString()	{{		str(JMLanguage.Korean, "등록된 게시글이 없습니다." );				str(JMLanguage.English, "It's awfully quiet here…" );  	str(JMLanguage.Japanese, "投稿がありません。" );		}};
		public static JMString Club53 = new JMString()	{{		str(JMLanguage.Korean, "톡톡 상세" );				str(JMLanguage.English, "Talk details" );  	str(JMLanguage.Japanese, "トークの詳細" );		}};
		public static JMString Club54 = new JMString()	{{		str(JMLanguage.Korean, "수정" );				str(JMLanguage.English, "Edit" );  	str(JMLanguage.Japanese, "修正" );		}};
		public static JMString Club55 = new JMString()	{{		str(JMLanguage.Korean, "삭제" );				str(JMLanguage.English, "Delete" );  	str(JMLanguage.Japanese, "削除" );		}};
		public static JMString Club56 = new JMString()	{{		str(JMLanguage.Korean, "게시글 수정" );				str(JMLanguage.English, "Edit Posting" );  	str(JMLanguage.Japanese, "コメント修正" );		}};
		public static JMString Club57 = new JMString()	{{		str(JMLanguage.Korean, "완료" );				str(JMLanguage.English, "Confirm" );  	str(JMLanguage.Japanese, "完了" );		}};
		/**
		 * The 2000-character limit exists here only as wording; nothing in this class checks the
		 * length of any input.
		 */
		public static JMString Club58 = new JMString()	{{		str(JMLanguage.Korean, "내용을 입력해 주세요. (필수, 2000자 이내)" );				str(JMLanguage.English, "Please enter your comment (required, max 2,000 characters)" );  	str(JMLanguage.Japanese, "内容を入力してください。[必須]2000文字以内" );		}};
		public static JMString Club59 = new JMString()	{{		str(JMLanguage.Korean, "게시글 삭제" );				str(JMLanguage.English, "Delete Posting" );  	str(JMLanguage.Japanese, "コメント削除" );		}};
		public static JMString Club60 = new JMString()	{{		str(JMLanguage.Korean, "해당 게시글을 삭제하시겠습니까?" );				str(JMLanguage.English, "Do you want to delete this Posting?" );  	str(JMLanguage.Japanese, "削除しますか？" );		}};
		public static JMString Club60_1 = new JMString()	{{		str(JMLanguage.Korean, "삭제되었습니다." );			str(JMLanguage.English, "Deleted." );  	str(JMLanguage.Japanese, "削除されました。" );		}};

		public static JMString Club61 = new JMString()	{{		str(JMLanguage.Korean, "삭제" );			str(JMLanguage.English, "Delete" );  	str(JMLanguage.Japanese, "削除" );		}};
		public static JMString Club62 = new JMString()	{{		str(JMLanguage.Korean, "해당 게시글을 수정하시겠습니까?" );				str(JMLanguage.English, "Do you want to edit this Posting?" );  	str(JMLanguage.Japanese, "修正しますか？" );		}};
		public static JMString Club62_1 = new JMString()	{{		str(JMLanguage.Korean, "입력한 내용으로 수정하시겠습니까?" );				str(JMLanguage.English, "Continue with the changes?" );  	str(JMLanguage.Japanese, "入力した内容で修正しますか？" );		}};
		public static JMString Club63 = new JMString()	{{		str(JMLanguage.Korean, "수정" );			str(JMLanguage.English, "Edit" );  	str(JMLanguage.Japanese, "修正" );	}};
		public static JMString Club64 = new JMString()	{{		str(JMLanguage.Korean, "게시글 등록" );				str(JMLanguage.English, "Upload this Posting" );  	str(JMLanguage.Japanese, "登録" );		}};
		public static JMString Club65 = new JMString()	{{		str(JMLanguage.Korean, "내용을 입력해 주세요. (필수, 2000자 이내)" );				str(JMLanguage.English, "Please enter your comment (required, max 2,000 characters)" );  	str(JMLanguage.Japanese, "内容を入力してください。\n\n[必須]2000文字以内" );		}};
		public static JMString Club66 = new JMString()	{{		str(JMLanguage.Korean, "등록" );				str(JMLanguage.English, "Upload" );  	str(JMLanguage.Japanese, "登録" );		}};
		public static JMString Club67 = new JMString()	{{		str(JMLanguage.Korean, "입력한 게시글을 등록 하시겠습니까?" );				str(JMLanguage.English, "Do you want to upload this Posting?" );  	str(JMLanguage.Japanese, "登録しますか？" );		}};

		public static JMString Club68 = new JMString()	{{		str(JMLanguage.Korean, "Club 관리" );		str(JMLanguage.English, "Club Management" );  	str(JMLanguage.Japanese, "クラブの管理" );		}};
		/**
		 * %s takes the member count already turned into text. For example, "1,234" gives "1,234
		 * Members" in English.
		 */
		public static JMString Club69 = new JMString()	{{		str(JMLanguage.Korean, "멤버 수 %s" );		str(JMLanguage.English, "%s Members" );  	str(JMLanguage.Japanese, "メンバー数%s" );		}};
		/**
		 * %s takes the founding date as text, and its position differs by language: it comes
		 * before the word in Korean and Japanese, and after "Since" in English.
		 */
		public static JMString Club70 = new JMString()	{{		str(JMLanguage.Korean, "%s 개설" );			str(JMLanguage.English, "Since %s" );  	str(JMLanguage.Japanese, "%s 開設" );		}};
		public static JMString Club71 = new JMString()	{{		str(JMLanguage.Korean, "엠블럼 변경" );				str(JMLanguage.English, "Edit Emblem" );  	str(JMLanguage.Japanese, "エンブレムの変更" );		}};
		public static JMString Club72 = new JMString()	{{		str(JMLanguage.Korean, "채널 커버 변경" );		str(JMLanguage.English, "Edit Channel Cover" );  	str(JMLanguage.Japanese, "カバー画像の変更" );		}};
		public static JMString Club73 = new JMString()	{{		str(JMLanguage.Korean, "소개글 변경" );		str(JMLanguage.English, "Edit Description" );  	str(JMLanguage.Japanese, "プロフィールの変更" );		}};

		public static JMString Club74 = new JMString()	{{		str(JMLanguage.Korean, "Club 초대하기" );			str(JMLanguage.English, "Invite to Club" );  	str(JMLanguage.Japanese, "Clubを紹介する" );		}};
		public static JMString Club75 = new JMString()	{{		str(JMLanguage.Korean, "멤버 관리" );			str(JMLanguage.English, "Manage Members" );  	str(JMLanguage.Japanese, "メンバー管理" );		}};
		public static JMString Club76 = new JMString()	{{		str(JMLanguage.Korean, "가입신청 관리" );				str(JMLanguage.English, "Application Management" );  	str(JMLanguage.Japanese, "所属申請の管理" );		}};
		public static JMString Club77 = new JMString()	{{		str(JMLanguage.Korean, "Club 히스토리" );				str(JMLanguage.English, "Club History" );  	str(JMLanguage.Japanese, "ClubのHistory" );		}};
		public static JMString Club78 = new JMString()	{{		str(JMLanguage.Korean, "Club 가입 설정" );				str(JMLanguage.English, "Club Application Settings" );  	str(JMLanguage.Japanese, "Clubの所属設定" );		}};
		public static JMString Club79 = new JMString()	{{		str(JMLanguage.Korean, "Club 리더 양도" );				str(JMLanguage.English, "Transfer Club Leadership" );  	str(JMLanguage.Japanese, "Clubのリーダー変更" );		}};
		public static JMString Club80 = new JMString()	{{		str(JMLanguage.Korean, "Club 해체" );				str(JMLanguage.English, "Disband Club" );  	str(JMLanguage.Japanese, "Clubの削除" );		}};





		/**
		 * Club81 repeats Club71's text as a separate field, and Club92 does the same for Club72.
		 */
		public static JMString Club81 = new JMString()	{{		str(JMLanguage.Korean, "엠블럼 변경" );			str(JMLanguage.English, "Edit Emblem" );  	str(JMLanguage.Japanese, "エンブレムの変更" );		}};
		public static JMString Club82 = new JMString()	{{		str(JMLanguage.Korean, "완료" );				str(JMLanguage.English, "Confirm" );  	str(JMLanguage.Japanese, "完了" );		}};
		public static JMString Club83 = new JMString()	{{		str(JMLanguage.Korean, "엠블럼 업로드" );				str(JMLanguage.English, "Upload Emblem" );  	str(JMLanguage.Japanese, "アップロード" );		}};
		/**
		 * This has the same text as Club63. The two fields are independent, so changing one leaves
		 * the other as it is.
		 */
		public static JMString Club84 = new JMString()	{{		str(JMLanguage.Korean, "엠블럼 삭제" );		str(JMLanguage.English, "Delete Emblem" );  	str(JMLanguage.Japanese, "削除" );		}};
		/**
		 * The size slot is printf-style %d, so it must be filled with a whole number of kilobytes.
		 * With String.format, an argument of 500 gives "500KB", while a String or double argument
		 * throws. The font tags are part of the text, so an edit should keep them paired and keep
		 * the same colour in every language.
		 */
		public static JMString Club85 = new JMString()	{{		str(JMLanguage.Korean, "<font color='#3a3d42'>%dKB</font>이내의 <font color='#3a3d42'>PNG, JPG</font>파일만 등록 가능합니다." );		str(JMLanguage.English, "You may only upload files under <font color='#3a3d42'>%dKB</font> that are in <font color='#3a3d42'>PNG, JPG</font> format." );  	str(JMLanguage.Japanese, "<font color='#3a3d42'>%dKB</font>以内の<font color='#3a3d42'>PNG, JPG</font>ファイルのみ可能です。" );		}};
		public static JMString Club86 = new JMString()	{{		str(JMLanguage.Korean, "미리보기" );				str(JMLanguage.English, "Preview" );  	str(JMLanguage.Japanese, "プレビュー" );		}};
		/**
		 * Club57, Club82 and Club93 hold the same "Confirm" text in separate fields, so each can
		 * change on its own.
		 */
		public static JMString Club87 = new JMString()	{{		str(JMLanguage.Korean, "확인" );				str(JMLanguage.English, "Confirm" );  	str(JMLanguage.Japanese, "確認" );		}};
		/**
		 * This follows the same size rule as Club85 without markup; %d takes the limit in
		 * kilobytes, so 300 reads "300KB".
		 */
		public static JMString Club88 = new JMString()	{{		str(JMLanguage.Korean, "사진은 %dKB 까지 업로드 가능합니다." );				str(JMLanguage.English, "You may upload pictures that are up to %dKB in size." );  	str(JMLanguage.Japanese, "写真は %dKB以内でアップロードしてください。" );		}};
		public static JMString Club89 = new JMString()	{{		str(JMLanguage.Korean, "엠블럼 삭제" );				str(JMLanguage.English, "Delete Emblem" );  	str(JMLanguage.Japanese, "エンブレムをを削除する" );		}};
		public static JMString Club90 = new JMString()	{{		str(JMLanguage.Korean, "현재 등록된 엠블럼을 삭제하시겠습니까?" );				str(JMLanguage.English, "Do you want to delete the current Club Emblem?" );  	str(JMLanguage.Japanese, "エンブレムを削除しますか？" );		}};
		/**
		 * Club55, Club61, Club91 and Club102 all hold the same "Delete" text; an edit to one does
		 * not reach the others.
		 */
		public static JMString Club91 = new JMString()	{{		str(JMLanguage.Korean, "삭제" );				str(JMLanguage.English, "Delete" );  	str(JMLanguage.Japanese, "削除" );		}};
		public static JMString Club92 = new JMString()	{{		str(JMLanguage.Korean, "채널 커버 변경" );				str(JMLanguage.English, "Edit Channel Cover" );  	str(JMLanguage.Japanese, "カバー画像の変更" );		}};
		public static JMString Club93 = new JMString()	{{		str(JMLanguage.Korean, "완료" );				str(JMLanguage.English, "Confirm" );  	str(JMLanguage.Japanese, "完了" );		}};
		public static JMString Club94 = new JMString()	{{		str(JMLanguage.Korean, "커버 이미지 업로드" );				str(JMLanguage.English, "Upload Cover Image" );  	str(JMLanguage.Japanese, "アップロード" );		}};
		/**
		 * This differs from Club58 only in the Japanese text, which puts two line breaks before
		 * the length note.
		 */
		public static JMString Club95 = new JMString()	{{		str(JMLanguage.Korean, "커버 이미지 삭제" );				str(JMLanguage.English, "Delete Cover Image" );  	str(JMLanguage.Japanese, "削除" );		}};


		public static JMString Club96 = new JMString()	{{		str(JMLanguage.Korean, "<font color='#3a3d42'>%dKB</font>이내의 <font color='#3a3d42'>PNG, JPG</font>파일만 등록 가능합니다." );		str(JMLanguage.English, "Able to register <font color='#3a3d42'>PNG, JPG</font> under <font color='#3a3d42'>#dKB</font>." );  	str(JMLanguage.Japanese, "<font color='#3a3d42'>%dKB</font>以内の<font color='#3a3d42'>PNG, JPG</font>ファイルのみ可能です。" );		}};
		public static JMString Club97 = new JMString()	{{		str(JMLanguage.Korean, "미리보기" );				str(JMLanguage.English, "Preview" );  	str(JMLanguage.Japanese, "プレビュー" );		}};
		public static JMString Club98 = new JMString()	{{		str(JMLanguage.Korean, "확인" );				str(JMLanguage.English, "Confirm" );  	str(JMLanguage.Japanese, "確認" );		}};
		/**
		 * This is the same size note as Club88, with the size wrapped in a font tag; the slot
		 * still takes a whole number of kilobytes.
		 */
		public static JMString Club99 = new JMString()	{{		str(JMLanguage.Korean, "사진은 <font color='#3a3d42'>%dKB</font>까지 업로드 가능합니다." );				str(JMLanguage.English, "You may upload pictures that are up to <font color='#3a3d42'>%dKB</font> in size." );  	str(JMLanguage.Japanese, "写真は <font color='#3a3d42'>%dKB</font> 以内でアップロードしてください。" );		}};
		public static JMString Club100 = new JMString()	{{		str(JMLanguage.Korean, "커버 이미지 삭제" );				str(JMLanguage.English, "Delete Cover Image" );  	str(JMLanguage.Japanese, "カバー画像の削除" );		}};
		public static JMString Club101 = new JMString()	{{		str(JMLanguage.Korean, "현재 등록된 커버 이미지를 삭제하시겠습니까?" );				str(JMLanguage.English, "Do you want to delete this cover image?" );  	str(JMLanguage.Japanese, "カバー画像を削除しますか？" );		}};
		public static JMString Club102 = new JMString()	{{		str(JMLanguage.Korean, "삭제" );				str(JMLanguage.English, "Delete" );  	str(JMLanguage.Japanese, "削除" );		}};




		public static JMString Club103 = new JMString()	{{		str(JMLanguage.Korean, "소개글 변경" );		str(JMLanguage.English, "Edit Description" );  	str(JMLanguage.Japanese, "プロフィールを変更" );		}};
		public static JMString Club104 = new JMString()	{{		str(JMLanguage.Korean, "저장" );		str(JMLanguage.English, "Save" );  	str(JMLanguage.Japanese, "保存" );		}};
		/**
		 * The Korean text is split into two lines by \n, while the English and Japanese texts are
		 * a single line each.
		 */
		public static JMString Club105 = new JMString()	{{		str(JMLanguage.Korean, "2000자 이내로 입력 가능합니다.\nCLUB 소개글은 언제든지 변경하실 수 있습니다." );		str(JMLanguage.English, "Club Descriptions can be up to 2,000 characters in length and can be edited anytime." );  	str(JMLanguage.Japanese, "内容を入力してください。[必須]2000文字以内" );		}};
		/**
		 * Each entry is an anonymous JMString subclass whose instance initializer calls str once
		 * per language. The %s inside the font tag takes the length limit, so 100 gives "You can
		 * enter up to <font color='#3a3d42'>100</font> characters."
		 */
		public static JMString Club105_1 = new JMString()
		{
			{
				// The same %s and the same font colour appear in every language, so a change to
				// one language has to be made in the others too.
				str(JMLanguage.Korean  , "<font color='#3a3d42'>%s</font>자 이내로 입력 가능합니다.");
				str(JMLanguage.English , "You can enter up to <font color='#3a3d42'>%s</font> characters.");
				str(JMLanguage.Japanese, "<font color='#3a3d42'>%s</font>文字以内で入力してください。");
			}
		};

		public static JMString Club105_2 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "CLUB 소개글은 언제든지 변경하실 수 있습니다.");
				str(JMLanguage.English , "Club Descriptions can be edited anytime.");
				str(JMLanguage.Japanese, "CLUBのプロフィールはいつでも変更が可能です。");
			}
		};

		public static JMString Club106 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "내용을 입력해 주세요. (필수, 2000자 이내)");
				str(JMLanguage.English , "Please enter Club description (required, max 2,000 characters)");
				str(JMLanguage.Japanese, "内容を入力してください。\n[必須]2000文字以内");
			}
		};

		public static JMString Club107 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "소개글이 변경되었습니다.");
				str(JMLanguage.English , "Edit Description");
				str(JMLanguage.Japanese, "プロフィールが変更されました。");
			}
		};

		public static JMString Club108 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "CLUB 초대하기");
				str(JMLanguage.English , "Invite to Club");
				str(JMLanguage.Japanese, "Clubを紹介する");
			}
		};

		public static JMString Club109 = new JMString()
		{
			{
				// The club name sits inside a font tag, so the text is markup. A change to the
				// wording has to keep the opening and closing tags paired in every language.
				str(JMLanguage.Korean  , "아래의 방법으로 <font color='#944DFC'>%s</font> Club에 초대해보세요.");
				str(JMLanguage.English , "You may invite other people to CLUB <font color='#944DFC'>%s</font> by following the steps below.");
				str(JMLanguage.Japanese, "下記の方法で <font color='#944DFC'>%s</font> \nClubに友達を招待しよう。");
			}
		};

		public static JMString Club110 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "URL 복사");
				str(JMLanguage.English , "Copy URL");
				str(JMLanguage.Japanese, "URLコピー");
			}
		};

		public static JMString Club111 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "URL 공유");
				str(JMLanguage.English , "Share URL");
				str(JMLanguage.Japanese, "URL共有");
			}
		};

		public static JMString Club112 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "URL이 복사되었습니다.");
				str(JMLanguage.English , "URL has been copied.");
				str(JMLanguage.Japanese, "URLがコピーされました。");
			}
		};

		public static JMString Club113 = new JMString()
		{
			{
				// All three languages take the two %s in the same order, the inviter first and the
				// club second, because one argument list serves every language. Swapping the order
				// in one language would swap the names in that language only.
				str(JMLanguage.Korean  , "%s님이 당신을 %s CLUB으로 초대하셨습니다. \n지금 방문해 보세요!");
				str(JMLanguage.English , "%s has invited you to Club %s. \n Visit now!");
				str(JMLanguage.Japanese, "%s さんがあなたを %s CLUBに招待しました。\n今すぐ確認しよう！");
			}
		};

		public static JMString Club113_1 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "%s Club에 초대되었습니다. 지금 방문해 보세요!");
				str(JMLanguage.English , "You have been invited to CLUB %s. Visit now!");
				str(JMLanguage.Japanese, "%sClubに招待されました。参加してみよう！");
			}
		};

		public static JMString Club114 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "맴버 관리");
				str(JMLanguage.English , "Member Management");
				str(JMLanguage.Japanese, "メンバーの管理");
			}
		};

		public static JMString Club115 = new JMString()
		{
			{
				// The first %d is the current count and the second is the capacity, so 12 and 30
				// give "12/30 member". Both slots take whole numbers, not strings.
				str(JMLanguage.Korean  , "%d/%d 멤버");
				str(JMLanguage.English , "%d/%d member");
				str(JMLanguage.Japanese, "%d/%d メンバー");
			}
		};

		public static JMString Club116 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "%s 가입");
				str(JMLanguage.English , "Joined %s");
				str(JMLanguage.Japanese, "%s 加入");
			}
		};

		public static JMString Club117 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "멤버 자격 해지");
				str(JMLanguage.English , "Remove Member from Club");
				str(JMLanguage.Japanese, "メンバーから外す");
			}
		};

		public static JMString Club118 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "Club 최대 멤버 수");
				str(JMLanguage.English , "Club Maximum Capacity");
				str(JMLanguage.Japanese, "Clubの制限人数");
			}
		};

		public static JMString Club119 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "Club이 레벨업을 할수록 최대 멤버 수가 증가됩니다! \n자세한 내용은 FAQ를 참고하세요!");
				str(JMLanguage.English 	, "The maximum capacity of a CLUB will increase as it levels up.\nCheck our FAQ for details!");
				str(JMLanguage.Japanese , "Clubがレベルアップするほど、\nメンバー上限数が増えます。\n詳しくはFAQでご確認いただけます。");
			}
		};

		public static JMString Club120 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "자격 해지를 위해 사유를 입력해 주세요.\n해지 사유는 %s님에게 전달됩니다.");
				str(JMLanguage.English 	, "Enter reason of displacement. \n It will be sent to %s.");
				str(JMLanguage.Japanese , "メンバーから外す理由を入力してください。\n 理由は%s さんに通告されます。");
			}
		};

		/**
		 * Club120_1 and Club120_2 together carry the two sentences of Club120 as separate entries.
		 * Only Club120_2 has the %s for the member name, so the name goes only to that part.
		 */
		public static JMString Club120_1 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "자격 해지를 위해 사유를 입력해 주세요.");
				str(JMLanguage.English 	, "Please provide the reason for removing (required, max 100 characters)");
				str(JMLanguage.Japanese , "メンバーから外す理由を入力してください。");
			}
		};

		public static JMString Club120_2 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "해지 사유는 <font color='#3a3d42'>%s</font>님에게 전달됩니다.");
				str(JMLanguage.English 	, "This message will be sent to <font color='#3a3d42'>%s</font>.");
				str(JMLanguage.Japanese , "理由は<font color='#3a3d42'>%s</font> さんに通告されます。");
			}
		};

		public static JMString Club121 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "해지 사유를 입력해 주세요. (필수, 100자 이내)");
				str(JMLanguage.English 	, "Please provide the reason for removing (required, max 100 characters)");
				str(JMLanguage.Japanese , "メンバから外す理由を入力してください。(必須、100文字以内)");
			}
		};

		public static JMString Club122 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "해지");
				str(JMLanguage.English , "Remove from CLUB");
				str(JMLanguage.Japanese, "所属申請の管理");
			}
		};

		public static JMString Club123 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "가입신청 관리");
				str(JMLanguage.English , "Manage Applications");
				str(JMLanguage.Japanese, "所属申請管理");
			}
		};

		public static JMString Club124 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "1달 이내의 가입신청 이력을 확인할 수 있습니다.\n1달 이내에 처리되지 않은 가입신청은 자동으로 거절됩니다.");
				str(JMLanguage.English 	, "You can review the Club application history of the last 30 days. \nApplications that have not been processed for 30 days will automatically be rejected.");
				str(JMLanguage.Japanese , "1カ月以内の加入申請の履歴を確認できます。\n 1カ月以内に処理されていない加入申請は自動で削除されます。");
			}
		};

		/**
		 * Club124_1 and Club124_2 split the two sentences of Club124 into separate entries. A
		 * wording change to Club124 has to be made in these two as well to keep them in step.
		 */
		public static JMString Club124_1 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "1달 이내의 가입신청 이력을 확인할 수 있습니다.");
				str(JMLanguage.English 	, "You can review the CLUB application history of the last 30 days.");
				str(JMLanguage.Japanese , "1カ月以内の所属申請の履歴を確認できます。");
			}
		};

		public static JMString Club124_2 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "1달 이내에 처리되지 않은 가입신청은 자동으로 거절됩니다.");
				str(JMLanguage.English 	, "Applications that have not been processed in 30 days will automatically be rejected.");
				str(JMLanguage.Japanese , "1カ月以内に処理されていない所属申請は自動で削除されます。");
			}
		};

		public static JMString Club124_3 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "Club 멤버 정원 초과로 가입 승인을 할 수 없습니다.");
				str(JMLanguage.English 	, "Your CLUB has reached its maximum capacity and you may not accept any more members.");
				str(JMLanguage.Japanese , "クラブメンバーの定員オーバーで入会承認ができません。");
			}
		};


		public static JMString Club125 = new JMString()
		{
			{
				// YYYY/MM/DD is fixed text in this string, not a slot. Only the %d, the day count,
				// is filled in, so 3 gives "(3 days ago)".
				str(JMLanguage.Korean  	, "가입신청: YYYY/MM/DD (%d일 전)");
				str(JMLanguage.English 	, "Applied on : YYYY/MM/DD (%d days ago)");
				str(JMLanguage.Japanese , "所属申請: YYYY/MM/DD (%d日前)");		
			}
		};
		
		/**
		 * This variant keeps the date as lowercase pattern letters and takes a %s where Club125
		 * takes a %d. Callers of the two entries need different arguments.
		 */
		public static JMString Club125_1 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "가입신청: yyyy/MM/dd (%s)");
				str(JMLanguage.English 	, "Applied on : yyyy/MM/dd (%s)");
				str(JMLanguage.Japanese , "所属申請: yyyy/MM/dd (%s)");		
			}
		};

		public static JMString Club126 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "YYYY/MM/DD 가입 (%d일 전)");
				str(JMLanguage.English , "Joined YYYY/MM/DD (%d days ago)");
				str(JMLanguage.Japanese, "YYYY/MM/DD 所属 (%d日前)");
			}
		};
		
		/**
		 * Like Club126 but with lowercase date letters. The slot is still a %d day count.
		 */
		public static JMString Club126_1 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "yyyy/MM/dd 가입 (%d일 전)");
				str(JMLanguage.English , "Joined yyyy/MM/dd (%d days ago)");
				str(JMLanguage.Japanese, "yyyy/MM/dd 所属 (%d日前)");
			}
		};


		public static JMString Club127 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "대기 중");
				str(JMLanguage.English 	, "Waiting");
				str(JMLanguage.Japanese , "承認待ち");
			}
		};

		public static JMString Club128 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "승인");
				str(JMLanguage.English 	, "Confirm");
				str(JMLanguage.Japanese , "承認");
			}
		};

		public static JMString Club129 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "거절");
				str(JMLanguage.English 	, "Reject");
				str(JMLanguage.Japanese , "却下");
			}
		};

		public static JMString Club130 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "가입신청 내역이 없습니다.");
				str(JMLanguage.English 	, "There hasn't been any Club applications yet.");
				str(JMLanguage.Japanese , "所属申請の内訳はありません。");
			}
		};

		public static JMString Club131 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "가입신청 상세");
				str(JMLanguage.English , "CLUB Application Details");
				str(JMLanguage.Japanese, "所属申請の詳細");
			}
		};

		/**
		 * This text has no slots, and both dates appear as literal YYYY/MM/DD. Club132_1 and
		 * Club132_2 each take one %s instead.
		 */
		public static JMString Club132 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "에브리싱 가입일 YYYY/MM/DD\nClub 가입신청일 YYYY/MM/DD(취소)");
				str(JMLanguage.English 	, "Registered everysing YYYY/MM/DD\n CLUB Applied YYYY/MM/DD(Cancel)");
				str(JMLanguage.Japanese , "everysing登録日 YYYY/MM/DD\nClub所属申請日 YYYY/MM/DD(取消)");
			}
		};

		public static JMString Club132_1 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "에브리싱 가입일 %s");
				str(JMLanguage.English 	, "Joined everysing on : %s");
				str(JMLanguage.Japanese , "everysing登録日 %s");
			}
		};

		public static JMString Club132_2 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "CLUB 가입신청일 %s");
				str(JMLanguage.English 	, "Applied to this Club on: %s");
				str(JMLanguage.Japanese , "Club所属申請日 %s");
			}
		};

		public static JMString Club133 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "가입신청 승인");
				str(JMLanguage.English 	, "Accept Application");
				str(JMLanguage.Japanese , "所属申請を許可");
			}
		};

		public static JMString Club134 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "가입신청 거절");
				str(JMLanguage.English 	, "Reject Application");
				str(JMLanguage.Japanese , "所属申請を却下");
			}
		};

		public static JMString Club135 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "가입신청이 취소되었습니다.");
				str(JMLanguage.English 	, "Application has been cancelled.");
				str(JMLanguage.Japanese , "所属申請をキャンセルしました。");
			}
		};

		public static JMString Club136 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "취소된 가입신청");
				str(JMLanguage.English 	, "Cancelled Application");
				str(JMLanguage.Japanese , "キャンセルされた所属申請");
			}
		};
        public static JMString Club137 = new JMString() {
            {
                str(JMLanguage.Korean,     "취소된 가입신청입니다.");
                str(JMLanguage.English,  "This application had been cancelled.");
                str(JMLanguage.Japanese, "キャンセルされた所属申請です。");
            }
        };

        /* 거절 */
        public static JMString Club138 = new JMString() {
            {
                str(JMLanguage.Korean,     "가입신청 거절");
                str(JMLanguage.English,  "Reject Application");
                str(JMLanguage.Japanese, "所属申請を却下");
            }
        };
        public static JMString Club139 = new JMString() {
            {
                // The font markup is part of the text in all three languages. The English form
                // puts the possessive inside the tag, so the coloured span reads "name's".
                str(JMLanguage.Korean,     "<font color='#3a3d42'>%s</font>님의 가입신청을 거절합니다.");
                str(JMLanguage.English,  "Reject <font color='#3a3d42'>%s's</font> Application");
                str(JMLanguage.Japanese, "<font color='#3a3d42'>%s</font> さんの所属申請を却下します。");
            }
        };
        public static JMString Club140 = new JMString() {
            {
                // The 300-character limit exists here only as wording. Nothing in this class
                // enforces it, so a changed limit means editing all three texts.
                str(JMLanguage.Korean,     "거절 사유를 입력해 주세요. (필수, 300자 이내)");
                str(JMLanguage.English,  "Please provide the reason for rejection (required, max 300 characters)");
                str(JMLanguage.Japanese, "却下の理由を入力してください。(必須、300文字以内)");
            }
        };
        public static JMString Club141 = new JMString() {
            {
                str(JMLanguage.Korean,     "거절");
                str(JMLanguage.English,  "Reject");
                str(JMLanguage.Japanese, "却下");
            }
        };
        public static JMString Club142 = new JMString() {
            {
                str(JMLanguage.Korean,     "거절된 가입신청입니다.");
                str(JMLanguage.English,  "This application had been rejected.");
                str(JMLanguage.Japanese, "却下した所属申請です。");
            }
        };
        public static JMString Club143 = new JMString() {
            {
                str(JMLanguage.Korean,     "승인된 가입신청입니다.");
                str(JMLanguage.English,  "This application had been accepted.");
                str(JMLanguage.Japanese, "承認した所属申請です。");
            }
        };
        public static JMString Club144 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 히스토리");
                str(JMLanguage.English,  "Club History");
                str(JMLanguage.Japanese, "ClubのHistory");
            }
        };
        public static JMString Club145 = new JMString() {
            {
                // Two arguments: the creator first, then the club. The Korean particle after the
                // second %s is fixed text and does not adapt to the substituted name.
                str(JMLanguage.Korean,     "%s님이 %s을 개설하셨습니다.");
                str(JMLanguage.English,  "%s has created %s.");
                str(JMLanguage.Japanese, "%s さんが %s を開設しました。");
            }
        };
        public static JMString Club146 = new JMString() {
            {
                // Previous leader first, new leader second, in all three languages. Club147 takes
                // the same arguments and differs only in capitalization.
                str(JMLanguage.Korean,     "CLUB 리더가 %s 에서 %s 으로 변경되었습니다.");
                str(JMLanguage.English,  "Club Leader has been changed from %s to %s.");
                str(JMLanguage.Japanese, "CLUBのリーダーが %s から %s へ変更されました。");
            }
        };
        public static JMString Club147 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 리더가 %s 에서 %s 으로 변경되었습니다.");
                str(JMLanguage.English,  "CLUB Leader has been changed from %s to %s.");
                str(JMLanguage.Japanese, "Clubのリーダーが %s から %s へ変更されました。");
            }
        };
        public static JMString Club148 = new JMString() {
            {
                // Both placeholders are %d, so the caller must pass integer types, old level then
                // new. Passing a String raises an IllegalFormatConversionException.
                str(JMLanguage.Korean,     "CLUB 레벨이 변경되었습니다. %d > %d");
                str(JMLanguage.English,  "Club Level has been changed. %d > %d");
                str(JMLanguage.Japanese, "CLUBのレベルが変更されました。%d > %d");
            }
        };
        public static JMString Club149 = new JMString() {
            {
                // Old setting then new setting, both as strings, for example the Club156 and
                // Club158 labels.
                str(JMLanguage.Korean,     "Club 가입 설정이 변경되었습니다. %s > %s");
                str(JMLanguage.English,  "CLUB Application Settings have been changed. %s > %s");
                str(JMLanguage.Japanese, "Clubの所属設定が変更されました。 %s > %s");
            }
        };
        public static JMString Club150 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 엠블럼이 변경되었습니다.");
                str(JMLanguage.English,  "Club Emblem has been changed.");
                str(JMLanguage.Japanese, "Clubのエンブレムが変更されました。");
            }
        };
        public static JMString Club151 = new JMString() {
            {
                str(JMLanguage.Korean,     "%s님이 가입하셨습니다.");
                str(JMLanguage.English,  "%s has joined the Club.");
                str(JMLanguage.Japanese, "%s さんが所属しました。");
            }
        };
        public static JMString Club152 = new JMString() {
            {
                // Combined form with an embedded line break. Club152_1 and Club152_2 hold the same
                // two lines separately for callers that lay them out apart. The English and
                // Japanese second lines start with a space after the newline.
                str(JMLanguage.Korean,     "%s님이 탈퇴하셨습니다.\n사유: %s");
                str(JMLanguage.English,  "%s has left the Club.\n Reason: %s");
                str(JMLanguage.Japanese, "%s さんが退会しました。\n 理由: %s");
            }
        };
        public static JMString Club152_1 = new JMString() {
            {
                str(JMLanguage.Korean,     "%s님이 탈퇴하셨습니다.");
                str(JMLanguage.English,  "%s has left the Club.");
                str(JMLanguage.Japanese, "%s さんが退会しました。");
            }
        };
        public static JMString Club152_2 = new JMString() {
            {
                str(JMLanguage.Korean,     "사유: %s");
                str(JMLanguage.English,  "Reason: %s");
                str(JMLanguage.Japanese, "理由: %s");
            }
        };
        public static JMString Club153 = new JMString() {
            {
                // Combined removal message. The split form is Club153_1 plus Club153_2, and only
                // the split reason line carries colour markup.
                str(JMLanguage.Korean,     "%s님의 멤버 자격이 해지되었습니다.\n사유: %s");
                str(JMLanguage.English,  "%s has been removed from the Club.\n Reason: %s");
                str(JMLanguage.Japanese, "%s様はメンバーから外されました。\n 理由: %s");
            }
        };
        public static JMString Club153_1 = new JMString() {
            {
                str(JMLanguage.Korean,     "%s님의 멤버 자격이 해지되었습니다.");
                str(JMLanguage.English,  "%s has been removed from the Club.");
                str(JMLanguage.Japanese, "%s様はメンバーから外されました。");
            }
        };
        public static JMString Club153_2 = new JMString() {
            {
                // The colour tag wraps the whole reason line, so the substituted text is rendered
                // inside it.
                str(JMLanguage.Korean,     "<font color='#944DFC'>사유: %s</font>");
                str(JMLanguage.English,  "<font color='#944DFC'>Reason: %s</font>");
                str(JMLanguage.Japanese, "<font color='#944DFC'>理由: %s</font>");
            }
        };
        public static JMString Club154 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 가입 설정");
                str(JMLanguage.English,  "Club Application Settings");
                str(JMLanguage.Japanese, "Clubのタイプ設定");
            }
        };
        public static JMString Club155 = new JMString() {
            {
                str(JMLanguage.Korean,     "저장");
                str(JMLanguage.English,  "Save");
                str(JMLanguage.Japanese, "保存");
            }
        };
        public static JMString Club156 = new JMString() {
            {
                str(JMLanguage.Korean,     "공개 Club");
                str(JMLanguage.English,  "Public Club");
                str(JMLanguage.Japanese, "Club(公開タイプ)");
            }
        };
        public static JMString Club157 = new JMString() {
            {
                str(JMLanguage.Korean,     "공개 Club은 별도의 가입 승인 절차 없이 새로운 멤버가 자유롭게 가입할 수 있습니다");
                str(JMLanguage.English,  "Public Clubs can be freely joined by everyone.");
                str(JMLanguage.Japanese, "Club(公開タイプ)は申請の許可なしで新しいメンバーが自由に所属することが可能です。");
            }
        };
        public static JMString Club158 = new JMString() {
            {
                str(JMLanguage.Korean,     "허가제 Club");
                str(JMLanguage.English,  "Private Club");
                str(JMLanguage.Japanese, "Club(承認タイプ)");
            }
        };
        public static JMString Club159 = new JMString() {
            {
                str(JMLanguage.Korean,     "허가제 Club은 Club 리더의 승인이 있어야만 새로운 멤버가 가입할 수 있습니다.");
                str(JMLanguage.English,  "Private ClubS can only be joined after obtaining Club Leader's approval.");
                str(JMLanguage.Japanese, "Club(承認タイプ)はClubリーダーの承認が必要です。");
            }
        };
        public static JMString Club160 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 가입 설정 변경");
                str(JMLanguage.English,  "Edit Club Application Settings");
                str(JMLanguage.Japanese, "Club所属設定の変更");
            }
        };
        public static JMString Club161 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club을 '허가제 Club'으로 변경 하시겠습니까?");
                str(JMLanguage.English,  "Do you want to change this Club to a Private Club?");
                str(JMLanguage.Japanese, "Club(承認タイプ)に変更しますか？");
            }
        };
        public static JMString Club162 = new JMString() {
            {
                str(JMLanguage.Korean,     "변경");
                str(JMLanguage.English,  "Change");
                str(JMLanguage.Japanese, "変更");
            }
        };
        public static JMString Club163 = new JMString() {
            {
                // The Korean and English texts break the line after the question, but the Japanese
                // text has no line break.
                str(JMLanguage.Korean,     "Club을 '공개 Club'으로 변경하시겠습니까? \n현재 대기중인 가입신청이 있다면 모두 취소되며, 신청자에게 변경 사항에 대한 알림을 발송합니다.");
                str(JMLanguage.English,  "Do you want to change this Club to a Public Club? \nAll pending applications will be cancelled, and all applicants will be notified of the change.");
                str(JMLanguage.Japanese, "Clubを公開に変更しますか？ 承認待ちの所属申請はすべて削除され、申請者の変更内容が通知されます。");
            }
        };
        public static JMString Club164 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 리더 양도");
                str(JMLanguage.English,  "Transfer Club Leadership");
                str(JMLanguage.Japanese, "リーダー変更");
            }
        };
        public static JMString Club165 = new JMString() {
            {
                str(JMLanguage.Korean,     "확인");
                str(JMLanguage.English,  "Confirm");
                str(JMLanguage.Japanese, "確認");
            }
        };
        public static JMString Club166 = new JMString() {
            {
                // The "N" here is literal text, not a format specifier, so formatting leaves it
                // unchanged. Club166_1 to Club166_3 split this message into three lines, and
                // Club166_2 states the count as 10.
                str(JMLanguage.Korean,     "Club 멤버에게만 Club 리더 자격을 양도할 수 있습니다.\n에브리싱 가입 후 1주일이 지나고 N개 이상의 포스팅을 작성한 사용자만 리더 자격을 양도받을 수 있습니다.\n양도는 월 1회만 가능합니다.");
                str(JMLanguage.English,  "Club Leadership can only be transferred to a Club Member\n who has been a member of everysing for more than 1 week and and has uploaded more than N Postings. \n Club Leadership can only be transferred once every month.");
                str(JMLanguage.Japanese, "Clubメンバー内でリーダーを変更することができます。\n everysingに登録後、1週間が経過し、 N個以上の投稿があるユーザーのみリーダーの資格があります。\n リーダーの変更は月に1回のみ可能です。");
            }
        };
        public static JMString Club166_1 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 멤버에게만 Club 리더 자격을 양도할 수 있습니다.");
                str(JMLanguage.English,  "Club Leadership can only be transferred to a Club Member.");
                str(JMLanguage.Japanese, "Clubメンバー内でリーダーを変更することができます。");
            }
        };
        public static JMString Club166_2 = new JMString() {
            {
                str(JMLanguage.Korean,     "에브리싱 가입 후 1주일이 지나고 10개 이상의 포스팅을 작성한 사용자만 리더 자격을 양도받을 수 있습니다.");
                str(JMLanguage.English,  "Club Leadership can only be transferred to a Club Member who has been a member of everysing for more than 1 week and and has uploaded more than 10 Postings.");
                str(JMLanguage.Japanese, "everysingに登録後、1週間が経過し、 10個以上の投稿があるユーザーのみリーダーの資格があります。");
            }
        };
        public static JMString Club166_3 = new JMString() {
            {
                str(JMLanguage.Korean,     "양도는 월 1회만 가능합니다.");
                str(JMLanguage.English,  "Club Leadership can only be transferred once every month.");
                str(JMLanguage.Japanese, "リーダーの変更は月に1回のみ可能です。");
            }
        };
        public static JMString Club167 = new JMString() {
            {
                // One placeholder for the last-change date, which is already formatted as a
                // string. Club167_1 and Club167_2 hold the label and the status for callers that
                // place them separately.
                str(JMLanguage.Korean,     "마지막 변경일 %s (변경 가능)");
                str(JMLanguage.English,  "Last assign date %s (Able to assign)");
                str(JMLanguage.Japanese, "最終変更日 %s (変更可能)");
            }
        };
        public static JMString Club167_1 = new JMString() {
            {
                str(JMLanguage.Korean,     "마지막 변경일");
                str(JMLanguage.English,  "Most recent transfer date");
                str(JMLanguage.Japanese, "最終変更日");
            }
        };
        public static JMString Club167_2 = new JMString() {
            {
                str(JMLanguage.Korean,     "변경 가능");
                str(JMLanguage.English,  "Transfer available");
                str(JMLanguage.Japanese, "変更可能");
            }
        };
		public static JMString Club167_3 = new JMString()											{ { str(JMLanguage.Korean, "변경 불가");												str(JMLanguage.English, "Transfer unavailable");												str(JMLanguage.Japanese, "変更不可"); }};

		/**
		 * This message has one %s slot. Club168_1 and Club168_2 carry the same text in two pieces,
		 * so edit both forms together.
		 */
		public static JMString Club168 = new JMString()												{ { str(JMLanguage.Korean, "%s (가입)");											str(JMLanguage.English, "%s (Joined)");										str(JMLanguage.Japanese, "%s (所属)"); }};
			public static JMString Club168_1 = new JMString()										{ { str(JMLanguage.Korean, "%s");													str(JMLanguage.English, "%s");													str(JMLanguage.Japanese, "%s"); }};
			public static JMString Club168_2 = new JMString()										{ { str(JMLanguage.Korean, "(가입)");													str(JMLanguage.English, "(Joined)");											str(JMLanguage.Japanese, "(所属)"); }};

		public static JMString Club169 = new JMString()												{ { str(JMLanguage.Korean, "Club 리더 자격을 양도할 수 있는 Club 멤버가 없습니다.");										str(JMLanguage.English, "None of the current Club Members are qualified to become a new Club Leader.");	str(JMLanguage.Japanese, "条件を満たすメンバーがいません。"); }};

		/**
		 * The two %s slots are filled by position in every language: the first is the member, the
		 * second is the club. Korean, English and Japanese all keep that order, so reordering the
		 * slots in one translation swaps the values there only.
		 */
		public static JMString Club170 = new JMString()												{ { str(JMLanguage.Korean, "<font color='#3a3d42'>%s</font>님에게 <font color='#3a3d42'>%s</font> Club의 리더 자격을 양도 하시겠습니까?");		str(JMLanguage.English, "Do you want to transfer to <font color='#3a3d42'>%s</font> Leadership of <font color='#3a3d42'>%s</font> Club?");		str(JMLanguage.Japanese, "<font color='#3a3d42'>%s</font> さんに <font color='#3a3d42'>%s</font> Clubリーダーの資格を引き継ぎしますか？"); }};
		public static JMString Club171 = new JMString()												{ { str(JMLanguage.Korean, "양도");													str(JMLanguage.English, "Transfer Leadership");								str(JMLanguage.Japanese, "譲渡"); }};

		public static JMString Club172 = new JMString()												{ { str(JMLanguage.Korean, "Club 해체");												str(JMLanguage.English, "Disband Club");										str(JMLanguage.Japanese, "Clubの削除"); }};

		/**
		 * The \n breaks split this message into three lines. Club173_1 to Club173_3 hold the same
		 * lines one per field, so a wording change has to be made in both places.
		 */
		public static JMString Club173 = new JMString()												{ { str(JMLanguage.Korean, "Club 해체는 결정한 날로부터 1주일 뒤에 진행됩니다.\n1주일 내에는 언제든 해체를 취소할 수 있습니다.\nClub 해체 시 Club의 레벨 정보가 삭제되며, 모든 톡톡 내역이 소멸됩니다.");	str(JMLanguage.English, "Club will be removed after a week from the decision date. \n You can cancel your decision anytime within the week. \n When removed, Club's level information and Talk history will be all deleted.");	str(JMLanguage.Japanese, "Clubの削除は、申込日から1週間後に実施されます。\n 1週間以内は削除をキャンセルすることができます。\n Club情報はすべて削除されます。ご注意ください。"); }};
		public static JMString Club173_1 = new JMString()											{ { str(JMLanguage.Korean, "Club 해체는 결정한 날로부터 1주일 뒤에 진행됩니다.");						str(JMLanguage.English, "Club will be disbanded 7 days after the Club Leader chooses to do so from Club Management.");	str(JMLanguage.Japanese, "Clubの削除は、申込日から1週間後に実施されます。"); }};
		public static JMString Club173_2 = new JMString()											{ { str(JMLanguage.Korean, "1주일 내에는 언제든 해체를 취소할 수 있습니다.");							str(JMLanguage.English, "Club Leader may reverse this decision at any time during this period and cancel disbandment.");	str(JMLanguage.Japanese, "1週間以内は削除をキャンセルすることができます。"); }};
		public static JMString Club173_3 = new JMString()											{ { str(JMLanguage.Korean, "Club 해체 시 Club의 레벨 정보가 삭제되며, 모든 톡톡 내역이 소멸됩니다.");				str(JMLanguage.English, "All Club Level information and contents of Talk will be deleted when the Club is disbanded.");		str(JMLanguage.Japanese, "Club情報はすべて削除されます。ご注意ください。"); }};

		/**
		 * YYYY/MM/DD and HH:MM AM/PM here are literal text, not format specifiers. Only the split
		 * forms Club174_2 and Club174_3 take the dates through %s.
		 */
		public static JMString Club174 = new JMString()												{ { str(JMLanguage.Korean, "Club 해체 요청 중\n요청일: YYYY/MM/DD\n해체 예정일: YYYY/MM/DD HH:MM AM/PM");								str(JMLanguage.English, "Removal in process \n Request Date: YYYY/MM/DD\n Removal Date : YYYY/MM/DD HH:MM AM/PM");	str(JMLanguage.Japanese, "Clubの削除申請中\n申請日: YYYY/MM/DD\n削除予定日: YYYY/MM/DD HH:MM AM/PM"); }};
		public static JMString Club174_1 = new JMString()											{ { str(JMLanguage.Korean, "Club 해체 요청 중");														str(JMLanguage.English, "Club Disbandment in progress");						str(JMLanguage.Japanese, "Clubの削除申請中"); }};
		public static JMString Club174_2 = new JMString()											{ { str(JMLanguage.Korean, "요청일: %s");																str(JMLanguage.English, "Requested : %s");										str(JMLanguage.Japanese, "要請日: %s"); }};
		public static JMString Club174_3 = new JMString()											{ { str(JMLanguage.Korean, "해체 예정일: %s");															str(JMLanguage.English, "Finalized : %s");										str(JMLanguage.Japanese, "削除予定日: %s"); }};
		public static JMString Club175 = new JMString()												{ { str(JMLanguage.Korean, "Club 해체 취소");												str(JMLanguage.English, "Cancel Removal");										str(JMLanguage.Japanese, "Club削除をキャンセル"); }};

		/**
		 * The date here is literal pattern text. Club176_1 takes the date through %s instead. The
		 * 7-day period also appears in Club173_1, Club176_3 and the Japanese "1週間", so changing it
		 * means editing all of them.
		 */
		public static JMString Club176 = new JMString()												{ { str(JMLanguage.Korean, "Club이 7일 후인 YYYY/MM/DD HH:MM AM/PM 에 해체됩니다.\n입력한 메시지는 모든 Club 멤버에게 전달됩니다.\n7일 이내에는 Club 해체를 취소할 수 있습니다.");		str(JMLanguage.English, "Club will be removed after 7 days, YYYY/MM/DD HH:MM AM/PM\n Removal message will be sent to all Club members. \n You can cancel to remove the Club within 7 days.");		str(JMLanguage.Japanese, "Clubは1週間後のYYYY/MM/DD HH:MM AM/PM に削除されます。\n入力したメッセージはすべてのClubメンバーに送信されます。\n 1週間以内はClubの削除をキャンセルすることができます。"); }};
			/**
			 * The <font> markup is part of the stored text. Every translation carries its own copy
			 * of the tag, so a color change has to be repeated per language.
			 */
			public static JMString Club176_1 = new JMString()										{ { str(JMLanguage.Korean, "Club이 <font color='#3a3d42'>7일</font> 후인 %s에 해체됩니다.");				str(JMLanguage.English, "This Club will be disbanded <font color='#3a3d42'>7 days</font> from now, on %s.");				str(JMLanguage.Japanese, "Clubは<font color='#3a3d42'>1週間</font>後の%sに削除されます。"); }};
			public static JMString Club176_2 = new JMString()										{ { str(JMLanguage.Korean, "입력한 메시지는 모든 Club 멤버에게 전달됩니다.");							str(JMLanguage.English, "The message to be typed below will be displayed to all Club Members.");	str(JMLanguage.Japanese, "入力したメッセージはすべてのClubメンバーに送信されます。"); }};
			public static JMString Club176_3 = new JMString()										{ { str(JMLanguage.Korean, "7일 이내에는 Club 해체를 취소할 수 있습니다.");							str(JMLanguage.English, "You may cancel disbandment at any time within 7 days.");				str(JMLanguage.Japanese, "1週間以内はClubの削除をキャンセルすることができます。"); }};

		/**
		 * The 300-character limit here is only message text. Nothing in this class enforces it.
		 */
		public static JMString Club177 = new JMString()												{ { str(JMLanguage.Korean, "해체 사유를 입력해 주세요. (필수, 300자 이내)");							str(JMLanguage.English, "Please provide a final message for your Club Members (required, max 300 characters)");	str(JMLanguage.Japanese, "削除メッセージを入力をしてください。\n[必須]300文字以内"); }};
		public static JMString Club178 = new JMString()												{ { str(JMLanguage.Korean, "해체");													str(JMLanguage.English, "Disband Club");										str(JMLanguage.Japanese, "削除"); }};

		public static JMString Club179 = new JMString()												{ { str(JMLanguage.Korean, "요청한 Club 해체를 취소하시겠습니까?");									str(JMLanguage.English, "Do you want to cancel disbandment of Club?");			str(JMLanguage.Japanese, "Clubの削除をキャンセルしますか？"); }};

		public static JMString Club180 = new JMString()												{ { str(JMLanguage.Korean, "해체 취소");												str(JMLanguage.English, "Cancel Disbandment");									str(JMLanguage.Japanese, "削除をキャンセル"); }};

		public static JMString Club180_1 = new JMString()											{ { str(JMLanguage.Korean, "해체되어 접근할 수 없는 Club입니다.");														str(JMLanguage.English, "This Club has been disbanded and cannot be accessed.");				str(JMLanguage.Japanese, "削除された為、参加できないClubです。"); }};

		public static JMString Club181 = new JMString()												{ { str(JMLanguage.Korean, "Club 정보");												str(JMLanguage.English, "Club Information");									str(JMLanguage.Japanese, "Clubの情報"); }};
		public static JMString Club182 = new JMString()												{ { str(JMLanguage.Korean, "내 가입일");												str(JMLanguage.English, "Club Member since:");									str(JMLanguage.Japanese, "所属日"); }};
		public static JMString Club183 = new JMString()												{ { str(JMLanguage.Korean, "멤버 초대하기");												str(JMLanguage.English, "Invite Member");										str(JMLanguage.Japanese, "メンバーに招待する"); }};

		public static JMString Club184 = new JMString()												{ { str(JMLanguage.Korean, "Club 히스토리");												str(JMLanguage.English, "Club History");										str(JMLanguage.Japanese, "ClubのHistory"); }};

		public static JMString Club185 = new JMString()												{ { str(JMLanguage.Korean, "Club 탈퇴");												str(JMLanguage.English, "Leave Club");											str(JMLanguage.Japanese, "Clubを退会"); }};

		/**
		 * Same text in all three languages as Club185.
		 */
		public static JMString Club186 = new JMString()												{ { str(JMLanguage.Korean, "Club 탈퇴");												str(JMLanguage.English, "Leave Club");											str(JMLanguage.Japanese, "Clubを退会"); }};

		public static JMString Club187 = new JMString()												{ { str(JMLanguage.Korean, "Club 탈퇴는 즉시 가능합니다.\nClub 정책에 따라 재 가입이 제한될 수 있습니다.");			str(JMLanguage.English, "Leaving the Club can be processed immediately. \nJoining Club may be limited by Club policy.");	str(JMLanguage.Japanese, "Clubの設定によっては、再所属ができない場合があります。"); }};
			public static JMString Club187_1 = new JMString()										{ { str(JMLanguage.Korean, "Club 탈퇴는 즉시 가능합니다.");												str(JMLanguage.English, "You may leave the Club at any time.");									str(JMLanguage.Japanese, "随時Clubの退会ができます。"); }};
			public static JMString Club187_2 = new JMString()										{ { str(JMLanguage.Korean, "Club 정책에 따라 재 가입이 제한될 수 있습니다.");								str(JMLanguage.English, "You may be barred from re-joining this CLUB in the future.");			str(JMLanguage.Japanese, "CLUBの設定によっては、再所属ができない場合があります。"); }};

		/**
		 * Club188_1 repeats only the first line of this message.
		 */
		public static JMString Club188 = new JMString()												{ { str(JMLanguage.Korean, "확인 버튼 선택 시 바로 탈퇴 처리가 완료됩니다.\n탈퇴 사유는 CLUB 히스토리를 통해 모든 CLUB 멤버가 확인할 수 있습니다."); str(JMLanguage.English, "If you confirm, leaving CLUB will be completed. \nReason of leaving can be checked by all CLUB members in CLUB history");	str(JMLanguage.Japanese, "確認ボタンを選択した後、退会が完了します。\n退会理由はCLUBのHistoryを通してCLUBメンバーに共有されます。"); }};
			public static JMString Club188_1 = new JMString()										{ { str(JMLanguage.Korean, "확인 버튼 선택 시 바로 탈퇴 처리가 완료됩니다.");						str(JMLanguage.English, "You will immediately leave the CLUB upon clicking 'Leave CLUB.'");		str(JMLanguage.Japanese, "確認ボタンを選択した後、退会が完了します。"); }};

        //[TOWN] CLUB LEAVE
        public static JMString Club188_2 = new JMString() {{ str(JMLanguage.Korean, "탈퇴 사유는 CLUB 히스토리를 통해 모든 CLUB 멤버가 확인할 수 있습니다.");                str(JMLanguage.English, "Your reason for leaving the CLUB can be viewed by the remaining CLUB Members in CLUB History."); str(JMLanguage.Japanese, "退会理由はCLUBのヒストリーを通してCLUBメンバーに共有されます。"); }};
        /**
         * The 100-letter limit appears only in the prompt text. The Japanese entry splits onto two
         * lines with \n where the others stay on one, so the view showing it needs room for a
         * second line.
         */
        public static JMString Club189           = new JMString() {{ str(JMLanguage.Korean, "탈퇴 사유를 입력해 주세요. (필수, 100자 이내)");                    str(JMLanguage.English, "Reason for leaving. (Mandatory, within 100 letters)");    str(JMLanguage.Japanese, "退会理由を入力してください。\n[必須]100文字以内"); }};
        /**
         * This is a short action label with no placeholders. All three texts should stay brief
         * enough for a button.
         */
        public static JMString Club190           = new JMString() {{ str(JMLanguage.Korean, "탈퇴");                                                 str(JMLanguage.English, "Leave CLUB");                                             str(JMLanguage.Japanese, "退会"); }};

        //[TOWN] POSTING LIST
        public static JMString Posting_List1      = new JMString() {{ str(JMLanguage.Korean, "인기순");                                      str(JMLanguage.English, "By Popularity");  str(JMLanguage.Japanese, "人気順"); }};
        /**
         * Posting_List1 and Posting_List2 are plain sort-order labels that take no format
         * arguments.
         */
        public static JMString Posting_List2      = new JMString() {{ str(JMLanguage.Korean, "최신순");                                      str(JMLanguage.English, "By Date");        str(JMLanguage.Japanese, "最新順"); }};
        /**
         * %d takes the year as an integer. For example, 2018 gives "everysinger of 2018 (Jan-Jun,
         * SOLO)".
         */
        public static JMString Posting_List3      = new JMString() {{ str(JMLanguage.Korean, "%d년 상반기 에브리싱 가왕");           str(JMLanguage.English, "everysinger of %d (Jan-Jun, SOLO)");            str(JMLanguage.Japanese, "%d年上半期everysing BEST OF BEST"); }};
        public static JMString Posting_List4      = new JMString() {{ str(JMLanguage.Korean, "%d년 하반기 에브리싱 가왕");           str(JMLanguage.English, "everysinger of %d (Jul-Dec, DUET)");            str(JMLanguage.Japanese, "%d年下半期everysing BEST OF BEST"); }};
        /**
         * Posting_List5 and 6 split the year into halves, and Posting_List7 and 7_1 cover the
         * whole year. Each of these takes the same single integer year.
         */
        public static JMString Posting_List5      = new JMString() {{ str(JMLanguage.Korean, "%d년 상반기 에브리싱 베스트 듀엣"); str(JMLanguage.English, "everysinger of %d (Jan-Jun, DUET)");            str(JMLanguage.Japanese, "%d年上半期everysing BEST DUET"); }};
        public static JMString Posting_List6      = new JMString() {{ str(JMLanguage.Korean, "%d년 하반기 에브리싱 베스트 듀엣"); str(JMLanguage.English, "everysinger of %d (Jul-Dec, DUET)");            str(JMLanguage.Japanese, "%d年下半期everysing BEST DUET"); }};
        public static JMString Posting_List7      = new JMString() {{ str(JMLanguage.Korean, "%d년 에브리싱 베스트 듀엣");     str(JMLanguage.English, "%d everysinger of the Year (DUET)");            str(JMLanguage.Japanese, "%d年everysing BEST DUET"); }};
        public static JMString Posting_List7_1    = new JMString() {{ str(JMLanguage.Korean, "%d년 에브리싱 가왕");                  str(JMLanguage.English, "%d everysinger of the Year (SOLO)");            str(JMLanguage.Japanese, "%d年everysing BEST OF BEST"); }};
        /**
         * The year is written into the text itself, so this entry takes no argument.
         */
        public static JMString Posting_List8      = new JMString() {{ str(JMLanguage.Korean, "2017 배틀싱어 최종 우승자");           str(JMLanguage.English, "Winner of 2017 Battle Singer");                  str(JMLanguage.Japanese, "2017 Battle Singer 優勝者"); }};

        //[TOWN] ALARM
        public static JMString Alarm1  = new JMString() {{ str(JMLanguage.Korean, "알림 내역이 없습니다.");                                                                                                                                        str(JMLanguage.English, "No New Notifications");                         str(JMLanguage.Japanese, "アラームはありません。"); }};
        /**
         * This covers a posting that does not exist. The next entry covers one that was deleted or
         * made private.
         */
        public static JMString Alarm2  = new JMString() {{ str(JMLanguage.Korean, "존재하지 않는 포스팅입니다.");                                                                                                                         str(JMLanguage.English, "This Posting is no longer available.");         str(JMLanguage.Japanese, "投稿はありません。"); }};
        public static JMString Alarm3  = new JMString() {{ str(JMLanguage.Korean, "삭제 또는 공개범위 설정 변경의 사유로 확인할 수 없는 포스팅입니다.");                                                                                       str(JMLanguage.English, "This Posting has been deleted or made private and is no longer available."); str(JMLanguage.Japanese, "削除されたかまたは非公開の投稿のため確認できません。"); }};
        /**
         * There are three %s arguments, in this order in every language: commenter name, posting
         * title, comment text. The font tag greys the quoted comment, so the receiver must render
         * this as HTML.
         */
        public static JMString Alarm4  = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님의 %s 포스팅에 댓글을 남겼어요.\n<font color='#868686'>\"%s\"</font>");                                                                          str(JMLanguage.English, "%s has commented on your Posting %s. \n <font color='#868686'>\"%s\"</font>"); str(JMLanguage.Japanese, "%s さんが会員様の %s 投稿にコメントしました。\n<font color='#868686'>\"%s\"</font>"); }};
        /**
         * There are four %s arguments: commenter, duet partner, posting title, comment. Only the
         * Japanese text also wraps the names and title in font tags, but its argument order
         * matches.
         */
        public static JMString Alarm5  = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님과 %s님의 %s 포스팅에 댓글을 남겼어요.\n<font color='#868686'>\"%s\"</font>");                                                                      str(JMLanguage.English, "%s has commented on %s and your DUET Posting %s.\n<font color='#868686'>\"%s\"</font>"); str(JMLanguage.Japanese, "<font color='#3a3d42'>%s</font> さんが会員様と <font color='#3a3d42'>%s</font> さんの <font color='#3a3d42'>%s</font> 投稿にコメントをしました。\n \"<font color='#944DFC'>%s</font>\""); }};
        public static JMString Alarm6  = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님의 듀엣을 기다리는 %s 포스팅에 댓글을 남겼어요.\n<font color='#868686'>\"%s\"</font>");                                                              str(JMLanguage.English, "%s has commented on your DUET Posting %s.\n<font color='#868686'>\"%s\"</font>"); str(JMLanguage.Japanese, "%s さんが会員様がデュエット受付中の %s 投稿にコメントしました。\n <font color='#868686'>\"%s\"</font>"); }};
        public static JMString Alarm7  = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님의 %s 포스팅을 좋아합니다.");                                                                                                              str(JMLanguage.English, "%s likes your Posting %s.");                     str(JMLanguage.Japanese, "%s さんが会員様の %s 投稿にいいね！をしました。"); }};
        /**
         * The %s is one liker's name and %d is the count of the others. Both come before the
         * posting title in all three languages.
         */
        public static JMString Alarm8  = new JMString() {{ str(JMLanguage.Korean, "%s님 외 %d명이 회원님의 %s 포스팅을 좋아합니다.");                                                                                                   str(JMLanguage.English, "%s and %d others like your Posting %s.");        str(JMLanguage.Japanese, "%s さんと他 %d名が会員様の %s 投稿にいいね！をしました。"); }};
        public static JMString Alarm9  = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님과 %s 님의 %s 포스팅을 좋아합니다.");                                                                                                 str(JMLanguage.English, "%s likes %s and your DUET Posting %s.");         str(JMLanguage.Japanese, "%s さんが会員様と %s さんの %s 投稿にいいね！をしました。"); }};
        /**
         * The argument order is liker name, count of others, duet partner, posting title. A caller
         * must pass them in this sequence for every language.
         */
        public static JMString Alarm10 = new JMString() {{ str(JMLanguage.Korean, "%s님 외 %d명이 회원님과 %s 님의 %s 포스팅을 좋아합니다.");                                                                                         str(JMLanguage.English, "%s and %d others like %s and your DUET Posting %s."); str(JMLanguage.Japanese, "%s さんと他 %d名が会員様と %sさんの %s 投稿にいいね！をしました。"); }};
        public static JMString Alarm11 = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님의 듀엣을 기다리는 %s 포스팅을 좋아합니다.");                                                                                   str(JMLanguage.English, "%s likes your DUET Posting %s.");                str(JMLanguage.Japanese, "%s さんが会員様のデュエット受付中の %s 投稿にいいね！をしました。"); }};
        public static JMString Alarm12 = new JMString() {{ str(JMLanguage.Korean, "%s님 외 %d명이 회원님의 듀엣을 기다리는 %s 포스팅을 좋아합니다.");                                                                            str(JMLanguage.English, "%s and %d others like your DUET Posting %s.");   str(JMLanguage.Japanese, "%s さんと他 %d名が会員様のデュエット受付中の %s 投稿にいいね！をしました。"); }};
        public static JMString Alarm13 = new JMString() {{ str(JMLanguage.Korean, "회원님의 %s 포스팅이 업로드 되었습니다.");                                                                                                        str(JMLanguage.English, "Your Posting %s has been uploaded.");             str(JMLanguage.Japanese, "会員様の %s 投稿がアップロードされました。"); }};
        /**
         * The first %s is the uploader's name and the second is the posting title.
         */
        public static JMString Alarm14 = new JMString() {{ str(JMLanguage.Korean, "%s님의 %s 포스팅이 업로드 되었습니다.");                                                                                                         str(JMLanguage.English, "%s's Posting %s has been uploaded.");             str(JMLanguage.Japanese, "%s さんの %s 投稿がアップロードされました。"); }};
        public static JMString Alarm15 = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님의 %s 포스팅에 듀엣 참여를 하였습니다.");                                                                                         str(JMLanguage.English, "%s has joined your DUET Posting %s!");           str(JMLanguage.Japanese, "%s さんが会員様の %s 投稿にデュエットに参加しました。"); }};
        public static JMString Alarm16 = new JMString() {{ str(JMLanguage.Korean, "%s님 외 %d명이 회원님의 %s 포스팅에 듀엣 참여를 하였습니다.");                                                                               str(JMLanguage.English, "%s and %d others have joined your DUET Posting %s!"); str(JMLanguage.Japanese, "%s さんと他 %d名が会員様の %s 投稿にデュエットに参加しました。"); }};
        /**
         * English moves the title after a colon, but the argument order stays sender then title,
         * as in the other languages.
         */
        public static JMString Alarm17 = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님에게 %s 포스팅을 공유하셨습니다.");                                                                                               str(JMLanguage.English, "%s has shared a Posting with you: %s");          str(JMLanguage.Japanese, "%s さんが会員様に %s 投稿を共有しました。"); }};
        public static JMString Alarm18 = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님의 %s 포스팅에 %s 을(를) 선물했어요.\n<font color='#868686'>\"%s\"</font>");                                                         str(JMLanguage.English, "%s has sent your Posting %s a gift of %s! \n<font color='#868686'>\"%s\"</font>");    str(JMLanguage.Japanese, "%s さんが会員様の %s 投稿に <font color='#868686'>\"%s\"</font> をプレゼントしました。"); }};
        /**
         * There are four %s arguments: sender, duet partner, posting title, gift name.
         */
        public static JMString Alarm19 = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님과 %s 님의 %s 포스팅에 %s 을(를) 선물했어요.");                                                                                        str(JMLanguage.English, "%s has sent %s and your DUET Posting %s a gift of %s!"); str(JMLanguage.Japanese, "%s さんが会員様と %s さんの %s 投稿に %s をプレゼントしました。"); }};
        public static JMString Alarm20 = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님을 언급하였습니다.");                                                                                                            str(JMLanguage.English, "%s has mentioned you.");                         str(JMLanguage.Japanese, "%s さんが会員様について投稿しました。"); }};
        /**
         * The single %s is the club name. Korean and Japanese place it before "CLUB" and English
         * places it after, which works because there is only one argument.
         */
        public static JMString Alarm21 = new JMString() {{ str(JMLanguage.Korean, "%s CLUB에 가입되었습니다.");                                                                                                                   str(JMLanguage.English, "You have succefully joined CLUB %s.");           str(JMLanguage.Japanese, "%s CLUBに所属されました。"); }};
        /**
         * The \n breaks the notice into two lines in every language. The club name is its only
         * argument.
         */
        public static JMString Alarm22 = new JMString() {{ str(JMLanguage.Korean, "%s CLUB이 공개 CLUB으로 전환되었습니다. \n다시 CLUB을 방문하여 가입 신청해 주세요.");                                                   str(JMLanguage.English, "CLUB %s has modified its policy and is now a Public CLUB. \nPlease complete the new application to join."); str(JMLanguage.Japanese, "%s CLUBが公開のCLUBに変更されました。\nもう1度CLUBに訪問して所属申請してください。"); }};
		/**
		 * Each message is an anonymous JMString subclass whose instance initializer calls str once
		 * per language. All three translations keep the same number and order of %s slots, because
		 * one argument list fills whichever language is used.
		 */
		public static JMString Alarm23 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB이 '허가제 CLUB'으로 변경되었습니다.");
			str(JMLanguage.English,		"CLUB %s is now a Private CLUB.");
			str(JMLanguage.Japanese,	"%s CLUBが非公開CLUBに変更されました。"); }};
		
		public static JMString Alarm24 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB이 '공개 CLUB'으로 변경되었습니다");
			str(JMLanguage.English,		"CLUB %s is now a Public CLUB.");
			str(JMLanguage.Japanese,	"%s CLUBが公開CLUBに変更されました。"); }};
			
		/**
		 * Two slots: the CLUB name, then the reason, shown after a line break inside escaped
		 * quotes.
		 */
		public static JMString Alarm25 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB 가입신청이 거절되었습니다.\n사유:\"%s\"");
			str(JMLanguage.English,		"Your application to CLUB %s has been rejected. \nReason: \"%s\"");
			str(JMLanguage.Japanese,	"%s CLUB所属申請が却下されました。\n理由:\"%s\"");}};
			
		/**
		 * Takes only the CLUB name. The reason and the waiting period are fixed text, not
		 * arguments.
		 */
		public static JMString Alarm26 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB 가입신청이 취소되었습니다.\n사유:\"1달간 가입신청이 처리되지 않아 신청이 취소되었습니다.\"");
			str(JMLanguage.English,		"Your application to CLUB %s has been cancelled. \nReason: \"Application has not been reviewed for 30 days.\"");
			str(JMLanguage.Japanese,	"%s CLUBの所属申請が取消されました。\n理由:\"1カ月間に所属申請が許可されなかったため、取消されました。\""); }};

		/**
		 * The first slot is the name of the person who transferred leadership, and the second is
		 * the CLUB name.
		 */
		public static JMString Alarm27 = new JMString()
		{{	str(JMLanguage.Korean,		"%s 님이 회원님에게 %s CLUB 리더를 양도하였습니다.");
			str(JMLanguage.English,		"%s has transferred Leadership of CLUB %s to you.");
			str(JMLanguage.Japanese,	"%s さんが会員様に %s CLUBリーダーを譲渡しました。");}};

		/**
		 * The seven-day delay is only part of the wording. Nothing here sets or checks it.
		 */
		public static JMString Alarm28 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB이 CLUB 리더의 요청에 의해 1주일 후 해체됩니다");
			str(JMLanguage.English,		"CLUB %s will be disbanded in 7 days's time following a request by its Leader.");
			str(JMLanguage.Japanese,	"%s CLUBリーダーの申請により、CLUBは1週間後に削除されます。");}};

		public static JMString Alarm29 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB의 해체 요청이 취소되었습니다.");
			str(JMLanguage.English,		"The disbandment request of CLUB %s has been withdrawn.");
			str(JMLanguage.Japanese,	"%s CLUBの削除申請が取消されました。");}};

		public static JMString Alarm30 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB이 해체되었습니다.\n사유:\"%s\"");
			str(JMLanguage.English,		"CLUB %s has been disbanded. \nReason: \"%s\"");
			str(JMLanguage.Japanese,	"%s CLUBが削除されました。\n理由:\"%s\""); }};

		public static JMString Alarm31 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB이 운영자에 의해 해체되었습니다.\n사유:\"%s\"");
			str(JMLanguage.English,		"CLUB %s has been disbanded by the everysing team. \nReason : \"%s\"");
			str(JMLanguage.Japanese,	"%s CLUBが運営者によって削除されました。\n 理由:\"%s\""); }};

		public static JMString Alarm32 = new JMString()
		{{	str(JMLanguage.Korean,		"회원님이 %s CLUB에서 멤버 자격이 해지되었습니다.\n사유:\"%s\"");
			str(JMLanguage.English,		"You have been removed from CLUB %s. \nReason : \"%s\"");
			str(JMLanguage.Japanese,	"会員様は %s CLUBのメンバーから外されました。\n 理由:\"%s\""); }};

		public static JMString Alarm33 = new JMString()
		{{	str(JMLanguage.Korean,		"%s님이 %s CLUB 가입신청을 하였습니다.");
			str(JMLanguage.English,		"%s has applied to join CLUB %s.");
			str(JMLanguage.Japanese,	"%s さんが %s CLUBに所属申請しました。"); }};


		/**
		 * Three slots: the member name, the CLUB name, then the reason.
		 */
		public static JMString Alarm34 = new JMString()
		{{	str(JMLanguage.Korean,		"%s님이 %s CLUB을 탈퇴하였습니다.\n사유:\"%s\"");
			str(JMLanguage.English,		"%s has left CLUB %s.\nReason: \"%s\"");
			str(JMLanguage.Japanese,	"%s さんが %s CLUBを退会しました。\n 理由:\"%s\""); }};

		public static JMString Alarm35 = new JMString()
		{{	str(JMLanguage.Korean,		"축하합니다! %s 을(를) 획득하였습니다!");
			str(JMLanguage.English,		"Congratulation! You have earned %s!");
			str(JMLanguage.Japanese,	"おめでとうございます。 %s を獲得しました！"); }};

		public static JMString Alarm36 = new JMString()
		{{	str(JMLanguage.Korean,		"%s 을(를) 잃었습니다. 조금 더 분발해주세요!");
			str(JMLanguage.English,		"%s is no longer yours. Hurry up and get it back!");
			str(JMLanguage.Japanese,	"%s がなくなりました。もう少し頑張りましょう！"); }};

		/**
		 * Same wording as Alarm35, but it is a separate field, so editing one leaves the other
		 * unchanged.
		 */
		public static JMString Alarm37 = new JMString()
		{{	str(JMLanguage.Korean,		"축하합니다! %s 을(를) 획득하였습니다!");
			str(JMLanguage.English,		"Congratulation! You have earned %s!");
			str(JMLanguage.Japanese,	"おめでとうございます。 %s を獲得しました！"); }};

    }
}
