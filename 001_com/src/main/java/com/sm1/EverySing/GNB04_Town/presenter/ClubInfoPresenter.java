/*
 * Holds the state of one club screen and sends the club requests that fill it. Each load or action
 * method first checks network availability and fails the LoadingCallback with NETWORK_DISABLE when
 * it is off. Otherwise it builds a request, keeps it in a field and starts a sender. The sender's
 * result listener copies reply fields into this presenter before calling onComplete or onFailed
 * with the shared loading content. The separate callback classes in this package write into the
 * same public fields, so views read this object after each callback. requestJoinClub reads
 * club.mClubUUID, which loadClubTotal fills, so the club total has to be loaded before joining.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.AsyncTask_IndeterminateProgress_OnMLContent;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubJoinRequestType;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubType;
import com.cyrerio.everysing.server.message.JMM_Club_Check_Join;
import com.cyrerio.everysing.server.message.JMM_Club_Get_Total;
import com.cyrerio.everysing.server.message.JMM_Club_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_IsMemberNumberMax;
import com.cyrerio.everysing.server.message.JMM_Club_JoinRequest;
import com.cyrerio.everysing.server.message.JMM_Club_JoinRequest_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Join_Confirm;
import com.cyrerio.everysing.server.message.JMM_Club_LeaderDelegate;
import com.cyrerio.everysing.server.message.JMM_Club_LeaderDelegate_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Leave;
import com.cyrerio.everysing.server.message.JMM_Club_Member_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Modify;
import com.cyrerio.everysing.server.message.JMM_Club_SongUpload_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Delete;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Modify;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Report;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Write;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Delete;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Modify;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Report;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Write;
import com.cyrerio.everysing.server.message.JMM_Club_Unread_Get;
import com.cyrerio.everysing.server.message.JMM_Club_UserPosting_Get_List;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubHistory;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;
import com.cyrerio.everysing.server.structure.SNClubMember;
import com.cyrerio.everysing.server.structure.SNClubTalk;
import com.cyrerio.everysing.server.structure.SNClubTalkComment;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;
import app.club.ui.callback.ClubCallbackMarker;
import app.club.ui.callback.ClubEventMarker;
import app.club.ui.callback.ClubIndexListener;
import app.town.feed.ClubTalkItemView;
import app.town.feed.ExpandableCommentListener;

public class ClubInfoPresenter {
    /**
     * Loading content handed back with every onComplete and onFailed call, both here and in the
     * package's callback classes; the constructor sets it.
     */
    public MLContent_Loading loading = null;

    /**
     * The join confirm callbacks set this to Accept, Reject, Cancel or Waiting, depending on the
     * reply's result code and error flags.
     */
    public E_ClubJoinRequestType joinRequestType = null;
    public E_ClubType clubType = null;

    /**
     * Outcome of the last join confirmation. It stays NONE before any confirmation and returns to
     * NONE after a confirmation with result code zero.
     */
    public JoinResult joinResult = JoinResult.NONE;

    /**
     * MEMBER_LIMITIED and ALREADY_CANCELED are set only when the confirm reply has result code -10
     * and the matching error flag.
     */
    public enum JoinResult {
        MEMBER_LIMITIED,
        ALREADY_CANCELED,
        NONE
    }

    /**
     * The last request of each kind is kept here. Most methods make a new object on every call.
     * loadUserPostings and loadMembers reuse the existing object unless firstLoad is set, and
     * checkMemberNumberMax always reuses it once it exists.
     */
    public JMM_Club_Get_Total clubTotalRequest;
    public JMM_Club_Modify modifyRequest;
    public JMM_Club_JoinRequest_Get_List joinRequestListRequest;
    public JMM_Club_Member_Get_List memberListRequest;
    public JMM_Club_Check_Join checkJoinRequest;
    public JMM_Club_IsMemberNumberMax memberNumberMaxRequest;
    public JMM_Club_JoinRequest joinRequest;
    public JMM_Club_Join_Confirm joinConfirmRequest;
    public JMM_Club_Leave leaveRequest;
    public JMM_Club_LeaderDelegate_Get_List leaderDelegateListRequest;
    public JMM_Club_LeaderDelegate leaderDelegateRequest;
    public JMM_Club_Talk_Get_List talkListRequest;
    public JMM_Club_Talk_Write talkWriteRequest;
    public JMM_Club_Talk_Delete talkDeleteRequest;
    public JMM_Club_Talk_Modify talkModifyRequest;
    public JMM_Club_Talk_Report talkReportRequest;
    public JMM_Club_Talk_Comment_Write talkCommentWriteRequest;
    public JMM_Club_Talk_Comment_Get_List talkCommentListRequest;
    public JMM_Club_Talk_Comment_Report talkCommentReportRequest;
    public JMM_Club_Talk_Comment_Modify talkCommentModifyRequest;
    public JMM_Club_Talk_Comment_Delete talkCommentDeleteRequest;
    public JMM_Club_UserPosting_Get_List userPostingListRequest;
    public JMM_Club_SongUpload_Get_List songUploadListRequest;
    public JMM_Club_Unread_Get unreadRequest;

    /**
     * These start as empty objects and collections so they can be read before the first reply.
     * Replies replace the references instead of filling the existing objects.
     */
    public SNClub club = new SNClub();
    public SNClub joinedClub = new SNClub();
    public SNClubJoinRequest joinRequestInfo = new SNClubJoinRequest();
    public SNClubTalk notice = new SNClubTalk();
    public JMVector<SNClubJoinRequest> joinRequests = new JMVector<>();
    public JMVector<SNClubMember> members = new JMVector<>();
    public JMVector<SNClubMember> leaderCandidates = new JMVector<>();
    public JMVector<SNClubTalk> talks = new JMVector<>();
    public JMVector<SNClubTalkComment> talkComments = new JMVector<>();
    public JMVector<SNUserPosting> firstPageUserPostingsPopular = new JMVector<>();
    public JMVector<SNUserPosting> firstPageUserPostingsLatest = new JMVector<>();
    public JMVector<SNUserPosting> userPostingsPopular = new JMVector<>();
    public JMVector<SNUserPosting> userPostingsLatest = new JMVector<>();
    /**
     * Unlike the lists around them, these two start as null and stay null until
     * SongUploadListCallback assigns a reply list.
     */
    public JMVector<SNSong> firstPageSongUploadsPopular;
    public JMVector<SNSong> firstPageSongUploadsLatest;
    public JMVector<SNSong> songUploadsPopular = new JMVector<>();
    public JMVector<SNSong> songUploadsLatest = new JMVector<>();

    /**
     * Copied from the club by loadClubTotal and replaced by ClubDescriptionModifyCallback after a
     * successful edit.
     */
    public String clubDescription = null;
    /**
     * Paging cursor for loadTalks: it holds the reply's last talk time and is sent back on the
     * next load that is not a first load.
     */
    public String lastTalkTime = null;
    public String noticeContent = null;
    /**
     * Set by TalkCommentListCallback from the reply's last comment time.
     */
    public String lastCommentTime = null;
    public String editedCommentText;
    /**
     * True when the last checkMemberNumberMax reply said the club is not at its member maximum.
     */
    public boolean canJoin = false;
    /**
     * Copied from the club's leader user by loadClubTotal.
     */
    public long leaderUUID = 0;
    /**
     * Index passed to the last successful leaveClub call whose index was zero or more.
     */
    public int leaveResult = 0;
    /**
     * Taken from the club by loadClubTotal, then changed locally without a reload: plus one on an
     * accepted join confirmation and minus one on each successful leave. For example 10 becomes 11
     * after one accept and 10 again after one leave.
     */
    public int memberCount = 0;
    /**
     * Set to the size of the loaded comment list, then moved by one on each comment write or
     * delete.
     */
    public int commentCount = 0;

    /**
     * ClubDescriptionModifyCallback casts view to ClubMain and modifyTalk casts viewHolder to
     * ExpandableCommentListener, so those casts depend on what is stored in these fields.
     */
    public ClubCallbackMarker view = null;
    public ClubEventMarker viewHolder = null;
    /**
     * Receives a row index after leaves and join confirmations; it may be null, and each caller
     * checks for that.
     */
    public ClubIndexListener changeListener = null;
    /**
     * These four flags belong to loadUserPostings' four lists. The song-upload flags below are set
     * only by SongUploadListCallback.
     */
    public boolean hasMoreUserPostings = false;
    public boolean hasMoreFirstPagePopular = false;
    public boolean hasMoreFirstPageLatest = false;
    public boolean hasMorePopularUploads = false;
    public boolean hasMoreFirstPageSongUploadsPopular = false;
    public boolean hasMoreFirstPageSongUploadsLatest = false;
    public boolean hasMoreSongUploadsPopular = false;
    public boolean hasMoreSongUploadsLatest = false;
    public boolean isLoadingMembers = false;
    public boolean isLoadingClubs = false;
    public boolean hasMoreTalks = false;
    public JMVector<SNClubHistory> histories = new JMVector<>();
    /**
     * Starts true and stays true until HistoryListCallback sets it from the reply's no-more flag.
     */
    public boolean hasMoreHistories = true;
    public boolean joinReputation = false;
    /**
     * This flag and hasNewHistory are both set by loadUnreadStatus from the unread reply.
     */
    public boolean hasNewJoinRequests = false;
    public boolean hasNewHistory = false;
    /**
     * Filled in the background step of requestJoinClub and then sent as the join request's UUID.
     */
    public long requestTime = 0;

    public JMM_Club_History_Get_List historyRequest = null;

    public ClubInfoPresenter(MLContent_Loading loading) {
        // constructed without being stored
        new SNClub();
        new SNClubJoinRequest();
        new JMVector<>();
        new JMVector<>();
        this.loading = loading;
    }

    public static volatile ClubInfoPresenter sInstance;

    /**
     * Asks whether new join requests or history entries exist since the last-read times stored in
     * preferences, and keeps the two answers in hasNewJoinRequests and hasNewHistory. This method
     * only reads those preference times; it does not write them back.
     */
    public void loadUnreadStatus(long clubUUID, LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.loading);
            return;
        }
        unreadRequest = new JMM_Club_Unread_Get();
        unreadRequest.Call_ClubUUID = clubUUID;
        unreadRequest.Call_LastReadTime_JoinRequest = new JMDate(Manager_Pref.CZZ_Club_Join_Request_UnRead_Last_Call_Time.get());
        unreadRequest.Call_LastReadTime_History = new JMDate(Manager_Pref.CZZ_Club_History_UnRead_Last_Call_Time.get());
        Tool_App.createJMMSender(unreadRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM iJMM) {
                JMM_Club_Unread_Get reply = (JMM_Club_Unread_Get) iJMM;
                // Here success means a result code of zero, not isSuccess(); loadTalks uses the
                // same test.
                if (reply.Reply_ZZ_ResultCode == 0) {
                    hasNewHistory = reply.Reply_IsNewExist_History;
                    hasNewJoinRequests = reply.Reply_IsNewExist_JoinRequest;
                    // Calls that do not load a list pass false as onComplete's first argument.
                    callback.onComplete(false, loading);
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                }
            }
        }).start();

    }

    /**
     * Loads the club together with the user's joined club, join request and notice. It then
     * derives the description, type, leader UUID and member count from the returned club.
     */
    public void loadClubTotal(long clubUUID, long userUUID, LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.loading);
            return;
        }

        clubTotalRequest = new JMM_Club_Get_Total();
        clubTotalRequest.Call_ClubUUID = clubUUID;
        clubTotalRequest.Call_UserUUID = userUUID;
        Tool_App.createJMMSender(clubTotalRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM iJMM) {
                JMM_Club_Get_Total reply = (JMM_Club_Get_Total) iJMM;
                if (reply.isSuccess()) {
                    // A few lines below, club.mUser_Leader is dereferenced, so a successful reply
                    // has to carry a club that has a leader.
                    club = reply.Reply_Club;
                    joinedClub = reply.Reply_Club_Joined;
                    joinRequestInfo = reply.Reply_Club_JoinRequest;
                    notice = reply.Reply_Notice;
                    // These cached copies start out equal to the club's values, but other
                    // callbacks update them separately. After that they can differ from the fields
                    // of club.
                    clubDescription = club.mClubDescription;
                    clubType = club.mClubType;
                    leaderUUID = club.mUser_Leader.mUserUUID;
                    memberCount = club.mClubMemberNumber;
                    callback.onComplete(false, loading);
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                }
            }
        }).start();
    }

    /**
     * Loads one of four user-posting lists, chosen by isPosting and isPopularSort, and sets that
     * list's more-pages flag. A clubUUID of 0 fails at once with RESULT_FAIL, before any request
     * is built.
     */
    public void loadUserPostings(final boolean firstLoad, long clubUUID, boolean isPopularSort, boolean isPosting, LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.loading);
            return;
        }
        if (clubUUID == 0) {
            callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, this.loading);
            return;
        }
        // A reused object keeps its previous field values; only the three fields below are
        // overwritten on each call.
        if (userPostingListRequest == null || firstLoad) {
            userPostingListRequest = new JMM_Club_UserPosting_Get_List();
        }
        userPostingListRequest.Call_ClubUUID = clubUUID;
        userPostingListRequest.Call_IsPopular = isPopularSort;
        userPostingListRequest.Call_IsJoinDuet = isPosting;


        Tool_App.createJMMSender(userPostingListRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM iJMM) {
                JMM_Club_UserPosting_Get_List reply = (JMM_Club_UserPosting_Get_List) iJMM;
                if (reply.isSuccess()) {
                    // Each reply replaces one list. Posting with popular sort fills
                    // firstPageUserPostingsPopular, and posting with latest sort fills
                    // firstPageUserPostingsLatest. Non-posting with popular sort fills
                    // userPostingsPopular, and non-posting with latest sort fills
                    // userPostingsLatest.
                    if (isPosting && isPopularSort) {
                        firstPageUserPostingsPopular = reply.Reply_List_UserPostings;
                    }
                    if (isPosting && !isPopularSort) {
                        firstPageUserPostingsLatest = reply.Reply_List_UserPostings;
                    }
                    if (!isPosting && isPopularSort) {
                        userPostingsPopular = reply.Reply_List_UserPostings;
                    }
                    if (!isPosting && !isPopularSort) {
                        userPostingsLatest = reply.Reply_List_UserPostings;
                    }
                    // The flags follow the same four cases. For example, isPosting false with
                    // isPopularSort true sets hasMorePopularUploads, and isPosting false with
                    // latest sort sets hasMoreUserPostings.
                    if (reply.isNoMoreList()) {
                        if (isPosting && isPopularSort) {
                            hasMoreFirstPagePopular = false;
                        }
                        if (isPosting && !isPopularSort) {
                            hasMoreFirstPageLatest = false;
                        }
                        if (!isPosting && isPopularSort) {
                            hasMorePopularUploads = false;
                        }
                        if (!isPosting && !isPopularSort) {
                            hasMoreUserPostings = false;
                        }
                        callback.onComplete(false, loading);
                    } else {
                        if (isPosting && isPopularSort) {
                            hasMoreFirstPagePopular = true;
                        }
                        if (isPosting && !isPopularSort) {
                            hasMoreFirstPageLatest = true;
                        }
                        if (!isPosting && isPopularSort) {
                            hasMorePopularUploads = true;
                        }
                        if (!isPosting && !isPopularSort) {
                            hasMoreUserPostings = true;
                        }
                        // The first argument matches the flag just set: true here, and false in
                        // the no-more branch above.
                        callback.onComplete(true, loading);
                    }
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                }
            }
        }).start();
    }

    /**
     * Loads one page of club talks. A first load resets the request's list values; later loads
     * send the saved lastTalkTime as a cursor. A new request is made on every call, so
     * lastTalkTime is the only paging state carried from one call to the next.
     */
    public void loadTalks(boolean firstLoad, long clubUUID, LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.loading);
            return;
        }
        if (clubUUID == 0) {
            callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, this.loading);
            return;
        }
        talkListRequest = new JMM_Club_Talk_Get_List();
        talkListRequest.Call_ClubUUID = clubUUID;
        if (firstLoad) {
            talkListRequest.initValueForList();
        } else {
            // If loadTalks has never been called with firstLoad set, lastTalkTime is still null
            // here.
            talkListRequest.Call_LastTalkTime = lastTalkTime;
        }

        Tool_App.createJMMSender(talkListRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM iJMM) {
                JMM_Club_Talk_Get_List reply = (JMM_Club_Talk_Get_List) iJMM;
                if (reply.Reply_ZZ_ResultCode == 0) {
                    // The cursor and the list are replaced together, so talks holds only the
                    // latest page, not pages added up over calls.
                    lastTalkTime = reply.Reply_LastTalkTime;
                    talks = reply.Reply_List_ClubTalks;
                    if (reply.isNoMoreList()) {
                        hasMoreTalks = false;
                        callback.onComplete(false, loading);
                    } else {
                        hasMoreTalks = true;
                        callback.onComplete(true, loading);
                    }
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                }
            }
        }).start();
    }

    /**
     * Asks whether the club has reached its member maximum and stores the opposite in canJoin:
     * Reply_IsMax true gives canJoin false.
     */
    public void checkMemberNumberMax(long clubUUID, LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.loading);
            return;
        }
        if (memberNumberMaxRequest == null) {
            memberNumberMaxRequest = new JMM_Club_IsMemberNumberMax();
        }
        memberNumberMaxRequest.Call_ClubUUID = clubUUID;
        Tool_App.createJMMSender(memberNumberMaxRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM iJMM) {
                JMM_Club_IsMemberNumberMax reply = (JMM_Club_IsMemberNumberMax) iJMM;
                if (reply.isSuccess()) {
                    canJoin = reply.Reply_IsMax ? false : true;
                    callback.onComplete(false, loading);
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                }
            }
        }).start();
    }

    /**
     * Loads club members and sends the member last-read time from preferences. initValueForList
     * runs only on a first load, so a reused request keeps its list values between calls.
     */
    public void loadMembers(final boolean firstLoad, long clubUUID, LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.loading);
            return;
        }
        if (memberListRequest == null || firstLoad) {
            memberListRequest = new JMM_Club_Member_Get_List();
        }
        memberListRequest.Call_LastReadTime = new JMDate(Manager_Pref.CZZ_Club_Member_UnRead_Last_Call_Time.get());
        memberListRequest.Call_ClubUUID = clubUUID;
        if (firstLoad) {
            memberListRequest.initValueForList();
        }

        Tool_App.createJMMSender(memberListRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM iJMM) {
                JMM_Club_Member_Get_List reply = (JMM_Club_Member_Get_List) iJMM;
                if (reply.isSuccess()) {
                    // The clear acts on the old list object, and the next line replaces the
                    // reference with the reply list. So members holds only the reply list whether
                    // firstLoad was set or not.
                    if (firstLoad) {
                        members.clear();
                    }
                    members = reply.Reply_List_ClubMembers;
                    if (reply.isNoMoreList()) {
                        callback.onComplete(false, loading);
                    } else {
                        callback.onComplete(true, loading);
                    }
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                }
            }
        }).start();
    }

    /**
     * Cancels an existing join request by its UUID. It uses the same message type as joining, with
     * Call_IsJoinRequest false and no club or user UUID set.
     */
    public void cancelJoinRequest(long joinRequestUUID, LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.loading);
            return;
        }
        joinRequest = new JMM_Club_JoinRequest();
        joinRequest.Call_RequestUUID = joinRequestUUID;
        joinRequest.Call_IsJoinRequest = false;

        Tool_App.createJMMSender(joinRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM iJMM) {
                JMM_Club_JoinRequest reply = (JMM_Club_JoinRequest) iJMM;
                if (reply.isSuccess()) {
                    callback.onComplete(false, loading);
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                }
            }
        }).start();
    }

    /**
     * Sends a join request in two stages. First a progress task fetches a new UUID in the
     * background; then its post-execute step builds and sends the request for the presenter's
     * current club. club.mClubUUID is read when the task finishes, not when this method is called.
     */
    public void requestJoinClub(final MLContent content, final String description, final LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.loading);
            return;
        }

        AsyncTask_IndeterminateProgress_OnMLContent asyncTask = new AsyncTask_IndeterminateProgress_OnMLContent(content, 1000L) {
            @Override
            public void task2_InBackground() throws Throwable {
                // If this step throws, task9_InPostExecute gets the throwable as error, shows a
                // toast, logs it and stops without sending.
                requestTime = Tool_App.fetchNewUuid();
            }

            @Override
            public void task9_InPostExecute(Throwable error, boolean isCanceled) {
                // The super call runs before the cancel and error checks, so the base class's
                // post-execute work runs in every case.
                super.task9_InPostExecute(error, isCanceled);

                if (isCanceled) {
                    return;
                }
                if (error != null) {
                    JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
                    JMLog.uex(error);
                    return;
                }
                // These values are copied into finals so the nested listener can capture them. The
                // network is checked again because the background step ran between the two checks.
                final long requestUUID = requestTime;
                final long clubUUID = club.mClubUUID;
                final long userUUID = Manager_User.getUserUUID();
                final String requestDescription = description;
                final LoadingCallback loadingCallback = callback;
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    loadingCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
                    return;
                }
                joinRequest = new JMM_Club_JoinRequest();
                joinRequest.Call_RequestUUID = requestUUID;
                joinRequest.Call_IsJoinRequest = true;
                joinRequest.Call_ClubUUID = clubUUID;
                joinRequest.Call_UserUUID = userUUID;
                joinRequest.Call_RequestDescription = requestDescription;

                Tool_App.createJMMSender(joinRequest).setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM iJMM) {
                        JMM_Club_JoinRequest raw = (JMM_Club_JoinRequest) iJMM;
                        // The null check comes first, so isSuccess is only called on a real reply.
                        // A null reply shows the generic dialog text and fails with NO_DATA.
                        if (raw == null) {
                            JMProject_AndroidApp.toast(LSA2.Common.Dialog18.get());
                            loadingCallback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                        } else if (raw.isSuccess()) {
                            // The user's cached club becomes this presenter's club object itself,
                            // so both names point to the same instance.
                            Manager_User.userData.mUser.mClub = club;
                            String message = raw.Reply_ZZ_ResultMessage;
                            // A non-empty server message is shown; a null or empty message falls
                            // back to the local string. The failure branch below follows the same
                            // rule.
                            JMProject_AndroidApp.toast(message != null && !message.isEmpty() ? message : LSA2.Town.Club30.get());
                            loadingCallback.onComplete(false, loading);
                        } else {
                            String message = raw.Reply_ZZ_ResultMessage;
                            JMProject_AndroidApp.toast(message != null && !message.isEmpty() ? message : LSA2.Common.Dialog18.get());
                            loadingCallback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                        }
                    }
                }).start();
            }
        };

        // This task has no cancel path, so once started the flow always reaches the post-execute step.
        asyncTask.executeAsyncTask();
    }

    /**
     * Sends an edit for a talk or notice, identified by the dateTime string, which is sent as
     * Call_DateTime_Created_UserUUID. On success it shows the new text in the current comment item
     * and posts a club-state refresh.
     */
    public void modifyTalk(final long clubUUID, final String content, final String dateTime, final boolean isNotice, final LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.loading);
            return;
        }
        JMM_Club_Talk_Modify reply = new JMM_Club_Talk_Modify();
        talkModifyRequest = reply;
        reply.Call_ClubUUID = clubUUID;
        talkModifyRequest.Call_Content = content;
        talkModifyRequest.Call_DateTime_Created_UserUUID = dateTime;
        talkModifyRequest.Call_IsNotice = isNotice;

        Tool_App.createJMMSender(talkModifyRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM iJMM) {
                JMM_Club_Talk_Modify reply = (JMM_Club_Talk_Modify) iJMM;
                if (reply.isSuccess()) {
                    noticeContent = content;
                    // viewHolder must be an ExpandableCommentListener when the reply arrives, or
                    // this cast throws. The text shown comes from noticeContent, which was just
                    // set to content.
                    ClubTalkItemView itemView = ((ExpandableCommentListener) viewHolder).holder;
                    itemView.commentText.setText(itemView.aClubInfoPresenter.noticeContent);
                    // The club-state refresh is posted after the local text update and before the
                    // callback completes.
                    Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
                    callback.onComplete(false, loading);
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                }
            }
        }).start();
    }

    /**
     * Sends a join check for a user UUID only and stores the reply's Reply_ClubJoin_Reputation in
     * joinReputation.
     */
    public void checkJoin(long userUUID, LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.loading);
            return;
        }

        checkJoinRequest = new JMM_Club_Check_Join();
        checkJoinRequest.Call_UserUUID = userUUID;

        Tool_App.createJMMSender(checkJoinRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM iJMM) {
                JMM_Club_Check_Join reply = (JMM_Club_Check_Join) iJMM;
                if (reply.isSuccess()) {
                    joinReputation = reply.Reply_ClubJoin_Reputation;
                    callback.onComplete(false, loading);
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                }
            }
        }).start();
    }

    /**
     * Sends a leave for a target user: leaderUUID is sent as that user, and isForce and
     * description are sent unchanged. An index of zero or more is stored in leaveResult and passed
     * to changeListener; a negative index such as -1 skips both.
     */
    public void leaveClub(long clubUUID, long leaderUUID, boolean isForce, String description, final int index, LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.loading);
            return;
        }
        leaveRequest = new JMM_Club_Leave();
        leaveRequest.Call_ClubUUID = clubUUID;
        leaveRequest.Call_Target_UserUUID = leaderUUID;
        leaveRequest.Call_IsForce = isForce;
        leaveRequest.Call_Description = description;

        Tool_App.createJMMSender(leaveRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM iJMM) {
                JMM_Club_Leave reply = (JMM_Club_Leave) iJMM;
                if (reply.isSuccess()) {
                    if (index >= 0) {
                        leaveResult = index;
                        if (changeListener != null) {
                            changeListener.onIndexSelected(index);
                        }

                    }
                    // On any success memberCount is decremented with no lower bound; unless isForce
                    // is set, the current user's cached club is reset to an empty SNClub.
                    memberCount--;
                    if (!isForce) {
                        Manager_User.userData.mUser.mClub = new SNClub();
                    }
                    callback.onComplete(false, loading);
                } else {
                    callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                }
            }
        }).start();
    }
}
