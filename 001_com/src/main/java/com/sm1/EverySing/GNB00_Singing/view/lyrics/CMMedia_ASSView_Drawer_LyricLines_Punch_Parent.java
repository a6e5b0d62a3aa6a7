/*
 * Draws a fixed window of lyric lines stacked top to bottom from line bitmaps, for subclasses that
 * supply getLineIndexMsec. The four-argument draw treats its first argument as the first line
 * index. It ends the window at the line count, the list size or the index derived from
 * getLineIndexMsec, whichever is smallest, and calls drawLine for each row. drawLine draws lines
 * whose index lies in the [Path1, Path2) range at full alpha from the overlap bitmap, and all
 * other lines at alpha 90 from the base bitmap. Layout sizes come from dimension resources and are
 * cached in shared fields on first use.
 */
package com.sm1.EverySing.GNB00_Singing.view.lyrics;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.media.MediaController;
import com.sm1.EverySing.lib.structure.E_DuetLyricsPart;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

import java.util.List;

public abstract class CMMedia_ASSView_Drawer_LyricLines_Punch_Parent extends CMMedia_ASSView_Drawer_LyricLines__Parent
{
	/**
	 * Upper bound for getLineCount and getStaticLineCount; getCacheLineCount keeps three more than
	 * this.
	 */
	protected static final int MAX_LINE = 10;
	protected static final int MAX_ALPHA_VALUE = 255;
	protected static final int MIN_ALPHA_VALUE = 90;

	//----------------------------------------------------------------------------------------------
	// Sing 에서의 레이아웃 정보들
	//----------------------------------------------------------------------------------------------
	protected float mTopMargin = 0; // 자막 시작점(Top) y 값 (status Bar 로 부터의 start point)
	protected MediaController mMediaController = null;
	protected E_DuetLyricsPart mCurrentPart = null;
	protected     Typeface mFontTypeFace = null;

	public CMMedia_ASSView_Drawer_LyricLines_Punch_Parent(CMMedia_ASSView_Parent pParent, MediaController pMediaController)
	{
		super(pParent);

		// 시스템 폰트에 NotoSerif-Regular 가 있으면 사용한다.
		List<String> lSystemFonts = Tool_App.readAllFonts();
		for(int i = 0; i < lSystemFonts.size(); i++)
		{
			if(lSystemFonts.get(i).equals("NotoSerif-Regular"))
			{
				// If the font name is never found, the typeface stays null and the paints keep the
				// default typeface.
				mFontTypeFace = Typeface.createFromFile("/system/fonts/NotoSerif-Regular.ttf");
				break;
			}
		}

		mMediaController = pMediaController;
		mTopMargin = getContext().getResources().getDimension(R.dimen.w360_27dp);
		// With ruby text, the gap between rows uses the 6dp resource instead of 18dp;
		// getLineHeight switches to a taller line height in the same case.
		if (pParent.isRubyExist())
		{
			mLineTopMargin = getContext().getResources().getDimension(R.dimen.w360_6dp);
		}
		else
		{
			mLineTopMargin = getContext().getResources().getDimension(R.dimen.w360_18dp);
		}
	}

	protected abstract long getLineIndexMsec();

	/**
	 * draw
	 * -----------------------------------------------------------------*/
	@Override
	public boolean draw(long pMilliSec, CMMedia_ASSView.CMMedia_ASSView_Style pStyle)
	{
		boolean lResult = false;

		// Here the time parameter is used as the first line index; the loop makes no drawing calls
		// and only reports whether the first line in range exists.
		int lLineStart = (int) pMilliSec;
		int lLineEnd = Math.min(getLineIndex(getLineIndexMsec()), lLineStart + getLineCount());
		for (int lLine = lLineStart; lLine < lLineEnd; lLine++)
		{
			SNLyricsLine lLyricsLine = getVectorLines().get(lLine);
			if(null == lLyricsLine)   break;
			lResult = true;
		}

		return lResult;
	}

	/**
	 * draw
	 * -----------------------------------------------------------------*/	
	@Override
    public boolean draw(long pMilliSec_Base, int pMilliSec_AdjustForInitial_Path1, int pMilliSec_AdjustForInitial_Path2, boolean pPrevious)
	{
		boolean lResult = false;
		SNLyricsLine lLyricsLine;
		Paint lPaint = new Paint();
		if(null != mFontTypeFace) lPaint.setTypeface(mFontTypeFace);

		int lLineStart = (int) pMilliSec_Base;
		int lLineEnd = Math.min(Math.min(getLineIndex(getLineIndexMsec()), lLineStart + getLineCount()), getVectorLines().size());
		for (int lLine = lLineStart, lLineShow = 0; lLine < lLineEnd; lLine++, lLineShow++)
		{
			lLyricsLine = getVectorLines().get(lLine);
			// A null line ends the window, and the rows after it stay empty.
			if(null == lLyricsLine)   break;


			drawLine(lLyricsLine, lLineShow, lLine, pMilliSec_AdjustForInitial_Path1, pMilliSec_AdjustForInitial_Path2);
			lResult = true;
		}

		return lResult;
	}

	/**
	 * drawLine
	 * -----------------------------------------------------------------*/
	protected void drawLine(SNLyricsLine pLine_Base, int pLineView, int pLineBase, int pMilliSec_AdjustForInitial_Path1, int pMilliSec_AdjustForInitial_Path2)
	{
		Paint lPaint = new Paint();
		if(null != mFontTypeFace) lPaint.setTypeface(mFontTypeFace);
		// Rows are spaced by line height plus top margin, e.g. a top margin of 80, a height of 75
		// and a gap of 54 put row 2 at 80 + 2 * 129 = 338.
		float lTopYofLyrics = getTopYofLyrics() + pLineView * (getLineHeight() + getLineTopMargin());


		// Path1 is inclusive and Path2 exclusive, and both are compared with the line's base
		// index.
		if(pMilliSec_AdjustForInitial_Path1 <= pLineBase && pLineBase < pMilliSec_AdjustForInitial_Path2)
		{
			lPaint.setAlpha(MAX_ALPHA_VALUE);

			// pLine_Base 가 NULL 일 경우 함수를 빠져나간다.
			if(null == pLine_Base) return;


			{
				// overlap 모드용 이미지 정보 얻어오기
				CMMedia_ASSView_Drawer_LyricLines__Parent.SSABitmapLine lBitMapLine = mSA_Bitmap_Line_Overlap.get(pLine_Base.mLyricsLine_Index);
				if (null != lBitMapLine)
				{
					Bitmap lBitmap = lBitMapLine.getPunchBitmap(false, false);

					if (null == lBitmap)   return;
					if (true == lBitmap.isRecycled())   return;  // 회수한 이미지는 그리지 않는다.

					// 가사 소스 영역 구하기
					Rect lSrcRect = lBitMapLine.getLineRect();
					if (null == lSrcRect)   return;

					// 가사 쓰여질 목적지(뷰) 영역 구하기
					RectF lDstRectF = new RectF();
					{
						lDstRectF.left = 0;
						lDstRectF.right = getViewWidth();
						lDstRectF.top = lTopYofLyrics;
						// The bitmap is stretched to the view width but keeps its source height in
						// pixels.
						lDstRectF.bottom = lDstRectF.top + lSrcRect.height();
					}

					getASSCanvas().drawBitmap(lBitmap, lSrcRect, lDstRectF, lPaint);
				}
			}
		}
		else
		{
			// Lines outside the range are dimmed to alpha 90 and use the base bitmap.
			lPaint.setAlpha(MIN_ALPHA_VALUE);

			{
				CMMedia_ASSView_Drawer_LyricLines__Parent.SSABitmapLine lBitMapLine = mSA_Bitmap_Line_Base.get(pLine_Base.mLyricsLine_Index);
				if (null != lBitMapLine)
				{
					Bitmap lBitmap = lBitMapLine.getPunchBitmap(true, false);

					if (null == lBitmap)   return;
					if (true == lBitmap.isRecycled())   return;  // 회수한 이미지는 그리지 않는다.

					// 가사 소스 영역 구하기
					Rect lSrcRect = lBitMapLine.getLineRect();
					if (null == lSrcRect)   return;

					// 가사 쓰여질 목적지(뷰) 영역 구하기
					RectF lDstRectF = new RectF();
					{
						lDstRectF.left = 0;
						lDstRectF.right = getViewWidth();
						lDstRectF.top = lTopYofLyrics;
						lDstRectF.bottom = lDstRectF.top + lSrcRect.height();
					}

					getASSCanvas().drawBitmap(lBitmap, lSrcRect, lDstRectF, lPaint);
				}
			}
		}
	}


	/**
	 * getTextSize
	 * -----------------------------------------------------------------*/
	float getTextSize()
	{
		// Loaded from resources on the first call that finds a negative cached value; later calls
		// return the cached size.
		if(mTextSize < 0)
		{
			mTextSize = getContext().getResources().getDimension(R.dimen.w360_19dp);
		}

		return mTextSize;
	}


	/**
	 * getRubyTextSize
	 * -----------------------------------------------------------------*/
	float getRubyTextSize()
	{
		if(mRubyTextSize < 0)
		{
			mRubyTextSize = getContext().getResources().getDimension(R.dimen.w360_10dp);
		}

		return mRubyTextSize;
	}


	/**
	 * getLineCount
	 * -----------------------------------------------------------------*/
	protected int getLineCount()
	{
		return Math.min(MAX_LINE, (int)((getASSView().getViewHeight() - mTopMargin + mLineTopMargin) / (mLineTopMargin + getLineHeight())));
	}


	/**
	 * getTopYofLyrics
	 * -----------------------------------------------------------------*/
	float getTopYofLyrics()
	{
		return mTopMargin;
	}


	/**
	 * getLineHeight
	 * -----------------------------------------------------------------*/
	protected float getLineHeight()
	{
		// Cached on first use: the 33dp resource when ruby text exists, otherwise the 25dp one.
		if(mLineHeight <= 0)
		{
			if(getASSView().isRubyExist())
			{
				mLineHeight = getContext().getResources().getDimension(R.dimen.w360_33dp);
			}
			else
			{
				mLineHeight = getContext().getResources().getDimension(R.dimen.w360_25dp);
			}
		}

		return mLineHeight;
	}


	/**
	 * getStaticLineCount
	 * -----------------------------------------------------------------*/
    public int getStaticLineCount()
	{
		// Estimates the height from the display height minus the title bar and three fixed
		// dimensions instead of the live view height, and unlike getLineCount adds no gap back.
		float pViewHeight = Tool_App.getDisplayHeight() - getContext().getResources().getDimension(R.dimen.titlebar_height)
				- getContext().getResources().getDimension(R.dimen.w360_49dp)
				- getContext().getResources().getDimension(R.dimen.w360_51dp)
				- getContext().getResources().getDimension(R.dimen.w360_35dp);

		return Math.min(MAX_LINE, (int)((pViewHeight - mTopMargin) / (mLineTopMargin + getLineHeight())));
	}


	/**
	 * cache 할 라인 갯수
	 * -----------------------------------------------------------------*/
	int getCacheLineCount()
	{
		return MAX_LINE + 3;
	}	
}
