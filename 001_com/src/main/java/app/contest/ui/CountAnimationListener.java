/*
 * On each animation frame, writes the animator's current value into the reward text with digit
 * grouping, for example 1234567 as 1,234,567. The separator follows the default locale.
 */
package app.contest.ui;

import android.animation.ValueAnimator;

import com.sm1.EverySing.GNB06_Contest.view.FinishedContestDetailActivity;

import java.text.DecimalFormat;

public class CountAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final FinishedContestDetailActivity activity;

    public CountAnimationListener(FinishedContestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.rewardText.setText(new DecimalFormat("###,###").format(animation.getAnimatedValue()));
    }

}
