package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Localized UI text, grouped into nested classes. Each field holds one JMString that carries a
 * Korean, English and Japanese version of the same message. Every entry should keep all three
 * languages so lookups behave the same in each.
 */
public class LSA2
{
	/**
	 * The JVM initializes each nested class on its own. All Common fields are built the first time
	 * any one of them is read, without touching Contest.
	 */
	static public class Common
	{
		/**
		 * The double braces create an anonymous JMString subclass whose instance initializer calls
		 * str once per language. This runs only once per field, during class initialization. The
		 * fields are public and non-final, so any code can replace them afterwards.
		 */
		static public JMString Comment_Report4 	  			= new JMString() 					{{ str(JMLanguage.Korean, "스팸/사기"); 														  str(JMLanguage.English, "Spam/Scam"); 													    str(JMLanguage.Japanese, "スパム/詐欺");}};

		static public JMString Comment_Report5				= new JMString() 					{{ str(JMLanguage.Korean, "음란물"); 															  str(JMLanguage.English, "Sexual Content"); 												  str(JMLanguage.Japanese, "アダルト");}};
		static public JMString Comment_Report6				= new JMString() 					{{ str(JMLanguage.Korean, "아동 학대"); 														  str(JMLanguage.English, "Child Abuse"); 													  str(JMLanguage.Japanese, "児童虐待");}};
		static public JMString Comment_Report7				= new JMString() 					{{ str(JMLanguage.Korean, "사칭"); 															  str(JMLanguage.English, "Impersonation"); 												  str(JMLanguage.Japanese, "詐称");}};
		static public JMString Comment_Report8				= new JMString() 					{{ str(JMLanguage.Korean, "도배");															  str(JMLanguage.English, "Spamming"); 														  str(JMLanguage.Japanese, "重複投稿");}};
		static public JMString Comment_Report9				= new JMString() 					{{ str(JMLanguage.Korean, "기타"); 															  str(JMLanguage.English, "Others"); 														str(JMLanguage.Japanese, "その他");}};

		/**
		 * The 300-character limit exists here only as text. If the limit changes, update the
		 * number in all three languages together.
		 */
		static public JMString Comment_Report10				= new JMString()					{{ str(JMLanguage.Korean, "자세한 의견은 에브리싱 운영에 큰 도움이 됩니다. (필수, 300자 이내)"); 	  str(JMLanguage.English, "We value any feedback that you can provide us. (Required, max 300 characters)"); str(JMLanguage.Japanese, "詳しい内容はEVERYSING運営に活用されます。(必須、300文字以内)");}};
		static public JMString Comment_Report11				= new JMString()					{{ str(JMLanguage.Korean, "보내기");															  str(JMLanguage.English, "Submit"); 														 	str(JMLanguage.Japanese, "送信");}};

		static public JMString Comment_Report12				= new JMString()					{{ str(JMLanguage.Korean, "신고 항목을 선택해주세요."); 										  str(JMLanguage.English, "Please select a reason for making this report."); 				  str(JMLanguage.Japanese, "通報項目を選択して下さい。");}};
		static public JMString Comment_Report13				= new JMString()					{{ str(JMLanguage.Korean, "신고내용을 입력해주세요."); 										  str(JMLanguage.English, "Please describe the reportable offense in detail."); 			  str(JMLanguage.Japanese, "通報内容を入力して下さい。");}};
		static public JMString Comment_Report14				= new JMString()					{{ str(JMLanguage.Korean, "신고가 완료되었습니다.");											  str(JMLanguage.English, "Your report has been received"); 								  str(JMLanguage.Japanese, "通報を承りました。");}};


		static public JMString Network_Connection1			=	new JMString() {{ str(JMLanguage.Korean, "서버에 연결하는 동안 오류가 발생했습니다.");	 str(JMLanguage.English, "Error occurred while connecting to server"); 	str(JMLanguage.Japanese, "サーバーに接続時にエラーが発生しました。");}};

		static public JMString Camera1						=	new JMString() {{ str(JMLanguage.Korean, "프로필 사진 설정");	  	 str(JMLanguage.English, "Choose Your Profile Picture"); 	str(JMLanguage.Japanese, "プロフィール画像の設定");}};
		static public JMString Camera2 						= 	new JMString() {{ str(JMLanguage.Korean, "사진 선택");		 	 str(JMLanguage.English, "Select Picture"); 				str(JMLanguage.Japanese, "画像選択");}};
		static public JMString Camera3 						= 	new JMString() {{ str(JMLanguage.Korean, "프로필 사진 삭제");	 	 str(JMLanguage.English, "Delete Profile Picture"); 		str(JMLanguage.Japanese, "プロフィール画像の削除");}};
		static public JMString Camera4 						= 	new JMString() {{ str(JMLanguage.Korean, "미리보기");	 	 		 str(JMLanguage.English, "Preview"); 		 				str(JMLanguage.Japanese, "プレビュー");}};
		/**
		 * Callers format this with an integer size in KB. Every language must keep exactly one %d
		 * so the same argument fits whichever translation is chosen. A non-integer argument makes
		 * String.format-style formatting throw. For example, 500 renders as "Maximum picture size:
		 * 500KB."
		 */
		static public JMString Camera5						=	new JMString() {{ str(JMLanguage.Korean, "사진은 %dKB까지 업로드 가능합니다.");		str(JMLanguage.English, "Maximum picture size: %dKB."); 	str(JMLanguage.Japanese, "画像は%dKBまで設定可能");}};
	}

	/**
	 * Same per-field pattern as Common. This class is initialized separately on first access to
	 * any of its fields.
	 */
	static public class Contest
	{
		static public JMString First1						=	new JMString() {{ str(JMLanguage.Korean, "다음에 하기");		 	 str(JMLanguage.English, "Later"); 							str(JMLanguage.Japanese, "まだしない");}};
		static public JMString First2						=	new JMString() {{ str(JMLanguage.Korean, "에브리싱 시작하기");   	 str(JMLanguage.English, "Start Everysing"); 				str(JMLanguage.Japanese, "EVERYSINGを始める");}};
		static public JMString First3						=	new JMString() {{ str(JMLanguage.Korean, "콘테스트 참가하기");	 str(JMLanguage.English, "Participate in Contest"); 		str(JMLanguage.Japanese, "コンテストに参加する");}};
		/**
		 * The embedded \n forces a two-line layout in every language. The Japanese version puts
		 * its two lines in the opposite order to the Korean and English ones, so keep that order
		 * when editing.
		 */
		static public JMString First4						=	new JMString() {{ str(JMLanguage.Korean, "전국민 모바일 노래자랑대회\n노래 1등을 찾습니다"); str(JMLanguage.English, "National Mobile Singing Contest\nLooking for No. 1 singer"); 	str(JMLanguage.Japanese, "No.1を探しています\nEVERYSINGモバイルカラオケ大会");}};
		static public JMString First5						=	new JMString() {{ str(JMLanguage.Korean, "노래 부르기"); 		 str(JMLanguage.English, "Start singing"); 					str(JMLanguage.Japanese, "歌う");}};
		/**
		 * Each language is a free translation rather than a literal one, so edit the versions as a
		 * set, not word by word.
		 */
		static public JMString First6						=	new JMString() {{ str(JMLanguage.Korean, "매일 업데이트 되는 인기 반주음에 맞춰 신나게 노래부르세요!"); str(JMLanguage.English, "Check out all the songs updated daily to sing a song!"); str(JMLanguage.Japanese, "アップデートされる人気曲に合わせて楽しく歌ってみよう！");}};
		static public JMString First7						=	new JMString() {{ str(JMLanguage.Korean, "간편가이드 보지않기"); 		str(JMLanguage.English, "Hide quick guide"); 	   	   str(JMLanguage.Japanese, "簡単利用ガイドを見ない");}};
		static public JMString First8						=	new JMString() {{ str(JMLanguage.Korean, "*설정에서 재설정 할 수 있습니다."); 		str(JMLanguage.English, "You can change this in settings."); 	   	   str(JMLanguage.Japanese, "*設定から再設定できます。");}};
		static public JMString First9						=	new JMString() {{ str(JMLanguage.Korean, "간편 가이드 노출"); 		str(JMLanguage.English, "Show quick guide"); 	   	   str(JMLanguage.Japanese, "簡単利用ガイドを見る");}};
		static public JMString First10						=	new JMString() {{ str(JMLanguage.Korean, "정책변경 알림"); 		str(JMLanguage.English, "Notification"); 	   	   str(JMLanguage.Japanese, "規約変更のお知らせ");}};
		static public JMString First11						=	new JMString() {{ str(JMLanguage.Korean, "1인 1아이디로 정책이 변경되었습니다."); 		str(JMLanguage.English, "The policy has been changed to 1 ID per user."); 	   	   str(JMLanguage.Japanese, "1人、1つのIDで規約が変更されました。");}};
		static public JMString First11_1						=	new JMString() {{ str(JMLanguage.Korean, "가입된 아이디 중 본인인증 완료한 1개의 아이디만 유료 서비스를 이용할 수 있으니 신중하게 진행 해주세요."); 		str(JMLanguage.English, "Among the signed up IDs only 1 verified ID is available for paid services so please be cautious while proceeding with service."); 	   	   str(JMLanguage.Japanese, "加入されたIDのうち本人認証が完了された1つのIDのみ有料サービスをご利用いただけますので慎重に進めてください。");}};
		static public JMString First12						=	new JMString() {{ str(JMLanguage.Korean, "본인 인증 시 입력한 정보로 프로필이 업데이트 됩니다."); 		str(JMLanguage.English, "Your profile is updated with the information given after verification."); 	   	   str(JMLanguage.Japanese, "本人認証の際に入力した情報でプロフィールがアップデートされます。");}};
		static public JMString First13						=	new JMString() {{ str(JMLanguage.Korean, "다음");		 	 str(JMLanguage.English, "Next"); 							str(JMLanguage.Japanese, "次へ");}};

		static public JMString Join1			   	   		=   new JMString() {{ str(JMLanguage.Korean, "약관동의");	str(JMLanguage.English, "Terms and Conditions"); 								str(JMLanguage.Japanese, "規約同意");}};
		/**
		 * The Korean text names the service in lowercase, like the English one. The Japanese text
		 * uses EVERYSING, as elsewhere in this file.
		 */
		static public JMString Join2			   	   		=   new JMString() {{ str(JMLanguage.Korean, "아래의 동의에 모두 체크하고 클릭하면 everysing의 회원약관에 동의하고 개인정보 수집 및 이용을 읽고 이해하신 것으로 간주됩니다."); str(JMLanguage.English, "By checking and clicking the agreements below, you agree to everysing's terms for users and have read and understood our collection and use of personal information."); 								str(JMLanguage.Japanese, "以下の同意にすべてチェックし、クリックするとEVERYSINGの会員規約に同意し、個人情報収集及び利用をお読みになり理解したこととします。");}};
		static public JMString Join3			   		=   new JMString() {{ str(JMLanguage.Korean, "이용약관");	str(JMLanguage.English, "Terms of Use"); 								str(JMLanguage.Japanese, "利用規約");}};
		static public JMString Join4			   		=   new JMString() {{ str(JMLanguage.Korean, "[필수] 이용약관에 동의합니다.");	str(JMLanguage.English, "[Required] I agree to the Terms of Use"); 								str(JMLanguage.Japanese, "[必須] 利用規約に同意します。");}};
		static public JMString Join5			   		=   new JMString() {{ str(JMLanguage.Korean, "개인정보처리방침");	str(JMLanguage.English, "Privacy Policy"); 								str(JMLanguage.Japanese, "個人情報処理方針");}};
		static public JMString Join6			   		=   new JMString() {{ str(JMLanguage.Korean, "[필수] 개인정보처리방침에 동의합니다.");	str(JMLanguage.English, "[Required] I agree to the Privacy Policy."); 								str(JMLanguage.Japanese, "[必須] 個人情報処理方針に同意します。");}};
		/**
		 * One initializer spread over three lines. All three str calls still belong to the same
		 * anonymous block, so keep the closing braces after the Japanese entry. The penalty
		 * figures appear only in the Korean and English texts.
		 */
		static public JMString Join7			   		=   new JMString() {{ str(JMLanguage.Korean, "-신상 도용은 범죄행위입니다.\n-타인의 신상 도용 시 주민등록법에 따라 3년 이하의 징역이나 3천만원 이하의 벌금에 처해지며, 사전 통보 없이 회원가입이 취소될 수 있습니다."); 
			str(JMLanguage.English, "- Identity theft is a criminal act.\n- In case of theft of personal information of others, you may be subject to imprisonment for up to 3 years or fined up to 30 million won, and your account may be canceled without prior notice."); 								
			str(JMLanguage.Japanese, "- 他人の個人情報利用は犯罪行為です。\n- 他人の個人情報利用は罰金あるいは処罰され、通知なく新規加入が取消される場合があります。");}};
		static public JMString Join8		   		   		=   new JMString() {{ str(JMLanguage.Korean, "다음 (본인인증)");	 str(JMLanguage.English, "Next (Verification)"); 	str(JMLanguage.Japanese, "規約同意後、本人認証");}};
		static public JMString Join9	   		   			=   new JMString() {{ str(JMLanguage.Korean, "※ 본인인증을 하면 더욱 풍부한 서비스를 이용 하실 수 있습니다.");	str(JMLanguage.English, "※ You can utilize more of our services if you verify your identity with us."); 								str(JMLanguage.Japanese, "※ 本人認証をするともっと色んなサービスをご利用いただけます。");}};
		static public JMString Join10	   		   			=   new JMString() {{ str(JMLanguage.Korean, "본인인증(선택)");	str(JMLanguage.English, "Verification (Optional)"); 								str(JMLanguage.Japanese, "規約同意後、本人認証（必須）");}};
		static public JMString Join11	   		   			=   new JMString() {{ str(JMLanguage.Korean, "다음");	str(JMLanguage.English, "Next"); 								str(JMLanguage.Japanese, "規約同意後、次へ");}};
	}
}
