/*
 * Holds the fixed user-facing texts for the sign-up and terms screens in several languages, each
 * one a public static JMString field of the nested Join class. Every field is built as an
 * anonymous JMString subclass. Its instance initializer calls str once per language, pairing a
 * JMLanguage constant with the text for that language, so all of a field's languages are
 * registered while the object is being constructed. The fields share no other state, and callers
 * read them directly as LSW.Join.fieldName.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Localized strings. The nested Join class holds the texts used in the sign-up and terms screens.
public class LSW
{
	/**
	 * Because this is a static nested class, its fields are reached without any LSW instance. Its
	 * static initialization builds every JMString below, in declaration order, the first time Join
	 * is initialized.
	 */
	public static class Join
	{
		/**
		 * Double-brace form: the outer braces make an anonymous subclass of JMString and the inner
		 * braces are its instance initializer. That initializer runs after the JMString
		 * constructor, so each str call acts on the object being built. The field is public,
		 * static and not final, so any code may replace it.
		 */
		public static JMString everysingPolicy = new JMString() {{
			// Entries are added one language per call. This field sets English, Korean, Thai,
			// Chinese and Japanese but not Chinese_Taiwan.
			str(JMLanguage.English, "everysing Policy");
			/*
			 * Korean = everysing 정책
			 */
			str(JMLanguage.Korean, "everysing 정책");
			/*
			 * Thai = นโยบาย Everysing
			 */
			str(JMLanguage.Thai, "นโยบาย Everysing");
			/*
			 * Chinese = everysing规定
			 */
			str(JMLanguage.Chinese, "everysing规定");
			/*
			 * Japanese = everysing ポリシー
			 */
			str(JMLanguage.Japanese, "everysing ポリシー");
		}};
		/**
		 * Unlike its neighbours, this field calls str only for Korean, Thai, Chinese and Japanese,
		 * so no English text is registered here.
		 */
		public static JMString everysingPolicySub = new JMString() {{
			/*
			 * Korean = everysing 서비스 이용과 관련하여 필요한 사항을 규정합니다
			 */
			str(JMLanguage.Korean, "everysing 서비스 이용과 관련하여 필요한 사항을 규정합니다.");
			/*
			 * Thai = ข้อกฏระเบียน และเงื่อนไขเพื่อใช้บริการ everysing
			 */
			str(JMLanguage.Thai, "ข้อกฏระเบียน และเงื่อนไขเพื่อใช้บริการ everysing");
			/*
			 * Chinese = 关于使用everysing服务的规定
			 */
			str(JMLanguage.Chinese, "关于使用everysing服务的规定");
			/*
			 * Japanese = everysing サービスの利用に関して必要な事項を規定します
			 */
			str(JMLanguage.Japanese, "everysing サービスの利用に関して必要な事項を規定します");
		}};
		public static JMString YouCanUseTheServiceAfterRegistering = new JMString() {{
			// The English text is a short prompt, while the Korean, Thai and Japanese texts
			// address users who have no ID yet, so the wording is not identical across languages.
			str(JMLanguage.English, "You can use the service after registering");
			/*
			 * Korean = 아이디가 없으신 분은 회원가입 후 이용하실 수 있습니다.
			 */
			str(JMLanguage.Korean, "아이디가 없으신 분은 회원가입 후 이용하실 수 있습니다.");
			/*
			 * Thai = หากยังไม่เป็นสมาชิก กรุณาลงทะเบียนเพื่อขอรับบริการนี้
			 */
			str(JMLanguage.Thai, "หากยังไม่เป็นสมาชิก กรุณาลงทะเบียนเพื่อขอรับบริการนี้");
			/*
			 * Chinese = 还未注册，先注册后使用。
			 */
			str(JMLanguage.Chinese, "还未注册，先注册后使用。");
			/*
			 * Japanese = IDがない方は、会員登録を行ってからご利用いただけます
			 */
			str(JMLanguage.Japanese, "IDがない方は、会員登録を行ってからご利用いただけます");
		}};
		/**
		 * Uses the same five-language set as everysingPolicy. The Korean text writes the service
		 * name in Hangul, while the others keep it in Latin letters.
		 */
		public static JMString AgreeToEverysingTermsOfService = new JMString() {{
			str(JMLanguage.English, "Agree to everysing Terms of Service");
			/*
			 * Korean = 에브리싱 약관동의
			 */
			str(JMLanguage.Korean, "에브리싱 약관동의");
			/*
			 * Thai = ข้อตกลงและเงื่อนไขeverysing
			 */
			str(JMLanguage.Thai, "ข้อตกลงและเงื่อนไขeverysing");
			/*
			 * Chinese = 同意everysing条款
			 */
			str(JMLanguage.Chinese, "同意everysing条款");
			/*
			 * Japanese = everysingの規約に同意
			 */
			str(JMLanguage.Japanese, "everysingの規約に同意");
		}};
		public static JMString PleaseReadAndAgreeToTheseTerms = new JMString() {{
			// The English sentence names both the terms and the privacy policy, and each
			// translation likewise covers both documents in one line.
			str(JMLanguage.English, "Please read and agree to these Terms and Conditions and Privacy Policy");
			/*
			 * Korean = 이용약관·개인정보처리방침에 대한 안내를 읽고 동의해 주세요.
			 */
			str(JMLanguage.Korean, "이용약관·개인정보처리방침에 대한 안내를 읽고 동의해 주세요.");
			/*
			 * Thai = กรุณาอ่านข้อตกลงและเงื่อนไข,การเก็บและการใช้ข้อมูลส่วนตัวแล้วยอมรับ
			 */
			str(JMLanguage.Thai, "กรุณาอ่านข้อตกลงและเงื่อนไข,การเก็บและการใช้ข้อมูลส่วนตัวแล้วยอมรับ");
			/*
			 * Chinese = 请阅读并同意会员条款、个人信息管理及使用方针。
			 */
			str(JMLanguage.Chinese, "请阅读并同意会员条款、个人信息管理及使用方针。");
			/*
			 * Japanese = 利用規約・個人情報の収集及び利用に関する案内をお読みになり、同意してください
			 */
			str(JMLanguage.Japanese, "利用規約・個人情報の収集及び利用に関する案内をお読みになり、同意してください");
		}};
		/**
		 * Uses the same five languages as the fields above, with Chinese_Taiwan left out.
		 */
		public static JMString FindImage = new JMString() {{
			str(JMLanguage.English, "Find Image");
			/*
			 * Korean = 이미지 찾기
			 */
			str(JMLanguage.Korean, "이미지 찾기");
			/*
			 * Thai = ค้นหารูป
			 */
			str(JMLanguage.Thai, "ค้นหารูป");
			/*
			 * Chinese = 找头像
			 */
			str(JMLanguage.Chinese, "找头像");
			/*
			 * Japanese = イメージを探す
			 */
			str(JMLanguage.Japanese, "イメージを探す");
		}};
		public static JMString MyProfile = new JMString() {{
			str(JMLanguage.English, "My Profile");
			/*
			 * Korean = 내소개
			 */
			str(JMLanguage.Korean, "내소개");
			/*
			 * Thai = แนะนำตัวเอง
			 */
			str(JMLanguage.Thai, "แนะนำตัวเอง");
			/*
			 * Chinese = 自我介绍
			 */
			str(JMLanguage.Chinese, "自我介绍");
			/*
			 * Japanese = マイプロフィール
			 */
			str(JMLanguage.Japanese, "マイプロフィール");
		}};
		/**
		 * Every language wraps ID in parentheses; the Chinese text uses full-width parentheses and
		 * ends with a full stop.
		 */
		public static JMString AvailableEmail = new JMString() {{
			str(JMLanguage.English, "Available email(ID)");
			/*
			 * Korean = 사용 가능한 이메일(ID)입니다.
			 */
			str(JMLanguage.Korean, "사용 가능한 이메일(ID)입니다.");
			/*
			 * Thai = ID(อีเมลนี้)สามารถใช้ได้
			 */
			str(JMLanguage.Thai, "ID(อีเมลนี้)สามารถใช้ได้");
			/*
			 * Chinese = 可使用的邮箱（用户名）。
			 */
			str(JMLanguage.Chinese, "可使用的邮箱（用户名）。");
			/*
			 * Japanese = 使用可能なメールアドレス(ID)です
			 */
			str(JMLanguage.Japanese, "使用可能なメールアドレス(ID)です");
		}};
		/**
		 * One of three fields in Join that also registers Chinese_Taiwan, giving six languages in
		 * all.
		 */
		public static JMString everysingProtectsYourPersonalInformationSafely = new JMString() {{
			// The English and Korean texts use <br/> tags to split the sentence into three lines.
			// The Thai, Chinese, Chinese_Taiwan and Japanese texts are single runs with no tags,
			// so the line layout depends on the language chosen.
			str(JMLanguage.English, "everysing protects your personal information safely<br/> and does not share your information<br/> with any third party without your consent");
			/*
			 * Korean = everysing은 회원님의 개인정보를 안전하게<br/> 보호하고 있으며, 회원님의 동의 없이는<br/> 공개 또는 제3자에게 제공되지 않습니다.
			 */
			str(JMLanguage.Korean, "everysing은 회원님의 개인정보를 안전하게<br/> 보호하고 있으며, 회원님의 동의 없이는<br/> 공개 또는 제3자에게 제공되지 않습니다.");
			/*
			 * Thai = everysing มีนโยบายจัดเก็บข้อมูลส่วนตัวของสมาชิกไว้อย่างปลอดภัย และขอรับรองว่าจะไม่มีการเปิดเผยข้อมูลต่อบุคคลที่สามหากไม่ได้รับการตกลงจากสมาชิก
			 */
			str(JMLanguage.Thai, "everysing มีนโยบายจัดเก็บข้อมูลส่วนตัวของสมาชิกไว้อย่างปลอดภัย และขอรับรองว่าจะไม่มีการเปิดเผยข้อมูลต่อบุคคลที่สามหากไม่ได้รับการตกลงจากสมาชิก");
			/*
			 * Chinese = everysing安全维护个人信息，未经会员的同意，不会将会员个人信息公开或提供给第三者。
			 */
			str(JMLanguage.Chinese, "everysing安全维护个人信息，未经会员的同意，不会将会员个人信息公开或提供给第三者。");
			/*
			 * Chinese_Taiwan = everysing 安全保護會員的個人信息，未經會員同意不會將會員個人信息提供給任何第三方
			 */
			str(JMLanguage.Chinese_Taiwan, "everysing 安全保護會員的個人信息，未經會員同意不會將會員個人信息提供給任何第三方");
			/*
			 * Japanese = everysingは、会員の個人情報を安全に保護しており、会員の同意なしに開示または第三者に提供しません。
			 */
			str(JMLanguage.Japanese, "everysingは、会員の個人情報を安全に保護しており、会員の同意なしに開示または第三者に提供しません。");
		}};
		/**
		 * The Japanese text holds the \n escape, which puts a real newline character into the
		 * string instead of a <br/> tag. The English text is registered here along with all six
		 * languages.
		 */
		public static JMString NicknameCanOnlyConsistOf = new JMString() {{
			/*
			 * English = ※ Nickname can only consist of English letters and numbers without spaces
			 */
			str(JMLanguage.English, "※ Nickname can only consist of English letters and numbers without spaces");
			/*
			 * Korean = ※ 닉네임은 한글, 영문, 일본어, 태국어, 중국어, 숫자만 가능합니다.
			 */
			str(JMLanguage.Korean, "※ 닉네임은 한글, 영문, 일본어, 태국어, 중국어, 숫자만 가능합니다.");
			/*
			 * Thai = ※ กรอกชื่อเล่นโดยไม่มีช่องว่างเป็นภาษาอังกฤษ และเกาหลี หรือตัวเลขเท่านั้น
			 */
			str(JMLanguage.Thai, "※ กรอกชื่อเล่นโดยไม่มีช่องว่างเป็นภาษาอังกฤษ และเกาหลี หรือตัวเลขเท่านั้น");
			/*
			 * Chinese = ※昵称只能用韩语、英语、日语、泰语、汉语。
			 */
			str(JMLanguage.Chinese, "※昵称只能用韩语、英语、日语、泰语、汉语。");
			/*
			 * Chinese_Taiwan = ※ 暱稱只能包含韓語和英語字母以及數字，且不得出現空格
			 */
			str(JMLanguage.Chinese_Taiwan, "※ 暱稱只能包含韓語和英語字母以及數字，且不得出現空格");
			/*
			 * Japanese = ※ ニックネームには、ハングル、\n英文字、数字のみを使用できます。
			 */
			str(JMLanguage.Japanese, "※ ニックネームには、ハングル、\n英文字、数字のみを使用できます。");
		}};
		
		/**
		 * Only Korean and Chinese are registered. English, Thai, Japanese and Chinese_Taiwan get
		 * no text from this initializer.
		 */
		public static JMString CongratulationJoin = new JMString() {{
			/*
			 * Korean = 에브리싱 회원이 되신 것을 축하합니다!
			 */
			str(JMLanguage.Korean, "에브리싱 회원이 되신 것을 축하합니다!");
			/*
			 * Chinese = 恭喜！您已成everysing会员！
			 */
			str(JMLanguage.Chinese, "恭喜！您已成everysing会员！");
		}};
		/**
		 * Six languages are registered here. The Korean text breaks its line with <br> rather than
		 * <br/>, and the Japanese text with a \n newline, while the other texts have no break, so
		 * two different line-break forms appear within this one field.
		 */
		public static JMString ConfirmationEmailHasBeenSentToYourEmailAddress = new JMString() {{
			/*
			 * English = A confirmation email has been sent to your email address. Registration will be completed after you confirm the email.
			 */
			str(JMLanguage.English, "A confirmation email has been sent to your email address. Registration will be completed after you confirm the email.");
			/*
			 * Korean = 인증 메일이 발송되었습니다.<br>이메일 인증을 받으셔야 회원 가입이 완료됩니다.
			 */
			str(JMLanguage.Korean, "인증 메일이 발송되었습니다.<br>이메일 인증을 받으셔야 회원 가입이 완료됩니다.");
			/*
			 * Thai = ระบบได้ส่งอีเมลเพื่อการยืนยันให้คุณแล้ว กรุณายืนยันผ่านอีเมลเพื่อให้การสมัครสมาชิกเสร็จสมบูรณ์
			 */
			str(JMLanguage.Thai, "ระบบได้ส่งอีเมลเพื่อการยืนยันให้คุณแล้ว กรุณายืนยันผ่านอีเมลเพื่อให้การสมัครสมาชิกเสร็จสมบูรณ์");
			/*
			 * Chinese = 已向您的邮箱发送验证邮件。请您通过邮件验证来完成会员注册。
			 */
			str(JMLanguage.Chinese, "已向您的邮箱发送验证邮件。请您通过邮件验证来完成会员注册。");
			/*
			 * Chinese_Taiwan = 已向您的電子郵件地址發送確認電子郵件。驗證電子郵件後才能完成註冊。
			 */
			str(JMLanguage.Chinese_Taiwan, "已向您的電子郵件地址發送確認電子郵件。驗證電子郵件後才能完成註冊。");
			/*
			 * Japanese = 登録されたメールアドレス宛てに認証メールを送信しました。\n会員登録は、メールアドレス認証後に完了します。
			 */
			str(JMLanguage.Japanese, "登録されたメールアドレス宛てに認証メールを送信しました。\n会員登録は、メールアドレス認証後に完了します。");
		}};
	}
}
