/*
 * A titled radio group of audio-effect buttons, one per EffectOption, each mapped to an E_FXType.
 * The button index in the group equals the option's ordinal, and both getCurrentEffect and
 * setEffect convert through that ordinal. Every button reports clicks to forwardingListener, which
 * passes them to whatever listener setOnAudioEffectChangedListener installed. currentEffect
 * remembers the last value given to setEffect.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.view.CommonRadioGroupLayout;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.E_FXType;

import app.filter.view.AudioEffectRadioButton;

/**
 * 오디오 필터 설정하는 위젯
 */
public class SingingMixstudioAudioEffectLayout extends FrameLayout{
    /**
     * Starts as None; set only by setEffect and used as getCurrentEffect's default.
     */
    public E_FXType currentEffect = E_FXType.None;
    public TextView titleTextView = null;
    public CommonRadioGroupLayout radioGroup = null;
    /**
     * May stay null; clicks are then dropped by forwardingListener.
     */
    public AudioEffectChangedListener audioEffectChangedListener = null;

    /**
     * Declaration order fixes the button indices: OFF 0, DANCE 1, POP 2, CONCERT 3, etc 4.
     * Reordering changes which effect each button means.
     */
    public enum EffectOption{
        OFF,
        DANCE,
        POP,
        CONCERT,
        etc;
    }

    public SingingMixstudioAudioEffectLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.singing_mixing_audio_filter_layout, this, false);
        addView(view);

        titleTextView = (TextView)view.findViewById(R.id.singing_mixing_audio_filter_title_textview);
        titleTextView.setText(LSA.Sing.FXType.get());
        radioGroup = (CommonRadioGroupLayout) view.findViewById(R.id.singing_mixing_audio_filter_radio_group);

        // Gives the group the view type used to build each radio item.
        radioGroup.setViewClass(new AudioEffectRadioButton(getContext()));
        radioGroup.setInnerPadding((int)getResources().getDimension(R.dimen.singing_mixing_audio_effect_button_margin));
        createEffectItems();
    }

    /**
     * Builds one item per option in ordinal order, so items[i] sits at radio index i; only the etc
     * item passes true for the boolean argument, and all share forwardingListener.
     */
    private void createEffectItems(){
        if(radioGroup != null){
            int length = EffectOption.values().length;
            final AudioEffectRadioButton.AudioEffectItemData[] items = new AudioEffectRadioButton.AudioEffectItemData[length];
            for(int i = 0; i < length; i++){
                switch (EffectOption.values()[i]){
                    case OFF:
                        items[i] = new AudioEffectRadioButton.AudioEffectItemData(Color.parseColor("#e6e7e7"), E_FXType.None, false, forwardingListener);
                        break;
                    case DANCE:
                        items[i] = new AudioEffectRadioButton.AudioEffectItemData(Color.parseColor("#eda844"), E_FXType.Dance, false, forwardingListener);
                        break;
                    case POP:
                        items[i] = new AudioEffectRadioButton.AudioEffectItemData(Color.parseColor("#cd4343"), E_FXType.Pop, false, forwardingListener);
                        break;
                    case CONCERT:
                        items[i] = new AudioEffectRadioButton.AudioEffectItemData(Color.parseColor("#eda844"), E_FXType.Concert, false, forwardingListener);
                        break;
                    case etc:
                        items[i] = new AudioEffectRadioButton.AudioEffectItemData(Color.parseColor("#cd4343"), E_FXType.User, true, forwardingListener);
                        break;
                }
            }
            // Runs only once radioGroup is found in the layout; otherwise no items are created.
            radioGroup.createItems(items);
        }
    }

    /**
     * A field initializer, so it already exists when the constructor body calls createEffectItems.
     * Because items keep this fixed object, a listener set later takes effect without rebuilding
     * the items.
     */
    public AudioEffectChangedListener forwardingListener = new AudioEffectChangedListener() {
        @Override
        public void onAudioEffectChanged(E_FXType effectOption) {
            if(audioEffectChangedListener != null){
                audioEffectChangedListener.onAudioEffectChanged(effectOption);
            }
        }
    };

    public void setOnAudioEffectChangedListener(AudioEffectChangedListener listener){
        this.audioEffectChangedListener = listener;
    }

    public E_FXType getCurrentEffect(){
        // The selected index is used directly as an EffectOption ordinal, so it must be in 0 to 4
        // or values() throws ArrayIndexOutOfBoundsException.
        int index = radioGroup.getSelectedIndex();
        switch (EffectOption.values()[index]){
            case OFF:
                return E_FXType.None;
            case DANCE:
                return E_FXType.Dance;
            case POP:
                return E_FXType.Pop;
            case CONCERT:
                return E_FXType.Concert;
            case etc:
                return E_FXType.User;
            default:
                return currentEffect;
        }
    }

    public void setEffect(E_FXType fx_mix){
        // None and any value without its own case select the OFF button; a null argument throws
        // NullPointerException here, before currentEffect changes.
        switch (fx_mix){
            case Dance:
                radioGroup.setSelectIndex(EffectOption.DANCE.ordinal());
                break;
            case Pop:
                radioGroup.setSelectIndex(EffectOption.POP.ordinal());
                break;
            case Concert:
                radioGroup.setSelectIndex(EffectOption.CONCERT.ordinal());
                break;
            case User:
                radioGroup.setSelectIndex(EffectOption.etc.ordinal());
                break;

            //None도 포함
            default:
                radioGroup.setSelectIndex(EffectOption.OFF.ordinal());
                break;
        }
        // Stored exactly as given, even when the switch fell back to OFF.
        currentEffect = fx_mix;
    }

    /**
     * Called through forwardingListener with the E_FXType of the clicked button.
     */
    public interface AudioEffectChangedListener{
        void onAudioEffectChanged(E_FXType effectOption);
    }
}
