/*
 * Shows a skip button that fades in when the media reports it can be skipped and fades out when it
 * no longer can, calling skip() on click. updateProgress asks IMediaSkip for its state and picks
 * an intro or break label. Show and hide use alpha animations whose listeners set visibility and
 * clear the view's animation. Because the guards check visibility and whether an animation is
 * attached, repeated updateProgress calls change nothing while the button is already in the target
 * state or fading.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.media.IMediaSkip;

public class SingingSkipButton extends FrameLayout
{
    // ---------------------------------------------------------------------------------------------------------------------------------
    private TextView mTextView = null;
    /**
     * Supplies the skippable, intro state and performs the skip. It must be non-null, since click
     * and updateProgress call it without a check.
     */
    private IMediaSkip mMediaSkip = null;
    private AlphaAnimation mShowAnimation = null;
    private AlphaAnimation mHideAnimation = null;
    // ---------------------------------------------------------------------------------------------------------------------------------
    public SingingSkipButton(Context context, IMediaSkip mediaSkip)
    {
        super(context);

        mMediaSkip = mediaSkip;

        initView();
    }
    // ---------------------------------------------------------------------------------------------------------------------------------
    private void initView()
    {
        // Starts gone, so the first skippable update passes the GONE guard in showSkipButton and
        // fades the button in.
        setVisibility(GONE);

        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_button_type3_btn3_layout, this, false);
        addView(view);

        mTextView = (TextView) view.findViewById(R.id.common_button_type3_btn3_layout_textview);

        // One-second fade in. The view is made visible when the fade starts, since it is GONE
        // until then.
        mShowAnimation = new AlphaAnimation(0.0f, 1.0f);
        mShowAnimation.setDuration(1000);
        mShowAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Clearing the animation reopens the getAnimation() == null guard for the next
                // hide.
                setAnimation(null);
            }
        });

        // A shorter 200 ms fade out. GONE is set only at its end so the fade stays visible.
        mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        mHideAnimation.setDuration(200);
        mHideAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                setVisibility(View.GONE);
                setAnimation(null);
            }
        });

        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mMediaSkip.skip();
            }
        });
    }
    // ---------------------------------------------------------------------------------------------------------------------------------
    public void updateProgress()
    {
        // Skippable: the label depends on whether the current skip is over the intro or over a
        // break. Otherwise the button is hidden.
        if(mMediaSkip.isSkippable() == true)
        {
            boolean isIntro = mMediaSkip.isIntro();
            if(isIntro)
            {
                showSkipButton(LSA.Pay.SkipIntro.get());
            }
            else
            {
                showSkipButton(LSA.Pay.SkipBreak.get());
            }
        }
        else
        {
            hideSkipButton();
        }
    }
    // ---------------------------------------------------------------------------------------------------------------------------------
    private void showSkipButton(String btnText)
    {
        // The text is set only when a fade in actually starts, so the label cannot change while
        // the button is shown.
        if(getVisibility() == GONE && getAnimation() == null)
        {
            mTextView.setText(btnText);

            setAnimation(mShowAnimation);
            startAnimation(mShowAnimation);
        }
    }
    // ---------------------------------------------------------------------------------------------------------------------------------
    private void hideSkipButton()
    {
        // Hides only a fully shown button with no fade running. A hide requested during the fade
        // in is ignored until a later update.
        if(getVisibility() == VISIBLE && getAnimation() == null)
        {
            setAnimation(mHideAnimation);
            startAnimation(mHideAnimation);
        }
    }
}
