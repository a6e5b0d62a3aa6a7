/*
 * Inflates banner_magazine_layout, the same layout BannerMagazine uses, into this frame from every
 * constructor. It keeps no references to the inflated views and has no setters, so the banner
 * shows only what the layout XML itself defines.
 */
package com.sm1.EverySing.Common.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.R;

public class BannerTownClub extends FrameLayout {
	private Context mContext = null;

	private View mRootLayout = null;
	
	public BannerTownClub(Context context) {
		super(context);
		mContext = context;
		createView();
	}
	
	public BannerTownClub(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		createView();
	}
	
	public BannerTownClub(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		createView();
	}
	
	public BannerTownClub(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
		createView();
	}
	
	public void createView() {
		LayoutInflater lif = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with this as parent so its layout params resolve, then addView
		// attaches it once.
		mRootLayout = lif.inflate(R.layout.banner_magazine_layout, this, false);
		addView(mRootLayout);
	}
	
}
