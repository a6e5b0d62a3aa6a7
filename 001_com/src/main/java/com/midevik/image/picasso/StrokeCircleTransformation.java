/*
 * Crops a bitmap to a centered circle and draws a colored ring along its edge, as a Picasso
 * transformation. The constructor builds one stroke paint from the given color. transform sizes
 * the ring from the width factor and the radius, masks the source into the circle, strokes the
 * ring on top, and recycles the input so only the returned bitmap remains.
 */
package com.midevik.image.picasso;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.squareup.picasso.Transformation;

public class StrokeCircleTransformation implements Transformation {

    private Paint mPaint_Stroke;
    /**
     * Ring thickness as a fraction of the circle radius; transform clamps the result to at least
     * one pixel.
     */
    private float mStroke_WidthFactor;

    public StrokeCircleTransformation(int pStroke_Color, float pStroke_WidthFactor) {
        mPaint_Stroke = null;
        mStroke_WidthFactor = pStroke_WidthFactor;

        if (mPaint_Stroke == null) {
            mPaint_Stroke = new Paint(Paint.ANTI_ALIAS_FLAG);

            mPaint_Stroke.setFilterBitmap(true);
            mPaint_Stroke.setAntiAlias(true);
            mPaint_Stroke.setDither(true);

            mPaint_Stroke.setStrokeCap(Paint.Cap.ROUND);
            mPaint_Stroke.setStrokeJoin(Paint.Join.ROUND);
            mPaint_Stroke.setStyle(Paint.Style.STROKE);

            mPaint_Stroke.setColor(pStroke_Color);
        }
    }

    @Override
    public String key() {
        return "StrokeCircleTransformation"; // Return some unique key to identify this transformation.
    }

    @Override
    public Bitmap transform(final Bitmap pBitmap) {
        final Bitmap ret = Bitmap.createBitmap(pBitmap.getWidth(), pBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        {
            final float lCircle_X = pBitmap.getWidth() / 2f;
            final float lCircle_Y = pBitmap.getHeight() / 2f;
            // The radius is half the shorter side, so a 200x100 bitmap gives center (100, 50) and
            // radius 50.
            float lCircle_Radius = Math.min(lCircle_X, lCircle_Y);

            final float lStrokeSize = Math.max(1f, mStroke_WidthFactor * lCircle_Radius);
            // With factor 0.1 and radius 50 the stroke is 5 px and the radius drops to 47.5, so
            // the stroke, centered on the path, ends at the bitmap edge instead of being clipped.
            lCircle_Radius -= lStrokeSize / 2;

            final Canvas canvas = new Canvas(ret);
            final int color = 0xff424242;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, pBitmap.getWidth(), pBitmap.getHeight());

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);

            canvas.drawCircle(lCircle_X, lCircle_Y, lCircle_Radius, paint);
            // SRC_IN keeps source pixels only where the gray disc was painted, so the gray acts
            // only as a mask and the bitmap is cut to the circle.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(pBitmap, rect, rect, paint);

            mPaint_Stroke.setStrokeWidth(lStrokeSize);
            canvas.drawCircle(lCircle_X, lCircle_Y, lCircle_Radius, mPaint_Stroke);

            // Picasso expects the input to be recycled when transform returns a different bitmap.
            pBitmap.recycle();
        }

        return ret;
    }

}
