/*
 * Builds the home screen, a pull-to-refresh list holding one combined data item, and runs the
 * startup steps around it. On creation it sends screen views and user properties to analytics and
 * sets the title bar. It then builds the list and, for a logged-in user who has not yet been
 * asked, shows the push consent dialogs. Each full load goes through a fixed chain before the list
 * is filled: presenter data load with retries, app update check, a Korea-only consent dialog,
 * location and phone-state permission requests, and a Japan-only storage permission. After that
 * come the user-guide and guide popups.
 */
package com.sm1.EverySing.GNB01_Now;

import android.content.Intent;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ListView;

import com.gun0912.tedpermission.PermissionListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogBasic2;
import com.sm1.EverySing.Common.dialog.DialogBlank;
import com.sm1.EverySing.Common.dialog.DialogBlankWithLoading;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB01_Now.dialog.DialogAppAuth;
import com.sm1.EverySing.GNB01_Now.dialog.DialogGuidePopup;
import com.sm1.EverySing.GNB01_Now.dialog.DialogUserGuide;
import com.sm1.EverySing.GNB01_Now.presenter.NowMainDataPresenter;
import com.sm1.EverySing.GNB01_Now.view.listview_item.ListViewItemNowMain;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.presenter.SettingPresenter;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Ad;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_AppUpdate;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_GeoLocation;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Permission;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.E_User_PushSetting;
import com.cyrerio.everysing.server.structure.SNAppUpdate;

import java.util.ArrayList;
import java.util.Calendar;

public class Now_main_v extends MLContent_Loading
{
	/**
	 * Request code for the login screen opened after the user guide closes; onActivityResult
	 * matches it to show the guide popup afterwards.
	 */
	private static final int		NOW_MAIN_LOGIN_CLOSE_REQUEST_CODE	= 1532;
	/**
	 * Volatile so the double-checked locking in getInstance never hands out a reference to a
	 * half-built instance.
	 */
	private static volatile Now_main_v singletonInstance;
	private MLPullListView mMLPullListView;

	private NowMainDataPresenter mNowMainDataPresenter= null;
	private int mItemCount = 0;
	/**
	 * Becomes true after the first showListView; reloadPage uses it to decide whether a reload
	 * still counts as creation.
	 */
	private boolean mIsCreated = false;
	/**
	 * Failed-load retry counter; refreshListView resets it, and onFailed raises it before each
	 * delayed retry.
	 */
	private int mConnectedCount = 0;
	/**
	 * Held in a field so the listener can remove itself from the activity on its first callback.
	 */
	private PreferenceManager.OnActivityResultListener	mLoginCloseListener = null;

	/**
	 * The first null check skips the lock once the instance exists; the second, under the class
	 * lock, stops two threads from both creating one.
	 */
	public static Now_main_v getInstance() {
		if (singletonInstance == null) {
			synchronized (Now_main_v.class){
				if (singletonInstance == null) {
					singletonInstance = new Now_main_v();
				}
			}
		}
		return singletonInstance;
	}

	public void log(String pLog)
	{
		JMLog.e("My_main_v] " + pLog);
	}

	@Override
	public void on0Create()
	{
		super.on0Create();
		Manager_User.updataUser();
		Manager_Analytics.sendScreen("/home");

		Manager_FAnalytics.sendScreen("home");
		//먼저 유져정보를 쏴준다.
		if(Manager_User.getUserUUID() > 0)
		{
			// VIP takes precedence over email verification, so a verified VIP is reported as
			// "vip".
			if(Manager_User.isVIP())
			{
				Manager_FAnalytics.setUserProperty("user_type", "vip");
			}
			else if(Manager_User.getUser().mIsEmailVerified)
			{
				Manager_FAnalytics.setUserProperty("user_type", "free_member_auth");
			}
			else
			{
				Manager_FAnalytics.setUserProperty("user_type", "free_member_noauth");
			}

			// Years of 1900 or earlier are treated as unset and reported as "unknown".
			if(Manager_User.getUser().mBirthDay != null && Manager_User.getUser().mBirthDay.getYear() > 1900)
			{
				// Age is bucketed into decades with integer division: a birth year 24 years before
				// the current year gives (24 + 1) / 10 * 10 = 20.
				Manager_FAnalytics.setUserProperty("age", String.valueOf((Calendar.getInstance().get(Calendar.YEAR) - Manager_User.getUser().mBirthDay.getYear() + 1) / 10 * 10));
			}
			else
			{
				Manager_FAnalytics.setUserProperty("age", "unknown");
			}

			if(!Manager_User.getUser().mGender.isEmpty())
			{
				// Only exact "W" and "M" map to female and male; any other non-empty code is
				// "unknown".
				if(Manager_User.getUser().mGender.compareTo("W") == 0)
					Manager_FAnalytics.setUserProperty("gender", "female");
				else if(Manager_User.getUser().mGender.compareTo("M") == 0)
					Manager_FAnalytics.setUserProperty("gender", "male");
				else
					Manager_FAnalytics.setUserProperty("gender", "unknown");
			}
			else
				Manager_FAnalytics.setUserProperty("gender", "unknown");
		}
		else
		{
			Manager_FAnalytics.setUserProperty("user_type", "free_guest");
			Manager_FAnalytics.setUserProperty("gender", "unknown");
			Manager_FAnalytics.setUserProperty("age", "unknown");
		}
		Manager_FAnalytics.setUserProperty("User_Country", Tool_App.getCountry().getISOCode());



		TitleBarLayout lTitleBarLayout = new TitleBarLayout(getMLActivity());
		lTitleBarLayout.setTitleText(LSA2.Home.Main1.get());
		// The item-shop button is added only when this preference flag is on; without a login it
		// opens the login screen instead of the shop.
		if (Manager_Pref.CZZ_ItemShop_V1.get())
		{
			lTitleBarLayout.addImageButton(R.drawable.ac_itemshop, new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if(Manager_Login.isLogined())
					{
						ContentStack.openContent(new ItemShop(false, 0));
					}
					else
					{
						getMLActivity().startActivity(new LoginMain());
					}
				}
			});
		}
		setTitleBar(lTitleBarLayout);

		mNowMainDataPresenter = new NowMainDataPresenter(this);

		// The presenter must exist before the list, since every load and list fill reads from it.
		createListView();

		// 푸시 동의 창.
		if(!Manager_Pref.CZZ_Setting_ReceivePushAgree.get() && Manager_Login.isLogined())
		{
			// Posting with a 100 ms delay runs the dialog after on0Create has returned.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					showAgreePushPopup();
				}
			}, 100);
		}
	}

	// 푸시 동의 창.
	public void showAgreePushPopup()
	{
		// The flag is set before the dialog appears, so the prompt is not shown again even if no
		// button is ever pressed.
		Manager_Pref.CZZ_Setting_ReceivePushAgree.set(true);
		final SettingPresenter lSettingPresenter = new SettingPresenter(Now_main_v.this);

		new DialogBasic(getMLContent())
				.setTitle(LSA2.Common.Push12.get())
                .setConfirmText(LSA2.Common.Push14.get())
				.setContents(LSA2.Common.Push13.get())
				.setOnSubmitListener(new OnDialogResultListener<DialogBasic>()
				{
					@Override
					public void onDialogResult(DialogBasic pResult)
					{
						pResult.dismiss();
						// YYYY, MM and DD are replaced with unpadded numbers via String.valueOf,
						// so a month value of 3 becomes "3", not "03".
						String lString = LSA2.Common.Push18.get();
						{
							JMDate nowDate = new JMDate(JMDate.getCurrentTime());
							lString = lString.replace("YYYY", String.valueOf(nowDate.getYear()));
							lString = lString.replace("MM", String.valueOf(nowDate.getMonth()));
							lString = lString.replace("DD", String.valueOf(nowDate.getDayOfMonth()));
						}
						new DialogBasic(getMLContent())
								.hideButton(DialogBasic.ButtonLayout.OnlySubmit)
								.setTitle(LSA2.Common.Push17.get())
								.setContents(lString)
								.setOnSubmitListener(new OnDialogResultListener<DialogBasic>()
								{
									@Override
									public void onDialogResult(DialogBasic pResult)
									{
										pResult.dismiss();
										// Local preferences and the five server push settings are
										// written only when this second confirmation is submitted,
										// not when the first dialog is answered.
										Manager_Pref.CZZ_Setting_ReceivePush.set(true);
										Manager_Pref.CZZ_Setting_ReceiveTownPush.set(true);
										lSettingPresenter.modifyPushSetting(E_User_PushSetting.IsAllowEvent, true, null);
										lSettingPresenter.modifyPushSetting(E_User_PushSetting.IsAllowSongUpdate, true, null);
										lSettingPresenter.modifyPushSetting(E_User_PushSetting.IsAllowClub, true, null);
										lSettingPresenter.modifyPushSetting(E_User_PushSetting.IsAllowBadge, true, null);
										lSettingPresenter.modifyPushSetting(E_User_PushSetting.IsAllowPosting, true, null);
									}
								})
								.show();
					}
				})
				.setOnCancelListener(new OnDialogResultListener<DialogBasic>()
				{
					@Override
					public void onDialogResult(DialogBasic pResult)
					{
						pResult.dismiss();
						String lString = LSA2.Common.Push16.get();
						{
							JMDate nowDate = new JMDate(JMDate.getCurrentTime());
							lString = lString.replace("YYYY", String.valueOf(nowDate.getYear()));
							lString = lString.replace("MM", String.valueOf(nowDate.getMonth()));
							lString = lString.replace("DD", String.valueOf(nowDate.getDayOfMonth()));
						}
						new DialogBasic(getMLContent())
								.hideButton(DialogBasic.ButtonLayout.OnlySubmit)
								.setTitle(LSA2.Common.Push15.get())
								.setContents(lString)
								.setOnSubmitListener(new OnDialogResultListener<DialogBasic>()
								{
									@Override
									public void onDialogResult(DialogBasic pResult)
									{
										pResult.dismiss();
										// Mirrors the accept path but turns all local and server
										// push settings off.
										Manager_Pref.CZZ_Setting_ReceivePush.set(false);
										Manager_Pref.CZZ_Setting_ReceiveTownPush.set(false);
										lSettingPresenter.modifyPushSetting(E_User_PushSetting.IsAllowEvent, false, null);
										lSettingPresenter.modifyPushSetting(E_User_PushSetting.IsAllowSongUpdate, false, null);
										lSettingPresenter.modifyPushSetting(E_User_PushSetting.IsAllowClub, false, null);
										lSettingPresenter.modifyPushSetting(E_User_PushSetting.IsAllowBadge, false, null);
										lSettingPresenter.modifyPushSetting(E_User_PushSetting.IsAllowPosting, false, null);
									}
								})
								.show();
					}
				})
				.show();
	}

	/**
	 * Forwards resume to the combined home item, but only while its row view currently exists
	 * (getView non-null).
	 */
	@Override
	public void on3Resume()
	{
		super.on3Resume();

		if (mMLPullListView != null)
		{
			for (int i = 0; i < mMLPullListView.getItemCount(); i++)
			{
				if (mMLPullListView.getItem(i) instanceof ListViewItemNowMain.ListViewItem_NowMain_Data)
				{
					if (mMLPullListView.getView(i, true) != null)
					{
						ListViewItemNowMain lItemView = (ListViewItemNowMain) CMListItemViewParent.getContainer(mMLPullListView.getView(i, true));
						lItemView.onResume();
					}
				}
			}
		}
	}

	/**
	 * Counterpart of on3Resume: stops the home item's row if its view exists.
	 */
	@Override
	public void on7Pause()
	{
		super.on7Pause();

		if (mMLPullListView != null)
		{
			for (int i = 0; i < mMLPullListView.getItemCount(); i++)
			{
				if (mMLPullListView.getItem(i) instanceof ListViewItemNowMain.ListViewItem_NowMain_Data)
				{
					if (mMLPullListView.getView(i, true) != null)
					{
						ListViewItemNowMain lItemView = (ListViewItemNowMain) CMListItemViewParent.getContainer(mMLPullListView.getView(i, true));
						lItemView.onStop();
					}
				}
			}
		}
	}

	@Override
	public void onRefreshContents(int pEvent, Object... pArg)
	{
		super.onRefreshContents(pEvent, pArg);
		// Event -100 forces a full reload treated as creation, so the user-guide check runs again.
		if(pEvent == -100)
		{
			refreshListView(true);
		}
	}

	/**
	 * Before the first successful display mIsCreated is false, so a reload then is passed to
	 * refreshListView as a creation.
	 */
	@Override
	public void reloadPage()
	{
		super.reloadPage();
		refreshListView(!mIsCreated);
	}

	@Override
	public boolean onPressed_Back()
	{
		// When ads are enabled, back is consumed and an end-banner dialog is shown; returning true
		// stops the default back handling.
		if(Manager_Ad.isShowAD())
		{
			String adId;
			// The ad unit id depends on the app's country setting.
			if(Tool_App.getCountry() == JMCountry.Japan){
				adId = "ca-app-pub-0000000000000000/0000000000";
			}else{
				adId = "N_AOS_300x400_EndBanner_AdX";
			}
			new DialogBasic2(getMLContent())
					.setContentView(Manager_Ad.getEndBanner(getMLActivity(), adId, (int) getMLActivity().getResources().getDimension(R.dimen.common_end_native_express_ad_width), (int) getMLActivity().getResources().getDimension(R.dimen.common_end_native_express_ad_height)))
					.setOnSubmitListener(new OnDialogResultListener<DialogBasic2>()
					{
						@Override
						public void onDialogResult(DialogBasic2 pResult)
						{
							pResult.dismiss();
							// Confirming closes every activity in this task and then ends the
							// process.
							ActivityCompat.finishAffinity(getMLActivity());
							System.exit(0);
						}
					})
					.show();
			return true;
		}
		else
		{
			return super.onPressed_Back();
		}
	}

	/**
	 * The list refreshes only from the top; a pull-down reload is never treated as creation, so it
	 * skips the user-guide check.
	 */
	private void createListView()
	{
		mMLPullListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_TOP, E_ListviewRefreshStyle.DEFAULT);
		getRoot().addView(mMLPullListView.getView());
		mMLPullListView.addCMListItem(new ListViewItemNowMain());

		mMLPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				refreshListView(false);
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
			}
		});
	}

	/**
	 * With false this does nothing; refreshListView always passes true.
	 */
	private void clearListItem(boolean pIsClear)
	{
		if (pIsClear)
		{
			mMLPullListView.clear();
		}
	}

	/**
	 * Resets the retry count so each refresh gets its full set of retries, then empties the list
	 * before loading again.
	 */
	private void refreshListView(final boolean pIsCreate)
	{
		mConnectedCount = 0;
		clearListItem(true);
		setListData(true, pIsCreate);
	}

	private void setListData(final boolean pIsRefresh, final boolean pIsCreate)
	{
		if (pIsRefresh)
		{
			// The loading indicator started here is stopped either in showListView or after the
			// last failed retry.
			startLoading();
		}
		mNowMainDataPresenter.loadNowTotalData(pIsRefresh, new OnConnectCompleteListener()
		{
			@Override
			public void onComplete(boolean pIsSuccess, MLContent_Loading pResult)
			{
				checkAndSetData(pIsRefresh, pIsCreate);
			}

			@Override
			public void onFailed(OnConnectCompleteListener.E_ErrorCode pErrorCode, MLContent_Loading pResult)
			{
				// retry up to three times before giving up
				if (mConnectedCount < 3)
				{
					Tool_App.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							mConnectedCount++;
							setListData(pIsRefresh, pIsCreate);
						}
					}, 1000);
				}
				else
				{
					// Calls the listener base class's onFailed, not this screen's; the splash is
					// dismissed so the screen does not stay behind it.
					super.onFailed(pErrorCode, pResult);
					C00Root_View.get00RootInstance().dismissSplash();
					if (pIsRefresh)
					{
						stopLoading();
					}
				}
			}
		});
	}

	/**
	 * Continues the chain after a successful load: update check, then permissions, then display. A
	 * denied phone-state or, in Japan, storage permission finishes the activity instead of showing
	 * the list.
	 */
	private void checkAndSetData(final boolean pIsRefresh, final boolean pIsCreate)
	{
		checkAppUpdate(mNowMainDataPresenter.getSNAppUpdates(), pIsCreate, new PermissionListener()
		{
			@Override
			public void onPermissionGranted()
			{
				if (Tool_App.getCountry() == JMCountry.Japan)
				{
					Tool_App.post(new Runnable()
					{
						@Override
						public void run()
						{
							// Japan needs storage permission as well; once it is granted,
							// Manager_File.japanDelete24Hour runs before the list is shown.
							Manager_Permission.checkStoragePermission(new PermissionListener()
							{
								@Override
								public void onPermissionGranted()
								{
									Manager_File.japanDelete24Hour();
									showListView(pIsRefresh, pIsCreate);
								}

								@Override
								public void onPermissionDenied(ArrayList<String> deniedPermissions)
								{
									getMLActivity().finish();
								}
							}, Manager_Permission.E_USE_STOARGE_TYPE.GET_RECORED_SONG);
						}
					});
				}
				else
				{
					showListView(pIsRefresh, pIsCreate);
				}
			}

			@Override
			public void onPermissionDenied(ArrayList<String> deniedPermissions)
			{
				getMLActivity().finish();
			}
		});
	}

	/**
	 * Runs once the whole permission chain has passed. It fills the list, dismisses the splash,
	 * ends loading, and then shows the dialogs that depend on startup state.
	 */
	private void showListView(boolean pIsRefresh, boolean pIsCreate)
	{
		addToflexibleItemToListView();

		C00Root_View.get00RootInstance().dismissSplash();
		if (pIsRefresh)
		{
			stopLoading();
		}
		if (pIsCreate)
		{
			setUserGuide();
		}
		//이용설명팝업 출력
		if(!Manager_Pref.CZZ_Guide_Popup_First_Enter.get()&& Manager_Pref.CZZ_Guide_Popup_enable.get())
		{
			setGuidePopup();
		}
		// Set last, so reloadPage treats every load until the first full display as a creation.
		mIsCreated = true;
	}

	private void checkAppUpdate(JMVector<SNAppUpdate> pSNAppUpdate, final boolean pIsCreate, final PermissionListener pPermissionListener)
	{
		// Permission checks start only from onFinished, so they wait until the update manager has
		// finished with the server's update entries.
		new Manager_AppUpdate(getMLActivity(), pSNAppUpdate, new Manager_AppUpdate.AppUpdateListener()
		{
			@Override
			public void onFinished()
			{
				Tool_App.post(new Runnable()
				{
					@Override
					public void run()
					{
						// Only Korea shows the consent dialog, and only until the pref records
						// agreement; permissions continue when it is dismissed.
						if(!Manager_Pref.CZZ_App_Auority_Agreed.get() && Tool_App.getCountry() == JMCountry.Korea)
						{
							DialogAppAuth dialogAppAuth = new DialogAppAuth(getMLContent());
							dialogAppAuth.setOnDismissListener(new OnDialogResultListener<DialogBlankWithLoading>()
							{
								@Override
								public void onDialogResult(DialogBlankWithLoading pResult)
								{
									setPermissions(pPermissionListener);
								}
							});
							dialogAppAuth.show();
						}
						else
						{
							setPermissions(pPermissionListener);
						}
					}
				});
			}
		});
	}

	private void setPermissions(final PermissionListener pPermissionListener)
	{
		// Location permission is optional: granted starts geolocation, denied still continues.
		// Both post the phone-state check to run afterwards.
		Manager_Permission.checkAccessCoarseLocationPermission(new PermissionListener()
		{
			@Override
			public void onPermissionGranted()
			{
				Manager_GeoLocation.start();
				Tool_App.post(new Runnable()
				{
					@Override
					public void run()
					{
						setPhoneStatePermission(pPermissionListener);
					}
				});
			}

			@Override
			public void onPermissionDenied(ArrayList<String> arrayList)
			{
				Tool_App.post(new Runnable()
				{
					@Override
					public void run()
					{
						setPhoneStatePermission(pPermissionListener);
					}
				});
			}
		});
	}

	private void setPhoneStatePermission(final PermissionListener pPermissionListener)
	{
		// Phone-state permission decides the outcome; its result goes straight to the listener
		// from checkAndSetData.
		Manager_Permission.checkReadPhoneStatePermission(new PermissionListener()
		{
			@Override
			public void onPermissionGranted()
			{
				pPermissionListener.onPermissionGranted();
			}

			@Override
			public void onPermissionDenied(ArrayList<String> arrayList)
			{
				pPermissionListener.onPermissionDenied(arrayList);
			}
		});
	}

	/**
	 * Shows a guide dialog on a fresh install or after an app update, then chains login and the
	 * guide popup.
	 */
	private void setUserGuide()
	{
		// Built on every call but registered only when a guide dialog is shown; on its first
		// callback it removes itself whatever the request code is.
		mLoginCloseListener = new PreferenceManager.OnActivityResultListener()
		{
			@Override
			public boolean onActivityResult(int requestCode, int resultCode, Intent data)
			{
				getMLActivity().removeOnActivityResultListener(mLoginCloseListener);
				mLoginCloseListener = null;
				if(requestCode == NOW_MAIN_LOGIN_CLOSE_REQUEST_CODE)
				{
					setGuidePopup();
				}
				return false;
			}
		};

		// lVer_new stays 0 when the server's version cannot be parsed, so the update guide then
		// needs the app version to parse to 0.
		int lVer_new = 0;
		try
		{
			// Versions compare as digits with dots removed, e.g. "1.2.3" becomes 123.
			lVer_new = Integer.parseInt(mNowMainDataPresenter.getaSNUserGuideUpdate().mAndroid_Ver.replace(".", ""));
		}catch(NumberFormatException e){}
		// The app version name must parse as an int once dots and "g" are removed (e.g. "1.2.3g"
		// to 123); no exception is caught here.
		int lVer_app = Integer.parseInt(Tool_App.getAppVersionName().replace(".", "").replace("g", ""));
		DialogUserGuide lDialogUserGuide = null;
		// A stored version of 0 means the guide was never dismissed, so the new-user guide is
		// shown.
		if(Manager_Pref.CZZ_Setting_Version.get() == 0)
		{
			lDialogUserGuide = new DialogUserGuide(getMLContent(), mNowMainDataPresenter.getaSNUserGuideNew().mURL);
			lDialogUserGuide.show();
		}
		else
		{
			// The update guide appears only when the stored version differs from this build and
			// this build matches the version the server names.
			if (Manager_Pref.CZZ_Setting_Version.get() != lVer_app)
			{
				if(lVer_app == lVer_new)
				{
					lDialogUserGuide = new DialogUserGuide(getMLContent(), mNowMainDataPresenter.getaSNUserGuideUpdate().mURL);
					lDialogUserGuide.show();
				}
			}
		}
		if(lDialogUserGuide != null)
		{
			getMLActivity().addOnActivityResultListener(mLoginCloseListener);
			lDialogUserGuide.setOnDismissListener(new OnDialogResultListener<DialogBlank>()
			{
				@Override public void onDialogResult(DialogBlank pResult)
				{
					// Storing the current version on dismiss stops the same guide from showing
					// again until the app version changes.
					String lAppVersion = Tool_App.getAppVersionName().replace(".", "");
					Manager_Pref.CZZ_Setting_Version.set(Integer.parseInt(lAppVersion.replace("g", "")));
					if(!Manager_Login.isLogined())
					{
						// A guest is sent to login with the request code; the registered listener
						// then shows the guide popup when that result returns.
						getMLActivity().startActivityForResult(new LoginMain(), NOW_MAIN_LOGIN_CLOSE_REQUEST_CODE);
					}
				}
			});
		}
	}

	private void setGuidePopup()
	{
		DialogGuidePopup mDialogGuidePopup;
		// The dialog variant follows First_Enter: true on the path after login, false when called
		// from showListView.
		if(Manager_Pref.CZZ_Guide_Popup_First_Enter.get())
		{
			mDialogGuidePopup = new DialogGuidePopup(getMLContent(), true);
			mDialogGuidePopup.show();
		}
		else
		{
			mDialogGuidePopup = new DialogGuidePopup(getMLContent(), false);
			mDialogGuidePopup.show();
		}
		mDialogGuidePopup.setOnDismissListener(new OnDialogResultListener<DialogBlankWithLoading>()
		{
			@Override public void onDialogResult(DialogBlankWithLoading pResult)
			{
				// Clearing First_Enter after the first popup makes later popups use the false
				// variant.
				if(Manager_Pref.CZZ_Guide_Popup_First_Enter.get()){
					Manager_Pref.CZZ_Guide_Popup_First_Enter.set(false);
				}

			}
		});
	}

	/**
	 * Puts every section the presenter loaded into one list item, between the list's gettingStart
	 * and gettingEnd calls.
	 */
	private void addToflexibleItemToListView()
	{
		mMLPullListView.gettingStart();
		mMLPullListView.addItem(new ListViewItemNowMain.ListViewItem_NowMain_Data(mNowMainDataPresenter.getaTopBanner(),
				mNowMainDataPresenter.getaSNMainContentSingWithStar(),
				mNowMainDataPresenter.getaSNSongRecommended(),
				mNowMainDataPresenter.getaPostingRecommendedTitle(),
				mNowMainDataPresenter.getaSNSongEverySingRecommended(),
				mNowMainDataPresenter.getaSNSongEverSingStar(),
				mNowMainDataPresenter.getaSNPopularClubs(),
				mNowMainDataPresenter.getaSNMagazines(),
				mNowMainDataPresenter.getaRecommendedSongTitlee()));

		mMLPullListView.gettingEnd();
	}
}
