/*
 * Displays cast playback position as a seek bar with elapsed and total time labels, and turns user
 * drags into seeks on the cast player. setDurationTime sets the bar's range and the total label,
 * and updateSeekbar moves the thumb and the elapsed label as playback reports progress. Both take
 * values that getTimeText treats as milliseconds and that seekTo receives unchanged.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;

import app.analytics.ChromecastManager;

public class ChromecastProgressBar extends FrameLayout {
    public static int PROGRESS_MAX = 100;
    public TextView mPlayTimeTextView = null;
    public TextView mDurationTextView = null;
    public SeekBar mSeekBar = null;

    public ChromecastProgressBar(Context context) {
        super(context);
        initView();
    }

    public ChromecastProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChromecastProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public ChromecastProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = li.inflate(R.layout.common_progressbar, this, false);
        addView(layoutView);

        mPlayTimeTextView = (TextView) layoutView.findViewById(R.id.common_progressbar_play_time_txtview);
        mDurationTextView = (TextView) layoutView.findViewById(R.id.common_progressbar_duration_time_txtview);
        mSeekBar = (SeekBar) layoutView.findViewById(R.id.common_progressbar_seekbar);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only user-driven changes seek; updateSeekbar's setProgress arrives here with
            // fromUser false, so programmatic updates never send a seek back to the player.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    ChromecastManager cm = ChromecastManager.getInstance();
                    // Any failure, including a null cast player, is logged and dropped so a drag
                    // cannot crash the view.
                    try {
                        cm.getCastPlayer().seekTo(progress);
                    } catch (Throwable e) {
                        JMLog.ex(e);
                    }
                }
            }
        });
    }

    /**
     * Converts milliseconds to minutes and zero-padded seconds, truncating the remainder: 125999
     * gives 125 seconds, shown as 2:05; minutes do not roll into hours, so 3725000 shows 62:05.
     */
    private String getTimeText(int progress) {
        int second = progress / 1000;
        return String.format("%d:%02d", (second / 60), (second % 60));
    }

    /**
     * Call this before updateSeekbar so progress values fall inside the bar's range; SeekBar
     * clamps anything above max.
     */
    public void setDurationTime(int max) {
        /**
         * 전체 시간에 대한 정의
         */
        mSeekBar.setMax(max);
        mDurationTextView.setText(getTimeText(max));
    }

    public void updateSeekbar(int progress, int totalTime) {
        mPlayTimeTextView.setText(getTimeText(progress));
        mSeekBar.setProgress(progress);
    }
}
