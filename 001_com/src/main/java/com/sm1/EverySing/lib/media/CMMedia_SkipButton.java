/*
 * Shows a skip button over the media player that calls CMMedia.skip when tapped. updateProgress
 * reads the media's state each time it is called and, once playback has begun and the media is
 * seekable, fades the button in over one second while the media reports it is skippable, and fades
 * it out over 200 ms when it is not. The image depends on the app language and on whether the
 * media is in its intro. A fade is only started when no other fade is in progress, because each
 * fade stays attached to the view until its end callback clears it.
 */
package com.sm1.EverySing.lib.media;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLanguage;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class CMMedia_SkipButton extends MLCommonView<ScalableLayout> {
	protected void log(String pLog) {
	}
	private CMMedia mCMMedia;
	private ImageView mIV_Skip;

	@Override
	public final float getInitialWidth() {
		return 309.0f;
	}

	@Override
	public final float getInitialHeight() {
		return 92.0f;
	}

	/**
	 * The image view starts with no drawable; the image is chosen when the button is first shown.
	 */
	CMMedia_SkipButton(MLContent pMLContent, CMMedia pCMMedia) {
		super(pMLContent);
		mCMMedia = pCMMedia;

		setView(new ScalableLayout(getMLActivity(), getInitialWidth(), getInitialHeight()));
		mIV_Skip = getView().addNewImageView( (Drawable) null
				, 0.f, 0.f
				, getInitialWidth(), getInitialHeight());
		mIV_Skip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pV) {
				mCMMedia.skip();
			}
		});
		mIV_Skip.setVisibility(View.INVISIBLE);
	}

	/**
	 * pCurInMilliSec is not read; the button's state comes only from mCMMedia.
	 */
	public void updateProgress(int pCurInMilliSec) {
		log("updateProgress Playing:" + mCMMedia.isPlaying() + " Duration:" + mCMMedia.getDuration_msec());



		// Before playback reaches a positive position, or while the media is not seekable, the
		// button keeps whatever state it has, including a fade in progress.
		if ((mCMMedia.getCurrentPosition_msec() > 0) && mCMMedia.isSeekable()) {
			//seek bar playable
			if (mCMMedia.isSkippable()) {
				// Starts a fade-in only from fully hidden and idle; calls made during the
				// one-second fade do nothing, because the animation stays set until onAnimationEnd
				// clears it.
				if (mIV_Skip.getVisibility() == View.INVISIBLE && mIV_Skip.getAnimation() == null) {
					// Korean and Chinese get their own images and every other language uses the
					// _en set; within each, isIntro picks the intro or inst pair passed to
					// createCheckButtonDrawable.
					if (Tool_App.getLanguage() == JMLanguage.Korean) {
						if (mCMMedia.isIntro()) {
							mIV_Skip.setImageDrawable(Tool_App.createCheckButtonDrawable(new RD_Resource(R.drawable.cmplayerprogress_bar_btn_sing_skip_intro_ko_n), new RD_Resource(R.drawable.cmplayerprogress_bar_btn_sing_skip_intro_ko_p)));
						} else {
							mIV_Skip.setImageDrawable(Tool_App.createCheckButtonDrawable(new RD_Resource(R.drawable.cmplayerprogress_bar_btn_sing_skip_inst_ko_n), new RD_Resource(R.drawable.cmplayerprogress_bar_btn_sing_skip_inst_ko_p)));
						}
					} else if (Tool_App.getLanguage() == JMLanguage.Chinese) {
						if (mCMMedia.isIntro()) {
							mIV_Skip.setImageDrawable(Tool_App.createCheckButtonDrawable(new RD_Resource(R.drawable.cmplayerprogress_bar_btn_sing_skip_intro_ch_n), new RD_Resource(R.drawable.cmplayerprogress_bar_btn_sing_skip_intro_ch_p)));
						} else {
							mIV_Skip.setImageDrawable(Tool_App.createCheckButtonDrawable(new RD_Resource(R.drawable.cmplayerprogress_bar_btn_sing_skip_inst_ch_n), new RD_Resource(R.drawable.cmplayerprogress_bar_btn_sing_skip_inst_ch_p)));
						}
					} else {
						if (mCMMedia.isIntro()) {
							mIV_Skip.setImageDrawable(Tool_App.createCheckButtonDrawable(new RD_Resource(R.drawable.cmplayerprogress_bar_btn_sing_skip_intro_en_n), new RD_Resource(R.drawable.cmplayerprogress_bar_btn_sing_skip_intro_en_p)));
						} else {
							mIV_Skip.setImageDrawable(Tool_App.createCheckButtonDrawable(new RD_Resource(R.drawable.cmplayerprogress_bar_btn_sing_skip_inst_en_n), new RD_Resource(R.drawable.cmplayerprogress_bar_btn_sing_skip_inst_en_p)));
						}
					}
					// The button becomes visible, and tappable, before the fade begins, so the
					// fade is seen from zero alpha.
					mIV_Skip.setVisibility(View.VISIBLE);

					AlphaAnimation tAnimation = new AlphaAnimation(0.f, 1.f);
					tAnimation.setDuration(1000);
					tAnimation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation pAnimation) {

						}

						@Override
						public void onAnimationRepeat(Animation pAnimation) {

						}

						@Override
						public void onAnimationEnd(Animation pAnimation) {
							// Clearing the animation marks the fade as finished, so the guards in
							// updateProgress can act again.
							mIV_Skip.setAnimation(null);
						}
					});
					mIV_Skip.setAnimation(tAnimation);
					mIV_Skip.startAnimation(tAnimation);
				}
			} else if (mIV_Skip.getVisibility() == View.VISIBLE && mIV_Skip.getAnimation() == null) {
				AlphaAnimation ttAnimation = new AlphaAnimation(1.f, 0.f);
				ttAnimation.setDuration(200);
				ttAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation pAnimation) {

					}

					@Override
					public void onAnimationRepeat(Animation pAnimation) {

					}

					@Override
					public void onAnimationEnd(Animation pAnimation) {
						mIV_Skip.setVisibility(View.INVISIBLE);
						mIV_Skip.setAnimation(null);
					}
				});
				mIV_Skip.setAnimation(ttAnimation);
				mIV_Skip.startAnimation(ttAnimation);
			}
		}
	}
}
