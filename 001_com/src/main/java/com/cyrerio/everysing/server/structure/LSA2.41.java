package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * The texts are literal Korean, Japanese and non-ASCII punctuation such as "…", so this file must
 * be compiled with the encoding it is saved in, or the strings arrive garbled.
 */
public class LSA2  {

    /**
     * Each field is an anonymous JMString subclass whose instance initializer registers one text
     * per language when the object is built. The fields are static and not final, so any code can
     * reassign them at runtime.
     */
    public static class Town {
        // ########## Feed ##########
        public static JMString Feed19 = new JMString() {{
            str(JMLanguage.Korean, "Feed로 돌아가기");
            str(JMLanguage.English, "Go back to Feed");
            str(JMLanguage.Japanese, "FEEDに戻る");
        }};
        public static JMString Feed20= new JMString() {{
            str(JMLanguage.Korean, "로그인을 하시면 에브리싱 스타들을 팔로우할 수 있습니다");
            str(JMLanguage.English, "Login to follow everysing stars");
            str(JMLanguage.Japanese, "ログインするとeverysing Starをフォローすることができます。");
        }};

        // ########## Club ##########
        public static JMString Club1 = new JMString() {{
            // The \n splits the text into two lines in every language, and the English wording
            // does not follow the Korean line for line.
            str(JMLanguage.Korean, "인기 Club의 포스팅!\n인기 Club 멤버의 노래를 즐기세요!");
            str(JMLanguage.English, "Postings from the Hottest Clubs!\nCheck out the rising stars of these Clubs!");
            str(JMLanguage.Japanese, "人気Clubの投稿!\n人気Clubのメンバーの歌を聴こう！");
        }};
        public static JMString Club2 = new JMString() {{
            str(JMLanguage.Korean, "전체 Club 보러 가기");
            str(JMLanguage.English, "See all Clubs");
            str(JMLanguage.Japanese, "すべてのClubを見る");
        }};
        public static JMString Club3 = new JMString() {{
            str(JMLanguage.Korean, "에브리싱");
            str(JMLanguage.English, "everysing");
            str(JMLanguage.Japanese, "everysing");
        }};
        public static JMString Club4 = new JMString() {{
            str(JMLanguage.Korean, "가입신청");
            str(JMLanguage.English, "Apply");
            str(JMLanguage.Japanese, "所属申請");
        }};
        public static JMString Club5 = new JMString() {{
            str(JMLanguage.Korean, "신청 취소");
            str(JMLanguage.English, "Cancel Application");
            str(JMLanguage.Japanese, "申請を取消す");
        }};
        public static JMString Club6 = new JMString() {{
            str(JMLanguage.Korean, "Club 정보");
            str(JMLanguage.English, "Club Information");
            str(JMLanguage.Japanese, "Clubの情報");
        }};
        public static JMString Club7 = new JMString() {{
            str(JMLanguage.Korean, "Club 관리");
            str(JMLanguage.English, "Club Management");
            str(JMLanguage.Japanese, "Clubの管理");
        }};
        public static JMString Club8 = new JMString() {{
            str(JMLanguage.Korean, "허가제 Club");
            str(JMLanguage.English, "Private Club");
            str(JMLanguage.Japanese, "Club(承認タイプ)");
        }};
        public static JMString Club9 = new JMString() {{
            str(JMLanguage.Korean, "공개 Club");
            str(JMLanguage.English, "Public Club");
            str(JMLanguage.Japanese, "Club(公開タイプ)");
        }};
        public static JMString Club10= new JMString() {{
            str(JMLanguage.Korean, "포스팅");
            str(JMLanguage.English, "Posting");
            str(JMLanguage.Japanese, "投稿");
        }};
        public static JMString Club11= new JMString() {{
            str(JMLanguage.Korean, "톡톡");
            str(JMLanguage.English, "Talk");
            str(JMLanguage.Japanese, "トーク");
        }};
        public static JMString Club12= new JMString() {{
            str(JMLanguage.Korean, "멤버");
            str(JMLanguage.English, "Member");
            str(JMLanguage.Japanese, "メンバー");
        }};
        public static JMString Club13= new JMString() {{
            str(JMLanguage.Korean, "인기순");
            str(JMLanguage.English, "By Popularity");
            str(JMLanguage.Japanese, "人気順");
        }};
        public static JMString Club14= new JMString() {{
            str(JMLanguage.Korean, "최신순");
            str(JMLanguage.English, "By Date");
            str(JMLanguage.Japanese, "最新順");
        }};
        public static JMString Club15= new JMString() {{
            // Korean and English match Club8 but Japanese differs, so Club8 and Club15 cannot be
            // swapped without changing the Japanese display.
            str(JMLanguage.Korean, "허가제 Club");
            str(JMLanguage.English, "Private Club");
            str(JMLanguage.Japanese, "非公開のClub");
        }};
        public static JMString Club16= new JMString() {{
            str(JMLanguage.Korean, "가입 신청서 작성 후, Club 리더의 승인이 있어야 가입이 가능합니다.");
            str(JMLanguage.English, "To join a Private Club, your application must be approved by the Club Leader.");
            str(JMLanguage.Japanese, "所属申請書を作成後、Clubのリーダーの承認が必要です。");
        }};
        public static JMString Club17= new JMString() {{
            str(JMLanguage.Korean, "공개 Club");
            str(JMLanguage.English, "Public Club");
            str(JMLanguage.Japanese, "公開のClub");
        }};
        public static JMString Club18= new JMString() {{
            str(JMLanguage.Korean, "신청 즉시 가입되는 공개 Club입니다.");
            str(JMLanguage.English, "Anyone can join a Public Club.");
            str(JMLanguage.Japanese, "随時所属が可能なClubです。");
        }};
        public static JMString Club19= new JMString() {{
            str(JMLanguage.Korean, "톡톡 메뉴는 Club 멤버만 이용할 수 있습니다.");
            str(JMLanguage.English, "Talk is only available for Club members");
            str(JMLanguage.Japanese, "トークメニューはClubメンバーのみご利用頂けます。");
        }};
        public static JMString Club20= new JMString() {{
            str(JMLanguage.Korean, "랭킹 안내");
            str(JMLanguage.English, "Ranking information");
            str(JMLanguage.Japanese, "ランキング情報");
        }};
        public static JMString Club21= new JMString() {{
            str(JMLanguage.Korean, "현재 랭킹 정보를 알려드립니다");
            str(JMLanguage.English, "This Club's current rank is…");
            str(JMLanguage.Japanese, "現在のランキング情報をお知らせします。");
        }};
        public static JMString Club22= new JMString() {{
            // One %d for the rank. Korean and Japanese put the suffix after the number, while
            // English puts "No." before it, so the number cannot be concatenated outside the
            // format.
            str(JMLanguage.Korean, "%d위");
            str(JMLanguage.English, "No. %d");
            str(JMLanguage.Japanese, "%d位");
        }};
        public static JMString Club22_1= new JMString() {{
            // Rank suffix without the number; no English text
            str(JMLanguage.Korean, "위");
            str(JMLanguage.Japanese, "位");
        }};
        public static JMString Club23= new JMString() {{
            str(JMLanguage.Korean, "Club 레벨");
            str(JMLanguage.English, "Club Level");
            str(JMLanguage.Japanese, "Clubレベル");
        }};
        public static JMString Club24= new JMString() {{
            str(JMLanguage.Korean, "누적 활동 지수");
            str(JMLanguage.English, "CAPs(Club Activity Points) earned");
            str(JMLanguage.Japanese, "アクティビティ合計ポイント");
        }};
        public static JMString Club25= new JMString() {{
            // One %d placeholder in each language, with the unit after the number.
            str(JMLanguage.Korean, "%d점");
            str(JMLanguage.English, "%d points");
            str(JMLanguage.Japanese, "%d点");
        }};
        public static JMString Club26= new JMString() {{
            // Two %d placeholders, target level first and required points second, in the same
            // order in all three languages. Plain %d takes arguments by position, so reordering
            // them in one translation would swap the values.
            str(JMLanguage.Korean, "레벨 %d로 상승하기 위해서 Club 활동 지수 %d점이 필요합니다.");
            str(JMLanguage.English, "To advance to Club Level %d, you need %d Club activity points.");
            str(JMLanguage.Japanese, "レベル %dになるためにはClub活動指数%d点が必要となります。");
        }};
        public static JMString Club26_1= new JMString() {{
            str(JMLanguage.Korean, "Club 최고 레벨을 달성하셨습니다. 축하합니다!");
            str(JMLanguage.English, "Congratulations! Your Club has reached the highest possible Level!");
            str(JMLanguage.Japanese, "Clubが最高レベルに到達しました。おめでとうございます！");
        }};
        public static JMString Club27= new JMString() {{
            // Club27 repeats Club4's three texts but is a separate object, so editing one leaves
            // the other unchanged.
            str(JMLanguage.Korean, "가입신청");
            str(JMLanguage.English, "Apply");
            str(JMLanguage.Japanese, "所属申請");
        }};
        public static JMString Club28= new JMString() {{
            str(JMLanguage.Korean, "확인");
            str(JMLanguage.English, "Confirm");
            str(JMLanguage.Japanese, "確認");
        }};
        public static JMString Club29= new JMString() {{
            // The 300-character limit exists here only as text in each language. Nothing in this
            // file enforces it, so changing the limit means updating all three strings.
            str(JMLanguage.Korean, "가입신청서를 작성해 주세요. (필수, 300자 이내)");
            str(JMLanguage.English, "Please complete your application (required, max 300 characters)");
            str(JMLanguage.Japanese, "所属申請書を作成してください。(必須、300文字以内)");
        }};
        public static JMString Club30= new JMString() {{
            str(JMLanguage.Korean, "가입신청이 완료되었습니다.");
            str(JMLanguage.English, "Your application has been submitted.");
            str(JMLanguage.Japanese, "所属申請が完了しました。");
        }};
        public static JMString Club31= new JMString() {{
            str(JMLanguage.Korean, "Club 가입");
            str(JMLanguage.English, "Join Club");
            str(JMLanguage.Japanese, "Clubに所属");
        }};
        public static JMString Club32= new JMString() {{
            // Exactly one %s for the club name. Korean and Japanese place it before "Club",
            // English after it. An edit that adds or drops a placeholder breaks formatting for
            // that language only.
            str(JMLanguage.Korean, "%s Club에 가입하시겠습니까?");
            str(JMLanguage.English, "Do you wish to join Club %s?");
            str(JMLanguage.Japanese, "%s Clubに所属しますか？");
        }};
        public static JMString Club33= new JMString() {{
            // Club33 and Club35 hold the same texts as Club31 as separate objects, so each must be
            // edited on its own.
            str(JMLanguage.Korean, "Club 가입");
            str(JMLanguage.English, "Join Club");
            str(JMLanguage.Japanese, "Clubに所属");
        }};
        public static JMString Club34= new JMString() {{
            str(JMLanguage.Korean, "하나의 Club만 가입하실 수 있습니다.");
            str(JMLanguage.English, "You may only join one Club at a time.");
            str(JMLanguage.Japanese, "一つのClubしか所属できません。");
        }};
        public static JMString Club35= new JMString() {{
            str(JMLanguage.Korean, "Club 가입");
            str(JMLanguage.English, "Join Club");
            str(JMLanguage.Japanese, "Clubに所属");
        }};
        public static JMString Club36= new JMString() {{
            str(JMLanguage.Korean, "Club 멤버 정원 초과로 가입할 수 없습니다.");
            str(JMLanguage.English, "You cannot join this Club at this time because this Club has reached maximum capacity.");
            str(JMLanguage.Japanese, "人数上限により所属できません。");
        }};
        public static JMString Club37= new JMString() {{
            str(JMLanguage.Korean, "Club 가입신청 취소");
            str(JMLanguage.English, "Cancel Application");
            str(JMLanguage.Japanese, "Club所属申請を取消す");
        }};
        public static JMString Club38= new JMString() {{
            str(JMLanguage.Korean, "Club 가입신청을 취소하시겠습니까?");
            str(JMLanguage.English, "Do you want to cancel your Club application?");
            str(JMLanguage.Japanese, "Club所属申請を取消しますか？");
        }};
        public static JMString Club39= new JMString() {{
            // One %s for the club name, placed differently per language just as in Club32.
            str(JMLanguage.Korean, "%s Club에 가입되었습니다.");
            str(JMLanguage.English, "You have succefully joined Club %s.");
            str(JMLanguage.Japanese, "%s Clubに所属しました。");
        }};
        public static JMString Club40= new JMString() {{
            str(JMLanguage.Korean, "가입 대기 중에는 새로운 Club에 가입할 수 없습니다. 이전 신청 취소 후 새로운 Club에 가입할 수 있습니다.");
            str(JMLanguage.English, "You may not apply to join a Club while you have a pending application to join another Club. You may cancel your existing application if you would like to join another Club.");
            str(JMLanguage.Japanese, "所属申請中にはClub開設ができません。 申請を取消してから新しいClub開設が可能です。");
        }};
        public static JMString Club41= new JMString() {{
            // One %s for the club name. Korean and Japanese break the line with \n before the
            // question, but the English text has no break.
            str(JMLanguage.Korean, "%s Club의 가입 신청이 취소됩니다. \n계속하시겠습니까?");
            str(JMLanguage.English, "Your request to join Club %s will cancel. Do you wish to continue?");
            str(JMLanguage.Japanese, "%s Clubの所属申請がキャンセルされます。 \nよろしいでしょうか？");
        }};
        public static JMString Club42= new JMString() {{
            str(JMLanguage.Korean, "회원님은 다수의 신고로 인해 Club 가입이 제한됩니다.");
            str(JMLanguage.English, "You are restricted from joining a Club because other members have filed multiple reports against you.");
            str(JMLanguage.Japanese, "会員様は多くの報告により、Club所属が制限されています。");
        }};
        public static JMString Club43= new JMString() {{
            str(JMLanguage.Korean, "업로드 된 포스팅이 없습니다.");
            str(JMLanguage.English, "It's awfully quiet here…");
            str(JMLanguage.Japanese, "投稿がありません");
        }};
        public static JMString Club44= new JMString() {{
            str(JMLanguage.Korean, "글쓰기");
            str(JMLanguage.English, "Post");
            str(JMLanguage.Japanese, "書く");
        }};
        public static JMString Club45= new JMString() {{
            str(JMLanguage.Korean, "공지");
            str(JMLanguage.English, "Announcement");
            str(JMLanguage.Japanese, "お知らせ");
        }};
        public static JMString Club46= new JMString() {{
            str(JMLanguage.Korean, "Club 공지");
            str(JMLanguage.English, "Club Announcement");
            str(JMLanguage.Japanese, "Clubのお知らせ");
        }};
        public static JMString Club47= new JMString() {{
            str(JMLanguage.Korean, "더보기");
            str(JMLanguage.English, "See more");
            str(JMLanguage.Japanese, "もっと見る");
        }};
        public static JMString Club48= new JMString() {{
            str(JMLanguage.Korean, "톡톡 상세");
            str(JMLanguage.English, "Talk details");
            str(JMLanguage.Japanese, "Club管理");
        }};
        public static JMString Club49= new JMString() {{
            str(JMLanguage.Korean, "댓글");
            str(JMLanguage.English, "Comments");
            str(JMLanguage.Japanese, "コメント");
        }};
        public static JMString Club49_1= new JMString() {{
            // One %d placeholder in each language, placed before the word.
            str(JMLanguage.Korean, "%d 댓글");
            str(JMLanguage.English, "%d Comments");
            str(JMLanguage.Japanese, "%d コメント");
        }};
    }
}
