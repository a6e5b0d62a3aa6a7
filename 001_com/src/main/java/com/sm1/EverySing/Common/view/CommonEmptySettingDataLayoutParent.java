/*
 * Inflates a settings empty-state layout that holds one text view and one image, and fills the
 * image from the subclass's getEmptyImageRes while the view is built. setEmptyText later shows or
 * hides the message. The text view's visibility is set on its own, and the image's visibility is
 * not changed in this class.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public abstract class CommonEmptySettingDataLayoutParent extends FrameLayout
{
	public View mEmptyDataLayout = null;
	public TextView mEmptyDataTextView = null;
	public ImageView mEmptyDataImageView = null;
	public CommonEmptySettingDataLayoutParent(Context context)
	{
		super(context);
		initView();
	}

	public CommonEmptySettingDataLayoutParent(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}
	
	private void initView()
	{
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mEmptyDataLayout = vi.inflate(R.layout.common_page_empty_setting_layout, this, false);
		addView(mEmptyDataLayout);
		
		mEmptyDataTextView = (TextView)mEmptyDataLayout.findViewById(R.id.common_page_empty_setting_layout_textview);
		mEmptyDataImageView = (ImageView)mEmptyDataLayout.findViewById(R.id.common_page_empty_setting_layout_imageview);
		// This call runs inside the constructor, before subclass field initializers, so
		// getEmptyImageRes must return its value without reading the subclass's own fields.
		mEmptyDataImageView.setImageResource(getEmptyImageRes());
	}
	
	public abstract int getEmptyImageRes();
	
	/**
	 * Only null hides the message; an empty string leaves it visible with no text.
	 */
	public void setEmptyText(String textId)
	{
		if(textId != null)
		{
			mEmptyDataTextView.setVisibility(View.VISIBLE);
			
			mEmptyDataTextView.setText(textId);
		}
		else
		{
			mEmptyDataTextView.setVisibility(View.GONE);
		}
	}
}
