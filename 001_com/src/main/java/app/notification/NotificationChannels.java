/*
 * Derives the notification channel id from a version number kept in shared preferences, and
 * creates that channel and its group on API 26 and later. PushNotificationThread reads
 * getChannelId too, so the posting code and the setup here agree on one channel.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.cyrerio.everysing.server.structure.LSA2;

public class NotificationChannels {

    public static final String TAG = "d.n.a.p.a0.a";
    public static final String NOTIFICATION_GROUP_ID = "notification_group";
    public static final String NOTIFICATION_CHANNEL_ID_DEFAULT = "default_channel";
    public static final String PREFERENCE_NOTIFICATION_CHANNEL_NAME = "pref_notification_channel_name";
    public static final String PREFERENCE_NOTIFICATION_CHANNEL_VERSION_KEY = "pref_notification_channel_version";

    public static String getChannelId(Context context) {
        // A missing version reads as 0, which gives default_channel_0; a stored version 3 gives
        // default_channel_3. Changing the stored version therefore yields a new channel id.
        long ver = context.getSharedPreferences(PREFERENCE_NOTIFICATION_CHANNEL_NAME, Context.MODE_PRIVATE).getLong(PREFERENCE_NOTIFICATION_CHANNEL_VERSION_KEY, 0L);

        return new StringBuilder().append(NOTIFICATION_CHANNEL_ID_DEFAULT).append("_").append(String.valueOf(ver)).toString();
    }


    public static void createNotificationChannel(Context context) {
        // Notification channels exist only from API 26, so older devices need no setup.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        NotificationManager m = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannelGroup channelGroup = new NotificationChannelGroup(NOTIFICATION_GROUP_ID, LSA2.Contest.device_settings1.get());
        // The group is created on every call, but the channel below is created only when no
        // channel with the current id exists yet. On API 26 and later, notifications sent to that
        // id depend on this channel existing first.
        m.createNotificationChannelGroup(channelGroup);


        if (m.getNotificationChannel(getChannelId(context)) == null)
        {
            CharSequence name = LSA2.Contest.device_settings2.get();
            String description = "";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(getChannelId(context), name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setGroup(NOTIFICATION_GROUP_ID);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.createNotificationChannel(mChannel);
        }
    }
}
