/*
 * Shows one row of VIP purchase history: a date, a title and a usage status text whose color marks
 * whether it is highlighted. Every constructor inflates the layout once through initView, and
 * setData updates the labels.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class VIPMyPurchaseItemLayout extends FrameLayout
{
    private View mRootLayout = null;

    private TextView mTvDate = null;
    private TextView mTvTitle = null;
    private TextView mTvUsing = null;

    public VIPMyPurchaseItemLayout(Context pContext)
    {
        super(pContext);

        initView();
    }

    public VIPMyPurchaseItemLayout(Context pContext, AttributeSet pAttrs)
    {
        super(pContext, pAttrs);

        initView();
    }

    public VIPMyPurchaseItemLayout(Context pContext, AttributeSet pAttrs, int pDefStyleAttr)
    {
        super(pContext, pAttrs, pDefStyleAttr);

        initView();
    }

    public VIPMyPurchaseItemLayout(Context pContext, AttributeSet pAttrs, int pDefStyleAttr, int pDefStyleRes)
    {
        super(pContext, pAttrs, pDefStyleAttr, pDefStyleRes);

        initView();
    }

    private void initView()
    {
        LayoutInflater lLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = lLayoutInflater.inflate(R.layout.my_vip_using_item_layout, this, false);

        mTvDate = (TextView) mRootLayout.findViewById(R.id.my_vip_using_item_date_textview);
        mTvTitle = (TextView) mRootLayout.findViewById(R.id.my_vip_using_item_title_textview);
        mTvUsing = (TextView) mRootLayout.findViewById(R.id.my_vip_using_text_textview);

        // MATCH_PARENT in both directions makes the inflated root fill this frame.
        addView(mRootLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * A null date or title keeps the old text. A null status hides its label with INVISIBLE, which
     * keeps its space, and any non-null status shows it again, even an empty one.
     */
    public void setData(String pDate, String pTitle, String pUsing, boolean pIsHighLight)
    {
        if(pDate != null)
        {
            mTvDate.setText(pDate);
        }

        if(pTitle != null)
        {
            mTvTitle.setText(pTitle);
        }

        if(pUsing != null)
        {
            mTvUsing.setVisibility(VISIBLE);
            mTvUsing.setText(pUsing);
        }
        else
        {
            mTvUsing.setVisibility(INVISIBLE);
        }

        // The color is set whether or not the status label is visible. Highlighted rows use fc39
        // and all others use fc38 normal, so a reused row always gets the color for its current
        // state.
        if(pIsHighLight == true)
        {
            mTvUsing.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fc39));
        }
        else
        {
            mTvUsing.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fc38_normal));
        }
    }
}
