/*
 * Builds the town screen: a scrolling tab bar over a pager that cannot be swiped, with one page
 * for each ClubFeedTab value except the last. Selecting a tab moves the pager, and each page
 * change logs a screen view for its position. Every page is a TownListParentLayout subclass picked
 * by feed tab; all are built up front, and the adapter attaches and detaches them. reloadPage and
 * refresh key -101 reload only the list at index ClubFeedTab.CLUB.id.
 */
package com.sm1.EverySing.GNB04_Town;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.slide.CustomViewPager;
import com.sm1.EverySing.GNB04_Town.view.TodayListLayout;
import com.sm1.EverySing.GNB04_Town.view.TownListParentLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;

import app.town.feed.ClubPostingListLayout;
import app.town.feed.TownHallOfFameLayout;
import app.town.feed.TownHotListLayout;
import app.club.ui.tab.ClubFeedTab;
import app.analytics.AnalyticsEvents;
import app.network.callback.PositionListener;

public class Town_main_v extends MLContent_Loading {

    public CommonScrollTabLayout tabLayout = null;
    public CustomViewPager viewPager = null;
    /**
     * Indexed by tab position, the same as the tab bar and pager positions.
     */
    public TownListParentLayout[] listLayouts = null;

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("town");

        setTitleBar(
                new TitleBarLayout2(getMLActivity())
                        .setTitleType(TitleBarLayout2.TITLE_TYPE.MAIN)
                        .setTitleText(LSA2.Common.Navaigation5.get())
                        .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.TOWN)
        );

        this.tabLayout = new CommonScrollTabLayout(getMLActivity());
        getRoot().addView(this.tabLayout);

        // 마지막 항목은 탭으로 만들지 않는다.
        String[] tabNames = new String[ClubFeedTab.values().length-1];

        // A ClubFeedTab with N values gives N-1 tabs at positions 0 to N-2, taking each title from
        // the value at that position.
        for (int i = 0; i< ClubFeedTab.values().length-1; i++) {
            tabNames[i] = ClubFeedTab.values()[i].title;
        }

        if(Manager_Pref.CZZ_Test_Mr.getBoolean()){
            this.tabLayout.setTabItems(tabNames,false);
        } else {
            this.tabLayout.setTabItems(tabNames);
        }
        // Only setItemChecked acts; moving the pager then fires onPageSelected, which logs the
        // screen view.
        this.tabLayout.setTabSelectedListener(new PositionListener() {
            @Override
            public void selectPage(int aPosition) {

            }

            @Override
            public void setItemChecked(int aPosition, boolean aIsUserTouch) {
                Town_main_v.this.viewPager.setCurrentItem(aPosition);
            }
        });
        this.tabLayout.initTab(0);

        this.listLayouts = new TownListParentLayout[ClubFeedTab.values().length-1];

        // Any feed tab other than CLUB, TODAY or HALL_OF_FAME gets a TownHotListLayout.
        for (int i = 0; i< ClubFeedTab.values().length-1; i++) {
            ClubFeedTab feedTab = ClubFeedTab.values()[i];
            if (ClubFeedTab.values()[i] == ClubFeedTab.CLUB) {
                this.listLayouts[i] = new ClubPostingListLayout(this, feedTab);
            } else if (ClubFeedTab.values()[i] == ClubFeedTab.TODAY) {
                this.listLayouts[i] = new TodayListLayout(this, feedTab);
            } else if (ClubFeedTab.values()[i] == ClubFeedTab.HALL_OF_FAME) {
                this.listLayouts[i] = new TownHallOfFameLayout(this, feedTab);
            } else {
                this.listLayouts[i] = new TownHotListLayout(this, feedTab);
            }
        }

        this.viewPager = new CustomViewPager(getMLActivity());
        getRoot().addView(this.viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With swiping off, pages change only through the tab bar.
        this.viewPager.setSwipeEnable(false);
        this.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Town_main_v.this.listLayouts.length;
            }

            @Override
            public boolean isViewFromObject(View aView, Object aObj) {
                return aView == aObj;
            }

            // Returns the prebuilt layout instead of creating a new one, so a page keeps its list
            // state when the pager detaches it in destroyItem and attaches it again later.
            @Override
            public Object instantiateItem(ViewGroup aParent, int aPosition) {
                View view = Town_main_v.this.listLayouts[aPosition];
                if (view != null) {
                    aParent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    return view;
                }
                // A null is returned only when no layout exists at that position.
                return null;
            }

            @Override
            public void destroyItem(ViewGroup aParent, int aPosition, Object aObj) {
                aParent.removeView((View) aObj);
            }
        });

        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The ordinal of values()[position] equals the position itself; a position without
                // a case logs nothing.
                switch (ClubFeedTab.values()[position].ordinal()) {
                    case 0:
                        AnalyticsEvents.logScreenView("town_club");
                        break;
                    case 1:
                        AnalyticsEvents.logScreenView("town_today");
                        break;
                    case 2:
                        AnalyticsEvents.logScreenView("town_weekly");
                        break;
                    case 3:
                        AnalyticsEvents.logScreenView("town_monthly");
                        break;
                    case 4:
                        AnalyticsEvents.logScreenView("town_halloffame");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        // ClubFeedTab.CLUB.id is used directly as an index into listLayouts, and only that page's
        // list is reloaded.
        this.listLayouts[ClubFeedTab.CLUB.id].reloadList();
    }

    @Override
    public void on3Resume() {
        super.on3Resume();
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
    }

    @Override
    public void onRefreshContents(int aRefreshKey, Object... aRefreshData) {
        super.onRefreshContents(aRefreshKey, aRefreshData);
        switch (aRefreshKey) {
            // Refresh key -101 reloads only the club page's list, the same page that reloadPage
            // reloads.
            case -101:
                this.listLayouts[ClubFeedTab.CLUB.id].reloadList();
                break;
        }
    }


}
