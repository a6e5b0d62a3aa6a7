package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Display texts for the singing screens. Each field holds the Korean, English and Japanese text
 * for one label.
 */
public class LSA2$Sing {
	/**
	 * Each field is an anonymous JMString subclass. Its instance initializer registers the three
	 * texts when this class is first loaded. The fields are public and not final, so other code
	 * can replace one at run time.
	 */
	public static JMString MR2 = new JMString() {
		{
			str(JMLanguage.Korean, "반주음");
			str(JMLanguage.English, "Songs");
			str(JMLanguage.Japanese, "Song");
		}
	};
	public static JMString MR3 = new JMString() {
		{
			str(JMLanguage.Korean, "최신 곡");
			str(JMLanguage.English, "New Releases");
			str(JMLanguage.Japanese, "最新曲");
		}
	};
	public static JMString MR4 = new JMString() {
		{
			str(JMLanguage.Korean, "인기 차트");
			str(JMLanguage.English, "HOT Chart");
			str(JMLanguage.Japanese, "人気チャート");
		}
	};
	public static JMString MR9 = new JMString() {
		{
			str(JMLanguage.Korean, "추천 테마");
			str(JMLanguage.English, "Recommended Themes");
			str(JMLanguage.Japanese, "おすすめのテーマ");
		}
	};
	
	/**
	 * The %s placeholder must appear in every language so that one argument fills all three. If a
	 * text omits it, String.format silently ignores the extra argument.
	 */
	public static JMString MR10 = new JMString() {
		{
			str(JMLanguage.Korean, "%s 곡");
			str(JMLanguage.English, "%s Songs");
			str(JMLanguage.Japanese, "%s 曲");
		}
	};
	
	public static JMString MR12 = new JMString() {
		{
			str(JMLanguage.Korean, "장르 별");
			str(JMLanguage.English, "By Genre");
			str(JMLanguage.Japanese, "ジャンル別");
		}
	};
	
	public static JMString MR13 = new JMString() {
		{
			str(JMLanguage.Korean, "가창 수");
			str(JMLanguage.English, "Plays");
			str(JMLanguage.Japanese, "歌唱数");
		}
	};
	
	public static JMString MR14 = new JMString() {
		{
			str(JMLanguage.Korean, "인기 UGC 반주음");
			str(JMLanguage.English, "Hot UGC Tracks");
			str(JMLanguage.Japanese, "人気UGC伴奏音");
		}
	};
	
	public static JMString MR15 = new JMString() {
		{
			str(JMLanguage.Korean, "UGC 반주음");
			str(JMLanguage.English, "UGC Tracks");
			str(JMLanguage.Japanese, "UGC伴奏音");
		}
	};
	
	public static JMString MR16 = new JMString() {
		{
			str(JMLanguage.Korean, "사용자가 직접 업로드한 반주음 입니다.");
			str(JMLanguage.English, "UGC? It's a track that users uploaded.");
			str(JMLanguage.Japanese, "ユーザーが直接アップロードした伴奏音です。");
		}
	};
	
	public static JMString Popular_Chart1 = new JMString() {
		{
			str(JMLanguage.Korean, "전체");
			str(JMLanguage.English, "All");
			str(JMLanguage.Japanese, "すべて");
		}
	};
	public static JMString Popular_Chart2 = new JMString() {
		{
			str(JMLanguage.Korean, "맞춤 차트");
			str(JMLanguage.English, "For you");
			str(JMLanguage.Japanese, "性別/年齢別");
		}
	};
	public static JMString Popular_Chart5 = new JMString() {
		{
			str(JMLanguage.Korean, "성별");
			str(JMLanguage.English, "Gender");
			str(JMLanguage.Japanese, "性別");
		}
	};
	public static JMString Popular_Chart6 = new JMString() {
		{
			str(JMLanguage.Korean, "남성");
			str(JMLanguage.English, "Male");
			str(JMLanguage.Japanese, "男性");
		}
	};
	public static JMString Popular_Chart7 = new JMString() {
		{
			str(JMLanguage.Korean, "여성");
			str(JMLanguage.English, "Female");
			str(JMLanguage.Japanese, "女性");
		}
	};
	public static JMString Popular_Chart8 = new JMString() {
		{
			str(JMLanguage.Korean, "연령별");
			str(JMLanguage.English, "By age");
			str(JMLanguage.Japanese, "年代別");
		}
	};
	/**
	 * The %d placeholder needs an integer argument, and String.format throws
	 * IllegalFormatConversionException for a string. With 20 the texts read "20대", "20s" and
	 * "20代".
	 */
	public static JMString Popular_Chart9 = new JMString() {
		{
			str(JMLanguage.Korean, "%d대");
			str(JMLanguage.English, "%ds");
			str(JMLanguage.Japanese, "%d代");
		}
	};
	public static JMString Popular_Chart10 = new JMString() {
		{
			str(JMLanguage.Korean, "적용");
			str(JMLanguage.English, "Apply");
			str(JMLanguage.Japanese, "OK");
		}
	};
	
	public static JMString Theme1 = new JMString() {
		{
			str(JMLanguage.Korean, "테마 별");
			str(JMLanguage.English, "By Themes");
			str(JMLanguage.Japanese, "テーマ別");
		}
	};
	/**
	 * This takes one string argument through %s, and every language places it after the word for
	 * fan.
	 */
	public static JMString Artist1 = new JMString() {
		{
			str(JMLanguage.Korean, "팬 %s");
			str(JMLanguage.English, "Fan %s");
			str(JMLanguage.Japanese, "ファン %s");
		}
	};
	public static JMString Genre1 = new JMString() {
		{
			str(JMLanguage.Korean, "인기순");
			str(JMLanguage.English, "By Popularity");
			str(JMLanguage.Japanese, "人気順");
		}
	};
	public static JMString Genre2 = new JMString() {
		{
			str(JMLanguage.Korean, "최신순");
			str(JMLanguage.English, "By Date");
			str(JMLanguage.Japanese, "最新順");
		}
	};
	public static JMString Duet1 = new JMString() {
		{
			str(JMLanguage.Korean, "듀엣 참여");
			str(JMLanguage.English, "Join DUET");
			str(JMLanguage.Japanese, "Duet");
		}
	};
	public static JMString Duet4 = new JMString() {
		{
			str(JMLanguage.Korean, "듀엣 참여해봐요");
			str(JMLanguage.English, "Will you be my DUET?");
			str(JMLanguage.Japanese, "Duetしてみよう！");
		}
	};
	public static JMString My2 = new JMString() {
		{
			str(JMLanguage.Korean, "노래방 플레이어");
			str(JMLanguage.English, "Karaoke Player");
			str(JMLanguage.Japanese, "カラオケプレーヤー");
		}
	};
	public static JMString My2_1 = new JMString() {
		{
			str(JMLanguage.Korean, "내 노래");
			str(JMLanguage.English, "My Songs");
			str(JMLanguage.Japanese, "MY Song");
		}
	};
	public static JMString My3 = new JMString() {
		{
			str(JMLanguage.Korean, "최근 부른 곡");
			str(JMLanguage.English, "Recent Songs");
			str(JMLanguage.Japanese, "最近再生した曲");
		}
	};
	/**
	 * The embedded \n breaks the message into two lines. Keep a break in each language so the
	 * layouts stay alike.
	 */
	public static JMString My4 = new JMString() {
		{
			str(JMLanguage.Korean, "최근 부른 곡이 없습니다. \n원하는 곡을 재생하여 신나게 불러보세요!");
			str(JMLanguage.English, "You haven't sung in a while. \nSing your favorite song now!");
			str(JMLanguage.Japanese, "最近再生した曲はありません。\n好きな曲を再生して盛り上がろう！");
		}
	};
	public static JMString My5 = new JMString() {
		{
			str(JMLanguage.Korean, "추천 곡");
			str(JMLanguage.English, "Recommended Songs");
			str(JMLanguage.Japanese, "おすすめの曲");
		}
	};
	public static JMString My19 = new JMString() {
		{
			str(JMLanguage.Korean, "즐겨찾기");
			str(JMLanguage.English, "Favorites");
			str(JMLanguage.Japanese, "お気に入り");
		}
	};
	public static JMString My20 = new JMString() {
		{
			str(JMLanguage.Korean, "선호 아티스트");
			str(JMLanguage.English, "Favorite Artists");
			str(JMLanguage.Japanese, "お気に入りのアーティスト");
		}
	};
	public static JMString My21_1 = new JMString() {
		{
			str(JMLanguage.Korean, "선호하는 아티스트를 추가해보세요!");
			str(JMLanguage.English, "Add your favorite artists!");
			str(JMLanguage.Japanese, "お気に入りのアーティストを追加しよう。");
		}
	};
	public static JMString My21_2 = new JMString() {
		{
			str(JMLanguage.Korean, "아티스트 팬 맺기");
			str(JMLanguage.English, "Add Favorite artists");
			str(JMLanguage.Japanese, "アーティストを表示");
		}
	};
	/**
	 * Like the recent songs message, this has an embedded \n in all three languages, splitting the
	 * text into two lines.
	 */
	public static JMString My_Playlist10 = new JMString() {
		{
			str(JMLanguage.Korean, "검색 결과가 없습니다.\n다른 검색어로 다시 시도해 주세요.");
			str(JMLanguage.English, "No results found.\nTry again with other keyword.");
			str(JMLanguage.Japanese, "検索結果がありません。\n再度検索してください。");
		}
	};
	public static JMString My_Bookmark3 = new JMString() {
		{
			str(JMLanguage.Korean, "폴더 삭제");
			str(JMLanguage.English, "Delete Folder");
			str(JMLanguage.Japanese, "フォルダーを削除しますか？");
		}
	};
	/**
	 * The English and Korean texts have a \n before the second sentence.
	 */
	public static JMString My_Bookmark4 = new JMString() {
		{
			str(JMLanguage.Korean, "폴더를 삭제하시겠습니까?\n폴더에 추가된 즐겨찾기 곡도 함께 삭제됩니다.");
			str(JMLanguage.English, "Do you want to delete this folder? \nFavorite songs in this folder will also be deleted.");
			str(JMLanguage.Japanese, "フォルダーを削除");
		}
	};
	public static JMString My_Bookmark6 = new JMString() {
		{
			str(JMLanguage.Korean, "즐겨찾기로 추가한 곡이 없습니다.");
			str(JMLanguage.English, "You haven't added any songs to this folder yet.");
			str(JMLanguage.Japanese, "曲はありません");
		}
	};
	public static JMString My_Bookmark7 = new JMString() {
		{
			str(JMLanguage.Korean, "새 폴더 추가");
			str(JMLanguage.English, "Add new folder");
			str(JMLanguage.Japanese, "新しいフォルダーを追加");
		}
	};
	public static JMString My_Bookmark8 = new JMString() {
		{
			str(JMLanguage.Korean, "폴더 명을 입력해 주세요.");
			str(JMLanguage.English, "Name this folder");
			str(JMLanguage.Japanese, "ファルダー名を入力してください。");
		}
	};
	public static JMString My_Bookmark9 = new JMString() {
		{
			str(JMLanguage.Korean, "폴더 이름 수정");
			str(JMLanguage.English, "Edit folder name");
			str(JMLanguage.Japanese, "フォルダー名を修正");
		}
	};
	/**
	 * In Korean and English the leading "! " is part of the displayed text. The Japanese text
	 * instead spans two lines.
	 */
	public static JMString My_Bookmark10 = new JMString() {
		{
			str(JMLanguage.Korean, "! 동일한 이름의 폴더가 있습니다.");
			str(JMLanguage.English, "! A folder by that name already exists.");
			str(JMLanguage.Japanese, "同じフォルダー名が存在します。\n別のフォルダー名を使用してください。");
		}
	};
	public static JMString My_Bookmark12 = new JMString() {
		{
			str(JMLanguage.Korean, "해당 곡이 즐겨찾기에 저장되었습니다.");
			str(JMLanguage.English, "Song has been added to Favorites.");
			str(JMLanguage.Japanese, "お気に入りに保存しました。");
		}
	};
	
}
