/*
 * Renders karaoke lyrics for a media controller's playback time. The constructor picks a
 * start-count drawer and a lyric-line drawer by style. Callers push time through drawASS, which
 * adds the controller's lyrics offset, updates the line drawer and requests a redraw. onDraw binds
 * the ASSCanvas to the frame's Canvas, paints the lines, then paints the start count on top.
 * Drawers are released on detach and rebuilt on reattach, and lyric data queries are forwarded to
 * the MediaLyricsController.
 */
package com.sm1.EverySing.GNB00_Singing.view.lyrics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.media.MediaLyricsController;
import com.sm1.EverySing.lib.structure.E_DuetLyricsPart;
import com.cyrerio.everysing.server.structure.SNLyrics;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

import java.util.TreeMap;

public class CMMedia_ASSView extends CMMedia_ASSView_Parent {

	/**
	 * Base key from the last drawASS. The -1 start makes the first call take the full-redraw
	 * branch.
	 */
	private Long mCurrentBaseKey = Long.valueOf(-1);
	/**
	 * Line count read when the base line changes. It sets the height of the partial invalidate
	 * band.
	 */
	private int mDrawLineCount = 0;

	private ASSCanvas mASSCanvas = null;

	private CMMedia_ASSView_Drawer_StartCount mDrawer_StartCount = null;

	// Punch Sing
	private boolean mIsPunchSing = false;
	private int mStartMsec = 0;
	private int mEndMsec = 0;
	private int mFirstLyricIndex = 0;
	private int mSecondLyricIndex = 0;

	public CMMedia_ASSView(Context pContext, MediaLyricsController pMediaLyricsController, CMMedia_ASSView_Style pStyle) {
		super(pContext, pMediaLyricsController);
		mContext = pContext;
		mMediaLyricsController = pMediaLyricsController;
		mASSCanvas = new ASSCanvas(this);

		mParam = getLayoutParams();
		mStyle = pStyle;
		// Audio_Paid_Duet gets the two-argument drawers and Audio_Paid gets the paid line drawer.
		// Every other style gets the default line drawer.
		if (mStyle == CMMedia_ASSView_Style.Audio_Paid_Duet) {
			mDrawer_StartCount = new CMMedia_ASSView_Drawer_StartCount(this, true);
		} else {
			mDrawer_StartCount = new CMMedia_ASSView_Drawer_StartCount(this);
		}

		if (mStyle == CMMedia_ASSView_Style.Audio_Paid)
			mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Paid(this);
		else if (mStyle == CMMedia_ASSView_Style.Audio_Paid_Duet) {
			mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Paid(this, true);
		} else
			mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Default(this);

		mDrawer_StartCount.init(1f);
		mDrawer_LyricLines.init(1f);
		if (mStyle == CMMedia_ASSView_Style.Video) {
			setBackgroundColor(Color.parseColor("#44000000"));
		}
	}

	public enum CMMedia_ASSView_Style {
		Audio, Audio_Duet, Audio_Paid, Audio_Paid_Duet, Video,
	}

	@Override
	protected void onDraw(Canvas pCanvas) {
		super.onDraw(pCanvas);
		int pWidth = pCanvas.getWidth();
		int pHeight = pCanvas.getHeight();

		// Skips empty canvases and negative times. drawASS can produce a negative time when the
		// lyrics offset is negative.
		if (pWidth <= 0 || pHeight <= 0 || mStartMilliSec < 0) {
			return;
		}

		mASSCanvas.setCanvas(pCanvas);

		// Line
		if (mDrawer_LyricLines != null) {
			// Punch mode passes the index range saved by the five-argument drawASS. Normal mode
			// passes the style instead.
			if (mIsPunchSing) {
				mIsDrawedASS = mDrawer_LyricLines.draw(mStartMilliSec, mFirstLyricIndex, mSecondLyricIndex, true);
			} else {
				mIsDrawedASS = mDrawer_LyricLines.draw(mStartMilliSec, mStyle);
			}
		}

		// StartCount
		mDrawer_StartCount.draw(mStartMilliSec, null);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Rebuilds drawers cleared in onDetachedFromWindow, using the same style rules as the
		// constructor.
		if (mDrawer_StartCount == null) {
			if (mStyle == CMMedia_ASSView_Style.Audio_Paid_Duet) {
				mDrawer_StartCount = new CMMedia_ASSView_Drawer_StartCount(this, true);
			} else {
				mDrawer_StartCount = new CMMedia_ASSView_Drawer_StartCount(this);
			}
			mDrawer_StartCount.init(1f);
		}

		if (mDrawer_LyricLines == null) {
			if (mStyle == CMMedia_ASSView_Style.Audio_Paid)
				mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Paid(this);
			else if (mStyle == CMMedia_ASSView_Style.Audio_Paid_Duet) {
				mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Paid(this, true);
			} else
				mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Default(this);
			mDrawer_LyricLines.init(1f);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Fields are nulled before destroy, so the null checks in onAttachedToWindow and
		// setAlignment see the drawers as gone.
		CMMedia_ASSView_Drawer_StartCount pDrawer_StartCount = mDrawer_StartCount;
		mDrawer_StartCount = null;
		pDrawer_StartCount.destroy();

		CMMedia_ASSView_Drawer_LyricLines__Parent pLyricLines = mDrawer_LyricLines;
		mDrawer_LyricLines = null;
		pLyricLines.destroy();
	}

	@Override
	public boolean isDrawedASS() {
		return mIsDrawedASS;
	}

	@Override
	public void setAlignment(Paint.Align pAlign) {
		if (mDrawer_LyricLines != null)
			mDrawer_LyricLines.setAlign(pAlign);
	}

	@Override
	public ASSCanvas getCanvas() {
		return mASSCanvas;
	}

	@Override
	public void drawASS(int pMilliSec) {
		mStartMilliSec = pMilliSec + mMediaLyricsController.getLyricsOffset();
		mIsPunchSing = false;
		if (mStartMilliSec >= 0 && mDrawer_LyricLines != null) {
			Long pCurrentLineBaseKey = getCurrentLineBaseKey((long) mStartMilliSec);
			// A base key that is not the stored one means the visible lines shifted. The whole
			// view is then invalidated and the line count is re-read.
			if (mCurrentBaseKey != pCurrentLineBaseKey) {
				mCurrentBaseKey = pCurrentLineBaseKey;
				mDrawer_LyricLines.setTime(mStartMilliSec);
				postInvalidate();
				mDrawLineCount = mDrawer_LyricLines.getLineCount();
			} else {
				// A count of zero or less becomes 1 before the division. Example: a height of 800
				// with 4 lines repaints only the top 200 pixels.
				if (mDrawLineCount == 0) {
					mDrawLineCount = mDrawer_LyricLines.getLineCount();
				}
				if (mDrawLineCount <= 0) {
					mDrawLineCount = 1;
				}
				// Only the top line area needs redrawing while the base line stays the same
				final Rect pRect = new Rect(0, 0, getCanvas().getWidth(), getCanvas().getHeight() / mDrawLineCount);
				mDrawer_LyricLines.setTime(mStartMilliSec);
				postInvalidate(pRect.left, pRect.top, pRect.right, pRect.bottom);
			}
		}
	}

	/**
	 * Punch-in variant. It stores the range and indices for onDraw and always invalidates the
	 * whole view, without the base-key check.
	 */
	public void drawASS(int pMilliSec, int pStartMsec, int pEndMsec, int pFirstLyricIndex, int pSecondLyricIndex) {
		mStartMilliSec = pMilliSec + mMediaLyricsController.getLyricsOffset();
		mIsPunchSing = true;
		mStartMsec = pStartMsec;
		mEndMsec = pEndMsec;
		mFirstLyricIndex = pFirstLyricIndex;
		mSecondLyricIndex = pSecondLyricIndex;
		postInvalidate();
	}

	@Override
	public Long getCurrentLineBaseKey(long pTime) {
		Long pLongValue = pTime;
		if (mMediaLyricsController.getLines() != null) {
			while (true) {
				Long pLowerKey = mMediaLyricsController.getLines().lowerKey(pLongValue);
				if (pLowerKey == null) {
					break;
				}
				SNLyricsLine pCurrentLine = mMediaLyricsController.getLines().get(pLowerKey);
				if (pCurrentLine == null) {
					break;
				}
				if (pCurrentLine.mSing_End + 260f < pTime) {
					if (pTime == pLongValue.longValue()) {
						pLongValue = pLowerKey;
					}
					break;
				}
				pLongValue = pLowerKey;
			}
		}
		return pLongValue;
	}

	@Override
	public void setLyricsPartChangedListener(onLyricsPartChangedListener listener) {
		mLyricsPartChangedListener = listener;
	}

	@Override
	public void setOnPartChanged(E_DuetLyricsPart pPart) {
		if (mLyricsPartChangedListener != null) {
			mLyricsPartChangedListener.onPartChanged(pPart);
		}
	}

	@Override
	public JMVector<MediaLyricsController.LyricStartTime> getStartTimes() {
		return mMediaLyricsController.getLyricStartTimes();
	}

	@Override
	public TreeMap<Long, SNLyricsLine> getLines() {
		return mMediaLyricsController.getLines();
	}

	@Override
	public SNLyrics getLyrics() {
		return mMediaLyricsController.getLyrics();
	}

	@Override
	public boolean isRubyExist() {
		return mMediaLyricsController.isRubyExist();
	}

	@Override
	public JMLanguage getLanguageFromCountryTag() {
		return mMediaLyricsController.getSong().getLanguageFromCountryTag();
	}

	/**
	 * Uses the layout-param height read in the constructor, or the measured height when there were
	 * no params. getViewWidth follows the same rule.
	 */
	@Override
	public int getViewHeight() {
		if (mParam != null)
			return mParam.height;
		else
			return getHeight();
	}

	@Override
	public int getViewWidth() {
		if (mParam != null)
			return mParam.width;
		else
			return getWidth();
	}
}
