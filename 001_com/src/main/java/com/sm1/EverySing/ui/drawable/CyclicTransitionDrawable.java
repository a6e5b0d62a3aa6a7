/*
 * On every draw, works out from the time since startTransition which layer is showing and how far
 * the next one has faded in. It then asks to be drawn again, so the animation runs for as long as
 * the drawable keeps being drawn.
 */
package com.sm1.EverySing.ui.drawable;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;

// Shows its layers one after another without end: each stays for the pause time, then cross-fades into the next over the transition time.
public class CyclicTransitionDrawable extends LayerDrawable {
	private int mTransitionMillis = 0;
	private int mPauseMillis = 0;
	private long mStartTime = 0;
	private boolean mRunning = false;

	public CyclicTransitionDrawable(Drawable[] pLayers) {
		super(pLayers);
	}

	public void startTransition(int pTransitionMillis, int pPauseMillis) {
		mTransitionMillis = pTransitionMillis;
		mPauseMillis = pPauseMillis;
		mStartTime = SystemClock.uptimeMillis();
		mRunning = true;
		invalidateSelf();
	}

	@Override
	public void draw(Canvas pCanvas) {
		int lCount = getNumberOfLayers();
		if (lCount == 0) return;
		// When there is nothing to animate only layer 0 is drawn and no redraw is requested. That
		// covers the time before startTransition, a single layer, or a transition time of zero or
		// less.
		if (!mRunning || lCount < 2 || mTransitionMillis <= 0) {
			getDrawable(0).draw(pCanvas);
			return;
		}
		long lCycle = mTransitionMillis + mPauseMillis;
		long lElapsed = SystemClock.uptimeMillis() - mStartTime;
		// For example, with 3 layers, a 500 ms transition and a 1500 ms pause, the cycle is 2000
		// ms. At 5800 ms elapsed, the index is (5800 / 2000) % 3 = 2 and lWithin is 1800.
		int lIndex = (int) ((lElapsed / lCycle) % lCount);
		long lWithin = lElapsed % lCycle;
		Drawable lFrom = getDrawable(lIndex);
		Drawable lTo = getDrawable((lIndex + 1) % lCount);
		lFrom.setAlpha(255);
		lFrom.draw(pCanvas);
		if (lWithin >= mPauseMillis) {
			// After the pause the next layer fades in linearly: 1800 - 1500 = 300 of 500 ms gives
			// alpha 255 * 0.6 = 153. Its alpha is reset afterwards so it draws fully opaque once
			// it becomes lFrom.
			lTo.setAlpha((int) (255 * (lWithin - mPauseMillis) / (float) mTransitionMillis));
			lTo.draw(pCanvas);
			lTo.setAlpha(255);
		}
		invalidateSelf();
	}
}
