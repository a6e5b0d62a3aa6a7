/*
 * Shows a magazine banner made of two title lines, a subtitle and a date over a background. Every
 * constructor runs createView, which inflates banner_magazine_layout into this frame and caches
 * its four text views. The setters then change the text and colour of those views, or the
 * background of the inflated root.
 */
package com.sm1.EverySing.Common.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class BannerMagazine extends FrameLayout {
	private Context mContext = null;

	private View mRootLayout = null;
	private TextView mTvSubTitle = null;
	private TextView mTvTitle1 = null;
	private TextView mTvTitle2 = null;
	private TextView mDate = null;
	
	public BannerMagazine(Context context) {
		super(context);
		mContext = context;
		createView();
	}
	
	public BannerMagazine(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		createView();
	}
	
	public BannerMagazine(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		createView();
	}
	
	public BannerMagazine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
		createView();
	}
	
	/**
	 * Meant to run once per view: a second call adds another inflated copy and rebinds the fields
	 * to that copy.
	 */
	public void createView() {
		LayoutInflater lif = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRootLayout = lif.inflate(R.layout.banner_magazine_layout, this, false);
		addView(mRootLayout);
		
		mTvTitle1 = mRootLayout.findViewById(R.id.banner_magazine_title1_textview);
		mTvTitle2 = mRootLayout.findViewById(R.id.bbanner_magazine_title2_textview);
		mTvSubTitle = mRootLayout.findViewById(R.id.banner_magazine_subtitle_textview);
		mDate = mRootLayout.findViewById(R.id.banner_magazine_date_textview);
	}
	
	/**
	 * Takes a drawable resource id and applies it to the inflated root, not to this frame.
	 */
	public void setBackground(int resourceId) {
		mRootLayout.setBackgroundResource(resourceId);
	}
	
	/**
	 * color is a colour value such as 0xFF000000, not a colour resource id. The same holds for the
	 * other text setters.
	 */
	public void setTitle1(String title, int color) {
		mTvTitle1.setText(title);
		mTvTitle1.setTextColor(color);
	}
	
	public void setTitle2(String title, int color) {
		mTvTitle2.setText(title);
		mTvTitle2.setTextColor(color);
	}
	
	public void setSubTitle(String title, int color) {
		mTvSubTitle.setText(title);
		mTvSubTitle.setTextColor(color);
	}
	
	public void setDate(String title, int color) {
		mDate.setText(title);
		mDate.setTextColor(color);
	}
	
}
