/*
 * A compound view whose seek bar sets a voice volume from 20 to 900 on a square-law scale, so the
 * low range gets more travel than the high one. getVolume and setVolume convert between seek
 * progress (0 to 880) and volume. applyVolumeLevel switches the thumb, the warning text and the
 * progress drawable whenever the volume passes 350. The two progress drawables are built lazily by
 * createProgressDrawable once the seek bar has a width, cached in normalDrawable and
 * warningDrawable, and reused afterwards.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2.Song;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.LSA2;

import app.filter.view.VolumeControllerNormalColorListener;
import app.filter.view.VolumeControllerTouchListener;
import app.filter.view.VolumeControllerWarningColorListener;
import app.util.text.StringUtils;

public class SingingMixstudioVolumeController extends FrameLayout
{
    public static final int MIN_VOLUME = 20;
    public static final int DEFAULT_VOLUME = 100;
    public static final int MAX_VOLUME = 900;
    public static final int WARNING_VOLUME = 350;   //경고 표시가 되는 볼륨

    public SeekBar seekBar = null;
    public TextView warningText;
    public LayerDrawable normalDrawable;
    public LayerDrawable warningDrawable;

    public SingingMixstudioVolumeController(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.singing_mixing_voice_volume_layout, this, false);
        addView(rootView);

        TextView titleView = (TextView) rootView.findViewById(R.id.singing_mixing_voice_volume_title_textview);
        seekBar = (SeekBar) StringUtils.setTextAndFindView(Song.Mixing_Studio13, titleView, rootView, R.id.singing_mixing_voice_volume_seekbar);
        seekBar.setOnTouchListener(new VolumeControllerTouchListener(this));
        // Progress runs 0 to 880, and getVolume derives the volume from it.
        seekBar.setMax(MAX_VOLUME - MIN_VOLUME);

        warningText = (TextView)rootView.findViewById(R.id.volume_seekbar_warning_msg);
        warningText.setText(LSA2.Song.Sing_Option5_2.get());
    }

    //경고 구간 배경을 포함한 진행 그래프 생성
    public final LayerDrawable createProgressDrawable(int progressColor)
    {
        Context context = seekBar.getContext();
        if (context == null)
        {
            return null;
        }

        int w = seekBar.getWidth();
        // Before layout the width is 0, so this returns null and callers must wait for a layout
        // pass.
        if(w <= 0)
        {
            return null;
        }

        int remainingWidth = w - (seekBar.getPaddingLeft() + seekBar.getPaddingRight());
        int backgroundMax = (MAX_VOLUME - MIN_VOLUME);
        // The threshold in pixels is the progress of the warning volume: (int)sqrt(330 * 880) =
        // 538, so the warning zone starts at 538/880, about 61 %, of the track.
        float progress = (float)remainingWidth / backgroundMax * (int)Math.sqrt((WARNING_VOLUME - MIN_VOLUME) * (MAX_VOLUME - MIN_VOLUME));

        ColorDrawable normalBackground = new ColorDrawable(context.getResources().getColor(R.color.progress_background));
        ColorDrawable warningBackground = new ColorDrawable(context.getResources().getColor(R.color.progress_warning_background));
        LayerDrawable backgroundDrawable = new LayerDrawable(new Drawable[]{normalBackground, warningBackground});
        // The normal layer stops at the threshold and the warning layer starts there, splitting
        // the background at that pixel.
        backgroundDrawable.setLayerInset(0, 0, 0, (int) (remainingWidth - progress), 0);
        backgroundDrawable.setLayerInset(1, (int) (progress), 0, 0, 0);

        ColorDrawable color = new ColorDrawable(context.getResources().getColor(progressColor));
        ClipDrawable clipDrawable = new ClipDrawable(color, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        LayerDrawable progressDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, clipDrawable});
        progressDrawable.setId(0, android.R.id.background);
        // SeekBar drives the level of the layer with the progress id, so the clip drawable reveals
        // the fill from the left as progress rises.
        progressDrawable.setId(1, android.R.id.progress);

        // Centres a 2 dp tall bar vertically by insetting both layers equally from top and bottom.
        int verticalInset = (seekBar.getHeight() - JMProject_AndroidApp.getPixelFromDP(2.0F)) / 2;
        progressDrawable.setLayerInset(0, 0, verticalInset, 0, verticalInset);
        progressDrawable.setLayerInset(1, 0, verticalInset, 0, verticalInset);

        return progressDrawable;
    }

    public void applyVolumeLevel(int currentVolume)
    {
        // Strictly greater, so exactly 350 still uses the normal look.
        if(currentVolume > WARNING_VOLUME)
        {
            warningText.setVisibility(VISIBLE);

            seekBar.setThumb(Tool_App.getCompatDrawable(getContext(), R.drawable.seekbar_thumb_red));

            if(warningDrawable != null)
            {
                applyWarningProgress();
            }
            else if(seekBar.getWidth()> 0)
            {
                // Built once and then reused, so each drawable keeps the width measured the first
                // time it was made.
                warningDrawable = createProgressDrawable(R.color.progress_warning);
                applyWarningProgress();
            }
            else
            {
                // No width yet, so the work is handed to a global-layout listener created with
                // this controller.
                seekBar.getViewTreeObserver().addOnGlobalLayoutListener(new VolumeControllerWarningColorListener(this));
            }
        }
        else
        {
            warningText.setVisibility(GONE);

            seekBar.setThumb(Tool_App.getCompatDrawable(getContext(), R.drawable.seekbar_thumb_purple));

            if(normalDrawable != null)
            {
                applyNormalProgress();
            }
            else if(seekBar.getWidth()> 0)
            {
                normalDrawable = createProgressDrawable(R.color.progress);
                applyNormalProgress();
            }
            else
            {
                seekBar.getViewTreeObserver().addOnGlobalLayoutListener(new VolumeControllerNormalColorListener(this));
            }
        }
    }

    public void applyNormalProgress()
    {
        if(seekBar != null && normalDrawable != null)
        {
            seekBar.setProgressDrawable(normalDrawable);
        }
    }

    public void applyWarningProgress()
    {
        if(seekBar != null && warningDrawable != null)
        {
            seekBar.setProgressDrawable(warningDrawable);
        }
    }

    public int getVolume()
    {
        // Inverse of setVolume: progress 880 gives 880*880/880 + 20 = 900 and 0 gives 20. The cast
        // truncates, so setVolume(100) followed by getVolume() yields 99.
        return (int)((Math.pow(seekBar.getProgress(), 2) / (MAX_VOLUME - MIN_VOLUME)) + MIN_VOLUME);
    }

    public void setOnProgressChangedListener(SeekBar.OnSeekBarChangeListener listener)
    {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    public void setVolume(int toProgress)
    {
        //제곱근 계산
        int x = (int)Math.sqrt((toProgress - MIN_VOLUME) * (MAX_VOLUME - MIN_VOLUME));

        seekBar.setProgress(x);
    }
}
