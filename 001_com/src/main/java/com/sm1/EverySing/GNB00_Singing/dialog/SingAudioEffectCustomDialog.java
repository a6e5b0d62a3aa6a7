/*
 * Shows a white dialog with two sliders for a custom echo, one for the decay level and one for the
 * delay. Each drag updates the public decrease and delay fields and their labels as the thumb
 * moves. When a drag ends and effectListener is set, the values go to the player of the
 * SingMixingStudioParent reached through that listener. The reload button copies the last saved
 * values back into the fields, labels and sliders. Submit runs the parent's submit and then stores
 * the current values in preferences.
 */
package com.sm1.EverySing.GNB00_Singing.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.E_FXType;

public class SingAudioEffectCustomDialog extends Dialog__Parent<SingAudioEffectCustomDialog>
{


    public TextView delayTimeText = null;

    public SeekBar delayLevelSeekBar;
    public SeekBar delayTimeSeekBar;

    public TextView delayLevelText;


    /**
     * When null, the sliders only update fields and text. When set, it must be a
     * SingMixingStudioParent.AudioEffectListener.EchoListener, or the cast on release throws ClassCastException.
     */
    public EffectChangeListener effectListener = null;

    /**
     * Decay level, held between 0.25 and 0.55 by the level slider; reloadFromPrefs may set any
     * stored value.
     */
    public float decrease = 0;
    /**
     * Delay step, held between 6 and 30 by the delay slider.
     */
    public int delay = 0;

    public interface EffectChangeListener
    {
    }

    public SingAudioEffectCustomDialog(MLContent outer, E_FXType type)
	{
        super(outer, new MLContent());
        getRoot().setBackgroundColor(Color.WHITE);

        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without attaching, so it is added to the root explicitly on the next line.
        View currentContentRoot = inflater.inflate(R.layout.singing_mixing_audio_my_echo_layout, getRoot(), false);
        getRoot().addView(currentContentRoot);

        TextView view = (TextView) currentContentRoot.findViewById(R.id.singing_mixing_audio_my_echo_layout_delay_level_textview);
        view.setText(LSA2.Song.Mixing_Studio8.get());
        delayLevelSeekBar = (SeekBar) currentContentRoot.findViewById(R.id.singing_mixing_audio_my_echo_layout_delay_level_seekbar);
        // 3000 steps of 0.0001 give the 0.25 to 0.55 range worked out in onProgressChanged.
        delayLevelSeekBar.setMax(3000);
        delayLevelSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
        {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                if (effectListener != null)
                {
                    // Apply the custom echo to the mixing studio that owns the listener
                    SingMixingStudioParent studio = ((SingMixingStudioParent.AudioEffectListener.EchoListener) effectListener).parent;
                    // Combines the studio's current fxType reverbs with this dialog's delay and
                    // decrease, and applies the echo once per finished drag rather than on every
                    // progress step.
                    studio.player.setReverbsWithDelay(studio.trackKey, studio.fxType.getReverbs(), delay, decrease);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0)
            {
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int progress, boolean arg2)
            {
                // Example: progress 1500 gives 0.25 + 0.15 = 0.40, which the label shows as 0.400.
                decrease = 0.25f + progress / 10000f;
                updateDecreaseText();
            }
        });

        view = (TextView) currentContentRoot.findViewById(R.id.singing_mixing_audio_my_echo_layout_delay_time_textview);
        view.setText(LSA2.Song.Mixing_Studio9.get());
        delayTimeSeekBar = (SeekBar) currentContentRoot.findViewById(R.id.singing_mixing_audio_my_echo_layout_delay_time_seekbar);
        delayTimeSeekBar.setMax(24);
        delayTimeSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
        {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                if (effectListener != null)
                {
                    // Apply the custom echo to the mixing studio that owns the listener
                    SingMixingStudioParent studio = ((SingMixingStudioParent.AudioEffectListener.EchoListener) effectListener).parent;
                    // Same call as for the level slider, so both sliders push the full current
                    // pair of values.
                    studio.player.setReverbsWithDelay(studio.trackKey, studio.fxType.getReverbs(), delay, decrease);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0)
            {
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int progress, boolean arg2)
            {
                // The offset maps progress 0 to 24 onto delay 6 to 30; for example, progress 10
                // gives delay 16.
                delay = 6 + progress;
                delayTimeText.setText(String.valueOf(delay));
            }
        });

        // Both slider listeners write to these text views, so these lookups must happen before any
        // slider progress changes.
        delayTimeText = (TextView) currentContentRoot.findViewById(R.id.singing_mixing_audio_my_echo_layout_current_delay_time_textview);
        delayLevelText = (TextView) currentContentRoot.findViewById(R.id.singing_mixing_audio_my_echo_layout_current_delay_level_textview);

        currentContentRoot.findViewById(R.id.singing_mixing_audio_my_echo_layout_reload_imageview).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                reloadFromPrefs();
            }
        });

        currentContentRoot.findViewById(R.id.dialog_submit).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submit();
            }
        });

        currentContentRoot.findViewById(R.id.dialog_cancel).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cancel();
            }
        });
    }


    public final void updateDecreaseText()
    {
        // Three decimals; for example, 0.4 shows as 0.400.
        delayLevelText.setText(String.format("%.3f", decrease));
    }

    public void reloadFromPrefs()
    {
        delay = Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get();
        decrease = Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get();

        updateDecreaseText();
        delayTimeText.setText(String.valueOf(delay));
        // Inverse of the delay mapping: a stored delay of 16 puts the slider at 10. When
        // setProgress changes the position it calls onProgressChanged, which recomputes delay from
        // the slider.
        delayTimeSeekBar.setProgress(delay - 6);

        // Inverse of the level mapping: 0.40 gives roughly (0.15 * 10000) = 1500, truncated by the
        // int cast. The onProgressChanged that follows then recomputes decrease from that
        // whole-number position.
        int slidervalue = (int) ((decrease - 0.25f) * 10000);
        delayLevelSeekBar.setProgress(slidervalue);
    }


    @Override
    public void submit()
    {
        // The parent's submit runs first and then both values are saved; delay goes through its
        // Manager_Pref entry.
        super.submit();
        Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.set(delay);
        SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext()
                .getSharedPreferences("Pref", 0).edit();
        // Decrease is written straight into the "Pref" shared preferences under the key name that
        // findStaticFieldName returns for the decrease entry, and commit writes it synchronously.
        editor.putFloat(Manager_Pref.findStaticFieldName(Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease), decrease);
        editor.commit();
    }
}
