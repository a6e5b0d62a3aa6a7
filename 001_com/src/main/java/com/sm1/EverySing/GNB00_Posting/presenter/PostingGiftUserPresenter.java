/*
 * Loads the paged gift history for one posting and user. The request object is kept between calls
 * so successive calls fetch further pages. A refresh, or the first call, builds a new request and
 * clears the accumulated history. Each successful reply is added to mPostingLikeUsers and records
 * that page's size. The listener then receives the has-more flag and mContent.
 */
package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Gift_User_List;
import com.cyrerio.everysing.server.structure.SNItemGiftHistory;

public class PostingGiftUserPresenter
{
    private MLContent_Loading   mContent            = null;

    /**
     * Public and reused across calls; a refresh replaces it, otherwise the same request is resent
     * for the next page.
     */
    public JMM_UserPosting_Gift_User_List           mJmmUserLists = null;

    // PostingGiftUsers
    private JMVector<SNItemGiftHistory>     mPostingLikeUsers       = new JMVector<SNItemGiftHistory>();

    private int                             mGetedCurrentItemCount  = 0;

    public PostingGiftUserPresenter(MLContent_Loading pContent)
    {
        this.mContent = pContent;
    }

    public void loadPostingGiftUsers(final boolean pIsRefresh,
                                     final long pPostingUUID,
                                     final long pUserUUID,
                                     final OnConnectCompleteListener pListener)
    {
        if(Tool_App.isNetworkAvailable() == false)
        {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        // On refresh or first use, the request is created with initValueForList and the
        // accumulated history is emptied before sending.
        if(pIsRefresh || mJmmUserLists == null)
        {
            if(pIsRefresh == true)
            {
                mJmmUserLists = null;
            }

            mJmmUserLists = new JMM_UserPosting_Gift_User_List();
            mJmmUserLists.initValueForList();
            mPostingLikeUsers.clear();
        }

        final JMM_UserPosting_Gift_User_List SND = mJmmUserLists;
        // The posting and user UUIDs are set on every call, since the reused request carries
        // whatever values the last call gave it.
        SND.Call_UserPostingUUID = pPostingUUID;
        SND.Call_UserUUID = pUserUUID;

        Tool_App.createSender(SND).setResultListener(new OnJMMResultListener<JMM_UserPosting_Gift_User_List>()
        {
            @Override
            public void onResult(JMM_UserPosting_Gift_User_List pSND_)
            {
                if(pSND_.Reply_ZZ_ResultCode == 0)
                {
                    mPostingLikeUsers.add(pSND_.Reply_List_History);
                    // This keeps just this page's size; for example, pages of 20 then 12 leave a
                    // count of 12.
                    mGetedCurrentItemCount = pSND_.Reply_List_History.size();

                    // True means the server reported more history to fetch.
                    pListener.onComplete(pSND_.List_Reply_DontMore == false, mContent);
                }
                else
                {
                    pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                }
            }
        }).start();
    }

    public JMVector<SNItemGiftHistory> getPostingGiftUsers()
    {
        return mPostingLikeUsers;
    }

    public int getGetedCurrentItemCount()
    {
        return mGetedCurrentItemCount;
    }
}
