/*
 * Holds the server's user-facing text as static JMString constants, grouped into nested classes by
 * where the text appears: error messages, footer links, the language picker in the header, follow
 * and block prompts, small symbols and the event banner. Each constant is an anonymous JMString
 * subclass whose instance initializer calls str once per JMLanguage to register that language's
 * text. All of a group's entries are therefore filled in when that nested class is first
 * initialized. Callers reach a string by its full path, such as LSW.Error.ThisPostWasDeleted, and
 * get the text for a language through JMString.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

public class LSW {
	/**
	 * Messages for failed user or post lookups, failed privacy and ownership checks, and failed
	 * changes to a post.
	 */
	public static class Error {
		/**
		 * The inner braces form an instance initializer of the anonymous subclass, so the str
		 * calls run during construction, before the object is assigned to the field.
		 */
		public static JMString ThisUserAccountNoLongerExist = new JMString() {
			{
				str(JMLanguage.English,		"This user account no longer exist");
				str(JMLanguage.Korean,		"존재하지 않는 사용자입니다.");
				str(JMLanguage.Thai, 		"ผู้ใช้ที่ไม่ถูกต้อง");
				str(JMLanguage.Chinese, 	"不存在的用户");
				str(JMLanguage.Japanese, 	"存在しない利用者です");
			}
		};

		public static JMString ThisPostNoLongerExist = new JMString() {
			{
				str(JMLanguage.English,		"This post no longer exist");
				str(JMLanguage.Korean,		"존재하지 않는 포스팅입니다.");
				str(JMLanguage.Thai, 		"การโพสต์ที่ไม่ถูกต้อง");
				str(JMLanguage.Chinese, 	"不存在的帖子");
				str(JMLanguage.Japanese, 	"存在しない投稿です");
			}
		};

		public static JMString ThisIsPrivatePost = new JMString() {
			{
				str(JMLanguage.English,		"This is private post");
				str(JMLanguage.Korean,		"비공개 포스팅입니다.");
				str(JMLanguage.Thai, 		"เป็นการโพสต์ที่ไม่เปิดเผย");
				str(JMLanguage.Chinese, 	"非公开的帖子");
				str(JMLanguage.Japanese, 	"非公開の投稿です");
			}
		};

		public static JMString ThisPostDoesNotBelongToYou = new JMString() {
			{
				str(JMLanguage.English,		"This post does not belong to you");
				str(JMLanguage.Korean,		"본인의 포스팅이 아닙니다.");
				str(JMLanguage.Thai, 		"ไม่ใช่โพสต์ของตัวเอง");
				str(JMLanguage.Chinese, 	"不是您的帖子");
				str(JMLanguage.Japanese, 	"本人の投稿ではありません");
			}
		};

		public static JMString FailedToSettingPostPrivacySetting = new JMString() {
			{
				str(JMLanguage.English,		"Failed to setting post privacy setting");
				str(JMLanguage.Korean,		"공개 설정에 실패하였습니다.");
				str(JMLanguage.Thai, 		"ไม่ผ่านการตั้งค่าเปิดเผย");
				str(JMLanguage.Chinese, 	"公开设置失败了。");
				str(JMLanguage.Japanese, 	"公開設定に失敗しました");
			}
		};

		public static JMString FailedToDeletePost = new JMString() {
			{
				str(JMLanguage.English,		"Failed to delete post");
				str(JMLanguage.Korean,		"포스팅 삭제에 실패하였습니다.");
				str(JMLanguage.Thai, 		"ไม่สามารถลบโพสต์");
				str(JMLanguage.Chinese, 	"删除帖子失败了。");
				str(JMLanguage.Japanese, 	"投稿の削除に失敗しました");
			}
		};

		public static JMString LoginFailedReconnectHomepage = new JMString() {
			{
				str(JMLanguage.English,		"Login Error. Reconnect homepage if same error occurs repeatedly.");
				str(JMLanguage.Korean,		"로그인 중 오류가 발생하였습니다. 문제가 지속되면 사이트에 재접속하신 후 시도해 주시기 바랍니다.");
				str(JMLanguage.Thai, 		"ログイン中エラーが発生しました。問題が続くようでしたら、サイトに再接続してから、やり直してください");
				str(JMLanguage.Chinese, 	"登录错误。如此问题持续发生，请重新开启网站后，再次登录。");
				str(JMLanguage.Japanese, 	"ログイン中エラーが発生しました。問題が続くようでしたら、サイトに再接続してから、やりなおしてください");
			}
		};

		/**
		 * This entry and the next register only English, Korean and Chinese; supporting another
		 * language here needs one more str call with its JMLanguage.
		 */
		public static JMString ThisPostIsPrivateOrNotExist = new JMString() {
			{
				str(JMLanguage.English,		"This Posting is private or no longer exist");
				str(JMLanguage.Korean,		"비공개 혹은 존재하지 않는 포스팅입니다.");
				str(JMLanguage.Chinese, 	"非公开或不存在的帖子");
			}
		};

		public static JMString ThisPostWasDeleted = new JMString() {
			{
				str(JMLanguage.English,		"This Posting is deleted");
				str(JMLanguage.Korean,		"삭제된 포스팅입니다.");
				str(JMLanguage.Chinese, 	"已删除的帖子");
			}
		};
	}

	/**
	 * Labels for the legal links at the foot of the page.
	 */
	public static class Footer {
		public static JMString Terms = new JMString() {
			{
				str(JMLanguage.English,		"Terms of Service");
				str(JMLanguage.Korean,		"이용약관");
				str(JMLanguage.Thai, 		"ข้อตกลงและเงื่อนไข");
				str(JMLanguage.Chinese, 	"使用条款");
				str(JMLanguage.Japanese, 	"利用規約");
			}
		};

		public static JMString PolicyAndSafety = new JMString() {
			{
				str(JMLanguage.English,		"Policy and Safety");
				str(JMLanguage.Korean,		"개인정보처리방침");
				str(JMLanguage.Thai, 		"นโยบายความเป็นส่วนตัว");
				str(JMLanguage.Chinese, 	"个人信息管理方针");
				str(JMLanguage.Japanese, 	"プライバシー・ポリシー");
			}
		};
	}

	/**
	 * Names of the selectable languages. Each entry maps all five languages to the same text,
	 * written in that language's own script, so a label reads the same whatever language the page
	 * is shown in.
	 */
	public static class Header {
		public static JMString Korean = new JMString() {
			{
				str(JMLanguage.English,		"한국어");
				str(JMLanguage.Korean,		"한국어");
				str(JMLanguage.Thai, 		"한국어");
				str(JMLanguage.Chinese, 	"한국어");
				str(JMLanguage.Japanese, 	"한국어");
			}
		};

		public static JMString English = new JMString() {
			{
				str(JMLanguage.English,		"ENG");
				str(JMLanguage.Korean,		"ENG");
				str(JMLanguage.Thai, 		"ENG");
				str(JMLanguage.Chinese, 	"ENG");
				str(JMLanguage.Japanese, 	"ENG");
			}
		};

		public static JMString Japanese = new JMString() {
			{
				str(JMLanguage.English,		"日本語");
				str(JMLanguage.Korean,		"日本語");
				str(JMLanguage.Thai, 		"日本語");
				str(JMLanguage.Chinese, 	"日本語");
				str(JMLanguage.Japanese, 	"日本語");
			}
		};

		public static JMString Thai = new JMString() {
			{
				str(JMLanguage.English,		"ภาษาไทย");
				str(JMLanguage.Korean,		"ภาษาไทย");
				str(JMLanguage.Thai, 		"ภาษาไทย");
				str(JMLanguage.Chinese, 	"ภาษาไทย");
				str(JMLanguage.Japanese, 	"ภาษาไทย");
			}
		};

		public static JMString Chinese = new JMString() {
			{
				str(JMLanguage.English,		"中文(简体)");
				str(JMLanguage.Korean,		"中文(简体)");
				str(JMLanguage.Thai, 		"中文(简体)");
				str(JMLanguage.Chinese, 	"中文(简体)");
				str(JMLanguage.Japanese, 	"中文(简体)");
			}
		};

		/**
		 * Unlike the names above, this heading differs by language only for Chinese; the other
		 * four languages share one value.
		 */
		public static JMString Language = new JMString() {
			{
				str(JMLanguage.English,		"LANGUAGE");
				str(JMLanguage.Korean,		"LANGUAGE");
				str(JMLanguage.Thai, 		"LANGUAGE");
				str(JMLanguage.Chinese, 	"多语言");
				str(JMLanguage.Japanese, 	"LANGUAGE");
			}
		};
	}

	/**
	 * Confirmation prompts for blocking and unblocking another user. {0} is a slot for that user's
	 * name, which the caller fills in before showing the text. No Thai text is registered for
	 * either prompt.
	 */
	public static class Follow {
		public static JMString DoYouWishToBlockWeb = new JMString() {
			{
				str(JMLanguage.English,		"Do you wish to block {0}?");
				// The Korean text wraps the slot in a font tag, so the filled-in result carries
				// markup, unlike the other languages. The unblock prompt below does the same.
				str(JMLanguage.Korean,		"<font>{0}</font>님을 차단하시겠습니까?");
				str(JMLanguage.Chinese, 	"确认要屏蔽{0}吗?");
				str(JMLanguage.Japanese, 	"{0}様をアクセス拒否しますか。");
			}
		};

		public static JMString DoYouWishToUnBlockWeb = new JMString() {
			{
				str(JMLanguage.English,		"Do you wish to unblock {0}?");
				str(JMLanguage.Korean,		"<font>{0}</font>님을 차단 해제 하시겠습니까?");
				str(JMLanguage.Chinese, 	"确认要取消屏蔽{0}吗？");
				str(JMLanguage.Japanese, 	"{0}様のアクセス拒否を解除しますか。");
			}
		};
	}

	/**
	 * Symbols that are identical in all five languages. They are kept as JMString so callers fetch
	 * them through the same lookup as translated text.
	 */
	public static class Etc {
		public static JMString Copyright = new JMString() {
			{
				str(JMLanguage.English,		"\u24d2");
				str(JMLanguage.Korean,		"\u24d2");
				str(JMLanguage.Thai, 		"\u24d2");
				str(JMLanguage.Chinese, 	"\u24d2");
				str(JMLanguage.Japanese, 	"\u24d2");
			}
		};

		public static JMString Arrow = new JMString() {
			{
				str(JMLanguage.English,		"▼");
				str(JMLanguage.Korean,		"▼");
				str(JMLanguage.Thai, 		"▼");
				str(JMLanguage.Chinese, 	"▼");
				str(JMLanguage.Japanese, 	"▼");
			}
		};
	}

	/**
	 * Heading text for the events section.
	 */
	public static class Event {
		public static JMString Title = new JMString() {
			{
				str(JMLanguage.English,		"Join fun and dynamic events.");
				str(JMLanguage.Korean,		"재미있고 다양한 이벤트에 참여해보세요.");
				str(JMLanguage.Thai, 		"ลองเข้าร่วมกิจกรรมต่างๆดูสิคะ");
				str(JMLanguage.Chinese, 	"参加丰富多样的活动。");
				str(JMLanguage.Japanese, 	"");
			}
		};
	}
}
