package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

public class LSA2
{
	// Localized alarm messages for CLUB events
	public static class Town
	{
		/**
		 * Each message is an anonymous JMString subclass whose instance initializer calls str once
		 * per language. All three translations keep the same number and order of %s slots, because
		 * one argument list fills whichever language is used.
		 */
		public static JMString Alarm23 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB이 '허가제 CLUB'으로 변경되었습니다.");
			str(JMLanguage.English,		"CLUB %s is now a Private CLUB.");
			str(JMLanguage.Japanese,	"%s CLUBが非公開CLUBに変更されました。"); }};
		
		public static JMString Alarm24 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB이 '공개 CLUB'으로 변경되었습니다");
			str(JMLanguage.English,		"CLUB %s is now a Public CLUB.");
			str(JMLanguage.Japanese,	"%s CLUBが公開CLUBに変更されました。"); }};
			
		/**
		 * Two slots: the CLUB name, then the reason, shown after a line break inside escaped
		 * quotes.
		 */
		public static JMString Alarm25 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB 가입신청이 거절되었습니다.\n사유:\"%s\"");
			str(JMLanguage.English,		"Your application to CLUB %s has been rejected. \nReason: \"%s\"");
			str(JMLanguage.Japanese,	"%s CLUB所属申請が却下されました。\n理由:\"%s\"");}};
			
		/**
		 * Takes only the CLUB name. The reason and the waiting period are fixed text, not
		 * arguments.
		 */
		public static JMString Alarm26 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB 가입신청이 취소되었습니다.\n사유:\"1달간 가입신청이 처리되지 않아 신청이 취소되었습니다.\"");
			str(JMLanguage.English,		"Your application to CLUB %s has been cancelled. \nReason: \"Application has not been reviewed for 30 days.\"");
			str(JMLanguage.Japanese,	"%s CLUBの所属申請が取消されました。\n理由:\"1カ月間に所属申請が許可されなかったため、取消されました。\""); }};

		/**
		 * The first slot is the name of the person who transferred leadership, and the second is
		 * the CLUB name.
		 */
		public static JMString Alarm27 = new JMString()
		{{	str(JMLanguage.Korean,		"%s 님이 회원님에게 %s CLUB 리더를 양도하였습니다.");
			str(JMLanguage.English,		"%s has transferred Leadership of CLUB %s to you.");
			str(JMLanguage.Japanese,	"%s さんが会員様に %s CLUBリーダーを譲渡しました。");}};

		/**
		 * The seven-day delay is only part of the wording. Nothing here sets or checks it.
		 */
		public static JMString Alarm28 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB이 CLUB 리더의 요청에 의해 1주일 후 해체됩니다");
			str(JMLanguage.English,		"CLUB %s will be disbanded in 7 days's time following a request by its Leader.");
			str(JMLanguage.Japanese,	"%s CLUBリーダーの申請により、CLUBは1週間後に削除されます。");}};

		public static JMString Alarm29 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB의 해체 요청이 취소되었습니다.");
			str(JMLanguage.English,		"The disbandment request of CLUB %s has been withdrawn.");
			str(JMLanguage.Japanese,	"%s CLUBの削除申請が取消されました。");}};

		public static JMString Alarm30 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB이 해체되었습니다.\n사유:\"%s\"");
			str(JMLanguage.English,		"CLUB %s has been disbanded. \nReason: \"%s\"");
			str(JMLanguage.Japanese,	"%s CLUBが削除されました。\n理由:\"%s\""); }};

		public static JMString Alarm31 = new JMString()
		{{	str(JMLanguage.Korean,		"%s CLUB이 운영자에 의해 해체되었습니다.\n사유:\"%s\"");
			str(JMLanguage.English,		"CLUB %s has been disbanded by the everysing team. \nReason : \"%s\"");
			str(JMLanguage.Japanese,	"%s CLUBが運営者によって削除されました。\n 理由:\"%s\""); }};

		public static JMString Alarm32 = new JMString()
		{{	str(JMLanguage.Korean,		"회원님이 %s CLUB에서 멤버 자격이 해지되었습니다.\n사유:\"%s\"");
			str(JMLanguage.English,		"You have been removed from CLUB %s. \nReason : \"%s\"");
			str(JMLanguage.Japanese,	"会員様は %s CLUBのメンバーから外されました。\n 理由:\"%s\""); }};

		public static JMString Alarm33 = new JMString()
		{{	str(JMLanguage.Korean,		"%s님이 %s CLUB 가입신청을 하였습니다.");
			str(JMLanguage.English,		"%s has applied to join CLUB %s.");
			str(JMLanguage.Japanese,	"%s さんが %s CLUBに所属申請しました。"); }};


		/**
		 * Three slots: the member name, the CLUB name, then the reason.
		 */
		public static JMString Alarm34 = new JMString()
		{{	str(JMLanguage.Korean,		"%s님이 %s CLUB을 탈퇴하였습니다.\n사유:\"%s\"");
			str(JMLanguage.English,		"%s has left CLUB %s.\nReason: \"%s\"");
			str(JMLanguage.Japanese,	"%s さんが %s CLUBを退会しました。\n 理由:\"%s\""); }};

		public static JMString Alarm35 = new JMString()
		{{	str(JMLanguage.Korean,		"축하합니다! %s 을(를) 획득하였습니다!");
			str(JMLanguage.English,		"Congratulation! You have earned %s!");
			str(JMLanguage.Japanese,	"おめでとうございます。 %s を獲得しました！"); }};

		public static JMString Alarm36 = new JMString()
		{{	str(JMLanguage.Korean,		"%s 을(를) 잃었습니다. 조금 더 분발해주세요!");
			str(JMLanguage.English,		"%s is no longer yours. Hurry up and get it back!");
			str(JMLanguage.Japanese,	"%s がなくなりました。もう少し頑張りましょう！"); }};

		/**
		 * Same wording as Alarm35, but it is a separate field, so editing one leaves the other
		 * unchanged.
		 */
		public static JMString Alarm37 = new JMString()
		{{	str(JMLanguage.Korean,		"축하합니다! %s 을(를) 획득하였습니다!");
			str(JMLanguage.English,		"Congratulation! You have earned %s!");
			str(JMLanguage.Japanese,	"おめでとうございます。 %s を獲得しました！"); }};
	}

}
