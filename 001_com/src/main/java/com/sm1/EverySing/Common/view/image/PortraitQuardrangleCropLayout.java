/*
 * Crop frame whose view height is 1.125 times its width, with no margins and no overlay views. The
 * output keeps that ratio at a width capped by the display width.
 */
package com.sm1.EverySing.Common.view.image;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.sm1.EverySing.Common.view.CommonImageCropLayout;
import com.sm1.EverySing.lib.Tool_App;

public class PortraitQuardrangleCropLayout extends CommonImageCropLayout {
    public static final float WIDTH_SCALE = 1f;

    public static final float HEIGHT_SCALE = 1.125f;

    public PortraitQuardrangleCropLayout(Context context, String uri) {
        super(context, uri);
    }

    public PortraitQuardrangleCropLayout(Context context) {
        super(context);
    }

    public PortraitQuardrangleCropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitQuardrangleCropLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PortraitQuardrangleCropLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public float getMinimumScale() {
        return 1.0f;
    }

    @Override
    public Point getResultImageSize() {
        int targetWidth = Math.min(mOriginalImageWidth, Tool_App.getDisplayWidth());
        // Example: an 800-wide image on a 1080-wide display gives 800 x (int)(800 * 1.125) =
        // 800x900.
        return new Point(targetWidth, (int)(targetWidth * HEIGHT_SCALE));
    }

    @Override
    public PointF getMargin() {
        return new PointF(0, 0);
    }

    @Override
    public int getViewHeight(int viewWidth) {
        // The cast truncates: a 1001-pixel width gives 1126.125, stored as 1126.
        return (int)(viewWidth * HEIGHT_SCALE);
    }

    @Override
    public void addViews(){
        return;
    }
}
