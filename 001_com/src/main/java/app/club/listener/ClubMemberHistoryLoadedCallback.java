/*
 * Fills the club member history list once the member load finishes, with one row per member in the
 * presenter's vector, each given the presenter's leaderUUID. It then may stop the loading
 * indicator and ends the pull refresh. It also stores the current time as the last member read
 * time in preferences and marks the list as having no more data when it was not already loaded.
 */
package app.club.listener;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB04_Town.ClubMainMemberList;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubManageHistory1Line;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNClubMember;

import app.network.callback.LoadingCallback;

public class ClubMemberHistoryLoadedCallback extends LoadingCallback {

    public final ClubMainMemberList list;
    public final boolean stopLoadingOnComplete;

    public ClubMemberHistoryLoadedCallback(ClubMainMemberList list, boolean stopLoadingOnComplete) {
        this.list = list;
        this.stopLoadingOnComplete = stopLoadingOnComplete;
    }

    @Override
    public void onComplete(boolean isAlreadyLoaded, MLContent_Loading contentLoading) {
        JMVector<SNClubMember> members = list.aClubInfoPresenter.members;

        list.memberListView.gettingStart();
        // Rows follow the vector's order. An empty vector still brackets the list, with no rows
        // added.
        for (int i = 0; i < members.size(); i++) {
            SNClubMember clubMember = members.get(i);
            ListViewItemClubManageHistory1Line.ListViewItem_ClubManagerHistory_Data listViewItem =
                    new ListViewItemClubManageHistory1Line.ListViewItem_ClubManagerHistory_Data(
                            clubMember, list.aClubInfoPresenter.leaderUUID);
            list.memberListView.addItem(listViewItem);
        }
        list.memberListView.gettingEnd();

        // stopLoadingOnComplete, fixed at construction, decides whether this callback also ends
        // the loading indicator.
        if (stopLoadingOnComplete)
            list.stopLoading();
        list.memberListView.onRefreshComplete();
        // The read timestamp is written on every completion, including when the list is empty.
        Manager_Pref.CZZ_Club_Member_UnRead_Last_Call_Time.set(JMDate.getCurrentTime());
        // setNoMoreData runs only when isAlreadyLoaded is false.
        if (!isAlreadyLoaded)
            list.memberListView.setNoMoreData();
    }
}
