/*
 * Draws a scrolling stack of lyrics lines around the current line for the paid display modes.
 * updateAt finds each slot's line with getLineAt, which counts from the key that findLineKeyBefore
 * returns, and gives every slot a top position and an alpha. As the current line nears its end,
 * the whole stack eases upward by one line height. Each slot's cached normal bitmap is stretched
 * to the view width, and only the current slot also gets its highlight bitmap, cut to the sung
 * progress. Line count and cache size depend on narrow screen and edit mode; the top offset also
 * depends on duet.
 */
package app.lyrics.render;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

public class PaidRenderer extends LyricsLayoutBase {

    /**
     * Used only by getTopOffset, where it pushes the stack lower (320 or 480 instead of 240 or
     * 280).
     */
    public boolean duet = false;

    public PaidRenderer(LyricsView view) {
        super(view);
        duet = false;
    }

    public PaidRenderer(LyricsView lyricsView, boolean duet) {
        super(lyricsView);
        this.duet = duet;
    }

    /**
     * Returns true once any slot resolves to a line, even if no bitmap was cached for it.
     */
    @Override
    public boolean updateAt(long index, LyricsView.DisplayMode viewMode) {
        long searchStart = index;

        // Scroll length in milliseconds: fadeOut = min(1, holdTime / 450), so a holdTime of 225
        // gives fadeOut 0.5.
        final float gap = 450;
        // Used only for the gap test that hides the first three slots.
        Long search = view.findLineKeyBefore(searchStart);

        int count = getVisibleLineCount();

        // fade-out time of the current line
        float alpha = 0.0f;
        // Shift 0 is the current line, whose end drives the scroll for every slot.
        SNLyricsLine iterator = getLineAt(searchStart, 0);

        if (iterator != null) {
            // The fade starts a quarter of the last word's duration before mSing_End, but at least
            // 190 ms before it. With a 1000 ms last word and mSing_End 10000, it starts at 9750,
            // and index 9975 gives holdTime 225.
            final float totalFadeOutTime = Math.max((((float)iterator.mWords.lastElement().mDuration) / 4.0f), 190);
            if (index > (iterator.mSing_End - totalFadeOutTime))
            {
                float holdTime = index - (iterator.mSing_End - totalFadeOutTime);
                alpha = holdTime;
                // One extra slot is drawn so that a line can enter at the bottom while the stack
                // moves up.
                count = getVisibleLineCount() + 1;
            }
        }

        boolean anyLineDrawn = false;

        // draw lines stacked
        for (int i = 0; i < count; i++) {
            // iterator -2 .. -1 .. 0 .. 1 .. 2 .. 3 .. 4/5/6
            int iterIndex = i - 2;
            // Slots run from iterIndex -2 upward; with at most 10 + 1 slots, iterIndex never
            // passes 8.
            iterator = getLineAt(searchStart, iterIndex);
            // Slots -2 to 0 are skipped while index is before their line's start and that line
            // starts after the line before the search key has ended, so nothing leads into a gap.
            if (iterator != null) {

                // skip unconnected partials, before normal line
                if (i <= 2 && index < iterator.mStart
                        && getLines().lowerEntry(search) != null
                        && iterator.mStart > getLines().lowerEntry(search).getValue().mSing_End)
                    continue;

                // setup parameters for draw
                float fadeOut = Math.min(1.0f, alpha / gap);
                Paint paint = new Paint();

                // Cosine ease from 1 to 0: fadeOut 0 gives 1, fadeOut 0.5 gives 0.5, and fadeOut 1
                // gives 0.
                float progress = (0.5f - 0.5f * (float) Math.cos(Math.PI * (1.0f - fadeOut)));
                // Equals 2.5 × max(0, 0.4 − fadeOut): 1.0 at rest, 0.5 at fadeOut 0.2, and 0 from
                // fadeOut 0.4 on.
                float fadeIn = Math.max(0, 1.0f - fadeOut - 0.6f);
                fadeIn *= 2.5f;
                float lineHeight = getLineHeight();

                // compute top-position, alpha value
                int computedAlpha = 0;
                float top = 0;
                // Every case computes the same top, offset + (iterIndex − 1 + progress) ×
                // lineHeight, which is offset + iterIndex × lineHeight at rest and one line higher
                // at the end. Only the alpha differs between cases.
                switch (iterIndex)
                {
                    // when inactive
                    case -2: {
                        top = getTopOffset();
                        top += (iterIndex - 1) * lineHeight + (progress * lineHeight);
                        // Goes from 130 to 0 as the top line scrolls away.
                        computedAlpha = (int)(130 * fadeIn); // dimmed white
                        break;
                    }
                    // secondary
                    case -1: {
                        top = getTopOffset();
                        top += (iterIndex - 1) * lineHeight + (progress * lineHeight);
                        // Goes from 130 to 160, reaching the value that slot 0 ends at.
                        computedAlpha = (int)(130 + 30 * fadeOut); // dimmed white
                        break;
                    }
                    // primary
                    case 0: {
                        top = getTopOffset();
                        top += (iterIndex - 1) * lineHeight + (progress * lineHeight);
                        // Goes from 255 to 160 as the current line becomes the previous one.
                        computedAlpha = (int)(255 - 95 * fadeOut); // dimmed white
                        break;
                    }

                    // inactive (next)
                    case 1: {
                        top = getTopOffset();
                        top += (iterIndex - 1) * lineHeight + (progress * lineHeight);
                        computedAlpha = 255; // full white
                        break;
                    }

                    case 2: {
                        top = getTopOffset();
                        top += (iterIndex - 1) * lineHeight + (progress * lineHeight);
                        computedAlpha = 255; // full white
                        break;
                    }

                    case 3: {
                        top = getTopOffset();
                        top += (iterIndex - 1) * lineHeight + (progress * lineHeight);
                        computedAlpha = 255; // full white
                        break;
                    }

                    case 4: {
                        top = getTopOffset();
                        top += (iterIndex - 1) * lineHeight + (progress * lineHeight);
                        computedAlpha = 255; // full white
                        break;
                    }

                    case 5: {
                        top = getTopOffset();
                        top += (iterIndex - 1) * lineHeight + (progress * lineHeight);
                        computedAlpha = 255; // full white
                        break;
                    }

                    case 6: {
                        top = getTopOffset();
                        top += (iterIndex - 1) * lineHeight + (progress * lineHeight);
                        computedAlpha = 255; // full white
                        break;
                    }

                    case 7: {
                        top = getTopOffset();
                        top += (iterIndex - 1) * lineHeight + (progress * lineHeight);
                        computedAlpha = 255; // full white
                        break;
                    }

                    case 8: {
                        top = getTopOffset();
                        top += (iterIndex - 1) * lineHeight + (progress * lineHeight);
                        computedAlpha = 255; // full white
                        break;
                    }
                }
                paint.setAlpha(computedAlpha);

                ////////////////////////
                // 오려진 이미지
                LineBitmap lineBitmap = normalCache.get(iterator.mLyricsLine_Index);
                if (lineBitmap != null) {
                    final Bitmap original = lineBitmap.createBitmap();
                    if (original != null && !original.isRecycled()) {
                        // Aspect ratio is kept: a 500×60 progress rect on a 1000-wide view becomes
                        // 120 tall.
                        Rect progressRect = lineBitmap.getProgressBounds(index);

                        RectF actualOutputRect = new RectF();
                        // computed position changes here
                        actualOutputRect.left = 0;
                        actualOutputRect.right = getViewWidth();
                        actualOutputRect.top = top;
                        actualOutputRect.bottom = top + progressRect.height() * actualOutputRect.width() / progressRect.width();
                        getCanvas().drawBitmap(original, progressRect, actualOutputRect, paint);
                    }
                }

                anyLineDrawn = true;

                // only the current line is highlighted
                if (iterIndex != 0)
                    continue;

                ////////////////////////
                LineBitmap lineBitmap2 = highlightCache.get(iterator.mLyricsLine_Index);
                if (lineBitmap2 != null) {
                    final Bitmap original = lineBitmap2.createBitmap();
                    if (original != null && !original.isRecycled()) {
                        Rect progressRect2 = lineBitmap2.getProgressBounds(index);

                        // compute actual output rect
                        RectF actualOutputRect2 = new RectF();

                        // position 변경
                        actualOutputRect2.left = 0;
                        // Covers the same share of the view that progress covers of the bitmap:
                        // 400 of 1000 on a 1080 view gives 432.
                        actualOutputRect2.right = getViewWidth() * (float) progressRect2.width() / original.getWidth();
                        actualOutputRect2.top = top;
                        actualOutputRect2.bottom = top + progressRect2.height() * actualOutputRect2.width() / progressRect2.width();
                        getCanvas().drawBitmap(original, progressRect2, actualOutputRect2, paint);
                    }
                }
            }
        }

        // draw stuffs (if any)
        return anyLineDrawn;
    }

    /**
     * Narrow screen takes precedence over edit mode; each size is five more than the matching
     * visible count (15/10, 12/7, 14/9).
     */
    @Override
    public int getCacheSize() {
        int cacheSize = 15;
        if (Tool_App.isNarrowScreen())
            cacheSize = 12;
        else if (view.isEditMode())
            cacheSize = 14;
        return cacheSize;
    }

    /**
     * Fixed counts, checked in the same order as getCacheSize.
     */
    @Override
    public int getVisibleLineCount() {
        int linesToDraw = 10;
        if (Tool_App.isNarrowScreen())
            linesToDraw = 7;
        else if (view.isEditMode())
            linesToDraw = 9;
        return linesToDraw;
    }

    @Override
    public float getPadding() {
        return this.padding;
    }

    /**
     * 80% of each line's share of the view height: 1000 px over 10 lines gives 80.
     */
    @Override
    public float getTextSize() {
        return ((float) view.getHeight() / (float) getVisibleLineCount()) * 0.8f;
    }


    @Override
    public float getTopOffset() { // 상단에서부터 몇번째부터 가사가 나옴
        // getViewHeight prefers the layout-param height, so this is the layout-param height minus
        // the real height. When both match, a wide non-duet view gets 280.
        float value = (float)view.getViewHeight() - (float)view.getHeight();
        if (duet)
            if (Tool_App.isNarrowScreen())
                value += 320;
            else
                value += 480;
        else
            if (Tool_App.isNarrowScreen())
                value += 240;
            else
                value += 280;
        return value;
    }

    ////////////////////////////////////////////////////////////
    // index shift, 0:current index, -1:before, 1:after, ...
    private SNLyricsLine getLineAt(long index, int lineShift) {
        // find first line to consider from
        Long firstLine = view.findLineKeyBefore(index);
        // Negative keys are rejected, so a negative index yields no line.
        if (firstLine == null || firstLine < 0) return null;

        // no line while waiting in a gap before the line
        SNLyricsLine line = getLines().get(firstLine);
        if (line == null) return null;
        // Null while index waits in a gap after the previous line has ended, so every shift
        // returns null there too.
        if (index < line.mStart && getLines().lowerEntry(firstLine) != null &&
                line.mStart > getLines().lowerEntry(firstLine).getValue().mSing_End) return null;

        // shift line forward
        if (lineShift >= 0) {
            // Reads the line at the key, then advances. lineShift + 1 passes leave the line
            // lineShift keys ahead, and running out of keys gives null.
            for (int i = 0; i <= lineShift; i++) {
                if (firstLine == null || firstLine < 0) return null;
                line = getLines().get(firstLine);
                if (line == null) return null;
                firstLine = getLines().higherKey(firstLine);
            }
            return line;
        }
        // shift line back
        else {
            // After the sign flip, a shift of -1 runs two passes and returns the line just before
            // the current one.
            lineShift *= -1; // force abs, just for lower value search
            for (int i = 0; i <= lineShift; i++) {
                if (firstLine == null || firstLine < 0) return null;
                line = getLines().get(firstLine);
                if (line == null) return line;
                firstLine = getLines().lowerKey(firstLine);
            }
            return line;
        }
    }


}
