/*
 * Opens a destination for a posting's own author, chosen by star type. A FantasticDuo author opens
 * the partner channel, a Promotion author opens the posting's promotion by UUID, and any other
 * star type opens the author's user channel by user UUID.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelFanduMain;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelPromotionMain;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownFeed;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class FeedPostingUserClick implements View.OnClickListener {

    public final SNUserPosting posting;

    public FeedPostingUserClick(ListViewItemTownFeed feed, SNUserPosting data) {
        posting = data;
    }

    @Override
    public void onClick(View v) {
        // The branch depends on posting.mUser, the posting's author, not on any duet entry.
        if (this.posting.mUser.mUserStarType == E_UserStarType.FantasticDuo) {
            PartnerChannelFanduMain.openInChannel();
        } else if (this.posting.mUser.mUserStarType == E_UserStarType.Promotion) {
            // For Promotion authors the promotion comes from posting.mPromotion, so that field
            // must be set for such postings.
            PartnerChannelPromotionMain.openPromotion(posting.mPromotion.mPromotionUUID, true);
        } else {
            UserChannelParent.openUserChannel(posting.mUser.mUserUUID, true);
        }
    }
}
