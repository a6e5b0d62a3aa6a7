/*
 * Shows the signed-in user's own channel as one list holding a header item and a tabbed content
 * item, both fed by a MyInfoPresenter. on0Create builds the presenter and the two list items and
 * installs a loading listener. loadData clears the list and calls loadData2, which asks the
 * presenter to load the channel for the current user UUID through a MyChannelMainLoadCallback.
 * After each load the listener ends the pull-refresh and updateLoadMoreState reads the "more" flag
 * for the selected tab and sub-index. The presenter exists only from on0Create until on9Destroy,
 * and loadData2 does nothing without it.
 */
package com.sm1.EverySing.GNB05_My;

import com.sm1.EverySing.lib.Tool_App;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelContentLayoutParent;
import com.sm1.EverySing.GNB05_My.presenter.MyInfoPresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyChannelContentLayout;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyChannelMainHeader;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;

import app.analytics.AnalyticsEvents;
import app.my.listener.MyChannelMainLoadCallback;
import app.membership.apply.callback.ApplyFormListener;
import app.network.callback.LoadingCallback;

public class MyChannelMain extends UserChannelParent {
    /**
     * Set by bindItemView when the content row's view is bound, so it stays null until then;
     * getContentAdapter and clearTabs can both see null.
     */
    public ListViewItemMyChannelContentLayout contentLayout = null;
    public ListViewItemMyChannelMainHeader.ListViewItem_MyChannelMainHeader_Data headerData = null;
    /**
     * The default of 3 is replaced in on0Create by the number of tab names, which is 2 when the
     * test preference is off.
     */
    public int tabCount = 3;
    /**
     * Starting sub-index for the first tab, given by the int constructor and copied into subIndexA
     * in on0Create. Any value above 0 allows the benefit toast, and 1 can trigger the scroll on
     * the first load.
     */
    public int aAIndex = 0;
    /**
     * True until the loading listener first completes, so the first-load scroll can happen at most
     * once per instance.
     */
    public boolean firstLoad = true;

    public MyChannelMain() {
        super();
    }

    @Override
    public String[] getTabNames() {
        // The third tab name is added only while the test preference is on, and tabCount follows
        // this array's length.
        if (Manager_Pref.CZZ_Test_Mr.getValue()) {
            return new String[]{LSA2.Detail.UserChannel5.get(), LSA2.Detail.UserChannel9.get(), LSA2.My.Channel11_1.get()};
        } else
            return new String[]{LSA2.Detail.UserChannel5.get(), LSA2.Detail.UserChannel9.get()};
    }

    @Override
    public ApplyFormListener getContentAdapter() {
        // Returns null until bindItemView has captured the content layout.
        return contentLayout;
    }

    public MyInfoPresenter presenter = null;

    @Override
    public void loadData(boolean aFlagFromAdapter) {
        // a reload that does not come from the adapter requires a presenter
        if (!aFlagFromAdapter) {
            if (this.presenter == null) {
                throw new NullPointerException();
            }
        }

        // The list is cleared and marked as having more data before loading, so a reload starts
        // from an empty, pageable list. With aFlagFromAdapter true and no presenter, the list is
        // still cleared, but loadData2 returns without loading.
        listView.clear();
        listView.setHasMoreData();
        loadData2(true);
    }

    @Override
    public void updateLoadMoreState() {
        if (presenter == null) {
            return;
        }
        // Tab 0 reads subIndexA, tab 1 reads subIndexB, and any other index reads subIndexC;
        // sub-index 0 picks the popular flag and any other value picks the regular one. For
        // example, tabIndex 1 with subIndexB 2 uses hasMoreDuetPostings.
        if (this.tabIndex == 0) {
            if (subIndexA == 0) {
                if (presenter.hasMorePopularPostings) {
                    listView.setHasMoreData();
                } else {
                    listView.setNoMoreData();
                }
            } else {
                if (presenter.hasMorePostings) {
                    listView.setHasMoreData();
                } else {
                    listView.setNoMoreData();
                }
            }
        } else if (this.tabIndex == 1) {
            if (subIndexB == 0) {
                if (presenter.hasMorePopularDuetPostings) {
                    listView.setHasMoreData();
                } else {
                    listView.setNoMoreData();
                }
            } else {
                if (presenter.hasMoreDuetPostings) {
                    listView.setHasMoreData();
                } else {
                    listView.setNoMoreData();
                }
            }
        } else {
            if (subIndexC == 0) {
                if (presenter.hasMorePopularSongs) {
                    listView.setHasMoreData();
                } else {
                    listView.setNoMoreData();
                }
            } else {
                if (presenter.hasMoreSongs) {
                    listView.setHasMoreData();
                } else {
                    listView.setNoMoreData();
                }
            }
        }
    }

    @Override
    public boolean bindItemView(Object aObject, View aView) {
        // Only the content data type is handled here: its view's container is cast to the channel
        // content layout and kept in contentLayout. Every other item returns false.
        if (aObject instanceof ListViewItemUserChannelContentLayoutParent.ListViewItem_MyChannelContent_Data) {
            contentLayout = (ListViewItemMyChannelContentLayout) CMListItemViewParent.getContainer(aView);
            return true;
        }
        return false;
    }

    public void addContentItem() {
        listView.gettingStart();
        // The data object takes the tab and the three sub-indexes as they are at call time.
        // gettingStart and gettingEnd bracket the insertion.
        contentData = new ListViewItemUserChannelContentLayoutParent.ListViewItem_MyChannelContent_Data(tabIndex, subIndexA, subIndexB, subIndexC);
        listView.addItem(contentData);
        listView.gettingEnd();
    }

    public void loadData2(boolean showLoading) {

        if (presenter == null) return;


        if (showLoading) {
            startLoading();
        }
        // The callback gets this screen and the showLoading flag, so it can match the spinner
        // started above.
        presenter.loadUserChannel(Manager_User.getUserUUID(),  new MyChannelMainLoadCallback(this, showLoading));
    }

    @Override
    public void on0Create() {
        super.on0Create();
        // tabCount is computed before the content layout is built, so the layout receives the same
        // tab count as the tab names.
        tabCount = getTabNames().length;
        AnalyticsEvents.logScreenView("channel_my");

        // The presenter must exist before the header and content items, because both are
        // constructed with it.
        presenter = new MyInfoPresenter(this);
        listView.addCMListItem(new ListViewItemMyChannelMainHeader(presenter));
        listView.addCMListItem(new ListViewItemMyChannelContentLayout(presenter, tabCount, tabIndex, getTabNames(), this, tabListener));

        subIndexA = aAIndex;

        if (aAIndex > 0) {
            // The benefit message is toasted once; the flag is cleared and the message emptied
            // right after showing it.
            if (Manager_Pref.CZZ_Is_Benefit_Posting.getValue()) {
                JMProject_AndroidApp.toast(Manager_Pref.CZZ_Msg_Benefit_Posting.getValue());
                Manager_Pref.CZZ_Is_Benefit_Posting.setValue(false);
                Manager_Pref.CZZ_Msg_Benefit_Posting.setValue("");
            }
        }

        this.loadingListener = new LoadingCallback() {
            @Override
            public void onComplete(boolean success, MLContent_Loading content) {
                if (firstLoad) {
                    // Scrolls to list position 2 only on the first load, and only when the screen
                    // was opened with sub-index 1 in a contest country and subIndexA is still 1.
                    if (MyChannelMain.this.aAIndex == 1 && Manager_Pref.CZZ_Is_Contest_Country.getValue() && MyChannelMain.this.subIndexA == 1) {
                        listView.scrollToItemTopPosition(2);
                    }
                }
                // Cleared whether or not the load succeeded, so a failed first load also skips the
                // scroll later.
                MyChannelMain.this.firstLoad = false;
                listView.onRefreshComplete();
                MyChannelMain.this.updateLoadMoreState();
            }
        };
    }

    @Override
    public boolean closeDonationDialog() {
        return false;
    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        if (presenter != null) {
            // Rebinds the presenter's loading view to this screen on every resume.
            presenter.loadingView = this;
        }

    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
        // A null presenter turns loadData2 and updateLoadMoreState into no-ops after destroy,
        // while loadData(false) would throw.
        presenter = null;
    }

    @Override
    public void onRefreshContents(int aCallCode, Object... aData) {
        super.onRefreshContents(aCallCode, aData);
        // The reload passes true, so a posting delete never hits the presenter null check in
        // loadData.
        if (aCallCode == Tool_App.RefreshContents_My_UserPosting_Delete) {
            this.loadData(true);
        }
    }

    @Override
    public void clearTabs() {
        if (contentLayout != null)
            contentLayout.tabLayout.ClearTab();
    }

    @Override
    public void trackTab(int tabIndex) {
        // Index 0 logs the posting screen and 1 the duet screen; any other index logs the ugc
        // screen.
        if (tabIndex == 0) {
            AnalyticsEvents.logScreenView("channel_my_posting");
        } else if (tabIndex == 1) {
            AnalyticsEvents.logScreenView("channel_my_duet");
        } else {
            AnalyticsEvents.logScreenView("channel_my_ugc");
        }
    }

    /**
     * Sets the starting sub-index that on0Create copies into subIndexA.
     */
    public MyChannelMain(int aAIndex) {
        super();
        this.aAIndex = aAIndex;
    }
}
