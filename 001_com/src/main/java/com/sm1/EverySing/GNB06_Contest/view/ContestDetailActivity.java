/*
 * Shows the detail screen of one contest and sends the user on to enter it. on0Create rejects a
 * non-positive contest UUID, looks up every view, and only then builds a ContestDetailPresenter
 * and asks it to load. selectRankTab and selectThirdTab draw the presenter's lists (rankings,
 * donations, dailyRankings, suddenRankings), swapping between list and empty-state views and
 * showing each list's update time. stopLoading counts the reward label up from zero once a
 * non-negative reward is set. The entry popup leads to song search or to the user's recordings,
 * and on9Destroy cuts the presenter's links to this screen.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.Common.view.MainTabImageBannerAdapter;
import com.sm1.EverySing.GNB02_Search.SearchResultSongTitleList;
import com.sm1.EverySing.GNB02_Search.Search_main_v;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.MyRecordMain;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestDetailPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.cyrerio.everysing.server.message.JMM_Contest_Get_Total;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContest;

import app.search.data.SearchDataHolder;
import app.contest.callback.ContestPresenterCallback;
import app.contest.callback.LoadingStarter;
import app.contest.model.ContestTab;
import app.contest.model.ContestRankEntry;
import app.contest.ui.ContestDetailRewardAnimatorListener;
import app.contest.ui.RecentPostingAdapter;
import app.contest.ui.ContestRankAdapter;
import app.contest.ui.ContestRankRowAdapter;
import app.contest.ui.ContestListDialog;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import app.core.PageIndicatorDecoration;
import app.core.SnapPositionListener;

import androidx.recyclerview.widget.PagerSnapHelper;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Presents data the presenter loads; the presenter is created in on0Create and released in
 * on9Destroy, and the tab methods do nothing outside that window.
 */
public class ContestDetailActivity extends MLContent_Loading implements LoadingStarter {
    /**
     * Key under which showEntryPopup stores the presenter's contest in the hosting activity's
     * intent before opening song search.
     */
    static public String EXTRA_CONTEST_SNCONTEST_DATA = "com.sm1.EverySing.GNB06_Contest.ContestDetailActivity.extra.SNCONTEST_DATA";

    public boolean stateFlag;

    // Contest ID
    public long contestUuid;
    /**
     * Declared as the callback type, but every use in this class casts it to
     * ContestDetailPresenter, so only that class may be assigned here. It is null before on0Create
     * finishes and after on9Destroy.
     */
    public ContestPresenterCallback presenter = null;
    /**
     * The ranking and supporter adapters share one row layout and differ only in their ContestTab.
     * selectRankTab reuses them, swapping which one rankList shows and pointing its dataList at
     * the presenter's list.
     */
    public ContestRankAdapter<ContestRankEntry> rankingAdapter = null;
    public ContestRankAdapter<ContestRankEntry> supporterAdapter = null;

    // second
    public ContestListDialog enterPopup = null;
    public FrameLayout bannerFrame = null;
    public MainTabImageBannerAdapter bannerAdapter = null;
    public RecyclerView recentPostingList = null;
    public RecentPostingAdapter recentPostingAdapter = null;

    // third
    public RecyclerView thirdList = null;
    public ContestRankRowAdapter thirdAdapter = null;
    public LinearLayout voiceArea = null;

    public TextView rewardText = null;
    /**
     * Length of the reward count-up in milliseconds.
     */
    public int animDuration = 3000;
    /**
     * Negative means no reward yet: stopLoading then skips the animation. A pull-down refresh sets
     * it back to -1 before reloading, so the count-up does not replay with the old value.
     */
    public long reward = -1;

    /**
     * True after either entry-popup option is chosen; the title-bar search button sets it back to
     * false.
     */
    public boolean fromContestEntry = false;

    /**
     * Stays 0 with the no-argument constructor, which makes on0Create toast an error and pop this
     * screen.
     */
    public long aSNContestUUID = 0;

    public ContestDetailActivity() {
        new SimpleDateFormat("MM/dd");
    }

    /**
     * The uuid given here is the one on0Create checks and hands to the presenter.
     */
    public ContestDetailActivity(long uuid){
        super();
        new SimpleDateFormat("MM/dd");
        aSNContestUUID = uuid;
    }

    // fourth
    public RecyclerView rankList = null;
    public LinearLayout rankTabContest = null;
    public LinearLayout rankTabSupporter = null;
    public int rankTab = 0;        // 0 콘테스트 부문, 1 응원 부문

    // fifth
    public LinearLayout thirdTabHot = null;
    public LinearLayout thirdTabPopular = null;

    /**
     * Tab 0 draws from dailyRankings and tab 1 from suddenRankings.
     */
    public int thirdTab = 0; // 0 인기곡, 1 급상승
    /**
     * Despite its name this is an item decoration. It is added to thirdList only while the shown
     * tab has more than one row.
     */
    public PageIndicatorDecoration scrollListener = new PageIndicatorDecoration();
    public PagerSnapHelper snapHelper;
    /**
     * Kept so the listener from an earlier tab switch can be removed before a new one is added;
     * otherwise every switch would stack another scroll listener on thirdList.
     */
    private SnapPositionListener snapPositionListener;
    public ConstraintLayout constraintRoot = null;
    public ConstraintLayout titleBar = null;

    /**
     * Dispatches on the clicked view's id. The back button clears the presenter's contest before
     * popping; the store button needs a logged-in user and opens login otherwise.
     */
    public View.OnClickListener titleBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_contest_titlebar_prev) {
                ContestDetailPresenter detailPresenter = (ContestDetailPresenter) presenter;
                detailPresenter.contest = null;
                ContentStack.popContent();

            } else if (view.getId() == R.id.btn_contest_titlebar_search) {
                fromContestEntry = false;
                ContentStack.openContent(new Search_main_v());
            } else if (view.getId() == R.id.btn_contest_titlebar_store) {
                if (Manager_Login.isLoggedIn()) {
                    // 스토어로 이동
                    ContentStack.openContent(new ItemShop(false, 2));
                } else {
                    // 로그인
                    ContestDetailActivity.this.getMLActivity().startActivity(new LoginMain());
                }
            }
        }
    };
    /**
     * Parses server timestamps in the default locale; the rank and third-tab time labels are
     * parsed with it and re-printed with displayDateFormat.
     */
    public SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Locale.US keeps the AM/PM marker in English whatever the device language; for example a time
     * of 14:05 prints its time part as "02:05PM".
     */
    public SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM/dd hh:mma", Locale.US);

    //////////////////////////////////////////////////////////////
    //
    //    Override
    //
    //////////////////////////////////////////////////////////////
    @Override
    public void on0Create() {
        super.on0Create();
        setContentView(R.layout.activity_contest_detail);

        // Checked before any view is looked up. On this early return every view field and the
        // presenter stay null, which the presenter-null guards in the tab methods cover.
        if (aSNContestUUID <= 0) {
            JMProject_AndroidApp.toast(LSA.Error.UnidentifiedRoute.get());
            ContentStack.popContent();
            return;
        }

        contestUuid = aSNContestUUID;
        AnalyticsEvents.logScreenView("contest_" + contestUuid);

        PullToRefreshScrollView pullToRefreshScrollView = (PullToRefreshScrollView) getRootContainer().findViewById(R.id.pull_refresh_scrollview);
        // Pull-down clears the reward and reloads everything. Pull-up loads nothing: it only ends
        // the refresh spinner and calls stopLoading, which replays the reward count-up if a reward
        // is already set.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                reward = -1;
                ((ContestDetailPresenter) presenter).loadDetail();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                ((PullToRefreshScrollView) getRootContainer().findViewById(R.id.pull_refresh_scrollview)).onRefreshComplete();
                stopLoading();
            }
        });

        // reward
        rewardText = (TextView) getRootContainer().findViewById(R.id.text_contest_detail_reward);

        // second
        rankingAdapter = new ContestRankAdapter<>(ContestTab.RANKING, R.layout.recyclerview_item_contest_detail_ranking);
        supporterAdapter = new ContestRankAdapter<>(ContestTab.SUPPORTER, R.layout.recyclerview_item_contest_detail_ranking);
        recentPostingList = (RecyclerView) getRootContainer().findViewById(R.id.recycler_contest_detail_recently_posting);
        recentPostingAdapter = new RecentPostingAdapter();
        recentPostingList.setAdapter(recentPostingAdapter);
        bannerFrame = (FrameLayout) getRootContainer().findViewById(R.id.frame_contest_detail_banner);

        // third
        thirdList = (RecyclerView) getRootContainer().findViewById(R.id.recycler_contest_detail_third);
        // Its true flag marks the daily-ranking form, matching the default third tab 0;
        // selectThirdTab builds a new adapter on each switch anyway.
        thirdAdapter = new ContestRankRowAdapter(true);
        thirdList.setAdapter(thirdAdapter);
        // Nested scrolling is turned off here and on rankList because both lists sit inside the
        // pull-to-refresh ScrollView, which does the vertical scrolling.
        thirdList.setNestedScrollingEnabled(false);
        voiceArea = (LinearLayout) getRootContainer().findViewById(R.id.frame_contest_detail_voice_area);
        // Attached once to thirdList so it snaps one page at a time. The snap listeners built in
        // selectThirdTab read their position through this same helper.
        snapHelper = new PagerSnapHelper();

        // attach the snap helper to the third list
        snapHelper.attachToRecyclerView(thirdList);

        // fourth
        rankTabContest = (LinearLayout) getRootContainer().findViewById(R.id.frame_contest_detail_rank_tab_contest);
        rankTabSupporter = (LinearLayout) getRootContainer().findViewById(R.id.frame_contest_detail_rank_tab_supporter);

        // fifth
        thirdTabHot = (LinearLayout) getRootContainer().findViewById(R.id.frame_contest_detail_third_tab_hot);
        thirdTabPopular = (LinearLayout) getRootContainer().findViewById(R.id.frame_contest_detail_third_tab_popular);

        // Marks the default tabs, matching the initial rankTab 0 and thirdTab 0, before any data
        // arrives.
        rankTabContest.setSelected(true);
        thirdTabHot.setSelected(true);
        rankList = (RecyclerView) getRootContainer().findViewById(R.id.recycler_contest_detail_rank);
        rankList.setNestedScrollingEnabled(false);

        // Built only after every view above has been looked up, so a reply that lands during
        // loadDetail finds the views in place.
        ContestDetailPresenter detailPresenter = new ContestDetailPresenter(this, aSNContestUUID);
        presenter = detailPresenter;
        detailPresenter.loadDetail();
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
    public void on9Destroy() {
        // Dismisses the popup and clears the presenter's view and contest so it no longer reaches
        // this destroyed screen. Nulling presenter then makes the tab methods return at once.
        super.on9Destroy();

        if (enterPopup != null) {
            enterPopup.dismiss();
        }

        if (presenter != null) {
            ContestDetailPresenter detailPresenter = (ContestDetailPresenter) presenter;
            detailPresenter.view = null;
            detailPresenter.contest = null;
            presenter = null;
        }
        Log.i("xxxx", "onDestroy() ContestDetailActivity");
    }

    @Override
    public boolean onPressed_Back() {
        // Consumes the back press while a popup reference is held, logging it as a cancelled
        // entry.
        if (enterPopup != null) {
            AnalyticsEvents.logEventWithParam("contest_detail_btn_enter_cancel", Long.toString(contestUuid));
            enterPopup.dismiss();
            return true;
        }
        AnalyticsEvents.logEventWithParam("contest_detail_btn_exit", Long.toString(contestUuid));
        return super.onPressed_Back();
    }

    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // With the -1 sentinel still in place there is nothing to count, so only the error is
        // logged and the label is left as is.
        if (reward < 0) {
            Log.e("Error", "Reward must be greater than 0, mReward: " + reward);
            return;
        }
        // Reset to "0" first so the label starts where the count-up starts.
        rewardText.setText("0");
        ValueAnimator valueAnimator = new ValueAnimator();
        // The reward is animated as a long, so values beyond the int range are shown in full. For
        // example, a reward of 1500 counts from 0 to 1500 over animDuration.
        valueAnimator.setObjectValues(0L, reward);
        valueAnimator.setEvaluator(ContestMainView.REWARD_EVALUATOR);
        valueAnimator.addUpdateListener(new ContestDetailRewardAnimatorListener(this));
        // With factor 5 the fraction handed to the evaluator is t to the tenth power: at half of
        // the 3000 ms it is 1/1024, so a reward of 1500 still shows about 1, and most of the count
        // happens near the end.
        valueAnimator.setInterpolator(new AccelerateInterpolator(5));
        valueAnimator.setDuration(animDuration).start();
    }

    /**
     * Tab 0 builds a daily adapter (flag true) over dailyRankings and shows the "more" link; tab 1
     * builds a non-daily adapter (flag false) over suddenRankings and hides it. Any other value is
     * stored but changes no views.
     */
    public void selectThirdTab(int thirdtab) {
        if (presenter == null) {
            return;
        }
        thirdTab = thirdtab;
        if (thirdTab == 0) {
            thirdTabHot.setSelected(true);
            thirdTabPopular.setSelected(false);
            getRootContainer().findViewById(R.id.text_contest_detail_third_explain).setVisibility(View.GONE);
            getRootContainer().findViewById(R.id.frame_contest_detail_third_more).setVisibility(View.VISIBLE);

            // A fresh adapter wraps the presenter's list itself, not a copy. An empty list shows
            // the no-item text and hides the scroller and the "more" frame.
            if (((ContestDetailPresenter) presenter).dailyRankings.size() > 0) {
                thirdAdapter = new ContestRankRowAdapter(true);
                thirdAdapter.rankRows = ((ContestDetailPresenter) presenter).dailyRankings;
                // notify the adapter that its data changed
                thirdAdapter.notifyDataSetChanged();
                thirdList.setAdapter(thirdAdapter);

                // The decoration and snap listener matter only when there is more than one page to
                // page through. Removing the decoration before adding it keeps it from being added
                // twice across tab switches.
                if (((ContestDetailPresenter) presenter).dailyRankings.size() > 1) {
                    // 트래킹
                    thirdList.removeItemDecoration(scrollListener);
                    thirdList.addItemDecoration(scrollListener);
                    // 새로 attach
                    if (snapPositionListener != null) {
                        thirdList.removeOnScrollListener(snapPositionListener);
                    }
                    // Starts tracking at position 0, the same position the newly set adapter
                    // starts at; the change callback is left empty.
                    snapPositionListener = new SnapPositionListener(snapHelper, 0, true, new SnapPositionListener.OnSnapPositionChangedListener() {
                        @Override
                        public void onSnapPositionChanged(int position) {
                        }
                    });
                    thirdList.addOnScrollListener(snapPositionListener);
                }

                getRootContainer().findViewById(R.id.text_contest_detail_third_no_item).setVisibility(View.GONE);
                getRootContainer().findViewById(R.id.scroll_contest_detail_third).setVisibility(View.VISIBLE);

                try {
                    // A null date text hides the time label. A text that does not parse also hides
                    // it instead of showing a stale time.
                    if (thirdAdapter.getDateText() != null) {
                        Date date = serverDateFormat.parse(thirdAdapter.getDateText());
                        ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_third_time)).setText(displayDateFormat.format(date) + " " + getMLActivity().getResources().getString(R.string.contest_date_update));
                        ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_third_time)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_third_time)).setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_third_time)).setVisibility(View.GONE);
                    e.printStackTrace();
                }
                getRootContainer().findViewById(R.id.frame_contest_detail_third_more_text).setVisibility(View.VISIBLE);
                // Registered again on every switch to tab 0; setOnClickListener replaces the
                // earlier one. It opens the daily ranking list for the presenter's contest.
                getRootContainer().findViewById(R.id.frame_contest_detail_third_more_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ContestDetailPresenter detailPresenter = ((ContestDetailPresenter) presenter);
                        AnalyticsEvents.logEventWithParam("contest_detail_dailyranking", Long.toString(detailPresenter.contestUuid));
                        ContentStack.openContent(new ContestDailyRankingView(detailPresenter.contestUuid));
                    }
                });
            } else {
                // Only this empty branch removes the decoration; the empty branch of tab 1 leaves
                // it in place.
                thirdList.removeItemDecoration(scrollListener);

                getRootContainer().findViewById(R.id.text_contest_detail_third_no_item).setVisibility(View.VISIBLE);
                getRootContainer().findViewById(R.id.scroll_contest_detail_third).setVisibility(View.GONE);
                getRootContainer().findViewById(R.id.frame_contest_detail_third_more).setVisibility(View.GONE);
            }
        } else if (thirdTab == 1) {
            thirdTabHot.setSelected(false);
            thirdTabPopular.setSelected(true);
            getRootContainer().findViewById(R.id.text_contest_detail_third_explain).setVisibility(View.GONE);
            getRootContainer().findViewById(R.id.frame_contest_detail_third_more_text).setVisibility(View.GONE);

            if (((ContestDetailPresenter) presenter).suddenRankings.size() > 0) {
                // false selects the non-daily row form; otherwise this branch repeats tab 0's
                // steps, without the "more" text link.
                thirdAdapter = new ContestRankRowAdapter(false);
                thirdAdapter.rankRows = ((ContestDetailPresenter) presenter).suddenRankings;
                // notify the adapter that its data changed
                thirdAdapter.notifyDataSetChanged();
                thirdList.setAdapter(thirdAdapter);

                if (((ContestDetailPresenter) presenter).suddenRankings.size() > 1) {
                    // 트래킹
                    thirdList.removeItemDecoration(scrollListener);
                    thirdList.addItemDecoration(scrollListener);
                    // 새로 attach
                    if (snapPositionListener != null) {
                        thirdList.removeOnScrollListener(snapPositionListener);
                    }
                    snapPositionListener = new SnapPositionListener(snapHelper, 0, true, new SnapPositionListener.OnSnapPositionChangedListener() {
                        @Override
                        public void onSnapPositionChanged(int position) {
                        }
                    });
                    thirdList.addOnScrollListener(snapPositionListener);
                }
                getRootContainer().findViewById(R.id.frame_contest_detail_third_more).setVisibility(View.VISIBLE);
                getRootContainer().findViewById(R.id.text_contest_detail_third_no_item).setVisibility(View.GONE);
                getRootContainer().findViewById(R.id.scroll_contest_detail_third).setVisibility(View.VISIBLE);

                try {
                    if (thirdAdapter.getDateText() != null) {
                        Date date = serverDateFormat.parse(thirdAdapter.getDateText());
                        ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_third_time)).setText(displayDateFormat.format(date) + " " + getMLActivity().getResources().getString(R.string.contest_date_update));
                        ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_third_time)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_third_time)).setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_third_time)).setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                getRootContainer().findViewById(R.id.frame_contest_detail_third_more).setVisibility(View.GONE);
                getRootContainer().findViewById(R.id.text_contest_detail_third_no_item).setVisibility(View.VISIBLE);
                getRootContainer().findViewById(R.id.scroll_contest_detail_third).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tab 0 shows rankings through rankingAdapter, tab 1 shows donations through supporterAdapter.
     * Unlike the third list, the adapters are reused and only their dataList is replaced before
     * being set on rankList.
     */
    public void selectRankTab(int ranktab) {
        if (presenter == null) {
            return;
        }
        rankTab = ranktab;
        if (ranktab == 0) {
            rankTabContest.setSelected(true);
            rankTabSupporter.setSelected(false);
            if (((ContestDetailPresenter) presenter).rankings.size() > 0) {
                rankingAdapter.dataList = ((ContestDetailPresenter) presenter).rankings;
                rankList.setAdapter(rankingAdapter);
                getRootContainer().findViewById(R.id.text_contest_detail_rank_no_item).setVisibility(View.GONE);
                getRootContainer().findViewById(R.id.recycler_contest_detail_rank).setVisibility(View.VISIBLE);
                getRootContainer().findViewById(R.id.frame_contest_detail_rank_more).setVisibility(View.VISIBLE);
                try {
                    // The update time comes from the first entry only. A null dateTime throws a
                    // NullPointerException, which clears the label; a ParseException leaves the
                    // previous text.
                    Date date = serverDateFormat.parse(rankingAdapter.dataList.get(0).dateTime.toStringForDateTime());
                    ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_rank_time)).setText(displayDateFormat.format(date) + " " + getMLActivity().getResources().getString(R.string.contest_date_update));
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_rank_time)).setText("");
                    e.printStackTrace();
                }
            } else {
                ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_rank_no_item)).setText(getMLActivity().getResources().getString(R.string.contest_detail_ranking_empty));
                getRootContainer().findViewById(R.id.text_contest_detail_rank_no_item).setVisibility(View.VISIBLE);
                getRootContainer().findViewById(R.id.recycler_contest_detail_rank).setVisibility(View.GONE);
                getRootContainer().findViewById(R.id.frame_contest_detail_rank_more).setVisibility(View.GONE);
            }
        } else if (ranktab == 1) {
            rankTabContest.setSelected(false);
            rankTabSupporter.setSelected(true);
            if (((ContestDetailPresenter) presenter).donations.size() > 0) {
                supporterAdapter.dataList = ((ContestDetailPresenter) presenter).donations;
                rankList.setAdapter(supporterAdapter);
                getRootContainer().findViewById(R.id.text_contest_detail_rank_no_item).setVisibility(View.GONE);
                getRootContainer().findViewById(R.id.recycler_contest_detail_rank).setVisibility(View.VISIBLE);
                getRootContainer().findViewById(R.id.frame_contest_detail_rank_more).setVisibility(View.VISIBLE);

                try {
                    Date date = serverDateFormat.parse(supporterAdapter.dataList.get(0).dateTime.toStringForDateTime());
                    ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_rank_time)).setText(displayDateFormat.format(date) + " " + getMLActivity().getResources().getString(R.string.contest_date_update));
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_rank_time)).setText("");
                    e.printStackTrace();
                }
            } else {
                ((TextView) getRootContainer().findViewById(R.id.text_contest_detail_rank_no_item)).setText(getMLActivity().getResources().getString(R.string.contest_detail_supporter_empty));
                getRootContainer().findViewById(R.id.text_contest_detail_rank_no_item).setVisibility(View.VISIBLE);
                getRootContainer().findViewById(R.id.recycler_contest_detail_rank).setVisibility(View.GONE);
                getRootContainer().findViewById(R.id.frame_contest_detail_rank_more).setVisibility(View.GONE);
            }
        }
        // Set for any tab value. The click reads rankTab when it happens, so the ranking screen
        // opens on whichever tab is current then.
        getRootContainer().findViewById(R.id.frame_contest_detail_rank_more_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContestDetailPresenter detailPresenter = ((ContestDetailPresenter) presenter);
                AnalyticsEvents.logEventWithParam("contest_detail_recent", Long.toString(detailPresenter.contestUuid));
                ContentStack.openContent(new ContestRankingView(detailPresenter.contestUuid,rankTab));
            }
        });
    }

    /**
     * Entry after the checks (verification, benefit dialog): the entry popup.
     */
    public void startParticipation() {
        // The entry step run after the checks named in the javadoc above; it goes through the
        // static helper to the popup.
        showEntryPopupFor(this);
    }

    /**
     * Only forwards to the instance method on the given activity.
     */
    public static void showEntryPopupFor(ContestDetailActivity activity) {
        activity.showEntryPopup();
    }

    public final void showEntryPopup() {
        AnalyticsEvents.logEventWithParam("contest_detail_btn_enter", Long.toString(contestUuid));

        // Attached to the window's decor view, so the popup overlays the whole activity.
        ContestListDialog listDialog = new ContestListDialog(getRootContainer().getContext(), (ViewGroup) getMLActivity().getWindow().getDecorView());
        listDialog.addItem(LSA2.Contest.Apply31.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromContestEntry = true;
                AnalyticsEvents.logEventWithParam("contest_detail_btn_enter_sing", Long.toString(contestUuid));
                // Stored before the null checks below, so the contest reaches the intent even when
                // no search screen opens.
                getMLActivity().getIntent().putExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA, ((ContestDetailPresenter) presenter).contest);
                ContestDetailPresenter detailPresenter = ((ContestDetailPresenter) presenter);
                JMM_Contest_Get_Total contestTotal = detailPresenter.reply;
                // Without both the server reply and the contest nothing opens, but the popup is
                // still dismissed below.
                if (contestTotal != null) {
                    SNContest contest = detailPresenter.contest;
                    if (contest != null) {
                        boolean songExists = contestTotal.Reply_IsContest_Song_Exist;
                        long callContestUuid = contestTotal.Call_ContestUUID;
                        String contestName = contest.mContestName;
                        ContestDetailActivity contestActivity = (ContestDetailActivity) detailPresenter.view;
                        AnalyticsEvents.logScreenView("contest_apply_step1a-1_select_song");
                        // When the reply says the contest has songs, the song-title results open
                        // with the call's contest UUID stored in lastSearchTime and the contest
                        // name. Otherwise general search opens with aContestUUID set to that UUID.
                        if (songExists) {
                            SearchDataHolder searchData = new SearchDataHolder(contestActivity);
                            searchData.lastSearchTime = callContestUuid;
                            ContentStack.openContent(new SearchResultSongTitleList(searchData, contestName));
                        } else {
                            Search_main_v searchMain = new Search_main_v();
                            searchMain.aContestUUID = callContestUuid;
                            ContentStack.openContent(searchMain);
                        }
                    }
                }
                // Reads enterPopup at click time; it is assigned at the end of showEntryPopup,
                // before the user can click.
                if (enterPopup != null) {
                    enterPopup.dismiss();
                }
            }
        }, true);
        listDialog.addItem(LSA2.Contest.Apply25.get(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromContestEntry = true;
                AnalyticsEvents.logEventWithParam("contest_detail_btn_enter_recorded", Long.toString(contestUuid));
                // Switches to tab 4 and opens the user's recordings tied to this contest instead
                // of pushing onto the current stack.
                ContentStack.selectTabWithContent(4, new MyRecordMain(true, contestUuid));
                if (enterPopup != null) {
                    enterPopup.dismiss();
                }
            }
        }, false);
        // Handed this activity so it can act on the popup's dismissal.
        listDialog.dismissListener = new ListDialogDismissListener(this);
        // Only logs the cancel. Whether a backdrop tap also closes the popup is up to
        // ContestListDialog.
        View.OnClickListener backDropClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.logEventWithParam("contest_detail_btn_enter_cancel", Long.toString(contestUuid));
            }
        };
        listDialog.backdrop.setOnClickListener(backDropClickListener);

        // Only INVISIBLE is corrected; a backdrop that is GONE stays GONE.
        if (listDialog.backdrop.getVisibility() == View.INVISIBLE) {
            listDialog.backdrop.setVisibility(View.VISIBLE);
        }
        // Assigned last; from here on a back press dismisses this popup before anything else.
        enterPopup = listDialog;
    }

    /**
     * Told when the entry popup goes away, so the activity drops its reference to it.
     */
    public static class ListDialogDismissListener implements ContestListDialog.DismissListener {
        /**
         * The screen whose entry popup this listener was attached to.
         */
        public final ContestDetailActivity activity;

        public ListDialogDismissListener(ContestDetailActivity activity) {
            this.activity = activity;
        }
    }
}
