package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Each field registers its texts once, at class initialization. Fields differ in which languages
 * they cover. For example, visitor, Yes, No, Skip and Send have no Chinese_Taiwan text, and Report
 * registers only English, Korean and Chinese.
 */
public class LSA$Basic {
	public static JMString visitor = new JMString() {
		{
			str(JMLanguage.English,"visitor");
			str(JMLanguage.Korean,"visitor");
			str(JMLanguage.Thai,"ผู้เยี่ยม");
			str(JMLanguage.Chinese,"访客");
			str(JMLanguage.Japanese,"訪問者");}
	};
	public static JMString OK = new JMString() {
		{
			str(JMLanguage.English,"OK");
			str(JMLanguage.Korean,"확인");
			str(JMLanguage.Thai,"ตกลง");
			str(JMLanguage.Chinese,"确认");
			str(JMLanguage.Chinese_Taiwan,"確認");
			str(JMLanguage.Japanese,"はい");}
	};
	public static JMString Cancel = new JMString() {
		{
			str(JMLanguage.English,"Cancel");
			str(JMLanguage.Korean,"취소");
			str(JMLanguage.Thai,"ยกเลิก");
			str(JMLanguage.Chinese,"取消");
			str(JMLanguage.Chinese_Taiwan,"取消");
			str(JMLanguage.Japanese,"取り消し");}
	};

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
	
	public static JMString Report = new JMString() {
		{
			str(JMLanguage.English,"Report");
			str(JMLanguage.Korean,"신고");
			str(JMLanguage.Chinese,"举报");
		}
	};

	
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
			str(JMLanguage.Chinese,"姓名");
			str(JMLanguage.Chinese_Taiwan,"姓名");
			str(JMLanguage.Japanese,"名前");
		}
	};
	
	public static JMString Exit = new JMString() {
		{
			str(JMLanguage.English,"Exit");
			str(JMLanguage.Korean,"나가기");
			str(JMLanguage.Thai,"ออก");
			str(JMLanguage.Chinese,"退出");
			str(JMLanguage.Japanese,"戻る");
		}
	};
	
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
			str(JMLanguage.English,"Male");
			str(JMLanguage.Korean,"남자");
			str(JMLanguage.Thai,"ผู้ชาย");
			str(JMLanguage.Chinese,"男子");
			str(JMLanguage.Japanese,"男性");
		}
	};
	
	public static JMString Female = new JMString() {
		{
			str(JMLanguage.English,"Female");
			str(JMLanguage.Korean,"여자");
			str(JMLanguage.Thai,"ผู้หญิง");
			str(JMLanguage.Chinese,"女子");
			str(JMLanguage.Japanese,"女性");
		}
	};

	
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
	
	
	public static JMString Lyrics = new JMString() {
		{
			str(JMLanguage.English,"lyrics");
			str(JMLanguage.Korean,"가사");
			str(JMLanguage.Thai,"เนื้อเพลง");
			str(JMLanguage.Chinese,"歌词");
			str(JMLanguage.Japanese,"歌詞");
		}
	};
	
	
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

	public static JMString Move = new JMString() {
		{
			str(JMLanguage.English,"Move");
			str(JMLanguage.Korean,"이동");
			str(JMLanguage.Chinese,"移动");
			str(JMLanguage.Japanese,"移動");
		}
	};
	
	public static JMString Update = new JMString() {
		{
			str(JMLanguage.English,"Update");
			str(JMLanguage.Korean,"업데이트");
			str(JMLanguage.Thai,"Update");
			str(JMLanguage.Chinese,"升级");
			str(JMLanguage.Japanese,"更新");
		}
	};
}
