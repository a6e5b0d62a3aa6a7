/*
 * Builds and shows a DialogBadgeDetail for one badge once the detail load finishes. onComplete
 * does not look at isSuccess. The dialog gets the badge count together with the presenter's low
 * and high counts. It is bound with the badge image URL, the Channel50 text for the rank and the
 * Channel49 text for the count.
 */
package app.my.listener;

import com.sm1.EverySing.GNB05_My.MyChannelBadgeMain;
import com.sm1.EverySing.GNB05_My.dialog.DialogBadgeDetail;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNBadge;

import app.network.callback.LoadingCallback;

public class MyChannelBadgeDetailLoadCallback extends LoadingCallback
{
    public final MyChannelBadgeMain channelBadgeMain;
    public final SNBadge badge;

    public MyChannelBadgeDetailLoadCallback(MyChannelBadgeMain channelBadgeMain, SNBadge badge)
    {
        this.channelBadgeMain = channelBadgeMain;
        this.badge = badge;
    }

    @Override
    public void onComplete(boolean isSuccess, MLContent_Loading content_loading)
    {
        DialogBadgeDetail dialogBadgeDetail = new DialogBadgeDetail
                (
                        channelBadgeMain.getMLContent(),
                        false,
                        badge.mCount,
                        channelBadgeMain.badgesPresenter.lowCount,
                        channelBadgeMain.badgesPresenter.highCount
                );

        dialogBadgeDetail.bindBadgeInfo
                (
                        badge.mS3Key_BadgeImage.mCloudFrontUrl,
                        LSA2.My.Channel50.get(badge.mRank),
                        LSA2.My.Channel49.get(badge.mCount)
                );

        // The range bounds are formatted with the same Channel49 text as the badge count, so all
        // three numbers read alike.
        String minVal = LSA2.My.Channel49.get(channelBadgeMain.badgesPresenter.lowCount);
        String maxVal = LSA2.My.Channel49.get(channelBadgeMain.badgesPresenter.highCount);

        // Each label is set only when formatting returns a string; otherwise the label keeps the
        // text the dialog already had.
        if (minVal != null)
        {
            dialogBadgeDetail.minTextView.setText(minVal);
        }

        if (maxVal != null)
        {
            dialogBadgeDetail.maxTextView.setText(maxVal);
        }

        dialogBadgeDetail.show();
    }
}
