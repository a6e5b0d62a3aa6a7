/*
 * Runs a multi-step sign-up screen. The steps are terms, age choice, protector verification,
 * account details and a completion page. Each step is a child container of one inflated layout,
 * and the step is changed by toggling container visibility. on0Create binds the views into
 * per-step holder objects, attaches the app.membership listeners, and seeds
 * validationState.mIsCheckOK, a map from view id to pass flag. The field validators write that
 * map, and NicknameCheckTask reads it before submitting. Submission picks one request task by SNS
 * type and by whether an image was uploaded (tempS3Key). The matching result listener then stops
 * loading and, on success, shows the completion step. A protector-code countdown runs on a Timer
 * thread and posts minute/second pairs to timerHandler.
 */
package com.sm1.EverySing.Common;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB05_My.dialog.DialogOptionalPrivacyCollect;
import com.sm1.EverySing.GNB05_My.presenter.MyInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_Get;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing_CheckProtectorCode;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing_RequestProtectorEmail;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNDate;

import app.membership.AccessTermCheckClickListener;
import app.membership.AgreeToggleClick;
import app.membership.BirthdayFocusLossListener;
import app.membership.ClearUserClickListener;
import app.membership.DialogCancelClick;
import app.membership.EmailEnterKeyListener;
import app.membership.EmailFocusLossListener;
import app.membership.EmailNextClick;
import app.membership.EmailTextWatcher;
import app.membership.EnterKeyListener;
import app.membership.LoginMethodClick;
import app.membership.MainActionClick;
import app.membership.MembershipFemaleClickListener;
import app.membership.MembershipMaleClickListener;
import app.membership.NameEnterKeyListener;
import app.membership.NicknameTextWatcher;
import app.membership.NextStepClickListener;
import app.membership.NicknameCheckClickListener;
import app.membership.NicknameFieldTextWatcher;
import app.membership.NicknameFocusLossListener;
import app.membership.NoticeClick;
import app.membership.OptionalPrivacyCheckClickListener;
import app.membership.OptionalPrivacyClick;
import app.membership.PasswordCheckTextWatcher;
import app.membership.PasswordEnterKeyListener;
import app.membership.PasswordFocusLossListener;
import app.membership.PasswordTextWatcher;
import app.membership.PersonalInfoCheckClickListener;
import app.membership.PhoneEnterKeyListener;
import app.membership.PrivacyCollectClick;
import app.membership.PrivacyTermsClick;
import app.membership.ProtectorCodeSubmitClick;
import app.membership.ProtectorEmailTextWatcher;
import app.membership.ProtectorNameCallback;
import app.membership.SignupBackHandler;
import app.membership.UserNameTextWatcher;
import app.membership.UserTermsClick;
import app.membership.VerifyStepClick;
import app.network.callback.LoadingCallback;
import app.analytics.AnalyticsEvents;
import app.analytics.SignUpFormState;
import app.core.BooleanFieldValidator;
import app.core.NameFieldValidator;
import app.core.util.validator.NicknameFieldValidator;
import app.core.util.validator.PasswordFieldValidator;
import app.core.duet.SnsUserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import android.content.Intent;
import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.Common.view.image.E_CropType;
import com.gun0912.tedpermission.PermissionListener;
import java.util.ArrayList;
import com.sm1.EverySing.Common.dialog.AsyncTask_IndeterminateProgress_OnMLContent;
import com.sm1.EverySing.lib.manager.textchecker.AbstractChecker;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_KaKaoTalk;
import com.cyrerio.everysing.server.structure.E_SNS_Type;
import app.analytics.EverySingSignUpTask;
import app.analytics.SignUpKakaoTalkTask;
import app.analytics.SignUpWithKakaoTalkTask;
import app.analytics.FacebookSignUpTask;
import app.analytics.FacebookSignUpWithProfileTask;
import app.analytics.SignUpGooglePlusTask;
import app.analytics.SignUpJapanRequest;
import app.analytics.SignUpJapanOptInRequest;
import app.analytics.SignUpWithCyreRioTask;
import app.analytics.SignUpRequest;
import java.util.HashMap;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_Facebook;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_GooglePlus;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_CyreRio;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_CyreRio_Japan;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import app.analytics.PermissionRequester;

public class MembershipJoinMain extends MLContent_Loading {
	/**
	 * Step holders, each filled once in on0Create. The show methods in this class make one
	 * holder's rootView VISIBLE and set the other five GONE, so these fields must be non-null
	 * before any of them runs.
	 */
	public NoticeViews noticeStep = null;
	public TermsStepViews termsStep = null;
	public AgeChoiceViews ageChoiceStep = null;
	public ProtectorStepViews protectorStep = null;
	public SignUpInfoViews signUpInfoStep = null;
	public CongratsStepViews congratsStep = null;
	public TitleBarLayout2 titleBar;

	public boolean mIsImageAlreadySet = false;

	/**
	 * Chosen birth date, or null until applyBirthDate first runs. Its month is 1-based: onDateSet
	 * adds 1 to the picker's 0-based month before storing it. getBirthSNDate returns an empty
	 * SNDate while this is null.
	 */
	public JMDate birthDate = null;

	/**
	 * Reset to the current time on each birth-picker click and cloned to derive minBirthDate, so
	 * the age limit follows the clock at the moment of the click.
	 */
	public Calendar calendar;


	/**
	 * Initial values for the DatePickerDialog. birthMonth is 0-based like Calendar, while
	 * birthDate keeps 1-based months. For example, a January pick stores 0 here and 1 in
	 * birthDate.
	 */
	public int birthYear;
	public int birthMonth;
	public int birthDay;


	/**
	 * Midnight of today minus AGE_OF_NEED_PROTECTOR_VERIFICATION years. A birthDate later than
	 * this instant belongs to someone younger than that age.
	 */
	public Date minBirthDate;

	/**
	 * Cache copy of the default profile drawable. It is passed as the image file to the upload
	 * variants of the submit tasks. It is set to null when the copy or decode in on0Create throws.
	 */
	public File joinProfileFile = null;

	/**
	 * One Timer per screen, created by the first startProtectorTimer call and reused afterwards.
	 * Restarts replace only protectorTimerTask, and on9Destroy cancels the Timer itself.
	 */
	public Timer protectorTimer;
	public TimerTask protectorTimerTask;
	public static final int AGE_OF_NEED_PROTECTOR_VERIFICATION = 14;
	public static final String PRIVACY_TERMS_URL = "https://board.example/user/privacy_agree.html";
	public static final String PRIVACY_TERMS_URL_QA = "https://webview-test.example/user/privacy_agree.html";

	public static final String PRIVACY_TERMS_URL_NEW_KR = "https://board.example/user/privacy_collect.html";
	public static final String PRIVACY_TERMS_URL_NEW_KR_QA = "https://webview-test.example/user/privacy_collect.html";

	public static final String OPTIONAL_PRIVACY_TERMS_URL = "https://board.example/user/privacy_collect_optional.html";
	public static final String OPTIONAL_PRIVACY_TERMS_URL_QA = "https://webview-test.example/user/privacy_collect_optional.html";

	public static final String USER_TERMS_URL = "https://board.example/user/member_agree.html";
	public static final String USER_TERMS_URL_QA = "https://webview-test.example/user/member_agree.html";
	public DialogList dialogList = null;
	/**
	 * Set by ProfilePictureChoice while the gallery is open. The listener unregisters itself and
	 * clears this field on the first activity result it receives.
	 */
	public PreferenceManager.OnActivityResultListener activityResultListener = null;

	/**
	 * Key returned by uploadTempFileToS3 after a gallery pick. Non-null selects the
	 * joinProfileFile variants of the SNS submit tasks, and it triggers requestProfileSet after a
	 * successful sign-up. The delete item of the avatar dialog sets it back to null.
	 */
	public String tempS3Key = null;

	/**
	 * Set when the countdown starts. ProtectorTimerTask derives the remaining seconds from the
	 * wall clock against this value instead of counting ticks, so a late tick does not add drift.
	 */
	public long startTimeMillis;

	/**
	 * Read only for the CYRERIO SNS type. Null or false selects the _Japan requests with
	 * PartnerJapanSignUpResult; true selects the plain CyreRio requests with PartnerSignUpResult.
	 */
	public Boolean aIsNation = false;
	
	/**
	 * Created in on0Create. Its mIsCheckOK map holds one pass flag per field view id. Removing a
	 * key means the field is not required, as with hidden name or password rows, and the submit
	 * checks skip absent keys through containsKey.
	 */
	public SignUpFormState validationState = null;
	/**
	 * Null for an email sign-up. Otherwise it holds the SNS profile used to prefill and lock
	 * fields, and its mSNS_Type picks the submit request.
	 */
	public SnsUserInfo aUserTmpSSOLogin = null;
	/**
	 * Becomes true once the optional-privacy dialog runs its listener. Later birth-picker clicks
	 * then open the picker directly. Several submit tasks receive this value.
	 */
	public Boolean isAgreeOptionalPrivacy = false;

	/**
	 * Written by applyBirthDate. While true, NicknameCheckTask checks the birth warning in place
	 * of the nickname field.
	 */
	public Boolean isUnderFourteen = false;

	/**
	 * Validators stay null until on0Create builds them with getMLContent(). Each one reads its own
	 * EditText and writes its result into validationState.
	 */
	public NicknameValidator nicknameValidator;
	public NameValidator nameValidator;
	public PasswordValidator passwordValidator;
	public EmailValidator emailValidator;

	/**
	 * Last remaining time drawn by timerHandler, clamped at 0 once the code expires.
	 */
	public int remainingSeconds = 0;

	/**
	 * Constructor for a plain email sign-up. aUserTmpSSOLogin stays null, so the password rows
	 * remain visible and required.
	 */
	public MembershipJoinMain() {
		emailValidator = null;
		passwordValidator = null;
		nameValidator = null;
		nicknameValidator = null;
	}

	/**
	 * Constructor for an SNS sign-up. The passed profile drives prefill in on0Create and the
	 * choice of submit request.
	 */
	public MembershipJoinMain(SnsUserInfo aTMPUser) {
		emailValidator = null;
		passwordValidator = null;
		nameValidator = null;
		nicknameValidator = null;
		aUserTmpSSOLogin = aTMPUser;
	}

	/**
	 * Same as the SNS constructor, plus isNation, which matters only when the SNS type is CYRERIO.
	 */
	public MembershipJoinMain(SnsUserInfo aTMPUser, boolean isNation) {
		emailValidator = null;
		passwordValidator = null;
		nameValidator = null;
		nicknameValidator = null;
		aUserTmpSSOLogin = aTMPUser;
		aIsNation = isNation;
	}
	
	/**
	 * Builds the whole screen once. The step holders must be filled before the profile-file copy,
	 * the country branch and the SSO prefill touch their views. showTermsStepView at the end picks
	 * the first visible step.
	 */
	@Override public void on0Create() {
		super.on0Create();
		
		// The validators are built first because their onValidationResult bodies write into
		// validationState and read signUpInfoStep.
		validationState = new SignUpFormState();
		emailValidator = new EmailValidator(getMLContent());
		passwordValidator = new PasswordValidator(getMLContent());
		nameValidator = new NameValidator(getMLContent());
		nicknameValidator = new NicknameValidator(getMLContent());

		titleBar = new TitleBarLayout2(this.getMLActivity());
		// The title-bar back button logs its own event and then shares handleBackPressed with the
		// static entry points, so both paths apply the same step-dependent exit rules.
		titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener (){
			@Override
			public void onClick(View v) {
				AnalyticsEvents.logEventWithScreen("signup_btn_back");
				handleBackPressed(MembershipJoinMain.this);
			}
		});
		titleBar.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
		this.getRoot().addView(titleBar);

		LayoutInflater inflater = (LayoutInflater) this.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with attachToRoot false and added explicitly. It holds the
		// containers for all six steps, and their visibility is switched later.
		View vRoot = inflater.inflate(R.layout.login_join_email, this.getRoot(), false);
		// Collects a nickname from the SSO profile further down. It stays null for an email
		// sign-up.
		String nickNameValue = null;
		// View.setOnClickListener marks the view clickable even for a null listener, so taps on
		// empty parts of this root are consumed here.
		vRoot.setOnClickListener(null);
		this.getRoot().addView(vRoot);

		//////////// init notice
		View vNotice = vRoot.findViewById(R.id.join_step_notice_ll);
		noticeStep = new NoticeViews();
		noticeStep.rootView = vNotice;
		noticeStep.tvInfo = vNotice.findViewById(R.id.join_step_notice_info_tv);
		noticeStep.tvSubInfo = vNotice.findViewById(R.id.join_step_notice_sub_info_tv);
		noticeStep.tvNextBtn = vNotice.findViewById(R.id.join_step_notice_next_btn_tv);

		//////////// init step1
		View v = vRoot.findViewById(R.id.join_step1_ll);
		termsStep = new TermsStepViews();
		termsStep.rootView = v;
		termsStep.tvInfo = v.findViewById(R.id.join_step1_info_tv);
		termsStep.llAccessTerm = v.findViewById(R.id.join_step1_access_terms_ll);
		termsStep.tvAccessTerm = v.findViewById(R.id.join_step1_access_terms_tv);
		termsStep.llCBAccessTerm = v.findViewById(R.id.join_step1_access_terms_checkbox_ll);
		termsStep.tvCBAccessTerm = v.findViewById(R.id.join_step1_access_terms_checkbox_tv);
		termsStep.llPersonalInfo = v.findViewById(R.id.join_step1_personal_info_ll);
		termsStep.tvPersonalInfo = v.findViewById(R.id.join_step1_personal_info_tv);
		termsStep.llCBPersonalInfo = v.findViewById(R.id.join_step1_personal_info_checkbox_ll);
		termsStep.tvCBPersonalInfo = v.findViewById(R.id.join_step1_personal_info_checkbox_tv);

		termsStep.llOptionalPersonalInfo = v.findViewById(R.id.join_step1_optional_personal_info_ll);
		termsStep.tvOptionalPersonalInfo = v.findViewById(R.id.join_step1_optional_personal_info_tv);
		termsStep.llCBOptionalPersonalInfo = v.findViewById(R.id.join_step1_optional_personal_info_checkbox_ll);
		termsStep.tvCBOptionalPersonalInfo = v.findViewById(R.id.join_step1_optional_personal_info_checkbox_tv);


		termsStep.tvVerifyInfo = v.findViewById(R.id.protector_confirm_info_tv);
		termsStep.tvNextBtn = v.findViewById(R.id.join_step1_verify_next_btn_tv);

		View vAgeChoice = vRoot.findViewById(R.id.join_step1_1_ll);
		ageChoiceStep = new AgeChoiceViews();
		ageChoiceStep.rootView = vAgeChoice;
		ageChoiceStep.underFourteen = vAgeChoice.findViewById(R.id.tv_under_fourteen);
		ageChoiceStep.overFourteen = vAgeChoice.findViewById(R.id.tv_over_fourteen);

		View vProtector = vRoot.findViewById(R.id.join_step1_2_ll);
		protectorStep = new ProtectorStepViews();
		protectorStep.rootView = vProtector;
		protectorStep.etProtectorName = vProtector.findViewById(R.id.protector_name_et);
		protectorStep.tvProtectorNameWarn = vProtector.findViewById(R.id.protector_name_warn_tv);
		protectorStep.etProtectorEmail = vProtector.findViewById(R.id.protector_email_et);
		protectorStep.tvProtectorEmailConfirm = vProtector.findViewById(R.id.protector_email_confirm);
		protectorStep.tvProtectorEmailConfirm.setText(LSA2.Common.Dialog5.get());
		protectorStep.tvProtectorEmailWarn = vProtector.findViewById(R.id.protector_email_warn_tv);
		protectorStep.llProtectorAuthlayout = vProtector.findViewById(R.id.protector_auth_layout);
		protectorStep.etProtectorAuthCode = vProtector.findViewById(R.id.protector_auth_code);
		protectorStep.tvProtectorAuthCodeRemainTime = vProtector.findViewById(R.id.protector_auth_code_time);
		protectorStep.tvProtectorAuthCodeWarn = vProtector.findViewById(R.id.protector_auth_code_warn_tv);
		protectorStep.llProtectorAgree = vProtector.findViewById(R.id.protector_confirm_ll);
		protectorStep.llCBProtectorAgree = vProtector.findViewById(R.id.protector_confirm_checkbox_ll);
		protectorStep.tvNextBtn = vProtector.findViewById(R.id.join_step1_2_next_btn_tv);

		//////////// init step2
		protectorStep.tvNextBtn.setText(LSA2.Sign.Join4.get());
		v = vRoot.findViewById(R.id.join_step2_ll);
		signUpInfoStep = new SignUpInfoViews();
		signUpInfoStep.rootView = v;
		signUpInfoStep.tvInfo = v.findViewById(R.id.join_step2_info_tv);

		signUpInfoStep.ivUserImg = v.findViewById(R.id.join_step2_user_img_iv);

		signUpInfoStep.tvEmailTitle = v.findViewById(R.id.join_step2_email_title_tv);
		signUpInfoStep.etEmail = v.findViewById(R.id.join_step2_email_et);
		signUpInfoStep.tvEmailWarn = v.findViewById(R.id.join_step2_warn_email_tv);

		signUpInfoStep.llPw = v.findViewById(R.id.join_step2_pw_ll);
		signUpInfoStep.tvPwTitle = v.findViewById(R.id.join_step2_pw_title_tv);
		signUpInfoStep.etPw = v.findViewById(R.id.join_step2_pw_et);
		signUpInfoStep.tvPwWarn = v.findViewById(R.id.join_step2_warn_pw_tv);

		signUpInfoStep.llPwCheck = v.findViewById(R.id.join_step2_pw_check_ll);
		signUpInfoStep.tvPwCheckTitle = v.findViewById(R.id.join_step2_pw_check_title_tv);
		signUpInfoStep.etPwCheck = v.findViewById(R.id.join_step2_pw_check_et);
		signUpInfoStep.tvPwCheckWarn = v.findViewById(R.id.join_step2_warn_pw_check_tv);

		signUpInfoStep.tvNameTitle = v.findViewById(R.id.join_step2_name_title_tv);
		signUpInfoStep.llNameLayout = v.findViewById(R.id.join_step2_name_ll);
		signUpInfoStep.etName = v.findViewById(R.id.join_step2_name_et);
		signUpInfoStep.tvNameWarn = v.findViewById(R.id.join_step2_warn_name_tv);

		signUpInfoStep.tvBirthTitle = v.findViewById(R.id.join_step2_birth_title_tv);
		signUpInfoStep.llBirthLayout = v.findViewById(R.id.join_step2_birth_ll);
		signUpInfoStep.tvBirthPick = v.findViewById(R.id.join_step2_birth_tv);
		signUpInfoStep.tvBirthWarn = v.findViewById(R.id.join_step2_warn_birth_tv);

		signUpInfoStep.tvGenderTitle = v.findViewById(R.id.join_step2_gender_title_tv);
		signUpInfoStep.llGenderLayout = v.findViewById(R.id.join_step2_gender_ll);
		signUpInfoStep.tvGenderMaleBtn = v.findViewById(R.id.join_step2_gender_male_btn_tv);
		signUpInfoStep.tvGenderFemaleBtn = v.findViewById(R.id.join_step2_gender_female_btn_tv);

		signUpInfoStep.tvNickNameTitle = v.findViewById(R.id.join_step2_nickname_title_tv);
		signUpInfoStep.etNickName = v.findViewById(R.id.join_step2_nickname_et);
		signUpInfoStep.tvNickNameWarn = v.findViewById(R.id.join_step2_warn_nickname_tv);

		signUpInfoStep.tvNextBtn = v.findViewById(R.id.join_step2_next_btn_tv);

		// Baseline enabled state for the editable fields. The SSO prefill further down disables
		// each field it fills.
		signUpInfoStep.etEmail.setEnabled(true);
		signUpInfoStep.etPw.setEnabled(true);
		signUpInfoStep.etPwCheck.setEnabled(true);

		signUpInfoStep.etName.setEnabled(true);

		signUpInfoStep.tvBirthPick.setEnabled(true);
		signUpInfoStep.tvGenderMaleBtn.setEnabled(true);
		signUpInfoStep.tvGenderFemaleBtn.setEnabled(true);
		signUpInfoStep.etNickName.setEnabled(true);

		// Copies the default profile drawable into a cache file named JoinProfile, then decodes
		// that file for the avatar. On any throwable it logs, recycles a decoded bitmap if one
		// exists, and nulls joinProfileFile, so the submit tasks later receive a null file.
		Bitmap bitmap = null;
		try	{
			joinProfileFile = Manager_File.getCacheFile(Manager_File.CacheSource.Temp, "JoinProfile");
			Resources res = this.getMLActivity().getResources();
			Manager_User.getDefaultProfileResId();
			try (FileOutputStream fos = new FileOutputStream(joinProfileFile);
					InputStream is2 = res.openRawResource(R.drawable.thumb_default_proflie_01)) {

				int read = 1024;
				byte[] buffer2 = new byte[1024];
				// read returns -1 at end of stream, and only the bytes actually read are written.
				// For example, a final chunk of 300 bytes writes 300, not 1024.
				while ((read = is2.read(buffer2)) != -1)
					fos.write(buffer2, 0, read);
				fos.close();
			}

			bitmap = BitmapFactory.decodeFile(this.joinProfileFile.getPath());
			signUpInfoStep.ivUserImg.setImageBitmap(bitmap);
		}catch(Throwable ex)	{			
			JMLog.ex(ex);
			if(bitmap!=null && bitmap.isRecycled()==false)	{
				bitmap.recycle();
			}
			joinProfileFile = null;
		}

		// Every field starts as not passed. The country and SSO branches below then remove keys or
		// mark them true, so these puts must run before those branches.
		validationState.mIsCheckOK.put(signUpInfoStep.etEmail.getId(), false);
		validationState.mIsCheckOK.put(signUpInfoStep.etPw.getId(), false);
		validationState.mIsCheckOK.put(signUpInfoStep.etPwCheck.getId(), false);
		validationState.mIsCheckOK.put(signUpInfoStep.tvBirthPick.getId(), false);
		validationState.mIsCheckOK.put(signUpInfoStep.etName.getId(), false);
		validationState.mIsCheckOK.put(signUpInfoStep.etNickName.getId(), false);

		//////////// init step3
		v = vRoot.findViewById(R.id.join_step3_sv);
		congratsStep = new CongratsStepViews();
		congratsStep.rootView = v;
		congratsStep.tvInfo = v.findViewById(R.id.join_step3_info_tv);
		congratsStep.tvEmail = v.findViewById(R.id.join_step3_email_tv);
		congratsStep.tvEmailInfo = v.findViewById(R.id.join_step3_email_info_tv);
		congratsStep.llYoutube = v.findViewById(R.id.join_step3_youtube_ll);
		congratsStep.tvYoutubeTitle = congratsStep.llYoutube.findViewById(R.id.join_step3_youtube_title_tv);
		congratsStep.tvYoutubeSubTitle = congratsStep.llYoutube.findViewById(R.id.join_step3_youtube_subtitle_tv);
		congratsStep.tvYoutubeLinkBtn = congratsStep.llYoutube.findViewById(R.id.join_step3_youtube_link_btn_tv);
		congratsStep.tvServiceInfo = v.findViewById(R.id.join_step3_service_info_tv);
		congratsStep.tvNextBtn = v.findViewById(R.id.join_step3_next_btn_tv);


		noticeStep.tvInfo.setText(LSA2.Contest.First11.get());
		noticeStep.tvSubInfo.setText(LSA2.Contest.First11_1.get());
		noticeStep.tvNextBtn.setText(LSA2.Sign.Join4.get());
		// Notice step's next button. The listener receives this screen so it can switch steps.
		noticeStep.tvNextBtn.setOnClickListener(new NoticeClick(MembershipJoinMain.this));

		termsStep.llAccessTerm.setOnClickListener(new UserTermsClick(MembershipJoinMain.this));
		// Japan gets the PrivacyTermsClick handler and the other countries get
		// PrivacyCollectClick. The same country test at the label code below picks matching texts,
		// so the two tests must stay in step.
		if (Tool_App.getCurrentCountry() == JMCountry.Japan) {
			termsStep.llPersonalInfo.setOnClickListener(new PrivacyTermsClick(MembershipJoinMain.this));
		} else {
			termsStep.llPersonalInfo.setOnClickListener(new PrivacyCollectClick(MembershipJoinMain.this));
		}

		termsStep.llOptionalPersonalInfo.setOnClickListener(new OptionalPrivacyClick(MembershipJoinMain.this));

		// The checkbox rows are LinearLayouts whose selected state serves as the checked flag.
		// They all start unchecked, and the click listeners toggle them.
		termsStep.llCBAccessTerm.setSelected(false);
		termsStep.llCBAccessTerm.setOnClickListener(new AccessTermCheckClickListener(MembershipJoinMain.this));
		termsStep.llCBPersonalInfo.setSelected(false);
		termsStep.llCBPersonalInfo.setOnClickListener(new PersonalInfoCheckClickListener(MembershipJoinMain.this));

		termsStep.llCBOptionalPersonalInfo.setSelected(false);
		termsStep.llCBOptionalPersonalInfo.setOnClickListener(new OptionalPrivacyCheckClickListener(MembershipJoinMain.this));

		termsStep.tvInfo.setText(LSA2.Sign.Join5.get());
		termsStep.tvAccessTerm.setText(LSA2.Sign.Join6.get());
		termsStep.tvCBAccessTerm.setText(LSA2.Sign.Join7.get());
		if (Tool_App.getCurrentCountry() == JMCountry.Japan) {
			termsStep.tvPersonalInfo.setText(this.getMLActivity().getResources().getString(R.string.title_origin_privacy_collect));
			termsStep.tvCBPersonalInfo.setText(this.getMLActivity().getResources().getString(R.string.is_agree_privacy));
		}else{
			termsStep.tvPersonalInfo.setText(this.getMLActivity().getResources().getString(R.string.title_require_privacy_collect));
			termsStep.tvCBPersonalInfo.setText(this.getMLActivity().getResources().getString(R.string.accept_privacy_agree));
		}
		
		
		
		// INVISIBLE rather than GONE keeps the row's space, so the layout does not jump if it is
		// shown later.
		termsStep.tvVerifyInfo.setVisibility(View.INVISIBLE);
		termsStep.tvNextBtn.setText(LSA2.Contest.Join1.get());
		termsStep.tvNextBtn.setOnClickListener(new NextStepClickListener(MembershipJoinMain.this));



		// The two age choices lead to different listeners: VerifyStepClick for under fourteen and
		// MainActionClick for fourteen or over.
		ageChoiceStep.underFourteen.setOnClickListener(new VerifyStepClick(MembershipJoinMain.this));
		ageChoiceStep.overFourteen.setOnClickListener(new MainActionClick(MembershipJoinMain.this));


		// The protector name reuses NicknameTextWatcher with the application context. Results are
		// routed through ProtectorNameCallback to this screen.
		protectorStep.etProtectorName.addTextChangedListener(new NicknameTextWatcher(JMProject_AndroidApp.getApplication().getAppContext(), new ProtectorNameCallback(MembershipJoinMain.this)));
		protectorStep.etProtectorEmail.addTextChangedListener(new ProtectorEmailTextWatcher(MembershipJoinMain.this));
		protectorStep.tvProtectorEmailConfirm.setOnClickListener(new EmailNextClick(MembershipJoinMain.this));
		// The protector agreement row uses the same selected-as-checked convention and starts
		// unchecked.
		protectorStep.llCBProtectorAgree.setSelected(false);
		protectorStep.llCBProtectorAgree.setOnClickListener(new AgreeToggleClick(MembershipJoinMain.this));
		// The protector step's next button submits the entered code through
		// ProtectorCodeSubmitClick. onProtectorCodeChecked handles the reply.
		protectorStep.tvNextBtn.setOnClickListener(new ProtectorCodeSubmitClick(MembershipJoinMain.this));

		signUpInfoStep.tvInfo.setText(LSA.Settings.CYRERIOProtectsYourPersonalInformationSafely.get());
		signUpInfoStep.tvEmailTitle.setText(LSA2.Sign.Join13.get());
		signUpInfoStep.tvPwTitle.setText(LSA2.Sign.Join14.get());
		signUpInfoStep.etPw.setHint(R.string.password_input_hint);
		signUpInfoStep.tvPwCheckTitle.setText(LSA2.Sign.Join16.get());
		signUpInfoStep.etPwCheck.setHint(LSA2.Sign.Join17.get());
		signUpInfoStep.tvNickNameTitle.setText(LSA2.Sign.Join27.get());
		signUpInfoStep.etNickName.setHint(LSA2.Sign.Join28.get());
		// Outside Korea the name, birth and gender rows are hidden. Only the name key is dropped
		// from mIsCheckOK; the birth key added above stays in the map as false.
		if (Tool_App.getCurrentCountry() != JMCountry.Korea) {
			// 다른나라로 회원가입할 시에 이름을 입력 받지 않는다.
			validationState.mIsCheckOK.remove(signUpInfoStep.etName.getId());

			signUpInfoStep.llNameLayout.setVisibility(View.GONE);
			signUpInfoStep.llBirthLayout.setVisibility(View.GONE);
			signUpInfoStep.llGenderLayout.setVisibility(View.GONE);
		} else {
			// In Korea the name starts as passed, so an untouched name field does not block
			// submission until its watcher or validator writes false.
			validationState.mIsCheckOK.put(signUpInfoStep.etName.getId(), true);

			signUpInfoStep.llNameLayout.setVisibility(View.VISIBLE);
			signUpInfoStep.llBirthLayout.setVisibility(View.VISIBLE);
			signUpInfoStep.llGenderLayout.setVisibility(View.VISIBLE);
			signUpInfoStep.tvNameTitle.setText(LSA2.Sign.Join18.get());
			signUpInfoStep.etName.setHint(LSA2.Sign.Join19.get());
			
			signUpInfoStep.tvBirthPick.setHint(LSA2.Sign.Join22.get());
			


			// The name is capped at 100 characters, kept to one line, and uses the done action,
			// like the other single-line fields below.
			InputFilter[] filterLengthUserName = new InputFilter[] { new InputFilter.LengthFilter(100) };
			signUpInfoStep.etName.setFilters(filterLengthUserName);
			signUpInfoStep.etName.setOnKeyListener(new EnterKeyListener(MembershipJoinMain.this));
			signUpInfoStep.etName.setMaxLines(1);
			signUpInfoStep.etName.setImeOptions(EditorInfo.IME_ACTION_DONE);
			signUpInfoStep.etName.addTextChangedListener(new UserNameTextWatcher(MembershipJoinMain.this));

			
			// birthDate is still null at this point unless something has already set it. The
			// picker therefore starts at year 2000, month 0 and day 1, which is January 1.
			JMDate aNow = birthDate;
			birthYear = aNow != null ? aNow.getYear() : 2000;

			aNow = birthDate;
			birthMonth = aNow != null ? aNow.getMonth() - 1 : 0;

			aNow = birthDate;
			birthDay = aNow != null ? aNow.getDayOfMonth() : 1;

			// The birth field opens the optional-privacy gate and then the date picker through
			// onBirthPickClick.
			signUpInfoStep.tvBirthPick.setOnClickListener(this::onBirthPickClick);
			
			// Gender is held only in the selected state of the two buttons. getGenderCode and the
			// submit task read it from there, and both start unselected.
			signUpInfoStep.tvGenderMaleBtn.setSelected(false);
			signUpInfoStep.tvGenderMaleBtn.setText(LSA.Audition.Male.get());
			signUpInfoStep.tvGenderMaleBtn.setOnClickListener(new MembershipMaleClickListener(MembershipJoinMain.this));
			signUpInfoStep.tvGenderFemaleBtn.setSelected(false);
			signUpInfoStep.tvGenderFemaleBtn.setText(LSA.Audition.Female.get());
			signUpInfoStep.tvGenderFemaleBtn.setOnClickListener(new MembershipFemaleClickListener(MembershipJoinMain.this));
		}
		// Avatar tap. A new DialogList is built only when none is showing. The dismiss listener
		// clears dialogList, so the next tap builds a fresh dialog.
		signUpInfoStep.ivUserImg.setOnClickListener(new View.OnClickListener() {
  @Override
  public void onClick(View view)
  {
    if ((MembershipJoinMain.this.dialogList == null) || (!MembershipJoinMain.this.dialogList.isShowing(MembershipJoinMain.this.getMLContent())))
    {
      MembershipJoinMain.this.dialogList = new DialogList(MembershipJoinMain.this.getMLContent());
      MembershipJoinMain.this.dialogList.setDialogTitle(LSA2.My.Channel14.get());
      MembershipJoinMain.this.dialogList.setOnDismissListener(new OnDialogResultListener()
      {
        
        protected void clearDialog() {
            MembershipJoinMain.this.dialogList = null;
        }
        
        @Override
        public void onDialogResult(Dialog__Progenitor progenitor)
        { clearDialog(); }
      });
      MembershipJoinMain.this.dialogList.addItem(LSA2.My.Channel15.get(), new View.OnClickListener()
      {
        
        @Override
        public void onClick(View itemView)
        {
          MembershipJoinMain main = MembershipJoinMain.this;
          if (main.dialogList != null)
          {
            // The null check skips a tap that arrives after the dialog has been cleared. Storage
            // permission is requested, and ProfilePictureChoice opens the gallery once it is
            // granted.
            PermissionRequester.requestStorage(new ProfilePictureChoice(MembershipJoinMain.this), PermissionRequester.StorageMode.CHOICE_PICTURE);
            if (main.dialogList != null) {
              main.dialogList.dismiss();
            }
          }
        }
      }, true);
      MembershipJoinMain.this.dialogList.addItem(LSA2.My.Channel16.get(), new View.OnClickListener()
      {
        
        @Override
        public void onClick(View itemView)
        {
          MembershipJoinMain main = MembershipJoinMain.this;
          if (main.dialogList != null)
          {
            // Removes the chosen image. The profile and avatar are reset, tempS3Key is cleared and
            // any SSO picture path is nulled, so submission takes the variants without an upload
            // and passes a null picture path.
            Manager_User.resetProfile();
            main.signUpInfoStep.ivUserImg.deleteUserProfileImage();
            main.tempS3Key = null;
            if (main.aUserTmpSSOLogin != null) {
              main.aUserTmpSSOLogin.mTMP_PicturePath = null;
            }
            if (main.dialogList != null) {
              main.dialogList.dismiss();
            }
          }
        }
      }, false);
      // The dialog is shown only from the callback of showRecordingWarningDialog, so it appears
      // after that warning step completes.
      Tool_App.showRecordingWarningDialog(MembershipJoinMain.this.getMLContent(), () -> MembershipJoinMain.this.dialogList.show());
    }
  }
		});

		// The email field is single-line. A text watcher and a focus-loss listener feed the email
		// validator state.
		signUpInfoStep.etEmail.setOnKeyListener(new NameEnterKeyListener(MembershipJoinMain.this));
		signUpInfoStep.etEmail.setMaxLines(1);
		signUpInfoStep.etEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);
		signUpInfoStep.etEmail.addTextChangedListener(new EmailTextWatcher(MembershipJoinMain.this));
		signUpInfoStep.etEmail.setOnFocusChangeListener(new EmailFocusLossListener(MembershipJoinMain.this));

		// The password allows at most 13 characters and also passes through
		// Tool_App.lFilterPassWord. The confirmation field below gets its own fresh filter array
		// with the same rules.
		InputFilter[] filterLengthPassword = new InputFilter[] { new InputFilter.LengthFilter(13), Tool_App.lFilterPassWord };
		signUpInfoStep.etPw.setFilters(filterLengthPassword);
		signUpInfoStep.etPw.setOnKeyListener(new PhoneEnterKeyListener(MembershipJoinMain.this));
		signUpInfoStep.etPw.setMaxLines(1);
		signUpInfoStep.etPw.setImeOptions(EditorInfo.IME_ACTION_DONE);
		signUpInfoStep.etPw.addTextChangedListener(new PasswordTextWatcher(MembershipJoinMain.this));
		signUpInfoStep.etPw.setOnFocusChangeListener(new PasswordFocusLossListener(MembershipJoinMain.this));

		filterLengthPassword = new InputFilter[] { new InputFilter.LengthFilter(13), Tool_App.lFilterPassWord };
		signUpInfoStep.etPwCheck.setFilters(filterLengthPassword);
		signUpInfoStep.etPwCheck.setOnKeyListener(new EmailEnterKeyListener(MembershipJoinMain.this));
		signUpInfoStep.etPwCheck.setMaxLines(1);
		signUpInfoStep.etPwCheck.setImeOptions(EditorInfo.IME_ACTION_DONE);
		signUpInfoStep.etPwCheck.addTextChangedListener(new PasswordCheckTextWatcher(MembershipJoinMain.this));
		signUpInfoStep.etPwCheck.setOnFocusChangeListener(new BirthdayFocusLossListener(MembershipJoinMain.this));

		// The nickname allows at most 20 characters and passes through the letter-and-digit
		// nickname filter from Tool_App.
		InputFilter[] filterLengthNickname = new InputFilter[] { new InputFilter.LengthFilter(20), Tool_App.lFilterForEnKorNum_NicknameCheck };
		signUpInfoStep.etNickName.setFilters(filterLengthNickname);
		signUpInfoStep.etNickName.setOnKeyListener(new PasswordEnterKeyListener(MembershipJoinMain.this));
		signUpInfoStep.etNickName.setMaxLines(1);
		signUpInfoStep.etNickName.setImeOptions(EditorInfo.IME_ACTION_DONE);
		signUpInfoStep.etNickName.addTextChangedListener(new NicknameFieldTextWatcher(MembershipJoinMain.this));
		signUpInfoStep.etNickName.setOnFocusChangeListener(new NicknameFocusLossListener(MembershipJoinMain.this));
		// SNS sign-up. It logs the source, hides both password rows and removes their keys so they
		// never block submission. It then prefills each non-empty SNS value.
		if (aUserTmpSSOLogin != null) {
			switch (aUserTmpSSOLogin.mSNS_Type) {
				case FACEBOOK: {
					AnalyticsEvents.logEventWithParam("signup", "facebook");
					break;
				}
				case GOOGLE: {
					AnalyticsEvents.logEventWithParam("signup", "google");
					break;
				}
				case KAKAO: {
					AnalyticsEvents.logEventWithParam("signup", "kakaotalk");
					break;
				}
				case CYRERIO: {
					// The CYRERIO type logs one of two source labels depending on whether the
					// current country is Japan.
					if (Tool_App.getCurrentCountry() == JMCountry.Japan) {
						AnalyticsEvents.logEventWithParam("signup", "smtownjapan");
					} else {
						AnalyticsEvents.logEventWithParam("signup", "cyrerio");
					}
					break;
				}
				default:
					break;
			}
			signUpInfoStep.llPw.setVisibility(View.GONE);
			signUpInfoStep.tvPwTitle.setVisibility(View.GONE);
			signUpInfoStep.etPw.setVisibility(View.GONE);
			signUpInfoStep.tvPwWarn.setVisibility(View.GONE);
			signUpInfoStep.llPwCheck.setVisibility(View.GONE);
			signUpInfoStep.tvPwCheckTitle.setVisibility(View.GONE);
			signUpInfoStep.etPwCheck.setVisibility(View.GONE);
			signUpInfoStep.tvPwCheckWarn.setVisibility(View.GONE);
			validationState.mIsCheckOK.remove(signUpInfoStep.etPw.getId());
			validationState.mIsCheckOK.remove(signUpInfoStep.etPwCheck.getId());

			// A non-empty picture path replaces the default avatar. tempS3Key stays null, so
			// submission sends this path rather than an uploaded file.
			if (aUserTmpSSOLogin.mTMP_PicturePath != null && !aUserTmpSSOLogin.mTMP_PicturePath.isEmpty()) {
				signUpInfoStep.ivUserImg.setUserProfileImage(aUserTmpSSOLogin.mTMP_PicturePath);
			}

			// The email and name are written and then locked: not focusable, not clickable and
			// disabled, so SNS-provided values cannot be edited.
			if (aUserTmpSSOLogin.mTMP_Email != null && !aUserTmpSSOLogin.mTMP_Email.isEmpty()) {
				signUpInfoStep.etEmail.setText(aUserTmpSSOLogin.mTMP_Email);
				signUpInfoStep.etEmail.setFocusable(false);
				signUpInfoStep.etEmail.setClickable(false);
				signUpInfoStep.etEmail.setEnabled(false);
			}

			if (aUserTmpSSOLogin.mTMP_Name != null && !aUserTmpSSOLogin.mTMP_Name.isEmpty()) {
				signUpInfoStep.etName.setText(aUserTmpSSOLogin.mTMP_Name);
				signUpInfoStep.etName.setFocusable(false);
				signUpInfoStep.etName.setClickable(false);
				signUpInfoStep.etName.setEnabled(false);
			}

			// The birthday is applied and locked for every type except KAKAO, compared
			// case-insensitively on getType(). For KAKAO the picker stays editable and the SNS
			// birthday is not applied.
			if (aUserTmpSSOLogin.mTMP_BirthDay != null && aUserTmpSSOLogin.mTMP_BirthDay.isSet()) {
				if ("KAKAO".equalsIgnoreCase(aUserTmpSSOLogin.mSNS_Type.getType()) == false) {
					applyBirthDate(aUserTmpSSOLogin.mTMP_BirthDay.mYear,aUserTmpSSOLogin.mTMP_BirthDay.mMonth,aUserTmpSSOLogin.mTMP_BirthDay.mDayOfMonth);
					signUpInfoStep.tvBirthPick.setFocusable(false);
					signUpInfoStep.tvBirthPick.setClickable(false);
					signUpInfoStep.tvBirthPick.setEnabled(false);
				} else {
					signUpInfoStep.tvBirthPick.setFocusable(true);
					signUpInfoStep.tvBirthPick.setClickable(true);
					signUpInfoStep.tvBirthPick.setEnabled(true);
				}
			}

			// The nickname prefers the SNS nickname, then the name. All spaces are stripped, so "a
			// b c" becomes "abc". The nickname field stays editable.
			if (aUserTmpSSOLogin.mTMP_NickName != null && !aUserTmpSSOLogin.mTMP_NickName.isEmpty()) {
				nickNameValue = aUserTmpSSOLogin.mTMP_NickName;
			} else {
				if (aUserTmpSSOLogin.mTMP_Name != null && !aUserTmpSSOLogin.mTMP_Name.isEmpty()) {
					nickNameValue = aUserTmpSSOLogin.mTMP_Name;
				}
			}
			if(nickNameValue != null) {
				nickNameValue = nickNameValue.replaceAll(" ", "");
				signUpInfoStep.etNickName.setText(nickNameValue);
			}

			// A gender of "M", in any case, selects male. Any other non-empty value selects
			// female. Both buttons are then locked.
			if (aUserTmpSSOLogin.mTMP_Gender != null && !aUserTmpSSOLogin.mTMP_Gender.isEmpty()) {
				if (aUserTmpSSOLogin.mTMP_Gender.equalsIgnoreCase("M")) {
					signUpInfoStep.tvGenderMaleBtn.setSelected(true);
					signUpInfoStep.tvGenderFemaleBtn.setSelected(false);
				} else {
					signUpInfoStep.tvGenderMaleBtn.setSelected(false);
					signUpInfoStep.tvGenderFemaleBtn.setSelected(true);
				}

				signUpInfoStep.tvGenderMaleBtn.setFocusable(false);
				signUpInfoStep.tvGenderMaleBtn.setClickable(false);
				signUpInfoStep.tvGenderMaleBtn.setEnabled(false);
				signUpInfoStep.tvGenderFemaleBtn.setFocusable(false);
				signUpInfoStep.tvGenderFemaleBtn.setClickable(false);
				signUpInfoStep.tvGenderFemaleBtn.setEnabled(false);
			}
		}

		signUpInfoStep.tvNextBtn.setText(LSA2.Sign.Join4.get());
		// The details step's next button goes to NicknameCheckClickListener.
		signUpInfoStep.tvNextBtn.setOnClickListener(new NicknameCheckClickListener(MembershipJoinMain.this));

		congratsStep.tvInfo.setText(LSA.Settings.CongratulationsToTheMembers.get());
		// When the CZZ_DelYoutube preference is true the YouTube block is hidden. Otherwise its
		// texts and the link handler are set.
		if (Manager_Pref.CZZ_DelYoutube.get()) {
			congratsStep.llYoutube.setVisibility(View.GONE);
		} else {
			congratsStep.llYoutube.setVisibility(View.VISIBLE);
			congratsStep.tvYoutubeTitle.setText(LSA2.My.Setting31.get());
			congratsStep.tvYoutubeSubTitle.setText(LSA2.Sign.Join38.get());
			congratsStep.tvYoutubeLinkBtn.setText(LSA2.My.Setting55.get());

			congratsStep.tvYoutubeLinkBtn.setOnClickListener(new ClearUserClickListener(MembershipJoinMain.this));
		}

		// Only an email sign-up shows the address line and the two-part service text, which is
		// joined with a newline. SNS sign-ups hide all three views.
		if (aUserTmpSSOLogin == null) {
			congratsStep.tvEmail.setVisibility(View.VISIBLE);
			congratsStep.tvEmailInfo.setText(LSA2.Sign.Join35.get());
			congratsStep.tvServiceInfo.setText(String.format( "%s\n%s" ,LSA2.Sign.Join36.get(),LSA2.Sign.Join37.get()));
		} else {
			congratsStep.tvEmail.setVisibility(View.GONE);
			congratsStep.tvEmailInfo.setVisibility(View.GONE);
			congratsStep.tvServiceInfo.setVisibility(View.GONE);
		}
		congratsStep.tvNextBtn.setText(LSA2.Common.Dialog5.get());
		congratsStep.tvNextBtn.setOnClickListener(new LoginMethodClick(MembershipJoinMain.this));

		// The terms step is the first step shown. The notice step stays GONE until another handler
		// shows it.
		showTermsStepView();
	}

	@Override
	public void on3Resume() {
		// The SignupBackHandler is installed again on every resume, so back presses reach this
		// screen after it regains focus.
		super.on3Resume();
		((Activity_Default) getMLActivity()).mBackHandler = new SignupBackHandler(this);
	}

	@Override
	public void on7Pause() {
		((Activity_Default) getMLActivity()).removeOnActivityResultListener(null);
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();
		// The current task is cancelled first, and then the Timer, which ends its thread. Messages
		// already queued are dropped by the isDestroyed check in timerHandler.
		cancelProtectorTimer();
		if (protectorTimer != null)
			protectorTimer.cancel();
	}

	@Override
	public void onRefreshContents(int refreshType, Object... args) {
		super.onRefreshContents(refreshType, args);
		// After a YouTube change, asks the server for the user's linked Google email. A non-empty
		// email disables the link button with the Join39_1 text. An empty one restores the link
		// text and re-enables it. A failed reply leaves the button unchanged.
		if (refreshType == Tool_App.RefreshContents_YouTubeChanged) {
			JMM_User_Service_Google_Get lSender = new JMM_User_Service_Google_Get();
			lSender.Call_Target_UserUUID = Manager_User.getUserUUID();
			Tool_App.createJMMSender(lSender).setResultListener(new OnJMMResultListener() {
				@Override
				public void onResult(JMM jmm) {
					JMM_User_Service_Google_Get lResult = (JMM_User_Service_Google_Get) jmm;
					if (lResult.isSuccess()) {
						String lGoogleEmail = lResult.Reply_Email_Google;
						if (lGoogleEmail != null && lGoogleEmail.length() > 0) {
							congratsStep.tvYoutubeLinkBtn.setText(LSA2.Sign.Join39_1.get());
							congratsStep.tvYoutubeLinkBtn.setClickable(false);
							congratsStep.tvYoutubeLinkBtn.setEnabled(false);
						} else {
							congratsStep.tvYoutubeLinkBtn.setText(LSA2.My.Setting55.get());
							congratsStep.tvYoutubeLinkBtn.setClickable(true);
							congratsStep.tvYoutubeLinkBtn.setEnabled(true);
						}
					}
				}
			}).start();
		}
	}

	/**
	 * The holder classes below only carry view references filled by on0Create. They have no logic
	 * of their own.
	 */
	public class NoticeViews {
		public View rootView;
		public TextView tvInfo;
		public TextView tvSubInfo;
		public TextView tvNextBtn;
	}

	public class ProtectorStepViews {
		public View rootView;
		public EditText etProtectorName;
		public TextView tvProtectorNameWarn;

		public EditText etProtectorEmail;
		public TextView tvProtectorEmailConfirm;
		public TextView tvProtectorEmailWarn;

		public View llProtectorAuthlayout;
		public EditText etProtectorAuthCode;
		public TextView tvProtectorAuthCodeRemainTime;
		public TextView tvProtectorAuthCodeWarn;

		public View llProtectorAgree;
		public LinearLayout llCBProtectorAgree;

		public TextView tvNextBtn = null;
	}

	public class SignUpInfoViews {
		public View rootView;
		public TextView tvInfo = null;

		public CommonUserCircleImageView ivUserImg = null;

		public TextView tvEmailTitle = null; // 이메일 주소
		public EditText etEmail = null;
		public TextView tvEmailWarn = null;

		public LinearLayout llPw = null; // 비밀번호
		public TextView tvPwTitle = null;
		public EditText etPw = null;
		public TextView tvPwWarn = null;

		public LinearLayout llPwCheck = null;
		public TextView tvPwCheckTitle = null; // 비밀번호 확인
		public EditText etPwCheck = null;
		public TextView tvPwCheckWarn = null;

		public TextView tvNameTitle = null; // 이름(본명)
		public LinearLayout llNameLayout = null;
		public EditText etName = null;
		public TextView tvNameWarn = null;

		public TextView tvBirthTitle = null; // 생년월일
		public LinearLayout llBirthLayout = null;
		public TextView tvBirthPick = null;
		public TextView tvBirthWarn = null;

		public TextView tvGenderTitle = null; // 성별
		public LinearLayout llGenderLayout = null;
		public TextView tvGenderMaleBtn = null;
		public TextView tvGenderFemaleBtn = null;

	
		public TextView tvNickNameTitle = null; // 닉네임
		public EditText etNickName = null;
		public Boolean isNickNameHasSpan = Boolean.FALSE;
		public TextView tvNickNameWarn = null;

		public TextView tvNextBtn = null;
	}

	public class CongratsStepViews {
		public View rootView;
	    public TextView tvInfo = null;
		public TextView tvEmail = null;
		public TextView tvEmailInfo = null;
		public LinearLayout llYoutube = null;
		public TextView tvYoutubeTitle = null;
		public TextView tvYoutubeSubTitle = null;
		public TextView tvYoutubeLinkBtn = null;
		public TextView tvServiceInfo = null;
		public TextView tvNextBtn = null;
	}

	public class TermsStepViews {
		public View rootView;
		public TextView tvInfo = null;
		public LinearLayout llAccessTerm = null;
		public TextView tvAccessTerm = null;
		public LinearLayout llCBAccessTerm = null;
		public TextView tvCBAccessTerm = null;

		public LinearLayout llPersonalInfo = null;
		public TextView tvPersonalInfo = null;
		public LinearLayout llCBPersonalInfo = null;
		public TextView tvCBPersonalInfo = null;



		public LinearLayout llOptionalPersonalInfo = null;
		public TextView tvOptionalPersonalInfo = null;
		public LinearLayout llCBOptionalPersonalInfo = null;
		public TextView tvCBOptionalPersonalInfo = null;


		public TextView tvVerifyInfo = null;
		public TextView tvNextBtn = null;
	}

	public class AgeChoiceViews {
		public View rootView;
		public View underFourteen;
		public View overFourteen;
	}

	/**
	 * Bridges BooleanFieldValidator to the email field. Input is read from etEmail, and each
	 * result is stored under etEmail's id in mIsCheckOK.
	 */
	public class EmailValidator extends BooleanFieldValidator {
		public MLContent rootMLContent = null;

		public EmailValidator(MLContent rootMLContent) {
			super(true);
			this.rootMLContent = rootMLContent;
		}

		@Override
		public MLContent getRootContent() {
			return rootMLContent;
		}

		@Override
		public String getInputText() {
			return signUpInfoStep.etEmail.getText().toString();
		}

		@Override
		public void onValidationResult(boolean showToastOnFailure, boolean amendFormOnFailure) {
			// An empty state text means the email passed. A non-empty text is shown as the
			// warning, and the text "INIT" is replaced by the S2_TooShort message. For example,
			// "INIT" gives isOK false and displays the too-short text.
			String s = validationState.mState_Email.mText;
			boolean isOK = false;
			if (!s.isEmpty()) {
				signUpInfoStep.tvEmailWarn.setVisibility(View.VISIBLE);
				if (s.equalsIgnoreCase("INIT"))
					signUpInfoStep.tvEmailWarn.setText(SignUpFormState.EmailState.S2_TooShort.mText);
				else
					signUpInfoStep.tvEmailWarn.setText(s);
				isOK = false;
			} else {
				signUpInfoStep.tvEmailWarn.setVisibility(View.GONE);
				isOK = true;
			}

			// The pass flag is stored before any failure handling, so isInputValid and the submit
			// checks see the new result even when no toast is shown.
			validationState.mIsCheckOK.put(signUpInfoStep.etEmail.getId(), isOK);
			if (!isOK) {
				if (showToastOnFailure) {
					JMProject_AndroidApp.toastL(s);
					// The refocus is posted so it runs after the current event. clearFocus first
					// makes requestFocus produce a fresh focus gain even when the field already
					// has focus.
					JMProject_AndroidApp.post(new Runnable() {
						@Override
						public void run() {
							signUpInfoStep.etEmail.clearFocus();
							signUpInfoStep.etEmail.requestFocus();
						}
					});
				} else if (amendFormOnFailure) {
					scrollViewToVisible(signUpInfoStep.tvEmailWarn);
				}
			}
		}

		@Override
		public boolean isInputValid() {
			// The email key is never removed in this class, so the lookup finds a value to unbox.
			return validationState.mIsCheckOK.get(signUpInfoStep.etEmail.getId());
		}

		@Override
		public void setEmailState(SignUpFormState.EmailState obj) {
			validationState.mState_Email = obj;
		}

		@Override
		public void setEmailStateText(String text) {
			// Changes mText on the state object currently held instead of replacing that object.
			validationState.mState_Email.mText = text;
		}
	}

	/**
	 * Validates the password and its confirmation in one pass. Each half has its own warning view,
	 * map key and failure handling, so both warnings can show at once.
	 */
	public class PasswordValidator extends PasswordFieldValidator {
		public MLContent aRootMLContent = null;

		public PasswordValidator(MLContent aRootMLContent) {
			this.aRootMLContent = aRootMLContent;
		}

		@Override
		public MLContent getRootContent() {
			return aRootMLContent;
		}

		@Override
		public String getInputText() {
			return signUpInfoStep.etPw.getText().toString();
		}

		@Override
		public String getRepeatInputText() {
			return signUpInfoStep.etPwCheck.getText().toString();
		}

		@Override
		public void onValidationResult(boolean showToastOnFailure, boolean amendFormOnFailure) {
			// isOK starts true here, unlike the other validators. Only a non-empty password state
			// text turns it false and writes false to the map.
			boolean isOK = true;
			String s = validationState.mState_Password.mText;
			if (!s.isEmpty()) {
				signUpInfoStep.tvPwWarn.setVisibility(View.VISIBLE);
				if (s.equalsIgnoreCase("INIT"))
					signUpInfoStep.tvPwWarn.setText(SignUpFormState.PasswordState.S3_Password_NotSuitableFormat.mText);
				else
					signUpInfoStep.tvPwWarn.setText(s);

				validationState.mIsCheckOK.put(signUpInfoStep.etPw.getId(), false);
				isOK = false;
			} else {
				signUpInfoStep.tvPwWarn.setVisibility(View.GONE);
				validationState.mIsCheckOK.put(signUpInfoStep.etPw.getId(), true);
			}
			if (!isOK) {
				if (showToastOnFailure) {
					JMProject_AndroidApp.toastL(s);
					signUpInfoStep.etPw.clearFocus();
					signUpInfoStep.etPw.requestFocus();
				} else if (amendFormOnFailure) {
					scrollViewToVisible(signUpInfoStep.tvPwWarn);
				}
			}

			// The same pattern is repeated for the confirmation field. Here "INIT" shows the
			// Login3 text, and isOK is reset to true so the first half's result does not carry
			// over.
			s = validationState.mState_PasswordRepeat.mText;
			isOK = true;
			if (!s.isEmpty()) {
				signUpInfoStep.tvPwCheckWarn.setVisibility(View.VISIBLE);
				if (s.equalsIgnoreCase("INIT"))
					signUpInfoStep.tvPwCheckWarn.setText(LSA2.Sign.Login3.get());
				else
					signUpInfoStep.tvPwCheckWarn.setText(s);

				validationState.mIsCheckOK.put(signUpInfoStep.etPwCheck.getId(), false);
				isOK = false;
			} else {
				signUpInfoStep.tvPwCheckWarn.setVisibility(View.GONE);
				validationState.mIsCheckOK.put(signUpInfoStep.etPwCheck.getId(), true);
			}
			if (!isOK) {
				if (showToastOnFailure) {
					JMProject_AndroidApp.toastL(s);
					signUpInfoStep.etPwCheck.clearFocus();
					signUpInfoStep.etPwCheck.requestFocus();
				} else if (amendFormOnFailure) {
					scrollViewToVisible(signUpInfoStep.etPwCheck);
				}
			}
		}

		@Override
		public void setPasswordRepeatState(SignUpFormState.PasswordRepeatState obj) {
			validationState.mState_PasswordRepeat = obj;
		}

		@Override
		public void setPasswordState(SignUpFormState.PasswordState obj) {
			validationState.mState_Password = obj;
		}
	}

	/**
	 * Same empty-text-means-pass pattern for the real-name field, with S2_TooShort replacing
	 * "INIT" and the result stored under etName's id.
	 */
	public class NameValidator extends NameFieldValidator {
		public MLContent aRootMLContent = null;

		public NameValidator(MLContent aRootMLContent) {
			this.aRootMLContent = aRootMLContent;
		}

		@Override
		public MLContent getRootContent() {
			return aRootMLContent;
		}

		@Override
		public String getInputText() {
			return signUpInfoStep.etName.getText().toString();
		}

		@Override
		public void onValidationResult(boolean showToastOnFailure, boolean amendFormOnFailure) {
			String s = validationState.mState_UserName.mText;
			boolean isOK = false;
			if (!s.isEmpty()) {
				signUpInfoStep.tvNameWarn.setVisibility(View.VISIBLE);
				if (s.equalsIgnoreCase("INIT"))
					signUpInfoStep.tvNameWarn.setText(SignUpFormState.UserNameState.S2_TooShort.mText);
				else
					signUpInfoStep.tvNameWarn.setText(s);
				isOK = false;
			} else {
				signUpInfoStep.tvNameWarn.setVisibility(View.GONE);
				isOK = true;
			}

			validationState.mIsCheckOK.put(signUpInfoStep.etName.getId(), isOK);
			if (!isOK) {
				if (showToastOnFailure) {
					JMProject_AndroidApp.toastL(s);
					signUpInfoStep.etName.clearFocus();
					signUpInfoStep.etName.requestFocus();
				} else if (amendFormOnFailure) {
					scrollViewToVisible(signUpInfoStep.tvNameWarn);
				}
			}
		}

		@Override
		public void setUserNameState(SignUpFormState.UserNameState obj) {
			validationState.mState_UserName = obj;
		}
	}

	/**
	 * Same pattern for the nickname. S3_NickName_TooShort replaces "INIT". isInputValid reads
	 * etNickName's key, which is never removed in this class.
	 */
	public class NicknameValidator extends NicknameFieldValidator {
		public MLContent aRootMLContent = null;

		public NicknameValidator(MLContent aRootMLContent) {
			this.aRootMLContent = aRootMLContent;
		}

		@Override
		public MLContent getRootContent() {
			return aRootMLContent;
		}

		@Override
		public String getInputText() {
			return signUpInfoStep.etNickName.getText().toString();
		}

		@Override
		public void onValidationResult(boolean showToastOnFailure, boolean amendFormOnFailure) {
			String s = validationState.mState_NickName.mText;
			boolean isOK = false;
			if (!s.isEmpty()) {
				signUpInfoStep.tvNickNameWarn.setVisibility(View.VISIBLE);
				if (s.equalsIgnoreCase("INIT"))
					signUpInfoStep.tvNickNameWarn.setText(SignUpFormState.NickNameState.S3_NickName_TooShort.mText);
				else
					signUpInfoStep.tvNickNameWarn.setText(s);
				isOK = false;
			} else {
				signUpInfoStep.tvNickNameWarn.setVisibility(View.GONE);
				isOK = true;
			}

			validationState.mIsCheckOK.put(signUpInfoStep.etNickName.getId(), isOK);
			if (!isOK) {
				if (showToastOnFailure) {
					JMProject_AndroidApp.toastL(s);
					signUpInfoStep.etNickName.clearFocus();
					signUpInfoStep.etNickName.requestFocus();
				} else if (amendFormOnFailure) {
					scrollViewToVisible(signUpInfoStep.tvNickNameWarn);
				}
			}
		}

		@Override
		public boolean isInputValid() {
			return validationState.mIsCheckOK.get(signUpInfoStep.etNickName.getId());
		}

		@Override
		public void setNickNameState(SignUpFormState.NickNameState obj) {
			validationState.mState_NickName = obj;
		}
	}

	// Counts down the 10 minutes the protector auth code stays valid.
	public class ProtectorTimerTask extends TimerTask {
		/**
		 * Runs on the Timer thread. It only computes numbers and posts them, leaving all view
		 * updates to timerHandler.
		 */
		@Override
		public void run() {
			// remainTime holds the current clock, not a remaining time.
			long remainTime = System.currentTimeMillis();
			// 600 seconds minus the whole seconds elapsed. For example, 125 s elapsed gives 475,
			// so min is 7 and sec is 55. 605 s elapsed gives -5, so min is 0 and sec is -5 because
			// integer division truncates toward zero.
			int remainSeconds = 60 * 10 - (int) ((remainTime - startTimeMillis) / 1000);
			int min = remainSeconds / 60;
			int sec = remainSeconds % 60;
			// The Message carries minutes in arg1 and seconds in arg2, and the handler recombines
			// them.
			Message msg = timerHandler.obtainMessage();
			msg.arg1 = min;
			msg.arg2 = sec;
			timerHandler.sendMessage(msg);
		}
	}

	/**
	 * Starts or restarts the countdown. The start time is reset, the existing Timer is reused and
	 * the previous task is cancelled. A fresh task is needed because a cancelled TimerTask cannot
	 * be scheduled again.
	 */
	public static void startProtectorTimer(MembershipJoinMain aMain) {
		aMain.startTimeMillis = System.currentTimeMillis();

		if (aMain.protectorTimer == null)
			aMain.protectorTimer = new Timer("Timer-Protector");
		else if (aMain.protectorTimerTask != null)
			aMain.protectorTimerTask.cancel();

		aMain.protectorTimerTask = aMain.new ProtectorTimerTask();
		// First tick with no delay, then one tick every 1000 ms, so the display changes as soon as
		// the code is sent.
		aMain.protectorTimer.schedule(aMain.protectorTimerTask, 0, 1000);

		// Undoes the expired state left by timerHandler, re-enabling code input and clearing the
		// warning.
		aMain.protectorStep.etProtectorAuthCode.setEnabled(true);
		aMain.protectorStep.tvProtectorAuthCodeWarn.setText("");
	}

	/**
	 * Cancels only the current task. The Timer thread stays alive for the next startProtectorTimer
	 * until on9Destroy cancels it.
	 */
	public final void cancelProtectorTimer() {
		if (this.protectorTimerTask != null)
			this.protectorTimerTask.cancel();
	}

	/**
	 * Truncates to whole seconds and formats as zero-padded minutes and seconds. For example, 475
	 * gives "07:55" and 0 gives "00:00".
	 */
	public static String formatRemainTime(MembershipJoinMain aMain, float totalSecs) {
		int seconds = (int) totalSecs;
		int min = seconds / 60;
		int sec = seconds % 60;
		return String.format("%02d:%02d", new Object[] { Integer.valueOf(min), Integer.valueOf(sec) });
	}

	/**
	 * Built by a field initializer with the no-argument Handler constructor, so it binds to the
	 * looper of the thread that constructs this object.
	 */
	public Handler timerHandler = new Handler() {
		public void handleMessage(Message msg) {
			int min;
			int sec;
			super.handleMessage(msg);
			// Ticks posted before destruction can still arrive, and this return keeps them away
			// from released views.
			if (MembershipJoinMain.this.isDestroyed()) {
				return;
			}
			min = msg.arg1;
			sec = msg.arg2;
			// Recombines the pair. For example, arg1 0 and arg2 -5 give -5, which is clamped to 0
			// and drawn as "00:00".
			remainingSeconds = (min * 60) + sec;
			if (remainingSeconds >= 0) {
				protectorStep.tvProtectorAuthCodeRemainTime.setText(formatRemainTime(MembershipJoinMain.this, remainingSeconds));
			} else {
				remainingSeconds = 0;
				protectorStep.tvProtectorAuthCodeRemainTime.setText(formatRemainTime(MembershipJoinMain.this, 0.0F));
			}
			// Zero counts as expired, so the tick that reaches exactly 00:00 also stops the task,
			// shows the expiry text and disables code entry.
			if (MembershipJoinMain.this.remainingSeconds <= 0) {
				cancelProtectorTimer();
				protectorStep.tvProtectorAuthCodeWarn.setText(R.string.sign_up_time_expired);
				protectorStep.etProtectorAuthCode.setEnabled(false);
			}
		}
	};


	/**
	 * Squeezes runs of single spaces between words into one space. null returns null. For example,
	 * "a   b  c " splits into a, "", "", b, "", c, the empties are skipped, and the result is "a b
	 * c". Tabs and other whitespace are left alone.
	 */
	public static String collapseSpaces(String aText) {
		if (aText == null) {
			return null;
		}
		String lSumText = "";
		String[] lSplitedText = aText.split(" ");
		for (int i = 0; i < lSplitedText.length; i++) {
			if (!lSplitedText[i].isEmpty()) {
				if (i != 0) {
					lSumText = lSumText + " ";
				}
				lSumText = lSumText + lSplitedText[i];
			}
		}
		return lSumText;
	}

	/**
	 * Static entry point that forwards to showTermsStepView, for callers that hold only a
	 * MembershipJoinMain reference.
	 */
	public static void showTermsStep(MembershipJoinMain aMain) {
		aMain.showTermsStepView();
	}



	/**
	 * Static entry point that forwards to showInfoStepView.
	 */
	public static void showInfoStepFromProtector(MembershipJoinMain aMain) {
		aMain.showInfoStepView();
	}

	/**
	 * Final step. The keyboard is hidden, completion is logged, the title bar switches to the NONE
	 * type with no buttons, the other five steps are hidden, and the trimmed email is filled in on
	 * the congratulations page.
	 */
	public static void showSignUpComplete(MembershipJoinMain aMain) {
		Tool_App.resetSoftInput(aMain.getMLActivity());
		AnalyticsEvents.logEvent("signup_aos_step4_complete");
		AnalyticsEvents.logScreenView("signup_aos_step4_complete");
		aMain.titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.NONE);
		aMain.titleBar.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
		aMain.titleBar.setTitleText(LSA2.Sign.Join3.get());

		aMain.noticeStep.rootView.setVisibility(View.GONE);
		aMain.termsStep.rootView.setVisibility(View.GONE);
		aMain.ageChoiceStep.rootView.setVisibility(View.GONE);
		aMain.protectorStep.rootView.setVisibility(View.GONE);
		aMain.signUpInfoStep.rootView.setVisibility(View.GONE);
		aMain.congratsStep.rootView.setVisibility(View.VISIBLE);
		aMain.congratsStep.tvEmail.setText(aMain.getEmailText());
	}

	/**
	 * The send button for the protector email is enabled only when the name is non-empty, the name
	 * warning is GONE (an INVISIBLE warning still blocks) and the email is non-empty.
	 */
	public static void updateProtectorConfirmState(MembershipJoinMain aMain) {
		if (aMain.protectorStep.etProtectorName.length() <= 0 || aMain.protectorStep.tvProtectorNameWarn.getVisibility() != View.GONE || aMain.protectorStep.etProtectorEmail.length() <= 0) {
			aMain.protectorStep.tvProtectorEmailConfirm.setEnabled(false);
		} else {
			aMain.protectorStep.tvProtectorEmailConfirm.setEnabled(true);
		}
	}

	/**
	 * Sends the protector name and email. A loading dialog on the current content stays up until
	 * the reply. Success reveals the auth-code row and starts the countdown; failure toasts the
	 * server message.
	 */
	public static void requestProtectorEmail(MembershipJoinMain aMain) {
		if (aMain.isDestroyed()) {
			return;
		}
		DialogPageLoading lPageLoading = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
		lPageLoading.show();
		JMM_User_SignUp_With_EverySing_RequestProtectorEmail lSender = new JMM_User_SignUp_With_EverySing_RequestProtectorEmail();
		// The name goes through collapseSpaces; the email is sent exactly as typed.
		lSender.Call_SignUp_ProtectorName = collapseSpaces(aMain.protectorStep.etProtectorName.getText().toString());
		lSender.Call_SignUp_ProtectorEmail = aMain.protectorStep.etProtectorEmail.getText().toString();
		Tool_App.createJMMSender(lSender).setResultListener(new OnJMMResultListener() {
			@Override
			public void onResult(JMM jmm) {
				// A reply that arrives after destruction returns at once, before any view is
				// touched.
				if (aMain.isDestroyed()) {
					return;
				}
				lPageLoading.dismiss();
				if (jmm.isSuccess()) {
					aMain.protectorStep.llProtectorAuthlayout.setVisibility(View.VISIBLE);
					startProtectorTimer(aMain);
				} else {
					JMProject_AndroidApp.toastL(jmm.Reply_ZZ_ResultMessage);
				}
			}
		}).start();
	}

	/**
	 * Shows the terms step and logs the step1 screen view. The title text and visibility flags are
	 * set together so the title matches the visible step.
	 */
	public final void showTermsStepView() {
		titleBar.setTitleText(LSA2.Contest.Join1.get());
		noticeStep.rootView.setVisibility(View.GONE);
		termsStep.rootView.setVisibility(View.VISIBLE);
		ageChoiceStep.rootView.setVisibility(View.GONE);
		protectorStep.rootView.setVisibility(View.GONE);
		signUpInfoStep.rootView.setVisibility(View.GONE);
		congratsStep.rootView.setVisibility(View.GONE);
		AnalyticsEvents.logScreenView("signup_aos_step1_terms");
	}

	/**
	 * Shows the account-details step and logs the step3a screen view. It is reached from
	 * onProtectorCodeChecked and showInfoStepFromProtector.
	 */
	public final void showInfoStepView() {
		titleBar.setTitleText(LSA2.Contest.Join13.get());
		noticeStep.rootView.setVisibility(View.GONE);
		termsStep.rootView.setVisibility(View.GONE);
		ageChoiceStep.rootView.setVisibility(View.GONE);
		protectorStep.rootView.setVisibility(View.GONE);
		signUpInfoStep.rootView.setVisibility(View.VISIBLE);
		congratsStep.rootView.setVisibility(View.GONE);
		AnalyticsEvents.logScreenView("signup_aos_step3a_info");
	}

	/**
	 * Back handling depends on the visible step. On the notice step it finishes with
	 * RESULT_CANCELED. On the congratulations step it finishes with RESULT_OK, since the account
	 * exists by then. Any other step asks for confirmation in a dialog first.
	 */
	public static void handleBackPressed(MembershipJoinMain aMain) {
		Tool_App.resetSoftInput(aMain.getMLActivity());
		if (aMain.noticeStep.rootView.getVisibility() == View.VISIBLE) {
			aMain.getMLContent().getMLActivity().setResult(Activity.RESULT_CANCELED);
			aMain.getMLActivity().finish();
		} else if (aMain.congratsStep.rootView.getVisibility() == View.VISIBLE) {
			aMain.getMLContent().getMLActivity().setResult(Activity.RESULT_OK);
			aMain.getMLActivity().finish();
		} else {
			DialogBasic lCancelDialog = new DialogBasic(aMain.getMLContent());
			lCancelDialog.setContentType(DialogBasic.ContentType.TEXT);
			lCancelDialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
			String tempString = LSA2.Common.Dialog8.get();
			lCancelDialog.submitButton.setText(tempString);
			tempString = LSA2.Common.Dialog7.get();
			lCancelDialog.cancelButton.setText(tempString);
			tempString = LSA2.My.Main17.get();
			lCancelDialog.titleView.setText(tempString);
			tempString = LSA2.Contest.Join21.get();
			lCancelDialog.setContentHtml(tempString);
			// The submit button's listener receives both this screen and the dialog. The listener
			// is attached only when the dialog exposes a submit button.
			DialogCancelClick lClickListener = new DialogCancelClick(aMain, lCancelDialog);
			if (lCancelDialog.submitButton != null) {
				lCancelDialog.submitButton.setOnClickListener(lClickListener);
			}
			lCancelDialog.show();

		}
	}

	/**
	 * Installs a SignupBackHandler on the activity, as on3Resume does. NicknameCheckTask calls it
	 * just before starting a sign-up request.
	 */
	public static void bindActivityResultListener(MembershipJoinMain aMain) {
		((Activity_Default) aMain.getMLActivity()).mBackHandler = new SignupBackHandler(aMain);
	}

	/**
	 * Handles the reply to a protector-code check. A non-zero result code shows the server message
	 * under the code field. Zero stops the countdown and moves on to the details step.
	 */
	public void onProtectorCodeChecked(DialogPageLoading aLoadingDialog, JMM_User_SignUp_With_EverySing_CheckProtectorCode aJmm) {
		if (isDestroyed()) {
			return;
		}
		aLoadingDialog.dismiss();
		if (aJmm.Reply_ZZ_ResultCode != 0) {
			protectorStep.tvProtectorAuthCodeWarn.setText(aJmm.Reply_ZZ_ResultMessage);
		} else {
			cancelProtectorTimer();
			showInfoStepView();
		}
	}

	/**
	 * Sends the uploaded image key as the new profile after sign-up. Without a network connection
	 * the callback's onFailed gets NETWORK_DISABLE and the presenter's loading view. Otherwise the
	 * reply's success flag goes to onComplete, whose body here is empty.
	 */
	public void requestProfileSet() {
		MyInfoPresenter lPresenter = new MyInfoPresenter(this);
		// The key is captured when the call is made, so a later change to tempS3Key does not alter
		// the request already being built.
		String lTempS3Key = tempS3Key;
		LoadingCallback lCallback = new LoadingCallback() {
			@Override
			public void onComplete(boolean hasData, MLContent_Loading content) {

			}
		};
		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			lCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, lPresenter.loadingView);
		} else {
			JMM_User_Profile_Set lSender = new JMM_User_Profile_Set();
			lSender.Call_TempS3Key = lTempS3Key;
			Tool_App.createJMMSender(lSender).setResultListener(new OnJMMResultListener() {
				@Override
				public void onResult(JMM jmm) {
					lCallback.onComplete(jmm.isSuccess(), lPresenter.loadingView);
				}
			}).start();
		}
	}

	/**
	 * Recomputes minBirthDate from the current time on each click. The date picker opens directly
	 * once isAgreeOptionalPrivacy is true. Before that, the optional-privacy dialog appears, and
	 * only its listener sets the flag and opens the picker.
	 */
	public void onBirthPickClick(View view) {
		calendar = Calendar.getInstance();

		Calendar cal = (Calendar)calendar.clone();
		cal.add(Calendar.YEAR, -AGE_OF_NEED_PROTECTOR_VERIFICATION);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		minBirthDate = cal.getTime();

		if(isAgreeOptionalPrivacy == false)	{
			DialogOptionalPrivacyCollect lDialog = new DialogOptionalPrivacyCollect(getMLContent());
			lDialog.listener = () -> {
				isAgreeOptionalPrivacy = true;
				showBirthDatePicker();
			};
			lDialog.show();
		}
		else	{
			showBirthDatePicker();
		}
	}

	/**
	 * Brings a view into sight inside the details step. Layout is requested first, and the
	 * measurement waits 100 ms so a warning made visible just before has its final bounds.
	 */
	public void scrollViewToVisible(View view) {
		getRoot().requestLayout();
		getRoot().forceLayout();
		JMProject_AndroidApp.postDelayed(new Runnable() {
            public void run() {
            	Rect all = new Rect();
            	Rect v2 = new Rect();
            	Rect dr3 = new Rect();

            	view.getHitRect(all);

            	getRoot().getHitRect(v2);

            	signUpInfoStep.rootView.getDrawingRect(dr3);

            	// The view's bottom plus the root's top, minus the bottom of the step's visible
            	// drawing rect, which includes its current scroll. For example, 0 + 1500 - 1200 =
            	// 300 scrolls down by 300 px. A result of zero or less leaves the scroll
            	// unchanged.
            	int offset = (v2.top + all.bottom ) - dr3.bottom;
            	if(offset > 0)
            	signUpInfoStep.rootView.scrollBy(0, offset);
            }
        }, 100);
	}

	/**
	 * Expects a 1-based month. It stores the date, shows the formatted text, and sets
	 * isUnderFourteen together with the birth warning.
	 */
	public final void applyBirthDate(int year, int month, int dayOfMonth)	{
		// birthDate is created lazily, so a screen where no date is ever chosen keeps it null and
		// getBirthSNDate falls back to an empty SNDate.
		if(this.birthDate==null)	{
			birthDate = new JMDate();
		}

		birthDate.setYear(year);
		birthDate.setMonth(month);
		birthDate.setDayOfMonth(dayOfMonth);
		
		signUpInfoStep.tvBirthPick.setText(Tool_App.formatDateTime(birthDate, false));

		// The SSO prefill can call this before any picker click has set minBirthDate, so the same
		// midnight-minus-fourteen-years limit is computed here. For example, someone born thirteen
		// years ago is later than the limit and gets the warning when no protector name is
		// entered.
		if (minBirthDate == null) {
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.YEAR, -AGE_OF_NEED_PROTECTOR_VERIFICATION);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			minBirthDate = cal.getTime();
		}

		// Warn about the age limit unless a protector has been entered.
		if ((protectorStep.etProtectorName.getText() == null || protectorStep.etProtectorName.getText().length() == 0) && birthDate.getTime() > minBirthDate.getTime()){
			isUnderFourteen = Boolean.TRUE;
			signUpInfoStep.tvBirthWarn.setText(getMLActivity().getResources().getString(R.string.under_fourteen_warning));
			signUpInfoStep.tvBirthWarn.setVisibility(View.VISIBLE);

		} else {
			isUnderFourteen = Boolean.FALSE;
			signUpInfoStep.tvBirthWarn.setText("");
			signUpInfoStep.tvBirthWarn.setVisibility(View.GONE);
		}
	}

	/**
	 * The picker opens on birthYear, birthMonth and birthDay, so it reopens on the last chosen
	 * date or on the January 1, 2000 default.
	 */
	public final void showBirthDatePicker()	{
		DatePickerDialog dlg = new DatePickerDialog(this.getMLActivity(), dateSetListener, birthYear, birthMonth, birthDay);
		dlg.show();
	}

	/**
	 * The nickname, name and email getters all trim surrounding whitespace, so submitted values
	 * never carry leading or trailing spaces.
	 */
	public final String getNickNameText() {
		return signUpInfoStep.etNickName.getText().toString().trim();
	}

	/**
	 * The picker reports a 0-based month. The raw value is stored for the next opening, and month
	 * + 1 goes to applyBirthDate, so March arrives as 2 and is saved as 3.
	 */
	public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
			birthYear = year;
			birthMonth = month;
			birthDay = dayOfMonth;
			applyBirthDate(birthYear, birthMonth + 1, dayOfMonth);
		}
	};


	public final String getNameText() {
		return signUpInfoStep.etName.getText().toString().trim();
	}

	public final String getEmailText() {
		return signUpInfoStep.etEmail.getText().toString().trim();
	}

	/**
	 * Returns an empty SNDate when no date was chosen, as on the hidden non-Korea birth row.
	 */
	public final SNDate getBirthSNDate() {
		if (birthDate == null){
			return new SNDate();
		}
		else{
			return new SNDate(birthDate.getYear(), birthDate.getMonth(), birthDate.getDayOfMonth());
		}
	}

	/**
	 * Male is tested first. "M" or "F" follows the selected button, and "" means neither was
	 * selected.
	 */
	public final String getGenderCode() {
		return signUpInfoStep.tvGenderMaleBtn.isSelected() ? "M" : signUpInfoStep.tvGenderFemaleBtn.isSelected() ? "F" : "";
	}

/**
 * Permission callback for the avatar's pick item. On grant it registers a one-shot result listener
 * and then opens the gallery with request code 2152. A denied permission does nothing.
 */
public static class ProfilePictureChoice
  implements PermissionListener
{
  public final MembershipJoinMain main;

  public ProfilePictureChoice(MembershipJoinMain main) {
    this.main = main;
  }
  
  // Opens the gallery to pick a profile image and uploads the chosen file
  @Override
  public void onPermissionGranted()
  {
    // The listener is stored on the screen so that it can find itself and remove itself.
    this.main.activityResultListener = new PreferenceManager.OnActivityResultListener()
    {
      
      @Override
      public boolean onActivityResult(int requestCode, int resultCode, Intent data)
      {
        // Removal happens on the first result of any request code, before the code is checked.
        ProfilePictureChoice.this.main.getMLActivity().removeOnActivityResultListener(ProfilePictureChoice.this.main.activityResultListener);
        ProfilePictureChoice.this.main.activityResultListener = null;
        // 2152 must match the request code passed to startActivityForResult below.
        if ((requestCode == 2152) && (resultCode == Activity.RESULT_OK) && (data != null))
        {
          // Only the first selected path is used. The upload runs in the task's background step
          // and stores the returned key in tempS3Key.
          ArrayList<String> images = data.getStringArrayListExtra("SELECTED_GALLARY_IMAGES");
          if ((images.size() > 0) && (images.get(0) != null))
          {
            final File imageFile = new File(images.get(0));
            new AsyncTaskProgressDialog(ProfilePictureChoice.this.main.getMLContent(), false) {
              @Override
              public void task2_InBackground()
                throws Throwable
              {
                ProfilePictureChoice.this.main.tempS3Key = Tool_App.uploadTempFileToS3(imageFile, this);
              }
              
              @Override
              public void task9_InPostExecute(Throwable e, boolean isCancelled)
              {
                super.task9_InPostExecute(e, isCancelled);
                // The avatar shows the new file only when the upload finished without an error and
                // was not cancelled. A failed upload leaves the previous image in place.
                if ((e == null) && (!isCancelled)) {
                  ProfilePictureChoice.this.main.signUpInfoStep.ivUserImg.setUserProfileImage(imageFile);
                }
              }
            }.executeAsyncTask();
          }
        }
        // Returning false leaves the result available to other registered listeners.
        return false;
      }
    };
    this.main.getMLContent().getMLActivity().addOnActivityResultListener(this.main.activityResultListener);
    MLActivity mlActivity = this.main.getMLContent().getMLActivity();
    E_CropType cropType = E_CropType.CIRCLE;
    String text = LSA2.My.Channel17.get();
    mlActivity.startActivityForResult(new ImageOneChoiceFromGallary(0, text), 2152);
  }

  @Override
  public void onPermissionDenied(ArrayList<String> list) {}
}

/**
 * Validates in task2_InBackground, cancelling itself on failure, and then starts the matching
 * sign-up request in task9_InPostExecute.
 */
public static class NicknameCheckTask
  extends AsyncTask_IndeterminateProgress_OnMLContent
{
  public final MembershipJoinMain main;

  public NicknameCheckTask(MembershipJoinMain main, MLContent content)
  {
    super(content);
    this.main = main;
  }
  
  // Stops at the first failing field; a filled field without a warning text ends the checks as passed
  @Override
  public void task2_InBackground()
    throws Throwable
  {
    // isValid stays true unless a check below fails. A false value makes the task cancel itself,
    // so the post-execute step returns before sending anything.
    boolean isValid = true;
    HashMap<Integer, Boolean> checks = this.main.validationState.mIsCheckOK;
    // A labelled block lets each check leave early. When no flag in mIsCheckOK is false, every
    // check is skipped. The order is email, password, confirmation, name, then birth or nickname.
    validation:
    if (checks.containsValue(Boolean.FALSE))
    {
      if ((checks.containsKey(this.main.signUpInfoStep.etEmail.getId())) && (!checks.get(this.main.signUpInfoStep.etEmail.getId())))
      {
        if ((this.main.signUpInfoStep.etEmail.getText() != null) && (this.main.signUpInfoStep.etEmail.getText().length() > 0))
        {
          if (this.main.signUpInfoStep.tvEmailWarn.getText() != null)
          {
            JMProject_AndroidApp.toast(this.main.signUpInfoStep.tvEmailWarn.getText());
            isValid = false;
          }
          break validation;
        }
        // An empty field toasts its own prompt text instead of the warning. The prompts are Login2
        // for email, Login3 for password, Join17 for confirmation, Join19 for name and Join28 for
        // nickname.
        JMProject_AndroidApp.toast(LSA2.Sign.Login2.get());
        isValid = false;
        break validation;
      }
      if ((checks.containsKey(this.main.signUpInfoStep.etPw.getId())) && (!checks.get(this.main.signUpInfoStep.etPw.getId())))
      {
        if ((this.main.signUpInfoStep.etPw.getText() != null) && (this.main.signUpInfoStep.etPw.getText().length() > 0))
        {
          if (this.main.signUpInfoStep.tvPwWarn.getText() != null)
          {
            JMProject_AndroidApp.toast(this.main.signUpInfoStep.tvPwWarn.getText());
            isValid = false;
          }
          break validation;
        }
        JMProject_AndroidApp.toast(LSA2.Sign.Login3.get());
        isValid = false;
        break validation;
      }
      if ((checks.containsKey(this.main.signUpInfoStep.etPwCheck.getId())) && (!checks.get(this.main.signUpInfoStep.etPwCheck.getId())))
      {
        if ((this.main.signUpInfoStep.etPwCheck.getText() != null) && (this.main.signUpInfoStep.etPwCheck.getText().length() > 0))
        {
          if (this.main.signUpInfoStep.tvPwCheckWarn.getText() != null)
          {
            JMProject_AndroidApp.toast(this.main.signUpInfoStep.tvPwCheckWarn.getText());
            isValid = false;
          }
          break validation;
        }
        JMProject_AndroidApp.toast(LSA2.Sign.Join17.get());
        isValid = false;
        break validation;
      }
      // The name rules apply only in Korea. Elsewhere a false name flag ends the checks as passed.
      if ((checks.containsKey(this.main.signUpInfoStep.etName.getId())) && (!checks.get(this.main.signUpInfoStep.etName.getId())))
      {
        if (Tool_App.getCurrentCountry() == JMCountry.Korea)
        {
          if ((this.main.signUpInfoStep.etName.getText() == null) || (this.main.signUpInfoStep.etName.getText().length() <= 0))
          {
            JMProject_AndroidApp.toast(LSA2.Sign.Join19.get());
            isValid = false;
            break validation;
          }
          if (this.main.signUpInfoStep.tvNameWarn.getText() != null)
          {
            JMProject_AndroidApp.toast(this.main.signUpInfoStep.tvNameWarn.getText());
            isValid = false;
            break validation;
          }
        }
        break validation;
      }
      // When isUnderFourteen is set, the birth warning is checked instead of the nickname. A
      // non-null warning fails the form.
      if (this.main.isUnderFourteen)
      {
        if (this.main.signUpInfoStep.tvBirthWarn.getText() != null)
        {
          JMProject_AndroidApp.toast(this.main.signUpInfoStep.tvBirthWarn.getText());
          isValid = false;
        }
      }
      else if ((checks.containsKey(this.main.signUpInfoStep.etNickName.getId())) && (!checks.get(this.main.signUpInfoStep.etNickName.getId())))
      {
        // An empty nickname toasts the Join28 prompt. Otherwise the current warning text, if it is
        // not null, is toasted and the form fails.
        if ((this.main.signUpInfoStep.etNickName.getText() == null) || (this.main.signUpInfoStep.etNickName.getText().length() <= 0))
        {
          JMProject_AndroidApp.toast(LSA2.Sign.Join28.get());
          isValid = false;
        }
        else if (this.main.signUpInfoStep.tvNickNameWarn.getText() != null)
        {
          JMProject_AndroidApp.toast(this.main.signUpInfoStep.tvNickNameWarn.getText());
          isValid = false;
        }
      }
    }
    // After cancelAsyncTask, task9_InPostExecute receives isCancelled true and returns without
    // submitting.
    if (!isValid) {
      this.cancelAsyncTask();
    }
  }
	
  
  @Override
  public void task9_InPostExecute(Throwable e, boolean isCancelled)
  {
    // The superclass post-execute runs first, before the cancellation check.
    super.task9_InPostExecute(e, isCancelled);
    if (isCancelled) {
      return;
    }
    // Before any request, the back handler is set and loading starts. Every result listener below
    // calls stopLoading when its reply arrives.
    MembershipJoinMain.bindActivityResultListener(this.main);
    this.main.startLoading();
    Boolean isAgreeOptionalPrivacy = this.main.isAgreeOptionalPrivacy;
    String protectorName = null;
    String protectorEmail = null;
    boolean hasProtector = false;
    // Protector data is sent only when a protector name was entered. The name is collapsed with
    // collapseSpaces and the email is sent as typed; otherwise both stay null and hasProtector is
    // false.
    if ((this.main.protectorStep.etProtectorName.getText() != null) && (this.main.protectorStep.etProtectorName.getText().length() > 0))
    {
      hasProtector = true;
      protectorName = MembershipJoinMain.collapseSpaces(this.main.protectorStep.etProtectorName.getText().toString());
      protectorEmail = this.main.protectorStep.etProtectorEmail.getText().toString();
    }
    // Email sign-up. It sends the default profile file, the password as bytes from
    // AbstractChecker.toPasswordBytes, the trimmed fields, the birth date, gender and the
    // protector data.
    if (this.main.aUserTmpSSOLogin == null)
    {
      String gender = this.main.signUpInfoStep.tvGenderMaleBtn.isSelected() ? "M" : this.main.signUpInfoStep.tvGenderFemaleBtn.isSelected() ? "F" : "";
      new EverySingSignUpTask(this.main.getMLContent(), new JMM_User_SignUp_With_EverySing(), this.main.joinProfileFile, null, new EverySingSignUpResult(this.main), this.main.getEmailText(), AbstractChecker.toPasswordBytes(this.main.signUpInfoStep.etPw.getText()), this.main.getNameText(), this.main.getNickNameText(), this.main.getBirthSNDate(), gender, isAgreeOptionalPrivacy, hasProtector, protectorName, protectorEmail);
    } 
    else {
      // SNS sign-ups pick their request by type: KAKAO, FACEBOOK, GOOGLE or CYRERIO. Each type
      // except GOOGLE has two variants, chosen by whether an image was uploaded.
      if (this.main.aUserTmpSSOLogin.mSNS_Type == E_SNS_Type.KAKAO)
      {
        MLContent content = this.main.getMLContent();
        String name = this.main.getNameText();
        String email = this.main.getEmailText();
        String nickName = this.main.getNickNameText();
        SNDate birth = this.main.getBirthSNDate();
        String gender = this.main.getGenderCode();
        String ssoId = this.main.aUserTmpSSOLogin.mTMP_ID;
        String picturePath = this.main.aUserTmpSSOLogin.mTMP_PicturePath;
        // hasUploadedImage is true only after a successful gallery upload and false again after
        // the delete item.
        boolean hasUploadedImage = this.main.tempS3Key != null;
        boolean agreeOptionalPrivacy = isAgreeOptionalPrivacy;
        KaKaoTalkSignUpResult listener = new KaKaoTalkSignUpResult(this.main);
        // An uploaded profile image sends the picked file, otherwise the SSO picture path is used
        if (hasUploadedImage) {
          // The upload variant sends joinProfileFile and no picture path. The other variant sends
          // the SNS picture path in place of a file.
          new SignUpKakaoTalkTask(content, new JMM_User_SignUp_With_KaKaoTalk(), this.main.joinProfileFile, null, listener, birth, email, gender, name, nickName, ssoId, hasProtector, protectorName, protectorEmail);
        } else {
          new SignUpWithKakaoTalkTask(content, new JMM_User_SignUp_With_KaKaoTalk(), null, picturePath, listener, birth, email, gender, name, nickName, ssoId, picturePath, agreeOptionalPrivacy, hasProtector, protectorName, protectorEmail);
        }
      } else if (this.main.aUserTmpSSOLogin.mSNS_Type == E_SNS_Type.FACEBOOK)
      {
        // Facebook follows the same split on tempS3Key, and both variants report to
        // FacebookSignUpResult.
        if (this.main.tempS3Key != null) {
          new FacebookSignUpTask(this.main.getMLContent(), new JMM_User_SignUp_With_Facebook(), this.main.joinProfileFile, null, new FacebookSignUpResult(this.main), this.main.getBirthSNDate(), this.main.getEmailText(), this.main.getGenderCode(), this.main.getNameText(), this.main.getNickNameText(), this.main.aUserTmpSSOLogin.mTMP_ID, false, hasProtector, protectorName, protectorEmail);
        } else {
          new FacebookSignUpWithProfileTask(this.main.getMLContent(), new JMM_User_SignUp_With_Facebook(), null, this.main.aUserTmpSSOLogin.mTMP_PicturePath, new FacebookSignUpResult(this.main), this.main.getBirthSNDate(), this.main.getEmailText(), this.main.getGenderCode(), this.main.getNameText(), this.main.getNickNameText(), this.main.aUserTmpSSOLogin.mTMP_ID, this.main.aUserTmpSSOLogin.mTMP_PicturePath, false, isAgreeOptionalPrivacy, hasProtector, protectorName, protectorEmail);
        }
      } else if (this.main.aUserTmpSSOLogin.mSNS_Type == E_SNS_Type.GOOGLE)
      {
        // Google uses one request. The file is passed only when an image was uploaded, and the SNS
        // picture path is always passed.
        new SignUpGooglePlusTask(this.main.getMLContent(), new JMM_User_SignUp_With_GooglePlus(), this.main.tempS3Key != null ? this.main.joinProfileFile : null, this.main.aUserTmpSSOLogin.mTMP_PicturePath, new GoogleSignUpResult(this.main), this.main.getBirthSNDate(), this.main.getEmailText(), this.main.getGenderCode(), this.main.getNameText(), this.main.getNickNameText(), this.main.aUserTmpSSOLogin.mTMP_ID, hasProtector, protectorName, protectorEmail);
      } else if (this.main.aUserTmpSSOLogin.mSNS_Type == E_SNS_Type.CYRERIO)
      {
        // A null or false aIsNation sends the _Japan request. Otherwise the plain CyreRio request
        // is sent, and each splits again on tempS3Key.
        if ((this.main.aIsNation == null) || (!this.main.aIsNation)) {
          if (this.main.tempS3Key != null) {
            new SignUpJapanRequest(this.main.getMLContent(), new JMM_User_SignUp_With_CyreRio_Japan(), this.main.joinProfileFile, null, new PartnerJapanSignUpResult(this.main), this.main.getBirthSNDate(), this.main.getEmailText(), this.main.getGenderCode(), this.main.getNameText(), hasProtector, protectorName, protectorEmail);
          } else {
            new SignUpJapanOptInRequest(this.main.getMLContent(), new JMM_User_SignUp_With_CyreRio_Japan(), null, this.main.aUserTmpSSOLogin.mTMP_PicturePath, new PartnerJapanSignUpResult(this.main), this.main.getBirthSNDate(), this.main.getEmailText(), this.main.getGenderCode(), this.main.getNameText(), this.main.getNickNameText(), isAgreeOptionalPrivacy, hasProtector, protectorName, protectorEmail);
          }
        } else {
          if (this.main.tempS3Key != null) {
            new SignUpWithCyreRioTask(this.main.getMLContent(), new JMM_User_SignUp_With_CyreRio(), this.main.joinProfileFile, null, new PartnerSignUpResult(this.main), this.main.getBirthSNDate(), this.main.getEmailText(), this.main.getGenderCode(), this.main.getNameText(), this.main.getNickNameText(), this.main.aUserTmpSSOLogin.mTMP_ID, hasProtector, protectorName, protectorEmail);
          } else {
            new SignUpRequest(this.main.getMLContent(), new JMM_User_SignUp_With_CyreRio(), null, this.main.aUserTmpSSOLogin.mTMP_PicturePath, new PartnerSignUpResult(this.main), this.main.getBirthSNDate(), this.main.getEmailText(), this.main.getGenderCode(), this.main.getNameText(), this.main.getNickNameText(), this.main.aUserTmpSSOLogin.mTMP_ID, this.main.aUserTmpSSOLogin.mTMP_PicturePath, isAgreeOptionalPrivacy, hasProtector, protectorName, protectorEmail);
          }
        }
      }
    }
  }
}

/**
 * Result for the email sign-up. Loading stops first whatever the outcome. Result code 0 logs the
 * source, shows the completion step and, when an image key exists, sends it through
 * requestProfileSet. Any other code toasts the server message.
 */
public static class EverySingSignUpResult
  implements OnJMMResultListener
{
  public final MembershipJoinMain main;

  public EverySingSignUpResult(MembershipJoinMain main) {
    this.main = main;
  }
  
  @Override
  public void onResult(JMM jmm)
  {
    jmm = (JMM_User_SignUp_With_EverySing)jmm;
    main.stopLoading();
    if (jmm.Reply_ZZ_ResultCode == 0)
    {
      AnalyticsEvents.logEventWithParam("signup_enter_sso", "email");
      MembershipJoinMain.showSignUpComplete(main);
      if (main.tempS3Key != null)
    	  main.requestProfileSet();
    }
    else
    {
      JMProject_AndroidApp.toastL(jmm.Reply_ZZ_ResultMessage);
    }
  }
}

/**
 * Same handling as the email result, with the kakaotalk source label.
 */
public static class KaKaoTalkSignUpResult
  implements OnJMMResultListener
{
  public final MembershipJoinMain main;

  public KaKaoTalkSignUpResult(MembershipJoinMain main) {
    this.main = main;
  }
  
  @Override
  public void onResult(JMM jmm)
  {
    jmm = (JMM_User_SignUp_With_KaKaoTalk)jmm;
    main.stopLoading();
    if (jmm.Reply_ZZ_ResultCode == 0)
    {
      AnalyticsEvents.logEventWithParam("signup_enter_sso", "kakaotalk");
      MembershipJoinMain.showSignUpComplete(main);
      if (this.main.tempS3Key != null)
    	  this.main.requestProfileSet();
    }
    else
    {
      JMProject_AndroidApp.toastL(jmm.Reply_ZZ_ResultMessage);
    }
  }
}

/**
 * Same handling, with the facebook source label.
 */
public static class FacebookSignUpResult
  implements OnJMMResultListener
{
  public final MembershipJoinMain main;

  public FacebookSignUpResult(MembershipJoinMain main) {
    this.main = main;
  }
  
  @Override
  public void onResult(JMM jmm)
  {
    jmm = (JMM_User_SignUp_With_Facebook)jmm;
    main.stopLoading();
    if (jmm.Reply_ZZ_ResultCode == 0)
    {
        AnalyticsEvents.logEventWithParam("signup_enter_sso", "facebook");
      MembershipJoinMain.showSignUpComplete(main);
      if (main.tempS3Key != null)
    	  main.requestProfileSet(); 
    }
    else
    {
      JMProject_AndroidApp.toastL(jmm.Reply_ZZ_ResultMessage);
    }
  }
}

/**
 * Same handling, with the google source label.
 */
public static class GoogleSignUpResult
  implements OnJMMResultListener
{
  public final MembershipJoinMain main;

  public GoogleSignUpResult(MembershipJoinMain main) {
    this.main = main;
  }
  
  @Override
  public void onResult(JMM jmm)
  {
    jmm = (JMM_User_SignUp_With_GooglePlus)jmm;
    main.stopLoading();
    if (jmm.Reply_ZZ_ResultCode == 0)
    {
        AnalyticsEvents.logEventWithParam("signup_enter_sso", "google");
      MembershipJoinMain.showSignUpComplete(main);
      if (main.tempS3Key != null)
    	  main.requestProfileSet();
    }
    else
    {
      JMProject_AndroidApp.toastL(jmm.Reply_ZZ_ResultMessage);
    }
  }
}

/**
 * Checks isSuccess before the result code. A reply that is not a success only stops loading and
 * shows no message.
 */
public static class PartnerSignUpResult
  implements OnJMMResultListener
{
  public final MembershipJoinMain main;

  public PartnerSignUpResult(MembershipJoinMain main) {
    this.main = main;
  }
  
  @Override
  public void onResult(JMM result)
  {
    JMM_User_SignUp_With_CyreRio jmm = (JMM_User_SignUp_With_CyreRio)result;
    this.main.stopLoading();
    if (jmm.isSuccess())
    {
      if (jmm.Reply_ZZ_ResultCode == 0)
      {  	
        AnalyticsEvents.logEventWithParam("signup_enter_sso", "cyrerio");
        MembershipJoinMain.showSignUpComplete(this.main);
        if (main.tempS3Key != null)
      	  main.requestProfileSet();
      }   else {
        JMProject_AndroidApp.toastL(jmm.Reply_ZZ_ResultMessage);
      }
    }
  }
}

/**
 * Same two-level check for the Japan request, with its own source label for the log event.
 */
public static class PartnerJapanSignUpResult
  implements OnJMMResultListener
{
  public final MembershipJoinMain main;

  public PartnerJapanSignUpResult(MembershipJoinMain main) {
    this.main = main;
  }
  
  @Override
  public void onResult(JMM result)
  {
    JMM_User_SignUp_With_CyreRio_Japan jmm = (JMM_User_SignUp_With_CyreRio_Japan)result;
    this.main.stopLoading();
    if (jmm.isSuccess())
    {
      if (jmm.Reply_ZZ_ResultCode == 0)
      {  	
        AnalyticsEvents.logEventWithParam("signup_enter_sso", "smtownjapan");
        MembershipJoinMain.showSignUpComplete(this.main);
        if (this.main.tempS3Key != null)
      	  this.main.requestProfileSet();
      } else {
        JMProject_AndroidApp.toastL(jmm.Reply_ZZ_ResultMessage);
      }
    }
  }
}
}
