/*
 * Reads the user's stored recordings from local files, keeps those with mVersion above 1, deletes
 * older-format files, sorts them newest first and hands them to a listener in pages of 20. Paging
 * state lives in mFirstIndex and mCurrentRecords: a refresh clears both and rereads the files on a
 * background task, and later non-refresh calls serve the next page from the cached mRecords. When
 * a positive contest UUID is set, each page is sent to the server for a participation check, and
 * the reply is written back into each record's local JSON before the listener completes. The
 * nested static classes do the same reading, single-record lookup and reply handling against a
 * RecordedState and LoadingCallback instead of presenter fields.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.IJMComparator;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LocalJSON;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.cyrerio.everysing.server.message.JMM_Contest_Participation_Check;
import com.cyrerio.everysing.server.structure.SNContestRecorded;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import java.io.IOException;

import app.my.state.RecordedState;
import app.network.callback.LoadingCallback;

public class MyRecordPresenter {
    /**
     * Index in mRecords where the next page starts; set to 0 on refresh and advanced by the
     * page-building sendResult.
     */
    private int mFirstIndex = 0;

    /**
     * Page size used by sendResult.
     */
    private static final int ONCE_ITEM_COUNT = 20;

    /**
     * The page last handed out, returned by getRecords; the contest request and the reply matching
     * are both built from it.
     */
    private JMVector<SNUserRecorded> mCurrentRecords = new JMVector<>();
    /**
     * Every record kept by the last refresh, newest first; pages are cut from it.
     */
    private JMVector<SNUserRecorded> mRecords = new JMVector<>();
    /**
     * Result of the single-record lookup; stays null when no file name matches.
     */
    private SNUserRecorded mRecord = null;
    private MLContent_Loading mContent = null;
    /**
     * 0, the value left by the one-argument constructor, skips the contest check; any positive
     * value turns it on.
     */
    private long mContestUUID = 0;
    /**
     * Reused buffer that getSnContestRecordeds clears and refills for each request.
     */
    private JMVector<SNContestRecorded> snContestRecordeds = new JMVector<>();


    public MyRecordPresenter(MLContent_Loading pContent) {
        mContent = pContent;
    }

    public MyRecordPresenter(MLContent_Loading pContent, long contestUUID) {
        mContent = pContent;
        mContestUUID = contestUUID;
    }

    /**
     * Network availability is checked first even though the refresh reads only local files, and
     * sendResult checks it again before the page is delivered.
     */
    public void loadMyRecorded(boolean isRefresh, final OnConnectCompleteListener pListener) {
        if (Tool_App.isNetworkAvailable() == false) {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        if (isRefresh) {
            mRecords.clear();
            mFirstIndex = 0;

            // File reading runs in task2_InBackground; the page is delivered from
            // task9_InPostExecute once the reading has ended.
            new AsyncTask_Void() {

                @Override
                public void task2_InBackground() throws Throwable {

                    JMVector<String> LocalTags = Manager_MyRecord.getFiles_Recorded();
                    for (int i = 0; i < LocalTags.size(); i++) {
                        try {
                            // Tags for which isLocalTag is true are skipped and never parsed as
                            // recordings.
                            if (Manager_MyRecord.isLocalTag(LocalTags.get(i)))
                                continue;
                            SNUserRecorded lUserRecorded = Manager_MyRecord.read_UserRecorded_JSON(LocalTags.get(i));
                            // Records at version 1 or lower are deleted from storage, so every
                            // refresh also removes old-format files.
                            if (lUserRecorded.mVersion > 1)
                                mRecords.add(lUserRecorded);
                            else Manager_MyRecord.delete_UserRecorded(LocalTags.get(i), null);
                        } catch (Throwable e) {
                            // One unreadable file reports NO_DATA, but the loop goes on with the
                            // rest, so the listener can get onFailed and later onComplete for the
                            // same load.
                            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                            JMLog.ex(e);
                        }
                    }


                    // Later recording times sort first: comparing a record at time 100 with one at
                    // 200 returns 1, which puts the 200 record ahead.
                    mRecords.sort(new IJMComparator<SNUserRecorded>() {
                        @Override
                        public int compare(SNUserRecorded lhs, SNUserRecorded rhs) {
                            if (lhs.mDateTime_Recorded.getTime() < rhs.mDateTime_Recorded.getTime()) {
                                return 1;
                            } else if (lhs.mDateTime_Recorded.getTime() > rhs.mDateTime_Recorded.getTime()) {
                                return -1;
                            }
                            return 0;
                        }
                    });
                }

                @Override
                public void task9_InPostExecute(Throwable result, boolean is_error) {
                    super.task9_InPostExecute(result, is_error);
                    // Even after a failure report, sendResult still runs with whatever records
                    // were read before the error.
                    if (result != null && is_error) {
                        pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                    }
                    sendResult(pListener, mRecords);
                }
            }.executeAsyncTask();
        } else {
            // Without refresh the next page comes from the cached list, starting at mFirstIndex.
            sendResult(pListener, mRecords);
        }
    }

    /**
     * Same as loadMyRecorded but keeps only recordings longer than 60 seconds; both methods fill
     * the same mRecords and mFirstIndex, so non-refresh calls page through whichever list the last
     * refresh built.
     */
    public void loadMyRecorded1MinOver(boolean isRefresh, final OnConnectCompleteListener pListener) {
        if (Tool_App.isNetworkAvailable() == false) {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        if (isRefresh) {
            mRecords.clear();
            mFirstIndex = 0;

            new AsyncTask_Void() {

                @Override
                public void task2_InBackground() throws Throwable {

                    JMVector<String> LocalTags = Manager_MyRecord.getFiles_Recorded();
                    for (int i = 0; i < LocalTags.size(); i++) {
                        try {
                            if (Manager_MyRecord.isLocalTag(LocalTags.get(i)))
                                continue;
                            SNUserRecorded lUserRecorded = Manager_MyRecord.read_UserRecorded_JSON(LocalTags.get(i));
                            if (lUserRecorded.mVersion > 1) {
                                // Strictly greater, so a recording of exactly 60 seconds is left
                                // out.
                                if (lUserRecorded.mDurationInSec > 60) {
                                    mRecords.add(lUserRecorded);
                                }

                            } else Manager_MyRecord.delete_UserRecorded(LocalTags.get(i), null);
                        } catch (Throwable e) {
                            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                            JMLog.ex(e);
                        }
                    }


                    mRecords.sort(new IJMComparator<SNUserRecorded>() {
                        @Override
                        public int compare(SNUserRecorded lhs, SNUserRecorded rhs) {
                            if (lhs.mDateTime_Recorded.getTime() < rhs.mDateTime_Recorded.getTime()) {
                                return 1;
                            } else if (lhs.mDateTime_Recorded.getTime() > rhs.mDateTime_Recorded.getTime()) {
                                return -1;
                            }
                            return 0;
                        }
                    });
                }

                @Override
                public void task9_InPostExecute(Throwable result, boolean is_error) {
                    super.task9_InPostExecute(result, is_error);
                    if (result != null && is_error) {
                        pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                    }
                    sendResult(pListener, mRecords);
                }
            }.executeAsyncTask();
        } else {
            sendResult(pListener, mRecords);
        }
    }

    /**
     * On refresh, looks up the stored recording whose file name matches pUnitRecord and delivers
     * it alone with "no more"; without refresh it pages through mRecords like loadMyRecorded. No
     * network check runs before the lookup.
     */
    public void loadMyRecorded(boolean isRefresh, final SNUserRecorded pUnitRecord, final OnConnectCompleteListener pListener) {
        if (isRefresh) {
            mRecord = null;
            mFirstIndex = 0;

            new AsyncTask_Void() {

                @Override
                public void task2_InBackground() throws Throwable {

                    JMVector<String> LocalTags = Manager_MyRecord.getFiles_Recorded();
                    for (int i = 0; i < LocalTags.size(); i++) {
                        try {
                            if (Manager_MyRecord.isLocalTag(LocalTags.get(i)))
                                continue;
                            SNUserRecorded lUserRecorded = Manager_MyRecord.read_UserRecorded_JSON(LocalTags.get(i));
                            if (lUserRecorded.mVersion > 1) {
                                // The break stops at the first file-name match; with no match
                                // mRecord stays null and that null is what gets delivered.
                                if (isSameRecord(lUserRecorded, pUnitRecord)) {
                                    mRecord = lUserRecorded;
                                    break;
                                }
                            } else Manager_MyRecord.delete_UserRecorded(LocalTags.get(i), null);
                        } catch (Throwable e) {
                            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                            JMLog.ex(e);
                        }
                    }


                    mRecords.sort(new IJMComparator<SNUserRecorded>() {
                        @Override
                        public int compare(SNUserRecorded lhs, SNUserRecorded rhs) {
                            if (lhs.mDateTime_Recorded.getTime() < rhs.mDateTime_Recorded.getTime()) {
                                return 1;
                            } else if (lhs.mDateTime_Recorded.getTime() > rhs.mDateTime_Recorded.getTime()) {
                                return -1;
                            }
                            return 0;
                        }
                    });
                }

                @Override
                public void task9_InPostExecute(Throwable result, boolean is_error) {
                    super.task9_InPostExecute(result, is_error);
                    if (result != null && is_error) {
                        pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                    }
                    // The single-record overload of sendResult puts just this record in the page
                    // and runs no contest check.
                    sendResult(pListener, mRecord);
                }
            }.executeAsyncTask();
        } else {
            sendResult(pListener, mRecords);
        }
    }

    /**
     * Only mRecordFileName decides sameness; a null file name on the first argument throws from
     * equals.
     */
    private boolean isSameRecord(SNUserRecorded a, SNUserRecorded b) {
        if (a.mRecordFileName.equals(b.mRecordFileName))
            return true;

        return false;
    }

    /**
     * Example with 45 records: pages cover indices 0-19, 20-39, then min(20, 5) = 5 records 40-44,
     * and mFirstIndex ends at 45. An empty list, or mFirstIndex at the end, yields an empty page
     * because the count is zero or negative.
     */
    private void sendResult(final OnConnectCompleteListener pListener, final JMVector<SNUserRecorded> pRecords) {
        if (Tool_App.isNetworkAvailable() == false) {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        mCurrentRecords.clear();

        int lRecordSize = Math.min(ONCE_ITEM_COUNT, pRecords.size() - mFirstIndex);
        for (int i = mFirstIndex; i < mFirstIndex + lRecordSize; i++) {
            mCurrentRecords.add(pRecords.get(i));
        }

        // advance before the check so "has more" is computed from the next page start
        mFirstIndex += mCurrentRecords.size();
        // The contest check, or its skip, makes the final onComplete call, with "has more" true
        // while mFirstIndex < pRecords.size().
        SendContestParticiationCheck(pListener, pRecords);
    }

    /**
     * Replaces the page with the one record, which may be null, and completes with "no more".
     */
    private void sendResult(final OnConnectCompleteListener pListener, final SNUserRecorded pRecorded) {
        if (Tool_App.isNetworkAvailable() == false) {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        mCurrentRecords.clear();

        mCurrentRecords.add(pRecorded);

        boolean lIsMore = false;
        pListener.onComplete(lIsMore, mContent);
    }

    /**
     * Returns the live page vector, which is cleared and refilled by the next sendResult, so a
     * caller holding it sees the new page.
     */
    public JMVector<SNUserRecorded> getRecords() {
        return mCurrentRecords;
    }

    /**
     * Reads the side JSON stored for a recording's file name; an IOException is printed and turns
     * into null.
     */
    public LocalJSON getLocalTag(String aUrl) {
        try {
            return Manager_MyRecord.read_UserRecorded_JSON2(aUrl);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Size of the whole list from the last refresh, not of the current page.
     */
    public int getTotalCount(){
        return mRecords.size();
    }

    /**
     * With a positive contest UUID, sends the current page's contest entries and waits for the
     * reply; result code 0 writes the reply into the local JSONs before completing, and any other
     * code reports NO_DATA. Without a contest UUID it completes at once.
     */
    private void SendContestParticiationCheck(final OnConnectCompleteListener pListener, final JMVector<SNUserRecorded> pRecords) {
        if (mContestUUID > 0) {
            JMM_Contest_Participation_Check lJMM_Contest_Participation_Check = new JMM_Contest_Participation_Check();
            lJMM_Contest_Participation_Check.Call_ContestUUID = mContestUUID;
            // Cleared before adding so the request carries only this page's entries.
            lJMM_Contest_Participation_Check.Call_ContestRecordeds.clear();

            lJMM_Contest_Participation_Check.Call_ContestRecordeds.add(getSnContestRecordeds());
            Tool_App.createSender(lJMM_Contest_Participation_Check).setResultListener(new OnJMMResultListener<JMM_Contest_Participation_Check>() {
                @Override
                public void onResult(JMM_Contest_Participation_Check pResult) {
                    if (pResult.Reply_ZZ_ResultCode == 0) {
                        setUpdateLocalJsons(pResult.Reply_Contest_Participation);
                        // mFirstIndex was advanced in sendResult before this call, so the flag
                        // tells whether a further page exists.
                        pListener.onComplete(mFirstIndex < pRecords.size(), mContent);
                    } else {
                        pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                    }
                }
            }).start();
        } else {
            pListener.onComplete(mFirstIndex < pRecords.size(), mContent);
        }

    }

    /**
     * Builds one entry per current-page record whose local JSON can be read, in page order. The
     * returned vector is the shared field and is cleared on every call.
     */
    private JMVector<SNContestRecorded> getSnContestRecordeds() {
        snContestRecordeds.clear();
        for (int x = 0; x < mCurrentRecords.size(); x++) {
            LocalJSON localJSON = getLocalTag(mCurrentRecords.get(x).mRecordFileName);
            if (localJSON == null)
                continue;
            // A song UUID of 0 or less in the local JSON is filled from the recording's own song
            // before sending; only the loaded object changes, nothing is written back here.
            if (localJSON.mSnContestRecorded.mSong.mSongUUID.mUUID <= 0)
                localJSON.mSnContestRecorded.mSong.mSongUUID.mUUID = mCurrentRecords.get(x).mSong.mSongUUID.mUUID;
            snContestRecordeds.add(localJSON.mSnContestRecorded);
        }
        return snContestRecordeds;
    }

    /**
     * Writes the side JSON for a file name; an IOException is printed and not passed on, so the
     * caller is not told of a failed write.
     */
    public void setLocalTag(String aUrl, LocalJSON pLocalJson) {
        try {
            Manager_MyRecord.write_UserRecorded_JSON2(aUrl, pLocalJson);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply entries are matched by position to the page records whose local JSON can be read, so
     * the reply needs at least as many entries as those records, in the same order.
     */
    private void setUpdateLocalJsons(JMVector<SNContestRecorded> pSnContestRecordeds) {
        // The reply index advances only for records whose JSON reads, matching
        // getSnContestRecordeds, which skips the same records: with a page of three where the
        // second has no JSON, records 0 and 2 take reply entries 0 and 1.
        int lReplyIndex = 0;
        for (int x = 0; x < mCurrentRecords.size(); x++) {
            LocalJSON localJSON = getLocalTag(mCurrentRecords.get(x).mRecordFileName);
            if (localJSON == null)
                continue;
            localJSON.mSnContestRecorded = pSnContestRecordeds.get(lReplyIndex++);
            setLocalTag(mCurrentRecords.get(x).mRecordFileName, localJSON);
        }
    }

    /**
     * Reads the stored recordings for a RecordedState (newest first, old-format files pruned, as
     * loadMyRecorded does), keeping those longer than minSeconds; then hands out the first page.
     */
    public static class RecordListTask extends AsyncTask_Void {
        /**
         * Shared state whose recorded list is filled here and whose loadPage hands out the page.
         */
        public final RecordedState state;
        public final LoadingCallback callback;
        /**
         * Only recordings longer than this many seconds are kept; 0 by default, and 60 gives the
         * same filter as loadMyRecorded1MinOver.
         */
        public final int minSeconds;

        public RecordListTask(RecordedState state, LoadingCallback callback) {
            this(state, callback, 0);
        }

        public RecordListTask(RecordedState state, LoadingCallback callback, int minSeconds) {
            this.state = state;
            this.callback = callback;
            this.minSeconds = minSeconds;
        }

        @Override
        public void task2_InBackground() throws Throwable {
            JMVector<String> localTags = Manager_MyRecord.getFiles_Recorded();
            for (int i = 0; i < localTags.size(); i++) {
                try {
                    // Tags for which isLocalTag is true are skipped and never parsed as
                    // recordings.
                    if (Manager_MyRecord.isLocalTag(localTags.get(i)))
                        continue;
                    SNUserRecorded recorded = Manager_MyRecord.read_UserRecorded_JSON(localTags.get(i));
                    if (recorded.mVersion > 1) {
                        if (recorded.mDurationInSec > minSeconds) state.recorded.add(recorded);
                    } else Manager_MyRecord.delete_UserRecorded(localTags.get(i), null);
                } catch (Throwable e) {
                    // A failing file is only logged, so one bad file does not fail the task.
                    JMLog.ex(e);
                }
            }
            state.recorded.sort(NEWEST_FIRST);
        }

        @Override
        public void task9_InPostExecute(Throwable result, boolean is_error) {
            super.task9_InPostExecute(result, is_error);
            // Any throwable left from the background step fails the load, and no page is handed
            // out.
            if (result != null) {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, state.loading);
                return;
            }
            // Paging from here on is done by RecordedState.loadPage.
            state.loadPage(callback, state.recorded);
        }
    }

    /**
     * Finds the stored recording with the same file name as target and shows it alone (as the
     * single-record loadMyRecorded does).
     */
    public static class SingleRecordTask extends AsyncTask_Void {
        public final RecordedState state;
        public final SNUserRecorded target;
        public final LoadingCallback callback;
        /**
         * Written in the background step and read after it; stays null when no file matches, and
         * that null is what gets displayed.
         */
        SNUserRecorded found = null;

        public SingleRecordTask(RecordedState state, SNUserRecorded target, LoadingCallback callback) {
            this.state = state;
            this.target = target;
            this.callback = callback;
        }

        @Override
        public void task2_InBackground() throws Throwable {
            // There is no per-file try here, so one unreadable file ends the search and reaches
            // the failure branch, and old-format files are not deleted.
            JMVector<String> localTags = Manager_MyRecord.getFiles_Recorded();
            for (int i = 0; i < localTags.size(); i++) {
                if (Manager_MyRecord.isLocalTag(localTags.get(i)))
                    continue;
                SNUserRecorded recorded = Manager_MyRecord.read_UserRecorded_JSON(localTags.get(i));
                if (recorded.mVersion > 1 && recorded.mRecordFileName.equals(target.mRecordFileName)) {
                    found = recorded;
                    break;
                }
            }
        }

        @Override
        public void task9_InPostExecute(Throwable result, boolean is_error) {
            super.task9_InPostExecute(result, is_error);
            if (result != null) {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, state.loading);
                return;
            }
            state.displayed.clear();
            state.displayed.add(found);
            // false tells the callback there is no further page.
            callback.onComplete(false, state.loading);
        }
    }

    /**
     * Answer to the contest check of a RecordedState's page: on success each page record's local
     * JSON takes its contest entry (as setUpdateLocalJsons does); true is passed while records remain.
     */
    public static class ContestCheckResultListener implements OnJMMResultListener<JMM_Contest_Participation_Check> {
        public final RecordedState state;
        public final LoadingCallback callback;
        /**
         * The full list being paged; the "has more" flag compares state.position against its size.
         */
        public final JMVector<SNUserRecorded> records;

        public ContestCheckResultListener(RecordedState state, LoadingCallback callback, JMVector<SNUserRecorded> records) {
            this.state = state;
            this.callback = callback;
            this.records = records;
        }

        @Override
        public void onResult(JMM_Contest_Participation_Check pResult) {
            if (pResult.Reply_ZZ_ResultCode != 0) {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, state.loading);
                return;
            }
            // Reply entries pair with displayed records by position, stopping at the shorter of
            // the two lists; records are not skipped when their JSON is missing, unlike
            // setUpdateLocalJsons.
            for (int x = 0; x < state.displayed.size() && x < pResult.Reply_Contest_Participation.size(); x++) {
                String name = state.displayed.get(x).mRecordFileName;
                LocalJSON json = state.loadJson(name);
                json.mSnContestRecorded = pResult.Reply_Contest_Participation.get(x);
                try {
                    Manager_MyRecord.write_UserRecorded_JSON2(name, json);
                } catch (IOException e) {
                    // A failed write is only printed; the loop goes on and the callback still
                    // completes.
                    e.printStackTrace();
                }
            }
            callback.onComplete(state.position < records.size(), state.loading);
        }
    }

    /**
     * Shared comparator for the nested tasks: a later mDateTime_Recorded sorts first, and equal
     * times compare as 0, leaving the order between them to the sort.
     */
    static final IJMComparator<SNUserRecorded> NEWEST_FIRST = new IJMComparator<SNUserRecorded>() {
        @Override
        public int compare(SNUserRecorded lhs, SNUserRecorded rhs) {
            if (lhs.mDateTime_Recorded.getTime() < rhs.mDateTime_Recorded.getTime()) return 1;
            if (lhs.mDateTime_Recorded.getTime() > rhs.mDateTime_Recorded.getTime()) return -1;
            return 0;
        }
    };
}
