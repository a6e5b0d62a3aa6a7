package com.cyrerio.everysing.server.structure;

import static com.cyrelix.lib.core.JMLanguage.English;
import static com.cyrelix.lib.core.JMLanguage.Japanese;
import static com.cyrelix.lib.core.JMLanguage.Korean;

import com.cyrelix.lib.core.JMString;

/**
 * Container for localized string tables. Every field is a public static JMString, and each one
 * holds its own Korean, English and Japanese text.
 */
public class LSA2 {

    // Localized settings-screen strings: YouTube connection, blocked users,
    // version information, terms, and the inquiry form.
    public static class My {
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
    }


}
