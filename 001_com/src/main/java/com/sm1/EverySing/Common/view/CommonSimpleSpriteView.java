/*
 * Cuts a horizontal sprite strip into equal frames and cycles them on this ImageView. A
 * java.util.Timer ticks on its own thread and only sends an empty message. The Handler runs on the
 * looper of the thread that built the view and swaps the bitmap there. setSpriteBitmap must run
 * before startAnimation, because it fills the frame array and the period the timer uses.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 스프라이트 이미지를 프레임으로 나누어 일정 간격으로 순환 표시하는 뷰
 */
public class CommonSimpleSpriteView extends ImageView
{
	/**
	 * mCount wraps to 0 after the last frame, so with 4 frames the order is 0, 1, 2, 3, 0 and so
	 * on.
	 */
	Handler mHandler = new Handler( )
	{
		@Override
		public void handleMessage ( Message msg )
		{
			super.handleMessage( msg );

			setImageBitmap( mBitmapArray[ mCount++ ] );

			if( mCount == mBitmapArray.length )
			{
				mCount = 0;
			}
		}
	};

	private Bitmap[ ] mBitmapArray;
	private Timer mTimerTask;
	
	private int mCount = 0;
	private int mTime = 0;
	private boolean mIsRun = false;


	public CommonSimpleSpriteView ( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
	{
		super( context, attrs, defStyleAttr, defStyleRes );
		mBitmapArray = null;
		mTimerTask = null;
	}
	public CommonSimpleSpriteView ( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );
		mBitmapArray = null;
		mTimerTask = null;
	}
	public CommonSimpleSpriteView ( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		mBitmapArray = null;
		mTimerTask = null;
	}
	public CommonSimpleSpriteView ( Context context )
	{
		super( context );
		mBitmapArray = null;
		mTimerTask = null;
	}

	public void setSpriteBitmap ( final Bitmap bitmap, final int resourceCount, final int time )
	{
		mBitmapArray = new Bitmap[ resourceCount ];

		// Integer division: a 100-pixel strip with 3 frames gives 33-pixel frames at x 0, 33 and
		// 66, and the last pixel column is dropped.
		int width = bitmap.getWidth( ) / resourceCount;
		int height = bitmap.getHeight( );

		for( int i = 0; i < resourceCount; i++ )
		{
			mBitmapArray[ i ] = Bitmap.createBitmap( bitmap, i * width, 0, width, height );
		}

		// Restarts the cycle at the first frame. A timer that is already running keeps its old
		// period.
		mCount = 0;
		mTime = time;
	}

	private class SpriteTimer extends TimerTask
	{
		@Override
		public void run ( )
		{
			mHandler.sendEmptyMessage( 0 );
		}
	};

	/**
	 * mIsRun blocks a second timer. The first tick fires at once because the delay is 0.
	 */
	public void startAnimation ( )
	{
		if( mIsRun == false )
		{
			mIsRun = true;
			if( mTimerTask == null )
			{
				mTimerTask = new Timer( );
				mTimerTask.schedule( new SpriteTimer( ), 0, mTime );
			}
		}
		else
		{
			// 에니메이션 중복 방지.
		}
	}

	/**
	 * Cancelling throws the Timer away, so the next startAnimation creates a new one. mCount is
	 * kept, so playback resumes at the current frame.
	 */
	public void stopAni ( )
	{
		if( mIsRun == true )
		{
			mIsRun = false;
			if( mTimerTask != null )
			{
				mTimerTask.cancel( );
				mTimerTask = null;
			}
		}
		else
		{
			// 에니메이션 중복 방지.
		}
	}
}
