/*
 * Builds and immediately shows a dialog for picking the lyrics-hidden game level (easy, normal or
 * hard) on the cast session. The constructor lays out a caption and three round buttons, marks the
 * button matching the level already stored in the Manager_ChromeCast singleton, then wraps
 * everything in a Dialog_Basic. Each button writes its level to that singleton, calls
 * sendInfo_GameMode with the current challenge mode, closes the dialog and logs an analytics
 * event. When the caller passes a level other than off, a submit button labelled End also appears
 * and switches the game back to off.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_ChromeCast_LyricsHiddenMode extends Dialog__Parent_Blank {

    static void log(String pLog) {
        JMLog.d("DialogS_ChromeCast_LyricsHiddenMode] " + pLog);
    }

    /**
     * Index 0 is easy, 1 normal and 2 hard; the highlight step and the click listeners below both
     * rely on this order.
     */
    private CircleButton[] mButtons;

    public DialogS_ChromeCast_LyricsHiddenMode(MLContent pMLContent, final Manager_ChromeCast.LyricsHiddenMode pLyricsHiddenMode) {
        super(pMLContent);

        // Children are placed in this 860 by 470 coordinate space, which MLScalableLayout scales
        // to the real view size.
        MLScalableLayout lSL_Main = new MLScalableLayout(Tool_App.getCurrentMLContent(), 860, 470);
        MLTextView lTV_SubTitle = lSL_Main.addNewTextView(LSA.ChromeCast.GameMode_LyricsPopupMessage.get(), 45, 0, 10, 860, 100);
        lTV_SubTitle.getView().setTextColor(Color.WHITE);
        lTV_SubTitle.getView().setGravity(Gravity.CENTER);

        mButtons = new CircleButton[3];

        mButtons[0] = new CircleButton(getMLContent());
        mButtons[0].mTV_Text.setText(LSA.u("Easy"));
        // Buttons sit at x = 75, 330 and 585 with width 200, so the right edge is 585 + 200 = 785,
        // leaving 75 on each side and 55 between buttons in the 860-wide layout.
        lSL_Main.addView(mButtons[0].getView(), 75, 160, 200, 200);

        mButtons[1] = new CircleButton(getMLContent());
        mButtons[1].mTV_Text.setText(LSA.u("Normal"));
        lSL_Main.addView(mButtons[1].getView(), 330, 160, 200, 200);

        mButtons[2] = new CircleButton(getMLContent());
        mButtons[2].mTV_Text.setText(LSA.u("Hard"));
        lSL_Main.addView(mButtons[2].getView(), 585, 160, 200, 200);

        // The highlighted button follows the level stored in the manager, not the constructor
        // argument; when the stored level is off, every button keeps its default background.
        if (Manager_ChromeCast.getInstance().mLyricsHiddenMode == Manager_ChromeCast.LyricsHiddenMode.easy) {
            mButtons[0].setBackgroundDrawable(mButtons[0].mIV_ON);
        } else if (Manager_ChromeCast.getInstance().mLyricsHiddenMode == Manager_ChromeCast.LyricsHiddenMode.normal) {
            mButtons[1].setBackgroundDrawable(mButtons[1].mIV_ON);
        } else if (Manager_ChromeCast.getInstance().mLyricsHiddenMode == Manager_ChromeCast.LyricsHiddenMode.hard) {
            mButtons[2].setBackgroundDrawable(mButtons[2].mIV_ON);
        } else if (Manager_ChromeCast.getInstance().mLyricsHiddenMode == Manager_ChromeCast.LyricsHiddenMode.off) {

        }
        // Only the constructor argument decides whether the End button exists: off gives a
        // cancel-only dialog, and any other level adds submit.
        Dialog_Basic.MLDialog_Basic_Style lStyle;
        if (pLyricsHiddenMode == Manager_ChromeCast.LyricsHiddenMode.off) {
            lStyle = Dialog_Basic.MLDialog_Basic_Style.OnlyCancel;
        } else {
            lStyle = Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel;
        }

        final Dialog_Basic lDB = new Dialog_Basic(LSA.ChromeCast.GameMode_LyricsTitle.get(), lSL_Main.getView(), false, lStyle);
        // Cancelling only records an exit event; the stored level and the cast receiver are left
        // unchanged.
        lDB.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
            @Override
            public void onDialogResult(Dialog_Basic dialog) {
                Manager_Analytics.sendEvent("Chromecast","LyricGame","lyric_game_exit",1L);
            }
        });
        // Submit turns the game off in the same way the level buttons set a level: it stores off,
        // sends it with the current challenge mode, then dismisses.
        lDB.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
            @Override
            public void onDialogResult(Dialog_Basic dialog) {
                Manager_ChromeCast.getInstance().mLyricsHiddenMode = Manager_ChromeCast.LyricsHiddenMode.off;
                Manager_ChromeCast.getInstance().sendInfo_GameMode(Manager_ChromeCast.LyricsHiddenMode.off, Manager_ChromeCast.getInstance().mChallengeMode, false);
                lDB.dismiss();
            }
        });
        // The submit button is relabelled End because it ends the game instead of confirming a
        // choice.
        lDB.setSubmitText(LSA.Basic.End.get());


        // The dialog is already visible before the button listeners are attached, and touches
        // outside it do not close it.
        lDB.show().getDialog().setCanceledOnTouchOutside(false);

        // Each level button follows the same order: store the level in the manager, send it to the
        // receiver with the unchanged challenge mode and false, dismiss, then record analytics.
        mButtons[0].getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("Easy 모드");
                Manager_ChromeCast.getInstance().mLyricsHiddenMode = Manager_ChromeCast.LyricsHiddenMode.easy;
                Manager_ChromeCast.getInstance().sendInfo_GameMode(Manager_ChromeCast.LyricsHiddenMode.easy, Manager_ChromeCast.getInstance().mChallengeMode, false);
                lDB.dismiss();
                Manager_Analytics.sendEvent("Chromecast","LyricGame","lyric_game_easy",1L);

            }
        });

        mButtons[1].getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("Normal 모드");
                Manager_ChromeCast.getInstance().mLyricsHiddenMode = Manager_ChromeCast.LyricsHiddenMode.normal;
                Manager_ChromeCast.getInstance().sendInfo_GameMode(Manager_ChromeCast.LyricsHiddenMode.normal, Manager_ChromeCast.getInstance().mChallengeMode, false);
                lDB.dismiss();
                Manager_Analytics.sendEvent("Chromecast","LyricGame","lyric_game_normal",1L);
            }
        });

        mButtons[2].getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("Hard 모드");
                Manager_ChromeCast.getInstance().mLyricsHiddenMode = Manager_ChromeCast.LyricsHiddenMode.hard;
                Manager_ChromeCast.getInstance().sendInfo_GameMode(Manager_ChromeCast.LyricsHiddenMode.hard, Manager_ChromeCast.getInstance().mChallengeMode, false);
                lDB.dismiss();
                Manager_Analytics.sendEvent("Chromecast","LyricGame","lyric_game_hard",1L);
            }
        });
    }

    /**
     * Round 200 by 200 button with one centred white label; the dialog sets the text and click
     * handling from outside.
     */
    private static class CircleButton extends MLScalableLayout implements View.OnClickListener {
        private MLTextView mTV_Text;
        /**
         * mIV_ON also serves as the whole background of the button for the currently stored level,
         * replacing the default set in the constructor.
         */
        private Drawable mIV_ON = Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0chromecast_game_button_on_n), new RD_Resource(R.drawable.c0chromecast_game_button_on_p));
        private Drawable mIV_OFF = Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0chromecast_game_button_off_n), new RD_Resource(R.drawable.c0chromecast_game_button_off_p));

        public CircleButton(MLContent pMLContent) {
            super(pMLContent, 200, 200);
            // By default the background combines the off and on drawables through
            // Tool_App.createButtonDrawable, so it starts in the off look.
            setBackgroundDrawable(Tool_App.createButtonDrawable(mIV_OFF, mIV_ON));
            mTV_Text = addNewTextView("", 40, 0, 0, 200, 200);
            mTV_Text.getView().setGravity(Gravity.CENTER);
            mTV_Text.getView().setTextColor(Color.WHITE);
        }

        @Override
        public void onClick(View v) {
            log("클릭됨");
        }
    }
}
