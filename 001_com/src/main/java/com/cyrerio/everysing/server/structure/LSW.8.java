/*
 * Holds a localized text table for the upload and contact screens. Each public static JMString
 * field is built once, when its enclosing class initializes, as an anonymous subclass whose
 * instance initializer calls the inherited str method once per language. Every entry registers
 * English, Korean and Japanese text in that order, so a caller reads one field and gets all three
 * translations from one object. The entries share no state beyond the JMString objects themselves,
 * and they need no call order beyond Java's own class initialization.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Only a namespace: it declares no fields or methods of its own, so code reaches entries through
 * the nested class as LSW.Upload.Name and never needs an LSW instance.
 */
public class LSW
{
    //< Upload 업로더
    public static class Upload
    {
        /**
         * The double-brace form runs the three str calls inside the new object's initializer,
         * before the reference is stored in the static field, so any reader that gets the field
         * sees all three languages already registered. The fields are not final, so an assignment
         * elsewhere would replace the entry for every caller in the process.
         */
        public static JMString Upload4_12	= new JMString(){{
            str(JMLanguage.English, "Are you sure you want to reset detailed timing?");
            str(JMLanguage.Korean, "설정한 디테일 타이밍을 초기화 하시겠습니까?");
            str(JMLanguage.Japanese, "設定したDetailタイミングを初期化しますか？");
        }};
        /**
         * Callers depend on the field name, not the text, so the wording can change here without
         * touching them, while renaming a field breaks every reference to it.
         */
        public static JMString Upload4_13	= new JMString(){{
            str(JMLanguage.English, "Please Sync the lyrics.");
            str(JMLanguage.Korean, "반주음 가사 타이밍을 설정해주세요");
            str(JMLanguage.Japanese, "伴奏音歌詞のタイミングを設定してください。");
        }};
        public static JMString Upload4_14	= new JMString(){{
            str(JMLanguage.English, "Notice");
            str(JMLanguage.Korean, "반주음 저작권 안내");
            str(JMLanguage.Japanese, "伴奏音著作権案内");
        }};
        /**
         * The Korean and Japanese texts place the legal responsibility on the member who posted
         * the track, while the English leaves that implicit. An edit to one language needs a
         * matching edit to the other two to keep them in step.
         */
        public static JMString Upload4_15	= new JMString(){{
            str(JMLanguage.English, "If the custom track you uploaded infringe on the copyrights of others, or violate the Terms of Use and current laws, you are responsible for all the legal responsibilities.");
            str(JMLanguage.Korean, "업로드 하신 반주음이 타인의 저작권을 침해하거나 이용약관 및 현행법을 위반하는 경우 모든 법적 책임은 반주음을 게시한 회원에게 있습니다.");
            str(JMLanguage.Japanese, "アップロードした伴奏音が他人の著作権を侵害、または利用規約及び現行法を違反する場合全ての法的責任は伴奏音を投稿した会員にあります。");
        }};

        /**
         * List entries are grouped apart from the numbered UploadN_M keys. The numbers carry no
         * order that the code relies on, since each field is looked up by its name.
         */
        public static JMString List1	= new JMString(){{
            str(JMLanguage.English, "Tracks");
            str(JMLanguage.Korean, "반주음");
            str(JMLanguage.Japanese, "伴奏音");
        }};
        public static JMString List2	= new JMString(){{
            str(JMLanguage.English, "Total");
            str(JMLanguage.Korean, "포스팅 수");
            str(JMLanguage.Japanese, "投稿数");
        }};
        public static JMString List3	= new JMString(){{
            str(JMLanguage.English, "By Popularity");
            str(JMLanguage.Korean, "인기순");
            str(JMLanguage.Japanese, "人気順");
        }};
        public static JMString List4	= new JMString(){{
            str(JMLanguage.English, "By Date");
            str(JMLanguage.Korean, "최신순");
            str(JMLanguage.Japanese, "最新順");
        }};
        /**
         * The English matches List2 word for word, but the Korean and Japanese differ (track count
         * versus posting count). The two fields are therefore not interchangeable, even where the
         * English reads the same.
         */
        public static JMString List5	= new JMString(){{
            str(JMLanguage.English, "Total");
            str(JMLanguage.Korean, "반주음 수");
            str(JMLanguage.Japanese, "伴奏音数");
        }};

        public static JMString Detail1	= new JMString(){{
            str(JMLanguage.English, "Edit");
            str(JMLanguage.Korean, "편집");
            str(JMLanguage.Japanese, "編集");
        }};
        public static JMString Detail2	= new JMString(){{
            str(JMLanguage.English, "Edit lyrics");
            str(JMLanguage.Korean, "가사 편집");
            str(JMLanguage.Japanese, "歌詞編集");
        }};
        public static JMString Detail3	= new JMString(){{
            str(JMLanguage.English, "Edit sync");
            str(JMLanguage.Korean, "가사 타이밍 편집");
            str(JMLanguage.Japanese, "タイミング編集");
        }};

        //< Upload 문의하기
        public static JMString Upload5_1	= new JMString(){{
            str(JMLanguage.English, "Contact Us");
            str(JMLanguage.Korean, "문의하기");
            str(JMLanguage.Japanese, "お問い合わせ");
        }};
        public static JMString Upload5_2	= new JMString(){{
            str(JMLanguage.English, "Name");
            str(JMLanguage.Korean, "이름");
            str(JMLanguage.Japanese, "名前");
        }};
        public static JMString Upload5_3	= new JMString(){{
            str(JMLanguage.English, "E-mail");
            str(JMLanguage.Korean, "이메일");
            str(JMLanguage.Japanese, "メールアドレス");
        }};
        public static JMString Upload5_4	= new JMString(){{
            str(JMLanguage.English, "Type of Inquiry");
            str(JMLanguage.Korean, "문의유형");
            str(JMLanguage.Japanese, "カテゴリー選択");
        }};
        public static JMString Upload5_5	= new JMString(){{
            str(JMLanguage.English, "Details");
            str(JMLanguage.Korean, "문의 내용");
            str(JMLanguage.Japanese, "お問い合わせ内容");
        }};
        public static JMString Upload5_6	= new JMString(){{
            str(JMLanguage.English, "Cancel");
            str(JMLanguage.Korean, "취소");
            str(JMLanguage.Japanese, "キャンセル");
        }};
        /**
         * Same text as Upload5_1 in all three languages, yet a distinct object, so either can be
         * reworded alone without changing screens that use the other.
         */
        public static JMString Upload5_7	= new JMString(){{
            str(JMLanguage.English, "Contact Us");
            str(JMLanguage.Korean, "문의하기");
            str(JMLanguage.Japanese, "お問い合わせ");
        }};
        public static JMString Upload5_8	= new JMString(){{
            str(JMLanguage.English, "Please check your email address and try again.");
            str(JMLanguage.Korean, "이메일 형식을 확인해주세요.");
            str(JMLanguage.Japanese, "メール形式を確認してください");
        }};
        /**
         * The limit appears here as text only and nothing in this table enforces 2,000 characters.
         * A change to the real limit must be made to the wording in all three languages
         * separately.
         */
        public static JMString Upload5_9	= new JMString(){{
            str(JMLanguage.English, "Max. 2,000 characters");
            str(JMLanguage.Korean, "2,000자까지 입력 가능합니다.");
            str(JMLanguage.Japanese, "2000文字まで入力可能です。");
        }};
        public static JMString Upload5_10	= new JMString(){{
            str(JMLanguage.English, "Pornography");
            str(JMLanguage.Korean, "음란물");
            str(JMLanguage.Japanese, "アダルト");
        }};
        public static JMString Upload5_11	= new JMString(){{
            str(JMLanguage.English, "Slander");
            str(JMLanguage.Korean, "음해");
            str(JMLanguage.Japanese, "暴力危害行為");
        }};
        public static JMString Upload5_12	= new JMString(){{
            str(JMLanguage.English, "Delete");
            str(JMLanguage.Korean, "삭제");
            str(JMLanguage.Japanese, "削除");
        }};
        /**
         * The English matches Upload5_6, but the Japanese word differs, so keep the two keys apart
         * rather than merging them.
         */
        public static JMString Upload5_13	= new JMString(){{
            str(JMLanguage.English, "Cancel");
            str(JMLanguage.Korean, "취소");
            str(JMLanguage.Japanese, "取消");
        }};
        /**
         * The {0} token appears in every language, so whatever fills it must supply exactly one
         * value. The Korean text keeps both particle forms so that it reads correctly for any
         * inserted word.
         */
        public static JMString Upload5_14	= new JMString(){{
            str(JMLanguage.English, "Editing {0}.");
            str(JMLanguage.Korean, "{0}을(를) 편집 중입니다.");
            str(JMLanguage.Japanese, "{0}を編集中です");
        }};
        public static JMString Upload5_15	= new JMString(){{
            str(JMLanguage.English, "The text has not been saved. Do you want to continue without saving?");
            str(JMLanguage.Korean, "작성 중인 내용이 저장되지 않았습니다. 계속하시겠습니까?");
            str(JMLanguage.Japanese, "変更した内容が保存されていません。よろしいですか？");
        }};
        public static JMString Upload5_16	= new JMString(){{
            str(JMLanguage.English, "Yes");
            str(JMLanguage.Korean, "예");
            str(JMLanguage.Japanese, "いいえ");
        }};
        public static JMString Upload5_17	= new JMString(){{
            str(JMLanguage.English, "No");
            str(JMLanguage.Korean, "아니오");
            str(JMLanguage.Japanese, "はい");
        }};
        public static JMString Upload5_18	= new JMString(){{
            str(JMLanguage.English, "Temporary save");
            str(JMLanguage.Korean, "임시저장");
            str(JMLanguage.Japanese, "一時保存");
        }};
        public static JMString Upload5_19	= new JMString(){{
            str(JMLanguage.English, "Please check that you finished setting the timing of the lyrics.");
            str(JMLanguage.Korean, "타이밍 설정이 완료 되었는지 확인해주세요.");
            str(JMLanguage.Japanese, "タイミング設定が完了しているか、ご確認ください。");
        }};


        public static JMString Upload5_20	= new JMString(){{
            str(JMLanguage.English, "This feature works seamlessly in Chrome.");
            str(JMLanguage.Korean, "** 크롬 브라우저에서 보다 원활한 사용이 가능합니다. **");
            str(JMLanguage.Japanese, "**Chromeブラウザだともっと良い環境でご利用いただけます。**");
        }};

        public static JMString Upload5_21	= new JMString(){{
            str(JMLanguage.English, "You must agree to the Terms of Use in order to continue.");
            str(JMLanguage.Korean, "** 이용자 동의 필수 항목입니다.");
            str(JMLanguage.Japanese, "**利用者同意は必須項目です");
        }};

        /**
         * This also carries one {0} slot per language. The bracketed value lands in differently
         * ordered sentences in each language, so any argument must read sensibly on its own.
         */
        public static JMString Upload5_22	= new JMString(){{
            str(JMLanguage.English, "If you have more questions about copyright, contact us through copyright@support.example or [{0}].");
            str(JMLanguage.Korean, "저작권 관련 문의는 copyright@support.example으로 연락 또는 [{0}]를 통해 문의해주세요");
            str(JMLanguage.Japanese, "著作権関連のお問い合わせは　copyright@support.example または下の[{0}]にてお願いします。");
        }};

        public static JMString Upload5_23	= new JMString(){{
            str(JMLanguage.English, "Don't show agian");
            str(JMLanguage.Korean, "다시 보지 않기");
            str(JMLanguage.Japanese, "次回から表示しない");
        }};
        public static JMString Upload5_24	= new JMString(){{
            str(JMLanguage.English, "Adding Lyrics");
            str(JMLanguage.Korean, "가사 입력 안내 사항");
            str(JMLanguage.Japanese, "歌詞入力案内");
        }};
        /**
         * Identical in all three languages, as is Upload5_26, so the label stays the same
         * whichever language is selected.
         */
        public static JMString Upload5_25	= new JMString(){{
            str(JMLanguage.English, "Start");
            str(JMLanguage.Korean, "Start");
            str(JMLanguage.Japanese, "Start");
        }};
        public static JMString Upload5_26	= new JMString(){{
            str(JMLanguage.English, "End");
            str(JMLanguage.Korean, "End");
            str(JMLanguage.Japanese, "End");
        }};
        public static JMString Upload5_27	= new JMString(){{
            str(JMLanguage.English, "Do you want to reset the timing of the lyrics?");
            str(JMLanguage.Korean, "모든 가사의 타이밍을 초기화 하시겠습니까?");
            str(JMLanguage.Japanese, "すべての歌詞のタイミングをリセットしますか？");
        }};

        /**
         * Upload5_28 and Upload5_29 form a yes/no pair beneath the reset prompt in Upload5_27.
         * Each language's word is set by hand, so adding a language means adding it to both.
         */
        public static JMString Upload5_28	= new JMString(){{
            str(JMLanguage.English, "Yes");
            str(JMLanguage.Korean, "예");
            str(JMLanguage.Japanese, "はい");
        }};

        public static JMString Upload5_29	= new JMString(){{
            str(JMLanguage.English, "No");
            str(JMLanguage.Korean, "아니오");
            str(JMLanguage.Japanese, "いいえ");
        }};
        /**
         * The minimum of five appears only in this text, and the length check itself is not part
         * of this table. A change to that check needs all three strings updated to match.
         */
        public static JMString Upload5_30	= new JMString(){{
            str(JMLanguage.English, "Please enter at least five characters long.");
            str(JMLanguage.Korean, "최소 5자 이상 입력해주세요.");
            str(JMLanguage.Japanese, "最低5文字以上入力してください。");
        }};
        public static JMString Upload5_31	= new JMString(){{
            str(JMLanguage.English, "Your inquiry has been sent.");
            str(JMLanguage.Korean, "문의 내용이 전송되었습니다.");
            str(JMLanguage.Japanese, "お問い合わせ内容が送信されました。");
        }};

        public static JMString Upload5_32	= new JMString(){{
            str(JMLanguage.English, "The features available after login. Would you like to sign-in?");
            str(JMLanguage.Korean, "로그인 후 사용 가능한 기능입니다. 로그인하시겠습니까?");
            str(JMLanguage.Japanese, "ログインが必要です。ログインしますか？");
        }};


        public static JMString Upload5_33	= new JMString(){{
            str(JMLanguage.English, "This track has been temporarily saved.");
            str(JMLanguage.Korean, "작업중인 반주음이 임시저장 되었습니다.");
            str(JMLanguage.Japanese, "作業中の伴奏音が下書き保存されました。");
        }};
		
		/**
		 * Last entry of the nested class. A new entry goes after it, inside the closing brace of
		 * Upload, and uses the same three str calls as its neighbours.
		 */
		public static JMString Upload5_34	= new JMString(){{
            str(JMLanguage.English, "Do you want to delete this track?");
            str(JMLanguage.Korean, "반주음을 삭제하시겠습니까?");
            str(JMLanguage.Japanese, "伴奏音を削除しますか？");
        }};
    }
    //>
}
