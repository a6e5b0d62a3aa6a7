/*
 * A header block for a sing category theme. It inflates a detail layout into itself once and keeps
 * a title bar and a song-count label. setData fills the count and loads a background image
 * asynchronously through Manager_Glide. setData and each load callback share the counter
 * mBgLoadId, so only the most recent request may set the background, and earlier loads that finish
 * late are dropped.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class SingCategoryThemeLayout extends FrameLayout {

    Context mContext = null;
    private ContentTitleView mContentTitleView = null;
    private TextView mTvSongCount = null;
    View lView = null ;
    /**
     * Incremented on every setData call; each load callback compares the value it captured with
     * this field to tell whether it is still current.
     */
    private int mBgLoadId = 0;

    public SingCategoryThemeLayout(Context context) {
        super(context);
        mContext = context;
        initView();
    }
    public SingCategoryThemeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public SingCategoryThemeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public SingCategoryThemeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView()
    {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as parent with attachToRoot false resolves the XML root's layout params
        // against this FrameLayout, and the addView below attaches the tree once.
        lView = inflater.inflate(R.layout.sing_category_theme_detail_layout, this, false);
        this.addView(lView);

        mContentTitleView = (ContentTitleView)lView.findViewById(R.id.sing_category_theme_layout_titlebar) ;
        mTvSongCount = (TextView)lView.findViewById(R.id.sing_category_theme_layout_song_count_textview);
        mContentTitleView.setTitleIndicatorVisible(false);
    }

    public void setData(String songCount, String backgroundImgUrl)
    {
        // The title bar is hidden on every setData call, so it shows only until data is first set.
        mContentTitleView.setVisibility(GONE);
        // A null count keeps whatever text the label already had.
        if (songCount != null)
            mTvSongCount.setText(songCount);

        // Clearing first means a null URL, or a load that never finishes, leaves no background
        // from earlier data.
        lView.setBackground(null);
        // Example: two quick calls start loads 1 and 2; if load 1 finishes after that, 1 != 2, so
        // its image is discarded.
        final int lLoadId = ++mBgLoadId;
        if (backgroundImgUrl != null)
        {
            Manager_Glide.getInstance().loadTarget(new SimpleTarget<GlideDrawable>()
            {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation)
                {
                    // The loaded image becomes lView's background, so it stretches to lView's
                    // bounds. A load started before the latest setData call is ignored.
                    if (lLoadId != mBgLoadId)
                        return;
                    lView.setBackground(resource);
                }
            }, backgroundImgUrl);
        }
    }


}
