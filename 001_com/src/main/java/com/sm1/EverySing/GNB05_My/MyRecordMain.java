/*
 * Shows the user's saved recordings in a pull-to-refresh list, either as a My page or inside the
 * contest-apply flow. Every load goes through PermissionRequester. Once storage access is granted,
 * RecordListLoadAction fetches a fresh list or the next page through RecordedState and asks the
 * server for images of the distinct songs shown. showRecords then turns recordManager.displayed
 * into rows. Pull-down, the delete and modify refresh codes and reloadPage all rebuild the list
 * through reloadList, while pull-up appends a page. aIsContest sets the title and hides the bottom
 * navigation from create until destroy; a non-zero aContestUUID picks the contest guide and skips
 * the My-page screen analytics.
 */
package com.sm1.EverySing.GNB05_My;

import com.sm1.EverySing.GNB05_My.presenter.MyRecordPresenter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonListSortingView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemEmptyContent;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyRecord;
import com.sm1.EverySing.GNB06_Contest.Contest_apply_v;
import com.sm1.EverySing.GNB06_Contest.view.ContestListActivity;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.analytics.PermissionRequester;
import app.my.listener.RecordContestCallback;
import app.my.state.RecordedState;
import app.my.widget.MyRecordGuideView;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNSong;
import app.network.callback.LoadingCallback;
import app.permission.ConfirmAction;
import java.util.ArrayList;
import java.util.HashSet;

public class MyRecordMain extends MLContent_Loading {
    public static String EXTRA_FROM_CONTEST = "com.sm1.Everysing.extra.from.contest";
    /**
     * Holds the recorded and displayed lists, the page position and the loader shared by this
     * screen, the load action and showRecords; it is created in on0Create, so no load may run
     * before that.
     */
    public RecordedState recordManager = null;

    // List //
    public MLPullListView recordListView = null;
    public CommonListSortingView sortingView = null;
    public MyRecordGuideView guideView = null;

    /**
     * aIsContest and aContestUUID are set separately by the constructors: the flag drives the
     * title and navigation visibility, the UUID drives analytics and the guide choice, and 0 means
     * no contest.
     */
    public boolean aIsContest = false;
    /**
     * When non-null at create time, a save dialog is shown and this recording is later handed to
     * the contest-apply screen.
     */
    public SNUserRecorded aInitialRecorded = null;
    public long aContestUUID = 0;
    public MyRecordMain() {
    }

    @Override
    public void on0Create() {
        super.on0Create();
        String tTitle = "";

        if (aContestUUID == 0) {
            AnalyticsEvents.logScreenView("my_recorded");
        }

        tTitle = aIsContest ? LSA2.Contest.First3.get() : LSA2.Contest.More2.get();

        this.setTitleBar(new TitleBarLayout2(getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit event is logged here and on back press, with "0" as its parameter
                // outside a contest.
                AnalyticsEvents.logEventWithParam("contest_enter_select_exit", Long.toString(aContestUUID));
                // With no parent content there is nothing to pop back to, so the whole activity is
                // finished; otherwise only this content leaves the content stack.
                if (MyRecordMain.this.getParentContent() == null) {
                    getMLActivity().finish();
                } else {
                    ContentStack.popContent();
                }
            }
        }).setTitleText(tTitle).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM));


        recordManager = new RecordedState(this, aContestUUID);

        this.sortingView = new CommonListSortingView(getMLActivity());
        this.getRoot().addView(this.sortingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        this.recordListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        getRoot().addView(this.recordListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Each guide is shown only while its preference flag is true; closing it hides the bottom
        // view and clears the flag, so it stays hidden on later visits.
        if (aContestUUID != 0) {
            if (Manager_Pref.CZZ_ContestApplyRecordGuideShow.get()) {
                this.guideView = new MyRecordGuideView(getMLActivity(), LSA2.Contest.Apply26.get());
                this.addDefaultViewInBottom(this.guideView);

                this.guideView.setCloseClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyRecordMain.hideContestGuide(MyRecordMain.this);
                        Manager_Pref.CZZ_ContestApplyRecordGuideShow.set(false);
                    }
                });
            }
        } else {
            if (Manager_Pref.CZZ_MyRecordGuideShow.get()) {
                this.guideView = new MyRecordGuideView(getMLActivity(), LSA2.My.Record15_2.get());
                this.addDefaultViewInBottom(this.guideView);

                this.guideView.setCloseClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyRecordMain.hideMyRecordGuide(MyRecordMain.this);
                        Manager_Pref.CZZ_MyRecordGuideShow.set(false);
                    }
                });
            }
        }

        // Registers the two row types that showRecords later adds: recording rows and the
        // empty-content row.
        recordListView.addCMListItem(new ListViewItemMyRecord(aIsContest, aContestUUID));
        recordListView.addCMListItem(new ListViewItemEmptyContent());
        recordListView.setFastScrollEnabled(false);
        // Pull-down rebuilds the list from the start; pull-up asks for the next page and keeps the
        // rows already shown.
        recordListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                MyRecordMain.reloadFromPull(MyRecordMain.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadRecordedSongs(MyRecordMain.this,  false);
            }
        });


        // The dialog is posted 100 ms after create; its submit action logs the event, dismisses
        // the dialog and opens contest apply with aInitialRecorded.
        if (aInitialRecorded != null) {
            JMProject_AndroidApp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AnalyticsEvents.logScreenView("contest_apply_step1a-2_save");

                    DialogBasic dialog = new DialogBasic(MyRecordMain.this.getMLContent());

                    dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
                    String t1 = LSA2.Contest.Apply23.get();

                    dialog.titleView.setText(t1);
                    String content = LSA2.Contest.Apply24.get();
                    dialog.setContentHtml(content);
                    dialog.setOnSubmitListener(new OnDialogResultListener() {
                        @Override
                        public void onDialogResult(Dialog__Progenitor dialog) {
                            AnalyticsEvents.logEvent("save_upload_contest");

                            ((DialogBasic) dialog).dismiss();

                            MyRecordMain.openContestApply(MyRecordMain.this);
                        }
                    });
                    dialog.show();
                }
            }, 100);
        }

        // Navigation is hidden again in on3Resume and restored in on9Destroy, so it stays hidden
        // for as long as this contest screen lives.
        if (aIsContest) {
            C00Root_View.sMainInstance.setGnbVisible(false);
        }
    }


    /**
     * The more-data flag and the rows are reset before loading. The actual fetch runs in
     * MyRecordMain.RecordListLoadAction only after storage permission is confirmed, with reload set to true.
     */
    public final void reloadList() {
        // setHasMoreData undoes an earlier setNoMoreData so pull-up works again, and clear drops
        // rows from earlier pages before new ones arrive.
        this.recordListView.setHasMoreData();
        this.recordListView.clear();
        this.startLoading();
        PermissionRequester.requestStorage(new MyRecordMain.RecordListLoadAction(this, true), PermissionRequester.StorageMode.SAVE_RECORDED_SONG);
    }

    public static void reloadFromPull(MyRecordMain myRecordMain) {
        myRecordMain.reloadList();
    }

    public static void hideMyRecordGuide(MyRecordMain myRecordMain) {
        myRecordMain.hideDefaultBottomGuideView();
    }

    public static void hideContestGuide(MyRecordMain myRecordMain) {
        myRecordMain.hideDefaultBottomGuideView();
    }

    public static void loadRecordedSongs(final MyRecordMain content,
                                         final boolean isReload) {

        // The loading indicator is started here only for a reload. MyRecordMain.RecordListLoadAction.onStart starts
        // it as well.
        if (isReload) {
            content.startLoading();
        }
        PermissionRequester.requestStorage(new MyRecordMain.RecordListLoadAction(content, isReload), PermissionRequester.StorageMode.SAVE_RECORDED_SONG);
    }

    /**
     * Appends a row for every entry of recordManager.displayed, each paired with the contest data
     * read from the JSON file named by that recording's mRecordFileName. The empty row is added
     * only when nothing is displayed and the list has no rows yet, and the sorting bar is then
     * hidden. The second argument receives isChanged from the load callback, so a load reporting
     * false calls setNoMoreData and blocks pull-up until reloadList resets it.
     */
    public static void showRecords(MyRecordMain content, boolean isReload) {
        // Data Show //
        content.recordListView.gettingStart();
        if (content.recordManager.displayed.size() > 0) {
            for (int i = 0; i < content.recordManager.displayed.size(); i++) {
                content.recordListView.addItem(new ListViewItemMyRecord.ListViewItem_MyRecordItem_Data(content.recordManager.displayed.get(i),
                        content.recordManager.loadJson
                        (content.recordManager.displayed.get(i).mRecordFileName)
                                .mSnContestRecorded));
            }
        } else if(content.recordListView.getItemCount() == 0){
            content.sortingView.setVisibility(View.GONE);
            content.recordListView.addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Record18.get(), R.drawable.ic_empty_05));
        }
        content.recordListView.gettingEnd();

        if (!isReload) content.recordListView.setNoMoreData();
    }

    /**
     * Stores aInitialRecorded in the hosting activity's intent under ContestListActivity's extra
     * key, then opens the contest-apply content with a RecordContestCallback bound to this screen
     * as its listener.
     */
    public static void openContestApply(MyRecordMain refer) {
        refer.getMLActivity().getIntent().putExtra(ContestListActivity.EXTRA_SNUSERRECORDED_DATA, refer.aInitialRecorded);

        Contest_apply_v attend = new Contest_apply_v();
        attend.aListener = new RecordContestCallback(refer);
        ContentStack.openContent(attend);
    }

    @Override
    public void on3Resume() {
        super.on3Resume();

        if (aIsContest) {
            C00Root_View.sMainInstance.setGnbVisible(false);
        }
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
        // Restores the navigation hidden in on0Create and on3Resume.
        if (aIsContest) {
            C00Root_View.sMainInstance.setGnbVisible(true);
        }
    }

    @Override
    public boolean onPressed_Back() {
        AnalyticsEvents.logEventWithParam("contest_enter_select_exit", Long.toString(aContestUUID));

        return super.onPressed_Back();
    }

    @Override
    public void onRefreshContents(int _tWhat, Object... _tArgs) {
        super.onRefreshContents(_tWhat, _tArgs);

        // Refresh codes after which the recorded list has to be reloaded
        switch (_tWhat) {
            // Code -100 and the record delete and modify codes all rebuild the list from the
            // start; any other code only reaches the parent handler.
            case -100:
            case Tool_App.RefreshContents_My_Record_Delete:
            case Tool_App.RefreshContents_My_Record_Modify:
                this.reloadList();
                break;
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        // Rebuilds the list after the parent's own page reload.
        this.reloadList();
    }

    /**
     * The contest UUID stays 0 here, so the My-page guide and analytics are used even when
     * __isContest is true.
     */
    public MyRecordMain(boolean __isContest) {
        super();
        aIsContest = __isContest;
    }

    public MyRecordMain(boolean __isContest, long __contestUUID) {
        super();
        aIsContest = __isContest;
        aContestUUID = __contestUUID;
    }

    /**
     * Loads the recorded songs (fresh or the next page) once storage access is confirmed.
     */
    public static class RecordListLoadAction implements ConfirmAction {
        public final MyRecordMain recordMain;
        /**
         * Fixed per instance: true clears RecordedState and fetches from position 0, false appends
         * the next page to recorded.
         */
        public final boolean isReload;

        public RecordListLoadAction(MyRecordMain main, boolean isReload) {
            recordMain = main;
            this.isReload = isReload;
        }

        /** Storage granted: show the loading indicator, then load the recordings. */
        @Override
        public void onGranted() {
            // onStart ignores its argument and only starts the loading indicator, so an empty list
            // is passed.
            onStart(new ArrayList<String>());
            loadSongs();
        }

        @Override
        public void onDenied(ArrayList<String> deniedPermissions) {
            // With storage denied nothing is fetched, and the indicator the caller started is
            // stopped.
            recordMain.stopLoading();
        }

        public void onStart(ArrayList<String> deniedPermissions) {
            recordMain.startLoading();
        }

        public void loadSongs() {
            RecordedState recordManager = recordMain.recordManager;
            boolean reload = this.isReload;
            LoadingCallback callback = new LoadingCallback() {
                @Override
                public void onComplete(boolean isChanged, MLContent_Loading loader) {
                    // Only a reload updates the sorting bar title, using the size of recorded,
                    // that is, every loaded recording.
                    if (isReload) {
                        recordMain.sortingView.setTitle(LSA2.My.Record2.get(recordMain.recordManager.recorded.size()), "");
                    }

                    JMM_Song_Get_List songReq = new JMM_Song_Get_List();
                    JMVector vec = new JMVector<SNSong>(SNSong.class);
                    // The set keeps each song UUID once, so recordings sharing a song cost one
                    // entry: displayed songs 7, 7 and 9 send a vector of two entries, 7 and 9.
                    HashSet<Long> uuidSet = new HashSet<Long>();
                    for (SNUserRecorded record : recordMain.recordManager.displayed) {
                        if (uuidSet.contains(record.mSong.mSongUUID.mUUID)) continue;
                        vec.add(new SNSong(record.mSong.mSongUUID.mUUID));
                        uuidSet.add(record.mSong.mSongUUID.mUUID);
                    }
                    // With no displayed recordings no request is made and the rows are shown at
                    // once, which is how the empty-content row is reached.
                    if (vec.size() > 0) {
                        songReq.Call_SongUUIDs = vec;
                        Tool_App.createJMMSender(songReq).setResultListener(new OnJMMResultListener() {
                            @Override
                            public void onResult(JMM _tJMM) {
                                JMM_Song_Get_List requestMessage = (JMM_Song_Get_List) _tJMM;
                                // Images are copied only on result code 0 with at least one song
                                // returned. Each displayed recording takes both image URLs from
                                // the first returned song with the same UUID. Rows are shown and
                                // loading stopped whether or not the request succeeded.
                                if (requestMessage.Reply_ZZ_ResultCode == 0 && requestMessage.Reply_List_Songs.size() > 0) {
                                    for (SNUserRecorded temp : recordMain.recordManager.displayed) {
                                        for (SNSong song : requestMessage.Reply_List_Songs) {
                                            if (temp.mSong.mSongUUID.getUUID() == song.mSongUUID.getUUID()) {
                                                temp.mSong.mS3Key_SongImage.mCloudFrontUrl = song.mS3Key_SongImage.mCloudFrontUrl;
                                                temp.mSong.mAffiliate_ImageURL = song.mAffiliate_ImageURL;
                                                break;
                                            }
                                        }
                                    }
                                }
                                MyRecordMain.showRecords(recordMain, isChanged);

                                recordMain.stopLoading();
                            }
                        }).start();
                    } else {
                        MyRecordMain.showRecords(recordMain, isChanged);

                        recordMain.stopLoading();
                    }
                }

                @Override
                public void onFailed(ErrorType _tErrorType, MLContent_Loading _tLoader) {
                    super.onFailed(_tErrorType, _tLoader);
                    // The parent handling runs first, then the indicator is stopped since no rows
                    // will be shown.
                    recordMain.stopLoading();
                }
            };
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                // With no network the callback fails at once, passing RecordedState's loader, and
                // recorded is left untouched.
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, recordManager.loading);
            } else if (reload) {
                // A reload empties the loaded recordings and rewinds position to 0 before the task
                // starts.
                recordManager.recorded.clear();
                recordManager.position = 0;
                new MyRecordPresenter.RecordListTask(recordManager, callback).executeAsyncTask();
            } else {
                // Without reload, the next page is loaded on top of what recorded already holds.
                recordManager.loadPage(callback, recordManager.recorded);
            }
        }
    }
}
