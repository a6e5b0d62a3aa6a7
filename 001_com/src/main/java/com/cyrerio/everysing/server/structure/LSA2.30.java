package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Localized display strings, grouped into nested classes. Each entry is a JMString built with
 * double-brace initialization: an anonymous subclass whose instance initializer calls str once per
 * JMLanguage. Every entry therefore adds its own anonymous class. The fields are public static and
 * not final, so any code can replace an entry at run time. Each nested class fills its fields when
 * it is first initialized.
 */
public class LSA2 {

    /**
     * Entries named Setting followed by a number. The numbers are part of the field names callers
     * refer to, so renaming one breaks every reference to it.
     */
    public static class My {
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
}
