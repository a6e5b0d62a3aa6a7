/*
 * Starts the sing-option flow for a posting shown in a partner channel header. Postings whose duet
 * type is Part first go through an email verification requirement, and their sing options open
 * only from its completion callback; all other postings open them directly.
 */
package app.posting.listener;

import android.view.View;

import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemPartnerChannelDetailHeader;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class PostingSingClickListener implements View.OnClickListener {

    private final ListViewItemPartnerChannelDetailHeader header;
    private final ListViewItemPartnerChannelDetailHeader.ListViewItem_PostingHeader_Data postingData;

    public PostingSingClickListener(ListViewItemPartnerChannelDetailHeader header, ListViewItemPartnerChannelDetailHeader.ListViewItem_PostingHeader_Data postingData){
        this.header = header;
        this.postingData = postingData;
    }

    @Override
    public void onClick(View v){
        // The duet type comes from the header's own posting, while the song and posting passed on
        // come from the data object.
        if (this.header.aUserPosting.mDuetType == E_DuetType.Part) {
            Manager_User.requireEmailVerified(new Manager_User.UserCallback() {
                @Override
                public void onComplete2() {
                    SNUserPosting p = postingData.aUserPosting;
                    // This runs later from the callback and reads both fields through this
                    // listener at that time.
                    Manager_Singing.openSingOption(header.getMLContent(), p.mSong, p);
                }
            });
        }else{
            SNUserPosting p = this.postingData.aUserPosting;
            Manager_Singing.openSingOption(this.header.getMLContent(), p.mSong, p);
        }
    }
}
