package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Each entry uses double-brace initialization: an anonymous JMString subclass whose instance
 * initializer calls str once per language. This creates one extra class per field, and a text is
 * only registered for a language if a matching str call is present.
 */
public class LSA2 {

    // Localized strings for the settings screens: leaving, password, YouTube linking and terms.
    public static class My {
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
    }

}
