/*
 * Inflates the sorting header layout and shows an optional bold label next to an optional plain
 * title, hiding whichever part setTitle receives as null.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class CommonListSortingView extends FrameLayout {
    public Context mContext = null;
    public View mRootLayout = null;
    public TextView mTitleTextView = null;
    public TextView mBoldTextView = null;

    public CommonListSortingView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CommonListSortingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CommonListSortingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public CommonListSortingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        // These defaults apply when the view is created in code; when it is inflated from XML, the
        // parent's params replace them.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = li.inflate(R.layout.common_list_sorting_layout, this, false);
        addView(mRootLayout);

        // Uses the same layout and title view ids as CommonListSortingTabView, but without its tab
        // items.
        mTitleTextView = mRootLayout.findViewById(R.id.common_list_sorting_layout_title_textview);
        mBoldTextView = mRootLayout.findViewById(R.id.common_list_sorting_layout_title_bold_textview);
    }

    public void setTitle(String bold, String title) {
        // The two parts are handled independently: a null value sets that part to GONE, so passing
        // only a bold text shows the bold label alone, with no gap left for the title.
        if (bold != null) {
            mBoldTextView.setText(bold);
            mBoldTextView.setVisibility(View.VISIBLE);
        } else {
            mBoldTextView.setVisibility(View.GONE);
        }

        if (title != null) {
            mTitleTextView.setText(title);
            mTitleTextView.setVisibility(View.VISIBLE);
        } else {
            mTitleTextView.setVisibility(View.GONE);
        }
    }

}
