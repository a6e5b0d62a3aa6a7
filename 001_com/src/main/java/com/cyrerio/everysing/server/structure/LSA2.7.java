package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Localized contest and posting strings.
public class LSA2
{
	public static class Contest
	{
		/**
		 * Each field is an anonymous JMString subclass whose instance initializer runs once, when
		 * the class loads, and registers one text per JMLanguage. The fields are static but not
		 * final, so they can be reassigned.
		 */
		public static JMString Detail2 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "콘테스트 랭킹");
				this.str(JMLanguage.English, "Contest Ranking");
				this.str(JMLanguage.Japanese, "コンテストランキング");
			}
		};
		
		public static JMString Detail3 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "후원자 랭킹");
				this.str(JMLanguage.English, "Supporter Ranking");
				this.str(JMLanguage.Japanese, "サポーターランキング");
			}
		};
		
		public static JMString Detail3_1 = new JMString()
		{
			{
				// The \n forces a line break. The Korean and Japanese texts keep a space after it
				// and the English does not, so check each language's layout when editing.
				this.str(JMLanguage.Korean, "콘테스트에\n 참여하세요.");
				this.str(JMLanguage.English, "Participate\ncontest.");
				this.str(JMLanguage.Japanese, "コンテストに\n 参加してみよう！");
			}
		};
		
		/**
		 * This is the same sentence as Posting6, split over two lines. If the wording changes,
		 * change both entries.
		 */
		public static JMString Detail3_2 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "첫번째 후원자가\n 되어주세요.");
				this.str(JMLanguage.English, "Be the first\nsupporter.");
				this.str(JMLanguage.Japanese, "初めてのサポーターに\n なってください。");
			}
		};
		
		public static JMString Detail4 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "더보기");
				this.str(JMLanguage.English, "See more");
				this.str(JMLanguage.Japanese, "もっと見る");
			}
		};
		
		public static JMString Detail5 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "최신 포스팅");
				this.str(JMLanguage.English, "Recent Postings");
				this.str(JMLanguage.Japanese, "最新投稿");
			}
		};
		
		public static JMString Detail6 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "데일리 랭킹");
				this.str(JMLanguage.English, "Daily Ranking");
				this.str(JMLanguage.Japanese, "デイリーランキング");
			}
		};
		
		public static JMString Detail7 = new JMString()
		{
		};
		
		public static JMString Detail8 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "급상승 인기");
				this.str(JMLanguage.English, "Rising Popularity");
				this.str(JMLanguage.Japanese, "急上昇人気");
			}
		};
		
		public static JMString Detail9 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "TOP 후원유저");
				this.str(JMLanguage.English, "Users who gave most support");
				this.str(JMLanguage.Japanese, "TOPサポーター");
			}
		};

		public static JMString Detail10 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "삭제 또는 공개범위 설정 변경의 사유로 확인할 수 없는 포스팅입니다.");
				this.str(JMLanguage.English, "This Posting has been deleted or made private and is no longer available.");
				this.str(JMLanguage.Japanese, "削除及び公開範囲設定変更などの理由で確認できない投稿です。");
			}
		};
		
		/**
		 * The Posting entries are the action labels and notices on a contest posting. The Apply
		 * entries further down are the consent screen for entering a contest.
		 */
		public static JMString Posting1 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "부르기");
				this.str(JMLanguage.English, "Sing");
				this.str(JMLanguage.Japanese, "歌う");
			}
		};
		
		public static JMString Posting2 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "후원하기");
				this.str(JMLanguage.English, "Show support");
				this.str(JMLanguage.Japanese, "サポートする");
			}
		};
		
		public static JMString Posting3 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "좋아요");
				this.str(JMLanguage.English, "Like");
				this.str(JMLanguage.Japanese, "いいね");
			}
		};
		
		public static JMString Posting4 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "공유하기");
				this.str(JMLanguage.English, "Share");
				this.str(JMLanguage.Japanese, "シェアする");
			}
		};
		
		public static JMString Posting5 = new JMString()
		{
			{
				// Every language must keep exactly one %s so that one argument list fits all
				// three. For example, 12 gives "Supporter 12" and "후원 12명".
				this.str(JMLanguage.Korean, "후원 %s명");
				this.str(JMLanguage.English, "Supporter %s");
				this.str(JMLanguage.Japanese, "サポーター %s名");
			}
		};
		
		public static JMString Posting6 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "첫번째 후원자가 되어주세요.");
				this.str(JMLanguage.English, "Be the first supporter.");
				this.str(JMLanguage.Japanese, "1番目のサポーターになってください。");
			}
		};
		
		public static JMString Posting7 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "조회");
				this.str(JMLanguage.English, "View");
				this.str(JMLanguage.Japanese, "view");
			}
		};
		
		public static JMString Posting8 = new JMString()
		{
			{
				// %d takes an integer. Under Java's Formatter, passing a String here throws
				// IllegalFormatConversionException. For example, 5 gives "Comments 5" and "댓글 5".
				this.str(JMLanguage.Korean, "댓글 %d");
				this.str(JMLanguage.English, "Comments %d");
				this.str(JMLanguage.Japanese, "コメント%d");
			}
		};
		
		public static JMString Posting9 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "추천 영상");
				this.str(JMLanguage.English, "Recommended videos");
				this.str(JMLanguage.Japanese, "おすすめ動画");
			}
		};
		
		public static JMString Posting10 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "포스팅 내용 수정");
				this.str(JMLanguage.English, "Edit Posting");
				this.str(JMLanguage.Japanese, "内容修正");
			}
		};
		
		public static JMString Posting11 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "공개 범위 변경");
				this.str(JMLanguage.English, "Change Privacy Settings");
				this.str(JMLanguage.Japanese, "公開範囲変更");
			}
		};

		/**
		 * Posting12 to Posting15 are the visibility choices shown under the Posting11 heading.
		 * Keep their meaning in step across languages.
		 */
		public static JMString Posting12 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "전체 공개");
				this.str(JMLanguage.English, "Public");
				this.str(JMLanguage.Japanese, "全体公開");
			}
		};

		public static JMString Posting13 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "공유하기 공개");
				// The English text matches Posting4, but this is a separate entry. Editing one
				// does not change the other.
				this.str(JMLanguage.English, "Share");
				this.str(JMLanguage.Japanese, "シェア公開");
			}
		};

		public static JMString Posting14 = new JMString()
		{
			{
				// Only the Korean text says the posting is visible to Club members. The English
				// and Japanese texts name the scope alone.
				this.str(JMLanguage.Korean, "Club 멤버 공개");
				this.str(JMLanguage.English, "Club");
				this.str(JMLanguage.Japanese, "Club公開");
			}
		};

		public static JMString Posting15 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "비공개");
				this.str(JMLanguage.English, "Private");
				this.str(JMLanguage.Japanese, "非公開");
			}
		};

		public static JMString Posting16 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "삭제");
				this.str(JMLanguage.English, "Delete");
				this.str(JMLanguage.Japanese, "削除");
			}
		};

		public static JMString Posting17 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "UGC 곡은 재생이 원활하지 않습니다.");
				this.str(JMLanguage.English, "UGC songs may not experience smooth playback.");
				this.str(JMLanguage.Japanese, "UGC曲の再生が上手くできません。");
			}
		};

		public static JMString Posting18 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "UGC 곡은 사용자들이 직접 업로드한 곡으로 가사 싱크 및 재생이 원활하지 않을 수 있습니다.");
				this.str(JMLanguage.English, "UGC songs may not be synced correctly with lyrics uploaded by users or experience smooth playback.");
				this.str(JMLanguage.Japanese, "UGC曲はユーザーアップロードのため、歌詞のシンクなど再生が正常ではない場合があります。");
			}
		};

		public static JMString Posting19 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "확인");
				this.str(JMLanguage.English, "Confirm");
				this.str(JMLanguage.Japanese, "確認");
			}
		};

		public static JMString Posting20 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "만 19세 미만의 참가자는 법정대리인의 동의 후 참가할 수 있습니다.");
				this.str(JMLanguage.English, "If you are under the age of 19, you can participate with approval from a legal representative.");
				// Only the Japanese text has a forced line break. The other languages are left to
				// wrap on their own.
				this.str(JMLanguage.Japanese, "19歳未満の参加者は法定代理人の同意の上、\n参加できます。");
			}
		};

		public static JMString Posting21 = new JMString()
		{
			{
				// The amount is written out in each language: 100만원 in Korean and "one million
				// won" in English. It is text only, and nothing here enforces the cap.
				this.str(JMLanguage.Korean, "방송통신위원회의 정책에 따라 1인당 하루 소비 최대 금액이 100만원으로 한정 되어있습니다.");
				this.str(JMLanguage.English, "According to policy by the Korea Communications Commission, the maximum amount that can be spent per person is limited to one million won.");
				this.str(JMLanguage.Japanese, "KCCの政策により1人当たり1日最大支払い金額は100万円に制限されています。");
			}
		};

		public static JMString Posting21_1 = new JMString()
		{
			{
				// The 10,000 per day figure appears in both Posting21_1 (charging) and Posting21_2
				// (spending) in all three languages. Keep the six copies in step if the number
				// changes.
				this.str(JMLanguage.Korean, "방송통신위원회의 정책에 따라 1인당 1일 10,000개 까지 충전할 수 있습니다.");
				this.str(JMLanguage.English, "According to policy by the Korea Communications Commission, you can purchase up to 10,000 per day.");
				this.str(JMLanguage.Japanese, "KCCの規約により1人当たり1日にタンバリン10,000個までチャージ可能です。");
			}
		};

		public static JMString Posting21_2 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "방송통신위원회의 정책에 따라 1인당 1일 10,000개 까지 소비할 수 있습니다.");
				this.str(JMLanguage.English, "According to policy by the Korea Communications Commission, you can spend up to 10,000 per day.");
				this.str(JMLanguage.Japanese, "KCCの規約により1人当たり1日にタンバリン10,000個まで使用可能です。");
			}
		};

		public static JMString Posting22 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "탈퇴한 회원");
				this.str(JMLanguage.English, "This user no longer exists");
				this.str(JMLanguage.Japanese, "退会した会員");
			}
		};
		
		public static JMString Apply1 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "약관/개인정보처리방침 동의");
				this.str(JMLanguage.English, "Accept Terms/Privacy Policy");
				this.str(JMLanguage.Japanese, "規約/個人情報処理方針に同意");
			}
		};
		
		public static JMString Apply2 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "아래의 동의에 모두 체크하고 클릭하면 everysing의 콘테스트 이용약관에 동의하고 개인정보 수집 및 이용을 읽고 이해하신 것으로 간주됩니다.");
				this.str(JMLanguage.English, "By checking and clicking the agreements below, you agree to Everysing's Contest terms have read and understood our collection and use of personal information.");
				this.str(JMLanguage.Japanese, "以下の同意にすべてチェックし、クリックするとEVERYSINGの会員規約に同意し、個人情報収集及び利用をお読みになり理解したこととします。");
			}
		};
		
		public static JMString Apply3 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "콘테스트 이용 약관");
				this.str(JMLanguage.English, "Contest Terms of Service");
				this.str(JMLanguage.Japanese, "コンテスト利用規約");
			}
		};
		
		public static JMString Apply4 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "콘테스트 이용약관에 동의합니다.");
				this.str(JMLanguage.English, "I agree to the Contest Terms of Service.");
				this.str(JMLanguage.Japanese, "コンテスト利用規約に同意します。");
			}
		};
		
		public static JMString Apply5 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "개인정보처리방침");
				this.str(JMLanguage.English, "Privacy Policy.");
				this.str(JMLanguage.Japanese, "個人情報処理方針");
			}
		};
		
		public static JMString Apply6 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "개인정보처리방침에 동의합니다.");
				this.str(JMLanguage.English, "I agree to the Privacy Policy.");
				this.str(JMLanguage.Japanese, "個人情報処理方針に同意します。");
			}
		};
		
		public static JMString Apply7 = new JMString()
		{
			{
				this.str(JMLanguage.Korean, "제 3자 정보 제공 동의");
				this.str(JMLanguage.English, "Agreement to access of information by a third party");
				this.str(JMLanguage.Japanese, "第三者情報提供同意");
			}
		};
		
		public static JMString Apply8 = new JMString()
		{
			{
				// This warns that declining the optional consent in Apply9 excludes the user from
				// the lucky draw.
				this.str(JMLanguage.Korean, "※ 미 동의 시 럭키드로우(경품)제공대상에서 제외됩니다.");
				this.str(JMLanguage.English, "※ Failure to agree will exclude eligibility for the Lucky draw.");
				this.str(JMLanguage.Japanese, "※ 未同意の場合、ラッキードローの提供対象から除外されます。");
			}
		};
		
		public static JMString Apply9 = new JMString()
		{
			{
				// The [선택]/[Optional]/[選択] tag marks this as the one consent that is not required,
				// unlike Apply4 and Apply6.
				this.str(JMLanguage.Korean, "[선택] 제 3자 정보 제공에 동의합니다.");
				this.str(JMLanguage.English, "[Optional] I agree to the access of information by a third party.");
				this.str(JMLanguage.Japanese, "[選択] 第3者情報提供に同意します。");
			}
		};
	}
}
