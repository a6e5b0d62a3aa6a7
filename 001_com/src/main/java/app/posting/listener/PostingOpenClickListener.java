/*
 * Opens the full posting screen for the posting in a partner channel header's data when the header
 * is tapped, passing the posting, song and user identifiers.
 */
package app.posting.listener;

import android.view.View;

import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemPartnerChannelDetailHeader;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class PostingOpenClickListener implements View.OnClickListener {

    private final ListViewItemPartnerChannelDetailHeader.ListViewItem_PostingHeader_Data postingData;

    public PostingOpenClickListener(ListViewItemPartnerChannelDetailHeader header, ListViewItemPartnerChannelDetailHeader.ListViewItem_PostingHeader_Data postingData){
        this.postingData = postingData;
    }

    @Override
    public void onClick(View v){
        // The posting is read at click time, so a posting that replaced the original in the data
        // is the one opened.
        SNUserPosting p = this.postingData.aUserPosting;
        PostingParent.openPosting(p.mUserPostingUUID, p.mSong.mSongUUID, p.mUser.mUserUUID, true);
    }
}
