/*
 * The club member management screen shows a title with the member count and the club's maximum, an
 * info icon that opens a one-button dialog, and a pull list of member rows. Pulling down clears
 * the list and reloads it, while pulling up asks the presenter for more members without clearing.
 * Both paths go through ClubInfoPresenter.loadMembers with a ClubMembersLoadedCallback. The screen
 * sets the presenter's changeListener to memberRemovedListener, which removes the row at the
 * presenter's leaveResult index and lowers the count in the title. on9Destroy removes that hook
 * and the loading link only if they still point at this screen.
 */
package com.sm1.EverySing.GNB04_Town;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonListSortingIconView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubManageMember;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.analytics.AnalyticsEvents;
import app.club.listener.ClubMembersLoadedCallback;
import app.club.ui.callback.ClubIndexListener;
import app.core.ContentStack;
import app.util.text.StringUtils;

/**
 * The first load is started by refresh code -100 or reloadPage, not by on0Create, so the list
 * stays empty until one of those runs.
 */
public class ClubManageMembers extends MLContent_Loading {
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // member
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public long aClubUUID = 0L;
    public ClubInfoPresenter aClubInfoPresenter = null;
    /**
     * The listener is kept in a field so on9Destroy can check whether the presenter still points
     * at this exact listener.
     */
    public ClubIndexListener memberRemovedListener = null;

    public CommonListSortingIconView sortingIconView = null;
    public MLPullListView memberListView = null;

    public ClubManageMembers() {}

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // override
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void on0Create() {
        super.on0Create();

        AnalyticsEvents.logScreenView("club_management_member_management");

        {
            TitleBarLayout titleBar = new TitleBarLayout(this.getMLActivity());
            titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentStack.popContent();
                }
            }).setTitleText(LSA2.Town.Club75.get());

            // The title bar goes through setTitleBar, not straight into the root view.
            this.setTitleBar(titleBar);
        }

        {
            // Sorting Icon
            this.sortingIconView = new CommonListSortingIconView(this.getMLActivity());
            // The title uses the presenter's memberCount. After a removal it shows one less, as the
            // presenter decrements memberCount only after calling memberRemovedListener.
            this.sortingIconView.setTitleText(LSA2.Town.Club115.get(this.aClubInfoPresenter.memberCount, this.aClubInfoPresenter.club.mClubMemberMaxNumber));
            // The info icon opens a dialog with only a submit button, and its submit handler just
            // dismisses the dialog.
            this.sortingIconView.setClubInfoIconListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DialogBasic dialog = new DialogBasic(getMLContent());
                    dialog.titleView.setText(LSA2.Town.Club118.get());
                    dialog.setContentHtml(LSA2.Town.Club119.get());
                    dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
                    dialog.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
                        @Override
                        public void onDialogResult(DialogBasic clickedDialog) {
                            clickedDialog.dismiss();
                        }
                    }).show();
                }
            });
            this.getRoot().addView(this.sortingIconView);

            // list
            this.memberListView = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
            // The list takes the rest of the root view at full width and height, below the sorting
            // view added before it.
            StringUtils.addViewWithFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, this.getRoot(), this.memberListView.getView());

            // add item
            this.memberListView.addCMListItem(new ListViewItemClubManageMember(this.aClubInfoPresenter));

            this.memberListView.setFastScrollEnabled(false);
            this.memberListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Pulling down clears the list and reloads it with a loading indicator.
                    pullDownRefresh(ClubManageMembers.this);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Pulling up passes false, so no loading indicator starts and the rows already
                    // shown are kept.
                    loadMembers(ClubManageMembers.this, false);
                }
            });

            this.memberRemovedListener = new ClubIndexListener() {
                @Override
                public void onIndexSelected(int index) {
                    // The row to remove is found with the presenter's leaveResult, not with the
                    // index argument, so leaveResult must be set before the presenter calls this
                    // listener.
                    memberListView.removeItem(memberListView.getItem(aClubInfoPresenter.leaveResult));
                    sortingIconView.setTitleText(LSA2.Town.Club115.get(aClubInfoPresenter.memberCount - 1, aClubInfoPresenter.club.mClubMemberMaxNumber));
                }
            };
            // Only one change listener fits in the presenter, so opening this screen replaces any
            // listener set earlier.
            this.aClubInfoPresenter.changeListener = this.memberRemovedListener;
        }
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
        // The null check covers a screen built with the no-argument constructor, which never has a
        // presenter.
        if (this.aClubInfoPresenter != null) {
            // Another screen may have installed its own listener since this one opened, and that
            // listener is left untouched.
            if (this.aClubInfoPresenter.changeListener == this.memberRemovedListener)
                this.aClubInfoPresenter.changeListener = null;
            // The loading link is cleared only if it still points here, for the same reason as the
            // listener.
            if (this.aClubInfoPresenter.loading == this)
                this.aClubInfoPresenter.loading = null;
        }
    }

    @Override
    public void onRefreshContents(int refreshType, Object... datas) {
        super.onRefreshContents(refreshType, datas);

        switch (refreshType) {
            case -100:
                // Refresh code -100 starts the first full load.
                this.reloadMembers();
                break;
            default:
                break;
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        this.reloadMembers();
    }

    public static void pullDownRefresh(ClubManageMembers clubManageMembers) {
        // A pull-down refresh is the same as a full reload.
        clubManageMembers.reloadMembers();
    }

    public static void loadMembers(ClubManageMembers clubManageMembers, boolean isReload) {
        // Only a reload shows the loading indicator, so appending members from a pull-up has no
        // spinner.
        if(isReload)
            clubManageMembers.startLoading();
        // isReload is passed both to the presenter and to the callback, and the club id comes from
        // the presenter's club, not from this screen's aClubUUID field.
        clubManageMembers.aClubInfoPresenter.loadMembers(isReload, clubManageMembers.aClubInfoPresenter.club.mClubUUID, new ClubMembersLoadedCallback(clubManageMembers, isReload));
    }

    public final void reloadMembers() {
        // The rows are cleared before the load so members from earlier pages are not shown again.
        // The rest matches loadMembers with isReload true.
        this.memberListView.clear();
        this.startLoading();

        this.aClubInfoPresenter.loadMembers(true, this.aClubInfoPresenter.club.mClubUUID,  new ClubMembersLoadedCallback(this, true));
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // public
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public ClubManageMembers(ClubInfoPresenter aClubInfoPresenter) {
        this.aClubInfoPresenter = aClubInfoPresenter;
        // The constructor makes this screen the presenter's loading target. on9Destroy clears that
        // link if it still points here.
        this.aClubInfoPresenter.loading = this;
    }
}
