/*
 * Sets up the app's notification channel group and default channel on Android O and later, and
 * works out the default channel's id. The id is "default_channel_" followed by a version number
 * read from shared preferences. Both the channel setup here and NotifyPush get it through
 * getDefaultChannelId, so they agree while the stored version stays the same.
 * setNotificationChannel creates the group on every call, but creates the default channel only
 * when no channel with the current id exists yet.
 */
package com.sm1.EverySing.lib.firebase;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.cyrerio.everysing.server.structure.LSA2;

public class MyNotificationManager {
    public static final String TAG = "com.sm1.EverySing.lib.firebase.MyNotificationManager";

    public static final String NOTIFICATION_GROUP_ID = "notification_group";
    public static final String NOTIFICATION_CHANNEL_ID_DEFAULT = "default_channel";

    public static final String PREFERENCE_NOTIFICATION_CHANNEL_NAME = "pref_notification_channel_name";
    public static final String PREFERENCE_NOTIFICATION_CHANNEL_VERSION_KEY = "pref_notification_channel_version";

    public static void setNotificationChannel(Context pContext) {
        // Channels and groups exist only from API 26, so on older devices this does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationManager mgr = (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannelGroup channelGroupNoti = new NotificationChannelGroup(NOTIFICATION_GROUP_ID, LSA2.Contest.device_settings1.get());
        mgr.createNotificationChannelGroup(channelGroupNoti);

        NotificationChannel channelDefault = mgr.getNotificationChannel(getDefaultChannelId(pContext));
        if (channelDefault == null) {
            // The description passed is an empty string, not null, so setDescription is still
            // called with it.
            setNotificationChannel(pContext, getDefaultChannelId(pContext), LSA2.Contest.device_settings2.get(), "", true, NotificationManager.IMPORTANCE_HIGH);
        }
    }

    private static void setNotificationChannel(Context pContext,
                                               String channelID,
                                               String channelName,
                                               String channelDescription,
                                               boolean showIconChange,
                                               int importance) {
        // Every channel made here has lights and vibration turned on and belongs to
        // NOTIFICATION_GROUP_ID.
        NotificationChannel channelNoti = new NotificationChannel(channelID, channelName, importance);

        if (channelDescription != null) {
            channelNoti.setDescription(channelDescription);
        }

        channelNoti.enableLights(true);
        channelNoti.enableVibration(true);

        channelNoti.setGroup(NOTIFICATION_GROUP_ID);

        NotificationManager mgr = (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.createNotificationChannel(channelNoti);
    }

    public static String getDefaultChannelId(Context pContext) {
        return getChannelId(pContext, NOTIFICATION_CHANNEL_ID_DEFAULT);
    }

    private static String getChannelId(Context pContext, String pChannelID) {
        String channelIDPrefix = pChannelID;

        SharedPreferences pref = pContext.getSharedPreferences(PREFERENCE_NOTIFICATION_CHANNEL_NAME, 0);
        // With no stored version the value is 0, so the default id becomes "default_channel_0"; a
        // stored 3 would give "default_channel_3".
        long version = pref.getLong(PREFERENCE_NOTIFICATION_CHANNEL_VERSION_KEY, 0);
        channelIDPrefix += "_" + version;

        return channelIDPrefix;
    }

    /**
     * Returns 0 for any channel id, so the group summary in NotifyPush is always posted under id
     * 0.
     */
    public static int getGroupNotiId(String pChannelId) {
        return 0;
    }

}
