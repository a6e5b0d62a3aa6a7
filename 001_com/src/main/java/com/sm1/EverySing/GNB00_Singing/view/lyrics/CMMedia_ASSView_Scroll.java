/*
 * Scrollable lyrics view that shows the lines from a top index and lets the user drag to change
 * it. drawASS picks a starting top index from the first lyric index and the line limit. Touch
 * events turn vertical drag distance into whole lines relative to the index stored at touch-down,
 * redraw, and store the dragged index on release.
 */
package com.sm1.EverySing.GNB00_Singing.view.lyrics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.sm1.EverySing.lib.media.MediaController;
import com.sm1.EverySing.lib.media.MediaLyricsController;

public class CMMedia_ASSView_Scroll extends CMMedia_ASSView_Parent
{
	private MediaController mMediaController = null;

	Paint p = null;
	Paint mSection = null;

	float mY1 = 0;
	float mY2 = 0;

	/**
	 * Top index at the start of a drag; changed only by drawASS and on ACTION_UP.
	 */
	int mDownIndex = 0;
	/**
	 * Top index passed to the line drawer in onDraw.
	 */
	int mDrawIndex = 0;
	float mDownY = 0;
	float mMoveY = 0;
	int mStartMsec = 0;
	int mEndMsec = 0;
	int mTotalMsec = 0;

	int aFirstLyricIndex = 0;
	int aSecondLyricIndex = 1;
	int aMaxLine = 0;

	public CMMedia_ASSView_Scroll(Context context, MediaLyricsController lyricsController, MediaController mediaController, int startMsec, int endMsec, int totalMsec, int firstIndex, int secondIndex, int maxLine)
	{
		super(context, lyricsController);

		mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Scroll(this,mediaController,totalMsec);
		aFirstLyricIndex = firstIndex;
		aSecondLyricIndex = secondIndex;

		mStartMsec = startMsec;

		mEndMsec = endMsec;
		mTotalMsec = totalMsec;

		aMaxLine = maxLine;
	}

	public void drawASS(int paramMsec)
	{
		super.drawASS(paramMsec);

		// Visible line count, capped by the total line limit.
		int aMaxLineIndex = Math.min(mDrawer_LyricLines.getStaticLineCount(), aMaxLine);

		// Example: maxLine 20 with 5 visible lines gives 0 for first index 2, 15 for first index
		// 17 (only 3 lines remain) and 9 for first index 10 (one line of context above).
		if(aFirstLyricIndex < 3)
		{
			mDownIndex = 0;
		}
		else if(aMaxLine-aFirstLyricIndex < aMaxLineIndex)
		{
			mDownIndex = aMaxLine-aMaxLineIndex;
		}
		else
		{		
			mDownIndex = aFirstLyricIndex-1;
		}


		mDrawIndex = mDownIndex;

	}

	@Override
	protected void onDraw(Canvas aCanvas)
	{
		super.onDraw(aCanvas);

		// Skips drawing when the canvas has no area.
		if(aCanvas.getWidth()<=0 || aCanvas.getHeight()<=0) {return;}

		aCanvas.drawColor(Color.TRANSPARENT);
		mASSCanvas.setCanvas(aCanvas);

		// Draws with the dragged top index while both lyric indices stay fixed.
		mIsDrawedASS = mDrawer_LyricLines.draw(mDrawIndex, aFirstLyricIndex, aSecondLyricIndex, true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent paramEvent) 
	{

		switch(paramEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN: 
			mDownY = paramEvent.getY(); 
			break; 
		case MotionEvent.ACTION_MOVE: 
			mMoveY = paramEvent.getY(); 
			break;
		}

		mDrawIndex = getDrawLyricsMsec(paramEvent.getAction());

		invalidate();

		return true;
	}

	/**
	 * Despite the name, returns a line index and not a time.
	 */
	private int getDrawLyricsMsec(int paramAction)
	{
		switch(paramAction)
		{
		case MotionEvent.ACTION_DOWN:

			return mDownIndex;

		case MotionEvent.ACTION_MOVE:

			// Dragging up gives a positive count; the cast to long drops the fraction before
			// dividing. Example: 130 px up with 50 px lines and 15 px margin gives 130 / 65 = 2
			// lines.
			int count = (int) ((long)(mDownY-mMoveY)/(mDrawer_LyricLines.getLineHeight()+mDrawer_LyricLines.getLineTopMargin()));

			if(mDownIndex+count<0)
			{
				return 0;
			}
			else
			{
				// The last allowed top index keeps the final line on screen, and the new index
				// must stay below it. When it is out of range, the last drawn index is kept and
				// the base index is left as it is until the drag ends.
				int aEndIndexCount = mDrawer_LyricLines.getLineIndex(mTotalMsec)-(mDrawer_LyricLines.getStaticLineCount()-1);
				if(aEndIndexCount>=0 && mDownIndex+count<aEndIndexCount)
				{
					return mDownIndex + count;
				}
			}
			return mDrawIndex;

		case MotionEvent.ACTION_UP:
			break;

		default:
			// Other actions, such as cancel, show the base index again without changing it.
			return mDownIndex;
		}	

		// On release, the last drawn index becomes the base for the next drag.
		mDownIndex = mDrawIndex;
		return mDownIndex;
	}
}
