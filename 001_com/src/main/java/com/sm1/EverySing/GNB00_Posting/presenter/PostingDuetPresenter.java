/*
 * Loads the duet postings attached to one posting as two separately paged lists, popular and new.
 * Each list keeps its own cached JMM_UserPosting_Get_List_V2 request, an accumulated vector and a
 * has-more flag. Each list has two entry points: one reports to the IPostingDuetList view and the
 * built-in mListener, the other only to a caller-supplied OnConnectCompleteListener. A refresh or
 * first call builds a fresh request and clears that list. Later calls resend the same request
 * object and append to the list. mGetedCurrentItemCount is shared by both lists and holds the size
 * of the latest successful page from either.
 */
package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.GNB00_Posting.PostingDuetListMain;
import com.sm1.EverySing.GNB00_Posting.interfaces.IPostingDuetList;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List_V2;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class PostingDuetPresenter
{
    private long mPostingUUID = 0L;

    private MLContent_Loading   mContent            = null;
    private IPostingDuetList    mView               = null;

    // PostingDuetList
    private JMM_UserPosting_Get_List_V2 mJmmGetUserPopularPostings  = null;
    private JMM_UserPosting_Get_List_V2 mJmmGetUserNewPostings       = null;

    private JMVector<SNUserPosting>     mPostingUserPopular          = new JMVector<SNUserPosting>();
    private JMVector<SNUserPosting>     mPostingUserNew              = new JMVector<SNUserPosting>();

    private boolean                     mHasMorePopularPostingData      = false;
    private boolean                     mHasMoreNewPostingData          = false;
    /**
     * Page size of the most recent successful load, whichever list it came from.
     */
    private int                         mGetedCurrentItemCount          = 0;

    private OnConnectCompleteListener   mListener					    = null;

    public PostingDuetPresenter(long postingUUID, PostingDuetListMain postingDuetListMain)
    {
        // The same PostingDuetListMain object serves both as the view callback and as the loading
        // content.
        mView			        = postingDuetListMain;
        mPostingUUID            = postingUUID;
        mContent                = postingDuetListMain;

        // Only onComplete is overridden, and it is empty, so success through this listener does
        // nothing. Its onFailed behaviour is whatever OnConnectCompleteListener itself defines.
        mListener	        = new OnConnectCompleteListener()
        {
            @Override
            public void onComplete(boolean pIsHasMore, MLContent_Loading pContentLoading)
            {
            }
        };
    }

    /**
     * View-reporting variant for the popular list: success calls mView.setPostings, and failures
     * go to both mListener and mView.onFailedPosting.
     */
    public void loadPopularDuetPostings(final boolean pIsRefresh)
    {
        // When offline, both mListener and mView are told.
        if (!Tool_App.isNetworkAvailable())
        {
            mListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, null);
            mView.onFailedPosting(pIsRefresh);
            return;
        }

        // A refresh or first use creates the request and runs initValueForList, then empties the
        // accumulated popular list. Otherwise the existing request is sent again without
        // reinitialising, and replies append to what was already loaded.
        if (pIsRefresh || mJmmGetUserPopularPostings == null) {
            if (pIsRefresh)
            {
                mJmmGetUserPopularPostings = null;
            }

            mJmmGetUserPopularPostings = new JMM_UserPosting_Get_List_V2();
            mJmmGetUserPopularPostings.initValueForList();
            mPostingUserPopular.clear();
        }

        // These parameters are reassigned on every call because the request object may be reused:
        // town scope, this posting as the duet source, and popular ordering.
        JMM_UserPosting_Get_List_V2 SND = mJmmGetUserPopularPostings;
        SND.Call_IsTown = true;
        SND.Call_Op2_UserPostingUUID_Duet = mPostingUUID;
        SND.Call_IsPopular = true;

        Tool_App.createSender(SND).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get_List_V2>()
        {
            @Override
            public void onResult(JMM_UserPosting_Get_List_V2 pSND_)
            {
                // A result code of 0 means success. For example, a first page of 20 followed by a
                // page of 15 leaves 35 postings accumulated and a count of 15.
                if (pSND_.Reply_ZZ_ResultCode == 0)
                {
                    mPostingUserPopular.addAll(pSND_.Reply_List_UserPostings);
                    // The has-more flag is the inverse of List_Reply_DontMore.
                    mHasMorePopularPostingData = !pSND_.List_Reply_DontMore;
                    mGetedCurrentItemCount = pSND_.Reply_List_UserPostings.size();

                    // The view gets only this reply's page, not the accumulated list, plus
                    // pIsRefresh so it can tell replacing from appending.
                    mView.setPostings(pIsRefresh, mHasMorePopularPostingData, pSND_.Reply_List_UserPostings);
                }
                else
                {
                    // Any nonzero result code is reported as NO_DATA, whatever the server's actual
                    // code was.
                    mListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, null);
                    mView.onFailedPosting(pIsRefresh);
                }
            }
        }).start();
    }

    /**
     * Listener variant for the popular list: it updates the same cached state but never touches
     * mView. Completion passes the has-more flag and null content.
     */
    public void loadPopularDuetPostings(final boolean pIsRefresh, final OnConnectCompleteListener pListener)
    {
        if (!Tool_App.isNetworkAvailable())
        {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, null);
            return;
        }

        if (pIsRefresh || mJmmGetUserPopularPostings == null) {
            if (pIsRefresh)
            {
                mJmmGetUserPopularPostings = null;
            }

            mJmmGetUserPopularPostings = new JMM_UserPosting_Get_List_V2();
            mJmmGetUserPopularPostings.initValueForList();
            mPostingUserPopular.clear();
        }

        JMM_UserPosting_Get_List_V2 SND = mJmmGetUserPopularPostings;
        SND.Call_IsTown = true;
        SND.Call_Op2_UserPostingUUID_Duet = mPostingUUID;
        SND.Call_IsPopular = true;

        Tool_App.createSender(SND).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get_List_V2>()
        {
            @Override
            public void onResult(JMM_UserPosting_Get_List_V2 pSND_)
            {
                if (pSND_.Reply_ZZ_ResultCode == 0)
                {
                    mPostingUserPopular.addAll(pSND_.Reply_List_UserPostings);
                    mHasMorePopularPostingData = !pSND_.List_Reply_DontMore;
                    mGetedCurrentItemCount = pSND_.Reply_List_UserPostings.size();

                    pListener.onComplete(!pSND_.List_Reply_DontMore, null);
                }
                else
                {
                    pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, null);
                }
            }
        }).start();
    }

    /**
     * Same flow as loadPopularDuetPostings(boolean), but it works on the new-postings request,
     * list and flag, with Call_IsPopular false.
     */
    public void loadNewDuetPostings(final boolean pIsRefresh)
    {
        if (!Tool_App.isNetworkAvailable())
        {
            mListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, null);
            mView.onFailedPosting(pIsRefresh);
            return;
        }

        if (pIsRefresh || mJmmGetUserNewPostings == null) {
            if (pIsRefresh)
            {
                mJmmGetUserNewPostings = null;
            }

            mJmmGetUserNewPostings = new JMM_UserPosting_Get_List_V2();
            mJmmGetUserNewPostings.initValueForList();
            mPostingUserNew.clear();
        }

        JMM_UserPosting_Get_List_V2 SND = mJmmGetUserNewPostings;
        SND.Call_IsTown = true;
        SND.Call_Op2_UserPostingUUID_Duet = mPostingUUID;
        SND.Call_IsPopular = false;

        Tool_App.createSender(SND).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get_List_V2>()
        {
            @Override
            public void onResult(JMM_UserPosting_Get_List_V2 pSND_)
            {
                if (pSND_.Reply_ZZ_ResultCode == 0)
                {
                    mPostingUserNew.addAll(pSND_.Reply_List_UserPostings);
                    mHasMoreNewPostingData = !pSND_.List_Reply_DontMore;
                    // This overwrites the shared count, so a popular load followed by a new load
                    // leaves the new page's size.
                    mGetedCurrentItemCount = pSND_.Reply_List_UserPostings.size();

                    mView.setPostings(pIsRefresh, mHasMoreNewPostingData, pSND_.Reply_List_UserPostings);
                }
                else
                {
                    mListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, null);
                    mView.onFailedPosting(pIsRefresh);
                }
            }
        }).start();
    }

    /**
     * Listener variant for the new list. On offline or a nonzero result it only calls
     * pListener.onFailed.
     */
    public void loadNewDuetPostings(final boolean pIsRefresh, final OnConnectCompleteListener pListener)
    {
        if (!Tool_App.isNetworkAvailable())
        {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, null);
            return;
        }

        if (pIsRefresh || mJmmGetUserNewPostings == null) {
            if (pIsRefresh)
            {
                mJmmGetUserNewPostings = null;
            }

            mJmmGetUserNewPostings = new JMM_UserPosting_Get_List_V2();
            mJmmGetUserNewPostings.initValueForList();
            mPostingUserNew.clear();
        }

        JMM_UserPosting_Get_List_V2 SND = mJmmGetUserNewPostings;
        SND.Call_IsTown = true;
        SND.Call_Op2_UserPostingUUID_Duet = mPostingUUID;
        SND.Call_IsPopular = false;

        Tool_App.createSender(SND).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get_List_V2>()
        {
            @Override
            public void onResult(JMM_UserPosting_Get_List_V2 pSND_)
            {
                if (pSND_.Reply_ZZ_ResultCode == 0)
                {
                    mPostingUserNew.addAll(pSND_.Reply_List_UserPostings);
                    mHasMoreNewPostingData = !pSND_.List_Reply_DontMore;
                    mGetedCurrentItemCount = pSND_.Reply_List_UserPostings.size();

                    pListener.onComplete(!pSND_.List_Reply_DontMore, null);
                }
                else
                {
                    pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, null);
                }
            }
        }).start();
    }

    /**
     * Returns the field itself; because refreshes call clear() on it rather than replacing it, a
     * caller's reference sees later clears and appends.
     */
    public JMVector<SNUserPosting> getPostingUserPopular()
    {
        return mPostingUserPopular;
    }

    public JMVector<SNUserPosting> getPostingUserNew()
    {
        return mPostingUserNew;
    }

    public boolean isHasMorePopularPostingData() {
        return mHasMorePopularPostingData;
    }

    public boolean isHasMoreNewPostingData() {
        return mHasMoreNewPostingData;
    }

    /**
     * Size of the last successful page only, not the total accumulated, and from whichever list
     * loaded most recently.
     */
    public int getGetedCurrentItemCount() {
        return mGetedCurrentItemCount;
    }
}
