package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Each field is built once, when this class is initialized, by an instance initializer that
 * registers one string per language.
 */
public class LSA$Search {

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
}
