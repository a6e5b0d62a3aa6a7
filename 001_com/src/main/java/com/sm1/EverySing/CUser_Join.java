/*
 * Runs a three-step sign-up screen: agreeing to terms, a form, and a completion page. The form
 * takes a profile picture, e-mail, password, name, birth date, gender and nickname. The host keeps
 * a tab strip and one ScrollView; gotoNextProgress builds the page for the current step index,
 * shows it and then increments the index, so each page moves the flow on by calling that method on
 * its parent. The form page owns seven Field objects; each builds its own rows, validates on a
 * background thread (e-mail and nickname also ask the server about duplicates) and then updates a
 * hint row on the main thread. Submitting runs every check and then the Manager_Login sign-up
 * call; a zero result code stores the returned e-mail on the host and opens the completion page,
 * while a static flag written by each page decides whether Back closes at once or asks first.
 */
package com.sm1.EverySing;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.AppInitalValues;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateProgress_OnMLContent;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_EditText;
import com.sm1.EverySing.ui.drawable.RoundRectDrawable;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.cyrerio.everysing.server.message.JMM_User_SignUpCheck_Email_Duplicated;
import com.cyrerio.everysing.server.message.JMM_User_SignUpCheck_NickName_Duplicated;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing;
import com.cyrerio.everysing.server.message.JMM_ZZ_Japan_Email_Recommend;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.File;
import java.io.FileOutputStream;

/**
 * on0Create builds the shell and the first page, on3Resume and on7Pause open and close a tracking
 * session when a preference allows, and on9Destroy tears down whichever page is showing.
 */
public class CUser_Join extends MLContent {
	/**
	 * Every log line in this file goes through here at error level, prefixed with the class tag.
	 */
	static void log(String pLog) {
		JMLog.e("CUser_Join] " + pLog);
	}

	/**
	 * Static, so it is shared by every instance and outlives a single screen: J2_Complete sets it
	 * true, J0_Agree and J1_Join set it false, and onPressed_Back reads it. A new screen starts
	 * with the last value until its first page, J0_Agree built from on0Create, resets it to false.
	 */
	private static boolean mJoinOK = false;

	/**
	 * E-mail for the completion page, written from the server reply just before gotoNextProgress
	 * builds J2_Complete. When it is non-empty while J1_Join is being built, that page fills in
	 * and locks the e-mail box and skips preselecting a gender; the empty string means nothing is
	 * set yet.
	 */
	public String aF1Email = "";

	public boolean aIsKorean = true;

	/**
	 * Index of the next page to build: 0 agreement, 1 form, 2 completion. It starts at Java's
	 * default 0 and gotoNextProgress increments it after building, so while page k is shown it
	 * holds k + 1.
	 */
	private int mCurProgress;
	private VS_Tab mVS_Tab;
	public boolean mIsProfileImageSet = false;
	/**
	 * Holds exactly one child, the current page, because gotoNextProgress removes all views before
	 * adding the next; Field.requestFocus also scrolls it to reveal hint rows.
	 */
	private ScrollView mSV_Main = null;
	/**
	 * The page on screen; a page is given destroy() before it is replaced, so J1_Join can recycle
	 * its profile bitmap.
	 */
	private Join mJoin = null;

	/**
	 * Default entry point; the locale flag is read once here, so a later change in Manager_Login
	 * does not reach this instance.
	 */
	public CUser_Join() {
		this(Manager_Login.isKorean());
	}

	private CUser_Join(boolean pIsKorean) {
		aIsKorean = pIsKorean;
	}

	/**
	 * Builds the fixed shell from top to bottom (title bar, tab strip, scroll area) and then shows
	 * the first step. gotoNextProgress must stay last, because it selects a tab on mVS_Tab and
	 * adds into mSV_Main, both created above it.
	 */
	@Override
	public void on0Create() {
		super.on0Create();
		// With ADJUST_RESIZE the window shrinks when the soft keyboard opens, so the weighted
		// ScrollView gets shorter and fields below the keyboard can still be scrolled to.
		getMLActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// On finish the screen slides out downward while the screen beneath stays in place.
		getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);

		CMTitleBar lTitleBar = new CMTitleBar(getMLContent());

		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));

		getRoot().setBackgroundColor(Color.WHITE);
		lTitleBar.setTitle(LSA.Settings.Signup.get());

		lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));
		// The media route button is only added when Tool_App reports that casting is possible on
		// this device.
		if (Tool_App.isAbleToChromecast())
			lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		String[] lTabButtons = { LSA.Settings.AgreeToTerms.get(), LSA.Settings.EnterTheInformation.get(), LSA.Settings.SignUpCompleted.get() };
		// The tab strip only shows progress: onItemClicked is empty, so tapping a tab never
		// changes the step; only gotoNextProgress moves it.
		this.mVS_Tab = new VS_Tab(getMLContent(), lTabButtons, 1080.0F, 185.0F, 68.0F) {
			public void onItemClicked(int pPosition) {
			}
		};
		// Text size follows the strip's scaled height instead of a fixed size, at 23 percent of
		// it, so the text grows and shrinks with the strip.
		this.mVS_Tab.setTextSize(this.mVS_Tab.getScaleHeight() * 0.23F);
		this.mVS_Tab.setTextColor(Color.rgb(114, 114, 114), Color.WHITE, Color.WHITE);
		this.mVS_Tab.setDrawableColor(Color.rgb(114, 114, 114), 0, Color.rgb(114, 114, 114), Color.rgb(114, 114, 114), Color.rgb(114, 114, 114), Color.rgb(114, 114, 114));
		this.getRoot().addView(this.mVS_Tab.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.mVS_Tab.getView().setBackgroundColor(Clrs.Background_Light.getARGB());

		// Highlights the first step before any page exists; gotoNextProgress selects index 0 again
		// on its first call.
		this.mVS_Tab.setSelected(0);
		this.mVS_Tab.onSelected(0);

		this.mSV_Main = new ScrollView(this.getMLActivity());
		// Weight 1 gives the scroll area all of the height left under the title bar and the tab
		// strip.
		this.getRoot().addView(this.mSV_Main, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));

		this.gotoNextProgress();
	}

	/**
	 * The tracking session starts only when the stored preference is on. The preference is read
	 * again on pause, so both calls follow its current value. Every resume also reports the
	 * "/join" screen view.
	 */
	@Override
	public void on3Resume() {
		super.on3Resume();
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.startSession(Tool_App.getContext());
		Manager_Analytics.sendView("/join");
	}

	/**
	 * Mirrors on3Resume: ends the session under the same preference check.
	 */
	@Override
	public void on7Pause() {
		super.on7Pause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.endSession();
	}

	/**
	 * Always returns true, so the back press is consumed here. After sign-up (mJoinOK true) the
	 * activity finishes at once. Before that a confirm dialog opens; its submit clears the
	 * fullscreen window flag, dismisses the dialog and finishes the activity 100 ms later. Only
	 * the submit path finishes, and the dialog cannot be dismissed by tapping outside it.
	 */
	public boolean onPressed_Back() {
		if (mJoinOK) {
			this.getMLActivity().finish();
		} else {
			new Dialog_Basic(LSA.Settings.Confirm_CancelMemberCreationTitle.get(), LSA.Settings.Confirm_CancelMemberCreationText.get()).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
				public void onDialogResult(Dialog_Basic pDialog) {
					CUser_Join.this.getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
					pDialog.dismiss();
					Tool_App.postDelayed(new Runnable() {
						public void run() {
							CUser_Join.this.getMLActivity().finish();
						}
					}, 100L);
				}
			}).show().getDialog().setCanceledOnTouchOutside(false);
		}
		return true;
	}

	/**
	 * Empties the scroll area, lets the current page release its resources and drops the reference
	 * before the base class tears down the content.
	 */
	public void on9Destroy() {
		this.mSV_Main.removeAllViews();
		if (this.mJoin != null) {
			this.mJoin.destroy();
			this.mJoin = null;
		}
		super.on9Destroy();
	}

	/**
	 * Steps forward only; no path returns to an earlier page. Trace: on0Create calls it at 0,
	 * which builds J0_Agree and leaves 1. The agreement's Next builds J1_Join and leaves 2. A zero
	 * sign-up result builds J2_Complete with aF1Email and leaves 3. The tab index used is the
	 * value before the increment.
	 */
	private void gotoNextProgress() {
		this.mVS_Tab.setSelected(this.mCurProgress);
		this.mSV_Main.removeAllViews();
		// The old page is destroyed before its replacement is built, after removeAllViews above
		// has already detached its views.
		if (this.mJoin != null)
			this.mJoin.destroy();
		switch (this.mCurProgress) {
		case 0:
			this.mJoin = new J0_Agree(this);
			break;
		case 1:
			this.mJoin = new J1_Join(this);
			break;
		case 2:
			this.mJoin = new J2_Complete(this, this.aF1Email);
			break;
		}
		// Width matches the scroll area and height wraps the page, so the ScrollView can scroll
		// anything taller than the screen.
		this.mSV_Main.addView(this.mJoin.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.mCurProgress += 1;
	}

	/**
	 * Last step: marks the sign-up as done for onPressed_Back, shows the e-mail passed in and two
	 * notices, and closes the activity from its OK button. It holds nothing to release, so destroy
	 * is empty.
	 */
	private static class J2_Complete extends CUser_Join.Join {
		public J2_Complete(CUser_Join pContent, String pEmail) {
			super(pContent);
			// From here on Back finishes the activity without asking.
			CUser_Join.mJoinOK = true;
			this.getView().setBackgroundColor(Color.WHITE);
			this.addView(this.createGrayLabel(LSA.Settings.CongratulationsToTheMembers.get()), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 10.0F, 10.0F, 10.0F, 10.0F);
			this.addDivider();
			TextView lTV_SentEmail = new TextView(this.getMLActivity());
			lTV_SentEmail.setBackgroundColor(Color.WHITE);
			lTV_SentEmail.setPadding(0, Tool_App.dp(10.0F), 0, Tool_App.dp(10.0F));
			lTV_SentEmail.setText(pEmail);
			lTV_SentEmail.setTextColor(Color.rgb(83, 188, 237));
			lTV_SentEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
			this.addView(lTV_SentEmail, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15.0F, 0.0F, 15.0F, 0.0F);

			TextView lTV_SentEmailMent = new TextView(this.getMLActivity());
			lTV_SentEmailMent.setBackgroundColor(Color.WHITE);
			lTV_SentEmailMent.setPadding(0, 0, 0, Tool_App.dp(10.0F));
			lTV_SentEmailMent.setTextColor(Clrs.Text_Gray.getARGB());
			lTV_SentEmailMent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
			lTV_SentEmailMent.setText(LSA.Settings.ConfirmationEmailHasBeenSentToYourEmailAddress.get());
			this.addView(lTV_SentEmailMent, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15.0F, 0.0F, 15.0F, 0.0F);

			this.addDivider();
			TextView lTV_Join30 = new TextView(this.getMLActivity());
			lTV_Join30.setGravity(Gravity.LEFT);
			lTV_Join30.setTextColor(Color.rgb(83, 188, 237));
			lTV_Join30.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
			lTV_Join30.setText(LSA.Settings.MembershipMustBeAuthenticatedWithin30Days.get());
			this.addView(lTV_Join30, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15.0F, 10.0F, 15.0F, 0.0F);

			TextView lTV_CheckSpam = new TextView(this.getMLActivity());
			lTV_CheckSpam.setGravity(Gravity.LEFT);
			lTV_CheckSpam.setTextColor(Clrs.Text_Gray.getARGB());
			lTV_CheckSpam.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
			lTV_CheckSpam.setText(LSA.Settings.IfYouDidntReceiveTheAuthenticationEmail.get());
			this.addView(lTV_CheckSpam, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15.0F, 0.0F, 15.0F, 30.0F);

			MLScalableLayout lSL_Button = new MLScalableLayout(this.getMLContent(), 1080.0F, 230.0F);
			// The normal and pressed backgrounds differ only in color and are paired by
			// createButtonDrawable. The margins line up with the label below: 1080 − 2 × 380 = 320
			// wide and 230 − 2 × 60 = 110 high, the size given to the OK text at x 380, y 60.
			RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1080.0F, 230.0F, new RectF(380.0F, 60.0F, 380.0F, 60.0F), Color.rgb(83, 188, 237), 60.0F, 60.0F, Paint.Style.FILL_AND_STROKE);
			RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1080.0F, 230.0F, new RectF(380.0F, 60.0F, 380.0F, 60.0F), Color.rgb(37, 93, 125), 60.0F, 60.0F, Paint.Style.FILL_AND_STROKE);
			lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
			MLTextView lTV_Button = lSL_Button.addNewTextView(LSA.Basic.OK.get(), 50.0F, 380.0F, 60.0F, 320.0F, 110.0F);
			lTV_Button.setTextColor(Color.WHITE);
			lTV_Button.setGravity(Gravity.CENTER);
			this.addView(lSL_Button.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 0.0F, 0.0F, 0.0F, 0.0F);
			lSL_Button.getView().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					J2_Complete.this.getMLActivity().finish();
				}
			});
		}

		void destroy() {
		}
	}

	/**
	 * Form step. The Field objects are created by the field initializers before the constructor
	 * body runs, but their views exist only after addViewsToJoin, so nothing may touch a field's
	 * views earlier. Submit validates all fields together and only then calls the sign-up.
	 */
	private static class J1_Join extends CUser_Join.Join {

		/**
		 * Must be built before the gender rows: Field_6Gender's listeners call
		 * m1Profile.setDefaultImage, which uses m1IV_Picture.
		 */
		private CUser_Join.J1_Join.Field_1Profile m1Profile = new Field_1Profile();
		private Field_2Email m2Email = new Field_2Email();
		private Field_3Password m3Password = new Field_3Password();
		private Field_4UserName m4UserName = new Field_4UserName();
		private Field_5BirthDay m5Birth = new Field_5BirthDay();
		private Field_6Gender m6Gender = new Field_6Gender();
		private Field_7NickName m7NickName = new Field_7NickName();

		/**
		 * Copies the bitmap into a new ARGB_8888 bitmap of the same size. Only the pixels inside a
		 * rounded rectangle are kept; it is inset 5 px on each side and has corner radius pixels,
		 * and everything outside, including the 5 px border, stays transparent. Example: for a 300
		 * × 300 bitmap the kept area is (5, 5) to (295, 295). The input bitmap is left as it is
		 * and callers get a new one.
		 */
		public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
			Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);

			int color = 0xff424242;
			Paint paint = new Paint();
			Rect rect = new Rect(5, 5, bitmap.getWidth() - 5, bitmap.getHeight() - 5);
			RectF rectF = new RectF(rect);
			float roundPx = pixels;

			paint.setAntiAlias(true);
			// Starts from fully transparent pixels, so the area outside the shape stays
			// see-through after compositing.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

			// keep only the parts of the bitmap that fall inside the rounded rect
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			// Source and destination rects are the same, so the kept pixels stay where they were;
			// only the 5 px frame and the rounded corners are cut away.
			canvas.drawBitmap(bitmap, rect, rect, paint);

			return output;
		}

		/**
		 * Resets mJoinOK, then appends the intro label and the seven fields in screen order with a
		 * divider after each, then the submit button. The same order is the priority used at
		 * submit to pick the first failing field.
		 */
		public J1_Join(CUser_Join pContent) {
			super(pContent);
			CUser_Join.mJoinOK = false;

			this.addView(this.createGrayLabel(LSA.Settings.CYRERIOProtectsYourPersonalInformationSafely.get(), -1, 15.0F), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0.0F, 0.0F, 0.0F, 0.0F);
			this.addDivider();
			// Each addViewsToJoin appends to this page, so moving a call moves that field on
			// screen; m1Profile must stay before m6Gender.
			this.m1Profile.addViewsToJoin();
			this.addDivider();
			this.m2Email.addViewsToJoin();
			this.addDivider();
			this.m3Password.addViewsToJoin();
			this.addDivider();
			this.m4UserName.addViewsToJoin();
			this.addDivider();
			this.m5Birth.addViewsToJoin();
			this.addDivider();
			this.m6Gender.addViewsToJoin();
			this.addDivider();
			this.m7NickName.addViewsToJoin();
			this.addDivider();

			MLScalableLayout lSL_Button = new MLScalableLayout(this.getMLContent(), 1080.0F, 230.0F);
			RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1080.0F, 230.0F, new RectF(300.0F, 55.0F, 300.0F, 55.0F), Color.rgb(83, 188, 237), 60.0F, 60.0F, Paint.Style.FILL_AND_STROKE);
			RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1080.0F, 230.0F, new RectF(300.0F, 55.0F, 300.0F, 55.0F), Color.rgb(37, 93, 125), 60.0F, 60.0F, Paint.Style.FILL_AND_STROKE);
			lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
			// The label's box matches the button's margins: 1080 − 2 × 300 = 480 wide and 230 − 2
			// × 55 = 120 high, at x 300, y 55.
			MLTextView lTV_Button = lSL_Button.addNewTextView(LSA.Settings.MembershipSignUpCompleted.get(), 50.0F, 300.0F, 55.0F, 480.0F, 120.0F);
			lTV_Button.setTextColor(Color.WHITE);
			lTV_Button.setGravity(Gravity.CENTER);
			this.addView(lSL_Button.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 0.0F, 0.0F, 0.0F, 0.0F);
			lSL_Button.getView().setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// When the tapped view can take focus, asking for it moves focus off the box
					// being typed in, so that field's focus-lost check runs as well.
					v.requestFocus();
					this.submit();
				}

				// Runs all checks in one background task behind a dialog that cannot be cancelled.
				// Every field is checked even after one fails, so every state is fresh. Before
				// checking, the e-mail and nickname flags are forced true so that empty input
				// reports a message instead of the silent initial state. The password repeat flag
				// is forced true as well, so the repeat box is always compared.
				private void submit() {
					((TextView) lTV_Button.getView()).requestFocus();
					new AsyncTask_IndeterminateDialog(J1_Join.this.getMLContent()) {
						// First field whose check failed, in screen order, or null when all
						// passed. It is written on the worker thread and read in
						// task9_InPostExecute to choose the field that gets the toast and the
						// focus.
						private CUser_Join.J1_Join.Field<?> mFailedField = null;

						public void task2_InBackground() throws Throwable {
							if (!J1_Join.this.m1Profile.checkValue_InBackThread() && this.mFailedField == null) {
								this.mFailedField = J1_Join.this.m1Profile;
							}

							// Without this an empty e-mail would end in S0_Initial, which has no
							// message, and the submit would fail without showing a reason.
							J1_Join.this.m2Email.mIsCheckOK = true;
							if (!J1_Join.this.m2Email.checkValue_InBackThread() && this.mFailedField == null) {
								this.mFailedField = J1_Join.this.m2Email;
							}

							// Forces the repeat comparison; otherwise a valid first password could
							// pass alone while the repeat box was never filled.
							J1_Join.this.m3Password.mIsPasswordRepeatCheckOK = true;
							if (!J1_Join.this.m3Password.checkValue_InBackThread() && this.mFailedField == null) {
								this.mFailedField = J1_Join.this.m3Password;
							}

							if (!J1_Join.this.m4UserName.checkValue_InBackThread() && this.mFailedField == null) {
								this.mFailedField = J1_Join.this.m4UserName;
							}

							if (!J1_Join.this.m5Birth.checkValue_InBackThread() && this.mFailedField == null) {
								this.mFailedField = J1_Join.this.m5Birth;
							}

							if (!J1_Join.this.m6Gender.checkValue_InBackThread() && this.mFailedField == null) {
								this.mFailedField = J1_Join.this.m6Gender;
							}

							// Same reason as for the e-mail: an empty or one-character nickname
							// then reports a message instead of the silent initial state.
							J1_Join.this.m7NickName.mIsCheckOK = true;
							if (!J1_Join.this.m7NickName.checkValue_InBackThread() && this.mFailedField == null) {
								this.mFailedField = J1_Join.this.m7NickName;
							}

							// Cancels the task on any failure; the sign-up branch in
							// task9_InPostExecute runs only when pIsCancelled is false.
							if (this.mFailedField != null) {
								this.cancelAsyncTask();
							}

						}

						public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
							super.task9_InPostExecute(pE, pIsCancelled);
							// Every field refreshes, with pIsSubmit true only for the failing one;
							// that field toasts its message and calls clearAndRequestFocus. The
							// others just show or hide their hint rows, without scrolling, since
							// pRequestFocus is false.
							J1_Join.this.m1Profile.refreshUI_InMainThread(this.mFailedField == J1_Join.this.m1Profile, false);
							J1_Join.this.m2Email.refreshUI_InMainThread(this.mFailedField == J1_Join.this.m2Email, false);
							J1_Join.this.m3Password.refreshUI_InMainThread(this.mFailedField == J1_Join.this.m3Password, false);
							J1_Join.this.m4UserName.refreshUI_InMainThread(this.mFailedField == J1_Join.this.m4UserName, false);
							J1_Join.this.m5Birth.refreshUI_InMainThread(this.mFailedField == J1_Join.this.m5Birth, false);
							J1_Join.this.m6Gender.refreshUI_InMainThread(this.mFailedField == J1_Join.this.m6Gender, false);
							J1_Join.this.m7NickName.refreshUI_InMainThread(this.mFailedField == J1_Join.this.m7NickName, false);
							// An error thrown by a check ends here with a generic toast and a
							// logged exception. A clean run takes one of two paths: in China the
							// e-mail must first be typed again in a dialog, and elsewhere the
							// sign-up starts at once.
							if (!pIsCancelled)
								if (pE != null) {
									Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
									JMLog.uex(pE);
								} else {
									if (Tool_App.getCountry() == JMCountry.China) {
										// the e-mail address has to be typed in a second time before signing up
										MLScalableLayout lSL_EmailCheck = new MLScalableLayout(Tool_App.getCurrentMLContent(), 400.0F, 200.0F);
										// The dialog body is a 400 × 200 scalable layout: the
										// prompt at y 10, the input box at y 90 (60 high), and the
										// mismatch notice at y 150 with height 50, ending at the
										// layout's bottom edge, 200.
										final Dialog_Basic lDB = new Dialog_Basic(LSA.Settings.Email_ReAuth.get(), lSL_EmailCheck.getView(), true, Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);

										MLTextView lTV_Text = lSL_EmailCheck.addNewTextView(LSA.Settings.PleaseEnterYourEmail.get(), 22.0F, 15.0F, 10.0F, 370.0F, 100.0F);
										lTV_Text.setTextColor(Color.WHITE);
										lTV_Text.getView().setGravity(Gravity.CENTER_HORIZONTAL);

										RoundRectDrawable lCD_Background = new RoundRectDrawable(400.0F, 60.0F, new RectF(0.0F, 0.0F, 0.0F, 0.0F), Color.rgb(134, 134, 134), 0.0F, 0.0F, Paint.Style.STROKE);

										final MLEditText lET_EmailCheck = lSL_EmailCheck.addNewEditText(23.0F, 15.0F, 90.0F, 370.0F, 60.0F);
										lET_EmailCheck.getView().setGravity(Gravity.CENTER_VERTICAL);
										lET_EmailCheck.setBackgroundDrawable(lCD_Background);
										lET_EmailCheck.getView().setTextColor(Color.WHITE);

										// The mismatch notice starts GONE and appears only after a
										// submit whose retyped text differs.
										final MLTextView lET_EmailCheck_Result = lSL_EmailCheck.addNewTextView("", 20.0F, 15.0F, 150.0F, 370.0F, 50.0F);
										lET_EmailCheck_Result.setTextColor(Color.rgb(253, 125, 148));
										lET_EmailCheck_Result.setText(Html.fromHtml(LSA.Settings.NotMatchTheMail.get()));
										lET_EmailCheck_Result.getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
										lET_EmailCheck_Result.getView().setVisibility(View.GONE);

										((Dialog_Basic) lDB.setOnCancelListener(
												new OnDialogResultListener<Dialog_Basic>() {
													public void onDialogResult(Dialog_Basic pDialog) {
														pDialog.dismiss();
													}
												})).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
													public void onDialogResult(Dialog_Basic pDialog) {

														if (lET_EmailCheck.getText().compareTo(J1_Join.this.m2Email.getValue()) == 0) {
															pDialog.dismiss();
															Manager_Login.signup_WithEverySing_Async(J1_Join.this.getMLContent(), J1_Join.this.m2Email.getValue(), J1_Join.this.m3Password.getValue(), J1_Join.this.m4UserName.getValue(),
																	J1_Join.this.m5Birth.getValue(), J1_Join.this.m6Gender.getValue(), J1_Join.this.m7NickName.getValue(), J1_Join.this.m1Profile.getValue(), new OnJMMResultListener<JMM_User_SignUp_With_EverySing>() {
																		// The server's message is toasted for every reply;
																		// only result code 0 records the analytics event,
																		// stores the returned e-mail and opens the
																		// completion page.
																		public void onResult(JMM_User_SignUp_With_EverySing jmm) {
																			Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
																			if (jmm.Reply_ZZ_ResultCode == 0) {
																				Manager_Analytics.sendEvent("Account", "Login_completed", "EverysingLogin", 1L);

																				// The completion page shows the e-mail from the
																				// reply, not the text typed in the form.
																				J1_Join.this.getParentJoin().aF1Email = jmm.Call_Email;
																				J1_Join.this.getParentJoin().gotoNextProgress();
																			}

																		}
																	});
														} else
															((TextView) lET_EmailCheck_Result.getView()).setVisibility(View.VISIBLE);
													}

												}).show().getDialog().setCanceledOnTouchOutside(false);

									} else {

										// Sends the values as e-mail, password, name, birth date,
										// gender (true for male), nickname and profile file; the
										// file is null when neither the default picture nor a
										// picked image could be prepared.
										Manager_Login.signup_WithEverySing_Async(J1_Join.this.getMLContent(), J1_Join.this.m2Email.getValue(), J1_Join.this.m3Password.getValue(), J1_Join.this.m4UserName.getValue(),
												J1_Join.this.m5Birth.getValue(), J1_Join.this.m6Gender.getValue(), J1_Join.this.m7NickName.getValue(), J1_Join.this.m1Profile.getValue(), new OnJMMResultListener<JMM_User_SignUp_With_EverySing>() {
													// Local helper that shadows the host method's name.
													// It stores the e-mail on the host first, because
													// gotoNextProgress passes aF1Email to J2_Complete.
													private void gotoNextProgress(String pEmail) {
														J1_Join.this.getParentJoin().aF1Email = pEmail;
														J1_Join.this.getParentJoin().gotoNextProgress();
													}

													// The server message is toasted on every reply. A
													// nonzero result code leaves the form as it is, so
													// the user can correct it and submit again.
													public void onResult(JMM_User_SignUp_With_EverySing jmm) {
														Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
														if (jmm.Reply_ZZ_ResultCode == 0) {
															Manager_Analytics.sendEvent("Account", "Login_completed", "EverysingLogin", 1L);
															String lEmail = jmm.Call_Email;

															// Japan with the recommendation promotion on: a
															// recommender is asked for before moving on. Skip
															// (cancel) moves on without sending anything, and
															// Send with an empty box only toasts and keeps the
															// dialog open. Send with text closes the dialog,
															// sends the text to the server and moves on when the
															// reply arrives, whatever it holds. lEmail is
															// captured so both paths pass on the e-mail returned
															// by the sign-up.
															if (Tool_App.getCountry() == JMCountry.Japan && AppInitalValues.isRecommendPromotionAtJapan()) {
																final Dialog_EditText dialog = new Dialog_EditText(LSA.Settings.DoYouHaveRecommender.get(), LSA.Settings.InputRecommender.get(), false);
																dialog.setCancelable(false);
																((Dialog_Basic) dialog.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
																	public void onDialogResult(Dialog_Basic pDialog) {
																		pDialog.dismiss();
																		gotoNextProgress(lEmail);
																	}

																})).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
																	public void onDialogResult(Dialog_Basic pDialog) {
																		final String email = dialog.getEditText();
																		CUser_Join.log("lEmail :" + email);
																		if (email.length() <= 0)
																			Tool_App.toast(LSA.Settings.DoNotInputRecommender.get());
																		else {
																			pDialog.dismiss();
																			JMM_ZZ_Japan_Email_Recommend jmm = new JMM_ZZ_Japan_Email_Recommend();
																			jmm.Call_Email_Recommended = email;
																			Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_ZZ_Japan_Email_Recommend>() {
																				public void onResult(JMM_ZZ_Japan_Email_Recommend jmm) {
																					Tool_App.toast(LSA.Settings.RecommenderRegistrationComplete.get());
																					gotoNextProgress(lEmail);
																				}
																			}).start();
																		}

																	}
																}).setCancelText(LSA.Basic.Skip.get()).setSubmitText(LSA.Basic.Send.get()).show().getDialog().setCanceledOnTouchOutside(false);
															} else
																gotoNextProgress(jmm.Call_Email);
														}

													}

												});
									}
								}
						}
					}.setCancelable(false).executeAsyncTask();
				}
			});

			// When the host already holds an e-mail, the box is filled and locked. setText fires
			// the e-mail TextWatcher added in addViewsToJoin, so a background duplicate check
			// starts right away.
			if (this.getParentJoin().aF1Email.length() > 0) {
				((EditText) m2Email.m2ET_Email.getView()).setText(this.getParentJoin().aF1Email);
				((EditText) m2Email.m2ET_Email.getView()).setEnabled(false);
				((EditText) m2Email.m2ET_Email.getView()).setFocusable(false);
				if (((EditText) m2Email.m2ET_Email.getView()).hasFocus())
					((EditText) m3Password.m3ET_Password.getView()).requestFocus();
			}

			// Woman is preselected only for a fresh form; with a preset e-mail this code selects
			// neither radio.
			if (this.getParentJoin().aF1Email.length() <= 0)
				m6Gender.m6RB_Woman.setSelected(true);
		}

		/**
		 * 15 dip black caption used for every field label on this page.
		 */
		private TextView createBlackLabel(String pText) {
			TextView ret = new TextView(this.getMLActivity());
			ret.setText(pText);
			ret.setTextColor(Color.BLACK);
			ret.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
			return ret;
		}

		/**
		 * Places two views side by side, vertically centred and right-aligned, with layout weights
		 * 1 and 3 and a 5 dp gap before the second.
		 */
		private LinearLayout createDualView(View pView1, View pView2) {
			LinearLayout ret = new LinearLayout(this.getMLActivity());
			ret.setOrientation(LinearLayout.HORIZONTAL);
			ret.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			ret.addView(pView1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
			LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3.0F);
			llp2.leftMargin = Tool_App.dp(5.0F);
			ret.addView(pView2, llp2);
			return ret;
		}

		/**
		 * Only the profile picture holds a bitmap that needs recycling; the other fields own plain
		 * views.
		 */
		void destroy() {
			this.m1Profile.destroy();
		}

		/**
		 * Its value is the image file sent with the sign-up. It starts as a cached copy of the
		 * default thumbnail for the gender and becomes the resized gallery crop once the user
		 * picks a picture. Its check always passes and its refresh does nothing, so it never
		 * blocks submit.
		 */
		private class Field_1Profile extends CUser_Join.J1_Join.Field<File> {
			private File m1ProfileImageFile;
			private ImageView m1IV_Picture;
			private MLScalableLayout mSL_Choose;
			/**
			 * Once true, setDefaultImage does nothing, so changing gender cannot replace a picked
			 * image. It is also set after a failed pick, which leaves the file null and the
			 * picture empty for the rest of the form.
			 */
			public boolean mIsImageAlreadySet = false;

			private Field_1Profile() {
				super();
			}

			/**
			 * Opens the gallery crop flow. The callback resizes the chosen file through
			 * Manager_Bitmap, decodes and rounds it, and shows it. The new bitmap is set before
			 * the old drawable's bitmap is recycled, so the ImageView never draws a recycled
			 * bitmap.
			 */
			private void getProfile() {
				Tool_App.getImageWithCropFromGallery(J1_Join.this.getMLContent(), new Tool_App.OnGetImageWithCropFromGallery() {
					public void onGet(String pPath) {
						CUser_Join.log("tester getProfile pPath: " + pPath);
						Bitmap bitmap = null;
						try {
							// The resized file, not the picked path, becomes the value sent at
							// sign-up.
							Field_1Profile.this.m1ProfileImageFile = Manager_Bitmap.resizeBitmap(J1_Join.this.getMLContent(), pPath);
							bitmap = BitmapFactory.decodeFile(Field_1Profile.this.m1ProfileImageFile.getPath());
							bitmap = J1_Join.getRoundedCornerBitmap(bitmap, 100);

							if (Field_1Profile.this.m1IV_Picture.getDrawable() != null && (Field_1Profile.this.m1IV_Picture.getDrawable() instanceof BitmapDrawable)) {
								BitmapDrawable bd = (BitmapDrawable) Field_1Profile.this.m1IV_Picture.getDrawable();
								Field_1Profile.this.m1IV_Picture.setImageBitmap(bitmap);
								bd.getBitmap().recycle();
							} else
								Field_1Profile.this.m1IV_Picture.setImageBitmap(bitmap);
							// From now on gender changes keep this picture.
							mIsImageAlreadySet = true;
						} catch (Throwable e) {
							JMLog.ex(e);
							if (bitmap != null && !bitmap.isRecycled())
								bitmap.recycle();
							// On failure the picture is cleared, neither the picture nor the
							// choose button can take focus, and getValue returns null from then
							// on.
							Field_1Profile.this.m1IV_Picture.setImageDrawable(null);
							Field_1Profile.this.m1IV_Picture.setFocusable(false);
							((ScalableLayout) Field_1Profile.this.mSL_Choose.getView()).setFocusable(false);
							Field_1Profile.this.m1ProfileImageFile = null;
							Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
							mIsImageAlreadySet = true;
						}
					}
				});
			}

			/**
			 * Builds the label and one row: a white frame holding the 100 dp picture on the left
			 * and the rounded choose button on the right. Tapping either opens getProfile. The
			 * non-male default thumbnail is shown before any gender is chosen.
			 */
			void addViewsToJoin() {
				J1_Join.this.addView(J1_Join.this.createBlackLabel(LSA.Audition.ProfileImage.get()), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15.0F, 10.0F, 15.0F, 0.0F);
				MLLinearLayout lLL_Picture = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Picture.getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				J1_Join.this.addView(lLL_Picture.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15.0F, 5.0F, 15.0F, 10.0F);

				FrameLayout lFL_Picture = new FrameLayout(J1_Join.this.getMLActivity());
				lFL_Picture.setBackgroundColor(Color.WHITE);
				lLL_Picture.addView(lFL_Picture, 102.0F, 102.0F, 0.0F, 0.0F, 10.0F, 0.0F);

				this.m1IV_Picture = new ImageView(J1_Join.this.getMLActivity());
				this.m1IV_Picture.setFocusable(true);
				this.m1IV_Picture.setBackgroundColor(Color.WHITE);
				this.m1IV_Picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
				this.m1IV_Picture.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Field_1Profile.this.getProfile();
					}
				});
				lFL_Picture.addView(this.m1IV_Picture, new FrameLayout.LayoutParams(Tool_App.dp(100.0F), Tool_App.dp(100.0F), Gravity.CENTER));
				this.setDefaultImage(false);

				MLLinearLayout lLL_Choose = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
				// The button's rounded shape is 740 wide with side margins 100 and 400, which
				// leaves 740 − 100 − 400 = 240, the width given to the label.
				this.mSL_Choose = new MLScalableLayout(J1_Join.this.getMLContent(), 770.0F, 130.0F);
				RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(740.0F, 130.0F, new RectF(100.0F, 10.0F, 400.0F, 10.0F), Color.rgb(162, 162, 162), 50.0F, 50.0F, Paint.Style.FILL_AND_STROKE);
				RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(740.0F, 130.0F, new RectF(100.0F, 10.0F, 400.0F, 10.0F), Color.rgb(114, 114, 114), 50.0F, 50.0F, Paint.Style.FILL_AND_STROKE);
				this.mSL_Choose.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
				MLTextView lTV_Button = this.mSL_Choose.addNewTextView(LSA.Settings.SelectAnImageFile.get(), 50.0F, 110.0F, 15.0F, 240.0F, 100.0F);
				lTV_Button.setTextColor(Color.WHITE);
				lTV_Button.setGravity(Gravity.CENTER);
				lLL_Choose.addView(this.mSL_Choose.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 0.0F, 0.0F, 0.0F, 0.0F);
				this.mSL_Choose.getView().setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Field_1Profile.this.getProfile();
					}
				});
				lLL_Picture.addView(lLL_Choose.getView());
			}

			/**
			 * Copies the default thumbnail for the gender from the raw resources into the temp
			 * cache file "JoinProfile", decodes it and shows a rounded copy. Each call overwrites
			 * the same cache file, so the value is always the latest default. On any failure the
			 * value becomes null.
			 */
			public void setDefaultImage(boolean pMale) {
				if (!mIsImageAlreadySet) {
					Bitmap bitmap = null;
					try {
						this.m1ProfileImageFile = Manager_File.getFile_Cache(Manager_File.CacheFileType.Temp, "JoinProfile");
						FileOutputStream fos = new FileOutputStream(this.m1ProfileImageFile);
						// The stream is closed before decoding, so the file is complete on disk
						// when BitmapFactory reads it.
						Manager_File.copy(J1_Join.this.getMLActivity().getResources().openRawResource(Manager_Login.getDefaultThumbnailResID(pMale)), fos);
						fos.close();
						bitmap = BitmapFactory.decodeFile(this.m1ProfileImageFile.getPath());
						bitmap = J1_Join.getRoundedCornerBitmap(bitmap, 100);
						this.m1IV_Picture.setImageBitmap(bitmap);
					} catch (Throwable e) {
						JMLog.ex(e);
						if (bitmap != null && !bitmap.isRecycled())
							bitmap.recycle();
						this.m1ProfileImageFile = null;
					}
				}
			}

			/**
			 * Null when copying the default or picking an image failed.
			 */
			File getValue() {
				return this.m1ProfileImageFile;
			}

			void destroy() {
				if (this.m1IV_Picture.getDrawable() != null && (this.m1IV_Picture.getDrawable() instanceof BitmapDrawable))
					((BitmapDrawable) this.m1IV_Picture.getDrawable()).getBitmap().recycle();
			}

			/**
			 * Always valid; a profile picture never holds up submit.
			 */
			boolean checkValue_InBackThread() {
				return true;
			}

			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus) {
			}
		}

		/**
		 * E-mail box with a hint row under it. A check runs on every text change and when the box
		 * loses focus, and each check of a well-formed address sends a server duplicate query from
		 * a background task.
		 */
		private class Field_2Email extends CUser_Join.J1_Join.Field<String> {
			private MLEditText m2ET_Email;
			private MLLinearLayout m2LL_EmailCheck;
			private MLImageView m2IV_EmailCheck;
			private MLTextView m2TV_EmailCheck;
			private View mDivider;
			private CUser_Join.J1_Join.Field_2Email_State mState = CUser_Join.J1_Join.Field_2Email_State.S0_Initial;
			/**
			 * Decides what an empty box reports: false gives S0_Initial with no message, true
			 * gives S2_TooShort. Typing clears it at lengths 0 and 1 and sets it from length 2;
			 * losing focus and submit set it true.
			 */
			private boolean mIsCheckOK = true;

			private Field_2Email() {
				super();
			}

			void addViewsToJoin() {
				MLLinearLayout lLL_Email = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Email.getView().setBackgroundColor(Color.WHITE);
				lLL_Email.addView(J1_Join.this.createBlackLabel(LSA.Settings.ID_Email.get()), 125.0F, 20.0F, 0.0F, 0.0F, 5.0F, 0.0F);
				this.m2ET_Email = new MLEditText(J1_Join.this.getMLContent(), MLEditText.MLEditText_Style.Email);
				this.m2ET_Email.getView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				// The pattern lists ASCII letters, digits and symbols but no space, and is handed
				// to Tool_App.setFilter for this box.
				Tool_App.setFilter(this.m2ET_Email.getView(), "^[a-zA-Z0-9~`!@#$%^&*()\\-_+=\\[\\]{}|;:',<.>/?]+$");

				// Asks keyboards that read this private option to open in English input mode.
				this.m2ET_Email.getView().setPrivateImeOptions("defaultInputmode=english;");
				this.m2ET_Email.getView().setHint(LSA.u("name@example.com"));
				this.m2ET_Email.getView().setBackgroundColor(Color.WHITE);
				this.m2ET_Email.getView().setTextSize(15.0F);
				this.m2ET_Email.getView().setTextColor(Color.BLACK);
				this.m2ET_Email.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				lLL_Email.addView(this.m2ET_Email.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0.0F, 0.0F, 0.0F, 0.0F);
				J1_Join.this.addView(lLL_Email.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15.0F, 8.0F, 15.0F, 8.0F);

				// The divider and the hint row both start GONE and are shown together by
				// refreshUI_InMainThread when the state has a message.
				this.mDivider = J1_Join.this.addDivider();
				this.mDivider.setVisibility(View.GONE);
				this.m2LL_EmailCheck = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				this.m2LL_EmailCheck.getView().setGravity(Gravity.CENTER);
				this.m2LL_EmailCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));
				this.m2IV_EmailCheck = new MLImageView(J1_Join.this.getMLContent());
				this.m2IV_EmailCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
				this.m2LL_EmailCheck.addView(this.m2IV_EmailCheck.getView(), 31.6F, 28.0F, 15.0F, 8.0F, 0.0F, 8.0F);
				this.m2TV_EmailCheck = new MLTextView(J1_Join.this.getMLContent());
				this.m2TV_EmailCheck.getView().setTextSize(15.0F);
				this.m2TV_EmailCheck.getView().setTextColor(Color.rgb(146, 146, 146));
				this.m2TV_EmailCheck.getView().setGravity(Gravity.LEFT);
				this.m2LL_EmailCheck.addView(this.m2TV_EmailCheck.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 0.0F, 0.0F, 0.0F, 0.0F);
				J1_Join.this.addView(this.m2LL_EmailCheck.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0.0F, 0.0F, 0.0F, 0.0F);
				this.m2LL_EmailCheck.getView().setVisibility(View.GONE);

				this.m2ET_Email.getView().addTextChangedListener(new android.text.TextWatcher() {
					public void afterTextChanged(Editable edit) {
						String s = edit.toString();
						// Example: deleting the last character gives length 0, so the state
						// becomes S0_Initial and the flag false, and the check that follows
						// reports nothing. For one character the flag is also false, but the check
						// still reports S3_NotSuitableFormat, since only the empty case reads the
						// flag.
						if (s.length() == 0) {
							Field_2Email.this.mState = CUser_Join.J1_Join.Field_2Email_State.S0_Initial;
							Field_2Email.this.mIsCheckOK = false;
						} else if (s.length() == 1)
							Field_2Email.this.mIsCheckOK = false;
						else
							Field_2Email.this.mIsCheckOK = true;
						Field_2Email.this.checkValueAndRefreshUI();
					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
				});
				// Leaving the box empty now shows the please-enter message, because the flag is
				// set true before the check.
				this.m2ET_Email.getView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus == false) {
							Field_2Email.this.mIsCheckOK = true;
							Field_2Email.this.checkValueAndRefreshUI();
						}
					}
				});
			}

			boolean checkValue_InBackThread() {
				boolean ret = false;
				String lEmail = this.m2ET_Email.getText();
				if (lEmail.length() < 1) {
					if (!this.mIsCheckOK)
						this.mState = CUser_Join.J1_Join.Field_2Email_State.S0_Initial;
					else
						this.mState = CUser_Join.J1_Join.Field_2Email_State.S2_TooShort;
				} else if (lEmail.length() < 3 || !lEmail.contains("@") || !lEmail.contains(".") || !Tool_App.isEmailValid(lEmail)) {
					this.mState = CUser_Join.J1_Join.Field_2Email_State.S3_NotSuitableFormat;
				} else {
					// The reply fields are read straight after sendJMM returns, so this request
					// completes inside the call, which is why the method runs off the main thread.
					JMM_User_SignUpCheck_Email_Duplicated jmm = new JMM_User_SignUpCheck_Email_Duplicated();
					jmm.Call_Email = this.m2ET_Email.getText();
					if (Tool_App.sendJMM(jmm) && jmm.isSuccess()) {
						if (jmm.Reply_IsDuplicated) {
							this.mState = CUser_Join.J1_Join.Field_2Email_State.S4_Unusable;
							// The server's message replaces the text on the shared S4_Unusable
							// constant, so it stays there for every later use of that state until
							// it is overwritten again.
							this.mState.mText = jmm.Reply_ZZ_ResultMessage;
						} else {
							this.mState = CUser_Join.J1_Join.Field_2Email_State.S1_Valid;
							ret = true;
						}
					} else
						this.mState = CUser_Join.J1_Join.Field_2Email_State.S9_NetworkError;
				}
				return ret;
			}

			/**
			 * An empty state text (S0_Initial, S1_Valid) hides the hint row and its divider.
			 * Otherwise the row shows the text. For the field that failed a submit, the text is
			 * also toasted and the box gets clearAndRequestFocus; for a plain check the page
			 * scrolls the row into view.
			 */
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus) {
				String str = this.mState.mText;
				if (str.length() > 0) {
					this.m2LL_EmailCheck.getView().setVisibility(View.VISIBLE);
					this.mDivider.setVisibility(View.VISIBLE);
					this.m2TV_EmailCheck.getView().setText(str);
					if (pIsSubmit) {
						Tool_App.toastL(str);
						this.m2ET_Email.clearAndRequestFocus();
					} else if (pRequestFocus)
						requestFocus(this.m2LL_EmailCheck.getView());
				}

				else {
					this.m2LL_EmailCheck.getView().setVisibility(View.GONE);
					this.mDivider.setVisibility(View.GONE);
				}
			}

			String getValue() {
				return this.m2ET_Email.getText();
			}
		}

		/**
		 * Each state carries its message, and an empty text means nothing is shown. The LSA
		 * strings are read once, when the enum class is first initialized, so they keep the
		 * language active at that moment.
		 */
		public enum Field_2Email_State {
			S0_Initial(""),
			S1_Valid(""),
			S2_TooShort(LSA.Error.PleaseEnterIDEmail.get()),
			S3_NotSuitableFormat(LSA.Error.EmailWrittenInNotSuitableFormat.get()),
			S4_Unusable(LSA.Settings.EmailIsAlreadyRegistered.get()),
			S9_NetworkError(LSA.Error.NetworkIsNotAvailable.get());

			private String mText;

			Field_2Email_State(String pText) {
				this.mText = pText;
			}
		}

		/**
		 * Password and repeat boxes, each with its own state and hint row. The main password is
		 * checked when either box loses focus; the repeat comparison joins in only once
		 * mIsPasswordRepeatCheckOK is true.
		 */
		private class Field_3Password extends CUser_Join.J1_Join.Field<String> {
			private MLEditText m3ET_Password;
			private MLEditText m3ET_PasswordRepeat;
			private MLLinearLayout m3LL_PasswordCheck;
			private MLLinearLayout m3LL_PasswordRepeatCheck;
			private MLImageView m3IV_PasswordCheck;
			private MLImageView m3IV_PasswordRepeatCheck;
			private MLTextView m3TV_PasswordCheck;
			private MLTextView m3TV_PasswordRepeatCheck;
			private View mDividerPasswordCheck;
			private View mDividerPasswordRepeatCheck;
			private CUser_Join.J1_Join.Field_3Password_State mState_Password = CUser_Join.J1_Join.Field_3Password_State.S0_Initial;
			private CUser_Join.J1_Join.Field_3PasswordRepeat_State mState_PasswordRepeat = CUser_Join.J1_Join.Field_3PasswordRepeat_State.S0_Initial;
			/**
			 * While false, a valid password passes alone and the repeat state is left untouched.
			 * It turns true when the repeat box has text as the password changes, when the repeat
			 * box loses focus, and at submit.
			 */
			private boolean mIsPasswordRepeatCheckOK = false;

			private Field_3Password() {
				super();
			}

			void addViewsToJoin() {
				MLLinearLayout lLL_Password = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Password.getView().setBackgroundColor(Color.WHITE);
				lLL_Password.addView(J1_Join.this.createBlackLabel(LSA.Settings.Password.get()), 125.0F, 20.0F, 0.0F, 0.0F, 5.0F, 0.0F);
				this.m3ET_Password = new MLEditText(J1_Join.this.getMLContent(), MLEditText.MLEditText_Style.Password);
				this.m3ET_Password.getView().setBackgroundColor(Color.WHITE);
				this.m3ET_Password.getView().setHint(LSA.Settings.ContainsEnglishNumberSpecialCharacters.get());
				this.m3ET_Password.getView().setTextSize(15.0F);
				this.m3ET_Password.getView().setTextColor(Color.BLACK);
				this.m3ET_Password.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				// With the 13-character cap, typed passwords never reach the 32 upper bound in
				// checkValue_InBackThread, so the effective range for both boxes is 6 to 13
				// characters. Tool_App.lFilterPassWord is applied as a second filter.
				InputFilter[] lFilterArray_Password = { new InputFilter.LengthFilter(13), Tool_App.lFilterPassWord };
				this.m3ET_Password.getView().setFilters(lFilterArray_Password);
				lLL_Password.addView(this.m3ET_Password.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0.0F, 0.0F, 0.0F, 0.0F);
				J1_Join.this.addView(lLL_Password.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15.0F, 8.0F, 15.0F, 8.0F);

				J1_Join.this.addDivider();

				// A password change does not run the check. It only tracks whether the repeat box
				// has text, and on an emptied password it resets the state and hides its message.
				this.m3ET_Password.getView().addTextChangedListener(new TextWatcher() {
					public void afterTextChanged(Editable edit) {
						if (Field_3Password.this.m3ET_PasswordRepeat.getText().length() > 0)
							Field_3Password.this.mIsPasswordRepeatCheckOK = true;
						else
							Field_3Password.this.mIsPasswordRepeatCheckOK = false;

						String s = edit.toString();
						if (s.length() == 0) {
							Field_3Password.this.mState_Password = CUser_Join.J1_Join.Field_3Password_State.S0_Initial;
							Field_3Password.this.refreshUI_InMainThread(false, true);
						}
					}

					public void beforeTextChanged(CharSequence s, int start, int before, int after) {
					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
				});
				// The Field itself is the focus listener, so losing focus runs
				// checkValueAndRefreshUI.
				this.m3ET_Password.getView().setOnFocusChangeListener(this);
				this.m3LL_PasswordCheck = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				this.m3LL_PasswordCheck.getView().setGravity(Gravity.CENTER);
				this.m3LL_PasswordCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));

				this.m3IV_PasswordCheck = new MLImageView(J1_Join.this.getMLContent());
				this.m3IV_PasswordCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
				this.m3LL_PasswordCheck.addView(this.m3IV_PasswordCheck.getView(), 31.6F, 28.0F, 15.0F, 8.0F, 0.0F, 8.0F);
				this.m3TV_PasswordCheck = new MLTextView(J1_Join.this.getMLContent());
				this.m3TV_PasswordCheck.getView().setTextSize(15.0F);
				this.m3TV_PasswordCheck.getView().setTextColor(Color.rgb(146, 146, 146));
				this.m3TV_PasswordCheck.getView().setGravity(Gravity.CENTER);
				this.m3LL_PasswordCheck.addView(this.m3TV_PasswordCheck.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 0.0F, 0.0F, 0.0F, 0.0F);
				J1_Join.this.addView(this.m3LL_PasswordCheck.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0.0F, 0.0F, 0.0F, 0.0F);

				this.mDividerPasswordCheck = J1_Join.this.addDivider();
				this.mDividerPasswordCheck.setVisibility(View.GONE);
				this.m3LL_PasswordCheck.getView().setVisibility(View.GONE);

				MLLinearLayout lLL_PasswordRepeat = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_PasswordRepeat.getView().setBackgroundColor(Color.WHITE);
				lLL_PasswordRepeat.addView(J1_Join.this.createBlackLabel(LSA.Settings.ConfirmPassword.get()), 125.0F, 20.0F, 0.0F, 0.0F, 5.0F, 0.0F);
				this.m3ET_PasswordRepeat = new MLEditText(J1_Join.this.getMLContent(), MLEditText.MLEditText_Style.Password);
				this.m3ET_PasswordRepeat.getView().setBackgroundColor(Color.WHITE);
				this.m3ET_PasswordRepeat.getView().setHint(LSA.Settings.ReEnterThePassword.get());
				this.m3ET_PasswordRepeat.getView().setTextSize(15.0F);
				this.m3ET_PasswordRepeat.getView().setTextColor(Color.BLACK);
				this.m3ET_PasswordRepeat.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				InputFilter[] lFilterArray_PasswordRepeat = { new InputFilter.LengthFilter(13), Tool_App.lFilterPassWord };
				this.m3ET_PasswordRepeat.getView().setFilters(lFilterArray_PasswordRepeat);
				lLL_PasswordRepeat.addView(this.m3ET_PasswordRepeat.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0.0F, 0.0F, 0.0F, 0.0F);
				J1_Join.this.addView(lLL_PasswordRepeat.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15.0F, 8.0F, 15.0F, 8.0F);

				// Emptying the repeat box resets only the repeat state and hides its message; the
				// real check waits for focus loss.
				this.m3ET_PasswordRepeat.getView().addTextChangedListener(new TextWatcher() {
					public void afterTextChanged(Editable edit) {
						String s = edit.toString();
						if (s.length() == 0) {
							Field_3Password.this.mState_PasswordRepeat = CUser_Join.J1_Join.Field_3PasswordRepeat_State.S0_Initial;
							Field_3Password.this.refreshUI_InMainThread(false, true);
						}
					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
				});
				// Leaving the repeat box always turns the comparison on, so from then on both
				// boxes are checked together.
				this.m3ET_PasswordRepeat.getView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus == false) {
							Field_3Password.this.mIsPasswordRepeatCheckOK = true;
							Field_3Password.this.checkValueAndRefreshUI();
						}
					}
				});
				this.m3LL_PasswordRepeatCheck = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);

				// Here the divider is appended before the row, so it sits above the repeat
				// message; for the password row the divider comes after it.
				this.mDividerPasswordRepeatCheck = J1_Join.this.addDivider();
				this.mDividerPasswordRepeatCheck.setVisibility(View.GONE);
				this.m3LL_PasswordRepeatCheck.getView().setVisibility(View.GONE);

				this.m3LL_PasswordRepeatCheck.getView().setGravity(Gravity.CENTER);
				this.m3LL_PasswordRepeatCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));
				this.m3IV_PasswordRepeatCheck = new MLImageView(J1_Join.this.getMLContent());
				this.m3IV_PasswordRepeatCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
				this.m3LL_PasswordRepeatCheck.addView(this.m3IV_PasswordRepeatCheck.getView(), 31.6F, 28.0F, 15.0F, 8.0F, 0.0F, 8.0F);
				this.m3TV_PasswordRepeatCheck = new MLTextView(J1_Join.this.getMLContent());
				this.m3TV_PasswordRepeatCheck.getView().setTextSize(15.0F);
				this.m3TV_PasswordRepeatCheck.getView().setTextColor(Color.rgb(146, 146, 146));
				this.m3TV_PasswordRepeatCheck.getView().setGravity(Gravity.CENTER);
				this.m3LL_PasswordRepeatCheck.addView(this.m3TV_PasswordRepeatCheck.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 0.0F, 0.0F, 0.0F, 0.0F);
				J1_Join.this.addView(this.m3LL_PasswordRepeatCheck.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0.0F, 0.0F, 0.0F, 0.0F);
			}

			/**
			 * Trace with the repeat flag on: "" gives S2_Password_TooShort, and "abc" gives S3.
			 * "abcdef" is S1_Valid, and then the repeat box decides: "" gives repeat S2, "abcde"
			 * S3, "abcdeg" S4_Passwords_DoNotMatch, and "abcdef" repeat S1_Valid with true. When
			 * the password itself fails, the repeat state keeps its previous value, so an earlier
			 * repeat message stays on screen.
			 */
			boolean checkValue_InBackThread() {
				boolean ret = false;
				String text_Password = this.m3ET_Password.getText();
				String text_PasswordRepeat = this.m3ET_PasswordRepeat.getText();

				if (text_Password.length() < 1) {
					this.mState_Password = CUser_Join.J1_Join.Field_3Password_State.S2_Password_TooShort;
				} else {
					if (text_Password.length() < 6 || text_Password.length() > 32) {
						this.mState_Password = CUser_Join.J1_Join.Field_3Password_State.S3_Password_NotSuitableFormat;
					} else {
						this.mState_Password = CUser_Join.J1_Join.Field_3Password_State.S1_Valid;

						// With the flag off the method returns true as soon as the password length
						// is valid.
						if (this.mIsPasswordRepeatCheckOK) {
							if (text_PasswordRepeat.length() < 1) {
								this.mState_PasswordRepeat = CUser_Join.J1_Join.Field_3PasswordRepeat_State.S2_PasswordRepeat_TooShort;
							} else if (text_PasswordRepeat.length() < 6 || text_PasswordRepeat.length() > 13) {
								this.mState_PasswordRepeat = CUser_Join.J1_Join.Field_3PasswordRepeat_State.S3_PasswordRepeat_NotSuitableFormat;
							} else if (text_Password.compareTo(text_PasswordRepeat) != 0) {
								this.mState_PasswordRepeat = CUser_Join.J1_Join.Field_3PasswordRepeat_State.S4_Passwords_DoNotMatch;
							} else {
								this.mState_PasswordRepeat = CUser_Join.J1_Join.Field_3PasswordRepeat_State.S1_Valid;
								ret = true;
							}
						} else {
							ret = true;
						}
					}
				}
				return ret;
			}

			/**
			 * Handles the two rows separately; each is shown when its state has text and hidden
			 * otherwise. With pIsSubmit, every row that has a message is toasted and its box
			 * cleared, password first, then repeat.
			 */
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus) {
				String str_password = this.mState_Password.mText;
				if (str_password.length() > 0) {
					this.m3LL_PasswordCheck.getView().setVisibility(View.VISIBLE);
					this.mDividerPasswordCheck.setVisibility(View.VISIBLE);
					this.m3TV_PasswordCheck.getView().setText(str_password);
					if (pIsSubmit) {
						Tool_App.toastL(str_password);
						this.m3ET_Password.clearAndRequestFocus();
					} else if (pRequestFocus)
						requestFocus(this.m3LL_PasswordCheck.getView());
				} else {
					this.m3LL_PasswordCheck.getView().setVisibility(View.GONE);
					this.mDividerPasswordCheck.setVisibility(View.GONE);
				}

				// Unlike the other rows, the repeat row asks for the scroll whenever it has a
				// message, whatever pRequestFocus says. The scroll runs 100 ms later, after the
				// row has been made visible below.
				String str_passwordRepeat = this.mState_PasswordRepeat.mText;
				if (str_passwordRepeat.length() > 0) {
					requestFocus(this.m3LL_PasswordRepeatCheck.getView());
					this.m3LL_PasswordRepeatCheck.getView().setVisibility(View.VISIBLE);
					this.mDividerPasswordRepeatCheck.setVisibility(View.VISIBLE);
					this.m3TV_PasswordRepeatCheck.getView().setText(str_passwordRepeat);
					if (pIsSubmit) {
						Tool_App.toastL(str_passwordRepeat);
						this.m3ET_PasswordRepeat.clearAndRequestFocus();
					}
				} else {
					this.m3LL_PasswordRepeatCheck.getView().setVisibility(View.GONE);
					this.mDividerPasswordRepeatCheck.setVisibility(View.GONE);
				}
			}

			String getValue() {
				return this.m3ET_Password.getText();
			}
		}

		public enum Field_3PasswordRepeat_State {
			S0_Initial(""),
			S1_Valid(""),
			S2_PasswordRepeat_TooShort(LSA.Error.PleaseEnterPassword.get()),
			S3_PasswordRepeat_NotSuitableFormat(LSA.Error.PasswordMustBe6to13Letters.get()),
			S4_Passwords_DoNotMatch(LSA.Error.PasswordsDoNotMatch.get()),
			S9_NetworkError(LSA.Error.NetworkIsNotAvailable.get());

			private String mText;

			Field_3PasswordRepeat_State(String pText) {
				this.mText = pText;
			}
		}

		/**
		 * Message text for the main password box; empty for S0_Initial and S1_Valid.
		 */
		public enum Field_3Password_State {
			S0_Initial(""),
			S1_Valid(""),
			S2_Password_TooShort(LSA.Error.PleaseEnterPassword.get()),
			S3_Password_NotSuitableFormat(LSA.Error.PasswordMustBe6to13Letters.get()),
			S9_NetworkError(LSA.Error.NetworkIsNotAvailable.get());

			private String mText;

			Field_3Password_State(String pText) {
				this.mText = pText;
			}
		}

		/**
		 * Name box: any non-empty text is valid, so a single space passes. It is checked on focus
		 * loss; emptying it only hides the message.
		 */
		private class Field_4UserName extends CUser_Join.J1_Join.Field<String> {
			private MLEditText m4ET_UserName;
			private MLLinearLayout m4LL_UserNameCheck;
			private MLImageView m4IV_UserNameCheck;
			private MLTextView m4TV_UserNameCheck;
			private View mDividerUserNameCheck;
			private CUser_Join.J1_Join.Field_4UserName_State mState = CUser_Join.J1_Join.Field_4UserName_State.S0_Initial;

			private Field_4UserName() {
				super();
			}

			void addViewsToJoin() {
				MLLinearLayout lLL_Name = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Name.getView().setBackgroundColor(Color.WHITE);
				lLL_Name.addView(J1_Join.this.createBlackLabel(LSA.Audition.Name.get()), 125.0F, 20.0F, 0.0F, 0.0F, 5.0F, 0.0F);
				this.m4ET_UserName = new MLEditText(J1_Join.this.getMLContent());

				// Up to 100 characters, on one line.
				InputFilter[] lFilterArray = { new InputFilter.LengthFilter(100) };
				this.m4ET_UserName.getView().setFilters(lFilterArray);

				this.m4ET_UserName.getView().setSingleLine();
				// Enter or D-pad centre opens the birth date picker when the key is released.
				// Presses and releases of those keys both return true, so no other handler sees
				// them; every other key falls through.
				this.m4ET_UserName.getView().setOnKeyListener(new View.OnKeyListener() {
					public boolean onKey(View pView, int pKeyCode, KeyEvent keyCode) {
						boolean z;
						switch (keyCode.getKeyCode()) {
						case KeyEvent.KEYCODE_DPAD_CENTER:
						case KeyEvent.KEYCODE_ENTER:
							if (keyCode.getAction() == KeyEvent.ACTION_UP)
								J1_Join.this.m5Birth.showDatePicker();
							z = true;
							break;
						default:
							z = false;
						}
						return z;
					}
				});

				// Only an emptied box is handled here: the state goes back to S0_Initial and the
				// message row is hidden.
				this.m4ET_UserName.getView().addTextChangedListener(new TextWatcher() {
					public void afterTextChanged(Editable edit) {
						String s = edit.toString();
						if (s.length() == 0) {
							Field_4UserName.this.mState = CUser_Join.J1_Join.Field_4UserName_State.S0_Initial;
							Field_4UserName.this.refreshUI_InMainThread(false, true);
						}
					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}
				});
				this.m4ET_UserName.getView().setOnFocusChangeListener(this);
				this.m4ET_UserName.getView().setHint(LSA.Settings.NameHint.get());
				this.m4ET_UserName.getView().setBackgroundColor(Color.WHITE);
				this.m4ET_UserName.getView().setTextSize(15.0F);
				this.m4ET_UserName.getView().setTextColor(Color.BLACK);
				this.m4ET_UserName.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				lLL_Name.addView(this.m4ET_UserName.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0.0F, 0.0F, 0.0F, 0.0F);
				J1_Join.this.addView(lLL_Name.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15.0F, 8.0F, 15.0F, 8.0F);

				this.m4LL_UserNameCheck = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);

				// Divider before the row, as for the repeat password.
				this.mDividerUserNameCheck = J1_Join.this.addDivider();
				this.mDividerUserNameCheck.setVisibility(View.GONE);
				this.m4LL_UserNameCheck.getView().setVisibility(View.GONE);

				this.m4LL_UserNameCheck.getView().setGravity(Gravity.CENTER);
				this.m4LL_UserNameCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));
				this.m4IV_UserNameCheck = new MLImageView(J1_Join.this.getMLContent());
				this.m4IV_UserNameCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
				this.m4LL_UserNameCheck.addView(this.m4IV_UserNameCheck.getView(), 31.6F, 28.0F, 15.0F, 8.0F, 0.0F, 8.0F);
				this.m4TV_UserNameCheck = new MLTextView(J1_Join.this.getMLContent());
				this.m4TV_UserNameCheck.getView().setTextSize(15.0F);
				this.m4TV_UserNameCheck.getView().setTextColor(Color.rgb(146, 146, 146));
				this.m4TV_UserNameCheck.getView().setGravity(Gravity.LEFT);
				this.m4LL_UserNameCheck.addView(this.m4TV_UserNameCheck.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 0.0F, 0.0F, 0.0F, 0.0F);
				J1_Join.this.addView(this.m4LL_UserNameCheck.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0.0F, 0.0F, 0.0F, 0.0F);
			}

			String getValue() {
				return this.m4ET_UserName.getText();
			}

			/**
			 * The only check is the length; no server query is made.
			 */
			boolean checkValue_InBackThread() {
				boolean ret = true;
				String text = this.m4ET_UserName.getText();
				if (text.length() < 1) {
					this.mState = CUser_Join.J1_Join.Field_4UserName_State.S2_TooShort;
					ret = false;
				} else {
					this.mState = CUser_Join.J1_Join.Field_4UserName_State.S1_Valid;
				}
				return ret;
			}

			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus) {
				String str = this.mState.mText;
				if (str.length() > 0) {
					this.m4LL_UserNameCheck.getView().setVisibility(View.VISIBLE);
					this.mDividerUserNameCheck.setVisibility(View.VISIBLE);
					this.m4TV_UserNameCheck.getView().setText(str);
					if (pIsSubmit) {
						Tool_App.toastL(str);
						this.m4ET_UserName.clearAndRequestFocus();
					} else if (pRequestFocus)
						requestFocus(this.m4LL_UserNameCheck.getView());
				}

				else {
					this.m4LL_UserNameCheck.getView().setVisibility(View.GONE);
					this.mDividerUserNameCheck.setVisibility(View.GONE);
				}
			}
		}

		public enum Field_4UserName_State {
			S0_Initial(""),
			S1_Valid(""),
			S2_TooShort(LSA.Error.TypeYourName.get());

			private String mText;

			Field_4UserName_State(String pText) {
				this.mText = pText;
			}
		}

		/**
		 * Birth date, set only through a date picker; the box itself cannot be typed in.
		 * m5BirthDay stays null until a date is set, and the check fails while it is null.
		 */
		private class Field_5BirthDay extends CUser_Join.J1_Join.Field<SNDate> {
			private MLEditText m5ET_Birth;
			private MLLinearLayout m5LL_BirthCheck;
			private MLImageView m5IV_BirthCheck;
			private MLTextView m5TV_BirthCheck;
			private View mDividerBirthCheck;
			/**
			 * mYear, mMonth and mDay hold the picker's values, with the month 0-based.
			 */
			private int mDay;
			private JMDate m5BirthDay = null;
			private int mYear;
			private int mMonth;
			private CUser_Join.J1_Join.Field_5BirthDay_State mState = CUser_Join.J1_Join.Field_5BirthDay_State.S0_Initial;

			private Field_5BirthDay() {
				super();
			}

			/**
			 * Takes a 1-based month, creates the date on first use and writes the formatted date
			 * into the box.
			 */
			private void setBirthDay(int pYear, int pMonth, int pDayOfMonth) {
				if (this.m5BirthDay == null)
					this.m5BirthDay = new JMDate();
				this.m5BirthDay.setYear(pYear);
				this.m5BirthDay.setMonth(pMonth);
				this.m5BirthDay.setDayOfMonth(pDayOfMonth);
				this.m5ET_Birth.getView().setText(Tool_App.getFormattedDateTime(this.m5BirthDay, false));
			}

			/**
			 * Opens a DatePickerDialog at the stored date, or at 1 January 2000 when there is
			 * none. Example: a stored month 7 opens at picker month 6, and picking month 6 is
			 * stored back as 7. The dismiss listener runs the check on every close, including
			 * cancel, so cancelling before any date is set shows S2_TooShort's message.
			 */
			private void showDatePicker() {
				// DatePicker months are 0-based, JMDate months are 1-based
				mYear = this.m5BirthDay != null ? this.m5BirthDay.getYear() : 2000;
				mMonth = this.m5BirthDay != null ? this.m5BirthDay.getMonth() - 1 : 0;
				mDay = this.m5BirthDay != null ? this.m5BirthDay.getDayOfMonth() : 1;
				DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						Field_5BirthDay.this.mYear = year;
						Field_5BirthDay.this.mMonth = monthOfYear;
						Field_5BirthDay.this.mDay = dayOfMonth;
						Field_5BirthDay.this.setBirthDay(Field_5BirthDay.this.mYear, Field_5BirthDay.this.mMonth + 1, Field_5BirthDay.this.mDay);
					}
				};
				DatePickerDialog dpd = new DatePickerDialog(J1_Join.this.getMLActivity(), mDateSetListener, mYear, mMonth, mDay);
				dpd.show();
				dpd.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						Field_5BirthDay.this.checkValueAndRefreshUI();
					}
				});

			}

			void addViewsToJoin() {
				MLLinearLayout lLL_Birth = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Birth.getView().setBackgroundColor(Color.WHITE);
				lLL_Birth.addView(J1_Join.this.createBlackLabel(LSA.Audition.DateOfBirth.get()), 125.0F, 20.0F, 0.0F, 0.0F, 5.0F, 0.0F);
				this.m5ET_Birth = new MLEditText(J1_Join.this.getMLContent());
				this.m5ET_Birth.getView().setSingleLine();
				// Not focusable, so no keyboard opens. setOnClickListener below makes the view
				// clickable again, so taps still reach the listener.
				this.m5ET_Birth.getView().setFocusable(false);
				this.m5ET_Birth.getView().setClickable(false);
				// setActivated exists from API level 11.
				if (Build.VERSION.SDK_INT >= 11)
					m5ET_Birth.getView().setActivated(false);
				this.m5ET_Birth.getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

				this.m5ET_Birth.getView().setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Clearing focus first makes the box that had focus run its own focus-lost
						// check before the picker opens.
						if (J1_Join.this.getParentJoin().getRoot().getFocusedChild() != null)
							J1_Join.this.getParentJoin().getRoot().getFocusedChild().clearFocus();
						Field_5BirthDay.this.showDatePicker();
					}
				});

				this.m5ET_Birth.getView().setHint(LSA.Settings.RequiredInput.get());
				this.m5ET_Birth.getView().setBackgroundColor(Color.WHITE);
				this.m5ET_Birth.getView().setTextSize(15.0F);
				this.m5ET_Birth.getView().setTextColor(Color.BLACK);
				this.m5ET_Birth.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				lLL_Birth.addView(this.m5ET_Birth.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0.0F, 0.0F, 0.0F, 0.0F);
				J1_Join.this.addView(lLL_Birth.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15.0F, 8.0F, 15.0F, 8.0F);

				this.m5LL_BirthCheck = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				this.mDividerBirthCheck = J1_Join.this.addDivider();
				this.mDividerBirthCheck.setVisibility(View.GONE);
				this.m5LL_BirthCheck.getView().setVisibility(View.GONE);
				this.m5LL_BirthCheck.getView().setGravity(Gravity.CENTER);
				this.m5LL_BirthCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));
				this.m5IV_BirthCheck = new MLImageView(J1_Join.this.getMLContent());
				this.m5IV_BirthCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
				this.m5LL_BirthCheck.addView(this.m5IV_BirthCheck.getView(), 31.6F, 28.0F, 15.0F, 8.0F, 0.0F, 8.0F);
				this.m5TV_BirthCheck = new MLTextView(J1_Join.this.getMLContent());
				this.m5TV_BirthCheck.getView().setTextSize(15.0F);
				this.m5TV_BirthCheck.getView().setTextColor(Color.rgb(146, 146, 146));
				this.m5TV_BirthCheck.getView().setGravity(Gravity.LEFT);
				this.m5LL_BirthCheck.addView(this.m5TV_BirthCheck.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 0.0F, 0.0F, 0.0F, 0.0F);
				J1_Join.this.addView(this.m5LL_BirthCheck.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0.0F, 0.0F, 0.0F, 0.0F);

			}

			/**
			 * With no date chosen an empty SNDate is returned; otherwise the month is passed on
			 * 1-based, as stored.
			 */
			SNDate getValue() {
				return this.m5BirthDay == null ? new SNDate() : new SNDate(this.m5BirthDay.getYear(), this.m5BirthDay.getMonth(), this.m5BirthDay.getDayOfMonth());
			}

			/**
			 * Any chosen date passes; no range is enforced.
			 */
			boolean checkValue_InBackThread() {
				boolean ret = false;
				if (this.m5BirthDay == null)
					this.mState = CUser_Join.J1_Join.Field_5BirthDay_State.S2_TooShort;
				else {
					this.mState = CUser_Join.J1_Join.Field_5BirthDay_State.S1_Valid;
					ret = true;
				}

				return ret;
			}

			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus) {
				String str = this.mState.mText;
				if (str.length() > 0) {
					this.m5LL_BirthCheck.getView().setVisibility(View.VISIBLE);
					this.mDividerBirthCheck.setVisibility(View.VISIBLE);
					this.m5TV_BirthCheck.getView().setText(str);
					if (pIsSubmit) {
						Tool_App.toastL(str);
						this.m5ET_Birth.clearAndRequestFocus();
					} else if (pRequestFocus)
						requestFocus(this.m5LL_BirthCheck.getView());
				}

				else {
					this.m5LL_BirthCheck.getView().setVisibility(View.GONE);
					this.mDividerBirthCheck.setVisibility(View.GONE);
				}
			}
		}

		public enum Field_5BirthDay_State {
			S0_Initial(""),
			S1_Valid(""),
			S2_TooShort(LSA.Error.EnterYourBirthDate.get());

			private String mText;

			Field_5BirthDay_State(String pText) {
				this.mText = pText;
			}
		}

		/**
		 * Two radio buttons. Selecting one switches the default profile picture to that gender
		 * unless the user picked an image. The value is true only when Male is selected.
		 */
		private class Field_6Gender extends CUser_Join.J1_Join.Field<Boolean> {
			private MLRadioButton m6RB_Man;
			private MLRadioButton m6RB_Woman;

			private Field_6Gender() {
				super();
			}

			void addViewsToJoin() {
				MLLinearLayout lLL_Gender = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Gender.addView(J1_Join.this.createBlackLabel(LSA.Audition.Gender.get()), 125.0F, 20.0F, 0.0F, 0.0F, 5.0F, 0.0F);
				this.m6RB_Man = new MLRadioButton(J1_Join.this.getMLContent(), MLRadioButton.MLRadioButton_Style.Blue, LSA.Audition.Male.get());
				lLL_Gender.addView(this.m6RB_Man.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 10.0F, 0.0F, 15.0F, 0.0F);
				this.m6RB_Woman = new MLRadioButton(J1_Join.this.getMLContent(), MLRadioButton.MLRadioButton_Style.Blue, LSA.Audition.Female.get());
				lLL_Gender.addView(this.m6RB_Woman.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 10.0F, 0.0F, 15.0F, 0.0F);
				this.m6RB_Man.setRadioGroup(this.m6RB_Man, this.m6RB_Woman);
				this.m6RB_Woman.setRadioGroup(this.m6RB_Man, this.m6RB_Woman);
				// Not focusable, so tapping a gender does not take focus away from the box being
				// edited.
				this.m6RB_Man.getView().setFocusable(false);
				this.m6RB_Woman.getView().setFocusable(false);
				this.m6RB_Man.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
					public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
						if (pIsSelected)
							J1_Join.this.m1Profile.setDefaultImage(true);
					}
				});
				this.m6RB_Woman.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
					public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
						if (pIsSelected)
							J1_Join.this.m1Profile.setDefaultImage(false);
					}
				});
				J1_Join.this.addView(lLL_Gender.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15.0F, 8.0F, 15.0F, 8.0F);
			}

			Boolean getValue() {
				return this.m6RB_Man.isSelected();
			}

			/**
			 * Always valid; the gender choice never blocks submit.
			 */
			boolean checkValue_InBackThread() {
				return true;
			}

			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus) {
			}
		}

		/**
		 * Nickname box with a hint row, checked on every text change and on focus loss. Text of 3
		 * to 20 characters that matches no banned pattern sends a server duplicate query on each
		 * check.
		 */
		private class Field_7NickName extends CUser_Join.J1_Join.Field<String> {
			private MLEditText m7ET_NickName;
			private MLLinearLayout m7LL_NickNameCheck;
			private MLImageView m7IV_NickNameCheck;
			private MLTextView m7TV_NickNameCheck;
			private View mDivider;
			private boolean m7NickName_IsDuplicated = true;
			private CUser_Join.J1_Join.Field_7NickName_State mState = CUser_Join.J1_Join.Field_7NickName_State.S0_Initial;
			/**
			 * Same role as in the e-mail field: false keeps an empty or one-character box silent
			 * (S0_Initial), and true reports S2 or S3.
			 */
			private boolean mIsCheckOK = true;

			private Field_7NickName() {
				super();
			}

			void addViewsToJoin() {
				MLLinearLayout lLL_NickName = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_NickName.getView().setBackgroundColor(Color.WHITE);
				lLL_NickName.addView(J1_Join.this.createBlackLabel(LSA.Audition.Nickname.get()), 125.0F, 20.0F, 0.0F, 0.0F, 5.0F, 0.0F);
				this.m7ET_NickName = new MLEditText(J1_Join.this.getMLContent());
				this.m7ET_NickName.getView().setHint(LSA.Settings.HangulEnglishNumber.get());
				this.m7ET_NickName.getView().setTextSize(15.0F);
				this.m7ET_NickName.getView().setTextColor(Color.BLACK);
				this.m7ET_NickName.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				this.m7ET_NickName.getView().setSingleLine();
				// Capped at 20 characters, so typed text never reaches the S4_NickName_TooLong
				// branch; Tool_App.lFilterForEnKorNum_NicknameCheck is the second filter.
				InputFilter[] lFilterArray = { new InputFilter.LengthFilter(20), Tool_App.lFilterForEnKorNum_NicknameCheck };
				this.m7ET_NickName.getView().setFilters(lFilterArray);

				this.m7ET_NickName.getView().setBackgroundColor(Color.WHITE);
				lLL_NickName.addView(this.m7ET_NickName.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0.0F, 0.0F, 0.0F, 0.0F);
				J1_Join.this.addView(lLL_NickName.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15.0F, 8.0F, 15.0F, 8.0F);

				this.m7LL_NickNameCheck = new MLLinearLayout(J1_Join.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				this.m7LL_NickNameCheck.getView().setGravity(Gravity.CENTER);
				this.m7LL_NickNameCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));
				this.m7IV_NickNameCheck = new MLImageView(J1_Join.this.getMLContent());
				this.m7IV_NickNameCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
				this.m7LL_NickNameCheck.addView(this.m7IV_NickNameCheck.getView(), 31.6F, 28.0F, 15.0F, 8.0F, 0.0F, 8.0F);

				this.mDivider = J1_Join.this.addDivider();
				this.mDivider.setVisibility(View.GONE);
				this.m7TV_NickNameCheck = new MLTextView(J1_Join.this.getMLContent());
				this.m7TV_NickNameCheck.getView().setTextSize(15.0F);
				this.m7TV_NickNameCheck.getView().setTextColor(Color.rgb(146, 146, 146));
				this.m7TV_NickNameCheck.getView().setGravity(Gravity.CENTER);
				this.m7LL_NickNameCheck.addView(this.m7TV_NickNameCheck.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 0.0F, 0.0F, 0.0F, 0.0F);
				J1_Join.this.addView(this.m7LL_NickNameCheck.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0.0F, 0.0F, 0.0F, 0.0F);
				this.m7LL_NickNameCheck.getView().setVisibility(View.GONE);
				this.m7ET_NickName.getView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus == false) {
							Field_7NickName.this.mIsCheckOK = true;
							Field_7NickName.this.checkValueAndRefreshUI();
						}
					}
				});
				// Same flag scheme as the e-mail watcher: cleared at lengths 0 and 1, set from 2,
				// and a check runs on every change.
				this.m7ET_NickName.getView().addTextChangedListener(new TextWatcher() {
					public void afterTextChanged(Editable edit) {
						CUser_Join.log("\ud14d\uc2a4\ud2b8 \uccb4\uc778\uc9c0 \uc77c\uc5b4\ub0a8");
						String s = edit.toString();
						if (s.length() == 0) {
							Field_7NickName.this.mState = CUser_Join.J1_Join.Field_7NickName_State.S0_Initial;
							Field_7NickName.this.mIsCheckOK = false;
						} else if (s.length() == 1)
							Field_7NickName.this.mIsCheckOK = false;
						else
							Field_7NickName.this.mIsCheckOK = true;

						Field_7NickName.this.checkValueAndRefreshUI();
					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
				});
			}

			String getValue() {
				return this.m7ET_NickName.getText();
			}

			/**
			 * Trace: "" gives S0_Initial or S2 depending on mIsCheckOK, and "a" gives S0_Initial
			 * or S3_NickName_TooShort the same way. "ab" always gives S3. Text of 3 to 20
			 * characters goes through the banned list and then the server, and anything longer
			 * gives S4. Only a name the server confirms as free returns true.
			 */
			boolean checkValue_InBackThread() {
				boolean ret = false;
				String text = this.m7ET_NickName.getText();
				if (text.length() <= 0) {
					if (!mIsCheckOK)
						this.mState = CUser_Join.J1_Join.Field_7NickName_State.S0_Initial;
					else
						this.mState = CUser_Join.J1_Join.Field_7NickName_State.S2_NickName_TypeNickname;
				} else if (1 == text.length()) {
					if (!mIsCheckOK)
						this.mState = CUser_Join.J1_Join.Field_7NickName_State.S0_Initial;
					else
						this.mState = CUser_Join.J1_Join.Field_7NickName_State.S3_NickName_TooShort;
				} else if (1 < text.length() && text.length() <= 2)
					this.mState = CUser_Join.J1_Join.Field_7NickName_State.S3_NickName_TooShort;
				else if (text.length() <= 20) {
					// banned keywords are reported the same way as an already registered nickname
					String[] lBanned = Tool_Common.getBannedKeywords(Tool_App.getCountry());
					for (int i = 0; i < lBanned.length; i++) {
						CUser_Join.log("Banned " + lBanned[i] + " " + text);
						// String.matches needs the whole nickname to fit the pattern, so a pattern
						// hits only when it covers the full text.
						if (text.matches(lBanned[i])) {
							this.mState = CUser_Join.J1_Join.Field_7NickName_State.S5_NickName_IsAlreadyRegistered;
							return ret;
						}
					}

					// Never reached for a banned name, which returns early with the
					// already-registered state.
					JMM_User_SignUpCheck_NickName_Duplicated jmm = new JMM_User_SignUpCheck_NickName_Duplicated();
					jmm.Call_NickName = this.m7ET_NickName.getText();
					if (Tool_App.sendJMM(jmm) && jmm.isSuccess()) {
						if (jmm.Reply_IsDuplicated) {
							this.mState = CUser_Join.J1_Join.Field_7NickName_State.S5_NickName_IsAlreadyRegistered;
						} else {
							this.mState = CUser_Join.J1_Join.Field_7NickName_State.S1_Valid;
							ret = true;
						}
					} else
						this.mState = CUser_Join.J1_Join.Field_7NickName_State.S9_NetworkError;
				} else
					this.mState = CUser_Join.J1_Join.Field_7NickName_State.S4_NickName_TooLong;

				return ret;
			}

			/**
			 * Same rules as the e-mail row.
			 */
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus) {
				String str = this.mState.mText;
				if (str.length() > 0) {
					this.m7LL_NickNameCheck.getView().setVisibility(View.VISIBLE);
					this.mDivider.setVisibility(View.VISIBLE);
					this.m7TV_NickNameCheck.getView().setText(str);
					if (pIsSubmit) {
						Tool_App.toastL(str);
						this.m7ET_NickName.clearAndRequestFocus();
					} else if (pRequestFocus) {
						requestFocus(this.m7LL_NickNameCheck.getView());
					}
				}

				else {
					this.m7LL_NickNameCheck.getView().setVisibility(View.GONE);
					this.mDivider.setVisibility(View.GONE);
				}
			}
		}

		public enum Field_7NickName_State {
			S0_Initial(""),
			S1_Valid(""),
			S2_NickName_TypeNickname(LSA.Error.TypeNickname.get()),
			S3_NickName_TooShort(LSA.Error.NicknameTooShort.get()),
			S4_NickName_TooLong(LSA.Error.NicknameTooLong.get()),
			S5_NickName_IsAlreadyRegistered(LSA.Settings.NicknameIsAlreadyRegistered.get()),
			S9_NetworkError(LSA.Error.NetworkIsNotAvailable.get());

			private String mText;

			Field_7NickName_State(String pText) {
				this.mText = pText;
			}
		}

		/**
		 * Base for the form's fields; T is the value type handed to the sign-up.
		 * checkValue_InBackThread runs on a worker thread and only computes and stores state,
		 * while refreshUI_InMainThread applies that state to the views.
		 */
		private abstract class Field<T> implements View.OnFocusChangeListener {
			abstract void addViewsToJoin();

			abstract boolean checkValue_InBackThread();

			abstract void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus);

			abstract T getValue();

			/**
			 * Runs one check off the main thread, then refreshes with pIsSubmit false and
			 * pRequestFocus true, so there is no toast but the row is scrolled into view. The task
			 * cannot be cancelled, and a thrown error gives a generic toast. Every call starts a
			 * new task, which for the e-mail and nickname boxes means one per keystroke.
			 */
			void checkValueAndRefreshUI() {
				new AsyncTask_IndeterminateProgress_OnMLContent(J1_Join.this.getMLContent(), 1000L) {
					public void task2_InBackground() throws Throwable {
						CUser_Join.J1_Join.Field.this.checkValue_InBackThread();
					}

					public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
						super.task9_InPostExecute(pE, pIsCancelled);
						if (!pIsCancelled)
							if (pE != null) {
								Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
								JMLog.uex(pE);
							} else
								CUser_Join.J1_Join.Field.this.refreshUI_InMainThread(false, true);
					}
				}.setCancelable(false).executeAsyncTask();
			}

			/**
			 * Default focus listener for the fields that register themselves (password and name);
			 * each focus loss starts a check.
			 */
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == false)
					checkValueAndRefreshUI();
			}

			// scrolls the main view so that the bottom of pView becomes visible
			public void requestFocus(final View pView) {
				// Layout is forced first because the row may just have become VISIBLE, and the
				// position is read after a 100 ms delay.
				J1_Join.this.getView().requestLayout();
				J1_Join.this.getView().forceLayout();
				Tool_App.postDelayed(new Runnable() {
					public void run() {
						Rect rect = new Rect();
						Rect linearLayoutRect = new Rect();
						Rect scrollViewRect = new Rect();
						pView.getHitRect(rect);
						J1_Join.this.getView().getHitRect(linearLayoutRect);
						J1_Join.this.getParentJoin().mSV_Main.getDrawingRect(scrollViewRect);
						CUser_Join.log("rect: " + rect);
						CUser_Join.log("linearLayoutRect: " + linearLayoutRect);
						CUser_Join.log("scrollViewRect: " + scrollViewRect);

						// getHitRect gives pView's bounds in its parent's coordinates. When that
						// parent is the page, adding the page's top gives the row's bottom inside
						// the ScrollView content. getDrawingRect includes the scroll offset, so
						// its bottom is the lowest content y on screen. Example: row bottom 900,
						// page top 0 and visible bottom 800 give dy 100, a 100 px scroll down.
						int correct_expected_bottom_y = linearLayoutRect.top + rect.bottom;
						int dy = correct_expected_bottom_y - scrollViewRect.bottom;

						// Only scrolls down; a row above the visible area is left where it is.
						if (dy > 0)
							J1_Join.this.getParentJoin().mSV_Main.scrollBy(0, dy);
					}
				}, 100L);
			}
		}
	}

	/**
	 * First step: two clause buttons that open the full texts and two check boxes that must both
	 * be ticked before Next advances. It also resets mJoinOK, so Back asks before leaving.
	 */
	private static class J0_Agree extends CUser_Join.Join {
		private MLRadioButton mRadio1;
		private MLRadioButton mRadio2;

		public J0_Agree(CUser_Join pContent) {
			super(pContent);
			CUser_Join.mJoinOK = false;
			this.getView().setBackgroundColor(Color.WHITE);

			this.getView().setPadding(Tool_App.dp(10.0F), Tool_App.dp(0.0F), Tool_App.dp(10.0F), Tool_App.dp(0.0F));
			this.addView(this.createGrayLabel(LSA.Settings.ItIsAssumedToAgreeToMembership.get()), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 10.0F, 10.0F, 10.0F, 10.0F);
			// The clause page gets the title and an address that carries the app's language and
			// country ISO codes as query parameters.
			this.addClause(LSA.Settings.MemberTermsAndConditions.get(), "http://board.service.example/user/member_agree.html?lang=" + Tool_App.getLanguageISO() + "&country=" + Tool_App.getCountryISO());
			this.mRadio1 = this.addRadio(LSA.Settings.AgreeToMemberTermsAndConditions.get());
			this.mRadio1.setTextColor(Color.BLACK);
			this.addClause(LSA.Settings.CollectionAndUseOfPersonalInformation.get(), "http://board.service.example/user/privacy_join_agree.html?lang=" + Tool_App.getLanguageISO() + "&country=" + Tool_App.getCountryISO());
			this.mRadio2 = this.addRadio(LSA.Settings.AgreeToCollectionAndUseOfPersonalInformation.get());
			this.mRadio2.setTextColor(Color.BLACK);

			MLScalableLayout lSL_Button = new MLScalableLayout(this.getMLContent(), 1080.0F, 230.0F);
			RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1080.0F, 230.0F, new RectF(380.0F, 55.0F, 380.0F, 55.0F), Color.rgb(83, 188, 237), 60.0F, 60.0F, Paint.Style.FILL_AND_STROKE);
			RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1080.0F, 230.0F, new RectF(380.0F, 55.0F, 380.0F, 55.0F), Color.rgb(37, 93, 125), 60.0F, 60.0F, Paint.Style.FILL_AND_STROKE);
			lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
			MLTextView lTV_Button = lSL_Button.addNewTextView(LSA.Settings.Next.get(), 50.0F, 380.0F, 55.0F, 320.0F, 120.0F);
			lTV_Button.setTextColor(Color.WHITE);
			lTV_Button.setGravity(Gravity.CENTER);
			this.addView(lSL_Button.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 0.0F, 0.0F, 0.0F, 0.0F);
			// The terms box is checked first; each missing agreement gets its own toast and the
			// step stays where it is.
			lSL_Button.getView().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (!J0_Agree.this.mRadio1.isSelected())
						Tool_App.toastL(LSA.Settings.YouMustAgreeToTerms.get());
					else if (!J0_Agree.this.mRadio2.isSelected())
						Tool_App.toastL(LSA.Settings.YouMustAgreeToCollection.get());
					else
						J0_Agree.this.getParentJoin().gotoNextProgress();
				}
			});
		}

		private MLRadioButton addRadio(String pText) {
			MLRadioButton lLL = new MLRadioButton(this.getMLContent(), MLRadioButton.MLRadioButton_Style.Check_Blue, pText);
			this.addView(lLL.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 5.0F, 10.0F, 10.0F, 30.0F);
			return lLL;
		}

		/**
		 * Bordered row with the title on the left and an arrow on the right. Tapping it opens
		 * CUser_Join_Clause with the title and the address, which is also kept as the view's tag.
		 * The normal and pressed backgrounds differ only in stroke versus fill.
		 */
		private MLScalableLayout addClause(final String pText, final String pUrl) {
			MLScalableLayout lSL_Button = new MLScalableLayout(this.getMLContent(), 1015.0F, 150.0F);
			lSL_Button.getView().setTag(pUrl);
			lSL_Button.getView().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					J0_Agree.this.getMLContent().startContent(new CUser_Join_Clause(pText, pUrl));
				}
			});
			RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1015.0F, 150.0F, new RectF(2.0F, 2.0F, 2.0F, 2.0F), Color.rgb(233, 233, 233), 20.0F, 20.0F, Paint.Style.STROKE);
			RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1015.0F, 150.0F, new RectF(2.0F, 2.0F, 2.0F, 2.0F), Color.rgb(233, 233, 233), 20.0F, 20.0F, Paint.Style.FILL_AND_STROKE);
			lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
			MLTextView lTV_Button = lSL_Button.addNewTextView(pText, 45.0F, 40.0F, 0.0F, 850.0F, 152.0F);
			lTV_Button.setTextColor(Color.BLACK);
			lTV_Button.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			MLImageView mIV_ArrowRight = new MLImageView(this.getMLContent());
			mIV_ArrowRight.setImageDrawable(new RD_Resource(R.drawable.zl_list_icon_arrow_right));
			// The arrow is 23 × 34 at y 57, so its centre at 57 + 17 = 74 sits about on the row's
			// middle, 150 / 2 = 75.
			lSL_Button.getView().addView(mIV_ArrowRight.getView(), 950.0F, 57.0F, 23.0F, 34.0F);
			this.addView(lSL_Button.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 0.0F, 0.0F, 0.0F, 0.0F);
			return lSL_Button;
		}

		void destroy() {
		}
	}

	/**
	 * Base page: a vertical layout whose content is the CUser_Join passed to its constructor,
	 * which is why getParentJoin can cast getMLContent back. destroy lets the host release page
	 * resources before swapping.
	 */
	private abstract static class Join extends MLLinearLayout {
		public CUser_Join getParentJoin() {
			return (CUser_Join) this.getMLContent();
		}

		public Join(CUser_Join pContent) {
			super(pContent, MLLinearLayout.MLLinearLayout_Style.Vertical);
			this.getView().setGravity(Gravity.CENTER);
		}

		abstract void destroy();

		/**
		 * Appends a 1 dp light gray line across the page and returns it, so a field can show or
		 * hide it together with its hint row.
		 */
		protected View addDivider() {
			View div = new View(this.getMLActivity());
			div.setBackgroundColor(Color.rgb(233, 233, 233));
			this.getView().addView(div, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool_App.dp(1.0F)));
			return div;
		}

		/**
		 * A background of -1 is 0xFFFFFFFF, opaque white; zero padding leaves only the 30 dp side
		 * padding.
		 */
		public TextView createGrayLabel(String pText) {
			return this.createGrayLabel(pText, -1, 0.0F);
		}

		/**
		 * Centred gray 15 dip text with 30 dp left and right padding and pPadding dp at top and
		 * bottom.
		 */
		public TextView createGrayLabel(String pText, int pBackgroundColor, float pPadding) {
			TextView lTV_SubTitle = new TextView(this.getMLActivity());
			lTV_SubTitle.setText(pText);
			lTV_SubTitle.setTextColor(Clrs.Text_Gray.getARGB());
			lTV_SubTitle.setBackgroundColor(pBackgroundColor);
			lTV_SubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
			lTV_SubTitle.setGravity(Gravity.CENTER);
			lTV_SubTitle.setPadding(Tool_App.dp(30.0F), Tool_App.dp(pPadding), Tool_App.dp(30.0F), Tool_App.dp(pPadding));
			return lTV_SubTitle;
		}
	}

}
