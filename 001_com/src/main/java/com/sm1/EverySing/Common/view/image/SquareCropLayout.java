/*
 * Square crop frame: the view height equals its width, margins are zero, and no overlay views are
 * added. The output is square, with a side equal to the original image width capped by the display
 * width.
 */
package com.sm1.EverySing.Common.view.image;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.sm1.EverySing.Common.view.CommonImageCropLayout;
import com.sm1.EverySing.lib.Tool_App;

public class SquareCropLayout extends CommonImageCropLayout {
    public static final float WIDTH_SCALE = 1f;

    public static final float HEIGHT_SCALE = 1f;

    public SquareCropLayout(Context context, String uri) {
        super(context, uri);
    }

    public SquareCropLayout(Context context) {
        super(context);
    }

    public SquareCropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCropLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareCropLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public float getMinimumScale() {
        return 1.0f;
    }

    @Override
    public Point getResultImageSize() {
        int targetWidth = Math.min(mOriginalImageWidth, Tool_App.getDisplayWidth());
        // Only the width is compared, so a 1200x800 image on a 1080-wide display still yields
        // 1080x1080, not 800x800.
        return new Point(targetWidth, (int)(targetWidth * HEIGHT_SCALE));
    }

    @Override
    public PointF getMargin() {
        return new PointF(0, 0);
    }

    @Override
    public int getViewHeight(int viewWidth) {
        // Multiplying by 1 and casting back returns viewWidth unchanged.
        return (int)(viewWidth * HEIGHT_SCALE);
    }

    @Override
    public void addViews(){
        return;
    }
}
