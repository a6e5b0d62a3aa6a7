/*
 * On creation, builds a screen with a close-type title bar and a horizontally scrolling tab strip.
 * The strip receives three localized tab titles only when the Manager_Pref.CZZ_Test_Mr preference
 * is true; otherwise this code sets no tab items on it. A tab listener is attached, and its two
 * callbacks have empty bodies.
 */
package com.sm1.EverySing.GNB03_Sing;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.ITabSelectedListener;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class SingMySongKaraokeAddSong extends MLContent_Loading
{
    private CommonScrollTabLayout mScrollTab = null;


    @Override
    public void on0Create()
    {
        super.on0Create();

        TitleBarLayout mTitleBar = new TitleBarLayout(getMLActivity());
        mTitleBar.setTitleText(LSA2.Sing.My_Playlist3.get());
        mTitleBar.setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE);
        setTitleBar(mTitleBar);

        //
        // 탭 구성.
        //
        mScrollTab = new CommonScrollTabLayout(getMLActivity());
        // The strip is added to the root view before any items are set on it.
        getRoot().addView(mScrollTab);
        String[] mTabTitles = {
                LSA2.Sing.Popular_Chart1.get(),
                LSA2.Sing.My_Playlist6.get(),
                LSA2.Sing.My_Playlist7.get()
        };

        if (Manager_Pref.CZZ_Test_Mr.get())
        {
            // The false argument is passed through unchanged to setTabItems together with the
            // three titles.
            mScrollTab.setTabItems(mTabTitles, false);
        }

        mScrollTab.setTabSelectedListener(new ITabSelectedListener()
        {
            @Override
            public void onClickTab(int pIdex)
            {

            }

            @Override
            public void selectedTabIndex(int pIndex, boolean bName)
            {

            }
        });

    }
}
