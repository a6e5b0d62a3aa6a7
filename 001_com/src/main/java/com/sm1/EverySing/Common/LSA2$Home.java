package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Home-screen and CLUB-creation texts. Each field holds one JMString with Korean, English and
 * Japanese entries. The fields are public static and not final, so reassigning one changes it for
 * every reader.
 */
public class LSA2$Home
{
	/**
	 * Double-brace initialisation makes each field an anonymous JMString subclass whose
	 * initialiser calls str once per language. Adding a language means adding a str line to every
	 * field.
	 */
	public static JMString 	Main1 = new JMString()
	{{
		str(JMLanguage.Korean, 		"everysing");
		str(JMLanguage.English, 	"everysing");
		str(JMLanguage.Japanese, 	"everysing");
	}};
	
	public static JMString 	everysing_Recommend1 = new JMString()
	{{
		str(JMLanguage.Korean, 		"파트제공");
		str(JMLanguage.English, 	"DUET Available");
		str(JMLanguage.Japanese, 	"パート提供");
	}};
	
	public static JMString 	Club1 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB");
		str(JMLanguage.English, 	"CLUB");
		str(JMLanguage.Japanese, 	"CLUB");
	}};
	
	public static JMString 	Club4 = new JMString()
	{{
		str(JMLanguage.Korean, 		"랭킹");
		str(JMLanguage.English, 	"Ranking");
		str(JMLanguage.Japanese, 	"ランキング");
	}};
	
	public static JMString 	Club5 = new JMString()
	{{
		str(JMLanguage.Korean, 		"최근개설");
		str(JMLanguage.English, 	"Recently created");
		str(JMLanguage.Japanese, 	"NEW");
	}};
	
	public static JMString 	Club7 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB 개설");
		str(JMLanguage.English, 	"Create a New CLUB");
		str(JMLanguage.Japanese, 	"CLUB開設");
	}};
	
	public static JMString 	Club8 = new JMString()
	{{
		str(JMLanguage.Korean, 		"개설");
		str(JMLanguage.English, 	"Create");
		str(JMLanguage.Japanese, 	"開設");
	}};
	
	public static JMString 	Club10 = new JMString()
	{{
		str(JMLanguage.Korean, 		"엠블럼");
		str(JMLanguage.English, 	"Emblem");
		str(JMLanguage.Japanese, 	"エンブレム");
	}};
	
	public static JMString 	Club11 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB 엠블럼을 등록해 주세요!");
		str(JMLanguage.English, 	"Upload your CLUB emblem!");
		str(JMLanguage.Japanese, 	"CLUBのエンブレムを登録してください！");
	}};
	
	public static JMString 	Club13 = new JMString()
	{{
		str(JMLanguage.Korean, 		"공개 CLUB");
		str(JMLanguage.English, 	"Public CLUB");
		str(JMLanguage.Japanese, 	"CLUB(公開タイプ)");
	}};
	
	public static JMString 	Club14 = new JMString()
	{{
		str(JMLanguage.Korean, 		"공개 CLUB은 별도의 가입 승인 절차 없이 새로운 멤버가 자유롭게 가입할 수 있습니다.");
		str(JMLanguage.English, 	"Members can join Public CLUBs freely - no application needed!");
		str(JMLanguage.Japanese, 	"CLUB(公開タイプ)は申請の許可なしで新しいメンバーが自由に所属することが可能です。");
	}};
	
	public static JMString 	Club15 = new JMString()
	{{
		str(JMLanguage.Korean, 		"허가제 CLUB");
		str(JMLanguage.English, 	"Private CLUB");
		str(JMLanguage.Japanese, 	"CLUB(承認タイプ)");
	}};
	
	public static JMString 	Club16 = new JMString()
	{{
		str(JMLanguage.Korean, 		"허가제 CLUB은 CLUB 리더의 승인이 있어야만 새로운 멤버가 가입할 수 있습니다.");
		str(JMLanguage.English, 	"Only Members approved by CLUB Leader may join Private CLUBs.");
		str(JMLanguage.Japanese, 	"CLUB(承認タイプ)はCLUBリーダーの承認が必要です。");
	}};
	
	public static JMString 	Club17 = new JMString()
	{{
		// The 12-character limit exists here only as wording. A new limit has to be written into
		// all three strings.
		str(JMLanguage.Korean, 		"CLUB 이름 (한글/영문/숫자 조합 12자 이내)");
		str(JMLanguage.English, 	"CLUB Name (max 12 characters, can only contain letters and numbers)");
		str(JMLanguage.Japanese, 	"CLUB名(ひらがな/漢字/英数字12文字以内)");
	}};
	
	public static JMString 	Club18 = new JMString()
	{{
		str(JMLanguage.Korean, 		"! 동일한 CLUB 이름이 존재합니다. 다시 입력해 주세요.");
		str(JMLanguage.English, 	"! CLUB name already exists. Please try again.");
		str(JMLanguage.Japanese, 	"！既に登録されているCLUB名です。");
	}};
	
	public static JMString 	Club18_1 = new JMString()
	{{
		str(JMLanguage.Korean, 		"! CLUB 이름을 입력해주세요.");
		str(JMLanguage.English, 	"! Please enter CLUB name.");
		str(JMLanguage.Japanese, 	"! CLUB名を入力して下さい。");
	}};
	
	public static JMString 	Club21 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB 소개글을 입력해 주세요. (2000자 이내)");
		str(JMLanguage.English, 	"Please enter CLUB description (max 2,000 characters)");
		str(JMLanguage.Japanese, 	"紹介コメント入力(2000文字以内)");
	}};
	
	public static JMString 	Club22 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB 엠블럼 업로드");
		str(JMLanguage.English, 	"Upload CLUB Emblem");
		str(JMLanguage.Japanese, 	"CLUBのエンブレムを設定");
	}};
	
	public static JMString 	Club23 = new JMString()
	{{
		str(JMLanguage.Korean, 		"앨범에서 사진 선택");
		str(JMLanguage.English, 	"Select from album");
		str(JMLanguage.Japanese, 	"アルバムから写真選択");
	}};
	
	public static JMString 	Club24 = new JMString()
	{{
		str(JMLanguage.Korean, 		"엠블럼 삭제");
		str(JMLanguage.English, 	"Delete CLUB Emblem");
		str(JMLanguage.Japanese, 	"エンブレム削除");
	}};
	
	public static JMString 	Club25 = new JMString()
	{{
		// These are the same texts as Club7 but a separate object, so editing one leaves the other
		// unchanged.
		str(JMLanguage.Korean, 		"CLUB 개설");
		str(JMLanguage.English, 	"Create a New CLUB");
		str(JMLanguage.Japanese, 	"CLUB開設");
	}};
	
	
	
	public static JMString 	Club26 = new JMString()
	{{
		// Every language keeps exactly one %s so the same argument fits whichever text is chosen.
		// For example, "Rock" gives "Do you want to create CLUB Rock?".
		str(JMLanguage.Korean, 		"%s CLUB을 개설하시겠습니까?");
		str(JMLanguage.English, 	"Do you want to create CLUB %s?");
		str(JMLanguage.Japanese, 	"%s CLUBを開設しますか？");
	}};
	
	public static JMString 	Club27 = new JMString()
	{{
		str(JMLanguage.Korean, 		"보다 믿을 수 있고, 활발한 CLUB 활동을 위해 CLUB 개설 시 아래의 자격이 필요합니다.");
		str(JMLanguage.English, 	"Members creating a CLUB must meet the following requirements in order to ensure reliable and enjoyable operation of CLUBs.");
		str(JMLanguage.Japanese, 	"CLUBを開設するためには下記の条件が必要となります。");
	}};
	
	public static JMString 	Club28 = new JMString()
	{{
		str(JMLanguage.Korean, 		"에브리싱 가입 후 1주일이 경과해야 합니다.");
		str(JMLanguage.English, 	"Must have been a member of everysing for one week or longer.");
		str(JMLanguage.Japanese, 	"everysingに登録してから一週間経過しないといけません。");
	}};
	
	public static JMString 	Club29 = new JMString()
	{{
		str(JMLanguage.Korean, 		"! 가입 후 일주일이 경과하지 않았습니다.");
		str(JMLanguage.English, 	"! You haven't been a member of everysing for one week yet.");
		str(JMLanguage.Japanese, 	"！登録から一週間が経過していません。");
	}};
	
	public static JMString 	Club30 = new JMString()
	{{
		// The 10 here is literal text. Changing the requirement means editing all three strings,
		// and the remaining count shown by Club31 should agree.
		str(JMLanguage.Korean, 		"10개 이상의 포스팅을 업로드 해야합니다.");
		str(JMLanguage.English, 	"Must have created 10 or more postings.");
		str(JMLanguage.Japanese, 	"10曲以上の投稿が必要です。");
	}};
	
	public static JMString 	Club31 = new JMString()
	{{
		// %d takes an integer count. For example, 3 gives "! You must create 3 more postings in
		// order to create a CLUB.". If the text goes through String.format, passing a non-integer
		// throws IllegalFormatConversionException. Keep the single %d in all three languages.
		str(JMLanguage.Korean, 		"! %d개의 포스팅이 더 필요합니다.");
		str(JMLanguage.English, 	"! You must create %d more postings in order to create a CLUB.");
		str(JMLanguage.Japanese, 	"! %d件の投稿が必要です。");
	}};
	
	public static JMString 	Club32 = new JMString()
	{{
		// As with Club30, the 10 is fixed text in all three languages.
		str(JMLanguage.Korean, 		"에브리싱 앱에 출석을 10회 이상 하셔야 합니다.");
		str(JMLanguage.English, 	"Must have visited everysing at least 10 times.");
		str(JMLanguage.Japanese, 	"everysingアプリに10回以上の接続が必要です。");
	}};
	
	public static JMString 	Club33 = new JMString()
	{{
		// Same single %d rule as Club31. For example, 4 gives "! You need to visit everysing 4
		// more times to create a CLUB.".
		str(JMLanguage.Korean, 		"! 최소 %d회의 출석을 더 하셔야 합니다.");
		str(JMLanguage.English, 	"! You need to visit everysing %d more times to create a CLUB.");
		str(JMLanguage.Japanese, 	"! 最低 %d回の接続が必要です。");
	}};
	
	
	
	public static JMString 	Club34 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB 기능 개선을 위한 테스트 기간입니다.");
		str(JMLanguage.English, 	"CLUB is currently undergoing maintentance to test potential improvements.");
		str(JMLanguage.Japanese, 	"CLUB機能改善のためのテスト期間です。");
	}};
	
	public static JMString 	Club35 = new JMString()
	{{
		// The embedded "\n" splits the message into two lines in every language.
		str(JMLanguage.Korean, 		"가입 대기 중에는 CLUB 개설할 수 없습니다. \n이전 신청을 취소하고 새로운 CLUB을 개설할 수 있습니다.");
		str(JMLanguage.English, 	"You may not create a CLUB if your application to another CLUB is currently pending. \nTo create a CLUB, you must first withdraw your pending application.");
		str(JMLanguage.Japanese, 	"CLUB所属申請中はCLUB開設はできません。 \n申請を取消してから新しいCLUBの開設が可能です。");
	}};
	
	public static JMString 	Club36 = new JMString()
	{{
		str(JMLanguage.Korean, 		"CLUB 기능 개선을 위한 테스트 기간입니다. \n테스트 기간 이후 CLUB 레벨 및 CLUB 가입 가능 멤버 수는 변동될 수 있습니다.");
		str(JMLanguage.English, 	"CLUB is currently undergoing maintentance to test potential improvements. CLUB Levels and maximum capacity of CLUBs may be changed after the testing period.");
		str(JMLanguage.Japanese, 	"CLUB機能改善のためのテスト期間です。\nテスト期間後、CLUBレベルまたはCLUB所属メンバー上限数が変わる恐れがあります。");
	}};
	
	
}
