/*
 * Hosts three sound panels, echo/reverb, MR tone and volume, each opened from its own button, and
 * slides the open one away after a quiet spell. The constructor inflates the layout, finds every
 * panel and button, and wires touch, click and animation listeners that are given this layout.
 * Touches on panel content restart a four-second timer on autoHideHandler. When the timer fires,
 * the handler clears the matching button selection and plays slideOutAnim on each panel whose
 * active flag is set. The shown, active and pendingUpdate flags are public, so code outside this
 * class can read them.
 */
package app.filter.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB00_Singing.SingRecordParent;
import com.sm1.EverySing.GNB00_Singing.view.SingingEchoReverbControlLayout;
import com.sm1.EverySing.GNB00_Singing.view.SingingMrToneControlLayout;
import com.sm1.EverySing.GNB00_Singing.view.SingingSoundControlBtnView;
import com.sm1.EverySing.GNB00_Singing.view.SingingVolumeControlLayout;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import app.analytics.AnalyticsEvents;

public class SoundControllerLayout extends FrameLayout
{
    public SingingEchoReverbControlLayout mEchoReverbControlLayout = null;
    public SingingVolumeControlLayout volumeControl = null;
    public SingingMrToneControlLayout mrToneControl = null;

    public SingingSoundControlBtnView echoReverbButton = null;
    public SingingSoundControlBtnView mrToneButton = null;
    public SingingSoundControlBtnView volumeButton = null;

    public ImageView divider1 = null;
    public ImageView divider2 = null;
    public Context context = null;

    public boolean echoShown = false;
    public boolean mrToneShown = false;
    public boolean volumeShown = false;
    public boolean pendingUpdate = false;

    public boolean echoActive = false;
    public boolean mrToneActive = false;
    public boolean volumeActive = false;

    public Animation slideInAnim;
    public Animation slideOutAnim;

    // Slides out the open panel once no touch has arrived for a while
    public Handler autoHideHandler = new Handler(new Handler.Callback()
    {
        // Created with a Callback and no Looper, the Handler runs on the Looper of the thread that
        // builds this layout. The branches run in order and each rewrites the others' flags. For
        // example, with mrToneActive and echoActive both true, the MR tone branch clears
        // volumeActive, the volume branch is skipped, and the echo branch still runs, ending with
        // echoShown true and mrToneShown and volumeShown false.
        @Override
        public boolean handleMessage(Message msg)
        {

            if (mrToneActive == true && mrToneControl != null)
            {
                volumeShown = false;
                mrToneShown = true;
                pendingUpdate = true;
                mrToneActive = true;
                volumeActive = false;
                unselectMrTone(SoundControllerLayout.this);
                mrToneControl.startAnimation(slideOutAnim);
            }
            if (volumeActive == true && volumeControl != null)
            {
                volumeShown = true;
                mrToneShown = false;
                pendingUpdate = true;
                mrToneActive = false;
                volumeActive = true;
                unselectVolumeButton(SoundControllerLayout.this);
                volumeControl.startAnimation(slideOutAnim);
            }

            if (echoActive == true && mEchoReverbControlLayout != null)
            {
                volumeShown = false;
                mrToneShown = false;
                echoShown = true;
                pendingUpdate = true;
                mrToneActive = false;
                volumeActive = false;
                echoActive = true;
                // This call clears the echo/reverb button, the one matching the panel slid out
                // here.
                unselectVolume(SoundControllerLayout.this);
                mEchoReverbControlLayout.startAnimation(slideOutAnim);
            }

            // Returning false passes the message on to the Handler's own handleMessage, which a
            // plain Handler leaves empty.
            return false;
        }
    });

    public static void unselectVolume(SoundControllerLayout markerSoundController2)
    {
        markerSoundController2.echoReverbButton.setSelected(false);
    }

    public static void unselectVolumeButton(SoundControllerLayout markerSoundController2)
    {
        markerSoundController2.volumeButton.setSelected(false);
    }

    public static void unselectMrTone(SoundControllerLayout markerSoundController2)
    {
        markerSoundController2.mrToneButton.setSelected(false);
    }

    /**
     * Logs the song's UUID under "sing_key" only when the context is an MLActivity whose content
     * is a SingRecordParent. The button is selected in every case.
     */
    public static void selectMrToneAndReport(SoundControllerLayout markerSoundController2)
    {
        Context context = markerSoundController2.context;

        MLActivity activity = null;
        if (context instanceof MLActivity)
            activity = (MLActivity) context;

        if (activity != null && activity.getMLContent() instanceof SingRecordParent)
        {
            SingRecordParent parent = (SingRecordParent) activity.getMLContent();
            AnalyticsEvents.logEventWithParam("sing_key", Long.toString(parent.getSong().mSongUUID.mUUID));
        }

        markerSoundController2.mrToneButton.setSelected(true);
    }

    public static void selectVolume(SoundControllerLayout markerSoundController2)
    {
        markerSoundController2.volumeButton.setSelected(true);
    }

    public static void selectEcho(SoundControllerLayout markerSoundController2)
    {
        markerSoundController2.echoReverbButton.setSelected(true);
    }

    public void addVolumeControl(VolumeSeekBarLayout.SeekItem item)
    {        
        // Each touch pushes the auto-hide back by dropping the pending message 1 and posting a new
        // one 4000 ms later. Returning false lets the touched view go on handling the event.
        OnTouchListener onTouchListener = new OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                autoHideHandler.removeMessages(1);

                autoHideHandler.sendEmptyMessageDelayed(1, 4000);

                return false;
            }
        };

        // Bars are keyed by the ordinal of item.layout, so a second item with the same key is
        // ignored.
        if (volumeControl.volumeControls.containsKey(item.layout.ordinal()))
        {
            return;
        }

        VolumeSeekBarLayout volumeSeekBarLayout = new VolumeSeekBarLayout(volumeControl.getContext());
        volumeSeekBarLayout.item = item;
        String nameString = item.label;
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = item.listener;
        volumeSeekBarLayout.valueTextView.setText(nameString);
        // A stored preference v becomes progress 30 * sqrt(v), truncated. For example, v = 4 gives
        // sqrt(3600) = 60, and v = 1 gives 30. Every bar added here starts from this same
        // preference.
        volumeSeekBarLayout.seekBar.setProgress((int) Math
                .sqrt(Manager_Pref.CPlayer_Singing_VoiceMonitoring_Volume_Int.getValue() * (30 * 30)));
        volumeSeekBarLayout.seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        volumeSeekBarLayout.setOnTouchListener(onTouchListener);

        volumeSeekBarLayout.seekBar.setOnTouchListener(onTouchListener);
        volumeSeekBarLayout.valueTextView.setOnTouchListener(onTouchListener);

        volumeControl.volumeLayout.addView(volumeSeekBarLayout);

        // Storing the bar lets setVolumeLevel find it by track ordinal and makes the duplicate
        // check above work.
        volumeControl.volumeControls.put(item.layout.ordinal(), volumeSeekBarLayout);
    }

    public void updateMrTone(final int toneRange, int offset, SingingMrToneControlLayout.OnToneChangedListener onToneChangedListener)
    {
        
        
        final OnTouchListener onTouchListener = new OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                autoHideHandler.removeMessages(1);

                autoHideHandler.sendEmptyMessageDelayed(1, 4000);

                return false;
            }
        };

        // toneRange is capped at keyCount; for example, a request of 8 with 6 keys stores 6.
        mrToneControl.toneRange = Math.min(toneRange, mrToneControl.keyCount);
        // offset indexes the key rows below, so it has to fit them. With keyCount 6, offset -2
        // selects keyImages[0][4], offset 3 selects keyImages[1][2], and 0 selects neither row.
        mrToneControl.offset = offset;

        // Negative offsets mark keys in the first row, positive ones in the second
        if (offset < 0)
            mrToneControl.keyImages[0][mrToneControl.keyCount + offset].setSelected(true);
        else if (offset > 0)
            mrToneControl.keyImages[1][offset - 1].setSelected(true);

        mrToneControl.updateCenterSelect();
        mrToneControl.toneListener = onToneChangedListener;
        // Pressing minus or plus also restarts the four-second auto-hide timer.
        mrToneControl.minusButton.setOnTouchListener(onTouchListener);
        mrToneControl.plusButton.setOnTouchListener(onTouchListener);

        // The new listener is called right away with the stored offset, so it receives the
        // starting tone without a tap.
        if (mrToneControl.toneListener != null)
            mrToneControl.toneListener.onToneChanged(mrToneControl.offset);
    }

    /**
     * Does nothing when no bar was added for this track's ordinal.
     */
    public void setVolumeLevel(SingingVolumeControlLayout.MixTrack mixTrack, int progress)
    {
        if (volumeControl.volumeControls.get(mixTrack.ordinal()) != null)
            volumeControl.volumeControls.get(mixTrack.ordinal()).setProgress(progress);
    }

    public void hideMrToneAndDivider()
    {
        mrToneButton.setVisibility(View.GONE);
        divider2.setVisibility(View.GONE);
    }

    public void setEchoEffect(SingingEchoReverbControlLayout.EffectCallback effectCallback)
    {
        mEchoReverbControlLayout.setEffectCallback(effectCallback);
    }

    /**
     * mrToneButton keeps its current visibility; hideMrToneAndDivider handles it separately.
     */
    public void hideControlButtons()
    {
        echoReverbButton.setVisibility(View.GONE);
        volumeButton.setVisibility(View.GONE);
        divider1.setVisibility(View.GONE);
        divider2.setVisibility(View.GONE);
    }

    public SoundControllerLayout(Context context)
    {
        super(context);
        // Kept so selectMrToneAndReport can look for the hosting MLActivity.
        this.context = context;

        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.singing_sound_controller_layout, this, false);
        addView(view);

        view.setOnTouchListener(new ControllerConsumeTouchListener(this));

        mEchoReverbControlLayout = (SingingEchoReverbControlLayout) view
                .findViewById(R.id.singing_controller_layout_echo_reverb_control_layout);
        mrToneControl = (SingingMrToneControlLayout) view
                .findViewById(R.id.singing_controller_layout_mr_tone_control_layout);
        volumeControl = (SingingVolumeControlLayout) view
                .findViewById(R.id.singing_controller_layout_volume_control_layout);

        echoReverbButton = (SingingSoundControlBtnView) view
                .findViewById(R.id.singing_controller_layout_echo_reverb_controllbtnview);
        mrToneButton = (SingingSoundControlBtnView) view
                .findViewById(R.id.singing_controller_layout_mr_tone_controllbtnview);
        volumeButton = (SingingSoundControlBtnView) view
                .findViewById(R.id.singing_controller_layout_volume_controllbtnview);

        divider1 = (ImageView) view.findViewById(R.id.singing_controller_layout_button_devider1);
        divider2 = (ImageView) view.findViewById(R.id.singing_controller_layout_button_devider2);

    

        // The same two Animation objects serve all three panels, so each listener set below fires
        // for whichever panel is animating.
        slideInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_in);
        slideOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_out);

        
    
     
        // Each panel's touch listener is given this layout, so it can work with the shared flags
        // and autoHideHandler.
        mrToneControl.setOnTouchListener(new AutoSlideResumeTouchListener(this));

        volumeControl.setOnTouchListener(new AutoSlideResumeTouchListener(this));

        mEchoReverbControlLayout.setOnTouchListener(new AutoSlideResumeTouchListener(this));

        echoReverbButton.setText(this.context.getString(R.string.sing_echo_reverb_controll));
        echoReverbButton.setOnClickListener(new EchoReverbClickListener(this));

        mrToneButton.setText(LSA2.Song.Sing_Option7.get());
        mrToneButton.setOnClickListener(new VoiceMonitorClickListener(this));

        volumeButton.setText(LSA2.Song.Sing_Option5.get());
        volumeButton.setOnClickListener(new PitchClickListener(this));

        slideInAnim.setAnimationListener(new PanelAnimationScheduler(this));

        slideOutAnim.setAnimationListener(new PanelVisibilityAnimationListener(this));
    }
}
