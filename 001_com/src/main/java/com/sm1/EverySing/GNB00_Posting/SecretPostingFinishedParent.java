/*
 * Shared base for finished solo and duet secret postings; subclasses supply the posting through
 * getUserPosting and the form through isDuet. It uses ListViewItemSoloAndDuetSecretPostingHeader
 * both for the header view and for the header row data. Across pause and resume it detaches and
 * reattaches the shared player on the header's playerView. Its lockControls replaces the parent's
 * version entirely, so the player-release and controls-registration steps there do not run for
 * these pages.
 */
package com.sm1.EverySing.GNB00_Posting;

import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemSoloAndDuetSecretPostingHeader;

public abstract class SecretPostingFinishedParent extends SecretPostingParent {
    public ListViewItemSoloAndDuetSecretPostingHeader headerItem = null;

    @Override
    public void lockControls() {
        // Only reattaches the player to the cached header; on the first call after creation
        // headerItem is still null and nothing happens.
        if (headerItem != null) {
            headerItem.aManagerPlayer.attachPlayer(headerItem.playerView);
        }
    }

    @Override
    public void on0Create() {
        super.on0Create();
    }

    @Override
    public void on3Resume() {
        super.on3Resume();

        if (headerItem != null) {
            headerItem.aManagerPlayer.attachPlayer(headerItem.playerView);
        }
    }

    @Override
    public void on7Pause() {
        super.on7Pause();

        // Caches the first header row that has a live view; if none is found, a header cached on
        // an earlier pause is kept.
        for (int i = 0; i < pullListView.getItemCount(); i++) {
            Object obj = pullListView.getItem(i);
            if (obj instanceof ListViewItemSoloAndDuetSecretPostingHeader.ListViewItem_PostingHeader_Data) {
                if (pullListView.getView(i, true) != null) {
                    headerItem = (ListViewItemSoloAndDuetSecretPostingHeader) CMListItemViewParent.getContainer(pullListView.getView(i, true));
                    break;
                }
            }
        }

        if (headerItem != null) {
            headerItem.aManagerPlayer.pausePlayer(headerItem.playerView);
        }
    }

    public abstract boolean isDuet();

    @Override
    public void addHeaderView() {
        // isDuet is passed through, so one header class serves both the solo and the duet
        // subclass.
        pullListView.addCMListItem(new ListViewItemSoloAndDuetSecretPostingHeader(this, getUserPosting(), isDuet(), aManagerPlayer));
    }

    @Override
    public void addHeaderData() {
        pullListView.addItem(new ListViewItemSoloAndDuetSecretPostingHeader.ListViewItem_PostingHeader_Data(getUserPosting().mSong, getUserPosting()));
    }
}
