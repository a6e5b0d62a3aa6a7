/*
 * Holds the localized display texts for web pages where a user checks owned VIP tickets, buys VIP
 * membership with coins or points, and redeems coupons. Each text is a JMString built by
 * double-brace initialization: an anonymous subclass whose instance initializer calls str once per
 * language, pairing a JMLanguage with that language's text. The constants are static fields of the
 * nested WebCoupon class, so they are all created together when that class is first initialized
 * and are then shared by every caller. Some texts carry a {0} marker that the caller fills in, and
 * some carry <br/> or <font> tags as part of the text.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * LSW only acts as a container here, and its texts sit in the nested WebCoupon group rather than
 * on LSW itself.
 */
public class LSW
{
	/**
	 * As a static nested class, it needs no LSW instance. The first reference to any of its fields
	 * runs every initializer below, in declaration order.
	 */
	public static class WebCoupon
	{
		/**
		 * Only the languages passed to str are given a text. This one sets four: English, Korean,
		 * Chinese and Japanese.
		 */
		public static JMString VIPTicket						= new JMString() {{ str(JMLanguage.English, "VIP Ticket");								str(JMLanguage.Korean, "VIP 이용권");				 			str(JMLanguage.Chinese, "VIP使用券");				str(JMLanguage.Japanese, "VIP チケット");}};
		/**
		 * One initializer can span several lines. Its calls run in order while the object is being
		 * constructed, so every language is set before the field is assigned.
		 */
		public static JMString CheckCurrentlyOwnedMyTicket		= new JMString() {{ str(JMLanguage.English, "You can purchase VIP membership and check the purchase history.");
																					str(JMLanguage.Korean, "VIP 이용권 구매와 현재 보유중인 이용권 및 등록 내역을 확인하실 수 있습니다."); 
																					str(JMLanguage.Chinese, "可以chakan现有的使用券及登录历史。");
																					str(JMLanguage.Japanese, "VIP利用券のご購入と現在利用中の利用券およびクーポン登録履歴をご確認いただけます。");}};
		public static JMString CouponRegistration				= new JMString() {{ str(JMLanguage.English, "Redeem");									str(JMLanguage.Korean, "쿠폰등록"); 				str(JMLanguage.Chinese, "优惠券登录");				str(JMLanguage.Japanese, "クーポン登録");}};
		
		/**
		 * Suffixed names such as MyTicket_n and PurchaseVip_n say nothing about their content, so
		 * check the English text to find the right constant before reusing or renaming one.
		 */
		public static JMString MyTicket_1						= new JMString() {{ str(JMLanguage.English, "My Ticket");	 							str(JMLanguage.Korean, "내 이용권");				str(JMLanguage.Chinese, "我的使用券");				str(JMLanguage.Japanese, "マイチケット");}};
		public static JMString PurchaseVip_1					= new JMString() {{ str(JMLanguage.English, "Purchase Membership");						str(JMLanguage.Korean, "이용권 구매");       		str(JMLanguage.Thai, "現在利用中の利用券");			str(JMLanguage.Japanese, "現在利用中の利用券");}};
		/**
		 * From here on, many texts set only English, Korean and Japanese, with no Chinese text.
		 */
		public static JMString PurchaseVip_2					= new JMString() {{ str(JMLanguage.English, "You can purchase VIP membership only by Coins and Points.");
																					str(JMLanguage.Korean, "VIP 이용권은 에브리싱 코인과 포인트로 구매 가능합니다."); 
																					str(JMLanguage.Japanese, "VIP利用券はeverysingコインとポイントでご購入いただけます");}};
		public static JMString PurchaseVip_3					= new JMString() {{ str(JMLanguage.English, "Coins and Points can be charged in everysing mobile app.");
		                                                                            str(JMLanguage.Korean, "부족한 코인과 포인트는 에브리싱 모바일 앱 내에서 충전하실 수 있습니다.");
		                                                                            str(JMLanguage.Japanese, "不足しているコインとポイントはeverysingモバイルアプリ内でチャージできます。");}};
		public static JMString PurchaseVip_4					= new JMString() {{ str(JMLanguage.English, "My Coins");								str(JMLanguage.Korean, "내 코인");               str(JMLanguage.Japanese, "コイン");   }};
		public static JMString PurchaseVip_5					= new JMString() {{ str(JMLanguage.English, "My Points");								str(JMLanguage.Korean, "내 포인트");             str(JMLanguage.Japanese, "ポイント"); }};
		public static JMString PurchaseVip_6					= new JMString() {{ str(JMLanguage.English, "Purchase VIP Membership");					str(JMLanguage.Korean, "VIP 이용권 구매");       str(JMLanguage.Japanese, "利用券を購入する");}};
		public static JMString PurchaseVip_7					= new JMString() {{ str(JMLanguage.English, "Repurchase VIP membership");				str(JMLanguage.Korean, "VIP 이용권 재구매");     str(JMLanguage.Japanese, "VIP利用券の再購入");}};
		/**
		 * {0} occurs once in each language's text, so a single argument from the caller, here a
		 * date, fills every translation.
		 */
		public static JMString PurchaseVip_8					= new JMString() {{ str(JMLanguage.English, "This VIP membership will be available until {0}.");
																					str(JMLanguage.Korean, "해당 이용권을 구매하시면, {0}까지 사용이 가능합니다. 구매하시겠습니까?");
																					str(JMLanguage.Japanese, "該当利用券は{0}までご利用いただけます。ご購入されますか？");}};
		/**
		 * The <br/><br/> line breaks are part of each text. A new translation should keep them so
		 * that the layout matches across languages.
		 */
		public static JMString PurchaseVip_9					= new JMString() {{ str(JMLanguage.English, "You are currently a VIP member.<br/><br/>If you purchase this, your VIP Membership will be extended to {0}.");
																					str(JMLanguage.Korean, "현재 VIP 이용권을 사용중입니다.<br/><br/>추가로 해당 이용권을 구매하시면, 이용기간이 {0}까지 연장됩니다. 구매하시겠습니까?");
																					str(JMLanguage.Japanese, "現在VIP利用券を使用中です。<br/><br/>追加で該当利用券をご購入されますと利用期間が{0}まで延長されます。ご購入されますか？");}};
		/**
		 * This is the same opening sentence as PurchaseVip_9, but with no {0} marker, so it takes
		 * no argument.
		 */
		public static JMString PurchaseVip_10					= new JMString() {{ str(JMLanguage.English, "You are currently a VIP member.");
		                                                                            str(JMLanguage.Korean, "현재 VIP 이용권을 사용중입니다.");
		                                                                            str(JMLanguage.Japanese, "現在VIP利用券を使用中です。");}};
		public static JMString PurchaseVip_11					= new JMString() {{ str(JMLanguage.English, "7-day VIP Membership");					str(JMLanguage.Korean, "VIP 7일 이용권");              str(JMLanguage.Japanese, "VIP7日利用券");}};
		public static JMString PurchaseVip_12					= new JMString() {{ str(JMLanguage.English, "3-day VIP Membership");					str(JMLanguage.Korean, "VIP 3일 이용권");	            str(JMLanguage.Japanese, "VIP3日利用券");}};
		public static JMString PurchaseVip_13					= new JMString() {{ str(JMLanguage.English, "1-day VIP Membership");					str(JMLanguage.Korean, "VIP 1일 이용권");          	str(JMLanguage.Japanese, "VIP1日利用券");}};
		public static JMString PurchaseVip_14					= new JMString() {{ str(JMLanguage.English, "Purchase");								str(JMLanguage.Korean, "구매하기");					str(JMLanguage.Thai, "購入");						str(JMLanguage.Japanese, "購入");}}; 
		public static JMString PurchaseVip_15					= new JMString() {{ str(JMLanguage.English, "Information on using");					str(JMLanguage.Korean, "이용안내");					str(JMLanguage.Thai, "クーポン利用の案内");				str(JMLanguage.Japanese, "利用の案内");}}; 
		/**
		 * These are the two payment labels, one for each of the two currencies named in
		 * PurchaseVip_2.
		 */
		public static JMString PurchaseVip_16					= new JMString() {{ str(JMLanguage.English, "By coins");								str(JMLanguage.Korean, "코인 결제");				str(JMLanguage.Japanese, "コイン決済");}}; 
		public static JMString PurchaseVip_17					= new JMString() {{ str(JMLanguage.English, "By points");								str(JMLanguage.Korean, "포인트 결제");				str(JMLanguage.Japanese, "ポイント決済");}}; 
		/**
		 * Only English and Korean are set for these three labels. The English ones put a <br/>
		 * inside the title to split it over two lines.
		 */
		public static JMString PurchaseVip_18					= new JMString() {{ str(JMLanguage.English, "7-day VIP <br/>Membership");									str(JMLanguage.Korean, "모바일 WEB에만 적용");}};
		public static JMString PurchaseVip_19					= new JMString() {{ str(JMLanguage.English, "3-day VIP <br/>Membership");									str(JMLanguage.Korean, "모바일 WEB에만 적용");}};
		public static JMString PurchaseVip_20					= new JMString() {{ str(JMLanguage.English, "1-day VIP <br/>Membership");									str(JMLanguage.Korean, "모바일 WEB에만 적용");}};
		                                                                         
		public static JMString MyTicket_2						= new JMString() {{ str(JMLanguage.English, "Expires on : {0}");						str(JMLanguage.Korean, "이용 기간: {0}");			str(JMLanguage.Thai, "利用期限 : %s まで");			str(JMLanguage.Japanese, "利用期限 : {0} まで"); }};
		/**
		 * Here {0} is a number of days. MyTicket_5 is the hours version, with the same
		 * one-argument shape.
		 */
		public static JMString MyTicket_3						= new JMString() {{ str(JMLanguage.English, "{0} days left");							str(JMLanguage.Korean, "{0}일 남음"); str(JMLanguage.Japanese,"残り{0}日"); }};
		/**
		 * This text says the user has no VIP ticket history to list.
		 */
		public static JMString MyTicket_4						= new JMString() {{ str(JMLanguage.English, "You haven't purchased VIP Membership yet.");
																					str(JMLanguage.Korean, "등록된 VIP 이용권 내역이 없습니다."); 
																					str(JMLanguage.Japanese, "登録されたVIP利用券履歴がありません。");}};
		public static JMString MyTicket_5						= new JMString() {{ str(JMLanguage.English, "{0} hours left");							str(JMLanguage.Korean, "{0}시간 남음"); str(JMLanguage.Japanese,"残り{0}時間"); }};
		public static JMString MyTicket_6						= new JMString() {{ str(JMLanguage.English, "Coupon");			           				str(JMLanguage.Korean, "쿠폰");					str(JMLanguage.Japanese,"クーポン"); }};
		public static JMString MyTicket_7						= new JMString() {{ str(JMLanguage.English, "Purchased Amount");						str(JMLanguage.Korean, "결제금액");				str(JMLanguage.Japanese,"決済金額"); }};
		
		//쿠폰등록
		public static JMString CouponRegistrationSubtitle		= new JMString() {{ str(JMLanguage.English, "Input possessing coupon number");			str(JMLanguage.Korean, "소지하고 있는 쿠폰 번호를 입력해주세요.");
																					str(JMLanguage.Chinese, "请输入您的优惠券码");
																					str(JMLanguage.Japanese, "お手元のクーポン番号を入力してください。");}};
		public static JMString PleaseInputCouponNumber			= new JMString() {{ str(JMLanguage.English, "Input Coupon Number");						str(JMLanguage.Korean, "쿠폰번호 입력");
																					str(JMLanguage.Chinese, "输入优惠券码");
																					str(JMLanguage.Japanese, "クーポン番号入力");}};
		public static JMString Registration						= new JMString() {{ str(JMLanguage.English, "Redeem a Coupon");							str(JMLanguage.Korean, "등록하기");
																					str(JMLanguage.Chinese, "注册");
																					str(JMLanguage.Japanese, "登録する");}};
		public static JMString CouponGuide						= new JMString() {{ str(JMLanguage.English, "Information on using your Coupons");		str(JMLanguage.Korean, "쿠폰 이용 안내");
																					str(JMLanguage.Chinese, "优惠券使用指南");
																					str(JMLanguage.Japanese, "クーポン利用案内");}};
		/**
		 * These two guide paragraphs only state the coupon rules to the user (validity period, one
		 * redemption per ID, no refund or resale). This class holds no code that applies them.
		 */
		public static JMString CouponGuideContent1				= new JMString() {{ str(JMLanguage.English, "VIP Membership redeemed by Coupons is only valid thru the period listed on the Coupon.");
																					str(JMLanguage.Korean, "쿠폰으로 등록된 이용권은 쿠폰에 명시된 기간 내에만 이용 가능합니다.");
																					str(JMLanguage.Chinese, "用优惠券登录使用券只能在标注的期间内使用。");
																					str(JMLanguage.Japanese, "クーポンの登録によるチケットは、クーポンに明記された期間内でのご利用になります。");}};
		public static JMString CouponGuideContent2				= new JMString() {{ str(JMLanguage.English, "Coupons can only be redeemed once per each ID, and are not eligible for refunds or resales.");
																					str(JMLanguage.Korean, "쿠폰은 한 ID(아이디)당 1회만 등록 가능하며, 환불 또는 재판매가 불가능합니다.");
																					str(JMLanguage.Chinese, "一个ID（邮箱）只能登录一个优惠券，不能退款及转售。");
																					str(JMLanguage.Japanese, "クーポンはひとつのIDにつき、一回のみ登録が可能です。 払い戻し及び再販売は出来かねます。");}};
		
		/**
		 * <font> tags wrap the highlighted phrase in the English, Korean and Japanese texts. The
		 * Chinese text has no tags.
		 */
		public static JMString SpecialForVIPUser				= new JMString() {{ str(JMLanguage.English, "Special Ticket For <font> everysing VIP! </font>");
																					str(JMLanguage.Korean, "<font>에브리싱 VIP</font>를 위한 특별한 이용권!");
																					str(JMLanguage.Chinese, "为everysing VIP定制的专属优惠券");
																					str(JMLanguage.Japanese, "<font>everysing VIP</font>のための特別なチケット！");}};

		/**
		 * Two <font> spans in each tagged text mark the two highlighted features. Word order
		 * differs between languages, so the tags sit in different places in each text.
		 */
		public static JMString VIPContent1						= new JMString() {{ str(JMLanguage.English, "<font>Full Screen </font> Lyric and <font> Ad Removal </font>");
																					str(JMLanguage.Korean, "가사 <font>전체화면 노출</font>과 <font>광고 제거</font>");
																					str(JMLanguage.Chinese, "全屏幕显示歌词及消除广告");
																					str(JMLanguage.Japanese, "歌詞 <font>全体画面表示</font>と <font>広告非表示</font>");}};

		/**
		 * This is the last text of the group and follows the same four-language layout as
		 * VIPContent1, with the Chinese text again untagged.
		 */
		public static JMString VIPContent2						= new JMString() {{ str(JMLanguage.English, "Set your own <font> vocal echo effect </font>");
																					str(JMLanguage.Korean, "자신만의 <font>목소리 에코효과 설정</font>");
																					str(JMLanguage.Chinese, "设置独自回声效果");
																					str(JMLanguage.Japanese, "オリジナル<font>ボーカルエコー効果設定</font>");}};
	}
}
