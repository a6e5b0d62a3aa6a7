package com.sm1.EverySing.GNB00_Singing;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.LSA2;

import app.analytics.AnalyticsEvents;

import java.io.IOException;

/**
 * Punch-in/out click. Checks run in order and each stops with a toast: Video mode, Bluetooth
 * recording, no lyrics, recorded with MR, no headset, too little time. Then come login, network,
 * and the free pref or VIP, else the purchase dialog.
 */
public class SingMixingStudioParent$23  implements View.OnClickListener
{
    public final SingMixingStudioParent parent;

    public SingMixingStudioParent$23(SingMixingStudioParent parent)
    {
        this.parent = parent;
    }

    public void onClick(View view) {
        if (Tool_App.firebasebundle != null)
            Tool_App.firebasebundle.putInt("punch", 1);
        
        AnalyticsEvents.logEvent("sing_punch");

        if (parent.getUserRecorded().mRecordMode == E_RecordMode.Video) {
            JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out28.get());
            return;
        }

        // Before the media is prepared the click is ignored without a toast.
        if(!parent.mediaPrepared)
            return;

        if((parent.getLocalSetting() != null && parent.getLocalSetting().isSingingOnBluetooth) || (parent.getLocalSetting() == null && Tool_App.isSingOnBluetooth && !parent.isEditingExisting()) ) {
            JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out7_1.get());
            return;
        }

        if(parent.getSong() == null || parent.getSong().mIsLyricsExist == false) { // 펀치가능여부
            JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out29.get());
            return;
        }

        if(!parent.isRecordedWithoutMR()) {
            JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out6.get());
            return;
        }

        // Either A2DP Bluetooth or a wired headset counts as connected.
        boolean isConnected = ((AudioManager)parent.getMLActivity().getSystemService(Context.AUDIO_SERVICE)).isBluetoothA2dpOn() || ((AudioManager)parent.getMLActivity().getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn();

        if(!isConnected) {
            JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out7.get());
            return;
        }

        // Playback pauses before the time check, so a rejected punch still leaves it paused.
        parent.player.pause();

        // Rejected when no punch time is recorded (0) or 5000 or less remain after it. For
        // example, duration 200000 with last punch 196000 leaves 4000 and is rejected.
        if (parent.getLastPunchTime() == 0 || parent.player.getDuration() - parent.getLastPunchTime() <= 5000) {
            JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out8.get());
            return;
        }

        if(!Manager_Login.isLoggedIn()) {
            JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out9_1.get());
        }
        else {
            if(!JMProject_AndroidApp.isNetworkAvailable()) {
                JMProject_AndroidApp.toast(LSA2.Common.Loading2.get());
            }
            else {
                // The current mix is saved first. An IOException is only printed and
                // onPunchInStart still runs.
                if(Manager_Pref.CZZ_IsPunchInOutFree.get()) {
                    try {
                        parent.saveRecordFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    AnalyticsEvents.logScreenView("sing_punchinout");
                    parent.onPunchInStart();
                }
                else {
                    if(Manager_User.checkVip()) {
                        try {
                            parent.saveRecordFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        AnalyticsEvents.logScreenView("sing_punchinout");
                        parent.onPunchInStart();
                    }
                    else {
                        final DialogBasic dialog = new DialogBasic(parent.getMLContent());
                        dialog.titleView.setText(LSA2.Song.Punch_in_out10.get());
                        dialog.setContentHtml(parent.getMLActivity().getString(R.string.Song_Punch_in_out3));
                        {
                            dialog.submitButton.setText(LSA2.Song.Punch_in_out5.get());
                            if (dialog.submitButton != null) {
                                dialog.submitButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        AnalyticsEvents.logEvent("sing_punch_purchase");
                                        // ItemShop opens only where the CZZ_Is_Sellable_Country
                                        // pref allows sales. Elsewhere only a toast is shown.
                                        if (!Manager_Pref.CZZ_Is_Sellable_Country.get()) {
                                            JMProject_AndroidApp.toast(R.string.store_unsupported_purchase);
                                            return;
                                        } else {
                                            parent.getMLActivity().startActivity(new ItemShop(true, 4));
                                        }
                                    }
                                });
                            }
                        }

                        dialog.setOnCancelListener(new OnDialogResultListener() {
                            @Override
                            public void onDialogResult(Dialog__Progenitor dialog_) {
                                // 취소 시 별도 처리 없음
                            }
                        })
                                .show();
                    }
                }
            }
        }
    }
}
