/*
 * Shows one SNFujiApplyMyInfo record passed in through the constructor, without fetching anything.
 * on0Create reports the screen to both analytics managers, builds a back-type title bar with the
 * PartnerChannel50 text, and adds an empty MyFujiAppliedLayout. onRefreshContents with ID -100
 * then gives the stored record to that layout. Creation has to come before that refresh, because
 * the layout is built in on0Create.
 */
package com.sm1.EverySing.GNB05_My;

import app.core.ContentStack;
import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB05_My.view.MyFujiAppliedLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.cyrerio.everysing.server.structure.SNFujiApplyMyInfo;

public class MyFujiAppliedDetail extends MLContent_Loading
{
    /**
     * The record to display. It stays null when the no-argument constructor is used and is then
     * passed on unchanged.
     */
    public SNFujiApplyMyInfo aSNFujiApplyMyInfo = null;

    /**
     * Created in on0Create and filled only in onRefreshContents.
     */
    private MyFujiAppliedLayout mAppliedLayout = null;

    public MyFujiAppliedDetail()
    {
    }

    public MyFujiAppliedDetail(SNFujiApplyMyInfo aSNFujiApplyMyInfo)
    {
        this.aSNFujiApplyMyInfo = aSNFujiApplyMyInfo;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // LifeCycle
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void on0Create()
    {
        super.on0Create();

        // The two analytics managers receive different screen strings for this same view.
        Manager_Analytics.sendScreen("/my_fatasticduo_apply_history_detail");
        Manager_FAnalytics.sendScreen("my_fantasticduo_apply_history_detail");
        ////////////////////////////////////////////////////////////////////////////////////////////
        // TitleLayout
        TitleBarLayout aTitleControl = new TitleBarLayout(getMLActivity());
        // The title is a fixed localized text and does not depend on the record.
        aTitleControl.setTitleText(LSA2.Detail.PartnerChannel50.get());
        aTitleControl.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Back goes through ContentStack's content history rather
                                // than finishing the activity.
                                ContentStack.popContent();
                            }
                        });
        setTitleBar(aTitleControl);
        ////////////////////////////////////////////////////////////////////////////////////////////

        ////////////////////////////////////////////////////////////////////////////////////////////
        // Main Container
        mAppliedLayout = new MyFujiAppliedLayout(getMLActivity());
        // Attached empty; the data arrives with the -100 refresh.
        getRoot().addView(mAppliedLayout);
        ////////////////////////////////////////////////////////////////////////////////////////////
    }

    @Override
    public void on9Destroy()
    {
        // Nothing of its own to release; the base teardown does the rest.
        super.on9Destroy();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Override
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onRefreshContents(int nID, Object... arg)
    {
        super.onRefreshContents(nID, arg);
        // Each refresh with ID -100 pushes the same stored record into the layout again; other IDs
        // leave it untouched.
        if(nID == -100)
        {
            mAppliedLayout.setData(aSNFujiApplyMyInfo);
        }
    }
}
