/*
 * Full-size song and artist row. Every constructor runs the parent constructor, which only stores
 * the context, and then passes listview_item_everysing_choice_layout to the parent's initView, so
 * the parent's view fields are found before construction returns.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sm1.EverySing.R;

public class CommonSongAndArtistView extends CommonSongAndArtistParentView
{
    public CommonSongAndArtistView(Context context)
    {
        super(context);

        initView();
    }

    public CommonSongAndArtistView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initView();
    }

    public CommonSongAndArtistView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public CommonSongAndArtistView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    private void initView()
    {
        super.initView(R.layout.listview_item_everysing_choice_layout);
    }

}
