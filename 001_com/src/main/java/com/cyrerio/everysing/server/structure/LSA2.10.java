package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds localized text as static JMString fields. Each field is built once, when the class is
 * first initialized, and is shared by every caller.
 */
public class LSA2 {

    /**
     * Text for the contest, booster, support and MORE screens. Each entry is an anonymous JMString
     * subclass whose instance initializer calls str once per language, in the order Korean,
     * English, Japanese.
     */
    public static class Contest {
        public static JMString Contest_closed3 = new JMString() {
            {
                str(JMLanguage.Korean,				"최종 누적 상금");
                str(JMLanguage.English,				"Total accumulated cash prize");
                str(JMLanguage.Japanese,				"最終獲得賞金");

            }
        };
        public static JMString Contest_closed4 = new JMString() {
            {
                str(JMLanguage.Korean,				"콘테스트 랭킹");
                str(JMLanguage.English,				"Contest");
                str(JMLanguage.Japanese,				"コンテスト");

            }
        };
        public static JMString Contest_closed5 = new JMString() {
            {
                str(JMLanguage.Korean,				"후원자 랭킹");
                str(JMLanguage.English,				"Supporter");
                str(JMLanguage.Japanese,				"サポーター");

            }
        };
        public static JMString Contest_closed6 = new JMString() {
            {
                str(JMLanguage.Korean,				"럭키드로우");
                str(JMLanguage.English,				"Lucky Draw");
                str(JMLanguage.Japanese,				"ラッキードロー");

            }
        };
        public static JMString Contest_closed7 = new JMString() {
            {
                str(JMLanguage.Korean,				"럭키드로우 상품안내");
                str(JMLanguage.English,				"Information on the Lucky Draw");
                str(JMLanguage.Japanese,				"ラッキードロー商品の案内");

            }
        };
        public static JMString Contest_closed8 = new JMString() {
            {
                str(JMLanguage.Korean,				"럭키드로우 당첨자는 푸시알림을 통해 지급 받으실 수 있습니다.");
                str(JMLanguage.English,				"Winners of the Lucky Draw can claim their prize through push notifications.");
                str(JMLanguage.Japanese,				"ラッキードローの当選者はPUSH通知でお知らせします。");

            }
        };
        public static JMString Contest_closed9 = new JMString() {
            {
                str(JMLanguage.Korean,				"진행중&예정 콘테스트");
                str(JMLanguage.English,				"Contests in progress & future contests");
                str(JMLanguage.Japanese,				"進行中＆予定のコンテスト");

            }
        };
        public static JMString Contest_closed10 = new JMString() {
            {
                str(JMLanguage.Korean,				"종료된 콘테스트");
                str(JMLanguage.English,				"Closed contests");
                str(JMLanguage.Japanese,				"終了したコンテスト");

            }
        };
        public static JMString booster1 = new JMString() {
            {
                str(JMLanguage.Korean,				"부스터 란?");
                str(JMLanguage.English,				"What is a booster?");
                str(JMLanguage.Japanese,				"ブーストとは？");

            }
        };
        /**
         * The 60-day period and the rate of 70 per tambourine here are repeated in booster3 and
         * booster5. Changing either figure means editing all three entries in every language, or
         * the screens will contradict each other.
         */
        public static JMString booster2 = new JMString() {
            {
                str(JMLanguage.Korean,				"부스터는 콘테스트랭킹에 선정된 유저들에게 60일간 드리는 혜택입니다.\n\n부스터가 활성화된 기간동안 후원받는 탬버린은 환전 시 1개당 70원으로 환전 가능합니다.");
                str(JMLanguage.English,				"Boosters are provided to users who have achieved a certain ranking within 60 days.\n\nWhile boosters are active, 1 tambourine is worth KRW 70.");
                str(JMLanguage.Japanese,				"ブーストとはコンテストランキングに選ばれたユーザーに60日間与えらる特典です。\n/n/nブーストが適用された期間内に貰うタンバリン1個当たり70ウォンで両替が可能です。");

            }
        };
        /**
         * The 60-day figure must stay equal to the one in booster2.
         */
        public static JMString booster3 = new JMString() {
            {
                str(JMLanguage.Korean,				"※ 이미 부스터모드인 경우, 새로 혜택을 받는 시점부터 60일 연장됩니다.");
                str(JMLanguage.English,				"※ If your boosters are already active, your 60 days period will begin when a new event begins.");
                str(JMLanguage.Japanese,				"※ 既にブーストモードの場合、新着の特典は適用日から60日延長されます。");

            }
        };
        /**
         * The yyyy/mm/dd token is spelled the same way in all three languages. Any replacement
         * done on that exact token therefore works alike for each language.
         */
        public static JMString booster4 = new JMString() {
            {
                str(JMLanguage.Korean,				"종료: yyyy/mm/dd");
                str(JMLanguage.English,				"End date: yyyy/mm/dd");
                str(JMLanguage.Japanese,				"終了：yyyy/mm/dd");

            }
        };
        /**
         * The rate of 70 per tambourine must stay equal to the rate in booster2.
         */
        public static JMString booster5 = new JMString() {
            {
                str(JMLanguage.Korean,				"- 부스터모드 동안 후원받은 탬버린은 1개당 KRW 70원으로 환전됩니다.");
                str(JMLanguage.English,				"- While boosters are active, 1 tambourine is worth KRW 70.");
                str(JMLanguage.Japanese,				"- ブーストが活性化された期間内に貰うタンバリン1個当たり70ウォンで両替が可能です。");

            }
        };
        public static JMString Donate1 = new JMString() {
            {
                str(JMLanguage.Korean,				"후원하기");
                str(JMLanguage.English,				"Show support");
                str(JMLanguage.Japanese,				"サポートする");

            }
        };
        public static JMString Donate2 = new JMString() {
            {
                str(JMLanguage.Korean,				"충전하기");
                str(JMLanguage.English,				"Purchase");
                str(JMLanguage.Japanese,				"チャージする");

            }
        };
        /**
         * The 100-character figure appears in all three translations. Keep them equal if the
         * figure changes.
         */
        public static JMString Donate3 = new JMString() {
            {
                str(JMLanguage.Korean,				"응원의 메시지를 보내주세요.(100자)");
                str(JMLanguage.English,				"Send a message of support.(100 characters)");
                str(JMLanguage.Japanese,				"応援メッセージを送ってください(100文字)");

            }
        };
        public static JMString Donate3_1 = new JMString() {
            {
                str(JMLanguage.Korean,				"입력");
                str(JMLanguage.English,				"Enter");
                str(JMLanguage.Japanese,				"入力");

            }
        };
        public static JMString Donate3_2 = new JMString() {
            {
                str(JMLanguage.Korean,				"직접입력");
                str(JMLanguage.English,				"Input");
                str(JMLanguage.Japanese,				"直接入力");

            }
        };
        public static JMString Donate4 = new JMString() {
            {
                str(JMLanguage.Korean,				"당신을 후원합니다.");
                str(JMLanguage.English,				"I support you.");
                str(JMLanguage.Japanese,				"あなたをサポートします。");

            }
        };
        public static JMString Donate5 = new JMString() {
            {
                str(JMLanguage.Korean,				"후원이 완료되었습니다.");
                str(JMLanguage.English,				"Support has been completed.");
                str(JMLanguage.Japanese,				"サポートが完了されました。");

            }
        };
        /**
         * The \n breaks the message into two lines. Keep the break in every language so the layout
         * matches across languages.
         */
        public static JMString Donate6 = new JMString() {
            {
                str(JMLanguage.Korean,				"후원에 실패했습니다.\n다시 시도해주세요.");
                str(JMLanguage.English,				"Support has failed.\nPlease try again.");
                str(JMLanguage.Japanese,				"サポートに失敗しました。\nもう一度やり直してください。");

            }
        };
        public static JMString Donate7 = new JMString() {
            {
                str(JMLanguage.Korean,				"후원할 탬버린의 개수를 선택해 주세요");
                str(JMLanguage.English,				"Please select the number of Tambourines to give");
                str(JMLanguage.Japanese,				"サポートするタンバリンの数を選択してください。");

            }
        };
        /**
         * The minimum of 1 is written into each translation. Keep the three figures identical.
         */
        public static JMString Donate8 = new JMString() {
            {
                str(JMLanguage.Korean,				"1개 이상부터 후원 할 수 있습니다.");
                str(JMLanguage.English,				"You can give support starting from 1.");
                str(JMLanguage.Japanese,				"1個以上からサポートできます。");

            }
        };
        public static JMString Donate9 = new JMString() {
            {
                str(JMLanguage.Korean,				"방송 통신 위원회의 정책에 따라 1인당 1일 100만원 까지 소비할 수 있습니다.");
                str(JMLanguage.English,				"According to policy set by the Korea Communications Commission, you can spend up to 1 million won per day.");
                str(JMLanguage.Japanese,				"KCCの政策により1人当たり1日最大支払い金額は100万円に制限されています。");

            }
        };
        public static JMString Donate10 = new JMString() {
            {
                str(JMLanguage.Korean,				"탬버린 충전");
                str(JMLanguage.English,				"Tambourine charge");
                str(JMLanguage.Japanese,				"タンバリンチャージ");

            }
        };
        public static JMString Donate11 = new JMString() {
            {
                str(JMLanguage.Korean,				"충전 내역은 내 지갑에서 확인하실 수 있습니다.");
                str(JMLanguage.English,				"You can check your purchase details in My Wallet.");
                str(JMLanguage.Japanese,				"チャージ履歴はMYウォレットからご確認できます。");

            }
        };
        public static JMString Donate12 = new JMString() {
            {
                str(JMLanguage.Korean,				"탬버린이 부족합니다. 충전하시겠습니까?");
                str(JMLanguage.English,				"You have insufficient Tambourines. Do you want to purchase more?");
                str(JMLanguage.Japanese,				"タンバリンが足りません。チャージしますか？");

            }
        };
        public static JMString Donate13 = new JMString() {
            {
                str(JMLanguage.Korean,				"탬버린이 부족합니다.\n탬버린 충전 후 후원하기를 진행해주세요.");
                str(JMLanguage.English,				"You have insufficient Tambourines.\nPlease continue support after purchasing your Tambourines.");
                str(JMLanguage.Japanese,				"タンバリンが足りません。\n\nタンバリンチャージ後にサポートに進んでください。");

            }
        };
        /**
         * All three languages carry the same multi-line block, with \n separating the lines. Any
         * edit must be copied into each of the three str calls, or one language will show
         * different text.
         */
        public static JMString Donate13_1 = new JMString() {
            {
                str(JMLanguage.Korean,				"㈜예시회사\n대표이사 : 홍길동  |  개인정보보호책임자 : 김철수\n사업자등록번호 : 000-00-00000  |  통신판매업신고 : 예시00000호\n서울시 예시구 예시로 1 2층(예시동, 예시빌딩)\n문의 : support@company.example  |  00-0000-0000");
                str(JMLanguage.English,				"㈜예시회사\n대표이사 : 홍길동  |  개인정보보호책임자 : 김철수\n사업자등록번호 : 000-00-00000  |  통신판매업신고 : 예시00000호\n서울시 예시구 예시로 1 2층(예시동, 예시빌딩)\n문의 : support@company.example  |  00-0000-0000");
                str(JMLanguage.Japanese,				"㈜예시회사\n대표이사 : 홍길동  |  개인정보보호책임자 : 김철수\n사업자등록번호 : 000-00-00000  |  통신판매업신고 : 예시00000호\n서울시 예시구 예시로 1 2층(예시동, 예시빌딩)\n문의 : support@company.example  |  00-0000-0000");

            }
        };
        public static JMString Donate14 = new JMString() {
            {
                str(JMLanguage.Korean,				"Fans");
                str(JMLanguage.English,				"Fans");
                str(JMLanguage.Japanese,				"ファン");

            }
        };
        /**
         * Every translation keeps exactly one %d for a single integer count. If it is filled with
         * String.format and the count 5, the English text reads "Tambourines 5". Adding, removing
         * or reordering specifiers in one language only would make formatting differ between
         * languages.
         */
        public static JMString Donate14_1 = new JMString() {
            {
                str(JMLanguage.Korean,				"탬버린 %d개");
                str(JMLanguage.English,				"Tambourines %d");
                str(JMLanguage.Japanese,				"タンバリン %d個");

            }
        };
        public static JMString Donate15 = new JMString() {
            {
                str(JMLanguage.Korean,				"포스팅을 좋아한 사용자가 없습니다.");
                str(JMLanguage.English,				"There are no likes.");
                str(JMLanguage.Japanese,				"いいねしたユーザーがいません。");

            }
        };
        public static JMString More1 = new JMString() {
            {
                str(JMLanguage.Korean,				"MORE");
                str(JMLanguage.English,				"MORE");
                str(JMLanguage.Japanese,				"MORE");

            }
        };
        public static JMString More2 = new JMString() {
            {
                str(JMLanguage.Korean,				"임시보관함");
                str(JMLanguage.English,				"Drafts");
                str(JMLanguage.Japanese,				"下書き保存");
            }
        };
        public static JMString More3 = new JMString() {
            {
                str(JMLanguage.Korean,				"유의사항");
                str(JMLanguage.English,				"Notice");
                str(JMLanguage.Japanese,				"注意事項");

            }
        };
        public static JMString More4 = new JMString() {
            {
                str(JMLanguage.Korean,				"100% 당첨 확인하기");
                str(JMLanguage.English,				"Check 100% Win");
                str(JMLanguage.Japanese,				"100％当選を確認する");

            }
        };
    }
}
