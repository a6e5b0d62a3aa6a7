package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds localized display strings as static JMString fields, each filled at class initialization
 * with one text per JMLanguage.
 */
public class LSA2 {
    // Localized display strings for joining, legal-representative consent, and the main contest screen.
    public static class Contest {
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
    }
}
