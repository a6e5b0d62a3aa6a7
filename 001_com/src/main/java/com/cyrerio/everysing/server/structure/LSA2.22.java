package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds the shop screen texts as static JMString fields. Each field is an anonymous JMString
 * subclass whose instance initializer calls str once per language. The fields are built when My is
 * first initialized.
 */
public class LSA2
{
	public static class My
	{
		public static JMString Item_Shop10_2 = new JMString()
		{{
			// The font tags and their colour values must stay balanced and identical in every
			// language, so the styling matches whichever translation is shown.
			str(JMLanguage.Korean, "에브리싱 <font color='#3a3d42'>VIP</font>만의\n<font color='#4f6e98'>특별한 혜택</font>을 누려보세요!");
			str(JMLanguage.English, "Try everysing <font color='#3a3d42'>VIP's</font>\n<font color='#4f6e98'>special features!</font>");
			str(JMLanguage.Japanese, "everysing<font color='#3a3d42'>VIP</font>だけの\n<font color='#4f6e98'>特典</font>を体感しませんか？");
		}};

		public static JMString Item_Shop11 = new JMString()
		{{
			// Every translation must keep exactly one %d, so a single integer argument fills the
			// same slot in each language.
			str(JMLanguage.Korean, "VIP 이용권 %d일");
			str(JMLanguage.English, "VIP membership %d days");
			str(JMLanguage.Japanese, "VIP利用券 %d日");
		}};

		public static JMString Item_Shop12 = new JMString()
		{{
			str(JMLanguage.Korean, "에브리싱 아이템이 들어있는 랜덤박스를 구매해보세요.");
			str(JMLanguage.English, "Random box contains random everysing goodies! Get one now and test your luck!");
			str(JMLanguage.Japanese, "ランダムボックスを購入するとeverysingアイテムがゲットできるよ！");
		}};

		public static JMString Item_Shop13 = new JMString()
		{{
			str(JMLanguage.Korean, "%d개");
			// The English text is the bare number, with no unit word.
			str(JMLanguage.English, "%d");
			str(JMLanguage.Japanese, "%d件");
		}};

		public static JMString Item_Shop14 = new JMString()
		{{
			str(JMLanguage.Korean, "아이템 정보");
			str(JMLanguage.English, "Item Information");
			str(JMLanguage.Japanese, "アイテム情報");
		}};

		public static JMString Item_Shop15 = new JMString()
		{{
			str(JMLanguage.Korean, "내 코인");
			str(JMLanguage.English, "My Coins");
			str(JMLanguage.Japanese, "コイン");
		}};

		public static JMString Item_Shop15_1 = new JMString()
		{{
			// The text is the same in all three languages, but it is still set for each one so
			// every language has an entry.
			str(JMLanguage.Korean, "%dC");
			str(JMLanguage.English, "%dC");
			str(JMLanguage.Japanese, "%dC");
		}};

		public static JMString Item_Shop16 = new JMString()
		{{
			str(JMLanguage.Korean, "내 포인트");
			str(JMLanguage.English, "My Points");
			str(JMLanguage.Japanese, "ポイント");
		}};

		public static JMString Item_Shop17 = new JMString()
		{{
			str(JMLanguage.Korean, "구매하기");
			str(JMLanguage.English, "Purchase");
			str(JMLanguage.Japanese, "購入");
		}};


		public static JMString Item_Shop17_1 = new JMString()
		{{
			// The number of lines differs by language: Korean and Japanese break with \n, while
			// English stays on one line.
			str(JMLanguage.Korean, "점수화면에 적용될\n아이템을 내려받습니다.");
			str(JMLanguage.English, "Download score effects");
			str(JMLanguage.Japanese, "採点画面のオプションの\nアイテムをダウンロードします。");
		}};

		public static JMString Item_Shop17_2 = new JMString()
		{{
			str(JMLanguage.Korean, "내려받는 중");
			str(JMLanguage.English, "Downloading…");
			str(JMLanguage.Japanese, "ダウンロード中");
		}};


		public static JMString Item_Shop18 = new JMString()
		{{
			str(JMLanguage.Korean, "유효기간: %d");
			str(JMLanguage.English, "Valid for: %d");
			str(JMLanguage.Japanese, "使用期限: %d");
		}};

		public static JMString Item_Shop19 = new JMString()
		{{
			str(JMLanguage.Korean, "코인이 부족합니다. 충전하시겠습니까?");
			str(JMLanguage.English, "Not enough Coins. Do you want to purchase more Coins?");
			str(JMLanguage.Japanese, "コインが足りません。チャージしますか？");
		}};

		public static JMString Item_Shop20 = new JMString()
		{{
			str(JMLanguage.Korean, "충전");
			str(JMLanguage.English, "Purchase");
			str(JMLanguage.Japanese, "チャージ");
		}};

		public static JMString Item_Shop21 = new JMString()
		{{
			str(JMLanguage.Korean, "포인트가 부족합니다.");
			str(JMLanguage.English, "Not enough Points.");
			str(JMLanguage.Japanese, "ポイントが足りません。");
		}};

		public static JMString Item_Shop22 = new JMString()
		{{
			str(JMLanguage.Korean, "아이템을 구매하시겠습니까? 구매 버튼 선택 시 구매가 완료됩니다.");
			str(JMLanguage.English, "Do you want to purchase this Item? Click the button below to complete your purchase.");
			str(JMLanguage.Japanese, "アイテムを購入しますか？\n購入ボタンを押すと購入完了です。");
		}};

		public static JMString Item_Shop23 = new JMString()
		{{
			str(JMLanguage.Korean, "구매");
			str(JMLanguage.English, "Purchase");
			str(JMLanguage.Japanese, "購入");
		}};


		public static JMString Item_Shop24 = new JMString()
		{{
			str(JMLanguage.Korean, "구매가 완료되었습니다. 구매한 아이템은 구매내역에서 확인 가능합니다.");
			str(JMLanguage.English, "Purchase complete. You can view your purchased Items in Purchase History.");
			str(JMLanguage.Japanese, "購入が完了しました。購入したアイテムは購入履歴で確認できます。");
		}};



		public static JMString Item_Shop25 = new JMString()
		{{
			str(JMLanguage.Korean, "짝짝짝! 랜덤박스를 오픈하였습니다!");
			str(JMLanguage.English, "Awesome! You've just opened a Randon box!");
			str(JMLanguage.Japanese, "パチパチパチ！ランダムボックスが開きました！");
		}};


		public static JMString Item_Shop26 = new JMString()
		{{
			str(JMLanguage.Korean, "랜덤박스로 지급받은 아이템은 구매내역에서 확인 할 수 있습니다.");
			str(JMLanguage.English, "Items dropped from your Randon box can be viewed in Purchase History");
			str(JMLanguage.Japanese, "ランダムボックスで受け取ったアイテムは購入履歴で確認できます。");
		}};


		public static JMString Item_Shop27 = new JMString()
		{{
			str(JMLanguage.Korean, "구매내역");
			str(JMLanguage.English, "Purchase History");
			str(JMLanguage.Japanese, "購入履歴");
		}};


		public static JMString Item_Shop28 = new JMString()
		{{
			str(JMLanguage.Korean, "내 점수 효과 설정");
			str(JMLanguage.English, "Score Effect Settings");
			str(JMLanguage.Japanese, "点数オプションの設定");
		}};


		public static JMString Item_Shop29 = new JMString()
		{{
			str(JMLanguage.Korean, "랜덤박스");
			str(JMLanguage.English, "Random box");
			str(JMLanguage.Japanese, "ランダムボックス");
		}};


		public static JMString Item_Shop30 = new JMString()
		{{
			// The uppercase YYYY/MM/DD here is kept separate from the lowercase form in
			// Item_Shop30_1.
			str(JMLanguage.Korean, "구매일: YYYY/MM/DD");
			str(JMLanguage.English, "Purchase date: YYYY/MM/DD");
			str(JMLanguage.Japanese, "購入日: YYYY/MM/DD");
		}};

		public static JMString Item_Shop30_1 = new JMString()
		{{
			// This differs from Item_Shop30 only in letter case. In java.text date patterns, yyyy
			// and dd mean calendar year and day of month, while YYYY and DD mean week year and day
			// of year, so the two keys cannot be swapped.
			str(JMLanguage.Korean, "구매일: yyyy/MM/dd");
			str(JMLanguage.English, "Purchase date: yyyy/MM/dd");
			str(JMLanguage.Japanese, "購入日: yyyy/MM/dd");
		}};

		public static JMString Item_Shop31 = new JMString()
		{{
			str(JMLanguage.Korean, "기간 만료");
			str(JMLanguage.English, "Expired");
			str(JMLanguage.Japanese, "期間満了");
		}};


		public static JMString Item_Shop31_1 = new JMString()
		{{
			// This is the two-line form of Item_Shop31. English splits the word with a hyphen so
			// each line stays short.
			str(JMLanguage.Korean, "기간\n만료");
			str(JMLanguage.English, "Ex-\npired");
			str(JMLanguage.Japanese, "期間\n満了");
		}};


		public static JMString Item_Shop32 = new JMString()
		{{
			str(JMLanguage.Korean, "사용 완료");
			str(JMLanguage.English, "Used");
			str(JMLanguage.Japanese, "使用済み");
		}};

		public static JMString Item_Shop33 = new JMString()
		{{
			str(JMLanguage.Korean, "구매내역이 없습니다.");
			str(JMLanguage.English, "You haven't made any purchases yet.");
			str(JMLanguage.Japanese, "購入履歴はありません。");
		}};


		public static JMString Item_Shop34 = new JMString()
		{{
			// The text is identical to Item_Shop28, but it is a separate object, so editing one
			// does not change the other.
			str(JMLanguage.Korean, "내 점수 효과 설정");
			str(JMLanguage.English, "Score Effect Settings");
			str(JMLanguage.Japanese, "点数オプションの設定");
		}};


		public static JMString Item_Shop34_1 = new JMString()
		{{
			str(JMLanguage.Korean, "설정할 수 있는 효과가 없습니다");
			str(JMLanguage.English, "You don't have any effects that can be applied.");
			str(JMLanguage.Japanese, "設定できる効果がありません。");
		}};

		public static JMString Item_Shop35 = new JMString()
		{{
			str(JMLanguage.Korean, "적용");
			str(JMLanguage.English, "Apply");
			str(JMLanguage.Japanese, "OK");
		}};

		public static JMString Item_Shop36 = new JMString()
		{{
			str(JMLanguage.Korean, "기본 점수 효과");
			str(JMLanguage.English, "Basic score effect");
			str(JMLanguage.Japanese, "基本の点数オプション");
		}};


		public static JMString Item_Shop37 = new JMString()
		{{
			str(JMLanguage.Korean, "무제한");
			str(JMLanguage.English, "Unlimited");
			str(JMLanguage.Japanese, "無制限");
		}};

		public static JMString Item_Shop38 = new JMString()
		{{
			// The Japanese text uses a full-width tilde (～), unlike the ASCII ~ in the other
			// languages and in Item_Shop38_1.
			str(JMLanguage.Korean, "YYYY/MM/DD~YYYY/MM/DD");
			str(JMLanguage.English, "YYYY/MM/DD~YYYY/MM/DD");
			str(JMLanguage.Japanese, "YYYY/MM/DD～YYYY/MM/DD");
		}};

		public static JMString Item_Shop38_1 = new JMString()
		{{
			str(JMLanguage.Korean, "yyyy/MM/dd~yyyy/MM/dd");
			str(JMLanguage.English, "yyyy/MM/dd~yyyy/MM/dd");
			str(JMLanguage.Japanese, "yyyy/MM/dd~yyyy/MM/dd");
		}};

		public static JMString Item_Shop39 = new JMString()
		{{
			str(JMLanguage.Korean, "적용 중");
			str(JMLanguage.English, "Applying…");
			str(JMLanguage.Japanese, "セット中");
		}};


		public static JMString Item_Shop40 = new JMString()
		{{
			str(JMLanguage.Korean, "점수 효과 적용");
			str(JMLanguage.English, "Score effect applied.");
			str(JMLanguage.Japanese, "点数オプションのセッティング");
		}};

		public static JMString Item_Shop41 = new JMString()
		{{
			str(JMLanguage.Korean, "현재 적용중인 효과가 있습니다. 다른 효과로 적용하시겠습니까?");
			str(JMLanguage.English, "Another score effect is currently in place. Do you want to apply a new effect?");
			str(JMLanguage.Japanese, "現在セッティング中のオプションがあります。他のオプションに切替えますか？");
		}};


		public static JMString Item_Shop42 = new JMString()
		{{
			str(JMLanguage.Korean, "점수 효과가 OFF 상태입니다.\n점수 효과 적용을 위해 ON으로 변경해 주세요.");
			str(JMLanguage.English, "Score effect is OFF at this moment. \n To apply your score effect, please turn it ON.");
			str(JMLanguage.Japanese, "点数オプションがOFFになっています。\n 点数オプションの設定したい場合、ONに変更してください。");
		}};


		public static JMString Item_Shop43 = new JMString()
		{{
			// This matches Item_Shop27 and Item_Shop46 in English and Japanese, but each is edited
			// on its own. Item_Shop46's Korean text adds a space.
			str(JMLanguage.Korean, "구매내역");
			str(JMLanguage.English, "Purchase History");
			str(JMLanguage.Japanese, "購入履歴");
		}};




		public static JMString Item_Shop44 = new JMString()
		{{
			str(JMLanguage.Korean, "구매 정보");
			str(JMLanguage.English, "Purchase Information");
			str(JMLanguage.Japanese, "購入情報");
		}};


		public static JMString Item_Shop45 = new JMString()
		{{
			str(JMLanguage.Korean, "랜덤박스로 구매한 아이템입니다.");
			str(JMLanguage.English, "Items dropped from Random box");
			str(JMLanguage.Japanese, "ランダムボックスで購入したアイテムです。");
		}};



		public static JMString Item_Shop46 = new JMString()
		{{
			str(JMLanguage.Korean, "구매 내역");
			str(JMLanguage.English, "Purchase History");
			str(JMLanguage.Japanese, "購入履歴");
		}};


		public static JMString Item_Shop47 = new JMString()
		{{
			str(JMLanguage.Korean, "구매일");
			str(JMLanguage.English, "Purchase Date");
			str(JMLanguage.Japanese, "購入日");
		}};


		public static JMString Item_Shop48 = new JMString()
		{{
			str(JMLanguage.Korean, "유효기간");
			str(JMLanguage.English, "Effective Date");
			str(JMLanguage.Japanese, "有効期限");
		}};


		public static JMString Item_Shop48_1 = new JMString()
		{{
			// Item_Shop48_1 through Item_Shop48_4 each take one %d for a count of hours, days,
			// months or years. English writes "(s)" instead of switching between singular and
			// plural.
			str(JMLanguage.Korean, "%d시간");
			str(JMLanguage.English, "%d hour(s)");
			str(JMLanguage.Japanese, "%d時間");
		}};

		public static JMString Item_Shop48_2 = new JMString()
		{{
			str(JMLanguage.Korean, "%d일");
			str(JMLanguage.English, "%d day(s)");
			str(JMLanguage.Japanese, "%d日");
		}};


		public static JMString Item_Shop48_3 = new JMString()
		{{
			str(JMLanguage.Korean, "%d개월");
			str(JMLanguage.English, "%d month(s)");
			str(JMLanguage.Japanese, "%dか月");
		}};

		public static JMString Item_Shop48_4 = new JMString()
		{{
			str(JMLanguage.Korean, "%d년");
			str(JMLanguage.English, "%d year(s)");
			str(JMLanguage.Japanese, "%d年");
		}};

		public static JMString Item_Shop48_5 = new JMString()
		{{
			// This has the same text as Item_Shop37 but is kept as a separate entry.
			str(JMLanguage.Korean, "무제한");
			str(JMLanguage.English, "Unlimited");
			str(JMLanguage.Japanese, "無制限");
		}};

	}
}
