/*
 * One entry in an activity-history list: a thumbnail, an HTML-formatted message and a time. The
 * single constructor inflates the row, and setData fills it.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class MyActiveHistoryLayout extends FrameLayout
{
	private View mRootLayout 	 = null;
	private ImageView mIvImage   = null;
	private TextView  mTvMsg     = null;
	private TextView  mTvTime    = null;
	
	public MyActiveHistoryLayout(Context context)
	{
		super(context);
		initView();
	}
	
	private void initView()
	{
		LayoutInflater infla = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRootLayout = infla.inflate(R.layout.my_active_history_item_layout, this, false);
		addView(mRootLayout);
		
		mIvImage = (ImageView)mRootLayout.findViewById(R.id.my_active_history_item_imageview);
		mTvMsg = (TextView)mRootLayout.findViewById(R.id.my_active_history_item_textview);
		mTvTime = (TextView)mRootLayout.findViewById(R.id.my_active_history_item_time_textview);
	}
	
	/**
	 * A null argument leaves its part untouched, so a reused row keeps its old image, text or
	 * listener. The image loads through Manager_Glide at a square size taken from a dimension
	 * resource, with a placeholder drawable. The msg string is parsed as HTML, so tags in it
	 * become styling.
	 */
	public void setData(String imgUrl, String msg, String time, View.OnClickListener listener)
	{
		if(imgUrl != null)
		{
			int size = (int)getContext().getResources().getDimension(R.dimen.my_active_history_item_width_height);
			Manager_Glide.getInstance().loadUrlWithPlaceholder(mIvImage, imgUrl, size, size, R.drawable.img_default_town_honor_duet);
		}
		if(msg != null)
		{
			mTvMsg.setText(Html.fromHtml(msg));
		}
		if(time != null)
		{
			mTvTime.setText(time);
		}
		if(listener != null)
		{
			mRootLayout.setOnClickListener(listener);
		}
	}
}
