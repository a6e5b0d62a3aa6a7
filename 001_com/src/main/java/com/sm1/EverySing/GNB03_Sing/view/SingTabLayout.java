/*
 * Hosts the sing screen's three tab pages under a scrolling tab strip and shows one page at a
 * time. The constructor inflates the layout, fills the strip with three localized labels and calls
 * initTab. initTab selects the stored tab index and dismisses the root splash. Every selection,
 * whether from the strip's listener or from initTab, goes through setTab. setTab records the
 * index, sends the screen name to both analytics managers, looks up and initializes the chosen
 * page on its first visit, and hides the other pages. Page views are found in the inflated layout,
 * so initView must run before any setTab call.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.ITabSelectedListener;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class SingTabLayout  extends FrameLayout{
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // Attributes
    private MLContent_Loading mContent = null;
    private Context	mContext = null;
    private View mRootLayout = null;

    private CommonScrollTabLayout mScrollTab = null;

    /**
     * Each page reference stays null until its tab is first selected, which is why setTab
     * null-checks the other two before hiding them.
     */
    private SingMRLayout mMRLayout = null;
    private SingJoinDuetLayout mJoinDuetLayout = null;
    private SingMySongLayout mMySongLayout = null;

    /**
     * Index of the shown tab: 0 is accompaniment, 1 is join duet and 2 is my song. It starts at 0
     * and is never reset, so calling initTab again restores the last selected tab.
     */
    private int mCurrentTab = 0;
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructor

    public SingTabLayout(MLContent_Loading content) {
        super(content.getMLActivity());
        mContent = content;
        mContext = mContent.getMLActivity();
        initView();
    }
    private void initView(){
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this as parent but attachToRoot false, so the XML root gets FrameLayout
        // params and mRootLayout is the layout's own root; it is then added explicitly.
        mRootLayout = inflater.inflate(R.layout.sing_tab_layout, this, false);
        addView(mRootLayout);

        mScrollTab = (CommonScrollTabLayout) mRootLayout.findViewById(R.id.sing_tab_layout_scroll_tab_layout);

        String[] arrayStr = new String[3];
        arrayStr[0] = LSA2.Sing.MR2.get();
        arrayStr[1] = LSA2.Sing.Duet1.get();
        arrayStr[2] = LSA2.Sing.My2_1.get();

        if (Manager_Pref.CZZ_Test_Mr.get()) {
            mScrollTab.setTabItems(arrayStr, false);
        } else {
            mScrollTab.setTabItems(arrayStr);
        }
        // Both programmatic and clicked selections go to setTab because the click flag is ignored;
        // onClickTab does nothing.
        mScrollTab.setTabSelectedListener(new ITabSelectedListener() {
            @Override
            public void selectedTabIndex(int nTabIdx, boolean bIsClicked) {
                setTab(nTabIdx);
            }

            @Override
            public void onClickTab(int nTabIdx) {

            }
        });

        initTab();
    }
    public void initTab(){
        // The strip is moved to the stored index before setTab runs, so the highlighted tab and
        // the visible page agree.
        mScrollTab.initTab(mCurrentTab);
        setTab(mCurrentTab);

        // Every initTab call reaches this dismiss, not just the one from the constructor.
        C00Root_View.get00RootInstance().dismissSplash();
    }
    private void setTab(int nIdx){
        mCurrentTab = nIdx;
        // An index outside 0 to 2 still updates mCurrentTab, but it changes no visibility and
        // sends no analytics.
        if(mCurrentTab == 0){
            Manager_Analytics.sendScreen("/sing_accompaniment");
            Manager_FAnalytics.sendScreen("sing_accompaniment");

            // findViewById and initView(mContent) run only on the first visit to this tab, so a
            // page that is never opened is never initialized.
            if(mMRLayout == null){
                mMRLayout = (SingMRLayout) mRootLayout.findViewById(R.id.sing_tab_layout_mr_layout);
                mMRLayout.initView(mContent);
            }

            mMRLayout.setVisibility(View.VISIBLE);
            if(mJoinDuetLayout != null)
                mJoinDuetLayout.setVisibility(View.GONE);
            if(mMySongLayout != null)
                mMySongLayout.setVisibility(View.GONE);
        }
        else if(mCurrentTab == 1){
            Manager_Analytics.sendScreen("/sing_joinduet");
            Manager_FAnalytics.sendScreen("sing_joinduet");

            if(mJoinDuetLayout == null){
                mJoinDuetLayout = (SingJoinDuetLayout) mRootLayout.findViewById(R.id.sing_tab_layout_joinduet_layout);
                mJoinDuetLayout.initView(mContent);
            }

            mJoinDuetLayout.setVisibility(View.VISIBLE);
            if(mMRLayout != null)
                mMRLayout.setVisibility(View.GONE);
            if(mMySongLayout != null)
                mMySongLayout.setVisibility(View.GONE);
        }
        else if(mCurrentTab == 2){
            Manager_Analytics.sendScreen("/sing_mysong");
            Manager_FAnalytics.sendScreen("sing_mysong");

            if(mMySongLayout == null){
                mMySongLayout = (SingMySongLayout) mRootLayout.findViewById(R.id.sing_tab_layout_mysong_layout);
                mMySongLayout.initView(mContent);
            }


            mMySongLayout.setVisibility(View.VISIBLE);
            // Unlike the other two branches, this one also requests a layout pass after making its
            // page visible.
            mMySongLayout.requestLayout();

            if(mMRLayout != null)
                mMRLayout.setVisibility(View.GONE);
            if(mJoinDuetLayout != null)
                mJoinDuetLayout.setVisibility(View.GONE);
        }

    }

}
