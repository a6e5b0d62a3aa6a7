/*
 * Shows the user's notification history as a pull-to-refresh list and sends a tapped notification
 * to the matching screen. On create it builds the title bar and the list, then wires pull-down to
 * a clear-and-reload and pull-up to fetching the next page through AlarmPresenter. Each successful
 * load hands back the presenter's latest page, and that page is appended as clickable rows. A tap
 * first reports the click to the server. Then, by notification type, it opens a posting, club,
 * channel or badge screen, usually closing this one. A secret share is checked with the server
 * before it opens.
 */
package com.sm1.EverySing.GNB04_Town;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemAlarm;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_Posting.SecretPostingParent;
import com.sm1.EverySing.GNB04_Town.presenter.AlarmPresenter;
import com.sm1.EverySing.GNB05_My.MyChannelBadgeMain;
import com.sm1.EverySing.GNB05_My.MyChannelMain;
import app.core.ContentStack;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNNotificationHistory;

public class TownAlarmMain extends MLContent_Loading
{
    /**
     * Runs the server calls and holds the last loaded page and the secret-posting check result. It
     * is created in on0Create, so the list handlers must not run before that.
     */
    private AlarmPresenter       mAlarmPresenter        = null;
    private MLPullListView       mMLPullListView        = null;
    private int                  mItemCount             = 0;


    @Override
    public void on0Create()
    {
        super.on0Create();
        Manager_Analytics.sendScreen("/town_notice");
        mAlarmPresenter = new AlarmPresenter(this);
        // The back button of the sub title bar closes the hosting activity.
        setTitleBar(new TitleBarLayout2(getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getMLActivity().finish();
            }
        }).setTitleText(LSA2.Town.Feed13.get()).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM));
        // REFRESH_BOTH enables both pull directions, which the refresh listener below handles
        // separately.
        mMLPullListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        getRoot().addView(mMLPullListView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Registers ListViewItemAlarm as the row type before any data rows are added.
        mMLPullListView.addCMListItem(new ListViewItemAlarm());
        mMLPullListView.setFastScrollEnabled(false);

        mMLPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pRefreshView)
            {
                // Pull-down drops all rows and reloads the first page with the loading indicator
                // shown.
                refreshListView();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pRefreshView)
            {
                // Pull-up asks for the next page, using the presenter's stored last time, and
                // appends it without clearing and without a loading indicator.
                setListData(false);
            }
        });

    }


    @Override
    public void onRefreshContents(int pCode, Object... pObjects)
    {
        super.onRefreshContents(pCode, pObjects);
        // Code -100 triggers a full reload, and the move-from-alarm code closes this screen; any
        // other code only reaches the superclass.
        switch (pCode)
        {
            case -100:
                refreshListView();
                break;
            case Tool_App.RefreshContents_MoveFromAlarm:
                getMLActivity().finish();
                break;
        }
    }


    @Override
    public void reloadPage()
    {
        super.reloadPage();
        // A page reload always restarts from the first page and drops existing rows.
        refreshListView();
    }


    private void clearListItem()
    {
        mMLPullListView.clear();
    }


    private void refreshListView()
    {
        // Clearing first is needed because addToflexibleItemToListView only appends; without it
        // the fresh first page would sit below the old rows.
        clearListItem();
        setListData(true);
    }


    private void setListData(final boolean pIsRefresh)
    {
        // Only a first-page load starts the loading indicator, and only that same case stops it in
        // the callback, so start and stop stay paired.
        if (pIsRefresh)
        {
            startLoading();
        }
        mAlarmPresenter.loadNotificationHistoryList(pIsRefresh, new OnConnectCompleteListener()
        {
            @Override
            public void onComplete(boolean pHasMore, MLContent_Loading pContent)
            {
                // pHasMore comes from the server reply and decides whether the list is marked as
                // exhausted.
                addToflexibleItemToListView(pHasMore);
                if (pIsRefresh)
                {
                    stopLoading();
                }
            }
        });
    }


    /**
     * Appends every notification in the presenter's latest page. The presenter replaces that page
     * on each successful load, so each call adds just the newest page. Example: a first load of 20
     * followed by a pull-up returning 15 leaves 35 rows.
     */
    private void addToflexibleItemToListView(final boolean pHasMore)
    {
        // gettingStart and gettingEnd bracket the whole batch of addItem calls for this page.
        mMLPullListView.gettingStart();
        int mCount = mAlarmPresenter.getNotificationHistorys().size();
        for (int i = 0; i < mCount; i++)
        {
            // Declared final so each row's click handler keeps its own notification after the loop
            // moves on.
            final SNNotificationHistory mHistory = mAlarmPresenter.getNotificationHistorys().get(i);
            mMLPullListView.addItem(new ListViewItemAlarm.ListViewItem_Alarm_Data(mHistory, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Navigation runs only from onComplete, which the presenter calls only when
                    // the click report succeeds. A missing network or a server error therefore
                    // leaves the user on this screen.
                    mAlarmPresenter.requestHistoryClick(mHistory.mHistoryUUID, mHistory.mNotificationHistoryType, new OnConnectCompleteListener()
                    {
                        @Override
                        public void onComplete(boolean pHasMore, MLContent_Loading pContent)
                        {
                            // Notification types without a case here do nothing after the click is
                            // recorded.
                            switch (mHistory.mNotificationHistoryType)
                            {
                                case Posting_Gift:
                                case Posting_Like:
                                case Posting_Comment:
                                case Posting_Upload_Follower:
                                case Posting_Upload_DuetJoin:
                                case Badge_Posting:
                                    getMLActivity().finish();
                                    PostingParent.startContent(mHistory.mUserPostingUUID,true);
                                    break;
                                case Posting_SecretShare:
                                    // A secret share opens only if the server allows it. The
                                    // answer is stored in the presenter and read back with
                                    // isValidPosting inside this callback.
                                    mAlarmPresenter.requestCheckSecretPosting(mHistory.mUserPostingUUID, mHistory.mUserUUID_From, new OnConnectCompleteListener()
                                    {
                                        @Override
                                        public void onComplete(boolean pHasMore, MLContent_Loading pContent)
                                        {
                                            if (mAlarmPresenter.isValidPosting())
                                            {
                                                SecretPostingParent.startContent(mHistory.mUserPostingUUID,true);
                                                getMLActivity().finish();
                                            }
                                            else
                                            {
                                                // Otherwise a dialog shows the localized message,
                                                // and its submit listener only dismisses it.
                                                new DialogBasic(getMLContent()).hideButton(DialogBasic.ButtonLayout.OnlySubmit).setOnSubmitListener(new OnDialogResultListener<DialogBasic>()
                                                {
                                                    @Override
                                                    public void onDialogResult(DialogBasic basic)
                                                    {
                                                        basic.dismiss();
                                                    }
                                                }).setContentHtml(LSA2.Detail.Posting43.get()).show();
                                            }
                                        }
                                    });
                                    break;
                                case Club:
                                    // Unlike the other branches, the club screen opens without
                                    // closing this one.
                                    ClubMain.startContent(mHistory.mClubUUID, false);
                                    break;
                                case Club_JoinRequest:
                                    getMLActivity().finish();
                                    ClubManageRequest.openRequestPage(true);
                                    break;
                                case Posting_Upload_My:
                                    getMLActivity().finish();
                                    // Opens the signed-in user's own channel, not the sender's.
                                    MyChannelMain.openUserChannel(Manager_User.getUserUUID(),true);
                                    break;
                                case Badge_User:
                                    getMLActivity().finish();
                                    // The badge screen is built for the signed-in user, with their
                                    // UUID and nickname.
                                    ContentStack.openContent(new MyChannelBadgeMain(Manager_User.getUserUUID(), Manager_User.getUser().mNickName));
                                    break;
                            }
                        }
                    });
                }
            }));
        }
        mMLPullListView.gettingEnd();

        // Marks the list as exhausted once the server reports no further page.
        if (pHasMore == false)
        {
            mMLPullListView.setNoMoreData();
        }
    }


    @Override
    public void on9Destroy()
    {
        super.on9Destroy();
    }

}
