/*
 * Runs a karaoke audio screen that plays a song's backing track with synced lyrics, records a new
 * take, sings one part of a duet or joins a posted duet, or plays back a saved recording.
 * createAndStartActivity checks network and storage and shows the download dialog before the
 * activity opens. on0Create then builds the layout, creates the shared media object and configures
 * duet state. A background task loads the media inputs and the lyrics file and starts playback 700
 * ms later. Media state changes drive the pause dialog, the blinking REC icon and the duet profile
 * animation, which polls Manager_Pref.CZZ_Duet_Cur_Part. onSaveButtonClicked either saves and
 * uploads a joined duet or opens the save screen, and on9Destroy stores the chosen key and sends
 * usage reports.
 */
package com.sm1.EverySing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.CPlayer__Parent;
import com.sm1.EverySing.lib.HttpRequest;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_CDN;
import com.sm1.EverySing.lib.manager.Manager_FavoriteLocalStorage;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_GeoLocation;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.lib.media.CMMedia;
import com.sm1.EverySing.lib.media.CMMedia_ASSView;
import com.sm1.EverySing.lib.media.CMMedia_ProgressView;
import com.sm1.EverySing.lib.media.CMMedia_SkipButton;
import com.sm1.EverySing.lib.media.CMSoundTouch;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.AsyncTask_ProgressDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CPlayer_MRSetting;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CPlayer_Pause;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CPlayer_SongDownload;
import com.sm1.EverySing.ui.dialog.specific.DialogS_DuetMode_Intro;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.sm1.EverySing.ui.view.specific.VS_Report_SSA;
import com.sm1.EverySing.ui.view.specific.VS_VolumeControl;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.message.JMM_Ad_Sing_Get;
import com.cyrerio.everysing.server.message.JMM_ZZZ_Android_SyncProblem;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNLyricsPart;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.SSAWord;
import com.cyrerio.everysing.server.structure.Tool_Common;
import com.squareup.picasso.Picasso;
import com.midevik.image.picasso.StrokeCircleTransformation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.CancellationException;

import org.jets3t.service.CloudFrontServiceException;

public class CPlayer_Audio extends CPlayer__Parent {
	/**
	 * Sends every message at error level with a class prefix, so these traces show up even when
	 * lower log levels are filtered out.
	 */
	private static void log(String pLog) {
		JMLog.e("CPlayer_Audio] " + pLog);
	}

	/*package*/static int sMusicPlayTimeTolerance = 50;

	/**
	 * Starts empty. initDuetSetting replaces it with the color song's part list when the duet has
	 * a nonzero part, and each entry's colors are then copied into the duet color prefs.
	 */
	public JMVector<SNLyricsPart> mList_LyricsPart = new JMVector<SNLyricsPart>(SNLyricsPart.class);
	/**
	 * A non-null value switches the screen into playback of a saved recording. isUserRecorded
	 * tests it, and the layout, the input setup, initS3Keys and the analytics all branch on it.
	 */
	public SNUserRecorded aUserRecorded = null;
	/**
	 * Starts as an empty song, so getSong never returns null when the no-argument constructor is
	 * used.
	 */
	public SNSong aSong = new SNSong();
	/**
	 * None marks playback of a saved recording. Any other mode turns on the SD card check, the REC
	 * indicator and the pause-on-headset-change rule.
	 */
	public E_RecordMode aRecordMode = E_RecordMode.Audio;
	/**
	 * Chooses the streaming key in initS3Keys (556, 557, or the original otherwise). It is also
	 * compared with 550 and 557 elsewhere, and on9Destroy only reports when it is above 0.
	 */
	public int aSong_ProductType = 0;
	public JMLanguage aLanguageFromCountryTag = null;
	/**
	 * Null for solo singing. Per the code's own notes, mOrder 1 joins an existing posting and
	 * mOrder 0 sings a part; mPart 0 keeps the normal single-singer screen.
	 */
	public SNDuet aDuet;
	/**
	 * Supplies the lyric parts and their colors for the duet screen, and is the song stored with a
	 * saved duet recording.
	 */
	public SNSong aColorSong;
	/**
	 * The posting being joined when mOrder is 1. It provides the audio S3 key in initS3Keys and
	 * the other singer's profile image.
	 */
	public SNUserPosting aPosting;

	public int mMyColorBase;
	public int mOtherColorBase;
	public int mMyColorOverlap;
	public int mOtherColorOverlap;
	public int mDualColor;
	/**
	 * Hold "#" plus a part's overlap color, as Color.parseColor needs for the ring drawn around
	 * each profile image. They stay null if no lyric part is visited.
	 */
	public String mS_MyColor, mS_OhterColor;

	/**
	 * Screen-space insets in dp, computed in on0Create. The ad view uses them (plus 30 and 20) so
	 * it sits between the title panel and the lyrics panel.
	 */
	private float mMargin_Top = 0f, mMargin_Bot = 0f;
	/**
	 * Set to true only for duets when the headset state changes, and never set back in this class.
	 * It selects the earphone variant of the pause dialog from then on.
	 */
	private boolean mIsEarPhone = false;

	private MLScalableLayout mSL_Top = null, mSL_Bot = null;
	private CMMedia_ASSView mAssView = null;
	/**
	 * True only when a duet with a nonzero part is loaded. It picks the duet lyric styles, the
	 * profile row, the larger top panel with an ad slot and a different bottom margin.
	 */
	private boolean mDuetScreen = false;
	
	private MLImageView mIV_Rec;
	private MLImageView mIV_LeftProfile = null;
	private MLImageView mIV_RightProfile = null;
	/**
	 * The last duet part value the profile animation acted on. It starts at -1, so the first real
	 * part value always triggers an animation.
	 */
	private int mTmpPart = -1;
	/**
	 * Stays null unless the duet screen is shown with part 1 or 2. Pause handling checks for null
	 * before using it.
	 */
	private Runnable mRunnable_Profile;
	/**
	 * Created only when the REC icon exists. The Playing state posts it and the Paused state
	 * cancels it.
	 */
	private Runnable mRunnable_REC;
	
	/**
	 * Set only after mCMMedia.prepare() succeeds, so on9Destroy sends play analytics only for
	 * sessions that actually loaded.
	 */
	private boolean mIsWellLoaded = false;
	/**
	 * Taken right after a successful prepare. on9Destroy uses it for play length: seconds for sing
	 * events, milliseconds for the sync report.
	 */
	private long mPlayStartTime = 0;
	/**
	 * Set in on7Pause. on3Resume uses it to show a pause dialog when the screen comes back.
	 */
	private boolean mIsContentPaused = false;
	/**
	 * Set when loading finishes. on7Pause subtracts it, plus 1600 ms, to get the playback seconds
	 * it reports.
	 */
	private long mActivityStartTime = 0;
	private MLFrameLayout mFL_Main;
	/**
	 * Holds at most one pause dialog. Its dismiss listener clears this field, which lets the next
	 * Paused state build a fresh dialog.
	 */
	private DialogS_CPlayer_Pause mDialog_Pause = null;
	/**
	 * Created and registered once, on the first valid save click. It is removed again in
	 * on9Destroy.
	 */
	private PreferenceManager.OnActivityResultListener mActivityResultListener = null;

	private DialogS_DuetMode_Intro mD_Intro;
	private VS_VolumeControl mVolume_Music;
	/**
	 * Rebuilt on every create, even for solo songs, where it only keeps its defaults. For a joined
	 * duet, its mUserRecorded field doubles as the "already saved" flag in onSaveButtonClicked.
	 */
	private SNDuetSaveInfo mSaveInfo;
	/**
	 * Exists only on the non-VIP duet screen. It is the 628-unit ad slot under the title header,
	 * and the delayed start runnable fills it.
	 */
	private MLFrameLayout mFL_AdView;

	/**
	 * Moves the temporary recording files into a permanent recording named after the current time,
	 * and returns the metadata record. The duet upload uses that record. The caller must pass save
	 * info whose mDuet is set.
	 */
	private SNUserRecorded saveDuetInfo(E_RecordMode pRecordeMode, SNSong pSong, SNDuetSaveInfo pSaveInfoinfo, int pDurationInSec, int pSong_ProductType, int pSong_Key, String pName, int pVideo_Width, int pVideo_Height, int pVideo_RotationDegree) throws IOException, CMMedia.CMMediaThrowable {
		log("saveDuetInfo RecordMode:" + pRecordeMode + " pSong_Key:" + pSong_Key);
        // The pattern yyyy-MM-dd_HH-mm-ss ties the file name to the second of the save. All copied
        // files (m4a, mp4, thumbnail) share this name.
        String lRecordFileName = new JMDate().format("yyyy-MM-dd_HH-mm-ss");

        SNUserRecorded lRet = new SNUserRecorded();
        lRet.mVersion = 2;
        lRet.mCountryISO = Tool_App.getCountryISO();
        lRet.mDateTime_Recorded = new JMDate();
        // The upload time starts at the 0L instant; only the record time is set to now.
        lRet.mDateTime_Uploaded = new JMDate(0L);
        lRet.mDescription = "";
        lRet.mDurationInSec = pDurationInSec;
        lRet.mGeoLocation = Manager_GeoLocation.getData();
        lRet.mLanguageISO = Tool_App.getLanguageISO();
        lRet.mName = pName;
        lRet.mRecordFileName = lRecordFileName;
        // True when no headset was connected, meaning the backing track was picked up by the mic
        // together with the voice. initS3Keys then gives no separate track key, and playback uses
        // the recording alone on input 0.
        lRet.mRecordedWithMR = !getWasHeadsetConnected();
        log("savetest mRecordedWithMR="+lRet.mRecordedWithMR);
        lRet.mSong = pSong;
        lRet.mSong_ProductType = pSong_ProductType;
        lRet.mSong_Key = pSong_Key;
        lRet.mUserUUID = Manager_Login.getUserUUID();
        lRet.mFXType = Manager_Pref.CPlayer_Mix_Last_FXType.get();
        
        // Saves through this method are always duet records, with duet version 1 and the part
        // taken from the save info's duet.
        lRet.mDuetMode = E_DuetMode.Duet;
        lRet.mPart = pSaveInfoinfo.mDuet.mPart;
        lRet.mDuetVersion = 1;
		// Video saves read the separate video timing and volume prefs. Every other mode uses the
		// audio prefs.
		if (pRecordeMode == E_RecordMode.Video) {
			lRet.mMix_Voice_TimingOffsetInMilliSecond = Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get();
			lRet.mMix_Voice_VolumePercent = Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get();
		} else {
			lRet.mMix_Voice_TimingOffsetInMilliSecond = Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get();
			lRet.mMix_Voice_VolumePercent = Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get();
		}

		try {
			// Only Audio and Video are handled. Any other mode copies nothing and leaves mFileSize
			// and mRecordMode at their defaults.
			switch (pRecordeMode) {
				case Audio:
					log("copy 1 length:" + Manager_File.getFile_RecordTempFile_Audio_m4a().length() + ", " + Manager_File.getFile_RecordTempFile_Audio_m4a().getPath());
					Manager_File.copyFile(Manager_File.getFile_RecordTempFile_Audio_m4a().getPath(), Manager_MyRecord.getFile_Recorded_Audio_m4a(lRecordFileName).getPath());
					log("copy 2 length:" + Manager_MyRecord.getFile_Recorded_Audio_m4a(lRecordFileName).length() + ", " + Manager_MyRecord.getFile_Recorded_Audio_m4a(lRecordFileName).getPath());
					
					lRet.mFileSize = Manager_MyRecord.getFile_Recorded_Audio_m4a(lRecordFileName).length();
					lRet.mRecordMode = E_RecordMode.Audio;
					break;
	
				case Video:
					Manager_File.copyFile(Manager_File.getFile_RecordTempFile_Audio_m4a().getPath(), Manager_MyRecord.getFile_Recorded_Audio_m4a(lRecordFileName).getPath());
					Manager_File.copyFile(Manager_File.getFile_RecordTempFile_Video_mp4().getPath(), Manager_MyRecord.getFile_Recorded_Video_mp4(lRecordFileName).getPath());
					if (Manager_File.getFile_RecordTempFile_Video_Thumbnail_png().exists()) {
						Manager_File.copyFile(Manager_File.getFile_RecordTempFile_Video_Thumbnail_png().getPath(), Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(lRecordFileName).getPath());
					}
	
					lRet.mFileSize = Manager_MyRecord.getFile_Recorded_Video_mp4(lRecordFileName).length();
					lRet.mRecordMode = E_RecordMode.Video;
					lRet.mVideo_Width = pVideo_Width;
					lRet.mVideo_Height = pVideo_Height;
					lRet.mVideo_RotationDegree = pVideo_RotationDegree;
					break;
			}
		} catch (CancellationException e1) {
            // Removes the half-written recording and rethrows the cancellation unchanged, so the
            // caller's task can treat it as a cancel rather than an error.
            Manager_MyRecord.delete_UserRecorded(lRecordFileName, e1);
			throw e1;
        } catch (IOException e) {
			Manager_MyRecord.delete_UserRecorded(lRecordFileName, e);

			if (e != null && e.getMessage() != null && e.getMessage().contains("ENOSPC")) {
				throw new CMMedia.CMMediaThrowable(e, CMMedia.CMMediaThrowable.CMMediaExceptionType.Save_NotEnoughSpace);
			}
			throw e;
		} catch (Throwable e) {
			Manager_MyRecord.delete_UserRecorded(lRecordFileName, e);
			throw new IOException(e);
		} finally {
			//Delete all temp files
			Manager_File.getFile_MixTempFile(0).delete();
			// These deletes run after success and after every failure. The temp mix and record
			// files therefore never outlive one save attempt, and a second save cannot reuse them.
			Manager_File.getFile_MixTempFile(1).delete();
			Manager_File.getFile_MixEncodeFile_m4a().delete();
			Manager_File.getFile_MixResultFile_wav().delete();
			Manager_File.getFile_RecordTempFile_Audio_m4a().delete();
			Manager_File.getFile_RecordTempFile_Video_mp4().delete();
			Manager_File.getFile_RecordTempFile_Video_ExtractedAudio_m4a().delete();
		}
        return lRet;
    }

    /**
     * Decides whether the song may be downloaded and the player opened. On Wi-Fi it always
     * proceeds. On another network it proceeds unless the data-network pref is on and nothing is
     * cached or downloaded, in which case it asks first. With no network, only songs already
     * downloaded to local favorites can open.
     */
    public void createAndStartActivity(final MLContent pContent) {
    	if (Tool_App.isWifiAvailable()) {
    		startActivity_WithDownload(pContent, this);
    	} else if (Tool_App.isNetworkAvailable()) {
    		// Any one of three conditions skips the warning: the pref is off, every S3 key already
    		// has a cache file, or the song is a downloaded favorite.
    		if (!Manager_Pref.CZZ_Setting_UseDataNetwork.get() || Manager_File.isCacheFileExistForS3Keys(getS3Keys()) || Manager_FavoriteLocalStorage.isDownloaded(getSong())) {
    			startActivity_WithDownload(pContent, this);
    		} else {
    			// The player starts only from the submit button. setCanceledOnTouchOutside(false)
    			// stops a stray tap from silently dropping the request.
    			new Dialog_Basic(LSA.Basic.YouAreCurrentlyNotConnectedToWifi.get())
    				.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
						@Override
						public void onDialogResult(Dialog_Basic pDialog) {
							pDialog.dismiss();
							startActivity_WithDownload(pContent, CPlayer_Audio.this);
						}
					})
	    			.show().getDialog().setCanceledOnTouchOutside(false);
    		}
    	} else {
    		// Offline, only a song whose files are stored in local favorites can play. Anything
    		// else gets a network error toast.
    		if (Manager_FavoriteLocalStorage.isDownloaded(getSong())) {
	    		startActivity_WithDownload(pContent, this);
    		} else {
    			Tool_App.toast(LSA.Error.NetworkIsNotAvailable.get());
    		}
    	}
	}
    
    /**
     * Checks free space, shows the download dialog for the song's S3 keys, and opens the player
     * activity only when the download succeeds.
     */
    private void startActivity_WithDownload(final MLContent pContent, final CPlayer_Audio pStartContent) {
		if (getRecordMode() == E_RecordMode.Audio) {
			// Only audio recording checks storage up front; other modes skip straight to the
			// download.
			final long lStartRecordSizeLimitMBytes = 5;
			if (Tool_App.getAvailableStorageOnSDCardInMB() < lStartRecordSizeLimitMBytes) {
				// The shortfall shown is limit - available + 1. For example, 3 MB free gives 5 - 3
				// + 1 = 3 MB lacking.
				Tool_App.toastL(LSA.Error.NotEnoughSpaceOnSDCardLackingOfMB.get((int) lStartRecordSizeLimitMBytes,  lStartRecordSizeLimitMBytes - Tool_App.getAvailableStorageOnSDCardInMB() + 1));
				return;
			}
		}

		new DialogS_CPlayer_SongDownload(pContent, pStartContent.getSong(), pStartContent.getS3Keys()) {
			@Override
			public void onDismiss(boolean pSuccess, Throwable e) {
				// Recycles cached drawables before the player opens, then starts it with a
				// slide-in-from-bottom and fade-out transition.
				if (pSuccess) {
					RobustDrawable.recycleAll(false,  false);

					pContent.getMLActivity().setStartActivityAnimation(R.anim.bottom_slide_in, R.anim.fade_out);
					pContent.getMLActivity().startActivity(pStartContent);
				} else {
					// A failure with no exception, on product type 557, for a new song (not a
					// recording) shows a notice about other keys. All other failures end quietly
					// here.
					if (e == null && pStartContent.aSong_ProductType == 557 && !pStartContent.isUserRecorded()) {
						Tool_App.toastL(LSA.Sing.OtherKeysWouldBeAlsoAvailableSoon.get());
					}
				}
			}
		}.show();
	}

	/**
	 * Keeps the field defaults: an empty song, Audio mode, product type 0 and no duet.
	 */
	public CPlayer_Audio() {
    }

    /**
     * Solo singing or plain playback of a song in the given mode, with no duet data.
     */
    public CPlayer_Audio(SNSong pSong, E_RecordMode pRecordMode, int pSong_ProductType, JMLanguage pLanguageFromCountryTag) {
        aSong = pSong;
        aRecordMode = pRecordMode;
        aSong_ProductType = pSong_ProductType;
        aLanguageFromCountryTag = pLanguageFromCountryTag;
    }
    /**
     * Duet singing. The color song must be non-null whenever the duet's part is nonzero, because
     * initDuetSetting reads its lyric parts.
     */
    public CPlayer_Audio(SNSong pSong, E_RecordMode pRecordMode, int pSong_ProductType, JMLanguage pLanguageFromCountryTag, SNDuet pDuet, SNSong pColorSong) {
        aSong = pSong;
        aRecordMode = pRecordMode;
        aSong_ProductType = pSong_ProductType;
        aLanguageFromCountryTag = pLanguageFromCountryTag;
        aDuet = pDuet;
        aColorSong = pColorSong;
    }
    /**
     * Joins an existing posting. The song comes from the posting and the mode is forced to Audio.
     */
    public CPlayer_Audio(SNUserPosting pPosting, SNDuet pDuet, SNSong pColorSong, int pSong_ProductType, JMLanguage pLanguageFromCountryTag) {
        aSong = pPosting.mSong;
        aRecordMode = E_RecordMode.Audio;
        aSong_ProductType = pSong_ProductType;
        aLanguageFromCountryTag = pLanguageFromCountryTag;
        aDuet = pDuet;
        aColorSong = pColorSong;
        aPosting = pPosting;
    }

    /**
     * Playback of a saved recording. Mode None and a null language tag come from the delegated
     * constructor; the product type is the recording's own.
     */
    public CPlayer_Audio(SNUserRecorded pUserRecorded) {
        this(pUserRecorded.mSong, E_RecordMode.None, pUserRecorded.mSong_ProductType, null);
        aUserRecorded = pUserRecorded;
    }

    @Override
    public SNSong getSong() {
        return aSong;
    }

    @Override
    public int getSong_ProductType() {
		// Logs on every call, including each call made while a duet is being saved.
		log("producttype aSong_ProductType=" + aSong_ProductType);
        return aSong_ProductType;
    }

    @Override
    public E_RecordMode getRecordMode() {
        return aRecordMode;
    }

    /**
     * The single test for "saved recording playback" that nearly every branch in this class
     * depends on.
     */
    public boolean isUserRecorded() {
        return aUserRecorded != null;
    }
    /**
     * Reacts to a headset plug or unplug while a new take is in progress. It warns the user and
     * pauses playback, but only when no pause dialog is already open.
     */
    @Override
    public void onHeadsetConnectionChanged() {
        super.onHeadsetConnectionChanged();
        log("onHeadsetConnectionChanged ");

		if (mDialog_Pause == null) {
			// Playback of saved recordings and None mode are left alone, since there is no live
			// take to spoil.
			if (!isUserRecorded() && aRecordMode != E_RecordMode.None) {
				log("onHeadsetConnectionChanged pause");
				Tool_App.toastL(LSA.My.TheRecordingCanCauseErrosIfEarPhone.get());
				// Only duets remember the earphone change, so their pause dialog can use the
				// earphone variant.
				if (aDuet != null) {
					mIsEarPhone  =true;
				}
				mCMMedia.pause();
			}
		}
	}

	/**
	 * Keeps the pause dialog and the two repeating runnables in step with the media state. Paused
	 * shows the dialog and stops the runnables; Playing restarts them.
	 */
	@Override
	public void onCMMedia_StateChanged(CMMedia pMedia) {
		super.onCMMedia_StateChanged(pMedia);
		switch (pMedia.getState()) {
			case Paused:
				log("onCMMedia_StateChanged pause state");
				//Keep a pause dialog that is still showing
				if (mDialog_Pause != null) {
					// A dialog that is still on screen is kept as it is. A dialog that has already
					// closed is dismissed and dropped, so a new one is built below.
					if (mDialog_Pause.getDialog() != null && mDialog_Pause.getDialog().isShowing()) {
						break;
					} else {
						mDialog_Pause.dismiss();
						mDialog_Pause = null;
					}
				}

				// Saved-recording playback never gets a pause dialog; only new takes do.
				if (!isUserRecorded()) {
					if (mDialog_Pause == null) {
						// The dialog variant is chosen by two things. Joining a posted duet (order
						// 1) passes true as the third argument, and the earphone flag picks the
						// two- or three-argument form.
						if(aDuet != null && aDuet.mOrder == 1) {//order 1:duet, order 0:part
							if(mIsEarPhone){
								mDialog_Pause = new DialogS_CPlayer_Pause(CPlayer_Audio.this, mIsEarPhone, true);
								}
							else {
								mDialog_Pause = new DialogS_CPlayer_Pause(CPlayer_Audio.this, false, true);
							}
						}else{
							if(mIsEarPhone){
								mDialog_Pause = new DialogS_CPlayer_Pause(CPlayer_Audio.this, mIsEarPhone );
								}
							else {
								mDialog_Pause = new DialogS_CPlayer_Pause(CPlayer_Audio.this);
							}
						}
						// Clearing the field on dismiss lets the next pause create a new dialog
						// instead of finding a stale one.
						mDialog_Pause.setOnDismissListener(new OnDialogResultListener<Dialog__Parent_Blank>() {
							@Override
							public void onDialogResult(Dialog__Parent_Blank pDialog) {
								mDialog_Pause = null;
							}
						});
						mDialog_Pause.show().getDialog().setCanceledOnTouchOutside(false);
					}
				}
				
				// Stops the REC blink while paused.
				Tool_App.postCancel(mRunnable_REC);
				if(mRunnable_Profile != null)
					{//null when duet==null
					Tool_App.postCancel(mRunnable_Profile);
					// Resets the current duet part to -1, so the profile runnable, once restarted,
					// ignores the old part until a new value is written.
					Manager_Pref.CZZ_Duet_Cur_Part.set(-1);
					}
				break;
			case Playing:

				log("onCMMedia_StateChanged Playing state mAssView="+mAssView);		
				// The REC blink starts one second after playback resumes. The profile poller is
				// posted immediately.
				Tool_App.postDelayed(mRunnable_REC, 1000);
				if(mRunnable_Profile != null)
					Tool_App.post(mRunnable_Profile);
				break;
			default:
				log("onCMMedia_StateChanged default state="+pMedia.getState());
				break;
		}
	}
	/**
	 * Writes the duet mode flag and clears all four color prefs and the current part to -1. Colors
	 * from a previous duet therefore never carry over into this screen.
	 */
	public void initDuetMode(boolean pIsDuet)
	{
		Manager_Pref.CZZ_IS_Duet_Mode.set(pIsDuet);
		Manager_Pref.CZZ_Duet_MyColor_Base.set("");
		Manager_Pref.CZZ_Duet_OtherColor_Base.set("");
		Manager_Pref.CZZ_Duet_MyColor_Overlap.set("");
		Manager_Pref.CZZ_Duet_OtherColor_Overlap.set("");
		Manager_Pref.CZZ_Duet_Cur_Part.set(-1);		
	}
	private void showDuetDialog(){
	}
	/**
	 * Prepares mSaveInfo and the duet prefs from aDuet and aColorSong, and decides whether the
	 * duet screen is shown. It must run after mCMMedia is created, because duets call setDuetMode
	 * on it.
	 */
	private void initDuetSetting(){
		
		// A fresh save info on every create. Solo songs keep its defaults, and the save screen
		// still receives it.
		mSaveInfo = new SNDuetSaveInfo();
		if(aDuet != null ) {
			mSaveInfo.mDuetMode = E_DuetMode.Duet;
			mSaveInfo.mDuet = aDuet;
			if(aDuet.mOrder == 1)	{//order 1:duet, order 0:part
				mSaveInfo.mUserPosting = aPosting;
				mSaveInfo.mDuetType = E_DuetType.Duet;
			}else if(aDuet.mOrder == 0) {
				mSaveInfo.mDuetType = E_DuetType.Part;
			}
			// Part 0 keeps the single-singer screen with duet prefs off. Only a nonzero part
			// switches on the colored duet screen.
			if (aDuet.mPart == 0) {
				mDuetScreen = false;
				initDuetMode(false);
			}else{
				mDuetScreen = true;
				initDuetMode(true);//CZZ_IS_Duet_Mode true
				// Uses the color song's parts. aColorSong must therefore be non-null whenever
				// mPart is not 0.
				mList_LyricsPart = aColorSong.mList_LyricsPart;
				for(int idx = 0; idx<mList_LyricsPart.size(); idx++)
				{		
					SNLyricsPart part = mList_LyricsPart.get(idx);
					// The part that matches the user's own part sets the "my" colors. Every other
					// part overwrites the "other" colors, so with three parts the last
					// non-matching one wins; for example, with parts 1, 2, 3 and mine 2, part 3
					// supplies the other colors.
					if (aDuet.mPart == part.mPart){
							Manager_Pref.CZZ_Duet_MyColor_Base.set(part.mColor_Lyrics);
							Manager_Pref.CZZ_Duet_MyColor_Overlap.set(part.mColor_Overlap);
							mS_MyColor = "#"+part.mColor_Overlap;
					}else{
							Manager_Pref.CZZ_Duet_OtherColor_Base.set(part.mColor_Lyrics);
							Manager_Pref.CZZ_Duet_OtherColor_Overlap.set(part.mColor_Overlap);
							mS_OhterColor="#"+part.mColor_Overlap;
					}		
				}	
				showDuetDialog();
			}			
			// Any duet switches the media into duet mode, including one with part 0.
			mCMMedia.setDuetMode(true);
		}else{
			mDuetScreen = false;
			initDuetMode(false);			
		}
	}

	/**
	 * Builds the whole screen in order: window flags, media object, duet setup, key, top and
	 * bottom panels, then the control row or share row. It finally starts a cancelable loading
	 * task that prepares the inputs and starts playback after 700 ms.
	 */
	@Override
	public void on0Create() {
		super.on0Create();
		log("on0Create ");
		// Fullscreen is cleared again in onPressed_Back, just before a saved-recording playback
		// closes.
		getMLActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getRoot().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		getRoot().setBackgroundColor(Color.BLACK);
		// Hardware acceleration is only requested on API 11 and up. A failure there is only
		// logged, and the screen continues without it.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				getMLActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		}
		
		// Recording needs an SD card. Without one, the activity finishes right away and none of
		// the later setup runs.
		if (aRecordMode != E_RecordMode.None && !Tool_App.checkExistSDCard()) {
			Tool_App.toastL(LSA.My.YouCanNotRecordSongWithoutSDCard.get());
			getMLActivity().finish();
		} else {
			if (isUserRecorded()) {
				Manager_Analytics.sendView("/player_audio_recorded");
			} else {
				Manager_Analytics.sendView("/player_audio");
			}
			// Keeps the screen on for the whole session. on9Destroy clears the flag.
			getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// reset runs before mCMMedia is created here, so whatever it does to the media depends
			// on what getMedia returns at this point.
			reset();
			log("aRecordMode " + aRecordMode);
			// The second argument is true only for a new take, because aUserRecorded is null then.
			mCMMedia = CMMedia.createMedia(this, aUserRecorded == null, aRecordMode, isHeadsetConnected());
			initDuetSetting();

			// Duets and saved recordings always start at pitch 0. A solo song restores its last
			// key only when that key lies within plus or minus mMidiKeyVariation; for example,
			// with variation 3, a stored -2 is applied, while a stored 5 is reset to 0 and saved
			// back as 0.
			if (aDuet != null || isUserRecorded()) {
				mCMMedia.setPitchSemiTones(0);
			} else {
				if (Manager_Pref.CPlayer_LastKeysForSong_get(aSong.mSongUUID.mUUID, aSong_ProductType) >= -aSong.mMidiKeyVariation && aSong.mMidiKeyVariation >= Manager_Pref.CPlayer_LastKeysForSong_get(aSong.mSongUUID.mUUID, aSong_ProductType)) {
					mCMMedia.setPitchSemiTones(Manager_Pref.CPlayer_LastKeysForSong_get(aSong.mSongUUID.mUUID, aSong_ProductType));
				} else {
					mCMMedia.setPitchSemiTones(0);
					Manager_Pref.CPlayer_LastKeysForSong_update(aSong.mSongUUID.mUUID, aSong_ProductType, 0);
				}
			}
			// The main frame takes all the height left over (weight 1). The settings or share rows
			// added later sit below it.
			mFL_Main = new MLFrameLayout(getMLContent(), MLFrameLayout.MLFrameLayout_Style.Default);
			getRoot().addView(mFL_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
			ImageView lIV_BG = new ImageView(getMLActivity());
			lIV_BG.setBackgroundColor(Color.argb(255, 0, 0, 255));

			// VIP users get a different background image, drawn with MATRIX scaling instead of
			// CENTER_CROP.
			if (Manager_Login.isVIP()) {
				lIV_BG.setScaleType(ImageView.ScaleType.MATRIX);
				lIV_BG.setImageDrawable(new RD_Resource(R.drawable.aa_player_paid_bg));
			} else {
				lIV_BG.setScaleType(ImageView.ScaleType.CENTER_CROP);
				lIV_BG.setImageDrawable(new RD_Resource(R.drawable.aa_player_bg));
			}

			mFL_Main.addView(lIV_BG, MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

			// The non-VIP duet screen makes the top panel 838 units tall, so a 628-unit ad slot
			// fits under the 210-unit header. Every other case keeps the header height only.
			if(mDuetScreen  && !Manager_Login.isVIP()) {
				mSL_Top = new MLScalableLayout(getMLContent(), 1080, 838);
				mFL_AdView = new MLFrameLayout(getMLContent(), MLFrameLayout.MLFrameLayout_Style.Default);
				mSL_Top.addView(mFL_AdView.getView(), 0, 210, 1080, 628);
			} else {
				mSL_Top = new MLScalableLayout(getMLContent(), 1080, 210);
			}

			// Shows the recording's own name for saved recordings and the song name otherwise.
			MLTextView lTV_SongTitle = mSL_Top.addNewTextView("", 70, 40, 40, 730, 100);
			if (isUserRecorded()) {
				lTV_SongTitle.setText(aUserRecorded.mName);
			} else {
				lTV_SongTitle.setText(aSong.mSongName);
			}
			lTV_SongTitle.setTextBold();
			lTV_SongTitle.setGravity(Gravity.LEFT | Gravity.BOTTOM);
			lTV_SongTitle.setTextColor(Color.rgb(255, 255, 255));
			lTV_SongTitle.setSingleLine();
			lTV_SongTitle.setEllipsize(TextUtils.TruncateAt.END);

			MLFrameLayout lFL_Top = new MLFrameLayout(getMLContent());
			mSL_Top.addView(lFL_Top.getView(), 45, 135, 700, 60);

			MLTextView lTV_SingerName = new MLTextView(getMLContent());
			lFL_Top.addView(lTV_SingerName.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);
			lTV_SingerName.getView().setText(aSong.mArtist.mArtistName);
			lTV_SingerName.getView().setTextSize(15);
			lTV_SingerName.setGravity(Gravity.LEFT | Gravity.BOTTOM);
			lTV_SingerName.setTextColor(Color.rgb(160, 160, 160));
			lTV_SingerName.setSingleLine();
			lTV_SingerName.setEllipsize(TextUtils.TruncateAt.END);

			MLTextView lTV_ComposerAndLyricistName = new MLTextView(getMLContent());
			lFL_Top.addView(lTV_ComposerAndLyricistName.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);
			lTV_ComposerAndLyricistName.getView().setText(aSong.mComposer + "/ " + aSong.mLyricist);
			lTV_ComposerAndLyricistName.getView().setTextSize(15);
			lTV_ComposerAndLyricistName.setGravity(Gravity.LEFT | Gravity.BOTTOM);
			lTV_ComposerAndLyricistName.setTextColor(Color.rgb(160, 160, 160));
			lTV_ComposerAndLyricistName.setSingleLine();
			lTV_ComposerAndLyricistName.setEllipsize(TextUtils.TruncateAt.END);

			// Composer and lyricist share one frame with the singer name. When both are non-empty,
			// the credits slide from x 600 to -1000 over 10 s and stay there. The singer name
			// fades in from a 10 s offset, so the two never show at the same time.
			if (aSong.mComposer.compareTo("") != 0 && aSong.mLyricist.compareTo("") != 0) {
				lTV_ComposerAndLyricistName.getView().setVisibility(View.VISIBLE);

				TranslateAnimation anim = new TranslateAnimation(600, -1000, 0, 0);
				anim.setDuration(10000);
				anim.setFillAfter(true);
				lTV_ComposerAndLyricistName.getView().startAnimation(anim);

				AnimationSet as = new AnimationSet(true);
				as.addAnimation(new AlphaAnimation(0f,1f));
				as.setStartOffset(10000);
				as.setDuration(10000);
				as.setFillAfter(true);
				lTV_SingerName.getView().startAnimation(as);
			} else {
				// With no credits, the singer name shows straight away with no animation.
				lTV_ComposerAndLyricistName.getView().setVisibility(View.GONE);
			}

			CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Default);
			mSL_Top.addView(lTitleBar.getView(), 0, 0, 1080, 130);

			VS_Report_SSA lVS_Report = new VS_Report_SSA(getMLContent(),  aSong, mCMMedia);
			// Right-aligns the report view 20 units from the 1080-unit edge, using the size the
			// view reports for itself.
			mSL_Top.addView(lVS_Report.getView(), (1080-lVS_Report.getScaleWidth()-20), 150, lVS_Report.getScaleWidth(), lVS_Report.getScaleHeight());
			log("lVS_Report.getView().getWidth(): " + lVS_Report.getView().getWidth());

			// The REC indicator is added to the title bar only while recording; mIV_Rec stays null
			// otherwise.
			if (aRecordMode != E_RecordMode.None) {
				MLScalableLayout lSL_Rec = new MLScalableLayout(getMLContent(), 160, 160);
				MLTextView lTV_Rec = lSL_Rec.addNewTextView("REC", 35, 0, 55, 100, 50);
				lTV_Rec.setTextBold();
				lTV_Rec.setTextColor(Color.WHITE);
				mIV_Rec = lSL_Rec.addNewImageView(Tool_App.createButtonDrawable(R.drawable.player_rec_n, R.drawable.player_rec_p), 90, 50, 60, 60);
				mIV_Rec.setVisibility(View.VISIBLE);
				lTitleBar.addRHSView(lSL_Rec.getView());
			}
			
			// The cast route button is added only when casting is available on the device.
			if (Tool_App.isAbleToChromecast()) {
				lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
			} 

			// Converts the top panel's scaled height, less 10, into dp at the display width. For
			// example, 210 - 10 = 200 scaled units on a 360 dp wide screen gives 200 * 360 / 1080
			// ≈ 66.7 dp.
			float f1 = mSL_Top.getView().getScaleHeight() - 10;
			mMargin_Top = f1 * Tool_App.getDisplayWidthInDP() / mSL_Top.getView().getScaleWidth();

			// New takes get lyrics, a skip button and a progress bar in a 640-wide bottom panel.
			// Saved recordings only get a progress bar in the else branch.
			if (!isUserRecorded()) {
				boolean isVip = false;
				float marginBtn = 15;
				mSL_Bot = new MLScalableLayout(getMLContent(), 640, 0);

				CMMedia_SkipButton lSkipButton = mCMMedia.createSkipButton();
				CMMedia_ProgressView lPlayerProgressBar = mCMMedia.createProgressBar(CMMedia_ProgressView.CMMedia_ProgressView_Style.W640_NoMargin);

				// VIP adds more space under the buttons (40 on wide displays, 80 otherwise) and
				// uses the paid lyric styles.
				if (Manager_Login.isVIP()) {
					isVip = true;
					if (Tool_App.isWideDisplay()) {
						marginBtn = 40;
					} else {
						marginBtn = 80;
					}
					if(mDuetScreen)
						mAssView = mCMMedia.createASSView(CMMedia_ASSView.CMMedia_ASSView_Style.Audio_Paid_Duet);
					else
						mAssView = mCMMedia.createASSView(CMMedia_ASSView.CMMedia_ASSView_Style.Audio_Paid);
				} else {
					if(mDuetScreen)
						mAssView = mCMMedia.createASSView(CMMedia_ASSView.CMMedia_ASSView_Style.Audio_Duet);
					else
						mAssView = mCMMedia.createASSView(CMMedia_ASSView.CMMedia_ASSView_Style.Audio);
				}
				// The panel height is the lyric view and the progress bar, each scaled to a width
				// of 640, plus the button margin. For example, lyrics of 1280x600 give 300, a bar
				// of 1280x40 gives 20, and with 15 margin the total is 335.
				float botHeight = mAssView.getInitialHeight() * 640 / mAssView.getInitialWidth() + lPlayerProgressBar.getInitialHeight_Real() * 640 / lPlayerProgressBar.getInitialWidth() + marginBtn;

				mSL_Bot.getView().setScaleHeight(botHeight);

				// The lyric view fills the top of the panel at width 640, with height scaled the
				// same way as in botHeight.
				mSL_Bot.addView(mAssView.getView(), 0, 0, 640, mAssView.getInitialHeight() * 640 / mAssView.getInitialWidth());
				if(mDuetScreen){
					float imageMarginTop = 27;
					float imageHeight = 69;
					float imageMarginBot = 14;
					// The profile row is 27 + 69 + 14 = 110 units high.
					float scalHeight = imageMarginTop + imageHeight + imageMarginBot;
					float rightMargin = 29;
					MLScalableLayout lSL_Profile = new MLScalableLayout(getMLContent(), 640, scalHeight);
					float progressH = lPlayerProgressBar.getInitialHeight_Real() * 640 / lPlayerProgressBar.getInitialWidth();
						
					float lyicsOnlyH = mAssView.getInitialHeight_LyricsOnly()*640/mAssView.getInitialWidth();
					// Places the profile row just above the lyrics-only area, the progress bar and
					// the button margin, counting up from the panel bottom.
					float startY = mSL_Bot.getScaleHeight() - lyicsOnlyH-scalHeight-progressH-marginBtn;
					if(Manager_Login.isVIP()){
						float downStartY = 71;
						// VIP moves the row down by one image height plus its top margin plus 71.
						mSL_Bot.addView(lSL_Profile.getView(), 0, startY+imageHeight+imageMarginTop+downStartY, 640, scalHeight);
					}else{
						mSL_Bot.addView(lSL_Profile.getView(), 0, startY, 640, scalHeight);							
					}

					// Centers two 69-unit images around x 320 with a 29-unit gap: the left one
					// starts at 320 - 14.5 - 69 = 236.5 and the right one at 236.5 + 69 + 29 =
					// 334.5.
					float leftStartX =  (320-rightMargin/2-imageHeight);
					float rightStartX = leftStartX+imageHeight+rightMargin;
					// Part 1 puts the user's image on the left and the other singer on the right.
					// Part 2, below, swaps the sides.
					if(aDuet.mPart == 1){
						log("part a mS_MyColor=" + mS_MyColor);
						mIV_LeftProfile = lSL_Profile.addNewImageView((Drawable)null, leftStartX, imageMarginTop, imageHeight, imageHeight);	
						// Fetches the user's profile image in the background and draws it after
						// the task finishes, with a ring in the user's overlap color.
						new AsyncTask_Void(){
							String userS3Key = Manager_Login.getUser().getS3Key_User_Image(-1);

							@Override
							public void task2_InBackground() throws Throwable {
								log("users3Keytest userS3Key="+userS3Key);
								// Posts the S3 key as a form part and writes the response into the
								// cache file "profile_tmp_left", which task9 then loads.
								HttpRequest request = HttpRequest.post("http://storage.example/download_s3.sm");
								request.part("s3key", userS3Key);
								// A non-OK response only prints a stack trace and returns, so
								// nothing is written to the cache file.
								if (!request.ok()) {
									try {
										throw new IOException("전송 실패");
									} catch (IOException e) {
										e.printStackTrace();
										return;
									}
								}
								request.receive(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, "profile_tmp_left"));
							}

							@Override
							public void task9_InPostExecute(Throwable pE,
									boolean pIsCancelled) {
								super.task9_InPostExecute(pE, pIsCancelled);
								// task9 does not check pE. One fixed key is drawn with the bundled
								// profile icon; every other key loads the cache file, with the
								// icon as placeholder.
								if(userS3Key!=null && userS3Key.equals("image/user/100000000000009999_image_user_170_170.jpg")){
									Picasso.with(Tool_App.getContext()).load(R.drawable.cplayer_ico_profile).transform(new StrokeCircleTransformation(Color.parseColor(mS_MyColor), 0.04f)).into((ImageView)mIV_LeftProfile.getView());
								}else{
									Picasso.with(Tool_App.getContext()).load(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, "profile_tmp_left")).placeholder(R.drawable.cplayer_ico_profile).transform(new StrokeCircleTransformation(Color.parseColor(mS_MyColor), 0.04f)).into((ImageView)mIV_LeftProfile.getView());		
								}
							}
						}.executeAsyncTask();

						mIV_RightProfile = lSL_Profile.addNewImageView((Drawable)null, rightStartX, imageMarginTop, imageHeight, imageHeight);
						// In part mode (order 0) there is no partner yet, so the right side shows
						// the bundled icon. When joining a posting (order 1), the partner's image
						// is loaded through a signed CloudFront URL.
						if(aDuet.mOrder == 0)	{//order 1:duet
							mIV_RightProfile.setImageDrawable(new RD_Resource(R.drawable.cplayer_ico_profile));
						}else if(aDuet.mOrder == 1){							
							String otherUser = aPosting.mUser.getS3Key_User_Image(-1);
							String otherurl="";
							// Each exception only prints a stack trace and leaves the URL empty.
							// The empty URL then selects the bundled-icon branch below.
							try {
								otherurl = Manager_CDN.createSignedURLForCloudFront(otherUser);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (CloudFrontServiceException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							} catch (ParseException e) {
								e.printStackTrace();
							}
							log("users3Keytest otherurl userS3Key="+otherurl);
							// The partner's ring is always gray (#898989). The same fixed key and
							// an empty URL both fall back to the bundled icon.
							if(TextUtils.isEmpty(otherurl) || otherUser!=null&&otherUser.equals("image/user/100000000000009999_image_user_170_170.jpg")){
								Picasso.with(Tool_App.getContext()).load(R.drawable.cplayer_ico_profile).transform(new StrokeCircleTransformation(Color.parseColor("#898989"), 0.04f)).into((ImageView)mIV_RightProfile.getView());
							}else{
								Picasso.with(Tool_App.getContext()).load(otherurl).placeholder(R.drawable.cplayer_ico_profile).transform(new StrokeCircleTransformation(Color.parseColor("#898989"), 0.04f)).into((ImageView)mIV_RightProfile.getView());
								}
						}														
						// Polls the current-part pref every 50 ms and animates only when the value
						// changes. Part 0 enlarges the user's image (left here) to 1.25, part 1
						// enlarges the partner's, and part 2 enlarges both.
						mRunnable_Profile = new Runnable() {
							@Override
							public void run() 
							{	
								// The poller stops rescheduling itself only when both images are
								// null. Otherwise only postCancel, in pause or destroy, stops it.
								if(mIV_LeftProfile != null ||mIV_RightProfile != null){
									int curPart = Manager_Pref.CZZ_Duet_Cur_Part.get();
									// Ignoring -1 and repeated values keeps the animation from
									// restarting on every 50 ms tick.
									if(curPart!=-1 &&mTmpPart != curPart){
										if(curPart == 0){//move big
											((ImageView) mIV_LeftProfile.getView()).startAnimation(Tool_App.animationScale(10, 1, 1.25f));
											((ImageView) mIV_RightProfile.getView()).startAnimation(Tool_App.animationScale(10, 1, 1));
										}
										else if(curPart == 2){
											((ImageView) mIV_LeftProfile.getView()).startAnimation(Tool_App.animationScale(10, 1, 1.25f));
											((ImageView) mIV_RightProfile.getView()).startAnimation(Tool_App.animationScale(10, 1, 1.25f));
										}else if(curPart == 1){
											((ImageView) mIV_LeftProfile.getView()).startAnimation(Tool_App.animationScale(10, 1, 1));
											((ImageView) mIV_RightProfile.getView()).startAnimation(Tool_App.animationScale(10, 1, 1.25f));										
										}							
										mTmpPart = curPart;
									}
									Tool_App.postDelayed(this, 50);
								}								
							}							
						};																			
					}else if( aDuet.mPart == 2){
						// Part 2 mirrors part 1: the partner (or the bundled icon in part mode) is
						// on the left, and the user is on the right.
						mIV_LeftProfile = lSL_Profile.addNewImageView((Drawable)null, leftStartX, imageMarginTop, imageHeight, imageHeight);
						mIV_RightProfile = lSL_Profile.addNewImageView((Drawable)null, rightStartX, imageMarginTop, imageHeight, imageHeight);
						if(aDuet.mOrder == 0)	{//order 1:duet
							mIV_LeftProfile.setImageDrawable(new RD_Resource(R.drawable.cplayer_ico_profile));								
						}else if(aDuet.mOrder == 1){
							String otherUser = aPosting.mUser.getS3Key_User_Image(-1);
							String otherurl="";
							try {
								otherurl = Manager_CDN.createSignedURLForCloudFront(otherUser);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (CloudFrontServiceException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							} catch (ParseException e) {
								e.printStackTrace();
							}								
						
								if(TextUtils.isEmpty(otherurl) || otherUser!=null&&otherUser.equals("image/user/100000000000009999_image_user_170_170.jpg")){
								Picasso.with(Tool_App.getContext()).load(R.drawable.cplayer_ico_profile).transform(new StrokeCircleTransformation(Color.parseColor("#898989"), 0.04f)).into((ImageView)mIV_LeftProfile.getView());
								}else{
								Picasso.with(Tool_App.getContext()).load(otherurl).placeholder(R.drawable.cplayer_ico_profile).transform(new StrokeCircleTransformation(Color.parseColor("#898989"), 0.04f)).into((ImageView)mIV_LeftProfile.getView());
								}
						}		
							// Same download-then-draw flow as part 1, but it writes to
							// "profile_tmp_right", and the user's ring goes on the right-hand
							// image.
							new AsyncTask_Void()
							{
								String userS3Key = Manager_Login.getUser().getS3Key_User_Image(-1);
								@Override
								public void task2_InBackground() throws Throwable {
									HttpRequest request = HttpRequest.post("http://storage.example/download_s3.sm");
									request.part("s3key", userS3Key);
									log("users3Keytest my userS3Key="+userS3Key);
									if (!request.ok()) {
										try {
											throw new IOException("전송 실패");
										} catch (IOException e) {
											e.printStackTrace();
											return;
										}
									}
									request.receive(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, "profile_tmp_right"));
								}

								@Override
								public void task9_InPostExecute(Throwable pE,
										boolean pIsCancelled) {
									super.task9_InPostExecute(pE, pIsCancelled);
									if(userS3Key!=null &&userS3Key.equals("image/user/100000000000009999_image_user_170_170.jpg")){
										Picasso.with(Tool_App.getContext()).load(R.drawable.cplayer_ico_profile).transform(new StrokeCircleTransformation(Color.parseColor(mS_MyColor), 0.04f)).into((ImageView)mIV_RightProfile.getView());
									}else{
										Picasso.with(Tool_App.getContext()).load(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, "profile_tmp_right")).placeholder(R.drawable.cplayer_ico_profile).transform(new StrokeCircleTransformation(Color.parseColor(mS_MyColor), 0.04f)).into(((ImageView)mIV_RightProfile.getView()));
									}
								}																			
							}.executeAsyncTask();

							// Same poller as part 1 with the sides swapped, so part 0 still
							// enlarges the user's image, which is now on the right.
							mRunnable_Profile = new Runnable() {
								@Override
								public void run() 
								{	
									if(mIV_LeftProfile != null ||mIV_RightProfile != null){
										int curPart = Manager_Pref.CZZ_Duet_Cur_Part.get();
										if(curPart!=-1&&mTmpPart!=curPart){
											if(curPart == 0){//move big
												((ImageView) mIV_RightProfile.getView()).startAnimation(Tool_App.animationScale(10, 1, 1.25f));
												((ImageView) mIV_LeftProfile.getView()).startAnimation(Tool_App.animationScale(10, 1, 1));
											}else if(curPart == 2){
												((ImageView) mIV_LeftProfile.getView()).startAnimation(Tool_App.animationScale(10, 1, 1.25f));
												((ImageView) mIV_RightProfile.getView()).startAnimation(Tool_App.animationScale(10, 1, 1.25f));
											}else if(curPart == 1){
												((ImageView) mIV_RightProfile.getView()).startAnimation(Tool_App.animationScale(10, 1, 1));
												((ImageView) mIV_LeftProfile.getView()).startAnimation(Tool_App.animationScale(10, 1, 1.25f));										
											}	
											
											mTmpPart = curPart;
										}
										Tool_App.postDelayed(this, 50);
									}								
								}							
							};	
					} 
				}	
					// The duet screen measures from the full lyric-view height; the solo screen
					// uses the lyrics-only height plus the progress bar. Both subtract 30 + 150
					// scaled units before converting to dp at the display width.
					if(mDuetScreen){
						mMargin_Bot = (mAssView.getInitialHeight() - 30 - 150)/mAssView.getInitialWidth() * Tool_App.getDisplayWidthInDP();
					}else{
						mMargin_Bot = ((mAssView.getInitialHeight_LyricsOnly() - 30 - 150)/mAssView.getInitialWidth() + lPlayerProgressBar.getInitialHeight_Real()/lPlayerProgressBar.getInitialWidth())* Tool_App.getDisplayWidthInDP();
					}

				if (isUserRecorded()) {
					mMargin_Bot += 20;
				}

				// The skip button is centered horizontally at (640 - width) / 2. VIP places it
				// halfway down the lyrics-only area; everyone else places it at the progress bar's
				// top edge.
				if (isVip) {
					mSL_Bot.addView(lSkipButton.getView(), (640-lSkipButton.getInitialWidth())/2, mAssView.getInitialHeight_LyricsOnly() * 640 / mAssView.getInitialWidth() / 2, lSkipButton.getInitialWidth(), lPlayerProgressBar.getInitialHeight());
				} else {
					mSL_Bot.addView(lSkipButton.getView(), (640-lSkipButton.getInitialWidth())/2, mSL_Bot.getView().getScaleHeight() - lPlayerProgressBar.getInitialHeight(), lSkipButton.getInitialWidth(), lPlayerProgressBar.getInitialHeight());
				}
				// The progress bar is pinned to the bottom edge of the panel.
				mSL_Bot.addView(lPlayerProgressBar.getView(), 0, mSL_Bot.getView().getScaleHeight() - lPlayerProgressBar.getInitialHeight(), 640, lPlayerProgressBar.getInitialHeight());
			} else {
				// Saved-recording playback shows only a progress bar, in a panel 20 units taller
				// than the bar.
				mSL_Bot = new MLScalableLayout(getMLContent(), 640, 0);
				CMMedia_ProgressView lPlayerProgressBar = mCMMedia.createProgressBar(CMMedia_ProgressView.CMMedia_ProgressView_Style.W640_NoMargin);
				mSL_Bot.getView().setScaleHeight(lPlayerProgressBar.getInitialHeight() + 20);

				// The bottom inset here is just the bar's real height converted to dp at the
				// display width.
				mMargin_Bot = lPlayerProgressBar.getInitialHeight_Real()/lPlayerProgressBar.getInitialWidth() * Tool_App.getDisplayWidthInDP();

				mSL_Bot.addView(lPlayerProgressBar.getView(), 0, mSL_Bot.getView().getScaleHeight() - lPlayerProgressBar.getInitialHeight(), 640, lPlayerProgressBar.getInitialHeight());
			}

			// The top panel hugs the top of the main frame and the bottom panel hugs its bottom.
			// The ad added later fills the space between them.
			if (mSL_Top != null) {
				mFL_Main.addView(mSL_Top.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.TOP | Gravity.FILL_HORIZONTAL);
			}
			if (mSL_Bot != null) {
				mFL_Main.addView(mSL_Bot.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
			}

			// New takes get a 90-unit control row under the main frame: a music volume slider and
			// the MR setting button at the right edge.
			if (!isUserRecorded()) {
				MLScalableLayout lSL_Setting = new MLScalableLayout(getMLContent(), 640, 90);
				getRoot().addView(lSL_Setting.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				lSL_Setting.getView().setBackgroundColor(Color.argb(40, 255, 255, 255));

					MLScalableLayout lSL_MRSetting = new MLScalableLayout(getMLContent(), 195, 90);

					// Solo songs use a 450-unit slider with a divider at x 444, which leaves room
					// for the 195-unit MR button. Duets use a full-width 640 slider, and the MR
					// button is hidden.
					if(aDuet == null){//Music Panel
						mVolume_Music = new VS_VolumeControl(this, VS_VolumeControl.VS_VolumeControl_Style.Music_NoTitle, 450, getMusicVolume());
						lSL_Setting.addNewImageView(new ColorDrawable(Color.rgb(55, 55, 55)), 444, 0, 2, 90, true);
					}else{//duet
						mVolume_Music = new VS_VolumeControl(this, VS_VolumeControl.VS_VolumeControl_Style.Music_NoTitle, 640, getMusicVolume());
						lSL_MRSetting.setVisibility(View.GONE);
					}
					
					lSL_Setting.addView(mVolume_Music.getView(), 0, 0, mVolume_Music.getView().getScaleWidth(), mVolume_Music.getView().getScaleHeight());

					lSL_MRSetting.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(0), new ColorDrawable(Color.BLACK)));					

					// Right-aligns the MR button using the row's and the button's own scaled
					// widths (640 - 195 = 445).
					lSL_Setting.addView(lSL_MRSetting.getView(), lSL_Setting.getView().getScaleWidth() - lSL_MRSetting.getView().getScaleWidth(), 0, lSL_MRSetting.getView().getScaleWidth(), lSL_MRSetting.getView().getScaleHeight());
					lSL_MRSetting.getView().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View pV) {
							// Opens the MR and key settings dialog for this player.
							new DialogS_CPlayer_MRSetting(CPlayer_Audio.this).show();
						}
					});

					lSL_MRSetting.addNewImageView(Tool_App.createButtonDrawable(R.drawable.cplayer_audio_mrsetting_icon_n, R.drawable.cplayer_audio_mrsetting_icon_p), 85.5f, 31.5f, 27, 27);				
					MLTextView lTV_MRSetting = lSL_MRSetting.addNewTextView(LSA.Sing.MRSetting_KeyControl.get(), 25, 81, 23.5f, 1, 40, true);
					lTV_MRSetting.setGravity(Gravity.CENTER);
					lTV_MRSetting.getView().setTextColor(Tool_App.createColorDrawable(Color.WHITE, Color.LTGRAY));
					lTV_MRSetting.setTextBold();
					lSL_MRSetting.getView().setTextView_WrapContent(lTV_MRSetting.getView(), ScalableLayout.TextView_WrapContent_Direction.Center_Horizontal, false);
			} else {
				// A 640x126 share row. Each addButton call places a 312x106 button at x = 327 *
				// index, so the first two buttons sit at 0 and 327.
				class SNSAb extends MLScalableLayout {
					private int mIndex = 0;

					public SNSAb(MLContent pMLContent) {
						super(pMLContent, 640, 126);
					}

					/**
					 * The icon is centered vertically at (106 - height) / 2; for example, a
					 * 66-high icon starts at 20. The label fills the space to the right of the
					 * icon.
					 */
					private void addButton(String pLabel, int pN, int pP, int pWidth, int pHeight, View.OnClickListener pOnClickListener) {
						MLScalableLayout lButton = new MLScalableLayout(getMLContent(), 312, 106);
						lButton.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.argb(40, 255, 255, 255)), new ColorDrawable(Color.argb(20, 255, 255, 255))));

						lButton.getView().setOnClickListener(pOnClickListener);
						getView().addView(lButton.getView(), 327 * mIndex, 10, 312, 106);

						lButton.addNewImageView(Tool_App.createButtonDrawable(pN, pP), 32, (106f - pHeight) / 2f, pWidth, pHeight, true);
						MLTextView lTV = lButton.addNewTextView(pLabel, 24, 105, 0, 190, 106, true);
						lTV.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
						lTV.setTextBold();
						lTV.getView().setTextColor(Tool_App.createColorDrawable(Color.rgb(129, 129, 129), Color.rgb(59, 59, 59)));

						// Advancing the index places the next button one slot to the right. The
						// row only fits two buttons.
						mIndex++;
					}
				}

				SNSAb lAB_SNS = new SNSAb(getMLContent());
				getRoot().addView(lAB_SNS.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				lAB_SNS.addButton(LSA.My.ApplyForAudition.get(), R.drawable.player_share_btn_audition_n, R.drawable.player_share_btn_audition_p, 54, 66, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// An audition entry needs at least 60,000 ms of recording; shorter ones
						// only get a toast. Longer ones pause playback and open the audition flow
						// after login.
						if (mCMMedia.getDuration_msec() < 1 * 60 * 1000) {
							Tool_App.toastL(Html.fromHtml(LSA.Audition.RecordingNeedsToBeAtLeast1Minute_BlahBlah.get()));
						} else {
							mCMMedia.pause();
							Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
								@Override
								public void onLoginUpdated() {
									getMLActivity().setStartActivityAnimation(R.anim.slide_bottom_in, R.anim.stay);
									getMLActivity().startActivity(new CZZ_MLContentRoot(new CAudition_0SelectAudition(aUserRecorded)));									
								}
							});
						}
					}
				});
				lAB_SNS.addButton(LSA.My.UploadToChannel.get(), R.drawable.player_share_btn_mych_n, R.drawable.player_share_btn_mych_p, 47, 51, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Pauses playback before handing the recording to the channel upload.
						mCMMedia.pause();
						Manager_Login.sendUserRecordToMyChannel(aUserRecorded, null);
					}
				});

				// Saved recordings get a 720-wide volume strip instead of the MR controls, with
				// "less" and "more" icons on either side of the slider.
				MLScalableLayout lAB_Volume = new MLScalableLayout(getMLContent(), 720, 130);

				getRoot().addView(lAB_Volume.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

				mVolume_Music = new VS_VolumeControl(this, VS_VolumeControl.VS_VolumeControl_Style.Music, 560, getMusicVolume());
				lAB_Volume.addView(mVolume_Music.getView(), 80, 20, mVolume_Music.getView().getScaleWidth(), mVolume_Music.getView().getScaleHeight());

				lAB_Volume.getView().setBackgroundColor(Color.argb(40, 255, 255, 255));
				lAB_Volume.addNewImageView(R.drawable.player_icon_volume_music_less, 43, 33, 40, 40);
				lAB_Volume.addNewImageView(R.drawable.player_icon_volume_music_more, 644, 34, 40, 40);
			}

			if (mIV_Rec != null) {
				// Toggles the REC icon's pressed state every second, so its drawable alternates
				// between the normal and pressed images for as long as it is posted.
				mRunnable_REC = new Runnable() {
					@Override
					public void run() {
						if (mIV_Rec != null) {
							((ImageView) mIV_Rec.getView()).setPressed(!((ImageView) mIV_Rec.getView()).isPressed());
							Tool_App.postDelayed(this, 1000);
						}
					}
				};
			}


			// Loads every input and the lyrics off the main thread behind a cancelable progress
			// dialog. Any failure inside ends in the catch block, which finishes the activity.
			new AsyncTask_IndeterminateDialog(getMLContent()) {
				@Override
				public void task2_InBackground() throws Throwable {
					try {
						boolean lSetVolume = false;

						// Input 0 depends on the case. For a new take it is the cached track file
						// for the first S3 key. For a recording made with the voice separate,
						// CMSoundTouch.setMR sets it using the recording's own song, product type
						// and key. With no key at all, it is the recording itself with its reverb.
						if (getS3Keys()[0] != null) {
							log("initS3Keys mS3Key mr:"+getS3Keys()[0]  + " isUserRecorded()="+isUserRecorded());
							if (!isUserRecorded()) {
								mCMMedia.setInputFile(0, Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, getS3Keys()[0]));
							} else {
								CMSoundTouch.setMR(mCMMedia, aUserRecorded.mSong, aUserRecorded.mSong_ProductType, aUserRecorded.mSong_Key);
							}
							lSetVolume = true;
						} else if (isUserRecorded()) {
							mCMMedia.setInputFile(0, Manager_MyRecord.getFile_Recorded_Audio_m4a(aUserRecorded.mRecordFileName));
							mCMMedia.setInput_Reverbs(0, aUserRecorded.mFXType.getReverbs());
							lSetVolume = true;
						}
						// Input 0 plays at full volume whenever one of those branches set it.
						if (lSetVolume) {
							mCMMedia.setInput_VolumePercent(0, 100);
						}

						// A voice recorded apart from the track plays on input 1, with its saved
						// reverb, timing offset and volume.
						if (isUserRecorded() && !aUserRecorded.mRecordedWithMR) {
							mCMMedia.setInputFile(1, Manager_MyRecord.getFile_Recorded_Audio_m4a(aUserRecorded.mRecordFileName));
							mCMMedia.setInput_Reverbs(1, aUserRecorded.mFXType.getReverbs());
							mCMMedia.setInput_TimingOffsetInMilliSec(1, aUserRecorded.mMix_Voice_TimingOffsetInMilliSecond);
							mCMMedia.setInput_VolumePercent(1, aUserRecorded.mMix_Voice_VolumePercent);
							log("mMedia.setChannel_VolumePercent(1, " + aUserRecorded.mMix_Voice_VolumePercent);
						}

						// Finds the lyrics file in up to four tries: local favorites in the app
						// language, local favorites in the country-tag language, the CDN in the
						// app language, then the CDN in the country-tag language. Each failed try
						// clears s3 so the next one runs.
						String s3 = null;
						log("========aLanguageFromCountryTag:" + aLanguageFromCountryTag);
						JMLanguage lGotLanguage = null;
						if (Manager_FavoriteLocalStorage.isDownloaded(getSong())) {
							log("initS3Keys s3 1:");
							
							s3 = aSong.getS3Key_Streaming_Lyrics(Tool_App.getLanguage());
							lGotLanguage = Tool_App.getLanguage();

							// A local hit is copied into the S3 cache, so setASS always reads from
							// the same cache location whatever the source.
							File f = Manager_FavoriteLocalStorage.getFile_FromS3Key(s3);
							if (f.exists()) {
								Manager_File.copyFile(Manager_FavoriteLocalStorage.getFile_FromS3Key(s3), Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, s3));
							} else {
								s3 = null;
								lGotLanguage = null;
							}
						}

						if (s3 == null && aLanguageFromCountryTag != null && Manager_FavoriteLocalStorage.isDownloaded(getSong())) {
							log("initS3Keys s3 2:");
							s3 = aSong.getS3Key_Streaming_Lyrics(aLanguageFromCountryTag);
							lGotLanguage = aLanguageFromCountryTag;

							File f = Manager_FavoriteLocalStorage.getFile_FromS3Key(s3);
							if (f.exists()) {
								Manager_File.copyFile(Manager_FavoriteLocalStorage.getFile_FromS3Key(s3), Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, s3));
							} else {
								s3 = null;
								lGotLanguage = null;
							}
						}

						if (s3 == null) {
							log("initS3Keys s3 3:");
							s3 = aSong.getS3Key_Streaming_Lyrics(Tool_App.getLanguage());
							lGotLanguage = Tool_App.getLanguage();
							// A CDN try counts only if receiveIfDifferentFromCloudFront returns
							// true. When it returns false, s3 and the language are cleared.
							if (!Manager_CDN.receiveIfDifferentFromCloudFront(s3)) {
								s3 = null;
								lGotLanguage = null;
							}
						}
						
						if (s3 == null && aLanguageFromCountryTag != null) {
							log("initS3Keys s3 4:");
							s3 = aSong.getS3Key_Streaming_Lyrics(aLanguageFromCountryTag);
							lGotLanguage = aLanguageFromCountryTag;
							if (!Manager_CDN.receiveIfDifferentFromCloudFront(s3)) {
								s3 = null;
								lGotLanguage = null;
							}
						}
						
						if (s3 != null) {
							log("initS3Keys s3 5 s3="+s3);
							// Playback goes on without lyrics if every try failed. The flag passed
							// to setASS is true only when both the country tag and the language
							// actually found are Japanese.
							mCMMedia.setASS(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, s3), aLanguageFromCountryTag == JMLanguage.Japanese && lGotLanguage == JMLanguage.Japanese);
						}

						// prepare must succeed before the session counts as loaded for analytics
						// and before the start time is taken.
						mCMMedia.prepare();
						mIsWellLoaded = true;
						if (mIsWellLoaded) {
							mPlayStartTime = JMDate.getCurrentTime();
						}
						
						mActivityStartTime = System.currentTimeMillis();
						//Start Player
						Tool_App.postDelayed(new Runnable() {
							// Both margins are read when the runnable is created, so the 30 and 20
							// units of padding apply to the values computed in on0Create.
							float marginTop = mMargin_Top + 30;
							float marginBottom = mMargin_Bot + 20;

							@Override
							public void run() {
								// VIP users never get ads. Product type 550 and one device model
								// are also skipped. All other cases get a medium-rectangle ad.
								if (!Manager_Login.isVIP()) {
									if (aSong_ProductType == 550 || Build.MODEL.compareTo("Galaxy Nexus") == 0) {
									} else {
										// Duet ads go into the top-panel slot, and only on
										// displays that are not wide. The bottom margin is reduced
										// by 23 in that case.
										if(mDuetScreen){
											if (!Tool_App.isWideDisplay()) {																
												marginBottom -= 23;
												// Japan uses the default ad. Other countries ask the
												// server first and fall back to the default ad when
												// the reply is not a success.
												if (Tool_App.getCountryISO().equals(JMCountry.Japan)) {
													VS_AdView adview = new VS_AdView(getMLContent(), VS_AdView.VS_AdView_Type.MediumRectangle_Duet, aSong.mIs_Owner_XING, 0, 0);
													mFL_AdView.addView(adview.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER, 0, 0,0,0);									
												} else {
													JMM_Ad_Sing_Get jmm = new JMM_Ad_Sing_Get();
													jmm.Call_IsQATestDevice = Manager_Pref.CZZ_EasterEgg_DeVMode.get();

													Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_Ad_Sing_Get>() {
														@Override
														public void onResult(JMM_Ad_Sing_Get jmm) {
															if (jmm.isSuccess()) {
																VS_AdView adview = new VS_AdView(getMLContent(), VS_AdView.VS_AdView_Type.MediumRectangle_Duet, aSong.mIs_Owner_XING, 0, 0, jmm.Reply_Ad);
																mFL_AdView.addView(adview.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER, 0, 0,0,0);												
															} else {
																VS_AdView adview = new VS_AdView(getMLContent(), VS_AdView.VS_AdView_Type.MediumRectangle_Duet, aSong.mIs_Owner_XING, 0, 0);
																mFL_AdView.addView(adview.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER, 0, 0,0,0);
															}
														}
													}).start();
												}
											}
										}else{
												// Solo ads are placed in the main frame between the
												// top and bottom insets, with 10 units at each side.
												if (Tool_App.getCountryISO().equals(JMCountry.Japan)) {
													VS_AdView adview = new VS_AdView(getMLContent(), VS_AdView.VS_AdView_Type.MediumRectangle, aSong.mIs_Owner_XING, 0, 0);
													mFL_Main.addView(adview.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER, 10, marginTop, 10, marginBottom);									
												} else {
													JMM_Ad_Sing_Get jmm = new JMM_Ad_Sing_Get();
													jmm.Call_IsQATestDevice = Manager_Pref.CZZ_EasterEgg_DeVMode.get();

													Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_Ad_Sing_Get>() {
														@Override
														public void onResult(JMM_Ad_Sing_Get jmm) {
															if (jmm.isSuccess()) {
																VS_AdView adview = new VS_AdView(getMLContent(), VS_AdView.VS_AdView_Type.MediumRectangle, aSong.mIs_Owner_XING, 0, 0, jmm.Reply_Ad);
																mFL_Main.addView(adview.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER, 10, marginTop, 10, marginBottom);												
															} else {
																VS_AdView adview = new VS_AdView(getMLContent(), VS_AdView.VS_AdView_Type.MediumRectangle, aSong.mIs_Owner_XING, 0, 0);
																mFL_Main.addView(adview.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER, 10, marginTop, 10, marginBottom);
															}
														}
													}).start();
												}
											}										
									}
									((FrameLayout)mFL_Main.getView()).bringChildToFront(mSL_Bot.getView());
								}
								// Bringing the bottom panel to the front keeps the lyrics above
								// any ad. Playback starts only if the media object still exists.
								if (mCMMedia != null) {
									mCMMedia.start();
								}
							}
						}, 700);
					} catch (Throwable e) {
						// Deletes the cached track file so a later start downloads it again
						// instead of reusing it.
						if (getS3Keys()[0] != null) {
							Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, getS3Keys()[0]).delete();
						}

						// Collects the product type, song, mode and recording for the error log.
						// If building that text fails, the failure is logged separately and
						// whatever was collected is still reported.
						String message = "";
						try
						{
							message += " aSong_ProductType: " + aSong_ProductType + "\n";
							if (aSong != null) {
								message += " aSong: " + aSong.getSerializedString() + "\n";
							}
							if (aRecordMode != null) {
								message += " aRecordMode: " + aRecordMode.name() + "\n";
							}
							if (aUserRecorded != null) {
								message += " aUserRecorded: " + aUserRecorded.getSerializedString() + "\n";
							}
							
						}
						catch (Throwable e1){
							log("initS3Keys err e1="+e1.getMessage() + " message=" +message);
							JMLog.ex(e1);
						}
						
						// Every loading failure is logged, shown as an unknown-error toast, and
						// closes the player.
						JMLog.ex(e, message);
						Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
						getMLActivity().finish();
					}
				}
			}.setCancelable(true).setCanceledOnTouchOutside(false).executeAsyncTask();
		}
	}

	/**
	 * After the parent reset, restarts an existing media object with the current headset state.
	 */
	@Override
	public void reset() {
		super.reset();

		log("ljh30633x audio reset called");

		if (getMedia() != null) {
			getMedia().reset();
			getMedia().setHeadsetConnected(isHeadsetConnected());
			getMedia().start();
		}
	}

	/**
	 * Gives two key slots; the second is always null here. Joining a posted duet uses the
	 * posting's audio. A new take picks the easy, other-gender or original stream by product type.
	 */
	@Override
	public String[] initS3Keys() {
		String[] ret = new String[2];
		if (aDuet != null && aDuet.mOrder == 1) {
			ret[0] = Tool_Common.getS3Key_Posting_User_Audio(aPosting.mUserPostingUUID);
			ret[1] = null;
		} else if (!isUserRecorded()) {//Song
			if(aSong_ProductType == 556) {
				ret[0] = aSong.getS3Key_Streaming_Easy();
			} else if (aSong_ProductType == 557) {
				ret[0] = aSong.getS3Key_Streaming_OtherGender();
			} else {
				ret[0] = aSong.getS3Key_Streaming_Original();
			}
			ret[1] = null;
		} else {	//Recorded song
			// A recording whose voice was kept apart needs its track stream again, chosen by the
			// same product-type rule. A recording made with the track mixed in needs none, so the
			// key is null.
			if (!aUserRecorded.mRecordedWithMR) {
				if (aSong_ProductType == 556) {
					ret[0] = aUserRecorded.mSong.getS3Key_Streaming_Easy();
				} else if (aSong_ProductType == 557) {
					ret[0] = aUserRecorded.mSong.getS3Key_Streaming_OtherGender();
				} else {
					ret[0] = aUserRecorded.mSong.getS3Key_Streaming_Original();
				}
			} else {
				ret[0] = null;
			}
			ret[1] = null;
		}
		return ret;
	}

	/**
	 * Shows the pause dialog again when returning from on7Pause on a new take. The flag is cleared
	 * only when this code actually creates a dialog.
	 */
	@Override
	public void on3Resume() {
		super.on3Resume();

		if (mIsContentPaused) {
			if (!isUserRecorded()) {

				if (mDialog_Pause == null) {
					mIsContentPaused = false;
					mDialog_Pause = new DialogS_CPlayer_Pause(CPlayer_Audio.this);
					mDialog_Pause.show().getDialog().setCanceledOnTouchOutside(false);
				}
			}
		}
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);
		switch (pRefreshContent) {
			// Once a cast session starts, hands the song, playback position, product type and
			// pitch to the cast manager, closes this player and switches the root to tab 0.
			case Tool_App.RefreshContents_ChromeCast:
				if (Manager_ChromeCast.getInstance().isApplicationStarted()) {
					getMLActivity().finish();
					Manager_ChromeCast.getInstance().castSing_MediaMetadata(aSong, mCMMedia.getCurrentPosition_msec(), aSong_ProductType, mCMMedia.getPitchSemiTones());
					C00Root.setTab(0);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Marks the screen as paused for on3Resume, and pauses playback unless the activity is
	 * finishing.
	 */
	@Override
	public void on7Pause() {
		super.on7Pause();
		mIsContentPaused = true;

		if (!getMLActivity().isFinishing()) {
			mCMMedia.pause();

			if (isUserRecorded()) {
				// Reports playback seconds as (now - start - 1600) / 1000, clamped at 0. For
				// example, 12,000 ms gives 10.
				Manager_Analytics.sendEvent("Play", "Play_recording", "Play_recording_audio", Math.max(0, System.currentTimeMillis() - mActivityStartTime - 1600) / 1000);
			}
		}
	}


	/**
	 * Always consumes the back press. A new take only pauses, and pausing leads to the pause
	 * dialog. A saved recording pauses, leaves fullscreen and finishes 100 ms later.
	 */
	@Override
	public boolean onPressed_Back() {
		if (!isUserRecorded()) {

			if (mCMMedia != null) {
				if (mCMMedia.isPlaying()) {
					mCMMedia.pause();
				}
			}
		} else {
			if (mCMMedia != null) {
				if (mCMMedia.isPlaying()) {
					mCMMedia.pause();
				}
			}

			
			// Clears fullscreen just before the delayed finish, for saved-recording playback only.
			getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

			Tool_App.postDelayed(new Runnable() {
				@Override
				public void run() {
				getMLActivity().finish();
			}
			}, 100);
		}
		return true;
	}

	/**
	 * The volume keys change the music stream directly and move the on-screen slider to match.
	 * They are not passed to super, so only other keys reach the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			mVolume_Music.setProgress(getMusicVolume(), false);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			mVolume_Music.setProgress(getMusicVolume(), false);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	/**
	 * Saves the last key, sends play reports, stops both runnables, closes the pause dialog,
	 * destroys the media object and removes the listener and the keep-screen-on flag.
	 */
	@Override
	public void on9Destroy() {
		super.on9Destroy();
		//Save the last key of the song
		if (!isUserRecorded() && mCMMedia != null) {
			// Stores the pitch the user ended on. on0Create restores it on the next start if it
			// still lies within the song's key range.
			Manager_Pref.CPlayer_LastKeysForSong_update(aSong.mSongUUID.mUUID, aSong_ProductType, mCMMedia.getPitchSemiTones());
		}

		log("mIsWellLoaded:" + mIsWellLoaded + " isLocalMode:" + isUserRecorded() + " aSong_ProductType:" + aSong_ProductType);
		// Reports only loaded sessions with a product type above 0. New takes send a sing event in
		// seconds. Recordings played with two or more inputs send a sync report with the play
		// length in milliseconds.
		if (mIsWellLoaded) {
			if(aSong_ProductType > 0) {
				if (!isUserRecorded()) {
					Manager_Analytics.sendEvent_SongSing(aSong, aRecordMode, isHeadsetConnected(), aSong_ProductType, (int)((JMDate.getCurrentTime() - mPlayStartTime) / 1000));
				} else if(isUserRecorded() && mCMMedia.getInputCount() >= 2) {
					JMM_ZZZ_Android_SyncProblem jmm = new JMM_ZZZ_Android_SyncProblem();
					jmm.Call_AppVersionName = Tool_App.getAppVersionName();
					jmm.Call_Brand = Build.BRAND;
					jmm.Call_Model = Build.MODEL;
					jmm.Call_Duration = (int) (JMDate.getCurrentTime() - mPlayStartTime);
					Tool_App.createSender(jmm).start();
				}
			}
		}

		// Removing both posted runnables stops the 1 s blink and the 50 ms poller from running
		// after the screen is gone.
		if (mRunnable_REC != null) {
			Tool_App.postCancel(mRunnable_REC);
		}
		if (mRunnable_Profile != null) {
			Tool_App.postCancel(mRunnable_Profile);
		}

		if (mDialog_Pause != null) {
			mDialog_Pause.dismiss();
			mDialog_Pause = null;
		}
		if (mCMMedia != null) {
			mCMMedia.destroy();
		}
		// Removes the save-result listener, which is still null if save was never clicked.
		getMLActivity().removeOnActivityResultListener(mActivityResultListener);
		getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}


	/**
	 * Stops the media, checks that a usable take exists, and then sends it down one of three save
	 * paths: a joined duet saves and uploads here, while a part or a solo take opens the save
	 * screen.
	 */
	@Override
	public void onSaveButtonClicked() {
				if (getMedia() != null) {
					getMedia().stop();
				}

				log("file exist:" + Manager_File.getFile_RecordTempFile_Audio_m4a().exists() + " file size:" + Manager_File.getFile_RecordTempFile_Audio_m4a().length());
				// A take needs a temp file of at least 30 * 1024 = 30720 bytes and at least 5000
				// ms of recording. Anything less only shows a recording-error toast.
				if (Manager_File.getFile_RecordTempFile_Audio_m4a().exists() && Manager_File.getFile_RecordTempFile_Audio_m4a().length() >= 30 * 1024 && getMedia().getTotalRecordDurationInMilliSec() >= 5000) {
					try {
						// Registered on the first save click only. When the save screen returns
						// request code 1 with RESULT_OK, this player finishes.
						if (mActivityResultListener == null) {
							mActivityResultListener = new PreferenceManager.OnActivityResultListener() {
								@Override
								public boolean onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
									if (pRequestCode == 1 && pResultCode == Activity.RESULT_OK) {
										getMLActivity().finish();
									}
									return false;
								}
							};
							getMLActivity().addOnActivityResultListener(mActivityResultListener);
						}
						
						// Recycles cached drawables before the heavy save or the next screen.
						RobustDrawable.recycleAll(false,  false);

						//save duetinfo
						if(aDuet != null && aDuet.mOrder == 1){//order 1:duet, order 0:part
							// mUserRecorded is set before the task starts, so any later click
							// takes the direct upload branch, unless the save failed or was
							// cancelled and cleared it.
							if(mSaveInfo.mUserRecorded == null ){
							mSaveInfo.mUserRecorded = new SNUserRecorded();
								// Saves the joined duet behind a progress dialog. Save stats, the
								// file copy and analytics run in the background; the upload runs
								// in task9.
								new AsyncTask_ProgressDialog(getMLContent(),true) {
									@Override
									public void task2_InBackground() throws Throwable {
										try
										{
											log("Mixing onSaveClicked 2");
											// Without a headset the voice was captured with the
											// track, so -1 is sent for timing and volume.
											if (!getWasHeadsetConnected()) {
												Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(), -1, -1, mCMMedia.getDuration_msec() / 1000);
											} else {
												Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(), Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get(), Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get(), mCMMedia.getDuration_msec() / 1000);
											}
											
												// Stores the color song, the current pitch as the
												// key and the song name. Video size and rotation are
												// passed as 0 because the mode is Audio.
												mSaveInfo.mUserRecorded = saveDuetInfo(E_RecordMode.Audio, aColorSong, mSaveInfo, mCMMedia.getDuration_msec() / 1000, getSong_ProductType(),mCMMedia.getPitchSemiTones(),aSong.mSongName,0,0,0);

											if (!getWasHeadsetConnected()) {
												// The integer seconds must be above 2, so a take
												// shorter than 3 s sends no save event.
												if(( mCMMedia.getDuration_msec() / 1000) > 2) {
													Manager_Analytics.sendEvent("Save", "Save_recording", "Save_audio_with_speaker", mCMMedia.getDuration_msec() / 1000);
												}
											} else {
												if(( mCMMedia.getDuration_msec() / 1000) > 2) {
													Manager_Analytics.sendEvent("Save", "Save_recording", "Save_audio_with_headset", mCMMedia.getDuration_msec() / 1000);
												}
								
												// Reverb events are sent only for headset takes and
												// only for these four effect types.
												switch (Manager_Pref.CPlayer_Mix_Last_FXType.get()) {
													case None:
														Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_off_g", mCMMedia.getDuration_msec() / 1000);
														log("SongEffect Recording_reverb Reverb_off_g " + mCMMedia.getDuration_msec() / 1000);
														break;
													case Dance:
														Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_dance_g", mCMMedia.getDuration_msec() / 1000);
														log("SongEffect Recording_reverb Reverb_dance_g " + mCMMedia.getDuration_msec() / 1000);
														break;
													case Pop:
														Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_pop_g", mCMMedia.getDuration_msec() / 1000);
														log("SongEffect Recording_reverb Reverb_pop_g " + mCMMedia.getDuration_msec() / 1000);
														break;
													case Concert:
														Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_concert_g", mCMMedia.getDuration_msec() / 1000);
														log("SongEffect Recording_reverb Reverb_concert_g " + mCMMedia.getDuration_msec() / 1000);
														break;
								
												}
											}
										}catch (CancellationException e) {
											// Marking the task cancelled makes task9 clear the
											// save info and show the cancel toast.
											this.cancelAsyncTask();
											log("Mixing onSaveClicked Cancel");
										} catch (CMMedia.CMMediaThrowable e) {
											mSaveInfo.mUserRecorded = null;
											if (e.mType == CMMedia.CMMediaThrowable.CMMediaExceptionType.Save_NotEnoughSpace) {
												Tool_App.toastL(LSA.Error.NotEnoughSpaceOnSDCard.get());
											} else {
												JMLog.ex(e);
												Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
											}
										}
									}
						
									// Uploads only when the task was not cancelled, raised no
									// error, and still holds a saved record.
									@Override
									public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
										super.task9_InPostExecute(pE, pIsCancelled);
										if (pIsCancelled) {
											mSaveInfo.mUserRecorded = null;
											Tool_App.toastL(LSA.Basic.Cancel.get());
										} else if (pE != null) {
											mSaveInfo.mUserRecorded = null;
											Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
										} else if (mSaveInfo.mUserRecorded != null) {
											Manager_Login.sendDuetAudioUpload(mSaveInfo);
										}
									}
								}.executeAsyncTask();								
							}else{						
								// A record already saved by an earlier click is uploaded again as
								// it is, without copying files a second time.
								Manager_Login.sendDuetAudioUpload(mSaveInfo);
							}
						}else if(aDuet != null && aDuet.mOrder == 0){//part
							// Part mode opens the save screen with the color song and request code
							// 1. With a headset, the first S3 key is passed as well.
							if (!getWasHeadsetConnected()) {
									getMLContent().startActivityForResult(new CPlayer_Audio_Save(aColorSong, mSaveInfo, getSong_ProductType(), mCMMedia.getPitchSemiTones()), 1);
								} else {
									getMLContent().startActivityForResult(new CPlayer_Audio_Save(aColorSong, mSaveInfo, getSong_ProductType(), mCMMedia.getPitchSemiTones(), getS3Keys()[0]), 1);
								}
							
						}else{
							// Solo songs open the same save screen, with the plain song in place
							// of the color song.
							if (!getWasHeadsetConnected()) {
									getMLContent().startActivityForResult(new CPlayer_Audio_Save(aSong, mSaveInfo, getSong_ProductType(), mCMMedia.getPitchSemiTones()), 1);
								} else {
									getMLContent().startActivityForResult(new CPlayer_Audio_Save(aSong, mSaveInfo, getSong_ProductType(), mCMMedia.getPitchSemiTones(), getS3Keys()[0]), 1);
								}
							
						}
						
					} catch (Throwable e) {
						// Any failure while starting a save is logged and shown as a short
						// unknown-error toast.
						JMLog.ex(e);

						Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
					}
				}
				else {
					// A missing, too small or too short take only gets this toast; nothing is
					// saved.
					Tool_App.toastL(LSA.Error.RecordingError.get());
				}
	}

	/**
	 * The empty body means calls to showTool on this player have no effect.
	 */
	@Override
	public void showTool(boolean visible, boolean force) {  
	}
	

	/**
	 * An image view that shows a normal/pressed drawable pair and provides its own layout size.
	 */
	class IVTop extends ImageView {
		public IVTop(int pResNormal, int pResPressed) {
			super(getMLActivity());
			setImageDrawable(Tool_App.createButtonDrawable(pResNormal, pResPressed));
		}

		public LinearLayout.LayoutParams getLLP() {
			// Requests a 10 x 9.5 dp size with a 4 dp left margin inside a LinearLayout.
			LinearLayout.LayoutParams r = new LinearLayout.LayoutParams(Tool_App.dp(10), Tool_App.dp(9.5f));
			r.leftMargin = Tool_App.dp(4);
			return r;
		}
	}
}
