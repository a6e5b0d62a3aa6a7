/*
 * Small song and artist row. Every constructor runs the parent constructor, which stores the
 * context, and then passes listview_item_everysing_choice_small_layout to the parent's initView.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sm1.EverySing.R;

public class CommonSongAndArtistSmallView extends CommonSongAndArtistParentView
{
    public CommonSongAndArtistSmallView(Context context)
    {
        super(context);

        initView();
    }

    public CommonSongAndArtistSmallView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initView();
    }

    public CommonSongAndArtistSmallView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public CommonSongAndArtistSmallView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    private void initView()
    {
        super.initView(R.layout.listview_item_everysing_choice_small_layout);
    }

    /**
     * Padding adds up on every call: right padding 8 plus a 12 px dimension gives 20, and a second
     * call gives 32.
     */
    public void addRighrPadding()
    {
       setPadding(getPaddingLeft(),getPaddingTop(), getPaddingRight() + (int)(mContext.getResources().getDimension(R.dimen.listview_item_everysing_choice_small_layout_right_padding)), getPaddingBottom());
    }

}
