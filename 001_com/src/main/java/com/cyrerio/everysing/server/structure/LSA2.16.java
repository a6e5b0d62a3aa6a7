package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds localized UI strings as static JMString constants, and each one is keyed by JMLanguage.
 * Only Korean, English and Japanese texts are registered here.
 */
public class LSA2
{
	/**
	 * A static nested class, so its fields are initialized when Detail is first used, not when
	 * LSA2 loads. All fields are built then, in declaration order.
	 */
	public static class Detail
	{
		/**
		 * Each constant uses double-brace initialization. This makes an anonymous JMString
		 * subclass whose instance initializer calls str() once per language, after the JMString
		 * constructor has run. New entries should follow the same shape and register every
		 * language that the others register.
		 */
		public static JMString PartnerChannel27_1 = new JMString()
		{{
			str(JMLanguage.Korean, "이벤트 곡은 전체공개로만 업로드할 수 있습니다. 이벤트 기간 이후 변경 가능합니다.");
			str(JMLanguage.English, "Event submissions may only be uploaded as Public Postings. Their Privacy Settings can be changed after the end of the event.");
			str(JMLanguage.Japanese, "イベント曲は全体公開のみ アップロード可能です。イベント終了後は変更できます。");
		}};
		/**
		 * The texts for this entry contain a %s placeholder, so callers have to format it with
		 * exactly one argument. Any translation added or changed here needs exactly one %s as
		 * well, or the formatted text will not line up across languages.
		 */
		public static JMString PartnerChannel28 = new JMString()
		{{
			str(JMLanguage.Korean, "%s 프로모션에 지원하지 않으시겠습니까?");
			str(JMLanguage.English, "Do you want to cancel your application to Promotional Event %s?");
			str(JMLanguage.Japanese, "%s プロモーションに応募しますか？");
		}};
		public static JMString PartnerChannel29 = new JMString()
		{{
			str(JMLanguage.Korean, "이용약관");
			str(JMLanguage.English, "Terms of Use");
			str(JMLanguage.Japanese, "利用規約");
		}};
		public static JMString PartnerChannel30 = new JMString()
		{{
			str(JMLanguage.Korean, "판타스틱 듀오 2 지원 이용약관");
			str(JMLanguage.English, "Special Terms of Use for Fantastic Duo 2 Event");
			str(JMLanguage.Japanese, "Fantastic Duo2応募規約");
		}};
		public static JMString PartnerChannel31 = new JMString()
		{{
			str(JMLanguage.Korean, "거주지역");
			str(JMLanguage.English, "Your Address");
			str(JMLanguage.Japanese, "お住まいの地域");
		}};
		/**
		 * The embedded \n here, and in the later entries that show an example, splits the prompt
		 * from its sample answer onto two lines. Keep it in every language so all of them lay out
		 * the same way.
		 */
		public static JMString PartnerChannel32 = new JMString()
		{{
			str(JMLanguage.Korean, "동까지만 입력해주세요.\n예) 서울시 양천구 목동");
			str(JMLanguage.English, "Street address is not required. \nEx) Boston, MA.");
			str(JMLanguage.Japanese, "都道府県市区町村まで入力してください。\nex)東京都港区青山");
		}};
		public static JMString PartnerChannel33 = new JMString()
		{{
			str(JMLanguage.Korean, "결혼여부");
			str(JMLanguage.English, "Relationsip");
			str(JMLanguage.Japanese, "結婚の有無");
		}};
		public static JMString PartnerChannel34 = new JMString()
		{{
			str(JMLanguage.Korean, "결혼 여부를 입력해 주세요.\n예)기혼, 미혼, 미혼이지만 여자친구 있음");
			str(JMLanguage.English, "Please provide your relationship status. \nEx) Married, Single, In a Relationship…");
			str(JMLanguage.Japanese, "結婚の有無を入力してください。\nex)既婚、未婚、未婚だが彼女あり");
		}};
		public static JMString PartnerChannel35 = new JMString()
		{{
			str(JMLanguage.Korean, "직업");
			str(JMLanguage.English, "Occupation");
			str(JMLanguage.Japanese, "職業");
		}};
		public static JMString PartnerChannel36 = new JMString()
		{{
			str(JMLanguage.Korean, "구체적으로 적어주세요. \n예) oo대학교 한국무용전공, 학비 벌기 위해 또는 oo건설회사에서 oo일 하는 중");
			str(JMLanguage.English, "Please describe your occupation.\nEx) Business Major in AA Univ.");
			str(JMLanguage.Japanese, "具体的に書いてください。\nex)○○大学で経営専攻し学費のためにバイト中、○○建設会社で勤務中");
		}};
		public static JMString PartnerChannel37 = new JMString()
		{{
			str(JMLanguage.Korean, "지원동기");
			str(JMLanguage.English, "Reason for Application");
			str(JMLanguage.Japanese, "応募動機");
		}};
		public static JMString PartnerChannel38 = new JMString()
		{{
			str(JMLanguage.Korean, "선택한 가수와 노래에 듀엣으로 지원한 이유를 자세히 적어주세요.");
			str(JMLanguage.English, "Please tell us why you're applying to become a DUET of this artist.");
			str(JMLanguage.Japanese, "なぜこのアーティストと曲を選んだか理由を詳しく書いてください。");
		}};
		public static JMString PartnerChannel39 = new JMString()
		{{
			str(JMLanguage.Korean, "애창곡");
			str(JMLanguage.English, "Favorite Songs");
			str(JMLanguage.Japanese, "お気に入りの曲");
		}};
		public static JMString PartnerChannel40 = new JMString()
		{{
			str(JMLanguage.Korean, "자신이 평소에 즐겨 부르는 노래를 자유롭게 적어주세요.");
			str(JMLanguage.English, "Please tell us some of your favorite songs to sing along.");
			str(JMLanguage.Japanese, "自分が普段よく歌っている曲を自由に書いてください。");
		}};
		public static JMString PartnerChannel41 = new JMString()
		{{
			str(JMLanguage.Korean, "특기");
			str(JMLanguage.English, "Talents");
			str(JMLanguage.Japanese, "特技");
		}};
		public static JMString PartnerChannel42 = new JMString()
		{{
			str(JMLanguage.Korean, "방송에 출연한다면 보여줄 수 있는 자신만의 특기를 자유롭게 적어주세요.");
			str(JMLanguage.English, "Any special talents that you'd like to show off on stage?");
			str(JMLanguage.Japanese, "番組に出演したら自慢できる自分だけの特技を自由に書いてください。");
		}};
		public static JMString PartnerChannel43 = new JMString()
		{{
			str(JMLanguage.Korean, "방송국에 하고 싶은 말");
			str(JMLanguage.English, "Message for the Fantastic Duo 2 Team");
			str(JMLanguage.Japanese, "放送局に伝えたいこと");
		}};
		public static JMString PartnerChannel44 = new JMString()
		{{
			str(JMLanguage.Korean, "방송국에 하고 싶은 말을 자유롭게 남겨주세요.");
			str(JMLanguage.English, "If you have anything else to tell the FD2 Team, now is your chance!");
			str(JMLanguage.Japanese, "放送局に伝えたいことを自由に書いてください。");
		}};
		public static JMString PartnerChannel45 = new JMString()
		{{
			str(JMLanguage.Korean, "판타스틱 듀오에 응모한 이력이 없습니다.");
			str(JMLanguage.English, "You haven't applied to Fantastic Duo yet.");
			str(JMLanguage.Japanese, "Fantastic Duoに応募した履歴がありません。");
		}};
		public static JMString PartnerChannel46 = new JMString()
		{{
			str(JMLanguage.Korean, "판타스틱 듀오2 참여하기");
			str(JMLanguage.English, "Apply to Fantastic Duo 2");
			str(JMLanguage.Japanese, "Fantastic Duo2に参加する");
		}};
		public static JMString PartnerChannel47 = new JMString()
		{{
			str(JMLanguage.Korean, "응모날짜");
			str(JMLanguage.English, "Application Date");
			str(JMLanguage.Japanese, "応募日");
		}};
		public static JMString PartnerChannel48 = new JMString()
		{{
			str(JMLanguage.Korean, "포스팅 보기");
			str(JMLanguage.English, "View Postings");
			str(JMLanguage.Japanese, "投稿を見る");
		}};
		public static JMString PartnerChannel49 = new JMString()
		{{
			str(JMLanguage.Korean, "판듀 응모 내역");
			str(JMLanguage.English, "Fantastic Duo Application History");
			str(JMLanguage.Japanese, "Fantastic Duo応募履歴");
		}};
		public static JMString PartnerChannel50 = new JMString()
		{{
			str(JMLanguage.Korean, "상세보기");
			str(JMLanguage.English, "See more");
			str(JMLanguage.Japanese, "詳細を見る");
		}};
		public static JMString PartnerChannel51 = new JMString()
		{{
			str(JMLanguage.Korean, "삭제된 포스팅입니다.");
			str(JMLanguage.English, "This posting has been deleted.");
			str(JMLanguage.Japanese, "削除された投稿です。");
		}};
		public static JMString PartnerChannel51_1 = new JMString()
		{{
			str(JMLanguage.Korean, "포스팅 업로드 진행 중 입니다");
			str(JMLanguage.English, "Uploading your Posting...");
			str(JMLanguage.Japanese, "投稿がアップロード中です。");
		}};
		public static JMString PartnerChannel52 = new JMString()
		{{
			str(JMLanguage.Korean, "판타스틱 듀오2에 지원하지 않으시겠습니까?");
			str(JMLanguage.English, "Do you want to cancel your application to Fantastic Duo 2?");
			str(JMLanguage.Japanese, "Fantastic Duo2に参加しませんか？");
		}};
		public static JMString PartnerChannel53 = new JMString()
		{{
			str(JMLanguage.Korean, "SBS 판타스틱 듀오 2 이벤트에 참가하는 모든 영상의 저작권은 ㈜하모니랩 및 튠복스 서비스에 귀속되며, 이벤트 게시물 및 관련 내용은 방송, 튠복스 서비스 및 관련 프로모션에 사용될 수 있습니다.");
			str(JMLanguage.English, "All intellectual rights of Postings published in relation to participating in the SBS Fantastic Duo 2 Event shall vest in Tunevox Co.,LTD., and Tunevox Service. Postings and contents of such Postings transmitted in relation to this event may be used for broadcasts, Tunevox Service, and other related promotions.");
			str(JMLanguage.Japanese, "SBS Fantasｔic Duo2(ファンタスティック・デュオ2)のイベントに参加される全ての映像の著作権は㈱ハーモニーラボやTunevox(チューンボックス)サービスに帰属し、イベントの掲載物及び関連内容は、放送、Tunevox(チューンボックス)サービスや関連プロモーションに使用される場合があります。");
		}};
		public static JMString PartnerChannel54 = new JMString()
		{{
			str(JMLanguage.Korean, "성별을 선택해 주세요.");
			str(JMLanguage.English, "Gender");
			str(JMLanguage.Japanese, "性別を選んで下さい。");
		}};
		public static JMString PartnerChannel55 = new JMString()
		{{
			str(JMLanguage.Korean, "방송출연");
			str(JMLanguage.English, "The Duos");
			str(JMLanguage.Japanese, "出演");
		}};
		public static JMString PartnerChannel56 = new JMString()
		{{
			str(JMLanguage.Korean, "SBS 판타스틱 듀오 2");
			str(JMLanguage.English, "SBS Fantastic Duo 2");
			str(JMLanguage.Japanese, "SBS Fantasｔic Duo2(ファンタスティック・デュオ2)");
		}};
		public static JMString PartnerChannel57 = new JMString()
		{{
			str(JMLanguage.Korean, "지금 바로 판타스틱 듀오 2에 지원하세요");
			str(JMLanguage.English, "Apply Now to Fantastic Duo 2!");
			str(JMLanguage.Japanese, "今すぐSBS Fantasｔic Duo2(ファンタスティック・デュオ2)に参加してみましょう。");
		}};
		/**
		 * This entry holds a multi-paragraph notice, and \n\n separates its heading from its body.
		 * All three languages open with the same numbered heading, so edits should keep that
		 * structure in each one.
		 */
		public static JMString PartnerChannel57_1 = new JMString()
		{{
			str(JMLanguage.Korean, "1. 개인정보 수집\n\n㈜튠복스(이하 “회사”)은 “지니뮤직X튠복스 배틀싱어”(이하 “프로모션”)에 참가하는 회원에 대하여 다음과 같이 개인정보를 수집합니다.");
			str(JMLanguage.English, "1. Collection of Personal Information\n\nTunevox Co., Ltd.(“Company”) may collect the following information from Members participating in the “Genie Music X Tunevox Battle Singer”(“Promotion”) in order to ensure smooth operation of this promotional event.");
			str(JMLanguage.Japanese, "1. 個人情報の収集\n\n㈱Tunevox(以下“弊社”)は“genie music X Tunevox Battle Singer“(以下”プロモーション“)に参加する会員について以下のように個人情報を収集します。");
		}};
	};


}
