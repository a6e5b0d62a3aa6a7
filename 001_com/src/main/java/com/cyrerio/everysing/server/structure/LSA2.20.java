package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds display strings in nested classes. Each field uses double-brace initialization: an
 * anonymous subclass of JMString whose initializer calls str once per language. The fields are
 * public static and not final, so any code can reassign them.
 */
public class LSA2
{
    // My Channel
    public static class My
    {
        /**
         * Every field here sets Korean, English and Japanese text; a new field should set the same
         * three.
         */
        public static JMString Channel17  = new JMString() {{
            str(JMLanguage.Korean, "사진 미리보기");
            str(JMLanguage.English, "Preview");
            str(JMLanguage.Japanese, "画像のプレビュー");
        }};
        /**
         * Channel18 and Channel23 hold identical text but are separate objects, so editing one
         * leaves the other unchanged.
         */
        public static JMString Channel18 = new JMString() {{
            str(JMLanguage.Korean, "확인");
            str(JMLanguage.English, "Confirm");
            str(JMLanguage.Japanese, "確認");
        }};

        public static JMString Channel19  = new JMString() {{
            str(JMLanguage.Korean, "커버 사진 설정");
            str(JMLanguage.English, "Choose Cover Image");
            str(JMLanguage.Japanese, "カバー画像を設定");
        }};
        public static JMString Channel20 = new JMString() {{
            str(JMLanguage.Korean, "사진 선택");
            str(JMLanguage.English, "Select Image");
            str(JMLanguage.Japanese, "画像を選択");
        }};
        public static JMString Channel21  = new JMString() {{
            str(JMLanguage.Korean, "커버 사진 삭제");
            str(JMLanguage.English, "Delete Image");
            str(JMLanguage.Japanese, "カバー画像を削除");
        }};
        public static JMString Channel22  = new JMString() {{
            str(JMLanguage.Korean, "커버 사진 미리보기");
            str(JMLanguage.English, "Preview");
            str(JMLanguage.Japanese, "カバー画像のプレビュー");
        }};
        public static JMString Channel23 = new JMString() {{
            str(JMLanguage.Korean, "확인");
            str(JMLanguage.English, "Confirm");
            str(JMLanguage.Japanese, "確認");
        }};



        public static JMString Channel24  = new JMString() {{
            str(JMLanguage.Korean, "내 정보 수정");
            str(JMLanguage.English, "Edit My Profile");
            str(JMLanguage.Japanese, "マイページを修正");
        }};
        public static JMString Channel25 = new JMString() {{
            str(JMLanguage.Korean, "완료");
            str(JMLanguage.English, "Confirm");
            str(JMLanguage.Japanese, "完了");
        }};
        public static JMString Channel26 = new JMString() {{
            str(JMLanguage.Korean, "닉네임");
            str(JMLanguage.English, "Nickname");
            str(JMLanguage.Japanese, "ニックネーム");
        }};
        public static JMString Channel27 = new JMString() {{
            str(JMLanguage.Korean, "닉네임을 입력해 주세요.");
            str(JMLanguage.English, "Please enter a Nickname");
            str(JMLanguage.Japanese, "ニックネームを入力してください。");
        }};
        public static JMString Channel28 = new JMString() {{
            // The 3~20 length and the allowed character sets are only message text. Nothing in
            // this class checks a nickname, so the wording must be updated by hand if the rule
            // changes.
            str(JMLanguage.Korean, "닉네임은 3~20자 이내의 한글, 영문, 숫자만 입력 가능합니다.");
            str(JMLanguage.English, "Your nickname must be 3~20 characters long and can only be in Korean, English, and numbers.");
            str(JMLanguage.Japanese, "ニックネームは3～20文字以内のひらがな名、漢字、英数記号のみ使用可。");


        }};
        public static JMString Channel29 = new JMString() {{
            str(JMLanguage.Korean, "내 소개");
            str(JMLanguage.English, "Bio");
            str(JMLanguage.Japanese, "プロフィール");


        }};
        /**
         * The 2000-character limit is also only text here. Channel38 repeats this message with
         * slightly different Japanese punctuation, so a change to the limit means editing both.
         */
        public static JMString Channel30 = new JMString() {{
            str(JMLanguage.Korean, "내 소개를 입력해 주세요. (2000자 이내)");
            str(JMLanguage.English, "Please introduce yourself (max 2,000 characters)");
            str(JMLanguage.Japanese, "プロフィールを入力してください。(2000文字以内)");


        }};
        public static JMString Channel31 = new JMString() {{
            str(JMLanguage.Korean, "개인 정보");
            str(JMLanguage.English, "Personal Information");
            str(JMLanguage.Japanese, "個人情報");


        }};
        public static JMString Channel32 = new JMString() {{
            str(JMLanguage.Korean, "생년월일");
            str(JMLanguage.English, "Date of Birth");
            str(JMLanguage.Japanese, "生年月日");


        }};
        public static JMString Channel33 = new JMString() {{
            str(JMLanguage.Korean, "성별");
            str(JMLanguage.English, "Gender");
            str(JMLanguage.Japanese, "性別");


        }};
        public static JMString Channel34 = new JMString() {{
            str(JMLanguage.Korean, "남");
            str(JMLanguage.English, "Male");
            str(JMLanguage.Japanese, "男性");


        }};
        public static JMString Channel35 = new JMString() {{
            str(JMLanguage.Korean, "여");
            str(JMLanguage.English, "Female");
            str(JMLanguage.Japanese, "女性");


        }};


        public static JMString Channel36 = new JMString() {{
            str(JMLanguage.Korean, "내 소개 수정");
            str(JMLanguage.English, "Edit Bio");
            str(JMLanguage.Japanese, "プロフィールを修正");


        }};
        public static JMString Channel37 = new JMString() {{
            str(JMLanguage.Korean, "저장");
            str(JMLanguage.English, "Save");
            str(JMLanguage.Japanese, "保存");


        }};
        public static JMString Channel38 = new JMString() {{
            str(JMLanguage.Korean, "내 소개를 입력해 주세요. (2000자 이내)");
            str(JMLanguage.English, "Please introduce yourself (max 2,000 characters)");
            str(JMLanguage.Japanese, "プロフィールを入力してください(2000文字以内)");


        }};
        public static JMString Channel39 = new JMString() {{
            str(JMLanguage.Korean, "팔로워");
            str(JMLanguage.English, "Followers");
            str(JMLanguage.Japanese, "フォロワー");


        }};
        public static JMString Channel40 = new JMString() {{
            str(JMLanguage.Korean, "팔로잉");
            str(JMLanguage.English, "Following");
            str(JMLanguage.Japanese, "フォロー");


        }};
        public static JMString Channel41 = new JMString() {{
            // The %s appears exactly once in every language, so one name argument serves all
            // three. For example, "abc" gives "You are now following abc."
            str(JMLanguage.Korean, "%s 님을 팔로우합니다.");
            str(JMLanguage.English, "You are now following %s.");
            str(JMLanguage.Japanese, "%s さんをフォローしました。");

        }};
        public static JMString Channel42 = new JMString() {{
            // Same single %s rule as Channel41; the name argument fills the same slot in every
            // language.
            str(JMLanguage.Korean, "%s 님을 팔로우 하지 않습니다.");
            str(JMLanguage.English, "You are no longer following %s.");
            str(JMLanguage.Japanese, "%s さんのフォローをやめました。");

        }};
        public static JMString Channel43 = new JMString() {{
            str(JMLanguage.Korean, "나를 팔로우한 사용자가 없습니다.");
            str(JMLanguage.English, "You have no followers.");
            str(JMLanguage.Japanese, "フォロワーがいません。");


        }};
        public static JMString Channel44 = new JMString() {{
            str(JMLanguage.Korean, "팔로잉한 사용자가 없습니다.");
            str(JMLanguage.English, "You are not following anyone.");
            str(JMLanguage.Japanese, "フォローしているユーザーがいません。");

        }};
        public static JMString Channel45 = new JMString() {{
            str(JMLanguage.Korean, "보유 배지");
            str(JMLanguage.English, "Earned Badges");
            str(JMLanguage.Japanese, "保有バッジ");
        }};
        public static JMString Channel46 = new JMString() {{
            // In Korean and English the %s sits inside a font element with color #944DFC. Where
            // the text is rendered as HTML, only the name shows in that color.
            str(JMLanguage.Korean, "<font color='#944DFC'>%s</font> 님의 배지를 지켜 주세요!");
            str(JMLanguage.English, "Protect <font color='#944DFC'>%s's</font> badge!");
            str(JMLanguage.Japanese, "<fontcolor=‘#944DFC’>%s</font> さんの\n\nバッジをキープしてください！\n");
        }};

        /**
         * Channel46_1 and Channel47_1 carry the badge sentences without any font markup.
         */
        public static JMString Channel46_1 = new JMString() {{
            str(JMLanguage.Korean, "님의 배지를 지켜 주세요!");
            str(JMLanguage.English, "%s's badge!");
            str(JMLanguage.Japanese, "%s 様のバッジを守ってください！");
        }};
        public static JMString Channel47 = new JMString() {{
            str(JMLanguage.Korean, "<font color='#944DFC'>%s</font> 님의 활동 배지");
            str(JMLanguage.English, "<font color='#944DFC'>%s's</font> activity badge");
            str(JMLanguage.Japanese, "<font color='#944DFC'>%s</font>さんの活動バッジ");
        }};
        public static JMString Channel47_1 = new JMString() {{
            str(JMLanguage.Korean, "님의 활동 배지");
            str(JMLanguage.English, "s activity badge");
            str(JMLanguage.Japanese, "さんの活動バッジ");
        }};
        public static JMString Channel48 = new JMString() {{
            str(JMLanguage.Korean, "획득한 활동 배지로 포스팅을 꾸미세요.");
            str(JMLanguage.English, "Decorate posting with earned badges.");
            str(JMLanguage.Japanese, "獲得した活動バッジで投稿を飾ろう。");
        }};
        public static JMString Channel48_1 = new JMString() {{
            str(JMLanguage.Korean, "배지 지급은 최근 7일간의 데이터를 반영합니다.");
            str(JMLanguage.English, "Badges are awarded based on the data from the past 7 days.");
            str(JMLanguage.Japanese, "バッジの付与は、1週間のデータを反映しています。");
        }};
        public static JMString Channel49 = new JMString() {{
            // Each language takes one integer argument. For example, 3 gives "3회", "3 times" and
            // "3回".
            str(JMLanguage.Korean, "%d회");
            str(JMLanguage.English, "%d times");
            str(JMLanguage.Japanese, "%d回");
        }};
        public static JMString Channel50 = new JMString() {{
            // Takes one integer. For example, 5 gives "5위", "No. 5" and "5位".
            str(JMLanguage.Korean, "%d위");
            str(JMLanguage.English, "No. %d");
            str(JMLanguage.Japanese, "%d位");
        }};


        public static JMString Channel51 = new JMString() {{
            str(JMLanguage.Korean, "My 채널");
            str(JMLanguage.English, "My Channel");
            str(JMLanguage.Japanese, "MYチャンネル");
        }};
        public static JMString Channel52 = new JMString() {{
            str(JMLanguage.Korean, "업로드된 포스팅이 없습니다.");
            str(JMLanguage.English, "There is no uploaded posting");
            str(JMLanguage.Japanese, "投稿はありません。");
        }};
        // 개수 표시 또는 총 %d 건.
        public static JMString Channel53 = new JMString() {{
            // One integer argument in every language. For example, 12 gives "12건", "Total 12" and
            // "12件".
            str(JMLanguage.Korean, "%d건");
            str(JMLanguage.English, "Total %d");
            str(JMLanguage.Japanese, "%d件");
        }};

        // 별 탭.
        public static JMString Star1 = new JMString() {{
            str(JMLanguage.Korean, "내 코인");
            str(JMLanguage.English, "My Coins");
            str(JMLanguage.Japanese, "コイン");

        }};

        public static JMString Star2 = new JMString() {{
            str(JMLanguage.Korean, "충전하기");
            str(JMLanguage.English, "Purchase Coins");
            str(JMLanguage.Japanese, "チャージする");
        }};


        public static JMString Star3 = new JMString() {{
            str(JMLanguage.Korean, "코인 사용 내역");
            str(JMLanguage.English, "Your Coin Usage");
            str(JMLanguage.Japanese, "コイン使用履歴");

        }};
        public static JMString Star4 = new JMString() {{
            str(JMLanguage.Korean, "코인 충전 내역");
            str(JMLanguage.English, "Your Coin Purchases");
            str(JMLanguage.Japanese, "コインチャージ履歴");

        }};
        public static JMString Star5 = new JMString() {{
            str(JMLanguage.Korean, "포스팅 선물");
            str(JMLanguage.English, "Gifts");
            str(JMLanguage.Japanese, "投稿にプレゼント");

        }};
        public static JMString Star6 = new JMString() {{
            str(JMLanguage.Korean, "아이템 구매");
            str(JMLanguage.English, "Purchased Items");
            str(JMLanguage.Japanese, "アイテム購入");

        }};
        public static JMString Star7 = new JMString() {{
            str(JMLanguage.Korean, "사용 내역이 없습니다.");
            str(JMLanguage.English, "There is no history.");
            str(JMLanguage.Japanese, "使用履歴はありません。");

        }};
        public static JMString Star8 = new JMString() {{
            // The minus sign is literal text, so the amount must be passed as a positive number.
            // For example, 30 shows "-30", while -30 would show "--30". The text is the same in
            // all three languages.
            str(JMLanguage.Korean, "-%d");
            str(JMLanguage.English, "-%d");
            str(JMLanguage.Japanese, "-%d");
        }};

        public static JMString Star9 = new JMString() {{
            str(JMLanguage.Korean, "무료 충전");
            str(JMLanguage.English, "FREE COINS");
            str(JMLanguage.Japanese, "無料チャージ");
        }};
        public static JMString Star10 = new JMString() {{
            str(JMLanguage.Korean, "구매");
            str(JMLanguage.English, "Purchase");
            str(JMLanguage.Japanese, "チャージ");
        }};
        public static JMString Star11 = new JMString() {{
            str(JMLanguage.Korean, "랜덤 박스");
            str(JMLanguage.English, "Random box");
            str(JMLanguage.Japanese, "ランダムボックス");
        }};
        public static JMString Star12 = new JMString() {{
            str(JMLanguage.Korean, "충전 내역이 없습니다.");
            str(JMLanguage.English, "There is no purchase history.");
            str(JMLanguage.Japanese, "チャージ履歴はありません。");
        }};
        public static JMString Star13 = new JMString() {{
            // The escaped quotes are part of the output, so 30 displays as "+30" with the quote
            // marks included. The text is identical in every language.
            str(JMLanguage.Korean, "\"+%d\"");
            str(JMLanguage.English, "\"+%d\"");
            str(JMLanguage.Japanese, "\"+%d\"");
        }};

        public static JMString Star14 = new JMString() {{
            str(JMLanguage.Korean, "코인 충전하기");
            str(JMLanguage.English, "Purchase Coins");
            str(JMLanguage.Japanese, "コインをチャージする");
        }};
        public static JMString Star15 = new JMString() {{
            // The \n in the Korean text splits the message into two lines. Star15_1 holds only the
            // first part in each language.
            str(JMLanguage.Korean, "코인를 충전하여 포스팅에 선물하고,\n아이템 샵에서 상품도 구매하세요.");
            str(JMLanguage.English, "Purchase coin to send gifts and buy items from the shop.");
            str(JMLanguage.Japanese, "everysingをより楽しむために、コインをチャージしよう。");
        }};
        public static JMString Star15_1 = new JMString() {{
            str(JMLanguage.Korean, "코인을 충전하여 포스팅에 선물하고,");
            str(JMLanguage.English, "Purchase coins to send gifts and");
            str(JMLanguage.Japanese, "everysingをより楽しむために、");
        }};
    }

}
