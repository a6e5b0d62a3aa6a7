/*
 * Builds the shared detail screen for one saved recording: a title bar, a video container, the
 * audio controller, song info, the memo, the recording type and date, an optional ad banner, and a
 * bar with upload and contest buttons. Subclasses supply the recording, the preview flag, the ad
 * unit and the mixing-studio and upload screens through the abstract hooks. The base class wires
 * the modify and delete options and the upload flow around them. The option and delete dialogs are
 * kept in fields so that on9Destroy can dismiss them. The modify path registers a result listener,
 * opens the mixing studio with MY_RECORD_DETAIL_REQUEST_CODE, and reloads the record when
 * RESULT_OK comes back.
 */
package com.sm1.EverySing.GNB05_My;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LocalJSON;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.Common.view.CommonRecordSongInfoLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB00_Singing.SingResultsPlayParent;
import com.sm1.EverySing.GNB05_My.presenter.MyRecordPresenter;
import com.sm1.EverySing.GNB06_Contest.view.ContestListActivity;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.message.JMM_Song_Get_Promotion;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.contest.model.UserRecordingData;
import app.my.state.RecordedState;
import app.network.callback.LoadingCallback;
import app.analytics.AdBannerFactory;
import app.analytics.AnalyticsEvents;
import app.analytics.TabContentManager;
import app.core.audio.PlayerController;
import app.core.audio.PlayerListener;
import app.singing.eval.SongDownloadBase;

import java.io.IOException;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;

public abstract class MyRecordDetailParent extends SingResultsPlayParent implements PlayerListener
{
	/**
	 * The shared tab player is paused as soon as the screen object is built, before on0Create
	 * runs.
	 */
	public MyRecordDetailParent()
	{
		TabContentManager.getInstance().pausePlayer();
	}

	/**
	 * Subclasses pass this code when they open the mixing studio, and the modify listener only
	 * reloads for results that carry this code together with RESULT_OK.
	 */
	public static final int MY_RECORD_DETAIL_REQUEST_CODE = 3004;
	public TitleBarLayout2 titleBar = null;

	public CommonRecordSongInfoLayout songInfoLayout = null;
	public LinearLayout memoLayout = null;
	public TextView memoTextView = null;
	public TextView recordedTextView = null;
	public TextView dateTextView = null;
	public TextView uploadTextView = null;
	public TextView contestTextView = null;
	/**
	 * The open option dialog is kept so that a second tap on "more" returns early instead of
	 * stacking another dialog. Its dismiss listener resets the field to null.
	 */
	public DialogList optionDialog = null;
	/**
	 * Holds the shown delete dialog so that on9Destroy can dismiss it.
	 */
	public DialogBasic deleteDialog = null;
	public FrameLayout videoContainer = null;

	public abstract boolean isAuditionPreview();

	public abstract void startMixingStudio();

	public abstract void startUploadPosting();

	/**
	 * Receives the record reloaded after a modify. The shown implementation ignores null.
	 */
	public abstract void setRecordedData(SNUserRecorded data);

	/**
	 * If this returns null, no ad banner is added.
	 */
	public abstract String getAdUnitId();

	public abstract void onRecordChanged();

	@Override
	public boolean shouldAutoPlay()
	{
		return true;
	}

	@Override
	public void prepareBluetoothOutput()
	{
		// The player gets the song together with the product type and key stored on this
		// recording.
		player.setSongMr(getSong(), this.getUserRecorded().mSong_ProductType, this.getUserRecorded().mSong_Key);
	}

	/**
	 * The memo row is shown only when the description is non-null and non-empty. A null or ""
	 * description sets it GONE, so it takes no space. This must run after memoLayout and
	 * memoTextView are bound in on0Create, because it dereferences both.
	 */
	public final void updateMemo()
	{
		if (getUserRecorded().mDescription != null && getUserRecorded().mDescription.isEmpty() == false)
		{
			memoLayout.setVisibility(View.VISIBLE);
			memoTextView.setText(getUserRecorded().mDescription);
		}
		else
		{
			memoLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		// The screen-view name logged depends on preview mode.
		if (this.isAuditionPreview())
		{
			AnalyticsEvents.logScreenView("audition_apply_step2_preview");
		}
		else
		{
			AnalyticsEvents.logScreenView("my_recorded_detail");
		}

		titleBar = new TitleBarLayout2(getMLActivity());
		setTitleBar(titleBar);

		titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.CLOSE, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Closing reports RESULT_CANCELED to the caller before finishing.
				MyRecordDetailParent.this.getMLActivity().setResult(Activity.RESULT_CANCELED);
				MyRecordDetailParent.this.getMLActivity().finish();
			}
		}).setTitleText(LSA2.My.Record1.get()).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM).setTitleStyle(TitleBarLayout2.TITLE_STYLE.DARKGRAY);

		final ScrollView rootScrollView = new ScrollView(getMLActivity());
		// The scroll view is given weight 1 in the root, so it takes the height left over by the
		// banner and upload bar added to the root further down.
		getRoot().addView(rootScrollView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		final LinearLayout rootLayout = new LinearLayout(getMLActivity());
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootScrollView.addView(rootLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// The container is left empty here. Video subclasses add their views to it after this
		// method returns.
		videoContainer = new FrameLayout(getMLActivity());
		videoContainer.setBackgroundResource(R.color.common_controller_dark_gray);
		rootLayout.addView(videoContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		rootLayout.addView(audioController);

		final LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View songInfoView = inflater.inflate(R.layout.my_record_detail_layout, rootLayout, false);
		rootLayout.addView(songInfoView);

		songInfoLayout = (CommonRecordSongInfoLayout) songInfoView.findViewById(R.id.my_record_detail_layout_song_info_layout);
		songInfoLayout.setData(getUserRecorded().mSong, this.getUserRecorded().mDuetMode, getUserRecorded().mPart);

		// In preview mode the more button is hidden, so the modify and delete options cannot be
		// reached.
		if (this.isAuditionPreview())
		{
			songInfoLayout.showMore(false);
		}
		else
		{
			songInfoLayout.showMore(true);
			songInfoLayout.setMoreClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Playback is paused only when a player exists.
					if (MyRecordDetailParent.getPresenter(MyRecordDetailParent.this) != null)
					{
						MyRecordDetailParent.this.player.pause();
					}

					if (MyRecordDetailParent.this.optionDialog != null && MyRecordDetailParent.this.optionDialog.isShowing(MyRecordDetailParent.this.getMLContent()))
					{
						return;
					}

					MyRecordDetailParent.this.optionDialog = new DialogList(MyRecordDetailParent.this.getMLContent());
					MyRecordDetailParent.this.optionDialog.addItem(LSA2.My.Record9.get(), new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							AnalyticsEvents.logEvent("my_recorded_detail_option_modify");
							// The listener is registered before startMixingStudio so it is in
							// place when the result arrives. It removes itself on the first result
							// of any request code, so a cancelled or unrelated result also
							// unregisters it.
							MyRecordDetailParent.this.getMLActivity().addOnActivityResultListener(new PreferenceManager.OnActivityResultListener()
							{
								@Override
								public boolean onActivityResult(int requestCode, int resultCode, Intent data)
								{
									removeOnActivityResultListener(this);
									if (requestCode == MY_RECORD_DETAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK)
									{
										// The reload state is cleared (selected null, position 0)
										// and SingleRecordTask fetches the record again. On
										// completion, a non-null first displayed entry replaces
										// the record and the memo is redrawn.
										final RecordedState state = new RecordedState((MLContent_Loading) getMLContent());
										SNUserRecorded recorded = MyRecordDetailParent.getRecordForUpdate(MyRecordDetailParent.this);
										LoadingCallback callback = new LoadingCallback()
										{
											@Override
											public void onComplete(boolean finished, MLContent_Loading mlContent)
											{
												if (state.displayed.get(0) != null)
												{
													MyRecordDetailParent.this.setRecordedData(state.displayed.get(0));
												}
												MyRecordDetailParent.refreshMemoView(MyRecordDetailParent.this);
											}
										};
										state.selected = null;
										state.position = 0;
										new MyRecordPresenter.SingleRecordTask(state, recorded, callback).executeAsyncTask();
										// The refresh post and onRecordChanged run right away and
										// do not wait for the reload task to finish.
										Tool_App.postRefreshContents(Tool_App.RefreshContents_My_Record_Modify);
										onRecordChanged();
									}
									return false;
								}
							});
							MyRecordDetailParent.this.startMixingStudio();
							MyRecordDetailParent.this.optionDialog.dismiss();
						}
					}, true);
					MyRecordDetailParent.this.optionDialog.addItem(LSA2.My.Record10.get(), new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							AnalyticsEvents.logEvent("my_recorded_detail_option_delete");
							String title = null;
							String btnText = null;
							String message = null;

							// Video recordings get a different button label and message from audio
							// ones. The title is the same in both cases.
							if (MyRecordDetailParent.getRecordForMode(MyRecordDetailParent.this).mRecordMode == E_RecordMode.Video)
							{
								title = LSA2.My.Record10.get();
								btnText = LSA2.My.Record13.get();
								message = LSA2.My.Record14.get();
							}
							else
							{
								title = LSA2.My.Record10.get();
								btnText = LSA2.My.Record11.get();
								message = LSA2.My.Record12.get();
							}

							DialogBasic dialog = new DialogBasic(MyRecordDetailParent.this.getMLContent());
							dialog.titleView.setText(title);
							dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
							dialog.submitButton.setText(btnText);
							dialog.setContentHtml(message);

							View.OnClickListener positiveListener = new View.OnClickListener()
							{
								@Override
								public void onClick(View view)
								{
									// Confirming deletes the record by its file name, posts a
									// delete refresh to other screens, and closes this one.
									Manager_MyRecord.deleteRecord(MyRecordDetailParent.getRecordForDeletion(MyRecordDetailParent.this).mRecordFileName, new Throwable());
									Tool_App.postRefreshContents(Tool_App.RefreshContents_My_Record_Delete);
									MyRecordDetailParent.this.getMLActivity().finish();
								}
							};

							if (dialog.submitButton != null)
							{
								dialog.submitButton.setOnClickListener(positiveListener);
							}
							// The value returned by show() is stored so that on9Destroy can
							// dismiss the dialog.
							deleteDialog = dialog.show();
							MyRecordDetailParent.this.optionDialog.dismiss();
						}
					}, false);
					// Clearing the field on dismiss lets the next tap on "more" build a fresh
					// dialog.
					MyRecordDetailParent.this.optionDialog.setOnDismissListener(new OnDialogResultListener()
					{
						public void clearOptionDialog()
						{
							MyRecordDetailParent.this.optionDialog = null;
						}

						@Override
						public void onDialogResult(Dialog__Progenitor dialog)
						{
							clearOptionDialog();
						}
					});
					MyRecordDetailParent.this.optionDialog.show();
				}
			});
		}

		memoLayout = (LinearLayout) songInfoView.findViewById(R.id.my_record_detail_layout_memo_layout);
		memoTextView = (TextView) songInfoView.findViewById(R.id.my_record_detail_layout_memo_textview);
		updateMemo();

		recordedTextView = (TextView) songInfoView.findViewById(R.id.my_record_detail_layout_recorded_textview);
		// Audio mode gets one label, and every other mode gets the second one.
		if (getUserRecorded().mRecordMode == E_RecordMode.Audio)
		{
			recordedTextView.setText(LSA2.My.Record7.get());
		}
		else
		{
			recordedTextView.setText(LSA2.My.Record17.get());
		}

		dateTextView = (TextView) songInfoView.findViewById(R.id.my_record_detail_layout_date_textview);
		dateTextView.setText(Tool_App.formatDateTime(getUserRecorded().mDateTime_Recorded, true));

		if (AdBannerFactory.shouldShowAd() && this.getAdUnitId() != null)
		{
			int bannerWidth = Tool_App.getDisplayWidth();
			// The banner keeps a 320:50 ratio to the display width. For example, a 1080 px width
			// gives 1080*50/320 = 168 px, since integer division drops the .75.
			int bannerHeight = bannerWidth * 50 / 320;
			AdBannerFactory.AdContainer adContainer = AdBannerFactory.createBanner(getMLActivity(), this.getAdUnitId(), bannerWidth, bannerHeight);
			// The banner and the upload bar go into the root below the scroll view, so they stay
			// outside the scrolling area.
			getRoot().addView(adContainer, new LinearLayout.LayoutParams(adContainer.getLayoutWidth(), adContainer.getLayoutHeight()));
			adContainer.loadAd();
		}

		final View uploadLayout = inflater.inflate(R.layout.my_record_detail_layout_upload_layout, getRoot(), false);
		getRoot().addView(uploadLayout);

		uploadTextView = (TextView) uploadLayout.findViewById(R.id.my_record_detail_layout_upload_layout_upload_textview);
		if (this.isAuditionPreview())
		{
			uploadTextView.setText(LSA2.My.Audition13.get());
		}
		else
		{
			uploadTextView.setText(LSA2.My.Record15.get());
		}

		uploadTextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// In preview mode, a tap asks for login and finishes at once. RESULT_OK is set
				// only from the login callback.
				if (MyRecordDetailParent.this.isAuditionPreview())
				{
					Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener()
					{
						@Override
						public void onLoginUpdated()
						{
							MyRecordDetailParent.this.getMLActivity().setResult(Activity.RESULT_OK, null);
						}
					});
					MyRecordDetailParent.this.getMLActivity().finish();
					return;
				}

				AnalyticsEvents.logEvent("my_recorded_detail_upload");
				// An active promotion needs all three: a non-null promotion, a positive UUID and
				// the running flag. In that case the upload goes through the promotion refresh and
				// the screen finishes.
				if (MyRecordDetailParent.this.getSong().mPromotion != null && MyRecordDetailParent.this.getSong().mPromotion.mPromotionUUID > 0L && MyRecordDetailParent.this.getSong().mPromotion.mIsPromotionIng)
				{
					MyRecordDetailParent.uploadWithPromotion(MyRecordDetailParent.this);
					MyRecordDetailParent.this.getMLActivity().finish();
				}
				else
				{
					if (Manager_Login.isLoggedIn())
					{
						// When the preference flag is set, the upload starts directly. Otherwise
						// it waits for the email-or-Google step. In both branches the screen
						// finishes right after and does not wait for the callback.
						if (Manager_Pref.CZZ_DelYoutube.get())
						{
							MyRecordDetailParent.uploadWithPromotion(MyRecordDetailParent.this);
						}
						else
						{
							Manager_User.requireEmailOrGoogle(new Manager_User.UserCallback()
							{
								@Override
								public void onComplete2()
								{
									MyRecordDetailParent.uploadWithPromotion(MyRecordDetailParent.this);
								}
							});
						}
						MyRecordDetailParent.this.getMLActivity().finish();
					}
					else
					{
						// When logged out, the screen finishes first and then asks for login.
						// RESULT_OK is set only if the login update fires.
						MyRecordDetailParent.this.getMLActivity().finish();
						Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener()
						{
							@Override
							public void onLoginUpdated()
							{
								MyRecordDetailParent.this.getMLActivity().setResult(Activity.RESULT_OK, null);
							}
						});
					}
				}
			}
		});

		contestTextView = (TextView) uploadLayout.findViewById(R.id.my_record_detail_layout_upload_layout_contest_textview);
		contestTextView.setText("컨테스트 지원");
		contestTextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = MLActivity.createIntent_Activity(MyRecordDetailParent.this.getMLActivity(), new ContestListActivity());
				// The contest list receives the recording wrapped in UserRecordingData under the
				// "record" extra.
				intent.putExtra("record", new UserRecordingData(MyRecordDetailParent.getRecordForContest(MyRecordDetailParent.this)));
				MyRecordDetailParent.this.getMLActivity().startActivity(intent);
			}
		});

	}

	@Override
	public void on9Destroy()
	{
		super.on9Destroy();

		// Open dialogs are dismissed and cleared here, after the parent's destroy step.
		if (this.optionDialog != null)
		{
			this.optionDialog.dismiss();
			this.optionDialog = null;
		}
		if (this.deleteDialog != null)
		{
			this.deleteDialog.dismiss();
			this.deleteDialog = null;
		}
	}

	public static void refreshMemoView(MyRecordDetailParent activity)
	{
		activity.updateMemo();
	}

	/**
	 * Returns the player field unchanged, which may be null. The more-button listener checks for
	 * null before pausing.
	 */
	public static PlayerController getPresenter(MyRecordDetailParent activity)
	{
		return activity.player;
	}

	/**
	 * Each getRecordFor helper returns the same getUserRecorded() object, and the name only marks
	 * the caller that uses it.
	 */
	public static SNUserRecorded getRecordForMode(MyRecordDetailParent activity)
	{
		return activity.getUserRecorded();
	}

	public static SNUserRecorded getRecordForDeletion(MyRecordDetailParent activity)
	{
		return activity.getUserRecorded();
	}

	public static SNUserRecorded getRecordForUpdate(MyRecordDetailParent activity)
	{
		return activity.getUserRecorded();
	}

	// Refreshes an active promotion from the server before opening the upload screen.
	public static void uploadWithPromotion(MyRecordDetailParent activity)
	{
		// These are the same three promotion conditions that the upload tap checks. When they
		// hold, the server is asked for the song's current promotion and PromotionResultListener
		// continues the flow. Otherwise the upload screen opens immediately.
		if ((activity.getSong().mPromotion != null) && (activity.getSong().mPromotion.mPromotionUUID > 0L) && (activity.getSong().mPromotion.mIsPromotionIng))
		{

			JMM_Song_Get_Promotion jmm = new JMM_Song_Get_Promotion();
			// The request is keyed by the song's UUID.
			jmm.Call_SongUUID = activity.getSong().mSongUUID.mUUID;

			Tool_App.createJMMSender(jmm).setResultListener(new MyRecordDetailParent.PromotionResultListener(activity)).start();

		}
		else
		{
			activity.startUploadPosting();
		}
	}

	public static SNUserRecorded getRecordForContest(MyRecordDetailParent activity)
	{
		return activity.getUserRecorded();
	}

	@Override
	public void startContent(final MLContent content)
	{
		// Downloads the song's files for the current S3 keys. On success it starts the given
		// content for result with code 4213; on failure it shows a long toast.
		SongDownloadBase downloader = new SongDownloadBase(Tool_App.getCurrentMLContent(), getSong(), getS3Keys())
		{
			@Override
			public void onResult(boolean finished, Throwable error)
			{
				if (finished)
				{
					content.startActivityForResult(MyRecordDetailParent.this.getMLContent(), 4213);
				}
				else
				{
					JMProject_AndroidApp.toastL(LSA.Sing.OtherKeysWouldBeAlsoAvailableSoon.get());
				}
			}
		};
		downloader.startDownload();
	}

	@Override
	public LocalJSON getLocalSetting()
	{

		MLContent_Loading loading = (MLContent_Loading) getMLContent();
		new JMVector<>();
		new JMVector<>();
		new JMVector<>();

		// Settings are read from the local JSON stored under the recording's file name. On
		// IOException the trace is printed and null is returned, so callers must handle null.
		String recordFileName = getUserRecorded().mRecordFileName;
		LocalJSON playInfo = null;
		try
		{
			playInfo = Manager_MyRecord.loadLocalJson(recordFileName);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		return playInfo;
	}

	// Stores the promotion reply on the song and continues with the upload screen.
	public static class PromotionResultListener implements OnJMMResultListener
	{
		public final MyRecordDetailParent parent;

		public PromotionResultListener(MyRecordDetailParent parent)
		{
			this.parent = parent;
		}

		@Override
		public void onResult(JMM jmm)
		{
			JMM_Song_Get_Promotion msg = (JMM_Song_Get_Promotion) jmm;
			// The server reply overwrites the song's promotion in place, so the upload screen
			// opened next reads the refreshed value.
			this.parent.getSong().mPromotion = msg.Reply_Promotion;
			this.parent.startUploadPosting();
		}
	}
}
