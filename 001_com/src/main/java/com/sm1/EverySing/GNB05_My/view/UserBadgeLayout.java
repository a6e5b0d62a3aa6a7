/*
 * Shows one badge as an image with a caption in a clickable row. setData loads the image from a
 * URL through Manager_Glide at a fixed square size read from resources, or shows a default badge
 * drawable when no URL is given.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class UserBadgeLayout extends FrameLayout
{
    private View mRootLayout = null;

    private ImageView mIvImg = null;
    private TextView mTvText = null;

    public UserBadgeLayout(Context pContext)
    {
        super(pContext);

        initView();
    }

    private void initView()
    {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = mLayoutInflater.inflate(R.layout.user_badge_main_item_layout, this, false);

        addView(mRootLayout);

        mIvImg = (ImageView) mRootLayout.findViewById(R.id.user_badge_main_item_imageview);
        mTvText= (TextView) mRootLayout.findViewById(R.id.user_badge_main_item_textview);
    }

    public void setData(String pUrl, String pText, OnClickListener pOnClickListener)
    {
        // A null or empty URL shows the default image. getDimension returns pixels, the int cast
        // truncates them, and the result is used for both width and height.
        if(pUrl != null && pUrl.length() > 0)
        {
            int lWidthHeight = (int)getContext().getResources().getDimension(R.dimen.user_badge_main_item_layout_img_width_height);
            Manager_Glide.getInstance().setImage(mIvImg, pUrl, lWidthHeight, lWidthHeight);
        }
        else
        {
            mIvImg.setImageResource(R.drawable.img_default_my_badge);
        }

        // A null caption or listener leaves the current text or click handler in place.
        if(pText != null)
        {
            mTvText.setText(pText);
        }

        if(pOnClickListener != null)
        {
            mRootLayout.setOnClickListener(pOnClickListener);
        }
    }
}
