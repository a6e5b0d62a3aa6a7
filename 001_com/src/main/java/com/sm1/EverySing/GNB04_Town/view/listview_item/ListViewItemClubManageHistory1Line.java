/*
 * Fills one club-member row. createView puts a CommonUserList1Line in a FrameLayout. setData
 * passes the member's user and follow flag to it and installs listeners for the profile, the
 * follow button and the user image. The row gets a leader frame when the member's UUID equals the
 * data's aLeaderUUID, and it hides the follow button on the current user's own row.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonUserList1Line;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNClubMember;

import app.town.listener.ClubHistoryMemberChannelClickListener;
import app.town.listener.ClubHistoryUserChannelClickListener;
import app.town.listener.MemberFollowClickListener;

public class ListViewItemClubManageHistory1Line extends CMListItemViewParent {

    public static class ListViewItem_ClubManagerHistory_Data extends JMStructure {
        public SNClubMember aClubMembers = null;
        public long aLeaderUUID = 0;

        public ListViewItem_ClubManagerHistory_Data(){
            super();
        }

        public ListViewItem_ClubManagerHistory_Data(SNClubMember aClubMembers, long aLeaderUUID) {
            this.aClubMembers = aClubMembers;
            this.aLeaderUUID = aLeaderUUID;
        }
    }

    public CommonUserList1Line userList = null;
    /**
     * Copied from the member's mIsFollow in setData; nothing else in this class updates it.
     */
    public boolean isFollowing = false;

    @Override
    public void createView() {
        FrameLayout rootLayout = new FrameLayout(getMLActivity());
        setView(rootLayout);

        userList = new CommonUserList1Line(getMLActivity());
        rootLayout.addView(userList);
    }

    @Override
    public Class<ListViewItem_ClubManagerHistory_Data> getDataClass() {
        return ListViewItem_ClubManagerHistory_Data.class;
    }

    @Override
    public void setData(Object data) {
        ListViewItem_ClubManagerHistory_Data dataItem = (ListViewItem_ClubManagerHistory_Data)data;
        SNClubMember aClubMember = dataItem.aClubMembers;

        // aClubMembers and its mUser are dereferenced with no check, so both must be non-null.
        userList.setData(aClubMember.mUser, aClubMember.mUser.mIsFollow);

        isFollowing = aClubMember.mUser.mIsFollow;

        //멤버 프로필 터치
        userList.setOnClickListener(new ClubHistoryMemberChannelClickListener(this, aClubMember));

        //팔로우 버튼 터치
        userList.setUserFollowClickListener(new MemberFollowClickListener(this, aClubMember));

        //대표 멤버 프레임
        if (dataItem.aLeaderUUID == aClubMember.mUser.mUserUUID)
            userList.setLeaderFrame(true);
        else
            userList.setLeaderFrame(false);

        // Both branches set the flag, so a previous setData call never leaves the follow button
        // hidden or shown by mistake.
        if (aClubMember.mUser.mUserUUID == Manager_User.getUserUUID()) {
            userList.setGoneFollowButton(true);
        } else {
            userList.setGoneFollowButton(false);
        }

        // Set on every call, so the new-icon state always follows the current member's mIsNew.
        userList.setIvNewIcon(aClubMember.mIsNew);

        userList.setUserImgClickListener(new ClubHistoryUserChannelClickListener(this, aClubMember));
    }

}
