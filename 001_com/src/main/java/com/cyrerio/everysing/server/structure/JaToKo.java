/*
 * Converts one Japanese kana sound, hiragana or katakana, into a romanized string or a Korean
 * Hangul syllable by table lookup. The five grids are parallel: the cell at row i, column j in
 * sHiragana, sKatakana, sEng, sHan_First and sHan_Second is the same sound. A match found in a
 * kana grid therefore gives the index pair used to read an output grid. Lookups try hiragana first
 * and fall back to katakana only when nothing matched. isRelativeSound separately tests for a lone
 * small ya, yu or yo character.
 */
package com.cyrerio.everysing.server.structure;

public class JaToKo
{
	/**
	 * These are the exact strings isRelativeSound matches; combined forms such as きゃ are not in
	 * this list.
	 */
	public String[] sRelativeSound =
		{
				"ゃ", "ゅ", "ょ",
				"ャ", "ュ", "ョ"
		};
	
	/**
	 * Each row has five plain-vowel columns, plus three combined-sound columns where they exist,
	 * and a single-space cell fills a column with no kana. Every other grid must keep the same row
	 * lengths, or a lookup would index past a row's end.
	 */
	public String[][] sHiragana =
		{
				{"あ", "い", "う", "え", "お"},
				{"か", "き", "く", "け", "こ", "きゃ", "きゅ", "きょ"},
				{"さ", "し", "す", "せ", "そ", "しゃ", "しゅ", "しょ"},
				{"た", "ち", "つ", "て", "と", "ちゃ", "ちゅ", "ちょ"},
				{"な", "に", "ぬ", "ね", "の", "にゃ", "にゅ", "にょ"},
				{"は", "ひ", "ふ", "へ", "ほ", "ひゃ", "ひゅ", "ひょ"},
				{"ま", "み", "む", "め", "も", "みゃ", "みゅ", "みょ"},
				{"や", " ", "ゆ", " ", "よ"},
				{"ら", "り", "る", "れ", "ろ", "りゃ", "りゅ", "りょ"},
				{"わ", " ", " ", " ", "を"},
				{" ", " ", " ", " ", "ん"},
				{"が", "ぎ", "ぐ", "げ", "ご", "ぎゃ", "ぎゅ", "ぎょ"},
				{"ざ", "じ", "ず", "ぜ", "ぞ", "じゃ", "じゅ", "じょ"},
				{"だ", "ぢ", "づ", "で", "ど", "ぢゃ", "ぢゅ", "ぢょ"},
				{"ば", "び", "ぶ", "べ", "ぼ", "びゃ", "びゅ", "びょ"},
				{"ぱ", "ぴ", "ぷ", "ぺ", "ぽ", "ぴゃ", "ぴゅ", "ぴょ"}
		};
	
	public String[][] sKatakana =
		{
				{"ア", "イ", "ウ", "エ", "オ"},
				{"カ", "キ", "ク", "ケ", "コ", "キャ", "キュ", "キョ"},
				{"サ", "シ", "ス", "セ", "ソ", "シャ", "シュ", "ショ"},
				{"タ", "チ", "ツ", "テ", "ト", "チャ", "チュ", "チョ"},
				{"ナ", "ニ", "ヌ", "ネ", "ノ", "ニャ", "ニュ", "ニョ"},
				{"ハ", "ヒ", "フ", "ヘ", "ホ", "ヒャ", "ヒュ", "ヒョ"},
				{"マ", "ミ", "ム", "メ", "モ", "ミャ", "ミュ", "ミョ"},
				{"ヤ", " ", "ユ", " ", "ヨ"},
				{"ラ", "リ", "ル", "レ", "ロ", "リャ", "リュ", "リョ"},
				{"ワ", " ", " ", " ", "ヲ"},
				{" ", " ", " ", " ", "ン"},
				{"ガ", "ギ", "グ", "ゲ", "ゴ", "ギャ", "ギュ", "ギョ"},
				{"ザ", "ジ", "ズ", "ゼ", "ゾ", "ジャ", "ジュ", "ジョ"},
				{"ダ", "ヂ", "ヅ", "デ", "ド", "ヂャ", "ヂュ", "ヂョ"},
				{"バ", "ビ", "ブ", "ベ", "ボ", "ビャ", "ビュ", "ビョ"},
				{"パ", "ピ", "プ", "ペ", "ポ", "ピャ", "ピュ", "ピョ"}
		};
	
	/**
	 * This grid is used when bFirst is true and differs from sHan_Second only in the KA, TA and PA
	 * rows; for example, た gives 타 here and 따 there.
	 */
	public String[][] sHan_First =
		{
				{"아", "이", "우", "에", "오"},
				{"카", "키", "쿠", "케", "코", "캬", "큐", "쿄"},
				{"사", "시", "스", "세", "소", "샤", "슈", "쇼"},
				{"타", "치", "츠", "테", "토", "챠", "츄", "쵸"},
				{"나", "니", "누", "네", "노", "냐", "뉴", "뇨"},
				{"하", "히", "후", "헤", "호", "햐", "휴", "효"},
				{"마", "미", "무", "메", "모", "먀", "뮤", "묘"},
				{"야", " ", "유", " ", "요"},
				{"라", "리", "루", "레", "로", "랴", "류", "료"},
				{"와", " ", " ", " ", "오"},
				{" ", " ", " ", " ", "응"},
				{"가", "기", "구", "게", "고", "갸", "규", "교"},
				{"자", "지", "즈", "제", "조", "쟈", "쥬", "죠"},
				{"다", "지", "즈", "데", "도", "쟈", "쥬", "죠"},
				{"바", "비", "부", "베", "보", "뱌", "뷰", "뵤"},
				{"파", "피", "푸", "페", "포", "퍄", "퓨", "표"}
		};
	
	public String[][] sHan_Second =
		{
				{"아", "이", "우", "에", "오"},
				{"까", "끼", "꾸", "께", "꼬", "꺄", "뀨", "꾜"},
				{"사", "시", "스", "세", "소", "샤", "슈", "쇼"},
				{"따", "찌", "쯔", "떼", "또", "쨔", "쮸", "쬬"},
				{"나", "니", "누", "네", "노", "냐", "뉴", "뇨"},
				{"하", "히", "후", "헤", "호", "햐", "휴", "효"},
				{"마", "미", "무", "메", "모", "먀", "뮤", "묘"},
				{"야", " ", "유", " ", "요"},
				{"라", "리", "루", "레", "로", "랴", "류", "료"},
				{"와", " ", " ", " ", "오"},
				{" ", " ", " ", " ", "응"},
				{"가", "기", "구", "게", "고", "갸", "규", "교"},
				{"자", "지", "즈", "제", "조", "쟈", "쥬", "죠"},
				{"다", "지", "즈", "데", "도", "쟈", "쥬", "죠"},
				{"바", "비", "부", "베", "보", "뱌", "뷰", "뵤"},
				{"빠", "삐", "뿌", "뻬", "뽀", "뺘", "쀼", "뾰"}
		};
	
	public String[][] sEng =
		{
				{"A", "I", "U", "E", "O"},
				{"KA", "KI", "KU", "KE", "KO", "KYA", "KYU", "KYO"},
				{"SA", "SI", "SU", "SE", "SO", "SYA", "SYU", "SYO"},
				{"TA", "CHI", "TSU", "TE", "TO", "CYA", "CYU", "CYO"},
				{"NA", "NI", "NU", "NE", "NO", "NYA", "NYU", "NYO"},
				{"HA", "HI", "HU", "HE", "HO", "HYA", "HYU", "HYO"},
				{"MA", "MI", "MU", "ME", "MO", "MYA", "MYU", "MYO"},
				{"YA", " ", "YU", " ", "YO"},
				{"RA", "RI", "RU", "RE", "RO", "RYA", "RYU", "RYO"},
				{"WA", " ", " ", " ", "WO"},
				{" ", " ", " ", " ", "N"},
				{"GA", "GI", "GU", "GE", "GO", "GYA", "GYU", "GYO"},
				{"ZA", "ZI", "ZU", "ZE", "ZO", "ZYA", "ZYU", "ZYO"},
				{"DA", "ZI", "ZU", "DE", "DO", "ZYA", "ZYU", "ZYO"},
				{"BA", "BI", "BU", "BE", "BO", "BYA", "BYU", "BYO"},
				{"PA", "PI", "PU", "PE", "PO", "PYA", "PYU", "PYO"}
		};
	
	/**
	 * Returns null when no kana cell equals the input, including when the input is null. The break
	 * leaves only the inner loop, so later rows are still scanned and the last matching cell wins.
	 * Example: きゃ matches row 1, column 5 and returns KYA.
	 */
	public String getJaToEng(String sJaSound)
	{
		String sChangeEng = null;
		
		for (int i = 0; i < sHiragana.length; i++)
		{
			for (int j = 0; j < sHiragana[i].length; j++)
			{
				if (sHiragana[i][j].equals(sJaSound))
				{
					sChangeEng = sEng[i][j];
					break;
				}
			}
		}
		
		if (sChangeEng == null)
		{
			for (int i = 0; i < sKatakana.length; i++)
			{
				for (int j = 0; j < sKatakana[i].length; j++)
				{
					if (sKatakana[i][j].equals(sJaSound))
					{
						sChangeEng = sEng[i][j];
						break;
					}
				}
			}
		}
		
		return sChangeEng;
	}
	
	/**
	 * Works like getJaToEng but reads the Hangul grid picked by bFirst. Example: ピョ finds no
	 * hiragana match, then matches katakana row 15, column 7, and returns 표 when bFirst is true or
	 * 뾰 when it is false.
	 */
	public String getJaToKo(String sJaSound, boolean bFirst)
	{
		String sChangeHan = null;
		
		for (int i = 0; i < sHiragana.length; i++)
		{
			for (int j = 0; j < sHiragana[i].length; j++)
			{
				if (sHiragana[i][j].equals(sJaSound))
				{
					if (bFirst == true)
					{
						sChangeHan = sHan_First[i][j];
					}
					else
					{
						sChangeHan = sHan_Second[i][j];
					}
					break;
				}
			}
		}
		
		if (sChangeHan == null)
		{
			for (int i = 0; i < sKatakana.length; i++)
			{
				for (int j = 0; j < sKatakana[i].length; j++)
				{
					if (sKatakana[i][j].equals(sJaSound))
					{
						if (bFirst == true)
						{
							sChangeHan = sHan_First[i][j];
						}
						else
						{
							sChangeHan = sHan_Second[i][j];
						}
						break;
					}
				}
			}
		}
		
		return sChangeHan;
	}
	
	/**
	 * sJaSound must not be null, since equals is called on it; the method returns true only for an
	 * exact match against sRelativeSound.
	 */
	public boolean isRelativeSound(String sJaSound)
	{
		boolean bRelativeSound = false;
		
		for (String sSound : sRelativeSound)
		{
			if (sJaSound.equals(sSound))
			{
				bRelativeSound = true;
				break;
			}
		}
		
		return bRelativeSound;
	}
}
