/*
 * Lists a club's member history under a closable title bar, as a pull-to-refresh list whose rows
 * are filled through ClubMemberHistoryLoadedCallback. Pull-down, reloadPage and refresh code -100
 * all go through reloadMembers, which clears the list and shows the loading state before asking
 * the presenter for members with true. Pull-up calls loadMembers with false, which adds members
 * without clearing the list or showing the loading state. The presenter comes from the caller.
 */
package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubManageHistory1Line;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.club.listener.ClubMemberHistoryLoadedCallback;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class ClubMainMemberList extends MLContent_Loading {
    public String aClubName = null;
    public long aClubUUID = 0L;
    public MLPullListView memberListView = null;
    public ClubInfoPresenter aClubInfoPresenter = null;

    public ClubMainMemberList() {
    }

    /**
     * The presenter must not be null, because its loading target is pointed at this screen here.
     * ClubMain points it back when ClubMain resumes.
     */
    public ClubMainMemberList(ClubInfoPresenter presenter, String pClubName, long pClubUUID) {
        super();
        aClubInfoPresenter = presenter;
        aClubInfoPresenter.loading = this;
        aClubName = pClubName;
        aClubUUID = pClubUUID;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        AnalyticsEvents.logScreenView(String.format("club_%d_member", aClubUUID));

        TitleBarLayout titleBar = new TitleBarLayout(getMLActivity());
        titleBar.setTitleText(LSA2.Town.Club12.get());
        titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentStack.popContent();
            }
        });

        this.setTitleBar(titleBar);

        memberListView = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        getRoot().addView(memberListView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        memberListView.addCMListItem(new ListViewItemClubManageHistory1Line());
        memberListView.setFastScrollEnabled(false);
        memberListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reloadFromPull(ClubMainMemberList.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMembers(ClubMainMemberList.this, false);
            }
        });
    }

    public static void reloadFromPull(ClubMainMemberList content) {
        content.reloadMembers();
    }

    /**
     * isLoading is passed to both the presenter and the callback. True also shows the loading
     * state. False is the pull-up case, and the list is not cleared.
     */
    public static void loadMembers(ClubMainMemberList content, boolean isLoading) {
        if (isLoading) {
            content.startLoading();
        }

        content.aClubInfoPresenter.loadMembers(isLoading, content.aClubUUID, new ClubMemberHistoryLoadedCallback(content, isLoading));
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    @Override
    public void onRefreshContents(int pCode, Object... param) {
        super.onRefreshContents(pCode, param);

        switch (pCode) {
            case -100:
                reloadMembers();
                break;
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        reloadMembers();
    }

    /**
     * Unlike loadMembers with true, this also clears the list first, so the rows loaded next
     * replace the old ones instead of adding to them.
     */
    public final void reloadMembers() {
        memberListView.clear();

        startLoading();

        aClubInfoPresenter.loadMembers(true, aClubUUID, new ClubMemberHistoryLoadedCallback(this, true));
    }
}
