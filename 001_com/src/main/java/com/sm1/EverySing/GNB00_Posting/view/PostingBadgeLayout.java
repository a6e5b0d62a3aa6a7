/*
 * Shows a horizontal strip of badge icons for a posting, padded on both sides with the common
 * padding and drawn on the contents background colour. addBadge rebuilds the strip from a badge
 * list, mapping each badge value to a drawable through Tool_App.getBadgeDrawableAlt and loading it
 * with Manager_Glide.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNUserPostingBadge;

public class PostingBadgeLayout extends LinearLayout {
    private JMVector<SNUserPostingBadge> mBadges = new JMVector<>();

    public PostingBadgeLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding((int) getResources().getDimension(R.dimen.common_left_right_padding), 0, (int) getResources().getDimension(R.dimen.common_left_right_padding), 0);
        setBackgroundColor(Tool_App.getColor(getContext(), R.color.posting_contents_layout_bg_color));
    }

    /**
     * Replaces rather than appends: old icons are removed and one ImageView is added per badge, so
     * an empty list leaves the strip with no children.
     */
    public void addBadge(JMVector<SNUserPostingBadge> badges) {
        mBadges = badges;
        removeAllViews();
        for (int i = 0; i < mBadges.size(); i++) {
            ImageView badge = new ImageView(getContext());
            int wandh = (int) getResources().getDimension(R.dimen.posting_badge_imageview_width_height);
            LayoutParams params = new LayoutParams(wandh, wandh);
            // Spacing goes only between icons; the first gets no left margin.
            if (i > 0) {
                params.leftMargin = (int) getResources().getDimension(R.dimen.posting_badge_imageview_left_margin);
            }
            int resId = Tool_App.getBadgeDrawableAlt(mBadges.get(i).mUserPosting_Badge);
            // A badge with no drawable (id 0) still gets an ImageView, but it is set GONE, so it
            // takes no space and its margin has no effect.
            if (resId != 0) {
                Manager_Glide.getInstance().loadResource(badge, resId, wandh, wandh);
            } else {
                badge.setVisibility(GONE);
            }
            addView(badge, params);
        }
    }
}
