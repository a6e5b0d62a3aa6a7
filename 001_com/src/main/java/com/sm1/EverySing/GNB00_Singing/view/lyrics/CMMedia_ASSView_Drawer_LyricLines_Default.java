/*
 * Paints a block of lyric rows from pre-rendered line bitmaps onto the view's ASSCanvas. draw
 * walks the line map forward from the view's base key, up to a row limit derived from view height.
 * drawLine positions each row, fades the first row as it ends and adds the sung overlay on that
 * row only. Rows shift down to make room for a count-down image near start times. A second
 * draw/drawLine pair serves punch-in, where lines outside an index range are dimmed.
 */
package com.sm1.EverySing.GNB00_Singing.view.lyrics;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.media.MediaLyricsController;
import com.sm1.EverySing.lib.structure.E_DuetLyricsPart;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

import java.util.List;

public class CMMedia_ASSView_Drawer_LyricLines_Default extends CMMedia_ASSView_Drawer_LyricLines__Parent {

	private static final int MIN_ALPHA_VALUE = 90;
	private static final int MAX_ALPHA_VALUE = 255;

	private float mTopMargin = 0f;
	private float mLineTopMargin = 0f;

	/**
	 * Static and reassigned by draw (3 for Video, 8 otherwise), so every instance shares the last
	 * value.
	 */
	private static int MAX_LINE = 8;

	private long mStartTime = 0;
	private E_DuetLyricsPart mCurrentPart = null;

	private Typeface mFontTypeFace = null;
	private Paint mPaint = new Paint();

	private boolean mIsPunchIn = false;

	public CMMedia_ASSView_Drawer_LyricLines_Default(CMMedia_ASSView pASSView) {
		super(pASSView);

		// Loads NotoSerif-Regular from the system font folder only when it is in the installed
		// font list. Otherwise the Paint keeps its default typeface.
		List<String> mFonts = Tool_App.readAllFonts();
		for (int i=0; i < mFonts.size(); i++) {
			if (mFonts.get(i).equals("NotoSerif-Regular")) {
				mFontTypeFace = Typeface.createFromFile("/system/fonts/NotoSerif-Regular.ttf");
				break;
			}
		}

		mTopMargin = getContext().getResources().getDimension(R.dimen.singing_count_imageview_top_margin);
		if (pASSView.isRubyExist()) {
			mLineTopMargin = getContext().getResources().getDimension(R.dimen.singing_lyrics_line_top_margin_ruby_mode);
		} else {
			mLineTopMargin = getContext().getResources().getDimension(R.dimen.singing_lyrics_line_top_margin);
		}
		// First lyric start entry, or 0 if there are none. Times before it use the count-down
		// layout.
		mStartTime = getStartTime();
		if (mFontTypeFace != null) {
			mPaint.setTypeface(mFontTypeFace);
		}
	}

	@Override
	int getCacheLineCount() {
		return MAX_LINE + 3;
	}

	@Override
	float getTextSize() {
		// Cached on the first call, so mIsPunchIn only picks the size if it is already set by
		// then. The ruby size behaves the same way.
		if (mTextSize < 0) {
			if (mIsPunchIn)
				mTextSize = getContext().getResources().getDimension(R.dimen.w360_19dp);
			else
				mTextSize = getContext().getResources().getDimension(R.dimen.font_common_fo11);
		}
		return mTextSize;
	}

	@Override
	float getRubyTextSize() {
		if (mRubyTextSize < 0) {
			if (mIsPunchIn)
				mRubyTextSize = getContext().getResources().getDimension(R.dimen.w360_10dp);
			else
				mRubyTextSize = getContext().getResources().getDimension(R.dimen.font_common_fo41);
		}
		return mRubyTextSize;
	}

	@Override
	protected int getLineCount() {
		// Each row takes line height plus gap, and one gap is added back because n rows need only
		// n-1 gaps. Example: height 600, top margin 100, gap 20 and line height 80 give
		// (500+20)/100 = 5 rows.
		float lyricsViewHeight = getASSView().getViewHeight() - mTopMargin;
		return Math.min(MAX_LINE, (int) (((lyricsViewHeight + mLineTopMargin) /  (mLineTopMargin + getLineHeight()))));
	}

	private long getStartTime() {
		return getStartTimes().size() > 0 ? getStartTimes().get(0).mStartTime : 0;
	}

	private boolean isShowStartCount(long pTime) {
		JMVector<MediaLyricsController.LyricStartTime> pStartTimes = getStartTimes();
		for(int i=0; i < pStartTimes.size(); i++) {
			// True from 4000 ms before any start time up to and including that time.
			if(pStartTimes.get(i).mStartTime - 4000 <= pTime && pTime <= pStartTimes.get(i).mStartTime) {
				return true;
			}
		}
		return false;
	}

	private float getCountImageHeight() {
		return getContext().getResources().getDimension(R.dimen.singing_count_imageview_width_height)
				+ getContext().getResources().getDimension(R.dimen.singing_lyrics_top_margin);
	}

	@Override
	float getTopYofLyrics() {
		return mTopMargin;
	}

	private void setPartChanged(E_DuetLyricsPart p) {
		// Notifies only when the part differs from the last one reported.
		if (mCurrentPart != p) {
			getASSView().setOnPartChanged(p);
			mCurrentPart = p;
		}
	}

	@Override
	public boolean draw(long pTime, CMMedia_ASSView.CMMedia_ASSView_Style pStyle) {
		if (pStyle == CMMedia_ASSView.CMMedia_ASSView_Style.Video) {
			MAX_LINE = 3;
		} else {
			MAX_LINE = 8;
		}

		float pAlpha = 0;
		// Row selection uses mTime set through setTime, not pTime.
		final Long baseLineKey = getASSView().getCurrentLineBaseKey(mTime);
		final int lineCount = getLineCount();
		Long lineKey = baseLineKey;
		boolean pFlg = false;
		for (int i = 0; i < lineCount; i++) {
			if (lineKey == null) {
				break;
			}

			final SNLyricsLine line = getLines().get(lineKey);
			if (line == null) {
				break;
			}

			if (i != 0 && line.mIsSkipIntro) {
				break;
			}

			if (i == 0) {
				// The first row starts fading within max(last word duration / 4, 190) ms of its
				// sing end. The elapsed ms divided by 450 becomes the hidden fraction, capped at
				// 1. Example: a last word of 1000 ms gives 250, so with a sing end of 5000, time
				// 4850 yields 100/450 ≈ 0.22.
				final float pOpaqueDuration = Math.max(1f * line.mWords.lastElement().mDuration / 4, 190);
				if (mTime > line.mSing_End - pOpaqueDuration) {
					pAlpha = mTime - (line.mSing_End - pOpaqueDuration);
				}
			}
			drawLine(mTime, line, i, Math.min(1f, pAlpha / 450f));

			lineKey = getLines().higherKey(lineKey);
			pFlg = true;
		}
		return pFlg;
	}


	protected void drawLine(long pTime, SNLyricsLine pLine, int pRowIndex, float pHiddenAlpha) {
		// For hidden fraction h, opacity is (1 - h - 0.6) * 2.5, floored at 0. h = 0 gives 1.0, h
		// = 0.22 gives about 0.44 (alpha 113), and from h = 0.4 on the row is invisible.
		float pAlphaPercentage = Math.max(0f, 1f - pHiddenAlpha - 0.6f) * 2.5f;
		float pY = getTopYofLyrics();

		// During count-down, rows drop by the count image height and the last row is left out.
		if (pTime < mStartTime || isShowStartCount(pTime)) {
			if (pRowIndex == getLineCount() - 1) {
				return;
			} else {
				pY += getCountImageHeight();
			}
		}

		int pAlpha = MAX_ALPHA_VALUE;
		// Only row 0 fades. Other rows are opaque and stacked by line height plus gap.
		if (pRowIndex != 0) {
			pY += (getLineHeight() + getLineTopMargin()) * pRowIndex;
		} else {
			pAlpha = (int) (pAlphaPercentage * (MAX_ALPHA_VALUE));
		}
		mPaint.setAlpha(pAlpha);

		// The base bitmap is stretched to the full view width. A null source rect ends the line,
		// and its overlay is skipped too.
		SSABitmapLine pBitmapLine = mSA_Bitmap_Line_Base.get(pLine.mLyricsLine_Index);
		if (pBitmapLine != null) {
			Bitmap pBitmap = pBitmapLine.getBitmap();
			if (pBitmap != null && !pBitmap.isRecycled()) {
				Rect pSrc = pBitmapLine.getSrcRect(pTime);
				if (pSrc == null) {
					return;
				}
				RectF pDst = new RectF();
				pDst.left = 0;
				pDst.right = getViewWidth();
				pDst.top = pY;
				pDst.bottom = pY + pSrc.height();
				getASSCanvas().drawBitmap(pBitmap, pSrc, pDst, mPaint);
			}
		}

		// The overlay's destination keeps its source x range, so the sung part lines up with the
		// base. It also reports the duet part.
		if (pRowIndex <= 0) {
			pBitmapLine = mSA_Bitmap_Line_Overlap.get(pLine.mLyricsLine_Index);
			if (pBitmapLine != null) {
				Bitmap pBitmap = pBitmapLine.getBitmap();
				if (pBitmap != null && !pBitmap.isRecycled()) {
					Rect pSrc = pBitmapLine.getSrcRect(pTime);
					if (pSrc == null) {
						return;
					}
					RectF pDst = new RectF();
					pDst.left = pSrc.left;
					pDst.right = pSrc.right;
					pDst.top = pY;
					pDst.bottom = pY + pSrc.height();
					setPartChanged(pBitmapLine.getPart());

					getASSCanvas().drawBitmap(pBitmap, pSrc, pDst, mPaint);
				}
			}
		}
	}

	@Override
	public boolean draw(long pTime, int firstLyricIndex, int secondLyricIndex, boolean isPunchIn) {
		float pAlpha = 0;
		mIsPunchIn = isPunchIn;
		final Long baseLineKey = getASSView().getCurrentLineBaseKey(pTime);
		final int lineCount = getLineCount();
		Long lineKey = baseLineKey;
		int i = 0;
		boolean pFlg = false;
		while (i < lineCount && lineKey != null) {
			SNLyricsLine line = getLines().get(lineKey);
			if (line == null) {
				break;
			}
			if (i != 0 && line.mIsSkipIntro) {
				break;
			}
			// Stop before a line that has not started yet and is separated from the previous one
			if (i > 0 && pTime < line.mStart) {
				// lowerEntry cannot be null here, because i > 0 means an earlier key was already
				// visited.
				if (getLines().lowerEntry(lineKey).getValue().mSing_End < line.mStart) {
					break;
				}
			}
			if (i == 0) {
				final float pOpaqueDuration = Math.max(1f * line.mWords.lastElement().mDuration / 4, 190);
				if (pTime > line.mSing_End - pOpaqueDuration) {
					pAlpha =  pTime - (line.mSing_End - pOpaqueDuration);
				}
			}
			drawLine(pTime, line, i, Math.min(1f, pAlpha / 450f), firstLyricIndex, secondLyricIndex);
			lineKey = getLines().higherKey(lineKey);
			i++;
			pFlg = true;
		}
		return pFlg;
	}


	protected void drawLine(long pTime, SNLyricsLine pLine, int pRowIndex, float pHiddenAlpha, int pFirstLyricIndex, int pSecondLyricIndex) {
		// A fresh Paint per call keeps the punch alpha out of the shared mPaint.
		Paint pPaint = new Paint();
		if (mFontTypeFace != null) {
			pPaint.setTypeface(mFontTypeFace);
		}

		float pAlphaPercentage = Math.max(0f, 1f - pHiddenAlpha - 0.6f) * 2.5f;
		float pY = getTopYofLyrics();

		if (pTime < mStartTime || isShowStartCount(pTime)) {
			if (pRowIndex == getLineCount() - 1) {
				return;
			} else {
				pY += getCountImageHeight();
			}
		}

		int pAlpha = MAX_ALPHA_VALUE;
		if (pRowIndex != 0) {
			pY += (getLineHeight() + getLineTopMargin()) * pRowIndex;
		} else {
			pAlpha = (int) (pAlphaPercentage * (MAX_ALPHA_VALUE));
		}

		// Lines with an index in [first, second) get the computed alpha. All others are dimmed to
		// 90 of 255.
		if(pFirstLyricIndex <= pLine.mLyricsLine_Index && pLine.mLyricsLine_Index < pSecondLyricIndex) {
			pPaint.setAlpha(pAlpha);
		}else {
			pPaint.setAlpha(MIN_ALPHA_VALUE);
		}

		SSABitmapLine pBitmapLine = mSA_Bitmap_Line_Base.get(pLine.mLyricsLine_Index);
		if (pBitmapLine != null) {
			Bitmap pBitmap = pBitmapLine.getBitmap();
			if (pBitmap != null && !pBitmap.isRecycled()) {
				Rect pSrc = pBitmapLine.getSrcRect(pTime);
				if (pSrc == null) {
					return;
				}
				RectF pDst = new RectF();
				pDst.left = 0;
				pDst.right = getViewWidth();
				pDst.top = pY;
				pDst.bottom = pY + pSrc.height();
				getASSCanvas().drawBitmap(pBitmap, pSrc, pDst, pPaint);
			}
		}

		if (pRowIndex <= 0) {
			pBitmapLine = mSA_Bitmap_Line_Overlap.get(pLine.mLyricsLine_Index);
			if (pBitmapLine != null) {
				Bitmap pBitmap = pBitmapLine.getBitmap();
				if (pBitmap != null && !pBitmap.isRecycled()) {
					Rect pSrc = pBitmapLine.getSrcRect(pTime);
					if (pSrc == null) {
						return;
					}
					RectF pDst = new RectF();
					pDst.left = pSrc.left;
					pDst.right = pSrc.right;
					pDst.top = pY;
					pDst.bottom = pY + pSrc.height();
					setPartChanged(pBitmapLine.getPart());

					getASSCanvas().drawBitmap(pBitmap, pSrc, pDst, pPaint);
				}
			}
		}
	}

}
