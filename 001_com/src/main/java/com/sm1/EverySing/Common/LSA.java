/*
 * Holds the app's user-facing texts as public static JMString fields, grouped by screen into
 * nested classes. Each field is an anonymous JMString subclass whose initializer calls
 * str(language, text) once for each language it covers, so the set of languages is exactly its str
 * calls and differs from field to field. A nested class builds its fields in textual order when it
 * is first initialized, and My and Pay assign some of theirs in a static block. None of the fields
 * is final, so a reassignment reaches every later reader.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Localized string constants, grouped by screen in nested classes (joined from its LSA$... pieces).
public class LSA {
	// Returns the given string unchanged, as LSA2.u does.
	static public String u(String str) {
		// Gives back the same reference it receives, so u(null) is null and no copy is made.
		return(str);
	};

/**
 * Each field registers its texts once, at class initialization. Fields differ in which languages
 * they cover. For example, visitor, Yes, No, Skip and Send have no Chinese_Taiwan text, and Report
 * registers only English, Korean and Chinese.
 */
static public class Basic {
	/**
	 * The Korean entry is the same Latin word as the English one rather than a Hangul text, so
	 * both languages get an identical label.
	 */
	public static JMString visitor = new JMString() {
		{
			str(JMLanguage.English,"visitor");
			str(JMLanguage.Korean,"visitor");
			str(JMLanguage.Thai,"ผู้เยี่ยม");
			str(JMLanguage.Chinese,"访客");
			str(JMLanguage.Japanese,"訪問者");}
	};
	/**
	 * The Japanese text here is the same literal that Yes registers for Japanese, so a dialog
	 * showing both OK and Yes has matching Japanese labels.
	 */
	public static JMString OK = new JMString() {
		{
			str(JMLanguage.English,"OK");
			str(JMLanguage.Korean,"확인");
			str(JMLanguage.Thai,"ตกลง");
			str(JMLanguage.Chinese,"确认");
			str(JMLanguage.Chinese_Taiwan,"確認");
			str(JMLanguage.Japanese,"はい");}
	};
	/**
	 * One of the Basic fields that covers all six languages used in this file. Chinese and
	 * Chinese_Taiwan register the same characters through two separate calls.
	 */
	public static JMString Cancel = new JMString() {
		{
			str(JMLanguage.English,"Cancel");
			str(JMLanguage.Korean,"취소");
			str(JMLanguage.Thai,"ยกเลิก");
			str(JMLanguage.Chinese,"取消");
			str(JMLanguage.Chinese_Taiwan,"取消");
			str(JMLanguage.Japanese,"取り消し");}
	};

	/**
	 * Yes and No register the same five languages, so in each of them the pair is complete.
	 */
	public static JMString Yes = new JMString() {
		{
			str(JMLanguage.English,"Yes");
			str(JMLanguage.Korean,"네");
			str(JMLanguage.Thai,"ใช่");
			str(JMLanguage.Chinese,"是");
			str(JMLanguage.Japanese,"はい");}
	};
	public static JMString No = new JMString() {
		{
			str(JMLanguage.English,"No");
			str(JMLanguage.Korean,"아니오");
			str(JMLanguage.Thai,"ไม่ใช่");
			str(JMLanguage.Chinese,"否");
			str(JMLanguage.Japanese,"いいえ");}
	};
	
	/**
	 * Error.Email shares this simple name but holds an invalid-address message, so code that uses
	 * both has to qualify which nested class it means.
	 */
	public static JMString Email = new JMString() {
		{
			str(JMLanguage.English,"Email");
			str(JMLanguage.Korean,"이메일");
			str(JMLanguage.Thai,"อีเมล์");
			str(JMLanguage.Chinese,"邮箱");
			str(JMLanguage.Chinese_Taiwan,"電子郵箱");
			str(JMLanguage.Japanese,"メール");
			}
	};
	
	/**
	 * Posting.Report is a separate object with the same Chinese text but a longer Korean and
	 * English wording, and it also has Thai and Japanese texts.
	 */
	public static JMString Report = new JMString() {
		{
			str(JMLanguage.English,"Report");
			str(JMLanguage.Korean,"신고");
			str(JMLanguage.Chinese,"举报");
		}
	};

	
	/**
	 * Covers all six languages. The Chinese and Chinese_Taiwan texts are different literals.
	 */
	public static JMString Download = new JMString() {
		{
			str(JMLanguage.English,"Download");
			str(JMLanguage.Korean,"다운로드");
			str(JMLanguage.Thai,"ดาวน์โหลด");
			str(JMLanguage.Chinese,"下载");
			str(JMLanguage.Chinese_Taiwan,"下載");
			str(JMLanguage.Japanese,"ダウンロード");
		}
	};
	
	public static JMString Service = new JMString() {
		{
			str(JMLanguage.English,"Service");
			str(JMLanguage.Korean,"서비스");
			str(JMLanguage.Thai,"การบริการ");
			str(JMLanguage.Chinese,"服务");
			str(JMLanguage.Chinese_Taiwan,"服務");
			str(JMLanguage.Japanese,"サービス");
		}
	};
	
	public static JMString Purchase = new JMString() {
		{
			str(JMLanguage.English,"Purchase");
			str(JMLanguage.Korean,"구매");
			str(JMLanguage.Thai,"วิธีการซื้อ");
			str(JMLanguage.Chinese,"购买");
			str(JMLanguage.Chinese_Taiwan,"購買");
			str(JMLanguage.Japanese,"購入");
		}
	};
	
	
	/**
	 * Every other language joins two words with an ampersand (Japanese with the full-width '＆'),
	 * while the Chinese_Taiwan text has no ampersand and is one shorter term.
	 */
	public static JMString Audition = new JMString() {
		{
			str(JMLanguage.English,"Audition & Event");
			str(JMLanguage.Korean,"오디션 & 이벤트");
			str(JMLanguage.Thai,"ออดิชั่นและอีเว้นท์");
			str(JMLanguage.Chinese,"选秀&活动");
			str(JMLanguage.Chinese_Taiwan,"選秀");
			str(JMLanguage.Japanese,"オーディション＆イベント");
		}
	};
	/**
	 * LSA$Audition.Name registers the same texts as a separate object, so a change here does not
	 * reach it.
	 */
	public static JMString Name = new JMString() {
		{
			str(JMLanguage.English,"Name");
			str(JMLanguage.Korean,"이름");
			str(JMLanguage.Thai,"ชื่อ");
			// Chinese and Chinese_Taiwan register the same two characters in separate calls, so
			// editing one leaves the other as it is.
			str(JMLanguage.Chinese,"姓名");
			str(JMLanguage.Chinese_Taiwan,"姓名");
			str(JMLanguage.Japanese,"名前");
		}
	};
	
	/**
	 * No Chinese_Taiwan text is registered, though Delete just below has one.
	 */
	public static JMString Exit = new JMString() {
		{
			str(JMLanguage.English,"Exit");
			str(JMLanguage.Korean,"나가기");
			str(JMLanguage.Thai,"ออก");
			str(JMLanguage.Chinese,"退出");
			str(JMLanguage.Japanese,"戻る");
		}
	};
	
	/**
	 * Of the three Delete labels in this file, only this one and Delete_Short have a
	 * Chinese_Taiwan text. Posting.Delete has the other five texts but not that one.
	 */
	public static JMString Delete = new JMString() {
		{
			str(JMLanguage.English,"Delete");
			str(JMLanguage.Korean,"삭제");
			str(JMLanguage.Thai,"ลบ");
			str(JMLanguage.Chinese,"删除");
			str(JMLanguage.Chinese_Taiwan,"刪除");
			str(JMLanguage.Japanese,"削除");
		}
	};
	
	
	/**
	 * Each language ends with its own mark: '?' in English and Korean, the full-width '？' in
	 * Chinese, '。' in Japanese, and none in Thai. There is no Chinese_Taiwan text.
	 */
	public static JMString DoYouWantToDelete = new JMString() {
		{
			str(JMLanguage.English,"Do you want to delete?");
			str(JMLanguage.Korean,"삭제하시겠습니까?");
			str(JMLanguage.Thai,"ต้องการลบหรือไม่");
			str(JMLanguage.Chinese,"确定删除吗？");
			str(JMLanguage.Japanese,"削除しますか。");
		}
	};
	
	/**
	 * Every text matches Delete, but this is a separate object, so changing one leaves the other
	 * as it is.
	 */
	public static JMString Delete_Short = new JMString() {
		{
			str(JMLanguage.English,"Delete");
			str(JMLanguage.Korean,"삭제");
			str(JMLanguage.Thai,"ลบ");
			str(JMLanguage.Chinese,"删除");
			str(JMLanguage.Chinese_Taiwan,"刪除");
			str(JMLanguage.Japanese,"削除");
		}
	};
	
	/**
	 * Only the Korean and Japanese texts contain explicit \n line breaks. The other languages are
	 * single lines, and the English one has double spaces between sentences.
	 */
	public static JMString YouAreCurrentlyNotConnectedToWifi =  new JMString() {
		{
			str(JMLanguage.English,"You are currently not connected to Wifi.  Cellular data charges may apply.  Would you like to proceed?");
			str(JMLanguage.Korean,"데이터 네트워크 모드로  \n통신비용이 발생할 수 있습니다. \n이용하시겠습니까?");
			str(JMLanguage.Thai,"เชื่อมต่อผ่าน 3G/LTE อาจมีการคิดค่าบริการเพิ่ม คุณจะใช้บริการหรือไม่");
			// Only this Chinese text contains the app name, written in lower case as "everysing".
			// None of the other languages mentions it.
			str(JMLanguage.Chinese,"everysing提醒您，您正在使用3G/4G网络，将会产生流量费用。");
			str(JMLanguage.Chinese_Taiwan,"可能會因數據模式而產生通信費用，你要使用嗎？");
			str(JMLanguage.Japanese,"Wi-Fiをご利用でない場合\nパケット料金等が発生する可能性があります。\nご利用になりますか。");
		}
	};
	
	/**
	 * The Japanese text uses \n\n, which leaves a blank line that the other languages do not have.
	 */
	public static JMString LoginRequiredDoYouWantToLogin =  new JMString() {
		{
			str(JMLanguage.English,"Login required.\nDo you want to login?");
			str(JMLanguage.Korean,"로그인이 필요한 기능입니다.\n로그인하시겠습니까?");
			// The Thai and Chinese_Taiwan texts have no \n, so they stay one line while the others
			// break after the first sentence.
			str(JMLanguage.Thai,"ต้องการเข้าสู่ระบบเพื่อใช้บริการนี้ ต้องการเข้าสู่ระบบหรือไม่");
			str(JMLanguage.Chinese,"这是需要登入的服务。\n您要登入吗？");
			str(JMLanguage.Chinese_Taiwan,"此服務需要登錄，是否登錄？");
			str(JMLanguage.Japanese,"ログインが必要です。\n\nログインしますか。");
		}
	};
	
	/**
	 * Male and Female here use the long forms. LSA$Audition.Male and Female hold shorter forms for
	 * the same choices.
	 */
	public static JMString Male = new JMString() {
		{
			// No Chinese_Taiwan text, while Audition.Male registers one. A Chinese_Taiwan screen
			// can get a text from one of the two fields but not from this one.
			str(JMLanguage.English,"Male");
			str(JMLanguage.Korean,"남자");
			str(JMLanguage.Thai,"ผู้ชาย");
			str(JMLanguage.Chinese,"男子");
			str(JMLanguage.Japanese,"男性");
		}
	};
	
	/**
	 * Registers the same five languages as Male above, so the two choices stay paired in each of
	 * them.
	 */
	public static JMString Female = new JMString() {
		{
			str(JMLanguage.English,"Female");
			str(JMLanguage.Korean,"여자");
			str(JMLanguage.Thai,"ผู้หญิง");
			str(JMLanguage.Chinese,"女子");
			str(JMLanguage.Japanese,"女性");
		}
	};

	
	/**
	 * Unrelated to Pay.SkipIntro and Pay.SkipBreak, which are separate objects with their own
	 * texts.
	 */
	public static JMString Skip = new JMString() {
		{
			str(JMLanguage.English,"Skip");
			str(JMLanguage.Korean,"건너뛰기");
			str(JMLanguage.Thai,"ข้าม");
			str(JMLanguage.Chinese,"跳过");
			str(JMLanguage.Japanese,"スキップ");
		}
	};
	
	public static JMString Send = new JMString() {
		{
			str(JMLanguage.English,"Send");
			str(JMLanguage.Korean,"보내기");
			str(JMLanguage.Thai,"ส่ง");
			str(JMLanguage.Chinese,"发送");
			str(JMLanguage.Japanese,"送信");
		}
	};
	
	
	/**
	 * The English text is lower case, "lyrics", unlike most labels in this class, which start with
	 * a capital.
	 */
	public static JMString Lyrics = new JMString() {
		{
			str(JMLanguage.English,"lyrics");
			str(JMLanguage.Korean,"가사");
			str(JMLanguage.Thai,"เนื้อเพลง");
			str(JMLanguage.Chinese,"歌词");
			str(JMLanguage.Japanese,"歌詞");
		}
	};
	
	
	/**
	 * Five languages, with no Chinese_Taiwan text, the same as Exit.
	 */
	public static JMString Close = new JMString() {
		{
			str(JMLanguage.English,"Close");
			str(JMLanguage.Korean,"닫기");
			str(JMLanguage.Thai,"ปิด");
			str(JMLanguage.Chinese,"关闭");
			str(JMLanguage.Japanese,"とじる");
		}
	};
	
	/**
	 * The English text is "Exit", the same as the Exit field, but the Korean, Chinese and Japanese
	 * texts differ from Exit's. Exit and End are not interchangeable, and End has no Thai text.
	 */
	public static JMString End = new JMString() {
		{
			str(JMLanguage.English,"Exit");
			str(JMLanguage.Korean,"종료");
			str(JMLanguage.Chinese,"退出");
			str(JMLanguage.Japanese,"終了");
		}
	};

	/**
	 * Only four languages: neither Thai nor Chinese_Taiwan gets a text.
	 */
	public static JMString Move = new JMString() {
		{
			str(JMLanguage.English,"Move");
			str(JMLanguage.Korean,"이동");
			str(JMLanguage.Chinese,"移动");
			str(JMLanguage.Japanese,"移動");
		}
	};
	
	/**
	 * The Thai entry repeats the English literal. Settings.Update is a separate object whose
	 * Korean and Thai texts differ from these.
	 */
	public static JMString Update = new JMString() {
		{
			str(JMLanguage.English,"Update");
			str(JMLanguage.Korean,"업데이트");
			str(JMLanguage.Thai,"Update");
			str(JMLanguage.Chinese,"升级");
			str(JMLanguage.Japanese,"更新");
		}
	};
	// No text for the fields below stands in the pieces: each has its field name as its English text.
	public static JMString DoNotShowForA3Days = new JMString(){{ str(JMLanguage.English, "DoNotShowForA3Days"); }};
	/**
	 * Registers only its identifier as English text, and it has no link to the translated Exit or
	 * End fields above.
	 */
	public static JMString DoYouExitApp = new JMString(){{ str(JMLanguage.English, "DoYouExitApp"); }};
	/**
	 * Separate from Female above, which has texts in five languages. Female_honorific and
	 * Female_short carry only their names.
	 */
	public static JMString Female_honorific = new JMString(){{ str(JMLanguage.English, "Female_honorific"); }};
	public static JMString Female_short = new JMString(){{ str(JMLanguage.English, "Female_short"); }};
	public static JMString GoToLogin = new JMString(){{ str(JMLanguage.English, "GoToLogin"); }};
	public static JMString IfYouWishToEndService = new JMString(){{ str(JMLanguage.English, "IfYouWishToEndService"); }};
	/**
	 * Not the same object as LoginRequiredDoYouWantToLogin, which has six translations. This one
	 * holds only its identifier.
	 */
	public static JMString LoginRequired = new JMString(){{ str(JMLanguage.English, "LoginRequired"); }};
	/**
	 * Male_honorific and Male_short carry only their names, unlike Male above.
	 */
	public static JMString Male_honorific = new JMString(){{ str(JMLanguage.English, "Male_honorific"); }};
	public static JMString Male_short = new JMString(){{ str(JMLanguage.English, "Male_short"); }};
	public static JMString MyIntroduction = new JMString(){{ str(JMLanguage.English, "MyIntroduction"); }};
	/**
	 * SongBook.SeeMore is a separate field with the same identifier and the same single English
	 * text.
	 */
	public static JMString SeeMore = new JMString(){{ str(JMLanguage.English, "SeeMore"); }};
	public static JMString SelectDone = new JMString(){{ str(JMLanguage.English, "SelectDone"); }};
	public static JMString SuccessfullyEdited = new JMString(){{ str(JMLanguage.English, "SuccessfullyEdited"); }};
	/**
	 * The Zone_ fields each register nothing but their identifier, for example exactly
	 * "Zone_audition_big" as English text.
	 */
	public static JMString Zone_audition_big = new JMString(){{ str(JMLanguage.English, "Zone_audition_big"); }};
	public static JMString Zone_audition_small = new JMString(){{ str(JMLanguage.English, "Zone_audition_small"); }};
	public static JMString Zone_my = new JMString(){{ str(JMLanguage.English, "Zone_my"); }};
	public static JMString Zone_sing = new JMString(){{ str(JMLanguage.English, "Zone_sing"); }};
	public static JMString Zone_songbook = new JMString(){{ str(JMLanguage.English, "Zone_songbook"); }};
	public static JMString Zone_town = new JMString(){{ str(JMLanguage.English, "Zone_town"); }};
	public static JMString Zone_town_small = new JMString(){{ str(JMLanguage.English, "Zone_town_small"); }};
}

/**
 * Holds the localized error and validation messages as static JMString constants, one text per
 * JMLanguage. Nothing here formats or picks a language; callers read these constants.
 */
static public class Error {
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
	
	/**
	 * Neither this nor NameTooShort below states a length, unlike the nickname messages, which
	 * give 3~20.
	 */
	public static JMString TypeYourName = new JMString(){{
		str(JMLanguage.English,			"Type your name");
		str(JMLanguage.Korean,			"이름을 입력해주세요.");
		str(JMLanguage.Thai,			"กรุณากรอกชื่อ");
		str(JMLanguage.Chinese,			"请输入姓名。");
		str(JMLanguage.Chinese_Taiwan,	"請輸入名字");
		str(JMLanguage.Japanese,		"名前を入力して下さい。");
	}};
	/**
	 * Both this field and Email further down are about a bad address, but only this English text
	 * also mentions the address being too short.
	 */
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
	/**
	 * Settings.ID_Email is a separate field that holds only its name, so it cannot stand in for
	 * this prompt.
	 */
	public static JMString PleaseEnterIDEmail = new JMString(){{
		str(JMLanguage.English,			"Please enter ID (email).");
		str(JMLanguage.Korean,			"아이디(E-mail)를 입력해 주세요.");
		str(JMLanguage.Thai,			"โปรดกรอก ID (อีเมล)");
		str(JMLanguage.Chinese,			"请输入账户（邮箱）。");
		str(JMLanguage.Chinese_Taiwan,	"請輸入 ID（電子郵件）。");
		str(JMLanguage.Japanese,		"ID(メールアドレス)を入力して下さい。");
	}};
	/**
	 * The field asks for a password. Settings.Password is the plain label for the same input.
	 */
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
	/**
	 * Neither PasswordTooShort nor PasswordTooLong contains a number. The limits appear only in
	 * PasswordMustBe6to13Letters, so these two need no change if the range changes.
	 */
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
	/**
	 * Audition.DateOfBirth is a different field that holds only its name. This one is the prompt
	 * with translations.
	 */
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
	/**
	 * Of the three connection messages (this one, NetworkIsNotAvailable and
	 * ServiceIsTemporarilyUnavailableInThisNetwork), only this one registers a Chinese_Taiwan
	 * text.
	 */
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
		// The Chinese and Japanese texts here are single lines. The Korean one is the only text of
		// this field with a \n.
		str(JMLanguage.Chinese,			"当前网络上临时发生问题。如果利用其它WiFi或数据网络则可以解决问题。");
		str(JMLanguage.Japanese,		"現在ネットワークで一時的な問題が発生しています。他のWi-Fiもしくはデータネットワークを利用すると問題が解決します。");
	}};
	/**
	 * TypeNickname and InternalError, though placed after NetworkIsNotAvailable, each register a
	 * Chinese_Taiwan text. Six languages are set here.
	 */
	public static JMString TypeNickname = new JMString(){{
		str(JMLanguage.English,			"Type nickname");
		str(JMLanguage.Korean,			"닉네임을 입력해 주세요.");
		str(JMLanguage.Thai,			"กรุณากรอกชื่อเล่น");
		str(JMLanguage.Chinese,			"请输入昵称。");
		str(JMLanguage.Chinese_Taiwan,	"請輸入昵稱");
		str(JMLanguage.Japanese,		"ニックネームを入力して下さい。");
	}};
	/**
	 * Six languages, with no line break in any of them.
	 */
	public static JMString InternalError = new JMString(){{
		str(JMLanguage.English,			"Internal error");
		str(JMLanguage.Korean,			"내부 에러 발생");
		str(JMLanguage.Thai,			"มีข้อผิดพลาดภายใน");
		str(JMLanguage.Chinese,			"发生内部错误");
		str(JMLanguage.Chinese_Taiwan,	"出現內部錯誤");
		str(JMLanguage.Japanese,		"内部エラー発生");
	}};
	
	/**
	 * The English and Korean advice sentence is repeated literally in PlayError, RecordingError,
	 * UnknownError and EnvironmentalError, so rewording it means editing all four.
	 */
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
	/**
	 * Same layout as PlayError and RecordingError. English and Thai stay on one line, while
	 * Korean, Chinese and Japanese break after the first sentence.
	 */
	public static JMString UnknownError = new JMString(){{
		str(JMLanguage.English,			"Unknown Error. Reboot your phone if same error occurs repeatedly.");
		str(JMLanguage.Korean,			"실행이 불가능합니다. \n문제가 지속되면 휴대폰 재부팅 후 다시 시도해 주십시오.");
		str(JMLanguage.Thai,			"พบปัญในขณะที่ทำงาน.หากปัญหาอย่างต่อเนือง,กรุณาปิดเครื่องโทรศัพท์และลองอีกครั้ง");
		str(JMLanguage.Chinese,			"无法运行。\n若持续出现问题，请重新启动后重试。");
		str(JMLanguage.Japanese,		"実行エラー。\n問題が続くようでしたら本体の電源を入れ直してから、やり直して下さい。");
	}};
	/**
	 * Unlike the three messages above, no language puts a \n in this one. The English text has two
	 * spaces after "Settings error.".
	 */
	public static JMString EnvironmentalError = new JMString(){{
		str(JMLanguage.English,			"Settings error.  Reboot your phone if same error occurs repeatedly.");
		str(JMLanguage.Korean,			"환경 설정상의 문제로 실행할 수 없습니다. 문제가 지속되면 휴대폰 재부팅 후 다시 시도해 주십시오.");
		str(JMLanguage.Thai,			"ไม่สามารถทำงานได้ด้วยเหตุผลบางอย่าง.หากปัญหาอย่างต่อเนือง,กรุณาปิดเครื่องโทรศัพท์และลองอีกครั้ง");
		// Only the Chinese text carries an HTML font tag. It shows in colour only where the caller
		// renders the text as HTML; elsewhere the tag appears literally.
		str(JMLanguage.Chinese,			"手机<font color='#fb4c4c'>时间信息</font>不准确。时间信息不准确的话，使用软件时会发生错误。");
		str(JMLanguage.Japanese,		"環境設定の問題で実行できません。問題が続くようでしたら本体の電源を入れ直してから、やり直して下さい。");
	}};
	/**
	 * Five languages, each a single line with no Chinese_Taiwan entry. The texts speak of
	 * recording on some devices rather than naming the camera.
	 */
	public static JMString CameraError = new JMString(){{
		str(JMLanguage.English,			"Recording is unavailable for certain devices");
		str(JMLanguage.Korean,			"일부 기종에서는 녹화가 지원되지 않습니다.");
		str(JMLanguage.Thai,			"การอัดวีดีโอไม่ได้รับการสนับสนุนในบางรุ่น");
		str(JMLanguage.Chinese,			"部分机型不支持录像功能。");
		str(JMLanguage.Japanese,		"一部の機種では録画機能をご利用になれません。");
	}};
	
	/**
	 * In this field and the next, the Chinese text is the only one that does not contain the Latin
	 * word "YouTube".
	 */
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
		// With String.format(text, 500, 120) the Korean text reads "... 총 500 MB 이상의 공간이 필요합니다.
		// (120 MB 부족)". The English text uses only the 500, since Formatter ignores surplus
		// arguments.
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
	/**
	 * The Korean, Thai and Japanese texts break onto a second line. English and Chinese have no
	 * \n.
	 */
	public static JMString NotEnoughSpaceOnPrivateStorage = new JMString(){{
		str(JMLanguage.English,			"You have exceeded the storage limit on your storage");
		str(JMLanguage.Korean,			"현재 디바이스의 용량 문제로 인해 앱의 이용이 어렵습니다.\n남아있는 저장공간을 확인해주세요.");
		str(JMLanguage.Thai,			"ไม่สามารถใช้แอพได้ในขนาดนี้ เนื่องจากมีปัญญาปริมาณในดิไวซ์ค่ะ\nโปรดตรวจสอบพื้นที่เก็บข้อมูลที่เหลือค่ะ");
		str(JMLanguage.Chinese,			"目前因设备容量的问题不能利用应用程序。");
		str(JMLanguage.Japanese,		"デバイスの空き容量が不足しているためアプリの利用ができません。\n空き容量を確認してください。");
	}};
	/**
	 * The Thai and Japanese texts here are not the same literals as NicknameTooShort's, so only
	 * the English, Korean and Chinese texts are shared word for word. No Chinese_Taiwan text is
	 * registered.
	 */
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
	// No text for the fields below stands in the pieces: each has its field name as its English text.
	public static JMString AddProfileImage = new JMString(){{ str(JMLanguage.English, "AddProfileImage"); }};
	/**
	 * Holds only its identifier. Nothing in this class ties it to a keyword list.
	 */
	public static JMString BannedKeyword_Town = new JMString(){{ str(JMLanguage.English, "BannedKeyword_Town"); }};
	public static JMString InsertNewPassword = new JMString(){{ str(JMLanguage.English, "InsertNewPassword"); }};
	public static JMString InsertNewPasswordCheck = new JMString(){{ str(JMLanguage.English, "InsertNewPasswordCheck"); }};
	/**
	 * A separate field from NotEnoughSpaceOnSDCardLackingOfMB. This one has no %d and no
	 * translations, just its name.
	 */
	public static JMString NotEnoughSpaceOnSDCard = new JMString(){{ str(JMLanguage.English, "NotEnoughSpaceOnSDCard"); }};
	public static JMString PasswordIsNotModified = new JMString(){{ str(JMLanguage.English, "PasswordIsNotModified"); }};
	public static JMString PleaseEnterArtistName = new JMString(){{ str(JMLanguage.English, "PleaseEnterArtistName"); }};
	public static JMString PleaseEnterPhoneNumberToContact = new JMString(){{ str(JMLanguage.English, "PleaseEnterPhoneNumberToContact"); }};
	public static JMString PleaseEnterSongTitle = new JMString(){{ str(JMLanguage.English, "PleaseEnterSongTitle"); }};
	public static JMString SelectGender = new JMString(){{ str(JMLanguage.English, "SelectGender"); }};
	public static JMString ServiceWillBeAvailableSoon = new JMString(){{ str(JMLanguage.English, "ServiceWillBeAvailableSoon"); }};
	public static JMString TimeInformationIsInvalid = new JMString(){{ str(JMLanguage.English, "TimeInformationIsInvalid"); }};
	/**
	 * Only the identifier is registered, and no minimum length appears in this class.
	 */
	public static JMString YourInquiryTooShort = new JMString(){{ str(JMLanguage.English, "YourInquiryTooShort"); }};
}

/**
 * Each field is a JMString whose instance initializer registers one text per JMLanguage when the
 * class is initialized. The fields are static but not final, so assigning a new object replaces
 * the text for every later reader.
 */
static public class Audition {
	/**
	 * FantasticDuo.Apply is a different object. Its Korean and Japanese texts differ from these,
	 * and it has no Chinese_Taiwan text.
	 */
	public static JMString Apply = new JMString() {
	{
		str(JMLanguage.English,"Apply");
		str(JMLanguage.Korean,"응모하기");
		str(JMLanguage.Thai,"เข้าประกวด");
		str(JMLanguage.Chinese,"参加");
		str(JMLanguage.Chinese_Taiwan,"參加");
		str(JMLanguage.Japanese,"応募する");

	}
	};
	/**
	 * These texts match LSA$Basic.Name, but it is a separate object, so editing one leaves the
	 * other unchanged.
	 */
	public static JMString Name = new JMString() {
		{
			str(JMLanguage.English,"Name");
			str(JMLanguage.Korean,"이름");
			str(JMLanguage.Thai,"ชื่อ");
			str(JMLanguage.Chinese,"姓名");
			str(JMLanguage.Chinese_Taiwan,"姓名");
			str(JMLanguage.Japanese,"名前");
		}
	};
	public static JMString Nickname = new JMString() {
		{
			// Chinese and Chinese_Taiwan are registered with different characters, so each needs
			// its own edit.
			str(JMLanguage.English,"Nickname");
			str(JMLanguage.Korean,"닉네임");
			str(JMLanguage.Thai,"ชื่อเล่น");
			str(JMLanguage.Chinese,"昵称");
			str(JMLanguage.Chinese_Taiwan,"暱稱");
			str(JMLanguage.Japanese,"ニックネーム");
		}
	};
	public static JMString Gender = new JMString() {
		{
			// Six languages, like Male and Female just below, so the gender block is complete in
			// each language.
			str(JMLanguage.English,"Gender");
			str(JMLanguage.Korean,"성별");
			str(JMLanguage.Thai,"เพศ");
			str(JMLanguage.Chinese,"性别");
			str(JMLanguage.Chinese_Taiwan,"性別");
			str(JMLanguage.Japanese,"性別");
		}
	};
	/**
	 * Male and Female here use the short forms. LSA$Basic.Male and Female hold longer forms, so
	 * the two sets are not interchangeable.
	 */
	public static JMString Male = new JMString() {
		{
			str(JMLanguage.English,"Male");
			str(JMLanguage.Korean,"남");
			str(JMLanguage.Thai,"ชาย");
			str(JMLanguage.Chinese,"男");
			str(JMLanguage.Chinese_Taiwan,"男");
			str(JMLanguage.Japanese,"男");
		}
	};
	/**
	 * Chinese, Chinese_Taiwan and Japanese register the same single character, as they also do for
	 * Male.
	 */
	public static JMString Female = new JMString() {
		{
			str(JMLanguage.English,"Female");
			str(JMLanguage.Korean,"여");
			str(JMLanguage.Thai,"หญิง");
			str(JMLanguage.Chinese,"女");
			str(JMLanguage.Chinese_Taiwan,"女");
			str(JMLanguage.Japanese,"女");
		}
	};
	// No text for the fields below stands in the pieces: each has its field name as its English text.
	public static JMString AgreeToApplyForAudition = new JMString(){{ str(JMLanguage.English, "AgreeToApplyForAudition"); }};
	/**
	 * The Iqiyi and YouTube consent fields come in parallel pairs here and at
	 * ConsentsToUsageOfContentsAndRegisteration..., each holding only its own identifier.
	 */
	public static JMString AgreeToUseContentsAndRegisterOnIqiyi = new JMString(){{ str(JMLanguage.English, "AgreeToUseContentsAndRegisterOnIqiyi"); }};
	public static JMString AgreeToUseContentsAndRegisterOnYouTube = new JMString(){{ str(JMLanguage.English, "AgreeToUseContentsAndRegisterOnYouTube"); }};
	public static JMString ApplicationCompleted = new JMString(){{ str(JMLanguage.English, "ApplicationCompleted"); }};
	public static JMString ApplicationDate = new JMString(){{ str(JMLanguage.English, "ApplicationDate"); }};
	public static JMString ApplyCategory = new JMString(){{ str(JMLanguage.English, "ApplyCategory"); }};
	public static JMString ApplyForAudition = new JMString(){{ str(JMLanguage.English, "ApplyForAudition"); }};
	/**
	 * The _BlahBlah suffix is part of the identifier, and it is also the exact English text
	 * registered.
	 */
	public static JMString ApplyingForTheAudition_BlahBlah = new JMString(){{ str(JMLanguage.English, "ApplyingForTheAudition_BlahBlah"); }};
	public static JMString AuditionSong = new JMString(){{ str(JMLanguage.English, "AuditionSong"); }};
	public static JMString ConsentsToUsageOfContentsAndRegisterationToIqiyi = new JMString(){{ str(JMLanguage.English, "ConsentsToUsageOfContentsAndRegisterationToIqiyi"); }};
	public static JMString ConsentsToUsageOfContentsAndRegisterationToYouTube = new JMString(){{ str(JMLanguage.English, "ConsentsToUsageOfContentsAndRegisterationToYouTube"); }};
	public static JMString DateOfBirth = new JMString(){{ str(JMLanguage.English, "DateOfBirth"); }};
	public static JMString EnterTheApplicationInformation = new JMString(){{ str(JMLanguage.English, "EnterTheApplicationInformation"); }};
	public static JMString FillOutProfile = new JMString(){{ str(JMLanguage.English, "FillOutProfile"); }};
	public static JMString IHaveReadAndAgreeToAllTermsAndConditions = new JMString(){{ str(JMLanguage.English, "IHaveReadAndAgreeToAllTermsAndConditions"); }};
	public static JMString ImportLibraryAlbum = new JMString(){{ str(JMLanguage.English, "ImportLibraryAlbum"); }};
	public static JMString MobilePhone = new JMString(){{ str(JMLanguage.English, "MobilePhone"); }};
	public static JMString PleaseAgreeToTheTermAndCondition = new JMString(){{ str(JMLanguage.English, "PleaseAgreeToTheTermAndCondition"); }};
	public static JMString PleaseUploadUsOfYourFrontViewPhotograph = new JMString(){{ str(JMLanguage.English, "PleaseUploadUsOfYourFrontViewPhotograph"); }};
	public static JMString PleaseVisitCYRERIOWebsiteForMoreDetailedInformation = new JMString(){{ str(JMLanguage.English, "PleaseVisitCYRERIOWebsiteForMoreDetailedInformation"); }};
	public static JMString ProfileImage = new JMString(){{ str(JMLanguage.English, "ProfileImage"); }};
	/**
	 * The 1 is only part of the identifier. No duration check is tied to this field here.
	 */
	public static JMString RecordingNeedsToBeAtLeast1Minute_BlahBlah = new JMString(){{ str(JMLanguage.English, "RecordingNeedsToBeAtLeast1Minute_BlahBlah"); }};
	public static JMString SelectASongToApplyForTheAudition = new JMString(){{ str(JMLanguage.English, "SelectASongToApplyForTheAudition"); }};
	public static JMString ShowAllTerms = new JMString(){{ str(JMLanguage.English, "ShowAllTerms"); }};
	public static JMString SuccessfullyAppliedForTheAudition_BlahBlah = new JMString(){{ str(JMLanguage.English, "SuccessfullyAppliedForTheAudition_BlahBlah"); }};
	public static JMString ThisAuditionIsClosed_PleaseTryNextTime = new JMString(){{ str(JMLanguage.English, "ThisAuditionIsClosed_PleaseTryNextTime"); }};
	public static JMString ThisAuditionIsNotAvailable = new JMString(){{ str(JMLanguage.English, "ThisAuditionIsNotAvailable"); }};
	public static JMString YouCanAlsoApplyForOtherCategoriesThroughFutureUpdates = new JMString(){{ str(JMLanguage.English, "YouCanAlsoApplyForOtherCategoriesThroughFutureUpdates"); }};
}

/**
 * None of these fields registers a Chinese_Taiwan text.
 */
static public class ChromeCast {
	/**
	 * ThisSongBooked, CannotReserve and PreparingAudio each register five languages, Thai
	 * included.
	 */
	public static JMString ThisSongBooked = new JMString() {
		{
			str(JMLanguage.English,"The song has been reserved");
			str(JMLanguage.Korean,"곡이 예약되었습니다.");
			str(JMLanguage.Thai,"จองเพลงเรียบร้อย");
			str(JMLanguage.Chinese,"已预约");
			str(JMLanguage.Japanese,"曲が予約されました。");
		}
	};
	
	/**
	 * The Thai entry repeats the English text, which begins in lower case.
	 */
	public static JMString CannotReserve = new JMString() {
		{
			str(JMLanguage.English,"cannot reserve anymore");
			str(JMLanguage.Korean,"더 이상 예약할 수 없습니다.");
			str(JMLanguage.Thai,"cannot reserve anymore");
			str(JMLanguage.Chinese,"不能再继续预约。");
			str(JMLanguage.Japanese,"これ以上の予約はできません。");
		}
	};
	
	/**
	 * The Thai entry repeats the English literal "Preparing Audio".
	 */
	public static JMString PreparingAudio = new JMString() {
		{
			str(JMLanguage.English,"Preparing Audio");
			str(JMLanguage.Korean,"오디오 재생 준비중입니다.");
			str(JMLanguage.Thai,"Preparing Audio");
			str(JMLanguage.Chinese,"正在准备音响。");
			str(JMLanguage.Japanese,"オーディオ再生の準備中です。");
		}
	};
	
	/**
	 * This is separate from LSA$Basic.End. The English text here is "End", while that field's is
	 * "Exit", and the Korean and Japanese texts differ as well.
	 */
	public static JMString End = new JMString() {
		{
			str(JMLanguage.English,"End");
			str(JMLanguage.Korean,"곡 종료");
			str(JMLanguage.Chinese,"结束");
			str(JMLanguage.Japanese,"曲の終了");
		}
	};
	
	/**
	 * Like End above, Next has no Thai text. Its Korean and Japanese texts differ from
	 * Settings.Next's, so the two are not interchangeable.
	 */
	public static JMString Next = new JMString() {
		{
			str(JMLanguage.English,"Next");
			str(JMLanguage.Korean,"다음 곡");
			str(JMLanguage.Chinese,"下一首");
			str(JMLanguage.Japanese,"次の曲");
		}
	};

	
	// No text for the fields below stands in the pieces: each has its field name as its English text.
	public static JMString CastingTo = new JMString(){{ str(JMLanguage.English, "CastingTo"); }};
	/**
	 * The game-mode and challenge fields below each hold only their identifier as English text.
	 */
	public static JMString ChallengeModeAge = new JMString(){{ str(JMLanguage.English, "ChallengeModeAge"); }};
	public static JMString ChallengeModeRealtimeChart = new JMString(){{ str(JMLanguage.English, "ChallengeModeRealtimeChart"); }};
	public static JMString CurrentlyUsingChallengeMode = new JMString(){{ str(JMLanguage.English, "CurrentlyUsingChallengeMode"); }};
	public static JMString GameMode_ChallengePopupMessage = new JMString(){{ str(JMLanguage.English, "GameMode_ChallengePopupMessage"); }};
	public static JMString GameMode_ChallengeTitle = new JMString(){{ str(JMLanguage.English, "GameMode_ChallengeTitle"); }};
	public static JMString GameMode_Challenge_Exit_Text = new JMString(){{ str(JMLanguage.English, "GameMode_Challenge_Exit_Text"); }};
	public static JMString GameMode_Challenge_Text = new JMString(){{ str(JMLanguage.English, "GameMode_Challenge_Text"); }};
	public static JMString GameMode_FreeBannelText = new JMString(){{ str(JMLanguage.English, "GameMode_FreeBannelText"); }};
	public static JMString GameMode_FreeBannelTitle = new JMString(){{ str(JMLanguage.English, "GameMode_FreeBannelTitle"); }};
	public static JMString GameMode_LyricsPopupMessage = new JMString(){{ str(JMLanguage.English, "GameMode_LyricsPopupMessage"); }};
	public static JMString GameMode_LyricsTitle = new JMString(){{ str(JMLanguage.English, "GameMode_LyricsTitle"); }};
	public static JMString GameMode_Lyrics_Exit_Text = new JMString(){{ str(JMLanguage.English, "GameMode_Lyrics_Exit_Text"); }};
	public static JMString Intro = new JMString(){{ str(JMLanguage.English, "Intro"); }};
	public static JMString KeySetting = new JMString(){{ str(JMLanguage.English, "KeySetting"); }};
	/**
	 * NextSong is a separate, name-only field. It is not the translated Next above.
	 */
	public static JMString NextSong = new JMString(){{ str(JMLanguage.English, "NextSong"); }};
	public static JMString ReadyToCast = new JMString(){{ str(JMLanguage.English, "ReadyToCast"); }};
	public static JMString ReadyToCast_IdleState = new JMString(){{ str(JMLanguage.English, "ReadyToCast_IdleState"); }};
	public static JMString SkipInterlude = new JMString(){{ str(JMLanguage.English, "SkipInterlude"); }};
	/**
	 * Pay.SkipIntro is a different object that has translations. This one has only its name.
	 */
	public static JMString SkipIntro = new JMString(){{ str(JMLanguage.English, "SkipIntro"); }};
	public static JMString SongCancel = new JMString(){{ str(JMLanguage.English, "SongCancel"); }};
	public static JMString SongEmpty = new JMString(){{ str(JMLanguage.English, "SongEmpty"); }};
	public static JMString SongReserve = new JMString(){{ str(JMLanguage.English, "SongReserve"); }};
	public static JMString SongStart = new JMString(){{ str(JMLanguage.English, "SongStart"); }};
	public static JMString ThisFunctionIsAvailableToYourReservation = new JMString(){{ str(JMLanguage.English, "ThisFunctionIsAvailableToYourReservation"); }};
}

/**
 * Static localized tip texts. Each field fills one JMString with one entry per language when the
 * class is first initialized.
 */
static public class DidYouKnow {
	/**
	 * The field has the same name as its class, so code reaches it as LSA.DidYouKnow.DidYouKnow.
	 */
	public static JMString DidYouKnow = new JMString() {{
		str(JMLanguage.English, "Did you know?");
		str(JMLanguage.Korean, "혹시 아셨나요?");
		str(JMLanguage.Thai, "คุณรู้หรือไม่?");
		str(JMLanguage.Chinese, "您知道吗？");
		str(JMLanguage.Japanese, "知っていますか?");
	}};
	
	/**
	 * The English text has no \n. Only Korean, Chinese and Japanese break this tip.
	 */
	public static JMString UploadBackgroundImages = new JMString() {{
		str(JMLanguage.English, "The more background images you upload, you will be able to create a better video.");
		// The "+" pieces are joined at compile time into one string. Each "\n" sets an on-screen
		// line break, so the translations break at different points.
		str(JMLanguage.Korean, "여러장의 배경 이미지를 등록하시면, " + "\n 더욱 멋진 영상을 만드실 수 있습니다.");
		// The Thai text is one line with no \n.
		str(JMLanguage.Thai, "ในขณะที่คุณอัพโหลดเสียงบันทึก, วิดีโอจะออกมาสวยถ้าคุณใส่ภาพมากขึ้น");
		str(JMLanguage.Chinese, "若上传多张背景图，" + "\n" + "可以制作更漂亮的影像。");
		str(JMLanguage.Japanese, "何枚かの背景イメージを登録すると、" + "\n" + "より素敵な映像が作れますよ。");
	}};
	
	
	public static JMString YouCanShare = new JMString() {{
		// The English text breaks mid-sentence after two spaces, while the Thai text has no break
		// at all.
		str(JMLanguage.English, "You can share your recordings with friends  \n through everysing");
		str(JMLanguage.Korean, "에브리싱에서는 친구들에게 " + "\n" + "내가 부른 노래를 공유할 수 있습니다.");
		str(JMLanguage.Thai, "ในeverysingคุณสามารถแชร์เสียงบันทึกของคุณกับเพื่อนๆได้");
		str(JMLanguage.Chinese, "您可通过everysing和朋友们" + "\n" + "分享自己演唱的歌曲。");
		// Only this Japanese entry uses "\n\n", which leaves an empty line between its two halves.
		str(JMLanguage.Japanese, "everysingでは友達に" + "\n\n" + "あなたが歌った曲がシェアできます。");
	}};
	
	/**
	 * English, Korean and Japanese keep "[town]" in Latin letters inside square brackets. The Thai
	 * and Chinese texts do not contain it.
	 */
	public static JMString UploadYourRecordings = new JMString() {{
		str(JMLanguage.English, "Click on the upload button from [Recordings], to upload recordings to [town]");
		str(JMLanguage.Korean, "[녹음/녹화 곡] 메뉴에서 업로드 버튼을 누르면" + "\n" + "[town]으로 업로드할 수 있습니다.");
		str(JMLanguage.Thai, "[อัดเสียง/อัดวิดีโอของฉัน] ในเมนูถ้าคุณกดปุ่มอัพโหลด ก็สามารถอัพโหลดบนช่องของฉันได้");
		str(JMLanguage.Chinese, "在【我的歌曲】菜单上点击’上传‘，" + "\n" + "即可上传到【爱莉街】。");
		str(JMLanguage.Japanese, "[録音/録画した曲]メニューでアップロードボタンをタッチすると" + "\n" + "[town]にアップロードできます。");
	}};
	
	/**
	 * Chinese puts its \n after the first two characters, much earlier than the break in the other
	 * languages.
	 */
	public static JMString LetFriendsVisitYourChannel = new JMString() {{
		str(JMLanguage.English, "Upload your recordings to [My Channel] \n to let your friends visit and watch your performances.");
		str(JMLanguage.Korean, "친구들이 방문할 수 있는 [My 채널]로 " + "\n" + "내가 부른 노래들을 업로드해보세요.");
		str(JMLanguage.Thai, "ลองอัพโหลดเพลงที่คุณร้อง[my channel]เพื่อให้เพื่อนๆมาชม");
		str(JMLanguage.Chinese, "请把" + "\n" + "自己演唱的歌曲上传到朋友们可以访问的[我的频道]。");
		str(JMLanguage.Japanese, "友達にも見せられる[Myチャンネル]に " + "\n" + "歌った曲をアップロードしてみよう。");
	}};
	
	/**
	 * The Thai and Chinese texts have no \n, while English, Korean and Japanese break after the
	 * question.
	 */
	public static JMString TabShareButton = new JMString() {{
		str(JMLanguage.English, "Do you want to share your performances to friends? \nClick on the 'share' button on [My Channel]");
		str(JMLanguage.Korean, "친구에게 내가 부른 곡을 공유하고 싶으세요? \n[My 채널]에서 공유하기 버튼을 눌러보세요.");
		str(JMLanguage.Thai, "คุณอยากจะแชร์เพลงที่ร้องของคุณหรือไม่? ลองกดปุ่ม[แชร์] ลองดูสิค่ะ");
		str(JMLanguage.Chinese, "您想把自己的歌曲分享给朋友吗？请在【我的频道】上点击‘分享’。");
		str(JMLanguage.Japanese, "友達に歌った曲をシェアしたですか? \n[Myチャンネル]でシェアボタンをタッチしてみよう。");
	}};
}

/**
 * Fantastic Duo2 texts. The Thai and Chinese entries reuse the English wording.
 */
static public class FantasticDuo {
	/**
	 * Separate from Audition.Apply: the Korean and Japanese texts differ, and no Chinese_Taiwan
	 * text is set.
	 */
	public static JMString Apply = new JMString() {{
		str(JMLanguage.English,	"Apply");
		str(JMLanguage.Korean,	"지원하기");
		str(JMLanguage.Thai,	"Apply");
		str(JMLanguage.Chinese,	"Apply");
		str(JMLanguage.Japanese,"参加する");
	}};
	
	public static JMString ThankYouForApply = new JMString() {{
		str(JMLanguage.English,	"Thank you for applying for Fantastic Duo2");
		str(JMLanguage.Korean,	"판타스틱 듀오2에 지원해주셔서 감사합니다.");
		str(JMLanguage.Thai,	"Thank you for applying for Fantastic Duo2");
		str(JMLanguage.Chinese,	"Thank you for applying for Fantastic Duo2");
		str(JMLanguage.Japanese,"Fantastic Duo2に参加して頂いてありがとうございます。");
	}};
	
	/**
	 * English and Thai give "duo" here, while the other languages give a counter for persons.
	 */
	public static JMString People = new JMString() {{
		str(JMLanguage.English,	"duo");
		str(JMLanguage.Korean,	"명");
		str(JMLanguage.Thai,	"duo");
		str(JMLanguage.Chinese,	"名");
		str(JMLanguage.Japanese,"人");
	}};
	// No text for the fields below stands in the pieces: each has its field name as its English text.
	public static JMString ApplyAndGetAChance = new JMString(){{ str(JMLanguage.English, "ApplyAndGetAChance"); }};
	/**
	 * The FD fields and the User_ fields below each register only their identifier. Each User_
	 * field has a matching _Hint field.
	 */
	public static JMString ApplyFD = new JMString(){{ str(JMLanguage.English, "ApplyFD"); }};
	public static JMString DoNotApply = new JMString(){{ str(JMLanguage.English, "DoNotApply"); }};
	public static JMString DoYouNotWishToApplyFD = new JMString(){{ str(JMLanguage.English, "DoYouNotWishToApplyFD"); }};
	public static JMString DoYouWishToApplyFD = new JMString(){{ str(JMLanguage.English, "DoYouWishToApplyFD"); }};
	public static JMString PleaseApplyAsRecordVideo = new JMString(){{ str(JMLanguage.English, "PleaseApplyAsRecordVideo"); }};
	public static JMString PreviewAndUpload = new JMString(){{ str(JMLanguage.English, "PreviewAndUpload"); }};
	public static JMString TermsOfFD = new JMString(){{ str(JMLanguage.English, "TermsOfFD"); }};
	public static JMString TermsOfFD_Contents = new JMString(){{ str(JMLanguage.English, "TermsOfFD_Contents"); }};
	public static JMString UploadWithoutApplying = new JMString(){{ str(JMLanguage.English, "UploadWithoutApplying"); }};
	/**
	 * User_Contact and User_Contact_Hint are two objects, one for the label and one for the hint,
	 * both holding only their names.
	 */
	public static JMString User_Contact = new JMString(){{ str(JMLanguage.English, "User_Contact"); }};
	public static JMString User_Contact_Hint = new JMString(){{ str(JMLanguage.English, "User_Contact_Hint"); }};
	public static JMString User_FavoriteSong_Hint = new JMString(){{ str(JMLanguage.English, "User_FavoriteSong_Hint"); }};
	public static JMString User_MaritalStatus = new JMString(){{ str(JMLanguage.English, "User_MaritalStatus"); }};
	public static JMString User_MaritalStatus_Hint = new JMString(){{ str(JMLanguage.English, "User_MaritalStatus_Hint"); }};
	public static JMString User_MotiveOfApplication = new JMString(){{ str(JMLanguage.English, "User_MotiveOfApplication"); }};
	public static JMString User_MotiveOfApplication_Hint = new JMString(){{ str(JMLanguage.English, "User_MotiveOfApplication_Hint"); }};
	public static JMString User_Occupation = new JMString(){{ str(JMLanguage.English, "User_Occupation"); }};
	public static JMString User_Occupation_Hint = new JMString(){{ str(JMLanguage.English, "User_Occupation_Hint"); }};
	public static JMString User_Region = new JMString(){{ str(JMLanguage.English, "User_Region"); }};
	public static JMString User_Region_Hint = new JMString(){{ str(JMLanguage.English, "User_Region_Hint"); }};
	public static JMString User_Speciality = new JMString(){{ str(JMLanguage.English, "User_Speciality"); }};
	public static JMString User_Speciality_Hint = new JMString(){{ str(JMLanguage.English, "User_Speciality_Hint"); }};
}

	/**
	 * The class has a field named Follow, so code reaches that format as LSA.Follow.Follow.
	 */
	static public class Follow {
/**
 * Label text. The Thai and Japanese entries reuse the English word "Following".
 */
public static JMString Following = new JMString() {

	{
		str(JMLanguage.English, "Following");
		str(JMLanguage.Korean, "팔로잉");
		str(JMLanguage.Thai, "Following");
		str(JMLanguage.Chinese, "关注");
		str(JMLanguage.Japanese, "Following");
	}
};
/**
 * Label text. The Thai and Japanese entries reuse the English word "Follower".
 */
public static JMString Follower = new JMString() {

	{
		str(JMLanguage.English, "Follower");
		str(JMLanguage.Korean, "팔로워");
		str(JMLanguage.Thai, "Follower");
		str(JMLanguage.Chinese, "粉丝");
		str(JMLanguage.Japanese, "Follower");
	}
};
/**
 * Label text. Only the Japanese entry keeps the English word "Posting".
 */
public static JMString Posting = new JMString() {

	{
		str(JMLanguage.English, "Posting");
		str(JMLanguage.Korean, "포스팅");
		str(JMLanguage.Thai, "โพสต์");
		str(JMLanguage.Chinese, "发帖");
		str(JMLanguage.Japanese, "Posting");
	}
};
/**
 * Takes one %s argument, placed differently in each language. There is no Thai entry.
 */
public static JMString Follow = new JMString() {

	{
		// With String.format and "Singer1", the English text gives "Follow Singer1" and the Korean
		// text gives "Singer1님을 팔로우 합니다".
		str(JMLanguage.English, "Follow %s");
		str(JMLanguage.Korean, "%s님을 팔로우 합니다");
		str(JMLanguage.Chinese, "开始关注%s");
		str(JMLanguage.Japanese, "%s様をフォローします");
	}
};
/**
 * Only four languages are registered, and this class has no Thai entry.
 */
public static JMString BlockUser = new JMString() {

	{
		// The identifier is BlockUser, but the English text is just "Block". UnblockUser below
		// follows the same pattern.
		str(JMLanguage.English, "Block");
		str(JMLanguage.Korean, "차단");
		str(JMLanguage.Chinese, "屏蔽");
		str(JMLanguage.Japanese, "ブロック");
	}
};
/**
 * Takes one %s, wrapped in quotes in every language. There is no Thai entry.
 */
public static JMString Blocked = new JMString() {

	{
		// With String.format and "Singer1", the English text gives "Blocked 'Singer1'".
		str(JMLanguage.English, "Blocked '%s'");
		str(JMLanguage.Korean, "'%s'님을 차단하였습니다.");
		str(JMLanguage.Chinese, "屏蔽'%s' 成功");
		str(JMLanguage.Japanese, "'%s'様のアクセスを拒否しました。");
	}
};
/**
 * Unblock label for four languages. No Thai text is registered here.
 */
public static JMString UnblockUser = new JMString() {

	{
		str(JMLanguage.English, "Unblock");
		str(JMLanguage.Korean, "차단 해제");
		str(JMLanguage.Chinese, "取消屏蔽");
		str(JMLanguage.Japanese, "ブロック解除");
	}
};
	// No text for the fields below stands in the pieces: each has its field name as its English text.
	public static JMString BackToFeed = new JMString(){{ str(JMLanguage.English, "BackToFeed"); }};
	/**
	 * The block and follow fields below hold only their identifiers, unlike BlockUser, Blocked and
	 * UnblockUser above.
	 */
	public static JMString BlockCancel = new JMString(){{ str(JMLanguage.English, "BlockCancel"); }};
	public static JMString BlockUserManagement = new JMString(){{ str(JMLanguage.English, "BlockUserManagement"); }};
	public static JMString BlockedCannotProceedOnThisAction = new JMString(){{ str(JMLanguage.English, "BlockedCannotProceedOnThisAction"); }};
	public static JMString BlockedUser = new JMString(){{ str(JMLanguage.English, "BlockedUser"); }};
	public static JMString DoYouWishToCancelFollow = new JMString(){{ str(JMLanguage.English, "DoYouWishToCancelFollow"); }};
	public static JMString DoYouWishToBlock = new JMString(){{ str(JMLanguage.English, "DoYouWishToBlock"); }};
	public static JMString DoYouWishToUnBlock = new JMString(){{ str(JMLanguage.English, "DoYouWishToUnBlock"); }};
	public static JMString EditImage = new JMString(){{ str(JMLanguage.English, "EditImage"); }};
	public static JMString FollowEverysingStars = new JMString(){{ str(JMLanguage.English, "FollowEverysingStars"); }};
	public static JMString LogInToFollowEverysingStars = new JMString(){{ str(JMLanguage.English, "LogInToFollowEverysingStars"); }};
	public static JMString NoBlockedUser = new JMString(){{ str(JMLanguage.English, "NoBlockedUser"); }};
	public static JMString ThereAreNoFollowers = new JMString(){{ str(JMLanguage.English, "ThereAreNoFollowers"); }};
	public static JMString ThereAreNoFriendsYouHaveFollowed = new JMString(){{ str(JMLanguage.English, "ThereAreNoFriendsYouHaveFollowed"); }};
	public static JMString Unblocked = new JMString(){{ str(JMLanguage.English, "Unblocked"); }};
	/**
	 * Unfollow holds only its name, while Following and Follower have texts.
	 */
	public static JMString Unfollow = new JMString(){{ str(JMLanguage.English, "Unfollow"); }};
	}

	/**
	 * No field in Mail registers Chinese_Taiwan. The three translated labels cover the same five
	 * languages.
	 */
	static public class Mail {
/**
 * The instance initializer sets this label for all five languages.
 */
public static JMString Inquiry = new JMString() {
	{
		str(JMLanguage.English,	"Inquiry");
		str(JMLanguage.Korean,	"문의 내역");
		str(JMLanguage.Thai,	"รายละเอียดที่สอบถาม");
		str(JMLanguage.Chinese,	"我的咨询");
		str(JMLanguage.Japanese,"お問い合わせ内容");
	}
};
/**
 * Button label with its own entry in each of the five languages.
 */
public static JMString Authenticate = new JMString() {
	{
		str(JMLanguage.English,	"Authenticate");
		str(JMLanguage.Korean,	"인증하기");
		str(JMLanguage.Thai,	"ยืนยัน");
		str(JMLanguage.Chinese,	"认证");
		str(JMLanguage.Japanese,"認証する");
	}
};
/**
 * Button label, set once per language whenever an instance is constructed.
 */
public static JMString Change = new JMString() {
	{
		str(JMLanguage.English,	"Change");
		str(JMLanguage.Korean,	"변경하기");
		str(JMLanguage.Thai,	"เปลี่ยนแปลง");
		str(JMLanguage.Chinese,	"修改");
		str(JMLanguage.Japanese,"変更する");
	}
};
	// No text for the fields below stands in the pieces: each has its field name as its English text.
	public static JMString AuthenticationEmailResend = new JMString(){{ str(JMLanguage.English, "AuthenticationEmailResend"); }};
	/**
	 * Confirm here is separate from any other confirm label. It registers only its identifier.
	 */
	public static JMString Confirm = new JMString(){{ str(JMLanguage.English, "Confirm"); }};
	public static JMString EmailRegisterNotice = new JMString(){{ str(JMLanguage.English, "EmailRegisterNotice"); }};
	public static JMString EmailUnregistered = new JMString(){{ str(JMLanguage.English, "EmailUnregistered"); }};
	public static JMString IfYouDoNotReceiveMail = new JMString(){{ str(JMLanguage.English, "IfYouDoNotReceiveMail"); }};
	public static JMString IfYouEmailAuthentication = new JMString(){{ str(JMLanguage.English, "IfYouEmailAuthentication"); }};
	}

/**
 * Holds localized UI strings. Each field gets one text per JMLanguage, set once in the static
 * block below when the class is first initialized. The fields are public and not final, so any
 * caller can replace them.
 */
static public class My {
    /**
     * These are declared without initializers and assigned in the static block below. Static
     * initializers run in textual order, so the name-only fields further down are created after
     * that block.
     */
    public static JMString My;
    public static JMString Favorite;
    public static JMString BackgroundImages;
    public static JMString Make;

    public static JMString Complete;
    public static JMString TheRecordingCanCauseErrosIfEarPhone;
    public static JMString YouCantUploadUserPosting;
    public static JMString Private;
    public static JMString Upload;
    public static JMString LocalStorage_DownloadComplete;
    public static JMString LocalStorage_Max10;
    public static JMString LocalStorageSongDeleteTitle;
    public static JMString LocalStorageSongDeleteText;

    static {
        // Each entry is an anonymous JMString subclass whose instance initializer calls str once
        // per language. A language left out gets no text from this block.
        My = new JMString() {{
            // this is the anonymous subclass being constructed, so this.str is the same call the
            // other classes write as plain str.
            this.str(JMLanguage.English, "my");
            this.str(JMLanguage.Korean, "my");
            this.str(JMLanguage.Thai, "my");
            this.str(JMLanguage.Chinese, "my");
            // Only the Chinese_Taiwan text is translated here. The other languages keep the same
            // literal.
            this.str(JMLanguage.Chinese_Taiwan, "我的");
            this.str(JMLanguage.Japanese, "my");
        }};

        // My.FavoriteSongs further down is a separate, name-only field, and it is not an alias of
        // this translated label.
        Favorite = new JMString() {{
            this.str(JMLanguage.English, "Favorite Songs");
            this.str(JMLanguage.Korean, "애창곡");
            this.str(JMLanguage.Thai, "เพลงโปรด");
            this.str(JMLanguage.Chinese, "爱唱歌曲");
            this.str(JMLanguage.Chinese_Taiwan, "愛唱曲");
            this.str(JMLanguage.Japanese, "お気に入り曲");
        }};

        // Unlike most entries around it, this one sets no Chinese_Taiwan text.
        BackgroundImages = new JMString() {{
            this.str(JMLanguage.English, "Background images");
            this.str(JMLanguage.Korean, "배경 이미지 설정");
            this.str(JMLanguage.Thai, "ตั้งค่าภาพพื้นหลัง");
            this.str(JMLanguage.Chinese, "设置背景图");
            this.str(JMLanguage.Japanese, "背景イメージの設定");
        }};

        // The English text is "Create" although the field is named Make. Callers find it by the
        // name.
        Make = new JMString() {{
            this.str(JMLanguage.English, "Create");
            this.str(JMLanguage.Korean, "만들기");
            this.str(JMLanguage.Thai, "สร้าง");
            this.str(JMLanguage.Chinese, "创建");
            this.str(JMLanguage.Chinese_Taiwan, "生成");
            this.str(JMLanguage.Japanese, "作成");
        }};

        // Six languages. Chinese and Chinese_Taiwan register the same characters in two calls.
        Complete = new JMString() {{
            this.str(JMLanguage.English, "Complete");
            this.str(JMLanguage.Korean, "완료");
            this.str(JMLanguage.Thai, "สำเร็จ");
            this.str(JMLanguage.Chinese, "完成");
            this.str(JMLanguage.Chinese_Taiwan, "完成");
            this.str(JMLanguage.Japanese, "完了");
        }};

        // Six languages, each a single line with no \n.
        TheRecordingCanCauseErrosIfEarPhone = new JMString() {{
            this.str(JMLanguage.English, "Inserting or removing earphones while recording may cause errors.");
            this.str(JMLanguage.Korean, "녹음 중 이어폰을 삽입하거나 제거하면 녹음에 오류가 생길 수 있습니다.");
            this.str(JMLanguage.Thai, "ในระหว่างที่บันทึกเพลงอยู่ไม่ควรเสียบหรือถอดออกหูฟังเพราะอาจทำให้เกิดความผิดพลาดได้");
            this.str(JMLanguage.Chinese, "录音时，若插入或移除耳机，可能会产生错误。");
            this.str(JMLanguage.Chinese_Taiwan, "錄音時，把耳機插上或卸下，會發生錯誤。");
            this.str(JMLanguage.Japanese, "録音の際、イヤホンのつけはずしをしますとエラーが発生する可能性があります。");
        }};

        YouCantUploadUserPosting = new JMString() {{
            // The number of line breaks differs per language: two here, three in Korean and
            // Japanese, and none in Chinese. Edit each string on its own rather than copying the
            // layout across.
            this.str(JMLanguage.English, "You are unable to use following functionalities due to reports on your posts or comments.\n\nPosting, Comment and Report.");
            this.str(JMLanguage.Korean, "회원님의 포스팅 또는 댓글에 대한 신고에 의해, 회원님은 일정 기간 다음 기능들을 이용할 수 없습니다.\n\n\n포스팅 업로딩, 댓글달기, 신고하기 등.");
            this.str(JMLanguage.Thai, "คุณได้รับการแจ้งความจากผู้ใช้อื่นๆเกี่ยวกับ โพลสติ้งหรือความคิดเห็น ดังนั้นสามารถใช้บริการเหล่านี้ .\n\n(อัพโหลดโพลสติ้ง,รอกความคิดเห็น,แจ้งความ)");
            this.str(JMLanguage.Chinese, "由于您发布的帖子或评论被举报，您一段时间不能使用上传帖子、发布评论、举报等功能。");
            this.str(JMLanguage.Japanese, "あなたの投稿またはコメントに通報があったため、一定期間、次の機能をご利用になれません。\n\n\n投稿のアップロード、コメント、通報等");
        }};

        // No Chinese_Taiwan text. PrivateSubText further down is a separate, name-only field.
        Private = new JMString() {{
            this.str(JMLanguage.English, "Private");
            this.str(JMLanguage.Korean, "비공개");
            this.str(JMLanguage.Thai, "ไม่เปิดเผย");
            this.str(JMLanguage.Chinese, "非公开");
            this.str(JMLanguage.Japanese, "非公開");
        }};

        // UploadToChannel further down is a different, name-only field, and it is not a longer
        // form of this one.
        Upload = new JMString() {{
            this.str(JMLanguage.English, "Upload");
            this.str(JMLanguage.Korean, "업로드");
            this.str(JMLanguage.Thai, "อัพโหลด");
            this.str(JMLanguage.Chinese, "上传");
            this.str(JMLanguage.Japanese, "アップロード");
        }};

        // The Thai entry repeats the English literal.
        LocalStorage_DownloadComplete = new JMString() {{
            this.str(JMLanguage.English, "Saved in Storage");
            this.str(JMLanguage.Korean, "보관함에 저장되었습니다.");
            this.str(JMLanguage.Thai, "Saved in Storage");
            this.str(JMLanguage.Chinese, "已存储到保存箱");
            this.str(JMLanguage.Japanese, "キャッシュに保存されました。");
        }};

        // The count 10 is written into every translation, so changing it means editing each
        // language text.
        LocalStorage_Max10 = new JMString() {{
            this.str(JMLanguage.English, "Can store up to 10 songs");
            this.str(JMLanguage.Korean, "10곡까지 보관하실수 있습니다.");
            this.str(JMLanguage.Thai, "Can store up to 10 songs");
            this.str(JMLanguage.Chinese, "只能保存10首歌曲");
            this.str(JMLanguage.Japanese, "10曲まで保存できます。");
        }};

        // This title and the next message set only four languages; Thai and Chinese_Taiwan have no
        // text here.
        LocalStorageSongDeleteTitle = new JMString() {{
            this.str(JMLanguage.English, "Delete song in Storage");
            this.str(JMLanguage.Korean, "보관함 저장곡 삭제");
            this.str(JMLanguage.Chinese, "删除保存箱的歌曲");
            this.str(JMLanguage.Japanese, "キャッシュの保存曲を削除");
        }};

        LocalStorageSongDeleteText = new JMString() {{
            // The \n splits the message onto two lines. The Chinese text has no break.
            this.str(JMLanguage.English, "Do you wish to delete selected song \n from Storage?");
            this.str(JMLanguage.Korean, "보관함에서 해당곡을 \n 삭제 하시겠습니까?");
            this.str(JMLanguage.Chinese, "您要从保存箱里删除所选歌曲吗？");
            this.str(JMLanguage.Japanese, "キャッシュから該当曲を\n削除しますか？");
        }};
    }

	// No text for the fields below stands in the pieces: each has its field name as its English text.
	public static JMString AddSelectedSong = new JMString(){{ str(JMLanguage.English, "AddSelectedSong"); }};
	/**
	 * The fields from here to the end of My each register only their identifier as English text.
	 */
	public static JMString AdjustTheImageSize = new JMString(){{ str(JMLanguage.English, "AdjustTheImageSize"); }};
	/**
	 * The 15 is only in the identifier. Nothing here limits the folder count.
	 */
	public static JMString AllowedUpTo15Folders = new JMString(){{ str(JMLanguage.English, "AllowedUpTo15Folders"); }};
	public static JMString ApplyForAudition = new JMString(){{ str(JMLanguage.English, "ApplyForAudition"); }};
	public static JMString DelayLevel = new JMString(){{ str(JMLanguage.English, "DelayLevel"); }};
	public static JMString DelayTime = new JMString(){{ str(JMLanguage.English, "DelayTime"); }};
	public static JMString DeleteFolder = new JMString(){{ str(JMLanguage.English, "DeleteFolder"); }};
	public static JMString DeleteFromMyLibrary = new JMString(){{ str(JMLanguage.English, "DeleteFromMyLibrary"); }};
	public static JMString DoYouWishToDeleteSelectedFolder = new JMString(){{ str(JMLanguage.English, "DoYouWishToDeleteSelectedFolder"); }};
	public static JMString EditFolderColor = new JMString(){{ str(JMLanguage.English, "EditFolderColor"); }};
	public static JMString EditFolderName = new JMString(){{ str(JMLanguage.English, "EditFolderName"); }};
	/**
	 * Separate from Favorite above, which has six translations.
	 */
	public static JMString FavoriteSongs = new JMString(){{ str(JMLanguage.English, "FavoriteSongs"); }};
	public static JMString LastSingingSession = new JMString(){{ str(JMLanguage.English, "LastSingingSession"); }};
	public static JMString LocalStorage = new JMString(){{ str(JMLanguage.English, "LocalStorage"); }};
	public static JMString LocalStroage_YouCanSingOffline = new JMString(){{ str(JMLanguage.English, "LocalStroage_YouCanSingOffline"); }};
	public static JMString LogInAndShareYourSongsOnYourChannel = new JMString(){{ str(JMLanguage.English, "LogInAndShareYourSongsOnYourChannel"); }};
	public static JMString ModifyButtonTitle = new JMString(){{ str(JMLanguage.English, "ModifyButtonTitle"); }};
	public static JMString MyAuditionHistory = new JMString(){{ str(JMLanguage.English, "MyAuditionHistory"); }};
	public static JMString MyChannel = new JMString(){{ str(JMLanguage.English, "MyChannel"); }};
	public static JMString MyLibrary = new JMString(){{ str(JMLanguage.English, "MyLibrary"); }};
	public static JMString NewFolder = new JMString(){{ str(JMLanguage.English, "NewFolder"); }};
	public static JMString PleaseTypeYourRegisteredEMail = new JMString(){{ str(JMLanguage.English, "PleaseTypeYourRegisteredEMail"); }};
	public static JMString PleaseWriteFolderName = new JMString(){{ str(JMLanguage.English, "PleaseWriteFolderName"); }};
	public static JMString PrivateSubText = new JMString(){{ str(JMLanguage.English, "PrivateSubText"); }};
	/**
	 * PublicAll, PublicAllSubText, PublicRange and PublicRangeSetting are four separate objects,
	 * each holding only its own name.
	 */
	public static JMString PublicAll = new JMString(){{ str(JMLanguage.English, "PublicAll"); }};
	public static JMString PublicAllSubText = new JMString(){{ str(JMLanguage.English, "PublicAllSubText"); }};
	public static JMString PublicRange = new JMString(){{ str(JMLanguage.English, "PublicRange"); }};
	public static JMString PublicRangeSetting = new JMString(){{ str(JMLanguage.English, "PublicRangeSetting"); }};
	public static JMString SelectColor = new JMString(){{ str(JMLanguage.English, "SelectColor"); }};
	public static JMString SelectedImageIsTooSmallToGenerateSlideshow = new JMString(){{ str(JMLanguage.English, "SelectedImageIsTooSmallToGenerateSlideshow"); }};
	public static JMString SuccessfullyDeleted = new JMString(){{ str(JMLanguage.English, "SuccessfullyDeleted"); }};
	public static JMString SuccessfullyUploadedToChannel = new JMString(){{ str(JMLanguage.English, "SuccessfullyUploadedToChannel"); }};
	public static JMString TypeFolderName = new JMString(){{ str(JMLanguage.English, "TypeFolderName"); }};
	/**
	 * Unlisted, UnlistedShort and UnlistedSubText are separate objects with no translations,
	 * unlike Private above.
	 */
	public static JMString Unlisted = new JMString(){{ str(JMLanguage.English, "Unlisted"); }};
	public static JMString UnlistedShort = new JMString(){{ str(JMLanguage.English, "UnlistedShort"); }};
	public static JMString UnlistedSubText = new JMString(){{ str(JMLanguage.English, "UnlistedSubText"); }};
	public static JMString UploadToChannel = new JMString(){{ str(JMLanguage.English, "UploadToChannel"); }};
	public static JMString VIP_OnlyVIPCanUse = new JMString(){{ str(JMLanguage.English, "VIP_OnlyVIPCanUse"); }};
	public static JMString YouCanAddNewImages = new JMString(){{ str(JMLanguage.English, "YouCanAddNewImages"); }};
	public static JMString YouCanNotRecordSongWithoutSDCard = new JMString(){{ str(JMLanguage.English, "YouCanNotRecordSongWithoutSDCard"); }};
	public static JMString YourCyreRioMembershipInfoHasBeenUpdated = new JMString(){{ str(JMLanguage.English, "YourCyreRioMembershipInfoHasBeenUpdated"); }};
	/**
	 * The last field of My. It is created after the static block has assigned the translated
	 * fields.
	 */
	public static JMString YourUserPostingIsEncoding = new JMString(){{ str(JMLanguage.English, "YourUserPostingIsEncoding"); }};
}

/**
 * Holds labels grouped under Pay, built the same way as the My table: one JMString per field,
 * filled in a static block.
 */
static public class Pay {
    /**
     * Assigned in the static block below, in the same way as the translated fields of My.
     */
    public static JMString Free;
    public static JMString SkipIntro;
    public static JMString SkipBreak;

    static {
        // Free sets no Thai text, while the skip labels below do. No entry in this class sets
        // Chinese_Taiwan.
        Free = new JMString() {{
            this.str(JMLanguage.English, "Free");
            this.str(JMLanguage.Korean, "무료");
            this.str(JMLanguage.Chinese, "免费");
            this.str(JMLanguage.Japanese, "無料");
        }};

        // ChromeCast.SkipIntro has the same name but holds only its identifier. This one has five
        // texts.
        SkipIntro = new JMString() {{
            this.str(JMLanguage.English, "skip intro");
            this.str(JMLanguage.Korean, "전주 점프");
            this.str(JMLanguage.Thai, "ข้ามถ่อนบรรเลง");
            this.str(JMLanguage.Chinese, "前奏跳过");
            this.str(JMLanguage.Japanese, "前奏 スキップ");
        }};

        // Registers the same five languages as SkipIntro, Thai included.
        SkipBreak = new JMString() {{
            this.str(JMLanguage.English, "skip break");
            this.str(JMLanguage.Korean, "간주 점프");
            this.str(JMLanguage.Thai, "ข้ามดนตรี");
            this.str(JMLanguage.Chinese, "间奏跳过");
            this.str(JMLanguage.Japanese, "間奏 スキップ");
        }};
    }

}

/**
 * Messages shown when a runtime permission is missing. Each one names the permission and the
 * settings path where the user can turn it on by hand, in English, Korean, Thai and Japanese.
 */
static public class Permission {

	/**
	 * Each field is an anonymous JMString subclass. Its instance initializer block runs the str
	 * calls once, when this class is first initialized, and registers one text per language.
	 */
	public static JMString				Access_Location						= new JMString()
	{
																					{
																						str(	JMLanguage.English,
																								"To provide more accurate information, everysing requires user's  location.\u00a0 Please turn on location in  'settings > Applicatoin > everysing > Permissions'.");
																						// The same settings path appears in every Korean
																						// permission text, and likewise in each of the other
																						// languages, seven copies per language. Changing the
																						// path means editing all of them.
																						str(	JMLanguage.Korean,
																								"사용자에게 보다 나은 정보 제공을 위해 대략적인 '위치 정보'가 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 위치 액세스 권한을 허용으로 변경해주세요.");
																						// Every Thai entry in Permission repeats the English
																						// literal exactly.
																						str(	JMLanguage.Thai,
																								"To provide more accurate information, everysing requires user's  location.\u00a0 Please turn on location in  'settings > Applicatoin > everysing > Permissions'.");
																						// The Japanese path uses the full-width '＞' and has
																						// one more step than the Korean and English paths.
																						str(	JMLanguage.Japanese,
																								"ユーザーの方により良いサービスを提供するためには「おおよその位置情報」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限からおおよその位置情報の権限を変更して下さい。");
																					}
																				};

	/**
	 * Asks for the 'Phone' permission. The reason given to the user is news and event notices.
	 */
	public static JMString				Read_Phone_State					= new JMString()
	{
																					{
																						// Like the other English permission texts, this one
																						// has two spaces after its first sentence.
																						str(	JMLanguage.English,
																								"To provide information on news or event, everysing requires permission on 'Phone'.  Please turn on 'Phone' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Korean,
																								"에브리싱의 새소식이나 이벤트 등을 알려드리기 위해 '전화걸기 및 관리 권한'이 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 전화 액세스 권한을 허용으로 변경해주세요.");
																						str(	JMLanguage.Thai,
																								"To provide information on news or event, everysing requires permission on 'Phone'.  Please turn on 'Phone' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Japanese,
																								"everysingの最新ニュースやイベントなどをお知らせするため「電話をかける及び権利権限」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限から電話をかける及び権利権限を許可して下さい。");
																					}
																				};

	/**
	 * Asks for the microphone so audio recording can work. Camera below uses the same English
	 * sentence with 'Camera' for video recording.
	 */
	public static JMString				Record_Audio						= new JMString()
	{
																					{
																						// Record_Audio and Camera differ in English only in
																						// the permission name, so a change to the shared
																						// sentence has to be made in both.
																						str(	JMLanguage.English,
																								"To activate recording feature, everysing requires permission on 'Microphone'.  Please turn on 'Microphone' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Korean,
																								"녹음 기능 활성을 위한 '마이크 접근 권한'이 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 마이크 권한을 허용으로 변경해주세요.");
																						str(	JMLanguage.Thai,
																								"To activate recording feature, everysing requires permission on 'Microphone'.  Please turn on 'Microphone' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Japanese,
																								"録音を可能にするため「マイクへのアクセス許可」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限からマイクへのアクセスを許可して下さい。");
																					}
																				};

	/**
	 * Camera asks for a different permission from Record_Audio, even though the English wording is
	 * built the same way.
	 */
	public static JMString				Camera								= new JMString()
	{
																					{
																						str(	JMLanguage.English,
																								"To activate recording feature, everysing requires permission on 'Camera'.  Please turn on 'Camera' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Korean,
																								"녹화 기능 활성을 위한 카메라 접근 권한이 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 카메라 권한을 허용으로 변경해주세요.");
																						str(	JMLanguage.Thai,
																								"To activate recording feature, everysing requires permission on 'Camera'.  Please turn on 'Camera' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Japanese,
																								"録画を可能にするため「カメラへのアクセス許可」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限からカメラへのアクセスを許可して下さい。");
																					}
																				};

	/**
	 * Storage_Recorded is for viewing recorded postings and Storage_Record is for saving them.
	 * Both ask for the same Storage permission, so pick the one that matches the action the user
	 * took.
	 */
	public static JMString				Storage_Recorded					= new JMString()
	{
																					{
																						// The Korean and Japanese texts of Storage_Recorded
																						// and Storage_Record differ only in their first
																						// verb.
																						str(	JMLanguage.English,
																								"To check recorded posting, everysing requires permission on 'Storage'.  Please turn on 'Storage' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Korean,
																								"녹음/녹화곡을 확인하기 위해서는 '기기 사진, 미디어, 파일 엑세스 권한'이 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 저장 권한을 허용으로 변경해주세요.");
																						str(	JMLanguage.Thai,
																								"To check recorded posting, everysing requires permission on 'Storage'.  Please turn on 'Storage' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Japanese,
																								"録音/録画した曲を確認するためには「機器の写真、メディアファイルへのアクセス権限」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限から保存の権限を変更して下さい。");
																					}
																				};

	/**
	 * Like the others in this class, there is no Chinese or Chinese_Taiwan text.
	 */
	public static JMString				Storage_Record						= new JMString()
	{
																					{
																						str(	JMLanguage.English,
																								"To save recorded posting, everysing requires permission on 'Storage'.  Please turn on 'Storage' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Korean,
																								"녹음/녹화곡을 저장하기 위해서는 '기기 사진, 미디어, 파일 엑세스 권한'이 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 저장 권한을 허용으로 변경해주세요.");
																						str(	JMLanguage.Thai,
																								"To save recorded posting, everysing requires permission on 'Storage'.  Please turn on 'Storage' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Japanese,
																								"録音/録画した曲を保存するためには「機器の写真、メディアファイルへのアクセス権限」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限から保存の権限を変更して下さい。");
																					}
																				};

	/**
	 * The field is named Account, but every translation asks for 'Contacts', the permission tied
	 * to Google easy log-in here.
	 */
	public static JMString				Account								= new JMString()
	{
																					{
																						// The Japanese path here is the same as in the other
																						// fields of this class.
																						str(	JMLanguage.English,
																								"To use Google Easy Log-in, everysing requires permission on 'Contacts'.  Please turn on 'Contacts' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Korean,
																								"Google 간편 로그인을 위한 '주소록 액세스 권한'이 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 기기 주소록 권한을 허용으로 변경해주세요.");
																						str(	JMLanguage.Thai,
																								"To use Google Easy Log-in, everysing requires permission on 'Contacts'.  Please turn on 'Contacts' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Japanese,
																								"Google自動ログインをするため「電話帳へのアクセルの許可」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限からを電話帳へのアクセルを許可して下さい。");
																					}
																				};

}

/**
 * Labels and messages for posting screens, in English, Korean, Thai, Chinese and Japanese. Unlike
 * the permission texts, every field here has a Chinese entry.
 */
static public class Posting {

	/**
	 * English, Korean and Thai all keep the lowercase word 'town'. Only Chinese and Japanese give
	 * their own word.
	 */
	public static JMString			Town							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"town");
																					str(	JMLanguage.Korean,
																							"town");
																					str(	JMLanguage.Thai,
																							"town");
																					str(	JMLanguage.Chinese,
																							"爱莉街");
																					str(	JMLanguage.Japanese,
																							"タウン");
																				}
																			};

	/**
	 * My.PublicAll is a separate, name-only field. This one has five translations.
	 */
	public static JMString			Public							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Public");
																					str(	JMLanguage.Korean,
																							"공개");
																					str(	JMLanguage.Thai,
																							"เป็ดเผย");
																					str(	JMLanguage.Chinese,
																							"公开");
																					str(	JMLanguage.Japanese,
																							"公開");
																				}
																			};
	/**
	 * Posting holds the input hint for the post body, not a title.
	 */
	public static JMString			Posting							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Type in content");
																					str(	JMLanguage.Korean,
																							"내용 입력");
																					str(	JMLanguage.Thai,
																							"ใส่ข้อมูล");
																					str(	JMLanguage.Chinese,
																							"输入内容");
																					str(	JMLanguage.Japanese,
																							"内容の入力");
																				}
																			};
	/**
	 * Same five texts as Basic.Delete, but a separate object with no Chinese_Taiwan entry.
	 */
	public static JMString			Delete							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Delete");
																					str(	JMLanguage.Korean,
																							"삭제");
																					str(	JMLanguage.Thai,
																							"ลบ");
																					str(	JMLanguage.Chinese,
																							"删除");
																					str(	JMLanguage.Japanese,
																							"削除");
																				}
																			};
	/**
	 * LikeCancel further down is a separate field holding only its name.
	 */
	public static JMString			Like							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Like");
																					str(	JMLanguage.Korean,
																							"좋아요");
																					str(	JMLanguage.Thai,
																							"ชอบ");
																					str(	JMLanguage.Chinese,
																							"赞");
																					str(	JMLanguage.Japanese,
																							"いいね");
																				}
																			};
	/**
	 * Feed_Comment and the Comment* fields below are separate and name-only, not variants of this
	 * label.
	 */
	public static JMString			Comment							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Comment");
																					str(	JMLanguage.Korean,
																							"댓글");
																					str(	JMLanguage.Thai,
																							"ข้อความคิดเห็น");
																					str(	JMLanguage.Chinese,
																							"评论");
																					str(	JMLanguage.Japanese,
																							"コメント");
																				}
																			};
	/**
	 * ShareMessage below is the text that is shared. This field is only the button label.
	 */
	public static JMString			Share							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Share");
																					str(	JMLanguage.Korean,
																							"공유하기");
																					str(	JMLanguage.Thai,
																							"แชร์");
																					str(	JMLanguage.Chinese,
																							"共享");
																					str(	JMLanguage.Japanese,
																							"シェア");
																				}
																			};
	/**
	 * {NICKNAME} and {SONGNAME} are literal markers, not format specifiers. Every translation must
	 * keep both spelled exactly like this. Their order differs by language, since Thai puts the
	 * song first, so they have to be replaced by name, not by position. For example, nickname
	 * Singer1 and song SongA turn the Korean text into "'Singer1'의 'SongA'을 감상해보세요."
	 */
	public static JMString			ShareMessage					= new JMString()
	{
																				{
																					// Replacing the markers in the English text with
																					// Singer1 and SongA gives "'Singer1＇s 'SongA' from
																					// everysing now.". The apostrophe before the s is
																					// the full-width '＇'.
																					str(	JMLanguage.English,
																							"'{NICKNAME}＇s '{SONGNAME}' from everysing now.");
																					str(	JMLanguage.Korean,
																							"'{NICKNAME}'의 '{SONGNAME}'을 감상해보세요.");
																					str(	JMLanguage.Thai,
																							"{SONGNAME}' ของ  '{NICKNAME}'");
																					// The Chinese text is joined at compile time from
																					// two literals. Like the Japanese one, it ends in a
																					// newline.
																					str(	JMLanguage.Chinese,
																							"everysing上欣赏\n" +
																									"'{NICKNAME}'的'{SONGNAME}'。\n");

																					str(	JMLanguage.Japanese,
																							"{NICKNAME}'の '{SONGNAME}'を聞いてみよう\n");
																				}
																			};
	/**
	 * SubmitComment further down is a separate field that registers only its identifier.
	 */
	public static JMString			WriteComment					= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Leave a comment");
																					str(	JMLanguage.Korean,
																							"댓글을 남겨주세요.");
																					str(	JMLanguage.Thai,
																							"กรุณากรอกความคิดเห็น");
																					str(	JMLanguage.Chinese,
																							"请发布评论。");
																					str(	JMLanguage.Japanese,
																							"コメントを書いてください");
																				}
																			};
	/**
	 * Separate from Basic.Report. The Korean text here is the longer verb form, while the Chinese
	 * text is the same.
	 */
	public static JMString			Report							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"File a report");
																					str(	JMLanguage.Korean,
																							"신고하기");
																					str(	JMLanguage.Thai,
																							"แจ้งความ");
																					str(	JMLanguage.Chinese,
																							"举报");
																					str(	JMLanguage.Japanese,
																							"通報する");
																				}
																			};
	/**
	 * Five languages, each a single line.
	 */
	public static JMString			DoesNotExist					= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"The posting is non-existent");
																					str(	JMLanguage.Korean,
																							"존재하지 않는 포스팅입니다.");
																					str(	JMLanguage.Thai,
																							"เป็นโพสต์ที่ถูกลบแล้วค่ะ.");
																					str(	JMLanguage.Chinese,
																							"这是不存在的帖子。");
																					str(	JMLanguage.Japanese,
																							"存在しない投稿です。");
																				}
																			};
	/**
	 * Each translation holds exactly one %s, the badge name, inside a font tag that colors it.
	 * Keep a single slot in every language so the same one argument fits all of them. Most
	 * versions put \n before the name, while Chinese keeps it on one line. The HTML and the \n are
	 * part of the text, so whatever shows it decides how they look.
	 */
	public static JMString			Badge							= new JMString()
	{
																				{
																					// With String.format and "Gold", the English text
																					// gives "You have gained<font color='#59B9E8'>\n
																					// Gold </font>badge".
																					str(	JMLanguage.English,
																							"You have gained<font color='#59B9E8'>\n %s </font>badge");
																					str(	JMLanguage.Korean,
																							"<font color='#59B9E8'>\n %s </font> 뱃지를 획득하셨습니다.");
																					str(	JMLanguage.Thai,
																							"<font color='#59B9E8'>\n %s </font>คุณได้รับ'สัญลักษณ์'ค่ะ");
																					str(	JMLanguage.Chinese,
																							"您获得了<font color='#59B9E8'>%s </font> 徽章。");
																					str(	JMLanguage.Japanese,
																							"<font color='#59B9E8'>\n %s </font>バッジを獲得しました。");
																				}
																			};

	/**
	 * Thai keeps the English word here, and also for New below, while the other languages
	 * translate both.
	 */
	public static JMString			Hot								= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Hot");
																					str(	JMLanguage.Korean,
																							"인기");
																					str(	JMLanguage.Thai,
																							"Hot");
																					str(	JMLanguage.Chinese,
																							"热门");
																					str(	JMLanguage.Japanese,
																							"人気");
																				}
																			};
	/**
	 * SongBook.New and Town.New are separate, name-only fields with the same identifier.
	 */
	public static JMString			New								= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"New");
																					str(	JMLanguage.Korean,
																							"최신");
																					str(	JMLanguage.Thai,
																							"New");
																					str(	JMLanguage.Chinese,
																							"最新");
																					str(	JMLanguage.Japanese,
																							"最新");
																				}
																			};
	// No text for the fields below stands in the pieces: each has its field name as its English text.
	public static JMString AreYouSureToDiscardThisPost = new JMString(){{ str(JMLanguage.English, "AreYouSureToDiscardThisPost"); }};
	/**
	 * The fields from here to the end of Posting each hold only their identifier as English text.
	 */
	public static JMString BeTheFirstOneToLike = new JMString(){{ str(JMLanguage.English, "BeTheFirstOneToLike"); }};
	public static JMString CanOnlyBePublishedAsPublic = new JMString(){{ str(JMLanguage.English, "CanOnlyBePublishedAsPublic"); }};
	public static JMString CommentCopy = new JMString(){{ str(JMLanguage.English, "CommentCopy"); }};
	public static JMString CommentDelete = new JMString(){{ str(JMLanguage.English, "CommentDelete"); }};
	public static JMString CommentModify = new JMString(){{ str(JMLanguage.English, "CommentModify"); }};
	public static JMString CommentReport = new JMString(){{ str(JMLanguage.English, "CommentReport"); }};
	public static JMString DeletePostingNotice = new JMString(){{ str(JMLanguage.English, "DeletePostingNotice"); }};
	public static JMString DeletePostingNoticeTitle = new JMString(){{ str(JMLanguage.English, "DeletePostingNoticeTitle"); }};
	public static JMString DoesNotSee = new JMString(){{ str(JMLanguage.English, "DoesNotSee"); }};
	public static JMString EditComment = new JMString(){{ str(JMLanguage.English, "EditComment"); }};
	public static JMString EditPost = new JMString(){{ str(JMLanguage.English, "EditPost"); }};
	public static JMString EditReply = new JMString(){{ str(JMLanguage.English, "EditReply"); }};
	public static JMString Feed_Comment = new JMString(){{ str(JMLanguage.English, "Feed_Comment"); }};
	public static JMString HasBecomePrivate = new JMString(){{ str(JMLanguage.English, "HasBecomePrivate"); }};
	public static JMString LikeCancel = new JMString(){{ str(JMLanguage.English, "LikeCancel"); }};
	public static JMString LoadPreviousComments = new JMString(){{ str(JMLanguage.English, "LoadPreviousComments"); }};
	public static JMString ManageReply = new JMString(){{ str(JMLanguage.English, "ManageReply"); }};
	public static JMString ManageReplyBlockUser = new JMString(){{ str(JMLanguage.English, "ManageReplyBlockUser"); }};
	public static JMString ModifyPost = new JMString(){{ str(JMLanguage.English, "ModifyPost"); }};
	public static JMString NumberOfImage = new JMString(){{ str(JMLanguage.English, "NumberOfImage"); }};
	public static JMString ParticipateDuet = new JMString(){{ str(JMLanguage.English, "ParticipateDuet"); }};
	public static JMString PrivateIsNotShare = new JMString(){{ str(JMLanguage.English, "PrivateIsNotShare"); }};
	public static JMString ReadyToPostToYourChannel = new JMString(){{ str(JMLanguage.English, "ReadyToPostToYourChannel"); }};
	public static JMString ReportPosting = new JMString(){{ str(JMLanguage.English, "ReportPosting"); }};
	/**
	 * The six Report_ fields are separate objects with no translations, and they are unrelated to
	 * Report above.
	 */
	public static JMString Report_Child = new JMString(){{ str(JMLanguage.English, "Report_Child"); }};
	public static JMString Report_Etc = new JMString(){{ str(JMLanguage.English, "Report_Etc"); }};
	public static JMString Report_FalsePersonation = new JMString(){{ str(JMLanguage.English, "Report_FalsePersonation"); }};
	public static JMString Report_Porn = new JMString(){{ str(JMLanguage.English, "Report_Porn"); }};
	public static JMString Report_Spam = new JMString(){{ str(JMLanguage.English, "Report_Spam"); }};
	public static JMString Report_Violent = new JMString(){{ str(JMLanguage.English, "Report_Violent"); }};
	public static JMString SubmitComment = new JMString(){{ str(JMLanguage.English, "SubmitComment"); }};
	public static JMString ThumbnailNotYet = new JMString(){{ str(JMLanguage.English, "ThumbnailNotYet"); }};
	/**
	 * No count appears in the identifier or the text, so nothing here states how many images are
	 * allowed.
	 */
	public static JMString UpToImagesCanBeSelected = new JMString(){{ str(JMLanguage.English, "UpToImagesCanBeSelected"); }};
	public static JMString WhatIsTheIssue = new JMString(){{ str(JMLanguage.English, "WhatIsTheIssue"); }};
}

/**
 * Unlike the search strings, these fields register no Chinese or Chinese_Taiwan entries.
 */
static public class Promotion {

	/**
	 * Every entry keeps exactly one %s, so each language takes the same single format argument.
	 */
	public static JMString Popup_NotWishEvent = new JMString() {
		{
			// With String.format and "Summer Event", the English text gives "Do you not wish to
			// apply for Summer Event?".
			str(JMLanguage.English, "Do you not wish to apply for %s?");
			str(JMLanguage.Korean, "%s 이벤트에 지원하지 않으시겠습니까?");
			str(JMLanguage.Thai, "Do you not wish to apply for %s?");
			str(JMLanguage.Japanese, "%sイベントに参加しませんか？");
		}
	};
	
	/**
	 * The Thai entry repeats the English literal, as it does in Popup_NotWishEvent.
	 */
	public static JMString Toast_ThankApplying = new JMString() {
		{
			str(JMLanguage.English, "Thank you for applying this event.");
			str(JMLanguage.Korean, "이벤트에 지원해주셔서 감사합니다.");
			str(JMLanguage.Thai, "Thank you for applying this event.");
			str(JMLanguage.Japanese, "イベントに参加して頂きありがとうございます。");
		}
	};
}

/**
 * Each field is built once, when this class is initialized, by an instance initializer that
 * registers one string per language.
 */
static public class Search {

	/**
	 * The field has the same name as its class, so code reaches it as LSA.Search.Search.
	 */
	public static JMString Search = new JMString() {
		{
			str(JMLanguage.English, "Search");
			str(JMLanguage.Korean, "검색");
			str(JMLanguage.Thai, "ค้นหา");
			str(JMLanguage.Chinese, "搜索");
			str(JMLanguage.Chinese_Taiwan, "搜索");
			str(JMLanguage.Japanese, "検索");
		}
	};

	public static JMString RecommendedKeyword = new JMString() {
		{
			str(JMLanguage.English, "Recommended keyword");
			str(JMLanguage.Korean, "추천 검색어");
			str(JMLanguage.Thai, "แนะนำคำค้นหา");
			str(JMLanguage.Chinese, "推荐搜索词");
			// Chinese_Taiwan is registered separately from Chinese, so the two can carry different
			// wording, as here and for Artist.
			str(JMLanguage.Chinese_Taiwan, "關鍵字推薦");
			str(JMLanguage.Japanese, "おすすめ検索ワード");
		}
	};

	/**
	 * The English texts of Song and Artist are lower case.
	 */
	public static JMString Song = new JMString() {
		{
			str(JMLanguage.English, "song");
			str(JMLanguage.Korean, "노래");
			str(JMLanguage.Thai, "เพลง");
			str(JMLanguage.Chinese, "歌曲");
			str(JMLanguage.Chinese_Taiwan, "歌曲");
			str(JMLanguage.Japanese, "曲");
		}
	};

	public static JMString Artist = new JMString() {
		{
			str(JMLanguage.English, "artist");
			str(JMLanguage.Korean, "아티스트");
			str(JMLanguage.Thai, "ศิลปิน");
			str(JMLanguage.Chinese, "艺人");
			str(JMLanguage.Chinese_Taiwan, "歌手");
			str(JMLanguage.Japanese, "アーティスト");
		}
	};
	// No text for the fields below stands in the pieces: each has its field name as its English text.
	public static JMString Album = new JMString(){{ str(JMLanguage.English, "Album"); }};
	/**
	 * Album holds only its name, while Song and Artist above have six languages.
	 */
	public static JMString EnterSearchWords = new JMString(){{ str(JMLanguage.English, "EnterSearchWords"); }};
	public static JMString NoContents = new JMString(){{ str(JMLanguage.English, "NoContents"); }};
	public static JMString SearchResults = new JMString(){{ str(JMLanguage.English, "SearchResults"); }};
}

/**
 * Holds the strings for the settings and sign-up screens as static JMString fields. Each field is
 * an anonymous JMString subclass whose instance initializer calls str once per language, so every
 * field is its own class. Each is built once, in textual order, when this class is first
 * initialized. The fields are not final, so any code can replace one at runtime.
 */
static public class Settings
	{
		/**
		 * The field has the same name as its class, so code reaches it as LSA.Settings.Settings.
		 */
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
		
		/**
		 * LoginSignUp and YoutubeLogin further down are separate, name-only fields.
		 */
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
		
		/**
		 * The Thai entry repeats the English literal "Profile".
		 */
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
		
		/**
		 * The texts write 3G with a digit, which a Java identifier cannot start with, so the field
		 * name spells it as ThreeG.
		 */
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
		
		/**
		 * The Thai entry repeats the English word "Event".
		 */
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
		
		/**
		 * Five of the six languages keep the Latin "FAQ". Only Chinese_Taiwan has its own text.
		 */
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
		
		/**
		 * The English text is the full word "Advertisements". Advertise further down is a
		 * different, name-only field.
		 */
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
		
		/**
		 * A plain label. The password prompts and errors live in the Error class.
		 */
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
		
		/**
		 * Six languages, each a single line.
		 */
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
		
		/**
		 * Covers the same five languages as NicknameIsAlreadyRegistered below, so the two sign-up
		 * conflicts can be shown in the same languages.
		 */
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
		
		/**
		 * This is the third Update object, after Basic.Update and Settings' own. Its Korean and
		 * Thai texts differ from Basic.Update's.
		 */
		public static JMString Update = new JMString(){
			{
				str(JMLanguage.English, "Update");
				str(JMLanguage.Korean,"업데이트하기");
				str(JMLanguage.Thai,"อัพเดท");
				str(JMLanguage.Chinese,"更新");
				str(JMLanguage.Japanese,"アップデート");
			}
		};
		
		/**
		 * Facebook and Twitter keep their Latin names in Thai and Japanese, while Korean and
		 * Chinese write them in their own script.
		 */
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
		
		/**
		 * RequestSong and RequestSongCancel further down are separate, name-only fields.
		 */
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
		
		/**
		 * The Thai entry repeats the English word. ContactUs and ContactEverysing further down are
		 * separate, name-only fields.
		 */
		public static JMString Contact = new JMString(){
			{
				str(JMLanguage.English, "Contact");
				str(JMLanguage.Korean,"이용문의");
				str(JMLanguage.Thai,"Contact");
				str(JMLanguage.Chinese,"服务咨询");
				str(JMLanguage.Japanese,"お問い合わせ");
			}
		};

	// No text for the fields below stands in the pieces: each has its field name as its English text.
	public static JMString Advertise = new JMString(){{ str(JMLanguage.English, "Advertise"); }};
	/**
	 * AgreePrivacyPolicy and AgreePrivacyPolicyToast are two objects, each registering only its
	 * identifier.
	 */
	public static JMString AgreePrivacyPolicy = new JMString(){{ str(JMLanguage.English, "AgreePrivacyPolicy"); }};
	public static JMString AgreePrivacyPolicyToast = new JMString(){{ str(JMLanguage.English, "AgreePrivacyPolicyToast"); }};
	/**
	 * Separate from YouMustAgreeToCollection above, which has six translations.
	 */
	public static JMString AgreeToCollectionAndUseOfPersonalInformation = new JMString(){{ str(JMLanguage.English, "AgreeToCollectionAndUseOfPersonalInformation"); }};
	public static JMString AgreeToMemberTermsAndConditions = new JMString(){{ str(JMLanguage.English, "AgreeToMemberTermsAndConditions"); }};
	public static JMString AgreeToTerms = new JMString(){{ str(JMLanguage.English, "AgreeToTerms"); }};
	public static JMString AreYouSureYouWantToCancel = new JMString(){{ str(JMLanguage.English, "AreYouSureYouWantToCancel"); }};
	public static JMString ArtistCountry = new JMString(){{ str(JMLanguage.English, "ArtistCountry"); }};
	public static JMString ArtistName = new JMString(){{ str(JMLanguage.English, "ArtistName"); }};
	public static JMString CantLoginWithGooglePlus = new JMString(){{ str(JMLanguage.English, "CantLoginWithGooglePlus"); }};
	public static JMString ChangeTheDefault = new JMString(){{ str(JMLanguage.English, "ChangeTheDefault"); }};
	public static JMString ChangeThePassword = new JMString(){{ str(JMLanguage.English, "ChangeThePassword"); }};
	public static JMString ChangesCancel = new JMString(){{ str(JMLanguage.English, "ChangesCancel"); }};
	public static JMString ChoiceFields = new JMString(){{ str(JMLanguage.English, "ChoiceFields"); }};
	public static JMString CollectionAndUseOfPersonalInformation = new JMString(){{ str(JMLanguage.English, "CollectionAndUseOfPersonalInformation"); }};
	public static JMString CompleteChange = new JMString(){{ str(JMLanguage.English, "CompleteChange"); }};
	public static JMString ConfirmNewPassword = new JMString(){{ str(JMLanguage.English, "ConfirmNewPassword"); }};
	public static JMString ConfirmPassword = new JMString(){{ str(JMLanguage.English, "ConfirmPassword"); }};
	/**
	 * The Title and Text fields of the cancel-sign-up dialog are separate objects that hold only
	 * their names.
	 */
	public static JMString Confirm_CancelMemberCreationText = new JMString(){{ str(JMLanguage.English, "Confirm_CancelMemberCreationText"); }};
	public static JMString Confirm_CancelMemberCreationTitle = new JMString(){{ str(JMLanguage.English, "Confirm_CancelMemberCreationTitle"); }};
	public static JMString ConfirmationEmailHasBeenSentToYourEmailAddress = new JMString(){{ str(JMLanguage.English, "ConfirmationEmailHasBeenSentToYourEmailAddress"); }};
	public static JMString ConnectHasBeenSucceeded = new JMString(){{ str(JMLanguage.English, "ConnectHasBeenSucceeded"); }};
	public static JMString ConnectSNSAccount = new JMString(){{ str(JMLanguage.English, "ConnectSNSAccount"); }};
	public static JMString ConnectWithSNS = new JMString(){{ str(JMLanguage.English, "ConnectWithSNS"); }};
	public static JMString ConnectingWith = new JMString(){{ str(JMLanguage.English, "ConnectingWith"); }};
	public static JMString ContactEverysing = new JMString(){{ str(JMLanguage.English, "ContactEverysing"); }};
	public static JMString ContactUs = new JMString(){{ str(JMLanguage.English, "ContactUs"); }};
	/**
	 * Unrelated to Contact above. It registers only its identifier.
	 */
	public static JMString Contact_iQIYI = new JMString(){{ str(JMLanguage.English, "Contact_iQIYI"); }};
	public static JMString ContainsEnglishNumberSpecialCharacters = new JMString(){{ str(JMLanguage.English, "ContainsEnglishNumberSpecialCharacters"); }};
	public static JMString CurrentPassword = new JMString(){{ str(JMLanguage.English, "CurrentPassword"); }};
	public static JMString CurrentVersion = new JMString(){{ str(JMLanguage.English, "CurrentVersion"); }};
	public static JMString CustomerCenter = new JMString(){{ str(JMLanguage.English, "CustomerCenter"); }};
	public static JMString DeleteYourAccount = new JMString(){{ str(JMLanguage.English, "DeleteYourAccount"); }};
	public static JMString DeleteYourAccountDialogContent = new JMString(){{ str(JMLanguage.English, "DeleteYourAccountDialogContent"); }};
	public static JMString DeleteYourAccountText = new JMString(){{ str(JMLanguage.English, "DeleteYourAccountText"); }};
	public static JMString DoNotInputRecommender = new JMString(){{ str(JMLanguage.English, "DoNotInputRecommender"); }};
	public static JMString DoYouHaveRecommender = new JMString(){{ str(JMLanguage.English, "DoYouHaveRecommender"); }};
	public static JMString DoYouWantToLogout = new JMString(){{ str(JMLanguage.English, "DoYouWantToLogout"); }};
	public static JMString Email_ReAuth = new JMString(){{ str(JMLanguage.English, "Email_ReAuth"); }};
	public static JMString EnterCurrentPassword = new JMString(){{ str(JMLanguage.English, "EnterCurrentPassword"); }};
	public static JMString EnterInquiry = new JMString(){{ str(JMLanguage.English, "EnterInquiry"); }};
	public static JMString EnterTheInformation = new JMString(){{ str(JMLanguage.English, "EnterTheInformation"); }};
	public static JMString EnterTheNameOfTheSing = new JMString(){{ str(JMLanguage.English, "EnterTheNameOfTheSing"); }};
	public static JMString EnterTheNewFeature = new JMString(){{ str(JMLanguage.English, "EnterTheNewFeature"); }};
	public static JMString FacebookEmailInfo = new JMString(){{ str(JMLanguage.English, "FacebookEmailInfo"); }};
	public static JMString FacebookEmailMessage = new JMString(){{ str(JMLanguage.English, "FacebookEmailMessage"); }};
	public static JMString FindIDPassword = new JMString(){{ str(JMLanguage.English, "FindIDPassword"); }};
	public static JMString HangulEnglishNumber = new JMString(){{ str(JMLanguage.English, "HangulEnglishNumber"); }};
	public static JMString ID_Email = new JMString(){{ str(JMLanguage.English, "ID_Email"); }};
	public static JMString IQIYITerms = new JMString(){{ str(JMLanguage.English, "IQIYITerms"); }};
	public static JMString IfYouDidntReceiveTheAuthenticationEmail = new JMString(){{ str(JMLanguage.English, "IfYouDidntReceiveTheAuthenticationEmail"); }};
	public static JMString IfYouLinkedToYourYouTubeAccount = new JMString(){{ str(JMLanguage.English, "IfYouLinkedToYourYouTubeAccount"); }};
	public static JMString IfYouSetYourPasswordYouCanLogInToEverysing = new JMString(){{ str(JMLanguage.English, "IfYouSetYourPasswordYouCanLogInToEverysing"); }};
	public static JMString InputRecommender = new JMString(){{ str(JMLanguage.English, "InputRecommender"); }};
	public static JMString InquiryCancel = new JMString(){{ str(JMLanguage.English, "InquiryCancel"); }};
	public static JMString InquiryType = new JMString(){{ str(JMLanguage.English, "InquiryType"); }};
	public static JMString ItIsAssumedToAgreeToMembership = new JMString(){{ str(JMLanguage.English, "ItIsAssumedToAgreeToMembership"); }};
	public static JMString KeepMeLoggedIn = new JMString(){{ str(JMLanguage.English, "KeepMeLoggedIn"); }};
	public static JMString LeaveReaseon = new JMString(){{ str(JMLanguage.English, "LeaveReaseon"); }};
	public static JMString LoginDifferentYoutubAccount = new JMString(){{ str(JMLanguage.English, "LoginDifferentYoutubAccount"); }};
	public static JMString LoginSignUp = new JMString(){{ str(JMLanguage.English, "LoginSignUp"); }};
	public static JMString LoginWithAnotherAccount = new JMString(){{ str(JMLanguage.English, "LoginWithAnotherAccount"); }};
	/**
	 * Logout and DoYouWantToLogout are two separate fields, both name-only.
	 */
	public static JMString Logout = new JMString(){{ str(JMLanguage.English, "Logout"); }};
	public static JMString MemberRegistrationFailed = new JMString(){{ str(JMLanguage.English, "MemberRegistrationFailed"); }};
	public static JMString MemberTermsAndConditions = new JMString(){{ str(JMLanguage.English, "MemberTermsAndConditions"); }};
	public static JMString MembershipAccount = new JMString(){{ str(JMLanguage.English, "MembershipAccount"); }};
	/**
	 * The 30 is only in the identifier. Nothing in this class checks a period.
	 */
	public static JMString MembershipMustBeAuthenticatedWithin30Days = new JMString(){{ str(JMLanguage.English, "MembershipMustBeAuthenticatedWithin30Days"); }};
	public static JMString MembershipSignUpCompleted = new JMString(){{ str(JMLanguage.English, "MembershipSignUpCompleted"); }};
	public static JMString Miscellaneous = new JMString(){{ str(JMLanguage.English, "Miscellaneous"); }};
	public static JMString MyIntroduction_Hint = new JMString(){{ str(JMLanguage.English, "MyIntroduction_Hint"); }};
	public static JMString MyIntroduction_Modify = new JMString(){{ str(JMLanguage.English, "MyIntroduction_Modify"); }};
	public static JMString NameHint = new JMString(){{ str(JMLanguage.English, "NameHint"); }};
	public static JMString NewPassword = new JMString(){{ str(JMLanguage.English, "NewPassword"); }};
	public static JMString NotEnoughSongs = new JMString(){{ str(JMLanguage.English, "NotEnoughSongs"); }};
	public static JMString NotMatchTheMail = new JMString(){{ str(JMLanguage.English, "NotMatchTheMail"); }};
	public static JMString NoticeNews = new JMString(){{ str(JMLanguage.English, "NoticeNews"); }};
	public static JMString OneToOneInquiry = new JMString(){{ str(JMLanguage.English, "OneToOneInquiry"); }};
	public static JMString PasswordToLeave = new JMString(){{ str(JMLanguage.English, "PasswordToLeave"); }};
	public static JMString PleaseApplyTheSong = new JMString(){{ str(JMLanguage.English, "PleaseApplyTheSong"); }};
	public static JMString PleaseCheckSNSYouWishToConnectWith = new JMString(){{ str(JMLanguage.English, "PleaseCheckSNSYouWishToConnectWith"); }};
	public static JMString PleaseCheckYourInformation = new JMString(){{ str(JMLanguage.English, "PleaseCheckYourInformation"); }};
	public static JMString PleaseEnterAnEmailAddress = new JMString(){{ str(JMLanguage.English, "PleaseEnterAnEmailAddress"); }};
	public static JMString PleaseEnterYourEmail = new JMString(){{ str(JMLanguage.English, "PleaseEnterYourEmail"); }};
	public static JMString PleaseFillInTheCYRERIOMembershipInformation = new JMString(){{ str(JMLanguage.English, "PleaseFillInTheCYRERIOMembershipInformation"); }};
	public static JMString PleaseRegister = new JMString(){{ str(JMLanguage.English, "PleaseRegister"); }};
	public static JMString PleaseWriteInquiry = new JMString(){{ str(JMLanguage.English, "PleaseWriteInquiry"); }};
	public static JMString PleaseWriteTheContent = new JMString(){{ str(JMLanguage.English, "PleaseWriteTheContent"); }};
	public static JMString PleaseYoutubeLogin = new JMString(){{ str(JMLanguage.English, "PleaseYoutubeLogin"); }};
	/**
	 * ReEnterNewPassword, ReEnterThePassword, ConfirmNewPassword and ConfirmPassword are four
	 * separate name-only fields.
	 */
	public static JMString ReEnterNewPassword = new JMString(){{ str(JMLanguage.English, "ReEnterNewPassword"); }};
	public static JMString ReEnterThePassword = new JMString(){{ str(JMLanguage.English, "ReEnterThePassword"); }};
	public static JMString ReceiveNotifications = new JMString(){{ str(JMLanguage.English, "ReceiveNotifications"); }};
	public static JMString RecommenderRegistrationComplete = new JMString(){{ str(JMLanguage.English, "RecommenderRegistrationComplete"); }};
	public static JMString RegisterPassword = new JMString(){{ str(JMLanguage.English, "RegisterPassword"); }};
	public static JMString RequestCompleted = new JMString(){{ str(JMLanguage.English, "RequestCompleted"); }};
	public static JMString RequestSong = new JMString(){{ str(JMLanguage.English, "RequestSong"); }};
	public static JMString RequestSongCancel = new JMString(){{ str(JMLanguage.English, "RequestSongCancel"); }};
	public static JMString RequiredFields = new JMString(){{ str(JMLanguage.English, "RequiredFields"); }};
	public static JMString RequiredInput = new JMString(){{ str(JMLanguage.English, "RequiredInput"); }};
	public static JMString SNSConnectIsUnavailableBecauseYourAaccountIsRegistered = new JMString(){{ str(JMLanguage.English, "SNSConnectIsUnavailableBecauseYourAaccountIsRegistered"); }};
	public static JMString ScoreOnOff = new JMString(){{ str(JMLanguage.English, "ScoreOnOff"); }};
	public static JMString SelectAnImageFile = new JMString(){{ str(JMLanguage.English, "SelectAnImageFile"); }};
	public static JMString ServiceUnsatisfied = new JMString(){{ str(JMLanguage.English, "ServiceUnsatisfied"); }};
	public static JMString ShowPronunciation = new JMString(){{ str(JMLanguage.English, "ShowPronunciation"); }};
	public static JMString SignUpCompleted = new JMString(){{ str(JMLanguage.English, "SignUpCompleted"); }};
	public static JMString Signup = new JMString(){{ str(JMLanguage.English, "Signup"); }};
	public static JMString SongArtistNationality = new JMString(){{ str(JMLanguage.English, "SongArtistNationality"); }};
	public static JMString SongTitle = new JMString(){{ str(JMLanguage.English, "SongTitle"); }};
	public static JMString TechnicalInfomations = new JMString(){{ str(JMLanguage.English, "TechnicalInfomations"); }};
	public static JMString TermsAndCondition = new JMString(){{ str(JMLanguage.English, "TermsAndCondition"); }};
	public static JMString ToSignUpAgain = new JMString(){{ str(JMLanguage.English, "ToSignUpAgain"); }};
	public static JMString UnableToUse = new JMString(){{ str(JMLanguage.English, "UnableToUse"); }};
	public static JMString UserGuide = new JMString(){{ str(JMLanguage.English, "UserGuide"); }};
	public static JMString WhyDoYouLeave = new JMString(){{ str(JMLanguage.English, "WhyDoYouLeave"); }};
	public static JMString YouCanDoMoreThingsWhenLogIn = new JMString(){{ str(JMLanguage.English, "YouCanDoMoreThingsWhenLogIn"); }};
	public static JMString YouTubeTerms = new JMString(){{ str(JMLanguage.English, "YouTubeTerms"); }};
	public static JMString YourQuestionHasBeenRegistered = new JMString(){{ str(JMLanguage.English, "YourQuestionHasBeenRegistered"); }};
	/**
	 * Youtube, YoutubeAccount and YoutubeLogin are name-only fields of Settings, separate from the
	 * nested Youtube class at the end of LSA.
	 */
	public static JMString Youtube = new JMString(){{ str(JMLanguage.English, "Youtube"); }};
	public static JMString YoutubeAccount = new JMString(){{ str(JMLanguage.English, "YoutubeAccount"); }};
	public static JMString YoutubeLogin = new JMString(){{ str(JMLanguage.English, "YoutubeLogin"); }};
	}

/**
 * Sing-screen labels, one static JMString per text. Each double-brace initializer creates an
 * anonymous subclass whose instance block registers text per language through str(language, text).
 */
static public class Sing
{
	/**
	 * Only Continue, Save and CanceledPlaying register a Chinese_Taiwan text; the other fields
	 * here have no Chinese_Taiwan entry.
	 */
	public static JMString Continue = new JMString(){{
			// Bare English, Korean and the rest come from the static import of JMLanguage.*, so
			// they are the same constants the other classes write as JMLanguage.English.
			str(English, "Continue");
			str(Korean, "이어 부르기");
			str(Thai, "ร้องต่อ");
			str(Chinese, "继续演唱");
			str(Chinese_Taiwan, "繼續");
			str(Japanese, "続けて歌う");
	}};
	/**
	 * Korean and Thai reuse the English text.
	 */
	public static JMString Start = new JMString(){{
			str(English, "Start");
			str(Korean, "Start");
			str(Thai, "Start");
			str(Chinese, "开始");
			str(Japanese, "スタート");
	}};
	/**
	 * One of the three Sing fields with a Chinese_Taiwan text.
	 */
	public static JMString Save = new JMString(){{
			str(English, "Save");
			str(Korean, "저장하기");
			str(Thai, "บันทึก");
			str(Chinese, "保存");
			str(Chinese_Taiwan, "儲存");
			str(Japanese, "保存");
	}};
	public static JMString CanceledPlaying = new JMString(){{
			str(English, "Playback cancelled");
			str(Korean, "재생이 취소 되었습니다.");
			str(Thai, "เพลงได้ถูกยกเลิก");
			str(Chinese, "播放已取消");
			str(Chinese_Taiwan, "已取消播放");
			str(Japanese, "再生がキャンセルされました。");
	}};
	public static JMString OtherKeysWouldBeAlsoAvailableSoon = new JMString(){{
			str(English, "Currently, only the original key is prepared for this song.  Other keys will be available soon");
			// The Korean, Chinese and Japanese texts break the line with \n; the English and Thai
			// texts stay on one line.
			str(Korean, "현재는 원키만 제공되고 있습니다. \n다른 키도 수일 내에 제공될 예정입니다.");
			str(Thai, "ขณะนี้จะให้บริการเฉพาะคีย์เดียว. เราจะปรับปรุงในไม่ช้าสำหรับคีย์อื่นๆ");
			str(Chinese, "目前只提供原音。\n其他音调也会即将提供。");
			str(Japanese, "現在は原曲キーでのみご利用になれます。\n他のキーも数日内にご利用いただける予定です。");
	}};
	public static JMString Preview = new JMString(){{
			str(English, "Preview");
			str(Korean, "미리 보기");
			str(Thai, "ดูตัวอย่าง");
			str(Chinese, "预览");
			str(Japanese, "プレビュー");
	}};
	/**
	 * The English text is "Voice effects" although the field is named FXType, and the Thai text
	 * mixes in a Latin phrase.
	 */
	public static JMString FXType = new JMString(){{
			str(English, "Voice effects");
			str(Korean, "목소리 에코 효과");
			str(Thai, "Echo effect เสียง");
			str(Chinese, "歌声回音效果");
			str(Japanese, "声のエコー・エフェクト");
	}};
	/**
	 * The Chinese entry is written in Latin letters.
	 */
	public static JMString Karaoke = new JMString(){{
			str(English, "Karaoke");
			str(Korean, "노래방");
			str(Thai, "คาราโอเกะ");
			str(Chinese, "KTV");
			str(Japanese, "カラオケ");
	}};
	public static JMString Studio = new JMString(){{
			str(English, "Studio");
			str(Korean, "스튜디오");
			str(Thai, "สตูดิโอ");
			str(Chinese, "录音室");
			str(Japanese, "スタジオ");
	}};
	public static JMString Score_Share_Title = new JMString(){{
				// %1$s and %2$s are positional Formatter arguments. Every language keeps the same
				// order, so callers pass the first value, then the second.
				str(English, "%1$s' by %2$s");
				str(Korean, "%1$s' by %2$s");
				str(Thai, "%1$s' by %2$s");
				str(Chinese, "%1$s' by %2$s");
				str(Japanese, "%1$s' by %2$s");
	}};
	public static JMString Score_Share_Content = new JMString(){{
				// Same literal in every language, like Score_Share_Title, but a separate object.
				// String.format with "SongA" and "Singer1" gives "SongA' by Singer1".
				str(English, "%1$s' by %2$s");
				str(Korean, "%1$s' by %2$s");
				str(Thai, "%1$s' by %2$s");
				str(Chinese, "%1$s' by %2$s");
				str(Japanese, "%1$s' by %2$s");
	}};
	/**
	 * The Thai entry repeats the English literal "Sing later".
	 */
	public static JMString Later = new JMString(){{
			str(English, "Sing later");
			str(Korean, "다음에 부르기");
			str(Thai, "Sing later");
			str(Chinese, "下次再唱");
			str(Japanese, "キャンセル");
	}};
	// No text for the fields below stands in the pieces: each has its field name as its English text.
	public static JMString AgeGroup = new JMString(){{ str(JMLanguage.English, "AgeGroup"); }};
	/**
	 * The fields from here to the end of Sing each register only their identifier as English text.
	 */
	public static JMString AgeGroupGenderChart = new JMString(){{ str(JMLanguage.English, "AgeGroupGenderChart"); }};
	public static JMString BestDuetOfTheSong = new JMString(){{ str(JMLanguage.English, "BestDuetOfTheSong"); }};
	public static JMString ChooseKey = new JMString(){{ str(JMLanguage.English, "ChooseKey"); }};
	public static JMString Choose_Cam = new JMString(){{ str(JMLanguage.English, "Choose_Cam"); }};
	public static JMString Choose_Off = new JMString(){{ str(JMLanguage.English, "Choose_Off"); }};
	public static JMString Choose_Rec = new JMString(){{ str(JMLanguage.English, "Choose_Rec"); }};
	public static JMString Concert = new JMString(){{ str(JMLanguage.English, "Concert"); }};
	public static JMString Dance = new JMString(){{ str(JMLanguage.English, "Dance"); }};
	public static JMString DoNotShowAnymore = new JMString(){{ str(JMLanguage.English, "DoNotShowAnymore"); }};
	/**
	 * The Duet fields are separate objects, each holding only its name. A label and its Part
	 * variant share no text.
	 */
	public static JMString DuetChart = new JMString(){{ str(JMLanguage.English, "DuetChart"); }};
	public static JMString DuetLyricPartGuide = new JMString(){{ str(JMLanguage.English, "DuetLyricPartGuide"); }};
	public static JMString DuetMy = new JMString(){{ str(JMLanguage.English, "DuetMy"); }};
	public static JMString DuetMyPart = new JMString(){{ str(JMLanguage.English, "DuetMyPart"); }};
	public static JMString DuetOther = new JMString(){{ str(JMLanguage.English, "DuetOther"); }};
	public static JMString DuetOtherPart = new JMString(){{ str(JMLanguage.English, "DuetOtherPart"); }};
	public static JMString DuetRecordedFinishPopupMessage = new JMString(){{ str(JMLanguage.English, "DuetRecordedFinishPopupMessage"); }};
	public static JMString DuetStar = new JMString(){{ str(JMLanguage.English, "DuetStar"); }};
	public static JMString DuetStarPart = new JMString(){{ str(JMLanguage.English, "DuetStarPart"); }};
	public static JMString DuetTogether = new JMString(){{ str(JMLanguage.English, "DuetTogether"); }};
	public static JMString DuetTogetherPart = new JMString(){{ str(JMLanguage.English, "DuetTogetherPart"); }};
	public static JMString DuetWith = new JMString(){{ str(JMLanguage.English, "DuetWith"); }};
	public static JMString FemaleKey = new JMString(){{ str(JMLanguage.English, "FemaleKey"); }};
	public static JMString Finish = new JMString(){{ str(JMLanguage.English, "Finish"); }};
	public static JMString FirstToSingDuetOfThisSong = new JMString(){{ str(JMLanguage.English, "FirstToSingDuetOfThisSong"); }};
	public static JMString LetsSing = new JMString(){{ str(JMLanguage.English, "LetsSing"); }};
	public static JMString MRSetting = new JMString(){{ str(JMLanguage.English, "MRSetting"); }};
	public static JMString MRSetting_KeyControl = new JMString(){{ str(JMLanguage.English, "MRSetting_KeyControl"); }};
	public static JMString MaleKey = new JMString(){{ str(JMLanguage.English, "MaleKey"); }};
	public static JMString NoEffect = new JMString(){{ str(JMLanguage.English, "NoEffect"); }};
	public static JMString OriginalKey = new JMString(){{ str(JMLanguage.English, "OriginalKey"); }};
	public static JMString PleaseSetCameraType = new JMString(){{ str(JMLanguage.English, "PleaseSetCameraType"); }};
	public static JMString Pop = new JMString(){{ str(JMLanguage.English, "Pop"); }};
	public static JMString RealtimeChart = new JMString(){{ str(JMLanguage.English, "RealtimeChart"); }};
	public static JMString RecommendSing = new JMString(){{ str(JMLanguage.English, "RecommendSing"); }};
	public static JMString RecommendSing_WithoutEmail = new JMString(){{ str(JMLanguage.English, "RecommendSing_WithoutEmail"); }};
	public static JMString RecordingCompletedDoYouWantToExitWithoutSaving = new JMString(){{ str(JMLanguage.English, "RecordingCompletedDoYouWantToExitWithoutSaving"); }};
	public static JMString RecordingGuide = new JMString(){{ str(JMLanguage.English, "RecordingGuide"); }};
	public static JMString Report_Content = new JMString(){{ str(JMLanguage.English, "Report_Content"); }};
	/**
	 * Report_Error1 to Report_Error5 are five independent fields. The number is only part of each
	 * name.
	 */
	public static JMString Report_Error1 = new JMString(){{ str(JMLanguage.English, "Report_Error1"); }};
	public static JMString Report_Error2 = new JMString(){{ str(JMLanguage.English, "Report_Error2"); }};
	public static JMString Report_Error3 = new JMString(){{ str(JMLanguage.English, "Report_Error3"); }};
	public static JMString Report_Error4 = new JMString(){{ str(JMLanguage.English, "Report_Error4"); }};
	public static JMString Report_Error5 = new JMString(){{ str(JMLanguage.English, "Report_Error5"); }};
	public static JMString Report_Title = new JMString(){{ str(JMLanguage.English, "Report_Title"); }};
	public static JMString RequestedSongCannotBePlayed = new JMString(){{ str(JMLanguage.English, "RequestedSongCannotBePlayed"); }};
	public static JMString Restart = new JMString(){{ str(JMLanguage.English, "Restart"); }};
	public static JMString SaveEffectMyEchoText = new JMString(){{ str(JMLanguage.English, "SaveEffectMyEchoText"); }};
	/**
	 * The _0 is part of the identifier. No score value is attached here.
	 */
	public static JMString Score_TooShort_0 = new JMString(){{ str(JMLanguage.English, "Score_TooShort_0"); }};
	public static JMString SelectChart = new JMString(){{ str(JMLanguage.English, "SelectChart"); }};
	public static JMString SingReport_Notice = new JMString(){{ str(JMLanguage.English, "SingReport_Notice"); }};
	public static JMString Sing_Cam = new JMString(){{ str(JMLanguage.English, "Sing_Cam"); }};
	public static JMString Sing_Rec = new JMString(){{ str(JMLanguage.English, "Sing_Rec"); }};
	public static JMString SongChooseStyle = new JMString(){{ str(JMLanguage.English, "SongChooseStyle"); }};
	public static JMString SuccessfullyMixed = new JMString(){{ str(JMLanguage.English, "SuccessfullyMixed"); }};
	public static JMString Thumbnail = new JMString(){{ str(JMLanguage.English, "Thumbnail"); }};
	/**
	 * Top20 and Top20_default are separate fields with no translations.
	 */
	public static JMString Top20 = new JMString(){{ str(JMLanguage.English, "Top20"); }};
	public static JMString Top20_default = new JMString(){{ str(JMLanguage.English, "Top20_default"); }};
	public static JMString UseHeadsetToGetTheBest = new JMString(){{ str(JMLanguage.English, "UseHeadsetToGetTheBest"); }};
	public static JMString UsingHeadsetRecommended = new JMString(){{ str(JMLanguage.English, "UsingHeadsetRecommended"); }};
	public static JMString VocalSync = new JMString(){{ str(JMLanguage.English, "VocalSync"); }};
	public static JMString VocalSyncVolume = new JMString(){{ str(JMLanguage.English, "VocalSyncVolume"); }};
	public static JMString VocalVolume = new JMString(){{ str(JMLanguage.English, "VocalVolume"); }};
	public static JMString WouldYouAdjustTimingBetweenYourVoiceAndMR = new JMString(){{ str(JMLanguage.English, "WouldYouAdjustTimingBetweenYourVoiceAndMR"); }};
	public static JMString YouCanChangeLyricsPosition = new JMString(){{ str(JMLanguage.English, "YouCanChangeLyricsPosition"); }};
}

	/**
	 * This Cancel holds only its name, while Basic.Cancel registers six languages.
	 */
	static public class Button {
		// No text for the fields below stands in the pieces: each has its field name as its English text.
		public static JMString Cancel = new JMString(){{ str(JMLanguage.English, "Cancel"); }};
		public static JMString CheckOut = new JMString(){{ str(JMLanguage.English, "CheckOut"); }};
	}

	/**
	 * The one field here registers only its identifier.
	 */
	static public class Home {
		// No text for the fields below stands in the pieces: each has its field name as its English text.
		public static JMString SingWithStar = new JMString(){{ str(JMLanguage.English, "SingWithStar"); }};
	}

	/**
	 * The notice fields and their title fields are separate objects, each holding only its name.
	 */
	static public class IQIYI {
		// No text for the fields below stands in the pieces: each has its field name as its English text.
		public static JMString IQIYINotice1 = new JMString(){{ str(JMLanguage.English, "IQIYINotice1"); }};
		public static JMString IQIYINotice2 = new JMString(){{ str(JMLanguage.English, "IQIYINotice2"); }};
		public static JMString IQIYINoticeTitle1 = new JMString(){{ str(JMLanguage.English, "IQIYINoticeTitle1"); }};
		public static JMString IQIYINoticeTitle2 = new JMString(){{ str(JMLanguage.English, "IQIYINoticeTitle2"); }};
		public static JMString IQIYI_AgreeToTheEverysingTerms = new JMString(){{ str(JMLanguage.English, "IQIYI_AgreeToTheEverysingTerms"); }};
	}

	/**
	 * Every field here ends in _App, and that suffix is part of the English text registered.
	 */
	static public class Inactive {
		// No text for the fields below stands in the pieces: each has its field name as its English text.
		public static JMString LongTimeLogin_App = new JMString(){{ str(JMLanguage.English, "LongTimeLogin_App"); }};
		public static JMString RestorationButton_App = new JMString(){{ str(JMLanguage.English, "RestorationButton_App"); }};
		public static JMString RestorationMailSent_App = new JMString(){{ str(JMLanguage.English, "RestorationMailSent_App"); }};
	}

	/**
	 * Refreshing is the only field, and it has no translations.
	 */
	static public class Progressing {
		// No text for the fields below stands in the pieces: each has its field name as its English text.
		public static JMString Refreshing = new JMString(){{ str(JMLanguage.English, "Refreshing"); }};
	}

	/**
	 * Several names here (Hot, New, SeeMore, FavoriteSongs, LetsSing) also name fields in other
	 * classes. Each is a separate object.
	 */
	static public class SongBook {
		// No text for the fields below stands in the pieces: each has its field name as its English text.
		public static JMString All = new JMString(){{ str(JMLanguage.English, "All"); }};
		public static JMString Artists = new JMString(){{ str(JMLanguage.English, "Artists"); }};
		public static JMString ChooseChannel = new JMString(){{ str(JMLanguage.English, "ChooseChannel"); }};
		public static JMString FavoriteSongs = new JMString(){{ str(JMLanguage.English, "FavoriteSongs"); }};
		public static JMString Genres = new JMString(){{ str(JMLanguage.English, "Genres"); }};
		public static JMString Hits = new JMString(){{ str(JMLanguage.English, "Hits"); }};
		/**
		 * Posting.Hot has the same name but five translations. This one has only its identifier.
		 */
		public static JMString Hot = new JMString(){{ str(JMLanguage.English, "Hot"); }};
		public static JMString LetsSing = new JMString(){{ str(JMLanguage.English, "LetsSing"); }};
		public static JMString New = new JMString(){{ str(JMLanguage.English, "New"); }};
		public static JMString PleaseLoginToShow = new JMString(){{ str(JMLanguage.English, "PleaseLoginToShow"); }};
		public static JMString PrefferingArtist = new JMString(){{ str(JMLanguage.English, "PrefferingArtist"); }};
		public static JMString PrefferingArtistOriginal = new JMString(){{ str(JMLanguage.English, "PrefferingArtistOriginal"); }};
		public static JMString RecentSongs = new JMString(){{ str(JMLanguage.English, "RecentSongs"); }};
		public static JMString SeeMore = new JMString(){{ str(JMLanguage.English, "SeeMore"); }};
		public static JMString SortByDate = new JMString(){{ str(JMLanguage.English, "SortByDate"); }};
		public static JMString SortByHits = new JMString(){{ str(JMLanguage.English, "SortByHits"); }};
		public static JMString Themes = new JMString(){{ str(JMLanguage.English, "Themes"); }};
		public static JMString TotalArtist = new JMString(){{ str(JMLanguage.English, "TotalArtist"); }};
		public static JMString TotalChannel = new JMString(){{ str(JMLanguage.English, "TotalChannel"); }};
		public static JMString TotalSong = new JMString(){{ str(JMLanguage.English, "TotalSong"); }};
	}

	/**
	 * The class shares its name with the field Posting.Town, which has translations. Every field
	 * in this class holds only its identifier.
	 */
	static public class Town {
		// No text for the fields below stands in the pieces: each has its field name as its English text.
		public static JMString Best = new JMString(){{ str(JMLanguage.English, "Best"); }};
		public static JMString Feed = new JMString(){{ str(JMLanguage.English, "Feed"); }};
		public static JMString Hot = new JMString(){{ str(JMLanguage.English, "Hot"); }};
		public static JMString LikeUsers = new JMString(){{ str(JMLanguage.English, "LikeUsers"); }};
		public static JMString Monthly = new JMString(){{ str(JMLanguage.English, "Monthly"); }};
		public static JMString MyHistory = new JMString(){{ str(JMLanguage.English, "MyHistory"); }};
		public static JMString New = new JMString(){{ str(JMLanguage.English, "New"); }};
		public static JMString RecentNotification = new JMString(){{ str(JMLanguage.English, "RecentNotification"); }};
		public static JMString SearchInTown = new JMString(){{ str(JMLanguage.English, "SearchInTown"); }};
		public static JMString SearchResult = new JMString(){{ str(JMLanguage.English, "SearchResult"); }};
		public static JMString TopSearches = new JMString(){{ str(JMLanguage.English, "TopSearches"); }};
		public static JMString UserPostingModifyCINPUT_LeaveSomeStory = new JMString(){{ str(JMLanguage.English, "UserPostingModifyCINPUT_LeaveSomeStory"); }};
		public static JMString UserPostingModifyContent = new JMString(){{ str(JMLanguage.English, "UserPostingModifyContent"); }};
		public static JMString UserPostingModifyTINPUT_SetUsTheTitle = new JMString(){{ str(JMLanguage.English, "UserPostingModifyTINPUT_SetUsTheTitle"); }};
		public static JMString UserPostingModifyTitle = new JMString(){{ str(JMLanguage.English, "UserPostingModifyTitle"); }};
		public static JMString UserPostingModifyYouCannotModifyTitleAndContents = new JMString(){{ str(JMLanguage.English, "UserPostingModifyYouCannotModifyTitleAndContents"); }};
		public static JMString Weekly = new JMString(){{ str(JMLanguage.English, "Weekly"); }};
	}

	/**
	 * Singular and plural units are separate fields (Day and Days, Hour and Hours, Minute and
	 * Minutes, Second and Seconds), and nothing in this class chooses between them.
	 */
	static public class VIP {
		// No text for the fields below stands in the pieces: each has its field name as its English text.
		public static JMString AlreadySelectedAllGenre = new JMString(){{ str(JMLanguage.English, "AlreadySelectedAllGenre"); }};
		public static JMString AvailablePopupText_Login = new JMString(){{ str(JMLanguage.English, "AvailablePopupText_Login"); }};
		public static JMString CheckVariousFeaturesOfVIP = new JMString(){{ str(JMLanguage.English, "CheckVariousFeaturesOfVIP"); }};
		public static JMString Day = new JMString(){{ str(JMLanguage.English, "Day"); }};
		public static JMString Days = new JMString(){{ str(JMLanguage.English, "Days"); }};
		public static JMString EnjoyUnlimited = new JMString(){{ str(JMLanguage.English, "EnjoyUnlimited"); }};
		public static JMString EnjoyUpTo3Songs = new JMString(){{ str(JMLanguage.English, "EnjoyUpTo3Songs"); }};
		public static JMString FullScreenLyricsWithoutAds = new JMString(){{ str(JMLanguage.English, "FullScreenLyricsWithoutAds"); }};
		public static JMString GetFreeVIP = new JMString(){{ str(JMLanguage.English, "GetFreeVIP"); }};
		public static JMString Hour = new JMString(){{ str(JMLanguage.English, "Hour"); }};
		public static JMString Hours = new JMString(){{ str(JMLanguage.English, "Hours"); }};
		public static JMString IfyouUseVIPYouCanEnjoyUnlimitedKids = new JMString(){{ str(JMLanguage.English, "IfyouUseVIPYouCanEnjoyUnlimitedKids"); }};
		public static JMString InfomationPopupTitle = new JMString(){{ str(JMLanguage.English, "InfomationPopupTitle"); }};
		public static JMString MICHasBeenReduced = new JMString(){{ str(JMLanguage.English, "MICHasBeenReduced"); }};
		public static JMString Minute = new JMString(){{ str(JMLanguage.English, "Minute"); }};
		public static JMString Minutes = new JMString(){{ str(JMLanguage.English, "Minutes"); }};
		public static JMString NotEnoughMIC = new JMString(){{ str(JMLanguage.English, "NotEnoughMIC"); }};
		public static JMString NotSupportInCountryGenreTxt = new JMString(){{ str(JMLanguage.English, "NotSupportInCountryGenreTxt"); }};
		public static JMString NotSupportInCountryToastMsg = new JMString(){{ str(JMLanguage.English, "NotSupportInCountryToastMsg"); }};
		public static JMString OpenStorageFunctionAndSingWithoutAdditionalDataCharge = new JMString(){{ str(JMLanguage.English, "OpenStorageFunctionAndSingWithoutAdditionalDataCharge"); }};
		public static JMString PleaseSelectGenre = new JMString(){{ str(JMLanguage.English, "PleaseSelectGenre"); }};
		public static JMString PlzSelectGenre = new JMString(){{ str(JMLanguage.English, "PlzSelectGenre"); }};
		public static JMString Price = new JMString(){{ str(JMLanguage.English, "Price"); }};
		public static JMString PurchaseVIP = new JMString(){{ str(JMLanguage.English, "PurchaseVIP"); }};
		public static JMString Second = new JMString(){{ str(JMLanguage.English, "Second"); }};
		public static JMString Seconds = new JMString(){{ str(JMLanguage.English, "Seconds"); }};
		public static JMString SelectGenre = new JMString(){{ str(JMLanguage.English, "SelectGenre"); }};
		public static JMString SetGenre = new JMString(){{ str(JMLanguage.English, "SetGenre"); }};
		public static JMString SetYourOwnFavoriteGenre = new JMString(){{ str(JMLanguage.English, "SetYourOwnFavoriteGenre"); }};
		public static JMString SetYourOwnVoiceEchoAfterRecording = new JMString(){{ str(JMLanguage.English, "SetYourOwnVoiceEchoAfterRecording"); }};
		public static JMString ThanksPopupCongratulation = new JMString(){{ str(JMLanguage.English, "ThanksPopupCongratulation"); }};
		public static JMString ThanksPopupEnjoy = new JMString(){{ str(JMLanguage.English, "ThanksPopupEnjoy"); }};
		public static JMString ThanksPopupNickname = new JMString(){{ str(JMLanguage.English, "ThanksPopupNickname"); }};
		public static JMString ThanksPopupTitle = new JMString(){{ str(JMLanguage.English, "ThanksPopupTitle"); }};
		public static JMString ThisGenreHasAlreadyBeenSelected = new JMString(){{ str(JMLanguage.English, "ThisGenreHasAlreadyBeenSelected"); }};
		public static JMString TimeLeftForNextMIC = new JMString(){{ str(JMLanguage.English, "TimeLeftForNextMIC"); }};
		public static JMString UseLastestUpdatedKidsSong = new JMString(){{ str(JMLanguage.English, "UseLastestUpdatedKidsSong"); }};
		/**
		 * Each coupon field is separate, and the length of the coupon appears only in its
		 * identifier.
		 */
		public static JMString VIP1WeekCoupon = new JMString(){{ str(JMLanguage.English, "VIP1WeekCoupon"); }};
		public static JMString VIP30DayCoupon = new JMString(){{ str(JMLanguage.English, "VIP30DayCoupon"); }};
		public static JMString VIP3HourFreeCoupon = new JMString(){{ str(JMLanguage.English, "VIP3HourFreeCoupon"); }};
		public static JMString VIP72HourFreeCoupon = new JMString(){{ str(JMLanguage.English, "VIP72HourFreeCoupon"); }};
		public static JMString VIPFree = new JMString(){{ str(JMLanguage.English, "VIPFree"); }};
		public static JMString VIPGameModeForChromecast = new JMString(){{ str(JMLanguage.English, "VIPGameModeForChromecast"); }};
		public static JMString VIPInstruction = new JMString(){{ str(JMLanguage.English, "VIPInstruction"); }};
		public static JMString VIPSpecial24HourTicket = new JMString(){{ str(JMLanguage.English, "VIPSpecial24HourTicket"); }};
		public static JMString VIPTwentyFourHourCoupon = new JMString(){{ str(JMLanguage.English, "VIPTwentyFourHourCoupon"); }};
	}

	/**
	 * VisitLater is the only field in Whale, registered with its identifier as English text.
	 */
	static public class Whale {
		// No text for the fields below stands in the pieces: each has its field name as its English text.
		public static JMString VisitLater = new JMString(){{ str(JMLanguage.English, "VisitLater"); }};
	}

	/**
	 * ViewTerms is unrelated to Settings.YouTubeTerms, which is its own name-only field.
	 */
	static public class Youtube {
		// No text for the fields below stands in the pieces: each has its field name as its English text.
		public static JMString ViewTerms = new JMString(){{ str(JMLanguage.English, "ViewTerms"); }};
	}

}
