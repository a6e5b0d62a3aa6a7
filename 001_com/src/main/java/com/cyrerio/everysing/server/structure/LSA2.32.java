package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds only static string tables and has no instance state.
 */
public class LSA2 {
    /** Localized strings for the sign-up flow. */
    public static class Sign {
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
    }
}
