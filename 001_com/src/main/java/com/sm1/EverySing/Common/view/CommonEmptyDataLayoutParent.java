/*
 * Base for full-size "no data" views. initView inflates a common empty-page layout and finds its
 * text and image views. It then sets the image from getEmptyImageRes, which each subclass
 * supplies. setEmptyText later shows a message or hides the text view.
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

public abstract class CommonEmptyDataLayoutParent extends FrameLayout
{
    // Empty Data Layout
    public View mEmptyDataLayout = null;
    public TextView mEmptyDataTextView = null;
    public ImageView mEmptyDataImageView = null;

    public CommonEmptyDataLayoutParent(Context context)
    {
        super(context);
        initView();
    }

    public CommonEmptyDataLayoutParent(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    private void initView()
    {

        // Fills the parent in both directions, unless the parent that adds this view replaces
        // these params with its own.
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Add empty data layout.
        this.addView(mEmptyDataLayout = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_page_empty_layout, this, false));

        // Find
        mEmptyDataTextView = (TextView) mEmptyDataLayout.findViewById(R.id.common_page_empty_layout_textview);
        mEmptyDataImageView = (ImageView) mEmptyDataLayout.findViewById(R.id.common_page_empty_layout_imageview);
        // getEmptyImageRes is abstract and is called from the constructor, so a subclass's
        // override runs before that subclass is fully built.
        mEmptyDataImageView.setImageResource(getEmptyImageRes());
    }

    public void setEmptyText(String text)
    {
        // A null text hides the text view with GONE, so the image stays without an empty gap below
        // it; any other string, even an empty one, shows it.
        if(text != null)
        {
            mEmptyDataTextView.setVisibility(VISIBLE);
            mEmptyDataTextView.setText(text);
        }
        else
        {
            mEmptyDataTextView.setVisibility(GONE);
        }
    }

    /**
     * Returns the drawable resource id for the empty image; it is read once, during construction.
     */
    abstract public int getEmptyImageRes();
}
