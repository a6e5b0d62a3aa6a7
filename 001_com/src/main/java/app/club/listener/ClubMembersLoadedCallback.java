/*
 * Fills the manage members list once the member load finishes, with one row per member in the
 * presenter's vector. It then may stop the loading indicator, ends the pull refresh and marks the
 * list as having no more data when it was not already loaded.
 */
package app.club.listener;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB04_Town.ClubManageMembers;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubManageMember;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNClubMember;

import app.network.callback.LoadingCallback;

public class ClubMembersLoadedCallback extends LoadingCallback {

    public final ClubManageMembers members;
    public final boolean stopLoadingOnComplete;

    public ClubMembersLoadedCallback(ClubManageMembers members, boolean stopLoadingOnComplete) {
        this.members = members;
        this.stopLoadingOnComplete = stopLoadingOnComplete;
    }

    @Override
    public void onComplete(boolean isAlreadyLoaded, MLContent_Loading contentLoading) {
        JMVector<SNClubMember> list = members.aClubInfoPresenter.members;

        members.memberListView.gettingStart();
        for (int i = 0; i < list.size(); i++) {
            SNClubMember clubMember = list.get(i);
            // Each row gets its position and the leader's user UUID from the club's mUser_Leader,
            // e.g. the third member gets index 2. mUser_Leader must be non-null here, or the loop
            // throws.
            ListViewItemClubManageMember.ListViewItem_ClubManageMember_Data listViewItem =
                    new ListViewItemClubManageMember.ListViewItem_ClubManageMember_Data(clubMember, i,
                            members.aClubInfoPresenter.club.mUser_Leader.mUserUUID);
            members.memberListView.addItem(listViewItem);
        }
        members.memberListView.gettingEnd();

        // stopLoadingOnComplete, fixed at construction, decides whether this callback ends the
        // loading indicator.
        if (stopLoadingOnComplete)
            members.stopLoading();
        members.memberListView.onRefreshComplete();
        // setNoMoreData runs only when isAlreadyLoaded is false.
        if (!isAlreadyLoaded)
            members.memberListView.setNoMoreData();
    }
}
