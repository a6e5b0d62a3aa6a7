/*
 * Holds the localized subject lines, HTML bodies, button labels and status messages for outgoing
 * emails and confirmation pages. The texts are grouped into nested classes by flow: audition
 * results, inquiry answers, registration and password recovery, dormant-account reactivation, and
 * a shared error text. Each entry is a JMString that receives one text per JMLanguage when its
 * holder class is initialized. Bodies use <br/> and other HTML tags and carry %s markers in
 * java.util.Formatter syntax. Nothing here substitutes those markers, so callers must supply the
 * values in marker order. The fields are public, static and not final, so any code can read or
 * replace them.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Acts only as a namespace with no state of its own. Under Java's rules each nested class is
 * initialized on its own first use, so reading an audition string does not build the registration
 * strings.
 */
public class LSA_Email {

	/**
	 * Texts for the audition result mail: a subject, a body with one slot, and four labeled detail
	 * lines.
	 */
	public static class audition {

		/**
		 * Uses double-brace initialization: each field is an anonymous JMString subclass whose
		 * instance initializer calls str once per language. All three entries therefore exist as
		 * soon as the constructor returns, before the field is assigned.
		 */
		public static JMString result1 = new JMString() {{
			str(JMLanguage.Korean, "everysing Audition 심사 결과입니다.");
			str(JMLanguage.English, "[everysing] Your Audition Results");
			str(JMLanguage.Japanese, "everysing Auditionの審査結果です。");
		}};

		/**
		 * One %s sits between the greeting and the closing. For example, String.format(text,
		 * details) with a single argument puts details there, while a format call with no argument
		 * throws MissingFormatArgumentException. The leading "" + adds nothing; it only lets the
		 * concatenation start on the next line.
		 */
		public static JMString result2 = new JMString() {{
			str(JMLanguage.Korean, "" +
					"안녕하세요. everysing입니다.<br/>everysing 오디션 결과가 도착했습니다. <br/><br/>%s<br/><br/>" +
					" 앞으로도 에브리싱에 많은 사랑과 관심 부탁드립니다. 언제 어디서나, Let’s Sing, everysing!"
			);
			str(JMLanguage.English, "" +
					"Hi! This is the everysing team.<br/>" +
					"We are contacting you regarding the results of your everysing Audition.<br/><br/>" +
					"%s<br/><br/>" +
					"Thank you for participating in the everysing Audition!<br/><br/>" +
					"Sincerely,<br/>" +
					"the everysing team.<br/><br/>" +
					"Let's sing, everysing!"
			);
			str(JMLanguage.Japanese, "" +
					"こんにちは。<br/>everysingです。<br/><br/>everysing オーディションの結果が届きました。<br/><br/>%s<br/><br/>" +
					"いつもeverysingをご利用いただきありがとうございます。" +
					"<br/>これからもeverysingアプリをお楽しみくださいませ。" +
					"<br/>いつでもどこでもLet’s Sing, everysing!"
			);
		}};

		/**
		 * Entries result3 to result6 share the "- label : %s" shape with exactly one slot each.
		 * They hold no HTML, so any line break between them has to come from whoever joins them.
		 */
		public static JMString result3 = new JMString() {{
			str(JMLanguage.Korean, "- 응모 일시 : %s");
			str(JMLanguage.English, "- Date of Audition : %s");
			str(JMLanguage.Japanese, "- 応募日時 : %s");
		}};

		public static JMString result4 = new JMString() {{
			str(JMLanguage.Korean, "- 응모곡 : %s");
			str(JMLanguage.English, "- Song Title : %s");
			str(JMLanguage.Japanese, "- 応募曲 : %s");
		}};

		public static JMString result5 = new JMString() {{
			str(JMLanguage.Korean, "- 심사 결과 : %s");
			str(JMLanguage.English, "- Result : %s");
			str(JMLanguage.Japanese, "- 審査結果 : %s");
		}};

		public static JMString result6 = new JMString() {{
			str(JMLanguage.Korean, "- 심사평 : %s");
			str(JMLanguage.English, "- Comment : %s");
			str(JMLanguage.Japanese, "- 審査評 : %s");
		}};

	}

	/**
	 * Texts for the reply to a one-to-one inquiry and for the song-request reply.
	 */
	public static class inquiry {

		public static JMString answer1 = new JMString() {{
			str(JMLanguage.Korean, "everysing 1:1 문의 답변입니다.");
			str(JMLanguage.English, "[everysing] Your Inquiry Has Been Answered!");
			str(JMLanguage.Japanese, "everysing 1:1 お問い合わせの返信です。");
		}};

		/**
		 * Two slots in fixed order in every language: the first %s follows the bold Q. label and
		 * the second the bold A. label, so the question must be passed before the answer.
		 */
		public static JMString answer2 = new JMString() {{
			str(JMLanguage.Korean, "" +
					"안녕하세요. everysing입니다.<br/> 1:1문의 답변이 도착했습니다.<br/><br/>" +
					"<b>Q.</b> %s<br/><br/>" +
					"<b>A.</b> %s"
			);
			str(JMLanguage.English, "" +
					"Hi! Thank you for contacting the everysing team.<br/>" +
					"We wanted to let you know that the inquiry you've submitted via Customer Service has been answered, as follows:<br/><br/>" +
					"<b>Q.</b> %s<br/><br/>" +
					"<b>A.</b> %s"
			);
			str(JMLanguage.Japanese, "" +
					"こんにちは。<br/>everysingです。<br/><br/>" +
					"1:1 お問い合わせの返信が届きました。<br/><br/>" +
					"<b>Q.</b> %s<br/><br/>" +
					"<b>A.</b> %s"
			);
		}};

		/**
		 * Entries answer3 to answer5 register only a Korean text. What a lookup in another
		 * language returns depends on JMString, not on this class.
		 */
		public static JMString answer3 = new JMString() {{
			str(JMLanguage.Korean, "everysing 선곡 요청 답변 메일입니다.");
		}};

		/**
		 * The single %s sits under the bracketed request heading, before the greeting, so the
		 * requested item appears at the top of the body.
		 */
		public static JMString answer4 = new JMString() {{
			str(JMLanguage.Korean, "" +
					"<b>[신청 내역]</b><br/>" +
					"%s<br/><br/>" +
					"안녕하세요. everysing입니다.<br/>" +
					" everysing에 대한 소중한 의견 감사합니다.<br/><br/>" +
					"신청해 주신 곡이 업데이트 되었습니다.<br/>" +
					"에브리싱에서 신나게 불러보세요♬<br/><br/>" +
					"앞으로도 에브리싱에 대한 많은 관심과 사랑 부탁드립니다.<br/><br/>" +
					"-everysing 운영자 드림-"
			);
		}};

		public static JMString answer5 = new JMString() {{
			str(JMLanguage.Korean, "선곡 신청 답변 메일");
		}};

	}

	/**
	 * Texts for email verification at sign-up, password change and reset, and the
	 * verification-code mail.
	 */
	public static class register {

		public static JMString verification1 = new JMString() {{
			str(JMLanguage.Korean, "everysing 회원 가입 인증 메일입니다.");
			str(JMLanguage.English, "[everysing] E-mail Verification");
			str(JMLanguage.Japanese, "everysing会員登録の認証メールです。");
		}};

		/**
		 * Two slots in every language. The body wording speaks of a button above a raw address, so
		 * the first %s takes the button markup and the second the plain link for pasting into a
		 * browser. The English variant also holds a literal \n, which HTML rendering treats as
		 * ordinary whitespace.
		 */
		public static JMString verification2 = new JMString() {{
			str(JMLanguage.Korean, "" +
					"안녕하세요. everysing입니다.<br/>" +
					"아래의 이메일 인증하기 버튼을 클릭하시면 회원 가입이 완료됩니다.<br/><br/>" +
					"%s<br/><br/>" +
					"링크가 동작하지 않을 경우, 브라우저를 통해 아래의 주소로 이동해주세요.<br/>" +
					"%s<br/><br/>" +
					"everysing을 사랑해주셔서 감사합니다. 언제 어디서나, Let’s Sing, everysing!"
			);
			str(JMLanguage.English, "" +
					"Hi! Thank you for joining everysing!<br/>" +
					"Please click on the \"Verify\" button below to complete your registration.<br/><br/>" +
					"%s<br/><br/>" +
					"If the above button doesn't work, please copy the following and paste it in your browser:<br/>" +
					"%s<br/><br/>" +
					"We hope you have a great time using everysing!<br/>" +
					"Thank you, and welcome!<br/>" +
					"<br/>\nSincerely,<br/>" +
					"the everysing team.<br/><br/>" +
					"Let's sing, everysing!"
			);
			str(JMLanguage.Japanese, "" +
					"こんにちは。<br/>everysingです。<br/><br/>" +
					"以下の「認証する」ボタンをクリックすると、会員登録が完了します。<br/>" +
					"<br/>" +
					"%s<br/>" +
					"<br/>" +
					"リンクが動作しない場合、ブラウザより下記のURLにアクセスしてください。<br/>" +
					"%s<br/><br/>" +
					"everysingのご登録ありがとうございます。<br/>" +
					"いつでもどこでもLet’s Sing, everysing!"
			);
		}};

		/**
		 * Label text for the button that fills verification2's first slot. It is plain text with
		 * no tags, so any link markup around it is built outside this class.
		 */
		public static JMString verification3 = new JMString() {{
			str(JMLanguage.Korean, "인증하기");
			str(JMLanguage.English, "Verify");
			str(JMLanguage.Japanese, "認証する");
		}};

		/**
		 * Entries verification4 and verification5 have no slots; their wording marks them as the
		 * outcome texts for a completed verification and for one already done.
		 */
		public static JMString verification4 = new JMString() {{
			str(JMLanguage.Korean, "everysing 회원 가입 인증이 완료되었습니다.");
			str(JMLanguage.English, "E-mail verification complete.");
			str(JMLanguage.Japanese, "everysingの登録認証が完了しました。");
		}};

		public static JMString verification5 = new JMString() {{
			str(JMLanguage.Korean, "이미 everysing 회원 가입 인증을 마친 사용자입니다.");
			str(JMLanguage.English, "This e-mail had already been verified.");
			str(JMLanguage.Japanese, "everysing会員登録の認証済みユーザーです。");
		}};

		public static JMString findPW1 = new JMString() {{
			str(JMLanguage.Korean, "everysing 계정 비밀번호 변경 메일입니다.");
			str(JMLanguage.English, "[everysing] Password Change");
			str(JMLanguage.Japanese, "everysingアカウントのパスワード変更メールです。");
		}};

		/**
		 * Same two-slot layout as verification2, with the button first and then the raw link. The
		 * Japanese variant describes a one-time password being sent rather than a direct change,
		 * so the languages are not word-for-word equal. Entries findPW2_1 and findPW3 follow that
		 * same split.
		 */
		public static JMString findPW2 = new JMString() {{
			str(JMLanguage.Korean, "" +
					"안녕하세요. everysing입니다.<br/>아래의 비밀번호 변경하기 " +
					"버튼을 클릭하시면 비밀번호가 변경됩니다.<br/><br/>" +
					"%s<br/><br/>링크가 동작하지 않을 경우, 브라우저를 통해 아래의 주소로 이동해주세요.<br/>" +
					"%s<br/><br/>everysing을 사랑해주셔서 감사합니다. 언제 어디서나, Let’s Sing, everysing!"
			);
			str(JMLanguage.English, "" +
					"Hi! Thank you for contacting the everysing team.<br/>" +
					"Please click on the \"Change Password\" button below to change your password.<br/><br/>" +
					"%s<br/><br/>" +
					"If the above button doesn't work, please copy the following and paste it in your browser:<br/>" +
					"%s<br/><br/>" +
					"We hope you have a great time using everysing!<br/><br/>" +
					"Sincerely,<br/>" +
					"the everysing team.<br/><br/>" +
					"Let's sing, everysing!"
			);
			str(JMLanguage.Japanese, "" +
					"こんにちわ、everysingです。<br/><br/>" +
					"以下の「変更する」ボタンをクリックすると、ワンタイムパスワードが送信されます。<br/>" +
					"ワンタイムパスワードでログイン後、新しいパスワードを設定して下さい。<br/><br/>" +
					"%s<br/><br/>" +
					"リンクが動作しない場合、ブラウザより下記のURLにアクセスして下さい。<br/>" +
					"%s<br/><br/>" +
					"いつもeverysingをご利用頂き、ありがとうございます。<br/>" +
					"引き続き、アプリをお楽しみ下さい！Let's Sing, everysing！"
			);
		}};

		public static JMString findPW2_1 = new JMString() {{
			str(JMLanguage.Korean, "변경하기");
			str(JMLanguage.English, "Change Password");
			str(JMLanguage.Japanese, "ワンタイムパスワードを送信");
		}};

		/**
		 * Entries findPW3 and findPW4 have no slots; going by their wording, they are the page
		 * texts for a first and a repeated use of the change link.
		 */
		public static JMString findPW3 = new JMString() {{
			str(JMLanguage.Korean, "" +
					"비밀번호가 변경되었습니다.<br/>" +
					" 변경된 비밀번호는 이메일에서 확인해주세요!<br/><br/>" +
					"언제 어디서나, Let’s Sing, everysing!"
			);
			str(JMLanguage.English, "" +
					"Your password has been successfully changed.<br/>" +
					" Please check your inbox to view your new password!<br/><br/>" +
					" Let's sing, everysing!"
			);
			str(JMLanguage.Japanese, "" +
					"ワンタイムパスワードが送信されました。<br/> " +
					"ご確認の上、アプリにてパスワード変更をお進みください。<br/><br/>" +
					"引き続き、アプリをお楽しみ下さい！Let's Sing, everysing！"
			);
		}};

		public static JMString findPW4 = new JMString() {{
			str(JMLanguage.Korean, "" +
					"이미 비밀번호가 변경 되었습니다.<br/> " +
					"이메일의 편지함을 확인하여 주세요!<br/><br/>" +
					" 언제 어디서나, Let’s Sing, everysing!"
			);
			str(JMLanguage.English, "" +
					"Your password had already been changed.<br/>" +
					"Please check your inbox for our e-mail!<br/><br/>" +
					"Let's sing, everysing!"
			);
			str(JMLanguage.Japanese, "" +
					"既にパスワードが変更されております。<br/> " +
					"変更されたパスワードはメールにてご確認ください。<br/><br/>" +
					" いつでもどこでもLet’s Sing, everysing!"
			);
		}};

		public static JMString findPW5 = new JMString() {{
			str(JMLanguage.Korean, "eveysing 비밀번호 재설정 메일입니다.");
			str(JMLanguage.English, "[everysing] Password Reset");
			str(JMLanguage.Japanese, "everysingのパスワード再設定メールです。");
		}};

		/**
		 * Two slots in the same order in all three languages: the first, inside <b>, is the
		 * member's name and the second is the temporary password. For example, arguments
		 * ("user01", "abc123") give a bold user01 greeting and abc123 after the password label.
		 * Swapping the arguments would print the password in the greeting.
		 */
		public static JMString findPW6 = new JMString() {{
			str(JMLanguage.Korean, "" +
					"안녕하세요. <b>%s</b>님!<br/><br/>" +
					" 회원님의 임시 비밀번호를 알려드립니다.<br/><br/>" +
					" 임시 비밀번호 : %s<br/><br/>" +
					"임시 비밀번호로 로그인하신 후 원하시는 비밀번호로 수정하여 이용하시기 바랍니다.<br/>" +
					"Web : 로그인 > 설정 > 내 정보변경<br/>APP : MY > 로그인 > 설정 > 계정설정 > 비밀번호 설정<br/><br/>" +
					"everysing을 사랑해주셔서 감사합니다. 언제 어디서나, Let’s Sing, everysing!"
			);
			str(JMLanguage.English, "" +
					"Hi there, <b>%s</b>!<br/><br/>" +
					"As you've requested, we've reset your password. Your temporary password is as follows:<br/><br/>" +
					"Temporary password: %s<br/><br/>" +
					" Please log in to everysing using the temporary password, and make sure to change it to your personal password!<br/><br/>" +
					" *Changing your password:<br/> Web: Login > Settings > Profile > Change password<br/>App: My > Login > Settings > Account Settings > Set password<br/><br/>" +
					"We hope that you have a great time using everysing!<br/><br/>" +
					"Sincerely,<br/>" +
					"the everysing team.<br/><br/>" +
					" Let's sing, everysing!"
			);
			str(JMLanguage.Japanese, "" +
					"<b>%s</b>様<br/>" +
					"こんにちわ、everysingです。<br/><br/>" +
					"会員様のワンタイムパスワードをお知らせ致します。<br/><br/>" +
					"ワンタイムパスワード:" +
					"%s<br/><br/>" +
					"ワンタイムパスワードでログイン後、ご希望のパスワードへ変更の上、ご利用をお願い致します。<br/>" +
					"web:ログイン>設定>パスワード変更<br/>" +
					"アプリ:MORE>設定マーク＞アカウント設定＞パスワードの設定<br/><br/>" +
					"いつもeverysingをご利用頂き、ありがとうございます。<br/>" +
					"引き続き、アプリをお楽しみ下さい！Let's Sing, everysing！"
			);
		}};

		/**
		 * Slot-free text for a link that does not come from the newest password-change mail for
		 * the account.
		 */
		public static JMString findPW7 = new JMString() {{
			str(JMLanguage.Korean, "" +
					"유효하지 않은 요청입니다. <br/>가장 최근에 요청한 비밀번호 변경 메일이 아닙니다."
			);
			str(JMLanguage.English, "" +
					"Invalid request. <br/>There is a newer password change e-mail request for this account."
			);
			str(JMLanguage.Japanese, "" +
					"無効なアクセスです。 <br/>最新のパスワード変更メールではありません。"
			);
		}};

		/**
		 * Subject line paired with protectorContent below; it has no slots.
		 */
		public static JMString protectorTitle = new JMString() {{
			str(JMLanguage.Korean, "everysing 이메일 인증 메일");
			str(JMLanguage.English, "everysing email verification mail");
			str(JMLanguage.Japanese, "everysing メール認証メール");
		}};

		/**
		 * The only %s in each language is the verification code, rendered bold inside a size-14
		 * font tag. The English and Japanese variants label it differently from the Korean one, so
		 * a caller must not rely on the surrounding words.
		 */
		public static JMString protectorContent = new JMString() {{
			str(JMLanguage.Korean, "" +
					"안녕하세요.<br/>everysing에서 요청하신 인증번호입니다.<br/>everysing 인증번호 입력란에 아래 코드를 입력해 주세요.<br/><br/>" +
					"<font size='14'><b>인증번호: %s</b></font><br/><br/>"
			);
			str(JMLanguage.English, "" +
					"Hello.<br/>This is the verification code you requested from everysing.<br/>Enter the code below in the verification code field for everysing." +
					"<br/><br/><font size='14'><b>Verification Number: %s</b></font><br/><br/>"
			);
			str(JMLanguage.Japanese, "" +
					"こんにちは、<br/>everysingで要求された認証番号です。<br/>everysing認証番号フィールドに以下のコードを入力してください。<br/><br/>" +
					"<font size='14'><b>番号: %s</b></font><br/><br/>"
			);
		}};

	}

	/**
	 * Texts for reactivating a dormant account, laid out like the registration verification set: a
	 * subject, a two-slot body, a button label, then two outcome messages.
	 */
	public static class login {

		public static JMString reactivation1 = new JMString() {{
			str(JMLanguage.Korean, "everysing 휴면 계정 해지 인증 메일입니다.");
			str(JMLanguage.English, "[everysing] Reactivation of Inactive Account");
			str(JMLanguage.Japanese, "everysing休眠アカウント解除の認証メールです。");
		}};

		/**
		 * The first %s takes the button and the second the raw link, matching each language's
		 * wording about a button followed by an address.
		 */
		public static JMString reactivation2 = new JMString() {{
			str(JMLanguage.Korean, "" +
					"안녕하세요. everysing입니다.<br/>"
					+ " 아래의 인증하기 버튼을 클릭하시면 휴면 계정 해지가 완료됩니다.<br/><br/>%s<br/><br/>"
					+ " 링크가 동작하지 않을 경우, 브라우저를 통해 아래의 주소로 이동해주세요.<br/>%s<br/><br/>"
					+ "everysing을 사랑해주셔서 감사합니다. 언제 어디서나, Let’s Sing, everysing!"
			);
			str(JMLanguage.English, "" +
					"Hi! Thank you for contacting the everysing team." +
					"<br/>Please click on the \"Reactivate\" button below to reactivate your inactive account.<br/><br/>" +
					"%s<br/><br/>" +
					"If the above button doesn't work, please copy the following and paste it in your browser:" +
					"<br/>%s<br/><br/>" +
					"We hope you have a great time using everysing!<br/><br/>" +
					"Sincerely,<br/>" +
					"the everysing team.<br/><br/>" +
					"Let's sing, everysing!"
			);
			str(JMLanguage.Japanese, "" +
					"こんにちは。<br/>everysingです。" +
					"<br/><br/>以下の「認証する」ボタンをクリックすると、" +
					"休眠アカウントが解除されます。<br/><br/>" +
					"%s<br/><br/>" +
					"リンクが動作しない場合、ブラウザより下記のURLにアクセスしてください。<br/>" +
					"%s<br/><br/>" +
					"いつもeverysingをご利用頂きありがとうございます。" +
					"<br/>いつでもどこでもLet’s Sing, everysing!"
			);
		}};

		/**
		 * The Korean and Japanese labels are the same words as verification3, but the English one
		 * differs ("Reactivate" versus "Verify"). The two fields therefore cannot be merged
		 * without changing the English label.
		 */
		public static JMString reactivation3 = new JMString() {{
			str(JMLanguage.Korean, "인증하기");
			str(JMLanguage.English, "Reactivate");
			str(JMLanguage.Japanese, "認証する");
		}};

		public static JMString reactivation4 = new JMString() {{
			str(JMLanguage.Korean, "휴면 계정 해지가 완료되었습니다.");
			str(JMLanguage.English, "This account has been successfully reactivated.");
			str(JMLanguage.Japanese, "休眠アカウントの解除が完了しました。");
		}};

		public static JMString reactivation5 = new JMString() {{
			str(JMLanguage.Korean, "휴면 계정이 아닙니다.");
			str(JMLanguage.English, "This account is not an inactive account.");
			str(JMLanguage.Japanese, "休眠アカウントではありません。");
		}};

	}

	/**
	 * Texts shared across flows rather than tied to one mail.
	 */
	public static class comm {

		/**
		 * Has no slots; the support contact is written into each language's text, so changing it
		 * means editing all three strings.
		 */
		public static JMString error1 = new JMString() {{
			str(JMLanguage.Korean, "오류가 발생하였습니다.<br/>계속해서 실패하는 경우 support@service.example으로 문의 바랍니다.");
			str(JMLanguage.English, "An error has occurred.<br/>Please contact support@service.example should this error persist.");
			// The \n after the second clause only affects the raw HTML source; the visible break
			// comes from the <br/> before it.
			str(JMLanguage.Japanese, "" +
					"エラーが発生しました。<br/>" +
					"エラーが続く場合は\n" +
					" support@service.exampleまでお問い合わせください。"
			);
		}};

	}

	/**
	 * Returns its argument unchanged: u("a") is "a" and u(null) is null, with no encoding or
	 * lookup applied.
	 */
	public static String u(String str) {
		return str;
	}

}
