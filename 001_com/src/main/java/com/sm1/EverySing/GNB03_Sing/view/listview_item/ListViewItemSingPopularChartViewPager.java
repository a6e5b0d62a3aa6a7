/*
 * FrameLayout for the popular chart. Every constructor ends in initView, which adds a vertical
 * inner LinearLayout that fills the width and then looks up a ViewPager by id among this view's
 * descendants. Only the MLContent constructor sets mMLContent; the XML-style constructors leave it
 * null, and the inner layout then uses the view's own context.
 */
package com.sm1.EverySing.GNB03_Sing.view.listview_item;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.R;

public class ListViewItemSingPopularChartViewPager extends FrameLayout {
    //////////////////////////////////////////////////////////////////////////////
    // Attrs

    private ViewPager mVPChart = null;

    private MLContent mMLContent = null;

    private LinearLayout mInnerLayout = null;

    /////////////////////////////////////////////////////////////////////////////////
    // Constructor

    public ListViewItemSingPopularChartViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public ListViewItemSingPopularChartViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ListViewItemSingPopularChartViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ListViewItemSingPopularChartViewPager(Context context, MLContent content) {
        super(context);
        // Assigned before initView runs so that the inner layout is created with the content's
        // activity rather than the plain context.
        mMLContent = content;
        initView();

    }

    public void initView() {
        // Views inflated from XML have no MLContent; fall back to the view's own context
        mInnerLayout = new LinearLayout(mMLContent != null ? mMLContent.getMLActivity() : getContext());
        mInnerLayout.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mInnerLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mInnerLayout);

        mVPChart = (ViewPager) findViewById(R.id.listview_item_sing_popularchart_viewpager);

    }
}
