/*
 * Shows a sign-up confirmation form for a user arriving from an SNS login, pre-filled from an
 * SNUser_TmpSSO_Login, and sends the finished registration to the server. on0Create builds the
 * title bar, and onRefreshContents with code -100 adds a gray info strip and a scroll view holding
 * M0_ChangeProfile. That form's Field subclasses each add one row and expose checkValid and
 * getValue. Submitting validates the nickname, copies birthday, gender and nickname back into
 * aTmpLoginData on a worker thread, and issues the sign-up request matching the SNS type. A
 * successful reply stores the user through Manager_Login, records preferences and analytics, and
 * finishes the activity, in one case after a recommender dialog.
 */
package com.sm1.EverySing;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.AppInitalValues;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.lib.structure.SNUser_TmpSSO_Login;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_EditText;
import com.sm1.EverySing.ui.dialog.Dialog_Progress_Indeterminate;
import com.sm1.EverySing.ui.drawable.RoundRectDrawable;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_Http;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_User_SignUpCheck_NickName_Duplicated;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_Facebook;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_GooglePlus;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_CyreRio;
import com.cyrerio.everysing.server.message.JMM_ZZ_Japan_Email_Recommend;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.E_SNS_Type;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUser_Song_Favorite;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.File;
import java.io.FileOutputStream;

public class CUser_LoginSSO extends MLContent
{
	/**
	 * Prefixes every message with the screen tag and logs it at error level through JMLog.e, so
	 * this screen's traces are easy to filter.
	 */
	public void log(String pLog) { JMLog.e("CUser_LoginSSO] " + pLog); }
	
	////////////////////////////////
	
	public SNUser_TmpSSO_Login aTmpLoginData;
	
	/**
	 * Gray strip holding the "please check your information" text; it is created only when
	 * onRefreshContents receives -100.
	 */
	private MLScalableLayout mSL_TitleInfo;
	
	/**
	 * The form below the strip. on9Destroy calls its destroy and then drops the reference.
	 */
	private Modify mModify;
	
	/**
	 * Scroll view wrapping the form so all rows stay reachable when the keyboard shrinks the
	 * window. on9Destroy empties it.
	 */
	private ScrollView mSV_Main;
	
	////////////////////////////////
	
	public CUser_LoginSSO() 
	{ 
		// Leaves aTmpLoginData null. It must be assigned before onRefreshContents(-100) builds the
		// form, because every row and the back handler read from it.
		super(); 
	}
	
	/**
	 * Keeps the caller's login data by reference. submit later overwrites its birthday, gender and
	 * nickname fields in place before sending.
	 */
	public CUser_LoginSSO(SNUser_TmpSSO_Login pTmpLoginData) 
	{ 
		super();
		this.aTmpLoginData = pTmpLoginData;
	}
	
	@Override
	public void on0Create()
	{
		// Runs the base setup first so getRoot and getMLActivity are ready for the views added
		// below.
		super.on0Create();
		
		// ADJUST_RESIZE makes the soft keyboard shrink the window instead of covering it. Combined
		// with mSV_Main, this lets the nickname field scroll into view while typing.
		getMLActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		{
			// The closing animation keeps the previous screen still and slides this one out to the
			// bottom.
			getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);
		}
		
		{
			CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
			
			{
				// The same drawable is passed for the normal and pressed states, so the left
				// button shows no pressed feedback.
				lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
			}
			
			{
				lTitleBar.setTitle(LSA.Settings.Signup.get());
			}
			
			{
				lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));
			}
			
			// The cast route button is added to the right side only when Tool_App reports that
			// casting is possible.
			if(Tool_App.isAbleToChromecast() == true)
				lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
			
			
			// The title bar is added to the root first, so the info strip and scroll view added
			// during refresh stack below it.
			getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}
	@Override 
	public void on1Load() 
	{
		super.on1Load();
	}
    
	@Override
	public void onRefreshContents(int pRefreshContent, Object ... pVargs)
	{
		// Lets the base class handle the refresh code before this screen reacts to it.
		super.onRefreshContents(pRefreshContent, pVargs);
		
		// Only code -100 builds views here. Each call with -100 appends another strip and another
		// scroll view to the root.
		switch(pRefreshContent)
		{
			case - 100 :
			{
				{
					// Scalable layout sized 1080 by 155 design units. The text view below spans
					// the whole area, so the message is centred in the strip.
					mSL_TitleInfo = new MLScalableLayout(getMLContent(), 1080, 155);
					
					mSL_TitleInfo.getView().setBackgroundColor(Color.rgb(237, 237, 237));
					
					MLTextView lTitleInfo = mSL_TitleInfo.addNewTextView(LSA.Settings.PleaseCheckYourInformation.get(), 50, 0, 0, 1080, 155);
					lTitleInfo.setTextColor(Color.rgb(114, 114, 114));
					lTitleInfo.setGravity(Gravity.CENTER);
					
					getRoot().addView(mSL_TitleInfo.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				}
				
				// Constructing M0_ChangeProfile builds every row at once and reads aTmpLoginData
				// throughout.
				mModify = new M0_ChangeProfile(getMLContent());
				mSV_Main = new ScrollView(getMLActivity());
				mSV_Main.addView(mModify.getView(), new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

				// A zero-flex WRAP_CONTENT height with weight 1.0f in the vertical root lets the
				// scroll view take all space left under the title bar and strip.
				getRoot().addView(mSV_Main, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
				
			}
			break;
			
			default :
				break;
		}
	}
    
    @Override
    public void on3Resume() 
    {
		super.on3Resume();
        
		// The analytics session starts only when the CZZ_IGAWork_Enable preference is on. on7Pause
		// checks the same flag to end it, so starts and ends stay paired.
		if(Manager_Pref.CZZ_IGAWork_Enable.get() == true)
			IgawCommon.startSession(Tool_App.getContext());		
    }
    
    @Override 
    public void on7Pause() 
    {
		super.on7Pause();

		// Mirrors on3Resume: the session is ended only under the same preference that started it.
		if(Manager_Pref.CZZ_IGAWork_Enable.get() == true)
			IgawCommon.endSession();		
    }
    
    @Override
    public void on9Destroy()
    {
    	// Releases RobustDrawable-held images before the views that displayed them are detached.
    	RobustDrawable.recycleAll(true, false);
    	
    	if(mSV_Main != null)
    	{
    		// Detaches the form from the scroll view so the view tree no longer holds it.
    		mSV_Main.removeAllViews();
    	}
    	
    	if(mModify != null)
    	{
    		// M0_ChangeProfile.destroy has an empty body, so this step mainly clears the reference
    		// held by mModify.
    		mModify.destroy();
    		mModify = null;
    	}
    	
		super.on9Destroy();
    }
	
    @Override
    public boolean onPressed_Back()
    {
		// Back never leaves directly. It opens a confirmation dialog, and returning true at the
		// end keeps the default back handling from running.
		Dialog_Basic dialog = new Dialog_Basic(LSA.Settings.Confirm_CancelMemberCreationTitle.get(), LSA.Settings.AreYouSureYouWantToCancel.get());
		
		// Together with setCanceledOnTouchOutside(false) after show, only the two buttons can
		// close the dialog.
		dialog.setCancelable(false);
		
		dialog.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>(){
			@Override
			public void onDialogResult(Dialog_Basic pDialog)
			{
				pDialog.dismiss();
			}}
		);
		dialog.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>(){
			@Override
			public void onDialogResult(Dialog_Basic pDialog)
			{
				pDialog.dismiss();
				
				// On confirm, the failure toast names the SNS type taken from aTmpLoginData, and
				// the activity finishes 100 ms later.
				Tool_App.toastL(LSA.Settings.MemberRegistrationFailed.get(aTmpLoginData.mSNS_Type.getType()));
				
				Tool_App.postDelayed(new Runnable(){
					@Override
					public void run()
					{
						getMLActivity().finish();
					}
				}, 100);
			}}
		);
		
		dialog.setCancelText(LSA.Basic.Cancel.get());
		dialog.setSubmitText(LSA.Basic.OK.get());
		
		dialog.show();
		
		dialog.getDialog().setCanceledOnTouchOutside(false);
		
		
    	// Tells the caller the back press was consumed.
    	return(true);
    }
    
	/**
	 * Base for the form: a vertical, centred linear layout with helpers for dividers and labels,
	 * plus an abstract destroy.
	 */
	private abstract class Modify extends MLLinearLayout
	{
		public CUser_LoginSSO getParentModify()
		{
			// The cast holds because the form is constructed with this screen's content.
			return((CUser_LoginSSO) getMLContent());
		}
		
		//////////////////////////////////
		
		public Modify(MLContent pContent)
		{
			// Vertical style means each addView call appends a row below the previous one.
			super(pContent, MLLinearLayout_Style.Vertical);
			
			((LinearLayout) getView()).setGravity(Gravity.CENTER);
		}
		
		/**
		 * Appends a 1 dp light-gray line at the current end of the form and returns it, so a
		 * caller can later hide or show that particular divider.
		 */
		protected View addDivider()
		{
			View div = new View(getMLActivity());
			
			div.setBackgroundColor(Color.rgb(233,233,233));
			
			((LinearLayout) getView()).addView(div , new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Tool_App.dp(1)));
			
			return(div);
		}
		
		////////////////////////////////
		
    	abstract void destroy();
    	
        ////////////////////////////////
        
        public TextView createGrayLabel(String pText)
        {
        		// Convenience form: white background and zero vertical padding.
        		return createGrayLabel(pText, Color.WHITE, 0);
        }
        public TextView createGrayLabel(String pText, int pBackgroundColor, float pPadding)
        {
                TextView lTV_SubTitle = new TextView(getMLActivity());
                lTV_SubTitle.setText(pText);
                lTV_SubTitle.setTextColor(Clrs.Text_Gray.getARGB());
                lTV_SubTitle.setBackgroundColor(pBackgroundColor);
                lTV_SubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                
                lTV_SubTitle.setGravity(Gravity.CENTER);
                // Horizontal padding is fixed at 30 dp. pPadding sets only the top and bottom
                // padding, converted with Tool_App.dp.
                lTV_SubTitle.setPadding(Tool_App.dp(30), Tool_App.dp(pPadding), Tool_App.dp(30), Tool_App.dp(pPadding));

                return(lTV_SubTitle);
        }		
    }
	
    /**
     * The concrete form. Its constructor adds the six Field rows in order, each followed by a
     * divider, then a submit button. submit, signup_WithSNS and onLogined carry the registration
     * through to the server and the login manager.
     */
    private class M0_ChangeProfile extends Modify
    {
    	
    	private Dialog_Progress_Indeterminate mDP = null;
    	/**
    	 * The "select an image file" button. submit also moves focus onto it before validating.
    	 */
    	private MLScalableLayout mSL_Choose;
    	
    	private boolean mToBack = true;
    	
    	/**
    	 * Guards against a second submission while one is running. It is set on the UI thread in
    	 * submit and cleared in the worker thread's finally, so it is volatile for cross-thread
    	 * visibility.
    	 */
    	private volatile boolean mSubmitting = false;
    	
    	/////////////////////////////////////////////
    	
    	
    	private class Field_1Profile extends Field<File>
    	{
        	/**
        	 * Once true, setDefaultImage does nothing.
        	 */
        	public boolean mIsImageAlreadySet = false;
        	
    		/**
    		 * Local profile image. It is null until the user picks a picture or setDefaultImage
    		 * writes one. signup_WithSNS sends the file when it is non-null and the SNS picture
    		 * path otherwise.
    		 */
    		private File m1ProfileImageFile;
    		private ImageView m1IV_Picture;
    		
    		///////////////////////////////////////
    		
    		private void getProfile()
    		{
    			// Opens the gallery with cropping. The callback resizes the chosen image through
    			// Manager_Bitmap, decodes it, rounds it and swaps it into m1IV_Picture.
    			Tool_App.getImageWithCropFromGallery(getMLContent(), new Tool_App.OnGetImageWithCropFromGallery() {
					
					@Override
					public void onGet(String pPath)
					{
						Bitmap bitmap = null;
						
						try
			    		{
				        	// True when no image file is held yet. In that case the current
				        	// drawable is the one set in addViewsToForm, not a bitmap decoded
				        	// here.
				        	boolean isFirst = m1ProfileImageFile == null ? true : false;
				        	
				    		m1ProfileImageFile = Manager_Bitmap.resizeBitmap(getMLContent(), pPath);
				    			
				    		bitmap = BitmapFactory.decodeFile(m1ProfileImageFile.getPath());
				    		
				    		
				    		// Rounds with a 100 px corner radius inside a 5 px transparent inset
				    		// (see getRoundedCornerBitmap).
				    		bitmap = getRoundedCornerBitmap(bitmap, 100);
				    		
				    		if(m1IV_Picture.getDrawable() != null)
				    		{
				    			if(m1IV_Picture.getDrawable() instanceof BitmapDrawable)
				    			{
				    				BitmapDrawable bd = (BitmapDrawable) m1IV_Picture.getDrawable();
				    				
				    				// The new bitmap is set before the old one is recycled, so the
				    				// view never draws a recycled bitmap.
				    				m1IV_Picture.setImageBitmap(bitmap);
				    				
				    				// Recycling happens only when a file was already held, meaning
				    				// the displayed bitmap came from an earlier decode here.
				    				if(isFirst == false)
				    					bd.getBitmap().recycle();
				    			}
				    			else m1IV_Picture.setImageBitmap(bitmap);
				    		}
				    		else m1IV_Picture.setImageBitmap(bitmap);
				    		
				    		new File(m1ProfileImageFile.getPath());
			    		}
			    		catch(Throwable e)
			    		{
			    			// On any failure, clears the picture, releases a half-built bitmap,
			    			// forgets the file so the SNS picture path is used at sign-up, and
			    			// shows an unknown-error toast.
			    			JMLog.ex(e);
			    			
			    			m1IV_Picture.setImageDrawable(null);
			    			
			    			if(bitmap != null && !bitmap.isRecycled())
			    				bitmap.recycle();
			    			
			    			m1ProfileImageFile = null;
			    			
			    			Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
			    			mIsImageAlreadySet = true;
			    		}
					}
				});
    			
    		}
    		
    		///////////////////////////////////////
    		
    		@Override
    		void addViewsToForm()
    		{
                // Section label above the picture row.
                addView(createBlackLabel(LSA.Audition.ProfileImage.get()), MLLinearLayout_LayoutType.HorMatch, 15, 10, 15, 0);

                MLLinearLayout lLL_Picture = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
                {
                	lLL_Picture.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                	lLL_Picture.getView().setBackgroundColor(Color.WHITE);
                	lLL_Picture.getView().setPadding(Tool_App.dp(15), Tool_App.dp(5), Tool_App.dp(15), Tool_App.dp(10));
                	
                	addView(lLL_Picture.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                	
                    {
                    	FrameLayout lFL_Picture = new FrameLayout(getMLActivity());
                    	lFL_Picture.setBackgroundColor(Color.WHITE);
                    	
                    	// A 102-unit white frame surrounds the 100 dp image, giving it a thin
                    	// margin.
                    	lLL_Picture.addView(lFL_Picture, 102, 102, 0, 0, 10, 0);
                    
                        {
                            m1IV_Picture = new ImageView(getMLActivity());
                            
                            m1IV_Picture.setFocusable(true);
                            m1IV_Picture.setBackgroundColor(Color.WHITE);
                            m1IV_Picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
 
                            // Tapping the picture opens the same gallery picker as the "select"
                            // button.
                            m1IV_Picture.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v)
                                {
                                	try
                                	{
                                		// Clears the start animation before leaving for the
                                		// gallery. Exceptions from this step or from getProfile
                                		// are only logged.
                                		getMLActivity().clearStartActivityAnimation();
                                		getProfile();
                                	}
                                	catch(Exception e)
                                	{
                                		JMLog.ex(e);
                                	}
                                }
                            });
                            
                            // Initially shows the SNS profile picture loaded over HTTP, drawn with
                            // a white circular stroke option.
                            m1IV_Picture.setImageDrawable(new RD_Http(aTmpLoginData.mTMP_PicturePath)
                            			.addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
                            
                            lFL_Picture.addView(m1IV_Picture, new FrameLayout.LayoutParams(Tool_App.dp(100), Tool_App.dp(100), Gravity.CENTER));
                            
                        }
                    }
                    
                	{
                		MLLinearLayout lLL_Choose = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
                		
                		{
                			// The button's 770 by 130 design units hold a rounded gray background
                			// and a centred white text view.
                			mSL_Choose = new MLScalableLayout(getMLContent(), 770, 130);
                			
                			{
                				// Normal and pressed backgrounds differ only in gray shade, and
                				// Tool_App.createButtonDrawable combines them into one state
                				// drawable.
                				RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(740, 130, new RectF(100, 10, 400, 10), Color.rgb(162,162,162), 50, 50, Style.FILL_AND_STROKE);
                				RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(740, 130, new RectF(100, 10, 400, 10), Color.rgb(114,114,114), 50, 50, Style.FILL_AND_STROKE);
                				
                				mSL_Choose.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
                		        MLTextView lTV_Button = mSL_Choose.addNewTextView(LSA.Settings.SelectAnImageFile.get(), 50.0f, 110, 15, 240, 100);
                		        lTV_Button.setTextColor(Color.WHITE);
                		        lTV_Button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                			}
                			
                			lLL_Choose.addView(mSL_Choose.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);
                		}
                		
        				((ScalableLayout) mSL_Choose.getView()).setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v)
                            {
                            	try
                            	{
                            		getMLActivity().clearStartActivityAnimation();
                            		getProfile();
                            	}
                            	catch(Exception e)
                            	{
                            		JMLog.ex(e);
                            	}
        					}
        				});
                		
                		// The button column sits to the right of the picture frame in the same
                		// horizontal row.
                		lLL_Picture.addView(lLL_Choose.getView());
                	}
                    
                }
    		}

            /**
             * Writes the gender-specific default thumbnail from the raw resources into the temp
             * cache file "JoinProfile", then decodes, rounds and displays it. Nothing happens once
             * mIsImageAlreadySet is true.
             */
            public void setDefaultImage(boolean pMale)
            {
        		if(mIsImageAlreadySet == false)
        		{
        			Bitmap bitmap = null;
        			
            		try
            		{
                		m1ProfileImageFile = Manager_File.getFile_Cache(Manager_File.CacheFileType.Temp, "JoinProfile");
                		
                		FileOutputStream fos = new FileOutputStream(m1ProfileImageFile);
                		
                		// Manager_Login.getDefaultThumbnailResID picks the raw resource from
                		// pMale, and the stream is copied into the cache file.
                		Manager_File.copy(getMLActivity().getResources().openRawResource(Manager_Login.getDefaultThumbnailResID(pMale)), fos);
                		
                		fos.close();
                		
                		bitmap = BitmapFactory.decodeFile(m1ProfileImageFile.getPath());
                		
            			bitmap = getRoundedCornerBitmap(bitmap, 100);

            			m1IV_Picture.setImageBitmap(bitmap);
            		}
            		catch(Throwable e)
            		{
            			// On failure, the decoded bitmap is released if present and the file is
            			// forgotten, so sign-up falls back to the SNS picture path.
            			JMLog.ex(e);
            			
            			if(bitmap != null && !bitmap.isRecycled())
            				bitmap.recycle();
            			
            			m1ProfileImageFile = null;
            		}
        		}
            }
    		
    		@Override
    		boolean checkValid()
    		{
    			// The image is optional, so this row never blocks submission.
    			return(true);
    		}

    		@Override
    		File getValue()
    		{
    			// May be null. Callers treat null as "no local image".
    			return(m1ProfileImageFile);
    		}

    		void destroy()
    		{
    		}    		
    	}
    
    	/**
    	 * Shows the SNS name read-only. signup_WithSNS reads mTMP_Name from aTmpLoginData
    	 * directly, so this row's getValue is not consulted.
    	 */
    	private class Field_2UserName extends Field<String>
    	{
    		private MLTextView m2ET_UserName;
    		
    		///////////////////////////////////////
    		
    		@Override
    		void addViewsToForm()
    		{
    			MLLinearLayout lLL_Name = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
                {
                    lLL_Name.addView(createBlackLabel(LSA.Audition.Name.get()), 100, 20, 15, 8, 20, 8);
                    lLL_Name.getView().setBackgroundColor(Color.rgb(239,239,239));
                    
                    m2ET_UserName = new MLTextView(getMLContent());
                    {
                    	// Text comes straight from the login data. An MLTextView rather than an
                    	// edit field keeps the name from being changed here.
                    	m2ET_UserName.setText(aTmpLoginData.mTMP_Name);
                    	m2ET_UserName.getView().setBackgroundColor(Color.rgb(239,239,239));
                    	m2ET_UserName.getView().setTextSize(15);
                    	m2ET_UserName.getView().setTextColor(Color.BLACK); 
                    	m2ET_UserName.getView().setHintTextColor(Color.rgb(146,146,146));
                    	
                    	lLL_Name.addView(m2ET_UserName.getView(), MLLinearLayout_LayoutType.HorMatch, 10, 8, 15, 8);
                    }
                	
                    // The row is appended to the form with no outer margins, unlike the editable
                    // rows, which use 15/8 margins.
                    addView(lLL_Name.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                    
                }
    		}

    		@Override
    		boolean checkValid()
    		{
    			return(true);
    		}

    		@Override
    		String getValue()
    		{
    			// Returns null. The name submitted is the one already in aTmpLoginData.
    			return(null);
    		}
    	}    
    	
    	/**
    	 * Shows the SNS email read-only. Like the name, it is sent from aTmpLoginData rather than
    	 * through getValue.
    	 */
    	private class Field_3Email extends Field<String>
    	{
    		private MLTextView m3ET_Email;
    		
    		///////////////////////////////////////
    		
    		@Override
    		void addViewsToForm()
    		{
    			MLLinearLayout lLL_Email = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
                {
                    lLL_Email.addView(createBlackLabel(LSA.Settings.ID_Email.get()), 100, 20, 15, 8, 20, 8);
                    
                    lLL_Email.getView().setBackgroundColor(Color.rgb(239,239,239));
                    
                    m3ET_Email = new MLTextView(getMLContent());
                    {
                    	// Email text comes directly from the login data, unvalidated and not
                    	// editable here.
                    	m3ET_Email.setText(aTmpLoginData.mTMP_Email);
                    	m3ET_Email.getView().setBackgroundColor(Color.rgb(239,239,239));
                    	m3ET_Email.getView().setTextSize(15);
                    	m3ET_Email.getView().setTextColor(Color.BLACK); 
                    	m3ET_Email.getView().setHintTextColor(Color.rgb(146,146,146));
                    	
                    	lLL_Email.addView(m3ET_Email.getView(), MLLinearLayout_LayoutType.HorMatch, 10, 8, 15, 8);
                    }
                	
                    addView(lLL_Email.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                    
                }
    		}

    		@Override
    		boolean checkValid()
    		{
    			return(true);
    		}

    		@Override
    		String getValue()
    		{
    			// Returns null. signup_WithSNS reads mTMP_Email itself.
    			return(null);
    		}
    	}    
    	
    	private class Field_5BirthDay extends Field<SNDate>
    	{
    		/**
    		 * The date chosen on this screen, or seeded from a plausible SNS birthday. It stays
    		 * null when the SNS birthday is treated as unset and nothing has been picked.
    		 */
    		private JMDate m5BirthDay = null;
    		
    		private MLTextView m5ET_Birth;
    		
    		/**
    		 * Picker state in DatePickerDialog form, so mMonth is 0-based here while JMDate months
    		 * are 1-based.
    		 */
    		private int mYear, mMonth, mDay;
    		
    		///////////////////////////////////////
    		private void setBirthDay(int pYear, int pMonth, int pDayOfMonth) 
    		{
    			// Takes a 1-based month. It creates the JMDate lazily, stores the three parts and
    			// shows the date using Tool_App's date-only format.
    			if (m5BirthDay == null)
    				m5BirthDay = new JMDate();

    			m5BirthDay.setYear(pYear);
    			m5BirthDay.setMonth(pMonth);
    			m5BirthDay.setDayOfMonth(pDayOfMonth);

    			m5ET_Birth.getView().setText(Tool_App.getFormattedDateTime(m5BirthDay, false));
    		}
    		
    		private void showDatePicker() 
    		{
    			// Seeds the dialog from the stored choice if there is one, otherwise from the SNS
    			// birthday.
    			JMDate date = new JMDate();
    			date.setTime(aTmpLoginData.mTMP_BirthDay.getTime());
    			
    			mYear = m5BirthDay != null ? m5BirthDay.getYear() : date.getYear();
    			// Converts a 1-based month to the picker's 0-based month. For example, stored
    			// month 3 becomes picker month 2, and a picker result of 2 returns to setBirthDay
    			// as 3.
    			mMonth = m5BirthDay != null ? m5BirthDay.getMonth() - 1 : date.getMonth() - 1;
    			mDay = m5BirthDay != null ? m5BirthDay.getDayOfMonth() : date.getDayOfMonth();

    			DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
    				@Override
    				public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) 
    				{
    					mYear = year;
    					mMonth = monthOfYear;
    					mDay = dayOfMonth;

    					// Adds 1 back so setBirthDay receives a 1-based month.
    					setBirthDay(mYear, mMonth + 1, mDay);
    				}
    			};

    			DatePickerDialog dpd = new DatePickerDialog(getMLActivity(), mDateSetListener, mYear, mMonth, mDay);

    			dpd.show();
    			dpd.setOnDismissListener(new DialogInterface.OnDismissListener() {
    				public void onDismiss(DialogInterface dialog) {
    				}
    			});

    		}
    		///////////////////////////////////////
    		@Override
    		void addViewsToForm()
    		{
    			MLLinearLayout lLL_Birth = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
                {
                	lLL_Birth.getView().setBackgroundColor(Color.WHITE);
                	
                    lLL_Birth.addView(createBlackLabel(LSA.Audition.DateOfBirth.get()), 100, 20, 0, 2, 20, 0);
                    
        			{
        				m5ET_Birth = new MLTextView(getMLContent());
        				
        				// Single line, not focusable, so tapping never raises the keyboard.
        				// Setting the click listener below makes the view clickable again, while
        				// focusability stays off.
        				m5ET_Birth.getView().setSingleLine();
        				
        				m5ET_Birth.getView().setFocusable(false);
        				m5ET_Birth.getView().setClickable(false);
        				
        		    	// setActivated exists only from API 11, hence the version check.
        		    	if(Build.VERSION.SDK_INT >= 11)
        		    		m5ET_Birth.getView().setActivated(false);
        				
        				m5ET_Birth.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        				
        				m5ET_Birth.getView().setOnClickListener(new View.OnClickListener() {
        					
        					@Override
        					public void onClick(View v)
        					{
        						// Clears focus from whatever child of the root holds it, such as
        						// the nickname field, before the date dialog opens.
        						if(getParentModify().getRoot().getFocusedChild() != null)
        							getParentModify().getRoot().getFocusedChild().clearFocus();
        						
        						showDatePicker();
        					}
        				});
        				
        				{
            				JMDate date = new JMDate();
            				date.setTime(aTmpLoginData.mTMP_BirthDay.getTime());
            				{
        				    	// A year before 1800 marks the SNS birthday as unset. The hint is
        				    	// shown, m5BirthDay stays null, and getValue returns the raw SNS
        				    	// date.
        				    	if(date.getYear() < 1800)
        				    		m5ET_Birth.getView().setHint(LSA.Settings.PleaseRegister.get());            				    	
        				    	else setBirthDay(date.getYear(), date.getMonth(), date.getDayOfMonth());
            				}
        				}
                    	
                    	m5ET_Birth.getView().setBackgroundColor(Color.WHITE);
                    	m5ET_Birth.getView().setTextSize(15);
                    	m5ET_Birth.getView().setTextColor(Color.BLACK); 
                    	m5ET_Birth.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
                    	
                    	lLL_Birth.addView(m5ET_Birth.getView(), MLLinearLayout_LayoutType.HorMatch, 10, 0, 15, 0);
                    }
                	
                    addView(lLL_Birth.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
                    
                }
    		}

    		@Override
    		boolean checkValid()
    		{
    			return(true);
    		}

    		@Override
    		SNDate getValue()
    		{
    			// Falls back to the SNS birthday when nothing was chosen. Otherwise it builds an
    			// SNDate from the chosen year, 1-based month and day.
    			return(m5BirthDay==null?aTmpLoginData.mTMP_BirthDay:new SNDate(m5BirthDay.getYear(),m5BirthDay.getMonth(), m5BirthDay.getDayOfMonth()));
    		}
    	}

    	/**
    	 * Two radio buttons joined as one group. getValue returns true for male, and submit maps
    	 * that to "M" or "F".
    	 */
    	private class Field_6Gender extends Field<Boolean>
    	{
    		private MLRadioButton m6RB_Man;
    		private MLRadioButton m6RB_Woman;
    		
    		///////////////////////////////////////
    		
    		@Override
    		void addViewsToForm()
    		{
    			MLLinearLayout lLL_Gender = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
                {
                    lLL_Gender.addView(createBlackLabel(LSA.Audition.Gender.get()), 100, 20, 0, 2, 20, 0);
                    m6RB_Man = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Black, LSA.Audition.Male.get());
                    
                    lLL_Gender.addView(m6RB_Man.getView(), MLLinearLayout_LayoutType.WrapContent, 10, 0, 15, 0);
                    
                    m6RB_Woman = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Black, LSA.Audition.Female.get());
                    
                    lLL_Gender.addView(m6RB_Woman.getView(), MLLinearLayout_LayoutType.WrapContent, 10, 0, 15, 0);
                    // Both buttons get the same pair, so selecting one deselects the other.
                    m6RB_Man.setRadioGroup(m6RB_Man, m6RB_Woman);
                    m6RB_Woman.setRadioGroup(m6RB_Man, m6RB_Woman);
                    
                    // Any value other than "M", including "F", selects female, so one button is
                    // always selected at the start.
                    if(aTmpLoginData.mTMP_Gender.equals("M"))
                    	m6RB_Man.setSelected(true);
                    else m6RB_Woman.setSelected(true);
                    
                    m6RB_Man.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
                        @Override public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected)
                        {
                        }
                    });
                    
                    m6RB_Woman.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
                        @Override public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected)
                        {
                        }
                    });
                    
                    addView(lLL_Gender.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
                }
    		}

    		@Override
    		boolean checkValid()
    		{
    			// Rejects the state where neither button is selected, shows a toast and moves
    			// focus to the male button. checkForm does not call this check.
    			if(m6RB_Man.isSelected() == false && 
    					m6RB_Woman.isSelected() == false)
    			{
    			Tool_App.toastL(LSA.Error.SelectGender.get());
    			m6RB_Man.clearAndRequestFocus();
    			return(false);
    			}
    			return(true);
    		}

    		@Override
    		Boolean getValue()
    		{

    			// True means male. submit turns this into "M", and false into "F".
    			return(m6RB_Man.isSelected());
    		}
    	}
    	
    	/**
    	 * Editable nickname row with a hidden message line underneath. It combines local rules
    	 * with a server duplicate check and is the only row checkForm validates.
    	 */
    	private class Field_4NickName extends Field<String>
    	{
    		private MLEditText m4ET_NickName;    		   
            private MLLinearLayout m4LL_NickNameCheck;
            private MLImageView m4IV_NickNameCheck;
            private MLTextView m4TV_NickNameCheck;
            private View mDivider;
            
            /**
             * Starts true and is reset to true on every edit. Only a successful server reply for
             * the text currently in the field can clear it, so submission stays blocked until such
             * a reply arrives.
             */
            private boolean m4NickName_IsDuplicated = true;

    		///////////////////////////////////////

       		@Override
    		void addViewsToForm()
    		{
            	MLLinearLayout lLL_NickName = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
                {
                	lLL_NickName.getView().setBackgroundColor(Color.WHITE);

                    lLL_NickName.addView(createBlackLabel(LSA.Audition.Nickname.get()), 100, 20, 0, 2, 20, 0);
                    
                    m4ET_NickName = new MLEditText(getMLContent());
                    {
                    	// The prefilled text is set before the filters below are installed, so an
                    	// SNS nickname longer than 20 characters stays in the field until edited.
                    	// checkNickNameValid still rejects it.
                    	m4ET_NickName.getView().setText(aTmpLoginData.mTMP_NickName);

                    	m4ET_NickName.getView().setTextSize(15);
                    	m4ET_NickName.getView().setTextColor(Color.BLACK); 
                    	m4ET_NickName.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
                    	m4ET_NickName.getView().setGravity(Gravity.LEFT);
                    	m4ET_NickName.getView().setSingleLine();
                    	m4ET_NickName.getView().setBackgroundColor(Color.WHITE);
                    	m4ET_NickName.getView().requestFocus();
                    	// Typing is limited to 20 characters and to the characters
                    	// Tool_App.lFilterForEnKorNum allows.
                    	InputFilter[] lFilterArray = new InputFilter[] { new InputFilter.LengthFilter(20), Tool_App.lFilterForEnKorNum };
                    	m4ET_NickName.getView().setFilters(lFilterArray);
                    	
                    	lLL_NickName.addView(m4ET_NickName.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 15, 0);
                    }
                	
                    addView(lLL_NickName.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
                    
                    {
                    	m4LL_NickNameCheck = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
                    	{
                    		m4LL_NickNameCheck.getView().setBackgroundColor(Color.rgb(239,239,239));
                    		m4LL_NickNameCheck.getView().setGravity(Gravity.CENTER);
                    		
                    		m4IV_NickNameCheck = new MLImageView(getMLContent());                    		
                    		m4IV_NickNameCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
                    		
                    		m4LL_NickNameCheck.addView(m4IV_NickNameCheck.getView(),31.6f, 28, 15, 8, 0, 8);
                    		
                    		// The divider is appended to the form directly under the nickname row,
                    		// before the message line is added, and stays hidden while no message
                    		// is shown.
                    		mDivider = addDivider();
                    		mDivider.setVisibility(View.GONE);
                    		
                    		m4TV_NickNameCheck = new MLTextView(getMLContent());
                    		{
                    			m4TV_NickNameCheck.getView().setTextSize(15);
                    			m4TV_NickNameCheck.getView().setTextColor(Color.rgb(146,146,146));
                    			
                    			m4LL_NickNameCheck.addView(m4TV_NickNameCheck.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);	
                    		}
                    		
                        	addView(m4LL_NickNameCheck.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                    		// The message line stays hidden until a validation or duplicate result
                    		// needs to be shown.
                    		m4LL_NickNameCheck.getView().setVisibility(View.GONE);
                    		
                            
                            // Checks the prefilled nickname as soon as the row is built, so a
                            // valid, free SNS nickname can be submitted without edits.
                            CheckDuplicate();

                    	}                    	
                    }
                    
                	m4ET_NickName.getView().addTextChangedListener(new TextWatcher() {
        				
        				@Override
        				public void onTextChanged(CharSequence s, int start, int before, int count) {
        				}
        				
        				@Override
        				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        				}
        				
        				@Override
        				public void afterTextChanged(Editable edit) {
        					// Any edit invalidates the previous server answer. An empty field
        					// hides the message and divider. A single character leaves the current
        					// message untouched. Two or more characters run CheckDuplicate, which
        					// for exactly two shows "too short".
        					m4NickName_IsDuplicated = true;
        					if(edit.length()<1)
        					{
        						((LinearLayout)m4LL_NickNameCheck.getView()).setVisibility(View.GONE);
        						mDivider.setVisibility(View.GONE);
        					}
        					else if(edit.length()<2)
        						return;
        					else
        						CheckDuplicate();
        				}

        			});
                	
                }
    		}
       		
       		/**
       		 * Sends a duplicate-check request only when local rules pass. The nickname at send
       		 * time is captured so a late reply can be matched against the current text.
       		 */
       		void CheckDuplicate()
       		{
       			if(checkNickNameValid())
       			{
                   JMM_User_SignUpCheck_NickName_Duplicated jmm = new JMM_User_SignUpCheck_NickName_Duplicated();
                   final String lNickName = m4ET_NickName.getText();
                   jmm.Call_NickName = lNickName;
                   Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_SignUpCheck_NickName_Duplicated>() {
                       @Override public void onResult(JMM_User_SignUpCheck_NickName_Duplicated jmm)
                       {
                       	// On a non-zero result code, or when the text has changed since the request,
                       	// the reply is ignored and the flag stays true, so submit remains blocked.
                       	if(jmm.Reply_ZZ_ResultCode != 0 || !lNickName.equals(m4ET_NickName.getText()))
                       		return;
                       	
                       	// Accepts the server's answer for the current text. A duplicate refocuses
                       	// the field and shows the "already registered" message. A free name hides
                       	// the message and divider.
                       	m4NickName_IsDuplicated = jmm.Reply_IsDuplicated;
                       	if(m4NickName_IsDuplicated == true) 
                       	{
                       		m4ET_NickName.clearAndRequestFocus();
                       		log("~~~~~~~~~~~~~불가능");
                       		NickNameDuplicate();
                       		((TextView)m4TV_NickNameCheck.getView()).setText(LSA.Settings.NicknameIsAlreadyRegistered.get());
                       	}
                       	else 
                       	{
                       		log("~~~~~~~~~~~~~가능");
                       		((LinearLayout)m4LL_NickNameCheck.getView()).setVisibility(View.GONE);
                       		mDivider.setVisibility(View.GONE);
                       	}
                       }
                   }).start();
       			}
       		}
       		
       		
       		/**
       		 * Reveals the message line and its divider. It is used for every nickname message, not
       		 * only duplicates.
       		 */
       		void NickNameDuplicate()
       		{
                m4LL_NickNameCheck.getView().setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
       		}
       		
       		/**
       		 * Local nickname rules: 3 to 20 characters, and no full match of any banned pattern
       		 * for the current country. Each rejection shows a message and returns false. For
       		 * example, "" shows "type nickname", "ab" shows "too short" and refocuses, and "abc"
       		 * passes unless banned.
       		 */
       		boolean checkNickNameValid()
       		{
       			String text = m4ET_NickName.getText();
       			// Length 2 or less fails. An empty field gets its own message without moving
       			// focus.
       			if(text.length()<=2)
       			{
       				if(text.length()<1)
       				{
       					((TextView)m4TV_NickNameCheck.getView()).setText(LSA.Error.TypeNickname.get());
       					NickNameDuplicate();
       				}
       					else 
       					{
       						NickNameDuplicate();
       						((TextView)m4TV_NickNameCheck.getView()).setText(LSA.Error.NicknameTooShort.get());
       						m4ET_NickName.clearAndRequestFocus();
       					}
       				return false;
       			}
       			else if(20<text.length())
       			{
       				NickNameDuplicate();
       				((TextView)m4TV_NickNameCheck.getView()).setText(LSA.Error.NicknameTooLong.get());
       				m4ET_NickName.clearAndRequestFocus();
       				return false;
       			}
       			// Banned patterns come from Tool_Common for the app's country and are applied as
       			// regular expressions.
       			String[] lBanned = Tool_Common.getBannedKeywords(Tool_App.getCountry());
       			
       			for(int idx = 0; idx < lBanned.length; idx ++)
       			{
						// String.matches must match the whole nickname, not a part of it. A hit
						// shows the same text as a server-reported duplicate.
						if(text.matches(lBanned[idx]))
						{
							NickNameDuplicate();
       						((TextView)m4TV_NickNameCheck.getView()).setText(LSA.Settings.NicknameIsAlreadyRegistered.get());
       						m4ET_NickName.clearAndRequestFocus();
							return false;
						}
       			}
       			return true;
       		}

    		@Override
    		boolean checkValid()
    		{
    			// With no accepted server answer yet, this re-sends the check and refuses. The
    			// user must press submit again after the reply clears the flag.
    			if(m4NickName_IsDuplicated)
    			{
    				log("tester01x checkValid false");
    				CheckDuplicate();
    				m4ET_NickName.clearAndRequestFocus();
    				return false;
    			}
    			else if(!checkNickNameValid())
    			{
    				log("tester01x checkValid false 2");
    				return false;
    			}
				log("tester01x checkValid true");
       			return true;
    		}

    		@Override
    		String getValue()
    		{

    			// The trimmed or untrimmed text exactly as in the field. submit stores it into
    			// aTmpLoginData.mTMP_NickName.
    			return(m4ET_NickName.getText());
    		}
    	}
    	
        /**
         * Returns a new ARGB_8888 bitmap the size of the input, keeping only the pixels inside a
         * rounded rectangle inset 5 px from every edge. For example, a 200×200 input keeps the
         * region (5,5)–(195,195) with corner radius pixels. The input bitmap is not recycled here.
         */
        public Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) 
        {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                    .getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xff424242;
            final Paint paint = new Paint();
            final Rect rect = new  Rect(5, 5, bitmap.getWidth() - 5, bitmap.getHeight() - 5);
            final RectF rectF = new RectF(rect);
            final float roundPx = pixels;

            paint.setAntiAlias(true);
            // Starts from a fully transparent canvas, so everything outside the rounded shape
            // stays transparent.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // SRC_IN draws the source bitmap only where the rounded rectangle was painted, which
            // clips the image to that shape.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);

            return output;
        }
        
    	////////////////////////////////
        
    	private Field_1Profile m1Profile = new Field_1Profile();
    	/**
    	 * Row objects are created by field initializers. These run before the constructor body, so
    	 * they exist when the constructor calls addViewsToForm.
    	 */
    	private Field_2UserName m2UserName = new Field_2UserName();
    	private Field_3Email m3Email = new Field_3Email();
    	private Field_4NickName m4NickName = new Field_4NickName();
    	private Field_5BirthDay m5Birth = new Field_5BirthDay();
    	private Field_6Gender m6Gender = new Field_6Gender();
    	
    	
    	/**
    	 * Builds the form top to bottom: picture, name, email, nickname, birthday, gender, each
    	 * followed by a divider. Then come the submit button and a final divider. Row order on
    	 * screen follows these calls.
    	 */
    	public M0_ChangeProfile(MLContent pContent)
        {
    		super(pContent);

        	{
	        	m1Profile.addViewsToForm();
	        	addDivider();
        	}
        	
        	{
	        	m2UserName.addViewsToForm();
	        	addDivider();
        	}
        	
        	{
	        	m3Email.addViewsToForm();
	        	addDivider();
        	}
        	
        	{
	        	m4NickName.addViewsToForm();
	        	addDivider();
        	}
        	
        	{
	        	m5Birth.addViewsToForm();
	        	addDivider();
        	}
        	
        	{
	        	m6Gender.addViewsToForm();
	        	addDivider();
        	}	
        	
        	{
            	// Blue rounded submit button in a 1080 by 230 design-unit layout, with a darker
            	// shade when pressed.
            	MLScalableLayout lSL_Button = new MLScalableLayout(getMLContent(), 1080, 230);
            	
            	{
            		RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1080, 230, new RectF(300, 60, 300, 60), Color.rgb(83, 188, 237), 60, 60, Style.FILL_AND_STROKE);
            		RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1080, 230, new RectF(300, 60, 300, 60), Color.rgb(37, 93, 125), 60, 60, Style.FILL_AND_STROKE);
            		
            		lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
            		MLTextView lTV_Button = lSL_Button.addNewTextView(LSA.Settings.MembershipSignUpCompleted.get(), 50.0f, 300, 60, 480, 110);
            		lTV_Button.setTextColor(Color.WHITE);
            		lTV_Button.setGravity(Gravity.CENTER);
            	}
            	
        		// Wrap-content width with 10 above and 80 below, keeping the button clear of the
        		// last divider.
        		addView(lSL_Button.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 10, 0, 80);
        		
        		lSL_Button.getView().setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View pView) 
					{
						// Takes focus onto the pressed button before submitting.
						pView.requestFocus();
						submit();
					}
				});
        	}
        	
        	addDivider();
		}

    	/**
    	 * The rows own no resources needing release, so nothing is done.
    	 */
    	@Override 
    	void destroy()
		{
		}
    	
    	/**
    	 * Only the nickname row is validated. Image, birthday and gender are accepted as they
    	 * stand.
    	 */
    	private boolean checkForm()
    	{
    		if((m4NickName.checkValid()) == false)
    		{
    			log("tester01x checkForm false");
    			
    			return(false);
    		}
    		
    		
    		log("tester01x checkForm true");
    		
    		return(true);
    	}
    	
    	/**
    	 * Ignores presses while a submission runs or the nickname check fails. Otherwise it marks
    	 * the submission as running and finishes it on a new thread.
    	 */
    	private void submit()
    	{
    		// Moves focus to the image button first, so the nickname field is no longer focused
    		// during validation.
    		mSL_Choose.getView().requestFocus();
    		
    		
    		log("tester01x submit");
					if(mSubmitting == false && checkForm())
					{
						log("tester01x submit checkForm ok");
						
						mSubmitting = true;
						
						new Thread()
						{
							@Override
							public void run()
							{
								try
								{
									
									// Copies the edited values into the shared login data, which
									// signup_WithSNS then reads to build the request.
									aTmpLoginData.mTMP_BirthDay = m5Birth.getValue();
									// Maps the gender radio state to the "M"/"F" codes the Gender
									// row reads at construction.
									aTmpLoginData.mTMP_Gender = m6Gender.getValue() ? "M" : "F";
									aTmpLoginData.mTMP_NickName = m4NickName.getValue();
									
									signup_WithSNS();
								}
								catch(Throwable e)
								{
									// Any exception while preparing or dispatching is logged and
									// reported with the unknown-error toast.
									Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
									
									JMLog.ex(e);
								}
								finally
								{
									// Runs once signup_WithSNS returns. Clearing the file means a
									// later submit sends the SNS picture path unless the user
									// picks an image again. Clearing mSubmitting re-enables the
									// button.
									m1Profile.m1ProfileImageFile = null;
									mSubmitting = false;
								}
							}
						}.start();
					}
    	}
                
    	private void signup_WithSNS()
    	{
    		// A picked or default image file takes precedence over the SNS picture path. CYRERIO
    		// receives both, plus a flag saying whether the file is set. Any other SNS type sends
    		// nothing and shows no message.
    		switch(aTmpLoginData.mSNS_Type)
    		{
    			case GOOGLE : 
    				if(m1Profile.m1ProfileImageFile!=null)
    					Manager_Login.signup_WithGooglePlus_Async(getMLContent(), aTmpLoginData.mTMP_Email, aTmpLoginData.mTMP_Name, aTmpLoginData.mTMP_NickName,aTmpLoginData.mTMP_BirthDay,aTmpLoginData.mTMP_Gender, aTmpLoginData.mTMP_ID, m1Profile.getValue(), new OnJMMResultListener<JMM_User_SignUp_With_GooglePlus>() {
    				       @Override public void onResult(JMM_User_SignUp_With_GooglePlus jmm)
    				       {
    				           // Print Message
    				           Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);

    				           // Every reply's message is toasted first. Only a successful reply
    				           // continues to onLogined, with an empty favourites vector and the
    				           // sign-up flag set.
    				           if(jmm.isSuccess() == true)
    				        	   onLogined(jmm.Reply_User, new JMVector<>(SNUser_Song_Favorite.class), jmm.Reply_ZZ_ResultMessage, true);
    				       }
    				   });
    				else
    					Manager_Login.signup_WithGooglePlus_Async(getMLContent(), aTmpLoginData.mTMP_Email, aTmpLoginData.mTMP_Name, aTmpLoginData.mTMP_NickName,aTmpLoginData.mTMP_BirthDay,aTmpLoginData.mTMP_Gender, aTmpLoginData.mTMP_ID, aTmpLoginData.mTMP_PicturePath, new OnJMMResultListener<JMM_User_SignUp_With_GooglePlus>() {
				       @Override public void onResult(JMM_User_SignUp_With_GooglePlus jmm)
				       {
				           // Print Message
				           Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);

				           // Same handling as the file branch above: the reply text is toasted,
				           // and success alone proceeds to onLogined.
				           if(jmm.isSuccess() == true)
				        	   onLogined(jmm.Reply_User, new JMVector<>(SNUser_Song_Favorite.class), jmm.Reply_ZZ_ResultMessage, true);
				       }
				   });
    				break;
    			case FACEBOOK : 
    				if(m1Profile.m1ProfileImageFile!=null)
    					Manager_Login.signup_WithFacebook_Async(getMLContent(), aTmpLoginData.mTMP_Email, aTmpLoginData.mTMP_Name, aTmpLoginData.mTMP_NickName, aTmpLoginData.mTMP_BirthDay, aTmpLoginData.mTMP_Gender, aTmpLoginData.mTMP_ID, m1Profile.getValue(), false, new OnJMMResultListener<JMM_User_SignUp_With_Facebook>() {
		    				       @Override public void onResult(JMM_User_SignUp_With_Facebook jmm)
		    				       {
		    				           // Print Message
		    				           Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
		
		    				           if(jmm.isSuccess() == true)
		    				        	   onLogined(jmm.Reply_User, new JMVector<>(SNUser_Song_Favorite.class), jmm.Reply_ZZ_ResultMessage, true);
		    				       }
		    				   });
    				else
    					Manager_Login.signup_WithFacebook_Async(getMLContent(), aTmpLoginData.mTMP_Email, aTmpLoginData.mTMP_Name, aTmpLoginData.mTMP_NickName, aTmpLoginData.mTMP_BirthDay, aTmpLoginData.mTMP_Gender, aTmpLoginData.mTMP_ID, aTmpLoginData.mTMP_PicturePath, false, new OnJMMResultListener<JMM_User_SignUp_With_Facebook>() {
		    				       @Override public void onResult(JMM_User_SignUp_With_Facebook jmm)
		    				       {
		    				           // Print Message
		    				           Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
		
		    				           if(jmm.isSuccess() == true)
		    				        	   onLogined(jmm.Reply_User, new JMVector<>(SNUser_Song_Favorite.class), jmm.Reply_ZZ_ResultMessage, true);
		    				       }
		    				   });
    				break;
    			case CYRERIO : 
    				// A single call covers both cases for CYRERIO: the file, the SNS picture path
    				// and whether the file is set are all passed together.
    				Manager_Login.signup_WithCyreRio_Async(getMLContent(), aTmpLoginData.mTMP_Name, aTmpLoginData.mTMP_Email, aTmpLoginData.mTMP_NickName, aTmpLoginData.mTMP_BirthDay,aTmpLoginData.mTMP_Gender, aTmpLoginData.mTMP_ID, m1Profile.getValue(), aTmpLoginData.mTMP_PicturePath, m1Profile.m1ProfileImageFile!=null, new OnJMMResultListener<JMM_User_SignUp_With_CyreRio>() {
    		             @Override public void onResult(JMM_User_SignUp_With_CyreRio jmm)
    		             {
    		                 Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);

    		                 if(jmm.isSuccess() == true)
    		                	 onLogined(jmm.Reply_User, new JMVector<>(SNUser_Song_Favorite.class), jmm.Reply_ZZ_ResultMessage, true);
    		             }
    		         });
    				break;
    			default: break;
    		}
    		
    	}

    	/**
    	 * Completes login after a successful sign-up. It runs the Manager_Login profile image and
    	 * user calls, then records the login method and analytics. It updates the top-100 age
    	 * group and gender preferences, toasts the message, and either opens the recommender
    	 * dialog or finishes the activity.
    	 */
    	private void onLogined(SNUser Reply_User, JMVector<SNUser_Song_Favorite> Reply_FavoritePurchases, String Reply_ZZ_ResultMessage, boolean pIsSignUp)
	{
		Manager_Login.deleteUserProfileImage(Reply_User);
		
		// Stores the new user together with the (empty) favourites, with the third argument set to
		// true.
		Manager_Login.setUser(Reply_User, Reply_FavoritePurchases, true);
		
		
		
		// Stores the login method as a preference string and sends one "Login_completed" analytics
		// event labelled for that method.
		if(aTmpLoginData.mSNS_Type.getType().equals(E_SNS_Type.FACEBOOK))
    	{
    		Manager_Pref.CUser_LastLoginMethod.set("Facebook");
            Manager_Analytics.sendEvent("Account", "Login_completed", "FacebookLogin", (long) 1);
    	}
    	else if(aTmpLoginData.mSNS_Type.getType().equals(E_SNS_Type.GOOGLE))
    	{
    		Manager_Pref.CUser_LastLoginMethod.set("Google");
            Manager_Analytics.sendEvent("Account", "Login_completed", "GoogleLogin", (long) 1);
    	}
    	else if(aTmpLoginData.mSNS_Type.getType().equals(E_SNS_Type.CYRERIO))
    	{
    		Manager_Pref.CUser_LastLoginMethod.set("CyreRio");
        	Manager_Analytics.sendEvent("Account", "Login_completed", "CyreRioLogin", (long) 1);
    	}
		
		// Both preference updates pass in the currently stored value when asking the new user for
		// its age group and gender.
		Manager_Pref.C1SingTop100_LastAgeGroup.set(Reply_User.getAgeGroup(Manager_Pref.C1SingTop100_LastAgeGroup.get()));
		Manager_Pref.C1SingTop100_LastGender.set(Reply_User.getGender(Manager_Pref.C1SingTop100_LastGender.get()));
		
		Tool_App.toastL(Reply_ZZ_ResultMessage);
		

		
		// The recommender prompt appears only for Japan, when AppInitalValues enables the
		// promotion, and only on sign-up. In every other case the activity finishes at once.
		if(Tool_App.getCountry() == JMCountry.Japan && AppInitalValues.isRecommendPromotionAtJapan() && pIsSignUp)
		{
	 		final Dialog_EditText dialog = new Dialog_EditText(LSA.Settings.DoYouHaveRecommender.get(), LSA.Settings.InputRecommender.get(), false);

			 // Not cancellable and, after show, not closable by touching outside, so the user must
			 // choose Send or Skip.
			 dialog.setCancelable(false);
 			 
 			dialog.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>(){
	 			@Override
	 			public void onDialogResult(Dialog_Basic pDialog)
	 			{
	 				pDialog.dismiss();

	 				// Skip closes the dialog and finishes the activity without sending anything.
	 				getMLActivity().finish();
	 			}});
	 		
	 		
	 		 dialog.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>(){
	 			@Override
	 			public void onDialogResult(Dialog_Basic pDialog)
	 			{
	 				String lEmail = dialog.getEditText();

					log("lEmail :" + lEmail);
	 		   
					// An empty recommender entry keeps the dialog open and shows a toast asking
					// for input.
					if(lEmail.length() <= 0)
					{
						Tool_App.toast(LSA.Settings.DoNotInputRecommender.get());
						
						return;
					}
										
					pDialog.dismiss();

					// Sends the entered text as the recommended email. The completion toast and
					// finish follow when the reply arrives.
					JMM_ZZ_Japan_Email_Recommend jmm = new JMM_ZZ_Japan_Email_Recommend();
					
					jmm.Call_Email_Recommended = lEmail;
					
					Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_ZZ_Japan_Email_Recommend>() {
						@Override
						public void onResult(JMM_ZZ_Japan_Email_Recommend jmm) {
							Tool_App.toast(LSA.Settings.RecommenderRegistrationComplete.get());
							getMLActivity().finish();
						}
					}).start();
	 				
	 			}});
	 		 
	 		 dialog.setCancelText(LSA.Basic.Skip.get());
	 		 dialog.setSubmitText(LSA.Basic.Send.get());
	 		 dialog.show();

	 		 dialog.getDialog().setCanceledOnTouchOutside(false);
		
		}
		else
			getMLActivity().finish();
    }
    	
    	/**
    	 * Contract for each form row: addViewsToForm appends the row's views to the form,
    	 * checkValid decides whether submission may proceed (showing its own messages), and
    	 * getValue returns the row's current value.
    	 */
    	private abstract class Field<T>
    	{
    		abstract void addViewsToForm();
    		
    		abstract boolean checkValid();
    		
    		abstract T getValue();
    	}
    }
}
