package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Localized shop, coin, point and VIP membership strings, kept in the nested My class.
public class LSA2
{
    /**
     * Each field is an anonymous JMString subclass whose instance initializer calls str once per
     * language, so every entry sets Korean, English and Japanese text. The fields are public
     * static and not final, so any code can reassign them.
     */
    public static class My
    {
        /**
         * The texts carry inline <font color='#...'> markup and literal \n breaks, and tag
         * placement differs per language. When editing a translation, close each opening tag
         * inside the same string.
         */
        public static JMString Item_Shop49 = new JMString()     { { str(JMLanguage.Korean,     "상품 관련한 문의사항은 <font color='#3a3d42'>설정>고객센터</font>에 남겨 주세요."); str(JMLanguage.English,    "Please send inquiries regarding items to <font color='#3a3d42'>" + "Settings > Customer" + "</font> Service."); str(JMLanguage.Japanese,    "商品関連のお問合せは、<font color='#3a3d42'>設定＞サポートに</font>てご連絡ください。"); } };
        public static JMString Item_Shop50 = new JMString()     { { str(JMLanguage.Korean,     "기간 만료"); str(JMLanguage.English,   "Expired"); str(JMLanguage.Japanese,    "期間終了"); } };
        /**
         * %d takes an integer count. For example, 5 gives "Coin 5" in English and "코인 5개" in
         * Korean.
         */
        public static JMString Item_Shop51 = new JMString()     { { str(JMLanguage.Korean,     "코인 %d개"); str(JMLanguage.English,   "Coin %d"); str(JMLanguage.Japanese,    "コイン%d個"); } };
        public static JMString Item_Shop51_1 = new JMString()   { { str(JMLanguage.Korean,     "코인 %dC"); str(JMLanguage.English,   "Coin %dC"); str(JMLanguage.Japanese,    "コイン%dC"); } };
        /**
         * English drops the P suffix that Korean and Japanese put after the number. For example,
         * 300 gives "Point 300" but "포인트 300P" in Korean.
         */
        public static JMString Item_Shop52 = new JMString()     { { str(JMLanguage.Korean,     "포인트 %dP"); str(JMLanguage.English,   "Point %d"); str(JMLanguage.Japanese,    "ポイント %dP"); } };
        public static JMString Item_Shop53 = new JMString()     { { str(JMLanguage.Korean,     "사용 완료"); str(JMLanguage.English,   "Used"); str(JMLanguage.Japanese,    "使用済み"); } };
        public static JMString Item_Shop54 = new JMString()     { { str(JMLanguage.Korean,     "구매 완료"); str(JMLanguage.English,   "Purchased"); str(JMLanguage.Japanese,    "購入済み"); } };
        public static JMString Item_Shop55 = new JMString()     { { str(JMLanguage.Korean,     "<font color='#fffd67'>에브리싱 홈페이지</font>에서도 코인 및 포인트로\n  <font color='#fffd67'>VIP 이용권 구매</font>가 가능합니다."); str(JMLanguage.English,   "You can also purchase  <font color='#fffd67'>VIP membership</font> \n using your coins and points \n <font color='#fffd67'>at everysing homepage.</font>"); str(JMLanguage.Japanese,    "<font color='#fffd67'>everysingのホームページから</font> \n コイン及びポイントで \n <font color='#fffd67'>VIP利用券</font>をご購入いただけます。"); } };
        public static JMString Item_Shop56 = new JMString()     { { str(JMLanguage.Korean,     "이 상품은 App Store의 결제 시스템으로 결제됩니다."); str(JMLanguage.English,   "This item is billing as the payment system of the App Store."); str(JMLanguage.Japanese,    "この商品はApp Storeの決済システムにて決済されます。"); } };
        public static JMString Vip1 = new JMString()            { { str(JMLanguage.Korean,     "VIP 이용권"); str(JMLanguage.English,   "VIP Membership"); str(JMLanguage.Japanese,    "VIP利用券"); } };
        public static JMString Vip1_1 = new JMString()          { { str(JMLanguage.Korean,     "VIP 이용권 재구매"); str(JMLanguage.English,   "Repurchase VIP membership"); str(JMLanguage.Japanese,    "VIP利用券の再購入"); } };
        /**
         * There are two %s slots, filled in order: the item name inside the brackets, then the end
         * date. All three languages keep that order, so callers pass the same two arguments
         * whatever the language. Reordering them in one translation would need positional %1$s and
         * %2$s.
         */
        public static JMString Vip1_2 = new JMString()          { { str(JMLanguage.Korean,     "현재 VIP 이용권을 사용 중 입니다. \n\n추가로 [%s]을 구매하시면 이용기간이 %s까지 연장됩니다."); str(JMLanguage.English,  "You are currently a VIP member. \n\nIf you purchase [%s], your VIP Membership will be extended to %s."); str(JMLanguage.Japanese,    "現在、VIP利用券を利用しております。 \n\n追加で[%s]を購入すると利用期間が%sまでのご利用になります。"); } };
        public static JMString Vip1_3 = new JMString()          { { str(JMLanguage.Korean,     "현재 VIP 이용권을 사용 중 입니다. \n\n이용기간이 %s까지 연장됩니다."); str(JMLanguage.English,   "You are currently a VIP member.\n\nYour VIP Membership will be extended to %s."); str(JMLanguage.Japanese,    "現在、VIP利用券を利用しております。\n\n利用期限は%sまでです。"); } };
        public static JMString Vip2 = new JMString()            { { str(JMLanguage.Korean,     "이용권 구매"); str(JMLanguage.English,   "Purchase Membership"); str(JMLanguage.Japanese,    "利用券の購入"); } };
        public static JMString Vip3 = new JMString()            { { str(JMLanguage.Korean,     "내 이용권"); str(JMLanguage.English,   "My Membership"); str(JMLanguage.Japanese,    "利用券"); } };
        public static JMString Vip4 = new JMString()            { { str(JMLanguage.Korean,     "에브리싱 VIP만의 특별한 혜택!!"); str(JMLanguage.English,   "Special feature for everysing VIP!!"); str(JMLanguage.Japanese,    "everysingのVIPだけの特典！"); } };
        public static JMString Vip5 = new JMString()            { { str(JMLanguage.Korean,     "24시간 무료 체험"); str(JMLanguage.English,   "24hr Free Trial"); str(JMLanguage.Japanese,    "24時間の無料体験"); } };
        public static JMString Vip5_1 = new JMString()          { { str(JMLanguage.Korean,     "24시간 무료 VIP 이용권이 적용되었습니다."); str(JMLanguage.English,   "This free VIP Membership trial is valid for 24 hours."); str(JMLanguage.Japanese,    "２４時間無料VIP利用券が適用されました。"); } };
        /**
         * Six numbered benefits separated by blank lines. In English and Japanese, items 2 to 6
         * begin with a space after the \n\n.
         */
        public static JMString Vip6 = new JMString()            { { str(JMLanguage.Korean,     "1. 불필요한 광고 제거로 노래에만 집중!\n\n2. 아티스트의 가이드 보컬 제공!\n\n3. 특별한 에코 리버브로 내 노래 뽐내기!\n\n4. 무제한 동요로 신나게 즐기기!\n\n5. 가창 시 가수가 함께 불러주는 가이드 보컬!\n\n6. 내 목소리와 영상을 더 빛내주는 오디오, 비디오 필터 효과 제공"); str(JMLanguage.English,   "1. Focus on singing without ads!\n\n 2. Get a guide vocal by the artist!\n\n 3. Add echo or reverb effects to your singing!\n\n 4. Enjoy unlimited children's songs!\n\n 5. Sing karaoke with a guide vocal of the artist!\n\n 6. Try audio and video filters that will make my posting more fancy!"); str(JMLanguage.Japanese,    "１．広告を非表示にしてカラオケに集中！\n\n ２．アーティストのガイドボーカルを提供！\n\n ３．特別なEcho Reverbでクオリティアップ！\n\n ４．無制限でカラオケを楽しむ！\n\n ５．アーティストが一緒に歌ってくれるガイドボーカル！\n\n ６．歌声と映像をもっと輝かせるオーディオ、ビデオフィルター効果提供！"); } };
        public static JMString Vip6_1 = new JMString()          { { str(JMLanguage.Korean,     "불필요한 광고 제거로 노래에만 집중"); str(JMLanguage.English,   "Ad-free - Don't let ads distract you from music!"); str(JMLanguage.Japanese,    "広告を非表示にしてカラオケに集中！"); } };
        public static JMString Vip6_2 = new JMString()          { { str(JMLanguage.Korean,     "특별한 에코 리버브로 내 노래 뽐내기!"); str(JMLanguage.English,   "Jazz up your voice with special reverb/echo effects!"); str(JMLanguage.Japanese,    "特別なエコー&リバーブでクオリティアップ！"); } };
        public static JMString Vip6_3 = new JMString()          { { str(JMLanguage.Korean,     "[구간 다시 부르기] 기능으로 내 노래를 더 완벽하게!"); str(JMLanguage.English,   "Make your song perfect with Re-sing!"); str(JMLanguage.Japanese,    "「部分歌い直し」機能で歌をもっと完璧に！"); } };
        public static JMString Vip7 = new JMString()            { { str(JMLanguage.Korean,     "%d일 권"); str(JMLanguage.English,   "%d-day"); str(JMLanguage.Japanese,    "%d日間 利用券"); } };
        /**
         * %d takes a whole number. For example, 3 gives "3원", "USD $3" and "3円".
         */
        public static JMString Vip8 = new JMString()            { { str(JMLanguage.Korean,     "%d원"); str(JMLanguage.English,   "USD $%d"); str(JMLanguage.Japanese,    "%d円"); } };
        /**
         * Vip8_1 to Vip8_3 use the same symbol in every language, so the currency follows which
         * field is picked, not the display language. The amount arrives as a preformatted string,
         * so "1,100" gives "￦1,100".
         */
        public static JMString Vip8_1 = new JMString()          { { str(JMLanguage.Korean,     "￦%s"); str(JMLanguage.English,   "￦%s"); str(JMLanguage.Japanese,    "￦%s"); } };
        public static JMString Vip8_2 = new JMString()          { { str(JMLanguage.Korean,     "$%s"); str(JMLanguage.English,   "$%s"); str(JMLanguage.Japanese,    "$%s"); } };
        public static JMString Vip8_3 = new JMString()          { { str(JMLanguage.Korean,     "￥%s"); str(JMLanguage.English,   "￥%s"); str(JMLanguage.Japanese,    "￥%s"); } };
        /**
         * %% is an escaped literal percent sign. For example, "30" gives "30%", a line break, then
         * "OFF".
         */
        public static JMString Vip9 = new JMString()            { { str(JMLanguage.Korean,     "%s%%\nOFF"); str(JMLanguage.English,   "%s%%\nOFF"); str(JMLanguage.Japanese,    "%s%%\nOFF"); } };
        public static JMString Vip10 = new JMString()           { { str(JMLanguage.Korean,     "구매"); str(JMLanguage.English,   "Purchase"); str(JMLanguage.Japanese,    "購入"); } };
        public static JMString Vip10_1 = new JMString()         { { str(JMLanguage.Korean,     "VIP 이용권 구매가 완료되었습니다."); str(JMLanguage.English,   "You've purchased VIP Membership."); str(JMLanguage.Japanese,    "VIP利用券の購入が完了しました。"); } };
        public static JMString Vip11 = new JMString()           { { str(JMLanguage.Korean,     "쿠폰 등록"); str(JMLanguage.English,   "Redeem a Coupon"); str(JMLanguage.Japanese,    "クーポン登録"); } };
        public static JMString Vip12 = new JMString()           { { str(JMLanguage.Korean,     "이용권 안내"); str(JMLanguage.English,   "VIP Membership Information"); str(JMLanguage.Japanese,    "利用券の案内"); } };
        /**
         * In Korean, Vip13 is exactly Vip13_1 and Vip13_2 joined by a line break; the English and
         * Japanese wordings of the three differ. Edit these three together so the split and
         * combined forms stay consistent.
         */
        public static JMString Vip13 = new JMString()           { { str(JMLanguage.Korean,     "이 상품은 App Store의 결제 시스템을 따라 US달러로 결제됩니다.\n이용권은 과금과 동시에 효력이 발생하며, 구매한 상품에 대한 환불 처리는 App Store 규정을 따릅니다."); str(JMLanguage.English,   "The item will be purchased in US dollars due to payment system by App Store.\nThe item will be available right after the purchase, and any request for refund will follow the policy by App Store."); str(JMLanguage.Japanese,    "この商品はApp Storeの決済システムに従い、USドルで決済されます。\n 利用券は購入と同時に効力が発生し、ご購入頂いた商品に関する払い戻し処理はApp Store規定に従います。"); } };
        public static JMString Vip13_1 = new JMString()         { { str(JMLanguage.Korean,     "이 상품은 App Store의 결제 시스템을 따라 US달러로 결제됩니다."); str(JMLanguage.English,   "This purchase will be made in USD in accordance with the App Store's payment system."); str(JMLanguage.Japanese,    "この商品はApp Storeの決済システムに従い、USドルで決済されます。"); } };
        public static JMString Vip13_2 = new JMString()         { { str(JMLanguage.Korean,     "이용권은 과금과 동시에 효력이 발생하며, 구매한 상품에 대한 환불 처리는 App Store 규정을 따릅니다."); str(JMLanguage.English,   "The VIP Membership shall become effective immediately following the purchase, and any refund requests will be processed according to the policies of App Store."); str(JMLanguage.Japanese,    "利用券は購入と同時に使用可能になり、ご購入頂いた商品に関する払い戻し処理はApp Store規定に従います"); } };
    }
}
