/*
 * Handles a click on the second duet participant, at index 1, using the same star-type routing as
 * the first-duet listener. FantasticDuo opens the partner channel, Promotion opens the posting's
 * promotion, and other types open that user's channel. The feed item argument is not stored.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelFanduMain;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelPromotionMain;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownFeed;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class FeedSecondDuetClick implements View.OnClickListener {

    public final SNUserPosting posting;

    public FeedSecondDuetClick(ListViewItemTownFeed feed, SNUserPosting data) {
        posting = data;
    }

    @Override
    public void onClick(View v) {
        // A duet with no second entry has no participant at index 1 to open.
        if (this.posting.mList_Duets.size() < 2) {
            return;
        }
        // For example, a list of two whose entry 1 is a FantasticDuo user opens the partner
        // channel, while a list of one has already returned above with no navigation.
        if (this.posting.mList_Duets.get(1).mUser.mUserStarType == E_UserStarType.FantasticDuo) {
            PartnerChannelFanduMain.openInChannel();
        } else if (this.posting.mList_Duets.get(1).mUser.mUserStarType == E_UserStarType.Promotion) {
            // The promotion UUID comes from the posting, not from the duet user at index 1.
            PartnerChannelPromotionMain.openPromotion(posting.mPromotion.mPromotionUUID, true);
        } else {
            UserChannelParent.openUserChannel(posting.mList_Duets.get(1).mUser.mUserUUID, true);
        }
    }

}
