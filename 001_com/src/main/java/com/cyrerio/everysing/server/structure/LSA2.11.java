package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Localized UI texts. Each field is a JMString that holds one entry per language, set through
 * str(language, text).
 */
public class LSA2 {
    // Localized texts for contest prizes, the wallet and the store.
    public static class Contest {
        /**
         * This uses double-brace initialization. Each field is an anonymous subclass of JMString,
         * and its instance initializer calls str once per language. The entries are filled when
         * Contest is initialized. The fields are public static and not final, so any code can
         * replace a whole entry.
         */
        public static JMString More4_1 = new JMString() {{
            // The "\n\n" puts a blank line between the notice and the contact line. Keep the same
            // paragraph breaks in every language so the layout matches.
            str(JMLanguage.Korean, "럭키드로우로 받은 상품은 환불되지 않습니다.\n\n문의사항은 고객센터로 남겨주세요.");
            str(JMLanguage.English, "Any prizes received from a Lucky draw will not be refunded.\nPlease direct any questions to customer service.");
            str(JMLanguage.Japanese, "ラッキードローの景品は払い戻しができません。\nお問い合わせはサポートセンターへお願いします。");
        }};
        public static JMString More5 = new JMString() {{
            str(JMLanguage.Korean, "받기");
            str(JMLanguage.English, "Receive");
            str(JMLanguage.Japanese, "もらう");
        }};
        public static JMString More6 = new JMString() {{
            str(JMLanguage.Korean, "지급 완료");
            str(JMLanguage.English, "Received");
            str(JMLanguage.Japanese, "受取完了");
        }};
        public static JMString More7 = new JMString() {{
            str(JMLanguage.Korean, "완료 (문자발송 예정)");
            str(JMLanguage.English, "Completed (Text message will be sent)");
            str(JMLanguage.Japanese, "完了(SMS送信予定)");
        }};
        public static JMString More8 = new JMString() {{
            // This label shows a format example only. Nothing in this class checks entered text
            // against it. The Japanese example uses its own number pattern.
            str(JMLanguage.Korean, "휴대폰 번호 (형식: 01012345678)");
            str(JMLanguage.English, "Phone Number (Format: 01012345678)");
            str(JMLanguage.Japanese, "携帯番号（例：08012345678）");
        }};
        public static JMString More9 = new JMString() {{
            // This notice has several paragraphs separated by "\n\n". When changing one language,
            // update the others too, because each translation is stored separately and nothing
            // here keeps them in step.
            str(JMLanguage.Korean, "경품은 아래 입력한 휴대폰 번호로 전달되므로 정확하게 기재해주세요. 미확인 및 오입력으로 인한 발송문제는 책임지지 않습니다.\n\n상기이미지는 연출된 것으로 실제와 다를 수 있습니다. 럭키드로우로 받은 상품은 환불되지 않습니다.\n\n문의사항은 고객센터로 남겨주세요.");
            str(JMLanguage.English, "The prize will be sent to the phone number entered below, so please make sure it is written correctly. We are not responsible for any issues due to unconfirmed or incorrect input.\n\nThe above image is drawn and may differ from the actual image. Any prizes received from a Lucky draw will not be refunded.\n\nPlease direct any questions to customer service.");
            str(JMLanguage.Japanese, "景品は下記に入力した携帯番号で送信されますので正確に入力してください。未確認及び誤入力による問題につきまして当社は責任負いません。\n\nお問い合わせはサポートセンターまでご連絡ください。");
        }};
        public static JMString More10 = new JMString() {{
            // This is a format hint for the email field. It is display text only, like the phone
            // label above.
            str(JMLanguage.Korean, "이메일 (형식: abc@tunebox.example)");
            str(JMLanguage.English, "Email (Format: abc@tunebox.example)");
            str(JMLanguage.Japanese, "メールアドレス（例：abc@tunebox.example）");
        }};
        public static JMString More10_1 = new JMString() {{
            str(JMLanguage.Korean, "완료 (메일발송 예정)");
            str(JMLanguage.English, "Completed (Email will be sent)");
            str(JMLanguage.Japanese, "完了(メール送信予定)");
        }};
        public static JMString More10_2 = new JMString() {{
            str(JMLanguage.Korean, "빈칸을 입력해주세요.");
            str(JMLanguage.English, "Please fill in the fields.");
            str(JMLanguage.Japanese, "空欄に入力してください。");
        }};

        public static JMString More11 = new JMString() {{
            str(JMLanguage.Korean, "상품 지급 유효기간이 만료되었습니다. 문의사항은 고객센터를 통해 문의 주세요.");
            str(JMLanguage.English, "The period to receive the prize has ended. Please direct any questions to customer service.");
            str(JMLanguage.Japanese, "商品の受取有効期限が切れました。お問い合わせはサポートセンターまでご連絡ください。");
        }};
        public static JMString More12 = new JMString() {{
            str(JMLanguage.Korean, "후원");
            str(JMLanguage.English, "Support");
            str(JMLanguage.Japanese, "サポート");
        }};
        public static JMString More13 = new JMString() {{
            str(JMLanguage.Korean, "상금");
            str(JMLanguage.English, "Cash prize");
            str(JMLanguage.Japanese, "賞金");
        }};
        public static JMString More14 = new JMString() {{
            str(JMLanguage.Korean, "후원/상금");
            str(JMLanguage.English, "Support/cash prize");
            str(JMLanguage.Japanese, "サポート/賞金");
        }};

        /**
         * The wallet texts start here. They cover balance, usage and charge history, and the
         * empty-history messages.
         */
        public static JMString MyWallet1 = new JMString() {{
            str(JMLanguage.Korean, "내 지갑");
            str(JMLanguage.English, "My Wallet");
            str(JMLanguage.Japanese, "MYウォレット");
        }};
        public static JMString MyWallet2 = new JMString() {{
            str(JMLanguage.Korean, "월 단위의 튠박스 VIP이용권을 구매해보세요.");
            str(JMLanguage.English, "Purchase the monthly tunebox VIP!");
            str(JMLanguage.Japanese, "月単位で買えるTUNEBOX VIP利用券はいかがでしょうか。");
        }};
        public static JMString MyWallet3 = new JMString() {{
            str(JMLanguage.Korean, "탬버린 충전하기");
            str(JMLanguage.English, "Purchase Tambourines");
            str(JMLanguage.Japanese, "タンバリンチャージ");
        }};
        public static JMString MyWallet4 = new JMString() {{
            str(JMLanguage.Korean, "탬버린 사용 내역");
            str(JMLanguage.English, "Tambourine usage history");
            str(JMLanguage.Japanese, "タンバリン使用履歴");
        }};
        public static JMString MyWallet5 = new JMString() {{
            str(JMLanguage.Korean, "탬버린 충전 내역");
            str(JMLanguage.English, "Tambourine charge details");
            str(JMLanguage.Japanese, "タンバリンチャージ履歴");
        }};
        public static JMString MyWallet6 = new JMString() {{
            // %s is a placeholder filled by the caller. Every translation must keep exactly one %s
            // so that one argument fits all languages. Word order may differ: Korean and Japanese
            // put the name before the verb, English after it.
            str(JMLanguage.Korean, "%s님에게 후원");
            str(JMLanguage.English, "Support %s");
            str(JMLanguage.Japanese, "%s様にサポート");
        }};
        public static JMString MyWallet7 = new JMString() {{
            // Also has one %s per language. The Japanese text adds its own word after the
            // placeholder, so the argument should be the bare name only.
            str(JMLanguage.Korean, "%s 참가");
            str(JMLanguage.English, "Participate %s");
            str(JMLanguage.Japanese, "%sコンテストに参加");
        }};
        public static JMString MyWallet7_1 = new JMString() {{
            str(JMLanguage.Korean, "유효기간 만료 소멸");
            str(JMLanguage.English, "Expiration date removed");
            str(JMLanguage.Japanese, "有効期限満了消滅");
        }};
        public static JMString MyWallet7_2 = new JMString() {{
            str(JMLanguage.Korean, "이벤트 지급 탬버린 회수");
            str(JMLanguage.English, "Retrieving tambourines given for event");
            str(JMLanguage.Japanese, "イベント支給タンバリン回数");
        }};
        public static JMString MyWallet8 = new JMString() {{
            str(JMLanguage.Korean, "내 탬버린");
            str(JMLanguage.English, "My Tambourines");
            str(JMLanguage.Japanese, "MYタンバリン");
        }};
        public static JMString MyWallet9 = new JMString() {{
            str(JMLanguage.Korean, "사용내역이 없습니다.");
            str(JMLanguage.English, "There is no usage details.");
            str(JMLanguage.Japanese, "使用履歴がありません。");
        }};
        public static JMString MyWallet10 = new JMString() {{
            str(JMLanguage.Korean, "충전내역이 없습니다.");
            str(JMLanguage.English, "There is no charge details.");
            str(JMLanguage.Japanese, "チャージ履歴がありません。");
        }};
        public static JMString MyWallet11 = new JMString() {{
            str(JMLanguage.Korean, "적립내역이 없습니다.");
            str(JMLanguage.English, "There is no earning history.");
            str(JMLanguage.Japanese, "ポイント履歴がありません。");
        }};
        public static JMString MyWallet12 = new JMString() {{
            // There is one %s, placed first in every language. The caller's argument leads the
            // line.
            str(JMLanguage.Korean, "%s 럭키드로우 보상");
            str(JMLanguage.English, "%s lucky draw reward");
            str(JMLanguage.Japanese, "%s ラッキードロー補償");
        }};
        public static JMString MyWallet13 = new JMString() {{
            // There is one %s, placed first. Keep the placeholder count the same across languages
            // when editing.
            str(JMLanguage.Korean, "%s 후원자 랭킹 보상");
            str(JMLanguage.English, "%s supporter ranking reward");
            str(JMLanguage.Japanese, "%s コンテストサポーターランキング補償");
        }};
        public static JMString MyWallet13_1 = new JMString() {{
            str(JMLanguage.Korean, "탬버린 환불");
            str(JMLanguage.English, "Refund tambourines");
            str(JMLanguage.Japanese, "タンバリンのチャージ");
        }};
        public static JMString MyWallet14 = new JMString() {{
            str(JMLanguage.Korean, "코인 충전");
            str(JMLanguage.English, "Purchase coins");
            str(JMLanguage.Japanese, "コインチャージ");
        }};
        public static JMString MyWallet15 = new JMString() {{
            str(JMLanguage.Korean, "코인 충전이 완료되었습니다.");
            str(JMLanguage.English, "Your purchase has been completed.");
            str(JMLanguage.Japanese, "コインチャージが完了しました。");
        }};

        /**
         * The store texts start here. They cover titles, price labels, payment method names and
         * gift certificate types.
         */
        public static JMString Store1 = new JMString() {{
            str(JMLanguage.Korean, "튠박스 스토어");
            str(JMLanguage.English, "tunebox store");
            str(JMLanguage.Japanese, "TUNEBOXストア");
        }};
        public static JMString Store3 = new JMString() {{
            str(JMLanguage.Korean, "충전 내역은 내 지갑에서 확인하실 수 있습니다.");
            str(JMLanguage.English, "You can check your purchase details in My Wallet.");
            str(JMLanguage.Japanese, "チャージ履歴はMYウォレットからご確認できます。");
        }};
        public static JMString Store4 = new JMString() {{
            str(JMLanguage.Korean, "충전하기");
            str(JMLanguage.English, "Purchase");
            str(JMLanguage.Japanese, "チャージする");
        }};
        public static JMString Store5 = new JMString() {{
            str(JMLanguage.Korean, "탬버린");
            str(JMLanguage.English, "Tambourines");
            str(JMLanguage.Japanese, "タンバリン");
        }};
        public static JMString Store6 = new JMString() {{
            str(JMLanguage.Korean, "상품금액");
            str(JMLanguage.English, "Price");
            str(JMLanguage.Japanese, "商品金額");
        }};
        public static JMString Store7 = new JMString() {{
            // The payment method labels below are plain display texts. The payment choice itself
            // is not tied to these fields here.
            str(JMLanguage.Korean, "결제 수단 선택");
            str(JMLanguage.English, "Select payment method");
            str(JMLanguage.Japanese, "決済手段");
        }};
        public static JMString Store8 = new JMString() {{
            str(JMLanguage.Korean, "휴대폰");
            str(JMLanguage.English, "Cell Phone");
            str(JMLanguage.Japanese, "携帯電話");
        }};
        public static JMString Store9 = new JMString() {{
            str(JMLanguage.Korean, "신용카드");
            str(JMLanguage.English, "Credit Card");
            str(JMLanguage.Japanese, "クレジットカード");
        }};
        public static JMString Store10 = new JMString() {{
            str(JMLanguage.Korean, "실시간 계좌이체");
            str(JMLanguage.English, "Immediate bank transfer");
            str(JMLanguage.Japanese, "口座振替");
        }};
        public static JMString Store11 = new JMString() {{
            str(JMLanguage.Korean, "상품권");
            str(JMLanguage.English, "Gift Certificates");
            str(JMLanguage.Japanese, "商品券");
        }};
        public static JMString Store12 = new JMString() {{
            str(JMLanguage.Korean, "상품권을 선택해 주세요.");
            str(JMLanguage.English, "Please select a gift certificate");
            str(JMLanguage.Japanese, "商品券を選択してください。");
        }};
        public static JMString Store13 = new JMString() {{
            str(JMLanguage.Korean, "취소");
            str(JMLanguage.English, "Cancel");
            str(JMLanguage.Japanese, "キャンセル");
        }};
        public static JMString Store14 = new JMString() {{
            str(JMLanguage.Korean, "결제");
            str(JMLanguage.English, "Payment");
            str(JMLanguage.Japanese, "決済");
        }};
        public static JMString Store15 = new JMString() {{
            // The gift certificate type names are shown as they are in each language.
            str(JMLanguage.Korean, "문화상품권");
            str(JMLanguage.English, "Cultural gift certificate");
            str(JMLanguage.Japanese, "文化商品券");
        }};
        public static JMString Store16 = new JMString() {{
            str(JMLanguage.Korean, "도서문화상품권");
            str(JMLanguage.English, "Book cultural gift certificate");
            str(JMLanguage.Japanese, "図書文化商品券");
        }};
        public static JMString Store17 = new JMString() {{
            str(JMLanguage.Korean, "해피머니상품권");
            str(JMLanguage.English, "Happymoney gift certificate");
            str(JMLanguage.Japanese, "HAPPYMONEY商品券");
        }};
    };

}
