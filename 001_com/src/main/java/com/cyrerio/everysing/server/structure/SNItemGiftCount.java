/*
 * Pairs a gift item with a quantity; the constructor supplies a fresh empty gift and a count of
 * zero.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNItemGiftCount extends JMStructure
{
	public SNItemGift	mItemGift;                              // 상품 기프트 정보
	public int			mCount;                                     // 상품 기프트 수량
	
	public SNItemGiftCount()
	{
		super();
		mItemGift	= new SNItemGift();
		mCount		= 0;
	}
}
