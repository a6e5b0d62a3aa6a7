/*
 * Holds fixed per-language display strings for the custom-track upload screens, grouped under the
 * nested Upload class. Each field is a JMString built by double-brace initialization. That is an
 * anonymous subclass whose instance initializer calls str once per language, so all of a field's
 * text is registered as soon as the field is created. The fields are static, so they are built in
 * source order when Upload is first initialized, and callers read them directly with no other
 * shared state. Entries use <br> markers for line breaks and {0} as a slot for a value the caller
 * supplies.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * LSW has no members of its own apart from the nested Upload class, so code reaches these strings
 * as LSW.Upload followed by the field name.
 */
public class LSW {


    // =================================================================================================================
    // = Upload (Upload 5)
    // =================================================================================================================
    public static class Upload
    {

        /**
         * 저작권
         */
        public static JMString Upload5_35 = new JMString(){{
            // This entry registers Thai alongside English, Korean and Japanese. Entries that skip
            // a language leave the result of looking that language up to JMString.
            str(JMLanguage.English, "Copyright");
            str(JMLanguage.Korean, "저작권");
            str(JMLanguage.Thai, "著作権");
            str(JMLanguage.Japanese, "著作権");
        }};

        /**
         * 그 외
         */
        public static JMString Upload5_36 = new JMString(){{
            // Only English, Korean and Japanese are registered here, so a Thai lookup gets
            // whatever JMString gives for a language with no entry.
            str(JMLanguage.English, "etc");
            str(JMLanguage.Korean, "그 외");
            str(JMLanguage.Japanese, "その他");
        }};

        /**
         * {0}을(를) 수정 중입니다.
         */
        public static JMString Upload5_37 = new JMString(){{
            // The {0} slot appears verbatim in every language so that a later substitution step
            // can insert the item's name. The Korean writes 을(를) so that one text fits names
            // ending in either a consonant or a vowel.
            str(JMLanguage.English, "Modifying {0}.");
            str(JMLanguage.Korean, "{0}을(를) 수정 중입니다.");
            str(JMLanguage.Japanese, "{0}を修正中です。");
        }};

        /**
         * 업로드한 반주음은 타이밍만 수정 가능합니다.
         */
        public static JMString Upload5_38 = new JMString(){{
            // The field is public static but not final, so an assignment anywhere else would
            // change the text that every later reader sees.
            str(JMLanguage.English, "Only the timing can be modified for the custom track you uploaded.");
            str(JMLanguage.Korean, "업로드한 반주음은 타이밍만 수정 가능합니다.");
            str(JMLanguage.Japanese, "アップロードした伴奏音はシンクのみ修正できます。");
        }};




    // =================================================================================================================
    // = Upload (Upload 6)
    // =================================================================================================================

        /**
         * This track is being checked for copyright issues.
         * 저작권 이슈 확인 중 입니다.
         */
        public static JMString Upload6_1 = new JMString(){{
            // The <br> markers split the English and Korean into two lines at different points,
            // while the Japanese stays on one line. Each language's breaks are set separately, so
            // editing one leaves the others unchanged.
            str(JMLanguage.English, "This track is being checked<br>for copyright issues.");
            str(JMLanguage.Korean, "저작권 이슈<br>확인 중 입니다.");
            str(JMLanguage.Japanese, "著作権を確認中です。");
        }};

        /**
         * This track has been made unavailable due to a copyright claim.
         * 저작권 이슈로 가창할 수 없습니다.
         */
        public static JMString Upload6_2 = new JMString(){{
            str(JMLanguage.English, "This track has been<br>made unavailable<br>due to a copyright claim.");
            str(JMLanguage.Korean, "저작권 이슈로<br>가창할 수 없습니다.");
            str(JMLanguage.Japanese, "著作権の理由により歌唱できません。");
        }};

        /**
         * This track has been made unavailable due to a copyright claim or other issues.
         * 저작권 또는 그 외 이슈로 가창할 수 없습니다.
         */
        public static JMString Upload6_3 = new JMString(){{
            // Uses the same three-line English layout as Upload6_2, with only "or other issues"
            // added to the last line.
            str(JMLanguage.English, "This track has been<br>made unavailable<br>due to a copyright claim or other issues.");
            str(JMLanguage.Korean, "저작권 또는 그 외 이슈로<br>가창할 수 없습니다.");
            str(JMLanguage.Japanese, "著作権またはその他理由で歌唱できません。");
        }};

        /**
         * This track has been made unavailable according to everysing policy.
         * 에브리싱 정책에 적합하지 않은 곡으로 가창할 수 없습니다.
         */
        public static JMString Upload6_4 = new JMString(){{
            str(JMLanguage.English, "This track has been<br>made unavailable<br>according to everysing policy.");
            // The Korean here carries two <br> markers, so it renders as three lines, the same
            // count as the English.
            str(JMLanguage.Korean, "에브리싱 정책에<br>적합하지 않은 곡으로<br>가창할 수 없습니다.");
            str(JMLanguage.Japanese, "EVERYSING政策に合わない曲のため、歌唱できません。");
        }};


        /**
         * This track has been made unavailable because it was deleted.
         * 반주음이 삭제되어 가창할 수 없습니다.
         */
        public static JMString Upload6_5 = new JMString(){{
            // The English breaks after "made" rather than after "been", so it renders as two
            // lines, not the three used by Upload6_2 through Upload6_4.
            str(JMLanguage.English, "This track has been made<br>unavailable because it was deleted.");
            str(JMLanguage.Korean, "반주음이 삭제되어<br>가창할 수 없습니다.");
            str(JMLanguage.Japanese, "伴奏音が削除され歌唱できません。");
        }};

        /**
         * This track is being checked for copyright issues.<br>Do you want to delete this track?
         * 저작권 침해가 의심되어 확인 중입니다.<br>반주음을 삭제 하시겠습니까?
         */
        public static JMString Upload6_6 = new JMString(){{
            // Here <br> separates a status sentence from a delete question. The Japanese uses the
            // self-closing <br/> form where the other languages use <br>, so any code that matches
            // the exact tag text has to accept both forms.
            str(JMLanguage.English, "This track is being checked for copyright issues.<br>Do you want to delete this track?");
            str(JMLanguage.Korean, "저작권 침해가 의심되어 확인 중입니다.<br>반주음을 삭제 하시겠습니까?");
            str(JMLanguage.Japanese, "著作権侵害の恐れがあり、確認中です。<br/>伴奏音を削除しますか？");
        }};

        /**
         * Your custom track has been confirmed of copyright infringement and has been made unavailable.<br>Do you want to delete this track?
         * 저작권 침해가 확인되어 블라인드 처리 되었습니다.<br>반주음을 삭제 하시겠습니까?
         */
        public static JMString Upload6_7 = new JMString(){{
            str(JMLanguage.English, "Your custom track has been confirmed of copyright infringement and has been made unavailable.<br>Do you want to delete this track?");
            str(JMLanguage.Korean, "저작권 침해가 확인되어 블라인드 처리 되었습니다.<br>반주음을 삭제 하시겠습니까?");
            str(JMLanguage.Japanese, "著作権侵害が確認され、ブラインド処理されました。<br>伴奏音を削除しますか？");
        }};

        /**
         * This track has been made unavailable due to a copyright claim or other issues.
         * 해당 반주음은 저작권 침해 또는 그 외 이슈로 블라인드 처리 되었습니다.
         */
        public static JMString Upload6_8 = new JMString(){{
            // The English and Korean are the same sentence as Upload6_29 without the trailing
            // delete question.
            str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues.");
            str(JMLanguage.Korean, "해당 반주음은 저작권 침해 또는 그 외 이슈로 블라인드 처리 되었습니다.");
            str(JMLanguage.Japanese, "該当伴奏音は著作権侵害またはその他理由でブラインド処理されました。<br>削除しますか？");
        }};

        /**
         * This track has been made unavailable due to Violent/Threatening issues.<br>Do you want to delete this track?
         * 음란물 / 폭력위해 이슈로 블라인드 처리 되었습니다.<br>반주음을 삭제 하시겠습니까?
         */
        public static JMString Upload6_9 = new JMString(){{
            // Follows the same pattern as Upload6_6 and Upload6_7: a reason for the block, then
            // <br>, then a question asking whether to delete the track.
            str(JMLanguage.English, "This track has been made unavailable due to Violent/Threatening issues.<br>Do you want to delete this track?");
            str(JMLanguage.Korean, "음란물 / 폭력위해 이슈로 블라인드 처리 되었습니다.<br>반주음을 삭제 하시겠습니까?");
            str(JMLanguage.Japanese, "%sの理由でブラインド処理されました。<br>伴奏音を削除しますか？");
        }};

        /**
         * This track has been made unavailable because it was deleted by the uploader.<br>Do you want to delete this track?
         * 반주음 업로더에 의해 반주음이 삭제되어 가창할 수 없습니다.<br>삭제 하시겠습니까?
         */
        public static JMString Upload6_10 = new JMString(){{
            str(JMLanguage.English, "This track has been made unavailable because it was deleted by the uploader.<br>Do you want to delete this track?");
            str(JMLanguage.Korean, "반주음 업로더에 의해 반주음이 삭제되어 가창할 수 없습니다.<br>삭제 하시겠습니까?");
            str(JMLanguage.Japanese, "伴奏音投稿者により伴奏音が削除され歌唱できません。<br>削除しますか？");
        }};

        /**
         * Upload
         * 반주음 등록
         */
        public static JMString Upload6_11 = new JMString(){{
            str(JMLanguage.English, "Upload");
            str(JMLanguage.Korean, "반주음 등록");
            str(JMLanguage.Japanese, "伴奏音登録");
        }};

        /**
         * OK
         * 확인
         */
        public static JMString Upload6_12 = new JMString(){{
            str(JMLanguage.English, "OK");
            str(JMLanguage.Korean, "확인");
            str(JMLanguage.Japanese, "確認");
        }};

        /**
         * Cancel
         * 취소
         */
        public static JMString Upload6_13 = new JMString(){{
            str(JMLanguage.English, "Cancel");
            str(JMLanguage.Korean, "취소");
            str(JMLanguage.Japanese, "取消");
        }};

        /**
         * This track doesn't have lyrics.
         * 반주음 가사가 등록되지 않았습니다.
         */
        public static JMString Upload6_14 = new JMString(){{
            str(JMLanguage.English, "This track doesn't have lyrics.");
            str(JMLanguage.Korean, "반주음 가사가 등록되지 않았습니다.");
            str(JMLanguage.Japanese, "伴奏音の歌詞が登録されておりません。");
        }};

        /**
         * Add lyrics
         * 가사 추가
         */
        public static JMString Upload6_15 = new JMString(){{
            str(JMLanguage.English, "Add lyrics");
            str(JMLanguage.Korean, "가사 추가");
            str(JMLanguage.Japanese, "歌詞追加");
        }};

        /**
         * Track Policy
         * 반주음 정책
         */
        public static JMString Upload6_16 = new JMString(){{
            str(JMLanguage.English, "Track Policy");
            str(JMLanguage.Korean, "반주음 정책");
            // Upload6_16 through Upload6_22 each register four languages including Thai, whereas
            // the other Upload6 entries register only three.
            str(JMLanguage.Thai, "伴奏音ポリシー");
            str(JMLanguage.Japanese, "伴奏音ポリシー");
        }};

        /**
         * Copyright
         * 저작권
         */
        public static JMString Upload6_17 = new JMString(){{
            str(JMLanguage.English, "Copyright");
            str(JMLanguage.Korean, "저작권");
            str(JMLanguage.Thai, "著作権");
            str(JMLanguage.Japanese, "著作権");
        }};

        /**
         * View our
         * 저작권 보호 정책
         */
        public static JMString Upload6_18 = new JMString(){{
            str(JMLanguage.English, "View our");
            str(JMLanguage.Korean, "저작권 보호 정책");
            str(JMLanguage.Thai, "*著作権保護ポリシー");
            str(JMLanguage.Japanese, "著作権保護ポリシー");
        }};

        /**
         * Copyright Policy
         * 바로가기
         */
        public static JMString Upload6_19 = new JMString(){{
            str(JMLanguage.English, "Copyright Policy");
            str(JMLanguage.Korean, "바로가기");
            str(JMLanguage.Thai, "詳しく＞＞");
            str(JMLanguage.Japanese, "詳し");
        }};

        /**
         * Questions?
         * 블라인드 해제 요청 등 추가
         */
        public static JMString Upload6_20 = new JMString(){{
            // Upload6_20 and Upload6_21 follow the same prompt-then-link pattern as Upload6_18 and
            // Upload6_19. In English, "Questions?" precedes the "Contact us" label.
            str(JMLanguage.English, "Questions?");
            str(JMLanguage.Korean, "블라인드 해제 요청 등 추가");
            str(JMLanguage.Thai, "*ブラインド解除要請などの追加");
            str(JMLanguage.Japanese, "ブラインド解除要請などの追加");
        }};

        /**
         * Contact us
         * 문의하기
         */
        public static JMString Upload6_21 = new JMString(){{
            str(JMLanguage.English, "Contact us");
            str(JMLanguage.Korean, "문의하기");
            str(JMLanguage.Thai, "お問い合わせ＞＞");
            str(JMLanguage.Japanese, "お問い合わせ");
        }};

        /**
         * ALERT
         * 알림
         */
        public static JMString Upload6_22 = new JMString(){{
            str(JMLanguage.English, "ALERT");
            str(JMLanguage.Korean, "알림");
            str(JMLanguage.Thai, "お知らせ");
            str(JMLanguage.Japanese, "お知らせ");
        }};

        /**
         * lyrics
         * 가사
         */
        public static JMString Upload6_23 = new JMString(){{
            // Unlike the neighbouring labels, the English value is lower case.
            str(JMLanguage.English, "lyrics");
            str(JMLanguage.Korean, "가사");
            str(JMLanguage.Japanese, "歌詞");
        }};

        /**
         * From here on the fields have no doc comment, so each one's English value is the best
         * guide to where it is used.
         */
        public static JMString Upload6_24 = new JMString(){{
            str(JMLanguage.English, "Upload a Custom Track");
            str(JMLanguage.Korean, "반주음 업로드");
            str(JMLanguage.Japanese, "伴奏音アップロード");
        }};

        public static JMString Upload6_25 = new JMString(){{
            // Upload6_25 through Upload6_28 are all phrased as yes/no confirmations about leaving
            // or resetting work that has not been saved.
            str(JMLanguage.English, "Are you sure you want to move pages, without Saving?");
            str(JMLanguage.Korean, "수정 내용을 저장하지 않고 페이지를 이동 하시겠습니까?");
            str(JMLanguage.Japanese, "修正内容を保存せずにページを離れますか？");
        }};

        public static JMString Upload6_26 = new JMString(){{
            str(JMLanguage.English, "Do you want to go to the previous step?");
            str(JMLanguage.Korean, "이전 단계로 이동 하시겠습니까?");
            str(JMLanguage.Japanese, "前のステップに移動しますか？");
        }};

        public static JMString Upload6_27 = new JMString(){{
            // The prompt refers to the same timing settings that Upload5_38 says are the only part
            // editable for an uploaded track.
            str(JMLanguage.English, "Are you sure you want to reset the timing settings?");
            str(JMLanguage.Korean, "타이밍 설정을 초기화 하시겠습니까?");
            str(JMLanguage.Japanese, "タイミング設定を初期化しますか？");
        }};

        public static JMString Upload6_28 = new JMString(){{
            str(JMLanguage.English, "This information is being created has not been saved. Are you sure you want to log out?");
            str(JMLanguage.Korean, "작성중인 내용이 저장되지 않았습니다. 로그아웃 하시겠습니까?");
            str(JMLanguage.Japanese, "作成中の内容は保存されませんでした。ログアウトしますか？");
        }};

        /**
         * This track has been made unavailable due to a copyright claim or other issues.<br>Do you want to delete this track?
         * 해당 반주음은 저작권 침해 또는 그 외 이슈로 블라인드 처리 되었습니다. <br>반주음을 삭제 하시겠습니까?
         */
        public static JMString Upload6_29 = new JMString(){{
            // Repeats the English and Korean sentence of Upload6_8 and adds the delete question
            // after <br>. The Korean keeps a space before the <br> marker.
            str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues.<br>Do you want to delete this track?");
            str(JMLanguage.Korean, "해당 반주음은 저작권 침해 또는 그 외 이슈로 블라인드 처리 되었습니다. <br>반주음을 삭제 하시겠습니까?");
            str(JMLanguage.Japanese, "該当伴奏音は著作権侵害またはその他理由でブラインド処理されました。<br>伴奏音を削除しますか？");
        }};



    }

}
