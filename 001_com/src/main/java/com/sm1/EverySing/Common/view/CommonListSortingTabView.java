/*
 * Configures CommonTabParentLayout as a sorting tab bar with a title area made of one bold and one
 * plain text view. The overridden getters give the parent its text colours, inflate layouts, item
 * container and view id prefix. initView adds the title view lookups after the parent's own setup.
 * setTitle and setTitleClickListener then act on those two views, and setTabItems passes the
 * labels on to the parent's setItems.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class CommonListSortingTabView extends CommonTabParentLayout {

    /**
     * Returned by getViewIdPrefix for the parent's use.
     */
    public final int ID_PREFIX = 12641;
    public TextView mTitleTextView = null;
    public TextView mBoldTextView = null;

    public CommonListSortingTabView(@NonNull Context context) {
        super(context);
        initView();
    }

    @Override
    public int getDisableTextColor() {
        return  Tool_App.getColor(getContext(), R.color.font_common_fc20_default) ;
    }

    @Override
    public ColorStateList getEnableTextColor() {
        return  Tool_App.getColorStateListe(getContext(), R.drawable.font_common_fc20) ;
    }

    @Override
    public ViewGroup getItemContainerLayout() {
        // The inflated root itself serves as the container for the tab items.
        return  mRootLayout ;
    }

    @Override
    public int getInflateLayoutId() {
        return R.layout.common_list_sorting_layout;
    }

    @Override
    public int getInflateTabTextLayoutId() {
        return R.layout.common_list_sorting_textview;
    }

    @Override
    public int getInflateTabImageLayoutId() {
        return R.layout.common_horizontal_scroll_tab_tran_imageview;
    }

    @Override
    public int getViewIdPrefix() {
        return ID_PREFIX;
    }

    @Override
    public void initView() {
        // super.initView runs first so that mRootLayout is available; the title views are looked
        // up only if it was set.
        super.initView();
        if(mRootLayout != null){
             mTitleTextView = mRootLayout.findViewById(R.id.common_list_sorting_layout_title_textview);
             mBoldTextView = mRootLayout.findViewById(R.id.common_list_sorting_layout_title_bold_textview);
        }

    }

    public void setTitle(String bold, String text) {
        // A null argument hides the matching view with GONE so it takes up no space.
        if (bold != null) {
            mBoldTextView.setText(bold);
            mBoldTextView.setVisibility(View.VISIBLE);
        } else {
            mBoldTextView.setVisibility(View.GONE);
        }

        if (text != null) {
            mTitleTextView.setText(text);
            mTitleTextView.setVisibility(View.VISIBLE);
        } else {
            mTitleTextView.setVisibility(View.GONE);
        }
    }

    public void setTitleClickListener(OnClickListener l) {
        // Both title views share one listener, so a tap on either of them acts the same.
        mTitleTextView.setOnClickListener(l);
        mBoldTextView.setOnClickListener(l);
    }

    public void setTabItems(String[] labels) {
        // Every call passes -1 as the second argument of setItems.
        super.setItems(labels, -1);
    }

    public CommonListSortingTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonListSortingTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CommonListSortingTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
