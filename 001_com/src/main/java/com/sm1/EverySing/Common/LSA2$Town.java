package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Table of user-facing texts. Each field is a JMString holding one Korean, one English and one
 * Japanese text, each set through str. Every entry here sets all three languages, even where the
 * text is the same in each, so a new entry should do the same. The Korean and Japanese literals,
 * and the single-character ellipsis in some English texts, need the file to be compiled with the
 * encoding it is saved in.
 */
public class LSA2$Town
{
	/**
	 * Each field is an anonymous subclass whose instance initializer calls str. Java runs that
	 * block only after the JMString constructor returns, so the texts are present once
	 * construction is complete. All fields are built once, when the class is first initialized, in
	 * declaration order. The fields are not final, so an assignment anywhere else replaces the
	 * text for every later reader.
	 */
	public static JMString Feed2 = new JMString()
	{
		{
			// Feed2 to Feed6 use the same Latin text in all three languages. Each language still
			// has its own line, so changing one translation touches only that line.
			this.str(JMLanguage.Korean, "FEED");
			this.str(JMLanguage.English, "FEED");
			this.str(JMLanguage.Japanese, "FEED");
		}
	};
	public static JMString Feed3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB");
			this.str(JMLanguage.English, "CLUB");
			this.str(JMLanguage.Japanese, "CLUB");
		}
	};
	public static JMString Feed4 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "TODAY");
			this.str(JMLanguage.English, "TODAY");
			this.str(JMLanguage.Japanese, "TODAY");
		}
	};
	public static JMString Feed5 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "WEEKLY HOT");
			this.str(JMLanguage.English, "WEEKLY HOT");
			this.str(JMLanguage.Japanese, "WEEKLY HOT");
		}
	};
	public static JMString Feed6 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "MONTHLY HOT");
			this.str(JMLanguage.English, "MONTHLY HOT");
			this.str(JMLanguage.Japanese, "MONTHLY HOT");
		}
	};
	public static JMString Feed7 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "명예의 전당");
			this.str(JMLanguage.English, "Hall of Fame");
			this.str(JMLanguage.Japanese, "殿堂入り");
		}
	};

	public static JMString Feed13 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "알림");
			this.str(JMLanguage.English, "Notifications");
			this.str(JMLanguage.Japanese, "Notifications");
		}
	};

	public static JMString Feed14 = new JMString()
	{
		{
			// Line breaks are part of each language's text and need not line up. Here Korean and
			// English break after the first sentence, and the Japanese text has no break. The
			// space before \n stays in the string.
			this.str(JMLanguage.Korean, "변경 사항이 저장되지 않았습니다. \n취소하시겠습니까?");
			this.str(JMLanguage.English, "The changes are not saved. \nDo you want to continue without saving?");
			this.str(JMLanguage.Japanese, "変更が完了しませんでした。取り消しますか？");
		}
	};
	
	public static JMString Feed17 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "확인");
			this.str(JMLanguage.English, "Confirm");
			this.str(JMLanguage.Japanese, "確認");
		}
	};
	
	

	public static JMString Club4 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청");
			this.str(JMLanguage.English, "Apply");
			this.str(JMLanguage.Japanese, "所属申請");
		}
	};
	public static JMString Club5 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "신청 취소");
			this.str(JMLanguage.English, "Cancel Application");
			this.str(JMLanguage.Japanese, "申請を取消す");
		}
	};
	/**
	 * Club6 and Club181 hold identical texts in all three languages. They are separate objects, so
	 * editing one leaves the other as it is.
	 */
	public static JMString Club6 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 정보");
			this.str(JMLanguage.English, "CLUB Information");
			this.str(JMLanguage.Japanese, "CLUBの情報");
		}
	};
	/**
	 * Club7 and Club68 match in Korean and English but differ in Japanese ("CLUBの管理" here,
	 * "クラブの管理" there). Sharing one field between them would change what one of them shows in
	 * Japanese.
	 */
	public static JMString Club7 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 관리");
			this.str(JMLanguage.English, "CLUB Management");
			this.str(JMLanguage.Japanese, "CLUBの管理");
		}
	};
	
	
	
	public static JMString Club10 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "포스팅");
			this.str(JMLanguage.English, "Posting");
			this.str(JMLanguage.Japanese, "投稿");
		}
	};
	public static JMString Club11 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "톡톡");
			this.str(JMLanguage.English, "Talk");
			this.str(JMLanguage.Japanese, "トーク");
		}
	};
	public static JMString Club12 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "멤버");
			this.str(JMLanguage.English, "Member");
			this.str(JMLanguage.Japanese, "メンバー");
		}
	};
			
	
	
	/**
	 * Club15 and Club158 share their Korean and English texts, but their Japanese texts differ.
	 * Club17 and Club156 differ the same way.
	 */
	public static JMString Club15 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "허가제 CLUB");
			this.str(JMLanguage.English, "Private CLUB");
			this.str(JMLanguage.Japanese, "非公開のCLUB");
		}
	};
	public static JMString Club16 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입 신청서 작성 후, CLUB 리더의 승인이 있어야 가입이 가능합니다.");
			this.str(JMLanguage.English, "To join a Private CLUB, your application must be approved by the CLUB Leader.");
			this.str(JMLanguage.Japanese, "所属申請書を作成後、CLUBのリーダーの承認が必要です。");
		}
	};
	
	public static JMString Club17 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "공개 CLUB");
			this.str(JMLanguage.English, "Public CLUB");
			this.str(JMLanguage.Japanese, "公開のCLUB");
		}
	};
	public static JMString Club18 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "신청 즉시 가입되는 공개 CLUB입니다.");
			this.str(JMLanguage.English, "Anyone can join a Public CLUB.");
			this.str(JMLanguage.Japanese, "随時所属が可能なCLUBです。");
		}
	};
	
	
	public static JMString Club19 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "톡톡 메뉴는 CLUB 멤버만 이용할 수 있습니다.");
			this.str(JMLanguage.English, "Talk is only available for CLUB members");
			this.str(JMLanguage.Japanese, "トークメニューはCLUBメンバーのみご利用頂けます。");
		}
	};
	
	
	public static JMString Club20 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "랭킹 안내");
			this.str(JMLanguage.English, "Ranking information");
			this.str(JMLanguage.Japanese, "ランキング情報");
		}
	};
	public static JMString Club21 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "현재 랭킹 정보를 알려드립니다");
			// The English ends in a single ellipsis character, not three dots. Club43 and Club52
			// use the same character.
			this.str(JMLanguage.English, "This CLUB's current rank is…");
			this.str(JMLanguage.Japanese, "現在のランキング情報をお知らせします。");
		}
	};
	/************************************
	 * Club22 미사용
	 ************************************/
	public static JMString Club23 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 레벨");
			this.str(JMLanguage.English, "CLUB Level");
			this.str(JMLanguage.Japanese, "CLUBレベル");
		}
	};
	
	public static JMString Club24 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "누적 활동 지수");
			this.str(JMLanguage.English, "CAPs(Club Activity Points) earned");
			this.str(JMLanguage.Japanese, "アクティビティ合計ポイント");
		}
	};
	
	/**
	 * One %d placeholder. If filled through String.format, %d takes only integral values such as
	 * int, long, Integer or BigInteger. For example, 1500 gives "1500 points", while a String
	 * argument throws IllegalFormatConversionException.
	 */
	public static JMString Club25 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "%d점");
			this.str(JMLanguage.English, "%d points");
			this.str(JMLanguage.Japanese, "%d点");
		}
	};
	
	/**
	 * Two %d placeholders: the level comes first and the point count second, in all three
	 * languages. Korean and Japanese change the word order around them but keep the placeholder
	 * order. For example, 5 and 1200 give "To advance to CLUB Level 5, you need 1200 CLUB activity
	 * points." A translation that needs the numbers the other way round must use indexed
	 * placeholders such as %2$d rather than swapping the plain ones.
	 */
	public static JMString Club26 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "레벨 %d로 상승하기 위해서 CLUB 활동 지수 %d점이 필요합니다.");
			this.str(JMLanguage.English, "To advance to CLUB Level %d, you need %d CLUB activity points.");
			this.str(JMLanguage.Japanese, "レベル %dになるためにはCLUB活動指数%d点が必要となります。");
		}
	};
	
	/**
	 * Suffixed names such as Club26_1 are fields of their own. Nothing ties them to Club26 except
	 * the name.
	 */
	public static JMString Club26_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 최고 레벨을 달성하셨습니다. 축하합니다!");
			this.str(JMLanguage.English, "Congratulations! Your CLUB has reached the highest possible Level!");
			this.str(JMLanguage.Japanese, "CLUBが最高レベルに到達しました。おめでとうございます！");
		}
	};
	
	
	/**
	 * Same texts as Club4, as a separate object. Editing one leaves the other unchanged.
	 */
	public static JMString Club27 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청");
			this.str(JMLanguage.English, "Apply");
			this.str(JMLanguage.Japanese, "所属申請");
		}
	};
	/************************************
	 * Club28 미사용
	 ************************************/
	
	public static JMString Club29 = new JMString()
	{
		{
			// The 300-character limit is written into each language separately, so changing it
			// means editing all three lines. Club140 and Club177 also state 300, and Club121 and
			// Club189 state 100.
			this.str(JMLanguage.Korean, "가입신청서를 작성해 주세요. (필수, 300자 이내)");
			this.str(JMLanguage.English, "Please complete your application (required, max 300 characters)");
			this.str(JMLanguage.Japanese, "所属申請書を作成してください。(必須、300文字以内)");
		}
	};
	
	public static JMString Club30 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청이 완료되었습니다.");
			this.str(JMLanguage.English, "Your application has been submitted.");
			this.str(JMLanguage.Japanese, "所属申請が完了しました。");
		}
	};
	
	/**
	 * Club31, Club33 and Club35 carry identical texts as three separate objects.
	 */
	public static JMString Club31 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입");
			this.str(JMLanguage.English, "Join CLUB");
			this.str(JMLanguage.Japanese, "CLUBに所属");
		}
	};
	
	/**
	 * One %s placeholder. Korean and Japanese put it before "CLUB" and English puts it after. That
	 * is fine because only one argument fills it; Club39 and Club41 do the same.
	 */
	public static JMString Club32 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "%s CLUB에 가입하시겠습니까?");
			this.str(JMLanguage.English, "Do you wish to join CLUB %s?");
			this.str(JMLanguage.Japanese, "%s CLUBに所属しますか？");
		}
	};
	
	public static JMString Club33 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입");
			this.str(JMLanguage.English, "Join CLUB");
			this.str(JMLanguage.Japanese, "CLUBに所属");
		}
	};
	
	public static JMString Club34 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "하나의 CLUB만 가입하실 수 있습니다.");
			this.str(JMLanguage.English, "You may only join one CLUB at a time.");
			this.str(JMLanguage.Japanese, "一つのCLUBしか所属できません。");
		}
	};
	
	public static JMString Club35 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입");
			this.str(JMLanguage.English, "Join CLUB");
			this.str(JMLanguage.Japanese, "CLUBに所属");
		}
	};
	
	public static JMString Club36 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 멤버 정원 초과로 가입할 수 없습니다.");
			this.str(JMLanguage.English, "You cannot join this CLUB at this time because this CLUB has reached maximum capacity.");
			this.str(JMLanguage.Japanese, "人数上限により所属できません。");
		}
	};
	
	public static JMString Club37 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입신청 취소");
			this.str(JMLanguage.English, "Cancel Application");
			this.str(JMLanguage.Japanese, "CLUB所属申請を取消す");
		}
	};
	
	public static JMString Club38 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입신청을 취소하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to cancel your CLUB application?");
			this.str(JMLanguage.Japanese, "CLUB所属申請を取消しますか？");
		}
	};
	
	public static JMString Club39 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "%s CLUB에 가입되었습니다.");
			this.str(JMLanguage.English, "You have succefully joined CLUB %s.");
			this.str(JMLanguage.Japanese, "%s CLUBに所属しました。");
		}
	};
	public static JMString Club40 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입 대기 중에는 새로운 CLUB에 가입할 수 없습니다. 이전 신청 취소 후 새로운 CLUB에 가입할 수 있습니다.");
			this.str(JMLanguage.English, "You may not apply to join a CLUB while you have a pending application to join another CLUB. You may cancel your existing application if you would like to join another CLUB.");
			this.str(JMLanguage.Japanese, "所属申請中にはCLUB開設ができません。 申請を取消してから新しいCLUB開設が可能です。");
		}
	};
	
	public static JMString Club41 = new JMString()
	{
		{
			// Korean and Japanese break this text with \n, while English runs on one line.
			this.str(JMLanguage.Korean, "%s CLUB의 가입 신청이 취소됩니다. \n계속하시겠습니까?");
			this.str(JMLanguage.English, "Your request to join CLUB %s will cancel. Do you wish to continue?");
			this.str(JMLanguage.Japanese, "%s CLUBの所属申請がキャンセルされます。 \nよろしいでしょうか？");
		}
	};
	
	public static JMString Club42 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "회원님은 다수의 신고로 인해 CLUB 가입이 제한됩니다.");
			this.str(JMLanguage.English, "You are restricted from joining a CLUB because other members have filed multiple reports against you.");
			this.str(JMLanguage.Japanese, "会員様は多くの報告により、CLUB所属が制限されています。");
		}
	};
	
	
	public static JMString Club43 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "업로드 된 포스팅이 없습니다.");
			this.str(JMLanguage.English, "It's awfully quiet here…");
			this.str(JMLanguage.Japanese, "投稿がありません");
		}
	};
	
	public static JMString Club44 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "글쓰기");
			this.str(JMLanguage.English, "Post");
			this.str(JMLanguage.Japanese, "書く");
		}
	};
	
	public static JMString Club45 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "공지");
			this.str(JMLanguage.English, "Announcement");
			this.str(JMLanguage.Japanese, "お知らせ");
		}
	};
	
	//Club46 미사용
	//Club47 미사용
	
	public static JMString Club48 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "톡톡 상세");
			this.str(JMLanguage.English, "Talk details");
			this.str(JMLanguage.Japanese, "CLUB管理");
		}
	};
	
	//Club49 미사용
	//Club50 미사용
	
	public static JMString Club51 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "게시글 신고");
			this.str(JMLanguage.English, "Report this posting");
			this.str(JMLanguage.Japanese, "報告する");
		}
	};
	
	public static JMString Club52 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "등록된 게시글이 없습니다.");
			this.str(JMLanguage.English, "It's awfully quiet here…");
			this.str(JMLanguage.Japanese, "投稿がありません。");
		}
	};
	
	/************************************
	 * Club53 미사용
	 ************************************/
	/************************************
	 * Club54 미사용
	 ************************************/
	/************************************
	 * Club55 미사용
	 ************************************/
	
	public static JMString Club56 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "게시글 수정");
			this.str(JMLanguage.English, "Edit Posting");
			this.str(JMLanguage.Japanese, "コメント修正");
		}
	};
	
	/************************************
	 * Club57 미사용
	 ************************************/
	public static JMString Club58 = new JMString()
	{
		{
			// English writes the limit as "2,000", while Korean and Japanese write "2000", so
			// searching for one form misses the other. Club65 and Club106 state the same limit.
			this.str(JMLanguage.Korean, "내용을 입력해 주세요. (필수, 2000자 이내)");
			this.str(JMLanguage.English, "Please enter your comment (required, max 2,000 characters)");
			this.str(JMLanguage.Japanese, "内容を入力してください。[必須]2000文字以内");
			
		}
	};
	
	public static JMString Club59 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "게시글 삭제");
			this.str(JMLanguage.English, "Delete Posting");
			this.str(JMLanguage.Japanese, "コメント削除");
		}
	};
	
	public static JMString Club60 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해당 게시글을 삭제하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to delete this Posting?");
			this.str(JMLanguage.Japanese, "削除しますか？");
		}
	};
	
	public static JMString Club61 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "삭제");
			this.str(JMLanguage.English, "Delete");
			this.str(JMLanguage.Japanese, "削除");
		}
	};
	
	public static JMString Club62_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "입력한 내용으로 수정하시겠습니까?");
			this.str(JMLanguage.English, "Continue with the changes?");
			this.str(JMLanguage.Japanese, "入力した内容で修正しますか？");
		}
	};
	public static JMString Club63 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "수정");
			this.str(JMLanguage.English, "Edit");
			this.str(JMLanguage.Japanese, "修正");
		}
	};
	
	public static JMString Club64 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "게시글 등록");
			this.str(JMLanguage.English, "Upload this Posting");
			this.str(JMLanguage.Japanese, "登録");
		}
	};
	
	public static JMString Club65 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "내용을 입력해 주세요. (필수, 2000자 이내)");
			this.str(JMLanguage.English, "Please enter your comment (required, max 2,000 characters)");
			// The Japanese here has a blank line (\n\n) before the limit. Club58 has no break at
			// that point and Club106 has one, so the three inputs' Japanese prompts are laid out
			// differently.
			this.str(JMLanguage.Japanese, "内容を入力してください。\n\n[必須]2000文字以内");
		}
	};
	
	public static JMString Club66 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "등록");
			this.str(JMLanguage.English, "Upload");
			this.str(JMLanguage.Japanese, "登録");
		}
	};
	
	public static JMString Club67 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "입력한 게시글을 등록 하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to upload this Posting?");
			this.str(JMLanguage.Japanese, "登録しますか？");
		}
	};
	
	public static JMString Club68 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 관리");
			this.str(JMLanguage.English, "CLUB Management");
			this.str(JMLanguage.Japanese, "クラブの管理");
		}
	};
	
	/**
	 * One %s placeholder. Through String.format any object fits it, so 24 and "24" both give "24
	 * Members". Korean and Japanese place it after the label and English before it.
	 */
	public static JMString Club69 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "멤버 수 %s");
			this.str(JMLanguage.English, "%s Members");
			this.str(JMLanguage.Japanese, "メンバー数%s");
		}
	};
	
	public static JMString Club70 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "%s 개설");
			this.str(JMLanguage.English, "Since %s");
			this.str(JMLanguage.Japanese, "%s 開設");
		}
	};
	
	
	public static JMString Club71 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "엠블럼 변경");
			this.str(JMLanguage.English, "Edit Emblem");
			this.str(JMLanguage.Japanese, "エンブレムの変更");
		}
	};
	
	public static JMString Club72	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "채널 커버 변경");
			this.str(JMLanguage.English, "Edit Channel Cover");
			this.str(JMLanguage.Japanese, "カバー画像の変更");
		}
	};
	
	public static JMString Club73	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "소개글 변경");
			this.str(JMLanguage.English, "Edit Description");
			this.str(JMLanguage.Japanese, "プロフィールの変更");
		}
	};
	
	public static JMString Club74	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 초대하기");
			this.str(JMLanguage.English, "Invite to CLUB");
			this.str(JMLanguage.Japanese, "CLUBを紹介する");
		}
	};
	
	public static JMString Club75	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "멤버 관리");
			this.str(JMLanguage.English, "Manage Members");
			this.str(JMLanguage.Japanese, "メンバー管理");
		}
	};
	
	public static JMString Club76	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청 관리");
			this.str(JMLanguage.English, "Application Management");
			this.str(JMLanguage.Japanese, "所属申請の管理");
		}
	};
	
	public static JMString Club77	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 히스토리");
			this.str(JMLanguage.English, "CLUB History");
			this.str(JMLanguage.Japanese, "CLUBのHistory");
		}
	};
	
	public static JMString Club78	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입 설정");
			this.str(JMLanguage.English, "CLUB Application Settings");
			this.str(JMLanguage.Japanese, "CLUBの所属設定");
		}
	};
	
	public static JMString Club79	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 리더 양도");
			this.str(JMLanguage.English, "Transfer CLUB Leadership");
			this.str(JMLanguage.Japanese, "CLUBのリーダー変更");
		}
	};
	
	public static JMString Club80	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 해체");
			this.str(JMLanguage.English, "Disband CLUB");
			this.str(JMLanguage.Japanese, "CLUBの削除");
		}
	};
	
	public static JMString Club81	 = new JMString()
	{
		{
			// Club71 and Club81 hold identical texts as separate objects. Club74 and Club108 are
			// another such pair.
			this.str(JMLanguage.Korean, "엠블럼 변경");
			this.str(JMLanguage.English, "Edit Emblem");
			this.str(JMLanguage.Japanese, "エンブレムの変更");
		}
	};
	
	/************************************
	 * Club82 미사용
	 ************************************/
	
	public static JMString Club83	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "엠블럼 업로드");
			this.str(JMLanguage.English, "Upload Emblem");
			this.str(JMLanguage.Japanese, "アップロード");
		}
	};
	
	/************************************
	 * Club84	미사용
	 ************************************/
	/************************************
	 * Club85	미사용
	 ************************************/
	/************************************
	 * Club86	미사용
	 ************************************/
	/************************************
	 * Club87	미사용
	 ************************************/
	/************************************
	 * Club88	미사용
	 ************************************/
	
	public static JMString Club89	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "엠블럼 삭제");
			this.str(JMLanguage.English, "Delete Emblem");
			this.str(JMLanguage.Japanese, "エンブレムをを削除する");
		}
	};
	
	public static JMString Club90	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "현재 등록된 엠블럼을 삭제하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to delete the current CLUB Emblem?");
			this.str(JMLanguage.Japanese, "エンブレムを削除しますか？");
		}
	};
	/************************************
	 * Club91	미사용
	 ************************************/
	/************************************
	 * Club92	미사용
	 ************************************/
	/************************************
	 * Club93	미사용
	 ************************************/
	
	
	public static JMString Club94	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "커버 이미지 업로드");
			this.str(JMLanguage.English, "Upload Cover Image");
			this.str(JMLanguage.Japanese, "アップロード");
		}
	};
	
	public static JMString Club95	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "커버 이미지 삭제");
			this.str(JMLanguage.English, "Delete Cover Image");
			this.str(JMLanguage.Japanese, "削除");
		}
	};
	
	
	/************************************
	 * Club96	미사용
	 ************************************/
	/************************************
	 * Club97	미사용
	 ************************************/
	/************************************
	 * Club98	미사용
	 ************************************/
	/************************************
	 * Club99	미사용
	 ************************************/
	/************************************
	 * Club100	미사용
	 ************************************/
	
	public static JMString Club101 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "현재 등록된 커버 이미지를 삭제하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to delete this cover image?");
			this.str(JMLanguage.Japanese, "カバー画像を削除しますか？");
		}
	};
	/************************************
	 * Club102	미사용
	 ************************************/
	/************************************
	 * Club103	미사용
	 ************************************/
	/************************************
	 * Club104	미사용
	 ************************************/
	
	public static JMString Club105_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 소개글은 언제든지 변경하실 수 있습니다.");
			this.str(JMLanguage.English, "CLUB Descriptions can be edited anytime.");
			this.str(JMLanguage.Japanese, "CLUBのプロフィールはいつでも変更が可能です。");
		}
	};
	
	
	public static JMString Club106 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "내용을 입력해 주세요. (필수, 2000자 이내)");
			this.str(JMLanguage.English, "Please enter CLUB description (required, max 2,000 characters)");
			this.str(JMLanguage.Japanese, "内容を入力してください。\n[必須]2000文字以内");
		}
	};
	
	/************************************
	 * Club107	미사용
	 ************************************/
	
	
	public static JMString Club108	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 초대하기");
			this.str(JMLanguage.English, "Invite to CLUB");
			this.str(JMLanguage.Japanese, "CLUBを紹介する");
		}
	};
	
	//Club109 미사용
	
	public static JMString Club110	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "URL 복사");
			this.str(JMLanguage.English, "Copy URL");
			this.str(JMLanguage.Japanese, "URLコピー");
		}
	};
	
	public static JMString Club111	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "URL 공유");
			this.str(JMLanguage.English, "Share URL");
			this.str(JMLanguage.Japanese, "URL共有");
		}
	};
	
	public static JMString Club112	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "URL이 복사되었습니다.");
			this.str(JMLanguage.English, "URL has been copied.");
			this.str(JMLanguage.Japanese, "URLがコピーされました。");
		}
	};
	
	public static JMString Club113	 = new JMString()
	{
		{
			// Two %s placeholders: the inviting user's name first and the club name second, in all
			// three languages. For example, "X" and "Y" give "X has invited you to CLUB Y. \n
			// Visit now!" The space after \n in the English is kept in the string.
			this.str(JMLanguage.Korean, "%s님이 당신을 %s CLUB으로 초대하셨습니다. \n지금 방문해 보세요!");
			this.str(JMLanguage.English, "%s has invited you to CLUB %s. \n Visit now!");
			this.str(JMLanguage.Japanese, "%s さんがあなたを %s CLUBに招待しました。\n今すぐ確認しよう！");
		}
	};
	
	//Club114 미사용
	
	public static JMString Club115	 = new JMString()
	{
		{
			// Two %d placeholders with a literal slash between them. For example, 12 and 30 give
			// "12/30 member". The word after the numbers stays the same whatever values are
			// passed.
			this.str(JMLanguage.Korean, "%d/%d 멤버");
			this.str(JMLanguage.English, "%d/%d member");
			this.str(JMLanguage.Japanese, "%d/%d メンバー");
		}
	};
	
	//Club116 미사용
	
	public static JMString Club117	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "멤버 자격 해지");
			this.str(JMLanguage.English, "Remove Member from CLUB");
			this.str(JMLanguage.Japanese, "メンバーから外す");
		}
	};
	
	public static JMString Club118	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 최대 멤버 수");
			this.str(JMLanguage.English, "CLUB Maximum Capacity");
			this.str(JMLanguage.Japanese, "CLUBの制限人数");
		}
	};
	
	public static JMString Club119	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB이 레벨업을 할수록 최대 멤버 수가 증가됩니다! \n자세한 내용은 FAQ를 참고하세요!");
			this.str(JMLanguage.English, "The maximum capacity of a CLUB will increase as it levels up.\nCheck our FAQ for details!");
			this.str(JMLanguage.Japanese, "CLUBがレベルアップするほど、\nメンバー上限数が増えます。\n詳しくはFAQでご確認いただけます。");
		}
	};
	
	public static JMString Club120	 = new JMString()
	{
		{
			// One %s placeholder, naming the member. The English and Japanese texts keep a space
			// after \n.
			this.str(JMLanguage.Korean, "자격 해지를 위해 사유를 입력해 주세요.\n해지 사유는 %s님에게 전달됩니다.");
			this.str(JMLanguage.English, "Enter reason of displacement. \n It will be sent to %s.");
			this.str(JMLanguage.Japanese, "メンバーから外す理由を入力してください。\n 理由は%s さんに通告されます。");
		}
	};
	
	public static JMString Club121	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해지 사유를 입력해 주세요. (필수, 100자 이내)");
			this.str(JMLanguage.English, "Please provide the reason for removing (required, max 100 characters)");
			this.str(JMLanguage.Japanese, "メンバから外す理由を入力してください。(必須、100文字以内)");
		}
	};
	
	public static JMString Club122	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해지");
			this.str(JMLanguage.English, "Remove from CLUB");
			this.str(JMLanguage.Japanese, "所属申請の管理");
		}
	};
	
	public static JMString Club123	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청 관리");
			this.str(JMLanguage.English, "Manage Applications");
			this.str(JMLanguage.Japanese, "所属申請管理");
		}
	};
	
	public static JMString Club124_1	 = new JMString()
	{
		{
			// The period is one month in Korean and Japanese and 30 days in English. Changing it
			// means rewording all three lines here and in Club124_2.
			this.str(JMLanguage.Korean, "1달 이내의 가입신청 이력을 확인할 수 있습니다.");
			this.str(JMLanguage.English, "You can review the CLUB application history of the last 30 days.");
			this.str(JMLanguage.Japanese, "1カ月以内の所属申請の履歴を確認できます。");
		}
	};
	
	public static JMString Club124_2	 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "1달 이내에 처리되지 않은 가입신청은 자동으로 거절됩니다.");
			this.str(JMLanguage.English, "Applications that have not been processed in 30 days will automatically be rejected.");
			this.str(JMLanguage.Japanese, "1カ月以内に処理されていない所属申請は自動で削除されます。");
		}
	};
	
	public static JMString Club124_3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 멤버 정원 초과로 가입 승인을 할 수 없습니다.");
			this.str(JMLanguage.English, "Your CLUB has reached its maximum capacity and you may not accept any more members.");
			this.str(JMLanguage.Japanese, "クラブメンバーの定員オーバーで入会承認ができません。");
		}
	};
	
	/************************************
	 * Club125	미사용
	 ************************************/
	
	public static JMString Club125_1	 = new JMString()
	{
		{
			// "yyyy/MM/dd" is written literally in every language, next to one %s. To a %-style
			// formatter those letters are plain text, and only %s takes an argument. Keep both in
			// the same place when editing any one language.
			this.str(JMLanguage.Korean, "가입신청: yyyy/MM/dd (%s)");
			this.str(JMLanguage.English, "Applied on : yyyy/MM/dd (%s)");
			this.str(JMLanguage.Japanese, "所属申請: yyyy/MM/dd (%s)");
		}
	};
	
	
	public static JMString Club127 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "대기 중");
			this.str(JMLanguage.English, "Waiting");
			this.str(JMLanguage.Japanese, "承認待ち");
		}
	};
	
	public static JMString Club128 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "승인");
			this.str(JMLanguage.English, "Confirm");
			this.str(JMLanguage.Japanese, "承認");
		}
	};
	
	public static JMString Club129 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "거절");
			this.str(JMLanguage.English, "Reject");
			this.str(JMLanguage.Japanese, "却下");
		}
	};
	
	//Club130 미사용
	
	public static JMString Club131 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청 상세");
			this.str(JMLanguage.English, "CLUB Application Details");
			this.str(JMLanguage.Japanese, "所属申請の詳細");
		}
	};
	
	public static JMString Club132_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "에브리싱 가입일 %s");
			this.str(JMLanguage.English, "Joined everysing on : %s");
			this.str(JMLanguage.Japanese, "everysing登録日 %s");
		}
	};
	
	public static JMString Club132_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입신청일 %s");
			this.str(JMLanguage.English, "Applied to this CLUB on: %s");
			this.str(JMLanguage.Japanese, "CLUB所属申請日 %s");
		}
	};
	
	public static JMString Club133 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청 승인");
			this.str(JMLanguage.English, "Accept Application");
			this.str(JMLanguage.Japanese, "所属申請を許可");
		}
	};
	
	public static JMString Club134 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "가입신청 거절");
			this.str(JMLanguage.English, "Reject Application");
			this.str(JMLanguage.Japanese, "所属申請を却下");
		}
	};
	
	public static JMString Club135 = new JMString()
	{
		{
			// The leading "!" is part of the Korean and English texts only.
			this.str(JMLanguage.Korean, "! 가입신청이 취소되었습니다.");
			this.str(JMLanguage.English, "! Application has been cancelled.");
			this.str(JMLanguage.Japanese, "所属申請をキャンセルしました。");
		}
	};
	
	public static JMString Club136 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "취소된 가입신청");
			this.str(JMLanguage.English, "Cancelled Application");
			this.str(JMLanguage.Japanese, "キャンセルされた所属申請");
		}
	};
	public static JMString Club137 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "취소된 가입신청입니다.");
			this.str(JMLanguage.English, "This application had been cancelled.");
			this.str(JMLanguage.Japanese, "キャンセルされた所属申請です。");
		}
	};
	public static JMString Club138 = new JMString()
	{
		{
			// Same texts as Club134, as a separate object.
			this.str(JMLanguage.Korean, "가입신청 거절");
			this.str(JMLanguage.English, "Reject Application");
			this.str(JMLanguage.Japanese, "所属申請を却下");
		}
	};
	
	public static JMString Club140 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "거절 사유를 입력해 주세요. (필수, 300자 이내)");
			this.str(JMLanguage.English, "Please provide the reason for rejection (required, max 300 characters)");
			this.str(JMLanguage.Japanese, "却下の理由を入力してください。(必須、300文字以内)");
		}
	};
	
	public static JMString Club141 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "거절");
			this.str(JMLanguage.English, "Reject");
			this.str(JMLanguage.Japanese, "却下");
		}
	};
	
	public static JMString Club142 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "거절된 가입신청입니다.");
			this.str(JMLanguage.English, "This application had been rejected.");
			this.str(JMLanguage.Japanese, "却下した所属申請です。");
		}
	};
	
	
	public static JMString Club143 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "승인된 가입신청입니다.");
			this.str(JMLanguage.English, "This application had been accepted.");
			this.str(JMLanguage.Japanese, "承認した所属申請です。");
		}
	};
	
	/************************************
	 * Club144 미사용
	 ************************************/
	/************************************
	 * Club145 미사용
	 ************************************/
	/************************************
	 * Club146 미사용
	 ************************************/
	/************************************
	 * Club147 미사용
	 ************************************/
	/************************************
	 * Club148 미사용
	 ************************************/
	
	public static JMString Club149 = new JMString()
	{
		{
			// Two %s placeholders around a literal ">", in the same order in all three languages.
			// For example, "Public CLUB" and "Private CLUB" give "CLUB Application Settings have
			// been changed. Public CLUB > Private CLUB".
			this.str(JMLanguage.Korean, "CLUB 가입 설정이 변경되었습니다. %s > %s");
			this.str(JMLanguage.English, "CLUB Application Settings have been changed. %s > %s");
			this.str(JMLanguage.Japanese, "CLUBの所属設定が変更されました。 %s > %s");
		}
	};
	
	public static JMString Club150 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 엠블럼이 변경되었습니다.");
			this.str(JMLanguage.English, "CLUB Emblem has been changed.");
			this.str(JMLanguage.Japanese, "CLUBのエンブレムが変更されました。");
		}
	};
	
	/************************************
	 * Club151 미사용
	 ************************************/
	
	public static JMString Club152_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "사유: %s");
			this.str(JMLanguage.English, "Reason: %s");
			this.str(JMLanguage.Japanese, "理由: %s");
		}
	};
	
	/************************************
	 * Club153 미사용
	 ************************************/
	
	public static JMString Club154 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입 설정");
			this.str(JMLanguage.English, "CLUB Application Settings");
			this.str(JMLanguage.Japanese, "CLUBのタイプ設定");
		}
	};
	
	/************************************
	 * Club155 미사용
	 ************************************/

	public static JMString Club156 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "공개 CLUB");
			this.str(JMLanguage.English, "Public CLUB");
			this.str(JMLanguage.Japanese, "CLUB(公開タイプ)");
		}
	};
	
	public static JMString Club157 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "공개 CLUB은 별도의 가입 승인 절차 없이 새로운 멤버가 자유롭게 가입할 수 있습니다");
			this.str(JMLanguage.English, "Public CLUBs can be freely joined by everyone.");
			this.str(JMLanguage.Japanese, "CLUB(公開タイプ)は申請の許可なしで新しいメンバーが自由に所属することが可能です。");
		}
	};
	
	public static JMString Club158 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "허가제 CLUB");
			this.str(JMLanguage.English, "Private CLUB");
			this.str(JMLanguage.Japanese, "CLUB(承認タイプ)");
		}
	};

	public static JMString Club159 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "허가제 CLUB은 CLUB 리더의 승인이 있어야만 새로운 멤버가 가입할 수 있습니다.");
			this.str(JMLanguage.English, "Private CLUBS can only be joined after obtaining CLUB Leader's approval.");
			this.str(JMLanguage.Japanese, "CLUB(承認タイプ)はCLUBリーダーの承認が必要です。");
		}
	};
	
	public static JMString Club160 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 가입 설정 변경");
			this.str(JMLanguage.English, "Edit CLUB Application Settings");
			this.str(JMLanguage.Japanese, "CLUB所属設定の変更");
		}
	};
	
	public static JMString Club161 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB을 '허가제 CLUB'으로 변경 하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to change this CLUB to a Private CLUB?");
			this.str(JMLanguage.Japanese, "CLUB(承認タイプ)に変更しますか？");
		}
	};
	
	public static JMString Club162 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "변경");
			this.str(JMLanguage.English, "Change");
			this.str(JMLanguage.Japanese, "変更");
		}
	};
	
	public static JMString Club163 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB을 '공개 CLUB'으로 변경하시겠습니까? \n현재 대기중인 가입신청이 있다면 모두 취소되며, 신청자에게 변경 사항에 대한 알림을 발송합니다.");
			this.str(JMLanguage.English, "Do you want to change this CLUB to a Public CLUB? \nAll pending applications will be cancelled, and all applicants will be notified of the change.");
			this.str(JMLanguage.Japanese, "CLUBを公開に変更しますか？ 承認待ちの所属申請はすべて削除され、申請者の変更内容が通知されます。");
		}
	};
	
	public static JMString Club164 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 리더 양도");
			this.str(JMLanguage.English, "Transfer CLUB Leadership");
			this.str(JMLanguage.Japanese, "リーダー変更");
		}
	};
	
	public static JMString Club166_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 멤버에게만 CLUB 리더 자격을 양도할 수 있습니다.");
			this.str(JMLanguage.English, "CLUB Leadership can only be transferred to a CLUB Member.");
			this.str(JMLanguage.Japanese, "CLUBメンバー内でリーダーを変更することができます。");
		}
	};
	
	public static JMString Club166_2 = new JMString()
	{
		{
			// Both figures, one week and 10 postings, are written into each language separately. A
			// change to either one means editing three lines, and Club166_3's once-a-month wording
			// is stated the same way.
			this.str(JMLanguage.Korean, "에브리싱 가입 후 1주일이 지나고 10개 이상의 포스팅을 작성한 사용자만 리더 자격을 양도받을 수 있습니다.");
			this.str(JMLanguage.English, "CLUB Leadership can only be transferred to a CLUB Member who has been a member of everysing for more than 1 week and and has uploaded more than 10 Postings.");
			this.str(JMLanguage.Japanese, "everysingに登録後、1週間が経過し、 10個以上の投稿があるユーザーのみリーダーの資格があります。");
		}
	};
	
	public static JMString Club166_3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "양도는 월 1회만 가능합니다.");
			this.str(JMLanguage.English, "CLUB Leadership can only be transferred once every month.");
			this.str(JMLanguage.Japanese, "リーダーの変更は月に1回のみ可能です。");
		}
	};
	
	public static JMString Club167_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "마지막 변경일");
			this.str(JMLanguage.English, "Most recent transfer date");
			this.str(JMLanguage.Japanese, "最終変更日");
		}
	};
	
	public static JMString Club167_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "변경 가능");
			this.str(JMLanguage.English, "Transfer available");
			this.str(JMLanguage.Japanese, "変更可能");
		}
	};
	
	public static JMString Club167_3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "변경 불가");
			this.str(JMLanguage.English, "Transfer unavailable");
			this.str(JMLanguage.Japanese, "変更不可");
		}
	};
	
	/************************************
	 * Club168 미사용
	 ************************************/
	
	public static JMString Club169 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 리더 자격을 양도할 수 있는 CLUB 멤버가 없습니다.");
			this.str(JMLanguage.English, "None of the current CLUB Members are qualified to become a new CLUB Leader.");
			this.str(JMLanguage.Japanese, "条件を満たすメンバーがいません。");
		}
	};
	
	/************************************
	 * Club170 미사용
	 ************************************/
	
	public static JMString Club171 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "양도");
			this.str(JMLanguage.English, "Transfer Leadership");
			this.str(JMLanguage.Japanese, "譲渡");
		}
	};
	
	public static JMString Club172 = new JMString()
	{
		{
			// Same texts as Club80, as a separate object.
			this.str(JMLanguage.Korean, "CLUB 해체");
			this.str(JMLanguage.English, "Disband CLUB");
			this.str(JMLanguage.Japanese, "CLUBの削除");
		}
	};
	
	public static JMString Club173_1 = new JMString()
	{
		{
			// The waiting period is "1주일" in Korean, "7 days" in English and "1週間" in Japanese.
			// Club173_2 and Club176_3 repeat it, and Club176_3's Korean writes it as "7일". A
			// change to the period touches all of these lines.
			this.str(JMLanguage.Korean, "CLUB 해체는 결정한 날로부터 1주일 뒤에 진행됩니다.");
			this.str(JMLanguage.English, "CLUB will be disbanded 7 days after the CLUB Leader chooses to do so from CLUB Management.");
			this.str(JMLanguage.Japanese, "CLUBの削除は、申込日から1週間後に実施されます。");
		}
	};
	
	public static JMString Club173_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "1주일 내에는 언제든 해체를 취소할 수 있습니다.");
			this.str(JMLanguage.English, "CLUB Leader may reverse this decision at any time during this period and cancel disbandment.");
			this.str(JMLanguage.Japanese, "1週間以内は削除をキャンセルすることができます。");
		}
	};
	
	public static JMString Club173_3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 해체 시 CLUB의 레벨 정보가 삭제되며, 모든 톡톡 내역이 소멸됩니다.");
			this.str(JMLanguage.English, "All CLUB Level information and contents of Talk will be deleted when the CLUB is disbanded.");
			this.str(JMLanguage.Japanese, "CLUB情報はすべて削除されます。ご注意ください。");			
		}
	};
	
	public static JMString Club174_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 해체 요청 중");
			this.str(JMLanguage.English, "CLUB Disbandment in progress");
			this.str(JMLanguage.Japanese, "CLUBの削除申請中");
		}
	};
	
	public static JMString Club174_2 = new JMString()
	{
		{
			// One %s placeholder, in the same spot in all three languages. Club174_3 and Club152_2
			// are built the same way.
			this.str(JMLanguage.Korean, "요청일: %s");
			this.str(JMLanguage.English, "Requested : %s");
			this.str(JMLanguage.Japanese, "要請日: %s");
		}
	};
	
	public static JMString Club174_3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해체 예정일: %s");
			this.str(JMLanguage.English, "Finalized : %s");
			this.str(JMLanguage.Japanese, "削除予定日: %s");
		}
	};
	
	public static JMString Club175 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 해체 취소");
			this.str(JMLanguage.English, "Cancel Removal");
			this.str(JMLanguage.Japanese, "CLUB削除をキャンセル");
		}
	};
	
	/************************************
	 * Club176_1 미사용
	 ************************************/
	
	public static JMString Club176_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "입력한 메시지는 모든 CLUB 멤버에게 전달됩니다.");
			this.str(JMLanguage.English, "The message to be typed below will be displayed to all CLUB Members.");
			this.str(JMLanguage.Japanese, "入力したメッセージはすべてのCLUBメンバーに送信されます。");
		}
	};
	
	public static JMString Club176_3 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "7일 이내에는 CLUB 해체를 취소할 수 있습니다.");
			this.str(JMLanguage.English, "You may cancel disbandment at any time within 7 days.");
			this.str(JMLanguage.Japanese, "1週間以内はCLUBの削除をキャンセルすることができます。");
		}
	};
	
	public static JMString Club177 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해체 사유를 입력해 주세요. (필수, 300자 이내)");
			this.str(JMLanguage.English, "Please provide a final message for your CLUB Members (required, max 300 characters)");
			this.str(JMLanguage.Japanese, "削除メッセージを入力をしてください。\n[必須]300文字以内");
		}
	};
	
	public static JMString Club178 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해체");
			this.str(JMLanguage.English, "Disband CLUB");
			this.str(JMLanguage.Japanese, "削除");
		}
	};
	
	public static JMString Club179 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "요청한 CLUB 해체를 취소하시겠습니까?");
			this.str(JMLanguage.English, "Do you want to cancel disbandment of CLUB?");
			this.str(JMLanguage.Japanese, "CLUBの削除をキャンセルしますか？");
		}
	};
	
	public static JMString Club180 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해체 취소");
			this.str(JMLanguage.English, "Cancel Disbandment");
			this.str(JMLanguage.Japanese, "削除をキャンセル");
		}
	};
	
	public static JMString Club180_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "해체되어 접근할 수 없는 CLUB입니다.");
			this.str(JMLanguage.English, "This CLUB has been disbanded and cannot be accessed.");
			this.str(JMLanguage.Japanese, "削除された為、参加できないCLUBです。");
		}
	};
	
	public static JMString Club181 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 정보");
			this.str(JMLanguage.English, "CLUB Information");
			this.str(JMLanguage.Japanese, "CLUBの情報");
		}
	};
	
	public static JMString Club182 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "내 가입일");
			this.str(JMLanguage.English, "CLUB Member since:");
			this.str(JMLanguage.Japanese, "所属日");
		}
	};
	
	public static JMString Club183 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "멤버 초대하기");
			this.str(JMLanguage.English, "Invite Member");
			this.str(JMLanguage.Japanese, "メンバーに招待する");
		}
	};
	
	public static JMString Club184 = new JMString()
	{
		{
			// Same texts as Club77, as a separate object.
			this.str(JMLanguage.Korean, "CLUB 히스토리");
			this.str(JMLanguage.English, "CLUB History");
			this.str(JMLanguage.Japanese, "CLUBのHistory");
		}
	};
	
	public static JMString Club185 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 탈퇴");
			this.str(JMLanguage.English, "Leave CLUB");
			this.str(JMLanguage.Japanese, "CLUBを退会");
		}
	};
	
	/**
	 * Same texts as Club185, as a separate object.
	 */
	public static JMString Club186 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 탈퇴");
			this.str(JMLanguage.English, "Leave CLUB");
			this.str(JMLanguage.Japanese, "CLUBを退会");
		}
	};
	
	public static JMString Club187_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 탈퇴는 즉시 가능합니다.");
			this.str(JMLanguage.English, "You may leave the CLUB at any time.");
			this.str(JMLanguage.Japanese, "随時CLUBの退会ができます。");
		}
	};
	
	public static JMString Club187_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "CLUB 정책에 따라 재 가입이 제한될 수 있습니다.");
			this.str(JMLanguage.English, "You may be barred from re-joining this CLUB in the future.");
			this.str(JMLanguage.Japanese, "CLUBの設定によっては、再所属ができない場合があります。");
		}
	};
	
	public static JMString Club188_1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "확인 버튼 선택 시 바로 탈퇴 처리가 완료됩니다.");
			this.str(JMLanguage.English, "You will immediately leave the CLUB upon clicking 'Leave CLUB.'");
			this.str(JMLanguage.Japanese, "確認ボタンを選択した後、退会が完了します。");
		}
	};
	
	public static JMString Club188_2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "탈퇴 사유는 CLUB 히스토리를 통해 모든 CLUB 멤버가 확인할 수 있습니다.");
			this.str(JMLanguage.English, "Your reason for leaving the CLUB can be viewed by the remaining CLUB Members in CLUB History.");
			this.str(JMLanguage.Japanese, "退会理由はCLUBのヒストリーを通してCLUBメンバーに共有されます。");
		}
	};
	
	public static JMString Club189 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "탈퇴 사유를 입력해 주세요. (필수, 100자 이내)");
			this.str(JMLanguage.English, "Reason for leaving. (Mandatory, within 100 letters)");
			this.str(JMLanguage.Japanese, "退会理由を入力してください。\n[必須]100文字以内");
		}
	};
	
	public static JMString Club190 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "탈퇴");
			this.str(JMLanguage.English, "Leave CLUB");
			this.str(JMLanguage.Japanese, "退会");
		}
	};
	
	public static JMString Posting_List1 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "인기순");
			this.str(JMLanguage.English, "By Popularity");
			this.str(JMLanguage.Japanese, "人気順");
		}
	};
	
	public static JMString Posting_List2 = new JMString()
	{
		{
			this.str(JMLanguage.Korean, "최신순");
			this.str(JMLanguage.English, "By Date");
			this.str(JMLanguage.Japanese, "最新順");
		}
	};
}
