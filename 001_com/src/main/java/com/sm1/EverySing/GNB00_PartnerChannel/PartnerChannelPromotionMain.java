/*
 * Hosts a promotion's channel page: a banner, an optional video header and a two-tab content
 * layout, all fed by one PromotionPresenter. The static openers show a loading dialog, load the
 * promotion and only then open this screen with the filled presenter. The constructor therefore
 * expects presenter.promotion to be set already. The screen also acts as the player's controls
 * callback: it switches the page between a plain look and a black, navigation-free look, and it
 * turns list scrolling on or off. Lifecycle methods pause, resume and release the shared
 * Manager_Player and re-attach the video header's player view.
 */
package com.sm1.EverySing.GNB00_PartnerChannel;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.PromotionPresenter;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemPromotionContentLayout;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemPromotionVideoHeader;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB05_My.EventMain;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.cyrerio.everysing.server.message.JMM_Promotion_Get_Information;
import com.cyrerio.everysing.server.structure.SNPromotion;
import com.cyrerio.everysing.server.structure.Tool_Common;

import app.network.callback.LoadingCallback;
import partner.channel.PromotionLaunchCallback;
import partner.channel.PromotionRefreshCallback;
import app.membership.apply.callback.ApplyFormListener;
import app.core.ContentStack;
import d.n.a.p.e0.player.controls.PlayerControls;
import app.analytics.AnalyticsEvents;
import app.analytics.TabContentManager;

import java.util.List;

public class PartnerChannelPromotionMain extends PartnerChannelParent implements PlayerControls {
    /**
     * Created in the presenter constructor and shared with the video header item; on0Create gives
     * it the content and this screen as its hybrid controls.
     */
    public Manager_Player aManagerPlayer = null;

    public ListViewItemPromotionContentLayout contentLayout = null;
    public ListViewItemPromotionVideoHeader videoHeader = null;

    // tab content variables
    public PromotionPresenter aPromotionPresenter = null;
    /**
     * Copied from the presenter at construction so a reload can ask for the same promotion after
     * the presenter's state has been replaced.
     */
    public long aPromotionUUID = 0;
    public int tabCount = 2;

    public PartnerChannelPromotionMain() {
    }

    /**
     * The UUID is passed straight to loadPromotion. The screen is created only in onComplete,
     * after the presenter is loaded. isStack picks between pushing it on the content stack and
     * starting it as a new activity. The dialog is dismissed on both success and failure.
     */
    public static void openPromotion(long partnerChannelUUID, boolean isStack) {
        DialogPageLoading dialog = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
        dialog.show();

        PromotionPresenter presenter = new PromotionPresenter();
        presenter.loadPromotion(partnerChannelUUID, new LoadingCallback() {
            @Override
            public void onComplete(boolean isInstanceAlive, MLContent_Loading content) {
                if (isStack) {
                    ContentStack.openContent(new PartnerChannelPromotionMain(presenter));
                } else {
                    Tool_App.getCurrentMLContent().startActivity(new PartnerChannelPromotionMain(presenter));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading content) {
                // The default failure handling runs before the dialog is closed, so the loading
                // dialog stays up while it reacts.
                super.onFailed(errorType, content);
                dialog.dismiss();
            }
        });
    }

    /**
     * Looks up the promotion by user rather than by promotion UUID; PromotionLaunchCallback
     * receives the presenter and dialog, so opening the screen and closing the dialog happen
     * there.
     */
    public static void fetchPromotionInfo(long userUUID, boolean isStack) {
        DialogPageLoading dialog = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
        dialog.show();

        PromotionPresenter presenter = new PromotionPresenter();
        LoadingCallback callback = new PromotionLaunchCallback(isStack, presenter, dialog);
        // check networkState
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
        } else {
            JMM_Promotion_Get_Information postingMessage = new JMM_Promotion_Get_Information();
            postingMessage.Call_Target_UserUUID = userUUID;
            // The listener is an inner instance of this presenter, so the server result fills the
            // same presenter that the callback later hands to the screen.
            Tool_App.createNetworkTask(postingMessage).setResultListener(presenter.new PromotionInfoTaskListener(callback)).start();
        }
    }

    @Override
    public void reloadContents(boolean clearCache) {
        // A false flag replaces every presenter collection with an empty one and resets paging,
        // then refetches by aPromotionUUID. A true flag keeps the loaded data and only rebuilds
        // the list from it.
        if(!clearCache) {
            aPromotionPresenter.promotion = new SNPromotion();
            aPromotionPresenter.promotionVideos = new JMVector<>();
            aPromotionPresenter.songs = new JMVector<>();
            aPromotionPresenter.starPostings = new JMVector<>();
            aPromotionPresenter.postingsListA = new JMVector<>();
            aPromotionPresenter.hasMoreStarPostings = false;
            aPromotionPresenter.starPostingsStale = false;
            aPromotionPresenter.resetPaging();
            aPromotionPresenter.reset();
        }

        listView.clear();
        listView.setHasMoreData();
        startLoading();

        // This branch builds synchronously and stops loading itself; the other branch leaves the
        // loading state to PromotionRefreshCallback.
        if(clearCache) {
            buildHeader();
            buildContent();
            stopLoading();
        }else {
            aPromotionPresenter.loadPromotion(aPromotionUUID,new PromotionRefreshCallback(this,true));
        }
    }

    @Override
    public void updateLoadMoreState() {
        if(selectedTab == 0) {
            // Tab 0 offers more data only when both starPostingsStale and hasMoreStarPostings are
            // true. Tab 1 follows hasMoreSongPostingsA for sub-tab 0 and hasMoreSongPostingsB for
            // any other sub-tab.
            if (aPromotionPresenter.starPostingsStale && aPromotionPresenter.hasMoreStarPostings) {
                listView.setHasMoreData();
            } else {
                listView.setNoMoreData();
            }
        }else if(selectedTab == 1) {
            if(selectedSubTab == 0) {
                if (aPromotionPresenter.hasMoreSongPostingsA) {
                    listView.setHasMoreData();
                } else {
                    listView.setNoMoreData();
                }
            }else {
                if (aPromotionPresenter.hasMoreSongPostingsB) {
                    listView.setHasMoreData();
                } else {
                    listView.setNoMoreData();
                }
            }
        }
    }

    @Override
    public boolean bindItemView(Object data, View view) {
        if(data instanceof ListViewItemPromotionContentLayout.ListViewItem_PromotionContent_Data) {
            // Keeps the bound content layout; getListPresenter and on9Destroy use it, and both see
            // null until this item has been bound.
            contentLayout = (ListViewItemPromotionContentLayout) CMListItemViewParent.getContainer(view);

            return true;
        }

        return false;
    }

    public void buildHeader() {
        {
            int displayWidth = Tool_App.getDisplayWidth();
            // The banner keeps the partner image's aspect ratio at full display width. For
            // example, a 1080-pixel display and a 720×360 image give 1080 × 360 / 720 = 540 pixels
            // of height.
            int displayHeight = (int) ((float) displayWidth * aPromotionPresenter.promotion.mPartnerImageHeight / aPromotionPresenter.promotion.mPartnerImageWidth);

            bannerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, displayHeight);
            bannerView.setLayoutParams(params);

            Manager_Glide.getInstance().loadUrlSized(bannerView, aPromotionPresenter.promotion.mS3Key_PartnerChannel_Image.mCloudFrontUrl, displayWidth, displayHeight);
            // A tap logs the event and opens the mobile event page for the promotion's partner
            // event UUID.
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.logScreenView("promotion_event_"+aPromotionPresenter.promotion.mPartnerEventUUID);
                    ContentStack.openContent(new EventMain(Tool_Common.getEventURL_Mobile(aPromotionPresenter.promotion.mPartnerEventUUID)));
                }
            });
        }

        listView.gettingStart();

        // The video header item is added only when there is at least one promotion video;
        // otherwise the list starts with the content layout.
        if(aPromotionPresenter.promotionVideos != null && aPromotionPresenter.promotionVideos.size() > 0) {
            listView.addItem(new ListViewItemPromotionVideoHeader.ListViewItem_PostingHeader_Data(aPromotionPresenter.promotionVideos));
        }

        listView.gettingEnd();
    }

    public void buildContent() {
        listView.gettingStart();

        // The content item carries the current tab and sub-tab, so a rebuild reopens the user's
        // last selection.
        listView.addItem(new ListViewItemPromotionContentLayout.ListViewItem_PromotionContent_Data(selectedTab, selectedSubTab));

        listView.gettingEnd();
    }

    @Override
    public void showControls() {
        // Player overlay mode: default views and the navigation bar are hidden and the root turns
        // black. enableControls undoes each of these steps.
        super.hideDefaultViews();
        aIsShowGNB = false;
        C00Root_View.sMainInstance.updateGnbVisibility();
        getRoot().setBackgroundColor(Color.BLACK);
    }

    @Override
    public List<View> getControlViews() {
        return null;
    }

    @Override
    public void enableControls() {
        super.showDefaultViews();
        aIsShowGNB = true;
        C00Root_View.sMainInstance.updateGnbVisibility();
        getRoot().setBackground(null);
    }

    @Override
    public void lockControls() {
        // Same resume and re-attach steps as on3Resume. The re-attach only happens when on7Pause
        // has found a video header earlier.
        aManagerPlayer.resume();
        if(videoHeader != null) {
            videoHeader.aManagerPlayer.attachPlayer(videoHeader.playerHandler);
            listView.notifyDataSetChanged();
        }
    }

    @Override
    public void showSettings() {

    }

    @Override
    public void hideControls() {

    }

    @Override
    public void onControlsPaused() {
        // List scrolling is turned off while the controls report a pause and turned back on when
        // they report being opened.
        listView.getPullListView().setScrollEnable(false);
    }

    @Override
    public void onControlsOpened() {
        listView.getPullListView().setScrollEnable(true);
    }

    public PartnerChannelPromotionMain(PromotionPresenter presenter) {
        aManagerPlayer = new Manager_Player();
        TabContentManager.getInstance().dismissTaskBar();
        aPromotionPresenter = presenter;
        // presenter.promotion must be non-null here, which is why the openers build this screen
        // only after the load completes.
        aPromotionUUID = presenter.promotion.mPromotionUUID;
    }


    @Override
    public String getChannelTitle() {
        return aPromotionPresenter.promotion != null ? aPromotionPresenter.promotion.mPromotionNameText : "";
    }

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("sing_joinduet_singwithstar_profile");
        // The player needs the hosting content and this controls callback before the video header
        // item that shares it is added.
        aManagerPlayer.content = getMLContent();
        aManagerPlayer.hybridControls = this;

        listView.addCMListItem(new ListViewItemPromotionVideoHeader(aManagerPlayer));

        listView.addCMListItem(
                new ListViewItemPromotionContentLayout(
                        aPromotionPresenter,
                        tabCount,
                        selectedTab,
                        getTabTitles(),
                        this,
                        tabListener
                ));
    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        // The app-wide player is paused first so that only this screen's player plays.
        TabContentManager.getInstance().pausePlayer();
        aManagerPlayer.resume();

        if(videoHeader != null) {
            videoHeader.aManagerPlayer.attachPlayer(videoHeader.playerHandler);
            listView.notifyDataSetChanged();
        }
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
        aManagerPlayer.pause();

        // Searches the list for the first video header item that has a view and keeps its
        // container in videoHeader, so later resumes can re-attach the player to it.
        for (int i = 0; i < listView.getItemCount(); i++) {
            if (listView.getItem(i) instanceof ListViewItemPromotionVideoHeader.ListViewItem_PostingHeader_Data && listView.getView(i, true) != null) {
                videoHeader = (ListViewItemPromotionVideoHeader) CMListItemViewParent.getContainer(listView.getView(i));
                break;
            }
        }
        if(videoHeader != null) {
            videoHeader.aManagerPlayer.pausePlayer(videoHeader.playerHandler);
        }
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();

        // Back handling runs on the player before it is released without the flag; the song dialog
        // is then dismissed and cleared so it does not outlive the screen.
        aManagerPlayer.handleBackPressed();
        aManagerPlayer.releasePlayer(false);

        if(contentLayout != null) {
            if (contentLayout.songDialog != null) {
                contentLayout.songDialog.dismiss();
                contentLayout.songDialog = null;
            }
        }

    }

    @Override
    public boolean onPressed_Back() {
        // The player handles back first on every press; the press is then always passed to the
        // parent, whatever the player did.
        aManagerPlayer.handleBackPressed();
        return super.onPressed_Back();
    }

    @Override
    public String[] getTabTitles() {
        // The array length follows tabCount, but exactly two titles are filled, so tabCount below
        // 2 would throw and above 2 would leave null entries.
        String[] tabTitles = new String[tabCount];
        tabTitles[0] = LSA2.Detail.PartnerChannel1.get();
        tabTitles[1] = LSA2.Detail.PartnerChannel2.get();

        return tabTitles;
    }

    @Override
    public ApplyFormListener getListPresenter() {
        return contentLayout;
    }
}
