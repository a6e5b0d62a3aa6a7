/*
 * Loads a posting's donators page by page and keeps every loaded page in one vector.
 * loadPostingDonators sends a list request and tells the given listener whether more pages remain.
 * getPostingDonators and getGetedCurrentItemCount then expose the accumulated list and the size of
 * the latest page.
 */
package com.sm1.EverySing.lib.donation;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Donation_User_List;
import com.cyrerio.everysing.server.structure.SNUserDonation;

public class DonatorsListPresenter
{
    /**
     * Kept between calls so that later loads send the same request object again; null until the
     * first load.
     */
    public JMM_UserPosting_Donation_User_List mJmmUserLists;
    private JMVector<SNUserDonation> mPostingDonators = new JMVector<>();

    /**
     * Size of the last page received, not the running total. Example: pages of 20 and then 7 rows
     * leave 27 entries in mPostingDonators and 7 here.
     */
    private int mGetedCurrentItemCount = 0;

    private MLContent_Loading mContent;

    public DonatorsListPresenter(MLContent_Loading content)
    {
        mJmmUserLists = null;
        mContent = content;
    }

    public void loadPostingDonators(boolean isFirstLoading, long PostingUUID, final OnConnectCompleteListener pListener)
    {
        // Without a network connection the listener gets NETWORK_DISABLE and no request is sent.
        if (!Tool_App.isNetworkAvailable())
        {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        // A first load, or any load before a request exists, builds a new request and empties the
        // accumulated list; any other call keeps both.
        if (isFirstLoading || mJmmUserLists == null)
        {
            if (isFirstLoading)
            {
                mJmmUserLists = null;
            }
            mJmmUserLists = new JMM_UserPosting_Donation_User_List();
            mJmmUserLists.initValueForList();
            mPostingDonators.clear();
        }

        mJmmUserLists.Call_Target_UserPostingUUID = PostingUUID;

        Tool_App.createSender(mJmmUserLists).setResultListener(new OnJMMResultListener<JMM_UserPosting_Donation_User_List>()
        {
            @Override
            public void onResult(JMM_UserPosting_Donation_User_List pJMM)
            {
                // Result code 0 appends the page and passes true to onComplete while
                // List_Reply_DontMore is false. Any other code reports NO_DATA and leaves the list
                // unchanged.
                if (pJMM.Reply_ZZ_ResultCode == 0)
                {
                    mPostingDonators.add(pJMM.Reply_List_UserPostingDonation);
                    mGetedCurrentItemCount = pJMM.Reply_List_UserPostingDonation.size();
                    pListener.onComplete(!pJMM.List_Reply_DontMore, mContent);
                }
                else
                {
                    pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                }
            }
        }).start();
    }

    public JMVector<SNUserDonation> getPostingDonators()
    {
        // Returns the field's own vector, so loads made after this call keep adding to what the
        // caller holds.
        return mPostingDonators;
    }

    public int getGetedCurrentItemCount()
    {
        return mGetedCurrentItemCount;
    }
}
