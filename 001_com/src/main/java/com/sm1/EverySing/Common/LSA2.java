package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;
import com.sm1.EverySing.lib.manager.Manager_Pref;

// Localized string constants of this version, joined from its LSA2$... pieces. Each nested class extends the
// one of com.cyrerio.everysing.server.structure.LSA2, which supplies the fields and classes the pieces lack.
public class LSA2 extends com.cyrerio.everysing.server.structure.LSA2 {
/**
 * Localized text for the Chromecast screens. Each field holds one message in Korean, English and
 * Japanese, keyed by JMLanguage through JMString.str.
 */
static public class Chromecast extends com.cyrerio.everysing.server.structure.LSA2.Chromecast
{		
    /**
     * Each field is an anonymous JMString subclass (double-brace initialization). Its instance
     * initializer registers all three translations, so every language is filled in by the time the
     * class finishes initializing. The fields are not final, so assigning one replaces the message
     * in every language at once.
     */
    public static JMString Connection1=new JMString(){{
        str(JMLanguage.Korean, "Chromecast를 연결하여 함께 에브리싱을 즐겨보세요!");
        str(JMLanguage.English, "Connect to Chromecast and enjoy a karaoke right in your living room!");
        str(JMLanguage.Japanese, "Chromecastを接続してみんなで盛り上がろう！");}};
        
    public static JMString Connection2=new JMString(){{
        str(JMLanguage.Korean, "기기 선택");
        str(JMLanguage.English, "Select Device");
        str(JMLanguage.Japanese, "端末選択");}};
        
    public static JMString Connection3=new JMString(){{
        str(JMLanguage.Korean, "기기 연결 해제");
        str(JMLanguage.English, "Disconnect Device");
        str(JMLanguage.Japanese, "端末の接続解除");}};
        
    public static JMString Connection5=new JMString(){{
        str(JMLanguage.Korean, "연결 해제");
        str(JMLanguage.English, "Disconnect");
        str(JMLanguage.Japanese, "接続解除");}};

    public static JMString Connection6=new JMString(){{
        str(JMLanguage.Korean, "크롬 캐스트 연결을 해제 하시겠습니까?");
        str(JMLanguage.English, "Do you want to disconnect from Chromecast?");
        str(JMLanguage.Japanese, "chromecastの連携を解除しますか？");}};
        
    public static JMString Connection7=new JMString(){{
        str(JMLanguage.Korean, "크롬캐스트에 연결할 수 있는 기기 수가 초과되었습니다. 연결 할 수 없습니다.");
        str(JMLanguage.English, "Connection has failed because Chromecast is already connected to the maximum number of devices.");
        str(JMLanguage.Japanese, "クロームキャストに接続可能なデバイス数を超えました。接続できません。");}};
        
    public static JMString Controller3=new JMString(){{
        str(JMLanguage.Korean, "키 조절");
        str(JMLanguage.English, "Change Keys");
        str(JMLanguage.Japanese, "キー設定");}};
        
    public static JMString Controller4=new JMString(){{
        str(JMLanguage.Korean, "간주 점프");
        str(JMLanguage.English, "Skip");
        str(JMLanguage.Japanese, "間奏ジャンプ");}};
        
    public static JMString Controller5=new JMString(){{
        str(JMLanguage.Korean, "다음 곡");
        str(JMLanguage.English, "Next");
        str(JMLanguage.Japanese, "次の曲");}};
    public static JMString Controller6=new JMString(){{
        str(JMLanguage.Korean, "곡 종료");
        str(JMLanguage.English, "End song");
        str(JMLanguage.Japanese, "曲を終了する");}};

    /**
     * Labels for the three key presets: original, female and male. Controller3 is the separate
     * label for general key change.
     */
    public static JMString Controller10=new JMString(){{
        str(JMLanguage.Korean, "원키");
        str(JMLanguage.English, "Original Key");
        str(JMLanguage.Japanese, "原曲キー");}};

    public static JMString Controller11=new JMString(){{
        str(JMLanguage.Korean, "여자키");
        str(JMLanguage.English, "Female Key");
        str(JMLanguage.Japanese, "女性キー");}};
        
    public static JMString Controller12=new JMString(){{
        str(JMLanguage.Korean, "남자키");
        str(JMLanguage.English, "Male Key");
        str(JMLanguage.Japanese, "男性キー");}};
        
    public static JMString Controller20=new JMString(){{
        str(JMLanguage.Korean, "크롬캐스트 연결이 해제됩니다. 계속하시겠습니까?");
        str(JMLanguage.English, "Chromecast will be disconnect. Do you wish to continue?");
        str(JMLanguage.Japanese, "クロームキャストの接続が解除されます。解除しますか？");}};
        
    /**
     * Text for a disconnect caused by the same account connecting from another device, as opposed
     * to a disconnect the user chose.
     */
    public static JMString Sing5=new JMString(){{
        str(JMLanguage.Korean, "동일한 계정으로 다른 기기에서 연결되었습니다. 연결이 해제되었습니다.");
        str(JMLanguage.English, "You have connected from another device using this account. This device has been disconnected.");
        str(JMLanguage.Japanese, "同じアカウントが他のデバイスでログインしました。ログアウトされました。");}};
        
    public static JMString Sing6=new JMString(){{
        str(JMLanguage.Korean, "바로 시작");
        str(JMLanguage.English, "Start");
        str(JMLanguage.Japanese, "スタート");}};
        
    public static JMString Sing7=new JMString(){{
        str(JMLanguage.Korean, "바로 시작 하시겠습니까?");
        str(JMLanguage.English, "Start singing!");
        str(JMLanguage.Japanese, "すぐにスタートしますか？");}};
    }

/**
 * Each field is an anonymous JMString subclass whose instance initializer registers one text per
 * language through str(). All fields are built once, when this class is first initialized. Every
 * table here gives Korean, English and Japanese in that same order, so a new entry should supply
 * all three.
 */
static public class Common extends com.cyrerio.everysing.server.structure.LSA2.Common {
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

/**
 * Each field is an anonymous JMString subclass whose instance initializer registers one text per
 * language through str. All fields are created once, in declaration order, when this class is
 * first initialized. Entries that take arguments hold printf-style placeholders. Within one field,
 * every language keeps the same number and kind of placeholders, so one argument list serves every
 * locale.
 */
static public class Detail extends com.cyrerio.everysing.server.structure.LSA2.Detail {
    /**
     * Each entry registers Korean, English and Japanese unless noted otherwise further down. A new
     * language needs its own str call in every field that should carry it.
     */
    public static JMString Posting1 = new JMString() {
        {
            str(JMLanguage.Korean, "전체 공개");
            str(JMLanguage.English, "Public");
            str(JMLanguage.Japanese, "全体公開");
        }
    };
    public static JMString Posting10 = new JMString() {
        {
            str(JMLanguage.Korean, "공개 범위 변경");
            str(JMLanguage.English, "Change Privacy Settings");
            str(JMLanguage.Japanese, "公開範囲の変更");
        }
    };
    public static JMString Posting16 = new JMString() {
        {
            str(JMLanguage.Korean, "이 포스팅을 좋아한 사용자");
            str(JMLanguage.English, "People who like this Posting");
            str(JMLanguage.Japanese, "この投稿をいいね！した人");
        }
    };
    public static JMString Posting16_1 = new JMString() {
        {
            str(JMLanguage.Korean, "사용자가 없습니다.");
            str(JMLanguage.English, "No users");
            str(JMLanguage.Japanese, "利用者がいません。");
        }
    };
    public static JMString Posting17 = new JMString() {
        {
            str(JMLanguage.Korean, "댓글");
            str(JMLanguage.English, "Comments");
            str(JMLanguage.Japanese, "書き込み");
        }
    };
    /**
     * This entry and Posting21_1 both take one string argument but put it on opposite sides of the
     * word. With "A", English gives "A Part" here and "Part A" in Posting21_1. Pick the field by
     * word order, not by meaning, and keep each field's order consistent across its three
     * languages.
     */
    public static JMString Posting21 = new JMString() {
        {
            str(JMLanguage.Korean, "%s 파트");
            str(JMLanguage.English, "%s Part");
            str(JMLanguage.Japanese, "%s パート");
        }
    };
    public static JMString Posting21_1 = new JMString() {
        {
            str(JMLanguage.Korean, "파트 %s");
            str(JMLanguage.English, "Part %s");
            str(JMLanguage.Japanese, "パート %s");
        }
    };
    public static JMString Posting25 = new JMString() {
        {
            str(JMLanguage.Korean, "충전하기");
            str(JMLanguage.English, "Purchase Coins");
            str(JMLanguage.Japanese, "チャージする");
        }
    };
    public static JMString Posting27 = new JMString() {
        {
            str(JMLanguage.Korean, "내 코인");
            str(JMLanguage.English, "My Coins");
            str(JMLanguage.Japanese, "コイン");
        }
    };
    /**
     * This entry takes one integer. Korean and Japanese append a counter word and English prints
     * the bare number. With 5 the results are "5개", "5" and "5個". A unit added to the English text
     * would change that layout.
     */
    public static JMString Posting28 = new JMString() {
        {
            str(JMLanguage.Korean, "%d개");
            str(JMLanguage.English, "%d");
            str(JMLanguage.Japanese, "%d個");
        }
    };
    /**
     * This entry takes one integer. Korean and Japanese split into two lines at \n, while English
     * stays on one line. With 30, English reads "The total value of this purchase will be 30
     * Coins."
     */
    public static JMString Posting29 = new JMString() {
        {
            str(JMLanguage.Korean, "보유한 코인 개수 중\n총 %d개의 코인이 소진됩니다.");
            str(JMLanguage.English, "The total value of this purchase will be %d Coins.");
            str(JMLanguage.Japanese, "保有コイン\n%d個のコインがなくなります。");
        }
    };
    public static JMString Posting2 = new JMString() {
        {
            str(JMLanguage.Korean, "공유하기 공개");
            str(JMLanguage.English, "Share");
            str(JMLanguage.Japanese, "限定公開");
        }
    };
    /**
     * The integer comes after the line break in every language. Callers pass the missing amount,
     * not the balance, going by the texts.
     */
    public static JMString Posting30 = new JMString() {
        {
            str(JMLanguage.Korean, "보유한 코인 개수가 부족합니다.\n부족한 코인 수 : %d개");
            str(JMLanguage.English, "There is not enough Coin.\nRequired Coin: %d");
            str(JMLanguage.Japanese, "コインが足りません。\n不足のコイン数: %d個");
        }
    };
    /**
     * This entry takes one integer that the English and Korean texts show with a "P" suffix
     * written in the text. Callers pass the bare number, and the "P" is never part of the
     * argument.
     */
    public static JMString Posting31 = new JMString() {
        {
            str(JMLanguage.Korean, "개당 %dP로 전환되어 전달됩니다.");
            str(JMLanguage.English, "Recipient will earn %dP per Gift.");
            str(JMLanguage.Japanese, "該当の%dPに交換されました。");
        }
    };
    /**
     * The 100-character figure is only part of the displayed text. Nothing in this class limits
     * input length.
     */
    public static JMString Posting32 = new JMString() {
        {
            str(JMLanguage.Korean, "전달할 메시지를 입력해 주세요. (100자 이내)");
            str(JMLanguage.English, "Write a message to the recipient (max. 100 characters)");
            str(JMLanguage.Japanese, "送信メッセージを入力してください");
        }
    };
    public static JMString Posting3 = new JMString() {
        {
            str(JMLanguage.Korean, "CLUB 멤버 공개");
            str(JMLanguage.English, "CLUB");
            str(JMLanguage.Japanese, "CLUBメンバーに公開");
        }
    };
    public static JMString Posting4 = new JMString() {
        {
            str(JMLanguage.Korean, "비공개");
            str(JMLanguage.English, "Private");
            str(JMLanguage.Japanese, "非公開");
        }
    };
    public static JMString Posting6 = new JMString() {
        {
            str(JMLanguage.Korean, "좋아요");
            str(JMLanguage.English, "Like");
            str(JMLanguage.Japanese, "いいね！");
        }
    };
    public static JMString Posting8 = new JMString() {
        {
            str(JMLanguage.Korean, "선물하기");
            str(JMLanguage.English, "Send Gift(s)");
            str(JMLanguage.Japanese, "プレゼントする");
        }
    };
    public static JMString Posting36 = new JMString() {
        {
            str(JMLanguage.Korean, "비밀 공유");
            str(JMLanguage.English, "Share a Private Posting");
            str(JMLanguage.Japanese, "秘密共有");
        }
    };
    public static JMString Posting39 = new JMString() {
        {
            str(JMLanguage.Korean, "사용자 닉네임을 입력해 주세요.");
            str(JMLanguage.English, "Enter user nickname");
            str(JMLanguage.Japanese, "ニックネーを入力してください。");
        }
    };
    public static JMString Posting40 = new JMString() {
        {
            str(JMLanguage.Korean, "링크가 공유되었습니다.");
            str(JMLanguage.English, "Posting has been shared.");
            str(JMLanguage.Japanese, "リンクが共有されました。");
        }
    };
    /**
     * This entry takes one integer, the upper bound on recipients that the text reports. The text
     * does not check that bound.
     */
    public static JMString Posting41 = new JMString() {
        {
            str(JMLanguage.Korean, "비밀 공유 전송은 최대 %d명 까지 입니다.");
            str(JMLanguage.English, "You can only share Private Postings with up to %d users at a time.");
            str(JMLanguage.Japanese, "秘密共有の転送は最大%d名までです。");
        }
    };
    /**
     * All three languages break into two lines at \n. The English line keeps a space before the
     * break, so trimming or splitting code sees "Posting. " as the first line.
     */
    public static JMString Posting42 = new JMString() {
        {
            str(JMLanguage.Korean, "비밀 공유된 포스팅입니다.\n화면을 벗어난 후에는 다시 확인할 수 없습니다.");
            str(JMLanguage.English, "This is a Private Posting. \nYou will not be able to view it again once you leave this page.");
            str(JMLanguage.Japanese, "秘密共有の投稿です。\nページから離れたら、再度確認できません。");
        }
    };
    public static JMString Posting47 = new JMString() {
        {
            str(JMLanguage.Korean, "안타깝게도 해당 음원은 현재 이용할 수 없습니다.");
            str(JMLanguage.English, "This song is unavailable at this time.");
            str(JMLanguage.Japanese, "残念ながら、該当する音楽は著作権の問題により、現在ご利用できかねます。");
        }
    };
    public static JMString Song2 = new JMString() {
        {
            str(JMLanguage.Korean, "듀엣 보기");
            str(JMLanguage.English, "Meet Your DUET");
            str(JMLanguage.Japanese, "Duetをみる");
        }
    };
    public static JMString Song4 = new JMString() {
        {
            str(JMLanguage.Korean, "%d명의 참가자");
            str(JMLanguage.English, "%d DUETs");
            str(JMLanguage.Japanese, "%d名の参加者");
        }
    };
    public static JMString UserChannel4 = new JMString() {
        {
            str(JMLanguage.Korean, "팔로우");
            str(JMLanguage.English, "Follow");
            str(JMLanguage.Japanese, "フォロー");
        }
    };
    public static JMString UserChannel5 = new JMString() {
        {
            str(JMLanguage.Korean, "포스팅");
            str(JMLanguage.English, "Postings");
            str(JMLanguage.Japanese, "投稿");
        }
    };
    public static JMString UserChannel9 = new JMString() {
        {
            str(JMLanguage.Korean, "듀엣 참여");
            str(JMLanguage.English, "Join DUET");
            str(JMLanguage.Japanese, "Duet参加");
        }
    };
    public static JMString UserChannel12 = new JMString() {
        {
            str(JMLanguage.Korean, "사용자 차단");
            str(JMLanguage.English, "Block user");
            str(JMLanguage.Japanese, "ユーザーのブロック");
        }
    };
    /**
     * This entry and UserChannel16 put a space between the argument and the Japanese honorific,
     * while UserChannel16_1 does not. Each field formats exactly one string argument.
     */
    public static JMString UserChannel13 = new JMString() {
        {
            str(JMLanguage.Korean, "%s님을 차단하시겠습니까?");
            str(JMLanguage.English, "Do you wish to block %s?");
            str(JMLanguage.Japanese, "%s さんをブロックしますか？");
        }
    };
    public static JMString UserChannel14 = new JMString() {
        {
            str(JMLanguage.Korean, "차단");
            str(JMLanguage.English, "Block");
            str(JMLanguage.Japanese, "ブロック");
        }
    };
    public static JMString UserChannel15 = new JMString() {
        {
            str(JMLanguage.Korean, "사용자 차단 해제");
            str(JMLanguage.English, "Unblock");
            str(JMLanguage.Japanese, "ブロック解除");
        }
    };
    public static JMString UserChannel16 = new JMString() {
        {
            str(JMLanguage.Korean, "%s님을 차단 해제하시겠습니까?");
            str(JMLanguage.English, "Do you wish to unblock %s?");
            str(JMLanguage.Japanese, "%s さんをブロック解除しますか？");
        }
    };
    public static JMString UserChannel16_1 = new JMString() {
        {
            str(JMLanguage.Korean, "%s님을 차단해제 했습니다.");
            str(JMLanguage.English, "%s has been unblocked.");
            str(JMLanguage.Japanese, "%sさんのブロックを解除しました。");
        }
    };
    public static JMString UserChannel18 = new JMString() {
        {
            str(JMLanguage.Korean, "업로드된 포스팅이 없습니다.");
            str(JMLanguage.English, "There is no uploaded posting.");
            str(JMLanguage.Japanese, "アップロードした投稿はありません。");
        }
    };
    /**
     * The same text is registered under all three languages rather than once. That keeps a lookup
     * for any of them from depending on how JMString handles an absent language.
     */
    public static JMString PartnerChannel1 = new JMString() {
        {
            str(JMLanguage.Korean, "Sing");
            str(JMLanguage.English, "Sing");
            str(JMLanguage.Japanese, "Sing");
        }
    };
    public static JMString PartnerChannel2 = new JMString() {
        {
            str(JMLanguage.Korean, "포스팅");
            str(JMLanguage.English, "Posting");
            str(JMLanguage.Japanese, "投稿");
        }
    };
    public static JMString PartnerChannel30 = new JMString() {
        {
            str(JMLanguage.Korean, "판타스틱 듀오 2 지원 이용약관");
            str(JMLanguage.English, "Special Terms of Use for Fantastic Duo 2 Event");
            str(JMLanguage.Japanese, "Fantastic Duo2応募規約");
        }
    };
    public static JMString PartnerChannel6 = new JMString() {
        {
            str(JMLanguage.Korean, "곡 선택");
            str(JMLanguage.English, "Select a Song");
            str(JMLanguage.Japanese, "曲選択");
        }
    };
    /**
     * This entry holds the same texts as PartnerChannel12. They are separate objects, so editing
     * one leaves the other unchanged.
     */
    public static JMString PartnerChannel7 = new JMString() {
        {
            str(JMLanguage.Korean, "전체");
            str(JMLanguage.English, "All");
            str(JMLanguage.Japanese, "すべて");
        }
    };
    public static JMString PartnerChannel8 = new JMString() {
        {
            str(JMLanguage.Korean, "판타스틱듀오");
            str(JMLanguage.English, "Fantastic Duo");
            str(JMLanguage.Japanese, "Fantastic Duo");
        }
    };
    public static JMString PartnerChannel9 = new JMString() {
        {
            str(JMLanguage.Korean, "가수 라인업");
            str(JMLanguage.English, "Artists");
            str(JMLanguage.Japanese, "アーティスト Line Up");
        }
    };
    public static JMString PartnerChannel10 = new JMString() {
        {
            str(JMLanguage.Korean, "에브리싱 스타");
            str(JMLanguage.English, "everysing Stars");
            str(JMLanguage.Japanese, "everysing Star");
        }
    };
    public static JMString PartnerChannel11 = new JMString() {
        {
            str(JMLanguage.Korean, "회차 선택");
            str(JMLanguage.English, "Select Episode");
            str(JMLanguage.Japanese, "エピソード選択");
        }
    };
    public static JMString PartnerChannel12 = new JMString() {
        {
            str(JMLanguage.Korean, "전체");
            str(JMLanguage.English, "All");
            str(JMLanguage.Japanese, "すべて");
        }
    };
    public static JMString PartnerChannel13 = new JMString() {
        {
            str(JMLanguage.Korean, "참여하기");
            str(JMLanguage.English, "Join");
            str(JMLanguage.Japanese, "参加する");
        }
    };
    public static JMString PartnerChannel16 = new JMString() {
        {
            str(JMLanguage.Korean, "약관 전문보기");
            str(JMLanguage.English, "See more");
            str(JMLanguage.Japanese, "利用規約を全文見る");
        }
    };
    public static JMString PartnerChannel18 = new JMString() {
        {
            str(JMLanguage.Korean, "해당 전문을 읽었으며, 이에 동의합니다.");
            str(JMLanguage.English, "I have read and agree to the Special Terms of Use.");
            str(JMLanguage.Japanese, "該当の全文を読み、内容に同意します。");
        }
    };
    public static JMString PartnerChannel19 = new JMString() {
        {
            str(JMLanguage.Korean, "이름");
            str(JMLanguage.English, "Name");
            str(JMLanguage.Japanese, "名前");
        }
    };
    public static JMString PartnerChannel20 = new JMString() {
        {
            str(JMLanguage.Korean, "이메일");
            str(JMLanguage.English, "Email");
            str(JMLanguage.Japanese, "メールアドレス");
        }
    };
    public static JMString PartnerChannel21 = new JMString() {
        {
            str(JMLanguage.Korean, "휴대폰");
            str(JMLanguage.English, "Mobile");
            str(JMLanguage.Japanese, "携帯番号");
        }
    };
    public static JMString PartnerChannel22 = new JMString() {
        {
            str(JMLanguage.Korean, "휴대폰 번호를 입력해 주세요.");
            str(JMLanguage.English, "Enter mobile number");
            str(JMLanguage.Japanese, "携帯番号を入力してください。");
        }
    };
    /**
     * The leading "! " is part of the stored text in every language of this entry and the next
     * two. Display code does not add it.
     */
    public static JMString PartnerChannel23 = new JMString() {
        {
            str(JMLanguage.Korean, "! 이름을 입력해 주세요");
            str(JMLanguage.English, "! Enter name");
            str(JMLanguage.Japanese, "! 名前を入力してください。");
        }
    };
    public static JMString PartnerChannel24 = new JMString() {
        {
            str(JMLanguage.Korean, "! 이메일을 입력해 주세요");
            str(JMLanguage.English, "! Enter email");
            str(JMLanguage.Japanese, "! メールアドレスを入力してください。");
        }
    };
    public static JMString PartnerChannel25 = new JMString() {
        {
            str(JMLanguage.Korean, "! 휴대폰 번호를 입력해 주세요");
            str(JMLanguage.English, "! Enter mobile phone number");
            str(JMLanguage.Japanese, "! 携帯番号を入力してください。");
        }
    };
    public static JMString PartnerChannel26 = new JMString() {
        {
            str(JMLanguage.Korean, "프로모션 참여 이용약관에 동의해주세요.");
            str(JMLanguage.English, "Agree to terms of promotion");
            str(JMLanguage.Japanese, "プロモーション参加の利用規約に同意してください。");
        }
    };
    public static JMString PartnerChannel27 = new JMString() {
        {
            str(JMLanguage.Korean, "참여가 완료되었습니다.");
            str(JMLanguage.English, "Application complete");
            str(JMLanguage.Japanese, "参加が完了しました！");
        }
    };
    /**
     * This text is one paragraph with no line break in any language, unlike the multi-line prompts
     * further down.
     */
    public static JMString PartnerChannel27_1 = new JMString() {
        {
            str(JMLanguage.Korean, "이벤트 곡은 전체공개로만 업로드할 수 있습니다. 이벤트 기간 이후 변경 가능합니다.");
            str(JMLanguage.English, "Event submissions may only be uploaded as Public Postings. Their Privacy Settings can be changed after the end of the event.");
            str(JMLanguage.Japanese, "イベント曲は全体公開のみ アップロード可能です。イベント終了後は変更できます。");
        }
    };
    public static JMString PartnerChannel31 = new JMString() {
        {
            str(JMLanguage.Korean, "거주지역");
            str(JMLanguage.English, "Your Address");
            str(JMLanguage.Japanese, "お住まいの地域");
        }
    };
    /**
     * The \n splits an instruction line from an example line in all three languages.
     * PartnerChannel34 and PartnerChannel36 follow the same two-line shape.
     */
    public static JMString PartnerChannel32 = new JMString() {
        {
            str(JMLanguage.Korean, "동까지만 입력해주세요.\n예) 서울시 양천구 목동");
            str(JMLanguage.English, "Street address is not required. \nEx) Boston, MA.");
            str(JMLanguage.Japanese, "都道府県市区町村まで入力してください。\nex)東京都港区青山");
        }
    };
    public static JMString PartnerChannel33 = new JMString() {
        {
            str(JMLanguage.Korean, "결혼여부");
            str(JMLanguage.English, "Relationsip");
            str(JMLanguage.Japanese, "結婚の有無");
        }
    };
    public static JMString PartnerChannel34 = new JMString() {
        {
            str(JMLanguage.Korean, "결혼 여부를 입력해 주세요.\n예)기혼, 미혼, 미혼이지만 여자친구 있음");
            str(JMLanguage.English, "Please provide your relationship status. \nEx) Married, Single, In a Relationship…");
            str(JMLanguage.Japanese, "結婚の有無を入力してください。\nex)既婚、未婚、未婚だが彼女あり");
        }
    };
    public static JMString PartnerChannel35 = new JMString() {
        {
            str(JMLanguage.Korean, "직업");
            str(JMLanguage.English, "Occupation");
            str(JMLanguage.Japanese, "職業");
        }
    };
    public static JMString PartnerChannel36 = new JMString() {
        {
            str(JMLanguage.Korean, "구체적으로 적어주세요. \n예) oo대학교 한국무용전공, 학비 벌기 위해 또는 oo건설회사에서 oo일 하는 중");
            str(JMLanguage.English, "Please describe your occupation.\nEx) Business Major in AA Univ.");
            str(JMLanguage.Japanese, "具体的に書いてください。\nex)○○大学で経営専攻し学費のためにバイト中、○○建設会社で勤務中");
        }
    };
    public static JMString PartnerChannel37 = new JMString() {
        {
            str(JMLanguage.Korean, "지원동기");
            str(JMLanguage.English, "Reason for Application");
            str(JMLanguage.Japanese, "応募動機");
        }
    };
    public static JMString PartnerChannel38 = new JMString() {
        {
            str(JMLanguage.Korean, "선택한 가수와 노래에 듀엣으로 지원한 이유를 자세히 적어주세요.");
            str(JMLanguage.English, "Please tell us why you're applying to become a DUET of this artist.");
            str(JMLanguage.Japanese, "なぜこのアーティストと曲を選んだか理由を詳しく書いてください。");
        }
    };
    public static JMString PartnerChannel39 = new JMString() {
        {
            str(JMLanguage.Korean, "애창곡");
            str(JMLanguage.English, "Favorite Songs");
            str(JMLanguage.Japanese, "お気に入りの曲");
        }
    };
    public static JMString PartnerChannel40 = new JMString() {
        {
            str(JMLanguage.Korean, "자신이 평소에 즐겨 부르는 노래를 자유롭게 적어주세요.");
            str(JMLanguage.English, "Please tell us some of your favorite songs to sing along.");
            str(JMLanguage.Japanese, "自分が普段よく歌っている曲を自由に書いてください。");
        }
    };
    public static JMString PartnerChannel41 = new JMString() {
        {
            str(JMLanguage.Korean, "특기");
            str(JMLanguage.English, "Talents");
            str(JMLanguage.Japanese, "特技");
        }
    };
    public static JMString PartnerChannel42 = new JMString() {
        {
            str(JMLanguage.Korean, "방송에 출연한다면 보여줄 수 있는 자신만의 특기를 자유롭게 적어주세요.");
            str(JMLanguage.English, "Any special talents that you'd like to show off on stage?");
            str(JMLanguage.Japanese, "番組に出演したら自慢できる自分だけの特技を自由に書いてください。");
        }
    };
    public static JMString PartnerChannel43 = new JMString() {
        {
            str(JMLanguage.Korean, "방송국에 하고 싶은 말");
            str(JMLanguage.English, "Message for the Fantastic Duo 2 Team");
            str(JMLanguage.Japanese, "放送局に伝えたいこと");
        }
    };
    public static JMString PartnerChannel44 = new JMString() {
        {
            str(JMLanguage.Korean, "방송국에 하고 싶은 말을 자유롭게 남겨주세요.");
            str(JMLanguage.English, "If you have anything else to tell the FD2 Team, now is your chance!");
            str(JMLanguage.Japanese, "放送局に伝えたいことを自由に書いてください。");
        }
    };
    public static JMString PartnerChannel46 = new JMString() {
        {
            str(JMLanguage.Korean, "판타스틱 듀오2 참여하기");
            str(JMLanguage.English, "Apply to Fantastic Duo 2");
            str(JMLanguage.Japanese, "Fantastic Duo2に参加する");
        }
    };
    public static JMString PartnerChannel47 = new JMString() {
        {
            str(JMLanguage.Korean, "응모날짜");
            str(JMLanguage.English, "Application Date");
            str(JMLanguage.Japanese, "応募日");
        }
    };
    public static JMString PartnerChannel48 = new JMString() {
        {
            str(JMLanguage.Korean, "포스팅 보기");
            str(JMLanguage.English, "View Postings");
            str(JMLanguage.Japanese, "投稿を見る");
        }
    };
    public static JMString PartnerChannel49 = new JMString() {
        {
            str(JMLanguage.Korean, "판듀 응모 내역");
            str(JMLanguage.English, "Fantastic Duo Application History");
            str(JMLanguage.Japanese, "Fantastic Duo応募履歴");
        }
    };
    public static JMString PartnerChannel51 = new JMString() {
        {
            str(JMLanguage.Korean, "삭제된 포스팅입니다.");
            str(JMLanguage.English, "This posting has been deleted.");
            str(JMLanguage.Japanese, "削除された投稿です。");
        }
    };
    public static JMString PartnerChannel52 = new JMString() {
        {
            str(JMLanguage.Korean, "판타스틱 듀오2에 지원하지 않으시겠습니까?");
            str(JMLanguage.English, "Do you want to cancel your application to Fantastic Duo 2?");
            str(JMLanguage.Japanese, "Fantastic Duo2に参加しませんか？");
        }
    };
    /**
     * This is a single-line legal notice in each language. Its three texts differ in wording and
     * length, so layouts showing it must allow a long wrapped block.
     */
    public static JMString PartnerChannel53 = new JMString() {
        {
            str(JMLanguage.Korean, "SBS 판타스틱 듀오 2 이벤트에 참가하는 모든 영상의 저작권은 ㈜에스엠모바일커뮤니케이션즈 및 에브리싱 서비스에 귀속되며, 이벤트 게시물 및 관련 내용은 방송, 에브리싱 서비스 및 관련 프로모션에 사용될 수 있습니다.");
            str(JMLanguage.English, "All intellectual rights of Postings published in relation to participating in the SBS Fantastic Duo 2 Event shall vest in everysing Co.,LTD., and everysing Service. Postings and contents of such Postings transmitted in relation to this event may be used for broadcasts, everysing Service, and other related promotions.");
            str(JMLanguage.Japanese, "SBS Fantasｔic Duo2(ファンタスティック・デュオ2)のイベントに参加される全ての映像の著作権は㈱エス・エム・モバイルコミュニケーションズやeverysing(エブリシング)サービスに帰属し、イベントの掲載物及び関連内容は、放送、everysing(エブリシング)サービスや関連プロモーションに使用される場合があります。");
        }
    };
    public static JMString PartnerChannel54 = new JMString() {
        {
            str(JMLanguage.Korean, "성별을 선택해 주세요.");
            str(JMLanguage.English, "Gender");
            str(JMLanguage.Japanese, "性別を選んで下さい。");
        }
    };
    public static JMString PartnerChannel55 = new JMString() {
        {
            str(JMLanguage.Korean, "방송출연");
            str(JMLanguage.English, "The Duos");
            str(JMLanguage.Japanese, "出演");
        }
    };
    public static JMString PartnerChannel56 = new JMString() {
        {
            str(JMLanguage.Korean, "SBS 판타스틱 듀오 2");
            str(JMLanguage.English, "SBS Fantastic Duo 2");
            str(JMLanguage.Japanese, "SBS Fantasｔic Duo2(ファンタスティック・デュオ2)");
        }
    };
    public static JMString PartnerChannel57 = new JMString() {
        {
            str(JMLanguage.Korean, "지금 바로 판타스틱 듀오 2에 지원하세요");
            str(JMLanguage.English, "Apply Now to Fantastic Duo 2!");
            str(JMLanguage.Japanese, "今すぐSBS Fantasｔic Duo2(ファンタスティック・デュオ2)に参加してみましょう。");
        }
    };
    /**
     * From here through PartnerChannel70 only Korean and Japanese are registered. What an English
     * lookup returns for these fields is decided by JMString, not here.
     */
    public static JMString PartnerChannel61 = new JMString() {
        {
            str(JMLanguage.Korean, "후지 TV 이벤트 지원하기");
            str(JMLanguage.Japanese, "THE AUDITION 2017-2018に応募する");
        }
    };
    public static JMString PartnerChannel62 = new JMString() {
        {
            str(JMLanguage.Korean, "후지 TV 이벤트 응모 내역");
            str(JMLanguage.Japanese, "THE AUDITION 2017-2018応募履歴");
        }
    };
    public static JMString PartnerChannel63 = new JMString() {
        {
            str(JMLanguage.Korean, "녹화로 1분 이상 가창 시 이벤트에 지원할 수 있습니다.");
            str(JMLanguage.Japanese, "録画時間が1分以上の曲のみTHE AUDITIONに応募可能です。");
        }
    };
    public static JMString PartnerChannel64 = new JMString() {
        {
            str(JMLanguage.Korean, "후지 TV 이벤트에 지원을 위하여 전체공개로 업로드 되어야 합니다.");
            str(JMLanguage.Japanese, "THE AUDITIONに応募するには全体公開が必須条件となります。");
        }
    };
    public static JMString PartnerChannel68 = new JMString() {
        {
            str(JMLanguage.Korean, "이벤트 참여 이용약관");
            str(JMLanguage.Japanese, "THE AUDITION応募規約");
        }
    };
    public static JMString PartnerChannel69 = new JMString() {
        {
            str(JMLanguage.Korean, "후지 TV 이벤트에 지원하지 않으시겠습니까?");
            str(JMLanguage.Japanese, "キャンセルしますか？");
        }
    };
    public static JMString PartnerChannel70 = new JMString() {
        {
            str(JMLanguage.Korean, "이벤트 참여 이용약관에 동의해주세요.");
            str(JMLanguage.Japanese, "応募規約に同意してください。");
        }
    };
    /**
     * Only Japanese is registered for this entry. The \n splits a heading from the body sentence.
     */
    public static JMString PartnerChannel71 = new JMString() {
        {
            str(JMLanguage.Japanese, "1. 収集する個人情報の項目\n'everysing'は本イベントの円滑な運営のため、次の個人情報を収集しています。");
        }
    };
}

/**
 * Home-screen and CLUB-creation texts. Each field holds one JMString with Korean, English and
 * Japanese entries. The fields are public static and not final, so reassigning one changes it for
 * every reader.
 */
static public class Home extends com.cyrerio.everysing.server.structure.LSA2.Home
{
	/**
	 * Double-brace initialisation makes each field an anonymous JMString subclass whose
	 * initialiser calls str once per language. Adding a language means adding a str line to every
	 * field.
	 */
	public static JMString 	Main1 = new JMString()
	{{
		str(JMLanguage.Korean, 		"everysing");
		str(JMLanguage.English, 	"everysing");
		str(JMLanguage.Japanese, 	"everysing");
	}};
	
	public static JMString 	everysing_Recommend1 = new JMString()
	{{
		str(JMLanguage.Korean, 		"파트제공");
		str(JMLanguage.English, 	"DUET Available");
		str(JMLanguage.Japanese, 	"パート提供");
	}};
	
	public static JMString 	Club1 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB");
		str(JMLanguage.English, 	"CLUB");
		str(JMLanguage.Japanese, 	"CLUB");
	}};
	
	public static JMString 	Club4 = new JMString()
	{{
		str(JMLanguage.Korean, 		"랭킹");
		str(JMLanguage.English, 	"Ranking");
		str(JMLanguage.Japanese, 	"ランキング");
	}};
	
	public static JMString 	Club5 = new JMString()
	{{
		str(JMLanguage.Korean, 		"최근개설");
		str(JMLanguage.English, 	"Recently created");
		str(JMLanguage.Japanese, 	"NEW");
	}};
	
	public static JMString 	Club7 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB 개설");
		str(JMLanguage.English, 	"Create a New CLUB");
		str(JMLanguage.Japanese, 	"CLUB開設");
	}};
	
	public static JMString 	Club8 = new JMString()
	{{
		str(JMLanguage.Korean, 		"개설");
		str(JMLanguage.English, 	"Create");
		str(JMLanguage.Japanese, 	"開設");
	}};
	
	public static JMString 	Club10 = new JMString()
	{{
		str(JMLanguage.Korean, 		"엠블럼");
		str(JMLanguage.English, 	"Emblem");
		str(JMLanguage.Japanese, 	"エンブレム");
	}};
	
	public static JMString 	Club11 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB 엠블럼을 등록해 주세요!");
		str(JMLanguage.English, 	"Upload your CLUB emblem!");
		str(JMLanguage.Japanese, 	"CLUBのエンブレムを登録してください！");
	}};
	
	public static JMString 	Club13 = new JMString()
	{{
		str(JMLanguage.Korean, 		"공개 CLUB");
		str(JMLanguage.English, 	"Public CLUB");
		str(JMLanguage.Japanese, 	"CLUB(公開タイプ)");
	}};
	
	public static JMString 	Club14 = new JMString()
	{{
		str(JMLanguage.Korean, 		"공개 CLUB은 별도의 가입 승인 절차 없이 새로운 멤버가 자유롭게 가입할 수 있습니다.");
		str(JMLanguage.English, 	"Members can join Public CLUBs freely - no application needed!");
		str(JMLanguage.Japanese, 	"CLUB(公開タイプ)は申請の許可なしで新しいメンバーが自由に所属することが可能です。");
	}};
	
	public static JMString 	Club15 = new JMString()
	{{
		str(JMLanguage.Korean, 		"허가제 CLUB");
		str(JMLanguage.English, 	"Private CLUB");
		str(JMLanguage.Japanese, 	"CLUB(承認タイプ)");
	}};
	
	public static JMString 	Club16 = new JMString()
	{{
		str(JMLanguage.Korean, 		"허가제 CLUB은 CLUB 리더의 승인이 있어야만 새로운 멤버가 가입할 수 있습니다.");
		str(JMLanguage.English, 	"Only Members approved by CLUB Leader may join Private CLUBs.");
		str(JMLanguage.Japanese, 	"CLUB(承認タイプ)はCLUBリーダーの承認が必要です。");
	}};
	
	public static JMString 	Club17 = new JMString()
	{{
		// The 12-character limit exists here only as wording. A new limit has to be written into
		// all three strings.
		str(JMLanguage.Korean, 		"CLUB 이름 (한글/영문/숫자 조합 12자 이내)");
		str(JMLanguage.English, 	"CLUB Name (max 12 characters, can only contain letters and numbers)");
		str(JMLanguage.Japanese, 	"CLUB名(ひらがな/漢字/英数字12文字以内)");
	}};
	
	public static JMString 	Club18 = new JMString()
	{{
		str(JMLanguage.Korean, 		"! 동일한 CLUB 이름이 존재합니다. 다시 입력해 주세요.");
		str(JMLanguage.English, 	"! CLUB name already exists. Please try again.");
		str(JMLanguage.Japanese, 	"！既に登録されているCLUB名です。");
	}};
	
	public static JMString 	Club18_1 = new JMString()
	{{
		str(JMLanguage.Korean, 		"! CLUB 이름을 입력해주세요.");
		str(JMLanguage.English, 	"! Please enter CLUB name.");
		str(JMLanguage.Japanese, 	"! CLUB名を入力して下さい。");
	}};
	
	public static JMString 	Club21 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB 소개글을 입력해 주세요. (2000자 이내)");
		str(JMLanguage.English, 	"Please enter CLUB description (max 2,000 characters)");
		str(JMLanguage.Japanese, 	"紹介コメント入力(2000文字以内)");
	}};
	
	public static JMString 	Club22 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB 엠블럼 업로드");
		str(JMLanguage.English, 	"Upload CLUB Emblem");
		str(JMLanguage.Japanese, 	"CLUBのエンブレムを設定");
	}};
	
	public static JMString 	Club23 = new JMString()
	{{
		str(JMLanguage.Korean, 		"앨범에서 사진 선택");
		str(JMLanguage.English, 	"Select from album");
		str(JMLanguage.Japanese, 	"アルバムから写真選択");
	}};
	
	public static JMString 	Club24 = new JMString()
	{{
		str(JMLanguage.Korean, 		"엠블럼 삭제");
		str(JMLanguage.English, 	"Delete CLUB Emblem");
		str(JMLanguage.Japanese, 	"エンブレム削除");
	}};
	
	public static JMString 	Club25 = new JMString()
	{{
		// These are the same texts as Club7 but a separate object, so editing one leaves the other
		// unchanged.
		str(JMLanguage.Korean, 		"CLUB 개설");
		str(JMLanguage.English, 	"Create a New CLUB");
		str(JMLanguage.Japanese, 	"CLUB開設");
	}};
	
	
	
	public static JMString 	Club26 = new JMString()
	{{
		// Every language keeps exactly one %s so the same argument fits whichever text is chosen.
		// For example, "Rock" gives "Do you want to create CLUB Rock?".
		str(JMLanguage.Korean, 		"%s CLUB을 개설하시겠습니까?");
		str(JMLanguage.English, 	"Do you want to create CLUB %s?");
		str(JMLanguage.Japanese, 	"%s CLUBを開設しますか？");
	}};
	
	public static JMString 	Club27 = new JMString()
	{{
		str(JMLanguage.Korean, 		"보다 믿을 수 있고, 활발한 CLUB 활동을 위해 CLUB 개설 시 아래의 자격이 필요합니다.");
		str(JMLanguage.English, 	"Members creating a CLUB must meet the following requirements in order to ensure reliable and enjoyable operation of CLUBs.");
		str(JMLanguage.Japanese, 	"CLUBを開設するためには下記の条件が必要となります。");
	}};
	
	public static JMString 	Club28 = new JMString()
	{{
		str(JMLanguage.Korean, 		"에브리싱 가입 후 1주일이 경과해야 합니다.");
		str(JMLanguage.English, 	"Must have been a member of everysing for one week or longer.");
		str(JMLanguage.Japanese, 	"everysingに登録してから一週間経過しないといけません。");
	}};
	
	public static JMString 	Club29 = new JMString()
	{{
		str(JMLanguage.Korean, 		"! 가입 후 일주일이 경과하지 않았습니다.");
		str(JMLanguage.English, 	"! You haven't been a member of everysing for one week yet.");
		str(JMLanguage.Japanese, 	"！登録から一週間が経過していません。");
	}};
	
	public static JMString 	Club30 = new JMString()
	{{
		// The 10 here is literal text. Changing the requirement means editing all three strings,
		// and the remaining count shown by Club31 should agree.
		str(JMLanguage.Korean, 		"10개 이상의 포스팅을 업로드 해야합니다.");
		str(JMLanguage.English, 	"Must have created 10 or more postings.");
		str(JMLanguage.Japanese, 	"10曲以上の投稿が必要です。");
	}};
	
	public static JMString 	Club31 = new JMString()
	{{
		// %d takes an integer count. For example, 3 gives "! You must create 3 more postings in
		// order to create a CLUB.". If the text goes through String.format, passing a non-integer
		// throws IllegalFormatConversionException. Keep the single %d in all three languages.
		str(JMLanguage.Korean, 		"! %d개의 포스팅이 더 필요합니다.");
		str(JMLanguage.English, 	"! You must create %d more postings in order to create a CLUB.");
		str(JMLanguage.Japanese, 	"! %d件の投稿が必要です。");
	}};
	
	public static JMString 	Club32 = new JMString()
	{{
		// As with Club30, the 10 is fixed text in all three languages.
		str(JMLanguage.Korean, 		"에브리싱 앱에 출석을 10회 이상 하셔야 합니다.");
		str(JMLanguage.English, 	"Must have visited everysing at least 10 times.");
		str(JMLanguage.Japanese, 	"everysingアプリに10回以上の接続が必要です。");
	}};
	
	public static JMString 	Club33 = new JMString()
	{{
		// Same single %d rule as Club31. For example, 4 gives "! You need to visit everysing 4
		// more times to create a CLUB.".
		str(JMLanguage.Korean, 		"! 최소 %d회의 출석을 더 하셔야 합니다.");
		str(JMLanguage.English, 	"! You need to visit everysing %d more times to create a CLUB.");
		str(JMLanguage.Japanese, 	"! 最低 %d回の接続が必要です。");
	}};
	
	
	
	public static JMString 	Club34 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB 기능 개선을 위한 테스트 기간입니다.");
		str(JMLanguage.English, 	"CLUB is currently undergoing maintentance to test potential improvements.");
		str(JMLanguage.Japanese, 	"CLUB機能改善のためのテスト期間です。");
	}};
	
	public static JMString 	Club35 = new JMString()
	{{
		// The embedded "\n" splits the message into two lines in every language.
		str(JMLanguage.Korean, 		"가입 대기 중에는 CLUB 개설할 수 없습니다. \n이전 신청을 취소하고 새로운 CLUB을 개설할 수 있습니다.");
		str(JMLanguage.English, 	"You may not create a CLUB if your application to another CLUB is currently pending. \nTo create a CLUB, you must first withdraw your pending application.");
		str(JMLanguage.Japanese, 	"CLUB所属申請中はCLUB開設はできません。 \n申請を取消してから新しいCLUBの開設が可能です。");
	}};
	
	public static JMString 	Club36 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB 기능 개선을 위한 테스트 기간입니다. \n테스트 기간 이후 CLUB 레벨 및 CLUB 가입 가능 멤버 수는 변동될 수 있습니다.");
		str(JMLanguage.English, 	"CLUB is currently undergoing maintentance to test potential improvements. CLUB Levels and maximum capacity of CLUBs may be changed after the testing period.");
		str(JMLanguage.Japanese, 	"CLUB機能改善のためのテスト期間です。\nテスト期間後、CLUBレベルまたはCLUB所属メンバー上限数が変わる恐れがあります。");
	}};
	
	
}

/**
 * Localized UI strings, one public static JMString per message. Each field is an anonymous
 * subclass whose instance initializer calls str(language, text) once per language, so each field
 * is its own anonymous class. All fields are built in declaration order when the class is first
 * initialized. They are not final, so an assignment anywhere replaces the object for every later
 * reader. Name prefixes (Main, Channel, Star, Point, Item_Shop, Vip, Feed, Record, Audition,
 * Event, Setting) group messages by screen.
 */
static public class My extends com.cyrerio.everysing.server.structure.LSA2.My {
	public static JMString Main11 = new JMString() { { str(JMLanguage.Korean, "내 활동"); str(JMLanguage.English, "My Activities"); str(JMLanguage.Japanese, "MY活動"); } };
	public static JMString Main16 = new JMString() { { str(JMLanguage.Korean, "공지&뉴스"); str(JMLanguage.English, "Announcements & News"); str(JMLanguage.Japanese, "お知らせ＆ニュース"); } };
	public static JMString Main17 = new JMString() { { str(JMLanguage.Korean, "알림"); str(JMLanguage.English, "Notifications"); str(JMLanguage.Japanese, "Notifications"); } };
	/**
	 * The \n splits the English and Japanese text into two lines, while Korean stays on one.
	 */
	public static JMString Main18 = new JMString() { { str(JMLanguage.Korean, "변경 사항이 저장되지 않았습니다. 취소하시겠습니까?"); str(JMLanguage.English, "The changes have not been saved. \nDo you want to continue without saving?"); str(JMLanguage.Japanese, "変更が完了していません。\n保存せず、前のページに戻りますか？"); }};
	/**
	 * Korean and English match Channel11_9, but the Japanese differs ("取消" here, "キャンセル" there),
	 * so the two cannot be merged without changing one of them.
	 */
	public static JMString Main20 = new JMString() { { str(JMLanguage.Korean, "취소"); str(JMLanguage.English, "Cancel"); str(JMLanguage.Japanese, "取消"); } };
	/**
	 * First half of a sentence that Main22_2 finishes. Each language ends this half with a
	 * connective ("and", "하고", "して"), so neither field reads as a full sentence alone; edit both
	 * together.
	 */
	public static JMString Main22_1 = new JMString() { { str(JMLanguage.Korean, "에브리싱에 로그인 하고"); str(JMLanguage.English, "Log in to everysing and"); str(JMLanguage.Japanese, "everysingにログインして"); } };
	public static JMString Main22_2 = new JMString() { { str(JMLanguage.Korean, "다양한 나만의 기능을 사용해보세요!"); str(JMLanguage.English, "get access to personalized features!"); str(JMLanguage.Japanese, "様々な機能を体感しよう！"); } };

	public static JMString Channel6 = new JMString() { { str(JMLanguage.Korean, "팔로잉"); str(JMLanguage.English, "Following"); str(JMLanguage.Japanese, "フォロー"); } };
	public static JMString Channel11 = new JMString() { { str(JMLanguage.Korean, "듀엣 참여"); str(JMLanguage.English, "Join a DUET"); str(JMLanguage.Japanese, "Duet参加"); } };
	public static JMString Channel11_1 = new JMString() { { str(JMLanguage.Korean, "반주음"); str(JMLanguage.English, "Tracks"); str(JMLanguage.Japanese, "伴奏音"); } };
	public static JMString Channel11_2 = new JMString() { { str(JMLanguage.Korean, "저작권 문제 또는 그 외 이슈로 가창할 수 없는 곡입니다."); str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues."); str(JMLanguage.Japanese, "著作権またはその他理由で歌唱できない曲です。"); } };
	/**
	 * Korean matches Main17, while English and Japanese differ. These are independent objects.
	 */
	public static JMString Channel11_3 = new JMString() { { str(JMLanguage.Korean, "알림"); str(JMLanguage.English, "ALERT"); str(JMLanguage.Japanese, "お知らせ"); } };
	public static JMString Channel11_4 = new JMString() { { str(JMLanguage.Korean, "해당 반주음은 저작권 보호 정책을 위반하여 블라인드 처리 되었습니다.\n\n삭제 하시겠습니까?"); str(JMLanguage.English, "Your custom track has been suspected of copyright infringement and has been made unavailable.\n\nDo you want to delete this track?"); str(JMLanguage.Japanese, "該当伴奏音は著作権侵害の可能性があり、\nブラインド処理されました。"); } };
	/**
	 * First half of a two-part line shown with Channel11_6. The languages split it at different
	 * points: English puts "*View our" here and the policy name in the second part, while Korean
	 * and Japanese put the policy name here and only a link label in the second. Translate the two
	 * fields as one sentence.
	 */
	public static JMString Channel11_5 = new JMString() { { str(JMLanguage.Korean, "*저작권 보호 정책"); str(JMLanguage.English, "*View our"); str(JMLanguage.Japanese, "*著作権保護ポリシー"); } };
	public static JMString Channel11_6 = new JMString() { { str(JMLanguage.Korean, "바로가기 >>"); str(JMLanguage.English, "Copyright Policy >>"); str(JMLanguage.Japanese, "詳しく＞＞"); } };
	/**
	 * First half of a two-part line shown with Channel11_8, split like Channel11_5/11_6. English
	 * uses a short question here, while Korean and Japanese start a phrase that the second part
	 * finishes.
	 */
	public static JMString Channel11_7 = new JMString() { { str(JMLanguage.Korean, "*블라인드 해제 요청 등 추가"); str(JMLanguage.English, "*Questions?"); str(JMLanguage.Japanese, "*ブラインド解除要請などの追加"); } };
	public static JMString Channel11_8 = new JMString() { { str(JMLanguage.Korean, "문의하기 >>"); str(JMLanguage.English, "Contact us >>"); str(JMLanguage.Japanese, "お問い合わせ＞＞"); } };
	public static JMString Channel11_9 = new JMString() { { str(JMLanguage.Korean, "취소"); str(JMLanguage.English, "Cancel"); str(JMLanguage.Japanese, "キャンセル"); } };
	public static JMString Channel11_10 = new JMString() { { str(JMLanguage.Korean, "삭제"); str(JMLanguage.English, "Confirm"); str(JMLanguage.Japanese, "削除"); } };
	/**
	 * Only the Japanese text has \n breaks, so its line wrapping is fixed by the string while
	 * Korean and English wrap wherever the view wraps them.
	 */
	public static JMString Channel11_12 = new JMString() { { str(JMLanguage.Korean, "전 세계 사람들이 부를 수 있게 본인의 곡을 업로드 해보세요."); str(JMLanguage.English, "Create your own custom karaoke tracks and share them with the world!"); str(JMLanguage.Japanese, "everysingユーザーが\n歌えるように自分の曲を\nアップロードしよう。"); } };
	public static JMString Channel11_13 = new JMString() { { str(JMLanguage.Korean, "*에브리싱 홈페이지에서 업로드할 수 있습니다.\nwww.singing-app.example"); str(JMLanguage.English, "*To create and share custom tracks, visit\n\nwww.singing-app.example"); str(JMLanguage.Japanese, "*everysingホームページにてアップロードができます。\nwww.singing-app.example");} };
	/**
	 * As in Channel11_12, only Japanese carries hard line breaks.
	 */
	public static JMString Channel11_14 = new JMString() { { str(JMLanguage.Korean, "클럽 멤버가 업로드한 곡을 볼 수 있습니다."); str(JMLanguage.English, "Check out the custom tracks of Club Members!"); str(JMLanguage.Japanese, "CLUBメンバーが\nアップロードした曲が\n視聴できます。"); } };
	public static JMString Channel11_15 = new JMString() { { str(JMLanguage.Korean, "*에브리싱 홈페이지에서 업로드할 수 있습니다.\n\nwww.singing-app.example"); str(JMLanguage.English, "*To create and share custom tracks, visit\nwww.singing-app.example"); str(JMLanguage.Japanese, "*everysingホームページにてアップロードができます。\nwww.singing-app.example");} };
	public static JMString Channel11_17 = new JMString() { { str(JMLanguage.Korean, "저작권 이슈 확인 중 입니다."); str(JMLanguage.English, "This track is being checked for copyright issues."); str(JMLanguage.Japanese, "著作権を確認中です。"); } };
	public static JMString Channel11_18 = new JMString() { { str(JMLanguage.Korean, "저작권 이슈로 가창할 수 없습니다."); str(JMLanguage.English, "This track has been made unavailable due to a copyright claim."); str(JMLanguage.Japanese, "著作権の理由により歌唱できません。"); } };
	public static JMString Channel11_19 = new JMString() { { str(JMLanguage.Korean, "저작권 또는 그 외 이슈로 가창할 수 없습니다."); str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues."); str(JMLanguage.Japanese, "著作権またはその他理由で歌唱できません。"); } };
	public static JMString Channel11_20 = new JMString() { { str(JMLanguage.Korean, "에브리싱 정책에 적합하지 않은 곡으로 가창할 수 없습니다."); str(JMLanguage.English, "This track has been made unavailable according to everysing policy."); str(JMLanguage.Japanese, "EVERYSING政策に合わない曲のため、歌唱できません。"); } };
	public static JMString Channel11_21 = new JMString() { { str(JMLanguage.Korean, "반주음이 삭제되어 가창할 수 없습니다."); str(JMLanguage.English, "This track has been made unavailable because it was deleted."); str(JMLanguage.Japanese, "伴奏音が削除され歌唱できません。"); } };
	public static JMString Channel11_22 = new JMString() { { str(JMLanguage.Korean, "저작권 침해가 의심되어 확인 중입니다. \n반주음을 삭제 하시겠습니까?"); str(JMLanguage.English, "This track is being checked for copyright issues. Do you want to delete this track?"); str(JMLanguage.Japanese, "著作権侵害の恐れがあり、確認中です。\n伴奏音を削除しますか？"); } };
	public static JMString Channel11_23 = new JMString() { { str(JMLanguage.Korean, "저작권 침해가 확인되어 블라인드 처리 되었습니다. \n반주음을 삭제 하시겠습니까?"); str(JMLanguage.English, "Your custom track has been confirmed of copyright infringement and has been made unavailable.\n\nDo you want to delete this track?"); str(JMLanguage.Japanese, "著作権侵害が確認され、ブラインド処理されました。\n伴奏音を削除しますか？"); } };
	public static JMString Channel11_24 = new JMString() { { str(JMLanguage.Korean, "해당 반주음은 저작권 침해 또는 그 외 이슈로 블라인드 처리 되었습니다.\n\n삭제 하시겠습니까?"); str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues.\n\nDo you want to delete this track?"); str(JMLanguage.Japanese, "該当伴奏音は著作権侵害またはその他理由でブラインド処理されました。\n\n削除しますか？"); } };
	/**
	 * One %s for the reason. Korean and Japanese put it first, English after "due to". The
	 * argument must read correctly in each of those positions.
	 */
	public static JMString Channel11_25 = new JMString() { { str(JMLanguage.Korean, "%s 이슈로 블라인드 처리 되었습니다.\n반주음을 삭제 하시겠습니까?"); str(JMLanguage.English, "This track has been made unavailable due to %s. Do you want to delete this track?"); str(JMLanguage.Japanese, "%sの理由でブラインド処理されました。\n伴奏音を削除しますか？"); } };
	public static JMString Channel11_26 = new JMString() { { str(JMLanguage.Korean, "반주음 업로더에 의해 반주음이 삭제되어 가창할 수 없습니다. \n삭제 하시겠습니까?"); str(JMLanguage.English, "This track has been made unavailable because it was deleted by the uploader.  Do you want to delete this track?"); str(JMLanguage.Japanese, "伴奏音投稿者により伴奏音が削除され歌唱できません。\n削除しますか？"); } };
	
	public static JMString Channel14 = new JMString() { { str(JMLanguage.Korean, "프로필 사진 설정"); str(JMLanguage.English, "Profile Picture Settings"); str(JMLanguage.Japanese, "プロフィール画像を設定"); } };
	public static JMString Channel15 = new JMString() { { str(JMLanguage.Korean, "사진 선택"); str(JMLanguage.English, "Select Picture"); str(JMLanguage.Japanese, "画像を選択"); } };
	public static JMString Channel15_1 = new JMString() { { str(JMLanguage.Korean, "알 수 없는 이유로 사진 변경에 실패했습니다."); str(JMLanguage.English, "Picture change failed due to an unkonwn issue."); str(JMLanguage.Japanese, "不明なエラーで写真変更ができませんでした。"); } };
	public static JMString Channel16 = new JMString() { { str(JMLanguage.Korean, "프로필 사진 삭제"); str(JMLanguage.English, "Delete Picture"); str(JMLanguage.Japanese, "プロフィール画像を削除"); } };
	public static JMString Channel17 = new JMString() { { str(JMLanguage.Korean, "사진 미리보기"); str(JMLanguage.English, "Preview"); str(JMLanguage.Japanese, "画像のプレビュー"); } };
	public static JMString Channel19 = new JMString() { { str(JMLanguage.Korean, "커버 사진 설정"); str(JMLanguage.English, "Choose Cover Image"); str(JMLanguage.Japanese, "カバー画像を設定"); } };
	public static JMString Channel20 = new JMString() { { str(JMLanguage.Korean, "사진 선택"); str(JMLanguage.English, "Select Image"); str(JMLanguage.Japanese, "画像を選択"); } };
	public static JMString Channel21 = new JMString() { { str(JMLanguage.Korean, "커버 사진 삭제"); str(JMLanguage.English, "Delete Image"); str(JMLanguage.Japanese, "カバー画像を削除"); } };
	public static JMString Channel22 = new JMString() { { str(JMLanguage.Korean, "커버 사진 미리보기"); str(JMLanguage.English, "Preview"); str(JMLanguage.Japanese, "カバー画像のプレビュー"); } };


	public static JMString Channel26 = new JMString() { { str(JMLanguage.Korean, "닉네임"); str(JMLanguage.English, "Nickname"); str(JMLanguage.Japanese, "ニックネーム"); } };
	public static JMString Channel27 = new JMString() { { str(JMLanguage.Korean, "닉네임을 입력해 주세요."); str(JMLanguage.English, "Please enter a Nickname"); str(JMLanguage.Japanese, "ニックネームを入力してください。"); } };
	/**
	 * The limits 3 and 20 appear as literal text in all three languages. Changing the limit means
	 * editing every string.
	 */
	public static JMString Channel28 = new JMString() { { str(JMLanguage.Korean, "! 닉네임은 3~20자 이내의 한글, 영문, 숫자만 입력 가능합니다."); str(JMLanguage.English, "! Your nickname must be 3~20 characters long and can only be in Korean, English, and numbers."); str(JMLanguage.Japanese, "！ニックネームは3～20文字以内のひらがな名、漢字、英数記号のみ使用可。"); } };
	public static JMString Channel29 = new JMString() { { str(JMLanguage.Korean, "내 소개"); str(JMLanguage.English, "Bio"); str(JMLanguage.Japanese, "プロフィール"); } };
	/**
	 * The 2000 limit is literal text in each language; English writes it as "2,000".
	 */
	public static JMString Channel30 = new JMString() { { str(JMLanguage.Korean, "내 소개를 입력해 주세요. (2000자 이내)"); str(JMLanguage.English, "Please introduce yourself (max 2,000 characters)"); str(JMLanguage.Japanese, "プロフィールを入力してください。(2000文字以内)"); } };

	public static JMString Channel31 = new JMString() { { str(JMLanguage.Korean, "개인 정보"); str(JMLanguage.English, "Personal Information"); str(JMLanguage.Japanese, "個人情報"); } };
	public static JMString Channel32 = new JMString() { { str(JMLanguage.Korean, "생년월일"); str(JMLanguage.English, "Date of Birth"); str(JMLanguage.Japanese, "生年月日"); } };
	public static JMString Channel33 = new JMString() { { str(JMLanguage.Korean, "성별"); str(JMLanguage.English, "Gender"); str(JMLanguage.Japanese, "性別"); } };
	public static JMString Channel34 = new JMString() { { str(JMLanguage.Korean, "남"); str(JMLanguage.English, "Male"); str(JMLanguage.Japanese, "男性"); } };
	public static JMString Channel35 = new JMString() { { str(JMLanguage.Korean, "여"); str(JMLanguage.English, "Female"); str(JMLanguage.Japanese, "女性"); } };

	public static JMString Channel39 = new JMString() { { str(JMLanguage.Korean, "팔로워"); str(JMLanguage.English, "Followers"); str(JMLanguage.Japanese, "フォロワー"); } };
	/**
	 * Same three texts as Channel6 but a separate object; editing one leaves the other unchanged.
	 */
	public static JMString Channel40 = new JMString() { { str(JMLanguage.Korean, "팔로잉"); str(JMLanguage.English, "Following"); str(JMLanguage.Japanese, "フォロー"); } };
	/**
	 * One %s for the other user's name. Korean "님" and Japanese "さん" follow it as honorifics, so
	 * pass the bare name.
	 */
	public static JMString Channel41 = new JMString() { { str(JMLanguage.Korean, "%s 님을 팔로우합니다."); str(JMLanguage.English, "You are now following %s."); str(JMLanguage.Japanese, "%s さんをフォローしました。"); } };
	/**
	 * Same argument rule as Channel41: one bare user name.
	 */
	public static JMString Channel42 = new JMString() { { str(JMLanguage.Korean, "%s 님을 팔로우 하지 않습니다."); str(JMLanguage.English, "You are no longer following %s."); str(JMLanguage.Japanese, "%s さんのフォローをやめました。"); } };
	public static JMString Channel43 = new JMString() { { str(JMLanguage.Korean, "나를 팔로우한 사용자가 없습니다."); str(JMLanguage.English, "You have no followers."); str(JMLanguage.Japanese, "フォロワーがいません。"); } };
	public static JMString Channel44 = new JMString() { { str(JMLanguage.Korean, "팔로잉한 사용자가 없습니다."); str(JMLanguage.English, "You are not following anyone."); str(JMLanguage.Japanese, "フォローしているユーザーがいません。"); } };
	
	
	 public static JMString Channel52 = new JMString() { { str(JMLanguage.Korean, "업로드된 포스팅이 없습니다."); str(JMLanguage.English, "There is no uploaded posting"); str(JMLanguage.Japanese, "投稿はありません。"); } };

	public static JMString Star1 = new JMString() { { str(JMLanguage.Korean, "내 코인"); str(JMLanguage.English, "My Coins"); str(JMLanguage.Japanese, "コイン"); } };
	public static JMString Star2 = new JMString() { { str(JMLanguage.Korean, "충전하기"); str(JMLanguage.English, "Purchase Coins"); str(JMLanguage.Japanese, "チャージする"); } };
	public static JMString Star3 = new JMString() { { str(JMLanguage.Korean, "코인 사용 내역"); str(JMLanguage.English, "Your Coin Usage"); str(JMLanguage.Japanese, "コイン使用履歴"); } };
	public static JMString Star4 = new JMString() { { str(JMLanguage.Korean, "코인 충전 내역"); str(JMLanguage.English, "Your Coin Purchases"); str(JMLanguage.Japanese, "コインチャージ履歴"); } };
	public static JMString Star12 = new JMString() { { str(JMLanguage.Korean, "충전 내역이 없습니다."); str(JMLanguage.English, "There is no purchase history."); str(JMLanguage.Japanese, "チャージ履歴はありません。"); } };



	public static JMString Point3 = new JMString() { { str(JMLanguage.Korean, "아이템 구매"); str(JMLanguage.English, "Purchase Items"); str(JMLanguage.Japanese, "アイテムを購入"); } };

	public static JMString Point10 = new JMString() { { str(JMLanguage.Korean, "사용 내역이 없습니다."); str(JMLanguage.English, "There is no usage history."); str(JMLanguage.Japanese, "使用履歴はありません。"); } };

	/**
	 * %d is an integer conversion, so the argument has to be an integral number if this goes
	 * through java.util.Formatter. Korean and Japanese add a counter suffix and English shows the
	 * bare number: 3 becomes "3개", "3" and "3件".
	 */
	public static JMString Item_Shop13 = new JMString() { { str(JMLanguage.Korean, "%d개"); str(JMLanguage.English, "%d"); str(JMLanguage.Japanese, "%d件"); } };

	public static JMString Item_Shop14 = new JMString() { { str(JMLanguage.Korean, "아이템 정보"); str(JMLanguage.English, "Item Information"); str(JMLanguage.Japanese, "アイテム情報"); } };

	/**
	 * Same three texts as Star1, kept as a separate object.
	 */
	public static JMString Item_Shop15 = new JMString() { { str(JMLanguage.Korean, "내 코인"); str(JMLanguage.English, "My Coins"); str(JMLanguage.Japanese, "コイン"); } };

	public static JMString Item_Shop17 = new JMString() { { str(JMLanguage.Korean, "구매하기"); str(JMLanguage.English, "Purchase"); str(JMLanguage.Japanese, "購入"); } };
	/**
	 * Korean and Japanese break the line with \n, while English stays on one line.
	 */
	public static JMString Item_Shop17_1 = new JMString() { { str(JMLanguage.Korean, "점수화면에 적용될\n아이템을 내려받습니다."); str(JMLanguage.English, "Download score effects"); str(JMLanguage.Japanese, "採点画面のオプションの\nアイテムをダウンロードします。"); } };

	public static JMString Item_Shop17_2 = new JMString() { { str(JMLanguage.Korean, "내려받는 중"); str(JMLanguage.English, "Downloading…"); str(JMLanguage.Japanese, "ダウンロード中"); } };

	public static JMString Item_Shop19 = new JMString() { { str(JMLanguage.Korean, "코인이 부족합니다. 충전하시겠습니까?"); str(JMLanguage.English, "Not enough Coins. Do you want to purchase more Coins?"); str(JMLanguage.Japanese, "コインが足りません。チャージしますか？"); } };

	public static JMString Item_Shop20 = new JMString() { { str(JMLanguage.Korean, "충전"); str(JMLanguage.English, "Purchase"); str(JMLanguage.Japanese, "チャージ"); } };

	public static JMString Item_Shop22 = new JMString() { { str(JMLanguage.Korean, "아이템을 구매하시겠습니까? 구매 버튼 선택 시 구매가 완료됩니다."); str(JMLanguage.English, "Do you want to purchase this Item? Click the button below to complete your purchase."); str(JMLanguage.Japanese, "アイテムを購入しますか？\n購入ボタンを押すと購入完了です。"); } };

	public static JMString Item_Shop23 = new JMString() { { str(JMLanguage.Korean, "구매"); str(JMLanguage.English, "Purchase"); str(JMLanguage.Japanese, "購入"); } };

	public static JMString Item_Shop24 = new JMString() { { str(JMLanguage.Korean, "구매가 완료되었습니다. 구매한 아이템은 구매내역에서 확인 가능합니다."); str(JMLanguage.English, "Purchase complete. You can view your purchased Items in Purchase History."); str(JMLanguage.Japanese, "購入が完了しました。購入したアイテムは購入履歴で確認できます。"); } };

	 public static JMString Item_Shop28 = new JMString() { { str(JMLanguage.Korean, "내 점수 효과 설정"); str(JMLanguage.English, "Score Effect Settings"); str(JMLanguage.Japanese, "点数オプションの設定"); } };

	public static JMString Item_Shop33 = new JMString() { { str(JMLanguage.Korean, "구매내역이 없습니다."); str(JMLanguage.English, "You haven't made any purchases yet."); str(JMLanguage.Japanese, "購入履歴はありません。"); } };
	public static JMString Item_Shop36 = new JMString() { { str(JMLanguage.Korean, "기본 점수 효과"); str(JMLanguage.English, "Basic score effect"); str(JMLanguage.Japanese, "基本の点数オプション"); } };

	/**
	 * Same three texts as Item_Shop48_5; changing one does not change the other.
	 */
	public static JMString Item_Shop37 = new JMString() { { str(JMLanguage.Korean, "무제한"); str(JMLanguage.English, "Unlimited"); str(JMLanguage.Japanese, "無制限"); } };

	public static JMString Item_Shop40 = new JMString() { { str(JMLanguage.Korean, "점수 효과 적용"); str(JMLanguage.English, "Score effect applied."); str(JMLanguage.Japanese, "点数オプションのセッティング"); } };

	public static JMString Item_Shop41 = new JMString() { { str(JMLanguage.Korean, "현재 적용중인 효과가 있습니다. 다른 효과로 적용하시겠습니까?"); str(JMLanguage.English, "Another score effect is currently in place. Do you want to apply a new effect?"); str(JMLanguage.Japanese, "現在セッティング中のオプションがあります。他のオプションに切替えますか？"); } };

	/**
	 * English and Japanese put a space around the \n, so the second line starts with a space in
	 * those languages.
	 */
	public static JMString Item_Shop42 = new JMString() { { str(JMLanguage.Korean, "점수 효과가 OFF 상태입니다.\n점수 효과 적용을 위해 ON으로 변경해 주세요."); str(JMLanguage.English, "Score effect is OFF at this moment. \n To apply your score effect, please turn it ON."); str(JMLanguage.Japanese, "点数オプションがOFFになっています。\n 点数オプションの設定したい場合、ONに変更してください。"); } };
	public static JMString Item_Shop43 = new JMString() { { str(JMLanguage.Korean, "구매내역"); str(JMLanguage.English, "Purchase History"); str(JMLanguage.Japanese, "購入履歴"); } };

	public static JMString Item_Shop44 = new JMString() { { str(JMLanguage.Korean, "구매 정보"); str(JMLanguage.English, "Purchase Information"); str(JMLanguage.Japanese, "購入情報"); } };
	public static JMString Item_Shop46 = new JMString() { { str(JMLanguage.Korean, "구매 내역"); str(JMLanguage.English, "Purchase History"); str(JMLanguage.Japanese, "購入履歴"); } };
	public static JMString Item_Shop47 = new JMString() { { str(JMLanguage.Korean, "구매일"); str(JMLanguage.English, "Purchase Date"); str(JMLanguage.Japanese, "購入日"); } };
	public static JMString Item_Shop48 = new JMString() { { str(JMLanguage.Korean, "유효기간"); str(JMLanguage.English, "Effective Date"); str(JMLanguage.Japanese, "有効期限"); } };
	public static JMString Item_Shop48_5 = new JMString() { { str(JMLanguage.Korean, "무제한"); str(JMLanguage.English, "Unlimited"); str(JMLanguage.Japanese, "無制限"); } };

	public static JMString Item_Shop54 = new JMString() { { str(JMLanguage.Korean, "구매 완료"); str(JMLanguage.English, "Purchased"); str(JMLanguage.Japanese, "購入済み"); } };

	public static JMString Vip1_1 = new JMString() { { str(JMLanguage.Korean, "VIP 이용권 재구매"); str(JMLanguage.English, "Repurchase VIP membership"); str(JMLanguage.Japanese, "VIP利用券の再購入"); } };
	/**
	 * Two %s placeholders, filled in order: first the bracketed product name, then the date the
	 * period runs until. Korean, English and Japanese keep that same order, so one argument list
	 * serves all three. A translation that needs the other order would have to use indexed
	 * specifiers such as %2$s, if the text goes through java.util.Formatter.
	 */
	public static JMString Vip1_2 = new JMString() { { str(JMLanguage.Korean, "현재 VIP 이용권을 사용 중 입니다. \n\n추가로 [%s]을 구매하시면 이용기간이 %s까지 연장됩니다."); str(JMLanguage.English, "You are currently a VIP member. \n\nIf you purchase [%s], your VIP Membership will be extended to %s."); str(JMLanguage.Japanese, "現在、VIP利用券を利用しております。 \n\n追加で[%s]を購入すると利用期間が%sまでのご利用になります。"); } };


	public static JMString Vip10 = new JMString() { { str(JMLanguage.Korean, "구매"); str(JMLanguage.English, "Purchase"); str(JMLanguage.Japanese, "購入"); } };
	public static JMString Vip14 = new JMString() { { str(JMLanguage.Korean, "모든 상품은 구매와 동시에 효력이 발생합니다. 상황에 따라 환불이 불가능 할 수도 있습니다."); str(JMLanguage.English, "All purchased products shall become effective immediately following the purchase. Some purchases may not be eligible for refunds."); str(JMLanguage.Japanese, "全ての商品は購入と同時に使用可能になり、場合によっては払い戻しができなくなります。"); } };
	public static JMString Vip28 = new JMString() { { str(JMLanguage.Korean, "로그인"); str(JMLanguage.English, "Login"); str(JMLanguage.Japanese, "ログイン"); } };

	public static JMString Feed2 = new JMString() { { str(JMLanguage.Korean, "내 활동 내역이 없습니다."); str(JMLanguage.English, "There is no activity history."); str(JMLanguage.Japanese, "活動内容はありません。"); } };

	public static JMString Record1 = new JMString() { { str(JMLanguage.Korean, "내 녹음/녹화곡"); str(JMLanguage.English, "My Recordings"); str(JMLanguage.Japanese, "録音/録画した曲"); } };
	/**
	 * One %s after the fixed "Duet | " prefix, the same in every language.
	 */
	public static JMString Record3 = new JMString() { { str(JMLanguage.Korean, "듀엣 | %s"); str(JMLanguage.English, "Duet | %s"); str(JMLanguage.Japanese, "Duet | %s"); } };
	public static JMString Record7 = new JMString() { { str(JMLanguage.Korean, "녹음 일시"); str(JMLanguage.English, "Recorded:"); str(JMLanguage.Japanese, "録音日時"); } };
	public static JMString Record9 = new JMString() { { str(JMLanguage.Korean, "내 녹음/녹화곡 수정"); str(JMLanguage.English, "Edit My Recordings"); str(JMLanguage.Japanese, "録音/録画曲の修正"); } };
	public static JMString Record10 = new JMString() { { str(JMLanguage.Korean, "내 녹음/녹화곡 삭제"); str(JMLanguage.English, "Delete My Recordings"); str(JMLanguage.Japanese, "録音/録画曲の削除"); } };
	public static JMString Record11 = new JMString() { { str(JMLanguage.Korean, "내 녹음 곡 삭제"); str(JMLanguage.English, "Delete My Audio Recordings"); str(JMLanguage.Japanese, "録音曲の削除"); } };
	public static JMString Record12 = new JMString() { { str(JMLanguage.Korean, "해당 녹음 곡을 삭제하시겠습니까?"); str(JMLanguage.English, "Do you want to delete the selected audio recording?"); str(JMLanguage.Japanese, "録音曲を削除しますか？"); } };
	public static JMString Record13 = new JMString() { { str(JMLanguage.Korean, "내 녹화 곡 삭제"); str(JMLanguage.English, "Delete My Video Recordings"); str(JMLanguage.Japanese, "録画曲の削除"); } };
	public static JMString Record14 = new JMString() { { str(JMLanguage.Korean, "해당 녹화 곡을 삭제하시겠습니까?"); str(JMLanguage.English, "Do you want to delete the selected video recording?"); str(JMLanguage.Japanese, "録画曲を削除しますか？"); } };
	public static JMString Record15 = new JMString() { { str(JMLanguage.Korean, "업로드"); str(JMLanguage.English, "Upload"); str(JMLanguage.Japanese, "アップロード"); } };
	public static JMString Record17 = new JMString() { { str(JMLanguage.Korean, "녹화 일시"); str(JMLanguage.English, "Recorded:"); str(JMLanguage.Japanese, "録画日時"); } };


	public static JMString Audition1 = new JMString() { { str(JMLanguage.Korean, "오디션"); str(JMLanguage.English, "Auditions"); str(JMLanguage.Japanese, "AUDITION"); } };
	public static JMString Audition2 = new JMString() { { str(JMLanguage.Korean, "오디션 참여"); str(JMLanguage.English, "Apply to Auditions"); str(JMLanguage.Japanese, "AUDITIONに参加"); } };
	public static JMString Audition3 = new JMString() { { str(JMLanguage.Korean, "나의 응모 내역"); str(JMLanguage.English, "My Auditions"); str(JMLanguage.Japanese, "応募履歴"); } };
	public static JMString Audition3_1 = new JMString() { { str(JMLanguage.Korean, "응모 내역이 없습니다."); str(JMLanguage.English, "You haven't applied to any auditions yet."); str(JMLanguage.Japanese, "応募履歴がありません。"); } };
	/**
	 * Identical in every language. The two arguments are joined with " ~ ", e.g. "A" and "B" give
	 * "A ~ B".
	 */
	public static JMString Audition4 = new JMString() { { str(JMLanguage.Korean, "%s ~ %s"); str(JMLanguage.English, "%s ~ %s"); str(JMLanguage.Japanese, "%s ~ %s"); } };
	/**
	 * Same text as Main22_1 but a separate object. Like Main22_1, it is the first half of a
	 * sentence, finished here by Audition5_2.
	 */
	public static JMString Audition5_1 = new JMString() { { str(JMLanguage.Korean, "에브리싱에 로그인 하고"); str(JMLanguage.English, "Log in to everysing and"); str(JMLanguage.Japanese, "everysingにログインして"); } };
	public static JMString Audition5_2 = new JMString() { { str(JMLanguage.Korean, "오디션에 참여해 보세요!"); str(JMLanguage.English, "Apply for audition!"); str(JMLanguage.Japanese, "AUDITIONに応募しよう！"); } };
	/**
	 * Same three texts as Vip28 and Setting90, each a separate object.
	 */
	public static JMString Audition6 = new JMString() { { str(JMLanguage.Korean, "로그인"); str(JMLanguage.English, "Login"); str(JMLanguage.Japanese, "ログイン"); } };
	public static JMString Audition8 = new JMString() { { str(JMLanguage.Korean, "오디션 응모 약관"); str(JMLanguage.English, "Terms of use for auditions"); str(JMLanguage.Japanese, "AUDITION応募の規約"); } };
	/**
	 * The bracketed tag at the start of the label is translated per language and marks the box as
	 * required. Audition11 uses the optional form of the same tag.
	 */
	public static JMString Audition9 = new JMString() { { str(JMLanguage.Korean, "[필수] 해당 전문을 읽었으며, 이에 동의합니다."); str(JMLanguage.English, "[Required] I have read and agree to the Special Terms."); str(JMLanguage.Japanese, "[必須] 規約の全文を読み、同意します。"); } };
	/**
	 * The if/else runs once, inside this field's instance initializer, while the class is being
	 * initialized; whatever Manager_Pref.CZZ_DelYoutube.getValue() returns later does not change the text
	 * already stored here. Both branches set all three languages, so whichever branch runs, each
	 * language gets an entry. This is the only field whose text depends on runtime state and the
	 * only use of the Manager_Pref import.
	 */
	public static JMString Audition10 = new JMString() { { if (Manager_Pref.CZZ_DelYoutube.getValue()) { str(JMLanguage.Korean, "콘텐츠 사용 동의"); str(JMLanguage.English, "Consent for Using Your Contents"); str(JMLanguage.Japanese, "コンテンツ利用の同意"); } else { str(JMLanguage.Korean, "콘텐츠 사용 동의 및 유튜브 채널 등록 동의"); str(JMLanguage.English, "Consent for Using Your Contents and Connecting to YouTube Channel"); str(JMLanguage.Japanese, "コンテンツ・YouTubeの使用に同意"); } } };
	 /**
	  * Optional counterpart of Audition9. The tag differs ("[선택]" / "[Optional]" / "[選択]") but the
	  * layout is the same.
	  */
	 public static JMString Audition11 = new JMString() { { str(JMLanguage.Korean, "[선택] 해당 전문을 읽었으며, 이에 동의합니다."); str(JMLanguage.English, "[Optional] I have read and agree to give Consent."); str(JMLanguage.Japanese, "[選択] 全文を読み、同意します。"); } };
	public static JMString Audition12 = new JMString() { { str(JMLanguage.Korean, "콘텐츠 사용 동의 및 유튜브 채널 등록 동의는 선택사항입니다. 체크하시면 www.youtube.com/audition에 등록됩니다."); str(JMLanguage.English, "Giving your \"Consent for Using Your Contents and Connecting to YouTube Channel\" is not required to participate in auditions. By checking the box, your submission will be shared to www.youtube.com/auditions."); str(JMLanguage.Japanese, "コンテンツの使用に同意及びYouTubeのチャンネル登録の同意は任意事項です。同意するとwww.youtube.com/auditionに登録されます。");} };
	public static JMString Audition13 = new JMString() { { str(JMLanguage.Korean, "응모하기"); str(JMLanguage.English, "Apply"); str(JMLanguage.Japanese, "応募する"); } };
	public static JMString Audition14 = new JMString() { { str(JMLanguage.Korean, "오디션 응모 약관 동의가 필요합니다."); str(JMLanguage.English, "You need to agree the terms of use to apply for auditions."); str(JMLanguage.Japanese, "AUDITION応募の規約に同意してください。"); } };
	public static JMString Audition18 = new JMString() { { str(JMLanguage.Korean, "오디션 응모 곡 선택"); str(JMLanguage.English, "Select song for audition"); str(JMLanguage.Japanese, "詳細情報を登録"); } };
	/**
	 * The one-minute minimum appears as literal text in all three languages.
	 */
	public static JMString Audition19 = new JMString() { { str(JMLanguage.Korean, "오디션에 응모할 곡을 선택하세요!\n재생 시간 1분 이상의 곡만 응모 가능합니다."); str(JMLanguage.English, "Select song for audition!\nYour song must be longer than a minute to apply."); str(JMLanguage.Japanese, "AUDITIONに応募する曲を選択してください。\n再生時間が1分以上の曲のみ応募可能です。"); } };
	public static JMString Audition20 = new JMString() { { str(JMLanguage.Korean, "오디션 상세 정보 등록"); str(JMLanguage.English, "Application Details"); str(JMLanguage.Japanese, "詳細情報を登録"); } };
	public static JMString Audition21 = new JMString() { { str(JMLanguage.Korean, "응모 완료"); str(JMLanguage.English, "Application Submitted."); str(JMLanguage.Japanese, "応募完了"); } };
	public static JMString Audition22 = new JMString() { { str(JMLanguage.Korean, "오디션 응모가 완료되었습니다. [MY>오디션>나의 응모 내역]에서 응모 확인을 하실 수 있으며, 오디션 결과는 입력하신 이메일 주소로 발송됩니다. 좋은 결과 있으시길 바랍니다."); str(JMLanguage.English, "Your application is complete. You can check the details of your application in [My>Auditions>My Auditions]. You will be notified of your audition results via e-mail. Good luck!"); str(JMLanguage.Japanese, "AUDITION応募が完了しました。 [MY＞AUDITION>応募履歴]で確認できます。AUDITION結果は入力したメールアドレスに送信されます。"); } };

	public static JMString Audition23 = new JMString() { { str(JMLanguage.Korean, "대표 사진 등록"); str(JMLanguage.English, "Upload Your Profile Picture"); str(JMLanguage.Japanese, "メイン写真の登録"); } };
	public static JMString Audition24 = new JMString() { { str(JMLanguage.Korean, "대표 사진"); str(JMLanguage.English, "Profile Picture"); str(JMLanguage.Japanese, "メイン写真"); } };
	public static JMString Audition28 = new JMString() { { str(JMLanguage.Korean, "오디션 지원 시, 원활한 심사를 위해 필터가 적용되지 않은 정면 사진을 등록하여 주세요."); str(JMLanguage.English, "Please select a picture with your full face in view and without any filters or enhancements applied."); str(JMLanguage.Japanese, "AUDITIONに応募の際、円滑な審査を行うため加工されていない写真を登録してください。"); } };
	public static JMString Audition29 = new JMString() { { str(JMLanguage.Korean, "응모 정보 입력"); str(JMLanguage.English, "Enter Application Details"); str(JMLanguage.Japanese, "応募情報を入力"); } };
	public static JMString Audition30 = new JMString() { { str(JMLanguage.Korean, "지원 분야"); str(JMLanguage.English, "Category"); str(JMLanguage.Japanese, "応募ジャンル"); } };
	public static JMString Audition31 = new JMString() { { str(JMLanguage.Korean, "노래"); str(JMLanguage.English, "Vocals"); str(JMLanguage.Japanese, "曲"); } };
	public static JMString Audition32 = new JMString() { { str(JMLanguage.Korean, "추후 업데이트를 통해 다른 분야로 지원할 수 있습니다."); str(JMLanguage.English, "You may enter this submission to other categories as well."); str(JMLanguage.Japanese, "アップデート後、他のジャンルに応募することも可能です。"); } };

	public static JMString Audition33 = new JMString() { { str(JMLanguage.Korean, "응모 곡"); str(JMLanguage.English, "Submission"); str(JMLanguage.Japanese, "応募曲"); } };
	public static JMString Audition35 = new JMString() { { str(JMLanguage.Korean, "이름"); str(JMLanguage.English, "Name"); str(JMLanguage.Japanese, "名前"); } };
	public static JMString Audition36 = new JMString() { { str(JMLanguage.Korean, "이메일"); str(JMLanguage.English, "Email"); str(JMLanguage.Japanese, "メール\nアドレス"); } };
	public static JMString Audition37 = new JMString() { { str(JMLanguage.Korean, "휴대폰"); str(JMLanguage.English, "Mobile"); str(JMLanguage.Japanese, "携帯番号"); } };
	public static JMString Audition37_1 = new JMString() { { str(JMLanguage.Korean, "국가"); str(JMLanguage.English, "Country"); str(JMLanguage.Japanese, "国"); } };
	public static JMString Audition37_2 = new JMString() { { str(JMLanguage.Korean, "일정/도시"); str(JMLanguage.English, "Date/City"); str(JMLanguage.Japanese, "日程/都市"); } };

	public static JMString Audition37_3 = new JMString() { { str(JMLanguage.Korean, "국가를 선택해 주세요."); str(JMLanguage.English, "Please select a country."); str(JMLanguage.Japanese, "国を選択してください。"); } };
	public static JMString Audition37_5 = new JMString() { { str(JMLanguage.Korean, "국가를 먼저 선택해 주세요."); str(JMLanguage.English, "Please select a country first."); str(JMLanguage.Japanese, "国を選択してください。(必須)"); } };
	public static JMString Audition37_7 = new JMString() { { str(JMLanguage.Korean, "오디션 일정 및 도시를 선택해 주세요."); str(JMLanguage.English, "Please select the date and the location of the audition."); str(JMLanguage.Japanese, "オーディション日程及び都市を選択してください。"); } };
	public static JMString Audition37_8 = new JMString() { { str(JMLanguage.Korean, "오디션 일정 및 도시 선택"); str(JMLanguage.English, "Select a date/city"); str(JMLanguage.Japanese, "選択"); } };
	public static JMString Audition37_9 = new JMString() { { str(JMLanguage.Korean, "국가 선택"); str(JMLanguage.English, "Select a country"); str(JMLanguage.Japanese, "国家選択"); } };
	public static JMString Audition38 = new JMString() { { str(JMLanguage.Korean, "이름을 입력해 주세요."); str(JMLanguage.English, "Enter name"); str(JMLanguage.Japanese, "名前を入力してください。"); } };
	public static JMString Audition39 = new JMString() { { str(JMLanguage.Korean, "이메일을 입력해 주세요."); str(JMLanguage.English, "Enter email address"); str(JMLanguage.Japanese, "メールアドレスを入力してください。"); } };
	public static JMString Audition40 = new JMString() { { str(JMLanguage.Korean, "휴대폰 번호를 입력해 주세요."); str(JMLanguage.English, "Enter mobile number"); str(JMLanguage.Japanese, "携帯番号を入力してください。"); } };
	public static JMString Audition42_1 = new JMString() { { str(JMLanguage.Korean, "업로드 완료 후 응모가 완료됩니다."); str(JMLanguage.English, "Your application will be complete once your submission is uploaded."); str(JMLanguage.Japanese, "アップロード完了後、応募完了となります。"); } };
	public static JMString Audition43 = new JMString() { { str(JMLanguage.Korean, "오디션 결과는 입력하신 이메일 주소로 발송됩니다.\n좋은 결과 있으시길 바랍니다."); str(JMLanguage.English, "You will be notified of your audition results via e-mail. \nGood luck!"); str(JMLanguage.Japanese, "AUDITION結果は入力したメールアドレスに送信されます。"); } };
	public static JMString Audition44 = new JMString() { { str(JMLanguage.Korean, "응모 정보"); str(JMLanguage.English, "Application Information"); str(JMLanguage.Japanese, "応募情報"); } };
	public static JMString Audition45 = new JMString() { { str(JMLanguage.Korean, "응모 날짜"); str(JMLanguage.English, "Application Date"); str(JMLanguage.Japanese, "応募日"); } };
	/**
	 * Audition46 to Audition50 repeat the texts of Channel31 to Channel35 as separate objects. A
	 * wording change in one group does not reach the other.
	 */
	public static JMString Audition46 = new JMString() { { str(JMLanguage.Korean, "개인 정보"); str(JMLanguage.English, "Personal Information"); str(JMLanguage.Japanese, "個人情報"); } };
	public static JMString Audition47 = new JMString() { { str(JMLanguage.Korean, "성별"); str(JMLanguage.English, "Gender"); str(JMLanguage.Japanese, "性別"); } };
	public static JMString Audition48 = new JMString() { { str(JMLanguage.Korean, "남"); str(JMLanguage.English, "Male"); str(JMLanguage.Japanese, "男性"); } };
	public static JMString Audition49 = new JMString() { { str(JMLanguage.Korean, "여"); str(JMLanguage.English, "Female"); str(JMLanguage.Japanese, "女性"); } };
	public static JMString Audition50 = new JMString() { { str(JMLanguage.Korean, "생년월일"); str(JMLanguage.English, "Date of Birth"); str(JMLanguage.Japanese, "生年月日"); } };

	public static JMString Event1 = new JMString() { { str(JMLanguage.Korean, "이벤트"); str(JMLanguage.English, "Event"); str(JMLanguage.Japanese, "EVENT"); } };
	public static JMString Event1_1 = new JMString() { { str(JMLanguage.Korean, "진행중"); str(JMLanguage.English, "ing"); str(JMLanguage.Japanese, "進行中"); } };


	public static JMString Setting5 = new JMString() { { str(JMLanguage.Korean, "점수 기능 이용"); str(JMLanguage.English, "Display Scores"); str(JMLanguage.Japanese, "点数オプションを利用"); } };
	public static JMString Setting22 = new JMString() { { str(JMLanguage.Korean, "고객센터"); str(JMLanguage.English, "Customer Service"); str(JMLanguage.Japanese, "お客様サポート"); } };
	public static JMString Setting23 = new JMString() { { str(JMLanguage.Korean, "이용자 가이드"); str(JMLanguage.English, "User Guide"); str(JMLanguage.Japanese, "利用ガイド"); } };
	public static JMString Setting27 = new JMString() { { str(JMLanguage.Korean, "내 계정"); str(JMLanguage.English, "My Account"); str(JMLanguage.Japanese, "アカウント"); } };
	public static JMString Setting28 = new JMString() { { str(JMLanguage.Korean, "이름"); str(JMLanguage.English, "Name"); str(JMLanguage.Japanese, "名前"); } };
	public static JMString Setting29 = new JMString() { { str(JMLanguage.Korean, "이메일"); str(JMLanguage.English, "Email"); str(JMLanguage.Japanese, "メールアドレス"); }};
	public static JMString Setting30 = new JMString() { { str(JMLanguage.Korean, "비밀번호 설정"); str(JMLanguage.English, "Set password"); str(JMLanguage.Japanese, "パスワードの設定"); } };
	public static JMString Setting31 = new JMString() { { str(JMLanguage.Korean, "유튜브 계정 설정"); str(JMLanguage.English, "Link a YouTube Account"); str(JMLanguage.Japanese, "YouTubeのアカウント設定"); } };
	public static JMString Setting32 = new JMString() { { str(JMLanguage.Korean, "미 연결"); str(JMLanguage.English, "Not Connected"); str(JMLanguage.Japanese, "未接続"); } };
	public static JMString Setting33 = new JMString() { { str(JMLanguage.Korean, "회원님의 유튜브 계정을 연동 시 노래를 My 채널과 Town에 업로드가 가능합니다."); str(JMLanguage.English, "Linking a YouTube account is required to upload your recordings to My Channel and Town."); str(JMLanguage.Japanese, "会員様のYoutubeアカウントと連動させるとMYチャンネルとTOWNにアップロードができます。"); } };
	 public static JMString Setting34 = new JMString() { { str(JMLanguage.Korean, "SNS 계정 연동"); str(JMLanguage.English, "Link an SNS Account"); str(JMLanguage.Japanese, "SNSアカウントと連動"); } };
	 public static JMString Setting34_1 = new JMString() { { str(JMLanguage.Korean, "카카오톡 계정 연동을 해제하시겠습니까?"); str(JMLanguage.English, "Do you want to disconnect your Kakaotalk account from everysing?"); str(JMLanguage.Japanese, "KakaoTalkアカウントの連動を解除しますか？"); } };
	 public static JMString Setting34_2 = new JMString() { { str(JMLanguage.Korean, "연결 해제"); str(JMLanguage.English, "Disconnect"); str(JMLanguage.Japanese, "連動解除"); } };
	 public static JMString Setting34_3 = new JMString() { { str(JMLanguage.Korean, "카카오톡 계정 연동이 해제되었습니다."); str(JMLanguage.English, "Your Kakaotalk account has been disconnected"); } };
	 public static JMString Setting34_4 = new JMString() { { str(JMLanguage.Korean, "카카오톡 계정을 연동했습니다."); str(JMLanguage.English, "Your Kakao account has been linked."); str(JMLanguage.Japanese, "KakaoTalkアカウントと連動しました。"); } };
	 public static JMString Setting34_6 = new JMString() { { str(JMLanguage.Korean, "이미 다른 계정에 연동되어 있습니다."); str(JMLanguage.English, "This Kakao account is already linked to another everysing account."); str(JMLanguage.Japanese, "既に他のアカウントと連携されています。");} };
	 public static JMString Setting36 = new JMString() { { str(JMLanguage.Korean, "에브리싱 탈퇴"); str(JMLanguage.English, "Delete everysing account"); str(JMLanguage.Japanese, "退会"); } };
	 public static JMString Setting37_1 = new JMString() { { str(JMLanguage.Korean, "CLUB 리더일 경우 리더 양도 후 탈퇴할 수 있습니다."); str(JMLanguage.English, "If you are a CLUB Leader, you must transfer leadership to another Member before terminating your account."); str(JMLanguage.Japanese, "CLUBリーダーの場合はリーダー引き継ぎ後に退会できます。"); } };
	public static JMString Setting37_2 = new JMString() { { str(JMLanguage.Korean, "본인 확인을 위해 비밀번호를 입력해주세요."); str(JMLanguage.English, "Please enter your password to verify your identity."); str(JMLanguage.Japanese, "本人確認のため、パスワードを入力して下さい。");}};
	public static JMString Setting37_3 = new JMString() { { str(JMLanguage.Korean, "곡 수 부족"); str(JMLanguage.English, "Not enough songs"); str(JMLanguage.Japanese, "曲数が少ない"); } };
	public static JMString Setting37_4 = new JMString() { { str(JMLanguage.Korean, "디바이스 용량 부족"); str(JMLanguage.English, "Not enough free space on device"); str(JMLanguage.Japanese, "デバイス容量不足"); } };
	public static JMString Setting37_5 = new JMString() { { str(JMLanguage.Korean, "커뮤니티 환경 부적절"); str(JMLanguage.English, "The community is offensive and/or unfriendly."); str(JMLanguage.Japanese, "アプリがつまらない"); } };
	public static JMString Setting37_6 = new JMString() { { str(JMLanguage.Korean, "다시 가입하기 위해서"); str(JMLanguage.English, "I'm terminating this account to create a new one."); str(JMLanguage.Japanese, "再登録のため"); } };
	public static JMString Setting37_7 = new JMString() { { str(JMLanguage.Korean, "서비스가 만족스럽지 못해서"); str(JMLanguage.English, "I'm not satisfied with the service"); str(JMLanguage.Japanese, "サービスに満足できない"); } };
	public static JMString Setting37_8 = new JMString() { { str(JMLanguage.Korean, "기타"); str(JMLanguage.English, "Others"); str(JMLanguage.Japanese, "その他"); } };
	public static JMString Setting37_9 = new JMString() { { str(JMLanguage.Korean, "탈퇴사유"); str(JMLanguage.English, "Reason for leave"); str(JMLanguage.Japanese, "退会理由"); } };
	public static JMString Setting37_10 = new JMString() { { str(JMLanguage.Korean, "탈퇴 사유를 입력해 주세요."); str(JMLanguage.English, "Please enter the reason why."); str(JMLanguage.Japanese, "退会理由を入力して下さい。"); } };
	public static JMString Setting37_11 = new JMString() { { str(JMLanguage.Korean, "앱 이용이 불가능해서"); str(JMLanguage.English, "The app doesn't work properly."); str(JMLanguage.Japanese, "アプリ利用が不可能なため"); } };
	public static JMString Setting37_12 = new JMString() { { str(JMLanguage.Korean, "탈퇴 사유 선택"); str(JMLanguage.English, "Choose the reason for leave"); str(JMLanguage.Japanese, "退会理由選択"); } };
	/**
	 * The 300 limit is literal text in each language.
	 */
	public static JMString Setting37_13 = new JMString() { { str(JMLanguage.Korean, "자세한 의견은 에브리싱 운영에 큰 도움이 됩니다. (300자 이내)"); str(JMLanguage.English, "Your feedback is invaluable to us. Help us improve everysing! (Max. 300 characters)"); str(JMLanguage.Japanese, "詳しい内容はeverysingの運営に活用されます。(300文字以内）"); } };

	public static JMString Setting38 = new JMString() { { str(JMLanguage.Korean, "탈퇴"); str(JMLanguage.English, "Leave"); str(JMLanguage.Japanese, "退会"); } };
	/**
	 * Only the Japanese text continues onto a second line, adding a closing sentence.
	 */
	public static JMString Setting39 = new JMString() { { str(JMLanguage.Korean, "에브리싱을 이용해주셔서 감사합니다."); str(JMLanguage.English, "Thank you for using everysing!"); str(JMLanguage.Japanese, "everysingをご利用頂き、ありがとうございました。 \nまたのご利用をお待ちしております。"); } };
	public static JMString Setting40 = new JMString() { { str(JMLanguage.Korean, "비밀번호 설정"); str(JMLanguage.English, "Create Your Password"); str(JMLanguage.Japanese, "パスワードの設定"); } };
	public static JMString Setting41 = new JMString() { { str(JMLanguage.Korean, "비밀번호 변경"); str(JMLanguage.English, "Change Your Password"); str(JMLanguage.Japanese, "パスワード変更"); } };
	public static JMString Setting43 = new JMString() { { str(JMLanguage.Korean, "비밀번호를 설정하시면, 이메일과 비밀번호를 입력하여 에브리싱에 로그인이 가능합니다."); str(JMLanguage.English, "Creating a password enables you to login to everysing with your email and password."); str(JMLanguage.Japanese, "パスワードを設定すると、メールアドレス及びパスワードの入力でログインが可能になります。"); } };
	public static JMString Setting44 = new JMString() { { str(JMLanguage.Korean, "주기적인 비밀번호 변경은 개인 정보를 안전하게 보호할 수 있습니다."); str(JMLanguage.English, "Please change your password regularly to protect your personal information!"); str(JMLanguage.Japanese, "定期的なパスワード変更は個人情報のセキュリティーを強化できます。"); } };
	public static JMString Setting45 = new JMString() { { str(JMLanguage.Korean, "기존 비밀번호를 입력해 주세요."); str(JMLanguage.English, "Please enter the original password."); str(JMLanguage.Japanese, "現在のパスワードを入力してください。"); } };
	public static JMString Setting46 = new JMString() { { str(JMLanguage.Korean, "새 비밀번호를 입력해 주세요."); str(JMLanguage.English, "Please enter your new password."); str(JMLanguage.Japanese, "新しいパスワードを入力してください。"); } };
	public static JMString Setting47 = new JMString() { { str(JMLanguage.Korean, "새 비밀번호를 다시 입력해 주세요."); str(JMLanguage.English, "Please re-type the new password."); str(JMLanguage.Japanese, "新しいパスワードを再度入力してください。"); } };
	public static JMString Setting48 = new JMString() { { str(JMLanguage.Korean, "! 비밀번호가 일치하지 않습니다."); str(JMLanguage.English, "! Passwords do not match."); str(JMLanguage.Japanese, "！パスワードが一致しません。"); } };
	/**
	 * The bounds 6 and 13 appear as literal text in all three languages and must be changed
	 * together.
	 */
	public static JMString Setting48_1 = new JMString() { { str(JMLanguage.Korean, "! 비밀번호가 너무 짧습니다. (영문, 숫자, 특수문자를 포함 6~13자리)"); str(JMLanguage.English, "! The password must be 6-13 characters in length, and can contain letters, numbers, and special characters."); str(JMLanguage.Japanese, "! パスワードが短すぎます。(ローマ字、数字、記号 6～13文字)"); } };
	public static JMString Setting49 = new JMString() { { str(JMLanguage.Korean, "비밀번호가 변경되었습니다."); str(JMLanguage.English, "Password has been changed."); str(JMLanguage.Japanese, "パスワードが変更されました。"); } };
	public static JMString Setting50 = new JMString() { { str(JMLanguage.Korean, "비밀번호 설정이 완료되었습니다."); str(JMLanguage.English, "Password setting is complete."); str(JMLanguage.Japanese, "パスワード設定が完了しました。"); } };

	/**
	 * Korean and Japanese match Setting31, but English differs, so each field controls its own
	 * screen's wording.
	 */
	public static JMString Setting51 = new JMString() { { str(JMLanguage.Korean, "유튜브 계정 설정"); str(JMLanguage.English, "YouTube Account Settings"); str(JMLanguage.Japanese, "YouTubeのアカウント設定"); } };
	public static JMString Setting52 = new JMString() { {  str(JMLanguage.Korean, "에브리싱은 [YouTube] 계정을 통해 [My 채널]과 [Town]으로 녹음/녹화곡을 업로드하고 있습니다."); str(JMLanguage.English, "You can upload your recordings to [My Channel] and [Town] by connecting their YouTube accounts to everysing."); str(JMLanguage.Japanese, "everysingは [YouTube] アカウントを通して [MYチャンネル]と [Town]へ録音/録画曲をアップロードすることができます。"); } };
	public static JMString Setting53 = new JMString() { {  str(JMLanguage.Korean, "유튜브 계정"); str(JMLanguage.English, "YouTube Account"); str(JMLanguage.Japanese, "YouTubeのアカウント"); } };

	/**
	 * Same three texts as Setting32, as a separate object.
	 */
	public static JMString Setting54 = new JMString() { { str(JMLanguage.Korean, "미 연결"); str(JMLanguage.English, "Not Connected"); str(JMLanguage.Japanese, "未接続"); } };
	public static JMString Setting55 = new JMString() { { str(JMLanguage.Korean, "연결하기"); str(JMLanguage.English, "Connect"); str(JMLanguage.Japanese, "接続する"); } };
	public static JMString Setting56 = new JMString() { { str(JMLanguage.Korean, "연결끊기"); str(JMLanguage.English, "Disconnect"); str(JMLanguage.Japanese, "接続解除"); } };
	public static JMString Setting57 = new JMString() { { str(JMLanguage.Korean, "연결을 끊으시겠습니까? 미 연결 시 [My 채널]과 [Town]으로 녹음/녹화곡 업로드가 불가합니다."); str(JMLanguage.English, "Do you want to disconnect your YouTube account from everysing? You won't be able to upload your recordings to [My Channel] and [Town] If you do!"); str(JMLanguage.Japanese, "接続を解除しますか？オフラインの時は[MYチャンネル]と[TOWN]にアップロードすることができなくなります。"); } };
	public static JMString Setting58 = new JMString() { { str(JMLanguage.Korean, "끊기"); str(JMLanguage.English, "Disconnect"); str(JMLanguage.Japanese, "解除"); } };
	public static JMString Setting59 = new JMString() { { str(JMLanguage.Korean, "에브리싱 YouTube 약관"); str(JMLanguage.English, "everysing YouTube terms"); str(JMLanguage.Japanese, "everysingのYouTube利用規約"); } };

	public static JMString Setting60 = new JMString() { { str(JMLanguage.Korean, "약관 전문보기"); str(JMLanguage.English, "View terms"); str(JMLanguage.Japanese, "規約の全文を見る"); } };
	public static JMString Setting61 = new JMString() { { str(JMLanguage.Korean, "에브리싱의 무료 반주음을 이용한 녹음/녹화곡을 업로드할 경우 해당 포스팅에 에브리싱에 의한 광고가 게재될 수 있습니다."); str(JMLanguage.English, "Ads may be placed in recordings that were created in everysing and uploaded to YouTube."); str(JMLanguage.Japanese, "everysingを利用して録音/録画した曲をアップロードした場合、該当する投稿にeverysingの広告が表示されることがあります。"); } };
	/**
	 * Checkbox label paired with Setting63, the prompt shown for the same agreement.
	 */
	public static JMString Setting62 = new JMString() { { str(JMLanguage.Korean, "[필수] 에브리싱 YouTube 약관에 동의합니다."); str(JMLanguage.English, "[Required] I have read and agree to the Terms of Use."); str(JMLanguage.Japanese, "[必須] everysingのYouTube利用規約に同意します。"); } };
	/**
	 * Prompt for the agreement labelled in Setting62.
	 */
	public static JMString Setting63 = new JMString() { { str(JMLanguage.Korean, "에브리싱 YouTube 약관에 동의해 주세요."); str(JMLanguage.English, "You must agree to the Terms of Use in order to continue."); str(JMLanguage.Japanese, "everysingのYouTube利用規約に同意してください。"); } };
	public static JMString Setting64 = new JMString() { { str(JMLanguage.Korean, "에브리싱 YouTube 약관"); str(JMLanguage.English, "Terms of Use Regarding the Use of YouTube Services in everysing"); str(JMLanguage.Japanese, "everysingのYouTube規約"); } };
	public static JMString Setting64_1 = new JMString() { { str(JMLanguage.Korean, "YouTube 계정 안내"); str(JMLanguage.English, "Connecting your YouTube account"); str(JMLanguage.Japanese, "YouTube連動のご案内"); } };
	public static JMString Setting64_2 = new JMString() { { str(JMLanguage.Korean, "YouTube 계정 연동을 위해, 회원님의 YouTube 계정에 '내 채널'을 생성해야 합니다. 계속하시겠습니까?"); str(JMLanguage.English, "You must create your own YouTube Channel first in order to connect your YouTube account to everysing. Do you want to create one now?"); str(JMLanguage.Japanese, "YouTubeと連動するためには、ユーザー様のYouTubeアカウントに「MYチャンネル」の作成が必要となります。連動しますか？"); } };
	public static JMString Setting64_4 = new JMString() { { str(JMLanguage.Korean, "계속"); str(JMLanguage.English, "Yes"); str(JMLanguage.Japanese, "はい"); } };

	public static JMString Setting68 = new JMString() { { str(JMLanguage.Korean, "다음 단계"); str(JMLanguage.English, "Next"); str(JMLanguage.Japanese, "次のステップ"); }};
	public static JMString Setting68_1 = new JMString() { { str(JMLanguage.Korean, "나중에 하기"); str(JMLanguage.English, "Later"); str(JMLanguage.Japanese, "後にする"); } };
	public static JMString Setting68_2 = new JMString() { { str(JMLanguage.Korean, "YouTube 연동 시 확인해주세요!"); str(JMLanguage.English, "Check when Connecting to YouTube!"); str(JMLanguage.Japanese, "YouTube連動の際、ご確認ください！"); } };
	/**
	 * Embedded \n sequences set the line layout. Korean separates steps with "\n \n" (newline,
	 * space, newline), while English and Japanese use "\n\n". The blank lines in Korean therefore
	 * hold a single space.
	 */
	public static JMString Setting68_3 = new JMString() { { str(JMLanguage.Korean, "1.휴대폰의 설정 -> 기본 애플리케이션 -> 에브리싱 앱에서\n \n기본으로 설정 또는 기본으로 실행 -> 기본 설정 삭제\n \n지원되는 URL로 이동 -> [이 앱으로 열기]로 설정해 주세요.\n \n\n \n2. YouTube 연동 페이지에서 [허용] 버튼을 누른 후 연결할 앱은 꼭 [에브리싱]으로 선택해 주세요."); str(JMLanguage.English, "1: Go to “Settings” -> “General” -> “Apps” -> “Open by Default” or “Set as Default” and complete the following.\n\nSelect “Clear Defaults”\n\nFrom “Open Supported Links,” select “Open in this app.”\n\n\n\n2: Please select “Allow” when YouTube asks for permission to connect to everysing. Then, when the “Complete action using” pop-up appears, please select “everysing.”");  str(JMLanguage.Japanese, "1．スマホの「設定」画面＞「アプリケーション設定」>「everysing」を選択\n\n①「標準アプリとして設定」＞「初期設定に戻す」\n\n➁「対応するURLに移動」＞「このアプリで開く」を選択\n\n\n\n2．YouTube連動ページで「許可」を選択し、連動するアプリは必ず「everysing」を選択してください。"); } };
	public static JMString Setting68_4 = new JMString() { { str(JMLanguage.Korean, "알림"); str(JMLanguage.English, "Notification"); str(JMLanguage.Japanese, "お知らせ"); } };
	public static JMString Setting68_5 = new JMString() { { str(JMLanguage.Korean, "※ MY - 설정 - 계정 설정에서 언제든지 다시 YouTube 계정 연동을 할 수 있습니다."); str(JMLanguage.English, "※ You can connect to a YouTube account at any time from MY -> Settings -> Account Settings."); str(JMLanguage.Japanese, "※　MYページ＞設定＞アカウント設定　にていつでもYouTubeのアカウントと連動が可能です。"); } };


	public static JMString Setting68_9 = new JMString() { { str(JMLanguage.Korean, "YouTube 계정 연동이 완료되었습니다."); str(JMLanguage.English, "Your YouTube account has been successfully connected."); str(JMLanguage.Japanese, "YouTubeアカウントと連動されました。");} };
	public static JMString Setting68_10= new JMString() { { str(JMLanguage.Korean, "YouTube 채널 생성이 완료되었습니다."); str(JMLanguage.English, "Your YouTube channel has been successfully created"); str(JMLanguage.Japanese, "YouTubeのチャンネルが作成されました。"); } };
	/**
	 * Same three texts as Setting73.
	 */
	public static JMString Setting70 = new JMString() { { str(JMLanguage.Korean, "해제"); str(JMLanguage.English, "Unblock"); str(JMLanguage.Japanese, "解除"); } };
	public static JMString Setting71 = new JMString() { { str(JMLanguage.Korean, "사용자 차단 해제"); str(JMLanguage.English, "Unblock User"); str(JMLanguage.Japanese, "ユーザーのブロックを解除");  } };
	public static JMString Setting71_1 = new JMString() { { str(JMLanguage.Korean, "차단 해제"); str(JMLanguage.English, "Unblock"); str(JMLanguage.Japanese, "ブロック解除"); } };
	/**
	 * One %s for the user name. Korean and Japanese add an honorific after it, English does not.
	 */
	public static JMString Setting72 = new JMString() { { str(JMLanguage.Korean, "%s 님을 차단 해제하시겠습니까?"); str(JMLanguage.English, "Unblock %s?"); str(JMLanguage.Japanese, "%sさんをブロック解除しますか？"); } };
	public static JMString Setting73 = new JMString() { { str(JMLanguage.Korean, "해제"); str(JMLanguage.English, "Unblock"); str(JMLanguage.Japanese, "解除"); } };
	public static JMString Setting74 = new JMString() { { str(JMLanguage.Korean, "차단된 사용자가 없습니다."); str(JMLanguage.English, "You haven't blocked anyone."); str(JMLanguage.Japanese, "ブロックしているユーザーはいません。"); } };
	public static JMString Setting75 = new JMString() { { str(JMLanguage.Korean, "버전 정보"); str(JMLanguage.English, "Version Information"); str(JMLanguage.Japanese, "バージョン情報"); } };
	/**
	 * One %s for the current version text.
	 */
	public static JMString Setting76 = new JMString() { { str(JMLanguage.Korean, "현재 버전 %s"); str(JMLanguage.English, "Current Version: %s"); str(JMLanguage.Japanese, "現在のバージョン%s"); } };
	/**
	 * One %s for the latest version text, in the same position as in Setting76.
	 */
	public static JMString Setting77 = new JMString() { { str(JMLanguage.Korean, "최신 버전 %s"); str(JMLanguage.English,  "Latest Version: %s");  str(JMLanguage.Japanese, "最新のバージョン%s"); } };
	public static JMString Setting78 = new JMString() { { str(JMLanguage.Korean, "업데이트"); str(JMLanguage.English, "Update"); str(JMLanguage.Japanese, "アップデート"); } };
	public static JMString Setting81 = new JMString() { { str(JMLanguage.Korean, "개인정보 처리방침"); str(JMLanguage.English, "Privacy Policy"); str(JMLanguage.Japanese, "個人情報の取得及び利用規約"); } };

	public static JMString Setting82_1 = new JMString() { { str(JMLanguage.Korean, "저작권 보호 정책"); str(JMLanguage.English, "Copyright Policy"); str(JMLanguage.Japanese, "著作権保護ポリシー"); } };
	public static JMString Setting84 = new JMString() { { str(JMLanguage.Korean, "에브리싱 연락처"); str(JMLanguage.English, "Contact Us"); str(JMLanguage.Japanese, "everysingの連絡先"); } };
	public static JMString Setting85 = new JMString() { { str(JMLanguage.Korean, "페이스북"); str(JMLanguage.English, "Facebook"); str(JMLanguage.Japanese, "Facebook"); } };
	 public static JMString Setting86 = new JMString() { { str(JMLanguage.Korean, "YouTube"); str(JMLanguage.English, "YouTube"); str(JMLanguage.Japanese, "YouTube"); } };
	public static JMString Setting87 = new JMString() { { str(JMLanguage.Korean, "광고문의"); str(JMLanguage.English, "Advertisements"); str(JMLanguage.Japanese, "広告のお問い合わせ"); } };
	public static JMString Setting88 = new JMString() { { str(JMLanguage.Korean, "이용문의"); str(JMLanguage.English, "User Inquiries"); str(JMLanguage.Japanese, "お問い合わせ"); } };
	public static JMString Setting90 = new JMString() { { str(JMLanguage.Korean, "로그인"); str(JMLanguage.English, "Login"); str(JMLanguage.Japanese, "ログイン");  } };
	public static JMString Setting91 = new JMString() { { str(JMLanguage.Korean, "서비스"); str(JMLanguage.English, "Service"); str(JMLanguage.Japanese, "サービス");  } };
	public static JMString Setting92 = new JMString() { { str(JMLanguage.Korean, "노래"); str(JMLanguage.English, "Songs"); str(JMLanguage.Japanese, "曲"); } };
	public static JMString Setting93 = new JMString() { { str(JMLanguage.Korean, "오디션"); str(JMLanguage.English, "Auditions"); str(JMLanguage.Japanese, "AUDITION"); } };
	public static JMString Setting93_1 = new JMString() { { str(JMLanguage.Korean, "광고"); str(JMLanguage.English, "Advertisements"); str(JMLanguage.Japanese, "広告に関して"); } };
	public static JMString Setting93_2 = new JMString() { { str(JMLanguage.Korean, "기타"); str(JMLanguage.English, "Others"); str(JMLanguage.Japanese, "その他"); } };
	public static JMString Setting93_3 = new JMString() { { str(JMLanguage.Korean, "반주음 정책"); str(JMLanguage.English, "Track Policy"); str(JMLanguage.Japanese, "伴奏音ポリシー"); } };
	public static JMString Setting93_4 = new JMString() { { str(JMLanguage.Korean, "저작권"); str(JMLanguage.English, "Copyright"); str(JMLanguage.Japanese, "著作権"); } };
	public static JMString Setting94 = new JMString() { { str(JMLanguage.Korean, "1:1 문의"); str(JMLanguage.English, "General"); str(JMLanguage.Japanese, "1:1お問合せ"); } };
	public static JMString Setting95 = new JMString() { { str(JMLanguage.Korean, "선곡 신청"); str(JMLanguage.English, "Song Requests"); str(JMLanguage.Japanese, "楽曲リクエスト"); } };
	public static JMString Setting96 = new JMString() { { str(JMLanguage.Korean, "문의 사항을 남겨주시면 입력하신 이메일로 답변 드리겠습니다."); str(JMLanguage.English, "Leave your inquiries here and we'll respond to them via e-mail."); str(JMLanguage.Japanese, "お問い合わせ内容は入力されたメールアドレスに回答致しますので、お間違いないようお願い致します。"); } };
	public static JMString Setting97 = new JMString() { { str(JMLanguage.Korean, "이름"); str(JMLanguage.English, "Name"); str(JMLanguage.Japanese, "名前");  } };
	public static JMString Setting98 = new JMString() { { str(JMLanguage.Korean, "이메일"); str(JMLanguage.English, "Email"); str(JMLanguage.Japanese, "メールアドレス");  } };
	public static JMString Setting99 = new JMString() { { str(JMLanguage.Korean, "문의 유형"); str(JMLanguage.English, "Type of Inquiry"); str(JMLanguage.Japanese, "カテゴリーの選択"); } };
	public static JMString Setting100 = new JMString() { { str(JMLanguage.Korean, "문의 내용"); str(JMLanguage.English, "Details"); str(JMLanguage.Japanese, "お問い合わせの内容"); } };
	public static JMString Setting101 = new JMString() { { str(JMLanguage.Korean, "개인정보 처리방침"); str(JMLanguage.English, "Privacy Policy"); str(JMLanguage.Japanese, "個人情報の取得及び利用規約"); } };
	public static JMString Setting102 = new JMString() { { str(JMLanguage.Korean, "[필수] 개인정보 수집 및 이용에 동의 합니다."); str(JMLanguage.English, "[Required] I have read and agree to the Privacy Policy."); str(JMLanguage.Japanese, "[必須] 個人情報の取得及び利用に同意します。"); } };
	public static JMString Setting103 = new JMString() { { str(JMLanguage.Korean, "문의하기"); str(JMLanguage.English, "Leave Inquiry"); str(JMLanguage.Japanese, "お問い合わせ"); } };
	/**
	 * Sample name shown as an input hint. Each language uses its own sample and none is a real
	 * entry.
	 */
	public static JMString Setting104 = new JMString() { { str(JMLanguage.Korean, "홍길동"); str(JMLanguage.English, "Your Name Here"); str(JMLanguage.Japanese, "everysing太郎"); } };
	/**
	 * Input hint, identical in all three languages.
	 */
	public static JMString Setting105 = new JMString() { { str(JMLanguage.Korean, "name@example.com"); str(JMLanguage.English, "name@example.com"); str(JMLanguage.Japanese, "name@example.com"); } };
	/**
	 * The 2000 limit is literal text in each language; English writes it as "2,000".
	 */
	public static JMString Setting107 = new JMString() { { str(JMLanguage.Korean, "문의 내용을 입력해 주세요. (2000자 이내)"); str(JMLanguage.English, "Please explain the nature of your inquiry here in detail. (max. 2,000 characters)"); str(JMLanguage.Japanese, "内容を入力してください。[必須]2000文字以内"); } };
	public static JMString Setting109 = new JMString() { { str(JMLanguage.Korean, "문의 하신 내용이 정상 접수되었습니다. \n빠른 시일 내에 답변드리겠습니다."); str(JMLanguage.English, "Your inquiry has been successfully submitted. \n We will get back to you as soon as possible."); str(JMLanguage.Japanese, "お問い合わせを受け付けました。"); } };
	public static JMString Setting110 = new JMString() { { str(JMLanguage.Korean, "추가되었으면 하는 곡을 알려 주세요.\n반주음 제작에 참고될 수 있습니다."); str(JMLanguage.English, "Let us know what songs you'd like to sing in everysing! \n We'll take your request into consideration when we're choosing new songs to add!"); str(JMLanguage.Japanese, "リクエスト曲を入力してください。\n配信曲の参考にさせていただきます。"); } };
	public static JMString Setting111 = new JMString() { { str(JMLanguage.Korean, "[필수] 노래 제목을 입력해 주세요."); str(JMLanguage.English,  "[Required] Enter the name of the song."); str(JMLanguage.Japanese, "[必須] 曲名を入力してください。"); } };
	public static JMString Setting112 = new JMString() { { str(JMLanguage.Korean, "[필수] 아티스트 명을 입력해 주세요."); str(JMLanguage.English,  "[Required] Enter the name of the artists."); str(JMLanguage.Japanese, "[必須] アーティスト名を入力してください。"); } };
	public static JMString Setting113 = new JMString() { { str(JMLanguage.Korean, "[필수] 앨범 발매 국가를 입력해 주세요."); str(JMLanguage.English,  "[Required] Enter the country in which the song was published."); str(JMLanguage.Japanese, "[必須] 楽曲の発売国を入力してください。"); } };
	 public static JMString Setting115 = new JMString() { { str(JMLanguage.Korean, "신청하기"); str(JMLanguage.English,  "Request"); str(JMLanguage.Japanese, "送信する"); } };
	/**
	 * Two %s placeholders, in the same order in every language: first the owner of the song, then
	 * the song. Korean adds "의" and English adds "'s" after the first argument, and Japanese puts
	 * the second in 「」. Both arguments should therefore be bare names, e.g. "A" and "B" give
	 * "You've requested A's B!".
	 */
	public static JMString Setting117 = new JMString() { { str(JMLanguage.Korean, "%s의 %s 곡 신청이 완료 되었습니다."); str(JMLanguage.English,  "You've requested %s's %s!"); str(JMLanguage.Japanese, "%s「%s」 のリクエストが完了しました。"); } };
}

/**
 * Search screen labels. Each JMString fills its Korean, English and Japanese text in the instance
 * initializer of an anonymous subclass, so a new language needs a str call added to every entry.
 */
static public class Search extends com.cyrerio.everysing.server.structure.LSA2.Search
{
	public static JMString Search_Before1 = new JMString()
	{{
		str(JMLanguage.Korean, "검색어를 입력해 주세요.");
		str(JMLanguage.English, "Enter keyword");
		str(JMLanguage.Japanese, "検索ワードを入力してください。");
	}};
	public static JMString Search_Before7  = new JMString(){{
		str(JMLanguage.Korean,	 "검색 중입니다.");
		str(JMLanguage.English,  "Searching");
		str(JMLanguage.Japanese, "検索中");
	}};
	/**
	 * The "\n" splits the message into two lines in every language; keep it in each translation so
	 * the layout matches across languages.
	 */
	public static JMString Search_Before8 = new JMString(){{
		str(JMLanguage.Korean,	 "검색 결과가 없습니다. \n다른 검색어를 입력해주세요.");
		str(JMLanguage.English,  "No result found. \nTry other keywords.");
		str(JMLanguage.Japanese, "検索結果がありません。 \n 再度検索してください。");
	}};
	public static JMString Search_Result1 = new JMString(){{
		str(JMLanguage.Korean, "노래");
		str(JMLanguage.English, "Songs");
		str(JMLanguage.Japanese, "曲");
	}};
	public static JMString Search_Result2 = new JMString(){{
		str(JMLanguage.Korean, "포스팅");
		str(JMLanguage.English, "Postings");
		str(JMLanguage.Japanese, "投稿");
	}};
	public static JMString Search_Result3 = new JMString(){{
		str(JMLanguage.Korean, "사용자/CLUB");
		str(JMLanguage.English, "User/CLUB");
		str(JMLanguage.Japanese, "ユーザー/CLUB");
	}};
	/**
	 * Labels ending in "(%d)" each take one integer count, e.g. 12 gives "Songs (12)". Every
	 * translation keeps exactly one %d, so callers pass the same single argument whatever the
	 * language.
	 */
	public static JMString Search_Result4 = new JMString(){{
		str(JMLanguage.Korean, "곡 (%d)");
		str(JMLanguage.English, "Songs (%d)");
		str(JMLanguage.Japanese, "曲 (%d)");
	}};
	public static JMString Search_Result7 = new JMString(){{
		str(JMLanguage.Korean, "곡 검색 결과");
		str(JMLanguage.English, "Showing Songs");
		str(JMLanguage.Japanese, "曲の検索結果");
	}};
	/**
	 * Unlike the counter labels, this takes %s, so the count can be passed as ready-formatted
	 * text, e.g. "1,024" gives "1,024 Results".
	 */
	public static JMString Search_Result8 = new JMString(){{
		str(JMLanguage.Korean, "%s 개 결과");
		str(JMLanguage.English, "%s Results");
		str(JMLanguage.Japanese, "%s件の結果");
	}};
	public static JMString Search_Result9 = new JMString(){{
		str(JMLanguage.Korean, "아티스트 검색 결과");
		str(JMLanguage.English, "Artists");
		str(JMLanguage.Japanese, "アーティスト検索結果");
	}};
	public static JMString Search_Result10 = new JMString(){{
		str(JMLanguage.Korean, "가사 (%d)");
		str(JMLanguage.English, "Lyrics (%d)");
		str(JMLanguage.Japanese, "歌詞 (%d)");
	}};
	public static JMString Search_Result11 = new JMString(){{
		str(JMLanguage.Korean, "가사 검색 결과");
		str(JMLanguage.English, "Lyrics");
		str(JMLanguage.Japanese, "歌詞の検索結果");
	}};
	public static JMString Search_Result12 = new JMString(){{
		str(JMLanguage.Korean, "앨범 (%d)");
		str(JMLanguage.English, "Albums (%d)");
		str(JMLanguage.Japanese, "アルバム(%d)");
	}};
	public static JMString Search_Result13 = new JMString(){{
		str(JMLanguage.Korean, "앨범 검색 결과");
		str(JMLanguage.English, "Albums");
		str(JMLanguage.Japanese, "アルバムの検索結果");
	}};
	public static JMString Search_Result15 = new JMString(){{
		str(JMLanguage.Korean, "아티스트 (%d)");
		str(JMLanguage.English, "Artists (%d)");
		str(JMLanguage.Japanese, "アーティスト (%d)");
	}};
	public static JMString Search_Result19 = new JMString(){{
		str(JMLanguage.Korean, "인기순");
		str(JMLanguage.English, "By Popularity");
		str(JMLanguage.Japanese, "人気順");
	}};
	public static JMString Search_Result20 = new JMString(){{
		str(JMLanguage.Korean, "최신순");
		str(JMLanguage.English, "By Date");
		str(JMLanguage.Japanese, "最新順");
	}};
	public static JMString Search_Result21 = new JMString(){{
		str(JMLanguage.Korean, "사용자 (%d)");
		str(JMLanguage.English, "Users (%d)");
		str(JMLanguage.Japanese, "ユーザー(%d)");
	}};
	public static JMString Search_Result22 = new JMString(){{
		str(JMLanguage.Korean, "사용자 검색 결과");
		str(JMLanguage.English, "Users");
		str(JMLanguage.Japanese, "ユーザーの検索結果");
	}};
	/**
	 * CLUB stays untranslated, so all three languages share the same text.
	 */
	public static JMString Search_Result23 = new JMString(){{
		str(JMLanguage.Korean, "CLUB (%d)");
		str(JMLanguage.English, "CLUB (%d)");
		str(JMLanguage.Japanese, "CLUB (%d)");
	}};
	public static JMString Search_Result24 = new JMString(){{
		str(JMLanguage.Korean, "CLUB 검색 결과");
		str(JMLanguage.English, "CLUBs");
		str(JMLanguage.Japanese, "CLUBの検索結果");
	}};
	public static JMString Search_Result25 = new JMString(){{
		str(JMLanguage.Korean, "듀엣 참여 (%d)");
		str(JMLanguage.English, "DUETs (%d)");
		str(JMLanguage.Japanese, "Duet参加(%d)");
	}};
	public static JMString Search_Result26 = new JMString(){{
		str(JMLanguage.Korean, "듀엣 참여 검색 결과");
		str(JMLanguage.English, "DUETs");
		str(JMLanguage.Japanese, "Duet参加の検索結果");
	}};
}

/**
 * Login, sign-up and highlight labels, built the same way as the search labels: each JMString
 * fills its Korean, English and Japanese text in an anonymous subclass initializer.
 */
static public class Sign extends com.cyrerio.everysing.server.structure.LSA2.Sign
{
	public static JMString Login1 = new JMString()
	{{
		str(JMLanguage.Korean, "로그인");
		str(JMLanguage.English, "Login");
		str(JMLanguage.Japanese, "ログイン");
	}};
	public static JMString Login1_1 = new JMString(){{
		str(JMLanguage.Korean,	 "다음에 하기");
		str(JMLanguage.English,  "Skip");
		str(JMLanguage.Japanese, "あとで");
	}};
	public static JMString Login2 = new JMString()
	{{
		str(JMLanguage.Korean, "이메일을 입력해 주세요.");
		str(JMLanguage.English, "Please enter your e-mail.");
		str(JMLanguage.Japanese, "メールアドレスを入力してください。");
	}};
	public static JMString Login3 = new JMString()
	{{
		str(JMLanguage.Korean, "비밀번호를 입력해 주세요.");
		str(JMLanguage.English, "Please enter your password.");
		str(JMLanguage.Japanese, "パスワードを入力してください。");
	}};
	public static JMString Login5 = new JMString()
	{{
		str(JMLanguage.Korean, "비밀번호 찾기");
		str(JMLanguage.English, "Forgot your password?");
		str(JMLanguage.Japanese, "パスワード再設定");
	}};
	public static JMString Login6 = new JMString()
	{{
		str(JMLanguage.Korean, "회원가입");
		str(JMLanguage.English, "Sign up");
		str(JMLanguage.Japanese, "会員登録");
	}};
	
	public static JMString Login7 = new JMString(){{
		str(JMLanguage.Korean, "다른 계정으로 로그인");
		str(JMLanguage.English, "Log in with a different account");
		str(JMLanguage.Japanese, "他のアカウントでログイン");
	}};
	/**
	 * The leading "!" is part of the text in every language; Login3 carries the same prompt
	 * without it.
	 */
	public static JMString Login9 = new JMString() {{
		str(JMLanguage.Korean, "! 비밀번호를 입력해 주세요.");
		str(JMLanguage.English, "! Please enter your password");
		str(JMLanguage.Japanese, "! パスワードを入力してください。");
		
	}};
	public static JMString Login16 = new JMString(){{
		str(JMLanguage.Korean, "확인");
		str(JMLanguage.English, "Confirm");
		str(JMLanguage.Japanese, "確認");
	}};
	/**
	 * In Korean and Japanese, Login17_1 ends with a comma and Login17_2 finishes the sentence, so
	 * the two are meant to be shown together in this order.
	 */
	public static JMString Login17_1 = new JMString(){{
		str(JMLanguage.Korean, "회원가입시의 이메일 입력하시면,");
		str(JMLanguage.English, "Please enter the email address you've used to create this account.");
		str(JMLanguage.Japanese, "会員登録したメールアドレスを入力すると、");
	}};
	public static JMString Login17_2 = new JMString(){{
		str(JMLanguage.Korean, "비밀번호를 재설정 할 수 있는 링크를 해당 메일로 발송합니다.");
		str(JMLanguage.English, "Instructions to reset your password will be sent to that address.");
		str(JMLanguage.Japanese, "パスワード再設定のメールを送信しました。");
	}};
	
	/**
	 * One %s, the user's name. The "\n" separates the notice from the instruction, and the quoted
	 * button label in each language matches Login21's text for that language, so changing one
	 * means changing the other.
	 */
	public static JMString Login20 = new JMString() {{
		str(JMLanguage.Korean, "%s님 장기간 로그인하지 않아 계정이 휴면 상태입니다. \n휴면 상태를 해지하시려면 아래 ‘인증하기‘ 버튼을 눌러주세요.");
		str(JMLanguage.English, "This account is inactive because %s hasn't logged in for a year. \nPlease click \"Verify\" below to reactivate your account.");
		str(JMLanguage.Japanese, "%s様、長期間ログイン履歴が無いため、アカウントが休眠状態です。 \n 休眠復旧には下の「認証する」ボタンを押してください。");
	}};
	public static JMString Login21 = new JMString() {{
		str(JMLanguage.Korean, "인증하기");
		str(JMLanguage.English, "Verify");
		str(JMLanguage.Japanese, "認証する");
	}};
	/**
	 * Two %s placeholders are filled by position, first the user's name and then the e-mail
	 * address, in all three languages. A translation that needs the other word order must use
	 * indexed forms such as %2$s, or the name and address swap.
	 */
	public static JMString Login22 = new JMString() {{
		str(JMLanguage.Korean, "%s님께서 가입하신 이메일 주소 %s로 인증메일이 발송되었습니다. 확인해주세요.");
		str(JMLanguage.English, "%s should receive the verification email at the address used to create this account, %s. Please check your inbox.");
		str(JMLanguage.Japanese, "%s様が登録したメールアドレス%sにて認証メールが送信されました。確認してください。");
	}};
	public static JMString Login23 = new JMString() {{
		str(JMLanguage.Korean, "입력하신 이메일로 비밀번호가 전송되었습니다.");
		str(JMLanguage.English, "Password has been sent.");
		str(JMLanguage.Japanese, "入力したメールアドレスにパスワードが送信されました。");
	}};
	public static JMString Join11 = new JMString(){{
		str(JMLanguage.Korean, "개인정보 처리방침 동의가 필요합니다.");
		str(JMLanguage.English, "You must agree to the Privacy Policy in order to continue.");
		str(JMLanguage.Japanese, "プライバシーポリシーへの同意が必要です。");
	}};
	public static JMString Join22 = new JMString(){{
		str(JMLanguage.Korean, "생년월일을 입력해 주세요.");
		str(JMLanguage.English, "Please enter your date of birth.");
		str(JMLanguage.Japanese, "生年月日を入力してください。");
	}};
	public static JMString Join25 = new JMString(){{
		str(JMLanguage.Korean, "남");
		str(JMLanguage.English, "Male");
		str(JMLanguage.Japanese, "男性");
	}};
	public static JMString Join26 = new JMString(){{
		str(JMLanguage.Korean, "여");
		str(JMLanguage.English, "Female");
		str(JMLanguage.Japanese, "女性");
	}};
	/**
	 * The 3~20 length is written into each translation, so a change to the allowed nickname length
	 * has to be made in all three strings.
	 */
	public static JMString Join33 = new JMString() {{
		str(JMLanguage.Korean, "닉네임은 3~20자 이내의 한글, 영문, 숫자만 입력 가능합니다.");
		str(JMLanguage.English, "Your nickname must be 3~20 characters in length, and can only contain letters and numbers.");
		str(JMLanguage.Japanese, "ニックネームは3～20文字以内のひらがな名、漢字、英数記号のみ可能です。");
	}};
	public static JMString Join43 = new JMString() {{
		str(JMLanguage.Korean, "인증 요청 중…");
		str(JMLanguage.English, "Requesting Authentication...");
		str(JMLanguage.Japanese, "認証要請中。。。");
	}};
	public static JMString Join44 = new JMString() {{
		str(JMLanguage.Korean, "인증 확인 중…");
		str(JMLanguage.English, "Authenticating...");
		str(JMLanguage.Japanese, "認証確認中。。。");
	}};
	public static JMString Highlight4 = new JMString(){{
		str(JMLanguage.Korean, "하이라이트");
		str(JMLanguage.English, "Highlights");
		str(JMLanguage.Japanese, "ハイライト");
	}};
	public static JMString Highlight8 = new JMString(){{
		str(JMLanguage.Korean, "인기 하이라이트");
		str(JMLanguage.English, "Best Highlights");
		str(JMLanguage.Japanese, "人気ハイライト");
	}};
}

/**
 * Display texts for the singing screens. Each field holds the Korean, English and Japanese text
 * for one label.
 */
static public class Sing extends com.cyrerio.everysing.server.structure.LSA2.Sing {
	/**
	 * Each field is an anonymous JMString subclass. Its instance initializer registers the three
	 * texts when this class is first loaded. The fields are public and not final, so other code
	 * can replace one at run time.
	 */
	public static JMString MR2 = new JMString() {
		{
			str(JMLanguage.Korean, "반주음");
			str(JMLanguage.English, "Songs");
			str(JMLanguage.Japanese, "Song");
		}
	};
	public static JMString MR3 = new JMString() {
		{
			str(JMLanguage.Korean, "최신 곡");
			str(JMLanguage.English, "New Releases");
			str(JMLanguage.Japanese, "最新曲");
		}
	};
	public static JMString MR4 = new JMString() {
		{
			str(JMLanguage.Korean, "인기 차트");
			str(JMLanguage.English, "HOT Chart");
			str(JMLanguage.Japanese, "人気チャート");
		}
	};
	public static JMString MR9 = new JMString() {
		{
			str(JMLanguage.Korean, "추천 테마");
			str(JMLanguage.English, "Recommended Themes");
			str(JMLanguage.Japanese, "おすすめのテーマ");
		}
	};
	
	/**
	 * The %s placeholder must appear in every language so that one argument fills all three. If a
	 * text omits it, String.format silently ignores the extra argument.
	 */
	public static JMString MR10 = new JMString() {
		{
			str(JMLanguage.Korean, "%s 곡");
			str(JMLanguage.English, "%s Songs");
			str(JMLanguage.Japanese, "%s 曲");
		}
	};
	
	public static JMString MR12 = new JMString() {
		{
			str(JMLanguage.Korean, "장르 별");
			str(JMLanguage.English, "By Genre");
			str(JMLanguage.Japanese, "ジャンル別");
		}
	};
	
	public static JMString MR13 = new JMString() {
		{
			str(JMLanguage.Korean, "가창 수");
			str(JMLanguage.English, "Plays");
			str(JMLanguage.Japanese, "歌唱数");
		}
	};
	
	public static JMString MR14 = new JMString() {
		{
			str(JMLanguage.Korean, "인기 UGC 반주음");
			str(JMLanguage.English, "Hot UGC Tracks");
			str(JMLanguage.Japanese, "人気UGC伴奏音");
		}
	};
	
	public static JMString MR15 = new JMString() {
		{
			str(JMLanguage.Korean, "UGC 반주음");
			str(JMLanguage.English, "UGC Tracks");
			str(JMLanguage.Japanese, "UGC伴奏音");
		}
	};
	
	public static JMString MR16 = new JMString() {
		{
			str(JMLanguage.Korean, "사용자가 직접 업로드한 반주음 입니다.");
			str(JMLanguage.English, "UGC? It's a track that users uploaded.");
			str(JMLanguage.Japanese, "ユーザーが直接アップロードした伴奏音です。");
		}
	};
	
	public static JMString Popular_Chart1 = new JMString() {
		{
			str(JMLanguage.Korean, "전체");
			str(JMLanguage.English, "All");
			str(JMLanguage.Japanese, "すべて");
		}
	};
	public static JMString Popular_Chart2 = new JMString() {
		{
			str(JMLanguage.Korean, "맞춤 차트");
			str(JMLanguage.English, "For you");
			str(JMLanguage.Japanese, "性別/年齢別");
		}
	};
	public static JMString Popular_Chart5 = new JMString() {
		{
			str(JMLanguage.Korean, "성별");
			str(JMLanguage.English, "Gender");
			str(JMLanguage.Japanese, "性別");
		}
	};
	public static JMString Popular_Chart6 = new JMString() {
		{
			str(JMLanguage.Korean, "남성");
			str(JMLanguage.English, "Male");
			str(JMLanguage.Japanese, "男性");
		}
	};
	public static JMString Popular_Chart7 = new JMString() {
		{
			str(JMLanguage.Korean, "여성");
			str(JMLanguage.English, "Female");
			str(JMLanguage.Japanese, "女性");
		}
	};
	public static JMString Popular_Chart8 = new JMString() {
		{
			str(JMLanguage.Korean, "연령별");
			str(JMLanguage.English, "By age");
			str(JMLanguage.Japanese, "年代別");
		}
	};
	/**
	 * The %d placeholder needs an integer argument, and String.format throws
	 * IllegalFormatConversionException for a string. With 20 the texts read "20대", "20s" and
	 * "20代".
	 */
	public static JMString Popular_Chart9 = new JMString() {
		{
			str(JMLanguage.Korean, "%d대");
			str(JMLanguage.English, "%ds");
			str(JMLanguage.Japanese, "%d代");
		}
	};
	public static JMString Popular_Chart10 = new JMString() {
		{
			str(JMLanguage.Korean, "적용");
			str(JMLanguage.English, "Apply");
			str(JMLanguage.Japanese, "OK");
		}
	};
	
	public static JMString Theme1 = new JMString() {
		{
			str(JMLanguage.Korean, "테마 별");
			str(JMLanguage.English, "By Themes");
			str(JMLanguage.Japanese, "テーマ別");
		}
	};
	/**
	 * This takes one string argument through %s, and every language places it after the word for
	 * fan.
	 */
	public static JMString Artist1 = new JMString() {
		{
			str(JMLanguage.Korean, "팬 %s");
			str(JMLanguage.English, "Fan %s");
			str(JMLanguage.Japanese, "ファン %s");
		}
	};
	public static JMString Genre1 = new JMString() {
		{
			str(JMLanguage.Korean, "인기순");
			str(JMLanguage.English, "By Popularity");
			str(JMLanguage.Japanese, "人気順");
		}
	};
	public static JMString Genre2 = new JMString() {
		{
			str(JMLanguage.Korean, "최신순");
			str(JMLanguage.English, "By Date");
			str(JMLanguage.Japanese, "最新順");
		}
	};
	public static JMString Duet1 = new JMString() {
		{
			str(JMLanguage.Korean, "듀엣 참여");
			str(JMLanguage.English, "Join DUET");
			str(JMLanguage.Japanese, "Duet");
		}
	};
	public static JMString Duet4 = new JMString() {
		{
			str(JMLanguage.Korean, "듀엣 참여해봐요");
			str(JMLanguage.English, "Will you be my DUET?");
			str(JMLanguage.Japanese, "Duetしてみよう！");
		}
	};
	public static JMString My2 = new JMString() {
		{
			str(JMLanguage.Korean, "노래방 플레이어");
			str(JMLanguage.English, "Karaoke Player");
			str(JMLanguage.Japanese, "カラオケプレーヤー");
		}
	};
	public static JMString My2_1 = new JMString() {
		{
			str(JMLanguage.Korean, "내 노래");
			str(JMLanguage.English, "My Songs");
			str(JMLanguage.Japanese, "MY Song");
		}
	};
	public static JMString My3 = new JMString() {
		{
			str(JMLanguage.Korean, "최근 부른 곡");
			str(JMLanguage.English, "Recent Songs");
			str(JMLanguage.Japanese, "最近再生した曲");
		}
	};
	/**
	 * The embedded \n breaks the message into two lines. Keep a break in each language so the
	 * layouts stay alike.
	 */
	public static JMString My4 = new JMString() {
		{
			str(JMLanguage.Korean, "최근 부른 곡이 없습니다. \n원하는 곡을 재생하여 신나게 불러보세요!");
			str(JMLanguage.English, "You haven't sung in a while. \nSing your favorite song now!");
			str(JMLanguage.Japanese, "最近再生した曲はありません。\n好きな曲を再生して盛り上がろう！");
		}
	};
	public static JMString My5 = new JMString() {
		{
			str(JMLanguage.Korean, "추천 곡");
			str(JMLanguage.English, "Recommended Songs");
			str(JMLanguage.Japanese, "おすすめの曲");
		}
	};
	public static JMString My19 = new JMString() {
		{
			str(JMLanguage.Korean, "즐겨찾기");
			str(JMLanguage.English, "Favorites");
			str(JMLanguage.Japanese, "お気に入り");
		}
	};
	public static JMString My20 = new JMString() {
		{
			str(JMLanguage.Korean, "선호 아티스트");
			str(JMLanguage.English, "Favorite Artists");
			str(JMLanguage.Japanese, "お気に入りのアーティスト");
		}
	};
	public static JMString My21_1 = new JMString() {
		{
			str(JMLanguage.Korean, "선호하는 아티스트를 추가해보세요!");
			str(JMLanguage.English, "Add your favorite artists!");
			str(JMLanguage.Japanese, "お気に入りのアーティストを追加しよう。");
		}
	};
	public static JMString My21_2 = new JMString() {
		{
			str(JMLanguage.Korean, "아티스트 팬 맺기");
			str(JMLanguage.English, "Add Favorite artists");
			str(JMLanguage.Japanese, "アーティストを表示");
		}
	};
	/**
	 * Like the recent songs message, this has an embedded \n in all three languages, splitting the
	 * text into two lines.
	 */
	public static JMString My_Playlist10 = new JMString() {
		{
			str(JMLanguage.Korean, "검색 결과가 없습니다.\n다른 검색어로 다시 시도해 주세요.");
			str(JMLanguage.English, "No results found.\nTry again with other keyword.");
			str(JMLanguage.Japanese, "検索結果がありません。\n再度検索してください。");
		}
	};
	public static JMString My_Bookmark3 = new JMString() {
		{
			str(JMLanguage.Korean, "폴더 삭제");
			str(JMLanguage.English, "Delete Folder");
			str(JMLanguage.Japanese, "フォルダーを削除");
		}
	};
	/**
	 * The English and Korean texts have a \n before the second sentence.
	 */
	public static JMString My_Bookmark4 = new JMString() {
		{
			str(JMLanguage.Korean, "폴더를 삭제하시겠습니까?\n폴더에 추가된 즐겨찾기 곡도 함께 삭제됩니다.");
			str(JMLanguage.English, "Do you want to delete this folder? \nFavorite songs in this folder will also be deleted.");
			str(JMLanguage.Japanese, "フォルダーを削除しますか？");
		}
	};
	public static JMString My_Bookmark6 = new JMString() {
		{
			str(JMLanguage.Korean, "즐겨찾기로 추가한 곡이 없습니다.");
			str(JMLanguage.English, "You haven't added any songs to this folder yet.");
			str(JMLanguage.Japanese, "曲はありません");
		}
	};
	public static JMString My_Bookmark7 = new JMString() {
		{
			str(JMLanguage.Korean, "새 폴더 추가");
			str(JMLanguage.English, "Add new folder");
			str(JMLanguage.Japanese, "新しいフォルダーを追加");
		}
	};
	public static JMString My_Bookmark8 = new JMString() {
		{
			str(JMLanguage.Korean, "폴더 명을 입력해 주세요.");
			str(JMLanguage.English, "Name this folder");
			str(JMLanguage.Japanese, "ファルダー名を入力してください。");
		}
	};
	public static JMString My_Bookmark9 = new JMString() {
		{
			str(JMLanguage.Korean, "폴더 이름 수정");
			str(JMLanguage.English, "Edit folder name");
			str(JMLanguage.Japanese, "フォルダー名を修正");
		}
	};
	/**
	 * In Korean and English the leading "! " is part of the displayed text. The Japanese text
	 * instead spans two lines.
	 */
	public static JMString My_Bookmark10 = new JMString() {
		{
			str(JMLanguage.Korean, "! 동일한 이름의 폴더가 있습니다.");
			str(JMLanguage.English, "! A folder by that name already exists.");
			str(JMLanguage.Japanese, "同じフォルダー名が存在します。\n別のフォルダー名を使用してください。");
		}
	};
	public static JMString My_Bookmark12 = new JMString() {
		{
			str(JMLanguage.Korean, "해당 곡이 즐겨찾기에 저장되었습니다.");
			str(JMLanguage.English, "Song has been added to Favorites.");
			str(JMLanguage.Japanese, "お気に入りに保存しました。");
		}
	};
	
}

// Song
static public class Song extends com.cyrerio.everysing.server.structure.LSA2.Song {
	/**
	 * Every field here is a public static JMString built as an anonymous subclass whose instance
	 * initializer calls str once per language. All of them are created together when the class is
	 * first loaded. Because the fields are not final, assigning a new JMString to one replaces the
	 * text for every later reader of that field.
	 */
	public static JMString Setting8_1 = new JMString() {
		{
			// The limit of -1/+1 is written into the Korean and English texts themselves. If the
			// allowed key range for such songs changes, these strings must be edited by hand. The
			// Japanese text gives no number, so it stays correct either way.
			str(JMLanguage.Korean, "해당 곡의 키 조절은 -1 또는 +1 까지만 지원됩니다.");
			str(JMLanguage.English, "Selected song's key setting only supports -1 or +1.");
			str(JMLanguage.Japanese, "これ以上設定できません。");
		}
	};
	//8_2 사례 - 해당 곡의 키 조절은 -3 또는 +3 까지만 지원됩니다.
	public static JMString Setting8_2 = new JMString() {
		{
			// This is the same message as Setting8_1 but with -3/+3 written into the Korean and
			// English texts. The two fields are separate, so changing one range never updates the
			// other.
			str(JMLanguage.Korean, "해당 곡의 키 조절은 -3 또는 +3 까지만 지원됩니다.");
			str(JMLanguage.English, "Selected song's key setting only supports -3 or +3.");
			str(JMLanguage.Japanese, "これ以上設定できません。");
		}
	};
	public static JMString Setting14_5 = new JMString() {
		{
			str(JMLanguage.Korean, "현재 가창할 수 없습니다. 나중에 다시 시도해 주세요.");
			str(JMLanguage.English, "Playback error. Please try again later.");
			str(JMLanguage.Japanese, "現在、歌唱できません。もう一度やり直してください。");
		}
	};
	//17 이 곡의 TOP 20
	public static JMString Setting17 = new JMString() {
		{
			str(JMLanguage.Korean, "이 곡의 TOP 20");
			str(JMLanguage.English, "This Song's Top 20");
			str(JMLanguage.Japanese, "この曲のTOP 20");
		}
	};
	//18 가장 먼저 TOP 20에 도전하세요!
	public static JMString Setting18 = new JMString() {
		{
			str(JMLanguage.Korean, "가장 먼저 TOP 20에 도전하세요!");
			str(JMLanguage.English, "Be first to be on Top 20");
			str(JMLanguage.Japanese, "誰よりも早くTOP 20に挑戦してみよう！");
		}
	};
	//19 이 곡의 BEST 듀엣
	public static JMString Setting19 = new JMString() {
		{
			str(JMLanguage.Korean, "이 곡의 BEST 듀엣");
			str(JMLanguage.English, "This Song's Best DUET");
			str(JMLanguage.Japanese, "この曲のBEST Duet");
		}
	};
	//20 가장 먼저 듀엣에 참여해주세요!
	public static JMString Setting20 = new JMString() {
		{
			str(JMLanguage.Korean, "가장 먼저 듀엣에 참여해주세요!");
			str(JMLanguage.English, "Be the first DUET for this song!");
			str(JMLanguage.Japanese, "誰よりも早くDuetに挑戦してみよう！");
		}
	};
	//21 이 곡의 다른 듀엣
	public static JMString Setting21 = new JMString() {
		{
			str(JMLanguage.Korean, "이 곡의 다른 듀엣");
			str(JMLanguage.English, "DUETs for This Song");
			str(JMLanguage.Japanese, "この曲の他のDuet");
		}
	};
	//22 다른 듀엣이 아직 없습니다
	public static JMString Setting22 = new JMString() {
		{
			str(JMLanguage.Korean, "다른 듀엣이 아직 없습니다");
			str(JMLanguage.English, "No DUETs yet.");
			str(JMLanguage.Japanese, "他のDuetはまだありません。");
		}
	};
	public static JMString Join_Duet1 = new JMString() {
		{
			str(JMLanguage.Korean, "듀엣 참여하기");
			str(JMLanguage.English, "Join DUET");
			str(JMLanguage.Japanese, "Duet参加");
		}
	};
	// 알림_ Duet_Option
	public static JMString Duet_Option1 = new JMString() {
		{
			// This is a fragment with no placeholder, so the name is joined to it outside this
			// class. The Korean and Japanese texts read as a suffix after a name, while the
			// English text reads as a prefix before one. Whatever joins them has to respect that
			// per-language order, and editing only one language's wording can break the join for
			// that language.
			str(JMLanguage.Korean, "님과의 듀엣");
			str(JMLanguage.English, "Your DUET is with");
			str(JMLanguage.Japanese, "さんとのDuet");
		}
	};
	// 필터 첫 소개 화면
	public static JMString Filter1_1 = new JMString() {
		{
			str(JMLanguage.Korean, "얼굴을 인식합니다.");
			str(JMLanguage.English, "Recognizing faces…");
			str(JMLanguage.Japanese, "顔を認識します！");
		}
	};
	public static JMString Filter1_2 = new JMString() {
		{
			str(JMLanguage.Korean, "최근 이용한 효과가 노출 됩니다.");
			str(JMLanguage.English, "Your recent effects are shown here.");
			str(JMLanguage.Japanese, "最近使った効果が表示されます。");
		}
	};
	// 나에게 친구에게 적용되는 효과
	public static JMString Filter8 = new JMString() {
		{
			str(JMLanguage.Korean, "상대");
			str(JMLanguage.English, "Your DUET");
			str(JMLanguage.Japanese, "相手");
		}
	};
	public static JMString Filter9 = new JMString() {
		{
			str(JMLanguage.Korean, "나");
			str(JMLanguage.English, "You");
			str(JMLanguage.Japanese, "自分");
		}
	};
	public static JMString Filter10 = new JMString() {
		{
			str(JMLanguage.Korean, "함께");
			str(JMLanguage.English, "Together");
			str(JMLanguage.Japanese, "一緒");
		}
	};
	// 녹음 곡 다운로드
	public static JMString Song_Download1_1 = new JMString() {
		{
			str(JMLanguage.Korean, "혹시 아셨나요?");
			str(JMLanguage.English, "Did you know?");
			str(JMLanguage.Japanese, "知っていましたか？");
		}
	};
	//곡 가창 버튼
	public static JMString Song_Download3 = new JMString() {
		{
			str(JMLanguage.Korean, "노래 준비 중");
			str(JMLanguage.English, "Preparing");
			str(JMLanguage.Japanese, "曲準備中");
		}
	};
	/**
	 * The Korean and Japanese texts name the action, while the English text asks a question. Only
	 * the wording differs per language; the field is the same.
	 */
	public static JMString Record_Common3 = new JMString() {
		{
			str(JMLanguage.Korean, "건의하기");
			str(JMLanguage.English, "Having trouble?");
			str(JMLanguage.Japanese, "レポート");
		}
	};
	//신고팝업
	//제목 - 신고종류 선택
	public static JMString Report1 = new JMString() {
		{
			str(JMLanguage.Korean, "건의 종류 선택");
			str(JMLanguage.English, "Select inquiry type");
			str(JMLanguage.Japanese, "レポート内容の選択");
		}
	};
	//버튼 - 가사/반주음 싱크 오류
	public static JMString Report2 = new JMString() {
		{
			str(JMLanguage.Korean, "가사/반주음 싱크 오류");
			str(JMLanguage.English, "Lyrics/track sync error");
			str(JMLanguage.Japanese, "曲と歌詞のタイミングが合わない");
		}
	};
	//버튼 - 가사 오류
	public static JMString Report3 = new JMString() {
		{
			str(JMLanguage.Korean, "가사 오류");
			str(JMLanguage.English, "Lyrics error");
			str(JMLanguage.Japanese, "歌詞が間違っている");
		}
	};
	//버튼 - 반주음 오류
	public static JMString Report4 = new JMString() {
		{
			str(JMLanguage.Korean, "반주음 오류");
			str(JMLanguage.English, "Track error");
			str(JMLanguage.Japanese, "再生曲のエラー");
		}
	};
	//버튼 - 작사/작곡가 오류
	public static JMString Report5 = new JMString() {
		{
			str(JMLanguage.Korean, "작사/작곡가 오류");
			str(JMLanguage.English, "Wrong writers");
			str(JMLanguage.Japanese, "作詞/作曲家が違う");
		}
	};
	//버튼 - 기타
	public static JMString Report6 = new JMString() {
		{
			str(JMLanguage.Korean, "기타");
			str(JMLanguage.English, "Etc.");
			str(JMLanguage.Japanese, "その他");
		}
	};
	// 버튼 - 건의하기 (보내기 전)
	public static JMString Report8 = new JMString() {
		{
			str(JMLanguage.Korean, "건의");
			str(JMLanguage.English, "Send");
			str(JMLanguage.Japanese, "レポート");
		}
	};
	//신고 내용이 없을 때 - 팝업 1
	//제목 - 건의 항목을 선택해주세요.
	public static JMString Report8_1 = new JMString() {
		{
			str(JMLanguage.Korean, "건의 항목을 선택해주세요");
			str(JMLanguage.English, "Please select the type of problem.");
			str(JMLanguage.Japanese, "お問い合わせ項目をお選び下さい。");
		}
	};

	//신고 문구가 없을 때 - 팝업 1
	//제목 - 건의 내용을 입력해주세요
	public static JMString Report8_2 = new JMString() {
		{
			str(JMLanguage.Korean, "건의 내용을 입력해주세요");
			str(JMLanguage.English, "Please provide a description of the problem.");
			str(JMLanguage.Japanese, "お問い合わせ内容を入力して下さい。");
		}
	};
	//신고 성공 - 팝업 1
	public static JMString Report9 = new JMString() {
		{
			str(JMLanguage.Korean, "건의하기가 완료되었습니다.");
			str(JMLanguage.English, "Your feedback has been sent.");
			str(JMLanguage.Japanese, "レポートの送信完了");
		}
	};

	//Sing Option_전주 점프 버튼
	public static JMString Sing_Option1 = new JMString() {
		{
			str(JMLanguage.Korean, "전주 점프");
			str(JMLanguage.English, "Skip");
			str(JMLanguage.Japanese, "前奏スキップ");
		}
	};
	//Sing Option_볼륨조절 버튼
	public static JMString Sing_Option5 = new JMString() {
		{
			str(JMLanguage.Korean, "볼륨조절");
			str(JMLanguage.English, "Volume Control");
			str(JMLanguage.Japanese, "音量調節");
		}
	};

	//Sing Option_내 목소리 버튼
	public static JMString Sing_Option6 = new JMString() {
		{
			str(JMLanguage.Korean, "내 목소리");
			str(JMLanguage.English, "Your Voice");
			str(JMLanguage.Japanese, "自分の声");
		}
	};

	//Sing Option_키 조절 버튼
	public static JMString Sing_Option7 = new JMString() {
		{
			str(JMLanguage.Korean, "키 조절");
			str(JMLanguage.English, "Key Change");
			str(JMLanguage.Japanese, "キー設定");
		}
	};

	//Pause_계속 부르기 버튼
	public static JMString Menu_Pause1 = new JMString() {
		{
			str(JMLanguage.Korean, "계속 부르기");
			str(JMLanguage.English, "Resume");
			str(JMLanguage.Japanese, "続けて歌う");
		}
	};

	//Pause_새로 부르기 버튼
	public static JMString Menu_Pause2 = new JMString() {
		{
			str(JMLanguage.Korean, "새로 부르기");
			str(JMLanguage.English, "Start Over");
			str(JMLanguage.Japanese, "歌い直す");
		}
	};

	//Pause_구간 다시 부르기 버튼
	public static JMString Menu_Pause3 = new JMString() {
		{
			str(JMLanguage.Korean, "구간 다시 부르기");
			str(JMLanguage.English, "Re-Sing");
			str(JMLanguage.Japanese, "部分歌い直し");
		}
	};

	//Pause_끝내기 버튼
	public static JMString Menu_Pause4 = new JMString() {
		{
			str(JMLanguage.Korean, "끝내기");
			str(JMLanguage.English, "End");
			str(JMLanguage.Japanese, "終了");
		}
	};
	//Pause_READY 글씨
	public static JMString Menu_Pause5 = new JMString() {
		{
			// The same Latin text is stored for every language. It is still set once per language,
			// so each str call has to stay if this is ever localized.
			str(JMLanguage.Korean, "READY");
			str(JMLanguage.English, "READY");
			str(JMLanguage.Japanese, "READY");
		}
	};

	public static JMString Point_Solo1 = new JMString() {
		{
			str(JMLanguage.Korean, "내 노래 점수는?");
			str(JMLanguage.English, "Your score is….");
			str(JMLanguage.Japanese, "点数は？");
		}
	};

	//POINT_SOLO_4 저장하기 버튼_팝업1
	public static JMString Point_Solo4 = new JMString() {
		{
			str(JMLanguage.Korean, "저장하기");
			str(JMLanguage.English, "Save");
			str(JMLanguage.Japanese, "保存する");
		}
	};

	public static JMString Point_Solo8 = new JMString() {
		{
			// Each language places its own \n, and the Korean and Japanese lines keep a space on
			// both sides of it. The line break and the spacing are therefore decided per
			// translation, not shared.
			str(JMLanguage.Korean, "점수 기능 OFF \n 설정에서 관리할 수 있습니다");
			str(JMLanguage.English, "Scoring is turned OFF \nYou can change this in the settings.");
			str(JMLanguage.Japanese, "採点機能OFF \n 設定にて管理できます。");
		}
	};

	/**
	 * Point_Solo12 through Point_Solo33 are independent fields. Their numbers are part of the
	 * names, not positions in any list here, and the overall numbering skips values. Adding a
	 * message means declaring a new field.
	 */
	public static JMString Point_Solo12 = new JMString() {
		{
			str(JMLanguage.Korean, "너무 짧게 부르셨군요");
			str(JMLanguage.English, "Too short!");
			str(JMLanguage.Japanese, "短すぎますよ、もっと歌って♪");
		}
	};
	public static JMString Point_Solo13 = new JMString() {
		{
			str(JMLanguage.Korean, "당신의 목소리를 더 길게 듣고 싶어요~");
			str(JMLanguage.English, "Let us hear a bit more!");
			str(JMLanguage.Japanese, "あなたの歌声がもっと聞きたいな～");
		}
	};
	public static JMString Point_Solo14 = new JMString() {
		{
			str(JMLanguage.Korean, "에이~ 너무 짧아요!");
			str(JMLanguage.English, "Aw… too short!");
			str(JMLanguage.Japanese, "えー短すぎます!");
		}
	};
	public static JMString Point_Solo15 = new JMString() {
		{
			str(JMLanguage.Korean, "당신의 실력을 보여주세요!");
			str(JMLanguage.English, "Show us what you got!");
			str(JMLanguage.Japanese, "あなたの実力を見せて下さい!");
		}
	};
	public static JMString Point_Solo16 = new JMString() {
		{
			str(JMLanguage.Korean, "많이 긴장하셨나 봐요!");
			str(JMLanguage.English, "Are you nervous? Don't be!");
			str(JMLanguage.Japanese, "緊張していますか？");
		}
	};
	public static JMString Point_Solo17 = new JMString() {
		{
			str(JMLanguage.Korean, "앗! 다음엔 더 잘할 거예요!");
			str(JMLanguage.English, "Better luck next time!");
			str(JMLanguage.Japanese, "次はもっと上手に歌えますよ!");
		}
	};
	public static JMString Point_Solo18 = new JMString() {
		{
			str(JMLanguage.Korean, "잘 부르기 보단 자신감이 중요해요!");
			str(JMLanguage.English, "Remember, confidence is the most important thing in singing!");
			str(JMLanguage.Japanese, "張り切って歌いましょう!");
		}
	};
	public static JMString Point_Solo19 = new JMString() {
		{
			str(JMLanguage.Korean, "조금만 더 신나게 sing! sing!");
			str(JMLanguage.English, "That was pretty good! Wanna try again?");
			str(JMLanguage.Japanese, "もっと楽しんでSing! Sing!");
		}
	};
	public static JMString Point_Solo20 = new JMString() {
		{
			str(JMLanguage.Korean, "아자! 다시 한번 용기를 내서 Let's sing~!");
			str(JMLanguage.English, "You can do this! Give us one more!");
			str(JMLanguage.Japanese, "もう一度勇気を出して!!");
		}
	};
	public static JMString Point_Solo21 = new JMString() {
		{
			str(JMLanguage.Korean, "힘 내세요! 아직 실망하긴 일러요");
			str(JMLanguage.English, "Cheer up! We know there's more to you!");
			str(JMLanguage.Japanese, "頑張って! まだまだ、いけますよ～");
		}
	};
	public static JMString Point_Solo22 = new JMString() {
		{
			// The Korean and Japanese texts break onto two lines, but the English text has no \n
			// and shows as one line. Line breaks are not kept in step across languages.
			str(JMLanguage.Korean, "믿고 싶지 않아요~ \n 진짜 실력을 보여주세요!");
			str(JMLanguage.English, "We know you can do better!");
			str(JMLanguage.Japanese, "もっとできる!\n才能を発揮して＾＾");
		}
	};
	public static JMString Point_Solo23 = new JMString() {
		{
			str(JMLanguage.Korean, "당황 하지 말고 다시 한번 Sing!");
			str(JMLanguage.English, "Let's just say that was a practice run… Now for the real thing!");
			str(JMLanguage.Japanese, "緊張しないで、もう一度！");
		}
	};
	public static JMString Point_Solo24 = new JMString() {
		{
			str(JMLanguage.Korean, "중요한 것은 공기반! 소리반!");
			str(JMLanguage.English, "Don't forget to breathe!");
			str(JMLanguage.Japanese, "大事なのは音を感じること!");
		}
	};
	public static JMString Point_Solo25 = new JMString() {
		{
			str(JMLanguage.Korean, "여기가 바로 당신의 데뷔무대!!");
			str(JMLanguage.English, "This is where it all begins!");
			str(JMLanguage.Japanese, "ここがあなたのステージ!");
		}
	};
	public static JMString Point_Solo26 = new JMString() {
		{
			str(JMLanguage.Korean, "아까워요~ \n 다시 한번 고고 sing!");
			str(JMLanguage.English, "Almost! You'll slay it next time!");
			str(JMLanguage.Japanese, "惜しい! \n もう一度GO! GO! Sing!");
		}
	};
	public static JMString Point_Solo27 = new JMString() {
		{
			str(JMLanguage.Korean, "노래 좀 하시는군요~! ^^");
			str(JMLanguage.English, "You're really good!");
			str(JMLanguage.Japanese, "素敵な歌声ですね~^^");
		}
	};
	public static JMString Point_Solo28 = new JMString() {
		{
			str(JMLanguage.Korean, "고지가 눈 앞에!!");
			str(JMLanguage.English, "You're so close to the top!");
			str(JMLanguage.Japanese, "高得点まであと一歩!");
		}
	};
	public static JMString Point_Solo29 = new JMString() {
		{
			str(JMLanguage.Korean, "좋아요~ 이 기세 그대로 100점까지!");
			str(JMLanguage.English, "That was some seriously good singing! Now for the finale!");
			str(JMLanguage.Japanese, "いいですね～このまま１００点まで!");
		}
	};
	public static JMString Point_Solo30 = new JMString() {
		{
			str(JMLanguage.Korean, "와우, 가수가 나타났다!!");
			str(JMLanguage.English, "Are you sure you're not a pro? Cuz that was perfect!");
			str(JMLanguage.Japanese, "ワオ!! ウマすぎ!!");
		}
	};
	public static JMString Point_Solo31 = new JMString() {
		{
			str(JMLanguage.Korean, "최고예요!");
			str(JMLanguage.English, "Simply the best!");
			str(JMLanguage.Japanese, "最高!!!");
		}
	};
	public static JMString Point_Solo32 = new JMString() {
		{
			str(JMLanguage.Korean, "A++! 말이 필요없네요!");
			str(JMLanguage.English, "A++! No words needed!");
			str(JMLanguage.Japanese, "☆３つ!! 感動して言葉がでません!");
		}
	};
	public static JMString Point_Solo33 = new JMString() {
		{
			str(JMLanguage.Korean, "멋진 노래였어요.");
			str(JMLanguage.English, "That was great!");
			str(JMLanguage.Japanese, "素敵な歌でした。");
		}
	};

	public static JMString Point_Duet1 = new JMString() {
		{
			str(JMLanguage.Korean, "미리 보기 & 업로드");
			str(JMLanguage.English, "Preview & Upload");
			str(JMLanguage.Japanese, "プレビュー＆アップロード");
		}
	};
	public static JMString Mixing_Studio3 = new JMString() {
		{
			// The two %s slots are filled by position, so every translation must keep exactly two
			// of them in the same order. For example, with the values "a" and "b", the English
			// line gives "a | b part" and the Korean line gives "a | b 파트". Adding, dropping or
			// reordering a slot in one language makes it disagree with the arguments passed for
			// all languages.
			str(JMLanguage.Korean, "%s | %s 파트");
			str(JMLanguage.English, "%s | %s part");
			str(JMLanguage.Japanese, "%s | %s パート");
		}
	};
	public static JMString Mixing_Studio8 = new JMString() {
		{
			str(JMLanguage.Korean, "딜레이 레벨");
			str(JMLanguage.English, "Delay Level");
			str(JMLanguage.Japanese, "Delay Level");
		}
	};
	public static JMString Mixing_Studio9 = new JMString() {
		{
			str(JMLanguage.Korean, "딜레이 타임");
			str(JMLanguage.English, "Delay Time");
			str(JMLanguage.Japanese, "Delay Time");
		}
	};
	public static JMString Mixing_Studio13 = new JMString() {
		{
			str(JMLanguage.Korean, "목소리 볼륨 조절");
			str(JMLanguage.English, "Vocal volume control");
			str(JMLanguage.Japanese, "Vocal volume control");
		}
	};
	public static JMString Mixing_Studio14_1 = new JMString() {
		{
			str(JMLanguage.Korean, "녹음 목소리 싱크 조절");
			str(JMLanguage.English, "Adjust Voice Sync (Audio)");
			str(JMLanguage.Japanese, "Adjust Voice Sync (Audio)");
		}
	};
	public static JMString Mixing_Studio14_2 = new JMString() {
		{
			str(JMLanguage.Korean, "녹화 목소리 싱크 조절");
			str(JMLanguage.English, "Adjust Voice Sync (Video)");
			str(JMLanguage.Japanese, "Adjust Voice Sync (Video)");
		}
	};
	public static JMString Mixing_Studio14_3 = new JMString() {
		{
			str(JMLanguage.Korean, "※ 반주음이 들리지 않을 땐 ON으로 변경하세요.");
			str(JMLanguage.English, "※ If you can not hear the accompaniment, please change to ON.");
			str(JMLanguage.Japanese, "※ 伴奏音が聞こえない場合はONにしてください。");
		}
	};
	public static JMString Mixing_Studio14_4 = new JMString() {
		{
			str(JMLanguage.Korean, "반주음");
			str(JMLanguage.English, "Accompaniment");
			str(JMLanguage.Japanese, "伴奏音");
		}
	};
	public static JMString Mixing_Studio16_1 = new JMString() {
		{
			str(JMLanguage.Korean, "친구들이 방문할 수 있는 [My 채널]에\n내가 부른 노래를 업로드해보세요.");
			str(JMLanguage.English, "Upload your recordings to [My Channel] and show off your talents!");
			str(JMLanguage.Japanese, "友達にも見せられる[Myチャンネル]に \n歌った曲をアップロードしてみよう。");
		}
	};
	public static JMString Punch_in_out1 = new JMString() {
		{
			// The texts are identical to Menu_Pause3, but this is a separate object. Rewording one
			// of them leaves the other unchanged.
			str(JMLanguage.Korean, "구간 다시 부르기");
			str(JMLanguage.English, "Re-Sing");
			str(JMLanguage.Japanese, "部分歌い直し");
		}
	};
	public static JMString Punch_in_out11 = new JMString() {
		{
			str(JMLanguage.Korean, "알림");
			str(JMLanguage.English, "Alert");
			str(JMLanguage.Japanese, "お知らせ");
		}
	};
	public static JMString Punch_in_out12 = new JMString() {
		{
			str(JMLanguage.Korean, "다시 부르기 기능을 더 이상 이용하지 않고 믹싱스튜디오로 돌아갑니다. \n\n계속 하시겠습니까?");
			str(JMLanguage.English, "Stop Re-Sing and return to the Mixing Studio?");
			str(JMLanguage.Japanese, "歌い直し機能を利用せず、mixing studioに戻ります。\n戻りますか？");
		}
	};
	public static JMString Punch_in_out13 = new JMString() {
		{
			str(JMLanguage.Korean, "취소");
			str(JMLanguage.English, "Cancel");
			str(JMLanguage.Japanese, "いいえ");
		}
	};
	public static JMString Punch_in_out14 = new JMString() {
		{
			str(JMLanguage.Korean, "계속");
			str(JMLanguage.English, "Confirm");
			str(JMLanguage.Japanese, "戻る");
		}
	};
	//Punch In Out (나가기 버튼)
	public static JMString Punch_in_out16 = new JMString() {
		{
			// The texts are identical to Punch_in_out11 but kept as a separate field. Edits to one
			// do not carry over to the other.
			str(JMLanguage.Korean, "알림");
			str(JMLanguage.English, "Alert");
			str(JMLanguage.Japanese, "お知らせ");
		}
	};
	public static JMString Punch_in_out17 = new JMString() {
		{
			str(JMLanguage.Korean, "가창 곡이 저장되지 않습니다.\n계속 하시겠습니까?");
			str(JMLanguage.English, "Your recording has not been saved.\nDo you want to return?");
			str(JMLanguage.Japanese, "歌唱曲が保存されませんでした。\n続けますか？");
		}
	};
	public static JMString Punch_in_out18 = new JMString() {
		{
			str(JMLanguage.Korean, "취소");
			str(JMLanguage.English, "Cancel");
			str(JMLanguage.Japanese, "キャンセル");
		}
	};
	public static JMString Punch_in_out19 = new JMString() {
		{
			str(JMLanguage.Korean, "계속");
			str(JMLanguage.English, "Return");
			str(JMLanguage.Japanese, "続ける");
		}
	};
	public static JMString Punch_in_out23 = new JMString() {
		{
			str(JMLanguage.Korean, "다시 부른 노래가 적용되었습니다.");
			str(JMLanguage.English, "Your recording has been saved.");
			str(JMLanguage.Japanese, "歌い直した曲が保存されました。");
		}
	};
	public static JMString Punch_in_out27 = new JMString() {
		{
			// This offer notice is a plain sentence with no date or placeholder. Removing the
			// offer means changing or dropping this field in all three languages.
			str(JMLanguage.Korean, "*한시적으로 무료 제공됩니다.");
			str(JMLanguage.English, "*Free for a limited time only!");
			str(JMLanguage.Japanese, "*お試し期間中は無料でご利用頂けます。");
		}
	};

	public static JMString Recorded3 = new JMString() {
		{
			str(JMLanguage.Korean, "미리보기 이미지");
			str(JMLanguage.English, "Preview image");
			str(JMLanguage.Japanese, "プレビュー画像");
		}
	};
	public static JMString Recorded3_1 = new JMString() {
		{
			str(JMLanguage.Korean, "등록 시 포스팅 리스트에서 노출됩니다.");
			str(JMLanguage.English, "The image you uploaded will be shown on the posting list.");
			str(JMLanguage.Japanese, "登録後、投稿リストから見られます。");
		}
	};

	public static JMString Recorded4 = new JMString() {
		{
			str(JMLanguage.Korean, "썸네일 변경");
			str(JMLanguage.English, "Change thumbnail");
			str(JMLanguage.Japanese, "サムネイルの変更");
		}
	};
	public static JMString Recorded5 = new JMString() {
		{
			str(JMLanguage.Korean, "이 녹음곡에 대한 메모를 입력하세요.");
			str(JMLanguage.English, "Add a note for this recording");
			str(JMLanguage.Japanese, "保存した曲に関するメモを入力してください。");
		}
	};
	public static JMString Recorded7 = new JMString() {
		{
			str(JMLanguage.Korean, "내 녹음곡 저장 완료");
			str(JMLanguage.English, "Your recording has been saved.");
			str(JMLanguage.Japanese, "保存完了");
		}
	};
	public static JMString Recorded8 = new JMString() {
		{
			str(JMLanguage.Korean, "녹음곡 저장이 완료되었습니다.\n이 곡을 다른 사용자들과 함께 공유하기 위해 업로드 하시겠습니까?");
			str(JMLanguage.English, "Your recording has been saved. \n Do you want to upload it?");
			str(JMLanguage.Japanese, "曲が保存されました。\n TOWNにアップロードしますか？");
		}
	};
	public static JMString Recorded9 = new JMString() {
		{
			str(JMLanguage.Korean, "업로드");
			str(JMLanguage.English, "Upload");
			str(JMLanguage.Japanese, "アップロード");
		}
	};
	public static JMString Recorded12 = new JMString() {
		{
			str(JMLanguage.Korean, "음원 품질 평가");
			str(JMLanguage.English, "Rate this track");
			str(JMLanguage.Japanese, "音源評価");
		}
	};
	public static JMString Recorded13 = new JMString() {
		{
			str(JMLanguage.Korean, "별점을 입력해 주세요");
			str(JMLanguage.English, "Give stars!");
			str(JMLanguage.Japanese, "星をつけてみよう");
		}
	};
	public static JMString Recorded14 = new JMString() {
		{
			str(JMLanguage.Korean, "취소");
			str(JMLanguage.English, "Cancel");
			str(JMLanguage.Japanese, "キャンセル");
		}
	};
	public static JMString Recorded15 = new JMString() {
		{
			str(JMLanguage.Korean, "보내기");
			str(JMLanguage.English, "Confirm");
			str(JMLanguage.Japanese, "送信");
		}
	};
	public static JMString Recorded16 = new JMString() {
		{
			str(JMLanguage.Korean, "피드백이 전달되었습니다. 감사합니다.");
			str(JMLanguage.English, "Thank you for rating this track!");
			str(JMLanguage.Japanese, "評価をお送りしました。");
		}
	};
	public static JMString Recorded17 = new JMString() {
		{
			str(JMLanguage.Korean, "별점 전송에 실패했습니다. 동일 곡 가창 후 다시 별점을 전송할 수 있습니다.");
			str(JMLanguage.English, "Your ratings could not be sent. Please sing this track and try again!");
			str(JMLanguage.Japanese, "評価の送信に失敗しました。同じ伴奏音でもう一度歌唱した場合、評価ができます。");
		}
	};

	public static JMString Upload_Posting1 = new JMString() {
		{
			str(JMLanguage.Korean, "포스팅 업로드");
			str(JMLanguage.English, "Upload Posting");
			str(JMLanguage.Japanese, "投稿をアップロード");
		}
	};
	public static JMString Upload_Posting2 = new JMString() {
		{
			str(JMLanguage.Korean, "배경 이미지 설정");
			str(JMLanguage.English, "Set Background Image");
			str(JMLanguage.Japanese, "背景画像の設定");
		}
	};
	public static JMString Upload_Posting3 = new JMString() {
		{
			str(JMLanguage.Korean, "공개 범위");
			str(JMLanguage.English, "Privacy Settings");
			str(JMLanguage.Japanese, "公開範囲");
		}
	};
	//Upload Posting3_1 (Upload Posting3_3)
	public static JMString Upload_Posting3_3 = new JMString() {
		{
			// This notice and Upload_Posting3_4 describe how privacy changes spread between linked
			// DUET postings. Both should be reworded together if that rule changes.
			str(JMLanguage.Korean, "**업로드하는 포스팅 삭제 시 듀엣에 참여한 사람들의 포스팅 공개범위가 비공개로 변경됩니다.");
			str(JMLanguage.English, "** Deleting your DUET Posting will change the privacy setting of your DUETs' Postings to Private.");
			str(JMLanguage.Japanese, "**アップロードした投稿を削除するとデュエットに参加した方々の投稿の公開範囲も変更されます。");
		}
	};
	//Upload Posting3_2 (Upload Posting3_4)
	public static JMString Upload_Posting3_4 = new JMString() {
		{
			str(JMLanguage.Korean, "**참여한 듀엣 곡이 삭제 또는 비공개 됨에 따라 자동으로 포스팅의 공개범위가 비공개로 변경될 수 있습니다.");
			str(JMLanguage.English, "** If you've joined another person's DUET Posting, the privacy setting of your DUET Posting may be changed if the DUET Posting of the host is deleted or made private.");
			str(JMLanguage.Japanese, "**参加したデュエット曲が削除もしくは非公開にされたため、自動的に投稿の公開範囲が変更される場合があります。");
		}
	};
	//Upload Posting3_3 (Upload Posting3_5)
	public static JMString Upload_Posting3_5 = new JMString() {
		{
			str(JMLanguage.Korean, "동의하고 업로드");
			str(JMLanguage.English, "Agree and Upload");
			str(JMLanguage.Japanese, "アップロード");
		}
	};
	//Upload Posting3_3 (Upload Posting4_1)
	public static JMString Upload_Posting4_1 = new JMString() {
		{
			str(JMLanguage.Korean, "듀엣곡 업로드 후 삭제만 가능");
			str(JMLanguage.English, "You may not make changes to your DUET Posting (other than deleting it) after uploading it.");
			str(JMLanguage.Japanese, "Duetはアップロード後、削除のみ可能");
		}
	};
	//Upload Posting 6 (공개범위 : 전체 공개)
	public static JMString Upload_Posting6 = new JMString() {
		{
			str(JMLanguage.Korean, "전체 공개");
			str(JMLanguage.English, "Public");
			str(JMLanguage.Japanese, "全体公開");
		}
	};
	//Upload Posting 7 (전체 공개 - 안내문구)
	public static JMString Upload_Posting7 = new JMString() {
		{
			str(JMLanguage.Korean, "Town과 My 채널에서 확인할 수 있습니다.");
			str(JMLanguage.English, "Your Posting is shown in Town and My Channel");
			str(JMLanguage.Japanese, "TOWNとMYチャンネルで確認できます。");
		}
	};
	//Upload Posting 8 (공개범위 : 공유하기 공개)
	public static JMString Upload_Posting8 = new JMString() {
		{
			// The Korean and Japanese labels name a limited, link-only option, while the English
			// label is the single word Share. Upload_Posting9 and Upload_Posting21 carry the
			// explanation for this option.
			str(JMLanguage.Korean, "공유하기 공개");
			str(JMLanguage.English, "Share");
			str(JMLanguage.Japanese, "限定公開");
		}
	};
	//Upload Posting 9(공개범위 : 공유하기 공개 - 안내문구)
	public static JMString Upload_Posting9 = new JMString() {
		{
			str(JMLanguage.Korean, "Town과 채널에 노출되지 않으며 URL을 통해 공유할 수 있습니다.");
			str(JMLanguage.English, "Your Posting may only be shared by sharing its URL, and will not be displayed in Town or My Channel.");
			str(JMLanguage.Japanese, "TOWNとMYチャンネルでは公開されず、URLを通して共有されます。");
		}
	};
	//Upload Posting 10(공개범위 : CLUB 공개)
	public static JMString Upload_Posting10 = new JMString() {
		{
			str(JMLanguage.Korean, "CLUB 멤버 공개");
			str(JMLanguage.English, "CLUB");
			str(JMLanguage.Japanese, "CLUBのメンバーに公開");
		}
	};
	//Upload Posting 11(공개범위 : CLUB 공개 - 안내문구)
	public static JMString Upload_Posting11 = new JMString() {
		{
			str(JMLanguage.Korean, "가입하신 CLUB 내에만 공개됩니다.");
			str(JMLanguage.English, "Your Posting may only be viewed by your CLUB Members.");
			str(JMLanguage.Japanese, "所属したCLUBのみ公開されます。");
		}
	};
	//Upload Posting 12(공개범위 : 비공개)
	public static JMString Upload_Posting12 = new JMString() {
		{
			str(JMLanguage.Korean, "비공개");
			str(JMLanguage.English, "Private");
			str(JMLanguage.Japanese, "非公開");
		}
	};
	//Upload Posting 13(공개범위 : 비공개 - 안내문구)
	public static JMString Upload_Posting13 = new JMString() {
		{
			str(JMLanguage.Korean, "비밀 공유를 통해 지정한 사용자에게 공유할 수 있습니다.");
			str(JMLanguage.English, "Your Posting may only be viewed by users that you manually select.");
			str(JMLanguage.Japanese, "公開されません。");
		}
	};
	//Upload Posting 14(업로드 팝업)
	public static JMString Upload_Posting14 = new JMString() {
		{
			str(JMLanguage.Korean, "포스팅을 업로드 하지 않고 종료하시겠습니까?");
			str(JMLanguage.English, "Your Posting has not been uploaded. Do you want to quit?");
			str(JMLanguage.Japanese, "投稿をアップロードせずに終了しますか？");
		}
	};
	//Upload Posting 19(업로드 팝업 - 전체 공개)
	public static JMString Upload_Posting19 = new JMString() {
		{
			str(JMLanguage.Korean, "포스팅을 '전체 공개'로 업로드 합니다. \n업로드 하시겠습니까?");
			str(JMLanguage.English, "This Posting will be open to Public.\nDo you want to continue?");
			str(JMLanguage.Japanese, "投稿を全体公開しますか？");
		}
	};
	//Upload Posting 20(업로드 팝업 - CLUB 공개)
	public static JMString Upload_Posting20 = new JMString() {
		{
			str(JMLanguage.Korean, "포스팅을 'CLUB 멤버 공개'로 업로드 합니다. \n업로드 하시겠습니까?");
			str(JMLanguage.English, "This Posting will be open to CLUB Members only.\nDo you want to continue?");
			str(JMLanguage.Japanese, "投稿をClubメンバーに公開しますか？");
		}
	};
	//Upload Posting 21(업로드 팝업 - 공유하기 공개)
	public static JMString Upload_Posting21 = new JMString() {
		{
			str(JMLanguage.Korean, "포스팅을 '공유하기 공개'로 업로드 합니다. \n업로드 하시겠습니까?");
			str(JMLanguage.English, "This Posting may only be viewed by people knowing its URL address.\nDo you want to continue?");
			str(JMLanguage.Japanese, "投稿を限定公開しますか？");
		}
	};
	//Upload Posting 22(업로드 팝업 - 비공개)
	public static JMString Upload_Posting22 = new JMString() {
		{
			str(JMLanguage.Korean, "포스팅을 '비공개'로 업로드 합니다. \n업로드 하시겠습니까?");
			str(JMLanguage.English, "This Posting will be Private.\nDo you want to continue?");
			str(JMLanguage.Japanese, "投稿を非公開でアップロードしますか？");
		}
	};
	//Upload Posting 23(업로드 팝업)
	public static JMString Upload_Posting23 = new JMString() {
		{
			str(JMLanguage.Korean, "업로드 중");
			str(JMLanguage.English, "Uploading");
			str(JMLanguage.Japanese, "アップロード中");
		}
	};
	//Upload Posting 26(업로드 팝업)
	public static JMString Upload_Posting26 = new JMString() {
		{
			str(JMLanguage.Korean, "노래 인코딩중");
			str(JMLanguage.English, "Encoding");
			str(JMLanguage.Japanese, "歌をencording中");
		}
	};

	// Upload Image2
	public static JMString Upload_Image2 = new JMString() {
		{
			// The maximum of 12 is written into all three texts. Upload_Image8 repeats the same
			// number, so a new limit has to be changed in both fields and in every language.
			str(JMLanguage.Korean, "최대 12장까지 등록할 수 있습니다.");
			str(JMLanguage.English, "Up to 12 pictures can be uploaded.");
			str(JMLanguage.Japanese, "最大12枚まで登録が可能です。");
		}
	};
	// Upload Image4
	public static JMString Upload_Image4 = new JMString() {
		{
			// The single %d takes the count shown on the confirm button. With a count of 3, the
			// English line gives "Confirm (3)". If String.format fills it, a non-integer argument
			// throws IllegalFormatConversionException. All three translations must keep exactly
			// one %d.
			str(JMLanguage.Korean, "완료 (%d)");
			str(JMLanguage.English, "Confirm (%d)");
			str(JMLanguage.Japanese, "完了 (%d)");
		}
	};
	// Upload Image5
	public static JMString Upload_Image5 = new JMString() {
		{
			str(JMLanguage.Korean, "사진을 움직여 화면에 보여지는 영역을 설정하세요.");
			str(JMLanguage.English, "Drag the image so that the area you want shown is centered.");
			str(JMLanguage.Japanese, "画像を動かして表示される範囲を設定しよう。");
		}
	};
	// Upload Image6
	public static JMString Upload_Image6 = new JMString() {
		{
			str(JMLanguage.Korean, "이미지 선택을 취소하시겠습니까?");
			str(JMLanguage.English, "Do you want to quit without selecting an image?");
			str(JMLanguage.Japanese, "画像の選択を取消しますか？");
		}
	};
	// Upload Image7
	public static JMString Upload_Image7 = new JMString() {
		{
			str(JMLanguage.Korean, "편집한 이미지가 저장되지 않습니다.\n계속 하시겠습니까?");
			str(JMLanguage.English, "Image has not been saved. Do you want to continue without saving?");
			str(JMLanguage.Japanese, "編集したイメージは保存されません。\nよろしいでしょうか？");
		}
	};
	// Upload Image8
	public static JMString Upload_Image8 = new JMString() {
		{
			// The 12 here must match Upload_Image2. Nothing links the two fields, so they only
			// agree if both are edited together.
			str(JMLanguage.Korean, "이미지는 최대 12장까지 선택이 가능합니다.");
			str(JMLanguage.English, "You can select a maximum of 12 images.");
			str(JMLanguage.Japanese, "画像は最大12枚まで選択可能です。");
		}
	};
	// Dialog Save 1_1
	public static JMString Dialog_Save1_1 = new JMString() {
		{
			str(JMLanguage.Korean, "영상 썸네일 생성 중");
			str(JMLanguage.English, "Preparing Thumbnails");
			str(JMLanguage.Japanese, "サムネイル作成中");
		}
	};
	// Upload Description1
	public static JMString Upload_Description1 = new JMString() {
		{
			str(JMLanguage.Korean, "듀엣 포스팅 업로드");
			str(JMLanguage.English, "Upload DUET Posting");
			str(JMLanguage.Japanese, "Duetをアップロードする");
		}
	};
	// Upload Description2
	public static JMString Upload_Description2 = new JMString() {
		{
			str(JMLanguage.Korean, "이 듀엣곡에 대한 설명을 입력해 주세요!");
			str(JMLanguage.English, "Please describe this DUET Posting.");
			str(JMLanguage.Japanese, "Duet曲に関する説明を入力してください。");
		}
	};
}

/**
 * Table of user-facing texts. Each field is a JMString holding one Korean, one English and one
 * Japanese text, each set through str. Every entry here sets all three languages, even where the
 * text is the same in each, so a new entry should do the same. The Korean and Japanese literals,
 * and the single-character ellipsis in some English texts, need the file to be compiled with the
 * encoding it is saved in.
 */
static public class Town extends com.cyrerio.everysing.server.structure.LSA2.Town
{
	/**
	 * Each field is an anonymous subclass whose instance initializer calls str. Java runs that
	 * block only after the JMString constructor returns, so the texts are present once
	 * construction is complete. All fields are built once, when the class is first initialized, in
	 * declaration order. The fields are not final, so an assignment anywhere else replaces the
	 * text for every later reader.
	 */
	public static JMString Feed2 = new JMString()
	{
		{
			// Feed2 to Feed6 use the same Latin text in all three languages. Each language still
			// has its own line, so changing one translation touches only that line.
			this.str(JMLanguage.Korean, "FEED");
			this.str(JMLanguage.English, "FEED");
			this.str(JMLanguage.Japanese, "FEED");
		}
	};
	public static JMString Feed3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB");
			this.str(JMLanguage.English, "CLUB");
			this.str(JMLanguage.Japanese, "CLUB");
		}
	};
	public static JMString Feed4 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "TODAY");
			this.str(JMLanguage.English, "TODAY");
			this.str(JMLanguage.Japanese, "TODAY");
		}
	};
	public static JMString Feed5 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "WEEKLY HOT");
			this.str(JMLanguage.English, "WEEKLY HOT");
			this.str(JMLanguage.Japanese, "WEEKLY HOT");
		}
	};
	public static JMString Feed6 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "MONTHLY HOT");
			this.str(JMLanguage.English, "MONTHLY HOT");
			this.str(JMLanguage.Japanese, "MONTHLY HOT");
		}
	};
	public static JMString Feed7 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "명예의 전당");
			this.str(JMLanguage.English, "Hall of Fame");
			this.str(JMLanguage.Japanese, "殿堂入り");
		}
	};

	public static JMString Feed13 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "알림");
			this.str(JMLanguage.English, "Notifications");
			this.str(JMLanguage.Japanese, "Notifications");
		}
	};

	public static JMString Feed14 = new JMString()
	{
		{
			// Line breaks are part of each language's text and need not line up. Here Korean and
			// English break after the first sentence, and the Japanese text has no break. The
			// space before \n stays in the string.
			this.str(JMLanguage.Korean, "변경 사항이 저장되지 않았습니다. \n취소하시겠습니까?");
			this.str(JMLanguage.English, "The changes are not saved. \nDo you want to continue without saving?");
			this.str(JMLanguage.Japanese, "変更が完了しませんでした。取り消しますか？");
		}
	};
	
	public static JMString Feed17 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "확인");
			this.str(JMLanguage.English, "Confirm");
			this.str(JMLanguage.Japanese, "確認");
		}
	};
	
	

	public static JMString Club4 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청");
			this.str(JMLanguage.English, "Apply");
			this.str(JMLanguage.Japanese, "所属申請");
		}
	};
	public static JMString Club5 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "신청 취소");
			this.str(JMLanguage.English, "Cancel Application");
			this.str(JMLanguage.Japanese, "申請を取消す");
		}
	};
	/**
	 * Club6 and Club181 hold identical texts in all three languages. They are separate objects, so
	 * editing one leaves the other as it is.
	 */
	public static JMString Club6 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 정보");
			this.str(JMLanguage.English, "CLUB Information");
			this.str(JMLanguage.Japanese, "CLUBの情報");
		}
	};
	/**
	 * Club7 and Club68 match in Korean and English but differ in Japanese ("CLUBの管理" here,
	 * "クラブの管理" there). Sharing one field between them would change what one of them shows in
	 * Japanese.
	 */
	public static JMString Club7 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 관리");
			this.str(JMLanguage.English, "CLUB Management");
			this.str(JMLanguage.Japanese, "CLUBの管理");
		}
	};
	
	
	
	public static JMString Club10 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "포스팅");
			this.str(JMLanguage.English, "Posting");
			this.str(JMLanguage.Japanese, "投稿");
		}
	};
	public static JMString Club11 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "톡톡");
			this.str(JMLanguage.English, "Talk");
			this.str(JMLanguage.Japanese, "トーク");
		}
	};
	public static JMString Club12 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "멤버");
			this.str(JMLanguage.English, "Member");
			this.str(JMLanguage.Japanese, "メンバー");
		}
	};
			
	
	
	/**
	 * Club15 and Club158 share their Korean and English texts, but their Japanese texts differ.
	 * Club17 and Club156 differ the same way.
	 */
	public static JMString Club15 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "허가제 CLUB");
			this.str(JMLanguage.English, "Private CLUB");
			this.str(JMLanguage.Japanese, "非公開のCLUB");
		}
	};
	public static JMString Club16 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입 신청서 작성 후, CLUB 리더의 승인이 있어야 가입이 가능합니다.");
			this.str(JMLanguage.English, "To join a Private CLUB, your application must be approved by the CLUB Leader.");
			this.str(JMLanguage.Japanese, "所属申請書を作成後、CLUBのリーダーの承認が必要です。");
		}
	};
	
	public static JMString Club17 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "공개 CLUB");
			this.str(JMLanguage.English, "Public CLUB");
			this.str(JMLanguage.Japanese, "公開のCLUB");
		}
	};
	public static JMString Club18 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "신청 즉시 가입되는 공개 CLUB입니다.");
			this.str(JMLanguage.English, "Anyone can join a Public CLUB.");
			this.str(JMLanguage.Japanese, "随時所属が可能なCLUBです。");
		}
	};
	
	
	public static JMString Club19 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "톡톡 메뉴는 CLUB 멤버만 이용할 수 있습니다.");
			this.str(JMLanguage.English, "Talk is only available for CLUB members");
			this.str(JMLanguage.Japanese, "トークメニューはCLUBメンバーのみご利用頂けます。");
		}
	};
	
	
	public static JMString Club20 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "랭킹 안내");
			this.str(JMLanguage.English, "Ranking information");
			this.str(JMLanguage.Japanese, "ランキング情報");
		}
	};
	public static JMString Club21 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "현재 랭킹 정보를 알려드립니다");
			// The English ends in a single ellipsis character, not three dots. Club43 and Club52
			// use the same character.
			this.str(JMLanguage.English, "This CLUB's current rank is…");
			this.str(JMLanguage.Japanese, "現在のランキング情報をお知らせします。");
		}
	};
	/************************************
	 * Club22 미사용
	 ************************************/
	public static JMString Club23 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 레벨");
			this.str(JMLanguage.English, "CLUB Level");
			this.str(JMLanguage.Japanese, "CLUBレベル");
		}
	};
	
	public static JMString Club24 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "누적 활동 지수");
			this.str(JMLanguage.English, "CAPs(Club Activity Points) earned");
			this.str(JMLanguage.Japanese, "アクティビティ合計ポイント");
		}
	};
	
	/**
	 * One %d placeholder. If filled through String.format, %d takes only integral values such as
	 * int, long, Integer or BigInteger. For example, 1500 gives "1500 points", while a String
	 * argument throws IllegalFormatConversionException.
	 */
	public static JMString Club25 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "%d점");
			this.str(JMLanguage.English, "%d points");
			this.str(JMLanguage.Japanese, "%d点");
		}
	};
	
	/**
	 * Two %d placeholders: the level comes first and the point count second, in all three
	 * languages. Korean and Japanese change the word order around them but keep the placeholder
	 * order. For example, 5 and 1200 give "To advance to CLUB Level 5, you need 1200 CLUB activity
	 * points." A translation that needs the numbers the other way round must use indexed
	 * placeholders such as %2$d rather than swapping the plain ones.
	 */
	public static JMString Club26 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "레벨 %d로 상승하기 위해서 CLUB 활동 지수 %d점이 필요합니다.");
			this.str(JMLanguage.English, "To advance to CLUB Level %d, you need %d CLUB activity points.");
			this.str(JMLanguage.Japanese, "レベル %dになるためにはCLUB活動指数%d点が必要となります。");
		}
	};
	
	/**
	 * Suffixed names such as Club26_1 are fields of their own. Nothing ties them to Club26 except
	 * the name.
	 */
	public static JMString Club26_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 최고 레벨을 달성하셨습니다. 축하합니다!");
			this.str(JMLanguage.English, "Congratulations! Your CLUB has reached the highest possible Level!");
			this.str(JMLanguage.Japanese, "CLUBが最高レベルに到達しました。おめでとうございます！");
		}
	};
	
	
	/**
	 * Same texts as Club4, as a separate object. Editing one leaves the other unchanged.
	 */
	public static JMString Club27 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청");
			this.str(JMLanguage.English, "Apply");
			this.str(JMLanguage.Japanese, "所属申請");
		}
	};
	/************************************
	 * Club28 미사용
	 ************************************/
	
	public static JMString Club29 = new JMString()
	{
		{
			// The 300-character limit is written into each language separately, so changing it
			// means editing all three lines. Club140 and Club177 also state 300, and Club121 and
			// Club189 state 100.
			this.str(JMLanguage.Korean, "가입신청서를 작성해 주세요. (필수, 300자 이내)");
			this.str(JMLanguage.English, "Please complete your application (required, max 300 characters)");
			this.str(JMLanguage.Japanese, "所属申請書を作成してください。(必須、300文字以内)");
		}
	};
	
	public static JMString Club30 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청이 완료되었습니다.");
			this.str(JMLanguage.English, "Your application has been submitted.");
			this.str(JMLanguage.Japanese, "所属申請が完了しました。");
		}
	};
	
	/**
	 * Club31, Club33 and Club35 carry identical texts as three separate objects.
	 */
	public static JMString Club31 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입");
			this.str(JMLanguage.English, "Join CLUB");
			this.str(JMLanguage.Japanese, "CLUBに所属");
		}
	};
	
	/**
	 * One %s placeholder. Korean and Japanese put it before "CLUB" and English puts it after. That
	 * is fine because only one argument fills it; Club39 and Club41 do the same.
	 */
	public static JMString Club32 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "%s CLUB에 가입하시겠습니까?");
			this.str(JMLanguage.English, "Do you wish to join CLUB %s?");
			this.str(JMLanguage.Japanese, "%s CLUBに所属しますか？");
		}
	};
	
	public static JMString Club33 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입");
			this.str(JMLanguage.English, "Join CLUB");
			this.str(JMLanguage.Japanese, "CLUBに所属");
		}
	};
	
	public static JMString Club34 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "하나의 CLUB만 가입하실 수 있습니다.");
			this.str(JMLanguage.English, "You may only join one CLUB at a time.");
			this.str(JMLanguage.Japanese, "一つのCLUBしか所属できません。");
		}
	};
	
	public static JMString Club35 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입");
			this.str(JMLanguage.English, "Join CLUB");
			this.str(JMLanguage.Japanese, "CLUBに所属");
		}
	};
	
	public static JMString Club36 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 멤버 정원 초과로 가입할 수 없습니다.");
			this.str(JMLanguage.English, "You cannot join this CLUB at this time because this CLUB has reached maximum capacity.");
			this.str(JMLanguage.Japanese, "人数上限により所属できません。");
		}
	};
	
	public static JMString Club37 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입신청 취소");
			this.str(JMLanguage.English, "Cancel Application");
			this.str(JMLanguage.Japanese, "CLUB所属申請を取消す");
		}
	};
	
	public static JMString Club38 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입신청을 취소하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to cancel your CLUB application?");
			this.str(JMLanguage.Japanese, "CLUB所属申請を取消しますか？");
		}
	};
	
	public static JMString Club39 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "%s CLUB에 가입되었습니다.");
			this.str(JMLanguage.English, "You have succefully joined CLUB %s.");
			this.str(JMLanguage.Japanese, "%s CLUBに所属しました。");
		}
	};
	public static JMString Club40 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입 대기 중에는 새로운 CLUB에 가입할 수 없습니다. 이전 신청 취소 후 새로운 CLUB에 가입할 수 있습니다.");
			this.str(JMLanguage.English, "You may not apply to join a CLUB while you have a pending application to join another CLUB. You may cancel your existing application if you would like to join another CLUB.");
			this.str(JMLanguage.Japanese, "所属申請中にはCLUB開設ができません。 申請を取消してから新しいCLUB開設が可能です。");
		}
	};
	
	public static JMString Club41 = new JMString()
	{
		{
			// Korean and Japanese break this text with \n, while English runs on one line.
			this.str(JMLanguage.Korean, "%s CLUB의 가입 신청이 취소됩니다. \n계속하시겠습니까?");
			this.str(JMLanguage.English, "Your request to join CLUB %s will cancel. Do you wish to continue?");
			this.str(JMLanguage.Japanese, "%s CLUBの所属申請がキャンセルされます。 \nよろしいでしょうか？");
		}
	};
	
	public static JMString Club42 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "회원님은 다수의 신고로 인해 CLUB 가입이 제한됩니다.");
			this.str(JMLanguage.English, "You are restricted from joining a CLUB because other members have filed multiple reports against you.");
			this.str(JMLanguage.Japanese, "会員様は多くの報告により、CLUB所属が制限されています。");
		}
	};
	
	
	public static JMString Club43 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "업로드 된 포스팅이 없습니다.");
			this.str(JMLanguage.English, "It's awfully quiet here…");
			this.str(JMLanguage.Japanese, "投稿がありません");
		}
	};
	
	public static JMString Club44 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "글쓰기");
			this.str(JMLanguage.English, "Post");
			this.str(JMLanguage.Japanese, "書く");
		}
	};
	
	public static JMString Club45 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "공지");
			this.str(JMLanguage.English, "Announcement");
			this.str(JMLanguage.Japanese, "お知らせ");
		}
	};
	
	//Club46 미사용
	//Club47 미사용
	
	public static JMString Club48 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "톡톡 상세");
			this.str(JMLanguage.English, "Talk details");
			this.str(JMLanguage.Japanese, "CLUB管理");
		}
	};
	
	//Club49 미사용
	//Club50 미사용
	
	public static JMString Club51 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "게시글 신고");
			this.str(JMLanguage.English, "Report this posting");
			this.str(JMLanguage.Japanese, "報告する");
		}
	};
	
	public static JMString Club52 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "등록된 게시글이 없습니다.");
			this.str(JMLanguage.English, "It's awfully quiet here…");
			this.str(JMLanguage.Japanese, "投稿がありません。");
		}
	};
	
	/************************************
	 * Club53 미사용
	 ************************************/
	/************************************
	 * Club54 미사용
	 ************************************/
	/************************************
	 * Club55 미사용
	 ************************************/
	
	public static JMString Club56 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "게시글 수정");
			this.str(JMLanguage.English, "Edit Posting");
			this.str(JMLanguage.Japanese, "コメント修正");
		}
	};
	
	/************************************
	 * Club57 미사용
	 ************************************/
	public static JMString Club58 = new JMString()
	{
		{
			// English writes the limit as "2,000", while Korean and Japanese write "2000", so
			// searching for one form misses the other. Club65 and Club106 state the same limit.
			this.str(JMLanguage.Korean, "내용을 입력해 주세요. (필수, 2000자 이내)");
			this.str(JMLanguage.English, "Please enter your comment (required, max 2,000 characters)");
			this.str(JMLanguage.Japanese, "内容を入力してください。[必須]2000文字以内");
			
		}
	};
	
	public static JMString Club59 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "게시글 삭제");
			this.str(JMLanguage.English, "Delete Posting");
			this.str(JMLanguage.Japanese, "コメント削除");
		}
	};
	
	public static JMString Club60 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해당 게시글을 삭제하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to delete this Posting?");
			this.str(JMLanguage.Japanese, "削除しますか？");
		}
	};
	
	public static JMString Club61 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "삭제");
			this.str(JMLanguage.English, "Delete");
			this.str(JMLanguage.Japanese, "削除");
		}
	};
	
	public static JMString Club62_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "입력한 내용으로 수정하시겠습니까?");
			this.str(JMLanguage.English, "Continue with the changes?");
			this.str(JMLanguage.Japanese, "入力した内容で修正しますか？");
		}
	};
	public static JMString Club63 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "수정");
			this.str(JMLanguage.English, "Edit");
			this.str(JMLanguage.Japanese, "修正");
		}
	};
	
	public static JMString Club64 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "게시글 등록");
			this.str(JMLanguage.English, "Upload this Posting");
			this.str(JMLanguage.Japanese, "登録");
		}
	};
	
	public static JMString Club65 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "내용을 입력해 주세요. (필수, 2000자 이내)");
			this.str(JMLanguage.English, "Please enter your comment (required, max 2,000 characters)");
			// The Japanese here has a blank line (\n\n) before the limit. Club58 has no break at
			// that point and Club106 has one, so the three inputs' Japanese prompts are laid out
			// differently.
			this.str(JMLanguage.Japanese, "内容を入力してください。\n\n[必須]2000文字以内");
		}
	};
	
	public static JMString Club66 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "등록");
			this.str(JMLanguage.English, "Upload");
			this.str(JMLanguage.Japanese, "登録");
		}
	};
	
	public static JMString Club67 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "입력한 게시글을 등록 하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to upload this Posting?");
			this.str(JMLanguage.Japanese, "登録しますか？");
		}
	};
	
	public static JMString Club68 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 관리");
			this.str(JMLanguage.English, "CLUB Management");
			this.str(JMLanguage.Japanese, "クラブの管理");
		}
	};
	
	/**
	 * One %s placeholder. Through String.format any object fits it, so 24 and "24" both give "24
	 * Members". Korean and Japanese place it after the label and English before it.
	 */
	public static JMString Club69 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "멤버 수 %s");
			this.str(JMLanguage.English, "%s Members");
			this.str(JMLanguage.Japanese, "メンバー数%s");
		}
	};
	
	public static JMString Club70 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "%s 개설");
			this.str(JMLanguage.English, "Since %s");
			this.str(JMLanguage.Japanese, "%s 開設");
		}
	};
	
	
	public static JMString Club71 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "엠블럼 변경");
			this.str(JMLanguage.English, "Edit Emblem");
			this.str(JMLanguage.Japanese, "エンブレムの変更");
		}
	};
	
	public static JMString Club72	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "채널 커버 변경");
			this.str(JMLanguage.English, "Edit Channel Cover");
			this.str(JMLanguage.Japanese, "カバー画像の変更");
		}
	};
	
	public static JMString Club73	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "소개글 변경");
			this.str(JMLanguage.English, "Edit Description");
			this.str(JMLanguage.Japanese, "プロフィールの変更");
		}
	};
	
	public static JMString Club74	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 초대하기");
			this.str(JMLanguage.English, "Invite to CLUB");
			this.str(JMLanguage.Japanese, "CLUBを紹介する");
		}
	};
	
	public static JMString Club75	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "멤버 관리");
			this.str(JMLanguage.English, "Manage Members");
			this.str(JMLanguage.Japanese, "メンバー管理");
		}
	};
	
	public static JMString Club76	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청 관리");
			this.str(JMLanguage.English, "Application Management");
			this.str(JMLanguage.Japanese, "所属申請の管理");
		}
	};
	
	public static JMString Club77	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 히스토리");
			this.str(JMLanguage.English, "CLUB History");
			this.str(JMLanguage.Japanese, "CLUBのHistory");
		}
	};
	
	public static JMString Club78	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입 설정");
			this.str(JMLanguage.English, "CLUB Application Settings");
			this.str(JMLanguage.Japanese, "CLUBの所属設定");
		}
	};
	
	public static JMString Club79	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 리더 양도");
			this.str(JMLanguage.English, "Transfer CLUB Leadership");
			this.str(JMLanguage.Japanese, "CLUBのリーダー変更");
		}
	};
	
	public static JMString Club80	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 해체");
			this.str(JMLanguage.English, "Disband CLUB");
			this.str(JMLanguage.Japanese, "CLUBの削除");
		}
	};
	
	public static JMString Club81	 = new JMString()
	{
		{
			// Club71 and Club81 hold identical texts as separate objects. Club74 and Club108 are
			// another such pair.
			this.str(JMLanguage.Korean, "엠블럼 변경");
			this.str(JMLanguage.English, "Edit Emblem");
			this.str(JMLanguage.Japanese, "エンブレムの変更");
		}
	};
	
	/************************************
	 * Club82 미사용
	 ************************************/
	
	public static JMString Club83	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "엠블럼 업로드");
			this.str(JMLanguage.English, "Upload Emblem");
			this.str(JMLanguage.Japanese, "アップロード");
		}
	};
	
	/************************************
	 * Club84	미사용
	 ************************************/
	/************************************
	 * Club85	미사용
	 ************************************/
	/************************************
	 * Club86	미사용
	 ************************************/
	/************************************
	 * Club87	미사용
	 ************************************/
	/************************************
	 * Club88	미사용
	 ************************************/
	
	public static JMString Club89	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "엠블럼 삭제");
			this.str(JMLanguage.English, "Delete Emblem");
			this.str(JMLanguage.Japanese, "エンブレムをを削除する");
		}
	};
	
	public static JMString Club90	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "현재 등록된 엠블럼을 삭제하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to delete the current CLUB Emblem?");
			this.str(JMLanguage.Japanese, "エンブレムを削除しますか？");
		}
	};
	/************************************
	 * Club91	미사용
	 ************************************/
	/************************************
	 * Club92	미사용
	 ************************************/
	/************************************
	 * Club93	미사용
	 ************************************/
	
	
	public static JMString Club94	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "커버 이미지 업로드");
			this.str(JMLanguage.English, "Upload Cover Image");
			this.str(JMLanguage.Japanese, "アップロード");
		}
	};
	
	public static JMString Club95	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "커버 이미지 삭제");
			this.str(JMLanguage.English, "Delete Cover Image");
			this.str(JMLanguage.Japanese, "削除");
		}
	};
	
	
	/************************************
	 * Club96	미사용
	 ************************************/
	/************************************
	 * Club97	미사용
	 ************************************/
	/************************************
	 * Club98	미사용
	 ************************************/
	/************************************
	 * Club99	미사용
	 ************************************/
	/************************************
	 * Club100	미사용
	 ************************************/
	
	public static JMString Club101 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "현재 등록된 커버 이미지를 삭제하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to delete this cover image?");
			this.str(JMLanguage.Japanese, "カバー画像を削除しますか？");
		}
	};
	/************************************
	 * Club102	미사용
	 ************************************/
	/************************************
	 * Club103	미사용
	 ************************************/
	/************************************
	 * Club104	미사용
	 ************************************/
	
	public static JMString Club105_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 소개글은 언제든지 변경하실 수 있습니다.");
			this.str(JMLanguage.English, "CLUB Descriptions can be edited anytime.");
			this.str(JMLanguage.Japanese, "CLUBのプロフィールはいつでも変更が可能です。");
		}
	};
	
	
	public static JMString Club106 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "내용을 입력해 주세요. (필수, 2000자 이내)");
			this.str(JMLanguage.English, "Please enter CLUB description (required, max 2,000 characters)");
			this.str(JMLanguage.Japanese, "内容を入力してください。\n[必須]2000文字以内");
		}
	};
	
	/************************************
	 * Club107	미사용
	 ************************************/
	
	
	public static JMString Club108	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 초대하기");
			this.str(JMLanguage.English, "Invite to CLUB");
			this.str(JMLanguage.Japanese, "CLUBを紹介する");
		}
	};
	
	//Club109 미사용
	
	public static JMString Club110	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "URL 복사");
			this.str(JMLanguage.English, "Copy URL");
			this.str(JMLanguage.Japanese, "URLコピー");
		}
	};
	
	public static JMString Club111	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "URL 공유");
			this.str(JMLanguage.English, "Share URL");
			this.str(JMLanguage.Japanese, "URL共有");
		}
	};
	
	public static JMString Club112	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "URL이 복사되었습니다.");
			this.str(JMLanguage.English, "URL has been copied.");
			this.str(JMLanguage.Japanese, "URLがコピーされました。");
		}
	};
	
	public static JMString Club113	 = new JMString()
	{
		{
			// Two %s placeholders: the inviting user's name first and the club name second, in all
			// three languages. For example, "X" and "Y" give "X has invited you to CLUB Y. \n
			// Visit now!" The space after \n in the English is kept in the string.
			this.str(JMLanguage.Korean, "%s님이 당신을 %s CLUB으로 초대하셨습니다. \n지금 방문해 보세요!");
			this.str(JMLanguage.English, "%s has invited you to CLUB %s. \n Visit now!");
			this.str(JMLanguage.Japanese, "%s さんがあなたを %s CLUBに招待しました。\n今すぐ確認しよう！");
		}
	};
	
	//Club114 미사용
	
	public static JMString Club115	 = new JMString()
	{
		{
			// Two %d placeholders with a literal slash between them. For example, 12 and 30 give
			// "12/30 member". The word after the numbers stays the same whatever values are
			// passed.
			this.str(JMLanguage.Korean, "%d/%d 멤버");
			this.str(JMLanguage.English, "%d/%d member");
			this.str(JMLanguage.Japanese, "%d/%d メンバー");
		}
	};
	
	//Club116 미사용
	
	public static JMString Club117	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "멤버 자격 해지");
			this.str(JMLanguage.English, "Remove Member from CLUB");
			this.str(JMLanguage.Japanese, "メンバーから外す");
		}
	};
	
	public static JMString Club118	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 최대 멤버 수");
			this.str(JMLanguage.English, "CLUB Maximum Capacity");
			this.str(JMLanguage.Japanese, "CLUBの制限人数");
		}
	};
	
	public static JMString Club119	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB이 레벨업을 할수록 최대 멤버 수가 증가됩니다! \n자세한 내용은 FAQ를 참고하세요!");
			this.str(JMLanguage.English, "The maximum capacity of a CLUB will increase as it levels up.\nCheck our FAQ for details!");
			this.str(JMLanguage.Japanese, "CLUBがレベルアップするほど、\nメンバー上限数が増えます。\n詳しくはFAQでご確認いただけます。");
		}
	};
	
	public static JMString Club120	 = new JMString()
	{
		{
			// One %s placeholder, naming the member. The English and Japanese texts keep a space
			// after \n.
			this.str(JMLanguage.Korean, "자격 해지를 위해 사유를 입력해 주세요.\n해지 사유는 %s님에게 전달됩니다.");
			this.str(JMLanguage.English, "Enter reason of displacement. \n It will be sent to %s.");
			this.str(JMLanguage.Japanese, "メンバーから外す理由を入力してください。\n 理由は%s さんに通告されます。");
		}
	};
	
	public static JMString Club121	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해지 사유를 입력해 주세요. (필수, 100자 이내)");
			this.str(JMLanguage.English, "Please provide the reason for removing (required, max 100 characters)");
			this.str(JMLanguage.Japanese, "メンバから外す理由を入力してください。(必須、100文字以内)");
		}
	};
	
	public static JMString Club122	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해지");
			this.str(JMLanguage.English, "Remove from CLUB");
			this.str(JMLanguage.Japanese, "メンバーから外す");
		}
	};
	
	public static JMString Club123	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청 관리");
			this.str(JMLanguage.English, "Manage Applications");
			this.str(JMLanguage.Japanese, "所属申請管理");
		}
	};
	
	public static JMString Club124_1	 = new JMString()
	{
		{
			// The period is one month in Korean and Japanese and 30 days in English. Changing it
			// means rewording all three lines here and in Club124_2.
			this.str(JMLanguage.Korean, "1달 이내의 가입신청 이력을 확인할 수 있습니다.");
			this.str(JMLanguage.English, "You can review the CLUB application history of the last 30 days.");
			this.str(JMLanguage.Japanese, "1カ月以内の所属申請の履歴を確認できます。");
		}
	};
	
	public static JMString Club124_2	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "1달 이내에 처리되지 않은 가입신청은 자동으로 거절됩니다.");
			this.str(JMLanguage.English, "Applications that have not been processed in 30 days will automatically be rejected.");
			this.str(JMLanguage.Japanese, "1カ月以内に処理されていない所属申請は自動で削除されます。");
		}
	};
	
	public static JMString Club124_3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 멤버 정원 초과로 가입 승인을 할 수 없습니다.");
			this.str(JMLanguage.English, "Your CLUB has reached its maximum capacity and you may not accept any more members.");
			this.str(JMLanguage.Japanese, "クラブメンバーの定員オーバーで入会承認ができません。");
		}
	};
	
	/************************************
	 * Club125	미사용
	 ************************************/
	
	public static JMString Club125_1	 = new JMString()
	{
		{
			// "yyyy/MM/dd" is written literally in every language, next to one %s. To a %-style
			// formatter those letters are plain text, and only %s takes an argument. Keep both in
			// the same place when editing any one language.
			this.str(JMLanguage.Korean, "가입신청: yyyy/MM/dd (%s)");
			this.str(JMLanguage.English, "Applied on : yyyy/MM/dd (%s)");
			this.str(JMLanguage.Japanese, "所属申請: yyyy/MM/dd (%s)");
		}
	};
	
	
	public static JMString Club127 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "대기 중");
			this.str(JMLanguage.English, "Waiting");
			this.str(JMLanguage.Japanese, "承認待ち");
		}
	};
	
	public static JMString Club128 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "승인");
			this.str(JMLanguage.English, "Confirm");
			this.str(JMLanguage.Japanese, "承認");
		}
	};
	
	public static JMString Club129 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "거절");
			this.str(JMLanguage.English, "Reject");
			this.str(JMLanguage.Japanese, "却下");
		}
	};
	
	//Club130 미사용
	
	public static JMString Club131 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청 상세");
			this.str(JMLanguage.English, "CLUB Application Details");
			this.str(JMLanguage.Japanese, "所属申請の詳細");
		}
	};
	
	public static JMString Club132_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "에브리싱 가입일 %s");
			this.str(JMLanguage.English, "Joined everysing on : %s");
			this.str(JMLanguage.Japanese, "everysing登録日 %s");
		}
	};
	
	public static JMString Club132_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입신청일 %s");
			this.str(JMLanguage.English, "Applied to this CLUB on: %s");
			this.str(JMLanguage.Japanese, "CLUB所属申請日 %s");
		}
	};
	
	public static JMString Club133 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청 승인");
			this.str(JMLanguage.English, "Accept Application");
			this.str(JMLanguage.Japanese, "所属申請を許可");
		}
	};
	
	public static JMString Club134 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청 거절");
			this.str(JMLanguage.English, "Reject Application");
			this.str(JMLanguage.Japanese, "所属申請を却下");
		}
	};
	
	public static JMString Club135 = new JMString()
	{
		{
			// The leading "!" is part of the Korean and English texts only.
			this.str(JMLanguage.Korean, "! 가입신청이 취소되었습니다.");
			this.str(JMLanguage.English, "! Application has been cancelled.");
			this.str(JMLanguage.Japanese, "所属申請をキャンセルしました。");
		}
	};
	
	public static JMString Club136 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "취소된 가입신청");
			this.str(JMLanguage.English, "Cancelled Application");
			this.str(JMLanguage.Japanese, "キャンセルされた所属申請");
		}
	};
	public static JMString Club137 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "취소된 가입신청입니다.");
			this.str(JMLanguage.English, "This application had been cancelled.");
			this.str(JMLanguage.Japanese, "キャンセルされた所属申請です。");
		}
	};
	public static JMString Club138 = new JMString()
	{
		{
			// Same texts as Club134, as a separate object.
			this.str(JMLanguage.Korean, "가입신청 거절");
			this.str(JMLanguage.English, "Reject Application");
			this.str(JMLanguage.Japanese, "所属申請を却下");
		}
	};
	
	public static JMString Club140 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "거절 사유를 입력해 주세요. (필수, 300자 이내)");
			this.str(JMLanguage.English, "Please provide the reason for rejection (required, max 300 characters)");
			this.str(JMLanguage.Japanese, "却下の理由を入力してください。(必須、300文字以内)");
		}
	};
	
	public static JMString Club141 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "거절");
			this.str(JMLanguage.English, "Reject");
			this.str(JMLanguage.Japanese, "却下");
		}
	};
	
	public static JMString Club142 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "거절된 가입신청입니다.");
			this.str(JMLanguage.English, "This application had been rejected.");
			this.str(JMLanguage.Japanese, "却下した所属申請です。");
		}
	};
	
	
	public static JMString Club143 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "승인된 가입신청입니다.");
			this.str(JMLanguage.English, "This application had been accepted.");
			this.str(JMLanguage.Japanese, "承認した所属申請です。");
		}
	};
	
	/************************************
	 * Club144 미사용
	 ************************************/
	/************************************
	 * Club145 미사용
	 ************************************/
	/************************************
	 * Club146 미사용
	 ************************************/
	/************************************
	 * Club147 미사용
	 ************************************/
	/************************************
	 * Club148 미사용
	 ************************************/
	
	public static JMString Club149 = new JMString()
	{
		{
			// Two %s placeholders around a literal ">", in the same order in all three languages.
			// For example, "Public CLUB" and "Private CLUB" give "CLUB Application Settings have
			// been changed. Public CLUB > Private CLUB".
			this.str(JMLanguage.Korean, "CLUB 가입 설정이 변경되었습니다. %s > %s");
			this.str(JMLanguage.English, "CLUB Application Settings have been changed. %s > %s");
			this.str(JMLanguage.Japanese, "CLUBの所属設定が変更されました。 %s > %s");
		}
	};
	
	public static JMString Club150 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 엠블럼이 변경되었습니다.");
			this.str(JMLanguage.English, "CLUB Emblem has been changed.");
			this.str(JMLanguage.Japanese, "CLUBのエンブレムが変更されました。");
		}
	};
	
	/************************************
	 * Club151 미사용
	 ************************************/
	
	public static JMString Club152_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "사유: %s");
			this.str(JMLanguage.English, "Reason: %s");
			this.str(JMLanguage.Japanese, "理由: %s");
		}
	};
	
	/************************************
	 * Club153 미사용
	 ************************************/
	
	public static JMString Club154 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입 설정");
			this.str(JMLanguage.English, "CLUB Application Settings");
			this.str(JMLanguage.Japanese, "CLUBのタイプ設定");
		}
	};
	
	/************************************
	 * Club155 미사용
	 ************************************/

	public static JMString Club156 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "공개 CLUB");
			this.str(JMLanguage.English, "Public CLUB");
			this.str(JMLanguage.Japanese, "CLUB(公開タイプ)");
		}
	};
	
	public static JMString Club157 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "공개 CLUB은 별도의 가입 승인 절차 없이 새로운 멤버가 자유롭게 가입할 수 있습니다");
			this.str(JMLanguage.English, "Public CLUBs can be freely joined by everyone.");
			this.str(JMLanguage.Japanese, "CLUB(公開タイプ)は申請の許可なしで新しいメンバーが自由に所属することが可能です。");
		}
	};
	
	public static JMString Club158 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "허가제 CLUB");
			this.str(JMLanguage.English, "Private CLUB");
			this.str(JMLanguage.Japanese, "CLUB(承認タイプ)");
		}
	};

	public static JMString Club159 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "허가제 CLUB은 CLUB 리더의 승인이 있어야만 새로운 멤버가 가입할 수 있습니다.");
			this.str(JMLanguage.English, "Private CLUBS can only be joined after obtaining CLUB Leader's approval.");
			this.str(JMLanguage.Japanese, "CLUB(承認タイプ)はCLUBリーダーの承認が必要です。");
		}
	};
	
	public static JMString Club160 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입 설정 변경");
			this.str(JMLanguage.English, "Edit CLUB Application Settings");
			this.str(JMLanguage.Japanese, "CLUB所属設定の変更");
		}
	};
	
	public static JMString Club161 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB을 '허가제 CLUB'으로 변경 하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to change this CLUB to a Private CLUB?");
			this.str(JMLanguage.Japanese, "CLUB(承認タイプ)に変更しますか？");
		}
	};
	
	public static JMString Club162 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "변경");
			this.str(JMLanguage.English, "Change");
			this.str(JMLanguage.Japanese, "変更");
		}
	};
	
	public static JMString Club163 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB을 '공개 CLUB'으로 변경하시겠습니까? \n현재 대기중인 가입신청이 있다면 모두 취소되며, 신청자에게 변경 사항에 대한 알림을 발송합니다.");
			this.str(JMLanguage.English, "Do you want to change this CLUB to a Public CLUB? \nAll pending applications will be cancelled, and all applicants will be notified of the change.");
			this.str(JMLanguage.Japanese, "CLUBを公開に変更しますか？ 承認待ちの所属申請はすべて削除され、申請者の変更内容が通知されます。");
		}
	};
	
	public static JMString Club164 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 리더 양도");
			this.str(JMLanguage.English, "Transfer CLUB Leadership");
			this.str(JMLanguage.Japanese, "リーダー変更");
		}
	};
	
	public static JMString Club166_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 멤버에게만 CLUB 리더 자격을 양도할 수 있습니다.");
			this.str(JMLanguage.English, "CLUB Leadership can only be transferred to a CLUB Member.");
			this.str(JMLanguage.Japanese, "CLUBメンバー内でリーダーを変更することができます。");
		}
	};
	
	public static JMString Club166_2 = new JMString()
	{
		{
			// Both figures, one week and 10 postings, are written into each language separately. A
			// change to either one means editing three lines, and Club166_3's once-a-month wording
			// is stated the same way.
			this.str(JMLanguage.Korean, "에브리싱 가입 후 1주일이 지나고 10개 이상의 포스팅을 작성한 사용자만 리더 자격을 양도받을 수 있습니다.");
			this.str(JMLanguage.English, "CLUB Leadership can only be transferred to a CLUB Member who has been a member of everysing for more than 1 week and and has uploaded more than 10 Postings.");
			this.str(JMLanguage.Japanese, "everysingに登録後、1週間が経過し、 10個以上の投稿があるユーザーのみリーダーの資格があります。");
		}
	};
	
	public static JMString Club166_3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "양도는 월 1회만 가능합니다.");
			this.str(JMLanguage.English, "CLUB Leadership can only be transferred once every month.");
			this.str(JMLanguage.Japanese, "リーダーの変更は月に1回のみ可能です。");
		}
	};
	
	public static JMString Club167_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "마지막 변경일");
			this.str(JMLanguage.English, "Most recent transfer date");
			this.str(JMLanguage.Japanese, "最終変更日");
		}
	};
	
	public static JMString Club167_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "변경 가능");
			this.str(JMLanguage.English, "Transfer available");
			this.str(JMLanguage.Japanese, "変更可能");
		}
	};
	
	public static JMString Club167_3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "변경 불가");
			this.str(JMLanguage.English, "Transfer unavailable");
			this.str(JMLanguage.Japanese, "変更不可");
		}
	};
	
	/************************************
	 * Club168 미사용
	 ************************************/
	
	public static JMString Club169 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 리더 자격을 양도할 수 있는 CLUB 멤버가 없습니다.");
			this.str(JMLanguage.English, "None of the current CLUB Members are qualified to become a new CLUB Leader.");
			this.str(JMLanguage.Japanese, "条件を満たすメンバーがいません。");
		}
	};
	
	/************************************
	 * Club170 미사용
	 ************************************/
	
	public static JMString Club171 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "양도");
			this.str(JMLanguage.English, "Transfer Leadership");
			this.str(JMLanguage.Japanese, "譲渡");
		}
	};
	
	public static JMString Club172 = new JMString()
	{
		{
			// Same texts as Club80, as a separate object.
			this.str(JMLanguage.Korean, "CLUB 해체");
			this.str(JMLanguage.English, "Disband CLUB");
			this.str(JMLanguage.Japanese, "CLUBの削除");
		}
	};
	
	public static JMString Club173_1 = new JMString()
	{
		{
			// The waiting period is "1주일" in Korean, "7 days" in English and "1週間" in Japanese.
			// Club173_2 and Club176_3 repeat it, and Club176_3's Korean writes it as "7일". A
			// change to the period touches all of these lines.
			this.str(JMLanguage.Korean, "CLUB 해체는 결정한 날로부터 1주일 뒤에 진행됩니다.");
			this.str(JMLanguage.English, "CLUB will be disbanded 7 days after the CLUB Leader chooses to do so from CLUB Management.");
			this.str(JMLanguage.Japanese, "CLUBの削除は、申込日から1週間後に実施されます。");
		}
	};
	
	public static JMString Club173_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "1주일 내에는 언제든 해체를 취소할 수 있습니다.");
			this.str(JMLanguage.English, "CLUB Leader may reverse this decision at any time during this period and cancel disbandment.");
			this.str(JMLanguage.Japanese, "1週間以内は削除をキャンセルすることができます。");
		}
	};
	
	public static JMString Club173_3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 해체 시 CLUB의 레벨 정보가 삭제되며, 모든 톡톡 내역이 소멸됩니다.");
			this.str(JMLanguage.English, "All CLUB Level information and contents of Talk will be deleted when the CLUB is disbanded.");
			this.str(JMLanguage.Japanese, "CLUB情報はすべて削除されます。ご注意ください。");			
		}
	};
	
	public static JMString Club174_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 해체 요청 중");
			this.str(JMLanguage.English, "CLUB Disbandment in progress");
			this.str(JMLanguage.Japanese, "CLUBの削除申請中");
		}
	};
	
	public static JMString Club174_2 = new JMString()
	{
		{
			// One %s placeholder, in the same spot in all three languages. Club174_3 and Club152_2
			// are built the same way.
			this.str(JMLanguage.Korean, "요청일: %s");
			this.str(JMLanguage.English, "Requested : %s");
			this.str(JMLanguage.Japanese, "要請日: %s");
		}
	};
	
	public static JMString Club174_3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해체 예정일: %s");
			this.str(JMLanguage.English, "Finalized : %s");
			this.str(JMLanguage.Japanese, "削除予定日: %s");
		}
	};
	
	public static JMString Club175 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 해체 취소");
			this.str(JMLanguage.English, "Cancel Removal");
			this.str(JMLanguage.Japanese, "CLUB削除をキャンセル");
		}
	};
	
	/************************************
	 * Club176_1 미사용
	 ************************************/
	
	public static JMString Club176_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "입력한 메시지는 모든 CLUB 멤버에게 전달됩니다.");
			this.str(JMLanguage.English, "The message to be typed below will be displayed to all CLUB Members.");
			this.str(JMLanguage.Japanese, "入力したメッセージはすべてのCLUBメンバーに送信されます。");
		}
	};
	
	public static JMString Club176_3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "7일 이내에는 CLUB 해체를 취소할 수 있습니다.");
			this.str(JMLanguage.English, "You may cancel disbandment at any time within 7 days.");
			this.str(JMLanguage.Japanese, "1週間以内はCLUBの削除をキャンセルすることができます。");
		}
	};
	
	public static JMString Club177 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해체 사유를 입력해 주세요. (필수, 300자 이내)");
			this.str(JMLanguage.English, "Please provide a final message for your CLUB Members (required, max 300 characters)");
			this.str(JMLanguage.Japanese, "削除メッセージを入力をしてください。\n[必須]300文字以内");
		}
	};
	
	public static JMString Club178 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해체");
			this.str(JMLanguage.English, "Disband CLUB");
			this.str(JMLanguage.Japanese, "削除");
		}
	};
	
	public static JMString Club179 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "요청한 CLUB 해체를 취소하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to cancel disbandment of CLUB?");
			this.str(JMLanguage.Japanese, "CLUBの削除をキャンセルしますか？");
		}
	};
	
	public static JMString Club180 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해체 취소");
			this.str(JMLanguage.English, "Cancel Disbandment");
			this.str(JMLanguage.Japanese, "削除をキャンセル");
		}
	};
	
	public static JMString Club180_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해체되어 접근할 수 없는 CLUB입니다.");
			this.str(JMLanguage.English, "This CLUB has been disbanded and cannot be accessed.");
			this.str(JMLanguage.Japanese, "削除された為、参加できないCLUBです。");
		}
	};
	
	public static JMString Club181 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 정보");
			this.str(JMLanguage.English, "CLUB Information");
			this.str(JMLanguage.Japanese, "CLUBの情報");
		}
	};
	
	public static JMString Club182 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "내 가입일");
			this.str(JMLanguage.English, "CLUB Member since:");
			this.str(JMLanguage.Japanese, "所属日");
		}
	};
	
	public static JMString Club183 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "멤버 초대하기");
			this.str(JMLanguage.English, "Invite Member");
			this.str(JMLanguage.Japanese, "メンバーに招待する");
		}
	};
	
	public static JMString Club184 = new JMString()
	{
		{
			// Same texts as Club77, as a separate object.
			this.str(JMLanguage.Korean, "CLUB 히스토리");
			this.str(JMLanguage.English, "CLUB History");
			this.str(JMLanguage.Japanese, "CLUBのHistory");
		}
	};
	
	public static JMString Club185 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 탈퇴");
			this.str(JMLanguage.English, "Leave CLUB");
			this.str(JMLanguage.Japanese, "CLUBを退会");
		}
	};
	
	/**
	 * Same texts as Club185, as a separate object.
	 */
	public static JMString Club186 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 탈퇴");
			this.str(JMLanguage.English, "Leave CLUB");
			this.str(JMLanguage.Japanese, "CLUBを退会");
		}
	};
	
	public static JMString Club187_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 탈퇴는 즉시 가능합니다.");
			this.str(JMLanguage.English, "You may leave the CLUB at any time.");
			this.str(JMLanguage.Japanese, "随時CLUBの退会ができます。");
		}
	};
	
	public static JMString Club187_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 정책에 따라 재 가입이 제한될 수 있습니다.");
			this.str(JMLanguage.English, "You may be barred from re-joining this CLUB in the future.");
			this.str(JMLanguage.Japanese, "CLUBの設定によっては、再所属ができない場合があります。");
		}
	};
	
	public static JMString Club188_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "확인 버튼 선택 시 바로 탈퇴 처리가 완료됩니다.");
			this.str(JMLanguage.English, "You will immediately leave the CLUB upon clicking 'Leave CLUB.'");
			this.str(JMLanguage.Japanese, "確認ボタンを選択した後、退会が完了します。");
		}
	};
	
	public static JMString Club188_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "탈퇴 사유는 CLUB 히스토리를 통해 모든 CLUB 멤버가 확인할 수 있습니다.");
			this.str(JMLanguage.English, "Your reason for leaving the CLUB can be viewed by the remaining CLUB Members in CLUB History.");
			this.str(JMLanguage.Japanese, "退会理由はCLUBのヒストリーを通してCLUBメンバーに共有されます。");
		}
	};
	
	public static JMString Club189 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "탈퇴 사유를 입력해 주세요. (필수, 100자 이내)");
			this.str(JMLanguage.English, "Reason for leaving. (Mandatory, within 100 letters)");
			this.str(JMLanguage.Japanese, "退会理由を入力してください。\n[必須]100文字以内");
		}
	};
	
	public static JMString Club190 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "탈퇴");
			this.str(JMLanguage.English, "Leave CLUB");
			this.str(JMLanguage.Japanese, "退会");
		}
	};
	
	public static JMString Posting_List1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "인기순");
			this.str(JMLanguage.English, "By Popularity");
			this.str(JMLanguage.Japanese, "人気順");
		}
	};
	
	public static JMString Posting_List2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "최신순");
			this.str(JMLanguage.English, "By Date");
			this.str(JMLanguage.Japanese, "最新順");
		}
	};
}

}
