package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

public class LSA2
{
    /**
     * All entries are public static fields. They are built once when Common is first loaded and
     * are then shared by every caller.
     */
    public static class Common
    {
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
    }

}
