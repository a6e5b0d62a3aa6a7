/*
 * Routes a click on the first duet participant by star type, like the plain first-duet listener,
 * with one difference. For a Promotion user, on tab 1, it first forwards the click to the feed
 * data's user listener when one is set. The promotion screen still opens afterwards. The feed item
 * argument is not stored.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelFanduMain;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelPromotionMain;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownFeed;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.core.ContentStack;

public class FeedFirstDuetPromoClick implements View.OnClickListener {

    public final SNUserPosting posting;
    public final ListViewItemTownFeed.ListViewItem_TownFeed_Data data;

    public FeedFirstDuetPromoClick(ListViewItemTownFeed feed, SNUserPosting posting, ListViewItemTownFeed.ListViewItem_TownFeed_Data data) {
        this.posting = posting;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // Requires mList_Duets to hold at least one entry, since entry 0 is read here without a
        // size check.
        if (this.posting.mList_Duets.get(0).mUser.mUserStarType == E_UserStarType.FantasticDuo) {
            PartnerChannelFanduMain.openInChannel();
        } else if (this.posting.mList_Duets.get(0).mUser.mUserStarType == E_UserStarType.Promotion) {
            // The forward happens only when currentTab is 1 and aUserListener is non-null. It
            // receives the same clicked view, and the openPromotion call below runs in every
            // Promotion case either way.
            if (ContentStack.currentTab == 1) {
                if (data.aUserListener != null) {
                    data.aUserListener.onClick(v);
                }
            }
            PartnerChannelPromotionMain.openPromotion(posting.mPromotion.mPromotionUUID, true);
        } else {
            UserChannelParent.openUserChannel(posting.mList_Duets.get(0).mUser.mUserUUID, true);
        }
    }

}
