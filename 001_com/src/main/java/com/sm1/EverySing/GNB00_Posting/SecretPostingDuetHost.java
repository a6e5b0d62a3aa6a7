/*
 * Secret-posting page for a duet part posting, the case openPosting routes E_DuetType.Part to. It
 * supplies its own header item, ListViewItemDuetHostSecretPostingHeader, built from the posting,
 * its song and the shared player manager. It keeps the player attached to that header's
 * playerContainer across pause and resume. lockControls is inherited unchanged from
 * SecretPostingParent.
 */
package com.sm1.EverySing.GNB00_Posting;

import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemDuetHostSecretPostingHeader;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class SecretPostingDuetHost extends SecretPostingParent {
    /**
     * Header view cached on pause; it stays null until a pause finds a header row with a live
     * view.
     */
    public ListViewItemDuetHostSecretPostingHeader headerItem = null;
    public SNUserPosting aUserPosting = null;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    public SecretPostingDuetHost() {

    }

    public SecretPostingDuetHost(SNUserPosting userPosting) {
        aUserPosting = userPosting;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void on0Create() {
        super.on0Create();
    }

    @Override
    public void on7Pause() {
        super.on7Pause();

        // Scans the rows for the first one whose data is header data and whose view exists, takes
        // its container and stops. If no such row has a view, the header cached on an earlier
        // pause is kept.
        for (int i=0; i < pullListView.getItemCount(); i++) {
            Object obj = pullListView.getItem(i);
            if (obj instanceof ListViewItemDuetHostSecretPostingHeader.ListViewItem_PostingHeader_Data) {
                if (pullListView.getView(i, true) != null) {
                    headerItem = (ListViewItemDuetHostSecretPostingHeader) CMListItemViewParent.getContainer(pullListView.getView(i, true));
                    break;
                }
            }
        }

        if (headerItem != null) {
            headerItem.aManagerPlayer.pausePlayer(headerItem.playerContainer);
        }
    }

    @Override
    public void on3Resume() {
        super.on3Resume();

        // Runs after super.on3Resume has rebuilt the list, and reattaches the player to the
        // container cached on the last pause.
        if (headerItem != null) {
            headerItem.aManagerPlayer.attachPlayer(headerItem.playerContainer);
        }
    }

    @Override
    public SNUserPosting getUserPosting() {
        return aUserPosting;
    }

    @Override
    public void addHeaderData() {
        // The header row carries the posting's song and the posting itself, so aUserPosting must
        // be non-null by the first resume.
        pullListView.addItem(new ListViewItemDuetHostSecretPostingHeader.ListViewItem_PostingHeader_Data(aUserPosting.mSong, aUserPosting));
    }

    @Override
    public void addHeaderView() {
        pullListView.addCMListItem(new ListViewItemDuetHostSecretPostingHeader(this, aUserPosting, aManagerPlayer));
    }
}
