/*
 * Wraps a HorizontalScrollView with a white background that holds one child at a time.
 * setChildView removes any existing child before adding the new one, because a
 * HorizontalScrollView accepts only one direct child.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;

public class MLHorizontalScrollView extends MLCommonView<HorizontalScrollView>
{
    public MLHorizontalScrollView(MLContent pMLContent)
    {
        super(pMLContent);

        setView(new HorizontalScrollView(getMLActivity()));

        getView().setBackgroundColor(0);
        getView().setBackgroundColor(Color.WHITE);
    }

    public void setChildView(View pView)
    {
        // The default params fill the width and wrap the height.
        setChildView(pView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setChildView(View pView, ViewGroup.LayoutParams pLayoutParams)
    {
        removeAllViews();
        getView().addView(pView, pLayoutParams);
    }

    public void removeAllViews()
    {
        getView().removeAllViews();
    }
}
