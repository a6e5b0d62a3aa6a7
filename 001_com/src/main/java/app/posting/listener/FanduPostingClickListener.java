/*
 * Opens the posting held by a list item when it is tapped, but only while the posting reports
 * itself available; otherwise the tap is ignored.
 */
package app.posting.listener;

import android.view.View;

import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemPostingFandu;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class FanduPostingClickListener implements View.OnClickListener {

    private final SNUserPosting posting;

    /**
     * The list item argument is not kept; only the posting is stored.
     */
    public FanduPostingClickListener(ListViewItemPostingFandu v, SNUserPosting posting){
        this.posting = posting;
    }

    @Override
    public void onClick(View v){
        if(this.posting.isAvailable()){

            SNUserPosting p = this.posting;
            PostingParent.openPosting(p.mUserPostingUUID, p.mSong.mSongUUID, p.mUser.mUserUUID, true);
        }
    }
}
