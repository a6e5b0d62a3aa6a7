package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Nested Contest class holding localized string constants for the store, exchange and support screens.
public class LSA2 {
    /**
     * Each constant is an anonymous JMString subclass whose instance initializer registers one
     * text per language through str. All of them are built when Contest is first initialized.
     */
    public static class Contest
    {
		/**
		 * %d takes one integer argument, so every language must keep exactly one %d to stay in
		 * step with the same formatting call.
		 */
		public static JMString Store18 = new JMString() { { str(JMLanguage.Korean, "탬버린 %d개가 충전되었습니다."); str(JMLanguage.English, "%d Tambourines have been charged."); str(JMLanguage.Japanese, "タンバリン%d個がチャージされました。"); } };
		/**
		 * The embedded \n starts the contact note on its own line in every language.
		 */
		public static JMString Store18_1 = new JMString() { { str(JMLanguage.Korean, "네트워크 연결문제로 인해 구매 정보 확인에 실패했습니다. 다시시도해주세요. \n*종료 후 구매한 아이템을 확인할 수 없는 경우, 멜로디아 고객센터로 문의해주세요."); str(JMLanguage.English, "We cannot check your purchase info due to network issue. Please try agian.\n*If you cannot confirm the item you purchased, please contact us!"); str(JMLanguage.Japanese, "ネットワーク接続エラーのため、購入情報確認ができませんでした。もう一度やり直してください。\n*終了後に購入したアイテムが確認できない場合、MELODIAサポートセンターへお問い合わせください。"); } };
		public static JMString Store18_2 = new JMString() { { str(JMLanguage.Korean, "종료"); str(JMLanguage.English, "Close"); str(JMLanguage.Japanese, "終了"); } };
		public static JMString Store18_3 = new JMString() { { str(JMLanguage.Korean, "다시시도"); str(JMLanguage.English, "Try agin"); str(JMLanguage.Japanese, "やり直し"); } };
		public static JMString Store19 = new JMString() { { str(JMLanguage.Korean, "내 탬버린"); str(JMLanguage.English, "My Tambourines"); str(JMLanguage.Japanese, "MYタンバリン"); } };
		public static JMString Store20 = new JMString() { { str(JMLanguage.Korean, "확인"); str(JMLanguage.English, "Confirm"); str(JMLanguage.Japanese, "確認"); } };
		public static JMString Store21 = new JMString() { { str(JMLanguage.Korean, "상품권을 선택해 주세요."); str(JMLanguage.English, "Please select a gift certificate"); str(JMLanguage.Japanese, "商品券を選択してください。"); } };
		public static JMString Store22 = new JMString() { { str(JMLanguage.Korean, "내 코인"); str(JMLanguage.English, "My coins"); str(JMLanguage.Japanese, "保有コイン"); } };
		public static JMString Store23 = new JMString() { { str(JMLanguage.Korean, "내 포인트"); str(JMLanguage.English, "My points"); str(JMLanguage.Japanese, "保有ポイント"); } };
		public static JMString Store24 = new JMString() { { str(JMLanguage.Korean, "코인"); str(JMLanguage.English, "Coins"); str(JMLanguage.Japanese, "コイン"); } };

		public static JMString Exchange1 = new JMString() { { str(JMLanguage.Korean, "후원"); str(JMLanguage.English, "Support"); str(JMLanguage.Japanese, "サポート"); } };
		public static JMString Exchange2 = new JMString() { { str(JMLanguage.Korean, "상금"); str(JMLanguage.English, "Cash prize"); str(JMLanguage.Japanese, "賞金"); } };
		public static JMString Exchange3 = new JMString() { { str(JMLanguage.Korean, "탬버린 환전"); str(JMLanguage.English, "Tambourine exchange"); str(JMLanguage.Japanese, "タンバリンの換金"); } };
		public static JMString Exchange4 = new JMString() { { str(JMLanguage.Korean, "총 누적 탬버린"); str(JMLanguage.English, "Total Tambourines accumulated"); str(JMLanguage.Japanese, "タンバリン総累計"); } };
		public static JMString Exchange5 = new JMString() { { str(JMLanguage.Korean, "후원 받은 탬버린"); str(JMLanguage.English, "Received from support"); str(JMLanguage.Japanese, "サポートされたタンバリン"); } };
		public static JMString Exchange6 = new JMString() { { str(JMLanguage.Korean, "이미 환전한 탬버린"); str(JMLanguage.English, "Exchanged"); str(JMLanguage.Japanese, "既に換金したタンバリン"); } };
		public static JMString Exchange7 = new JMString() { { str(JMLanguage.Korean, "만료 예정 탬버린"); str(JMLanguage.English, "Tambourines about to expire."); str(JMLanguage.Japanese, "消滅予定のタンバリン"); } };

		/**
		 * This constant sets Korean and Japanese only. Its 500-tambourine minimum and 60 KRW rate
		 * repeat those in Exchange8_1, so change both together.
		 */
		public static JMString Exchange8 = new JMString() { { str(JMLanguage.Korean, "- 환전가능 탬버린이 500개 이상이어야 환전 신청이 가능하며, 탬버린 1개당 KRW 60원으로 환전됩니다\n\n- 비실명 계정은 환전을 할 수 없습니다. 계좌 인증 후 환전 신청 가능 합니다."); str(JMLanguage.Japanese, "- 換金可能なタンバリンが500個以上から換金申請が可能で、タンバリン1個につきKRW 60ウォンで換算されます。\n- 本名ではない口座は換金できません。口座認証後、換金の申請可能です。"); } };
        /**
         * Worked example of the stated rates: the 500-tambourine minimum at 60 KRW each is 30,000
         * KRW, or 35,000 KRW at the 70 KRW booster rate, before withholding tax and remittance
         * charges. The same figures appear in all three languages and have to be edited together.
         */
        public static JMString Exchange8_1 = new JMString() { { str(JMLanguage.Korean, "- 후원받은 탬버린이 500개 이상이어야 환전 신청이 가능합니다.\n- 탬버린 1개당 KRW 60원으로 환전됩니다.\n- 부스터모드 동안 후원받은 탬버린은 1개당 KRW 70원으로 환전됩니다.\n- 미인증 계정은 환전 신청을 할 수 없습니다.\n- 미성년자의 경우 환전 신청 시 법정대리인의 신분증과 동의서가 필요합니다.\n- 회원 가입 시 인증한 정보와 동일한 예금주의 계좌로 환전이 가능합니다.\n(만 14세미만의 아동의 경우 가족관계증명서 상 부모님의 계좌로 환전이 가능합니다)\n- 지급액은 원천징수 및 송금수수료를 제외한 금액이 환전됩니다."); str(JMLanguage.English, "- Tambourines received from support is only available when there are more than 500 Tambourines \n- 1 Tambourine is exchanged to 60 KRW\n- While boosters are active, 1 tambourine is worth KRW 70.\n- Unverified accounts are unable to exchange currency\n- Minors require a consent and ID of a legal representative to exchange currency \n- Currency will be exchanged to a bank account if the bank account holder’s name is the same as the information verified when signing up for the membership\n(Children under the age of 14 can receive the exchanged currency to a parent’s bank account with proof of family relationship: i.e. Family Relationship Certificate) \n- Amount paid for currency exchange is after withholding tax and remittance charge"); str(JMLanguage.Japanese, "- 換金はタンバリンは500個以上から申請可能です。\n- タンバリン1個につきKRW 60ウォンで換算されます。\n- ブーストが活性化された期間内に貰うタンバリン1個当たり70ウォンで両替が可能です。\n- 本名ではない口座へ換金できません。口座認証後、換金の申請可能です。\n- 未成年者の場合、換金申請の際に法定代理人の身分証明書と同意書が必要です。\n- 新規加入の際に認証した情報と一致する名前の口座のみ換金が可能です。\n（14歳未満のユーザーの場合、家族関係証明書上、親の口座に換金が可能です。）\n- 支給額は源泉徴収及び送金手数料をのぞいた金額が送金されます。"); } };

		public static JMString Exchange9 = new JMString() { { str(JMLanguage.Korean, "후원 받은 내역"); str(JMLanguage.English, "Received support history"); str(JMLanguage.Japanese, "サポートされた履歴"); } };
		public static JMString Exchange10 = new JMString() { { str(JMLanguage.Korean, "후원받은 탬버린 환전은 멜로디아 웹(www.melodia.example)의\nMy 채널> 후원·상금에서 확인 할 수 있습니다."); str(JMLanguage.English, "Exchanges from Tambourines received through support may be viewed online(www.melodia.example)\nat My Channel> Support·Cash prize"); str(JMLanguage.Japanese, "サポートされたタンバリンの換金はMELODIAのウェブサイト(www.melodia.example)で可能です。"); } };

		/**
		 * Same meaning as Exchange9 with different Korean spacing. They are separate objects, so
		 * editing one leaves the other unchanged.
		 */
		public static JMString Exchange11 = new JMString() { { str(JMLanguage.Korean, "후원받은 내역"); str(JMLanguage.English, "Received support history"); str(JMLanguage.Japanese, "サポートされた履歴"); } };
		/**
		 * The 5-year period appears in all three languages, so change them together.
		 */
		public static JMString Exchange12 = new JMString() { { str(JMLanguage.Korean, "※ 탬버린은 선물 받은 시점으로 부터 5년간 유효합니다."); str(JMLanguage.English, "※ Tambourines are valid for 5 years after they have been received."); str(JMLanguage.Japanese, "※ タンバリンの有効期限は受け取ってから5年間です。"); } };

		public static JMString Exchange13 = new JMString() { { str(JMLanguage.Korean, "후원일자"); str(JMLanguage.English, "Support date"); str(JMLanguage.Japanese, "サポートした日にち"); } };
		public static JMString Exchange14 = new JMString() { { str(JMLanguage.Korean, "후원자"); str(JMLanguage.English, "Supporter"); str(JMLanguage.Japanese, "サポーター"); } };
		public static JMString Exchange15 = new JMString() { { str(JMLanguage.Korean, "탬버린 수"); str(JMLanguage.English, "Number of Tambourines"); str(JMLanguage.Japanese, "タンバリン数"); } };
		public static JMString Exchange16 = new JMString() { { str(JMLanguage.Korean, "후원 받은 내역이 없습니다."); str(JMLanguage.English, "There is no support history."); str(JMLanguage.Japanese, "サポートされた履歴がありません。"); } };

		/**
		 * Same texts as Exchange2 but a separate constant, so each can be edited without affecting
		 * the other.
		 */
		public static JMString Prize1 = new JMString() { { str(JMLanguage.Korean, "상금"); str(JMLanguage.English, "Cash prize"); str(JMLanguage.Japanese, "賞金"); } };
    }
}
