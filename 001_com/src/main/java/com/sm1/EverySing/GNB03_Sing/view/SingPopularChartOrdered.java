/*
 * Shows a top-100 song chart filtered by age group and gender, with a dropdown panel of age tabs,
 * male and female tabs and an apply button. The constructor restores the last age group and gender
 * from preferences, builds its own presenter on the current content, inflates the layout, and
 * hands this widget to each click listener. Loading works like the unfiltered chart, except that
 * the request also carries ageGroup and gender. Pull-down reloads from a reset request, while
 * pull-up calls loadMore with refresh false to reuse the cached one.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongRank;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongRankInst;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMRDataPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNSong;

import app.network.callback.LoadingCallback;
import app.sing.mykaraoke.ChartApplyClickListener;
import app.sing.mykaraoke.FemaleChartClickListener;
import app.sing.mykaraoke.GenderFilterClickListener;
import app.sing.mykaraoke.MaleChartClickListener;
import app.sing.mykaraoke.PopularChartTabClickListener;
import app.sing.listener3.ChartListAdapter;
import app.util.text.StringUtils;
import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class SingPopularChartOrdered extends FrameLayout {

    public MLPullListView listView = null;
    public int itemCount = 0;

    public View layout = null;
    public SingListSortingDropdown sortingDropdown = null;
    public LinearLayout listViewLayout = null;
    public LinearLayout orderedLayout = null;
    public TextView genTextView = null;
    public TextView womanTextView = null;
    public TextView manTextView = null;
    public TextView ageTextView = null;
    /**
     * Six age tabs for ages 10 to 60 in steps of ten; index i stands for age (i+1)*10.
     */
    public TextView[] ageTextViews = new TextView[6];
    public TextView applyTextView = null;

    public boolean pending = false;
    /**
     * Age group and gender sent with every request; the constructor overwrites these defaults with
     * the saved preferences.
     */
    public int ageGroup = 10;
    public String gender = "M";
    /**
     * Index of the age tab selected in the constructor; stays 0 when the saved age group matches
     * no tab.
     */
    public int selectedAgeIndex = 0;
    public int savedIndex = 0;

    public ChartListAdapter presenter = null;

    public SingPopularChartOrdered(Context context, AttributeSet attrSet) {
        super(context, attrSet);

        ageGroup = Manager_Pref.C1SingTop100_LastAgeGroup.get();
        gender = Manager_Pref.C1SingTop100_LastGender.get();
        // Unlike the unfiltered chart, this widget creates its presenter itself, so the current
        // content must be an MLContent_Loading.
        presenter = new ChartListAdapter((MLContent_Loading) Tool_App.getCurrentContent());

        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        // Inflated without attaching and then added by hand, so the inflated layout becomes a
        // child of this frame.
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.sing_popular_chart_ordered_layout, this, false);
        addView(layout);

        sortingDropdown = (SingListSortingDropdown) layout.findViewById(R.id.sing_popular_chart_ordered_sorting_dropdown);
        listViewLayout = (LinearLayout) layout.findViewById(R.id.sing_popular_chart_ordered_listview_layout);
        orderedLayout = (LinearLayout) layout.findViewById(R.id.sing_popular_chart_ordered_ordered_layout);
        genTextView = (TextView) layout.findViewById(R.id.sing_popular_chart_ordered_gen_textview);
        genTextView.setText(LSA2.Sing.Popular_Chart5.get());
        womanTextView = (TextView) layout.findViewById(R.id.sing_popular_chart_ordered_woman_textview);
        womanTextView.setText(LSA2.Sing.Popular_Chart7.get());
        manTextView = (TextView) layout.findViewById(R.id.sing_popular_chart_ordered_man_textview);
        manTextView.setText(LSA2.Sing.Popular_Chart6.get());
        ageTextView = (TextView) layout.findViewById(R.id.sing_popular_chart_ordered_age_textview);
        ageTextViews[0] = (TextView) layout.findViewById(R.id.sing_popular_chart_ordered_10_textview);
        ageTextViews[1] = (TextView) layout.findViewById(R.id.sing_popular_chart_ordered_20_textview);
        ageTextViews[2] = (TextView) layout.findViewById(R.id.sing_popular_chart_ordered_30_textview);
        ageTextViews[3] = (TextView) layout.findViewById(R.id.sing_popular_chart_ordered_40_textview);
        ageTextViews[4] = (TextView) layout.findViewById(R.id.sing_popular_chart_ordered_50_textview);
        ageTextViews[5] = (TextView) layout.findViewById(R.id.sing_popular_chart_ordered_60_textview);
        applyTextView = (TextView) layout.findViewById(R.id.sing_popular_chart_ordered_apply_textview);
        applyTextView.setText(LSA2.Sing.Popular_Chart10.get());

        ageTextView.setText(LSA2.Sing.Popular_Chart8.get());
        for (int i = 0; i < ageTextViews.length; i++) {

            // Integer division maps an age to its tab: 30 gives 30/10 - 1 = 2, the third tab, and
            // 35 also gives 2, while 5 or 70 selects no tab.
            if (i == (ageGroup/10) - 1) { // 10대는 1이 20대는 2가 쓰일 수 있도록
                ageTextViews[i].setSelected(true);
                selectedAgeIndex = i;
            } else {
                ageTextViews[i].setSelected(false);
            }

            ageTextViews[i].setText(LSA2.Sing.Popular_Chart9.get(((i+1)*10)));
            // The tag stores the tab's age, 10 through 60, on the view itself.
            ageTextViews[i].setTag((i + 1) * 10);
            ageTextViews[i].setOnClickListener(new PopularChartTabClickListener(this));
        }

        // The dropdown caption is the age label, a space, then the gender label; with gender M the
        // second part is the male tab's text.
        StringBuilder timeText = new StringBuilder().append(LSA2.Sing.Popular_Chart9.get(ageGroup)).append(" ");

        String genderText;
        // Any gender other than M, including null, is shown and selected as female.
        if ("M".equals(gender)) {
            genderText = timeText.append(LSA2.Sing.Popular_Chart6.get()).toString();
        } else {
            genderText = timeText.append(LSA2.Sing.Popular_Chart7.get()).toString();
        }
        sortingDropdown.setSortingTextViewText(genderText);

        if ("M".equals(gender)) {
            manTextView.setSelected(true);
            womanTextView.setSelected(false);
        } else {
            womanTextView.setSelected(true);
            manTextView.setSelected(false);
        }
        manTextView.setOnClickListener(new MaleChartClickListener(this));
        womanTextView.setOnClickListener(new FemaleChartClickListener(this));

        sortingDropdown.setArrowClickListener(new GenderFilterClickListener(this));
        applyTextView.setOnClickListener(new ChartApplyClickListener(this));
    }

    public void reloadList() {
        listView.clear();
        setListData(true);
    }

    /**
     * Entry point for pull-up with refresh false, which keeps the cached request's state because
     * initValueForList is skipped.
     */
    public static void loadMore(SingPopularChartOrdered widget, boolean refresh) {
        widget.setListData(refresh);
    }

    private void setListData(final boolean refresh) {
        final DialogPageLoading loadingDialog = new DialogPageLoading(Tool_App.getCurrentContent(), null);
        if (refresh) {
            loadingDialog.show();
        }
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isEnd, MLContent_Loading loadingParent) {
                if (refresh)
                    loadingDialog.dismiss();

                // Rows are added for every song in orderedSongList from index 0; only reloadList
                // clears the list beforehand.
                JMVector<SNSong> tempSongList = presenter.orderedSongList;
                itemCount = tempSongList.size();

                listView.gettingStart();
                // a count that is not a multiple of 10 uses the four-argument song item data
                boolean fullPages = itemCount % 10 == 0;
                // For example, 100 songs gives true and the two-argument data; 95 gives false and
                // every row gets the extra false, true arguments.
                for (int i = 0; i < itemCount; i++) {
                    if(Manager_Pref.CZZ_Test_Mr.get()) {
                        if (tempSongList.get(i).mUser_Upload.mUserUUID != 0) {
                            if (!tempSongList.get(i).mIsCopyrightReported)
                                listView.addItem(new ListViewItemSongRankInst.ListViewItem_SongInst_Data(tempSongList.get(i), i));
                        } else
                            listView.addItem(fullPages
                                    ? new ListViewItemSongRank.ListViewItem_Song_Data(tempSongList.get(i), i)
                                    : new ListViewItemSongRank.ListViewItem_Song_Data(tempSongList.get(i), i, false, true));

                    } else
                        listView.addItem(fullPages
                                ? new ListViewItemSongRank.ListViewItem_Song_Data(tempSongList.get(i), i)
                                : new ListViewItemSongRank.ListViewItem_Song_Data(tempSongList.get(i), i, false, true));
                }

                listView.gettingEnd();

                listView.onListViewRefreshComplete();
                if (!isEnd)
                    listView.setNoMoreData();
            }
        };
        // This callback has no onFailed override, so the dialog shown for a refresh is dismissed
        // here before the failure is reported.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            if (refresh)
                loadingDialog.dismiss();
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            // A new request is made only on the first load or a refresh; load-more reuses the
            // stored one.
            if (presenter.orderedSongRequest == null || refresh) {
                presenter.orderedSongRequest = new JMM_Song_Get_List();
            }
            JMM_Song_Get_List request = presenter.orderedSongRequest;
            request.Call_Sing_Top100 = true;
            // Filter values are copied at send time, so changes to ageGroup or gender apply from
            // the next request.
            request.Call_Sing_Top100_Age = ageGroup;
            request.Call_Sing_Top100_Gender = gender;
            if (refresh) {
                request.initValueForList();
            }
            // Unlike the unfiltered chart, the result listener also receives the refresh flag.
            Tool_App.createSender(presenter.orderedSongRequest).setResultListener(new SingMRDataPresenter.OrderedChartResultListener(presenter, refresh, callback)).start();
        }
    }

    /**
     * Pull-down reloads with a reset request; pull-up sends the cached request again without
     * resetting it.
     */
    public static class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        public final SingPopularChartOrdered ordered;

        public RefreshListener(SingPopularChartOrdered ordered) {
            this.ordered = ordered;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            ordered.reloadList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            SingPopularChartOrdered.loadMore(ordered, false);
        }
    }
}
