package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds localized UI strings. Each field gets one text per JMLanguage, set once in the static
 * block below when the class is first initialized. The fields are public and not final, so any
 * caller can replace them.
 */
public class LSA$My {
    public static JMString My;
    public static JMString Favorite;
    public static JMString BackgroundImages;
    public static JMString Make;

    public static JMString Complete;
    public static JMString TheRecordingCanCauseErrosIfEarPhone;
    public static JMString YouCantUploadUserPosting;
    public static JMString Private;
    public static JMString Upload;
    public static JMString LocalStorage_DownloadComplete;
    public static JMString LocalStorage_Max10;
    public static JMString LocalStorageSongDeleteTitle;
    public static JMString LocalStorageSongDeleteText;

    static {
        // Each entry is an anonymous JMString subclass whose instance initializer calls str once
        // per language. A language left out gets no text from this block.
        My = new JMString() {{
            this.str(JMLanguage.English, "my");
            this.str(JMLanguage.Korean, "my");
            this.str(JMLanguage.Thai, "my");
            this.str(JMLanguage.Chinese, "my");
            // Only the Chinese_Taiwan text is translated here. The other languages keep the same
            // literal.
            this.str(JMLanguage.Chinese_Taiwan, "我的");
            this.str(JMLanguage.Japanese, "my");
        }};

        Favorite = new JMString() {{
            this.str(JMLanguage.English, "Favorite Songs");
            this.str(JMLanguage.Korean, "애창곡");
            this.str(JMLanguage.Thai, "เพลงโปรด");
            this.str(JMLanguage.Chinese, "爱唱歌曲");
            this.str(JMLanguage.Chinese_Taiwan, "愛唱曲");
            this.str(JMLanguage.Japanese, "お気に入り曲");
        }};

        // Unlike most entries around it, this one sets no Chinese_Taiwan text.
        BackgroundImages = new JMString() {{
            this.str(JMLanguage.English, "Background images");
            this.str(JMLanguage.Korean, "배경 이미지 설정");
            this.str(JMLanguage.Thai, "ตั้งค่าภาพพื้นหลัง");
            this.str(JMLanguage.Chinese, "设置背景图");
            this.str(JMLanguage.Japanese, "背景イメージの設定");
        }};

        Make = new JMString() {{
            this.str(JMLanguage.English, "Create");
            this.str(JMLanguage.Korean, "만들기");
            this.str(JMLanguage.Thai, "สร้าง");
            this.str(JMLanguage.Chinese, "创建");
            this.str(JMLanguage.Chinese_Taiwan, "生成");
            this.str(JMLanguage.Japanese, "作成");
        }};

        Complete = new JMString() {{
            this.str(JMLanguage.English, "Complete");
            this.str(JMLanguage.Korean, "완료");
            this.str(JMLanguage.Thai, "สำเร็จ");
            this.str(JMLanguage.Chinese, "完成");
            this.str(JMLanguage.Chinese_Taiwan, "完成");
            this.str(JMLanguage.Japanese, "完了");
        }};

        TheRecordingCanCauseErrosIfEarPhone = new JMString() {{
            this.str(JMLanguage.English, "Inserting or removing earphones while recording may cause errors.");
            this.str(JMLanguage.Korean, "녹음 중 이어폰을 삽입하거나 제거하면 녹음에 오류가 생길 수 있습니다.");
            this.str(JMLanguage.Thai, "ในระหว่างที่บันทึกเพลงอยู่ไม่ควรเสียบหรือถอดออกหูฟังเพราะอาจทำให้เกิดความผิดพลาดได้");
            this.str(JMLanguage.Chinese, "录音时，若插入或移除耳机，可能会产生错误。");
            this.str(JMLanguage.Chinese_Taiwan, "錄音時，把耳機插上或卸下，會發生錯誤。");
            this.str(JMLanguage.Japanese, "録音の際、イヤホンのつけはずしをしますとエラーが発生する可能性があります。");
        }};

        YouCantUploadUserPosting = new JMString() {{
            // The number of line breaks differs per language: two here, three in Korean and
            // Japanese, and none in Chinese. Edit each string on its own rather than copying the
            // layout across.
            this.str(JMLanguage.English, "You are unable to use following functionalities due to reports on your posts or comments.\n\nPosting, Comment and Report.");
            this.str(JMLanguage.Korean, "회원님의 포스팅 또는 댓글에 대한 신고에 의해, 회원님은 일정 기간 다음 기능들을 이용할 수 없습니다.\n\n\n포스팅 업로딩, 댓글달기, 신고하기 등.");
            this.str(JMLanguage.Thai, "คุณได้รับการแจ้งความจากผู้ใช้อื่นๆเกี่ยวกับ โพลสติ้งหรือความคิดเห็น ดังนั้นสามารถใช้บริการเหล่านี้ .\n\n(อัพโหลดโพลสติ้ง,รอกความคิดเห็น,แจ้งความ)");
            this.str(JMLanguage.Chinese, "由于您发布的帖子或评论被举报，您一段时间不能使用上传帖子、发布评论、举报等功能。");
            this.str(JMLanguage.Japanese, "あなたの投稿またはコメントに通報があったため、一定期間、次の機能をご利用になれません。\n\n\n投稿のアップロード、コメント、通報等");
        }};

        Private = new JMString() {{
            this.str(JMLanguage.English, "Private");
            this.str(JMLanguage.Korean, "비공개");
            this.str(JMLanguage.Thai, "ไม่เปิดเผย");
            this.str(JMLanguage.Chinese, "非公开");
            this.str(JMLanguage.Japanese, "非公開");
        }};

        Upload = new JMString() {{
            this.str(JMLanguage.English, "Upload");
            this.str(JMLanguage.Korean, "업로드");
            this.str(JMLanguage.Thai, "อัพโหลด");
            this.str(JMLanguage.Chinese, "上传");
            this.str(JMLanguage.Japanese, "アップロード");
        }};

        LocalStorage_DownloadComplete = new JMString() {{
            this.str(JMLanguage.English, "Saved in Storage");
            this.str(JMLanguage.Korean, "보관함에 저장되었습니다.");
            this.str(JMLanguage.Thai, "Saved in Storage");
            this.str(JMLanguage.Chinese, "已存储到保存箱");
            this.str(JMLanguage.Japanese, "キャッシュに保存されました。");
        }};

        // The count 10 is written into every translation, so changing it means editing each
        // language text.
        LocalStorage_Max10 = new JMString() {{
            this.str(JMLanguage.English, "Can store up to 10 songs");
            this.str(JMLanguage.Korean, "10곡까지 보관하실수 있습니다.");
            this.str(JMLanguage.Thai, "Can store up to 10 songs");
            this.str(JMLanguage.Chinese, "只能保存10首歌曲");
            this.str(JMLanguage.Japanese, "10曲まで保存できます。");
        }};

        // This title and the next message set only four languages; Thai and Chinese_Taiwan have no
        // text here.
        LocalStorageSongDeleteTitle = new JMString() {{
            this.str(JMLanguage.English, "Delete song in Storage");
            this.str(JMLanguage.Korean, "보관함 저장곡 삭제");
            this.str(JMLanguage.Chinese, "删除保存箱的歌曲");
            this.str(JMLanguage.Japanese, "キャッシュの保存曲を削除");
        }};

        LocalStorageSongDeleteText = new JMString() {{
            // The \n splits the message onto two lines. The Chinese text has no break.
            this.str(JMLanguage.English, "Do you wish to delete selected song \n from Storage?");
            this.str(JMLanguage.Korean, "보관함에서 해당곡을 \n 삭제 하시겠습니까?");
            this.str(JMLanguage.Chinese, "您要从保存箱里删除所选歌曲吗？");
            this.str(JMLanguage.Japanese, "キャッシュから該当曲を\n削除しますか？");
        }};
    }

}
