/*
 * Shows a screen with two tabs, donations at index 0 and rewards at index 1. Each tab has a
 * button, a content frame and an underline, held at the same index in three parallel lists.
 * on0Create inflates the layout, sets the title and labels from LSA2 strings, wires the tab
 * buttons to selectTab, opens tab 0 and starts a DonationRewardPresenter fetch. Fetched data comes
 * in through the contract methods setDonationData, setRewardData and showTab, which fill the
 * counts and attach the history click listeners. The contest-country preference decides whether
 * the tab strip is shown.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB05_My.contract.DonationRewardContract;
import com.sm1.EverySing.GNB05_My.presenter.DonationRewardPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.my.callback.Callback;
import app.my.callback.Loader;
import app.my.state.CallbackHolder;
import app.my.widget.DonationClickListener;
import app.my.widget.RewardClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DonationRewardView extends MLContent_Loading implements Loader, DonationRewardContract.DonationRewardView {

    /**
     * presenter starts null, so the first on0Create takes the branch that builds the
     * CallbackHolder and starts the fetch.
     */
    public DonationRewardView() {
        super();
        this.presenter = null;
        this.titleBar = null;
    }

    /**
     * Holds a CallbackHolder wrapping this view; once it is set, later on0Create calls skip the
     * initial tab selection and fetch.
     */
    public Callback presenter;
    public TitleBarLayout2 titleBar;
    /**
     * donationTabs, tabFrames and tabUnderlines must keep the same size and order, because
     * selectTab indexes all three with one loop counter.
     */
    public List<View> donationTabs;
    public List<View> tabFrames;
    public List<View> tabUnderlines;

    /**
     * Pushes a MoreWebView built from the given title and URL onto the content stack.
     */
    public static void openWebView(DonationRewardView view, String url, String title) {
        ContentStack.openContent(new MoreWebView(title, url));
    }

    @Override
    public void on0Create() {
        super.on0Create();

        AnalyticsEvents.logScreenView("my_supported_prize");

        setContentView(R.layout.more_donation_reward_view);

        titleBar = new TitleBarLayout2(this.getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB)
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
        // Contest countries get More14 as the title; others get More12, which is also the donation
        // tab label set below.
        if (Manager_Pref.CZZ_Is_Contest_Country.get()) {
            String title = LSA2.Contest.More14.get();
            titleBar.setTitleText(title);
        } else {
            String title = LSA2.Contest.More12.get();
            titleBar.setTitleText(title);
        }
        setTitleBar(titleBar);

        donationTabs = new ArrayList();
        View findViewById = getRootContainer().findViewById(R.id.btn_more_donation_tab);
        donationTabs.add(findViewById);
        View findViewById2 = getRootContainer().findViewById(R.id.btn_more_reward_tab);
        donationTabs.add(findViewById2);

        tabFrames = new ArrayList();
        View findViewById3 = getRootContainer().findViewById(R.id.frame_more_donation_view);
        tabFrames.add(findViewById3);
        View findViewById4 = getRootContainer().findViewById(R.id.frame_more_reward_view);
        tabFrames.add(findViewById4);

        tabUnderlines = new ArrayList();
        View findViewById5 = getRootContainer().findViewById(R.id.image_more_donation_under_line);
        tabUnderlines.add(findViewById5);
        View findViewById6 = getRootContainer().findViewById(R.id.image_more_reward_under_line);
        tabUnderlines.add(findViewById6);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab's tag is its list index, set in the loop below, so tapping the reward
                // tab calls selectTab(1).
                int intValue = ((Integer) view.getTag()).intValue();
                selectTab(intValue);
            }
        };
        for (int i = 0; i < donationTabs.size(); i++) {
            donationTabs.get(i).setTag(Integer.valueOf(i));
            donationTabs.get(i).setOnClickListener(onClickListener);
        }

        // Outside contest countries the tab strip and divider are hidden; tab 0 is still selected
        // below, so only the donation frame shows.
        if (Manager_Pref.CZZ_Is_Contest_Country.get()) {
            getRootContainer().findViewById(R.id.frame_more_donation_reward_top_tab).setVisibility(View.VISIBLE);
            getRootContainer().findViewById(R.id.frame_more_donation_tab_divider).setVisibility(View.VISIBLE);
        } else {
            getRootContainer().findViewById(R.id.frame_more_donation_reward_top_tab).setVisibility(View.GONE);
            getRootContainer().findViewById(R.id.frame_more_donation_tab_divider).setVisibility(View.GONE);
        }

        TextView textView = (TextView) getRootContainer().findViewById(R.id.text_more_reward_history);
        textView.setText(LSA2.Contest.Prize3.get());
        textView = (TextView) getRootContainer().findViewById(R.id.text_more_donation_info_body);
        textView.setText(LSA2.Contest.Exchange8_1.get());
        textView = (TextView) getRootContainer().findViewById(R.id.text_more_reward_info_body);
        textView.setText(LSA2.Contest.Prize2.get());
        textView = (TextView) getRootContainer().findViewById(R.id.text_more_donation);
        textView.setText(LSA2.Contest.More12.get());
        textView = (TextView) getRootContainer().findViewById(R.id.text_more_reward);
        textView.setText(LSA2.Contest.More13.get());
        textView = (TextView) getRootContainer().findViewById(R.id.text_more_donation_info);
        textView.setText(LSA2.Contest.Exchange10.get());
        ((TextView) getRootContainer().findViewById(R.id.text_more_reward_info)).setText(LSA2.Contest.Prize4.get());

        // Formats the device's current date as year and month in the default locale; a March date,
        // for example, becomes a four-digit year, a dot, then 03.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM", Locale.getDefault());
        ((TextView) getRootContainer().findViewById(R.id.text_more_donation_expired_date)).setText(simpleDateFormat.format(new Date()));

        // CallbackHolder keeps this view in its callback field, which is cast back here. Tab 0 is
        // selected before the fetch starts, so the donation frame is visible while data loads.
        if (presenter == null) {
            CallbackHolder dataObserver = new CallbackHolder(this);
            this.presenter = dataObserver;
            ((DonationRewardView) dataObserver.callback).selectTab(0);
            new DonationRewardPresenter((DonationRewardView) dataObserver.callback).getDataFromServer();
        }
    }

    @Override
    public boolean onPressed_Back() {
        return super.onPressed_Back();
    }

    /**
     * Any position at or past the list size throws IndexOutOfBoundsException, with the tab count
     * in the message.
     */
    public void selectTab(int position) throws IndexOutOfBoundsException {
        if (position >= donationTabs.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder("Tab size : ").append(donationTabs.size()).toString());
        }

        // Each tab logs its own screen-view event on every selection, including the initial
        // selectTab(0) from on0Create.
        if (position == 0) {
            AnalyticsEvents.logScreenView("my_supported_prize_supported");
        } else if (position == 1) {
            AnalyticsEvents.logScreenView("my_supported_prize_prize");
        }

        // For position 1: tab 0 is deselected, its frame is GONE and its underline transparent,
        // while tab 1 is selected, visible and underlined in lighter_purple.
        for (int i = 0; i < donationTabs.size(); i++) {
            donationTabs.get(i).setSelected(i == position);
            tabFrames.get(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
            tabUnderlines.get(i).setBackgroundColor(getMLActivity().getResources().getColor(i == position ? R.color.lighter_purple : R.color.transparent));
        }
    }

    // The server's tambourine counts (total / exchangeable / exchanged / expiring) and the donation history page.
    @Override
    public void setDonationData(int totalTambourine, int exchangableTambourine, int exchangedTambourine, int willExpireTambourine, String donatedWebUrl) {
        ((TextView) getRootContainer().findViewById(R.id.text_more_donation_count)).setText(totalTambourine + " / " + exchangableTambourine + " / " + exchangedTambourine + " / " + willExpireTambourine);
        // The history link gets its listener only when data arrives, carrying the URL passed here;
        // until then this code attaches nothing to it.
        getRootContainer().findViewById(R.id.text_more_donation_history).setOnClickListener(new DonationClickListener(this, donatedWebUrl));
    }

    @Override
    public void setRewardData(String prizeUrl) {
        // Same pattern for the reward history text, bound to prizeUrl when the reward data
        // arrives.
        getRootContainer().findViewById(R.id.text_more_reward_history).setOnClickListener(new RewardClickListener(this, prizeUrl));
    }

    @Override
    public void showTab(int index) {
        selectTab(index);
    }

}
