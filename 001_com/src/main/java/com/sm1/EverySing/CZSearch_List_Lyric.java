/*
 * Searches songs by lyric text in aSearch and shows the matches as a paged list under a title bar
 * whose close button finishes the activity. on0Create builds the views and one JMM_Song_Get_List
 * request that is reused, with its paging state, for every page. Pull-to-refresh, scrolling to the
 * last row and onRefreshContents all go through doOnMore. doOnMore sends the request, and its
 * callback wraps each returned song in an expandable row, flags the end of data and clears the
 * busy state.
 */
package com.sm1.EverySing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class CZSearch_List_Lyric extends MLContent {
    /**
     * Copied into the request only in on0Create; set it through the constructor, since the
     * no-argument one leaves it empty.
     */
    public String aSearch = "";
    private MLPullListView mListView = null;

    /**
     * One request object for all pages; initValueForList resets its paging to the start.
     */
    private JMM_Song_Get_List mJMMList = null;

    public CZSearch_List_Lyric() {
    }

    public CZSearch_List_Lyric(String pSearch) {
        aSearch = pSearch;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        //Header에 X button 있는 Title Bar 추가
        CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Black);
        {
            lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
            lTitleBar.setTitle(LSA.Search.SearchResults.get() + ": " + LSA.Basic.Lyrics.get());

            //추가적으로 'X' 버튼을 기존 view에 붙임.
            MLScalableLayout mSL_Close = new MLScalableLayout(getMLContent(), 103, 125);
            lTitleBar.addRHSView(mSL_Close.getView());

            mSL_Close.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_close_black_n, R.drawable.zt_top_btn_close_black_p), 9.956139f, 19.956f, 85.08772f, 85.08772f);

            //'X' 에 대한 click event 처리.
            mSL_Close.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The animation is set before finish() so that this close uses it.
                    getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_left_out);
                    getMLActivity().finish();
                }
            });
        }

        getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        getRoot().setBackgroundColor(Clrs.Background.getARGB());

        mJMMList = new JMM_Song_Get_List();
        // The text goes into the lyric search field, not Call_Search, so the request matches
        // lyrics.
        mJMMList.Call_SearchForLyric = aSearch;

        mListView = new MLPullListView(getMLContent());
        // Rows use the Lyrics variant of the expandable song item and receive this class's simple
        // name.
        mListView.addCMListItem(new CMListItem_ExpandableSong(CMListItem_ExpandableSong.CMListItem_ExpandableSong_Type.Lyrics, CZSearch_List_Lyric.class.getSimpleName()));
        ((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doOnMore(true);
            }
        });
        // Loads another page at the bottom only when no fetch is pending and the list is not
        // marked complete.
        mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (mListView.isGetting()) {

                } else if (mListView.getNoMoreData()) {

                } else {
                    doOnMore(false);
                }
            }
        });
        // Weight 1.0 lets the list fill the height under the wrap-content title bar.
        getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        // The session started here is ended in on7Pause when the same preference is on.
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.startSession(Tool_App.getContext());
        }
    	//[GA_APP_TRACKING]
        Manager_Analytics.sendView("/search_result/lyrics");
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.endSession();
        }
    }

    @Override
    public void onRefreshContents(int pRefreshContent, Object... pVargs) {
        super.onRefreshContents(pRefreshContent, pVargs);
        // For these three codes the paging is reset, the list cleared immediately and page one
        // requested; other codes go only to the superclass.
        switch (pRefreshContent) {
            case -200:
            case -101:
            case -100:
                mJMMList.initValueForList();
                mListView.clear();
                doOnMore(true);
                break;
        }
    }

    /**
     * true starts from the first page and replaces the rows on reply; false appends the next page.
     */
    public void doOnMore(final boolean pIsRefresh) {
        // Ignored while a fetch is pending, so two requests never share mJMMList at once.
        if (mListView.isGetting()) {

        } else if (!pIsRefresh && mJMMList.isNoMoreList()) {
            // When every page is loaded, only the refresh indicator is stopped.
            mListView.onRefreshComplete();
        } else {
            if (pIsRefresh) {
                mJMMList.initValueForList();
            }
            // Only gettingEnd in the callback clears this, and the scroll listener and the guard
            // above both wait on it.
            mListView.gettingStart();
            Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
                @Override
                public void onResult(JMM_Song_Get_List jmm) {
                    // Clearing on reply, not before sending, keeps the old rows visible during the
                    // fetch.
                    if (pIsRefresh) {
                        mListView.clear();
                    }
                    // On result code 0, each song is wrapped in SNSong_Expandable and added with
                    // its own addItem call; an empty reply adds nothing, and a failed refresh
                    // leaves the list empty.
                    if (jmm.Reply_ZZ_ResultCode == 0) {
                        for (int i = 0; i < jmm.Reply_List_Songs.size(); i++) {
                            CMListItem_ExpandableSong.SNSong_Expandable reply = new CMListItem_ExpandableSong.SNSong_Expandable(jmm.Reply_List_Songs.get(i));
                            mListView.addItem(reply);
                        }
                    }
                    if (jmm.isNoMoreList()) {
                        mListView.setNoMoreData();
                    }
                    // Runs on every reply, success or failure, so the next fetch can start.
                    mListView.gettingEnd();
                }
            }).start();
        }
    }
}
