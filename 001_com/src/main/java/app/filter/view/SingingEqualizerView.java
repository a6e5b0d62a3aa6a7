/*
 * Shows an animated equalizer: it inflates a layout with one image view, sets the
 * AnimationDrawable from SingingEqualizerDrawable.getInstance() on it, and starts the animation in
 * the constructor. The animation runs from creation, with no separate start call needed.
 */
package app.filter.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sm1.EverySing.Common.view.drawable.SingingEqualizerDrawable;
import com.sm1.EverySing.R;

public class SingingEqualizerView extends FrameLayout {

    public ImageView equalizerImageView = null;
    public AnimationDrawable equalizerAnimation = null;

    public SingingEqualizerView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.singing_mixing_audio_equalizer_layout, this, false);
        this.addView(view);
        equalizerImageView = (ImageView) view.findViewById(R.id.singing_mixing_audio_equalizer_layout_imageview);
        equalizerAnimation = SingingEqualizerDrawable.getInstance();
        equalizerImageView.setImageDrawable(equalizerAnimation);
        equalizerAnimation.start();
    }
}
