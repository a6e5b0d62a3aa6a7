/*
 * Holds the data and server calls behind one posting's screen: the posting, its song, contest,
 * banner, comment pages and donation image stock, with one presenter kept per key in a static map.
 * A screen gets its presenter with getInstance, sets posting and song, and calls initialize so the
 * comment request exists before loadComments pages through it. Each method builds a request from
 * the shared posting fields and sends it with Tool_App.createJMMSender. Its reply either updates
 * these fields and then notifies the listener that was passed in, or goes through one of the
 * nested result classes. Most handlers treat a Reply_ZZ_ResultCode of 0 as success.
 */
package com.sm1.EverySing.GNB00_Posting.presenter;

import com.sm1.EverySing.Common.LSA2;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_Total;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Like;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Modify;
import com.cyrerio.everysing.server.message.JMM_User_Block;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestBanner;
import com.cyrerio.everysing.server.structure.SNItemDonationCount;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserDonation;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;

import app.network.callback.LoadingCallback;
import app.posting.callback.CommentListener;
import app.posting.callback.DonationListener;

import java.util.HashMap;
import java.util.Map;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewitemPostingCommentTimeline;
import app.posting.callback.PostingObserver;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Report;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Delete;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Report;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Delete;
import com.sm1.EverySing.Common.LSA;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Make;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Like;
import com.sm1.EverySing.GNB00_Posting.PostingCommentEditor;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Modify;
import app.posting.callback.PostingEventHandler;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Duet_Available;

public class PostingPresenter {
    /**
     * Presenters keyed by the value given to getInstance. An entry stays until removeInstance, so
     * its comments and totals outlive a single screen that uses the same key. getInstance and
     * removeInstance synchronize on the class object while reading and changing this map.
     */
    public static Map<Long, PostingPresenter> instances = new HashMap<>();
    /**
     * Must be set before initialize, loadComments or any request method runs, since they all read
     * its UUID. A successful loadPostingTotal or loadPostingDetail replaces it with the server's
     * copy.
     */
    public SNUserPosting posting;
    /**
     * Stays null until loadOriginalPosting gets a reply with result code 0.
     */
    public SNUserPosting originalPosting = null;
    public SNSong song;
    public SNContest contest;
    public SNContestBanner contestBanner;
    // The posting's rank and score in its contest.
    public int ranking;
    public long score;
    /**
     * Copied from posting.mCount_Donation, and only by a successful loadPostingDetail.
     */
    public int donationCount;
    public JMVector<SNUserDonation> donations;
    /**
     * Null means no total has been built yet. The first pull in loadPostingTotal or
     * loadPostingDetail only builds this request and does not send it.
     */
    public JMM_UserPosting_Get_Total totalRequest = null;
    /**
     * Reused for every comment page. initCommentListRequest replaces it, which drops any paging
     * bound set before.
     */
    public JMM_UserPostingComment_Get_List commentListRequest = null;
    public JMM_User_Block blockRequest = null;
    /**
     * Pages are added in the order their replies arrive. loadComments treats the last element as
     * the oldest comment held when it sets the next page's bound.
     */
    public JMVector<SNUserPostingComment> comments = new JMVector<>();
    public JMVector<SNUserPosting> postings = new JMVector<>();
    /**
     * The opposite of List_Reply_DontMore from the last successful page. It stays false until a
     * page arrives.
     */
    public boolean hasMoreComments = false;
    /**
     * Size of the last successful page, whether it came through loadComments or CommentPageResult.
     */
    public int lastPageSize = 0;
    /**
     * Null until a caller sets it. It is handed unchanged to every callback, and modifyPosting
     * calls startLoading on it, so it must be set before that call.
     */
    public MLContent_Loading loading = null;
    /**
     * Parallel to donationItemCounts: entry i of the counts is the number of images of item i
     * still left to draw.
     */
    public JMVector<SNItemDonationCount> donationItems = new JMVector<>(SNItemDonationCount.class);
    /**
     * Null until updateDonationCounts runs. drawDonationImageUrl lowers these counts and
     * syncDonationCounts resets them.
     */
    public int[] donationItemCounts = null;

    // One presenter is kept per key.
    public static PostingPresenter getInstance(long key) {
        synchronized (PostingPresenter.class) {
            if (!instances.containsKey(key)) {
                synchronized (PostingPresenter.class) {
                    if (!instances.containsKey(key)) {
                        instances.put(key, new PostingPresenter(key));
                    }
                }
            }
            return instances.get(key);
        }
    }

    /**
     * After removal, a later getInstance with the same key builds a new presenter with empty
     * fields. Listeners still pending on the old presenter keep updating that old object.
     */
    public static void removeInstance(long key) {
        synchronized (PostingPresenter.class) {
            if (instances.containsKey(key)) {
                synchronized (PostingPresenter.class) {
                    if (instances.containsKey(key)) {
                        instances.remove(key);
                    }
                }
            }
        }
    }

    /**
     * The key is not stored. Every field starts at the default declared above.
     */
    public PostingPresenter(long key) {

    }

    /**
     * Sums the remaining counts, e.g. [2, 0, 3] gives 5. A null or empty array gives 0.
     */
    public int getTotalDonationCount() {
        if (donationItemCounts == null || donationItemCounts.length == 0) {
            return 0;
        }
        int amount = 0;
        for (int i = 0; i < donationItemCounts.length; i++) {
            amount += donationItemCounts[i];
        }
        return amount;
    }

    // Picks a donation image weighted by the remaining counts and consumes one of them.
    public String drawDonationImageUrl() {
        // The total is the width of the range the random number is drawn from. A total of 0 means
        // nothing is left to draw.
        int count = getTotalDonationCount();
        if (donationItemCounts == null || donationItems == null || count <= 0) {
            return null;
        }

        int startIndexNumber = 0;
        int endIndexNumber = 0;
        int targetIndex = -1;
        // The drawn number picks a slot, and each item owns as many slots as it has images left.
        int selectedNumber = Tool_App.randomInRange(0, count);

        // Walks the cumulative ranges. With counts [2, 0, 3], item 0 owns 0–1, item 1 owns no
        // slot, and item 2 owns 2–4, so a draw of 3 selects index 2. An item with count 0 gets an
        // empty range and is never picked.
        for (int i = 0; i < donationItemCounts.length; i++) {
            endIndexNumber = startIndexNumber + donationItemCounts[i];
            if (selectedNumber >= startIndexNumber && selectedNumber < endIndexNumber) {
                targetIndex = i;
                break;
            }
            startIndexNumber = endIndexNumber;
        }
        // If the drawn number falls in no range, nothing is used up and null is returned.
        if (targetIndex != -1) {
            // Lowering the count makes the next draw weighted by what is left. Once every count
            // reaches 0, the method returns null.
            donationItemCounts[targetIndex]--;
            return donationItems.get(targetIndex).mS3Key_DonateImage.mCloudFrontUrl;
        } else {
            return null;
        }
    }

    /**
     * Sends a like or unlike for the comment created at created. The reply changes nothing here,
     * since the row was already updated.
     */
    public void requestCommentLike(boolean isLike, com.cyrelix.lib.core.structure.util.JMDate created) {
        JMM_UserPostingComment_Like request = new JMM_UserPostingComment_Like();
        // No separate comment id is sent: the server finds the comment by the posting's UUID plus
        // its creation time.
        request.Call_UserPostingUUID = posting.mUserPostingUUID.mUUID;
        request.Call_DateTime_Created = created;
        request.Call_IsLike = isLike;
        Tool_App.createJMMSender(request).setResultListener(new CommentLikeResult(this)).start();
    }

    /**
     * Deletes the comment; the row is told the outcome, with the confirm dialog to close.
     */
    public void requestDeleteComment(final SNUserPostingComment comment, final DialogBasic dialog, final com.sm1.EverySing.GNB00_Posting.interfaces.IPostingTimeline view) {
        // The comment is found by the posting UUID and its creation time, so two comments with the
        // same timestamp cannot be told apart here.
        JMM_UserPostingComment_Delete request = new JMM_UserPostingComment_Delete();
        request.Call_UserPostingUUID = posting.mUserPostingUUID.mUUID;
        request.Call_DateTime_Created = comment.mDateTime_Created;
        Tool_App.createJMMSender(request).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                // On success, the comment is removed from the local list and the posting's comment
                // count is lowered, so the screen stays right without reloading. The dialog goes
                // to the view in both branches so it can be closed.
                if (((JMM_UserPostingComment_Delete) jmm).Reply_ZZ_ResultCode == 0) {
                    comments.removeElement(comment);
                    posting.mCount_Comment--;
                    view.deletedComment(dialog);
                } else {
                    view.onFailedDeleteComment(dialog);
                }
            }
        }).start();
    }

    /**
     * Blocks (isBlock true) or unblocks the comment's author; on success the row shows the user as
     * unblocked.
     */
    public void requestUserUnBlock(boolean isBlock, long userUUID, final String nickName, final com.sm1.EverySing.GNB00_Posting.interfaces.IPostingTimeline view) {
        JMM_User_Block request = new JMM_User_Block();
        // The current user is the one who blocks or unblocks. userUUID is the comment's author.
        request.Call_UserUUID = Manager_User.getUserUUID();
        request.Call_UserUUID_Block = userUUID;
        request.Call_IsBlock = isBlock;
        Tool_App.createJMMSender(request).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                // Only success reaches the view. A failed reply is dropped without any notice.
                if (((JMM_User_Block) jmm).isSuccess()) {
                    view.setUnblockUser(nickName);
                }
            }
        }).start();
    }

    /**
     * Reports the comment created at created, sending the reason and the user's text as
     * "reason - text".
     */
    public void requestReportComment(com.cyrelix.lib.core.structure.util.JMDate created, String reason, String message, final com.sm1.EverySing.Common.listener.OnConnectCompleteListener listener) {
        JMM_UserPostingComment_Report request = new JMM_UserPostingComment_Report();
        request.Call_UserPostingUUID = posting.mUserPostingUUID.mUUID;
        request.Call_DateTime_Created = created;
        // A null message is joined as the text "null", since this is plain string concatenation.
        request.Call_ReportComment = reason + " - " + message;
        Tool_App.createJMMSender(request).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                // Both outcomes hand the shared loading indicator to the listener so it can stop
                // it.
                if (((JMM_UserPostingComment_Report) jmm).Reply_ZZ_ResultCode == 0) {
                    listener.onComplete(true, loading);
                } else {
                    listener.onFailed(com.sm1.EverySing.Common.listener.OnConnectCompleteListener.E_ErrorCode.RESULT_FAIL, loading);
                }
            }
        }).start();
    }

    /**
     * Called by the posting screen once posting, song, contest, postings and banner are set.
     */
    public void initialize() {
        // Requires posting to be set, because the comment request reads its UUID.
        initCommentListRequest();
    }

    /**
     * Builds a fresh comment request for the current posting. Both date bounds start at -1, and
     * loadComments changes only the upper bound when paging.
     */
    public final void initCommentListRequest() {
        commentListRequest = new JMM_UserPostingComment_Get_List();
        commentListRequest.Call_Option_UserPostingCommentDateTime_From_Inclusive = -1;
        commentListRequest.Call_Option_UserPostingCommentDateTime_To_Inclusive = -1;
        commentListRequest.Call_UserPostingUUID = posting.mUserPostingUUID.mUUID;
    }

    public void loadOriginalPosting(final DonationListener listener) {
        // When offline or on a failed reply, the listener is never called and originalPosting is
        // left as it was.
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            return;
        }

        JMM_UserPosting_Get request = new JMM_UserPosting_Get();
        // Fetches the posting this one refers to through mOriginalPostingUUID.
        request.Call_Target_UserPostingUUID = posting.mOriginalPostingUUID;

        Tool_App.createJMMSender(request).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_UserPosting_Get request = (JMM_UserPosting_Get) jmm;
                if (request.Reply_ZZ_ResultCode == 0) {
                    originalPosting = request.Reply_UserPosting;

                    listener.onOriginalPostingLoaded();
                }
            }
        }).start();
    }

    public void loadComments(boolean isNewRequest, final CommentListener listener) {
        // Offline is reported as an empty result, so the screen can stop waiting.
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            listener.onCommentsEmpty();
            return;
        }

        // A new request clears the held comments and rebuilds the request, so the first page is
        // fetched with no bound left over from earlier paging.
        if (isNewRequest) {
            comments.clear();
            initCommentListRequest();
            commentListRequest.initValueForList();
        } else {
            // Builds the request on first use when initialize was never called.
            if (commentListRequest == null) initCommentListRequest();
            commentListRequest.initValueForList();
            if (comments.size() > 0) {
                // Pages go back in time. The bound is one millisecond before the oldest held
                // comment, e.g. 10:00:05.000 gives 10:00:04.999, so that comment is not fetched
                // again and those posted just before it are.
                commentListRequest.Call_Option_UserPostingCommentDateTime_To_Inclusive
                        = comments.get(comments.size() - 1).mDateTime_Created.getTime() - 1;
            } else {
                // With no comment held there is no oldest time to page back from, so the call
                // reports empty and sends nothing.
                listener.onCommentsEmpty();
                return;
            }
        }

        Tool_App.createJMMSender(commentListRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_UserPostingComment_Get_List request = (JMM_UserPostingComment_Get_List) jmm;
                if (request.Reply_ZZ_ResultCode == 0) {
                    // A failed page leaves comments, hasMoreComments and lastPageSize unchanged.
                    comments.add(request.Reply_List_UserPostingComments);
                    hasMoreComments = !request.List_Reply_DontMore;
                    lastPageSize = request.Reply_List_UserPostingComments.size();
                    // The posting owner's UUID is passed along with the page.
                    listener.onCommentsLoaded(hasMoreComments, posting.mUser.mUserUUID, request.Reply_List_UserPostingComments);
                } else {
                    listener.onCommentsEmpty();
                }
            }
        }).start();
    }

    public void loadPostingTotal(boolean isPull, final CommentListener listener) {
        // The listener must be a PostingParent. On any other type the cast throws a
        // ClassCastException.
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            ((PostingParent) listener).stopLoading();
            return;
        }

        if (isPull) {
            // The first pull only builds totalRequest and then refreshes with the posting and song
            // already set. Later pulls send it. For example, pull 1 sends nothing, and pull 2
            // fetches fresh totals.
            boolean isFirstRequest = (totalRequest == null);
            totalRequest = new JMM_UserPosting_Get_Total();
            // posting and song must already be set, since their fields are read while the request
            // is built.
            totalRequest.Call_UserUUID = posting.mUser.mUserUUID;
            totalRequest.Call_SongUUID = song.mSongUUID.mUUID;
            totalRequest.Call_Target_UserPostingUUID = posting.mUserPostingUUID.mUUID;
            totalRequest.Call_UserUUID_Relation = Manager_User.getUserUUID();

            if (isFirstRequest && posting != null && song != null) {
                ((PostingParent) listener).startRefresh(isPull);
                return;
            }

            // startRefresh runs after the reply whatever its result. Only a result code of 0
            // replaces the shared fields.
            Tool_App.createJMMSender(totalRequest).setResultListener(new OnJMMResultListener() {
                @Override
                public void onResult(JMM jmm) {
                    JMM_UserPosting_Get_Total response = (JMM_UserPosting_Get_Total) jmm;
                    if (response.Reply_ZZ_ResultCode == 0) {
                        // The server's copies replace the held posting, song, contest, list and
                        // banner.
                        posting = response.Reply_UserPosting;
                        song = response.Reply_Song;
                        contest = response.Reply_Contest;
                        postings = response.Reply_UserPostings_List;
                        contestBanner = response.Reply_Contest_Banner;
                        // Counts are rebuilt from the new posting, which discards any draws made
                        // before.
                        updateDonationCounts();
                    }
                    ((PostingParent) listener).startRefresh(isPull);
                }
            }).start();
        } else {
            ((PostingParent) listener).startRefresh(isPull);
        }
    }

    public void toggleLike(final LoadingCallback callback) {
        // Offline fails at once, before the local like state is changed.
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }

        JMM_UserPosting_Like request = new JMM_UserPosting_Like();
        request.Call_UserPostingUUID = posting.mUserPostingUUID.getUUID();

        // Optimistic update: the local state flips before sending so the UI can react at once. For
        // example, unliked with 10 likes becomes liked with 11.
        request.Call_IsLike = !posting.mIsLiked;
        if (request.Call_IsLike) {
            posting.mIsLiked = true;
            posting.mCount_Like++;
        } else {
            posting.mIsLiked = false;
            posting.mCount_Like--;
        }

        Tool_App.createJMMSender(request).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_UserPosting_Like response = (JMM_UserPosting_Like) jmm;
                if (response.Reply_ZZ_ResultCode == 0) {
                    // The server's total replaces the local guess, in case others liked in the
                    // meantime.
                    posting.mIsLiked = response.Call_IsLike;
                    posting.mCount_Like = response.Reply_LikeCountTotal;
                    callback.onComplete(false, loading);
                } else {
                    // Code -10 also shows the server's message as a toast.
                    if (response.Reply_ZZ_ResultCode == -10) {
                        JMProject_AndroidApp.toastL(response.Reply_ZZ_ResultMessage);
                    }
                    // Undoes the optimistic flip. For a failed like, 11 goes back to 10 and liked
                    // goes back to false.
                    posting.mIsLiked = !response.Call_IsLike;
                    posting.mCount_Like += response.Call_IsLike ? -1 : 1;
                    // The callers refresh the like views in onComplete only.
                    callback.onComplete(false, loading);
                }
            }
        }).start();
    }

    /**
     * Works like loadPostingTotal but reports to a DonationListener and also loads donations. The
     * listener may be null.
     */
    public void loadPostingDetail(boolean isPull, final DonationListener listener) {
        // When offline, the listener gets neither onDonationsLoaded nor onLoadFinish.
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            return;
        }

        if (isPull) {
            boolean isFirstRequest = (this.totalRequest == null);
            totalRequest = new JMM_UserPosting_Get_Total();
            totalRequest.Call_UserUUID = posting.mUser.mUserUUID;
            totalRequest.Call_SongUUID = song.mSongUUID.mUUID;
            totalRequest.Call_Target_UserPostingUUID = posting.mUserPostingUUID.mUUID;
            totalRequest.Call_UserUUID_Relation = Manager_User.getUserUUID();

            // The first pull only builds the request and finishes with the data already held.
            // Later pulls send it.
            if (isFirstRequest && posting != null && song != null) {
                if (listener != null) listener.onLoadFinish();
                return;
            }

            Tool_App.createJMMSender(totalRequest).setResultListener(new OnJMMResultListener() {
                @Override
                public void onResult(JMM jmm) {
                    JMM_UserPosting_Get_Total response = (JMM_UserPosting_Get_Total) jmm;
                    if (response.Reply_ZZ_ResultCode == 0) {
                        posting = response.Reply_UserPosting;
                        song = response.Reply_Song;
                        // Taken from the newly received posting, not from the old one.
                        donationCount = posting.mCount_Donation;
                        donations = response.Reply_UserPostingDonation_List;
                        contest = response.Reply_Contest;
                        postings = response.Reply_UserPostings_List;
                        contestBanner = response.Reply_Contest_Banner;
                        updateDonationCounts();
                        // Only a successful reply delivers donations. onLoadFinish below runs in
                        // both cases.
                        if(listener!=null) listener.onDonationsLoaded(donationCount, donations);
                    }
                    if(listener!=null) listener.onLoadFinish();
                }
            }).start();
        } else {
            if(listener!=null) listener.onLoadFinish();
        }
    }

    /**
     * Resets each count to its item's mCount, which undoes the draws made by drawDonationImageUrl.
     * donationItemCounts must already exist with at least donationItems.size() entries, so
     * updateDonationCounts has to run first.
     */
    public void syncDonationCounts() {
        for (int i = 0; i < donationItems.size(); i++) {
            donationItemCounts[i] = donationItems.get(i).mCount;
        }
    }

    /**
     * Takes the item list from the posting and makes a matching counts array. A null posting
     * leaves both fields as they were.
     */
    public final void updateDonationCounts() {
        if(posting==null) return;
        donationItems = posting.mList_ItemDonationCount;
        donationItemCounts = new int[donationItems.size()];
        for (int i = 0; i < donationItems.size(); i++) {
            donationItemCounts[i] = donationItems.get(i).mCount;
        }
    }

    public void modifyPosting(final CommentListener listener) {
        // The indicator starts before the network check. When offline, the screen's own
        // stopLoading is called instead.
        loading.startLoading();

        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            ((PostingParent) listener).stopLoading();
            return;
        }

        JMM_UserPosting_Modify sender = new JMM_UserPosting_Modify();
        // Sends the title, text and privacy setting as they are held in posting, so callers edit
        // those fields before calling.
        sender.Call_UserPostingUUID = posting.mUserPostingUUID.getUUID();
        sender.Call_Title = posting.mTitle;
        sender.Call_Posting = posting.mPosting;
        sender.Call_Privacysetting = posting.mUserPosting_PrivacySetting;

        Tool_App.createJMMSender(sender).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_UserPosting_Modify result = (JMM_UserPosting_Modify) jmm;
                // On success, the list header is cleared and the list is told its data changed. On
                // failure, only the screen's loading is stopped.
                if (result.Reply_ZZ_ResultCode == 0) {
                    ((PostingParent) listener).clearListHeader();
                    ((PostingParent) listener).pullListView.notifyDataSetChanged();
                } else {
                    ((PostingParent) listener).stopLoading();
                }
                // Runs after either branch, so the shared indicator is always stopped once a reply
                // arrives.
                loading.stopLoading();
            }
        }).start();

    }

    /**
     * Result handler for a block request. The view must be a ListViewitemPostingCommentTimeline,
     * because it is cast to that type.
     */
    public static class BlockResult implements OnJMMResultListener {
        public final PostingObserver view;
        public final String userName;

        public BlockResult(PostingPresenter presenter, PostingObserver view, String userName) {
            this.view = view;
            this.userName = userName;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_User_Block request = (JMM_User_Block) jmm;
            // On success the row's comment is marked not blocked, a toast names the user, and a
            // timeline refresh is posted. A failure changes nothing.
            if (request.isSuccess()) {
                ListViewitemPostingCommentTimeline view2 = (ListViewitemPostingCommentTimeline) view;
                view2.getData().aPostingComment.mIsBlock = false;
                JMProject_AndroidApp.toast(LSA2.Detail.UserChannel16_1.get(userName));
                Tool_App.postRefreshContents(Tool_App.RefreshContents_PostingTimelineChanged);
            }
        }
    }

    /**
     * Handles a comment page with the same bookkeeping as the handler in loadComments, but reports
     * to a LoadingCallback.
     */
    public static class CommentPageResult implements OnJMMResultListener {
        public final PostingPresenter presenter;
        public final LoadingCallback callback;

        public CommentPageResult(PostingPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_UserPostingComment_Get_List response = (JMM_UserPostingComment_Get_List) jmm;
            // On failure the list is left unchanged, and onComplete still gets the previous
            // hasMoreComments value.
            if(response.Reply_ZZ_ResultCode==0){
                presenter.comments.add(response.Reply_List_UserPostingComments);
                presenter.hasMoreComments = !response.List_Reply_DontMore;
                presenter.lastPageSize = response.Reply_List_UserPostingComments.size();
                callback.onComplete(presenter.hasMoreComments, presenter.loading);
            }else{
                callback.onComplete(presenter.hasMoreComments, presenter.loading);
            }
        }
    }

    /**
     * Handles a posting report reply: result code 0 calls onComplete, and any other code calls
     * onFailed with NO_DATA.
     */
    public static class ReportResult implements OnJMMResultListener {
        public final PostingPresenter presenter;

        public final LoadingCallback callback;

        public ReportResult(PostingPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;

            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_UserPosting_Report request = (JMM_UserPosting_Report) jmm;
            if (request.Reply_ZZ_ResultCode == 0) {
                callback.onComplete(false, presenter.loading);

            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }

    /**
     * Handles a posting delete reply. It only reports the outcome and leaves the presenter's
     * fields as they are.
     */
    public static class DeleteResult implements OnJMMResultListener {
        public final PostingPresenter presenter;
        public final LoadingCallback callback;

        public DeleteResult(PostingPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_UserPosting_Delete response = (JMM_UserPosting_Delete) jmm;
            if (response.Reply_ZZ_ResultCode == 0) {
                callback.onComplete(false, presenter.loading);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }

    /**
     * Handles a posting modify reply. Other codes are reported as NO_DATA.
     */
    public static class ModifyResult implements OnJMMResultListener {
        public final PostingPresenter presenter;
        public final LoadingCallback callback;

        public ModifyResult(PostingPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;

            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_UserPosting_Modify request = (JMM_UserPosting_Modify) jmm;
            if (request.Reply_ZZ_ResultCode == 0) {
                callback.onComplete(false, presenter.loading);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }

        }
    }

    /**
     * Handles a comment report reply, mapping it the same way as ReportResult.
     */
    public static class CommentReportResult implements OnJMMResultListener {
        public final PostingPresenter presenter;
        public final LoadingCallback callback;

        public CommentReportResult(PostingPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_UserPostingComment_Report response = (JMM_UserPostingComment_Report) jmm;
            if (response.Reply_ZZ_ResultCode == 0) {
                callback.onComplete(false, presenter.loading);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }

    /**
     * Deletes locally like requestDeleteComment, but closes the dialog and shows the toast itself
     * instead of going through a view.
     */
    public static class CommentDeleteResult implements OnJMMResultListener {
        public final PostingPresenter presenter;
        public final SNUserPostingComment comment;
        public final PostingObserver view;
        public final DialogBasic dialog;

        public CommentDeleteResult(PostingPresenter presenter, SNUserPostingComment comment, PostingObserver view, DialogBasic dialog) {
            this.presenter = presenter;
            this.comment = comment;
            this.view = view;
            this.dialog = dialog;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_UserPostingComment_Delete request = (JMM_UserPostingComment_Delete) jmm;
            // On success the comment leaves the list, the count drops by one, and a timeline
            // refresh is posted. The dialog is dismissed in both branches.
            if (request.Reply_ZZ_ResultCode == 0) {
                presenter.comments.removeElement(comment);
                presenter.posting.mCount_Comment--;
                dialog.dismiss();
                JMProject_AndroidApp.toast(LSA2.Common.Comment8.get());
                Tool_App.postRefreshContents(Tool_App.RefreshContents_PostingTimelineChanged);
            } else {
                dialog.dismiss();
                JMProject_AndroidApp.toast(LSA2.Common.Comment9.get());
            }
        }
    }

    /**
     * Handles a new comment reply. The view must be a PostingParent, since its comment box and
     * loading are reached through that cast.
     */
    public static class CommentMakeResult implements OnJMMResultListener {
        public final PostingPresenter presenter;
        public final CommentListener view;

        public CommentMakeResult(PostingPresenter presenter, CommentListener view) {
            this.presenter = presenter;
            this.view = view;
        }

        @Override
        public void onResult(JMM jmm) {
            //댓글 등록
            JMM_UserPostingComment_Make request = (JMM_UserPostingComment_Make) jmm;
            if (request.Reply_ZZ_ResultCode == 0) {
                // On success the new comment is added to comments and the posting's comment count
                // goes up by one. The text box is cleared in both branches.
                presenter.comments.add(request.Reply_UserPostingComment);
                presenter.posting.mCount_Comment++;
                PostingParent postingParent = (PostingParent) view;
                postingParent.commentLayout.clearEditText();
                Tool_App.postRefreshContents(Tool_App.RefreshContents_PostingTimelineChanged);
                postingParent.stopLoading();
            } else {
                PostingParent postingParent = (PostingParent) view;
                postingParent.commentLayout.clearEditText();
                postingParent.stopLoading();
                JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
            }
        }
    }

    /**
     * The reply is not checked: onLiked runs for every result. It does nothing here and can be
     * overridden.
     */
    public static class CommentLikeResult implements OnJMMResultListener {
        public CommentLikeResult(PostingPresenter presenter) {
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_UserPostingComment_Like request = (JMM_UserPostingComment_Like) jmm;
            onLiked();
        }

        public void onLiked() {
        }
    }

    /**
     * Handles a comment edit reply. The editor must be a PostingCommentEditor, since it is cast to
     * that type.
     */
    public static class OnCommentModifyDone implements OnJMMResultListener {
        public final PostingEventHandler editor;

        public OnCommentModifyDone(PostingPresenter presenter, PostingEventHandler editor) {
            this.editor = editor;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_UserPostingComment_Modify request = (JMM_UserPostingComment_Modify) jmm;
            // Success closes the editor's activity and posts a timeline refresh. Failure only
            // stops loading, so the editor stays open with the text.
            if (request.Reply_ZZ_ResultCode == 0) {
                PostingCommentEditor commentEditor = (PostingCommentEditor) editor;
                commentEditor.stopLoading();
                commentEditor.getMLActivity().finish();
                Tool_App.postRefreshContents(Tool_App.RefreshContents_PostingTimelineChanged);
            } else {
                ((PostingCommentEditor) editor).stopLoading();
            }
        }
    }

    /**
     * Asks whether a duet can still be joined on the given posting; the answer goes to callback.
     */
    public void will_loadNowAvailableDuet(long userPostingUUID, LoadingCallback callback) {
        // When offline, the callback gets NETWORK_DISABLE and no request is sent.
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }
        JMM_UserPosting_Duet_Available request = new JMM_UserPosting_Duet_Available();
        request.Call_Target_UserPostingUUID = userPostingUUID;
        Tool_App.createJMMSender(request).setResultListener(new DuetAvailableResult(this, callback)).start();
    }

    /**
     * Handles the duet check reply. Only the result code is read: 0 calls onComplete, and any
     * other code calls onFailed with RESULT_FAIL.
     */
    public static class DuetAvailableResult implements OnJMMResultListener {
        public final PostingPresenter presenter;
        public final LoadingCallback callback;

        public DuetAvailableResult(PostingPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_UserPosting_Duet_Available response = (JMM_UserPosting_Duet_Available) jmm;

            if (response.Reply_ZZ_ResultCode == 0) {
                callback.onComplete(false, presenter.loading);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loading);
            }
        }
    }
}
