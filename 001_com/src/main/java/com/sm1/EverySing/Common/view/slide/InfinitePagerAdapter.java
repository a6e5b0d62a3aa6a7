/*
 * Every call that takes a page position is passed through toReal before it reaches the wrapped
 * adapter. Calls without a position, such as saving and restoring state or update brackets, go
 * straight to the wrapped adapter. Change notifications and observer registration go to both the
 * wrapped adapter and this one, so both stay in step.
 */
package com.sm1.EverySing.Common.view.slide;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

// Wraps a pager adapter so its pages repeat without end (page n shows real page n % count); with one page or none it passes through.
public class InfinitePagerAdapter extends PagerAdapter {
	private final PagerAdapter mAdapter;

	public InfinitePagerAdapter(PagerAdapter pAdapter) {
		mAdapter = pAdapter;
	}

	public int getRealCount() {
		return mAdapter.getCount();
	}

	private int toReal(int pPosition) {
		int lReal = getRealCount();
		// A real count of 3 maps position 7 to 7 % 3 = 1. A count of 0 returns 0 instead, because
		// the modulo would divide by zero.
		return lReal == 0 ? 0 : pPosition % lReal;
	}

	@Override
	public int getCount() {
		// Integer.MAX_VALUE lets the pager scroll almost without end. With 0 or 1 real pages the
		// real count is returned, so a single page does not repeat.
		return getRealCount() <= 1 ? getRealCount() : Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(ViewGroup pContainer, int pPosition) {
		return mAdapter.instantiateItem(pContainer, toReal(pPosition));
	}

	@Override
	public void destroyItem(ViewGroup pContainer, int pPosition, Object pObject) {
		mAdapter.destroyItem(pContainer, toReal(pPosition), pObject);
	}

	@Override
	public boolean isViewFromObject(View pView, Object pObject) {
		// Objects pass through unchanged, because the wrapped adapter created them.
		return mAdapter.isViewFromObject(pView, pObject);
	}

	@Override
	public CharSequence getPageTitle(int pPosition) {
		return mAdapter.getPageTitle(toReal(pPosition));
	}

	@Override
	public float getPageWidth(int pPosition) {
		return mAdapter.getPageWidth(toReal(pPosition));
	}

	@Override
	public void startUpdate(ViewGroup pContainer) { mAdapter.startUpdate(pContainer); }

	@Override
	public void finishUpdate(ViewGroup pContainer) { mAdapter.finishUpdate(pContainer); }

	@Override
	public void setPrimaryItem(ViewGroup pContainer, int pPosition, Object pObject) {
		mAdapter.setPrimaryItem(pContainer, toReal(pPosition), pObject);
	}

	@Override
	public Parcelable saveState() { return mAdapter.saveState(); }

	@Override
	public void restoreState(Parcelable pState, ClassLoader pLoader) { mAdapter.restoreState(pState, pLoader); }

	@Override
	public void notifyDataSetChanged() {
		mAdapter.notifyDataSetChanged();
		// The wrapped adapter is notified first, so its count is current when the pager reacts to
		// this adapter's change.
		super.notifyDataSetChanged();
	}

	@Override
	public void registerDataSetObserver(DataSetObserver pObserver) { mAdapter.registerDataSetObserver(pObserver); super.registerDataSetObserver(pObserver); }

	@Override
	public void unregisterDataSetObserver(DataSetObserver pObserver) { mAdapter.unregisterDataSetObserver(pObserver); super.unregisterDataSetObserver(pObserver); }
}
