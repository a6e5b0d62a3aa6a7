/*
 * Renders each timed lyric line into an off-screen bitmap and works out how much of a highlighted
 * copy to reveal at a given playback time. Two LRU caches keyed by line index hold a base
 * rendering and an overlap rendering of each line. A cache miss builds an undrawn SSABitmapLine,
 * getBitmap draws it on first use, and leaving the cache recycles its bitmap. Drawing shrinks the
 * text until the line fits, places it by the current alignment and draws word by word, with ruby
 * text above each word when the view has ruby and with duet colors taken from preferences.
 * getSrcRect works only after a successful getBitmap; for the overlap copy it returns a rectangle
 * whose right edge advances through the words by their durations.
 */
package com.sm1.EverySing.lib.media;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNLyricsLine;
import com.cyrerio.everysing.server.structure.SNLyricsWord;
import com.cyrerio.everysing.server.structure.SSAWord;

abstract class CMMedia_ASSView_Drawer_LyricLines__Parent extends CMMedia_ASSView.Drawer {
    /**
     * Resolved lazily by getLanguage and kept for the drawer's lifetime; null means not yet
     * resolved.
     */
    private JMLanguage mLang = null;
    /**
     * Negative means not yet computed; getTextSize fills it once and every later call reuses it,
     * so later changes to the line count or lyrics height do not change it.
     */
    private float mTextSize = -1;

    /**
     * Prefers the song's language from its country tag and falls back to the app language. A
     * non-null result is cached, while a null result from both sources is looked up again on the
     * next call.
     */
    protected JMLanguage getLanguage() {
        if (this.mLang == null) {
            this.mLang = this.getASSView().getMedia().getSong().getLanguageFromCountryTag();
        }

        if (this.mLang == null) {
            this.mLang = Tool_App.getLanguage();
        }

        return this.mLang;
    }

    protected float getTextSize() {
        if (this.mTextSize < 0) {
            this.mTextSize = this.getInitialHeight_LyricsOnly() / this.getLineCount() * 0.800f;
        }

        return this.mTextSize;
    }

    /**
     * ChangingAfterMilliSec is derived below as 450 - 190 = 260.
     */
    static final float ChangingTotalMilliSec = 450;
    static final float ChangingPreviousMilliSec = 190;
    static final float ChangingAfterMilliSec = ChangingTotalMilliSec - ChangingPreviousMilliSec;


    /**
     * One rendering of one lyric line, either the base copy (mIsBase true) or the overlap copy
     * that getSrcRect reveals from the left. Paint text sizes set while drawing stay on the paints
     * afterwards, and getTextWidth and getSrcRect rely on them.
     */
    protected class SSABitmapLine {
        private int mLineIndex = -1;
        private boolean mIsBase;
        private Bitmap mBitmap = null;
        private Paint mPaint_Text;
        private Paint mPaint_TextOverlap;
        private Paint mPaint_TextStroke;
        private SNLyricsLine mLine;
        /**
         * Duet part of the current word as written to CZZ_Duet_Cur_Part: 0 for the my-color part,
         * 1 for the other-color part, 2 for words colored "FFC600".
         */
        private int mCurPart;
        /**
         * Last part value this line wrote to the preference; starting at -1 makes the first
         * matching word always write.
         */
        private int mTmpPart = -1;

        public SSABitmapLine(int pLineIndex, boolean pIsBase) {
            this.mLineIndex = pLineIndex;
            this.mIsBase = pIsBase;
            this.mTmpPart = -1;
            this.mPaint_Text = new Paint();
            this.mPaint_Text.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
            this.mPaint_Text.setTextAlign(Paint.Align.LEFT);
            this.mPaint_Text.setStyle(Paint.Style.FILL);
            // Anti-aliasing is off for Thai and on otherwise, for this paint and the overlap paint
            // alike; this call may be the one that first resolves and caches the language.
            this.mPaint_Text.setAntiAlias(getLanguage() != JMLanguage.Thai);

            this.mPaint_TextOverlap = new Paint();
            this.mPaint_TextOverlap.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
            this.mPaint_TextOverlap.setTextAlign(Paint.Align.LEFT);
            this.mPaint_TextOverlap.setStyle(Paint.Style.FILL_AND_STROKE);
            this.mPaint_TextOverlap.setStrokeWidth(2.4f);
            this.mPaint_TextOverlap.setAntiAlias(getLanguage() == JMLanguage.Thai ? false : true);
        }

        /**
         * Draws the line on the first call and returns the same bitmap afterwards; returns null if
         * drawing fails, in which case the next call tries again from scratch.
         */
        public Bitmap getBitmap() {
            if (this.mBitmap == null) {
                try {
                    // The bitmap spans the canvas width and keeps the lyrics' proportions: height
                    // is width times line height over initial width, plus 2 rows. For example
                    // width 1080, line height 93.6 and initial width 1000 give 101 + 2 = 103 rows.
                    this.mBitmap = Bitmap.createBitmap(getASSCanvas().getWidth(), (int) (getASSCanvas().getWidth() * getLineHeight() / getInitialWidth()) + 2, Bitmap.Config.ARGB_4444);
                    // mLine is set only here and getSrcRect reads it; since a failure after the
                    // bitmap is created clears mBitmap through recycle, a non-null mBitmap means
                    // mLine is set.
                    this.mLine = getLyrics().mLines.get(this.mLineIndex);
                    CMMedia_ASSView.ASSCanvas lASSCanvas = new CMMedia_ASSView.ASSCanvas(getASSView());

                    Canvas lCanvas = new Canvas(this.mBitmap);
                    lASSCanvas.setCanvas(lCanvas);

                    float lX = 0;
                    float lY = 0;
                    // Duet mode is read once per drawing, so a change to it only shows on lines
                    // drawn again after eviction or recycle.
                    boolean isDuetMode = Manager_Pref.CZZ_IS_Duet_Mode.get();

                    // Without ruby the text starts at 82% of the line text size; the ruby branch
                    // below starts at 75% and uses a lower baseline, leaving room for the ruby
                    // line above each word.
                    if (!getASSView().isRubyExist()) {

                        float lTextSize = getTextSize() * 0.820f;


                        // Non-Korean text gets 85% of that size and Thai text 85% again: a text
                        // size of 80 gives 65.6 for Korean, 55.76 for other languages and 47.396
                        // for Thai.
                        if (getLanguage() != JMLanguage.Korean) {
                            lTextSize = lTextSize * 85 / 100;
                        }

                        if (getLanguage() == JMLanguage.Thai) {
                            lTextSize = lTextSize * 85 / 100;
                        }

                        // 229 out of 255 makes the text about 90% opaque.
                        final int lTextAlpha = 229;

                        String org = mLine.getLine_Pure();

                        // Shrinks the text until the whole line fits.
                        float dd = 0.9f;
                        // Dividing first cancels the first multiply, so the first pass tries the
                        // unshrunk size and each later pass takes 90% of the previous one, e.g.
                        // 60, then 54, then 48.6. Widths are measured by getTextWidth with
                        // mPaint_Text, which each pass updates; an empty line has width 0 and
                        // leaves after one pass.
                        lTextSize = lTextSize / dd;
                        do {
                            lTextSize = lTextSize * dd;
                            if (this.mPaint_TextStroke != null) {
                                this.mPaint_TextStroke.setTextSize(lTextSize / lASSCanvas.getScale());
                                this.mPaint_TextStroke.setAlpha(lTextAlpha);
                            }
                            if (this.mPaint_Text != null) {
                                this.mPaint_Text.setTextSize(lTextSize / lASSCanvas.getScale());
                                this.mPaint_Text.setAlpha(lTextAlpha);
                            }
                            if (this.mPaint_TextOverlap != null) {
                                this.mPaint_TextOverlap.setTextSize(lTextSize / lASSCanvas.getScale());
                                this.mPaint_TextOverlap.setAlpha(lTextAlpha);
                            }
                        } while (getTextWidth(org) > 980);

                        // lXX is the left edge in the 1000-unit line space and stays -1 if the
                        // alignment matches none of the three cases. Centered text 600 units wide
                        // starts at 200; right-aligned text with text size 80 starts at 1000 -
                        // 15.2 - 600 = 384.8.
                        float lXX = -1;

                        if (getAlign() == Paint.Align.LEFT) {
                            lXX = (float) getMargin(org);
                        } else if (getAlign() == Paint.Align.CENTER) {
                            lXX = (1000 - getTextWidth(org)) / 2;
                        } else if (getAlign() == Paint.Align.RIGHT) {
                            lXX = 1000 - (float) getMargin(org) - getTextWidth(org);
                        }


                        // The baseline is half of the scaled canvas height plus the text size,
                        // then taken to 85% of that value, which moves it up.
                        lY = (lASSCanvas.getHeight() * lASSCanvas.getScale() + lTextSize) / 2 * 0.85f;


                        log("drawtest" + " lY:" + lY + " Height:" + lASSCanvas.getHeight() + " Scale:" + lASSCanvas.getScale() + " TextSize:" + lTextSize);


                        //해당 라인에서 각 단어들을 그린다.
                        for (int i = 0; i < mLine.mWords.size(); i++) {
                            // Each word is drawn at lXX and lXX then advances by that word's
                            // width, so the words join into one line while each keeps its own
                            // color.
                            SNLyricsWord word = mLine.mWords.get(i);
                            if (this.mIsBase) {
                                if (this.mPaint_TextStroke != null) {
                                    int curColor = SNLyricsWord.getColorRGB(word.mColor_Overlap);
                                    int dualColor = SSAWord.getColorRGB("FFC600");
                                    if (isDuetMode) {
                                        if (curColor == SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Overlap.get()))
                                            mPaint_TextStroke.setColor(
                                                    Color.parseColor("#666666")
                                            );
                                        else if (curColor == dualColor) {
                                            mPaint_TextStroke.setColor(
                                                    Color.parseColor("#FFFFFF")
                                            );
                                        } else
                                            mPaint_TextStroke.setColor(word.mColor_Overlap);
                                    } else {
                                        if (curColor == dualColor) {
                                            mPaint_TextStroke.setColor(
                                                    Color.parseColor("#FFFFFF")
                                            );
                                        } else
                                            mPaint_TextStroke.setColor(word.mColor_Overlap);
                                    }

                                    lASSCanvas.drawText(word.getWord_Pure(), lXX, lY, this.mPaint_TextStroke);
                                }
                                if (this.mPaint_Text != null) {
                                    // In duet mode, base words whose color matches the other
                                    // singer's base color preference are drawn in "#898989"; every
                                    // other word keeps its own color.
                                    if (isDuetMode) {
                                        int curColor = SNLyricsWord.getColorRGB(word.mColor);
                                        if (curColor == SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Base.get())) {
                                            mPaint_Text.setColor(
                                                    Color.parseColor("#898989")
                                            );
                                        } else {
                                            this.mPaint_Text.setColor(word.mColor);
                                        }
                                    } else {
                                        this.mPaint_Text.setColor(word.mColor);
                                    }

                                    lASSCanvas.drawText(word.getWord_Pure(), lXX, lY, this.mPaint_Text);
                                }
                            } else {
                                // The overlap copy colors each word with its overlap color, except
                                // that in duet mode words in the other singer's overlap color are
                                // drawn in "#666666".
                                if (this.mPaint_TextOverlap != null) {
                                    if (isDuetMode) {
                                        int curColor = SNLyricsWord.getColorRGB(word.mColor_Overlap);
                                        int dualColor = SSAWord.getColorRGB("FFC600");

                                        log("color test curColor=" + curColor + " dualColor=" + dualColor);
                                        log("color test other color=" + Manager_Pref.CZZ_Duet_OtherColor_Overlap.get());
                                        log("color test my color=" + Manager_Pref.CZZ_Duet_MyColor_Overlap.get());
                                        log("color test dualColor=" + dualColor);

                                        // Matching the word's overlap color against the preference
                                        // colors also records the current duet part. The
                                        // preference is written only when the part differs from
                                        // the last one this line wrote, and a word matching no
                                        // color leaves the part as it was.
                                        if (curColor == SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Overlap.get())) {
                                            mCurPart = 1;
                                            if (this.mTmpPart != mCurPart) {
                                                this.mTmpPart = mCurPart;
                                                log("line test OtherPart mLineIndex=" + mLineIndex);
                                                // The part is published while the bitmap is built,
                                                // so it follows the order in which lines are drawn
                                                // into the cache.
                                                Manager_Pref.CZZ_Duet_Cur_Part.set(mCurPart);
                                            }
                                            mPaint_TextOverlap.setColor(
                                                    Color.parseColor("#666666")
                                            );
                                        } else {
                                            if (curColor == SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_MyColor_Overlap.get())) {
                                                mCurPart = 0;
                                                if (this.mTmpPart != mCurPart) {
                                                    log("line test MyPart mLineIndex=" + mLineIndex);
                                                    this.mTmpPart = mCurPart;
                                                    Manager_Pref.CZZ_Duet_Cur_Part.set(mCurPart);
                                                }
                                            } else if (curColor == dualColor) {
                                                mCurPart = 2;
                                                if (this.mTmpPart != mCurPart) {
                                                    log("line test DualPart mLineIndex=" + mLineIndex);
                                                    this.mTmpPart = mCurPart;
                                                    Manager_Pref.CZZ_Duet_Cur_Part.set(mCurPart);
                                                }
                                            }
                                            this.mPaint_TextOverlap.setColor(word.mColor_Overlap);
                                        }
                                    } else {
                                        this.mPaint_TextOverlap.setColor(word.mColor_Overlap);
                                    }
                                    lASSCanvas.drawText(word.getWord_Pure(), lXX, lY, this.mPaint_TextOverlap);
                                }
                            }
                            // getTextWidth measures with mPaint_Text at the size the shrink loop
                            // settled on, so each advance agrees with the width used for
                            // alignment.
                            lXX = lXX + getTextWidth(word.getWord_Pure());
                        }
                    } else {

                        // With ruby present the size starts from 75% of the line text size and
                        // then gets the same language scaling and shrink loop as the branch above.
                        float lTextSize = getTextSize() * 0.750f;

                        if (getLanguage() != JMLanguage.Korean) {
                            lTextSize = lTextSize * 85 / 100;
                        }

                        if (getLanguage() == JMLanguage.Thai) {
                            lTextSize = lTextSize * 85 / 100;
                        }

                        final int lTextAlpha = 229;

                        String org = mLine.getLine_Pure();

                        // Shrinks the text until the whole line fits.
                        float dd = 0.9f;
                        lTextSize = lTextSize / dd;
                        do {
                            lTextSize = lTextSize * dd;
                            if (this.mPaint_TextStroke != null) {
                                this.mPaint_TextStroke.setTextSize(lTextSize / lASSCanvas.getScale());
                                this.mPaint_TextStroke.setAlpha(lTextAlpha);
                            }
                            if (this.mPaint_Text != null) {
                                this.mPaint_Text.setTextSize(lTextSize / lASSCanvas.getScale());
                                this.mPaint_Text.setAlpha(lTextAlpha);
                            }
                            if (this.mPaint_TextOverlap != null) {
                                this.mPaint_TextOverlap.setTextSize(lTextSize / lASSCanvas.getScale());
                                this.mPaint_TextOverlap.setAlpha(lTextAlpha);
                            }

                        } while (getTextWidth(org) > 980);

                        float lXX = -1;

                        if (getAlign() == Paint.Align.LEFT) {
                            lXX = (float) getMargin(org);
                        } else if (getAlign() == Paint.Align.CENTER) {
                            lXX = (1000 - getTextWidth(org)) / 2;
                        } else if (getAlign() == Paint.Align.RIGHT) {
                            lXX = 1000 - (float) getMargin(org) - getTextWidth(org);
                        }


                        // This baseline is the plain midpoint, lower than the 85% used without
                        // ruby, which leaves space above the words for the ruby line.
                        lY = (lASSCanvas.getHeight() * lASSCanvas.getScale() + lTextSize) / 2 * 1.0f;


                        //해당 라인에서 각 단어들을 그린다.
                        // The pure text and its ruby are centered over the width the word takes at full size.
                        for (int i = 0; i < mLine.mWords.size(); i++) {
                            SNLyricsWord word = mLine.mWords.get(i);
                            // Pure text is drawn at about 80% of the line size and ruby at about
                            // 40%.
                            float lSize_Pure = 0.7998f;
                            float lSize_Ruby = 0.3999f;
                            if (this.mIsBase) {
                                if (this.mPaint_TextStroke != null) {

                                    int curColor = SNLyricsWord.getColorRGB(word.mColor_Overlap);
                                    int dualColor = SSAWord.getColorRGB("FFC600");

                                    if (isDuetMode) {
                                        if (curColor == SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Overlap.get()))
                                            mPaint_TextStroke.setColor(
                                                    Color.parseColor("#666666")
                                            );
                                        else if (curColor == dualColor) {

                                            mPaint_TextStroke.setColor(
                                                    Color.parseColor("#FFFFFF")
                                            );
                                        } else
                                            mPaint_TextStroke.setColor(word.mColor_Overlap);
                                    } else {
                                        if (curColor == dualColor) {
                                            mPaint_TextStroke.setColor(
                                                    Color.parseColor("#FFFFFF")
                                            );
                                        } else
                                            mPaint_TextStroke.setColor(word.mColor_Overlap);
                                    }

                                    float lDrawSize_Orig = mPaint_TextStroke.measureText(word.getWord_Pure());
                                    lDrawSize_Orig = lDrawSize_Orig * lASSCanvas.getScale();

                                    mPaint_TextStroke.setTextSize(lTextSize * lSize_Pure / lASSCanvas.getScale());
                                    float lDrawSize_Pure = mPaint_TextStroke.measureText(word.getWord_Pure());
                                    lDrawSize_Pure = lDrawSize_Pure * lASSCanvas.getScale();
                                    lX = lXX + (lDrawSize_Orig - lDrawSize_Pure) / 2;
                                    lASSCanvas.drawText(word.getWord_Pure(), lX, lY, this.mPaint_TextStroke);
                                    if (word.getWord_Ruby() != null) {
                                        mPaint_TextStroke.setTextSize(lTextSize * lSize_Ruby / lASSCanvas.getScale());
                                        float lDrawSize_Ruby = mPaint_TextStroke.measureText(word.getWord_Ruby());
                                        lDrawSize_Ruby = lDrawSize_Ruby * lASSCanvas.getScale();

                                        lX = lXX + (lDrawSize_Orig - lDrawSize_Ruby) / 2;
                                        lASSCanvas.drawText(word.getWord_Ruby(), lX, lY - (lTextSize * lSize_Pure), this.mPaint_TextStroke);
                                    }
                                    mPaint_TextStroke.setTextSize(lTextSize / lASSCanvas.getScale());
                                }
                                if (this.mPaint_Text != null) {
                                    if (isDuetMode) {
                                        int curColor = SNLyricsWord.getColorRGB(word.mColor);
                                        if (curColor == SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Base.get())) {
                                            mPaint_Text.setColor(
                                                    Color.parseColor("#898989")
                                            );
                                        } else {
                                            this.mPaint_Text.setColor(word.mColor);
                                        }
                                    } else {
                                        this.mPaint_Text.setColor(word.mColor);
                                    }
                                    // The word's full-size width, in scaled units, is the box that
                                    // both the pure text and its ruby are centered in: a full
                                    // width of 100 and a pure width of 80 put the pure text 10 in,
                                    // and a ruby width of 40 puts the ruby 30 in.
                                    float lDrawSize_Orig = mPaint_Text.measureText(word.getWord_Pure());
                                    lDrawSize_Orig = lDrawSize_Orig * lASSCanvas.getScale();

                                    mPaint_Text.setTextSize(lTextSize * lSize_Pure / lASSCanvas.getScale());
                                    float lDrawSize_Pure = mPaint_Text.measureText(word.getWord_Pure());
                                    lDrawSize_Pure = lDrawSize_Pure * lASSCanvas.getScale();
                                    lX = lXX + (lDrawSize_Orig - lDrawSize_Pure) / 2;
                                    lASSCanvas.drawText(word.getWord_Pure(), lX, lY, this.mPaint_Text);
                                    if (word.getWord_Ruby() != null) {

                                        mPaint_Text.setTextSize(lTextSize * lSize_Ruby / lASSCanvas.getScale());
                                        float lDrawSize_Ruby = mPaint_Text.measureText(word.getWord_Ruby());
                                        lDrawSize_Ruby = lDrawSize_Ruby * lASSCanvas.getScale();

                                        lX = lXX + (lDrawSize_Orig - lDrawSize_Ruby) / 2;
                                        // The ruby baseline sits above the pure text's baseline by
                                        // the pure text size.
                                        lASSCanvas.drawText(word.getWord_Ruby(), lX, lY - (lTextSize * lSize_Pure), this.mPaint_Text);
                                    }
                                    // Restoring the full size is needed: the next word's
                                    // full-width measure and the getTextWidth advance at the end
                                    // of the loop both read this paint's size.
                                    mPaint_Text.setTextSize(lTextSize / lASSCanvas.getScale());
                                }
                            } else {
                                if (this.mPaint_TextOverlap != null) {
                                    if (isDuetMode) {
                                        int curColor = SNLyricsWord.getColorRGB(word.mColor_Overlap);
                                        int dualColor = SSAWord.getColorRGB("FFC600");
                                        if (curColor == SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Overlap.get())) {
                                            mCurPart = 1;
                                            if (this.mTmpPart != mCurPart) {
                                                this.mTmpPart = mCurPart;
                                                Manager_Pref.CZZ_Duet_Cur_Part.set(mCurPart);
                                            }
                                            mPaint_TextOverlap.setColor(
                                                    Color.parseColor("#666666")
                                            );
                                        } else {
                                            if (curColor == SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_MyColor_Overlap.get())) {
                                                mCurPart = 0;
                                                if (this.mTmpPart != mCurPart) {
                                                    this.mTmpPart = mCurPart;
                                                    Manager_Pref.CZZ_Duet_Cur_Part.set(mTmpPart);
                                                }
                                            } else if (curColor == dualColor) {
                                                mCurPart = 2;
                                                if (this.mTmpPart != mCurPart) {
                                                    this.mTmpPart = mCurPart;
                                                    Manager_Pref.CZZ_Duet_Cur_Part.set(mCurPart);
                                                }
                                            }
                                            this.mPaint_TextOverlap.setColor(word.mColor_Overlap);
                                        }
                                    } else
                                        this.mPaint_TextOverlap.setColor(word.mColor_Overlap);

                                    // The overlap copy is centered the same way as the base copy
                                    // with a paint of the same typeface and size, so the two
                                    // copies line up.
                                    float lDrawSize_Orig = mPaint_TextOverlap.measureText(word.getWord_Pure());
                                    lDrawSize_Orig = lDrawSize_Orig * lASSCanvas.getScale();

                                    mPaint_TextOverlap.setTextSize(lTextSize * lSize_Pure / lASSCanvas.getScale());
                                    float lDrawSize_Pure = mPaint_TextOverlap.measureText(word.getWord_Pure());
                                    lDrawSize_Pure = lDrawSize_Pure * lASSCanvas.getScale();
                                    lX = lXX + (lDrawSize_Orig - lDrawSize_Pure) / 2;
                                    lASSCanvas.drawText(word.getWord_Pure(), lX, lY, this.mPaint_TextOverlap);

                                    if (word.getWord_Ruby() != null) {

                                        mPaint_TextOverlap.setTextSize(lTextSize * lSize_Ruby / lASSCanvas.getScale());
                                        float lDrawSize_Ruby = mPaint_TextOverlap.measureText(word.getWord_Ruby());
                                        lDrawSize_Ruby = lDrawSize_Ruby * lASSCanvas.getScale();

                                        lX = lXX + (lDrawSize_Orig - lDrawSize_Ruby) / 2;
                                        lASSCanvas.drawText(word.getWord_Ruby(), lX, lY - (lTextSize * lSize_Pure), this.mPaint_TextOverlap);
                                    }
                                    // Back to full size so the next word's full-width measure
                                    // starts from the right size.
                                    mPaint_TextOverlap.setTextSize(lTextSize / lASSCanvas.getScale());
                                }
                            }
                            lXX = lXX + getTextWidth(word.getWord_Pure());
                        }
                    }
                } catch (Throwable ex) {
                    // Any failure, including an error while allocating the bitmap, is logged and
                    // the partial bitmap is recycled, so getBitmap returns null and draws again on
                    // its next call.
                    JMLog.ex(ex);
                    this.recycle();
                }
            }
            return this.mBitmap;
        }

        /**
         * Can be called more than once; clearing the field makes the next getBitmap draw the line
         * again. Bitmaps already handed out by getBitmap are recycled here and can no longer be
         * drawn.
         */
        public void recycle() {
            if (this.mBitmap != null) {
                if (!this.mBitmap.isRecycled()) {
                    this.mBitmap.recycle();
                }
                this.mBitmap = null;
            }
        }

        /**
         * The returned Rect is the same object on every call and is updated in place for the
         * overlap copy.
         */
        private Rect mSrcRect = null;

        /**
         * Returns the part of the bitmap to show at pCurTime, or null while the line has no
         * bitmap. The base copy shows the whole bitmap; the overlap copy shows from the left edge
         * up to how far the words have progressed.
         */
        public Rect getSrcRect(long pCurTime) {
            if (this.mBitmap == null)
                return null;
            else {
                long cur;
                int lBitMapWidth = this.mBitmap.getWidth();
                int lBitMapHeight = this.mBitmap.getHeight();
                if (!this.mIsBase) {
                    if (this.mSrcRect == null) {
                        this.mSrcRect = new Rect();
                    }

                    float lXX = -1;

                    String org = this.mLine.getLine_Pure();

                    // The start position is recomputed as in getBitmap, using the paint sizes
                    // drawing left behind, so it matches where the text was drawn.
                    if (getAlign() == Paint.Align.LEFT) {
                        lXX = (float) getMargin(org);
                    } else if (getAlign() == Paint.Align.CENTER) {
                        lXX = (1000 - getTextWidth(org)) / 2;
                    } else if (getAlign() == Paint.Align.RIGHT) {
                        lXX = 1000 - (float) getMargin(org) - getTextWidth(org);
                    }

                    // cur counts time into the line. Each fully elapsed word adds its full width;
                    // the word in progress adds the share of its width equal to the elapsed share
                    // of its duration. With durations 300 and 500 and 550 elapsed, the first word
                    // adds its full width and the second, reaching cur = -250, adds (500 - 250) /
                    // 500, half its width.
                    cur = pCurTime - this.mLine.mStart;
                    for (int i = 0; i < this.mLine.mWords.size(); i++) {
                        SNLyricsWord word = this.mLine.mWords.get(i);
                        // Before the line starts the right edge stays at the start offset; after
                        // the last word ends the loop adds every width and the whole line is
                        // revealed.
                        if (cur <= 0) {
                            break;
                        } else {
                            cur = cur - word.mDuration;
                            // A zero-duration word never reaches the division below: cur was
                            // positive before subtracting zero and stays positive.
                            if (cur <= 0) {
                                //여유시간만큼 음수처리가 되있으므로, 이를 보정해야됨.
                                lXX = lXX + (getTextWidth(word.getWord_Pure()) * (word.mDuration + cur)) / word.mDuration;
                                break;
                            }
                        }
                        lXX = lXX + getTextWidth(word.getWord_Pure());
                    }
                    // Maps lXX from initial-width units to bitmap pixels: a 720-pixel bitmap with
                    // initial width 1000 and lXX 500 gives a right edge of 360.
                    int lRight = (int) (((float) lBitMapWidth * lXX) / (float) getInitialWidth());
                    this.mSrcRect.left = 0;
                    this.mSrcRect.right = lRight;
                    this.mSrcRect.top = 0;
                    this.mSrcRect.bottom = lBitMapHeight;
                } else {
                    // The base rectangle is built once from the bitmap size at the first call and
                    // is reused unchanged after that.
                    if (this.mSrcRect == null) {
                        this.mSrcRect = new Rect();
                        this.mSrcRect.left = 0;
                        this.mSrcRect.right = lBitMapWidth;
                        this.mSrcRect.top = 0;
                        this.mSrcRect.bottom = lBitMapHeight;
                    }
                }
                return this.mSrcRect;
            }
        }

        private float getMargin(String org) {
            // Returns 19% of the text size whatever the text; a text size of 80 gives 15.2.
            return (float) getTextSize() * 0.19f;
        }

        /**
         * Converts mPaint_Text's measured width into initial-width units, dividing by display
         * width in portrait and otherwise by display height with an extra factor of 1.2. A
         * 300-pixel measure with initial width 1000 gives 300 * 1000 / 1080 = 277.8 on a 1080-wide
         * portrait display, and 300 * 1000 * 1.2 / 1920 = 187.5 otherwise with display height
         * 1920. The result depends on the paint's current text size.
         */
        private float getTextWidth(String pText) {
            float lDisplayWidth = 0;
            switch (Tool_App.getDisplayOrientation()) {
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                    lDisplayWidth = this.mPaint_Text.measureText(pText) * getInitialWidth() / (Tool_App.getDisplayWidth());
                    break;
                default:
                    lDisplayWidth = this.mPaint_Text.measureText(pText) * getInitialWidth() * 12 / 10 / Tool_App.getDisplayHeight();
                    break;
            }
            return lDisplayWidth;
        }


        private float getTextHeight(String pText) {
            float lDisplayHeight = 0;
            switch (Tool_App.getDisplayOrientation()) {
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                    lDisplayHeight = this.mPaint_Text.getTextSize();
                    break;
                default:
                    lDisplayHeight = this.mPaint_Text.getTextSize();
                    break;
            }
            return lDisplayHeight;
        }

    }

    /**
     * getTextSize divides the lyrics height by this count.
     */
    protected abstract int getLineCount();

    /**
     * Capacity, in lines, of each of the two line caches.
     */
    abstract int getCacheLineCount();

    /**
     * Holds lines keyed by line index. Every entry weighs 1, so the capacity is a count of lines;
     * a get on a missing index builds an undrawn SSABitmapLine through create.
     */
    protected class SSALruCache extends LruCache<Integer, SSABitmapLine> {
        private boolean mIsBase = false;

        public SSALruCache(boolean pIsBase, int pCacheLineCount) {
            super(pCacheLineCount);
            this.mIsBase = pIsBase;
        }


        @Override
        protected void entryRemoved(boolean pEvicted, Integer pKey, SSABitmapLine pOldValue, SSABitmapLine pNewValue) {
            super.entryRemoved(pEvicted, pKey, pOldValue, pNewValue);
            // Runs for any entry leaving the cache, by eviction, removal or replacement, so the
            // old line's bitmap is freed; a later getBitmap on that same object would draw it
            // again.
            pOldValue.recycle();
        }

        @Override
        protected SSABitmapLine create(Integer pKey) {
            SSABitmapLine lLine = new SSABitmapLine(pKey, this.mIsBase);
            return lLine;
        }

        @Override
        protected int sizeOf(Integer pKey, SSABitmapLine pValue) {
            return 1;
        }

    }

    /**
     * Both caches are built while field initializers run, after the Drawer constructor but before
     * any subclass constructor body, so getCacheLineCount must not rely on state a subclass sets
     * in its constructor. The two caches hold separate renderings for the same line indices.
     */
    protected SSALruCache mSA_Bitmap_Line_Base = new SSALruCache(true, this.getCacheLineCount());
    protected SSALruCache mSA_Bitmap_Line_Overlap = new SSALruCache(false, this.getCacheLineCount());

    public CMMedia_ASSView_Drawer_LyricLines__Parent(CMMedia_ASSView pASSView) {
        super(pASSView);
    }

    @Override
    public void init(float pScaleRatio) {

    }

    protected static void log(String pLog) {
    }

    protected float getLineHeight() {
        float lInitialFontHeightInServer = this.getTextSize();

        // Line height is 117% of the text size, so 80 gives 93.6; it sets the height of every line
        // bitmap.
        return lInitialFontHeightInServer * 1.17f;
    }

    @Override
    public void destroy() {
        // evictAll passes every entry through entryRemoved, so all line bitmaps in both caches are
        // recycled.
        this.mSA_Bitmap_Line_Base.evictAll();
        this.mSA_Bitmap_Line_Overlap.evictAll();
    }

    @Override
    public void setAlign(Paint.Align pAlign) {
        super.setAlign(pAlign);
        // Cached line bitmaps were drawn with the old alignment.
        this.mSA_Bitmap_Line_Base.evictAll();
        this.mSA_Bitmap_Line_Overlap.evictAll();
    }

    abstract float getTopYofLyrics();

    protected abstract void drawLine(long pCurTime, SNLyricsLine pLine, int pLineIndex, float pY);

}
