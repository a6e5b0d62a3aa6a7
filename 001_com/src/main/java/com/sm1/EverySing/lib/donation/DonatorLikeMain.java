/*
 * Drives a drawer that lists a posting's donators and likers in two tabs, each list loaded page by
 * page into the shared DonatorLikeDrawer. The constructor builds the drawer, loads the list that
 * was asked for first and wires its pull-to-refresh. The other list's presenter stays null until
 * selectTab first needs it. Both load methods take a refresh flag: true rebuilds the list and its
 * adapter, false appends the next page and updates the existing adapter. Each completed load calls
 * selectTab, which sets the drawer's tab title once the presenter exists.
 */
package com.sm1.EverySing.lib.donation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.GNB00_Posting.presenter.PostingLikeUserPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Donation_User_List;

import app.analytics.AnalyticsEvents;
import app.donator.drawer.DonationUserList;
import app.donator.drawer.DonatorAdapter;
import app.donator.drawer.LikerClickLogger;
import app.donator.drawer.DonatorLikeDrawer;
import app.donator.drawer.LikersAdapter;
import app.network.callback.LoadingCallback;

public class DonatorLikeMain extends MLContent_Loading {
    public boolean isOwner;
    /**
     * Null until the matching list is first loaded; loadLikers, loadDonators and selectTab create
     * them on demand.
     */
    public PostingLikeUserPresenter likePresenter = null;
    public DonationUserList donatorPresenter = null;

    public DonatorLikeDrawer view;
    public MLActivity activity;
    public long postingUUID;
    public boolean showSponsorTab = false;

    public DonatorLikeMain(final MLActivity activity, int initialTabIndex, long postingUUID, boolean isOwner, boolean showDonators, boolean showSponsors) {
        this.activity = activity;
        this.postingUUID = postingUUID;
        this.isOwner = isOwner;
        this.showSponsorTab = showSponsors;

        // The drawer must exist before any load, because each load's completion callback writes to
        // its lists and adapters.
        this.view = new DonatorLikeDrawer(activity, initialTabIndex, this.postingUUID, this.showSponsorTab);

        if (showDonators) {
            this.donatorPresenter = new DonationUserList(this);
            this.loadDonators(true);
            this.setupDonatorRefresh();
        } else {
            this.likePresenter = new PostingLikeUserPresenter(this);
            this.loadLikers(true);
            this.setupLikerRefresh();
        }

        // Tab clicks go through selectTab, which on first use creates, loads and wires the list
        // for the chosen branch; later clicks only switch the tab title.
        this.view.setOnClickListenerDonatorTab(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(false);
            }
        });

        this.view.setOnClickListenerLikerTab(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(true);
            }
        });
    }

    /**
     * With refresh true, the request message and the gathered rows are reset and a new adapter is
     * built on completion. With false, the same message object is sent again and the existing
     * adapter is told its data changed.
     */
    public final void loadDonators(final boolean refresh) {
        if (this.donatorPresenter == null) {
            this.donatorPresenter = new DonationUserList(this);
        }
        DonationUserList donatorList = this.donatorPresenter;
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isPassedCache, MLContent_Loading content) {
                // A refresh installs a fresh adapter over the gathered donations, so the click
                // logger is set on that new instance.
                if (refresh) {
                    DonatorLikeDrawer drawer = view;
                    drawer.donatorsAdapter = new DonatorAdapter(drawer.activity, donatorPresenter.donations, isOwner);
                    drawer.donatorsList.getRefreshableView().setAdapter(drawer.donatorsAdapter);
                    drawer.donatorsAdapter.likerListener = new LikerClickLogger(drawer);
                    if (drawer.donatorsList != null) {
                        drawer.donatorsList.onRefreshComplete();
                    }
                } else {
                    DonatorAdapter adapter = view.donatorsAdapter;
                    if (adapter != null) {
                        adapter.donators = donatorPresenter.donations;
                        adapter.notifyDataSetChanged();
                    }
                    if (view.donatorsList != null) {
                        view.donatorsList.onRefreshComplete();
                        view.donatorsList.invalidate();
                    }
                }

                // The presenter is non-null by now, so this call sets the donator tab title; when
                // selectTab started this load itself, this second call is what finishes the
                // switch.
                selectTab(true);
            }
        };

        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            // Without a network no request is sent and the callback's onFailed gets
            // NETWORK_DISABLE.
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, donatorList.loading);
        } else {
            // A new list request is started on refresh or when none exists yet
            if (refresh || donatorList.mJmmUserLists == null) {
                if (refresh) {
                    donatorList.mJmmUserLists = null;
                }
                donatorList.mJmmUserLists = new JMM_UserPosting_Donation_User_List();
                donatorList.mJmmUserLists.initValueForList();
                donatorList.donations.clear();
            }
            JMM_UserPosting_Donation_User_List jmm = donatorList.mJmmUserLists;
            // The posting is set on every send, both on a fresh message and on one reused for the
            // next page.
            jmm.Call_Target_UserPostingUUID = this.postingUUID;
            final DonationUserList list = donatorList;
            final LoadingCallback done = callback;
            Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Donation_User_List>() {
                @Override
                public void onResult(JMM_UserPosting_Donation_User_List reply) {
                    // On success the page is added to the gathered rows; any other code is
                    // reported as NO_DATA and the rows stay as they were.
                    if (reply.Reply_ZZ_ResultCode == 0) {
                        list.donations.add(reply.Reply_List_UserPostingDonation);
                        // The first argument is the negation of List_Reply_DontMore, so it is true
                        // while the server reports more rows.
                        done.onComplete(!reply.List_Reply_DontMore, list.loading);
                    } else {
                        done.onFailed(LoadingCallback.ErrorType.NO_DATA, list.loading);
                    }
                }
            }).start();
        }
    }

    /**
     * The request and row gathering live in PostingLikeUserPresenter.loadLikeUsers; only the
     * adapter update is done here. A refresh hands the rows to view.setLikersAdapter, while a next
     * page updates the current LikersAdapter and ends the pull indicator.
     */
    public final void loadLikers(final boolean refresh) {
        if (this.likePresenter == null) {
            this.likePresenter = new PostingLikeUserPresenter(this);
        }

        this.likePresenter.loadLikeUsers(refresh, this.postingUUID, new LoadingCallback() {
            @Override
            public void onComplete(boolean isPassedCache, MLContent_Loading content) {
                if (refresh) {
                    view.setLikersAdapter(likePresenter.likeUsers);
                } else {
                    LikersAdapter adapter = view.likersAdapter;
                    if (adapter != null) {
                        adapter.users = likePresenter.likeUsers;
                        adapter.notifyDataSetChanged();
                    }
                    if (view.likersList != null) {
                        view.likersList.onRefreshComplete();
                        view.likersList.invalidate();
                    }
                }
                // selectTab(false) takes the likers branch and, with likePresenter set, only
                // switches the tab title.
                selectTab(false);
            }
        });
    }

    /**
     * True only when the drawer's root view sits at exactly y = 0; any offset, even a fraction of
     * a pixel, gives false.
     */
    public boolean isAtTop() {
        return this.view.rootView.getY() == 0;
    }

    /**
     * Pull down restarts the donator list from the first page; pull up asks for the next page,
     * which is appended.
     */
    public final void setupDonatorRefresh() {
        this.view.setOnRefreshListenerDonator(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshDonators(DonatorLikeMain.this, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshDonators(DonatorLikeMain.this, false);
            }
        });
    }

    public final void setupLikerRefresh() {
        this.view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshLikers(DonatorLikeMain.this, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshLikers(DonatorLikeMain.this, false);
            }
        });
    }

    /**
     * Static forwarders used by the refresh listeners; the flag passes through unchanged to the
     * load method.
     */
    public static void refreshLikers(DonatorLikeMain main, boolean refresh) {
        main.loadLikers(refresh);
    }

    public static void refreshDonators(DonatorLikeMain main, boolean refresh) {
        main.loadDonators(refresh);
    }

    /**
     * Logs a screen view on every call. The first time a branch is chosen, its presenter is
     * created, a refresh load is started and pull-to-refresh is wired; the tab title is set only
     * later, when that load completes and calls back in here. For example, with likePresenter
     * null, selectTab(false) starts loadLikers(true), whose completion calls selectTab(false)
     * again and then reaches setTilteTab(false).
     */
    public void selectTab(Boolean showDonators) {
        AnalyticsEvents.logScreenView("posting_fans");
        if (showDonators) {
            AnalyticsEvents.logScreenView("posting_fans_sponsor");
            if (this.donatorPresenter == null) {
                this.donatorPresenter = new DonationUserList(this);
                loadDonators(true);
                setupDonatorRefresh();
            } else {
                this.view.setTilteTab(showDonators);
            }
        } else {
            AnalyticsEvents.logScreenView("posting_fans_like");
            if (this.likePresenter == null) {
                this.likePresenter = new PostingLikeUserPresenter(this);
                loadLikers(true);
                setupLikerRefresh();
            } else {
                this.view.setTilteTab(showDonators);
            }
        }
    }

    public void scrollToTop() {
        this.view.animateTo(0);
    }
}
