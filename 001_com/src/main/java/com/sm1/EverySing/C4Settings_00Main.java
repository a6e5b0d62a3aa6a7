/*
 * Builds the settings screen: a title bar, then a scrolling column of rows, each a SettingItem
 * subclass that lays out its own views and, for switch rows, writes its state to a Manager_Pref
 * entry. on0Create creates the rows in display order, leaves one row out of the layout for
 * Korean-language users in Korea, and hands two row labels to the easter egg dialog. on3Resume and
 * on7Pause forward to every row's resume and pause, and onRefreshContents calls resume again for
 * two refresh codes. Rows that talk to the server do it from resume and update a badge or button
 * when the reply arrives. The connect-with-SNS row chains login, an email verification check and a
 * linked SNS fetch before showing its dialog.
 */
package com.sm1.EverySing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.igaworks.liveops.IgawLiveOps;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Alert;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.specific.DialogS_EasterEgg;
import com.sm1.EverySing.ui.dialog.specific.DialogS_My_ConnectWithSNS;
import com.sm1.EverySing.ui.dialog.specific.DialogS_My_EmailAuth;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Tutorial;
import com.sm1.EverySing.ui.drawable.RoundRectDrawable;
import com.sm1.EverySing.ui.drawable.ScalableDrawable_RoundRect;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Blur;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLScrollView;
import com.sm1.EverySing.ui.view.MLSwitch;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.dbstr_enum.E_BoardType;
import com.cyrerio.everysing.server.message.JMM_User_Get;
import com.cyrerio.everysing.server.message.JMM_User_LinkedSNS_Get_List;
import com.cyrerio.everysing.server.message.JMM_ZZ_Setting_Get_CountOfUnread;
import com.cyrerio.everysing.server.message.JMM_ZZ_Setting_Get_RecentVersion;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

import java.io.IOException;
import java.util.TimeZone;

/**
 * mSettings stays null until on0Create runs, so on0Create must come before on3Resume, on7Pause and
 * onRefreshContents, because all three iterate that array.
 */
public class C4Settings_00Main extends MLContent {

    /**
     * Holds every row in display order, including a row that on0Create leaves out of the layout,
     * so such a row still gets resume and pause calls.
     */
    private SettingItem[] mSettings = null;
    /**
     * Sends every trace line from this screen through JMLog's error channel with the same
     * class-name prefix.
     */
    public void log(String pLog) {
        JMLog.e("C4Settings_00Main] " + pLog);
    }
    // Name labels of the data network and notification rows, handed to the easter egg dialog
    private TextView mView1, mView2;
    /**
     * Builds the whole view tree once: the title bar, then a scroll view, then the rows.
     * mSettings, mView1 and mView2 are all assigned during this call, and the easter egg dialog is
     * created last because it needs both labels.
     */
    public void on0Create() {
        super.on0Create();

        CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
        // The same drawable is passed for the normal and pressed states, so the left button shows
        // no press feedback.
        lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
        lTitleBar.setTitle(LSA.Settings.Settings.get());
        lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));

        // The cast route button is added only when Tool_App reports cast support; otherwise the
        // right side of the title bar stays empty.
        if (Tool_App.isAbleToChromecast()) {
            lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
        }

        getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        MLScrollView lSV_Main = new MLScrollView(getMLContent());
        // WRAP_CONTENT height with weight 1 lets the scroll view take whatever height the title
        // bar leaves in the root.
        getRoot().addView(lSV_Main.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout lLL_Main = new LinearLayout(getMLActivity());
        lLL_Main.setOrientation(LinearLayout.VERTICAL);
        // Rows are white and this column is gray, so the gray shows through the 1dp bottom margin
        // under each row and draws the dividers.
        lLL_Main.setBackgroundColor(Clrs.fromRgb(0xd5, 0xd5, 0xd5).getARGB());
        lSV_Main.setChildView(lLL_Main);

        // The array order is the on-screen order, top to bottom.
        mSettings = new SettingItem[]{

            new SettingItem_Login(),
            new SettingItem_DataNetwork(),
            new SettingItem_ReceiveNotifications(),
            new SettingItem_LyricsStyle(),
            new SettingItem_Score(),
            new SettingItem_Click_ConnectWithSNS(LSA.Settings.ConnectSNSAccount.get(), new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    log("onClick");
                    // The rest of this click runs inside the onLoginUpdated callback that
                    // Manager_Login.doLoginedJob receives.
                    Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener(){

                        @Override
                        public void onLoginUpdated() {
                            log("onLoginUpdated");
                            // An unverified cached flag is checked again against a fresh user
                            // fetch from the server. A flag that is already true goes straight to
                            // the SNS list.
                            if(Manager_Login.getUser().mIsEmailVerified == false){
                                new AsyncTask_IndeterminateDialog(Tool_App.getCurrentMLContent()) {
                                    JMM_User_Get jmm = null;
                                    @Override
                                    public void task2_InBackground() throws Throwable {
                                        jmm = new JMM_User_Get();
                                        // The raw offset in milliseconds divided by 3,600,000
                                        // gives whole hours, truncated toward zero: UTC+9 gives
                                        // 32400000 / 3600000 = 9, and UTC+5:30 gives 19800000 /
                                        // 3600000 = 5. getRawOffset leaves out daylight saving.
                                        jmm.Call_TimeZone = (int)(TimeZone.getDefault().getRawOffset() / 3600000);
                                        jmm.Call_UserUUID = Manager_Login.getUserUUID();
                                        // A failed send and an unsuccessful reply both throw.
                                        // task9_InPostExecute then sees a non-null pE and shows
                                        // the generic error toast instead of reading Reply_User.
                                        if (Tool_App.sendJMM(jmm) == false)
                                            throw new IOException("JMM_User_Get failure");
                                        if (jmm.isSuccess() == false)
                                            throw new IOException("JMM_User_Get failure");
                                    }

                                    @Override
                                    public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
                                        super.task9_InPostExecute(pE, pIsCancelled);
                                        // Cancel is checked first and the error second, so
                                        // Reply_User is read only when the background fetch
                                        // finished without throwing.
                                        if(pIsCancelled) {
                                            Tool_App.toast(LSA.Basic.Cancel.get());
                                        }else if(pE != null){
                                            Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
                                            JMLog.uex(pE);
                                        }else if(jmm.Reply_User.mIsEmailVerified == false){
                                            new DialogS_My_EmailAuth()
                                                    .setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
                                                        @Override
                                                        public void onDialogResult(Dialog_Basic pDialog) {
                                                            pDialog.dismiss();
                                                        }
                                                    })
                                                    .setCancelText(LSA.Basic.Close.get())
                                                    .show().getDialog().setCanceledOnTouchOutside(false);
                                        }
                                        else{
                                            // The server reports the email as verified. The cached
                                            // user is updated so the next click skips the fetch,
                                            // then the SNS list opens.
                                            Manager_Login.getUser().mIsEmailVerified = true;
                                            DialogS_MySNS();
                                        }
                                    }
                                }.executeAsyncTask();


                            }else{
                                // The cached flag is already true, so no server round trip is
                                // needed.
                                DialogS_MySNS();
                            }
                        }
                    });

                }
            }),

            new SettingItem_VersionInfo(),
            new SettingItem_Click(LSA.Settings.ContactEverysing.get(), new OnClickListener() {
                @Override
                public void onClick(View pV) {
                    // The country decides which contact lines go into the alert. Each variant is
                    // an HTML string with br line breaks and anchor links, and no variant can be
                    // closed by touching outside it.
                    if(Tool_App.getCountry() == JMCountry.Korea) {
                        new Dialog_Alert(LSA.Settings.ContactEverysing.get() +

                            "<br/><br/>" +
                                LSA.Settings.Facebook.get() + "&nbsp;<a href=\"http://social.example/app\">http://social.example/app</a>" +
                                "<br/><br/>" +
                                LSA.Settings.Youtube.get() + "&nbsp;<a href=\"http://video.example/app\">http://video.example/app</a>" +
                                "<br/><br/>" +
                                LSA.Settings.Advertise.get() + "&nbsp;<a href=\"mailto:biz@company.example\">biz@company.example</a>").show().getDialog().setCanceledOnTouchOutside(false);
                    }else if(Tool_App.getCountry() == JMCountry.Japan){
                        new Dialog_Alert(LSA.Settings.ContactEverysing.get() +

                            "<br/><br/>" +
                            LSA.Settings.Facebook.get() + "&nbsp;<a href=\"http://social.example/app\">http://social.example/app</a>" +
                            "<br/><br/>" +
                            LSA.Settings.Youtube.get() + "&nbsp;<a href=\"http://video.example/app\">http://video.example/app</a>" +
                            "<br/><br/>" +
                                LSA.Settings.Advertise.get() + "&nbsp;<a href=\"mailto:biz@company.example\">contact@company.example</a>").show().getDialog().setCanceledOnTouchOutside(false);
                    }else if(Tool_App.getCountry() == JMCountry.China){
                        // The China variant lists a support address and a channel link in place of
                        // the social and video links used elsewhere.
                        new Dialog_Alert(LSA.Settings.ContactEverysing.get() +
                            "<br/><br/>" +
                                LSA.Settings.Contact.get() + "&nbsp;<a href=\"mailto:support@company.example\">support@company.example</a>" +
                                "<br/><br/>" +
                                LSA.Settings.Contact_iQIYI.get() + "&nbsp;<a href=\"http://channel.example/u/0000000000\">http://channel.example/app-china</a>" +
                                "<br/><br/>" +
                                LSA.Settings.Advertise.get() + "&nbsp;<a href=\"mailto:biz@company.example\">contact@company.example</a>").show().getDialog().setCanceledOnTouchOutside(false);
                    }
                    else
                    {
                        // Every other country gets the same lines as the Korea branch.
                        new Dialog_Alert(LSA.Settings.ContactEverysing.get() +
                            "<br/><br/>" +

                            LSA.Settings.Facebook.get() + "&nbsp;<a href=\"http://social.example/app\">http://social.example/app</a>" +
                            "<br/><br/>" +
                            LSA.Settings.Youtube.get() + "&nbsp;<a href=\"http://video.example/app\">http://video.example/app</a>" +
                            "<br/><br/>" +
                                LSA.Settings.Advertise.get() + "&nbsp;<a href=\"mailto:biz@company.example\">biz@company.example</a>").show().getDialog().setCanceledOnTouchOutside(false);


                    }



                }
            }),
                new SettingItem_Click(LSA.Settings.FAQ.get(), new OnClickListener() {
                    @Override
                    public void onClick(View pV) {
                        // The FAQ, customer center and terms rows each open another content
                        // through startContent; the last two pass their row title to the new
                        // content.
                        getMLContent().startContent(new C4Settings_06FAQ());
                    }
                }),
            new SettingItem_Click_CustomerCenter(LSA.Settings.CustomerCenter.get(), new OnClickListener() {
                @Override
                public void onClick(View pV) {
                    getMLContent().startContent(new C4Settings_07CustomerCenter(LSA.Settings.CustomerCenter.get()));
                }
            })
            ,new SettingItem_Click(LSA.Settings.TermsAndCondition.get(), new OnClickListener() {
                @Override
                public void onClick(View pV) {
                    getMLContent().startContent(new C4Settings_08Clause(LSA.Settings.TermsAndCondition.get()));
                }
            })
            ,
            new SettingItem_Click(LSA.Settings.UserGuide.get(), new OnClickListener() {
                @Override
                public void onClick(View pV) {
                    // The tutorial dialog receives this content and, like the other dialogs on
                    // this screen, ignores touches outside it.
                    new DialogS_Tutorial(getMLContent()).show().getDialog().setCanceledOnTouchOutside(false);
                }
            }),
            new SettingItem_Click(LSA.Settings.TechnicalInfomations.get(), new OnClickListener() {
                public void onClick(View pV) {
                    // Shows a fixed English license notice for the key adjustment library, with
                    // links to the modified Android and iOS sources; this text is not localized.
                    new Dialog_Alert("This app is using <a href=\"http://www.surina.net/soundtouch/\">[SoundTouch library]</a> for key adjustment functionality under LGPL 2.1 license." +
                            "<br/>" +
                            "<br/>" +
                            "Modified Source Code (Android) " + "<a href=\"http://www.company.example/tech/soundtouch_android.zip\">http://www.company.example/tech/soundtouch_android.zip</a>" +
                            "<br/>" +
                            "<br/>" +
                            "Modified Source Code (iOS) " + "<a href=\"http://www.company.example/tech/soundtouch_ios.zip\">http://www.company.example/tech/soundtouch_ios.zip</a>" +
                            "<br/>").show().getDialog().setCanceledOnTouchOutside(false);
                }
            })
        };

        // Views are added in array order. A skipped row stays in mSettings, so it is still resumed
        // and paused, and its resume still writes its switch value to preferences.
        for(SettingItem s : mSettings){
            // The pronunciation switch is hidden for Korean users in Korea
            if(s instanceof SettingItem_LyricsStyle){
                if(Tool_App.getCountry() == JMCountry.Korea){
                    if(Tool_App.getLanguage() == JMLanguage.Korean){
                        continue;
                    }
                }
            }

            // The login row takes its height from its scalable layout, so it wraps its content;
            // every other row is a fixed 48dp tall.
            LinearLayout.LayoutParams lLLP;
            if(s instanceof SettingItem_Login){
                lLLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }else{
                lLLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tool_App.dp(48));
            }

            // The margin also applies to the login row, which separates it from the first switch
            // row below it.
            lLLP.bottomMargin = Tool_App.dp(1);
            lLL_Main.addView(s.getView(), lLLP);
        }

        log("on0Create End");

        // Created after the loop because mView1 and mView2 are assigned only inside the
        // DataNetwork and ReceiveNotifications constructors. The dialog object is not stored in a
        // field.
        new DialogS_EasterEgg(getMLContent(), mView1, mView2);
    }

    /**
     * Nothing is loaded here; rows fetch their own server data in resume.
     */
    public void on1Load() {
        super.on1Load();
        log("on1Load End");
    }

    /**
     * Runs each time the screen returns. It starts an IgawCommon session when the preference
     * allows it, records the /settings view, then lets every row refresh its views or send its
     * server query.
     */
    public void on3Resume() {
        super.on3Resume();
        if(Manager_Pref.CZZ_IGAWork_Enable.get()) IgawCommon.startSession(Tool_App.getContext());
        log("on3Resume Start ");
        Manager_Analytics.sendView("/settings");
        // Iterates every row in mSettings, including rows that are GONE or were left out of the
        // layout.
        for(SettingItem s : mSettings){
            s.resume();
        }
    }

    /**
     * Ends the IgawCommon session under the same preference check that started it, then forwards
     * pause to every row.
     */
    public void on7Pause() {
        super.on7Pause();
        if(Manager_Pref.CZZ_IGAWork_Enable.get()) IgawCommon.endSession();
        for(SettingItem s : mSettings){
            s.pause();
        }
    }

    @Override
    public void onRefreshContents(int pRefreshContent, Object... pVargs) {
        super.onRefreshContents(pRefreshContent, pVargs);

        // For codes -200 and -101 every row runs resume again, which redraws the login panel and
        // repeats the server queries. Any other code gets only the superclass handling.
        switch (pRefreshContent) {
            case -200:
            case -101:
                for(SettingItem s : mSettings){
                    s.resume();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Base row: a horizontal white LinearLayout that listens for its own clicks. A subclass either
     * adds its own children in its constructor or calls refreshToDefaultClick to get the standard
     * name-and-caret layout with a click action. resume and pause are empty hooks that the screen
     * calls on every row.
     */
    private abstract class SettingItem extends MLLinearLayout implements View.OnClickListener {
        private OnClickListener mClickListener;
        private boolean mNeedToLogin;
        public SettingItem() {
            this(false);
        }
        public SettingItem(boolean pNeedToLogin) {
            // The view set next is a plain LinearLayout, and the casts to LinearLayout throughout
            // the subclasses depend on this setView call.
            super(C4Settings_00Main.this, MLLinearLayout.MLLinearLayout_Style.Horizontal);

            setView(new LinearLayout(getMLActivity()));

            ((LinearLayout) getView()).setPadding(Tool_App.dp(16), Tool_App.dp(3), Tool_App.dp(15), Tool_App.dp(3));
            ((LinearLayout) getView()).setOnClickListener(this);
            ((LinearLayout) getView()).setGravity(Gravity.CENTER_VERTICAL);
            // Plain white with no pressed state; refreshToDefaultClick swaps in a two-state
            // drawable for clickable rows.
            setBackgroundDrawable(new ColorDrawable(Clrs.fromRgb(0xff, 0xff, 0xff).getARGB()));

            mNeedToLogin = pNeedToLogin;

        }

        /**
         * Does nothing until refreshToDefaultClick sets a listener, so a tap on the body of a
         * switch row has no effect. With mNeedToLogin set, the action waits for the login
         * callback, which passes the row view rather than the tapped view v.
         */
        @Override
        public void onClick(View v) {
            if(mClickListener != null) {
                if(mNeedToLogin == false){
                    mClickListener.onClick(v);
                }else{
                    log("로그인 필요함");
                    Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
                        @Override
                        public void onLoginUpdated() {
                            mClickListener.onClick(getView());
                        }
                    });
                }
            }
        }

        /**
         * This is the only place mClickListener is set. Each call appends another name, spacer and
         * caret to the children already in the row, so a row that needs new content should be
         * emptied with clear first.
         */
        protected void refreshToDefaultClick(String pName, OnClickListener pClickListener) {
            mClickListener = pClickListener;

            // White normally, light gray while pressed.
            setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Clrs.fromRgb(0xff, 0xff, 0xff).getARGB()), new ColorDrawable(Clrs.fromArgb(Color.LTGRAY).getARGB())));
            TextView lTV_Name = new TextView(getMLActivity());
            lTV_Name.setText(pName);
            lTV_Name.setTextColor(Clrs.Text_Settings_GrayDark.getARGB());
            // The size is given in pixels through COMPLEX_UNIT_PX, so the user's font scale
            // setting does not change it.
            lTV_Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(17));

            ((LinearLayout) getView()).addView(lTV_Name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((LinearLayout) getView()).addView(new View(getMLActivity()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            // The weight-1 empty view added just before this pushes the caret to the right edge,
            // whatever the width of the name.
            ImageView lIV_Caret = new ImageView(getMLActivity());
            lIV_Caret.setImageDrawable(new RD_Resource(R.drawable.zl_list_icon_arrow_right));
            lIV_Caret.setScaleType(ImageView.ScaleType.FIT_XY);
            ((LinearLayout) getView()).addView(lIV_Caret, new LinearLayout.LayoutParams(Tool_App.dp(7.6f), Tool_App.dp(12.8f)));


        }
        /**
         * Removes every child and restores the plain white background. mClickListener keeps its
         * old value, so taps still fire it until refreshToDefaultClick replaces it.
         */
        protected void clear() {
            ((LinearLayout) getView()).removeAllViews();
            setBackgroundDrawable(new ColorDrawable(Clrs.fromRgb(0xff, 0xff, 0xff).getARGB()));

        }

        /**
         * Empty defaults; switch rows override resume to save state, and server-backed rows
         * override it to send their queries.
         */
        public void resume() {

        }

        public void pause() {

        }
    }

    /**
     * Stacks two panels in the same 1080 by 390 area. Both start GONE, and resume shows the one
     * that matches Manager_Login.isLogined.
     */
    private class SettingItem_Login extends SettingItem {
        private Login_On mLogin_On = null;
        private Login_Off mLogin_Off = null;
        public SettingItem_Login() {
            super();

            // Removes the base row's 16, 3, 15, 3 dp padding so the panel spans the full width of
            // the row.
            setPadding(0, 0, 0, 0);

            // 1080 by 390 is this layout's own coordinate space; the children below are placed in
            // those units.
            MLScalableLayout lSL_Login = new MLScalableLayout(getMLContent(), 1080, 390);
            lSL_Login.getView().setBackgroundColor(Clrs.Background_Light.getARGB());
            ((LinearLayout)getView()).addView(lSL_Login.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mLogin_On = new Login_On();
            lSL_Login.addView(mLogin_On.getView(), 0, 0, 1080, 390);

            mLogin_Off = new Login_Off();
            lSL_Login.addView(mLogin_Off.getView(), 0, 0, 1080, 390);
            log("SettingItem_Login create ");
        }

        @Override
        public void resume() {
            super.resume();
            log("SettingItem_Login resume Logined:" + Manager_Login.isLogined());

            // Each panel runs its own login check, so together the two calls leave only the
            // matching panel visible.
            mLogin_On.resume();
            mLogin_Off.resume();
        }

        /**
         * Logged-out panel with a placeholder avatar, a prompt and a login button; it is visible
         * only while no user is logged in.
         */
        class Login_Off extends MLScalableLayout {

            public Login_Off(){
                super(SettingItem_Login.this.getMLContent(), 1080, 390);
                ((ScalableLayout)getView()).setVisibility(View.GONE);
                ((ScalableLayout)getView()).setBackgroundColor(Clrs.Background_Light.getARGB());

                addNewImageView(new RD_Resource(R.drawable.zs_setting_icon_profilethumbnail).addOption(new RDOption_StrokeCircle(0xffffffff, 0.04f)), 75, 75, 232, 232);

                MLTextView lTV_Desc = addNewTextView(LSA.Settings.YouCanDoMoreThingsWhenLogIn.get(), 45, 370, 75, 650, 120);
                lTV_Desc.setTextColor(Clrs.Text_GrayDark.getARGB());

                MLTextView lBTN_Login = addNewTextView(LSA.Settings.LoginSignUp.get(), 40, 375, 210, 410, 90);
                lBTN_Login.setGravity(Gravity.CENTER);
                lBTN_Login.setTextColor(Clrs.Text_White.getARGB());
                lBTN_Login.setTextBold();
                lBTN_Login.setBackgroundDrawable(ScalableDrawable_RoundRect.createButtonDrawable(410, 90, 45, Clrs.Background_Sky.getARGB(), Clrs.Background_Pressed.getARGB()));
                lBTN_Login.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The slide-up entry animation is set before the login activity starts, so
                        // it applies to that start.
                        getMLActivity().setStartActivityAnimation(R.anim.slide_bottom_in, R.anim.stay);
                        getMLActivity().startActivity(new CZZ_MLContentRoot(new CUser_Login()));
                    }
                });
            }
            /**
             * Reads the login state again on every call instead of keeping it.
             */
            public void resume(){

                if(Manager_Login.isLogined()){
                    ((ScalableLayout)SettingItem_Login.this.mLogin_Off.getView()).setVisibility(View.GONE);
                }else{
                    ((ScalableLayout)SettingItem_Login.this.mLogin_Off.getView()).setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Logged-in panel. Its background, avatar, nickname and badge are filled only in resume,
         * so until the first resume it shows a dim overlay and empty views.
         */
        class Login_On extends MLScalableLayout {

            private MLImageView mIV_Profile;
            private MLTextView mTV_NickName;
            private MLImageView mIV_VIP_Badge;
            public Login_On(){
                super(SettingItem_Login.this.getMLContent(), 1080, 390);
                ((ScalableLayout)getView()).setVisibility(View.GONE);
                ((ScalableLayout)getView()).setBackgroundColor(Clrs.Background_Light.getARGB());



                // A black layer at alpha 25 of 255 covers the whole panel and darkens the blurred
                // profile background set in resume, so the white nickname stays readable.
                addNewImageView(new ColorDrawable(Color.argb(25, 0, 0, 0)), 0, 0, 1080, 390);
                mIV_Profile = addNewImageView(new ColorDrawable(), 75, 75, 232, 232);
                // The badge overlaps the top-left corner of the avatar (75,70 against the avatar's
                // 75,75). It starts hidden and has no image.
                mIV_VIP_Badge = addNewImageView((Drawable)null, 75, 70, 85, 84);
                mIV_VIP_Badge.setVisibility(View.GONE);

                mTV_NickName = addNewTextView("", 60, 370, 80, 650, 110);
                mTV_NickName.setSingleLine();
                mTV_NickName.setTextBold();
                mTV_NickName.setTextColor(0xffffffff);
                mTV_NickName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                mTV_NickName.getView().setSelected(true); //없으면 마퀴 안돔.

                MLTextView lTV_Modify = addNewTextView(LSA.Settings.ChangeMyProfile.get(), 40, 375, 200, 325, 90);
                lTV_Modify.setGravity(Gravity.CENTER);
                lTV_Modify.setTextColor(Clrs.Text_Sky.getARGB());
                lTV_Modify.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMLActivity().setStartActivityAnimation(R.anim.slide_bottom_in, R.anim.stay);
                        getMLActivity().startActivity(new CUser_Modify());
                    }
                });
                lTV_Modify.setBackgroundDrawable(ScalableDrawable_RoundRect.createButtonDrawable(325, 90, 45, Clrs.Background.getARGB(), Clrs.Background_Pressed.getARGB()));


                MLTextView lTV_LogOut = addNewTextView(LSA.Settings.Logout.get(), 40, 725, 200, 255, 90);
                lTV_LogOut.setGravity(Gravity.CENTER);
                lTV_LogOut.setTextColor(Clrs.Text_Gray.getARGB());
                lTV_LogOut.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logout happens only after the user confirms in a submit-or-cancel
                        // dialog, which is dismissed before Manager_Login.logout runs.
                        new Dialog_Basic(LSA.Settings.Logout.get(), LSA.Settings.DoYouWantToLogout.get(), Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
                            @Override
                            public void onDialogResult(Dialog_Basic pDialog) {
                                pDialog.dismiss();
                                Manager_Login.logout();
                            }
                        }).show().getDialog().setCanceledOnTouchOutside(false);
                    }
                });
                lTV_LogOut.setBackgroundDrawable(ScalableDrawable_RoundRect.createButtonDrawable(255, 90, 45, Clrs.Background.getARGB(), Clrs.Background_Pressed.getARGB()));

            }
            public void resume(){

                // When no user is logged in, both the panel and the badge are hidden, so a later
                // login does not show an old badge.
                if(Manager_Login.isLogined() == false){

                    ((ScalableLayout)SettingItem_Login.this.mLogin_On.getView()).setVisibility(View.GONE);
                    mIV_VIP_Badge.setVisibility(View.GONE);
                }
                else
                {
                    ((ScalableLayout)SettingItem_Login.this.mLogin_On.getView()).setVisibility(View.VISIBLE);

                    // The profile drawable is requested twice: once blurred for the panel
                    // background and once with a circle stroke for the avatar.
                    setBackgroundDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_Blur()));

                    mIV_Profile.setImageDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_StrokeCircle(0xffffffff, 0.04f)));
                    mTV_NickName.setText(Manager_Login.getUser().mNickName);

                    // Badge priority is star, then fantastic, then VIP. A VIP user gets no badge
                    // when isChinaVIPComming is true, and every other user gets none.
                    if(Manager_Login.isStar(Manager_Login.getUser())){

                        mIV_VIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
                        mIV_VIP_Badge.setVisibility(View.VISIBLE);
                    }else if(Manager_Login.isFantastic(Manager_Login.getUser())){

                        mIV_VIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
                        mIV_VIP_Badge.setVisibility(View.VISIBLE);
                    }else if(Manager_Login.isVIP()){
                        if(Tool_App.isChinaVIPComming() == false){
                            mIV_VIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_vip_icon));
                            mIV_VIP_Badge.setVisibility(View.VISIBLE);
                        }else{
                            mIV_VIP_Badge.setVisibility(View.GONE);
                        }
                    }else{
                        mIV_VIP_Badge.setVisibility(View.GONE);
                    }

                }
            }

        }
    }

    /**
     * Switch row bound to CZZ_Setting_UseDataNetwork. The switch starts from the stored value.
     * Every toggle and every screen resume write the switch state back, so after construction the
     * switch holds the current value, not the preference.
     */
    private class SettingItem_DataNetwork extends SettingItem {

        private MLSwitch mSW;
        public SettingItem_DataNetwork(){
            super();

            TextView lTV_Name = new TextView(getMLActivity());
            lTV_Name.setText(LSA.Settings.ThreeG_LTEnetworkSettings.get() );
            lTV_Name.setTextColor(Clrs.Text_Settings_GrayDark.getARGB());
            lTV_Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(17));
            ((LinearLayout)getView()).addView(lTV_Name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // This label is handed to the easter egg dialog created at the end of on0Create.
            mView1 = lTV_Name;

            mSW = new MLSwitch(getMLContent());
            mSW.setChecked(Manager_Pref.CZZ_Setting_UseDataNetwork.get(), false);
            mSW.setOnCheckedChangeListener(new MLSwitch.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(MLSwitch pSwitch) {
                    // A toggle reuses resume as the save step.
                    resume();
                }
            });
            ((LinearLayout)getView()).addView(mSW.getView(), new LinearLayout.LayoutParams(Tool_App.dp(77), Tool_App.dp(34)));
        }
        @Override
        public void resume(){
            Manager_Pref.CZZ_Setting_UseDataNetwork.set(mSW.isChecked());
        }
    }
    /**
     * Same pattern as the data network row, bound to CZZ_Setting_Score. The label takes the
     * remaining width through weight 1, and the switch is fixed at 77 by 34 dp.
     */
    private class SettingItem_Score extends SettingItem {

        private MLSwitch mSW;
        public SettingItem_Score(){
            super();

            TextView lTV_Name = new TextView(getMLActivity());
            lTV_Name.setText(LSA.Settings.ScoreOnOff.get());
            lTV_Name.setTextColor(Clrs.Text_Settings_GrayDark.getARGB());
            lTV_Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(17));
            ((LinearLayout)getView()).addView(lTV_Name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));


            mSW = new MLSwitch(getMLContent());
            mSW.setChecked(Manager_Pref.CZZ_Setting_Score.get(), false);
            mSW.setOnCheckedChangeListener(new MLSwitch.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(MLSwitch pSwitch) {
                    resume();
                }
            });
            ((LinearLayout)getView()).addView(mSW.getView(), new LinearLayout.LayoutParams(Tool_App.dp(77), Tool_App.dp(34)));
        }
        @Override
        public void resume(){
            Manager_Pref.CZZ_Setting_Score.set(mSW.isChecked());
        }
    }
    /**
     * Bound to CZZ_Setting_LyricsShowPronunciation. The row is built even when on0Create leaves it
     * out of the layout, so its resume then writes the stored value back unchanged.
     */
    private class SettingItem_LyricsStyle extends SettingItem {

        private MLSwitch mSW;
        public SettingItem_LyricsStyle(){
            super();

            TextView lTV_Name = new TextView(getMLActivity());

            lTV_Name.setText(LSA.Settings.ShowPronunciation.get());

            lTV_Name.setTextColor(Clrs.Text_Settings_GrayDark.getARGB());
            lTV_Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(17));
            ((LinearLayout)getView()).addView(lTV_Name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));



            mSW = new MLSwitch(getMLContent());
            mSW.setChecked(Manager_Pref.CZZ_Setting_LyricsShowPronunciation.get(), false);
            mSW.setOnCheckedChangeListener(new MLSwitch.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(MLSwitch pSwitch) {
                    resume();
                }
            });
            ((LinearLayout)getView()).addView(mSW.getView(), new LinearLayout.LayoutParams(Tool_App.dp(77), Tool_App.dp(34)));
        }
        @Override
        public void resume(){
            Manager_Pref.CZZ_Setting_LyricsShowPronunciation.set(mSW.isChecked());
        }
    }
    /**
     * Besides saving the switch to CZZ_Setting_ReceivePush, resume passes the state to
     * GCMIntentService and IgawLiveOps. This happens on every screen resume as well as on every
     * toggle.
     */
    private class SettingItem_ReceiveNotifications extends SettingItem {
        private MLSwitch mSW;
        public SettingItem_ReceiveNotifications(){
            super();

            TextView lTV_Name = new TextView(getMLActivity());
            lTV_Name.setText(LSA.Settings.ReceiveNotifications.get());

            lTV_Name.setTextColor(Clrs.Text_Settings_GrayDark.getARGB());
            lTV_Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(17));
            ((LinearLayout)getView()).addView(lTV_Name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // This label is the second one handed to the easter egg dialog.
            mView2 = lTV_Name;
            mSW = new MLSwitch(getMLContent());
            mSW.setChecked(Manager_Pref.CZZ_Setting_ReceivePush.get(), false);
            mSW.setOnCheckedChangeListener(new MLSwitch.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(MLSwitch pSwitch) {
                    resume();
                }
            });
            ((LinearLayout)getView()).addView(mSW.getView(), new LinearLayout.LayoutParams(Tool_App.dp(77), Tool_App.dp(34)));
        }
        @Override
        public void resume(){
            Manager_Pref.CZZ_Setting_ReceivePush.set(mSW.isChecked());
            // Runs after the preference write above; its argument is true whatever the switch
            // shows.
            GCMIntentService.updateReceivePush(true);

            // The LiveOps service is enabled or disabled to match the switch.
            IgawLiveOps.enableService(getMLActivity(), mSW.isChecked());
        }
    }

    /**
     * Clickable row that opens the events content. It carries a round badge that appears when the
     * server reports unread events since the stored last-read time.
     */
    private class SettingItem_Events extends SettingItem {
        private TextView mTV_Unread;
        public SettingItem_Events(){
            super();

            refreshToDefaultClick(LSA.Settings.Event.get(), new OnClickListener() {
                @Override
                public void onClick(View pV) {
                    getMLContent().startContent(new C4My_60Events());
                }
            });

            mTV_Unread = new TextView(getMLActivity());
            // INVISIBLE keeps the badge's 21dp slot reserved until the first reply, which then
            // sets it to VISIBLE or GONE.
            mTV_Unread.setVisibility(View.INVISIBLE);
            mTV_Unread.setGravity(Gravity.CENTER);
            mTV_Unread.setTextColor(0xffffffff);
            mTV_Unread.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(13));
            mTV_Unread.setBackgroundDrawable(new RD_Resource(R.drawable.zs_setting_icon_new));
            // The badge is inserted at index 1, so it sits between the name and the spacer and
            // follows the text instead of the caret.
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(Tool_App.dp(21), Tool_App.dp(21));
            llp.leftMargin = Tool_App.dp(10);
            llp.rightMargin = Tool_App.dp(10);
            ((LinearLayout)getView()).addView(mTV_Unread, 1, llp);
        }
        @Override
        public void resume(){
            // Each resume sends a new unread-count query for the Event board. In onResult, any
            // count above zero shows the badge and zero hides it.
            JMM_ZZ_Setting_Get_CountOfUnread jmm = new JMM_ZZ_Setting_Get_CountOfUnread();
            jmm.Call_BoardType = E_BoardType.Event;
            jmm.Call_LastReadDateTime = new JMDate(Manager_Pref.CZZ_Setting_Events_LastReadDateTime.get());
            Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_ZZ_Setting_Get_CountOfUnread>() {
                @Override
                public void onResult(JMM_ZZ_Setting_Get_CountOfUnread pJMM) {
                    if(pJMM.Reply_UnreadCount > 0){
                        mTV_Unread.setVisibility(View.VISIBLE);
                    }else{
                        mTV_Unread.setVisibility(View.GONE);
                    }
                }
            }).start();
        }
    }

    /**
     * Same as the events row, but for the Notice board with its own last-read preference, and it
     * opens the notices content.
     */
    private class SettingItem_Notices extends SettingItem {
        private TextView mTV_Unread;
        public SettingItem_Notices(){
            super();

            refreshToDefaultClick(LSA.Settings.NoticeNews.get(), new OnClickListener() {
                @Override
                public void onClick(View pV) {
                    getMLContent().startContent(new C4My_50Notices());
                }
            });

            mTV_Unread = new TextView(getMLActivity());
            mTV_Unread.setVisibility(View.INVISIBLE);
            mTV_Unread.setGravity(Gravity.CENTER);
            mTV_Unread.setTextColor(0xffffffff);
            mTV_Unread.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(13));
            mTV_Unread.setBackgroundDrawable(new RD_Resource(R.drawable.zs_setting_icon_new));
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(Tool_App.dp(21), Tool_App.dp(21));
            llp.leftMargin = Tool_App.dp(10);
            llp.rightMargin = Tool_App.dp(10);
            ((LinearLayout)getView()).addView(mTV_Unread, 1, llp);
        }
        @Override
        public void resume(){
            JMM_ZZ_Setting_Get_CountOfUnread jmm = new JMM_ZZ_Setting_Get_CountOfUnread();
            jmm.Call_BoardType = E_BoardType.Notice;
            jmm.Call_LastReadDateTime = new JMDate(Manager_Pref.CZZ_Setting_Notices_LastReadDateTime.get());
            Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_ZZ_Setting_Get_CountOfUnread>() {
                @Override
                public void onResult(JMM_ZZ_Setting_Get_CountOfUnread pJMM) {
                    if(pJMM.Reply_UnreadCount > 0){
                        mTV_Unread.setVisibility(View.VISIBLE);
                    }else{
                        mTV_Unread.setVisibility(View.GONE);
                    }
                }
            }).start();
        }
    }

    /**
     * Shows the installed version name. When the server reports a newer version code, it also
     * shows an update button that opens the store listing.
     */
    private class SettingItem_VersionInfo extends SettingItem {
        private MLScalableLayout lSL_Button ;
        private MLTextView mTV_Update;
        public SettingItem_VersionInfo() {
            super();

            {
                TextView lTV_Name = new TextView(getMLActivity());
                lTV_Name.setText(LSA.Settings.CurrentVersion.get());
                lTV_Name.setTextColor(Clrs.Text_Settings_GrayDark.getARGB());
                lTV_Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(17));
                ((LinearLayout) getView()).addView(lTV_Name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            {
                TextView lTV_VersionName = new TextView(getMLActivity());
                // Debug builds add a marker to the version name so they can be told apart on
                // screen.
                if(JMLog.isDebugging()){
                    lTV_VersionName.setText(Tool_App.getAppVersionName() + " 개발모드");
                }else{
                    lTV_VersionName.setText(Tool_App.getAppVersionName());
                }
                lTV_VersionName.setTextColor(Clrs.fromRgb(88, 186, 233).getARGB());

                lTV_VersionName.setPadding(Tool_App.dp(5), 0, 0, 0);
                // The version name takes weight 1, which pushes the update button to the right
                // edge of the row.
                lTV_VersionName.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(14.5f));


                ((LinearLayout) getView()).addView(lTV_VersionName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }

            // 400 by 200 is the button's own layout space. The label below sits at 10,10 with a
            // size of 380 by 180, leaving a 10-unit inset on each side.
            lSL_Button = new MLScalableLayout(getMLContent(), 400, 200);

            {
                // The normal and pressed backgrounds differ only in their shade of gray.
                RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(400, 200, new RectF(0,50, 0, 50), Color.rgb(162, 162, 162), 20 ,20 , Paint.Style.FILL_AND_STROKE);
                RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(400, 200, new RectF(0,50, 0, 50), Color.rgb(114, 114, 114), 20 ,20 , Paint.Style.FILL_AND_STROKE);
                lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
            }


            // INVISIBLE rather than GONE, so the row already reserves the button's space and
            // nothing shifts when resume shows it.
            lSL_Button.getView().setVisibility(View.INVISIBLE);
            mTV_Update = lSL_Button.addNewTextView("", 45, 10 , 10, 380, 180);
            mTV_Update.setGravity(Gravity.CENTER);
            mTV_Update.setTextColor(0xffffffff);

            lSL_Button.getView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 현재는 무조건 market 만 열어줌
                    try {
                        // The market scheme goes to an installed store app. If no activity handles
                        // it, ActivityNotFoundException leads to the https store page instead.
                        v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sm1.EverySing")));
                    } catch (ActivityNotFoundException e) {
                        v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sm1.EverySing")));
                    }
                }
            });

            ((LinearLayout) getView()).addView(lSL_Button.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        /**
         * Asks for the latest version on every resume. In China the reply is ignored and the
         * button stays hidden. Elsewhere the button appears only when Reply_RecentVersionCode is
         * greater than the installed code: 120 against 118 shows it, and 118 against 118 leaves it
         * unchanged. Nothing here hides the button again once it is shown.
         */
        public void resume(){
            Tool_App.createSender(new JMM_ZZ_Setting_Get_RecentVersion())
                    .setResultListener(new OnJMMResultListener<JMM_ZZ_Setting_Get_RecentVersion>() {
                        @Override
                        public void onResult(JMM_ZZ_Setting_Get_RecentVersion pJMM) {

                            if(Tool_App.getCountry() == JMCountry.China){
                                return;
                            } else  {

                                if (pJMM.Reply_RecentVersionCode > Tool_App.getAppVersionCode()) {
                                    // The label language follows Tool_App.getLanguage. Korean,
                                    // Thai, Taiwanese Chinese and Chinese each get their own text,
                                    // and any other language gets English.
                                    if (Tool_App.getLanguage() == JMLanguage.Korean) {
                                        mTV_Update.setText("(" + pJMM.Reply_RecentVersionName + ") 업데이트");
                                    } else if (Tool_App.getLanguage() == JMLanguage.Thai) {
                                        mTV_Update.setText("อัพเดทเวอร์ชั่นใหม่ล่าสุด (" + pJMM.Reply_RecentVersionName + ")");
                                    } else if (Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan) {
                                        mTV_Update.setText("(" + pJMM.Reply_RecentVersionName + ") 升級");
                                    } else if (Tool_App.getLanguage() == JMLanguage.Chinese) {
                                        mTV_Update.setText("(" + pJMM.Reply_RecentVersionName + ") 升级");
                                    } else {
                                        mTV_Update.setText("Update to (" + pJMM.Reply_RecentVersionName + ")");
                                    }

                                    lSL_Button.getView().setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }).start();
        }

    }
    /**
     * Plain clickable row with a name, spacer and caret plus the given listener, and no login
     * gate.
     */
    private class SettingItem_Click extends SettingItem {
        public SettingItem_Click(String pName, OnClickListener pClickListener){
            super();

            refreshToDefaultClick(pName, pClickListener);
        }
    }
    /**
     * Same as a plain clickable row, but GONE in China; a GONE row also drops its height and
     * margin from the column.
     */
    private class SettingItem_Click_CustomerCenter extends SettingItem {
        public SettingItem_Click_CustomerCenter(String pName, OnClickListener pClickListener){
            super();

            if(Tool_App.getCountry() == JMCountry.China){
                getView().setVisibility(View.GONE);
            }else{
                getView().setVisibility(View.VISIBLE);
            }

            refreshToDefaultClick(pName, pClickListener);
        }
    }
    private class SettingItem_Click_ConnectWithSNS extends SettingItem {
        public SettingItem_Click_ConnectWithSNS(String pName, OnClickListener pClickListener){
            super();

            // Visible only in Korea and China. Elsewhere the row is GONE, but it stays in
            // mSettings.
            if(Tool_App.getCountry() == JMCountry.Korea || Tool_App.getCountry() == JMCountry.China){
                getView().setVisibility(View.VISIBLE);
            }else{
                getView().setVisibility(View.GONE);
            }

            refreshToDefaultClick(pName, pClickListener);
        }
    }
    /**
     * Fetches the linked SNS list in the background behind an indeterminate dialog, then shows
     * DialogS_My_ConnectWithSNS with the reply. The user can cancel the fetch, but not by touching
     * outside the dialog.
     */
    private void DialogS_MySNS(){
        new AsyncTask_IndeterminateDialog(getMLContent()) {
            private JMM_User_LinkedSNS_Get_List mJMM = null;
            @Override
            public void task2_InBackground() throws Throwable {
                mJMM = new JMM_User_LinkedSNS_Get_List();
                // A failed send and an unsuccessful reply both throw, so either failure reaches
                // task9_InPostExecute as pE.
                if(Tool_App.sendJMM(mJMM) == false)
                    throw new IOException("jmm failure");
                if(mJMM.isSuccess() == false)
                    throw new IOException("jmm failure");
            }

            @Override
            public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
                super.task9_InPostExecute(pE, pIsCancelled);
                // Outcomes are checked in order: cancel, then error, then the dialog built from
                // Reply_LinkedSNS. The last branch shows a long toast, where the error branch
                // shows a short one.
                if(pIsCancelled) {
                    Tool_App.toast(LSA.Basic.Cancel.get());
                } else if(pE != null){
                    Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
                    JMLog.uex(pE);
                }
                else if(mJMM != null) {
                    new DialogS_My_ConnectWithSNS(mJMM.Reply_LinkedSNS)
                            .setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
                                @Override
                                public void onDialogResult(Dialog_Basic pDialog) {
                                    pDialog.dismiss();
                                }
                            })
                            .setCancelText(LSA.Basic.Cancel.get())
                            .show().getDialog().setCanceledOnTouchOutside(false);
                }else{
                    Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
                }
            }
        }
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .executeAsyncTask();
    }

}
