/*
 * Fills the channel badge screen when badge data has loaded. It attaches the inflated layout,
 * stops the loading state, and adds one UserBadgeItemView for each badge in the presenter's battle
 * and reward lists. Battle badges go into competitionLayout with MyChannelBadgeClickListener, and
 * reward badges go into activeGrid with MyChannelBadgeTapListener. Both listeners open the detail
 * only on the viewer's own channel. With no battle badges the competition heading is hidden, while
 * the reward grid is filled even when its list is empty.
 */
package app.my.listener;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB05_My.MyChannelBadgeMain;
import com.sm1.EverySing.GNB05_My.presenter.MyBadgesPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNBadge;

import app.my.widget.UserBadgeItemView;
import app.network.callback.LoadingCallback;

public class MyChannelBadgeLoadCallback extends LoadingCallback
{
    public final MyChannelBadgeMain channelBadgeMain;

    public MyChannelBadgeLoadCallback(MyChannelBadgeMain channelBadgeMain)
    {
        this.channelBadgeMain = channelBadgeMain;
    }

    @Override
    public void onComplete(boolean isSuccess, MLContent_Loading content_loading)
    {
        channelBadgeMain.getRoot().addView(channelBadgeMain.inflatedView);

        channelBadgeMain.stopLoading();

        MyBadgesPresenter presenter = channelBadgeMain.badgesPresenter;

        final JMVector<SNBadge> competitionBadges = presenter.battleBadges;
        final JMVector<SNBadge> activeBadges = presenter.rewardBadges;

        if (competitionBadges.size() > 0)
        {
            int i = 0;
            while (i < competitionBadges.size())
            {
                SNBadge badge = competitionBadges.get(i);
                UserBadgeItemView itemView = new UserBadgeItemView(channelBadgeMain.getMLActivity());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // i is incremented before the margin test, so it counts from 1. Badges 1 to 3 get
                // a right margin, badge 4 gets none, badges 5 to 7 get one again, and badge 8 gets
                // none.
                i++;
                // every fourth badge ends a row and gets no right margin
                if (i % 4 != 0)
                {
                    // getDimension returns pixels as a float, and the int cast drops the fraction.
                    params.setMargins(0, 0,
                            (int) channelBadgeMain.getMLActivity().getResources().getDimension(R.dimen.badges_active_layout_bot_margin),
                            0);
                }
                itemView.bind(badge.mS3Key_BadgeImage.mCloudFrontUrl, badge.mBadgeName, new MyChannelBadgeClickListener(channelBadgeMain, badge));
                channelBadgeMain.competitionLayout.addView(itemView, params);
            }
        }
        else
        {
            // Only the heading is hidden here, and competitionLayout receives no children.
            channelBadgeMain.competitionText.setVisibility(View.GONE);
        }

        // Default margins are turned on for the grid before any child is added, so they apply on
        // top of the per-item margins below.
        channelBadgeMain.activeGrid.setUseDefaultMargins(true);
        int i = 0;
        while (i < activeBadges.size())
        {
            SNBadge badge = activeBadges.get(i);
            UserBadgeItemView itemView = new UserBadgeItemView(channelBadgeMain.getMLActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // As in the loop above, the count is 1-based, so every fourth reward badge closes its
            // row without a right margin.
            i++;
            // every fourth badge ends a row and gets no right margin
            if (i % 4 != 0)
            {
                params.setMargins(0, 0,
                        (int) channelBadgeMain.getMLActivity().getResources().getDimension(R.dimen.badges_active_layout_bot_margin), 0);
            }
            itemView.bind(badge.mS3Key_BadgeImage.mCloudFrontUrl, badge.mBadgeName, new MyChannelBadgeTapListener(channelBadgeMain, badge));
            // GridLayout needs its own LayoutParams type. Building it from the LinearLayout params
            // carries over the wrap-content size and the margins set above.
            GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams(params);
            channelBadgeMain.activeGrid.addView(itemView, gridParams);
        }
    }
}
