package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

/**
 * Sing-screen labels, one static JMString per text. Each double-brace initializer creates an
 * anonymous subclass whose instance block registers text per language through str(language, text).
 */
public class LSA$Sing
{
	/**
	 * Only Continue, Save and CanceledPlaying register a Chinese_Taiwan text; the other fields
	 * here have no Chinese_Taiwan entry.
	 */
	public static JMString Continue = new JMString(){{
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
	public static JMString FXType = new JMString(){{
			str(English, "Voice effects");
			str(Korean, "목소리 에코 효과");
			str(Thai, "Echo effect เสียง");
			str(Chinese, "歌声回音效果");
			str(Japanese, "声のエコー・エフェクト");
	}};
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
				str(English, "%1$s' by %2$s");
				str(Korean, "%1$s' by %2$s");
				str(Thai, "%1$s' by %2$s");
				str(Chinese, "%1$s' by %2$s");
				str(Japanese, "%1$s' by %2$s");
	}};
	public static JMString Later = new JMString(){{
			str(English, "Sing later");
			str(Korean, "다음에 부르기");
			str(Thai, "Sing later");
			str(Chinese, "下次再唱");
			str(Japanese, "キャンセル");
	}};
}
