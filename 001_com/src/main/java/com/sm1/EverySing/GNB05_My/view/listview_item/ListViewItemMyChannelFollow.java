/*
 * A list row that shows one user from a follow list inside a CommonUserList1Line wrapped in a
 * FrameLayout. setData takes the SNUserFollow from the row data, shows its user with the follow
 * flag and copies that flag into isFollowing. It then attaches item-click and follow-click
 * listeners that both receive this row and the same SNUserFollow.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonUserList1Line;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_UserChannel.presenter.UserInfoPresenter;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUserFollow;

import app.my.listener2.UserItemClickListener;
import app.my.listener2.UserFollowClickListener;

public class ListViewItemMyChannelFollow extends CMListItemViewParent {
    public CommonUserList1Line userListView = null;
    public UserInfoPresenter aMyInfoPresenter = null;

    public ListViewItemMyChannelFollow() {}

    public ListViewItemMyChannelFollow(UserInfoPresenter it){
        this.aMyInfoPresenter = it;
    }

    /**
     * Mirrors the follow flag from the last setData and stays false until setData first runs.
     */
    public boolean isFollowing = false;

    @Override
    public void createView() {
        // createView must run before setData, which dereferences userListView.
        setView(new FrameLayout(getMLActivity()));
        userListView = new CommonUserList1Line(getMLActivity());
        ((FrameLayout)getView()).addView(userListView);
    }

    @Override
    public Class<ListViewItem_MyChannelFollow_Data> getDataClass() {
        return ListViewItem_MyChannelFollow_Data.class;
    }

    @Override
    public void setData(Object object) {
        // This expects a ListViewItem_MyChannelFollow_Data whose aFollowMember and mUser are
        // non-null; any other object fails with ClassCastException or NullPointerException.
        SNUserFollow info = ((ListViewItem_MyChannelFollow_Data)object).aFollowMember;


        userListView.setData(info.mUser, info.mIsFollow);
        isFollowing = info.mIsFollow;
        userListView.setOnClickListener(new UserItemClickListener(this, info));
        // No follow button on the signed-in user's own entry
        if(info.mUser.mUserUUID == Manager_User.getUserUUID()){
            // The flag is set in both branches, so the choice from an earlier setData never
            // carries over.
            userListView.setGoneFollowButton(true);
        } else{
            userListView.setGoneFollowButton(false);
        }
        userListView.setUserFollowClickListener(new UserFollowClickListener(this, info));

    }

    /**
     * The row data that setData casts to and getDataClass reports; it holds one follow entry.
     */
    public static class ListViewItem_MyChannelFollow_Data extends JMStructure {

        public SNUserFollow aFollowMember = null;
        public ListViewItem_MyChannelFollow_Data(){}
        public ListViewItem_MyChannelFollow_Data(SNUserFollow cmnt){
            this.aFollowMember = cmnt;
        }
    }
}
