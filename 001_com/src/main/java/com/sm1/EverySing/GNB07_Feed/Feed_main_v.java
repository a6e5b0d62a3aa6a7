/*
 * Hosts the main feed screen. On creation it logs a screen view, installs a main-style title bar
 * with feed buttons, and fills the root with a FeedListLayout built for the FEED tab. Both outside
 * refresh requests and page reloads end in that layout's reloadList. The other lifecycle overrides
 * only pass through to the superclass.
 */
package com.sm1.EverySing.GNB07_Feed;

import android.widget.LinearLayout;

import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;

import app.analytics.AnalyticsEvents;
import app.town.feed.FeedListLayout;
import app.club.ui.tab.ClubFeedTab;

public class Feed_main_v extends MLContent_Loading
{
    public FeedListLayout feedView;

    public Feed_main_v()
    {
        super();
        this.feedView = null;
    }

    @Override
    public void on0Create()
    {
        super.on0Create();
        AnalyticsEvents.logScreenView("feed");
        this.setTitleBar(new TitleBarLayout2(this.getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.MAIN).setTitleText(LSA2.Common.Navaigation5_1.get()).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.FEED));
        // The layout is built with this content as its owner and the FEED tab type, which picks
        // which feed it lists.
        this.feedView = new FeedListLayout(this, ClubFeedTab.FEED);
        // The feed takes the full width and height of the root.
        this.getRoot().addView(this.feedView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void on3Resume()
    {
        super.on3Resume();
    }

    @Override
    public void on7Pause()
    {
        super.on7Pause();
    }

    @Override
    public void on9Destroy()
    {
        super.on9Destroy();
    }

    @Override
    public boolean onPressed_Back()
    {
        return super.onPressed_Back();
    }

    @Override
    public void onRefreshContents(final int type, final Object... args)
    {
        super.onRefreshContents(type, args);
        // feedView is set only in on0Create, so a refresh that arrives before creation is skipped
        // instead of throwing.
        if (this.feedView != null)
        {
            this.feedView.reloadList();
        }
    }

    @Override
    public void reloadPage()
    {
        super.reloadPage();
        // Same guard as onRefreshContents; the superclass reload always runs first.
        if (this.feedView != null)
        {
            this.feedView.reloadList();
        }
    }
}
