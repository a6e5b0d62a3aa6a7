/*
 * Turns one incoming Firebase push message into a system notification on a background thread. run
 * parses the payload into an SNPush. If a badge push arrives while an activity is started, it
 * shows a badge dialog instead of a notification. Otherwise it builds a deep-link pending intent
 * and calls setNotification, which may download a large image from the CDN. Android N and later
 * take the grouped path; earlier versions get a single notification. run must set mPendingIntent
 * before setNotification, because both paths use it as the tap action of the message itself.
 */
package com.sm1.EverySing.lib.firebase;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_CDN;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.StartedActivityCounter;
import com.cyrerio.everysing.server.dbstr_enum.E_PageType;
import com.cyrerio.everysing.server.structure.SNPush;

import java.io.File;


public class NotifyPush extends Thread{

    /**
     * Used for system services, resources and intents for the whole life of the thread.
     */
    private Context context;

    private RemoteMessage remoteMessage;
    /**
     * Filled by run from the message data; setNotification reads it for the image key.
     */
    private SNPush mPush = new SNPush();
    private Intent mNewIntent = null;
    private boolean mIsPostingAbleToGO = false;
    /**
     * Tap action of the posted message. It is null until run builds it, for the deep link or, in
     * the fallback path, for Activity_Default.
     */
    private PendingIntent mPendingIntent = null;

    public NotifyPush(Context pContext, RemoteMessage pMessage) {
        context = pContext;
        remoteMessage = pMessage;
    }

    private void setNotification(String title, String body, boolean pShowImage) {
        Bitmap bigPicture = null ;

        // Any failure fetching or decoding the image is logged, and the notification is still
        // posted without a picture.
        try {
            if (pShowImage) {
                bigPicture = this.downloadFromCDN(mPush.getS3Key_Image(Tool_App.getDisplayWidth() ) ) ;
            }
        } catch (Throwable tr) {
            JMLog.ex(tr) ;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            showGroupNotification(context, title, body, bigPicture);
        } else {
            showNotification( context, title, body, bigPicture);
        }
    }


    /**
     * Posts one standalone notification on the default channel, tagged with the channel id and
     * given a random id, so repeated pushes stack instead of replacing each other. With a picture
     * it uses the big picture style; otherwise it uses the expanded text style.
     */
    private void showNotification(Context pContext, String pTitle, String pMessage, Bitmap pBigPicture) {
        String channelId = MyNotificationManager.getDefaultChannelId(pContext);
        int notificationId = generateNotificationId();

        NotificationCompat.Builder builder = getNotificationBuilder(pContext, channelId, pTitle, pMessage, mPendingIntent);
        Notification notification = null;

        if (pBigPicture != null) {
            notification = new NotificationCompat.BigPictureStyle(builder)
                    .bigPicture(pBigPicture)
                    .setBigContentTitle( pTitle )
                    .build();
        } else {
            notification = new NotificationCompat.BigTextStyle(builder)
                    .setBigContentTitle( pTitle )
                    .bigText(pMessage)
                    .build();
        }

        NotificationManager mgr = (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.notify(channelId, notificationId, notification);
    }

    /**
     * Posts the message as a child in NOTIFICATION_GROUP_ID and, when needed, a group summary. The
     * summary opens the launcher activity in a fresh task, while the child uses mPendingIntent. If
     * the package has no launch intent, nothing is posted.
     */
    public void showGroupNotification(Context pContext, String pTitle, String pMessage, Bitmap pBigPicture) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(pContext);
        Intent launchIntent = pContext.getPackageManager().getLaunchIntentForPackage(pContext.getPackageName());
        if (launchIntent == null) {
            return;
        }

        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int id = generateNotificationId();
        // The child's random id is also the request code, so each push's summary intent gets its
        // own pending intent instead of updating another push's.
        PendingIntent pendingIntent = PendingIntent.getActivity(pContext, id, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder b;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            b = new NotificationCompat.Builder(pContext, MyNotificationManager.getDefaultChannelId(pContext));
        } else {
            b = new NotificationCompat.Builder(pContext);
        }

        b.setTicker(pMessage)
                .setContentTitle(pTitle)
                .setContentText(pMessage)
                .setSmallIcon(getNotificationIcon())
                .setGroupSummary(true)
                .setAutoCancel(true)
                .setGroup(MyNotificationManager.NOTIFICATION_GROUP_ID)
                .setContentIntent(pendingIntent);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle(pContext.getString(R.string.app_name));
        b.setStyle(inboxStyle);

        // getGroupNotiId yields 0, so the summary sits at tag NOTIFICATION_GROUP_ID and id 0.
        // Child ids start at 4860000, so they never land there.
        final int groupNotiId = MyNotificationManager.getGroupNotiId(MyNotificationManager.getDefaultChannelId(pContext));

        // The group summary is posted only when it is not already showing
        boolean isFirstMessage = true;
        NotificationManager systemNotificationManager = (NotificationManager)pContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (systemNotificationManager != null) {
            // Children carry the same NOTIFICATION_GROUP_ID tag, so only the id check tells the
            // summary apart from them.
            for(StatusBarNotification notification : systemNotificationManager.getActiveNotifications()) {
                if(notification.getTag() != null && notification.getTag().equals(MyNotificationManager.NOTIFICATION_GROUP_ID)) {
                    if(notification.getId() == groupNotiId) {
                        isFirstMessage = false;
                        break;
                    }
                }
            }
        }

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(pContext, MyNotificationManager.getDefaultChannelId(pContext));
        } else {
            builder = new NotificationCompat.Builder(pContext);
        }

        builder.setTicker(pMessage)
                .setContentTitle(pTitle)
                .setContentText(pMessage)
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(pMessage))
                .setGroup(MyNotificationManager.NOTIFICATION_GROUP_ID)
                .setContentIntent(mPendingIntent);

        // When the summary is about to be posted for the first time, only the summary alerts and
        // this child stays silent. Later children alert on their own, because the summary is not
        // posted again.
        if (isFirstMessage) {
            builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY);
        }

        Notification notification = null;

        if (pBigPicture != null) {
            notification = new NotificationCompat.BigPictureStyle(builder)
                    .bigPicture(pBigPicture)
                    .setBigContentTitle( pTitle )
                    .build();
        } else {
            notification = new NotificationCompat.BigTextStyle(builder)
                    .setBigContentTitle( pTitle )
                    .bigText(pMessage)
                    .build();
        }

        // The child is posted before the summary, so the summary appears with at least one child
        // already in the group.
        notificationManager.notify(MyNotificationManager.NOTIFICATION_GROUP_ID, id, notification);

        if (isFirstMessage) {
            notificationManager.notify(MyNotificationManager.NOTIFICATION_GROUP_ID, groupNotiId, b.build());
        }
    }

    // 다양한 메시지 푸쉬를 위해 id를 쌓음
    public static int generateNotificationId() {
        // Math.random() times 1000 lies in [0, 1000), and the cast drops the fraction, so ids run
        // from 4860000 to 4860999; a random value of 0.4567 gives 4860456.
        return (int) (Math.random() * 1000) + 4860000;
    }

    /**
     * Builds the builder for the pre-N single notification. It sets the channel on O and later,
     * title, ticker, text, tap intent, auto cancel, accent color, small icon, and a large icon
     * scaled from the launcher icon.
     */
    private NotificationCompat.Builder getNotificationBuilder(Context pContext, String pChannelId, String title, CharSequence body, PendingIntent pPendingIntent) {
        NotificationCompat.Builder notificationBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            notificationBuilder = new NotificationCompat.Builder(pContext, pChannelId);
        } else {
            notificationBuilder = new NotificationCompat.Builder(pContext);
        }

        notificationBuilder.setContentTitle(title)
                .setContentTitle(title)
                .setTicker(body)
                .setContentText(body)
                .setContentIntent(pPendingIntent)
                .setAutoCancel(true);

        notificationBuilder.setColor(ContextCompat.getColor(pContext, R.color.main_color));

        notificationBuilder.setSmallIcon(getNotificationIcon());

        int width = pContext.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
        int height = pContext.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);

        // The large icon is made square using the smaller of the two system dimensions. Below
        // Lollipop its side is cut to 70 percent: 64 px becomes 44.8, which the compound
        // assignment truncates to 44.
        if (width > height) {
            width = height;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            width *= 0.7;
        }

        Bitmap defaultBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(pContext.getResources(), R.drawable.launcher_icon), width, width, true);

        notificationBuilder.setLargeIcon(defaultBitmap);

        return notificationBuilder;
    }

    private int getNotificationIcon() {
        // From Lollipop the small icon uses the dedicated status bar drawable; earlier versions
        // use the launcher icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_stat_ic_notification : R.drawable.launcher_icon;
    }


    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void run() {
        try {
            // A null message ends the thread without posting anything.
            if ( this.remoteMessage == null) {
                return ;
            }

            // If the data has an "Argument" entry, only its value is parsed as the push. Otherwise
            // the string form of the whole data map is parsed, and the notification payload's
            // title and body replace the parsed ones when they are present.
            if (remoteMessage.getData().containsKey("Argument")) {
                mPush.fromJSON( remoteMessage.getData().get("Argument") ) ;
            } else {
                mPush.fromJSON( remoteMessage.getData().toString() ) ;
                if (remoteMessage.getNotification() != null) {
                    if (remoteMessage.getNotification().getTitle() != null) {
                        mPush.mTitle = remoteMessage.getNotification().getTitle();
                    }
                    if (remoteMessage.getNotification().getBody() != null) {
                        mPush.mMessage = remoteMessage.getNotification().getBody();
                    }
                }
            }

            // A badge push while at least one activity is started shows the badge dialog and posts
            // no notification. With no started activity, it falls through to a normal
            // notification.
            if(StartedActivityCounter.instance != null && StartedActivityCounter.instance.startedCount > 0 &&
            (mPush.mPageType == E_PageType.Badge_User || mPush.mPageType == E_PageType.Badge_Posting)) {
                Tool_App.showGettedBadgeDialog(mPush.mPageType == E_PageType.Badge_User, mPush.mBadgeName, mPush.mBadgeInfo);
                return;
            }

            mNewIntent = new Intent() ;
            mNewIntent.setAction(Intent.ACTION_VIEW) ;
            // The deep link carries the page type and UUID as query parameters. Request code 0
            // with FLAG_UPDATE_CURRENT means every push reuses and updates one pending intent.
            mNewIntent.setData(Uri.parse("everysing://everysing?type=" + mPush.mPageType + "&uuid=" + mPush.mUUID) );

            mPendingIntent = PendingIntent.getActivity(context, 0, mNewIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // A null or empty title falls back to the app name.
            String title =
                (mPush.mTitle != null && mPush.mTitle.length() > 0) ?
                        mPush.mTitle :
                        context.getString(R.string.app_name) ;

            setNotification(title, mPush.mMessage, mPush.mShowImage);
        } catch (Throwable tr) {
            // If parsing or posting throws and the message has a non-empty notification body, that
            // body is shown under the app name without an image, and a tap opens Activity_Default.
            // Otherwise the failure is only logged.
            if(remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null && remoteMessage.getNotification().getBody().toString().length() > 0) {
                mNewIntent = new Intent(context, Activity_Default.class);
                mPendingIntent = PendingIntent.getActivity(context, 0, mNewIntent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.FLAG_UPDATE_CURRENT);
                setNotification(context.getString(R.string.app_name), remoteMessage.getNotification().getBody().toString(), false);
            } else {
                JMLog.ex(tr);
            }
        }
    }


    /**
     * Fetches the image into a temp cache file named by its key and decodes it. A false result
     * from the CDN fetch throws, and setNotification catches that and goes on without the image.
     */
    private static Bitmap downloadFromCDN (String pKey) throws Throwable {
        final File file = Manager_File.getFile_Cache(Manager_File.CacheFileType.Temp, pKey);
        if (Manager_CDN.receiveIfDifferentFromCloudFront(pKey, file) == false) {
            throw new IllegalStateException("파일 받기 실패") ;
        }
        return BitmapFactory.decodeFile(  file.getPath() ) ;
    }
}
