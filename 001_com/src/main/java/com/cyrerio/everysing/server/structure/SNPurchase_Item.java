package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemType;
import com.cyrerio.everysing.server.dbstr_enum.E_StoreType;

/**
 * Sellable item with a price per currency and separate default and web discount rates. The result
 * fields start empty or zero; nothing in this class computes them from the prices or rates.
 */
public class SNPurchase_Item extends JMStructure
{
	public long            mItemUUID;                   	// 고유 번호
	public E_StoreType     mStoreType;                  	// 스토어 타입
	public String          mItemName;                   	// 아이템명
	public String          mItemDescription;            	// 설명
	/**
	 * The period in seconds and the period in days are stored separately and not kept in step
	 * here.
	 */
	public long            mPeriodInSec;                	// 구매된 아이템의 적용 기간(초)
	public long            mPeriodInDay;                	// 구매된 아이템의 적용 기간(일)
	public double          mPriceInUSD;                 	// 원가
	public double          mPriceInKRW;                 	// 원가
	public double          mPriceInJPY;                 	// 원가
	public double          mDiscountRate;               	// 할인 율
	public double          mDiscountRateWeb;            	// 할인 율(웹)
	public boolean         mIsPublished;                	// 게시 유무
	public E_ItemType      mItemType;                   	// 상품 타입
	public double          mDiscountRateResult;         	// 최종적인 값.
	public String          mDiscountStrResult;          	// % 단위.
	public String          mPriceStrResult_Original;    	// 원가.
	public String          mPriceStrResult;             	// 정산된 가격.
    public boolean         mIsUsingItem;                	// Vip(캐시아이템) 사용여부
    /**
     * An int, unlike the double prices, so fractional amounts cannot be stored here.
     */
    public int             mDiscountPrice;
	public String          mCurrencyType;
	/**
	 * Starts empty; the constructor gives no default product ID.
	 */
	public String          mProductID_iOS;
	
	/* ===========================================================================================	
	 * SNPurchase_Item
	 * ========================================================================================= */
	public SNPurchase_Item()
	{
		mItemUUID = 0;                             // 고유 번호
		mStoreType = E_StoreType.All;              // 스토어 타입
		mItemName = "";                            // 아이템명
		mItemDescription = "";                     // 설명
		mPeriodInSec = 0;                          // 구매될 아이템의 적용 기간(초)
		mPeriodInDay = 0;                          // 구매될 아이템의 적용 기간(일)
		mPriceInUSD = 0;                           // 원가
		mPriceInKRW = 0;                           // 원가
		mPriceInJPY = 0;                           // 원가
		mDiscountRate = 0;                         // 할인 율
		mDiscountRateWeb = 0;                      // 할인 율(웹)
		mIsPublished = false;                      // 게시 유무
		mItemType = E_ItemType.Inapp;              // 상품 타입
		
		mDiscountRateResult = 0;                   // 최종적인 값.
		mDiscountStrResult = "";                   // % 단위.
		mPriceStrResult_Original = "";             // 원가.
		mPriceStrResult = "";                      // 정산된 가격.
		mIsUsingItem = false;                      // Vip(캐시아이템) 사용여부
		mDiscountPrice = 0;
		mCurrencyType = "";
		mProductID_iOS = "";
	}
}
