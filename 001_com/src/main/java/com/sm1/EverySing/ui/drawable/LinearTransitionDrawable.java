/*
 * Cross-fades from one drawable to another. Calling startTransition, or a state set containing
 * selected, arms the fade. draw then steps through Normal, Ready and Running and back to Normal.
 * While Running, the target is painted opaque and the source is painted over it with an alpha that
 * falls as time passes. invalidateSelf after each frame keeps redraws coming until the duration is
 * over.
 */
package com.sm1.EverySing.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.cyrelix.lib.core.structure.util.JMDate;

public class LinearTransitionDrawable extends Drawable {

	static void log(String pLog) {
	}

	protected Drawable mDrawable_From;
	protected Drawable mDrawable_To;
	protected TransitionState mTransitionStatus = TransitionState.O0_Normal;

	protected long mDurationMillis = 0;
	protected long mStartTimeMillis = 0;

	protected enum TransitionState {
		O0_Normal, O1_READY, O2_RUNNING;
	}

	public LinearTransitionDrawable(Drawable pDrawable_From, Drawable pDrawable_To) {
		mDrawable_From = pDrawable_From;
		mDrawable_To = pDrawable_To;
	}

	@Override
	protected boolean onStateChange(int[] pState) {
		log("onStateChange ");
		if (pState != null) {
			for (int i = 0; i < pState.length; i++) {
				log("State: " + i + " " + pState[i]);
				// Each state array that contains state_selected restarts a 500 ms fade, even when
				// the transition is already running; the return value still comes from super.
				if (pState[i] == android.R.attr.state_selected) {
					this.startTransition(500);
				}
			}
		}

		return super.onStateChange(pState);
	}

	public void startTransition(final long pDurationMillis) {
		mDurationMillis = pDurationMillis;
		// The start time set here is replaced on the first draw in O1_READY, so the fade is timed
		// from the frame it first appears in, not from this call.
		mStartTimeMillis = JMDate.getCurrentTime();
		mTransitionStatus = TransitionState.O1_READY;
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {

		switch (mTransitionStatus) {
		case O0_Normal:
			mDrawable_To.setAlpha(255);
			mDrawable_To.draw(canvas);
			break;
		case O1_READY:
			mStartTimeMillis = JMDate.getCurrentTime();
			mTransitionStatus = TransitionState.O2_RUNNING;
			mDrawable_From.setAlpha(255);
			mDrawable_From.draw(canvas);
			invalidateSelf();
			break;
		case O2_RUNNING:
			long lCurrentTimeMillis = JMDate.getCurrentTime() - mStartTimeMillis;
			// The product is computed in long before the division. Example: a duration of 500 with
			// 250 ms elapsed gives 255*250/500 = 127, so the source is drawn at alpha 128. The
			// clamp holds alpha at 255 once the elapsed time passes the duration.
			int alpha = Math.max(0, Math.min(255, (int) (255 * lCurrentTimeMillis / mDurationMillis)));
			mDrawable_To.setAlpha(255);
			mDrawable_To.draw(canvas);
			mDrawable_From.setAlpha(255 - alpha);
			mDrawable_From.draw(canvas);
			
			
			// The comparison is strictly greater, so a frame at exactly the duration draws the
			// source once more at alpha 0 before the state returns to Normal.
			if (lCurrentTimeMillis > mDurationMillis) {
				mTransitionStatus = TransitionState.O0_Normal;
			}
			
			invalidateSelf();
			break;
		}
	}

	@Override
	protected void onBoundsChange(Rect pBounds) {
		super.onBoundsChange(pBounds);
		// Both children take this drawable's bounds, because each one draws within its own bounds.
		mDrawable_From.setBounds(pBounds);
		mDrawable_To.setBounds(pBounds);
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void setAlpha(int pAlpha) {}

	@Override
	public void setColorFilter(ColorFilter pCf) {}
}
