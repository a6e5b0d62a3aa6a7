/*
 * Wraps a single TextView inflated from a fixed layout, so callers get an info line as one view
 * and set its text through setText.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class CommonTopInfoTextLayout extends FrameLayout {

    public TextView mTextView = null;
    public CommonTopInfoTextLayout(Context context) {
        super(context);
        initView();
    }

    public CommonTopInfoTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonTopInfoTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CommonTopInfoTextLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Runs from every constructor, so mTextView exists as soon as the view is built; it is
     * inflated with this as parent for layout params and then added explicitly.
     */
    private void initView () {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mTextView = (TextView)li.inflate(R.layout.common_page_top_info_textview, this, false);
        addView(mTextView);
    }

    /**
     * Hands the string straight to the inner TextView.
     */
    public void setText (String text) {
        mTextView.setText(text);
    }
}
