/*
 * Turns incoming push messages into system notifications and keeps the device's push registration
 * ID in sync with the server. onHandleIntent drops the message when the receive-push preference is
 * off. Otherwise it runs NotifyPush inline, which parses the "Argument" extra into an SNPush,
 * builds a deep-link intent into the root view and posts a notification through setNotification.
 * Posting pushes are first checked on the server in an AsyncTask_Void and are only notified from
 * its completion callback. updateReceivePush starts an UpdateGCMRegistrationID thread that reports
 * the stored registration ID to the server, gated by a check on the last successful commit unless
 * forced.
 */
package com.sm1.EverySing;

import android.annotation.TargetApi;
import android.app.IntentService;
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
import android.text.format.DateUtils;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import app.root.tab.TabConfig;
import com.sm1.EverySing.GNB01_Now.Now_main_v;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.structure.DeepLinkData;
import com.sm1.EverySing.lib.manager.Manager_CDN;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.cyrerio.everysing.server.dbstr_enum.E_PageType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get;
import com.cyrerio.everysing.server.message.JMM_ZDeviceRegistrationIDForPush_Update;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNPush;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

/**
 * IntentService handles one intent at a time on its own worker thread, so the download and
 * notification work started from onHandleIntent stays off the main thread.
 */
public class GCMIntentService extends IntentService {
	
	/*************************************************
	 * 
	 * static member
	 * 
	 *************************************************/
	static void log(String pLog) {
		// Every message gets the same class prefix, so the nested NotifyPush and
		// UpdateGCMRegistrationID threads log under one tag.
		JMLog.d("GCMIntentService] " + pLog);
	}
	
	/*************************************************
	 * override function
	 *************************************************/
    public GCMIntentService() {
        // The name given to IntentService labels its worker thread.
        super("GCMIntentService");
    }
	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		// Intents without extras carry no payload and fall straight through to the wake-lock
		// release below.
		if (extras != null && !extras.isEmpty()) {
			// When the user has switched push off, the message is discarded, but the wake lock is
			// still released before returning so the device is not held awake.
			if(Manager_Pref.CZZ_Setting_ReceivePush.get() == false) {
				com.sm1.EverySing.lib.gcm.GcmBroadcastWakeReceiver.completeWakefulIntent(intent);
				return;
			}
			// run() is called directly rather than start(), so parsing and notifying happen on
			// this worker thread before the wake lock is released below; for Posting pushes the
			// server lookup can still be pending when this returns.
			new NotifyPush(Tool_App.getContext(), intent).run();
		}
			
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		com.sm1.EverySing.lib.gcm.GcmBroadcastWakeReceiver.completeWakefulIntent(intent);
	}
	
	
	/*************************************************
	 * static function
	 *************************************************/
	private static Bitmap downloadFromCDN(String pKey) throws Throwable {
		
		File lTempFile = Manager_File.getFile_Cache(Manager_File.CacheFileType.Temp, pKey);
		
		// The image is written to a temp cache file chosen by the key. It is decoded only when
		// receiveIfDifferentFromCloudFront returns true, and a false result becomes an exception,
		// which setNotification catches and answers with a text-only layout.
		if ( Manager_CDN.receiveIfDifferentFromCloudFront(pKey, lTempFile) ) {
			return BitmapFactory.decodeFile(lTempFile.getPath());
		} else {
			throw new IllegalStateException("파일 받기 실패");
		}
	}
	
	/*************************************************
	 * private class
	 *************************************************/
	private static class NotifyPush extends Thread {
		
		/*************************************************
		 * 생성자
		 *************************************************/
		NotifyPush(Context pContext, Intent pIntent) {
			mContext = pContext;
			mIntent = pIntent;
		}
		
        /*************************************************
         * Override Function
         *************************************************/
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		public void run() {
			
        	// Any failure while parsing the payload or building the intent is caught at the bottom
        	// and only logged, so no notification appears for that push.
        	try {
				Bundle lBundle = mIntent.getExtras();
				log("pushtest lBundle=" + lBundle);
				// Every extra is logged, but only the one keyed exactly "Argument" is parsed; all
				// other keys are ignored.
				Set<String> ir = lBundle.keySet();
				Iterator<String> it = ir.iterator();
				String lkey;
				String lValue;
	
				while (it.hasNext()) {
					lkey = it.next();
					lValue = lBundle.get(lkey).toString();
					log("pushtest onMessage lkey=" + lkey + " lValue=" + lValue);
					if (lkey.compareTo("Argument") == 0) {
						// fromJSON fills the shared mPush instance. Its page type and UUID feed
						// the deep link, and its title, message and image fields feed
						// setNotification.
						mPush.fromJSON(lValue);
						
						log("ljh30633x mPageType="+mPush.mPageType);
						
						// Every branch builds the same root-view intent on the MORE tab, with a
						// DeepLinkData holding the push's page type and UUID. Only Posting
						// differs, in when and whether the notification is posted.
						switch ( mPush.mPageType ) {
						
							case NewestSongs:
								mNewIntent = MLActivity.createIntent_Activity(mContext 
										, new C00Root_View(TabConfig.TabType.MORE.ordinal(), new Now_main_v(), new DeepLinkData(mPush.mPageType, mPush.mUUID, 1)));
								break;
								
							case Artist:
								mNewIntent = MLActivity.createIntent_Activity(mContext 
										, new C00Root_View(TabConfig.TabType.MORE.ordinal(), new Now_main_v(), new DeepLinkData(mPush.mPageType, mPush.mUUID, 1)));
								break;
							
							case Theme:
								mNewIntent = MLActivity.createIntent_Activity(mContext 
										, new C00Root_View(TabConfig.TabType.MORE.ordinal(), new Now_main_v(), new DeepLinkData(mPush.mPageType, mPush.mUUID, 1)));
								break;
								
								
							case Event:
								mNewIntent = MLActivity.createIntent_Activity(mContext 
										, new C00Root_View(TabConfig.TabType.MORE.ordinal(), new Now_main_v(), new DeepLinkData(mPush.mPageType, mPush.mUUID, 1)));
								break;
								
							case Notice:
								mNewIntent = MLActivity.createIntent_Activity(mContext 
										, new C00Root_View(TabConfig.TabType.MORE.ordinal(), new Now_main_v(), new DeepLinkData(mPush.mPageType, mPush.mUUID, 1)));
								break;
								
							case Posting:
								// A logged-out user cannot load the posting, so the push's deep link
								// is opened directly.
								if( Manager_Login.isLogined() == false ) {
									mNewIntent = MLActivity.createIntent_Activity(mContext 
											, new C00Root_View(TabConfig.TabType.MORE.ordinal(), new Now_main_v(), new DeepLinkData(mPush.mPageType, mPush.mUUID, 1)));
									break;
								}
								else {
									// For a logged-in user the posting is fetched in a background
									// task first. The notification then comes from
									// task9_InPostExecute rather than from the code after the
									// switch.
									new AsyncTask_Void() {
										@Override
										public void task2_InBackground() throws Throwable {
											JMM_UserPosting_Get lJMM = new JMM_UserPosting_Get();
											lJMM.Call_Target_UserPostingUUID = mPush.mUUID;
											
											Tool_App.sendJMM(lJMM);
											
											// Only a zero result code can change the flag; any
											// other code leaves mIsPostingAbleToGO at its initial
											// false.
											if( lJMM.Reply_ZZ_ResultCode == 0 ) {
												// The posting counts as reachable when it belongs to
												// the logged-in user, or, for anyone else's posting,
												// when its privacy setting is not Private.
												if( lJMM.Reply_UserPosting != null && 
														lJMM.Reply_UserPosting.mUser.mUserUUID == Manager_Login.getUserUUID() ) {
													mUserPosting = lJMM.Reply_UserPosting;
													mIsPostingAbleToGO = true;
												//아 있구나. 그렇담 계속 ㄱㄱ
												} else {
													if( lJMM.Reply_UserPosting != null &&
															lJMM.Reply_UserPosting.mUserPosting_PrivacySetting != E_UserPosting_PrivacySetting.Private )
													{
														mUserPosting = lJMM.Reply_UserPosting;
														mIsPostingAbleToGO = true;
														
													}
													else {
														//없네. 그래서 포스팅페이지 안감.
														mIsPostingAbleToGO = false;
													}
												}
											}
										}

										@Override
										public void task9_InPostExecute(Throwable pThrowable,
												boolean pI) {
											super.task9_InPostExecute(pThrowable, pI);
											
											// An exception in the background step still posts the
											// notification, so only a reply that ruled the posting
											// out leads to the dialog.
											if( mIsPostingAbleToGO == true || pThrowable != null )//없으면 포스팅으로 아예안감
											{
												log("C3Town_11UserPosting called");
												
												mNewIntent = MLActivity.createIntent_Activity(mContext 
														, new C00Root_View(TabConfig.TabType.MORE.ordinal(), new Now_main_v(), new DeepLinkData(mPush.mPageType, mPush.mUUID, 1)));
												// NEW_TASK lets the intent start an activity from a
												// notification, outside any existing activity;
												// MULTIPLE_TASK is set alongside it.
												mNewIntent.addFlags(
														Intent.FLAG_ACTIVITY_MULTIPLE_TASK
														| Intent.FLAG_ACTIVITY_NEW_TASK
														);
												// Request code 0 with FLAG_UPDATE_CURRENT makes
												// every push reuse one PendingIntent and replace its
												// extras, which pairs with the single notification
												// ID in setNotification.
												mPendingIntent = PendingIntent.getActivity(mContext, 0, mNewIntent, PendingIntent.FLAG_UPDATE_CURRENT);
												
												setNotification();
											} else {
												log("C3Town_11UserPosting err");
												// The message is the localized does-not-exist string
												// with "3" appended. Its only button dismisses it,
												// and touches outside it are ignored.
												new Dialog_Basic(LSA.Posting.DoesNotExist.get()+"3", Dialog_Basic.MLDialog_Basic_Style.OnlySubmit)
														.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
															@Override
															public void onDialogResult(Dialog_Basic pDialog) {
																pDialog.dismiss();
															}
														})
														.show().getDialog().setCanceledOnTouchOutside(false);
											}
										}
									}.executeAsyncTask();
									
								}
								
								
								break;
								
							case Channel:
								// Logged-out users get the push's deep link too, since there is no
								// channel of their own to open.
								if( Manager_Login.isLogined() ) {
									mNewIntent = MLActivity.createIntent_Activity(mContext 
											, new C00Root_View(TabConfig.TabType.MORE.ordinal(), new Now_main_v(), new DeepLinkData(mPush.mPageType, mPush.mUUID, 1)));
									
								} else {
									mNewIntent = MLActivity.createIntent_Activity(mContext 
											, new C00Root_View(TabConfig.TabType.MORE.ordinal(), new Now_main_v(), new DeepLinkData(mPush.mPageType, mPush.mUUID, 1)));
								}
								
								break;
								
							
							default:
								mNewIntent = MLActivity.createIntent_Activity(mContext 
										, new C00Root_View(TabConfig.TabType.MORE.ordinal(), new Now_main_v(), new DeepLinkData(mPush.mPageType, mPush.mUUID, 1)));
								break;
						}
						// Posting is excluded here because its logged-in branch builds the pending
						// intent and calls setNotification itself once the lookup finishes.
						if( mPush.mPageType != E_PageType.Posting ) {
							mNewIntent.addFlags(
									Intent.FLAG_ACTIVITY_MULTIPLE_TASK
									| Intent.FLAG_ACTIVITY_NEW_TASK
									);
							mPendingIntent = PendingIntent.getActivity(mContext, 0, mNewIntent, PendingIntent.FLAG_UPDATE_CURRENT);
							
							setNotification();
						}
					}
				}
				
			} catch (Throwable e) {
				log("err=" + e.getMessage());
				JMLog.ex(e);
			}
        	
		}    

        /*************************************************
         * member variable
         *************************************************/
        private Context mContext;
        private Intent mIntent;
        /**
         * Each NotifyPush gets a fresh instance, filled by fromJSON in run and read afterwards by
         * setNotification.
         */
        private SNPush mPush = new SNPush();
        /**
         * Set by the switch in run, then wrapped into mPendingIntent before setNotification is
         * called.
         */
        private Intent mNewIntent = null;
        private SNUserPosting mUserPosting = new SNUserPosting();
        /**
         * Written by the posting lookup in task2_InBackground and read in task9_InPostExecute.
         */
        private boolean mIsPostingAbleToGO = false;
        /**
         * Must be assigned before setNotification runs, which attaches it as the content intent.
         */
        private PendingIntent mPendingIntent = null;

        
        /*************************************************
         * function
         *************************************************/
		private void setNotification() {
        	// A fixed ID means each new push replaces the previous notification instead of adding
        	// another one.
        	int lNotificationID = 7777;
        	Notification lNotification;

			// Before Jelly Bean the compat builder posts a plain title-and-text notification,
			// because setPriority and the expanded styles of Notification.Builder need Jelly Bean.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {

				@SuppressWarnings("deprecation")
				NotificationCompat.Builder lBuilder = new NotificationCompat.Builder(
						mContext.getApplicationContext())
					.setContentTitle(mPush.mTitle)
					.setContentText(mPush.mMessage)
					.setSmallIcon(R.drawable.ic_notification)
					.setTicker(mPush.mMessage)
					.setAutoCancel(true)
					.setContentIntent(mPendingIntent);
				NotificationManager lNM = (NotificationManager) mContext
						.getSystemService(Context.NOTIFICATION_SERVICE);
				lNM.notify(lNotificationID, lBuilder.build());
			} else {
				@SuppressWarnings("deprecation")
				Notification.Builder lBuilder = 
				new Notification.Builder(mContext)
						.setContentTitle(mPush.mTitle)
						.setContentText(mPush.mMessage)
						.setSmallIcon(R.drawable.ic_notification)
						.setTicker(mPush.mMessage)
						.setAutoCancel(true)
						.setPriority(Notification.PRIORITY_HIGH)
						.setContentIntent(mPendingIntent);
				
				Bitmap lThumbnail = null;
				
				// The image is fetched only when the push asks for one, using a key chosen from
				// the display width. Any failure is logged and leaves lThumbnail null.
				if (mPush.mShowImage) {
					try {
						lThumbnail = downloadFromCDN(mPush.getS3Key_Image( Tool_App.getDisplayWidth() ) );
					} catch(Throwable e) {
						if(lThumbnail != null) {
							if(lThumbnail.isRecycled() == false)
								lThumbnail.recycle();
							
							lThumbnail = null;
						}
						JMLog.ex(e);
					}
				}
				
				// With a decoded image the expanded view shows it as a big picture. Otherwise,
				// including when decoding yields null, the full message is shown as big text.
				if (lThumbnail != null) {
					lNotification = new Notification.BigPictureStyle(lBuilder)
							.bigPicture(lThumbnail)
							.setBigContentTitle(mPush.mTitle)
							.build();
				} else {
					lNotification = new Notification.BigTextStyle(lBuilder)
							.setBigContentTitle(mPush.mTitle)
							.bigText(mPush.mMessage)
							.build();
				}
	        	NotificationManager lNM = (NotificationManager) mContext
	        			.getSystemService(Context.NOTIFICATION_SERVICE);
	        	lNM.notify(lNotificationID, lNotification);
			}
        }

	}
	
	
	/**
	 * Reads the stored registration ID when constructed, on the caller's thread, and reports it to
	 * the server when run on its own thread.
	 */
	private static class UpdateGCMRegistrationID extends Thread {

		/*************************************************
		 * 생성자
		 *************************************************/
		UpdateGCMRegistrationID(boolean pForce) {
			// True skips the interval check on the last commit in sendRegistrationIdToBackend.
			mForce = pForce;
			mRegId = getRegistrationId();
		}
		
		/*************************************************
		 * override function
		 *************************************************/
		@Override
		public void run() {
			super.run();
			
			// Nothing is sent while no registration ID has been stored.
			if( mRegId.isEmpty() == false )
				sendRegistrationIdToBackend();
		}

		/*************************************************
		 * member variable
		 *************************************************/
		private boolean mForce = false;
		private String mRegId;
		
		/*************************************************
		 * private function
		 *************************************************/
		private String getRegistrationId() {
			return Manager_Pref.GCM_REG_ID.get();
		}

		private void sendRegistrationIdToBackend() {
			log("sendRegistrationIdToBackend regId=" + mRegId);
			

			// Unless forced, the send also needs JMDate.isNotInInterval to be true for the last
			// committed time and a one-day window. Because the commit time is saved only on
			// success, a failed send does not block the next attempt.
			if (mRegId != null 
					&& mRegId.compareTo("") != 0	
					&& (mForce == true || JMDate.isNotInInterval( Manager_Pref.CZZ_DeviceRegstrationIDForPush_LastCommitted.get(), DateUtils.DAY_IN_MILLIS ) == true)) {
				log("Send to CMS DB RegId=" + mRegId);

				
				JMM_ZDeviceRegistrationIDForPush_Update lJMM = new JMM_ZDeviceRegistrationIDForPush_Update();
				// The server is told the user agreed to push when either the general or the town
				// push setting is on.
				lJMM.Call_IsAgreedForPushNotification = Manager_Pref.CZZ_Setting_ReceivePush.get() || Manager_Pref.CZZ_Setting_ReceiveTownPush.get()  ;
				// The device is flagged as a QA test device whenever JMLog reports debugging.
				lJMM.Call_IsQATestDevice = JMLog.isDebugging();
				lJMM.Call_DeviceRegistrationIDForPush = mRegId;
				
				// On success the current time is stored as the last commit, and that is the value
				// the check above reads on the next call.
				Tool_App.createSender(lJMM)
						.setResultListener(new OnJMMResultListener<JMM_ZDeviceRegistrationIDForPush_Update>() {
									@Override
									public void onResult(JMM_ZDeviceRegistrationIDForPush_Update pJMM) {
										if (pJMM.isSuccess() == true) {
											//	일단 되기만 하면 마지막으로 영구저장해준다. 이걸 하는이유는... 푸시등록  ID 연속 등록을 허용하지 않기 위해서.
											Manager_Pref.CZZ_DeviceRegstrationIDForPush_LastCommitted
													.set(JMDate.getCurrentTime());
										}
									}
						}).start();
			}
		}
	}
	
	
	/*************************************************
	 * static function
	 *************************************************/
	public static void updateReceivePush(boolean pForce) {
		// Each call starts a new thread; passing true sends the ID even when the interval check on
		// the last commit would block it.
		new UpdateGCMRegistrationID( pForce ).start();
	}
	
}
