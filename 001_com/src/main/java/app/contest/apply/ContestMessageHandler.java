/*
 * Updates the contest main screen when its data holder reports a finished load, telling the two
 * load kinds apart by the message text. The finished-contest-list message fills the ongoing and
 * finished lists, the guide title and body, and the banner. The total-reward message shows or
 * hides the cumulative reward counter and animates it. Both kinds end with onDataLoaded on the
 * view even when the model is null, and any other text is ignored. Each UI step checks the view's
 * presenter first and does nothing while it is null.
 */
package app.contest.apply;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.banner.BannerDynamicSize;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Contest_Total_Get_List;
import com.cyrerio.everysing.server.structure.SNBannerList;
import com.cyrerio.everysing.server.structure.SNContest;

import app.contest.callback.ContestMainScreen;
import app.contest.model.ContestDataHolder;
import app.contest.ui.ContestListAdapter;
import app.contest.ui.ContestMainView;
import app.contest.ui.CumulativeRewardAnimatorListener;
import app.network.callback.StringListener;

import java.math.BigInteger;
import java.util.ArrayList;

public class ContestMessageHandler implements StringListener {
    public final ContestListHolder holder;

    public ContestMessageHandler(ContestListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onText(String text) {
        LayoutInflater inflater;
        BannerDynamicSize bannerSized;

        // The text is compared by value against the holder's constants, so only those two exact
        // messages act.
        if(text.equals(ContestDataHolder.MESSAGE_FINISHED_CONTEST_LIST)) {
            if(this.holder.model != null) {
                ContestMainScreen view = this.holder.view;
                // Each SNContest becomes one adapter item, in the model's order.
                ArrayList<ContestListAdapter.ContestItem> contestItems = new ArrayList<ContestListAdapter.ContestItem>();
                for(SNContest contest : this.holder.model.contests) {
                    contestItems.add(new ContestListAdapter.ContestItem(
                            contest
                    ));
                }

                ArrayList<ContestListAdapter.ContestItem> finishedItems = new ArrayList<ContestListAdapter.ContestItem>();
                for(SNContest mFinishedContest : this.holder.model.finishedContests) {
                    finishedItems.add(new ContestListAdapter.ContestItem(
                            mFinishedContest
                    ));
                }

                ContestMainView contestMainView = (ContestMainView)view;
                if(contestMainView.presenter != null) {
                    // There are three layouts. No contests at all shows the empty state. Only
                    // finished contests hides the ongoing list, its heading and the reward frame,
                    // and shows the ongoing-empty frame. Any ongoing contest fills both lists, the
                    // finished one possibly with zero items.
                    if(contestItems.size() == 0) {
                        if(finishedItems.size() == 0) {
                            contestMainView.showEmptyState(true);
                        } else {
                            contestMainView.showEmptyState(false);
                            contestMainView.refreshScrollView.findViewById(R.id.frame_contest_ing_empty).setVisibility(View.VISIBLE);
                            // A later total-reward message with a positive value sets this frame
                            // visible again, so the order in which the two messages arrive decides
                            // what stays shown.
                            contestMainView.refreshScrollView.findViewById(R.id.frame_cumulative_reward).setVisibility(View.GONE);
                            contestMainView.refreshScrollView.findViewById(R.id.text_contest_ing).setVisibility(View.GONE);
                            contestMainView.ingRecycler.setVisibility(View.GONE);
                            contestMainView.finishedAdapter.items = finishedItems;
                            contestMainView.finishedAdapter.notifyDataSetChanged();
                        }
                    } else {
                        contestMainView.showEmptyState(false);
                        contestMainView.ingAdapter.items = contestItems;
                        contestMainView.ingAdapter.notifyDataSetChanged();
                        contestMainView.finishedAdapter.items = finishedItems;
                        contestMainView.finishedAdapter.notifyDataSetChanged();
                    }
                }


                view = this.holder.view;
                JMM_Contest_Total_Get_List contestTotalRequest = this.holder.model.contestTotalRequest;
                String guideTitle;
                // Without the total-list reply, the guide title and body fall back to fixed
                // placeholder texts.
                if(contestTotalRequest != null) {
                    guideTitle = contestTotalRequest.Reply_Contest_Guide_Title;
                } else {
                    guideTitle = "Contest Information & Warning Title";
                }

                JMM_Contest_Total_Get_List info = this.holder.model.contestTotalRequest;
                String guideBody;
                if(info != null) {
                    guideBody = info.Reply_Contest_Guide_Description;
                } else {
                    guideBody = "Contest Information & Warning Body";
                }

                contestMainView = (ContestMainView)view;
                if(contestMainView.presenter != null) {
                    ((TextView)contestMainView.refreshScrollView.findViewById(R.id.text_contest_main_info_title)).setText(guideTitle);
                    ((TextView)contestMainView.refreshScrollView.findViewById(R.id.text_contest_main_info_body)).setText(guideBody);
                }


                view = this.holder.view;
                SNBannerList bannerList = this.holder.model.bannerList;
                contestMainView = (ContestMainView)view;
                // A banner is added only when the list has entries and both reported dimensions
                // are positive; otherwise the banner frame is left untouched.
                if(contestMainView.presenter != null && bannerList != null && bannerList.mBannerList.size() > 0) {
                    inflater = (LayoutInflater)contestMainView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    if(bannerList.mBannerWidth > 0 && bannerList.mBannerHeight > 0) {
                        DisplayMetrics metrics = contestMainView.rootView.getResources().getDisplayMetrics();
                        int bannerHeightPx = (Tool_App.getActivityDisplayWidth(contestMainView.activity) - Math.round(metrics.density * 28.0f))
                                * bannerList.mBannerHeight / bannerList.mBannerWidth;
                        bannerSized = new BannerDynamicSize(contestMainView.context, bannerList, 14, 14, 4.8f);
                        contestMainView.bannerFrame.addView(bannerSized);
                    }
                }
            }

            ((ContestMainView)this.holder.view).onDataLoaded();
        } else if(text.equals(ContestDataHolder.MESSAGE_FINISHED_TOTAL_REWARD)) {
            if(this.holder.model != null) {
                ContestMainScreen view = this.holder.view;
                long lastUpdateTime = this.holder.model.lastUpdateTime;
                ContestMainView contestMainView = (ContestMainView)view;
                if(contestMainView.presenter != null) {
                    // A value of zero or less shows "0" and hides the frame. For example, 0 hides
                    // it, while 1500 shows it and counts from 0 up to 1500.
                    if(lastUpdateTime <= 0) {
                        contestMainView.cumulativeRewardText.setText("0");
                        contestMainView.refreshScrollView.findViewById(R.id.frame_cumulative_reward).setVisibility(View.GONE);
                    } else {
                        contestMainView.refreshScrollView.findViewById(R.id.frame_cumulative_reward).setVisibility(View.VISIBLE);
                        contestMainView.cumulativeRewardText.setText("0");
                        // The animator counts from 0 to the stored value with REWARD_EVALUATOR and
                        // sends each frame to CumulativeRewardAnimatorListener with the view.
                        // AccelerateInterpolator(5.0f) makes the count slow at first and fast near
                        // the end: halfway through the duration the fraction is 0.5^10, under
                        // 0.1%.
                        ValueAnimator rewardAnimator = new ValueAnimator();
                        // The value is animated as a long, so values above Integer.MAX_VALUE are
                        // shown in full.
                        rewardAnimator.setObjectValues(0L, lastUpdateTime);
                        rewardAnimator.setEvaluator(com.sm1.EverySing.GNB06_Contest.view.ContestMainView.REWARD_EVALUATOR);
                        rewardAnimator.addUpdateListener(new CumulativeRewardAnimatorListener(contestMainView));
                        rewardAnimator.setInterpolator(new AccelerateInterpolator(5.0f));
                        rewardAnimator.setDuration(contestMainView.rewardAnimDuration).start();
                    }
                }

            }
            // a load that asks only for the prize total ends here
            ((ContestMainView)this.holder.view).onDataLoaded();
        }
    }
}
