package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Localized strings grouped by screen area. Each field is an anonymous JMString subclass whose
 * instance initializer calls str once per language. Every entry therefore compiles to its own
 * class and is filled when its enclosing nested class is first initialized.
 */
public class LSA2 {
    
    // ========================== localized strings ==========================

    public static class Song {

        /**
         * Longer form of Upload_Posting24_1. Both state the 3~4 minute encoding time, so a change
         * to that figure belongs in both and in every language.
         */
        public static JMString Upload_Posting24 = new JMString() {{
            // The \n sequences are part of the stored text and become line breaks wherever the
            // string is shown. Some Japanese variants keep a space right after \n.
            str(JMLanguage.Korean, "업로드 완료 후 인코딩이 진행됩니다.\n인코딩은 3~4분 정도의 시간이 소요됩니다.\n인코딩이 완료된 포스팅은 My 채널에서 확인이 가능합니다.");
            str(JMLanguage.English, "Your Posting will be encoded when the upload is complete.\nEncoding may take 3~4 minutes.\nYou can view the encoded Postings in My Channel.");
            str(JMLanguage.Japanese, "アップロード完了後、encordingが開始します。\n 約3~4分ほどかかり、\n 完了するとMYチャンネルで確認できます。");
        }};

        /**
         * Shorter wording of Upload_Posting24 with the same facts. The \n breaks fall in different
         * places per language.
         */
        public static JMString Upload_Posting24_1 = new JMString() {{
            str(JMLanguage.Korean, "업로드 완료 후\n인코딩이 진행됩니다.(3~4분 소요)\nMy 채널에서 확인이 가능합니다.");
            str(JMLanguage.English, "Your Posting will be encoded (3~4 mins.) when the upload is complete.\nYou can view the encoded Postings in My Channel.");
            str(JMLanguage.Japanese, "エンコーディング完了まで \n約3~4分ほどかかります。\n 完了するとMYチャンネルで確認ができます。");
        }};

        public static JMString Upload_Posting25 = new JMString() {{
            str(JMLanguage.Korean, "노래 믹싱중");
            str(JMLanguage.English, "Mixing");
            str(JMLanguage.Japanese, "歌をMixing中");
        }};

        public static JMString Upload_Posting25_1 = new JMString() {{
            str(JMLanguage.Korean, "오디오 파일 변환 중");
            str(JMLanguage.English, "Converting file");
            str(JMLanguage.Japanese, "オーディオファイルに変換中");
        }};

        public static JMString Upload_Posting26 = new JMString() {{
            str(JMLanguage.Korean, "노래 인코딩중");
            str(JMLanguage.English, "Encoding");
            str(JMLanguage.Japanese, "歌をencording中");
        }};

        public static JMString Upload_Image1 = new JMString() {{
            str(JMLanguage.Korean, "2장 이상의 이미지가 등록되면 슬라이드 쇼 형식으로 노출됩니다.");
            str(JMLanguage.English, "Selecting 2 or more images for background will display the images in a slideshow.");
            str(JMLanguage.Japanese, "2枚以上の画像を登録するとスライドショー形式で表示されます。");
        }};

        /**
         * The limit of 12 is also stated in Upload_Image8. Both entries, in all three languages,
         * must change together if the limit changes.
         */
        public static JMString Upload_Image2 = new JMString() {{
            str(JMLanguage.Korean, "최대 12장까지 등록할 수 있습니다.");
            str(JMLanguage.English, "Up to 12 pictures can be uploaded.");
            str(JMLanguage.Japanese, "最大12枚まで登録が可能です。");
        }};

        public static JMString Upload_Image3 = new JMString() {{
            str(JMLanguage.Korean, "이미지 선택");
            str(JMLanguage.English, "Select image");
            str(JMLanguage.Japanese, "画像を選択");
        }};

        /**
         * Every language keeps exactly one %d, so a single integer argument fits whichever variant
         * is chosen. Adding or dropping a placeholder in only one language would break that.
         */
        public static JMString Upload_Image4 = new JMString() {{
            str(JMLanguage.Korean, "완료 (%d)");
            str(JMLanguage.English, "Confirm (%d)");
            str(JMLanguage.Japanese, "完了 (%d)");
        }};

        public static JMString Upload_Image5 = new JMString() {{
            str(JMLanguage.Korean, "사진을 움직여 화면에 보여지는 영역을 설정하세요.");
            str(JMLanguage.English, "Drag the image so that the area you want shown is centered.");
            str(JMLanguage.Japanese, "画像を動かして表示される範囲を設定しよう。");
        }};

        public static JMString Upload_Image6 = new JMString() {{
            str(JMLanguage.Korean, "이미지 선택을 취소하시겠습니까?");
            str(JMLanguage.English, "Do you want to quit without selecting an image?");
            str(JMLanguage.Japanese, "画像の選択を取消しますか？");
        }};

        public static JMString Upload_Image7 = new JMString() {{
            str(JMLanguage.Korean, "편집한 이미지가 저장되지 않습니다.\n계속 하시겠습니까?");
            str(JMLanguage.English, "Image has not been saved. Do you want to continue without saving?");
            str(JMLanguage.Japanese, "編集したイメージは保存されません。\nよろしいでしょうか？");
        }};

        /**
         * Repeats the 12-image limit from Upload_Image2, so keep the two in step.
         */
        public static JMString Upload_Image8 = new JMString() {{
            str(JMLanguage.Korean, "이미지는 최대 12장까지 선택이 가능합니다.");
            str(JMLanguage.English, "You can select a maximum of 12 images.");
            str(JMLanguage.Japanese, "画像は最大12枚まで選択可能です。");
        }};

        public static JMString Upload_Image9 = new JMString() {{
            str(JMLanguage.Korean, "배경 이미지가 등록 되었습니다.");
            str(JMLanguage.English, "Background image has been set.");
            str(JMLanguage.Japanese, "背景画像が設定されました。");
        }};

        /**
         * Under java.util.Formatter rules only %d is the conversion, and the trailing s is literal
         * text. An argument of 5 gives "5s". The text is identical in all three languages.
         */
        public static JMString Upload_Image10 = new JMString() {{
            str(JMLanguage.Korean, "%ds");
            str(JMLanguage.English, "%ds");
            str(JMLanguage.Japanese, "%ds");
        }};

        public static JMString Dialog_Save1 = new JMString() {{
            str(JMLanguage.Korean, "내 녹화곡 저장");
            str(JMLanguage.English, "Save My Recording");
            str(JMLanguage.Japanese, "録画を保存する");
        }};

        public static JMString Dialog_Save1_1 = new JMString() {{
            str(JMLanguage.Korean, "영상 썸네일 생성 중");
            str(JMLanguage.English, "Preparing Thumbnails");
            str(JMLanguage.Japanese, "サムネイル作成中");
        }};

        public static JMString Dialog_Save2 = new JMString() {{
            str(JMLanguage.Korean, "이 곡에 대한 메모를 입력하세요.");
            str(JMLanguage.English, "Add a note for this recording");
            str(JMLanguage.Japanese, "録画曲に関するメモを入力してください。");
        }};

        public static JMString Dialog_Save3 = new JMString() {{
            str(JMLanguage.Korean, "현재 곡을 저장하지 않고 종료하시겠습니까?");
            str(JMLanguage.English, "Your recording has not been saved. Do you want to continue without saving?");
            str(JMLanguage.Japanese, "曲を保存せずに終了しますか？");
        }};

        public static JMString Dialog_Save4 = new JMString() {{
            str(JMLanguage.Korean, "내 녹화곡 저장 완료");
            str(JMLanguage.English, "Your recording has been saved.");
            str(JMLanguage.Japanese, "録画曲の保存完了");
        }};

        public static JMString Dialog_Save5 = new JMString() {{
            str(JMLanguage.Korean, "녹화곡 저장이 완료되었습니다.\n이 곡을 다른 사용자들과 함께 공유하기 위해 업로드 하시겠습니까?");
            str(JMLanguage.English, "Your recording has been saved.\nWould you like to upload it to share it with others?");
            str(JMLanguage.Japanese, "録画曲が保存されました。\n TOWNにアップロードしますか？");
        }};

        public static JMString Dialog_Save6 = new JMString() {{
            str(JMLanguage.Korean, "녹화곡 저장이 완료되었습니다.\n이 곡을 다른 사용자들과 함께 공유하기 위해 로그인 하시겠습니까?");
            str(JMLanguage.English, "Your recording is saved.\nWould you like to login to share with other users?");
            str(JMLanguage.Japanese, "録画曲が保存されました。\n TOWNにアップロードするためにログインしますか？");
        }};

        public static JMString Upload_Description1 = new JMString() {{
            str(JMLanguage.Korean, "듀엣 포스팅 업로드");
            str(JMLanguage.English, "Upload DUET Posting");
            str(JMLanguage.Japanese, "Duetをアップロードする");
        }};

        public static JMString Upload_Description2 = new JMString() {{
            str(JMLanguage.Korean, "이 듀엣곡에 대한 설명을 입력해 주세요!");
            str(JMLanguage.English, "Please describe this DUET Posting.");
            str(JMLanguage.Japanese, "Duet曲に関する説明を入力してください。");
        }};

    }

    /**
     * Strings for the TOWN feed area. They are laid out the same way as in Song: one static field
     * per message, one str call per language.
     */
    public static class Town {

        /**
         * Feed1 through Feed6 hold identical text in all three languages, yet each is still stored
         * per language.
         */
        public static JMString Feed1 = new JMString() {{
            str(JMLanguage.Korean, "TOWN");
            str(JMLanguage.English, "TOWN");
            str(JMLanguage.Japanese, "TOWN");
        }};

        public static JMString Feed2 = new JMString() {{
            str(JMLanguage.Korean, "FEED");
            str(JMLanguage.English, "FEED");
            str(JMLanguage.Japanese, "FEED");
        }};

        public static JMString Feed3 = new JMString() {{
            str(JMLanguage.Korean, "Club");
            str(JMLanguage.English, "Club");
            str(JMLanguage.Japanese, "Club");
        }};

        public static JMString Feed4 = new JMString() {{
            str(JMLanguage.Korean, "Today");
            str(JMLanguage.English, "Today");
            str(JMLanguage.Japanese, "Today");
        }};

        public static JMString Feed5 = new JMString() {{
            str(JMLanguage.Korean, "Weekly hot");
            str(JMLanguage.English, "Weekly hot");
            str(JMLanguage.Japanese, "Weekly hot");
        }};

        public static JMString Feed6 = new JMString() {{
            str(JMLanguage.Korean, "Monthly hot");
            str(JMLanguage.English, "Monthly hot");
            str(JMLanguage.Japanese, "Monthly hot");
        }};

        public static JMString Feed7 = new JMString() {{
            str(JMLanguage.Korean, "명예의 전당");
            str(JMLanguage.English, "Hall of fame");
            str(JMLanguage.Japanese, "殿堂入り");
        }};

        /**
         * Feed8 through Feed11 label four visibility levels: public, share, club members and
         * private. A new level needs its own entry beside these.
         */
        public static JMString Feed8 = new JMString() {{
            str(JMLanguage.Korean, "전체 공개");
            str(JMLanguage.English, "Public");
            str(JMLanguage.Japanese, "全体公開");
        }};

        public static JMString Feed9 = new JMString() {{
            str(JMLanguage.Korean, "공유하기 공개");
            str(JMLanguage.English, "Share");
            str(JMLanguage.Japanese, "共有のみ公開");
        }};

        public static JMString Feed10 = new JMString() {{
            str(JMLanguage.Korean, "Club 멤버 공개");
            // The English text drops the word for members that the Korean and Japanese variants
            // carry, so the three do not read the same.
            str(JMLanguage.English, "Club");
            str(JMLanguage.Japanese, "Clubメンバーに公開");
        }};

        public static JMString Feed11 = new JMString() {{
            str(JMLanguage.Korean, "비공개");
            str(JMLanguage.English, "Private");
            str(JMLanguage.Japanese, "非公開");
        }};

        /**
         * Feed12 and Feed12_1 give the same two causes, deletion or a visibility change. Feed12
         * covers viewing a posting and Feed12_1 covers joining a duet.
         */
        public static JMString Feed12 = new JMString() {{
            str(JMLanguage.Korean, "삭제 또는 공개범위 설정 변경의 사유로 확인할 수 없는 포스팅입니다.");
            str(JMLanguage.English, "This Posting is unavailable. it may have been deleted or made private.");
            str(JMLanguage.Japanese, "削除または公開範囲のが非公開になっている投稿です。");
        }};

        public static JMString Feed12_1 = new JMString() {{
            str(JMLanguage.Korean, "삭제 또는 공개범위 설정 변경의 사유로 듀엣에 참여할 수 없습니다.");
            str(JMLanguage.English, "You may not join DUET to this Posting. It may have been deleted or made private.");
            str(JMLanguage.Japanese, "削除又は公開範囲の設定を変更した為、Duetに参加できません。");
        }};

        /**
         * The Japanese variant uses the English word rather than a translation.
         */
        public static JMString Feed13 = new JMString() {{
            str(JMLanguage.Korean, "알림");
            str(JMLanguage.English, "Notifications");
            str(JMLanguage.Japanese, "Notifications");
        }};

        public static JMString Feed14 = new JMString() {{
            str(JMLanguage.Korean, "변경 사항이 저장되지 않았습니다. \n취소하시겠습니까?");
            str(JMLanguage.English, "The changes are not saved. \nDo you want to continue without saving?");
            str(JMLanguage.Japanese, "変更が完了しませんでした。取り消しますか？");
        }};

        public static JMString Feed15 = new JMString() {{
            str(JMLanguage.Korean, "작성 중인 내용이 저장되지 않습니다. \n계속하시겠습니까?");
            str(JMLanguage.English, "The text has not been saved. \nDo you want to continue without saving?");
            str(JMLanguage.Japanese, "内容が保存されていません。継続しますか？");
        }};

        public static JMString Feed16 = new JMString() {{
            str(JMLanguage.Korean, "취소");
            str(JMLanguage.English, "Cancel");
            str(JMLanguage.Japanese, "取消");
        }};

        public static JMString Feed17 = new JMString() {{
            str(JMLanguage.Korean, "확인");
            str(JMLanguage.English, "Confirm");
            str(JMLanguage.Japanese, "確認");
        }};

        public static JMString Feed18 = new JMString() {{
            str(JMLanguage.Korean, "에브리싱 스타들을 팔로우해 보세요.");
            str(JMLanguage.English, "Follow everysing Stars!");
            str(JMLanguage.Japanese, "everysingのStarをフォローしよう。");
        }};

    }
}
