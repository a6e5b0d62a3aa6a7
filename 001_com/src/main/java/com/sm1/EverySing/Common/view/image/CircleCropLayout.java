/*
 * Square crop frame with a circular mask: the view height always equals its width, and the mask
 * drawable is stretched over the inner layout. The margins and output size are derived from the
 * base class's view and image fields. The result is a square whose side is the smallest of the
 * original image's width, its height and the display width.
 */
package com.sm1.EverySing.Common.view.image;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sm1.EverySing.Common.view.CommonImageCropLayout;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class CircleCropLayout extends CommonImageCropLayout {
    /**
     * Fraction of the view size kept between the margins; getMargin splits the remainder equally
     * on both sides.
     */
    public static final float WIDTH_SCALE = 0.9166667f;

    public static final float HEIGHT_SCALE = 0.9166667f;

    public CircleCropLayout(Context context, String uri) {
        super(context, uri);
    }

    public CircleCropLayout(Context context) {
        super(context);
    }

    public CircleCropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleCropLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleCropLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public float getMinimumScale() {
        return 1.0f;
    }

    @Override
    public Point getResultImageSize() {
        // Example: a 3000x2000 image on a 1080-wide display gives min(2000, 1080) = 1080, so
        // 1080x1080.
        int targetSize = Math.min(mOriginalImageWidth, mOriginalImageHeight);
        targetSize = Math.min(targetSize, Tool_App.getDisplayWidth());
        return new Point(targetSize, targetSize);
    }

    @Override
    public PointF getMargin() {
        // Example: mViewWidth 1080 gives 1080 - 990 = 90, half of that is 45, and with
        // mOriginalImageScale 2 the margin is 22.5.
        float widthMargin = (mViewWidth - mViewWidth * WIDTH_SCALE) / 2f / mOriginalImageScale;
        float heightMargin = (mViewHeight - mViewHeight * HEIGHT_SCALE) / 2f / mOriginalImageScale;
        return new PointF(widthMargin, heightMargin);
    }

    @Override
    public int getViewHeight(int viewWidth) {
        return viewWidth;
    }

    @Override
    public void addViews() {
        ImageView maskImageView = new ImageView(mContext);
        maskImageView.setImageResource(R.drawable.profile_mask);
        maskImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mInnerLayout.addView(maskImageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
