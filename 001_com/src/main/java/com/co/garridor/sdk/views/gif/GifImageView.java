/*
 * An ImageView that plays a GifDrawable and is itself a Runnable, so it can be posted to a
 * main-looper handler to start playback. Starting sizes the drawable from the view, or from its
 * grandparent when the view is narrower than 100 pixels, and clamps the size to the display.
 * mStopGIF cancels any pending posts of this view and stops the drawable.
 */
package com.co.garridor.sdk.views.gif;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.co.garridor.sdk.Garridor;

public class GifImageView extends ImageView implements Runnable {
	/**
	 * Bound to the main looper; mStopGIF uses it to remove pending posts of this view.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private GifDrawable mDrawable;
	private int mRes;
	private boolean isPlay = false;

	private Runnable mStartGIF = new Runnable() {
		@Override
		public void run() {
			startGif();
		}
	};

	private Runnable mStopGIF = new Runnable() {
		@Override
		public void run() {
			mHandler.removeCallbacks(GifImageView.this);
			if (mDrawable != null) {
				mDrawable.stop();
				isPlay = false;
			}
		}
	};

	
	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void run() {
		startGif();
	}

	// Rebuilds the drawable at the view's size on first start, then starts playback.
	private void startGif() {
		if (mDrawable != null) {


			// Needs a parent that itself has a View parent, or this cast and dereference fail.
			View parentView = ((View) getParent().getParent());

			int temp = getWidth();
			// Example: if the view is 50 wide and the grandparent is 900 wide, the width becomes
			// 600 and the height is then also 600.
			int width = (temp < 100) ? (2 * parentView.getWidth()) / 3 : temp;

			if (width > Garridor.getDisplaySize().x) {
				width = Garridor.getDisplaySize().x;
			}

			int height = (temp < 100) ? width :getHeight();
			if (height > Garridor.getDisplaySize().y) {
				height = Garridor.getDisplaySize().y;
			}


			// A positive mRes means the drawable must be rebuilt at the computed size. Resetting
			// it to 0 lets later starts reuse the same drawable. The context must be an Activity
			// for runOnUiThread.
			if (mRes > 0) {
				mDrawable = new GifDrawable(getContext(), mDrawable.getResId(), width,height);
				((Activity) getContext()).runOnUiThread(
						new Runnable() {
					@Override
					public void run() {
						setImageDrawable(mDrawable);
					}
				}
						);

				mRes = 0;
			}

			mDrawable.start();
			isPlay = true;
		}
	}
}
