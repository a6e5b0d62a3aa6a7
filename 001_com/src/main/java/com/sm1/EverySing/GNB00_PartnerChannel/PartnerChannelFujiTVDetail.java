/*
 * Shows a detail screen made of a banner row, a video header row and a tabbed postings row, backed
 * by a FujiPresenter created in on0Create. reloadContents empties the presenter's two posting
 * lists and requests channel info again, and updateMoreDataState picks the paging flag for the
 * visible tab. The screen registers itself as the player's hybridControls, so the PlayerControls
 * methods here lock list scrolling, toggle the banner and switch the default views, navigation bar
 * and background. Resume, pause, back and destroy are all passed to the one Manager_Player, so
 * playback follows the screen lifecycle.
 */
package com.sm1.EverySing.GNB00_PartnerChannel;

import android.graphics.Color;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.FujiPresenter;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemFujiBanner;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemFujiDetailPostingsLayout;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemFujiVideoHeader;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.cyrerio.everysing.server.message.JMM_ZZ_Fuji_Channel_Get_Information;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;
import partner.channel.FujiDetailCallback;
import app.membership.apply.callback.ApplyFormListener;
import d.n.a.p.e0.player.controls.PlayerControls;
import app.analytics.TabContentManager;

import java.util.List;

public class PartnerChannelFujiTVDetail extends PartnerChannelDetailParent implements PlayerControls {

    /**
     * Created in the constructor, so it exists before on0Create hands it to the video header row.
     */
    public Manager_Player aManagerPlayer = null;
    /**
     * showSettings and hideControls flip its visibility flag, and both require it to be set.
     */
    public ListViewItemFujiBanner.ListViewItem_Banner_Data bannerData = null;
    public ListViewItemFujiDetailPostingsLayout postingsLayout = null;
    /**
     * Found by the list scan in on7Pause; it stays null until the first pause, so on3Resume and
     * lockControls skip the reattach before then.
     */
    public ListViewItemFujiVideoHeader videoHeader = null;

    /**
     * Handed to the postings row in on0Create, so it takes effect only if assigned before
     * creation.
     */
    public SNUserPosting aUserPosting = null;
    /**
     * Created in on0Create, so reloadContents and updateMoreDataState must not run before it.
     */
    public FujiPresenter mFujiPresenter = null;

    public PartnerChannelFujiTVDetail() {
        this.aManagerPlayer = new Manager_Player();

        // The global task bar is dismissed as soon as the screen is constructed.
        TabContentManager.getInstance().dismissTaskBar();
    }

    @Override
    public void reloadContents() {
        // Flags and lists are cleared first, so the postings row sees empty data while the request
        // is out.
        mFujiPresenter.hasMorePopularPostings = false;
        mFujiPresenter.hasMorePostings = false;
        mFujiPresenter.popularPostings.clear();
        mFujiPresenter.postings.clear();
        this.listView.clear();
        startLoading();
        LoadingCallback callback = new FujiDetailCallback(this, true);
        // When offline, the callback gets NETWORK_DISABLE at once and no request is built, so
        // channelInfoRequest keeps its previous value.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
        } else {
            // The request is stored on the presenter before it starts, and
            // InformationResultListener reports to the same callback.
            mFujiPresenter.channelInfoRequest = new JMM_ZZ_Fuji_Channel_Get_Information();
            Tool_App.createRequest(mFujiPresenter.channelInfoRequest)
                    .setResultListener(new FujiPresenter.InformationResultListener(mFujiPresenter, callback)).start();
        }
    }

    @Override
    public void updateMoreDataState() {
        if (currentTab == 0) {
            if (mFujiPresenter.hasMorePopularPostings) {
                listView.setHasMoreData();
            } else {
                listView.setNoMoreData();
            }
        } else if (currentTab == 1) {
            if (mFujiPresenter.hasMorePostings) {
                listView.setHasMoreData();
            } else {
                listView.setNoMoreData();
            }

        }
    }

    @Override
    public boolean bindTabItemView(Object aListItem, View aListItemView) {
        // Only the postings row counts as the tab row; every other row returns false.
        if (aListItem instanceof ListViewItemFujiDetailPostingsLayout.ListViewItem_FujiDetailPostings_Data) {
            this.postingsLayout = (ListViewItemFujiDetailPostingsLayout) CMListItemViewParent.getContainer(aListItemView);
            return true;
        }
        return false;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        mFujiPresenter = new FujiPresenter();

        // Setting hybridControls to this routes the player's control events back into this
        // screen's PlayerControls methods.
        aManagerPlayer.content = this.getMLContent();
        aManagerPlayer.hybridControls = this;

        // Rows are added in the order banner, video header, postings, so the tabbed postings sit
        // below the player.
        this.listView.addCMListItem(new ListViewItemFujiBanner());

        this.listView.addCMListItem(new ListViewItemFujiVideoHeader(this.aManagerPlayer));
        this.listView.addCMListItem(new ListViewItemFujiDetailPostingsLayout(aUserPosting, mFujiPresenter, tabCount, currentTab, getTabTitles(), this));
    }

    @Override
    public void on3Resume() {
        super.on3Resume();

        // The TabContentManager player is paused before this screen's own player resumes.
        TabContentManager.getInstance().pausePlayer();

        // The player view is reattached only if an earlier on7Pause has found the header row.
        if (videoHeader != null){
            videoHeader.aManagerPlayer.attachPlayer(videoHeader.playerView);
            this.listView.notifyDataSetChanged();
        }

        aManagerPlayer.resume();
    }

    @Override
    public void on7Pause() {
        super.on7Pause();

        // Stops at the first video header row for which getView(index, true) returns a view, then
        // takes that row's container.
        for (int index = 0; index < this.listView.getItemCount(); ++index) {
            Object aListItem = this.listView.getItem(index);

            if (aListItem instanceof ListViewItemFujiVideoHeader.ListViewItem_PostingHeader_Data) {
                View aListItemView = this.listView.getView(index, true);

                if (aListItemView != null) {
                    videoHeader = (ListViewItemFujiVideoHeader) CMListItemViewParent.getContainer(this.listView.getView(index));
                    break;
                }
            }
        }

        // If no header was found, now or on an earlier pause, only the player itself is paused.
        if (videoHeader != null) {
            videoHeader.aManagerPlayer.pausePlayer(videoHeader.playerView);
        }

        aManagerPlayer.pause();
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
        // Both player calls run after super.on9Destroy, so the base teardown happens first.
        aManagerPlayer.handleBackPressed();
        aManagerPlayer.releasePlayer(false);
    }


    @Override
    public boolean onPressed_Back() {
        // The player's back handling always runs, but the value returned is the base class's.
        aManagerPlayer.handleBackPressed();
        return super.onPressed_Back();
    }

    @Override
    public void onControlsPaused() {
        // List scrolling is off while the controls are paused; onControlsOpened turns it back on.
        listView.getPullListView().setScrollEnable(false);
    }

    @Override
    public void onControlsOpened() {
        listView.getPullListView().setScrollEnable(true);
    }

    @Override
    public void showSettings() {
        // Hides the banner row; hideControls shows it again, and each call redraws the list.
        this.bannerData.aIsVisible = false;
        this.listView.notifyDataSetChanged();
    }

    @Override
    public void hideControls() {
        this.bannerData.aIsVisible = true;
        this.listView.notifyDataSetChanged();
    }

    @Override
    public void enableControls() {
        // Restores the default views and navigation bar and clears the background; showControls
        // does the reverse with a black background.
        super.showDefaultViews();
        aIsShowGNB = true;
        C00Root_View.sMainInstance.updateGnbVisibility();
        getRoot().setBackground(null);
    }

    @Override
    public void showControls() {
        super.hideDefaultViews();
        aIsShowGNB = false;
        C00Root_View.sMainInstance.updateGnbVisibility();
        getRoot().setBackgroundColor(Color.BLACK);
    }

    @Override
    public void lockControls() {
        // Repeats the reattach-and-resume steps of on3Resume.
        if (this.videoHeader != null) {
            this.videoHeader.aManagerPlayer.attachPlayer(this.videoHeader.playerView);
            this.listView.notifyDataSetChanged();
        }

        aManagerPlayer.resume();
    }

    @Override
    public void selectPage(int tab) {
        // The tab index is ignored; every page selection scrolls to the same tab target.
        listView.scrollToItemTopPosition(scrollTargetPosition);
    }
    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public String[] getTabTitles() {
        String[] arrayTitles = new String[]{LSA2.Town.Posting_List1.get(), LSA2.Town.Posting_List2.get()};
        return arrayTitles;
    }

    @Override
    public ApplyFormListener getPresenter() {
        // Null until bindTabItemView captures the postings row.
        return postingsLayout;
    }

    @Override
    public List<View> getControlViews() {
        return null;
    }
}
