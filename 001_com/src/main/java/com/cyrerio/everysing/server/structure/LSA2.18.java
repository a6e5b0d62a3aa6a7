package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/*
 * Localized text entries for the Home (club) and My (channel and main menu) screens.
 */
public class LSA2 {


    /**
     * A static nested class is initialized on its first use, so the Home entries are built only
     * when one of them is first read, separately from My.
     */
    public static class Home {

        /**
         * Each entry is an anonymous JMString subclass whose instance initializer registers one
         * text per language with str. The fields are static but not final, so any code can
         * reassign them.
         */
        public static JMString Club23_1 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "알 수 없는 이유로 이미지 등록에 실패했습니다.");
                        str(JMLanguage.English, "Picture change failed due to an unkonwn issue.");
                        str(JMLanguage.Japanese,"原因不明のエラーでエンブレム登録が失敗しました。");
                    }
                };
        public static JMString Club24 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "엠블럼 삭제");
                        str(JMLanguage.English, "Delete Club Emblem");
                        str(JMLanguage.Japanese,"エンブレム削除");
                    }
                };
        public static JMString Club25 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "Club 개설");
                        str(JMLanguage.English, "Create a New Club");
                        str(JMLanguage.Japanese,"Club開設");
                    }
                };
        public static JMString Club26 =
                new JMString() {
                    {
                        // The %s placeholder appears once in every language. Keep it that way so
                        // the same single argument suits whichever language is chosen.
                        str(JMLanguage.Korean, "%s Club을 개설하시겠습니까?");
                        str(JMLanguage.English, "Do you want to create Club %s?");
                        str(JMLanguage.Japanese,"%s Clubを開設しますか？");
                    }
                };
        public static JMString Club27 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "보다 믿을 수 있고, 활발한 Club 활동을 위해 Club 개설 시 아래의 자격이 필요합니다.");
                        str(JMLanguage.English, "Members creating a Club must meet the following requirements in order to ensure reliable and enjoyable operation of Clubs.");
                        str(JMLanguage.Japanese,"Clubを開設するためには下記の条件が必要となります。");
                    }
                };
        public static JMString Club28 =
                new JMString() {
                    {
                        // The one-week period is written into each language. Club29 is the
                        // matching message shown when the period has not passed.
                        str(JMLanguage.Korean, "에브리싱 가입 후 1주일이 경과해야 합니다.");
                        str(JMLanguage.English, "Must have been a member of everysing for one week or longer.");
                        str(JMLanguage.Japanese,"everysingに登録してから一週間経過しないといけません。");
                    }
                };
        public static JMString Club29 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "가입 후 일주일이 경과하지 않았습니다.");
                        str(JMLanguage.English, "You haven't been a member of everysing for one week yet.");
                        str(JMLanguage.Japanese,"登録から一週間が経過していません。");
                    }
                };
        public static JMString Club30 =
                new JMString() {
                    {
                        // The 10 here is literal text, not a placeholder. If the posting
                        // requirement changes, all three languages must be edited by hand.
                        str(JMLanguage.Korean, "10개 이상의 포스팅을 업로드 해야합니다.");
                        str(JMLanguage.English, "Must have created 10 or more postings.");
                        str(JMLanguage.Japanese,"10曲以上の投稿が必要です。");
                    }
                };
        public static JMString Club31 =
                new JMString() {
                    {
                        // %d takes an integer, so all three languages must keep exactly one %d.
                        // When formatted with 3, the English reads "You must create 3 more
                        // postings in order to create a Club."
                        str(JMLanguage.Korean, "%d개의 포스팅이 더 필요합니다.");
                        str(JMLanguage.English, "You must create %d more postings in order to create a Club.");
                        str(JMLanguage.Japanese,"%d件の投稿が必要です。");
                    }
                };
        public static JMString Club32 =
                new JMString() {
                    {
                        // This count is also literal text. It pairs with Club33, which carries the
                        // remaining number as %d.
                        str(JMLanguage.Korean, "에브리싱 앱에 출석을 10회 이상 하셔야 합니다.");
                        str(JMLanguage.English, "Must have visited everysing at least 10 times.");
                        str(JMLanguage.Japanese,"everysingアプリに10回以上の接続が必要です。");
                    }
                };
        public static JMString Club33 =
                new JMString() {
                    {
                        // This is the shortfall message paired with Club32. Formatted with 4, the
                        // Korean asks for at least 4 more visits.
                        str(JMLanguage.Korean, "최소 %d회의 출석을 더 하셔야 합니다.");
                        str(JMLanguage.English, "You need to visit everysing %d more times to create a Club.");
                        str(JMLanguage.Japanese,"最低 %d回の接続が必要です。");
                    }
                };
        public static JMString Club34 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "Club 기능 개선을 위한 테스트 기간입니다.");
                        str(JMLanguage.English, "Club is currently undergoing maintentance to test potential improvements.");
                        str(JMLanguage.Japanese,"Club機能改善のためのテスト期間です。");
                    }
                };
        public static JMString Club35 =
                new JMString() {
                    {
                        // The \n is an explicit line break inside the dialog text. The space
                        // before it is part of the string.
                        str(JMLanguage.Korean, "가입 대기 중에는 Club 개설할 수 없습니다. \n이전 신청을 취소하고 새로운 Club을 개설할 수 있습니다.");
                        str(JMLanguage.English, "You may not create a Club if your application to another Club is currently pending. \nTo create a Club, you must first withdraw your pending application.");
                        str(JMLanguage.Japanese,"Club所属申請中はClub開設はできません。 \n申請を取消してから新しいClubの開設が可能です。");
                    }
                };

        public static JMString Club36 =
                new JMString() {
                    {
                        // The first sentence repeats Club34 in every language. Edit both entries
                        // together so the two notices still agree.
                        str(JMLanguage.Korean, "Club 기능 개선을 위한 테스트 기간입니다. \n테스트 기간 이후 Club 레벨 및 Club 가입 가능 멤버 수는 변동될 수 있습니다.");
                        // Line breaks are stored per language. The English text here has no \n, so
                        // each language breaks its lines on its own.
                        str(JMLanguage.English, "Club is currently undergoing maintentance to test potential improvements. Club Levels and maximum capacity of Clubs may be changed after the testing period.");
                        str(JMLanguage.Japanese,"Club機能改善のためのテスト期間です。\nテスト期間後、ClubレベルまたはClub所属メンバー上限数が変わる恐れがあります。");
                    }
                };

        public static JMString Club37 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "회원님은 다수의 신고로 인해 Club 개설이 제한 됩니다.");
                        str(JMLanguage.English, "You are restricted from creating a new Club due to receiving multiple reports from other members.");
                        str(JMLanguage.Japanese,"通報を多数受けると、Club開設が制限されます。");
                    }
                };


    }

    /**
     * Holds the My screen texts: main menu entries (Main…) and channel labels (Channel…).
     */
    public static class My {

        public static JMString Main1 =
                new JMString() {
                    {
                        // These values are the same in all three languages, yet each language is
                        // still registered explicitly.
                        str(JMLanguage.Korean, "MY");
                        str(JMLanguage.English, "MY");
                        str(JMLanguage.Japanese,"MY");
                    }
                };

        public static JMString Main1_1 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "MORE");
                        str(JMLanguage.English, "MORE");
                        str(JMLanguage.Japanese,"MORE");
                    }
                };

        public static JMString Main2 =
                new JMString() {
                    {
                        // The trailing " >" is part of the label in every language.
                        str(JMLanguage.Korean, "My 채널 >");
                        str(JMLanguage.English, "My Channel >");
                        str(JMLanguage.Japanese,"MYチャンネル >");
                    }
                };

        public static JMString Main3 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "CLUB 찾기");
                        str(JMLanguage.English, "Search CLUB");
                        // This local exists only inside the initializer block. Passing it has the
                        // same effect as passing the literal directly.
                        String ja = "CLUBを探す";
                        str(JMLanguage.Japanese,ja);
                    }
                };

        public static JMString Main4 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "신청중");
                        str(JMLanguage.English, "Request in process");
                        str(JMLanguage.Japanese,"申請中");
                    }
                };

        public static JMString Main5 =
                new JMString() {
                    {
                        // %s is used here for a count. Every language keeps exactly one %s so a
                        // single argument works in each.
                        str(JMLanguage.Korean, "%s개");
                        str(JMLanguage.English, "Total %s");
                        str(JMLanguage.Japanese,"%s個");
                    }
                };

        public static JMString Main6 =
                new JMString() {
                    {
                        // The trailing P is fixed text after the substituted value, so 120 becomes
                        // "120P".
                        str(JMLanguage.Korean, "%sP");
                        str(JMLanguage.English, "%sP");
                        str(JMLanguage.Japanese,"%sP");
                    }
                };

        public static JMString Main7 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "아이템 샵");
                        str(JMLanguage.English, "Item Shop");
                        str(JMLanguage.Japanese,"アイテムショップ");
                    }
                };

        public static JMString Main8 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "월 단위의 에브리싱 VIP이용권을 구매해보세요!");
                        str(JMLanguage.English, "Purchase the monthly everysing VIP!");
                        str(JMLanguage.Japanese,"月単位で買えるEVERYSING VIP利用券はいかがでしょうか。");
                    }
                };

        public static JMString Main9 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "에브리싱 VIP 회원 입니다.");
                        str(JMLanguage.English, "Your VIP membership is currently active.");
                        str(JMLanguage.Japanese,"everysingVIP会員です。");
                    }
                };

        public static JMString Main10 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "상세 보기");
                        str(JMLanguage.English, "See more");
                        str(JMLanguage.Japanese,"詳しく見る");
                    }
                };

        public static JMString Main11 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "내 활동");
                        str(JMLanguage.English, "My Activities");
                        str(JMLanguage.Japanese,"MY活動");
                    }
                };

        public static JMString Main12 =
                new JMString() {
                    {
                        // Only the Korean label carries a line break. The other languages stay on
                        // one line.
                        str(JMLanguage.Korean, "반주음\n즐겨찾기");
                        str(JMLanguage.English, "Favorites");
                        str(JMLanguage.Japanese,"お気に入り");
                    }
                };

        public static JMString Main13 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "내 녹음/녹화곡");
                        str(JMLanguage.English, "My Recordings");
                        str(JMLanguage.Japanese,"録音/録画した曲");
                    }
                };


        /**
         * Main13_1 and Main13_2 are halves of Main13. In Korean and Japanese, joining the two
         * gives exactly Main13, such as "録音" + "/録画した曲". Change all three entries together.
         */
        public static JMString Main13_1 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "내 녹음");
                        str(JMLanguage.English, "My");
                        str(JMLanguage.Japanese,"録音");
                    }
                };

        public static JMString Main13_2 =
                new JMString() {
                    {
                        // This half starts with the slash, so the first half must not end with
                        // one.
                        str(JMLanguage.Korean, "/녹화곡");
                        str(JMLanguage.English, "Recordings");
                        str(JMLanguage.Japanese,"/録画した曲");
                    }
                };

        public static JMString Main14 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "오디션");
                        str(JMLanguage.English, "Auditions");
                        str(JMLanguage.Japanese,"AUDITION");
                    }
                };

        public static JMString Main15 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "이벤트");
                        str(JMLanguage.English, "Events");
                        str(JMLanguage.Japanese,"EVENT");
                    }
                };

        public static JMString Main16 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "공지&뉴스");
                        str(JMLanguage.English, "Announcements & News");
                        str(JMLanguage.Japanese,"お知らせ＆ニュース");
                    }
                };

        public static JMString Main17 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "알림");
                        str(JMLanguage.English, "Notifications");
                        str(JMLanguage.Japanese,"Notifications");
                    }
                };

        public static JMString Main18 =
                new JMString() {
                    {
                        // The Korean and English versions of this confirmation differ in line
                        // breaks. The English and Japanese put the question on a second line.
                        str(JMLanguage.Korean, "변경 사항이 저장되지 않았습니다. 취소하시겠습니까?");
                        str(JMLanguage.English, "The changes have not been saved. \nDo you want to continue without saving?");
                        str(JMLanguage.Japanese,"変更が完了していません。\n保存せず、前のページに戻りますか？");
                    }
                };

        public static JMString Main19 =
                new JMString() {
                    {
                        // This is the discard-text confirmation. Main20 and Main21 supply the
                        // Cancel and Confirm button labels.
                        str(JMLanguage.Korean, "작성 중인 내용이 저장되지 않습니다. 계속하시겠습니까?");
                        str(JMLanguage.English, "The text has not been saved. \nDo you want to continue without saving?");
                        str(JMLanguage.Japanese,"変更が完了していません。よろしいですか？");
                    }
                };

        public static JMString Main20 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "취소");
                        str(JMLanguage.English, "Cancel");
                        str(JMLanguage.Japanese,"取消");
                    }
                };

        public static JMString Main21 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "확인");
                        str(JMLanguage.English, "Confirm");
                        str(JMLanguage.Japanese,"確認");
                    }
                };

        public static JMString Main22 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "에브리싱에 로그인 하고\n다양한 나만의 기능을 사용해보세요!");
                        str(JMLanguage.English, "Log in to everysing and\n use various features!");
                        str(JMLanguage.Japanese,"everysingにログインして\n様々な機能を体感しよう！");
                    }
                };

        /**
         * Main22_1 and Main22_2 are Main22 split at its \n. In Korean and Japanese the halves
         * joined with a line break equal Main22. Keep the three entries in step.
         */
        public static JMString Main22_1 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "에브리싱에 로그인 하고");
                        str(JMLanguage.English, "Log in to everysing and");
                        str(JMLanguage.Japanese,"everysingにログインして");
                    }
                };

        public static JMString Main22_2 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "다양한 나만의 기능을 사용해보세요!");
                        // The English second half differs in wording from the English Main22. Only
                        // the Korean and Japanese halves reproduce their full string.
                        str(JMLanguage.English, "get access to personalized features!");
                        str(JMLanguage.Japanese,"様々な機能を体感しよう！");
                    }
                };

        public static JMString Main22_3 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "로그인 해주세요");
                        str(JMLanguage.English, "Log in to everysing");
                        str(JMLanguage.Japanese,"ログインしてください。");
                    }
                };

        public static JMString Main23 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "로그인");
                        str(JMLanguage.English, "Login");
                        str(JMLanguage.Japanese,"ログイン");
                    }
                };

        public static JMString Channel1 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "My 채널");
                        str(JMLanguage.English, "My Channel");
                        str(JMLanguage.Japanese,"MYチャンネル");
                    }
                };

        public static JMString Channel2 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "프로필");
                        str(JMLanguage.English, "Profile");
                        str(JMLanguage.Japanese,"プロフィール");
                    }
                };

        public static JMString Channel3 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "커버");
                        str(JMLanguage.English, "Cover");
                        str(JMLanguage.Japanese,"カバー画像");
                    }
                };

        public static JMString Channel4 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "방문자");
                        str(JMLanguage.English, "Visitors");
                        str(JMLanguage.Japanese,"訪問者");
                    }
                };

        public static JMString Channel5 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "팔로워");
                        str(JMLanguage.English, "Followers");
                        str(JMLanguage.Japanese,"フォロワー");
                    }
                };

        public static JMString Channel6 =
                new JMString() {
                    {
                        str(JMLanguage.Korean, "팔로잉");
                        str(JMLanguage.English, "Following");
                        str(JMLanguage.Japanese,"フォロー");
                    }
                };

    }

}
