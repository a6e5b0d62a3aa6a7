/*
 * Wraps three server requests for the alarm screen: fetching a page of notification history,
 * recording a click on one entry, and checking whether a secretly shared posting may be shown.
 * Each call first checks the network and, if it is down, fails at once with NETWORK_DISABLE.
 * Otherwise it sends the message and reports a zero result code through onComplete, and any other
 * code as NO_DATA. Results stay in fields that the caller reads after the callback: the latest
 * history page, the paging time and the secret-posting flag.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Notification_History_Click;
import com.cyrerio.everysing.server.message.JMM_Notification_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPosting_SecretShare_Check;
import com.cyrerio.everysing.server.structure.E_NotificationHistoryType;
import com.cyrerio.everysing.server.structure.SNNotificationHistory;

public class AlarmPresenter
{
    private MLContent_Loading   mMLContentLoading               = null;
    /**
     * Paging cursor, seeded from the saved preference; each successful history reply replaces it
     * and saves it again.
     */
    private long                mLastTime                       = 0;
    private boolean             mIsValidPosting                 = false;
    /**
     * Holds only the latest page, never an accumulated list; it starts empty.
     */
    private JMVector<SNNotificationHistory> mNotificationHistorys = new JMVector<>();


    public AlarmPresenter(MLContent_Loading pMLContentLoading)
    {
        mMLContentLoading = pMLContentLoading;
        // Because of this seed, a paging call made before any first-page load continues from the
        // time saved by an earlier instance.
        mLastTime = Manager_Pref.CZZ_Notification_Last_Call_Time.get();
    }


    public void setMLContentLoading(MLContent_Loading pMLContentLoading)
    {
        mMLContentLoading = pMLContentLoading;
    }


    // Loads notification history; the last call time is only sent when paging further
    public void loadNotificationHistoryList(final boolean pIsInit, final OnConnectCompleteListener pListener)
    {
        // Without a network the listener gets onFailed synchronously and no request is sent.
        if (!Tool_App.isNetworkAvailable())
        {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mMLContentLoading);
            return;
        }
        JMM_Notification_History_Get_List mJmmLiveEventGetList = new JMM_Notification_History_Get_List();
        if (!pIsInit)
        {
            mJmmLiveEventGetList.Call_LastTime = mLastTime;
        }
        Tool_App.createSender(mJmmLiveEventGetList).setResultListener(new OnJMMResultListener<JMM_Notification_History_Get_List>()
        {
            @Override
            public void onResult(JMM_Notification_History_Get_List reply)
            {
                if (reply.Reply_ZZ_ResultCode == 0)
                {
                    // First-page and paging replies both advance the cursor and persist it.
                    // Example: reply time T1 is stored and saved, and the next non-init call sends
                    // Call_LastTime = T1.
                    mLastTime = reply.Reply_LastTime;
                    Manager_Pref.CZZ_Notification_Last_Call_Time.set(mLastTime);
                    // The reply list replaces the previous page; the screen appends it to its
                    // rows.
                    mNotificationHistorys = reply.Reply_List_Notification_History;
                    // pHasMore is the inverse of the server's don't-more flag: List_Reply_DontMore
                    // true gives pHasMore false.
                    pListener.onComplete(!reply.List_Reply_DontMore, mMLContentLoading);
                }
                else
                {
                    // Any nonzero result code maps to NO_DATA and leaves the stored page and
                    // cursor unchanged.
                    pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mMLContentLoading);
                }
            }
        }).start();
    }


    public JMVector<SNNotificationHistory> getNotificationHistorys()
    {
        return mNotificationHistorys;
    }


    public void requestHistoryClick(String pHistoryUUID, E_NotificationHistoryType pType, final OnConnectCompleteListener pListener)
    {
        if (!Tool_App.isNetworkAvailable())
        {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mMLContentLoading);
            return;
        }
        JMM_Notification_History_Click mJmmNotificationHistoryClick = new JMM_Notification_History_Click();
        mJmmNotificationHistoryClick.Call_HistoryUUID = pHistoryUUID;
        mJmmNotificationHistoryClick.Call_NotificationHistoryType = pType;
        Tool_App.createSender(mJmmNotificationHistoryClick).setResultListener(new OnJMMResultListener<JMM_Notification_History_Click>()
        {
            @Override
            public void onResult(JMM_Notification_History_Click reply)
            {
                if (reply.Reply_ZZ_ResultCode == 0)
                {
                    // The click reply has no paging, so pHasMore is always false here.
                    pListener.onComplete(false, mMLContentLoading);
                }
                else
                {
                    pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mMLContentLoading);
                }
            }
        }).start();
    }


    public void requestCheckSecretPosting(long pUserPostingUUID, long pUserFrom, final OnConnectCompleteListener pListener)
    {
        if (!Tool_App.isNetworkAvailable())
        {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mMLContentLoading);
            return;
        }
        JMM_UserPosting_SecretShare_Check mmUserPosting_SecretShare_Check = new JMM_UserPosting_SecretShare_Check();
        mmUserPosting_SecretShare_Check.Call_UserPostingUUID = pUserPostingUUID;
        mmUserPosting_SecretShare_Check.Call_User_From = pUserFrom;
        Tool_App.createSender(mmUserPosting_SecretShare_Check).setResultListener(new OnJMMResultListener<JMM_UserPosting_SecretShare_Check>()
        {
            @Override
            public void onResult(JMM_UserPosting_SecretShare_Check reply)
            {
                if (reply.Reply_ZZ_ResultCode == 0)
                {
                    // Stored for isValidPosting, which callers read inside onComplete. On a failed
                    // reply the previous value stays.
                    mIsValidPosting = reply.Reply_Show;
                    pListener.onComplete(false, mMLContentLoading);
                }
                else
                {
                    pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mMLContentLoading);
                }
            }
        }).start();
    }


    public boolean isValidPosting()
    {
        return mIsValidPosting;
    }

}
