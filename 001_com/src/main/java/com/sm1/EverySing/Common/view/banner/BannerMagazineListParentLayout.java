/*
 * Shared base for magazine list banners with a date, two titles, two subtitles and a divider line.
 * Its constructors only store the context. A subclass must call createView(int) with its own
 * layout, which inflates that layout into this frame and looks up the views by ids that every such
 * layout has to define. The setters then write text and colour, or background resources, onto
 * those cached views.
 */
package com.sm1.EverySing.Common.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class BannerMagazineListParentLayout extends FrameLayout {
	protected Context mContext = null;
	
	/**
	 * These are protected so subclasses can reach the views bound by createView(int). All of them
	 * stay null until it runs, and a setter called before that throws NullPointerException.
	 */
	protected View mRootLayout = null;
	protected TextView mTvDate = null;
	protected TextView mTvTitle1 = null;
	protected TextView mTvTitle2 = null;
	protected TextView mTvSubTitle1 = null;
	protected TextView mTvSubTitle2 = null;
	protected View mVLine = null;
	
	public BannerMagazineListParentLayout(Context context) {
		super(context);
		mContext = context;
	}
	
	public BannerMagazineListParentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	public BannerMagazineListParentLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}
	
	public BannerMagazineListParentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
	}
	
	protected void createView(int layoutId) {
		LayoutInflater lif = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRootLayout = lif.inflate(layoutId, this, false);
		addView(mRootLayout);
		
		if (mRootLayout != null) {
			mTvDate = mRootLayout.findViewById(R.id.banner_magazine_list_date_textview);
			mTvTitle1 = mRootLayout.findViewById(R.id.banner_magazine_list_title1_textview);
			mTvTitle2 = mRootLayout.findViewById(R.id.banner_magazine_list_title2_textview);
			mTvSubTitle1 = mRootLayout.findViewById(R.id.banner_magazine_list_subtitle1_textview);
			mTvSubTitle2 = mRootLayout.findViewById(R.id.banner_magazine_list_subtitle2_textview);
			mVLine = mRootLayout.findViewById(R.id.banner_magazine_list_line_view);
		}
		
	}
	
	public void setTitle1(String title, int color) {
		mTvTitle1.setText(title);
		mTvTitle1.setTextColor(color);
	}
	
	public void setTitle2(String title, int color) {
		mTvTitle2.setText(title);
		mTvTitle2.setTextColor(color);
	}
	
	public void setSubTitle1(String title, int color) {
		mTvSubTitle1.setText(title);
		mTvSubTitle1.setTextColor(color);
	}
	
	public void setSubTitle2(String title, int color) {
		mTvSubTitle2.setText(title);
		mTvSubTitle2.setTextColor(color);
	}
	
	/**
	 * Despite its name this writes to the date view. The two title rows are set through setTitle1
	 * and setTitle2.
	 */
	public void setTitle(String title, int color) {
		mTvDate.setText(title);
		mTvDate.setTextColor(color);
	}
	
	/**
	 * Takes a drawable resource id for the divider view.
	 */
	public void setLine(int resourceId) {
		mVLine.setBackgroundResource(resourceId);
	}
	
	public void setBackground(int resourceId) {
		mRootLayout.setBackgroundResource(resourceId);
	}
	
}
