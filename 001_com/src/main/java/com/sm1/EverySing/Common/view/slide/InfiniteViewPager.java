package com.sm1.EverySing.Common.view.slide;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager that shifts positions into a large range so an InfinitePagerAdapter can scroll both ways.
 */
public class InfiniteViewPager extends CustomViewPager {

	public InfiniteViewPager(Context context) {
		super(context);
	}

	public InfiniteViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(PagerAdapter pagerAdapter) {
		super.setAdapter(pagerAdapter);
	}

	/**
	 * Requires an adapter to be set.
	 */
	private int getOffsetAmount() {
		if (getAdapter().getCount() == 0) {
			return 0;
		}

		if (getAdapter() instanceof InfinitePagerAdapter) {
			InfinitePagerAdapter infAdapter = (InfinitePagerAdapter) getAdapter();
			/*
			 * An arbitrary size for offset. Instead of counting how many left to beginning of integer, we simply offset enough so that it wont hit the left boundary. Currently it is 100 times of real count.
			 */
			return infAdapter.getRealCount() * 100;
		} else {
			return 0;
		}
	}

	@Override
	public void setCurrentItem(int item) {
		setCurrentItem(item, false);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		// With 0 or 1 items, positions pass through unmapped.
		if (getAdapter().getCount() == 0 || getAdapter().getCount() == 1) {
			super.setCurrentItem(item, smoothScroll);
			return;
		}

		int offsetInput = getOffsetAmount();
		// For example, with real count 5 the offset is 500, so item 2 maps to page 502 while 2 is
		// below getCount().
		item = offsetInput + item % getAdapter().getCount();
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public int getCurrentItem() {
		if (getAdapter().getCount() == 0) {
			return super.getCurrentItem();
		}

		int position = super.getCurrentItem();
		if (getAdapter() instanceof InfinitePagerAdapter) {
			InfinitePagerAdapter infAdapter = (InfinitePagerAdapter) getAdapter();
			// Inverse of setCurrentItem: 502 % 5 gives back 2.
			return position % infAdapter.getRealCount();
		} else {
			return super.getCurrentItem();
		}
	}
}
