/*
 * Compact player bar: it inflates a layout with a play/pause button, a progress seek bar and a
 * bottom spacer, and forwards setup calls to those child views. Playing state is shown through the
 * button's selected state rather than by swapping images.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.GNB00_Singing.view.SingingProgressBar;
import com.sm1.EverySing.R;

public class SingingAudioControllerView extends FrameLayout {

    public OpacityImageView playPauseButton = null;
    public SingingProgressBar seekBar = null;
    public View bottomMargin = null;

    public SingingAudioControllerView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as parent but attachToRoot false lets the layout root take
        // FrameLayout params from its XML attributes; addView then attaches it once.
        View view = inflater.inflate(R.layout.singing_audio_controller_layout, this, false);
        this.addView(view);
        playPauseButton = (OpacityImageView)view.findViewById(R.id.singing_progressbar_layout_play_pause_button_imageview);
        seekBar = (SingingProgressBar)view.findViewById(R.id.singing_progressbar_layout_seekbar);
        bottomMargin = (View)view.findViewById(R.id.singing_contrller_bottom_margin);
    }

    /**
     * true selects the button and false deselects it; how each state looks depends on the button's
     * drawable.
     */
    public void setPlayPauseImage(boolean isPlaying) {
        playPauseButton.setSelected(isPlaying);
    }

    public void setDurationTime(int duration) {
        seekBar.setDurationTime(duration);
    }

    public void setOnPlayPauseClickListener(OnClickListener listener) {
        playPauseButton.setOnClickListener(listener);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * GONE removes the spacer from layout, so the bar takes up less height.
     */
    public void hideBottomMargin() {
        bottomMargin.setVisibility(View.GONE);
    }

    public void setPlayPauseClickable(boolean clickable){
        playPauseButton.setClickable(clickable);
    }

    public void setSeekBarClickable(boolean clickable){
        seekBar.setClickable(clickable);
    }

}
