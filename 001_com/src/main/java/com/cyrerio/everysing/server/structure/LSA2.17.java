package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Localized string constants for the partner channel (audition) screens, the home screen and the club screens.
public class LSA2 {
	
	/**
	 * Partner-channel screen strings. These keys set only Korean and Japanese texts, so supporting
	 * another language means adding a str call to each key.
	 */
	public static class Detail {
		
		/**
		 * Each constant is an anonymous JMString subclass whose instance initializer calls str
		 * once per language, so a missing str call leaves that language with no text for this key.
		 * The fields are public, static and not final, so any code can replace them.
		 */
		public static JMString PartnerChannel58 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트 상세보기");
			str(JMLanguage.Japanese, "THE AUDITION 2017-2018の詳細");

		}};
		
		public static JMString PartnerChannel59 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트");
			str(JMLanguage.Japanese, "THE AUDITION 2017-2018");

		}};
		
		public static JMString PartnerChannel60 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV");
			str(JMLanguage.Japanese, "THE AUDITION 2017-2018");

		}};
		
		public static JMString PartnerChannel61 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트 지원하기");
			str(JMLanguage.Japanese, "THE AUDITION 2017-2018に応募する");

		}};
		
		public static JMString PartnerChannel62 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트 응모 내역");
			str(JMLanguage.Japanese, "THE AUDITION 2017-2018応募履歴");

		}};
		
		public static JMString PartnerChannel63 = new JMString() { {
			str(JMLanguage.Korean, "녹화로 1분 이상 가창 시 이벤트에 지원할 수 있습니다.");
			str(JMLanguage.Japanese, "録画時間が1分以上の曲のみTHE AUDITIONに応募可能です。");

		}};
		
		public static JMString PartnerChannel64 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트에 지원을 위하여 전체공개로 업로드 되어야 합니다.");
			str(JMLanguage.Japanese, "THE AUDITIONに応募するには全体公開が必須条件となります。");

		}};
		
		public static JMString PartnerChannel65 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 채널 가기");
			str(JMLanguage.Japanese, "THE AUDITIONチャンネルへ移動");

		}};
		
		public static JMString PartnerChannel66 = new JMString() { {
			str(JMLanguage.Korean, "이벤트에 응모한 이력이 없습니다.");
			str(JMLanguage.Japanese, "THE AUDITIONに応募した履歴がありません。");

		}};
		
		public static JMString PartnerChannel67 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트 참여하기");
			str(JMLanguage.Japanese, "THE AUDITION 2017-2018に応募する");

		}};
		
		public static JMString PartnerChannel68 = new JMString() { {
			str(JMLanguage.Korean, "이벤트 참여 이용약관");
			str(JMLanguage.Japanese, "THE AUDITION応募規約");

		}};
		
		public static JMString PartnerChannel69 = new JMString() { {
			str(JMLanguage.Korean, "후지 TV 이벤트에 지원하지 않으시겠습니까?");
			str(JMLanguage.Japanese, "キャンセルしますか？");

		}};
		
		public static JMString PartnerChannel70 = new JMString() { {
			str(JMLanguage.Korean, "이벤트 참여 이용약관에 동의해주세요.");
			str(JMLanguage.Japanese, "応募規約に同意してください。");

		}};
		
		/**
		 * This key sets only a Japanese text. Its \n separates the numbered heading from the
		 * sentence under it.
		 */
		public static JMString PartnerChannel71 = new JMString() { {
			str(JMLanguage.Japanese, "1. 収集する個人情報の項目\n'everysing'は本イベントの円滑な運営のため、次の個人情報を収集しています。");

		}};
		
	};

	/**
	 * Home and club screen strings, each given in Korean, English and Japanese. Callers refer to
	 * these field names, so renaming or renumbering a field breaks every place that uses it.
	 */
	public static class Home {
		
		public static JMString Main1 = new JMString() { {
			str(JMLanguage.Korean, "everysing");
			str(JMLanguage.English, "everysing");
			str(JMLanguage.Japanese, "everysing");

		}};
		
		public static JMString Main2 = new JMString() { {
			str(JMLanguage.Korean, "Sing with Stars");
			str(JMLanguage.English, "Sing with Stars");
			str(JMLanguage.Japanese, "Sing with Stars");

		}};
		
		public static JMString Main3 = new JMString() { {
			str(JMLanguage.Korean, "매거진 보기");
			str(JMLanguage.English, "Read Magazines");
			str(JMLanguage.Japanese, "マガジンを見る");

		}};
		
		public static JMString Main4 = new JMString() { {
			str(JMLanguage.Korean, "오늘의 인기곡");
			str(JMLanguage.English, "Today's Hit Songs");
			str(JMLanguage.Japanese, "今日のおすすめの曲");

		}};
		
		public static JMString Main5 = new JMString() { {
			str(JMLanguage.Korean, "EVENT");
			str(JMLanguage.English, "EVENT");
			str(JMLanguage.Japanese, "EVENT");

		}};
		
		public static JMString Main6 = new JMString() { {
			str(JMLanguage.Korean, "추천 포스팅");
			str(JMLanguage.English, "Recommended Postings");
			str(JMLanguage.Japanese, "本日の人気曲");

		}};
		
		public static JMString Main7 = new JMString() { {
			str(JMLanguage.Korean, "오늘의 에브리싱 스타");
			str(JMLanguage.English, "Today's everysing Star");
			str(JMLanguage.Japanese, "今日のeverysing Star");

		}};
		
		/**
		 * The single %d is filled with the follower count, so every translation must keep exactly
		 * one %d. A count of 120 gives "Follower 120" or "フォロワー120".
		 */
		public static JMString Main8 = new JMString() { {
			str(JMLanguage.Korean, "팔로워 %d");
			str(JMLanguage.English, "Follower %d");
			str(JMLanguage.Japanese, "フォロワー%d");

		}};
		
		public static JMString Main9 = new JMString() { {
			str(JMLanguage.Korean, "오늘의 Club 랭킹");
			str(JMLanguage.English, "Today's Hot Club");
			str(JMLanguage.Japanese, "今日のClubランキング");

		}};
		
		/**
		 * Every language keeps exactly one %d, which is filled with the member count.
		 */
		public static JMString Main10 = new JMString() { {
			str(JMLanguage.Korean, "Member%d");
			str(JMLanguage.English, "Member%d");
			str(JMLanguage.Japanese, "メンバー%d");

		}};
		
		public static JMString Main11 = new JMString() { {
			str(JMLanguage.Korean, "매거진");
			str(JMLanguage.English, "Magazine");
			str(JMLanguage.Japanese, "マガジン");

		}};
		
		public static JMString Main12 = new JMString() { {
			str(JMLanguage.Korean, "YYYYY.MM");
			str(JMLanguage.English, "YYYY.MM");
			str(JMLanguage.Japanese, "YYYYY.MM");

		}};
		
		public static JMString everysing_Recommend1 = new JMString() { {
			str(JMLanguage.Korean, "파트제공");
			str(JMLanguage.English, "DUET Available");
			str(JMLanguage.Japanese, "パート提供");

		}};
		
		/**
		 * This holds only the placeholder in every language. The number appears on its own here,
		 * and its label comes from everysing_Star2.
		 */
		public static JMString everysing_Star1 = new JMString() { {
			str(JMLanguage.Korean, "%d");
			str(JMLanguage.English, "%d");
			str(JMLanguage.Japanese, "%d");

		}};
		
		public static JMString everysing_Star2 = new JMString() { {
			str(JMLanguage.Korean, "팔로워");
			str(JMLanguage.English, "Follower");
			str(JMLanguage.Japanese, "フォロワー");

		}};
		
		public static JMString Club1 = new JMString() { {
			str(JMLanguage.Korean, "CLUB");
			str(JMLanguage.English, "CLUB");
			str(JMLanguage.Japanese, "CLUB");

		}};
		
		/**
		 * The \n splits the Korean and English texts into two lines. The Japanese text has no \n
		 * and stays on one line.
		 */
		public static JMString Club2 = new JMString() { {
			str(JMLanguage.Korean, "Club에 대해 더 자세히\n알아보세요!");
			str(JMLanguage.English, "Learn More\n about Club!");
			str(JMLanguage.Japanese, "Clubを詳しく見る！");

		}};
		
		public static JMString Club3 = new JMString() { {
			str(JMLanguage.Korean, "Club 목록");
			str(JMLanguage.English, "Club List");
			str(JMLanguage.Japanese, "Clubリスト");

		}};
		
		public static JMString Club4 = new JMString() { {
			str(JMLanguage.Korean, "랭킹");
			str(JMLanguage.English, "Ranking");
			str(JMLanguage.Japanese, "ランキング");

		}};
		
		public static JMString Club5 = new JMString() { {
			str(JMLanguage.Korean, "최근개설");
			str(JMLanguage.English, "Recently created");
			str(JMLanguage.Japanese, "NEW");

		}};
		
		/**
		 * The %d is the rank number. Rank 3 reads "3위", "No. 3" or "3位", so the number's position
		 * changes with the language but there is still exactly one placeholder.
		 */
		public static JMString Club6 = new JMString() { {
			str(JMLanguage.Korean, "%d위");
			str(JMLanguage.English, "No. %d");
			str(JMLanguage.Japanese, "%d位");

		}};
		
		public static JMString Club7 = new JMString() { {
			str(JMLanguage.Korean, "Club 개설");
			str(JMLanguage.English, "Create a New Club");
			str(JMLanguage.Japanese, "Club開設");

		}};
		
		public static JMString Club8 = new JMString() { {
			str(JMLanguage.Korean, "개설");
			str(JMLanguage.English, "Create");
			str(JMLanguage.Japanese, "開設");

		}};
		/**
		 * The _1 and _2 suffixes are part of the field names, and callers use these exact names.
		 */
		public static JMString Club8_1 = new JMString() { {
			str(JMLanguage.Korean, "Club이 개설되었습니다.");
			str(JMLanguage.English, "New Club has been created");
			str(JMLanguage.Japanese, "Clubが開設されました。");

		}};
		
		/**
		 * The \n breaks the label into two lines in every language.
		 */
		public static JMString Club9 = new JMString() { {
			str(JMLanguage.Korean, "Default\n emblem");
			str(JMLanguage.English, "Default\n emblem");
			str(JMLanguage.Japanese, "Default\n emblem");

		}};
		
		public static JMString Club10 = new JMString() { {
			str(JMLanguage.Korean, "엠블럼");
			str(JMLanguage.English, "Emblem");
			str(JMLanguage.Japanese, "エンブレム");

		}};
		
		public static JMString Club11 = new JMString() { {
			str(JMLanguage.Korean, "Club 엠블럼을 등록해 주세요!");
			str(JMLanguage.English, "Upload your Club emblem!");
			str(JMLanguage.Japanese, "Clubのエンブレムを登録してください！");

		}};
		
		/**
		 * The %d is the size limit in kilobytes. A value of 500 gives "Only PNG, JPG files under
		 * 500Kb can be uploaded", and every translation must keep the single %d.
		 */
		public static JMString Club12 = new JMString() { {
			str(JMLanguage.Korean, "%dKB이내의 PNG, JPG 파일만 등록 가능합니다.");
			str(JMLanguage.English, "Only PNG, JPG files under %dKb can be uploaded");
			str(JMLanguage.Japanese, "%dKB以内のPNG, JPGファイルのみ登録可能です。");

		}};
		
		public static JMString Club13 = new JMString() { {
			str(JMLanguage.Korean, "공개 Club");
			str(JMLanguage.English, "Public Club");
			str(JMLanguage.Japanese, "Club(公開タイプ)");

		}};
		
		public static JMString Club14 = new JMString() { {
			str(JMLanguage.Korean, "공개 Club은 별도의 가입 승인 절차 없이 새로운 멤버가 자유롭게 가입할 수 있습니다.");
			str(JMLanguage.English, "Members can join Public Clubs freely - no application needed!");
			str(JMLanguage.Japanese, "Club(公開タイプ)は申請の許可なしで新しいメンバーが自由に所属することが可能です。");

		}};
		
		public static JMString Club15 = new JMString() { {
			str(JMLanguage.Korean, "허가제 Club");
			str(JMLanguage.English, "Private Club");
			str(JMLanguage.Japanese, "Club(承認タイプ)");

		}};
		
		public static JMString Club16 = new JMString() { {
			str(JMLanguage.Korean, "허가제 Club은 Club 리더의 승인이 있어야만 새로운 멤버가 가입할 수 있습니다.");
			str(JMLanguage.English, "Only Members approved by Club Leader may join Private Clubs.");
			str(JMLanguage.Japanese, "Club(承認タイプ)はClubリーダーの承認が必要です。");

		}};
		
		/**
		 * The 12-character limit is written into the text itself. If the allowed length changes,
		 * all three translations must be edited together.
		 */
		public static JMString Club17 = new JMString() { {
			str(JMLanguage.Korean, "Club 이름 (한글/영문/숫자 조합 12자 이내)");
			str(JMLanguage.English, "Club Name (max 12 characters, can only contain letters and numbers)");
			str(JMLanguage.Japanese, "Club名(ひらがな/漢字/英数字12文字以内)");

		}};
		
		public static JMString Club18 = new JMString() { {
			str(JMLanguage.Korean, "동일한 Club 이름이 존재합니다. 다시 입력해 주세요.");
			str(JMLanguage.English, "Club name already exists. Please try again.");
			str(JMLanguage.Japanese, "既に登録されているClub名です。");

		}};
		public static JMString Club18_1 = new JMString() { {
			str(JMLanguage.Korean, "Club 이름을 입력해주세요.");
			str(JMLanguage.English, "Please enter Club name.");
			str(JMLanguage.Japanese, "Club名を入力して下さい。");

		}};
		public static JMString Club18_2 = new JMString() { {
			str(JMLanguage.Korean, "사용할 수 없는 Club 이름입니다.");
			str(JMLanguage.English, "That Club name is unavailable.");
			str(JMLanguage.Japanese, "使用できないクラブ名です。");

		}};
		
		public static JMString Club19 = new JMString() { {
			str(JMLanguage.Korean, "사용할 수 있는 Club 이름입니다.");
			str(JMLanguage.English, "That Club name is available.");
			str(JMLanguage.Japanese, "使用可能なClub名です。");

		}};
		
		public static JMString Club20 = new JMString() { {
			str(JMLanguage.Korean, "국문, 영문, 숫자만 입력 가능합니다. 다시 입력해 주세요.");
			str(JMLanguage.English, "Can only contain letters and numbers. Please try again.");
			str(JMLanguage.Japanese, "Clubのプロフィールを入力してください。");

		}};
		
		/**
		 * The 2000-character limit appears in the Korean and English texts and in the Japanese
		 * one, so all three must change with it.
		 */
		public static JMString Club21 = new JMString() { {
			str(JMLanguage.Korean, "Club 소개글을 입력해 주세요. (2000자 이내)");
			str(JMLanguage.English, "Please enter Club description (max 2,000 characters)");
			str(JMLanguage.Japanese, "紹介コメント入力(2000文字以内)");

		}};
		
		public static JMString Club21_1 = new JMString() { {
			str(JMLanguage.Korean, "소개글 입력");
			str(JMLanguage.English, "Club Description");
			str(JMLanguage.Japanese, "プロフィールを入力");

		}};
		
		public static JMString Club22 = new JMString() { {
			str(JMLanguage.Korean, "Club 엠블럼 업로드");
			str(JMLanguage.English, "Upload Club Emblem");
			str(JMLanguage.Japanese, "Clubのエンブレムを設定");

		}};
		
		public static JMString Club23 = new JMString() { {
			str(JMLanguage.Korean, "앨범에서 사진 선택");
			str(JMLanguage.English, "Select from album");
			str(JMLanguage.Japanese, "アルバムから写真選択");

		}};
		
	};

}
