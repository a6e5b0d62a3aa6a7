/*
 * Screen that prepares one recorded audio take for posting to the user's channel and then uploads
 * it. The constructor wraps the recording in a Mode_SendToMyChannel. on0Create links that mode
 * back to the screen through setSave, creates the CMMedia, and builds the option container: a
 * pager with a profile page and one page per background image, a page indicator, a playback
 * progress bar, a post-text box and an image box. A background task then waits two seconds and,
 * while holding the lock on the screen, calls initMedia and prepare unless destroy has already run
 * under that same lock. On submit the mode saves the mix and calls doSubmit, which starts
 * Task_Submit. That task resizes the images, uploads every file to S3 with progress, sends two
 * server messages and returns the recording to the calling activity.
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
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.CMultipleBoxContainer__Parent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_GeoLocation;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.CMMedia;
import com.sm1.EverySing.lib.media.CMMedia_ProgressView;
import com.sm1.EverySing.lib.media.CMSoundTouch;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Progress;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Blur;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_LocalImage;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_BackgroundImage;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_EditText;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox__Parent;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMOptionBoxContainer;
import com.sm1.EverySing.ui.view.slide.MLSlide_Song;
import com.sm1.EverySing.ui.view.slide.MLSlide__Parent;
import com.sm1.EverySing.ui.view.specific.VS_SettingRange;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_ExternalType;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_UploadToMyCh;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_Uploaded;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

public class C4My_21Recorded_Audio_SendToMyChannel extends CMultipleBoxContainer__Parent implements CMMedia.ICMMediaWrapper
{
	/**
	 * Every message gets the class-name tag and goes through JMLog.e, so all tracing from this
	 * screen is logged at error level.
	 */
	private static void log(String pLog) { JMLog.e("C4My_21Recorded_Audio_SendToMyChannel] " + pLog); }

	//--------------------------------------------------------------------------------------------------
	// Mode
	//--------------------------------------------------------------------------------------------------
	// Mode
	public static class Mode_SendToMyChannel extends Mode
	{
		/**
		 * The recording being posted. The no-argument constructor leaves it null, and every getter
		 * below dereferences it directly, so it must be set before the screen is created.
		 */
		public SNUserRecorded mUserRecorded = null;

		public Mode_SendToMyChannel() { }
		public Mode_SendToMyChannel(SNUserRecorded pUserRecorded) { mUserRecorded = pUserRecorded; }
		/**
		 * The recording's mRecordedWithMR flag decides which input layout initMedia builds and
		 * what CMMedia.createMedia receives in on0Create.
		 */
		@Override public boolean isRecordedWithMR() { return mUserRecorded.mRecordedWithMR; }
		@Override protected String getName() { return mUserRecorded.mSong.mSongName; }
		@Override protected String getArtistName() { return mUserRecorded.mSong.mArtist.mArtistName; }
		@Override protected SNSong getSong() { return mUserRecorded.mSong; }

		/**
		 * Runs on the background thread of the preparation task in on0Create, inside the lock on
		 * the screen. It configures the media inputs before prepare is called.
		 */
		@Override protected void initMedia() throws Throwable
		{
			log("initMedia 1");
			if(mSave != null) log("initMedia 2");
			if(mSave != null && mSave.mCMMedia != null) log("initMedia 3");
			if(mSave != null && mSave.mCMMedia != null && mUserRecorded != null) log("initMedia 4");
			// Nothing is configured unless the screen link, its media and the recording are all
			// present. The log lines above trace which of these conditions held.
			if(mSave != null && mSave.mCMMedia != null && mUserRecorded != null)
			{
				log("isRecordedWithMR():" + isRecordedWithMR());
				// Recorded with MR: only input 0 is used, holding the recorded m4a at full volume
				// with the reverbs of the recording's FX type.
				if(isRecordedWithMR() == true)
				{
					// The field is re-read before each call as a guard against mCMMedia being
					// null.
					if(mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInputFile(0, Manager_MyRecord.getFile_Recorded_Audio_m4a(mUserRecorded.mRecordFileName));
					if(mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_VolumePercent(0, 100);
					if(mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_Reverbs(0, mUserRecorded.mFXType.getReverbs());
				}
				else
				{
					log("initMedia 5");
					// The accompaniment is set from the song, product type and key. Input 0 only
					// gets its volume here, while input 1 receives the voice file with the stored
					// timing offset, volume and reverbs.
					CMSoundTouch.setMR(mSave.mCMMedia, mUserRecorded.mSong, mUserRecorded.mSong_ProductType, mUserRecorded.mSong_Key);
					if(mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_VolumePercent(0, 100);
					if(mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInputFile(1, Manager_MyRecord.getFile_Recorded_Audio_m4a(mUserRecorded.mRecordFileName));
					if(mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_TimingOffsetInMilliSec(1, mUserRecorded.mMix_Voice_TimingOffsetInMilliSecond);
					if(mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_VolumePercent(1, mUserRecorded.mMix_Voice_VolumePercent);
					if(mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_Reverbs(1, mUserRecorded.mFXType.getReverbs());
				}
			}
		}

		/**
		 * Runs only through Mode.onSubmit, so the media exists at this point. The order is fixed:
		 * first the last-used mix preferences and the duration in whole seconds go to send_Save
		 * (185400 ms becomes 185), then the media is saved with the recording and its mName, and
		 * only then doSubmit starts the upload task.
		 */
		@Override public void onSubmit_Inner() throws IOException
		{
			Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(),
							   Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get(),
							   Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get(),
							   mSave.mCMMedia.getDuration_msec() / 1000L);

			log("mUserRecorded:" + mUserRecorded.mSong.mTags + " " + mUserRecorded.mSong.mTags.getInnerType());
			mSave.mCMMedia.saveWithUserRecorded(mUserRecorded, mUserRecorded.mName, null);
			mSave.doSubmit();
		}
	}

	/**
	 * Base for the recording-specific behaviour used by the screen. initMedia and onSubmit read
	 * mSave, so setSave has to run before either of them.
	 */
	public static abstract class Mode extends JMStructure
	{
		protected C4My_21Recorded_Audio_SendToMyChannel mSave = null;
		public void setSave(C4My_21Recorded_Audio_SendToMyChannel pSave) { mSave = pSave; }


		protected abstract String getName();
		protected abstract String getArtistName();
		protected abstract boolean isRecordedWithMR();
		protected abstract SNSong getSong();

		protected abstract void initMedia() throws Throwable;
		/**
		 * Submitting is skipped when the screen's media was never created or has been released by
		 * destroy, which sets it to null.
		 */
		protected void onSubmit() throws IOException { if(mSave.mCMMedia != null) onSubmit_Inner(); }
		protected abstract void onSubmit_Inner() throws IOException;
	}

	/**
	 * Set only by the one-argument constructor. on0Create, the profile page and the upload task
	 * all read it.
	 */
	public Mode_SendToMyChannel aMode;

	//--------------------------------------------------------------------------------------------------
	// 변수
	//--------------------------------------------------------------------------------------------------
	private MLSlide mSlide;
	private CMBox_BackgroundImage mBox_BackgroundImage;
	private MLLinearLayout mLL_PageIndicator;
	private CMBox_EditText mBox_EditPost;
	private CMMedia mCMMedia;
	private CMMedia_ProgressView mPB;
	private MLFrameLayout mFL_Main;
	/**
	 * Constant state of the last background drawable. The next one uses it as its placeholder, so
	 * switching pages keeps the previous blurred image instead of showing a transparent one first.
	 */
	private RobustDrawable_ConstantState mLastBitmapKey = null;

	//--------------------------------------------------------------------------------------------------
	// 생성자, 초기화
	//--------------------------------------------------------------------------------------------------
	public C4My_21Recorded_Audio_SendToMyChannel() { }
	/**
	 * Any fatal media error logs the media state, the exception type and both messages, shows the
	 * message as a long toast and closes the activity.
	 */
	@Override public void           onCMMedia_FatalException(CMMedia pMedia, String pMessage, CMMedia.CMMediaThrowable pThrowable) { JMLog.uex(pThrowable, "CPlayer_Audio_Save] MediaState: " + pMedia.getState() + "\nExceptionType: " + pThrowable.mType + "\n" + pMessage +  ", ThrowableMessage: " + pThrowable.getMessage()); Tool_App.toastL(pMessage); getMLActivity().finish(); }
	@Override public void           onCMMedia_StateChanged(CMMedia pMedia) { switch(pMedia.getState()) { default: break; } }

	public C4My_21Recorded_Audio_SendToMyChannel(SNUserRecorded pUserRecorded)
	{
		aMode = new Mode_SendToMyChannel(pUserRecorded);
	}

	//--------------------------------------------------------------------------------------------------
	// override
	//--------------------------------------------------------------------------------------------------
	@Override public SNSong getSong() { return aMode.mUserRecorded.mSong; }

	/**
	 * The first page is a fixed profile card and each later page shows one background image file.
	 * That is why getCount is mItems.size() + 1 and getItem subtracts one: with two images there
	 * are three pages, and page 2 shows mItems.get(1).
	 */
	private class MLSlide extends MLSlide__Parent
	{
		private ArrayList<File> mItems = new ArrayList<File>();
		public MLSlide(MLContent pContent)
		{
			super(pContent);
			setViewPager(new ViewPager(pContent.getMLActivity())
			{
				// Float.MIN_VALUE marks "no gesture started yet". It is the smallest positive
				// float, not a negative number.
				private float mStartX = Float.MIN_VALUE;
				private float mStartY = Float.MIN_VALUE;
				@Override public boolean onInterceptTouchEvent(MotionEvent me)
				{
					// Every intercepted event is also fed to onTouchEvent, so the horizontal
					// stretching applies even to events the pager only inspects. The normal
					// intercept decision is still returned.
					super.onTouchEvent(me);
					return super.onInterceptTouchEvent(me);
				}
				@Override public boolean onTouchEvent(MotionEvent me)
				{
					switch(me.getAction())
					{
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_MOVE:
							// Stretch the horizontal movement relative to where the touch started
							if(mStartX == Float.MIN_VALUE || mStartY == Float.MIN_VALUE)
							{
								mStartX = me.getX();
								mStartY = me.getY();
							}
							// Only x is shifted, by the distance from the gesture start times
							// XFactorForHorizontalScroll times 1.3. A 10 px drag is reported as 10
							// × factor × 1.3 px further, which makes the pager see a longer swipe.
							// Disallowing intercept keeps parent views from taking the gesture.
							me.offsetLocation((me.getX() - mStartX) * MLSlide_Song.XFactorForHorizontalScroll * 1.3f, 0);
							getViewPager().requestDisallowInterceptTouchEvent(true);
							break;

						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
							// On release or cancel, parents may intercept again and the sentinel
							// is restored so the next gesture records a fresh start point.
							getViewPager().requestDisallowInterceptTouchEvent(false);
							mStartX = Float.MIN_VALUE;
							mStartY = Float.MIN_VALUE;
							break;
					}
					return super.onTouchEvent(me);
				}
			}, false);
			getViewPager().setAdapter(new PagerAdapter()
			{
				@Override public boolean isViewFromObject(View view, Object obj) { return view == obj; }
				// POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
				// replacing the image list refreshes all pages, including shifted ones.
				@Override public int getItemPosition(Object object) { return POSITION_NONE; }
				@Override public int getCount() { return mItems.size() + 1; }
				@Override public Object instantiateItem(ViewGroup pager, int position)
				{
					MLFrameLayout lFL_Page = new MLFrameLayout(getMLContent());

					// The profile page uses a 1140x500 scalable space. It shows a blurred profile
					// picture under a filter image, a logo chosen by language, the circled profile
					// picture, and then the Singer and Title rows.
					if(position == 0)
					{
						MLImageView lIV_Main_NoBackground = new MLImageView(getMLContent());
						lIV_Main_NoBackground.setImageDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_Blur()));
						lFL_Page.addView(lIV_Main_NoBackground.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

						ImageView lIV_Filter = new ImageView(getMLActivity());
						lIV_Filter.setImageResource(R.drawable.my_channel_blur_filter);
						lIV_Filter.setScaleType(ImageView.ScaleType.FIT_XY);
						lFL_Page.addView(lIV_Filter, MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

						MLScalableLayout lSL_Profile = new MLScalableLayout(getMLContent(), 1140, 500);
						lFL_Page.addView(lSL_Profile.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL);

						// Korean gets the Korean logo, any of the three Chinese variants gets the
						// Chinese logo, and every other language gets the English one.
						if(Tool_App.getLanguage() == JMLanguage.Korean) lSL_Profile.addNewImageView(R.drawable.zz_common_logo_big_with_shadow_kr, 388, 0, 364, 184);
						else if(Tool_App.getLanguage() == JMLanguage.Chinese
							||  Tool_App.getLanguage() == JMLanguage.Chinese_Simplified
							||  Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan) lSL_Profile.addNewImageView(R.drawable.zz_common_logo_big_with_shadow_ch, 388, 0, 364, 184);
						else lSL_Profile.addNewImageView(R.drawable.zz_common_logo_big_with_shadow_en, 388, 0, 364, 184);

						MLImageView lIV_Profile = new MLImageView(getMLContent());
						lIV_Profile.setImageDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
						lSL_Profile.addView(lIV_Profile.getView(), 125, 155, 280, 280);

						// The singer row needs a logged-in user for the nickname. In each row the
						// label sits 7 units above the icon's y and the value 33 units below it.
						if(Manager_Login.isLogined() == true)
						{
							float lY = 230;
							lSL_Profile.addNewImageView(R.drawable.zz_common_icon_singer, 450, lY, 80, 86);
							MLTextView lTV_Label = lSL_Profile.addNewTextView("Singer", 31, 540, lY - 7, 520, 50); lTV_Label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); lTV_Label.setTextColor(Clrs.Text_White.getARGB()); lTV_Label.getView().setShadowLayer(7, 2, 2, Color.BLACK);
							MLTextView lTV_Name  = lSL_Profile.addNewTextView(Manager_Login.getUser().mNickName, 41, 540, lY + 33, 520, 55); lTV_Name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); lTV_Name.setTextColor(Clrs.Text_White.getARGB()); lTV_Name.getView().setShadowLayer(7, 2, 2, Color.BLACK);
						}

						if(aMode.getSong() != null && aMode.getSong().mSongName != null)
						{
							float lY = 345;
							lSL_Profile.addNewImageView(R.drawable.zz_common_icon_title, 450, lY, 80, 86);
							MLTextView lTV_Label = lSL_Profile.addNewTextView("Title", 31, 540, lY - 7, 520, 50); lTV_Label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); lTV_Label.setTextColor(Clrs.Text_White.getARGB()); lTV_Label.getView().setShadowLayer(7, 2, 2, Color.BLACK);
							MLTextView lTV_Name  = lSL_Profile.addNewTextView(aMode.getSong().mSongName, 41, 540, lY + 33, 520, 55); lTV_Name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); lTV_Name.setTextColor(Clrs.Text_White.getARGB()); lTV_Name.getView().setShadowLayer(7, 2, 2, Color.BLACK);
						}
					}
					else
					{
						MLImageView lIV = new MLImageView(getMLContent());
						lIV.setDefaultResID(R.drawable.aa_image_horizontal);
						lFL_Page.addView(lIV.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

						// 파일로부터 이미지 로드
						lIV.setBitmap_FromImageFile(getItem(position));
					}
					// The page's view is both added to the pager and returned as its key, which
					// matches the identity test in isViewFromObject and the removal in
					// destroyItem.
					pager.addView(lFL_Page.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

					return lFL_Page.getView();
				}
				@Override public void destroyItem(ViewGroup pager, int position, Object view) { pager.removeView((View)view); }
			});
			notifyDataSetChanged();
			updatePageIndex();
		}
		/**
		 * Position 0 is the profile page, so this may only be called with positions of 1 or more;
		 * position 0 would ask the list for index -1.
		 */
		public File getItem(int pPosition) { return mItems.get(pPosition - 1); }
	}

	/**
	 * Set by destroy while holding the lock on the screen. The preparation task checks it under
	 * the same lock, so initMedia and prepare never run once the media has been released.
	 */
	private boolean mIsDestroyed = false;


	@Override public void on0Create()
	{
		super.on0Create();
		log("on0Create ");

		// Without YouTube upload ability the screen goes back before anything is built. The
		// indicator stays null, which makes updatePageIndex return early, and destroy finds no
		// media to release.
		if(Manager_Login.checkUploadableToYouTube() == false) { back(); return; }
		log("aMode mSong_Key: " + aMode.mUserRecorded.mSong_Key);

		aMode.setSave(this);
		// The last argument is true exactly when the recording was made without MR, which is the
		// case in which initMedia adds the accompaniment.
		mCMMedia = CMMedia.createMedia(this, false, E_RecordMode.Audio, aMode.isRecordedWithMR() == false);

		mContainer = new CMOptionBoxContainer(getMLContent(), LSA.My.Upload.get())
		{
			@Override public void openBoxes(CMBox__Parent pBox) { super.openBoxes(pBox); }
			// Playback is paused before the mode saves and submits. Any failure is logged and
			// shown as a generic error toast, and the screen stays open.
			@Override public void onSubmit()
			{
				try
				{
					if(mCMMedia.isPlaying()) mCMMedia.pause();
					aMode.onSubmit();
				}
				catch(Throwable e) { JMLog.uex(e); Tool_App.toast(LSA.Error.FailedByUnknownReason.get()); }
			}
		};
		getRoot().addView(mContainer.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		mFL_Main = new MLFrameLayout(getMLContent());
		mContainer.getMain().addView(mFL_Main.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatchExpand, 0, 0, 0, 0);

		View lV_Dim = new View(getMLActivity()); lV_Dim.setBackgroundColor(Color.argb(24, 97, 97, 97));
		mFL_Main.addView(lV_Dim, MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

		// Layout in a 640x412 space: the 360-unit slide sits at y=1 between two 1-unit translucent
		// lines at y=0 and y=361, and the indicator row sits at y=384.
		MLScalableLayout lSL_SlideWrapper = new MLScalableLayout(getMLContent(), 640, 412);
		mFL_Main.addView(lSL_SlideWrapper.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL);

		// The slide's constructor calls updatePageIndex before the indicator exists. The null
		// check there keeps that call from reaching mSlide, which is still unassigned at that
		// moment.
		mSlide = new MLSlide(getMLContent());
		mSlide.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override public void onPageScrolled(int pPosition, float pPositionOffset, int pPositionOffsetPixels) { }
			@Override public void onPageScrollStateChanged(int pState) { }
			@Override public void onPageSelected(int pPosition) { updatePageIndex(); }
		});
		lSL_SlideWrapper.addView(mSlide.getView(), 0, 1, 640, 360);
		lSL_SlideWrapper.addNewImageView(new ColorDrawable(Color.argb(100, 255, 255, 255)), 0, 0, 640, 1);
		lSL_SlideWrapper.addNewImageView(new ColorDrawable(Color.argb(100, 255, 255, 255)), 0, 361, 640, 1);

		mLL_PageIndicator = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
		mLL_PageIndicator.getView().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		lSL_SlideWrapper.addView(mLL_PageIndicator.getView(), 0, 384, 640, 40);

		{
			LinearLayout lLL_Main = new LinearLayout(getMLActivity()); lLL_Main.setOrientation(LinearLayout.VERTICAL);

			LinearLayout lLL_Line = new LinearLayout(getMLActivity());
			lLL_Line.setBackgroundColor(Color.WHITE);

			MLTextView lTV_SongName = new MLTextView(getMLContent());
			lTV_SongName.setText(aMode.getSong().mSongName); lTV_SongName.setTextSize(20); lTV_SongName.setTextColor(Color.rgb(93, 91, 93));
			lTV_SongName.setSingleLine(); lTV_SongName.setEllipsize(TextUtils.TruncateAt.END);
			lTV_SongName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_SongName.getView().setPadding(Tool_App.dp(15), Tool_App.dp(15), Tool_App.dp(15), Tool_App.dp(15));
			lLL_Line.addView(lTV_SongName.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));

			// The range setting view is added only outside China. The upload task makes the same
			// country check to choose the external posting type.
			if(Tool_App.getCountry() != JMCountry.China)
			{
				VS_SettingRange lVS = new VS_SettingRange(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Line.addView(lVS.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
			}

			MLScalableLayout lSL_Top = new MLScalableLayout(getMLContent(), 640, 16);
			lSL_Top.addNewImageView(R.drawable.zl_list_bg_dropdown_pointer, 25, 0, 28, 16);

			lLL_Main.addView(lLL_Line);
			lLL_Main.addView(lSL_Top.getView());

			mFL_Main.addView(lLL_Main, MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.TOP);
		}

		MLScalableLayout lSL_Bot = new MLScalableLayout(getMLContent(), 640, 250);
		mFL_Main.addView(lSL_Bot.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.BOTTOM);

		lSL_Bot.addNewImageView(R.drawable.my_favorite_folder_listitem_grade, 0, 135, 640, 15);
		// The progress bar comes from mCMMedia, so it follows this media's playback. It spans y=10
		// to 250, with grade strips drawn at y=135 and y=235.
		mPB = mCMMedia.createProgressBar(CMMedia_ProgressView.CMMedia_ProgressView_Style.W640_NoMargin); lSL_Bot.addView(mPB.getView(), 0, 10, 640, 240);
		lSL_Bot.addNewImageView(R.drawable.my_favorite_folder_listitem_grade, 0, 235, 640, 15);

		//--------------------------------------------------------------------------------------------------
		// Option
		//--------------------------------------------------------------------------------------------------
		// Edit Post
		{
			mBox_EditPost = new CMBox_EditText(mContainer);
			mContainer.addBox(mBox_EditPost);
		}

		// Background Image
		{
			// When images change, the slide's list is replaced by getBackgroundImages and the
			// pages are rebuilt. If the current page no longer exists it jumps back to the profile
			// page: sitting on page 3 of 4 and removing two images leaves a count of 2, so index 3
			// is out of range and the pager goes to 0.
			mBox_BackgroundImage = new CMBox_BackgroundImage(mContainer)
			{
				@Override public void onChangedBackgroundImage()
				{
					super.onChangedBackgroundImage();

					log("onChangedBackgroundImage " + mBox_BackgroundImage.getBackgroundImages().size());

					mSlide.mItems = mBox_BackgroundImage.getBackgroundImages();
					mSlide.notifyDataSetChanged();
					if(mSlide.getViewPager().getCurrentItem() >= mSlide.getViewPager().getAdapter().getCount())
					{
						mSlide.getViewPager().setCurrentItem(0, true);
					}
					updatePageIndex();
				}

				@Override public void onSubmit()
				{
					super.onSubmit();
					// Submitting the box runs the same refresh, so the slide matches the confirmed
					// image selection.
					onChangedBackgroundImage();
				}
			};
			mContainer.addBox(mBox_BackgroundImage);
		}

		updatePageIndex();
		mContainer.flushBox(CMOptionBoxContainer.BoxType.SendToCh);











		// 1. 미디어 생성
		new AsyncTask_IndeterminateDialog(getMLContent())
		{
			// The task waits two seconds before preparing. Under the lock it either cancels, if
			// destroy already ran, or sets the inputs and then prepares the media, in that order.
			@Override public void task2_InBackground() throws Throwable
			{
				Thread.sleep(2 * 1000);

				synchronized(C4My_21Recorded_Audio_SendToMyChannel.this)
				{
					if(mIsDestroyed == true) cancelAsyncTask();
					else
					{
						aMode.initMedia();
						mCMMedia.prepare();
					}
				}
			}
			// A cancelled task closes the screen. A failure shows a generic error, logs it and
			// also closes the screen. Success leaves the screen ready.
			@Override public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
			{
				super.task9_InPostExecute(pE, pIsCancelled);

				if(pIsCancelled == true) getMLActivity().finish();
				else if(pE != null) { Tool_App.toast(LSA.Error.FailedByUnknownReason.get()); JMLog.uex(pE); getMLActivity().finish(); }
			}
		}.setCancelable(true).setCanceledOnTouchOutside(false).executeAsyncTask();












	}

	/**
	 * Dots are rebuilt only when their count differs from the page count, and only the current
	 * page's dot is enabled. The background then follows the page: page 0 uses the cached original
	 * of the user's S3 image, other pages use their image file, and a file is applied only if it
	 * exists.
	 */
	private void updatePageIndex()
	{
		if(mLL_PageIndicator == null) return;

		if(mLL_PageIndicator.getView().getChildCount() != mSlide.getViewPager().getAdapter().getCount())
		{
			mLL_PageIndicator.removeAllViews();
			for(int i = 0; i < mSlide.getViewPager().getAdapter().getCount(); i++)
			{
				ImageView lIV_Indicator = new ImageView(getMLActivity());
				lIV_Indicator.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_viewpager_icon2_n,
																			 R.drawable.zz_viewpager_icon2_p,
																			 R.drawable.zz_viewpager_icon2_p));
				mLL_PageIndicator.addView(lIV_Indicator, 9, 9, 2, 0, 2, 0);
			}
		}
		// Exactly one child is enabled: the one whose index equals the pager's current item.
		for(int i = 0; i < mLL_PageIndicator.getView().getChildCount(); i++) mLL_PageIndicator.getView().getChildAt(i).setEnabled(mSlide.getViewPager().getCurrentItem() == i);

		File lFile;
		if(mSlide.getViewPager().getCurrentItem() == 0)
		{
			lFile = new RD_S3_Direct(Manager_Login.getUser()).getRDCS().getCacheFile_Original();
		}
		else lFile = mSlide.getItem(mSlide.getViewPager().getCurrentItem());
		if(lFile != null && lFile.exists()) updateImageFile(lFile);
	}

	/**
	 * The blurred result cached for this file is deleted and the memory cache entry removed, so
	 * the blur is recomputed from the current file. The first background gets a transparent
	 * placeholder; later ones reuse the previous drawable's state.
	 */
	public void updateImageFile(File pF)
	{
		new RD_LocalImage(pF.getPath()).getRDCS().getCacheFile_Result().delete();
		RobustDrawable rd = new RD_LocalImage(pF.getPath()).addOption(new RDOption_Blur());

		if(mLastBitmapKey == null) rd.setDefaultBitmapResource(R.drawable.aa_transparent);
		else rd.setDefaultConstantState(mLastBitmapKey);
		RobustDrawable.removeMemCache(rd.getRDCS());
		mFL_Main.setBackgroundDrawable(rd);

		mLastBitmapKey = rd.getConstantState();
	}

	//--------------------------------------------------------------------------------------------------
	// onSubmit
	//--------------------------------------------------------------------------------------------------
	private void doSubmit()
	{
		// The AsyncTask is created fresh on each call because an AsyncTask can be executed only
		// once.
		Task_Submit task = new Task_Submit();
		task.execute();
	}

	//--------------------------------------------------------------------------------------------------
	// onFinish
	//--------------------------------------------------------------------------------------------------
	private void destroy()
	{
		log("destroy " + mCMMedia);
		// This lock is the one the preparation task holds. Setting the flag and releasing the
		// media together means the task either finishes initialising first or sees the flag and
		// cancels.
		synchronized(this)
		{
			mIsDestroyed = true;
			if(mCMMedia != null)
			{
				mCMMedia.destroy();
				mCMMedia = null;
			}
		}
	}

	//--------------------------------------------------------------------------------------------------
	// Event Listener
	//--------------------------------------------------------------------------------------------------
	@Override public void on7Pause()
	{
		super.on7Pause();

		// Playback is paused when the screen pauses. The null check covers media already released
		// or never created.
		if(mCMMedia != null && mCMMedia.isPlaying() == true) mCMMedia.pause();
	}

	@Override public void on9Destroy()
	{
		super.on9Destroy();

		// The finish animation is set before the media is released.
		getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.fade_out);

		destroy();
	}

	//--------------------------------------------------------------------------------------------------
	// AsyncTask
	//--------------------------------------------------------------------------------------------------
	private class Task_Submit extends AsyncTask<Void, Integer, JMM_UserRecorded_UploadToMyCh>
	{
		/**
		 * Runs on the UI thread, so the progress dialog exists before doInBackground reads it.
		 */
		@Override protected void onPreExecute()
		{
			super.onPreExecute();

			// ProgressBar
			mDP = new Dialog_Progress(C4My_21Recorded_Audio_SendToMyChannel.this.getMLContent(), true);

			mDP.show().getDialog().setCanceledOnTouchOutside(false);
		}
		@Override protected JMM_UserRecorded_UploadToMyCh doInBackground(Void... urls)
		{
			// If the dialog was already cancelled, null is returned without calling cancel(), so
			// onPostExecute shows the generic failure toast rather than the cancel toast.
			if(mDP.isCanceled())
			{
				return null;
			}
			else
			{
				HttpURLConnection conn = null;
				FileInputStream fis = null;
				try
				{
					// Index 0 is always the recorded m4a, followed by resized images in box order.
					// An image that fails to convert is logged and skipped, so the list can be
					// shorter than the box's image list plus one.
					JMVector<File> lFiles = new JMVector<File>();
					lFiles.add(Manager_MyRecord.getFile_Recorded_Audio_m4a(aMode.mUserRecorded.mRecordFileName));
					for(int i = 0; i < mBox_BackgroundImage.getBackgroundImages().size(); i++)
					{
						Bitmap lBitmap = null, lScaled = null;
						FileOutputStream fos = null;

						try
						{
							File lFile = Manager_File.getFile_Cache(Manager_File.CacheFileType.Temp, "Resized_BI" + i + ".jpg");

							// Each image is decoded within 1062x1062, rotated by its EXIF data,
							// centre-cropped to 1062x690 and written as a quality-100 JPEG to the
							// temp cache file Resized_BI<i>.jpg.
							lBitmap = Manager_Bitmap.createBitmap(mBox_BackgroundImage.getBackgroundImages().get(i), 1062, 1062);
							Bitmap lRotated = Manager_Bitmap.rotateByEXIF(lBitmap, mBox_BackgroundImage.getBackgroundImages().get(i).getPath());
							int lW = 1062, lH = 690;
							lScaled = Manager_Bitmap.scaleCenterCrop(lRotated, lW, lH);

							fos = new FileOutputStream(lFile);
							lScaled.compress(Bitmap.CompressFormat.JPEG, 100, fos);

							lFiles.add(lFile);
						}
						catch(Throwable e) { JMLog.ex(e); }
						finally
						{
							if(fos != null) try { fos.close(); } catch (Throwable e) { }
							if(lBitmap != null) try { if(lBitmap.isRecycled() == false) lBitmap.recycle(); } catch (Throwable e) { }
							if(lScaled != null) try { if(lScaled.isRecycled() == false) lScaled.recycle(); } catch (Throwable e) { }
						}
					}
					String[] lTargetS3Key = new String[lFiles.size()];

					// 1. S3에 업로드
					long[] lFileTotalSize = new long[lFiles.size() + 1];
					lFileTotalSize[0] = 0;
					for(int i = 0; i < lFiles.size(); i++) lFileTotalSize[i + 1] = lFileTotalSize[i] + lFiles.get(i).length();
					mDP.setMaxProgress((int)(lFileTotalSize[lFiles.size()] / 1024));
					mDP.setSizePostFix("KB");

					// 2, 유저포스팅 UUID 얻기
					log("UserPosting UUID 얻기");
					// A posting UUID and a new recording UUID are generated before any upload,
					// because the S3 keys and both server messages need them.
					long lPostingUUID = Tool_App.getNewUUID();
					publishProgress(1);

					// 3. 유저레코딩 UUID 얻기
					log("UserPosting UUID 얻기");
					aMode.mUserRecorded.mUserRecordedUUID = Tool_App.getNewUUID();
					publishProgress(2);

					// 4. S3에 업로드
					if(mDP == null || mDP.isCanceled()) throw new CancellationException("사용자의 취소");
					// Key 0 is the recording's original audio key. Image keys use the posting UUID
					// with indexes counted from 0, since file i maps to image i - 1.
					lTargetS3Key[0] = aMode.mUserRecorded.getS3Key_Audio_Original();
					for(int i = 1; i < lTargetS3Key.length; i++) lTargetS3Key[i] = Tool_Common.getS3Key_Posting_User_Audio_Image(lPostingUUID, i - 1);

					log("m4a 올리기");
					log("key:" + aMode.mUserRecorded.getS3Key_Audio_Original());
					log("file:" + Manager_MyRecord.getFile_Recorded_Audio_m4a(aMode.mUserRecorded.mRecordFileName));

					for(int i = 0; i < lFiles.size(); i++)
					{
						log(i + " File:" + lFiles.get(i) + " lTargetS3Key[]:" + lTargetS3Key[i]);
						// Each file gets the progress range from 2 + 98 × before/total to 2 + 98 ×
						// after/total. With the sizes above the ranges are 2–60, 60–80 and 80–100.
						// The cancellation check after each file stops the remaining uploads.
						Tool_App.uploadFileToS3(lTargetS3Key[i], lFiles.get(i), mDP, (int)(98 * lFileTotalSize[i] / lFileTotalSize[lFileTotalSize.length - 1]) + 2, (int)(98 * lFileTotalSize[i + 1] / lFileTotalSize[lFileTotalSize.length - 1]) + 2);
						if(mDP == null || mDP.isCanceled()) { throw new CancellationException("사용자의 취소"); }
					}

					// 5. Server 에 알림
					log("3. UserRecorded File 업로드되었다는것을 서버에게 알림");
					// First the server is told the recording was uploaded, with the current
					// geolocation and device model attached. It succeeds only when sendJMM returns
					// true and the result code is 0; otherwise the thrown exception ends in a null
					// result.
					JMM_UserRecorded_Uploaded lUploaded = new JMM_UserRecorded_Uploaded();
					lUploaded.Call_UserRecorded = aMode.mUserRecorded;
					lUploaded.Call_UserRecorded.mGeoLocation = Manager_GeoLocation.getData();
					lUploaded.Call_DeviceModelName = Build.MODEL;

					boolean lSuccess_UserRecorded_TransmitUploaded = Tool_App.sendJMM(lUploaded) && lUploaded.Reply_ZZ_ResultCode == 0;
					if(lSuccess_UserRecorded_TransmitUploaded == false) throw new IllegalStateException("JMM_UserRecorded_Uploaded 실패 " + lUploaded.Call_UserRecorded.mUserRecordedUUID);

					publishProgress(99);

					// 6. UserPosting 서버 전송
					if(mDP == null || mDP.isCanceled()) throw new CancellationException("사용자의 취소");
					log("UserPosting 업로드");
					JMM_UserRecorded_UploadToMyCh lUpload = new JMM_UserRecorded_UploadToMyCh();

					lUpload.Call_UserPostingUUID = lPostingUUID;
					lUpload.Call_UserRecordedUUID = aMode.mUserRecorded.mUserRecordedUUID;
					// China posts with the Iqiyi external type and every other country with
					// Youtube.
					if(Tool_App.getCountry() == JMCountry.China) lUpload.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Iqiyi;
					else lUpload.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Youtube;
					lUpload.Call_Title = "";
					lUpload.Call_Posting = mBox_EditPost.mSavedContent;
					// The image count excludes the audio file, and the thumbnail index is 0 when
					// at least one image was uploaded, otherwise -1.
					lUpload.Call_BackgroundImage_Count = lFiles.size() - 1;
					{
						if(lUpload.Call_BackgroundImage_Count >= 1) // 이미지 파일이 하나라도 있으면, 썸네일 설정.
						{
							lUpload.Call_BackgroundImage_ThumbnailIndex = 0;
						}
						else
						{
							lUpload.Call_BackgroundImage_ThumbnailIndex = -1;
						}
					}
					if(lUpload.Call_BackgroundImage_ThumbnailIndex >= lUpload.Call_BackgroundImage_Count) lUpload.Call_BackgroundImage_ThumbnailIndex = lUpload.Call_BackgroundImage_Count - 1;
					lUpload.Call_PrivacySetting = Manager_Pref.CSendToMyChannel_PrivacySetting.get();
					boolean lSuccess_UserPosting_TransmitUploaded = Tool_App.sendJMM(lUpload) && lUpload.Reply_ZZ_ResultCode == 0;
					if(lSuccess_UserPosting_TransmitUploaded == false) throw new IllegalStateException("JMM_UserRecorded_UploadToMyCh 실패 UserPostingUUID:" + lUpload.Call_UserPostingUUID + ", UserRecordedUUID:" + lUpload.Call_UserRecordedUUID);

					// Contents are refreshed and the analytics event is sent only after both
					// server messages have succeeded.
					Tool_App.doRefreshContents(Tool_App.RefreshContents_My_UserPosting_Upload);
					Manager_Analytics.sendEvent("Town", "Upload_posting", "", 1L);

					publishProgress(100);
					return lUpload;
				}
				catch(CancellationException e) { cancel(false); return null; }
				catch(Throwable e) { JMLog.uex(e); return null; }
				finally
				{
					if(fis != null) try { fis.close(); } catch (Throwable e) { }
					if(conn != null) try { conn.disconnect(); } catch (Throwable e) { }
				}
			}
		}
		/**
		 * Values from publishProgress go straight to the dialog as long as it has not been cleared
		 * yet.
		 */
		@Override protected void onProgressUpdate(Integer... progress) { if(mDP != null) mDP.setProgress(progress[0]); }
		/**
		 * cancel(false), called when the user cancels, routes the result here instead of
		 * onPostExecute. Forwarding it lets the same code show the cancel toast.
		 */
		@Override protected void onCancelled(JMM_UserRecorded_UploadToMyCh result) { onPostExecute(result); }
		/**
		 * The dialog is dismissed unless the user already cancelled it, and it is always cleared.
		 * After that exactly one outcome applies: cancelled, failed (null result) or uploaded.
		 */
		@Override protected void onPostExecute(JMM_UserRecorded_UploadToMyCh result)
		{
			if(mDP != null)
			{
				if(mDP.isCanceled() == false) mDP.dismiss();
				mDP = null;
			}

			if(isCancelled() == true) Tool_App.toastL(LSA.Basic.Cancel.get());
			else if(result == null) Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
			else
			{
				Tool_App.toastL(Html.fromHtml(LSA.My.SuccessfullyUploadedToChannel.get()));
				Intent lData = new Intent();
				// The returned recording carries the UUID and geolocation filled in during the
				// upload, and RESULT_OK tells the caller the post succeeded.
				lData.putExtra("UserRecorded", aMode.mUserRecorded);
				getMLActivity().setResult(Activity.RESULT_OK, lData);
				getMLActivity().finish();
			}
		}
		/**
		 * Assigned on the UI thread in onPreExecute, read by the background steps and cleared in
		 * onPostExecute. The null checks in doInBackground cover the time after it has been
		 * cleared.
		 */
		private Dialog_Progress mDP;
	}

}
