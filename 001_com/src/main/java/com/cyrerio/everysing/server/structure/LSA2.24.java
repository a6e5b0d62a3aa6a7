package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holder for localized text; each field is one message with a Korean, English and Japanese
 * variant. Field names are the keys callers use, so renaming one breaks its lookups.
 */
public class LSA2
{
	// Localized strings for VIP membership, coupons and the activity feed
	public static class My
	{
	    /**
	     * Each field is an anonymous JMString subclass whose instance initializer registers one
	     * text per language. Every message lists the same three languages in the same order.
	     */
	    public static JMString Vip14 = new JMString() {{
	       str(JMLanguage.Korean, "모든 상품은 구매와 동시에 효력이 발생합니다. 상황에 따라 환불이 불가능 할 수도 있습니다.");
	       str(JMLanguage.English, "All purchased products shall become effective immediately following the purchase. Some purchases may not be eligible for refunds.");
	       str(JMLanguage.Japanese, "全ての商品は購入と同時に使用可能になり、場合によっては払い戻しができなくなります。");
	    }};
	    public static JMString Vip15 = new JMString() {{
	       str(JMLanguage.Korean, "VIP 특별 이용권");
	       str(JMLanguage.English, "Free VIP Trial");
	       str(JMLanguage.Japanese, "VIPの特別利用券");
	    }};
	    public static JMString Vip16 = new JMString() {{
	       str(JMLanguage.Korean, "VIP 특별 이용권(24시간)을 지금 적용하시겠습니까?");
	       str(JMLanguage.English, "Do you want to redeem your Free VIP Trial (24hrs) coupon now?");
	       str(JMLanguage.Japanese, "VIPの特別利用券(24時間)を使用しますか？");
	    }};
	    public static JMString Vip17 = new JMString() {{
	       str(JMLanguage.Korean, "적용");
	       str(JMLanguage.English, "Redeem");
	       str(JMLanguage.Japanese, "セット");
	    }};
	    public static JMString Vip18 = new JMString() {{
	       str(JMLanguage.Korean, "현재 이용 중인 내 이용권");
	       str(JMLanguage.English, "Current VIP Membership");
	       str(JMLanguage.Japanese, "現在利用中の利用券");
	    }};
	    public static JMString Vip19 = new JMString() {{
	       // The single %d takes the day count printf-style, so 30 gives "30-day VIP Membership".
	       // Each language must keep exactly one integer slot.
	       str(JMLanguage.Korean, "VIP 이용권 %d일");
	       str(JMLanguage.English, "%d-day VIP Membership");
	       str(JMLanguage.Japanese, "VIP利用券%d日");
	    }};
	    public static JMString Vip20 = new JMString() {{	
	       str(JMLanguage.Korean, "VIP 쿠폰 %d일");
	       str(JMLanguage.English, "%d-day VIP Membership Coupon");
	       str(JMLanguage.Japanese, "VIPクーポン %d日");
	    }};
	    public static JMString Vip21 = new JMString() {{
	       // The date here is literal letters, not a slot, so no argument can fill it. Vip21_1 and
	       // Vip21_2 are the variants meant to carry a real date.
	       str(JMLanguage.Korean, "쿠폰 유효 기간 : YYYY/MM/DD HH:MM AM/PM 까지");
		   str(JMLanguage.English, "Coupon expiration period : YYYY/MM/DD HH:MM AM/PM");
		   str(JMLanguage.Japanese, "クーポンの使用期間 : YYYY/MM/DD HH:MM AM/PM まで");
	    }};
	    public static JMString Vip21_1 = new JMString() {{
	    	// One %s slot for an already formatted expiry date. The Korean and Japanese texts put
	    	// it before the trailing word for "until".
	    	str(JMLanguage.Korean, "이용기간 : %s 까지");
	    	str(JMLanguage.English, "Expires on : %s");
	    	str(JMLanguage.Japanese, "利用期限 : %s まで");
	    }};
	    public static JMString Vip21_2 = new JMString() {{
	    	// This text has no %s. The date is written as pattern letters (yyyy, MM, dd, hh, mm,
	    	// a) inside the text itself, so the Korean and Japanese endings sit in the same string
	    	// as those letters.
	    	str(JMLanguage.Korean, "쿠폰 유효 기간 : yyyy/MM/dd hh:mm a 까지");
	    	str(JMLanguage.English, "Coupon Expiration Date : yyyy/MM/dd hh:mm a");
	    	str(JMLanguage.Japanese, "クーポンの使用期間 : yyyy/MM/dd hh:mm a まで");
	    }};
	    public static JMString Vip22 = new JMString() {{
	       str(JMLanguage.Korean, "이용권 등록 내역");
	       str(JMLanguage.English, "Membership history");
	       str(JMLanguage.Japanese, "購入済み利用券");
	    }};
	    public static JMString Vip23 = new JMString() {{
	       str(JMLanguage.Korean, "이용 중");
	       str(JMLanguage.English, "In use");
	       str(JMLanguage.Japanese, "利用中");
	    }};
	    public static JMString Vip23_1 = new JMString() {{
		       str(JMLanguage.Korean, "미사용");
		       str(JMLanguage.English, "Not used");
		       str(JMLanguage.Japanese, "未使用");
	    }};
	    public static JMString Vip24 = new JMString() {{
	       str(JMLanguage.Korean, "현재 이용 중인 이용권이 없습니다.\n지금 이용권을 구매하고, 에브리싱만의 특별한 VIP 혜택을 누리세요!");
	       str(JMLanguage.English, "There is no currently using VIP.\n Purchase VIP now and enjoy everysing's special VIP features!");
	       str(JMLanguage.Japanese, "現在利用中の利用券はありません。\n利用券を購入して、everysingだけのVIP特典で遊ぼう！");
	    }};
	    public static JMString Vip24_1 = new JMString() {{
	    	str(JMLanguage.Korean, "현재 이용 중인 이용권이 없습니다.");
	    	str(JMLanguage.English, "You are currently not an everysing VIP Member.");
	    	str(JMLanguage.Japanese, "現在利用中のVIP利用券はありません。");
	    }};
	    public static JMString Vip24_2 = new JMString() {{
	    	str(JMLanguage.Korean, "지금 이용권을 구매하고, 에브리싱만의 특별한 VIP 혜택을 누리세요!");
	    	str(JMLanguage.English, "Purchase VIP Membership now and get access to exclusive perks!");
	    	str(JMLanguage.Japanese, "VIP利用券を購入して、\neverysingVIPだけの特典を体感しよう!!");
	    }};
	    public static JMString Vip25 = new JMString() {{
	       str(JMLanguage.Korean, "이용권 구매하기");
	       str(JMLanguage.English, "Purchase VIP Membership");
	       str(JMLanguage.Japanese, "利用券を購入する");
	    }};
	    public static JMString Vip26 = new JMString() {{
	       str(JMLanguage.Korean, "이용권 등록 내역이 없습니다.");
	       str(JMLanguage.English, "You haven't purchased VIP Membership yet.");
	       str(JMLanguage.Japanese, "利用券の登録履歴はありません。");
	    }};
	    public static JMString Vip27 = new JMString() {{
	       str(JMLanguage.Korean, "에브리싱에 로그인 하고 다양한 나만의 기능을 사용해 보세요!");
	       str(JMLanguage.English, "Log in to everysing to enjoy personalized features!");
	       str(JMLanguage.Japanese, "everysingにログインして様々な機能を体感しよう！");
	    }};
	    public static JMString Vip28 = new JMString() {{
	       str(JMLanguage.Korean, "로그인");
	       str(JMLanguage.English, "Login");
	       str(JMLanguage.Japanese, "ログイン");
	    }};
	    public static JMString Vip29 = new JMString() {{
	       str(JMLanguage.Korean, "쿠폰 등록");
	       str(JMLanguage.English, "Redeem a Coupon");
	       str(JMLanguage.Japanese, "クーポン登録");
	    }};
	    public static JMString Vip30 = new JMString() {{
	       str(JMLanguage.Korean, "쿠폰 번호를 입력 하세요.");
	       str(JMLanguage.English, "Please enter the coupon number.");
	       str(JMLanguage.Japanese, "クーポン番号を入力してください。");
	    }};
	    public static JMString Vip31 = new JMString() {{
	       str(JMLanguage.Korean, "이미 사용된 쿠폰입니다. 쿠폰 번호를 확인해 주세요.");
	       str(JMLanguage.English, "This Coupon has already been used. Please check your Coupon number.");
	       str(JMLanguage.Japanese, "既に使用済みのクーポンです。クーポン番号を確認してください。");
	    }};
	    public static JMString Vip32 = new JMString() {{
	       str(JMLanguage.Korean, "올바르지 않은 쿠폰 번호입니다. 쿠폰 번호 확인 후 다시 입력해 주세요.");
	       str(JMLanguage.English, "Invalid Coupon number. Please check your Coupon number.");
	       str(JMLanguage.Japanese, "正しくないクーポン番号です。クーポン番号を確認してください。");
	    }};
	    public static JMString Vip33 = new JMString() {{
	       // Shares its English text with Vip17 but differs in Korean and Japanese. Keep the two
	       // fields separate even though the English matches.
	       str(JMLanguage.Korean, "등록");
	       str(JMLanguage.English, "Redeem");
	       str(JMLanguage.Japanese, "登録");
	    }};
	    public static JMString Vip34 = new JMString() {{
	       str(JMLanguage.Korean, "쿠폰이 등록되었습니다.");
	       str(JMLanguage.English, "Coupon redeemed.");
	       str(JMLanguage.Japanese, "クーポンが登録されました。");
	    }};
	    public static JMString Vip35 = new JMString() {{
	       str(JMLanguage.Korean, "쿠폰 이용 안내");
	       str(JMLanguage.English, "Information on using your Coupons");
	       str(JMLanguage.Japanese, "クーポン利用の案内");
	    }};
	    public static JMString Vip36 = new JMString() {{
	       str(JMLanguage.Korean, "쿠폰으로 등록된 이용권은 쿠폰에 명시된 기간 내에만 이용 가능합니다.\n쿠폰은 한 ID 당 1회만 등록 가능하며, 환불 또는 재판매가 불가능합니다.");
	       str(JMLanguage.English, "VIP Membership redeemed by Coupons is only valid thru the period listed on the Coupon. \nCoupons can only be redeemed once per each ID, and are not eligible for refunds or resales.");
	       str(JMLanguage.Japanese, "クーポン券はクーポンに記載された期間のみ使用可能です。\n クーポンは一つのIDに１回のみ登録が可能で、返品及び再発行はできません。");
	    }};
	    public static JMString Feed1 = new JMString() {{
	       str(JMLanguage.Korean, "내 활동");
	       str(JMLanguage.English, "My Activity");
	       str(JMLanguage.Japanese, "MY活動");
	    }};
	    public static JMString Feed2 = new JMString() {{
	       str(JMLanguage.Korean, "내 활동 내역이 없습니다.");
	       str(JMLanguage.English, "There is no activity history.");
	       str(JMLanguage.Japanese, "活動内容はありません。");
	    }};
	    public static JMString Feed3 = new JMString() {{
	       str(JMLanguage.Korean, "삭제 또는 공개범위 설정 변경의 사유로 확인할 수 없는 포스팅입니다.");
	       str(JMLanguage.English, "This Posting is unavailable. it may have been deleted or made private.");
	       str(JMLanguage.Japanese, "削除または非公開の投稿で、削除できません。");
	    }};
	    public static JMString Feed4 = new JMString() {{
	       // Three %s slots in every language, in the same order: poster name, posting title,
	       // comment text. The font tag and escaped quotes wrap only the last slot, so argument
	       // order must not change per language.
	       str(JMLanguage.Korean, "%s 님의 %s 포스팅에 댓글을 남겼어요.\n<font color='#868686'>\"%s\"</font>");
	       str(JMLanguage.English, "You've commented on %s's Posting %s.\n<font color='#868686'>\"%s\"</font>");
	       str(JMLanguage.Japanese, "%sさんの%s投稿にコメントしました。\n<font color='#868686'>\"%s\"</font>");
	    }};
	    public static JMString Feed5 = new JMString() {{
	       // Four %s slots: the two duet partners, the posting title, then the comment text inside
	       // the font tag. The English text adds a fixed DUET label that the others leave out.
	       str(JMLanguage.Korean, "%s 님과 %s 님의 %s 포스팅에 댓글을 남겼어요.\n<font color='#868686'>\"%s\"</font>");
	       str(JMLanguage.English, "You've commented on %s and %s's DUET Posting %s.\n<font color='#868686'>\"%s\"</font>");
	       str(JMLanguage.Japanese, "%sさんと%sさんの%s投稿にコメントされました。\n<font color='#868686'>\"%s\"</font>");
	    }};
	    public static JMString Feed6 = new JMString() {{
	       // Same three-slot order as Feed4, but for a posting still waiting for a duet partner.
	       // The markup around the comment is meant to match Feed4 in every language.
	       str(JMLanguage.Korean, "%s 님의 듀엣을 기다리는 %s 포스팅에 댓글을 남겼어요.\n<font color='#868686'>\"%s\"</font>");
	       str(JMLanguage.English, "You've commented on %s's DUET Posting %s.\n<font color='#868686>\"%s\"</font>");
	       str(JMLanguage.Japanese, "%sさんのデュエット待機中の%s投稿にコメントされました。\n<font color='#868686'>\"%s\"</font>");
	    }};
	    public static JMString Feed7 = new JMString() {{
	       // The like variants Feed7 to Feed9 carry no comment text and no markup: two slots
	       // (name, title), or three in Feed8 for the two duet partners plus title.
	       str(JMLanguage.Korean, "%s 님의 %s 포스팅을 좋아합니다.");
	       str(JMLanguage.English, "You like %s's Posting %s.");
	       str(JMLanguage.Japanese, "%sさんも%ss投稿にいいね！しました。");
	    }};
	    public static JMString Feed8 = new JMString() {{
	       str(JMLanguage.Korean, "%s 님과 %s님의 %s 포스팅을 좋아합니다.");
	       str(JMLanguage.English, "You like %s and %s's DUET Posting %s.");
	       str(JMLanguage.Japanese, "%sさんと%sさんの%s投稿にいいね！しました。");
	    }};
	    public static JMString Feed9 = new JMString() {{
	       str(JMLanguage.Korean, "%s 님의 듀엣을 기다리는 %s 포스팅을 좋아합니다.");
	       str(JMLanguage.English, "You like %s's DUET Posting %s.");
	       str(JMLanguage.Japanese, "%sさんのデュエット待機中の%s投稿にいいね！しました。");
	    }};
	}
}
