package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

public class LSA2
{
	/**
	 * Every field in My is a public static JMString built once, in the order written, when My is
	 * first initialized. The fields are not final, so any code can assign a new JMString to one,
	 * and every later reader sees that replacement.
	 */
	public static class My
	{
		/**
		 * The double braces declare an anonymous subclass of JMString whose instance initializer
		 * runs the str calls. Each field therefore holds all of its translations before anything
		 * can read it. The price is one extra anonymous class per field in this file.
		 */
		public static JMString		Setting10 = new JMString()
				{{
					// Each str call pairs one JMLanguage with its text, and no field here lists a
					// language twice.
					str(JMLanguage.Korean,		"새로운 이벤트/프로모션");
					str(JMLanguage.English,		"New Events & Promotions");
					str(JMLanguage.Japanese,		"新しいイベント/プロモーション");
				}};
		public static JMString		Setting11 = new JMString()
		{{
			str(JMLanguage.Korean,		"선호 아티스트의 신곡 업데이트");
			str(JMLanguage.English,		"Latest Releases from Favorite Artists");
			str(JMLanguage.Japanese,		"お気に入りアーティストの新曲アップデート");
		}};
		/**
		 * Setting11_1 is the only entry here with a placeholder.
		 */
		public static JMString		Setting11_1 = new JMString()
		{{
			// Each language keeps exactly one %s, so a single value fills the slot in every
			// translation. Adding, dropping or doubling the placeholder in just one language would
			// put that translation out of step with whatever supplies the value.
			str(JMLanguage.Korean,		"%s의 새로운 곡이 오픈되었습니다.");
			str(JMLanguage.English,		"The newest song by %s has just been added! Check it out now!");
			str(JMLanguage.Japanese,		"%sの新曲がアップロードされました。");
		}};
		public static JMString		Setting12 = new JMString()
		{{
			str(JMLanguage.Korean,		"가입한 CLUB의 활동");
			str(JMLanguage.English,		"Your Club Activities");
			str(JMLanguage.Japanese,		"所属したCLUBの活動");
		}};
		public static JMString		Setting13 = new JMString()
		{{
			str(JMLanguage.Korean,		"내 포스팅에 대한 다른 이용자의 활동");
			str(JMLanguage.English,		"Reactions to My Postings");
			str(JMLanguage.Japanese,		"自分の投稿による他のユーザーの活動");
		}};
		public static JMString		Setting14 = new JMString()
		{{
			str(JMLanguage.Korean,		"새로운 배지 획득");
			str(JMLanguage.English,		"New Badges");
			str(JMLanguage.Japanese,		"新しいバッジの獲得");
		}};
		public static JMString		Setting15 = new JMString()
		{{
			str(JMLanguage.Korean,		"App 정보");
			str(JMLanguage.English,		"App Information");
			str(JMLanguage.Japanese,	"アプリ情報");
		}};
		public static JMString		Setting16 = new JMString()
		{{
			str(JMLanguage.Korean,		"버전 정보");
			str(JMLanguage.English,		"Version Information");
			str(JMLanguage.Japanese,	"バージョン情報");
		}};
		public static JMString		Setting17 = new JMString()
		{{
			str(JMLanguage.Korean,		"약관 및 정책");
			str(JMLanguage.English,		"Terms and Policies");
			str(JMLanguage.Japanese,	"規約及びプライバシーポリシー");
		}};
		public static JMString		Setting18 = new JMString()
		{{
			str(JMLanguage.Korean,		"Technical Information");
			str(JMLanguage.English,		"Technical information");
			str(JMLanguage.Japanese,	"Technical Information");
		}};
		public static JMString		Setting19 = new JMString()
		{{
			str(JMLanguage.Korean,		"도움말");
			str(JMLanguage.English,		"Help");
			str(JMLanguage.Japanese,	"ヘルプ");
		}};
		public static JMString		Setting20 = new JMString()
		{{
			str(JMLanguage.Korean,		"에브리싱 연락처");
			str(JMLanguage.English,		"Contact Us");
			str(JMLanguage.Japanese,	"About");
		}};
		public static JMString		Setting21 = new JMString()
		{{
			str(JMLanguage.Korean,		"FAQ");
			str(JMLanguage.English,		"FAQ");
			str(JMLanguage.Japanese,	"FAQ");
		}};
		public static JMString		Setting21_1 = new JMString()
		{{
			str(JMLanguage.Korean,		"운영 정책");
			str(JMLanguage.English,		"Community Guidelines");
			str(JMLanguage.Japanese,	"運営規約");
		}};
		public static JMString		Setting22 = new JMString()
		{{
			str(JMLanguage.Korean,		"고객센터");
			str(JMLanguage.English,		"Customer Service");
			str(JMLanguage.Japanese,	"お客様サポート");
		}};
		public static JMString		Setting23 = new JMString()
		{{
			str(JMLanguage.Korean,		"이용자 가이드");
			str(JMLanguage.English,		"User Guide");
			str(JMLanguage.Japanese,	"利用ガイド");
		}};
		public static JMString		Setting24 = new JMString()
		{{
			// Each translation keeps the same escaped \n break between the instruction and the
			// path shown in parentheses, so the three versions split into two parts at the same
			// place.
			str(JMLanguage.Korean,		"아이폰 설정 > 알림에서 알림을 허용해 주세요.\n(아이폰 홈 > 설정 > 알림 > 에브리싱의 알림ON)");
			str(JMLanguage.English,		"Please allow everysing to send notification in iPhone Settings > Notification. \n(iPhone Home > Settings > Notification > everysing Notification ON)");
			str(JMLanguage.Japanese,	"iPhoneの設定 > 通知からアラームを承認してください。\n (iPhoneホーム > 設定 > 通知 > everysingの通知をON)");
		}};
		public static JMString		Setting25 = new JMString()
		{{
			str(JMLanguage.Korean,		"알림 설정 바로 가기");
			str(JMLanguage.English,		"Go to Notification Settings.");
			str(JMLanguage.Japanese,	"アラーム設定をする");
		}};
		public static JMString		Setting26 = new JMString()
		{{
			str(JMLanguage.Korean,		"계정 설정");
			str(JMLanguage.English,		"Account Settings");
			str(JMLanguage.Japanese,	"アカウントの設定");
		}};
		public static JMString		Setting27 = new JMString()
		{{
			str(JMLanguage.Korean,		"내 계정");
			str(JMLanguage.English,		"My Account");
			str(JMLanguage.Japanese,	"アカウント");
		}};
		public static JMString		Setting28 = new JMString()
		{{
			str(JMLanguage.Korean,		"이름");
			str(JMLanguage.English,		"Name");
			str(JMLanguage.Japanese,	"名前");
		}};
		public static JMString		Setting29 = new JMString()
		{{
			str(JMLanguage.Korean,		"이메일");
			str(JMLanguage.English,		"Email");
			str(JMLanguage.Japanese,	"メールアドレス");
		}};
		public static JMString		Setting30 = new JMString()
		{{
			str(JMLanguage.Korean,		"비밀번호 설정");
			str(JMLanguage.English,		"Set password");
			str(JMLanguage.Japanese,	"パスワードの設定");
		}};
		public static JMString		Setting31 = new JMString()
		{{
			str(JMLanguage.Korean,		"유튜브 계정 설정");
			str(JMLanguage.English,		"Link a YouTube Account");
			str(JMLanguage.Japanese,	"YouTubeのアカウント設定");
		}};
		public static JMString		Setting32 = new JMString()
		{{
			str(JMLanguage.Korean,		"미 연결");
			str(JMLanguage.English,		"Not Connected");
			str(JMLanguage.Japanese,	"未接続");
		}};
		public static JMString		Setting33 = new JMString()
		{{
			// The Korean and Japanese texts state that linking enables uploads, while the English
			// text says linking is required. A change to one wording should be checked against the
			// other two.
			str(JMLanguage.Korean,		"회원님의 유튜브 계정을 연동 시 노래를 My 채널과 Town에 업로드가 가능합니다.");
			str(JMLanguage.English,		"Linking a YouTube account is required to upload your recordings to My Channel and Town.");
			str(JMLanguage.Japanese,		"会員様のYoutubeアカウントと連動させるとMYチャンネルとTOWNにアップロードができます。");
		}};
		public static JMString		Setting34 = new JMString()
		{{
			str(JMLanguage.Korean,		"SNS 계정 연동");
			str(JMLanguage.English,		"Link an SNS Account");
			str(JMLanguage.Japanese,		"SNSアカウントと連動");
		}};
		public static JMString		Setting34_1 = new JMString()
		{{
			// Setting34_1 through Setting34_6 all word the Kakaotalk link (confirm, button, result
			// and failure messages). Any change of terms in one should be carried through the rest
			// of the group.
			str(JMLanguage.Korean,		"카카오톡 계정 연동을 해제하시겠습니까?");
			str(JMLanguage.English,		"Do you want to disconnect your Kakaotalk account from everysing?");
			str(JMLanguage.Japanese,		"KakaoTalkアカウントの連動を解除しますか？");
		}};
		public static JMString		Setting34_2 = new JMString()
		{{
			str(JMLanguage.Korean,		"연결 해제");
			str(JMLanguage.English,		"Disconnect");
			str(JMLanguage.Japanese,		"連動解除");
		}};
		public static JMString		Setting34_3 = new JMString()
		{{
			str(JMLanguage.Korean,		"카카오톡 계정 연동이 해제되었습니다.");
			str(JMLanguage.English,		"Your Kakaotalk account has been disconnected");
		}};
		public static JMString		Setting34_4 = new JMString()
		{{
			str(JMLanguage.Korean,		"카카오톡 계정을 연동했습니다.");
			str(JMLanguage.English,		"Your Kakao account has been linked.");
			str(JMLanguage.Japanese,		"KakaoTalkアカウントと連動しました。");
		}};
		public static JMString		Setting34_5 = new JMString()
		{{
			str(JMLanguage.Korean,		"현재 카카오톡에 로그인할 수 없습니다.");
			str(JMLanguage.English,		"You cannot login to Kakaotalk right now.");
			str(JMLanguage.Japanese,		"現在KakaoTalkにログインできません。");
		}};
		public static JMString		Setting34_6 = new JMString()
		{{
			str(JMLanguage.Korean,		"이미 다른 계정에 연동되어 있습니다.");
			str(JMLanguage.English,		"This Kakao account is already linked to another everysing account.");
			str(JMLanguage.Japanese,		"既に他のアカウントと連携されています。");
		}};
		public static JMString		Setting35 = new JMString()
		{{
			str(JMLanguage.Korean,		"로그아웃");
			str(JMLanguage.English,		"Log out");
			str(JMLanguage.Japanese,		"ログアウト");
		}};
		public static JMString		Setting35_1 = new JMString()
		{{
			str(JMLanguage.Korean,		"로그아웃하시겠습니까?");
			str(JMLanguage.English,		"Are you sure you want to log out?");
			str(JMLanguage.Japanese,		"ログアウトしますか？");
		}};
		public static JMString		Setting36 = new JMString()
		{{
			str(JMLanguage.Korean,		"에브리싱 탈퇴");
			str(JMLanguage.English,		"Delete everysing account");
			str(JMLanguage.Japanese,		"退会");
		}};
		public static JMString		Setting37 = new JMString()
		{{
			str(JMLanguage.Korean,		"탈퇴 시 충전 내역, 받은 후원금 등 모든 정보가 삭제되며, 한번 삭제된 정보는 복구 불가합니다.");
			str(JMLanguage.English,		"If you leave all information, including charges and received support payments, will be deleted and all deleted information cannot be recovered.");
			str(JMLanguage.Japanese,		"退会の際にチャージ履歴、サポート受信履歴など全ての情報が削除され、一度削除された情報は復旧できません。");
		}};
		public static JMString		Setting37_1 = new JMString()
		{{
			// All three texts make transferring leadership a condition for leaving when the user
			// is a Club leader, so this line sits beside the deletion warning above it.
			str(JMLanguage.Korean,		"Club 리더일 경우 리더 양도 후 탈퇴할 수 있습니다.");
			str(JMLanguage.English,		"If you are a Club Leader, you must transfer leadership to another Member before terminating your account.");
			str(JMLanguage.Japanese,		"Clubリーダーの場合はリーダー引き継ぎ後に退会できます。");
		}};
		public static JMString		Setting37_2 = new JMString()
		{{
			str(JMLanguage.Korean,		"본인 확인을 위해 비밀번호를 입력해주세요.");
			str(JMLanguage.English,		"Please enter your password to verify your identity.");
			str(JMLanguage.Japanese,		"本人確認のため、パスワードを入力して下さい。");
		}};
		public static JMString		Setting37_3 = new JMString()
		{{
			// Setting37_3 to Setting37_8 and Setting37_11 each word one reason for leaving, and
			// Setting37_9, Setting37_10 and Setting37_12 word the heading and prompts around them.
			// The number suffixes follow field creation order only.
			str(JMLanguage.Korean,		"곡 수 부족");
			str(JMLanguage.English,		"Not enough songs");
			str(JMLanguage.Japanese,		"曲数が少ない");
		}};
		public static JMString		Setting37_4 = new JMString()
		{{
			str(JMLanguage.Korean,		"디바이스 용량 부족");
			str(JMLanguage.English,		"Not enough free space on device");
			str(JMLanguage.Japanese,		"デバイス容量不足");
		}};
		public static JMString		Setting37_5 = new JMString()
		{{
			str(JMLanguage.Korean,		"커뮤니티 환경 부적절");
			str(JMLanguage.English,		"The community is offensive and/or unfriendly.");
			str(JMLanguage.Japanese,		"アプリがつまらない");
		}};
		public static JMString		Setting37_6 = new JMString()
		{{
			str(JMLanguage.Korean,		"다시 가입하기 위해서");
			str(JMLanguage.English,		"I'm terminating this account to create a new one.");
			str(JMLanguage.Japanese,		"再登録のため");
		}};
		public static JMString		Setting37_7 = new JMString()
		{{
			str(JMLanguage.Korean,		"서비스가 만족스럽지 못해서");
			str(JMLanguage.English,		"I'm not satisfied with the service");
			str(JMLanguage.Japanese,		"サービスに満足できない");
		}};
		public static JMString		Setting37_8 = new JMString()
		{{
			str(JMLanguage.Korean,		"기타");
			str(JMLanguage.English,		"Others");
			str(JMLanguage.Japanese,		"その他");
		}};
		public static JMString		Setting37_9 = new JMString()
		{{
			str(JMLanguage.Korean,		"탈퇴사유");
			str(JMLanguage.English,		"Reason for leave");
			str(JMLanguage.Japanese,		"退会理由");
		}};
		public static JMString		Setting37_10 = new JMString()
		{{
			str(JMLanguage.Korean,		"탈퇴 사유를 입력해 주세요.");
			str(JMLanguage.English,		"Please enter the reason why.");
			str(JMLanguage.Japanese,		"退会理由を入力して下さい。");
		}};
		public static JMString		Setting37_11 = new JMString()
		{{
			str(JMLanguage.Korean,		"앱 이용이 불가능해서");
			str(JMLanguage.English,		"The app doesn't work properly.");
			str(JMLanguage.Japanese,		"アプリ利用が不可能なため");
		}};
		public static JMString		Setting37_12 = new JMString()
		{{
			str(JMLanguage.Korean,		"탈퇴 사유 선택");
			str(JMLanguage.English,		"Choose the reason for leave");
			str(JMLanguage.Japanese,		"退会理由選択");
		}};
	}
}
