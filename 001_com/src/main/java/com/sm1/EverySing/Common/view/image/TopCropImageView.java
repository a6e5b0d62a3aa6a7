/*
 * ImageView that scales its drawable uniformly so its width matches the window or display width,
 * with no translation. The image is therefore anchored at the top-left, and any overflow below or
 * to the right is cut off. Drawing is clipped to a rounded rectangle of the canvas size, cached in
 * mPath and dropped when the layout changes. The matrix is recomputed in both setFrame and
 * onLayout.
 */
package com.sm1.EverySing.Common.view.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sm1.EverySing.lib.AndroidApp;

public class TopCropImageView extends ImageView {
    public Path mPath;

    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // MATRIX mode is needed for setImageMatrix to take effect; the other scale types compute
        // their own matrix.
        setScaleType(ScaleType.MATRIX);
    }

    private void recomputeImgMatrix() {
        final Drawable d = getDrawable();
        if (d == null) {
            return;
        }

        Matrix matrix = getImageMatrix();

        float drawableWidth = d.getIntrinsicWidth();

        float viewWidth = 0;
        // API 30 and later read the maximum window bounds; older versions read the default
        // display's pixel width. The view's own width is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager wm = AndroidApp.appContext.getSystemService(WindowManager.class);
            Rect windowRect = wm.getMaximumWindowMetrics().getBounds();
            viewWidth = windowRect.width();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) AndroidApp.appContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            viewWidth = width;
        }

        // Example: a 1080-wide window and a 540-wide drawable give scale 2, so the drawable is
        // drawn 1080 wide at twice its height.
        final float scale = viewWidth / drawableWidth;

        // setScale replaces the whole matrix, so no earlier translation survives.
        matrix.setScale(scale, scale);

        setImageMatrix(matrix);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is built on the first draw after each layout change and keeps that canvas size
        // until the next one.
        if(mPath == null) {
            mPath = new Path();
            // Five density-independent pixels, truncated: density 2.75 gives 13.75, so the radius
            // is 13 px.
            int radius = (int) (AndroidApp.appContext.getResources().getDisplayMetrics().density * 5);
            mPath.addRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), radius, radius, Path.Direction.CW);
        }

        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            mPath = null;
        }
        recomputeImgMatrix();
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


}
