/*
 * Shows a Chromecast challenge-mode picker: a grid of seven round buttons, one for an all-ages
 * chart and six for age groups, inside a basic dialog whose submit button ends challenge mode.
 * Pressing a grid button starts a chart request, stores the chosen mode on the shared
 * Manager_ChromeCast singleton, and dismisses the dialog. When the server replies, the songs are
 * shuffled and loaded into the manager's challenge queue. The game mode is then sent to the
 * receiver using whatever mode the manager holds at that moment.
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
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast.ChallengeMode;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

public class DialogS_ChromeCast_ChallengeMode extends Dialog__Parent_Blank {

    /**
     * Buttons in display order. Index 0 is the all-ages chart, and index i from 1 to 6 is age
     * group i*10, which matches the age each handler passes to the request.
     */
    private CircleButton[] mButtons;

    static void log(String pLog) {
        JMLog.d("DialogS_ChromeCast_ChallengeMode] " + pLog);
    }

    public DialogS_ChromeCast_ChallengeMode(MLContent pMLContent, ChallengeMode pChallengeMode) {
        super(pMLContent);

        // Child positions and sizes added below are given in this 860 by 1000 coordinate space.
        MLScalableLayout lSL_Main = new MLScalableLayout(Tool_App.getCurrentMLContent(), 860f, 1000f);

        /// 부제목
        MLTextView lTV_SubTitle = lSL_Main.addNewTextView(LSA.ChromeCast.GameMode_ChallengePopupMessage.get(), 45f, 50f, 10f, 760f, 150f);
        lTV_SubTitle.getView().setTextColor(Color.WHITE);
        lTV_SubTitle.getView().setGravity(Gravity.CENTER);

        /// 버튼 목록
        mButtons = new CircleButton[7];
        for (int i = 0; i < 7; i++) {
            mButtons[i] = new CircleButton(getMLContent());
            // Lays the buttons out in three columns. Column i%3 gives x = 80 + 245*col and row i/3
            // gives y = 200 + 260*row. For example, i=4 lands at (325, 460), and i=6 sits alone on
            // a third row at (80, 720).
            lSL_Main.addView(mButtons[i].getView(), (80 + ((i % 3) * 245f)), 200 + (260f * (i / 3)), 200f, 200f);
            // Each button gets the age label for i*10, so button 0 first gets the label for 0; it
            // is relabelled on the next line.
            mButtons[i].mTV_Text.setText(LSA.ChromeCast.ChallengeModeAge.get(i * 10));
        }

        mButtons[0].mTV_Text.setText(LSA.ChromeCast.ChallengeModeRealtimeChart.get());

        // Highlights the button for the mode already stored on the manager by giving it the "on"
        // drawable outright. For any other stored mode, including off, every button keeps its
        // default background.
        if (Manager_ChromeCast.getInstance().mChallengeMode == ChallengeMode.SingTop100) {
            mButtons[0].setBackgroundDrawable(mButtons[0].mIV_ON);
        } else if (Manager_ChromeCast.getInstance().mChallengeMode == ChallengeMode.Teens) {
            mButtons[1].setBackgroundDrawable(mButtons[1].mIV_ON);
        } else if (Manager_ChromeCast.getInstance().mChallengeMode == ChallengeMode.Twenties) {
            mButtons[2].setBackgroundDrawable(mButtons[2].mIV_ON);
        } else if (Manager_ChromeCast.getInstance().mChallengeMode == ChallengeMode.Thirties) {
            mButtons[3].setBackgroundDrawable(mButtons[3].mIV_ON);
        } else if (Manager_ChromeCast.getInstance().mChallengeMode == ChallengeMode.Forty) {
            mButtons[4].setBackgroundDrawable(mButtons[4].mIV_ON);
        } else if (Manager_ChromeCast.getInstance().mChallengeMode == ChallengeMode.Fifty) {
            mButtons[5].setBackgroundDrawable(mButtons[5].mIV_ON);
        } else if (Manager_ChromeCast.getInstance().mChallengeMode == ChallengeMode.Sixties) {
            mButtons[6].setBackgroundDrawable(mButtons[6].mIV_ON);
        }

        Dialog_Basic.MLDialog_Basic_Style lStyle = Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel;

        // The passed-in mode decides this, not the manager's stored one. When it is off there is
        // nothing to end, so only the cancel button is offered.
        if (pChallengeMode == ChallengeMode.off) {
            lStyle = Dialog_Basic.MLDialog_Basic_Style.OnlyCancel;
        }

        final Dialog_Basic lDB = new Dialog_Basic(LSA.ChromeCast.GameMode_ChallengeTitle.get(), lSL_Main.getView(), false, lStyle);

        lDB.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
            @Override
            public void onDialogResult(Dialog_Basic pDialog) {
                // Cancelling only records an analytics event; the stored mode and queue are left
                // as they were.
                Manager_Analytics.sendEvent("Chromecast", "RandomTop100", "random_top100_exit", 1L);
            }
        });

        lDB.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
            @Override
            public void onDialogResult(Dialog_Basic pDialog) {
                // Submit, labelled End below, clears both the mode and the queue on the manager.
                // It then sends the off state with true as the last argument, whereas insertQueue
                // passes false.
                Manager_ChromeCast.getInstance().mChallengeMode = ChallengeMode.off;
                Manager_ChromeCast.getInstance().mQueueChallengeModeSongList = null;
                Manager_ChromeCast.getInstance().sendInfo_GameMode(Manager_ChromeCast.getInstance().mLyricsHiddenMode, ChallengeMode.off, true);
                lDB.dismiss();
            }
        });
        lDB.setSubmitText(LSA.Basic.End.get());
        // Turns off close-on-outside-touch, so tapping outside the dialog does not dismiss it.
        lDB.show().getDialog().setCanceledOnTouchOutside(false);

        // Every grid handler follows the same steps: start the chart request, store the mode, log
        // an analytics event, dismiss. The request is asynchronous, and insertQueue reads the
        // stored mode only when the reply is handled.
        mButtons[0].getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("SingTop100");
                // -1 is the age value sent for the all-ages chart that goes with SingTop100.
                getChallengeModeSongList(-1);
                Manager_ChromeCast.getInstance().mChallengeMode = ChallengeMode.SingTop100;
                Manager_Analytics.sendEvent("Chromecast", "RandomTop100", "random_top100_all", 1L);
                lDB.dismiss();
            }
        });

        mButtons[1].getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("10대 차트");
                getChallengeModeSongList(10);
                Manager_ChromeCast.getInstance().mChallengeMode = ChallengeMode.Teens;
                Manager_Analytics.sendEvent("Chromecast", "RandomTop100", "random_top100_10", 1L);
                lDB.dismiss();
            }
        });

        mButtons[2].getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("20대 차트");
                getChallengeModeSongList(20);
                Manager_ChromeCast.getInstance().mChallengeMode = ChallengeMode.Twenties;
                Manager_Analytics.sendEvent("Chromecast", "RandomTop100", "random_top100_20", 1L);
                lDB.dismiss();
            }
        });

        mButtons[3].getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the request starts before the log line, unlike the other handlers; the
                // stored mode is still set within the same click.
                getChallengeModeSongList(30);
                log("30대 차트");
                Manager_ChromeCast.getInstance().mChallengeMode = ChallengeMode.Thirties;
                Manager_Analytics.sendEvent("Chromecast", "RandomTop100", "random_top100_30", 1L);
                lDB.dismiss();
            }
        });

        mButtons[4].getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("40대 차트");
                getChallengeModeSongList(40);
                Manager_ChromeCast.getInstance().mChallengeMode = ChallengeMode.Forty;
                Manager_Analytics.sendEvent("Chromecast", "RandomTop100", "random_top100_40", 1L);
                lDB.dismiss();
            }
        });

        mButtons[5].getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("50대 차트");
                getChallengeModeSongList(50);
                Manager_ChromeCast.getInstance().mChallengeMode = ChallengeMode.Fifty;
                Manager_Analytics.sendEvent("Chromecast", "RandomTop100", "random_top100_50", 1L);
                lDB.dismiss();
            }
        });

        mButtons[6].getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("60대 차트");
                getChallengeModeSongList(60);
                Manager_ChromeCast.getInstance().mChallengeMode = ChallengeMode.Sixties;
                Manager_Analytics.sendEvent("Chromecast", "RandomTop100", "random_top100_60", 1L);
                lDB.dismiss();
            }
        });

    }

    /**
     * Builds a Top 100 chart request for pAge with gender "A" and starts it. On result code 0, the
     * reply songs are copied and passed on to be shuffled and queued.
     */
    void getChallengeModeSongList(int pAge) {
        log("setSongList_ChallengeMode");

		final JMM_Song_Get_List jmm = new JMM_Song_Get_List();

        jmm.Call_Sing_Top100 = true;
        jmm.Call_Sing_Top100_Age = pAge;
        jmm.Call_Sing_Top100_Gender = "A";

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
            @Override
            public void onResult(JMM_Song_Get_List jmm) {
                // Any non-zero result code is dropped without notice, so the queue and the game
                // mode last sent stay as they were, even though the dialog has already closed.
                if (jmm.Reply_ZZ_ResultCode == 0) {
                    // Copied into a fresh ArrayList because getShuffledSongList removes items from
                    // the list it is given.
                    ArrayList<SNSong> list = new ArrayList<>();
                    for (int idx = 0; idx < jmm.Reply_List_Songs.size(); idx++) {
                        list.add(jmm.Reply_List_Songs.get(idx));
                    }

                    getShuffledSongList(list);
                }
            }
        }).start();
    }

    /**
     * Produces a random permutation by drawing without replacement, and leaves pList empty. Each
     * pass picks a random index among the remaining songs, appends that song to the result and
     * removes it from pList. With [A,B,C], drawing 1 gives B and leaves [A,C]; drawing 0 gives A;
     * drawing 0 gives C; the result is [B,A,C].
     */
    void getShuffledSongList(ArrayList<SNSong> pList) {
        ArrayList<SNSong> lRandomListSongs = new ArrayList<>();
        Random lRandom = new Random();
        // The size is captured once because pList shrinks on every pass. nextInt uses the current
        // size, so each index stays in range. An empty list skips the loop and yields an empty
        // queue.
        int lRandomListSize = pList.size();
        for (int i = 0 ; i < lRandomListSize ; i++) {
            int rv = lRandom.nextInt(pList.size());
            lRandomListSongs.add(pList.get(rv));
            pList.remove(rv);
        }
        insertQueue(lRandomListSongs);
    }

    /**
     * Replaces the manager's queue with a new LinkedList holding pList in order, so songs are
     * taken from the front in shuffled order.
     */
    void insertQueue(ArrayList<SNSong> pList) {
        Manager_ChromeCast.getInstance().mQueueChallengeModeSongList = null;
        Manager_ChromeCast.getInstance().mQueueChallengeModeSongList = new LinkedList<>();

        for (int idx = 0; idx < pList.size(); idx++) {
            Manager_ChromeCast.getInstance().mQueueChallengeModeSongList.offer(pList.get(idx));
        }

        // Sends the mode stored on the manager when the reply arrives. The click handler has set
        // it by then, so it reflects the button that was pressed.
        Manager_ChromeCast.getInstance().sendInfo_GameMode(Manager_ChromeCast.getInstance().mLyricsHiddenMode, Manager_ChromeCast.getInstance().mChallengeMode, false);
    }

    /**
     * A 200 by 200 button with a white, centred label filling its area. The dialog attaches its
     * own click listeners to getView().
     */
    private static class CircleButton extends MLScalableLayout implements View.OnClickListener {

        private Drawable mIV_ON;
        private Drawable mIV_OFF;
        private MLTextView mTV_Text;

        public CircleButton(MLContent pMLContent) {
            super(pMLContent, 200f, 200f);
            mIV_ON = Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0chromecast_game_button_on_n), new RD_Resource(R.drawable.c0chromecast_game_button_on_p));
            mIV_OFF = Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0chromecast_game_button_off_n), new RD_Resource(R.drawable.c0chromecast_game_button_off_p));

            // The default background combines the off and on drawables into one button drawable.
            // The constructor replaces it with the on drawable alone for the currently selected
            // button.
            setBackgroundDrawable(Tool_App.createButtonDrawable(mIV_OFF, mIV_ON));

            mTV_Text = addNewTextView("", 40f, 0, 0, 200f, 200f);
            mTV_Text.getView().setGravity(Gravity.CENTER);
            mTV_Text.getView().setTextColor(Color.WHITE);
        }

        @Override
        public void onClick(View v) {
            log("클릭됨");
        }
    }

}
