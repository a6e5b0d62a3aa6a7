/*
 * Renders karaoke lyric lines into per-line offscreen bitmaps and works out how much of each line
 * has been sung at a given millisecond. Two LRU caches, keyed by line index, hold one bitmap line
 * each: the base cache draws every word in its unsung color, and the overlap cache draws the sung
 * color. A drawer paints a base bitmap and then the part of the overlap bitmap that getSrcRect
 * exposes for the current time. Subclasses supply the text sizes, the number of cached lines and
 * the actual draw pass, while this class maps times to line indexes and evicts every cached bitmap
 * when the alignment changes or the drawer is destroyed.
 */
package com.sm1.EverySing.GNB00_Singing.view.lyrics;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.util.LruCache;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.structure.E_DuetLyricsPart;
import com.sm1.EverySing.lib.structure.E_DuetPart;
import com.cyrerio.everysing.server.structure.SNLyricsLine;
import com.cyrerio.everysing.server.structure.SNLyricsWord;
import com.cyrerio.everysing.server.structure.SSAWord;

abstract class CMMedia_ASSView_Drawer_LyricLines__Parent extends Drawer
{
    static final float ChangingPreviousMilliSec = 190f;
    static final float ChangingAfterMilliSec = 260f;
    /**
     * Equals 450 ms: the 190 ms before a change plus the 260 ms after it.
     */
    static final float ChangingTotalMilliSec = ChangingPreviousMilliSec+ChangingAfterMilliSec;
    /**
     * These initializers call the abstract getCacheLineCount() while the superclass part is being
     * built, before any subclass field initializer or constructor body has run, so an override
     * must not rely on subclass instance fields.
     */
    protected SSALruCache mSA_Bitmap_Line_Base = new SSALruCache(true, getCacheLineCount());
    protected SSALruCache mSA_Bitmap_Line_Overlap = new SSALruCache(false, getCacheLineCount());

    protected float mLineHeight = 0f;

    abstract float getTextSize();
    abstract float getRubyTextSize();
    abstract float getTopYofLyrics();
    abstract int getCacheLineCount();
    protected abstract int getLineCount();

    public int getStaticLineCount() { return 0; }

    private JMLanguage mLang = null;

    protected float mTextSize = -1f;
    protected float mRubyTextSize = -1f;
    protected float mLineTopMargin = 0f;

    protected int mTime = 0;

    public CMMedia_ASSView_Drawer_LyricLines__Parent(CMMedia_ASSView_Parent rView)
    {
        super(rView);
    }

    @Override
    public void init(float fMaxLyricsWidth)
    {
    }

    @Override
    public void setTime(int iMSec)
    {
        mTime = iMSec;
    }

    /**
     * Resolves the language once and keeps it: the view's country tag is tried first, and the
     * app-wide language is the fallback when the tag gives null.
     */
    protected JMLanguage getLanguage()
    {
        if (mLang == null)
        {
            mLang = getASSView().getLanguageFromCountryTag();
        }
        if (mLang == null)
        {
            mLang = Tool_App.getLanguage();
        }
        return mLang;
    }

    /**
     * A negative index returns 0 instead of reading the list, so the time before the first line
     * counts as starting at zero.
     */
    public long getLineStartMsec(int iIndex)
    {
        long lStart = 0;
        if (iIndex >= 0) {
            lStart = getVectorLines().get(iIndex).mSing_Start;
        }

        return lStart;
    }

    /**
     * The index is offset by one: iIndex 3 returns the end of element 2. With 5 lines, any iIndex
     * of 6 or more is clamped to the last line's end; iIndex 7 gives 6 >= 5 and reads element 4.
     */
    public long getLineEndMsec(int iIndex)
    {
        if((iIndex - 1) >= getVectorLines().size() && getVectorLines().size() > 1){
            return getVectorLines().get(getVectorLines().size() - 1).mSing_End;
        }else{
            return getVectorLines().get(iIndex - 1).mSing_End;
        }
    }

    /**
     * Finds the key of the line playing at lMSec and returns the index of the line strictly after
     * it. When no later key exists it returns size + 1, and a failure while reading that entry
     * gives 0.
     */
    public int getLineIndex(long lMSec)
    {
        Long lLineBaseKey = getASSView().getCurrentLineBaseKey(lMSec);
        Long lNextKey = getLines().higherKey(lLineBaseKey);
        try
        {
            return (lNextKey == null ? (getLines().size() + 1) : getLines().get(lNextKey).mLyricsLine_Index);
        }
        catch (Exception ex)
        {
            return 0;
        }
    }

    /**
     * Same as getLineIndex, except that ceilingKey lets the current key match itself, so this
     * returns the current line's own index when its key is in the map.
     */
    public int getSettingLineIndex(long lMSec)
    {
        Long lLineBaseKey = getASSView().getCurrentLineBaseKey(lMSec);
        Long lNextKey = getLines().ceilingKey(lLineBaseKey);
        try
        {
            return (lNextKey == null ? (getLines().size() + 1) : getLines().get(lNextKey).mLyricsLine_Index);
        }
        catch (Exception ex)
        {
            return 0;
        }
    }


    /**
     * Computed on first use and then kept, so the ruby-or-plain choice is fixed by whether ruby
     * existed at that first call.
     */
    protected float getLineHeight()
    {
        if(mLineHeight <= 0){
            if(getASSView().isRubyExist()){
                mLineHeight = getContext().getResources().getDimension(R.dimen.singing_lyrics_line_height_ruby_mode);
            }else{
                mLineHeight = getContext().getResources().getDimension(R.dimen.singing_lyrics_line_height);
            }
        }
        return mLineHeight;
    }

    @Override
    public void destroy()
    {
        // Evicting each entry triggers SSALruCache.entryRemoved, which recycles that line's
        // bitmap.
        mSA_Bitmap_Line_Base.evictAll();
        mSA_Bitmap_Line_Overlap.evictAll();
    }

    @Override
    public void setAlign(Paint.Align eAlign)
    {
        super.setAlign(eAlign);
        // Cached bitmaps have the old alignment baked into their x positions, so they are dropped
        // here and rebuilt on the next lookup.
        mSA_Bitmap_Line_Base.evictAll();
        mSA_Bitmap_Line_Overlap.evictAll();
    }

    protected float getLineTopMargin(){
        return mLineTopMargin;
    }

    public boolean draw(long lMSec, int iScrollYOffset, int iViewHeight, boolean isScrolling)
    {
        return true;
    }

//******************************************************************************************************************
//* Bitmap Line
//******************************************************************************************************************

    protected class SSABitmapLine
    {
        private SNLyricsLine mLine = null;
        private int mLineIndex = -1;
        private Bitmap mBitmap = null;
        private Rect mSrcRect = null;

        private E_DuetLyricsPart mPart = null;
        private Paint mPaint_Text = null;
        private Paint mPaint_TextOverlap = null;
        private boolean mIsBase = false;

        private int mMyPartDefColor = 0;
        private int mMyPartOverRapColor = 0;

        private int mOtherPartDefColor = 0;
        private int mOtherPartOverRapColor = 0;

        private int mDuetDefColor = 0;
        private int mDuetOverRapColor = 0;

        private int mMyBaseColor = 0;
        private int mMyOverColor = 0;
        private int mPartnerBaseColor = 0;
        private int mPartnerOverColor = 0;

        public SSABitmapLine(int iIndex, boolean isBase)
        {
            this.mLineIndex = iIndex;
            this.mIsBase = isBase;

            this.mPaint_Text = new Paint();
            this.mPaint_Text.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
            this.mPaint_Text.setTextAlign(Paint.Align.LEFT);
            this.mPaint_Text.setStyle(Paint.Style.FILL);
            this.mPaint_Text.setAntiAlias((CMMedia_ASSView_Drawer_LyricLines__Parent.this.getLanguage() != JMLanguage.Thai));

            this.mPaint_TextOverlap = new Paint();
            this.mPaint_TextOverlap.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
            this.mPaint_TextOverlap.setTextAlign(Paint.Align.LEFT);
            this.mPaint_TextOverlap.setStyle(Paint.Style.FILL_AND_STROKE);
            // The overlap paint is filled and stroked, so sung words come out slightly bolder than
            // base words. Anti-aliasing is turned off for Thai on both paints.
            this.mPaint_TextOverlap.setStrokeWidth(2.4f);
            this.mPaint_TextOverlap.setAntiAlias((CMMedia_ASSView_Drawer_LyricLines__Parent.this.getLanguage() != JMLanguage.Thai));

            // The user's duet colors are used only when duet mode is on and the part is not
            // FreeStyle. The other-part and together colors below always come from resources.
            boolean hasDuetLine = Manager_Pref.CZZ_IS_Duet_Mode.get()
                    && E_DuetPart.getPart(Manager_Pref.CZZ_Duet_Part_Type.get()) != E_DuetPart.FreeStyle;

            if( hasDuetLine ){
                mMyPartDefColor = Tool_App.getARGBtoColor(Manager_Pref.CZZ_Duet_MyColor_Base.get());
                mMyPartOverRapColor = Tool_App.getARGBtoColor(Manager_Pref.CZZ_Duet_MyColor_Overlap.get());
                mMyBaseColor = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_MyColor_Base.get());
                mMyOverColor = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_MyColor_Overlap.get());
                mPartnerBaseColor = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Base.get());
                mPartnerOverColor = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Overlap.get());
            }else{
                mMyPartDefColor = Tool_App.getColor(getContext(), R.color.common_lyrics_def_base_color);
                mMyPartOverRapColor = Tool_App.getColor(getContext(), R.color.common_lyrics_def_overlap_color);
            }

            mOtherPartDefColor = Tool_App.getColor(getContext(), R.color.common_lyrics_duet_other_base_color);
            mOtherPartOverRapColor = Tool_App.getColor(getContext(), R.color.common_lyrics_duet_other_overlap_color);

            mDuetDefColor = Tool_App.getColor(getContext(), R.color.common_lyrics_def_base_color);
            mDuetOverRapColor = Tool_App.getColor(getContext(), R.color.common_lyrics_def_overlap_color);
        }

        /**
         * Resets the colors and then calls getBitmap. An existing bitmap is returned unchanged, so
         * the new colors only appear in a bitmap built after recycle. For a line that is not the
         * user's, punch mode paints all three overlap colors with the punch scrollbar color;
         * otherwise the overlap colors are set to the base colors, so sung words look unsung.
         */
        public Bitmap getPunchBitmap(boolean isMine, boolean isPunch){

            if(isMine){
                if(Manager_Pref.CZZ_IS_Duet_Mode.get() && E_DuetPart.getPart(Manager_Pref.CZZ_Duet_Part_Type.get()) != E_DuetPart.FreeStyle ){
                    mMyPartDefColor = Tool_App.getARGBtoColor(Manager_Pref.CZZ_Duet_MyColor_Base.get());   // 내가 부를 때의 기본 색상
                    mMyPartOverRapColor = Tool_App.getARGBtoColor(Manager_Pref.CZZ_Duet_MyColor_Overlap.get());   // 내가 부를 때의 마지막 단어 색상
                    mMyBaseColor = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_MyColor_Base.get());
                    mMyOverColor = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_MyColor_Overlap.get());
                    mPartnerBaseColor = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Base.get());
                    mPartnerOverColor = SSAWord.getColorRGB(Manager_Pref.CZZ_Duet_OtherColor_Overlap.get());
                }else {
                    mMyPartDefColor = Tool_App.getColor(getContext(), R.color.common_lyrics_def_base_color);
                    mMyPartOverRapColor = Tool_App.getColor(getContext(), R.color.common_lyrics_def_overlap_color);
                }
            }else{
                if(isPunch){
                    mMyPartOverRapColor = Tool_App.getColor(getContext(), R.color.punch_in_out_scrollbar);
                    mOtherPartOverRapColor = Tool_App.getColor(getContext(), R.color.punch_in_out_scrollbar);
                    mDuetOverRapColor = Tool_App.getColor(getContext(), R.color.punch_in_out_scrollbar);
                }else{
                    if(Manager_Pref.CZZ_IS_Duet_Mode.get() && E_DuetPart.getPart(Manager_Pref.CZZ_Duet_Part_Type.get()) != E_DuetPart.FreeStyle ) {
                        mMyPartOverRapColor = Tool_App.getARGBtoColor(Manager_Pref.CZZ_Duet_MyColor_Base.get());   // 내가 부를 때의 마지막 단어 색상
                    }else{
                        mMyPartOverRapColor = Tool_App.getColor(getContext(), R.color.common_lyrics_def_base_color);  // 내가 부를 때의 마지막 단어 색상
                    }
                    mOtherPartOverRapColor = Tool_App.getColor(getContext(), R.color.common_lyrics_duet_other_base_color);    // 상대가 부를 때의 마지막 단어 색상
                    mDuetOverRapColor = Tool_App.getColor(getContext(), R.color.common_lyrics_def_base_color);    // 함께 부를 때의 마지막 단어 색상
                }
            }

            return getBitmap();
        }

        public Bitmap getBitmap()
        {
            if (mBitmap == null)
            {
                try
                {
                    // The height leaves 100 px of spare room beyond the line height, which covers
                    // the ruby text and the stroke.
                    mBitmap = Bitmap.createBitmap(getASSCanvas().getWidth(), (int) (getLineHeight() + 100f), Bitmap.Config.ARGB_4444);
                    mLine = getLyrics().mLines.get(this.mLineIndex);
                    ASSCanvas rDc = new ASSCanvas(getASSView());
                    Canvas rCanvas = new Canvas(mBitmap);
                    rDc.setCanvas(rCanvas);

                    boolean isDuetLine = Manager_Pref.CZZ_IS_Duet_Mode.get();

                    float x, y;

                    x = -1;
                    // Starts at the full text size; the first loop pass multiplies it back
                    float r = CMMedia_ASSView_Drawer_LyricLines__Parent.this.getTextSize() / 0.9f;
                    float rubySize = CMMedia_ASSView_Drawer_LyricLines__Parent.this.getRubyTextSize();

                    String sLineText = mLine.getLine_Pure();

                    // Shrink the text until the whole line fits
                    do
                    {
                        r *= 0.9f;
                        if (mPaint_Text != null)
                        {
                            mPaint_Text.setTextSize(r);
                            // (int)(255 * 0.9) is 229, so both paints draw at roughly 90% opacity.
                            mPaint_Text.setAlpha((int) (255 * 0.9));
                        }

                        if (mPaint_TextOverlap != null){
                            mPaint_TextOverlap.setTextSize(r);
                            mPaint_TextOverlap.setAlpha((int) (255 * 0.9));
                        }
                    }
                    while (getTextWidth(sLineText) > (CMMedia_ASSView_Drawer_LyricLines__Parent.this.getViewWidth() - 40) && r > 0);

                    // This x must match the start that getSrcRect computes, but getSrcRect divides
                    // the bitmap width rather than the view width.
                    if (CMMedia_ASSView_Drawer_LyricLines__Parent.this.getAlign() == Paint.Align.LEFT)
                    {
                        x = getMargin(sLineText);
                    }
                    else if (CMMedia_ASSView_Drawer_LyricLines__Parent.this.getAlign() == Paint.Align.CENTER)
                    {
                        x = ((CMMedia_ASSView_Drawer_LyricLines__Parent.this.getViewWidth() - getTextWidth(sLineText)) / 2f);
                    }
                    else if (CMMedia_ASSView_Drawer_LyricLines__Parent.this.getAlign() == Paint.Align.RIGHT)
                    {
                        x = CMMedia_ASSView_Drawer_LyricLines__Parent.this.getViewWidth() - getMargin(sLineText) - getTextWidth(sLineText);
                    }

                    // the first line is positioned differently from the following lines
                    if(mLineIndex != 0){    // the first line is positioned differently from the following lines
                        if(getASSView().isRubyExist()) {
                            // Centers the text plus ruby within the line height. With line height
                            // 100, r 40 and ruby 20 this gives 60 + 20 = 80; the first line with
                            // ruby sits at 60, and without ruby either line sits at 40 + 30 = 70.
                            y = r + rubySize + ((getLineHeight() - r - rubySize) / 2f);
                        }else{
                            y = r + ((getLineHeight() - r) / 2f);
                        }
                    }else{
                        if(getASSView().isRubyExist()){
                            y = r + rubySize;
                        }else{
                            y = r + ((getLineHeight() - r) / 2f);
                        }
                    }

                    for (int i = 0; i < mLine.mWords.size(); i++)
                    {
                        SNLyricsWord rWord = mLine.mWords.get(i);

                        if (mIsBase == true)
                        {
                            if (mPaint_Text != null)
                            {
                                if(isDuetLine) {
                                    // A word's own color is compared by RGB against the partner's
                                    // and the user's base colors to choose its part. Any other
                                    // color counts as sung together.
                                    int color = SNLyricsWord.getColorRGB(rWord.mColor);

                                    if (color == mPartnerBaseColor) { // 상대방이 부를때의 텍스트 색상
                                        mPaint_Text.setColor(mOtherPartDefColor);
                                    } else if (color == mMyBaseColor) {    // 내가 부를때 기본 텍스트 색상
                                        mPaint_Text.setColor(mMyPartDefColor);
                                    }else{  // 둘다 부를때 텍스트 색상
                                        mPaint_Text.setColor(mDuetDefColor);
                                    }
                                }else{
                                    mPaint_Text.setColor(mMyPartDefColor);
                                }
                                rDc.drawText(rWord.getWord_Pure(), x, y, mPaint_Text);

                                if (getASSView().isRubyExist() && rWord.getWord_Ruby() != null)
                                {
                                    setTextPaint(rDc, mPaint_Text, rubySize, r,  rWord.getWord_Ruby(), x, y);
                                }
                            }
                        }
                        else
                        {
                            if (mPaint_TextOverlap != null)
                            {
                                if(isDuetLine) {
                                    int color = SNLyricsWord.getColorRGB(rWord.mColor_Overlap);

                                    //파트너의 엔딩 부분
                                    if (color == mPartnerOverColor) {
                                        mPaint_TextOverlap.setColor(mOtherPartOverRapColor);
                                        // mPart is overwritten for each word, so getPart reports
                                        // the part of the last word drawn. It stays null outside
                                        // duet mode.
                                        mPart = E_DuetLyricsPart.Partner;
                                    } else if (color == mMyOverColor) {    // 나의 엔딩 부분
                                        mPaint_TextOverlap.setColor(mMyPartOverRapColor);
                                        mPart = E_DuetLyricsPart.My;
                                    }else{  // 함께부를때의 마지막 텍스트 색상
                                        mPaint_TextOverlap.setColor(mDuetOverRapColor);
                                        mPart = E_DuetLyricsPart.Together;
                                    }
                                }else{
                                    mPaint_TextOverlap.setColor(mMyPartOverRapColor);
                                }

                                rDc.drawText(rWord.getWord_Pure(), x, y, mPaint_TextOverlap);

                                if (getASSView().isRubyExist() && rWord.getWord_Ruby() != null)
                                {
                                    setTextPaint(rDc, mPaint_TextOverlap, rubySize, r,  rWord.getWord_Ruby(), x, y);
                                }
                            }
                        }



                        // Words are laid end to end with the same scaled width measure that
                        // getSrcRect walks, which keeps the two in step.
                        x += getTextWidth(rWord.getWord_Pure());
                    }
                }
                catch (Throwable th)
                {
                    JMLog.ex(th);
                    // On any failure the partial bitmap is freed and null is returned, so the next
                    // call tries to build the line again.
                    recycle();
                }
            }

            return mBitmap;
        }

        /**
         * Draws ruby text r pixels above the word's baseline at the ruby size, then restores size
         * r (and letter spacing 0) so the next word is drawn at the main size. On API levels from
         * LOLLIPOP_MR1 up, the spacing is tightened and shorter ruby strings are pushed further
         * right: 6 or more characters +5, 5 characters +11, 4 characters +17, fewer +20.
         */
        private void setTextPaint(ASSCanvas rDc, Paint textPaint, float rubySize, float r, String rubyText, float x, float y){
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1){
                textPaint.setTextSize(rubySize);
                rDc.drawText(rubyText, x, y - r, textPaint);
                textPaint.setTextSize(r);
            }else{
                textPaint.setLetterSpacing(-0.12f);
                textPaint.setTextSize(rubySize);

                if(rubyText.length() >= 6){
                    rDc.drawText(rubyText, x+5, y - r, textPaint);
                }else if(rubyText.length() >= 5){
                    rDc.drawText(rubyText, x+11, y - r, textPaint);
                }else if(rubyText.length() >= 4){
                    rDc.drawText(rubyText, x+17, y - r, textPaint);
                }else{
                    rDc.drawText(rubyText, x+20, y - r, textPaint);
                }
                textPaint.setLetterSpacing(0);
                textPaint.setTextSize(r);
            }
        }

        public E_DuetLyricsPart getPart(){
            return mPart;
        }

        /**
         * Checks isRecycled before recycling, then nulls the field so that getBitmap builds a
         * fresh bitmap.
         */
        public void recycle()
        {
            if (mBitmap != null)
            {
                    if(!mBitmap.isRecycled()){
                        mBitmap.recycle();
                    }
                mBitmap = null;
            }
        }

        /**
         * Returns the whole bitmap area. The Rect is the same mSrcRect object that getSrcRect
         * rewrites for overlap lines, so after that call it holds the progress bounds.
         */
        public Rect getLineRect()
        {
            if (mBitmap == null)
            {
                return null;
            }

            int worldW = mBitmap.getWidth();
            int worldH = mBitmap.getHeight();

            if (mSrcRect == null)
            {
                mSrcRect = new Rect();
                mSrcRect.left = 0;
                mSrcRect.right = worldW;
                mSrcRect.top = 0;
                mSrcRect.bottom = worldH;
            }

            return mSrcRect;
        }

        /**
         * For overlap lines, returns the horizontal slice of the bitmap sung by lMSec; base lines
         * always get the full bitmap. Returns null before the bitmap exists.
         */
        public Rect getSrcRect(long lMSec)
        {
            if (mBitmap == null)
            {
                return null;
            }

            int worldW = mBitmap.getWidth();
            int worldH = mBitmap.getHeight();

            if (mIsBase == false)
            {
                if (mSrcRect == null)
                {
                    mSrcRect = new Rect();
                }

                String sTextLine = mLine.getLine_Pure();

                float x = -1.0f;

                if (CMMedia_ASSView_Drawer_LyricLines__Parent.this.getAlign() == Paint.Align.LEFT)
                {
                    x = getMargin(sTextLine);
                }
                else if (CMMedia_ASSView_Drawer_LyricLines__Parent.this.getAlign() == Paint.Align.CENTER)
                {
                    x = (worldW - getTextWidth(sTextLine)) / 2f;
                }
                else if (CMMedia_ASSView_Drawer_LyricLines__Parent.this.getAlign() == Paint.Align.RIGHT)
                {
                    x = worldW - getMargin(sTextLine) - getTextWidth(sTextLine);
                }

                float fStartX = x;

                // Advance x up to the position sung so far
                long msec = lMSec - mLine.mStart;
                // Example: word durations 300 and 500 ms, widths 60 and 100, 550 ms into the line.
                // After the first word 250 ms remain and x gains 60. The second word drives msec
                // to -250, so x gains 100 * 250 / 500 = 50, which makes the right edge start +
                // 110. A zero-duration word leaves msec positive and is passed in full, so it
                // never reaches the division.
                for (int i = 0; i < mLine.mWords.size(); i++)
                {
                    SNLyricsWord rWord = mLine.mWords.get(i);

                    // At or before the line start, the loop exits at once and right equals left,
                    // so nothing of the overlap is shown.
                    if (msec <= 0)
                    {
                        break;
                    }
                    msec -= rWord.mDuration;
                    if (msec <= 0)
                    {
                        x += getTextWidth(rWord.getWord_Pure()) * (msec + rWord.mDuration) / rWord.mDuration;
                        break;
                    }
                    x += getTextWidth(rWord.getWord_Pure());
                }
                // Converts x from view-width coordinates to bitmap pixels. Past the last word, x
                // has reached the end of the full line.
                x = x * worldW / CMMedia_ASSView_Drawer_LyricLines__Parent.this.getViewWidth();

                mSrcRect.left = (int) (fStartX * worldW / CMMedia_ASSView_Drawer_LyricLines__Parent.this.getViewWidth());
                mSrcRect.right = (int) x;
                mSrcRect.top = 0;
                mSrcRect.bottom = worldH;
            }
            else
            {
                if (mSrcRect == null)
                {
                    mSrcRect = new Rect();
                    mSrcRect.left = 0;
                    mSrcRect.right = worldW;
                    mSrcRect.top = 0;
                    mSrcRect.bottom = worldH;
                }
            }

            return mSrcRect;
        }

        /**
         * The argument is ignored: the margin is always 19% of the text size, for example 7.6 for
         * size 40.
         */
        private float getMargin(String sText)
        {
            return CMMedia_ASSView_Drawer_LyricLines__Parent.this.getTextSize() * 0.19f;
        }

        /**
         * Measures with mPaint_Text for both styles, which is valid because both paints get the
         * same size. In portrait the width is scaled by view width over display width, so 300
         * measured with a 540 view on a 1080 display gives 150. Landscape also multiplies by 1.2
         * and divides by display height.
         */
        private float getTextWidth(String sText)
        {
            int orientation = Tool_App.getDisplayOrientation();

            return (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
                    ? (mPaint_Text.measureText(sText) * CMMedia_ASSView_Drawer_LyricLines__Parent.this.getViewWidth()) / Tool_App.getDisplayWidth()
                    : ((mPaint_Text.measureText(sText) * CMMedia_ASSView_Drawer_LyricLines__Parent.this.getViewWidth()) * 12.00f/10.00f ) / Tool_App.getDisplayHeight();
        }

        /**
         * Both branches return the current text size; the text argument is not used.
         */
        private float getTextHeight(String sText)
        {
            int orientation = Tool_App.getDisplayOrientation();
            return (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
                    ? ( mPaint_Text.getTextSize() )
                    : ( mPaint_Text.getTextSize() );
        }
    }

    /**
     * A cache miss builds a new line with this cache's base or overlap flag. sizeOf returns 1, so
     * maxSize counts lines rather than bytes.
     */
    protected class SSALruCache extends LruCache<Integer, SSABitmapLine>
    {
        private boolean mIsBase = false;

        public SSALruCache(boolean isBase, int maxSize)
        {
            super(maxSize);
            mIsBase = isBase;
        }

        @Override
        protected void entryRemoved(boolean evicted, Integer key, SSABitmapLine oldValue, SSABitmapLine newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            // Recycles the bitmap of the entry that leaves the cache, whether it was evicted,
            // removed or replaced by a put.
            oldValue.recycle();
        }

        @Override
        protected SSABitmapLine create(Integer key){
            return new SSABitmapLine(key, mIsBase);
        }

        @Override
        protected int sizeOf(Integer key, SSABitmapLine value) {
            return 1;
        }
    }
}
