/*
 * Shows a pull-to-refresh, paged list of the duet postings tied to one posting, with that posting
 * as the header row. on0Create builds the title bar, an empty-list image, the list and a floating
 * sort tab, and prepares one reusable request from aPosting. All loading goes through doOnMore,
 * which is called on pull, on reaching the last row and from onRefreshContents. A tab change saves
 * its position to a preference and asks for a refresh with code 250. doOnMore reads that
 * preference to pick the sort order, and its reply callback rebuilds or extends the list, putting
 * two postings on each row.
 */
package com.sm1.EverySing;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.lib.structure.E_DuetTabChoice_Type;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_Blank;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_DuetListHeader;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_DuetTabChoice;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPosting_Double;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class C3Town_DuetList extends MLContent {


    private VS_Tab mVS_Tab;
    /**
     * Posting whose duets are listed. on0Create reads its UUID for the request and shows it in the
     * header, so it must be set before creation. The no-argument constructor leaves a fresh empty
     * posting here.
     */
    public SNUserPosting aPosting = new SNUserPosting();

    public C3Town_DuetList() {
        super();
    }

    public C3Town_DuetList(SNUserPosting pPosting) {
        aPosting = pPosting;
    }

    private MLPullListView mListView = null;
    /**
     * Request object reused for every page. initValueForList resets its paging on refresh, and
     * isNoMoreList reports when the last page has come back.
     */
    private JMM_UserPosting_Get_List mJMMList = null;
    private int mPosition = 0;

    private MLScalableLayout mSL_NoContents;
    private MLImageView mIV_Notice_No;

    /**
     * Header row data. It is created once in on0Create and added back at the top after each
     * refresh.
     */
    private CMListItem_DuetListHeader.DuetListHeaderData mHeaderData;
    int mNoticeCount = 0;

    private MLTextView mTV_Notice_No;

    static private final void log(String pLog) {
        JMLog.e("C3Town_DuetList] " + pLog);
    }

    private void initTabChoice(MLFrameLayout pFL_Main) {
        int lTxtColor = Clrs.C3Town_Sectioned_Tab_Text_Color.getARGB();
        int lPressedFillColor = Clrs.C3Town_Sectioned_Tab_PressedFill_Color.getARGB();
        // The button order fixes the meaning of the saved position: 0 is sort by hits, which
        // doOnMore sends as popular, and 1 is sort by date.
        String[] lTabButtons = {LSA.SongBook.SortByHits.get(), LSA.SongBook.SortByDate.get()};
        mVS_Tab = new VS_Tab(getMLContent(), lTabButtons, 1080, 154, 68) {
            @Override
            public void onSelected(int position) {
                super.onSelected(position);
                // The choice is stored in the preference, not a field, because doOnMore and the
                // scroll listener both read it back from there. Code 250 is one of the codes
                // onRefreshContents answers by reloading from the first page.
                Manager_Pref.C3Town_DuetList_Tab_Popular.set(position);
                Tool_App.doRefreshContents(250);
            }
        };
        mVS_Tab.getView().setBackgroundColor(Clrs.Background_Header.getARGB());
        mVS_Tab.setTextColor(lTxtColor, -1, -1);
        mVS_Tab.setDrawableColor(lTxtColor, 0, lTxtColor, lTxtColor, lTxtColor, lPressedFillColor);
        pFL_Main.addView(mVS_Tab.getView());
        // The tab starts hidden; the scroll listener shows it only after the list has scrolled
        // down.
        mVS_Tab.setVisibility(View.GONE);
    }

    public void on0Create() {
        super.on0Create();
        getRoot().setBackgroundColor(Clrs.Background_Header.getARGB());

        /** 타이틀*/
        {
            CMTitleBar lTitleBar = new CMTitleBar(getMLContent());

            lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_town_n, R.drawable.zt_top_btn_title_town_n));

            lTitleBar.setTitle(LSA.Posting.Town.get());
            lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_green));
            if (Tool_App.isAbleToChromecast()) {
                lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
            }

            getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        /** 본문 구역*/
        MLFrameLayout lFL_Main = new MLFrameLayout(getMLContent());
        {
            getRoot().addView(lFL_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }

        // Empty-list image. It stays hidden until the last page arrives and leaves the list with
        // no posting rows.
        mSL_NoContents = new MLScalableLayout(getMLContent(), 640, 236);
        {
            mSL_NoContents.getView().setVisibility(View.GONE);
            mSL_NoContents.addNewImageView_Old(R.drawable.zl_list_no_contents_bg, 143.5f, 0, 353, 236);
            lFL_Main.addView(mSL_NoContents.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, 23);
        }

        this.mListView = new MLPullListView(getMLContent()) {

            @Override
            public void onClick_Item(int pPosition) {
                super.onClick_Item(pPosition);
            }
        };

        lFL_Main.addView(mListView.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

        // Added after the list, so the frame draws it on top of the list.
        initTabChoice(lFL_Main);

        /** 리스트 아이템 종류 등록*/
        mListView.addCMListItem(new CMListItem_DuetListHeader());
        // These four row types match the data items doOnMore adds: header, tab choice, two-posting
        // row and blank.
        mListView.addCMListItem(new CMListItem_DuetTabChoice(E_DuetTabChoice_Type.C3Town));
        mListView.addCMListItem(new CMListItem_UserPosting_Double(true, ""));
        mListView.addCMListItem(new CMListItem_Blank());

        /** 백그라운드를 투명하게*/
        mListView.getView().setBackgroundColor(0);
        mListView.getView().getRefreshableView().setBackgroundColor(0);

        /**PullToRefresh의 Listener를 설정한다.*/
        ((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull always restarts from the first page.
                doOnMore(true);
            }
        });

        /**Pull-List의 가장 아랫 부분에 도달하면 호출될 Callback을 설정한다.*/
        mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Scrolling to the bottom starts at most one page request at a time, and none once
                // the last page has arrived.
                if (mListView.isGetting() == false && mListView.getNoMoreData() == false) {
                    doOnMore(false);
                }
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with firstVisibleItem 3 and two or more rows on screen, the tab shows;
                // with firstVisibleItem 2, it hides. The selection is reloaded from the preference
                // before showing, so it matches the last saved choice.
                if (firstVisibleItem > 2 && visibleItemCount > 1) {
                    // 탭을 보여준다.
                    mVS_Tab.setSelected(Manager_Pref.C3Town_DuetList_Tab_Popular.get());
                    mVS_Tab.setVisibility(View.VISIBLE);
                } else {
                    // 탭을 숨김
                    mVS_Tab.setVisibility(View.GONE);
                }
            }
        });

        // Built once. Call_IsPopular is set on each call in doOnMore.
        mJMMList = new JMM_UserPosting_Get_List();
        mJMMList.Call_IsTown = true;
        mJMMList.Call_Op2_UserPostingUUID_Duet = aPosting.mUserPostingUUID.mUUID;

        // 헤더 데이터
        mHeaderData = new CMListItem_DuetListHeader.DuetListHeaderData();
        mHeaderData.mUserPosting = aPosting;
    }

    @Override
    public void onRefreshContents(int pRefreshContent, Object... pVargs) {
        super.onRefreshContents(pRefreshContent, pVargs);

        switch (pRefreshContent) {
            // Codes -200, -101 and 250 reload from the first page and keep the current rows until
            // the reply replaces them. Code -100 clears the list at once first. Other codes are
            // left to the superclass.
            case -200:
            case -101:
            case 250: {
                log("RefreshContents_C3Town_DuetList");
                doOnMore(true);
                break;
            }
            case -100: {
                log("RefreshContents_C3Town_DuetList");
                mListView.clear();
                doOnMore(true);
                break;
            }
        }
    }

    public void on3Resume() {
        super.on3Resume();
        // Session start here and session end in on7Pause are gated by the same preference.
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.startSession(Tool_App.getContext());
        }
    }

    public void on7Pause() {
        super.on7Pause();
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.endSession();
        }
    }

    public boolean onPressed_Back() {
        return super.onPressed_Back();
    }

    public void doOnMore(final boolean pIsRefresh) {
        log("doOnMore mPosition=" + Manager_Pref.C3Town_DuetList_Tab_Popular.get());
        // While a request is in flight the call does nothing, including for a pull.
        if (mListView.isGetting() == false) {
            // 끝까지 갔으면 종료한다.
            if (pIsRefresh == false && mJMMList.isNoMoreList() == true) {
                // Nothing is requested; this only ends the pull indicator.
                mListView.onRefreshComplete();
            } else {
                if (pIsRefresh == true) {
                    // Resets paging so that the request asks for the first page again.
                    mJMMList.initValueForList();
                }
                boolean lIsPopular = false;

                if (Manager_Pref.C3Town_DuetList_Tab_Popular.get() == 0) {
                    lIsPopular = true;
                }
                mJMMList.Call_IsPopular = lIsPopular;
                // Marks the list busy. gettingEnd at the end of the callback clears this flag
                // whatever the result code.
                mListView.gettingStart();
                Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get_List>() {
                    @Override
                    public void onResult(JMM_UserPosting_Get_List jmm) {
                        // 리프레쉬일 경우
                        if (pIsRefresh == true) {
                            // 리스트 등록
                            mListView.clear();
                            mListView.addItem(mHeaderData);
                            mListView.addItem(new CMListItem_DuetTabChoice.CMListItemData_DuetTabChoice());
                            mListView.addItem(new CMListItem_Blank.CMListItemData_Blank());
                        }

                        // Postings are added only when the result code is zero. Otherwise the list
                        // keeps what it had, which after a refresh is just the three fixed rows.
                        if (jmm.Reply_ZZ_ResultCode == 0) {
                            // Postings go two per row. Example: 5 postings give 5/2 = 2 rows,
                            // (0,1) and (2,3), and the odd one at index 4 gets a row of its own
                            // below them.
                            for (int i = 0; i < jmm.Reply_List_UserPostings.size() / 2; ++i) {
                                CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double lItem = new CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double();
                                lItem.mPosting_Left = jmm.Reply_List_UserPostings.get(i * 2);
                                lItem.mPosting_Right = jmm.Reply_List_UserPostings.get((i * 2) + 1);
                                // Inserting at getItemCount() - 1 places each row just before the
                                // trailing blank row, so the blank stays last. After a refresh the
                                // count is 3, so the first row goes in at index 2.
                                mListView.addItem(mListView.getItemCount() - 1, lItem);
                            }
                            if (jmm.Reply_List_UserPostings.size() % 2 == 1) {
                                CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double lItem = new CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double();
                                lItem.mPosting_Left = jmm.Reply_List_UserPostings.get(jmm.Reply_List_UserPostings.size() - 1);
                                mListView.addItem(mListView.getItemCount() - 1, lItem);
                            }
                        }

                        // 더 가져올 목록이 없으면 빈 화면 표시 여부를 정한다.
                        log("jmm.isNoMoreList:" + jmm.isNoMoreList());
                        if (jmm.isNoMoreList()) {
                            mListView.setNoMoreData();
                            mListView.setNoMoreData();
                            // The empty-list image is decided only once the last page has arrived,
                            // and it is shown when the list holds three items or fewer.
                            if (mListView.getItemCount() <= 3) {
                                mSL_NoContents.getView().setVisibility(View.VISIBLE);
                            } else {
                                mSL_NoContents.getView().setVisibility(View.GONE);
                            }
                        }

                        mListView.gettingEnd();
                    }
                }).start();
            }
        }
    }
}
