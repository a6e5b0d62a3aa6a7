/*
 * A row of five text buttons for picking an echo/reverb effect: off, dance, pop, concert and a
 * user effect. The choice is kept in the preference Manager_Pref.CPlayer_Mix_Last_FXType, restored
 * when the view is built, and reported through EffectCallback. setEffectCallback first reports the
 * saved effect, then wires each button. A click notifies the callback and then calls
 * setSelectButton, which redraws the highlight and saves the choice.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.E_FXType;

/**
 * 에코리버브 필터 컨트롤 위젯
 */

public class SingingEchoReverbControlLayout extends FrameLayout {
    public TextView offText = null;
    public TextView danceText = null;
    public TextView popText = null;
    public TextView concertText = null;
    public TextView myEchoText = null;

    public SingingEchoReverbControlLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        // The view sets its own layout params, full parent width and content height, overriding
        // those from the inflating parent.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.singing_sound_controller_echo_control_layout, this, false);
        addView(view);

        offText = (TextView)view.findViewById(R.id.sing_echo_reverb_off_btn_text);
        danceText = (TextView)view.findViewById(R.id.sing_echo_reverb_dance_btn_text);
        popText = (TextView)view.findViewById(R.id.sing_echo_reverb_pop_btn_text);
        concertText = (TextView)view.findViewById(R.id.sing_echo_reverb_concert_btn_text);
        myEchoText = (TextView)view.findViewById(R.id.sing_echo_reverb_my_echo_btn_text);

        // The saved effect is highlighted at construction, but the buttons do nothing until
        // setEffectCallback wires them.
        setSelectButton(Manager_Pref.CPlayer_Mix_Last_FXType.get());
    }

    public void setEffectCallback(final EffectCallback callback){
        // With a null callback no click listeners are installed and the buttons stay inert.
        if(callback == null) return;
        // Reports the saved effect at once so the caller's audio state matches the highlighted
        // button before any click.
        callback.onEffectSelected(Manager_Pref.CPlayer_Mix_Last_FXType.get());

        offText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback hears the new effect before the highlight and preference are
                // updated.
                callback.onEffectSelected(E_FXType.None);
                setSelectButton(E_FXType.None);
            }
        });

        danceText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onEffectSelected(E_FXType.Dance);
                setSelectButton(E_FXType.Dance);
            }
        });

        popText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onEffectSelected(E_FXType.Pop);
                setSelectButton(E_FXType.Pop);
            }
        });

        concertText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onEffectSelected(E_FXType.Concert);
                setSelectButton(E_FXType.Concert);
            }
        });

        myEchoText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onEffectSelected(E_FXType.User);
                setSelectButton(E_FXType.User);
            }
        });
    }

    /**
     * Resets all five buttons to unselected with their own colors, saves the type, then marks only
     * the matching button selected with white text. A type outside the five cases saves but
     * highlights nothing; a null type is saved and then throws NullPointerException at the switch.
     */
    public void setSelectButton(E_FXType type){
        offText.setSelected(false);
        danceText.setSelected(false);
        popText.setSelected(false);
        concertText.setSelected(false);
        myEchoText.setSelected(false);

        offText.setTextColor(Color.parseColor("#b2b2b2"));
        danceText.setTextColor(Color.parseColor("#b845fa"));
        popText.setTextColor(Color.parseColor("#6dbeaf"));
        concertText.setTextColor(Color.parseColor("#de679c"));
        myEchoText.setTextColor(Color.parseColor("#e49e37"));
        // Saving here means every call persists the type, including the call made at construction,
        // which writes back the value it just read.
        Manager_Pref.CPlayer_Mix_Last_FXType.set(type);
        switch (type){
            case None:
                offText.setSelected(true);
                offText.setTextColor(Color.parseColor("#ffffff"));
                break;
            case Dance:
                danceText.setSelected(true);
                danceText.setTextColor(Color.parseColor("#ffffff"));
                break;
            case Pop:
                popText.setSelected(true);
                popText.setTextColor(Color.parseColor("#ffffff"));
                break;
            case Concert:
                concertText.setSelected(true);
                concertText.setTextColor(Color.parseColor("#ffffff"));
                break;
            case User:
                myEchoText.setSelected(true);
                myEchoText.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * Implemented by the caller to apply the chosen effect; called on setEffectCallback and on
     * each button click.
     */
    public interface EffectCallback{
        void onEffectSelected(E_FXType effectType);
    }
}
