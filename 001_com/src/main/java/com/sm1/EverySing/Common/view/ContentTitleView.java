/*
 * Inflates a section title row that holds a title text, a "more" arrow, a VIP badge and a
 * page-indicator strip. Every constructor calls initView, so the child fields are set before any
 * setter runs. Callers then use the setters to change the text, the styling and what is visible.
 */
package com.sm1.EverySing.Common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.slide.IndicatorPointsLayout;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class ContentTitleView extends FrameLayout 
{
	public View mRootLayout = null;
	
	public TextView mContentTitle = null;
	public ImageView mContentTitleMore = null;
	public ImageView mVipBadge = null;
	
	public IndicatorPointsLayout mIndicatorPointsLayout = null;
	public boolean mIsVIP = false;
	public boolean mIsInnerTitle = false;
	
	public ContentTitleView(Context context)
	{
		super(context);
		initView();
	}
	public ContentTitleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}
	public ContentTitleView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initView();	
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ContentTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}
	public void addTopPadding()
	{
		// Adds to the current top padding, so each call adds the margin again. Two calls with a
		// margin of 10px and an initial padding of 0 leave 20px.
		int top = (int)(getPaddingTop() + getResources().getDimension(R.dimen.content_title_layout_top_margin));
		setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
	}
	
	public IndicatorPointsLayout getIndicatorPointsLayout()
	{
		return mIndicatorPointsLayout;
	}
	
	public String getTitleText()
	{
		// Returns an empty string when the title view is absent.
		String result = "";
		
		if(mContentTitle != null)
		{
			result = mContentTitle.getText().toString();
		}
		return result;
	}
	
	public void initView()
	{
		LayoutInflater mLayoutInflater = (LayoutInflater)getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
		// Inflating with attachToRoot false and then calling addView keeps the layout params from
		// the XML and adds the layout as a single child.
		mRootLayout = mLayoutInflater.inflate(R.layout.content_title_layout, this, false);
		addView(mRootLayout);
		
		mContentTitle = (TextView)mRootLayout.findViewById(R.id.ccontent_title_layout_title_textview);
		mContentTitleMore = (ImageView)mRootLayout.findViewById(R.id.content_title_more);
		mVipBadge = (ImageView)mRootLayout.findViewById(R.id.content_title_layout_vipbadge_imageview);
		
		mIndicatorPointsLayout = (IndicatorPointsLayout)mRootLayout.findViewById(R.id.content_title_layout_indicatorpointslayout);
		// The indicator starts with 5 points, and the first one is selected.
		mIndicatorPointsLayout.initViews(5);
		mIndicatorPointsLayout.setIndex(0);
		
		// The badge stays hidden until setVipVisibility(true) is called.
		mVipBadge.setVisibility(View.GONE);
	}
	public void setMoreBtnGone() { mContentTitleMore.setVisibility(View.GONE); }
	public void setMoreClickListener(OnClickListener clickListener)
	{
		// Duplicating the parent state makes the arrow show a pressed look when the whole row is
		// pressed. The same listener goes on the row and on the title text, so a tap on either
		// works.
		mContentTitleMore.setDuplicateParentStateEnabled(true);
		setOnClickListener(clickListener);
		mContentTitle.setOnClickListener(clickListener);
	}
	
	public void setTitleIndicatorVisible(boolean visible)
	{
		if(visible == true)
		{
			mIndicatorPointsLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE keeps the indicator's space, so the title layout does not shift when it is
			// hidden.
			mIndicatorPointsLayout.setVisibility(View.INVISIBLE);
		}
	}
	
	public void setTitleText(String titleString)
	{
		if(mContentTitle != null)
		{
			mContentTitle.setText(titleString);
		}
	}
	
	public void setTitleType(boolean isInner)
	{
		mIsInnerTitle = isInner;
		// Only true changes the styling. Passing false records the flag but does not restore the
		// default color, alpha or arrow image.
		if (mIsInnerTitle) {
			if (mContentTitle != null) {
				mContentTitle.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc51));
				mContentTitle.setAlpha(0.9f);
			}

			if (mContentTitleMore != null) {
				mContentTitleMore.setImageResource(R.drawable.btn_more_banner);
			}
		}
	}
	
	public void setVipVisibility(boolean visible)
	{
		mIsVIP = visible;
		
		if (mVipBadge != null) {
			if (mIsVIP == true) {
				mVipBadge.setVisibility(View.VISIBLE);
			} else {
				mVipBadge.setVisibility(View.GONE);
			}
		}
	}
}
