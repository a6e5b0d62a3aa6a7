/*
 * Routes a tap on a town feed item. A promotion feed opens the promotion detail if the row data
 * carries a promotion presenter, or else the fandu detail if it carries a fandu presenter. Any
 * other tap opens the posting, but only when the posting reports itself available.
 */
package app.town.listener;

import android.view.View;

import app.core.ContentStack;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelFanduDetail;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelPromotionDetail;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownFeed;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class TownFeedItemClickListener implements View.OnClickListener {
    public final ListViewItemTownFeed feed;
    public final ListViewItemTownFeed.ListViewItem_TownFeed_Data data;
    public final SNUserPosting posting;

    public TownFeedItemClickListener(ListViewItemTownFeed feed, ListViewItemTownFeed.ListViewItem_TownFeed_Data data, SNUserPosting posting) {
        this.feed = feed;
        this.data = data;
        this.posting = posting;
    }

    @Override
    public void onClick(View view) {
        // The promotion presenter is checked first, so a row carrying both presenters opens the
        // promotion detail.
        if (this.feed.aIsPromotion && this.data.aPromotionPresenter != null) {
            ContentStack.openContent(new PartnerChannelPromotionDetail(this.posting, this.data.aPromotionPresenter));
        } else if (this.feed.aIsPromotion && this.data.aFanduPresenter != null) {
            ContentStack.openContent(new PartnerChannelFanduDetail(this.posting, this.data.aFanduPresenter));
        } else {
            if (this.posting.isAvailable()) {
                // On tab 1, the row's own item listener is also called with the same view before
                // the posting opens.
                if (ContentStack.currentTab == 1 && this.data.aItemListener != null) {
                    this.data.aItemListener.onClick(view);
                }

                // The posting, song and user UUIDs all come from the tapped posting; the final
                // true is passed as given.
                PostingParent.openPosting(this.posting.mUserPostingUUID, this.posting.mSong.mSongUUID, this.posting.mUser.mUserUUID, true);
            }
        }
    }
}
