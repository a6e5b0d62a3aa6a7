/*
 * Shows each frame of the reward count animation on the contest detail screen as a whole number
 * with digits grouped in threes, so 1234567 appears as "1,234,567".
 */
package app.contest.ui;

import android.animation.ValueAnimator;

import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;

import java.text.DecimalFormat;

public class ContestDetailRewardAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ContestDetailActivity activity;

    public ContestDetailRewardAnimatorListener(ContestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        activity.rewardText.setText(new DecimalFormat("###,###").format(valueAnimator.getAnimatedValue()));
    }
}
