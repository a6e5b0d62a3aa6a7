package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds the strings for the settings and sign-up screens as static JMString fields. Each field is
 * an anonymous JMString subclass whose instance initializer calls str once per language, so every
 * field is its own class. Each is built once, in textual order, when this class is first
 * initialized. The fields are not final, so any code can replace one at runtime.
 */
public class LSA$Settings
	{
		public static JMString Settings = new JMString(){
			{
				str(JMLanguage.English, "Settings");
				str(JMLanguage.Korean, "설정");
				str(JMLanguage.Thai,"ตั้งค่า");
				str(JMLanguage.Chinese, "设置");
				str(JMLanguage.Chinese_Taiwan, "設置");
				str(JMLanguage.Japanese,"設定");
			}
		};
		
		public static JMString Login = new JMString(){
			{
				str(JMLanguage.English, "Log in");
				str(JMLanguage.Korean, "로그인");
				str(JMLanguage.Thai, "เข้าสู่ระบบ");
				str(JMLanguage.Chinese, "登入");
				str(JMLanguage.Chinese_Taiwan, "登錄");
				str(JMLanguage.Japanese,"ログイン");
			}
		};
		
		/**
		 * No Chinese_Taiwan text is set here, unlike Settings and Login. What a Chinese_Taiwan
		 * user sees for this string is left to JMString. Submit, the sign-up messages and every
		 * field from NewVersion onward also leave out Chinese_Taiwan.
		 */
		public static JMString Leave = new JMString(){
			{
				str(JMLanguage.English, "Withdraw");
				str(JMLanguage.Korean, "탈퇴하기");
				str(JMLanguage.Thai, "ยกเลิกเป็นสมาชิก");
				str(JMLanguage.Chinese, "注销账户");
				str(JMLanguage.Japanese,"退会する。");
			}
		};
		
		public static JMString ChangeMyProfile = new JMString(){
			{
				str(JMLanguage.English, "Profile");
				str(JMLanguage.Korean, "내 정보 변경");
				str(JMLanguage.Thai, "Profile");
				str(JMLanguage.Chinese, "变更我的信息");
				str(JMLanguage.Chinese_Taiwan, "我的信息變更");
				str(JMLanguage.Japanese,"プロフィール");
			}
		};
		
		public static JMString Submit = new JMString(){
			{
				// The field name and the shown text differ, as they also do for Check and
				// CYRERIOProtectsYourPersonalInformationSafely. Callers reach a string only through
				// its field name, so the text can be reworded freely, but renaming the field means
				// changing every reference to it.
				str(JMLanguage.English, "Complete Modification");
				str(JMLanguage.Korean, "내 정보 변경 완료");
				str(JMLanguage.Thai, "แก้ไขข้อมูลสำเร็จ");
				str(JMLanguage.Chinese, "我的信息已修改。");
				str(JMLanguage.Japanese,"変更完了");
			}
		};
		
		public static JMString ThreeG_LTEnetworkSettings = new JMString(){
			{
				str(JMLanguage.English, "Alert when using 3G/LTE");
				str(JMLanguage.Korean, "3G/LTE 이용 시 알림");
				str(JMLanguage.Thai, "แจ้งเมื่อใช้ 3G/LTE");
				str(JMLanguage.Chinese, "3G/LTE提醒");
				str(JMLanguage.Chinese_Taiwan, "使用3G/LTE時，提醒");
				str(JMLanguage.Japanese,"3G/LTEを利用時プッシュ通知する");
			}
		};
		
		public static JMString Event = new JMString(){
			{
				str(JMLanguage.English, "Event");
				str(JMLanguage.Korean, "이벤트");
				str(JMLanguage.Thai, "Event");
				str(JMLanguage.Chinese, "活动");
				str(JMLanguage.Chinese_Taiwan,"活動");
				str(JMLanguage.Japanese,"イベント");
			}
		};
		
		public static JMString FAQ = new JMString(){
			{
				str(JMLanguage.English, "FAQ");
				str(JMLanguage.Korean, "FAQ");
				str(JMLanguage.Thai, "FAQ");
				str(JMLanguage.Chinese,"FAQ");
				str(JMLanguage.Chinese_Taiwan, "常見問題");
				str(JMLanguage.Japanese,"FAQ");
			}
		};
		
		public static JMString Ads = new JMString(){
			{
				str(JMLanguage.English, "Advertisements");
				str(JMLanguage.Korean, "광고");
				str(JMLanguage.Thai, "โฆษณา");
				str(JMLanguage.Chinese, "广告");
				str(JMLanguage.Chinese_Taiwan, "廣告");
				str(JMLanguage.Japanese,"広告");
			}
		};
		
		public static JMString Password = new JMString(){
			{
				str(JMLanguage.English, "Password");
				str(JMLanguage.Korean, "비밀번호");
				str(JMLanguage.Thai, "รหัสผ่าน");
				str(JMLanguage.Chinese, "密码");
				str(JMLanguage.Chinese_Taiwan, "密碼");
				str(JMLanguage.Japanese,"パスワード");
			}
		};
		
		public static JMString YouMustAgreeToTerms = new JMString(){
			{
				str(JMLanguage.English, "You have to agree to Terms and Conditions.");
				str(JMLanguage.Korean, "이용\u00a0약관 동의가 필요합니다.");
				str(JMLanguage.Thai, "ต้องการยอมรับเงื่อนไขสมาชิก");
				str(JMLanguage.Chinese, "需要同意会员条款。");
				str(JMLanguage.Chinese_Taiwan, "需要同意註冊會員條款。");
				str(JMLanguage.Japanese,"会員規約に同意が必要です。");
			}
		};
		
		public static JMString YouMustAgreeToCollection = new JMString(){
			{
				str(JMLanguage.English, "You have to agree to collection and use of personal information.");
				str(JMLanguage.Korean, "개인정보처리방침 동의가 필요합니다.");
				str(JMLanguage.Thai, "ต้องการยอมรับในการเก็บ และใช้ข้อมูลส่วนตัว");
				str(JMLanguage.Chinese, "需要同意个人信息收集及利用协议。");
				str(JMLanguage.Chinese_Taiwan, "需要同意收集與利用個人信息。");
				str(JMLanguage.Japanese,"個人情報の収集および利用の同意が必要です。");
			}
		};
		
		public static JMString Next = new JMString(){
			{
				str(JMLanguage.English, "Next");
				str(JMLanguage.Korean, "다음 단계");
				str(JMLanguage.Thai, "ขั้นตอนต่อไป");
				str(JMLanguage.Chinese, "下一步");
				// Chinese and Chinese_Taiwan share the same text here. They are still two separate
				// str calls, so editing one does not change the other.
				str(JMLanguage.Chinese_Taiwan, "下一步");
				str(JMLanguage.Japanese,"次へ");
			}
		};
				
		public static JMString CYRERIOProtectsYourPersonalInformationSafely = new JMString(){
			{
				// The service name is kept as "everysing" in every language. Only the Korean
				// welcome text below writes it in Hangul, so check the two versions separately
				// when changing the name.
				str(JMLanguage.English, "everysing protects your personal information and does not share your information with a third party without your consent");
				str(JMLanguage.Korean, "everysing은 회원님의 개인정보를 안전하게 보호하고 있으며, 회원님의 동의 없이는 공개 또는 제3자에게 제공되지 않습니다.");
				str(JMLanguage.Thai, "everysing มีนโยบายจัดเก็บข้อมูลส่วนตัวของสมาชิกไว้อย่างปลอดภัย และขอรับรองว่าจะไม่มีการเปิดเผยข้อมูลต่อบุคคลที่สามหากไม่ได้รับการตกลงจากสมาชิก");
				str(JMLanguage.Chinese, "everysing会安全保护您的个人信息，并且未经您的同意不给第三方公开或提供。");
				str(JMLanguage.Chinese_Taiwan, "everysing 安全保護會員的個人信息，未經會員同意不會將會員個人信息提供給任何第三方");
				str(JMLanguage.Japanese,"everysingは、会員の個人情報を安全に保護しており、会員の同意なしに開示または第三者に提供しません。");
			}
		};
		
		public static JMString CongratulationsToTheMembers = new JMString(){
			{
				str(JMLanguage.English, "Congratulations on you becoming a member of everysing");
				str(JMLanguage.Korean, "에브리싱의 회원이 되신 것을 축하합니다!");
				str(JMLanguage.Thai, "ขอแสดงความยินดีที่ท่านได้เป็นสมาชิก everysingค่ะ");
				str(JMLanguage.Chinese, "恭喜您成为everysing会员！");
				// The \n forces the Japanese message onto two lines. The other languages stay on
				// one line unless the view wraps them.
				str(JMLanguage.Japanese,"everysingの会員登録、\nありがとうございます。");
			}
		};
		
		public static JMString EmailIsAlreadyRegistered = new JMString(){
			{
				str(JMLanguage.English, "The email is already registered");
				str(JMLanguage.Korean, "이미 등록된 이메일입니다.");
				str(JMLanguage.Thai, "เป็นอีเมลที่ถูกบันทึกเรียบร้อย");
				str(JMLanguage.Chinese, "这是已注册的邮箱。");
				str(JMLanguage.Japanese,"既に登録されているメールアドレスです。");
			}
		};
		
		public static JMString NicknameIsAlreadyRegistered = new JMString(){
			{
				str(JMLanguage.English, "The nickname already exists");
				str(JMLanguage.Korean, "이미 등록된 닉네임입니다.");
				str(JMLanguage.Thai, "เป็นชื่อเล่นที่ถูกบันทึกเรียบร้อย");
				str(JMLanguage.Chinese, "这是已注册的昵称。");
				str(JMLanguage.Japanese,"既に登録されているニックネームです。");
			}
		};
		
		public static JMString NewVersion = new JMString(){
			{
				str(JMLanguage.English, "Updates");
				str(JMLanguage.Korean,"업데이트 안내");
				str(JMLanguage.Thai,"อัพเดทเวอร์ชั่นใหม่");
				str(JMLanguage.Chinese,"更新提醒");
				str(JMLanguage.Japanese,"新しいアップデート");
			}
		};
		
		public static JMString Update = new JMString(){
			{
				str(JMLanguage.English, "Update");
				str(JMLanguage.Korean,"업데이트하기");
				str(JMLanguage.Thai,"อัพเดท");
				str(JMLanguage.Chinese,"更新");
				str(JMLanguage.Japanese,"アップデート");
			}
		};
		
		public static JMString Facebook = new JMString(){
			{
				str(JMLanguage.English, "Facebook");
				str(JMLanguage.Korean,"페이스북");
				str(JMLanguage.Thai,"Facebook");
				str(JMLanguage.Chinese,"脸书");
				str(JMLanguage.Japanese,"Facebook");
			}
		};
		
		public static JMString Twitter = new JMString(){
			{
				str(JMLanguage.English, "Twitter");
				str(JMLanguage.Korean,"트위터");
				str(JMLanguage.Thai,"Twitter");
				str(JMLanguage.Chinese,"推特");
				str(JMLanguage.Japanese,"Twitter");
			}
		};
		
		public static JMString Request = new JMString(){
			{
				str(JMLanguage.English, "Request");
				str(JMLanguage.Korean,"신청하기");
				str(JMLanguage.Thai,"ขอ");
				str(JMLanguage.Chinese,"申请");
				str(JMLanguage.Japanese,"リクエスト");
			}
		};
		
		public static JMString Check = new JMString(){
			{
				str(JMLanguage.English, "Information");
				str(JMLanguage.Korean,"안내");
				str(JMLanguage.Thai,"การแนะนำ");
				str(JMLanguage.Chinese,"通知");
				str(JMLanguage.Japanese,"案内");
			}
		};
		
		public static JMString Contact = new JMString(){
			{
				str(JMLanguage.English, "Contact");
				str(JMLanguage.Korean,"이용문의");
				str(JMLanguage.Thai,"Contact");
				str(JMLanguage.Chinese,"服务咨询");
				str(JMLanguage.Japanese,"お問い合わせ");
			}
		};

	}
