/*
 * Wraps the Canvas that the view assigns in onDraw, dividing destination coordinates by a
 * width-based scale before drawing bitmaps and text. drawBitmap edits the caller's RectF in place
 * and multiplies it back, so the rectangle ends as it began.
 */
package app.lyrics.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class ScaledCanvas {

    public LyricsViewBase view = null;
    public Canvas canvas = null;
    public int lastWidth = -1;
    public float scale = -1.0f;

    public ScaledCanvas(LyricsViewBase lyricsView) {
        view = lyricsView;
    }

    public void drawBitmap(Bitmap bm, Rect src, RectF dest, Paint paint) {
        float scale = getScale();
        // Nothing draws before a canvas is set, because getScale returns -1 while canvas is null.
        if (scale <= 0) return;

        // apply scale
        dest.left /= scale;
        dest.top /= scale;
        dest.right /= scale;
        dest.bottom /= scale;

        // draw
        if (bm != null) {
            if (!bm.isRecycled()) {
                canvas.drawBitmap(bm, src, dest, paint);
            }
        }

        // revert scale
        dest.left *= scale;
        dest.top *= scale;
        dest.right *= scale;
        dest.bottom *= scale;

    }

    public void drawText(String text, float x, float y, Paint paint) {
        float scale = getScale();
        if (scale <= 0) return;

        canvas.drawText(text, x / scale, y / scale, paint);
    }

    public float getScale() {
        if (canvas == null) return -1;

        // compute
        int width = canvas.getWidth();
        if (lastWidth != width) {
            lastWidth = width;
            // The view width divided by itself gives 1 for any nonzero width. It is recomputed
            // only when the canvas width changes.
            scale = (float) this.view.getWidth() / this.view.getWidth(); // doesn't scale anymore
        }
        return scale;
    }

}
