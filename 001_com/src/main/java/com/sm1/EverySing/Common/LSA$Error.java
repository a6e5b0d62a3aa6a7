package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds the localized error and validation messages as static JMString constants, one text per
 * JMLanguage. Nothing here formats or picks a language; callers read these constants.
 */
public class LSA$Error {
	/**
	 * Each constant uses double-brace initialization: an anonymous JMString subclass whose
	 * instance initializer calls str once per language. It runs once, when this class is first
	 * initialized, and each constant is its own subclass instance.
	 */
	public static JMString FailedByUnknownReason = new JMString(){{
		str(JMLanguage.English,			"Failed by unknown reason");
		str(JMLanguage.Korean,			"알 수 없는 이유로 실패했습니다.");
		str(JMLanguage.Thai,			"ขออภัย บริการนี้จะถูกยกเลิกเนื่องจากข้อผิดพลาดบางประการ");
		str(JMLanguage.Chinese,			"因不知名的原因失败");
		str(JMLanguage.Chinese_Taiwan,	"由不知名的原因導致失敗");
		str(JMLanguage.Japanese,		"原因不明で失敗しました。");
	}};
	public static JMString UnidentifiedRoute = new JMString(){{
		str(JMLanguage.English,			"Unidentified route");
		str(JMLanguage.Korean,			"비정상적인 접근입니다.");
		str(JMLanguage.Thai,			"เป็นวิธีการที่ผิดปกติ");
		str(JMLanguage.Chinese,			"非正常连接");
		str(JMLanguage.Chinese_Taiwan,	"非正常接觸");
		str(JMLanguage.Japanese,		"非正常的な接続です。");
	}};
	
	public static JMString TypeYourName = new JMString(){{
		str(JMLanguage.English,			"Type your name");
		str(JMLanguage.Korean,			"이름을 입력해주세요.");
		str(JMLanguage.Thai,			"กรุณากรอกชื่อ");
		str(JMLanguage.Chinese,			"请输入姓名。");
		str(JMLanguage.Chinese_Taiwan,	"請輸入名字");
		str(JMLanguage.Japanese,		"名前を入力して下さい。");
	}};
	public static JMString EmailWrittenInNotSuitableFormat = new JMString(){{
		str(JMLanguage.English,			"The e-mail address you have written is too short or not suitable");
		str(JMLanguage.Korean,			"이메일이 너무 짧거나, 형식에 맞지 않습니다.");
		str(JMLanguage.Thai,			"อีเมลสั้นเกินไปหรือผิดวิธี");
		str(JMLanguage.Chinese,			"邮箱地址过短或不符合格式。");
		str(JMLanguage.Chinese_Taiwan,	"郵件地址過短或不符合形式");
		str(JMLanguage.Japanese,		"メールアドレスが短すぎるか、間違った形式です。");
	}};
	public static JMString NameTooShort = new JMString(){{
		str(JMLanguage.English,			"The name is too short");
		str(JMLanguage.Korean,			"이름이 너무 짧습니다.");
		str(JMLanguage.Thai,			"ชื่อนี้สั้นเกินไป");
		str(JMLanguage.Chinese,			"姓名过短。");
		str(JMLanguage.Chinese_Taiwan,	"名字過短");
		str(JMLanguage.Japanese,		"名前が短すぎます。");
	}};
	public static JMString PleaseEnterIDEmail = new JMString(){{
		str(JMLanguage.English,			"Please enter ID (email).");
		str(JMLanguage.Korean,			"아이디(E-mail)를 입력해 주세요.");
		str(JMLanguage.Thai,			"โปรดกรอก ID (อีเมล)");
		str(JMLanguage.Chinese,			"请输入账户（邮箱）。");
		str(JMLanguage.Chinese_Taiwan,	"請輸入 ID（電子郵件）。");
		str(JMLanguage.Japanese,		"ID(メールアドレス)を入力して下さい。");
	}};
	public static JMString PleaseEnterPassword = new JMString(){{
		str(JMLanguage.English,			"Please enter password.");
		str(JMLanguage.Korean,			"비밀번호를 입력해 주세요.");
		str(JMLanguage.Thai,			"โปรดพิมพ์รหัสผ่าน");
		str(JMLanguage.Chinese,			"请输入密码。");
		str(JMLanguage.Chinese_Taiwan,	"請輸入密碼。");
		str(JMLanguage.Japanese,		"パスワードを入力して下さい。");
	}};
	public static JMString PasswordsDoNotMatch = new JMString(){{
		str(JMLanguage.English,			"Passwords do not match.");
		str(JMLanguage.Korean,			"비밀번호가 일치하지 않습니다.");
		str(JMLanguage.Thai,			"รหัสผ่านไม่ถูกต้อง");
		str(JMLanguage.Chinese,			"密码错误");
		str(JMLanguage.Chinese_Taiwan,	"密碼不一致");
		str(JMLanguage.Japanese,		"パスワードは一致しません。");
	}};
	public static JMString PasswordTooShort = new JMString(){{
		str(JMLanguage.English,			"Password too short");
		str(JMLanguage.Korean,			"비밀번호가 너무 짧습니다.");
		str(JMLanguage.Thai,			"รหัสผ่านสั้นเกินไป");
		str(JMLanguage.Chinese,			"密码过短。");
		str(JMLanguage.Chinese_Taiwan,	"密碼過短");
		str(JMLanguage.Japanese,		"パスワードが短すぎます。");
	}};
	public static JMString PasswordTooLong = new JMString(){{
		str(JMLanguage.English,			"Password too long");
		str(JMLanguage.Korean,			"비밀번호가 너무 깁니다.");
		str(JMLanguage.Thai,			"รหัสผ่านยาวเกินไป");
		str(JMLanguage.Chinese,			"密码过长。");
		str(JMLanguage.Chinese_Taiwan,	"密碼過長");
		str(JMLanguage.Japanese,		"パスワードが長すぎます。");
	}};
	/**
	 * This only states the 6 to 13 character rule; nothing here enforces it. If the accepted range
	 * changes, all six translations need the new numbers.
	 */
	public static JMString PasswordMustBe6to13Letters = new JMString(){{
		str(JMLanguage.English,			"Password should be 6 to 13 letters, including upper and lower case, numbers and special characters.");
		str(JMLanguage.Korean,			"비밀번호는 숫자, 특수문자를 포함한 영문 대소문 6~13자리입니다.");
		str(JMLanguage.Thai,			"รหัสผ่านต้องมีตัวอักษร 6 ถึง 13 ตัว รวมตัวพิมพ์ใหญ่ ตัวพิมพ์เล็ก ตัวเลข และอักษรพิเศษ");
		str(JMLanguage.Chinese,			"密码为包括数字、特殊符号的6-13个英文大小写字母。");
		str(JMLanguage.Chinese_Taiwan,	"密碼要設為6~13位，包括英文大\u2219小寫、數位、符號");
		str(JMLanguage.Japanese,		"パスワードは、英大・小文字、数字、記号を含み、6文字以上~13文字以下です。");
	}};
	public static JMString EnterYourBirthDate = new JMString(){{
		str(JMLanguage.English,			"Enter your birth date");
		str(JMLanguage.Korean,			"생일을 입력해 주세요.");
		str(JMLanguage.Thai,			"กรุณากรอกวันเกิด");
		str(JMLanguage.Chinese,			"请输入生日。");
		str(JMLanguage.Chinese_Taiwan,	"請輸入生日");
		str(JMLanguage.Japanese,		"生年月日を入力して下さい。");
	}};
	/**
	 * The English, Korean and Chinese text match NicknameTooLong and give the full 3 to 20 range.
	 * Only the Chinese_Taiwan line speaks of the name being short, so editing one constant's
	 * shared text means editing the other too.
	 */
	public static JMString NicknameTooShort = new JMString(){{
		str(JMLanguage.English,			"Your nickname needs to contain 3~20 letters including Korean, English, and numbers");
		str(JMLanguage.Korean,			"닉네임은 3~20자 이내의 한글,영문,숫자가 입력 가능합니다.");
		str(JMLanguage.Thai,			"สามารถกรอกชื่อเล่นโดย ภาษาเกาหลี, อังกฤษ, ตัวเลข, คำพิเศษ (3~20 ตัว)");
		str(JMLanguage.Chinese,			"昵称可输入3-20个字符的韩文、英文和数字。");
		str(JMLanguage.Chinese_Taiwan,	"昵稱過短");
		str(JMLanguage.Japanese,		"ニックネームは3~20字以内の日本語、英字、数字が使えます。");
	}};
	public static JMString UnstableConnection = new JMString(){{
		str(JMLanguage.English,			"Connection unstable");
		str(JMLanguage.Korean,			"통신상태가 원활하지 않습니다.");
		str(JMLanguage.Thai,			"มีปัญหาในระบบเครือข่าย");
		str(JMLanguage.Chinese,			"信号不畅");
		str(JMLanguage.Chinese_Taiwan,	"通信不暢");
		str(JMLanguage.Japanese,		"接続が不安定です。");
	}};
	/**
	 * This entry and every one after it sets no Chinese_Taiwan text, so they cover five languages
	 * where the entries above cover six.
	 */
	public static JMString NetworkIsNotAvailable = new JMString(){{
		str(JMLanguage.English,			"Network is not available.");
		// The \n breaks are written into each translation separately. Korean, Chinese and Japanese
		// split into two lines here, while English and Thai stay on one.
		str(JMLanguage.Korean,			"네트워크에 연결할 수 없습니다. \n연결을 확인해 주세요.");
		str(JMLanguage.Thai,			"ไม่สามารถต่อสัญญาณเน็ตเวิร์คได้ กรุณาตรวจสอบอีดครั้ง");
		str(JMLanguage.Chinese,			"无法连接到网络。\n请确认连接状态。");
		str(JMLanguage.Japanese,		"ネットワークに接続できません。\nネットワーク状態を確認して下さい。");
		
	}};
	/**
	 * The English text has two spaces after the first sentence, and the Korean break falls
	 * mid-sentence. Both are part of the literal and show as written.
	 */
	public static JMString ServiceIsTemporarilyUnavailableInThisNetwork = new JMString(){{
		str(JMLanguage.English,			"Service is temporarily unavailable in this network.  To resolve this problem, change WiFi or your Data network");
		str(JMLanguage.Korean,			"현재 네트워크에서 일시적으로 문제가 발생하고 있습니다. 다른 WiFi나 데이터 네트워크를\n이용하시면 문제가 해결될 수 있습니다.");
		str(JMLanguage.Thai,			"ไม่สามารถต่อสัญญาณเน็ตเวิร์คได้ กรุณาตรวจสอบ wifi อีกครั้ง");
		str(JMLanguage.Chinese,			"当前网络上临时发生问题。如果利用其它WiFi或数据网络则可以解决问题。");
		str(JMLanguage.Japanese,		"現在ネットワークで一時的な問題が発生しています。他のWi-Fiもしくはデータネットワークを利用すると問題が解決します。");
	}};
	public static JMString TypeNickname = new JMString(){{
		str(JMLanguage.English,			"Type nickname");
		str(JMLanguage.Korean,			"닉네임을 입력해 주세요.");
		str(JMLanguage.Thai,			"กรุณากรอกชื่อเล่น");
		str(JMLanguage.Chinese,			"请输入昵称。");
		str(JMLanguage.Chinese_Taiwan,	"請輸入昵稱");
		str(JMLanguage.Japanese,		"ニックネームを入力して下さい。");
	}};
	public static JMString InternalError = new JMString(){{
		str(JMLanguage.English,			"Internal error");
		str(JMLanguage.Korean,			"내부 에러 발생");
		str(JMLanguage.Thai,			"มีข้อผิดพลาดภายใน");
		str(JMLanguage.Chinese,			"发生内部错误");
		str(JMLanguage.Chinese_Taiwan,	"出現內部錯誤");
		str(JMLanguage.Japanese,		"内部エラー発生");
	}};
	
	public static JMString PlayError = new JMString(){{
		str(JMLanguage.English,			"Play Error. Reboot your phone if same error occurs repeatedly.");
		str(JMLanguage.Korean,			"재생이 불가능합니다. \n문제가 지속되면 휴대폰 재부팅 후 다시 시도해 주십시오.");
		str(JMLanguage.Thai,			"พบปัญในขณะที่เล่นแอป.หากปัญหาอย่างต่อเนือง,กรุณาทำการปิดเครื่องโทรศัพท์และลองอีกครั้ง");
		str(JMLanguage.Chinese,			"无法播放。\n若持续出现问题，请重新启动手机后重试。");
		str(JMLanguage.Japanese,		"再生エラー。 \n問題が続くようでしたら本体の電源を入れ直してから、やり直して下さい。");
	}};
	public static JMString RecordingError = new JMString(){{
		str(JMLanguage.English,			"Recording Error. Reboot your phone if same error occurs repeatedly.");
		str(JMLanguage.Korean,			"녹음이 불가능합니다. \n문제가 지속되면 휴대폰 재부팅 후 다시 시도해 주십시오.");
		str(JMLanguage.Thai,			"พบปัญหาในขณะที่บันทึกวิดีโอ.หากปัญหาอย่างต่อเนือง, กรุณาปิดเครื่องโทรศัพท์และลองอีกครั้ง");
		str(JMLanguage.Chinese,			"无法录音。\n若持续出现问题，请重新启动手机后重试。");
		str(JMLanguage.Japanese,		"録音エラー。\n問題が続くようでしたら本体の電源を入れ直してから、やり直して下さい。");
	}};
	public static JMString UnknownError = new JMString(){{
		str(JMLanguage.English,			"Unknown Error. Reboot your phone if same error occurs repeatedly.");
		str(JMLanguage.Korean,			"실행이 불가능합니다. \n문제가 지속되면 휴대폰 재부팅 후 다시 시도해 주십시오.");
		str(JMLanguage.Thai,			"พบปัญในขณะที่ทำงาน.หากปัญหาอย่างต่อเนือง,กรุณาปิดเครื่องโทรศัพท์และลองอีกครั้ง");
		str(JMLanguage.Chinese,			"无法运行。\n若持续出现问题，请重新启动后重试。");
		str(JMLanguage.Japanese,		"実行エラー。\n問題が続くようでしたら本体の電源を入れ直してから、やり直して下さい。");
	}};
	public static JMString EnvironmentalError = new JMString(){{
		str(JMLanguage.English,			"Settings error.  Reboot your phone if same error occurs repeatedly.");
		str(JMLanguage.Korean,			"환경 설정상의 문제로 실행할 수 없습니다. 문제가 지속되면 휴대폰 재부팅 후 다시 시도해 주십시오.");
		str(JMLanguage.Thai,			"ไม่สามารถทำงานได้ด้วยเหตุผลบางอย่าง.หากปัญหาอย่างต่อเนือง,กรุณาปิดเครื่องโทรศัพท์และลองอีกครั้ง");
		// Only the Chinese text carries an HTML font tag. It shows in colour only where the caller
		// renders the text as HTML; elsewhere the tag appears literally.
		str(JMLanguage.Chinese,			"手机<font color='#fb4c4c'>时间信息</font>不准确。时间信息不准确的话，使用软件时会发生错误。");
		str(JMLanguage.Japanese,		"環境設定の問題で実行できません。問題が続くようでしたら本体の電源を入れ直してから、やり直して下さい。");
	}};
	public static JMString CameraError = new JMString(){{
		str(JMLanguage.English,			"Recording is unavailable for certain devices");
		str(JMLanguage.Korean,			"일부 기종에서는 녹화가 지원되지 않습니다.");
		str(JMLanguage.Thai,			"การอัดวีดีโอไม่ได้รับการสนับสนุนในบางรุ่น");
		str(JMLanguage.Chinese,			"部分机型不支持录像功能。");
		str(JMLanguage.Japanese,		"一部の機種では録画機能をご利用になれません。");
	}};
	
	public static JMString ErrorOccurredOnYoutubeService = new JMString(){{
		str(JMLanguage.English,			"Error occurred on YouTube service");
		str(JMLanguage.Korean,			"YouTube 서비스가 정상적으로 작동하지 않습니다.");
		str(JMLanguage.Thai,			"YouTubeไม่สามารถดำเนินการตามปกติ");
		str(JMLanguage.Chinese,			"不能正常运行爱奇艺服务。");
		str(JMLanguage.Japanese,		"YouTubeサービスが正しく作動されていません。");
	}};
	public static JMString PleaseUpdateYoutubeApplication = new JMString(){{
		str(JMLanguage.English,			"Please update your YouTube application to its latest version");
		str(JMLanguage.Korean,			"YouTube 앱의 업데이트가 필요합니다.");
		str(JMLanguage.Thai,			"กรุณาอัพเดทApp YouTube");
		str(JMLanguage.Chinese,			"爱奇艺应用程序需要更新。");
		str(JMLanguage.Japanese,		"YouTubeのアプリをアップデートして下さい。");
	}};
	/**
	 * Every translation except English has two %d placeholders: the total MB needed first, then
	 * the MB still missing. English has only the first, so callers must pass both integers in that
	 * order for all languages.
	 */
	public static JMString NotEnoughSpaceOnSDCardLackingOfMB = new JMString(){{
		str(JMLanguage.English,			"You have exceeded the storage limit on your SD card.  You need a total of %d MB to save the file");
		str(JMLanguage.Korean,			"SD카드에 저장 공간이 부족합니다. 총 %d MB 이상의 공간이 필요합니다. (%d MB 부족)");
		str(JMLanguage.Thai,			"พื้นที่การจัดเก็บข้อมูลไม่เพียงพอใน SD Card\nต้องการพื้นที่มากกว่า %d MB ค่ะ (ไม่เพียงพอ%d MB)");
		str(JMLanguage.Chinese,			"SD卡存储空间不足。共需要%d MB 以上的空间。(%d MB不足)");
		str(JMLanguage.Japanese,		"SDカードの容量が不足しています。%d MB以上の容量が必要です。(%d MB不足)");
	}};
	public static JMString FileSizeTooShort = new JMString(){{
		str(JMLanguage.English,			"You have exceeded the music file storage limit");
		str(JMLanguage.Korean,			"음악 파일의 용량이 너무 작습니다.");
		str(JMLanguage.Thai,			"ปริมาณไฟล์เพลงน้อยไปค่ะ");
		str(JMLanguage.Chinese,			"音乐文件的容量过小。");
		str(JMLanguage.Japanese,		"音楽ファイルの容量が小さすぎます。");
	}};
	public static JMString NotEnoughSpaceOnPrivateStorage = new JMString(){{
		str(JMLanguage.English,			"You have exceeded the storage limit on your storage");
		str(JMLanguage.Korean,			"현재 디바이스의 용량 문제로 인해 앱의 이용이 어렵습니다.\n남아있는 저장공간을 확인해주세요.");
		str(JMLanguage.Thai,			"ไม่สามารถใช้แอพได้ในขนาดนี้ เนื่องจากมีปัญญาปริมาณในดิไวซ์ค่ะ\nโปรดตรวจสอบพื้นที่เก็บข้อมูลที่เหลือค่ะ");
		str(JMLanguage.Chinese,			"目前因设备容量的问题不能利用应用程序。");
		str(JMLanguage.Japanese,		"デバイスの空き容量が不足しているためアプリの利用ができません。\n空き容量を確認してください。");
	}};
	public static JMString NicknameTooLong = new JMString(){{
		str(JMLanguage.English,			"Your nickname needs to contain 3~20 letters including Korean, English, and numbers");
		str(JMLanguage.Korean,			"닉네임은 3~20자 이내의 한글,영문,숫자가 입력 가능합니다.");
		str(JMLanguage.Thai,			"สำหรับชื่อเล่น สามารถใช้ได้เฉพาะ ภาษาเกาหลี, อังกฤษ, ตัวเลข ภายใน 3-20ตัวค่ะ");
		str(JMLanguage.Chinese,			"昵称可输入3-20个字符的韩文、英文和数字。");
		str(JMLanguage.Japanese,		"ニックネームは3~20文字以内の日本語、英文字、数字が使えます。");
	}};
	/**
	 * Thai and Chinese reuse the English sentence as-is, so those languages show English text for
	 * this constant.
	 */
	public static JMString Email = new JMString(){{
		str(JMLanguage.English,			"Invalid e-mail address");
		str(JMLanguage.Korean,			"올바르지 않은 이메일 형식입니다");
		str(JMLanguage.Thai,			"Invalid e-mail address");
		str(JMLanguage.Chinese,			"Invalid e-mail address");
		str(JMLanguage.Japanese,		"正しくないメールアドレスです");
	}};
}
