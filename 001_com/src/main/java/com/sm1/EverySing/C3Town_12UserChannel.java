/*
 * Builds one user's town channel screen: a pull-to-refresh list of that user's postings shown two
 * per row under a header row and a tab-choice row, plus a bell in the title bar that opens an
 * overlay with notification and history pages. doOnMore pages the postings with one reused request
 * object, reads its filters from the stored tab index, and on each reply inserts posting pairs
 * before a trailing blank row. Tab changes and onRefreshContents both lead to doOnMore, and
 * refresh codes are also passed to the overlay, which builds each page's List only when needed and
 * reloads the ones it has built. Each list's busy state, set by gettingStart and cleared by
 * gettingEnd in the reply handlers, keeps a second request from starting while one is in flight.
 * on3Resume polls the unread count for the bell badge, limited by a static timestamp that every
 * instance shares.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.lib.structure.E_TabChoice_Type;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout_RoundClippable;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_Blank;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_NotificationAndHistory;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_TabChoice;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPostingHeader;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPosting_Double;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.cyrerio.everysing.server.message.JMM_UserChannel_ViewCount_Get;
import com.cyrerio.everysing.server.message.JMM_UserChannel_ViewCount_Increase;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_TownAction_History_List;
import com.cyrerio.everysing.server.message.JMM_User_TownNotification_History_List;
import com.cyrerio.everysing.server.message.JMM_User_TownNotification_History_UpdateCount_Get;
import com.cyrerio.everysing.server.message.JMM____Common;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.E_Town_NotificationAndHistory_Type;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUser_TownAction;
import com.cyrerio.everysing.server.structure.SNUser_TownNotification;

public class C3Town_12UserChannel extends MLContent {
    /**
     * Channel owner; the no-argument constructor leaves an empty SNUser, so a caller using it must
     * set this field before on0Create reads mUserUUID.
     */
    public SNUser aUser = new SNUser();

    private MLPullListView mListView = null;
    private VS_Tab mVS_Tab;

    /**
     * One request object reused for every page of postings; initValueForList resets its paging
     * before a refresh, and its isNoMoreList state tells doOnMore when to stop.
     */
    private JMM_UserPosting_Get_List mJMMList = null;

    /**
     * Header row data; this same instance is re-added on every refresh and updated in place by the
     * view-count reply, so one notifyDataSetChanged shows the new count.
     */
    private CMListItem_UserPostingHeader.UserPostingHeaderData mHeaderData;

    /**
     * Overlay opened by the bell; it is created by addNotiAndHistory at the end of on0Create, and
     * the lifecycle, back and refresh methods below use it without a null check.
     */
    private NotificationAndHistory mNotificationAndHistory = null;

    /**
     * Arrow under the bell; it is shown only when the bell click attaches the overlay, and every
     * path that detaches the overlay hides it.
     */
    private MLImageView mIV_pointer;

    private static final void log(String pLog) {
        JMLog.e("C3Town_12UserChannel] " + pLog);
    }

    public C3Town_12UserChannel() {
    }

    public C3Town_12UserChannel(SNUser pUser) {
        this.aUser = pUser;
    }

    private void initTabChoice(MLFrameLayout pFL_Main) {
        int lTxtColor = Clrs.C3Town_Sectioned_Tab_Text_Color.getARGB();
        int lPressedFillColor = Clrs.C3Town_Sectioned_Tab_PressedFill_Color.getARGB();

        String[] lTabButtons = new String[]{
                LSA.SongBook.SortByHits.get(),
                LSA.SongBook.SortByDate.get(),
                LSA.Posting.ParticipateDuet.get(),
        };
        // Floating copy of the sort tabs over the list; a selection stores its index, which is
        // what doOnMore reads its filters from, then passes code 300, which onRefreshContents
        // handles with doOnMore(true).
        mVS_Tab = new VS_Tab(getMLContent(), lTabButtons, 1080, 154, 68) {
            @Override
            public void onSelected(int position) {
                super.onSelected(position);

                Manager_Pref.C3Town_UserChannel_LastSelectedTabIndex_Changed_Popular.set(position);
                Tool_App.doRefreshContents(300);
            }
        };

        mVS_Tab.getView().setBackgroundColor(Clrs.Background_Header.getARGB());
        mVS_Tab.setTextColor(lTxtColor, Color.WHITE, Color.WHITE);
        mVS_Tab.setDrawableColor(lTxtColor,
                Color.TRANSPARENT, lTxtColor, lTxtColor, lTxtColor, lPressedFillColor);

        pFL_Main.addView(mVS_Tab.getView());

        // Stays hidden until the scroll listener in on0Create sees that the top rows have scrolled
        // away.
        mVS_Tab.setVisibility(View.GONE);
    }

    /**
     * Static, so the poll limit in on3Resume is shared by every instance of this screen; it moves
     * only when a count request succeeds, so a failed request is tried again on the next resume.
     */
    private static long sLastConnectServerDateTime = 0;
    /**
     * Written on the background thread in on3Resume and read in its post-execute step to draw the
     * badge; the bell click resets it to zero.
     */
    int mNoticeCount = 0;
    private void setNoticeBar(CMTitleBar pTitleBar) {
        // Bell cluster: icon, a badge image with a count text on top of it, and the pointer arrow.
        mSL_Notice = new MLScalableLayout(getMLContent(), 80, 100);
        pTitleBar.addRHSView(mSL_Notice.getView());
        mSL_Notice.getView().setVisibility(View.GONE);

        mSL_Notice.addNewImageView(new RD_Resource(R.drawable.zt_top_btn_notice_n),
                18.5f, 24.5f, 49, 51);

        mIV_Notice_No = mSL_Notice.addNewImageView(new RD_Resource(R.drawable.zt_top_btn_notice_n_no_bg),
                47, 15, 31, 30);
        mIV_Notice_No.setVisibility(View.GONE);

        mTV_Notice_No = mSL_Notice.addNewTextView("",
                23, 47, 13, 31, 30);
        mTV_Notice_No.setTextColor(Color.WHITE);
        mTV_Notice_No.setGravity(Gravity.CENTER);
        mTV_Notice_No.setVisibility(View.GONE);

        mIV_pointer = mSL_Notice.addNewImageView(R.drawable.zl_list_bg_dropup_pointer,
                29, 89, 28, 16);
        mIV_pointer.setVisibility(View.GONE);

        // Visibility is decided once here from the login state at creation time.
        if (Manager_Login.isLogined()) {
            mSL_Notice.getView().setVisibility(View.VISIBLE);
        } else {
            mSL_Notice.getView().setVisibility(View.GONE);
        }

        mSL_Notice.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Manager_Login.isLogined()) {
                    log("dev20511x mSL_Notice clicked");
                    JMM_User_TownNotification_History_UpdateCount_Get jmm =
                            new JMM_User_TownNotification_History_UpdateCount_Get();
                    // True here, unlike the polling request in on3Resume, so the server is told
                    // the notifications were checked, matching the badge being cleared locally
                    // just below.
                    jmm.Call_Update_DateTime_LastTownNotificationChecked = true;
                    Tool_App.createSender(jmm).start();

                    // currentList is the list createWhenNull built most recently, which is not
                    // necessarily the page now on screen.
                    mNotificationAndHistory.currentList.refresh();

                    mNoticeCount = 0;
                    mIV_Notice_No.setVisibility(View.GONE);
                    mTV_Notice_No.setVisibility(View.GONE);

                    // Toggles the overlay, and the pointer follows the attached state.
                    if (mNotificationAndHistory.isAttached()) {
                        mIV_pointer.setVisibility(View.GONE);
                        mNotificationAndHistory.setAttached(false, true);
                    } else {
                        mIV_pointer.setVisibility(View.VISIBLE);
                        mNotificationAndHistory.setAttached(true, true);
                    }
                }
            }
        });
    }

    private void addNotiAndHistory(MLFrameLayout pFL_Main) {
        mNotificationAndHistory = new NotificationAndHistory(getMLContent());
        mNotificationAndHistory.getView().setVisibility(View.GONE);
        pFL_Main.addView(mNotificationAndHistory.getView());
    }

    private MLImageView mIV_Notice_No;

    private MLTextView mTV_Notice_No;

    private MLScalableLayout mSL_Notice;
    private MLScalableLayout mSL_NoContents;

    /**
     * Builds the layout in order: title bar with bell, then a frame whose children stack in the
     * order they are added, so the no-contents image lies behind the transparent list, the
     * floating tab lies over the list, and the overlay, added last, lies over everything.
     */
    @Override
    public void on0Create() {
        super.on0Create();

        this.getRoot().setBackgroundColor(Clrs.Background_Header.getARGB());

        if (Manager_Login.getUserUUID() != this.aUser.mUserUUID)
        //자신은 카운팅 하지 않습니다.
        {
            JMM_UserChannel_ViewCount_Increase jmm_userchannel = new JMM_UserChannel_ViewCount_Increase();
            jmm_userchannel.Call_UserUUID = this.aUser.mUserUUID;
            Tool_App.createSender(jmm_userchannel).start();
        }


        CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
        setNoticeBar(lTitleBar);
        lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_town_n, R.drawable.zt_top_btn_title_town_n));
        lTitleBar.setTitle(LSA.Posting.Town.get());
        lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_green));
        if (Tool_App.isAbleToChromecast()) {
            lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
        }
        this.getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        MLFrameLayout lFL_Main = new MLFrameLayout(getMLContent());
        this.getRoot().addView(lFL_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.f));

        // Empty-channel image; doOnMore shows it when only the fixed rows remain after the last
        // page.
        mSL_NoContents = new MLScalableLayout(getMLContent(), 640, 236);

        mSL_NoContents.getView().setVisibility(View.GONE);
        mSL_NoContents.addNewImageView_Old(R.drawable.zl_list_no_contents_bg,
                143.5f, 0, 353, 236);
        lFL_Main.addView(mSL_NoContents.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL);


        mListView = new MLPullListView(getMLContent()) {
            @Override
            public void onClick_Item(int pPosition) {
                super.onClick_Item(pPosition);
            }
        };

        lFL_Main.addView(mListView.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

        initTabChoice(lFL_Main);

        // Registers the row kinds the list can draw, while doOnMore adds the rows themselves as
        // data objects; the first argument is true when this channel belongs to the logged-in
        // user.
        mListView.addCMListItem(new CMListItem_UserPostingHeader(this.aUser.mUserUUID == Manager_Login.getUserUUID(), true));
        mListView.addCMListItem(new CMListItem_TabChoice(E_TabChoice_Type.C3Town));

        mListView.addCMListItem(new CMListItem_UserPosting_Double(true, ""));
        mListView.addCMListItem(new CMListItem_Blank());

        // Both the wrapper and the inner ListView are transparent so the no-contents image behind
        // them shows through.
        mListView.getView().setBackgroundColor(Color.TRANSPARENT);
        mListView.getView().getRefreshableView().setBackgroundColor(Color.TRANSPARENT);

        ((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doOnMore(true);
            }
        });
        // Load-more trigger: it does nothing while a request is in flight or after the last page
        // is flagged, so reaching the bottom again and again sends at most one request at a time.
        mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (mListView.isGetting() == false) {
                    if (mListView.getNoMoreData() == false) {
                        doOnMore(false);
                    }
                }
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                log("onScrolltest firstVisibleItem=" + firstVisibleItem + " visibleItemCount=" + visibleItemCount);
                // The floating tab appears only once the first visible row index passes 2, after
                // the top rows including the in-list tab row are gone, and its selection is
                // resynced from the stored index each time.
                if (firstVisibleItem > 2 && visibleItemCount > 1) {
                    mVS_Tab.setSelected(Manager_Pref.C3Town_UserChannel_LastSelectedTabIndex_Changed_Popular.get());
                    mVS_Tab.setVisibility(View.VISIBLE);
                } else {
                    mVS_Tab.setVisibility(View.GONE);
                }
            }
        });


        // Town mode and target user are fixed once here; the sort flags are set on every call in
        // doOnMore.
        mJMMList = new JMM_UserPosting_Get_List();
        mJMMList.Call_IsTown = true;
        mJMMList.Call_Target_UserUUID = this.aUser.mUserUUID;

        mHeaderData = new CMListItem_UserPostingHeader.UserPostingHeaderData();
        mHeaderData.mUser = aUser;

        JMM_UserChannel_ViewCount_Get jmm = new JMM_UserChannel_ViewCount_Get();
        jmm.Call_UserUUID = aUser.mUserUUID; //조회된 채널 입장시 조회수 얻어옴
        Tool_App.createSender(jmm).
                setResultListener(new OnJMMResultListener<JMM_UserChannel_ViewCount_Get>() {
                    @Override
                    public void onResult(JMM_UserChannel_ViewCount_Get jmm) {
                        // On any nonzero result code the header keeps its previous count.
                        if (jmm.Reply_ZZ_ResultCode == 0) {
                            mHeaderData.mCount = jmm.Reply_ViewCountTotal;
                            log("total count:" + mHeaderData.mCount);
                            mListView.notifyDataSetChanged();
                        }
                    }
                }).start();

        // Added last so the overlay draws above the list and the floating tab.
        addNotiAndHistory(lFL_Main);
    }

    @Override
    public void onRefreshContents(int pRefreshContent, Object... pVargs) {
        super.onRefreshContents(pRefreshContent, pVargs);

        // -100 clears the rows at once and then reloads; -200, -101 and 300 reload but keep the
        // old rows until the reply rebuilds them. Other codes only reach the overlay below.
        switch (pRefreshContent) {
            case -200:
            case -101:
            case 300:
                log("RefreshContents_C3Town_UserChannel");
                doOnMore(true);
                break;
            case -100:
                log("RefreshContents_C3Town_UserChannel");
                mListView.clear();
                doOnMore(true);
                break;
        }

        // Passed on for every code; the overlay acts only on -200, -100 and -101, so a tab change
        // (300) does not reload the notification lists.
        mNotificationAndHistory.onRefreshContents(pRefreshContent, pVargs);
    }

    @Override
    public void on3Resume() {
        super.on3Resume();

        // Redraws the overlay's existing rows, then polls the badge count.
        mNotificationAndHistory.on3Resume();

        if (Manager_Login.isLogined()) {
            // Polls only when the last successful count is outside the 20000 interval; sendJMM is
            // called on the background thread and its reply fields are read right after, before
            // the post-execute step draws them.
            if (JMDate.isNotInInterval(sLastConnectServerDateTime, 20000) == true) {
                new AsyncTask_Void() {
                    @Override
                    public void task2_InBackground() throws Throwable {
                        JMM_User_TownNotification_History_UpdateCount_Get jmm =
                                new JMM_User_TownNotification_History_UpdateCount_Get();
                        jmm.Call_Update_DateTime_LastTownNotificationChecked = false;
                        Tool_App.sendJMM(jmm);

                        if (jmm.Reply_ZZ_ResultCode == 0) {
                            mNoticeCount = jmm.Reply_UpdateCountTotal;
                            sLastConnectServerDateTime = JMDate.getCurrentTime();
                            log("NoticeCount: " + mNoticeCount);
                        }
                    }

                    @Override
                    public void task9_InPostExecute(Throwable e, boolean pIsCancelled) {
                        super.task9_InPostExecute(e, pIsCancelled);

                        // Runs even when the request failed, then drawing the last known count.
                        // Example: 7 shows "7", 12 shows "9+", and 0 hides both the badge image
                        // and its text.
                        if (mNoticeCount < 10) {
                            mTV_Notice_No.setText("" + mNoticeCount);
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
                }.executeAsyncTask();
            }
        }

        if (Manager_Pref.CZZ_IGAWork_Enable.get())
            IgawCommon.startSession(Tool_App.getContext());

    }

    @Override
    public void on7Pause() {
        super.on7Pause();

        // Leaving the screen closes an open overlay; the second argument is false here but true on
        // the click and back paths.
        if (this.mNotificationAndHistory.isAttached()) {
            mIV_pointer.setVisibility(View.GONE);
            mNotificationAndHistory.setAttached(false, false);
        }

        if (Manager_Pref.CZZ_IGAWork_Enable.get())
            IgawCommon.endSession();
    }

    @Override
    public boolean onPressed_Back() {
        boolean lResult = true;

        // Back closes an open overlay and consumes the press by returning true; only when the
        // overlay is closed does the screen handle back itself.
        if (this.mNotificationAndHistory.isAttached()) {
            mIV_pointer.setVisibility(View.GONE);
            mNotificationAndHistory.setAttached(false, true);
        } else {
            lResult = super.onPressed_Back();
        }

        return lResult;
    }

    /**
     * Loads the first page when pIsRefresh is true, otherwise the next page. It returns at once
     * while a request is in flight, and a load-more after the last page only ends the pull
     * indicator. On refresh the shared request's paging is reset before the filters are set.
     */
    public void doOnMore(final boolean pIsRefresh) {
        log("doOnMore");
        if (mListView.isGetting()) {
            return;
        }



        if (pIsRefresh == false) {
            if (mJMMList.isNoMoreList() == true) {
                mListView.onRefreshComplete();
                return;
            }
        }

        if (pIsRefresh) {
            mJMMList.initValueForList();
        }

        boolean lIsPopular = false;
        // Tab index to filters: 0 sets Call_IsPopular, 2 sets Call_IsJoinDuet, and 1 clears both;
        // both flags are set on every call, so no filter from an earlier tab carries over.
        if (Manager_Pref.C3Town_UserChannel_LastSelectedTabIndex_Changed_Popular.get() == 0) {
            lIsPopular = true;
        }

        if (Manager_Pref.C3Town_UserChannel_LastSelectedTabIndex_Changed_Popular.get() == 2) {
            mJMMList.Call_IsJoinDuet = true;
        } else {
            mJMMList.Call_IsJoinDuet = false;
        }

        mJMMList.Call_IsPopular = lIsPopular;

        // Marks the list busy; gettingEnd at the end of the reply handler clears it, and until
        // then doOnMore and the load-more listener start no new request.
        mListView.gettingStart();
        Tool_App.createSender(mJMMList).
                setResultListener(new OnJMMResultListener<JMM_UserPosting_Get_List>() {
                    @Override
                    public void onResult(JMM_UserPosting_Get_List jmm) {
                        // The fixed rows are rebuilt even when the request failed, so a refresh
                        // always leaves header, tab choice and the trailing blank row in that
                        // order.
                        if (pIsRefresh) {
                            mListView.clear();
                            mListView.addItem(mHeaderData);
                            mListView.addItem(new CMListItem_TabChoice.CMListItemData_TabChoice());

                            mListView.addItem(new CMListItem_Blank.CMListItemData_Blank());
                        }

                        if (jmm.Reply_ZZ_ResultCode == 0) {
                            // Postings are paired left and right, and each row goes in at
                            // getItemCount() - 1, just before the trailing blank. Example: a
                            // refresh with 5 postings starts at count 3, so pairs (0,1) and (2,3)
                            // land at index 2 and 3, and posting 4 becomes a left-only row at
                            // index 4, leaving the blank last.
                            for (int i = 0; i < jmm.Reply_List_UserPostings.size() / 2; i++) {
                                CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double s = new CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double();
                                s.mPosting_Left = jmm.Reply_List_UserPostings.get(i * 2);
                                s.mPosting_Right = jmm.Reply_List_UserPostings.get(i * 2 + 1);
                                mListView.addItem(mListView.getItemCount() - 1, s);
                            }

                            if (jmm.Reply_List_UserPostings.size() % 2 == 1) {
                                CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double s = new CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double();
                                s.mPosting_Left = jmm.Reply_List_UserPostings.get(jmm.Reply_List_UserPostings.size() - 1);
                                mListView.addItem(mListView.getItemCount() - 1, s);
                            }
                        }

                        log("jmm.isNoMoreList:" + jmm.isNoMoreList());
                        if (jmm.isNoMoreList()) {
                            mListView.setNoMoreData();
                            mListView.setNoMoreData();

                            // Three rows means only header, tab choice and blank, so the
                            // no-contents image is shown; this check runs only after the server
                            // reports the last page.
                            if (mListView.getItemCount() <= 3) {
                                ((ScalableLayout) mSL_NoContents.getView()).setVisibility(View.VISIBLE);
                            } else {
                                ((ScalableLayout) mSL_NoContents.getView()).setVisibility(View.GONE);
                            }
                        }
                        // Reached whatever the result code, so a failed page does not leave the
                        // list busy.
                        mListView.gettingEnd();
                    }
                }).start();
    }

    /**
     * Overlay made of a tab bar, a thin divider and a ViewPager with one paged List per
     * E_Town_NotificationAndHistory_Type; a page's list is built only when that page is first
     * selected, and mLists holds the built ones by page index.
     */
    private static class NotificationAndHistory extends MLLinearLayout_RoundClippable {
        /**
         * Sized from the tab labels, while the pager counts enum values; createWhenNull checks
         * positions against this array's length.
         */
        private List<?>[] mLists = null;
        private VS_Tab mVS_BellTab;
        private ViewPager mVP_Bell;

        /**
         * Set to whichever list createWhenNull built last; the outer bell click refreshes it.
         */
        private List<?> currentList = null;

        public NotificationAndHistory(MLContent pMLContent) {
            super(pMLContent, MLLinearLayout.MLLinearLayout_Style.Vertical, true);
            int lTxtColor = Clrs.C3Town_Theme_Text_Color.getARGB();
            int lFilledColor = Clrs.C3Town_Theme_Filled_Color.getARGB();

            getView().setBackgroundColor(Color.WHITE);

            String[] lTabButtons = new String[]{
                    LSA.Town.RecentNotification.get(),
                    LSA.Town.MyHistory.get()
            };
            mVS_BellTab = new VS_Tab(getMLContent(), lTabButtons, 1080, 154, 68) {
                @Override
                public void onSelected(int position) {
                    super.onSelected(position);
                    // A tab click moves the pager; the page listener then stores the index and
                    // builds that page's list if it is missing.
                    mVP_Bell.setCurrentItem(position);
                }
            };

            mVS_BellTab.setTextColor(lTxtColor, Color.WHITE, Color.WHITE);
            mVS_BellTab.setDrawableColor(lTxtColor,
                    Color.WHITE, lTxtColor, lTxtColor, lTxtColor, lFilledColor);

            this.addView(mVS_BellTab.getView(),
                    MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);

            MLImageView IV_line = new MLImageView(getMLContent());
            IV_line.setBackgroundDrawable(new ColorDrawable(Color.rgb(221, 221, 221)));
            this.addView(IV_line.getView(), 1080, 0.5f);

            mLists = new List[lTabButtons.length];

            mVP_Bell = new ViewPager(getMLActivity());
            mVP_Bell.setBackgroundColor(Color.WHITE);
            mVP_Bell.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mVS_BellTab.setSelected(position);
                    Manager_Pref.C3Town_00Main_NotificationAndHistory_LastSelectedTabIndex.set(position);
                    // Builds the list the first time its page is reached.
                    createWhenNull(position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            mVP_Bell.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return E_Town_NotificationAndHistory_Type.values().length;
                }

                @Override
                public int getItemPosition(Object object) {
                    // POSITION_NONE makes the ViewPager drop and re-instantiate every page on
                    // notifyDataSetChanged, which is how a list built later gets placed into its
                    // page slot.
                    return POSITION_NONE;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // A page whose list is not built yet returns null; an existing view is added
                    // only when it has no parent, so re-instantiation after notifyDataSetChanged
                    // does not add it twice.
                    Object view = null;
                    List<?> v = mLists[position];

                    if (v != null) {
                        if (v.getView() != null) {
                            if (v.getView().getParent() == null) {
                                container.addView(v.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            }
                        }

                        view = v.getView();
                    }

                    return view;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object view) {
                    container.removeView((View) view);
                }

                @Override
                public boolean isViewFromObject(View view, Object obj) {
                    // instantiateItem returns the page view itself, so comparing identity is
                    // enough.
                    return view == obj;
                }
            });

            this.addView(mVP_Bell,
                    MLLinearLayout.MLLinearLayout_LayoutType.HorMatchExpand);

            // Restores the last page from the stored preference, builds its list first so the
            // pager has a view to show, then syncs the pager and the tab.
            int position = Manager_Pref.C3Town_00Main_NotificationAndHistory_LastSelectedTabIndex.get();
            createWhenNull(position);
            mVP_Bell.getAdapter().notifyDataSetChanged();
            mVP_Bell.setCurrentItem(position);
            mVS_BellTab.setSelected(position);
        }

        /**
         * Builds, loads and stores the list for one page, once; positions out of range or already
         * built return at once. The page index is used as the ordinal of
         * E_Town_NotificationAndHistory_Type, so the enum order must match the tab label order:
         * recent notifications, then my history.
         */
        private void createWhenNull(int position) {
            if (mLists == null
                    || position >= mLists.length) {
                return;
            }

            if (mLists[position] != null)
            //If it is null and the value is not set, the List should be generated.
            {
                return;
            }

            switch (E_Town_NotificationAndHistory_Type.values()[position]) {
                case Notification:
                    currentList = new List<JMM_User_TownNotification_History_List>(getMLContent(),
                            E_Town_NotificationAndHistory_Type.values()[position],
                            new JMM_User_TownNotification_History_List()) {
                        // Wraps each reply item in its own row data and appends it; gettingEnd is
                        // called whatever the result code, so the next page can be requested.
                        @Override
                        public void onResult(JMM_User_TownNotification_History_List jmm) {
                            if (jmm.Reply_ZZ_ResultCode == 0) {
                                for (int i = 0; i < jmm.Reply_List_User_TownNotification_History.size(); i++) {
                                    CMListItem_NotificationAndHistory.CMListItemData_NotificationAndHistory<SNUser_TownNotification> s = new CMListItem_NotificationAndHistory.CMListItemData_NotificationAndHistory<SNUser_TownNotification>(new SNUser_TownNotification());
                                    s.mTownStructure = jmm.Reply_List_User_TownNotification_History.get(i);
                                    this.mListView.addItem(s);
                                }
                            }

                            if (jmm.isNoMoreList()) {
                                mListView.setNoMoreData();
                            }
                            mListView.gettingEnd();
                        }
                    };
                    break;
                case History:
                    currentList = new List<JMM_User_TownAction_History_List>(getMLContent(),
                            E_Town_NotificationAndHistory_Type.values()[position],
                            new JMM_User_TownAction_History_List()) {
                        // Same shape as the notification handler, over the action history list.
                        @Override
                        public void onResult(JMM_User_TownAction_History_List jmm) {
                            if (jmm.Reply_ZZ_ResultCode == 0) {
                                for (int i = 0; i < jmm.Reply_List_User_TownAction_History.size(); i++) {
                                    CMListItem_NotificationAndHistory.CMListItemData_NotificationAndHistory<SNUser_TownAction> s = new CMListItem_NotificationAndHistory.CMListItemData_NotificationAndHistory<SNUser_TownAction>(new SNUser_TownAction());
                                    s.mTownStructure = jmm.Reply_List_User_TownAction_History.get(i);
                                    this.mListView.addItem(s);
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

            // refresh sends the first request; storing the list and notifying the adapter then
            // makes the pager re-instantiate pages and attach the new list view.
            if (currentList != null) {
                currentList.refresh();
                mLists[position] = currentList;
                mVP_Bell.getAdapter().notifyDataSetChanged();
            }
        }

        public void onRefreshContents(int pRefreshContent, Object... pVargs) {
            // -200, -100 and -101 each reload every list built so far; pages never opened stay
            // unbuilt.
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
         * Only redraws the rows already loaded; no request is sent.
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
     * Paged list for one overlay page: it owns a pull list and one reused request, and is its own
     * result listener, so each concrete onResult appends rows and must end with
     * mListView.gettingEnd() or later loads stay blocked. Nothing named List is imported here, so
     * List in this file always means this class.
     */
    private static abstract class List<T extends JMM____Common> extends MLLinearLayout implements OnJMMResultListener<T> {
        protected MLPullListView mListView;
        private T mJMMList;

        public List(MLContent pMLContent, E_Town_NotificationAndHistory_Type pType, T pJMM) {
            super(pMLContent, MLLinearLayout.MLLinearLayout_Style.Vertical);

            MLPullListView.MLPullListView_Style lStyle = null;

            // lStyle stays null for any other type.
            if (pType == E_Town_NotificationAndHistory_Type.Notification) {
                lStyle = MLPullListView.MLPullListView_Style.Notification;
            } else if (pType == E_Town_NotificationAndHistory_Type.History) {
                lStyle = MLPullListView.MLPullListView_Style.History;
            }

            mJMMList = pJMM;
            mListView = new MLPullListView(getMLContent(), lStyle);
            // Registers the row kind, keyed by the lower-case type name.
            mListView.addCMListItem(new CMListItem_NotificationAndHistory(true, pType.name().toLowerCase()));
            mListView.setFastScrollEnabled(true);
            mListView.setNoMoreDataHeight(Tool_App.dp(10));


            ((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    // A pull refresh on either page, history included, also tells the server the
                    // notifications were checked.
                    doOnMore(true);

                    JMM_User_TownNotification_History_UpdateCount_Get jmm =
                            new JMM_User_TownNotification_History_UpdateCount_Get();
                    jmm.Call_Update_DateTime_LastTownNotificationChecked = true;
                    Tool_App.createSender(jmm).start();
                }
            });
            mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
                @Override
                public void onLastItemVisible() {
                    if (mListView.isGetting() == false) {
                        if (mListView.getNoMoreData() == false) {
                            doOnMore(false);
                        }
                    }
                }
            });

            this.addView(mListView.getView(), MLLinearLayout.MLLinearLayout_LayoutType.AllMatch);
        }

        /**
         * Resets paging, empties the rows, then loads the first page; it is ignored while a
         * request is in flight, so such a refresh is dropped, not queued.
         */
        public void refresh() {
            if (mListView.isGetting()) {
                return;
            }

            mJMMList.initValueForList();
            mListView.clear();
            doOnMore(true);
        }

        /**
         * Unlike the outer doOnMore, a refresh clears the rows before sending instead of in the
         * reply, and the reply goes to this object's own onResult.
         */
        public void doOnMore(final boolean pIsRefresh) {
            if (mListView.isGetting()) {
                return;
            }

            if (pIsRefresh == false) {
                if (mJMMList.isNoMoreList() == true) {
                    mListView.onRefreshComplete();
                    return;
                }
            }

            if (pIsRefresh) {
                mJMMList.initValueForList();
            }

            mListView.gettingStart();
            if (pIsRefresh) {
                mListView.clear();
            }
            Tool_App.createSender(mJMMList).
                    setResultListener(this).start();
        }
    }
}
