package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds the localized display texts as static JMString fields, grouped in nested classes. Callers
 * refer to each field by name, so renaming or renumbering a field breaks every use of it.
 */
public class LSA2 {

    // 공통으로 사용되는 문구 항목들
    public static class Common
    {

        /**
         * 배지
         */
        public static JMString Bagde10 = new JMString(){{
            // Each field is an anonymous JMString subclass whose initializer block registers one
            // text per language with str. This text holds one %d, so the caller must format it
            // with exactly one integer. Every language keeps that single %d so the same format
            // call works whichever text is chosen. A literal percent sign added here would have to
            // be written as %%.
            str(JMLanguage.Korean,   "Best 서포터%d");
            str(JMLanguage.English,  "Best Supporter%d");
            str(JMLanguage.Japanese, "ベストサポーター%d");
        }};
        public static JMString Bagde11 = new JMString(){{
            str(JMLanguage.Korean,   "비기너");
            str(JMLanguage.English,  "Beginner");
            str(JMLanguage.Japanese, "ビギナー");
        }};
        public static JMString Bagde12 = new JMString(){{
            str(JMLanguage.Korean,   "주니어");
            str(JMLanguage.English,  "Junior");
            str(JMLanguage.Japanese, "ジュニア");
        }};
        public static JMString Bagde13 = new JMString(){{
            str(JMLanguage.Korean,   "아마추어");
            str(JMLanguage.English,  "Amateur");
            str(JMLanguage.Japanese, "アマチュア");
        }};
        public static JMString Bagde14 = new JMString(){{
            str(JMLanguage.Korean,   "프로");
            str(JMLanguage.English,  "Pro");
            str(JMLanguage.Japanese, "プロ");
        }};
        public static JMString Bagde15 = new JMString(){{
            str(JMLanguage.Korean,   "마스터");
            str(JMLanguage.English,  "Master");
            str(JMLanguage.Japanese, "マスター");
        }};
        public static JMString Bagde16 = new JMString(){{
            str(JMLanguage.Korean,   "업로드");
            str(JMLanguage.English,  "Upload");
            str(JMLanguage.Japanese, "アップロード");
        }};
        public static JMString Bagde17 = new JMString(){{
            str(JMLanguage.Korean,   "듀엣초대");
            str(JMLanguage.English,  "Invite");
            str(JMLanguage.Japanese, "Duet");
        }};
        public static JMString Bagde18 = new JMString(){{
            str(JMLanguage.Korean,   "듀엣참여");
            str(JMLanguage.English,  "Join");
            str(JMLanguage.Japanese, "Duet参加");
        }};
        public static JMString Bagde19 = new JMString(){{
            str(JMLanguage.Korean,   "팔로워");
            str(JMLanguage.English,  "Followers");
            str(JMLanguage.Japanese, "Follower");
        }};
        public static JMString Bagde20 = new JMString(){{
            str(JMLanguage.Korean,   "Visitors");
            str(JMLanguage.English,  "Visitors");
            str(JMLanguage.Japanese, "訪問者");
        }};



        /**
         * 차단 안내
         */
        public static JMString Bagde21 = new JMString(){{
            str(JMLanguage.Korean,   "차단된 사용자입니다.");
            str(JMLanguage.English,  "Blocked User");
            str(JMLanguage.Japanese, "ブロックされたユーザーです。");
        }};
        public static JMString Bagde22 = new JMString(){{
            // \n is a hard line break inside the message. The space before it in the Korean and
            // English texts stays at the end of the first line.
            str(JMLanguage.Korean,   "차단된 상태입니다. \n해당 기능을 이용할 수 없습니다.");
            str(JMLanguage.English,  "You've been blocked \nfrom accessing this feature.");
            str(JMLanguage.Japanese, "ブロックされた状態です。\n該当する機能のご利用はできません。");
        }};

        // 이메일 인증
        public static JMString Bagde23 = new JMString(){{
            str(JMLanguage.Korean,   "이메일 인증 안내");
            str(JMLanguage.English,  "Email Verification Guide");
            str(JMLanguage.Japanese, "メール認証のご案内");
        }};
        public static JMString Bagde24 = new JMString(){{
            // Each language's text is one long string with no \n, so line wrapping is left to the
            // display. [town] is stored as literal text; nothing in this class replaces it.
            str(JMLanguage.Korean,   "회원님은 아직 이메일 인증을 하지 않으셨습니다. 이메일 인증을 하시면, 녹음/녹화 곡 업로드, SNS 계정 연동, [town]의 댓글 및 좋아요 등이 가능합니다. 인증 메일을 받지 못한 경우 고객센터 또는 support@app.example 으로 문의 부탁 드립니다.");
            str(JMLanguage.English,  "Your email verification is incomplete. Please complete your email verification to upload your recorded music and video, connect to SNS, and write comments and push likes in everysing. If you do not receive any verification email, please contact customer center or support@app.example");
            str(JMLanguage.Japanese, "まだメール認証を行っておりません。 メール認証をすると、録音/録画した曲のアップロード、SNSアカウントとの連動、[town]のコメント及びいいねなどの機能がご利用できます。 認証メールが届いてない場合はサポートまたはsupport@app.exampleにてお問い合わせください。");
        }};
        public static JMString Bagde24_1 = new JMString(){{
            // Only the Korean text has inline <font> color markup. English and Japanese are plain
            // text, so whatever shows this field must handle both marked-up and plain strings from
            // the same entry.
            str(JMLanguage.Korean,   "<font color='#3a3d42'>이메일 인증</font> 후 <font color='#944DFC'>앱을 재 실행</font>해야 완료됩니다.");
            str(JMLanguage.English,  "To complete your email verification, please restart the app.");
            str(JMLanguage.Japanese, "メール認証後、アプリを再起動すると完了です。");
        }};
        public static JMString Bagde24_2 = new JMString(){{
            // As above, only the Korean text uses <font> tags to color parts of the sentence. The
            // other languages carry the same meaning without markup.
            str(JMLanguage.Korean,   "<font color='#3a3d42'>이메일 인증</font>을 하시면, <font color='#3a3d42'>녹음/녹화 곡 업로드, Club 가입, 포스팅에 댓글 및 좋아요</font> 등의 기능을 이용할 수 있습니다.");
            str(JMLanguage.English,  "Please complete the email verification to upload your recordings, join Clubs, and fully enjoy TOWN.");
            str(JMLanguage.Japanese, "メール認証をすると、録音/録画した曲のアップロード、Clubに所属や、投稿にコメント及びいいね！などがご利用頂けます。");
        }};
        public static JMString Bagde25 = new JMString(){{
            str(JMLanguage.Korean,   "인증 메일 재발송");
            str(JMLanguage.English,  "Resend");
            str(JMLanguage.Japanese, "認証メール再発送");
        }};
        public static JMString Bagde26 = new JMString(){{
            str(JMLanguage.Korean,   "인증 메일이 발송 되었습니다.");
            str(JMLanguage.English,  "Verification email has been sent");
            str(JMLanguage.Japanese, "認証メールをお送り致しました。");
        }};


        /**
         * 네비게이션
         */
        public static JMString Navaigation1 = new JMString(){{
            // The navigation labels are identical in every language but are still set once per
            // language, matching every other field.
            str(JMLanguage.Korean,   "everysing");
            str(JMLanguage.English,  "everysing");
            str(JMLanguage.Japanese, "everysing");
        }};
        public static JMString Navaigation2 = new JMString(){{
            str(JMLanguage.Korean,   "HOME");
            str(JMLanguage.English,  "HOME");
            str(JMLanguage.Japanese, "HOME");
        }};
        public static JMString Navaigation3 = new JMString(){{
            str(JMLanguage.Korean,   "SEARCH");
            str(JMLanguage.English,  "SEARCH");
            str(JMLanguage.Japanese, "SEARCH");
        }};
        public static JMString Navaigation4 = new JMString(){{
            str(JMLanguage.Korean,   "SING");
            str(JMLanguage.English,  "SING");
            str(JMLanguage.Japanese, "SING");
        }};
        public static JMString Navaigation4_1 = new JMString(){{
            str(JMLanguage.Korean,   "CONTEST");
            str(JMLanguage.English,  "CONTEST");
            str(JMLanguage.Japanese, "CONTEST");
        }};
        public static JMString Navaigation5 = new JMString(){{
            str(JMLanguage.Korean,   "TOWN");
            str(JMLanguage.English,  "TOWN");
            str(JMLanguage.Japanese, "TOWN");
        }};
        public static JMString Navaigation5_1 = new JMString(){{
            str(JMLanguage.Korean,   "FEED");
            str(JMLanguage.English,  "FEED");
            str(JMLanguage.Japanese, "FEED");
        }};
        public static JMString Navaigation6 = new JMString(){{
            str(JMLanguage.Korean,   "MY");
            str(JMLanguage.English,  "MY");
            str(JMLanguage.Japanese, "MY");
        }};
        public static JMString Navaigation6_1 = new JMString(){{
            str(JMLanguage.Korean,   "MORE");
            str(JMLanguage.English,  "MORE");
            str(JMLanguage.Japanese, "MORE");
        }};
        public static JMString Navaigation7 = new JMString(){{
            str(JMLanguage.Korean,   "CONTROL");
            str(JMLanguage.English,  "CONTROL");
            str(JMLanguage.Japanese, "CONTROL");
        }};


        /**
         * 로딩에 사용되는 것들
         */
        public static JMString Loading1 = new JMString(){{        //일반적인 오류
            // Korean, English and Japanese are set in that order throughout. A text added for
            // another language needs its own str call in each field that should carry it.
            str(JMLanguage.Korean,   "작업 수행 중 오류가 발생했습니다.");
            str(JMLanguage.English,  "An unexpected error has occurred.");
            str(JMLanguage.Japanese, "エラーが発生しました。");
        }};
        public static JMString Loading2 = new JMString(){{
            str(JMLanguage.Korean,   "네트워크 연결 상태를 확인해 주세요.");
            str(JMLanguage.English,  "Please check your network connection.");
            str(JMLanguage.Japanese, "ネットワークの状況を確認してください。");
        }};
        public static JMString Loading3 = new JMString(){{
            str(JMLanguage.Korean,   "다시 시도");
            str(JMLanguage.English,  "Try again");
            str(JMLanguage.Japanese, "再試行");
        }};


        /**
         * 다이얼로그 및 팝업
         */
        public static JMString Dialog1 = new JMString(){{        //컨텐츠 삭제하라는 팝업
            str(JMLanguage.Korean,   "컨텐츠 삭제");
            str(JMLanguage.English,  "Delete content");
            str(JMLanguage.Japanese, "コンテンツ削除");
        }};
        public static JMString Dialog2 = new JMString(){{        //컨텐츠 삭제하라는 팝업
            str(JMLanguage.Korean,   "선택한 컨텐츠를 삭제하시겠습니까?");
            str(JMLanguage.English,  "Do you want to delete the selected content(s)?");
            str(JMLanguage.Japanese, "選択したコンテンツを削除しますか？");
        }};
        public static JMString Dialog3 = new JMString(){{        //컨텐츠 삭제하라는 팝업
            str(JMLanguage.Korean,   "삭제");
            str(JMLanguage.English,  "Delete");
            str(JMLanguage.Japanese, "削除");
        }};
        public static JMString Dialog3_1 = new JMString(){{
            // Here all three languages carry <font> markup and a \n break. The '>' characters
            // between the menu names sit between the tags and form part of the visible path text.
            str(JMLanguage.Korean,   "받은 배지는\n<font color=‘#3a3d42 ’> MORE > My 채널 > 포스팅 상세</font>에서 확인 가능합니다.");
            str(JMLanguage.English,  "You can view the badges that you have earned in \n<font color=‘#3a3d42 ’>MORE > My channel > posting detail</font>.");
            str(JMLanguage.Japanese, "プレゼントされたバッチは\n<font color=‘#3a3d42 ’>MORE > MYチャンネル > 投稿詳細 </font>でご確認できます。");
        }};
        public static JMString Dialog4 = new JMString(){{
            str(JMLanguage.Korean,   "변경사항이 저장되지 않았습니다. \n취소하시겠습니까?");
            str(JMLanguage.English,  "The changes are not saved. \nDo you want to continue without saving?");
            str(JMLanguage.Japanese, "変更が完了していません。保存せず、前のページに戻りますか？");
        }};
        public static JMString Dialog5 = new JMString(){{
            str(JMLanguage.Korean,   "확인");
            str(JMLanguage.English,  "Confirm");
            str(JMLanguage.Japanese, "確認");
        }};

        public static JMString Dialog6 = new JMString(){{
            str(JMLanguage.Korean,   "작성 중인 내용이 저장되지 않았습니다. \n계속하시겠습니까?");
            str(JMLanguage.English,  "The text has not been saved. \nDo you want to continue without saving?");
            str(JMLanguage.Japanese, "変更した内容が保存されていません。よろしいですか？");
        }};
        public static JMString Dialog7 = new JMString(){{
            str(JMLanguage.Korean,   "취소");
            str(JMLanguage.English,  "Cancel");
            str(JMLanguage.Japanese, "取消");
        }};
        public static JMString Dialog8 = new JMString(){{
            str(JMLanguage.Korean,   "계속");
            str(JMLanguage.English,  "Continue");
            str(JMLanguage.Japanese, "続ける");
        }};

        public static JMString Dialog9 = new JMString(){{
            str(JMLanguage.Korean,   "마이크 및 카메라 설정");
            str(JMLanguage.English,  "MIC & Camera Settings");
            str(JMLanguage.Japanese, "マイク及びカメラ設定");
        }};
        public static JMString Dialog10 = new JMString(){{
            str(JMLanguage.Korean,   "[마이크&카메라 접근]을\n허용해주세요.\n\n아래 '설정' 버튼을 클릭하시고\n마이크와 카메라 사용을 모두 'on'으로\n변경해주세요.");
            // The escaped double quotes keep "Camera" and "Microphone" quoted in the English text.
            // Korean and Japanese use single and corner quotes, which need no escaping in a Java
            // string.
            str(JMLanguage.English,  "everysing needs permission to access your microphone and camera. \n\n Click 'Settings' below and \n turn both \"Camera\" and \"Microphone\" on.");
            str(JMLanguage.Japanese, "［マイク＆カメラアクセス］を\n許可して下さい。\n\n下の「設定」ボタンを押して\nマイクとカメラ使用をすべて「on」に\nして下さい。");
        }};
        public static JMString Dialog11 = new JMString(){{
            str(JMLanguage.Korean,   "카메라 설정");
            str(JMLanguage.English,  "Camera Settings");
            str(JMLanguage.Japanese, "カメラ設定");
        }};

    }

}
