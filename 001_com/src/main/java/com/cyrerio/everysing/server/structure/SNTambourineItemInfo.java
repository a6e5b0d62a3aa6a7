/*
 * Holds one purchasable tambourine item with its amounts and its prices in several currencies.
 * setItemPrice fills in the discounted payment amount and the display strings for a given country.
 * Japan formats yen prices but stores the USD price to pay, Korea uses won, and every other
 * country uses USD.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.dbstr_enum.E_Client_PlatformType;

public class SNTambourineItemInfo extends JMStructure
{
	public long mTambourineItemUUID = 0;
	public int mTambourineAmount = 0;
	public int mTambourineBonusAmount = 0;
	public double mPriceInUSD = 0;
	public double mPriceInKRW = 0;
	public double mPriceInKRW_iOS = 0;
	public double mPriceInJPY = 0;
	public String mPriceInUSD_Str = "";
	public String mPriceInKRW_Str = "";
	public String mPriceInJPY_Str = "";
	public String mPriceStr_Original = "";
	public String mPriceStr = "";
	public double mDiscountRate_KRW = 0.0f;
	public double mDiscountRate_USD = 0.0f;
	public double mDiscountRate_JPY = 0.0f;
	public String mProductID_iOS = "";
	public String mCloudFrontUrl = "";
	public String mTambourineBuyDomain = "";
	public double mPricePay = 0.0f; // 결제 가격

	// 국가별 할인 적용 가격과 표시 문자열을 설정한다
	public void setItemPrice(E_Client_PlatformType platformType, JMCountry countryType)
	{
		double price_before = 0.0f;
		double price_after = 0.0f;

		String str_before = "";
		String str_after = "";

		if (countryType == JMCountry.Japan)
		{
			//엔화 : 0.01 미만 절삭
			price_after = mDiscountRate_JPY > 0 ? (1 - mDiscountRate_JPY) * mPriceInJPY : mPriceInJPY;
			// Truncates below 0.01. For example, a 1000 yen price with a 0.15 rate gives 850.0,
			// while a rate of 0 or below keeps the full price.
			price_after = Math.floor(price_after * 100) / 100;
			price_before = Math.floor(mPriceInJPY * 100) / 100;
			// The discounted yen value and the original price are both cast to int before
			// formatting.
			str_after = LSA2.My.Vip8_3.get((int) price_after);
			str_before = LSA2.My.Vip8_3.get((int) price_before);

			mPriceInJPY_Str = str_after;
			// This yen value is overwritten below, so after this branch mPricePay holds the
			// discounted USD price.
			mPricePay = price_after;

			//결제 가격은 USD 할인 가격으로 저장
			price_after = mDiscountRate_USD > 0 ? (1 - mDiscountRate_USD) * mPriceInUSD : mPriceInUSD;
			// For example, 9.99 USD with a 0.1 rate gives 8.991, and floor(899.1) / 100 = 8.99.
			price_after = Math.floor(price_after * 100) / 100;
			mPricePay = price_after;
			mPriceInUSD_Str = LSA2.My.Vip8_2.get(mPricePay);
		}
		else if (countryType != JMCountry.Korea)
		{
			//달러화 : 0.01 미만 절삭
			price_after = mDiscountRate_USD > 0 ? (1 - mDiscountRate_USD) * mPriceInUSD : mPriceInUSD;
			// Uses the same truncation as the Japan branch, so even without a discount a 4.999
			// price becomes 4.99.
			price_after = Math.floor(price_after * 100) / 100;
			price_before = Math.floor(mPriceInUSD * 100) / 100;

			str_after = LSA2.My.Vip8_2.get(price_after);
			str_before = LSA2.My.Vip8_2.get(price_before);

			mPricePay = price_after;
			mPriceInUSD_Str = str_after;
		}
		else
		{
			//원화
			price_before = mPriceInKRW;
			// Won prices are not truncated to 0.01. The int casts below drop the fraction, so
			// 11000 with a 0.2 rate gives about 8800, shown with digit grouping as 8,800 in a
			// comma-grouping locale.
			if (mDiscountRate_KRW > 0)
			{
				price_after = (1 - mDiscountRate_KRW) * price_before;
			}
			else
			{
				price_after = price_before;
			}

			str_before = LSA2.My.Vip8_1.get(String.format("%,d", (int) price_before));
			str_after = LSA2.My.Vip8_1.get(String.format("%,d", (int) price_after));

			mPricePay = price_after;
			mPriceInKRW_Str = str_after;
		}

		//str_before, str_after 대입
		mPriceStr_Original = str_before;
		mPriceStr = str_after;
	}
}
