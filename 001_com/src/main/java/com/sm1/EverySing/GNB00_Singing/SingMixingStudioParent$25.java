package com.sm1.EverySing.GNB00_Singing;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.GNB00_Singing.dialog.SingAudioEffectCustomDialog;
import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioAudioEffectLayout;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.E_FXType;

import app.analytics.AnalyticsEvents;

/**
 * Audio-effect picks. A new pick is logged, stored in fxType and applied as reverb. Picking the
 * current effect again opens the custom dialog only for User, and other repeats do nothing.
 */
public class SingMixingStudioParent$25 implements SingingMixstudioAudioEffectLayout.AudioEffectChangedListener {

    public final SingMixingStudioParent parent;

    public SingMixingStudioParent$25(SingMixingStudioParent parent)
    {
        this.parent = parent;
    }

    @Override
    public void onAudioEffectChanged(E_FXType effect) {
        if(parent.fxType == effect) {
            // 같은 효과를 다시 고르면 사용자 효과 설정 다이얼로그
            if(effect == E_FXType.User) {
                final SingAudioEffectCustomDialog effectDialog = new SingAudioEffectCustomDialog(parent.getMLContent(), effect);
                effectDialog.effectListener = new SingAudioEffectCustomDialog.EffectChangeListener() {};
                effectDialog.setOnSubmitListener(new OnDialogResultListener() {
                    @Override
                    public void onDialogResult(Dialog__Progenitor dialog_) {
                        // Submit and cancel both reapply the User reverb from the stored delay and
                        // decrease prefs.
                        parent.player.setReverbsWithDelay(parent.trackKey, parent.fxType.getReverbs()
                                , Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get(), Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get());
                        effectDialog.dismiss();
                    }
                });
                effectDialog.setOnCancelListener(new OnDialogResultListener() {
                    @Override
                    public void onDialogResult(Dialog__Progenitor dialog) {
                        // 취소 시 적용되어 있는 값으로 원상복구
                        parent.player.setReverbsWithDelay(parent.trackKey, parent.fxType.getReverbs()
                                , Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get(), Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get());
                        effectDialog.dismiss();
                    }
                });

                // The dialog opens with the stored User values.
                effectDialog.reloadFromPrefs();
                effectDialog.show();
            }
        }
        else {
            // User is logged under the name myecho. Other effects use their lowercase enum name.
            String effectName = effect.name().toLowerCase();
            if(effectName.equals("user"))
                effectName = "myecho";
            AnalyticsEvents.logEventWithParam("sing_mixing_echo_select", effectName);
            // effect
            parent.fxType = effect;
            parent.audioEffectLayout.setEffect(parent.fxType);
            parent.player.setReverbs(parent.trackKey, parent.fxType.getReverbs());
        }
    }
}
