/*
 * Right-hand variant of the magazine list banner. Each constructor lets the parent store the
 * context, then createView passes banner_magazine_list_right_layout to the parent's
 * createView(int), which inflates it and binds the shared text and line views.
 */
package com.sm1.EverySing.Common.view.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.sm1.EverySing.R;

public class BannerMagazineListRight extends BannerMagazineListParentLayout {
	
	public BannerMagazineListRight(Context context) {
		super(context);
		createView();
	}
	
	public BannerMagazineListRight(Context context, AttributeSet attrs) {
		super(context, attrs);
		createView();
	}
	
	public BannerMagazineListRight(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		createView();
	}
	
	public BannerMagazineListRight(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
		createView();
	}
	
	public void createView() {
		super.createView(R.layout.banner_magazine_list_right_layout);
	}
	
}
