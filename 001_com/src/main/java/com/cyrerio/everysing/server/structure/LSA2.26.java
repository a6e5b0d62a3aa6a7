package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Localized string constants for the audition, event, notice and settings screens.
public class LSA2
{
    /**
     * Constants are grouped by screen prefix (Audition, Event, Notice, Setting). The numeric
     * suffix is part of each public field name, so renumbering renames a field that callers refer
     * to.
     */
    public static class My {

        /**
         * Each constant is an anonymous JMString subclass whose instance initializer registers one
         * text per language. It runs once, when LSA2.My is first initialized. Every constant here
         * produces its own anonymous class file.
         */
        public static JMString Audition21 = new JMString()
        {
            {
                // Only Korean, English and Japanese are registered, in that order. Any other
                // JMLanguage value gets no entry from this block.
                str(JMLanguage.Korean, "응모 완료");
                str(JMLanguage.English, "Application Submitted.");
                str(JMLanguage.Japanese, "応募完了");
            }
        };

        public static JMString Audition22 = new JMString()
        {
            {
                // The bracketed menu path is literal text in each language. It is not built from
                // other constants, so renaming those menus leaves this text unchanged, and each
                // language spells its own path.
                str(JMLanguage.Korean, "오디션 응모가 완료되었습니다. [More>오디션>나의 응모 내역]에서 응모 확인을 하실 수 있으며, 오디션 결과는 입력하신 이메일 주소로 발송됩니다. 좋은 결과 있으시길 바랍니다.");
                str(JMLanguage.English, "Your application is complete. You can check the details of your application in [More>Auditions>My Auditions]. You will be notified of your audition results via e-mail. Good luck!");
                // The Japanese text omits the closing well-wish that the Korean and English texts
                // end with.
                str(JMLanguage.Japanese, "AUDITION応募が完了しました。 [More＞AUDITION>応募履歴]で確認できます。AUDITION結果は入力したメールアドレスに送信されます。");
            }
        };

        public static JMString Audition23 = new JMString()
        {
            {
                str(JMLanguage.Korean, "대표 사진 등록");
                str(JMLanguage.English, "Upload Your Profile Picture");
                str(JMLanguage.Japanese, "メイン写真の登録");
            }
        };

        public static JMString Audition24 = new JMString()
        {
            {
                str(JMLanguage.Korean, "대표 사진");
                str(JMLanguage.English, "Profile Picture");
                str(JMLanguage.Japanese, "メイン写真");
            }
        };

        public static JMString Audition25 = new JMString()
        {
            {
                str(JMLanguage.Korean, "대표 사진 설정");
                str(JMLanguage.English, "Profile Picture Settings");
                str(JMLanguage.Japanese, "メイン写真の設定");
            }
        };

        public static JMString Audition26 = new JMString()
        {
            {
                str(JMLanguage.Korean, "사진 선택");
                str(JMLanguage.English, "Select a Picture");
                str(JMLanguage.Japanese, "写真を選択");
            }
        };

        public static JMString Audition27 = new JMString()
        {
            {
                str(JMLanguage.Korean, "대표 사진 삭제");
                str(JMLanguage.English, "Delete Current Profile Picture");
                str(JMLanguage.Japanese, "メイン写真を削除");
            }
        };

        public static JMString Audition28 = new JMString()
        {
            {
                str(JMLanguage.Korean, "오디션 지원 시, 원활한 심사를 위해 필터가 적용되지 않은 정면 사진을 등록하여 주세요.");
                str(JMLanguage.English, "Please select a picture with your full face in view and without any filters or enhancements applied.");
                str(JMLanguage.Japanese, "AUDITIONに応募の際、円滑な審査を行うため加工されていない写真を登録してください。");
            }
        };

        public static JMString Audition29 = new JMString()
        {
            {
                str(JMLanguage.Korean, "응모 정보 입력");
                str(JMLanguage.English, "Enter Application Details");
                str(JMLanguage.Japanese, "応募情報を入力");
            }
        };

        public static JMString Audition30 = new JMString()
        {
            {
                str(JMLanguage.Korean, "지원 분야");
                str(JMLanguage.English, "Category");
                str(JMLanguage.Japanese, "応募ジャンル");
            }
        };

        public static JMString Audition31 = new JMString()
        {
            {
                str(JMLanguage.Korean, "노래");
                str(JMLanguage.English, "Vocals");
                str(JMLanguage.Japanese, "曲");
            }
        };

        public static JMString Audition32 = new JMString()
        {
            {
                str(JMLanguage.Korean, "추후 업데이트를 통해 다른 분야로 지원할 수 있습니다.");
                str(JMLanguage.English, "You may enter this submission to other categories as well.");
                str(JMLanguage.Japanese, "アップデート後、他のジャンルに応募することも可能です。");
            }
        };

        public static JMString Audition33 = new JMString()
        {
            {
                str(JMLanguage.Korean, "응모 곡");
                str(JMLanguage.English, "Submission");
                str(JMLanguage.Japanese, "応募曲");
            }
        };

        public static JMString Audition34 = new JMString()
        {
            {
                str(JMLanguage.Korean, "개인 정보 입력");
                str(JMLanguage.English, "Enter Personal Information");
                str(JMLanguage.Japanese, "個人情報の入力");
            }
        };

        public static JMString Audition35 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이름");
                str(JMLanguage.English, "Name");
                str(JMLanguage.Japanese, "名前");
            }
        };

        public static JMString Audition36 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이메일");
                str(JMLanguage.English, "Email");
                // The embedded \n makes the Japanese label two lines ("メール" over "アドレス"). The
                // Korean and English labels are single-line, so layout code has to allow either.
                str(JMLanguage.Japanese, "メール\nアドレス");
            }
        };

        public static JMString Audition37 = new JMString()
        {
            {
                str(JMLanguage.Korean, "휴대폰");
                str(JMLanguage.English, "Mobile");
                str(JMLanguage.Japanese, "携帯番号");
            }
        };
        /**
         * The underscore-suffixed names (37_1 to 37_9) sit between Audition37 and Audition38. This
         * keeps the existing numbered names unchanged while adding country and date/city selection
         * texts.
         */
        public static JMString Audition37_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "국가");
                str(JMLanguage.English, "Country");
                str(JMLanguage.Japanese, "国");
            }
        };
        public static JMString Audition37_2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "일정/도시");
                str(JMLanguage.English, "Date/City");
                str(JMLanguage.Japanese, "日程/都市");
            }
        };
        public static JMString Audition37_3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "국가를 선택해 주세요.");
                str(JMLanguage.English, "Please select a country.");
                str(JMLanguage.Japanese, "国を選択してください。");
            }
        };
        public static JMString Audition37_4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "도시를 선택해 주세요.");
                str(JMLanguage.English, "Please select a city.");
                str(JMLanguage.Japanese, "都市を選択してください。");
            }
        };
        public static JMString Audition37_5 = new JMString()
        {
            {
                // Audition37_5 asks for the country to be chosen before anything else. Its
                // Japanese text reads as a required-field notice rather than an ordering hint.
                str(JMLanguage.Korean, "국가를 먼저 선택해 주세요.");
                str(JMLanguage.English, "Please select a country first.");
                str(JMLanguage.Japanese, "国を選択してください。(必須)");
            }
        };
        public static JMString Audition37_6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "해당 오디션은 국가만 선택할 수 있습니다.");
                str(JMLanguage.English, "You can only select a country for this audition.");
                str(JMLanguage.Japanese, "該当オーディションは国のみ選択できます。");
            }
        };
        public static JMString Audition37_7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "오디션 일정 및 도시를 선택해 주세요.");
                str(JMLanguage.English, "Please select the date and the location of the audition.");
                str(JMLanguage.Japanese, "オーディション日程及び都市を選択してください。");
            }
        };
        public static JMString Audition37_8 = new JMString()
        {
            {
                str(JMLanguage.Korean, "오디션 일정 및 도시 선택");
                // The Japanese text here is the bare word for "select", while Korean and English
                // spell out date and city.
                str(JMLanguage.English, "Select a date/city");
                str(JMLanguage.Japanese, "選択");
            }
        };
        public static JMString Audition37_9 = new JMString()
        {
            {
                str(JMLanguage.Korean, "국가 선택");
                str(JMLanguage.English, "Select a country");
                str(JMLanguage.Japanese, "国家選択");
            }
        };


        public static JMString Audition38 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이름을 입력해 주세요.");
                str(JMLanguage.English, "Enter name");
                str(JMLanguage.Japanese, "名前を入力してください。");
            }
        };

        public static JMString Audition39 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이메일을 입력해 주세요.");
                str(JMLanguage.English, "Enter email address");
                str(JMLanguage.Japanese, "メールアドレスを入力してください。");
            }
        };

        public static JMString Audition40 = new JMString()
        {
            {
                str(JMLanguage.Korean, "휴대폰 번호를 입력해 주세요.");
                str(JMLanguage.English, "Enter mobile number");
                str(JMLanguage.Japanese, "携帯番号を入力してください。");
            }
        };

        public static JMString Audition41 = new JMString()
        {
            {
                str(JMLanguage.Korean, "미리보기");
                str(JMLanguage.English, "Preview");
                str(JMLanguage.Japanese, "プレビュー");
            }
        };

        public static JMString Audition42 = new JMString()
        {
            {
                str(JMLanguage.Korean, "확인");
                str(JMLanguage.English, "Confirm");
                str(JMLanguage.Japanese, "確認");
            }
        };
        /**
         * Audition42_1 uses the same underscore scheme, slotted after Audition42 without
         * renumbering Audition43 onward.
         */
        public static JMString Audition42_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "업로드 완료 후 응모가 완료됩니다.");
                str(JMLanguage.English, "Your application will be complete once your submission is uploaded.");
                str(JMLanguage.Japanese, "アップロード完了後、応募完了となります。");
            }
        };
        public static JMString Audition43 = new JMString()
        {
            {
                // The \n splits the result notice and the well-wish onto two lines in Korean and
                // English. The Japanese text is a single sentence with no line break.
                str(JMLanguage.Korean, "오디션 결과는 입력하신 이메일 주소로 발송됩니다.\n좋은 결과 있으시길 바랍니다.");
                str(JMLanguage.English, "You will be notified of your audition results via e-mail. \nGood luck!");
                str(JMLanguage.Japanese, "AUDITION結果は入力したメールアドレスに送信されます。");
            }
        };

        public static JMString Audition44 = new JMString()
        {
            {
                str(JMLanguage.Korean, "응모 정보");
                str(JMLanguage.English, "Application Information");
                str(JMLanguage.Japanese, "応募情報");
            }
        };

        public static JMString Audition45 = new JMString()
        {
            {
                str(JMLanguage.Korean, "응모 날짜");
                str(JMLanguage.English, "Application Date");
                str(JMLanguage.Japanese, "応募日");
            }
        };

        public static JMString Audition46 = new JMString()
        {
            {
                str(JMLanguage.Korean, "개인 정보");
                str(JMLanguage.English, "Personal Information");
                str(JMLanguage.Japanese, "個人情報");
            }
        };

        public static JMString Audition47 = new JMString()
        {
            {
                str(JMLanguage.Korean, "성별");
                str(JMLanguage.English, "Gender");
                str(JMLanguage.Japanese, "性別");
            }
        };

        public static JMString Audition48 = new JMString()
        {
            {
                str(JMLanguage.Korean, "남");
                str(JMLanguage.English, "Male");
                str(JMLanguage.Japanese, "男性");
            }
        };

        public static JMString Audition49 = new JMString()
        {
            {
                str(JMLanguage.Korean, "여");
                str(JMLanguage.English, "Female");
                str(JMLanguage.Japanese, "女性");
            }
        };

        public static JMString Audition50 = new JMString()
        {
            {
                str(JMLanguage.Korean, "생년월일");
                str(JMLanguage.English, "Date of Birth");
                str(JMLanguage.Japanese, "生年月日");
            }
        };

        public static JMString Audition51 = new JMString()
        {
            {
                str(JMLanguage.Korean, "지원 가능한 곡이 없습니다.");
                str(JMLanguage.English, "You have no recordings available for submission.");
                str(JMLanguage.Japanese, "参加できる曲がありません。");
            }
        };

        public static JMString Event1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이벤트");
                str(JMLanguage.English, "Event");
                str(JMLanguage.Japanese, "EVENT");
            }
        };

        public static JMString Event1_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "진행중");
                // The English text is only the suffix "ing", not a full word. Any code that shows
                // it should expect a fragment.
                str(JMLanguage.English, "ing");
                str(JMLanguage.Japanese, "進行中");
            }
        };

        public static JMString Event2 = new JMString()
        {
            {
                // The same pattern is used for every language. Each keeps exactly two %s
                // placeholders, so callers pass the same two arguments regardless of language, and
                // "A ~ B" results from arguments "A" and "B". Adding, removing or reordering a
                // placeholder in only one language would break callers for that language alone.
                str(JMLanguage.Korean, "%s ~ %s");
                str(JMLanguage.English, "%s ~ %s");
                str(JMLanguage.Japanese, "%s ~ %s");
            }
        };

        public static JMString Notice1 = new JMString()
        {
            {
                // The Japanese text uses the full-width ampersand "＆". The Korean and English
                // texts use the ASCII "&".
                str(JMLanguage.Korean, "공지&뉴스");
                str(JMLanguage.English, "Notice & News");
                str(JMLanguage.Japanese, "お知らせ＆ニュース");
            }
        };

        public static JMString Setting1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "설정");
                str(JMLanguage.English, "Settings");
                str(JMLanguage.Japanese, "設定");
            }
        };

        public static JMString Setting2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "개인 설정");
                str(JMLanguage.English, "Personal Settings");
                str(JMLanguage.Japanese, "個人設定");
            }
        };

        public static JMString Setting3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "계정 설정");
                str(JMLanguage.English, "Account Settings");
                str(JMLanguage.Japanese, "アカウント設定");
            }
        };

        public static JMString Setting4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "차단된 사용자 관리");
                str(JMLanguage.English, "Manage Blocked Users");
                str(JMLanguage.Japanese, "ブロックリスト管理");
            }
        };

        public static JMString Setting5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "점수 기능 이용");
                str(JMLanguage.English, "Display Scores");
                str(JMLanguage.Japanese, "点数オプションを利用");
            }
        };

        public static JMString Setting6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "녹음/녹화 포스팅 설정");
                str(JMLanguage.English, "Posting Settings");
                str(JMLanguage.Japanese, "録音/録画の投稿設定");
            }
        };

        public static JMString Setting7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "고화질 재생");
                str(JMLanguage.English, "Allow HD Playback");
                str(JMLanguage.Japanese, "高画質再生");
            }
        };

        public static JMString Setting8 = new JMString()
        {
            {
                str(JMLanguage.Korean, "고화질 저장 및 업로드");
                str(JMLanguage.English, "Allow HD Recording & Uploading");
                str(JMLanguage.Japanese, "高画質保存またはアップロード");
            }
        };

        public static JMString Setting9 = new JMString()
        {
            {
                // "PUSH" stays in Latin letters in the Korean and English texts. Japanese writes
                // it as "Push".
                str(JMLanguage.Korean, "PUSH 설정");
                str(JMLanguage.English, "PUSH Settings");
                str(JMLanguage.Japanese, "Push通知の設定");
            }
        };

    }
}
