/*
 * Builds ScalableLayouts from a scale width and height, adds children in scale units, and measures
 * them at an exact pixel width. It checks the resulting pixel positions, sizes, text sizes and
 * layout height. The wrap-content tests check that a text view grows downward, pushing the sibling
 * below it and the layout height, or grows leftward while keeping its right edge.
 */
package com.cyrelix.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Children are placed by scale units times width / scale width; the height follows the scale height.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScalableLayoutTest {
	/**
	 * The width is measured exactly and the height unspecified, so the layout picks its own height
	 * from the scale height.
	 */
	private static void layout(ScalableLayout pSL, int pWidth) {
		pSL.measure(MeasureSpec.makeMeasureSpec(pWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		pSL.layout(0, 0, pSL.getMeasuredWidth(), pSL.getMeasuredHeight());
	}

	@Test
	public void childrenAndTextAreScaledByWidthOverScaleWidth() {
		// Scale 1000×400 measured at 500 px gives a factor of 0.5.
		ScalableLayout lSL = new ScalableLayout(RuntimeEnvironment.getApplication(), 1000, 400);
		// The last four arguments are left 100, top 200, width 300 and height 100 in scale units,
		// which become 50, 100, 150 and 50 px.
		ImageView lIV = lSL.addNewImageView(0, 100, 200, 300, 100);
		// Text size 40, left 500 and width 400 become 20, 250 and 200 at a factor of 0.5.
		TextView lTV = lSL.addNewTextView("Hi", 40, 500, 0, 400, 80);
		layout(lSL, 500);

		assertEquals(500, lSL.getWidth());
		assertEquals(200, lSL.getHeight());
		assertEquals(50, lIV.getLeft());
		assertEquals(100, lIV.getTop());
		assertEquals(150, lIV.getWidth());
		assertEquals(50, lIV.getHeight());
		assertEquals(250, lTV.getLeft());
		assertEquals(200, lTV.getWidth());
		assertEquals(20f, lTV.getTextSize(), 0.01f);

		// moving a child keeps its size unless a new one is given; a new scale height changes the layout's height
		lSL.moveChildView(lIV, 0, 0);
		lSL.setScaleHeight(1000);
		layout(lSL, 1000);
		assertEquals(0, lIV.getLeft());
		// After the move the width stays at 300 units, which is 300 px at width 1000. The scale
		// height of 1000 gives a 1000 px tall layout, and the text size becomes 40.
		assertEquals(300, lIV.getWidth());
		assertEquals(1000, lSL.getHeight());
		assertEquals(40f, lTV.getTextSize(), 0.01f);
	}

	@Test
	public void bottomWrapContentGrowsTextMovesLowerSiblingsAndLayout() {
		ScalableLayout lSL = new ScalableLayout(RuntimeEnvironment.getApplication(), 1000, 300);
		// A 10-unit tall text view at the top, with a sibling below it starting at 100.
		TextView lTV = lSL.addNewTextView("one", 40, 0, 0, 1000, 10);
		View lBelow = lSL.addNewImageView(0, 0, 100, 1000, 100);
		lSL.setTextView_WrapContent(lTV, ScalableLayout.TextView_WrapContent_Direction.Bottom, true);
		layout(lSL, 1000);
		int lOneLine = lTV.getHeight();
		assertTrue(lOneLine > 10);
		// The text view grows from 10 to its one-line height; the sibling below and the layout
		// height move down by the same lOneLine - 10.
		assertEquals(100 + lOneLine - 10, lBelow.getTop());
		assertEquals(300 + lOneLine - 10, lSL.getHeight());

		lTV.setText("one\ntwo\nthree");
		layout(lSL, 1000);
		assertTrue(lTV.getHeight() > lOneLine);
		assertEquals(100 + lTV.getHeight() - 10, lBelow.getTop());
		assertEquals(300 + lTV.getHeight() - 10, lSL.getHeight());
	}

	@Test
	public void leftWrapContentKeepsRightEdge() {
		ScalableLayout lSL = new ScalableLayout(RuntimeEnvironment.getApplication(), 1000, 100);
		// A 1-unit wide text view at left 900, so its right edge is at 901.
		TextView lTV = lSL.addNewTextView("a label", 40, 900, 0, 1, 100);
		lSL.setTextView_WrapContent(lTV, ScalableLayout.TextView_WrapContent_Direction.Left, false);
		layout(lSL, 1000);
		assertTrue(lTV.getWidth() > 1);
		// Growing leftward keeps the right edge at 901 and leaves the layout height at 100.
		assertEquals(901, lTV.getRight());
		assertEquals(100, lSL.getHeight());
	}
}
