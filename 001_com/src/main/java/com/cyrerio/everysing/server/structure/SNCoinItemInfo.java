package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.dbstr_enum.E_Client_PlatformType;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Coin item priced in KRW, JPY and USD. setItemPrice fills the display fields for one country and
 * platform.
 */
public class SNCoinItemInfo extends JMStructure {
    
    public long mCoinItemUUID = 0L;                             // 아이템 UUID
    public int mCoinAmount = 0;                                 // 코인 수량
    public int mCoinBonusAmount = 0;                            // 보너스 코인 수량
    public double mPriceInUSD = 0;                              // USD 환산 가격
    public double mPriceInKRW = 0;                              // KRW 환산 가격
    public double mPriceInJPY = 0;                              // JPY 환산 가격
    public String mPriceInUSD_Str = "";                         // 화면 표시를 위한 $10.00
    public String mPriceInKRW_Str = "";                         // 화면 표시를 위한 ₩10,000
    public String mPriceInJPY_Str = "";                         // 화면 표시를 위한 ￥1,500

    public String mPriceStr_Original = "";                      // 결제 아이템 정가
    public String mPriceStr = "";                               // 정가에 할인율이 적용 된 가격
    public double mDiscountRate_KRW = 0;                        // 아이템 할인율 표시 KRW로 환산
    public double mDiscountRate_USD = 0;                        // 아이템 할인율 표시 USD로 환산
    public double mDiscountRate_JPY = 0;                        // 아이템 할인율 표시 JPY로 환산
    public int mDiscountPrice = 0;                              // 할인 가격
    public String mCurrencyType = "";                           // 무슨 나라 가격인지
    public String mCloudFrontUrl = "";
    public String mProductID_iOS = "";                          // 해당 아이템의 Apple 등록 SKU

    public SNCoinItemInfo()
    {
        super();
    }
    /**
     * 아이템 표시 가격 업데이트
     * @param p_ClientPlatformType 클라이언트 플랫폼 타입
     * @param p_Country 국가
     */
    public void setItemPrice(E_Client_PlatformType p_ClientPlatformType, JMCountry p_Country) {

        // Only the chosen country's *_Str field is refreshed (Japan also refreshes USD). The
        // others keep earlier values. mPriceStr_Original and mPriceStr are always overwritten at
        // the end.
        double l_OriginalPrice = 0.000;
        double l_DiscountPrice = 0.000;
        String l_OriginalPrice_Str = "";
        String l_DiscountPrice_Str = "";

        // Rates are fractions. A rate of 0.1 turns 11000 KRW into 9900. In Korea only Android and
        // iOS get the discount.
        if (p_Country == JMCountry.Korea) {

            l_OriginalPrice = mPriceInKRW;
            // 플랫폼 및 국가에 따라 가격 처리 (KRW price)
            if (p_ClientPlatformType == E_Client_PlatformType.Android
                    || p_ClientPlatformType == E_Client_PlatformType.iOS) {
                // 할인율이 0보다 클경우에만 처리
                l_DiscountPrice = mDiscountRate_KRW > 0 ? l_OriginalPrice * (1 - mDiscountRate_KRW) : l_OriginalPrice;
            } else {
                // Other platforms in Korea always show the full KRW price, whatever the rate.
                l_DiscountPrice = l_OriginalPrice;
            }

            // No floor step for KRW. The currency format rounds any fraction for display.
            l_OriginalPrice_Str = NumberFormat.getCurrencyInstance(Locale.KOREA)
                    .format(l_OriginalPrice);
            l_DiscountPrice_Str = NumberFormat.getCurrencyInstance(Locale.KOREA)
                    .format(l_DiscountPrice);

            mPriceInKRW_Str = l_DiscountPrice_Str;

            // The cast truncates toward zero, so 9899.7 becomes 9899.
            mDiscountPrice = (int)
                    l_DiscountPrice;

            mCurrencyType = "KRW";

        } else if (p_Country == JMCountry.Japan) {

            // 일본 유저일때 JPY Price
            l_OriginalPrice = mPriceInJPY;

            // 할인율이 0보다 클경우에만 처리
            l_DiscountPrice = mDiscountRate_JPY > 0 ? l_OriginalPrice * (1 - mDiscountRate_JPY) : l_OriginalPrice;

            // 내림 처리 0.01 단위까지
            l_OriginalPrice = Math.floor(l_OriginalPrice * 100)/100;
            // Floors to 0.01, so 1480.009 becomes 1480.00. The JPY format shows no fraction digits
            // and rounds half-even.
            l_DiscountPrice = Math.floor(l_DiscountPrice * 100)/100;

            l_OriginalPrice_Str = NumberFormat.getCurrencyInstance(Locale.JAPAN)
                    .format(l_OriginalPrice);
            l_DiscountPrice_Str = NumberFormat.getCurrencyInstance(Locale.JAPAN)
                    .format(l_DiscountPrice);

            mPriceInJPY_Str = l_DiscountPrice_Str;

            // Holds the JPY amount. The USD work below reuses the locals but does not touch this
            // field.
            mDiscountPrice = (int)
                    l_DiscountPrice;

            // mPriceStr and mPriceStr_Original keep the JPY strings built above. The USD figures
            // only feed mPriceInUSD_Str.
            mCurrencyType = "JPY";

            // 화면 표시를 위한 임의 USD 가격 처리
            // 할인율이 0보다 클경우에만 처리
            l_DiscountPrice = mDiscountRate_USD > 0 ? mPriceInUSD * (1 - mDiscountRate_USD) : mPriceInUSD;

            // 내림 처리 0.01 단위까지
            l_OriginalPrice = Math.floor(mPriceInUSD * 100)/100;
            // 9.99 at rate 0.1 gives 8.991, which floors to 8.99.
            l_DiscountPrice = Math.floor(l_DiscountPrice * 100)/100;

            mPriceInUSD_Str = NumberFormat.getCurrencyInstance(Locale.US)
                    .format(l_DiscountPrice);

        } else {

            // Every country except Korea and Japan uses USD, including a null p_Country.
            l_OriginalPrice = mPriceInUSD;
            // 할인율이 0보다 클경우에만 처리
            l_DiscountPrice = mDiscountRate_USD > 0 ? l_OriginalPrice * (1 - mDiscountRate_USD) : l_OriginalPrice;

            // 내림 처리 0.01 단위까지
            l_OriginalPrice = Math.floor(l_OriginalPrice * 100)/100;
            // The floor only moves the value down. 8.999 shows as $8.99.
            l_DiscountPrice = Math.floor(l_DiscountPrice * 100)/100;

            // 그 외 국가에는 USD단위 처리
            l_OriginalPrice_Str = NumberFormat.getCurrencyInstance(Locale.US)
                    .format(l_OriginalPrice);
            l_DiscountPrice_Str = NumberFormat.getCurrencyInstance(Locale.US)
                    .format(l_DiscountPrice);

            mPriceInUSD_Str = l_DiscountPrice_Str;

            // Truncation keeps whole dollars only, so 8.99 becomes 8.
            mDiscountPrice = (int)
                    l_DiscountPrice;

            mCurrencyType = "USD";

        }

        // Set after the branch, so both strings use the currency of the branch taken.
        mPriceStr_Original = l_OriginalPrice_Str;
        mPriceStr = l_DiscountPrice_Str;

    }
    
}
