/*
 * Vertical container holding a ViewPager and, if wanted, a row of dots under it, one dot per page.
 * A subclass calls setViewPager first, then sets an adapter and calls notifyDataSetChanged, which
 * rebuilds the dots from the adapter count. Page changes go through an internal listener. It
 * updates the dots and then forwards the event to any listener given through
 * setOnPageChangeListener.
 */
package com.sm1.EverySing.ui.view.slide;

import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.ImageView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.MLLinearLayout;

public class MLSlide__Parent extends MLLinearLayout {
	private static void log(String pLog) {
		JMLog.e("MLSlide__Parent] "+pLog);
	}
	//=========================================================================================================
	// ViewPager
	//=========================================================================================================
	private ViewPager mViewPager = null;
	private MLLinearLayout mLL_Page;
	/**
	 * Outside listener. It is read at each event, so it may be set before or after setViewPager.
	 */
	private ViewPager.OnPageChangeListener mOnPageChangeListener;
	//=========================================================================================================
	// MLSlide__Parent
	//=========================================================================================================
	public MLSlide__Parent(MLContent pMLContent) {
		super(pMLContent, MLLinearLayout_Style.Vertical);
	}

	/**
	 * Stores the pager, takes over its page change listener with the wrapper below, and adds it to
	 * this layout. The dot row exists only when pUsePageIndicator is true; otherwise mLL_Page
	 * stays null and all dot code is skipped.
	 */
	public void setViewPager(ViewPager pViewPager, boolean pUsePageIndicator) {
		mViewPager = pViewPager;
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
				if (mOnPageChangeListener != null) {
					mOnPageChangeListener.onPageScrollStateChanged(state);
				}
			}
			@Override
			public void onPageScrolled(int position, float positionOffset,int positionOffsetParent) {
				if (mOnPageChangeListener != null) {
					mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetParent);
				}
			}
			@Override
			public void onPageSelected(int position) {
				// Dots are updated before the outside listener runs, so that listener already sees
				// them matching the new page.
				updatePageIndex();
				if (mOnPageChangeListener != null) {
					mOnPageChangeListener.onPageSelected(position);
				}
			}
		});
		addView(mViewPager, MLLinearLayout_LayoutType.HorMatch);
		if (pUsePageIndicator) {
			mLL_Page = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
			mLL_Page.getView().setGravity(Gravity.CENTER);
			mLL_Page.setPadding(0f, 0f, 0f, 15f);
			addView(mLL_Page.getView(), MLLinearLayout_LayoutType.HorMatch);
		}
	}
	public ViewPager getViewPager() { return mViewPager; }
	public void notifyDataSetChanged() {
		// Needs setViewPager and the pager's adapter to be in place before this call.
		mViewPager.getAdapter().notifyDataSetChanged();
		if (mLL_Page != null) {
			// Dots are rebuilt from scratch so their count always equals getCount(). Going from 5
			// pages to 3 leaves 3 dots.
			mLL_Page.removeAllViews();
			for (int i=0;i<getViewPager().getAdapter().getCount();i++) {
				ImageView lIV_Page = new ImageView(getMLActivity());
				lIV_Page.setImageDrawable(Tool_App.createButtonDrawable(
						R.drawable.zz_viewpager_icon_n,
						R.drawable.zz_viewpager_icon_p,
						R.drawable.zz_viewpager_icon_p
						));
				// Each dot is 7 x 7 with a margin of 2 on the left and right, in the units
				// MLLinearLayout.addView takes.
				mLL_Page.addView(lIV_Page, 7f, 7f, 2f, 0f, 2f, 0f);
			}
		}
		updatePageIndex();
	}
	// The current page's indicator is shown disabled
	private void updatePageIndex() {
		if (mLL_Page != null) {
			for (int i=0;i<mLL_Page.getView().getChildCount();i++) {
				// With 3 pages and page 1 current, dots 0 and 2 are enabled and dot 1 is disabled.
				mLL_Page.getView().getChildAt(i).setEnabled(getViewPager().getCurrentItem() != i);
			}
		}
	}
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener pOnPageChangeListener) {
		mOnPageChangeListener = pOnPageChangeListener;
	}
}
