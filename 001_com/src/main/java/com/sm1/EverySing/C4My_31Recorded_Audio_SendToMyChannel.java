/*
 * Previews a recorded audio track and uploads it to the user's channel. on0Create builds an
 * option-box container with a blurred backdrop, a pager of a profile card plus background images,
 * and progress bars. It then adds either a background-image box or FX and timing/volume boxes,
 * depending on whether duet save info exists. A background task then lets the Mode fill the media
 * inputs and prepares playback. On submit the Mode saves the mix and starts Task_Submit, which
 * resizes the images, uploads every file to S3 with progress and sends two server messages.
 * mCMMedia is shared with that preparation task and guarded by the instance lock together with
 * mIsDestroyed.
 */
package com.sm1.EverySing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.CMultipleBoxContainer__Parent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_File.CacheFileType;
import com.sm1.EverySing.lib.manager.Manager_GeoLocation;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.CMMedia;
import com.sm1.EverySing.lib.media.CMMedia_ProgressView;
import com.sm1.EverySing.lib.media.CMMedia_ProgressView.CMMedia_ProgressView_Style;
import com.sm1.EverySing.lib.media.CMSoundTouch;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_Basic.MLDialog_Basic_Style;
import com.sm1.EverySing.ui.dialog.Dialog_Progress;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Blur;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_LocalImage;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLFrameLayout.MLFrameLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_BackgroundImage;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_EditText;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_FXEffect;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_TimingVolume;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox__Parent;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMOptionBoxContainer;
import com.sm1.EverySing.ui.view.slide.MLSlide_Song;
import com.sm1.EverySing.ui.view.slide.MLSlide__Parent;
import com.sm1.EverySing.ui.view.specific.VS_SettingRange;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_ExternalType;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_UploadToMyCh;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_Uploaded;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * Screen controller that also serves as the media's wrapper, supplying the song and receiving
 * state and fatal-error callbacks from CMMedia.
 */
public class C4My_31Recorded_Audio_SendToMyChannel extends CMultipleBoxContainer__Parent implements CMMedia.ICMMediaWrapper{
	private static void log(String pLog){JMLog.e("C4My_31Recorded_Audio_SendToMyChannel] " + pLog);}
	/**
	 * Set inside the synchronized destroy; the preparation task reads it under the same lock, so
	 * initMedia and prepare never run after the media has been released.
	 */
	private volatile boolean mIsDestroyed = false;
	/**
	 * Created in on0Create and nulled in destroy; both Mode subclasses reach it through their
	 * mSave reference, so they see the null after destroy.
	 */
	private CMMedia mCMMedia;
	/**
	 * Chosen by the constructor; the no-argument constructor leaves it null, so it has to be
	 * assigned through this public field before on0Create dereferences it.
	 */
	public Mode aMode;
	/**
	 * Only created for a duet save info whose recording lacks MR, the case where the media mixes
	 * two inputs.
	 */
	private CMBox_TimingVolume mBox_TimingVolume;
	/**
	 * Only created when there is no duet save info; Task_Submit skips image resizing and uploading
	 * entirely when this is null.
	 */
	private CMBox_BackgroundImage mBox_BackgroundImage;
	private CMBox_EditText mBox_EditPost;
	/**
	 * Root of the preview area; its background is replaced with a blurred image each time the
	 * selected page changes.
	 */
	private MLFrameLayout mFL_Main;
	private MLSlide mSlide;
	private MLLinearLayout mLL_PageIndicator;
	/**
	 * Shown in the bottom strip of the preview.
	 */
	private CMMedia_ProgressView mPB;
	/**
	 * Replay-style bar that is never added here; the container obtains it through
	 * detach_Media_ProgressView.
	 */
	private CMMedia_ProgressView mPB2;
	
	/**
	 * Duet path: the save info carries both the recording and the partner's posting.
	 */
	public C4My_31Recorded_Audio_SendToMyChannel(SNDuetSaveInfo pSNDuetSaveInfo){aMode = new Mode_DirectSendToMyChannel(pSNDuetSaveInfo);}
	/**
	 * Solo path with no duet save info, so the background-image box is offered instead of FX and
	 * timing boxes.
	 */
	public C4My_31Recorded_Audio_SendToMyChannel(SNUserRecorded pUserRecorded){aMode = new Mode_SendToMyChannel(pUserRecorded);}
	public C4My_31Recorded_Audio_SendToMyChannel(){}
	/**
	 * Constant state of the last background drawable; the next drawable uses it as its
	 * placeholder, so the previous image rather than the transparent resource shows while the new
	 * blur loads.
	 */
	private RobustDrawable_ConstantState mLastBitmapKey = null;
	/**
	 * Strategy for the recording source; the screen asks it for song data, for the duet info that
	 * selects the UI branch, and for how to wire the media inputs.
	 */
	public static abstract class Mode extends JMStructure{
		protected C4My_31Recorded_Audio_SendToMyChannel mSave = null;
		public void setSave(C4My_31Recorded_Audio_SendToMyChannel pSave){mSave = pSave;}
		/**
		 * Does nothing when the media is null, for example after destroy; mSave must already be
		 * set or this dereference fails.
		 */
		protected void onSubmit() throws IOException{
			if(mSave.mCMMedia != null){onSubmit_Inner();};
		}
		/**
		 * Implemented by both subclasses: initMedia fills the media inputs, and onSubmit_Inner
		 * saves the mix and starts the upload.
		 */
		protected abstract void onSubmit_Inner() throws IOException;
		protected abstract void initMedia() throws Throwable;
		protected abstract boolean isRecordedWithMR();
		protected abstract String getName();
		protected abstract String getArtistName();
		protected abstract SNSong getSong();
		protected abstract SNDuetSaveInfo getDuetSaveInfo();
		protected abstract SNUserRecorded getUserRecorded();
		protected abstract E_DuetMode getDuetMode();
		protected abstract int getDuetVersion();
	};
	/**
	 * Mode built from a duet save info; getDuetSaveInfo returns it, which switches on0Create to
	 * the FX and timing boxes and makes the upload a Duet type.
	 */
	public static class Mode_DirectSendToMyChannel extends Mode{
		public SNUserRecorded mUserRecorded = null;
		public SNDuetSaveInfo mSNDuetSaveInfo = null;
		public Mode_DirectSendToMyChannel(SNDuetSaveInfo pSNDuetSaveInfo){
			mSNDuetSaveInfo = pSNDuetSaveInfo;
			// The recording is taken from the save info, so every getter below reads through that
			// shared object.
			mUserRecorded = pSNDuetSaveInfo.mUserRecorded;
		}
		public Mode_DirectSendToMyChannel(){}
		public boolean isRecordedWithMR(){return mUserRecorded.mRecordedWithMR;}
		protected String getName(){return mUserRecorded.mSong.mSongName;}
		protected String getArtistName(){return mUserRecorded.mSong.mArtist.mArtistName;}
		protected SNSong getSong(){return mUserRecorded.mSong;}
		protected SNDuetSaveInfo getDuetSaveInfo(){return mSNDuetSaveInfo;}
		protected SNUserRecorded getUserRecorded(){return mUserRecorded;}
		protected E_DuetMode getDuetMode(){return mUserRecorded.mDuetMode;}
		protected int getDuetVersion(){return mUserRecorded.mDuetVersion;}
		@Override
		protected void initMedia() throws Throwable{
			log("initMedia 1");
			if(mSave == null)return;
			log("initMedia 2");
			if(mSave.mCMMedia == null)return;
			log("initMedia 3");
			if(mUserRecorded == null)return;
			log("initMedia 4");
			log("isRecordedWithMR():" + isRecordedWithMR());
			if(isRecordedWithMR()){
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInputFile(0, Manager_MyRecord.getFile_Recorded_Audio_m4a(mUserRecorded.mRecordFileName));}
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInput_VolumePercent(0, 100);};
				
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInput_Reverbs(0, mUserRecorded.mFXType.getReverbs());};
			}else{
				log("initMedia 5");
				// Keyed by the partner posting's UUID from the save info, so this branch needs a
				// non-null save info, which the one-argument constructor supplies.
				CMSoundTouch.setDuetMR(mSave.mCMMedia, getDuetSaveInfo().mUserPosting.mUserPostingUUID);
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInput_VolumePercent(0, 100);};
				
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInputFile(1, Manager_MyRecord.getFile_Recorded_Audio_m4a(mUserRecorded.mRecordFileName));}
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInput_TimingOffsetInMilliSec(1, mUserRecorded.mMix_Voice_TimingOffsetInMilliSecond);};
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInput_VolumePercent(1, mUserRecorded.mMix_Voice_VolumePercent);};
				
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInput_Reverbs(1, mUserRecorded.mFXType.getReverbs());};
			};
		};
		@Override
		public void onSubmit_Inner() throws IOException{
			Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(), Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get(), Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get(), mSave.mCMMedia.getDuration_msec() / 1000L);
			log("mUserRecorded:" + mUserRecorded.mSong.mTags + " " + mUserRecorded.mSong.mTags.getInnerType());
			mSave.mCMMedia.saveWithUserRecorded(mUserRecorded, mUserRecorded.mName, null);
			mSave.doSubmit();		
		};
	};
	/**
	 * Mode built from a single recording; it returns null duet save info, so the screen shows the
	 * background-image box.
	 */
	public static class Mode_SendToMyChannel extends Mode{
		public SNUserRecorded mUserRecorded = null;
		public boolean mIsDuetJoin = false;
		public SNDuetSaveInfo mSaveInfo = null;
		public Mode_SendToMyChannel(SNUserRecorded pUserRecorded, boolean isDuetJoin){mUserRecorded = pUserRecorded; mIsDuetJoin = isDuetJoin;}
		/**
		 * Leaves mIsDuetJoin false.
		 */
		public Mode_SendToMyChannel(SNUserRecorded pUserRecorded){mUserRecorded = pUserRecorded;}
		public Mode_SendToMyChannel(){}
		public boolean isRecordedWithMR(){return mUserRecorded.mRecordedWithMR;}
		protected String getName(){return mUserRecorded.mSong.mSongName;}
		protected String getArtistName(){return mUserRecorded.mSong.mArtist.mArtistName;}
		protected SNSong getSong(){return mUserRecorded.mSong;}
		protected SNDuetSaveInfo getDuetSaveInfo(){return null;}
		protected SNUserRecorded getUserRecorded(){return mUserRecorded;}
		protected E_DuetMode getDuetMode(){return mUserRecorded.mDuetMode;}
		protected int getDuetVersion(){return mUserRecorded.mDuetVersion;}
		@Override
		protected void initMedia() throws Throwable{
			log("initMedia 1");
			if(mSave == null)return;
			log("initMedia 2");
			if(mSave.mCMMedia == null)return;
			log("initMedia 3");
			if(mUserRecorded == null)return;
			log("initMedia 4");
			log("isRecordedWithMR():" + isRecordedWithMR());
			if(isRecordedWithMR()){
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInputFile(0, Manager_MyRecord.getFile_Recorded_Audio_m4a(mUserRecorded.mRecordFileName));}
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInput_VolumePercent(0, 100);};
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInput_Reverbs(0, mUserRecorded.mFXType.getReverbs());};
			}else{
				log("initMedia 5");
				CMSoundTouch.setMR(mSave.mCMMedia, mUserRecorded.mSong, mUserRecorded.mSong_ProductType, mUserRecorded.mSong_Key);
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInput_VolumePercent(0, 100);};
				
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInputFile(1, Manager_MyRecord.getFile_Recorded_Audio_m4a(mUserRecorded.mRecordFileName));}
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInput_TimingOffsetInMilliSec(1, mUserRecorded.mMix_Voice_TimingOffsetInMilliSecond);};
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInput_VolumePercent(1, mUserRecorded.mMix_Voice_VolumePercent);};
				
				if(mSave != null&&mSave.mCMMedia != null){mSave.mCMMedia.setInput_Reverbs(1, mUserRecorded.mFXType.getReverbs());};
			};
		};
		@Override
		public void onSubmit_Inner() throws IOException{
			Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(), Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get(), Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get(), mSave.mCMMedia.getDuration_msec() / 1000L);
			log("mUserRecorded:" + mUserRecorded.mSong.mTags + " " + mUserRecorded.mSong.mTags.getInnerType());
			mSave.mCMMedia.saveWithUserRecorded(mUserRecorded, mUserRecorded.mName, null);
			mSave.doSubmit();		
		};
	};
	@Override
	public SNSong getSong(){return aMode.getUserRecorded().mSong;}
	@Override
	public void onCMMedia_StateChanged(CMMedia pMedia){
		switch(pMedia.getState()){
		default: return;}};
	@Override
	public void onCMMedia_FatalException(CMMedia pMedia, String pMessage, CMMedia.CMMediaThrowable pThrowable){
		JMLog.uex(pThrowable, "CPlayer_Audio_Save] MediaState: " + pMedia.getState() + "\nExceptionType: " + pThrowable.mType + "\n" + pMessage + ", ThrowableMessage: " + pThrowable.getMessage());
		Tool_App.toastL(pMessage); getMLActivity().finish();};
	@Override
	public void on0Create(){
		super.on0Create();
		log("on0Create ");	
		// Keeps the display awake while previewing or uploading; on9Destroy clears the flag.
		getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Leaves before any media exists, so a later destroy finds mCMMedia null and skips
		// releasing it.
		if(!Manager_Login.checkUploadableToYouTube()){back(); return;};
		log("aMode mSong_Key: " + aMode.getUserRecorded().mSong_Key);
		// Must precede every Mode call that touches media, because initMedia and onSubmit read the
		// screen through mSave.
		aMode.setSave(this);
		// The last argument is true exactly when the recording lacks MR, the case in which
		// initMedia fills two inputs.
		mCMMedia = CMMedia.createMedia(this, false, E_RecordMode.Audio, !aMode.isRecordedWithMR());
		String lTitle;
		// Duet save info whose duet order is 1 gets the preview-and-upload title; every other case
		// gets the plain upload title.
		if(aMode.getDuetSaveInfo() != null&&aMode.getDuetSaveInfo().mDuet.mOrder == 1){lTitle = LSA.FantasticDuo.PreviewAndUpload.get();}
		else{lTitle = LSA.My.Upload.get();};
		mContainer = new CMOptionBoxContainer(getMLContent(), lTitle){
			@Override public void openBoxes(CMBox__Parent pBox){
				super.openBoxes(pBox);};
			@Override 
			public View detach_Media_ProgressView(){
				if(((ScalableLayout)mPB2.getView()).getParent() != null){
					((ViewGroup)((ScalableLayout)(mPB2.getView())).getParent()).removeView(mPB2.getView());};
				return mPB2.getView();};
			@Override
			public void onSubmit(){
				try{
					if(mCMMedia.isPlaying()){mCMMedia.pause();};
					aMode.onSubmit();
				}catch(Throwable e){JMLog.uex(e); Tool_App.toast(LSA.Error.FailedByUnknownReason.get());};}};
		getRoot().addView(mContainer.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mFL_Main = new MLFrameLayout(getMLContent());
		mContainer.getMain().addView(mFL_Main.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatchExpand, 0f, 0f, 0f, 0f);
		View v = new View(getMLActivity());
		// Faint gray layer that fills the preview area behind the slide and overlays.
		v.setBackgroundColor(Color.argb(24, 97, 97, 97));
		mFL_Main.addView(v, MLFrameLayout_LayoutType.AllMatch);
		// Design space of 640 by 412 units: the slide fills 640 by 360 at y 1, between one-unit
		// white lines at y 0 and y 361, with the dot indicator at y 384.
		MLScalableLayout lSL_SlideWrapper = new MLScalableLayout(getMLContent(), 640, 412);
		mFL_Main.addView(lSL_SlideWrapper.getView(), MLFrameLayout_LayoutType.HorMatch, Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL);
		mSlide = new MLSlide(getMLContent());
		mSlide.setOnPageChangeListener(new OnPageChangeListener(){
			@Override
			public void onPageSelected(int pPosition){updatePageIndex();}
			@Override
			public void onPageScrolled(int pPosition, float pPositionOffset, int pPositionOffsetPixels){}
			@Override
			public void onPageScrollStateChanged(int pState){}});
		lSL_SlideWrapper.addView(mSlide.getView(), 0, 1, 640, 360);
		lSL_SlideWrapper.addNewImageView(new ColorDrawable(Color.argb(100, 255, 255, 255)), 0, 0, 640, 1);
		lSL_SlideWrapper.addNewImageView(new ColorDrawable(Color.argb(100, 255, 255, 255)), 0, 361, 640, 1);
		mLL_PageIndicator = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
		mLL_PageIndicator.getView().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		lSL_SlideWrapper.addView(mLL_PageIndicator.getView(), 0, 384, 640, 40);
		LinearLayout lLL_Main = new LinearLayout(getMLActivity()); lLL_Main.setOrientation(LinearLayout.VERTICAL);
		LinearLayout lLL_Line = new LinearLayout(getMLActivity()); 
			lLL_Line.setBackgroundColor(Color.WHITE); 
			MLTextView lTV_SongName = new MLTextView(getMLContent());
				lTV_SongName.setText(aMode.getSong().mSongName);
				lTV_SongName.setTextSize(20);
				lTV_SongName.setTextColor(Color.rgb(93, 91, 93));
				lTV_SongName.setSingleLine();
				lTV_SongName.setEllipsize(TruncateAt.END);
				lTV_SongName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				lTV_SongName.getView().setPadding(Tool_App.dp(15), Tool_App.dp(15), Tool_App.dp(15), Tool_App.dp(15));
			lLL_Line.addView(lTV_SongName.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
			VS_SettingRange settingRange;
			// With duet save info the range view gets an extra false argument; otherwise the
			// two-argument form is used.
			if(aMode.getDuetSaveInfo() == null){
				settingRange = new VS_SettingRange(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
			}else{
				settingRange = new VS_SettingRange(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal, false);};
			// The range control is left out of the header row when the app country is China.
			if(Tool_App.getCountry() != JMCountry.China){lLL_Line.addView(settingRange.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));};
			MLScalableLayout lSL_Top = new MLScalableLayout(getMLContent(), 640, 16);
				lSL_Top.addNewImageView(R.drawable.zl_list_bg_dropdown_pointer, 25, 0, 28, 16);
		lLL_Main.addView(lLL_Line);
		lLL_Main.addView(lSL_Top.getView());
		mFL_Main.addView(lLL_Main, MLFrameLayout_LayoutType.HorMatch, Gravity.TOP);
		// Bottom strip of 640 by 250 units holds the progress bar, with gradient images at y 135
		// and y 235.
		MLScalableLayout lSL_Bot = new MLScalableLayout(getMLContent(), 640, 250);
		mFL_Main.addView(lSL_Bot.getView(), MLFrameLayout_LayoutType.HorMatch, Gravity.BOTTOM);
		lSL_Bot.addNewImageView(R.drawable.my_favorite_folder_listitem_grade, 0, 135, 640, 15);
			mPB = mCMMedia.createProgressBar(CMMedia_ProgressView_Style.W640_NoMargin);
		lSL_Bot.addView(mPB.getView(), 0, 10, 640, 240);
		lSL_Bot.addNewImageView(R.drawable.my_favorite_folder_listitem_grade, 0, 235, 640, 15);
			mPB2 = mCMMedia.createProgressBar(CMMedia_ProgressView_Style.W640_NoMargin_Replay);
		// Always added; its saved content becomes the posting text sent to the server.
		mBox_EditPost = new CMBox_EditText(mContainer); mContainer.addBox(mBox_EditPost);
		// Without duet save info the user picks background images; with it the user adjusts FX
		// and, if needed, timing and volume instead.
		if(aMode.getDuetSaveInfo() == null){
			mBox_BackgroundImage = new CMBox_BackgroundImage(mContainer, aMode.getDuetMode()){
				@Override
				public void onChangedBackgroundImage(){
					super.onChangedBackgroundImage();
					log("onChangedBackgroundImage " + mBox_BackgroundImage.getBackgroundImages().size());
					// Replaces the slide's list with the box's list; because the adapter reports
					// POSITION_NONE, notifyDataSetChanged rebuilds every page.
					mSlide.mItems = mBox_BackgroundImage.getBackgroundImages();
					mSlide.notifyDataSetChanged();
					// Removing images can leave the current index past the end; with 3 images on
					// page 3, removing two gives a count of 2, so the pager jumps back to page 0.
					if(mSlide.getViewPager().getCurrentItem() >= mSlide.getViewPager().getAdapter().getCount()){mSlide.getViewPager().setCurrentItem(0, true);};
					updatePageIndex();
				}
				@Override
				public void onSubmit(){
					super.onSubmit();
					onChangedBackgroundImage();
				}};
            mContainer.addBox(mBox_BackgroundImage);
            // Draws the indicator now that both the slide and the indicator exist.
            updatePageIndex();
		}else{
            // The last-used mix preferences seed the FX and timing/volume boxes.
            int lTiming = Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get();
            int lVolume = Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get();
            E_FXType lFX = Manager_Pref.CPlayer_Mix_Last_FXType.get();
            mContainer.addBox(new CMBox_FXEffect(mContainer, mCMMedia, lFX));
            log("aMode.isRecordedWithMR(): "+aMode.isRecordedWithMR());
            // The timing/volume box only applies when voice and accompaniment are separate inputs,
            // that is, when the recording lacks MR.
            if (!aMode.isRecordedWithMR()) {
                mBox_TimingVolume = new CMBox_TimingVolume(mContainer, mCMMedia, false, lTiming, lVolume);
                mContainer.addBox(mBox_TimingVolume);
                // The preference is set before the dialog appears, so the prompt is shown once per
                // install even if the user cancels it.
                if (Manager_Pref.CPlayer_Mix_WouldYouAdjustTimingBetweenYourVoiceAndMR_Audio.get() == false) {
                    Manager_Pref.CPlayer_Mix_WouldYouAdjustTimingBetweenYourVoiceAndMR_Audio.set(true);
                    new Dialog_Basic(LSA.Sing.WouldYouAdjustTimingBetweenYourVoiceAndMR.get(), MLDialog_Basic_Style.SubmitAndCancel).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
                        @Override
                        public void onDialogResult(Dialog_Basic pDialog) {
                            pDialog.dismiss();
                            mContainer.openBoxes(mBox_TimingVolume);
                        }
                    }).show().getDialog().setCanceledOnTouchOutside(false);
                }
            }
            // For duet order 1 the backdrop is the user's blurred profile image rather than a
            // pager page.
            if (aMode.getDuetSaveInfo().mDuet.mOrder == 1) {
                setDuetCompleteBackground();
            }
        }
		mContainer.flushBox(CMOptionBoxContainer.BoxType.SendToCh);
		// Waits two seconds, then wires and prepares the media. Cancelling the dialog or any
		// failure closes the activity, the latter with a generic error toast.
		new AsyncTask_IndeterminateDialog(getMLContent()){
			@Override
			public void task2_InBackground() throws Throwable{
				Thread.sleep(2000);
				// Holds the same lock as destroy, so the destroyed check, initMedia and prepare
				// run as one unit that destroy cannot interleave with.
				synchronized(C4My_31Recorded_Audio_SendToMyChannel.this){
					if(mIsDestroyed){cancelAsyncTask(); return;};
					aMode.initMedia();
					mCMMedia.prepare();
				}
			}
			@Override
			public void task9_InPostExecute(Throwable pE, boolean pIsCancelled){
				super.task9_InPostExecute(pE, pIsCancelled);
				if(pIsCancelled)getMLActivity().finish();
				else if(pE != null){Tool_App.toast(LSA.Error.FailedByUnknownReason.get()); JMLog.uex(pE); getMLActivity().finish();};
			}}.setCancelable(true).setCanceledOnTouchOutside(false).executeAsyncTask();
	};
	/**
	 * Rebuilds the dots when their count differs from the page count and enables only the current
	 * page's dot. It blurs the current page's image into the backdrop, using the user's S3 profile
	 * cache for page 0 and the chosen file for later pages, and hides the dots in Duet mode.
	 */
	private void updatePageIndex(){
		log("updatePageIndex 0 mLL_PageIndicator=" + mLL_PageIndicator);
		// The MLSlide constructor calls this before mLL_PageIndicator and mSlide are assigned, and
		// this early return keeps that call from touching either.
		if(mLL_PageIndicator == null)return;
		log("updatePageIndex 1");
		File f;
		// The page count is images plus one, so there is always at least one dot.
		if(mLL_PageIndicator.getView().getChildCount() != mSlide.getViewPager().getAdapter().getCount()){
			mLL_PageIndicator.removeAllViews();
			for(int q = 0; q < mSlide.getViewPager().getAdapter().getCount(); q ++){
				ImageView iv = new ImageView(getMLActivity());
				iv.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_viewpager_icon2_n, R.drawable.zz_viewpager_icon2_p, R.drawable.zz_viewpager_icon2_p));
				mLL_PageIndicator.addView(iv, 9, 9, 2, 0, 2, 0);};};
		log("updatePageIndex 2");
		// Only the dot whose index equals the current page is enabled.
		for(int q = 0; q < mLL_PageIndicator.getView().getChildCount(); q ++){mLL_PageIndicator.getView().getChildAt(q).setEnabled(mSlide.getViewPager().getCurrentItem() == q);}
		log("updatePageIndex mSlide.getViewPager().getCurrentItem()=" + mSlide.getViewPager().getCurrentItem());
		if(mSlide.getViewPager().getCurrentItem() == 0){
			log("updatePageIndex 3=");
			f = new RD_S3_Direct(Manager_Login.getUser()).getRDCS().getCacheFile_Original();
		}else{
			log("updatePageIndex 4=");
			f = mSlide.getItem(mSlide.getViewPager().getCurrentItem());};
		// A missing or not-yet-cached file leaves the current background unchanged.
		if(f != null&&f.exists()){
			log("updatePageIndex 5 exist=");
            updateImageFile(f);
		}
		// In Duet mode the dots are hidden, but the backdrop is still updated.
		if(aMode.getDuetMode() == E_DuetMode.Duet){mLL_PageIndicator.setVisibility(View.GONE);}
		else{mLL_PageIndicator.setVisibility(View.VISIBLE);};
	}
    /**
     * Deletes the cached blurred result and evicts the memory cache, so the blur is computed again
     * from the file's current contents. While it loads, the previous background's state serves as
     * the placeholder.
     */
    public void updateImageFile(File pF) {
        new RD_LocalImage(pF.getPath()).getRDCS().getCacheFile_Result().delete();
        RobustDrawable rd = new RD_LocalImage(pF.getPath()).addOption(new RDOption_Blur());
        if (mLastBitmapKey == null) {
            rd.setDefaultBitmapResource(R.drawable.aa_transparent);
        } else {
            rd.setDefaultConstantState(mLastBitmapKey);
        }
        RobustDrawable.removeMemCache(rd.getRDCS());
        mFL_Main.setBackgroundDrawable(rd);
        mLastBitmapKey = rd.getConstantState();
    }

    /**
     * Applies the same uncached blur steps as updateImageFile to the original of the user's S3
     * profile image.
     */
    private void setDuetCompleteBackground() {
        File pF = new RD_S3_Direct(Manager_Login.getUser()).getRDCS().getCacheFile_Original();
        new RD_LocalImage(pF.getPath()).getRDCS().getCacheFile_Result().delete();
        RobustDrawable rd = new RD_LocalImage(pF.getPath()).addOption(new RDOption_Blur());
        if (mLastBitmapKey == null) {
            rd.setDefaultBitmapResource(R.drawable.aa_transparent);
        } else {
            rd.setDefaultConstantState(mLastBitmapKey);
        }
        RobustDrawable.removeMemCache(rd.getRDCS());
        mFL_Main.setBackgroundDrawable(rd);
        mLastBitmapKey = rd.getConstantState();
    }
	/**
	 * Uploads the recording and images and registers the posting. Cancellation is polled through
	 * the progress dialog at fixed checkpoints, not by interrupting the thread.
	 */
	private class Task_Submit extends AsyncTask<Void, Integer, JMM_UserRecorded_UploadToMyCh>{
		private Dialog_Progress mDP;
		@Override
		protected void onPreExecute(){
			super.onPreExecute();
			mDP = new Dialog_Progress(getMLContent(), true);
			mDP.show().getDialog().setCanceledOnTouchOutside(false);
		}
		@Override
		protected JMM_UserRecorded_UploadToMyCh doInBackground(Void... urls){
			if(mDP.isCanceled())return null;
			FileInputStream fis = null;
			HttpURLConnection conn = null;
			boolean fisOpened = false;
			boolean connOpened = false;
			try{
				String[] lTargetS3Key;
				JMVector<File> lFiles = new JMVector<File>();
				// Index 0 is always the recorded m4a; background images follow from index 1.
				lFiles.add(Manager_MyRecord.getFile_Recorded_Audio_m4a(aMode.getUserRecorded().mRecordFileName));
				// Each image is decoded within 1062 by 1062, rotated by its EXIF data,
				// center-cropped to 1062 by 690 and written as JPEG quality 100 to
				// Resized_BI<q>.jpg. An image that fails is logged and left out, so later counts
				// only include those that succeeded.
				if(mBox_BackgroundImage != null){for(int q = 0; q < mBox_BackgroundImage.getBackgroundImages().size(); q ++){
					Bitmap bitmap = null; Bitmap resized = null;
					FileOutputStream fos = null;
					try{
						File f = Manager_File.getFile_Cache(CacheFileType.Temp,  "Resized_BI" + q + ".jpg");
						bitmap = Manager_Bitmap.createBitmap(mBox_BackgroundImage.getBackgroundImages().get(q), 1062, 1062);
						Bitmap rotated = Manager_Bitmap.rotateByEXIF(bitmap, mBox_BackgroundImage.getBackgroundImages().get(q).getPath());
						resized = Manager_Bitmap.scaleCenterCrop(rotated, 1062, 690);
						fos = new FileOutputStream(f);
						resized.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						lFiles.add(f);
					}catch(Throwable ex){JMLog.ex(ex);
					}finally{
						try{if(fos != null){fos.close();};}catch(Throwable fex){};
						try{if(bitmap != null&&!bitmap.isRecycled()){bitmap.recycle();};}catch(Throwable fex){};
						try{if(resized != null&&!resized.isRecycled()){resized.recycle();};}catch(Throwable fex){};}
				}};
				lTargetS3Key = new String[lFiles.size()];
				// Prefix sums of file sizes: entry q is the byte total before file q. For files of
				// 3000 and 1000 bytes the array is [0, 3000, 4000], and the last entry is the
				// grand total.
				long[] lFileTotalSize = new long[lFiles.size() + 1];
				lFileTotalSize[0] = 0;
				for(int q = 0; q < lFiles.size(); q ++){
					lFileTotalSize[q + 1] = lFiles.get(q).length() + lFileTotalSize[q];};
				// The dialog maximum is the grand total in whole kilobytes (4000 bytes gives 3).
				mDP.setMaxProgress((int)(lFileTotalSize[lFiles.size()] / 1024)); mDP.setSizePostFix("KB");
				long lPostingUUID;
				{
					log("UserPosting UUID 얻기");
					lPostingUUID = Tool_App.getNewUUID();};
				publishProgress(1);
				{
					log("UserPosting UUID 얻기");
					SNUserRecorded recorded = aMode.getUserRecorded();
					// The recording gets a fresh UUID here, before its audio key is derived below;
					// the same object later travels in the result intent.
					recorded.mUserRecordedUUID = Tool_App.getNewUUID();};
				publishProgress(2);
				SNUserRecorded recorded = aMode.getUserRecorded();
				// Each checkpoint throws CancellationException, which the catch below turns into
				// cancel(false).
				if(mDP == null||mDP.isCanceled()){throw new CancellationException("사용자의 취소");};
				{//TargetS3Key 생성
					// The audio keeps the recording's own key, and image q goes under the posting
					// UUID with index q - 1.
					lTargetS3Key[0] = recorded.getS3Key_Audio_Original();
					for(int q = 1; q < lTargetS3Key.length; q ++){lTargetS3Key[q] = Tool_Common.getS3Key_Posting_User_Audio_Image(lPostingUUID, q - 1);};};		
				{//m4a 올리기
					log("m4a 올리기");
					log("key:" + recorded.getS3Key_Audio_Original());
					log("file:" + Manager_MyRecord.getFile_Recorded_Audio_m4a(recorded.mRecordFileName));
					for(int q = 0; q < lFiles.size(); q ++){
						log(q + " File:" + lFiles.get(q) + " lTargetS3Key[]:" + lTargetS3Key[q]);
						// Maps each file onto a 2 to 100 range by its share of the bytes. With [0,
						// 3000, 4000], file 0 covers 2 to 75, since 98 * 3000 / 4000 truncates to
						// 73, and file 1 covers 75 to 100.
						Tool_App.uploadFileToS3(lTargetS3Key[q], lFiles.get(q), mDP, (int)((98 * lFileTotalSize[q]) / lFileTotalSize[lFileTotalSize.length - 1]) + 2, (int)((98 * lFileTotalSize[q + 1]) / lFileTotalSize[lFileTotalSize.length - 1]) + 2);
						if(mDP == null||mDP.isCanceled()){throw new CancellationException("사용자의 취소");};};
				}
				log("3. UserRecorded File 업로드되었다는것을 서버에게 알림");
                String lDelayLevel = Float.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get());
                String lDelayTime = Integer.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get());
                // The delay settings are sent as a small JSON string, and only when the recording
                // uses the User FX type.
                String lVocal_FXUser_Setting_Android = "{\"DelayLevel\":\"" + lDelayLevel + "\", \"DelayTime\":\"" + lDelayTime + "\"}";
				JMM_UserRecorded_Uploaded lJMM_Uploaded = new JMM_UserRecorded_Uploaded();
				log("savetest upload recorded mRecordedWithMR=" + recorded.mRecordedWithMR);
				lJMM_Uploaded.Call_UserRecorded = recorded;
				// Adds the current location and device model, and forces the duet version to 1 on
				// the shared recording object.
				lJMM_Uploaded.Call_UserRecorded.mGeoLocation = Manager_GeoLocation.getData();
				lJMM_Uploaded.Call_DeviceModelName = Build.MODEL;
				lJMM_Uploaded.Call_UserRecorded.mDuetMode = recorded.mDuetMode;
				lJMM_Uploaded.Call_UserRecorded.mDuetVersion = 1;
				lJMM_Uploaded.Call_UserRecorded.mPart = recorded.mPart;
                if (recorded.mFXType == E_FXType.User) lJMM_Uploaded.Call_Vocal_FXUser_Setting_Android = lVocal_FXUser_Setting_Android;
				// Success requires both a completed send and result code 0; anything else throws,
				// which the generic catch turns into a null result.
				if(Tool_App.sendJMM(lJMM_Uploaded)&&lJMM_Uploaded.Reply_ZZ_ResultCode == 0);
				else throw new IllegalStateException("JMM_UserRecorded_Uploaded 실패 " + lJMM_Uploaded.Call_UserRecorded.mUserRecordedUUID);
				publishProgress(99);
				if(mDP == null||mDP.isCanceled()){throw new CancellationException("사용자의 취소");};
				log("UserPosting 업로드");
				JMM_UserRecorded_UploadToMyCh jmm = new JMM_UserRecorded_UploadToMyCh();
				jmm.Call_UserPostingUUID = lPostingUUID;
				jmm.Call_UserRecordedUUID = recorded.mUserRecordedUUID;
				// The external service is Iqiyi for China and Youtube for every other country.
				if(Tool_App.getCountry() == JMCountry.China){
					jmm.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Iqiyi;
				}else{
					jmm.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Youtube;};
				jmm.Call_Title = "";
				jmm.Call_Posting = mBox_EditPost.mSavedContent;
                // Counts only successfully resized images; the first one becomes the thumbnail,
                // and -1 marks that there are none.
                jmm.Call_BackgroundImage_Count = lFiles.size() - 1;
                if (jmm.Call_BackgroundImage_Count >= 1) {
                    jmm.Call_BackgroundImage_ThumbnailIndex = 0;
                } else {
                    jmm.Call_BackgroundImage_ThumbnailIndex = -1;
                }
                if (jmm.Call_BackgroundImage_ThumbnailIndex >= jmm.Call_BackgroundImage_Count) {
                    jmm.Call_BackgroundImage_ThumbnailIndex = jmm.Call_BackgroundImage_Count - 1;
                }
				jmm.Call_PrivacySetting = Manager_Pref.CSendToMyChannel_PrivacySetting.get();
				// A duet save info makes this a Duet linked to the partner's posting. A Duet-mode
				// recording without it is sent as a Part, and anything else sets no duet type.
				if(aMode.getDuetSaveInfo() != null){
					jmm.Call_DuetType = E_DuetType.Duet;
					jmm.Call_DuetUserPostingUUID = aMode.getDuetSaveInfo().mUserPosting.mUserPostingUUID.mUUID;
					jmm.Call_DuetPart = recorded.mPart;
				}else if(recorded.mDuetMode == E_DuetMode.Duet){
					jmm.Call_DuetType = E_DuetType.Part;
					jmm.Call_DuetPart = recorded.mPart;
				};
				jmm.Call_UserStarType = Manager_Login.getUser().mUserStarType;
				if(Tool_App.sendJMM(jmm)&&jmm.Reply_ZZ_ResultCode == 0);else throw new IllegalStateException("JMM_UserRecorded_UploadToMyCh 실패 UserPostingUUID:" + jmm.Call_UserPostingUUID + ", UserRecordedUUID:" + jmm.Call_UserRecordedUUID);
				// Runs only after both server calls succeed, refreshing the user's postings and
				// logging the upload event.
				Tool_App.doRefreshContents(Tool_App.RefreshContents_My_UserPosting_Upload);
				Manager_Analytics.sendEvent("Town", "Upload_posting", "", 1l);
				publishProgress(100);
				return jmm;
			}catch(CancellationException ex){cancel(false); return null; 
			}catch(Throwable th){JMLog.uex(th);
			}finally{
				if(fisOpened){try{fis.close();}catch(Throwable e3){};}
				if(connOpened){try{conn.disconnect();}catch(Throwable e3){};}};
			return null;
		}
		@Override
		protected void onProgressUpdate(Integer... progress){
			if(mDP != null){mDP.setProgress(progress[0]);}}
		@Override
		protected void onCancelled(){onPostExecute(null);}
		@Override
		protected void onPostExecute(JMM_UserRecorded_UploadToMyCh result){
			if(mDP != null){
				if(!mDP.isCanceled()){mDP.dismiss();};
				mDP = null;};
			if(isCancelled()){
				Tool_App.toastL(LSA.Basic.Cancel.get());
			}else if(result == null){
				Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
			}else{
				Tool_App.toastL(Html.fromHtml(LSA.My.SuccessfullyUploadedToChannel.get()));
				Intent lData = new Intent();
				lData.putExtra("UserRecorded", aMode.getUserRecorded());
				getMLActivity().setResult(Activity.RESULT_OK, lData);
				getMLActivity().finish();
			}
		}
	}
	/**
	 * Called by a Mode once the mix has been saved; each call starts a new task.
	 */
	private void doSubmit(){
		Task_Submit t = new Task_Submit();
		t.execute();
	};
	/**
	 * Shares its lock with the preparation task, so the flag and the media release cannot land in
	 * the middle of initMedia or prepare.
	 */
	private synchronized void destroy(){
		log("destroy " + mCMMedia);
		mIsDestroyed = true;
		if(mCMMedia != null){mCMMedia.destroy(); mCMMedia = null;};}
	@Override
	public void on7Pause(){
		super.on7Pause();
		if(mCMMedia != null&&mCMMedia.isPlaying()){
			mCMMedia.pause();}}
	@Override
	public void on9Destroy(){
		super.on9Destroy();
		getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.fade_out);
		destroy();}	
	/**
	 * Pager whose page 0 is a profile card and whose pages 1 and up show the chosen image files.
	 */
	private class MLSlide extends MLSlide__Parent{
		private ArrayList<File> mItems = new ArrayList<File>();
		public MLSlide(MLContent pContent){
			super(pContent);
			setViewPager(new ViewPager(pContent.getMLActivity()){
				// Float.MIN_VALUE marks that no gesture is in progress, so the next down or move
				// records a new start point.
				private float mStartX = Float.MIN_VALUE; 
				private float mStartY = Float.MIN_VALUE;
				@Override
				public boolean onInterceptTouchEvent(MotionEvent me){
					super.onTouchEvent(me);
					return super.onInterceptTouchEvent(me);
				}
				@Override
				public boolean onTouchEvent(MotionEvent me)
				{  
					// The first down or move records the start point. Each later event is shifted
					// sideways by its distance from that point times the scroll factor times 1.3,
					// so drags travel farther. The parent is also asked not to intercept the
					// gesture.
					switch (me.getAction()){
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
						if(mStartX == Float.MIN_VALUE 
						|| mStartY == Float.MIN_VALUE){
							mStartX = me.getX(); 
							mStartY = me.getY();
						};
						float dif_x = (me.getX() - mStartX) * MLSlide_Song.XFactorForHorizontalScroll * 1.3f;
						me.offsetLocation(dif_x ,0);
						getViewPager().requestDisallowInterceptTouchEvent(true);
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						// Ends the gesture: the parent may intercept again, and the start point is
						// reset to the sentinel.
						getViewPager().requestDisallowInterceptTouchEvent(false);
						mStartX = Float.MIN_VALUE;
						mStartY = Float.MIN_VALUE;
						break;
					};
					return super.onTouchEvent(me);
				};
			}, false);
			getViewPager().setAdapter(new PagerAdapter(){
				@Override
				public int getItemPosition(Object object){return POSITION_NONE;}
				@Override
				public int getCount(){return mItems.size() + 1;}
				@SuppressWarnings("deprecation")
				@Override
				public Object instantiateItem(ViewGroup pager, int position){
					MLFrameLayout v = new MLFrameLayout(getMLContent());
					// The profile card uses a 1080 by 607.5 design space: a blurred profile
					// backdrop with a filter, the song name at the top, and one or two circled
					// avatars with names.
					if(position == 0){
						MLImageView lIV_Main_NoBackground = new MLImageView(getMLContent());
						lIV_Main_NoBackground.setImageDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_Blur()));
						v.addView(lIV_Main_NoBackground.getView(), MLFrameLayout_LayoutType.AllMatch);
						ImageView lIV_Filter = new ImageView(getMLActivity());
						lIV_Filter.setImageResource(R.drawable.my_channel_blur_filter);
						lIV_Filter.setScaleType(ScaleType.FIT_XY);
						v.addView(lIV_Filter, MLFrameLayout_LayoutType.AllMatch);
						MLScalableLayout lSL_Profile = new MLScalableLayout(getMLContent(), 1080, 607.5f);
						v.addView(lSL_Profile.getView(), MLFrameLayout_LayoutType.HorMatch, Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL);
						if(aMode.getSong() != null&&aMode.getSong().mSongName != null){
							MLTextView lTV_SongName = lSL_Profile.addNewTextView(aMode.getSong().mSongName, 45, 0, 92, 1080, 64); lTV_SongName.setTextColor(Color.WHITE); lTV_SongName.setGravity(Gravity.CENTER);
						};
						if(aMode.getDuetSaveInfo() == null){
							mIV_SingleProfile = lSL_Profile.addNewImageView(423, 184, 235, 235);
							mIV_SingleProfile.setImageDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
							if(Manager_Login.isLogined()){
								mTV_SingleName = lSL_Profile.addNewTextView(Manager_Login.getUser().mNickName, 32, 0, 438, 1080, 46); mTV_SingleName.setTextColor(Color.WHITE); mTV_SingleName.setGravity(Gravity.CENTER);
							};
						}else{
							SNDuet duet = aMode.getDuetSaveInfo().mDuet;
							SNUser otherUser = aMode.getDuetSaveInfo().mUserPosting.mUser;
							mIV_LeftProfile = lSL_Profile.addNewImageView(230, 184, 235, 235);
								mTV_LeftName = lSL_Profile.addNewTextView("", 32, 180, 438, 335, 46); mTV_LeftName.setTextColor(Color.WHITE); mTV_LeftName.setSingleLine(); mTV_LeftName.setGravity(Gravity.CENTER); mTV_LeftName.setEllipsize(TruncateAt.END);
							lSL_Profile.addNewImageView(new RD_Resource(R.drawable.zz_upload_img_plus), 519, 282.75f, 43, 43);
							mIV_RightProfile = lSL_Profile.addNewImageView(615, 184, 235, 235);
								mTV_RightName = lSL_Profile.addNewTextView("", 32, 565, 438, 335, 46); mTV_RightName.setTextColor(Color.WHITE); mTV_RightName.setSingleLine(); mTV_RightName.setGravity(Gravity.CENTER); mTV_RightName.setEllipsize(TruncateAt.END);
							// Parts 0 and 1 place the user on the left and the partner on the
							// right, part 2 swaps them, and any other part leaves both slots
							// empty.
							if(duet.mPart == 0 || duet.mPart == 1){
								mIV_LeftProfile.setImageDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
								mTV_LeftName.setText(Manager_Login.getUser().mNickName);
								mIV_RightProfile.setImageDrawable(new RD_S3_Direct(otherUser).setDefaultBitmapResource(R.drawable.zs_setting_icon_profilethumbnail).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
								mTV_RightName.setText(otherUser.mNickName);
							}else if(duet.mPart == 2){
								mIV_LeftProfile.setImageDrawable(new RD_S3_Direct(otherUser).setDefaultBitmapResource(R.drawable.zs_setting_icon_profilethumbnail).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
								mTV_LeftName.setText(otherUser.mNickName);
								mIV_RightProfile.setImageDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
								mTV_RightName.setText(Manager_Login.getUser().mNickName);
							};
						};
					}else{
						MLImageView lIV = new MLImageView(getMLContent());
						lIV.setDefaultResID(R.drawable.aa_image_horizontal);
						v.addView(lIV.getView(), MLFrameLayout_LayoutType.AllMatch);
						lIV.setBitmap_FromImageFile(getItem(position));
					};
					// The returned view is also the page key, which isViewFromObject compares by
					// identity.
					pager.addView(v.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					return v.getView();
				}
				
				@Override
				public void destroyItem(ViewGroup pager, int position, Object view){pager.removeView((View)view);}
				@Override
				public boolean isViewFromObject(View view, Object obj) {return view == obj;}
				});
				// The updatePageIndex call returns early here because the indicator does not exist
				// yet; on0Create redraws it later.
				notifyDataSetChanged();
				updatePageIndex();
		}
		private MLImageView mIV_LeftProfile; private MLTextView mTV_LeftName;
		private MLImageView mIV_RightProfile; private MLTextView mTV_RightName;
		private MLImageView mIV_SingleProfile; private MLTextView mTV_SingleName;
		/**
		 * Pager positions are offset by one because position 0 is the profile card, so position 1
		 * maps to the first file.
		 */
		public File getItem(int pPosition){return mItems.get(pPosition - 1);}
	};
};
