/*
 * Loading callback run after a channel cover deletion. It logs an analytics event tagged with the
 * channel owner's user UUID and puts the default pattern back as the header background.
 */
package app.my.listener2;

import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyChannelMainHeader;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;

public class CoverDeleteCompleteListener extends LoadingCallback {
    public final ListViewItemMyChannelMainHeader header;

    public CoverDeleteCompleteListener(ListViewItemMyChannelMainHeader header) {
        this.header = header;
    }

    @Override
    public void onComplete(boolean complete, MLContent_Loading loading) {
        // Both steps run on every call, whatever complete says.
        AnalyticsEvents.logEventWithParam("channel_my_cover_delete", String.valueOf(header.aMyInfoPresenter.userChannel.mUser.mUserUUID));
        header.headerView.setChannelBackgroundImage(R.drawable.cover_pattern1);
    }
}
