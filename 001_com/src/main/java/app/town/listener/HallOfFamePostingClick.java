/*
 * Opens a hall-of-fame posting by its UUID when clicked; only the posting is stored, not the
 * hall-of-fame item argument.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownHallOfFame;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class HallOfFamePostingClick implements View.OnClickListener {

    public final SNUserPosting posting;

    public HallOfFamePostingClick(ListViewItemTownHallOfFame hallOfFame, SNUserPosting data) {
        posting = data;
    }

    @Override
    public void onClick(View v) {
        // Passes the inner mUUID of mUserPostingUUID, with true as the second argument as in the
        // feed listeners' open calls.
        PostingParent.openPostingByUUID(posting.mUserPostingUUID.mUUID, true);
    }

}
