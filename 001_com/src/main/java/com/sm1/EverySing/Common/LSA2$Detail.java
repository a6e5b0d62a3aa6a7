package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Each field is an anonymous JMString subclass whose instance initializer registers one text per
 * language through str. All fields are created once, in declaration order, when this class is
 * first initialized. Entries that take arguments hold printf-style placeholders. Within one field,
 * every language keeps the same number and kind of placeholders, so one argument list serves every
 * locale.
 */
public class LSA2$Detail {
    /**
     * Each entry registers Korean, English and Japanese unless noted otherwise further down. A new
     * language needs its own str call in every field that should carry it.
     */
    public static JMString Posting1 = new JMString() {
        {
            str(JMLanguage.Korean, "전체 공개");
            str(JMLanguage.English, "Public");
            str(JMLanguage.Japanese, "全体公開");
        }
    };
    public static JMString Posting10 = new JMString() {
        {
            str(JMLanguage.Korean, "공개 범위 변경");
            str(JMLanguage.English, "Change Privacy Settings");
            str(JMLanguage.Japanese, "公開範囲の変更");
        }
    };
    public static JMString Posting16 = new JMString() {
        {
            str(JMLanguage.Korean, "이 포스팅을 좋아한 사용자");
            str(JMLanguage.English, "People who like this Posting");
            str(JMLanguage.Japanese, "この投稿をいいね！した人");
        }
    };
    public static JMString Posting16_1 = new JMString() {
        {
            str(JMLanguage.Korean, "사용자가 없습니다.");
            str(JMLanguage.English, "No users");
            str(JMLanguage.Japanese, "利用者がいません。");
        }
    };
    public static JMString Posting17 = new JMString() {
        {
            str(JMLanguage.Korean, "댓글");
            str(JMLanguage.English, "Comments");
            str(JMLanguage.Japanese, "書き込み");
        }
    };
    /**
     * This entry and Posting21_1 both take one string argument but put it on opposite sides of the
     * word. With "A", English gives "A Part" here and "Part A" in Posting21_1. Pick the field by
     * word order, not by meaning, and keep each field's order consistent across its three
     * languages.
     */
    public static JMString Posting21 = new JMString() {
        {
            str(JMLanguage.Korean, "%s 파트");
            str(JMLanguage.English, "%s Part");
            str(JMLanguage.Japanese, "%s パート");
        }
    };
    public static JMString Posting21_1 = new JMString() {
        {
            str(JMLanguage.Korean, "파트 %s");
            str(JMLanguage.English, "Part %s");
            str(JMLanguage.Japanese, "パート %s");
        }
    };
    public static JMString Posting25 = new JMString() {
        {
            str(JMLanguage.Korean, "충전하기");
            str(JMLanguage.English, "Purchase Coins");
            str(JMLanguage.Japanese, "チャージする");
        }
    };
    public static JMString Posting27 = new JMString() {
        {
            str(JMLanguage.Korean, "내 코인");
            str(JMLanguage.English, "My Coins");
            str(JMLanguage.Japanese, "コイン");
        }
    };
    /**
     * This entry takes one integer. Korean and Japanese append a counter word and English prints
     * the bare number. With 5 the results are "5개", "5" and "5個". A unit added to the English text
     * would change that layout.
     */
    public static JMString Posting28 = new JMString() {
        {
            str(JMLanguage.Korean, "%d개");
            str(JMLanguage.English, "%d");
            str(JMLanguage.Japanese, "%d個");
        }
    };
    /**
     * This entry takes one integer. Korean and Japanese split into two lines at \n, while English
     * stays on one line. With 30, English reads "The total value of this purchase will be 30
     * Coins."
     */
    public static JMString Posting29 = new JMString() {
        {
            str(JMLanguage.Korean, "보유한 코인 개수 중\n총 %d개의 코인이 소진됩니다.");
            str(JMLanguage.English, "The total value of this purchase will be %d Coins.");
            str(JMLanguage.Japanese, "保有コイン\n%d個のコインがなくなります。");
        }
    };
    public static JMString Posting2 = new JMString() {
        {
            str(JMLanguage.Korean, "공유하기 공개");
            str(JMLanguage.English, "Share");
            str(JMLanguage.Japanese, "限定公開");
        }
    };
    /**
     * The integer comes after the line break in every language. Callers pass the missing amount,
     * not the balance, going by the texts.
     */
    public static JMString Posting30 = new JMString() {
        {
            str(JMLanguage.Korean, "보유한 코인 개수가 부족합니다.\n부족한 코인 수 : %d개");
            str(JMLanguage.English, "There is not enough Coin.\nRequired Coin: %d");
            str(JMLanguage.Japanese, "コインが足りません。\n不足のコイン数: %d個");
        }
    };
    /**
     * This entry takes one integer that the English and Korean texts show with a "P" suffix
     * written in the text. Callers pass the bare number, and the "P" is never part of the
     * argument.
     */
    public static JMString Posting31 = new JMString() {
        {
            str(JMLanguage.Korean, "개당 %dP로 전환되어 전달됩니다.");
            str(JMLanguage.English, "Recipient will earn %dP per Gift.");
            str(JMLanguage.Japanese, "該当の%dPに交換されました。");
        }
    };
    /**
     * The 100-character figure is only part of the displayed text. Nothing in this class limits
     * input length.
     */
    public static JMString Posting32 = new JMString() {
        {
            str(JMLanguage.Korean, "전달할 메시지를 입력해 주세요. (100자 이내)");
            str(JMLanguage.English, "Write a message to the recipient (max. 100 characters)");
            str(JMLanguage.Japanese, "送信メッセージを入力してください");
        }
    };
    public static JMString Posting3 = new JMString() {
        {
            str(JMLanguage.Korean, "CLUB 멤버 공개");
            str(JMLanguage.English, "CLUB");
            str(JMLanguage.Japanese, "CLUBメンバーに公開");
        }
    };
    public static JMString Posting4 = new JMString() {
        {
            str(JMLanguage.Korean, "비공개");
            str(JMLanguage.English, "Private");
            str(JMLanguage.Japanese, "非公開");
        }
    };
    public static JMString Posting6 = new JMString() {
        {
            str(JMLanguage.Korean, "좋아요");
            str(JMLanguage.English, "Like");
            str(JMLanguage.Japanese, "いいね！");
        }
    };
    public static JMString Posting8 = new JMString() {
        {
            str(JMLanguage.Korean, "선물하기");
            str(JMLanguage.English, "Send Gift(s)");
            str(JMLanguage.Japanese, "プレゼントする");
        }
    };
    public static JMString Posting36 = new JMString() {
        {
            str(JMLanguage.Korean, "비밀 공유");
            str(JMLanguage.English, "Share a Private Posting");
            str(JMLanguage.Japanese, "秘密共有");
        }
    };
    public static JMString Posting39 = new JMString() {
        {
            str(JMLanguage.Korean, "사용자 닉네임을 입력해 주세요.");
            str(JMLanguage.English, "Enter user nickname");
            str(JMLanguage.Japanese, "ニックネーを入力してください。");
        }
    };
    public static JMString Posting40 = new JMString() {
        {
            str(JMLanguage.Korean, "링크가 공유되었습니다.");
            str(JMLanguage.English, "Posting has been shared.");
            str(JMLanguage.Japanese, "リンクが共有されました。");
        }
    };
    /**
     * This entry takes one integer, the upper bound on recipients that the text reports. The text
     * does not check that bound.
     */
    public static JMString Posting41 = new JMString() {
        {
            str(JMLanguage.Korean, "비밀 공유 전송은 최대 %d명 까지 입니다.");
            str(JMLanguage.English, "You can only share Private Postings with up to %d users at a time.");
            str(JMLanguage.Japanese, "秘密共有の転送は最大%d名までです。");
        }
    };
    /**
     * All three languages break into two lines at \n. The English line keeps a space before the
     * break, so trimming or splitting code sees "Posting. " as the first line.
     */
    public static JMString Posting42 = new JMString() {
        {
            str(JMLanguage.Korean, "비밀 공유된 포스팅입니다.\n화면을 벗어난 후에는 다시 확인할 수 없습니다.");
            str(JMLanguage.English, "This is a Private Posting. \nYou will not be able to view it again once you leave this page.");
            str(JMLanguage.Japanese, "秘密共有の投稿です。\nページから離れたら、再度確認できません。");
        }
    };
    public static JMString Posting47 = new JMString() {
        {
            str(JMLanguage.Korean, "안타깝게도 해당 음원은 현재 이용할 수 없습니다.");
            str(JMLanguage.English, "This song is unavailable at this time.");
            str(JMLanguage.Japanese, "残念ながら、該当する音楽は著作権の問題により、現在ご利用できかねます。");
        }
    };
    public static JMString Song2 = new JMString() {
        {
            str(JMLanguage.Korean, "듀엣 보기");
            str(JMLanguage.English, "Meet Your DUET");
            str(JMLanguage.Japanese, "Duetをみる");
        }
    };
    public static JMString Song4 = new JMString() {
        {
            str(JMLanguage.Korean, "%d명의 참가자");
            str(JMLanguage.English, "%d DUETs");
            str(JMLanguage.Japanese, "%d名の参加者");
        }
    };
    public static JMString UserChannel4 = new JMString() {
        {
            str(JMLanguage.Korean, "팔로우");
            str(JMLanguage.English, "Follow");
            str(JMLanguage.Japanese, "フォロー");
        }
    };
    public static JMString UserChannel5 = new JMString() {
        {
            str(JMLanguage.Korean, "포스팅");
            str(JMLanguage.English, "Postings");
            str(JMLanguage.Japanese, "投稿");
        }
    };
    public static JMString UserChannel9 = new JMString() {
        {
            str(JMLanguage.Korean, "듀엣 참여");
            str(JMLanguage.English, "Join DUET");
            str(JMLanguage.Japanese, "Duet参加");
        }
    };
    public static JMString UserChannel12 = new JMString() {
        {
            str(JMLanguage.Korean, "사용자 차단");
            str(JMLanguage.English, "Block user");
            str(JMLanguage.Japanese, "ユーザーのブロック");
        }
    };
    /**
     * This entry and UserChannel16 put a space between the argument and the Japanese honorific,
     * while UserChannel16_1 does not. Each field formats exactly one string argument.
     */
    public static JMString UserChannel13 = new JMString() {
        {
            str(JMLanguage.Korean, "%s님을 차단하시겠습니까?");
            str(JMLanguage.English, "Do you wish to block %s?");
            str(JMLanguage.Japanese, "%s さんをブロックしますか？");
        }
    };
    public static JMString UserChannel14 = new JMString() {
        {
            str(JMLanguage.Korean, "차단");
            str(JMLanguage.English, "Block");
            str(JMLanguage.Japanese, "ブロック");
        }
    };
    public static JMString UserChannel15 = new JMString() {
        {
            str(JMLanguage.Korean, "사용자 차단 해제");
            str(JMLanguage.English, "Unblock");
            str(JMLanguage.Japanese, "ブロック解除");
        }
    };
    public static JMString UserChannel16 = new JMString() {
        {
            str(JMLanguage.Korean, "%s님을 차단 해제하시겠습니까?");
            str(JMLanguage.English, "Do you wish to unblock %s?");
            str(JMLanguage.Japanese, "%s さんをブロック解除しますか？");
        }
    };
    public static JMString UserChannel16_1 = new JMString() {
        {
            str(JMLanguage.Korean, "%s님을 차단해제 했습니다.");
            str(JMLanguage.English, "%s has been unblocked.");
            str(JMLanguage.Japanese, "%sさんのブロックを解除しました。");
        }
    };
    public static JMString UserChannel18 = new JMString() {
        {
            str(JMLanguage.Korean, "업로드된 포스팅이 없습니다.");
            str(JMLanguage.English, "There is no uploaded posting.");
            str(JMLanguage.Japanese, "アップロードした投稿はありません。");
        }
    };
    /**
     * The same text is registered under all three languages rather than once. That keeps a lookup
     * for any of them from depending on how JMString handles an absent language.
     */
    public static JMString PartnerChannel1 = new JMString() {
        {
            str(JMLanguage.Korean, "Sing");
            str(JMLanguage.English, "Sing");
            str(JMLanguage.Japanese, "Sing");
        }
    };
    public static JMString PartnerChannel2 = new JMString() {
        {
            str(JMLanguage.Korean, "포스팅");
            str(JMLanguage.English, "Posting");
            str(JMLanguage.Japanese, "投稿");
        }
    };
    public static JMString PartnerChannel30 = new JMString() {
        {
            str(JMLanguage.Korean, "판타스틱 듀오 2 지원 이용약관");
            str(JMLanguage.English, "Special Terms of Use for Fantastic Duo 2 Event");
            str(JMLanguage.Japanese, "Fantastic Duo2応募規約");
        }
    };
    public static JMString PartnerChannel6 = new JMString() {
        {
            str(JMLanguage.Korean, "곡 선택");
            str(JMLanguage.English, "Select a Song");
            str(JMLanguage.Japanese, "曲選択");
        }
    };
    /**
     * This entry holds the same texts as PartnerChannel12. They are separate objects, so editing
     * one leaves the other unchanged.
     */
    public static JMString PartnerChannel7 = new JMString() {
        {
            str(JMLanguage.Korean, "전체");
            str(JMLanguage.English, "All");
            str(JMLanguage.Japanese, "すべて");
        }
    };
    public static JMString PartnerChannel8 = new JMString() {
        {
            str(JMLanguage.Korean, "판타스틱듀오");
            str(JMLanguage.English, "Fantastic Duo");
            str(JMLanguage.Japanese, "Fantastic Duo");
        }
    };
    public static JMString PartnerChannel9 = new JMString() {
        {
            str(JMLanguage.Korean, "가수 라인업");
            str(JMLanguage.English, "Artists");
            str(JMLanguage.Japanese, "アーティスト Line Up");
        }
    };
    public static JMString PartnerChannel10 = new JMString() {
        {
            str(JMLanguage.Korean, "에브리싱 스타");
            str(JMLanguage.English, "everysing Stars");
            str(JMLanguage.Japanese, "everysing Star");
        }
    };
    public static JMString PartnerChannel11 = new JMString() {
        {
            str(JMLanguage.Korean, "회차 선택");
            str(JMLanguage.English, "Select Episode");
            str(JMLanguage.Japanese, "エピソード選択");
        }
    };
    public static JMString PartnerChannel12 = new JMString() {
        {
            str(JMLanguage.Korean, "전체");
            str(JMLanguage.English, "All");
            str(JMLanguage.Japanese, "すべて");
        }
    };
    public static JMString PartnerChannel13 = new JMString() {
        {
            str(JMLanguage.Korean, "참여하기");
            str(JMLanguage.English, "Join");
            str(JMLanguage.Japanese, "参加する");
        }
    };
    public static JMString PartnerChannel16 = new JMString() {
        {
            str(JMLanguage.Korean, "약관 전문보기");
            str(JMLanguage.English, "See more");
            str(JMLanguage.Japanese, "利用規約を全文見る");
        }
    };
    public static JMString PartnerChannel18 = new JMString() {
        {
            str(JMLanguage.Korean, "해당 전문을 읽었으며, 이에 동의합니다.");
            str(JMLanguage.English, "I have read and agree to the Special Terms of Use.");
            str(JMLanguage.Japanese, "該当の全文を読み、内容に同意します。");
        }
    };
    public static JMString PartnerChannel19 = new JMString() {
        {
            str(JMLanguage.Korean, "이름");
            str(JMLanguage.English, "Name");
            str(JMLanguage.Japanese, "名前");
        }
    };
    public static JMString PartnerChannel20 = new JMString() {
        {
            str(JMLanguage.Korean, "이메일");
            str(JMLanguage.English, "Email");
            str(JMLanguage.Japanese, "メールアドレス");
        }
    };
    public static JMString PartnerChannel21 = new JMString() {
        {
            str(JMLanguage.Korean, "휴대폰");
            str(JMLanguage.English, "Mobile");
            str(JMLanguage.Japanese, "携帯番号");
        }
    };
    public static JMString PartnerChannel22 = new JMString() {
        {
            str(JMLanguage.Korean, "휴대폰 번호를 입력해 주세요.");
            str(JMLanguage.English, "Enter mobile number");
            str(JMLanguage.Japanese, "携帯番号を入力してください。");
        }
    };
    /**
     * The leading "! " is part of the stored text in every language of this entry and the next
     * two. Display code does not add it.
     */
    public static JMString PartnerChannel23 = new JMString() {
        {
            str(JMLanguage.Korean, "! 이름을 입력해 주세요");
            str(JMLanguage.English, "! Enter name");
            str(JMLanguage.Japanese, "! 名前を入力してください。");
        }
    };
    public static JMString PartnerChannel24 = new JMString() {
        {
            str(JMLanguage.Korean, "! 이메일을 입력해 주세요");
            str(JMLanguage.English, "! Enter email");
            str(JMLanguage.Japanese, "! メールアドレスを入力してください。");
        }
    };
    public static JMString PartnerChannel25 = new JMString() {
        {
            str(JMLanguage.Korean, "! 휴대폰 번호를 입력해 주세요");
            str(JMLanguage.English, "! Enter mobile phone number");
            str(JMLanguage.Japanese, "! 携帯番号を入力してください。");
        }
    };
    public static JMString PartnerChannel26 = new JMString() {
        {
            str(JMLanguage.Korean, "프로모션 참여 이용약관에 동의해주세요.");
            str(JMLanguage.English, "Agree to terms of promotion");
            str(JMLanguage.Japanese, "プロモーション参加の利用規約に同意してください。");
        }
    };
    public static JMString PartnerChannel27 = new JMString() {
        {
            str(JMLanguage.Korean, "참여가 완료되었습니다.");
            str(JMLanguage.English, "Application complete");
            str(JMLanguage.Japanese, "参加が完了しました！");
        }
    };
    /**
     * This text is one paragraph with no line break in any language, unlike the multi-line prompts
     * further down.
     */
    public static JMString PartnerChannel27_1 = new JMString() {
        {
            str(JMLanguage.Korean, "이벤트 곡은 전체공개로만 업로드할 수 있습니다. 이벤트 기간 이후 변경 가능합니다.");
            str(JMLanguage.English, "Event submissions may only be uploaded as Public Postings. Their Privacy Settings can be changed after the end of the event.");
            str(JMLanguage.Japanese, "イベント曲は全体公開のみ アップロード可能です。イベント終了後は変更できます。");
        }
    };
    public static JMString PartnerChannel31 = new JMString() {
        {
            str(JMLanguage.Korean, "거주지역");
            str(JMLanguage.English, "Your Address");
            str(JMLanguage.Japanese, "お住まいの地域");
        }
    };
    /**
     * The \n splits an instruction line from an example line in all three languages.
     * PartnerChannel34 and PartnerChannel36 follow the same two-line shape.
     */
    public static JMString PartnerChannel32 = new JMString() {
        {
            str(JMLanguage.Korean, "동까지만 입력해주세요.\n예) 서울시 양천구 목동");
            str(JMLanguage.English, "Street address is not required. \nEx) Boston, MA.");
            str(JMLanguage.Japanese, "都道府県市区町村まで入力してください。\nex)東京都港区青山");
        }
    };
    public static JMString PartnerChannel33 = new JMString() {
        {
            str(JMLanguage.Korean, "결혼여부");
            str(JMLanguage.English, "Relationsip");
            str(JMLanguage.Japanese, "結婚の有無");
        }
    };
    public static JMString PartnerChannel34 = new JMString() {
        {
            str(JMLanguage.Korean, "결혼 여부를 입력해 주세요.\n예)기혼, 미혼, 미혼이지만 여자친구 있음");
            str(JMLanguage.English, "Please provide your relationship status. \nEx) Married, Single, In a Relationship…");
            str(JMLanguage.Japanese, "結婚の有無を入力してください。\nex)既婚、未婚、未婚だが彼女あり");
        }
    };
    public static JMString PartnerChannel35 = new JMString() {
        {
            str(JMLanguage.Korean, "직업");
            str(JMLanguage.English, "Occupation");
            str(JMLanguage.Japanese, "職業");
        }
    };
    public static JMString PartnerChannel36 = new JMString() {
        {
            str(JMLanguage.Korean, "구체적으로 적어주세요. \n예) oo대학교 한국무용전공, 학비 벌기 위해 또는 oo건설회사에서 oo일 하는 중");
            str(JMLanguage.English, "Please describe your occupation.\nEx) Business Major in AA Univ.");
            str(JMLanguage.Japanese, "具体的に書いてください。\nex)○○大学で経営専攻し学費のためにバイト中、○○建設会社で勤務中");
        }
    };
    public static JMString PartnerChannel37 = new JMString() {
        {
            str(JMLanguage.Korean, "지원동기");
            str(JMLanguage.English, "Reason for Application");
            str(JMLanguage.Japanese, "応募動機");
        }
    };
    public static JMString PartnerChannel38 = new JMString() {
        {
            str(JMLanguage.Korean, "선택한 가수와 노래에 듀엣으로 지원한 이유를 자세히 적어주세요.");
            str(JMLanguage.English, "Please tell us why you're applying to become a DUET of this artist.");
            str(JMLanguage.Japanese, "なぜこのアーティストと曲を選んだか理由を詳しく書いてください。");
        }
    };
    public static JMString PartnerChannel39 = new JMString() {
        {
            str(JMLanguage.Korean, "애창곡");
            str(JMLanguage.English, "Favorite Songs");
            str(JMLanguage.Japanese, "お気に入りの曲");
        }
    };
    public static JMString PartnerChannel40 = new JMString() {
        {
            str(JMLanguage.Korean, "자신이 평소에 즐겨 부르는 노래를 자유롭게 적어주세요.");
            str(JMLanguage.English, "Please tell us some of your favorite songs to sing along.");
            str(JMLanguage.Japanese, "自分が普段よく歌っている曲を自由に書いてください。");
        }
    };
    public static JMString PartnerChannel41 = new JMString() {
        {
            str(JMLanguage.Korean, "특기");
            str(JMLanguage.English, "Talents");
            str(JMLanguage.Japanese, "特技");
        }
    };
    public static JMString PartnerChannel42 = new JMString() {
        {
            str(JMLanguage.Korean, "방송에 출연한다면 보여줄 수 있는 자신만의 특기를 자유롭게 적어주세요.");
            str(JMLanguage.English, "Any special talents that you'd like to show off on stage?");
            str(JMLanguage.Japanese, "番組に出演したら自慢できる自分だけの特技を自由に書いてください。");
        }
    };
    public static JMString PartnerChannel43 = new JMString() {
        {
            str(JMLanguage.Korean, "방송국에 하고 싶은 말");
            str(JMLanguage.English, "Message for the Fantastic Duo 2 Team");
            str(JMLanguage.Japanese, "放送局に伝えたいこと");
        }
    };
    public static JMString PartnerChannel44 = new JMString() {
        {
            str(JMLanguage.Korean, "방송국에 하고 싶은 말을 자유롭게 남겨주세요.");
            str(JMLanguage.English, "If you have anything else to tell the FD2 Team, now is your chance!");
            str(JMLanguage.Japanese, "放送局に伝えたいことを自由に書いてください。");
        }
    };
    public static JMString PartnerChannel46 = new JMString() {
        {
            str(JMLanguage.Korean, "판타스틱 듀오2 참여하기");
            str(JMLanguage.English, "Apply to Fantastic Duo 2");
            str(JMLanguage.Japanese, "Fantastic Duo2に参加する");
        }
    };
    public static JMString PartnerChannel47 = new JMString() {
        {
            str(JMLanguage.Korean, "응모날짜");
            str(JMLanguage.English, "Application Date");
            str(JMLanguage.Japanese, "応募日");
        }
    };
    public static JMString PartnerChannel48 = new JMString() {
        {
            str(JMLanguage.Korean, "포스팅 보기");
            str(JMLanguage.English, "View Postings");
            str(JMLanguage.Japanese, "投稿を見る");
        }
    };
    public static JMString PartnerChannel49 = new JMString() {
        {
            str(JMLanguage.Korean, "판듀 응모 내역");
            str(JMLanguage.English, "Fantastic Duo Application History");
            str(JMLanguage.Japanese, "Fantastic Duo応募履歴");
        }
    };
    public static JMString PartnerChannel51 = new JMString() {
        {
            str(JMLanguage.Korean, "삭제된 포스팅입니다.");
            str(JMLanguage.English, "This posting has been deleted.");
            str(JMLanguage.Japanese, "削除された投稿です。");
        }
    };
    public static JMString PartnerChannel52 = new JMString() {
        {
            str(JMLanguage.Korean, "판타스틱 듀오2에 지원하지 않으시겠습니까?");
            str(JMLanguage.English, "Do you want to cancel your application to Fantastic Duo 2?");
            str(JMLanguage.Japanese, "Fantastic Duo2に参加しませんか？");
        }
    };
    /**
     * This is a single-line legal notice in each language. Its three texts differ in wording and
     * length, so layouts showing it must allow a long wrapped block.
     */
    public static JMString PartnerChannel53 = new JMString() {
        {
            str(JMLanguage.Korean, "SBS 판타스틱 듀오 2 이벤트에 참가하는 모든 영상의 저작권은 ㈜에스엠모바일커뮤니케이션즈 및 에브리싱 서비스에 귀속되며, 이벤트 게시물 및 관련 내용은 방송, 에브리싱 서비스 및 관련 프로모션에 사용될 수 있습니다.");
            str(JMLanguage.English, "All intellectual rights of Postings published in relation to participating in the SBS Fantastic Duo 2 Event shall vest in everysing Co.,LTD., and everysing Service. Postings and contents of such Postings transmitted in relation to this event may be used for broadcasts, everysing Service, and other related promotions.");
            str(JMLanguage.Japanese, "SBS Fantasｔic Duo2(ファンタスティック・デュオ2)のイベントに参加される全ての映像の著作権は㈱エス・エム・モバイルコミュニケーションズやeverysing(エブリシング)サービスに帰属し、イベントの掲載物及び関連内容は、放送、everysing(エブリシング)サービスや関連プロモーションに使用される場合があります。");
        }
    };
    public static JMString PartnerChannel54 = new JMString() {
        {
            str(JMLanguage.Korean, "성별을 선택해 주세요.");
            str(JMLanguage.English, "Gender");
            str(JMLanguage.Japanese, "性別を選んで下さい。");
        }
    };
    public static JMString PartnerChannel55 = new JMString() {
        {
            str(JMLanguage.Korean, "방송출연");
            str(JMLanguage.English, "The Duos");
            str(JMLanguage.Japanese, "出演");
        }
    };
    public static JMString PartnerChannel56 = new JMString() {
        {
            str(JMLanguage.Korean, "SBS 판타스틱 듀오 2");
            str(JMLanguage.English, "SBS Fantastic Duo 2");
            str(JMLanguage.Japanese, "SBS Fantasｔic Duo2(ファンタスティック・デュオ2)");
        }
    };
    public static JMString PartnerChannel57 = new JMString() {
        {
            str(JMLanguage.Korean, "지금 바로 판타스틱 듀오 2에 지원하세요");
            str(JMLanguage.English, "Apply Now to Fantastic Duo 2!");
            str(JMLanguage.Japanese, "今すぐSBS Fantasｔic Duo2(ファンタスティック・デュオ2)に参加してみましょう。");
        }
    };
    /**
     * From here through PartnerChannel70 only Korean and Japanese are registered. What an English
     * lookup returns for these fields is decided by JMString, not here.
     */
    public static JMString PartnerChannel61 = new JMString() {
        {
            str(JMLanguage.Korean, "후지 TV 이벤트 지원하기");
            str(JMLanguage.Japanese, "THE AUDITION 2017-2018に応募する");
        }
    };
    public static JMString PartnerChannel62 = new JMString() {
        {
            str(JMLanguage.Korean, "후지 TV 이벤트 응모 내역");
            str(JMLanguage.Japanese, "THE AUDITION 2017-2018応募履歴");
        }
    };
    public static JMString PartnerChannel63 = new JMString() {
        {
            str(JMLanguage.Korean, "녹화로 1분 이상 가창 시 이벤트에 지원할 수 있습니다.");
            str(JMLanguage.Japanese, "録画時間が1分以上の曲のみTHE AUDITIONに応募可能です。");
        }
    };
    public static JMString PartnerChannel64 = new JMString() {
        {
            str(JMLanguage.Korean, "후지 TV 이벤트에 지원을 위하여 전체공개로 업로드 되어야 합니다.");
            str(JMLanguage.Japanese, "THE AUDITIONに応募するには全体公開が必須条件となります。");
        }
    };
    public static JMString PartnerChannel68 = new JMString() {
        {
            str(JMLanguage.Korean, "이벤트 참여 이용약관");
            str(JMLanguage.Japanese, "THE AUDITION応募規約");
        }
    };
    public static JMString PartnerChannel69 = new JMString() {
        {
            str(JMLanguage.Korean, "후지 TV 이벤트에 지원하지 않으시겠습니까?");
            str(JMLanguage.Japanese, "キャンセルしますか？");
        }
    };
    public static JMString PartnerChannel70 = new JMString() {
        {
            str(JMLanguage.Korean, "이벤트 참여 이용약관에 동의해주세요.");
            str(JMLanguage.Japanese, "応募規約に同意してください。");
        }
    };
    /**
     * Only Japanese is registered for this entry. The \n splits a heading from the body sentence.
     */
    public static JMString PartnerChannel71 = new JMString() {
        {
            str(JMLanguage.Japanese, "1. 収集する個人情報の項目\n'everysing'は本イベントの円滑な運営のため、次の個人情報を収集しています。");
        }
    };
}
