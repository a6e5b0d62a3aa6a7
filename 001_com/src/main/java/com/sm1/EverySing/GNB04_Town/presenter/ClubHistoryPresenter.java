/*
 * Fetches pages of one club's history from the server and keeps the latest page and paging time
 * for the caller to read after the callback. If the network is down it fails at once with
 * NETWORK_DISABLE. A failed reply is reported as NO_DATA and leaves the earlier page and time
 * intact.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Club_History_Get_List;
import com.cyrerio.everysing.server.structure.SNClubHistory;

public class ClubHistoryPresenter
{

    private MLContent_Loading          mContent                  = null;
    /**
     * Kept between calls, so a paging request reuses the previous request object along with any
     * Call_LastTime set on it earlier.
     */
    private JMM_Club_History_Get_List  mJMMClubHistoryGetList    = null;
    private JMVector<SNClubHistory>    mSNClubHistories          = new JMVector<>();
    private long                       mLastTime                 = 0;


    public ClubHistoryPresenter(MLContent_Loading pContent)
    {
        mContent = pContent;
    }



    // Reuses the request when paging; a fresh request is built on init
    public void requestGetClubHistory(boolean pIsInit, long pClubUUID, final OnConnectCompleteListener pCommunicationComplete)
    {
        if (!Tool_App.isNetworkAvailable())
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }
        if (mJMMClubHistoryGetList == null || pIsInit)
        {
            mJMMClubHistoryGetList = new JMM_Club_History_Get_List();
        }
        // Example: init builds a new request with no time, and reply time T1 is stored. The next
        // paging call reuses the request and sets Call_LastTime = T1. A stored time of zero leaves
        // whatever the reused request already carried.
        if (!pIsInit && mLastTime != 0)
        {
            mJMMClubHistoryGetList.Call_LastTime = mLastTime;
        }
        // The club id is set on every call, so a reused request follows the club passed in this
        // time.
        mJMMClubHistoryGetList.Call_ClubUUID = pClubUUID;
        Tool_App.createSender(mJMMClubHistoryGetList).setResultListener(new OnJMMResultListener<JMM_Club_History_Get_List>()
        {
            @Override
            public void onResult(JMM_Club_History_Get_List pJMMClubHistoryGetList)
            {
                if (pJMMClubHistoryGetList.isSuccess())
                {
                    mLastTime = pJMMClubHistoryGetList.Reply_LastTime;
                    // Replaces the previous page rather than appending to it.
                    mSNClubHistories = pJMMClubHistoryGetList.Reply_List_History;
                    // onComplete receives pIsInit as its boolean argument.
                    pCommunicationComplete.onComplete(pIsInit, mContent);
                }
                else
                {
                    pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                }
            }
        }).start();
    }



    public JMVector<SNClubHistory> getSNClubHistories()
    {
        return mSNClubHistories;
    }


}
