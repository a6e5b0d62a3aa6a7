/*
 * Fetches the combined data for the Now main screen in one server request and keeps each part so
 * the screen can read it through getters afterward. A caller runs loadNowTotalData with a
 * listener. After a successful reply, the callback copies every reply section into the fields,
 * updates the contest and tambourine preferences, then calls onComplete, so the getters reflect
 * the new data only after that callback. Until the first success the lists are empty vectors, the
 * titles are empty strings, and the banner and guides are null. A failed check or reply leaves
 * earlier values untouched and calls onFailed instead.
 */
package com.sm1.EverySing.GNB01_Now.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.AppInitalValues;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Main_Get_Information_Total_V2;
import com.cyrerio.everysing.server.structure.SNAppUpdate;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNMagazine;
import com.cyrerio.everysing.server.structure.SNMainBanner;
import com.cyrerio.everysing.server.structure.SNMainContent;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserGuide;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class NowMainDataPresenter
{
    /**
     * Loading content handed to listeners on the failure paths; set only by the constructor.
     */
    private MLContent_Loading                       mContent                        = null;
    /**
     * Request of the most recent load; a new object is built on each call, so no state carries
     * over between loads.
     */
    private JMM_Main_Get_Information_Total_V2       jmm_now_total                   = null;

    /**
     * Public like aSNMagazines, so callers may read it directly as well as through its getter. All
     * reply-backed fields are overwritten together, and only when the result code is 0.
     */
    public SNMainBanner                             aTopBanner                      = null;
    private JMVector<SNSong>                        aSNSongRecommended              = new JMVector<>();
    private JMVector<SNMainContent>                 aSNMainContentSingWithStar      = new JMVector<>();
    private String                                  aPostingRecommendedTitle        = "";
    private String                                  aRecommendedSongTitle           = "";
    private JMVector<SNUserPosting>                 aSNSongEverySingRecommended     = new JMVector<>();
    private JMVector<SNUser>                        aSNSongEverSingStar             = new JMVector<>();
    private JMVector<SNClub>                        aSNPopularClubs                 = new JMVector<>();
    public JMVector<SNMagazine>                     aSNMagazines                    = new JMVector<>();
    private JMVector<SNAppUpdate>                   aSNAppUpdates                   = new JMVector<>();
    private SNUserGuide                             aSNUserGuideNew                 = null;
    private SNUserGuide                             aSNUserGuideUpdate              = null;


    public NowMainDataPresenter(MLContent_Loading pContent)
    {
        mContent = pContent;
    }

    /**
     * pIsCache is not read here, so every call goes to the server. The listener gets exactly one
     * callback: onFailed at once when the network is unavailable, otherwise onComplete or onFailed
     * when the reply arrives.
     */
    public void loadNowTotalData(boolean pIsCache, OnConnectCompleteListener pListener)
    {
        if (Tool_App.isNetworkAvailable() == false)
        {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        jmm_now_total = new JMM_Main_Get_Information_Total_V2();
        // Each request marks itself as the first call and carries the current user's UUID from
        // Manager_User.
        jmm_now_total.Call_IsFirst = true;
        jmm_now_total.Call_UserUUID = Manager_User.getUserUUID();

        Tool_App.createSender(jmm_now_total).setResultListener(new OnJMMResultListener<JMM_Main_Get_Information_Total_V2>()
        {
            @Override
            public void onResult(JMM_Main_Get_Information_Total_V2 pJMM_now_total)
            {
                // A result code of 0 is the only case treated as success; any other value takes
                // the else branch below.
                if (pJMM_now_total.Reply_ZZ_ResultCode == 0)
                {
                    // Fields take the reply's own references, so after a success they hold exactly
                    // what the reply carried, including any null it sent.
                    aTopBanner = pJMM_now_total.Reply_MainBanner;
                    aSNMainContentSingWithStar = pJMM_now_total.Reply_List_MainContents;
                    aSNSongRecommended = pJMM_now_total.Reply_List_Songs_Recommended;
                    aPostingRecommendedTitle = pJMM_now_total.Reply_Title_RecommendedPosting;
                    aSNSongEverySingRecommended = pJMM_now_total.Reply_List_UserPostings_Recommended;
                    aSNSongEverSingStar = pJMM_now_total.Reply_List_EverysingStar;
                    aSNPopularClubs = pJMM_now_total.Reply_List_Clubs_Hot;
                    aSNMagazines = pJMM_now_total.Reply_List_Magazines;
                    aSNAppUpdates = pJMM_now_total.Reply_List_AppUpdates;
                    aSNUserGuideNew = pJMM_now_total.Reply_UserGuide_New;
                    aSNUserGuideUpdate = pJMM_now_total.Reply_UserGuide_Update;
                    aRecommendedSongTitle = pJMM_now_total.Reply_Title_RecommendedSong;
                    AppInitalValues.isAbleApplyFujiTV();
                    AppInitalValues.isDisplayFujiTV();
                    AppInitalValues.getFujiSeason();
                    AppInitalValues.isPunchInOutFree();
                    AppInitalValues.getLiveStickerNewBadge();
                    AppInitalValues.getChannelVisitorInterval();
                    AppInitalValues.getPostingCountInterval();
                    AppInitalValues.getCopyRight();


                    // 대회 진행 상황에 따라 관련 설정 지정.
                    switch (Manager_Pref.CZZ_Contest_Progress.get())
                    {
                        // Stored progress values 1 to 3 force both flags whatever the reply says;
                        // for example, 2 gives contest off and tambourine on. Any other stored
                        // value, such as 0, takes both flags from the server reply instead.
                        case 1:
                            Manager_Pref.CZZ_Is_Contest_Country.set(false);
                            Manager_Pref.CZZ_Is_Tambourine_Country.set(false);
                            break;
                        case 2:
                            Manager_Pref.CZZ_Is_Contest_Country.set(false);
                            Manager_Pref.CZZ_Is_Tambourine_Country.set(true);
                            break;
                        case 3:
                            Manager_Pref.CZZ_Is_Contest_Country.set(true);
                            Manager_Pref.CZZ_Is_Tambourine_Country.set(true);
                            break;
                        default:
                            Manager_Pref.CZZ_Is_Contest_Country.set(pJMM_now_total.Reply_IsContestCountry);
                            Manager_Pref.CZZ_Is_Tambourine_Country.set(pJMM_now_total.Reply_IsTambourineCountry);
                            break;
                    }

                    // Completion passes false and a null content, unlike the failure paths, which
                    // pass mContent.
                    pListener.onComplete(false, null);
                }
                else
                {
                    // A nonzero server result is reported with the same NETWORK_DISABLE code as
                    // missing connectivity, so listeners cannot tell the two cases apart.
                    pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
                }
            }
        }).start();
    }

    /**
     * Returns the stored vector itself; after a later successful load this getter yields the new
     * reply's vector, not an updated copy.
     */
    public JMVector<SNSong> getaSNSongRecommended()
    {
        return aSNSongRecommended;
    }

    public JMVector<SNUserPosting> getaSNSongEverySingRecommended()
    {
        return aSNSongEverySingRecommended;
    }

    public JMVector<SNUser> getaSNSongEverSingStar()
    {
        return aSNSongEverSingStar;
    }

    public JMVector<SNClub> getaSNPopularClubs()
    {
        return aSNPopularClubs;
    }

    public SNMainBanner getaTopBanner()
    {
        return aTopBanner;
    }

    public JMVector<SNMagazine> getaSNMagazines()
    {
        return aSNMagazines;
    }

    public JMVector<SNMainContent> getaSNMainContentSingWithStar()
    {
        return aSNMainContentSingWithStar;
    }

    public JMVector<SNAppUpdate> getSNAppUpdates()
    {
        return aSNAppUpdates;
    }

    public String getaPostingRecommendedTitle()
    {
        return aPostingRecommendedTitle;
    }

    /**
     * Returns the recommended-song title from the last successful reply, or an empty string before
     * one.
     */
    public String getaRecommendedSongTitlee()
    {
        return aRecommendedSongTitle;
    }

    /**
     * Null until a successful load, and afterwards whatever guide the reply carried.
     */
    public SNUserGuide getaSNUserGuideNew()
    {
        return aSNUserGuideNew;
    }

    public SNUserGuide getaSNUserGuideUpdate()
    {
        return aSNUserGuideUpdate;
    }
}
