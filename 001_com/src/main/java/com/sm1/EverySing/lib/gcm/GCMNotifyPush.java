/*
 * Turns one incoming push payload into a system notification on a background thread. run walks the
 * payload Bundle and parses the "Argument" entry into the shared SNPush. From that it either shows
 * a badge dialog instead of a notification, or builds a PendingIntent that opens the root view at
 * the MORE tab with deep-link data from the push. It then sends a JMM_Push_Clicked message with
 * the push UUID and calls setNotification, which reads the same SNPush and PendingIntent fields,
 * so those must be set before it runs.
 */
package com.sm1.EverySing.lib.gcm;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import app.root.tab.TabConfig;
import com.sm1.EverySing.GNB01_Now.Now_main_v;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_CDN;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.structure.DeepLinkData;
import com.sm1.EverySing.lib.StartedActivityCounter;
import com.cyrerio.everysing.server.dbstr_enum.E_PageType;
import com.cyrerio.everysing.server.message.JMM_Push_Clicked;
import com.cyrerio.everysing.server.structure.SNPush;

import java.io.File;
import java.util.Iterator;
import java.util.Set;


public class GCMNotifyPush extends Thread {

	private Context mContext = null;

	private Bundle mBundle = null;

	/**
	 * Filled in place by fromJSON in run; setNotification reads its title, message, image flag and
	 * image key from here.
	 */
	private SNPush mPush = new SNPush();

	private Intent mNewIntent = null;
	private boolean mIsPostingAbleToGO = false;

	/**
	 * Built in run and attached by setNotification as the action taken when the notification is
	 * tapped.
	 */
	private PendingIntent mPendingIntent = null;

	public GCMNotifyPush(Context context, RemoteMessage.Notification vBundle){

	}

	/**
	 * Copies the intent's extras; run calls keySet on this Bundle straight away, so it must not be
	 * null.
	 */
	public GCMNotifyPush(Context context, Intent intent)
	{
		super();

		mContext = context;

		mBundle = intent.getExtras();
	}
	public GCMNotifyPush(Context context, Bundle vBundle)
	{
		super();

		mContext = context;

		mBundle = vBundle;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void setNotification() {
		// A fixed id means each new post replaces the notification already showing rather than
		// adding a second one.
		int NotifyID = 7777;

		// Devices below Jelly Bean use the support builder with no expanded style; newer ones get
		// a big-picture or big-text layout.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			NotificationCompat.Builder mBuilder =
					new NotificationCompat.Builder(mContext.getApplicationContext())
							.setContentTitle(mPush.mTitle)
							.setContentText(mPush.mMessage)
							.setColor(ContextCompat.getColor(mContext, R.color.main_color))
							.setSmallIcon(getNotificationIcon())
							.setTicker(mPush.mMessage)
							.setAutoCancel(true)
							.setContentIntent(mPendingIntent);
			NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

			notificationManager.notify(NotifyID, mBuilder.build());
		} else {
			Notification.Builder builder = new Notification.Builder(mContext)
					.setContentTitle(mPush.mTitle)
					.setContentText(mPush.mMessage)
					.setSmallIcon(getNotificationIcon())
					.setTicker(mPush.mMessage)
					.setAutoCancel(true)
					.setContentIntent(mPendingIntent);

			Bitmap Bitmap_LargeImage = null;
			// Any failure in the download or decode is logged and leaves the bitmap null, which
			// moves the notification to the text style below.
			if ( mPush.mShowImage == true ) {
				try{
					Bitmap_LargeImage = downloadFromCDN(mPush.getS3Key_Image(Tool_App.getDisplayWidth()));
				}catch(Throwable e){
					JMLog.ex(e);
				}
			}

			Notification notification;
			// BitmapFactory also returns null for a file it cannot decode, so that case also falls
			// through to BigTextStyle.
			if ( Bitmap_LargeImage != null ) {
				notification = new Notification.BigPictureStyle(builder).bigPicture(Bitmap_LargeImage).setBigContentTitle(mPush.mTitle).build();
			}else{
				notification = new Notification.BigTextStyle(builder)
						.setBigContentTitle(mPush.mTitle)
						.bigText(mPush.mMessage)
						.build();
			}
			NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

			notificationManager.notify(NotifyID, notification);
		}
	}
	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void run() {
		try {
			String key;

			Set<String> KeySet = mBundle.keySet();

			for ( Iterator<String> it = KeySet.iterator(); it.hasNext() ; ) {
				key = it.next();
				// A key mapped to null throws here; the outer catch logs it and ends the loop, so
				// later keys are not handled.
				String Value = mBundle.get(key).toString();

				// Only this key leads to a notification; every other key is read and ignored.
				if ( key.compareTo("Argument") == 0 ) {
					mPush.fromJSON(Value);

					// When StartedActivityCounter reports a positive startedCount, badge pushes
					// show a dialog (true for Badge_User, false for Badge_Posting), and continue
					// skips the intent, the click report and the notification.
					if ((StartedActivityCounter.instance != null) && StartedActivityCounter.instance.startedCount > 0) {
						if ((mPush.mPageType == E_PageType.Badge_User) || (mPush.mPageType == E_PageType.Badge_Posting)) {
							Tool_App.showGettedBadgeDialog((mPush.mPageType == E_PageType.Badge_User)? true : false,
									mPush.mBadgeName,
									mPush.mBadgeInfo);
							continue;
						}
					}



					mNewIntent = MLActivity.createIntent_Activity(mContext, new C00Root_View(TabConfig.TabType.MORE.ordinal(), new Now_main_v()));

					mNewIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

					mPendingIntent = PendingIntent.getActivity(mContext, 0, mNewIntent, PendingIntent.FLAG_UPDATE_CURRENT);

					// This intent carries DeepLinkData built from the push's page type and UUID;
					// request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, so
					// its extras replace those of the intent made just above.
					mNewIntent = MLActivity.createIntent_Activity(mContext, new C00Root_View(TabConfig.TabType.MORE.ordinal(),
							new Now_main_v()
							, new DeepLinkData(mPush.mPageType, mPush.mUUID, 1)));

					mNewIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

					mPendingIntent = PendingIntent.getActivity(mContext, 0, mNewIntent, PendingIntent.FLAG_UPDATE_CURRENT);


					JMM_Push_Clicked Call_Push_Clicked = new JMM_Push_Clicked();
					Call_Push_Clicked.Call_PushUUID = mPush.mPushUUID;

					// The report is started before the notification is posted, and no result
					// listener is set, so its outcome is not checked.
					Tool_App.createSender(Call_Push_Clicked).start();

					setNotification();
				}
			}


		} catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	/**
	 * Caches the file under the Temp cache type, keyed by the CDN key; a false return from the
	 * CloudFront fetch becomes an exception, which setNotification catches and logs.
	 */
	private static Bitmap downloadFromCDN(String Key) throws Throwable{
		File TargetFile = Manager_File.getFile_Cache(Manager_File.CacheFileType.Temp, Key);
		if ( Manager_CDN.receiveIfDifferentFromCloudFront(Key, TargetFile) == true ) {
			return BitmapFactory.decodeFile(TargetFile.getPath());
		}else{
			throw new IllegalStateException("파일 받기 실패");
		}
	}

	private int getNotificationIcon() {
		// From Lollipop on, the status-bar icon drawable is used; earlier versions get the
		// launcher icon.
		boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
		return useWhiteIcon ? R.drawable.ic_stat_ic_notification : R.drawable.launcher_icon;


	}

}
