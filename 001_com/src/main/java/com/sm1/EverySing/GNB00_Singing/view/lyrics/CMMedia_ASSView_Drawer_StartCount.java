/*
 * Draws a three-bitmap start countdown on the lyrics canvas during the 4000 ms before each lyric
 * start time, dropping bitmaps one by one as the start nears. init must run first, since it loads
 * the bitmaps and sizes the rectangles that draw and destroy use. draw finds the remaining time,
 * then reuses one destination rectangle and paint for each bitmap it draws. destroy recycles the
 * bitmaps.
 */
package com.sm1.EverySing.GNB00_Singing.view.lyrics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.sm1.EverySing.R;

/**
 * 노래 시작 4초 전부터 3, 2, 1 카운트 다운을 그린다.
 * 3은 2.5초, 2는 1.5초 남았을 때 사라지고 1은 시작할 때까지 보인다.
 *    3  2  1
 */
class CMMedia_ASSView_Drawer_StartCount extends Drawer
{	
	/**
	 * Chooses between two margin branches, and both branches currently return the same dimension.
	 */
	boolean mIsVipDuet = false;

	/**
	 * Index 0 holds ic_count_1, index 1 holds ic_count_2 and index 2 holds ic_count_3; draw places
	 * index 0 left of centre, index 1 at centre and index 2 right of centre.
	 */
	private Bitmap mBM_Count_N[] = new Bitmap[3];
	/**
	 * Source rectangle sized from the first bitmap and shared by all three draws.
	 */
	private Rect mRect_Src = null;
	/**
	 * Destination rectangle rewritten before each bitmap is drawn.
	 */
	private RectF mRect_Dst = null;
	private Paint mPaint = new Paint();

	/**
	 * Square side of each drawn bitmap, read from a dimension resource in init.
	 */
	private float mWidthHeight = 0;

	private int mTime = 0;

	public CMMedia_ASSView_Drawer_StartCount(CMMedia_ASSView view)
	{
		this(view, false);
	}

	public CMMedia_ASSView_Drawer_StartCount(CMMedia_ASSView view, boolean isVipDuet)
	{
		super(view);
		mIsVipDuet = isVipDuet;
	}

	private float getBtnY()
	{
		float margin = getContext().getResources().getDimension(R.dimen.singing_count_imageview_top_margin);

		if(mIsVipDuet)
		{
			return margin;
		}

		return margin;
	}

	private float getMargin()
	{
		float margin = getContext().getResources().getDimension(R.dimen.singing_count_imageview_left_right_margin);

		if(mIsVipDuet)
		{
			return margin;
		}

		return margin;
	}


	private float getBtnWidth()
	{
		return mWidthHeight;
	}

	private float getBtnHeight()
	{
		return mWidthHeight;
	}

	@Override
	public void init(float scaleRatio)
	{
		// decodeResource may return null, so these lines must succeed before draw or destroy
		// touches the array.
		mBM_Count_N[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_count_1);
		mBM_Count_N[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_count_2);
		mBM_Count_N[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_count_3);

		mWidthHeight = getContext().getResources().getDimension(R.dimen.singing_count_imageview_width_height);

		mRect_Src = new Rect(0, 0, mBM_Count_N[0].getWidth(), mBM_Count_N[0].getHeight());	
		mRect_Dst = new RectF(0, 0, mWidthHeight, mWidthHeight);	

		mPaint.setAntiAlias(true);
	}

	@Override
	public boolean draw(long paramMsec, CMMedia_ASSView.CMMedia_ASSView_Style mStyle) {
		// Stays -1 unless paramMsec falls in some [start - 4000, start] window; with overlapping
		// windows the last matching entry wins.
		long aMsec = -1;
		for(int i=0;i<getStartTimes().size();i++)
		{
			if (getStartTimes().get(i).mStartTime - 4000 <= paramMsec && paramMsec <= getStartTimes().get(i).mStartTime)
			{
				aMsec = getStartTimes().get(i).mStartTime - paramMsec;
			}
		}

		if(aMsec<0)
		{
			return false;
		}

		// Example: start 12000 and paramMsec 10000 give aMsec 2000, so only the centre and left
		// bitmaps are drawn.
		if(2500 <= aMsec && aMsec<4000)
		{
			// Left edge is one bitmap width plus margin right of the centred slot.
			mRect_Dst.left = getViewWidth()/2 - getBtnWidth()/ 2 + getBtnWidth() + getMargin();
			mRect_Dst.top = getBtnY();
			mRect_Dst.right = mRect_Dst.left + getBtnWidth();
			mRect_Dst.bottom = mRect_Dst.top + getBtnHeight();
			mPaint.setAlpha(255);
			getASSCanvas().drawBitmap(mBM_Count_N[2], mRect_Src, mRect_Dst, mPaint);
		}

		if(1500 <= aMsec && aMsec<4000)
		{
			mRect_Dst.left = getViewWidth()/2 - getBtnWidth()/ 2;
			mRect_Dst.top = getBtnY();
			mRect_Dst.right = mRect_Dst.left + getBtnWidth();
			mRect_Dst.bottom = mRect_Dst.top + getBtnHeight();
			mPaint.setAlpha(255);
			getASSCanvas().drawBitmap(mBM_Count_N[1], mRect_Src, mRect_Dst, mPaint);
		}

		if(0 <= aMsec && aMsec<4000)
		{
			// Left edge is one bitmap width plus margin left of the centred slot; this bitmap
			// stays visible until aMsec reaches 0.
			mRect_Dst.left = getViewWidth()/2 - getBtnWidth()/ 2- getBtnWidth() - getMargin();
			mRect_Dst.top = getBtnY();
			mRect_Dst.right = mRect_Dst.left + getBtnWidth();
			mRect_Dst.bottom = mRect_Dst.top + getBtnHeight();

			mPaint.setAlpha(255);

			getASSCanvas().drawBitmap(mBM_Count_N[0], mRect_Src, mRect_Dst, mPaint);
		}

		// Returns false even after drawing.
		return false;
	}

	@Override
	public void destroy()
	{
		// Assumes init has filled every slot, since a null entry would throw here.
		if (mBM_Count_N != null)
		{
			for (int i = 0; i < mBM_Count_N.length; ++i)
			{
				if (mBM_Count_N[i].isRecycled() == false)
				{
					mBM_Count_N[i].recycle();
				}
			}
		}
	}

	@Override
	public void setTime(int aParamMsec)
	{
		mTime = aParamMsec;
	}
}
