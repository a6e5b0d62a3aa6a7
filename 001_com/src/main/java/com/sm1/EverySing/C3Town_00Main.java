/*
 * Builds the Town screen: a green title bar with a notification bell, search and optional cast
 * button above a frame that stacks a horizontally tabbed ViewPager of posting lists (Towns) under
 * a hidden notification/history panel. Each tab page is a List subclass that owns one reusable
 * request message and one pull-to-refresh list view. Pulling down reloads from scratch, reaching
 * the last row fetches the next page, and each onResult appends rows and calls gettingEnd to
 * release the in-flight guard. The Feed tab is rebuilt whenever the following count or the login
 * changes, because Manager_FeedState decides which request and row type it uses. Lifecycle calls
 * and refresh codes received by the outer content are forwarded to both child views.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.MLContent_Default;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FeedState;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.lib.structure.Tab_Color;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout_RoundClippable;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_EverySingStar;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_NotificationAndHistory;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPosting_Double;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPosting_Feed;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.sm1.EverySing.ui.view.specific.VS_TextTab_HScroll;
import com.cyrerio.everysing.server.message.JMM_Feed_EverySingStar_Get_List;
import com.cyrerio.everysing.server.message.JMM_Feed_Get_List;
import com.cyrerio.everysing.server.message.JMM_Town_Get_List;
import com.cyrerio.everysing.server.message.JMM_Town_Search_List;
import com.cyrerio.everysing.server.message.JMM_User_Channel_Get_Information;
import com.cyrerio.everysing.server.message.JMM_User_TownAction_History_List;
import com.cyrerio.everysing.server.message.JMM_User_TownNotification_History_List;
import com.cyrerio.everysing.server.message.JMM_User_TownNotification_History_UpdateCount_Get;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Image_Get;
import com.cyrerio.everysing.server.message.JMM____Common;
import com.cyrerio.everysing.server.structure.E_Town_List_Type;
import com.cyrerio.everysing.server.structure.E_Town_NotificationAndHistory_Type;
import com.cyrerio.everysing.server.structure.E_Town_Search_List_Type;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNFantasticDuoImage;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUser_TownAction;
import com.cyrerio.everysing.server.structure.SNUser_TownNotification;

public class C3Town_00Main extends MLContent_Default {
    /**
     * Static so that the nested static classes Towns, List and NotificationAndHistory can call it
     * without an outer instance; each message gets the class-name prefix and goes out through
     * JMLog.e.
     */
    static void log(String pLog) {
        JMLog.e("C3Town_00Main] " + pLog);
    }

    private static SNFantasticDuoImage mDuoImage; // 판타스틱 듀오 이미지 URL을 저장하고 있는 구조체
    /**
     * Tabbed posting lists; created once in on0Create and afterwards receives the resume, pause,
     * back and refresh-code calls forwarded from this content.
     */
    private Towns mTown;
    private VS_AdView mAdView;
    private MLFrameLayout mFL_Main;
    /**
     * Bell button area in the title bar, laid out in its own 80 by 100 scalable space; it is shown
     * only while logged in, and refresh code -101 re-evaluates that.
     */
    private MLScalableLayout mSL_Notice;
    /**
     * mIV_Notice_No is the badge background behind the count text; mIV_pointer is the small
     * pointer under the bell that is visible only while the panel is open.
     */
    private MLImageView mIV_Notice_No, mIV_pointer;
    private MLTextView mTV_Notice_No;
    private MLScalableLayout mSL_Search;
    /**
     * Overlay panel with notification and history tabs; it sits above mTown in the frame and is
     * opened and closed through setAttached, with mIV_pointer kept in step by every caller.
     */
    private NotificationAndHistory mNotificationAndHistory = null;

    @Override
    public void on0Create() {
        super.on0Create();
        log("on0Create");

        // The listeners set up below dereference mNotificationAndHistory, which is only assigned
        // near the end of this method; clicks can only reach them after this method returns, by
        // which point it is set.
        CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Green);

        // 타운 노티피케이션 버튼과 새 알림 개수
        mSL_Notice = new MLScalableLayout(getMLContent(), 80, 100);
        lTitleBar.addRHSView(mSL_Notice.getView());
        mSL_Notice.getView().setVisibility(View.GONE);

        // Coordinates are in the 80 by 100 space of mSL_Notice: the bell icon, then a badge circle
        // toward the upper right with the count text centered over it, then the pointer near the
        // bottom edge at y 89.
        mSL_Notice.addNewImageView(new RD_Resource(R.drawable.zt_top_btn_notice_n), 18.5f, 24.5f, 49, 51);
        mIV_Notice_No = mSL_Notice.addNewImageView(new RD_Resource(R.drawable.zt_top_btn_notice_n_no_bg), 47, 15, 31, 30);
        // Badge background and text start hidden; the resume poll shows them only once a nonzero
        // count has come back.
        mIV_Notice_No.setVisibility(View.GONE);
        mTV_Notice_No = mSL_Notice.addNewTextView("", 23, 47, 13, 31, 30);
        mTV_Notice_No.setTextColor(0xffffffff);
        mTV_Notice_No.setGravity(Gravity.CENTER);
        mTV_Notice_No.setVisibility(View.GONE);
        mIV_pointer = mSL_Notice.addNewImageView(R.drawable.zl_list_bg_dropup_pointer, 29, 89, 28, 16);
        mIV_pointer.setVisibility(View.GONE);

        // Initial visibility follows the login state; onRefreshContents code -101 repeats exactly
        // this check later.
        if (Manager_Login.isLogined()) {
            mSL_Notice.getView().setVisibility(View.VISIBLE);
        } else {
            mSL_Notice.getView().setVisibility(View.GONE);
        }

        mSL_Notice.getView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checked again on click because the button's visibility and the login state are
                // updated separately.
                if (Manager_Login.isLogined()) {
                    JMM_User_TownNotification_History_UpdateCount_Get _JMM_User_TownNotification_History_UpdateCount_Get = new JMM_User_TownNotification_History_UpdateCount_Get();
                    // Sent with the checked flag true here, whereas the resume poll sends false;
                    // the reply of this request is not read.
                    _JMM_User_TownNotification_History_UpdateCount_Get.Call_Update_DateTime_LastTownNotificationChecked = true;

                    Tool_App.createSender(_JMM_User_TownNotification_History_UpdateCount_Get).start();

                    // Reloads the list most recently created by the panel's createWhenNull, then
                    // zeroes and hides the badge locally without waiting for the server.
                    mNotificationAndHistory.currentList.refresh();
                    mNoticeCount = 0;

                    mIV_Notice_No.setVisibility(View.GONE);
                    mTV_Notice_No.setVisibility(View.GONE);
                    // Toggle: an open panel is closed and the pointer hidden, a closed one is
                    // opened and the pointer shown; the ad view, when present, is resumed on close
                    // and paused on open.
                    if (mNotificationAndHistory.isAttached()) {
                        log("onClicked floatingAdResume");
                        if (mAdView != null) {
                            mAdView.on3Resume();
                        }


                        mIV_pointer.setVisibility(View.GONE);
                        mNotificationAndHistory.setAttached(false, true);
                    } else {
                        if (mAdView != null) {
                            mAdView.on7Pause();
                        }
                        log("onClicked floatingAdPause");

                        mIV_pointer.setVisibility(View.VISIBLE);

                        mNotificationAndHistory.setAttached(true, true);

                    }
                }
            }
        });

        // Search first closes the panel, passing false to setAttached unlike the bell toggle's
        // true, then pushes C3Town_20Search as new content.
        mSL_Search = lTitleBar.addRHSView_Search();
        mSL_Search.getView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View pView) {
                if (mNotificationAndHistory.isAttached()) {
                    mIV_pointer.setVisibility(View.GONE);
                    mNotificationAndHistory.setAttached(false, false);
                }

                startContent(new C3Town_20Search());
            }
        });

        // The cast route button is added only when Tool_App reports that casting is possible.
        if (Tool_App.isAbleToChromecast()) {
            lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
        }
        lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_town_n, R.drawable.zt_top_btn_title_town_n));
        lTitleBar.setTitle(LSA.Basic.Zone_town.get());
        lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_green));

        // The title bar keeps its natural height; the root is white behind everything added below.
        getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        getRoot().setBackgroundColor(0xFFFFFFFF);

        mFL_Main = new MLFrameLayout(getMLContent());
        // Weight 1 lets the main frame take all vertical space left below the title bar.
        getRoot().addView(mFL_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));


        // Towns is added first and the panel second, so within the frame the panel draws on top of
        // the tab pages; the panel starts GONE until the bell opens it.
        mTown = new Towns(getMLContent());
        mFL_Main.addView(mTown.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

        mNotificationAndHistory = new NotificationAndHistory(getMLContent());
        mNotificationAndHistory.getView().setVisibility(View.GONE);

        mFL_Main.addView(mNotificationAndHistory.getView());
        initFloatingAd();
    }

    private void initFloatingAd() {
    }

    @Override
    public void on1Load() {
        super.on1Load();
        log("on1Load");
        JMM_User_Channel_Get_Information jmm_Get_Information = new JMM_User_Channel_Get_Information();
        Tool_App.createSender(jmm_Get_Information).setResultListener(new OnJMMResultListener<JMM_User_Channel_Get_Information>() {
            @Override
            public void onResult(JMM_User_Channel_Get_Information jmm) {
                log("jmm_Get_Information.Reply_UserChannel.mCount_Following: " + jmm.Reply_UserChannel.mCount_Following);
            }
        }).start();

        // 판타스틱 듀오 이미지 URL 가져오기
        JMM_ZZ_FantasticDuo_Image_Get jmm_ZZ_FantasticDuo_Image_Get = new JMM_ZZ_FantasticDuo_Image_Get();
        // On success the image structure goes into the static mDuoImage, so later instances reuse
        // it; the SingWithStar list reads whatever value it holds when that list is built, which
        // is null until a successful reply has been stored.
        Tool_App.createSender(jmm_ZZ_FantasticDuo_Image_Get).setResultListener(new OnJMMResultListener<JMM_ZZ_FantasticDuo_Image_Get>() {
            @Override
            public void onResult(JMM_ZZ_FantasticDuo_Image_Get jmm) {
                if (jmm.isSuccess()) {
                    mDuoImage = jmm.Reply_FD;
                }
            }
        }).start();
    }

    /**
     * Time of the last successful count poll, shared by every instance because it is static; it
     * starts at 0 and only advances when the reply's result code is 0, so a failed poll leaves the
     * next resume free to try again.
     */
    private static long sLastConnectServerDateTime = 0;

    /**
     * Must agree with getListType, whose case 2 returns Feed, and with the position of the feed
     * label in the Towns tab array.
     */
    private static final int FEED_IDX = 2;// 피드 탭의 위치
    /**
     * Unread count shown in the bell badge; written by the poll task, read when the task finishes,
     * and reset to 0 by the bell click.
     */
    int mNoticeCount = 0;


    @Override
    public void onRefreshContents(int pRefreshContent, Object... pVargs) {
        super.onRefreshContents(pRefreshContent, pVargs);
        switch (pRefreshContent) {
            case -101:
                if (Manager_Login.isLogined()) {
                    mSL_Notice.getView().setVisibility(View.VISIBLE);
                } else {
                    mSL_Notice.getView().setVisibility(View.GONE);
                }
                break;

            // For a club-state refresh the ad, when present, runs only if the root's current tab
            // index is 3; Towns separately destroys feed media for the same code.
            case Tool_App.RefreshContents_ClubStateChanged:
                if (mAdView != null) {

                    log("RefreshContents_MoveTab in");
                    // Paused for any other tab index and also when no root instance exists.
                    if (C00Root.get00RootInstance() != null && C00Root.get00RootInstance().getCurrentTabIndex() == 3) {

                        mAdView.on3Resume();

                    } else {

                        mAdView.on7Pause();

                    }
                }
                break;

            default:
                break;
        }
        mTown.onRefreshContents(pRefreshContent, pVargs);
        mNotificationAndHistory.onRefreshContents(pRefreshContent, pVargs);

    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        log("on3Resume");
        if (mAdView != null) {
            if (C00Root.get00RootInstance() != null) {
                if (C00Root.get00RootInstance().getCurrentTabIndex() == 3) {

                    mAdView.on3Resume();

                }
            }
        }
        // Session start here and session end in on7Pause are gated by the same preference, so they
        // pair up as long as the preference does not change in between.
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.startSession(Tool_App.getContext());
        }
        // Towns may drop and rebuild its Feed list during this call if the logged-in user has
        // changed.
        mTown.on3Resume();
        mNotificationAndHistory.on3Resume();

        // The poll runs only for logged-in users and only when JMDate.isNotInInterval reports that
        // the 20000 window since sLastConnectServerDateTime has passed; resumes inside that window
        // keep the badge as it was.
        if (Manager_Login.isLogined() && JMDate.isNotInInterval(sLastConnectServerDateTime, 20000) == true) {
            AsyncTask_Void task = new AsyncTask_Void() {

                @Override
                public void task2_InBackground() throws Throwable {
                    // Reads the reply fields right after Tool_App.sendJMM returns, unlike the
                    // createSender calls elsewhere that deliver their results to a listener.
                    JMM_User_TownNotification_History_UpdateCount_Get jmm_User_TownNotification_History_UpdateCount_Get = new JMM_User_TownNotification_History_UpdateCount_Get();
                    jmm_User_TownNotification_History_UpdateCount_Get.Call_Update_DateTime_LastTownNotificationChecked = false;
                    Tool_App.sendJMM(jmm_User_TownNotification_History_UpdateCount_Get);
                    // Only result code 0 updates mNoticeCount and the throttle time; on any other
                    // code the count keeps its previous value.
                    if (jmm_User_TownNotification_History_UpdateCount_Get.Reply_ZZ_ResultCode == 0) {
                        mNoticeCount = jmm_User_TownNotification_History_UpdateCount_Get.Reply_UpdateCountTotal;
                        sLastConnectServerDateTime = JMDate.getCurrentTime();
                        log("NoticeCount: " + mNoticeCount);
                    }
                }

                @Override
                public void task9_InPostExecute(Throwable e, boolean pIsCancelled) {
                    super.task9_InPostExecute(e, pIsCancelled);

                    // Runs whatever e and pIsCancelled hold, redisplaying the current count. The
                    // text caps at two characters: 7 shows "7", while 10 or 25 shows "9+". A count
                    // of 0 still sets "0" but both badge views are hidden.
                    if (mNoticeCount < 10) {
                        mTV_Notice_No.setText(mNoticeCount + "");
                    } else {
                        mTV_Notice_No.setText("9+");
                    }
                    if (mNoticeCount == 0) {
                        mIV_Notice_No.setVisibility(View.GONE);
                        mTV_Notice_No.setVisibility(View.GONE);
                    } else {
                        mIV_Notice_No.setVisibility(View.VISIBLE);
                        mTV_Notice_No.setVisibility(View.VISIBLE);
                    }
                }


            };


            // A fresh task object is built on each qualifying resume.
            task.executeAsyncTask();
        }

    }

    @Override
    public void on7Pause() {
        log("on7Pause");
        if (mAdView != null) {
            mAdView.on7Pause();
        }
        if (mTown != null) {
            mTown.on7Pause();
        }
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.endSession();
        }
        // Closing here passes false, the same as the search button path.
        if (mNotificationAndHistory.isAttached()) {
            mIV_pointer.setVisibility(View.GONE);
            mNotificationAndHistory.setAttached(false, false);
        }
        super.on7Pause();
    }

    @Override
    public void on9Destroy() {
        log("on9Destroy");
        if (mAdView != null) {
            mAdView.on9Destroy();
        }
        super.on9Destroy();
    }

    @Override
    public boolean onPressed_Back() {
        log("onPressed_Back");
        if (mTown != null) {
            mTown.onPressed_Back();
        }
        if (mNotificationAndHistory.isAttached()) {
            if (mAdView != null) {
                if (C00Root.get00RootInstance() != null) {
                    if (C00Root.get00RootInstance().getCurrentTabIndex() == 3) {

                        mAdView.on3Resume();

                    }
                }
            }

            mIV_pointer.setVisibility(View.GONE);
            mNotificationAndHistory.setAttached(false, true);
            return true;
        } else {
            if (mAdView != null) {
                mAdView.on7Pause();
            }
            return super.onPressed_Back();
        }

    }

    /**
     * Maps a Towns tab index to its list type in the same order as the tab labels, e.g. 0
     * SingWithStar, 2 Feed, 7 Best. Any index outside 0 to 7 keeps the initial value, so a saved
     * index of 9 yields SingWithStar rather than an error.
     */
    private static E_Town_List_Type getListType(int position) {
        E_Town_List_Type ret = E_Town_List_Type.SingWithStar;
        switch (position) {
            case 0:
                ret = E_Town_List_Type.SingWithStar;
                break;
            case 1:
                ret = E_Town_List_Type.DuetJoin;
                break;
            case 2:
                ret = E_Town_List_Type.Feed;
                break;
            case 3:
                ret = E_Town_List_Type.New;
                break;
            case 4:
                ret = E_Town_List_Type.Hot;
                break;
            case 5:
                ret = E_Town_List_Type.Weekly;
                break;
            case 6:
                ret = E_Town_List_Type.Monthly;
                break;
            case 7:
                ret = E_Town_List_Type.Best;
                break;
        }
        return ret;
    }

    /**
     * Overlay with two tabs, notifications and the user's own history, each backed by a lazily
     * created List in mLists; the tab strip and the ViewPager drive each other, and the chosen tab
     * index is persisted in Manager_Pref.
     */
    private static class NotificationAndHistory extends MLLinearLayout_RoundClippable {
        /**
         * One slot per tab label, filled on first visit by createWhenNull; a null slot gives an
         * empty pager page.
         */
        private List<?>[] mLists = null;
        private VS_Tab mVS_BellTab;
        private ViewPager mVP_Bell;
        /**
         * Most recently created list; the outer bell click refreshes this one.
         */
        private List<?> currentList = null;


        public NotificationAndHistory(MLContent pMLContent) {
            super(pMLContent, MLLinearLayout_Style.Vertical, false);
            getView().setBackgroundColor(0xffffffff);


            String[] lTabButtons = {LSA.Town.RecentNotification.get(), LSA.Town.MyHistory.get()};

            // Tapping a tab only moves the pager; the pager listener then selects the tab, saves
            // the index and creates the list, so taps and swipes end in the same state.
            mVS_BellTab = new VS_Tab(getMLContent(), lTabButtons, 1080, 154, 68) {

                @Override
                public void onSelected(int position) {
                    super.onSelected(position);
                    mVP_Bell.setCurrentItem(position);
                }
            };

            mVS_BellTab.setTextColor(Color.rgb(169, 200, 0), 0xffffffff, 0xffffffff);
            mVS_BellTab.setDrawableColor(Color.rgb(169, 200, 0), 0xffffffff, Color.rgb(169, 200, 0), Color.rgb(169, 200, 0),
                    Color.rgb(169, 200, 0), Color.rgb(147, 185, 20));
            addView(mVS_BellTab.getView(), MLLinearLayout_LayoutType.HorMatch);
            MLImageView IV_line = new MLImageView(getMLContent());
            IV_line.setBackgroundDrawable(new ColorDrawable(Color.rgb(221, 221, 221)));
            addView(IV_line.getView(), 1080, 0.5f);
            // Sized from the tab label array, so slot i always belongs to tab label i.
            mLists = new List<?>[lTabButtons.length];

            mVP_Bell = new ViewPager(getMLActivity());
            mVP_Bell.setBackgroundColor(0xffffffff);

            // Reached for both swipes and tab taps: select the tab, persist the index so the panel
            // reopens on it, and create that page's list if this is its first visit.
            mVP_Bell.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    mVS_BellTab.setSelected(position);
                    Manager_Pref.C3Town_00Main_NotificationAndHistory_LastSelectedTabIndex.set(position);
                    createWhenNull(position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Pages are the List views stored in mLists. getItemPosition returns POSITION_NONE, so
            // every notifyDataSetChanged makes the pager re-instantiate its pages, which is how a
            // newly created list replaces an empty slot.
            mVP_Bell.setAdapter(new PagerAdapter() {

                @Override
                public int getCount() {
                    return E_Town_NotificationAndHistory_Type.values().length;
                }

                @Override
                public int getItemPosition(Object object) {
                    return POSITION_NONE;
                }

                // Returns null for slots not created yet, giving an empty page. A list view is
                // added only when it has no parent, because ViewGroup.addView throws for a child
                // that already has one.
                @Override
                public Object instantiateItem(ViewGroup pager, int position) {
                    List<?> list = mLists[position];
                    View view = null;
                    if (list != null && list.getView() != null) {
                        if (list.getView().getParent() == null) {
                            pager.addView(list.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        }
                        view = list.getView();
                    }
                    return view;
                }

                @Override
                public void destroyItem(ViewGroup pager, int position, Object view) {
                    pager.removeView((View) view);
                }

                // Page keys are the views themselves, matching what instantiateItem returns.
                @Override
                public boolean isViewFromObject(View view, Object obj) {
                    return view == obj;
                }
            });
            addView(mVP_Bell, MLLinearLayout_LayoutType.HorMatchExpand);
            // Restores the last selected tab: create its list, notify so the pager picks the view
            // up, then move pager and tab strip to it.
            int position = Manager_Pref.C3Town_00Main_NotificationAndHistory_LastSelectedTabIndex.get();

            createWhenNull(position);

            mVP_Bell.getAdapter().notifyDataSetChanged();
            mVP_Bell.setCurrentItem(position);
            mVS_BellTab.setSelected(position);
        }


        /**
         * Builds a list only for an in-range slot that is still empty. The panel type is taken
         * from E_Town_NotificationAndHistory_Type by ordinal, so the enum order must match the tab
         * label order, notification first and history second.
         */
        private void createWhenNull(int position) {
            if (mLists != null && position < mLists.length && mLists[position] == null) {
                switch (E_Town_NotificationAndHistory_Type.values()[position]) {
                    case Notification:
                        currentList = new List<JMM_User_TownNotification_History_List>(getMLContent(), E_Town_NotificationAndHistory_Type.values()[position], new JMM_User_TownNotification_History_List()) {

                            @Override
                            public void onResult(JMM_User_TownNotification_History_List jmm) {
                                // Each reply item is wrapped in a
                                // CMListItemData_NotificationAndHistory whose mTownStructure is
                                // replaced by the reply's structure.
                                if (jmm.Reply_ZZ_ResultCode == 0) {
                                    for (int i = 0; i < jmm.Reply_List_User_TownNotification_History.size(); i++) {
                                        CMListItem_NotificationAndHistory.CMListItemData_NotificationAndHistory<SNUser_TownNotification> s = new CMListItem_NotificationAndHistory.CMListItemData_NotificationAndHistory<SNUser_TownNotification>(new SNUser_TownNotification());
                                        s.mTownStructure = jmm.Reply_List_User_TownNotification_History.get(i);
                                        mListView.addItem(s);
                                    }
                                }
                                // The no-more flag and gettingEnd run even after a nonzero result
                                // code, so a failed reply does not leave this list marked as
                                // loading.
                                if (jmm.isNoMoreList()) {
                                    mListView.setNoMoreData();
                                }
                                mListView.gettingEnd();
                            }
                        };
                        break;
                    case History:
                        currentList = new List<JMM_User_TownAction_History_List>(getMLContent(), E_Town_NotificationAndHistory_Type.values()[position], new JMM_User_TownAction_History_List()) {

                            @Override
                            public void onResult(JMM_User_TownAction_History_List jmm) {
                                if (jmm.Reply_ZZ_ResultCode == 0) {
                                    for (int i = 0; i < jmm.Reply_List_User_TownAction_History.size(); i++) {
                                        CMListItem_NotificationAndHistory.CMListItemData_NotificationAndHistory<SNUser_TownAction> s = new CMListItem_NotificationAndHistory.CMListItemData_NotificationAndHistory<SNUser_TownAction>(new SNUser_TownAction());
                                        s.mTownStructure = jmm.Reply_List_User_TownAction_History.get(i);
                                        mListView.addItem(s);
                                    }
                                }
                                if (jmm.isNoMoreList()) {
                                    mListView.setNoMoreData();
                                }
                                mListView.gettingEnd();
                            }
                        };
                        break;
                }
                // The new list starts loading at once, is stored in its slot, and the notify makes
                // the pager instantiate its view.
                if (currentList != null) {
                    currentList.refresh();
                    mLists[position] = currentList;
                    mVP_Bell.getAdapter().notifyDataSetChanged();
                }
            }
        }

        /**
         * Codes -200, -100 and -101 all reload every list that has been created; slots never
         * visited stay empty and load when first opened.
         */
        public void onRefreshContents(int pRefreshContent, Object... pVargs) {
            switch (pRefreshContent) {
                case -200:
                case -100:

                    for (List<?> nl : mLists) {
                        if (nl != null) {
                            nl.refresh();
                        }
                    }
                    break;
                case -101:
                    for (List<?> nl : mLists) {
                        if (nl != null) {
                            nl.refresh();
                        }
                    }
                    break;
            }

        }

        /**
         * Resume only redraws the existing rows; it sends no request.
         */
        public void on3Resume() {
            for (List<?> nl : mLists) {
                if (nl != null) {
                    nl.mListView.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Paged pull-to-refresh list backed by a single request message that is resent for each page.
     * Subclasses turn replies into rows in onResult; each onResult in this class's callers appends
     * rows, sets setNoMoreData when the reply says so and calls gettingEnd, which doOnMore relies
     * on because isGetting blocks new requests until then. The three constructors pick the row
     * layout for town tabs, notification/history, and search.
     */
    private static abstract class List<T extends JMM____Common> extends MLLinearLayout implements OnJMMResultListener<T> {
        /**
         * Protected so the anonymous onResult bodies can append rows and end the loading state.
         */
        protected MLPullListView mListView;
        /**
         * Request object kept for the list's lifetime; fields set on it in the constructors, such
         * as list type, search word and feed time, stay in place for every resend.
         */
        private T mJMMList;
        /**
         * Paging cursor for Follow1 and Follow2 feeds: onResult copies Reply_LastFeedTime into it,
         * the last-item listener writes it to Call_LastFeedTime before the next page, and a pull
         * refresh resets it to 0.
         */
        protected long mLastFeedTime=0;
        /**
         * Feed row type whose media doOnMore destroys on a refresh; it stays null for the
         * notification, search and two-column town lists, where that step is skipped.
         */
        private CMListItem_UserPosting_Feed _CMListItem_UserPosting_Feed;

        /**
         * Three shapes by pType: Feed mixes EverySingStar and feed row types in one view and pages
         * by feed time, SingWithStar shows feed-style rows from a town list request, and every
         * other type shows two postings per row. The SingWithStar and other branches cast pJMM to
         * JMM_Town_Get_List, which is what Towns passes for those types.
         */
        public List(MLContent pMLContent, E_Town_List_Type pType, T pJMM, CMListItem_UserPosting_Feed pCMListItem_UserPosting_Feed) {
            super(pMLContent, MLLinearLayout_Style.Vertical);
            if (pType == E_Town_List_Type.Feed) { // 피드 탭은 에버싱 스타 UI와 피드 UI를 같은 리스트에 담아 번갈아 표시할 수 있음.
                mJMMList = pJMM;
                log("singwithstar 1 pType=" + pType);
                _CMListItem_UserPosting_Feed = pCMListItem_UserPosting_Feed;
                mListView = new MLPullListView(getMLContent());//하나 생성 에버싱 스타, 피드는 이 리스트에 담기게 된다.
                mListView.addCMListItem(new CMListItem_EverySingStar());//에버싱 스타
                mListView.addCMListItem(_CMListItem_UserPosting_Feed);//피드

                mListView.setFastScrollEnabled(true);
                mListView.setNoMoreDataHeight(Tool_App.dp(10));
                ((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                        // Only the Follow1 and Follow2 lists are built with JMM_Feed_Get_List, so
                        // the cast is limited to those states; the cursor goes back to 0 so the
                        // refresh starts from the beginning.
                        if (Manager_FeedState.getInstance().getCurrentState() == Manager_FeedState.State.Follow2 || Manager_FeedState.getInstance().getCurrentState() == Manager_FeedState.State.Follow1) { // 스테이트중에 Follow2 or Follow1 일경우 초기화를 한다.
                            mLastFeedTime = 0;
                            ((JMM_Feed_Get_List) mJMMList).Call_LastFeedTime = mLastFeedTime;
                        }
                        // Pull refresh goes through doOnMore(true), which also stops feed media
                        // and clears the rows.
                        doOnMore(true);
                    }
                });

                mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

                    @Override
                    public void onLastItemVisible() {
                        // Load-more starts only when no request is in flight and the end has not
                        // been reached; for Follow1 and Follow2 the cursor from the last reply is
                        // passed along first.
                        if (!mListView.isGetting() && !(mListView.getNoMoreData())) {

                            if (Manager_FeedState.getInstance().getCurrentState() == Manager_FeedState.State.Follow2 || Manager_FeedState.getInstance().getCurrentState() == Manager_FeedState.State.Follow1) { // 스테이트중에 Follow2 or Follow1 일경우 계속 시간을 담는다
                                ((JMM_Feed_Get_List) mJMMList).Call_LastFeedTime = mLastFeedTime;
                            }
                            log("mLastTime : " + mLastFeedTime);
                            doOnMore(false);

                        }

                    }
                });

                addView(mListView.getView(), MLLinearLayout_LayoutType.AllMatch);
            } else if (pType == E_Town_List_Type.SingWithStar) {
                mJMMList = pJMM;
                log("singwithstar 2 pType=" + pType);
                ((JMM_Town_Get_List) mJMMList).Call_Town_List_Type = pType;
                _CMListItem_UserPosting_Feed = pCMListItem_UserPosting_Feed;
                mListView = new MLPullListView(getMLContent());
                // Uses the feed row type handed in, which for SingWithStar is a separate instance
                // built with mDuoImage, and no EverySingStar row type.
                mListView.addCMListItem(_CMListItem_UserPosting_Feed);
                mListView.setFastScrollEnabled(true);
                mListView.setNoMoreDataHeight(Tool_App.dp(10));
                ((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                        doOnMore(true);
                    }
                });

                mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

                    @Override
                    public void onLastItemVisible() {
                        if (!mListView.isGetting() && !(mListView.getNoMoreData())) {
                            log("mLastTime : " + mLastFeedTime);
                            doOnMore(false);
                        }

                    }
                });

                addView(mListView.getView(), MLLinearLayout_LayoutType.AllMatch);
            } else {
                mJMMList = pJMM;
                ((JMM_Town_Get_List) mJMMList).Call_Town_List_Type = pType;
                mListView = new MLPullListView(getMLContent());
                // Two-column rows; the lowercased type name, e.g. "hot", is passed to the row
                // type.
                mListView.addCMListItem(new CMListItem_UserPosting_Double(true, pType.name().toLowerCase()));
                mListView.setFastScrollEnabled(true);
                mListView.setNoMoreDataHeight(Tool_App.dp(10));
                ((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                        doOnMore(true);
                    }
                });

                mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

                    @Override
                    public void onLastItemVisible() {
                        if (!mListView.isGetting() && !(mListView.getNoMoreData())) {
                            doOnMore(false);
                        }

                    }
                });
                addView(mListView.getView(), MLLinearLayout_LayoutType.AllMatch);
            }

        }

        /**
         * Picks the list style from the panel type; a type other than Notification or History
         * leaves the style null.
         */
        public List(MLContent pMLContent, E_Town_NotificationAndHistory_Type pType, T pJMM) {
            super(pMLContent, MLLinearLayout_Style.Vertical);

            MLPullListView.MLPullListView_Style lStyle = null;
            if (pType == E_Town_NotificationAndHistory_Type.Notification) {
                lStyle = MLPullListView.MLPullListView_Style.Notification;

            } else if (pType == E_Town_NotificationAndHistory_Type.History) {
                lStyle = MLPullListView.MLPullListView_Style.History;
            }


            mJMMList = pJMM;
            mListView = new MLPullListView(getMLContent(), lStyle);
            mListView.addCMListItem(new CMListItem_NotificationAndHistory(true, pType.name().toLowerCase()));
            mListView.setFastScrollEnabled(true);
            mListView.setNoMoreDataHeight(Tool_App.dp(10));
            ((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    // A pull refresh here reloads first and then sends the count update with the
                    // checked flag true; that update's reply is not read.
                    doOnMore(true);
                    JMM_User_TownNotification_History_UpdateCount_Get _JMM_User_TownNotification_History_UpdateCount_Get = new JMM_User_TownNotification_History_UpdateCount_Get();
                    _JMM_User_TownNotification_History_UpdateCount_Get.Call_Update_DateTime_LastTownNotificationChecked = true;
                    Tool_App.createSender(_JMM_User_TownNotification_History_UpdateCount_Get).start();
                }
            });

            mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

                @Override
                public void onLastItemVisible() {
                    if (!mListView.isGetting() && !(mListView.getNoMoreData())) {
                        doOnMore(false);
                    }

                }
            });
            addView(mListView.getView(), MLLinearLayout_LayoutType.AllMatch);
        }

        /**
         * Fixes the search type and word on the request once, so every later page and refresh
         * searches the same word; a different search needs a new List.
         */
        public List(MLContent pMLContent, E_Town_Search_List_Type pType, String pWord, T pJMM) {
            super(pMLContent, MLLinearLayout_Style.Vertical);
            mJMMList = pJMM;
            ((JMM_Town_Search_List) mJMMList).Call_Town_Search_List_Type = pType;
            ((JMM_Town_Search_List) mJMMList).Call_Search = pWord;

            mListView = new MLPullListView(getMLContent());
            mListView.addCMListItem(new CMListItem_UserPosting_Double(true, pType.name().toLowerCase()));
            mListView.setFastScrollEnabled(true);
            mListView.setNoMoreDataHeight(Tool_App.dp(10));
            ((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    doOnMore(true);
                }
            });

            mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

                @Override
                public void onLastItemVisible() {
                    if (!mListView.isGetting() && !(mListView.getNoMoreData())) {
                        doOnMore(false);
                    }

                }
            });
            addView(mListView.getView(), MLLinearLayout_LayoutType.AllMatch);
        }

        /**
         * Skipped entirely while a request is in flight, so a refresh during loading is dropped
         * rather than queued; otherwise the request and rows are reset and reloaded through
         * doOnMore(true), which resets them again itself.
         */
        public void refresh() {
            if (!mListView.isGetting()) {

                mJMMList.initValueForList();
                mListView.clear();
                doOnMore(true);
            }
        }

        /**
         * Single entry point for loading. A refresh first stops feed media when this list has a
         * feed row type, and with a request in flight nothing else happens.
         */
        public void doOnMore(boolean pIsRefresh) {
            log("dev01x doOnMore off media="+pIsRefresh);
            if(_CMListItem_UserPosting_Feed != null && pIsRefresh == true) {
                _CMListItem_UserPosting_Feed.destroyMedia();
            }
            if (!mListView.isGetting()) {
                // A load-more after the last page sends nothing and only completes the pull
                // indicator.
                if (!pIsRefresh && mJMMList.isNoMoreList()) {
                    mListView.onRefreshComplete();
                } else {
                    if (pIsRefresh) {
                        mJMMList.initValueForList();
                    }

                    // For a send, gettingStart marks the request in flight before a refresh clears
                    // the rows, and this list is the result listener, so the subclass onResult
                    // receives the reply.
                    mListView.gettingStart();
                    if (pIsRefresh) {
                        mListView.clear();
                    }
                    Tool_App.createSender(mJMMList).setResultListener(this).start();
                }
            }
        }
    }

    /**
     * Horizontal strip of eight town tabs over a ViewPager, with one List per tab created lazily.
     * Each page selection first requests the user's channel information, derives the
     * Manager_FeedState state from the following count and login, and only then creates the page's
     * list, so the Feed tab's request and rows follow that state. The shared feed row type's media
     * is destroyed on tab changes, refreshes and back, and paused on pause.
     */
    private static class Towns extends MLLinearLayout {

        /**
         * One slot per tab, indexed like getListType; the Feed slot is cleared and rebuilt on
         * every creation pass for its index and on several refresh codes.
         */
        private List<?>[] mLists = null;

        private VS_TextTab_HScroll mVS_Tab;
        /**
         * Following count from the latest channel reply; the state mapping cuts at 0 and 10.
         */
        public int mFollowCount = 0;

        private ViewPager mVP;
        private int mBeforePosition;

        /**
         * Passed to the Feed lists, which add it as their feed row type; Towns stops or pauses its
         * media directly.
         */
        private CMListItem_UserPosting_Feed _CMListItem_UserPosting_Feed;
        /**
         * Singleton feed state, cached here; the Feed list builder switches on its current state.
         */
        private Manager_FeedState mManager_FeedState;

        public Towns(MLContent pMLContent) {
            super(pMLContent, MLLinearLayout_Style.Vertical);
            // Runs before the tab strip and pager exist, so the flag and row type are ready before
            // any selection reads them.
            initFeedState();

            final String[] lTabButtons = {LSA.u("Sing with star"), LSA.Posting.ParticipateDuet.get(), LSA.Town.Feed.get(), LSA.Town.New.get(),
                    LSA.Town.Hot.get(), LSA.Town.Weekly.get(), LSA.Town.Monthly.get(), LSA.Town.Best.get(),};

            // Re-tapping the tab that is already saved keeps media playing; any other tab destroys
            // it. The pager switch then fires onPageSelected when the page actually changes.
            mVS_Tab = new VS_TextTab_HScroll(getMLContent(), lTabButtons, 154) {
                @Override
                public void onSelected(int position) {
                    super.onSelected(position);
                    if (_CMListItem_UserPosting_Feed != null) {
                        if (!isLastFeedSelected(position)) { // 방금 누른 position이 마지막으로 선택된 탭이 아니면 재생 중인 미디어를 정리한다.
                            _CMListItem_UserPosting_Feed.destroyMedia();
                        }
                    }
                    mVP.setCurrentItem(position);
                    // Saved before the check below reads the index back.
                    Manager_Pref.C3Town_00Main_LastSelectedTabIndex.set(position);
                    Manager_Analytics.sendView("/town/" + E_Town_List_Type.values()[position].name().toLowerCase());
                    log("dev01x Manager_FeedState.getInstance().getCurrentState()="+Manager_FeedState.getInstance().getCurrentState());
                    // Tapping Feed while the state is Follow1_EverySingStar sends BackToFeed and
                    // requests refresh code -200, which in this class drops and rebuilds the Feed
                    // list.
                    if (Manager_Pref.C3Town_00Main_LastSelectedTabIndex.get() == FEED_IDX && Manager_FeedState.getInstance().getCurrentState() == Manager_FeedState.State.Follow1_EverySingStar) { // 에버싱 스타 화면이 아니라 피드를 보여주고 최신 피드를 가져옵니다.
                        Manager_FeedState.getInstance().processEvent(Manager_FeedState.Action.BackToFeed); // 피드 항목을 보겠다.

                        Tool_App.doRefreshContents(-200);
                    }
                }

                @Override
                public void onItemClicked(int pPosition) {
                    log("onItemClicked pPosition=" + pPosition);
                    super.onItemClicked(pPosition);
                }

                @Override
                public void onHorScrollChanged(int l, int t, int oldl, int oldt) {
                    log("onPageSelected onScrollChanged l= " + l + " t="+t+" oldl="+oldl+" oldt="+oldt);
                }
            };
            mVS_Tab.setTextColor(Color.parseColor("#7e7e7e"), Color.parseColor("#8ac400"), Color.parseColor("#8ac400"));
            mVS_Tab.setTabHorizentalBarDrawable(Tab_Color.GREEN);

            MLScalableLayout lSL_HorizontalArea = new MLScalableLayout(getMLContent(), 1080, 154);
            lSL_HorizontalArea.addView(mVS_Tab.getView(), 0, 0, 1080, 154);
            // Only the first tab, SingWithStar, gets the extra icon.
            mVS_Tab.getButtons()[0].addRightIcon(R.drawable.c3_town_singwith_point);
            addView(lSL_HorizontalArea.getView(), MLLinearLayout_LayoutType.HorMatch);
            mLists = new List<?>[lTabButtons.length];

            mVP = new ViewPager(getMLActivity());
            // The limit is the number of list-type enum values, at least the eight tabs, so the
            // pager keeps every created page attached instead of destroying pages away from the
            // current one.
            mVP.setOffscreenPageLimit(E_Town_List_Type.values().length);
            mVP.setBackgroundColor(Color.rgb(237, 237, 237));

            mVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                // Any page change stops feed media at once, syncs the tab strip, saves the index
                // and reports "/town/" plus the lowercased type, e.g. "/town/hot" for index 4.
                @Override
                public void onPageSelected(int position) {
                    if (_CMListItem_UserPosting_Feed != null) {
                        _CMListItem_UserPosting_Feed.destroyMedia(); // 탭 변경 시 즉시 삭제
                    }
                    mVS_Tab.setSelected(position);
                    Manager_Pref.C3Town_00Main_LastSelectedTabIndex.set(position);
                    E_Town_List_Type type = getListType(position);
                    Manager_Analytics.sendView("/town/" + type.name().toLowerCase());
                    // Landing on Feed turns the EverySingStar flag off so that 1 to 10 follows map
                    // to Follow1 rather than Follow1_EverySingStar; any other tab turns it back
                    // on.
                    if (type == E_Town_List_Type.Feed) {
                        log("Feed 탭 누름");
                        mManager_FeedState.setShowEverySingStart(false); // false 일 경우 에버싱 스타 화면을 표시하지 않고 피드를 표시한다.

                    } else {
                        log("다른 탭 누름");
                        mManager_FeedState.setShowEverySingStart(true);

                    }
                    log("onPageSelected: " + position + " mLists[]: " + mLists[position]);

                    // Every selection, not only Feed's, goes through the channel request before
                    // its list is created.
                    setStateForCreateWhenNull(position);

                    // After a delay of 300 the tab strip jumps to one end: index 3 (New) and later
                    // scroll fully right, indexes 0 to 2 fully left.
                    if (position > 2)        // 뒤쪽 탭이면 탭 바를 오른쪽 끝으로 스크롤
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((HorizontalScrollView) mVS_Tab.getView()).fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        }, 300);
                    else {   // 앞쪽 탭이면 왼쪽 끝으로 스크롤
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((HorizontalScrollView) mVS_Tab.getView()).fullScroll(HorizontalScrollView.FOCUS_LEFT);
                            }
                        }, 300);
                    }

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Same pattern as the panel's pager: POSITION_NONE forces re-instantiation on each
            // notify so new lists replace empty pages, and a view is added only while it has no
            // parent.
            mVP.setAdapter(new PagerAdapter() {

                @Override
                public int getCount() {
                    return lTabButtons.length;
                }

                @Override
                public int getItemPosition(Object object) {
                    return POSITION_NONE;
                }

                @Override
                public Object instantiateItem(ViewGroup pager, int position) {
                    log("instantiateItem: " + position + " mLists[]: " + mLists[position]);


                    List<?> list = mLists[position];
                    View view = null;
                    if (list != null && list.getView() != null) {
                        if (list.getView().getParent() == null) {
                            log("instantiateItem addView " + position);
                            pager.addView(list.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        }
                        view = list.getView();
                    }
                    return view;
                }

                @Override
                public void destroyItem(ViewGroup pager, int position, Object view) {
                    pager.removeView((View) view);
                }

                @Override
                public boolean isViewFromObject(View view, Object obj) {
                    return view == obj;
                }
            });
            addView(mVP, MLLinearLayout_LayoutType.HorMatchExpand);
            // Startup restores the saved tab: start the state lookup, which builds the list when
            // its reply arrives, notify, and move pager and strip. A saved index beyond the tabs
            // creates nothing and is reported as SingWithStar.
            int position = Manager_Pref.C3Town_00Main_LastSelectedTabIndex.get();

            setStateForCreateWhenNull(position);

            mVP.getAdapter().notifyDataSetChanged();

            mVP.setCurrentItem(position);
            mVS_Tab.setSelected(position);

            E_Town_List_Type type = getListType(Manager_Pref.C3Town_00Main_LastSelectedTabIndex.get());
            Manager_Analytics.sendView("/town/" + type.name().toLowerCase());
        }

        /**
         * Creates the shared feed row type and sets the EverySingStar flag on as the starting
         * value.
         */
        private void initFeedState() {
            _CMListItem_UserPosting_Feed = new CMListItem_UserPosting_Feed();
            mManager_FeedState = Manager_FeedState.getInstance();
            mManager_FeedState.setShowEverySingStart(true); // 초기값은 에버싱스타 화면이다.
        }

        // 주어진 탭 위치가 마지막으로 선택된 탭인지 확인한다.
        private boolean isLastFeedSelected(int pPositionTab) {

            boolean b_IsFeed = false;
            // Called from onSelected before the new index is saved, so it compares with the
            // previous selection: re-tapping tab 2 while tab 2 is saved gives true.
            if (pPositionTab == Manager_Pref.C3Town_00Main_LastSelectedTabIndex.get()) {
                b_IsFeed = true;
            }
            return b_IsFeed;
        }

        private void setStateForCreateWhenNull(final int pPosition) {
            JMM_User_Channel_Get_Information jmm_Get_Information = new JMM_User_Channel_Get_Information();
            // The list for pPosition is built only inside this reply callback, after the state has
            // been set.
            jmm_Get_Information.Call_Target_UserUUID = Manager_Login.getUserUUID(); // 내 uuid를 확인하고 내가 얼마나 따라가는지 비교하기 위해서 이 메시지 보냄.
            Tool_App.createSender(jmm_Get_Information).setResultListener(new OnJMMResultListener<JMM_User_Channel_Get_Information>() {

                @Override
                public void onResult(JMM_User_Channel_Get_Information jmm) {
                    mFollowCount = jmm.Reply_UserChannel.mCount_Following;
                    log("onResult in mFollowCount=" + mFollowCount);
                    // State mapping, e.g. 0 follows gives Follow0, 7 gives Follow1_EverySingStar
                    // with the flag on or Follow1 with it off, and 11 gives Follow2; any count
                    // outside 0 to 10 lands on Follow2. When logged out the count is ignored and
                    // the state is Logout.
                    if (Manager_Login.isLogined()) {
                        if (mFollowCount == 0) {
                            mManager_FeedState.setCurrentState(Manager_FeedState.State.Follow0);
                        } else if (mFollowCount > 0 && mFollowCount <= 10) {//10이하면 에버싱 스타
                            if (mManager_FeedState.getShowEverySingStart()) { // 전역변수에 기록된 피드정보를 가져와서 피드 화면인지 에버싱 스타 화면인지 구분한다.
                                mManager_FeedState.setCurrentState(Manager_FeedState.State.Follow1_EverySingStar);
                            } else {
                                mManager_FeedState.setCurrentState(Manager_FeedState.State.Follow1);
                            }
                        } else {
                            mManager_FeedState.setCurrentState(Manager_FeedState.State.Follow2);
                        }
                    } else {
                        // 로그인 전인 상태...
                        mManager_FeedState.setCurrentState(Manager_FeedState.State.Logout);
                    }
                    // Creation follows the state update, so the Feed branch of createWhenNull
                    // switches on the state just set.
                    createWhenNull(pPosition);
                }
            }).start();
        }


        /**
         * Out-of-range positions only log. Feed picks its request by state: Logout, Follow0 and
         * Follow1_EverySingStar fetch EverySingStar badge lists, while Follow1 and Follow2 fetch
         * feed postings.
         */
        private void createWhenNull(int position) {
            log("createWhenNull");
            if (mLists == null) {
                log("mLists == null");
            } else if (position >= mLists.length) {
                log("position >= mLists.length");
            } else {
                E_Town_List_Type type = getListType(position);
                if (type == E_Town_List_Type.Feed) {
                    // Clearing first rebuilds the Feed list on every call for its index,
                    // discarding loaded rows; other tabs are built once and reused.
                    mLists[position] = null;
                }

                if (mLists[position] == null) {
                    List<?> list = null;
                    if (type == E_Town_List_Type.Feed) {
                        switch (mManager_FeedState.getCurrentState()) {
                            case Logout:
                                log("Logout");
                                list = new List<JMM_Feed_EverySingStar_Get_List>(getMLContent(), type, new JMM_Feed_EverySingStar_Get_List(), _CMListItem_UserPosting_Feed) {
                                    @Override
                                    public void onResult(JMM_Feed_EverySingStar_Get_List jmm) {
                                        // Each badge entry becomes an EverySingStar row with a new
                                        // SNUser holding only UUID and nickname, plus follow flag
                                        // and badges; mState records the state that built the row.
                                        if (jmm.Reply_ZZ_ResultCode == 0) {
                                            for (int i = 0; i < jmm.Reply_List_UserBadge.size(); i++) {

                                                CMListItem_EverySingStar.CMListItemData_EverySingStar s = new CMListItem_EverySingStar.CMListItemData_EverySingStar();

                                                SNUser User = new SNUser();
                                                User.mUserUUID = jmm.Reply_List_UserBadge.get(i).mUserUUID;
                                                User.mNickName = jmm.Reply_List_UserBadge.get(i).mNickName;

                                                s.mUser = User;
                                                s.mIsFollow = jmm.Reply_List_UserBadge.get(i).mIsFollow;
                                                s.mBadgeList = jmm.Reply_List_UserBadge.get(i).mBadgeList;
                                                s.mState = Manager_FeedState.State.Logout;


                                                // mIndex is the row count before adding, so indexes
                                                // run 0, 1, 2 and continue across pages.
                                                s.mIndex = mListView.getItemCount();
                                                mListView.addItem(s);
                                            }
                                        }
                                        if (jmm.isNoMoreList()) {
                                            mListView.setNoMoreData();
                                        }
                                        mListView.gettingEnd();
                                    }
                                };
                                break;
                            case Follow0: // 0
                                log("Follow0");
                                // Same request and rows as the Logout case, stamped Follow0.
                                list = new List<JMM_Feed_EverySingStar_Get_List>(getMLContent(), type, new JMM_Feed_EverySingStar_Get_List(), _CMListItem_UserPosting_Feed) {
                                    @Override
                                    public void onResult(JMM_Feed_EverySingStar_Get_List jmm) {
                                        if (jmm.Reply_ZZ_ResultCode == 0) {
                                            for (int i = 0; i < jmm.Reply_List_UserBadge.size(); i++) {

                                                CMListItem_EverySingStar.CMListItemData_EverySingStar s = new CMListItem_EverySingStar.CMListItemData_EverySingStar();

                                                SNUser User = new SNUser();
                                                User.mUserUUID = jmm.Reply_List_UserBadge.get(i).mUserUUID;
                                                User.mNickName = jmm.Reply_List_UserBadge.get(i).mNickName;

                                                s.mUser = User;
                                                s.mIsFollow = jmm.Reply_List_UserBadge.get(i).mIsFollow;
                                                s.mBadgeList = jmm.Reply_List_UserBadge.get(i).mBadgeList;
                                                s.mState = Manager_FeedState.State.Follow0;
                                                s.mIndex = mListView.getItemCount();
                                                mListView.addItem(s);
                                            }
                                        }
                                        if (jmm.isNoMoreList()) {
                                            mListView.setNoMoreData();
                                        }
                                        mListView.gettingEnd();
                                    }
                                };
                                break;


                            case Follow1: // 1~10
                                log("Follow1");
                                // Feed posting rows stamped Follow1.
                                list = new List<JMM_Feed_Get_List>(getMLContent(), type, new JMM_Feed_Get_List(), _CMListItem_UserPosting_Feed) {
                                    @Override
                                    public void onResult(JMM_Feed_Get_List jmm) {
                                        if (jmm.Reply_ZZ_ResultCode == 0) {
                                            for (int i = 0; i < jmm.Reply_List_UserPostings.size(); i++) {
                                                CMListItem_UserPosting_Feed.CMListItemData_UserPosting_Feed s = new CMListItem_UserPosting_Feed.CMListItemData_UserPosting_Feed();
                                                s.mUserPosting = jmm.Reply_List_UserPostings.get(i);
                                                s.mIndex = mListView.getItemCount();
                                                s.mState = Manager_FeedState.State.Follow1;
                                                mListView.addItem(s);
                                            }
                                        }
                                        // The cursor is taken from the reply whatever the result
                                        // code; the Feed constructor's last-item listener sends it
                                        // with the next page.
                                        mLastFeedTime = jmm.Reply_LastFeedTime; // 라스트 피드 처리를 해준다.
                                        if (jmm.isNoMoreList()) {
                                            mListView.setNoMoreData();
                                        }
                                        mListView.gettingEnd();
                                    }
                                };
                                break;

                            case Follow1_EverySingStar: // 1~10
                                log("Follow1_EverySingStar");
                                // Same request and rows as Follow0, stamped Follow1_EverySingStar.
                                list = new List<JMM_Feed_EverySingStar_Get_List>(getMLContent(), type, new JMM_Feed_EverySingStar_Get_List(), _CMListItem_UserPosting_Feed) {
                                    @Override
                                    public void onResult(JMM_Feed_EverySingStar_Get_List jmm) {
                                        if (jmm.Reply_ZZ_ResultCode == 0) {
                                            for (int i = 0; i < jmm.Reply_List_UserBadge.size(); i++) {

                                                CMListItem_EverySingStar.CMListItemData_EverySingStar s = new CMListItem_EverySingStar.CMListItemData_EverySingStar();

                                                SNUser User = new SNUser();
                                                User.mUserUUID = jmm.Reply_List_UserBadge.get(i).mUserUUID;
                                                User.mNickName = jmm.Reply_List_UserBadge.get(i).mNickName;

                                                s.mUser = User;
                                                s.mIsFollow = jmm.Reply_List_UserBadge.get(i).mIsFollow;
                                                s.mBadgeList = jmm.Reply_List_UserBadge.get(i).mBadgeList;
                                                s.mState = Manager_FeedState.State.Follow1_EverySingStar;

                                                s.mIndex = mListView.getItemCount();
                                                mListView.addItem(s);
                                            }
                                        }
                                        if (jmm.isNoMoreList()) {
                                            mListView.setNoMoreData();
                                        }

                                        mListView.gettingEnd();
                                    }
                                };
                                break;

                            case Follow2: // 11이상일때
                                log("Follow2");
                                // Same as Follow1, with rows stamped Follow2.
                                list = new List<JMM_Feed_Get_List>(getMLContent(), type, new JMM_Feed_Get_List(), _CMListItem_UserPosting_Feed) {
                                    @Override
                                    public void onResult(JMM_Feed_Get_List jmm) {
                                        if (jmm.Reply_ZZ_ResultCode == 0) {
                                            for (int i = 0; i < jmm.Reply_List_UserPostings.size(); i++) {
                                                CMListItem_UserPosting_Feed.CMListItemData_UserPosting_Feed s = new CMListItem_UserPosting_Feed.CMListItemData_UserPosting_Feed();
                                                s.mUserPosting = jmm.Reply_List_UserPostings.get(i);
                                                s.mIndex = mListView.getItemCount();
                                                s.mState = Manager_FeedState.State.Follow2;
                                                mListView.addItem(s);
                                            }
                                        }
                                        mLastFeedTime = jmm.Reply_LastFeedTime; // 라스트 피드 처리를 해준다.
                                        if (jmm.isNoMoreList()) {
                                            mListView.setNoMoreData();
                                        }
                                        mListView.gettingEnd();
                                    }
                                };
                                break;

                            default:
                                break;
                        }
                    } else if (type == E_Town_List_Type.SingWithStar) {
                        // SingWithStar gets its own feed row instance built with the stored duo
                        // image, not the shared one; its rows are single postings.
                        list = new List<JMM_Town_Get_List>(getMLContent(), type, new JMM_Town_Get_List(), new CMListItem_UserPosting_Feed(false, mDuoImage)) {
                            @Override
                            public void onResult(JMM_Town_Get_List jmm) {
                                if (jmm.Reply_ZZ_ResultCode == 0) {
                                    for (int i = 0; i < jmm.Reply_List_UserPostings.size(); i++) {
                                        CMListItem_UserPosting_Feed.CMListItemData_UserPosting_Feed s = new CMListItem_UserPosting_Feed.CMListItemData_UserPosting_Feed();
                                        s.mUserPosting = jmm.Reply_List_UserPostings.get(i);
                                        s.mIndex = mListView.getItemCount();
                                        mListView.addItem(s);
                                    }
                                }

                                if (jmm.isNoMoreList()) {
                                    mListView.setNoMoreData();
                                }
                                mListView.gettingEnd();
                            }
                        };
                    } else {
                        list = new List<JMM_Town_Get_List>(getMLContent(), type, new JMM_Town_Get_List(), _CMListItem_UserPosting_Feed) {
                            @Override
                            public void onResult(JMM_Town_Get_List jmm) {
                                if (jmm.Reply_ZZ_ResultCode == 0) {
                                    // Pairs postings into two-column rows: 5 postings make rows
                                    // (0,1) and (2,3), then posting 4 gets a row of its own with
                                    // only the left side.
                                    for (int i = 0; i < jmm.Reply_List_UserPostings.size() / 2; i++) {
                                        CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double s = new CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double();
                                        s.mPosting_Left = jmm.Reply_List_UserPostings.get(i * 2);
                                        s.mPosting_Right = jmm.Reply_List_UserPostings.get(i * 2 + 1);

                                        // Ranks are set only for Today, Monthly, Weekly, Annual
                                        // and Best, from the row count before adding: the first
                                        // row gets 0 and 1, the second 2 and 3.
                                        if (jmm.Call_Town_List_Type == E_Town_List_Type.Today || jmm.Call_Town_List_Type == E_Town_List_Type.Monthly
                                                || jmm.Call_Town_List_Type == E_Town_List_Type.Weekly || jmm.Call_Town_List_Type == E_Town_List_Type.Annual || jmm.Call_Town_List_Type == E_Town_List_Type.Best) {
                                            s.mPostingRank_Left = mListView.getItemCount() * 2;
                                            s.mPostingRank_Right = mListView.getItemCount() * 2 + 1;
                                        }
                                        mListView.addItem(s);
                                    }
                                    if (jmm.Reply_List_UserPostings.size() % 2 == 1) {
                                        CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double s = new CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double();
                                        s.mPosting_Left = jmm.Reply_List_UserPostings.get(jmm.Reply_List_UserPostings.size() - 1);
                                        // The tail row's left rank continues the count, e.g. 4
                                        // when two full rows precede it.
                                        if (jmm.Call_Town_List_Type == E_Town_List_Type.Today || jmm.Call_Town_List_Type == E_Town_List_Type.Monthly
                                                || jmm.Call_Town_List_Type == E_Town_List_Type.Weekly || jmm.Call_Town_List_Type == E_Town_List_Type.Annual || jmm.Call_Town_List_Type == E_Town_List_Type.Best) {
                                            s.mPostingRank_Left = mListView.getItemCount() * 2;
                                        }
                                        log("list left: " + s.mPosting_Left.mUserPostingUUID);
                                        mListView.addItem(s);
                                    }
                                }
                                if (jmm.isNoMoreList()) {
                                    mListView.setNoMoreData();
                                }
                                mListView.gettingEnd();
                            }
                        };
                    }
                    // Loading starts at once, then the slot is filled and the notify lets the
                    // pager show the new view.
                    list.refresh();
                    mLists[position] = list;
                    mVP.getAdapter().notifyDataSetChanged();
                }
            }


        }

        /**
         * For -200 and -101 the Feed slot is emptied and, when the Feed tab is showing, rebuilt
         * via the channel lookup. Because that rebuild waits for a reply, the loop below sees the
         * Feed slot as null and reloads only the other created lists; the new Feed list loads
         * itself when built.
         */
        public void onRefreshContents(int pRefreshContent, Object... pVargs) {
            switch (pRefreshContent) {
                case -200:
                    mLists[FEED_IDX] = null; // 피드 리스트는 다시 만든다.

                    if (Manager_Pref.C3Town_00Main_LastSelectedTabIndex.get() == FEED_IDX) { // 현재 피드 탭이면 팔로잉 수에 따라 상태를 정해서 다시 만든다.
                        setStateForCreateWhenNull(FEED_IDX);
                    }
                    for (List<?> nl : mLists) {
                        if (nl != null) {
                            nl.refresh();
                        }
                    }
                    break;
                case -101:
                    mLists[FEED_IDX] = null; // 피드 리스트는 다시 만든다.

                    if (Manager_Pref.C3Town_00Main_LastSelectedTabIndex.get() == FEED_IDX) { // 현재 피드 탭이면 팔로잉 수에 따라 상태를 정해서 다시 만든다.
                        setStateForCreateWhenNull(FEED_IDX);
                    }
                    for (List<?> nl : mLists) {
                        if (nl != null) {
                            nl.refresh();
                        }
                    }
                    break;
                // Before the same rebuild and reload, records the current login UUID, which
                // on3Resume compares against, and turns the EverySingStar flag on.
                case -100:
                    // 게스트 상태로 바뀐 경우, 처음화면이 에버싱 스타 화면으로 시작.
                    mManager_FeedState.setCallUserUUID(Manager_Login.getUserUUID());
                    mManager_FeedState.setShowEverySingStart(true);
                    mLists[FEED_IDX] = null;
                    if (Manager_Pref.C3Town_00Main_LastSelectedTabIndex.get() == FEED_IDX) { // 현재 피드 탭이면 팔로잉 수에 따라 상태를 정해서 다시 만든다.
                        setStateForCreateWhenNull(FEED_IDX);
                    }
                    for (List<?> nl : mLists) {
                        if (nl != null) {
                            nl.refresh();
                        }
                    }
                    break;

                // A club state refresh stops feed media before the root changes tabs.
                case Tool_App.RefreshContents_ClubStateChanged:
                    if(_CMListItem_UserPosting_Feed != null) {
                        _CMListItem_UserPosting_Feed.destroyMedia();
                    }
                    break;
            }
        }

        /**
         * When the UUID stored in the feed state fails the != check against the login UUID, the
         * Feed list is dropped, rebuilt if its tab is showing, and the login UUID stored; then
         * every created list redraws its rows without reloading.
         */
        public void on3Resume() {
            log("1 Manager_FeedState.getInstance().mCallUserUUID: " + mManager_FeedState.getCallUserUUID());

            log("2 Manager_Login.getUserUUID(): " + Manager_Login.getUserUUID());

            if (mManager_FeedState.getCallUserUUID() != Manager_Login.getUserUUID()) { // 사용자가 바뀐 경우
                log("town on3Resume 다시");
                mLists[FEED_IDX] = null;
                if (Manager_Pref.C3Town_00Main_LastSelectedTabIndex.get() == FEED_IDX) { // 현재 피드 탭이면 팔로잉 수에 따라 상태를 정해서 다시 만든다.
                    setStateForCreateWhenNull(FEED_IDX);
                }
                mManager_FeedState.setCallUserUUID(Manager_Login.getUserUUID());
            }
            for (List<?> nl : mLists) {
                if (nl != null) {
                    nl.mListView.notifyDataSetChanged();
                }
            }
        }

        /**
         * Pause calls pauseMedia, whereas tab changes, refresh codes and back call destroyMedia.
         */
        public void on7Pause() {
            if (_CMListItem_UserPosting_Feed != null) {
                _CMListItem_UserPosting_Feed.pauseMedia();
            }
        }

        public void onPressed_Back() {
            // Back destroys rather than pauses the feed media.
            if(_CMListItem_UserPosting_Feed != null) {
                _CMListItem_UserPosting_Feed.destroyMedia();
            }
        }

    }

}
