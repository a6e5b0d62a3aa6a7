/*
 * Holds one purchase-history row and turns it into text for a given JMLanguage: the purchase date
 * in that language's date format, a localized item name chosen by store type and item ID, a period
 * string scaled to seconds, minutes, hours or days, and a price string. Each setter reads only raw
 * fields and writes its own output field, so after the raw fields are loaded callers can invoke
 * whichever setters they need, in any order. The constructor leaves every output string empty,
 * mIsValid and mIsUsingItem false, and mIsNextItem true.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_StoreType;

public class SNPurchaseHistory extends JMStructure
{
    // 고유번호
    public long                   mPurchaseHistoryUUID;
    // 서버고유번호
    public long                   mUserUUID;
    // 상품/아이템 고유번호
    public long                   mItemUUID;
    // 구매/결제 타입
    public E_StoreType            mStoreType;
    // 결제 토큰
    public String                 mStoreToken;
    // 구매 시간
    public JMDate                 mDateTime_Purchase;

    public String                 mCountryISO;
    // 결제 통화 단위 ISO 코드
    public String                 mCurrencyISO;
    // 구매한 상품이 제공되는 시간(sec)
    public long                   mPeriodInSec;
    // 값
    public double                 mPrice;

    public String                 mData;
    // 구매 항목 사용 가능여부
    public boolean                mIsValid;
    // 상품 네임
    public String                 mItemName;
    // 가격 (표시용)
    public String                 mPricePrint;
    // 기간 (표시용)
    public String                 mPeriodPrint;
    // 구매 시간 문자열
    public String                 mDateTime_Purchase_Str;
    /**
     * Filled by setDateTime_Purchase with the pattern it used to build mDateTime_Purchase_Str.
     */
    public String                 mDateTime_Format;

    public boolean                mIsUsingItem;

    public boolean                mIsNextItem;
    
	/* ===========================================================================================	
	 * SNPurchaseHistory
	 * ========================================================================================= */
    public SNPurchaseHistory()
    {
        // 고유번호
        mPurchaseHistoryUUID = 0;
        // 서버고유번호
        mUserUUID = 0;
        // 상품/아이템 고유번호
        mItemUUID = 0;
        // 구매/결제 타입
        mStoreType = E_StoreType.All;
        // 결제 토큰
        mStoreToken = "";
        // 구매 시간
        mDateTime_Purchase = new JMDate();

        mCountryISO = "";
        // 결제 통화 단위 ISO 코드
        mCurrencyISO = "";
        // 구매한 상품이 제공되는 시간(sec)
        mPeriodInSec = 0;
        // 값
        mPrice = 0;

        mData = "";
        // 구매 항목 사용 가능여부
        mIsValid = false;
        // 상품 네임
        mItemName = "";
        mPricePrint = "";
        // 기간 (표시용)
        mPeriodPrint = "";
        // 구매 시간 문자열
        mDateTime_Purchase_Str = "";
        mDateTime_Format = "";

        mIsUsingItem = false;

        // mIsNextItem is the only flag here that starts true.
        mIsNextItem = true;
    }

    /**
     * Picks a date pattern from the language's ISO code and formats mDateTime_Purchase with it;
     * the pattern is stored first because the next line reads it, and pLanguage must be non-null.
     */
    public void setDateTime_Purchase(JMLanguage pLanguage)
    {
        mDateTime_Format = Tool_Common.getDateFormatByLanguage(pLanguage.getISOCode(), false);
        mDateTime_Purchase_Str = mDateTime_Purchase.format(mDateTime_Format);
    }

    /**
     * Maps the item ID to a localized name, with a separate table for coupons because the same ID
     * gives a different name there; an ID that matches neither table leaves mItemName as it was,
     * for example empty from the constructor.
     */
    public void setItemName(JMLanguage pLanguage)
    {
        if (mStoreType == E_StoreType.Coupon)
        {
            if (mItemUUID == 100000000000000001L)
            {   
                mItemName = LSA.VIP.VIP30DayCoupon.getFromLang(pLanguage);
            }
            else if (mItemUUID == 100000000000000002L)
            {
                mItemName = LSA.VIP.VIPTwentyFourHourCoupon.getFromLang(pLanguage);
            }
            else if (mItemUUID == 100000000000000003L)
            {
                mItemName = LSA.VIP.VIP72HourFreeCoupon.getFromLang(pLanguage);
            }
            else if (mItemUUID == 100000000000000004L)
            {
                mItemName = LSA.VIP.VIP3HourFreeCoupon.getFromLang(pLanguage);
            }
            else if(mItemUUID == 100000000000000005L)
            {
                mItemName = LSA.VIP.VIP1WeekCoupon.getFromLang(pLanguage);
            }
            else if(mItemUUID == 100000000000000006L)
            {
                // Takes an extra number argument, so one string key covers several item IDs.
                mItemName = LSA2.My.Vip20.getFromLang(pLanguage, 2);
            }
            else if(mItemUUID == 100000000000000007L)
            {
                mItemName = LSA2.My.Vip20.getFromLang(pLanguage, 180);
            }
        }
        else
        {
            // Every non-coupon store type, including All, shares this table.
            if (mItemUUID == 100000000000000001L)
            {
                mItemName = LSA.VIP.VIPFree.getFromLang(pLanguage);
            }
            else if(mItemUUID == 100000000000000002L)
            {
                mItemName = LSA2.My.Vip15.getFromLang(pLanguage);
            }
            else if (mItemUUID == 100000000000000008L)
            {
                mItemName = LSA2.My.Vip19.getFromLang(pLanguage, 1);
            }
            else if(mItemUUID == 100000000000000009L)
            {
                mItemName = LSA.VIP.VIPSpecial24HourTicket.getFromLang(pLanguage);
                mItemName = LSA2.My.Vip19.getFromLang(pLanguage, 3);
            }
            else if (mItemUUID == 200000000000000001L)
            {
                mItemName = LSA2.My.Vip19.getFromLang(pLanguage, 7);
            }
            else if (mItemUUID == 200000000000000002L)
            {
                mItemName = LSA2.My.Vip19.getFromLang(pLanguage, 30);
            }
            else if (mItemUUID == 200000000000000003L)
            {
                mItemName = LSA2.My.Vip19.getFromLang(pLanguage, 60);
            }
            else if (mItemUUID == 200000000000000004L)
            {
                mItemName = LSA2.My.Vip19.getFromLang(pLanguage, 90);
            }
            else if (mItemUUID == 785714844614525122L)
            {
                mItemName = LSA2.Common.Dialog24.getFromLang(pLanguage);
            }
        }
    }

    public void setPeriodPrint(JMLanguage pLanguage)
    {
        JMString _Period_Jstr = new JMString();

        long _Period_Numeric = 0;
        // A zero or negative period skips scaling, leaves _Period_Jstr as the freshly constructed
        // JMString and passes 0.
        if(mPeriodInSec > 0)
        {
            // 분 단위
            long _Period_Double = mPeriodInSec / 60L;
            
            // Despite its name, _Period_Double is a long, so each division truncates and the unit
            // is the first scale that drops below 1; for example, 45 s gives 0 minutes, so Seconds
            // with 45.
            if(_Period_Double < 1)
            {
                if (mPeriodInSec > 1)
                {
                    _Period_Jstr = LSA.VIP.Seconds;
                }
                else
                {
                    _Period_Jstr = LSA.VIP.Second;
                }
                _Period_Numeric = mPeriodInSec;
            }
            else
            {
                // 시간 단위
                _Period_Double = _Period_Double / 60;
                
                // Example: 90 s gives 1 minute and then 0 hours, so minutes are used; 90/60 = 1 is
                // not above 1, so the singular Minute with 1.
                if(_Period_Double < 1)
                {
                    if ((mPeriodInSec / 60L) > 1)
                    {
                        _Period_Jstr = LSA.VIP.Minutes;
                    }
                    else
                    {
                        _Period_Jstr =  LSA.VIP.Minute;
                    }
                    _Period_Numeric = (mPeriodInSec / 60L);
                }
                else
                {
                    // 일 단위
                    _Period_Double = _Period_Double / 24;
                    
                    // Example: 7200 s gives 120 minutes, 2 hours and 0 days, so Hours with
                    // 7200/3600 = 2.
                    if(_Period_Double < 1)
                    {
                        if ((mPeriodInSec / 3600L) > 1)
                        {
                            _Period_Jstr = LSA.VIP.Hours;
                        }
                        else
                        {
                            _Period_Jstr = LSA.VIP.Hour;
                        }
                         _Period_Numeric = (mPeriodInSec / 3600L);
                    }
                    else
                    {
                        // Example: 172800 s gives 2 days, so Days with 2, while 100000 s gives 1
                        // day and the singular Day with 1.
                        if (_Period_Double > 1)
                        {
                            _Period_Jstr = LSA.VIP.Days;
                        }
                        else
                        {
                            _Period_Jstr = LSA.VIP.Day;
                        }
                        _Period_Numeric = (mPeriodInSec / 86400L);
                    } 
                }
            }
        }
        else
        {
            _Period_Numeric = 0L;
        }
        
        // The count passed here comes from the same truncated division that chose singular or
        // plural, so the two always agree.
        mPeriodPrint = _Period_Jstr.getFromLang(pLanguage, _Period_Numeric);
    }
    
    /**
     * Free store types (Coupon, Event, TapJoy, Ad) take priority over currency; otherwise KRW goes
     * through a localized price string, USD is built directly, and any other currency leaves
     * mPricePrint unchanged.
     */
    public void setPricePrint(JMLanguage pLanguage)
    {
        if ((mStoreType == E_StoreType.Coupon) || (mStoreType == E_StoreType.Event) || (mStoreType == E_StoreType.TapJoy) || (mStoreType == E_StoreType.Ad))
        {
            mPricePrint = LSA.Pay.Free.getFromLang(pLanguage);               
        }
        else if (mCurrencyISO.equals("KRW"))
        {
            mPricePrint = LSA.VIP.Price.getFromLang(pLanguage, mPrice);
        }
        else if (mCurrencyISO.equals("USD"))
        {
            // Concatenating a double uses Java's default text, so 4.99 becomes "$4.99" and 5
            // becomes "$5.0".
            mPricePrint = "$" + mPrice;
        }
    }
    
    
    
}
