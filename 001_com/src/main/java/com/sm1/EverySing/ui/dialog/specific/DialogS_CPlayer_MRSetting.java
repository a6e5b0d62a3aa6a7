/*
 * Builds a dialog that lets the user shift the song's playback key by whole semitones, within the
 * range the song allows. The constructor stacks views into one scalable layout from top to bottom.
 * After each row it raises the layout's scale height, and only once the final height is known does
 * it stretch the middle background and move the bottom cap. When the song's mMidiKeyVariation is
 * above zero, a left/right control is added; its clicks change the player's media pitch and then
 * refresh the shown value through updateValue_PitchSemiTones. Tapping outside the panel dismisses
 * the dialog.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.CPlayer__Parent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.specific.VS_LeftRightControl;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_CPlayer_MRSetting extends Dialog__Parent_Blank
{
    /**
     * Prefixes every message with the class name before passing it to JMLog.e.
     */
    static void log(String pLog)
    {
        JMLog.e("DialogS_CPlayer_MRSetting] " + pLog);
    }

    private static long sKeyControl_LastShowedToast_20sec = 0;
    private static long sKeyControl_LastShowedToast_Day   = 0;

    /**
     * Player passed to the constructor; its song gives the allowed key range and its media holds
     * the current pitch shift.
     */
    private CPlayer__Parent           mPlayer;
    /**
     * Scalable layout 922 units wide; its scale height serves as a running y cursor while rows are
     * added.
     */
    private MLScalableLayout          mSL;
    /**
     * Stays null unless the song's mMidiKeyVariation is above zero, so updateValue_PitchSemiTones
     * must only run once this control is built.
     */
    private VS_LeftRightControl       mLeftRightControl;

    public DialogS_CPlayer_MRSetting(CPlayer__Parent pPlayer)
    {
        super(pPlayer);
        mPlayer = pPlayer;
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Copies the current window attributes so that only width, height and dim change: full
        // screen width, height fitting the content, and a 0.4 dim behind the dialog.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.4f;
        window.setAttributes(lp);

        getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(//
                                                                                        LinearLayout.LayoutParams.MATCH_PARENT, //
                                                                                        LinearLayout.LayoutParams.WRAP_CONTENT//
        ));
        getRoot().setLayoutParams(new FrameLayout.LayoutParams(              //
                                                               ViewGroup.LayoutParams.MATCH_PARENT, //
                                                               ViewGroup.LayoutParams.WRAP_CONTENT, //
                                                               Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL//
        ));
        getRoot().setPadding(Tool_App.dp(20), 0, Tool_App.dp(20), 0);
        getRoot().setGravity(Gravity.CENTER);
        getRoot().setOrientation(LinearLayout.VERTICAL);
        // Taps on the padded area around the panel close the dialog; the panel view is made
        // clickable below, so taps inside it are consumed and do not reach this listener.
        getRoot().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View pV)
            {
                dismiss();
            }
        });
        // Starts 922 units wide and 0 high; each row below is placed at the current scale height,
        // which is then raised by that row's height.
        mSL = new MLScalableLayout(getMLContent(), 922, 0);
        getRoot().addView(mSL.getView(), new LinearLayout.LayoutParams(//
                                                                       LinearLayout.LayoutParams.WRAP_CONTENT, //
                                                                       LinearLayout.LayoutParams.MATCH_PARENT, //
                                                                       1//
        ));
        mSL.getView().setClickable(true);

        // Top cap of the background, at y 0 and 100 units high; the offset (scale width - 922) / 2
        // centers the 922-wide pieces and is 0 while the layout width is 922.
        mSL.addNewImageView(R.drawable.dialogs_cplayer_mrsetting_bg_top,              //
                            (mSL.getScaleWidth() - 922) / 2f,       //
                            mSL.getScaleHeight(),                   //
                            922,                                    //
                            100                                     //
        );
        mSL.setScaleHeight(mSL.getScaleHeight() + 100);
        // The middle and bottom background pieces are added now with provisional geometry (the
        // middle one is 0 high at this point). They are kept in finals so they can be moved once
        // all rows are in.
        final MLImageView lIV_Mid = mSL.addNewImageView(R.drawable.dialogs_cplayer_mrsetting_bg_mid,              //
                                                        (mSL.getScaleWidth() - 922) / 2f,       //
                                                        100,                                    //
                                                        922,                                    //
                                                        mSL.getScaleHeight() - 100                                    //
        );
        final MLImageView lIV_Bot = mSL.addNewImageView(R.drawable.dialogs_cplayer_mrsetting_bg_bot,              //
                                                        (mSL.getScaleWidth() - 922) / 2f,       //
                                                        mSL.getScaleHeight(),                   //
                                                        922,                                    //
                                                        100                                     //
        );
        // Title row, 120 units high at y 100; the running height becomes 220 after it.
        MLTextView lTV_Title = mSL.addNewTextView(LSA.Sing.MRSetting.get(),     //
                                                  50,                                       //
                                                  (mSL.getScaleWidth() - 922) / 2f,         //
                                                  mSL.getScaleHeight(),                     //
                                                  922,                                      //
                                                  120                                       //
        );
        lTV_Title.setTextColor(Clrs.Text_Sky_Light.getARGB());
        lTV_Title.setTextBold();
        lTV_Title.setGravity(Gravity.CENTER);
        mSL.setScaleHeight(mSL.getScaleHeight() + 120);
        {
            log("mMidiKeyVariation:" + mPlayer.getSong().mMidiKeyVariation);
            // The key control is only built when the song allows some key change; with 0 or less
            // the dialog shows just the title.
            if (mPlayer.getSong().mMidiKeyVariation > 0)
            {
                lTV_Title = mSL.addNewTextView(LSA.Sing.MRSetting_KeyControl.get(),     //
                                               50,                                       //
                                               (mSL.getScaleWidth() - 300) / 2f,         //
                                               mSL.getScaleHeight(),                     //
                                               300,                                      //
                                               100                                       //
                );
                lTV_Title.setTextColor(Clrs.Text_White.getARGB());
                lTV_Title.setGravity(Gravity.CENTER);
                // Two thin separator lines sit either side of the key label, 48 units below its
                // top; with width 922 they start at x 110 and x 712 (922 - 110 - 100).
                mSL.addNewImageView(new ColorDrawable(Color.argb(100, 200, 200, 200)), //
                                    110,                                               //
                                    mSL.getScaleHeight() + 48,                         //
                                    100,                                               //
                                    3                                                  //
                );
                mSL.addNewImageView(new ColorDrawable(Color.argb(100, 200, 200, 200)), //
                                    mSL.getScaleWidth() - 110 - 100,                   //
                                    mSL.getScaleHeight() + 48,                         //
                                    100,                                               //
                                    3                                                  //
                );
                mLeftRightControl = new VS_LeftRightControl(getMLContent(), VS_LeftRightControl.VS_LeftRightControl_Style.Default)
                {
                    @Override
                    public void onLeftClick()
                    {
                        log("onLeftClick getPitchSemiTones:" + mPlayer.getMedia().getPitchSemiTones() + " mMidiKeyVariation:" + mPlayer.getSong().mMidiKeyVariation);
                        // The pitch change happens only inside onLoginUpdated, so it runs whenever
                        // Manager_Login calls back, not directly on the click.
                        Manager_Login.doLoginedJobWithoutLoginDialog(new Manager_Login.OnLoginedListener()
                        {
                            @Override
                            public void onLoginUpdated()
                            {
                                // Lowers the pitch only while it is above -mMidiKeyVariation. With
                                // a variation of 3, a pitch of -2 goes to -3, and a further click
                                // at -3 leaves it unchanged.
                                if (-mPlayer.getSong().mMidiKeyVariation < mPlayer.getMedia().getPitchSemiTones())
                                {
                                    mPlayer.getMedia().setPitchSemiTones(mPlayer.getMedia().getPitchSemiTones() - 1);
                                    updateValue_PitchSemiTones();
                                }
                            }
                        });
                    }

                    @Override
                    public void onRightClick()
                    {
                        log("onRightClick getPitchSemiTones:" + mPlayer.getMedia().getPitchSemiTones() + " mMidiKeyVariation:" + mPlayer.getSong().mMidiKeyVariation);
                        Manager_Login.doLoginedJobWithoutLoginDialog(new Manager_Login.OnLoginedListener()
                        {
                            @Override
                            public void onLoginUpdated()
                            {
                                // Mirror of the left click: raises the pitch only while it is
                                // below mMidiKeyVariation, so the pitch stays within -variation to
                                // +variation.
                                if (mPlayer.getMedia().getPitchSemiTones() < mPlayer.getSong().mMidiKeyVariation)
                                {
                                    mPlayer.getMedia().setPitchSemiTones(mPlayer.getMedia().getPitchSemiTones() + 1);
                                    updateValue_PitchSemiTones();
                                }
                            }
                        });
                    }
                };
                // Shows the media's current pitch at once, which need not be 0 if the pitch was
                // shifted before the dialog opened.
                updateValue_PitchSemiTones();
                // Centered and placed 130 units below the label's top; the whole key block then
                // adds 300 to the height, for example from 220 to 520.
                mSL.addView(mLeftRightControl.getView(),                                            //
                            (mSL.getScaleWidth() - mLeftRightControl.getScaleWidth()) / 2f, //
                            mSL.getScaleHeight() + 130,                                           //
                            mLeftRightControl.getScaleWidth(),                                            //
                            mLeftRightControl.getScaleHeight()                                            //
                );
                mSL.setScaleHeight(mSL.getScaleHeight() + 300);
            }
        }
        // Now that the content height is final, the middle background is stretched from y 100 to
        // the current height and the bottom cap is placed right under it. With the key control:
        // middle 420 high, bottom at 520, total 620. Without it: middle 120 high, bottom at 220,
        // total 320.
        mSL.moveChildView(lIV_Mid.getView(), (mSL.getScaleWidth() - 922) / 2f, 100, 922, mSL.getScaleHeight() - 100);
        mSL.moveChildView(lIV_Bot.getView(), (mSL.getScaleWidth() - 922) / 2f, mSL.getScaleHeight(), 922, 100);
        mSL.setScaleHeight(mSL.getScaleHeight() + 100);

    }

    private static void showToast_short(boolean pShowToast, String pToast)
    {
        if (pShowToast)
        {
            if (JMDate.isNotInInterval(sKeyControl_LastShowedToast_20sec, 20000))
            {
                sKeyControl_LastShowedToast_20sec = JMDate.getCurrentTime();
                Tool_App.toastL(pToast);
            }
        }
    }

    /**
     * Formats the media's pitch shift with an explicit sign for the control: -2 shows as "-2", 2
     * as "+2", and 0 as "0" with no sign.
     */
    private void updateValue_PitchSemiTones()
    {
        log("updateValue_PitchSemiTones " + mPlayer.getMedia().getPitchSemiTones());
        if (mPlayer.getMedia().getPitchSemiTones() < 0)
        {
            mLeftRightControl.setValue("" + mPlayer.getMedia().getPitchSemiTones());
        }
        else if (mPlayer.getMedia().getPitchSemiTones() > 0)
        {
            mLeftRightControl.setValue("+" + mPlayer.getMedia().getPitchSemiTones());
        }
        else
        {
            mLeftRightControl.setValue("0");
        }
    }
}
