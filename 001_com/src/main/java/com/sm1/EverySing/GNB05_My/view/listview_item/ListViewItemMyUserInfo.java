/*
 * Inflates the my_user_info_layout profile block into a FrameLayout and caches its profile image,
 * name, club image and club name views. setData is empty and the data class has no fields, so the
 * row shows only what the layout itself defines.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;

public class ListViewItemMyUserInfo extends CMListItemViewParent<ListViewItemMyUserInfo.ListViewItem_User_Data, FrameLayout> {

    private View mRootLayout = null;

    private ImageView mIvUserImg = null;
    private boolean mIsUserVIP = false;
    private TextView mTvUserName = null;
    private TextView mTvMyChannel = null;
    private ImageView mIvClubImg = null;
    private ImageView mIvClubNew = null;
    private TextView mTvClubName = null;

    @Override
    public Class<ListViewItem_User_Data> getDataClass() {
        return ListViewItem_User_Data.class;
    }

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));

        mRootLayout = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_user_info_layout, getView(), false);
        // The row is attached before the lookups. findViewById works on the detached inflated root
        // as well, so this order is not required.
        getView().addView(mRootLayout);
        mIvUserImg = (ImageView) mRootLayout.findViewById(R.id.more_user_info_layout_login_profile_img);
        mTvUserName = (TextView) mRootLayout.findViewById(R.id.more_user_info_layout_login_name_txt);
        mIvClubImg = (ImageView) mRootLayout.findViewById(R.id.more_user_info_layout_login_club_img);
        mTvClubName = (TextView) mRootLayout.findViewById(R.id.more_user_info_layout_login_club_txt);
    }

    @Override
    public void setData(ListViewItem_User_Data data) {
    }

    /**
     * Has no fields and serves only as the type returned by getDataClass.
     */
    public static class ListViewItem_User_Data extends JMStructure {
    }
}
