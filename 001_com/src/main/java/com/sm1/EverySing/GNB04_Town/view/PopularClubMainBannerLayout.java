/*
 * Shows a paging image banner for the club list inside a loading frame, with the indicator dots
 * hidden. The constructor inflates the layout and sets the pager's padding and margins from
 * dimension resources. setData hands the image URLs and the two listeners to the indicator view.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.view.CommonImageIndicatorLayout;
import com.sm1.EverySing.Common.view.CommonLoadingFrameLayout;
import com.sm1.EverySing.Common.view.slide.IIndicatorListener;
import com.sm1.EverySing.R;

public class PopularClubMainBannerLayout extends FrameLayout {

	private MLActivity mMLActivity = null;
	private View mRootLayout = null;

	private CommonImageIndicatorLayout mIndicatorLayout = null;
	private CommonLoadingFrameLayout mLoadingLayout = null;

	public PopularClubMainBannerLayout(MLActivity pMLActivity) {
		super(pMLActivity);
		mMLActivity = pMLActivity;

		initView();
	}

	private void initView() {
		// Wraps content in both directions, so the banner's size comes from the inflated layout.
		this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		LayoutInflater inflater = (LayoutInflater) mMLActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with attachToRoot false and then calling addView gives the child layout params
		// built for this FrameLayout while still attaching it once.
		mRootLayout = inflater.inflate(R.layout.club_list_banner_layout, this, false);
		this.addView(mRootLayout);

		mLoadingLayout = (CommonLoadingFrameLayout) mRootLayout.findViewById(R.id.club_list_banner_layout);
		mIndicatorLayout = (CommonImageIndicatorLayout) mRootLayout.findViewById(R.id.club_list_banner_layout_indicatorlayout);

		// The dimensions arrive as floats in pixels and are cut to int below, so 12.7 becomes 12.
		float paddingLeft = mMLActivity.getResources().getDimension(R.dimen.club_list_banner_layout_left_padding);
		float paddingRight = mMLActivity.getResources().getDimension(R.dimen.club_list_banner_layout_right_padding);
		float marginLeft = mMLActivity.getResources().getDimension(R.dimen.club_list_banner_layout_left_margin);
		float marginRight = mMLActivity.getResources().getDimension(R.dimen.club_list_banner_layout_right_margin);

		mIndicatorLayout.setViewPagerPadding((int) paddingLeft, 0, (int) paddingRight, 0);
		mIndicatorLayout.setViewPagerMargin((int) marginLeft, 0, (int) marginRight, 0);
		// Hides the indicator's page dots.
		mIndicatorLayout.setIndicatorPointsVisivility(false);
	}

	/**
	 * Does nothing when there are no image URLs.
	 */
	public void setData(String[] pImgUrls, ViewPager.OnPageChangeListener pOnPageChangeListener, IIndicatorListener pIndicatorListener) {
		// An empty or null array returns before any listener is set, so the indicator keeps
		// whatever state it had.
		if (pImgUrls == null || pImgUrls.length <= 0)
			return;

		mIndicatorLayout.setOnPageChangeListener(pOnPageChangeListener);
		// The loading frame found in initView is handed to the indicator before the URLs arrive,
		// so it can serve as the background while images load.
		mIndicatorLayout.setLoadingBackground(mLoadingLayout);
		mIndicatorLayout.setIndicatorListener(pIndicatorListener);
		mIndicatorLayout.setData(pImgUrls);
	}

}
