/*
 * Feed post row built on FeedPostItemLayout that adds a time label, a privacy icon and a dot view
 * to the inflated layout. Each constructor inflates through the parent's createView, then caches
 * these three views from mRootLayout. The other methods only set content or visibility on them and
 * on two divider lines, so they assume construction found every id. Callers pick what shows with
 * setOnlyPublic, setTimePublicGone or setTimePublicVisible, and fill the values with
 * setTimePublic.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.R;

import app.town.feed.FeedPostItemLayout;

public class CommonPostListFeed extends FeedPostItemLayout {

    public CommonPostListFeed(Context context) {
        super(context);
        createView();
    }

    public CommonPostListFeed(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView();
    }

    public CommonPostListFeed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView();
    }

    public CommonPostListFeed(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createView();
    }

    public TextView mTvTime = null;
    public ImageView mIvPublic = null;
    public View mIvDot = null;

    private void createView() {
        super.createView(R.layout.common_postlist_feed);
        if (mRootLayout != null) {
            mTvTime = (TextView) mRootLayout.findViewById(R.id.common_postlist_feed_time_textview);
            mIvPublic = (ImageView) mRootLayout.findViewById(R.id.common_postlist_feed_public_imageview);
            mIvDot = mRootLayout.findViewById(R.id.common_postlist_feed_dot_imageview);
        }
    }

    public void setImageViewClickListener(OnClickListener backClickListener) {
        // mIvSinger is a field of the parent layout, and this listener replaces any earlier one on
        // that image.
        mIvSinger.setOnClickListener(backClickListener);
    }

    /**
     * Hides the time and the dot and shows only the privacy icon; setTimePublicVisible reverses
     * this.
     */
    public void setOnlyPublic() {
        mTvTime.setVisibility(View.GONE);
        mIvPublic.setVisibility(View.VISIBLE);
        mIvDot.setVisibility(View.GONE);
    }

    public void setShowPadding(boolean show, boolean showBottomLine) {
        // Both divider lines are looked up on each call instead of being cached, and either one
        // can be shown or hidden on its own.
        if (show) {
            mRootLayout.findViewById(R.id.common_postlist_feed_top_padding_line).setVisibility(View.VISIBLE);
        } else {
            mRootLayout.findViewById(R.id.common_postlist_feed_top_padding_line).setVisibility(View.GONE);
        }
        if (showBottomLine) {
            mRootLayout.findViewById(R.id.common_postlist_feed_bottom_line).setVisibility(View.VISIBLE);
        } else {
            mRootLayout.findViewById(R.id.common_postlist_feed_bottom_line).setVisibility(View.GONE);
        }
    }

    public void setTimePublic(JMDate date, boolean isPublic) {
        // Posts older than seven days show a calendar date, and newer ones show a relative label.
        // The cutoff is 86400000 ms per day times 7, which is 604,800,000 ms; it is computed in
        // int and fits below the 2,147,483,647 limit. A post from eight days ago falls before now
        // minus that span and gets toStringForDate.
        if (date.getTime() < JMDate.getCurrentTime() - 86400000 * 7) {
            mTvTime.setText(date.toStringForDate());
        } else {
            mTvTime.setText(date.formatBefore());
        }
        // Only the icon image changes here; its visibility is left to the other methods.
        if (isPublic) {
            mIvPublic.setImageResource(R.drawable.icon_privacy_public);
        } else {
            mIvPublic.setImageResource(R.drawable.icon_privacy_friends);
        }
    }

    public void setTimePublicGone() {
        mTvTime.setVisibility(View.GONE);
        mIvPublic.setVisibility(View.GONE);
        mIvDot.setVisibility(View.GONE);
    }

    public void setTimePublicVisible() {
        mTvTime.setVisibility(View.VISIBLE);
        mIvPublic.setVisibility(View.VISIBLE);
        mIvDot.setVisibility(View.VISIBLE);
    }
}
