/*
 * Turns a Firebase push message into either an in-app badge dialog or a system notification,
 * working on its own thread. run parses the message data into pushData and then sets the intent
 * and pendingIntent fields. showNotification later attaches pendingIntent to the posted
 * notification, so it depends on run having set it. On Android N and later each message is posted
 * as a child in a group that has one summary entry at id 0; older versions post one standalone
 * notification per message.
 */
package app.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.StartedActivityCounter;

import com.cyrerio.everysing.server.dbstr_enum.E_PageType;
import com.cyrerio.everysing.server.structure.SNPush;

import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class PushNotificationThread extends Thread {
    public RemoteMessage remoteMessage;
    public SNPush pushData;
    /**
     * Set by run, either to the deep-link view intent or, on failure, to an intent for
     * Activity_Default.
     */
    public Intent intent;
    /**
     * Attached by showNotification to the child notification on N and later, and to the single
     * notification below N.
     */
    public PendingIntent pendingIntent;
    public Context context;

    public PushNotificationThread(Context context, RemoteMessage remoteMessage) {
        this.pushData = new SNPush();
        this.intent = null;
        this.pendingIntent = null;
        this.context = context;
        this.remoteMessage = remoteMessage;
    }

    /**
     * Lollipop and later get the dedicated status-bar icon; older versions reuse the launcher
     * icon.
     */
    public final int getSmallIconResource() {
        boolean mbOverLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return mbOverLollipop ? R.drawable.ic_stat_ic_notification : R.drawable.launcher_icon;
    }

    public final void showNotification(String title, String argMsg, boolean argShowImage) {
        String msg = argMsg;
        int notificationId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context context = this.context;

            NotificationManagerCompat notificationListener;
            {
                notificationListener = NotificationManagerCompat.from(context);
            }

            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            // Without a launch intent for the package, nothing is posted on N and later.
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Math.random() times 1000, truncated, gives 0 to 999, so ids run from 4860000 to
                // 4860999; for example 0.4237 gives 4860423. Two pushes can draw the same id, and
                // the later one then replaces the earlier.
                notificationId = (int) (Math.random() * 1000) + 4860000;

                // The random id doubles as the request code, which keeps this pending intent apart
                // from the others. FLAG_IMMUTABLE is added from API 23 on.
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        context,
                        notificationId,
                        intent,
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.FLAG_UPDATE_CURRENT
                );

                // This builder makes the group summary: setGroupSummary(true) and the shared group
                // key mark it as the entry that collapses the children.
                NotificationCompat.Builder childNotificationCompatBuilder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? new NotificationCompat.Builder(context, NotificationChannels.getChannelId(context)) : new NotificationCompat.Builder(context, null);

                childNotificationCompatBuilder
                        .setTicker(msg);
                childNotificationCompatBuilder
                        .setContentTitle(title);
                childNotificationCompatBuilder
                        .setContentText(msg);

                int smallIcon = getSmallIconResource();

                childNotificationCompatBuilder
                        .setSmallIcon(smallIcon);
                childNotificationCompatBuilder
                        .setGroupSummary(true);
                childNotificationCompatBuilder
                        .setAutoCancel(true);

                childNotificationCompatBuilder
                        .setGroup(NotificationChannels.NOTIFICATION_GROUP_ID);

                childNotificationCompatBuilder
                        .setContentIntent(pendingIntent);

                NotificationCompat.InboxStyle summaryStyle = new NotificationCompat.InboxStyle();
                summaryStyle.setBigContentTitle(context.getString(R.string.app_name));
                childNotificationCompatBuilder.setStyle(summaryStyle);

                boolean hasActiveNotification = false;

                String channelId = NotificationChannels.getChannelId(context);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    // A summary counts as already showing when an active notification has the
                    // group id as its tag and id 0, which are the exact tag and id the summary is
                    // posted with below.
                    for (StatusBarNotification sbNotification : notificationManager.getActiveNotifications()) {
                        String groupKey = sbNotification.getTag();
                        if (groupKey != null && groupKey.equals(NotificationChannels.NOTIFICATION_GROUP_ID) && sbNotification.getId() == 0) {
                            hasActiveNotification = true;
                            break;
                        }
                    }
                }

                // This builder makes the child entry for the current message, linked to the
                // summary through the same group key.
                NotificationCompat.Builder notificationCompatBuilder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? new NotificationCompat.Builder(context, NotificationChannels.getChannelId(context)) : new NotificationCompat.Builder(context, null);


                notificationCompatBuilder
                        .setTicker(msg);
                notificationCompatBuilder.setContentTitle(title);
                notificationCompatBuilder.setContentText(msg);

                int smallIcon2 = getSmallIconResource();

                notificationCompatBuilder
                        .setSmallIcon(smallIcon2);
                notificationCompatBuilder
                        .setAutoCancel(true);

                NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
                notificationStyle.bigText(msg);
                notificationCompatBuilder.setStyle(notificationStyle);

                notificationCompatBuilder
                        .setGroup(NotificationChannels.NOTIFICATION_GROUP_ID);

                // The child opens the deep link built in run, while the summary opens the app's
                // launch intent.
                notificationCompatBuilder
                        .setContentIntent(this.pendingIntent);

                // With GROUP_ALERT_SUMMARY the child stays silent and the summary posted right
                // after it makes the alert. When a summary already exists, the child keeps the
                // default behavior and alerts by itself.
                if (hasActiveNotification == false) {
                    notificationCompatBuilder
                            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY);
                }

                // The style wraps the builder, so calling build() on it yields the child with the
                // expanded title and the full text.
                NotificationCompat.BigTextStyle bigTextStyleChild = new NotificationCompat.BigTextStyle(notificationCompatBuilder);
                bigTextStyleChild.setBigContentTitle(title);
                bigTextStyleChild.bigText(msg);

                // The child is posted first, under the group id tag and the random id.
                notificationListener.notify(NotificationChannels.NOTIFICATION_GROUP_ID, notificationId, bigTextStyleChild.build());

                if (hasActiveNotification == false) {
                    // The summary is posted only when none is active, always under id 0, so later
                    // messages add children to the existing summary.
                    notificationListener.notify(NotificationChannels.NOTIFICATION_GROUP_ID, 0, childNotificationCompatBuilder.build());
                }
            }
        } else {

            Context context2 = this.context;
            // Below N, each message is a standalone notification tagged with the channel id string
            // rather than the group id.
            String channelId2 = NotificationChannels.getChannelId(context2);
            notificationId = (int) (Math.random() * 1000) + 4860000;
            PendingIntent pendingIntent2 = this.pendingIntent;

            NotificationCompat.Builder notificationBuilder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? new NotificationCompat.Builder(context2, channelId2) : new NotificationCompat.Builder(context2, null);


            notificationBuilder
                    .setContentTitle(title);

            notificationBuilder
                    .setContentTitle(title);
            notificationBuilder
                    .setTicker(msg);
            notificationBuilder
                    .setContentText(msg);


            notificationBuilder
                    .setContentIntent(pendingIntent2);
            notificationBuilder
                    .setAutoCancel(true);

            notificationBuilder
                    .setColor(ContextCompat.getColor(context2, R.color.main_color));

            int smallIcon2 = getSmallIconResource();

            notificationBuilder
                    .setSmallIcon(smallIcon2);

            // The large icon is a square whose side is the smaller of the platform's large-icon
            // width and height, cut to 70% below Lollipop. For a 64 by 64 size the side is 64, or
            // 44 below Lollipop because 44.8 truncates.
            int largeIconW = context2.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);


            int largeIconH = context2.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
            if (largeIconW > largeIconH) {
                largeIconW = largeIconH;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                largeIconW = (int) (largeIconW * 0.7);
            }
            notificationBuilder
                    .setLargeIcon(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context2.getResources(), R.drawable.launcher_icon), largeIconW, largeIconW, true));
            // The expanded view shows the whole message under the title.
            NotificationCompat.BigTextStyle bigPictureStyle = new NotificationCompat.BigTextStyle(notificationBuilder);
            bigPictureStyle.setBigContentTitle(title);
            bigPictureStyle.bigText(msg);

            Notification notification = bigPictureStyle.build();


            NotificationManager notificationManager2 = (NotificationManager) context2.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager2.notify(channelId2, notificationId, notification);
        }
    }

    /**
     * The payload comes from the "Argument" entry as JSON when present. Otherwise the whole data
     * map's text is parsed, and the notification's non-null title and body override the parsed ones.
     */
    @TargetApi(16)
    @Override
    public void run() {
        try {
            // A null message ends the thread with nothing shown.
            if (remoteMessage == null) return;
            String str;
            if (remoteMessage.getData().containsKey("Argument") == true) {
                str = remoteMessage.getData().get("Argument");

                this.pushData.fromJSON(str);
            } else {
                str = remoteMessage.getData().toString();
                this.pushData.fromJSON(str);
                if (remoteMessage.getNotification() != null) {
                    if (remoteMessage.getNotification().getTitle() != null) {
                        this.pushData.mTitle = remoteMessage.getNotification().getTitle();
                    }
                    if (remoteMessage.getNotification().getBody() != null) {
                        this.pushData.mMessage = remoteMessage.getNotification().getBody();
                    }
                }
            }

            // While the started-activity counter is above zero, badge pushes become a dialog on
            // the current activity's UI thread, and no notification is posted.
            if (StartedActivityCounter.instance != null && StartedActivityCounter.instance.startedCount > 0) {

                if (this.pushData.mPageType == E_PageType.Badge_User || this.pushData.mPageType == E_PageType.Badge_Posting) {
                    // Badge_User and Badge_Posting share one dialog; the flag tells which of the
                    // two it is, and the badge name and info serve as its title and message.
                    boolean isUserBadge = (this.pushData.mPageType == E_PageType.Badge_User);
                    String strTitle = this.pushData.mBadgeName;
                    String strMessage = this.pushData.mBadgeInfo;

                    Tool_App.getCurrentMLContent().getMLActivity().runOnUiThread(new Tool_App.BadgeDialogRunnable(isUserBadge, strMessage, strTitle));

                    return;
                }
            }

            // The view intent's custom-scheme URI carries the page type and UUID as query
            // parameters.
            this.intent = new Intent();
            this.intent.setAction(Intent.ACTION_VIEW);
            this.intent.setData(Uri.parse("everysing://everysing?type=" + this.pushData.mPageType + "&uuid=" + this.pushData.mUUID));
            // Request code 0 is used for every push, with FLAG_IMMUTABLE added from API 23 on.
            this.pendingIntent = PendingIntent.getActivity(this.context, 0, this.intent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.FLAG_UPDATE_CURRENT);
            String showTitle = null;

            // A null or empty title falls back to the app name.
            if (this.pushData.mTitle != null && this.pushData.mTitle.length() > 0) {
                showTitle = this.pushData.mTitle;
            } else {
                showTitle = this.context.getString(R.string.app_name);
            }

            showNotification(showTitle, this.pushData.mMessage, this.pushData.mShowImage);
        } catch (Throwable tr) {
            // On any failure, the notification's plain body text is shown under the app name if non-empty.
            // Otherwise the error is only logged.
            if (this.remoteMessage.getNotification() == null || this.remoteMessage.getNotification().getBody() == null || this.remoteMessage.getNotification().getBody().toString().length() <= 0) {
                JMLog.ex(tr);
                return;
            }
            // The fallback opens Activity_Default directly, without any deep-link data.
            this.intent = new Intent(this.context, Activity_Default.class);
            this.pendingIntent = PendingIntent.getActivity(this.context, 0, this.intent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.FLAG_UPDATE_CURRENT);
            showNotification(this.context.getString(R.string.app_name), this.remoteMessage.getNotification().getBody().toString(), false);
        }
    }
}
