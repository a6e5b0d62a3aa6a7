/*
 * Loads one contest's full detail from the server with a single JMM_Contest_Get_Total request and
 * fills the contest detail screen from the reply: title, dates, description, fee, colors, ranking
 * tabs, recent and recommended postings, prize change, banners, guide text and background. The
 * view is held as a LoadingStarter but is cast to ContestDetailActivity wherever the screen is
 * touched, so it must be that activity. loadDetail has to finish with a successful reply before
 * any set* method runs, because each one reads the stored reply. The two nested listeners form the
 * apply flow: a participation check, then a verification request, then a benefit dialog, the start
 * of participation, or identity verification, using the benefit message that loadDetail stored.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import android.graphics.Color;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2.Common;
import com.sm1.EverySing.Common.view.MainTabImageBannerAdapter;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.AndroidApp;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.message.JMM_Contest_Get_Total;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNBannerList;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestRecommendPosting;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNUserDonation;

import app.util.text.StringUtils;
import app.util.text.ViewOutlines;
import app.contest.callback.ContestDetailPresenterCallback;
import app.contest.callback.LoadingStarter;
import app.contest.model.ContestRankEntry;
import app.contest.ui.ContestBackgroundLoadListener;
import app.contest.ui.ContestDetailApplyListener;
import app.contest.ui.ContestDetailTab0ClickListener;
import app.contest.ui.ContestDetailTab1ClickListener;
import app.contest.ui.ContestDetailSelectZeroListener;
import app.contest.ui.ContestDetailTabClickListener;
import app.contest.ui.ContestRecentClickListener;
import app.contest.ui.VoiceTypePostingAdapter;
import app.contest.ui.RecentPostingAdapter;
import app.contest.ui.RecentPostingAdapter.PostingGroup;
import app.contest.ui.ContestRankRowAdapter;
import app.contest.ui.ContestRankRowAdapter.RankRow;
import app.core.ContentStack;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.sm1.EverySing.Common.LSA;
import com.cyrerio.everysing.server.message.JMM_Contest_Participation_Available;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Get;
import com.sm1.EverySing.GNB05_My.IdentityVerification;
import com.sm1.EverySing.GNB06_Contest.view.ContestBenefitDialog;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import app.contest.ui.ContestDetailClickListener;
import app.contest.ui.ContestDetailResultListener;
public class ContestDetailPresenter implements ContestDetailPresenterCallback {

    /**
     * Receives startLoading when a request begins. Setting it to null makes a pending reply be
     * ignored.
     */
    public LoadingStarter view = null;

    /**
     * Sent as Call_ContestUUID in the detail request and passed to every recent-posting group.
     */
    public long contestUuid;
    /**
     * Set to the reply's contest on success and cleared to null on a failed reply.
     */
    public SNContest contest = null;
    /**
     * The last successful detail reply. Every set* method dereferences it, so they may only run
     * after loadDetail has stored one.
     */
    public JMM_Contest_Get_Total reply = null;
    /**
     * At most five entries from the total posting ranking, rebuilt by setTodayRankingView on each
     * reply.
     */
    public List<ContestRankEntry> rankings = new ArrayList<>();
    /**
     * At most five donor entries, ranked by their position in the reply's donation list.
     */
    public List<ContestRankEntry> donations = new ArrayList<>();
    /**
     * Rows of daily-ranking postings. This stays empty when the reply has fewer than three.
     */
    public List<ContestRankRowAdapter.RankRow> dailyRankings = new ArrayList<>();
    /**
     * Rows of sudden-rank postings. Like the daily rows, this stays empty below three entries.
     */
    public List<ContestRankRowAdapter.RankRow> suddenRankings = new ArrayList<>();
    /**
     * When this is null or empty, VerificationListener skips the benefit dialog and starts
     * participation directly.
     */
    public String benefitPopupMessage;

    /**
     * Formats the contest start and end dates as a four-digit year, two-digit month and two-digit
     * day, joined by dots.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * Only stores its arguments. No request is made until loadDetail is called.
     */
    public ContestDetailPresenter(LoadingStarter view, long contestUuid) {
        this.view = view;
        this.contestUuid = contestUuid;
    }

    /**
     * Shows the loading state and sends the detail request. All screen updates happen later, in
     * the result listener.
     */
    public void loadDetail() {
        this.view.startLoading();
        JMM_Contest_Get_Total jmm = new JMM_Contest_Get_Total();
        jmm.Call_ContestUUID = this.contestUuid;

        // The listener runs when the reply arrives. Any success or failure handling happens there,
        // not in loadDetail.
        Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_Contest_Get_Total reply = (JMM_Contest_Get_Total) jmm;

                // A presenter whose view has been cleared drops the reply without touching any
                // views.
                if (ContestDetailPresenter.this.view == null) {
                    return;
                }

                // Result code 0 is the only success case. Any other code is shown in a toast,
                // clears contest and leaves the screen.
                if (reply.Reply_ZZ_ResultCode == 0) {
                    ContestDetailPresenter.this.reply = reply;
                    ContestDetailPresenter.this.contest = reply.Reply_Contest;
                    // The contest is stored in the hosting activity's intent only when the view is
                    // an MLContent, so the extra holds the latest loaded contest.
                    if (ContestDetailPresenter.this.view instanceof MLContent) {
                        ((MLContent)ContestDetailPresenter.this.view).getMLActivity().getIntent().putExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA, ContestDetailPresenter.this.contest);
                    }

                    // Server names can contain a literal backslash followed by n. Each such pair
                    // becomes a real line break, so a name typed as two words with that pair
                    // between them shows on two lines.
                    String title = reply.Reply_Contest.mContestName.replace("\\n", "\n");
                    String nameColor = reply.Reply_Contest.mNameColor;
                    String startDate = dateFormat.format(reply.Reply_Contest.mDateTime_Start.getDate());
                    String endDate = dateFormat.format(reply.Reply_Contest.mDateTime_End.getDate());
                    String periodColor = reply.Reply_Contest.mPeriodColor;
                    String description = reply.Reply_Contest.mContestDescription;
                    String descriptionColor = reply.Reply_Contest.mDescriptionColor;
                    long currentAmount = reply.Reply_Contest.mCurrent_Amount;
                    String prizeColor = reply.Reply_Contest.mPrizeColor;
                    int entranceFee = reply.Reply_Contest.mEntranceFee;

                    // This cast throws if the view is not a ContestDetailActivity.
                    ContestDetailActivity activity = (ContestDetailActivity) ContestDetailPresenter.this.view;
                    // The header widgets are filled only while the activity has a presenter. The
                    // set* calls below still run either way, and only some of them repeat this
                    // check.
                    if (activity.presenter != null) {
                        // The title bar is looked up and wired only once. Later reloads reuse it.
                        // All four buttons share titleBarClickListener, and chat, store and search
                        // are then hidden.
                        if (activity.titleBar == null) {
                            activity.titleBar = (ConstraintLayout) activity.getRootContainer().findViewById(R.id.titlebar_contest_detail);
                            activity.titleBar.findViewById(R.id.btn_contest_titlebar_prev).setOnClickListener(activity.titleBarClickListener);
                            activity.titleBar.findViewById(R.id.btn_contest_titlebar_search).setOnClickListener(activity.titleBarClickListener);
                            activity.titleBar.findViewById(R.id.btn_contest_titlebar_chat).setOnClickListener(activity.titleBarClickListener);
                            activity.titleBar.findViewById(R.id.btn_contest_titlebar_store).setOnClickListener(activity.titleBarClickListener);
                            activity.titleBar.findViewById(R.id.btn_contest_titlebar_chat).setVisibility(View.GONE);
                            activity.titleBar.findViewById(R.id.btn_contest_titlebar_store).setVisibility(View.GONE);
                            activity.titleBar.findViewById(R.id.btn_contest_titlebar_search).setVisibility(View.GONE);
                        }
                        ((TextView) activity.getRootContainer().findViewById(R.id.text_context_detail_reward_unit)).setText("\u20a9");
                        ((TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_rank_tab_contest)).setText(LSA2.Contest.Detail2.get());
                        ((TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_rank_tab_supporter)).setText(LSA2.Contest.Detail3.get());

                        TextView titleView = (TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_title);
                        titleView.setText(title);

                        TextView startDateView = (TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_start_date);
                        TextView splitDateView = (TextView) activity.getRootContainer().findViewById(R.id.text_split_date);
                        TextView endDateView = (TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_end_date);
                        startDateView.setText(startDate);
                        endDateView.setText(endDate);
                        // The start date, separator and end date are dimmed to the same 0.75
                        // alpha.
                        startDateView.setAlpha(0.75F);
                        splitDateView.setAlpha(0.75F);
                        endDateView.setAlpha(0.75F);

                        TextView descriptionView = (TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_description);
                        // The description is server HTML, so its markup is rendered rather than
                        // shown as text.
                        descriptionView.setText(Html.fromHtml(description));
                        descriptionView.setAlpha(0.75F);

                        TextView feeView = (TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_fee);
                        // The localized fee text has a %d placeholder. It is switched to %s so the
                        // already grouped string can be inserted; for example, a fee of 15000 is
                        // formatted as "15,000" where the default locale groups with commas.
                        String feeFormat = LSA2.Contest.Donate14_1.get().replace("%d", "%s");
                        feeView.setText(String.format(feeFormat, new DecimalFormat("###,###").format(entranceFee)));
                        // Only the amount is stored on the activity here; this method writes no
                        // reward text.
                        activity.reward = currentAmount;

                        // A null or empty color string leaves the default color. The equals("")
                        // and isEmpty() tests check the same case.
                        if (nameColor != null && !nameColor.equals("") && !nameColor.isEmpty()) {
                            try {
                                // Color.parseColor throws on an unrecognised string. The catch
                                // keeps the layout's color.
                                titleView.setTextColor(Color.parseColor(nameColor));
                            } catch (Exception e) {
                                // fillInStackTrace only records the trace, so a bad color fails
                                // silently.
                                e.fillInStackTrace();
                            }
                        }
                        // One period color is applied to all three date views. All three parse the
                        // same string, so they either all change or none do.
                        if (periodColor != null && !periodColor.equals("") && !periodColor.isEmpty()) {
                            try {
                                startDateView.setTextColor(Color.parseColor(periodColor));
                                splitDateView.setTextColor(Color.parseColor(periodColor));
                                endDateView.setTextColor(Color.parseColor(periodColor));
                            } catch (Exception e) {
                                e.fillInStackTrace();
                            }
                        }
                        if (descriptionColor != null && !descriptionColor.equals("") && !descriptionColor.isEmpty()) {
                            try {
                                descriptionView.setTextColor(Color.parseColor(descriptionColor));
                            } catch (Exception e) {
                                e.fillInStackTrace();
                            }
                        }
                        // The prize color tints both the reward amount and its currency unit.
                        if (prizeColor != null && !prizeColor.equals("") && !prizeColor.isEmpty()) {
                            Log.i("xxxx", "rewardColor: " + prizeColor);
                            try {
                                activity.rewardText.setTextColor(Color.parseColor(prizeColor));
                                ((TextView) activity.getRootContainer().findViewById(R.id.text_context_detail_reward_unit)).setTextColor(Color.parseColor(prizeColor));
                            } catch (Exception e) {
                                e.fillInStackTrace();
                            }
                        }
                        ((TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_reward_time)).setText("");
                        ((TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_reward_change_amount)).setText(String.valueOf(0L));
                        ((TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_join)).setText(LSA2.Contest.Detail1.get());
                        // A new listener is attached on every successful reply, replacing the one
                        // set by the previous load.
                        activity.getRootContainer().findViewById(R.id.button_contest_detail_join).setOnClickListener(new ContestDetailApplyListener(activity));
                        // Both ranking tabs and the two hot/popular tabs receive listeners bound
                        // to the same activity.
                        activity.rankTabContest.setOnClickListener(new ContestDetailTab0ClickListener(activity));
                        activity.rankTabSupporter.setOnClickListener(new ContestDetailTab1ClickListener(activity));
                        activity.thirdTabHot.setOnClickListener(new ContestDetailSelectZeroListener(activity));
                        activity.thirdTabPopular.setOnClickListener(new ContestDetailTabClickListener(activity));
                        activity.getRootContainer().findViewById(R.id.btn_contest_detail_new_posting).setOnClickListener(new ContestRecentClickListener(activity));
                    }

                    // These calls rely on reply and contest having just been set above. Among
                    // them, setTodayRankingView, setHotAndPopularRankingView and
                    // setPrizeChangeView do not check activity.presenter.
                    ContestDetailPresenter.this.setTodayRankingView();
                    ContestDetailPresenter.this.setRecentlyPostingView();
                    ContestDetailPresenter.this.setHotAndPopularRankingView();
                    ContestDetailPresenter.this.setRecommendPostingView();
                    ContestDetailPresenter.this.setPrizeChangeView();
                    ContestDetailPresenter.this.setBannerView();
                    ContestDetailPresenter.this.setDetailInfoView();

                    // This is the same view object. onRefreshComplete ends any pull-to-refresh
                    // gesture that triggered the reload, and stopLoading ends the state begun by
                    // startLoading.
                    ContestDetailActivity refreshedActivity = (ContestDetailActivity) ContestDetailPresenter.this.view;
                    ((PullToRefreshScrollView) refreshedActivity.getRootContainer().findViewById(R.id.pull_refresh_scrollview)).onRefreshComplete();
                    refreshedActivity.stopLoading();

                    // The benefit message is stored here and read later by
                    // ContestDetailPresenter.VerificationListener when the user applies. Until a successful reply it
                    // stays null.
                    ContestDetailPresenter.this.setBackground();
                    ContestDetailPresenter.this.benefitPopupMessage = ContestDetailPresenter.this.reply.Reply_Benefit_Popup_Message;
                } else {
                    // The numeric result code is appended straight after the network-error text.
                    JMProject_AndroidApp.toast(Common.Network_Connection1.get() + reply.Reply_ZZ_ResultCode);
                    ContestDetailPresenter.this.contest = null;
                    // Popping the content closes this screen after a failed load.
                    ContentStack.popContent();
                }
            }
        }).start();
    }

    /**
     * Rebuilds both top-five lists from fresh lists on each call, so entries from a previous reply
     * never remain. Selecting rank tab 0 then shows the contest ranking. For example, eight ranked
     * postings and two donations give five and two entries.
     */
    void setTodayRankingView() {
        this.rankings = new ArrayList<ContestRankEntry>();
        this.donations = new ArrayList<ContestRankEntry>();

        // The loop stops at the smaller of the list size and five.
        for (int i = 0; i < this.reply.Reply_TotalRankingUserPosting_List.size() && i < 5; i++) {
            SNContestUserPostingRank posting = this.reply.Reply_TotalRankingUserPosting_List.get(i);
            this.rankings.add(new ContestRankEntry(posting));
        }

        for (int i = 0; i < this.reply.Reply_ContestDonation_List.size() && i < 5; i++) {
            SNUserDonation donation = this.reply.Reply_ContestDonation_List.get(i);
            // A donor's rank is its list position plus one, so the first donation becomes rank 1.
            this.donations.add(new ContestRankEntry(this.contest.mContestUUID.mUUID, i + 1, donation.mUser, donation.mRankVariation, donation.mDateTime_Total, donation.mIsNewRank));
        }

        ((ContestDetailActivity) this.view).selectRankTab(0);
    }

    /**
     * Splits the recent postings into fixed-size groups, hands them to the activity's existing
     * adapter, and hides the section when there are none.
     */
    void setRecentlyPostingView() {

        Log.i("xxxx", "setRecentlyPostingView() Reply_RecentUserPosting_List.size(): " + this.reply.Reply_RecentUserPosting_List.size());

        ArrayList<RecentPostingAdapter.PostingGroup> groups = new ArrayList<>();

        // postings are split into groups of at most mMaxCount items each
        for (int i = 0; i < this.reply.Reply_RecentUserPosting_List.size(); i += PostingGroup.mMaxCount) {
            // end clamps the last group. With an mMaxCount of 4, ten postings give groups of 4, 4
            // and 2. mMaxCount must be positive or i never advances.
            int end = Math.min(i + PostingGroup.mMaxCount, this.reply.Reply_RecentUserPosting_List.size());
            groups.add(new PostingGroup(
                    this.reply.Reply_RecentUserPosting_List.subList(i, end)
                    , this.contestUuid
                    , this.reply.Reply_Contest.mIsIng
            ));
        }

        // The contest must carry a recent-posting default image object, because its URL is read
        // without a null check. The URL is set on the adapter as its thumbnailPrefix.
        String defaultImageUrl = this.reply.Reply_Contest.mS3Key_Contest_Recent_Posting_Default_Image.mCloudFrontUrl;
        ContestDetailActivity activity = (ContestDetailActivity) this.view;
        if (activity.presenter != null) {
            // An empty list hides the whole second frame. Otherwise the adapter's items are
            // replaced and a full refresh is signalled.
            if (groups.size() <= 0) {
                ViewOutlines.setViewVisibility(activity, R.id.frame_contest_detail_second, View.GONE);
            } else {
                ViewOutlines.setViewVisibility(activity, R.id.frame_contest_detail_second, View.VISIBLE);
                RecentPostingAdapter adapter = activity.recentPostingAdapter;
                adapter.thumbnailPrefix = defaultImageUrl;
                adapter.items = groups;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds rows for the daily and sudden rankings only when each list has at least three
     * entries, then selects third tab 0 so the activity shows the new rows.
     */
    void setHotAndPopularRankingView() {
        this.dailyRankings = new ArrayList<>();
        this.suddenRankings = new ArrayList<>();

        if (this.reply.Reply_DailyRankingUserPosting_List.size() >= 3) {

            // Rows are cut the same way as recent-posting groups, so the last row may hold fewer
            // than RankRow.mMaxCount postings.
            for (int i = 0; i < this.reply.Reply_DailyRankingUserPosting_List.size(); i += RankRow.mMaxCount) {
                int end = Math.min(i + RankRow.mMaxCount, this.reply.Reply_DailyRankingUserPosting_List.size());
                RankRow rankRow = new RankRow(this.reply.Reply_DailyRankingUserPosting_List.subList(i, end));
                this.dailyRankings.add(rankRow);
            }
        }

        if (this.reply.Reply_Sudden_Rank_List.size() >= 3) {

            for (int i = 0; i < this.reply.Reply_Sudden_Rank_List.size(); i += RankRow.mMaxCount) {
                int end = Math.min(i + RankRow.mMaxCount, this.reply.Reply_Sudden_Rank_List.size());
                RankRow rankRow = new RankRow(this.reply.Reply_Sudden_Rank_List.subList(i, end));
                this.suddenRankings.add(rankRow);
            }
        }

        ((ContestDetailActivity) this.view).selectThirdTab(0);
    }

    /**
     * Rebuilds one titled block per recommendation category inside voiceArea, or hides the fourth
     * frame when there are none.
     */
    void setRecommendPostingView() {

        Log.i("xxxx", "setRecommendPostingView() Reply_ContestRecommendPosting_List.size(): " + this.reply.Reply_ContestRecommendPosting_List.size());

        // This block only logs each category's posting count. It runs when the list is not empty
        // and holds at least twice the first category's mViewLine entries.
        if (this.reply.Reply_ContestRecommendPosting_List.size() > 0 && this.reply.Reply_ContestRecommendPosting_List.size() >= (this.reply.Reply_ContestRecommendPosting_List.get(0).mViewLine * 2)) {

            for (int i = 0; i < this.reply.Reply_ContestRecommendPosting_List.size(); i++) {
                Log.i("xxxx", "setRecommendPostingView() mUserPostings.size(): " + this.reply.Reply_ContestRecommendPosting_List.get(i).mUserPostings.size());
            }
        }

        JMVector<SNContestRecommendPosting> postings = this.reply.Reply_ContestRecommendPosting_List;
        ContestDetailActivity activity = (ContestDetailActivity) this.view;
        if (activity.presenter != null) {
            // Old category views are removed first, so a reload does not stack duplicates.
            activity.voiceArea.removeAllViews();
            if (postings.size() <= 0) {
                ViewOutlines.setViewVisibility(activity, R.id.frame_contest_detail_fourth, View.GONE);
            } else {
                ViewOutlines.setViewVisibility(activity, R.id.frame_contest_detail_fourth, View.VISIBLE);
                for (int i = 0; i < postings.size(); i++) {
                    View itemView = activity.getMLActivity().getLayoutInflater().inflate(R.layout.layout_contest_detail_voice_type, null);
                    // -1 and -2 are the Android values of MATCH_PARENT and WRAP_CONTENT.
                    StringUtils.addViewWithLinear(-1, -2, activity.voiceArea, itemView);
                    SNContestRecommendPosting posting = postings.get(i);
                    ((TextView) itemView.findViewById(R.id.text_contest_detail_voice_type)).setText(posting.mRecommendPostingName);
                    RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_contest_detail_voice_type);
                    // The adapter's flag is true only for categories whose mViewLine is 2. Its
                    // postings are assigned after it is attached, then a full refresh is
                    // signalled.
                    VoiceTypePostingAdapter adapter = new VoiceTypePostingAdapter(posting.mViewLine == 2, activity.contestUuid);
                    recyclerView.setAdapter(adapter);
                    adapter.postings = posting.mUserPostings;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Always shows the up icon in salmon together with the absolute variation, so a variation of
     * -3000 displays the same as 3000. The update time is the server date text parsed with
     * serverDateFormat and reformatted with displayDateFormat.
     */
    void setPrizeChangeView() {
        long prizeVariation = this.reply.Reply_Prize_Variation;
        JMDate variationDate = this.reply.Reply_DateTime_Prize_Variation;
        ContestDetailActivity activity = (ContestDetailActivity) this.view;
        ((ImageView) activity.getRootContainer().findViewById(R.id.img_contest_detail_reward_change)).setImageResource(R.drawable.up);
        ((TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_reward_change_amount)).setTextColor(Tool_App.getColor(activity.getMLActivity(), R.color.salmon));
        ((TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_reward_change_amount)).setText(Tool_App.formatAmount(Math.abs(prizeVariation)));
        try {
            // If parsing fails, the reward-time text keeps the empty string set in loadDetail.
            Date date = activity.serverDateFormat.parse(variationDate.toStringForDateTime());
            ((TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_reward_time)).setText(activity.displayDateFormat.format(date) + " " + activity.getMLActivity().getResources().getString(R.string.contest_date_update));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the banner pager only when the reply has at least one banner. Each call inflates a new
     * banner view and replaces the contents of bannerContainer with it.
     */
    void setBannerView() {
        SNBannerList banners = this.reply.Reply_ContestDetailBanners;
        ContestDetailActivity activity = (ContestDetailActivity) this.view;
        if (activity.presenter != null && banners != null && banners.mBannerList.size() > 0) {
            // Inflating against bannerFrame without attaching gives the banner view layout params
            // of the frame's type, and addView then attaches it.
            View bannerView = ((LayoutInflater) AndroidApp.appContext.getSystemService("layout_inflater")).inflate(R.layout.main_tab_image_banner_without_indicator, activity.bannerFrame, false);
            ViewPager pager = (ViewPager) bannerView.findViewById(R.id.vp_main_tab_image_banner);
            activity.bannerFrame.removeAllViews();
            activity.bannerFrame.addView(bannerView);
            if (banners.mBannerWidth > 0 && banners.mBannerHeight > 0) {
                // the banner fills the screen width minus 28dp and keeps its aspect ratio
                DisplayMetrics displayMetrics = activity.getMLActivity().getResources().getDisplayMetrics();
                // For example, a 1080px display at density 3.0 gives 1080 - 84 = 996. A 720x360
                // banner then becomes 360 * 996 / 720 = 498 pixels high. Integer division
                // truncates any fraction.
                int width = Tool_App.getActivityDisplayWidth(activity.getMLActivity()) - Math.round(displayMetrics.density * 28.0F);
                int height = banners.mBannerHeight * width / banners.mBannerWidth;
                // The cast requires the pager's parent in that layout to be a ConstraintLayout.
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) pager.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                pager.setLayoutParams(layoutParams);
            }
            if (banners.mBannerList.size() > 0) {
                // A new adapter is created for each reply so the pager shows the current list.
                activity.bannerAdapter = new MainTabImageBannerAdapter(activity.getMLActivity(), banners.mBannerList, 4.8F);
                pager.setAdapter(activity.bannerAdapter);
                pager.setVisibility(View.VISIBLE);
            } else {
                pager.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Renders the contest guide title and body from server HTML, only while the activity has a
     * presenter.
     */
    void setDetailInfoView() {
        String guideTitle = this.reply.Reply_Contest_Guide_Title;
        String guideDescription = this.reply.Reply_Contest_Guide_Description;
        ContestDetailActivity activity = (ContestDetailActivity) this.view;
        if (activity.presenter != null) {
            ((TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_info_title)).setText(Html.fromHtml(guideTitle));
            ((TextView) activity.getRootContainer().findViewById(R.id.text_contest_detail_info_body)).setText(Html.fromHtml(guideDescription));
        }
    }

    /**
     * Applies the server background color first, then loads the background image through Glide.
     * ContestBackgroundLoadListener receives the load result.
     */
    void setBackground() {
        SNContest replyContest = this.reply.Reply_Contest;
        // The contest must carry a background image object, because its URL is read without a null
        // check. A null URL only skips the image load.
        String backgroundUrl = replyContest.mS3Key_Contest_Background_Image.mCloudFrontUrl;
        String backgroundColor = replyContest.mBackgroundColor;
        ContestDetailActivity activity = (ContestDetailActivity) this.view;
        if (activity.presenter != null) {
            if (backgroundColor != null && !backgroundColor.equals("") && !backgroundColor.isEmpty()) {
                try {
                    activity.getRootContainer().findViewById(R.id.frame_contest_detail).setBackgroundColor(Color.parseColor(backgroundColor));
                } catch (Exception e) {
                    // an unparsable color keeps the default background
                }
            }
            // With no URL, only the color, if any, is applied.
            if (backgroundUrl != null) {
                Manager_Glide.getInstance().loadUrlWithCallback((ImageView) activity.getRootContainer().findViewById(R.id.image_contest_detail_background), backgroundUrl, new ContestBackgroundLoadListener(activity));
            }
        }
    }

    /**
     * Handles the participation-availability reply. A contest that is not running shows Apply20. A
     * running contest first needs the network, then requests the user's verification state, which
     * ContestDetailPresenter.VerificationListener handles. A failed reply shows the server's message.
     */
    public static class ParticipationAvailableListener implements OnJMMResultListener {
        /**
         * The presenter whose view is cast to the activity when the reply arrives.
         */
        public final ContestDetailPresenter presenter;
        public ParticipationAvailableListener(ContestDetailPresenter presenter) {
            this.presenter = presenter;
        }
        @Override
        public void onResult(JMM jmm) {
            JMM_Contest_Participation_Available reply = (JMM_Contest_Participation_Available) jmm;

            // Only a successful reply continues to the running and network checks. Otherwise the
            // server's message is toasted.
            if (reply.isSuccess()) {
                ContestDetailActivity activity = (ContestDetailActivity) this.presenter.view;
                if (!reply.Reply_IsContestIng) {
                    JMProject_AndroidApp.toast(LSA2.Contest.Apply20.get());
                } else {
                    // The verification listener gets the activity's current presenter, which is
                    // not necessarily the one held here.
                    ContestDetailPresenter activityPresenter = (ContestDetailPresenter) activity.presenter;
                    // The network is checked before the second request is sent. Without it, the
                    // user only sees a toast.
                    if (!JMProject_AndroidApp.isNetworkAvailable()) {
                        JMProject_AndroidApp.toast(LSA.Error.NetworkIsNotAvailable.get());
                    } else {
                        Tool_App.createJMMSender(new JMM_User_Verification_Get()).setResultListener(new ContestDetailPresenter.VerificationListener(activityPresenter)).start();
                    }
                }
            } else {
                JMProject_AndroidApp.toast(reply.Reply_ZZ_ResultMessage);
            }
        }
    }

    /**
     * Handles the user verification reply. A verified user sees the benefit dialog when the
     * preference allows it and a benefit message exists, and otherwise starts participation at
     * once. An unverified user is sent to identity verification, and a failed reply toasts the
     * server's message.
     */
    public static class VerificationListener implements OnJMMResultListener {
        public final ContestDetailPresenter presenter;
        public VerificationListener(ContestDetailPresenter presenter) {
            this.presenter = presenter;
        }
        @Override
        public void onResult(JMM jmm) {
            JMM_User_Verification_Get reply = (JMM_User_Verification_Get) jmm;

            if (reply.isSuccess()) {
                LoadingStarter view = this.presenter.view;
                boolean verified = reply.Reply_IsUserVerified;
                ContestDetailActivity activity = (ContestDetailActivity) view;
                if (verified) {
                    // Participation starts at once when the preference is off or no message was
                    // stored. Otherwise ContestDetailClickListener handles the dialog's result.
                    if (Manager_Pref.CZZ_Show_Contest_Benefit_Dialog.get()) {
                        String message = ((ContestDetailPresenter) activity.presenter).benefitPopupMessage;
                        if (message != null && !message.isEmpty()) {
                            new ContestBenefitDialog(activity.getMLContent(), message, new ContestDetailClickListener(activity)).show();
                        } else {
                            activity.startParticipation();
                        }
                    } else {
                        activity.startParticipation();
                    }
                } else {
                    // unverified users go through identity verification first
                    activity.getMLActivity().startActivityForResult(new IdentityVerification(), 1);
                    // The verification screen is started with request code 1, and
                    // ContestDetailResultListener receives its result on the activity.
                    activity.getMLActivity().addOnActivityResultListener(new ContestDetailResultListener(activity));
                }
            } else {
                JMProject_AndroidApp.toast(reply.Reply_ZZ_ResultMessage);
            }
        }
    }
}
