package app.lyrics.render;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

import app.core.audio.LyricsController;
import app.core.duet.PartnerType;

import java.util.List;

// lyrics layout for automatic lyrics
public class DefaultRenderer extends LyricsLayoutBase {

    // basic layout schemed requirements
    public static int maxLines = 8;
    public float topMargin = 0;

    // dynamic layout given arguments
    public float lineTopMargin = 0;
    public PartnerType currentPart = null;

    public Paint paint;

    public long firstStartTime = 0;
    public Typeface typeface = null;
    public boolean compact = false;

    // just remember parent that this is a lyrics renderer
    public DefaultRenderer(LyricsView view) {
        super(view);

        firstStartTime = 0;
        currentPart = null;
        typeface = null;
        paint = new Paint();
        compact = false;

        // The serif typeface is used only when the system font list holds that exact name.
        // Otherwise paint keeps its default typeface.
        List<String> fonts = Tool_App.getSystemFontNames();
        for(int i=0; i<fonts.size(); ++i) {
            if(fonts.get(i).equals("NotoSerif-Regular")) {
                typeface = Typeface.createFromFile("/system/fonts/NotoSerif-Regular.ttf");
                break;
            }
        }

        topMargin = getContext().getResources().getDimension(R.dimen.singing_count_imageview_top_margin);
        if (view.viewModel.editMode) {
            lineTopMargin = getContext().getResources().getDimension(R.dimen.singing_lyrics_line_top_margin_ruby_mode);
        } else {
            lineTopMargin = getContext().getResources().getDimension(R.dimen.singing_lyrics_line_top_margin);
        }

        // start time of the first lyrics section
        firstStartTime = getStartTimes().size() > 0 ? getStartTimes().get(0).mStartTime : 0;

        if( typeface != null ) {
            paint.setTypeface(typeface);
        }
    }


    @Override
    public boolean updateAt(long index, LyricsView.DisplayMode viewMode) {
        // maxLines is static, so the value set here applies to every DefaultRenderer and feeds
        // getCacheSize and getVisibleLineCount. Video shows up to 3 lines and the other modes up
        // to 8.
        if (viewMode == LyricsView.DisplayMode.Video)
            maxLines = 3;
        else
            maxLines = 8;

        boolean anyLineDrawn = false;
        final float gap = 450;
        // Lines are located from this.index, which LyricsView.seekTo sets, not from the index
        // argument.
        Long start = view.findLineKeyBefore(this.index);

        // count line count to draw
        int count = getVisibleLineCount();
        // draw lines till these lines no longer exists or given range exceeds
        for (int i = 0; i < count && start != null; i += 1) {

            SNLyricsLine line = getLines().get(start);
            if (line == null) break; // no line to draw
            // An intro-skip line after the first one ends the stack.
            if (i != 0 && line.mIsSkipIntro) break; // if skip intro, not show next lines

            // fade-out time of the first line
            float padding = 0;
            if (i == 0)
            {
                ///중심 가사는 끝나기 1/4 전부터 빠지기 시작 함.
                final float totalFadeOutTime = Math.max((((float)line.mWords.lastElement().mDuration) / 4.0f), 190);
                // The fade starts a quarter of the last word's duration before mSing_End, at least
                // 190ms. With a 1000ms last word it starts 250ms early; 90ms in, padding is 90 and
                // fadeOut 0.2.
                if (this.index > (line.mSing_End - totalFadeOutTime))
                {
                    float holdTime = this.index - (line.mSing_End - totalFadeOutTime);
                    padding = holdTime;
                }
            }

            float fadeOut = Math.min(1.0f, padding / gap);
            float top = topMargin;
            drawLine:
            {
                // This also applies before the first start time, not only in the 4-second
                // count-in.
                if (this.index < firstStartTime || this.isInCountIn((long) this.index))
                {
                    // the last line is skipped while the countdown is shown
                    if (i == getVisibleLineCount() - 1)
                        break drawLine;
                    // leave room for the countdown
                    top += getLineGap();
                }

                int alpha;
                if (i != 0) { // following lines
                    // Line i sits i line pitches below the first, with lineSpacing added to each
                    // pitch.
                    top += (getLineHeight() + lineSpacing) * i;
                    alpha = 255;
                } else {
                    // Alpha falls from 255 to 0 over the first 40% of fadeOut, which is 180ms of
                    // the 450 gap. At fadeOut 0.2, (1-0.2-0.6)*2.5 = 0.5, giving alpha 127.
                    float fade = Math.max(0, 1.0f - fadeOut - 0.6f);
                    fade *= 2.5f;
                    alpha = (int) (255 * fade);
                }
                paint.setAlpha(alpha);

                // A missing or recycled bitmap is skipped silently. A null progress rect ends this
                // line, highlight included.
                LineBitmap lineBitmap = normalCache.get(line.mLyricsLine_Index);

                if (lineBitmap != null) {
                    final Bitmap original = lineBitmap.createBitmap();
                    if (original != null && !original.isRecycled()) {
                        Rect progressRect = lineBitmap.getProgressBounds(this.index);
                        if (progressRect == null) break drawLine;

                        RectF actualOutputRect = new RectF();
                        actualOutputRect.left = 0;
                        actualOutputRect.right = getViewWidth();
                        actualOutputRect.top = top;
                        actualOutputRect.bottom = top + progressRect.height();
                        // The unsung bitmap always spans the full view width.
                        getCanvas().drawBitmap(original, progressRect, actualOutputRect, paint);
                    }
                }

                if (i > 0)
                    break drawLine; // do not draw highlighted for following lines

                LineBitmap lineBitmap2 = highlightCache.get(line.mLyricsLine_Index);
                if (lineBitmap2 != null) {
                    final Bitmap original = lineBitmap2.createBitmap();
                    if (original != null && !original.isRecycled()) {
                        // line bitmap contains rectangle information for progression
                        Rect progressRect = lineBitmap2.getProgressBounds(this.index);
                        if (progressRect != null) {
                            RectF actualOutputRect = new RectF();
                            // The highlight is placed at the progress rect's own x range, covering
                            // the sung part of the line drawn above.
                            actualOutputRect.left = progressRect.left;
                            actualOutputRect.right = progressRect.right;
                            actualOutputRect.top = top;
                            actualOutputRect.bottom = top + progressRect.height();


                            // tell listener about the change
                            PartnerType targetType = lineBitmap2.colorOwner;
                            // The listener fires only when the owning part changes, not on every
                            // frame.
                            if (currentPart != targetType) {
                                view.setOnPartChanged(targetType);
                                currentPart = targetType;
                            }

                            // draw line on given output rect
                            getCanvas().drawBitmap(original, progressRect, actualOutputRect, paint);
                        }
                    }
                }
            }

            // move to the next line
            start = getLines().higherKey(start);
            // This is set even when nothing was drawn for this line, for example when a cache
            // entry was missing.
            anyLineDrawn = true;
        }

        // draw stuffs (if any)
        return anyLineDrawn;
    }

    // draws lines, dimming those outside [rangeStart, rangeEnd)
    @Override
    public boolean drawLines(long index, int rangeStart, int rangeEnd, boolean compact) {

        // parametrize
        this.compact = compact;

        // compact feeds getPadding and getTextSize, but both cache their first result, so compact
        // only matters while those cached values are still negative.
        boolean anyLineDrawn = false;
        final float gap = 450;
        long position = index;
        Long start = view.findLineKeyBefore(position);

        int count = getVisibleLineCount();
        for (int i = 0; i < count && start != null; i += 1) {

            SNLyricsLine line = getLines().get(start);
            // For i > 0, start came from higherKey, so lowerEntry below always finds an entry. A
            // following line that has not started and begins after the previous line ends stops
            // the stack.
            if (line == null) break;

            // skip intros
            if (i != 0 && line.mIsSkipIntro) break;

            // gaps -> don't draw
            if (i > 0 && position < line.mStart &&
                    line.mStart > getLines().lowerEntry(start).getValue().mSing_End) break;

            // fade-out time of the first line
            float padding = 0;
            if (i == 0)
            {
                ///중심 가사는 끝나기 1/4 전부터 빠지기 시작 함.
                final float totalFadeOutTime = Math.max((((float)line.mWords.lastElement().mDuration) / 4.0f), 190);
                if (position > (line.mSing_End - totalFadeOutTime))
                {
                    float holdTime = (float)position - (line.mSing_End - totalFadeOutTime);
                    padding = holdTime;
                }
            }

            float fadeOut = Math.min(1.0f, padding / gap);
            // A new Paint per line keeps the range alpha from carrying over to the next line.
            Paint linePaint = new Paint();
            if( typeface != null )
                // set common typeface
                linePaint.setTypeface(typeface);

            // draw line
            float top = topMargin;
            drawLine:
            {
                if (position < firstStartTime || this.isInCountIn(position))
                {
                    // the last line is skipped while the countdown is shown
                    if (i == getVisibleLineCount() - 1)
                        break drawLine;
                    // leave room for the countdown
                    top += getLineGap();
                }

                // compute alpha
                int alpha;
                if (i != 0) { // following lines
                    top += (getLineHeight() + lineSpacing) * i;
                    alpha = 255;
                } else {
                    float fade = Math.max(0, 1.0f - fadeOut - 0.6f);
                    fade *= 2.5f;
                    alpha = (int) (255 * fade);
                }

                // apply darker background for unspecified range
                if (rangeStart <= line.mLyricsLine_Index && line.mLyricsLine_Index < rangeEnd) {
                    // Inside [rangeStart, rangeEnd) the line keeps its fade alpha.
                    linePaint.setAlpha(alpha);
                } else {
                    // Outside the range, a fixed dim alpha of 90 applies, whatever the fade.
                    linePaint.setAlpha(90);
                }

                LineBitmap lineBitmap = normalCache.get(line.mLyricsLine_Index);

                if (lineBitmap != null) {
                    final Bitmap original = lineBitmap.createBitmap();
                    if (original != null && !original.isRecycled()) {
                        Rect progressRect = lineBitmap.getProgressBounds(position);
                        if (progressRect == null) break drawLine;

                        RectF actualOutputRect = new RectF();
                        actualOutputRect.left = 0;
                        actualOutputRect.right = getViewWidth();
                        actualOutputRect.top = top;
                        actualOutputRect.bottom = top + progressRect.height();
                        getCanvas().drawBitmap(original, progressRect, actualOutputRect, linePaint);
                    }
                }

                if (i > 0)
                    break drawLine; // do not draw highlighted for following lines


                LineBitmap lineBitmap2 = highlightCache.get(line.mLyricsLine_Index);
                if (lineBitmap2 != null) {
                    final Bitmap original = lineBitmap2.createBitmap();
                    if (original != null && !original.isRecycled()) {
                        // line bitmap contains rectangle information for progression
                        Rect progressRect = lineBitmap2.getProgressBounds(position);
                        if (progressRect != null) {
                            RectF actualOutputRect = new RectF();
                            actualOutputRect.left = progressRect.left;
                            actualOutputRect.right = progressRect.right;
                            actualOutputRect.top = top;
                            actualOutputRect.bottom = top + progressRect.height();
                            // tell listener about the change
                            PartnerType targetType = lineBitmap2.colorOwner;
                            if (currentPart != targetType) {
                                view.setOnPartChanged(targetType);
                                currentPart = targetType;
                            }

                            // draw line on given output rect
                            getCanvas().drawBitmap(original, progressRect, actualOutputRect, linePaint);
                        }
                    }
                }
            }

            // move to the next line
            start = getLines().higherKey(start);
            anyLineDrawn = true;
        }

        // draw stuffs (if any)
        return anyLineDrawn;
    }

    @Override
    public int getCacheSize() {
        // a few entries beyond the maximum visible lines
        return maxLines + 3;
    }


    // return possible number of lines displayable
    @Override
    public int getVisibleLineCount() {
        // subtract empty space below
        float fullHeight = (float) view.getViewHeight() - topMargin;
        // Example: height 1000, topMargin 100, lineTopMargin 20, line height 80 gives
        // (1000-100+20)/(80+20) = 9, capped to maxLines 8. A short view can give 0 or less.
        fullHeight += lineTopMargin; // compensation for the last line ascent (margin) spaces

        // divide into each line size to get line count (singing lines)
        int lineCount = (int) (fullHeight / (getLineHeight() + lineTopMargin));

        int maxLineCount = maxLines;
        if (lineCount < maxLineCount) maxLineCount = lineCount;
        return maxLineCount;
    }


    @Override
    public float getPadding() {
        // padding is computed only while negative, so compact is read only then.
        if (padding < 0) {
            if(compact) {
                padding = getContext().getResources().getDimension(R.dimen.w360_10dp);
            }
            else {
                padding = getContext().getResources().getDimension(R.dimen.font_common_fo41);
            }
        }
        return padding;
    }

    @Override
    public float getTextSize() {
        // width serves as the text size cache here and is filled only while negative.
        if (width < 0) {
            if(compact) {
                width = getContext().getResources().getDimension(R.dimen.w360_19dp);
            }
            else {
                width = getContext().getResources().getDimension(R.dimen.font_common_fo11);
            }
        }
        return width;
    }


    @Override
    public float getTopOffset() {
        return topMargin;
    }

    // height of the countdown image plus the lyrics top margin
    private float getLineGap() {
        // These dimensions are re-read from resources on every call.
        float countSize = getContext().getResources().getDimension(R.dimen.singing_count_imageview_width_height);
        float margin = getContext().getResources().getDimension(R.dimen.singing_lyrics_top_margin);
        return countSize+margin;
    }

    // true within 4 seconds before any lyrics start time
    private boolean isInCountIn(long index)
    {
        // The window is inclusive at both ends: a start time of 10000 matches 6000..10000.
        final JMVector<LyricsController.LyricsStartTime> startTimes = getStartTimes();
        for (int iCount = 0; iCount < startTimes.size(); iCount++)
            if (startTimes.get(iCount).mStartTime - 4000 <= index && index <= startTimes.get(iCount).mStartTime)
                return true;
        return false;
    }
}
