/*
 * Handles a club song upload list reply for the list chosen at construction. On success the reply
 * list replaces one of the presenter's four song lists. The matching more-pages flag is set from
 * the reply's no-more flag, which also decides onComplete's first argument. On failure the
 * callback gets NO_DATA and no list or flag changes.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_Club_SongUpload_Get_List;

import app.network.callback.LoadingCallback;

/**
 * firstPage and popular pick one of four song lists and its own hasMore flag, apart from the
 * flags loadUserPostings sets.
 */
public class SongUploadListCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final boolean firstPage;
    public final boolean popular;
    public final LoadingCallback callback;

    public SongUploadListCallback(ClubInfoPresenter presenter, boolean firstPage, boolean popular, LoadingCallback callback) {
        this.presenter = presenter;
        this.firstPage = firstPage;
        this.popular = popular;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_SongUpload_Get_List reply = (JMM_Club_SongUpload_Get_List) iJMM;
        if (reply.isSuccess()) {
            // Each reply replaces the selected list. For example firstPage true with popular false
            // fills firstPageSongUploadsLatest and sets hasMoreFirstPageSongUploadsLatest.
            if (firstPage && popular) {
                // The two first-page song lists start as null in the presenter, so until a reply
                // for one of them arrives, readers see null rather than an empty list.
                presenter.firstPageSongUploadsPopular = reply.Reply_List_Songs;
            }
            if (firstPage && !popular) {
                presenter.firstPageSongUploadsLatest = reply.Reply_List_Songs;
            }
            if (!firstPage && popular) {
                presenter.songUploadsPopular = reply.Reply_List_Songs;
            }
            if (!firstPage && !popular) {
                presenter.songUploadsLatest = reply.Reply_List_Songs;
            }
            // Each branch sets only the flag of the selected list, so the other three flags keep
            // the values left by earlier replies.
            if (reply.isNoMoreList()) {
                if (firstPage && popular) {
                    presenter.hasMoreFirstPageSongUploadsPopular = false;
                }
                if (firstPage && !popular) {
                    presenter.hasMoreFirstPageSongUploadsLatest = false;
                }
                if (!firstPage && popular) {
                    presenter.hasMoreSongUploadsPopular = false;
                }
                if (!firstPage && !popular) {
                    presenter.hasMoreSongUploadsLatest = false;
                }
                callback.onComplete(false, presenter.loading);
            } else {
                if (firstPage && popular) {
                    presenter.hasMoreFirstPageSongUploadsPopular = true;
                }
                if (firstPage && !popular) {
                    presenter.hasMoreFirstPageSongUploadsLatest = true;
                }
                if (!firstPage && popular) {
                    presenter.hasMoreSongUploadsPopular = true;
                }
                if (!firstPage && !popular) {
                    presenter.hasMoreSongUploadsLatest = true;
                }
                // The first argument is true only when the reply did not report the end of the
                // list, matching the flag just set to true above.
                callback.onComplete(true, presenter.loading);
            }
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
