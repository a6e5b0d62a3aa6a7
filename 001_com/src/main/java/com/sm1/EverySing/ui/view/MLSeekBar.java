/*
 * Draws a horizontal seek bar from image pieces on a scalable layout, which is 375 by 56 pivot
 * units by default: a left cap, an empty middle, a right cap, a filled middle whose width follows
 * the progress, and a circle thumb. Any touch turns its x position into a progress value.
 * setProgress clamps the value, moves the filled part and the thumb, and reports changes that come
 * from the user to the abstract onSeekBarChanged.
 */
package com.sm1.EverySing.ui.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.R;

public abstract class MLSeekBar extends MLScalableLayout {
	private int mMaxProgress = 100;
	/**
	 * Starts at 0, but setProgress never stores a value below 1.
	 */
	private int mProgress; // init = 0
	private float mInitWidth;
	private float mInitHeight;

	private ImageView mIV_Filled;
	private ImageView mIV_Circle;

	public MLSeekBar(MLContent pMLContent) {
		this(pMLContent, MLSeekBar_Style.Default, 375f, 56);
	}

	public MLSeekBar(MLContent pMLContent, MLSeekBar_Style pStyle, float pInitWidth_, float pInitHeight_) {
		super(pMLContent, pInitWidth_, pInitHeight_);
		mInitWidth = pInitWidth_;
		mInitHeight = pInitHeight_;
		// The track starts at x 20 with 17-unit caps and a bar 22 units high at y 17; the middle
		// fills the space between the caps.
		addNewImageView_Old(R.drawable.dialog_save_player_icon_volume_filled_left, 20, 17, 17, 22);
		addNewImageView_Old(R.drawable.dialog_save_player_icon_volume_empty_middle, 20 + 17, 17, pInitWidth_ - 20 - 17 - 37 + 2, 22);
		addNewImageView_Old(R.drawable.dialog_save_player_icon_volume_empty_right, pInitWidth_ - 20 - 17, 17, 17, 22);
		// The filled part starts with zero width and is widened by setProgress.
		mIV_Filled = addNewImageView_Old(R.drawable.dialog_save_player_icon_volume_filled_middle, 20 + 17, 17, 0, 22);
		mIV_Circle = addNewImageView_Old(R.drawable.player_btn_volume_music_circle_white_n, 0, 0, 56, 56);
		getView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View pView, MotionEvent event) {
				boolean ret = false;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
				case MotionEvent.ACTION_UP:
					// The x position is divided by the view's width in pixels, not pivot units; a
					// touch at 150 px on a 300 px view with a maximum of 100 gives 50.
					setProgress((int) (mMaxProgress * event.getX() / getView().getWidth()), true);
					ret = true;
					break;
				}
				return ret;
			}
		});
		pStyle.style(this);
	}

	public void setMaxProgress(int pMaxProgress) {
		mMaxProgress = pMaxProgress;
	}

	public void setProgress(int pProgress, boolean pFromUser) {
		log("tag10101x MLSeekbar pProgress=" 
				+ pProgress);
		// Zero and negative values become 1, and values above the maximum are capped at it.
		if (pProgress <= 0) {
			pProgress = 1;
		} else if (pProgress > mMaxProgress) {
			pProgress = mMaxProgress;
		}
		mProgress = pProgress;

		// With the default width 375 and progress 50 of 100, the filled width is (375 - 74) * 50 /
		// 100 = 150.5 units and the thumb's x is (375 - 56) * 50 / 100 = 159.5.
		getView().moveChildView(mIV_Filled, 20 + 17, 17, (mInitWidth - 20 - 17 - 37) * mProgress / mMaxProgress, 22);
		getView().moveChildView(mIV_Circle, (mInitWidth - 56) * mProgress / mMaxProgress, 0, 56, 56);
		getView().requestLayout();
		// Programmatic updates can pass false so the callback does not fire.
		if (pFromUser) {
			onSeekBarChanged(mProgress);
		}
	}

	public abstract void onSeekBarChanged(int pProgress);

	public void setProgress(int pProgress) {
		setProgress(pProgress, true);
	}

	public float getInitWidth() {
		return mInitWidth;
	}

	public float getInitHeight() {
		return mInitHeight;
	}

	public int getProgress() {
		return mProgress;
	}

	public static enum MLSeekBar_Style implements IMLViewStyle<MLSeekBar> {
		Default() {
			@Override
			public void style(MLSeekBar pView) {

			}
		},;
	}
}
