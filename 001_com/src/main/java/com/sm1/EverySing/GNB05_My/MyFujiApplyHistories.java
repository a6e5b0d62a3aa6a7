/*
 * Lists the user's applications from JMM_ZZ_Fuji_Apply_Get_List in a pull-to-refresh list that
 * loads one page per send. on0Create puts an empty-state view and the list into one FrameLayout
 * and creates the request once. refreshListView runs on refresh ID -100, on reloadPage and on
 * pull-down; it clears the rows and the counter, then resets and sends the request. Pull-up
 * resends the request without a reset so more rows are appended. addToflexibleItemToListView adds
 * each page, keeps the loaded total, and swaps to the empty view while that total is zero. No
 * request is sent without a network.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonType1Btn3TextView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelFujiTVDetail;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyAppliedFuji;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.cyrerio.everysing.server.message.JMM_ZZ_Fuji_Apply_Get_List;
import com.cyrerio.everysing.server.structure.SNFujiApplyMyInfo;

public class MyFujiApplyHistories extends MLContent_Loading
{
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // 1. Variable declaration
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    private JMM_ZZ_Fuji_Apply_Get_List mJmmFujiApplied = null;

    private MLPullListView mMLPullListView = null;

    private FrameLayout mInnerLayout = null;
    private View mEmptyLayout = null;
    private CommonType1Btn3TextView mTvApplyFandu = null;
    /**
     * Count of rows added since the last full clear, used to decide when the empty view replaces
     * the list.
     */
    private int mLoadedItemCount = 0;

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // 2. Override method
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void on0Create()
    {
        super.on0Create();
        // Only Manager_Analytics records this screen.
        Manager_Analytics.sendScreen("/my_fatasticduo_apply_history");

        ////////////////////////////////////////////////////////////////////////////////////////////////
        // 2.1. TitleLayout
        TitleBarLayout aTitleControl = new TitleBarLayout(getMLActivity());
        // The title comes from the localized PartnerChannel62 string.
        aTitleControl.setTitleText(LSA2.Detail.PartnerChannel62.get());
        aTitleControl.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                ContentStack.popContent();
                            }
                        });
        setTitleBar(aTitleControl);
        ////////////////////////////////////////////////////////////////////////////////////////////////

        ////////////////////////////////////////////////////////////////////////////////////////////////
        // 2.2. Main Container
        mInnerLayout = new FrameLayout(getMLActivity());
        getRoot().addView(mInnerLayout,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));

        // The empty view reuses the my_fandu_apply_histories layout and its view IDs; only the
        // texts set below differ. It is inflated without attaching to root.
        mEmptyLayout = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_fandu_apply_histories_layout, getRoot(),false);
        // Kept hidden until a load leaves no rows at all.
        mEmptyLayout.setVisibility(View.GONE);
        ((TextView) mEmptyLayout.findViewById(R.id.my_fandu_apply_histories_applyed_empty_textview)).setText(LSA2.Detail.PartnerChannel66.get());
        mTvApplyFandu = (CommonType1Btn3TextView) mEmptyLayout.findViewById(R.id.my_fandu_apply_histories_apply_fandu_textview);
        mTvApplyFandu.setText(LSA2.Detail.PartnerChannel67.get());
        // Added before the list, so the list is drawn on top of it in the FrameLayout.
        mInnerLayout.addView(mEmptyLayout,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        mTvApplyFandu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The button opens PartnerChannelFujiTVDetail as new content on the ContentStack.
                ContentStack.openContent(new PartnerChannelFujiTVDetail());
            }
        });

        // Both pull directions are enabled: down reloads from scratch, up fetches the next page.
        mMLPullListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        mInnerLayout.addView(mMLPullListView.getView(),new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));

        // Row type used to render the data items added per page.
        mMLPullListView.addCMListItem(new ListViewItemMyAppliedFuji());

        mMLPullListView.setFastScrollEnabled(false);

        mMLPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Pull-down drops every row and fetches the first page again.
                refreshListView();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Pull-up appends the next page to the rows already shown.
                setListData(false);
            }
        });

        // The request exists only after on0Create, which every refresh path depends on.
        mJmmFujiApplied = new JMM_ZZ_Fuji_Apply_Get_List();
        ////////////////////////////////////////////////////////////////////////////////////////////////
    }

    @Override
    public void onRefreshContents(int nID, Object... arg)
    {
        super.onRefreshContents(nID, arg);
        if(nID == -100)
        {
            // ID -100 is what starts the first load of the list.
            refreshListView();
        }
    }

    @Override
    public void reloadPage()
    {
        super.reloadPage();

        // A reload goes through the same clear-and-fetch path as pull-down.
        refreshListView();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // 5. Custom method
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    private void refreshListView()
    {
        // Restores the list's visibility in case an error or an empty result hid it.
        if(mMLPullListView != null) mMLPullListView.setVisibility(View.VISIBLE);

        // Clearing first means the loaded count restarts from zero for this load.
        clearListItem(true);

        setListData(true);
    }

    private void clearListItem(boolean bAll)
    {
        // Callers always pass true; with false the method does nothing.
        if(bAll)
        {
            mMLPullListView.clear();
            // With the count back at zero, an empty first page can show the empty view again.
            mLoadedItemCount = 0;
        }
    }

    @SuppressWarnings("unchecked")
    private void setListData(final boolean bRefresh)
    {
        // With no network the request is skipped, startLoading is not called, and the shown rows
        // are kept.
        if(!Tool_App.isNetworkAvailable())
        {
            showNetrokdisableLayout();

            return;
        }

        if(bRefresh)
        {
            // Only a full refresh shows the loading indicator; stopLoading still runs for every
            // reply.
            startLoading();
            // Re-allows paging in case an earlier last page switched it off.
            mMLPullListView.setHasMoreData();
            // The request is reset so this send starts from the top of the list.
            mJmmFujiApplied.initValueForList();
        }

        Tool_App.createSender(mJmmFujiApplied).setResultListener(new OnJMMResultListener<JMM_ZZ_Fuji_Apply_Get_List>()
             {
                 @Override
                 public void onResult(JMM_ZZ_Fuji_Apply_Get_List jmmResult)
                 {
                     // On any non-zero result code the list is hidden and the empty view stays as
                     // it was.
                     if(jmmResult.Reply_ZZ_ResultCode != 0)
                     {
                         ((FrameLayout)mMLPullListView.getView()).setVisibility(View.GONE);
                     }
                     else
                     {
                         // Rows are appended only when the result code is 0.
                         addToflexibleItemToListView(jmmResult.Reply_List_ApplyInfos);

                         // When the server reports no further data, the list is marked as having
                         // no more data.
                         if(jmmResult.List_Reply_DontMore)
                         {
                             mMLPullListView.setNoMoreData();
                         }
                     }

                     // Runs after both branches, so the indicator started by a refresh is always
                     // stopped.
                     stopLoading();
                 }
             }).start();
    }

    @SuppressWarnings("unchecked")
    private void addToflexibleItemToListView(JMVector<SNFujiApplyMyInfo> aSNFujiApplyMyInfos)
    {
        // gettingStart and gettingEnd wrap the whole batch of new rows.
        mMLPullListView.gettingStart();
        for(int i = 0; i < aSNFujiApplyMyInfos.size(); i++)
        {
            mMLPullListView.addItem(new ListViewItemMyAppliedFuji.ListViewItem_MyAppliedFujiItem_Data(aSNFujiApplyMyInfos.get(i)));
        }
        mMLPullListView.gettingEnd();
        // Example: pages of 8 and then 0 rows give totals of 8 and 8, so the empty view never
        // appears; a fresh load returning 0 rows keeps the total at 0 and shows it.
        mLoadedItemCount += aSNFujiApplyMyInfos.size();

        // When no rows are loaded at all, the empty layout is shown and the list is hidden.
        if(mLoadedItemCount == 0)
        {
            // The empty view becomes visible while the list view is hidden.
            mEmptyLayout.setVisibility(View.VISIBLE);
            mMLPullListView.getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void on9Destroy() {
        // Teardown only calls the base class.
        super.on9Destroy();
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
}
