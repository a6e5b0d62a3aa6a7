/*
 * One tappable VIP item row: a name plus optional coin and point prices, each shown with its icon,
 * and a separator bar when both prices are shown. Every constructor inflates the row and registers
 * the row itself as the touch listener on the inflated root, which dims it while pressed. setData
 * decides what is visible. setOnClickListener forwards clicks to that same inflated root, so the
 * view that receives taps is the one whose alpha changes.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class ItemShopVipTicketItemLayout extends FrameLayout implements View.OnTouchListener
{
	private View				mRootLayout    = null;
	private TextView			mTvItemName    = null;
	
	private ImageView			mIvCoin        = null;
	private TextView			mTvCoin        = null;
	private ImageView			mIvPoint       = null;
	private TextView			mTvPoint       = null;
	
	public ItemShopVipTicketItemLayout(Context context)
	{
		super(context);
		initView();
	}

	public ItemShopVipTicketItemLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	public ItemShopVipTicketItemLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView();
	}

	public ItemShopVipTicketItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}
	
	/**
	 * Called from every constructor, so all child fields exist before setData or
	 * setOnClickListener can be used.
	 */
	private void initView()
	{
		LayoutInflater infla = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRootLayout = infla.inflate(R.layout.item_shop_vip_ticket_item_layout, this, false);
		mTvItemName = (TextView)mRootLayout.findViewById(R.id.item_shop_vip_item_name_textview);
		
		mIvCoin = (ImageView)mRootLayout.findViewById(R.id.item_shop_vip_item_coin_imageview);
		mTvCoin = (TextView)mRootLayout.findViewById(R.id.item_shop_vip_item_coin_textview);
		
		mIvPoint = (ImageView)mRootLayout.findViewById(R.id.item_shop_vip_item_point_imageview);
		mTvPoint = (TextView)mRootLayout.findViewById(R.id.item_shop_vip_item_point_textview);
		
		addView(mRootLayout);
		
		// The touch listener goes on the inflated root, not this frame, matching where click
		// listeners are attached.
		mRootLayout.setOnTouchListener(this);
	}

	/**
	 * A null name keeps the previous text. Each price must parse as an int once commas are
	 * removed, e.g. "1,200" becomes 1200. Text that is not numeric throws NumberFormatException.
	 */
	public void setData(String itemName, String priceCoin, String pricePoint)
	{
		if(itemName != null)
		{
			mTvItemName.setText(itemName);
		}
		
		// Prices are ints, with or without thousands commas ("1,200"). A price of zero or less, or
		// a null one, hides its icon and text.
		if(priceCoin != null && Integer.parseInt(priceCoin.replace(",", "")) > 0)
		{
			mIvCoin.setVisibility(View.VISIBLE);
			mTvCoin.setVisibility(View.VISIBLE);
			mTvCoin.setText(priceCoin);
		}
		else
		{
			mIvCoin.setVisibility(View.GONE);
			mTvCoin.setVisibility(View.GONE);
		}
		
		if(pricePoint != null && Integer.parseInt(pricePoint.replace(",", "")) > 0)
		{
			mIvPoint.setVisibility(View.VISIBLE);
			mTvPoint.setVisibility(View.VISIBLE);
			mTvPoint.setText(pricePoint);
		}
		else
		{
			mIvPoint.setVisibility(View.GONE);
			mTvPoint.setVisibility(View.GONE);
		}
		
		// The separator bar shows only when both prices exceed zero. For example, coin "500" with
		// point "0" shows the coin pair but hides the point pair and the bar.
		if(Integer.parseInt(priceCoin.replace(",", "")) > 0 && Integer.parseInt(pricePoint.replace(",", "")) > 0)
		{
			mRootLayout.findViewById(R.id.item_shop_vip_item_bar_view).setVisibility(View.VISIBLE);
		}
		else
		{
			mRootLayout.findViewById(R.id.item_shop_vip_item_bar_view).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Overrides the frame's own click listener: the listener goes on the inflated root, and a null
	 * one is ignored rather than clearing the current listener.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener)
	{
		if(listener != null)
		{
			mRootLayout.setOnClickListener(listener);
		}
	}

	/**
	 * Sets alpha to 0.8 on press and back to 1.0 on release or cancel; other actions such as moves
	 * leave it unchanged. Returning false leaves the event unconsumed, so the root's click
	 * handling still runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			v.setAlpha(0.8f);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			v.setAlpha(1.0f);
		}
		else if (event.getAction() == MotionEvent.ACTION_CANCEL)
		{
			v.setAlpha(1.0f);
		}
		
		return false;
	}
}
