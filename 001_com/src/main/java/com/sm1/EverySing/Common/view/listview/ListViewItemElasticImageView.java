/*
 * ImageView tagged with the pull-to-refresh library's IElasticView interface. Every constructor
 * forwards to ImageView and then applies the same two settings: CENTER_CROP scaling, which fills
 * the bounds while keeping the aspect ratio and cropping the overflow, and wrap-content layout
 * params in both directions.
 */
package com.sm1.EverySing.Common.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.internal.IElasticView;

public class ListViewItemElasticImageView extends ImageView implements IElasticView {

    public ListViewItemElasticImageView(Context context) {
        super(context);
        super.setScaleType(ScaleType.CENTER_CROP);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        super.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    }

    public ListViewItemElasticImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.CENTER_CROP);
        super.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    }

    public ListViewItemElasticImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.CENTER_CROP);
        super.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    }

    public ListViewItemElasticImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        super.setScaleType(ScaleType.CENTER_CROP);
        super.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    }
}
