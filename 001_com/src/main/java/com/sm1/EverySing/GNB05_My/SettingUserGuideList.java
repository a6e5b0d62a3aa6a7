/*
 * Lists user guides in a pull-to-refresh list fed by JMM_UserGuide_Get_List. Pulling down, a -100
 * refresh or reloadPage resets the list and requests it from scratch, while pulling up requests
 * the next page with the same message. on0Create only builds the views, so the first fetch comes
 * from one of those triggers. Each reply adds rows, marks when no more data is left, hides the
 * list on an empty or failed result and ends the loading state.
 */
package com.sm1.EverySing.GNB05_My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemUserGuide;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserGuide_Get_List;
import com.cyrerio.everysing.server.structure.SNUserGuide;

import app.analytics.AnalyticsEvents;

public class SettingUserGuideList extends MLContent_Loading {
    public MLPullListView mListView = null;
    public FrameLayout mListContainer = null;

    /**
     * Reused for next-page requests and replaced by a new message on each reset.
     */
    public JMM_UserGuide_Get_List mGetListMessage = new JMM_UserGuide_Get_List();

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("setting_guide");
        setTitleBar(new TitleBarLayout2(getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB).setTitleText(LSA2.My.Setting23.get()).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM));

        mListContainer = new FrameLayout(getMLActivity());
        // The frame container fills the root and holds the list view's own view.
        getRoot().addView(mListContainer,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        mListContainer.addView(mListView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Registers the row type that renders ListViewItem_UserGuide_Data items.
        mListView.addCMListItem(new ListViewItemUserGuide());
        mListView.setFastScrollEnabled(false);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                resetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadUserGuides(false);
            }
        });
    }

    @Override
    public void onRefreshContents(int aRequestKey, Object... aParams) {
        super.onRefreshContents(aRequestKey, aParams);
        if( aRequestKey == -100 ) {
            resetList();
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        resetList();
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    /**
     * Makes the list visible again, because an empty or failed reply hides it, then clears the
     * rows and loads from the start.
     */
    public final void resetList() {
        if (mListView != null) {
            mListView.setVisibility(View.VISIBLE);
        }

        mListView.clear();
        loadUserGuides(true);
    }

    public final void loadUserGuides(final boolean aIsReset){
        // Offline, the network-disabled layout is shown and nothing is sent; startLoading is not
        // called on this path.
        if (JMProject_AndroidApp.isNetworkAvailable() == false) {
            showNetrokdisableLayout();
            return;
        }

        if (aIsReset == true) {
            startLoading();
            // Turns more-data back on after a previous List_Reply_DontMore turned it off.
            mListView.setHasMoreData();
        }

        // A new message is built on a reset; next-page loads reuse mGetListMessage so its paging
        // state carries over.
        if (aIsReset == true) {
            mGetListMessage = new JMM_UserGuide_Get_List();
        }
        Tool_App.createJMMSender(mGetListMessage)
                .setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM jmm) {
                        JMM_UserGuide_Get_List reply = (JMM_UserGuide_Get_List)jmm;
                        // Result code 0 means success; any other code hides the list.
                        if(reply.Reply_ZZ_ResultCode == 0) {
                            JMVector<SNUserGuide> notices = reply.Reply_List_UserGuides;
                            // Rows are added between gettingStart and gettingEnd.
                            mListView.gettingStart();
                            for (int i = 0; i < notices.size(); i++) {
                                mListView.addItem(new ListViewItemUserGuide.ListViewItem_UserGuide_Data(notices.get(i)));
                            }
                            mListView.gettingEnd();
                            // A reply with no guides hides the list view on a reset load only.
                            if (aIsReset == true && notices.size() == 0) {
                                mListView.getView().setVisibility(View.GONE);
                            }

                            // Marks the list as having no further pages once the server reports
                            // none remain.
                            if (reply.List_Reply_DontMore == true) {
                                mListView.setNoMoreData();
                            }
                        }
                        else {
                            mListView.getView().setVisibility(View.GONE);
                        }
                        // Runs after both successful and failed replies, ending the loading
                        // started on a reset.
                        stopLoading();
                    }
                })
                .start();
    }
}
