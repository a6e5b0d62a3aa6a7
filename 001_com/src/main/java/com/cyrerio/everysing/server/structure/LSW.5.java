/*
 * Holds fixed per-language interface text as static JMString constants, grouped into nested
 * classes by screen, so callers reach a phrase by a qualified name such as LSW.Login.KeepLogin.
 * Each constant is built once, when its nested class is initialized, as an anonymous JMString
 * subclass whose initializer calls str once per language with that language's text. No method here
 * selects or reads a translation; that is left to JMString and its callers. The set of languages
 * differs from constant to constant, so a new phrase needs each translation supplied separately.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Localized display strings, grouped by screen.
public class LSW {

    /**
     * The double-brace form runs the str calls inside an instance initializer of an anonymous
     * subclass, so each field holds a subclass instance rather than a plain JMString. Every Login
     * phrase registers all five languages.
     */
    public static class Login
    {
        static public JMString EverysingLogin = new JMString() {{ str(JMLanguage.English, "Sign in to everysing"); str(JMLanguage.Korean, "에브리싱 로그인"); str(JMLanguage.Thai, "เข้าสู่ระบบeverysing"); str(JMLanguage.Chinese, "登录everysing"); str(JMLanguage.Japanese, "everysingにログイン"); }};
        static public JMString KeepLogin = new JMString() {{ str(JMLanguage.English, "Stay signed in"); str(JMLanguage.Korean, "로그인 상태 유지"); str(JMLanguage.Thai, "เก็บสถานะเข้าสู่ระบบ"); str(JMLanguage.Chinese, "保持登录状态"); str(JMLanguage.Japanese, "自動でログインする"); }};
        static public JMString LoginOther = new JMString() {{ str(JMLanguage.English, "Sign in with different account"); str(JMLanguage.Korean, "다른 계정으로 로그인"); str(JMLanguage.Thai, "เข้าสู่ระบบด้วยบัญชีอื่น"); str(JMLanguage.Chinese, "用其他账户登录"); str(JMLanguage.Japanese, "他のアカウントでログイン"); }};

        /**
         * Line breaks are written as HTML br tags inside the text itself, and the Thai entry has
         * none. Layout therefore differs per language, and any wording change must be made in each
         * str call on its own.
         */
        static public JMString TheLinkToResetPasswordWillBeSentToTheEmailAddressYouEnter = new JMString() {{ str(JMLanguage.English, "The link to reset password will be sent<br>to the e-mail address you enter."); str(JMLanguage.Korean, "비밀번호를 분실한 E-mail 주소를 입력하시면,<br>재설정할 수 있는 링크를 보내드립니다."); str(JMLanguage.Thai, "ถ้าคุณใส่อีเมลของคุณที่ลืมรหัสผ่าน, ทางเราจะส่งลิงค์เพื่อตั้งค่าใหม่"); str(JMLanguage.Chinese, "请输入您所遗失密码的电子邮件，<br>把可以重新设置密码的链接发给您。"); str(JMLanguage.Japanese, "パスワードを忘れたメールアドレスを入力すると<br>再設定できるリンクを送信いたします"); }};
        static public JMString TheLinkToResetPasswordHasBeenSentToYourEmail = new JMString() {{ str(JMLanguage.English, "The link to reset password has been<br>sent to your e-mail"); str(JMLanguage.Korean, "비밀번호 재설정 링크가<br>회원님의 이메일로 전송되었습니다."); str(JMLanguage.Thai, "ลิงค์เพื่อตั้งค่าใหม่ส่งไปยังอีเมลของคุณแล้ว"); str(JMLanguage.Chinese, "重新设置密码的链接已发到您的邮件。"); str(JMLanguage.Japanese, "パスワード再設定のリンクが<br>会員様のメールアドレスに送られました"); }};
    }

    /**
     * Progressing declares no constants, so there is no localized text for that screen here.
     */
    public static class Progressing
    {
    }

    public static class Modify
    {
        static public JMString ModifyMyProfile = new JMString() {{ str(JMLanguage.English, "Modify My Profile"); str(JMLanguage.Korean, "내 정보를 변경합니다."); str(JMLanguage.Thai, "เปลี่ยนแปลงข้อมูลของฉัน"); str(JMLanguage.Chinese, "修改个人信息"); str(JMLanguage.Japanese, "プロフィールを変更します"); }};
    };
 
    public static class My
    {
        /**
         * Unlike the Login texts, this one breaks lines with the newline escape rather than a br
         * tag, and the English and Japanese entries have no break at all.
         */
        static public JMString EncodingCompleted = new JMString() {{ str(JMLanguage.English, "Encoding completed. Check out your recordings at 'My Channel'."); str(JMLanguage.Korean, "영상 인코딩이 완료되었습니다.\n 내 채널에서 영상을 확인하세요."); str(JMLanguage.Thai, "การEncodingวีดีโอ เสร็จเรียบร้อย\nลองดูวีดีโอจาก my channel"); str(JMLanguage.Chinese, "视频转换完毕。\n您可到我的频道确认您的视频。"); str(JMLanguage.Japanese, "ムービーのエンコーディングが完了しました。マイチャンネルで確認してください"); }};
                
        static public JMString GoToMyChannel = new JMString() {{ str(JMLanguage.English, "Go to My Channel"); str(JMLanguage.Korean, "내 채널 가기"); str(JMLanguage.Thai, "ไปที่ my channel"); str(JMLanguage.Chinese, "去我的频道"); str(JMLanguage.Japanese, "マイチャンネルへ行く"); }};

    }

    public static class Upload
    {
        /**
         * Upload constants register only English, Korean and Japanese, with no Thai or Chinese
         * text. What a lookup in those languages returns therefore depends on JMString. Upload1_2
         * and Upload1_5 share the same English text but differ in Korean, so they can't be merged
         * into one constant.
         */
        static public JMString Upload1_1 = new JMString() {{ str(JMLanguage.English, "Please upload a custom track."); str(JMLanguage.Korean, "반주음을 업로드 해주세요"); str(JMLanguage.Japanese, "伴奏の音をアップロードしてください"); }};
        static public JMString Upload1_2 = new JMString() {{ str(JMLanguage.English, "Upload a Custom Track"); str(JMLanguage.Korean, "반주음 업로드"); str(JMLanguage.Japanese, "伴奏音アップロード"); }};
        static public JMString Upload1_3 = new JMString() {{ str(JMLanguage.English, "Ready to upload your own karaoke track?"); str(JMLanguage.Korean, "나만의 반주음을 업로드 해볼까요?"); str(JMLanguage.Japanese, "私だけの伴奏音をアップロードしますか？"); }};
        static public JMString Upload1_4 = new JMString() {{ str(JMLanguage.English, "Only tracks without vocals may be uploaded."); str(JMLanguage.Korean, "보컬이 포함된 음원은 등록이 불가합니다."); str(JMLanguage.Japanese, "ボーカルが含まれた音源は著作権に違反されるため、登録ができません。"); }};
        static public JMString Upload1_5 = new JMString() {{ str(JMLanguage.English, "Upload a Custom Track"); str(JMLanguage.Korean, "반주음 업로드하기"); str(JMLanguage.Japanese, "伴奏音アップロード"); }};
        /**
         * The MP3 format, 20 MB size and 10-minute length are display text only, and nothing in
         * this class enforces them. Any change to the real limits has to be copied here by hand
         * into every language.
         */
        static public JMString Upload1_6 = new JMString() {{ str(JMLanguage.English, "Supported formats: MP3<br/>Max file size: 20mb. Max track length: 10 mins."); str(JMLanguage.Korean, "반주음 지원 형식 : MP3.<br/>최대 파일 용량 : 20 MB. 반주음 시간 : 10 분."); str(JMLanguage.Japanese, "伴奏音対応データ形式：MP3<br/>最大ファイル容量：20MB、 伴奏音時間：10分"); }};
        static public JMString Upload1_7 = new JMString() {{ str(JMLanguage.English, "Have questions? Visit our FAQ page or contact us at support@service.example"); str(JMLanguage.Korean, "문의 사항이 있을 경우  FAQ 또는 email support@service.example으로 연락주시길 바랍니다."); str(JMLanguage.Japanese, "お問い合わせはFAQまたはemail support@service.example までお願い致します。"); }};
    }
    
    /**
     * Both News and Now declare a field named Title, and Setting has a field named News. Only the
     * nested-class qualifier keeps these apart, so callers must write News.Title or Now.Title in
     * full.
     */
    public static class News
    {
        static public JMString Title = new JMString() {{ str(JMLanguage.English, "Check our various news of everysing."); str(JMLanguage.Korean, "다양한 everysing의 소식을 들어보세요."); str(JMLanguage.Thai, "ฟังข่าวต่างๆของeverysing"); str(JMLanguage.Chinese, "关注eversing的各种各样的消息"); str(JMLanguage.Japanese, "いろんなeverysingのお知らせを見てみよう"); }};
    }
    
    public static class Now
    {
        /**
         * Only Korean and Chinese are registered for this title.
         */
        static public JMString Title = new JMString() {{ str(JMLanguage.Korean, "누구나 스타가 될 수 있는 town에서 당신의 끼를 보여주세요."); str(JMLanguage.Chinese, "在爱莉街，不管是谁都有机会成明星，展现出你的势力！"); }};
    }
     
    public static class Setting
    {
        static public JMString SettingLanguage = new JMString() {{ str(JMLanguage.English, "Setting Language"); str(JMLanguage.Korean, "언어 설정"); str(JMLanguage.Thai, "การตั้งค่าภาษา"); str(JMLanguage.Chinese, "多语言"); str(JMLanguage.Japanese, "言語設定"); }};
        static public JMString News = new JMString() {{ str(JMLanguage.English, "News"); str(JMLanguage.Korean, "뉴스"); str(JMLanguage.Thai, "ข่าว"); str(JMLanguage.Chinese, "新消息"); str(JMLanguage.Japanese, "お知らせ"); }};
        static public JMString GoToAppMarket = new JMString() {{ str(JMLanguage.English, "Go to App Market"); str(JMLanguage.Korean, "앱 마켓 가기"); str(JMLanguage.Thai, "ไปที่แอปสโตร์"); str(JMLanguage.Chinese, "去app市场"); str(JMLanguage.Japanese, "アプリ・ストアへ行く"); }};
    }
    
    public static class Town
    {
        // {0} is the year, {1} the month.
        static public JMString BadgeDescription_Weekly_Web = new JMString() {{ str(JMLanguage.English, "Best singer of  week {1}, {0}"); str(JMLanguage.Korean, "{0}년 {1}월 금주 최고의 가수입니다."); str(JMLanguage.Thai, "นักร้องสุดฮิตของอาทิตย์ที่{0} เดือน {1}"); str(JMLanguage.Chinese, "{0}年{1}月 本周最佳的歌手"); str(JMLanguage.Japanese, "{0}年 {1}月 の最高の歌手です。"); }};
        /**
         * Uses the same {0} and {1} placeholders as the weekly text. Because arguments are chosen
         * by index, each language can place year and month in its own order: English puts {1}
         * before {0}, while Korean, Chinese and Japanese start with {0}.
         */
        static public JMString BadgeDescription_Monthly_Web = new JMString() {{ str(JMLanguage.English, "Best singer of {1}, {0}"); str(JMLanguage.Korean, "{0}년 {1}월 최고의 가수입니다."); str(JMLanguage.Thai, "นักร้องสุดฮิตของเดือน่{0} ปีที่{1}"); str(JMLanguage.Chinese, "{0}年{1}月 最佳的歌手"); str(JMLanguage.Japanese, "{0}年 {1}月の最高の歌手です。"); }};
    }    
}
