package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Search screen labels. Each JMString fills its Korean, English and Japanese text in the instance
 * initializer of an anonymous subclass, so a new language needs a str call added to every entry.
 */
public class LSA2$Search
{
	public static JMString Search_Before1 = new JMString()
	{{
		str(JMLanguage.Korean, "검색어를 입력해 주세요.");
		str(JMLanguage.English, "Enter keyword");
		str(JMLanguage.Japanese, "検索ワードを入力してください。");
	}};
	public static JMString Search_Before7  = new JMString(){{
		str(JMLanguage.Korean,	 "검색 중입니다.");
		str(JMLanguage.English,  "Searching");
		str(JMLanguage.Japanese, "検索中");
	}};
	/**
	 * The "\n" splits the message into two lines in every language; keep it in each translation so
	 * the layout matches across languages.
	 */
	public static JMString Search_Before8 = new JMString(){{
		str(JMLanguage.Korean,	 "검색 결과가 없습니다. \n다른 검색어를 입력해주세요.");
		str(JMLanguage.English,  "No result found. \nTry other keywords.");
		str(JMLanguage.Japanese, "検索結果がありません。 \n 再度検索してください。");
	}};
	public static JMString Search_Result1 = new JMString(){{
		str(JMLanguage.Korean, "노래");
		str(JMLanguage.English, "Songs");
		str(JMLanguage.Japanese, "曲");
	}};
	public static JMString Search_Result2 = new JMString(){{
		str(JMLanguage.Korean, "포스팅");
		str(JMLanguage.English, "Postings");
		str(JMLanguage.Japanese, "投稿");
	}};
	public static JMString Search_Result3 = new JMString(){{
		str(JMLanguage.Korean, "사용자/CLUB");
		str(JMLanguage.English, "User/CLUB");
		str(JMLanguage.Japanese, "ユーザー/CLUB");
	}};
	/**
	 * Labels ending in "(%d)" each take one integer count, e.g. 12 gives "Songs (12)". Every
	 * translation keeps exactly one %d, so callers pass the same single argument whatever the
	 * language.
	 */
	public static JMString Search_Result4 = new JMString(){{
		str(JMLanguage.Korean, "곡 (%d)");
		str(JMLanguage.English, "Songs (%d)");
		str(JMLanguage.Japanese, "曲 (%d)");
	}};
	public static JMString Search_Result7 = new JMString(){{
		str(JMLanguage.Korean, "곡 검색 결과");
		str(JMLanguage.English, "Showing Songs");
		str(JMLanguage.Japanese, "曲の検索結果");
	}};
	/**
	 * Unlike the counter labels, this takes %s, so the count can be passed as ready-formatted
	 * text, e.g. "1,024" gives "1,024 Results".
	 */
	public static JMString Search_Result8 = new JMString(){{
		str(JMLanguage.Korean, "%s 개 결과");
		str(JMLanguage.English, "%s Results");
		str(JMLanguage.Japanese, "%s件の結果");
	}};
	public static JMString Search_Result9 = new JMString(){{
		str(JMLanguage.Korean, "아티스트 검색 결과");
		str(JMLanguage.English, "Artists");
		str(JMLanguage.Japanese, "アーティスト検索結果");
	}};
	public static JMString Search_Result10 = new JMString(){{
		str(JMLanguage.Korean, "가사 (%d)");
		str(JMLanguage.English, "Lyrics (%d)");
		str(JMLanguage.Japanese, "歌詞 (%d)");
	}};
	public static JMString Search_Result11 = new JMString(){{
		str(JMLanguage.Korean, "가사 검색 결과");
		str(JMLanguage.English, "Lyrics");
		str(JMLanguage.Japanese, "歌詞の検索結果");
	}};
	public static JMString Search_Result12 = new JMString(){{
		str(JMLanguage.Korean, "앨범 (%d)");
		str(JMLanguage.English, "Albums (%d)");
		str(JMLanguage.Japanese, "アルバム(%d)");
	}};
	public static JMString Search_Result13 = new JMString(){{
		str(JMLanguage.Korean, "앨범 검색 결과");
		str(JMLanguage.English, "Albums");
		str(JMLanguage.Japanese, "アルバムの検索結果");
	}};
	public static JMString Search_Result15 = new JMString(){{
		str(JMLanguage.Korean, "아티스트 (%d)");
		str(JMLanguage.English, "Artists (%d)");
		str(JMLanguage.Japanese, "アーティスト (%d)");
	}};
	public static JMString Search_Result19 = new JMString(){{
		str(JMLanguage.Korean, "인기순");
		str(JMLanguage.English, "By Popularity");
		str(JMLanguage.Japanese, "人気順");
	}};
	public static JMString Search_Result20 = new JMString(){{
		str(JMLanguage.Korean, "최신순");
		str(JMLanguage.English, "By Date");
		str(JMLanguage.Japanese, "最新順");
	}};
	public static JMString Search_Result21 = new JMString(){{
		str(JMLanguage.Korean, "사용자 (%d)");
		str(JMLanguage.English, "Users (%d)");
		str(JMLanguage.Japanese, "ユーザー(%d)");
	}};
	public static JMString Search_Result22 = new JMString(){{
		str(JMLanguage.Korean, "사용자 검색 결과");
		str(JMLanguage.English, "Users");
		str(JMLanguage.Japanese, "ユーザーの検索結果");
	}};
	/**
	 * CLUB stays untranslated, so all three languages share the same text.
	 */
	public static JMString Search_Result23 = new JMString(){{
		str(JMLanguage.Korean, "CLUB (%d)");
		str(JMLanguage.English, "CLUB (%d)");
		str(JMLanguage.Japanese, "CLUB (%d)");
	}};
	public static JMString Search_Result24 = new JMString(){{
		str(JMLanguage.Korean, "CLUB 검색 결과");
		str(JMLanguage.English, "CLUBs");
		str(JMLanguage.Japanese, "CLUBの検索結果");
	}};
	public static JMString Search_Result25 = new JMString(){{
		str(JMLanguage.Korean, "듀엣 참여 (%d)");
		str(JMLanguage.English, "DUETs (%d)");
		str(JMLanguage.Japanese, "Duet参加(%d)");
	}};
	public static JMString Search_Result26 = new JMString(){{
		str(JMLanguage.Korean, "듀엣 참여 검색 결과");
		str(JMLanguage.English, "DUETs");
		str(JMLanguage.Japanese, "Duet参加の検索結果");
	}};
}
