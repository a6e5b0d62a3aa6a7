package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * None of these fields registers a Chinese_Taiwan text.
 */
public class LSA$ChromeCast {
	public static JMString ThisSongBooked = new JMString() {
		{
			str(JMLanguage.English,"The song has been reserved");
			str(JMLanguage.Korean,"곡이 예약되었습니다.");
			str(JMLanguage.Thai,"จองเพลงเรียบร้อย");
			str(JMLanguage.Chinese,"已预约");
			str(JMLanguage.Japanese,"曲が予約されました。");
		}
	};
	
	public static JMString CannotReserve = new JMString() {
		{
			str(JMLanguage.English,"cannot reserve anymore");
			str(JMLanguage.Korean,"더 이상 예약할 수 없습니다.");
			str(JMLanguage.Thai,"cannot reserve anymore");
			str(JMLanguage.Chinese,"不能再继续预约。");
			str(JMLanguage.Japanese,"これ以上の予約はできません。");
		}
	};
	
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
	
	public static JMString Next = new JMString() {
		{
			str(JMLanguage.English,"Next");
			str(JMLanguage.Korean,"다음 곡");
			str(JMLanguage.Chinese,"下一首");
			str(JMLanguage.Japanese,"次の曲");
		}
	};

	
}
