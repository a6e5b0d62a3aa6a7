/*
 * One volume slider row. It inflates a layout with a value label and a SeekBar with range 0 to
 * 900, and exposes both views plus a SeekItem field for callers to fill.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sm1.EverySing.GNB00_Singing.view.SingingVolumeControlLayout;
import com.sm1.EverySing.R;

public class VolumeSeekBarLayout extends FrameLayout
{
    /**
     * Bundles a mix track, its label text and the seek bar listener for one row. All three fields
     * are public and can be reassigned.
     */
    public static class SeekItem
    {
        public SingingVolumeControlLayout.MixTrack layout;
        public String label;
        public SeekBar.OnSeekBarChangeListener listener;

        public SeekItem(SingingVolumeControlLayout.MixTrack layout, String label, SeekBar.OnSeekBarChangeListener listener)
        {
            this.layout = layout;
            this.label = label;
            this.listener = listener;
        }
    }

    public TextView valueTextView = null;
    public SeekBar seekBar = null;

    public SeekItem item = null;

    public VolumeSeekBarLayout(Context context)
    {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.singing_sound_controller_volume_control_layout_seekview, this, false);
        addView(contentView);

        valueTextView = (TextView) contentView.findViewById(R.id.singing_controller_volume_controller_layout_seekview_textview);

        seekBar = (SeekBar) contentView.findViewById(R.id.singing_controller_volume_controller_layout_seekview_progressview);
        // SeekBar keeps progress set through setProgress within 0 to 900.
        seekBar.setMax(900);
    }

    /**
     * Only moves the bar and does not update valueTextView.
     */
    public void setProgress(int progress)
    {
        seekBar.setProgress(progress);
    }
}
