package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds server-side UI texts as static JMString fields, each filled with one Korean, English and
 * Japanese text.
 */
public class LSA2
{
	public static class Town
	{
		/**
		 * Each entry is an anonymous JMString subclass whose instance initializer calls str once
		 * per language. The %s inside the font tag takes the length limit, so 100 gives "You can
		 * enter up to <font color='#3a3d42'>100</font> characters."
		 */
		public static JMString Club105_1 = new JMString()
		{
			{
				// The same %s and the same font colour appear in every language, so a change to
				// one language has to be made in the others too.
				str(JMLanguage.Korean  , "<font color='#3a3d42'>%s</font>자 이내로 입력 가능합니다.");
				str(JMLanguage.English , "You can enter up to <font color='#3a3d42'>%s</font> characters.");
				str(JMLanguage.Japanese, "<font color='#3a3d42'>%s</font>文字以内で入力してください。");
			}
		};

		public static JMString Club105_2 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "CLUB 소개글은 언제든지 변경하실 수 있습니다.");
				str(JMLanguage.English , "Club Descriptions can be edited anytime.");
				str(JMLanguage.Japanese, "CLUBのプロフィールはいつでも変更が可能です。");
			}
		};

		public static JMString Club106 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "내용을 입력해 주세요. (필수, 2000자 이내)");
				str(JMLanguage.English , "Please enter Club description (required, max 2,000 characters)");
				str(JMLanguage.Japanese, "内容を入力してください。\n[必須]2000文字以内");
			}
		};

		public static JMString Club107 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "소개글이 변경되었습니다.");
				str(JMLanguage.English , "Edit Description");
				str(JMLanguage.Japanese, "プロフィールが変更されました。");
			}
		};

		public static JMString Club108 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "CLUB 초대하기");
				str(JMLanguage.English , "Invite to Club");
				str(JMLanguage.Japanese, "Clubを紹介する");
			}
		};

		public static JMString Club109 = new JMString()
		{
			{
				// The club name sits inside a font tag, so the text is markup. A change to the
				// wording has to keep the opening and closing tags paired in every language.
				str(JMLanguage.Korean  , "아래의 방법으로 <font color='#944DFC'>%s</font> Club에 초대해보세요.");
				str(JMLanguage.English , "You may invite other people to CLUB <font color='#944DFC'>%s</font> by following the steps below.");
				str(JMLanguage.Japanese, "下記の方法で <font color='#944DFC'>%s</font> \nClubに友達を招待しよう。");
			}
		};

		public static JMString Club110 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "URL 복사");
				str(JMLanguage.English , "Copy URL");
				str(JMLanguage.Japanese, "URLコピー");
			}
		};

		public static JMString Club111 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "URL 공유");
				str(JMLanguage.English , "Share URL");
				str(JMLanguage.Japanese, "URL共有");
			}
		};

		public static JMString Club112 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "URL이 복사되었습니다.");
				str(JMLanguage.English , "URL has been copied.");
				str(JMLanguage.Japanese, "URLがコピーされました。");
			}
		};

		public static JMString Club113 = new JMString()
		{
			{
				// All three languages take the two %s in the same order, the inviter first and the
				// club second, because one argument list serves every language. Swapping the order
				// in one language would swap the names in that language only.
				str(JMLanguage.Korean  , "%s님이 당신을 %s CLUB으로 초대하셨습니다. \n지금 방문해 보세요!");
				str(JMLanguage.English , "%s has invited you to Club %s. \n Visit now!");
				str(JMLanguage.Japanese, "%s さんがあなたを %s CLUBに招待しました。\n今すぐ確認しよう！");
			}
		};

		public static JMString Club113_1 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "%s Club에 초대되었습니다. 지금 방문해 보세요!");
				str(JMLanguage.English , "You have been invited to CLUB %s. Visit now!");
				str(JMLanguage.Japanese, "%sClubに招待されました。参加してみよう！");
			}
		};

		public static JMString Club114 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "맴버 관리");
				str(JMLanguage.English , "Member Management");
				str(JMLanguage.Japanese, "メンバーの管理");
			}
		};

		public static JMString Club115 = new JMString()
		{
			{
				// The first %d is the current count and the second is the capacity, so 12 and 30
				// give "12/30 member". Both slots take whole numbers, not strings.
				str(JMLanguage.Korean  , "%d/%d 멤버");
				str(JMLanguage.English , "%d/%d member");
				str(JMLanguage.Japanese, "%d/%d メンバー");
			}
		};

		public static JMString Club116 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "%s 가입");
				str(JMLanguage.English , "Joined %s");
				str(JMLanguage.Japanese, "%s 加入");
			}
		};

		public static JMString Club117 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "멤버 자격 해지");
				str(JMLanguage.English , "Remove Member from Club");
				str(JMLanguage.Japanese, "メンバーから外す");
			}
		};

		public static JMString Club118 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "Club 최대 멤버 수");
				str(JMLanguage.English , "Club Maximum Capacity");
				str(JMLanguage.Japanese, "Clubの制限人数");
			}
		};

		public static JMString Club119 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "Club이 레벨업을 할수록 최대 멤버 수가 증가됩니다! \n자세한 내용은 FAQ를 참고하세요!");
				str(JMLanguage.English 	, "The maximum capacity of a CLUB will increase as it levels up.\nCheck our FAQ for details!");
				str(JMLanguage.Japanese , "Clubがレベルアップするほど、\nメンバー上限数が増えます。\n詳しくはFAQでご確認いただけます。");
			}
		};

		public static JMString Club120 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "자격 해지를 위해 사유를 입력해 주세요.\n해지 사유는 %s님에게 전달됩니다.");
				str(JMLanguage.English 	, "Enter reason of displacement. \n It will be sent to %s.");
				str(JMLanguage.Japanese , "メンバーから外す理由を入力してください。\n 理由は%s さんに通告されます。");
			}
		};

		/**
		 * Club120_1 and Club120_2 together carry the two sentences of Club120 as separate entries.
		 * Only Club120_2 has the %s for the member name, so the name goes only to that part.
		 */
		public static JMString Club120_1 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "자격 해지를 위해 사유를 입력해 주세요.");
				str(JMLanguage.English 	, "Please provide the reason for removing (required, max 100 characters)");
				str(JMLanguage.Japanese , "メンバーから外す理由を入力してください。");
			}
		};

		public static JMString Club120_2 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "해지 사유는 <font color='#3a3d42'>%s</font>님에게 전달됩니다.");
				str(JMLanguage.English 	, "This message will be sent to <font color='#3a3d42'>%s</font>.");
				str(JMLanguage.Japanese , "理由は<font color='#3a3d42'>%s</font> さんに通告されます。");
			}
		};

		public static JMString Club121 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "해지 사유를 입력해 주세요. (필수, 100자 이내)");
				str(JMLanguage.English 	, "Please provide the reason for removing (required, max 100 characters)");
				str(JMLanguage.Japanese , "メンバから外す理由を入力してください。(必須、100文字以内)");
			}
		};

		public static JMString Club122 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "해지");
				str(JMLanguage.English , "Remove from CLUB");
				str(JMLanguage.Japanese, "所属申請の管理");
			}
		};

		public static JMString Club123 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "가입신청 관리");
				str(JMLanguage.English , "Manage Applications");
				str(JMLanguage.Japanese, "所属申請管理");
			}
		};

		public static JMString Club124 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "1달 이내의 가입신청 이력을 확인할 수 있습니다.\n1달 이내에 처리되지 않은 가입신청은 자동으로 거절됩니다.");
				str(JMLanguage.English 	, "You can review the Club application history of the last 30 days. \nApplications that have not been processed for 30 days will automatically be rejected.");
				str(JMLanguage.Japanese , "1カ月以内の加入申請の履歴を確認できます。\n 1カ月以内に処理されていない加入申請は自動で削除されます。");
			}
		};

		/**
		 * Club124_1 and Club124_2 split the two sentences of Club124 into separate entries. A
		 * wording change to Club124 has to be made in these two as well to keep them in step.
		 */
		public static JMString Club124_1 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "1달 이내의 가입신청 이력을 확인할 수 있습니다.");
				str(JMLanguage.English 	, "You can review the CLUB application history of the last 30 days.");
				str(JMLanguage.Japanese , "1カ月以内の所属申請の履歴を確認できます。");
			}
		};

		public static JMString Club124_2 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "1달 이내에 처리되지 않은 가입신청은 자동으로 거절됩니다.");
				str(JMLanguage.English 	, "Applications that have not been processed in 30 days will automatically be rejected.");
				str(JMLanguage.Japanese , "1カ月以内に処理されていない所属申請は自動で削除されます。");
			}
		};

		public static JMString Club124_3 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "Club 멤버 정원 초과로 가입 승인을 할 수 없습니다.");
				str(JMLanguage.English 	, "Your CLUB has reached its maximum capacity and you may not accept any more members.");
				str(JMLanguage.Japanese , "クラブメンバーの定員オーバーで入会承認ができません。");
			}
		};


		public static JMString Club125 = new JMString()
		{
			{
				// YYYY/MM/DD is fixed text in this string, not a slot. Only the %d, the day count,
				// is filled in, so 3 gives "(3 days ago)".
				str(JMLanguage.Korean  	, "가입신청: YYYY/MM/DD (%d일 전)");
				str(JMLanguage.English 	, "Applied on : YYYY/MM/DD (%d days ago)");
				str(JMLanguage.Japanese , "所属申請: YYYY/MM/DD (%d日前)");		
			}
		};
		
		/**
		 * This variant keeps the date as lowercase pattern letters and takes a %s where Club125
		 * takes a %d. Callers of the two entries need different arguments.
		 */
		public static JMString Club125_1 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "가입신청: yyyy/MM/dd (%s)");
				str(JMLanguage.English 	, "Applied on : yyyy/MM/dd (%s)");
				str(JMLanguage.Japanese , "所属申請: yyyy/MM/dd (%s)");		
			}
		};

		public static JMString Club126 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "YYYY/MM/DD 가입 (%d일 전)");
				str(JMLanguage.English , "Joined YYYY/MM/DD (%d days ago)");
				str(JMLanguage.Japanese, "YYYY/MM/DD 所属 (%d日前)");
			}
		};
		
		/**
		 * Like Club126 but with lowercase date letters. The slot is still a %d day count.
		 */
		public static JMString Club126_1 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "yyyy/MM/dd 가입 (%d일 전)");
				str(JMLanguage.English , "Joined yyyy/MM/dd (%d days ago)");
				str(JMLanguage.Japanese, "yyyy/MM/dd 所属 (%d日前)");
			}
		};


		public static JMString Club127 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "대기 중");
				str(JMLanguage.English 	, "Waiting");
				str(JMLanguage.Japanese , "承認待ち");
			}
		};

		public static JMString Club128 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "승인");
				str(JMLanguage.English 	, "Confirm");
				str(JMLanguage.Japanese , "承認");
			}
		};

		public static JMString Club129 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "거절");
				str(JMLanguage.English 	, "Reject");
				str(JMLanguage.Japanese , "却下");
			}
		};

		public static JMString Club130 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "가입신청 내역이 없습니다.");
				str(JMLanguage.English 	, "There hasn't been any Club applications yet.");
				str(JMLanguage.Japanese , "所属申請の内訳はありません。");
			}
		};

		public static JMString Club131 = new JMString()
		{
			{
				str(JMLanguage.Korean  , "가입신청 상세");
				str(JMLanguage.English , "CLUB Application Details");
				str(JMLanguage.Japanese, "所属申請の詳細");
			}
		};

		/**
		 * This text has no slots, and both dates appear as literal YYYY/MM/DD. Club132_1 and
		 * Club132_2 each take one %s instead.
		 */
		public static JMString Club132 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "에브리싱 가입일 YYYY/MM/DD\nClub 가입신청일 YYYY/MM/DD(취소)");
				str(JMLanguage.English 	, "Registered everysing YYYY/MM/DD\n CLUB Applied YYYY/MM/DD(Cancel)");
				str(JMLanguage.Japanese , "everysing登録日 YYYY/MM/DD\nClub所属申請日 YYYY/MM/DD(取消)");
			}
		};

		public static JMString Club132_1 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "에브리싱 가입일 %s");
				str(JMLanguage.English 	, "Joined everysing on : %s");
				str(JMLanguage.Japanese , "everysing登録日 %s");
			}
		};

		public static JMString Club132_2 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "CLUB 가입신청일 %s");
				str(JMLanguage.English 	, "Applied to this Club on: %s");
				str(JMLanguage.Japanese , "Club所属申請日 %s");
			}
		};

		public static JMString Club133 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "가입신청 승인");
				str(JMLanguage.English 	, "Accept Application");
				str(JMLanguage.Japanese , "所属申請を許可");
			}
		};

		public static JMString Club134 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "가입신청 거절");
				str(JMLanguage.English 	, "Reject Application");
				str(JMLanguage.Japanese , "所属申請を却下");
			}
		};

		public static JMString Club135 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "가입신청이 취소되었습니다.");
				str(JMLanguage.English 	, "Application has been cancelled.");
				str(JMLanguage.Japanese , "所属申請をキャンセルしました。");
			}
		};

		public static JMString Club136 = new JMString()
		{
			{
				str(JMLanguage.Korean  	, "취소된 가입신청");
				str(JMLanguage.English 	, "Cancelled Application");
				str(JMLanguage.Japanese , "キャンセルされた所属申請");
			}
		};
	}
}
