/*
 * Opens a destination for the first participant in a posting's duet list, chosen by that user's
 * star type. FantasticDuo opens the partner channel, Promotion opens the posting's promotion, and
 * any other type opens that user's channel by user UUID. The feed item argument is not stored.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelFanduMain;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelPromotionMain;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownFeed;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class FeedFirstDuetClick implements View.OnClickListener {

    public final SNUserPosting posting;

    public FeedFirstDuetClick(ListViewItemTownFeed feed, SNUserPosting data) {
        posting = data;
    }

    @Override
    public void onClick(View v) {
        // A duet with no entry has no participant at index 0 to open.
        if (this.posting.mList_Duets.isEmpty()) {
            return;
        }
        // Only entry 0's star type decides the branch; e.g. a Promotion user at entry 0 leads to
        // the posting's promotion, not to that user's channel.
        if (this.posting.mList_Duets.get(0).mUser.mUserStarType == E_UserStarType.FantasticDuo) {
            PartnerChannelFanduMain.openInChannel();
        } else if (this.posting.mList_Duets.get(0).mUser.mUserStarType == E_UserStarType.Promotion) {
            // The promotion is opened by the posting's mPromotion UUID, not by anything on the
            // duet user, so mPromotion must be set for such postings.
            PartnerChannelPromotionMain.openPromotion(posting.mPromotion.mPromotionUUID, true);
        } else {
            UserChannelParent.openUserChannel(posting.mList_Duets.get(0).mUser.mUserUUID, true);
        }
    }

}
