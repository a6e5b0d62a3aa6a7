package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;
import com.sm1.EverySing.lib.manager.Manager_Pref;

/**
 * Localized UI strings, one public static JMString per message. Each field is an anonymous
 * subclass whose instance initializer calls str(language, text) once per language, so each field
 * is its own anonymous class. All fields are built in declaration order when the class is first
 * initialized. They are not final, so an assignment anywhere replaces the object for every later
 * reader. Name prefixes (Main, Channel, Star, Point, Item_Shop, Vip, Feed, Record, Audition,
 * Event, Setting) group messages by screen.
 */
public class LSA2$My {
	public static JMString Main11 = new JMString() { { str(JMLanguage.Korean, "내 활동"); str(JMLanguage.English, "My Activities"); str(JMLanguage.Japanese, "MY活動"); } };
	public static JMString Main16 = new JMString() { { str(JMLanguage.Korean, "공지&뉴스"); str(JMLanguage.English, "Announcements & News"); str(JMLanguage.Japanese, "お知らせ＆ニュース"); } };
	public static JMString Main17 = new JMString() { { str(JMLanguage.Korean, "알림"); str(JMLanguage.English, "Notifications"); str(JMLanguage.Japanese, "Notifications"); } };
	/**
	 * The \n splits the English and Japanese text into two lines, while Korean stays on one.
	 */
	public static JMString Main18 = new JMString() { { str(JMLanguage.Korean, "변경 사항이 저장되지 않았습니다. 취소하시겠습니까?"); str(JMLanguage.English, "The changes have not been saved. \nDo you want to continue without saving?"); str(JMLanguage.Japanese, "変更が完了していません。\n保存せず、前のページに戻りますか？"); }};
	/**
	 * Korean and English match Channel11_9, but the Japanese differs ("取消" here, "キャンセル" there),
	 * so the two cannot be merged without changing one of them.
	 */
	public static JMString Main20 = new JMString() { { str(JMLanguage.Korean, "취소"); str(JMLanguage.English, "Cancel"); str(JMLanguage.Japanese, "取消"); } };
	/**
	 * First half of a sentence that Main22_2 finishes. Each language ends this half with a
	 * connective ("and", "하고", "して"), so neither field reads as a full sentence alone; edit both
	 * together.
	 */
	public static JMString Main22_1 = new JMString() { { str(JMLanguage.Korean, "에브리싱에 로그인 하고"); str(JMLanguage.English, "Log in to everysing and"); str(JMLanguage.Japanese, "everysingにログインして"); } };
	public static JMString Main22_2 = new JMString() { { str(JMLanguage.Korean, "다양한 나만의 기능을 사용해보세요!"); str(JMLanguage.English, "get access to personalized features!"); str(JMLanguage.Japanese, "様々な機能を体感しよう！"); } };

	public static JMString Channel6 = new JMString() { { str(JMLanguage.Korean, "팔로잉"); str(JMLanguage.English, "Following"); str(JMLanguage.Japanese, "フォロー"); } };
	public static JMString Channel11 = new JMString() { { str(JMLanguage.Korean, "듀엣 참여"); str(JMLanguage.English, "Join a DUET"); str(JMLanguage.Japanese, "Duet参加"); } };
	public static JMString Channel11_1 = new JMString() { { str(JMLanguage.Korean, "반주음"); str(JMLanguage.English, "Tracks"); str(JMLanguage.Japanese, "伴奏音"); } };
	public static JMString Channel11_2 = new JMString() { { str(JMLanguage.Korean, "저작권 문제 또는 그 외 이슈로 가창할 수 없는 곡입니다."); str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues."); str(JMLanguage.Japanese, "著作権またはその他理由で歌唱できない曲です。"); } };
	/**
	 * Korean matches Main17, while English and Japanese differ. These are independent objects.
	 */
	public static JMString Channel11_3 = new JMString() { { str(JMLanguage.Korean, "알림"); str(JMLanguage.English, "ALERT"); str(JMLanguage.Japanese, "お知らせ"); } };
	public static JMString Channel11_4 = new JMString() { { str(JMLanguage.Korean, "해당 반주음은 저작권 보호 정책을 위반하여 블라인드 처리 되었습니다.\n\n삭제 하시겠습니까?"); str(JMLanguage.English, "Your custom track has been suspected of copyright infringement and has been made unavailable.\n\nDo you want to delete this track?"); str(JMLanguage.Japanese, "該当伴奏音は著作権侵害の可能性があり、\nブラインド処理されました。"); } };
	/**
	 * First half of a two-part line shown with Channel11_6. The languages split it at different
	 * points: English puts "*View our" here and the policy name in the second part, while Korean
	 * and Japanese put the policy name here and only a link label in the second. Translate the two
	 * fields as one sentence.
	 */
	public static JMString Channel11_5 = new JMString() { { str(JMLanguage.Korean, "*저작권 보호 정책"); str(JMLanguage.English, "*View our"); str(JMLanguage.Japanese, "*著作権保護ポリシー"); } };
	public static JMString Channel11_6 = new JMString() { { str(JMLanguage.Korean, "바로가기 >>"); str(JMLanguage.English, "Copyright Policy >>"); str(JMLanguage.Japanese, "詳しく＞＞"); } };
	/**
	 * First half of a two-part line shown with Channel11_8, split like Channel11_5/11_6. English
	 * uses a short question here, while Korean and Japanese start a phrase that the second part
	 * finishes.
	 */
	public static JMString Channel11_7 = new JMString() { { str(JMLanguage.Korean, "*블라인드 해제 요청 등 추가"); str(JMLanguage.English, "*Questions?"); str(JMLanguage.Japanese, "*ブラインド解除要請などの追加"); } };
	public static JMString Channel11_8 = new JMString() { { str(JMLanguage.Korean, "문의하기 >>"); str(JMLanguage.English, "Contact us >>"); str(JMLanguage.Japanese, "お問い合わせ＞＞"); } };
	public static JMString Channel11_9 = new JMString() { { str(JMLanguage.Korean, "취소"); str(JMLanguage.English, "Cancel"); str(JMLanguage.Japanese, "キャンセル"); } };
	public static JMString Channel11_10 = new JMString() { { str(JMLanguage.Korean, "삭제"); str(JMLanguage.English, "Confirm"); str(JMLanguage.Japanese, "削除"); } };
	/**
	 * Only the Japanese text has \n breaks, so its line wrapping is fixed by the string while
	 * Korean and English wrap wherever the view wraps them.
	 */
	public static JMString Channel11_12 = new JMString() { { str(JMLanguage.Korean, "전 세계 사람들이 부를 수 있게 본인의 곡을 업로드 해보세요."); str(JMLanguage.English, "Create your own custom karaoke tracks and share them with the world!"); str(JMLanguage.Japanese, "everysingユーザーが\n歌えるように自分の曲を\nアップロードしよう。"); } };
	public static JMString Channel11_13 = new JMString() { { str(JMLanguage.Korean, "*에브리싱 홈페이지에서 업로드할 수 있습니다.\nwww.singing-app.example"); str(JMLanguage.English, "*To create and share custom tracks, visit\n\nwww.singing-app.example"); str(JMLanguage.Japanese, "*everysingホームページにてアップロードができます。\nwww.singing-app.example");} };
	/**
	 * As in Channel11_12, only Japanese carries hard line breaks.
	 */
	public static JMString Channel11_14 = new JMString() { { str(JMLanguage.Korean, "클럽 멤버가 업로드한 곡을 볼 수 있습니다."); str(JMLanguage.English, "Check out the custom tracks of Club Members!"); str(JMLanguage.Japanese, "CLUBメンバーが\nアップロードした曲が\n視聴できます。"); } };
	public static JMString Channel11_15 = new JMString() { { str(JMLanguage.Korean, "*에브리싱 홈페이지에서 업로드할 수 있습니다.\n\nwww.singing-app.example"); str(JMLanguage.English, "*To create and share custom tracks, visit\nwww.singing-app.example"); str(JMLanguage.Japanese, "*everysingホームページにてアップロードができます。\nwww.singing-app.example");} };
	public static JMString Channel11_17 = new JMString() { { str(JMLanguage.Korean, "저작권 이슈 확인 중 입니다."); str(JMLanguage.English, "This track is being checked for copyright issues."); str(JMLanguage.Japanese, "著作権を確認中です。"); } };
	public static JMString Channel11_18 = new JMString() { { str(JMLanguage.Korean, "저작권 이슈로 가창할 수 없습니다."); str(JMLanguage.English, "This track has been made unavailable due to a copyright claim."); str(JMLanguage.Japanese, "著作権の理由により歌唱できません。"); } };
	public static JMString Channel11_19 = new JMString() { { str(JMLanguage.Korean, "저작권 또는 그 외 이슈로 가창할 수 없습니다."); str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues."); str(JMLanguage.Japanese, "著作権またはその他理由で歌唱できません。"); } };
	public static JMString Channel11_20 = new JMString() { { str(JMLanguage.Korean, "에브리싱 정책에 적합하지 않은 곡으로 가창할 수 없습니다."); str(JMLanguage.English, "This track has been made unavailable according to everysing policy."); str(JMLanguage.Japanese, "EVERYSING政策に合わない曲のため、歌唱できません。"); } };
	public static JMString Channel11_21 = new JMString() { { str(JMLanguage.Korean, "반주음이 삭제되어 가창할 수 없습니다."); str(JMLanguage.English, "This track has been made unavailable because it was deleted."); str(JMLanguage.Japanese, "伴奏音が削除され歌唱できません。"); } };
	public static JMString Channel11_22 = new JMString() { { str(JMLanguage.Korean, "저작권 침해가 의심되어 확인 중입니다. \n반주음을 삭제 하시겠습니까?"); str(JMLanguage.English, "This track is being checked for copyright issues. Do you want to delete this track?"); str(JMLanguage.Japanese, "著作権侵害の恐れがあり、確認中です。\n伴奏音を削除しますか？"); } };
	public static JMString Channel11_23 = new JMString() { { str(JMLanguage.Korean, "저작권 침해가 확인되어 블라인드 처리 되었습니다. \n반주음을 삭제 하시겠습니까?"); str(JMLanguage.English, "Your custom track has been confirmed of copyright infringement and has been made unavailable.\n\nDo you want to delete this track?"); str(JMLanguage.Japanese, "著作権侵害が確認され、ブラインド処理されました。\n伴奏音を削除しますか？"); } };
	public static JMString Channel11_24 = new JMString() { { str(JMLanguage.Korean, "해당 반주음은 저작권 침해 또는 그 외 이슈로 블라인드 처리 되었습니다.\n\n삭제 하시겠습니까?"); str(JMLanguage.English, "This track has been made unavailable due to a copyright claim or other issues.\n\nDo you want to delete this track?"); str(JMLanguage.Japanese, "該当伴奏音は著作権侵害またはその他理由でブラインド処理されました。\n\n削除しますか？"); } };
	/**
	 * One %s for the reason. Korean and Japanese put it first, English after "due to". The
	 * argument must read correctly in each of those positions.
	 */
	public static JMString Channel11_25 = new JMString() { { str(JMLanguage.Korean, "%s 이슈로 블라인드 처리 되었습니다.\n반주음을 삭제 하시겠습니까?"); str(JMLanguage.English, "This track has been made unavailable due to %s. Do you want to delete this track?"); str(JMLanguage.Japanese, "%sの理由でブラインド処理されました。\n伴奏音を削除しますか？"); } };
	public static JMString Channel11_26 = new JMString() { { str(JMLanguage.Korean, "반주음 업로더에 의해 반주음이 삭제되어 가창할 수 없습니다. \n삭제 하시겠습니까?"); str(JMLanguage.English, "This track has been made unavailable because it was deleted by the uploader.  Do you want to delete this track?"); str(JMLanguage.Japanese, "伴奏音投稿者により伴奏音が削除され歌唱できません。\n削除しますか？"); } };
	
	public static JMString Channel14 = new JMString() { { str(JMLanguage.Korean, "프로필 사진 설정"); str(JMLanguage.English, "Profile Picture Settings"); str(JMLanguage.Japanese, "プロフィール画像を設定"); } };
	public static JMString Channel15 = new JMString() { { str(JMLanguage.Korean, "사진 선택"); str(JMLanguage.English, "Select Picture"); str(JMLanguage.Japanese, "画像を選択"); } };
	public static JMString Channel15_1 = new JMString() { { str(JMLanguage.Korean, "알 수 없는 이유로 사진 변경에 실패했습니다."); str(JMLanguage.English, "Picture change failed due to an unkonwn issue."); str(JMLanguage.Japanese, "不明なエラーで写真変更ができませんでした。"); } };
	public static JMString Channel16 = new JMString() { { str(JMLanguage.Korean, "프로필 사진 삭제"); str(JMLanguage.English, "Delete Picture"); str(JMLanguage.Japanese, "プロフィール画像を削除"); } };
	public static JMString Channel17 = new JMString() { { str(JMLanguage.Korean, "사진 미리보기"); str(JMLanguage.English, "Preview"); str(JMLanguage.Japanese, "画像のプレビュー"); } };
	public static JMString Channel19 = new JMString() { { str(JMLanguage.Korean, "커버 사진 설정"); str(JMLanguage.English, "Choose Cover Image"); str(JMLanguage.Japanese, "カバー画像を設定"); } };
	public static JMString Channel20 = new JMString() { { str(JMLanguage.Korean, "사진 선택"); str(JMLanguage.English, "Select Image"); str(JMLanguage.Japanese, "画像を選択"); } };
	public static JMString Channel21 = new JMString() { { str(JMLanguage.Korean, "커버 사진 삭제"); str(JMLanguage.English, "Delete Image"); str(JMLanguage.Japanese, "カバー画像を削除"); } };
	public static JMString Channel22 = new JMString() { { str(JMLanguage.Korean, "커버 사진 미리보기"); str(JMLanguage.English, "Preview"); str(JMLanguage.Japanese, "カバー画像のプレビュー"); } };


	public static JMString Channel26 = new JMString() { { str(JMLanguage.Korean, "닉네임"); str(JMLanguage.English, "Nickname"); str(JMLanguage.Japanese, "ニックネーム"); } };
	public static JMString Channel27 = new JMString() { { str(JMLanguage.Korean, "닉네임을 입력해 주세요."); str(JMLanguage.English, "Please enter a Nickname"); str(JMLanguage.Japanese, "ニックネームを入力してください。"); } };
	/**
	 * The limits 3 and 20 appear as literal text in all three languages. Changing the limit means
	 * editing every string.
	 */
	public static JMString Channel28 = new JMString() { { str(JMLanguage.Korean, "! 닉네임은 3~20자 이내의 한글, 영문, 숫자만 입력 가능합니다."); str(JMLanguage.English, "! Your nickname must be 3~20 characters long and can only be in Korean, English, and numbers."); str(JMLanguage.Japanese, "！ニックネームは3～20文字以内のひらがな名、漢字、英数記号のみ使用可。"); } };
	public static JMString Channel29 = new JMString() { { str(JMLanguage.Korean, "내 소개"); str(JMLanguage.English, "Bio"); str(JMLanguage.Japanese, "プロフィール"); } };
	/**
	 * The 2000 limit is literal text in each language; English writes it as "2,000".
	 */
	public static JMString Channel30 = new JMString() { { str(JMLanguage.Korean, "내 소개를 입력해 주세요. (2000자 이내)"); str(JMLanguage.English, "Please introduce yourself (max 2,000 characters)"); str(JMLanguage.Japanese, "プロフィールを入力してください。(2000文字以内)"); } };

	public static JMString Channel31 = new JMString() { { str(JMLanguage.Korean, "개인 정보"); str(JMLanguage.English, "Personal Information"); str(JMLanguage.Japanese, "個人情報"); } };
	public static JMString Channel32 = new JMString() { { str(JMLanguage.Korean, "생년월일"); str(JMLanguage.English, "Date of Birth"); str(JMLanguage.Japanese, "生年月日"); } };
	public static JMString Channel33 = new JMString() { { str(JMLanguage.Korean, "성별"); str(JMLanguage.English, "Gender"); str(JMLanguage.Japanese, "性別"); } };
	public static JMString Channel34 = new JMString() { { str(JMLanguage.Korean, "남"); str(JMLanguage.English, "Male"); str(JMLanguage.Japanese, "男性"); } };
	public static JMString Channel35 = new JMString() { { str(JMLanguage.Korean, "여"); str(JMLanguage.English, "Female"); str(JMLanguage.Japanese, "女性"); } };

	public static JMString Channel39 = new JMString() { { str(JMLanguage.Korean, "팔로워"); str(JMLanguage.English, "Followers"); str(JMLanguage.Japanese, "フォロワー"); } };
	/**
	 * Same three texts as Channel6 but a separate object; editing one leaves the other unchanged.
	 */
	public static JMString Channel40 = new JMString() { { str(JMLanguage.Korean, "팔로잉"); str(JMLanguage.English, "Following"); str(JMLanguage.Japanese, "フォロー"); } };
	/**
	 * One %s for the other user's name. Korean "님" and Japanese "さん" follow it as honorifics, so
	 * pass the bare name.
	 */
	public static JMString Channel41 = new JMString() { { str(JMLanguage.Korean, "%s 님을 팔로우합니다."); str(JMLanguage.English, "You are now following %s."); str(JMLanguage.Japanese, "%s さんをフォローしました。"); } };
	/**
	 * Same argument rule as Channel41: one bare user name.
	 */
	public static JMString Channel42 = new JMString() { { str(JMLanguage.Korean, "%s 님을 팔로우 하지 않습니다."); str(JMLanguage.English, "You are no longer following %s."); str(JMLanguage.Japanese, "%s さんのフォローをやめました。"); } };
	public static JMString Channel43 = new JMString() { { str(JMLanguage.Korean, "나를 팔로우한 사용자가 없습니다."); str(JMLanguage.English, "You have no followers."); str(JMLanguage.Japanese, "フォロワーがいません。"); } };
	public static JMString Channel44 = new JMString() { { str(JMLanguage.Korean, "팔로잉한 사용자가 없습니다."); str(JMLanguage.English, "You are not following anyone."); str(JMLanguage.Japanese, "フォローしているユーザーがいません。"); } };
	
	
	 public static JMString Channel52 = new JMString() { { str(JMLanguage.Korean, "업로드된 포스팅이 없습니다."); str(JMLanguage.English, "There is no uploaded posting"); str(JMLanguage.Japanese, "投稿はありません。"); } };

	public static JMString Star1 = new JMString() { { str(JMLanguage.Korean, "내 코인"); str(JMLanguage.English, "My Coins"); str(JMLanguage.Japanese, "コイン"); } };
	public static JMString Star2 = new JMString() { { str(JMLanguage.Korean, "충전하기"); str(JMLanguage.English, "Purchase Coins"); str(JMLanguage.Japanese, "チャージする"); } };
	public static JMString Star3 = new JMString() { { str(JMLanguage.Korean, "코인 사용 내역"); str(JMLanguage.English, "Your Coin Usage"); str(JMLanguage.Japanese, "コイン使用履歴"); } };
	public static JMString Star4 = new JMString() { { str(JMLanguage.Korean, "코인 충전 내역"); str(JMLanguage.English, "Your Coin Purchases"); str(JMLanguage.Japanese, "コインチャージ履歴"); } };
	public static JMString Star12 = new JMString() { { str(JMLanguage.Korean, "충전 내역이 없습니다."); str(JMLanguage.English, "There is no purchase history."); str(JMLanguage.Japanese, "チャージ履歴はありません。"); } };



	public static JMString Point3 = new JMString() { { str(JMLanguage.Korean, "아이템 구매"); str(JMLanguage.English, "Purchase Items"); str(JMLanguage.Japanese, "アイテムを購入"); } };

	public static JMString Point10 = new JMString() { { str(JMLanguage.Korean, "사용 내역이 없습니다."); str(JMLanguage.English, "There is no usage history."); str(JMLanguage.Japanese, "使用履歴はありません。"); } };

	/**
	 * %d is an integer conversion, so the argument has to be an integral number if this goes
	 * through java.util.Formatter. Korean and Japanese add a counter suffix and English shows the
	 * bare number: 3 becomes "3개", "3" and "3件".
	 */
	public static JMString Item_Shop13 = new JMString() { { str(JMLanguage.Korean, "%d개"); str(JMLanguage.English, "%d"); str(JMLanguage.Japanese, "%d件"); } };

	public static JMString Item_Shop14 = new JMString() { { str(JMLanguage.Korean, "아이템 정보"); str(JMLanguage.English, "Item Information"); str(JMLanguage.Japanese, "アイテム情報"); } };

	/**
	 * Same three texts as Star1, kept as a separate object.
	 */
	public static JMString Item_Shop15 = new JMString() { { str(JMLanguage.Korean, "내 코인"); str(JMLanguage.English, "My Coins"); str(JMLanguage.Japanese, "コイン"); } };

	public static JMString Item_Shop17 = new JMString() { { str(JMLanguage.Korean, "구매하기"); str(JMLanguage.English, "Purchase"); str(JMLanguage.Japanese, "購入"); } };
	/**
	 * Korean and Japanese break the line with \n, while English stays on one line.
	 */
	public static JMString Item_Shop17_1 = new JMString() { { str(JMLanguage.Korean, "점수화면에 적용될\n아이템을 내려받습니다."); str(JMLanguage.English, "Download score effects"); str(JMLanguage.Japanese, "採点画面のオプションの\nアイテムをダウンロードします。"); } };

	public static JMString Item_Shop17_2 = new JMString() { { str(JMLanguage.Korean, "내려받는 중"); str(JMLanguage.English, "Downloading…"); str(JMLanguage.Japanese, "ダウンロード中"); } };

	public static JMString Item_Shop19 = new JMString() { { str(JMLanguage.Korean, "코인이 부족합니다. 충전하시겠습니까?"); str(JMLanguage.English, "Not enough Coins. Do you want to purchase more Coins?"); str(JMLanguage.Japanese, "コインが足りません。チャージしますか？"); } };

	public static JMString Item_Shop20 = new JMString() { { str(JMLanguage.Korean, "충전"); str(JMLanguage.English, "Purchase"); str(JMLanguage.Japanese, "チャージ"); } };

	public static JMString Item_Shop22 = new JMString() { { str(JMLanguage.Korean, "아이템을 구매하시겠습니까? 구매 버튼 선택 시 구매가 완료됩니다."); str(JMLanguage.English, "Do you want to purchase this Item? Click the button below to complete your purchase."); str(JMLanguage.Japanese, "アイテムを購入しますか？\n購入ボタンを押すと購入完了です。"); } };

	public static JMString Item_Shop23 = new JMString() { { str(JMLanguage.Korean, "구매"); str(JMLanguage.English, "Purchase"); str(JMLanguage.Japanese, "購入"); } };

	public static JMString Item_Shop24 = new JMString() { { str(JMLanguage.Korean, "구매가 완료되었습니다. 구매한 아이템은 구매내역에서 확인 가능합니다."); str(JMLanguage.English, "Purchase complete. You can view your purchased Items in Purchase History."); str(JMLanguage.Japanese, "購入が完了しました。購入したアイテムは購入履歴で確認できます。"); } };

	 public static JMString Item_Shop28 = new JMString() { { str(JMLanguage.Korean, "내 점수 효과 설정"); str(JMLanguage.English, "Score Effect Settings"); str(JMLanguage.Japanese, "点数オプションの設定"); } };

	public static JMString Item_Shop33 = new JMString() { { str(JMLanguage.Korean, "구매내역이 없습니다."); str(JMLanguage.English, "You haven't made any purchases yet."); str(JMLanguage.Japanese, "購入履歴はありません。"); } };
	public static JMString Item_Shop36 = new JMString() { { str(JMLanguage.Korean, "기본 점수 효과"); str(JMLanguage.English, "Basic score effect"); str(JMLanguage.Japanese, "基本の点数オプション"); } };

	/**
	 * Same three texts as Item_Shop48_5; changing one does not change the other.
	 */
	public static JMString Item_Shop37 = new JMString() { { str(JMLanguage.Korean, "무제한"); str(JMLanguage.English, "Unlimited"); str(JMLanguage.Japanese, "無制限"); } };

	public static JMString Item_Shop40 = new JMString() { { str(JMLanguage.Korean, "점수 효과 적용"); str(JMLanguage.English, "Score effect applied."); str(JMLanguage.Japanese, "点数オプションのセッティング"); } };

	public static JMString Item_Shop41 = new JMString() { { str(JMLanguage.Korean, "현재 적용중인 효과가 있습니다. 다른 효과로 적용하시겠습니까?"); str(JMLanguage.English, "Another score effect is currently in place. Do you want to apply a new effect?"); str(JMLanguage.Japanese, "現在セッティング中のオプションがあります。他のオプションに切替えますか？"); } };

	/**
	 * English and Japanese put a space around the \n, so the second line starts with a space in
	 * those languages.
	 */
	public static JMString Item_Shop42 = new JMString() { { str(JMLanguage.Korean, "점수 효과가 OFF 상태입니다.\n점수 효과 적용을 위해 ON으로 변경해 주세요."); str(JMLanguage.English, "Score effect is OFF at this moment. \n To apply your score effect, please turn it ON."); str(JMLanguage.Japanese, "点数オプションがOFFになっています。\n 点数オプションの設定したい場合、ONに変更してください。"); } };
	public static JMString Item_Shop43 = new JMString() { { str(JMLanguage.Korean, "구매내역"); str(JMLanguage.English, "Purchase History"); str(JMLanguage.Japanese, "購入履歴"); } };

	public static JMString Item_Shop44 = new JMString() { { str(JMLanguage.Korean, "구매 정보"); str(JMLanguage.English, "Purchase Information"); str(JMLanguage.Japanese, "購入情報"); } };
	public static JMString Item_Shop46 = new JMString() { { str(JMLanguage.Korean, "구매 내역"); str(JMLanguage.English, "Purchase History"); str(JMLanguage.Japanese, "購入履歴"); } };
	public static JMString Item_Shop47 = new JMString() { { str(JMLanguage.Korean, "구매일"); str(JMLanguage.English, "Purchase Date"); str(JMLanguage.Japanese, "購入日"); } };
	public static JMString Item_Shop48 = new JMString() { { str(JMLanguage.Korean, "유효기간"); str(JMLanguage.English, "Effective Date"); str(JMLanguage.Japanese, "有効期限"); } };
	public static JMString Item_Shop48_5 = new JMString() { { str(JMLanguage.Korean, "무제한"); str(JMLanguage.English, "Unlimited"); str(JMLanguage.Japanese, "無制限"); } };

	public static JMString Item_Shop54 = new JMString() { { str(JMLanguage.Korean, "구매 완료"); str(JMLanguage.English, "Purchased"); str(JMLanguage.Japanese, "購入済み"); } };

	public static JMString Vip1_1 = new JMString() { { str(JMLanguage.Korean, "VIP 이용권 재구매"); str(JMLanguage.English, "Repurchase VIP membership"); str(JMLanguage.Japanese, "VIP利用券の再購入"); } };
	/**
	 * Two %s placeholders, filled in order: first the bracketed product name, then the date the
	 * period runs until. Korean, English and Japanese keep that same order, so one argument list
	 * serves all three. A translation that needs the other order would have to use indexed
	 * specifiers such as %2$s, if the text goes through java.util.Formatter.
	 */
	public static JMString Vip1_2 = new JMString() { { str(JMLanguage.Korean, "현재 VIP 이용권을 사용 중 입니다. \n\n추가로 [%s]을 구매하시면 이용기간이 %s까지 연장됩니다."); str(JMLanguage.English, "You are currently a VIP member. \n\nIf you purchase [%s], your VIP Membership will be extended to %s."); str(JMLanguage.Japanese, "現在、VIP利用券を利用しております。 \n\n追加で[%s]を購入すると利用期間が%sまでのご利用になります。"); } };


	public static JMString Vip10 = new JMString() { { str(JMLanguage.Korean, "구매"); str(JMLanguage.English, "Purchase"); str(JMLanguage.Japanese, "購入"); } };
	public static JMString Vip14 = new JMString() { { str(JMLanguage.Korean, "모든 상품은 구매와 동시에 효력이 발생합니다. 상황에 따라 환불이 불가능 할 수도 있습니다."); str(JMLanguage.English, "All purchased products shall become effective immediately following the purchase. Some purchases may not be eligible for refunds."); str(JMLanguage.Japanese, "全ての商品は購入と同時に使用可能になり、場合によっては払い戻しができなくなります。"); } };
	public static JMString Vip28 = new JMString() { { str(JMLanguage.Korean, "로그인"); str(JMLanguage.English, "Login"); str(JMLanguage.Japanese, "ログイン"); } };

	public static JMString Feed2 = new JMString() { { str(JMLanguage.Korean, "내 활동 내역이 없습니다."); str(JMLanguage.English, "There is no activity history."); str(JMLanguage.Japanese, "活動内容はありません。"); } };

	public static JMString Record1 = new JMString() { { str(JMLanguage.Korean, "내 녹음/녹화곡"); str(JMLanguage.English, "My Recordings"); str(JMLanguage.Japanese, "録音/録画した曲"); } };
	/**
	 * One %s after the fixed "Duet | " prefix, the same in every language.
	 */
	public static JMString Record3 = new JMString() { { str(JMLanguage.Korean, "듀엣 | %s"); str(JMLanguage.English, "Duet | %s"); str(JMLanguage.Japanese, "Duet | %s"); } };
	public static JMString Record7 = new JMString() { { str(JMLanguage.Korean, "녹음 일시"); str(JMLanguage.English, "Recorded:"); str(JMLanguage.Japanese, "録音日時"); } };
	public static JMString Record9 = new JMString() { { str(JMLanguage.Korean, "내 녹음/녹화곡 수정"); str(JMLanguage.English, "Edit My Recordings"); str(JMLanguage.Japanese, "録音/録画曲の修正"); } };
	public static JMString Record10 = new JMString() { { str(JMLanguage.Korean, "내 녹음/녹화곡 삭제"); str(JMLanguage.English, "Delete My Recordings"); str(JMLanguage.Japanese, "録音/録画曲の削除"); } };
	public static JMString Record11 = new JMString() { { str(JMLanguage.Korean, "내 녹음 곡 삭제"); str(JMLanguage.English, "Delete My Audio Recordings"); str(JMLanguage.Japanese, "録音曲の削除"); } };
	public static JMString Record12 = new JMString() { { str(JMLanguage.Korean, "해당 녹음 곡을 삭제하시겠습니까?"); str(JMLanguage.English, "Do you want to delete the selected audio recording?"); str(JMLanguage.Japanese, "録音曲を削除しますか？"); } };
	public static JMString Record13 = new JMString() { { str(JMLanguage.Korean, "내 녹화 곡 삭제"); str(JMLanguage.English, "Delete My Video Recordings"); str(JMLanguage.Japanese, "録画曲の削除"); } };
	public static JMString Record14 = new JMString() { { str(JMLanguage.Korean, "해당 녹화 곡을 삭제하시겠습니까?"); str(JMLanguage.English, "Do you want to delete the selected video recording?"); str(JMLanguage.Japanese, "録画曲を削除しますか？"); } };
	public static JMString Record15 = new JMString() { { str(JMLanguage.Korean, "업로드"); str(JMLanguage.English, "Upload"); str(JMLanguage.Japanese, "アップロード"); } };
	public static JMString Record17 = new JMString() { { str(JMLanguage.Korean, "녹화 일시"); str(JMLanguage.English, "Recorded:"); str(JMLanguage.Japanese, "録画日時"); } };


	public static JMString Audition1 = new JMString() { { str(JMLanguage.Korean, "오디션"); str(JMLanguage.English, "Auditions"); str(JMLanguage.Japanese, "AUDITION"); } };
	public static JMString Audition2 = new JMString() { { str(JMLanguage.Korean, "오디션 참여"); str(JMLanguage.English, "Apply to Auditions"); str(JMLanguage.Japanese, "AUDITIONに参加"); } };
	public static JMString Audition3 = new JMString() { { str(JMLanguage.Korean, "나의 응모 내역"); str(JMLanguage.English, "My Auditions"); str(JMLanguage.Japanese, "応募履歴"); } };
	public static JMString Audition3_1 = new JMString() { { str(JMLanguage.Korean, "응모 내역이 없습니다."); str(JMLanguage.English, "You haven't applied to any auditions yet."); str(JMLanguage.Japanese, "応募履歴がありません。"); } };
	/**
	 * Identical in every language. The two arguments are joined with " ~ ", e.g. "A" and "B" give
	 * "A ~ B".
	 */
	public static JMString Audition4 = new JMString() { { str(JMLanguage.Korean, "%s ~ %s"); str(JMLanguage.English, "%s ~ %s"); str(JMLanguage.Japanese, "%s ~ %s"); } };
	/**
	 * Same text as Main22_1 but a separate object. Like Main22_1, it is the first half of a
	 * sentence, finished here by Audition5_2.
	 */
	public static JMString Audition5_1 = new JMString() { { str(JMLanguage.Korean, "에브리싱에 로그인 하고"); str(JMLanguage.English, "Log in to everysing and"); str(JMLanguage.Japanese, "everysingにログインして"); } };
	public static JMString Audition5_2 = new JMString() { { str(JMLanguage.Korean, "오디션에 참여해 보세요!"); str(JMLanguage.English, "Apply for audition!"); str(JMLanguage.Japanese, "AUDITIONに応募しよう！"); } };
	/**
	 * Same three texts as Vip28 and Setting90, each a separate object.
	 */
	public static JMString Audition6 = new JMString() { { str(JMLanguage.Korean, "로그인"); str(JMLanguage.English, "Login"); str(JMLanguage.Japanese, "ログイン"); } };
	public static JMString Audition8 = new JMString() { { str(JMLanguage.Korean, "오디션 응모 약관"); str(JMLanguage.English, "Terms of use for auditions"); str(JMLanguage.Japanese, "AUDITION応募の規約"); } };
	/**
	 * The bracketed tag at the start of the label is translated per language and marks the box as
	 * required. Audition11 uses the optional form of the same tag.
	 */
	public static JMString Audition9 = new JMString() { { str(JMLanguage.Korean, "[필수] 해당 전문을 읽었으며, 이에 동의합니다."); str(JMLanguage.English, "[Required] I have read and agree to the Special Terms."); str(JMLanguage.Japanese, "[必須] 規約の全文を読み、同意します。"); } };
	/**
	 * The if/else runs once, inside this field's instance initializer, while the class is being
	 * initialized; whatever Manager_Pref.CZZ_DelYoutube.a() returns later does not change the text
	 * already stored here. Both branches set all three languages, so whichever branch runs, each
	 * language gets an entry. This is the only field whose text depends on runtime state and the
	 * only use of the Manager_Pref import.
	 */
	public static JMString Audition10 = new JMString() { { if (Manager_Pref.CZZ_DelYoutube.a()) { str(JMLanguage.Korean, "콘텐츠 사용 동의"); str(JMLanguage.English, "Consent for Using Your Contents"); str(JMLanguage.Japanese, "コンテンツ利用の同意"); } else { str(JMLanguage.Korean, "콘텐츠 사용 동의 및 유튜브 채널 등록 동의"); str(JMLanguage.English, "Consent for Using Your Contents and Connecting to YouTube Channel"); str(JMLanguage.Japanese, "コンテンツ・YouTubeの使用に同意"); } } };
	 /**
	  * Optional counterpart of Audition9. The tag differs ("[선택]" / "[Optional]" / "[選択]") but the
	  * layout is the same.
	  */
	 public static JMString Audition11 = new JMString() { { str(JMLanguage.Korean, "[선택] 해당 전문을 읽었으며, 이에 동의합니다."); str(JMLanguage.English, "[Optional] I have read and agree to give Consent."); str(JMLanguage.Japanese, "[選択] 全文を読み、同意します。"); } };
	public static JMString Audition12 = new JMString() { { str(JMLanguage.Korean, "콘텐츠 사용 동의 및 유튜브 채널 등록 동의는 선택사항입니다. 체크하시면 www.youtube.com/audition에 등록됩니다."); str(JMLanguage.English, "Giving your \"Consent for Using Your Contents and Connecting to YouTube Channel\" is not required to participate in auditions. By checking the box, your submission will be shared to www.youtube.com/auditions."); str(JMLanguage.Japanese, "コンテンツの使用に同意及びYouTubeのチャンネル登録の同意は必須事項です。同意するとwww.youtube.com/auditionに登録されます。");} };
	public static JMString Audition13 = new JMString() { { str(JMLanguage.Korean, "응모하기"); str(JMLanguage.English, "Apply"); str(JMLanguage.Japanese, "応募する"); } };
	public static JMString Audition14 = new JMString() { { str(JMLanguage.Korean, "오디션 응모 약관 동의가 필요합니다."); str(JMLanguage.English, "You need to agree the terms of use to apply for auditions."); str(JMLanguage.Japanese, "AUDITION応募の規約に同意してください。"); } };
	public static JMString Audition18 = new JMString() { { str(JMLanguage.Korean, "오디션 응모 곡 선택"); str(JMLanguage.English, "Select song for audition"); str(JMLanguage.Japanese, "詳細情報を登録"); } };
	/**
	 * The one-minute minimum appears as literal text in all three languages.
	 */
	public static JMString Audition19 = new JMString() { { str(JMLanguage.Korean, "오디션에 응모할 곡을 선택하세요!\n재생 시간 1분 이상의 곡만 응모 가능합니다."); str(JMLanguage.English, "Select song for audition!\nYour song must be longer than a minute to apply."); str(JMLanguage.Japanese, "AUDITIONに応募する曲を選択してください。\n再生時間が1分以上の曲のみ応募可能です。"); } };
	public static JMString Audition20 = new JMString() { { str(JMLanguage.Korean, "오디션 상세 정보 등록"); str(JMLanguage.English, "Application Details"); str(JMLanguage.Japanese, "詳細情報を登録"); } };
	public static JMString Audition21 = new JMString() { { str(JMLanguage.Korean, "응모 완료"); str(JMLanguage.English, "Application Submitted."); str(JMLanguage.Japanese, "応募完了"); } };
	public static JMString Audition22 = new JMString() { { str(JMLanguage.Korean, "오디션 응모가 완료되었습니다. [MY>오디션>나의 응모 내역]에서 응모 확인을 하실 수 있으며, 오디션 결과는 입력하신 이메일 주소로 발송됩니다. 좋은 결과 있으시길 바랍니다."); str(JMLanguage.English, "Your application is complete. You can check the details of your application in [My>Auditions>My Auditions]. You will be notified of your audition results via e-mail. Good luck!"); str(JMLanguage.Japanese, "AUDITION応募が完了しました。 [MY＞AUDITION>応募履歴]で確認できます。AUDITION結果は入力したメールアドレスに送信されます。"); } };

	public static JMString Audition23 = new JMString() { { str(JMLanguage.Korean, "대표 사진 등록"); str(JMLanguage.English, "Upload Your Profile Picture"); str(JMLanguage.Japanese, "メイン写真の登録"); } };
	public static JMString Audition24 = new JMString() { { str(JMLanguage.Korean, "대표 사진"); str(JMLanguage.English, "Profile Picture"); str(JMLanguage.Japanese, "メイン写真"); } };
	public static JMString Audition28 = new JMString() { { str(JMLanguage.Korean, "오디션 지원 시, 원활한 심사를 위해 필터가 적용되지 않은 정면 사진을 등록하여 주세요."); str(JMLanguage.English, "Please select a picture with your full face in view and without any filters or enhancements applied."); str(JMLanguage.Japanese, "AUDITIONに応募の際、円滑な審査を行うため加工されていない写真を登録してください。"); } };
	public static JMString Audition29 = new JMString() { { str(JMLanguage.Korean, "응모 정보 입력"); str(JMLanguage.English, "Enter Application Details"); str(JMLanguage.Japanese, "応募情報を入力"); } };
	public static JMString Audition30 = new JMString() { { str(JMLanguage.Korean, "지원 분야"); str(JMLanguage.English, "Category"); str(JMLanguage.Japanese, "応募ジャンル"); } };
	public static JMString Audition31 = new JMString() { { str(JMLanguage.Korean, "노래"); str(JMLanguage.English, "Vocals"); str(JMLanguage.Japanese, "曲"); } };
	public static JMString Audition32 = new JMString() { { str(JMLanguage.Korean, "추후 업데이트를 통해 다른 분야로 지원할 수 있습니다."); str(JMLanguage.English, "You may enter this submission to other categories as well."); str(JMLanguage.Japanese, "アップデート後、他のジャンルに応募することも可能です。"); } };

	public static JMString Audition33 = new JMString() { { str(JMLanguage.Korean, "응모 곡"); str(JMLanguage.English, "Submission"); str(JMLanguage.Japanese, "応募曲"); } };
	public static JMString Audition35 = new JMString() { { str(JMLanguage.Korean, "이름"); str(JMLanguage.English, "Name"); str(JMLanguage.Japanese, "名前"); } };
	public static JMString Audition36 = new JMString() { { str(JMLanguage.Korean, "이메일"); str(JMLanguage.English, "Email"); str(JMLanguage.Japanese, "メール\nアドレス"); } };
	public static JMString Audition37 = new JMString() { { str(JMLanguage.Korean, "휴대폰"); str(JMLanguage.English, "Mobile"); str(JMLanguage.Japanese, "携帯番号"); } };
	public static JMString Audition37_1 = new JMString() { { str(JMLanguage.Korean, "국가"); str(JMLanguage.English, "Country"); str(JMLanguage.Japanese, "国"); } };
	public static JMString Audition37_2 = new JMString() { { str(JMLanguage.Korean, "일정/도시"); str(JMLanguage.English, "Date/City"); str(JMLanguage.Japanese, "日程/都市"); } };

	public static JMString Audition37_3 = new JMString() { { str(JMLanguage.Korean, "국가를 선택해 주세요."); str(JMLanguage.English, "Please select a country."); str(JMLanguage.Japanese, "国を選択してください。"); } };
	public static JMString Audition37_5 = new JMString() { { str(JMLanguage.Korean, "국가를 먼저 선택해 주세요."); str(JMLanguage.English, "Please select a country first."); str(JMLanguage.Japanese, "国を選択してください。(必須)"); } };
	public static JMString Audition37_7 = new JMString() { { str(JMLanguage.Korean, "오디션 일정 및 도시를 선택해 주세요."); str(JMLanguage.English, "Please select the date and the location of the audition."); str(JMLanguage.Japanese, "オーディション日程及び都市を選択してください。"); } };
	public static JMString Audition37_8 = new JMString() { { str(JMLanguage.Korean, "오디션 일정 및 도시 선택"); str(JMLanguage.English, "Select a date/city"); str(JMLanguage.Japanese, "選択"); } };
	public static JMString Audition37_9 = new JMString() { { str(JMLanguage.Korean, "국가 선택"); str(JMLanguage.English, "Select a country"); str(JMLanguage.Japanese, "国家選択"); } };
	public static JMString Audition38 = new JMString() { { str(JMLanguage.Korean, "이름을 입력해 주세요."); str(JMLanguage.English, "Enter name"); str(JMLanguage.Japanese, "名前を入力してください。"); } };
	public static JMString Audition39 = new JMString() { { str(JMLanguage.Korean, "이메일을 입력해 주세요."); str(JMLanguage.English, "Enter email address"); str(JMLanguage.Japanese, "メールアドレスを入力してください。"); } };
	public static JMString Audition40 = new JMString() { { str(JMLanguage.Korean, "휴대폰 번호를 입력해 주세요."); str(JMLanguage.English, "Enter mobile number"); str(JMLanguage.Japanese, "携帯番号を入力してください。"); } };
	public static JMString Audition42_1 = new JMString() { { str(JMLanguage.Korean, "업로드 완료 후 응모가 완료됩니다."); str(JMLanguage.English, "Your application will be complete once your submission is uploaded."); str(JMLanguage.Japanese, "アップロード完了後、応募完了となります。"); } };
	public static JMString Audition43 = new JMString() { { str(JMLanguage.Korean, "오디션 결과는 입력하신 이메일 주소로 발송됩니다.\n좋은 결과 있으시길 바랍니다."); str(JMLanguage.English, "You will be notified of your audition results via e-mail. \nGood luck!"); str(JMLanguage.Japanese, "AUDITION結果は入力したメールアドレスに送信されます。"); } };
	public static JMString Audition44 = new JMString() { { str(JMLanguage.Korean, "응모 정보"); str(JMLanguage.English, "Application Information"); str(JMLanguage.Japanese, "応募情報"); } };
	public static JMString Audition45 = new JMString() { { str(JMLanguage.Korean, "응모 날짜"); str(JMLanguage.English, "Application Date"); str(JMLanguage.Japanese, "応募日"); } };
	/**
	 * Audition46 to Audition50 repeat the texts of Channel31 to Channel35 as separate objects. A
	 * wording change in one group does not reach the other.
	 */
	public static JMString Audition46 = new JMString() { { str(JMLanguage.Korean, "개인 정보"); str(JMLanguage.English, "Personal Information"); str(JMLanguage.Japanese, "個人情報"); } };
	public static JMString Audition47 = new JMString() { { str(JMLanguage.Korean, "성별"); str(JMLanguage.English, "Gender"); str(JMLanguage.Japanese, "性別"); } };
	public static JMString Audition48 = new JMString() { { str(JMLanguage.Korean, "남"); str(JMLanguage.English, "Male"); str(JMLanguage.Japanese, "男性"); } };
	public static JMString Audition49 = new JMString() { { str(JMLanguage.Korean, "여"); str(JMLanguage.English, "Female"); str(JMLanguage.Japanese, "女性"); } };
	public static JMString Audition50 = new JMString() { { str(JMLanguage.Korean, "생년월일"); str(JMLanguage.English, "Date of Birth"); str(JMLanguage.Japanese, "生年月日"); } };

	public static JMString Event1 = new JMString() { { str(JMLanguage.Korean, "이벤트"); str(JMLanguage.English, "Event"); str(JMLanguage.Japanese, "EVENT"); } };
	public static JMString Event1_1 = new JMString() { { str(JMLanguage.Korean, "진행중"); str(JMLanguage.English, "ing"); str(JMLanguage.Japanese, "進行中"); } };


	public static JMString Setting5 = new JMString() { { str(JMLanguage.Korean, "점수 기능 이용"); str(JMLanguage.English, "Display Scores"); str(JMLanguage.Japanese, "点数オプションを利用"); } };
	public static JMString Setting22 = new JMString() { { str(JMLanguage.Korean, "고객센터"); str(JMLanguage.English, "Customer Service"); str(JMLanguage.Japanese, "お客様サポート"); } };
	public static JMString Setting23 = new JMString() { { str(JMLanguage.Korean, "이용자 가이드"); str(JMLanguage.English, "User Guide"); str(JMLanguage.Japanese, "利用ガイド"); } };
	public static JMString Setting27 = new JMString() { { str(JMLanguage.Korean, "내 계정"); str(JMLanguage.English, "My Account"); str(JMLanguage.Japanese, "アカウント"); } };
	public static JMString Setting28 = new JMString() { { str(JMLanguage.Korean, "이름"); str(JMLanguage.English, "Name"); str(JMLanguage.Japanese, "名前"); } };
	public static JMString Setting29 = new JMString() { { str(JMLanguage.Korean, "이메일"); str(JMLanguage.English, "Email"); str(JMLanguage.Japanese, "メールアドレス"); }};
	public static JMString Setting30 = new JMString() { { str(JMLanguage.Korean, "비밀번호 설정"); str(JMLanguage.English, "Set password"); str(JMLanguage.Japanese, "パスワードの設定"); } };
	public static JMString Setting31 = new JMString() { { str(JMLanguage.Korean, "유튜브 계정 설정"); str(JMLanguage.English, "Link a YouTube Account"); str(JMLanguage.Japanese, "YouTubeのアカウント設定"); } };
	public static JMString Setting32 = new JMString() { { str(JMLanguage.Korean, "미 연결"); str(JMLanguage.English, "Not Connected"); str(JMLanguage.Japanese, "未接続"); } };
	public static JMString Setting33 = new JMString() { { str(JMLanguage.Korean, "회원님의 유튜브 계정을 연동 시 노래를 My 채널과 Town에 업로드가 가능합니다."); str(JMLanguage.English, "Linking a YouTube account is required to upload your recordings to My Channel and Town."); str(JMLanguage.Japanese, "会員様のYoutubeアカウントと連動させるとMYチャンネルとTOWNにアップロードができます。"); } };
	 public static JMString Setting34 = new JMString() { { str(JMLanguage.Korean, "SNS 계정 연동"); str(JMLanguage.English, "Link an SNS Account"); str(JMLanguage.Japanese, "SNSアカウントと連動"); } };
	 public static JMString Setting34_1 = new JMString() { { str(JMLanguage.Korean, "카카오톡 계정 연동을 해제하시겠습니까?"); str(JMLanguage.English, "Do you want to disconnect your Kakaotalk account from everysing?"); str(JMLanguage.Japanese, "KakaoTalkアカウントの連動を解除しますか？"); } };
	 public static JMString Setting34_2 = new JMString() { { str(JMLanguage.Korean, "연결 해제"); str(JMLanguage.English, "Disconnect"); str(JMLanguage.Japanese, "連動解除"); } };
	 public static JMString Setting34_3 = new JMString() { { str(JMLanguage.Korean, "카카오톡 계정 연동이 해제되었습니다."); str(JMLanguage.English, "Your Kakaotalk account has been disconnected"); } };
	 public static JMString Setting34_4 = new JMString() { { str(JMLanguage.Korean, "카카오톡 계정을 연동했습니다."); str(JMLanguage.English, "Your Kakao account has been linked."); str(JMLanguage.Japanese, "KakaoTalkアカウントと連動しました。"); } };
	 public static JMString Setting34_6 = new JMString() { { str(JMLanguage.Korean, "이미 다른 계정에 연동되어 있습니다."); str(JMLanguage.English, "This Kakao account is already linked to another everysing account."); str(JMLanguage.Japanese, "既に他のアカウントと連携されています。");} };
	 public static JMString Setting36 = new JMString() { { str(JMLanguage.Korean, "에브리싱 탈퇴"); str(JMLanguage.English, "Delete everysing account"); str(JMLanguage.Japanese, "退会"); } };
	 public static JMString Setting37_1 = new JMString() { { str(JMLanguage.Korean, "CLUB 리더일 경우 리더 양도 후 탈퇴할 수 있습니다."); str(JMLanguage.English, "If you are a CLUB Leader, you must transfer leadership to another Member before terminating your account."); str(JMLanguage.Japanese, "CLUBリーダーの場合はリーダー引き継ぎ後に退会できます。"); } };
	public static JMString Setting37_2 = new JMString() { { str(JMLanguage.Korean, "본인 확인을 위해 비밀번호를 입력해주세요."); str(JMLanguage.English, "Please enter your password to verify your identity."); str(JMLanguage.Japanese, "本人確認のため、パスワードを入力して下さい。");}};
	public static JMString Setting37_3 = new JMString() { { str(JMLanguage.Korean, "곡 수 부족"); str(JMLanguage.English, "Not enough songs"); str(JMLanguage.Japanese, "曲数が少ない"); } };
	public static JMString Setting37_4 = new JMString() { { str(JMLanguage.Korean, "디바이스 용량 부족"); str(JMLanguage.English, "Not enough free space on device"); str(JMLanguage.Japanese, "デバイス容量不足"); } };
	public static JMString Setting37_5 = new JMString() { { str(JMLanguage.Korean, "커뮤니티 환경 부적절"); str(JMLanguage.English, "The community is offensive and/or unfriendly."); str(JMLanguage.Japanese, "アプリがつまらない"); } };
	public static JMString Setting37_6 = new JMString() { { str(JMLanguage.Korean, "다시 가입하기 위해서"); str(JMLanguage.English, "I'm terminating this account to create a new one."); str(JMLanguage.Japanese, "再登録のため"); } };
	public static JMString Setting37_7 = new JMString() { { str(JMLanguage.Korean, "서비스가 만족스럽지 못해서"); str(JMLanguage.English, "I'm not satisfied with the service"); str(JMLanguage.Japanese, "サービスに満足できない"); } };
	public static JMString Setting37_8 = new JMString() { { str(JMLanguage.Korean, "기타"); str(JMLanguage.English, "Others"); str(JMLanguage.Japanese, "その他"); } };
	public static JMString Setting37_9 = new JMString() { { str(JMLanguage.Korean, "탈퇴사유"); str(JMLanguage.English, "Reason for leave"); str(JMLanguage.Japanese, "退会理由"); } };
	public static JMString Setting37_10 = new JMString() { { str(JMLanguage.Korean, "탈퇴 사유를 입력해 주세요."); str(JMLanguage.English, "Please enter the reason why."); str(JMLanguage.Japanese, "退会理由を入力して下さい。"); } };
	public static JMString Setting37_11 = new JMString() { { str(JMLanguage.Korean, "앱 이용이 불가능해서"); str(JMLanguage.English, "The app doesn't work properly."); str(JMLanguage.Japanese, "アプリ利用が不可能なため"); } };
	public static JMString Setting37_12 = new JMString() { { str(JMLanguage.Korean, "탈퇴 사유 선택"); str(JMLanguage.English, "Choose the reason for leave"); str(JMLanguage.Japanese, "退会理由選択"); } };
	/**
	 * The 300 limit is literal text in each language.
	 */
	public static JMString Setting37_13 = new JMString() { { str(JMLanguage.Korean, "자세한 의견은 에브리싱 운영에 큰 도움이 됩니다. (300자 이내)"); str(JMLanguage.English, "Your feedback is invaluable to us. Help us improve everysing! (Max. 300 characters)"); str(JMLanguage.Japanese, "詳しい内容はeverysingの運営に活用されます。(300文字以内）"); } };

	public static JMString Setting38 = new JMString() { { str(JMLanguage.Korean, "탈퇴"); str(JMLanguage.English, "Leave"); str(JMLanguage.Japanese, "退会"); } };
	/**
	 * Only the Japanese text continues onto a second line, adding a closing sentence.
	 */
	public static JMString Setting39 = new JMString() { { str(JMLanguage.Korean, "에브리싱을 이용해주셔서 감사합니다."); str(JMLanguage.English, "Thank you for using everysing!"); str(JMLanguage.Japanese, "everysingをご利用頂き、ありがとうございました。 \nまたのご利用をお待ちしております。"); } };
	public static JMString Setting40 = new JMString() { { str(JMLanguage.Korean, "비밀번호 설정"); str(JMLanguage.English, "Create Your Password"); str(JMLanguage.Japanese, "パスワードの設定"); } };
	public static JMString Setting41 = new JMString() { { str(JMLanguage.Korean, "비밀번호 변경"); str(JMLanguage.English, "Change Your Password"); str(JMLanguage.Japanese, "パスワード変更"); } };
	public static JMString Setting43 = new JMString() { { str(JMLanguage.Korean, "비밀번호를 설정하시면, 이메일과 비밀번호를 입력하여 에브리싱에 로그인이 가능합니다."); str(JMLanguage.English, "Creating a password enables you to login to everysing with your email and password."); str(JMLanguage.Japanese, "パスワードを設定すると、メールアドレス及びパスワードの入力でログインが可能になります。"); } };
	public static JMString Setting44 = new JMString() { { str(JMLanguage.Korean, "주기적인 비밀번호 변경은 개인 정보를 안전하게 보호할 수 있습니다."); str(JMLanguage.English, "Please change your password regularly to protect your personal information!"); str(JMLanguage.Japanese, "定期的なパスワード変更は個人情報のセキュリティーを強化できます。"); } };
	public static JMString Setting45 = new JMString() { { str(JMLanguage.Korean, "기존 비밀번호를 입력해 주세요."); str(JMLanguage.English, "Please enter the original password."); str(JMLanguage.Japanese, "現在のパスワードを入力してください。"); } };
	public static JMString Setting46 = new JMString() { { str(JMLanguage.Korean, "새 비밀번호를 입력해 주세요."); str(JMLanguage.English, "Please enter your new password."); str(JMLanguage.Japanese, "新しいパスワードを入力してください。"); } };
	public static JMString Setting47 = new JMString() { { str(JMLanguage.Korean, "새 비밀번호를 다시 입력해 주세요."); str(JMLanguage.English, "Please re-type the new password."); str(JMLanguage.Japanese, "新しいパスワードを再度入力してください。"); } };
	public static JMString Setting48 = new JMString() { { str(JMLanguage.Korean, "! 비밀번호가 일치하지 않습니다."); str(JMLanguage.English, "! Passwords do not match."); str(JMLanguage.Japanese, "！パスワードが一致しません。"); } };
	/**
	 * The bounds 6 and 13 appear as literal text in all three languages and must be changed
	 * together.
	 */
	public static JMString Setting48_1 = new JMString() { { str(JMLanguage.Korean, "! 비밀번호가 너무 짧습니다. (영문, 숫자, 특수문자를 포함 6~13자리)"); str(JMLanguage.English, "! The password must be 6-13 characters in length, and can contain letters, numbers, and special characters."); str(JMLanguage.Japanese, "! パスワードが短すぎます。(ローマ字、数字、記号 6～13文字)"); } };
	public static JMString Setting49 = new JMString() { { str(JMLanguage.Korean, "비밀번호가 변경되었습니다."); str(JMLanguage.English, "Password has been changed."); str(JMLanguage.Japanese, "パスワードが変更されました。"); } };
	public static JMString Setting50 = new JMString() { { str(JMLanguage.Korean, "비밀번호 설정이 완료되었습니다."); str(JMLanguage.English, "Password setting is complete."); str(JMLanguage.Japanese, "パスワード設定が完了しました。"); } };

	/**
	 * Korean and Japanese match Setting31, but English differs, so each field controls its own
	 * screen's wording.
	 */
	public static JMString Setting51 = new JMString() { { str(JMLanguage.Korean, "유튜브 계정 설정"); str(JMLanguage.English, "YouTube Account Settings"); str(JMLanguage.Japanese, "YouTubeのアカウント設定"); } };
	public static JMString Setting52 = new JMString() { {  str(JMLanguage.Korean, "에브리싱은 [YouTube] 계정을 통해 [My 채널]과 [Town]으로 녹음/녹화곡을 업로드하고 있습니다."); str(JMLanguage.English, "You can upload your recordings to [My Channel] and [Town] by connecting their YouTube accounts to everysing."); str(JMLanguage.Japanese, "everysingは [YouTube] アカウントを通して [MYチャンネル]と [Town]へ録音/録画曲をアップロードすることができます。"); } };
	public static JMString Setting53 = new JMString() { {  str(JMLanguage.Korean, "유튜브 계정"); str(JMLanguage.English, "YouTube Account"); str(JMLanguage.Japanese, "YouTubeのアカウント"); } };

	/**
	 * Same three texts as Setting32, as a separate object.
	 */
	public static JMString Setting54 = new JMString() { { str(JMLanguage.Korean, "미 연결"); str(JMLanguage.English, "Not Connected"); str(JMLanguage.Japanese, "未接続"); } };
	public static JMString Setting55 = new JMString() { { str(JMLanguage.Korean, "연결하기"); str(JMLanguage.English, "Connect"); str(JMLanguage.Japanese, "接続する"); } };
	public static JMString Setting56 = new JMString() { { str(JMLanguage.Korean, "연결끊기"); str(JMLanguage.English, "Disconnect"); str(JMLanguage.Japanese, "接続解除"); } };
	public static JMString Setting57 = new JMString() { { str(JMLanguage.Korean, "연결을 끊으시겠습니까? 미 연결 시 [My 채널]과 [Town]으로 녹음/녹화곡 업로드가 불가합니다."); str(JMLanguage.English, "Do you want to disconnect your YouTube account from everysing? You won't be able to upload your recordings to [My Channel] and [Town] If you do!"); str(JMLanguage.Japanese, "接続を解除しますか？オフラインの時は[MYチャンネル]と[TOWN]にアップロードすることができなくなります。"); } };
	public static JMString Setting58 = new JMString() { { str(JMLanguage.Korean, "끊기"); str(JMLanguage.English, "Disconnect"); str(JMLanguage.Japanese, "解除"); } };
	public static JMString Setting59 = new JMString() { { str(JMLanguage.Korean, "에브리싱 YouTube 약관"); str(JMLanguage.English, "everysing YouTube terms"); str(JMLanguage.Japanese, "everysingのYouTube利用規約"); } };

	public static JMString Setting60 = new JMString() { { str(JMLanguage.Korean, "약관 전문보기"); str(JMLanguage.English, "View terms"); str(JMLanguage.Japanese, "規約の全文を見る"); } };
	public static JMString Setting61 = new JMString() { { str(JMLanguage.Korean, "에브리싱의 무료 반주음을 이용한 녹음/녹화곡을 업로드할 경우 해당 포스팅에 에브리싱에 의한 광고가 게재될 수 있습니다."); str(JMLanguage.English, "Ads may be placed in recordings that were created in everysing and uploaded to YouTube."); str(JMLanguage.Japanese, "everysingを利用して録音/録画した曲をアップロードした場合、該当する投稿にeverysingの広告が表示されることがあります。"); } };
	/**
	 * Checkbox label paired with Setting63, the prompt shown for the same agreement.
	 */
	public static JMString Setting62 = new JMString() { { str(JMLanguage.Korean, "[필수] 에브리싱 YouTube 약관에 동의합니다."); str(JMLanguage.English, "[Required] I have read and agree to the Terms of Use."); str(JMLanguage.Japanese, "[必須] everysingのYouTube利用規約に同意します。"); } };
	/**
	 * Prompt for the agreement labelled in Setting62.
	 */
	public static JMString Setting63 = new JMString() { { str(JMLanguage.Korean, "에브리싱 YouTube 약관에 동의해 주세요."); str(JMLanguage.English, "You must agree to the Terms of Use in order to continue."); str(JMLanguage.Japanese, "everysingのYouTube利用規約に同意してください。"); } };
	public static JMString Setting64 = new JMString() { { str(JMLanguage.Korean, "에브리싱 YouTube 약관"); str(JMLanguage.English, "Terms of Use Regarding the Use of YouTube Services in everysing"); str(JMLanguage.Japanese, "everysingのYouTube規約"); } };
	public static JMString Setting64_1 = new JMString() { { str(JMLanguage.Korean, "YouTube 계정 안내"); str(JMLanguage.English, "Connecting your YouTube account"); str(JMLanguage.Japanese, "YouTube連動のご案内"); } };
	public static JMString Setting64_2 = new JMString() { { str(JMLanguage.Korean, "YouTube 계정 연동을 위해, 회원님의 YouTube 계정에 '내 채널'을 생성해야 합니다. 계속하시겠습니까?"); str(JMLanguage.English, "You must create your own YouTube Channel first in order to connect your YouTube account to everysing. Do you want to create one now?"); str(JMLanguage.Japanese, "YouTubeと連動するためには、ユーザー様のYouTubeアカウントに「MYチャンネル」の作成が必要となります。連動しますか？"); } };
	public static JMString Setting64_4 = new JMString() { { str(JMLanguage.Korean, "계속"); str(JMLanguage.English, "Yes"); str(JMLanguage.Japanese, "はい"); } };

	public static JMString Setting68 = new JMString() { { str(JMLanguage.Korean, "다음 단계"); str(JMLanguage.English, "Next"); str(JMLanguage.Japanese, "次のステップ"); }};
	public static JMString Setting68_1 = new JMString() { { str(JMLanguage.Korean, "나중에 하기"); str(JMLanguage.English, "Later"); str(JMLanguage.Japanese, "後にする"); } };
	public static JMString Setting68_2 = new JMString() { { str(JMLanguage.Korean, "YouTube 연동 시 확인해주세요!"); str(JMLanguage.English, "Check when Connecting to YouTube!"); str(JMLanguage.Japanese, "YouTube連動の際、ご確認ください！"); } };
	/**
	 * Embedded \n sequences set the line layout. Korean separates steps with "\n \n" (newline,
	 * space, newline), while English and Japanese use "\n\n". The blank lines in Korean therefore
	 * hold a single space.
	 */
	public static JMString Setting68_3 = new JMString() { { str(JMLanguage.Korean, "1.휴대폰의 설정 -> 기본 애플리케이션 -> 에브리싱 앱에서\n \n기본으로 설정 또는 기본으로 실행 -> 기본 설정 삭제\n \n지원되는 URL로 이동 -> [이 앱으로 열기]로 설정해 주세요.\n \n\n \n2. YouTube 연동 페이지에서 [허용] 버튼을 누른 후 연결할 앱은 꼭 [에브리싱]으로 선택해 주세요."); str(JMLanguage.English, "1: Go to “Settings” -> “General” -> “Apps” -> “Open by Default” or “Set as Default” and complete the following.\n\nSelect “Clear Defaults”\n\nFrom “Open Supported Links,” select “Open in this app.”\n\n\n\n2: Please select “Allow” when YouTube asks for permission to connect to everysing. Then, when the “Complete action using” pop-up appears, please select “everysing.”");  str(JMLanguage.Japanese, "1．スマホの「設定」画面＞「アプリケーション設定」>「everysing」を選択\n\n①「標準アプリとして設定」＞「初期設定に戻す」\n\n➁「対応するURLに移動」＞「このアプリで開く」を選択\n\n\n\n2．YouTube連動ページで「許可」を選択し、連動するアプリは必ず「everysing」を選択してください。"); } };
	public static JMString Setting68_4 = new JMString() { { str(JMLanguage.Korean, "알림"); str(JMLanguage.English, "Notification"); str(JMLanguage.Japanese, "お知らせ"); } };
	public static JMString Setting68_5 = new JMString() { { str(JMLanguage.Korean, "※ MY - 설정 - 계정 설정에서 언제든지 다시 YouTube 계정 연동을 할 수 있습니다."); str(JMLanguage.English, "※ You can connect to a YouTube account at any time from MY -> Settings -> Account Settings."); str(JMLanguage.Japanese, "※　MYページ＞設定＞アカウント設定　にていつでもYouTubeのアカウントと連動が可能です。"); } };


	public static JMString Setting68_9 = new JMString() { { str(JMLanguage.Korean, "YouTube 계정 연동이 완료되었습니다."); str(JMLanguage.English, "Your YouTube account has been successfully connected."); str(JMLanguage.Japanese, "YouTubeアカウントと連動されました。");} };
	public static JMString Setting68_10= new JMString() { { str(JMLanguage.Korean, "YouTube 채널 생성이 완료되었습니다."); str(JMLanguage.English, "Your YouTube channel has been successfully created"); str(JMLanguage.Japanese, "YouTubeのチャンネルが作成されました。"); } };
	/**
	 * Same three texts as Setting73.
	 */
	public static JMString Setting70 = new JMString() { { str(JMLanguage.Korean, "해제"); str(JMLanguage.English, "Unblock"); str(JMLanguage.Japanese, "解除"); } };
	public static JMString Setting71 = new JMString() { { str(JMLanguage.Korean, "사용자 차단 해제"); str(JMLanguage.English, "Unblock User"); str(JMLanguage.Japanese, "ユーザーのブロックを解除");  } };
	public static JMString Setting71_1 = new JMString() { { str(JMLanguage.Korean, "차단 해제"); str(JMLanguage.English, "Unblock"); str(JMLanguage.Japanese, "ブロック解除"); } };
	/**
	 * One %s for the user name. Korean and Japanese add an honorific after it, English does not.
	 */
	public static JMString Setting72 = new JMString() { { str(JMLanguage.Korean, "%s 님을 차단 해제하시겠습니까?"); str(JMLanguage.English, "Unblock %s?"); str(JMLanguage.Japanese, "%sさんをブロック解除しますか？"); } };
	public static JMString Setting73 = new JMString() { { str(JMLanguage.Korean, "해제"); str(JMLanguage.English, "Unblock"); str(JMLanguage.Japanese, "解除"); } };
	public static JMString Setting74 = new JMString() { { str(JMLanguage.Korean, "차단된 사용자가 없습니다."); str(JMLanguage.English, "You haven't blocked anyone."); str(JMLanguage.Japanese, "ブロックしているユーザーはいません。"); } };
	public static JMString Setting75 = new JMString() { { str(JMLanguage.Korean, "버전 정보"); str(JMLanguage.English, "Version Information"); str(JMLanguage.Japanese, "バージョン情報"); } };
	/**
	 * One %s for the current version text.
	 */
	public static JMString Setting76 = new JMString() { { str(JMLanguage.Korean, "현재 버전 %s"); str(JMLanguage.English, "Current Version: %s"); str(JMLanguage.Japanese, "現在のバージョン%s"); } };
	/**
	 * One %s for the latest version text, in the same position as in Setting76.
	 */
	public static JMString Setting77 = new JMString() { { str(JMLanguage.Korean, "최신 버전 %s"); str(JMLanguage.English,  "Latest Version: %s");  str(JMLanguage.Japanese, "最新のバージョン%s"); } };
	public static JMString Setting78 = new JMString() { { str(JMLanguage.Korean, "업데이트"); str(JMLanguage.English, "Update"); str(JMLanguage.Japanese, "アップデート"); } };
	public static JMString Setting81 = new JMString() { { str(JMLanguage.Korean, "개인정보 처리방침"); str(JMLanguage.English, "Privacy Policy"); str(JMLanguage.Japanese, "個人情報の取得及び利用規約"); } };

	public static JMString Setting82_1 = new JMString() { { str(JMLanguage.Korean, "저작권 보호 정책"); str(JMLanguage.English, "Copyright Policy"); str(JMLanguage.Japanese, "著作権保護ポリシー"); } };
	public static JMString Setting84 = new JMString() { { str(JMLanguage.Korean, "에브리싱 연락처"); str(JMLanguage.English, "Contact Us"); str(JMLanguage.Japanese, "everysingの連絡先"); } };
	public static JMString Setting85 = new JMString() { { str(JMLanguage.Korean, "페이스북"); str(JMLanguage.English, "Facebook"); str(JMLanguage.Japanese, "Facebook"); } };
	 public static JMString Setting86 = new JMString() { { str(JMLanguage.Korean, "YouTube"); str(JMLanguage.English, "YouTube"); str(JMLanguage.Japanese, "YouTube"); } };
	public static JMString Setting87 = new JMString() { { str(JMLanguage.Korean, "광고문의"); str(JMLanguage.English, "Advertisements"); str(JMLanguage.Japanese, "広告のお問い合わせ"); } };
	public static JMString Setting88 = new JMString() { { str(JMLanguage.Korean, "이용문의"); str(JMLanguage.English, "User Inquiries"); str(JMLanguage.Japanese, "お問い合わせ"); } };
	public static JMString Setting90 = new JMString() { { str(JMLanguage.Korean, "로그인"); str(JMLanguage.English, "Login"); str(JMLanguage.Japanese, "ログイン");  } };
	public static JMString Setting91 = new JMString() { { str(JMLanguage.Korean, "서비스"); str(JMLanguage.English, "Service"); str(JMLanguage.Japanese, "サービス");  } };
	public static JMString Setting92 = new JMString() { { str(JMLanguage.Korean, "노래"); str(JMLanguage.English, "Songs"); str(JMLanguage.Japanese, "曲"); } };
	public static JMString Setting93 = new JMString() { { str(JMLanguage.Korean, "오디션"); str(JMLanguage.English, "Auditions"); str(JMLanguage.Japanese, "AUDITION"); } };
	public static JMString Setting93_1 = new JMString() { { str(JMLanguage.Korean, "광고"); str(JMLanguage.English, "Advertisements"); str(JMLanguage.Japanese, "広告に関して"); } };
	public static JMString Setting93_2 = new JMString() { { str(JMLanguage.Korean, "기타"); str(JMLanguage.English, "Others"); str(JMLanguage.Japanese, "その他"); } };
	public static JMString Setting93_3 = new JMString() { { str(JMLanguage.Korean, "반주음 정책"); str(JMLanguage.English, "Track Policy"); str(JMLanguage.Japanese, "伴奏音ポリシー"); } };
	public static JMString Setting93_4 = new JMString() { { str(JMLanguage.Korean, "저작권"); str(JMLanguage.English, "Copyright"); str(JMLanguage.Japanese, "著作権"); } };
	public static JMString Setting94 = new JMString() { { str(JMLanguage.Korean, "1:1 문의"); str(JMLanguage.English, "General"); str(JMLanguage.Japanese, "1:1お問合せ"); } };
	public static JMString Setting95 = new JMString() { { str(JMLanguage.Korean, "선곡 신청"); str(JMLanguage.English, "Song Requests"); str(JMLanguage.Japanese, "楽曲リクエスト"); } };
	public static JMString Setting96 = new JMString() { { str(JMLanguage.Korean, "문의 사항을 남겨주시면 입력하신 이메일로 답변 드리겠습니다."); str(JMLanguage.English, "Leave your inquiries here and we'll respond to them via e-mail."); str(JMLanguage.Japanese, "お問い合わせ内容は入力されたメールアドレスに回答致しますので、お間違いないようお願い致します。"); } };
	public static JMString Setting97 = new JMString() { { str(JMLanguage.Korean, "이름"); str(JMLanguage.English, "Name"); str(JMLanguage.Japanese, "名前");  } };
	public static JMString Setting98 = new JMString() { { str(JMLanguage.Korean, "이메일"); str(JMLanguage.English, "Email"); str(JMLanguage.Japanese, "メールアドレス");  } };
	public static JMString Setting99 = new JMString() { { str(JMLanguage.Korean, "문의 유형"); str(JMLanguage.English, "Type of Inquiry"); str(JMLanguage.Japanese, "カテゴリーの選択"); } };
	public static JMString Setting100 = new JMString() { { str(JMLanguage.Korean, "문의 내용"); str(JMLanguage.English, "Details"); str(JMLanguage.Japanese, "お問い合わせの内容"); } };
	public static JMString Setting101 = new JMString() { { str(JMLanguage.Korean, "개인정보 처리방침"); str(JMLanguage.English, "Privacy Policy"); str(JMLanguage.Japanese, "[必須] 個人情報の取得及び利用に同意します。"); } };
	public static JMString Setting102 = new JMString() { { str(JMLanguage.Korean, "[필수] 개인정보 수집 및 이용에 동의 합니다."); str(JMLanguage.English, "[Required] I have read and agree to the Privacy Policy."); } };
	public static JMString Setting103 = new JMString() { { str(JMLanguage.Korean, "문의하기"); str(JMLanguage.English, "Leave Inquiry"); str(JMLanguage.Japanese, "お問い合わせ"); } };
	/**
	 * Sample name shown as an input hint. Each language uses its own sample and none is a real
	 * entry.
	 */
	public static JMString Setting104 = new JMString() { { str(JMLanguage.Korean, "홍길동"); str(JMLanguage.English, "Your Name Here"); str(JMLanguage.Japanese, "everysing太郎"); } };
	/**
	 * Input hint, identical in all three languages.
	 */
	public static JMString Setting105 = new JMString() { { str(JMLanguage.Korean, "name@example.com"); str(JMLanguage.English, "name@example.com"); str(JMLanguage.Japanese, "name@example.com"); } };
	/**
	 * The 2000 limit is literal text in each language; English writes it as "2,000".
	 */
	public static JMString Setting107 = new JMString() { { str(JMLanguage.Korean, "문의 내용을 입력해 주세요. (2000자 이내)"); str(JMLanguage.English, "Please explain the nature of your inquiry here in detail. (max. 2,000 characters)"); str(JMLanguage.Japanese, "内容を入力してください。[必須]2000文字以内"); } };
	public static JMString Setting109 = new JMString() { { str(JMLanguage.Korean, "문의 하신 내용이 정상 접수되었습니다. \n빠른 시일 내에 답변드리겠습니다."); str(JMLanguage.English, "Your inquiry has been successfully submitted. \n We will get back to you as soon as possible."); str(JMLanguage.Japanese, "お問い合わせを受け付けました。"); } };
	public static JMString Setting110 = new JMString() { { str(JMLanguage.Korean, "추가되었으면 하는 곡을 알려 주세요.\n반주음 제작에 참고될 수 있습니다."); str(JMLanguage.English, "Let us know what songs you'd like to sing in everysing! \n We'll take your request into consideration when we're choosing new songs to add!"); str(JMLanguage.Japanese, "リクエスト曲を入力してください。\n配信曲の参考にさせていただきます。"); } };
	public static JMString Setting111 = new JMString() { { str(JMLanguage.Korean, "[필수] 노래 제목을 입력해 주세요."); str(JMLanguage.English,  "[Required] Enter the name of the song."); str(JMLanguage.Japanese, "[必須] 曲名を入力してください。"); } };
	public static JMString Setting112 = new JMString() { { str(JMLanguage.Korean, "[필수] 아티스트 명을 입력해 주세요."); str(JMLanguage.English,  "[Required] Enter the name of the artists."); str(JMLanguage.Japanese, "[必須] アーティスト名を入力してください。"); } };
	public static JMString Setting113 = new JMString() { { str(JMLanguage.Korean, "[필수] 앨범 발매 국가를 입력해 주세요."); str(JMLanguage.English,  "[Required] Enter the country in which the song was published."); str(JMLanguage.Japanese, "[必須] 楽曲の発売国を入力してください。"); } };
	 public static JMString Setting115 = new JMString() { { str(JMLanguage.Korean, "신청하기"); str(JMLanguage.English,  "Request"); str(JMLanguage.Japanese, "送信する"); } };
	/**
	 * Two %s placeholders, in the same order in every language: first the owner of the song, then
	 * the song. Korean adds "의" and English adds "'s" after the first argument, and Japanese puts
	 * the second in 「」. Both arguments should therefore be bare names, e.g. "A" and "B" give
	 * "You've requested A's B!".
	 */
	public static JMString Setting117 = new JMString() { { str(JMLanguage.Korean, "%s의 %s 곡 신청이 완료 되었습니다."); str(JMLanguage.English,  "You've requested %s's %s!"); str(JMLanguage.Japanese, "%s「%s」 のリクエストが完了しました。"); } };
}
