package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Strings are grouped by screen in nested classes. Each field is an anonymous JMString subclass
 * whose instance initializer calls str once per JMLanguage, so all three texts are registered when
 * the enclosing class is first loaded.
 */
public class LSA2 {

    // Localized string resources for club leaving, posting lists and alarm notifications.
    public static class Town {

        //[TOWN] CLUB LEAVE
        public static JMString Club188_2 = new JMString() {{ str(JMLanguage.Korean, "탈퇴 사유는 CLUB 히스토리를 통해 모든 CLUB 멤버가 확인할 수 있습니다.");                str(JMLanguage.English, "Your reason for leaving the CLUB can be viewed by the remaining CLUB Members in CLUB History."); str(JMLanguage.Japanese, "退会理由はCLUBのヒストリーを通してCLUBメンバーに共有されます。"); }};
        /**
         * The 100-letter limit appears only in the prompt text. The Japanese entry splits onto two
         * lines with \n where the others stay on one, so the view showing it needs room for a
         * second line.
         */
        public static JMString Club189           = new JMString() {{ str(JMLanguage.Korean, "탈퇴 사유를 입력해 주세요. (필수, 100자 이내)");                    str(JMLanguage.English, "Reason for leaving. (Mandatory, within 100 letters)");    str(JMLanguage.Japanese, "退会理由を入力してください。\n[必須]100文字以内"); }};
        /**
         * This is a short action label with no placeholders. All three texts should stay brief
         * enough for a button.
         */
        public static JMString Club190           = new JMString() {{ str(JMLanguage.Korean, "탈퇴");                                                 str(JMLanguage.English, "Leave CLUB");                                             str(JMLanguage.Japanese, "退会"); }};

        //[TOWN] POSTING LIST
        public static JMString Posting_List1      = new JMString() {{ str(JMLanguage.Korean, "인기순");                                      str(JMLanguage.English, "By Popularity");  str(JMLanguage.Japanese, "人気順"); }};
        /**
         * Posting_List1 and Posting_List2 are plain sort-order labels that take no format
         * arguments.
         */
        public static JMString Posting_List2      = new JMString() {{ str(JMLanguage.Korean, "최신순");                                      str(JMLanguage.English, "By Date");        str(JMLanguage.Japanese, "最新順"); }};
        /**
         * %d takes the year as an integer. For example, 2018 gives "everysinger of 2018 (Jan-Jun,
         * SOLO)".
         */
        public static JMString Posting_List3      = new JMString() {{ str(JMLanguage.Korean, "%d년 상반기 에브리싱 가왕");           str(JMLanguage.English, "everysinger of %d (Jan-Jun, SOLO)");            str(JMLanguage.Japanese, "%d年上半期everysing BEST OF BEST"); }};
        public static JMString Posting_List4      = new JMString() {{ str(JMLanguage.Korean, "%d년 하반기 에브리싱 가왕");           str(JMLanguage.English, "everysinger of %d (Jul-Dec, DUET)");            str(JMLanguage.Japanese, "%d年下半期everysing BEST OF BEST"); }};
        /**
         * Posting_List5 and 6 split the year into halves, and Posting_List7 and 7_1 cover the
         * whole year. Each of these takes the same single integer year.
         */
        public static JMString Posting_List5      = new JMString() {{ str(JMLanguage.Korean, "%d년 상반기 에브리싱 베스트 듀엣"); str(JMLanguage.English, "everysinger of %d (Jan-Jun, DUET)");            str(JMLanguage.Japanese, "%d年上半期everysing BEST DUET"); }};
        public static JMString Posting_List6      = new JMString() {{ str(JMLanguage.Korean, "%d년 하반기 에브리싱 베스트 듀엣"); str(JMLanguage.English, "everysinger of %d (Jul-Dec, DUET)");            str(JMLanguage.Japanese, "%d年下半期everysing BEST DUET"); }};
        public static JMString Posting_List7      = new JMString() {{ str(JMLanguage.Korean, "%d년 에브리싱 베스트 듀엣");     str(JMLanguage.English, "%d everysinger of the Year (DUET)");            str(JMLanguage.Japanese, "%d年everysing BEST DUET"); }};
        public static JMString Posting_List7_1    = new JMString() {{ str(JMLanguage.Korean, "%d년 에브리싱 가왕");                  str(JMLanguage.English, "%d everysinger of the Year (SOLO)");            str(JMLanguage.Japanese, "%d年everysing BEST OF BEST"); }};
        /**
         * The year is written into the text itself, so this entry takes no argument.
         */
        public static JMString Posting_List8      = new JMString() {{ str(JMLanguage.Korean, "2017 배틀싱어 최종 우승자");           str(JMLanguage.English, "Winner of 2017 Battle Singer");                  str(JMLanguage.Japanese, "2017 Battle Singer 優勝者"); }};

        //[TOWN] ALARM
        public static JMString Alarm1  = new JMString() {{ str(JMLanguage.Korean, "알림 내역이 없습니다.");                                                                                                                                        str(JMLanguage.English, "No New Notifications");                         str(JMLanguage.Japanese, "アラームはありません。"); }};
        /**
         * This covers a posting that does not exist. The next entry covers one that was deleted or
         * made private.
         */
        public static JMString Alarm2  = new JMString() {{ str(JMLanguage.Korean, "존재하지 않는 포스팅입니다.");                                                                                                                         str(JMLanguage.English, "This Posting is no longer available.");         str(JMLanguage.Japanese, "投稿はありません。"); }};
        public static JMString Alarm3  = new JMString() {{ str(JMLanguage.Korean, "삭제 또는 공개범위 설정 변경의 사유로 확인할 수 없는 포스팅입니다.");                                                                                       str(JMLanguage.English, "This Posting has been deleted or made private and is no longer available."); str(JMLanguage.Japanese, "削除されたかまたは非公開の投稿のため確認できません。"); }};
        /**
         * There are three %s arguments, in this order in every language: commenter name, posting
         * title, comment text. The font tag greys the quoted comment, so the receiver must render
         * this as HTML.
         */
        public static JMString Alarm4  = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님의 %s 포스팅에 댓글을 남겼어요.\n<font color='#868686'>\"%s\"</font>");                                                                          str(JMLanguage.English, "%s has commented on your Posting %s. \n <font color='#868686'>\"%s\"</font>"); str(JMLanguage.Japanese, "%s さんが会員様の %s 投稿にコメントしました。\n<font color='#868686'>\"%s\"</font>"); }};
        /**
         * There are four %s arguments: commenter, duet partner, posting title, comment. Only the
         * Japanese text also wraps the names and title in font tags, but its argument order
         * matches.
         */
        public static JMString Alarm5  = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님과 %s님의 %s 포스팅에 댓글을 남겼어요.\n<font color='#868686'>\"%s\"</font>");                                                                      str(JMLanguage.English, "%s has commented on %s and your DUET Posting %s.\n<font color='#868686'>\"%s\"</font>"); str(JMLanguage.Japanese, "<font color='#3a3d42'>%s</font> さんが会員様と <font color='#3a3d42'>%s</font> さんの <font color='#3a3d42'>%s</font> 投稿にコメントをしました。\n \"<font color='#944DFC'>%s</font>\""); }};
        public static JMString Alarm6  = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님의 듀엣을 기다리는 %s 포스팅에 댓글을 남겼어요.\n<font color='#868686'>\"%s\"</font>");                                                              str(JMLanguage.English, "%s has commented on your DUET Posting %s.\n<font color='#868686'>\"%s\"</font>"); str(JMLanguage.Japanese, "%s さんが会員様がデュエット受付中の %s 投稿にコメントしました。\n <font color='#868686'>\"%s\"</font>"); }};
        public static JMString Alarm7  = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님의 %s 포스팅을 좋아합니다.");                                                                                                              str(JMLanguage.English, "%s likes your Posting %s.");                     str(JMLanguage.Japanese, "%s さんが会員様の %s 投稿にいいね！をしました。"); }};
        /**
         * The %s is one liker's name and %d is the count of the others. Both come before the
         * posting title in all three languages.
         */
        public static JMString Alarm8  = new JMString() {{ str(JMLanguage.Korean, "%s님 외 %d명이 회원님의 %s 포스팅을 좋아합니다.");                                                                                                   str(JMLanguage.English, "%s and %d others like your Posting %s.");        str(JMLanguage.Japanese, "%s さんと他 %d名が会員様の %s 投稿にいいね！をしました。"); }};
        public static JMString Alarm9  = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님과 %s 님의 %s 포스팅을 좋아합니다.");                                                                                                 str(JMLanguage.English, "%s likes %s and your DUET Posting %s.");         str(JMLanguage.Japanese, "%s さんが会員様と %s さんの %s 投稿にいいね！をしました。"); }};
        /**
         * The argument order is liker name, count of others, duet partner, posting title. A caller
         * must pass them in this sequence for every language.
         */
        public static JMString Alarm10 = new JMString() {{ str(JMLanguage.Korean, "%s님 외 %d명이 회원님과 %s 님의 %s 포스팅을 좋아합니다.");                                                                                         str(JMLanguage.English, "%s and %d others like %s and your DUET Posting %s."); str(JMLanguage.Japanese, "%s さんと他 %d名が会員様と %sさんの %s 投稿にいいね！をしました。"); }};
        public static JMString Alarm11 = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님의 듀엣을 기다리는 %s 포스팅을 좋아합니다.");                                                                                   str(JMLanguage.English, "%s likes your DUET Posting %s.");                str(JMLanguage.Japanese, "%s さんが会員様のデュエット受付中の %s 投稿にいいね！をしました。"); }};
        public static JMString Alarm12 = new JMString() {{ str(JMLanguage.Korean, "%s님 외 %d명이 회원님의 듀엣을 기다리는 %s 포스팅을 좋아합니다.");                                                                            str(JMLanguage.English, "%s and %d others like your DUET Posting %s.");   str(JMLanguage.Japanese, "%s さんと他 %d名が会員様と %s さんの %s 投稿にいいね！をしました。"); }};
        public static JMString Alarm13 = new JMString() {{ str(JMLanguage.Korean, "회원님의 %s 포스팅이 업로드 되었습니다.");                                                                                                        str(JMLanguage.English, "Your Posting %s has been uploaded.");             str(JMLanguage.Japanese, "会員様の %s 投稿がアップロードされました。"); }};
        /**
         * The first %s is the uploader's name and the second is the posting title.
         */
        public static JMString Alarm14 = new JMString() {{ str(JMLanguage.Korean, "%s님의 %s 포스팅이 업로드 되었습니다.");                                                                                                         str(JMLanguage.English, "%s's Posting %s has been uploaded.");             str(JMLanguage.Japanese, "%s さんの %s 投稿がアップロードされました。"); }};
        public static JMString Alarm15 = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님의 %s 포스팅에 듀엣 참여를 하였습니다.");                                                                                         str(JMLanguage.English, "%s has joined your DUET Posting %s!");           str(JMLanguage.Japanese, "%s さんが会員様の %s 投稿にデュエットに参加しました。"); }};
        public static JMString Alarm16 = new JMString() {{ str(JMLanguage.Korean, "%s님 외 %d명이 회원님의 %s 포스팅에 듀엣 참여를 하였습니다.");                                                                               str(JMLanguage.English, "%s and %d others have joined your DUET Posting %s!"); str(JMLanguage.Japanese, "%s さんと他 %d名が会員様の %s 投稿にデュエットに参加しました。"); }};
        /**
         * English moves the title after a colon, but the argument order stays sender then title,
         * as in the other languages.
         */
        public static JMString Alarm17 = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님에게 %s 포스팅을 공유하셨습니다.");                                                                                               str(JMLanguage.English, "%s has shared a Posting with you: %s");          str(JMLanguage.Japanese, "%s さんが会員様に %s 投稿を共有しました。"); }};
        public static JMString Alarm18 = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님의 %s 포스팅에 %s 을(를) 선물했어요.\n<font color='#868686'>\"%s\"</font>");                                                         str(JMLanguage.English, "%s has sent your Posting %s a gift of %s! \n<font color='#868686'>\"%s\"</font>");    str(JMLanguage.Japanese, "%s さんが会員様の %s 投稿に <font color='#868686'>\"%s\"</font> をプレゼントしました。"); }};
        /**
         * There are four %s arguments: sender, duet partner, posting title, gift name.
         */
        public static JMString Alarm19 = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님과 %s 님의 %s 포스팅에 %s 을(를) 선물했어요.");                                                                                        str(JMLanguage.English, "%s has sent %s and your DUET Posting %s a gift of %s!"); str(JMLanguage.Japanese, "%s さんが会員様と %s さんの %s 投稿に %s をプレゼントしました。"); }};
        public static JMString Alarm20 = new JMString() {{ str(JMLanguage.Korean, "%s님이 회원님을 언급하였습니다.");                                                                                                            str(JMLanguage.English, "%s has mentioned you.");                         str(JMLanguage.Japanese, "%s さんが会員様について投稿しました。"); }};
        /**
         * The single %s is the club name. Korean and Japanese place it before "CLUB" and English
         * places it after, which works because there is only one argument.
         */
        public static JMString Alarm21 = new JMString() {{ str(JMLanguage.Korean, "%s CLUB에 가입되었습니다.");                                                                                                                   str(JMLanguage.English, "You have succefully joined CLUB %s.");           str(JMLanguage.Japanese, "%s CLUBに所属されました。"); }};
        /**
         * The \n breaks the notice into two lines in every language. The club name is its only
         * argument.
         */
        public static JMString Alarm22 = new JMString() {{ str(JMLanguage.Korean, "%s CLUB이 공개 CLUB으로 전환되었습니다. \n다시 CLUB을 방문하여 가입 신청해 주세요.");                                                   str(JMLanguage.English, "CLUB %s has modified its policy and is now a Public CLUB. \nPlease complete the new application to join."); str(JMLanguage.Japanese, "%s CLUBが公開のCLUBに変更されました。\nもう1度CLUBに訪問して所属申請してください。"); }};



    }

}
