/*
 * Crop frame whose view itself has the 0.625 height-to-width ratio, so no margins are reported and
 * no shading views are added. The output image has the same ratio at a width capped by the display
 * width.
 */
package com.sm1.EverySing.Common.view.image;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.sm1.EverySing.Common.view.CommonImageCropLayout;
import com.sm1.EverySing.lib.Tool_App;

public class QuadrangleCropLayoutWithoutShadow extends CommonImageCropLayout {
    public static final float WIDTH_SCALE = 1f;

    public static final float HEIGHT_SCALE = 0.625f;

    public QuadrangleCropLayoutWithoutShadow(Context context, String uri) {
        super(context, uri);
    }

    public QuadrangleCropLayoutWithoutShadow(Context context) {
        super(context);
    }

    public QuadrangleCropLayoutWithoutShadow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuadrangleCropLayoutWithoutShadow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QuadrangleCropLayoutWithoutShadow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public float getMinimumScale() {
        return 1.0f;
    }

    @Override
    public Point getResultImageSize() {
        int targetWidth = Math.min(mOriginalImageWidth, Tool_App.getDisplayWidth());
        // Example: a 2000-wide image on a 1080-wide display gives 1080 x (int)675.0 = 1080x675.
        return new Point(targetWidth, (int)(targetWidth * HEIGHT_SCALE));
    }

    @Override
    public PointF getMargin() {
        return new PointF(0, 0);
    }

    @Override
    public int getViewHeight(int viewWidth) {
        // The view is sized to the crop ratio directly, unlike QuadrangleCropLayout, which keeps a
        // square view and masks it.
        return (int)(viewWidth * HEIGHT_SCALE);
    }

    @Override
    public void addViews(){
        return;
    }
}
