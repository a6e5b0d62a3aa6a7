/*
 * Builds and shows a DialogBadgeDetail for a stepped badge once loading finishes, without looking
 * at isSuccess. The dialog gets the badge count and the presenter's low and high counts. The
 * badge's step decides the second argument to bindBadgeInfo. Unlike
 * MyChannelBadgeDetailLoadCallback, it binds the badge name instead of rank text.
 */
package app.my.listener;

import com.sm1.EverySing.GNB05_My.MyChannelBadgeMain;
import com.sm1.EverySing.GNB05_My.dialog.DialogBadgeDetail;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNBadge;

import app.network.callback.LoadingCallback;

public class MyChannelBadgeDetailStepCallback extends LoadingCallback
{
    public final MyChannelBadgeMain channelBadgeMain;
    public final SNBadge badge;

    public MyChannelBadgeDetailStepCallback(MyChannelBadgeMain channelBadgeMain, SNBadge badge)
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

        // At step 0 the name argument is null, and from step 1 on the badge's own name is passed.
        // The image URL and the Channel49 count text are the same in both branches.
        if(badge.mStep == 0)
        {
            dialogBadgeDetail.bindBadgeInfo
                    (
                            badge.mS3Key_BadgeImage.mCloudFrontUrl,
                            null,
                            LSA2.My.Channel49.get(badge.mCount)
                    );
        }
        else
        {
            dialogBadgeDetail.bindBadgeInfo
                    (
                            badge.mS3Key_BadgeImage.mCloudFrontUrl,
                            badge.mBadgeName,
                            LSA2.My.Channel49.get(badge.mCount)
                    );
        }


        // The low and high bounds use the same Channel49 formatting as the count shown in the
        // dialog.
        String minVal = LSA2.My.Channel49.get(channelBadgeMain.badgesPresenter.lowCount);
        String maxVal = LSA2.My.Channel49.get(channelBadgeMain.badgesPresenter.highCount);

        // A null formatted value leaves that label unchanged instead of clearing it.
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
