/*
 * Lists blocked users from presenter.blockedUsers in a pull-to-refresh list. A pull down,
 * reloadPage or refresh code -100 clears the list and reloads it with a new
 * JMM_User_Block_Get_List request, while a pull up reuses the current request object. The shared
 * LoadingCallback rebuilds the rows between gettingStart and gettingEnd, shows one empty-state row
 * when there are no users, and marks the list finished when isMore is false.
 */
package com.sm1.EverySing.GNB05_My;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemEmptySettingContent;
import com.sm1.EverySing.GNB05_My.presenter.BlockUserPresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemBlockUser;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Block_Get_List;
import com.cyrerio.everysing.server.structure.SNUser;

import app.network.callback.LoadingCallback;
import app.analytics.AnalyticsEvents;

public class SettingManageBlockUser extends MLContent_Loading {
    /**
     * Title shown in the title bar; it stays null when the screen is built with the no-argument
     * constructor.
     */
    public String aTitle = null;

    public MLPullListView blockUserList = null;
    public BlockUserPresenter presenter = null;

    @SuppressWarnings("unused")
    public SettingManageBlockUser() {
    }

    public SettingManageBlockUser(String title) {
        this.aTitle = title;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        AnalyticsEvents.logScreenView("setting_block");

        this.setTitleBar(new TitleBarLayout2(this.getMLActivity())
                .setTitleType(TitleBarLayout2.TITLE_TYPE.SUB)
                .setTitleText(aTitle)
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM));

        // REFRESH_BOTH enables both the pull-down and pull-up gestures handled by the listener
        // below.
        this.blockUserList = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        this.getRoot().addView(this.blockUserList.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Registers the two row kinds the callback adds: one per blocked user and one for the
        // empty state.
        this.blockUserList.addCMListItem(new ListViewItemBlockUser());
        this.blockUserList.addCMListItem(new ListViewItemEmptySettingContent());

        this.blockUserList.setFastScrollEnabled(false);
        this.blockUserList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                pullDownRefresh(SettingManageBlockUser.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                pullUpLoad(SettingManageBlockUser.this, false);
            }
        });

        // Created last; on0Create sends no request itself, so the first load comes from
        // reloadPage, code -100 or a pull.
        this.presenter = new BlockUserPresenter(SettingManageBlockUser.this);
    }

    @Override
    public void onRefreshContents(int aCode, Object... aParams) {
        super.onRefreshContents(aCode, aParams);

        switch (aCode) {
            // -100 clears and reloads the whole list; any other code goes to the base class alone.
            case -100:
                refreshList();
                break;
        }
    }

    public static void pullDownRefresh(SettingManageBlockUser listClass) {
        listClass.refreshList();
    }

    public static void pullUpLoad(SettingManageBlockUser listClass, boolean isList) {
        listClass.requestBlockList(isList);
    }

    /**
     * When isList is true it shows the loading indicator and always builds a new request. When
     * false, as on a pull up, it reuses the existing request object unless none exists yet.
     */
    public final void requestBlockList(boolean isList) {
        if (isList) {
            startLoading();
        }

        BlockUserPresenter blockUserPresenter = this.presenter;
        LoadingCallback defaultCallback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isMore, MLContent_Loading viewClass) {
                if (isList) {
                    stopLoading();
                }

                JMVector<SNUser> loadedUsers = presenter.blockedUsers;

                blockUserList.gettingStart();

                // With zero users the list gets exactly one placeholder row showing Setting74 and
                // ic_empty_05 instead of an empty list.
                if (loadedUsers.size() > 0) {
                    for (int i = 0; i < loadedUsers.size(); i++) {
                        blockUserList.addItem(new ListViewItemBlockUser.ListViewItem_BlockUser_Data(loadedUsers.get(i)));
                    }
                } else {
                    blockUserList.addItem(new ListViewItemEmptySettingContent.ListViewItem_EmptyContent_Data(LSA2.My.Setting74.get(), R.drawable.ic_empty_05));
                }

                blockUserList.gettingEnd();

                // Once the server reports no further pages, the list is told no more data exists.
                if (!isMore) {
                    blockUserList.setNoMoreData();
                }
            }
        };

        // Offline, no request is made and the callback's default onFailed is called with
        // NETWORK_DISABLE and the presenter's loading object.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            defaultCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, blockUserPresenter.loading);
        } else {
            // a fresh request restarts the list from the beginning
            if (blockUserPresenter.blockListRequest == null || isList) {
                blockUserPresenter.blockListRequest = new JMM_User_Block_Get_List();
            }
            Tool_App.createRequest(blockUserPresenter.blockListRequest)
                    .setResultListener(new BlockUserPresenter.BlockListResultListener(blockUserPresenter, defaultCallback))
                    .start();
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();

        refreshList();
    }

    /**
     * Clears the rows first so the fresh first page is not appended after the old ones.
     */
    public final void refreshList() {
        this.blockUserList.clear();

        this.requestBlockList(true);
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }
}
