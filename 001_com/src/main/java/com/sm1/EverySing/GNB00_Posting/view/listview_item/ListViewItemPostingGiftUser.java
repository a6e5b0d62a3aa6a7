/*
 * Shows one user who gave a gift to a posting, with the gift's thumbnail and count, inside a
 * UserListPostingGift that createView builds and setData fills. Tapping the user opens that user's
 * channel. For rows flagged aIsNoHistoryPage, the tap also finishes the current activity.
 */
package com.sm1.EverySing.GNB00_Posting.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Posting.view.UserListPostingGift;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.cyrerio.everysing.server.structure.SNItemGift;
import com.cyrerio.everysing.server.structure.SNUser;

public class ListViewItemPostingGiftUser extends CMListItemViewParent<ListViewItemPostingGiftUser.ListViewItem_GiftUserData, FrameLayout>
{
    /**
     * Built in createView; setData writes to it, so createView must run first.
     */
    private UserListPostingGift mGiftUserLayout = null;

    @Override public Class<ListViewItem_GiftUserData> getDataClass() { return ListViewItem_GiftUserData.class; }

    @Override
    public void createView()
    {
        setView(new FrameLayout(getMLActivity()));
        mGiftUserLayout = new UserListPostingGift(getMLActivity());
        getView().addView(mGiftUserLayout);
    }

    @Override
    public void setData(final ListViewItem_GiftUserData pData)
    {
        if(pData != null)
        {
            // User and gift are applied separately, so a row that has only one of them still shows
            // that part.
            if(pData.aUser != null)
            {
                mGiftUserLayout.setData(null, pData.aUser, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        UserChannelParent.openUserChannel(pData.aUser.mUserUUID, true);
                        // With the flag set, finishing after the channel opens removes this page,
                        // so going back does not return to it.
                        if(pData.aIsNoHistoryPage)
                            getMLActivity().finish();
                    }
                });
            }

            // Only the gift's thumbnail URL and the count are passed to the layout.
            if(pData.aGift != null) { mGiftUserLayout.setGift(pData.aGift.mS3Key_Gift_ThumbnailImage.mCloudFrontUrl, pData.aItemCount); }
        }
    }

    /**
     * Row data. aItemCount is the count shown beside the gift thumbnail, and aIsNoHistoryPage
     * decides whether opening a channel closes this page.
     */
    public static class ListViewItem_GiftUserData extends JMStructure
    {
        public SNUser aUser = null;
        public SNItemGift aGift = null;
        public int aItemCount = 0;
        public boolean aIsNoHistoryPage = false;

        public ListViewItem_GiftUserData() {}
        public ListViewItem_GiftUserData(SNUser pUser, SNItemGift pGift, int pItemCount, boolean pIsNoHistoryPage) { aUser = pUser; aGift = pGift; aItemCount = pItemCount; aIsNoHistoryPage = pIsNoHistoryPage; }
    }
}
