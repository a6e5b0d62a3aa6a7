/*
 * Toggles following of a club member from a history row. The toggle runs only after login is
 * required and the login update callback fires. It then asks the row's user list to follow or
 * unfollow, inverting the row's isFollowing, and stores the returned value back as the row's new
 * state.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.Common.view.CommonUserList1Line;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubManageHistory1Line;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.cyrerio.everysing.server.structure.SNClubMember;
import com.cyrerio.everysing.server.structure.SNUser;

public class MemberFollowClickListener implements View.OnClickListener {
    public final ListViewItemClubManageHistory1Line line;
    public final SNClubMember member;

    public MemberFollowClickListener(ListViewItemClubManageHistory1Line line, SNClubMember member) {
        this.line = line;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
            @Override
            public void onLoginUpdated() {
                CommonUserList1Line userList = line.userList;
                SNUser user = MemberFollowClickListener.this.member.mUser;
                // Example: with isFollowing false, followUser gets true plus the member's UUID and
                // nickname, and whatever it returns becomes isFollowing.
                line.isFollowing = userList.followUser(!line.isFollowing, user.mUserUUID, user.mNickName);
            }
        });
    }
}
