/*
 * Renders lyric lines into per-line bitmaps kept in two LRU caches: normalCache holds the plain
 * (base) rendering of a line and highlightCache the sung (overlap) rendering. A cache miss creates
 * an empty LineBitmap, and the bitmap itself is drawn on the first getBitmap call. That call
 * refreshes the colours, then createBitmap shrinks the text to fit, places it by alignment and
 * draws each word, choosing colours by duet owner in duet mode. getProgressBounds turns a playback
 * position into the part of an overlap bitmap already sung. Subclasses supply cache size, text
 * size, padding and line geometry.
 */
package app.lyrics.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNLyricsLine;
import com.cyrerio.everysing.server.structure.SNLyricsWord;
import com.cyrerio.everysing.server.structure.SSAWord;

import app.core.duet.PartnerType;
import app.core.duet.SingPart;

public abstract class LyricsLayoutBase extends LyricsRendererBase
{
	/**
	 * LRU cache of line bitmaps keyed by line index. isBase is passed to every LineBitmap it
	 * creates, so each cache yields only one kind of rendering.
	 */
	public class LineBitmapCache extends android.util.LruCache<Integer, LineBitmap>
	{
		public boolean isBase = false;
		public LineBitmapCache(boolean isBase, int size)
		{
			super(size);
			this.isBase = isBase;
		}
		
		// builds the line bitmap on a cache miss
		@Override
	    public LineBitmap create(Integer line) {
	        return new LineBitmap(line, this.isBase);
	    }
	    
		// frees the bitmap of a removed entry
		@Override
	    public void entryRemoved(boolean evicted, Integer line, LineBitmap oldBitmap, LineBitmap newBitmap) {
			// Runs whenever an entry leaves the cache (eviction, replacement or removal), so a
			// bitmap handed out earlier can be recycled later; drawing code checks isRecycled
			// first.
			if(oldBitmap.bitmap != null)
			{
				if(!oldBitmap.bitmap.isRecycled())
				{
					oldBitmap.bitmap.recycle();
				}
				oldBitmap.bitmap = null;
			}
	    }
		
		// every entry counts as one
		@Override
	    public int sizeOf(Integer line, LineBitmap bitmap) {
	        // Because each entry weighs one, the maxSize from getCacheSize is a number of lines,
	        // not bytes.
	        return 1;
	    }
	}
	
	public LineBitmapCache normalCache = null;
	public LineBitmapCache highlightCache = null;
	
	/**
	 * 0 means not loaded; getLineHeight fills it once and keeps it.
	 */
	public float lineHeight = 0.0f;
	public JMLanguage language = null;
	/**
	 * -1 means not loaded; LyricsRowRenderer caches its text size here.
	 */
	public float width = -1.0f;
	public float padding = -1.0f;
	public float lineSpacing = 0.0f;
	public int index = 0;

	public abstract int getCacheSize();
	public abstract int getVisibleLineCount();
	public abstract float getTextSize();
	public abstract float getTopOffset();

	public abstract float getPadding();

	public int getMaxVisibleLines() {
		return 0; //overriden
	}

	public class LineBitmap
	{
		public int lineIndex = -1;
		public Bitmap bitmap = null;
		public Rect bounds = null;
		public Paint basePaint;
		public Paint overlapPaint;
		public SNLyricsLine line;
		public boolean isBase;
		/**
		 * Owner of the last overlap word drawn in duet mode, since it is overwritten per word;
		 * null until then.
		 */
		public PartnerType colorOwner = null;

		public int baseColor;
		public int overlapColor;

		public int defaultBaseColor;
		public int defaultOverlapColor;

		public int otherOverlapColor;
		public int otherBaseColor;

		/**
		 * These RGB values come from the duet colour preferences. createBitmap compares them with
		 * each word's colour to decide whose colour the word gets. They are set only in the duet
		 * branch here or in getBitmap.
		 */
		public int myBaseRgb;
		public int myOverlapRgb;

		public int otherOverlapRgb;
		public int otherBaseRgb;

        public LineBitmap(int lineIndex, boolean basePaint)
        {
            this.lineIndex = lineIndex;
			this.isBase = basePaint;

            this.basePaint = new Paint();
			this.basePaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
            this.basePaint.setTextAlign(Paint.Align.LEFT);
            this.basePaint.setStyle(Paint.Style.FILL);
            this.basePaint.setAntiAlias(getLanguage() != JMLanguage.Thai);

            this.overlapPaint = new Paint();
			this.overlapPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
            this.overlapPaint.setTextAlign(Paint.Align.LEFT);
            this.overlapPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // A stroke over the fill makes overlap glyphs slightly bolder than base glyphs at the
            // same text size.
            this.overlapPaint.setStrokeWidth(2.4f);
            this.overlapPaint.setAntiAlias(getLanguage() != JMLanguage.Thai);

            // Duet colours apply only when duet mode is on and the part is not FreeStyle;
            // otherwise the default lyric colours are used.
            boolean isDuettMode= Manager_Pref.CZZ_IS_Duet_Mode.get() && SingPart.fromCode(Manager_Pref.CZZ_Duet_Part_Type.get()) != SingPart.FreeStyle;

            if (isDuettMode) {
            	this.baseColor = Tool_App.parseHexColor(Manager_Pref.CZZ_Duet_MyColor_Base.get());
            	this.overlapColor = Tool_App.parseHexColor(Manager_Pref.CZZ_Duet_MyColor_Overlap.get());
                this.myBaseRgb = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_MyColor_Base.get());
                this.myOverlapRgb = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_MyColor_Overlap.get());
                this.otherBaseRgb = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Base.get());
                this.otherOverlapRgb = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Overlap.get());
            } else {
				this.baseColor = Tool_App.getCompatColor(getContext(), R.color.common_lyrics_def_base_color);
				this.overlapColor = Tool_App.getCompatColor(getContext(), R.color.common_lyrics_def_overlap_color);
            }

			// The partner and default colours are loaded in every mode, because createBitmap falls
			// back to them per word.
			this.otherBaseColor = Tool_App.getCompatColor(getContext(), R.color.common_lyrics_duet_other_base_color);
			this.otherOverlapColor = Tool_App.getCompatColor(getContext(), R.color.common_lyrics_duet_other_overlap_color);
			this.defaultBaseColor = Tool_App.getCompatColor(getContext(), R.color.common_lyrics_def_base_color);
			this.defaultOverlapColor = Tool_App.getCompatColor(getContext(), R.color.common_lyrics_def_overlap_color);
        }
        
        public final float measureWidth(String text)
        {
        	float width = this.basePaint.measureText(text);
        	// Converts the paint's pixel width into view units. For example, 500 px of text on a
        	// 1080 px display in a 540 px view measures 250.
        	return getViewWidth() * width / Tool_App.getDisplayWidth();
        }

		public Bitmap createBitmap() {
			if (this.bitmap == null) {
				try {
					Canvas realCanvas = getCanvas().canvas;
					int bitmapWidth;
					// With no real canvas the width is -1, which makes Bitmap.createBitmap throw.
					// The catch below then leaves bitmap null, and a later call tries again.
					if(realCanvas == null)
					{
						bitmapWidth = -1;
					}
					else
					{
						bitmapWidth = realCanvas.getWidth();
					}
					// The height is one line plus 100 px of room. ARGB_4444 uses 16 bits per pixel
					// against 32 for ARGB_8888.
					this.bitmap = Bitmap.createBitmap(bitmapWidth, (int)(getLineHeight() + 100), Bitmap.Config.ARGB_4444);
					this.line = view.getLyrics().mLines.get(this.lineIndex);
					ScaledCanvas canvas = new ScaledCanvas(view);
					canvas.canvas = new Canvas(this.bitmap);

					boolean isDuetMode= Manager_Pref.CZZ_IS_Duet_Mode.get();
					float heightBigger = getTextSize();
					float width = getPadding();
					String pureLine = this.line.getLine_Pure();
					// shrink the text size until the line fits
					float size480 = heightBigger / 0.9f;
					// Starting at textSize/0.9 makes the first pass use exactly textSize, and each
					// later pass cuts the size by 10% until the scaled width is at most 980. For
					// example, a line measuring 1100 at size 40 measures about 990 at 36 and 891
					// at 32.4, so 32.4 is used.
					do {
						size480 *= 0.9f;

						if (basePaint != null) {
							this.basePaint.setTextSize(size480);
							this.basePaint.setAlpha(229);
						}
						if (overlapPaint != null) {
							this.overlapPaint.setTextSize(size480);
							this.overlapPaint.setAlpha(229);
						}
					} while (measureWidth(pureLine) > 980);

					// If the alignment matches none of the cases, startX stays -1.
					float startX = -1;
					if (alignment == Paint.Align.LEFT) {
						startX = getEdgeInset();
					} else if (alignment == Paint.Align.CENTER) {
						startX = (getViewWidth() - measureWidth(pureLine)) / 2.0f;
					} else if (alignment == Paint.Align.RIGHT) {
						startX = getViewWidth() - getEdgeInset() - measureWidth(pureLine);
					}

					float startY;
					if (this.lineIndex != 0) {
						if (view.isEditMode()) {
							startY = (getLineHeight() - size480 - width) / 2.0f + (size480 + width);
						} else {
							startY = (getLineHeight() - size480) / 2.0f + size480;
						}
					} else if (view.isEditMode()) {
						startY = size480 + width;
					} else {
						startY = (getLineHeight() - size480) / 2.0f + size480;
					}

					for (int i = 0; i < this.line.mWords.size(); i++) {
						SNLyricsWord word = this.line.mWords.get(i);
						// The base bitmap uses basePaint and each word's mColor; the overlap
						// bitmap uses overlapPaint and mColor_Overlap. In duet mode, a word
						// matching neither owner's RGB gets the default colour.
						if (this.isBase) {
							if (this.basePaint != null) {
								if (isDuetMode) {
									int rgb = SNLyricsWord.getColorRGB(word.mColor);
									if (rgb == this.otherBaseRgb) {
										basePaint.setColor(otherBaseColor);
									} else if (rgb == this.myBaseRgb) {
										basePaint.setColor(baseColor);
									} else {
										basePaint.setColor(defaultBaseColor);
									}
								}else {
									this.basePaint.setColor(baseColor);
								}
								canvas.drawText(word.getWord_Pure(), startX, startY, this.basePaint);

								if (view.isEditMode()) {
									if (word.getWord_Ruby() != null) {

										drawRubyText(canvas, this.basePaint, width, size480, word.getWord_Ruby(), startX, startY);
									}
								}
							}
						} else {
							if (this.overlapPaint != null) {
								if (isDuetMode) {
									int rgb = SNLyricsWord.getColorRGB(word.mColor_Overlap);
									if (rgb == this.otherOverlapRgb) {
										overlapPaint.setColor(otherOverlapColor);

										colorOwner = PartnerType.Partner;
									} else if (rgb == this.myOverlapRgb) {
										overlapPaint.setColor(overlapColor);
										colorOwner = PartnerType.My;
									} else {
										overlapPaint.setColor(defaultOverlapColor);
										colorOwner = PartnerType.Together;
									}
								}else {
									this.overlapPaint.setColor(overlapColor);
								}
								canvas.drawText(word.getWord_Pure(), startX, startY, this.overlapPaint);

								if (view.isEditMode()) {
									if (word.getWord_Ruby() != null) {

										drawRubyText(canvas, this.overlapPaint, width, size480, word.getWord_Ruby(), startX, startY);
									}
								}
							}
						}
						
						// Words are placed one after another from startX, each advanced by the
						// same scaled width the fitting loop measured.
						startX += this.measureWidth(word.getWord_Pure());
					}
				} catch(Throwable e) {
					// Any failure is logged, the partial bitmap is freed and set to null, so this
					// call returns null and the next call rebuilds from scratch.
					JMLog.ex(e);
					if(this.bitmap != null)
					{
						if(!this.bitmap.isRecycled())
						{
							this.bitmap.recycle();
						}
						this.bitmap = null;
					}
				}
			}
			
			return this.bitmap;
		}

		/**
		 * Draws ruby text at size `width` (the padding), raised above the word by the main text
		 * size. It then restores the text size to `height` so the next word on this shared paint
		 * is drawn correctly.
		 */
		public final void drawRubyText(ScaledCanvas canvas, Paint paint, float width, float height, String rubyText, float startX, float startY)
		{
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
				paint.setTextSize(width);
				canvas.drawText(rubyText, startX, startY - height, paint);
				paint.setTextSize(height);
			} else {
				// On Lollipop MR1 and later the ruby letters are tightened and shifted right by a
				// fixed amount that shrinks as the text grows: 20 px up to 3 characters, 17 for 4,
				// 11 for 5 and 5 for 6 or more. Letter spacing is reset afterwards because the
				// paint is shared.
				paint.setLetterSpacing(-0.12f);
				paint.setTextSize(width);
				if (rubyText.length() >= 6) {
					canvas.drawText(rubyText, startX+5, startY - height, paint);
				} else if (rubyText.length() >= 5) {
					canvas.drawText(rubyText, startX+11, startY - height, paint);
				} else if (rubyText.length() >= 4) {
					canvas.drawText(rubyText, startX+17, startY - height, paint);
				} else {
					canvas.drawText(rubyText, startX+20, startY - height, paint);
				}
				paint.setLetterSpacing(0.0f);
				paint.setTextSize(height);
			}
		}
		
		public Rect getBounds()
		{
			// Returns the whole-bitmap rect cached in bounds. That field is shared with
			// getProgressBounds, so for an overlap bitmap it holds whatever progress rect was
			// computed last.
			if(this.bitmap == null)
			{
				return null;
			}
			
			int bitmapWidth = this.bitmap.getWidth();
			int bitmapHeight = this.bitmap.getHeight();
			if(this.bounds == null)
			{
				this.bounds = new Rect();
				this.bounds.left = 0;
				this.bounds.right = bitmapWidth;
				this.bounds.top = 0;
				this.bounds.bottom = bitmapHeight;
			}
			
			return this.bounds;
		}

		public final float getEdgeInset() {
			return getTextSize() * 0.19f;
		}

		// refreshes the paint colours, then builds the bitmap if needed
		public Bitmap getBitmap(boolean punching, boolean factInfoShown) {
			// Colour changes only matter for a bitmap not yet built, since createBitmap returns an
			// existing bitmap unchanged. With punching off, the overlap colours become the base
			// colours, or the scrollbar colour when factInfoShown is set.
			if (punching) {
				if (Manager_Pref.CZZ_IS_Duet_Mode.get() && SingPart.fromCode(Manager_Pref.CZZ_Duet_Part_Type.get()) != SingPart.FreeStyle) {
					this.baseColor = Tool_App.parseHexColor(Manager_Pref.CZZ_Duet_MyColor_Base.get());
					this.overlapColor = Tool_App.parseHexColor(Manager_Pref.CZZ_Duet_MyColor_Overlap.get());

					this.myBaseRgb = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_MyColor_Base.get());
					this.myOverlapRgb = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_MyColor_Overlap.get());

					this.otherBaseRgb = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Base.get());
					this.otherOverlapRgb = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Overlap.get());
				} else {
					this.baseColor = Tool_App.getCompatColor(getContext(), R.color.common_lyrics_def_base_color);
					this.overlapColor = Tool_App.getCompatColor(getContext(), R.color.common_lyrics_def_overlap_color);
				}
			} else {
				if (factInfoShown) {
					overlapColor =  Tool_App.getCompatColor(getContext(), R.color.punch_in_out_scrollbar);
					otherOverlapColor =  Tool_App.getCompatColor(getContext(), R.color.punch_in_out_scrollbar);
					defaultOverlapColor =  Tool_App.getCompatColor(getContext(), R.color.punch_in_out_scrollbar);
				} else {
					if (Manager_Pref.CZZ_IS_Duet_Mode.get() && SingPart.fromCode(Manager_Pref.CZZ_Duet_Part_Type.get()) != SingPart.FreeStyle) {
						this.overlapColor = Tool_App.parseHexColor(Manager_Pref.CZZ_Duet_MyColor_Base.get());
					} else {
						this.overlapColor = Tool_App.getCompatColor(getContext(), R.color.common_lyrics_def_base_color);
					}

					otherOverlapColor =  Tool_App.getCompatColor(getContext(), R.color.common_lyrics_duet_other_base_color);
					defaultOverlapColor =  Tool_App.getCompatColor(getContext(), R.color.common_lyrics_def_base_color);
				}
			}

			return this.createBitmap();
		}

		public Rect getProgressBounds(long position) {
			if (this.bitmap==null) {
				return null;
			}

			int bitmapWidth = this.bitmap.getWidth();
			int bitmapHeight = this.bitmap.getHeight();

			// Base bitmaps always get the full rect; only overlap bitmaps are clipped to the
			// progress.
			if (this.isBase==false) {
				if (this.bounds==null) {
					this.bounds = new Rect();
				}
			} else {
				if (this.bounds==null) {
					this.bounds = new Rect();
					this.bounds.left = 0;
					this.bounds.right = bitmapWidth;
					this.bounds.top = 0;
					this.bounds.bottom = bitmapHeight;
				}
				return this.bounds;
			}

			float width = -1;
			String pureLine = this.line.getLine_Pure();
			if (alignment == Paint.Align.LEFT) {
				width = getEdgeInset();
			} else if(alignment == Paint.Align.CENTER) {
				width = (bitmapWidth - this.measureWidth(pureLine)) / 2.0f;
			} else if (alignment == Paint.Align.RIGHT) {
				width = bitmapWidth - getEdgeInset() - this.measureWidth(pureLine);
			}

			float startX = width;

			// advance through the words up to the current time
			long timePosition = position - this.line.mStart;
			// Each fully sung word adds its whole width, and the word in progress adds its sung
			// fraction. Example: with line start 1000, position 1600 and two 400 ms words of
			// widths 100 and 80, the time left goes 600, then 200 (add 100), then -200 (add 80 ×
			// 200/400 = 40), a total of 140. Before the line starts, nothing is added.
			for (SNLyricsWord word : this.line.mWords) {
				if (timePosition <= 0) {
					break;
				}

				timePosition -= word.mDuration;

				if (timePosition <= 0) {
					width += this.measureWidth(word.getWord_Pure())*(timePosition+word.mDuration)/word.mDuration;
					break;
				} else {
					width += this.measureWidth(word.getWord_Pure());
				}
			}

			this.bounds.left = (int) startX;
			// Only the right edge is mapped from view units to bitmap pixels.
			this.bounds.right = (int) (width * bitmapWidth / getViewWidth());
			this.bounds.top = 0;
			this.bounds.bottom = bitmapHeight;

			return this.bounds;
		}
    }

	public LyricsLayoutBase(LyricsViewBase view) {
		super(view);
		
		// getCacheSize runs inside this superclass constructor, before subclass fields are
		// initialised, so overrides must not depend on those fields.
		this.normalCache = new LineBitmapCache(true, this.getCacheSize());
		this.highlightCache = new LineBitmapCache(false, this.getCacheSize());
	}
	
	public float getLineHeight() {
		// Loaded once. The edit mode at that moment picks the taller ruby-mode height, and later
		// mode changes do not reload it.
		if(this.lineHeight <= 0.0f)
		{
			if (this.view.isEditMode()) {
				this.lineHeight = getContext().getResources().getDimension(R.dimen.singing_lyrics_line_height_ruby_mode);
			} else {
				this.lineHeight = getContext().getResources().getDimension(R.dimen.singing_lyrics_line_height);
			}
		}
		
		return this.lineHeight;
	}
	
	public JMLanguage getLanguage()
	{
		if(this.language == null)
		{
			this.language = this.view.getLanguageFromCountryTag();
		}
		
		if(this.language == null)
		{
			// Tag Language를 구할 수 없으면 Current Locale을 사용한다.
			this.language = Tool_App.getCurrentLanguage();
		}
		
		return this.language;
	}
	
	public long getLineStartTime(int sentence) {
		long startTime = 0;
		// A negative index gives 0; any other index gives that line's sing start time.
		if (sentence >= 0) {
			SNLyricsLine line = this.getVectorLines().get(sentence);
			startTime += line.mSing_Start;
		}
		
		return startTime;
	}
	
	public long getLineEndTime(int sentence) {
		long endTime = 0;
		
		if (sentence > this.getVectorLines().size() && this.getVectorLines().size()>1) {

			SNLyricsLine line = this.getVectorLines().get(this.getVectorLines().size() - 1);
			endTime += line.mSing_End;
		}else
		{
			SNLyricsLine line = this.getVectorLines().get(sentence - 1);
			endTime += line.mSing_End;}
		
		return endTime;
	}
	
	public int getLineIndexAt(long position) {
		// Takes the key of the line before the position, then the next key in getLines, and
		// returns that line's index. With no next line it returns size + 1, and any exception
		// inside the try gives 0.
		Long sentence = this.view.findLineKeyBefore(position);

		Long nextSentence = getLines().higherKey(sentence);
		try{
			if (nextSentence != null) {

				SNLyricsLine line = this.getLines().get(nextSentence);
				return line.mLyricsLine_Index;

			} else {
				int nextIndex = this.getLines().size() + 1;
				return nextIndex;
			}}
		catch (Exception e) {
			return  0;
		}

	}

	public float getLineSpacing() {
		return lineSpacing;
	}

	public boolean drawLines(long position, int progressIndexFrom, int progressIndexTo, boolean progressIntegrate)
	{
		// The base version draws nothing and reports true.
		return true;
	}
}
