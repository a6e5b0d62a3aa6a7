/*
 * Badge-earned panel that inflates a fixed layout with a title, a badge image, a badge name and a
 * link-style line. The HTML text of that line is chosen once, at build time, by mIsUserBadge.
 * setData then fills in the name and image for a given badge. Only the three-argument constructor
 * can set mIsUserBadge; the other two always build with it false.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.LSA2;

import app.util.text.StringUtils;

public class CommonGettedBadgeLayout extends FrameLayout
{
	public boolean mIsUserBadge = false;
	public ImageView mImageView = null;
	public TextView mBadgeNameTextView = null;
	public CommonGettedBadgeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	public CommonGettedBadgeLayout(Context context)
	{
		super(context);
		initView();
	}

	public CommonGettedBadgeLayout(Context context, boolean bIsUserBadge)
	{
		super(context);
		// initView reads the flag, so it must be set first
		mIsUserBadge = bIsUserBadge;
		initView();
	}
	
	private void initView()
	{
		LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = vi.inflate(R.layout.common_getted_badge_layout, this, false);
		
		TextView titleTextView = (TextView)view.findViewById(R.id.common_getted_badge_layout_title_textview);
		// Passes Badge_get1 and the title view to StringUtils.setTextAndFindView and keeps the
		// view it returns, cast to ImageView, as mImageView.
		mImageView = (ImageView)StringUtils.setTextAndFindView(LSA2.Common.Badge_get1, titleTextView, view, R.id.common_getted_badge_layout_badge_imageview);
		mBadgeNameTextView = (TextView)view.findViewById(R.id.common_getted_badge_layout_badge_name_textview);
		if(mIsUserBadge)
			((TextView)view.findViewById(R.id.common_getted_badge_layout_badge_goto_textview)).setText(Html.fromHtml(LSA2.Common.Badge_get2.get()));
		else
			((TextView)view.findViewById(R.id.common_getted_badge_layout_badge_goto_textview)).setText(Html.fromHtml(LSA2.Common.Dialog3_1.get()));
		
		addView(view);
	}
	/**
	 * A null name leaves the previous name in place. The drawable is always set, so passing null
	 * clears the image.
	 */
	public void setData(String name, Drawable drawable)
	{
		if(name != null)
		{
			mBadgeNameTextView.setText(name);
		}
		
		mImageView.setImageDrawable(drawable);
	}
}
