/*
 * Shows a grid of five vocal reverb effects (None, Dance, Pop, Concert and My Echo) and applies
 * the chosen one to the media through setInput_Reverbs. Each selection goes through selectEffect,
 * which stores the type in Manager_Pref and moves the check mark. Tapping My Echo a second time,
 * for VIP users only, opens a dialog with two seek bars for a custom delay and decrease, plus
 * three preset buttons. The dialog applies changes live but writes them to preferences only on
 * submit, and restores the starting values on cancel. onSubmit and onCancel on the box record or
 * restore the type that was active when the box opened.
 */
package com.sm1.EverySing.ui.view.optionboxcontainer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.CMMedia;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.LSA;

import java.util.ArrayList;

public class CMBox_FXEffect extends CMBox__Parent {
    private OptionFXEffect mOptionFX;
    private CMMedia mCMMedia;
    /**
     * Type to restore on cancel. The constructor sets it when pInitialFX matches an entry, and
     * onSubmit updates it. If nothing matches, it stays null and onCancel reselects nothing.
     */
    private E_FXType mInitialFXType;
    public CMBox_FXEffect(CMOptionBoxContainer pContainer, CMMedia pCMMedia, E_FXType pInitialFX) {
        super(pContainer);
        // Must be assigned before OptionFXEffect is built, because its constructor calls
        // selectEffect, which reads mCMMedia.
        this.mCMMedia = pCMMedia;
        getContent().getView().setBackgroundColor(0xFFFFFFFF);

        mIV_PB_Grad = addNewImageView_Old(R.drawable.my_favorite_folder_listitem_grade, 0, 125, 640, 15);
        mIV_PB_Grad.setVisibility(View.INVISIBLE);

        mOptionFX = new OptionFXEffect(getMLContent(), pInitialFX);
        // The effect grid fills the whole content area: 640 wide by getContentHeight, which is
        // 410.
        getContent().addView(mOptionFX.getView(), 0, 0, 640, getContentHeight());

    }

    @Override public float getContentHeight() {
        return 410;
    }
    @Override public int getTitleIconResourceID() {
        return R.drawable.cmbox_fxeffect_title_icon;
    }
    @Override public String getTitleText() {
        return LSA.Sing.FXType.get();
    }

    /**
     * True only after selectEffect ran with pIsVIPSetting true. The My Echo click listener reads
     * it to decide whether a tap opens the custom dialog rather than just selecting the effect.
     */
    private boolean mIsMyEchoSelected = false;

    /**
     * Holds the effect icons in mEffect. The outer onSubmit and onCancel iterate that list, so its
     * order and contents are shared with them.
     */
    private class OptionFXEffect extends MLScalableLayout {
        public ArrayList<FXEffect> mEffect;

        /**
         * Effects are added in a fixed order, and each entry's index in mEffect picks its grid
         * slot. The constructor ends by selecting the initial effect, which already writes the
         * preference and applies reverbs.
         */
        public OptionFXEffect(MLContent pMLContent, E_FXType pInitialFX) {
            super(pMLContent, 640, getContentHeight());
            this.mEffect = new ArrayList<FXEffect>();

            FXEffect lEffectNone = new FXEffect(getMLContent(), LSA.Sing.NoEffect.get(), E_FXType.None, R.drawable.cmbox_fxeffect_none_icon, R.drawable.cmbox_checked_btn_n);
            addEffect(lEffectNone);
            FXEffect lEffectDance = new FXEffect(getMLContent(), LSA.Sing.Dance.get(), E_FXType.Dance, R.drawable.cmbox_fxeffect_dance_icon, R.drawable.cmbox_checked_btn_n);
            addEffect(lEffectDance);
            FXEffect lEffectPop = new FXEffect(getMLContent(), LSA.Sing.Pop.get(), E_FXType.Pop, R.drawable.cmbox_fxeffect_pop_icon, R.drawable.cmbox_checked_btn_p);
            addEffect(lEffectPop);
            FXEffect lEffectConcert = new FXEffect(getMLContent(), LSA.Sing.Concert.get(), E_FXType.Concert, R.drawable.cmbox_fxeffect_concert_icon, R.drawable.cmbox_checked_btn_p);
            addEffect(lEffectConcert);

            // VIP users get the "on" My Echo icon and a VIP corner badge, except when
            // isChinaVIPComming returns true. Non-VIP users get the "off" icon and no badge.
            if (Manager_Login.isVIP() == true){
                this.mEffectUser = new FXEffect(getMLContent(), LSA.u("My Echo"), E_FXType.User, R.drawable.cmbox_fxeffect_myecho_on, R.drawable.cmbox_checked_btn_p);
                if(Tool_App.isChinaVIPComming()== false) {
                    this.mEffectUser.showVIPCornerIcon(true);
                }else {
                    this.mEffectUser.showVIPCornerIcon(false);
                }
            }else{
                this.mEffectUser = new FXEffect(getMLContent(), LSA.u("My Echo"), E_FXType.User, R.drawable.cmbox_fxeffect_myecho_off, R.drawable.cmbox_checked_btn_p);
                this.mEffectUser.showVIPCornerIcon(false);
            }
            addEffect(this.mEffectUser);

            // Selects the first entry whose type equals pInitialFX. My Echo is selected with
            // pIsVIPSetting true, so the very next tap on it opens the custom dialog.
            for (FXEffect lEffect : this.mEffect) {
                if(lEffect.mFXType.equals(pInitialFX)) {
                    mInitialFXType = lEffect.getFXType();
                    if (lEffect.getFXType() == E_FXType.User){
                        selectEffect(lEffect, true);
                    }else{
                        selectEffect(lEffect, false);
                    }

                    break;
                }
            }

        }

        private FXEffect mEffectUser;

        /**
         * The index comes from looking the effect up right after appending it, so for the five
         * distinct effects it runs 0 to 4.
         */
        private void addEffect(FXEffect pEffect) {
            this.mEffect.add(pEffect);
            Point lMargin = OptionIcon.getPosition(this.mEffect.indexOf(pEffect));
            addView(pEffect.getView(), lMargin.x, lMargin.y, 154, 154);
        }


        /**
         * Sets the My Echo flag, stores the type, and pushes that type's reverbs to the media. The
         * first argument is 1 when a headset is connected, else 0. It then moves the check mark
         * and the sub image, and redraws the My Echo icon.
         */
        private void selectEffect(FXEffect pEffect, boolean pIsVIPSetting) {
            log("selectEffect");
            if (pIsVIPSetting==true) mIsMyEchoSelected=true;
            else mIsMyEchoSelected=false;
            Manager_Pref.CPlayer_Mix_Last_FXType.set(pEffect.getFXType());
            // The stored custom delay and decrease are passed for every type, not only for My
            // Echo.
            int lDelay = Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get();
            float lDecrease = Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get();
            mCMMedia.setInput_Reverbs(mCMMedia.isHeadsetConnected()?1:0, pEffect.getFXType().getReverbs() , lDelay, lDecrease);

            // Clears the check mark on every icon first, so exactly one icon ends up checked.
            for (OptionIcon lIcon : this.mEffect) {
                lIcon.showCornerIcon(false);
            }
            pEffect.showCornerIcon(true);
            setSub_ImageFile(pEffect.mIconID);


            // My Echo shows the settings icon only when a VIP selects it with pIsVIPSetting true.
            // Any other selection resets it to the "on" or "off" icon by VIP state. For example, a
            // VIP taps My Echo, sees the settings icon, then taps Pop and sees "on" again.
            if(pEffect.getFXType() == E_FXType.User){
                if (Manager_Login.isVIP() == true) {
                    if (pIsVIPSetting==true) {
                        pEffect.mIV_Icon.setImageResource(R.drawable.cmbox_fxeffect_myecho_setting);
                        if (Tool_App.isChinaVIPComming() == false) {
                            this.mEffectUser.showVIPCornerIcon(true);
                        } else {
                            this.mEffectUser.showVIPCornerIcon(false);
                        }
                    }else{
                        this.mEffectUser.mIV_Icon.setImageResource(R.drawable.cmbox_fxeffect_myecho_on);
                        if (Tool_App.isChinaVIPComming() == false) {
                            this.mEffectUser.showVIPCornerIcon(true);
                        } else {
                            this.mEffectUser.showVIPCornerIcon(false);
                        }
                    }
                }else {
                    this.mEffectUser.mIV_Icon.setImageResource(R.drawable.cmbox_fxeffect_myecho_off);
                    this.mEffectUser.showVIPCornerIcon(false);
                }
            }else{
                if (Manager_Login.isVIP() == true) {
                    this.mEffectUser.mIV_Icon.setImageResource(R.drawable.cmbox_fxeffect_myecho_on);
                    if (Tool_App.isChinaVIPComming() == false) {
                        this.mEffectUser.showVIPCornerIcon(true);
                    } else {
                        this.mEffectUser.showVIPCornerIcon(false);
                    }
                }else {
                    this.mEffectUser.mIV_Icon.setImageResource(R.drawable.cmbox_fxeffect_myecho_off);
                    this.mEffectUser.showVIPCornerIcon(false);
                }
            }
        }

        /**
         * The open custom dialog, if any. Submit and cancel set it back to null, so the next open
         * builds a fresh dialog that rereads the stored values.
         */
        private Dialog_FXCustomEffectSetting mDB_EffectCustom;

        /**
         * One tappable effect icon with a check-style corner mark. The click listener routes taps
         * to selectEffect or to the My Echo dialog.
         */
        public class FXEffect extends OptionIcon {
            private E_FXType mFXType;
            private String mEffectName;
            private int mIconID;

            public FXEffect(MLContent pMLContent, String pEffectName, E_FXType pFXType, int pIconID, int pCornerIconID  ) {
                // The same drawable is used for both the normal and the pressed state.
                super(pMLContent, Tool_App.createButtonDrawable(pIconID, pIconID), CornerIconStyle.Check, true);
                this.mEffectName = pEffectName;
                this.mFXType = pFXType;
                this.mIconID = pIconID;

                ((ScalableLayout)getView()).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                         log("mIsShow_VIPSetting: " + mIsMyEchoSelected);
                        // A VIP tap on My Echo opens the dialog only when My Echo is already
                        // selected. Either way it then reselects My Echo with pIsVIPSetting true.
                        // A non-VIP tap only shows the VIP notice and clears the flag, so nothing
                        // is selected or applied.
                        if (mFXType == E_FXType.User) {
                            if (Manager_Login.isVIP() == true) {
                                if (mIsMyEchoSelected==true)
                                {
                                    log("setting 화면");

                                    // Creates the dialog only when none is held, and turns off
                                    // dismissal by touching outside it. The block below then shows
                                    // whatever dialog is held.
                                    if(mDB_EffectCustom == null) {
                                        mDB_EffectCustom = new Dialog_FXCustomEffectSetting();
                                        mDB_EffectCustom.show().getDialog().setCanceledOnTouchOutside(false);
                                    }
                                    if(mDB_EffectCustom != null){
                                        mDB_EffectCustom.show();
                                    }
                                    Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_edit_myecho_g", 1L);
                                }
                                // Runs after the dialog opens, so the media gets the stored custom
                                // values until a seek bar or preset changes them.
                                selectEffect(FXEffect.this, true);
                            }else{
                                log("vip만 이용가능 합니다 다이얼로그 띄다.");
                                new Dialog_Basic(LSA.My.VIP_OnlyVIPCanUse.get(), Dialog_Basic.MLDialog_Basic_Style.OnlySubmit).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
                                    @Override public void onDialogResult(Dialog_Basic pDialog) {
                                        pDialog.dismiss();
                                    }
                                }).show().getDialog().setCanceledOnTouchOutside(false);
                                mIsMyEchoSelected=false;
                            }
                        }else{
                            log("여기 클릭됨");
                            // Non-User effects always clear the My Echo flag, so a later tap on My
                            // Echo first selects it rather than opening the dialog.
                            selectEffect(FXEffect.this, false);
                            mIsMyEchoSelected=false;
                        };
                    }
                });
            }

            public E_FXType getFXType() {
                return this.mFXType;
            }

            public String getFXName() {
                return this.mEffectName;
            }
        }

        /**
         * Edits the custom echo delay and decrease. It reads the stored values as its starting
         * point, applies every change to the media at once, and writes them back only in the
         * submit listener.
         */
        public class Dialog_FXCustomEffectSetting extends Dialog_Basic{
            /**
             * Delay at seek bar progress 0. With a maximum of 24, the bar covers delays 6 to 30.
             */
            private int mDelayStartValue = 6;
            /**
             * Decrease at seek bar progress 0. With a maximum of 3000 in steps of 0.0001, the bar
             * covers 0.25 to 0.55.
             */
            private float mDecreaseStartValue = 0.25f;
            /**
             * Set by any seek bar change or preset tap. Submit saves only when it is true.
             */
            private boolean mIsChanged = false;
            /**
             * Starting values, written back to preferences and media on cancel.
             */
            private int mDelay_Init;
            private float mDecrease_Init;

            /**
             * Current values. They start equal to the stored values, and each seek bar listener
             * sends both to the media so neither one is lost.
             */
            private int mDelay_Changed;
            private float mDecrease_Changed;

            private MLTextView mTV_Delay_Value;
            private MLTextView mTV_Decrease_Value;
            private SeekBar mSB_Delay;
            private SeekBar mSB_Decrease;

            public Dialog_FXCustomEffectSetting() {
                log("클릭됨");

                mDelay_Init = Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get();
                mDecrease_Init = Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get();
                mDelay_Changed = mDelay_Init;
                mDecrease_Changed = mDecrease_Init;
                log("mDelay_Init: " + mDelay_Init);
                log("mDecrease_Init: " + mDecrease_Init);

                MLScalableLayout lSL = new MLScalableLayout(getMLContent(), 860, 780);

                MLTextView lTV_MyEcho = lSL.addNewTextView(LSA.Sing.SaveEffectMyEchoText.get(), 38, 150, 45, 560, 150);
                lTV_MyEcho.getView().setGravity(Gravity.CENTER_HORIZONTAL);
                lTV_MyEcho.getView().setTextColor(Color.WHITE);

                MLTextView lTV_Decrease = lSL.addNewTextView(LSA.My.DelayLevel.get(), 33, 30, 230, 180, 50);
                lTV_Decrease.getView().setGravity(Gravity.CENTER_HORIZONTAL);
                lTV_Decrease.getView().setTextColor(Color.WHITE);
                mTV_Decrease_Value = lSL.addNewTextView("", 35, 680, 230, 150, 50);
                mTV_Decrease_Value.getView().setGravity(Gravity.CENTER_HORIZONTAL);
                mTV_Decrease_Value.getView().setTextColor(Color.WHITE);

                MLTextView lTV_Delay = lSL.addNewTextView(LSA.My.DelayTime.get(), 33, 30, 380, 180, 50);
                lTV_Delay.getView().setGravity(Gravity.CENTER_HORIZONTAL);
                lTV_Delay.getView().setTextColor(Color.WHITE);
                mTV_Delay_Value = lSL.addNewTextView("", 35, 680, 380, 150, 50);
                mTV_Delay_Value.getView().setGravity(Gravity.CENTER_HORIZONTAL);
                mTV_Delay_Value.getView().setTextColor(Color.WHITE);


                // Shows the starting values. The decrease is formatted to three decimals, for
                // example 0.25 becomes "0.250".
                mTV_Delay_Value.setText("" + mDelay_Init);
                float lDecrease = mDecrease_Init;
                String lDecreaseText = String.format("%.3f", lDecrease);
                mTV_Decrease_Value.setText("" + lDecreaseText);

                LayoutInflater lInflater_Decrease = (LayoutInflater) Tool_App.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View lView_Decrease = lInflater_Decrease.inflate(R.layout.custom_seekbar, null);
                lView_Decrease.setBackgroundColor(Color.TRANSPARENT);
                mSB_Decrease = (SeekBar) lView_Decrease.findViewById(R.id.custom_seekbar);
                lSL.addView(lView_Decrease, 220, 205, 462, 130);

                // Progress holds (decrease - start value) in steps of 0.0001
                mSB_Decrease.setMax(3000);
                // The value is truncated toward zero and clamped by SeekBar to 0..3000. For
                // example, a stored 0.4 gives (0.4-0.25)*10000, which is progress 1500. The
                // listener is attached afterwards, so this call leaves mIsChanged false.
                mSB_Decrease.setProgress((int)((mDecrease_Init - mDecreaseStartValue) * 10000));

                mSB_Decrease.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        log("Decrease onStopTrackingTouch");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        log("Decrease onStartTrackingTouch");
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        mIsChanged = true;
                        log("Decrease onProgressChanged progress: " + progress);
                        log("Decrease onProgressChanged fromUser: " + fromUser);
                        // Reverses the mapping above: progress 1500 gives 0.25 + 0.15 = 0.4.
                        mDecrease_Changed = mDecreaseStartValue + ((float)progress / (float)10000);

                        float lDecrease = mDecrease_Changed;
                        String lDecreaseText = String.format("%.3f", lDecrease);
                        mTV_Decrease_Value.setText("" + lDecreaseText);
                        // Applies the User reverbs live with the current delay and the new
                        // decrease.
                        mCMMedia.setInput_Reverbs(mCMMedia.isHeadsetConnected()?1:0, E_FXType.User.getReverbs() , mDelay_Changed, mDecrease_Changed);
                    }
                });


                LayoutInflater lInflater_Delay = (LayoutInflater) Tool_App.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View lView_Delay = lInflater_Delay.inflate(R.layout.custom_seekbar, null);
                lView_Delay.setBackgroundColor(Color.TRANSPARENT);
                mSB_Delay = (SeekBar) lView_Delay.findViewById(R.id.custom_seekbar);
                lSL.addView(lView_Delay, 220, 355, 462, 130);

                mSB_Delay.setMax(24);
                // Progress is the delay minus 6; a stored 10 gives progress 4. As with the
                // decrease bar, no listener is attached yet.
                mSB_Delay.setProgress(mDelay_Init - mDelayStartValue);

                mSB_Delay.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        log("Delay onStopTrackingTouch");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        log("Delay onStartTrackingTouch");
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        mIsChanged = true;
                        log("Delay onProgressChanged progress: " + progress);
                        log("Delay onProgressChanged fromUser: " + fromUser);
                        // Progress 13 gives a delay of 19.
                        mDelay_Changed = mDelayStartValue + progress;
                        ((TextView)mTV_Delay_Value.getView()).setText("" + mDelay_Changed);
                        mCMMedia.setInput_Reverbs(mCMMedia.isHeadsetConnected()?1:0, E_FXType.User.getReverbs() , mDelay_Changed, mDecrease_Changed);
                    }
                });

                // Three preset buttons in a row below the seek bars. They only move the bars; they
                // do not change the selected effect type.
                FXEffect_Sub lEffectDance = new FXEffect_Sub(getMLContent(), 154, 154, LSA.Sing.Dance.get(), E_FXType.Dance, R.drawable.cmbox_fxeffect_dance_round_icon_n, R.drawable.cmbox_fxeffect_dance_round_icon_p);
                FXEffect_Sub lEffectPop = new FXEffect_Sub(getMLContent(), 154, 154, LSA.Sing.Pop.get(), E_FXType.Pop, R.drawable.cmbox_fxeffect_pop_round_icon_n, R.drawable.cmbox_fxeffect_pop_round_icon_p);
                FXEffect_Sub lEffectConcert = new FXEffect_Sub(getMLContent(), 154, 154, LSA.Sing.Concert.get(), E_FXType.Concert, R.drawable.cmbox_fxeffect_concert_round_icon_n, R.drawable.cmbox_fxeffect_concert_round_icon_p);

                lSL.addView(lEffectDance.getView() , 129.5f, 550, 154, 154);
                lSL.addView(lEffectPop.getView() , 353, 550, 154, 154);
                lSL.addView(lEffectConcert.getView() , 576.5f, 550, 154, 154);

                // Wraps the layout in a titled dialog with both a submit and a cancel button.
                init(LSA.u("My Echo"), lSL.getView(), true, Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);
                setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
                    @Override
                    public void onDialogResult(Dialog_Basic pDialog) {
                        // When something changed, stores User as the effect type plus both values,
                        // reapplies them, and checks My Echo alone. Without a change nothing is
                        // stored. In both cases the held dialog is released and closed.
                        if (mIsChanged == true) {
                            Manager_Pref.CPlayer_Mix_Last_FXType.set(E_FXType.User);
                            Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.set(mDelay_Changed);
                            Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.set(mDecrease_Changed);
                            mCMMedia.setInput_Reverbs(mCMMedia.isHeadsetConnected()?1:0, E_FXType.User.getReverbs() , mDelay_Changed, mDecrease_Changed);

                            for (OptionIcon lIcon : mEffect) {
                                lIcon.showCornerIcon(false);
                            }
                            mEffectUser.showCornerIcon(true);
                            setSub_ImageFile(mEffectUser.mIconID);

                            mIsChanged = false;
                        }
                        mDB_EffectCustom = null;
                        pDialog.dismiss();
                    }
                });
                setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
                    @Override
                    public void onDialogResult(Dialog_Basic pDialog) {
                        // Restores the starting delay and decrease in preferences and on the
                        // media, discarding the live changes. The stored effect type is left
                        // untouched.
                        Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.set(mDelay_Init);
                        Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.set(mDecrease_Init);
                        mCMMedia.setInput_Reverbs(mCMMedia.isHeadsetConnected()?1:0, E_FXType.User.getReverbs() , mDelay_Init, mDecrease_Init);

                        mDB_EffectCustom = null;
                        pDialog.dismiss();
                    }
                });

            }
            /**
             * Round preset button with normal and pressed drawables. A tap loads that preset's
             * delay and decrease into the dialog's seek bars.
             */
            public class FXEffect_Sub extends MLScalableLayout {
                private E_FXType mFXType;
                private String mEffectName;
                private int mIcon_Normal;
                private int mIcon_Pressed;
                protected MLImageView mIV_Icon;

                public FXEffect_Sub(MLContent pMLContent, float pInitialWidth, float pInitialHeight, String pEffectName, E_FXType pFXType, int pIcon_Normal, int pIcon_Pressed) {
                    super(pMLContent, pInitialWidth, pInitialHeight);
                    this.mEffectName = pEffectName;
                    this.mFXType = pFXType;
                    this.mIcon_Normal = pIcon_Normal;
                    this.mIcon_Pressed = pIcon_Pressed;

                    this.mIV_Icon = addNewImageView(Tool_App.createButtonDrawable(this.mIcon_Normal, this.mIcon_Pressed), 0, 0, 154, 154);
                    mIV_Icon.getView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ((ScalableLayout)getView()).setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            pFXType.getReverbs();
                            // First applies the preset type's own reverbs. The call further down
                            // then overrides them with User reverbs and the preset values.
                            mCMMedia.setInput_Reverbs(mCMMedia.isHeadsetConnected()?1:0, pFXType.getReverbs());
                            log("FXEffect_Sub 클릭됨");
                            // These start values are kept for any type other than the three
                            // presets.
                            int lDelay = mDelayStartValue;
                            float lDecrease = mDecreaseStartValue;

                            // Preset delay and decrease values for each template effect
                            if(pFXType == E_FXType.Dance) {
                                lDelay = 9;
                                lDecrease = 0.3195f;
                            }else if(pFXType == E_FXType.Pop) {
                                lDelay = 13;
                                lDecrease = 0.3993f;
                            }else if(pFXType == E_FXType.Concert) {
                                lDelay = 19;
                                lDecrease = 0.4496f;
                            }

                            // setProgress fires onProgressChanged only when the value differs.
                            // That callback updates the changed values, sets mIsChanged and
                            // reapplies User reverbs; the lines after them do the same when the
                            // preset is already shown. Dance lands at delay progress 3 and decrease progress 695;
                            // Concert lands at 13 and 1996.
                            mSB_Delay.setProgress(lDelay - mDelayStartValue);
                            mSB_Decrease.setProgress((int)((lDecrease - mDecreaseStartValue) * 10000));
                            mIsChanged = true;
                            mCMMedia.setInput_Reverbs(mCMMedia.isHeadsetConnected()?1:0, E_FXType.User.getReverbs() , mDelay_Changed, mDecrease_Changed);

                        };
                    });
                }
                public E_FXType getFXType() {
                    return this.mFXType;
                }

                public String getFXName() {
                    return this.mEffectName;
                }

            }
        }

    }

    /**
     * Asks for the media progress bar to stay visible while this box is open.
     */
    @Override public boolean isNeedForMediaProgressbar() {
        return true;
    }

    /**
     * Every message from this class goes to JMLog.e with a shared prefix.
     */
    private static final void log(String pLog) {
        JMLog.e("CMBox_FXEffect] " + pLog);
    }

    /**
     * Finds the stored type among the effects and records it as the initial type, so a later
     * cancel returns to it. Then closes the boxes.
     */
    @Override public void onSubmit() {
        for (OptionFXEffect.FXEffect lEffect : mOptionFX.mEffect) {
            if(lEffect.mFXType.equals(Manager_Pref.CPlayer_Mix_Last_FXType.get())) {
                mInitialFXType = lEffect.getFXType();
            }
        }
        closeBoxes();
    }

    /**
     * Reselects the initial type, which rewrites the preference and reapplies its reverbs. My Echo
     * gets true so its next tap opens the dialog. Nothing is reselected when mInitialFXType is
     * null or matches no entry.
     */
    @Override public void onCancel() {
        for (OptionFXEffect.FXEffect lEffect : mOptionFX.mEffect) {
            if(lEffect.mFXType.equals(mInitialFXType)) {
                if (lEffect.mFXType == E_FXType.User) {
                    mOptionFX.selectEffect(lEffect, true);
                }else{
                    mOptionFX.selectEffect(lEffect, false);
                }
            }
        }
        closeBoxes();
    }
}
