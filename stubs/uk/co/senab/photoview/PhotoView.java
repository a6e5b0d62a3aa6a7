// Small working replacement for PhotoView (uk.co.senab PhotoView is not served): an ImageView that pans and pinch-zooms its picture and reports the displayed rect.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private ScaleType pendingScaleType = ScaleType.FIT_CENTER;
    private PhotoViewAttacher.OnMatrixChangedListener matrixListener;
    private float minScale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // The largest zoom is fixed at 3 here, whereas the library's PhotoView lets
                // setMaximumScale change it.
                if (current * factor > MAX_SCALE) factor = MAX_SCALE / current;
                if (current * factor < minScale) factor = minScale / current;
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        // Only dragging pans here; the library's double-tap zoom and fling are absent.
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning has no limit here, unlike the library's view, which keeps the picture's
                // edges against the view's.
                userMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    /** The smallest zoom a pinch may reach (1 is the starting fit). */
    public void setMinimumScale(float minimumScale) {
        // There is no check here, unlike the library, which throws IllegalArgumentException when
        // the minimum is not below the middle zoom.
        this.minScale = minimumScale;
    }

    public void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangedListener listener) {
        this.matrixListener = listener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // the view always draws through its own matrix; the requested type sets the starting fit
        if (baseMatrix == null) return; // called from ImageView's constructor before our fields exist
        pendingScaleType = scaleType;
        updateBase();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (userMatrix == null) return; // called from ImageView's constructor before our fields exist
        userMatrix.reset();
        updateBase();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && baseMatrix != null) updateBase();
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        panDetector.onTouchEvent(event);
        return true;
    }

    /** The drawable's bounds as drawn on the view, or null without a picture. */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    private float currentScale() {
        float[] v = new float[9];
        userMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void updateBase() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight(), vw = getWidth(), vh = getHeight();
            // Every type other than CENTER and CENTER_CROP fits the whole picture centred,
            // enlarging it if needed, even MATRIX, which the library rejects with
            // IllegalArgumentException.
            float s = pendingScaleType == ScaleType.CENTER ? 1f
                    : pendingScaleType == ScaleType.CENTER_CROP ? Math.max(vw / dw, vh / dh) : Math.min(vw / dw, vh / dh);
            baseMatrix.postScale(s, s);
            baseMatrix.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
        }
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
        RectF rect = getDisplayRect();
        if (matrixListener != null && rect != null) matrixListener.onMatrixChanged(rect);
    }
}
