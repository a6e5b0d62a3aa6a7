/*
 * Provides a segmented slide switch, 820 by 156 pivot units, with mSize positions; a button layout
 * slides over a background and comes to rest on the chosen index. Callers must call init to set
 * the size and index, then init2, which creates the button, places it and fires onChanged. Until
 * init2 runs, setProgress does nothing because the button is null. Dragging moves the button with
 * the finger; on release, setChecked either jumps to the tapped segment or settles on the segment
 * the button reached, and animates there with MoveAnimation while touches are ignored. Subclasses
 * supply onChanged and updateButtonView.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.Clrs;

public abstract class MLSlideSwitch extends MLScalableLayout implements
		View.OnTouchListener {
	private int mSize;
	private int mIndex = -1;
	private boolean mIsAnimating = false; // TO prevent touch event

	private int mProgressIDX = -1; // Last index of button
	/**
	 * Float.MIN_VALUE is the smallest positive float, not a negative number; for the start
	 * coordinates it marks "no drag in progress".
	 */
	private float mProgress = Float.MIN_VALUE;
	private float mStartProgress;
	private float mStartX = Float.MIN_VALUE;
	private float mStartY = Float.MIN_VALUE;
	private MLScalableLayout mAB_Button;

	public float getButton_Width() {
		// With two positions the button is 452 units wide; with more positions it is 292.
		return mSize <= 2 ? 452 : 292;
	}

	public float getButton_Height() {
		return 144;
	}

	public static float getInit_Width() {
		return 820;
	}

	public static float getInit_Height() {
		return 156;
	}

	public MLSlideSwitch(MLContent pMLContent) {
		super(pMLContent, getInit_Width(), getInit_Height());
		getView().setOnTouchListener(this);

		getView().addNewImageView(
				new RD_Resource(R.drawable.player_popup_slideswitch_bg), 0, 1,
				getInit_Width(), getInit_Height());
	}

	public void init(int pSize, int pIndex) {
		mSize = pSize;
		this.mIndex = pIndex;

	}

	public void init2() {
		mAB_Button = new MLScalableLayout(getMLContent(), getButton_Width(),
				getButton_Height());
		if (mSize <= 2) {
			mAB_Button.getView().setBackgroundDrawable(
					new RD_Resource(R.drawable.player_popup_slideswitch_on_2));
		} else {
			mAB_Button.getView().setBackgroundDrawable(
					new RD_Resource(R.drawable.player_popup_slideswitch_on_3));
		}

		getView().addView(mAB_Button.getView(), 0, 0, getButton_Width(),
				getButton_Height());

		// Only the upper bound is clamped here, so an index above the range becomes the last
		// position.
		if (mIndex >= mSize) {
			mIndex = mSize - 1;
		}
		// For example, with mSize 3 and index 2 the progress is 1.0, which puts the button at the
		// far right.
		setProgress((float) mIndex / (mSize - 1));
		onChanged(MLSlideSwitch.this, mIndex);
	}

	public void setChecked(int pIndex) {
		if (pIndex < 0) {
			pIndex = 0;
		}
		if (pIndex > mSize - 1) {
			pIndex = mSize - 1;
		}
		if (mIndex != pIndex) {
			mIndex = pIndex;
			onChanged(MLSlideSwitch.this, pIndex);
		}

		// Index 1 of 3 gives a target of 0.5.
		float lTargetProgress = mIndex / ((float) mSize - 1.0f);
		if (Math.abs(mProgress - lTargetProgress) > 0.01f) {
			mIsAnimating = true;
			MoveAnimation lAnim = new MoveAnimation(mProgress, lTargetProgress);
			// The duration scales with the distance: a full sweep takes 250 ms and half a sweep
			// takes 125 ms.
			lAnim.setDuration((long) Math
					.abs(250 * (lTargetProgress - mProgress)));
			lAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation anum) {
				}

				@Override
				public void onAnimationRepeat(Animation anim) {
				}

				@Override
				public void onAnimationEnd(Animation anim) {
					mIsAnimating = false;
				}
			});
			getView().startAnimation(lAnim);
		}
	}

	private class MoveAnimation extends Animation {
		private float mFromProgress;
		private float mGotoProgress;

		public MoveAnimation(float pFromProgress, float pGotoProgress) {
			mFromProgress = pFromProgress;
			mGotoProgress = pGotoProgress;
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			// Interpolates linearly from the start to the target on each frame and drives
			// setProgress, so the button and the index view update as it moves.
			setProgress((mGotoProgress - mFromProgress) * interpolatedTime
					+ mFromProgress);
		}
	}

	private void setProgress(float pProgress) {
		if (mAB_Button != null) {
			mProgress = pProgress;
			if (mProgress < 0) {
				mProgress = 0;
			}
			if (mProgress > 1) {
				mProgress = 1;
			}

			// The rounding uses the unclamped pProgress and then caps the result at the last
			// index; with mSize 3, a progress of 0.7 rounds to index 1.
			int lNewProgressIDX = Math.round((mSize - 1) * pProgress);
			if (lNewProgressIDX > mSize - 1) {
				lNewProgressIDX = mSize - 1;
			}

			if (mProgressIDX != lNewProgressIDX) {
				updateButtonView(mAB_Button, lNewProgressIDX);
				mProgressIDX = lNewProgressIDX;
			}

			// x = progress * (820 - 20 - button width) + 10; with two positions and a progress of
			// 1.0 that is 348 + 10 = 358, and y = (156 - 144) / 2 = 6.
			getView().moveChildView(
					mAB_Button.getView(),
					mProgress * (getInit_Width() - 20 - getButton_Width())
							+ 10, (getInit_Height() - getButton_Height()) / 2,
					getButton_Width(), getButton_Height());
			getView().requestLayout();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent me) {
		// While the animation runs, touches are ignored but still consumed, because the method
		// always returns true.
		if (!mIsAnimating) {
			switch (me.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// The first DOWN or MOVE records where the drag began and the progress at that
				// moment.
				if (mStartX == Float.MIN_VALUE || mStartY == Float.MIN_VALUE) {
					mStartX = me.getX();
					mStartY = me.getY();
					mStartProgress = mProgress;
				}
				// The drag distance as a fraction of the width is scaled by mSize / (mSize - 1);
				// with three positions, dragging a third of the width adds (1/3) * 3 / 2 = 0.5,
				// which is one segment.
				setProgress((me.getX() - mStartX) * mSize
						/ (mSize - 1f) / (float) v.getWidth()
						+ mStartProgress);

				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// A short movement counts as a tap on the touched segment
				if (Math.abs(mStartX - me.getX()) < Tool_App.dp(10)
						&& Math.abs(mStartY - me.getY()) < Tool_App.dp(10)) {
					// The touched segment is x * mSize / width, rounded down.
					setChecked((int)(me.getX()*mSize/v.getWidth()));
				} else {
					// After a drag the index is floor(progress * mSize); with three positions, 0.6
					// gives 1, and 1.0 gives 3, which setChecked clamps to 2.
					setChecked((int) (mProgress * mSize));
				}
				getView().requestDisallowInterceptTouchEvent(false);

				// Resetting the sentinels makes the next gesture record a fresh start point.
				mStartX = Float.MIN_VALUE;
				mStartY = Float.MIN_VALUE;
				break;
			}
		}
		return true;
	}

	public void setOff_Text(int pIndex, String pText) {
		// The 800 units inside the 10-unit margins are split evenly; with three positions, label 1
		// starts at 10 + 800 / 3 ≈ 276.7 and is ≈ 266.7 wide, with text size 50.
		TextView lTV = getView().addNewTextView(pText, 50,
				10 + (getInit_Width() - 20) * pIndex / mSize, 0,
				(getInit_Width() - 20) / mSize, getInit_Height());
		lTV.setTextColor(Clrs.Background_Pressed.getARGB());
		lTV.setGravity(Gravity.CENTER);
		lTV.setTypeface(Typeface.DEFAULT_BOLD);
	}

	public void setOff_Image(int pIndex, int pResId) {
		ImageView ret = new ImageView(getMLActivity());
		ret.setImageDrawable(new RD_Resource(pResId)
				.setScaleType(ImageView.ScaleType.FIT_CENTER));
		// Each image is 64 units tall and centered vertically in its segment.
		addView(ret, 10 + (getInit_Width() - 20) * pIndex / mSize,
				(getInit_Height() - 64) / 2, (getInit_Width() - 20) / mSize, 64);
	}

	protected abstract void onChanged(MLSlideSwitch pSlideSwitch, int pIndexs);

	/**
	 * Called from setProgress only when the rounded index under the button changes, including once
	 * during init2.
	 */
	protected abstract void updateButtonView(MLScalableLayout pButton,
			int pIndex);
}
