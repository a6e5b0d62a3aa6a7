/*
 * Builds the options screen shown before singing a song, in solo, new-duet or join-duet mode. The
 * constructor shows a spinner and sends three server requests, or four in duet mode. insertViews,
 * called from every reply callback, replaces the spinner only once all the needed replies are
 * stored: jacket, titles, center buttons, key or part switch, start button, record-mode switch,
 * ranking strip and share button. The switches write their choices into Manager_Pref or dialog
 * fields. The start button reads them back, launches CPlayer_Audio or CPlayer_Video_Record once
 * its checks pass, and dismisses the dialog. The show overloads prepare preferences and decide the
 * mode, and aDuet.mOrder (0 or 1) steers most duet branches.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.C3Town_11UserPosting;
import com.sm1.EverySing.CImagePreview;
import com.sm1.EverySing.CPlayer_Audio;
import com.sm1.EverySing.CPlayer_Video_Record;
import com.sm1.EverySing.CZZ_WebView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.BitmapKeyOld;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_FavoriteLocalStorage;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_KidsSongFree;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Youtube;
import com.sm1.EverySing.lib.structure.E_DuetRecordMode;
import app.core.duet.KeyMode;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_Content;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.drawable.CyclicTransitionDrawable;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Circle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_RoundedRect;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLCircleSwitch;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLProgressBar;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.dbstr_enum.E_KeyInfo_MR;
import com.cyrerio.everysing.server.dbstr_enum.E_KeyInfo_Midi;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_SingUserType;
import com.cyrerio.everysing.server.dbstr_enum.E_SongGender_FMD;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_StarStatus;
import com.cyrerio.everysing.server.message.JMM_Song_Get;
import com.cyrerio.everysing.server.message.JMM_Song_Get_ExternalLink;
import com.cyrerio.everysing.server.message.JMM_Song_Get_Tags;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Song_YoutubeWatch;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNLyricsPart;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTag;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.squareup.picasso.Picasso;
import com.midevik.image.picasso.ColorFilterTransformation;

public class DialogS_CPlayer_SingOption extends Dialog__Parent_Blank
{
	/**
	 * Full song fetched by JMM_Song_Get in duet mode only. Its mList_LyricsPart supplies part
	 * names and overlay colors, and it is handed to the duet players. If it is still null when the
	 * UI is built in duet mode, insertViews toasts an error and dismisses.
	 */
	public SNSong mColorSong;
	/**
	 * Join-duet record choice written by the record switch when mOrder is 1. The start button
	 * launches CPlayer_Audio on 0 and CPlayer_Video_Record on 1. FantasticDuo postings force it to
	 * 1 before the switch is initialised.
	 */
	private int mDuetRecodeMode;
	/**
	 * Overlap color (with "#" prepended so Color.parseColor accepts it) and name of lyrics part 1
	 * and part 2. They are filled from mColorSong only for a new duet (mOrder 0) and read when the
	 * part switch moves to position 1 or 2.
	 */
	String mPartAColor;
	String mPartAName;
	String mPartBColor;
	String mPartBName;
	/**
	 * Label under the duet part switch. It shows the chosen part name, or "Free Style" at position
	 * 0.
	 */
	MLTextView mTV_PartSelect;

	/**
	 * Replies of the four startup requests. Each stays null until its callback stores it.
	 * insertViews uses "all non-null" as its readiness test, counting mJMM_4 only when aDuet is
	 * set.
	 */
	private JMM_Song_Get_ExternalLink mJMM_1 = null;
	private JMM_UserPosting_Get_List mJMM_2 = null;
	private JMM_Song_Get_Tags mJMM_3 = null;
	private JMM_Song_Get mJMM_4 = null;

	/**
	 * Indeterminate spinner shown while the requests run. insertViews drops it by calling
	 * removeAllViews on the root.
	 */
	private MLProgressBar mPB_Loading = null;

	/**
	 * Scalable canvas, 1080 units wide, that holds every element of the built screen. Its height
	 * is chosen in insertViews.
	 */
	private MLScalableLayout mSL_Total = null;
	/**
	 * Kept as a field so onRefreshContents can repaint its icon after local-storage downloads
	 * change.
	 */
	private CentButton mIV_FavoriteLocalStorage = null;

	private Dialog_Basic mHeadsetDialog = null;
	/**
	 * Created and registered for headset plug broadcasts only in duet mode. It is unregistered and
	 * cleared when the root view detaches from its window.
	 */
	private HeadsetConnectionReceiver mHeadsetConnectionReceiver = null;

	/**
	 * Null for a solo session. Non-null selects duet mode, where mOrder 0 starts a new duet and
	 * mOrder 1 joins an existing posting; the posting overload of show builds one with mOrder 1.
	 */
	public SNDuet aDuet;
	static void log(String pLog)
	{
		JMLog.e("DialogS_CPlayer_SingOption] " + pLog);
	}

	/**
	 * Decides whether the device may record video. It returns false below Honeycomb, for the "sky"
	 * brand and for a fixed set of model prefixes. The brand is lowercased and the models are
	 * upper- or lowercased first, so prefix matches ignore case. The result sets how many
	 * positions the record switch has: 3 versus 2 in solo mode, and 2 versus 1 for a new duet.
	 */
	private static boolean isRecordable_Video()
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			return false;
		}
		if (Build.BRAND.toLowerCase().compareTo("sky") == 0) {
			return false;
		}
		if (Build.MODEL.toLowerCase().startsWith("htc") == true) {
			return false;
		}
		if (Build.MODEL.toUpperCase().startsWith("LG-SU760") == true) {
			return false;
		}
		if (Build.MODEL.toUpperCase().startsWith("LG-SU870") == true) {
			return false;
		}
		if (Build.MODEL.toUpperCase().startsWith("LG-F120") == true) {
			return false;
		}
		if (Build.MODEL.toUpperCase().startsWith("SHW-M200") == true) {
			return false;
		}
		return true;
	}

	/**
	 * Solo entry point for a non-kids song. It deletes the temporary video thumbnail and turns the
	 * score setting on before showing. The kids flag can still be raised later by setSongTag once
	 * the tags arrive.
	 */
	public static void show(MLContent pMLContent, boolean pIsMidi, SNSong pSong, String pGoogleAnalyticsLabel)
	{
		Manager_File.getFile_RecordTempFile_Video_Thumbnail_png().delete();
		Manager_Pref.CZZ_Setting_Score.set(true);
		DialogS_CPlayer_SingOption lDialogS_CPlayer_SingOption = new DialogS_CPlayer_SingOption(pMLContent, pIsMidi, pSong, pGoogleAnalyticsLabel, false);
		lDialogS_CPlayer_SingOption.show();
	}

	/**
	 * Same as the solo entry above, but the caller supplies the kids-song flag.
	 */
	public static void show(MLContent pMLContent, boolean pIsMidi, SNSong pSong, String pGoogleAnalyticsLabel, boolean pIsKidsSong)
	{
		Manager_File.getFile_RecordTempFile_Video_Thumbnail_png().delete();
		Manager_Pref.CZZ_Setting_Score.set(true);
		DialogS_CPlayer_SingOption lDialogS_CPlayer_SingOption = new DialogS_CPlayer_SingOption(pMLContent, pIsMidi, pSong, pGoogleAnalyticsLabel, pIsKidsSong);
		lDialogS_CPlayer_SingOption.show();

	}

	/**
	 * New-duet entry point. It turns scoring off and resets the saved duet part to 1, so the part
	 * switch opens on part A.
	 */
	public static void show(MLContent pMLContent, boolean pIsMidi, SNSong pSong, String pGoogleAnalyticsLabel, boolean pIsKidsSong, SNDuet pDuet)
	{
		Manager_File.getFile_RecordTempFile_Video_Thumbnail_png().delete();
		Manager_Pref.CZZ_Setting_Score.set(false);
		Manager_Pref.CZZ_Duet_Part_Type.set(1);
		DialogS_CPlayer_SingOption lDialogS_CPlayer_SingOption = new DialogS_CPlayer_SingOption(pMLContent, pIsMidi, pSong, pGoogleAnalyticsLabel, pIsKidsSong, pDuet, null);
		lDialogS_CPlayer_SingOption.show();

	}

	/**
	 * Join-duet entry point built from an existing posting. It detects a kids song from the
	 * posting's tags, builds a joining SNDuet, and passes true as the MIDI flag, so mIsDownload is
	 * true for joins.
	 */
	public static void show(MLContent pMLContent, SNUserPosting pPosting, String pGoogleAnalyticsLabel)
	{
		Manager_File.getFile_RecordTempFile_Video_Thumbnail_png().delete();
		Manager_Pref.CZZ_Setting_Score.set(false);
		boolean lKidsSong = false;

		// A tag with index 5000 marks the song as a kids song. The loop does not stop at a match,
		// so duplicate tags only set the flag again.
		if(pPosting.mSong.mTags != null)
		{
			for(int i = 0; i < pPosting.mSong.mTags.size(); i++)
			{
				if(pPosting.mSong.mTags.get(i).mTagIDX == 5000)
				{
					log("키즈송");
					lKidsSong = true;
				}
			}
		}

		// The log reads mList_Duets.size(), so the posting must arrive with a non-null duet list
		// and a non-null mUserRecorded.
		log("parttest test 2 pPosting uuid=" + pPosting.mUserPostingUUID + " ListDuet size=" + pPosting.mList_Duets.size());
		int recordedPart = pPosting.mUserRecorded.mPart;
		log("parttest test recordedPart=" + recordedPart);
		// the joining duet takes the part opposite to the recorded one
		SNDuet duet = new SNDuet();
		// mOrder 1 marks join mode, which insertViews, deployCenter, the start button and
		// SingOptionBottom all branch on.
		duet.mOrder = 1;
		// Mapping of the recorded part to the joining part: 0 stays 0 (free), 1 becomes 2, and 2
		// becomes 1. For example, a posting recorded as part 1 gives the joiner part 2. Any other
		// value leaves mPart at the SNDuet default.
		if(recordedPart == 0)
			duet.mPart = 0;
		else if(recordedPart == 1)
			duet.mPart = 2;
		else if(recordedPart == 2)
			duet.mPart = 1;
		log("parttest duet mPart=" + duet.mPart + " duet.mPartName=" + duet.mPartName);
		log("songtest  pPosting.mSong=" + pPosting.mSong);
		if(pPosting.mSong!=null)
		{
			log("songtest pPosting.mSong uuid=" + pPosting.mSong.mSongUUID);
		}
		DialogS_CPlayer_SingOption d = null;
		d = new DialogS_CPlayer_SingOption(pMLContent, true, pPosting.mSong, pGoogleAnalyticsLabel, lKidsSong, duet, pPosting);
		d.show();
	}
	/**
	 * Copied from the pIsMidi argument. It selects MIDI rather than MR key info when checking the
	 * other-gender key, and it selects the mode code passed to the players.
	 */
	private boolean mIsDownload;
	private boolean mIsKidsSong;
	private SNSong mSong;
	private String mGoogleAnalyticsLabel;
	private SNUserPosting mPosting;
	/**
	 * New-duet record choice. It defaults to Video and is set from the switch through
	 * E_DuetRecordMode.values()[pIndex], so the enum order must match the switch positions: 0 is
	 * the camera and 1 is audio record.
	 */
	private E_DuetRecordMode mE_RecordeMode = E_DuetRecordMode.Video;

	/**
	 * Solo constructor. It delegates with no duet and no posting.
	 */
	public DialogS_CPlayer_SingOption(MLContent pMLContent, boolean pIsMidi, SNSong pSong, String pGoogleAnalyticsLabel, boolean pIsKidsSong)
	{
		this(pMLContent, pIsMidi, pSong, pGoogleAnalyticsLabel, pIsKidsSong, null, null);

	}

	/**
	 * Counts a Bluetooth A2DP route or a wired headset as connected. It seeds mWasHeadsetConnected
	 * and is re-read by the receiver on every plug broadcast.
	 */
	public boolean isHeadsetConnected() {
		return getAudioManager().isBluetoothA2dpOn() || getAudioManager().isWiredHeadsetOn();
	}

	public AudioManager getAudioManager() {
		return (AudioManager) getMLActivity().getSystemService(Context.AUDIO_SERVICE);
	}
	private void showHeadSetDialog() {
	}


	/**
	 * Runs from each reply callback, in whatever order the replies come back. Only the call that
	 * sees the last missing reply gets past the guard and builds the screen; earlier calls return
	 * without doing anything.
	 */
	private void insertViews()
	{
		if(mJMM_1 != null && mJMM_2 != null && mJMM_3 != null && (aDuet != null?mJMM_4 != null:true))
		{
			// If the user cancelled while the requests were running, no views are built.
			if(isCanceled())
			{
				return;
			}
			if(getRoot() == null)
			{
				return;
			}
			// Duet mode needs the lyrics-part data. A failed JMM_Song_Get leaves mColorSong null,
			// so the dialog closes with an error instead of building the part switch.
			if(aDuet != null && mColorSong == null)
			{
				Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
				dismiss();
				return;
			}
			// The tags were just stored by the mJMM_3 callback, so the kids flag is re-checked
			// before the start button can read it.
			setSongTag();


			getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			// Removes the loading spinner along with anything else in the root before the real
			// layout is added.
			getRoot().removeAllViews();
			getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL));
			getRoot().setPadding(Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(0));
			getRoot().setOrientation(LinearLayout.VERTICAL);
			getRoot().setBackgroundColor(Color.argb(200, 0, 0, 0));

			// On a normal display the canvas is 1720 tall: the ranking strip starts at 1280 and is
			// 440 tall, and 1280 + 440 = 1720. Wide displays use 1290 and add no ranking strip.
			if(Tool_App.isWideDisplay() == false)
			{
				mSL_Total = new MLScalableLayout(getMLContent(), 1080, 1720);
			}
			else
			{
				mSL_Total = new MLScalableLayout(getMLContent(), 1080, 1290);
			}

			getRoot().addView(mSL_Total.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));



			// Jacket...........................................
			if(Tool_App.isCountry_NoJacket() == false)
			{
				MLImageView lIV_Jacket;
				// In duet mode the jacket comes from mColorSong. Tapping it always previews
				// mSong's jacket key at size 680, and the preview opens only when that key is
				// non-null.
				if(aDuet != null){
					lIV_Jacket = mSL_Total.addNewImageView(new RD_S3_CloudFront(mColorSong).addOption(new RDOption_RoundedRect(Color.rgb(164, 164, 164))), 340, 65, 400, 400);
				}	else{
					lIV_Jacket = mSL_Total.addNewImageView(new RD_S3_CloudFront(mSong).addOption(new RDOption_RoundedRect(Color.rgb(164, 164, 164))), 340, 65, 400, 400);
				}
				lIV_Jacket.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View pV)
					{
						BitmapKeyOld lBitmapKey = new BitmapKeyOld();
						lBitmapKey.mKey = mSong.getS3Key_JacketImage(680);
						lBitmapKey.mKeyType = Manager_Bitmap.Bitmap_KeyType.S3Key_FromCloudFront;
						if(lBitmapKey.mKey != null)
						{
							Dialog_Content lDialog = new Dialog_Content(new CImagePreview(lBitmapKey));
							lDialog.show();
						}
					}
				});
			}
			else
			{
				Drawable lDrawable;
				if(Manager_Login.isLogined())
				{
					lDrawable= new RD_S3_Direct(Manager_Login.getUser()).addOption(new RDOption_StrokeCircle(Clrs.Text_Settings_GrayLight.getARGB(), 0.02F));
				}
				else
				{
					lDrawable = new RD_Resource(R.drawable.zs_setting_icon_profilethumbnail).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04F));
				}
				MLImageView lIV_Jacket = mSL_Total.addNewImageView(lDrawable, 340, 65, 400, 400);
			}

			// SongName...........................................
			MLTextView lTV_SongName = mSL_Total.addNewTextView(mSong.mSongName, 72, 90, 505, 900, 100);
			lTV_SongName.setTextBold();
			lTV_SongName.setTextColor(Clrs.Text_White.getARGB());
			lTV_SongName.getView().setGravity(Gravity.CENTER);
			mSL_Total.getView().setTextView_WrapContent(lTV_SongName.getView(), ScalableLayout.TextView_WrapContent_Direction.Bottom, true);

			// ArtistName...........................................
			MLTextView lTV_ArtistName = mSL_Total.addNewTextView(mSong.getJacketText(), 45, 140, 610, 800, 55);
			lTV_ArtistName.setTextColor(Clrs.fromRgb(168, 168, 168).getARGB());
			lTV_ArtistName.getView().setGravity(Gravity.CENTER);
			mSL_Total.getView().setTextView_WrapContent(lTV_ArtistName.getView(), ScalableLayout.TextView_WrapContent_Direction.Bottom, true);

			// Key, Start, Record...........................................
			deployCenter(mSL_Total);

			// Rangking...........................................
			if(Tool_App.isWideDisplay() == false)
			{
				if(aDuet == null ){
					SingOptionBottom lBottom = new SingOptionBottom(this, mSong);
					mSL_Total.addView(lBottom.getView(), 0, 1280, lBottom.getScaleWidth(), lBottom.getScaleHeight());
				}else if(aDuet.mOrder == 0){
					SingOptionBottom lBottom = new SingOptionBottom(this, mSong,aDuet);
					mSL_Total.addView(lBottom.getView(), 0, 1280, lBottom.getScaleWidth(), lBottom.getScaleHeight());
				}else if(aDuet.mOrder == 1){
					SingOptionBottom lBottom = new SingOptionBottom(this, mSong, aDuet, mPosting);
					mSL_Total.addView(lBottom.getView(), 0, 1280, lBottom.getScaleWidth(), lBottom.getScaleHeight());
				}
			}
			// Share..........................................
			addShareBtn();
		}
	}

	/**
	 * Raises mIsKidsSong when any loaded tag has index 5000. It only ever sets the flag to true
	 * and skips the scan when the flag is already set or the tags are null.
	 */
	private void setSongTag() {
		if(mIsKidsSong==false && mSong.mTags != null)
		{
			log("mSong.mTags.size() : "+mSong.mTags.size());
			for(int i=0; i<mSong.mTags.size(); i++) {
				log("mSong.mTags.get(i).mTagName:  "+mSong.mTags.get(i).mTagName);
				if(mSong.mTags.get(i).mTagIDX == 5000) {
					log("mTagIDX == 5000");
					mIsKidsSong = true;
				}
			}
		}
	}

	/**
	 * Adds the share button at the top left. A tap first goes through Manager_Login.doLoginedJob,
	 * so the user must be logged in. The text is built in the background and the system chooser
	 * opens on the UI thread afterwards.
	 */
	private void addShareBtn() {
		MLImageView lIV_Share = mSL_Total.addNewImageView(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_pause_btn_share_n, R.drawable.dialogs_cplayer_pause_btn_share_p), 64, 55, 94, 94);
		lIV_Share.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View pV)
			{
				Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener()
				{
					@Override
					public void onLoginUpdated()
					{
						new AsyncTask_IndeterminateDialog(getMLContent())
						{
							String lMainTxt;
							StringBuilder lSb;
							String lAppLinkTxt="www.app-link.example/view/applink";
							@Override
							public void task2_InBackground() throws Throwable
							{

								// Japan uses the template that also fills {EMAIL}; every other
								// country uses the template without email. Each placeholder is
								// replaced with String.replace, so all its occurrences are filled.
								if(Tool_App.getCountry() == JMCountry.Japan)
								{
									lMainTxt = LSA.Sing.RecommendSing.get().replace("{ARTISTNAME}", mSong.getJacketText()).replace("{SONGNAME}", mSong.mSongName).replace("{NICKNAME}", Manager_Login.getUser().mNickName).replace("{EMAIL}", Manager_Login.getUser().mEmail);
								}
								else
								{
									lMainTxt = LSA.Sing.RecommendSing_WithoutEmail.get().replace("{ARTISTNAME}", mSong.getJacketText()).replace("{SONGNAME}", mSong.mSongName).replace("{NICKNAME}", Manager_Login.getUser().mNickName);
								}
								lSb = new StringBuilder(lMainTxt);
								// The text held in lAppLinkTxt is appended right after the filled
								// template, with no separator added.
								lSb.append(lAppLinkTxt);
							}

							@Override
							public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
							{
								super.task9_InPostExecute(pE, pIsCancelled);
								// A cancelled task only toasts; a failed task toasts and logs. The
								// share intent is sent only when the background step finished
								// without an error.
								if(pIsCancelled)
								{
									Tool_App.toast(LSA.Basic.Cancel.get());
								}
								else
								{
									if(pE != null)
									{
										Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
										JMLog.uex(pE);
									}
									else
									{
										// Plain-text ACTION_SEND wrapped in a chooser, so the user
										// picks the target app.
										final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
										intent.setType("text/plain");

										intent.putExtra(android.content.Intent.EXTRA_TEXT, lSb.toString());
										getMLActivity().startActivity(Intent.createChooser(intent, LSA.Posting.Share.get()));
									}
								}
							}
						}.executeAsyncTask();
					}
				});
			}
		});
	}

	/**
	 * Builds the center column at y 715, height 565. It holds a row of center buttons (M/V and
	 * local storage), then a 1080 × 400 panel with the key or part switch at x 180, the start
	 * button at x 416 and the record switch at x 730.
	 */
	private void deployCenter(final MLScalableLayout pSL_Total)
	{
		final MLLinearLayout lLL_Center = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
		lLL_Center.getView().setGravity(Gravity.CENTER);
		pSL_Total.addView(lLL_Center.getView(), 0, 715, 1080, 565);

		// 1. M/V.............................................
		CenterButtons lSL_Buttons = new CenterButtons();
		lLL_Center.addView(lSL_Buttons.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);

		log("mJMM_1.Reply_URL_YouTube: "+mJMM_1.Reply_URL_YouTube);


		// A YouTube reply longer than 5 characters counts as a real link and gets an M/V button.
		// Without one, the row is hidden unless the country supports VIP storage, whose button
		// would fill it.
		if(mJMM_1.Reply_URL_YouTube.length() > 5)
		{
			String lText;
			// The button label is "PV" for Japan and "M/V" elsewhere.
			if(Tool_App.getCountry() == JMCountry.Japan)
				lText = "PV";
			else
				lText = "M/V";


			CentButton lCB_YouTube = new CentButton(R.drawable.dialogs_cplayer_singoption_centbtn_mv_n, R.drawable.dialogs_cplayer_singoption_centbtn_mv_p, lText)
			{
				@Override
				public void onClick(View pV)
				{
					// The watch is reported to the server before the video opens, whether or not
					// opening succeeds.
					JMM_User_Song_YoutubeWatch lJMM = new JMM_User_Song_YoutubeWatch();
					lJMM.Call_SongUUID = mSong.mSongUUID.mUUID;
					Tool_App.createSender(lJMM).start();

					try
					{
						// The link is routed by substring. An iqiyi.com link opens in the in-app
						// web view. A youtube.com link opens through Manager_Youtube using its "v"
						// query parameter; a query of v=abc passes "abc". Anything else goes to
						// ACTION_VIEW in a new task. Any Throwable is logged and swallowed.
						Uri uri = Uri.parse(mJMM_1.Reply_URL_YouTube);
						if(mJMM_1.Reply_URL_YouTube.contains("iqiyi.com"))
						{
							if(uri != null)
							{
								CZZ_WebView w = new CZZ_WebView(mJMM_1.Reply_URL_YouTube);
								Tool_App.getCurrentMLContent().startActivity(w);
							}

						}
						else if(mJMM_1.Reply_URL_YouTube.contains("youtube.com"))
						{
							if(uri != null)
							{
								String query = uri.getQueryParameter("v");
								Manager_Youtube.openYouTube(getMLActivity(), query);

							}

						}
						else
						{
							if(uri != null)
							{
								getMLActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
							}
						}

					}
					catch(Throwable e)
					{
						JMLog.ex(e);
					}
				}



			};
			lSL_Buttons.addButton(lCB_YouTube);
		}
		else
		{
			if(Tool_App.isCountryAbleToVIPStorage() == false)
			{
				lSL_Buttons.setVisibility(View.GONE);
			}
		}

		// Local-storage button. update() repaints its icon and label color, and onClick follows
		// the same VIP and login checks to download or delete the song.
		mIV_FavoriteLocalStorage = new CentButton(LSA.My.LocalStorage.get())
		{
			@Override
			public void update()
			{
				// The icon shows one of three states. Downloaded uses a yellow label (255, 219,
				// 61), downloadable uses white, and needs-VIP uses gray (87). The downloaded and
				// downloadable states require VIP, plus login when isChinaVIPComming is true.
				super.update();
				if(Manager_Login.isVIP())
				{
					if(Tool_App.isChinaVIPComming() == false)
					{
						if(Manager_FavoriteLocalStorage.isDownloaded(mSong))
						{
							mIV_Icon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_centbtn_favoritelocalstorage_downloaded_n, R.drawable.dialogs_cplayer_singoption_centbtn_favoritelocalstorage_downloaded_p));
							mTV_Label.setTextColor(Color.argb(255, 255, 219, 61));
						}
						else
						{
							mIV_Icon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_centbtn_favoritelocalstorage_candownload_n, R.drawable.dialogs_cplayer_singoption_centbtn_favoritelocalstorage_candownload_p));
							mTV_Label.setTextColor(Color.argb(255, 255, 255, 255));
						}
					}
					else
					{
						if(Manager_Login.isLogined())
						{
							if(Manager_FavoriteLocalStorage.isDownloaded(mSong))
							{
								mIV_Icon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_centbtn_favoritelocalstorage_downloaded_n, R.drawable.dialogs_cplayer_singoption_centbtn_favoritelocalstorage_downloaded_p));
								mTV_Label.setTextColor(Color.argb(255, 255, 219, 61));
							}
							else
							{
								mIV_Icon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_centbtn_favoritelocalstorage_candownload_n, R.drawable.dialogs_cplayer_singoption_centbtn_favoritelocalstorage_candownload_p));
								mTV_Label.setTextColor(Color.argb(255, 255, 255, 255));
							}
						}
						else
						{
							mIV_Icon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_centbtn_favoritelocalstorage_needtovip_n, R.drawable.dialogs_cplayer_singoption_centbtn_favoritelocalstorage_needtovip_p));
							mTV_Label.setTextColor(Color.argb(255, 87, 87, 87));
						}
					}
				}
				else
				{
					mIV_Icon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_centbtn_favoritelocalstorage_needtovip_n, R.drawable.dialogs_cplayer_singoption_centbtn_favoritelocalstorage_needtovip_p));
					mTV_Label.setTextColor(Color.argb(255, 87, 87, 87));
				}
			}

			@Override
			public void onClick(View pView)
			{
				// The click toggles storage. If the song is not downloaded, a download starts when
				// the network is available; otherwise a network toast is shown. If it is
				// downloaded, deleteIfOK is called. Non-VIP users, and logged-out users in the
				// China branch, get a toast instead.
				super.onClick(pView);

				log("mIV_FavoriteLocalStorage onClick ");

				if(Manager_Login.isVIP())
				{
					if(Tool_App.isChinaVIPComming() == false)
					{
						if(Manager_FavoriteLocalStorage.isDownloaded(mSong) == false)
						{
							if(Tool_App.isNetworkAvailable())
							{
								Manager_FavoriteLocalStorage.startDownloadIfDownloadable(getMLContent(), mSong);
							}
							else
							{
								Tool_App.toast(LSA.Error.NetworkIsNotAvailable.get());
							}
						}
						else
						{
							Manager_FavoriteLocalStorage.deleteIfOK(getMLContent(), mSong);
						}
					}
					else
					{
						if(Manager_Login.isLogined())
						{
							if(Manager_FavoriteLocalStorage.isDownloaded(mSong) == false)
							{
								if(Tool_App.isNetworkAvailable())
								{
									Manager_FavoriteLocalStorage.startDownloadIfDownloadable(getMLContent(), mSong);
								}
								else
								{
									Tool_App.toast(LSA.Error.NetworkIsNotAvailable.get());
								}
							}
							else
							{
								Manager_FavoriteLocalStorage.deleteIfOK(getMLContent(), mSong);
							}
						}
						else
						{
							Tool_App.toast(LSA.Basic.LoginRequired.get());
						}
					}
				}
				else
				{
					Tool_App.toast(LSA.My.VIP_OnlyVIPCanUse.get());
				}

			}
		};

		// The button is added to the row and painted only in countries that support VIP storage.
		// The field is still assigned in other countries, so onRefreshContents can reach it either
		// way.
		if(Tool_App.isCountryAbleToVIPStorage())
		{
			lSL_Buttons.addButton(mIV_FavoriteLocalStorage);
			mIV_FavoriteLocalStorage.update();
		}

		// Panel holding the switches, the start button and their captions, in its own 1080-wide
		// coordinates.
		MLScalableLayout lSL_Buttons1 = new MLScalableLayout(getMLContent(), 1080, 400);
		lLL_Center.addView(lSL_Buttons1.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);

		// 1-1. Duet part / key.............................................
		if(aDuet != null){
			// Duet branch: a part switch takes the place of the key switch. The key is then taken
			// from whatever streaming-key preference is already saved.
			if(aDuet.mOrder == 0||aDuet.mOrder == 1){
				mTV_PartSelect = lSL_Buttons1.addNewTextView("", 40, 180, 270, MLCircleSwitch.getInit_Width(), 100);
					mTV_PartSelect.setGravity(Gravity.TOP);
					mTV_PartSelect.setGravity(Gravity.CENTER_HORIZONTAL);
				mTV_PartSelect.setTextColor(Color.parseColor("#8e8e8e"));

				// Only a new duet needs both part colors and names for the switch. A join shows
				// its fixed part through Tool_App.setPartName, which uses the names copied into
				// aDuet by the song callback.
				if(aDuet.mOrder == 0){
					for(int i = 0; i < mColorSong.mList_LyricsPart.size(); i++){
						SNLyricsPart partInfo = mColorSong.mList_LyricsPart.get(i);
						if(partInfo.mPart == 1){
							mPartAColor = "#" + partInfo.mColor_Overlap;
							mPartAName = partInfo.mName;
						}else if(partInfo.mPart == 2){
							mPartBColor = "#" + partInfo.mColor_Overlap;
							mPartBName= partInfo.mName;
						}
					}
				}


				MLCircleSwitch lSwitch_Key = new MLCircleSwitch(getMLContent())
				{
					private MLImageView mIV_PartType;

					@Override
					protected void onChanged(MLCircleSwitch pSwitch, int pIndex)
					{

						// The overlay image is created on the first change callback and reused
						// after that.
						if(mIV_PartType == null)
						{
							mIV_PartType = pSwitch.addNewImageView((Drawable) null, 0, 0, getInit_Width(), getInit_Height());
						}
						// When joining, the image follows aDuet.mPart and ignores pIndex. Part 0
						// shows the free image and parts 1 and 2 show the A and B images.
						if(aDuet.mOrder == 1){
							log("parttest aDuet.mPart=" + aDuet.mPart + " aDuet.mPartName=" + aDuet.mPartName);


							if(aDuet.mPart == 0){
								mIV_PartType.setImageDrawable(new RD_Resource(R.drawable.c1_singoption_btn_free));
							}else if(aDuet.mPart == 1){
								mIV_PartType.setImageDrawable(new RD_Resource(R.drawable.c1_singoption_btn_parta));
							}else if(aDuet.mPart == 2){
								mIV_PartType.setImageDrawable(new RD_Resource(R.drawable.c1_singoption_btn_partb));
							}
													Tool_App.setPartName(mTV_PartSelect, aDuet);
						}else{
							// When starting a duet, the position is saved to CZZ_Duet_Part_Type,
							// which the start button copies into aDuet.mPart. Position 0 is free
							// style; 1 and 2 load the part A or B image tinted with that part's
							// overlay color through Picasso.
							switch(pIndex)
							{
								case 0:
									mIV_PartType.setImageDrawable(new RD_Resource(R.drawable.c1_singoption_btn_free));
									Manager_Pref.CZZ_Duet_Part_Type.set(pIndex);
									mTV_PartSelect.setText("Free Style");
									break;


								case 1:
									Manager_Pref.CZZ_Duet_Part_Type.set(pIndex);
									Picasso.with(Tool_App.getContext())
											.load(R.drawable.c1_singoption_btn_parta)
											.placeholder(R.drawable.c1_singoption_btn_parta)
											.transform(new ColorFilterTransformation(Color.parseColor(mPartAColor))) // 오버레이 칼라
											.into(mIV_PartType.getView());
									mTV_PartSelect.setText(mPartAName);
									break;

								case 2:
									Manager_Pref.CZZ_Duet_Part_Type.set(pIndex);
									Picasso.with(Tool_App.getContext())
											.load(R.drawable.c1_singoption_btn_partb)
											.placeholder(R.drawable.c1_singoption_btn_partb)
											.transform(new ColorFilterTransformation(Color.parseColor(mPartBColor))) // 오버레이 칼라
											.into(mIV_PartType.getView());
									mTV_PartSelect.setText(mPartBName);
									break;

								default:
									break;
							}
						}
					}

				};
				lSL_Buttons1.addView(lSwitch_Key.getView(), 180, 80, MLCircleSwitch.getInit_Width(), MLCircleSwitch.getInit_Height());
				// A new duet gets 3 positions starting from the saved part, which is reset to 1 by
				// the duet show overload. A join gets a single fixed position, with the switch and
				// its label dimmed to 40% alpha.
				if(aDuet.mOrder == 0){
					lSwitch_Key.init(3, Manager_Pref.CZZ_Duet_Part_Type.get());
				}else if(aDuet.mOrder == 1){
					lSwitch_Key.init(1, 0);
					mTV_PartSelect.getView().setAlpha(0.4f);
					lSwitch_Key.getView().setAlpha(0.4f);
				}
				// init2 is called after init in every branch, once the count and starting index
				// are set.
				lSwitch_Key.init2();
			}
		}else{
			// Solo key switch. Each position maps to a KeyMode ordinal that is saved per song
			// gender.
			MLCircleSwitch lSwitch_Key = new MLCircleSwitch(getMLContent())
			{
				private MLTextView mTV;

				@Override
				protected void onChanged(MLCircleSwitch pSwitch, int pIndex)
				{
					// The switch text is created once. Its size is 38 for English and 45 for other
					// languages.
					if(mTV == null)
					{

						mTV = pSwitch.addNewTextView("", 45, 0, 0, getInit_Width(), getInit_Height(), true);
						mTV.setGravity(Gravity.CENTER);
						mTV.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_GrayLightMore.getARGB(), Clrs.Text_GrayLightMore.getARGB()));
						mTV.setTextBold();
						mTV.setPadding(0.0F, 0.0F, 0.0F, 0.0F);
						if(Tool_App.getLanguage() == JMLanguage.English)
						{
							pSwitch.setScale_TextSize(mTV.getView(), 38);
						}
						else
						{
							pSwitch.setScale_TextSize(mTV.getView(), 45);
						}
					}

					// Position 2 (other-gender key) is allowed only if the song's key info for the
					// active source says Original_Easy_OtherGender. MIDI info is used when
					// mIsDownload is true and MR info otherwise. Positions 0 and 1 are always
					// accepted.
					boolean lSwitch = true;
					if(pIndex == 2)
					{
						if(mIsDownload)
						{
							lSwitch = mSong.mKeyInfo_Midi == E_KeyInfo_Midi.Original_Easy_OtherGender;
						}
						else
						{
							lSwitch = mSong.mKeyInfo_MR == E_KeyInfo_MR.Original_Easy_OtherGender;
						}
					}

					if(lSwitch)
					{
						switch(mSong.mSongGender_FMD)
						{
							case Female:
								// The switch index is used directly as a KeyMode ordinal.
								// The value is stored per song gender, and the initial position is
								// restored through getIndex() below.
								Manager_Pref.CPlayer_Option_StreamingKey_Female.set(KeyMode.values()[pIndex]);
								break;

							case Male:
								Manager_Pref.CPlayer_Option_StreamingKey_Male.set(KeyMode.values()[pIndex]);
								break;

							default:
								Manager_Pref.CPlayer_Option_StreamingKey_Dual.set(KeyMode.values()[pIndex]);
								break;
						}
					}
					else
					{
						// A refused choice toasts and moves the switch back to position 0.
						Tool_App.toast(LSA.Sing.OtherKeysWouldBeAlsoAvailableSoon.get());
						pSwitch.setChecked(0);
					}

					// Position 0 shows the original-key label. Position 1 shows the opposite
					// gender's key label for male and female songs and leaves the text unchanged
					// for dual songs. Position 2 changes no text.
					switch(pIndex)
					{
						case 0:
							mTV.setText(LSA.Sing.OriginalKey.get());
							break;

						case 1:
							if(mSong.mSongGender_FMD == E_SongGender_FMD.Male)
							{
								mTV.setText(LSA.Sing.FemaleKey.get());
							}
							else if(mSong.mSongGender_FMD == E_SongGender_FMD.Female)
							{
								mTV.setText(LSA.Sing.MaleKey.get());
							}
							break;

						case 2:
							break;
					}
				}

				;
			};
			lSL_Buttons1.addView(lSwitch_Key.getView(), 180, 80, MLCircleSwitch.getInit_Width(), MLCircleSwitch.getInit_Height());

			// The caption is centered under the switch: x = 180 + (switch width − 250) / 2.
			MLTextView lTV_Key = lSL_Buttons1.addNewTextView(LSA.Sing.ChooseKey.get(), 40, 180 + (MLCircleSwitch.getInit_Width() - 250) / 2, 270, 250, 55);
			lTV_Key.setTextColor(Clrs.fromRgb(211, 211, 211).getARGB());
			lTV_Key.setGravity(Gravity.CENTER);

			// Female and male songs get 2 positions; dual songs get 1, so they stay on the
			// original key. The starting position is the saved KeyMode's indexOf().
			if(mSong.mSongGender_FMD == E_SongGender_FMD.Female)
			{
				lSwitch_Key.init(2, Manager_Pref.CPlayer_Option_StreamingKey_Female.get().indexOf());
			}
			else if(mSong.mSongGender_FMD == E_SongGender_FMD.Male)
			{
				lSwitch_Key.init(2, Manager_Pref.CPlayer_Option_StreamingKey_Male.get().indexOf());
			}
			else
			{
				lSwitch_Key.init(1, Manager_Pref.CPlayer_Option_StreamingKey_Dual.get().indexOf());
			}
			lSwitch_Key.init2();
		}

		// 2. Sing Start.............................................
		Drawable lD = new CyclicTransitionDrawable(new Drawable[]{new RD_Resource(R.drawable.dialogs_cplayer_singoption_start_btn_n_1),new RD_Resource(R.drawable.dialogs_cplayer_singoption_start_btn_n_2)});
		((CyclicTransitionDrawable) lD).startTransition(1600,0);
		// The start button's normal state cycles between two images with a 1600 ms transition. The
		// pressed state uses a fixed image.
		MLImageView lBTN_Start = lSL_Buttons1.addNewImageView(Tool_App.createButtonDrawable(lD, new RD_Resource(R.drawable.dialogs_cplayer_singoption_start_btn_p)), 416, 30, 248, 248);

		lBTN_Start.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{

				// Duets always record, so they always need the SD card. A solo session needs it
				// only when the saved record mode is not None.
				if(aDuet != null){
					if(Tool_App.checkExistSDCard() == false)
					{
						Tool_App.toastL(LSA.My.YouCanNotRecordSongWithoutSDCard.get());
						return;
					}
				}else{
					if(Manager_Pref.CPlayer_Option_RecordMode.get() != E_RecordMode.None)
					{
						if(Tool_App.checkExistSDCard() == false)
						{
							Tool_App.toastL(LSA.My.YouCanNotRecordSongWithoutSDCard.get());
							return;
						}
					}
				}

				// When C00Root reports the device time as incorrect, only a warning is shown and
				// the dialog stays open.
				if(C00Root.sIsTimeCorrect == false)
				{
					Tool_App.toastL(Html.fromHtml(LSA.Error.TimeInformationIsInvalid.get()));
				}
				else
				{
					KeyMode lStreamingKey;
					log("lBTN_Start mIsKidsSong : " + mIsKidsSong);

					// For kids songs opened to non-VIP users, the free allowance is checked first.
					// With none left, this dialog closes and the lack dialog opens, without
					// launching. Otherwise one allowance is consumed through removeMIC before the
					// player starts.
					if (mIsKidsSong && !Manager_Login.isVIP() && Manager_Login.isKIDSSongOpen()) {
						log("lBTN_Start mIsKidsSong");
						if (!Manager_KidsSongFree.getInstance().isKidsSongAvailable_NonVIP()) {
							getDialog().dismiss();
							DialogS_KIDS_MICLack dialog = new DialogS_KIDS_MICLack();
							dialog.show();
							return;
						} else {
							Manager_KidsSongFree.getInstance().removeMIC();
						}
					}

					// The streaming key is read from the preference matching the song's gender.
					// Only the solo download branch below uses it.
					switch(mSong.mSongGender_FMD)
					{
						case Female:
							lStreamingKey = Manager_Pref.CPlayer_Option_StreamingKey_Female.get();
							break;

						case Male:
							lStreamingKey = Manager_Pref.CPlayer_Option_StreamingKey_Male.get();
							break;

						default:
							lStreamingKey = Manager_Pref.CPlayer_Option_StreamingKey_Dual.get();
							break;
					}

					// Duet launch. A new duet (mOrder 0) copies the saved part into aDuet.mPart
					// and picks video or audio from mE_RecordeMode, with mode 550 when mIsDownload
					// is false and 555 when it is true. A join (mOrder 1) picks from
					// mDuetRecodeMode and passes the posting and mColorSong.
					if(aDuet != null){
					if(aDuet.mOrder == 0){
						aDuet.mPart = Manager_Pref.CZZ_Duet_Part_Type.get();
						switch(mE_RecordeMode)
						{
							case Video:
								if(mIsDownload == false)
								{
									CPlayer_Video_Record r = new CPlayer_Video_Record(mSong, E_RecordMode.Video, 550, mSong.getLanguageFromCountryTag(), aDuet,mColorSong);
													r.createAndStartActivity(getParentMLContent());
								}
								else
								{
									CPlayer_Video_Record r = new CPlayer_Video_Record(mSong, E_RecordMode.Video, 555, mSong.getLanguageFromCountryTag(), aDuet,mColorSong);
									r.createAndStartActivity(getParentMLContent());
								}
								break;
							case Audio:
								if(mIsDownload == false)
								{
									CPlayer_Audio cPlayerAudio = new CPlayer_Audio(mSong, E_RecordMode.Audio, 550, mSong.getLanguageFromCountryTag(), aDuet,mColorSong);
									cPlayerAudio.createAndStartActivity(getParentMLContent());
								}
								else
								{
									CPlayer_Audio cPlayerAudio = new CPlayer_Audio(mSong, E_RecordMode.Audio, 555, mSong.getLanguageFromCountryTag(), aDuet,mColorSong);
													cPlayerAudio.createAndStartActivity(getParentMLContent());
								}
								break;
							default:
								break;
						}
					}else if(aDuet.mOrder == 1){
						switch(mDuetRecodeMode)
						{
							case 0:
								CPlayer_Audio r = new CPlayer_Audio(mPosting, aDuet,mColorSong, 555, mSong.getLanguageFromCountryTag());

								r.createAndStartActivity(getParentMLContent());
								break;
							case 1:
								CPlayer_Video_Record m = new CPlayer_Video_Record(mPosting, aDuet ,mColorSong, 555, mSong.getLanguageFromCountryTag());
								m.createAndStartActivity(getParentMLContent());
								break;
							default:
								break;
						}
					}
					}else {
						// Solo launch. Video mode opens the video recorder, and every other saved
						// mode, including None, opens CPlayer_Audio with that mode. The code is
						// 550 when not downloading. When downloading it is 557 for the OtherGender
						// key and 555 otherwise. For example, a downloaded female song saved as
						// OtherGender gets 557.
						switch(Manager_Pref.CPlayer_Option_RecordMode.get())
						{
							case Video:
								if(mIsDownload == false)
								{
									CPlayer_Video_Record r = new CPlayer_Video_Record(mSong, Manager_Pref.CPlayer_Option_RecordMode.get(), 550, mSong.getLanguageFromCountryTag());
									r.createAndStartActivity(getParentMLContent());
								}
								else
								{
									switch(lStreamingKey)
									{
										case OtherGender:
											CPlayer_Video_Record r = new CPlayer_Video_Record(mSong, Manager_Pref.CPlayer_Option_RecordMode.get(), 557, mSong.getLanguageFromCountryTag());
											r.createAndStartActivity(getParentMLContent());
											break;

										default:
											r = new CPlayer_Video_Record(mSong, Manager_Pref.CPlayer_Option_RecordMode.get(), 555, mSong.getLanguageFromCountryTag());
											r.createAndStartActivity(getParentMLContent());
											break;
									}
								}
								break;

							default:
								if(mIsDownload == false)
								{
									CPlayer_Audio r = new CPlayer_Audio(mSong, Manager_Pref.CPlayer_Option_RecordMode.get(), 550, mSong.getLanguageFromCountryTag());
									r.createAndStartActivity(getParentMLContent());
								}
								else
								{
									switch(lStreamingKey)
									{
										case OtherGender:
											CPlayer_Audio r = new CPlayer_Audio(mSong, Manager_Pref.CPlayer_Option_RecordMode.get(), 557, mSong.getLanguageFromCountryTag());
											r.createAndStartActivity(getParentMLContent());
											break;

										default:
											r = new CPlayer_Audio(mSong, Manager_Pref.CPlayer_Option_RecordMode.get(), 555, mSong.getLanguageFromCountryTag());
											r.createAndStartActivity(getParentMLContent());
											break;
									}
								}
								break;
						}
					}

					// The analytics event falls back to the "Unknown" label when no label was
					// given.
					if(mGoogleAnalyticsLabel != null)
					{
						log("gaSendEvent mGoogleAnalyticsLabel:" + mGoogleAnalyticsLabel);
						Manager_Analytics.sendEvent("SingOption", "Sing_Android", mGoogleAnalyticsLabel, 1L);
					}
					else
					{
						Manager_Analytics.sendEvent("SingOption", "Sing_Android", "Unknown", 1L);
					}

					// Dismisses after the launch and the analytics event. Early returns above keep
					// the dialog closed or open without launching.
					DialogS_CPlayer_SingOption.this.dismiss();
				}
			}
		});

		MLTextView lTV_Start = lSL_Buttons1.addNewTextView(LSA.Sing.Start.get(), 45, 416, 305, 248, 55);
		lTV_Start.setTextColor(Clrs.Text_Sky_Light.getARGB());
		lTV_Start.setTextBold();
		lTV_Start.setGravity(Gravity.CENTER);

		// 3. Record...........................................
		final MLTextView lTV_RecordMode = lSL_Buttons1.addNewTextView("", 40, 730 + (MLCircleSwitch.getInit_Width() - 320) / 2, 270, 320, 100);
		// The record-mode caption sits under the record switch: x = 730 + (switch width − 320) /
		// 2. Its text is set by the switch callbacks.
		lTV_RecordMode.setGravity(Gravity.TOP);
		lTV_RecordMode.setGravity(Gravity.CENTER_HORIZONTAL);
		log("singoptiontest aDuet="+aDuet);
		if(aDuet != null){
			log("singoptiontest aDuet mOrder="+aDuet.mOrder);
			if(aDuet.mOrder == 0 || aDuet.mOrder == 1){
				MLCircleSwitch lSwitch_RecordMode = new MLCircleSwitch(getMLContent())
				{
					private MLImageView mIV;
					private MLTextView mTV;

					@Override
					protected void onChanged(MLCircleSwitch pSwitch, int pIndex)
					{
						// The icon and the small label inside the switch are created on the first
						// change callback and reused after that.
						if(mIV == null)
						{
							mIV = pSwitch.addNewImageView((Drawable) null, 0, 0, getInit_Width(), getInit_Height(), true);
						}
						if(mTV == null)
						{
							mTV = pSwitch.addNewTextView("", 32, 47, 105, 80, 50, true);
							mTV.setTextBold();
							mTV.setGravity(Gravity.CENTER);
							mTV.getView().setTextColor(Tool_App.createColorDrawable(Color.WHITE, Color.rgb(204, 204, 204)));
						}

						if(aDuet.mOrder == 0){
							// New duet: position 0 is the camera and position 1 is audio record,
							// both saved into mE_RecordeMode by ordinal.
							mE_RecordeMode = E_DuetRecordMode.values()[pIndex];
							switch(pIndex)
							{
								case 0:
									mIV.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_record_cam_btn_n, R.drawable.dialogs_cplayer_singoption_record_cam_btn_p, R.drawable.dialogs_cplayer_singoption_record_cam_btn_p));
									mTV.setText(LSA.Sing.Sing_Cam.get());
									lTV_RecordMode.setText(Html.fromHtml(LSA.Sing.Choose_Cam.get()));
									if(aDuet.mOrder == 1){
										mIV.getView().setAlpha(0.4f);
										mTV.getView().setAlpha(0.4f);
										lTV_RecordMode.getView().setAlpha(0.4f);
									}
									break;

								case 1:
									mIV.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_record_rec_btn_n, R.drawable.dialogs_cplayer_singoption_record_rec_btn_p, R.drawable.dialogs_cplayer_singoption_record_rec_btn_p));
									mTV.setText(LSA.Sing.Sing_Rec.get());
									lTV_RecordMode.setText(Html.fromHtml(LSA.Sing.Choose_Rec.get()));
									break;

							}
						}else if(aDuet.mOrder == 1){
							log("singoptiontest pIndex="+pIndex);

							// A FantasticDuo join is locked to the camera: only the dimmed camera
							// image is shown, and mDuetRecodeMode was already forced to 1.
							if(mPosting.mSingUserType == E_SingUserType.FantasticDuo){
								switch(pIndex)
								{
									case 0:
										mIV.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_record_cam_btn_n, R.drawable.dialogs_cplayer_singoption_record_cam_btn_p, R.drawable.dialogs_cplayer_singoption_record_cam_btn_p));
										mTV.setText(LSA.Sing.Sing_Cam.get());
										lTV_RecordMode.setText(Html.fromHtml(LSA.Sing.Choose_Cam.get()));
										mIV.getView().setAlpha(0.4f);
										mTV.getView().setAlpha(0.4f);
										lTV_RecordMode.getView().setAlpha(0.4f);
										break;

									case 1:

										break;
								}
							}else{
								// A regular join uses a different order from the new-duet switch:
								// position 0 is audio record and position 1 is the camera,
								// matching mDuetRecodeMode 0 and 1 at launch.
								mDuetRecodeMode = pIndex;
								switch(pIndex)
								{
									case 0:
										// Choosing audio record on a posting whose star status is
										// ApplyNow shows a notice asking to apply as video. The
										// choice is still allowed.
										if(mPosting.mUserPosting_StarStatus == E_UserPosting_StarStatus.ApplyNow){
											Tool_App.toast(LSA.FantasticDuo.PleaseApplyAsRecordVideo.get());
										}
										mIV.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_record_rec_btn_n, R.drawable.dialogs_cplayer_singoption_record_rec_btn_p, R.drawable.dialogs_cplayer_singoption_record_rec_btn_p));
										mTV.setText(LSA.Sing.Sing_Rec.get());
										lTV_RecordMode.setText(Html.fromHtml(LSA.Sing.Choose_Rec.get()));
										// If the original posting was audio-only, the rec state is
										// dimmed to show that it is the only option.
										if(mPosting.mUserRecorded.mRecordMode ==  E_RecordMode.Audio){
											mIV.getView().setAlpha(0.4f);
											mTV.getView().setAlpha(0.4f);
											lTV_RecordMode.getView().setAlpha(0.4f);
										}
										break;

									case 1:
										mIV.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_record_cam_btn_n, R.drawable.dialogs_cplayer_singoption_record_cam_btn_p, R.drawable.dialogs_cplayer_singoption_record_cam_btn_p));
										mTV.setText(LSA.Sing.Sing_Cam.get());
										lTV_RecordMode.setText(Html.fromHtml(LSA.Sing.Choose_Cam.get()));
										break;

								}
							}
						}


					}

					;
				};
				lSL_Buttons1.addView(lSwitch_RecordMode.getView(), 730, 80, MLCircleSwitch.getInit_Width(), MLCircleSwitch.getInit_Height());
				log("singoptiontest  1 aDuet.mOrder="+aDuet.mOrder);
				log("singoptiontest  2 aDuet.mOrder="+aDuet.mOrder);
				if(mPosting!=null)
				{
					log("singoptiontest 2 mPosting.mUserPostingUUID="+mPosting.mUserPostingUUID);
				}
				// Join setup. FantasticDuo gets one camera position. A video posting gets 2
				// positions, starting on the camera (index 1). An audio posting gets one dimmed
				// audio position. Other record modes leave the switch uninitialised apart from
				// init2.
				if(aDuet.mOrder == 1){
					log("singoptiontest mPosting.mUserRecorded.mRecordMode="+mPosting.mUserRecorded.mRecordMode+" posting uuid="+mPosting.mUserPostingUUID);
					if(mPosting.mSingUserType == E_SingUserType.FantasticDuo){
						mDuetRecodeMode = 1;
						lSwitch_RecordMode.init(1, 0);
						lSwitch_RecordMode.getView().setAlpha(0.4f);

					}else if(mPosting.mUserRecorded.mRecordMode == E_RecordMode.Video){
						lSwitch_RecordMode.init(2, 1);
					}else if(mPosting.mUserRecorded.mRecordMode == E_RecordMode.Audio){
						lSwitch_RecordMode.init(1, 0);
						lSwitch_RecordMode.getView().setAlpha(0.4f);
					}
				}else{
					// New duet: 2 positions starting on the camera, or only the camera position
					// when video recording is unsupported.
					if(isRecordable_Video() == false)
					{
						lSwitch_RecordMode.init(1, 0);
					}
					else
					{
						lSwitch_RecordMode.init(2, 0);
					}
				}
				lSwitch_RecordMode.init2();
			}
		}	else{
			// Solo record switch. Positions 0, 1 and 2 show the off, rec and cam images.
			MLCircleSwitch lSwitch_RecordMode = new MLCircleSwitch(getMLContent())
			{
				private MLImageView mIV;
				private MLTextView mTV;

				@Override
				protected void onChanged(MLCircleSwitch pSwitch, int pIndex)
				{
					if(mIV == null)
					{
						mIV = pSwitch.addNewImageView((Drawable) null, 0, 0, getInit_Width(), getInit_Height(), true);
					}
					if(mTV == null)
					{
						mTV = pSwitch.addNewTextView("", 32, 47, 105, 80, 50, true);
						mTV.setTextBold();
						mTV.setGravity(Gravity.CENTER);
						mTV.getView().setTextColor(Tool_App.createColorDrawable(Color.WHITE, Color.rgb(204, 204, 204)));
					}

					// The position is saved as the E_RecordMode ordinal, so the enum's first three
					// constants must line up with off, rec and cam.
					Manager_Pref.CPlayer_Option_RecordMode.set(E_RecordMode.values()[pIndex]);
					switch(pIndex)
					{
						case 0:
							mIV.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_record_off_btn_n, R.drawable.dialogs_cplayer_singoption_record_off_btn_p, R.drawable.dialogs_cplayer_singoption_record_off_btn_p));
							mTV.setText("");
							lTV_RecordMode.setText(Html.fromHtml(LSA.Sing.Choose_Off.get()));
							break;

						case 1:
							mIV.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_record_rec_btn_n, R.drawable.dialogs_cplayer_singoption_record_rec_btn_p, R.drawable.dialogs_cplayer_singoption_record_rec_btn_p));
							mTV.setText(LSA.Sing.Sing_Rec.get());
							lTV_RecordMode.setText(Html.fromHtml(LSA.Sing.Choose_Rec.get()));
							break;

						case 2:
							mIV.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_record_cam_btn_n, R.drawable.dialogs_cplayer_singoption_record_cam_btn_p, R.drawable.dialogs_cplayer_singoption_record_cam_btn_p));
							mTV.setText(LSA.Sing.Sing_Cam.get());
							lTV_RecordMode.setText(Html.fromHtml(LSA.Sing.Choose_Cam.get()));
							break;
					}
				}

				;
			};
			lSL_Buttons1.addView(lSwitch_RecordMode.getView(), 730, 80, MLCircleSwitch.getInit_Width(), MLCircleSwitch.getInit_Height());
			// reset the record mode to audio after two days
			if(JMDate.isNotInInterval(Manager_Pref.CPlayer_Option_RecordMode_LastSet.get(), 172800000L))
			{
				// The interval is 172,800,000 ms, which is 2 × 24 × 3600 × 1000. The timestamp is
				// renewed only here, not when the user moves the switch, so the two days are
				// counted from the last reset.
				Manager_Pref.CPlayer_Option_RecordMode_LastSet.set(JMDate.getCurrentTime());

				Manager_Pref.CPlayer_Option_RecordMode.set(E_RecordMode.Audio);
			}

			// Devices without video get 2 positions (off and rec); others get 3. The starting
			// index comes from the saved mode's getIndex().
			if(isRecordable_Video() == false)
			{
				lSwitch_RecordMode.init(2, Manager_Pref.CPlayer_Option_RecordMode.get().getIndex());
			}
			else
			{
				lSwitch_RecordMode.init(3, Manager_Pref.CPlayer_Option_RecordMode.get().getIndex());
			}
			lSwitch_RecordMode.init2();
		}



	}

	/**
	 * Main constructor. It stores the arguments, makes the dialog closable by back but not by an
	 * outside touch, stretches the window to full screen with 0.5 dim, and adds the spinner. Then
	 * it sends the requests whose callbacks drive insertViews.
	 */
	public DialogS_CPlayer_SingOption(MLContent pMLContent, boolean pIsMidi, SNSong pSong, String pGoogleAnalyticsLabel, boolean pIsKidsSong, SNDuet pDuet, SNUserPosting pPosting)
	{
		super(pMLContent);

		aDuet = pDuet;

		mIsDownload = pIsMidi;
		mSong = pSong;
		mGoogleAnalyticsLabel = pGoogleAnalyticsLabel;
		mIsKidsSong = pIsKidsSong;
		mPosting = pPosting;
		getDialog().setCancelable(true);
		getDialog().setCanceledOnTouchOutside(false);

		Window window = getDialog().getWindow();
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(window.getAttributes());

		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.dimAmount = 0.5f;

		window.setAttributes(layoutParams);



		getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL));
		getRoot().setGravity(Gravity.CENTER);

		mPB_Loading = new MLProgressBar(getMLContent(), MLProgressBar.MLProgressBar_Style.Indeterminate);
		getRoot().addView(mPB_Loading.getView(), Tool_App.dp(80), Tool_App.dp(80));
		// External link, Posting..........................................
		JMM_Song_Get_ExternalLink jmm = new JMM_Song_Get_ExternalLink();
		// Link request. Its reply supplies Reply_URL_YouTube for the M/V button.
		jmm.Call_SongUUID = mSong.mSongUUID.mUUID;
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_Song_Get_ExternalLink>()
		{
			@Override
			public void onResult(JMM_Song_Get_ExternalLink pJmm)
			{
				mJMM_1 = pJmm;
				insertViews();
			}
		}).start();

		// Fetches up to 20 postings starting at 0, for the ranking strip. Duet mode asks for the
		// song's duet top list and solo mode for its regular top list.
		JMM_UserPosting_Get_List jmm1 = new JMM_UserPosting_Get_List();
		jmm1.List_Call_LimitFrom = 0;
		jmm1.List_Call_ListMaxCount = 20;
		if(aDuet != null){
			jmm1.Call_Op3_SongUUID_DuetTop20 = pSong.mSongUUID.mUUID;
		}else{
			jmm1.Call_Op3_SongUUID_Top20 = pSong.mSongUUID.mUUID;
		}
		jmm1.Call_IsTown = true;
		Tool_App.createSender(jmm1).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get_List>()
		{
			@Override
			public void onResult(JMM_UserPosting_Get_List pJmm)
			{
				mJMM_2 = pJmm;

				insertViews();
			}
		}).start();

		// Tags..........................................
		JMM_Song_Get_Tags jmm2 = new JMM_Song_Get_Tags();
		jmm2.Call_SongUUID = mSong.mSongUUID.mUUID;
		Tool_App.createSender(jmm2).setResultListener(new OnJMMResultListener<JMM_Song_Get_Tags>()
		{
			@Override
			public void onResult(JMM_Song_Get_Tags pJmm)
			{
				// On success the tags are stored into mSong, with null replaced by an empty
				// vector. The reply is stored even on failure, so a failed tag request does not
				// stop the screen from being built.
				if(pJmm.isSuccess())
				{
					mSong.mTags = pJmm.Reply_Tags;
					if(mSong.mTags == null)
					{
						mSong.mTags = new JMVector<SNTag>(SNTag.class);
					}
				}

				mJMM_3 = pJmm;
				insertViews();
			}
		}).start();

		// Song with lyrics parts (duet only)..........................................
		if(aDuet != null){
			// Duet-only song request. Its reply becomes mColorSong.
			JMM_Song_Get jmm3 = new JMM_Song_Get();
			jmm3.Call_SongUUID = mSong.mSongUUID.mUUID;
			Tool_App.createSender(jmm3).setResultListener(new OnJMMResultListener<JMM_Song_Get>()
			{
				@Override
				public void onResult(JMM_Song_Get pJmm)
				{
					if(pJmm.isSuccess())
					{
						mColorSong = pJmm.Reply_Song;
						// When joining, the name of the part matching aDuet.mPart is copied into
						// aDuet in every available language. Tool_App.setPartName later reads it
						// for the part caption.
						if(aDuet.mOrder == 1){
							for(int i = 0; i< mColorSong.mList_LyricsPart.size(); i++){
								SNLyricsPart partInfo = mColorSong.mList_LyricsPart.get(i);
								log("parttest aduet info partInfo.mPart="+partInfo.mPart+" partInfo.Name="+partInfo.mName+" partInfo.Name en="+partInfo.mName_en);
								if(aDuet.mPart == partInfo.mPart){
									log("parttest aduet info  in partInfo.mPart="+partInfo.mPart+" partInfo.Name="+partInfo.mName+" partInfo.Name en="+partInfo.mName_en);
									aDuet.mPartName = partInfo.mName;
									aDuet.mPartName_en = partInfo.mName_en;
									aDuet.mPartName_ja = partInfo.mName_ja;
								}

							}
						}
					}

					// The reply is stored even on failure, so insertViews can run and catch the
					// null mColorSong.
					mJMM_4 = pJmm;
					insertViews();
				}
			}).start();
			// The headset state is captured before the receiver is registered, so the receiver can
			// detect changes from this starting point.
			mWasHeadsetConnected = isHeadsetConnected();
			mHeadsetConnectionReceiver = new HeadsetConnectionReceiver();
			getMLActivity().registerReceiver(mHeadsetConnectionReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
			getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
			{
				@Override
				public void onViewAttachedToWindow(View pView)
				{
				}

				@Override
				public void onViewDetachedFromWindow(View pView)
				{
					// The receiver is set to null after it is unregistered, so a second detach
					// does not unregister it again.
					if(mHeadsetConnectionReceiver != null)
					{
						getMLActivity().unregisterReceiver(mHeadsetConnectionReceiver);
						mHeadsetConnectionReceiver = null;
					}
				}
			});
			if (!mWasHeadsetConnected) {
				showHeadSetDialog();
			}
		}
	}
	/**
	 * Last observed headset state, compared on each broadcast so only real changes are acted on.
	 */
	private boolean mWasHeadsetConnected;
	public class HeadsetConnectionReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean isConnected;

			// Only broadcasts carrying a "state" extra are handled. The connection is then re-read
			// from AudioManager, so Bluetooth A2DP also counts as connected.
			if (intent.hasExtra("state")) {
				log("headset test="+intent.getIntExtra("state", 0));
				// When the state flips to connected, the headset dialog is dismissed if one
				// exists. The new state is then saved as the next baseline.
				isConnected = isHeadsetConnected();
				if (mWasHeadsetConnected != isConnected) {
					if (isConnected) {
						if(mHeadsetDialog!=null) {
							mHeadsetDialog.dismiss();
						}
					} else {
						showHeadSetDialog();
					}
				}
				mWasHeadsetConnected = isConnected;
			}
		}
	}



	/**
	 * Bottom strip, 1080 × 440, under the start controls: a header, then an error message, an
	 * empty-list message, the join pairing, or pages of top postings. It reads mDialog.mJMM_2 in
	 * its constructor, so it must be created after that reply has arrived.
	 */
	private static class SingOptionBottom extends MLScalableLayout
	{
		private DialogS_CPlayer_SingOption mDialog = null;
		private SNDuet mDuet = null;



		private SNUserPosting mPosting = null;
		private MLImageView mIV_Left = null;
		private MLImageView mIV_Right = null;
		/**
		 * Postings shown in the pages. It starts empty and is replaced by the reply list when the
		 * list is not empty.
		 */
		private JMVector<SNUserPosting> mUserPostings = new JMVector<SNUserPosting>(SNUserPosting.class);
		/**
		 * Zero-based page index. Each page holds 3 postings.
		 */
		private int mCurPageIndex = 0;
		/**
		 * Page currently shown, and the page that is sliding out. The outgoing page is removed at
		 * the start of the next arrow tap.
		 */
		private Profiles mCurProfiles = null;
		private Profiles mOldProfiles = null;

		public SingOptionBottom(DialogS_CPlayer_SingOption pDialog, SNSong pSong)
		{
			this(pDialog, pSong, null);
		}

		public SingOptionBottom(DialogS_CPlayer_SingOption pDialog, SNSong pSong, SNDuet pDuet)
		{
			this(pDialog, pSong, pDuet,null);
		}

		public SingOptionBottom(DialogS_CPlayer_SingOption pDialog, SNSong pSong, SNDuet pDuet, SNUserPosting pPosting)
		{
			super(pDialog.getMLContent(), 1080, 440);
			mDialog = pDialog;
			mDuet = pDuet;
			mPosting = pPosting;
			// Line.................................
			MLTextView lTV_Top20;
			// A new duet gets the best-duet header between two short lines. A join gets a single
			// full-width line with no title. A solo session gets the Top20 header.
			if(mDuet != null){
				if(mDuet.mOrder == 0){
					addNewImageView(new ColorDrawable(Color.rgb(60, 60, 60)), 40, 40, 200, 4);
					addNewImageView(new ColorDrawable(Color.rgb(60, 60, 60)), 840, 40, 200, 4);
					lTV_Top20 = addNewTextView(LSA.Sing.BestDuetOfTheSong.get(), 50, 260, 10, 560, 80);
					lTV_Top20.setTextColor(Color.parseColor("#A8A8A8"));
					lTV_Top20.setGravity(Gravity.CENTER);
				}else if(mDuet.mOrder == 1){
					addNewImageView(new ColorDrawable(Color.rgb(60, 60, 60)), 40, 40, 1000, 4);
				}
			}	else{
				addNewImageView(new ColorDrawable(Color.rgb(60, 60, 60)), 40, 40, 200, 4);
				addNewImageView(new ColorDrawable(Color.rgb(60, 60, 60)), 840, 40, 200, 4);
				lTV_Top20 = addNewTextView(LSA.Sing.Top20.get(), 50, 260, 10, 560, 80);
				lTV_Top20.setTextColor(Color.parseColor("#A8A8A8"));
				lTV_Top20.setGravity(Gravity.CENTER);
			}

			// A failed list request shows the network error text in place of any profiles.
			if(mDialog.mJMM_2.isSuccess() == false)
			{
				final MLTextView lTV = addNewTextView(LSA.Error.NetworkIsNotAvailable.get(), 60, 135, 95, 810, 320);
				lTV.setTextColor(Color.parseColor("#A8A8A8"));
				lTV.setGravity(Gravity.CENTER);
			}
			else
			{
				// An empty list shows a first-to-sing prompt for a new duet and the default Top20
				// text otherwise.
				if(mDialog.mJMM_2.Reply_List_UserPostings.size() <= 0)
				{
					MLTextView lTV;
					if(mDuet == null){
						lTV = addNewTextView(LSA.Sing.Top20_default.get(), 60, 135, 95, 810, 320);
					}else if(mDuet.mOrder == 0){
						lTV = addNewTextView(LSA.Sing.FirstToSingDuetOfThisSong.get(), 60, 135, 95, 810, 320);
					}else {
						lTV = addNewTextView(LSA.Sing.Top20_default.get(), 60, 135, 95, 810, 320);
					}
					lTV.setTextColor(Color.parseColor("#A8A8A8"));
					lTV.setGravity(Gravity.CENTER);
				}
				else
				{
					// A join shows the pairing with the posting's singer instead of the ranking
					// pages.
					mUserPostings = pDialog.mJMM_2.Reply_List_UserPostings;
					if(mDuet != null){
						if(mDuet.mOrder == 1){
							updateJoinViews();
						}else{
							updateViews();
						}
					}else{
						updateViews();
					}

				}
			}
		}

		private class DuetJoinProfile extends MLScalableLayout implements View.OnClickListener{
			boolean mIsMy = false;
			public DuetJoinProfile(final MLContent pMLContent, boolean pIsMy)
			{
				super(pMLContent, 250, 320);

				mIsMy = pIsMy;
				if(mIsMy){
					addNewImageView(Manager_Login.getUserProfileDrawable().addOption(new RDOption_Circle()), 50, 40, 150, 150);
				}else{
					addNewImageView(new RD_S3_Direct(mPosting.mUser).addOption(new RDOption_Circle()), 50, 40, 150, 150);
				}
				((ScalableLayout) getView()).setOnClickListener(this);
			}

			@Override
			public void onClick(View pView)
			{
				if(mDialog != null)
				{
					mDialog.dismiss();
				}
				if(!mIsMy){
					C00Root.setTab(3, false, new C3Town_11UserPosting(mPosting));
				}

				Manager_Analytics.sendScreen("/town/singoption/posting");
			}
		}

		/**
		 * One page of up to three profiles in an 810-wide row, with slot i at x = 10 + 270 × i.
		 * For example, with 7 postings, page 2 holds only the posting at index 6.
		 */
		private class Profiles extends MLScalableLayout
		{
			public Profiles(final MLContent pMLContent, final int pPageIndex)
			{
				super(pMLContent, 810, 320);

				for(int i = 0; i < 3; i++)
				{
					if(pPageIndex * 3 + i < mUserPostings.size())
					{
						Profile p = new Profile(getMLContent(), pPageIndex * 3 + i);
						addView(p.getView(), 10 + 270 * i, 0, p.getScaleWidth(), p.getScaleHeight());
					}
				}
			}
		}

		/**
		 * Tile for one posting: avatar, nickname, and a count with its icon. Tapping it closes the
		 * dialog and opens the posting under tab 3.
		 */
		private class Profile extends MLScalableLayout implements View.OnClickListener
		{
			private int mIndex;
			private SNUserPosting mUserPosting;

			public Profile(final MLContent pMLContent, int pIndex)
			{
				super(pMLContent, 250, 320);

				mIndex = pIndex;
				mUserPosting = mUserPostings.get(mIndex);

				addNewImageView(new RD_S3_Direct(mUserPosting.mUser).addOption(new RDOption_Circle()), 50, 40, 150, 150);

				// Rank badges appear only in solo mode and only for overall indexes 0, 1 and 2, so
				// only the first page shows them.
				if(mDuet == null)
				{
					if(mIndex == 0)
					{
						addNewImageView(new RD_Resource(R.drawable.dialogs_cplayer_singoption_rangking_icon_1st).addOption(new RDOption_Circle()), 138, 126, 86, 86);
					}
					else if(mIndex == 1)
					{
						addNewImageView(new RD_Resource(R.drawable.dialogs_cplayer_singoption_rangking_icon_2nd).addOption(new RDOption_Circle()), 138, 126, 86, 86);
					}
					else if(mIndex == 2)
					{
						addNewImageView(new RD_Resource(R.drawable.dialogs_cplayer_singoption_rangking_icon_3rd).addOption(new RDOption_Circle()), 138, 126, 86, 86);
					}
				}

				MLTextView lTV_NickName = addNewTextView(mUserPosting.mUser.mNickName, 35, 15, 203, 220, 50);
				lTV_NickName.setTextColor(Color.parseColor("#A8A8A8"));
				lTV_NickName.setSingleLine();
				lTV_NickName.setGravity(Gravity.CENTER);
				lTV_NickName.setEllipsize(TextUtils.TruncateAt.END);


				MLTextView lTV_Like;
				// Duet lists show the duet count and solo lists show the like count. The count
				// label starts 1 unit wide and is widened to its text, centered horizontally.
				if(mDuet != null){
					addNewImageView(R.drawable.c1_singoption_duet_cnt, 107, 265, 31, 31);
					lTV_Like = addNewTextView(mUserPosting.mCount_Duet + "", 30, 143, 260, 1, 35);
				}else{
					addNewImageView(R.drawable.dialogs_cplayer_singoption_rangking_icon_heart, 107, 265, 31, 31);
					lTV_Like = addNewTextView(mUserPosting.mCount_Like + "", 30, 143, 260, 1, 35);
				}
				lTV_Like.setGravity(Gravity.CENTER);
				lTV_Like.setTextColor(Color.parseColor("#8E8E8E"));

				((ScalableLayout) getView()).setTextView_WrapContent(lTV_Like.getView(), ScalableLayout.TextView_WrapContent_Direction.Center_Horizontal, false);


				((ScalableLayout) getView()).setOnClickListener(this);
			}

			@Override
			public void onClick(View pView)
			{
				if(mDialog != null)
				{
					mDialog.dismiss();
				}
				C00Root.setTab(3, false, new C3Town_11UserPosting(mUserPosting));

				Manager_Analytics.sendScreen("/town/singoption/posting");
			}
		}

		/**
		 * Clamps the page to 0 … pages − 1, where pages = (n + 2) / 3, which is n / 3 rounded up.
		 * For example, n = 7 gives 3 pages, so a request for page 5 becomes 2.
		 */
		private void setCurIndex(int pCurPageIndex)
		{
			mCurPageIndex = pCurPageIndex;
			if(mCurPageIndex < 0)
				mCurPageIndex = 0;
			if(mCurPageIndex >= (mUserPostings.size() + 2) / 3)
				mCurPageIndex = (mUserPostings.size() + 2) / 3 - 1;
		}

		/**
		 * Join layout. Two avatars and a scrolling caption of the original singer's nickname
		 * followed by the DuetWith text.
		 */
		private void updateJoinViews(){
			SNDuet duet;
			// The posting's first duet decides the placement; an empty duet list counts as part 0.
			if(mPosting.mList_Duets.size() == 0) {
				duet = new SNDuet();
				duet.mPart = 0;
			}else{
				duet = mPosting.mList_Duets.get(0);
			}
			MLImageView lIV_DuetLeft = addNewImageView(325, 120, 150, 150);
			MLImageView lIv_DuetRight = addNewImageView(605, 120, 150, 150);
			MLTextView lTV_NickName = addNewTextView("", 40, 32, 306, 1016, 60);
			lTV_NickName.setTextColor(Color.parseColor("#a8a8a8"));
			lTV_NickName.setGravity(Gravity.CENTER);
			lTV_NickName.setSingleLine();
			lTV_NickName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			lTV_NickName.getView().setHorizontallyScrolling(true);
			// Marquee ellipsizing in a TextView scrolls only while the view is selected, so it is
			// selected here.
			lTV_NickName.getView().setSelected(true);

			// For parts 0 and 1 the original singer is on the left and the current user on the
			// right. Part 2 swaps them. Any other part leaves both images empty.
			if( duet.mPart == 0||duet.mPart == 1){
				lIV_DuetLeft.setImageDrawable(new RD_S3_Direct(mPosting.mUser).addOption(new RDOption_Circle()));
				lIv_DuetRight.setImageDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_Circle()));
			}else if( duet.mPart == 2 ){
				lIV_DuetLeft.setImageDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_Circle()));
				lIv_DuetRight.setImageDrawable(new RD_S3_Direct(mPosting.mUser).addOption(new RDOption_Circle()));
			}

			String duetTxt = mPosting.mUser.mNickName + LSA.Sing.DuetWith.get();

			lTV_NickName.setText(duetTxt);

		}


		/**
		 * Creates the arrow buttons once, sets their visibility for the current page, and builds
		 * the page when there is none. The arrow handlers call back into this method after moving
		 * the page.
		 */
		private void updateViews()
		{
			if(mIV_Left == null)
			{
				mIV_Left = addNewImageView(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_arrow_left_n, R.drawable.dialogs_cplayer_singoption_arrow_left_p), 36, 195, 96, 96);
				mIV_Left.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View pArg0)
					{
						// The previous outgoing page is removed immediately, with any running
						// animation cancelled. The page index then moves, the current page becomes
						// the outgoing one, and updateViews builds the new page.
						if(mOldProfiles != null)
						{
							if(mOldProfiles.getView().getAnimation() != null)
							{
								mOldProfiles.getView().getAnimation().cancel();
								mOldProfiles.getView().setAnimation(null);
							}
							getView().removeView(mOldProfiles.getView());
						}
						setCurIndex(mCurPageIndex - 1);
						mOldProfiles = mCurProfiles;
						mCurProfiles = null;
						updateViews();

						if(mOldProfiles != null)
						{
							// Both pages animate for 500 ms and keep their end state. Left arrow:
							// the old page slides right and fades out while the new one slides in
							// from the left. The right arrow does the mirror image.
							AnimationSet as = new AnimationSet(true);
							as.setFillBefore(true);
							as.setFillAfter(true);
							as.setDuration(500);
							as.addAnimation(new TranslateAnimation(0, mOldProfiles.getView().getWidth(), 0, 0));
							as.addAnimation(new AlphaAnimation(1, 0));
							mOldProfiles.getView().startAnimation(as);
						}

						if(mCurProfiles != null)
						{
							AnimationSet as = new AnimationSet(true);
							as.setFillBefore(true);
							as.setFillAfter(true);
							as.setDuration(500);
							as.addAnimation(new TranslateAnimation(-mOldProfiles.getView().getWidth(), 0, 0, 0));
							as.addAnimation(new AlphaAnimation(0, 1));
							mCurProfiles.getView().startAnimation(as);
						}
					}
				});
			}

			if(mIV_Right == null)
			{
				mIV_Right = addNewImageView(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_arrow_right_n, R.drawable.dialogs_cplayer_singoption_arrow_right_p), 948, 195, 96, 96);
				mIV_Right.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View pArg0)
					{
						if(mOldProfiles != null)
						{
							if(mOldProfiles.getView().getAnimation() != null)
							{
								mOldProfiles.getView().getAnimation().cancel();
								mOldProfiles.getView().setAnimation(null);
							}
							getView().removeView(mOldProfiles.getView());
						}
						setCurIndex(mCurPageIndex + 1);
						mOldProfiles = mCurProfiles;
						mCurProfiles = null;
						updateViews();

						if(mOldProfiles != null)
						{
							AnimationSet as = new AnimationSet(true);
							as.setFillBefore(true);
							as.setFillAfter(true);
							as.setDuration(500);
							as.addAnimation(new TranslateAnimation(0, -mOldProfiles.getView().getWidth(), 0, 0));
							as.addAnimation(new AlphaAnimation(1, 0));
							mOldProfiles.getView().startAnimation(as);
						}

						if(mCurProfiles != null)
						{
							AnimationSet as = new AnimationSet(true);
							as.setFillBefore(true);
							as.setFillAfter(true);
							as.setDuration(500);
							as.addAnimation(new TranslateAnimation(mOldProfiles.getView().getWidth(), 0, 0, 0));
							as.addAnimation(new AlphaAnimation(0, 1));
							mCurProfiles.getView().startAnimation(as);
						}
					}
				});
			}

			log("mCurPageIndex: " + mCurPageIndex);
			// The left arrow is hidden on the first page and the right arrow on the last. For
			// example, with 7 postings the right arrow hides on page 2.
			if(mCurPageIndex <= 0)
				mIV_Left.setVisibility(View.GONE);
			else
				mIV_Left.setVisibility(View.VISIBLE);
			if(mCurPageIndex >= (mUserPostings.size() + 2) / 3 - 1)
				mIV_Right.setVisibility(View.GONE);
			else
				mIV_Right.setVisibility(View.VISIBLE);

			// The new page is centered horizontally: (1080 − 810) / 2 = 135.
			if(mCurProfiles == null)
			{
				mCurProfiles = new Profiles(getMLContent(), mCurPageIndex);
				addView(mCurProfiles.getView(), (1080 - mCurProfiles.getScaleWidth()) / 2, 80, mCurProfiles.getScaleWidth(), mCurProfiles.getScaleHeight());
			}
		}
	}

	/**
	 * Center-row button, 225 × 82 units: a pressed-state background, a 64-unit icon and a bold
	 * label. onClick and update do nothing here and are overridden per button.
	 */
	private class CentButton extends MLScalableLayout implements View.OnClickListener
	{
		protected MLImageView mIV_Icon;
		protected MLTextView mTV_Label;

		public CentButton(String pLabel)
		{
			this(-1, -1, pLabel);
		}

		public CentButton(int pResID_Icon_n, int pResID_Icon_p, String pLabel)
		{
			super(DialogS_CPlayer_SingOption.this.getMLContent(), 225, 82);
			setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_singoption_centbtn_btn_n, R.drawable.dialogs_cplayer_singoption_centbtn_btn_p));
			mIV_Icon = addNewImageView(Tool_App.createButtonDrawable(pResID_Icon_n, pResID_Icon_p), 23, 9, 64, 64);


			mTV_Label = addNewTextView(pLabel, 30, 85, 0, 108, 82);
			mTV_Label.setTextColor(Color.WHITE);
			mTV_Label.setGravity(Gravity.CENTER);
			mTV_Label.setTextBold();
			((ScalableLayout) getView()).setOnClickListener(this);
		}

		@Override
		public void onClick(View pView)
		{
		}

		public void update()
		{
		}
	}

	/**
	 * Row of center buttons, 1080 × 160 units, kept horizontally centered as buttons are added.
	 */
	private class CenterButtons extends MLScalableLayout
	{
		public CenterButtons()
		{
			super(DialogS_CPlayer_SingOption.this.getMLContent(), 1080, 160);
		}

		/**
		 * Each added button re-centers the whole row, with 25 units between neighbors. For
		 * example, two buttons take 225 + 25 + 225 = 475 units, so they start at (1080 − 475) / 2
		 * = 302.5 and 552.5. Each is moved with a top of 2.
		 */
		public void addButton(CentButton pCB_YouTube)
		{
			addView(pCB_YouTube.getView(), 0, 0, 225, 82);

			// center all buttons horizontally with a 25 gap between them
			float lTotalScaleWidth = 0;
			for(int i = 0; i < ((ScalableLayout) getView()).getChildCount(); i++)
			{
				ScalableLayout.LayoutParams lSLLP = (ScalableLayout.LayoutParams) ((ScalableLayout) getView()).getChildAt(i).getLayoutParams();
				lTotalScaleWidth += lSLLP.getScale_Width();
				if(i < ((ScalableLayout) getView()).getChildCount() - 1)
				{
					lTotalScaleWidth += 25;
				}
			}

			float lCurrentScaleLeft = (getScaleWidth() - lTotalScaleWidth) / 2;

			for(int i = 0; i < ((ScalableLayout) getView()).getChildCount(); i++)
			{
				moveChildView(((ScalableLayout) getView()).getChildAt(i), lCurrentScaleLeft, 2);

				ScalableLayout.LayoutParams lSLLP = (ScalableLayout.LayoutParams) ((ScalableLayout) getView()).getChildAt(i).getLayoutParams();
				lCurrentScaleLeft += lSLLP.getScale_Width();
				lCurrentScaleLeft += 25;
			}
		}
	}

	/**
	 * When the app reports a local-storage change, the storage button is repainted if it was
	 * created. All other refresh events are ignored.
	 */
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pParams)
	{
		switch(pRefreshContent)
		{
			case Tool_App.RefreshContents_My_FavoriteLocalStorage_Updated:
				if(mIV_FavoriteLocalStorage != null)
				{
					mIV_FavoriteLocalStorage.update();
				}
				break;
		}
	}
}
