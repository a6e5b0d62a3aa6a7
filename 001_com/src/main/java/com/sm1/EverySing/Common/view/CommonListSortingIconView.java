/*
 * Inflates a one-row header that holds a text label and a clickable info icon, and exposes setters
 * for the label text and for the icon's click listener.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class CommonListSortingIconView extends FrameLayout {
    public Context mContext = null;
    public View mRootLayout = null;
    public TextView mTvClubMembers = null;
    public ImageView mIvClubInfoIcon = null;

    public CommonListSortingIconView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CommonListSortingIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CommonListSortingIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public CommonListSortingIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {

        // Full-width, wrap-height defaults apply when the view is created in code; inflation from
        // XML replaces them with the params supplied by the parent.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = li.inflate(R.layout.common_list_sorting_icon_layout, this, false);
        addView(mRootLayout);

        // Both views come from the inflated layout, so the setters below rely on initView having
        // already run from the constructor.
        mTvClubMembers = mRootLayout.findViewById(R.id.common_list_sorting_icon_layout_textview);
        mIvClubInfoIcon = mRootLayout.findViewById(R.id.common_list_sorting_icon_layout_club_info_imageview);

    }



    public void setClubInfoIconListener(OnClickListener pListener) {
        mIvClubInfoIcon.setOnClickListener(pListener);
    }

    public void setTitleText(String title) {
        // A null title leaves the previous text on screen unchanged.
        if (title != null) {
            mTvClubMembers.setText(title);
        }

    }
}
