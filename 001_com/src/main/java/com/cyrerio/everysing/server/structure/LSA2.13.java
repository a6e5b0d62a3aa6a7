package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Localized string resources for contest prizes, push notification popups, and posting detail labels.
public class LSA2 {



	/**
	 * Every entry in this class and in Detail supplies Korean, English and Japanese texts. A new
	 * entry or a new language needs one str call per language.
	 */
	public static class Contest {

		/**
		 * Each entry uses double-brace initialization: an anonymous JMString subclass whose
		 * instance initializer registers one text per language through str. The fields are public,
		 * static and not final, so any code can replace an entry at runtime.
		 */
		public static JMString Prize2 = new JMString() {{
			// The \n sequences are part of the text and split the notice into bullet lines. Keep
			// them in each language when editing so the layout stays aligned.
			str(JMLanguage.Korean, "- 상금 환전 신청은 에브리싱 웹에서 로그인 후 후원·상금 환전 페이지에서 가능합니다.\n- 미인증 계정은 환전 신청을 할 수 없습니다.\n- 미성년자의 경우 환전 신청 시 법정대리인의 신분증과 동의서가 필요합니다.\n- 회원 가입 시 인증한 정보와 동일한 예금주의 계좌로 환전이 가능합니다.\n(만 14세미만의 아동의 경우 가족관계증명서 상 부모님의 계좌로 환전이 가능합니다)\n- 지급액은 원천징수 및 송금수수료를 제외한 금액이 환전됩니다.");
			str(JMLanguage.English, "-The cash prize may be exchanged at the Support·cash prize page at the everysing website after login\n-Unverified accounts are unable to exchange currency\n-Minors require a consent and ID of a legal representative to exchange currency \n-Currency will be exchanged to a bank account if the bank account holder’s name is the same as the information verified when sgning up for the membership\n(Children under the age of 14 can receive the exchanged currency to a parent’s bank account with proof of family relationship: i.e. Family Relationship Certificate) \n-Amount paid for currency exchange is after withholding tax and remittance charge");
			str(JMLanguage.Japanese, "- 賞金の換金申請はEVERYSINGのウェブサイトからログイン後サポート・賞金換金ページから可能です。\n- 本名ではない口座は換金できません。口座認証後、換金の申請可能です。\n- 未成年者の場合、換金申請の際に法定代理人の身分証明書と同意書が必要です。\n- 新規加入の際に認証した情報と一致する名前の口座のみ換金が可能です。\n（14歳未満のユーザーの場合、家族関係証明書上、親の口座にて換金が可能です。）\n- 支給額は源泉徴収及び送金手数料をのぞいた金額が送金されます。");
		}};
		public static JMString Prize3 = new JMString() {{
			str(JMLanguage.Korean, "상금 받은 내역");
			str(JMLanguage.English, "Received cash prize history");
			str(JMLanguage.Japanese, "賞金受領履歴");
		}};
		public static JMString Prize4 = new JMString() {{
			str(JMLanguage.Korean, "상금 환전은 에브리싱 웹(www.service.example)의 My 채널> 후원·상금 환전 에서 확인 할 수 있습니다.");
			str(JMLanguage.English, "Exchanges for cash prizes may be viewed online(www.service.example)\nat My Channel> Support·cash prize exchanges");
			str(JMLanguage.Japanese, "賞金の換金はEVERYSINGのウェブサイト(www.service.example)にて可能です。");
		}};
		public static JMString Prize5 = new JMString() {{
			str(JMLanguage.Korean, "※ 환전 신청 이후 문의사항은 support@service.example 으로 부탁드립니다.\n※ 상금 환전 신청은 받은 시점으로 부터 5년간 유효합니다.");
			str(JMLanguage.English, "※ For any questions after applying for an exchange, please contact abc@abcd.example\n※ Cash prize exchange applications are valid for 5 years after they have been received.");
			str(JMLanguage.Japanese, "※ 換金申請以降のお問い合わせは support@service.example にてお願いいたします。\n※ 賞金の換金申請はもらった時点から5年間有効です。");
		}};
		/**
		 * Prize6 to Prize8 read as column labels for the history titled by Prize3. Prize9 to
		 * Prize11 are the values that appear under the Prize8 status label.
		 */
		public static JMString Prize6 = new JMString() {{
			str(JMLanguage.Korean, "상금 수신일");
			str(JMLanguage.English, "Cash prize received date");
			str(JMLanguage.Japanese, "賞金の獲得日");
		}};
		public static JMString Prize7 = new JMString() {{
			str(JMLanguage.Korean, "콘테스트");
			str(JMLanguage.English, "Contest");
			str(JMLanguage.Japanese, "コンテスト");
		}};
		public static JMString Prize8 = new JMString() {{
			str(JMLanguage.Korean, "상태");
			str(JMLanguage.English, "Status");
			str(JMLanguage.Japanese, "状況");
		}};
		public static JMString Prize9 = new JMString() {{
			str(JMLanguage.Korean, "환전 신청 가능");
			str(JMLanguage.English, "Exchange application available");
			str(JMLanguage.Japanese, "換金申請可能");
		}};
		public static JMString Prize10 = new JMString() {{
			str(JMLanguage.Korean, "환전 신청완료");
			str(JMLanguage.English, "Exchange application complete");
			str(JMLanguage.Japanese, "換金申請完了");
		}};
		public static JMString Prize11 = new JMString() {{
			str(JMLanguage.Korean, "유효기간 만료");
			str(JMLanguage.English, "Expired");
			str(JMLanguage.Japanese, "有効期限満了");
		}};
		/**
		 * Empty-state text for the prize history list.
		 */
		public static JMString Prize12 = new JMString() {{
			str(JMLanguage.Korean, "상금 받은 내역이 없습니다");
			str(JMLanguage.English, "There is no received cash prize history");
			str(JMLanguage.Japanese, "賞金獲得履歴がありません。");
		}};
		/**
		 * This is the Bluetooth permission explanation, even though it is named as a Prize entry.
		 */
		public static JMString Prize13 = new JMString() {{
			str(JMLanguage.Korean, "녹음/녹화, 포스팅 재생 시 앱과 연동되는 마이크, 스피커를 찾기 위해 블루투스 접근 허용이 필요합니다.");
			str(JMLanguage.English, "\"everysing\" would like to make data available to nearby Bluetooth devices even when you're not using the app.\nWe need access to find the devices around you that connects to the app when you record, play the posting.");
			str(JMLanguage.Japanese, "録音/録画、投稿再生の際にアプリと連動されるマイク、スピーカーを検索するため、Bluetooth使用許可が必要です。");
		}};


		/**
		 * From here on, the entries hold the push notification popup and device setting labels,
		 * even though they sit inside Contest. popupforpush3 and popupforpush4 are the two answer
		 * choices for the popup.
		 */
		public static JMString popupforpush1 = new JMString() {{
			str(JMLanguage.Korean, "알림 기능을 켜주세요");
			str(JMLanguage.English, "Please Turn on notification");
			str(JMLanguage.Japanese, "通知機能をONにしてください。");
		}};
		public static JMString popupforpush2 = new JMString() {{
			str(JMLanguage.Korean, "이벤트 및 혜택 정보, 신곡 정보를 받아볼 수 있습니다.");
			str(JMLanguage.English, "You will get information of events, benefits, and new songs.");
			str(JMLanguage.Japanese, "イベントや新曲情報をお届けします！");
		}};
		public static JMString popupforpush3 = new JMString() {{
			str(JMLanguage.Korean, "허용");
			str(JMLanguage.English, "Allow");
			str(JMLanguage.Japanese, "許可");
		}};
		public static JMString popupforpush4 = new JMString() {{
			str(JMLanguage.Korean, "허용 안 함");
			str(JMLanguage.English, "Don't allow");
			str(JMLanguage.Japanese, "許可しない");
		}};
		public static JMString device_settings1 = new JMString() {{
			str(JMLanguage.Korean, "알림 유형");
			str(JMLanguage.English, "Categories");
			str(JMLanguage.Japanese, "カテゴリー");
		}};
		public static JMString device_settings2 = new JMString() {{
			str(JMLanguage.Korean, "알림");
			str(JMLanguage.English, "Notifications");
			str(JMLanguage.Japanese, "通知");
		}};

	}


	public static class Detail {

		/**
		 * Posting1 to Posting4 name four visibility levels. Posting10 is the label for changing
		 * between them.
		 */
		public static JMString Posting1 = new JMString() {{
			str(JMLanguage.Korean, "전체 공개");
			str(JMLanguage.English, "Public");
			str(JMLanguage.Japanese, "全体公開");
		}};
		public static JMString Posting2 = new JMString() {{
			str(JMLanguage.Korean, "공유하기 공개");
			str(JMLanguage.English, "Share");
			str(JMLanguage.Japanese, "限定公開");
		}};
		public static JMString Posting3 = new JMString() {{
			str(JMLanguage.Korean, "Club 멤버 공개");
			str(JMLanguage.English, "Club");
			str(JMLanguage.Japanese, "Clubメンバーに公開");
		}};
		public static JMString Posting4 = new JMString() {{
			str(JMLanguage.Korean, "비공개");
			str(JMLanguage.English, "Private");
			str(JMLanguage.Japanese, "非公開");
		}};
		public static JMString Posting5 = new JMString() {{
			str(JMLanguage.Korean, "재생");
			str(JMLanguage.English, "Play");
			str(JMLanguage.Japanese, "再生");
		}};
		public static JMString Posting6 = new JMString() {{
			str(JMLanguage.Korean, "좋아요");
			str(JMLanguage.English, "Like");
			str(JMLanguage.Japanese, "いいね！");
		}};
		public static JMString Posting7 = new JMString() {{
			str(JMLanguage.Korean, "취소");
			str(JMLanguage.English, "Cancel");
			str(JMLanguage.Japanese, "取消");
		}};
		public static JMString Posting8 = new JMString() {{
			str(JMLanguage.Korean, "선물하기");
			str(JMLanguage.English, "Send Gift(s)");
			str(JMLanguage.Japanese, "プレゼントする");
		}};
		public static JMString Posting9 = new JMString() {{
			str(JMLanguage.Korean, "포스팅 내용 수정");
			str(JMLanguage.English, "Edit Posting");
			str(JMLanguage.Japanese, "投稿内容の変更");
		}};
		public static JMString Posting10 = new JMString() {{
			str(JMLanguage.Korean, "공개 범위 변경");
			str(JMLanguage.English, "Change Privacy Settings");
			str(JMLanguage.Japanese, "公開範囲の変更");
		}};
		public static JMString Posting11 = new JMString() {{
			str(JMLanguage.Korean, "포스팅 삭제");
			str(JMLanguage.English, "Delete This Posting");
			str(JMLanguage.Japanese, "投稿を削除");
		}};
		/**
		 * Confirmation question shown before deletion. Posting13 is the matching delete label.
		 */
		public static JMString Posting12 = new JMString() {{
			str(JMLanguage.Korean, "선택한 포스팅을 삭제하시겠습니까?");
			str(JMLanguage.English, "Do you want to delete this Posting?");
			str(JMLanguage.Japanese, "選択した投稿を削除しますか？");
		}};
		public static JMString Posting13 = new JMString() {{
			str(JMLanguage.Korean, "삭제");
			str(JMLanguage.English, "Delete");
			str(JMLanguage.Japanese, "削除");
		}};
		public static JMString Posting14 = new JMString() {{
			str(JMLanguage.Korean, "포스팅 신고");
			str(JMLanguage.English, "Report This Posting");
			str(JMLanguage.Japanese, "投稿を報告する");
		}};
		public static JMString Posting15 = new JMString() {{
			str(JMLanguage.Korean, "신고");
			str(JMLanguage.English, "Report");
			str(JMLanguage.Japanese, "報告する");
		}};
		public static JMString Posting16 = new JMString() {{
			str(JMLanguage.Korean, "이 포스팅을 좋아한 사용자");
			str(JMLanguage.English, "People who like this Posting");
			str(JMLanguage.Japanese, "この投稿をいいね！した人");
		}};
		/**
		 * Empty-state text for the Posting16 list of users who liked the posting.
		 */
		public static JMString Posting16_1 = new JMString() {{
			str(JMLanguage.Korean, "사용자가 없습니다.");
			str(JMLanguage.English, "No users");
			str(JMLanguage.Japanese, "利用者がいません。");
		}};
		public static JMString Posting17 = new JMString() {{
			str(JMLanguage.Korean, "댓글");
			str(JMLanguage.English, "Comments");
			str(JMLanguage.Japanese, "書き込み");
		}};
		public static JMString Posting17_1 = new JMString() {{
			// The %d placeholder must stay in every language and be given an integral count. For
			// example, 12 yields "12 Comments" or "12 댓글".
			str(JMLanguage.Korean, "%d 댓글");
			str(JMLanguage.English, "%d Comments");
			str(JMLanguage.Japanese, "%d 書き込み");
		}};
		public static JMString Posting18 = new JMString() {{
			str(JMLanguage.Korean, "이 곡 부르기");
			str(JMLanguage.English, "Sing this song");
			str(JMLanguage.Japanese, "この曲を歌う");
		}};
		public static JMString Posting19 = new JMString() {{
			str(JMLanguage.Korean, "부르기");
			str(JMLanguage.English, "Sing");
			str(JMLanguage.Japanese, "歌う");
		}};
		public static JMString Posting20 = new JMString() {{
			str(JMLanguage.Korean, "듀엣 참여하기");
			str(JMLanguage.English, "Join DUET");
			str(JMLanguage.Japanese, "Duetする");
		}};
		public static JMString Posting21 = new JMString() {{
			// Both this entry and Posting21_1 take exactly one %s, but they place it on opposite
			// sides of the word. The argument "A" gives "A Part" here and "Part A" in Posting21_1.
			// Keep a single %s in each language.
			str(JMLanguage.Korean, "%s 파트");
			str(JMLanguage.English, "%s Part");
			str(JMLanguage.Japanese, "%s パート");
		}};
		public static JMString Posting21_1 = new JMString() {{
			str(JMLanguage.Korean, "파트 %s");
			str(JMLanguage.English, "Part %s");
			str(JMLanguage.Japanese, "パート %s");
		}};
		public static JMString Posting21_2 = new JMString() {{
			str(JMLanguage.Korean, "참가자");
			str(JMLanguage.English, "Contestant");
			str(JMLanguage.Japanese, "参加");
		}};
		public static JMString Posting22 = new JMString() {{
			str(JMLanguage.Korean, "선물 내역");
			str(JMLanguage.English, "Gifts Received");
			str(JMLanguage.Japanese, "プレゼントの内訳");
		}};
	}



}
