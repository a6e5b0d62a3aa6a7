package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holder for static JMString fields. Each field is an anonymous JMString subclass whose instance
 * initializer calls str once per language. The fields are public, static and not final, so any
 * code can replace one at run time.
 */
public class LSA2 {
    // Localized string resources for feed, recording and audition screens.
    public static class My
    {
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
    }
}
