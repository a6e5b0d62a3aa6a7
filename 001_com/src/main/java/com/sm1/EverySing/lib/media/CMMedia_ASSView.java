/*
 * Renders timed lyrics, parsed from a subtitle file, onto a plain Android View at the playback
 * time it is given. setASS parses the file through Tool_SSA and decides whether ruby is shown. It
 * also builds the state the drawers share: the parsed lyrics, a TreeMap of displayable lines keyed
 * by adjusted start time, and the Lyric_StartTime entries for the opening line and for lines after
 * long gaps. drawASS stores a time and posts an invalidate. onDraw then hands the real canvas to
 * ASSCanvas and calls the lyric-line drawer first and the start-count drawer second. Drawers work
 * in a virtual space sized by the chosen style, and ASSCanvas scales that space to pixels.
 */
package com.sm1.EverySing.lib.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceHolder;
import android.view.View;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.view.IMLViewStyle;
import com.cyrerio.everysing.server.cserver.util.Tool_SSA;
import com.cyrerio.everysing.server.structure.SNLyrics;
import com.cyrerio.everysing.server.structure.SNLyricsLine;
import com.cyrerio.everysing.server.structure.SNLyricsWord;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class CMMedia_ASSView extends MLCommonView<View>
{
	/**
	 * The body is empty, so every log call in this class only builds its argument string.
	 */
	protected static void log(String pLog)
	{
	}
	/**
	 * A single wrapper is shared by both drawers, and onDraw gives it the frame's canvas before
	 * either drawer runs.
	 */
	private ASSCanvas mASSCanvas = new ASSCanvas(this);
	/**
	 * Positions given to these methods are in the style's virtual units and are divided by
	 * getScale before they reach the real Canvas. While no canvas is set, getScale gives -1 and
	 * every drawing method returns without doing anything.
	 */
	static class ASSCanvas
	{
		private CMMedia_ASSView mASSView = null;
		private int mLastWidth = -1;
		private float mScale = -1.0f;

		public ASSCanvas(CMMedia_ASSView pASSView)
		{
			mASSView = pASSView;
		}

		private Canvas mCanvas = null;

		public void setCanvas(Canvas pCanvas)
		{
			mCanvas = pCanvas;
		}

		/**
		 * The ratio is recomputed only when the canvas width differs from the last one seen, but
		 * it divides by the hosting View's width. Example: a virtual width of 1000 on a 500-pixel
		 * view gives 2, so a virtual x of 800 lands at pixel 400.
		 */
		public float getScale()
		{
			if (mCanvas == null)
			{
				return -1.0f;
			}

			int lCanvasWidth = mCanvas.getWidth();
			if (mLastWidth != lCanvasWidth)
			{
				mLastWidth = lCanvasWidth;
				mScale = mASSView.getInitialWidth() / mASSView.getView().getWidth();
			}

			return mScale;
		}

		public void drawBitmap(Bitmap pBM, Rect pSrcRect, RectF pDstRect, Paint pPaint)
		{
			float lScale = getScale();
			if (lScale <= 0)
			{
				return;
			}

			// The caller's rect is divided in place for the draw and multiplied back afterwards.
			// It ends up holding virtual coordinates again, give or take float rounding. A null or
			// recycled bitmap skips only the draw, not the rescaling.
			pDstRect.left /= lScale;
			pDstRect.top /= lScale;
			pDstRect.right /= lScale;
			pDstRect.bottom /= lScale;

			if (pBM != null && !pBM.isRecycled())
			{
				mCanvas.drawBitmap(pBM, pSrcRect, pDstRect, pPaint);
			}

			pDstRect.left *= lScale;
			pDstRect.top *= lScale;
			pDstRect.right *= lScale;
			pDstRect.bottom *= lScale;
		}

		public void drawText(String pText, float pX, float pY, Paint pPaint)
		{
			float lScale = getScale();
			if (lScale <= 0)
			{
				return;
			}

			mCanvas.drawText(pText, pX / lScale, pY / lScale, pPaint);
		}

		public void save()
		{
			if (getScale() <= 0)
			{
				return;
			}

			mCanvas.save();
		}

		public void clipRect(float pLeft, float pTop, float pRight, float pBottom)
		{
			float lScale = getScale();
			if (lScale <= 0)
			{
				return;
			}

			mCanvas.clipRect(pLeft / lScale, pTop / lScale, pRight / lScale, pBottom / lScale);
		}

		public void restore()
		{
			if (getScale() <= 0)
			{
				return;
			}

			mCanvas.restore();
		}

		public int getWidth()
		{
			return mCanvas == null ? -1 : mCanvas.getWidth();
		}

		public int getHeight()
		{
			return mCanvas == null ? -1 : mCanvas.getHeight();
		}

		public Canvas getCanvas()
		{
			return mCanvas;
		}
	}

	/**
	 * Base for the painters. Its getters read the owning view's fields on each call, so a drawer
	 * always sees what the latest setASS built. init gets a size factor (0.75 or 1 from the
	 * constructor), draw gets the frame time in milliseconds and returns a flag, and destroy runs
	 * on detach.
	 */
	static abstract class Drawer
    {
		private CMMedia_ASSView mASSView = null;
		/**
		 * A drawer rebuilt in onAttachedToWindow starts again at CENTER, whatever setAlignment set
		 * before.
		 */
		private Paint.Align mAlign = Paint.Align.CENTER;
		float mScaleRatio = 1.0f;

		public CMMedia_ASSView getASSView()
		{
			return mASSView;
		}

		public Drawer(CMMedia_ASSView pASSView)
		{
			mASSView = pASSView;
		}

		public void setAlign(Paint.Align pAlign)
		{
			mAlign = pAlign;
		}

		public Paint.Align getAlign()
		{
			return mAlign;
		}

		public MLActivity getMLActivity()
		{
			return mASSView.getMLActivity();
		}

		public JMVector<Lyric_StartTime> getStartTimes()
		{
			return mASSView.mStartTimes;
		}

		public SNLyrics getLyrics()
		{
			return mASSView.mLyrics;
		}

		public float getInitialWidth()
		{
			return mASSView.getInitialWidth();
		}

		public float getInitialHeight()
		{
			return mASSView.getInitialHeight();
		}

		public float getInitialHeight_LyricsOnly()
		{
			return mASSView.getInitialHeight_LyricsOnly();
		}

		public ASSCanvas getASSCanvas()
		{
			return mASSView.mASSCanvas;
		}

		public abstract void destroy();

		public abstract void init(float pScale);

		public abstract boolean draw(long pCurTime);

		public TreeMap<Long, SNLyricsLine> getLines()
		{
			return mASSView.mLines;
		}
	}

	private CMMedia_ASSView_Drawer_StartCount mDrawer_StartCount;
	private CMMedia_ASSView_Drawer_LyricLines__Parent mDrawer_LyricLines;

	private CMMedia mCMMedia;

	public final float getInitialWidth()
	{
		return mStyle.mInitialWidth;
	}
	public final float getInitialHeight()
	{
		return mStyle.mInitialHeight;
	}
	public final float getInitialHeight_LyricsOnly()
	{
		return mStyle.mInitialHeight_LyricsOnly;
	}

	public CMMedia getMedia()
	{
		return mCMMedia;
	}

	/**
	 * Each constant fixes the virtual canvas: width is always 1000, height varies, and the
	 * lyrics-only height is the height minus a fixed margin. init runs inside the enum
	 * constructor, so display-dependent values are computed once, when the enum is first used.
	 * Every style hook shown has an empty body.
	 */
	public enum CMMedia_ASSView_Style
	{
		Audio(new IMLViewStyle<CMMedia_ASSView>()
		{
			@Override
			public void style(CMMedia_ASSView pView)
			{
			}
		})
		{
			void init()
			{
				mInitialWidth = 1000;
				mInitialHeight = 500;
				mInitialHeight_LyricsOnly = mInitialHeight - 40;
			}
		},
		Audio_Duet(new IMLViewStyle<CMMedia_ASSView>()
		{
			@Override
			public void style(CMMedia_ASSView pView)
			{
			}
		})
		{
			void init()
			{
				mInitialWidth = 1000;
				// Height 746; lyrics-only 746 - 176 - 110 = 460.
				mInitialHeight = 500 + 246;
				mInitialHeight_LyricsOnly = mInitialHeight - 176 - 110;
			}
		},
		Audio_Paid(new IMLViewStyle<CMMedia_ASSView>()
		{
			@Override
			public void style(CMMedia_ASSView pView)
			{
			}
		})
		{
			void init()
			{
				mInitialWidth = 1000;

				// Height is 775 on wide displays and 1100 otherwise, so the lyrics-only height is
				// 735 or 1060.
				if (Tool_App.isWideDisplay() == true)
					mInitialHeight = 775;
				else
					mInitialHeight = 1100;

				mInitialHeight_LyricsOnly = mInitialHeight - 40;
			}
		},
		Audio_Paid_Duet(new IMLViewStyle<CMMedia_ASSView>()
		{
			@Override
			public void style(CMMedia_ASSView pView)
			{
			}
		})
		{
			void init()
			{
				mInitialWidth = 1000;

				// Height is 775 or 1195, so the lyrics-only height is 640 or 1060.
				if (Tool_App.isWideDisplay() == true)
					mInitialHeight = 775;
				else
					mInitialHeight = 500 + 500 + 195;

				mInitialHeight_LyricsOnly = mInitialHeight - 40 - 95;
			}
		},
		Video(new IMLViewStyle<CMMedia_ASSView>()
		{
			@Override
			public void style(CMMedia_ASSView pView)
			{
			}
		})
		{
			void init()
			{
				mInitialWidth = 1000;
				mInitialHeight = 600;
				mInitialHeight_LyricsOnly = mInitialHeight - 100;
			}
		},
		Video_Hor(new IMLViewStyle<CMMedia_ASSView>()
		{
			@Override
			public void style(CMMedia_ASSView pView)
			{
			}
		})
		{
			void init()
			{
				mInitialWidth = 1000;
				// Height follows the display's aspect ratio against 16:9. For a 1080 by 1920
				// display, 500 * 1080 * 16 / 1920 / 9 = 500, and the lyrics-only height is 500 -
				// 100 = 400.
				mInitialHeight = (500f * Tool_App.getDisplayWidth() * 16) / Tool_App.getDisplayHeight() / 9;
				mInitialHeight_LyricsOnly = mInitialHeight
						- (100f * Tool_App.getDisplayWidth() * 16) / Tool_App.getDisplayHeight() / 9;
			}
		};

		public float mInitialWidth;
		public float mInitialHeight;
		public float mInitialHeight_LyricsOnly;

		IMLViewStyle<CMMedia_ASSView> mStyle;

		CMMedia_ASSView_Style(IMLViewStyle<CMMedia_ASSView> pStyle)
		{
			this.mStyle = pStyle;
			this.init();
		}

		abstract void init();
	};

	private CMMedia_ASSView_Style mStyle = null;
	private SurfaceHolder mHolder = null;

	/**
	 * Only Audio_Paid_Duet gets the start-count drawer with the true flag. Both paid styles get
	 * the paid lyric drawer, flagged for the duet, and every other style gets the default one.
	 * Video_Hor starts the count at 0.75, all others at 1. onAttachedToWindow repeats these
	 * choices, so a change here must be made there too.
	 */
	CMMedia_ASSView(CMMedia pCMMedia, CMMedia_ASSView_Style pStyle)
	{
		super(pCMMedia.getMLContent());
		mCMMedia = pCMMedia;
		mStyle = pStyle;

		if (mStyle == CMMedia_ASSView_Style.Audio_Paid_Duet)
		{
			mDrawer_StartCount = new CMMedia_ASSView_Drawer_StartCount(this, true);
		}
		else
		{
			mDrawer_StartCount = new CMMedia_ASSView_Drawer_StartCount(this);
		}

		if (mStyle == CMMedia_ASSView_Style.Audio_Paid)
			mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Paid(this);
		else if (mStyle == CMMedia_ASSView_Style.Audio_Paid_Duet)
			mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Paid(this, true);
		else
			mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Default(this);

		if (mStyle == CMMedia_ASSView_Style.Video_Hor)
			mDrawer_StartCount.init(0.75f);
		else
			mDrawer_StartCount.init(1);
		
		mDrawer_LyricLines.init(1);

		setView(new View(getMLActivity())
		{
			@Override
			protected void onDraw(Canvas canvas)
			{
				super.onDraw(canvas);
				// Nothing is painted until drawASS supplies a non-negative time, because
				// mCurTime_MilliSec starts at -1.
				if (canvas.getWidth() <= 0 || canvas.getHeight() <= 0)
					return;

				// The time is read once into a local, so both drawers paint the same instant even
				// if drawASS changes the field meanwhile.
				int lCurTime_MilliSec = mCurTime_MilliSec;

				if (lCurTime_MilliSec < 0)
					return;

				canvas.drawColor(0);
				mASSCanvas.setCanvas(canvas);

				// Both drawers are checked for null because onDetachedFromWindow clears them.
				if (mDrawer_LyricLines != null)
					mIsDrawedASS = mDrawer_LyricLines.draw(lCurTime_MilliSec);
				if (mDrawer_StartCount != null)
					mDrawer_StartCount.draw(lCurTime_MilliSec);
			}

			@Override
			protected void onAttachedToWindow()
			{
				super.onAttachedToWindow();
				// Drawers released by an earlier detach are built again as in the constructor.
				if (mDrawer_StartCount == null)
				{
					if (mStyle == CMMedia_ASSView_Style.Audio_Paid_Duet)
						mDrawer_StartCount = new CMMedia_ASSView_Drawer_StartCount(CMMedia_ASSView.this, true);
					else
						mDrawer_StartCount = new CMMedia_ASSView_Drawer_StartCount(CMMedia_ASSView.this);
					if (mStyle == CMMedia_ASSView_Style.Video_Hor)
						mDrawer_StartCount.init(0.75f);
					else
						mDrawer_StartCount.init(1);
				}
				if (mDrawer_LyricLines == null)
				{
					if (mStyle == CMMedia_ASSView_Style.Audio_Paid)
						mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Paid(CMMedia_ASSView.this);
					else if (mStyle == CMMedia_ASSView_Style.Audio_Paid_Duet)
						mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Paid(CMMedia_ASSView.this, true);
					else
						mDrawer_LyricLines = new CMMedia_ASSView_Drawer_LyricLines_Default(CMMedia_ASSView.this);
					mDrawer_LyricLines.init(1);
				}
			}

			@Override
			protected void onDetachedFromWindow()
			{
				super.onDetachedFromWindow();
				// Each field is cleared before destroy, so a later onDraw skips that drawer
				// instead of calling one that was destroyed.
				Drawer lDrawer = mDrawer_StartCount;
				mDrawer_StartCount = null;
				lDrawer.destroy();

				lDrawer = mDrawer_LyricLines;
				mDrawer_LyricLines = null;
				lDrawer.destroy();
			}
		});

		mStyle.mStyle.style(this);
	}
	/**
	 * Holds what the lyric-line drawer returned from its latest draw.
	 */
	private boolean mIsDrawedASS = false;

	public boolean isDrawedASS()
	{
		return mIsDrawedASS;
	}

	public void setAlignment(Paint.Align pAlign)
	{
		if (mDrawer_LyricLines != null)
			mDrawer_LyricLines.setAlign(pAlign);
	}

	/**
	 * True when setASS was told to force ruby, or when it found ruby text in a word.
	 */
	private boolean mIsRubyExist = false;

	public boolean isRubyExist()
	{
		return mIsRubyExist;
	}

	/**
	 * Each entry marks the opening worded line, or a line after a long gap. mLastHideTime is the
	 * previous stored line's sing end (0 for the first entry). mShowTime is the line's possibly
	 * moved start. mStartTime is when the line's first worded entry ends.
	 */
	static class Lyric_StartTime
	{
		public long mLastHideTime;
		public long mShowTime;
		public long mStartTime;

		public Lyric_StartTime(long pLastHideTime, long pShowTime, long pStartTime)
		{
			mLastHideTime = pLastHideTime;
			mShowTime = pShowTime;
			mStartTime = pStartTime;
		}
	}

	/**
	 * A gap longer than this, in milliseconds, between the previous stored line's sing end and a
	 * line's first worded entry earns that line a start-time entry.
	 */
	private static final int IntervalVerseInMilliSecond = 7000;
	SNLyrics mLyrics = new SNLyrics();
	TreeMap<Long, SNLyricsLine> mLines = new TreeMap<>();
	JMVector<Lyric_StartTime> mStartTimes = new JMVector<Lyric_StartTime>();

	public void setASS(File pFile, boolean pForceShowRuby)
	{
		log("pForceShowRuby: " + pForceShowRuby);

		if (pForceShowRuby == true)
			mIsRubyExist = true;
		else
			mIsRubyExist = false;

		// 일본에서는 후리가나가 기본이고, 그 외에는 설정에 따라 후리가나를 찾는다.
		boolean lFindPronunciation = false;
		if ((Tool_App.getCountry() == JMCountry.Japan && mCMMedia.getSong().getCountryFromCountryTag() == JMCountry.Japan)
				|| Manager_Pref.CZZ_Setting_LyricsShowPronunciation.get() == true)
		{
			lFindPronunciation = true;
		}

		try
		{
			log("setASS " + pFile.getPath() + " lFindPronunciation:" + lFindPronunciation + " Manager_Pref.CZZ_Setting_LyricsShowPronunciation.get():" + Manager_Pref.CZZ_Setting_LyricsShowPronunciation.get());

			// Parse Lyrics
			mLyrics = Tool_SSA.parse(pFile, Color.parseColor("#FFFFFF"), Color.parseColor("#FFC600"));
			log("lLyrics size:" + mLyrics.mLines.size());

			{
				for (SNLyricsLine ll : mLyrics.mLines)
				{
					log("line : " + ll.mText);
					for (SNLyricsWord sw : ll.mWords)
					{
						// 후리가나 판독
						if (lFindPronunciation && mIsRubyExist == false && sw.mWord != null)
						{
							log("setASS mIsRubyMode인지 확인하기 Word:" + sw.mWord + " len:" + sw.mWord.length());
							// 후리가나 기본인데 단어에서 후리가나가 안나오면 후리가나 적용 안하고, 그냥 한자() 처리로 나간다.

							if (sw.getWord_Ruby() != null && sw.getWord_Ruby().length() > 0)
							{
								mIsRubyExist = true;
							}
						}
					}
				}
			}

			// Make TreeMap
			{
				long lLast_Sing_End = -1;
				SNLyricsLine lSkipped = null;

				for (SNLyricsLine ll : mLyrics.mLines)
				{
					// A start time already used as a key is pushed forward 1 ms at a time until
					// free, so no line overwrites another in mLines.
					while (mLines.containsKey(ll.mStart))
					{
						++ll.mStart;
					}

					log("line " + ll.mStart + ": " + ll.getPureText());

					long lTime = ll.mStart;

					// Calculate new Offset
					int lWordSize = ll.mWords.size();

					log("line words.size:" + lWordSize);

					for (int i = 0; i < lWordSize; ++i)
					{
						SNLyricsWord ch = ll.mWords.get(i);
						log("SNLyricsWord: " + ch);
						// lTime is the line start plus the durations of words 0 through i, that
						// is, when word i ends.
						lTime += ch.mDuration;

						if (ch.mWord != null)
						{
							// lSkipped stays set from the line that got an entry until the next
							// line with a worded entry. That line is moved to start 1 ms after it
							// if it would begin earlier, and its first duration shrinks by the
							// same amount, so its word ends stay put.
							if (lSkipped != null)
							{
								if (lSkipped != ll)
								{
									if (ll.mStart < lSkipped.mStart)
									{
										ll.mWords.get(0).mDuration -= (lSkipped.mStart + 1 - ll.mStart);
										ll.mStart = lSkipped.mStart + 1;
									}
									lSkipped = null;
								}
							}
						}

						if (mStartTimes.size() == 0)
						{
							if (ch.mWord != null)
							{
								// The line is shown at most 5000 ms before lTime. Example: start
								// 2000 with a null-word entry of 10000 and a word of 500 gives
								// lTime 12500. The start becomes 7500, and the first duration
								// drops by 5500 to 4500, leaving lTime unchanged.
								if (lTime - 5000 > 0 && ll.mStart < lTime - 5000)
								{
									ll.mWords.get(0).mDuration -= (lTime - 5000 - ll.mStart);
									ll.mStart = lTime - 5000;
								}

								ll.mIsSkipIntro = true;
								// There is no break here, so this line's later words still reach
								// the lSkipped check, which ignores the same line.
								mStartTimes.add(new Lyric_StartTime(0, ll.mStart, lTime));
								lSkipped = ll;
							}
						}

						else if (mLines.size() > 2)
						{
							if (ch.mWord != null)
							{
								// Only the first worded entry of the line is compared against the
								// stored line just before its start, because of the break below.
								Map.Entry<Long, SNLyricsLine> b = mLines.lowerEntry(ll.mStart);
								if (b.getValue().mSing_End < lTime - IntervalVerseInMilliSecond)
								{
									log("간주부분이다!! " + lSkipped);

									// While an earlier entry's line is still pending in lSkipped,
									// no new entry is added.
									if (lSkipped == null)
									{
										if (lTime - 5000 > 0 && ll.mStart < lTime - 5000)
										{
											ll.mWords.get(0).mDuration -= (lTime - 5000 - ll.mStart);
											ll.mStart = lTime - 5000;
										}

										ll.mIsSkipIntro = true;
										mStartTimes.add(new Lyric_StartTime(b.getValue().mSing_End, ll.mStart, lTime));
										lSkipped = ll;
									}
								}

								break;
							}
						}
					}

					// Blank lines are dropped only after the timing logic above has run, so they
					// can still add an entry or clear lSkipped.
					if (ll.getPureText().trim().isEmpty() == true)
						continue;

					mLines.put(ll.mStart, ll);

					// Stored lines get strictly increasing sing ends, at least 1 ms apart.
					if (ll.mSing_End <= lLast_Sing_End)
						ll.mSing_End = lLast_Sing_End + 1;

					lLast_Sing_End = ll.mSing_End;
				}
			}

			// 공백을 한개 더 붙여서 Padding을 만들고
			if (isRubyExist() == true)
			{
				// mLines holds these same line objects, so the doubled spaces appear there too.
				for (SNLyricsLine ll : mLyrics.mLines)
				{
					for (SNLyricsWord words : ll.mWords)
					{
						if (words.mWord != null)
							words.mWord = words.mWord.replaceAll(" ", "  ");
					}
				}
			}

			log("setASS end mIsRubyMode:" + mIsRubyExist);

			// 혹시 모를까 확인용도.
			int lLineSize = mLyrics.mLines.size();
			// This pass runs over every parsed line in list order, blank ones included. Each sing
			// end is raised to at least 500 ms after the previous, already adjusted one. Example:
			// 10000, 10200 and 10600 become 10000, 10500 and 11000.
			for (int i = 0; i < lLineSize; ++i)
			{
				SNLyricsLine ll = mLyrics.mLines.get(i);
				log(String.format("1 Org: %7d->%7d Sing: %7d->%7d : %s", ll.mStart, ll.mEnd, ll.mSing_Start, ll.mSing_End, ll.getLine_Pure()));
				log(String.format("2 Org: %7d->%7d Sing: %7d->%7d : %s", ll.mStart, ll.mEnd, ll.mSing_Start, ll.mSing_End, ll.mText));
				if (i > 0)
				{
					SNLyricsLine ll_b = mLyrics.mLines.get(i - 1);
					if (ll.mSing_End - ll_b.mSing_End < 500)
						ll.mSing_End = ll_b.mSing_End + 500;
				}
			}
		}
		catch (Throwable e)
		{
			// Any failure, parse errors included, goes to the media owner as an ASS fatal
			// exception carrying the file path. Fields keep whatever state they had reached.
			mCMMedia.onFatalException(CMMedia.CMMediaThrowable.CMMediaExceptionType.ASS, "ASS FilePath:" + pFile, e);
		}
	}

	private int mCurTime_MilliSec = -1;

	public void drawASS(int pNewMilliSec)
	{
		// postInvalidate may be called off the UI thread; painting happens later, in onDraw.
		mCurTime_MilliSec = pNewMilliSec;
		getView().postInvalidate();
	}

	/**
	 * Walks back through mLines from pCurTime while each earlier line's sing end plus 260 ms has
	 * not fallen behind pCurTime, and returns the earliest key of that run. Example: lines at 1000
	 * (sing end 4900) and 4000 (sing end 6000) give 1000 for time 5000. For 6500 the walk stops at
	 * once and returns 4000. With no earlier line, pCurTime itself is returned.
	 */
	public Long getCurrentLineBaseKey(long pCurTime)
	{
		Long lBaseKey = (long) pCurTime;

		if (mLines != null)
		{
			while (true)
			{
				Long lTempBaseKey = mLines.lowerKey(lBaseKey);
				if (lTempBaseKey == null)
				{
					break;
				}

				SNLyricsLine line = mLines.get(lTempBaseKey);
				if (line == null)
					break;
				{
					if (line.mSing_End + 2.6f * 100 < pCurTime)
					{
						// This holds only on the first step, so the nearest earlier line is
						// returned even when it has finished. Deeper in the walk, the loop stops
						// on the later key.
						if(pCurTime == lBaseKey)
							lBaseKey = lTempBaseKey;
						
						break;
					}
				}
				lBaseKey = lTempBaseKey;
			}
		}

		return lBaseKey;
	}

}
