/*
 * Shows one partner channel screen with a follow toggle in the title bar, a banner sized to the
 * display width, and one list row that holds tabbed content. openInChannel loads channel data into
 * a FanDuPresenter behind a loading dialog, and only then pushes a screen built around that
 * presenter. The inherited list calls bindItemView, which captures the content row. That row then
 * serves as the parent's list presenter for tab changes, resets and load-more traffic. Follow
 * state lives on the presenter and is flipped here after each completed follow request.
 */
package com.sm1.EverySing.GNB00_PartnerChannel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.FanDuPresenter;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemFanduContentLayout;
import com.sm1.EverySing.GNB05_My.EventMain;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Follow;
import com.cyrerio.everysing.server.structure.Tool_Common;

import app.network.callback.LoadingCallback;
import partner.channel.FanduMainCallback;
import app.membership.apply.callback.ApplyFormListener;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class PartnerChannelFanduMain extends PartnerChannelParent {

    /**
     * Container of the bound content row, null until bindItemView captures it; getListPresenter
     * returns it and on9Destroy uses it to close its episode dialog.
     */
    public ListViewItemFanduContentLayout fanduContentItem = null;
    /**
     * Holds channel info, episodes, banner, follow state and paging flags; nearly every method
     * here reads it, so it must be set before on0Create, as openInChannel does through the
     * one-argument constructor.
     */
    public FanDuPresenter aFanduPresenter = null;
    /**
     * Inflated in on0Create and kept hidden until refreshHeader picks its image and makes it
     * visible.
     */
    public ImageView followButton = null;
    /**
     * Length of the title array built in getTabTitles, which writes exactly two entries, indexes 0
     * and 1.
     */
    public int tabCount = 2;

    /**
     * The screen is created only inside onComplete, so it never appears without loaded channel
     * info; on failure the dialog closes and nothing is pushed.
     */
    public static void openInChannel() {
        final DialogPageLoading loadingDialog =new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
        loadingDialog.show();

        final FanDuPresenter presenter = new FanDuPresenter();
        presenter.loadChannelInfo(new LoadingCallback() {
            @Override
            public void onComplete(boolean isWriteCache, final MLContent_Loading aMLContent_Loading) {
                ContentStack.openContent(new PartnerChannelFanduMain(presenter));
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading aMLContent_Loading) {
                // Null is passed as the loading content because no screen has been created yet.
                super.onFailed(errorType, null);
                loadingDialog.dismiss();
            }
        });
    }

    public PartnerChannelFanduMain() {
    }

    public PartnerChannelFanduMain(FanDuPresenter mPresenter) {
        this.aFanduPresenter = mPresenter;
    }

    @Override
    public void reloadContents(boolean isBackgroundRefresh) {
        if(isBackgroundRefresh == false){
            aFanduPresenter.episodes.clear();
            aFanduPresenter.isFollowing = false;
            aFanduPresenter.userChannel = null;
            aFanduPresenter.banner = null;
            aFanduPresenter.reset();
        }

        // Both paths start from an empty list that assumes more data; updateLoadMoreState sets the
        // real flag later.
        this.listView.clear();
        this.listView.setHasMoreData();
        startLoading();

        if (isBackgroundRefresh) {
            // refreshHeader reads the banner without a null check, so this branch relies on an
            // earlier load having filled it.
            this.refreshHeader();
            addContentItem();
            stopLoading();
        } else {
            aFanduPresenter.loadChannelInfo(new FanduMainCallback(this, true));
        }
    }

    @Override
    public void updateLoadMoreState() {
        if (selectedTab == 0) {
            if (aFanduPresenter.hasMorePostings) {
                this.listView.setHasMoreData();
            } else {
                this.listView.setNoMoreData();
            }
        } else if (selectedTab == 1) {
            if (selectedSubTab == 0) {
                if (aFanduPresenter.hasMorePostingsSecond) {
                    this.listView.setHasMoreData();
                } else {
                    this.listView.setNoMoreData();
                }
            } else {
                if (aFanduPresenter.hasMorePostingsThird) {
                    this.listView.setHasMoreData();
                } else {
                    this.listView.setNoMoreData();
                }
            }


        }
    }
    @Override
    public boolean bindItemView(Object aListItem, View aListItemView) {

        // Returning true makes the parent read getListPresenter at once, so the container is
        // stored before returning.
        if (aListItem instanceof ListViewItemFanduContentLayout.ListViewItem_FanduContent_Data) {
            fanduContentItem = (ListViewItemFanduContentLayout) CMListItemViewParent.getContainer(aListItemView);
            return true;
        }
        return false;
    }
    /**
     * Requires a loaded banner, because its size and image URL are read unchecked.
     */
    public void refreshHeader(){

        ImageView button = this.followButton;

        // Following maps to btn_follow and not following to btn_unfollow; the follow callback in
        // on0Create keeps the same mapping after it flips the flag.
        if (aFanduPresenter.isFollowing) {
            button.setImageResource(R.drawable.btn_follow);
        } else {
            button.setImageResource(R.drawable.btn_unfollow);
        }
        button.setVisibility(View.VISIBLE);

        int imgWidth = Tool_App.getDisplayWidth();
        // Keeps the banner's aspect ratio at full display width: a 1080 px display and a 720×360
        // image give 1080 × 360 / 720 = 540 px.
        int imgHeight = (int) ((float) imgWidth * this.aFanduPresenter.banner.mImageHeight / this.aFanduPresenter.banner.mImageWidth);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgHeight);
        this.bannerView.setLayoutParams(layoutParams);
        Manager_Glide.getInstance().loadUrlSized(bannerView, aFanduPresenter.banner.mS3Key_Image.mCloudFrontUrl, imgWidth, imgHeight);
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time because a pull-down reload sets the banner to null while
                // this listener stays attached.
                if (PartnerChannelFanduMain.this.aFanduPresenter.banner == null) {
                    return;
                }
                AnalyticsEvents.logScreenView("fantasticduo_event_" + PartnerChannelFanduMain.this.aFanduPresenter.banner.mUUID);
                ContentStack.openContent(new EventMain(Tool_Common.getEventURL_Mobile(PartnerChannelFanduMain.this.aFanduPresenter.banner.mUUID)));
            }
        });

    }

    /**
     * The single content row carries the current tab and sub-tab, so it reflects them as they
     * stood when it was added.
     */
    public void addContentItem(){
        this.listView.gettingStart();
        ListViewItemFanduContentLayout.ListViewItem_FanduContent_Data itemData = new ListViewItemFanduContentLayout.ListViewItem_FanduContent_Data(this.selectedTab,this.selectedSubTab);
        this.listView.addItem(itemData);
        this.listView.gettingEnd();
    }

    @Override
    public void on0Create() {
        super.on0Create();

        //Header Button 설정
        LayoutInflater aLayoutInflater = (LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with the root as parent so its layout params resolve, but not attached, since
        // the title bar adds it.
        this.followButton = (ImageView) aLayoutInflater.inflate(R.layout.titlebar_button_layout, this.getRoot(), false);
        this.followButton.setVisibility(View.GONE);

        titleBar.addImageButton(this.followButton);
        this.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle runs only once login is ensured, and it reads the presenter flag at
                // that moment, so the request asks for the opposite of the current state.
                Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
                    @Override
                    public void onLoginUpdated() {
                        boolean addFollower = !aFanduPresenter.isFollowing;
                        long followingUserUUID = aFanduPresenter.userChannel.mUser.mUserUUID;

                        LoadingCallback callback = new LoadingCallback() {
                            @Override
                            public void onComplete(boolean isWriteCache, final MLContent_Loading aMLContent_Loading) {
                                // isFollowing still holds the pre-request value here: false means
                                // a follow just completed and Channel41 is shown, true means an
                                // unfollow and Channel42.
                                if (!aFanduPresenter.isFollowing) {
                                    JMProject_AndroidApp.toast(LSA2.My.Channel41.get(aFanduPresenter.userChannel.mUser.mNickName));
                                } else {
                                    JMProject_AndroidApp.toast(LSA2.My.Channel42.get(aFanduPresenter.userChannel.mUser.mNickName));
                                }
                                ImageView btnFollow = followButton;

                                if (aFanduPresenter.isFollowing) {
                                    btnFollow.setImageResource(R.drawable.btn_unfollow);
                                } else {
                                    btnFollow.setImageResource(R.drawable.btn_follow);
                                }
                                // The flag is flipped last, so the toast and the image above both
                                // use the old state; the presenter then matches the button without
                                // a reload.
                                aFanduPresenter.isFollowing = !aFanduPresenter.isFollowing;
                            }
                        };

                        JMM_User_Follow followMessage = new JMM_User_Follow();
                        aFanduPresenter.followRequest = followMessage;
                        followMessage.Call_IsFollow = addFollower;
                        followMessage.Call_UserUUID = Manager_User.getUserUUID();
                        followMessage.Call_UserUUID_Follow = followingUserUUID;
                        // The only local toggle is in the callback's onComplete, which is handed
                        // to FollowResultListener along with the presenter.
                        Tool_App.createRequest(followMessage).setResultListener(new FanDuPresenter.FollowResultListener(aFanduPresenter, callback)).start();
                    }
                });
            }
        });

        //ListView
        this.listView.addCMListItem(new ListViewItemFanduContentLayout(this.aFanduPresenter,this.tabCount,this.selectedTab, getTabTitles(),this,this.tabListener));
    }

    @Override
     public void on9Destroy() {
        super.on9Destroy();

        // Resets the persisted selected-episode index to 0 when the screen is destroyed.
        Manager_Pref.CFANDU_SELECTED_EPISODE_INDEX.set(0);

        // The episode dialog belongs to the content row; it is dismissed and released here so it
        // does not outlive the screen.
        if (this.fanduContentItem != null) {
            if (this.fanduContentItem.episodeDialog != null) {
                this.fanduContentItem.episodeDialog.dismiss();
                this.fanduContentItem.episodeDialog = null;
            }
        }
    }

    @Override
    public String getChannelTitle() {
        return LSA2.Detail.PartnerChannel8.get();
    }

    @Override
    public String[] getTabTitles() {
        String[] arrayTitles = new String[this.tabCount];
        // Index 0 is the first tab and index 1 the second, the same indexes updateLoadMoreState
        // checks.
        arrayTitles[0] = LSA2.Detail.PartnerChannel9.get();
        arrayTitles[1] = LSA2.Detail.PartnerChannel10.get();
        return arrayTitles;
    }

    @Override
    public ApplyFormListener getListPresenter() {
        // Null until the content row is bound; the parent either null-checks it or calls it right
        // after bindItemView sets it.
        return fanduContentItem;
    }
}
