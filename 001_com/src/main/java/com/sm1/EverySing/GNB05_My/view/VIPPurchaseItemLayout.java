/*
 * Draws one purchase option card: a period, an optional discount badge, a struck-through original
 * price, the price to pay and a buy button. Every constructor calls initView, which inflates the
 * card and sets the fixed button text. setData then fills the card. A discount counts as active
 * only when the rate string is non-null and not "0". That test decides badge visibility, whether
 * the original price shows, and the price colour.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonType1Btn2TextView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class VIPPurchaseItemLayout extends FrameLayout
{
	private View							   		mRootLayout;
	private LinearLayout							mLLDisCountRate;
	private TextView                           		mTvDisCountRate;
	private TextView								mTvPeriod;
	private TextView								mTvDisCount;
	private TextView								mTvPrice;
	private CommonType1Btn2TextView					mTvBuy;
	
	public VIPPurchaseItemLayout(Context a_Context)
	{
		super(a_Context);
		mRootLayout = null;
		mLLDisCountRate = null;
		mTvDisCountRate = null;
		mTvPeriod = null;
		mTvDisCount = null;
		mTvPrice = null;
		mTvBuy = null;
		initView();
	}
	
	public VIPPurchaseItemLayout(Context a_Context, AttributeSet a_AttributeSet)
	{
		super(a_Context, a_AttributeSet);
		initView();
	}
	
	public VIPPurchaseItemLayout(Context a_Context, AttributeSet a_AttributeSet, int a_nDefStyleAttr)
	{
		super(a_Context, a_AttributeSet, a_nDefStyleAttr);
		initView();
	}
	
	public VIPPurchaseItemLayout(Context a_Context, AttributeSet a_AttributeSet, int a_nDefStyleAttr, int a_nDefStyleRes)
	{
		super(a_Context, a_AttributeSet, a_nDefStyleAttr, a_nDefStyleRes);
		initView();
	}
	
	/**
	 * Public and run by each constructor; a second call would inflate and add another copy of the
	 * card.
	 */
	public void initView()
	{
		mRootLayout = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_vip_purchase_item_layout, this, false);
		mTvPeriod = mRootLayout.findViewById(R.id.my_vip_purchase_item_period_textview);
		mLLDisCountRate = mRootLayout.findViewById(R.id.my_vip_purchase_item_discount_rate_linear);
		mTvDisCountRate = mRootLayout.findViewById(R.id.my_vip_purchase_item_discount_rate_textview);
		mTvDisCount = mRootLayout.findViewById(R.id.my_vip_purchase_discount_textview);
		mTvPrice = mRootLayout.findViewById(R.id.my_vip_purchase_price_textview);
		mTvBuy = mRootLayout.findViewById(R.id.my_vip_purchase_buy_textview);
		
		// ORs the strike-through flag into the existing flags so other paint flags are kept.
		mTvDisCount.setPaintFlags(mTvDisCount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		mTvBuy.setText(LSA2.My.Vip10.get());
		
		addView(mRootLayout);
	}
	
	public void setData(String period, String disCountRate, String disCountPrice, String price, View.OnClickListener buyClickListener)
	{
		// A null period leaves the previous text in place.
		if(period != null)
		{
			mTvPeriod.setText(period);
		}
		
		// For a rate of "20" the badge reads "20%" and "OFF" on two lines. For null or "0" the
		// badge is hidden with INVISIBLE, which keeps its space in the layout.
		if(disCountRate != null && !disCountRate.equals("0"))
		{
			mTvDisCountRate.setText(disCountRate + "%\nOFF");
			mLLDisCountRate.setVisibility(View.VISIBLE);
			mTvDisCountRate.setVisibility(View.VISIBLE);
		}
		else
		{
			mLLDisCountRate.setVisibility(View.INVISIBLE);
			mTvDisCountRate.setVisibility(View.INVISIBLE);
		}

		// The original price shows only while a discount is active and the value is non-null.
		if(disCountPrice != null && disCountRate != null && !disCountRate.equals("0"))
		{
			mTvDisCount.setVisibility(View.VISIBLE);
			mTvDisCount.setText(disCountPrice);
		}
		else
		{
			mTvDisCount.setVisibility(View.INVISIBLE);
		}

		// Only the colour depends on the discount: with rate "15" the price uses fm45, with "0" or
		// null it uses fm44. The text is set in both branches, even when null.
		if(price != null && disCountRate != null && !disCountRate.equals("0"))
		{
			mTvPrice.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fm45));
			mTvPrice.setText(price);
		}
		else
		{
			mTvPrice.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fm44));
			mTvPrice.setText(price);
		}

		// A null listener leaves any listener set by an earlier call in place.
		if(buyClickListener != null)
		{
			mTvBuy.setOnClickListener(buyClickListener);
		}
	}
}
