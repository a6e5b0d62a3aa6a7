/*
 * Loads the paged lists behind the Now screen's detail views: recommended postings, recommended or
 * highlighted songs, popular stars and magazines. Each request method first checks connectivity,
 * then reuses or rebuilds its request object, sends it, and on reply stores the list before
 * telling the listener whether more pages remain. Request objects persist between calls, so a call
 * without refresh sends the object carrying whatever state the previous reply left, while refresh
 * rebuilds it and resets its list values. The recommended-song and highlight requests share one
 * request object and one result list. A shared instance is available through getInstance.
 */
package com.sm1.EverySing.GNB01_Now.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Magazine_Get_List;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_User_Get_List;
import com.cyrerio.everysing.server.structure.SNMagazine;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class NowSubDataPresenter
{
    /**
     * Request objects kept across calls so their state carries into the next send; each is null
     * until its method first runs or is replaced on refresh.
     */
    private JMM_UserPosting_Get_List_V2          mJMMUserPostingGetListV2           = null;
    private JMM_Song_Get_List                    mJMMSongGetList                    = null;
    private JMM_User_Get_List                    mJMMUserGetList                    = null;
    private JMM_Magazine_Get_List                mJMMMagazineGetList                = null;
    /**
     * Latest list from each kind of request; replaced, not appended, on each successful reply, and
     * empty vectors until then.
     */
    private JMVector<SNUserPosting>              mSNEverysingChoiecList             = new JMVector<>();
    private JMVector<SNSong>                     mSNRecommendedList                 = new JMVector<>();
    private JMVector<SNUser>                     mSNPopularStarList                 = new JMVector<>();
    private JMVector<SNMagazine>                 mSNMagazinesList                   = new JMVector<>();
    /**
     * Loading content passed back to every listener callback, on success and on failure.
     */
    private MLContent_Loading                    mContent                           = null;

    public NowSubDataPresenter(MLContent_Loading pContent)
    {
        mContent = pContent;
    }

    /**
     * Single instance built by getInstance; volatile so other threads see the fully built object.
     */
    public static volatile NowSubDataPresenter  sInstance            = null;

    /**
     * The method is synchronized and also locks the class inside, so this path builds the instance
     * once. pContent is used only by the call that builds it; arguments of later calls are
     * ignored.
     */
    public static synchronized NowSubDataPresenter getInstance(MLContent_Loading pContent)
    {
        if (sInstance == null)
        {
            synchronized (NowSubDataPresenter  .class)
            {
                if (sInstance == null)
                {
                    sInstance = new NowSubDataPresenter(pContent);
                }
            }
        }

        return sInstance;
    }

    /**
     * With pIsRefresh false and an existing request, the same object is sent again with its
     * current state; with true, a fresh request is built and reset. A missing network ends the
     * call at once with onFailed.
     */
    public void requestEverysingChoiceList(boolean pIsRefresh, OnConnectCompleteListener pCommunicationComplete)
    {
        if (Tool_App.isNetworkAvailable() == false)
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        // 1. Make JMM
        if (mJMMUserPostingGetListV2 == null || pIsRefresh)
        {
            mJMMUserPostingGetListV2 = new JMM_UserPosting_Get_List_V2();
        }

        // Set on every call, also for a reused request, so each send asks for recommended
        // postings.
        mJMMUserPostingGetListV2.Call_Op6_Recommended = true;

        if (pIsRefresh)
        {
            // Runs after the new object is built, so a refresh both replaces the request and
            // resets its list values.
            mJMMUserPostingGetListV2.initValueForList();
        }

        // 2. Send JMM to server
        Tool_App.createSender(mJMMUserPostingGetListV2).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get_List_V2>()
        {
            @Override
            public void onResult(JMM_UserPosting_Get_List_V2 pJMM)
            {
                // On failure the stored list keeps its previous value, but the listener still
                // receives onComplete below rather than onFailed.
                if (pJMM.isSuccess())
                {
                    mSNEverysingChoiecList = pJMM.Reply_List_UserPostings;
                }

                // The boolean passed to onComplete is true when more pages remain and false once
                // isNoMoreList reports the end.
                if (pJMM.isNoMoreList())
                {
                    pCommunicationComplete.onComplete(false, mContent);
                }
                else
                {
                    pCommunicationComplete.onComplete(true, mContent);
                }
            }
        }).start();
    }

    public void requestEverysingRecommened(boolean pIsRefresh, OnConnectCompleteListener pCommunicationComplete)
    {
        if (Tool_App.isNetworkAvailable() == false)
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        if (mJMMSongGetList == null || pIsRefresh)
        {
            mJMMSongGetList = new JMM_Song_Get_List();
        }

        // Both flags are set on each call because mJMMSongGetList is shared with
        // requestEverysingHighLight, which sets them the other way round.
        mJMMSongGetList.Call_Sing_Recommended = true;
        mJMMSongGetList.Call_Sing_Highlight = false;

        if (pIsRefresh)
        {
            mJMMSongGetList.initValueForList();
        }

        Tool_App.createSender(mJMMSongGetList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
        {
            @Override
            public void onResult(JMM_Song_Get_List pJMM)
            {
                if (pJMM.isSuccess())
                {
                    // Writes the same field as the highlight request, so getSNRecommendedList
                    // returns whichever of the two replies arrived last.
                    mSNRecommendedList = pJMM.Reply_List_Songs;
                }

                if (pJMM.isNoMoreList())
                {
                    pCommunicationComplete.onComplete(false, mContent);
                }
                else
                {
                    pCommunicationComplete.onComplete(true, mContent);
                }
            }
        }).start();
    }

    public void requestEversingPopularStarList(boolean pIsRefresh, OnConnectCompleteListener pCommunicationComplete)
    {
        if (Tool_App.isNetworkAvailable() == false)
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        if (mJMMUserGetList == null || pIsRefresh)
        {
            mJMMUserGetList = new JMM_User_Get_List();
        }

        // Marks the user-list request as the Everysing star list on every call, including reused
        // requests.
        mJMMUserGetList.Call_IsEverysingStar = true;

        if (pIsRefresh)
        {
            mJMMUserGetList.initValueForList();
        }

        Tool_App.createSender(mJMMUserGetList).setResultListener(new OnJMMResultListener<JMM_User_Get_List>()
        {
            @Override
            public void onResult(JMM_User_Get_List pJMM)
            {
                if (pJMM.isSuccess())
                {
                    mSNPopularStarList = pJMM.Reply_List_Users;
                }

                if (pJMM.isNoMoreList())
                {
                    pCommunicationComplete.onComplete(false, mContent);
                }
                else
                {
                    pCommunicationComplete.onComplete(true, mContent);
                }
            }
        }).start();
    }

    public void requestMagazineList(boolean pIsRefresh, OnConnectCompleteListener pCommunicationComplete)
    {
        if (Tool_App.isNetworkAvailable() == false)
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        // No filter flag is set for magazines; only object creation and the refresh reset shape
        // what is sent.
        if (mJMMMagazineGetList == null || pIsRefresh)
        {
            mJMMMagazineGetList = new JMM_Magazine_Get_List();
        }

        if (pIsRefresh)
        {
            mJMMMagazineGetList.initValueForList();
        }

        Tool_App.createSender(mJMMMagazineGetList).setResultListener(new OnJMMResultListener<JMM_Magazine_Get_List>()
        {
            @Override
            public void onResult(JMM_Magazine_Get_List pJMM)
            {
                if (pJMM.isSuccess())
                {
                    mSNMagazinesList = pJMM.Reply_List_Magazines;
                }

                if (pJMM.isNoMoreList())
                {
                    pCommunicationComplete.onComplete(false, mContent);
                }
                else
                {
                    pCommunicationComplete.onComplete(true, mContent);
                }
            }
        }).start();
    }

    /**
     * Getters return the stored vectors themselves, so callers see a newer list only by calling
     * again after each onComplete.
     */
    public JMVector<SNUserPosting> getSNEverysingChoiecList()
    {
        return mSNEverysingChoiecList;
    }

    public JMVector<SNSong> getSNRecommendedList()
    {
        return mSNRecommendedList;
    }

    public JMVector<SNUser> getSNPopularStarList()
    {
        return mSNPopularStarList;
    }

    public JMVector<SNMagazine> getSNMagazinesList()
    {
        return mSNMagazinesList;
    }

    public void requestEverysingHighLight(boolean pIsRefresh, OnConnectCompleteListener pCommunicationComplete)
    {
        if (Tool_App.isNetworkAvailable() == false)
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }


        // Without refresh, a request last used by requestEverysingRecommened is sent again with
        // its state, and only its two flags are switched.
        if (mJMMSongGetList == null || pIsRefresh)
        {
            mJMMSongGetList = new JMM_Song_Get_List();
        }

        mJMMSongGetList.Call_Sing_Highlight = true;
        mJMMSongGetList.Call_Sing_Recommended = false;

        if (pIsRefresh)
        {
            mJMMSongGetList.initValueForList();
        }

        Tool_App.createSender(mJMMSongGetList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
        {
            @Override
            public void onResult(JMM_Song_Get_List pJMM)
            {
                if (pJMM.isSuccess())
                {
                    // Stores highlight songs in mSNRecommendedList, the same field the
                    // recommended-song request fills.
                    mSNRecommendedList = pJMM.Reply_List_Songs;
                }

                if (pJMM.isNoMoreList())
                {
                    pCommunicationComplete.onComplete(false, mContent);
                }
                else
                {
                    pCommunicationComplete.onComplete(true, mContent);
                }
            }
        }).start();
    }
}
