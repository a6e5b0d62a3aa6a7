/*
 * Writes each frame of the cumulative reward animation into the main view's reward text, grouping
 * digits in threes, so 1500000 shows as "1,500,000".
 */
package app.contest.ui;

import android.animation.ValueAnimator;

import java.text.DecimalFormat;

public class CumulativeRewardAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ContestMainView mainView;

    public CumulativeRewardAnimatorListener(ContestMainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        mainView.cumulativeRewardText.setText(new DecimalFormat("###,###").format(valueAnimator.getAnimatedValue()));
    }
}
