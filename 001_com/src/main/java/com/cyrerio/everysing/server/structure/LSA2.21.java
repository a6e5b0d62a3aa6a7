package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

public class LSA2 {

	// Localized string constants for the shop, points and item screens.
	public static class My {
		/**
		 * Each field is an anonymous JMString subclass whose instance initializer registers one
		 * text per language, so every entry must set all three languages or that language has no
		 * text of its own.
		 */
		public static JMString Star15_2 = new JMString() {
			{
				str(JMLanguage.Korean, "아이템 샵에서 상품도 구매하세요.");
				str(JMLanguage.English, "get items from the shop.");
				str(JMLanguage.Japanese, "コインをチャージしよう。");
			}
		};
		/**
		 * The same bare integer pattern in all three languages; an amount that is already a string
		 * belongs in Star18_1 instead.
		 */
		public static JMString Star16 = new JMString() {
			{
				str(JMLanguage.Korean, "%d");
				str(JMLanguage.English, "%d");
				str(JMLanguage.Japanese, "%d");
			}
		};
		public static JMString Star17 = new JMString() {
			{
				// Two integer arguments, in the same order in every language: 100 and 20 give
				// "100+20".
				str(JMLanguage.Korean, "%d+%d");
				str(JMLanguage.English, "%d+%d");
				str(JMLanguage.Japanese, "%d+%d");
			}
		};
		public static JMString Star18 = new JMString() {
			{
				str(JMLanguage.Korean, "%d원");
				str(JMLanguage.English, "USD $%d");
				str(JMLanguage.Japanese, "%d円");
			}
		};
		/**
		 * Takes a string where Star18 takes an integer, so a caller can pass an amount it has
		 * already formatted, for example "1,200" gives "1,200원" or "USD $1,200". The currency mark
		 * is in the pattern, so the argument must carry the number only.
		 */
		public static JMString Star18_1 = new JMString() {
			{
				str(JMLanguage.Korean, "%s원");
				str(JMLanguage.English, "USD $%s");
				str(JMLanguage.Japanese, "%s円");
			}
		};
		public static JMString Star19 = new JMString() {
			{
				str(JMLanguage.Korean, "구매");
				str(JMLanguage.English, "Purchase");
				str(JMLanguage.Japanese, "チャージ");
			}
		};
		public static JMString Star20 = new JMString() {
			{
				str(JMLanguage.Korean, "코인 안내");
				str(JMLanguage.English, "What are Coins?");
				str(JMLanguage.Japanese, "コイン案内");
			}
		};
		public static JMString Star21 = new JMString() {
			{
				// Numbered sections are split by blank lines, and the Japanese text uses
				// full-width digits and "\n \n". Star21_1, Star21_2 and Star21_3 carry the same
				// topics as items 1, 2 and 4, so a wording change here may be needed there too.
				str(JMLanguage.Korean, "에브리싱 활동을 더욱 풍성하게 만들어줄 아이템을 구매할 수 있는 가상화폐입니다.\n\n 1. 점수 효과\n\n 아티스트 또는 캐릭터가 음성으로 점수를 말해주는 효과를 구매합니다.\n\n 2. VIP 이용권\n\n 1일, 3일, 7일 VIP 이용권을 구매합니다.\n\n 3. 랜덤박스\n\n 다양한 에브리싱 아이템이 들어있는 랜덤박스를 구매합니다.\n\n 4. 선물하기\n\n 마음에 드는 포스팅을 칭찬하기 위한 선물을 구매합니다.");
				str(JMLanguage.English, "With Coin, you can purchase items that will make everysing even more exciting! \n\n 1. Scoring Effect\n\n Listen to artists or characters reading your karaoke score!\n\n 2. VIP membership\n\n VIP membership for 1 day, 3 days, or 7 days.\n\n 3. Random Box\n\n Purhcase a random box that contains various everysing items.\n\n 4. Send Gifts\n\n Purchase gifts to show your supports for the postings you like.");
				str(JMLanguage.Japanese, "everysing活動をもっと豊かにしてくれるアイテムが購入できる電子マネーです。\n \n１．点数オプション\n \nアーティストまたはキャラクターが音声で点数を言ってくれるオプションを購入します。\n \n２．VIP利用券\n \n1日、3日、7日VIP利用券を購入します。\n \n３．ランダムボックス\n\n色んなeverysingアイテムが入っているランダムボックスを購入します。\n \n４．プレゼントする\n\nお気に入りの投稿を応援するためにプレゼントを購入します。");
			}
		};
		public static JMString Star21_1 = new JMString() {
			{
				str(JMLanguage.Korean, "아티스트 또는 캐릭터가 노출되는 점수 효과를 구매합니다.");
				str(JMLanguage.English, "Purchase score effects starring your favorite artists or characters!");
				str(JMLanguage.Japanese, "アーティスト又はキャラクターによる採点効果を購入。");
			}
		};
		public static JMString Star21_2 = new JMString() {
			{
				str(JMLanguage.Korean, "1일, 3일, 7일 VIP 이용권을 구매합니다.");
				str(JMLanguage.English, "Become an everysing VIP member! 1-day, 3-day, and 7-day memberships are available.");
				str(JMLanguage.Japanese, "１日、３日、７日VIP利用券を購入。");
			}
		};
		public static JMString Star21_3 = new JMString() {
			{
				str(JMLanguage.Korean, "마음에 드는 포스팅을 칭찬하기 위한 선물을 구매합니다.");
				str(JMLanguage.English, "You can also purchase gifts to show your appreciation to your favorite Postings!");
				str(JMLanguage.Japanese, "気になる投稿を応援する為のプレゼントを購入。");
			}
		};
		public static JMString Point1 = new JMString() {
			{
				str(JMLanguage.Korean, "내 포인트");
				str(JMLanguage.English,"My Points");
				str(JMLanguage.Japanese, "ポイント");
			}
		};
		public static JMString Point2 = new JMString() {
			{
				str(JMLanguage.Korean, "포인트 사용 내역");
				str(JMLanguage.English,"Your Points Usage");
				str(JMLanguage.Japanese, "ポイント使用履歴");
			}
		};
		public static JMString Point3 = new JMString() {
			{
				str(JMLanguage.Korean, "아이템 구매");
				str(JMLanguage.English, "Purchase Items");
				str(JMLanguage.Japanese, "アイテムを購入");
			}
		};
		public static JMString Point4 = new JMString() {
			{
				str(JMLanguage.Korean, "포인트 적립 내역");
				str(JMLanguage.English,"Your Earned Points");
				str(JMLanguage.Japanese, "ポイント獲得の履歴");
			}
		};
		public static JMString Point5 = new JMString() {
			{
				str(JMLanguage.Korean, "출석");
				str(JMLanguage.English,"Daily Check-in");
				str(JMLanguage.Japanese, "ログイン");
			}
		};
		public static JMString Point6 = new JMString() {
			{
				str(JMLanguage.Korean, "가창");
				str(JMLanguage.English,"Sing");
				str(JMLanguage.Japanese, "歌唱");
			}
		};
		public static JMString Point7 = new JMString() {
			{
				str(JMLanguage.Korean, "포스팅 업로드");
				str(JMLanguage.English,"Upload Posting");
				str(JMLanguage.Japanese, "アップロード");
			}
		};
		public static JMString Point8 = new JMString() {
			{
				str(JMLanguage.Korean, "선물");
				str(JMLanguage.English,"Gifts");
				str(JMLanguage.Japanese, "プレゼント");
			}
		};
		public static JMString Point9 = new JMString() {
			{
				// Same text as Item_Shop2, but a separate field, so the two labels can change
				// independently.
				str(JMLanguage.Korean, "랜덤 박스");
				str(JMLanguage.English,"Random box");
				str(JMLanguage.Japanese, "ランダムボックス");
			}
		};
		public static JMString Point10 = new JMString() {
			{
				str(JMLanguage.Korean, "사용 내역이 없습니다.");
				str(JMLanguage.English,"There is no usage history.");
				str(JMLanguage.Japanese, "使用履歴はありません。");
			}
		};
		public static JMString Point11 = new JMString() {
			{
				str(JMLanguage.Korean, "적립 내역이 없습니다.");
				str(JMLanguage.English,"There is no savings history");
				str(JMLanguage.Japanese, "獲得履歴はありません。");
			}
		};
		public static JMString Point12 = new JMString() {
			{
				str(JMLanguage.Korean, "소멸 예정 포인트");
				str(JMLanguage.English,"Points expiring soon");
				str(JMLanguage.Japanese, "消滅予定ポイント");
			}
		};
		public static JMString Point13 = new JMString() {
			{
				str(JMLanguage.Korean, "조회하기");
				str(JMLanguage.English,"Check");
				str(JMLanguage.Japanese, "照会する");
			}
		};
		public static JMString Point14 = new JMString() {
			{
				// %s receives a date the caller has already formatted; the pattern adds no date
				// format of its own per language.
				str(JMLanguage.Korean, "소멸 예정 일자 : %s");
				str(JMLanguage.English,"Point Expiration Date: %s");
				str(JMLanguage.Japanese, "消滅予定日 : %s");
			}
		};
		public static JMString Point15 = new JMString() {
			{
				// This text tells users that points with the least validity left are spent first;
				// keep it matching the order in which points are deducted.
				str(JMLanguage.Korean, "유효기간 경과로 소멸이 예상 되는 포인트 입니다. 포인트 사용 시 남은 유효기간이 짧은 순으로 차감되므로, 유효 기간 내에 포인트 사용을 권장합니다.");
				str(JMLanguage.English,"Some of these Points may expire soon. When you use Points, Points with the least amount of time left until expiration will always be used first. We recommend that you use up all of your points before they expire!");
				str(JMLanguage.Japanese, "使用期限が迫っているポイントがあります。ポイントは有効期限が短い順から差し引かれますので、有効期限内にポイントのご使用をおすすめします。");
			}
		};
		public static JMString Item_Shop1 = new JMString() {
			{
				str(JMLanguage.Korean, "에브리싱 아이템");
				str(JMLanguage.English, "everysing Item");
				str(JMLanguage.Japanese, "everysingのアイテム");
			}
		};
		public static JMString Item_Shop1_1 = new JMString() {
			{
				str(JMLanguage.Korean, "구매 가능한 아이템이 없습니다");
				str(JMLanguage.English, "There is no item");
				str(JMLanguage.Japanese, "ご購入できるアイテムがありません。");
			}
		};
		public static JMString Item_Shop2 = new JMString() {
			{
				str(JMLanguage.Korean, "랜덤 박스");
				str(JMLanguage.English, "Random box");
				str(JMLanguage.Japanese, "ランダムボックス");
			}
		};
		public static JMString Item_Shop3 = new JMString() {
			{
				str(JMLanguage.Korean, "점수 효과");
				str(JMLanguage.English, "Score Effects");
				str(JMLanguage.Japanese, "採点オプション");
			}
		};
		public static JMString Item_Shop4 = new JMString() {
			{
				str(JMLanguage.Korean, "VIP 이용권");
				str(JMLanguage.English, "VIP");
				str(JMLanguage.Japanese, "VIP利用券");
			}
		};
		public static JMString Item_Shop5 = new JMString() {
			{
				// The \n line breaks set where the two-line text wraps on screen, so removing them
				// changes the layout in every language.
				str(JMLanguage.Korean, "좋아하는 아티스트나 캐릭터가\n음성으로 점수를 말해줘요!");
				str(JMLanguage.English, "Your favorite artist/character \n will tell your score!");
				str(JMLanguage.Japanese, "好きなアーティストやキャラクターが\n 音声メッセージで点数を伝えてくれるよ！");
			}
		};
		public static JMString Item_Shop5_1= new JMString() {
			{
				str(JMLanguage.Korean, "점수 화면을 다양한 효과로 꾸며보세요!");
				str(JMLanguage.English, "Decorate your score with special effects!");
				str(JMLanguage.Japanese, "採点画面を様々な効果で\nカスタマイズしてみましょう！");
			}
		};
		public static JMString Item_Shop6 = new JMString() {
			{
				str(JMLanguage.Korean, "아티스트 점수");
				str(JMLanguage.English, "Artist Score Effects");
				str(JMLanguage.Japanese, "アーティスト点数");
			}
		};
		public static JMString Item_Shop7 = new JMString() {
			{
				str(JMLanguage.Korean, "캐릭터 점수");
				str(JMLanguage.English, "Character Score Effects");
				str(JMLanguage.Japanese, "キャラクター点数");
			}
		};
		public static JMString Item_Shop8 = new JMString() {
			{
				str(JMLanguage.Korean, "인기 아이템");
				str(JMLanguage.English, "HOT Items");
				str(JMLanguage.Japanese, "人気アイテム");
			}
		};
		public static JMString Item_Shop9 = new JMString() {
			{
				str(JMLanguage.Korean, "최신 아이템");
				str(JMLanguage.English, "New Items");
				str(JMLanguage.Japanese, "最新アイテム");
			}
		};
		/**
		 * The font tags and colours are part of each translation, so a colour change has to be
		 * made in all three strings or the languages will differ.
		 */
		public static JMString Item_Shop10 = new JMString() {
			{
				str(JMLanguage.Korean, "에브리싱 <font color='#fffd67'>VIP</font>만의 <font color='#fffd67'>특별한 혜택</font>을 누려보세요!");
				str(JMLanguage.English, "Try everysing <font color='#fffd67'>VIP's</font> <font color='#fffd67'>special features!</font>");
				str(JMLanguage.Japanese, "everysing<font color='#fffd67'>VIP</font>だけの<font color='#fffd67'>特典</font>を体感しませんか？");
			}
		};
		/**
		 * Same text as Item_Shop10 with other colours; keep the two wordings in step when either
		 * changes.
		 */
		public static JMString Item_Shop10_1 = new JMString() {
			{
				str(JMLanguage.Korean, "에브리싱 <font color='#3a3d42'>VIP</font>만의 <font color='#4f6e98'>특별한 혜택</font>을 누려보세요!");
				str(JMLanguage.English, "Try everysing <font color='#3a3d42'>VIP's</font> <font color='#4f6e98'>special features!</font>");
				str(JMLanguage.Japanese, "everysing<font color='#3a3d42'>VIP</font>だけの<font color='#4f6e98'>特典</font>を体感しませんか？");
			}
		};
	}
}
