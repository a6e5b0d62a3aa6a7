package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Localized UI strings kept as static fields. Each entry is an anonymous JMString subclass whose
 * instance initializer calls str once per language: Korean, English and Japanese. The fields are
 * not final, so any code can swap an entry at runtime. Within one entry, the placeholders (%d, %s)
 * must match in number, order and kind across all languages, because the same argument list fills
 * whichever language is shown. Entries without a placeholder take no arguments.
 */
public class LSA2
{
    //포스팅 Gift
    public static class Detail
    {
        //선물 받은 상품 개수만큼 포인트로 자동 전환, 내 포인트에서 확인할 수 있습니다.
        public static JMString Posting23 = new JMString() { { str(JMLanguage.Korean, "선물 받은 상품 개수만큼 포인트로 자동 전환 되어, 내 포인트에서 확인할 수 있습니다."); str(JMLanguage.English, "You can earn points per each gift received. To check how many points you've earned, visit [My Points]."); str(JMLanguage.Japanese, "プレゼントは自動的にポイントに変換されます。変換されたポイントは、MY＞ポイントで確認できます。"); } };
        //선물 목록
        public static JMString Posting24 = new JMString() { { str(JMLanguage.Korean, "선물 목록"); str(JMLanguage.English, "Gift List"); str(JMLanguage.Japanese, "プレゼントリスト"); } };
        //충전하기
        public static JMString Posting25 = new JMString() { { str(JMLanguage.Korean, "충전하기"); str(JMLanguage.English, "Purchase Coins"); str(JMLanguage.Japanese, "チャージする"); } };
        //내 스타
        public static JMString Posting26 = new JMString() { { str(JMLanguage.Korean, "내 스타"); str(JMLanguage.English, "My star"); str(JMLanguage.Japanese, "MYコイン"); } };
        //내 코인
        public static JMString Posting27 = new JMString() { { str(JMLanguage.Korean, "내 코인"); str(JMLanguage.English, "My Coins"); str(JMLanguage.Japanese, "コイン"); } };
        //%d개
        public static JMString Posting28 = new JMString() { { str(JMLanguage.Korean, "%d개"); str(JMLanguage.English, "%d"); str(JMLanguage.Japanese, "%d個"); } };
        //개
        public static JMString Posting28_1 = new JMString() { { str(JMLanguage.Korean, "개"); str(JMLanguage.English, "gifts"); str(JMLanguage.Japanese, "個"); } };
        //보유한 코인 개수 중\n총 %d개의 코인이 소진됩니다.
        public static JMString Posting29 = new JMString() { { str(JMLanguage.Korean, "보유한 코인 개수 중\n총 %d개의 코인이 소진됩니다."); str(JMLanguage.English, "The total value of this purchase will be %d Coins."); str(JMLanguage.Japanese, "保有コイン\n%d個のコインがなくなります。"); } };
        //보유한 코인 개수가 부족합니다.\n부족한 코인 수 : %d개
        public static JMString Posting30 = new JMString() { { str(JMLanguage.Korean, "보유한 코인 개수가 부족합니다.\n부족한 코인 수 : %d개"); str(JMLanguage.English, "There is not enough Coin.\nRequired Coin: %d"); str(JMLanguage.Japanese, "コインが足りません。\n不足のコイン数: %d個"); } };
        //보유한 코인 개수가 부족합니다.
        public static JMString Posting30_1 = new JMString() { { str(JMLanguage.Korean, "보유한 코인 개수가 부족합니다."); str(JMLanguage.English, "You don't have enough Coins."); str(JMLanguage.Japanese, "コインが足りません。"); } };
        //부족한 코인 수 : %d개
        public static JMString Posting30_2 = new JMString() { { str(JMLanguage.Korean, "부족한 코인 수 : %d개"); str(JMLanguage.English, "%d more Coins needed"); str(JMLanguage.Japanese, "不足のコイン数: %d個"); } };
        //개당 %dP로 전환되어 전달됩니다.
        public static JMString Posting31 = new JMString() { { str(JMLanguage.Korean, "개당 %dP로 전환되어 전달됩니다."); str(JMLanguage.English, "Recipient will earn %dP per Gift."); str(JMLanguage.Japanese, "該当の%dPに交換されました。"); } };
        //전달할 메시지를 입력해 주세요. (100자 이내)
        public static JMString Posting32 = new JMString() { { str(JMLanguage.Korean, "전달할 메시지를 입력해 주세요. (100자 이내)"); str(JMLanguage.English, "Write a message to the recipient (max. 100 characters)"); str(JMLanguage.Japanese, "送信メッセージを入力してください"); } };
        //취소하기
        public static JMString Posting33 = new JMString() { { str(JMLanguage.Korean, "취소하기"); str(JMLanguage.English, "Cancel"); str(JMLanguage.Japanese, "キャンセル"); } };
        //선물하기
        public static JMString Posting34 = new JMString() { { str(JMLanguage.Korean, "선물하기"); str(JMLanguage.English, "Send Gift"); str(JMLanguage.Japanese, "プレゼントする"); } };
        //선물하기가 완료되었습니다.
        public static JMString Posting35 = new JMString() { { str(JMLanguage.Korean, "선물하기가 완료되었습니다."); str(JMLanguage.English, "Gift has been sent."); str(JMLanguage.Japanese, "プレゼントを贈りました。"); } };

        //포스팅 Private share
        //비밀 공유
        public static JMString Posting36 = new JMString() { { str(JMLanguage.Korean, "비밀 공유"); str(JMLanguage.English, "Share a Private Posting"); str(JMLanguage.Japanese, "秘密共有"); } };
        //보내기
        public static JMString Posting37 = new JMString() { { str(JMLanguage.Korean, "보내기"); str(JMLanguage.English, "Send"); str(JMLanguage.Japanese, "送る"); } };
        //<font color='#3a3d42'>[비밀 공유]</font> 시 지정한 사용자에게 1회만 포스팅을 감상할 수 있는 알림을 전송합니다.
        public static JMString Posting38 = new JMString() { { str(JMLanguage.Korean, "<font color='#3a3d42'>[비밀 공유]</font> 시 지정한 사용자에게 1회만 포스팅을 감상할 수 있는 알림을 전송합니다."); str(JMLanguage.English, "If you <font color='#3a3d42'>[Share a Private Posting]</font> with other users, they will receive a notification that allows them to view the Posting only once."); str(JMLanguage.Japanese, "<font color='#3a3d42'>[秘密共有]</font>時に、保存したユーザーに一度だけ投稿が確認できるお知らせが送信されます。"); } };

        //사용자 닉네임을 입력해 주세요.
        public static JMString Posting39 = new JMString() { { str(JMLanguage.Korean, "사용자 닉네임을 입력해 주세요."); str(JMLanguage.English, "Enter user nickname"); str(JMLanguage.Japanese, "ニックネーを入力してください。"); } };
        //링크가 공유되었습니다.
        public static JMString Posting40 = new JMString() { { str(JMLanguage.Korean, "링크가 공유되었습니다."); str(JMLanguage.English, "Posting has been shared."); str(JMLanguage.Japanese, "リンクが共有されました。"); } };
        //비밀 공유 전송은 최대 %d명 까지 입니다.
        public static JMString Posting41 = new JMString() { { str(JMLanguage.Korean, "비밀 공유 전송은 최대 %d명 까지 입니다."); str(JMLanguage.English, "You can only share Private Postings with up to %d users at a time."); str(JMLanguage.Japanese, "秘密共有の転送は最大%d名までです。"); } };
        //비밀 공유된 포스팅입니다.\n화면을 벗어난 후에는 다시 확인할 수 없습니다.
        public static JMString Posting42 = new JMString() { { str(JMLanguage.Korean, "비밀 공유된 포스팅입니다.\n화면을 벗어난 후에는 다시 확인할 수 없습니다."); str(JMLanguage.English, "This is a Private Posting. \nYou will not be able to view it again once you leave this page."); str(JMLanguage.Japanese, "秘密共有の投稿です。\nページから離れたら、再度確認できません。"); } };
        //공유 종료된 포스팅입니다.\n작성자에게 다시 요청하세요!
        public static JMString Posting43 = new JMString() { { str(JMLanguage.Korean, "공유 종료된 포스팅입니다.\n작성자에게 다시 요청하세요!"); str(JMLanguage.English, "Access is denied. \nYou can't view this Posting unless its creator shares it with you."); str(JMLanguage.Japanese, "共有が終了した投稿です。.\n作成者に再度申請してください。"); } };

        //프로모션 선물
        //선물은 최대 10개 까지 전달할 수 있습니다
        public static JMString Posting44 = new JMString() { { str(JMLanguage.Korean, "선물은 최대 10개 까지 전달할 수 있습니다."); str(JMLanguage.English, "You can send a maximum of 10 Gifts at a time."); str(JMLanguage.Japanese, "プレゼントは、最大１０個まで贈ることができます。"); } };
        //프로모션 선물은 최대 5개 까지 전달할 수 있습니다.
        public static JMString Posting45 = new JMString() { { str(JMLanguage.Korean, "프로모션 선물은 최대 5개 까지 전달할 수 있습니다."); str(JMLanguage.English, "You can send a maximum of 5 Promotional Gifts at a time."); str(JMLanguage.Japanese, "プロモーションプレゼントは、最大５個まで贈ることができます。"); } };
        /**
         * Takes the limit as %d, while Posting45 has the number 5 written into all three
         * languages. Use this entry when the limit comes from the caller. Posting45 keeps saying 5
         * whatever limit is actually enforced.
         */
        public static JMString Posting45_1 = new JMString() { { str(JMLanguage.Korean, "프로모션 선물은 최대 %d개 까지 전달할 수 있습니다."); str(JMLanguage.English, "You can send a maximum of %d Promotional Gifts at a time."); str(JMLanguage.Japanese, "プロモーションプレゼントは、最大%d個まで贈ることができます。"); } };
        //프로모션 선물은 포스팅 별로 최대 5개 까지 전달할 수 있습니다.
        public static JMString Posting46 = new JMString() { { str(JMLanguage.Korean, "프로모션 선물은 포스팅 별로 최대 5개 까지 전달할 수 있습니다."); str(JMLanguage.English, "You can send a maximum of 5 Promotional Gifts per Posting."); str(JMLanguage.Japanese, "プロモーションプレゼントは、投稿ごとに最大５個まで贈ることができます。"); } };
        /**
         * Takes the per-posting limit as %d, while Posting46 has 5 written into every language.
         * Use this entry when the limit comes from the caller, so the message matches the limit in
         * force.
         */
        public static JMString Posting46_1 = new JMString() { { str(JMLanguage.Korean, "프로모션 선물은 포스팅 별로 최대 %d개 까지 전달할 수 있습니다."); str(JMLanguage.English, "You can send a maximum of %d Promotional Gifts per Posting."); str(JMLanguage.Japanese, "プロモーションプレゼントは、投稿ごとに最大%d個まで贈ることができます。"); } };
        /**
         * Has no placeholder, so it is shown as is and needs no arguments.
         */
        public static JMString Posting47 = new JMString() { { str(JMLanguage.Korean, "안타깝게도 해당 음원은 현재 이용할 수 없습니다."); str(JMLanguage.English, "This song is unavailable at this time."); str(JMLanguage.Japanese, "残念ながら、該当する音楽は著作権の問題により、現在ご利用できかねます。"); } };

        /**
         * Takes two %s values, used by position in every language: the first is the possessor, the
         * second the thing being listened to. Keep that order in all three texts, or one language
         * will show them swapped. Korean and Japanese already wrap each value in single quotes and
         * English does not, so callers should pass bare values.
         */
        public static JMString Posting48 = new JMString() { { str(JMLanguage.Korean, "에브리싱에서 '%s'의 '%s'을 감상해보세요."); str(JMLanguage.English, "Check out %s's %s on everysing!"); str(JMLanguage.Japanese, "everysingで '%s'の '%s'を聞いてみて下さい。"); } };

        // Sing DUET - %s Part.
        public static JMString Song1 = new JMString() { { str(JMLanguage.Korean, "%s 파트로 듀엣하기"); str(JMLanguage.English, "Sing DUET - %s Part."); str(JMLanguage.Japanese, "%s パートでDuetする"); } };
        // Meet Your DUET
        public static JMString Song2 = new JMString() { { str(JMLanguage.Korean, "듀엣 보기"); str(JMLanguage.English, "Meet Your DUET"); str(JMLanguage.Japanese, "Duetをみる"); } };
        // Be %s's DUET
        public static JMString Song3 = new JMString() { { str(JMLanguage.Korean, "%s과(와) 듀엣하기"); str(JMLanguage.English, "Be %s's DUET"); str(JMLanguage.Japanese, "%sとDuetする"); } };
        // %d DUETs
        public static JMString Song4 = new JMString() { { str(JMLanguage.Korean, "%d명의 참가자"); str(JMLanguage.English, "%d DUETs"); str(JMLanguage.Japanese, "%d名の参加者"); } };
        /**
         * Same text as Song4, but it takes %s instead of %d, so the caller passes the count
         * already turned into a string. Japanese puts 名 right after the value, so that string
         * should carry no unit of its own.
         */
        public static JMString Song4_1 = new JMString() { { str(JMLanguage.Korean, "%s의 참가자"); str(JMLanguage.English, "%s DUETs"); str(JMLanguage.Japanese, "%s名の参加者"); } };

        // %s님의 채널
        public static JMString UserChannel1 = new JMString() { { str(JMLanguage.Korean, "%s님의 채널"); str(JMLanguage.English, "%s's Channel"); str(JMLanguage.Japanese, "%s さんのチャンネル"); } };
        // VISITOR
        public static JMString UserChannel2 = new JMString() { { str(JMLanguage.Korean, "VISITOR"); str(JMLanguage.English, "VISITOR"); str(JMLanguage.Japanese, "訪問者"); } };
        // 팔로워
        public static JMString UserChannel3 = new JMString() { { str(JMLanguage.Korean, "팔로워"); str(JMLanguage.English, "Followers"); str(JMLanguage.Japanese, "フォロワー"); } };
        // 팔로우
        public static JMString UserChannel4 = new JMString() { { str(JMLanguage.Korean, "팔로우"); str(JMLanguage.English, "Follow"); str(JMLanguage.Japanese, "フォロー"); } };
        // 포스팅
        public static JMString UserChannel5 = new JMString() { { str(JMLanguage.Korean, "포스팅"); str(JMLanguage.English, "Postings"); str(JMLanguage.Japanese, "投稿"); } };
        // %s님을 팔로우 합니다.
        public static JMString UserChannel6 = new JMString() { { str(JMLanguage.Korean, "%s님을 팔로우 합니다."); str(JMLanguage.English, "Follow %s."); str(JMLanguage.Japanese, "%s さんをフォローしました。"); } };
    }
}
