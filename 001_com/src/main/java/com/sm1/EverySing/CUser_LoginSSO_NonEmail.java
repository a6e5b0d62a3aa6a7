/*
 * A sign-up screen for a user who has just logged in through an SNS account (KAKAO, WEIBO, QQ or
 * FACEBOOK in the code below), run as a two-step page flow. The constructor stores the SNS data in
 * static fields, and the nested page classes read them to prefill a form with profile image, name,
 * email, nickname, birthday and gender. Each form field checks its own value on a background
 * thread, and email and nickname also ask the server about duplicates. The field then shows or
 * hides a message row on the main thread. Submitting re-checks every field, calls the
 * Manager_Login signup call that matches the SNS type, and on result code 0 stores the returned
 * email and moves to the completion page.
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
import com.kakao.Session;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateProgress_OnMLContent;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.drawable.RoundRectDrawable;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_Http;
import com.sm1.EverySing.ui.sso.SNSButton_QQMobile;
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
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_Facebook;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_KaKaoTalk;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_QQMobile;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_Weibo;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.E_SNS_Type;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Screen content that owns the title bar, the two-step tab strip and a ScrollView whose single
 * child is swapped between the form page (J0_JoinSSO) and the completion page (J1_Complete) by
 * gotoNextProgress.
 */
public class CUser_LoginSSO_NonEmail extends MLContent
{
    /**
     * The SNS values are static so the static nested page classes can read them without a
     * reference to this object; each call of the argument constructor overwrites them for every
     * instance.
     */
    public static E_SNS_Type aSNSType;
    public static String aName;
    public static String aEmail;
    public static String aNickname;
    public static SNDate aBirthDay;
    public static boolean aIsMale;
    public static String aSNS_ID;
    public static String aSNS_ProfileURL;
    /**
     * Email returned by a successful signup reply. It is passed to the completion page, and when
     * non-empty the form page locks its email field to this value.
     */
    public String aF1Email						= "";

	/**
	 * Static flag set to false by the form page's constructor and to true by the completion page's
	 * constructor; onPressed_Back reads it to decide between finishing at once and asking for
	 * confirmation.
	 */
	private static boolean mJoinOK				= false;
	/**
	 * Holds exactly one page view at a time; gotoNextProgress clears it before adding the next
	 * page.
	 */
	private ScrollView mSV_Main;
	private VS_Tab mVS_Tab;

    /**
     * Leaves the static SNS fields as they are, so this constructor works on whatever values the
     * last call of the argument constructor stored.
     */
    public CUser_LoginSSO_NonEmail()
    {
    }

    /**
     * Copies every SNS value into the shared static fields and logs each one; nothing here checks
     * them, so null name, email, nickname, birthday or profile URL reach the form as they are and
     * the fields handle null themselves.
     */
    public CUser_LoginSSO_NonEmail(E_SNS_Type pSNSType, String pName, String pEmail, String pNickname, SNDate pBirthDay, boolean pIsMale, String pSNS_ID, String pProfileURL)
    {
        aSNSType = pSNSType;
        aName = pName;
        aEmail = pEmail;
        aNickname = pNickname;
        aBirthDay = pBirthDay;
        aIsMale = pIsMale;
        aSNS_ID = pSNS_ID;
        aSNS_ProfileURL = pProfileURL;

        log("pType: "+pSNSType);
        log("pName: "+pName);
        log("pEmail: "+pEmail);
        log("pNickname: "+pNickname);
        log("pBirthDay: "+pBirthDay);
        log("pIsMale: "+pIsMale);
        log("pSNS_ID: "+pSNS_ID);
        log("pSNS_ProfileURL: "+pProfileURL);
    }

    /**
     * Every log line of this screen goes out at error level through JMLog with a fixed prefix, so
     * the output can be filtered in one place.
     */
    private static void log(String pLog)
    {
        JMLog.e("CUser_NonEmailSSO] "+pLog);
    }


    /**
     * Builds the fixed frame (title bar, tab strip, scroll area) once. The last step shows the
     * first page, and it must come after the ScrollView and tab strip exist, since
     * gotoNextProgress uses both.
     */
    @Override public void on0Create()
	{
		super.on0Create();
		// ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the weighted
		// ScrollView gets smaller and Field.requestFocus can scroll message rows into the visible
		// part.
		getMLActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);

		CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
		lTitleBar.setTitle(LSA.Settings.Signup.get());
        lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));
		if (Tool_App.isAbleToChromecast())
			lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        String[] lTabButtons = new String[]{LSA.Settings.EnterTheInformation.get(), LSA.Settings.SignUpCompleted.get()};
        // The tab strip only shows the current step; its click handler is empty, so tapping a tab
        // never changes pages, and only gotoNextProgress moves the selection.
        mVS_Tab = new VS_Tab(getMLContent(), lTabButtons, 1080, 155, 68)
        {
            @Override
            public void onItemClicked(int pPosition)
            {

            }
        };
        mVS_Tab.setTextColor(Color.rgb(114, 114, 114), Color.WHITE, Color.WHITE);
        mVS_Tab.setDrawableColor(Color.rgb(114, 114, 114), Color.TRANSPARENT, Color.rgb(114, 114, 114), Color.rgb(114, 114, 114), Color.rgb(114, 114, 114), Color.rgb(114, 114, 114));
        getRoot().addView(mVS_Tab.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mVS_Tab.getView().setBackgroundColor(Color.rgb(237, 237, 237));
        // Selects the first step before any page exists; gotoNextProgress selects it again when it
        // builds page 0.
        mVS_Tab.setSelected(0);
        mVS_Tab.onSelected(0);

        mSV_Main = new ScrollView(getMLActivity());
		// Weight 1 with WRAP_CONTENT height makes the ScrollView take all the height left under
		// the title bar and tabs.
		getRoot().addView(mSV_Main, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // mCurProgress is 0 here, so this builds the form page and leaves mCurProgress at 1.
        gotoNextProgress();
    }
    @Override public void on1Load()
	{
		super.on1Load();
	}
    /**
     * Starts the IGAW session on resume only while the preference is enabled; on7Pause ends it
     * under the same preference, so the two calls stay paired.
     */
    @Override public void on3Resume()
	{
		super.on3Resume();

		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.startSession(Tool_App.getContext());
	}
    @Override public void on7Pause()
	{
		super.on7Pause();

		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.endSession();
	}
    /**
     * Releases the current page before the base teardown: removing the ScrollView's children
     * detaches the page, and destroy lets the form page recycle its profile bitmap.
     */
    @Override public void on9Destroy()
	{
		if (mSV_Main != null)
			mSV_Main.removeAllViews();
		if (mJoinSSO != null)
		{
			mJoinSSO.destroy();
			mJoinSSO = null;
		}
		super.on9Destroy();
	}
    /**
     * The page now shown in mSV_Main; it is replaced and destroyed on every step change.
     */
    private JoinSSO mJoinSSO = null;
    /**
     * Index of the page the next gotoNextProgress call builds, not of the page on screen: after
     * the first call it is 1 while page 0 is shown.
     */
    private int mCurProgress = 0;
    /**
     * Moves to the page at mCurProgress and then advances the counter. The first call (from
     * on0Create) builds the form; the second (from a successful signup reply) builds the
     * completion page with aF1Email. Only indexes 0 and 1 have a page.
     */
    private void gotoNextProgress()
    {
        log("mCurProgress: "+mCurProgress);
        // The tab is selected with the value before the increment, so the highlighted tab matches
        // the page built in this call: call one selects tab 0, call two selects tab 1.
        mVS_Tab.setSelected(mCurProgress);

        mSV_Main.removeAllViews();
		// The old page is destroyed before the switch replaces it, so the form page's profile
		// bitmap is recycled once it is no longer shown.
		if (mJoinSSO != null)
			mJoinSSO.destroy();
        switch (mCurProgress)
        {
            case 0:
                mJoinSSO = new J0_JoinSSO(this);
                break;
            case 1:
                mJoinSSO = new J1_Complete(this, aF1Email);
                break;
        }
        mSV_Main.addView(mJoinSSO.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Incremented after the page is added, so the next call builds the following step.
        mCurProgress++;
    }
    /**
     * Always consumes the back key. After signup it closes the screen; before that it asks the
     * user to confirm leaving, and only the dialog's submit path closes it.
     */
    @Override public boolean onPressed_Back()
	{
		if (mJoinOK == true)
		{
			getMLActivity().finish();
		}
		else
		{
			// The confirmation dialog can't be dismissed by touching outside it, so only its
			// buttons end it; no cancel listener is set here.
			new Dialog_Basic(LSA.Settings.Confirm_CancelMemberCreationTitle.get(), LSA.Settings.AreYouSureYouWantToCancel.get()).
				setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
				{
					@Override public void onDialogResult(final Dialog_Basic pDialog)
					{
						// Clears the fullscreen flag before the activity is finished.
						getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

						pDialog.dismiss();
						// Finishing is deferred by 100 ms after the dismiss. The deferred block
						// then shows the failure toast, closes the Kakao session for KAKAO and
						// logs out through SNSButton_QQMobile.mTencent for QQ, so that SNS login
						// is dropped when sign-up is abandoned.
						Tool_App.postDelayed(new Runnable()
						{
							@Override public void run()
							{
								getMLActivity().finish();
								Tool_App.toast(LSA.Settings.MemberRegistrationFailed.get(aSNSType.getType()));
                                if (aSNSType == E_SNS_Type.KAKAO)
                                    Session.getCurrentSession().close();

                                if (aSNSType == E_SNS_Type.QQ)
                                    SNSButton_QQMobile.mTencent.logout(getMLActivity());
							}
						}, 100);
					}
				})
				.show().getDialog().setCanceledOnTouchOutside(false);

		}
		return true;
	}

    /**
     * Shared base of the two pages: a vertical, centered MLLinearLayout with helpers for divider
     * lines and gray labels. Each page must implement destroy, which gotoNextProgress and
     * on9Destroy call when the page is dropped.
     */
    private static abstract class JoinSSO extends MLLinearLayout
    {
        /**
         * The page's content is the CUser_LoginSSO_NonEmail that created it, so this cast gives
         * nested code access to its private scroll view, aF1Email and gotoNextProgress.
         */
        public CUser_LoginSSO_NonEmail getParentJoin() { return (CUser_LoginSSO_NonEmail)getMLContent(); }

        abstract void destroy();
        public JoinSSO(MLContent pContent) { super(pContent, MLLinearLayout_Style.Vertical); getView().setGravity(Gravity.CENTER); }
        /**
         * Adds a 1 dp light gray line at the current end of the page and returns it, so fields can
         * keep a handle and toggle the line with their message rows.
         */
        protected View addDivider()
        {
            View div = new View(getMLActivity());
            div.setBackgroundColor(Color.rgb(233, 233, 233));
            getView().addView(div, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tool_App.dp(1)));
            return div;
        }
        /**
         * Default form: white background and no vertical padding.
         */
        public TextView createGrayLabel(String pText) { return createGrayLabel(pText, Color.WHITE, 0); }
        /**
         * pPadding is in dp and goes above and below the text; the horizontal padding is fixed at
         * 30 dp on each side. For example, pPadding 15 gives 15 dp top and bottom and 30 dp left
         * and right.
         */
        public TextView createGrayLabel(String pText, int pBackgroundColor, float pPadding)
        {
            TextView lTV_SubTitle = new TextView(getMLActivity());
            lTV_SubTitle.setText(pText);
            lTV_SubTitle.setTextColor(Clrs.Text_Gray.getARGB());
            lTV_SubTitle.setBackgroundColor(pBackgroundColor);
            lTV_SubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            lTV_SubTitle.setGravity(Gravity.CENTER);
            lTV_SubTitle.setPadding(Tool_App.dp(30), Tool_App.dp(pPadding), Tool_App.dp(30), Tool_App.dp(pPadding));
            return lTV_SubTitle;
        }
    }
    /**
     * Completion page: shows the email from the signup reply and fixed notices, and its single
     * button closes the activity. It holds no resources, so destroy is empty.
     */
    private static class J1_Complete extends JoinSSO
    {
        @Override void destroy() { }
        public J1_Complete(final CUser_LoginSSO_NonEmail pContent, String pEmail)
        {
            super(pContent);
            // Marks sign-up as done for onPressed_Back, so back now finishes without the
            // confirmation dialog.
            mJoinOK = true;

            getView().setBackgroundColor(Color.WHITE);

            addView(createGrayLabel(LSA.Settings.CongratulationsToTheMembers.get()), MLLinearLayout_LayoutType.HorMatch, 10, 10, 10, 10);
            addDivider();

            TextView lTV_SentEmail = new TextView(getMLActivity());
            lTV_SentEmail.setBackgroundColor(Color.WHITE);
            lTV_SentEmail.setPadding(0, Tool_App.dp(10), 0, Tool_App.dp(10));
            // pEmail is the email the server returned in the signup reply (aF1Email), not the one
            // typed into the form.
            lTV_SentEmail.setText(pEmail);
            lTV_SentEmail.setTextColor(Color.rgb(83, 188, 237));
            lTV_SentEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            addView(lTV_SentEmail, MLLinearLayout_LayoutType.HorMatch, 15, 0, 15, 0);

            TextView lTV_SentEmailMent = new TextView(getMLActivity());
            lTV_SentEmailMent.setBackgroundColor(Color.WHITE);
            lTV_SentEmailMent.setPadding(0, 0, 0, Tool_App.dp(10));
            lTV_SentEmailMent.setTextColor(Clrs.Text_Gray.getARGB());
            lTV_SentEmailMent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            lTV_SentEmailMent.setText(LSA.Settings.ConfirmationEmailHasBeenSentToYourEmailAddress.get());
            addView(lTV_SentEmailMent, MLLinearLayout_LayoutType.HorMatch, 15, 0, 15, 0);

            addDivider();

            TextView lTV_Join30 = new TextView(getMLActivity());
            lTV_Join30.setGravity(Gravity.LEFT);
            lTV_Join30.setTextColor(Color.rgb(83, 188, 237));
            lTV_Join30.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            lTV_Join30.setText(LSA.Settings.MembershipMustBeAuthenticatedWithin30Days.get());
            addView(lTV_Join30, MLLinearLayout_LayoutType.HorMatch, 15, 10, 15, 0);
            TextView lTV_CheckSpam = new TextView(getMLActivity());
            lTV_CheckSpam.setGravity(Gravity.LEFT);
            lTV_CheckSpam.setTextColor(Clrs.Text_Gray.getARGB());
            lTV_CheckSpam.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            lTV_CheckSpam.setText(LSA.Settings.IfYouDidntReceiveTheAuthenticationEmail.get());
            addView(lTV_CheckSpam, MLLinearLayout_LayoutType.HorMatch, 15, 0, 15, 30);



            // The button uses a 1080 by 230 scalable coordinate space. The RectF values match the
            // text's offsets: 380 + 320 + 380 = 1080 and 60 + 110 + 60 = 230, so the 320 by 110
            // label at (380, 60) sits in the centre.
            MLScalableLayout lSL_Button = new MLScalableLayout(getMLContent(), 1080, 230);
            RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1080, 230, new RectF(380, 60, 380, 60), Color.rgb(83, 188, 237), 60, 60, Paint.Style.FILL_AND_STROKE);
            // The pressed background differs from the normal one only in its darker color;
            // createButtonDrawable pairs them as the two states.
            RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1080, 230, new RectF(380, 60, 380, 60), Color.rgb(37, 93, 125), 60, 60, Paint.Style.FILL_AND_STROKE);
            lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));

            final MLTextView lTV_Button = lSL_Button.addNewTextView(LSA.Basic.OK.get(), 50, 380, 60, 320, 110);
            lTV_Button.setTextColor(Color.WHITE);
            lTV_Button.setGravity(Gravity.CENTER);
            addView(lSL_Button.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);

            // Finishing here ends the whole sign-up activity, the same result as back once mJoinOK
            // is true.
            lSL_Button.getView().setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    getMLActivity().finish();
                }
            });
        }
    }


	/**
	 * Form page: builds six field objects in a fixed order, each adding its own rows to this
	 * layout. The submit button re-validates all of them on a background thread and then calls the
	 * signup request that matches aSNSType.
	 */
	private static class J0_JoinSSO extends JoinSSO
	{
        /**
         * The field objects are inner classes of this page, so they add views to it and read each
         * other (the name field opens the birthday picker, the gender field changes the default
         * profile image).
         */
        private Field_1Profile m1Profile = new Field_1Profile();
        private Field_2UserName m2UserName = new Field_2UserName();
        private Field_3Email m3Email = new Field_3Email();
        private Field_4NickName m4NickName = new Field_4NickName();
        private Field_5BirthDay m5Birth = new Field_5BirthDay();
		private Field_6Gender m6Gender = new Field_6Gender();

        /**
         * Returns a new ARGB_8888 bitmap the size of the input, where only a rounded rectangle
         * inset 5 pixels from each edge shows the image and the rest is transparent. For a 210 by
         * 210 input and pixels 100, the rectangle is (5, 5, 205, 205), 200 wide, and the radius
         * equals half its side, so the visible part is a circle of diameter 200. The input bitmap
         * is neither changed nor recycled.
         */
        public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                    .getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xff424242;
            final Paint paint = new Paint();
            // The 5-pixel inset keeps a transparent margin around the shape; the same rect is used
            // as source and destination of drawBitmap, so the image is not scaled.
            final Rect rect = new Rect(5, 5, bitmap.getWidth() - 5, bitmap.getHeight() - 5);
            final RectF rectF = new RectF(rect);
            final float roundPx = pixels;

            paint.setAntiAlias(true);
            // Clears the new bitmap to fully transparent so the area outside the shape stays
            // see-through.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            // The opaque shape drawn here is the mask: its color never shows, since the next draw
            // replaces it.
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // SRC_IN keeps source pixels only where the destination is already opaque, so the
            // image shows only inside the rounded shape.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);

            return output;
        }

        /**
         * Only the profile field holds a bitmap this page creates, so it is the only field
         * released here.
         */
        @Override void destroy() { m1Profile.destroy(); }
        /**
         * The order of addViewsToJoin calls sets the on-screen order of the fields, with a divider
         * between each pair. Some fields add extra dividers of their own while building.
         */
        public J0_JoinSSO(final CUser_LoginSSO_NonEmail pContent)
		{
            super(pContent);
			// Resets the shared flag so back asks for confirmation while this form is shown.
			mJoinOK = false;

            addView(createGrayLabel(LSA.Settings.PleaseCheckYourInformation.get(), Color.WHITE, 15), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
            addDivider();
            m1Profile.addViewsToJoin();
            addDivider();
            m2UserName.addViewsToJoin();
            addDivider();
            m3Email.addViewsToJoin();
            addDivider();
            m4NickName.addViewsToJoin();
            addDivider();
            m5Birth.addViewsToJoin();
            addDivider();
            m6Gender.addViewsToJoin();
            addDivider();


            // Same layout scheme as the completion button: 300 + 480 + 300 = 1080 and 55 + 120 +
            // 55 = 230, so the 480 by 120 label at (300, 55) sits in the centre.
            MLScalableLayout lSL_Button = new MLScalableLayout(getMLContent(), 1080, 230);
            RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1080, 230, new RectF(300, 55, 300, 55), Color.rgb(83, 188, 237), 60, 60, Paint.Style.FILL_AND_STROKE);
            RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1080, 230, new RectF(300, 55, 300, 55), Color.rgb(37, 93, 125), 60, 60, Paint.Style.FILL_AND_STROKE);
            lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));

            final MLTextView lTV_Button = lSL_Button.addNewTextView(LSA.Settings.MembershipSignUpCompleted.get(), 50, 300, 55, 480, 120);
            lTV_Button.setTextColor(Color.WHITE);
            lTV_Button.setGravity(Gravity.CENTER);
            addView(lSL_Button.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);

            lSL_Button.getView().setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    // Moving focus to the button takes it away from a focused edit field, which
                    // fires that field's focus-loss check before the full submit check runs.
                    v.requestFocus();
                    submit();
                }

                private void submit()
                {
                    ((TextView)lTV_Button.getView()).requestFocus();

                    // Runs all field checks off the main thread with a non-cancelable progress
                    // dialog, since the email and nickname checks send requests to the server.
                    new AsyncTask_IndeterminateDialog(getMLContent())
                    {
                        // The first field, in form order, whose check failed; null when all
                        // passed. Only this field gets the toast and the edit-field reset in
                        // task9_InPostExecute.
                        private Field<?> mFailedField = null;
                        @Override public void task2_InBackground() throws Throwable
                        {
                            // Every field is checked even after one fails, so each field's state
                            // and message are current when the UI is refreshed; the null test
                            // keeps the first failure.
                            if (m1Profile.checkValue_InBackThread() == false && mFailedField == null)
                                mFailedField = m1Profile;

                            if (m2UserName.checkValue_InBackThread() == false && mFailedField == null)
                                mFailedField = m2UserName;

							// Forcing mIsCheckOK makes an empty email count as S2_TooShort with a
							// visible message, instead of the silent S0_Initial that the text
							// watcher chooses while the user is typing.
							m3Email.mIsCheckOK = true;
                            if (m3Email.checkValue_InBackThread() == false && mFailedField == null)
                                mFailedField = m3Email;

							// Same for the nickname: with mIsCheckOK true, an empty nickname gives
							// S2_NickName_TypeNickname and a one-letter one gives
							// S3_NickName_TooShort instead of S0_Initial.
							m4NickName.mIsCheckOK = true;
                            if (m4NickName.checkValue_InBackThread() == false && mFailedField == null)
                                mFailedField = m4NickName;

                            if (m5Birth.checkValue_InBackThread() == false && mFailedField == null)
                                mFailedField = m5Birth;

                            if (m6Gender.checkValue_InBackThread() == false && mFailedField == null)
                                mFailedField = m6Gender;

                            // A failed check cancels the task; the signup path in
                            // task9_InPostExecute runs only when pIsCancelled is false.
                            if (mFailedField != null)
                            {
                                cancelAsyncTask();
                            }

                        }

                        // Runs on the main thread after the checks. It first refreshes every
                        // field, with pIsSubmit true only for the failed field, so that field
                        // toasts its message and calls clearAndRequestFocus, while the other
                        // fields show or hide their rows without scrolling.
                        @Override public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
                        {
                            super.task9_InPostExecute(pE, pIsCancelled);

                            m1Profile.refreshUI_InMainThread(mFailedField == m1Profile, false);
                            m2UserName.refreshUI_InMainThread(mFailedField == m2UserName, false);
                            m3Email.refreshUI_InMainThread(mFailedField == m3Email, false);
                            m4NickName.refreshUI_InMainThread(mFailedField == m4NickName, false);
                            m5Birth.refreshUI_InMainThread(mFailedField == m5Birth, false);
                            m6Gender.refreshUI_InMainThread(mFailedField == m6Gender, false);
							// With no cancellation and no exception, all six checks passed; an
							// exception shows a generic error toast and is logged, and signup is
							// skipped.
							if (pIsCancelled == false)
							{
								if (pE != null)
								{
									Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
									JMLog.uex(pE);
								}
								else
                                if (Tool_App.getCountry() == JMCountry.China)
                                {
                                    // The dialog body uses its own 400 by 200 scalable space:
                                    // prompt at top 10, input at top 90 with height 60, and the
                                    // mismatch line at top 150, which stays GONE until a wrong
                                    // entry.
                                    MLScalableLayout lSL_EmailCheck = new MLScalableLayout(Tool_App.getCurrentMLContent(), 400f, 200f);
                                    final Dialog_Basic lDB = new Dialog_Basic(LSA.Settings.Email_ReAuth.get(), lSL_EmailCheck.getView(), true, Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);

                                    MLTextView lTV_Text = lSL_EmailCheck.addNewTextView(LSA.Settings.PleaseEnterYourEmail.get(), 22, 15, 10, 370, 100);
                                    lTV_Text.setTextColor(Color.WHITE);
                                    lTV_Text.getView().setGravity(Gravity.CENTER_HORIZONTAL);

                                    RoundRectDrawable lCD_Background = new RoundRectDrawable(400, 60, new RectF(0, 0, 0, 0), Color.rgb(134, 134, 134), 0, 0, Paint.Style.STROKE);
                                    final MLEditText lET_EmailCheck = lSL_EmailCheck.addNewEditText(23, 15, 90, 370, 60);
                                    lET_EmailCheck.getView().setGravity(Gravity.CENTER_VERTICAL);
                                    lET_EmailCheck.setBackgroundDrawable(lCD_Background);
                                    lET_EmailCheck.getView().setTextColor(Color.WHITE);

                                    final MLTextView lET_EmailCheck_Result = lSL_EmailCheck.addNewTextView("", 20, 15, 150, 370, 50);
                                    lET_EmailCheck_Result.setTextColor(Color.rgb(253, 125, 148));
                                    lET_EmailCheck_Result.setText(Html.fromHtml(LSA.Settings.NotMatchTheMail.get()));
                                    lET_EmailCheck_Result.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                                    lET_EmailCheck_Result.getView().setVisibility(View.GONE);

                                    // Cancel only closes the dialog; the form stays filled and the
                                    // user can press the submit button again.
                                    lDB.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>()
                                    {
                                        @Override public void onDialogResult(Dialog_Basic pDialog)
                                        {
                                            pDialog.dismiss();
                                        }
                                    })
                                            .setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
                                            {
                                                @Override public void onDialogResult(Dialog_Basic pDialog)
                                                {
                                                    if (lET_EmailCheck.getText().compareTo(m3Email.getValue()) == 0)
                                                    {
                                                        pDialog.dismiss();

                                                        // This refresh runs after the dialog, with
                                                        // mFailedField null at this point, so every field is
                                                        // called with pIsSubmit false and request-focus
                                                        // false, and no toast appears.
                                                        m1Profile.refreshUI_InMainThread(mFailedField == m1Profile, false);
                                                        m2UserName.refreshUI_InMainThread(mFailedField == m2UserName, false);
                                                        m3Email.refreshUI_InMainThread(mFailedField == m3Email, false);
                                                        m4NickName.refreshUI_InMainThread(mFailedField == m4NickName, false);
                                                        m5Birth.refreshUI_InMainThread(mFailedField == m5Birth, false);
                                                        m6Gender.refreshUI_InMainThread(mFailedField == m6Gender, false);

                                                        signup_WithSNS();
                                                    }
                                                    else
                                                    {
                                                        // A mismatch keeps the dialog open and only reveals
                                                        // the warning line; the user can retype and submit
                                                        // again.
                                                        lET_EmailCheck_Result.getView().setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }).show().getDialog().setCanceledOnTouchOutside(false);
                                }
                                else
                                {
                                    // Outside China, signup starts at once after the same refresh.
                                    m1Profile.refreshUI_InMainThread(mFailedField == m1Profile, false);
                                    m2UserName.refreshUI_InMainThread(mFailedField == m2UserName, false);
                                    m3Email.refreshUI_InMainThread(mFailedField == m3Email, false);
                                    m4NickName.refreshUI_InMainThread(mFailedField == m4NickName, false);
                                    m5Birth.refreshUI_InMainThread(mFailedField == m5Birth, false);
                                    m6Gender.refreshUI_InMainThread(mFailedField == m6Gender, false);

                                    signup_WithSNS();
                                }
                            }
						}

                        // Sends the form values through the Manager_Login call for aSNSType. Each
                        // reply listener shows the server's message, and on result code 0 stores
                        // the returned email in the parent and moves to the completion page. An
                        // aSNSType not named in the switch sends nothing.
                        private void signup_WithSNS()
                        {
                            switch(aSNSType)
                            {
                                case KAKAO:
                                    // KAKAO and WEIBO get both the chosen image file and the SNS
                                    // profile URL, plus a flag telling whether a local image file
                                    // exists. The gender goes as the Boolean from the gender
                                    // field.
                                    Manager_Login.signup_WithKaKaoTalk_Async(J0_JoinSSO.this.getMLContent(), m2UserName.getValue(), m3Email.getValue(), m4NickName.getValue(), m5Birth.getValue(), m6Gender.getValue(), aSNS_ID, m1Profile.getValue(), aSNS_ProfileURL, (m1Profile.m1ProfileImageFile != null), new OnJMMResultListener<JMM_User_SignUp_With_KaKaoTalk>()
                                    {
                                        @Override public void onResult(JMM_User_SignUp_With_KaKaoTalk jmm)
                                        {
                                            Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                                            // The message is shown for every reply, success or
                                            // not; the page changes only on code 0, so on failure
                                            // the form stays as it is for another try.
                                            if (jmm.Reply_ZZ_ResultCode == 0)
                                            {
                                                // aF1Email must be set before gotoNextProgress,
                                                // since that call passes it to the completion page's
                                                // constructor.
                                                getParentJoin().aF1Email = jmm.Call_Email;
                                                getParentJoin().gotoNextProgress();
                                            }
                                        }
                                    });
                                    break;
                                case WEIBO:
                                    Manager_Login.signup_WithWeibo_Async(J0_JoinSSO.this.getMLContent(), m2UserName.getValue(), m3Email.getValue(), m4NickName.getValue(), m5Birth.getValue(), m6Gender.getValue(), aSNS_ID, m1Profile.getValue(), aSNS_ProfileURL, (m1Profile.m1ProfileImageFile != null), new OnJMMResultListener<JMM_User_SignUp_With_Weibo>()
                                    {
                                        @Override public void onResult(JMM_User_SignUp_With_Weibo jmm)
                                        {
                                            Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                                            if (jmm.Reply_ZZ_ResultCode == 0)
                                            {
                                                getParentJoin().aF1Email = jmm.Call_Email;
                                                getParentJoin().gotoNextProgress();
                                            }
                                        }
                                    });
                                    break;
                                case QQ:
                                {
                                    // QQ and FACEBOOK take gender as text: "M" when the male
                                    // button is selected, "F" otherwise.
                                    String gender = m6Gender.getValue() == true ? "M" : "F";
                                    // Sends the local image file when one exists (picked or
                                    // default), otherwise the SNS profile URL. The file is null
                                    // when an SNS profile URL was given and no image was picked,
                                    // or when making the image failed.
                                    if (m1Profile.m1ProfileImageFile != null)
                                    {
                                        // For QQ the email argument comes before the user name,
                                        // unlike the KAKAO and WEIBO calls.
                                        Manager_Login.signup_WithQQMobile_Async(J0_JoinSSO.this.getMLContent(), m3Email.getValue(), m2UserName.getValue(), m4NickName.getValue(), m5Birth.getValue(), gender, aSNS_ID, m1Profile.getValue(), new OnJMMResultListener<JMM_User_SignUp_With_QQMobile>()
                                        {
                                            @Override
                                            public void onResult(JMM_User_SignUp_With_QQMobile jmm)
                                            {
                                                Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                                                log("devuser result code1=" + jmm.Reply_ZZ_ResultCode);
                                                log("devuser result msg1=" + jmm.Reply_ZZ_ResultMessage);

                                                if (jmm.Reply_ZZ_ResultCode == 0)
                                                {
                                                    getParentJoin().aF1Email = jmm.Call_Email;
                                                    getParentJoin().gotoNextProgress();
                                                }
                                            }
                                        });

                                    }
                                    else
                                    {
                                        // Without a local file, the SNS profile URL goes in the
                                        // image position of the same call.
                                        Manager_Login.signup_WithQQMobile_Async(J0_JoinSSO.this.getMLContent(), m3Email.getValue(), m2UserName.getValue(), m4NickName.getValue(), m5Birth.getValue(), gender, aSNS_ID, aSNS_ProfileURL, new OnJMMResultListener<JMM_User_SignUp_With_QQMobile>()
                                        {
                                            @Override
                                            public void onResult(JMM_User_SignUp_With_QQMobile jmm)
                                            {
                                                Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);

                                                log("devuser result code=" + jmm.Reply_ZZ_ResultCode);
                                                log("devuser result msg=" + jmm.Reply_ZZ_ResultMessage);
                                                if (jmm.Reply_ZZ_ResultCode == 0)
                                                {
                                                    getParentJoin().aF1Email = jmm.Call_Email;
                                                    getParentJoin().gotoNextProgress();
                                                }
                                            }
                                        });
                                    }
                                    break;
                                }
                                case FACEBOOK:
                                {
                                    String gender = m6Gender.getValue() == true ? "M" : "F";
                                    if (m1Profile.m1ProfileImageFile != null)
                                    {
                                        // FACEBOOK follows the QQ pattern (file or URL, gender as
                                        // "M"/"F") with an extra true argument in both branches.
                                        Manager_Login.signup_WithFacebook_Async(J0_JoinSSO.this.getMLContent(), m3Email.getValue(), m2UserName.getValue(), m4NickName.getValue(), m5Birth.getValue(), gender, aSNS_ID, m1Profile.getValue(), true, new OnJMMResultListener<JMM_User_SignUp_With_Facebook>()
                                        {
                                            @Override
                                            public void onResult(JMM_User_SignUp_With_Facebook jmm)
                                            {
                                                Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                                                log("devuser result code1=" + jmm.Reply_ZZ_ResultCode);
                                                log("devuser result msg1=" + jmm.Reply_ZZ_ResultMessage);

                                                if (jmm.Reply_ZZ_ResultCode == 0)
                                                {
                                                    getParentJoin().aF1Email = jmm.Call_Email;
                                                    getParentJoin().gotoNextProgress();
                                                }
                                            }
                                        });
                                    }
                                    else
                                    {
                                        Manager_Login.signup_WithFacebook_Async(J0_JoinSSO.this.getMLContent(), m3Email.getValue(), m2UserName.getValue(), m4NickName.getValue(), m5Birth.getValue(), gender, aSNS_ID, aSNS_ProfileURL, true, new OnJMMResultListener<JMM_User_SignUp_With_Facebook>()
                                        {
                                            @Override
                                            public void onResult(JMM_User_SignUp_With_Facebook jmm)
                                            {
                                                Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                                                log("devuser result code=" + jmm.Reply_ZZ_ResultCode);
                                                log("devuser result msg=" + jmm.Reply_ZZ_ResultMessage);
                                                if (jmm.Reply_ZZ_ResultCode == 0)
                                                {
                                                    getParentJoin().aF1Email = jmm.Call_Email;
                                                    getParentJoin().gotoNextProgress();
                                                }
                                            }
                                        });
                                    }
                                    break;
                                }
                            }
                        }

                    }.setCancelable(false).executeAsyncTask();
                }
            });


            // When the parent already holds a returned email, the email field is filled with it
            // and locked against editing and focus. setText also fires the email text watcher, so
            // a check runs for that value.
            if(getParentJoin().aF1Email.length() > 0)
            {
                ((EditText) m3Email.m3ET_Email.getView()).setText(getParentJoin().aF1Email);
                ((EditText) m3Email.m3ET_Email.getView()).setEnabled(false);
                ((EditText) m3Email.m3ET_Email.getView()).setFocusable(false);
            }

        }
		/**
		 * Label for field captions: plain black 15 dip text with no padding or background.
		 */
		private TextView createBlackLabel(String pText)
		{
			TextView ret = new TextView(getMLActivity());
			ret.setText(pText);
			ret.setTextColor(Color.BLACK);
			ret.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			return ret;
		}
		/**
		 * Common contract of the form fields. checkValue_InBackThread may run on a background
		 * thread and only updates the field's state; refreshUI_InMainThread then turns that state
		 * into visible UI. pIsSubmit means the submit check found this field to fail, and
		 * pRequestFocus asks to scroll the message into view.
		 */
		private abstract class Field<T> implements View.OnFocusChangeListener
		{	
			abstract void addViewsToJoin();
			abstract T getValue();
			abstract boolean checkValue_InBackThread();
			abstract void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus);

			/**
			 * Validates one field in the background, then refreshes it with request-focus true, so
			 * a message that appears is scrolled into view. Text watchers, focus-loss listeners
			 * and the date picker dismissal call it.
			 */
			void checkValueAndRefreshUI()
			{
				new AsyncTask_IndeterminateProgress_OnMLContent(getMLContent(), 1000)
				{
					@Override public void task2_InBackground() throws Throwable
					{
						checkValue_InBackThread();
					}

					@Override public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
					{
						super.task9_InPostExecute(pE, pIsCancelled);
						// When the task is cancelled nothing is refreshed, and an exception from
						// the check gives a generic toast and a log entry instead of a UI refresh.
						if (pIsCancelled == false)
						{
							if (pE != null)
							{
								Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
								JMLog.uex(pE);
							}
							else
							{
								refreshUI_InMainThread(false, true);
							}
						}
					}
				}.setCancelable(false).executeAsyncTask();
			}
			// Scrolls the main ScrollView so that the bottom of pView becomes visible.
			public void requestFocus(final View pView)
			{
				// A message row may have just become visible; requesting layout now and reading
				// its position 100 ms later gives the layout pass time to place it.
				getView().requestLayout();
				getView().forceLayout();
                Tool_App.postDelayed(new Runnable()
                {
                    @Override public void run()
                    {

                        Rect rect = new Rect();
                        Rect linearLayoutRect = new Rect();
                        Rect scrollViewRect = new Rect();
                        pView.getHitRect(rect);
                        getView().getHitRect(linearLayoutRect);
                        getParentJoin().mSV_Main.getDrawingRect(scrollViewRect);
                        log("rect: " + rect);
                        log("linearLayoutRect: " + linearLayoutRect);
                        log("scrollViewRect: " + scrollViewRect);
                        // rect comes from the view's hit rect in this page, and
                        // linearLayoutRect.top is the page's offset inside the ScrollView, so
                        // their sum is the view's bottom in scroll coordinates. For example, page
                        // top 0, view bottom 1500 and a visible area ending at 1200 give dy 300,
                        // so the view scrolls up by 300; a dy of 0 or less means the bottom
                        // already shows.
                        int correct_expected_bottom_y = linearLayoutRect.top + rect.bottom;
                        int dy = correct_expected_bottom_y - scrollViewRect.bottom;
                        if (dy > 0)
                        {
                            getParentJoin().mSV_Main.scrollBy(0, dy);
                        }
                    }
                }, 100);
			}
			/**
			 * Gaining focus does nothing; losing it validates the field. Fields that set their own
			 * focus listener replace this one.
			 */
			@Override public void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus == false)
					checkValueAndRefreshUI();
			}
		}
		/**
		 * Profile image field. The value is a local image file: a default picture written to the
		 * cache, a gallery crop resized by Manager_Bitmap, or null. Its check always passes and
		 * its refresh does nothing, so it never blocks submit.
		 */
		private class Field_1Profile extends Field<File>
		{
			private ImageView m1IV_Picture;
            /**
             * Once true, setDefaultImage does nothing, so a gender change does not overwrite a
             * picked image. It is also set after a failed pick.
             */
            public boolean mIsImageAlreadySet = false;

			/**
			 * Read directly by signup_WithSNS: non-null means a local image is sent, null means
			 * the SNS profile URL is sent.
			 */
			private File m1ProfileImageFile;
			private MLScalableLayout mSL_Choose;
			/**
			 * Opens the gallery with cropping; the callback replaces the shown picture and the
			 * file that will be uploaded.
			 */
			private void getProfile()
			{
                Tool_App.getImageWithCropFromGallery(getMLContent(), new Tool_App.OnGetImageWithCropFromGallery()
				{
					@Override public void onGet(String pPath)
					{
                        Bitmap bitmap = null;
						try
						{
							// The picked path is resized to a new file, and that file, not the raw
							// pick, is what signup uploads and what is decoded for display.
							m1ProfileImageFile = Manager_Bitmap.resizeBitmap(getMLContent(), pPath);
							 bitmap = BitmapFactory.decodeFile(m1ProfileImageFile.getPath());
							 bitmap = getRoundedCornerBitmap(bitmap, 100);
                             // The new bitmap is set before the old one is recycled, so the view
                             // never draws a recycled bitmap. Drawables that are not
                             // BitmapDrawable are simply replaced.
                             if(m1IV_Picture.getDrawable() != null && m1IV_Picture.getDrawable() instanceof BitmapDrawable)
                             {
                                 BitmapDrawable bd = (BitmapDrawable)m1IV_Picture.getDrawable();
                                 m1IV_Picture.setImageBitmap(bitmap);
                                 bd.getBitmap().recycle();
                             }
                             else
                             {
                                 m1IV_Picture.setImageBitmap(bitmap);
                             }
                             mIsImageAlreadySet = true;
						}
						catch (Throwable e)
						{
							JMLog.ex(e);

							if (bitmap != null && bitmap.isRecycled() == false)
                                 bitmap.recycle();
                            // Error 일 때
							m1IV_Picture.setImageDrawable(null);
                            // After a failure the picture and the choose button are made
                            // non-focusable and the image is cleared, with no file left to upload.
                            m1IV_Picture.setFocusable(false);
                            ((ScalableLayout)mSL_Choose.getView()).setFocusable(false);

							m1ProfileImageFile = null;
							Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
							mIsImageAlreadySet = true;
						}
					}
				});
			}

			/**
			 * Adds the caption, then a row holding the 100 dp picture inside a white frame and the
			 * choose-image button; tapping the picture or the button opens the same gallery flow.
			 */
			@Override void addViewsToJoin()
			{
				addView(createBlackLabel(LSA.Audition.ProfileImage.get()), MLLinearLayout_LayoutType.HorMatch, 15, 10, 15, 0);
				MLLinearLayout lLL_Picture = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				lLL_Picture.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				addView(lLL_Picture.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 5, 15, 10);
				{
					FrameLayout lFL_Picture = new FrameLayout(getMLActivity());
					lFL_Picture.setBackgroundColor(Color.WHITE);
					lLL_Picture.addView(lFL_Picture, 102, 102, 0, 0, 10, 0);
					{
						m1IV_Picture = new ImageView(getMLActivity());
                        m1IV_Picture.setFocusable(true);
						m1IV_Picture.setBackgroundColor(Color.WHITE);
						m1IV_Picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
						m1IV_Picture.setOnClickListener(new View.OnClickListener()
						{
							@Override public void onClick(View v)
							{
								getProfile();
							}
						});

                        // With an SNS profile URL the picture is loaded through RD_Http and drawn
                        // with a white circle stroke, and no local file is made, so signup sends
                        // the URL. Without one, the default picture for pMale false is written to
                        // a file and shown.
                        if(aSNS_ProfileURL != null)
                        {
                            log("사진 있음");
                            log("aSNS_ProfileURL: " + aSNS_ProfileURL);

                            m1IV_Picture.setImageDrawable(new RD_Http(aSNS_ProfileURL).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
                        }
                        else
                        {
                            log("사진 없음");
                            setDefaultImage(false);
                        }


						lFL_Picture.addView(m1IV_Picture, new FrameLayout.LayoutParams(Tool_App.dp(100), Tool_App.dp(100), Gravity.CENTER));
					}

					MLLinearLayout lLL_Choose = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Vertical);
					{
						// The button uses a 770 by 130 scalable space; its label is placed at
						// (110, 15) with size 240 by 100.
						mSL_Choose = new MLScalableLayout(getMLContent(), 770, 130);
						RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(740, 130, new RectF(100, 10, 400, 10), Color.rgb(162, 162, 162), 50, 50, Paint.Style.FILL_AND_STROKE);
						RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(740, 130, new RectF(100, 10, 400, 10), Color.rgb(114, 114, 114), 50, 50, Paint.Style.FILL_AND_STROKE);
						mSL_Choose.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));

						MLTextView lTV_Button = mSL_Choose.addNewTextView(LSA.Settings.SelectAnImageFile.get(), 50, 110, 15, 240, 100);
						lTV_Button.setTextColor(Color.WHITE);
						lTV_Button.setGravity(Gravity.CENTER);
						lLL_Choose.addView(mSL_Choose.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);
						mSL_Choose.getView().setOnClickListener(new View.OnClickListener()
						{
							@Override public void onClick(View v)
							{
								getProfile();
							}
						});
					}
					lLL_Picture.addView(lLL_Choose.getView());
				}
			}
            /**
             * Writes the default thumbnail for the given gender from the raw resources into the
             * temp cache file JoinProfile, then shows it rounded. Both the file and the picture
             * change only while no image was picked yet.
             */
            public void setDefaultImage(boolean pMale)
            {
                log("setDefaultImage");
                if(mIsImageAlreadySet == false)
                {
                    Bitmap bitmap = null;
                    try
                    {
                        // The default picture must exist as a file, since signup uploads
                        // m1ProfileImageFile rather than the resource.
                        m1ProfileImageFile = Manager_File.getFile_Cache(Manager_File.CacheFileType.Temp, "JoinProfile");
                        FileOutputStream fos = new FileOutputStream(m1ProfileImageFile);
                        Manager_File.copy(getMLActivity().getResources().openRawResource(Manager_Login.getDefaultThumbnailResID(pMale)), fos);
                        fos.close();

                        bitmap = BitmapFactory.decodeFile(m1ProfileImageFile.getPath());
                        bitmap = getRoundedCornerBitmap(bitmap, 100);
                        m1IV_Picture.setImageBitmap(bitmap);
                    }
                    catch (Throwable e)
                    {
                        JMLog.ex(e);

                        if (bitmap != null && bitmap.isRecycled() == false)
                            bitmap.recycle();

                        // After a failure no file is sent, so signup falls back to the SNS profile
                        // URL branch.
                        m1ProfileImageFile = null;
                    }
                }

            }

			@Override File getValue()
			{
				return m1ProfileImageFile;
			}

            /**
             * Recycles the bitmap shown in the picture when it is a BitmapDrawable; any other
             * drawable, such as the one set from the profile URL, is left alone.
             */
            void destroy()
            {
                if(m1IV_Picture.getDrawable() != null && m1IV_Picture.getDrawable() instanceof BitmapDrawable)
                {
                    ((BitmapDrawable)m1IV_Picture.getDrawable()).getBitmap().recycle();
                }
            }

			@Override boolean checkValue_InBackThread() { return true; }
			@Override void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus) { }
        }
		/**
		 * Name field: required and checked only locally, so any non-empty text passes. Its message
		 * row shows only when the name is empty.
		 */
		private class Field_2UserName extends Field<String>
		{
			private MLEditText m2ET_UserName;
			private MLLinearLayout m2LL_UserNameCheck;
			private View mDividerUserNameCheck;
			private MLImageView m2IV_UserNameCheck;
			private MLTextView m2TV_UserNameCheck;
			/**
			 * S0_Initial has empty text, so the message row stays hidden until a check or clearing
			 * sets another state.
			 */
			private Field_2UserName_State mState = Field_2UserName_State.S0_Initial;
			
			@Override void addViewsToJoin()
			{
				MLLinearLayout lLL_Name = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				lLL_Name.getView().setBackgroundColor(Color.WHITE);
				{
					lLL_Name.addView(createBlackLabel(LSA.Audition.Name.get()), 125, 20, 0, 0, 5, 0);
					m2ET_UserName = new MLEditText(getMLContent());
                    InputFilter []lFilterArray = new InputFilter[1];
                    // Input is capped at 100 characters.
                    lFilterArray[0] = new InputFilter.LengthFilter( 100 );
                    m2ET_UserName.getView().setFilters(lFilterArray);
                    m2ET_UserName.getView().setSingleLine();
                    m2ET_UserName.getView().setOnKeyListener(new View.OnKeyListener()
                    {
                        @Override public boolean onKey(View pView, int pKeyCode, KeyEvent pEvent)
                        {
                            boolean ret = false;
                            // Enter or DPAD_CENTER opens the birthday picker on key-up. Both the
                            // down and the up events return true, so the key never reaches the
                            // single-line edit field.
                            switch (pEvent.getKeyCode())
                            {
                                case KeyEvent.KEYCODE_ENTER:
                                case KeyEvent.KEYCODE_DPAD_CENTER:
                                    if (pEvent.getAction() == KeyEvent.ACTION_UP)
                                        m5Birth.showDatePicker();
                                    ret = true;
                                    break;
                            }
                            return ret;
                        }
                    });
                    m2ET_UserName.getView().addTextChangedListener(new TextWatcher() {
                        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                        // Clearing the text resets the state to S0_Initial and refreshes, which
                        // hides a previous message at once; non-empty edits do nothing until focus
                        // is lost.
                        @Override public void afterTextChanged(Editable edit) {
                            String s = edit.toString();
                            if(s.length() == 0) {
                                mState = Field_2UserName_State.S0_Initial;
                                refreshUI_InMainThread(false,true);
                            }
                        }
                    });
                    // Uses the base focus listener, so leaving the field runs
                    // checkValueAndRefreshUI.
                    m2ET_UserName.getView().setOnFocusChangeListener(this);

					m2ET_UserName.getView().setHint(LSA.Settings.NameHint.get());
					m2ET_UserName.getView().setBackgroundColor(Color.WHITE);
					m2ET_UserName.getView().setTextSize(15);
					m2ET_UserName.getView().setTextColor(Color.BLACK);
					m2ET_UserName.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());

                    // A null SNS name leaves the field empty with only the hint.
                    if(aName != null)
                    {
                        m2ET_UserName.setText(aName);
                    }
					lLL_Name.addView(m2ET_UserName.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
				}
				addView(lLL_Name.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);

				m2LL_UserNameCheck = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				{
					// The divider is added to the page before the message row, so it sits between
					// the name row and the message row and is shown and hidden together with it.
					mDividerUserNameCheck = addDivider();
					mDividerUserNameCheck.setVisibility(View.GONE);
					m2LL_UserNameCheck.getView().setVisibility(View.GONE);
					m2LL_UserNameCheck.getView().setGravity(Gravity.CENTER);
					m2LL_UserNameCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));
					{
						m2IV_UserNameCheck = new MLImageView(getMLContent());
						m2IV_UserNameCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
						m2LL_UserNameCheck.addView(m2IV_UserNameCheck.getView(), 31.6f, 28, 15, 8, 0, 8);
						m2TV_UserNameCheck = new MLTextView(getMLContent());
						m2TV_UserNameCheck.getView().setTextSize(15);
						m2TV_UserNameCheck.getView().setTextColor(Color.rgb(146, 146, 146));
						m2TV_UserNameCheck.getView().setGravity(Gravity.LEFT);
						m2LL_UserNameCheck.addView(m2TV_UserNameCheck.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);
					}
				}
				addView(m2LL_UserNameCheck.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
			}

			@Override String getValue()
			{
                return m2ET_UserName.getText();
			}
			
			/**
			 * Returns true only for non-empty text; an empty name becomes S2_TooShort, whose
			 * message asks for the name.
			 */
			@Override boolean checkValue_InBackThread()
			{
				boolean ret = false;

				String text = m2ET_UserName.getText();
				if (text.length() < 1)
					mState = Field_2UserName_State.S2_TooShort;
				else
				{
					ret = true;
					mState = Field_2UserName_State.S1_Valid;
				}
				return ret;
			}
			
			/**
			 * Shows the message row and its divider when the state carries text, otherwise hides
			 * both. For a submit failure it toasts the text and calls clearAndRequestFocus on the
			 * edit field; otherwise, when asked, it scrolls the row into view.
			 */
			@Override void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
				String str = mState.mText;
				if (str.length() > 0)
				{
					m2LL_UserNameCheck.getView().setVisibility(View.VISIBLE);
					mDividerUserNameCheck.setVisibility(View.VISIBLE);
					m2TV_UserNameCheck.getView().setText(str);
					if (pIsSubmit)
					{
						Tool_App.toastL(str);
						m2ET_UserName.clearAndRequestFocus();
					}
					else if (pRequestFocus)
						requestFocus(m2LL_UserNameCheck.getView());
				}
				else
				{
					m2LL_UserNameCheck.getView().setVisibility(View.GONE);
					mDividerUserNameCheck.setVisibility(View.GONE);
				}
			}
		}
		/**
		 * Each state holds the message shown for it; an empty string means no message row. The
		 * texts are read from LSA once, when the enum is first used.
		 */
		public enum Field_2UserName_State
		{
			S0_Initial(""),
			S1_Valid(""),
			S2_TooShort(LSA.Error.TypeYourName.get());

			private String mText;
			Field_2UserName_State(String pText) { mText = pText; }
		}
		/**
		 * Email field: checked locally for shape and then on the server for duplicates. mIsCheckOK
		 * decides whether an empty field stays silent or shows a message.
		 */
		private class Field_3Email extends Field<String>
		{
			private MLEditText m3ET_Email;
            private MLLinearLayout m3LL_EmailCheck;
            private View mDivider;
            private MLImageView m3IV_EmailCheck;
            private MLTextView m3TV_EmailCheck;
            private Field_3Email_State mState = Field_3Email_State.S0_Initial;
            /**
             * False while the text watcher sees 0 or 1 characters; set true when focus is lost and
             * by submit. It is only read when the text is empty.
             */
            private boolean mIsCheckOK = true;
            
			@Override void addViewsToJoin()
			{
				MLLinearLayout lLL_Email = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				lLL_Email.getView().setBackgroundColor(Color.WHITE);
				{
					lLL_Email.addView(createBlackLabel(LSA.Settings.ID_Email.get()), 125, 20, 0, 0, 5, 0);
					m3ET_Email = new MLEditText(getMLContent(), MLEditText.MLEditText_Style.Email);
                    m3ET_Email.getView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    // Only characters matching this pattern are accepted, which keeps input to
                    // ASCII letters, digits and the listed symbols.
                    Tool_App.setFilter(m3ET_Email.getView(), "^[a-zA-Z0-9~`!@#$%^&*()\\-_+=\\[\\]{}|;:',<.>/?]+$");
                    m3ET_Email.getView().setPrivateImeOptions("defaultInputmode=english;");

					m3ET_Email.getView().setHint("name@example.com");
					m3ET_Email.getView().setBackgroundColor(Color.WHITE);
					m3ET_Email.getView().setTextSize(15);
                    m3ET_Email.getView().setTextColor(Color.BLACK);
                    m3ET_Email.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());

                    // For FACEBOOK with no email, or one of 3 characters or fewer, the field takes
                    // focus and a format error is shown at once.
                    if((aSNSType == E_SNS_Type.FACEBOOK) && (aEmail == null || aEmail.length() <= 3))
					{
						m3ET_Email.getView().requestFocus();
						Tool_App.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
					}
					lLL_Email.addView(m3ET_Email.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
				}
				addView(lLL_Email.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);

				// Email Hint 표시
				mDivider = addDivider();
				mDivider.setVisibility(View.GONE);
				m3LL_EmailCheck = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				m3LL_EmailCheck.getView().setGravity(Gravity.CENTER);
                m3LL_EmailCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));
				{
					m3IV_EmailCheck = new MLImageView(getMLContent());
					m3IV_EmailCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
					m3LL_EmailCheck.addView(m3IV_EmailCheck.getView(), 31.6f, 28, 15, 8, 0, 8);
					m3TV_EmailCheck = new MLTextView(getMLContent());
					m3TV_EmailCheck.getView().setTextSize(15);
					m3TV_EmailCheck.getView().setTextColor(Color.rgb(146, 146, 146));
					m3TV_EmailCheck.getView().setGravity(Gravity.LEFT);
					m3LL_EmailCheck.addView(m3TV_EmailCheck.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);
				}
				addView(m3LL_EmailCheck.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                m3LL_EmailCheck.getView().setVisibility(View.GONE);

                m3ET_Email.getView().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    // Every edit starts a background check, and text that passes the local rules
                    // also sends a duplicate request to the server. For example, typing "a" sets
                    // mIsCheckOK false, but the check still reports S3_NotSuitableFormat, since
                    // the flag only matters for empty text.
                    @Override public void afterTextChanged(Editable edit) {
                        String s = edit.toString();
                        if(s.length() == 0) {
                            mState = Field_3Email_State.S0_Initial;
							mIsCheckOK = false;
                        }
                        else if(s.length() == 1)
						{
                            mIsCheckOK = false;
						}
						else
						{
							mIsCheckOK = true;
						}
                        checkValueAndRefreshUI();
                    }
                });
				// Leaving the field sets mIsCheckOK true first, so an empty email shows the
				// S2_TooShort message after focus leaves.
				m3ET_Email.getView().setOnFocusChangeListener(new View.OnFocusChangeListener()
				{
					@Override public void onFocusChange(View v, boolean hasFocus)
					{
						if (hasFocus == false)
						{
							mIsCheckOK = true;
							checkValueAndRefreshUI();
						}
					}
				});

                // Prefilling fires the text watcher, so an SNS email is checked as soon as the
                // form is built.
                if(aEmail != null)
                    m3ET_Email.setText(aEmail);
			}

			/**
			 * Runs in order: empty text becomes S0_Initial or S2_TooShort depending on mIsCheckOK;
			 * text under 3 characters, or without "@" or ".", or rejected by Tool_App.isEmailValid
			 * becomes S3_NotSuitableFormat, so "a@b" fails for lack of a dot. Anything else goes
			 * to the server. Only S1_Valid returns true.
			 */
			@Override boolean checkValue_InBackThread()
			{
				boolean ret = false;
				
				String text = m3ET_Email.getText();
				if (text.length() < 1)
				{
					if (mIsCheckOK == false)
						mState = Field_3Email_State.S0_Initial;
					else
						mState = Field_3Email_State.S2_TooShort;
				}
                else if (text.length() < 3 || text.contains("@") == false || text.contains(".") == false || Tool_App.isEmailValid(text) == false)
					mState = Field_3Email_State.S3_NotSuitableFormat;
				else
				{
					// The duplicate check is sent with Tool_App.sendJMM; a send that returns
					// false, or a reply whose isSuccess is false, becomes S9_NetworkError.
					JMM_User_SignUpCheck_Email_Duplicated jmm = new JMM_User_SignUpCheck_Email_Duplicated();
					jmm.Call_Email = m3ET_Email.getText();
					if (Tool_App.sendJMM(jmm) && jmm.isSuccess())
					{
						if (jmm.Reply_IsDuplicated == true)
						{
							mState = Field_3Email_State.S4_Unusable;
							// The enum constant is shared, so the server's message replaces the
							// S4_Unusable text for every later use of that state in the process.
							mState.mText = jmm.Reply_ZZ_ResultMessage;
						}
						else
						{
							ret = true;
							mState = Field_3Email_State.S1_Valid;
						}
					}
					else
					{
						mState = Field_3Email_State.S9_NetworkError;
					}
				}
				return ret;
			}

			@Override void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
				String str = mState.mText;
				if (str.length() > 0)
				{
					m3LL_EmailCheck.getView().setVisibility(View.VISIBLE);
					mDivider.setVisibility(View.VISIBLE);
					m3TV_EmailCheck.getView().setText(str);
					if (pIsSubmit)
					{
						Tool_App.toastL(str);
						m3ET_Email.clearAndRequestFocus();
					}
					else if (pRequestFocus)
						requestFocus(m3LL_EmailCheck.getView());
				}
				else
				{
					m3LL_EmailCheck.getView().setVisibility(View.GONE);
					mDivider.setVisibility(View.GONE);
				}
			}

			@Override String getValue()
			{
				return m3ET_Email.getText();
			}
		}
        /**
         * Email states with their messages; S0_Initial and S1_Valid hide the message row.
         */
        public enum Field_3Email_State
        {
            S0_Initial(""),
            S1_Valid(""),
            S2_TooShort(LSA.Error.PleaseEnterIDEmail.get()),
            S3_NotSuitableFormat(LSA.Error.EmailWrittenInNotSuitableFormat.get()),
            S4_Unusable(LSA.Settings.EmailIsAlreadyRegistered.get()),
            S9_NetworkError(LSA.Error.NetworkIsNotAvailable.get());

            private String mText;
            Field_3Email_State(String pText) { mText = pText; }
        }
		/**
		 * Nickname field: 20-character limit and a character filter at input, local length rules,
		 * a banned-keyword match, then a server duplicate check. Its mIsCheckOK works like the
		 * email field's but also covers one-character text.
		 */
		private class Field_4NickName extends Field<String>
		{
			private MLEditText m4ET_NickName;
            private MLLinearLayout m4LL_NickNameCheck;
            private View mDivider;
            private MLImageView m4IV_NickNameCheck;
            private MLTextView m4TV_NickNameCheck;
            private Field_4NickName_State mState = Field_4NickName_State.S0_Initial;
            /**
             * False while the text watcher sees 0 or 1 characters, so a short nickname stays
             * silent while typing; focus loss and submit set it true.
             */
            private boolean mIsCheckOK = true;
			
			@Override void addViewsToJoin()
			{
				MLLinearLayout lLL_NickName = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				lLL_NickName.getView().setBackgroundColor(Color.WHITE);
				{
					lLL_NickName.addView(createBlackLabel(LSA.Audition.Nickname.get()), 125, 20, 0, 0, 5, 0);
					m4ET_NickName = new MLEditText(getMLContent());
					// An SNS nickname prefills the field; otherwise the hint shows. The filters
					// are set after this prefill.
					if(aNickname != null)
					{
						m4ET_NickName.getView().setText(aNickname);
					}
					else
					{
						m4ET_NickName.getView().setHint(LSA.Settings.HangulEnglishNumber.get());
					}
					m4ET_NickName.getView().setTextSize(15);
                    m4ET_NickName.getView().setTextColor(Color.BLACK);
                    m4ET_NickName.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
                    m4ET_NickName.getView().setSingleLine();

					// Input passes a 20-character length filter and Tool_App.lFilterForEnKorNum,
					// in that order.
					InputFilter []lFilterArray = new InputFilter[2];
					lFilterArray[0] = new InputFilter.LengthFilter( 20 );
                    lFilterArray[1] = Tool_App.lFilterForEnKorNum;

                    m4ET_NickName.getView().setFilters(lFilterArray);

					m4ET_NickName.getView().setBackgroundColor(Color.WHITE);
					lLL_NickName.addView(m4ET_NickName.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
				}
				addView(lLL_NickName.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);

				// Nickname Hint 표시
				m4LL_NickNameCheck = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                m4LL_NickNameCheck.getView().setGravity(Gravity.CENTER);
                m4LL_NickNameCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));
				{
					m4IV_NickNameCheck = new MLImageView(getMLContent());
					m4IV_NickNameCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
					m4LL_NickNameCheck.addView(m4IV_NickNameCheck.getView(), 31.6f, 28, 15, 8, 0, 8);
					// This divider is added to the page while the message row is being built, and
					// the row is added after it, so it sits above the message row and toggles with
					// it.
					mDivider = addDivider();
					mDivider.setVisibility(View.GONE);
					m4TV_NickNameCheck = new MLTextView(getMLContent());
					m4TV_NickNameCheck.getView().setTextSize(15);
					m4TV_NickNameCheck.getView().setTextColor(Color.rgb(146, 146, 146));
					m4TV_NickNameCheck.getView().setGravity(Gravity.CENTER);
					m4LL_NickNameCheck.addView(m4TV_NickNameCheck.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);
				}
				addView(m4LL_NickNameCheck.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                m4LL_NickNameCheck.getView().setVisibility(View.GONE);

                // Leaving the field sets mIsCheckOK true, so an empty or one-letter nickname shows
                // its message after focus leaves.
                m4ET_NickName.getView().setOnFocusChangeListener(new View.OnFocusChangeListener()
                {
                    @Override public void onFocusChange(View v, boolean hasFocus)
                    {
                        if (hasFocus == false)
                        {
                            mIsCheckOK = true;
                            checkValueAndRefreshUI();
                        }
                    }

                });
                // Each edit starts a background check; for text of 3 or more characters that
                // passes the banned-keyword loop, that means a server request per keystroke.
                m4ET_NickName.getView().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override public void afterTextChanged(Editable edit) {
                        log("텍스트 체인지 일어남");
						String s = edit.toString();
                        if(s.length() == 0) {
                            mState = Field_4NickName_State.S0_Initial;
							mIsCheckOK = false;
                        }
						else if(s.length() == 1)
						{
							mIsCheckOK = false;
						}
						else
						{
							mIsCheckOK = true;
						}
                        checkValueAndRefreshUI();
                    }
                });

			}

			@Override String getValue()
			{
				return m4ET_NickName.getText();
			}
			
			/**
			 * Length rules by count: 0 gives S0_Initial or S2_NickName_TypeNickname, 1 gives
			 * S0_Initial or S3_NickName_TooShort (by mIsCheckOK), 2 always gives
			 * S3_NickName_TooShort, and over 20 gives S4_NickName_TooLong. From 3 to 20 characters
			 * the name goes to the keyword and server checks. Only S1_Valid returns true.
			 */
			@Override boolean checkValue_InBackThread()
			{
				boolean ret = false;
				
				String text = m4ET_NickName.getText();

                if(text.length() <= 0)
                {
                    if(mIsCheckOK == false)
	                {
		                mState = Field_4NickName_State.S0_Initial;
	                }
	                else
	                {
		                mState = Field_4NickName_State.S2_NickName_TypeNickname;
	                }
                }
				else if(1 == text.length())
                {
                    if(mIsCheckOK == false)
                    {
                        mState = Field_4NickName_State.S0_Initial;
                    }
                    else
                    {
                        mState = Field_4NickName_State.S3_NickName_TooShort;
                    }

                }
				else if(1 < text.length() && text.length() <=2)
				{
					mState = Field_4NickName_State.S3_NickName_TooShort;
				}
				else if(text.length() > 20)
				{
					mState = Field_4NickName_State.S4_NickName_TooLong;
				}
                else
                {
					// Each banned keyword for the current country is used as a regular expression
					// with String.matches, which needs the whole nickname to match. A hit returns
					// false with the same already-registered state a server duplicate gives,
					// without asking the server.
					String[] lBanned = Tool_Common.getBannedKeywords(Tool_App.getCountry());
					for(int i = 0; i < lBanned.length; i++)
					{
						log("Banned " + lBanned[i] + " " + text);
						if(text.matches(lBanned[i]) == true)
						{
							mState = Field_4NickName_State.S5_NickName_IsAlreadyRegistered;
							return ret;
						}
					}

                    // Same send rule as the email check: a failed send or an unsuccessful reply
                    // becomes S9_NetworkError, and a duplicate becomes
                    // S5_NickName_IsAlreadyRegistered.
                    JMM_User_SignUpCheck_NickName_Duplicated jmm =  new JMM_User_SignUpCheck_NickName_Duplicated();
                    jmm.Call_NickName = m4ET_NickName.getText();
                    if(Tool_App.sendJMM(jmm) && jmm.isSuccess())
                    {
                        if(jmm.Reply_IsDuplicated)
                        {
                            mState = Field_4NickName_State.S5_NickName_IsAlreadyRegistered;
                        }
                        else
                        {
                            ret = true;
                            mState = Field_4NickName_State.S1_Valid;
                        }
                    }
                    else
                    {
                        mState = Field_4NickName_State.S9_NetworkError;
                    }
                }
				return ret;
			}
			@Override void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
				String str = mState.mText;
				if (str.length() > 0)
				{
					m4LL_NickNameCheck.getView().setVisibility(View.VISIBLE);
					mDivider.setVisibility(View.VISIBLE);
					m4TV_NickNameCheck.getView().setText(str);
					if (pIsSubmit)
					{
						Tool_App.toastL(str);
						m4ET_NickName.clearAndRequestFocus();
					}
					else if (pRequestFocus)
						requestFocus(m4LL_NickNameCheck.getView());
				}
				else
				{
					m4LL_NickNameCheck.getView().setVisibility(View.GONE);
					mDivider.setVisibility(View.GONE);
				}
			}
		}
		/**
		 * Nickname states with their messages; S0_Initial and S1_Valid hide the message row.
		 */
		public enum Field_4NickName_State
        {
            S0_Initial(""),
            S1_Valid(""),
            S2_NickName_TypeNickname(LSA.Error.TypeNickname.get()),
            S3_NickName_TooShort(LSA.Error.NicknameTooShort.get()),
			S4_NickName_TooLong(LSA.Error.NicknameTooLong.get()),
			S5_NickName_IsAlreadyRegistered(LSA.Settings.NicknameIsAlreadyRegistered.get()),
            S9_NetworkError(LSA.Error.NetworkIsNotAvailable.get());

            private String mText;
            Field_4NickName_State(String pText) { mText = pText; }
        }
        /**
         * Birthday field: the date is set only through a DatePickerDialog or from FACEBOOK data,
         * is held in a JMDate with months counted from 1, and is required.
         */
        private class Field_5BirthDay extends Field<SNDate>
        {
			private int mYear;
			private int mMonth;
			private int mDay;
			/**
			 * Null until a date is set; getValue then returns a default SNDate, and the check
			 * fails.
			 */
			private JMDate m5BirthDay = null;
			private Field_5BirthDay_State mState = Field_5BirthDay_State.S0_Initial;
            private MLLinearLayout m5LL_BirthCheck;
            private MLEditText m5ET_Birth;
			private MLImageView m5IV_BirthCheck;
            private MLTextView m5TV_BirthCheck;
            private View mDividerBirthCheck;

			/**
			 * Expects pMonth counted from 1, creates the JMDate on first use, and shows the
			 * formatted date in the read-only edit field.
			 */
			private void setBirthDay(int pYear, int pMonth, int pDayOfMonth)
			{
				if (m5BirthDay == null)
					m5BirthDay = new JMDate();
				m5BirthDay.setYear(pYear);
				m5BirthDay.setMonth(pMonth);
				m5BirthDay.setDayOfMonth(pDayOfMonth);
				m5ET_Birth.getView().setText(Tool_App.getFormattedDateTime(m5BirthDay, false));
			}

			/**
			 * The picker counts months from 0 and the JMDate from 1: a stored March (3) opens the
			 * picker at month 2, and picking March (2) stores 3. With no date it opens at 2000,
			 * month 0 (January), day 1.
			 */
			private void showDatePicker()
			{
				mYear = m5BirthDay != null ? m5BirthDay.getYear() : 2000;
				mMonth = m5BirthDay != null ? m5BirthDay.getMonth() - 1 : 0;
				mDay = m5BirthDay != null ? m5BirthDay.getDayOfMonth() : 1;

				DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
				{
					@Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
					{
						mYear = year;
						mMonth = monthOfYear;
						mDay = dayOfMonth;
						setBirthDay(mYear, mMonth + 1, mDay);
					}
				};
				DatePickerDialog dpd = new DatePickerDialog(getMLActivity(), mDateSetListener, mYear, mMonth, mDay);
				dpd.show();
				// The dismiss listener runs however the picker closes, including cancel, so the
				// field is checked and an empty birthday shows its message.
				dpd.setOnDismissListener(new DialogInterface.OnDismissListener()
				{
					@Override public void onDismiss(DialogInterface dialog)
					{
						checkValueAndRefreshUI();
					}
				});
			}
			@Override void addViewsToJoin()
			{
				
				MLLinearLayout lLL_Birth = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				{
					lLL_Birth.getView().setBackgroundColor(Color.WHITE);
					lLL_Birth.addView(createBlackLabel(LSA.Audition.DateOfBirth.get()), 125, 20, 0, 0, 5, 0);
					m5ET_Birth = new MLEditText(getMLContent());
					m5ET_Birth.getView().setSingleLine();
					// The edit field can't take focus, so no keyboard opens. Setting the click
					// listener below makes it clickable again, and a tap opens the picker.
					m5ET_Birth.getView().setFocusable(false);
					m5ET_Birth.getView().setClickable(false);
					if (Build.VERSION.SDK_INT >= 11)
						m5ET_Birth.getView().setActivated(false);
					m5ET_Birth.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					
					m5ET_Birth.getView().setOnClickListener(new View.OnClickListener()
					{
						@Override public void onClick(View v)
						{
							// Clearing the focused child of the screen's root first fires that
							// field's focus-loss check before the picker opens.
							if (getParentJoin().getRoot().getFocusedChild() != null)
								getParentJoin().getRoot().getFocusedChild().clearFocus();
							showDatePicker();
						}
					});

                    // A FACEBOOK birthday is copied through its time into a JMDate and passed on
                    // with its month as the JMDate reports it; all other cases start empty with
                    // the required-input hint.
                    if((aSNSType == E_SNS_Type.FACEBOOK) && aBirthDay != null)
					{
						JMDate date = new JMDate();
						date.setTime(aBirthDay.getTime());
						setBirthDay(date.getYear(), date.getMonth(), date.getDayOfMonth());
					}
					else
					{
						m5ET_Birth.getView().setHint(LSA.Settings.RequiredInput.get());
					}
					m5ET_Birth.getView().setBackgroundColor(Color.WHITE);
					m5ET_Birth.getView().setTextSize(15);
					m5ET_Birth.getView().setTextColor(Color.BLACK);
					m5ET_Birth.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
					lLL_Birth.addView(m5ET_Birth.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
				}
				addView(lLL_Birth.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);

				m5LL_BirthCheck = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				{
					mDividerBirthCheck = addDivider();
					mDividerBirthCheck.setVisibility(View.GONE);
					m5LL_BirthCheck.getView().setVisibility(View.GONE);
					m5LL_BirthCheck.getView().setGravity(Gravity.CENTER);
					m5LL_BirthCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));
					{
						m5IV_BirthCheck = new MLImageView(getMLContent());
						m5IV_BirthCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
						m5LL_BirthCheck.addView(m5IV_BirthCheck.getView(), 31.6f, 28, 15, 8, 0, 8);
						m5TV_BirthCheck = new MLTextView(getMLContent());
						m5TV_BirthCheck.getView().setTextSize(15);
						m5TV_BirthCheck.getView().setTextColor(Color.rgb(146, 146, 146));
						m5TV_BirthCheck.getView().setGravity(Gravity.LEFT);
						m5LL_BirthCheck.addView(m5TV_BirthCheck.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);
					}
				}
				addView(m5LL_BirthCheck.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
			}

			/**
			 * Returns a new SNDate each call, built from year, month (from 1) and day, or a
			 * default SNDate when no date was set.
			 */
			@Override SNDate getValue()
			{
				return m5BirthDay == null ? new SNDate() : new SNDate(m5BirthDay.getYear(), m5BirthDay.getMonth(), m5BirthDay.getDayOfMonth());
			}

			/**
			 * Passes as soon as any date is set; there is no range check on the date.
			 */
			@Override boolean checkValue_InBackThread()
			{
				boolean ret = false;
				if (m5BirthDay == null)
					mState = Field_5BirthDay_State.S2_TooShort;
				else
				{
					ret = true;
					mState = Field_5BirthDay_State.S1_Valid;
				}
				return ret;
			}

			@Override void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
				String str = mState.mText;
				if (str.length() > 0)
				{
					m5LL_BirthCheck.getView().setVisibility(View.VISIBLE);
					mDividerBirthCheck.setVisibility(View.VISIBLE);
					m5TV_BirthCheck.getView().setText(str);
					if (pIsSubmit)
					{
						Tool_App.toastL(str);
						m5ET_Birth.clearAndRequestFocus();
					}
					else if (pRequestFocus)
						requestFocus(m5LL_BirthCheck.getView());
				}
				else
				{
					m5LL_BirthCheck.getView().setVisibility(View.GONE);
					mDividerBirthCheck.setVisibility(View.GONE);
				}
			}
		}
        /**
         * Birthday states with their messages; only S2_TooShort shows a row.
         */
        public enum Field_5BirthDay_State
        {
            S0_Initial(""),
            S1_Valid(""),
            S2_TooShort(LSA.Error.EnterYourBirthDate.get());

            private String mText;
            Field_5BirthDay_State(String pText) { mText = pText; }
        }
		/**
		 * Gender field: two linked radio buttons, preselected from aIsMale. Its check always
		 * passes, and its value is whether the male button is selected.
		 */
		private class Field_6Gender extends Field<Boolean>
		{
			private MLRadioButton m6RB_Man;
			private MLRadioButton m6RB_Woman;
			@Override void addViewsToJoin()
			{
				MLLinearLayout lLL_Gender = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				{
					lLL_Gender.addView(createBlackLabel(LSA.Audition.Gender.get()), 125, 20, 0, 0, 5, 0);
					m6RB_Man = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Blue, LSA.Audition.Male.get());
					lLL_Gender.addView(m6RB_Man.getView(), MLLinearLayout_LayoutType.WrapContent, 10, 0, 15, 0);
					m6RB_Woman = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Blue, LSA.Audition.Female.get());
					lLL_Gender.addView(m6RB_Woman.getView(), MLLinearLayout_LayoutType.WrapContent, 10, 0, 15, 0);

					// Both buttons get the same pair as their group, so selecting one deselects
					// the other.
					m6RB_Man.setRadioGroup(m6RB_Man, m6RB_Woman);
					m6RB_Woman.setRadioGroup(m6RB_Man, m6RB_Woman);
                    // The initial selection comes from aIsMale: true selects male, false (the
                    // default for a boolean field) selects female.
                    if(aIsMale == true)
                    {
                        log("aIsMale: " + aIsMale);
                        m6RB_Man.setSelected(true);
                    }
                    else
                    {
                        m6RB_Woman.setSelected(true);
                    }

                    if(aIsMale == true)
                    {
                        log("aIsMale: " + aIsMale);
                        log("devuser isMale check 1");
                        m6RB_Man.setSelected(true);
                    }
                    else
                    {
                        log("devuser isMale check 2");
                        m6RB_Woman.setSelected(true);
                    }

					// Only without an SNS profile URL do gender changes switch the default
					// picture; setDefaultImage still does nothing once an image was picked. The
					// listeners are attached after the initial selection above.
					if (aSNS_ProfileURL == null)
					{
						m6RB_Man.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener()
						{
							@Override public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected)
							{
								if (pIsSelected == true)
								{
									m1Profile.setDefaultImage(true);
								}
							}
						});
						m6RB_Woman.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener()
						{
							@Override public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected)
							{
								if (pIsSelected == true)
								{
									m1Profile.setDefaultImage(false);
								}
							}
						});
					}
				}
				addView(lLL_Gender.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
			}

			/**
			 * true means male. signup_WithSNS passes this Boolean as is to KAKAO and WEIBO and
			 * turns it into "M"/"F" for QQ and FACEBOOK.
			 */
			@Override Boolean getValue()
			{
                log("devuser isMale check 3");
                return m6RB_Man.isSelected();

			}
			
			/**
			 * A button is always preselected, so this field never blocks submit.
			 */
			@Override boolean checkValue_InBackThread()
			{
                log("devuser isMale check 4");
                return true;
			}

			@Override void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
                log("devuser isMale check 5");

            }
		}
    }
}
