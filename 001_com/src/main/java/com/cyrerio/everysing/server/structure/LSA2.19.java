package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Localized display strings for postings, badges, duets, tracks and copyright notices.
public class LSA2
{
	/**
	 * Each entry is an anonymous JMString subclass whose initializer block registers one text per
	 * language through str. All texts are built once, when My is first loaded. Adding a language
	 * means adding a str line to every entry.
	 */
	public static class My
	{
		public static JMString Channel7 = new JMString()
		{
			{
				str(JMLanguage.Korean, "포스팅");
				str(JMLanguage.English, "Postings");
				str(JMLanguage.Japanese, "投稿");
			}
		};
		/**
		 * The %d takes one integer count. Every language keeps exactly one %d, so a single format
		 * call serves all of them. Channel8_1 is the same label without the count.
		 */
		public static JMString Channel8 = new JMString()
		{
			{
				str(JMLanguage.Korean, "보유 배지 (%d)");
				str(JMLanguage.English, "Badge (%d)");
				str(JMLanguage.Japanese, "保有バッジ(%d)");
			}
		};

		public static JMString Channel8_1 = new JMString()
		{
			{
				str(JMLanguage.Korean, "보유 배지");
				str(JMLanguage.English, "Badges");
				str(JMLanguage.Japanese, "保有バッジ");
			}
		};

		public static JMString Channel9 = new JMString()
		{
			{
				str(JMLanguage.Korean, "획득한 배지가 없습니다.");
				str(JMLanguage.English, "You have no badges.");
				str(JMLanguage.Japanese, "獲得したバッジはありません。");
			}
		};

		/**
		 * These texts are the same as Channel7's. The two are separate objects, so editing one
		 * leaves the other unchanged.
		 */
		public static JMString Channel10 = new JMString()
		{
			{
				str(JMLanguage.Korean, "포스팅");
				str(JMLanguage.English, "Postings");
				str(JMLanguage.Japanese, "投稿");
			}
		};
		public static JMString Channel11 = new JMString()
		{
			{
				str(JMLanguage.Korean, "듀엣 참여");
				str(JMLanguage.English, "Join a duet");
				str(JMLanguage.Japanese, "Duet参加");
			}
		};
		public static JMString Channel11_1 = new JMString()
		{
			{
				str(JMLanguage.Korean, "반주음");
				str(JMLanguage.English, "Tracks");
				str(JMLanguage.Japanese, "伴奏音");
			}
		};

		public static JMString Channel11_2 = new JMString()
		{
			{
				str(JMLanguage.Korean, "저작권 문제 또는 그 외 이슈로 가창할 수 없는 곡입니다.");
				str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues.");
				str(JMLanguage.Japanese, "著作権またはその他理由で歌唱できない曲です。");
			}
		};
		public static JMString Channel11_3 = new JMString()
		{
			{
				str(JMLanguage.Korean, "알림");
				str(JMLanguage.English, "ALERT");
				str(JMLanguage.Japanese, "お知らせ");
			}
		};
		public static JMString Channel11_4 = new JMString()
		{
			{
				str(JMLanguage.Korean, "해당 반주음은 저작권 보호 정책을 위반하여 블라인드 처리 되었습니다.\n\n삭제 하시겠습니까?");
				str(JMLanguage.English, "Your custom track has been suspected of copyright infringement and has been made unavailable.\n\nDo you want to delete this track?");
				str(JMLanguage.Japanese, "該当伴奏音は著作権侵害の可能性があり、\nブラインド処理されました。");
			}
		};

		public static JMString Channel11_5 = new JMString()
		{
			{
				str(JMLanguage.Korean, "*저작권 보호 정책");
				// The English text is a fragment ending in "our". It reads as a sentence only when
				// shown right before Channel11_6. The Korean and Japanese texts stand on their
				// own.
				str(JMLanguage.English, "*View our");
				str(JMLanguage.Japanese, "*著作権保護ポリシー");
			}
		};
		public static JMString Channel11_6 = new JMString()
		{
			{
				str(JMLanguage.Korean, "바로가기 >>");
				str(JMLanguage.English, "Copyright Policy >>");
				str(JMLanguage.Japanese, "詳しく＞＞");
			}
		};
		public static JMString Channel11_7 = new JMString()
		{
			{
				str(JMLanguage.Korean, "*블라인드 해제 요청 등 추가");
				// This pairs with Channel11_8 in the same way: this "*" line is the lead-in and
				// the ">>" line is the link label.
				str(JMLanguage.English, "*Questions?");
				str(JMLanguage.Japanese, "*ブラインド解除要請などの追加");
			}
		};
		public static JMString Channel11_8 = new JMString()
		{
			{
				str(JMLanguage.Korean, "문의하기 >>");
				str(JMLanguage.English, "Contact us >>");
				str(JMLanguage.Japanese, "お問い合わせ＞＞");
			}
		};
		public static JMString Channel11_9 = new JMString()
		{
			{
				str(JMLanguage.Korean, "취소");
				str(JMLanguage.English, "Cancel");
				str(JMLanguage.Japanese, "キャンセル");
			}
		};
		public static JMString Channel11_10 = new JMString()
		{
			{
				str(JMLanguage.Korean, "삭제");
				str(JMLanguage.English, "Confirm");
				str(JMLanguage.Japanese, "削除");
			}
		};

		/**
		 * This takes one integer argument. Each language puts its unit word in a different place
		 * around %d, so the number and unit must stay in one format string.
		 */
		public static JMString Channel11_11 = new JMString()
		{
			{
				str(JMLanguage.Korean, "%d개");
				str(JMLanguage.English, "%dTotal");
				str(JMLanguage.Japanese, "%d曲");
			}
		};


		/**
		 * Only the Japanese text has explicit line breaks, so its wrapping is fixed here rather
		 * than by the layout.
		 */
		public static JMString Channel11_12 = new JMString()
		{
			{
				str(JMLanguage.Korean, "전 세계 사람들이 부를 수 있게 본인의 곡을 업로드 해보세요.");
				str(JMLanguage.English, "Create your own custom karaoke tracks and share them with the world!");
				str(JMLanguage.Japanese, "vocalhubユーザーが\n歌えるように自分の曲を\nアップロードしよう。");
			}
		};
		/**
		 * Channel11_15 has the same texts apart from where the blank line falls. Here the English
		 * text has the double line break; there the Korean text has it.
		 */
		public static JMString Channel11_13 = new JMString()
		{
			{
				str(JMLanguage.Korean, "*보컬허브 홈페이지에서 업로드할 수 있습니다.\nwww.vocalhub.example");
				str(JMLanguage.English, "*To create and share custom tracks, visit\n\nwww.vocalhub.example");
				str(JMLanguage.Japanese, "*vocalhubホームページにてアップロードができます。\nwww.vocalhub.example");
			}
		};
		public static JMString Channel11_14 = new JMString()
		{
			{
				str(JMLanguage.Korean, "클럽 멤버가 업로드한 곡을 볼 수 있습니다.");
				str(JMLanguage.English, "Check out the custom tracks of Club Members!");
				str(JMLanguage.Japanese, "CLUBメンバーが\nアップロードした曲が\n視聴できます。");
			}
		};
		public static JMString Channel11_15 = new JMString()
		{
			{
				str(JMLanguage.Korean, "*보컬허브 홈페이지에서 업로드할 수 있습니다.\n\nwww.vocalhub.example");
				str(JMLanguage.English, "*To create and share custom tracks, visit\nwww.vocalhub.example");
				str(JMLanguage.Japanese, "*vocalhubホームページにてアップロードができます。\nwww.vocalhub.example");
			}
		};

		public static JMString Channel11_16 = new JMString()
		{
			{
				// The text is identical in all three languages, so the label reads the same
				// whatever language is selected.
				str(JMLanguage.Korean, "UGC");
				str(JMLanguage.English, "UGC");
				str(JMLanguage.Japanese, "UGC");
			}
		};
		public static JMString Channel11_17 = new JMString()
		{
			{
				str(JMLanguage.Korean, "저작권 이슈 확인 중 입니다.");
				str(JMLanguage.English, "This track is being checked for copyright issues.");
				str(JMLanguage.Japanese, "著作権を確認中です。");
			}
		};
		public static JMString Channel11_18 = new JMString()
		{
			{
				str(JMLanguage.Korean, "저작권 이슈로 가창할 수 없습니다.");
				str(JMLanguage.English, "This track has been made unavailable due to a copyright claim.");
				str(JMLanguage.Japanese, "著作権の理由により歌唱できません。");
			}
		};
		public static JMString Channel11_19 = new JMString()
		{
			{
				str(JMLanguage.Korean, "저작권 또는 그 외 이슈로 가창할 수 없습니다.");
				str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues.");
				str(JMLanguage.Japanese, "著作権またはその他理由で歌唱できません。");
			}
		};
		public static JMString Channel11_20 = new JMString()
		{
			{
				str(JMLanguage.Korean, "보컬허브 정책에 적합하지 않은 곡으로 가창할 수 없습니다.");
				str(JMLanguage.English, "This track has been made unavailable according to vocalhub policy.");
				str(JMLanguage.Japanese, "VOCALHUB政策に合わない曲のため、歌唱できません。");
			}
		};
		public static JMString Channel11_21 = new JMString()
		{
			{
				str(JMLanguage.Korean, "반주음이 삭제되어 가창할 수 없습니다.");
				str(JMLanguage.English, "This track has been made unavailable because it was deleted.");
				str(JMLanguage.Japanese, "伴奏音が削除され歌唱できません。");
			}
		};
		public static JMString Channel11_22 = new JMString()
		{
			{
				str(JMLanguage.Korean, "저작권 침해가 의심되어 확인 중입니다. \n반주음을 삭제 하시겠습니까?");
				str(JMLanguage.English, "This track is being checked for copyright issues. Do you want to delete this track?");
				str(JMLanguage.Japanese, "著作権侵害の恐れがあり、確認中です。\n伴奏音を削除しますか？");
			}
		};
		public static JMString Channel11_23 = new JMString()
		{
			{
				str(JMLanguage.Korean, "저작권 침해가 확인되어 블라인드 처리 되었습니다. \n반주음을 삭제 하시겠습니까?");
				str(JMLanguage.English, "Your custom track has been confirmed of copyright infringement and has been made unavailable.\n\nDo you want to delete this track?");
				str(JMLanguage.Japanese, "著作権侵害が確認され、ブラインド処理されました。\n伴奏音を削除しますか？");
			}
		};
		public static JMString Channel11_24 = new JMString()
		{
			{
				str(JMLanguage.Korean, "해당 반주음은 저작권 침해 또는 그 외 이슈로 블라인드 처리 되었습니다.\n\n삭제 하시겠습니까?");
				str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues.\n\nDo you want to delete this track?");
				str(JMLanguage.Japanese, "該当伴奏音は著作権侵害またはその他理由でブラインド処理されました。\n\n削除しますか？");
			}
		};
		/**
		 * The %s takes one string, inserted mid-sentence in every language. The inserted text
		 * appears exactly as passed, with no translation by this entry.
		 */
		public static JMString Channel11_25 = new JMString()
		{
			{
				str(JMLanguage.Korean, "%s 이슈로 블라인드 처리 되었습니다.\n반주음을 삭제 하시겠습니까?");
				str(JMLanguage.English, "This track has been made unavailable due to %s. Do you want to delete this track?");
				str(JMLanguage.Japanese, "%sの理由でブラインド処理されました。\n伴奏音を削除しますか？");
			}
		};
		public static JMString Channel11_26 = new JMString()
		{
			{
				str(JMLanguage.Korean, "반주음 업로더에 의해 반주음이 삭제되어 가창할 수 없습니다. \n삭제 하시겠습니까?");
				str(JMLanguage.English, "This track has been made unavailable because it was deleted by the uploader.  Do you want to delete this track?");
				str(JMLanguage.Japanese, "伴奏音投稿者により伴奏音が削除され歌唱できません。\n削除しますか？");
			}
		};
		public static JMString Channel11_27 = new JMString()
		{
			{
				str(JMLanguage.Korean, "삭제");
				str(JMLanguage.English, "Delete");
				str(JMLanguage.Japanese, "キャンセル");
			}
		};
		public static JMString Channel11_28 = new JMString()
		{
			{
				str(JMLanguage.Korean, "취소");
				str(JMLanguage.English, "Cancel");
				str(JMLanguage.Japanese, "削除");
			}
		};
		public static JMString Channel11_29 = new JMString()
		{
			{
				str(JMLanguage.Korean, "음란물");
				str(JMLanguage.English, "Sexual Content");
				str(JMLanguage.Japanese, "アダルト");
			}
		};
		public static JMString Channel11_30 = new JMString()
		{
			{
				str(JMLanguage.Korean, "폭력성");
				str(JMLanguage.English, "Violent Content");
				str(JMLanguage.Japanese, "暴力");
			}
		};
		public static JMString Channel11_31 = new JMString()
		{
			{
				str(JMLanguage.Korean, "반주음 정보 부족");
				str(JMLanguage.English, "Lack of Track Information");
				str(JMLanguage.Japanese, "伴奏音情報不足");
			}
		};

		public static JMString Channel12 = new JMString()
		{
			{
				str(JMLanguage.Korean, "인기순");
				str(JMLanguage.English, "By Popularity");
				str(JMLanguage.Japanese, "人気順");
			}
		};
		public static JMString Channel13 = new JMString()
		{
			{
				str(JMLanguage.Korean, "최신순");
				str(JMLanguage.English, "By Date");
				str(JMLanguage.Japanese, "最新順");
			}
		};

		public static JMString Channel14 = new JMString()
		{
			{
				str(JMLanguage.Korean, "프로필 사진 설정");
				str(JMLanguage.English, "Profile Picture Settings");
				str(JMLanguage.Japanese, "プロフィール画像を設定");
			}
		};

		public static JMString Channel15 = new JMString()
		{
			{
				str(JMLanguage.Korean, "사진 선택");
				str(JMLanguage.English, "Select Picture");
				str(JMLanguage.Japanese, "画像を選択");
			}
		};
		public static JMString Channel15_1 = new JMString()
		{
			{
				str(JMLanguage.Korean, "알 수 없는 이유로 사진 변경에 실패했습니다.");
				str(JMLanguage.English, "Picture change failed due to an unkonwn issue.");
				str(JMLanguage.Japanese, "不明なエラーで写真変更ができませんでした。");
			}
		};


		public static JMString Channel16 = new JMString()
		{
			{
				str(JMLanguage.Korean, "프로필 사진 삭제");
				str(JMLanguage.English, "Delete Picture");
				str(JMLanguage.Japanese, "プロフィール画像を削除");
			}
		};
	}

}
