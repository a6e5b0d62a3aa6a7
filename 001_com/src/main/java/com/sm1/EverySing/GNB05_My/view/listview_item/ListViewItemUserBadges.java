/*
 * Shows one badge as a list row by wrapping a UserBadgeLayout in a FrameLayout. createView also
 * builds a MyBadgesPresenter from the hosting content. setData passes the badge image's CloudFront
 * URL, the badge name and a click listener to the layout.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB05_My.presenter.MyBadgesPresenter;
import com.sm1.EverySing.GNB05_My.view.UserBadgeLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNBadge;

public class ListViewItemUserBadges extends CMListItemViewParent<ListViewItemUserBadges.ListViewItem_UserBadges_Data, FrameLayout> {

    private UserBadgeLayout mUserBadgeLayout = null;
    private MyBadgesPresenter mMyBadgesPresenter = null;

    @Override
    public Class<ListViewItem_UserBadges_Data> getDataClass() {
        return ListViewItem_UserBadges_Data.class;
    }

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));
        mUserBadgeLayout = new UserBadgeLayout(getMLActivity());
        getView().addView(mUserBadgeLayout);
        // getMLContent() must be an MLContent_Loading, or this cast throws ClassCastException.
        mMyBadgesPresenter = new MyBadgesPresenter((MLContent_Loading) getMLContent());
    }

    @Override
    public void setData(ListViewItem_UserBadges_Data data) {
        // data must be non-null. A null badge leaves the layout as it was, while a non-null badge
        // needs a non-null mS3Key_BadgeImage.
        if(data.aSNBadge != null) {
            mUserBadgeLayout.setData(data.aSNBadge.mS3Key_BadgeImage.mCloudFrontUrl, data.aSNBadge.mBadgeName, new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Unlike the other data holders here, it does not extend JMStructure. It only carries the
     * badge record.
     */
    public static class ListViewItem_UserBadges_Data {
        public SNBadge aSNBadge = null;

        public ListViewItem_UserBadges_Data() {

        }

        public ListViewItem_UserBadges_Data(SNBadge pSNBadge) {
            this.aSNBadge = pSNBadge;
        }
    }
}
