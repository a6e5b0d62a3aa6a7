/*
 * Draws a row of point images that mark the current slide page. The XML constructors read the
 * point count and style type from the IndicatorPointsLayout styleable, defaulting to zero points
 * and TYPE1, but create no views. initViews must run to inflate the points before setIndex is
 * called; setIndex then moves the selected state from the previous point to the new one.
 */
package com.sm1.EverySing.Common.view.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sm1.EverySing.R;


public class IndicatorPointsLayout extends LinearLayout {
    public Context mContext = null;
    public ImageView[] mPointImageViews = null;
    public EIndicatorType mType = null;
    public int mCount = 0;
    public int mPreIndex = 0;
    public int mCurIndex = 0;

    public IndicatorPointsLayout(Context context) {
        super(context);
        mContext = context;
    }

    public IndicatorPointsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setViewAndController(attrs, DEFAULT_COUNT, DEFAULT_TYPE);
    }

    public IndicatorPointsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setViewAndController(attrs, DEFAULT_COUNT, DEFAULT_TYPE);
    }

    public IndicatorPointsLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mContext = context;
        setViewAndController(attrs, DEFAULT_COUNT, DEFAULT_TYPE);
    }

    //
    //  SET UP
    //
    private static final EIndicatorType DEFAULT_TYPE = EIndicatorType.TYPE1;
    private static final int DEFAULT_COUNT = 0;

    /**
     * Attribute index 1 holds the type and index 0 the count, with -1 meaning unset; a type value
     * beyond the enum's range keeps the default.
     */
    private void setViewAndController(AttributeSet attrs, int defCount, EIndicatorType defType) {
        if (attrs != null) {
            TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.IndicatorPointsLayout);
            int lType = ta.getInteger(1, -1);
            if (lType != -1 && lType < EIndicatorType.values().length) {
                defType = EIndicatorType.values()[lType];
            }
            int lCount = ta.getInteger(0, -1);
            if (lCount != -1) {
                defCount = lCount;
            }
            ta.recycle();
        }
        mCount = defCount;
        mType = defType;
    }

    public void initViews() {
        initViews(mCount, mType);
    }

    public void initViews(int count) {
        initViews(count, mType);
    }

    /**
     * Rebuilds from scratch by removing old points and allocating a new array, so earlier
     * selection states are lost; every point except the last gets the right margin.
     */
    public void initViews(int count, EIndicatorType type) {
        this.removeAllViews();
        mPointImageViews = new ImageView[count];
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int marginBetweenImageView = (int) mContext.getResources().getDimension(R.dimen.indicator_point_imageview_margin);
        for (int i = 0; i < count; i++) {
            View v = inflater.inflate(R.layout.indicator_point_imageview, this, false);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            mPointImageViews[i] = (ImageView) v;
            if (i != count - 1) {
                params.rightMargin = marginBetweenImageView;
            }

            if (type == EIndicatorType.TYPE2) {
                mPointImageViews[i].setImageResource(R.drawable.indicator_point_imageview_type2_background);
            } else {
                mPointImageViews[i].setImageResource(R.drawable.indicator_point_imageview_type1_background);
            }

            this.addView(v);
        }
    }

    /**
     * Indices at or past the point count are skipped. For example, setIndex(5) with 3 points
     * deselects the old point and selects none. mPointImageViews must already exist from
     * initViews.
     */
    public void setIndex(final int selectIndex) {
        mPreIndex = mCurIndex;
        mCurIndex = selectIndex;
        if (mPreIndex != mCurIndex) {
            if (mPointImageViews.length > mPreIndex)
                mPointImageViews[mPreIndex].setSelected(false);
        }
        if (mPointImageViews.length > mCurIndex)
            mPointImageViews[mCurIndex].setSelected(true);
    }
}
