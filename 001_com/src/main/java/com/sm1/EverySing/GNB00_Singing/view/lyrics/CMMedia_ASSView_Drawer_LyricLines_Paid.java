/*
 * Draws the visible lyric rows as pre-rendered line bitmaps, with the current line as row 0, two
 * rows above it and the rest below. draw asks getDrawLine for each row offset, and getDrawLine
 * walks the shared sorted line map from the view's current base key. draw then passes each row and
 * a fade ratio to drawLine. Near the end of the current line's singing the ratio rises from 0 to
 * 1, so each row slides up one line height while rows -2, -1 and 0 change alpha. Row 0 also gets
 * an overlap bitmap over its base bitmap.
 */
package com.sm1.EverySing.GNB00_Singing.view.lyrics;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

public class CMMedia_ASSView_Drawer_LyricLines_Paid extends CMMedia_ASSView_Drawer_LyricLines__Parent
{
	private static final int NOMAL_ALPHA_VALUE = 255;
	private static final int MINUS_lINE_ALPHA_VALUE = 130;
	/**
	 * Number of rows drawn above the current line; draw starts its row offsets at minus this
	 * value, so rows -2 and -1 come before row 0.
	 */
	private static final int MINUS_LINE_CNT = 2;

	//----------------------------------------------------------------------------------------------
	// Sing 에서의 레이아웃 정보들
	//----------------------------------------------------------------------------------------------
	private boolean mIsDuet = false;

	/**
	 * isDuet only changes the fixed offset added in getTopYofLyrics; the one-argument form passes
	 * false.
	 */
	public CMMedia_ASSView_Drawer_LyricLines_Paid(CMMedia_ASSView pASSView, boolean isDuet)
	{
		super(pASSView);
		mIsDuet = isDuet;
	}

	public CMMedia_ASSView_Drawer_LyricLines_Paid(CMMedia_ASSView pASSView)
	{
		this(pASSView, false);
	}


	/**
	 * cache 할 라인 갯수
	 * -----------------------------------------------------------------*/
	int getCacheLineCount()
	{
		// Returns five more than getLineCount in each layout: 12 against 7, 14 against 9, and 15
		// against 10.
		if(Tool_App.isWideDisplay())
		{
			return 12;
		}
		else
		{
			if(getASSView().isRubyExist()) return 14;
			else return 15;
		}
	}


	/**
	 * 몇줄을 그릴건지에 대한 값(자막을 그릴 보이는 영역 기준)
	 * -----------------------------------------------------------------*/
	protected int getLineCount()
	{
		if(Tool_App.isWideDisplay())
		{
			return 7;
		}
		else
		{
			if(getASSView().isRubyExist()) return 9;
			else return 10;
		}
	}


	/**
	 * getTextSize
	 * -----------------------------------------------------------------*/
	protected float getTextSize()
	{
		// Splits the lyrics-only height evenly over the row count and keeps 80% of a row for the
		// glyphs, e.g. 900 / 9 * 0.8 = 80.
		return getInitialHeight_LyricsOnly() / getLineCount() * 0.8f;
	}

	/**
	 * getRubyTextSize
	 * -----------------------------------------------------------------*/
	float getRubyTextSize()
	{
		return mRubyTextSize;
	}

	/**
	 * draw
	 * -----------------------------------------------------------------*/
	@Override
	public boolean draw(long pMilliSec, CMMedia_ASSView.CMMedia_ASSView_Style pStyle)
	{
		boolean lResult = false;

		Long lCurrentLineBaseKey = getASSView().getCurrentLineBaseKey(pMilliSec);

		int lDrawLineCount = getLineCount();
		float lLastAlphaRatio = 0;
		{
			SNLyricsLine pLine = getDrawLine(pMilliSec, 0);
			if(pLine != null)
			{
				// The fade window is a quarter of the last word's duration but at least 190 ms,
				// e.g. a 1000 ms word gives 250 ms and a 400 ms word gives 190 ms.
				float lAlphaBaseMilliSec = Math.max(pLine.mWords.lastElement().mDuration * 1f / 4.0f, 190); // 가사의 마지막 단어 duration 값 / 4, 제일 마지막 자막이 나갈 때 딱 나가지 않고 서서히 꺼지도록
				if(pMilliSec > (pLine.mSing_End - lAlphaBaseMilliSec))
				{
					// Milliseconds already spent inside the window, e.g. a 250 ms window at 100 ms
					// before mSing_End gives 150, which becomes a ratio of about 0.33 after the
					// division by 450.
					lLastAlphaRatio = (pMilliSec - (pLine.mSing_End - lAlphaBaseMilliSec));
					// While rows slide up, one more row is drawn so a new line enters at the
					// bottom as the others move.
					lDrawLineCount = getLineCount() + 1;
				}
			}
		}

		for (int i = 0; i < lDrawLineCount; i++)
		{
			// Row offset relative to the current line: i = 0 maps to -2, i = 2 to the current
			// line, and higher values to the lines that follow.
			int lLineIndex = i - MINUS_LINE_CNT;
			// 화면에 뿌려질 절대 인덱스 값 구하기(상대 변화 la, +1, 0, -1, -2 등등으로 표시)

			SNLyricsLine pLine = getDrawLine(pMilliSec, lLineIndex);
			if (pLine == null)
			{
				continue;
			}

			// 현재 록키값 앞 부분 라인들 중 EVEN 진행중인데 뿌려지는 가사가 있는지 유무(뿌려지면 겹쳐보임)
			if (i <= MINUS_LINE_CNT)
			{
				if ((pMilliSec < pLine.mStart) && (getLines().lowerEntry(lCurrentLineBaseKey) != null))
				{
					if (pLine.mStart > getLines().lowerEntry(lCurrentLineBaseKey).getValue().mSing_End)
					{
						continue;
					}
				}
			}

			// The fade ratio reaches 1 after 450 ms inside the window and is 0 for every row when
			// no fade is running.
			drawLine(pMilliSec, pLine, lLineIndex, Math.min(1.0f, lLastAlphaRatio / 450));
			lResult = true;
		}

		return lResult;
	}


	/**
	 * getDrawLine
	 * -----------------------------------------------------------------*/
	private SNLyricsLine getDrawLine(long pMilliSec, int pLineIndex)
	{
		Long lCurrentLineBaseKey = getASSView().getCurrentLineBaseKey(pMilliSec);
		if(lCurrentLineBaseKey != null && lCurrentLineBaseKey >= 0)
		{
			SNLyricsLine pLine = getLines().get(lCurrentLineBaseKey);

			if(pLine != null)
			{
				// In the gap before a line that starts after the previous line's singing end,
				// every offset resolves to null, so draw renders nothing and returns false.
				if((pMilliSec < pLine.mStart) && (getLines().lowerEntry(lCurrentLineBaseKey) != null) && (pLine.mStart > getLines().lowerEntry(lCurrentLineBaseKey).getValue().mSing_End))
				{
					return null;
				}
				else
				{
					if(pLineIndex >= 0)
					{
						// Steps forward pLineIndex times along the sorted keys, e.g. offset 2
						// returns the line two keys after the current one; running past the last
						// key returns null.
						for(int i = 0; i <= pLineIndex; i++)
						{
							if(lCurrentLineBaseKey == null) return null;
							if(lCurrentLineBaseKey < 0) return null;
							pLine = getLines().get(lCurrentLineBaseKey);
							if(pLine == null) return null;
							lCurrentLineBaseKey = getLines().higherKey(lCurrentLineBaseKey);
						}
					}
					else
					{
						int lPreviousLineIndex = (pLineIndex) * -1;
						// Steps backward the same way with lowerKey; offset -1 yields the line
						// before the current one, or null when there is none.
						for(int i = 0; i <= lPreviousLineIndex; i++)
						{
							if(lCurrentLineBaseKey == null) return null;
							if(lCurrentLineBaseKey < 0) return null;
							pLine = getLines().get(lCurrentLineBaseKey);
							if(pLine == null) break;
							lCurrentLineBaseKey = getLines().lowerKey(lCurrentLineBaseKey);
						}
					}
				}

				return pLine;
			}
		}

		return null;
	}

	/**
	 * drawLine
	 * -----------------------------------------------------------------*/
	protected void drawLine(long pMilliSec, SNLyricsLine pLine, int pLineIndex, float pFloatRatio)
	{
		Paint lPaint = new Paint();

		float lTopYofLyrics = 0;
		float lAlpha = 0;
		// Cosine easing from 1 at ratio 0 to 0 at ratio 1 (0.5 at ratio 0.5), so each row's top
		// moves from lLineHeight * pLineIndex to lLineHeight * (pLineIndex - 1) below
		// getTopYofLyrics.
		float lCadixRatio = (float)(Math.cos(Math.PI * (1 - pFloatRatio)) * -1 + 1) / 2;
		// Only row -2 uses this value: it is 1 at ratio 0 and falls to 0 at ratio 0.4, so that
		// row's alpha drops from 130 to 0 in the first 40% of the fade.
		float lAlphaBase = Math.max(0, (1 - pFloatRatio) - 0.6f);
		lAlphaBase = lAlphaBase * 2.5f;
		float lLineHeight = getLineHeight();

		switch(pLineIndex)
		{
			case -2:
				lAlpha = (int)(lAlphaBase * MINUS_lINE_ALPHA_VALUE);
				lTopYofLyrics = getTopYofLyrics() + lCadixRatio * lLineHeight + lLineHeight * (pLineIndex - 1);
				break;

			case -1:
				lAlpha = (int)(pFloatRatio * 30 + MINUS_lINE_ALPHA_VALUE);
				lTopYofLyrics = getTopYofLyrics() + lCadixRatio * lLineHeight + lLineHeight * (pLineIndex - 1);
				break;

			case 0:
				// The current row dims from 255 to 160 as it moves into the -1 position, which
				// matches the alpha that row -1 reaches at ratio 1.
				lAlpha = (int)(NOMAL_ALPHA_VALUE - pFloatRatio * 95);
				lTopYofLyrics = getTopYofLyrics() + lCadixRatio * lLineHeight + lLineHeight * (pLineIndex - 1);
				break;

			case 1:
				lAlpha = NOMAL_ALPHA_VALUE;
				lTopYofLyrics = getTopYofLyrics() + lCadixRatio * lLineHeight + lLineHeight * (pLineIndex - 1);
				break;

			case 2:
				lAlpha = NOMAL_ALPHA_VALUE;
				lTopYofLyrics = getTopYofLyrics() + lCadixRatio * lLineHeight + lLineHeight * (pLineIndex - 1);
				break;

			case 3:
				lAlpha = NOMAL_ALPHA_VALUE;
				lTopYofLyrics = getTopYofLyrics() + lCadixRatio * lLineHeight + lLineHeight * (pLineIndex - 1);
				break;

			case 4:
				lAlpha = NOMAL_ALPHA_VALUE;
				lTopYofLyrics = getTopYofLyrics() + lCadixRatio * lLineHeight + lLineHeight * (pLineIndex - 1);
				break;

			case 5:
				lAlpha = NOMAL_ALPHA_VALUE;
				lTopYofLyrics = getTopYofLyrics() + lCadixRatio * lLineHeight + lLineHeight * (pLineIndex - 1);
				break;

			case 6:
				lAlpha = NOMAL_ALPHA_VALUE;
				lTopYofLyrics = getTopYofLyrics() + lCadixRatio * lLineHeight + lLineHeight * (pLineIndex - 1);
				break;

			case 7:
				lAlpha = NOMAL_ALPHA_VALUE;
				lTopYofLyrics = getTopYofLyrics() + lCadixRatio * lLineHeight + lLineHeight * (pLineIndex - 1);
				break;

			case 8:
				lAlpha = NOMAL_ALPHA_VALUE;
				lTopYofLyrics = getTopYofLyrics() + lCadixRatio * lLineHeight + lLineHeight * (pLineIndex - 1);
				break;

			default:
				lAlpha = 0;
				break;
		}
		lPaint.setAlpha((int)lAlpha);



		// 일반 자막
		CMMedia_ASSView_Drawer_LyricLines__Parent.SSABitmapLine pSSABitMapLine = mSA_Bitmap_Line_Base.get(pLine.mLyricsLine_Index);
		if (null != pSSABitMapLine)
		{
			Bitmap lBitmap = pSSABitMapLine.getBitmap();

			if (null != lBitmap && !lBitmap.isRecycled())
			{
				// 가사 소스 영역 구하기
				Rect lSrcRect = pSSABitMapLine.getSrcRect(pMilliSec);

				// 가사 쓰여질 목적지(뷰) 영역 구하기
				RectF lDstRectF = new RectF();
				{
					lDstRectF.left = 0;
					lDstRectF.right = getViewWidth();
					lDstRectF.top = lTopYofLyrics;
					// The bitmap fills the full view width and its height scales by the same
					// factor, e.g. a 600 by 40 source on a 1080 wide view gives a height of 72.
					lDstRectF.bottom = lDstRectF.top + (lSrcRect.height() * lDstRectF.width()) / lSrcRect.width();	// 이미지 높이를 늘려야 하기때문에 비율에 맞춰 높이를 구한다.
				}

				getASSCanvas().drawBitmap(lBitmap, lSrcRect, lDstRectF, lPaint);
			}
		}



		// 단색 자막
		if (pLineIndex == 0)
		{
			// Only the current row gets the overlap bitmap, drawn with the same paint over the
			// base bitmap.
			pSSABitMapLine = mSA_Bitmap_Line_Overlap.get(pLine.mLyricsLine_Index);

			if( null != pSSABitMapLine)
			{
				Bitmap lBitmap = pSSABitMapLine.getBitmap();

				// These returns only skip the overlap pass; the base bitmap for this row has
				// already been drawn.
				if (null == lBitmap) return;
				if (true == lBitmap.isRecycled()) return;

				// 가사 소스 영역 구하기
				Rect lSrcRect = pSSABitMapLine.getSrcRect(pMilliSec);

				// 가사 쓰여질 목적지(뷰) 영역 구하기
				RectF lDstRectF = new RectF();
				{
					lDstRectF.left = 0;
					// The width is the source rectangle's share of the whole bitmap mapped onto
					// the view, e.g. 300 of 600 pixels on a 1080 wide view ends at 540.
					lDstRectF.right = lSrcRect.width() * getViewWidth() / lBitmap.getWidth();
					lDstRectF.top = lTopYofLyrics;
					lDstRectF.bottom = lDstRectF.top + (lSrcRect.height() * lDstRectF.width()) / lSrcRect.width();	// 이미지 높이를 늘려야 하기때문에 비율에 맞춰 높이를 구한다.
				}

				getASSCanvas().drawBitmap(lBitmap, lSrcRect, lDstRectF, lPaint);
			}
		}
	}

	float getTopYofLyrics()
	{
		// The lyrics area sits its lyrics-only height above the bottom of the view, then moves
		// down by a fixed offset that depends on duet mode and wide display.
		float pInitialHeight_LyricsOnly = this.getViewHeight() - this.getInitialHeight_LyricsOnly();

		if(mIsDuet)
		{
			if(Tool_App.isWideDisplay())
			{
				return pInitialHeight_LyricsOnly + 320;
			}
			return pInitialHeight_LyricsOnly + 480;
		}

		if(Tool_App.isWideDisplay())
		{
			return pInitialHeight_LyricsOnly + 240;
		}
		else
		{
			return pInitialHeight_LyricsOnly + 280;
		}
	}

}
