/*
 * Shows one star history row with date, title and point labels, using a layout inflated once at
 * construction; setData fills the three labels.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class MyStarItemLayout extends FrameLayout
{
    private View mRootLayout = null;
    /**
     * Every constructor sets this before calling initView, which uses it to get the inflater, so
     * that order must stay.
     */
    private Context mContext = null;

    private TextView mTvDate = null;
    private TextView mTvTitle = null;
    private TextView mTvPoint = null;

    public MyStarItemLayout(Context pContext)
    {
        super(pContext);
        mContext = pContext;

        initView();
    }

    public MyStarItemLayout(Context pContext, AttributeSet pAttrs)
    {
        super(pContext, pAttrs);
        mContext = pContext;

        initView();
    }

    public MyStarItemLayout(Context pContext, AttributeSet pAttrs, int pDefStyleAttr)
    {
        super(pContext, pAttrs, pDefStyleAttr);
        mContext = pContext;

        initView();
    }

    public MyStarItemLayout(Context pContext, AttributeSet pAttrs, int pDefStyleAttr, int pDefStyleRes)
    {
        super(pContext, pAttrs, pDefStyleAttr, pDefStyleRes);
        mContext = pContext;

        initView();
    }

    private void initView()
    {
        LayoutInflater lLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row reuses the coin item layout, so the three star ids looked up below must exist in
        // it.
        mRootLayout = lLayoutInflater.inflate(R.layout.my_coin_item_layout, this, false);

        mTvDate = (TextView) mRootLayout.findViewById(R.id.my_star_item_date_textview);
        mTvTitle = (TextView) mRootLayout.findViewById(R.id.my_star_item_title_textview);
        mTvPoint = (TextView) mRootLayout.findViewById(R.id.my_star_item_point_textview);

        // Added with MATCH_PARENT in both directions, so the inflated root fills this frame
        // instead of using its own params.
        addView(mRootLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * A null argument leaves that label's text as it was, while an empty string clears it.
     */
    public void setData(String pDate, String pTitle, String pPoint)
    {
        if(pDate != null)
        {
            mTvDate.setText(pDate);
        }
        if(pTitle != null)
        {
            mTvTitle.setText(pTitle);
        }
        if(pPoint != null)
        {
            mTvPoint.setText(pPoint);
        }
    }
}
