/*
 * Full-screen dialog showing a user's profile picture with a close button. For the logged-in user
 * it adds an edit button: getProfile lets the user pick and crop a gallery image, scales it into a
 * file, shows it and, in one branch, calls submit. submit closes this dialog and shows a
 * non-cancelable progress dialog. On a background thread it then makes three square JPEG sizes,
 * uploads them to temporary storage and sends the profile update message. Caches are then cleared
 * and contents refreshed on the main thread. m1ProfileImageFile carries the chosen file from
 * getProfile to submit and is reset when submit's thread ends.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_Progress_Indeterminate;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_RoundedRect;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_TopRoundedRect;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set3;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser;

import java.io.File;
import java.io.FileOutputStream;

public class DialogS_UserChannel_Profile extends Dialog__Parent_Blank
{
	static void log(String pLog)
	{
		JMLog.e("DialogS_UserChannel_Profile] " + pLog);
	}
	
	/**
	 * Builds the dialog and shows it in one call.
	 */
	public static void show(MLContent pMLContent, SNUser pUser)
	{
		new DialogS_UserChannel_Profile(pMLContent, pUser).show();
	}
	
	/**
	 * File from the last gallery pick; null before any pick, after a failed pick, and after
	 * submit's thread finishes.
	 */
	private File m1ProfileImageFile;
	private ImageView mIV_Picture;
	private MLScalableLayout mSL_Total = null;
	/**
	 * Progress dialog shown during the upload; created in submit and cleared by closeDialog on the
	 * main thread.
	 */
	private Dialog_Progress_Indeterminate mDP = null;
	
	public DialogS_UserChannel_Profile(MLContent pMLContent, SNUser pUser)
	{
		super(pMLContent);
		// The back key closes the dialog, but touches outside it do not.
		getDialog().setCancelable(true);
		getDialog().setCanceledOnTouchOutside(false);
		
		Window window = getDialog().getWindow();
		
		{
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.copyFrom(window.getAttributes());
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
			lp.dimAmount = 0.5f;
			
			window.setAttributes((android.view.WindowManager.LayoutParams) lp);
		}
		
		getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.FILL_VERTICAL | Gravity.FILL_HORIZONTAL));
		getRoot().setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		{
			// Content is laid out in 1080 by 1920 units; the picture spans x 112.5 to 967.5 and y
			// 360 to 1240.
			mSL_Total = new MLScalableLayout(getMLContent(), 1080, 1920);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
			getRoot().addView(mSL_Total.getView(), lp);
			{
				mIV_Picture = new ImageView(getMLActivity());
				mSL_Total.addView(mIV_Picture, 112.5f, 360, 855, 880);
				
				{
					// The close button spans x 881 to 1045 and y 278.5 to 441.5, so it overlaps
					// the picture's top-right corner.
					MLImageView lIV_Close = mSL_Total.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zd_dialogs_event_close_btn_n, R.drawable.zd_dialogs_event_close_btn_p), 881, 278.5f, 164, 163);
					lIV_Close.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View pV)
						{
							dismiss();
						}
					});
				}
				
				// Only the owner's profile gets the edit button and a picture rounded at the top;
				// other users get the picture with RDOption_RoundedRect(0).
				if(pUser.mUserUUID == Manager_Login.getUserUUID())
				{
					mIV_Picture.setImageDrawable(new RD_S3_Direct(pUser).addOption(new RDOption_TopRoundedRect()));
					{
						// The button starts at y 1230, 10 units above the picture's bottom edge,
						// and the label below uses the same bounds so it sits on the button.
						MLImageView lIV_EditProfile = mSL_Total.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zd_dialog_basic_onlysubmit_btn_n, R.drawable.zd_dialog_basic_onlysubmit_btn_p), 112.5f, 1230, 855, 155.45f);
						lIV_EditProfile.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View pV)
							{
								getMLActivity().clearStartActivityAnimation();
								
								getProfile();
							}
						});
						
						MLTextView lTV_EditProfile = mSL_Total.addNewTextView(LSA.Follow.EditImage.get(), 50, 112.5f, 1230, 855, 155.45f);
						lTV_EditProfile.getView().setTextColor(Color.WHITE);
						lTV_EditProfile.getView().setGravity(Gravity.CENTER);
					}
				}
				else
				{
					mIV_Picture.setImageDrawable(new RD_S3_Direct(pUser).addOption(new RDOption_RoundedRect(0)));
				}
			}
		}
	}
	
	private void getProfile()
	{
		Tool_App.getImageWithCropFromGallery(getMLContent(), new Tool_App.OnGetImageWithCropFromGallery()
		{
			@Override
			public void onGet(String pPath)
			{
				Bitmap bitmap = null;
				
				try
				{
					// Records whether this is the first pick in this dialog, before the field is
					// overwritten below.
					boolean isFirst = m1ProfileImageFile == null;
					
					m1ProfileImageFile = Manager_Bitmap.resizeBitmap(getMLContent(), pPath);
					bitmap = BitmapFactory.decodeFile(m1ProfileImageFile.getPath());
					
					// If the view already shows a bitmap drawable, the new bitmap replaces it and
					// the old one is recycled only when an earlier pick existed; submit is not
					// called in that case. Otherwise the bitmap is shown and submit starts the
					// upload at once.
					if(mIV_Picture.getDrawable() != null && mIV_Picture.getDrawable() instanceof BitmapDrawable)
					{
						BitmapDrawable bd = (BitmapDrawable) mIV_Picture.getDrawable();
						mIV_Picture.setImageBitmap(bitmap);
						log("m1IV_Picture: recycle");
						if(!isFirst)
						{
							bd.getBitmap().recycle();
						}
						log("m1IV_Picture: recycled");
					}
					else
					{
						mIV_Picture.setImageBitmap(bitmap);
						
						submit();
					}
				}
				catch (Throwable e)
				{
					// On any failure the picture is cleared, a decoded bitmap is recycled and the
					// chosen file is dropped, so a later submit uploads nothing.
					JMLog.ex(e);
					mIV_Picture.setImageDrawable(null);
					
					if(bitmap != null)
					{
						log("bitmap recycle");
						if(bitmap.isRecycled() == false)
						{
							bitmap.recycle();
						}
					}
					
					m1ProfileImageFile = null;
					Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
				}
			}
		});
	}
	
	@Override
	public void submit()
	{
		dismiss();
		
		mDP = new Dialog_Progress_Indeterminate(getMLContent());
		mDP.getDialog().setCancelable(false);
		mDP.show();
		
		new Thread()
		{
			// Runs on the main thread through Tool_App.post; mDP is set to null, so a second call
			// does nothing.
			private void closeDialog()
			{
				Tool_App.post(new Runnable()
				{
					@Override
					public void run()
					{
						if(mDP != null)
						{
							if(mDP.isCanceled() == false)
							{
								mDP.cancel();
							}
							mDP = null;
						}
					}
				});
			}
			
			@Override
			public void run()
			{
				try
				{
					if(m1ProfileImageFile != null)
					{
						// The original bitmap is read once and cropped to 170, 340 and 680 square
						// sizes. Each crop is written as a quality-100 JPEG to its own temp cache
						// file and recycled before the next, and the original is recycled last.
						Bitmap bmo = Manager_Bitmap.createBitmap(m1ProfileImageFile, -1, -1);
						
						Bitmap bm170 = Manager_Bitmap.scaleCenterCrop(bmo, 170, 170);
						File f170 = Manager_File.createTempCacheFile();
						FileOutputStream fos170 = new FileOutputStream(f170);
						bm170.compress(Bitmap.CompressFormat.JPEG, 100, fos170);
						fos170.close();
						bm170.recycle();
						
						Bitmap bm340 = Manager_Bitmap.scaleCenterCrop(bmo, 340, 340);
						File f340 = Manager_File.createTempCacheFile();
						FileOutputStream fos340 = new FileOutputStream(f340);
						bm340.compress(Bitmap.CompressFormat.JPEG, 100, fos340);
						fos340.close();
						bm340.recycle();
						
						Bitmap bm680 = Manager_Bitmap.scaleCenterCrop(bmo, 680, 680);
						File f680 = Manager_File.createTempCacheFile();
						FileOutputStream fos680 = new FileOutputStream(f680);
						bm680.compress(Bitmap.CompressFormat.JPEG, 100, fos680);
						fos680.close();
						bm680.recycle();
						if (bmo.isRecycled() == false) bmo.recycle();
						
						JMM_User_Profile_Set3 jmm_updateprofile = new JMM_User_Profile_Set3();
						
						// Each upload returns a temporary key, and the profile message carries all
						// three keys to the server.
						jmm_updateprofile.Call_TempS3Key_170 = Tool_App.uploadProFileImageToS3Temp(f170, null, 0, 0);
						jmm_updateprofile.Call_TempS3Key_340 = Tool_App.uploadProFileImageToS3Temp(f340, null, 0, 0);
						jmm_updateprofile.Call_TempS3Key_680 = Tool_App.uploadProFileImageToS3Temp(f680, null, 0, 0);
						
						// A send failure or a negative result code shows the reply message, closes
						// the progress dialog and returns before the cached profile image is
						// deleted.
						if(Tool_App.sendJMM(jmm_updateprofile) == false || jmm_updateprofile.Reply_ZZ_ResultCode < 0)
						{
							Tool_App.toastL(jmm_updateprofile.Reply_ZZ_ResultMessage);
							closeDialog();
							return;
						}
						
					}
					
					// Also reached when no file was picked, so the cached image is deleted and
					// contents are refreshed without any upload.
					Manager_Login.deleteUserProfileImage();
					
					closeDialog();
					
					// Cache clearing, drawable recycling and the content refresh run on the main
					// thread after the progress dialog is asked to close.
					Tool_App.post(new Runnable()
					{
						@Override
						public void run()
						{
							Manager_File.clearCache();
							RobustDrawable.recycleAll(true, false);
							Tool_App.doRefreshContents(-101);
						}
					});
				}
				catch (Throwable e)
				{
					Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
					JMLog.ex(e);
					closeDialog();
					return;
				}
				finally
				{
					// Runs on success, on failure and on early return, so the next submit needs a
					// fresh pick.
					m1ProfileImageFile = null;
				}
			}
		}.start();
	}
}
