/*
 * Builds the full-screen pause and result dialog for a singing player, then wires its buttons to
 * resume, restart, save or upload, or quit the player. The constructor fills a black root in two
 * parts. The top part shows the song title, artist, optional jacket art, a share button and, when
 * the score setting is on, an animated score with a character image and a message. The bottom part
 * stacks the buttons made by createButton, which all land in mButtons, and slides them up. The
 * nested Score view redraws itself on a short timer, flipping digits like a clock, until every
 * digit rests on its final value or the dialog is dismissed.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.android.widget.ScalableLayout.TextView_WrapContent_Direction;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMString;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.util.JMThread;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.CPlayer__Parent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_Style;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNTag;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

/**
 * Only the three-argument constructor does the setup; the shorter ones fill in false for the
 * earphone and duet flags.
 */
public class DialogS_CPlayer_Pause extends Dialog__Parent_Blank {
	// Variables / Vectors
	private CPlayer__Parent mPlayer = null;
	/**
	 * Button views in the order createButton made them; this order sets the bottom layout's height
	 * and each button's slide distance and duration.
	 */
	private JMVector<View> mButtons = new JMVector<View>();
	private MLScalableLayout mSL_Score = null;
	private MLLinearLayout mLL_Top;
	/**
	 * Top content area with a virtual size of 1080 by 1130, so the x, y, width and height passed
	 * to its add calls are in those units.
	 */
	private MLScalableLayout mSL_Main = null;
	/**
	 * Stays null unless a score of 50 or more was drawn; onDismiss checks for null before stopping
	 * it.
	 */
	private Score mView_Score;
	
	/**
	 * When true, the Restart button is not created.
	 */
	private boolean mIsEarPhone = false;
	private boolean mIsDuetJoin = false;
	
	// Functions
	@Override
	public void onSizeChanged(int pW, int pH) {
		super.onSizeChanged(pW, pH);
		
		log("onSizeChanged "+pW+", "+pH);
		
		// The requested orientation is checked again on every size change, so a rotation while the
		// dialog is open is pulled back to portrait.
		refreshLayout();
		
		// getRoot can return null here, so both layout calls are guarded.
		if(this.getRoot() != null){
			this.getRoot().requestLayout();
			this.getRoot().forceLayout();
		}
	}

	/**
	 * Button strip created near the end of the constructor; refreshLayout does nothing until it
	 * exists.
	 */
	private MLScalableLayout mSL;
	// Forces portrait when the display is in landscape
	private void refreshLayout(){
		if(mSL != null && mSL.getView() != null){
			switch (Tool_App.getDisplayOrientation()) {
			case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
				// Portrait is requested on the hosting activity, not on the dialog window, so the
				// player screen rotates as well.
				getMLActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
			default:
				break;
			}
		}
	}
	
	static void log(String pLog){JMLog.e("DialogS_CPlayer_Pause] "+pLog);}
	
	/**
	 * Back does nothing beyond returning true; none of the buttons' actions run from it.
	 */
	@Override
	public boolean onPressed_Back(){
		return true;
	};
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// Resumes the media paused behind this dialog; the Continue button goes through cancel()
		// and so ends up here.
		if (mPlayer.getMedia() != null)
			mPlayer.getMedia().start();
		
		super.onCancel(dialog);
	};
	
	/**
	 * Restart button, left null when the earphone flag is set; the save and upload handlers hide
	 * it only when it exists.
	 */
	private MLScalableLayout mBTN_Re = null;
	public DialogS_CPlayer_Pause(final CPlayer__Parent pPlayer) {
		this(pPlayer, false);
	}
	
	public DialogS_CPlayer_Pause(final CPlayer__Parent pPlayer, boolean pIsEarPhone) {
		this(pPlayer, pIsEarPhone, false);
	}
	public DialogS_CPlayer_Pause(final CPlayer__Parent pPlayer, boolean pIsEarPhone, final boolean pIsDuetJoin) {
		super(pPlayer);
		
		mIsDuetJoin = pIsDuetJoin;
		mPlayer = pPlayer;
		mIsEarPhone = pIsEarPhone;
		
		// Only the buttons close the dialog; a touch outside it is ignored.
		this.getDialog().setCanceledOnTouchOutside(false);
		this.getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Copies the current window attributes and changes only size and dim, so other attributes
		// set by the parent are kept.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window window = this.getDialog().getWindow();
		lp.copyFrom(window.getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		// 0.7 darkens most of what lies behind the window.
		lp.dimAmount = 0.7f;
		window.setAttributes(lp);
		
		this.getMLContent().getRootContainer().setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL));
		this.getRoot().setPadding(Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(0));
		this.getRoot().setOrientation(LinearLayout.VERTICAL);
		this.getRoot().setBackgroundColor(Color.BLACK);
		
		mLL_Top = new MLLinearLayout(this.getMLContent(), MLLinearLayout_Style.Vertical);
			this.mLL_Top.getView().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			this.mLL_Top.getView().setBackgroundColor(Color.BLACK);
			// Weight 1 lets the top area take all height the button strip leaves, since the strip
			// is added later with WRAP_CONTENT.
			this.getRoot().addView(this.mLL_Top.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		
		mSL_Main = new MLScalableLayout(this.getMLContent(), 1080, 1130);
			this.mLL_Top.addView(mSL_Main.getView(), MLLinearLayout_LayoutType.HorMatchExpand);
				//곡 명
				MLTextView lTV_Title = mSL_Main.addNewTextView(pPlayer.getSong().mSongName, 70, 40, 40, 870, 100);
					// Title and artist are single-line and cut with an ellipsis, so long names
					// never push into the share button at x 931.
					lTV_Title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					lTV_Title.setTextBold();
					lTV_Title.setTextColor(Color.argb(255, 150, 150, 150));
					lTV_Title.setSingleLine();
					lTV_Title.setEllipsize(TruncateAt.END);
					
				//가수 명
				MLTextView lTV_Artist = mSL_Main.addNewTextView(pPlayer.getSong().mArtist.mArtistName, 55, 40, 130, 750, 100);
					lTV_Artist.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					lTV_Artist.setTextBold();
					lTV_Artist.setTextColor(Color.argb(255, 100, 100, 100));
					lTV_Artist.setSingleLine();
					lTV_Artist.setEllipsize(TruncateAt.END);
					
					// Jacket art is skipped for countries Tool_App marks as having no jacket; the
					// score and text are drawn over it at alpha 70.
					if(!Tool_App.isCountry_NoJacket()) {
						//자켓
						RobustDrawable lRD_Jacket = new RD_S3_CloudFront(this.mPlayer.getSong());
						{
							lRD_Jacket.setScaleType(ScaleType.CENTER_INSIDE);
							lRD_Jacket.setAlpha(70);
							lRD_Jacket.setDefaultBitmapResource(R.drawable.aa_transparent);
							mSL_Main.addNewImageView(lRD_Jacket, 40, 280, 1000, 850);
						}
					}
					
					//공유하기
					MLImageView lIV_Share = mSL_Main.addNewImageView(Tool_App.createButtonDrawable(R.drawable.dialogs_cplayer_pause_btn_share_n, R.drawable.dialogs_cplayer_pause_btn_share_p), 931, 55, 94, 94);
					{
						// Sharing needs a logged-in user because the share subject and text
						// include the user's nickname.
						lIV_Share.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View pV) {
								Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
									@Override
									public void onLoginUpdated() {
										new AsyncTask_IndeterminateDialog(DialogS_CPlayer_Pause.this.getMLContent()) {
											private File file;
											
											@Override
											public void task2_InBackground() throws Throwable {
												// Captures mLL_Top as it is shown now, score
												// animation included, as an image.
												final LinearLayout v = (LinearLayout) mLL_Top.getView();
												// The bitmap is sized from the view's current
												// measured size, so the share only works after
												// layout; a zero width or height makes createBitmap
												// throw, which reaches the error toast.
												Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
												final Canvas c = new Canvas(b);
												// The task body runs off the UI thread, but views
												// must be drawn on it; the latch blocks here until
												// the posted draw has run.
												final CountDownLatch lDrawn = new CountDownLatch(1);
												v.post(new Runnable() {
													@Override
													public void run() {
														try {
															v.draw(c);
														} finally {
															lDrawn.countDown();
														}
													}
												});
												lDrawn.await();
												
												// A fixed file name, so each share overwrites the
												// previous image in the external cache.
												file = Manager_File.getFile_ExternalCache("lastscore.jpg");
												
												FileOutputStream fos = new FileOutputStream(file);
												// JPEG at quality 90; the bitmap is recycled right
												// after writing because nothing else uses it.
												b.compress(CompressFormat.JPEG, 90, fos);
												fos.close();
												b.recycle();
											}
											
											@Override
											public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
												super.task9_InPostExecute(pE, pIsCancelled);
												
												// Cancelled, failed and successful runs each get
												// their own outcome; the share chooser opens only
												// when there was no error.
												if (pIsCancelled) {
													Tool_App.toast(LSA.Basic.Cancel.get());
												} else {
													if (pE != null) {
														Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
														JMLog.uex(pE);
													} else {
														Intent intent = new Intent(Intent.ACTION_SEND);
														// The image goes out as a file URI with a localized
														// subject and text naming the song and the user.
														intent.setType("image/*");
														intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
														intent.putExtra(Intent.EXTRA_SUBJECT, LSA.Sing.Score_Share_Title.get(mPlayer.getSong().mSongName, Manager_Login.getUser().mNickName));
														intent.putExtra(Intent.EXTRA_TEXT, LSA.Sing.Score_Share_Content.get(mPlayer.getSong().mSongName, Manager_Login.getUser().mNickName));
														DialogS_CPlayer_Pause.this.getMLActivity().startActivity(Intent.createChooser(intent, LSA.Posting.Share.get()));
														Manager_Analytics.sendEvent("SingFunction", "Share_score", "", 1L);
													}
												}
											}
										}.executeAsyncTask();
										
									}
								});
							}
						});
					}
					
					//점수
					boolean lUseScoreFunction = Manager_Pref.CZZ_Setting_Score.get();
					// With the score setting off, no score, character, message or analytics event
					// is produced; only the song info and buttons follow.
					if(lUseScoreFunction) {
						final int lScore = mPlayer.getMedia().getTotalScore();
						// Below 50, which includes the -1 and -2 codes handled below, no digits
						// are animated and a single fixed character is shown.
						if(lScore >= 50){
							// The character image is created hidden and only shown by this onEnd
							// once the digit animation reaches its final phase; the visibility
							// change is posted to the main thread.
							mView_Score = new Score(this.getMLContent(), lScore){
								@Override
								public void onEnd() {
									super.onEnd();
									// onEnd can be called on every frame of the final phase, so
									// the check keeps the visibility change from being posted more
									// than once.
									if(mIV_Character_1.getVisibility() == View.INVISIBLE){
										Tool_App.post(new Runnable() {
											@Override
											public void run() {
												mIV_Character_1.setVisibility(View.VISIBLE);
											}
										});
									}
								}
							};
							// The Score view's 1080 by 450 box matches the size its internal
							// drawing assumes, so digits scale straight to the space they are
							// given.
							mSL_Main.addView(mView_Score, 0, 310, 1080, 450);
							
							// Scores of 100 or more use a different x position (840) from the 50
							// to 99 bands (710).
							if(lScore >= 100) mIV_Character_1 = mSL_Main.addNewImageView_Old(R.drawable.dialogs_cplayer_pause_icon_character_100, 840, 485, 255, 323);
							else if(lScore >= 90) mIV_Character_1 = mSL_Main.addNewImageView_Old(R.drawable.dialogs_cplayer_pause_icon_character_90, 710, 485, 255, 323);
							else if(lScore >= 80) mIV_Character_1 = mSL_Main.addNewImageView_Old(R.drawable.dialogs_cplayer_pause_icon_character_80, 710, 485, 255, 323);
							else if(lScore >= 70) mIV_Character_1 = mSL_Main.addNewImageView_Old(R.drawable.dialogs_cplayer_pause_icon_character_70, 710, 485, 255, 323);
							else if(lScore >= 60) mIV_Character_1 = mSL_Main.addNewImageView_Old(R.drawable.dialogs_cplayer_pause_icon_character_60, 710, 485, 255, 323);
							else if(lScore >= 50) mIV_Character_1 = mSL_Main.addNewImageView_Old(R.drawable.dialogs_cplayer_pause_icon_character_50, 710, 485, 255, 323);
							else mIV_Character_1 = mSL_Main.addNewImageView_Old(R.drawable.dialogs_cplayer_pause_icon_character_1, 775, 585, 123, 192);
							
							mIV_Character_1.setVisibility(View.INVISIBLE);
						}  else {
							// Placeholder character for scores under 50, left visible at once
							// since there is no animation to wait for.
							mSL_Main.addNewImageView_Old(R.drawable.dialogs_cplayer_pause_icon_character_none, 425, 435, 255, 323);
						}
						//Score GA
						String lGA_Action = "Score_no_rec";
						// Audio and video recording both send "Score_rec"; any other mode sends
						// "Score_no_rec".
						if(mPlayer.getRecordMode()==E_RecordMode.Audio) {
							lGA_Action = "Score_rec";
						} else if(mPlayer.getRecordMode()==E_RecordMode.Video) {
							lGA_Action = "Score_rec";
						}
						String lGA_Label;
						// -2 and -1 are special score codes sent as labels; other scores are
						// rounded down to tens, so 87 gives "80" and 100 gives "100".
						if(lScore==-2) {
							lGA_Label = "short";
						} else if(lScore==-1) {
							lGA_Label = "soundless";
						} else {
							lGA_Label = lScore / 10 * 10 + "";
						}
						Manager_Analytics.sendEvent("SingFunction", lGA_Action, lGA_Label, 1L);
						
						// Picks one message at random from those fitting this score and song tags.
						JMVector<String> lMents = getAvailableScoreMents(mPlayer.getSong().mTags, lScore);
						// The index is size times a random value in [0, 1), cut to int, so it
						// stays in 0 to size minus 1; with 3 messages a draw of 0.7 gives index 2.
						// No match falls back to Score_TooShort_0.
						String lScoreMent = lMents.size() > 0 ? lMents.get( (int) (lMents.size() * Math.random() ) ) : LSA.Sing.Score_TooShort_0.get();
						if (lMents.size() > 0) {
							if (JMLog.isDebugging()){
								for (int i = 0 ; i < lMents.size() ; i += 1){
									log("AvailableMent: " +  lMents.get(i));
								}
							}
						}
						
						
							// The message and the dash line below it are added only when the score
							// feature is on.
							mTV_ScoreMent = mSL_Main.addNewTextView(lScoreMent, 65, 40, 770, 1020, 170);
								mTV_ScoreMent.setGravity(Gravity.CENTER);
								mTV_ScoreMent.setTextBold();
								mTV_ScoreMent.setTextColor(Color.WHITE);
								
							MLTextView lTV_Dash = mSL_Main.addNewTextView("─", 60, 40, 880, 1020, 130);
								lTV_Dash.setGravity(Gravity.CENTER);
								lTV_Dash.setTextBold();
								lTV_Dash.setTextColor(Color.WHITE);
					}
				//곡정보
				log("mPlayer.getSong().mSongName:"+mPlayer.getSong().mSongName);
				// Song info row: a small icon with the title text beside it, centered by the
				// wrap-content call below.
				mSL_Main.addNewImageView(new RD_Resource(R.drawable.dialogs_cplayer_pause_icon_title), 520.5f, 1002, 29, 40);
				
				// The width of 20 is only a start; the wrap-content call resizes the view around
				// its text and keeps it centered horizontally.
				MLTextView lTV_SongInfo = mSL_Main.addNewTextView("Title: "+mPlayer.getSong().mSongName, 40, 559.5f, 985, 20, 70);
					lTV_SongInfo.setGravity(Gravity.CENTER);
					lTV_SongInfo.setTextBold();
					lTV_SongInfo.setTextColor(Color.WHITE);
					lTV_SongInfo.setSingleLine();
					mSL_Main.getView().setTextView_WrapContent(lTV_SongInfo.getView(), TextView_WrapContent_Direction.Center_Horizontal, false);
				// The singer row appears only for a logged-in user, because it reads the user's
				// nickname.
				if (Manager_Login.isLogined()) {
					mSL_Main.addNewImageView(new RD_Resource(R.drawable.dialogs_cplayer_pause_icon_singer), 520.5f, 1070, 29, 40);
					MLTextView lTV_SingerInfo = mSL_Main.addNewTextView("Singer: "+Manager_Login.getUser().mNickName, 40, 559.5f, 1056, 20, 80);
						lTV_SingerInfo.setGravity(Gravity.CENTER);
						lTV_SingerInfo.setTextColor(Color.WHITE);
						lTV_SingerInfo.setSingleLine();
						mSL_Main.getView().setTextView_WrapContent(lTV_SingerInfo.getView(), TextView_WrapContent_Direction.Center_Horizontal, false);
				}
				
				
						// Buttons are created in display order, top to bottom: Continue, Restart,
						// Save or Upload, Finish. The mode and earphone checks decide which exist.
						if(pPlayer.getRecordMode() == E_RecordMode.None) {
							
							// Continue is offered only without recording and before 95 percent of
							// the song; with a duration of 200000 ms it disappears from position
							// 190000 ms on.
							if(pPlayer.getMedia() != null && pPlayer.getMedia().getCurrentPosition_msec() < pPlayer.getMedia().getDuration_msec() * 0.95) {
								this.createButton(	R.drawable.player_stop_popup_con_btn_n,

										R.drawable.player_stop_popup_con_btn_p,
											LSA.Sing.Continue.get(),

											new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								DialogS_CPlayer_Pause.this.cancel();
							}
						});
							}
						}
						
						if (!pIsEarPhone) {
							// Restart resets the player first, then locks the dialog and dismisses
							// it on the next main-thread turn, so no second tap can reach a button
							// in between.
							mBTN_Re = this.createButton(	R.drawable.player_stop_popup_re_btn_n,

								R.drawable.player_stop_popup_re_btn_p,
									LSA.Sing.Restart.get(),
						
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											mPlayer.reset();
											if(DialogS_CPlayer_Pause.this.getDialog() != null) {
												// Turning off cancelling and disabling the root and
												// every button keeps Back and taps from acting on a
												// player that is being reset.
												DialogS_CPlayer_Pause.this.getDialog().setCancelable(false);
												DialogS_CPlayer_Pause.this.getRoot().setEnabled(false);
												for(View b : DialogS_CPlayer_Pause.this.mButtons) {
													b.setEnabled(false);
												}
												Tool_App.postDelayed(new Runnable() {
													public void run() {
														DialogS_CPlayer_Pause.this.dismiss();
													}
												}, 0);
											}
										}
									});
						}
						
						// Any recording mode gets a save button; in duet-join mode it shows the
						// duet upload label and image but calls the same save action.
						if (pPlayer.getRecordMode() != E_RecordMode.None) {
							if(pIsDuetJoin) {
								final String saveStr = LSA.FantasticDuo.PreviewAndUpload.get();
								this.createButton(	R.drawable.player_upload_btn_n,
																		
																		R.drawable.player_upload_btn_p,
																			saveStr,
																			
																			new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										
										try {
											// Restart is hidden once saving starts, so the
											// recording cannot be reset during the save.
											if(mBTN_Re != null) {
												
												((ScalableLayout)mBTN_Re.getView()).setVisibility(View.GONE);
											}
											
											// Any exception from the save call is caught, logged
											// and shown as a generic error toast; the dialog stays
											// open.
											mPlayer.onSaveButtonClicked();
											
										} catch (Exception e) {
											Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
											JMLog.uex(e);
										}
									}
								});
							} else {
								final String saveStr = LSA.Sing.Save.get();
								this.createButton(	R.drawable.player_stop_popup_save_btn_n,
										
										R.drawable.player_stop_popup_save_btn_p,
											saveStr,
											
											new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									
									try {
										if(mBTN_Re != null) {
											
											((ScalableLayout)mBTN_Re.getView()).setVisibility(View.GONE);
										}
										
										mPlayer.onSaveButtonClicked();
										
									} catch (Exception e) {
										Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
										JMLog.uex(e);
									}
								}
							});
							}
						}  
						
						// Finish quits at once when nothing was recorded, and asks first when
						// there is a recording that would be lost.
						this.createButton(	R.drawable.player_stop_popup_end_btn_n,
										
										R.drawable.player_stop_popup_end_btn_p,
										LSA.Sing.Finish.get(),
										
										new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (mPlayer.getRecordMode() == E_RecordMode.None) {
									// The activity's full-screen flag is cleared before it
									// finishes; dismiss and finish follow 100 ms later on a posted
									// runnable.
									DialogS_CPlayer_Pause.this.getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
									Tool_App.postDelayed(new Runnable() {
									public void run() {
										DialogS_CPlayer_Pause.this.dismiss();
										mPlayer.getMLActivity().finish();
									}}, 100);
								} else {
									
									
									// The confirmation text differs for duet join; both continue
									// only on the Yes button.
									final String saveStr;
									
									if(pIsDuetJoin) {
										saveStr = LSA.Sing.DuetRecordedFinishPopupMessage.get();
									} else {
										saveStr = LSA.Sing.RecordingCompletedDoYouWantToExitWithoutSaving.get();
									}
									
									new Dialog_Basic(LSA.Sing.Finish.get(), saveStr)
										.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
											@Override
											public void onDialogResult(Dialog_Basic pDialog) {
												DialogS_CPlayer_Pause.this.getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
												pDialog.dismiss();
												Tool_App.postDelayed(new Runnable() {
												public void run() {
										DialogS_CPlayer_Pause.this.dismiss();
										mPlayer.getMLActivity().finish();
										// For China only, a full-screen ad is shown after the
										// player activity is told to finish.
										if(Tool_App.getCountry() == JMCountry.China){
											VS_AdView.showFullAd(getMLContent());
										}
									}}, 100);
												
											}
									})
									.setCancelText(LSA.Basic.No.get())
									.setSubmitText(LSA.Basic.Yes.get()).show();
								}
							}
						});
		
		// Strip height is 125 units per button plus 27, so a button 152 tall fits at every
		// 125-unit step; 3 buttons give a height of 402.
		mSL = new MLScalableLayout(this.getMLContent(), 640, mButtons.size() * 125 + 27);
			this.getRoot().addView(mSL.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		// Called again now that mSL exists, since the first calls from onSizeChanged may have
		// returned early.
		refreshLayout();
		
		for(int i=0;i<mButtons.size();i++){
			// Every button starts at y equal to the strip height, just below its bottom edge;
			// Animation_Show then lifts it into place.
			mSL.addView(mButtons.get(i), 0, mSL.getScaleHeight(), 640, 152);
			// Index i decides how far and how long each button moves, so the first button created
			// ends at the top.
			mButtons.get(i).startAnimation(new Animation_Show(mButtons.get(i), i));
		}
	}
	

	@Override
	public void onDismiss(DialogInterface pDialogInterface) {
		super.onDismiss(pDialogInterface);
		// Stops the score view's redraw loop; without this it would keep scheduling redraws after
		// the dialog is gone.
		if(mView_Score != null)	mView_Score.stop();
	}
	
	/**
	 * Character image chosen from the score; hidden until the score animation ends.
	 */
	private ImageView mIV_Character_1;
	private MLTextView mTV_ScoreMent;
	
	/**
	 * Moves one button from below the strip to its slot by calling moveChildView on every
	 * animation frame, instead of using a view transform.
	 */
	private class Animation_Show extends Animation{
		private View mView;
		private int mIndex;
		public Animation_Show(View pView, int pIndex){
			// mIndex counts from the bottom: with 3 buttons, index 0 gets 3 and index 2 gets 1.
			// Both the distance (125 times mIndex) and the duration (200 ms times mIndex) grow
			// with it, so all buttons move at the same speed.
			mIndex = DialogS_CPlayer_Pause.this.mButtons.size() - pIndex;
			mView = pView;
			this.setDuration(mIndex*200);
		}
		
		/**
		 * Top is height minus 27 minus 125 times mIndex times progress; with height 402 and mIndex
		 * 3 it goes from 375 down to 0, and with mIndex 1 from 375 down to 250.
		 */
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			((ScalableLayout)DialogS_CPlayer_Pause.this.mSL.getView()).moveChildView(mView, 0, DialogS_CPlayer_Pause.this.mSL.getScaleHeight() - 27 - 125 * mIndex * interpolatedTime, 640, 152);
			((ScalableLayout)DialogS_CPlayer_Pause.this.mSL.getView()).requestLayout();
		}
	}
	/**
	 * Draws a score as flip-clock digits in a virtual 1080 by 450 space, scaled to the view's real
	 * size when drawn. Digits are added one at a time on a fixed timeline measured from
	 * mStartTime.
	 */
	private static class Score extends View{
		/**
		 * Size of one digit in the virtual space; a slot is this width plus 20 of spacing, so 312
		 * per digit.
		 */
		private static final int ScoreNum_Width = 292;
		private static final int ScoreNum_Height = 406;
		private static final int Score_Width = 1080;
		private static final int Score_Height = 450;
		
		/**
		 * Length of one digit flip, in the same time units as the timeline constants below. It is
		 * a long, so additions with an int start time are done in long arithmetic.
		 */
		private static final long Duration = 90; 
		/**
		 * Timeline marks: the tens digit slides in from 360 to 450, and the hundreds digit from
		 * 810 to 900; after 900 all digits are settled.
		 */
		private final static int mTime_1_Start = 360;
		private final static int mTime_1_End = 450;
		private final static int mTime_2_Start = 810;
		private final static int mTime_2_End = 900;
		
		/**
		 * Maps rectangles given in the virtual space onto the current canvas clip size at draw
		 * time.
		 */
		private static class ScalableCanvas {
			private Canvas mCanvas;
			private float mScaleWidth;
			private float mScaleHeight;
			
			public ScalableCanvas(float pScaleWidth, float pScaleHeight){
				mScaleWidth = pScaleWidth;
				mScaleHeight = pScaleHeight;
			}
			
			public void setCanvas(Canvas pCanvas){
				mCanvas = pCanvas;
			}
			
			/**
			 * Scales pDst_Scale in place, so callers must refill it before each call. With a clip
			 * width of 540, the factor is 540 / 1080 = 0.5 and a left of 394 becomes 197.
			 */
			public void drawBitmap(Bitmap pBitmap, Rect pSrc, RectF pDst_Scale, Paint pPaint) {
				try {
					pDst_Scale.left 	*= mCanvas.getClipBounds().width() / mScaleWidth;
					pDst_Scale.top		*= mCanvas.getClipBounds().height() / mScaleHeight;
					pDst_Scale.right 	*= mCanvas.getClipBounds().width() / mScaleWidth;
					pDst_Scale.bottom	*= mCanvas.getClipBounds().height() / mScaleHeight;
					mCanvas.drawBitmap(pBitmap, pSrc, pDst_Scale, pPaint);
				} catch(Throwable e) {JMLog.ex(e);}
			}
		}
		
		private ScalableCanvas mScalableCanvas = new ScalableCanvas(Score_Width, Score_Height);
		
		/**
		 * One drawable per digit 0 to 9, indexed by the digit; filled on a background thread at
		 * the first size change.
		 */
		private RD_Resource mRD_Numbers[] = new RD_Resource[10];
		/**
		 * Digits now on screen, ones digit first; the timeline moves entries here from
		 * mScoreNum_Buffer one by one.
		 */
		private JMVector<ScoreNum> mScoreNum = new JMVector<ScoreNum>();
		/**
		 * All digits for the score, ones digit first. It stays empty until loading ends, and
		 * draw() does nothing while it is empty.
		 */
		private JMVector<ScoreNum> mScoreNum_Buffer = new JMVector<ScoreNum>();
		private int mScore;
		/**
		 * Start time cut to int, as is each frame's current time, so their int difference still
		 * gives the elapsed time even if the cut value wraps.
		 */
		private int mStartTime;
		
		private boolean mIsInitialized = false;
		private boolean mIsDestroied = false;
		public Score(MLContent pMLContent, int pScore) {
			super(pMLContent.getMLActivity());
			
			mScore = pScore;
		}
		
		public void onEnd(){
			this.postInvalidate();
		}
		
		@Override
		protected void onSizeChanged(final int pW, final int pH, int pOldw, int pOldh) {
			super.onSizeChanged(pW, pH, pOldw, pOldh);
			
			log("Score onSizeChanged");
			
			if(!mIsInitialized) {
				mIsInitialized = true;
				// The ten drawables are loaded off the main thread; the buffer and start time are
				// only set afterwards on the view's thread, so the animation never starts before
				// the images exist.
				new JMThread(){public void run() {
					log("Score init");
					
					mRD_Numbers[0] = new RD_Resource(R.drawable.dialogs_cplayer_pause_icon_0);
					mRD_Numbers[1] = new RD_Resource(R.drawable.dialogs_cplayer_pause_icon_1);
					mRD_Numbers[2] = new RD_Resource(R.drawable.dialogs_cplayer_pause_icon_2);
					mRD_Numbers[3] = new RD_Resource(R.drawable.dialogs_cplayer_pause_icon_3);
					mRD_Numbers[4] = new RD_Resource(R.drawable.dialogs_cplayer_pause_icon_4);
					mRD_Numbers[5] = new RD_Resource(R.drawable.dialogs_cplayer_pause_icon_5);
					mRD_Numbers[6] = new RD_Resource(R.drawable.dialogs_cplayer_pause_icon_6);
					mRD_Numbers[7] = new RD_Resource(R.drawable.dialogs_cplayer_pause_icon_7);
					mRD_Numbers[8] = new RD_Resource(R.drawable.dialogs_cplayer_pause_icon_8);
					mRD_Numbers[9] = new RD_Resource(R.drawable.dialogs_cplayer_pause_icon_9);
					
					for(int i=0;i<mRD_Numbers.length;i++) {
						mRD_Numbers[i].getRDCS().getBitmapWithLoad();
						// Each bound is the view size scaled by digit over box size; at a view
						// width of 540 this gives 540 * 292 / 1080 = 146.
						mRD_Numbers[i].getRDCS().setBound(pW * ScoreNum_Width / Score_Width, pH * ScoreNum_Height / Score_Height);
					}
					
					Score.this.post(new Runnable() {
					@Override
					public void run() {
					// Digits are split out ones first; for 87 the buffer holds 7 then 8.
					mScoreNum_Buffer.add(new ScoreNum(mScore % 10));
					if(mScore >= 10) mScoreNum_Buffer.add(new ScoreNum(mScore / 10 % 10));
					// The hundreds digit is preset with both the current and previous digit equal
					// to its value and marked as ended, so it appears already at rest with no
					// spinning.
					if(mScore >= 100){
						ScoreNum sn = new ScoreNum(mScore / 100 % 10); 
						sn.mDrawNum_Last = 1;
						sn.mDrawNum_Cur = 1;
						sn.setEnd();
						mScoreNum_Buffer.add(sn);
					}
					
					// The clock starts only once the buffer is full, so timeline phases are
					// measured from when digits can actually be drawn.
					mStartTime = (int) JMDate.getCurrentTime();
					Score.this.post();
					}});
				}}.start();
			}
		}
		
		/**
		 * Redraw loop step: another frame about 10 ms later unless stop() has been called.
		 */
		private void post(){
			if(!mIsDestroied)
				postInvalidateDelayed(10);
		}
		
		/**
		 * One digit's flip animation: it cycles through random digits every Duration until marked
		 * ended, then does one last flip to its own digit and holds it.
		 */
		private class ScoreNum {
			/**
			 * -1 only until the first draw, which always switches digits and sets this from
			 * mDrawNum_Cur before it is used as an index.
			 */
			private int mDrawNum_Last = -1;	
			private int mMyScoreNum;
			private int mDrawNum_Cur = (int) (Math.random() * 10);
			/**
			 * Random offset from 0 to 89 added to the time, so digits flip out of step with each
			 * other.
			 */
			private int mRandDelta = (int) (Math.random() * 90);	//[0~89]
			/**
			 * Starting at the lowest int makes the first draw call switch right away; the
			 * comparison is done in long, so adding Duration does not overflow.
			 */
			private int mLastSwitchedTime = Integer.MIN_VALUE;
			
			private Rect mSrc = new Rect(); 
			private RectF mDst = new RectF();
			/**
			 * Position in virtual units; the left is set by Score.draw before every frame, and the
			 * top stays 5.
			 */
			private float mLeft = -1, mTop = 5;
			private int mAlpha = 255;
			
			private Paint mPaint = new Paint();
			
			private boolean mIsEnd = false;
			
			public ScoreNum(int pMyScoreNum) {
				mMyScoreNum = pMyScoreNum;
			}
			public void setLeft(float pLeft) {
				this.mLeft = pLeft;
			}
			public void setAlpha(int pAlpha){
				mAlpha = pAlpha;
			}
			/**
			 * Returns true only when the digit is ended and fully showing its own value;
			 * Score.draw keeps redrawing until every digit returns true.
			 */
			public boolean draw(ScalableCanvas pCanvas, int pInterpolatedTime) {
				pInterpolatedTime += mRandDelta;
				// A new flip starts once Duration has passed since the last switch.
				if(pInterpolatedTime > mLastSwitchedTime + Duration) {
					
					if(mIsEnd){
						// The final state draws the whole digit once and reports done. If the
						// bitmap is not loaded yet, another redraw is requested and the method
						// still reports done.
						if(mDrawNum_Cur == mMyScoreNum){
							
							final Bitmap bm = mRD_Numbers[mDrawNum_Cur].getRDCS().getBitmapWithLoad();
							if(bm != null) {
								mSrc.left = 0;				mSrc.top = 0;
								mSrc.right = bm.getWidth();	mSrc.bottom = bm.getHeight();
								
								mDst.left = mLeft;			mDst.top = mTop;
								mDst.right = mLeft + ScoreNum_Width;	mDst.bottom = mTop + ScoreNum_Height;
								
								pCanvas.drawBitmap(bm, mSrc, mDst, mPaint);
							} else Score.this.postInvalidate();
							
							return true;
						}else {
							// Ended but showing another digit: one last flip to the real value
							// follows.
							mDrawNum_Last = mDrawNum_Cur;
							mDrawNum_Cur = mMyScoreNum; 
						}
					}else {
						// Picks a random digit different from the previous one, so every flip
						// shows a visible change.
						mDrawNum_Last = mDrawNum_Cur;
						while(mDrawNum_Cur == mDrawNum_Last)
							mDrawNum_Cur = (int) (Math.random() * 10);
					}
					
					// The switch time includes the random offset, so prog below is measured
					// against the same shifted clock.
					mLastSwitchedTime = pInterpolatedTime;
				}
				
				// prog runs from 0 to 1 across one flip; the first half folds down the old top
				// half, the second half unfolds the new bottom half.
				float prog = (pInterpolatedTime - mLastSwitchedTime) / (float) Duration;
				mPaint.setAlpha(mAlpha);
				// First half: the new top half sits behind, the old top half is squeezed toward
				// the middle as prog grows, and the old bottom half stays whole.
				if(prog < 0.5) {
					prog = prog * 2;
					
					Bitmap bm = mRD_Numbers[mDrawNum_Cur].getRDCS().getBitmapWithLoad();
					if(bm != null) {
						mSrc.left = 0;				mSrc.top = 0;
						mSrc.right = bm.getWidth();	mSrc.bottom = bm.getHeight() / 2; 
						
						mDst.left = mLeft;			mDst.top = mTop; 
						mDst.right = mLeft + ScoreNum_Width;	mDst.bottom = mTop + ScoreNum_Height / 2;
						
						pCanvas.drawBitmap(bm, mSrc, mDst, mPaint);
					}
					
					bm = mRD_Numbers[mDrawNum_Last].getRDCS().getBitmapWithLoad();
					if(bm != null) {
						mSrc.left = 0;				mSrc.top = 0;
						mSrc.right = bm.getWidth();	mSrc.bottom = bm.getHeight() / 2; 
						
						// At a local prog of 0.5 the old top half's top sits at 5 + 203 * 0.5,
						// about 106, so only its lower part still covers the new digit.
						mDst.left = mLeft;			mDst.top = mTop + ScoreNum_Height / 2 * prog; 
						mDst.right = mLeft + ScoreNum_Width;	mDst.bottom = mTop + ScoreNum_Height / 2;
						
						pCanvas.drawBitmap(bm, mSrc, mDst, mPaint);
					}
					
					
					bm = mRD_Numbers[mDrawNum_Last].getRDCS().getBitmapWithLoad();
					if(bm != null) {
						mSrc.left = 0;				mSrc.top = bm.getHeight() / 2;
						mSrc.right = bm.getWidth();	mSrc.bottom = bm.getHeight();
						
						mDst.left = mLeft;			mDst.top = mTop + ScoreNum_Height / 2;
						mDst.right = mLeft + ScoreNum_Width;	mDst.bottom = mTop + ScoreNum_Height;
						
						pCanvas.drawBitmap(bm, mSrc, mDst, mPaint);
					}
				} else {
					// Second half, with prog mapped back to 0 to 1: the old bottom half is drawn
					// first, then covered by the new bottom half growing down from the middle.
					prog = (prog - 0.5f) * 2;
					
					Bitmap bm = mRD_Numbers[mDrawNum_Last].getRDCS().getBitmapWithLoad();
					if(bm != null) {
						mSrc.left = 0;				mSrc.top = bm.getHeight() / 2;
						mSrc.right = bm.getWidth();	mSrc.bottom = bm.getHeight(); 
						
						mDst.left = mLeft;			mDst.top = mTop + ScoreNum_Height / 2;
						mDst.right = mLeft + ScoreNum_Width;	mDst.bottom = mTop + ScoreNum_Height;
						
						pCanvas.drawBitmap(bm, mSrc, mDst, mPaint);
					}
					
	
					bm = mRD_Numbers[mDrawNum_Cur].getRDCS().getBitmapWithLoad();
					if(bm != null) {
						mSrc.left = 0;				mSrc.top = 0;
						mSrc.right = bm.getWidth();	mSrc.bottom = bm.getHeight() / 2; 
						
						mDst.left = mLeft;			mDst.top = mTop; 
						mDst.right = mLeft + ScoreNum_Width;	mDst.bottom = mTop + ScoreNum_Height / 2;
						
						pCanvas.drawBitmap(bm, mSrc, mDst, mPaint);
					}
					
					bm = mRD_Numbers[mDrawNum_Cur].getRDCS().getBitmapWithLoad();
					if(bm != null) {
						mSrc.left = 0;				mSrc.top = bm.getHeight() / 2;
						mSrc.right = bm.getWidth();	mSrc.bottom = bm.getHeight();
						
						mDst.left = mLeft;			mDst.top = mTop + ScoreNum_Height / 2;
						// The bottom edge moves from the middle (208) down to the full height
						// (411) as prog goes from 0 to 1.
						mDst.right = mLeft + ScoreNum_Width;	mDst.bottom = mTop + ScoreNum_Height / 2 + ScoreNum_Height / 2 * prog;
						
						pCanvas.drawBitmap(bm, mSrc, mDst, mPaint);
					}
					
				}
				
				return false;
			}
			/**
			 * Only marks the digit; the switch to its real value happens on a later flip in
			 * draw().
			 */
			public void setEnd() {
				mIsEnd = true;
			}
		}
		
		@Override
		public void draw(Canvas pCanvas) {
			super.draw(pCanvas);
			// Nothing is drawn until the background load has filled the buffer.
			if (mScoreNum_Buffer.size() > 0) {
				
				int lCurTime = (int) JMDate.getCurrentTime();
				
				mScalableCanvas.setCanvas(pCanvas);
				
				// Each digit slot is the digit width plus 20 of spacing
				if(lCurTime - mStartTime < mTime_1_Start) {
					// First phase: only the ones digit, centered at (1080 - 292) / 2 = 394.
					if(mScoreNum.size() <= 0) mScoreNum.add(mScoreNum_Buffer.get(0));
					mScoreNum.get(0).setAlpha(255);
					mScoreNum.get(0).setLeft((Score_Width - ScoreNum_Width) / 2 );
				} else if(lCurTime - mStartTime < mTime_1_End) {
					
					// Tens phase: the new digit fades in as alpha goes from 100 to 255; halfway,
					// at elapsed 405, it is 45 * 155 / 90 + 100 = 177.
					if(mScoreNum.size() <= 1) mScoreNum.add(mScoreNum_Buffer.get(1));
					for (int i = 0 ; i < mScoreNum.size() ; i += 1) {
						float targetPositon;
						float frontPosition;
						if(i == mScoreNum.size() - 1){
							mScoreNum.get(i).setAlpha((lCurTime - mStartTime - mTime_1_Start) * 155 / (mTime_1_End - mTime_1_Start) + 100);
							// Each digit slides from its place in the layout with one fewer digit
							// to its place in the new layout; for two digits the ones digit goes
							// from 394 to 550.
							targetPositon = (Score_Width - (ScoreNum_Width + 20f) *  mScoreNum.size() + 20) / 2 + (ScoreNum_Width + 20f) * (mScoreNum.size() - i - 1);
							// The new digit starts where the previous last slot was; with two
							// digits the tens digit starts at 394 under the ones digit and slides
							// left to 238.
							frontPosition = (Score_Width - (ScoreNum_Width + 20f) * (mScoreNum.size() - 1) + 20) / 2 + (ScoreNum_Width + 20f) * (mScoreNum.size() - 1 + 0 - 1);
						}else{
							mScoreNum.get(i).setAlpha(255);
							targetPositon = (Score_Width - (ScoreNum_Width + 20f) *  mScoreNum.size() + 20) / 2 + (ScoreNum_Width + 20f) * (mScoreNum.size() - i - 1);
							frontPosition = (Score_Width - (ScoreNum_Width + 20f) * (mScoreNum.size() - 1) + 20) / 2 + (ScoreNum_Width + 20f) * (mScoreNum.size() - 1 - i - 1);
						}
						
						// Straight linear interpolation from frontPosition to targetPositon over
						// the phase length of 90.
						mScoreNum.get(i).setLeft((targetPositon - frontPosition) * (lCurTime - mStartTime - mTime_1_Start) / (mTime_1_End - mTime_1_Start) + frontPosition);
					}
				} else if(lCurTime - mStartTime < mTime_2_Start) {
					
					// Two digits rest here; the add covers a frame that jumps past the slide phase
					// before the tens digit was added.
					if(mScoreNum.size() <= 1) mScoreNum.add(mScoreNum_Buffer.get(1));
					for (int i = 0 ; i < mScoreNum.size() ; i += 1){
						mScoreNum.get(i).setAlpha(255);
						// Resting left for digit i out of n is (1080 - 312n + 20) / 2 + 312 * (n -
						// i - 1), so the ones digit, index 0, is always rightmost.
						mScoreNum.get(i).setLeft((Score_Width - (ScoreNum_Width + 20f) *  mScoreNum.size() + 20) / 2 + (ScoreNum_Width + 20f) * (mScoreNum.size() - i - 1));
					}
				} else if(lCurTime - mStartTime < mTime_2_End) {
					// Only a score of 100 or more has a third digit; the others settle here,
					// marking each digit ended and calling onEnd.
					if(mScore >= 100){
						if(mScoreNum.size() <= 2) mScoreNum.add(mScoreNum_Buffer.get(2));
						for (int i = 0 ; i < mScoreNum.size() ; i += 1) {
							float targetPositon;
							float frontPosition;
							if(i == mScoreNum.size() - 1){
								mScoreNum.get(i).setAlpha((lCurTime - mStartTime - mTime_2_Start) * 155 / (mTime_2_End - mTime_2_Start) + 100);
								targetPositon = (Score_Width - (ScoreNum_Width + 20f) *  mScoreNum.size() + 20) / 2 + (ScoreNum_Width + 20f) * (mScoreNum.size() - i - 1);
								// The hundreds digit starts from the tens slot of the two-digit
								// layout (238) and slides left to its three-digit slot at 82.
								frontPosition = (Score_Width - (ScoreNum_Width + 20f) * (mScoreNum.size() - 1) + 20) / 2 + (ScoreNum_Width + 20f) * (mScoreNum.size() - 1 - 1 - 1);
							}else{
								mScoreNum.get(i).setAlpha(255);
								targetPositon = (Score_Width - (ScoreNum_Width + 20f) *  mScoreNum.size() + 20) / 2 + (ScoreNum_Width + 20f) * (mScoreNum.size() - i - 1);
								frontPosition = (Score_Width - (ScoreNum_Width + 20f) * (mScoreNum.size() - 1) + 20) / 2 + (ScoreNum_Width + 20f) * (mScoreNum.size() - 1 - i - 1);
							}
							
							mScoreNum.get(i).setLeft((targetPositon - frontPosition) * (lCurTime - mStartTime - mTime_2_Start) / (mTime_2_End - mTime_2_Start) + frontPosition);
							// Marked ended during the slide, so each digit's next flip lands on
							// its real value.
							mScoreNum.get(i).setEnd();
						}
					}else {
						for (int i = 0 ; i < mScoreNum.size() ; i++) {
							mScoreNum.get(i).setAlpha(255);
							mScoreNum.get(i).setLeft((Score_Width - (ScoreNum_Width + 20f) *  mScoreNum.size() + 20) / 2 + (ScoreNum_Width + 20f) * (mScoreNum.size() - i - 1));
							mScoreNum.get(i).setEnd();
						}
						// onEnd can run on many frames in a row; the dialog's override guards
						// against repeat work.
						onEnd();
					}
				} else {
					// Late catch-up: covers a frame that skips the whole hundreds slide, and pins
					// every digit to its final slot.
					if(mScore >= 100){
						if(mScoreNum.size() <= 2) mScoreNum.add(mScoreNum_Buffer.get(2));
					}
					
					for (int i = 0 ; i < mScoreNum.size() ; i += 1){
						mScoreNum.get(i).setAlpha(255);
						mScoreNum.get(i).setLeft((Score_Width - (ScoreNum_Width + 20f) *  mScoreNum.size() + 20) / 2 + (ScoreNum_Width + 20f) * (mScoreNum.size() - i - 1));
						mScoreNum.get(i).setEnd();
					}
					onEnd();
				}
				
				// The loop keeps running while any digit is still flipping.
				boolean lIsEnd = true;
				for(int i=0;i<mScoreNum.size();i++){
					// Each digit gets the same elapsed time; its own random offset is added inside
					// draw().
					if(!mScoreNum.get(i).draw(mScalableCanvas, lCurTime - mStartTime)){
						lIsEnd = false;
					}
				}
				
				// No redraw is scheduled once every digit is at rest, which ends the loop.
				if(!lIsEnd) post();
			}
			
		}
		
		/**
		 * Only stops future redraw requests; a frame already scheduled may still draw once.
		 */
		public void stop(){
			mIsDestroied = true;
		}
	}
	
	/**
	 * Builds one 640 by 152 button with normal and pressed images and a left-aligned label, and
	 * adds its view to mButtons, so calling order decides its place in the strip.
	 */
	private MLScalableLayout createButton(final int pResID_N, final int pResID_P, String pText, View.OnClickListener pOnClickListener){
		MLScalableLayout lAB_Button = new MLScalableLayout(this.getMLContent(), 640, 152);
			lAB_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(new RD_Resource(pResID_N), new RD_Resource(pResID_P)));
			lAB_Button.getView().setOnClickListener(pOnClickListener);
			// The label starts at x 140 of the 640 width, leaving room on the left for whatever
			// the button image draws there.
			MLTextView lTV = lAB_Button.addNewTextView(pText, 40, 140, 27, 400, 118);
				lTV.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				lTV.setTextColor(Color.WHITE);
				lTV.setTextBold();
			
			mButtons.add(lAB_Button.getView());
			return lAB_Button;
	}
	
	/**
	 * Gathers localized messages by reading the public static fields of LSA.Sing whose names start
	 * with "Score_". Which ones are kept depends on the score band and the song's tags.
	 */
	private static JMVector<String> getAvailableScoreMents(JMVector<SNTag> pTags, int pScore) {
		JMVector<String> lMents = new JMVector<String>(String.class);
		
		Class<?> lClazz = LSA.Sing.class;
		// getFields returns only public fields, including inherited ones; the order is not fixed,
		// which does not matter since one is picked at random.
		Field[] fds = lClazz.getFields();
		for(int i=0;i<fds.length;i++){
			String name = fds[i].getName();
			
			if(name.startsWith("Score_")){
				String lStartName;
				// The band name depends only on pScore: -1 gives "PleaseSpeak", any other value
				// under 50 (-2 included) gives "TooShort", 87 gives "8089", and 100 or more gives
				// "100".
				if (pScore == -1) {
					lStartName = "PleaseSpeak";
				} else if (pScore < 50) {
					lStartName = "TooShort";
				} else if (pScore < 60) {
					lStartName = "5059";
				} else if (pScore < 70) {
					lStartName = "6069";
				} else if (pScore < 80) {
					lStartName = "7079";
				} else if (pScore < 90) {
					lStartName = "8089";
				} else if (pScore < 100) {
					lStartName = "9099";
				} else {
					lStartName = "100";
				}
				
				// For a name such as Score_8089_2 and a score of 87, the split gives three parts
				// with "8089" in second place, so the message is kept.
				if(addAvailableScoreMent(lMents, pTags, pScore, lStartName, name)) {
					try {
						// The field is read as static and cast to JMString. A field of another
						// type or a failing read is logged and skipped, not added.
						lMents.add(((JMString)fds[i].get(null)).get());
					} catch (Throwable e) {
						JMLog.e(JMLog.getStackTrace(e));
					}
				}
			}
		}
		
		return lMents;
	}
	
	/**
	 * Accepts three-part names whose second part starts with the band name, and four-part names
	 * that also need a song tag whose name contains the fourth part.
	 */
	private static boolean addAvailableScoreMent(JMVector<String> pMents, JMVector<SNTag> pTags, int pScore, String pStartName, String name){
		// Names are split on underscores, so Score_Share_Title gives three parts, but "Share"
		// matches no band name, so it is never chosen.
		String spls[] = name.split("_");
		
		if(spls.length == 3){
			if(spls[1].startsWith(pStartName)) {
				return true;
			}
		} else if(spls.length == 4) {	
			// With four parts the third part is not checked; only the band in the second part and
			// the tag text in the fourth part matter.
			if(spls[1].startsWith(pStartName)) {
				for(SNTag tag : pTags){
					// A substring test: any tag whose name contains the fourth part counts, and
					// with no tags the message is never kept.
					if(tag.mTagName.contains(spls[3])) {
						return true;
					}
				}
			}
		}
		
		// Names with any other number of parts, or a different band, are left out.
		return false;
	}
}
