/*
 * Score and pause dialog shown over a singing session. The constructor builds the layout, loads a
 * blurred album background and picks the labels for the save and close buttons. It then wires the
 * restart, close and share buttons and reports the sing to the server with the elapsed time. Close
 * either finishes singing or, for a user-uploaded song not yet rated, opens an InstEvalDialog.
 * That dialog's three listeners update rating, upload it, or close without saving, and both upload
 * outcomes end in finishSinging. Share first requires login, then showScoreShare builds shareView,
 * the view ShareScoreTask turns into an image. A receiver for system-dialog closes is registered
 * in the constructor and unregistered in onDismiss.
 */
package com.sm1.EverySing.GNB00_Singing.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBlankWithLoading;
import com.sm1.EverySing.GNB00_Singing.SingRecordParent;
import com.sm1.EverySing.GNB00_Singing.view.SingPausedMainLayout;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_SongUpload_Rating_Insert;
import com.cyrerio.everysing.server.message.JMM_User_Song_Sing;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNSong;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sm1.EverySing.lib.manager.Manager_Partner;
import app.singing.eval.InstEvalDialog;
import app.singing.eval.PausedBackgroundTarget;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import app.core.audio.PlayerController;
import app.core.duet.Role;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class SingPausedMain extends DialogBlankWithLoading
{
	public SingRecordParent recordParent = null;
	public SingPausedMainLayout layout = null;

	/**
	 * Read by showScoreShare to draw the score in the share card; it starts at 0.
	 */
	public int score = 0;

	public SNSong song = null;
	public SNItem item = null;

	/**
	 * Set only when the close button chooses the rating path. dismissListener,
	 * ratingChangeListener and uploadRating all call through it.
	 */
	public InstEvalDialog dialog = null;

	/**
	 * Starts at 3.0, is replaced by the rating bar's value (never below 1), and is sent by
	 * uploadRating.
	 */
	public Double rating = 3.0d;

	/**
	 * Stays null until showScoreShare inflates the share card.
	 */
	public View shareView = null;

	public SingPausedMain(SingRecordParent recordParent)
	{
		super(recordParent);

		IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		// Registered before anything else; onDismiss removes it.
		getMLContent().getMLActivity().registerReceiver(closeDialogReceiver, filter);

		this.recordParent = recordParent;
		this.song = recordParent.getSong();
		this.item = recordParent.getItem();
		this.layout = new SingPausedMainLayout(getMLActivity());

		getRoot().addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		showLoading();

		layout.titleAndArtistLayout.setTitle(song.mSongName);
		layout.titleAndArtistLayout.setArtist(song.mArtist.mArtistName);

		Manager_Glide.getInstance().loadTargetWithTransforms(new SimpleTarget<GlideDrawable>()
		{
			@Override
			public void onResourceReady(GlideDrawable resource, GlideAnimation glideAnimation)
			{
				// Runs whenever Glide finishes, so the blurred album art is set as a background
				// only once it has loaded.
				if (layout != null)
					layout.setBlurAlbumImage(resource);
			}
		}, Tool_App.getSongImageUrl(this.song), new BlurTransformation(getMLActivity()));

		// Point_Duet1 label when joining a duet as guest, when Manager_Partner.isPromotionAvailableDate holds for the song's
		// promotion, or for a free song sung by a non-VIP user. Every other case gets Point_Solo4.
		if ((this.recordParent.getDuetInfo() != null && this.recordParent.getDuetInfo().getDuet() != null
				&& this.recordParent.getDuetInfo().getDuet().mOrder == Role.GUEST.code)
				|| Manager_Partner.isPromotionAvailableDate(this.recordParent.getSong().mPromotion)
				|| (this.recordParent.getSong().mIsFree == true && Manager_User.checkVip() == false)
				|| (ContentStack.contestFlag() && this.recordParent.getSong().mIsFree == true && Manager_User.checkVip() == false))
		{
			layout.setSaveButtonText(LSA2.Song.Point_Duet1.get());
		}
		else
			layout.setSaveButtonText(LSA2.Song.Point_Solo4.get());

		String closeBtnString = LSA2.Song.Menu_Pause4.get();
		// While playback is active the close button uses the contest finish string instead of the
		// pause menu label.
		if (this.recordParent.isPlaybackActive())
			closeBtnString = getMLActivity().getString(R.string.contest_main_title_finish);

		layout.setTextCloseBtn(closeBtnString);

		// The save/upload button gets no listener during active playback or while a post-login
		// reservation is pending. Otherwise it calls recordParent.onStop.
		if (this.recordParent.isPlaybackActive() || Manager_Singing.reserveAfterLogin)
		{
			layout.setOnSaveUploadButtonClickListener(null);
		}
		else
		{
			layout.setOnSaveUploadButtonClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					recordParent.onStop();
				}
			});
		}

		layout.setOnRestartButtonClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AnalyticsEvents.logEvent("score_btn_again");
				// An open report dialog is dismissed and cleared before resources are released. The
				// reservation flags are reset so the next session starts with none pending.
				Dialog__Progenitor currentDialog = recordParent.reportDialog;
				// An open report dialog is dismissed before resources are released. The field is
				// cleared so nothing later reuses the dismissed dialog.
				if (currentDialog != null)
				{
					currentDialog.dismiss();
					recordParent.reportDialog = null;
				}
				recordParent.releaseResources();
				Manager_Singing.reserveAfterLogin = false;
				Manager_Singing.isReserving = false;
				recordParent.getMLActivity().finish();
			}
		});

		layout.setOnCloseButtonClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{

				// 현재 노래 고름
				// 현재 노래를 미리 한번도 레이팅 한적이 없고, 유저가 새로 녹음한 곡일 경우,
				// 오늘 한번도 레이팅한적 없는 UUID면 오케이

				if (Manager_Pref.CZZ_Test_Mr.get())
				{
					// 이 디바이스에서 저장할 레이팅이 있음
					SNSong currUploadSong = song;
					if (currUploadSong.mIsUserUpload && !currUploadSong.mIsRated)
					{
						String preSaveKey = Manager_Pref.Eval_Dialog_SongUUID_Pre.get();
						String nowSaveKey = Manager_Pref.Eval_Dialog_SongUUID_Now.get();

						// CZZ_Test_MR 이 있어야함(CZZTest)
						if (Manager_Pref.CZZ_Test_Mr.get())
						{
							// 업로드 곡이어야함
							currUploadSong = song;
							if (currUploadSong.mIsUserUpload && !currUploadSong.mIsRated)
							{
								// 오늘 저장한 기록이 있는 SongUUID 와 다른 SongUUID 여야함
								if (nowSaveKey.equalsIgnoreCase(preSaveKey) == false)
								{
									// Hands over the three listener fields, so closing, submitting
									// or moving the bar inside the rating dialog goes back through
									// this class.
									dialog = new InstEvalDialog(getMLActivity(), currUploadSong.mS3Key_SongImage.mCloudFrontUrl, currUploadSong.mSongName, currUploadSong.mArtist.mArtistName, currUploadSong.mUser_Upload, dismissListener, submitRatingListener, ratingChangeListener);
									dialog.show();
								}
								else
								{
									recordParent.finishSinging();
								}
							}
							else
							{
								recordParent.finishSinging();
							}
						}
						else
						{
							recordParent.finishSinging();
						}
					}
					else
					{
						recordParent.finishSinging();
					}
				}
				else
				{
					recordParent.finishSinging();
				}
			}
		});

		layout.setOnShareButtonClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// showScoreShare runs from the login callback, so the share card is built only
				// once login is complete.
				Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener()
				{

					@Override
					public void onLoginUpdated()
					{
						showScoreShare(SingPausedMain.this);
					}
				});
			}
		});

		// Loading is shown and hidden around setup that runs synchronously in this constructor.
		hideLoading();

		JMM_User_Song_Sing jmm = new JMM_User_Song_Sing();
		PlayerController player = recordParent.player;
		// elapsedTime is in milliseconds, and integer division drops the remainder: 185999 ms
		// becomes 185 s. With no player the duration is 0.
		int callDurationInSec = (int) (player == null ? 0L : player.elapsedTime) / 1000;
		jmm.Call_DurationInSec = callDurationInSec;
		jmm.Call_ProductSongType = recordParent.getSongProductType();
		jmm.Call_RecordMode = recordParent.getRecordMode().recordMode;
		jmm.Call_SongUUID = song.mSongUUID.mUUID;
		// The item UUID is sent only when an item exists; otherwise that field is left unset.
		if (item != null)
			jmm.Call_ItemUUID = item.mItemUUID;

		// The request is started without waiting, and its reply does not change this dialog's
		// state.
		Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener()
		{

			@Override
			public void onResult(JMM jmm)
			{
				JMM_User_Song_Sing result = (JMM_User_Song_Sing) jmm;
				onDone();
			}

			public void onDone()
			{
			}

		}).start();

		AnalyticsEvents.logScreenView("sing_score");
	}

	public BroadcastReceiver closeDialogReceiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			// Only the close-system-dialogs action is inspected, and a missing "reason" extra
			// skips the checks.
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
			{
				String reason = intent.getStringExtra("reason");
				if (reason != null)
				{
					if (reason.equals("homekey"))
					{
						// homekey
					}
					else if (reason.equals("recentapps"))
					{
						// longpress home key or activity_manager
					}
					else if (reason.equals("globalactions"))
					{
						// samsung galaxy s3 - 전원버튼 길게누름
					}
				}
			}
		}

	};

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		// Stops the artist image animation once the dialog goes away, if that view exists.
		if (layout.artistImageView != null)
			layout.artistImageView.stopAnimation();

		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
		// so a repeated dismiss is caught here instead of crashing.
		try
		{
			getMLContent().getMLActivity().unregisterReceiver(closeDialogReceiver);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void showScoreShare(final SingPausedMain that)
	{
		// 레이아웃 생성.
		LayoutInflater inflater = (LayoutInflater) that.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating against the root gives the view layout params without attaching it. It is then
		// added to layout, and each call adds a new card and points shareView at it.
		that.shareView = inflater.inflate(R.layout.singing_score_share_layout, that.getRoot(), false);
		that.layout.addView(that.shareView);

		// An opaque white background keeps the drawn card from having transparent areas, which a
		// JPEG cannot store.
		that.shareView.setBackgroundColor(0xffffffff);

		// 앨범 이미지 설정.
		ImageView albumImageView = (ImageView) that.shareView.findViewById(R.id.singing_score_share_layout_album_imageview);

		// 타이틀, 아티스트 설정.
		TextView titleTextView = (TextView) that.shareView.findViewById(R.id.sing_option_main_layout_actionbar_layout_title_textview);
		titleTextView.setText(that.song.mSongName);
		TextView artistTextView = (TextView) that.shareView.findViewById(R.id.sing_option_main_layout_actionbar_layout_artist_textview);
		artistTextView.setText(that.song.mArtist.mArtistName);

		// 스코어 입력
		FrameLayout scoreInnerLayout = (FrameLayout) that.shareView.findViewById(R.id.singing_score_share_layout_score_inner_layout);
		// The duet is passed only when both the duet info and its duet are non-null; otherwise the
		// score view gets null.
		SNDuet duet = (that.recordParent.getDuetInfo() != null && that.recordParent.getDuetInfo().getDuet() != null) ? (that.recordParent.getDuetInfo().getDuet()) : null;
		scoreInnerLayout.addView(that.layout.createScoreView(that.score, duet, that.song.mSongPartDisplayType, true));

		// 이미지 설정.
		Manager_Glide.getInstance().loadTargetWithTransforms(new PausedBackgroundTarget(that, albumImageView), Tool_App.getSongImageUrl(that.song), new BlurTransformation(that.getMLActivity()));

		AnalyticsEvents.logEvent("score_btn_share");
	}

	public View.OnClickListener dismissListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View arg0)
		{
			// Closes the rating dialog and finishes singing without uploading any rating.
			dialog.dismiss();
			recordParent.finishSinging();
		}
	};

	public View.OnClickListener submitRatingListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View arg0)
		{
			uploadRating(SingPausedMain.this);
		}
	};

	public RatingBar.OnRatingBarChangeListener ratingChangeListener = new RatingBar.OnRatingBarChangeListener()
	{

		@Override
		public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
		{
			SingPausedMain.this.rating = (double) rating;
			// Ratings below 1 are raised to 1. A bar moved to 0.5 stores 1.0 and resets the bar to
			// 1, and the callback that reset fires passes through unchanged.
			if (SingPausedMain.this.rating <= 1)
			{
				SingPausedMain.this.rating = 1d;
				ratingBar.setRating(1);
			}
			dialog.setRating(SingPausedMain.this.rating);

		}
	};

	public static void uploadRating(final SingPausedMain that)
	{
		JMM_SongUpload_Rating_Insert insert = new JMM_SongUpload_Rating_Insert();
		insert.Call_SongUUID = that.song.mSongUUID.mUUID;
		insert.Call_Rating = that.rating;
		insert.Call_ZZ_DeviceID = Tool_App.getDeviceId();

		Tool_App.createJMMSender(insert).setResultListener(new OnJMMResultListener()
		{

			@Override
			public void onResult(JMM jmm)
			{
				JMM_SongUpload_Rating_Insert result = (JMM_SongUpload_Rating_Insert) jmm;
				// Result code 0 means success. It copies Now into Pre, so the close button skips
				// the rating dialog until Now changes. Both branches dismiss the dialog and finish
				// singing, so a failed upload also ends the session.
				if (result.Reply_ZZ_ResultCode == 0)
				{
					Manager_Pref.Eval_Dialog_SongUUID_Pre.set(Manager_Pref.Eval_Dialog_SongUUID_Now.get());

					// 업로드 성공
					JMProject_AndroidApp.toast(LSA2.Song.Recorded16.get());
					that.dialog.dismiss();
					that.recordParent.finishSinging();
				}
				else
				{
					// 업로드 실패
					JMProject_AndroidApp.toast(LSA2.Song.Recorded17.get());
					that.dialog.dismiss();
					that.recordParent.finishSinging();
				}
			}
		}).start();
	}

	/**
	 * Returns true on every back press and takes no other action.
	 */
	@Override
	public boolean onPressed_Back()
	{
		return true;
	}
}
