/*
 * Shows one posting as a row of stacked scalable layouts in a town feed or channel list: an
 * optional banner, a header, the media area, title and singer profiles, a comment block, badges, a
 * duet strip and a bottom bar of counts and buttons. createView builds every child view once per
 * row view. setData rebinds them to a CMListItemData_UserPosting_Feed each time the list reuses
 * the row, so each visibility, text and listener that depends on the posting is set there. Audio
 * previews share one static MediaPlayer and one static last-loaded posting across all rows. A row
 * loads its audio URL on a background task, prepares the player asynchronously and flags itself
 * playing in the list data; notifyDataSetChanged then makes each row redraw its play, pause and
 * seek bar from the mIsPlaying and mIsPaused flags. MenuClickListener, ReportRowClickListener and
 * PostingReport chain the post menu: owner options, or a report row that leads after login to a
 * five-reason report form.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.C3Town_11UserPosting;
import com.sm1.EverySing.C3Town_12UserChannel;
import com.sm1.EverySing.C3Town_DuetList;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_CDN;
import com.sm1.EverySing.lib.manager.Manager_FeedState;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.manager.Manager_Login.OnLoginedListener;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_Progress_Indeterminate;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.dialog.specific.DialogS_BadgeInfo;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CPlayer_SingOption;
import com.sm1.EverySing.ui.dialog.specific.DialogS_DuetMode_Select;
import com.sm1.EverySing.ui.dialog.specific.DialogS_UserPostingLike_List;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_AppServerTomcat;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront_Http;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLSeekBar;
import com.sm1.EverySing.ui.view.MLSeekBar.MLSeekBar_Style;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.MLWebView_ForHybridApp;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.specific.VS_EverySingStarFeedHeader;
import com.sm1.EverySing.ui.view.specific.VS_Visitor;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_SingUserType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_BadgeType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_ExternalType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Like;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Modify;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Image_Get;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNFantasticDuoImage;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.IOException;
import com.sm1.EverySing.ui.dialog.Dialog_MultipleItemView;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CMListItem_PostingOption;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Report;

/**
 * Registers itself in createView as a content state listener, so the hosting content's resume and
 * pause reach on3Resume and on7Pause, which reset playing flags and load or blank the web view.
 * The generic parameters tie getData() to CMListItemData_UserPosting_Feed and getView() to the
 * root LinearLayout.
 */
public class CMListItem_UserPosting_Feed extends CMListItemViewParent<CMListItem_UserPosting_Feed.CMListItemData_UserPosting_Feed, LinearLayout> implements MLContent.OnMLContentStateListener {
	static void log(String pLog) {
		JMLog.d("CMListItem_UserPosting_Feed] " + pLog);
	}
	
	@Override
	public Class<CMListItemData_UserPosting_Feed> getDataClass() {
		return CMListItemData_UserPosting_Feed.class;
	}
	
	/**
	 * Defaults to the feed layout with no duo image. aIsFeed is read throughout createView and
	 * setData, so it must be chosen before the view is created.
	 */
	public CMListItem_UserPosting_Feed() {
		this(true, null);
	}
	
	/**
	 * pIsFeed false gives the channel-style row: no feed header, no in-row audio, no option
	 * button, and the duo banner may show on the first item. pIsDuoImage is only stored in
	 * aIsDuoImage, which setData logs; the banner click consults mIsDuoImage instead.
	 */
	public CMListItem_UserPosting_Feed(boolean pIsFeed, SNFantasticDuoImage pIsDuoImage) {
		aIsFeed = pIsFeed;
		aIsDuoImage = pIsDuoImage;
	}
	
	public boolean aIsTown = false;
	public boolean aIsFeed = true;
	public SNFantasticDuoImage aIsDuoImage;
	/**
	 * Cache of the duo image reply fetched on the first banner click; later clicks on this row
	 * reuse its mUser without a new request, but another row instance fetches again.
	 */
	public SNFantasticDuoImage mIsDuoImage;
	/**
	 * Six badge slots laid out in createView; setData fills them from index 0 from the posting's
	 * badge list and clears the rest.
	 */
	private MLImageView[] mIV_Badge = new MLImageView[6];
	private MLScalableLayout mSL_YouTube, mSL_Top, mSL_Badge, mSL_Duet, mSL_Bot, mSL_Option, mSL_Third, mSL_Fantastic;
	private MLImageView mIV_LeftProfile, mIV_RightProfile, mIV_Ing, mIV_Plus, mIV_Duet, mIV_DuetCnt, mIV_Third, mIV_HeartBackground, mIV_Heart, mIV_FantasticBanner;
	private MLImageView mIV_LeftVIP_Badge, mIV_RightVIP_Badge, mIV_PlayBtn, mIV_PauseBtn, mIV_Thumbnail; 
	MLImageView mIV_PrivacySetting;
	private MLTextView mTV_LeftName, mTV_RightName, mTV_SongName, mTV_Artist, mTV_Third, mTV_Like;
	private TextView mTV_DuetCommentLeft, mTV_DuetCommentRight;
	private MLTextView mTV_LikeCount, mTV_CommentCount, mTV_DuetCnt, mTV_Date;
	private VS_Visitor mVS_LeftUser_Visitor, mVS_RightUser_Visitor;
	private MLWebView_ForHybridApp mWV_YouTube;
	private LinearLayout mLL_Comment;
	private TextView mTV_More;
	private MLImageView mIV_OptionLine;
	private View mLineView;
	/**
	 * getPossibleDrawWidth sets both in createView; mPossibleDrawWidth is the width getTestLineCnt
	 * measures comment text against during setData.
	 */
	private int mDeviceWidth, mPossibleDrawWidth;
	/**
	 * Holds the current audio URL task so the progress dialog's cancel listener can cancel it.
	 */
	private AsyncTask_Void mAsyncTask_getAudio;
	/**
	 * One player shared by every row through the static field. Whichever row called
	 * initMediaPlayer while it was null owns its listeners; stopMeida, destroyMedia and the
	 * completion listener release it and set it to null, after which the next play tap creates a
	 * new one.
	 */
	private static MediaPlayer mMediaPlayer;
	private CMListItem_UserPosting_Feed_SeekBar mCMListItem_UserPosting_Feed_SeekBar;
	/**
	 * Duration read on each progress update; the seek bar callback converts a 0..100 progress into
	 * a position with it, and it stays 0 until the first update runs.
	 */
	private int mMediaFileLengthInMilliseconds; 
	/**
	 * Written by the background step in task2 and read on the main thread in task9, after that
	 * step has finished.
	 */
	private String mAudioUrl;
	/**
	 * Bound to the looper of the thread that constructs the row; it schedules the once-a-second
	 * progress updates.
	 */
	private final Handler handler = new Handler();
	private TextView mTV_SingleComment;
	private VS_EverySingStarFeedHeader mFeedHeader;
	/**
	 * Set by the progress dialog's cancel listener and by task9 from the task's own cancel flag;
	 * task1 clears it at the start of each load.
	 */
	private boolean	mIsCancelled			= false;
	/**
	 * True while the bound posting is a completed duet; setData uses it to choose between the two
	 * duet comment lines and the single posting text.
	 */
	private boolean mIsDuetComplete = false;
	/**
	 * True for star, duet and part postings; setData skips the in-row play, pause and seek bar
	 * handling for them.
	 */
	private boolean mIsYoutubePlay = false;
	
	/**
	 * Recomputed on each setData from the song tags and passed to the sing option dialog from the
	 * title and artist clicks.
	 */
	boolean isKidsSong = false;
	
	/**
	 * Resolves the bound posting's audio URL off the main thread, then feeds it to the shared
	 * player. A player must already exist from initMediaPlayer, since task9 calls setDataSource on
	 * mMediaPlayer directly. The progress dialog is cancelable, and cancelling it both sets
	 * mIsCancelled and cancels the task.
	 */
	private void playMedia()
		{
		mAsyncTask_getAudio		= new AsyncTask_Void()
								{
				private Dialog_Progress_Indeterminate mDP	= null;
				private Throwable		mE					= null;
				@Override
				public void task1_InPreExecute()
					{
					super.task1_InPreExecute();
					mIsCancelled = false;
					mDP = new Dialog_Progress_Indeterminate(getMLContent());
					mDP.getDialog().setCancelable(true);
					mDP.setOnCancelListener(new OnDialogResultListener<Dialog__Parent_Blank>()
							{
							@Override
							public void onDialogResult(Dialog__Parent_Blank pDialog)
								{
								log("devlog onDialogResult Cancel");
								
								mIsCancelled = true;
								cancelAsyncTask();
								}
							});
					mDP.show();
					}
				@Override
				public void task2_InBackground() throws Throwable
					{
					// Recorded before the URL is resolved, so isSameMediaPlay treats this posting
					// as loaded; a cancelled or failed load clears it again.
					mLastUserPosting.mUserPostingUUID = getData().mUserPosting.mUserPostingUUID; 
								
					// Builds the storage key from the posting UUID; both branches below turn this
					// key into a URL.
					String res = Tool_Common.getS3Key_Posting_User_Audio(getData().mUserPosting.mUserPostingUUID);
					log("devlog playMedia get res=" + res);
					// On China devices the key goes to an app server download endpoint as a query
					// parameter; elsewhere Manager_CDN turns it into a signed CloudFront URL.
					if(Tool_App.getCountry() == JMCountry.China)
						{
						mAudioUrl = "http://appserver-cn.app.example:8000/download_s3.sm?s3key=" + res;
						log("devlog playMedia China mAudioUrl=" + mAudioUrl);
						}
					else
						{
						mAudioUrl = Manager_CDN.createSignedURLForCloudFront(res);
						
						log("devlog playMedia other mAudioUrl=" + mAudioUrl);
						}
					}
				@Override
				public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
					{
					super.task9_InPostExecute(pE, pIsCancelled);
					
					mE = pE;
					
					if(!mIsCancelled)
						{
						mIsCancelled = pIsCancelled;
						}
					
					// The dialog is dismissed before either returning or preparing, and dismiss
					// toasts the cancel or logs the error.
					dismiss();
					
					if(mIsCancelled || mE != null)
						{
						// Replacing the shared record makes isSameMediaPlay false for this
						// posting, so the next tap reloads instead of resuming a player that has
						// no source.
						mLastUserPosting = new SNUserPosting();
						return;
						}
		
					try
						{
						log("devlog mAudioUrl=" + mAudioUrl);
						
						// prepareAsync() buffers the stream in the background. Nothing here calls
						// start(); starting is left to the OnPreparedListener installed in
						// initMediaPlayer.
						mMediaPlayer.setDataSource(mAudioUrl);
						mMediaPlayer.prepareAsync(); // might take long! (for buffering, etc) 
						
						// Every feed row's flags in this container are cleared first and only this
						// row's mIsPlaying is set, so after the redraw just this row shows its
						// pause button and seek bar.
						if(!mIsCancelled)
							{
							for(int i = 0 ; i < getContainer().getItemCount() ; i++)
								{
								Object data = getContainer().getItem(i);
								if(data instanceof CMListItemData_UserPosting_Feed)
									{
									((CMListItemData_UserPosting_Feed)data).mIsPlaying = false;
									((CMListItemData_UserPosting_Feed)data).mIsPaused = false;	
									}
								}	
							
							log("devlog setPauseFlag before 4");
							getData().mIsPlaying = true;
							
							getContainer().notifyDataSetChanged();
							}
						}
					catch (IllegalArgumentException e)
						{
						// setDataSource and prepareAsync can throw these; each catch resets the
						// shared record and toasts an error through onMediaLoadFailed.
						e.printStackTrace();
						onMediaLoadFailed();
						}
					catch (SecurityException e)
						{
						e.printStackTrace();
						onMediaLoadFailed();
						}
					catch (IllegalStateException e)
						{
						e.printStackTrace();
						onMediaLoadFailed();
						}
					catch (IOException e)
						{
						e.printStackTrace();
						onMediaLoadFailed();
						}
					catch (Exception e)
						{
						log("devlog err=" + e.getMessage());
						onMediaLoadFailed();
						}
					}
				
				// Called only from task9, so mIsCancelled and mE already hold this run's outcome;
				// mDP is nulled so a second call does not dismiss again.
				private void dismiss()
					{
					if(mDP != null)
						{
						mDP.dismiss();
						mDP = null;
						}
					
					if(mIsCancelled)
						{
						Tool_App.toastL(LSA.Sing.CanceledPlaying.get());
						}
					else if(mE != null)
						{
						JMLog.uex(mE);
						}
					
					}
								};
								
		mAsyncTask_getAudio.executeAsyncTask();
		}
	
	/**
	 * Forgets the loaded posting so the next play tap starts a fresh load, and tells the user with
	 * the generic error text.
	 */
	private void onMediaLoadFailed()
		{
		mLastUserPosting = new SNUserPosting();
		Tool_App.toastL(LSA.Error.UnknownError.get());
		}
	
	/**
	 * Resumes the shared player and restarts the progress loop, which stops rescheduling itself
	 * whenever the player is not playing.
	 */
	public void rePlayMedia()
		{
		if(mMediaPlayer != null)
			{
			mMediaPlayer.start();
			primarySeekBarProgressUpdater();
			}
		}
	
	/**
	 * Resumes without restarting the progress loop and only when this row's data is not flagged
	 * paused, so a row the user paused stays paused; with no player it does nothing.
	 */
	public void callRePlayMedia()
		{
		if(mMediaPlayer != null)
			{
			if(!isPaused())
				{
				mMediaPlayer.start();
				}
			}
		}
	
	/**
	 * Compares the bound posting's UUID with the one playMedia stored in the shared record using
	 * ==, so it is true when both fields hold the same SNUUID object.
	 */
	private boolean isSameMediaPlay()
		{
		boolean isSame = false;
		if(mLastUserPosting != null)
			{
			if(getData().mUserPosting.mUserPostingUUID == mLastUserPosting.mUserPostingUUID)
				{
				isSame = true;
				}
			}
		
		return isSame;
		}
	
	/**
	 * Pauses the shared player; the progress loop sees isPlaying false on its next tick and stops.
	 * Callers set the row's pause flag themselves.
	 */
	public void pauseMedia()
		{
		if(mMediaPlayer != null)
			{
			mMediaPlayer.pause();
			
			log("devlog pauseMedia mMediaPlayer.isPlaying()=" + mMediaPlayer.isPlaying());
			}
		}
		
	public boolean isPaused()
		{
		return getData().mIsPaused;
		}
	
	
	
	/**
	 * Writes only the bound data's mIsPaused, which setData reads to keep the seek bar visible for
	 * a paused row.
	 */
	public void setPauseFlag(boolean pPaused)
		{
		log("devlog setPauseFlag pPaused=" + pPaused);
		
		getData().mIsPaused = pPaused;
		}
	
	
	/**
	 * Releases the shared player and clears the static field, so any later use must go through
	 * initMediaPlayer first.
	 */
	private void stopMeida()
		{
		if (mMediaPlayer != null)
			{
			// stop() throws on a player that was never prepared, as on the first play tap.
			if(mMediaPlayer.isPlaying())
				{
				mMediaPlayer.stop();   
				}
			mMediaPlayer.release();
			mMediaPlayer = null;
			}  
		}
	
	/**
	 * Switches the shared player to this row: the old player, possibly holding another row's
	 * audio, is released and a fresh one with this row's listeners is created before playMedia
	 * loads the new URL. With no player nothing happens, which is why the play click calls
	 * initMediaPlayer first.
	 */
	private void otherPlayMedia()
		{
		if(mMediaPlayer != null)
			{
			stopMeida();
			initMediaPlayer();
			playMedia();
			}
		}
	
	/**
	 * Stops and releases the shared player and forgets the last posting, so the next play tap on
	 * any row loads from scratch. When no player exists the last posting record is left untouched.
	 */
	public void destroyMedia()
		{
		if (mMediaPlayer != null)
			{
			mLastUserPosting = null;
			mLastUserPosting	= new SNUserPosting();
			
			if(mMediaPlayer.isPlaying())
				{
				mMediaPlayer.stop();   	
				}
			mMediaPlayer.release();
			mMediaPlayer = null;
			}  
		}
	
	/**
	 * Creates the shared player only when none exists; if another row created it, that row's
	 * listeners stay attached and this call changes nothing.
	 */
	private void initMediaPlayer()
		{
		//setting media
		if(mMediaPlayer == null)
			{
			mMediaPlayer = new MediaPlayer();
			OnCompletionListener completeListener = new OnCompletionListener()
				{

				@Override
				public void onCompletion(MediaPlayer mp)
					{
					log("devlog setPauseFlag before= 1");
					setPauseFlag(false);
					destroyMedia();
					refreshMediaBtn();
					}
				
				};
				
			mMediaPlayer.setOnCompletionListener(completeListener);
				
			OnPreparedListener preParedListener = new OnPreparedListener()
				{

				@Override
				public void onPrepared(MediaPlayer mp)
					{
					mp.start();
					primarySeekBarProgressUpdater();
					}
				};
				
			mMediaPlayer.setOnPreparedListener(preParedListener);
			
			mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
				{
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra)
					{
					Tool_App.toastL(LSA.Error.UnknownError.get());
					return false;
					}
				});
			}
		}
	
	/**
	 * The thumbnail covers the 1080 by 603 media area less a 30-unit margin on each side, with the
	 * status image near its lower left; setData fills both.
	 */
	private void initThumnailImage()
		{
		mIV_Thumbnail = new MLImageView(getMLContent());
		mSL_YouTube.addView(mIV_Thumbnail.getView(), 30, 30, 1020, 573);
		
		mIV_Ing = new MLImageView(getMLContent());
		mSL_YouTube.addView(mIV_Ing.getView(), 76, 513, 215, 50);
		}
	
	/**
	 * The bar runs along the bottom of the thumbnail (547 + 56 = 603, the area's full height) on a
	 * 0..100 scale; setData shows it for playing or paused rows.
	 */
	private void initSeekbar()
		{
		//MLSeekBar Hide
		mCMListItem_UserPosting_Feed_SeekBar = new CMListItem_UserPosting_Feed_SeekBar(getMLContent(), MLSeekBar_Style.Default, 1020, 56);
		mSL_YouTube.addView(mCMListItem_UserPosting_Feed_SeekBar.getView(), 30, 547, 1020, 56);
		mCMListItem_UserPosting_Feed_SeekBar.setMaxProgress(100);
		mCMListItem_UserPosting_Feed_SeekBar.getView().setVisibility(View.INVISIBLE);
		}
		
		/**
		* Method which updates the SeekBar primary progress by current song playing position
		*/
	private void primarySeekBarProgressUpdater()
		{
		// Progress is the played fraction times 100, truncated: 43,000 ms played of 215,000 ms
		// gives 0.2 * 100 = 20. The method reposts itself every 1000 ms only while playing, so a
		// pause or completion ends the loop and rePlayMedia or onPrepared start it again.
		if (mMediaPlayer != null)
		    {
		    mMediaFileLengthInMilliseconds = mMediaPlayer.getDuration(); // gets the song length in milliseconds from URL
		    mCMListItem_UserPosting_Feed_SeekBar.setProgress((int) (((float) mMediaPlayer.getCurrentPosition() / mMediaFileLengthInMilliseconds) * 100f), false);
		    	if(mMediaPlayer.isPlaying())
			    	{
			        Runnable notification = new Runnable()
				        {
				        public void run()
				        	{
				            primarySeekBarProgressUpdater();
				        	}
				        };
				        
				    handler.postDelayed(notification,1000);
			    	}
		    }
		
		}
	
	/**
	 * Maps a drag on the bar back to a playback position in the shared player.
	 */
	private class CMListItem_UserPosting_Feed_SeekBar extends MLSeekBar
		{
		public CMListItem_UserPosting_Feed_SeekBar(MLContent pMLContent, MLSeekBar_Style pStyle, float pInitWidth, float pInitHeight)
			{
			super(pMLContent, pStyle, pInitWidth, pInitHeight);
			}

		@Override
		public void onSeekBarChanged(int pProgress)
			{
			// The length is divided by 100 before multiplying: a 215,000 ms song at progress 40
			// gives 2,150 * 40 = 86,000 ms. While the length is still 0 every drag seeks to 0.
			int playPositionInMillisecconds = (mMediaFileLengthInMilliseconds / 100) * pProgress;
			if(mMediaPlayer != null)
				{
				mMediaPlayer.seekTo(playPositionInMillisecconds);	
				}
			}  
		}
	
	/**
	 * Clears playing and paused on every feed row in the container and redraws the list; it does
	 * nothing only when none of the three media controls was created in this row.
	 */
	private void refreshMediaBtn()
		{
		if(mIV_PlayBtn != null || mIV_PauseBtn != null || mCMListItem_UserPosting_Feed_SeekBar != null)
			{
			for(int i = 0 ; i < getContainer().getItemCount() ; i++)
				{
				
				Object data = getContainer().getItem(i);
				if(data instanceof CMListItemData_UserPosting_Feed)
					{
					((CMListItemData_UserPosting_Feed)data).mIsPlaying = false;
					((CMListItemData_UserPosting_Feed)data).mIsPaused = false;
					}
					
				}
			getContainer().notifyDataSetChanged();
			}
		}
	
	/**
	 * Both buttons sit at the same spot, centred across the width (442.5 + 195 / 2 = 540 of 1080),
	 * so showPlayMediaBtn swaps them by visibility alone.
	 */
	private void initMediaBtn()
		{
		mIV_PlayBtn = new MLImageView(getMLContent());
		mIV_PauseBtn = new MLImageView(getMLContent());
		mSL_YouTube.addView(mIV_PlayBtn.getView(), 442.5f, 218.5f, 195, 195);
		mSL_YouTube.addView(mIV_PauseBtn.getView(), 442.5f, 218.5f, 195, 195);
		mIV_PlayBtn.getView().setImageDrawable(Tool_App.createButtonDrawable(R.drawable.feed_play_btn_n, R.drawable.feed_play_btn_p));
		mIV_PauseBtn.getView().setImageDrawable(Tool_App.createButtonDrawable(R.drawable.feed_pause_btn_n, R.drawable.feed_pause_btn_p));
		
		}
	
	/**
	 * true shows play and hides pause, false the reverse; hiding uses INVISIBLE, so neither button
	 * changes the layout.
	 */
	private void showPlayMediaBtn(boolean pEnable)
		{
		if(mIV_PlayBtn != null && mIV_PauseBtn != null)
			{
			if(pEnable)
				{
				mIV_PlayBtn.getView().setVisibility(View.VISIBLE);
				mIV_PauseBtn.getView().setVisibility(View.INVISIBLE);
				}
			else
				{
				mIV_PlayBtn.getView().setVisibility(View.INVISIBLE);
				mIV_PauseBtn.getView().setVisibility(View.VISIBLE);
				}
			}
		}
	
	/**
	 * Wires the two buttons for rows that play audio in place. Play resumes the shared player when
	 * it already holds this posting, or otherwise switches it to this posting; pause pauses it,
	 * marks this row paused and not playing, and swaps the buttons without redrawing the list.
	 */
	private void onMediaBtnClickListener()
	{
		mIV_PlayBtn.getView().setOnClickListener(new OnClickListener()
		{

		@Override
		public void onClick(View v)
			{
			// Creates the shared player if needed so both paths below have one.
			initMediaPlayer();
			
			if(mMediaPlayer != null)
				{
				// Resume path: no reload, only start and restart the progress loop, then reset
				// every row's flags and mark this one playing so other rows go back to their play
				// button.
				if(isSameMediaPlay())
					{
					log("devlog replay media");

							rePlayMedia();
							
							for(int i = 0 ; i < getContainer().getItemCount() ; i++)
								{
								
								Object data = getContainer().getItem(i);
								if(data instanceof CMListItemData_UserPosting_Feed)
									{
									((CMListItemData_UserPosting_Feed)data).mIsPlaying = false;
									((CMListItemData_UserPosting_Feed)data).mIsPaused = false;
									}
									
								}
							log("devlog setPauseFlag before 4");

							getData().mIsPlaying = true;
							getContainer().notifyDataSetChanged();
						
						
					}
				else
					{
					log("devlog first media play");

					// Different posting: the player is rebuilt and playMedia loads this posting;
					// the row flags change in task9 once the source is set.
					otherPlayMedia();
					}
				}
			
			
			
			}
		});
		
		mIV_PauseBtn.getView().setOnClickListener(new OnClickListener()
		{

		@Override
		public void onClick(View v)
			{
			
			if(mMediaPlayer != null)
				{
				// Pausing leaves the player loaded, so a later play tap on this row takes the
				// resume path while isSameMediaPlay holds.
				pauseMedia();
				showPlayMediaBtn(true);
				
				getData().mIsPlaying = false;
				log("devlog setPauseFlag before 3");

				setPauseFlag(true);
				}
				
			}
		});
	}
	
	private void initThumbNailListener()
		{
        // Attached only for audio rows whose posting comes from China while the device is
        // elsewhere; setData hides the in-row controls for them, so a thumbnail tap opens the
        // posting page instead.
        mIV_Thumbnail.setOnClickListener(new OnClickListener()
	        {
	        @Override
	        public void onClick(View v)
		        {
		        getMLContent().startContent(new C3Town_11UserPosting(getData().mUserPosting));
		        }
	        });
		}
	
	
	/**
	 * Example: if the display is 1080 px and Tool_App.dp(34.f) returns 102, comments are measured
	 * against 978 px. It must run before setData, which calls getTestLineCnt.
	 */
	private void getPossibleDrawWidth()
		{
		mDeviceWidth = Tool_App.getDisplayWidth();
		
		mPossibleDrawWidth = mDeviceWidth - Tool_App.dp(34.f);
		}
	
	/**
	 * For rows that do not play audio in place, a tap on the media area opens the posting page.
	 */
	private void initSingWithStarListener()
		{
		mSL_YouTube.getView().setOnClickListener(new OnClickListener()
		{

		@Override
		public void onClick(View v)
			{
			getMLContent().startContent(new C3Town_11UserPosting(getData().mUserPosting));
			}
		});
		}
	
	@Override
	public void createView()
		{
		setView(new LinearLayout(getMLActivity()));
		getMLContent().addOnMLContentStateListener(this);

		getView().setOrientation(LinearLayout.VERTICAL);
		getView().setBackgroundColor(Color.TRANSPARENT);
		getView().setVisibility(View.GONE);
		
		// Fantastic Duo 이미지 배너
		int lF_Width	= Manager_Pref.czz_fantastic_duo_town_image_width.get();
		int lF_Height	= Manager_Pref.czz_fantastic_duo_town_image_height.get();
		mSL_Fantastic	= new MLScalableLayout(getMLContent(), lF_Width, lF_Height);
		getView().addView(mSL_Fantastic.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mIV_FantasticBanner	= new MLImageView(getMLContent());
		mSL_Fantastic.addView(mIV_FantasticBanner.getView(), 0, 0, lF_Width, lF_Height);
		
		log("devlog createView");
		
		if(aIsFeed)
			{
			//Header
			mFeedHeader = new VS_EverySingStarFeedHeader(getMLContent(), getData().mState);
			mFeedHeader.setVisibility(View.GONE);
			LinearLayout.LayoutParams lLLP_Header = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			getView().addView(mFeedHeader.getView(), lLLP_Header);
			}
		//Banner -------------------------------------------------------------------------------------------
		mSL_YouTube = new MLScalableLayout(getMLContent(), 1080, 603) {
			@Override
			protected void onMLMeasure() {
				super.onMLMeasure();
				log("onMLMeasure YouTube");
			}
		};

		LinearLayout.LayoutParams lLLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lLLP.gravity = Gravity.CENTER;
		getView().addView(mSL_YouTube.getView(), lLLP);
			
		if(aIsFeed)
			{
			final SNUserPosting posting = getData().mUserPosting;
			
			// Star, duet and part postings get a thumbnail and a play button whose tap reaches the
			// media area listener and opens the posting page. All other feed postings get the
			// in-row audio player, seek bar and working play and pause buttons. setData computes
			// mIsYoutubePlay with the same test.
			if(posting.mSingUserType == E_SingUserType.SingWithStar || (posting.mSingUserType == E_SingUserType.User && posting.mDuetType == E_DuetType.Duet) || (posting.mSingUserType == E_SingUserType.User && posting.mDuetType == E_DuetType.Part))
				{
				//썸네일 끌어오기.
				//썸넬 바로 출력하게.
				initThumnailImage();
				
				initMediaBtn();
				showPlayMediaBtn(true);
				
				initSingWithStarListener();
				}
			else
				{
				initThumnailImage();
				initMediaPlayer();
				initMediaBtn();
								
				// A posting from China shown on a device outside China gets a thumbnail that opens
				// the posting page rather than playing.
				if(!Tool_App.getCountryISO().equals(JMCountry.China.getISOCode()) 
						&& getData().mUserPosting.mCountryISO.equals(JMCountry.China.getISOCode()))
					{
					initThumbNailListener();
					}
					
				initSeekbar();
				onMediaBtnClickListener();
				
				}
				
			}else{
				initThumnailImage();
				initMediaBtn();
				showPlayMediaBtn(true);
				initSingWithStarListener();
			}
		
		//IV_Default -------------------------------------------------------------------------------------------
		mSL_Top = new MLScalableLayout(getMLContent(), 1080, 280) {
			@Override
			protected void onMLMeasure() {
				log("onMLMeasure Top ");
			}
		};
		getView().addView(mSL_Top.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mSL_Top.addNewImageView(new ColorDrawable(Color.WHITE), 30, 0, 1020, 280); // 배경 흰색.
		

		// Title and singer scroll as an endless marquee; setSelected(true) is what lets a
		// single-line TextView run its marquee without focus. setData narrows both to 470 units
		// for duets to make room for the left profile.
		mTV_SongName = mSL_Top.addNewTextView("", 50, 72, 59, 737, 75);
		mTV_SongName.setTextColor(Color.parseColor("#5e5e5e"));
		mTV_SongName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTV_SongName.setSingleLine();
		mTV_SongName.getView().setMarqueeRepeatLimit(-1);
		mTV_SongName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		mTV_SongName.getView().setHorizontallyScrolling(true);
		mTV_SongName.getView().setSelected(true);

		mTV_Artist = mSL_Top.addNewTextView("", 34, 72, 134, 737, 54);
		mTV_Artist.setTextColor(Color.parseColor("#a7a7a7"));
		mTV_Artist.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTV_Artist.setSingleLine();
		mTV_Artist.getView().setMarqueeRepeatLimit(-1);
		mTV_Artist.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		mTV_Artist.getView().setHorizontallyScrolling(true);
		mTV_Artist.getView().setSelected(true);
		// 	-------------------------------------------------------------------------------------------------------

		// 왼쪽 프로필 -------------------------------------------------------------------------------------------------------
		mIV_LeftProfile = mSL_Top.addNewImageView(607, 59, 136, 136); // 프로필
		mIV_LeftVIP_Badge = mSL_Top.addNewImageView((Drawable) null, 599, 51, 59, 58); // VIP
		mIV_LeftVIP_Badge.setVisibility(View.GONE);
		mTV_LeftName = mSL_Top.addNewTextView("", 32, 563, 195, 224, 55);
		mTV_LeftName.setSingleLine();
		mTV_LeftName.setEllipsize(TextUtils.TruncateAt.END);
		mTV_LeftName.setTextColor(Color.parseColor("#53bced"));
		mTV_LeftName.setGravity(Gravity.CENTER);
		mVS_LeftUser_Visitor = new VS_Visitor(getMLContent(), 0, VS_Visitor.VS_Visitor_Style.Default);
		mSL_Top.getView().addView(mVS_LeftUser_Visitor.getView(), 685, 15, mVS_LeftUser_Visitor.getScaleWidth(), mVS_LeftUser_Visitor.getScaleHeight());
		// 	-------------------------------------------------------------------------------------------------------

		// + -------------------------------------------------------------------------------------------------------
		mIV_Plus = mSL_Top.addNewImageView(new RD_Resource(R.drawable.c3_feed_img_plus), 787, 105, 22, 22);
		// 	-------------------------------------------------------------------------------------------------------

		// 오른쪽 프로필 -------------------------------------------------------------------------------------------------------
		mIV_RightProfile = mSL_Top.addNewImageView(853, 59, 136, 136); // 프로필
		mIV_RightVIP_Badge = mSL_Top.addNewImageView((Drawable) null, 845, 51, 59, 58); // VIP
		mTV_RightName = mSL_Top.addNewTextView("", 32, 809, 195, 224, 55);
		mTV_RightName.setSingleLine();
		mTV_RightName.setEllipsize(TextUtils.TruncateAt.END);
		mTV_RightName.setTextColor(Color.parseColor("#53bced"));
		mTV_RightName.setGravity(Gravity.CENTER);
		mVS_RightUser_Visitor = new VS_Visitor(getMLContent(), 0, VS_Visitor.VS_Visitor_Style.Default);
		mSL_Top.getView().addView(mVS_RightUser_Visitor.getView(), 931, 15, mVS_RightUser_Visitor.getScaleWidth(), mVS_RightUser_Visitor.getScaleHeight());
		// 	-------------------------------------------------------------------------------------------------------
		
		mLineView = new View(Tool_App.getContext());
		mLineView.setBackgroundColor(Color.parseColor("#e1e1e1"));
		mLineView.setAlpha(0.5f);
		mSL_Top.addView(mLineView, 30, 278, 1020, 2);

		// COMMENT -------------------------------------------------------------------------------------------------------
		mLL_Comment = new LinearLayout(Tool_App.getContext());
		mLL_Comment.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = Tool_App.dp(10);
		params.rightMargin = Tool_App.dp(10);
		getView().addView(mLL_Comment, params);
		
		mLL_Comment.setPadding(0, Tool_App.dp(15), 0, Tool_App.dp(15));
		mLL_Comment.setBackgroundColor(Color.WHITE);
		mLL_Comment.setOnClickListener(new OnClickListener()
		{
		@Override
		public void onClick(View arg0)
			{
			if(aIsFeed)
				{
				// Stopping and resetting before navigating keeps the shared player from playing on
				// behind the posting page.
				destroyMedia();
				refreshMediaBtn();
				getMLContent().startContent(new C3Town_11UserPosting(getData().mUserPosting));
				}
			else
				{
				getMLContent().startContent(new C3Town_11UserPosting(getData().mUserPosting));
				}
			}
		});

		
		getPossibleDrawWidth();
		
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params2.leftMargin= Tool_App.dp(14);
		

		// The single text is capped at two lines, which is why setData shows see-more when it
		// measures more than two.
		mTV_SingleComment = new TextView(Tool_App.getContext());
		mLL_Comment.addView(mTV_SingleComment, params2); 
		mTV_SingleComment.setTextColor(Color.parseColor("#7e7e7e"));
		mTV_SingleComment.setMaxLines(2);
		mTV_SingleComment.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTV_SingleComment.setTextSize(13.33f);
		mTV_SingleComment.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				3f, Tool_App.getContext().getResources().getDisplayMetrics()), 1.0f);
		
		//Duet Left
		mTV_DuetCommentLeft = new TextView(Tool_App.getContext());
		// Each duet line is capped at one line, so for duets the see-more threshold is more than
		// one measured line.
		mLL_Comment.addView(mTV_DuetCommentLeft, params2); 
		mTV_DuetCommentLeft.setTextColor(Color.parseColor("#7e7e7e"));
		mTV_DuetCommentLeft.setMaxLines(1);
		mTV_DuetCommentLeft.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTV_DuetCommentLeft.setTextSize(13.33f);
		
		mTV_DuetCommentRight = new TextView(Tool_App.getContext());
		
		// The right comment and the more link get their own params, so this 3dp top margin does
		// not reach the single and left comments.
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params3.leftMargin= Tool_App.dp(14);
		params3.topMargin = Tool_App.dp(3);
		
		mLL_Comment.addView(mTV_DuetCommentRight, params3); 
		mTV_DuetCommentRight.setTextColor(Color.parseColor("#7e7e7e"));
		mTV_DuetCommentRight.setMaxLines(1);
		mTV_DuetCommentRight.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTV_DuetCommentRight.setTextSize(13.33f);
		
		mTV_More = new TextView(Tool_App.getContext());
		mLL_Comment.addView(mTV_More, params3);
		mTV_More.setTextSize(13.33f);
		mTV_More.setSingleLine();
		mTV_More.setTextColor(Color.parseColor("#53bced"));
		mTV_More.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTV_More.setText(LSA.Basic.SeeMore.get());
		
		// -------------------------------------------------------------------------------------------------------

		// Badge----------------------------------------------------------------------------------------------------------
		mSL_Badge = new MLScalableLayout(getMLContent(), 1080, 220);
		getView().addView(mSL_Badge.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mSL_Badge.addNewImageView(new ColorDrawable(Color.WHITE), 30, 0, 1020, 220); // 배경
		mIV_Badge[0] = mSL_Badge.addNewImageView(70, 5, 148, 148);
		mIV_Badge[1] = mSL_Badge.addNewImageView(228.4f, 5, 148, 148);
		mIV_Badge[2] = mSL_Badge.addNewImageView(386.8f, 5, 148, 148);
		mIV_Badge[3] = mSL_Badge.addNewImageView(545.2f, 5, 148, 148);
		mIV_Badge[4] = mSL_Badge.addNewImageView(703.6f, 5, 148, 148);
		mIV_Badge[5] = mSL_Badge.addNewImageView(862, 5, 148, 148);
		// 	-------------------------------------------------------------------------------------------------------

		// Duet ----------------------------------------------------------------------------------------------------
		mSL_Duet = new MLScalableLayout(getMLContent(), 1080, 58);
		mSL_Duet.addNewImageView(new ColorDrawable(Color.WHITE), 30, 0, 1020, 58);
		getView().addView(mSL_Duet.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The strip's image follows the app language, using the _e resource for any other
		// language; setData shows this strip only for part postings.
		if(Tool_App.getLanguage() == JMLanguage.Korean)
			{
			mIV_Duet  = mSL_Duet.addNewImageView(new RD_Resource(R.drawable.c3_town_duetlist_k), 372, 10, 173, 48);
			}
		else if(Tool_App.getLanguage() == JMLanguage.Japanese)
			{
			mIV_Duet  = mSL_Duet.addNewImageView(new RD_Resource(R.drawable.c3_town_duetlist_j), 372, 10, 173, 48);
			}
		else if(Tool_App.getLanguage() == JMLanguage.Chinese)
			{
			mIV_Duet  = mSL_Duet.addNewImageView(new RD_Resource(R.drawable.c3_town_duetlist_c), 372, 10, 173, 48);
			}
		else
			{
			mIV_Duet  = mSL_Duet.addNewImageView(new RD_Resource(R.drawable.c3_town_duetlist_e), 372, 10, 173, 48);
			}
		
		
		// 	-------------------------------------------------------------------------------------------------------

		// Bot ----------------------------------------------------------------------------------------------------
		mSL_Bot = new MLScalableLayout(getMLContent(), 1080, 250);
		mSL_Bot.addNewImageView(new ColorDrawable(Color.WHITE), 30, 0, 1020, 220);
		getView().addView(mSL_Bot.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// 좋아요 -------------------------------------------------------------------------------------------------------
		// icon
		mSL_Bot.addNewImageView(R.drawable.my_channel_like_heart_gray_icon, 70, 10, 45,45);
		mTV_LikeCount = mSL_Bot.addNewTextView("", 35, 123, 10, 110, 45);
		mTV_LikeCount.setTextColor(Color.rgb(167, 167, 167));
		// Tapping the like count opens the list of users who liked, keyed by the posting UUID.
		mTV_LikeCount.getView().setOnClickListener(new OnClickListener()
			{
			@Override
			public void onClick(View v)
				{
				log("좋아요 리스트 클릭");
				//좋아요 리스트 
				DialogS_UserPostingLike_List.show(getMLContent(), getData().mUserPosting.mUserPostingUUID.getUUID());
				}
			});
		
		// 	-------------------------------------------------------------------------------------------------------

		// 댓글 -------------------------------------------------------------------------------------------------------
		// icon
		mSL_Bot.addNewImageView(R.drawable.my_channel_comment_gray_icon, 233, 10, 45,45);
		mTV_CommentCount = mSL_Bot.addNewTextView("", 35, 286, 10, 110, 45);
		mTV_CommentCount.setTextColor(Color.rgb(167, 167, 167));
		mTV_CommentCount.getView().setOnClickListener(new OnClickListener()
		{

		@Override
		public void onClick(View v)
			{
			if(aIsFeed)
				{
				destroyMedia();
				refreshMediaBtn();
				getMLContent().startContent(new C3Town_11UserPosting(getData().mUserPosting));
				}
			else
				{
				getMLContent().startContent(new C3Town_11UserPosting(getData().mUserPosting));
				}	
			
			}
		});
		// 	-------------------------------------------------------------------------------------------------------

		// 더 듀엣 -------------------------------------------------------------------------------------------------------
		// icon
		mIV_DuetCnt = mSL_Bot.addNewImageView(R.drawable.c3_ico_duet_town, 396, 10, 45,45);
		mTV_DuetCnt = mSL_Bot.addNewTextView("", 35, 449, 10, 110, 45);
		mTV_DuetCnt.setTextColor(Color.rgb(167, 167, 167));
		// 	-------------------------------------------------------------------------------------------------------

		// DATE -------------------------------------------------------------------------------------------------------
		mTV_Date = mSL_Bot.addNewTextView("", 35, 595, 10, 250, 45);
		mTV_Date.setTextColor(Color.rgb(167, 167, 167));
		mTV_Date.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		
		// 	-------------------------------------------------------------------------------------------------------
		
		// 전체공개.
		mIV_PrivacySetting = mSL_Bot.addNewImageView(R.drawable.my_channel_public_icon, 860, 20, 26, 31);
		
		// China 전용 공개설정 숨김처리
		if(Tool_App.getCountry() == JMCountry.China)
			{
			mIV_PrivacySetting.getView().setVisibility(View.GONE);
			}
		else
			{
			mIV_PrivacySetting.getView().setVisibility(View.VISIBLE);
			}
		
		// setData picks the icon from the bound posting on every bind.
		mIV_OptionLine = mSL_Bot.addNewImageView(new ColorDrawable(Clrs.Gray_Light.getARGB()), 910, 22, 2, 30);

		// Shown only in the feed; its tap stops shared audio and opens the posting page.
		mSL_Option = mSL_Bot.addNewScalableLayout(918, -5, 130, 75);
		mSL_Option.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(Clrs.Gray_Light.getARGB())));
		mSL_Option.addNewImageView(Tool_App.createButtonDrawable(R.drawable.my_channel_option_n, R.drawable.my_channel_option_p),
		25, 32, 61, 16, true);
		mSL_Option.getView().setOnClickListener(new OnClickListener()
			{
			@Override
			public void onClick(View v)
				{
				destroyMedia();
				refreshMediaBtn();
				getMLContent().startContent(new C3Town_11UserPosting(getData().mUserPosting));
				}
			});
		

		// The gray circle is always drawn; mIV_HeartBackground on top of it holds the blue circle
		// that setData shows only for a liked posting.
		MLScalableLayout lSL_Like = mSL_Bot.addNewScalableLayout(30, 90, 340, 130);
		lSL_Like.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.my_channel_like_shadow_n, R.drawable.my_channel_like_shadow_p));
		lSL_Like.addNewImageView(R.drawable.my_channel_like_background_gray_icon, 60, 22.5f, 85, 85, true);
		mIV_HeartBackground = new MLImageView(getMLContent());
		lSL_Like.addView(mIV_HeartBackground.getView(), 60, 22.5f, 85, 85); 
		mIV_Heart = lSL_Like.addNewImageView(R.drawable.my_channel_like_heart_white_icon, 78, 45, 50, 50, true);
		mTV_Like = lSL_Like.addNewTextView(LSA.Posting.Like.get(), 40, 125, 22.5f, 210, 85, true);
		mTV_Like.setGravity(Gravity.CENTER);
		lSL_Like.getView().setOnClickListener(new OnClickListener()
			{
			@Override
			public void onClick(final View view)
				{
				log("devlog like Clicked");
				// The like runs only through Manager_Login.doTownJob, which calls onLoginUpdated
				// for a logged-in user.
				Manager_Login.doTownJob(
				new OnLoginedListener()
				{
				@Override
				public void onLoginUpdated()
					{
					// Optimistic toggle: the flag flips and the button redraws before the server
					// answers, and the button is disabled for 1000 ms so rapid taps cannot send
					// overlapping requests.
					getData().mUserPosting.mIsLiked = !getData().mUserPosting.mIsLiked;
					final SNUserPosting lPosting = getData().mUserPosting;
					log("onLoginUpdated1 " + getData().mUserPosting.mUserPostingUUID);

					
					view.setSelected(getData().mUserPosting.mIsLiked);
					view.setEnabled(false);

					Tool_App.postDelayed(new Runnable()
						{

						@Override
						public void run()
							{
							view.setEnabled(true);
							}
						}, 1000);
					
					log("devlog createview like Clicked in getData().mUserPosting.mIsLiked=" + getData().mUserPosting.mIsLiked);

					// Liking fades the blue circle in and scales the heart from 1 to 1.6 and back
					// after 300 ms; unliking fades it out and dips the heart to 0.8 and back.
					if(getData().mUserPosting.mIsLiked)
						{
						mIV_HeartBackground.setImageDrawable(new RD_Resource(R.drawable.my_channel_like_background_blue_icon));
						((ImageView) mIV_HeartBackground.getView()).startAnimation(Tool_App.animationFadeIn(500));
						((ImageView) mIV_Heart.getView()).startAnimation(Tool_App.animationScale(300, 1f, 1.6f));
						Tool_App.postDelayed(new Runnable()
							{
							@Override
							public void run()
								{
								((ImageView) mIV_Heart.getView()).startAnimation(Tool_App.animationScale(300, 1.6f, 1f, 100));
								}
							}, 300);
							
							Manager_Analytics.sendEvent("Town", "Like_posting", "", 1L);
						}
					else
						{
						mIV_HeartBackground.setImageDrawable(new RD_Resource(R.drawable.my_channel_like_background_blue_icon));
						((ImageView) mIV_HeartBackground.getView()).startAnimation(Tool_App.animationFadeOut(500));
						((ImageView) mIV_Heart.getView()).startAnimation(Tool_App.animationScale(300, 1f, 0.8f));
						Tool_App.postDelayed(new Runnable()
							{
							@Override
							public void run()
								{
								((ImageView) mIV_Heart.getView()).startAnimation(Tool_App.animationScale(300, 0.8f, 1f, 100));
								}
							}, 300);
							
							Manager_Analytics.sendEvent("Town", "Remove_like_posting", "", 1L);
						}
					
					log("onLoginUpdated2 " + getData().mUserPosting.mUserPostingUUID);
  		  		 
    		  		// Call_IsLike carries the new state rather than a toggle, and the reply
    		  		// carries the total count.
    		  		final JMM_UserPosting_Like lJMM = new JMM_UserPosting_Like();
    		
    		  		lJMM.Call_UserPostingUUID = getData().mUserPosting.mUserPostingUUID.getUUID();
    		  		lJMM.Call_IsLike = getData().mUserPosting.mIsLiked;
    		  		
    		  		Tool_App.createSender(lJMM)
    		  			.setResultListener(new OnJMMResultListener<JMM_UserPosting_Like>()
    		  			{
    		  			@Override
    		  			public void onResult(JMM_UserPosting_Like pMsg)
    		  				{
    		  				if(pMsg.isSuccess())
    		  					{
    		  					// Success replaces the local count with the server total instead
    		  					// of adding one, so it matches the server even after rapid
    		  					// toggles.
    		  					getData().mUserPosting.mCount_Like = pMsg.Reply_LikeCountTotal;
    		  					log("devlog createview click notibefore");

    		  					getContainer().notifyDataSetChanged();
    		  					}
    		  				else
    		  					{
    		  					// Failure restores the flag to the opposite of what was sent, on
    		  					// the posting captured at tap time; result code -10 carries a
    		  					// message meant for the user, other failures show the generic
    		  					// error.
    		  					lPosting.mIsLiked = !lJMM.Call_IsLike;
    		  					getContainer().notifyDataSetChanged();
    		  					Tool_App.toastL(pMsg.Reply_ZZ_ResultCode == -10 ? pMsg.Reply_ZZ_ResultMessage : LSA.Error.UnknownError.get());
    		  					}
    		  				}
    		  			})
    		  			.start();
					
							
						}
					});
				}
			});

		//mSL_Comment
		MLScalableLayout lSL_Comment = mSL_Bot.addNewScalableLayout(370, 90, 340, 130);
		lSL_Comment.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.my_channel_like_shadow_n, R.drawable.my_channel_like_shadow_p));
		lSL_Comment.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3town_feed_posting_comments_icon_n, R.drawable.c3town_feed_posting_comments_icon_p),
		40, 22.5f, 85, 85, true);
		MLTextView lTV_Comment = lSL_Comment.addNewTextView(LSA.Posting.Feed_Comment.get(), 40, 115, 22.5f, 205, 85, true);
		lTV_Comment.setGravity(Gravity.CENTER);
		lTV_Comment.setTextColor(Color.rgb(94, 94, 94));
		lSL_Comment.getView().setOnClickListener(new OnClickListener()
		{
		@Override
		public void onClick(View arg0)
			{
			destroyMedia();
			refreshMediaBtn();
			// 코멘트로 들어가는 키 보내기.
			getMLContent().startContent(new C3Town_11UserPosting(getData().mUserPosting, true));
			}
		});

		// Icon, text and click of this slot are set per bind in setData: duet participation for
		// part postings, share for the rest.
		mSL_Third = mSL_Bot.addNewScalableLayout(710, 90, 340, 130);
		mSL_Third.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.my_channel_like_shadow_n, R.drawable.my_channel_like_shadow_p));
		mIV_Third = mSL_Third.addNewImageView((Drawable) null, 40, 22.5f, 85, 85, true);
		mTV_Third = mSL_Third.addNewTextView("", 40, 115, 22.5f, 205, 85, true);
		mTV_Third.setGravity(Gravity.CENTER);
		mTV_Third.setTextColor(Color.rgb(94, 94, 94));


		// Dividers: a horizontal line above the buttons and vertical lines at 368 and 708, just
		// left of the second and third buttons at 370 and 710.
		mSL_Bot.addNewImageView(new ColorDrawable(Clrs.Gray_Light.getARGB()), 30, 90, 1020, 2);
		mSL_Bot.addNewImageView(new ColorDrawable(Clrs.Gray_Light.getARGB()), 368, 90, 2, 130);
		mSL_Bot.addNewImageView(new ColorDrawable(Clrs.Gray_Light.getARGB()), 708, 90, 2, 130);

		
		}

	/**
	 * Counts lines by measuring an off-screen TextView with the same 13.33 text size, at most
	 * mPossibleDrawWidth wide and unbounded in height; the visible views cap their lines, so their
	 * own counts cannot tell whether text was cut. Spans and line spacing of the visible views are
	 * not applied here.
	 */
	private int getTestLineCnt(String str)
		{
		TextView lTV_TestTxt	= new TextView(Tool_App.getContext());
		lTV_TestTxt.setText("");
		lTV_TestTxt.setTextSize(13.33f);
		lTV_TestTxt.setText(str);
		
		int widthMeasureSpec	= View.MeasureSpec.makeMeasureSpec(mPossibleDrawWidth, View.MeasureSpec.AT_MOST);
		int heightMeasureSpec	= View.MeasureSpec.makeMeasureSpec(0 , View.MeasureSpec.UNSPECIFIED);
		
		lTV_TestTxt.measure(widthMeasureSpec, heightMeasureSpec);
		
		int lineCnt = lTV_TestTxt.getLineCount();
		
		log("linetest lineCnt=" + lineCnt + " str=" + str + " widthMeasureSpec=" + widthMeasureSpec + " heightMeasureSpec=" + heightMeasureSpec);
		
		log("linetest mPossibleDrawWidth=" + mPossibleDrawWidth);
		
		return lineCnt;
		}
	
	@Override
	public void setData(final CMListItemData_UserPosting_Feed pData) 
		{
		log("devlog setData " + this + ", " + pData.mUserPosting.mUserPostingUUID);
		log("=============pData:" + Manager_User.isVipUser(pData.mUserPosting.mUser));
		log("devlog setData pData.mIsPlaying=" + pData.mIsPlaying);
		final SNUserPosting posting = pData.mUserPosting;
		long	duoUUID = Manager_Pref.czz_fantastic_duo_uuid.get();
		// The banner shows only outside the feed, on the first item, and when the stored duo UUID
		// is not 0; RD_S3_CloudFront loads it from the key with c3_town_feed_home as fallback.
		if(!aIsFeed && pData.mIndex == 0 && duoUUID != 0)
			{
			mSL_Fantastic.setVisibility(View.VISIBLE);
			log("duotest duoUUID=" + duoUUID);

			String duoS3Key = Tool_Common.getS3Key_FD_Top_Image(duoUUID);
			log("duotest duoS3Key=" + duoS3Key);
			mIV_FantasticBanner.setImageDrawable(new RD_S3_CloudFront(duoS3Key).setDefaultBitmapResource(R.drawable.c3_town_feed_home));
			mSL_Fantastic.getView().setOnClickListener(new OnClickListener()
				{
				@Override
				public void onClick(View v)
					{
					log("aIsDuoImage=" + aIsDuoImage + " mIsDuoImage=" + mIsDuoImage);
					// First tap requests the duo image and caches the reply in mIsDuoImage before
					// opening that user's channel; a failed request does nothing.
					if(mIsDuoImage != null)
						{
						//UserChannel
						getMLContent().startContent(new C3Town_12UserChannel(mIsDuoImage.mUser));
						}
					else
						{
						JMM_ZZ_FantasticDuo_Image_Get jmm2 = new JMM_ZZ_FantasticDuo_Image_Get();
						Tool_App.createSender(jmm2)
							.setResultListener(new OnJMMResultListener<JMM_ZZ_FantasticDuo_Image_Get>()
								{
								@Override
								public void onResult(JMM_ZZ_FantasticDuo_Image_Get pMsg)
									{
									if(pMsg.isSuccess())
										{
										mIsDuoImage = pMsg.Reply_FD;
										getMLContent().startContent(new C3Town_12UserChannel(mIsDuoImage.mUser));
										}
									}
								}).start();
						}
					}	
				});
			}
		else
			{
			mSL_Fantastic.setVisibility(View.GONE);
			}
		
		Tool_App.setTownFeedIngView(mIV_Ing, posting.mUserPosting_StarStatus);
		
		// Reset before scanning because the row is reused; any tag whose mTagIDX is 5000 sets it,
		// and a null tag list leaves it false.
		isKidsSong = false;
		if(posting.mSong.mTags != null)
			{
			for(int i = 0 ; i < posting.mSong.mTags.size() ; i++)
				{
				if(posting.mSong.mTags.get(i).mTagIDX == 5000)
					{
					isKidsSong = true;
					}
				}
			}
		
		if(posting.mSingUserType == E_SingUserType.SingWithStar
				|| (posting.mSingUserType == E_SingUserType.User && posting.mDuetType == E_DuetType.Duet)
				|| (posting.mSingUserType == E_SingUserType.User && posting.mDuetType == E_DuetType.Part))
			{
			mIsYoutubePlay = true;
			}else{
				mIsYoutubePlay = false;
			}
		
		//Duet여부
		if(posting.mDuetType == E_DuetType.Duet)
			{
			mIsDuetComplete = true;
			
			mIV_LeftProfile.setVisibility(View.VISIBLE);
			mTV_LeftName.setVisibility(View.VISIBLE);
			mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
			mIV_Plus.setVisibility(View.VISIBLE);
			mVS_LeftUser_Visitor.setVisibility(View.VISIBLE);
			
			mSL_Top.moveChildView(mTV_SongName.getView(), 72, 59, 470, 75);
			mSL_Top.moveChildView(mTV_Artist.getView(), 72, 134, 470, 54);
			mTV_SingleComment.setVisibility(View.GONE);
			mTV_DuetCommentLeft.setVisibility(View.VISIBLE);
			mTV_DuetCommentRight.setVisibility(View.VISIBLE);
			
			}
		else
			{
			mIsDuetComplete = false;
			
			mIV_LeftProfile.setVisibility(View.GONE);
			mTV_LeftName.setVisibility(View.GONE);
			mIV_LeftVIP_Badge.setVisibility(View.GONE);
			mIV_Plus.setVisibility(View.GONE);
			mVS_LeftUser_Visitor.setVisibility(View.GONE);
			
			mSL_Top.moveChildView(mTV_SongName.getView(), 72, 59, 737, 75);
			mSL_Top.moveChildView(mTV_Artist.getView(), 72, 134, 737, 54);
			
			mTV_SingleComment.setVisibility(View.VISIBLE);
			mTV_DuetCommentLeft.setVisibility(View.GONE);
			mTV_DuetCommentRight.setVisibility(View.GONE);
			}
		
		log("singwithstar Song Name=" + posting.mSong.mSongName);
		log("singwithstar posting.mDuetType=" + posting.mDuetType);
		// Part postings show the duet strip, the duet count and a participate button, each count
		// or strip tap opening the duet list; all other postings get share.
		if(posting.mDuetType == E_DuetType.Part)
			{
			mSL_Duet.setVisibility(View.VISIBLE);
			mIV_DuetCnt.setVisibility(View.VISIBLE);
			mTV_DuetCnt.setVisibility(View.VISIBLE);
			
			mTV_DuetCnt.setText(String.valueOf(posting.mCount_Duet));
			
			mIV_Third.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c3_btn_duet_town_n, R.drawable.c3_btn_duet_town_p));
			mTV_Third.setText(LSA.Posting.ParticipateDuet.get());
			
			mSL_Third.getView().setOnClickListener(new OnClickListener()
			{
			
			@Override
			public void onClick(View arg0)
				{
				log("singoptiontest 1 recorde mode=" + posting.mUserRecorded.mRecordMode + " posting.mUserRecorded uuid=" + posting.mUserRecorded.mUserRecordedUUID);

				Manager_Login.doLoginedJob(new OnLoginedListener() {
					
					@Override
					public void onLoginUpdated()
						{
						log("onLoginUpdated Content:" + getMLContent() + ", Activity:" + getMLActivity());
						// Disables the button for 1000 ms, then fetches the posting again so the
						// sing option dialog receives the server's current copy rather than the
						// list's.
						mSL_Third.setEnabled(false);
						
						Tool_App.postDelayed(new Runnable() {
	
							@Override
							public void run()
								{
								mSL_Third.setEnabled(true);
								}
						
							}, 1000);
						
						
						JMM_UserPosting_Get	jmm	= new JMM_UserPosting_Get();
						jmm.Call_Target_UserPostingUUID = posting.mUserPostingUUID.mUUID;
	
						Tool_App.createSender(jmm)
							.setResultListener(new OnJMMResultListener<JMM_UserPosting_Get>()
							{
	
							@Override
							public void onResult(JMM_UserPosting_Get pMsg) {
								if(pMsg.isSuccess())
									{
									DialogS_CPlayer_SingOption.show(getMLContent(), pMsg.Reply_UserPosting, getMLContent().getClass().getSimpleName());
									}
								else{
									Tool_App.toast(LSA.Error.UnknownError.get());
								}
							}
							}).start();
						
						}
					});
				
				}
			});
			
			mIV_DuetCnt.setOnClickListener(new OnClickListener()
			{
			
			@Override
			public void onClick(View v)
				{
					getMLContent().startContent(new C3Town_DuetList(posting));
				}
			});
			
			mTV_DuetCnt.setOnClickListener(new OnClickListener()
			{
			
			@Override
			public void onClick(View v)
				{
					getMLContent().startContent(new C3Town_DuetList(posting));
				}
			});
			
			mIV_Duet.getView().setOnClickListener(new OnClickListener()
			{
			
			@Override
					public void onClick(View v)
						{
							getMLContent().startContent(new C3Town_DuetList(posting));
						}
			});
			}
		else
			{
			//No Duet 이거나 Sign With Star
			mSL_Duet.setVisibility(View.GONE);
			mIV_DuetCnt.setVisibility(View.GONE);
			mTV_DuetCnt.setVisibility(View.GONE);
			
			mIV_Third.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c3town_feed_posting_share_icon_n, R.drawable.c3town_feed_posting_share_icon_p));
			mTV_Third.setText(LSA.Posting.Share.get());
			
			mSL_Third.getView().setOnClickListener(new OnClickListener()
			{
			
			@Override
			public void onClick(View arg0)
				{
				// Private postings cannot be shared. Otherwise the localized template gets {NAME},
				// {NICKNAME} and {SONGNAME} replaced from the bound data, the posting URL is
				// appended, and a plain-text send chooser opens.
				if(posting.mUserPosting_PrivacySetting == E_UserPosting_PrivacySetting.Private)
					{
					Tool_App.toastL(LSA.Posting.PrivateIsNotShare.get());
					}
				else{
					
					String test = LSA.Posting.ShareMessage.get()
							.replace("{NAME}", getData().mUserPosting.mUser.mName)
							.replace("{NICKNAME}", getData().mUserPosting.mUser.mNickName)
							.replace("{SONGNAME}", getData().mUserPosting.mSong.mSongName);
										
					test += posting.getURL_UserPosting(); 
					Intent intentSend	= new Intent(Intent.ACTION_SEND);
					intentSend.setType("text/plain");
					intentSend.putExtra(Intent.EXTRA_TEXT, test);
					getMLActivity().startActivity(Intent.createChooser(intentSend, LSA.Posting.Share.get()));
					
					Manager_Analytics.sendEvent("Town", "Share_posting_android", "", 1L);
					}
				
				
				}
			});
			}
		// Outside the feed the option button and its divider are hidden, the date widens from 250
		// to 397 units so it ends at 992, and the privacy icon moves to 1007 at the right edge.
		if(aIsFeed == false)
			{
			mSL_Option.setVisibility(View.GONE);
			mIV_OptionLine.setVisibility(View.GONE);
			mSL_Bot.moveChildView(mTV_Date.getView(), 595, 10, 397, 45);
			mSL_Bot.moveChildView(mIV_PrivacySetting.getView(), 1007, 20, 26, 31);
			}
		else
			{
			mSL_Option.setVisibility(View.VISIBLE);
			mIV_OptionLine.setVisibility(View.VISIBLE);
			mSL_Bot.moveChildView(mTV_Date.getView(), 595, 10, 250, 45);
			mSL_Bot.moveChildView(mIV_PrivacySetting.getView(), 860, 20, 26, 31);
			}

		// The icon is set even on China devices, where createView hid it.
		switch(posting.mUserPosting_PrivacySetting) {
		case Public:
			mIV_PrivacySetting.setImageDrawable(new RD_Resource(R.drawable.my_channel_public_icon));
			break;
		case Unlisted:
			mIV_PrivacySetting.setImageDrawable(new RD_Resource(R.drawable.my_channel_share_icon));
			break;
		case Private:
			mIV_PrivacySetting.setImageDrawable(new RD_Resource(R.drawable.my_channel_private_icon));
			break;
		}

		log("error test posting.mSingUserType=" + posting.mSingUserType);
		log("error test posting.mDuetType=" + posting.mDuetType);
		// Only feed rows playing audio in place get here. A row flagged playing shows pause and
		// the seek bar. Otherwise play is shown, and if the shared player exists and last loaded
		// this posting the row is flagged paused, so its seek bar stays visible.
		if(aIsFeed && !mIsYoutubePlay)
			{
			if(pData.mIsPlaying)
				{
				log("devlog setData 1");
				showPlayMediaBtn(false);
				if(mCMListItem_UserPosting_Feed_SeekBar != null)
					{
					mCMListItem_UserPosting_Feed_SeekBar.getView().setVisibility(View.VISIBLE);
					}
				}
			else
				{
				log("devlog setData 2");
				showPlayMediaBtn(true);
				if(mMediaPlayer != null)
					{
					if(isSameMediaPlay())
						{
						setPauseFlag(true);
						}
					}
				
				if(isPaused())
					{
					
					log("devlog setData 3");

					if(mCMListItem_UserPosting_Feed_SeekBar != null)
						{
						mCMListItem_UserPosting_Feed_SeekBar.getView().setVisibility(View.VISIBLE);
						}
					}
				else
					{
					log("devlog setData 4");

					if(mCMListItem_UserPosting_Feed_SeekBar != null)
						{
						mCMListItem_UserPosting_Feed_SeekBar.getView().setVisibility(View.INVISIBLE);
						}
					}
				}
				
			// Rows whose posting comes from China, shown outside China, never show play, pause or
			// the seek bar, whatever the flags say.
			if(!Tool_App.getCountryISO().equals(JMCountry.China.getISOCode()) 
					&& getData().mUserPosting.mCountryISO.equals(JMCountry.China.getISOCode()))
				{
				if(mIV_PlayBtn != null)
					{
					mIV_PlayBtn.getView().setVisibility(View.INVISIBLE);
					}
				
				if(mIV_PauseBtn != null)
					{
					mIV_PauseBtn.getView().setVisibility(View.INVISIBLE);
					}
				
				if(mCMListItem_UserPosting_Feed_SeekBar != null)
					{
					mCMListItem_UserPosting_Feed_SeekBar.getView().setVisibility(View.INVISIBLE);
					}
				}
			}
		
		// Liked state is restored on every bind, since a like toggle changes the posting object
		// itself.
		if(posting.mIsLiked)
			{
			mIV_HeartBackground.setImageDrawable(new RD_Resource(R.drawable.my_channel_like_background_blue_icon));
			mTV_Like.getView().setTextColor(Clrs.Background_Sky.getARGB());
			mIV_HeartBackground.setVisibility(View.VISIBLE);
			}
		else
			{
			mIV_HeartBackground.setImageDrawable(null);
			mTV_Like.setTextColor(Color.rgb(94, 94, 94));
			mIV_HeartBackground.setVisibility(View.INVISIBLE);
			}
		
		if(aIsFeed)
			{
			// The feed header shows only above the first item and only in the Follow1 state.
			if(pData.mState == Manager_FeedState.State.Follow1)
				{
				if(getData().mIndex == 0)
					{
					mFeedHeader.getView().setVisibility(View.VISIBLE);
					}
				else
					{
					mFeedHeader.getView().setVisibility(View.GONE);
					}
				}
			else
				{
				mFeedHeader.getView().setVisibility(View.GONE);
				}	
			}
		
		// Iqiyi postings load their thumbnail through the app server, others through CloudFront
		// with the posting's thumbnail URL; both show a waiting image until loaded. Unavailable
		// postings hide the thumbnail.
		if(posting.isAvailable())
			{
			if(pData.mUserPosting.mUserPosting_ExternalType == E_UserPosting_ExternalType.Iqiyi)
				{
				mIV_Thumbnail.getView().setImageDrawable(new RD_S3_AppServerTomcat(pData.mUserPosting).setDefaultBitmapResource(R.drawable.c3town_img_waiting_icon));
				}
			else
				{
				mIV_Thumbnail.getView().setImageDrawable(new RD_S3_CloudFront_Http(pData.mUserPosting, pData.mUserPosting.getURL_Thumbnail()).setDefaultBitmapResource(R.drawable.c3town_img_waiting_icon));
				}
			
			mIV_Thumbnail.setVisibility(View.VISIBLE);
			}
		else
			{
			mIV_Thumbnail.setVisibility(View.GONE);
			}
		
		log("pData.mIsVIP: " + Manager_User.isVipUser(pData.mUserPosting.mUser));
		log("pData.mIsVIP name: " + pData.mUserPosting.mUser.mNickName);
		
		if(mIsDuetComplete)
			{
			// An entry fills the left side when mPart is 1, or mPart is 0 with mOrder 0, and the
			// right side when mPart is 2, or mPart is 0 with mOrder 1; other entries are skipped.
			// commentExist counts nonempty comments and moreTxt is set when any comment measures
			// over one line.
			JMVector<SNDuet> duetList = posting.mList_Duets;
			int commentExist = 0;
			boolean moreTxt = false;
			
			for(int i = 0; i < duetList.size(); i++)
				{
				SNDuet sN_Duet = duetList.get(i);
				if((sN_Duet.mPart == 1) ||  (sN_Duet.mPart == 0 && sN_Duet.mOrder == 0))
					{
					//Left Duet
					final SNUser user = sN_Duet.mUser;
					mIV_LeftProfile.setImageDrawable( new RD_S3_Direct(user).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
					mIV_LeftProfile.setOnClickListener(new OnClickListener()
					{
					
					@Override
						public void onClick(View pV)
							{
							getMLContent().startContent(new C3Town_12UserChannel(user));
							}
					});
					
					mTV_LeftName.setText(user.mNickName);
					
					mVS_LeftUser_Visitor.getView().setOnClickListener(new OnClickListener()
					{
					
					@Override
					public void onClick(View pV)
						{
							getMLContent().startContent(new C3Town_12UserChannel(user));
						}
					});
					
					// Badge priority is star, then fantastic, then VIP, whose icon is hidden when
					// Tool_App.isChinaVIPComming() is true; a user with none gets no badge.
					if(Manager_Login.isStar(user))
						{
						mIV_LeftVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
						mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
						}
					else if(Manager_Login.isFantastic(user))
						{
						mIV_LeftVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
						mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
						}
					else if(Manager_User.isVipUser(user))
						{
						if(!Tool_App.isChinaVIPComming())
							{
							mIV_LeftVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_town_vip_sub_icon));
							mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
							}
						else
							{
							mIV_LeftVIP_Badge.setVisibility(View.GONE);
							}
						}
					else
						{
						mIV_LeftVIP_Badge.setVisibility(View.GONE);
						}
					mVS_LeftUser_Visitor.setVisitor(user.mCount_ChannelView);
					
					String comment = sN_Duet.mComment;
					if(comment.length() == 0)
						{
						mTV_DuetCommentLeft.setVisibility(View.GONE);
						}
					else
						{
						commentExist++;
						
						// The nickname plus two spaces is bold blue, followed by the gray comment.
						// The same text is measured, so a nickname and comment that wrap to 2
						// lines at the measured width set moreTxt.
						String nickName = user.mNickName + "  ";

						mTV_DuetCommentLeft.setText("");
						mTV_DuetCommentLeft.setVisibility(View.VISIBLE);
						SpannableStringBuilder s_NickName = new SpannableStringBuilder(nickName);
						s_NickName.setSpan(new ForegroundColorSpan(Color.parseColor("#53bced")), 0, s_NickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						s_NickName.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, s_NickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						mTV_DuetCommentLeft.append(s_NickName);
						SpannableStringBuilder s_Comment = new SpannableStringBuilder(comment);
						s_Comment.setSpan(new ForegroundColorSpan(Color.parseColor("#7e7e7e")), 0, s_Comment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);	
						mTV_DuetCommentLeft.append(s_Comment);
						
						int lineCnt = getTestLineCnt(user.mNickName + "  " + comment);
						log("getLine Cnt mTV_DuetCommentLeft=" + lineCnt + " txt=" + user.mNickName + "  " + comment);
						if(lineCnt > 1)
							{
							moreTxt = true;
							}
						}
					}
				else if((sN_Duet.mPart == 2) || (sN_Duet.mPart == 0 && sN_Duet.mOrder == 1))
					{
					//Right Duet
					final SNUser user = sN_Duet.mUser;
					mIV_RightProfile.setImageDrawable(new RD_S3_Direct(user).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
					mIV_RightProfile.setOnClickListener(new OnClickListener()
					{
					
					@Override
					public void onClick(View pV)
						{
						
							getMLContent().startContent(new C3Town_12UserChannel(user));
						
						}
					});
					
					mTV_RightName.setText(user.mNickName);
					
					mVS_RightUser_Visitor.getView().setOnClickListener(new OnClickListener()
					{
					
					@Override
					public void onClick(View pV)
						{
						
							getMLContent().startContent(new C3Town_12UserChannel(user));
						
						}
					});
					if(Manager_Login.isStar(user))
						{
						mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
						mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
						}
					else if(Manager_Login.isFantastic(user))
						{
						mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
						mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
						}
					else if(Manager_User.isVipUser(user))
						{
						if(!Tool_App.isChinaVIPComming())
							{
							mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_town_vip_sub_icon));
							mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
							}
						else
							{
							mIV_RightVIP_Badge.setVisibility(View.GONE);
							}
						}
					else
						{
						mIV_RightVIP_Badge.setVisibility(View.GONE);
						}
					mVS_RightUser_Visitor.setVisitor(user.mCount_ChannelView);
					String comment = sN_Duet.mComment;
					if(comment.length() == 0)
						{
						mTV_DuetCommentRight.setVisibility(View.GONE);
						}
					else
						{
						commentExist++;
						
						String nickName = user.mNickName + "  ";

						mTV_DuetCommentRight.setText("");
						mTV_DuetCommentRight.setVisibility(View.VISIBLE);
						SpannableStringBuilder s_NickName = new SpannableStringBuilder(nickName);
						s_NickName.setSpan(new ForegroundColorSpan(Color.parseColor("#53bced")), 0, s_NickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						s_NickName.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, s_NickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						mTV_DuetCommentRight.append(s_NickName);

						SpannableStringBuilder s_Comment = new SpannableStringBuilder(comment);
						s_Comment.setSpan(new ForegroundColorSpan(Color.parseColor("#7e7e7e")), 0, s_Comment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);	
						mTV_DuetCommentRight.append(s_Comment);
						
						log("linecnt comment=" + comment);
						
						log("linecnt mTV_DuetCommentRight.getLineCount()=" + mTV_DuetCommentRight.getLineCount());
						
						int lineCnt = getTestLineCnt(user.mNickName + "  " + comment);
						log("getLine Cnt mTV_DuetCommentRight=" + lineCnt + " txt=" + user.mNickName + "  " + comment);
						if(lineCnt > 1)
							{
							moreTxt = true;
							}
						}
					}
				}	
				
			if(moreTxt)
				{
				log("setmTV_More 1");
				mTV_More.setVisibility(View.VISIBLE);
				mTV_More.setText(LSA.Basic.SeeMore.get());
				}
			else
				{
				log("setmTV_More 12");
				mTV_More.setVisibility(View.GONE);
				}
			
			//아무도 값이 없을 경우.
			if(commentExist == 0)
				{
				mLL_Comment.setVisibility(View.GONE);
				mLineView.setVisibility(View.GONE);
				}
			else
				{
				mLL_Comment.setVisibility(View.VISIBLE);
				mLineView.setVisibility(View.VISIBLE);
				}
			}
		else
			{
			// Single posting: the poster fills the right column, with the same badge priority, and
			// the posting text fills the single comment line.
			final SNUser user = posting.mUser;
			mIV_RightProfile.setImageDrawable(new RD_S3_Direct(user).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
			mIV_RightProfile.setOnClickListener(new OnClickListener()
			{
			
			@Override
			public void onClick(View pV)
				{
					getMLContent().startContent(new C3Town_12UserChannel(user));
				}
			});
			
			mTV_RightName.setText(user.mNickName);
			
			mVS_RightUser_Visitor.getView().setOnClickListener(new OnClickListener()
			{
			
			@Override
			public void onClick(View pV)
				{
					getMLContent().startContent(new C3Town_12UserChannel(user));
				}
			});
			if(Manager_Login.isStar(user))
				{
				mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
				mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
				}
			else if(Manager_Login.isFantastic(user))
				{
				mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
				mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
				}
			else if(Manager_User.isVipUser(posting.mUser))
				{
				if(!Tool_App.isChinaVIPComming())
					{
					mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_town_vip_sub_icon));
					mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
					}
				else
					{
					mIV_RightVIP_Badge.setVisibility(View.GONE);
					}
				}
			else
				{
				mIV_RightVIP_Badge.setVisibility(View.GONE);
				}
			
			mVS_RightUser_Visitor.setVisitor(user.mCount_ChannelView);
			
			mTV_SingleComment.setText(posting.mPosting);
			
			log("linecnt posting.mPosting=" + posting.mPosting);
			
			
			log("linecnt mTV_SingleComment.getLineCount()=" + mTV_SingleComment.getLineCount());
			
			int lineCnt = getTestLineCnt(posting.mPosting);
			log("getLine Cnt one=" + lineCnt + " txt=" + posting.mPosting);
			// The single text shows up to 2 lines, so text measuring 3 lines shows see-more and
			// text measuring 2 does not.
			if(lineCnt > 2)
				{
				log("setmTV_More 13 posting.mPosting=" + posting.mPosting);

				mTV_More.setVisibility(View.VISIBLE);
				mTV_More.setText(LSA.Basic.SeeMore.get());
				}
			else
				{
				log("setmTV_More 14 posting.mPosting=" + posting.mPosting);

				mTV_More.setVisibility(View.GONE);
				}
			
			// An empty posting text hides the comment block and the divider above it.
			if(posting.mPosting.length() == 0)
				{
				mLL_Comment.setVisibility(View.GONE);
				mLineView.setVisibility(View.GONE);
				}
			else
				{
				mLL_Comment.setVisibility(View.VISIBLE);
				mLineView.setVisibility(View.VISIBLE);
				}
			}

		
		// 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, one week, which still fits in int arithmetic.
		// Postings older than that show a date; newer ones show the relative time.
		if(getData().mUserPosting.mDateTime_Posted.getTime() < JMDate.getCurrentTime() - (7 * 24 * 60 * 60 * 1000)) //7일 이상.
			{
			mTV_Date.setText(getData().mUserPosting.mDateTime_Posted.toStringForDate());
			}
		else
			{
			mTV_Date.setText(getData().mUserPosting.mDateTime_Posted.formatBefore());
			}
		
		mTV_Artist.setText(posting.mSong.mArtist.mArtistName);
		mTV_SongName.setText(posting.mSong.mSongName);
		
		// Queues the song on a running cast session, or for a published and showable posting opens
		// the sing options; songs with a duet number above 1 first ask for solo or duet.
		mTV_SongName.setOnClickListener(new OnClickListener()
			{
			
			@Override
			public void onClick(View v)
				{
				if(Manager_ChromeCast.getInstance().isApplicationStarted())
					{
					Manager_ChromeCast.getInstance().reserveSong_MediaMetadata(posting.mSong, false);
					}
				else
					{
					if((posting.mIsPublish == true) && (posting.mIsShowable == true))
						{
						if(posting.mSong.mDuetNumber > 1)
							{
							duetD = new DialogS_DuetMode_Select(getMLContent());
							duetD.show();
							duetD.setOnDismissListener(new OnDialogResultListener<Dialog_Basic>()
								{
								@Override
								public void onDialogResult(
										Dialog_Basic pDialog) 
									{
									// Position 0 opens the solo sing options; position 1 requires
									// login, then opens them with a new SNDuet of order 0. Any
									// other position does nothing.
									if(duetD.getPosition() == 0)
										{
										DialogS_CPlayer_SingOption.show(getMLContent(), true, posting.mSong, getMLContent().getClass().getSimpleName(), isKidsSong);	
										}
									else if(duetD.getPosition() == 1)
										{
										Manager_Login.doLoginedJob(new OnLoginedListener() {
											
											@Override
											public void onLoginUpdated()
												{
												log("onLoginUpdated Content:" + getMLContent() + ", Activity:" + getMLActivity());
												SNDuet duet = new SNDuet();
												duet.mOrder	= 0;
												DialogS_CPlayer_SingOption.show(getMLContent(), true, posting.mSong, getMLContent().getClass().getSimpleName(), isKidsSong, duet);
												}
											});
										}
									}
								});
							}
						else
							{
							DialogS_CPlayer_SingOption.show(getMLContent(), true, posting.mSong, getMLContent().getClass().getSimpleName(), isKidsSong);
							}
						}
					else
						{
						Tool_App.toast(LSA.Sing.RequestedSongCannotBePlayed.get());
						}
					}
				}
			});
		
		// Same behaviour as the title tap, including the shared duetD dialog.
		mTV_Artist.setOnClickListener(new OnClickListener()
			{
			
			@Override
			public void onClick(View v)
				{
				if(Manager_ChromeCast.getInstance().isApplicationStarted())
					{
					Manager_ChromeCast.getInstance().reserveSong_MediaMetadata(posting.mSong, false);
					}
				else
					{
					if((posting.mIsPublish == true) && (posting.mIsShowable == true))
						{
						if(posting.mSong.mDuetNumber > 1)
							{
							duetD = new DialogS_DuetMode_Select(getMLContent());
							duetD.show();
							duetD.setOnDismissListener(new OnDialogResultListener<Dialog_Basic>()
								{
								@Override
								public void onDialogResult(
										Dialog_Basic pDialog) 
									{
									if(duetD.getPosition() == 0)
										{
										DialogS_CPlayer_SingOption.show(getMLContent(), true, posting.mSong, getMLContent().getClass().getSimpleName(), isKidsSong);	
										}
									else if(duetD.getPosition() == 1)
										{
										Manager_Login.doLoginedJob(new OnLoginedListener() {
											
											@Override
											public void onLoginUpdated()
												{
												log("onLoginUpdated Content:" + getMLContent() + ", Activity:" + getMLActivity());
												SNDuet duet = new SNDuet();
												duet.mOrder	= 0;
												DialogS_CPlayer_SingOption.show(getMLContent(), true, posting.mSong, getMLContent().getClass().getSimpleName(), isKidsSong, duet);
												}
											});
										}
									}
								});
							}
						else
							{
							DialogS_CPlayer_SingOption.show(getMLContent(), true, posting.mSong, getMLContent().getClass().getSimpleName(), isKidsSong);
							}
						}
					else
						{
						Tool_App.toast(LSA.Sing.RequestedSongCannotBePlayed.get());
						}
					}
				}
			});
		
		mTV_LikeCount.setText(Tool_App.countConvertToString(getData().mUserPosting.mCount_Like));
		mTV_CommentCount.setText(Tool_App.countConvertToString(getData().mUserPosting.mCount_Comment));
		
		// Badge i fills slot i of the six in mIV_Badge; slots past the list are cleared along with
		// their listeners. A null or empty list hides the whole strip.
		if(getData().mUserPosting.mBadgeList != null && getData().mUserPosting.mBadgeList.size() > 0)
			{
			for(int i = 0 ; i < getData().mUserPosting.mBadgeList.size() ; i++)
				{
				setBadge(getData().mUserPosting.mBadgeList.get(i).mUserPosting_Badge, i);
				}
			for(int i = getData().mUserPosting.mBadgeList.size() ; i < mIV_Badge.length ; i++)
				{
				mIV_Badge[i].setImageDrawable(null);
				mIV_Badge[i].getView().setOnClickListener(null);
				}
			mSL_Badge.setVisibility(View.VISIBLE);
			}
		else
			{
			mSL_Badge.setVisibility(View.GONE);
			}
		// Shown last, after every child is bound, undoing the GONE set in createView.
		getView().setVisibility(View.VISIBLE);
		}
	
	/**
	 * Returns the fixed address below whatever posting is bound.
	 */
	private String getUrl()
		{

		String lUrl = "http://test.app.example/html/userposting_youtube_ios_debug.html?k=iLTxoNUrGJU&w=640&h=360&u=BngBTgAAAn0";
		
		return lUrl;
		}
	
	/**
	 * Returns null until the web view exists and has a positive laid-out size, because the address
	 * carries that size. China devices get the Iqiyi page with the key only, JMLog.isDebugging()
	 * selects the debug page, and others get the normal page; a 1080 by 603 px view appends
	 * &w=1080&h=603.
	 */
	private String getUrl(SNUserPosting pData)
		{
		String returnStr = null;
		
		if(mWV_YouTube != null && 0 < mWV_YouTube.getView().getWidth() && 0 < mWV_YouTube.getView().getHeight())
			{
			String lUrl = "http://www.app.example/html/";
			
			if(Tool_App.getCountry() == JMCountry.China)
				{
				returnStr = lUrl + "userposting_iqiyi.html?k=" + pData.mUserPosting_ExternalKey;
				}
			else if(JMLog.isDebugging())
				{
				returnStr = lUrl + "userposting_youtube_debug.html?k=" + pData.mUserPosting_ExternalKey + "&w="+mWV_YouTube.getView().getWidth() + "&h=" + mWV_YouTube.getView().getHeight();	
				}	
			else
				{
				returnStr = lUrl + "userposting_youtube.html?k=" + pData.mUserPosting_ExternalKey + "&w="+mWV_YouTube.getView().getWidth() + "&h=" + mWV_YouTube.getView().getHeight();	
				}
			}
		
		return returnStr;
		}

	/**
	 * Retries once per second until the web view and its address are ready. Started with 10, it
	 * runs at most 10 times: each failure decrements mTry and reposts while it is above 0, so the
	 * failure that brings it to 0 ends the loop.
	 */
	private class MonitorLoadYoutubeURL implements Runnable
		{
		private int mTry = 0;
		public MonitorLoadYoutubeURL(int pTry)
			{
			mTry	= pTry;
			}
		@Override
		public void run()
			{
			log("MonitorLoadYoutubeURL loadUrl mTry:" + mTry);
			String loadUrl = getUrl(getData().mUserPosting);
			if(mWV_YouTube == null || loadUrl == null)
				{
				mTry--;
				log("MonitorLoadYoutubeURL retry mTry:" + mTry);
				if(mTry > 0)
					{
					log("MonitorLoadYoutubeURL retry post mTry:" + mTry);
					Tool_App.postDelayed(this, 1000);
					}
				}
			else
				{
				// Loads only when the web view shows no page or one whose address differs from the
				// computed one.
				if(((WebView) mWV_YouTube.getView()).getUrl() == null
						|| ((WebView) mWV_YouTube.getView()).getUrl().compareTo(loadUrl) != 0)
					{
					mWV_YouTube.loadUrl("http://test.app.example/html/userposting_youtube_ios_debug.html?k=iLTxoNUrGJU&w=640&h=360&u=BngBTgAAAn0");
					}
				}
			}
		}
	

	
	
	/**
	 * Sets the slot's image from the badge type and a click that shows the badge dialog with that
	 * type and the posting date; a type not listed in the switch keeps the slot's earlier image.
	 */
	public void setBadge(E_UserPosting_BadgeType pBadgeType, final int pIndex)
		{
		switch(pBadgeType) {
			case King:
				mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_subbadge_icon_k));
				break;  
			case Audition:
				mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_subbadge_icon_a));
				break;  
			case EditorPick:
				mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_subbadge_icon_e));
				break;  
			case Monthly:
				mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_subbadge_icon_m));
				break;  
			case Weekly:
				mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_subbadge_icon_w));
				break;  
			case Annually:
				mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_subbadge_icon_annual));
				break;   
		}
		
		mIV_Badge[pIndex].setOnClickListener(new OnClickListener()
			{
			@Override
			public void onClick(View v) 
				{
				DialogS_BadgeInfo.show(getMLContent(), pBadgeType, getData().mUserPosting.mDateTime_Posted);
				}
			});
		}
	
	/**
	 * Sends the bound posting's UUID, title, text and privacy setting as a modify request with no
	 * result listener, so the outcome is not shown to the user.
	 */
	private void requestUpdateUserPosting()
		{
		JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
		jmm.Call_UserPostingUUID = getData().mUserPosting.mUserPostingUUID.getUUID();
		jmm.Call_Title = getData().mUserPosting.mTitle;
		jmm.Call_Posting = getData().mUserPosting.mPosting;
		jmm.Call_Privacysetting = getData().mUserPosting.mUserPosting_PrivacySetting;
		Tool_App.createSender(jmm).start();
		}

	@Override
	public void on2Start()
		{
		}

	@Override
	public void on3Resume()
		{
		try
			{
			log("devlog on3Resume mMediaPlayer=" + mMediaPlayer);
			if(mMediaPlayer == null)
				{
				setPauseFlag(false);
				}
			
			for(int i = 0 ; i < getContainer().getItemCount() ; i++)
				{
				
				Object data = getContainer().getItem(i);
				if(data instanceof CMListItemData_UserPosting_Feed)
					{
					((CMListItemData_UserPosting_Feed)data).mIsPlaying = false;
					}
					
				}
			getContainer().notifyDataSetChanged();
			
			if(mWV_YouTube != null)
				{
				log("on3Resume addView ");
				Tool_App.post(new MonitorLoadYoutubeURL(10));
				}
			}
			catch (Throwable e)
				{
				JMLog.ex(e);
				}
		}

	@Override
	public void on7Pause()
		{
		try
			{
			if(mWV_YouTube != null && !mWV_YouTube.isDestroyed())
				{
				log("on7Pause removeView ");
				mWV_YouTube.loadUrl("about:blank");
				}
			}
			catch (Throwable e)
				{
				JMLog.ex(e);
				}
		}

	@Override
	public void on8Stop()
		{
		
		}

	@Override
	public void on9Destroy()
		{
		}
	
	
	
	/**
	 * Shared by the title and artist taps; each tap replaces it, and the dismiss listener reads
	 * the position from whichever dialog the field holds when it fires.
	 */
	private DialogS_DuetMode_Select duetD;


@Override
public void onRefreshContents(int pArg0, Object... pArg1) {}
	
	/**
	 * Per-item list data. Other rows write mIsPlaying and mIsPaused when they reset every item in
	 * the container, so these flags are the list-wide play state, not this row's alone.
	 */
	public static class CMListItemData_UserPosting_Feed extends JMStructure
		{
		/**
		 * Position in the list; 0 enables the duo banner outside the feed and the header in the
		 * Follow1 state.
		 */
		public int									mIndex;
		public Manager_FeedState.State				mState;
		public SNUserPosting						mUserPosting	= new SNUserPosting();
		public boolean              				mIsPlaying		= false;
		public boolean								mIsPaused		= false;

		public CMListItemData_UserPosting_Feed()
			{
			
			}
		
		
		}


	/**
	 * Static like the player: it records which posting the player last loaded, and each reset
	 * replaces it with an empty SNUserPosting.
	 */
	private static SNUserPosting mLastUserPosting = new SNUserPosting();
	
	/**
	 * Returns the UUID field of the posting the shared player last loaded, or of the empty record
	 * left by a reset.
	 */
	public static SNUUID getLastPlayPostingUUID()
		{
		return mLastUserPosting != null ? mLastUserPosting.mUserPostingUUID : null;
		}
	

/**
 * Compares the current user's UUID with the poster's. Owners get the posting option dialog, which
 * receives the container and the privacy icon view; others get a one-row report dialog. Both
 * dialogs ignore touches outside.
 */
static class MenuClickListener implements View.OnClickListener {
    final CMListItem_UserPosting_Feed mFeed;

    MenuClickListener(CMListItem_UserPosting_Feed pFeed) {
        this.mFeed = pFeed;
    }

    public void onClick(View arg0) {
        if (Manager_Login.getUserUUID() == ((CMListItem_UserPosting_Feed.CMListItemData_UserPosting_Feed) this.mFeed.getData()).mUserPosting.mUser.mUserUUID) {
            new DialogS_CMListItem_PostingOption(this.mFeed.getMLContent(), ((CMListItem_UserPosting_Feed.CMListItemData_UserPosting_Feed) this.mFeed.getData()).mUserPosting, this.mFeed.getContainer(), (ImageView) this.mFeed.mIV_PrivacySetting.getView()).show().getDialog().setCanceledOnTouchOutside(false);
            return;
        }
        Dialog_MultipleItemView reportDialog = new Dialog_MultipleItemView(LSA.Posting.ReportPosting.get(), 92);
        MLScalableLayout lSL_reportWrapper = new MLScalableLayout(this.mFeed.getMLContent(), 512.0f, 92.0f);
        lSL_reportWrapper.getView().setClickable(true);
        // The whole row is the tap target; ReportRowClickListener keeps this listener and the
        // dialog so it can close it and reach the feed row.
        lSL_reportWrapper.getView().setOnClickListener(new ReportRowClickListener(this, reportDialog));
        MLTextView lTV_EditPost = lSL_reportWrapper.addNewTextView(LSA.Posting.Report.get(), 30.0f, 34.0f, 28.0f, 300.0f, 40.0f);
        lTV_EditPost.setGravity(Gravity.CENTER_VERTICAL);
        lTV_EditPost.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_Sky_Light.getARGB()));
        reportDialog.addView(lSL_reportWrapper.getView());
        reportDialog.show().getDialog().setCanceledOnTouchOutside(false);
    }
}

static class ReportRowClickListener implements View.OnClickListener {
    final MenuClickListener mParent;
    final Dialog_MultipleItemView mReportDialog;

    ReportRowClickListener(MenuClickListener pParent, Dialog_MultipleItemView pReportDialog) {
        this.mParent = pParent;
        this.mReportDialog = pReportDialog;
    }

    /**
     * Closes the one-row dialog first, then requires a town login before showing the report form.
     */
    public void onClick(View v) {
        this.mReportDialog.dismiss();
        Manager_Login.doTownJob(new Manager_Login.OnLoginedListener() {
            public void onLoginUpdated() {
                new PostingReport(ReportRowClickListener.this).show();
            }
        });
    }
}

/**
 * Five radio buttons share one group array, so selecting one deselects the others; the selected
 * label text itself is sent as the report comment together with the posting UUID.
 */
static class PostingReport extends Dialog_Basic {
    MLRadioButton[] mRBs;
    private MLLinearLayout mView;
    final ReportRowClickListener mClickListener;
    final String[] mRB_Labels;

    public PostingReport(ReportRowClickListener pClickListener) {
        this.mRBs = new MLRadioButton[5];
        this.mRB_Labels = new String[]{LSA.Posting.Report_Violent.get(), LSA.Posting.Report_Spam.get(), LSA.Posting.Report_Porn.get(), LSA.Posting.Report_Child.get(), LSA.Posting.Report_Etc.get()};
        this.mClickListener = pClickListener;
        setWidth(300.0f);
        this.mView = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
        init(LSA.Posting.ReportPosting.get(), getView().getView(), Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);
        MLTextView lTV_Label = new MLTextView(getMLContent());
        lTV_Label.setText(LSA.Posting.WhatIsTheIssue.get());
        lTV_Label.setTextSize(16.0f);
        lTV_Label.setTextColor(Color.WHITE);
        lTV_Label.setGravity(Gravity.CENTER_HORIZONTAL);
        getView().addView(lTV_Label.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 10.0f, 10.0f, 10.0f, 10.0f);
        // The label and radio arrays are index-aligned; each button is created with its label and
        // given the whole group.
        for (int i = 0; i < this.mRBs.length; i++) {
            this.mRBs[i] = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Blue, this.mRB_Labels[i]);
            this.mRBs[i].setRadioGroup(this.mRBs);
            this.mRBs[i].getTextView().setTextSize(1, 15.0f);
            getView().addView(this.mRBs[i].getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 40.0f, 2.0f, 12.0f, 2.0f);
        }
        setSubmitText(LSA.Basic.Send.get());
        setCancelText(LSA.Basic.Cancel.get());
        setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
            public void onDialogResult(Dialog_Basic dialog) {
                int i = 0;
                JMM_UserPosting_Report jmm = new JMM_UserPosting_Report();
                // lCount reaches the number of buttons only when no reason is selected
                int lCount = 0;
                // Stops at the first selected button, which fills both the comment and the posting
                // UUID; until then nothing is put in the request.
                while (i < PostingReport.this.mRBs.length) {
                    if (PostingReport.this.mRBs[i].isSelected()) {
                        jmm.Call_ReportComment = PostingReport.this.mRB_Labels[i];
                        jmm.Call_UserPostingUUID = ((CMListItem_UserPosting_Feed.CMListItemData_UserPosting_Feed) PostingReport.this.mClickListener.mParent.mFeed.getData()).mUserPosting.mUserPostingUUID.getUUID();
                        break;
                    }
                    lCount++;
                    i++;
                }
                // With no reason picked the dialog stays open and the question is shown again as a
                // toast.
                if (lCount == PostingReport.this.mRBs.length) {
                    Tool_App.toastL(LSA.Posting.WhatIsTheIssue.get());
                } else {
                    Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Report>() {
                        public void onResult(JMM_UserPosting_Report jmm) {
                            // The form closes only on success, but the server's result message is
                            // shown either way.
                            if (jmm.isSuccess()) {
                                PostingReport.this.dismiss();
                            }
                            Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                        }
                    }).start();
                }
            }
        });
        setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
            public void onDialogResult(Dialog_Basic dialog) {
            }
        });
    }

    /**
     * Returns the dialog's own vertical layout, the one handed to init as content and filled with
     * the label and buttons.
     */
    private MLLinearLayout getView() {
        return this.mView;
    }
}
}
