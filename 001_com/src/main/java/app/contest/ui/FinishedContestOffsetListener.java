/*
 * Reacts to the app bar collapsing on the finished contest detail screen. It moves the hero image
 * up by the scroll offset, fades the hero image and the app bar out, and fades the title in.
 * Pull-to-refresh is allowed only while the bar is fully expanded.
 */
package app.contest.ui;

import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.sm1.EverySing.GNB06_Contest.view.FinishedContestDetailActivity;

public class FinishedContestOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final FinishedContestDetailActivity activity;

    public FinishedContestOffsetListener(FinishedContestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int offset) {
        // The activity's loadCount holds the last offset seen, so repeated callbacks with the same
        // offset are skipped.
        if (activity.loadCount == offset) {
            return;
        }
        activity.loadCount = offset;
        int loadCount = Math.abs(offset);
        RelativeLayout.LayoutParams heroParams = (RelativeLayout.LayoutParams) activity.heroImage.getLayoutParams();
        heroParams.topMargin = -loadCount;
        activity.heroImage.setLayoutParams(heroParams);
        // With a height of 0 the fade is skipped, which avoids computing alpha from a bar that has
        // not been laid out.
        if (layout.getHeight() > 0) {
            // Example: bar height 600, root layout height 200 and offset -100 give 1 - 100/400 =
            // 0.75.
            float heroAlpha = 1.0F - (float) loadCount / (float) (layout.getHeight() - activity.rootLayout.getHeight());
            activity.heroImage.setAlpha(heroAlpha);
            layout.setAlpha(heroAlpha);
            if (activity.titleText != null) {
                // The title stays hidden until the hero alpha falls below 0.5; at a hero alpha of
                // 0.25 the title alpha is 0.5.
                float titleAlpha = 1.0F - 2.0F * heroAlpha;
                if (titleAlpha < 0.0F) {
                    titleAlpha = 0.0F;
                }
                activity.titleText.setAlpha(titleAlpha);
            }
        }
        // An offset of 0 is a fully expanded bar, the only position where refreshing is enabled.
        if (activity.loadCount == 0) {
            activity.refreshLayout.setEnabled(true);
        } else {
            activity.refreshLayout.setEnabled(false);
        }
    }
}
