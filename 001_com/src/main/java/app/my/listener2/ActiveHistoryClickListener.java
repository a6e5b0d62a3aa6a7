/*
 * Click listener bound to one row of the activity history. It stores the row and its data, and on
 * click hands the posting UUID from the row's history entry to PostingParent.
 */
package app.my.listener2;

import android.view.View;

import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyActiveHistory;

/**
 * Opens the posting that an activity-history row is about (a comment or like on it).
 */
public class ActiveHistoryClickListener implements View.OnClickListener {
    public final ListViewItemMyActiveHistory row;
    public final ListViewItemMyActiveHistory.ListViewItem_ActiveHistory_Data data;

    public ActiveHistoryClickListener(ListViewItemMyActiveHistory row, ListViewItemMyActiveHistory.ListViewItem_ActiveHistory_Data data) {
        this.row = row;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // A missing history entry, or a UUID of zero or below, means there is no posting to open,
        // so the click is dropped before PostingParent is asked.
        if (data.aUserHistory == null || data.aUserHistory.mUserPostingUUID <= 0L) return;
        PostingParent.openPostingByUUID(data.aUserHistory.mUserPostingUUID, false);
    }
}
