/*
 * Shows a pull-to-refresh list of blocked users under a title bar, filling it page by page from
 * replies to the JMM_User_Block_Get_List request. A single request object, mJMMList, is reused for
 * every page, so its paging state carries over between calls until initValueForList resets it.
 * Pull-down, reaching the last row and the codes handled in onRefreshContents all lead to
 * doOnMore, which turns each reply into CMListItem_BlockUserInfo rows. Resume and pause start and
 * end an IgawCommon session when the CZZ_IGAWork_Enable preference is set.
 */
package com.sm1.EverySing;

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
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_BlockUserInfo;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.message.JMM_User_Block_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class C4My_70Block extends MLContent {
    private CMTitleBar mTitleBar;
    /**
     * mListView and mJMMList are created in on0Create, so onRefreshContents and doOnMore depend on
     * it having run first.
     */
    private MLPullListView mListView = null;
    private JMM_User_Block_Get_List mJMMList = null;
    private VS_AdView mAdView;

    public void log(String pLog) {
        JMLog.e("C4My_70Block] " + pLog);
    }

    @Override
    public void on0Create() {
        super.on0Create();

        {
            mTitleBar = new CMTitleBar(getMLContent());
            mTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_block_n, R.drawable.zt_top_btn_title_block_n));
            mTitleBar.setTitle(LSA.Follow.BlockUserManagement.get());
            mTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));

            if (Tool_App.isAbleToChromecast()) {
                mTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
            }

            getRoot().addView(mTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            getRoot().setBackgroundColor(Clrs.Background.getARGB());
        }

        {
            mJMMList = new JMM_User_Block_Get_List();
            mListView = new MLPullListView(getMLContent());
            mListView.setEmptyText(LSA.Follow.NoBlockedUser.get());
            mListView.addCMListItem(new CMListItem_BlockUserInfo());

            ((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    doOnMore(true);
                }
            });
            mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
                @Override
                public void onLastItemVisible() {
                    // Fetches the next page only when no request is in flight and the list is not
                    // marked as out of data, so scrolling onto the last row again does not queue
                    // duplicate requests.
                    if (mListView.isGetting() == false && mListView.getNoMoreData() == false) {
                        doOnMore(false);
                    }
                }
            });

            // Weight 1 lets the list take the height left below the title bar.
            getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            mListView.getView().setBackgroundColor(Clrs.Background_Header.getARGB());
        }
    }

    @Override
    public void onRefreshContents(int pRefreshContent, Object... pVargs) {
        super.onRefreshContents(pRefreshContent, pVargs);
        switch (pRefreshContent) {
            case -101:
                log("Logined");
                // Only redraws the rows already loaded; no request is sent.
                mListView.notifyDataSetChanged();
                break;

            case -200:
                log("FromUserAction");
                doOnMore(true);
                break;
            case -100:
                log("OnCreate");

                // Paging is reset and rows are dropped at once, before the request, so the list is
                // empty while the first page loads, unlike the pull-down path.
                mJMMList.initValueForList();
                mListView.clear();

                doOnMore(true);
                break;
            default:
                break;
        }
    }

    /**
     * Sends one request per call; if a request is already in flight the call does nothing at all.
     * With pIsRefresh true the paging restarts and the old rows are replaced when the reply comes,
     * with false the next page is appended.
     */
    public void doOnMore(final boolean pIsRefresh) {
        log("doOnMore");
        if (mListView.isGetting() == false) {
            // A load-more call with no pages left only stops the refresh indicator instead of
            // sending a request.
            if (pIsRefresh == false && mJMMList.isNoMoreList()) {
                mListView.onRefreshComplete();
            } else {
                if (pIsRefresh) {
                    mJMMList.initValueForList();
                }
                // Sets the getting flag that the guard above and the last-item listener check;
                // gettingEnd in the reply callback clears it.
                mListView.gettingStart();
                Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_User_Block_Get_List>() {
                    @Override
                    public void onResult(JMM_User_Block_Get_List jmm) {
                        // Clearing waits for the reply so the previous rows stay visible during
                        // the request.
                        if (pIsRefresh) {
                            mListView.clear();
                        }
                        // A nonzero result code adds no rows, but the no-more check and gettingEnd
                        // below still run, so the list is not left locked.
                        if (jmm.Reply_ZZ_ResultCode == 0) {
                            for (int i = 0; i < jmm.Reply_List_Block.size(); i++) {
                                CMListItem_BlockUserInfo.CMListItemData_BlockUserInfo s = new CMListItem_BlockUserInfo.CMListItemData_BlockUserInfo();
                                s.mUser = jmm.Reply_List_Block.get(i);
                                mListView.addItem(s);
                            }
                        }
                        if (jmm.isNoMoreList()) {
                            mListView.setNoMoreData();
                        }
                        mListView.gettingEnd();
                    }
                }).start();
            }
        }
    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.startSession(Tool_App.getContext());
        }
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.endSession();
        }
    }
}
