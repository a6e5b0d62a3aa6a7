/*
 * Runs the club join-request management screen, a pull-to-refresh list of pending join requests
 * for one club. openRequestPage first has a fresh ClubInfoPresenter load the club totals for the
 * user's own club, then opens the screen either on the content stack or as a new activity. The
 * presenter is shared state: its loading field points at this screen, its joinRequests vector
 * carries each fetched batch, and its joinRequestListRequest message is kept between calls.
 * fetchJoinRequests sends that message through a JoinRequestListCallback, and the local
 * LoadingCallback turns the presenter's joinRequests into list rows. Pull-down clears the list and
 * starts again, while pull-up reuses the stored message.
 */
package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.GNB04_Town.presenter.JoinRequestListCallback;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonDotTextView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubManageHistory2Lines;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubManageRequest;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Club_JoinRequest_Get_List;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

import app.network.callback.LoadingCallback;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import app.club.ui.callback.ClubIndexListener;
import app.util.text.StringUtils;

/**
 * 클럽가입신청 관리하는 화면
 */
public class ClubManageRequest extends MLContent_Loading {

    public static void openRequestPage(final boolean pushContent) {
        final ClubInfoPresenter presenter = new ClubInfoPresenter(null);
        presenter.loadClubTotal(Manager_User.userData.mUser.mClub.mClubUUID, Manager_User.getUserUUID(), new LoadingCallback() {
            @Override
            public void onComplete(boolean isSuccess, MLContent_Loading showingParent) {
                // When pushContent is true the screen goes onto the content stack; otherwise it is
                // started from whatever content is current. Both branches hand over the presenter
                // that has just loaded the club totals.
                if (pushContent) {
                    ContentStack.openContent(new ClubManageRequest(presenter));
                }else{
                    Tool_App.getCurrentMLContent().startActivity(new ClubManageRequest(presenter));
                }
            }
        });
    }


    public View contentView = null;
    public CommonDotTextView introductionText1 = null;
    public CommonDotTextView introductionText2 = null;

    public MLPullListView requestList = null;
    public ClubInfoPresenter aClubInfoPresenter = null;

    public ClubManageRequest() {
    }

    /**
     * This screen must be built with a non-null presenter. The constructor and on0Create both
     * dereference it, so the no-argument constructor cannot run on0Create.
     */
    public ClubManageRequest(ClubInfoPresenter presenter) {
        super();
        aClubInfoPresenter = presenter;
        aClubInfoPresenter.loading = this;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("club_management_join_management");

        // A ClubStateChanged refresh is posted as soon as the screen is created, and again
        // whenever a row's request type changes in the listener below.
        Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
        TitleBarLayout title = new TitleBarLayout(getMLActivity());
        title.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentStack.popContent();
            }
        }).setTitleText(LSA2.Town.Club123.get());
        setTitleBar(title);

        contentView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.club_manage_request_layout, getRoot(), false);
        getRoot().addView(contentView);

        introductionText1 = contentView.findViewById(R.id.club_manage_change_introduction_layout_1);
        introductionText2 = contentView.findViewById(R.id.club_manage_change_introduction_layout_2);

        introductionText1.setText(LSA2.Town.Club124_1.get());
        introductionText2.setText(LSA2.Town.Club124_2.get());

        // REFRESH_BOTH enables both pull directions. Pull-down maps to refreshFromPullDown and
        // pull-up to loadNextPage in the listener set below.
        requestList = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        // Two row types are registered: the two-line history item, and the request item, which
        // gets the presenter so its rows can act on it.
        requestList.addCMListItem(new ListViewItemClubManageHistory2Lines());
        StringUtils.addViewWithFrame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, getRoot(), requestList.getView());
        requestList.addCMListItem(new ListViewItemClubManageRequest(aClubInfoPresenter));
        requestList.setFastScrollEnabled(false);
        requestList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshFromPullDown(ClubManageRequest.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage(ClubManageRequest.this, false);
            }
        });

        // The presenter calls this listener with a row index. Only rows holding request data take
        // the presenter's current joinRequestType into their SNClubJoinRequest and trigger a
        // ClubStateChanged refresh. The list is redrawn for any index, including rows of other
        // types.
        aClubInfoPresenter.changeListener =  new ClubIndexListener() {
            @Override
            public void onIndexSelected(int index) {
                Object item = requestList.getItem(index);
                if(item instanceof ListViewItemClubManageRequest.ListViewItem_ClubManageRequest_Data){
                    ListViewItemClubManageRequest.ListViewItem_ClubManageRequest_Data data = (ListViewItemClubManageRequest.ListViewItem_ClubManageRequest_Data)item;
                    data.aRequest.mClubJoinRequestType = aClubInfoPresenter.joinRequestType;
                    Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
                }
                requestList.notifyDataSetChanged();
            }
        };

    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        // Other screens, such as the request detail screen, repoint the shared presenter's loading
        // at themselves in their constructor. Resuming here points it back at this screen.
        aClubInfoPresenter.loading = this;
    }


    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    @Override
    public void onRefreshContents(int refresh_contents_tag, Object... n_Object) {
        super.onRefreshContents(refresh_contents_tag, n_Object);
        // Only tag -100 causes a full clear-and-reload. Every other tag goes to the superclass
        // alone.
        switch (refresh_contents_tag) {
            case -100:
                resetAndFetch();
                break;
        }
    }


    @Override
    public void reloadPage() {
        super.reloadPage();
        resetAndFetch();
    }

    /**
     * The list is cleared before the fetch, and rst is true. A loading indicator is shown and a
     * new request message is built, so results start over rather than being appended.
     */
    public final void resetAndFetch() {
        requestList.clear();
        fetchJoinRequests(true);
    }

    public static void refreshFromPullDown(final ClubManageRequest action) {
        action.resetAndFetch();
    }

    /**
     * Pull-up passes false, so no loading overlay appears. The presenter's existing request
     * message is sent again instead of a fresh one.
     */
    public static void loadNextPage(final ClubManageRequest action, final boolean shouldRestartLoading) {
        action.fetchJoinRequests(shouldRestartLoading);
    }

    /**
     * 클럽 가입신청 목록을 가져옴.
     */
    public final void fetchJoinRequests(final boolean rst) {
        if (rst) {
            startLoading();
        }

        long clubUUID = aClubInfoPresenter.club.mClubUUID;
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isNext, MLContent_Loading showingParent) {
                // Results are read from the presenter's joinRequests, not from the callback
                // arguments. A null vector adds no rows, but the refresh indicator is still ended
                // below.
                JMVector<SNClubJoinRequest> aRequests = aClubInfoPresenter.joinRequests;
                if (aRequests != null) {
                    requestList.gettingStart();
                    // Each row gets i, its position within this batch, counting from 0 again on
                    // every call.
                    for (int i = 0; i < aRequests.size(); i++) {
                        requestList.addItem(new ListViewItemClubManageRequest.ListViewItem_ClubManageRequest_Data(aRequests.get(i), getMLActivity(), i));
                    }
                    requestList.gettingEnd();
                }

                if (rst) {
                    stopLoading();
                }
                // The pull indicator is ended for both the reset and the append path. When isNext
                // is false the list is also marked as having no more data.
                requestList.onRefreshComplete();
                if (!isNext) {
                    requestList.setNoMoreData();
                }
            }
        };

        // Without a network, no request is sent and the callback's onFailed is used with the
        // presenter's current loading screen.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aClubInfoPresenter.loading);
        } else {
            // 처음이거나 새로고침이면 요청 메시지를 새로 만듦
            if (aClubInfoPresenter.joinRequestListRequest == null || rst) {
                aClubInfoPresenter.joinRequestListRequest = new JMM_Club_JoinRequest_Get_List();
                aClubInfoPresenter.joinRequestListRequest.Call_ClubUUID = clubUUID;
            }
            // JoinRequestListCallback handles the server result and is handed the callback above.
            Tool_App.createRequest(aClubInfoPresenter.joinRequestListRequest).setResultListener(new JoinRequestListCallback(aClubInfoPresenter, callback)).start();
        }
    }

}
