/*
 * Edits a user echo effect with two seek bars: one sets an integer delay offset by a fixed
 * minimum, the other a float kept in thousandths, and both values live only in fields of this
 * view. setInitValues loads the stored pair from Manager_Pref and writes them to the two text
 * views, and the reload icon calls it again to restore them. Moving a seek bar updates the fields
 * but not the text views.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class SingingAudioEffectMyEchoLayout extends FrameLayout {
    /**
     * Minimum delay value added to the progress, so progress 0 gives 6 and the maximum progress of
     * 24 gives 30.
     */
    private static final int INIT_DELAY_TIME = 6;

    private SeekBar mDelayLevelSeekbar = null;
    private SeekBar mDelayTimeSeekbar = null;
    private TextView mCurrentDelayLevel = null;
    private TextView mCurrentDelayTime = null;
    private ImageView mReloadImageView = null;

    private float mDecrease = 0.0f;
    private int mDelayTime = 0;

    public SingingAudioEffectMyEchoLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.singing_mixing_audio_my_echo_layout, this, false);
        addView(inflate);

        mDelayLevelSeekbar = inflate.findViewById(R.id.singing_mixing_audio_my_echo_layout_delay_level_seekbar);
        mDelayLevelSeekbar.setMax(18 + INIT_DELAY_TIME);  //progress 0 ~ 24, delay 6 ~ 30
        mDelayLevelSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Converts progress back to the delay value, e.g. progress 10 gives mDelayTime 16.
                mDelayTime = i + INIT_DELAY_TIME;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDelayTimeSeekbar = inflate.findViewById(R.id.singing_mixing_audio_my_echo_layout_delay_time_seekbar);
        mDelayTimeSeekbar.setMax(3000);  //0 ~ 3000 0 ~ 3
        mDelayTimeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress counts thousandths, e.g. progress 1500 gives mDecrease 1.5f.
                mDecrease = i / 1000.0f;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mCurrentDelayLevel = inflate.findViewById(R.id.singing_mixing_audio_my_echo_layout_current_delay_level_textview);
        mCurrentDelayTime = inflate.findViewById(R.id.singing_mixing_audio_my_echo_layout_current_delay_time_textview);

        mReloadImageView = inflate.findViewById(R.id.singing_mixing_audio_my_echo_layout_reload_imageview);
        mReloadImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setInitValues();
            }
        });
    }

    public void setInitValues() {
        // Overwrites any seek-bar edits with the stored values; the seek bar positions themselves
        // are left unchanged.
        mDelayTime = Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get();
        mDecrease = Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get();

        // Shows the delay as seek-bar progress by taking off the minimum, and the float scaled
        // back to thousandths, e.g. 1.5f is shown as "1500.0".
        mCurrentDelayLevel.setText(String.valueOf(mDelayTime - INIT_DELAY_TIME));
        mCurrentDelayTime.setText(String.valueOf(mDecrease * 1000.0f));
    }
}
