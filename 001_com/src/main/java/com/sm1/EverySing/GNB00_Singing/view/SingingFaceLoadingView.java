/*
 * Loading overlay with two modes: a face-detection prompt showing an image and localized text, and
 * a download spinner drawn by an AnimationDrawable. Each start method shows its own views and
 * hides the other mode's views. Only the download mode runs the drawable, starting it in
 * startDownLoading and stopping it in stopDownLoading.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.drawable.DialogLoadingDrawable;
import com.sm1.EverySing.R;

public class SingingFaceLoadingView extends FrameLayout {

    private ImageView mIvFaceLoading;
    private ImageView mIvDownLoading;
    private TextView mTvFaceLoading;
    private AnimationDrawable mContentLoadingDrawable;

    public SingingFaceLoadingView(Context context) {
        super(context);
        mIvFaceLoading = null;
        mIvDownLoading = null;
        mTvFaceLoading = null;
        mContentLoadingDrawable = null;
        init();
    }

    public SingingFaceLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIvFaceLoading = null;
        mIvDownLoading = null;
        mTvFaceLoading = null;
        mContentLoadingDrawable = null;
        init();
    }

    public SingingFaceLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIvFaceLoading = null;
        mIvDownLoading = null;
        mTvFaceLoading = null;
        mContentLoadingDrawable = null;
        init();
    }

    public SingingFaceLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mIvFaceLoading = null;
        mIvDownLoading = null;
        mTvFaceLoading = null;
        mContentLoadingDrawable = null;
        init();
    }

    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.singing_face_loading, this, false);

        mIvFaceLoading = (ImageView) view.findViewById(R.id.singing_face_loading_imageview);
        mTvFaceLoading = (TextView) view.findViewById(R.id.singing_face_loading_textview);
        mIvDownLoading = (ImageView) view.findViewById(R.id.singing_face_loading_downloading_imageview);
        // The spinner's drawable comes from DialogLoadingDrawable.getInstance() and is set on the
        // download image view once, here.
        mContentLoadingDrawable = DialogLoadingDrawable.getInstance();
        mIvDownLoading.setImageDrawable(mContentLoadingDrawable);
        mTvFaceLoading.setText(LSA2.Song.Filter1_1.get());


        addView(view);
    }

    /**
     * Hides the spinner view but does not stop its drawable animation; only stopDownLoading does
     * that.
     */
    public void startFaceLoading()
    {
        mIvDownLoading.setVisibility(View.GONE);
        mIvFaceLoading.setVisibility(View.VISIBLE);
        mTvFaceLoading.setVisibility(View.VISIBLE);

    }

    /**
     * Hides only the face prompt views; the spinner's visibility is left as it was.
     */
    public void stopFaceLoading()
    {
        mIvFaceLoading.setVisibility(View.GONE);
        mTvFaceLoading.setVisibility(View.GONE);
    }

    /**
     * Hides the face prompt views, then shows the spinner and starts its animation.
     */
    public void startDownLoading()
    {
        mIvDownLoading.setVisibility(View.VISIBLE);
        mIvFaceLoading.setVisibility(View.GONE);
        mTvFaceLoading.setVisibility(View.GONE);
        mContentLoadingDrawable.start();
    }
    /**
     * Hides the spinner and stops its drawable animation.
     */
    public void stopDownLoading()
    {
        mIvDownLoading.setVisibility(View.GONE);
        mContentLoadingDrawable.stop();
    }
}
