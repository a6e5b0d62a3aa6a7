package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Static table of display strings, each holding a Korean, English and Japanese variant.
 * Placeholders use Java format syntax, so every language of one entry must keep the same number,
 * order and type of specifiers or a shared format call breaks for some locales.
 */
public class LSA2 {
    /**
     * Each entry is an anonymous JMString subclass whose instance initializer registers one text
     * per language. The fields are public and not final, so any code can replace an entry.
     */
    public static class Town {
        public static JMString Club137 = new JMString() {
            {
                str(JMLanguage.Korean,     "취소된 가입신청입니다.");
                str(JMLanguage.English,  "This application had been cancelled.");
                str(JMLanguage.Japanese, "キャンセルされた所属申請です。");
            }
        };

        /* 거절 */
        public static JMString Club138 = new JMString() {
            {
                str(JMLanguage.Korean,     "가입신청 거절");
                str(JMLanguage.English,  "Reject Application");
                str(JMLanguage.Japanese, "所属申請を却下");
            }
        };
        public static JMString Club139 = new JMString() {
            {
                // The font markup is part of the text in all three languages. The English form
                // puts the possessive inside the tag, so the coloured span reads "name's".
                str(JMLanguage.Korean,     "<font color='#3a3d42'>%s</font>님의 가입신청을 거절합니다.");
                str(JMLanguage.English,  "Reject <font color='#3a3d42'>%s's</font> Application");
                str(JMLanguage.Japanese, "<font color='#3a3d42'>%s</font> さんの所属申請を却下します。");
            }
        };
        public static JMString Club140 = new JMString() {
            {
                // The 300-character limit exists here only as wording. Nothing in this class
                // enforces it, so a changed limit means editing all three texts.
                str(JMLanguage.Korean,     "거절 사유를 입력해 주세요. (필수, 300자 이내)");
                str(JMLanguage.English,  "Please provide the reason for rejection (required, max 300 characters)");
                str(JMLanguage.Japanese, "却下の理由を入力してください。(必須、300文字以内)");
            }
        };
        public static JMString Club141 = new JMString() {
            {
                str(JMLanguage.Korean,     "거절");
                str(JMLanguage.English,  "Reject");
                str(JMLanguage.Japanese, "却下");
            }
        };
        public static JMString Club142 = new JMString() {
            {
                str(JMLanguage.Korean,     "거절된 가입신청입니다.");
                str(JMLanguage.English,  "This application had been rejected.");
                str(JMLanguage.Japanese, "却下した所属申請です。");
            }
        };
        public static JMString Club143 = new JMString() {
            {
                str(JMLanguage.Korean,     "승인된 가입신청입니다.");
                str(JMLanguage.English,  "This application had been accepted.");
                str(JMLanguage.Japanese, "承認した所属申請です。");
            }
        };
        public static JMString Club144 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 히스토리");
                str(JMLanguage.English,  "Club History");
                str(JMLanguage.Japanese, "ClubのHistory");
            }
        };
        public static JMString Club145 = new JMString() {
            {
                // Two arguments: the creator first, then the club. The Korean particle after the
                // second %s is fixed text and does not adapt to the substituted name.
                str(JMLanguage.Korean,     "%s님이 %s을 개설하셨습니다.");
                str(JMLanguage.English,  "%s has created %s.");
                str(JMLanguage.Japanese, "%s さんが %s を開設しました。");
            }
        };
        public static JMString Club146 = new JMString() {
            {
                // Previous leader first, new leader second, in all three languages. Club147 takes
                // the same arguments and differs only in capitalization.
                str(JMLanguage.Korean,     "CLUB 리더가 %s 에서 %s 으로 변경되었습니다.");
                str(JMLanguage.English,  "Club Leader has been changed from %s to %s.");
                str(JMLanguage.Japanese, "CLUBのリーダーが %s から %s へ変更されました。");
            }
        };
        public static JMString Club147 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 리더가 %s 에서 %s 으로 변경되었습니다.");
                str(JMLanguage.English,  "CLUB Leader has been changed from %s to %s.");
                str(JMLanguage.Japanese, "Clubのリーダーが %s から %s へ変更されました。");
            }
        };
        public static JMString Club148 = new JMString() {
            {
                // Both placeholders are %d, so the caller must pass integer types, old level then
                // new. Passing a String raises an IllegalFormatConversionException.
                str(JMLanguage.Korean,     "CLUB 레벨이 변경되었습니다. %d > %d");
                str(JMLanguage.English,  "Club Level has been changed. %d > %d");
                str(JMLanguage.Japanese, "CLUBのレベルが変更されました。%d > %d");
            }
        };
        public static JMString Club149 = new JMString() {
            {
                // Old setting then new setting, both as strings, for example the Club156 and
                // Club158 labels.
                str(JMLanguage.Korean,     "Club 가입 설정이 변경되었습니다. %s > %s");
                str(JMLanguage.English,  "CLUB Application Settings have been changed. %s > %s");
                str(JMLanguage.Japanese, "Clubの所属設定が変更されました。 %s > %s");
            }
        };
        public static JMString Club150 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 엠블럼이 변경되었습니다.");
                str(JMLanguage.English,  "Club Emblem has been changed.");
                str(JMLanguage.Japanese, "Clubのエンブレムが変更されました。");
            }
        };
        public static JMString Club151 = new JMString() {
            {
                str(JMLanguage.Korean,     "%s님이 가입하셨습니다.");
                str(JMLanguage.English,  "%s has joined the Club.");
                str(JMLanguage.Japanese, "%s さんが所属しました。");
            }
        };
        public static JMString Club152 = new JMString() {
            {
                // Combined form with an embedded line break. Club152_1 and Club152_2 hold the same
                // two lines separately for callers that lay them out apart. The English and
                // Japanese second lines start with a space after the newline.
                str(JMLanguage.Korean,     "%s님이 탈퇴하셨습니다.\n사유: %s");
                str(JMLanguage.English,  "%s has left the Club.\n Reason: %s");
                str(JMLanguage.Japanese, "%s さんが退会しました。\n 理由: %s");
            }
        };
        public static JMString Club152_1 = new JMString() {
            {
                str(JMLanguage.Korean,     "%s님이 탈퇴하셨습니다.");
                str(JMLanguage.English,  "%s has left the Club.");
                str(JMLanguage.Japanese, "%s さんが退会しました。");
            }
        };
        public static JMString Club152_2 = new JMString() {
            {
                str(JMLanguage.Korean,     "사유: %s");
                str(JMLanguage.English,  "Reason: %s");
                str(JMLanguage.Japanese, "理由: %s");
            }
        };
        public static JMString Club153 = new JMString() {
            {
                // Combined removal message. The split form is Club153_1 plus Club153_2, and only
                // the split reason line carries colour markup.
                str(JMLanguage.Korean,     "%s님의 멤버 자격이 해지되었습니다.\n사유: %s");
                str(JMLanguage.English,  "%s has been removed from the Club.\n Reason: %s");
                str(JMLanguage.Japanese, "%s様はメンバーから外されました。\n 理由: %s");
            }
        };
        public static JMString Club153_1 = new JMString() {
            {
                str(JMLanguage.Korean,     "%s님의 멤버 자격이 해지되었습니다.");
                str(JMLanguage.English,  "%s has been removed from the Club.");
                str(JMLanguage.Japanese, "%s様はメンバーから外されました。");
            }
        };
        public static JMString Club153_2 = new JMString() {
            {
                // The colour tag wraps the whole reason line, so the substituted text is rendered
                // inside it.
                str(JMLanguage.Korean,     "<font color='#944DFC'>사유: %s</font>");
                str(JMLanguage.English,  "<font color='#944DFC'>Reason: %s</font>");
                str(JMLanguage.Japanese, "<font color='#944DFC'>理由: %s</font>");
            }
        };
        public static JMString Club154 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 가입 설정");
                str(JMLanguage.English,  "Club Application Settings");
                str(JMLanguage.Japanese, "Clubのタイプ設定");
            }
        };
        public static JMString Club155 = new JMString() {
            {
                str(JMLanguage.Korean,     "저장");
                str(JMLanguage.English,  "Save");
                str(JMLanguage.Japanese, "保存");
            }
        };
        public static JMString Club156 = new JMString() {
            {
                str(JMLanguage.Korean,     "공개 Club");
                str(JMLanguage.English,  "Public Club");
                str(JMLanguage.Japanese, "Club(公開タイプ)");
            }
        };
        public static JMString Club157 = new JMString() {
            {
                str(JMLanguage.Korean,     "공개 Club은 별도의 가입 승인 절차 없이 새로운 멤버가 자유롭게 가입할 수 있습니다");
                str(JMLanguage.English,  "Public Clubs can be freely joined by everyone.");
                str(JMLanguage.Japanese, "Club(公開タイプ)は申請の許可なしで新しいメンバーが自由に所属することが可能です。");
            }
        };
        public static JMString Club158 = new JMString() {
            {
                str(JMLanguage.Korean,     "허가제 Club");
                str(JMLanguage.English,  "Private Club");
                str(JMLanguage.Japanese, "Club(承認タイプ)");
            }
        };
        public static JMString Club159 = new JMString() {
            {
                str(JMLanguage.Korean,     "허가제 Club은 Club 리더의 승인이 있어야만 새로운 멤버가 가입할 수 있습니다.");
                str(JMLanguage.English,  "Private ClubS can only be joined after obtaining Club Leader's approval.");
                str(JMLanguage.Japanese, "Club(承認タイプ)はClubリーダーの承認が必要です。");
            }
        };
        public static JMString Club160 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 가입 설정 변경");
                str(JMLanguage.English,  "Edit Club Application Settings");
                str(JMLanguage.Japanese, "Club所属設定の変更");
            }
        };
        public static JMString Club161 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club을 '허가제 Club'으로 변경 하시겠습니까?");
                str(JMLanguage.English,  "Do you want to change this Club to a Private Club?");
                str(JMLanguage.Japanese, "Club(承認タイプ)に変更しますか？");
            }
        };
        public static JMString Club162 = new JMString() {
            {
                str(JMLanguage.Korean,     "변경");
                str(JMLanguage.English,  "Change");
                str(JMLanguage.Japanese, "変更");
            }
        };
        public static JMString Club163 = new JMString() {
            {
                // The Korean and English texts break the line after the question, but the Japanese
                // text has no line break.
                str(JMLanguage.Korean,     "Club을 '공개 Club'으로 변경하시겠습니까? \n현재 대기중인 가입신청이 있다면 모두 취소되며, 신청자에게 변경 사항에 대한 알림을 발송합니다.");
                str(JMLanguage.English,  "Do you want to change this Club to a Public Club? \nAll pending applications will be cancelled, and all applicants will be notified of the change.");
                str(JMLanguage.Japanese, "Clubを公開に変更しますか？ 承認待ちの所属申請はすべて削除され、申請者の変更内容が通知されます。");
            }
        };
        public static JMString Club164 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 리더 양도");
                str(JMLanguage.English,  "Transfer Club Leadership");
                str(JMLanguage.Japanese, "リーダー変更");
            }
        };
        public static JMString Club165 = new JMString() {
            {
                str(JMLanguage.Korean,     "확인");
                str(JMLanguage.English,  "Confirm");
                str(JMLanguage.Japanese, "確認");
            }
        };
        public static JMString Club166 = new JMString() {
            {
                // The "N" here is literal text, not a format specifier, so formatting leaves it
                // unchanged. Club166_1 to Club166_3 split this message into three lines, and
                // Club166_2 states the count as 10.
                str(JMLanguage.Korean,     "Club 멤버에게만 Club 리더 자격을 양도할 수 있습니다.\n에브리싱 가입 후 1주일이 지나고 N개 이상의 포스팅을 작성한 사용자만 리더 자격을 양도받을 수 있습니다.\n양도는 월 1회만 가능합니다.");
                str(JMLanguage.English,  "Club Leadership can only be transferred to a Club Member\n who has been a member of everysing for more than 1 week and and has uploaded more than N Postings. \n Club Leadership can only be transferred once every month.");
                str(JMLanguage.Japanese, "Clubメンバー内でリーダーを変更することができます。\n everysingに登録後、1週間が経過し、 N個以上の投稿があるユーザーのみリーダーの資格があります。\n リーダーの変更は月に1回のみ可能です。");
            }
        };
        public static JMString Club166_1 = new JMString() {
            {
                str(JMLanguage.Korean,     "Club 멤버에게만 Club 리더 자격을 양도할 수 있습니다.");
                str(JMLanguage.English,  "Club Leadership can only be transferred to a Club Member.");
                str(JMLanguage.Japanese, "Clubメンバー内でリーダーを変更することができます。");
            }
        };
        public static JMString Club166_2 = new JMString() {
            {
                str(JMLanguage.Korean,     "에브리싱 가입 후 1주일이 지나고 10개 이상의 포스팅을 작성한 사용자만 리더 자격을 양도받을 수 있습니다.");
                str(JMLanguage.English,  "Club Leadership can only be transferred to a Club Member who has been a member of everysing for more than 1 week and and has uploaded more than 10 Postings.");
                str(JMLanguage.Japanese, "everysingに登録後、1週間が経過し、 10個以上の投稿があるユーザーのみリーダーの資格があります。");
            }
        };
        public static JMString Club166_3 = new JMString() {
            {
                str(JMLanguage.Korean,     "양도는 월 1회만 가능합니다.");
                str(JMLanguage.English,  "Club Leadership can only be transferred once every month.");
                str(JMLanguage.Japanese, "リーダーの変更は月に1回のみ可能です。");
            }
        };
        public static JMString Club167 = new JMString() {
            {
                // One placeholder for the last-change date, which is already formatted as a
                // string. Club167_1 and Club167_2 hold the label and the status for callers that
                // place them separately.
                str(JMLanguage.Korean,     "마지막 변경일 %s (변경 가능)");
                str(JMLanguage.English,  "Last assign date %s (Able to assign)");
                str(JMLanguage.Japanese, "最終変更日 %s (変更可能)");
            }
        };
        public static JMString Club167_1 = new JMString() {
            {
                str(JMLanguage.Korean,     "마지막 변경일");
                str(JMLanguage.English,  "Most recent transfer date");
                str(JMLanguage.Japanese, "最終変更日");
            }
        };
        public static JMString Club167_2 = new JMString() {
            {
                str(JMLanguage.Korean,     "변경 가능");
                str(JMLanguage.English,  "Transfer available");
                str(JMLanguage.Japanese, "変更可能");
            }
        };
    }
}
