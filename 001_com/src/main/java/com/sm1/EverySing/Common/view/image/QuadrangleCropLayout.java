/*
 * Crop frame in a square view that shades the top and bottom bands, leaving a middle strip whose
 * height is 0.625 of the view. getMargin reports the same band height per side as a vertical
 * margin. The output image has the strip's width-to-height ratio at a width capped by the display
 * width.
 */
package com.sm1.EverySing.Common.view.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sm1.EverySing.Common.view.CommonImageCropLayout;
import com.sm1.EverySing.lib.Tool_App;

public class QuadrangleCropLayout extends CommonImageCropLayout {
    public static final float WIDTH_SCALE = 1f;

    public static final float HEIGHT_SCALE = 0.625f;

    public QuadrangleCropLayout(Context context, String uri) {
        super(context, uri);
    }

    public QuadrangleCropLayout(Context context) {
        super(context);
    }

    public QuadrangleCropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuadrangleCropLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QuadrangleCropLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public Point getResultImageSize() {
        int targetWidth = Math.min(mOriginalImageWidth, Tool_App.getDisplayWidth());
        return new Point(targetWidth, (int)(targetWidth * HEIGHT_SCALE));
    }

    @Override
    public PointF getMargin() {
        // Example: mViewHeight 1000 leaves 375 outside the strip, 187.5 per side, which is then
        // divided by mOriginalImageScale; the horizontal margin is zero because the strip spans
        // the full width.
        float heightMargin = (mViewHeight - mViewHeight * HEIGHT_SCALE) / 2f / mOriginalImageScale;
        return new PointF(0, heightMargin);
    }

    @Override
    public float getMinimumScale() {
        return 1.0f;
    }

    @Override
    public int getViewHeight(int viewWidth) {
        return viewWidth;
    }

    @Override
    public void addViews(){
        // Reads mViewHeight, so that field must already hold the view height when this runs; 1000
        // gives (int)375.0 = 375.
        int height = (int)(mViewHeight - mViewHeight * HEIGHT_SCALE);

        ImageView upperMaskImageView = new ImageView(mContext);
        upperMaskImageView.setImageDrawable(new ColorDrawable(Color.BLACK));
        // Black at 40% alpha dims the masked bands while keeping the image visible underneath.
        upperMaskImageView.setAlpha(0.4f);
        // Integer halving puts any odd pixel in the lower band: 375 gives 187 on top and 188
        // below, so the bands always sum to height.
        int upperHeight = height / 2;
        RelativeLayout.LayoutParams upperLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, upperHeight);
        upperLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mInnerLayout.addView(upperMaskImageView, upperLayoutParams);

        ImageView lowerMaskImageView = new ImageView(mContext);
        lowerMaskImageView.setImageDrawable(new ColorDrawable(Color.BLACK));
        lowerMaskImageView.setAlpha(0.4f);
        RelativeLayout.LayoutParams lowerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height - upperHeight);
        lowerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mInnerLayout.addView(lowerMaskImageView, lowerLayoutParams);
    }
}
