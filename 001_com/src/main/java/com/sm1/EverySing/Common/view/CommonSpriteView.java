/*
 * Plays a sprite-sheet animation. setSpriteBitmap splits a bitmap into a grid of equal frames and
 * stores the grid in BitmapState fields. startAnimation runs a Timer that posts to mHandler every
 * mTime ms, and the handler sets the source rect for the current frame, advances the frame and
 * invalidates. onDraw then scales that frame to fit the canvas. In BitmapState, touchX and touchY
 * hold the frame width and height, offsetX and offsetY the column and row counts, and scaleStep
 * and rotateStep the current column and row.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import image.state.BitmapState;

import java.util.Timer;
import java.util.TimerTask;

public class CommonSpriteView extends View {
	/**
	 * Built without a Looper argument, the handler runs on the thread that creates the view, which
	 * must have a Looper; this lets the Timer thread hand frame updates to it. The bounds come
	 * from the current step before it advances. For example, with 100x100 frames, 4 columns and
	 * mTotalFrame 6, at column 1 row 1 the rect is 100,100 to 200,200; moving to column 2 gives
	 * index 1*4+2=6, which wraps back to frame 0.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);


			if (mSprite != null) {

				mSprite.bounds.bottom = (mSprite.bounds.top = mSprite.rotateStep * mSprite.touchY) + mSprite.touchY;
				mSprite.bounds.right = (mSprite.bounds.left = mSprite.scaleStep * mSprite.touchX) + mSprite.touchX;

				mSprite.scaleStep++;
				if (mSprite.scaleStep >= mSprite.offsetX) {
					mSprite.scaleStep = 0;
					mSprite.rotateStep++;
					if (mSprite.rotateStep >= mSprite.offsetY) {
						mSprite.rotateStep = 0;
					}
				}
				if (mSprite.rotateStep * mSprite.offsetX + mSprite.scaleStep >= mTotalFrame) {
					mSprite.scaleStep = 0;
					mSprite.rotateStep = 0;
				}
				invalidate();
			}
		}
	};

	public BitmapState mSprite    = null;
	public Timer       mTimerTask = null;
	public int         mTime      = 0;
	public boolean     mIsRun     = false;
	private int        mTotalFrame = 0;

	public CommonSpriteView(Context context) {
		super(context);
	}

	public CommonSpriteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommonSpriteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CommonSpriteView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	@Override
	public void onDraw(Canvas canvas) {


		if (mSprite != null) {
			int   width  = mSprite.bounds.right - mSprite.bounds.left;
			int   height = mSprite.bounds.bottom - mSprite.bounds.top;
			// ratio is the frame's height over its width. The canvas's width is filled when it is
			// narrower than it is tall, otherwise its height, and the other axis is centred: a
			// 300x600 canvas with a 100x50 frame gives w 300, h 150 and y (600-150)/2=225.
			float ratio  = (float) height / width;
			Rect  rect   = null;
			int   x      = 0;
			int   y      = 0;
			int   w      = 0;
			int   h      = 0;
			if (canvas.getWidth() < canvas.getHeight()) {
				w = canvas.getWidth();
				h = (int) (w * ratio);
				x = 0;
				y = (canvas.getHeight() - h) / 2;
			} else {
				h = canvas.getHeight();
				w = (int) (h / ratio);
				x = (canvas.getWidth() - w) / 2;
				y = 0;
			}


			rect = new Rect(x, y, w + x, h + y);


			canvas.drawBitmap(mSprite.bitmap, mSprite.bounds, rect, null);


		}
	}

	/**
	 * 스프라이트 비트맵을 지정한다.
	 * 
	 * @param bitmap 스프라이트 애니메이션을 지정할 비트맵
	 * @param totalFrame 전체 프래임 수
	 * @param width 한 프래임의 가로
	 * @param height 한 프래임의 세로
	 * @param time 프레임 갱신 주기(ms)
	 */
	public void setSpriteBitmap(Bitmap bitmap, int totalFrame, int width, int height, int time) {
		mSprite = new BitmapState(bitmap);

		mSprite.touchX = width;
		mSprite.touchY = height;
		mSprite.bounds.top = 0;
		mSprite.bounds.bottom = height;
		mSprite.bounds.left = 0;
		mSprite.bounds.right = width;
		// width and height must be positive, or these divisions throw. Pixels past the last full
		// frame are ignored: a 400x200 bitmap with 100x100 frames gives 4 columns, 2 rows and 8
		// frames.
		mSprite.offsetX = mSprite.bitmap.getWidth() / width;
		mSprite.offsetY = mSprite.bitmap.getHeight() / height;
		int frameCount = mSprite.offsetX * mSprite.offsetY;
		// Only a positive totalFrame below frameCount shortens the cycle: with 8 frames, 6 gives
		// 6, while 0 or 10 gives 8.
		mTotalFrame = (totalFrame > 0 && totalFrame < frameCount) ? totalFrame : frameCount;

		mTime = time;
	}

	/**
	 * 스프라이트 애니메이션을 시작한다.
	 */
	public void startAnimation() {
		// mTime must be positive, because Timer.schedule rejects a non-positive period; the first
		// tick fires at once.
		if (mIsRun == false) {
			mIsRun = true;
			if (mTimerTask == null) {
				mTimerTask = new Timer();
				mTimerTask.schedule(new SpriteTimer(), 0, mTime);
			}
		}
	}

	/**
	 * 스프라이트 애니메이션을 멈춘다.
	 */
	public void stopAnimation() {
		if (mIsRun == true) {
			mIsRun = false;
			if (mTimerTask != null) {
				// A cancelled Timer cannot be scheduled again, so it is dropped and the next
				// startAnimation builds a new one.
				mTimerTask.cancel();
				mTimerTask = null;
			}
		}
	}

	public class SpriteTimer extends TimerTask {

		private SpriteTimer() {
		}

		@Override
		public void run() {
			// Runs on the Timer thread, so it only sends a message and leaves all view changes to
			// mHandler.
			mHandler.sendEmptyMessage(0);
		}
	}
}
