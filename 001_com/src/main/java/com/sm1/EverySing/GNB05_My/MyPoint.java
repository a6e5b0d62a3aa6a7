/*
 * Shows the user's point balance and two paged, pull-to-refresh history lists, one for points used
 * and one for points charged, switched by a scroll tab bar. on0Create builds the views, one list
 * per tab, and then the presenter. Each load goes through setListData, which asks the presenter
 * for the balance and for the current tab's history. addToflexibleItemToListView then appends only
 * the newly fetched rows. mCurrentTabIndex picks both the visible list and which presenter history
 * is read or cleared, and mPreTabIndex names the list to hide on a tab switch. A refresh clears
 * the presenter history and the list before loading the first page, while a pull-up loads the next
 * page on top of what is shown.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.ITabSelectedListener;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemEmptyContent;
import com.sm1.EverySing.GNB05_My.dialog.DialogDisappearPoint;
import com.sm1.EverySing.GNB05_My.presenter.MyCoinPointPresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyStarItem;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNPointHistory;

/**
 * Acts as its own tab listener, so tab selections from the scroll tab bar arrive in
 * selectedTabIndex.
 */
public class MyPoint extends MLContent_Loading implements ITabSelectedListener
{
    private View mRootLayout = null;
    private CommonScrollTabLayout                          mScrollTabLayout = null;
    /**
     * Sizes the tab title array and both setup loops; the list array below is created with a fixed
     * length of 2, so the two must agree.
     */
    private int                                            mTabCount        = 2;
    private int                                            mCurrentTabIndex = 0;
    /**
     * Starts at 1 so that on0Create can hide tab 1's list and leave tab 0's list showing.
     */
    private int                                            mPreTabIndex     = 1;
    /**
     * Indexed by tab position, which is also the E_Title ordinal: 0 is the use list and 1 is the
     * charge list.
     */
    private MLPullListView[]                               mListView        = null;
    private TextView                                       mTvPoint         = null;
    private LinearLayout mLLDisappear = null;
    private TextView mTvDisappear = null;
    private MyCoinPointPresenter mMyCoinPointPresenter = null;

    @Override public void on0Create()
    {
        super.on0Create();
        Manager_FAnalytics.sendScreen("my_wallet_point");

        setTitleBar(new TitleBarLayout2(this.getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB).setTitleText(LSA2.My.Point1.get()).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM));

        // Tab 0, the use history, is the tab shown first, so its screen is reported here as well.
        Manager_FAnalytics.sendScreen("my_wallet_point_history_use");

        LayoutInflater inflater = (LayoutInflater) this.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with attachToRoot false and added through addDefaultView on the next lines.
        mRootLayout = inflater.inflate(R.layout.my_point_main, this.getRootContainer(), false);

        mTvPoint = (TextView)mRootLayout.findViewById(R.id.my_point_main_point_textview);
        mLLDisappear = (LinearLayout) mRootLayout.findViewById(R.id.my_point_main_point_disappear_linear);
        mTvDisappear = (TextView) mRootLayout.findViewById(R.id.my_point_main_point_disappear_textview);
        super.addDefaultView(mRootLayout);

        mRootLayout.setBackgroundResource(R.drawable.mypoint_bg_01);

        // The dialog reads the expiry date and amount from the presenter's latest point info when
        // clicked, not when the listener is set, so it shows whatever the last balance request
        // stored.
        mLLDisappear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Manager_FAnalytics.sendEvent("my_wallet_point_expire");
                final DialogDisappearPoint dialogDisappearPoint = new DialogDisappearPoint(getMLContent());
                dialogDisappearPoint.setTitle(LSA2.My.Point12.get(), LSA2.My.Point15.get(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogDisappearPoint.dismiss();
                    }
                }).setDate(LSA2.My.Point14.get(Tool_App.getJMDateSlashFormat(mMyCoinPointPresenter.getSNPointInfo().mDate_Disappear)))
                .setPoint(Tool_App.getThousandString(mMyCoinPointPresenter.getSNPointInfo().mPoint_Disappear)).show();
            }
        });
        mTvDisappear.setText(LSA2.My.Point12.get());

        // Titles are placed by E_Title ordinal, and only indices 0 and 1 are filled; a larger
        // mTabCount would leave null titles.
        String[] aTabTitles = new String[mTabCount];
        for (int i = 0; i < mTabCount; i++)
        {
            if (i == 0)
            {
                aTabTitles[E_Title.UseList.ordinal()] = LSA2.My.Point2.get();
            }
            else if (i == 1)
            {
                aTabTitles[E_Title.ChargeList.ordinal()] = LSA2.My.Point4.get();
            }
        }
        mScrollTabLayout = new CommonScrollTabLayout(this.getMLActivity());
        // A preference flag chooses between the two setTabItems overloads; the tab titles are the
        // same either way.
        if (Manager_Pref.CZZ_Test_Mr.get())
        {
            mScrollTabLayout.setTabItems(aTabTitles, false);
        }
        else
        {
            mScrollTabLayout.setTabItems(aTabTitles);
        }
        mScrollTabLayout.setTabSelectedListener(this);
        // Marks tab 0 as selected at start, matching the list left visible below.
        mScrollTabLayout.initTab(mCurrentTabIndex);
        mScrollTabLayout.setBackgroundColor(Color.WHITE);
        this.getRoot().addView(mScrollTabLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        mListView = new MLPullListView[2];

        for (int i = 0; i < mTabCount; i++)
        {
            if (mListView[i] == null)
            {
                // REFRESH_BOTH turns on both gestures: pull-down reloads from scratch and pull-up
                // fetches the next page.
                mListView[i] = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
            }

            // Both row types are registered on every list, because addItem is later given data of
            // either kind.
            mListView[i].addCMListItem(new ListViewItemMyStarItem());
            mListView[i].addCMListItem(new ListViewItemEmptyContent());
            mListView[i].setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
            {
                @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
                {
                    refreshListView();
                }

                @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
                {
                    setListData(false);
                }
            });
            // Both lists are added to the same root, and visibility alone decides which one is
            // seen.
            this.getRoot().addView(mListView[i].getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mListView[mPreTabIndex].getView().setVisibility(View.GONE);

        // Created last, after every view it may call back into already exists.
        mMyCoinPointPresenter = new MyCoinPointPresenter(this);
    }

    @Override public void onRefreshContents(int pID, Object... pArgs)
    {
        super.onRefreshContents(pID, pArgs);

        // A refresh request with id -100 reloads the current tab from its first page; other ids
        // only reach the superclass.
        if(pID == -100)
        {
            refreshListView();
        }
    }

    /**
     * With true, empties both the presenter's stored history for the current tab and that tab's
     * list rows, and setHasMoreData turns paging back on. With false it does nothing.
     */
    private void clearListItem(boolean pIsClearContent)
    {
        if (pIsClearContent)
        {
            if (mCurrentTabIndex == E_Title.UseList.ordinal())
            {
                mMyCoinPointPresenter.clearUsedPointHistory();
            }
            else
            {
                mMyCoinPointPresenter.clearSavedPointHistory();
            }
            mListView[mCurrentTabIndex].clear();
            mListView[mCurrentTabIndex].setHasMoreData();
        }
    }

    @Override public void reloadPage()
    {
        super.reloadPage();

        refreshListView();
    }

    /**
     * Clearing must come first; otherwise the reloaded first page would be appended under the old
     * rows.
     */
    private void refreshListView()
    {
        clearListItem(true);
        setListData(true);
    }

    /**
     * pIsRefresh true loads the first page behind a loading indicator, and false loads the next
     * page with no indicator. The balance request runs separately from the history request, and
     * its callback only updates the balance text.
     */
    private void setListData(final boolean pIsRefresh)
    {
        if (pIsRefresh)
        {
            this.startLoading();
        }

        mMyCoinPointPresenter.requestCheckMyPoint(pIsRefresh, new OnConnectCompleteListener()
        {
            @Override public void onComplete(boolean bHasMoreData, MLContent_Loading pContent)
            {
                // The balance is formatted by Tool_App.getThousandString and shown with a P
                // suffix.
                mTvPoint.setText(Tool_App.getThousandString(mMyCoinPointPresenter.getSNPointInfo().mPoint) + "P");
            }
        });

        // Captures the tab that made the request, so a reply that arrives after the user switches
        // tabs is not written into the other tab's list.
        final int tTabIndex = mCurrentTabIndex;
        if (mCurrentTabIndex == E_Title.UseList.ordinal())
        {
            mMyCoinPointPresenter.loadUsedHistoryMyPoint(pIsRefresh, new OnConnectCompleteListener()
            {
                @Override public void onComplete(boolean bHasMoreData, MLContent_Loading pContent)
                {
                    if (tTabIndex == mCurrentTabIndex)
                    {
                        // Passes the whole stored history plus the count from
                        // getGetedCurrentItemCount, so only the newest rows are added.
                        addToflexibleItemToListView(mMyCoinPointPresenter.getPointUsedHistories(), mMyCoinPointPresenter.getGetedCurrentItemCount());

                        if (!bHasMoreData)
                        {
                            mListView[tTabIndex].setNoMoreData();
                        }
                    }

                    // Runs even when the tab changed in the meantime, so the loading indicator
                    // started for this refresh is always stopped.
                    if (pIsRefresh)
                    {
                        stopLoading();
                    }
                }

                // On failure the list is left as it was, and only the loading indicator from a
                // refresh is stopped.
                @Override public void onFailed(OnConnectCompleteListener.E_ErrorCode pErrorCode, MLContent_Loading pContent)
                {
                    super.onFailed(pErrorCode, pContent);

                    if (pIsRefresh)
                    {
                        stopLoading();
                    }
                }
            });
        }
        else
        {
            // Mirrors the used-history branch but reads the saved history and shows it in tab 1.
            mMyCoinPointPresenter.loadSavedHistoryMyPoint(pIsRefresh, new OnConnectCompleteListener()
            {
                @Override public void onComplete(boolean bHasMoreData, MLContent_Loading pContent)
                {
                    if (tTabIndex == mCurrentTabIndex)
                    {
                        addToflexibleItemToListView(mMyCoinPointPresenter.getPointSavedHistories(), mMyCoinPointPresenter.getGetedCurrentItemCount());

                        if (!bHasMoreData)
                        {
                            mListView[tTabIndex].setNoMoreData();
                        }
                    }

                    if (pIsRefresh)
                    {
                        stopLoading();
                    }
                }

                @Override public void onFailed(OnConnectCompleteListener.E_ErrorCode pErrorCode, MLContent_Loading pContent)
                {
                    super.onFailed(pErrorCode, pContent);

                    if (pIsRefresh)
                    {
                        stopLoading();
                    }
                }
            });
        }
    }

    /**
     * Appends only the tail of the presenter's accumulated history. gettingStart and gettingEnd
     * bracket the batch of addItem calls. It uses mCurrentTabIndex, which its callers have already
     * matched to the requesting tab.
     */
    private void addToflexibleItemToListView(JMVector<SNPointHistory> pMyCoin, int pCurrentItemCount)
    {
        mListView[mCurrentTabIndex].gettingStart();
        // For example, 25 entries stored with 10 just fetched gives a start of 15, so rows 15 to
        // 24 are added.
        int tStartIndex = pMyCoin.size() - pCurrentItemCount;

        // With no entries at all, a single empty-content row is shown instead, and its message
        // depends on the tab.
        if (pMyCoin.size() > 0)
        {
            for (int i = tStartIndex; i < pMyCoin.size(); i++)
            {
                mListView[mCurrentTabIndex].addItem(new ListViewItemMyStarItem.ListViewItem_MyStarItem_Data(pMyCoin.get(i)));
            }
        }
        else
        {
            if (mCurrentTabIndex == 0)
            {
                mListView[mCurrentTabIndex]
                        .addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Point10.get(), R.drawable.ic_empty_05));
            }
            else
            {
                mListView[mCurrentTabIndex]
                        .addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Point11.get(), R.drawable.ic_empty_05));
            }
        }

        mListView[mCurrentTabIndex].gettingEnd();
    }

    @Override public void onClickTab(int index)
    {
    }

    /**
     * Keeps the tab bar in sync when the selection did not come from it, reports the screen, and
     * then swaps lists.
     */
    @Override public void selectedTabIndex(int index, boolean isSelectByUser)
    {
        if (index != mScrollTabLayout.getTabIndex())
        {
            mScrollTabLayout.initTab(index);
        }

        if (index == E_Title.UseList.ordinal())
        {
            Manager_Analytics.sendScreen("/my_point_use_history");
            Manager_FAnalytics.sendScreen("my_wallet_point_history_use");
        }
        else
        {
            Manager_Analytics.sendScreen("/my_point_save_history");
            Manager_FAnalytics.sendScreen("my_wallet_point_history_earn");
        }

        // The indices are updated before refreshListView, so the clear and the reload both target
        // the newly selected tab.
        mPreTabIndex = mCurrentTabIndex;
        mCurrentTabIndex = index;

        refreshListView();

        // If the same tab is selected again, both indices are equal, so the list is hidden and
        // then shown again and ends up visible.
        if (mListView[mPreTabIndex] != null)
        {
            mListView[mPreTabIndex].setVisibility(View.GONE);
        }
        mListView[mCurrentTabIndex].setVisibility(View.VISIBLE);
    }

    /**
     * Each ordinal is a tab position and an index into mListView.
     */
    private enum E_Title
    {
        UseList, ChargeList,
    }
}
