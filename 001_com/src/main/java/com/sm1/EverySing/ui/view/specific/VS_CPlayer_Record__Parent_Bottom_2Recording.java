/*
 * Builds the bottom panel of a recording player. The panel holds an ad strip, the media progress
 * bar, and a hidden panel with either two sharing buttons or a pitch key control. The constructor
 * creates every child and adds it at zero size. It then sizes and places them in one of two
 * layouts chosen by the orientation value: 0 or 8 gives a 1280x300 area, and 1 or 9 gives 640x510.
 * VIP users or a false ad flag hide the ad strip, and the progress bar takes its space. The pitch
 * buttons change the media pitch within plus or minus the song's key variation and refresh the
 * shown value through updateValue_PitchSemiTones, while showVolume fades the hidden panel in and
 * out.
 */
package com.sm1.EverySing.ui.view.specific;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.CAudition_0SelectAudition;
import com.sm1.EverySing.CZZ_MLContentRoot;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.CPlayer__Parent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.media.CMMedia_ProgressView;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class VS_CPlayer_Record__Parent_Bottom_2Recording extends MLScalableLayout
{

	public VS_AdView mAdView;
	private MLFrameLayout mFL_AdViewWrap;
	private CMMedia_ProgressView mPB;
	/**
	 * Hidden panel sized in the constructor's orientation switch; it holds the key control or the
	 * sharing row and is animated by showVolume.
	 */
	private MLScalableLayout mSL_VolumeAndSNSWraper;
	/**
	 * Set only when the SNS flag is false; otherwise null, which the layout code checks before
	 * sizing it.
	 */
	private MLScalableLayout mKeyControl_Wrapper;
	private VS_LeftRightControl mKeyControl;
	/**
	 * Null unless the constructor's show flag is true.
	 */
	private VideoPlayerSNS mSNS;
	private CPlayer__Parent mPlayer;
	private SNUserRecorded mUserRecord;

	public VS_CPlayer_Record__Parent_Bottom_2Recording(final CPlayer__Parent pMLContent, final SNUserRecorded pUserRecorded, final int pOrientation, final boolean mShowSNS)
	{
		// Delegates with the ad flag set to true.
		this(pMLContent, pUserRecorded, pOrientation, mShowSNS, true);
	}

	public VS_CPlayer_Record__Parent_Bottom_2Recording(final CPlayer__Parent pMLContent, final SNUserRecorded pUserRecorded, final int pOrientation, final boolean mShowSNS, final boolean pAdView)
	{
		// 640x500 is only a starting size; the orientation switch replaces it with 1280x300 or
		// 640x510, and any other orientation value keeps it with every child still at zero size.
		super(pMLContent, 640, 500);

		mPlayer = pMLContent;
		mUserRecord = pUserRecorded;
		mFL_AdViewWrap = new MLFrameLayout(getMLContent());
		mAdView = new VS_AdView(getMLContent());
		mFL_AdViewWrap.addView(mAdView.getView(), MLFrameLayout.MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER);
		mFL_AdViewWrap.getView().setBackgroundColor(Color.BLACK);

		// Progress Bar
		if (Manager_Login.isVIP() && (pOrientation == 0 || pOrientation == 8))
			mPB = mPlayer.getMedia().createProgressBar(CMMedia_ProgressView.CMMedia_ProgressView_Style.W1280_NoMargin);
		else
			mPB = mPlayer.getMedia().createProgressBar(CMMedia_ProgressView.CMMedia_ProgressView_Style.W640_NoMargin);

		// Volume or SNS Right
		mSL_VolumeAndSNSWraper = new MLScalableLayout(getMLContent(), 0, 0);
		// Added at zero size first; the orientation switch later sets its real bounds with
		// moveChildView.
		addView(mSL_VolumeAndSNSWraper.getView(), 0, 0, 0, 0);

		// Starts invisible, so isShowingVolume is false and the first showVolume(true) runs the
		// entry animation.
		mSL_VolumeAndSNSWraper.getView().setVisibility(View.INVISIBLE);

		if (mShowSNS)
			mSNS = new VideoPlayerSNS(getMLContent());

		if (mShowSNS == false)
		{
			// 1080x145 is the wrapper's design size; both layouts keep this 145/1080 ratio when
			// they scale the wrapper to the space it gets.
			mKeyControl_Wrapper = new MLScalableLayout(getMLContent(), 1080, 145);
			mKeyControl_Wrapper.setVisibility(View.GONE);
			mSL_VolumeAndSNSWraper.getView().addView(mKeyControl_Wrapper.getView(), 0, 0, 0, 0);

			mKeyControl_Wrapper.setBackgroundDrawable(new ColorDrawable(Color.argb(30, 0, 0, 0)));
			// Label
			{
				MLTextView lTV_Label = mKeyControl_Wrapper.addNewTextView(LSA.Sing.MRSetting_KeyControl.get(), 50, 10, 10, 350, 120);
				lTV_Label.setTextColor(Color.WHITE);
				lTV_Label.setTextBold();
				lTV_Label.setGravity(Gravity.CENTER);
			}
			// Button
			{
				mKeyControl = new VS_LeftRightControl(getMLContent(), VS_LeftRightControl.VS_LeftRightControl_Style.Default)
				{
					@Override public void onLeftClick()
					{
						log("onLeftClick " + "getPitchSemiTones:" + mPlayer.getMedia().getPitchSemiTones() + " mMidiKeyVariation:" + mPlayer.getSong().mMidiKeyVariation);

						// The pitch change runs only in the listener that
						// doLoginedJobWithoutLoginDialog calls back, which first hides the
						// player's tools.
						Manager_Login.doLoginedJobWithoutLoginDialog(new Manager_Login.OnLoginedListener()
						{
							@Override public void onLoginUpdated()
							{
								mPlayer.runToolHide();
								// Lowers by one semitone only while the pitch is above the
								// negative key variation; with a variation of 3, the pitch stops
								// at -3.
								if (-mPlayer.getSong().mMidiKeyVariation < mPlayer.getMedia().getPitchSemiTones())
								{
									mPlayer.getMedia().setPitchSemiTones(mPlayer.getMedia().getPitchSemiTones() - 1);
									updateValue_PitchSemiTones();
								}
							}
						});

					}

					@Override public void onRightClick()
					{
						log("onRightClick " + "getPitchSemiTones:" + mPlayer.getMedia().getPitchSemiTones() + " mMidiKeyVariation:" + mPlayer.getSong().mMidiKeyVariation);

						Manager_Login.doLoginedJobWithoutLoginDialog(new Manager_Login.OnLoginedListener()
						{
							@Override public void onLoginUpdated()
							{
								mPlayer.runToolHide();
								// Raises by one only while the pitch is below the variation, so
								// with 3 the top is +3; together with the left button the range is
								// -variation to +variation.
								if (mPlayer.getMedia().getPitchSemiTones() < mPlayer.getSong().mMidiKeyVariation)
								{
									mPlayer.getMedia().setPitchSemiTones(mPlayer.getMedia().getPitchSemiTones() + 1);
									updateValue_PitchSemiTones();
								}
							}
						});

					}
				};

				mKeyControl_Wrapper.addView(mKeyControl.getView(), 400, 10, mKeyControl.getScaleWidth(), mKeyControl.getScaleHeight());
			}
		}

		// Shows the current pitch as soon as the control exists; it returns at once when the SNS
		// row replaces the key control.
		updateValue_PitchSemiTones();

		if (mSNS != null)
			mSL_VolumeAndSNSWraper.getView().addView(mSNS.getView(), 0, 0, 0, 0);

		// ADDING
		addView(mFL_AdViewWrap.getView(), 0, 0, 0, 0);
		// An Android view can have only one parent, and addView throws if the bar from the media
		// is still attached elsewhere, so it is detached first.
		if (mPB.getView() != null && mPB.getView().getParent() != null)
			((ViewGroup) mPB.getView().getParent()).removeView(mPB.getView());
		addView(mPB.getView(), 0, 0, 0, 0);

		switch (pOrientation)
		{
			case 0:
			case 8:
				getView().setScaleWidth(1280);
				getView().setScaleHeight(300);

				// Ads are hidden for VIP users or when the caller passed false, and the progress
				// bar then spans the full 1280 width. Otherwise the ad takes the bottom-left
				// 640x100 and the bar the right half.
				if (Manager_Login.isVIP() || !pAdView)
				{
					mFL_AdViewWrap.getView().setVisibility(View.GONE);
					getView().moveChildView(mPB.getView(), 0, 60, 1280, 300);
				} else
				{
					getView().moveChildView(mFL_AdViewWrap.getView(), 0, getScaleHeight() - 100, 640, 100);
					mFL_AdViewWrap.getView().setVisibility(View.VISIBLE);
					getView().moveChildView(mPB.getView(), 640, 60, 640, 300);
				}

				mSL_VolumeAndSNSWraper.setScaleWidth(getView().getScaleWidth());
				// The panel leaves the bottom 100 units free, so with a height of 300 it is 200
				// high.
				mSL_VolumeAndSNSWraper.setScaleHeight(getView().getScaleHeight() - 100);

				getView().moveChildView(mSL_VolumeAndSNSWraper.getView(), 0, 0, mSL_VolumeAndSNSWraper.getView().getScaleWidth(), mSL_VolumeAndSNSWraper.getView().getScaleHeight());

				float tHeight = 0;
				// The key control gets half the width and keeps its 145/1080 ratio: 640 × 145 /
				// 1080 is about 85, so tY is about 115. Without a key control tHeight stays 0 and
				// tY equals the panel height.
				if (mKeyControl_Wrapper != null)
					tHeight = ((mSL_VolumeAndSNSWraper.getView().getScaleWidth() / 2)) * mKeyControl_Wrapper.getView().getScaleHeight() / mKeyControl_Wrapper.getView().getScaleWidth();
				float tY = (mSL_VolumeAndSNSWraper.getView().getScaleHeight() - tHeight);

				//	SNS
				if (mSNS != null)
					mSL_VolumeAndSNSWraper.getView().moveChildView(mSNS.getView(), 0, tY, mSL_VolumeAndSNSWraper.getView().getScaleWidth() / 2, tHeight);

				//	KeyControl
				if (mKeyControl_Wrapper != null)
					mSL_VolumeAndSNSWraper.getView().moveChildView(mKeyControl_Wrapper.getView(), mSL_VolumeAndSNSWraper.getView().getScaleWidth() / 2, tY + 1, getView().getScaleWidth() / 2, tHeight);

				break;
			case 1:
			case 9:
				getView().setScaleWidth(640);
				getView().setScaleHeight(510);

				//	AdMob
				float lAdMobY = (getView().getScaleHeight() - 100);
				// With a height of 510 the ad strip starts at y 410 and is 100 high; it is placed
				// even when it will be hidden.
				getView().moveChildView(mFL_AdViewWrap.getView(), 0, lAdMobY, getView().getScaleWidth(), 100);
				if (Manager_Login.isVIP() || !pAdView)
				{
					mFL_AdViewWrap.getView().setVisibility(View.GONE);
					// The bar keeps its initial aspect ratio at the full 640 width. With no ad its
					// bottom sits on the view's bottom (410 + 100); otherwise it sits on the ad's
					// top at 410.
					getView().moveChildView(mPB.getView(), 0, lAdMobY + 100 - getView().getScaleWidth() * mPB.getInitialHeight() / mPB.getInitialWidth(), getView().getScaleWidth(),
							getView().getScaleWidth() * mPB.getInitialHeight() / mPB.getInitialWidth());
				} else
				{
					mFL_AdViewWrap.getView().setVisibility(View.VISIBLE);
					getView().moveChildView(mPB.getView(), 0, lAdMobY - getView().getScaleWidth() * mPB.getInitialHeight() / mPB.getInitialWidth(), getView().getScaleWidth(),
							getView().getScaleWidth() * mPB.getInitialHeight() / mPB.getInitialWidth());
				}

				float tScaleHeight = mPB.getInitialHeight_Real();
				// Space left above the bar, computed with getInitialHeight_Real for the bar's
				// height; this becomes the panel height.
				float mPureScaleHeight = (lAdMobY - (getView().getScaleWidth() * tScaleHeight / mPB.getInitialWidth()));

				//	RightBar
				mSL_VolumeAndSNSWraper.setScaleWidth(getView().getScaleWidth());
				mSL_VolumeAndSNSWraper.setScaleHeight(mPureScaleHeight);

				// With the ad shown the panel starts at y 0; without it, the panel is moved down
				// 100 units.
				if (!Manager_Login.isVIP() && pAdView)
					getView().moveChildView(mSL_VolumeAndSNSWraper.getView(), 0, 0, mSL_VolumeAndSNSWraper.getView().getScaleWidth(), mSL_VolumeAndSNSWraper.getView().getScaleHeight());
				else
					getView().moveChildView(mSL_VolumeAndSNSWraper.getView(), 0, 100, mSL_VolumeAndSNSWraper.getView().getScaleWidth(), mSL_VolumeAndSNSWraper.getView().getScaleHeight());

				// lPureY starts at the panel's bottom, and each child placed subtracts its height,
				// stacking the key control and then the SNS row upward.
				float lPureY = mSL_VolumeAndSNSWraper.getView().getScaleHeight();

				//	KeyControl
				if (mKeyControl_Wrapper != null)
				{
					// Full-width key control at the 145/1080 ratio: 640 × 145 / 1080, about 85
					// units high.
					lPureY -= (mSL_VolumeAndSNSWraper.getView().getScaleWidth() * mKeyControl_Wrapper.getView().getScaleHeight() / mKeyControl_Wrapper.getView().getScaleWidth());
					mSL_VolumeAndSNSWraper.getView().moveChildView(mKeyControl_Wrapper.getView(), 0, lPureY, mSL_VolumeAndSNSWraper.getView().getScaleWidth(),
							mSL_VolumeAndSNSWraper.getView().getScaleWidth() * mKeyControl_Wrapper.getView().getScaleHeight() / mKeyControl_Wrapper.getView().getScaleWidth());
				}

				//	SNS
				if (mSNS != null)
				{
					// The SNS row keeps its 640x100 design ratio at the panel width, so at 640 it
					// is 100 high.
					lPureY -= (mSNS.getView().getScaleHeight() * mSL_VolumeAndSNSWraper.getView().getScaleWidth() / mSNS.getView().getScaleWidth());
					getView().moveChildView(mSNS.getView(), 0, lPureY, getView().getScaleWidth(), mSNS.getView().getScaleHeight() * mSL_VolumeAndSNSWraper.getView().getScaleWidth() / mSNS.getView().getScaleWidth());
				}
				break;
		}
	}

	private void updateValue_PitchSemiTones()
	{
		// Null when the SNS row was built instead, so there is nothing to update.
		if (mKeyControl == null)
			return;

		log("updateValue_PitchSemiTones " + mPlayer.getMedia().getPitchSemiTones());

		// Formats with an explicit sign: -2 shows as -2, 2 as +2 and 0 as 0, since plain int
		// concatenation adds no plus.
		if (mPlayer.getMedia().getPitchSemiTones() < 0)
			mKeyControl.setValue("" + mPlayer.getMedia().getPitchSemiTones());
		else if (mPlayer.getMedia().getPitchSemiTones() > 0)
			mKeyControl.setValue("+" + mPlayer.getMedia().getPitchSemiTones());
		else
			mKeyControl.setValue("0");
	}

	public boolean isShowingVolume()
	{
		// Reads the view's visibility directly; showVolume sets it before starting the animation,
		// so the answer changes when an animation begins, not when it ends.
		return (mSL_VolumeAndSNSWraper.getView().getVisibility() == View.VISIBLE);
	}

	public void showVolume(final boolean pVisible)
	{
		log("showVolume " + pVisible);

		if (pVisible)
		{
			// Skips when already visible, so repeated calls do not restart the 500 ms fade and
			// slide up from 100 units below.
			if (!isShowingVolume())
			{
				log("showVolume real 1 " + pVisible);
				AnimationSet as = new AnimationSet(true);
				as.addAnimation(new AlphaAnimation(0f, 1f));
				as.addAnimation(new TranslateAnimation(0, 0, 100, 0));
				as.setDuration(500);

				mSL_VolumeAndSNSWraper.getView().setAnimation(as);
				mSL_VolumeAndSNSWraper.getView().setVisibility(View.VISIBLE);
				as.start();
			}
		} else
		{
			// Mirrors the show path by fading out while sliding down 100 units. It sets INVISIBLE
			// rather than GONE, so the panel keeps its place in the layout.
			if (isShowingVolume())
			{
				log("showVolume real 2 " + pVisible);
				AnimationSet as = new AnimationSet(true);
				as.addAnimation(new AlphaAnimation(1f, 0f));
				as.addAnimation(new TranslateAnimation(0, 0, 0, 100));
				as.setDuration(500);

				mSL_VolumeAndSNSWraper.getView().setAnimation(as);
				mSL_VolumeAndSNSWraper.getView().setVisibility(View.INVISIBLE);
				as.start();
			}
		}
	}

	public void setPauseButtonEnable(final boolean pEnable)
	{
		// Passes straight to the progress bar created from this player's media.
		mPB.setPauseButtonEnable(pEnable);
	}

	public void onDestroy()
	{
		// Removes this panel's children and clears the ad view from its wrapper.
		if (mAdView != null)
		{
			getView().removeAllViews();
			mFL_AdViewWrap.removeAllViews();
		}
	}

	/**
	 * Row of two half-width buttons, 640x100 in design units: one opens audition selection with
	 * the record, the other uploads the record to the user's channel.
	 */
	class VideoPlayerSNS extends MLScalableLayout
	{
		private int mHeight = 100;

		public VideoPlayerSNS(final MLContent pMLContent)
		{
			super(pMLContent, 640, 100);

			// The icon is 66 high and 54 wide (66 × 27 / 33).
			addButton(LSA.My.ApplyForAudition.get(), R.drawable.playersns_audition_n, R.drawable.playersns_audition_p, 66 * 27 / 33, 66, new View.OnClickListener()
			{
				@Override public void onClick(final View v)
				{
					// Recordings shorter than 60,000 ms get a toast instead of the audition
					// screen.
					if (mPlayer.getMedia().getDuration_msec() < 1000 * 60)
					{
						Tool_App.toastL(Html.fromHtml(LSA.Audition.RecordingNeedsToBeAtLeast1Minute_BlahBlah.get()));
					} else
					{
						// Playback is paused before the login check, and the audition screen opens
						// only from the logged-in callback.
						mPlayer.getMedia().pause();

						Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener()
						{
							@Override public void onLoginUpdated()
							{
								getMLActivity().setStartActivityAnimation(R.anim.slide_bottom_in, R.anim.stay);
								getMLActivity().startActivity(new CZZ_MLContentRoot(new CAudition_0SelectAudition(mUserRecord)));
							}
						});
					}
				}
			});
			addButton(LSA.My.UploadToChannel.get(), R.drawable.playersns_channel_n, R.drawable.playersns_channel_p, 47, 51, new View.OnClickListener()
			{
				@Override public void onClick(final View v)
				{
					// Pauses playback, then hands the record to Manager_Login with a null second
					// argument.
					mPlayer.getMedia().pause();
					Manager_Login.sendUserRecordToMyChannel(mUserRecord, null);
				}
			});
		}

		/**
		 * Counts the buttons added so far and picks each one's slot.
		 */
		private int mIndex = 0;

		protected void addButton(final String pLabel, final int pN, final int pP, final int pWidth, final int pHeight, final View.OnClickListener pOnClickListener)
		{
			// Each slot is half of 640, i.e. 320. A button is 319 wide and 97 high at y 1, and the
			// second starts at x 321, leaving a 2-unit gap.
			float width = (640 / 2);
			MLScalableLayout lButton = new MLScalableLayout(getMLContent(), width - 2, mHeight - 3);
			lButton.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.argb(90, 0, 0, 0)), new ColorDrawable(Color.argb(120, 0, 0, 0))));
			lButton.getView().setOnClickListener(pOnClickListener);
			// Only indices 0 and 1 get a position; the constructor adds exactly two buttons.
			if (mIndex == 0)
				((ScalableLayout) getView()).addView(lButton.getView(), width * mIndex, 1, width - 1, mHeight - 3);
			else if (mIndex == 1)
				((ScalableLayout) getView()).addView(lButton.getView(), width * mIndex + 1, 1, width - 1, mHeight - 3);

			// The icon is centred vertically: for the 51-high channel icon, (100 − 51) / 2 = 24.5.
			lButton.addNewImageView(Tool_App.createButtonDrawable(pN, pP), 32, ((mHeight - pHeight) / 2.0f), pWidth, pHeight, true);

			MLTextView lTV = lButton.addNewTextView(pLabel, 24, 105, 0, 180, lButton.getScaleHeight(), true);
			lTV.setTextBold();
			lTV.setGravity(Gravity.CENTER);
			lTV.getView().setTextColor(Color.WHITE);
			mIndex++;
		}

		/**
		 * Tracks the row's own shown state, kept apart from the view's visibility.
		 */
		private boolean isShowing = false;

		public boolean isShowing()
		{
			return isShowing;
		}

		private Runnable mRunnable_dissapear = new Runnable()
		{
			@Override public void run()
			{
				show(false);
			}
		};

		public void show(final boolean pVisible)
		{
			if (pVisible)
			{
				if (!isShowing())
				{
					AnimationSet as = new AnimationSet(true);
					as.addAnimation(new AlphaAnimation(0f, 1f));
					as.addAnimation(new TranslateAnimation(0, 0, 200, 0));
					as.setDuration(500);

					((ScalableLayout) getView()).setAnimation(as);
					((ScalableLayout) getView()).setVisibility(View.VISIBLE);
					as.start();
				}
				// Any pending hide is cancelled and a new one posted, so each show(true) restarts
				// the 3000 ms timer before the row hides itself.
				Tool_App.postCancel(mRunnable_dissapear);
				Tool_App.postDelayed(mRunnable_dissapear, 3000);
				isShowing = true;
			} else
			{
				log("ToHide");

				if (isShowing())
				{
					AnimationSet as = new AnimationSet(true);
					as.addAnimation(new AlphaAnimation(1f, 0f));
					as.addAnimation(new TranslateAnimation(0, 0, 0, 200));
					as.setDuration(500);

					((ScalableLayout) getView()).setAnimation(as);
					((ScalableLayout) getView()).setVisibility(View.INVISIBLE);
					as.start();
				}
				// Cleared even when nothing was animated.
				isShowing = false;
			}
		}
	}

	static void log(String pLog)
	{
		// Logged at error level with the class name as a prefix.
		JMLog.e("VS_CPlayer_Record__Parent_Bottom_2Recording" + "] " + pLog);
	}
}
