package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds localized text for the club screens. Each field is one message with a Korean, an English
 * and a Japanese entry. The fields are public, static and not final, so any code can replace one
 * at run time.
 */
public class LSA2 {

    /**
     * Each field uses a double-brace initializer. The inner braces are an instance initializer of
     * an anonymous JMString subclass, and they run the str calls as soon as the class loads.
     */
    public static class Town {
		public static JMString Club167_3 = new JMString()											{ { str(JMLanguage.Korean, "변경 불가");												str(JMLanguage.English, "Transfer unavailable");												str(JMLanguage.Japanese, "変更不可"); }};

		/**
		 * This message has one %s slot. Club168_1 and Club168_2 carry the same text in two pieces,
		 * so edit both forms together.
		 */
		public static JMString Club168 = new JMString()												{ { str(JMLanguage.Korean, "%s (가입)");											str(JMLanguage.English, "%s (Joined)");										str(JMLanguage.Japanese, "%s (所属)"); }};
			public static JMString Club168_1 = new JMString()										{ { str(JMLanguage.Korean, "%s");													str(JMLanguage.English, "%s");													str(JMLanguage.Japanese, "%s"); }};
			public static JMString Club168_2 = new JMString()										{ { str(JMLanguage.Korean, "(가입)");													str(JMLanguage.English, "(Joined)");											str(JMLanguage.Japanese, "(所属)"); }};

		public static JMString Club169 = new JMString()												{ { str(JMLanguage.Korean, "Club 리더 자격을 양도할 수 있는 Club 멤버가 없습니다.");										str(JMLanguage.English, "None of the current Club Members are qualified to become a new Club Leader.");	str(JMLanguage.Japanese, "条件を満たすメンバーがいません。"); }};

		/**
		 * The two %s slots are filled by position in every language: the first is the member, the
		 * second is the club. Korean, English and Japanese all keep that order, so reordering the
		 * slots in one translation swaps the values there only.
		 */
		public static JMString Club170 = new JMString()												{ { str(JMLanguage.Korean, "<font color='#3a3d42'>%s</font>님에게 <font color='#3a3d42'>%s</font> Club의 리더 자격을 양도 하시겠습니까?");		str(JMLanguage.English, "Do you want to transfer to <font color='#3a3d42'>%s</font> Leadership of <font color='#3a3d42'>%s</font> Club?");		str(JMLanguage.Japanese, "<font color='#3a3d42'>%s</font> さんに <font color='#3a3d42'>%s</font> Clubリーダーの資格を引き継ぎしますか？"); }};
		public static JMString Club171 = new JMString()												{ { str(JMLanguage.Korean, "양도");													str(JMLanguage.English, "Transfer Leadership");								str(JMLanguage.Japanese, "譲渡"); }};

		public static JMString Club172 = new JMString()												{ { str(JMLanguage.Korean, "Club 해체");												str(JMLanguage.English, "Disband Club");										str(JMLanguage.Japanese, "Clubの削除"); }};

		/**
		 * The \n breaks split this message into three lines. Club173_1 to Club173_3 hold the same
		 * lines one per field, so a wording change has to be made in both places.
		 */
		public static JMString Club173 = new JMString()												{ { str(JMLanguage.Korean, "Club 해체는 결정한 날로부터 1주일 뒤에 진행됩니다.\n1주일 내에는 언제든 해체를 취소할 수 있습니다.\nClub 해체 시 Club의 레벨 정보가 삭제되며, 모든 톡톡 내역이 소멸됩니다.");	str(JMLanguage.English, "Club will be removed after a week from the decision date. \n You can cancel your decision anytime within the week. \n When removed, Club's level information and Talk history will be all deleted.");	str(JMLanguage.Japanese, "Clubの削除は、申込日から1週間後に実施されます。\n 1週間以内は削除をキャンセルすることができます。\n Club情報はすべて削除されます。ご注意ください。"); }};
		public static JMString Club173_1 = new JMString()											{ { str(JMLanguage.Korean, "Club 해체는 결정한 날로부터 1주일 뒤에 진행됩니다.");						str(JMLanguage.English, "Club will be disbanded 7 days after the Club Leader chooses to do so from Club Management.");	str(JMLanguage.Japanese, "Clubの削除は、申込日から1週間後に実施されます。"); }};
		public static JMString Club173_2 = new JMString()											{ { str(JMLanguage.Korean, "1주일 내에는 언제든 해체를 취소할 수 있습니다.");							str(JMLanguage.English, "Club Leader may reverse this decision at any time during this period and cancel disbandment.");	str(JMLanguage.Japanese, "1週間以内は削除をキャンセルすることができます。"); }};
		public static JMString Club173_3 = new JMString()											{ { str(JMLanguage.Korean, "Club 해체 시 Club의 레벨 정보가 삭제되며, 모든 톡톡 내역이 소멸됩니다.");				str(JMLanguage.English, "All Club Level information and contents of Talk will be deleted when the Club is disbanded.");		str(JMLanguage.Japanese, "Club情報はすべて削除されます。ご注意ください。"); }};

		/**
		 * YYYY/MM/DD and HH:MM AM/PM here are literal text, not format specifiers. Only the split
		 * forms Club174_2 and Club174_3 take the dates through %s.
		 */
		public static JMString Club174 = new JMString()												{ { str(JMLanguage.Korean, "Club 해체 요청 중\n요청일: YYYY/MM/DD\n해체 예정일: YYYY/MM/DD HH:MM AM/PM");								str(JMLanguage.English, "Removal in process \n Request Date: YYYY/MM/DD\n Removal Date : YYYY/MM/DD HH:MM AM/PM");	str(JMLanguage.Japanese, "Clubの削除申請中\n申請日: YYYY/MM/DD\n削除予定日: YYYY/MM/DD HH:MM AM/PM"); }};
		public static JMString Club174_1 = new JMString()											{ { str(JMLanguage.Korean, "Club 해체 요청 중");														str(JMLanguage.English, "Club Disbandment in progress");						str(JMLanguage.Japanese, "Clubの削除申請中"); }};
		public static JMString Club174_2 = new JMString()											{ { str(JMLanguage.Korean, "요청일: %s");																str(JMLanguage.English, "Requested : %s");										str(JMLanguage.Japanese, "要請日: %s"); }};
		public static JMString Club174_3 = new JMString()											{ { str(JMLanguage.Korean, "해체 예정일: %s");															str(JMLanguage.English, "Finalized : %s");										str(JMLanguage.Japanese, "削除予定日: %s"); }};
		public static JMString Club175 = new JMString()												{ { str(JMLanguage.Korean, "Club 해체 취소");												str(JMLanguage.English, "Cancel Removal");										str(JMLanguage.Japanese, "Club削除をキャンセル"); }};

		/**
		 * The date here is literal pattern text. Club176_1 takes the date through %s instead. The
		 * 7-day period also appears in Club173_1, Club176_3 and the Japanese "1週間", so changing it
		 * means editing all of them.
		 */
		public static JMString Club176 = new JMString()												{ { str(JMLanguage.Korean, "Club이 7일 후인 YYYY/MM/DD HH:MM AM/PM 에 해체됩니다.\n입력한 메시지는 모든 Club 멤버에게 전달됩니다.\n7일 이내에는 Club 해체를 취소할 수 있습니다.");		str(JMLanguage.English, "Club will be removed after 7 days, YYYY/MM/DD HH:MM AM/PM\n Removal message will be sent to all Club members. \n You can cancel to remove the Club within 7 days.");		str(JMLanguage.Japanese, "Clubは1週間後のYYYY/MM/DD HH:MM AM/PM に削除されます。\n入力したメッセージはすべてのClubメンバーに送信されます。\n 1週間以内はClubの削除をキャンセルすることができます。"); }};
			/**
			 * The <font> markup is part of the stored text. Every translation carries its own copy
			 * of the tag, so a color change has to be repeated per language.
			 */
			public static JMString Club176_1 = new JMString()										{ { str(JMLanguage.Korean, "Club이 <font color='#3a3d42'>7일</font> 후인 %s에 해체됩니다.");				str(JMLanguage.English, "This Club will be disbanded <font color='#3a3d42'>7 days</font> from now, on %s.");				str(JMLanguage.Japanese, "Clubは<font color='#3a3d42'>1週間</font>後の%sに削除されます。"); }};
			public static JMString Club176_2 = new JMString()										{ { str(JMLanguage.Korean, "입력한 메시지는 모든 Club 멤버에게 전달됩니다.");							str(JMLanguage.English, "The message to be typed below will be displayed to all Club Members.");	str(JMLanguage.Japanese, "入力したメッセージはすべてのClubメンバーに送信されます。"); }};
			public static JMString Club176_3 = new JMString()										{ { str(JMLanguage.Korean, "7일 이내에는 Club 해체를 취소할 수 있습니다.");							str(JMLanguage.English, "You may cancel disbandment at any time within 7 days.");				str(JMLanguage.Japanese, "1週間以内はClubの削除をキャンセルすることができます。"); }};

		/**
		 * The 300-character limit here is only message text. Nothing in this class enforces it.
		 */
		public static JMString Club177 = new JMString()												{ { str(JMLanguage.Korean, "해체 사유를 입력해 주세요. (필수, 300자 이내)");							str(JMLanguage.English, "Please provide a final message for your Club Members (required, max 300 characters)");	str(JMLanguage.Japanese, "削除メッセージを入力をしてください。\n[必須]300文字以内"); }};
		public static JMString Club178 = new JMString()												{ { str(JMLanguage.Korean, "해체");													str(JMLanguage.English, "Disband Club");										str(JMLanguage.Japanese, "削除"); }};

		public static JMString Club179 = new JMString()												{ { str(JMLanguage.Korean, "요청한 Club 해체를 취소하시겠습니까?");									str(JMLanguage.English, "Do you want to cancel disbandment of Club?");			str(JMLanguage.Japanese, "Clubの削除をキャンセルしますか？"); }};

		public static JMString Club180 = new JMString()												{ { str(JMLanguage.Korean, "해체 취소");												str(JMLanguage.English, "Cancel Disbandment");									str(JMLanguage.Japanese, "削除をキャンセル"); }};

		public static JMString Club180_1 = new JMString()											{ { str(JMLanguage.Korean, "해체되어 접근할 수 없는 Club입니다.");														str(JMLanguage.English, "This Club has been disbanded and cannot be accessed.");				str(JMLanguage.Japanese, "削除された為、参加できないClubです。"); }};

		public static JMString Club181 = new JMString()												{ { str(JMLanguage.Korean, "Club 정보");												str(JMLanguage.English, "Club Information");									str(JMLanguage.Japanese, "Clubの情報"); }};
		public static JMString Club182 = new JMString()												{ { str(JMLanguage.Korean, "내 가입일");												str(JMLanguage.English, "Club Member since:");									str(JMLanguage.Japanese, "所属日"); }};
		public static JMString Club183 = new JMString()												{ { str(JMLanguage.Korean, "멤버 초대하기");												str(JMLanguage.English, "Invite Member");										str(JMLanguage.Japanese, "メンバーに招待する"); }};

		public static JMString Club184 = new JMString()												{ { str(JMLanguage.Korean, "Club 히스토리");												str(JMLanguage.English, "Club History");										str(JMLanguage.Japanese, "ClubのHistory"); }};

		public static JMString Club185 = new JMString()												{ { str(JMLanguage.Korean, "Club 탈퇴");												str(JMLanguage.English, "Leave Club");											str(JMLanguage.Japanese, "Clubを退会"); }};

		/**
		 * Same text in all three languages as Club185.
		 */
		public static JMString Club186 = new JMString()												{ { str(JMLanguage.Korean, "Club 탈퇴");												str(JMLanguage.English, "Leave Club");											str(JMLanguage.Japanese, "Clubを退会"); }};

		public static JMString Club187 = new JMString()												{ { str(JMLanguage.Korean, "Club 탈퇴는 즉시 가능합니다.\nClub 정책에 따라 재 가입이 제한될 수 있습니다.");			str(JMLanguage.English, "Leaving the Club can be processed immediately. \nJoining Club may be limited by Club policy.");	str(JMLanguage.Japanese, "Clubの設定によっては、再所属ができない場合があります。"); }};
			public static JMString Club187_1 = new JMString()										{ { str(JMLanguage.Korean, "Club 탈퇴는 즉시 가능합니다.");												str(JMLanguage.English, "You may leave the Club at any time.");									str(JMLanguage.Japanese, "随時Clubの退会ができます。"); }};
			public static JMString Club187_2 = new JMString()										{ { str(JMLanguage.Korean, "Club 정책에 따라 재 가입이 제한될 수 있습니다.");								str(JMLanguage.English, "You may be barred from re-joining this CLUB in the future.");			str(JMLanguage.Japanese, "CLUBの設定によっては、再所属ができない場合があります。"); }};

		/**
		 * Club188_1 repeats only the first line of this message.
		 */
		public static JMString Club188 = new JMString()												{ { str(JMLanguage.Korean, "확인 버튼 선택 시 바로 탈퇴 처리가 완료됩니다.\n탈퇴 사유는 CLUB 히스토리를 통해 모든 CLUB 멤버가 확인할 수 있습니다."); str(JMLanguage.English, "If you confirm, leaving CLUB will be completed. \nReason of leaving can be checked by all CLUB members in CLUB history");	str(JMLanguage.Japanese, "確認ボタンを選択した後、退会が完了します。\n退会理由はCLUBのHistoryを通してCLUBメンバーに共有されます。"); }};
			public static JMString Club188_1 = new JMString()										{ { str(JMLanguage.Korean, "확인 버튼 선택 시 바로 탈퇴 처리가 완료됩니다.");						str(JMLanguage.English, "You will immediately leave the CLUB upon clicking 'Leave CLUB.'");		str(JMLanguage.Japanese, "確認ボタンを選択した後、退会が完了します。"); }};
    }
}
