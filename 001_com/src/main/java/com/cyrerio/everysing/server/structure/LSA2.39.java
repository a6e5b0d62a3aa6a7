package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds localized UI text as static JMString constants, each filled with one text per JMLanguage.
 * The fields are public and not final, so any code can reassign them, and every reader sees the
 * change.
 */
public class LSA2
{
    /**
     * Strings for the song rating dialog and the posting upload screens. The names group related
     * texts: a suffix such as _1 marks a variant or extra line for the entry that shares the base
     * name.
     */
    public static class Song
    {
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
    }
}
