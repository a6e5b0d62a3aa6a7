// An image pager's adapter drops a picture it was handed when asked to remove that picture.
package com.sm1.EverySing.Common.view.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamicImageViewPagerAdapterTest {
	@Test
	public void aPictureIsRemovedByItself() {
		Context lContext = RuntimeEnvironment.getApplication();
		InfiniteViewPager lPager = new InfiniteViewPager(lContext);
		DynamicImageViewPagerAdapter lAdapter = new DynamicImageViewPagerAdapter(lContext, lPager, null);
		// Two ColorDrawables of different colours; assertSame later checks for the very object
		// that was added, not an equal one.
		Drawable lRed = new ColorDrawable(0xffff0000), lBlue = new ColorDrawable(0xff0000ff);
		lAdapter.addViewImageRes(lRed);
		lAdapter.addViewImageRes(lBlue);

		// Removing red returns 0, the position it held. The count then drops from 2 to 1 and blue
		// moves down to position 0, so the picture is found by the drawable passed in.
		assertEquals(0, lAdapter.removeViewImageResId(lPager, lRed));
		assertEquals(1, lAdapter.getCount());
		assertSame(lBlue, lAdapter.getViewImageResId(0));
	}
}
