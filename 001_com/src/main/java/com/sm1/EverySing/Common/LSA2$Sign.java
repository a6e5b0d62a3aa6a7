package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Login, sign-up and highlight labels, built the same way as the search labels: each JMString
 * fills its Korean, English and Japanese text in an anonymous subclass initializer.
 */
public class LSA2$Sign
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
