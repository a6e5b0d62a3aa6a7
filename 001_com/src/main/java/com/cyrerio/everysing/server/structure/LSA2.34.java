package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

public class LSA2
{
	/**
	 * Each field is an anonymous JMString subclass whose initializer block registers one text per
	 * language when the class loads. Every entry defines Korean, English and Japanese, in that
	 * order.
	 */
	public static class Sing
	{
		// # My Everysing 관련
		public static JMString My8 = new JMString() {{
            str(JMLanguage.Korean, "한 달간 가장 많이 부른 곡을 선별했어요!");
			str(JMLanguage.English, "Your Favorite Songs of The Month");
            str(JMLanguage.Japanese, "１か月間もっともよく歌った曲を選曲しました！");
		}};
		
		public static JMString My9 = new JMString() {{
            str(JMLanguage.Korean, "베스트 인기곡을 선별했어요!");
			str(JMLanguage.English, "Most Popular Songs");
            str(JMLanguage.Japanese, "ベスト人気曲を選曲しました！");
		}};
		
		/**
		 * Each language has exactly one %s, so one argument, presumably the genre name, fills any
		 * translation.
		 */
		public static JMString My10 = new JMString() {{
            str(JMLanguage.Korean, "%s 장르의 인기곡을 선별했어요!");
			str(JMLanguage.English, "Most Popular %s Songs");
            str(JMLanguage.Japanese, "%s ジャンルの人気曲を選曲しました！");
		}};
		
		public static JMString My11 = new JMString() {{
            str(JMLanguage.Korean, "인기 아티스트의 곡을 선별했어요!");
			str(JMLanguage.English, "Songs by Popular Artists");
            str(JMLanguage.Japanese, "人気アーティストの曲を選曲しました！");
		}};
		
		/**
		 * From My12 through My18, every language gets identical English text.
		 */
		public static JMString My12 = new JMString() {{
            str(JMLanguage.Korean, "Favorite");
			str(JMLanguage.English, "Favorite");
            str(JMLanguage.Japanese, "Favorite");
		}};
		
		public static JMString My13 = new JMString() {{
            str(JMLanguage.Korean, "Best");
			str(JMLanguage.English, "Best");
            str(JMLanguage.Japanese, "Best");
		}};
		
		/**
		 * The same text is used for all three languages. My15 differs only in its apostrophe: a
		 * typographic ‘ there against the straight ' here.
		 */
		public static JMString My14 = new JMString() {{
            str(JMLanguage.Korean, "%s'S SONGS");
			str(JMLanguage.English, "%s'S SONGS");
            str(JMLanguage.Japanese, "%s'S SONGS");
		}};
		
		public static JMString My15 = new JMString() {{
            str(JMLanguage.Korean, "%s‘S SONGS");
			str(JMLanguage.English, "%s‘S SONGS");
            str(JMLanguage.Japanese, "%s‘S SONGS");
		}};
		
		public static JMString My16 = new JMString() {{
            str(JMLanguage.Korean, "YOUR FAVORITE SONGS");
			str(JMLanguage.English, "YOUR FAVORITE SONGS");
            str(JMLanguage.Japanese, "YOUR FAVORITE SONGS");
		}};
		
		public static JMString My17 = new JMString() {{
            str(JMLanguage.Korean, "HOT SONGS");
			str(JMLanguage.English, "HOT SONGS");
            str(JMLanguage.Japanese, "HOT SONGS");
		}};
		
		public static JMString My18 = new JMString() {{
            str(JMLanguage.Korean, "VIP");
			str(JMLanguage.English, "VIP");
            str(JMLanguage.Japanese, "VIP");
		}};
		
		public static JMString My19 = new JMString() {{
            str(JMLanguage.Korean, "즐겨찾기");
			str(JMLanguage.English, "Favorites");
            str(JMLanguage.Japanese, "お気に入り");
		}};
		
		public static JMString My20 = new JMString() {{
            str(JMLanguage.Korean, "선호 아티스트");
			str(JMLanguage.English, "Favorite Artists");
            str(JMLanguage.Japanese, "お気に入りのアーティスト");
		}};
		
		/**
		 * The line break is part of each string. My21_1 is the one-line form without it.
		 */
		public static JMString My21 = new JMString() {{
            str(JMLanguage.Korean, "선호하는 아티스트를 추가해보세요.\n선호하는 아티스트의 신곡 등록 시, 알려드립니다!");
			str(JMLanguage.English, "Add your favorite artists. \n We will update you with their new release!");
            str(JMLanguage.Japanese, "お気に入りのアーティストを追加しよう。\n お気に入りのアーティストの新曲配信をお知らせします。");
		}};
		
		public static JMString My21_1 = new JMString() {{
            str(JMLanguage.Korean, "선호하는 아티스트를 추가해보세요!");
			str(JMLanguage.English, "Add your favorite artists!");
            str(JMLanguage.Japanese, "お気に入りのアーティストを追加しよう。");
		}};
		
		public static JMString My21_2 = new JMString() {{
            str(JMLanguage.Korean, "아티스트 팬 맺기");
			str(JMLanguage.English, "Add Favorite artists");
            str(JMLanguage.Japanese, "アーティストを表示");
		}};
		
		/**
		 * The markup and the \n are inside each translation, so every language depends on the
		 * display rendering the font tag and line break. Keep the tag pair balanced in each string
		 * when editing.
		 */
		public static JMString My22 = new JMString() {{
            str(JMLanguage.Korean, "<font color='#3a3d42'>에브리싱에 로그인하고</font>\n다양한 나만의 기능을 사용해보세요!");
			str(JMLanguage.English, "<font color='#3a3d42'>Log in to everysing</font>\nand get access to personalized features!");
            str(JMLanguage.Japanese, "<font color='#3a3d42'>everysingに登録して</font>\n様々な機能を使いこなそう！!");
		}};
		
		public static JMString My23 = new JMString() {{
            str(JMLanguage.Korean, "로그인");
			str(JMLanguage.English, "Login");
            str(JMLanguage.Japanese, "ログイン");
		}};
		
		// // 유저 재생 목록
		public static JMString My_Playlist1 = new JMString() {{
            str(JMLanguage.Korean, "재생 가능한 곡이 없습니다.\n원하는 곡을 추가하여 신나게 불러보세요.");
			str(JMLanguage.English, "Your Playlist is empty. \nAdd some songs and start singing!");
            str(JMLanguage.Japanese, "再生可能な曲はありません。\nお気に入り曲を追加して歌おう。");
		}};
		
		public static JMString My_Playlist2 = new JMString() {{
            str(JMLanguage.Korean, "시작하기");
			str(JMLanguage.English, "Start");
            str(JMLanguage.Japanese, "スタート");
		}};
		
		public static JMString My_Playlist3 = new JMString() {{
            str(JMLanguage.Korean, "재생 목록 추가하기");
			str(JMLanguage.English, "New Playlist");
            str(JMLanguage.Japanese, "プレイリストを追加");
		}};
		
		public static JMString My_Playlist4 = new JMString() {{
            str(JMLanguage.Korean, "곡명 또는 아티스트 명을 입력해 주세요.");
			str(JMLanguage.English, "Input song or artist name.");
            str(JMLanguage.Japanese, "曲名またはアーティスト名を入力してください。");
		}};
		
		public static JMString My_Playlist5 = new JMString() {{
            str(JMLanguage.Korean, "추가하기");
			str(JMLanguage.English, "Add");
            str(JMLanguage.Japanese, "追加する");
		}};
		
		public static JMString My_Playlist6 = new JMString() {{
            str(JMLanguage.Korean, "즐겨찾기한 곡");
			str(JMLanguage.English, "Favorites");
            str(JMLanguage.Japanese, "お気に入りの曲");
		}};
		
		public static JMString My_Playlist7 = new JMString() {{
            str(JMLanguage.Korean, "최근에 부른 곡");
			str(JMLanguage.English, "Recent Songs");
            str(JMLanguage.Japanese, "最近再生した曲");
		}};
		
		public static JMString My_Playlist8 = new JMString() {{
            str(JMLanguage.Korean, "재생 목록에 추가되었습니다.\n노래방 플레이어에서 확인하세요.");
			str(JMLanguage.English, "Song has been added to your Playlist. WnCheck it out in the Karaoke Player!");
            str(JMLanguage.Japanese, "プレイリストに追加されました。\nカラオケプレイヤーで確認しよう！");
		}};
		
		public static JMString My_Playlist9 = new JMString() {{
            str(JMLanguage.Korean, "검색 중입니다.");
			str(JMLanguage.English, "Searching…");
            str(JMLanguage.Japanese, "検索中");
		}};
		
		public static JMString My_Playlist10 = new JMString() {{
            str(JMLanguage.Korean, "검색 결과가 없습니다.\n다른 검색어로 다시 시도해 주세요.");
			str(JMLanguage.English, "No results found.\nTry again with other keyword.");
            str(JMLanguage.Japanese, "検索結果がありません。\n再度検索してください。");
		}};
		
		public static JMString My_Playlist11 = new JMString() {{
            str(JMLanguage.Korean, "건의하기");
			str(JMLanguage.English, "Suggest");
            str(JMLanguage.Japanese, "レポートする");
		}};
		
		public static JMString My_Playlist12 = new JMString() {{
            // Three placeholders, filled in order: composer, lyricist, then a third value. Every
            // language keeps the same count and order, so one argument list fits any of them.
            str(JMLanguage.Korean, "작곡 : %s | 작사 : %s | %s");
			str(JMLanguage.English, "Music by : %s | Lyrics by : %s | %s");
            str(JMLanguage.Japanese, "作曲 : %s | 作詞 : %s | %s");
		}};
		
		/**
		 * This and My_Playlist12_2 are the single-field forms of My_Playlist12. Each takes exactly
		 * one argument.
		 */
		public static JMString My_Playlist12_1 = new JMString() {{
            str(JMLanguage.Korean, "작곡 : %s");
			str(JMLanguage.English, "Music by : %s");
            str(JMLanguage.Japanese, "作曲 : %s");
		}};
		
		public static JMString My_Playlist12_2 = new JMString() {{
            str(JMLanguage.Korean, "작사 : %s");
			str(JMLanguage.English, "Lyrics by: %s");
            str(JMLanguage.Japanese, "作詞 : %s");
		}};
		
		public static JMString My_Playlist13 = new JMString() {{
            str(JMLanguage.Korean, "전주점프");
			str(JMLanguage.English, "Skip");
            str(JMLanguage.Japanese, "前奏スキップ");
		}};
		
		public static JMString My_Playlist14 = new JMString() {{
            str(JMLanguage.Korean, "간주점프");
			str(JMLanguage.English, "Skip");
            str(JMLanguage.Japanese, "間奏スキップ");
		}};
		
		public static JMString My_Playlist15 = new JMString() {{
            str(JMLanguage.Korean, "플레이어 종료");
			str(JMLanguage.English, "Exit Player");
            str(JMLanguage.Japanese, "再生終了");
		}};
		
		public static JMString My_Playlist16 = new JMString() {{
            str(JMLanguage.Korean, "노래방 플레이어를 종료하시겠습니까?");
			str(JMLanguage.English, "Do you want to exit the Karaoke Player?");
            str(JMLanguage.Japanese, "再生を中止しますか？");
		}};
		
		public static JMString My_Playlist17 = new JMString() {{
            str(JMLanguage.Korean, "종료");
			str(JMLanguage.English, "Exit");
            str(JMLanguage.Japanese, "終了");
		}};
		
		public static JMString My_Playlist18 = new JMString() {{
            str(JMLanguage.Korean, "재생 목록");
			str(JMLanguage.English, "Playlist");
            str(JMLanguage.Japanese, "再生リスト");
		}};
		
		// // 즐겨찾기 페이지
		public static JMString My_Bookmark1 = new JMString() {{
            str(JMLanguage.Korean, "새 폴더");
			str(JMLanguage.English, "New Folder");
            str(JMLanguage.Japanese, "新しいフォルダー");
		}};
		
		public static JMString My_Bookmark2 = new JMString() {{
            str(JMLanguage.Korean, "애창곡");
			str(JMLanguage.English, "Favorite Songs");
            str(JMLanguage.Japanese, "お気に入りの曲");
		}};
		
		public static JMString My_Bookmark3 = new JMString() {{
            str(JMLanguage.Korean, "폴더 삭제");
			str(JMLanguage.English, "Delete Folder");
            str(JMLanguage.Japanese, "フォルダーを削除しますか？");
		}};
		
		public static JMString My_Bookmark4 = new JMString() {{
            str(JMLanguage.Korean, "폴더를 삭제하시겠습니까?\n폴더에 추가된 즐겨찾기 곡도 함께 삭제됩니다.");
			str(JMLanguage.English, "Do you want to delete this folder? \nFavorite songs in this folder will also be deleted.");
            str(JMLanguage.Japanese, "フォルダーを削除");
		}};
		
		public static JMString My_Bookmark5 = new JMString() {{
            str(JMLanguage.Korean, "삭제");
			str(JMLanguage.English, "Delete");
            str(JMLanguage.Japanese, "削除");
		}};
		
		public static JMString My_Bookmark6 = new JMString() {{
            str(JMLanguage.Korean, "즐겨찾기로 추가한 곡이 없습니다.");
			str(JMLanguage.English, "You haven't added any songs to this folder yet.");
            str(JMLanguage.Japanese, "曲はありません");
		}};
		
		public static JMString My_Bookmark7 = new JMString() {{
            str(JMLanguage.Korean, "새 폴더 추가");
			str(JMLanguage.English, "Add new folder");
            str(JMLanguage.Japanese, "新しいフォルダーを追加");
		}};
		
		public static JMString My_Bookmark8 = new JMString() {{
            str(JMLanguage.Korean, "폴더 명을 입력해 주세요.");
			str(JMLanguage.English, "Name this folder");
            str(JMLanguage.Japanese, "ファルダー名を入力してください。");
		}};
		
		public static JMString My_Bookmark9 = new JMString() {{
            str(JMLanguage.Korean, "폴더 이름 수정");
			str(JMLanguage.English, "Edit folder name");
            str(JMLanguage.Japanese, "フォルダー名を修正");
		}};
		
		public static JMString My_Bookmark10 = new JMString() {{
            str(JMLanguage.Korean, "동일한 이름의 폴더가 있습니다.");
			str(JMLanguage.English, "A folder by that name already exists.");
            str(JMLanguage.Japanese, "同じフォルダー名が存在します。\n別のフォルダー名を使用してください。");
		}};
		
		/**
		 * The number 15 is written into each translation, so a change to the folder limit must be
		 * made in all three strings.
		 */
		public static JMString My_Bookmark10_1 = new JMString() {{
            str(JMLanguage.Korean, "즐겨찾기 폴더는 최대 15개 까지 생성가능합니다.");
			str(JMLanguage.English, "You can create up to 15 favorite folders.");
            str(JMLanguage.Japanese, "お気に入りフォルダーは最大15個まで作成可能です。");
		}};
		
		public static JMString My_Bookmark11 = new JMString() {{
            str(JMLanguage.Korean, "즐겨찾기 폴더 선택");
			str(JMLanguage.English, "Select a folder");
            str(JMLanguage.Japanese, "お気に入りのフォルダーを選択");
		}};
		
	}
}
