/*
 * Header view for a hall-of-fame post list. Every constructor inflates the same layout through the
 * parent's createView and looks up the top icon, the top text and the badge container. setFameData
 * picks the icon and text colour from the fame period, and setBadges rebuilds the badge row from a
 * list of posting badges. Both setters use the looked-up views, so they need the layout to contain
 * them.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_FamePeriodType;
import com.cyrerio.everysing.server.structure.SNUserPostingBadge;

public class HallOfFamePostListFeed extends PostListParentLayout {
    private ImageView mIvTopIcon = null;
    private TextView mTvTopText = null;
    private FrameLayout mFLBadgesLayout = null;

    public HallOfFamePostListFeed(Context context) {
        super(context);
        this.createView();
    }

    public HallOfFamePostListFeed(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.createView();
    }

    public HallOfFamePostListFeed(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.createView();
    }

    public HallOfFamePostListFeed(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.createView();
    }

    /**
     * If mRootLayout is null after inflating, the three view fields stay null.
     */
    private void createView() {
        super.createView(R.layout.town_halloffame_postlist_feed);
        if (this.mRootLayout != null) {
            this.mIvTopIcon = (ImageView)this.mRootLayout.findViewById(R.id.town_halloffame_postlist_top_icon_imageview);
            this.mTvTopText = (TextView)this.mRootLayout.findViewById(R.id.town_halloffame_postlist_top_text_textview);
            this.mFLBadgesLayout = (FrameLayout)this.mRootLayout.findViewById(R.id.listview_item_posting_badges_layout);
        }

    }

    /**
     * Each of the four period types maps to one icon and one text colour; any other value, null
     * included, keeps the current icon and colour. A null pText keeps the current text, so the
     * colour can change without the text.
     */
    public void setFameData(E_FamePeriodType pFamePeriodType, String pText) {
        if (pFamePeriodType == E_FamePeriodType.Half_First) {
            this.mIvTopIcon.setImageResource(R.drawable.town_honor_icon_03);
            this.mTvTopText.setTextColor(Tool_App.getColor(this.getContext(), R.color.font_common_ft19));
        } else if (pFamePeriodType == E_FamePeriodType.Half_Second) {
            this.mIvTopIcon.setImageResource(R.drawable.town_honor_icon_02);
            this.mTvTopText.setTextColor(Tool_App.getColor(this.getContext(), R.color.font_common_ft20));
        } else if (pFamePeriodType == E_FamePeriodType.Year) {
            this.mIvTopIcon.setImageResource(R.drawable.town_honor_icon_01);
            this.mTvTopText.setTextColor(Tool_App.getColor(this.getContext(), R.color.font_common_ft18));
        } else if (pFamePeriodType == E_FamePeriodType.Promotion) {
            this.mIvTopIcon.setImageResource(R.drawable.town_honor_icon_04);
            this.mTvTopText.setTextColor(Tool_App.getColor(this.getContext(), R.color.font_common_ft17));
        }

        if (pText != null) {
            this.mTvTopText.setText(pText);
        }

    }

    /**
     * Clears the container and rebuilds it, drawing at most the first three badges; later entries
     * only set the container visible. An empty list leaves the container empty with its visibility
     * unchanged.
     */
    public void setBadges(JMVector<SNUserPostingBadge> pList) {
        this.mFLBadgesLayout.removeAllViews();
        ImageView badgeIV = null;

        for(int i = 0; i < pList.size(); ++i) {
            this.mFLBadgesLayout.setVisibility(View.VISIBLE);
            if (i < 3) {
                // A resource ID of 0 makes no view for this badge.
                int resID = Tool_App.getBadgeDrawableAlt(pList.get(i).mUserPosting_Badge);
                if (resID != 0) {
                    badgeIV = new ImageView(this.getContext());
                    badgeIV.setImageResource(resID);
                } else {
                    badgeIV = null;
                    // A badge with no resource hides the container, but the next entry sets it
                    // visible again.
                    this.mFLBadgesLayout.setVisibility(View.GONE);
                }

                if (badgeIV != null) {
                    // Badges overlap in the FrameLayout, each shifted right by the margin
                    // dimension times its index, applied as the left margin. The value is cut to
                    // int before the multiply, so a 10.5 px margin gives offsets 0, 10 and 20.
                    int marginRight = (int)this.getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_HallOfFame_badges_left_margin) * i;
                    int badgesSize = (int)this.getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_HallOfFame_badges_width_height);
                    // WRAP_CONTENT is replaced right after by the fixed badge size.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // Each badge is centred vertically, with width and height both set to the same
                    // badge size.
                    params.gravity = Gravity.CENTER_VERTICAL;
                    params.leftMargin = marginRight;
                    params.height = badgesSize;
                    params.width = badgesSize;
                    badgeIV.setLayoutParams(params);
                    this.mFLBadgesLayout.addView(badgeIV);
                }
            }
        }

    }
}
