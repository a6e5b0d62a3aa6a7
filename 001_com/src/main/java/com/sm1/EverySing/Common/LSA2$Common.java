package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Each field is an anonymous JMString subclass whose instance initializer registers one text per
 * language through str(). All fields are built once, when this class is first initialized. Every
 * table here gives Korean, English and Japanese in that same order, so a new entry should supply
 * all three.
 */
public class LSA2$Common {
		public static JMString Bagde21 = new JMString() {
			{
											
						str(JMLanguage.Korean, "차단된 사용자입니다.");
						str(JMLanguage.English, "Blocked User");
						str(JMLanguage.Japanese, "ブロックされたユーザーです。");
			}
		};
		
		/**
		 * The "\n" in each language splits the message onto two lines. Each translation places its
		 * break separately, so a text edit has to keep its own break where it is wanted.
		 */
		public static JMString Bagde22 = new JMString() {
			{
										
						str(JMLanguage.Korean, "차단된 상태입니다. \n해당 기능을 이용할 수 없습니다.");
						str(JMLanguage.English, "You've been blocked \nfrom accessing this feature.");
						str(JMLanguage.Japanese, "ブロックされた状態です。\n該当する機能のご利用はできません。");
			}
		};
		
		public static JMString Bagde23 = new JMString() {
			{
										
						str(JMLanguage.Korean, "이메일 인증 안내");
						str(JMLanguage.English, "Email Verification Guide");
						str(JMLanguage.Japanese, "メール認証のご案内");
			}
		};
				
		public static JMString Bagde25 = new JMString() {
			{
										
						str(JMLanguage.Korean, "인증 메일 재발송");
						str(JMLanguage.English, "Resend");
						str(JMLanguage.Japanese, "認証メール再発送");
			}
		};
			

		public static JMString Loading1 = new JMString() {
			{
										
						str(JMLanguage.Korean, "작업 수행 중 오류가 발생했습니다.");
						str(JMLanguage.English, "An unexpected error has occurred.");
						str(JMLanguage.Japanese, "エラーが発生しました。");
			}
		};
		
		public static JMString Loading2 = new JMString() {
			{
										
						str(JMLanguage.Korean, "네트워크 연결 상태를 확인해 주세요.");
						str(JMLanguage.English, "Please check your network connection.");
						str(JMLanguage.Japanese, "ネットワークの状況を確認してください。");
			}
		};
		

		
		/**
		 * The Japanese text has no "\n" while Korean and English break after the first sentence.
		 * Line layout therefore differs by language for the same dialog.
		 */
		public static JMString Dialog4 = new JMString() {
			{
										
						str(JMLanguage.Korean, "변경사항이 저장되지 않았습니다. \n취소하시겠습니까?");
						str(JMLanguage.English, "The changes are not saved. \nDo you want to continue without saving?");
						str(JMLanguage.Japanese, "変更が完了していません。保存せず、前のページに戻りますか？");
			}
		};
		
		public static JMString Dialog5 = new JMString() {
			{
										
						str(JMLanguage.Korean, "확인");
						str(JMLanguage.English, "Confirm");
						str(JMLanguage.Japanese, "確認");
			}
		};
		
		public static JMString Dialog6 = new JMString() {
			{
										
						str(JMLanguage.Korean, "작성 중인 내용이 저장되지 않았습니다. \n계속하시겠습니까?");
						str(JMLanguage.English, "The text has not been saved. \nDo you want to continue without saving?");
						str(JMLanguage.Japanese, "変更した内容が保存されていません。よろしいですか？");
			}
		};
		
		public static JMString Dialog7 = new JMString() {
			{
										
						str(JMLanguage.Korean, "취소");
						str(JMLanguage.English, "Cancel");
						str(JMLanguage.Japanese, "取消");
			}
		};
				
		public static JMString Dialog8 = new JMString() {
			{
										
						str(JMLanguage.Korean, "계속");
						str(JMLanguage.English, "Continue");
						str(JMLanguage.Japanese, "続ける");
			}
		};
		
		/**
		 * The Japanese entry reuses the Latin name, so only the Korean text is transliterated.
		 */
		public static JMString Dialog17_7 = new JMString() {
			{							
						str(JMLanguage.Korean, "트위터");
						str(JMLanguage.English, "Twitter");	
						str(JMLanguage.Japanese, "Twitter");					
			}
		};
		
		public static JMString Dialog18 = new JMString() {
			{
										
						str(JMLanguage.Korean, "알 수 없는 오류가 발생했습니다. 다시 시도해 주세요");
						str(JMLanguage.English, "An unknown error has occurred. Please try again.");
						str(JMLanguage.Japanese, "不明なエラーが発生しました。もう一度やり直して下さい。");
			}
		};
		
		public static JMString Dialog19 = new JMString() {
			{
										
						str(JMLanguage.Korean, "탈퇴한 회원입니다");
						str(JMLanguage.English, "This user no longer exists");
						str(JMLanguage.Japanese, "退会した会員です");
			}
		};
		
		/**
		 * The day count is written into the text of all three languages. Changing the duration
		 * means editing each string, since nothing here derives it from a value.
		 */
		public static JMString Dialog19_1 = new JMString() {
			{
										
						str(JMLanguage.Korean, "3일 동안 보지 않기");
						str(JMLanguage.English, "Do not show for 3 days");
						str(JMLanguage.Japanese, "3日間表示しない");
			}
		};


		public static JMString Badge_get1 = new JMString() {
			{
										
						str(JMLanguage.Korean, "배지를 획득하셨습니다!");
						str(JMLanguage.English, "You've earned a badge!");
						str(JMLanguage.Japanese, "バッジを獲得しました。");
			}
		};
		

		
		public static JMString Push12 = new JMString() {
			{				
				str(JMLanguage.Korean, "Push 알림 수신 동의");
				str(JMLanguage.English, "Agree to receive PUSH notifications");
				str(JMLanguage.Japanese, "プッシュ通知の受信確認");
			}
		};
		
		/**
		 * The Korean and Japanese texts tell the user to press the label that Push14 defines
		 * ('동의', '同意'), so renaming that button means updating this prompt too. The English text
		 * names no button, matching Push14's "Yes".
		 */
		public static JMString Push13 = new JMString() {
			{				
				str(JMLanguage.Korean, "에브리싱에서 제공하는 이벤트 및 알림 서비스를 받으시겠습니까?\n수신을 원하시면 ‘동의’을 눌러 주세요.");
				str(JMLanguage.English, "Do you want to receive PUSH notifications about events from everysing?");
				str(JMLanguage.Japanese, "everysingからのプッシュ通知を許可しますか？\n受信したい場合は、‘同意’を選択してください。");
			}
		};
		
		public static JMString Push14 = new JMString() {
			{				
				str(JMLanguage.Korean, "동의");
				str(JMLanguage.English, "Yes");
				str(JMLanguage.Japanese, "同意");
			}
		};
		
		public static JMString Push15 = new JMString() {
			{				
				str(JMLanguage.Korean, "Push 알림 수신 거부");
				str(JMLanguage.English, "Do not agree to receive notifications.");
				str(JMLanguage.Japanese, "プッシュ通知をOFF");
			}
		};
		
		/**
		 * All three languages begin with the same literal "YYYY/MM/DD" token. One replacement of
		 * that token therefore fills in the date whatever language is selected. Rewording must
		 * keep the token spelled exactly this way.
		 */
		public static JMString Push16 = new JMString() {
			{				
				str(JMLanguage.Korean, "YYYY/MM/DD\n\n 에브리싱 Push 알림 수신을 동의하지 않으셨습니다.\n\n MY > 설정 > Push 알림 설정에서 변경 가능합니다.");
				str(JMLanguage.English, "YYYY/MM/DD\n\n Have not agreed to receive everysing's push notifications. \n You can change in MY > Settings > Push.");
				str(JMLanguage.Japanese, "YYYY/MM/DD\n\n everysingのプッシュ通知を許可していません。\n\n MY > 設定 > プッシュ通知設定で変更できます。");
			}
		};
		
		public static JMString Push17 = new JMString() {
			{				
				str(JMLanguage.Korean, "Push 알림 수신 확인");
				str(JMLanguage.English, "You agreed to receive PUSH Notifications.");
				str(JMLanguage.Japanese, "プッシュ通知受信確認");
			}
		};
		
		/**
		 * This text carries the same leading "YYYY/MM/DD" token as Push16 and relies on the same
		 * single replacement. Here the token is followed by a space rather than blank lines.
		 */
		public static JMString Push18 = new JMString() {
			{				
				str(JMLanguage.Korean, "YYYY/MM/DD 에브리싱 Push 알림 수신을 동의하셨습니다. \nMY > 설정 > Push 알림 설정에서 변경 가능합니다.");
				str(JMLanguage.English, "YYYY/MM/DD Agree to receive everysing's push notifications. \n You can change in MY > Settings > Push.");
				str(JMLanguage.Japanese, "YYYY/MM/DD everysingのプッシュ通知を許可しました。\nMY > 設定 > お知らせ設定で変更できます。");
			}
		};

		public static JMString App_Finish1 = new JMString() {
			{				
				str(JMLanguage.Korean, "종료하시겠습니까?");
				str(JMLanguage.English, "Do you really want to quit?");
				str(JMLanguage.Japanese, "終了しますか？");
			}
		};
		
		public static JMString App_Finish2 = new JMString() {
			{				
				str(JMLanguage.Korean, "종료");
				str(JMLanguage.English, "Quit");
				str(JMLanguage.Japanese, "終了");
			}
		};
		

		
		/**
		 * The 300-character limit is stated in all three languages. Any change to the comment
		 * length limit elsewhere must be mirrored in each string, or the hint and the limit will
		 * disagree.
		 */
		public static JMString Comment1 = new JMString() {
			{				
				str(JMLanguage.Korean, "댓글을 입력해 주세요. (300자 이내)");
				str(JMLanguage.English, "Add a comment (Max 300 characters)");
				str(JMLanguage.Japanese, "コメント入力(300文字以内)");
			}
		};
		
		public static JMString Comment3 = new JMString() {
			{				
				str(JMLanguage.Korean, "댓글 복사");
				str(JMLanguage.English, "Copy Comment");
				str(JMLanguage.Japanese, "コピー");
			}
		};
		
		public static JMString Comment4 = new JMString() {
			{				
				str(JMLanguage.Korean, "댓글 신고");
				str(JMLanguage.English, "Report Comment");
				str(JMLanguage.Japanese, "報告する");
			}
		};
		
		public static JMString Comment5 = new JMString() {
			{				
				str(JMLanguage.Korean, "댓글 수정");
				str(JMLanguage.English, "Edit Comment");
				str(JMLanguage.Japanese, "修正");
			}
		};
		
		public static JMString Comment6 = new JMString() {
			{				
				str(JMLanguage.Korean, "댓글 삭제");
				str(JMLanguage.English, "Delete Comment");
				str(JMLanguage.Japanese, "削除");
			}
		};
		
		public static JMString Comment7 = new JMString() {
			{				
				str(JMLanguage.Korean, "댓글을 삭제하시겠습니까?");
				str(JMLanguage.English, "Do you want to delete this comment?");
				str(JMLanguage.Japanese, "削除しますか？");
			}
		};
		
		public static JMString Comment8 = new JMString() {
			{				
				str(JMLanguage.Korean, "댓글이 삭제되었습니다.");
				str(JMLanguage.English, "Your comment has been deleted.");
				str(JMLanguage.Japanese, "コメントが削除されました。");
			}
		};
		
		public static JMString Comment9 = new JMString() {
			{				
				str(JMLanguage.Korean, "댓글이 삭제되지 않았습니다.");
				str(JMLanguage.English, "Your comment has not been deleted.");
				str(JMLanguage.Japanese, "コメントが削除されていませんでした。");
			}
		};
		
		
		
		
		public static JMString Comment_Report1 = new JMString() {
			{				
				str(JMLanguage.Korean, "포스팅 신고");
				str(JMLanguage.English, "Report this Posting.");
				str(JMLanguage.Japanese, "投稿を報告する");
			}
		};
		
		public static JMString Comment_Report2 = new JMString() {
			{				
				str(JMLanguage.Korean, "신고 종류 선택");
				str(JMLanguage.English, "Select a reason for reporting this Posting");
				str(JMLanguage.Japanese, "報告内容の選択");
			}
		};
		
		/**
		 * Comment_Report3 through Comment_Report9 form the list of report reasons, shown under the
		 * Comment_Report2 heading. Comment_Report12 asks the user to pick one of them.
		 */
		public static JMString Comment_Report3 = new JMString() {
			{				
				str(JMLanguage.Korean, "폭력/위해");
				str(JMLanguage.English, "Violent/Threatening Content");
				str(JMLanguage.Japanese, "暴力/危害行為");
			}
		};
		
		public static JMString Comment_Report4 = new JMString() {
			{				
				str(JMLanguage.Korean, "스팸/사기");
				str(JMLanguage.English, "Spam/Scam");
				str(JMLanguage.Japanese, "スパム/詐欺");
			}
		};
		
		public static JMString Comment_Report5 = new JMString() {
			{				
				str(JMLanguage.Korean, "음란물");
				str(JMLanguage.English, "Sexual Content");
				str(JMLanguage.Japanese, "アダルト");
			}
		};
		
		public static JMString Comment_Report6 = new JMString() {
			{				
				str(JMLanguage.Korean, "아동 학대");
				str(JMLanguage.English, "Child Abuse");
				str(JMLanguage.Japanese, "児童虐待");
			}
		};
		
		public static JMString Comment_Report7 = new JMString() {
			{				
				str(JMLanguage.Korean, "사칭");
				str(JMLanguage.English, "Impersonation");
				str(JMLanguage.Japanese, "詐称");
			}
		};
		
		public static JMString Comment_Report8 = new JMString() {
			{				
				str(JMLanguage.Korean, "도배");
				str(JMLanguage.English, "Spamming");
				str(JMLanguage.Japanese, "重複投稿");
			}
		};
		
		public static JMString Comment_Report9 = new JMString() {
			{				
				str(JMLanguage.Korean, "기타");
				str(JMLanguage.English, "Others");
				str(JMLanguage.Japanese, "その他");
			}
		};
		
		/**
		 * Comment_Report11 through Comment_Report14 cover the rest of the report flow: the submit
		 * button, the prompts for a missing reason or missing details, and the confirmation.
		 */
		public static JMString Comment_Report11 = new JMString() {
			{				
				str(JMLanguage.Korean, "보내기");
				str(JMLanguage.English, "Submit");
				str(JMLanguage.Japanese, "送信");
			}
		};
		
		public static JMString Comment_Report12 = new JMString() {
			{				
				str(JMLanguage.Korean, "신고 항목을 선택해주세요.");
				str(JMLanguage.English, "Please select a reason for making this report.");
				str(JMLanguage.Japanese, "通報項目を選択して下さい。");
			}
		};
		
		public static JMString Comment_Report13 = new JMString() {
			{				
				str(JMLanguage.Korean, "신고내용을 입력해주세요.");
				str(JMLanguage.English, "Please describe the reportable offense in detail.");
				str(JMLanguage.Japanese, "通報内容を入力して下さい。");
			}
		};
		
		public static JMString Comment_Report14 = new JMString() {
			{				
				str(JMLanguage.Korean, "신고가 완료되었습니다.");
				str(JMLanguage.English, "Your report has been received");
				str(JMLanguage.Japanese, "通報を承りました。");
			}
		};
		
		
		
		
		public static JMString Network_Connection1 = new JMString() {
			{				
				str(JMLanguage.Korean, "서버에 연결하는 동안 오류가 발생했습니다.");
				str(JMLanguage.English, "Error occurred while connecting to server");
				str(JMLanguage.Japanese, "サーバーに接続時にエラーが発生しました。");
			}
		};

		
		
}
