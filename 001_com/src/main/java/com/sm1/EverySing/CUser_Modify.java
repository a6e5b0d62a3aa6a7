/*
 * Lets the signed-in user edit their profile, or set or change their password, by exchanging JMM
 * request messages with the server. on1Load asks whether a password exists, the linked Google
 * email (outside China) and the channel comment. onRefreshContents(-100) then builds a two-tab bar
 * over a scroll view, whose content is rebuilt as either the profile form M0_ChangeProfile or the
 * password form M1_ChangePassword each time a tab is selected. Both forms build their rows from
 * small Field helpers; on submit they send requests on a worker thread and post UI work back
 * through Tool_App.post. The public static sIsChanged flag is set by edits in either form and read
 * by tab taps and the back key, which then ask before dropping the changes; the values from
 * on1Load must be loaded before the -100 refresh, because the tab label and several fields read
 * them while building.
 */
package com.sm1.EverySing;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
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
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.Tool_App.OnGetImageWithCropFromGallery;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_File.CacheFileType;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Login.OnLoginedListener;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateProgress_OnMLContent;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_EditText;
import com.sm1.EverySing.ui.dialog.Dialog_Progress_Indeterminate;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CUser_Modify_Leave;
import com.sm1.EverySing.ui.drawable.RoundRectDrawable;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_Style;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLRadioButton.OnMLCheckedChangeListener;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.cyrerio.everysing.server.cserver.util.Tool_JMM;
import com.cyrerio.everysing.server.message.JMM_User_Channel_Get_Information;
import com.cyrerio.everysing.server.message.JMM_User_Channel_Modify;
import com.cyrerio.everysing.server.message.JMM_User_Modify;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set3;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_Delete;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_Get;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing_IsExist;
import com.cyrerio.everysing.server.message.JMM_User_SignUpCheck_NickName_Duplicated;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Screen content driven by the MLContent lifecycle hooks: on0Create adds the title bar, on1Load
 * fills the fields the forms read, the -100 refresh adds the tab bar and scroll view, and
 * on9Destroy and the back key tear down whichever form mModify currently holds.
 */
public class CUser_Modify extends MLContent
{
    /**
     * Self-introduction text loaded by on1Load from the channel information reply and used to
     * prefill Field_7Comment. It is static so the static nested form class can read it. It starts
     * as an empty string, so the comment box opens empty when the request fails or is skipped.
     */
    private static String mUserChannelComment = "";
    /**
     * Email of the linked Google account, or empty when none is linked. Field_7Youtube tests its
     * length to choose between showing the account with a relink button and showing a login
     * prompt, and rewrites it after a delete or a new link. Being static, it keeps its last value
     * between visits, and on1Load only overwrites it outside China and on a successful reply.
     */
    private static String sYoutubeAccount = "";
    /**
     * Form currently shown in mSV_Main. onSelected destroys it before building the replacement;
     * on9Destroy and the back key also destroy it.
     */
    private Modify mModify;
    /**
     * Scroll view created in the -100 refresh before the first onSelected call, which clears it
     * and adds the new form; onSelected must not run before it is assigned.
     */
    private ScrollView mSV_Main;
    /**
     * Request codes passed to Dialog_Confirm to pick what its submit button does: 0 leaves the
     * screen, 1 switches to the password tab, 2 switches to the profile tab.
     */
    private static final int RequestCode_Back = 0;
    private static final int RequestCode_ChangePassword = 1;
    private static final int RequestCode_DefaultInfo = 2;
    /**
     * Tab bar built in the -100 refresh; the confirm dialog's submit handlers use it to switch
     * tabs after changes are discarded.
     */
    private VS_Tab mVS_Tab;
    /**
     * Label of the second tab, set at the end of on1Load from mPasswordIsExist to either "change
     * password" or "register password" text.
     */
    private String mS_Tab;
    
    /**
     * Tags every message with the class name and writes it through JMLog at error level.
     */
    private static void log(String pLog)
    {
        JMLog.e("CUser_Modify] " + pLog);
    }
    
    @Override
    public void on0Create()
    {
        super.on0Create();
        
        // SOFT_INPUT_ADJUST_RESIZE makes Android shrink the window when the keyboard opens, so the
        // weighted scroll view below gets smaller and fields lower in the form can still be
        // scrolled into view.
        getMLActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        
        // Closing the screen keeps the underlying one still and slides this one out to the bottom.
        getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);
        
        /** 타이틀 스타일 적용 */
        CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
        // The same drawable is given for the normal and pressed states, so the left button shows
        // no pressed change.
        lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
        lTitleBar.setTitle(LSA.Settings.ChangeMyProfile.get());
        lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));
        
        // The cast route button is only added when Tool_App reports casting is possible.
        if (Tool_App.isAbleToChromecast()) lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
        
        // The title bar is the first child of the root; the -100 refresh appends the tab bar and
        // then the scroll view, giving the vertical order title, tabs, form.
        getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
    
    /**
     * Whether the account already has a password. It stays false if the request below fails, in
     * which case the second tab is labelled and built for registering a new password.
     */
    private boolean mPasswordIsExist = false;
    
    @Override
    public void on1Load()
    {
        // Runs three independent server requests in turn; all three sit in one try, so an
        // exception in an earlier one skips the later ones.
        log("on1Load");
        super.on1Load();
        try
        {
            /** 패스워드 존재 여부 */
            JMM_User_SignIn_With_EverySing_IsExist jmm = new JMM_User_SignIn_With_EverySing_IsExist();
            // Both checks must pass: sendJMM returning true means the message went through,
            // isSuccess that the server accepted it; otherwise mPasswordIsExist keeps its previous
            // value.
            if (Tool_App.sendJMM(jmm) == true) if (jmm.isSuccess() == true)
            {
                if (jmm.Reply_IsExist == true)
                {
                    mPasswordIsExist = true;
                }
                else
                {
                    mPasswordIsExist = false;
                }
            }
            
            // The Google link lookup is skipped in China; the YouTube row is not added there
            // either, so sYoutubeAccount is not shown.
            if (Tool_App.getCountry() != JMCountry.China)
            {
                /** 구글 연동 정보 */
                JMM_User_Service_Google_Get jmm_Service_Google_Get = new JMM_User_Service_Google_Get();
                // The lookup targets the logged-in user by UUID; only a successful reply replaces
                // sYoutubeAccount.
                jmm_Service_Google_Get.Call_Target_UserUUID = Manager_Login.getUserUUID();
                
                if (Tool_App.sendJMM(jmm_Service_Google_Get) == true)
                {
                    if (jmm_Service_Google_Get.isSuccess() == true)
                    {
                        sYoutubeAccount = jmm_Service_Google_Get.Reply_Email_Google;
                    }
                }
            }
            // Channel information supplies the stored self-introduction; on failure
            // mUserChannelComment keeps its earlier value.
            JMM_User_Channel_Get_Information jmm_Get_Information = new JMM_User_Channel_Get_Information();
            jmm_Get_Information.Call_Target_UserUUID = Manager_Login.getUserUUID();
            if (Tool_App.sendJMM(jmm_Get_Information) == true)
            {
                if (jmm_Get_Information.isSuccess() == true)
                {
                    mUserChannelComment = jmm_Get_Information.Reply_UserChannel.mChannelComment;
                }
            }
            
        }
        catch (Throwable e)
        {
            // Any failure is logged and reported with a generic toast; the screen still goes on to
            // build its tabs.
            JMLog.ex(e);
            Tool_App.toastL(LSA.Error.UnknownError.get());
        }
        
        // The tab label is set outside the try, so it gets a value even when every request failed.
        mS_Tab = new String();
        
        if (mPasswordIsExist) mS_Tab = LSA.Settings.ChangeThePassword.get();
        else mS_Tab = LSA.Settings.RegisterPassword.get();
    }
    
    /**
     * Only refresh code -100 is handled here; it builds the tab bar and scroll view once the data
     * from on1Load is available.
     */
    @Override
    public void onRefreshContents(int pRefreshContent, Object... pVargs)
    {
        super.onRefreshContents(pRefreshContent, pVargs);
        switch (pRefreshContent)
        {
            case -100:
            {
                // Two tabs: index 0 for the profile form, index 1 for the password form, whose
                // label comes from mS_Tab.
                String[] lTabButtons = new String[]
                                                  {
                        LSA.Settings.ChangeTheDefault.get(), mS_Tab,
                                                  };
                
                // Anonymous VS_Tab subclass: onItemClicked reacts to the user's taps and guards
                // unsaved edits, while onSelected does the actual form swap; code that switches
                // tabs calls setSelected and then onSelected, since setSelected alone only moves
                // the highlight as used here.
                mVS_Tab = new VS_Tab(getMLContent(), lTabButtons, 1080, 155, 68)
                {
                    @Override
                    public void onItemClicked(int pPosition)
                    {
                        // When sIsChanged is set, the switch is deferred to a confirm dialog whose
                        // submit clears the flag and then switches; otherwise the tab switches
                        // immediately. Tapping the tab already shown also rebuilds its form.
                        switch (pPosition)
                        {
                            case 0:
                                if (sIsChanged)
                                {
                                    Dialog_Basic dl = new Dialog_Confirm(RequestCode_DefaultInfo).show();
                                    // The dialog cannot be dismissed by touching outside it, so
                                    // the user must choose submit or cancel.
                                    dl.getDialog().setCanceledOnTouchOutside(false);
                                }
                                else
                                {
                                    mVS_Tab.setSelected(0);
                                    mVS_Tab.onSelected(0);
                                }
                                break;
                            case 1:
                                // Logs the flag value before deciding.
                                log("mIsChanged:" + sIsChanged);
                                if (sIsChanged)
                                {
                                    Dialog_Basic dl = new Dialog_Confirm(RequestCode_ChangePassword).show();
                                    dl.getDialog().setCanceledOnTouchOutside(false);
                                }
                                else
                                {
                                    mVS_Tab.setSelected(1);
                                    mVS_Tab.onSelected(1);
                                }
                                break;
                        }
                    }
                    
                    // Rebuilds the chosen form from scratch every time, so any field values not
                    // saved are lost and the new form reloads its values from the logged-in user
                    // and the static fields.
                    @Override
                    public void onSelected(int pPosition)
                    {
                        // Old views are removed before the old form is destroyed and the new form
                        // is added, so the scroll view holds one form at a time.
                        mSV_Main.removeAllViews();
                        
                        if (mModify != null) mModify.destroy();
                        
                        switch (pPosition)
                        {
                            case 0:
                                mModify = new M0_ChangeProfile(getMLContent());
                                break;
                            case 1:
                                // The password form receives whether a password exists; it hides
                                // the current-password row and skips sending the old password when
                                // it does not.
                                if (mPasswordIsExist == true)
                                {
                                    mModify = new M1_ChangePassword(getMLContent(), true);
                                }
                                else
                                {
                                    mModify = new M1_ChangePassword(getMLContent(), false);
                                }
                                break;
                        }
                        
                        // The form is added with wrap-content height so a long form can scroll
                        // inside mSV_Main.
                        mSV_Main.addView(mModify.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                };
                
                // Text colours are given for the tab states used by VS_Tab; the drawable colours
                // below are passed the same way.
                mVS_Tab.setTextColor(Color.rgb(114, 114, 114), Color.WHITE, Color.WHITE);
                mVS_Tab.setDrawableColor(Color.rgb(114, 114, 114), 0, Color.rgb(114, 114, 114), Color.rgb(114, 114, 114), Color.rgb(114, 114, 114),
                Color.rgb(114, 114, 114));
                // Added to the root right after the title bar.
                getRoot().addView(mVS_Tab.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mVS_Tab.getView().setBackgroundColor(Color.rgb(237, 237, 237));
                
                // Created before the first onSelected below, which adds the form into it.
                mSV_Main = new ScrollView(getMLActivity());
                // Weight 1 lets the scroll view take the space left in the root after the title
                // and tab bars.
                getRoot().addView(mSV_Main, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                
                // onSelected builds the profile form first and setSelected then highlights tab 0,
                // so the screen opens on the profile tab.
                mVS_Tab.onSelected(0);
                mVS_Tab.setSelected(0);
                
                break;
            }
        }
    }
    
    /**
     * Unsaved-change flag shared by every form on this screen: text watchers, radio listeners, the
     * birthday tap and the image picker set it; a successful save, a discard in Dialog_Confirm or
     * leaving by the back key clears it. It is static, so it also outlives a single screen
     * instance until one of those paths clears it.
     */
    public static boolean sIsChanged = false;
    
    @Override
    public void on3Resume()
    {
        super.on3Resume();
        // Starts the IgawCommon session only when the preference enables it; on7Pause ends it
        // under the same check, keeping start and end paired.
        if (Manager_Pref.CZZ_IGAWork_Enable.get())
        IgawCommon.startSession(Tool_App.getContext());
        
        // Reports this screen to analytics on every resume.
        Manager_Analytics.sendView("/modify_user_profile");
    }
    
    @Override
    public void on7Pause()
    {
        super.on7Pause();
        
        // Ends the session opened in on3Resume, under the same preference check.
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) IgawCommon.endSession();
    }
    
    /**
     * Clears the scroll view and destroys the current form before the base class teardown, then
     * nulls mModify so it is not destroyed twice.
     */
    public void on9Destroy()
    {
        if (mSV_Main != null)
        {
            mSV_Main.removeAllViews();
        }
        if (mModify != null)
        {
            mModify.destroy();
            mModify = null;
        }
        super.on9Destroy();
    }
    
    /**
     * Confirmation asking whether to drop unsaved changes. It is an inner class, not static, so
     * its handlers can reach mVS_Tab and the screen; the request code decides what submit does,
     * and cancel keeps the current tab and leaves sIsChanged set.
     */
    public class Dialog_Confirm extends Dialog_Basic
    {
        private Dialog_Confirm(int pRequestCode)
        {
            /** 타입 지정 */
            super(LSA.Settings.ChangesCancel.get(), Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);
            
            // Each case installs one submit handler; codes other than the three constants leave
            // submit without a handler.
            switch (pRequestCode)
            {
                case RequestCode_Back:
                    setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
                    {
                        @Override
                        public void onDialogResult(Dialog_Basic pDialog)
                        {
                            // Dismisses first, clears the flag so the edits count as dropped, then
                            // leaves the screen.
                            dismiss();
                            sIsChanged = false;
                            getMLContent().back();
                        }
                    });
                    break;
                case RequestCode_ChangePassword:
                {
                    setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
                    {
                        @Override
                        public void onDialogResult(Dialog_Basic pDialog)
                        {
                            // Clears the flag before onSelected so the rebuilt password form
                            // starts with no pending change.
                            dismiss();
                            sIsChanged = false;
                            mVS_Tab.setSelected(1);
                            mVS_Tab.onSelected(1);
                        }
                    });
                    break;
                }
                case RequestCode_DefaultInfo:
                {
                    setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
                    {
                        @Override
                        public void onDialogResult(Dialog_Basic pDialog)
                        {
                            // Same order as the other cases: dismiss, clear the flag, then
                            // highlight and rebuild the profile tab.
                            dismiss();
                            log("mIsChanged가 false로 변경됨");
                            sIsChanged = false;
                            mVS_Tab.setSelected(0);
                            mVS_Tab.onSelected(0);
                        }
                    });
                    break;
                }
                default:
                    break;
            }
        }
    }
    
    /**
     * Returns true when the back press is consumed by showing the confirm dialog, and false to let
     * normal back handling continue after cleanup. Without unsaved changes it destroys the form,
     * recycles RobustDrawable resources and clears the flag before returning false.
     */
    public boolean onPressed_Back()
    {
        log("백버튼이 눌림");
        // With unsaved edits the screen stays open until the user confirms in the dialog, whose
        // submit handler clears the flag and calls back.
        if (sIsChanged)
        {
            Dialog_Basic dl = new Dialog_Confirm(RequestCode_Back).show();
            dl.getDialog().setCanceledOnTouchOutside(false);
        }
        else
        {
            if (mModify != null) mModify.destroy();
            RobustDrawable.recycleAll(true, false);
            sIsChanged = false;
            return false;
        }
        return true;
    }
    
    /** 내계정 변경 */
    private static class M0_ChangeProfile extends Modify
    {
        /**
         * Fields are created with the form, but their views exist only after addViewsToForm runs
         * in the constructor.
         */
        private Field_1Profile m1Profile = new Field_1Profile();
        private Field_2UserName m2UserName = new Field_2UserName();
        private Field_3Email m3Email = new Field_3Email();
        private Field_4NickName m4NickName = new Field_4NickName();
        private Field_5BirthDay m5Birth = new Field_5BirthDay();
        private Field_6Gender m6Gender = new Field_6Gender();
        private Field_7Comment m7Comment = new Field_7Comment();
        private Field_7Youtube m7Youtube = new Field_7Youtube();
        /**
         * "Select image" button created by Field_1Profile.addViewsToForm; submit requests focus on
         * it first so any edit field with focus loses it before values are read. The profile field
         * is added first in the constructor, so this is set before the save button exists.
         */
        private MLScalableLayout mSL_Choose;
        /**
         * Progress dialog shown while submit works; closeDialog cancels it on the UI thread and
         * nulls it.
         */
        private Dialog_Progress_Indeterminate mDP = null;
        /**
         * Checked by the runnable posted after a successful save; it starts true and the runnable
         * sets it back to true after use.
         */
        private boolean mToBack = true;
        
        /**
         * Contract for each row: addViewsToForm appends its views to this form, checkValid reports
         * whether the input can be saved, and getValue returns what submit sends.
         */
        private abstract class Field<T>
        {
            abstract void addViewsToForm();
            
            abstract boolean checkValid();
            
            abstract T getValue();
        }
        
        public M0_ChangeProfile(MLContent pContent)
        {
            super(pContent);
            
            /** 프로필 이미지 */
            {
                // Profile image row comes first, then name, email, nickname, birthday, gender and
                // comment, each followed by a divider.
                m1Profile.addViewsToForm();
            }
            
            addDivider();
            
            /** 유저이름 틀*/ // "Name"
            {
                m2UserName.addViewsToForm();
            }
            
            addDivider();
            
            /** 이메일 틀 */ // "Email"
            {
                m3Email.addViewsToForm();
            }
            
            addDivider();
            
            /** 닉네임 */ // "Nickname"
            {
                m4NickName.addViewsToForm();
            }
            
            addDivider();
            
            // 생년월일
            {
                m5Birth.addViewsToForm();
            }
            
            addDivider();
            
            // 성별
            {
                m6Gender.addViewsToForm();
            }
            
            addDivider();
            

            /** Comment */
            {
                m7Comment.addViewsToForm();
            }
            
            addDivider();
            // The YouTube row is added only outside China, matching the skipped lookup in on1Load.
            if (Tool_App.getCountry() != JMCountry.China)
            {
                m7Youtube.addViewsToForm();
                addDivider();
            }
            /** 버튼 */
            {
                // Save button laid out in a 1080 by 230 scalable coordinate space; the text view
                // sits at 300,60 with size 480 by 110 inside it.
                final MLScalableLayout lSL_Button = new MLScalableLayout(getMLContent(), 1080, 230);
                
                // Normal and pressed backgrounds differ only in colour, light blue and dark blue.
                RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1080, 230, new RectF(300, 60, 300, 60), Color.rgb(83, 188, 237), 60, 60,
                        Style.FILL_AND_STROKE);
                RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1080, 230, new RectF(300, 60, 300, 60), Color.rgb(37, 93, 125), 60, 60,
                        Style.FILL_AND_STROKE);
                
                lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
                
                MLTextView lTV_Button = lSL_Button.addNewTextView(LSA.Settings.CompleteChange.get(), 50, 300, 60, 480, 110);
                lTV_Button.setTextColor(Color.WHITE);
                lTV_Button.setGravity(Gravity.CENTER);
                
                // Added after the last field's divider with 10 above and 80 below in the margin
                // arguments.
                addView(lSL_Button.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 10, 0, 80);
                
                lSL_Button.getView().setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Focus is moved onto the tapped button before submit, so focus-loss
                        // handling of the previous field runs first.
                        v.requestFocus();
                        submit();
                    }
                });
            }
            addDivider();
            {
                // Delete-account row: an expanding description text plus a small text button with
                // a light-grey pressed background.
                MLLinearLayout llL_Leave = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                llL_Leave.getView().setPadding(Tool_App.dp(5), Tool_App.dp(5), Tool_App.dp(5), Tool_App.dp(5));
                {
                    MLTextView lTV_Leave = new MLTextView(getMLContent());
                    lTV_Leave.setTextColor(Clrs.Text_GrayLight.getARGB());
                    lTV_Leave.getView().setGravity(Gravity.CENTER);
                    lTV_Leave.setText(LSA.Settings.DeleteYourAccountText.get());
                    lTV_Leave.getView().setTextSize(13.0f);
                    llL_Leave.addView(lTV_Leave.getView(), MLLinearLayout_LayoutType.HorMatchExpand);
                }
                {
                    MLTextView lTV_LeaveBTN = new MLTextView(getMLContent());
                    lTV_LeaveBTN.setTextColor(Clrs.Text_GrayLight.getARGB());
                    lTV_LeaveBTN.setText(LSA.Settings.DeleteYourAccount.get());
                    lTV_LeaveBTN.getView().setWidth(50);
                    lTV_LeaveBTN.getView().setGravity(Gravity.CENTER);
                    lTV_LeaveBTN.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(
                            Color.LTGRAY)));
                    lTV_LeaveBTN.getView().setTextSize(13.0f);
                    llL_Leave.addView(lTV_LeaveBTN.getView(), 70.0f, 50.0f);
                    // Delete flow: a confirm dialog, then an asynchronous password-existence
                    // check; accounts with a password must re-enter it and pass a sign-in check
                    // before the leave dialog opens, accounts without one go straight to it.
                    lTV_LeaveBTN.getView().setOnClickListener(new OnClickListener()
                    {
                        
                        @Override
                        public void onClick(View v)
                        {
                            v.requestFocus();
                            Dialog_Basic dialog_Leave = new Dialog_Basic(LSA.Settings.Leave.get(), LSA.Settings.DeleteYourAccountDialogContent.get())
                                    .setSubmitText(LSA.Settings.Leave.get()).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
                                    {
                                        
                                        @Override
                                        public void onDialogResult(final Dialog_Basic pDialog)
                                        {
                                            // The confirm dialog is closed before the asynchronous
                                            // check starts.
                                            pDialog.dismiss();
                                            
                                            /** 패스워드 여부부터 체크 */
                                            Tool_App.createSender(JMM_User_SignIn_With_EverySing_IsExist.class)
                                            .setResultListener(new OnJMMResultListener<JMM_User_SignIn_With_EverySing_IsExist>()
                                            {
                                                // Opens the final account-deletion dialog.
                                                private void showLeave()
                                                {
                                                    new DialogS_CUser_Modify_Leave().show();
                                                }
                                                
                                                @Override
                                                public void onResult(JMM_User_SignIn_With_EverySing_IsExist pJmm)
                                                {
                                                    // Only the reply's IsExist flag decides the branch;
                                                    // the reply's success status is not checked here.
                                                    if (pJmm.Reply_IsExist == true)
                                                    {
                                                        /** 패스워드 있다면 패스워드 체크 */
                                                        Dialog_EditText dialog_CheckPassword = new Dialog_EditText(LSA.Settings.Leave.get(), LSA.Settings.PasswordToLeave.get());
                                                        // The password dialog stays open on a failed check
                                                        // so the user can try again; it is dismissed only
                                                        // after a successful sign-in.
                                                        dialog_CheckPassword.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
                                                        {
                                                            
                                                            @Override
                                                            public void onDialogResult(final Dialog_Basic pDialog)
                                                            {
                                                                try
                                                                {
                                                                    JMM_User_SignIn_With_EverySing jmm = new JMM_User_SignIn_With_EverySing();
                                                                    // Verifies the password by signing in with the
                                                                    // current user's email and the encrypted UTF-8 bytes
                                                                    // of the typed password.
                                                                    jmm.Call_Email = Manager_Login.getUser().mEmail;
                                                                    jmm.Call_Password = Tool_JMM.encyrpt(((Dialog_EditText) pDialog).getEditText_Password().getBytes("UTF-8"));
                                                                    
                                                                    Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_SignIn_With_EverySing>()
                                                                    {
                                                                        @Override
                                                                        public void onResult(JMM_User_SignIn_With_EverySing pJmm)
                                                                        {
                                                                            // Success needs both the server's success flag and a
                                                                            // positive user UUID in the reply; anything else
                                                                            // shows the server's result message.
                                                                            if ((pJmm.isSuccess()) && (pJmm.Reply_User.mUserUUID > 0))
                                                                            {
                                                                                pDialog.dismiss();
                                                                                showLeave();
                                                                            }
                                                                            else
                                                                            {
                                                                                Tool_App.toastL(pJmm.Reply_ZZ_ResultMessage);
                                                                            }
                                                                        }
                                                                    }).start();
                                                                }
                                                                catch (Throwable e)
                                                                {
                                                                    // Errors while building or sending the sign-in
                                                                    // message, such as encoding, are logged and shown as
                                                                    // an unknown error.
                                                                    JMLog.ex(e);
                                                                    Tool_App.toastL(LSA.Error.UnknownError.get());
                                                                }
                                                            }
                                                        }).show().getDialog().setCanceledOnTouchOutside(false);
                                                    }
                                                    else
                                                    {
                                                        showLeave();
                                                    }
                                                }
                                            }).start();
                                        }
                                    }).show();
                            
                            // The confirm dialog must be answered with its buttons, not dismissed
                            // by an outside touch.
                            dialog_Leave.getDialog().setCanceledOnTouchOutside(false);
                        }
                    });
                }
                
                addView(llL_Leave.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        
        /**
         * Holds no resources of its own, so there is nothing to release.
         */
        @Override
        void destroy()
        {
        }
        
        /**
         * Only the nickname gates the save; the other fields' checkValid methods are not called
         * here.
         */
        private boolean checkForm()
        {
            return m4NickName.checkValid();
        }
        
        /**
         * Field label: black text at 15 dip.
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
         * Save flow: move focus, validate the nickname, show a non-cancelable progress dialog,
         * then on a worker thread upload a new picture if one was chosen, send the comment and the
         * user changes, store the returned user and finally return to the previous screen on the
         * UI thread.
         */
        private void submit()
        {
            // Taking focus away from the edit fields before reading them lets any pending
            // focus-loss handling run first.
            mSL_Choose.getView().requestFocus();
            
            // Returns before any dialog or network work; the nickname check may itself start an
            // asynchronous duplicate lookup, after which the user presses save again.
            if (checkForm() == false) return;
            
            // setCancelable(false) keeps the back key from closing the progress dialog while
            // requests run.
            mDP = new Dialog_Progress_Indeterminate(getMLContent());
            mDP.getDialog().setCancelable(false);
            mDP.show();
            
            new Thread()
            {
                // Called from the worker thread, so the cancel is posted to the UI thread; the
                // null check keeps a second call from cancelling twice, and the field is cleared
                // so a later submit creates a fresh dialog.
                private void closeDialog()
                {
                    Tool_App.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (mDP != null)
                            {
                                if (mDP.isCanceled() == false) mDP.cancel();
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
                        JMM_User_Profile_Set3 jmm_updateprofile;
                        
                        // The upload runs only when a new picture was chosen in this form;
                        // otherwise only the comment and user details are sent.
                        if (m1Profile.m1ProfileImageFile != null)
                        {
                            // Decodes the chosen file once; the three sizes are all cut from this
                            // one bitmap.
                            Bitmap bmo = Manager_Bitmap.createBitmap(m1Profile.m1ProfileImageFile, -1, -1);
                            
                            /** 170 */
                            Bitmap bm170 = Manager_Bitmap.scaleCenterCrop(bmo, 170, 170);
                            File f170 = Manager_File.createTempCacheFile();
                            FileOutputStream fos170 = new FileOutputStream(f170);
                            bm170.compress(CompressFormat.JPEG, 100, fos170);
                            fos170.close();
                            bm170.recycle();
                            
                            /** 340 */
                            Bitmap bm340 = Manager_Bitmap.scaleCenterCrop(bmo, 340, 340);
                            File f340 = Manager_File.createTempCacheFile();
                            FileOutputStream fos340 = new FileOutputStream(f340);
                            bm340.compress(CompressFormat.JPEG, 100, fos340);
                            fos340.close();
                            bm340.recycle();
                            
                            /** 680 */
                            Bitmap bm680 = Manager_Bitmap.scaleCenterCrop(bmo, 680, 680);
                            File f680 = Manager_File.createTempCacheFile();
                            FileOutputStream fos680 = new FileOutputStream(f680);
                            bm680.compress(CompressFormat.JPEG, 100, fos680);
                            fos680.close();
                            bm680.recycle();
                            // The source bitmap is recycled only after all three crops are
                            // written, and only if it is not already recycled.
                            if (bmo.isRecycled() == false) bmo.recycle();
                            
                            jmm_updateprofile = new JMM_User_Profile_Set3();
                            
                            /** 썸네일 설정 */
                            {
                                log("pimg make image s3 temp f170=" + f170);
                                log("pimg make image s3 temp f340=" + f340);
                                log("pimg make image s3 temp f680=" + f680);
                                
                                // Each upload returns a temporary key; all three keys go into one
                                // Profile_Set3 message.
                                jmm_updateprofile.Call_TempS3Key_170 = Tool_App.uploadProFileImageToS3Temp(f170, null, 0, 0);
                                jmm_updateprofile.Call_TempS3Key_340 = Tool_App.uploadProFileImageToS3Temp(f340, null, 0, 0);
                                jmm_updateprofile.Call_TempS3Key_680 = Tool_App.uploadProFileImageToS3Temp(f680, null, 0, 0);
                            }
                            
                            // Fails when the message could not be sent or the server returned a
                            // negative result code; the comment and user details are then not sent
                            // and the dialog is closed.
                            if (Tool_App.sendJMM(jmm_updateprofile) == false || jmm_updateprofile.Reply_ZZ_ResultCode < 0)
                            {
                                log("pimg jmm_updateprofile result code=" + jmm_updateprofile.Reply_ZZ_ResultCode);
                                Tool_App.toastL(jmm_updateprofile.Reply_ZZ_ResultMessage);
                                closeDialog();
                                return;
                            }
                        }
                        
                        /** 코멘트 설정 */
                        JMM_User_Channel_Modify jmm_Comment = new JMM_User_Channel_Modify();
                        {
                            jmm_Comment.Call_ChannelComment = m7Comment.getValue();
                        }
                        
                        JMM_User_Modify jmm2 = new JMM_User_Modify();
                        {
                            // An empty nickname is not sent, leaving Call_NickName at the
                            // message's default.
                            if (m4NickName.getValue().length() > 0)
                            {
                                jmm2.Call_NickName = m4NickName.getValue();
                            }
                            
                            // Sends the picked birthday, or the stored one when none was picked.
                            jmm2.Call_BirthDay = m5Birth.getValue();
                            // The gender field returns true for male, mapped to "M"; false maps to
                            // "F".
                            jmm2.Call_Gender = m6Gender.getValue().booleanValue() ? "M" : "F";
                        }
                        
                        // The conditions are checked in order and stop at the first failure: the
                        // comment message needs only to be sent, while the user message must be
                        // sent and succeed; on failure the user message's result text is shown.
                        if ((Tool_App.sendJMM(jmm_Comment) == false) || (Tool_App.sendJMM(jmm2) == false) || (jmm2.isSuccess() == false))
                        {
                            Tool_App.toastL(jmm2.Reply_ZZ_ResultMessage);
                            closeDialog();
                            return;
                        }
                        
                        {
                            /** 응답된 결과를 신규 정보로 세팅 */
                            Manager_Login.setUser(jmm2.Reply_User);
                            
                            /** 이미 업데이트 된 프로필 이미지 모두 삭제 */
                            Manager_Login.deleteUserProfileImage();
                        }
                        Tool_App.toastL(LSA.My.YourCyreRioMembershipInfoHasBeenUpdated.get());
                        closeDialog();
                        
                        // Navigation and cache clearing touch UI state, so they are posted to the
                        // UI thread after the dialog close already queued above.
                        Tool_App.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Clears caches and drawables, asks the profile screen to refresh
                                // with code -101, clears the unsaved flag and returns to the
                                // previous screen.
                                if (mToBack == true)
                                {
                                    Manager_File.clearCache();
                                    
                                    RobustDrawable.recycleAll(true, false);
                                    
                                    /** 내 정보 */
                                    Tool_App.doRefreshContents(-101);
                                    
                                    sIsChanged = false;
                                    getParentModify().back();
                                }
                                mToBack = true;
                            }
                        });
                    }
                    catch (Throwable e)
                    {
                        Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
                        JMLog.ex(e);
                        closeDialog();
                    }
                    finally
                    {
                        // Runs on success, failure and early return alike, so a later save without
                        // picking a new picture sends no picture, including after a failed upload.
                        m1Profile.m1ProfileImageFile = null;
                    }
                }
            }.start();
        }
        
        /**
         * Makes a same-size ARGB_8888 copy in which the picture shows only inside a rounded
         * rectangle inset 5 px on each side, with corner radius pixels; outside it stays
         * transparent. SRC_IN keeps source pixels only where the drawn rectangle is opaque, so the
         * grey fill colour never appears in the result. For example, a 300 by 300 picture with
         * pixels 100 yields a 290 by 290 rounded picture framed by a 5 px transparent border.
         */
        public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels)
        {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            
            final int color = 0xff424242;
            final Paint paint = new Paint();
            final Rect rect = new Rect(5, 5, bitmap.getWidth() - 5, bitmap.getHeight() - 5);
            final RectF rectF = new RectF(rect);
            final float roundPx = pixels;
            
            paint.setAntiAlias(true);
            // Starts from fully transparent pixels so everything outside the rounded shape stays
            // clear.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
            
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Source and destination rectangles are the same inset rectangle, so the picture is
            // not scaled; only its outer 5 px border is left out.
            canvas.drawBitmap(bitmap, rect, rect, paint);
            
            return output;
        }
        
        /**
         * Picture row: a label, a 100 dp image inside a 102 dp frame and the select-image button;
         * tapping either the image or the button opens the gallery crop picker through getProfile.
         */
        private class Field_1Profile extends Field<File>
        {
            private ImageView m1IV_Picture;
            /**
             * File of the newly chosen picture, or null when none was chosen. getProfile and
             * setDefaultImage set it, submit reads it and clears it in its finally block, and
             * failures reset it to null.
             */
            private File m1ProfileImageFile;
            /**
             * When true, setDefaultImage does nothing; getProfile sets it after a failed pick.
             */
            public boolean mIsImageAlreadySet = false;
            
            @Override
            void addViewsToForm()
            {
                M0_ChangeProfile.this.addView(createBlackLabel(LSA.Audition.ProfileImage.get()), MLLinearLayout_LayoutType.HorMatch, 15, 10, 15, 0);
                
                final MLLinearLayout lLL_Picture = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                lLL_Picture.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                lLL_Picture.getView().setBackgroundColor(Color.WHITE);
                lLL_Picture.getView().setPadding(Tool_App.dp(15), Tool_App.dp(5), Tool_App.dp(15), Tool_App.dp(10));
                
                M0_ChangeProfile.this.addView(lLL_Picture.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                
                {
                    FrameLayout lFL_Picture = new FrameLayout(getMLActivity());
                    lFL_Picture.setBackgroundColor(Color.WHITE);
                    
                    lLL_Picture.addView(lFL_Picture, 102, 102, 0, 0, 10, 0);
                    
                    {
                        m1IV_Picture = new ImageView(getMLActivity());
                        m1IV_Picture.setFocusable(true);
                        m1IV_Picture.setBackgroundColor(Color.WHITE);
                        m1IV_Picture.setScaleType(ScaleType.CENTER_CROP);
                        m1IV_Picture.setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                try
                                {
                                    // Clears the start animation before the gallery is opened.
                                    getMLActivity().clearStartActivityAnimation();
                                    
                                    getProfile();
                                }
                                catch (Exception e)
                                {
                                    JMLog.ex(e);
                                }
                            }
                        });
                        
                        // Starts by showing the user's current picture drawn through RD_S3_Direct
                        // with a white circular stroke; this is not a BitmapDrawable, which
                        // getProfile checks before recycling.
                        m1IV_Picture.setImageDrawable(new RD_S3_Direct(Manager_Login.getUser()).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
                        
                        lFL_Picture.addView(m1IV_Picture, new FrameLayout.LayoutParams(Tool_App.dp(100), Tool_App.dp(100), Gravity.CENTER));
                    }
                }
                
                {
                    final MLLinearLayout lLL_Choose = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Vertical);
                    {
                        // Also stored in mSL_Choose on the form, where submit uses it as the focus
                        // target.
                        mSL_Choose = new MLScalableLayout(getMLContent(), 770, 130);
                        {
                            RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(740, 130, new RectF(100, 10, 400, 10), Color.rgb(162, 162, 162), 50, 50,
                                    Style.FILL_AND_STROKE);
                            RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(740, 130, new RectF(100, 10, 400, 10), Color.rgb(114, 114, 114), 50, 50,
                                    Style.FILL_AND_STROKE);
                            
                            mSL_Choose.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
                        }
                        {
                            // Button text placed at 110,15 with size 240 by 100 in the 770 by 130
                            // layout space.
                            MLTextView lTV_Button = mSL_Choose.addNewTextView(LSA.Settings.SelectAnImageFile.get(), 50, 110, 15, 240, 100);
                            lTV_Button.setTextColor(Color.WHITE);
                            lTV_Button.setGravity(Gravity.CENTER);
                        }
                        
                        lLL_Choose.addView(mSL_Choose.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);
                        mSL_Choose.getView().setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                try
                                {
                                    getMLActivity().clearStartActivityAnimation();
                                    
                                    getProfile();
                                }
                                catch (Exception e)
                                {
                                    JMLog.ex(e);
                                }
                            }
                        });
                    }
                    lLL_Picture.addView(lLL_Choose.getView());
                }
            }
            
            @Override
            boolean checkValid()
            {
                return true;
            }
            
            @Override
            File getValue()
            {
                return m1ProfileImageFile;
            }
            
            void destroy()
            {
            }
            
            /**
             * Writes the raw default thumbnail for the given gender into the temp cache file
             * "JoinProfile", then decodes it, rounds it and shows it. The written file becomes the
             * picture that submit would upload. Any failure logs, recycles the bitmap and clears
             * the file so no picture is uploaded.
             */
            public void setDefaultImage(boolean pMale)
            {
                if (mIsImageAlreadySet == false)
                {
                    Bitmap bitmap = null;
                    try
                    {
                        // The cached file is overwritten on each call because the same temp name
                        // is used.
                        m1ProfileImageFile = Manager_File.getFile_Cache(CacheFileType.Temp, "JoinProfile");
                        FileOutputStream fos = new FileOutputStream(m1ProfileImageFile);
                        Manager_File.copy(getMLActivity().getResources().openRawResource(Manager_Login.getDefaultThumbnailResID(pMale)), fos);
                        fos.close();
                        
                        bitmap = BitmapFactory.decodeFile(m1ProfileImageFile.getPath());
                        // The rounded copy replaces the reference to the decoded bitmap, so the
                        // catch block can only recycle the rounded one.
                        bitmap = getRoundedCornerBitmap(bitmap, 100);
                        m1IV_Picture.setImageBitmap(bitmap);
                    }
                    catch (Throwable e)
                    {
                        JMLog.ex(e);
                        if (bitmap != null) if (bitmap.isRecycled() == false) bitmap.recycle();
                        m1ProfileImageFile = null;
                    }
                }
            }
            
            /**
             * 프로필 불러오기
             */
            private void getProfile()
            {
                // Marks the form as changed as soon as the picker opens, even if the user then
                // backs out without choosing.
                sIsChanged = true;
                
                /** 사진 선택 창 보여줌 */
                Tool_App.getImageWithCropFromGallery(getMLContent(), new OnGetImageWithCropFromGallery()
                {
                    @Override
                    public void onGet(String pPath)
                    {
                        Bitmap bitmap = null;
                        try
                        {
                            // isFirst is true when no picture was chosen before. Only a bitmap
                            // shown after an earlier pick was made by this code, so only then is
                            // the old bitmap recycled below.
                            boolean isFirst;
                            if (m1ProfileImageFile == null)
                            {
                                isFirst = true;
                            }
                            else
                            {
                                isFirst = false;
                            }
                            // The resized copy of the picked image is what submit later crops and
                            // uploads.
                            m1ProfileImageFile = Manager_Bitmap.resizeBitmap(getMLContent(), pPath);
                            bitmap = BitmapFactory.decodeFile(m1ProfileImageFile.getPath());
                            bitmap = getRoundedCornerBitmap(bitmap, 100);
                            
                            // instanceof already excludes null; only a bitmap-backed drawable has
                            // a bitmap that can be recycled.
                            if (m1IV_Picture.getDrawable() != null && m1IV_Picture.getDrawable() instanceof BitmapDrawable)
                            {
                                BitmapDrawable bd = (BitmapDrawable) m1IV_Picture.getDrawable();
                                // The new bitmap is set before the old one is recycled, so the
                                // view never draws a recycled bitmap.
                                m1IV_Picture.setImageBitmap(bitmap);
                                
                                log("m1IV_Picture: recycle");
                                if (isFirst == false)
                                {
                                    bd.getBitmap().recycle();
                                }
                                log("m1IV_Picture: recycled");
                            }
                            else
                            {
                                m1IV_Picture.setImageBitmap(bitmap);
                            }
                        }
                        catch (Throwable e)
                        {
                            JMLog.ex(e);
                            
                            // On failure the image view is emptied, the partial bitmap recycled,
                            // no picture is kept for upload and the default image is blocked from
                            // being applied.
                            m1IV_Picture.setImageDrawable(null);
                            if (bitmap != null)
                            {
                                log("bitmap recycle");
                                if (bitmap.isRecycled() == false)
                                {
                                    bitmap.recycle();
                                }
                            }

                            m1ProfileImageFile = null;
                            Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
                            mIsImageAlreadySet = true;
                        }
                    }
                });
            }
        }
        
        /**
         * Read-only name row shown as plain text; getValue returns null and submit does not send a
         * name.
         */
        private class Field_2UserName extends Field<String>
        {
            private MLTextView m2ET_UserName;
            
            @Override
            void addViewsToForm()
            {
                final MLLinearLayout lLL_Name = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                {
                    lLL_Name.addView(createBlackLabel(LSA.Audition.Name.get()), 100, 20, 15, 8, 20, 8);
                    lLL_Name.getView().setBackgroundColor(Color.rgb(239, 239, 239));
                    
                    {
                        m2ET_UserName = new MLTextView(getMLContent());
                        // Text comes from the logged-in user at build time.
                        m2ET_UserName.setText(Manager_Login.getUser().mName);
                        m2ET_UserName.getView().setBackgroundColor(Color.rgb(239, 239, 239));
                        m2ET_UserName.getView().setTextSize(15);
                        m2ET_UserName.getView().setTextColor(Color.BLACK);
                        m2ET_UserName.getView().setHintTextColor(Color.rgb(146, 146, 146));
                        
                        lLL_Name.addView(m2ET_UserName.getView(), MLLinearLayout_LayoutType.HorMatch, 10, 8, 15, 8);
                    }
                }
                addView(lLL_Name.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
            }
            
            @Override
            boolean checkValid()
            {
                return true;
            }
            
            @Override
            String getValue()
            {
                return null;
            }
            
        }
        
        /**
         * Read-only email row; the email is still used elsewhere as the sign-in identity for
         * password checks.
         */
        private class Field_3Email extends Field<String>
        {
            private MLTextView m3ET_Email;
            
            @Override
            void addViewsToForm()
            {
                final MLLinearLayout lLL_Email = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                {
                    lLL_Email.addView(createBlackLabel(LSA.Settings.ID_Email.get()), 100, 20, 15, 8, 20, 8);
                    lLL_Email.getView().setBackgroundColor(Color.rgb(239, 239, 239));
                    
                    {
                        m3ET_Email = new MLTextView(getMLContent());
                        m3ET_Email.setText(Manager_Login.getUser().mEmail);
                        m3ET_Email.getView().setBackgroundColor(Color.rgb(239, 239, 239));
                        m3ET_Email.getView().setTextSize(15);
                        m3ET_Email.getView().setTextColor(Color.BLACK);
                        m3ET_Email.getView().setHintTextColor(Color.rgb(146, 146, 146));
                        lLL_Email.addView(m3ET_Email.getView(), MLLinearLayout_LayoutType.HorMatch, 10, 8, 15, 8);
                    }
                }
                addView(lLL_Email.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
            }
            
            @Override
            boolean checkValid()
            {
                return true;
            }
            
            @Override
            String getValue()
            {
                return null;
            }
            
        }
        
        /**
         * Nickname row with a hidden warning row below it: edits start a server duplicate check,
         * and the warning row shows whichever problem was found last.
         */
        private class Field_4NickName extends Field<String>
        {
            private MLEditText m4ET_NickName;
            private MLLinearLayout m4LL_NickNameCheck;
            private MLTextView m4TV_NickNameCheck;
            private MLImageView m4IV_NickNameCheck;
            private View mDivider;
            /**
             * Starts true and is set back to true on every edit; only a server reply for the exact
             * current text can set it to false, so a changed nickname cannot be saved until that
             * reply arrives.
             */
            private boolean m4NickName_IsDuplicated = true;
            
            @Override
            void addViewsToForm()
            {
                MLLinearLayout lLL_NickName = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                {
                    lLL_NickName.getView().setBackgroundColor(Color.WHITE);
                    
                    lLL_NickName.addView(createBlackLabel(LSA.Audition.Nickname.get()), 100, 20, 0, 2, 20, 0);
                    {
                        m4ET_NickName = new MLEditText(getMLContent());
                        // The stored nickname is set before the text watcher is attached, so
                        // filling the field does not mark the form changed.
                        m4ET_NickName.getView().setText(Manager_Login.getUser().mNickName);
                        m4ET_NickName.getView().setTextSize(15);
                        m4ET_NickName.getView().setTextColor(Color.BLACK);
                        m4ET_NickName.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
                        m4ET_NickName.getView().setGravity(Gravity.LEFT);
                        m4ET_NickName.getView().setSingleLine();
                        m4ET_NickName.getView().setBackgroundColor(Color.WHITE);
                        // LengthFilter(20) stops input at 20 characters, the same upper bound
                        // checkNickNameValid uses; Tool_App.lFilterForEnKorNum is applied as well.
                        InputFilter[] lFilterArray = new InputFilter[]
                                                                     {
                                new LengthFilter(20), Tool_App.lFilterForEnKorNum,
                                                                     };
                        m4ET_NickName.getView().setFilters(lFilterArray);
                        lLL_NickName.addView(m4ET_NickName.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 15, 0);
                    }
                    addView(lLL_NickName.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
                }
                m4LL_NickNameCheck = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                {
                    m4LL_NickNameCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));
                    m4LL_NickNameCheck.getView().setGravity(Gravity.CENTER);
                    {
                        m4IV_NickNameCheck = new MLImageView(getMLContent());
                        m4IV_NickNameCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
                        // Warning icon shown beside the warning text.
                        m4LL_NickNameCheck.addView(m4IV_NickNameCheck.getView(), 31.6f, 28.0f, 15, 8, 0, 8);
                    }
                    {
                        // addDivider appends to the form at once, so this divider sits between the
                        // nickname row and the warning row and is shown and hidden together with
                        // the warning.
                        mDivider = addDivider();
                        mDivider.setVisibility(View.GONE);
                        
                        m4TV_NickNameCheck = new MLTextView(getMLContent());
                        m4TV_NickNameCheck.getView().setTextSize(15);
                        m4TV_NickNameCheck.getView().setTextColor(Color.rgb(146, 146, 146));
                        m4LL_NickNameCheck.addView(m4TV_NickNameCheck.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);
                    }
                    addView(m4LL_NickNameCheck.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                    // The warning row stays hidden until a check fails.
                    m4LL_NickNameCheck.getView().setVisibility(View.GONE);
                }
                log("m4ET_NickName.getText():" + m4ET_NickName.getText());
                log("Manager_Login.getUser().mNickName:" + Manager_Login.getUser().mNickName);
                
                m4ET_NickName.getView().addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                    }
                    
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }
                    
                    // Every edit marks the form changed and drops the last duplicate result.
                    // Emptying the field hides the warning; at two or more characters a new check
                    // runs; a single character changes nothing else.
                    @Override
                    public void afterTextChanged(Editable edit)
                    {
                        sIsChanged = true;
                        m4NickName_IsDuplicated = true;
                        if (edit.length() < 1)
                        {
                            ((LinearLayout) m4LL_NickNameCheck.getView()).setVisibility(View.GONE);
                            mDivider.setVisibility(View.GONE);
                        }
                        else if (edit.length() >= 2)
                        {
                            CheckDuplicate();
                        }
                    }
                });
            }
            
            /**
             * Runs the local checks first, which show their own warnings; only text that passes
             * them is sent to the server. The reply is applied only when the result code is 0 and
             * the field still holds the text that was sent, so replies for older text are ignored.
             */
            void CheckDuplicate()
            {
                if (checkNickNameValid())
                {
                    // Snapshot of the sent text, compared with the field when the reply arrives.
                    final String lCheckedNickName = m4ET_NickName.getText();
                    JMM_User_SignUpCheck_NickName_Duplicated jmm = new JMM_User_SignUpCheck_NickName_Duplicated();
                    jmm.Call_NickName = lCheckedNickName;
                    Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_SignUpCheck_NickName_Duplicated>()
                    {
                        @Override
                        public void onResult(JMM_User_SignUpCheck_NickName_Duplicated jmm)
                        {
                            if (jmm.Reply_ZZ_ResultCode == 0 && lCheckedNickName.equals(m4ET_NickName.getText()))
                            {
                                m4NickName_IsDuplicated = jmm.Reply_IsDuplicated;
                                if (m4NickName_IsDuplicated == true)
                                {
                                    // A taken nickname shows "already registered" and calls
                                    // clearAndRequestFocus on the field.
                                    m4ET_NickName.clearAndRequestFocus();
                                    
                                    log("~~~~~~~~~~~~~불가능");
                                    NickNameDuplicate();
                                    ((TextView) m4TV_NickNameCheck.getView()).setText(LSA.Settings.NicknameIsAlreadyRegistered.get());
                                }
                                else
                                {
                                    log("~~~~~~~~~~~~~가능");
                                    ((LinearLayout) m4LL_NickNameCheck.getView()).setVisibility(View.GONE);
                                    mDivider.setVisibility(View.GONE);
                                }
                            }
                        }
                    }).start();
                }
            }
            
            /**
             * Shows the warning row and its divider; every nickname problem, not only duplicates,
             * goes through here and the caller sets the text.
             */
            void NickNameDuplicate()
            {
                m4LL_NickNameCheck.getView().setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
            }
            
            /**
             * Checks length and banned words. Up to 2 characters fails, with "type a nickname" for
             * 0 and "too short" for 1 or 2; more than 20 fails as too long; so 3 to 20 characters
             * pass this step. For example "ab" shows too short and "abc" goes on to the
             * banned-word check.
             */
            boolean checkNickNameValid()
            {
                String text = m4ET_NickName.getText();
                if (text.length() <= 2)
                {
                    if (text.length() < 1)
                    {
                        m4TV_NickNameCheck.getView().setText(LSA.Error.TypeNickname.get());
                        NickNameDuplicate();
                        return false;
                    }
                    else
                    {
                        NickNameDuplicate();
                        m4TV_NickNameCheck.getView().setText(LSA.Error.NicknameTooShort.get());
                        {
                            m4ET_NickName.clearAndRequestFocus();
                        }
                        return false;
                    }
                }
                else if (20 < text.length())
                {
                    NickNameDuplicate();
                    m4TV_NickNameCheck.getView().setText(LSA.Error.NicknameTooLong.get());
                    {
                        m4ET_NickName.clearAndRequestFocus();
                    }
                    
                    return false;
                }
                
                // Banned patterns depend on the country; String.matches needs the whole nickname
                // to match a pattern, not just part of it.
                String[] lBanned = Tool_Common.getBannedKeywords(Tool_App.getCountry());
                
                for (int i = 0; i < lBanned.length; i++)
                {
                    log("Banned " + lBanned[i] + " " + text);
                    
                    if (text.matches(lBanned[i]) == true)
                    {
                        NickNameDuplicate();
                        // A banned nickname shows the same "already registered" text as a real
                        // duplicate.
                        m4TV_NickNameCheck.getView().setText(LSA.Settings.NicknameIsAlreadyRegistered.get());
                        {
                            m4ET_NickName.clearAndRequestFocus();
                        }
                        return false;
                    }
                }
                
                return true;
            }
            
            /**
             * An unchanged nickname passes without any check. A changed one still marked
             * duplicated starts a new server check and fails, so the user presses save again after
             * the reply; otherwise the local length and banned-word checks decide.
             */
            @Override
            boolean checkValid()
            {
                if (m4ET_NickName.getText().compareTo(Manager_Login.getUser().mNickName) != 0)
                {
                    if (m4NickName_IsDuplicated)
                    {
                        CheckDuplicate();
                        {
                            m4ET_NickName.clearAndRequestFocus();
                        }
                        return false;
                    }
                    if (checkNickNameValid() == false)
                    {
                        return false;
                    }
                }
                return true;
            }
            
            @Override
            String getValue()
            {
                // Returns the raw field text; submit sends it only when it is not empty.
                return m4ET_NickName.getText();
            }
            
        }
        
        /**
         * Birthday row showing the date as text; tapping it opens the system date picker, and the
         * chosen date is kept in m5BirthDay until submit reads it.
         */
        private class Field_5BirthDay extends Field<SNDate>
        {
            private MLTextView m5ET_Birth;
            /**
             * Values for the date picker, with mMonth counted from 0 as DatePickerDialog expects.
             */
            private int mYear, mMonth, mDay;
            /**
             * Stays null until a date is picked; getValue then falls back to the user's stored
             * birthday.
             */
            private JMDate m5BirthDay = null;
            
            /**
             * Takes a month from 1 to 12, creates the JMDate on first use, stores the date and
             * updates the shown text.
             */
            private void setBirthDay(int pYear, int pMonth, int pDayOfMonth)
            {
                if (m5BirthDay == null)
                {
                    m5BirthDay = new JMDate();
                }
                m5BirthDay.setYear(pYear);
                m5BirthDay.setMonth(pMonth);
                m5BirthDay.setDayOfMonth(pDayOfMonth);
                
                m5ET_Birth.getView().setText(Tool_App.getFormattedDateTime(m5BirthDay, false));
            }
            
            /**
             * Opens the picker at the chosen or stored date. The code treats JMDate months as 1 to
             * 12, so it subtracts 1 for the picker and adds 1 back when a date is set; for example
             * a stored month 3 opens the picker at index 2, and picking index 6 stores month 7.
             */
            private void showDatePicker()
            {
                mYear = m5BirthDay != null ? m5BirthDay.getYear() : Manager_Login.getUser().mBirthDay.getYear();
                mMonth = m5BirthDay != null ? m5BirthDay.getMonth() - 1 : Manager_Login.getUser().mBirthDay.getMonth() - 1;
                mDay = m5BirthDay != null ? m5BirthDay.getDayOfMonth() : Manager_Login.getUser().mBirthDay.getDayOfMonth();
                
                OnDateSetListener mDateSetListener = new OnDateSetListener()
                {
                    /**
                     * Called upon a date set.
                     * 
                     * @param view : The view associated with this listener.
                     * @param year : The year that was set.
                     * @param monthOfYear : The monthOfYear that was set (0-11) for compatibility with {@link java.util.Calendar}.
                     * @param dayOfMonth : The dayOfMonth that was set.
                     */
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                    {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        
                        // The added 1 turns the picker's 0 to 11 month back into the 1 to 12 month
                        // that setBirthDay stores.
                        setBirthDay(mYear, mMonth + 1, mDay); // monthOfYear is in 0-11 order
                    }
                };
                
                DatePickerDialog dpd = new DatePickerDialog(getMLActivity(), mDateSetListener, mYear, mMonth, mDay);
                dpd.show();
                
                // The dismiss listener does nothing.
                dpd.setOnDismissListener(new OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                    }
                });
            }
            
            @Override
            void addViewsToForm()
            {
                MLLinearLayout lLL_Birth = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                lLL_Birth.getView().setBackgroundColor(Color.WHITE);
                lLL_Birth.addView(createBlackLabel(LSA.Audition.DateOfBirth.get()), 100, 20, 0, 2, 20, 0);
                {
                    m5ET_Birth = new MLTextView(getMLContent());
                    m5ET_Birth.getView().setSingleLine();
                    // Not focusable, so a tap does not move focus here; Android's
                    // setOnClickListener below makes the view clickable again, so taps still open
                    // the picker.
                    m5ET_Birth.getView().setFocusable(false);
                    m5ET_Birth.getView().setClickable(false);
                    // setActivated exists only from API level 11, hence the version check.
                    if (Build.VERSION.SDK_INT >= 11) m5ET_Birth.getView().setActivated(false);
                    m5ET_Birth.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    m5ET_Birth.getView().setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Clears focus from the focused child of the screen's root before the
                            // picker opens, so any edit field with focus loses it first.
                            if (getParentModify().getRoot().getFocusedChild() != null)
                            {
                                getParentModify().getRoot().getFocusedChild().clearFocus();
                            }
                            
                            showDatePicker();
                            // Marks the form changed on any tap, even if the picker is then
                            // cancelled.
                            sIsChanged = true;
                        }
                    });
                    
                    // A stored year below 1800 counts as no birthday, so a "please register" hint
                    // is shown instead of a date.
                    if (Manager_Login.getUser().mBirthDay.getYear() < 1800) m5ET_Birth.getView().setHint(LSA.Settings.PleaseRegister.get());
                    else m5ET_Birth.getView().setText(Tool_App.getFormattedDateTime(Manager_Login.getUser().mBirthDay, false));
                    
                    m5ET_Birth.getView().setBackgroundColor(Color.WHITE);
                    m5ET_Birth.getView().setTextSize(15);
                    m5ET_Birth.getView().setTextColor(Color.BLACK);
                    m5ET_Birth.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
                    
                    lLL_Birth.addView(m5ET_Birth.getView(), MLLinearLayout_LayoutType.HorMatch, 10, 0, 15, 0);
                }
                
                addView(lLL_Birth.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
            }
            
            @Override
            boolean checkValid()
            {
                return true;
            }
            
            @Override
            SNDate getValue()
            {
                // Builds an SNDate from the picked date, or from the stored birthday when none was
                // picked, so submit always sends a birthday.
                return m5BirthDay == null ? new SNDate(Manager_Login.getUser().mBirthDay.getYear(), Manager_Login.getUser().mBirthDay.getMonth(),
                        Manager_Login.getUser().mBirthDay.getDayOfMonth()) : new SNDate(m5BirthDay.getYear(), m5BirthDay.getMonth(),
                        m5BirthDay.getDayOfMonth());
            }
            
        }
        
        /**
         * Male and female radio buttons joined into one group; getValue returns true when male is
         * selected.
         */
        private class Field_6Gender extends Field<Boolean>
        {
            private MLRadioButton m6RB_Man;
            private MLRadioButton m6RB_Woman;
            
            @Override
            void addViewsToForm()
            {
                MLLinearLayout lLL_Gender = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                {
                    lLL_Gender.addView(createBlackLabel(LSA.Audition.Gender.get()), 100, 20, 0, 2, 20, 0);
                    {
                        m6RB_Man = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Black, LSA.Audition.Male.get());
                        lLL_Gender.addView(m6RB_Man.getView(), MLLinearLayout_LayoutType.WrapContent, 10, 0, 15, 0);
                        
                        m6RB_Woman = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Black, LSA.Audition.Female.get());
                        lLL_Gender.addView(m6RB_Woman.getView(), MLLinearLayout_LayoutType.WrapContent, 10, 0, 15, 0);
                        
                        // Both buttons receive the same pair, so selecting one deselects the
                        // other.
                        m6RB_Man.setRadioGroup(m6RB_Man, m6RB_Woman);
                        m6RB_Woman.setRadioGroup(m6RB_Man, m6RB_Woman);
                        
                        // The stored gender is selected before the listeners are attached, so this
                        // does not mark the form changed.
                        if (Manager_Login.getUser().isMale())
                        {
                            m6RB_Man.setSelected(true);
                        }
                        else
                        {
                            m6RB_Woman.setSelected(true);
                        }
                        
                        // Any change of selection marks the form changed.
                        m6RB_Man.setOnCheckedListener(new OnMLCheckedChangeListener()
                        {
                            @Override
                            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected)
                            {
                                sIsChanged = true;
                            }
                        });
                        m6RB_Woman.setOnCheckedListener(new OnMLCheckedChangeListener()
                        {
                            
                            @Override
                            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected)
                            {
                                sIsChanged = true;
                            }
                        });
                    }
                }
                addView(lLL_Gender.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
            }
            
            @Override
            boolean checkValid()
            {
                // Fails only when neither button is selected, showing a toast and calling
                // clearAndRequestFocus on the male button; checkForm does not call it.
                if ((m6RB_Man.isSelected() == false) && (m6RB_Woman.isSelected() == false))
                {
                    Tool_App.toastL(LSA.Error.SelectGender.get());
                    m6RB_Man.clearAndRequestFocus();
                    return false;
                }
                else
                {
                    return true;
                }
            }
            
            @Override
            Boolean getValue()
            {
                return m6RB_Man.isSelected();
            }
            
        }
        
        /**
         * Self-introduction field prefilled from mUserChannelComment; submit sends its text on
         * every save.
         */
        private class Field_7Comment extends Field<String>
        {
            private MLEditText m7ET_Comment;
            
            @Override
            void addViewsToForm()
            {
                MLLinearLayout lLL_Comment = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                {
                    lLL_Comment.addView(createBlackLabel(LSA.Basic.MyIntroduction.get()), 100, 40, 15, 8, 20, 8);
                    
                    lLL_Comment.getView().setBackgroundColor(Color.WHITE);
                    {
                        m7ET_Comment = new MLEditText(getMLContent());
                        m7ET_Comment.getView().setHint(LSA.Settings.MyIntroduction_Hint.get());
                        // The stored comment is set before the watcher below, so loading it does
                        // not mark the form changed.
                        m7ET_Comment.setText(mUserChannelComment);
                        m7ET_Comment.getView().setBackgroundColor(Color.WHITE);
                        m7ET_Comment.getView().setTextSize(15);
                        m7ET_Comment.getView().setTextColor(Color.BLACK);
                        m7ET_Comment.getView().setHintTextColor(Color.rgb(146, 146, 146));
                        m7ET_Comment.getView().setGravity(Gravity.TOP);
                        // Places the cursor after the loaded text.
                        m7ET_Comment.getView().setSelection(m7ET_Comment.getView().length());
                        // Limits the comment to 300 characters.
                        m7ET_Comment.setMaxTextLength(300);
                        m7ET_Comment.getView().addTextChangedListener(new TextWatcher()
                        {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count)
                            {
                            }
                            
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after)
                            {
                            }
                            
                            @Override
                            public void afterTextChanged(Editable edit)
                            {
                                // Any edit marks the form changed.
                                sIsChanged = true;
                            }
                        });
                        lLL_Comment.addView(m7ET_Comment.getView(), MLLinearLayout_LayoutType.HorMatch, 10, 8, 15, 8);
                        
                    }
                    
                }
                addView(lLL_Comment.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
            }
            
            @Override
            boolean checkValid()
            {
                return true;
            }
            
            @Override
            String getValue()
            {
                return m7ET_Comment.getText();
            }
            
        }
        
        /**
         * YouTube account row: shows the linked Google email or a login prompt, and its button
         * either deletes the link or starts Google sign-in. These actions call the server right
         * away, apart from submit, and do not set sIsChanged.
         */
        private class Field_7Youtube extends Field<Boolean>
        {
            private MLTextView m7TV_Youtube;
            private MLTextView m7TV_YoutubeButton;
            private MLTextView m7TV_YoutubeNotice;
            private MLScalableLayout m7SL_YoutubeButton;
            private MLLinearLayout m7LL_Youtube;
            
            @Override
            void addViewsToForm()
            {
                MLLinearLayout lLL_Youtube_total = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                {
                    // The outer row is added to the form before its children are filled in.
                    M0_ChangeProfile.this.addView(lLL_Youtube_total.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
                    lLL_Youtube_total.addView(createBlackLabel(LSA.Settings.YoutubeAccount.get()), 100, 20, 0, 2, 20, 0);
                    m7LL_Youtube = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Vertical);
                    lLL_Youtube_total.addView(m7LL_Youtube.getView(), MLLinearLayout_LayoutType.HorMatch, 10, 0, 0, 0);
                    {
                        {
                            m7TV_Youtube = new MLTextView(getMLContent());
                            m7TV_Youtube.getView().setTextSize(15);
                            m7TV_Youtube.getView().setTextColor(Color.BLACK);
                            m7LL_Youtube.addView(m7TV_Youtube.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 5);
                        }
                        {
                            m7SL_YoutubeButton = new MLScalableLayout(getMLContent(), 770, 130);
                            {
                                RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(770, 130, new RectF(0, 3, 30, 3), Color.rgb(162, 162, 162), 70, 70,
                                        Style.FILL_AND_STROKE);
                                RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(770, 130, new RectF(0, 3, 30, 3), Color.rgb(114, 114, 114), 70, 70,
                                        Style.FILL_AND_STROKE);
                                
                                m7SL_YoutubeButton.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
                            }
                            {
                                // Button text starts empty and is set below from the link state.
                                m7TV_YoutubeButton = m7SL_YoutubeButton.addNewTextView("", 55, 0, 3, 740, 130);
                                m7TV_YoutubeButton.setTextColor(Color.WHITE);
                                m7TV_YoutubeButton.setGravity(Gravity.CENTER);
                                
                                m7LL_Youtube.addView(m7SL_YoutubeButton.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 5);
                                
                                m7SL_YoutubeButton.setScale_TextSize(m7TV_YoutubeButton.getView(), 55);
                            }
                            {
                                m7TV_YoutubeNotice = new MLTextView(getMLContent());
                                m7TV_YoutubeNotice.setText(LSA.Settings.IfYouLinkedToYourYouTubeAccount.get());
                                m7TV_YoutubeNotice.getView().setTextSize(13);
                                m7TV_YoutubeNotice.getView().setTextColor(Color.rgb(146, 146, 146));
                                m7LL_Youtube.addView(m7TV_YoutubeNotice.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                            }
                        }
                        // A non-empty sYoutubeAccount means an account is linked: show it and
                        // offer to link a different one; otherwise show the login prompt.
                        if (sYoutubeAccount.length() > 0)
                        {
                            //서비스 연동되어있음
                            m7TV_Youtube.setText(sYoutubeAccount);
                            m7TV_YoutubeButton.setText(LSA.Settings.LoginDifferentYoutubAccount.get());
                        }
                        else
                        {
                            //아직 서비스 연결  안됨
                            m7TV_Youtube.setText(LSA.Settings.PleaseYoutubeLogin.get());
                            m7TV_YoutubeButton.setText(LSA.Settings.YoutubeLogin.get());
                        }
                        m7SL_YoutubeButton.getView().setOnClickListener(new OnClickListener()
                        {
                            
                            @Override
                            public void onClick(View v)
                            {
                                // The link state is read again at tap time, so the button follows
                                // the latest delete or link.
                                if (sYoutubeAccount.length() > 0)
                                {
                                    // 계정 삭제하는 서버콜
                                    log("onClick 유튜브 계정 존재-> 계정 삭제후 리프레쉬");
                                    
                                    new AsyncTask_Void()
                                    {
                                        JMM_User_Service_Google_Delete jmm_Google_Delete = null;
                                        
                                        @Override
                                        public void task2_InBackground() throws Throwable
                                        {
                                            jmm_Google_Delete = new JMM_User_Service_Google_Delete();
                                            jmm_Google_Delete.Call_Target_UserUUID = Manager_Login.getUserUUID();
                                            Tool_App.sendJMM(jmm_Google_Delete);
                                        }
                                        
                                        @Override
                                        public void task9_InPostExecute(Throwable e, boolean pIsCancelled)
                                        {
                                            super.task9_InPostExecute(e, pIsCancelled);
                                            // Only a successful delete resets the texts and clears
                                            // sYoutubeAccount; on failure the row is left
                                            // unchanged.
                                            if (jmm_Google_Delete.isSuccess() == true)
                                            {
                                                log("성공적으로 지워짐.");
                                                m7TV_Youtube.setText(LSA.Settings.PleaseYoutubeLogin.get());
                                                m7TV_YoutubeButton.setText(LSA.Settings.YoutubeLogin.get());
                                                sYoutubeAccount = "";
                                            }
                                        }
                                    }.executeAsyncTask();
                                }
                                else
                                {
                                    log("계정 만드는 화면으로");
                                    // Starts the Google sign-in; onLoginUpdated then fetches the
                                    // newly linked email in the background.
                                    Manager_Login.doGoogleServiceJob(new OnLoginedListener()
                                    {
                                        
                                        @Override
                                        public void onLoginUpdated()
                                        {
                                            log("onLoginUpdated");
                                            new AsyncTask_Void()
                                            {
                                                JMM_User_Service_Google_Get jmm_Service_Google_Get = null;
                                                
                                                @Override
                                                public void task2_InBackground() throws Throwable
                                                {
                                                    jmm_Service_Google_Get = new JMM_User_Service_Google_Get();
                                                    jmm_Service_Google_Get.Call_Target_UserUUID = Manager_Login.getUserUUID();
                                                    
                                                    Tool_App.sendJMM(jmm_Service_Google_Get);
                                                }
                                                
                                                @Override
                                                public void task9_InPostExecute(Throwable e, boolean pIsCancelled)
                                                {
                                                    super.task9_InPostExecute(e, pIsCancelled);
                                                    // Only a successful lookup stores the email and
                                                    // switches the button to the relink text.
                                                    if (jmm_Service_Google_Get.isSuccess() == true)
                                                    {
                                                        sYoutubeAccount = jmm_Service_Google_Get.Reply_Email_Google;
                                                        m7TV_Youtube.setText(sYoutubeAccount);
                                                        m7TV_YoutubeButton.setText(LSA.Settings.LoginDifferentYoutubAccount.get());
                                                    }
                                                }
                                            }.executeAsyncTask();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
            
            @Override
            boolean checkValid()
            {
                // Always valid and getValue returns null; submit does not read this field.
                return true;
            }
            
            @Override
            Boolean getValue()
            {
                return null;
            }
            
        }
        
    }
    
    /**
     * 비밀번호 변경
     */
    private static class M1_ChangePassword extends Modify
    {
        /**
         * Built in the constructor after the optional notice row.
         */
        private Field_1Password m1Password = new Field_1Password();
        private MLScalableLayout mSL_Button;
        private Dialog_Progress_Indeterminate mDP = null;
        private boolean mToBack = true;
        
        /**
         * Whether the account already had a password when the form was built; controls whether the
         * current-password row is shown, whether the old password is sent, and whether the
         * old-password flags are checked or forced to pass.
         */
        private boolean mPasswordIsExist = false;
        /**
         * Flags start in the failing state (no match, blank, short, long), so a refresh before any
         * check shows warnings.
         */
        private boolean mOldPasswordIsSuccess = false;
        private boolean mOldPasswordIsBlank = true;
        private boolean mNewPasswordIsBlank = true;
        private boolean mNewPasswordIsShort = true;
        private boolean mNewPasswordIsLong = true;
        private boolean mNewPasswordRepeatIsBlank = true;
        private boolean mNewPasswordRepeatIsShort = true;
        private boolean mNewPasswordRepeatIsLong = true;
        /**
         * True when the new password and its repeat are exactly equal.
         */
        private boolean mNewPasswordCheck = false;
        
        /**
         * Each is true while that row's warning is shown; refreshPasswordCheckUI re-runs the
         * refresh for every row still warning so a fixed row clears its warning.
         */
        private boolean mIsPasswordWarning = false;
        private boolean mIsNewPasswordWarning = false;
        private boolean mIsNewPasswordRepeatWarning = false;
        
        /**
         * Same row contract as in the profile form: add views, validate, return a value.
         */
        private abstract class Field<T>
        {
            abstract void addViewsToForm();
            
            abstract boolean checkValid();
            
            abstract T getValue();
        }
        
        public M1_ChangePassword(MLContent pContent, boolean pPasswordIsExist)
        {
            super(pContent);
            
            mPasswordIsExist = pPasswordIsExist;
            
            // Without an existing password a notice row explains that setting one allows logging
            // in.
            if (mPasswordIsExist == false)
            {
                MLLinearLayout lLL = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                {
                    lLL.getView().setBackgroundColor(Color.rgb(239, 239, 239));
                    
                    MLTextView lTV_Notice = new MLTextView(getMLContent());
                    lTV_Notice.setText(LSA.Settings.IfYouSetYourPasswordYouCanLogInToEverysing.get());
                    lTV_Notice.setTextSize(15);
                    lTV_Notice.setGravity(Gravity.CENTER);
                    lTV_Notice.setTextColor(Clrs.Text_Settings_GrayDark.getARGB());
                    lLL.addView(lTV_Notice.getView(), MLLinearLayout_LayoutType.HorMatch, 10, 10, 10, 10);
                    
                    addView(lLL.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                }
            }
            
            /** 비밀번호 */
            {
                m1Password.addViewsToForm();
            }
            
            /** 버튼 */
            {
                mSL_Button = new MLScalableLayout(getMLContent(), 1080, 230);
                {
                    RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1080, 230, new RectF(300, 60, 300, 60), Color.rgb(83, 188, 237), 60, 60,
                            Style.FILL_AND_STROKE);
                    RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1080, 230, new RectF(300, 60, 300, 60), Color.rgb(37, 93, 125), 60, 60,
                            Style.FILL_AND_STROKE);
                    mSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
                }
                {
                    MLTextView lTV_Button = mSL_Button.addNewTextView(LSA.Settings.CompleteChange.get(), 50, 300, 60, 480, 110);
                    lTV_Button.setTextColor(Color.WHITE);
                    lTV_Button.setGravity(Gravity.CENTER);
                    
                    addView(mSL_Button.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 30, 0, 30);
                    
                    // Focus moves to the button before submit so focus-loss checks on the last
                    // field run first.
                    mSL_Button.getView().setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            v.requestFocus();
                            submit();
                        }
                    });
                }
            }
        }
        
        /**
         * Does nothing but toast and go back when nothing was edited. Otherwise a worker thread
         * validates, which may include a sign-in request, sends the change and then always posts a
         * UI refresh; the finally block runs even after the early returns, so failed validation
         * still shows its warnings.
         */
        private void submit()
        {
            if (sIsChanged)
            {
                new Thread()
                {
                    // Stays false unless the change succeeds; read later by the runnable posted
                    // from finally.
                    boolean success;
                    
                    @Override
                    public void run()
                    {
                        try
                        {
                            // checkForm runs checkPassword(true), which stops at the first failing
                            // stage and may sign in over the network.
                            if (checkForm() == false)
                            {
                                success = false;
                                return;
                            }
                            
                            JMM_User_Modify jmm = new JMM_User_Modify();
                            
                            // With an existing password, the old and new passwords are sent only
                            // when the current-password field is filled; without one only the new
                            // password is sent.
                            if (mPasswordIsExist)
                            {
                                /** 기존 비밀번호를 기입한 경우에만 변경 */
                                if (m1Password.m1ET_OldPassword.getText().length() > 0)
                                {
                                    // Passwords are encrypted from their UTF-8 bytes before being
                                    // placed in the message.
                                    jmm.Call_OldPassword = Tool_JMM.encyrpt(m1Password.m1ET_OldPassword.getText().getBytes("UTF-8"));
                                    jmm.Call_NewPassword = Tool_JMM.encyrpt(m1Password.m1ET_NewPassword.getText().getBytes("UTF-8"));
                                }
                            }
                            else
                            {
                                jmm.Call_NewPassword = Tool_JMM.encyrpt(m1Password.m1ET_NewPassword.getText().getBytes("UTF-8"));
                            }
                            
                            // The stored birthday is copied into the message unchanged.
                            jmm.Call_BirthDay = new SNDate(Manager_Login.getUser().mBirthDay.getYear(), Manager_Login.getUser().mBirthDay.getMonth(),
                                    Manager_Login.getUser().mBirthDay.getDayOfMonth());
                            
                            // Either a failed send or a rejected change shows the server's
                            // message; success stays false.
                            if (Tool_App.sendJMM(jmm) == false || jmm.isSuccess() == false)
                            {
                                Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                                return;
                            }
                            
                            Tool_App.toastL(LSA.My.YourCyreRioMembershipInfoHasBeenUpdated.get());
                            success = true;
                        }
                        catch (Throwable e)
                        {
                            Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
                            JMLog.ex(e);
                            success = false;
                        }
                        finally
                        {
                            // The UI refresh is posted from finally, so it runs after success,
                            // failure and validation returns alike.
                            Tool_App.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Cache clearing, drawable recycling and the -101 refresh run
                                    // whenever mToBack is true; leaving the screen and clearing
                                    // the flag happen only after success.
                                    if (mToBack == true)
                                    {
                                        /** 파일 삭제 */
                                        Manager_File.clearCache();
                                        
                                        RobustDrawable.recycleAll(true, false);
                                        
                                        /** 내 정보 */
                                        Tool_App.doRefreshContents(-101);
                                        
                                        if (success)
                                        {
                                            sIsChanged = false;
                                            getParentModify().back();
                                        }
                                    }
                                    // Without an existing password the hidden current-password row
                                    // is marked as passing, so the refresh does not warn about it.
                                    if (!mPasswordIsExist)
                                    {
                                        mOldPasswordIsSuccess = true;
                                        mOldPasswordIsBlank = false;
                                    }
                                    // Code 0 runs the full cascade, putting focus on the first row
                                    // that still fails.
                                    m1Password.refreshPasswordCheckUI(0);
                                    mToBack = true;
                                }
                            });
                        }
                    }
                }.start();
            }
            else
            {
                // Nothing changed, so the user is told and returned to the previous screen.
                Tool_App.toastL(LSA.Error.PasswordIsNotModified.get());
                getParentModify().back();
            }
        }
        
        private TextView createBlackLabel(String pText)
        {
            TextView ret = new TextView(getMLActivity());
            ret.setText(pText);
            ret.setTextColor(Color.BLACK);
            ret.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            return ret;
        }
        
        /**
         * Places two views side by side with layout weights 1 and 3 and a 5 dp gap before the
         * second.
         */
        private LinearLayout createDualView(View pView1, View pView2)
        {
            LinearLayout ret = new LinearLayout(getMLActivity());
            ret.setOrientation(LinearLayout.HORIZONTAL);
            ret.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            
            ret.addView(pView1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f));
            
            LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                    3.0f);
            llp2.leftMargin = Tool_App.dp(5);
            
            ret.addView(pView2, llp2);
            
            return ret;
        }
        
        /**
         * Builds the three password rows, each followed by a divider and a hidden warning row with
         * its own divider. Leaving a field starts checkPassword(false) in the background and then
         * refreshes that field's row; editing marks the form changed.
         */
        private class Field_1Password extends Field<String>
        {
            private MLEditText m1ET_OldPassword;
            private MLLinearLayout m1LL_OldPasswordCheck;
            private MLTextView m1TV_OldPasswordCheck;
            private MLImageView m1IV_OldPasswordCheck;
            private View mDividerOldPasswordCheck;
            private MLEditText m1ET_NewPassword;
            private MLLinearLayout m1LL_NewPasswordCheck;
            private MLTextView m1TV_NewPasswordCheck;
            private MLImageView m1IV_NewPasswordCheck;
            private View mDividerNewPasswordCheck;
            private MLEditText m1ET_NewPasswordRepeat;
            private MLLinearLayout m1LL_NewPasswordRepeatCheck;
            private MLTextView m1TV_NewPasswordRepeatCheck;
            private MLImageView m1IV_NewPasswordRepeatCheck;
            private View mDividerNewPasswordRepeatCheck;
            private MLEditText m0ET_Hidden;
            
            void addViewsToForm()
            {
                /** 기존 비밀번호 */
                {
                    MLLinearLayout l1LL_Password = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                    {
                        l1LL_Password.getView().setBackgroundColor(Color.WHITE);
                        
                        {
                            // Labels are a fixed 140 dp wide so the three fields line up.
                            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(Tool_App.dp(140), LinearLayout.LayoutParams.WRAP_CONTENT);
                            llp.setMargins(Tool_App.dp(0), Tool_App.dp(2), Tool_App.dp(5), Tool_App.dp(0));
                            l1LL_Password.addView(createBlackLabel(LSA.Settings.CurrentPassword.get()), llp);
                            
                        }
                        // Without an existing password the current-password row is hidden, though
                        // its field and focus handler still exist.
                        if (mPasswordIsExist == false)
                        {
                            l1LL_Password.getView().setVisibility(View.GONE);
                        }
                        
                        {
                            m1ET_OldPassword = new MLEditText(getMLContent(), MLEditText.MLEditText_Style.Password);
                            m1ET_OldPassword.getView().setHint(LSA.Settings.EnterCurrentPassword.get());
                            m1ET_OldPassword.getView().setBackgroundColor(Color.WHITE);
                            m1ET_OldPassword.getView().setTextSize(15);
                            m1ET_OldPassword.getView().setTextColor(Color.BLACK);
                            m1ET_OldPassword.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
                            
                            m1ET_OldPassword.getView().setOnFocusChangeListener(new OnFocusChangeListener()
                            {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus)
                                {
                                    // Checks run only when focus leaves the field, not on every
                                    // key.
                                    if (!hasFocus)
                                    {
                                        new AsyncTask_IndeterminateProgress_OnMLContent(getMLContent(), 1000)
                                        {
                                            @Override
                                            public void task2_InBackground() throws Throwable
                                            {
                                                // Runs off the UI thread because it may send a
                                                // sign-in request; the flags it sets are read in
                                                // task9_InPostExecute.
                                                checkPassword(false);
                                            }
                                            
                                            @Override
                                            public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
                                            {
                                                super.task9_InPostExecute(pE, pIsCancelled);
                                                // A cancelled task does nothing; an error shows a
                                                // toast; otherwise only the current-password row is
                                                // refreshed.
                                                if (!pIsCancelled)
                                                {
                                                    if (pE != null)
                                                    {
                                                        Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
                                                        JMLog.uex(pE);
                                                    }
                                                    else
                                                    {
                                                        refreshPasswordCheckUI(1);
                                                    }
                                                }
                                            }
                                        }.setCancelable(false).executeAsyncTask();
                                    }
                                }
                            });
                            
                            l1LL_Password.addView(m1ET_OldPassword.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                        }
                        
                        addView(l1LL_Password.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 6, 15, 8);
                    }
                    addDivider();
                    
                    {
                        m1LL_OldPasswordCheck = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                        {
                            m1LL_OldPasswordCheck.getView().setGravity(Gravity.CENTER);
                            m1LL_OldPasswordCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));
                            {
                                m1IV_OldPasswordCheck = new MLImageView(getMLContent());
                                m1IV_OldPasswordCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
                                m1LL_OldPasswordCheck.addView(m1IV_OldPasswordCheck.getView(), 31.6f, 28.0f, 15, 8, 0, 8);
                            }
                            {
                                m1TV_OldPasswordCheck = new MLTextView(getMLContent());
                                {
                                    m1TV_OldPasswordCheck.getView().setTextSize(15);
                                    m1TV_OldPasswordCheck.getView().setTextColor(Color.rgb(146, 146, 146));
                                    m1TV_OldPasswordCheck.getView().setGravity(Gravity.LEFT);
                                    m1LL_OldPasswordCheck.addView(m1TV_OldPasswordCheck.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);
                                }
                            }
                            addView(m1LL_OldPasswordCheck.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                        }
                        // Warning row and its divider start hidden.
                        mDividerOldPasswordCheck = addDivider();
                        mDividerOldPasswordCheck.setVisibility(View.GONE);
                        m1LL_OldPasswordCheck.getView().setVisibility(View.GONE);
                        
                        m1ET_OldPassword.getView().addTextChangedListener(new TextWatcher()
                        {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count)
                            {
                            }
                            
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after)
                            {
                            }
                            
                            @Override
                            public void afterTextChanged(Editable edit)
                            {
                                // Editing hides the current-password warning at once;
                                // mIsPasswordWarning is left set until the next refresh.
                                sIsChanged = true;
                                ((LinearLayout) m1LL_OldPasswordCheck.getView()).setVisibility(View.GONE);
                                mDividerOldPasswordCheck.setVisibility(View.GONE);
                            }
                        });
                    }
                }
                
                {
                    MLLinearLayout l2LL_Password = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                    {
                        l2LL_Password.getView().setBackgroundColor(Color.WHITE);
                        
                        {
                            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(Tool_App.dp(140), LinearLayout.LayoutParams.WRAP_CONTENT);
                            llp.setMargins(Tool_App.dp(0), Tool_App.dp(2), Tool_App.dp(5), Tool_App.dp(0));
                            l2LL_Password.addView(createBlackLabel(LSA.Settings.NewPassword.get()), llp);
                            
                        }
                        {
                            m1ET_NewPassword = new MLEditText(getMLContent(), MLEditText.MLEditText_Style.Password);
                            m1ET_NewPassword.getView().setHint(LSA.Settings.ContainsEnglishNumberSpecialCharacters.get());
                            m1ET_NewPassword.getView().setBackgroundColor(Color.WHITE);
                            m1ET_NewPassword.getView().setTextSize(15);
                            m1ET_NewPassword.getView().setTextColor(Color.BLACK);
                            m1ET_NewPassword.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
                            
                            // LengthFilter(13) caps the new password at 13 characters, matching
                            // the too-long bound in checkPassword; Tool_App.lFilterPassWord is
                            // applied as well.
                            InputFilter[] lFilterArray_NewPassword = new InputFilter[]
                                                                                     {
                                    new LengthFilter(13),
                                    Tool_App.lFilterPassWord,
                                                                                     };
                            m1ET_NewPassword.getView().setFilters(lFilterArray_NewPassword);
                            
                            m1ET_NewPassword.getView().setOnFocusChangeListener(new OnFocusChangeListener()
                            {
                                
                                @Override
                                public void onFocusChange(View v, boolean hasFocus)
                                {
                                    if (!hasFocus)
                                    {
                                        new AsyncTask_IndeterminateProgress_OnMLContent(getMLContent(), 1000)
                                        {
                                            @Override
                                            public void task2_InBackground() throws Throwable
                                            {
                                                checkPassword(false);
                                            }
                                            
                                            @Override
                                            public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
                                            {
                                                super.task9_InPostExecute(pE, pIsCancelled);
                                                if (!pIsCancelled)
                                                {
                                                    if (pE != null)
                                                    {
                                                        Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
                                                        JMLog.uex(pE);
                                                    }
                                                    else
                                                    {
                                                        // With no existing password there is nothing to
                                                        // verify, so the old-password flags are set to pass
                                                        // before the refresh; checkPassword does not touch
                                                        // them in that case.
                                                        if (mPasswordIsExist == false)
                                                        {
                                                            mOldPasswordIsSuccess = true;
                                                            mOldPasswordIsBlank = false;
                                                        }
                                                        refreshPasswordCheckUI(2);
                                                    }
                                                }
                                            }
                                        }.setCancelable(false).executeAsyncTask();
                                    }
                                }
                            });
                            l2LL_Password.addView(m1ET_NewPassword.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                        }
                        
                        addView(l2LL_Password.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 6, 15, 8);
                    }
                    addDivider();
                    
                    {
                        m1LL_NewPasswordCheck = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                        {
                            m1LL_NewPasswordCheck.getView().setGravity(Gravity.CENTER);
                            m1LL_NewPasswordCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));
                            {
                                m1IV_NewPasswordCheck = new MLImageView(getMLContent());
                                m1IV_NewPasswordCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
                                m1LL_NewPasswordCheck.addView(m1IV_NewPasswordCheck.getView(), 31.6f, 28.0f, 15, 8, 0, 8);
                            }
                            {
                                m1TV_NewPasswordCheck = new MLTextView(getMLContent());
                                {
                                    m1TV_NewPasswordCheck.getView().setTextSize(15);
                                    m1TV_NewPasswordCheck.getView().setTextColor(Color.rgb(146, 146, 146));
                                    m1TV_NewPasswordCheck.getView().setGravity(Gravity.LEFT);
                                    m1LL_NewPasswordCheck.addView(m1TV_NewPasswordCheck.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);
                                }
                            }
                            addView(m1LL_NewPasswordCheck.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                        }
                        mDividerNewPasswordCheck = addDivider();
                        mDividerNewPasswordCheck.setVisibility(View.GONE);
                        m1LL_NewPasswordCheck.getView().setVisibility(View.GONE);
                        
                        m1ET_NewPassword.getView().addTextChangedListener(new TextWatcher()
                        {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count)
                            {
                            }
                            
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after)
                            {
                            }
                            
                            @Override
                            public void afterTextChanged(Editable edit)
                            {
                                sIsChanged = true;
                                // The warning is hidden only when the field is emptied; other
                                // edits keep it until the next check.
                                if (edit.length() < 1)
                                {
                                    ((LinearLayout) m1LL_NewPasswordCheck.getView()).setVisibility(View.GONE);
                                    mDividerNewPasswordCheck.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
                
                {
                    MLLinearLayout l3LL_Password = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                    {
                        l3LL_Password.getView().setBackgroundColor(Color.WHITE);
                        
                        {
                            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(Tool_App.dp(140), LinearLayout.LayoutParams.WRAP_CONTENT);
                            llp.setMargins(Tool_App.dp(0), Tool_App.dp(2), Tool_App.dp(5), Tool_App.dp(0));
                            l3LL_Password.addView(createBlackLabel(LSA.Settings.ConfirmNewPassword.get()), llp);
                        }
                        {
                            m1ET_NewPasswordRepeat = new MLEditText(getMLContent(), MLEditText.MLEditText_Style.Password);
                            m1ET_NewPasswordRepeat.getView().setHint(LSA.Settings.ReEnterNewPassword.get());
                            m1ET_NewPasswordRepeat.getView().setBackgroundColor(Color.WHITE);
                            m1ET_NewPasswordRepeat.getView().setTextSize(15);
                            m1ET_NewPasswordRepeat.getView().setTextColor(Color.BLACK);
                            m1ET_NewPasswordRepeat.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
                            
                            // The repeat field has the same 13-character cap and filter as the new
                            // password.
                            InputFilter[] lFilterArray_NewPasswordRepeat = new InputFilter[]
                                                                                           {
                                    new LengthFilter(13),
                                    Tool_App.lFilterPassWord,
                                                                                           };
                            m1ET_NewPasswordRepeat.getView().setFilters(lFilterArray_NewPasswordRepeat);
                            
                            m1ET_NewPasswordRepeat.getView().setOnFocusChangeListener(new OnFocusChangeListener()
                            {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus)
                                {
                                    if (!hasFocus)
                                    {
                                        new AsyncTask_IndeterminateProgress_OnMLContent(getMLContent(), 1000)
                                        {
                                            @Override
                                            public void task2_InBackground() throws Throwable
                                            {
                                                checkPassword(false);
                                            }
                                            
                                            @Override
                                            public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
                                            {
                                                super.task9_InPostExecute(pE, pIsCancelled);
                                                if (!pIsCancelled)
                                                {
                                                    if (pE != null)
                                                    {
                                                        Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
                                                        JMLog.uex(pE);
                                                    }
                                                    else
                                                    {
                                                        // Same forced pass for the old-password flags as for
                                                        // the new-password field.
                                                        if (mPasswordIsExist == false)
                                                        {
                                                            mOldPasswordIsSuccess = true;
                                                            mOldPasswordIsBlank = false;
                                                        }
                                                        refreshPasswordCheckUI(3);
                                                    }
                                                }
                                            }
                                        }.setCancelable(false).executeAsyncTask();
                                    }
                                }
                            });
                            
                            l3LL_Password.addView(m1ET_NewPasswordRepeat.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                        }
                        
                        addView(l3LL_Password.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 6, 15, 8);
                    }
                    addDivider();
                    
                    {
                        m1LL_NewPasswordRepeatCheck = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
                        {
                            m1LL_NewPasswordRepeatCheck.getView().setGravity(Gravity.CENTER);
                            m1LL_NewPasswordRepeatCheck.getView().setBackgroundColor(Color.rgb(239, 239, 239));
                            {
                                m1IV_NewPasswordRepeatCheck = new MLImageView(getMLContent());
                                m1IV_NewPasswordRepeatCheck.setImageDrawable(new RD_Resource(R.drawable.my_overlap_icon));
                                m1LL_NewPasswordRepeatCheck.addView(m1IV_NewPasswordRepeatCheck.getView(), 31.6f, 28.0f, 15, 8, 0, 8);
                            }
                            {
                                m1TV_NewPasswordRepeatCheck = new MLTextView(getMLContent());
                                {
                                    m1TV_NewPasswordRepeatCheck.getView().setTextSize(15);
                                    m1TV_NewPasswordRepeatCheck.getView().setTextColor(Color.rgb(146, 146, 146));
                                    m1TV_NewPasswordRepeatCheck.getView().setGravity(Gravity.LEFT);
                                    m1LL_NewPasswordRepeatCheck.addView(m1TV_NewPasswordRepeatCheck.getView(), MLLinearLayout_LayoutType.WrapContent, 0,
                                            0, 0, 0);
                                }
                            }
                            addView(m1LL_NewPasswordRepeatCheck.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
                        }
                        
                        {
                            mDividerNewPasswordRepeatCheck = addDivider();
                            mDividerNewPasswordRepeatCheck.setVisibility(View.GONE);
                            m1LL_NewPasswordRepeatCheck.getView().setVisibility(View.GONE);
                        }
                        m1ET_NewPasswordRepeat.getView().addTextChangedListener(new TextWatcher()
                        {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count)
                            {
                            }
                            
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after)
                            {
                            }
                            
                            @Override
                            public void afterTextChanged(Editable edit)
                            {
                                // Marks the form changed; as with the new password, the warning is
                                // hidden only on an empty field.
                                sIsChanged = true;
                                if (edit.length() < 1)
                                {
                                    ((LinearLayout) m1LL_NewPasswordRepeatCheck.getView()).setVisibility(View.GONE);
                                    mDividerNewPasswordRepeatCheck.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            }
            
            /**
             * Current-password row: blank shows "please enter", no match shows "do not match",
             * otherwise the row is hidden and its warning flag cleared.
             */
            public void refreshUI1()
            {
                if (mOldPasswordIsBlank)
                {
                    isWrongPassword();
                    m1TV_OldPasswordCheck.getView().setText(LSA.Error.PleaseEnterPassword.get());
                }
                else if (mOldPasswordIsSuccess == false)
                {
                    isWrongPassword();
                    m1TV_OldPasswordCheck.getView().setText(LSA.Error.PasswordsDoNotMatch.get());
                }
                else
                {
                    m1LL_OldPasswordCheck.getView().setVisibility(View.GONE);
                    mDividerOldPasswordCheck.setVisibility(View.GONE);
                    mIsPasswordWarning = false;
                }
            }
            
            /**
             * New-password row, in priority order: blank, shorter than 6, longer than 13, else
             * hidden. A blank field wins even if the short or long flag is left from earlier text.
             */
            public void refreshUI2()
            {
                log("mNewPasswordIsBlank:" + mNewPasswordIsBlank + ", mNewPasswordIsShort:" + mNewPasswordIsShort);
                if (mNewPasswordIsBlank)
                {
                    isWrongNewPassword();
                    m1TV_NewPasswordCheck.getView().setText(LSA.Error.InsertNewPassword.get());
                }
                else if (mNewPasswordIsShort)
                {
                    isWrongNewPassword();
                    m1TV_NewPasswordCheck.getView().setText(LSA.Error.PasswordTooShort.get());
                }
                else if (mNewPasswordIsLong)
                {
                    isWrongNewPassword();
                    m1TV_NewPasswordCheck.getView().setText(LSA.Error.PasswordTooLong.get());
                }
                else
                {
                    m1LL_NewPasswordCheck.getView().setVisibility(View.GONE);
                    mDividerNewPasswordCheck.setVisibility(View.GONE);
                    mIsNewPasswordWarning = false;
                }
            }
            
            /**
             * Repeat row in priority order: blank, short, long, mismatch, else hidden. For
             * example, a repeat of "abc" against "abcdef" shows too short rather than mismatch.
             */
            public void refreshUI3()
            {
                if (mNewPasswordRepeatIsBlank)
                {
                    isWrongNewPasswordRepeat();
                    m1TV_NewPasswordRepeatCheck.getView().setText(LSA.Error.InsertNewPasswordCheck.get());
                }
                else if (mNewPasswordRepeatIsShort)
                {
                    isWrongNewPasswordRepeat();
                    m1TV_NewPasswordRepeatCheck.getView().setText(LSA.Error.PasswordTooShort.get());
                }
                else if (mNewPasswordRepeatIsLong)
                {
                    isWrongNewPasswordRepeat();
                    m1TV_NewPasswordRepeatCheck.getView().setText(LSA.Error.PasswordTooLong.get());
                }
                else if (mNewPasswordCheck == false)
                {
                    isWrongNewPasswordRepeat();
                    m1TV_NewPasswordRepeatCheck.getView().setText(LSA.Error.PasswordsDoNotMatch.get());
                }
                else
                {
                    m1LL_NewPasswordRepeatCheck.getView().setVisibility(View.GONE);
                    mDividerNewPasswordRepeatCheck.setVisibility(View.GONE);
                    mIsNewPasswordRepeatWarning = false;
                }
            }
            
            /**
             * Code 0 (submit) runs the rows in order and stops at the first failing one, focusing
             * it, so one problem shows at a time. Codes 1 to 3 are the row that lost focus; for
             * rows 2 and 3 the partner row is refreshed too when both new fields have text.
             * Afterwards every row still warning is refreshed again, so its warning reflects the
             * latest flags.
             */
            public void refreshPasswordCheckUI(int pFoucusOut)
            {
                if (pFoucusOut == 0)
                {
                    refreshUI1();
                    if (!mIsPasswordWarning)
                    {
                        refreshUI2();
                        if (!mIsNewPasswordWarning)
                        {
                            refreshUI3();
                            if (mIsNewPasswordRepeatWarning)
                            {
                                // The repeat row is focused only after both earlier rows passed.
                                m1ET_NewPasswordRepeat.clearAndRequestFocus();
                            }
                        }
                        else
                        {
                            m1ET_NewPassword.clearAndRequestFocus();
                        }
                    }
                    else
                        m1ET_OldPassword.clearAndRequestFocus();
                }
                if (pFoucusOut == 1)
                {
                    log("refreshUI1");
                    refreshUI1();
                }
                if (pFoucusOut == 2)
                {
                    log("refreshUI2");
                    refreshUI2();
                    if (m1ET_NewPassword.getText().length() > 0 && m1ET_NewPasswordRepeat.getText().length() > 0)
                    {
                        refreshUI3();
                    }
                }
                if (pFoucusOut == 3)
                {
                    log("refreshUI3");
                    refreshUI3();
                    if (m1ET_NewPassword.getText().length() > 0 && m1ET_NewPasswordRepeat.getText().length() > 0)
                    {
                        refreshUI2();
                    }
                }
                // These re-runs apply after every code, including 0.
                if (mIsPasswordWarning)
                {
                    log("경고창 refreshUI1");
                    refreshUI1();
                }
                if (mIsNewPasswordWarning)
                {
                    log("경고창 refreshUI2");
                    refreshUI2();
                }
                if (mIsNewPasswordRepeatWarning)
                {
                    log("경고창 refreshUI3");
                    refreshUI3();
                }
            }
            
            @Override
            boolean checkValid()
            {
                // Submit uses the strict mode, which stops at the first failing stage.
                return checkPassword(true);
            }
            
            /**
             * Updates the status flags stage by stage: current password, new password, then
             * repeat. With pNeedToCut true it returns false at the first failing stage without
             * computing later flags; with false every flag is updated and the result is ignored by
             * the focus handlers. When no password exists the old-password flags are left as they
             * are here; the focus handlers for the new fields and submit's posted runnable set
             * them.
             */
            boolean checkPassword(boolean pNeedToCut)
            {
                if (mPasswordIsExist)
                {
                    String op = m1ET_OldPassword.getText();
                    // A filled current-password field is verified by signing in with the user's
                    // email and the encrypted, trimmed text; an empty one marks the stage blank
                    // without a request.
                    if (op.length() > 0)
                    {
                        mOldPasswordIsBlank = false;
                        try
                        {
                            /** 기존 비밀번호 확인을 서버와 진행 함 */
                            JMM_User_SignIn_With_EverySing jmm = new JMM_User_SignIn_With_EverySing();
                            jmm.Call_Email = Manager_Login.getUser().mEmail;
                            jmm.Call_Password = Tool_JMM.encyrpt(m1ET_OldPassword.getText().toString().trim().getBytes("UTF-8"));
                            if (Tool_App.sendJMM(jmm) == true && jmm.isSuccess() == true)
                            {
                                log("로그인 성공: 비밀번호가 일치함.");
                                mOldPasswordIsSuccess = true;
                            }
                            else
                            {
                                mOldPasswordIsSuccess = false;
                            }
                        }
                        catch (Throwable e)
                        {
                            // An exception leaves mOldPasswordIsSuccess as it was and shows an
                            // unknown-error toast.
                            JMLog.ex(e);
                            Tool_App.toastL(LSA.Error.UnknownError.get());
                        }
                    }
                    else
                    {
                        mOldPasswordIsBlank = true;
                    }
                }
                if (pNeedToCut)
                {
                    if ((mOldPasswordIsSuccess == false) || (mOldPasswordIsBlank == true))
                    {
                        return false;
                    }
                }
                // New password: empty is blank; otherwise under 6 characters is short and over 13
                // is long, so 6 to 13 passes. For example "abc12" (5) is short and "abc123" (6)
                // passes.
                String np = m1ET_NewPassword.getText();
                if (np.length() < 1)
                {
                    mNewPasswordIsBlank = true;
                    log("mNewPasswordIsBlank"+mNewPasswordIsBlank);
                }
                else
                {
                    mNewPasswordIsBlank = false;
                    log("mNewPasswordIsBlank:"+mNewPasswordIsBlank);
                    if (np.length() < 6)
                        mNewPasswordIsShort = true;
                    else
                        mNewPasswordIsShort = false;
                    if (np.length() > 13)
                        mNewPasswordIsLong = true;
                    else
                        mNewPasswordIsLong = false;
                }
                if (pNeedToCut)
                {
                    if (mNewPasswordIsBlank || mNewPasswordIsShort || mNewPasswordIsLong)
                        return false;
                }
                // Repeat flags are set even when blank, so an empty repeat also counts as short;
                // its long bound is 32.
                String npr = m1ET_NewPasswordRepeat.getText();
                if (npr.length() < 1)
                    mNewPasswordRepeatIsBlank = true;
                else
                    mNewPasswordRepeatIsBlank = false;
                
                if (npr.length() < 6)
                    mNewPasswordRepeatIsShort = true;
                else
                    mNewPasswordRepeatIsShort = false;
                
                if (npr.length() > 32)
                    mNewPasswordRepeatIsLong = true;
                else
                    mNewPasswordRepeatIsLong = false;
                
                // The repeat must equal the new password exactly, character for character.
                if (np.compareTo(npr) != 0)
                    mNewPasswordCheck = false;
                else
                    mNewPasswordCheck = true;
                
                // Final result: every stage must pass; a blank repeat is covered by the short
                // check, since length 0 is under 6. For example, a verified current password with
                // "abc123" typed in both new fields returns true.
                if (mOldPasswordIsSuccess == false || mOldPasswordIsBlank == true || mNewPasswordIsBlank == true || mNewPasswordIsShort == true
                        || mNewPasswordIsLong == true || mNewPasswordRepeatIsShort == true || mNewPasswordRepeatIsLong == true
                        || mNewPasswordCheck == false)
                {
                    return false;
                }
                return true;
            }
            
            /**
             * Shows the current-password warning row and divider and marks the row as warning; the
             * caller sets the text.
             */
            void isWrongPassword()
            {
                m1LL_OldPasswordCheck.getView().setVisibility(View.VISIBLE);
                mDividerOldPasswordCheck.setVisibility(View.VISIBLE);
                mIsPasswordWarning = true;
            }
            
            /**
             * Same for the new-password row.
             */
            void isWrongNewPassword()
            {
                m1LL_NewPasswordCheck.getView().setVisibility(View.VISIBLE);
                mDividerNewPasswordCheck.setVisibility(View.VISIBLE);
                mIsNewPasswordWarning = true;
            }
            
            /**
             * Same for the repeat row.
             */
            void isWrongNewPasswordRepeat()
            {
                m1LL_NewPasswordRepeatCheck.getView().setVisibility(View.VISIBLE);
                mDividerNewPasswordRepeatCheck.setVisibility(View.VISIBLE);
                mIsNewPasswordRepeatWarning = true;
            }
            
            @Override
            String getValue()
            {
                // Returns the current-password text; submit reads the edit fields directly
                // instead.
                return m1ET_OldPassword.getText();
            }
            
        }
        
        @Override
        void destroy()
        {
        }
        
        /**
         * The whole form is valid exactly when the password field's strict check passes.
         */
        private boolean checkForm()
        {
            if (m1Password.checkValid() == false)
            {
                return false;
            }
            return true;
        }
    }
    
    /**
     * Base for both forms: a vertical, centred MLLinearLayout that the screen places inside its
     * scroll view and destroys when swapping forms.
     */
    private abstract static class Modify extends MLLinearLayout
    {
        public CUser_Modify getParentModify()
        {
            // Casts the owning content to this screen; forms must be built with a CUser_Modify as
            // content, as onSelected does.
            return ((CUser_Modify) getMLContent());
        }
        
        public Modify(MLContent pContent)
        {
            super(pContent, MLLinearLayout_Style.Vertical);
            getView().setGravity(Gravity.CENTER);
        }
        
        /**
         * Called by the screen before a form is replaced or when it leaves.
         */
        abstract void destroy();
        
        /**
         * Appends a 1 dp light-grey line at the current end of the form and returns it, so callers
         * can hide or show it with a warning row.
         */
        protected View addDivider()
        {
            View div = new View(getMLActivity());
            div.setBackgroundColor(Color.rgb(233, 233, 233));
            getView().addView(div, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool_App.dp(1)));
            
            return div;
        }
        
        /**
         * Shortcut for a grey label on white with no vertical padding.
         */
        public TextView createGrayLabel(String pText)
        {
            return createGrayLabel(pText, Color.WHITE, 0);
        }
        
        /**
         * Grey, centred 15 dip label with 30 dp side padding and pPadding dp above and below.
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
}
