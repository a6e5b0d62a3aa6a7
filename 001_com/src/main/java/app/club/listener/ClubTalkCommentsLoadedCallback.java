/*
 * Fills the talk detail list with the presenter's talk comments once they load. It then always
 * stops loading, and it marks the list as having no more data when the data was not already
 * loaded.
 */
package app.club.listener;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB04_Town.ClubTalkDetail;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewitemClubCommentTimeline;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNClubTalkComment;

import app.network.callback.LoadingCallback;

public class ClubTalkCommentsLoadedCallback extends LoadingCallback {

    public final ClubTalkDetail detail;

    public ClubTalkCommentsLoadedCallback(ClubTalkDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onComplete(boolean isAlreadyLoaded, MLContent_Loading contentLoading) {
        JMVector<SNClubTalkComment> talkCommentList = detail.aClubInfoPresenter.talkComments;
        detail.listView.gettingStart();
        // Each comment row gets its position in the vector and the detail screen's content, e.g.
        // the first comment gets index 0.
        for (int i = 0; i < talkCommentList.size(); i++) {
            SNClubTalkComment talkComment = talkCommentList.get(i);
            ListViewitemClubCommentTimeline.ListViewItem_Comment_Data listViewItem = new ListViewitemClubCommentTimeline
                    .ListViewItem_Comment_Data(talkComment, i, detail.getMLContent());
            detail.listView.addItem(listViewItem);
        }
        detail.listView.gettingEnd();
        // Loading is stopped on every completion, even when there are no comments.
        detail.stopLoading();

        // setNoMoreData runs only when isAlreadyLoaded is false.
        if (!isAlreadyLoaded)
            detail.listView.setNoMoreData();
    }
}
