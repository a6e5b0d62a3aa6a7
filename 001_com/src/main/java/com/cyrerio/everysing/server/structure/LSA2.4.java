package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds static localized message tables, each a JMString carrying Korean, English and Japanese
 * text.
 */
public class LSA2 {

	/**
	 * Each field uses double-brace initialization: an anonymous JMString subclass whose instance
	 * initializer registers one string per language. Every language within a field carries the
	 * same placeholders in the same order, so one argument list fills any of the three.
	 */
	public static class Common{
		public static JMString Push1 = new JMString() {{
			str(JMLanguage.Korean, 		"회원님의 %s 포스팅이 업로드 되었습니다.");
			str(JMLanguage.English, 	"Your Posting %s has been uploaded.");
			str(JMLanguage.Japanese, 	"会員様の %s 投稿が完了しました。");
		}};
		
		public static JMString Push2 = new JMString() {{
			str(JMLanguage.Korean, 		"%s님이 회원님의 %s 포스팅에 듀엣 참여를 하였습니다.");
			str(JMLanguage.English, 	"%s has joined your Duet Posting %s.");
			str(JMLanguage.Japanese, 	"%s さんが会員様の %s 投稿にDuetで参加しました。");
		}};
		
		/**
		 * Takes a name, then a %d count, then a posting title. Moving %d or changing it to %s in
		 * one language alone would break formatting for that language only.
		 */
		public static JMString Push3 = new JMString() {{
			str(JMLanguage.Korean, 		"%s님 외 %d명이 회원님의 %s 포스팅에 듀엣 참여를 하였습니다.");
			str(JMLanguage.English, 	"%s and %d others have joined your Duet Posting %s.");
			str(JMLanguage.Japanese, 	"%s さんと他 %d名のユーザーが会員様の %s 投稿にDuetで参加しました。");
		}};
		
		public static JMString Push4 = new JMString() {{
			str(JMLanguage.Korean, 		"%s님이 회원님에게 %s 포스팅을 공유하셨습니다.");
			str(JMLanguage.English, 	"%s has shared Posting %s with you.");
			str(JMLanguage.Japanese, 	"%s さんが会員様の %s 投稿をシェアしました。");
		}};

		public static JMString Push5 = new JMString() {{
			str(JMLanguage.Korean, 		"%s님이 회원님의 %s 포스팅에 %s을(를) 선물했습니다.");
			str(JMLanguage.English, 	"%s loves your Posting %s so much that he/she has sent a gift of %s!");
			str(JMLanguage.Japanese, 	"%s さんが会員様の %s 投稿に %sをプレゼントしました。");
		}};

		/**
		 * Takes four %s values: sender, the duet partner, posting title and gift, in that order in
		 * all three languages. Reordering words in a translation must not reorder the
		 * placeholders.
		 */
		public static JMString Push6 = new JMString() {{
			str(JMLanguage.Korean, 		"%s님이 회원님과 %s 님의 %s 포스팅에 %s을(를) 선물했습니다.");
			str(JMLanguage.English, 	"%s loves you and %s's Duet Posting %s so much that he/she has sent a gift of %s!");
			str(JMLanguage.Japanese, 	"%s さんが会員様と %s さんの %s 投稿に %sをプレゼントしました。");
		}};

		public static JMString Push7 = new JMString() {{
			str(JMLanguage.Korean, 		"%sClub이 Club 리더의 요청에 의해 1주일 후 해체됩니다.");
			str(JMLanguage.English, 	"Because the Club Leader has requested its disbandment, Club %s will be disbanded in one week.");
			str(JMLanguage.Japanese, 	"%s ClubがClubリーダーの申請により1週間後に削除されます。");
		}};
		
		public static JMString Push8 = new JMString() {{
			str(JMLanguage.Korean, 		"%sClub이 운영자에 의해 해체되었습니다.");
			str(JMLanguage.English, 	"Club %s has been disbanded by the everysing team.");
			str(JMLanguage.Japanese, 	"%s Clubが運営者によって削除されました。");
		}};
		
		public static JMString Push9 = new JMString() {{
			str(JMLanguage.Korean, 		"%s님이 %s Club 가입 신청을 하였습니다.");
			str(JMLanguage.English, 	"%s has applied to join Club %s.");
			str(JMLanguage.Japanese, 	"%s さんが %s Clubに加入申請しました。");
		}};

		/**
		 * The Club counterpart of Push3, with the same name, count, title order.
		 */
		public static JMString Push10 = new JMString() {{
			str(JMLanguage.Korean, 		"%s외 %d명이 %s Club 가입 신청을 하였습니다.");
			str(JMLanguage.English, 	"%s and %d others have applied to join Club %s.");
			str(JMLanguage.Japanese, 	"%s と他 %d名が %s Clubに加入申請しました。");
		}};

		public static JMString Push11 = new JMString() {{
			str(JMLanguage.Korean, 		"축하합니다! %s을(를) 획득하였습니다!");
			str(JMLanguage.English, 	"Congratulations! You have earned %s!");
			str(JMLanguage.Japanese, 	"おめでとうございます！ %sを獲得しました！");
		}};
		
		public static JMString Push12 = new JMString() {{
			str(JMLanguage.Korean,		"Push 알림 수신 동의");
			str(JMLanguage.English,		"Agree to receive Push notifications");
			str(JMLanguage.Japanese,	 "プッシュ通知の受信確認");
		}};
		
		/**
		 * The Korean and Japanese prompts quote the Push14 button label inside ‘ ’ quotes.
		 * Renaming that button means editing this text too. The English prompt does not quote it.
		 */
		public static JMString Push13 = new JMString() {{
			str(JMLanguage.Korean,		"에브리싱에서 제공하는 이벤트 및 알림 서비스를 받으시겠습니까?\n수신을 원하시면 ‘동의’을 눌러 주세요.");
			str(JMLanguage.English,		"Do you want to receive PUSH notifications about events from everysing?");
			str(JMLanguage.Japanese,	 "everysingからのプッシュ通知を許可しますか？\n受信したい場合は、‘同意’を選択してください。");
		}};

		public static JMString Push14 = new JMString() {{
			 str(JMLanguage.Korean,		"동의");
			 str(JMLanguage.English,	"Yes");
			 str(JMLanguage.Japanese,	"同意");
		}};

		public static JMString Push15 = new JMString() {{
			 str(JMLanguage.Korean,		"Push 알림 수신 거부");
			 str(JMLanguage.English,	"Do not agree to receive notifications.");
			 str(JMLanguage.Japanese,	"プッシュ通知をOFF");
		}};
		
		/**
		 * The leading YYYY/MM/DD is literal text in every language, not a placeholder specifier.
		 * Whatever fills in the date has to match this exact upper-case spelling.
		 */
		public static JMString Push16 = new JMString() {{
			 str(JMLanguage.Korean,		"YYYY/MM/DD\n\n 에브리싱 Push 알림 수신을 동의하지 않으셨습니다.\n\n MY > 설정 > Push 알림 설정에서 변경 가능합니다.");
			 str(JMLanguage.English,	"YYYY/MM/DD\n\n Have not agreed to receive everysing's push notifications. \n You can change in MY > Settings > Push.");
			 str(JMLanguage.Japanese,	"YYYY/MM/DD\n\n everysingのプッシュ通知を許可していません。\n\n MY > 設定 > プッシュ通知設定で変更できます。");
		}};
		
		/**
		 * Same message as Push16, but the date marker is spelled yyyy/MM/dd and the menu path
		 * starts at MORE instead of MY. Code that fills in the date must use the spelling of the
		 * variant it picks. The same holds for Push18 and Push18_1.
		 */
		public static JMString Push16_1 = new JMString() {{
			 str(JMLanguage.Korean,		"yyyy/MM/dd\n\n 에브리싱 Push 알림 수신을 동의하지 않으셨습니다.\n\nMORE > 설정 > Push 알림 설정에서 변경 가능합니다.");
			 str(JMLanguage.English,	"yyyy/MM/dd\n\nYou didn't agree to receive everysing's PUSH notifications. \nYou may change this decision at any time in MORE > Settings > Push.");
			 str(JMLanguage.Japanese,	"yyyy/MM/dd\n\nEVERYSINGのプッシュ通知を許可していません。\n\n MORE > 設定 > プッシュ通知設定で変更できます。");
		}};
		
		public static JMString Push17 = new JMString() {{
			 str(JMLanguage.Korean,		"Push 알림 수신 확인");
			 str(JMLanguage.English,	"You agreed to receive PUSH Notifications.");
			 str(JMLanguage.Japanese,	"プッシュ通知受信確認");
		}};
		
		public static JMString Push18 = new JMString() {{
			 str(JMLanguage.Korean,		"YYYY/MM/DD 에브리싱 Push 알림 수신을 동의하셨습니다. \nMY > 설정 > Push 알림 설정에서 변경 가능합니다.");
			 str(JMLanguage.English,	"YYYY/MM/DD Agree to receive everysing's push notifications. \n You can change in MY > Settings > Push.");
			 str(JMLanguage.Japanese,	"YYYY/MM/DD EVERYSINGのプッシュ通知を許可しました。\nMY > 設定 > お知らせ設定で変更できます。");
		}};
		
		public static JMString Push18_1 = new JMString() {{
			 str(JMLanguage.Korean,		"yyyy/MM/dd 에브리싱 Push 알림 수신을 동의하셨습니다. \nMORE > 설정 > Push 알림 설정에서 변경 가능합니다.");
			 str(JMLanguage.English,	"yyyy/MM/dd You agreed to receive everysing's PUSH notifications. \nYou may change this decision at any time in MORE > Settings > Push.");
			 str(JMLanguage.Japanese,	"yyyy/MM/dd EVERYSINGのプッシュ通知を許可しました。\nMORE > 設定 > お知らせ設定で変更できます。");
		}};

		public static JMString Push19 = new JMString() {{
			str(JMLanguage.Korean, 		"%s의 신곡이 업데이트 되었습니다.");
			str(JMLanguage.English, 	"%s's latest release has been added to everysing!");
			str(JMLanguage.Japanese, 	"%sの新曲がアップデートされました。");
		}};

		public static JMString Push20 = new JMString() {{
			str(JMLanguage.Korean, 		"%s Club이 %d레벨로 업그레이드 됐습니다!");
			str(JMLanguage.English, 	"Club %s has leveled up and is now Level %d!");
			str(JMLanguage.Japanese, 	"%s Clubが %dレベルになりました。");
		}};

		public static JMString Push21 = new JMString() {{
			str(JMLanguage.Korean, 		"%s Club에 가입되었습니다.");
			str(JMLanguage.English, 	"You have joined Club %s.");
			str(JMLanguage.Japanese, 	"%s Clubに加入しました。");
		}};
		
		/**
		 * The reason is placed between escaped double quotes. A reason that itself contains quotes
		 * will appear nested inside them.
		 */
		public static JMString Push22 = new JMString() {{
			str(JMLanguage.Korean, 		"%s Club 가입신청이 거절되었습니다.\n사유:\"%s\"");
			str(JMLanguage.English, 	"Your application to join Club %s has been rejected. \nReason:\"%s\"");
			str(JMLanguage.Japanese, 	"%s Club加入申請が承認されませんでした。\n理由:\"%s\"");
		}};

		
		
		
		public static JMString App_Finish1 = new JMString() {{
			str(JMLanguage.Korean,		"종료하시겠습니까?");
			str(JMLanguage.English,		"Do you really want to quit?");
			str(JMLanguage.Japanese,	"終了しますか？");
		}};

		public static JMString App_Finish2 = new JMString() {{
			str(JMLanguage.Korean,		"종료");
			str(JMLanguage.English,		"Quit");
			str(JMLanguage.Japanese,	"終了");
		}};

		
		/**
		 * The 300-character limit here is only display text. Changing the limit means editing all
		 * three languages.
		 */
		public static JMString Comment1 = new JMString() {{
			str(JMLanguage.Korean,		"댓글을 입력해 주세요. (300자 이내)");
			str(JMLanguage.English,		"Add a comment (Max 300 characters)");
			str(JMLanguage.Japanese,	"コメント入力(300文字以内)");
		}};

		public static JMString Comment2 = new JMString() {{
			str(JMLanguage.Korean,		"등록");
			str(JMLanguage.English,		"Post");
			str(JMLanguage.Japanese,	"登録");
		}};

		public static JMString Comment3 = new JMString() {{
			str(JMLanguage.Korean,		"댓글 복사");
			str(JMLanguage.English,		"Copy Comment");
			str(JMLanguage.Japanese,	"コピー");
		}};

		public static JMString Comment4 = new JMString() {{
			str(JMLanguage.Korean,		"댓글 신고");
			str(JMLanguage.English,		"Report Comment");
			str(JMLanguage.Japanese,	"報告する");
		}};

		public static JMString Comment5 = new JMString() {{
			str(JMLanguage.Korean,		"댓글 수정");
			str(JMLanguage.English,		"Edit Comment");
			str(JMLanguage.Japanese,	"修正");
		}};

		public static JMString Comment6 = new JMString() {{
			str(JMLanguage.Korean,		"댓글 삭제");
			str(JMLanguage.English,		"Delete Comment");
			str(JMLanguage.Japanese,	"削除");
		}};

		public static JMString Comment7 = new JMString() {{
			str(JMLanguage.Korean,		"댓글을 삭제하시겠습니까?");
			str(JMLanguage.English,		"Do you want to delete this comment?");
			str(JMLanguage.Japanese,	"削除しますか？");
		}};

		public static JMString Comment8 = new JMString() {{
			str(JMLanguage.Korean,		"댓글이 삭제되었습니다.");
			str(JMLanguage.English,		"Your comment has been deleted.");
			str(JMLanguage.Japanese,	"コメントが削除されました。");
		}};

		public static JMString Comment9 = new JMString() {{
			str(JMLanguage.Korean,		"댓글이 삭제되지 않았습니다.");
			str(JMLanguage.English,		"Your comment has not been deleted.");
			str(JMLanguage.Japanese,	"コメントが削除されていませんでした。");
		}};

		
		
		
		
		
		/**
		 * Despite the Comment prefix, these texts refer to reporting a posting.
		 */
		public static JMString Comment_Report1 = new JMString() {{
			str(JMLanguage.Korean,		"포스팅 신고");
			str(JMLanguage.English,		"Report this Posting.");
			str(JMLanguage.Japanese,	"投稿を報告する");
		}};
		
		public static JMString Comment_Report2 = new JMString() {{
			str(JMLanguage.Korean,		"신고 종류 선택");
			str(JMLanguage.English,		"Select a reason for reporting this Posting");
			str(JMLanguage.Japanese,	"報告内容の選択");
		}};

		public static JMString Comment_Report3 = new JMString() {{
			str(JMLanguage.Korean,		"폭력/위해");
			str(JMLanguage.English,		"Violent/Threatening Content");
			str(JMLanguage.Japanese,	"暴力/危害行為");
		}};

		
		
	}
}
