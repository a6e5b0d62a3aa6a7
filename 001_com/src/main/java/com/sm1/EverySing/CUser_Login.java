/*
 * Login screen built as an MLContent. on0Create lays out a title bar and a scrollable scaled
 * panel, which holds an email and password form, a keep-logged-in toggle, sign-up and
 * password-reset buttons, and country-specific social login buttons. The login button checks both
 * fields locally before handing them and the current mIsAutoLogin flag to
 * Manager_Login.signin_WithEverySing_Async. The reset dialog sends an email-change request on a
 * background task. addSNSButton and addSNSButton_Unsupported share mCurrentSNSButtonCount to place
 * buttons on a two-column grid. Resume and pause start and stop tracking sessions, and refresh
 * code -101 closes the screen once the user is logged in.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.FacebookSdk;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CUser_Login_ResetPassword;
import com.sm1.EverySing.ui.dialog.specific.DialogS_IsInactive;
import com.sm1.EverySing.ui.sso.SNSButton;
import com.sm1.EverySing.ui.sso.SNSButton_Facebook;
import com.sm1.EverySing.ui.sso.SNSButton_GooglePlus;
import com.sm1.EverySing.ui.sso.SNSButton_KaKaoTalk;
import com.sm1.EverySing.ui.sso.SNSButton_QQMobile;
import com.sm1.EverySing.ui.sso.SNSButton_CyreRio;
import com.sm1.EverySing.ui.sso.SNSButton_Weibo;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLScrollView;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing;
import com.cyrerio.everysing.server.message.JMM_User_ZZ_RequestEmailToChangePassword;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class CUser_Login extends MLContent
{
	/**
	 * Writes a debug log line with a "CUser_Login] " prefix so this screen's entries can be picked
	 * out.
	 */
	public void log(final String pLog)
	{
		JMLog.d("CUser_Login] " + pLog);
	}
	
	//============================================================================================================
	// 로그인이 되었을 때 호출되는 리스너
	//============================================================================================================
	public Manager_Login.OnLoginedListener aListener = null;
	
	public CUser_Login()
	{}
	
	/**
	 * Keeps the given listener in aListener; the no-argument constructor leaves it null.
	 */
	public CUser_Login(final Manager_Login.OnLoginedListener pListener)
	{
		aListener = pListener;
	}

	//============================================================================================================
	// GUI
	//============================================================================================================
	private static final transient float MidTextMentHeight = 0f;
    
    private static final transient float SNSButtonMargin = 11f;
    private static final transient float SNSButtonSize = 213.75f;
    private static final transient float SNSButtonHeight = 67.7f;
    private static final transient float SNSButtonWidth = 326.13f;
    
    private MLScalableLayout mSL_Login;
    private MLEditText m0ET_Hidden,  m1ET_Email, m2ET_Password;
	private MLImageView m3IV_AutoLogin;    
		
	@Override
	public void on0Create()
	{
		super.on0Create();
		
		//==================================================
		getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);		
		
		//==================================================
		//타이틀바
		CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
		
			lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
			lTitleBar.setTitle(LSA.Settings.Login.get());
			lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_black));
			
			getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		//==================================================
		//스크롤뷰를 깔고
		MLScrollView lSV_Main = new MLScrollView(getMLContent());
		// Weight 1 with WRAP_CONTENT height gives the scroll view all the height left below the
		// title bar.
		getRoot().addView(lSV_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		
			// Every coordinate passed to mSL_Login below is in this 720 by 846.75 base unit space,
			// which the scalable layout maps onto the real screen size.
			mSL_Login = new MLScalableLayout(getMLContent(), 720f, 846.75f);
			lSV_Main.setChildView(mSL_Login.getView());
		
		//==================================================
		//아이콘
		if (Tool_App.getLanguage() == JMLanguage.Korean)
		{
			mSL_Login.addNewImageView(R.drawable.zs_setting_login_icon_ko, 35f, 31f, 94f, 70f);
		}		
		else if (Tool_App.getLanguage() == JMLanguage.Chinese || 
				 Tool_App.getLanguage() == JMLanguage.Chinese_Simplified || 
				 Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan)
		{
			mSL_Login.addNewImageView(R.drawable.zs_setting_login_icon_ch, 35f, 31f, 94f, 70f);
		}
		else
		{
			mSL_Login.addNewImageView(R.drawable.zs_setting_login_icon, 35f, 31f, 94f, 70f);
		}		
		
		//==================================================
		//서브타이틀
		MLTextView lTV_SubTitle = mSL_Login.addNewTextView(LSA.Settings.PleaseFillInTheCYRERIOMembershipInformation.get(), 27f, 140f, 27f, 580f, 80f);
		
			lTV_SubTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_SubTitle.setTextColor(Clrs.Text_GrayLight.getARGB());
        
        //==================================================
        //더미 에딧텍스트
        m0ET_Hidden = mSL_Login.addNewEditText(10f, 0f, 0f, 0f, 0f);

            // A zero-size field with TYPE_NULL input takes the first focus, so the email field is
            // not focused on open and does not bring up the keyboard.
            m0ET_Hidden.getView().setInputType(InputType.TYPE_NULL);
            m0ET_Hidden.getView().requestFocus();
            
        //==================================================
        //아이디
        m1ET_Email = mSL_Login.addNewEditText(23f, 30f, 128f, 450f, 70f);
        
            m1ET_Email.getView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            m1ET_Email.getView().setBackgroundResource(R.drawable.edittext_bg_default);
            // Caps the email field at 320 characters.
            m1ET_Email.getView().setFilters(new InputFilter[] { new InputFilter.LengthFilter(320) });
            m1ET_Email.getView().setPrivateImeOptions("defaultInputmode=english;");   
            m1ET_Email.getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            m1ET_Email.getView().setHint(LSA.Error.PleaseEnterIDEmail.get());
        
        //==================================================
        // 패스워드
        m2ET_Password = mSL_Login.addNewEditText(23f, 30f, 202f, 450f, 70f);
        
            m2ET_Password.getView().setBackgroundResource(R.drawable.edittext_bg_default);
            m2ET_Password.getView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Tool_App.setFilter(m2ET_Password.getView(), "^[a-zA-Z0-9~`!@#$%^&*()-_+='['']'{}|'';:',<.>/?]+$");
            m2ET_Password.getView().setPrivateImeOptions("defaultInputmode=english;");  
            m2ET_Password.getView().setTransformationMethod(new PasswordTransformationMethod());                
            m2ET_Password.getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            m2ET_Password.getView().setHint(LSA.Error.PleaseEnterPassword.get());
        
        //==================================================
        //로그인
        MLTextView lTV_Login = mSL_Login.addNewTextView(LSA.Settings.Login.get(), 28f, 500f, 128f, 190f, 140f);
        
            lTV_Login.setGravity(Gravity.CENTER);
            lTV_Login.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_btn_rect_gray_n, R.drawable.zz_common_btn_rect_gray_p));
            lTV_Login.setTextColor(Color.WHITE);
            lTV_Login.setOnClickListener(new View.OnClickListener()
    		{
    			@Override
    			public void onClick(View v)
    			{
    				// The email is trimmed, so input made only of spaces counts as empty and goes
    				// to the first branch.
    				final String lEmail = m1ET_Email.getText().toString().trim();
    				
    				if(lEmail.length() < 1)
    				{
    					// 이메일을 입력해 주세요.
    					Tool_App.toastL(LSA.Error.PleaseEnterIDEmail.get());
    					m1ET_Email.clearAndRequestFocus();
    				}
    				else if(lEmail.contains("@") == false || lEmail.contains(".") == false)
    				{
    					//이메일을 정확히 입력하세요.
    					Tool_App.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
    					m1ET_Email.clearAndRequestFocus();
    				}
    				else if(Tool_App.isEmailValid(lEmail) == false)
    				{
    					//이메일이 규칙에 맞지 않습니다.
    					Tool_App.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
    					m1ET_Email.clearAndRequestFocus();
    				}
    				// 이메일 통과
    				else
    				{
    					// The password is trimmed as well, so surrounding spaces are not sent; "
    					// abc12  " trims to 5 characters and is rejected as too short.
    					final String lPassword = m2ET_Password.getText().toString().trim();
    					
    					if(lPassword.length() < 1)
						{
    						//비밀번호를 입력해 주세요.
    						Tool_App.toastL(LSA.Error.PleaseEnterPassword.get());
    						m2ET_Password.clearAndRequestFocus();
						}
    					else if(lPassword.length() < 6)
    					{
    						//비밀번호가 너무 짧습니다.
    						Tool_App.toastL(LSA.Error.PasswordTooShort.get());
    						m2ET_Password.clearAndRequestFocus();
    					}
    					else if(lPassword.length() > 32)
    					{
    						//비밀번호가 너무 큽니다.
    						Tool_App.toastL(LSA.Error.PasswordTooLong.get());
    						m2ET_Password.clearAndRequestFocus();
    					}
    					// 로그인 통신 시작
    					else
    					{
    						// mIsAutoLogin is read when the button is tapped, so the toggle state
    						// at that moment is what is sent with the credentials.
    						Manager_Login.signin_WithEverySing_Async(getMLContent(), 
    								 								 lEmail, 
    								 								 lPassword, 
    								 								 mIsAutoLogin, 
    								 								 new OnJMMResultListener<JMM_User_SignIn_With_EverySing>() 
    								{
										@Override
										public void onResult(JMM_User_SignIn_With_EverySing jmm)
										{
											// The result code is logged for every reply, before
											// the branch below.
											log(LSA.u("JMM_User_SignIn_With_EverySing onResult: " + jmm.Reply_ZZ_ResultCode));
											
											// 비활성화 유저입니다!
											if(jmm.Reply_IsInactive == true)
											{
												log(LSA.u("JMM_User_SignIn_With_EverySing Reply_IsInactive == true "));
												new DialogS_IsInactive(jmm.Reply_User).show();
											}
											else
												Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);    										
										}    										
    								});
    					}
    				}    					
    			}    							
    		});
            lTV_Login.getView().requestFocus();
        
        //==================================================
        //자동 로그인 칸 왼쪽
		m3IV_AutoLogin = mSL_Login.addNewImageView(R.drawable.zz_common_radiobtn_check_n, 36f, 300f, 44f, 44f);
		
			// Both the checkbox image and its label use the same mClickListener, so a tap on
			// either one toggles the flag.
			m3IV_AutoLogin.setOnClickListener(mClickListener);
        
        //==================================================
        //자동 로그인 칸 오른쪽
        MLTextView lTV_3AutoLogin = mSL_Login.addNewTextView(LSA.Settings.KeepMeLoggedIn.get(), 28f, 90f, 300f, 350f, 44f);
        
        	lTV_3AutoLogin.setGravity(Gravity.CENTER);
        	lTV_3AutoLogin.setOnClickListener(mClickListener);
        	lTV_3AutoLogin.setTextColor(Clrs.Text_Settings_GrayLight.getARGB());
        	lTV_3AutoLogin.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        	
        	// Must run after m3IV_AutoLogin is created, because setAutoLogin sets its image; this
        	// makes the image match the initial value of mIsAutoLogin.
        	setAutoLogin(mIsAutoLogin);
    				
        //==================================================
        //가입하기
        MLTextView lTV_Join = mSL_Login.addNewTextView(LSA.Settings.Signup.get(), 28f, 130f, 387f, 203f, 76f);
        
        	lTV_Join.setGravity(Gravity.CENTER);
        	lTV_Join.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_btn_pink_n, R.drawable.zz_common_btn_pink_p));
        	lTV_Join.setTextColor(Color.WHITE);
        	lTV_Join.setPadding(0f, 0f, 0f, 0f);
        	lTV_Join.getView().getPaint().setFakeBoldText(true);
        	lTV_Join.setOnClickListener(new View.OnClickListener()
    		{
    			@Override
    			public void onClick(View v)
    			{
    				// The start animation is set before startActivity so the sign-up screen slides
    				// in from the bottom.
    				getMLActivity().setStartActivityAnimation(R.anim.slide_bottom_in, R.anim.stay);
    				getMLActivity().startActivity(new CUser_Join());    			
    			}    							
    		});
    				
    	//==================================================
        //아이디/비번 찾기
        MLTextView lTV_Find = mSL_Login.addNewTextView(LSA.Settings.FindIDPassword.get(), 28f, 336f, 387f, 280f, 76f);
        
	    	lTV_Find.setGravity(Gravity.CENTER);
	    	lTV_Find.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_btn_gray_n, R.drawable.zz_common_btn_gray_p));
	    	lTV_Find.setTextColor(Color.WHITE);
	    	lTV_Find.setPadding(0f, 0f, 0f, 0f);
	    	lTV_Find.getView().getPaint().setFakeBoldText(true);
	    	lTV_Find.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					new DialogS_CUser_Login_ResetPassword().setTitle(LSA.Settings.FindIDPassword.get())
														   .setOnSubmitListener(new OnDialogResultListener<DialogS_CUser_Login_ResetPassword>()
					{
						// Kept in a field of the listener so the background task created inside it
						// can read the address entered in the dialog.
						private String email;
						@Override
						public void onDialogResult(final DialogS_CUser_Login_ResetPassword pDialog)
						{
							email = pDialog.getContentText();
							// The same "@" and "." check as the login form, without the stricter
							// validation; failing input keeps the dialog open and refocuses its
							// field.
							if(email.contains("@") && email.contains("."))
							{
								new AsyncTask_IndeterminateDialog(getMLContent())
								{
			    					private JMM_User_ZZ_RequestEmailToChangePassword mJMM;
			    					@Override
			    					public void task2_InBackground() throws Throwable
			    					{
			    						mJMM = new JMM_User_ZZ_RequestEmailToChangePassword();
			    						mJMM.Call_Email = email;
			    						// Turns a failed send and a non-success reply into one
			    						// exception, so task9_InPostExecute sees a non-null pE in
			    						// both cases.
			    						if(Tool_App.sendJMM(mJMM) == false || mJMM.isSuccess() == false)
			    							throw new IllegalStateException("통신 실패");
			    					}
			    					
			    					@Override
			    					public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
			    					{
			    						// If the task was cancelled nothing further happens;
			    						// otherwise the server message is shown as a toast in both
			    						// outcomes.
			    						super.task9_InPostExecute(pE, pIsCancelled);
										// 중간에 취소되지 않았을 때에만...
										if(pIsCancelled == false)
										{
											Tool_App.toastL(mJMM.Reply_ZZ_ResultMessage);
											// On error the dialog stays open so the user can
											// correct the address and submit again; it is
											// dismissed only after a successful request.
											if(pE != null) JMLog.uex(pE);
											else pDialog.dismiss();
										}
			    					}
			    					
			    				}.setCancelable(false).executeAsyncTask();
							}
							else
							{
								Tool_App.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
								pDialog.getView().clearAndRequestFocus();
							}
						}
														   })
														   .show().getDialog().setCanceledOnTouchOutside(false);
				}    							
			});
    	
    	//==================================================
    	//구분선
		mSL_Login.addNewImageView(new ColorDrawable(Clrs.fromRgb(234, 234, 234).getARGB()), 
								  0f, 505f,
                                  720f, 2f);

		//==================================================
		//다른 계정으로 로그인하기
		MLTextView lTV_Other = mSL_Login.addNewTextView(LSA.Settings.LoginWithAnotherAccount.get(), 28f, 20f, 540f, 680f, 50f);
		
			lTV_Other.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_Other.setTextColor(Clrs.Text_Settings_GrayLight.getARGB());
		
		{
			// The Facebook SDK is initialized before any social button is built, whatever the
			// country.
			FacebookSdk.sdkInitialize(Tool_App.getContext());
			//==================================================
	        // China: 웨이보, CYRERIO, QQ, 위챗(준비중)
	        if(Tool_App.getCountry() == JMCountry.China)
	        {
	        	
	        	addSNSButton(new SNSButton_Weibo(getMLContent(), R.drawable.zs_setting_login_weibo_btn_n, R.drawable.zs_setting_login_weibo_btn_p, false));  
	        	addSNSButton(new SNSButton_CyreRio(getMLContent(), R.drawable.zs_setting_login_cyrerio_btn_n, R.drawable.zs_setting_login_cyrerio_btn_p));
	        	addSNSButton(new SNSButton_QQMobile(getMLContent(), R.drawable.zs_setting_login_qq_btn_n, R.drawable.zs_setting_login_qq_btn_p, false));  
	        	// Fills a grid cell with a button whose only action is a "coming soon" toast.
	        	addSNSButton_Unsupported(R.drawable.zs_setting_coming_login_wechat_btn_n, R.drawable.zs_setting_coming_login_wechat_btn_p);
	        }        	  	
	        // Korea: 페이스북, 구글, CYRERIO, KaKaoTalk / Others: 페이스북, 구글, CYRERIO
	        else
	        {
	        	if(Tool_App.getCountry() == JMCountry.Korea)
	        	{
	        		addSNSButton(new SNSButton_Facebook(getMLContent(), R.drawable.zs_setting_login_facebook_btn_n, R.drawable.zs_setting_login_facebook_btn_p));
	        		addSNSButton(new SNSButton_GooglePlus(getMLContent(), R.drawable.zs_setting_login_google_btn_n, R.drawable.zs_setting_login_google_btn_p));	
			        addSNSButton(new SNSButton_CyreRio(getMLContent(), R.drawable.zs_setting_login_cyrerio_btn_n, R.drawable.zs_setting_login_cyrerio_btn_p));	
			        addSNSButton(new SNSButton_KaKaoTalk(getMLContent(), R.drawable.zs_setting_login_kakao_btn_n, R.drawable.zs_setting_login_kakao_btn_p,  false));	
	        	}
	        	else
	        	{		        		        	
			        addSNSButton(new SNSButton_Facebook(getMLContent(), R.drawable.zs_setting_login_facebook_btn_n, R.drawable.zs_setting_login_facebook_btn_p));
			        addSNSButton(new SNSButton_GooglePlus(getMLContent(), R.drawable.zs_setting_login_google_btn_n, R.drawable.zs_setting_login_google_btn_p));	
			        addSNSButton(new SNSButton_CyreRio(getMLContent(), R.drawable.zs_setting_login_cyrerio_btn_n, R.drawable.zs_setting_login_cyrerio_btn_p));
	        	}    		        
	        }
		}	
	}
	
	//============================================================================================================
	// 자동로그인 처리
	//============================================================================================================
	private boolean mIsAutoLogin = false;
	/**
	 * Stores the flag and swaps the checkbox image between the unchecked image and the pink
	 * checked image; it needs m3IV_AutoLogin to exist already.
	 */
	private void setAutoLogin(boolean pIsAutoLogin)
	{
		mIsAutoLogin = pIsAutoLogin;
		if(mIsAutoLogin == false)	m3IV_AutoLogin.setImageDrawable(new RD_Resource(R.drawable.zz_common_radiobtn_check_n));
		else 						m3IV_AutoLogin.setImageDrawable(new RD_Resource(R.drawable.zz_common_radiobtn_check_pink_s));
	}
	/**
	 * A field initializer, so it is already set when on0Create attaches it to the checkbox and its
	 * label.
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(final View pView)
		{
			// Each tap flips the current value, so two taps bring it back to where it started.
			setAutoLogin(!mIsAutoLogin);
		}
	};	
	
	//============================================================================================================
	// 페이스북, 웨이보, 카카오톡, 구글 관련한 SNSButton 처리
	//============================================================================================================
	private int mCurrentSNSButtonCount = 0;
	
	// 두 줄로 배치: x는 열(짝/홀), y는 행
	private void addSNSButton(final SNSButton pSNSButton)
	{
		// The column is count % 2 and the row is count / 2 with integer division; count 0 gives
		// (30, 600), count 1 gives (367.13, 600), count 2 gives (30, 678.7) and count 3 gives
		// (367.13, 678.7).
		mSL_Login.addView(pSNSButton.getView(), 
				30f + mCurrentSNSButtonCount % 2 * 337.13f, 
				600f + mCurrentSNSButtonCount / 2 * 78.7f, 
				326.13f, 67.7f);
		
		// Incremented only after placement, so the next button, from either add method, takes the
		// next grid cell.
		mCurrentSNSButtonCount++;
	}

	// 비활성화된 메시지가 뜨는 SNS 관련 버튼을 만들자!!
	private void addSNSButton_Unsupported(final int pResID_N, final int pResID_P)
	{
		// Uses the same grid formula and counter as addSNSButton, so unsupported buttons fit into
		// the same sequence of cells.
		MLImageView lBTN = mSL_Login.addNewImageView(Tool_App.createButtonDrawable(pResID_N, pResID_P), 
													 30f + mCurrentSNSButtonCount % 2 * 337.13f, 
													 600f + mCurrentSNSButtonCount / 2 * 78.7f,
													 326.13f, 67.7f);
		
		lBTN.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View pV)
			{
				Tool_App.toastL(LSA.Error.ServiceWillBeAvailableSoon.get());
			}
		});
		
		// Advances the shared counter just as addSNSButton does, so later buttons do not overlap
		// this one.
		mCurrentSNSButtonCount++;
	}
	
	//============================================================================================================
	// 트래킹
	//============================================================================================================
	@Override
	public void on3Resume()
	{    	
		super.on3Resume();

		// The tracking session runs only when the preference is enabled, and every resume also
		// reports a "/login" page view.
		if(Manager_Pref.CZZ_IGAWork_Enable.get()) IgawCommon.startSession(Tool_App.getContext());
		Manager_Analytics.sendView("/login");
	}
	
	@Override
	public void on7Pause()
	{
		super.on7Pause();
    	
		// Guarded by the same preference as the start in on3Resume, so each started session is
		// ended on pause.
		if(Manager_Pref.CZZ_IGAWork_Enable.get()) IgawCommon.endSession();
	}

	@Override
	public void onRefreshContents(final int pRefreshContent, final Object... pVargs)
	{
		super.onRefreshContents(pRefreshContent, pVargs);
		
		switch (pRefreshContent)
		{
			// 로그인 여부가 바뀌었을 때...
			case -101:
				// Refresh code -101 closes this screen only if Manager_Login reports a logged-in
				// user; in every other case the screen stays open.
				if(Manager_Login.isLogined() == true)
					getMLActivity().finish();
				break;
			default:
				break;
		}
    }
}
