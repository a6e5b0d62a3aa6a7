/*
 * Shared screen logic for finished solo and duet postings: a subclass answers isSolo, and a
 * posting header, its player and a comment timeline are built from that answer. Header data is
 * created once from the presenter, and on later loads only its song and posting are refreshed.
 * Posting, song and block state are read through getters such as getPosting and isBlocked, so
 * subclasses decide where those values come from. Pausing records the header so that resume and
 * lockControls can reattach its player.
 */
package com.sm1.EverySing.GNB00_Posting;

import android.view.View;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemSoloAndDuetPostingHeader;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewitemPostingCommentTimeline;
import com.cyrerio.everysing.server.structure.SNCoinInfo;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;

public abstract class PostingFinishedParent extends PostingParent {

    public abstract boolean isSolo();


    @Override
    public void initListHeader() {

        // isSolo() and isBlocked() are evaluated once here and passed to the header as values at
        // creation time.
        soloAndDuetHeader = new ListViewItemSoloAndDuetPostingHeader(this,presenter, isSolo(), aManagerPlayer, isBlocked(), this.getMLActivity(), this.getMLContent());
        soloAndDuetHeader.createView();
        soloAndDuetHeader.likeView.setOnClickShare(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPosting() is called at click time, so the copied link follows whatever
                // posting the subclass returns then.
                copyPostingLink(getMLActivity(), getPosting());
            }
        });
        if (mHeaderDataSoloAndDuetPosting == null) {
            mHeaderDataSoloAndDuetPosting = new ListViewItemSoloAndDuetPostingHeader.ListViewItem_PostingHeader_Data(presenter.song, presenter.posting, presenter.contest, presenter.contestBanner, presenter.donations, presenter.ranking, presenter.score);
        } else {
            mHeaderDataSoloAndDuetPosting.aSong = presenter.song;
            mHeaderDataSoloAndDuetPosting.aUserPosting = presenter.posting;
        }

        soloAndDuetHeader.setData(mHeaderDataSoloAndDuetPosting);

        videoContainer.addView(soloAndDuetHeader.playerHandle);

        headerHeight = soloAndDuetHeader.aManagerPlayer.getVideoHeight();
        // Gives a 16:9 height as width × 9 / 16 with integer division; for example, a width of 720
        // gives 405.
        videoHeight = soloAndDuetHeader.aManagerPlayer.getVideoWidth() * 9 / 16;
        contentContainer.addView(soloAndDuetHeader.getControlLayout());
        contentContainer.addView(listContainer);
    }

    @Override
    public void lockControls() {
        // postingHeader is set only by on7Pause, so before the first pause this does nothing.
        if (postingHeader != null) {
            postingHeader.aManagerPlayer.attachPlayer(postingHeader.playerHandle);
        }
    }

    @Override
    public void onLoadStart() {
        if (mHeaderDataSoloAndDuetPosting == null) {
            mHeaderDataSoloAndDuetPosting = new ListViewItemSoloAndDuetPostingHeader.ListViewItem_PostingHeader_Data(presenter.song, presenter.posting, presenter.contest, presenter.contestBanner, presenter.donations, presenter.ranking, presenter.score);
        } else {
            mHeaderDataSoloAndDuetPosting.aSong = presenter.song;
            mHeaderDataSoloAndDuetPosting.aUserPosting = presenter.posting;
        }

        soloAndDuetHeader.setData(mHeaderDataSoloAndDuetPosting);
    }

    @Override
    public void onLoadComplete(boolean isClear) {
        presenter.loadComments(isClear, this);
    }

    @Override
    public void prepareListHeader() {
        // No setData follows, so the header view is not redrawn here.
        if (mHeaderDataSoloAndDuetPosting != null) {
            mHeaderDataSoloAndDuetPosting.aSong = getSong();
        }
    }

    @Override
    public void on0Create() {
        SNCoinInfo result = new SNCoinInfo();
        JMVector<Object> packs = new JMVector<>();

        super.on0Create();
    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        if (postingHeader != null) {
            postingHeader.aManagerPlayer.attachPlayer(postingHeader.playerHandle);
        }
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
        postingHeader = soloAndDuetHeader;
        if (postingHeader != null) {
            postingHeader.aManagerPlayer.pausePlayer(postingHeader.playerHandle);
        }
    }

    public ListViewItemSoloAndDuetPostingHeader postingHeader = null;

    @Override
    public void clearListHeader() {
        if (mHeaderDataSoloAndDuetPosting != null) {
            mHeaderDataSoloAndDuetPosting.aUserPosting = getPosting();
        }
    }

    @Override
    public void onCommentsLoaded(boolean isClear, long aNow, JMVector<SNUserPostingComment> aPostingComments) {
        int total = aPostingComments.size();
        // The presenter already holds this page, so the page offset is what came before it.
        int curr = presenter.comments.size() - total;

        // Example: if the first page of 15 leaves the presenter holding 15 comments, curr is 0 and
        // the indices run from 0 to 14.
        for (int i = 0; i < total; i++) {
            ListViewitemPostingCommentTimeline lv = new ListViewitemPostingCommentTimeline(PostingFinishedParent.this, presenter, this.getMLActivity(), this.getMLContent());
            lv.createView();
            // isBlocked() is asked for each comment, so each item gets the subclass's value at
            // load time.
            lv.setData(new ListViewitemPostingCommentTimeline.ListViewItem_Comment_Data(aNow, aPostingComments.get(i), curr + i, isBlocked()));
            listContainer.addView(lv.getView());
        }

        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }

        stopLoading();
    }

    @Override
    public void onCommentsEmpty(){
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }

        stopLoading();
    }
}
