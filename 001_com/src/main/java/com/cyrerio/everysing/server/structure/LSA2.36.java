package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/*
 * Localized UI string resources for the song, recording, reporting, singing options
 * and pause/score screens.
 */
public class LSA2
{
    /**
     * Each field is an anonymous JMString subclass whose instance initializer registers one text
     * per language through str(). All of them are built when this nested class is first
     * initialized, not when LSA2 is loaded.
     */
    public static class Song
    {
        /**
         * The English text names only the iPhone 6S, while the Korean and Japanese texts cover
         * that model and older ones.
         */
        public static JMString Filter3_1 = new JMString(){ { str(JMLanguage.Korean, "아이폰 6S이하의 버전은 \ufffd라이브스티커와 필터 기능이 원활하지 않을 수 있습니다."); str(JMLanguage.English, "Special effects will not work well with iPhone 6S."); str(JMLanguage.Japanese, "iPhone6s以下のバージョンはライブステッカー/フィルター機能が利用できない場合がございます。");}};
        /**
         * The text is the same in every language but is still set once per language.
         */
        public static JMString Filter4 = new JMString(){ { str(JMLanguage.Korean, "VIP"); str(JMLanguage.English, "VIP"); str(JMLanguage.Japanese, "VIP");}};
        public static JMString Filter5 = new JMString(){ { str(JMLanguage.Korean, "VIP 사용자만 이용 가능합니다."); str(JMLanguage.English, "This is only available for VIP Members."); str(JMLanguage.Japanese, "VIPユーザーのみ利用できます。");}};
        /**
         * Only the Korean and Japanese texts hold a %s placeholder, so any caller must supply one
         * argument for them. Java's String.format ignores unused arguments, so the same call also
         * works with the English text.
         */
        public static JMString Filter6 = new JMString(){ { str(JMLanguage.Korean, "녹화 중 %s 버튼을 누르면\n선택한 효과가 화면에 적용됩니다!"); str(JMLanguage.English, "You may select an effect during recording to apply that effect right away!"); str(JMLanguage.Japanese, "録画中 %s ボタンを押すと\n 選択したオプションがセットされます。");}};
        public static JMString Filter7 = new JMString(){ { str(JMLanguage.Korean, "녹화 시작"); str(JMLanguage.English, "Start recording"); str(JMLanguage.Japanese, "録画スタート");}};
        /**
         * Filter8 to Filter10 are the three duet choices: the partner, the user, and both
         * together.
         */
        public static JMString Filter8 = new JMString(){ { str(JMLanguage.Korean, "상대"); str(JMLanguage.English, "Your DUET"); str(JMLanguage.Japanese, "相手");}};
        public static JMString Filter9 = new JMString(){ { str(JMLanguage.Korean, "나"); str(JMLanguage.English, "You"); str(JMLanguage.Japanese, "自分");}};
        public static JMString Filter10 = new JMString(){ { str(JMLanguage.Korean, "함께"); str(JMLanguage.English, "Together"); str(JMLanguage.Japanese, "一緒");}};
        
        /**
         * The Korean text here equals Song_Download1_1 and Song_Download1_2 joined by a line
         * break. These are three separate strings, so a wording change must be made in each of
         * them.
         */
        public static JMString Song_Download1 = new JMString(){ { str(JMLanguage.Korean, "혹시 아셨나요?\n여러 장의 배경 이미지를 등록해서 더욱 멋진 포스팅 배경을 만들 수 있는 '슬라이드 쇼 기능'이 제공됩니다!"); str(JMLanguage.English, "Did you know? \n Try slide show feature to add multiple background images to your postings!"); str(JMLanguage.Japanese, "知っていましたか？\n複数の背景画像を登録して、素敵な背景を作られる「スライドショー」機能があるよ！");}};
        public static JMString Song_Download1_1 = new JMString(){ { str(JMLanguage.Korean, "혹시 아셨나요?"); str(JMLanguage.English, "Did you know?"); str(JMLanguage.Japanese, "知っていましたか？");}};
        public static JMString Song_Download1_2 = new JMString(){ { str(JMLanguage.Korean, "여러 장의 배경 이미지를 등록해서 더욱 멋진 포스팅 배경을 만들 수 있는 '슬라이드 쇼 기능'이 제공됩니다!"); str(JMLanguage.English, "Your Posting can become even cooler by displaying a slideshow of your awesome images in the background!"); str(JMLanguage.Japanese, "複数の背景画像を登録して、素敵な背景を作れる「スライドショー」機能があるよ！");}};
        public static JMString Song_Download2 = new JMString(){ { str(JMLanguage.Korean, "%d%"); str(JMLanguage.English, "%d%"); str(JMLanguage.Japanese, "%d%");}};
        public static JMString Song_Download3 = new JMString(){ { str(JMLanguage.Korean, "노래 준비 중"); str(JMLanguage.English, "Preparing"); str(JMLanguage.Japanese, "曲準備中");}};
        public static JMString Record_Common1 = new JMString(){ { str(JMLanguage.Korean, "REC"); str(JMLanguage.English, "REC"); str(JMLanguage.Japanese, "REC");}};
        public static JMString Record_Common2 = new JMString(){ { str(JMLanguage.Korean, "PAUSED"); str(JMLanguage.English, "PAUSED"); str(JMLanguage.Japanese, "一時停止");}};
        public static JMString Record_Common3 = new JMString(){ { str(JMLanguage.Korean, "건의하기"); str(JMLanguage.English, "Having trouble?"); str(JMLanguage.Japanese, "レポート");}};
        /**
         * Report1 is the heading above the inquiry types Report2 to Report6. Report8_1 and
         * Report8_2 are shown when the type or the description is left empty.
         */
        public static JMString Report1 = new JMString(){ { str(JMLanguage.Korean, "건의 종류 선택"); str(JMLanguage.English, "Select inquiry type"); str(JMLanguage.Japanese, "レポート内容の選択");}};
        public static JMString Report2 = new JMString(){ { str(JMLanguage.Korean, "가사/반주음 싱크 오류"); str(JMLanguage.English, "Lyrics/track sync error"); str(JMLanguage.Japanese, "曲と歌詞のタイミングが合わない");}};
        public static JMString Report3 = new JMString(){ { str(JMLanguage.Korean, "가사 오류"); str(JMLanguage.English, "Lyrics error"); str(JMLanguage.Japanese, "歌詞が間違っている");}};
        public static JMString Report4 = new JMString(){ { str(JMLanguage.Korean, "반주음 오류"); str(JMLanguage.English, "Track error"); str(JMLanguage.Japanese, "再生曲のエラー");}};
        public static JMString Report5 = new JMString(){ { str(JMLanguage.Korean, "작사/작곡가 오류"); str(JMLanguage.English, "Wrong writers"); str(JMLanguage.Japanese, "作詞/作曲家が違う");}};
        public static JMString Report6 = new JMString(){ { str(JMLanguage.Korean, "기타"); str(JMLanguage.English, "Etc."); str(JMLanguage.Japanese, "その他");}};
        /**
         * The 300-character limit appears only in the wording, once per language. Changing the
         * limit means editing all three texts.
         */
        public static JMString Report7 = new JMString(){ { str(JMLanguage.Korean, "자세한 의견은 에브리싱 운영에 큰 도움이 됩니다. (필수, 300자 이내)"); str(JMLanguage.English, "Your feedback is invaluable to us. Help us improve! (Max. 300 characters)"); str(JMLanguage.Japanese, "お客様のご意見はeverysingの運営に大きな力になります。(必須、300文字以内)");}};
        public static JMString Report8 = new JMString(){ { str(JMLanguage.Korean, "건의"); str(JMLanguage.English, "Send"); str(JMLanguage.Japanese, "レポート");}};
        public static JMString Report8_1 = new JMString(){ { str(JMLanguage.Korean, "건의 항목을 선택해주세요"); str(JMLanguage.English, "Please select the type of problem."); str(JMLanguage.Japanese, "お問い合わせ項目をお選び下さい。");}};
        public static JMString Report8_2 = new JMString(){ { str(JMLanguage.Korean, "건의 내용을 입력해주세요"); str(JMLanguage.English, "Please provide a description of the problem."); str(JMLanguage.Japanese, "お問い合わせ内容を入力して下さい。");}};
        public static JMString Report9 = new JMString(){ { str(JMLanguage.Korean, "건의하기가 완료되었습니다."); str(JMLanguage.English, "Your feedback has been sent."); str(JMLanguage.Japanese, "レポートの送信完了");}};
        
        public static JMString Sing_Option1 = new JMString(){ { str(JMLanguage.Korean, "전주 점프"); str(JMLanguage.English, "Skip"); str(JMLanguage.Japanese, "前奏スキップ");}};
        public static JMString Sing_Option2 = new JMString(){ { str(JMLanguage.Korean, "에코/리버브"); str(JMLanguage.English, "Echo/reverb"); str(JMLanguage.Japanese, "効果");}};
        public static JMString Sing_Option3 = new JMString(){ { str(JMLanguage.Korean, "MY ECHO"); str(JMLanguage.English, "MY ECHO"); str(JMLanguage.Japanese, "MY ECHO");}};
        public static JMString Sing_Option4 = new JMString(){ { str(JMLanguage.Korean, "MY ECHO는 믹싱 스튜디오에서 설정한 값이 적용됩니다."); str(JMLanguage.English, "MY ECHO can be set in the Mixing Studio."); str(JMLanguage.Japanese, "MY ECHOはMixing Studioで設定した数値が適用されます。");}};
        public static JMString Sing_Option5 = new JMString(){ { str(JMLanguage.Korean, "볼륨조절"); str(JMLanguage.English, "Volume Control"); str(JMLanguage.Japanese, "音量調節");}};
        /**
         * The instrumental track and Sing_Option6, the user's voice, are the two volume channels
         * under Sing_Option5.
         */
        public static JMString Sing_Option5_1 = new JMString(){ { str(JMLanguage.Korean, "반주음"); str(JMLanguage.English, "Instrumental"); str(JMLanguage.Japanese, "Song");}};
        public static JMString Sing_Option5_2 = new JMString(){ { str(JMLanguage.Korean, "목소리 볼륨을 높게 올리면 음질이 좋지 않게 들릴 수 있습니다."); str(JMLanguage.English, "If you increase the voice volume, sound quality may decrease."); str(JMLanguage.Japanese, "声の音量を高く上げると音質が悪くなる場合があります。");}};
        public static JMString Sing_Option6 = new JMString(){ { str(JMLanguage.Korean, "내 목소리"); str(JMLanguage.English, "Your Voice"); str(JMLanguage.Japanese, "自分の声");}};
        public static JMString Sing_Option7 = new JMString(){ { str(JMLanguage.Korean, "키 조절"); str(JMLanguage.English, "Key Change"); str(JMLanguage.Japanese, "キー設定");}};
        
        /**
         * The pause menu choices appear here in their listed order, followed by the READY label
         * and Cancel.
         */
        public static JMString Menu_Pause1 = new JMString(){ { str(JMLanguage.Korean, "계속 부르기"); str(JMLanguage.English, "Resume"); str(JMLanguage.Japanese, "続けて歌う");}};
        public static JMString Menu_Pause2 = new JMString(){ { str(JMLanguage.Korean, "새로 부르기"); str(JMLanguage.English, "Start Over"); str(JMLanguage.Japanese, "歌い直す");}};
        public static JMString Menu_Pause3 = new JMString(){ { str(JMLanguage.Korean, "구간 다시 부르기"); str(JMLanguage.English, "Re-Sing"); str(JMLanguage.Japanese, "部分歌い直し");}};
        public static JMString Menu_Pause4 = new JMString(){ { str(JMLanguage.Korean, "끝내기"); str(JMLanguage.English, "End"); str(JMLanguage.Japanese, "終了");}};
        public static JMString Menu_Pause5 = new JMString(){ { str(JMLanguage.Korean, "READY"); str(JMLanguage.English, "READY"); str(JMLanguage.Japanese, "READY");}};
        public static JMString Menu_Pause6 = new JMString(){ { str(JMLanguage.Korean, "취소"); str(JMLanguage.English, "Cancel"); str(JMLanguage.Japanese, "取消");}};
        
        public static JMString Point_Solo1 = new JMString(){ { str(JMLanguage.Korean, "내 노래 점수는?"); str(JMLanguage.English, "Your score is…."); str(JMLanguage.Japanese, "点数は？");}};
        public static JMString Point_Solo2 = new JMString(){ { str(JMLanguage.Korean, "축하합니다!"); str(JMLanguage.English, "Congratulations!"); str(JMLanguage.Japanese, "おめでとうございます！");}};
        /**
         * The embedded \n breaks the message into two lines. The English text also keeps a space
         * after the break.
         */
        public static JMString Point_Solo3 = new JMString(){ { str(JMLanguage.Korean, "가수가 아닌가요?\n음정, 박자 완전 좋아요!"); str(JMLanguage.English, "You're already a star! \n Love your voice!"); str(JMLanguage.Japanese, "プロみたい！\n音程、リズムも完璧です!");}};
        public static JMString Point_Solo4 = new JMString(){ { str(JMLanguage.Korean, "저장하기"); str(JMLanguage.English, "Save"); str(JMLanguage.Japanese, "保存する");}};
        public static JMString Point_Solo4_1 = new JMString(){ { str(JMLanguage.Korean, "영상 준비 중"); str(JMLanguage.English, "Preparing Video"); str(JMLanguage.Japanese, "動画準備中");}};
        public static JMString Point_Solo5 = new JMString(){ { str(JMLanguage.Korean, "저장하지 않고 종료"); str(JMLanguage.English, "End without Saving"); str(JMLanguage.Japanese, "保存せずに終了");}};
        /**
         * Takes one integer, and the unit differs by language. For example, 95 gives "95점" in
         * Korean, "95" in English and "95点" in Japanese.
         */
        public static JMString Point_Solo6 = new JMString(){ { str(JMLanguage.Korean, "%d점"); str(JMLanguage.English, "%d"); str(JMLanguage.Japanese, "%d点");}};
        public static JMString Point_Solo7 = new JMString(){ { str(JMLanguage.Korean, "저보다 훨씬 잘 부르시는데요!?\n음정,박자 아주 완벽해요!"); str(JMLanguage.English, "You are much better than I am! \n Key and rhythm, perfect!"); str(JMLanguage.Japanese, "上手ですね！\n音程、リズムも完璧!");}};
        /**
         * The \n splits the status from the hint about settings. The Korean and Japanese texts
         * have spaces around it, and the English text does not.
         */
        public static JMString Point_Solo8 = new JMString(){ { str(JMLanguage.Korean, "점수 기능 OFF \n 설정에서 관리할 수 있습니다"); str(JMLanguage.English, "Scoring is turned OFF \nYou can change this in the settings."); str(JMLanguage.Japanese, "採点機能OFF \n 設定にて管理できます。");}};
        
        
    }
}
