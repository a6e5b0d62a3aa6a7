/*
 * Finishes a channel screen load: on completion it optionally puts a header item into the
 * channel's list, adds the content items and stops the loading indicator, then, when asked,
 * requests storage permission and queues a view-count task on a shared manager. The two
 * constructor flags are fixed per instance and decide which of these steps run.
 */
package userchannel.main;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelMain;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelMainHeader;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.network.callback.LoadingCallback;
import app.analytics.PermissionRequester;
import app.analytics.ViewCountManager;
import app.permission.ConfirmAction;

import java.util.ArrayList;

public class UserChannelMainLoader extends LoadingCallback {

    public final boolean fShowLoading;
    public final boolean saveRecordedSong;
    public final UserChannelMain channel;

    public UserChannelMainLoader(UserChannelMain channel, boolean showLoading, boolean saveRecordedSong) {
        this.channel = channel;

        fShowLoading = showLoading;
        this.saveRecordedSong = saveRecordedSong;
    }

    @Override
    public void onComplete(boolean bRet, MLContent_Loading aLoading) {
        // The header item is built from the presenter's current user channel and added before
        // addContentItem runs; without showLoading no header is added and stopLoading is not
        // called.
        if (fShowLoading) {
            channel.headerData = new ListViewItemUserChannelMainHeader.ListViewItem_UserChannelMainHeader_Data(channel.presenter.userChannel);
            channel.listView.gettingStart();
            channel.listView.addItem(channel.headerData);
            channel.listView.gettingEnd();
        }

        channel.addContentItem();

        if (fShowLoading) {
            channel.stopLoading();
        }

        if (saveRecordedSong) {
            PermissionRequester.requestStorage(new ConfirmAction() {
                @Override
                public void onGranted() {
                    // lazily create the shared manager, then record this channel visit
                    ViewCountManager manager;
                    synchronized (ViewCountManager.class) {
                        // The manager is created only while the static instance is null, so later
                        // grants reuse the same instance and its task list.
                        if (ViewCountManager.instance == null) {
                            synchronized (ViewCountManager.class) {
                                if (ViewCountManager.instance == null) {
                                    ViewCountManager.instance = new ViewCountManager();
                                }
                            }
                        }
                        manager = ViewCountManager.instance;
                    }
                    // Each task carries the channel's user UUID and the time of the permission
                    // grant, not the time of the load.
                    long userUUID = channel.aUserUUID;
                    long currentTime = JMDate.getCurrentTime();
                    // ViewCountTask is an inner class, so it must be created through its manager.
                    // Each confirmation queues one task; the manager runs them one after another.
                    manager.tasks.add(manager.new ViewCountTask(userUUID, currentTime));
                    manager.executeNextTask();
                }

                // A denial records nothing and leaves the list as already built.
                @Override
                public void onDenied(ArrayList<String> deniedPermissions) {
                }
            }, PermissionRequester.StorageMode.SAVE_RECORDED_SONG);
        }
    }
}
