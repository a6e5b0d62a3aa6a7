package app.lyrics.render;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNLyrics;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

import app.core.audio.LyricsController;
import app.core.duet.PartnerType;

import java.util.TreeMap;

/**
 * Lyrics view that picks its renderer and countdown by display mode and pushes redraws as the
 * playback position moves.
 */
public class LyricsView extends LyricsViewBase {

    // lyrics modes
    public enum DisplayMode {
        Audio,
        Audio_Duet,
        Audio_Paid,
        Audio_Paid_Duet,
        Video
    }


    // last drawn line and line count
    public Long lastLineTime = Long.valueOf(-1l);
    /**
     * seekTo divides the canvas height by this count, so it is forced to at least 1 there.
     */
    public int cachedLineCount = 0;

    // renderer layout
    public ScaledCanvas scaledCanvas = null;

    // sub-rendering info
    public CountdownRenderer countdown = null;

    // range specifier
    public boolean rangeMode = false;
    public int rangeStart = 0;
    public int rangeEnd = 0;


    /**
     * Constructor
     * @param context
     * @param displayMode
     */
    public LyricsView(Context context, LyricsController viewModel, DisplayMode displayMode) {
        super(context, viewModel);

        this.viewModel = viewModel; // reassign after initialization

        scaledCanvas = new ScaledCanvas(this);
        // layoutParams is read once here. Later layout param changes are not seen by getViewWidth
        // or getViewHeight.
        layoutParams = getLayoutParams();
        layoutCache = displayMode;

        // countdown renderer
        if (layoutCache == DisplayMode.Audio_Paid_Duet)
            countdown = new CountdownRenderer(this, true);
        else countdown = new CountdownRenderer(this, false);

        // render is null until this point
        if (layoutCache == DisplayMode.Audio_Paid)
            renderer = new PaidRenderer(this);
        else if (layoutCache == DisplayMode.Audio_Paid_Duet)
            renderer = new PaidRenderer(this, true);
        else renderer = new DefaultRenderer(this);

        // prepare resources specific to this view
        CountdownRenderer cd = countdown;
        // All three countdown images share srcRect, which is taken from the first image's size.
        cd.countdownBitmaps[0] = BitmapFactory.decodeResource(cd.getContext().getResources(), R.drawable.ic_count_1);
        cd.countdownBitmaps[1] = BitmapFactory.decodeResource(cd.getContext().getResources(), R.drawable.ic_count_2);
        cd.countdownBitmaps[2] = BitmapFactory.decodeResource(cd.getContext().getResources(), R.drawable.ic_count_3);
        cd.imageSize = cd.getContext().getResources().getDimension(R.dimen.singing_count_imageview_width_height);
        cd.srcRect = new Rect(0, 0, cd.countdownBitmaps[0].getWidth(), cd.countdownBitmaps[0].getHeight());
        cd.dstRect = new RectF(0.0f, 0.0f, cd.imageSize, cd.imageSize);
        cd.paint.setAntiAlias(true);

        // set proper background color for video
        if (layoutCache == DisplayMode.Video)
            setBackgroundColor(Color.parseColor("#44000000"));
    }


    // find the key of the line to start drawing from, stepping back over earlier lines
    // until the line before ends more than 260ms before the search time
    @Override
    public Long findLineKeyBefore(long searchStart) {
        // start a search lines
        Long start = searchStart;
        if (viewModel.lines != null) { // lines may be null
            while (true) {
                // return original position, if there is no key
                Long startKeyBefore = viewModel.lines.lowerKey(start);
                // With no earlier key, the search value itself is returned, and it need not be a
                // key of lines.
                if (startKeyBefore == null) return start;
                SNLyricsLine lineBefore = viewModel.lines.get(startKeyBefore);
                if (lineBefore == null) return start;
                // does the line before end well before the search time?
                float gap = 260;
                // Example: lines at 1000 (ends 1800) and 2000 (ends 2800). Searching 2500:
                // 2800+260 is not below 2500, so it steps back to 2000; then 1800+260 < 2500, so
                // 2000 is returned. Searching 3200 returns 2000 on the first pass.
                if (lineBefore.mSing_End + gap < searchStart) {
                    // when searchStart is exactly the current key, use the line before
                    if (searchStart == start)
                        return startKeyBefore;
                    return start;
                }
                start = startKeyBefore;
            }
        }
        return start;
    }

    // check if it is currently in edit mode
    @Override
    public boolean isEditMode() {
        return viewModel.editMode;
    }

    // moves cursor so that lyrics stays on the pos + offset time
    public void seekTo(int pos) {
        // assign virtual time (maybe negative)
        pos += viewModel.baseOffset;
        // A negative position only updates currentPosition. Nothing is invalidated, and onDraw
        // draws nothing until the position is non-negative.
        currentPosition = pos;
        rangeMode = false;

        // for positive offsets
        if (pos >= 0) {

            // find line for the position
            Long lineTime = findLineKeyBefore(pos);

            // if the line is different, replace cache with new one
            if (!lineTime.equals(lastLineTime)) {

                // only draw once
                lastLineTime = lineTime;
                // The renderers draw at renderer.index, so it is updated on every seek, in this
                // branch and in the partial one.
                renderer.index = pos;
                postInvalidate();

                // get current view's bitmap-set count, so as to invalidate partial region
                cachedLineCount = renderer.getVisibleLineCount();
            }
            // doesn't change lyrics line, invalidate partial region only
            else {

                // ensure cachedLineCount is valid
                if (cachedLineCount == 0)
                    cachedLineCount = renderer.getVisibleLineCount();
                // getVisibleLineCount can return 0 or less on a short view, and 1 keeps the
                // division below valid.
                if (cachedLineCount <= 0)
                    cachedLineCount = 1;

                // make a region rectangle
                Canvas canvas = getCanvas().canvas;
                int width = canvas == null ? -1 : canvas.getWidth();
                int height = canvas == null ? -1 : canvas.getHeight();
                // Only the top band, one line's share of the height, is redrawn: an 800px canvas
                // with 8 lines invalidates 0..100.
                Rect rect = new Rect(0, 0, width, height / cachedLineCount);
                renderer.index = pos;
                postInvalidate(rect.left, rect.top, rect.right, rect.bottom);
            }
        }
    }

    // scaled canvas shared with the renderers
    @Override
    public ScaledCanvas getCanvas() {
        return scaledCanvas;
    }
    @Override
    public SNLyrics getLyrics() {
        return viewModel.lyrics;
    }
    @Override
    public JMLanguage getLanguageFromCountryTag() {
        return viewModel.player.getSong().getLanguageFromCountryTag();
    }
    @Override
    public JMVector<LyricsController.LyricsStartTime> getStartTimes() {
        return viewModel.startTimes;
    }
    @Override
    public TreeMap<Long, SNLyricsLine> getLines() {
        return viewModel.lines;
    }

    @Override
    public int getViewWidth() {
        // layoutParams sizes are returned as they stand, including the negative MATCH_PARENT and
        // WRAP_CONTENT constants. Only a missing layoutParams falls back to the measured size.
        if (layoutParams != null)
            return layoutParams.width;

        return getWidth();
    }

    @Override
    public int getViewHeight() {
        if (layoutParams != null)
            return layoutParams.height;
        return getHeight();
    }

    /**
     * Prevent memory leak when LyricsView gets destroyed
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // release countdown bitmaps, then evict cached line bitmaps
        CountdownRenderer cd = countdown; countdown = null; cd.recycleBitmaps();
        LyricsLayoutBase rd = renderer; renderer = null; rd.normalCache.trimToSize(-1); rd.highlightCache.trimToSize(-1);
    }

    /**
     * Renderers draw through scaledCanvas, so it is pointed at this frame's canvas before any of
     * them run. The countdown is drawn last, over the lyrics.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // ensure width/height set
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        if (width <= 0) return;
        if (height <= 0) return;

        // This matches seekTo, which skips invalidation for negative positions.
        if (currentPosition < 0) return;

        // update scaled canvas
        scaledCanvas.canvas = canvas;

        // some lyrics layout may cause partial rendering
        if (renderer != null) {
            // draw lines but adjust alphas
            if (rangeMode)
                renderer.drawLines(currentPosition, rangeStart, rangeEnd, true);
                // draw lines in the given style
            else renderer.updateAt(currentPosition, layoutCache);
        }

        // then pop-out countdown timer when needed
        if (countdown != null)
            countdown.updateAt(currentPosition, null);
    }

    // changes text alignment of the renderer
    @Override
    public void setAlignment(Paint.Align alignment) {
        renderer.alignment = alignment;
        // clear all cached bitmaps, so that new alignment gets applied.
        renderer.normalCache.trimToSize(-1);
        renderer.highlightCache.trimToSize(-1);
    }

    @Override
    public void setLyricsPartChangedListener(OnPartChangedListener listener) {
        partChangedListener = listener;
    }

    // notify the listener that the sung part changed
    @Override
    public void setOnPartChanged(PartnerType partType) {
        if (partChangedListener != null)
            partChangedListener.onPartChanged(partType);
    }


}
