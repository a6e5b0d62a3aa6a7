/*
 * Fetches two independent pieces of gift data: the gift item list and the user's coin information.
 * Each load checks the network and sends its own request through Tool_App.createSender. On success
 * it replaces the cached field and calls the listener's onComplete; otherwise it calls onFailed.
 * The getters return the cached values, which stay the empty defaults created at construction
 * until a load succeeds.
 */
package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Item_Gift_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Coin_Get;
import com.cyrerio.everysing.server.structure.SNCoinInfo;
import com.cyrerio.everysing.server.structure.SNItemGift;

public class PostingGiftPresenter
{
    private MLContent_Loading   mContent            = null;

    /**
     * Both caches start as empty objects, so the getters return non-null values even before any
     * load.
     */
    private SNCoinInfo                  mCoinInfo = new SNCoinInfo();
    private JMVector<SNItemGift>        mSNItemGifts = new JMVector<SNItemGift>();

    public PostingGiftPresenter(MLContent_Loading pContent)
    {
        mContent = pContent;
    }

    /**
     * A fresh request is built on every call, so there is no paging state; the reply replaces
     * mSNItemGifts rather than appending.
     */
    public void loadGiftList(final OnConnectCompleteListener pListener)
    {
        if(Tool_App.isNetworkAvailable() == false)
        {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        Tool_App.createSender(new JMM_Item_Gift_Get_List()).setResultListener(new OnJMMResultListener<JMM_Item_Gift_Get_List>()
        {
            @Override
            public void onResult(JMM_Item_Gift_Get_List pSND_)
            {
                if(pSND_.Reply_ZZ_ResultCode == 0)
                {
                    mSNItemGifts = pSND_.Reply_List_Items;
                    // The has-more flag is the inverse of List_Reply_DontMore, and mContent is
                    // passed along.
                    pListener.onComplete(pSND_.List_Reply_DontMore == false, mContent);

                }
                else
                {
                    pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                }
            }
        }).start();
    }


    public void loadMyCoinInfo(final OnConnectCompleteListener pListener)
    {
        if(Tool_App.isNetworkAvailable() == false)
        {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        Tool_App.createSender(new JMM_User_Coin_Get()).setResultListener(new OnJMMResultListener<JMM_User_Coin_Get>()
        {
            @Override
            public void onResult(JMM_User_Coin_Get pSND_)
            {
                if(pSND_.Reply_ZZ_ResultCode == 0)
                {
                    mCoinInfo = pSND_.Reply_CoinInfo;
                    // Success reports has-more false and null content, while both failure paths
                    // pass mContent.
                    pListener.onComplete(false, null);
                }
                else
                {
                    pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                }
            }
        }).start();
    }

    /**
     * Returns the vector from the last successful reply, or the initial empty vector.
     */
    public JMVector<SNItemGift> getItemGifts()
    {
        return mSNItemGifts;
    }

    public SNCoinInfo getCoinInfo()
    {
        return mCoinInfo;
    }
}
