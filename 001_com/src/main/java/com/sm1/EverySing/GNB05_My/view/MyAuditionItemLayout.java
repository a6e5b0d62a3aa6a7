/*
 * Shows one audition as a list row: an image loaded from a URL, a status badge, a title and a
 * date. Either constructor inflates the row layout and caches its views. Callers then set each
 * part through its own setter.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class MyAuditionItemLayout extends FrameLayout
{
    private ImageView mImageView = null;
    private ImageView mIngImageView = null;
    private TextView mTitleTextView = null;
    private TextView mDateTextView = null;

    public MyAuditionItemLayout(Context context)
    {
        super(context);
        initView();
    }

    public MyAuditionItemLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        LayoutInflater ll = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this frame as parent so its layout attributes resolve against it, then
        // attached once by addView.
        View tView = ll.inflate(R.layout.listview_item_my_audition_layout, this, false);
        addView(tView);

        mImageView = tView.findViewById(R.id.listview_item_my_audition_layout_imageview);
        mIngImageView = tView.findViewById(R.id.listview_item_my_audition_layout_ing_imageview);
        mTitleTextView = tView.findViewById(R.id.listview_item_my_audition_layout_title_textview);
        mDateTextView = tView.findViewById(R.id.listview_item_my_audition_layout_date_textview);
    }

    public void setImageView(String pUrl)
    {
        Manager_Glide.getInstance().setImage(mImageView, pUrl);
    }

    /**
     * true shows the in-progress badge drawable and false shows the event-end badge; the same
     * ImageView just swaps drawables.
     */
    public void setIngImageView(boolean pIsIng)
    {
        if (pIsIng == true)
        {
            mIngImageView.setImageResource(R.drawable.badge_ing);
        }
        else
        {
            mIngImageView.setImageResource(R.drawable.badge_event_end);
        }
    }

    public void setTitleText(String pText)
    {
        mTitleTextView.setText(pText);
    }

    public void setDateText(String pText)
    {
        mDateTextView.setText(pText);
    }

}
