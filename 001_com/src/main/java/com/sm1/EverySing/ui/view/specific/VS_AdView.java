/*
 * Shows one advertisement inside a FrameLayout owned by an MLContent, choosing the ad network and
 * format from the VS_AdView_Type, the device country and weights read from AppInitalValues. The
 * main constructor registers for the content's lifecycle callbacks. It then either leaves mIAdView
 * null (ad-off preference, VIP login or pIsAdview false) or calls deployAdView, which builds one
 * of the private IAdView wrappers and adds its view to the frame. on3Resume, on7Pause and
 * on9Destroy set mIsPaused and forward resume, pause and destroy to the wrapper, while banner load
 * callbacks call postReload to schedule a delayed runnable. The exit-dialog type is driven through
 * startCaulyDialog, which ends in a close ad, a GarriDor exit dialog or a plain confirmation
 * popup.
 */
package com.sm1.EverySing.ui.view.specific;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.co.garridor.sdk.GarriDorBanner;
import com.co.garridor.sdk.api.GarriDor;
import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyAdView;
import com.fsn.cauly.CaulyAdViewListener;
import com.fsn.cauly.CaulyCloseAd;
import com.fsn.cauly.CaulyCloseAdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.skplanet.tad.AdFloating;
import com.skplanet.tad.AdFloatingListener;
import com.skplanet.tad.AdListener;
import com.skplanet.tad.AdRequest;
import com.skplanet.tad.AdView;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.AppInitalValues;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_GeoLocation;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.IMLViewStyle;
import com.sm1.EverySing.ui.view.MLImageView;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNAdSing;
import com.cyrerio.everysing.server.structure.SNGeoLocation;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.util.Random;

/**
 * Implements OnMLContentStateListener so that the owning MLContent's start, resume, pause, stop
 * and destroy events reach this view and, through it, the active ad wrapper.
 */
public class VS_AdView extends MLCommonView<FrameLayout> implements MLContent.OnMLContentStateListener {
	/**
	 * Null means no ad is shown: ads are switched off, the random or country check produced none,
	 * or construction threw. log and isIAdView branch on it, and startCaulyDialog calls through it
	 * directly, so isIAdView must be true before that call.
	 */
	private IAdView mIAdView = null;
	/**
	 * The same app code feeds both the banner CaulyAdInfo and the exit-dialog close ad in
	 * AdView_Cauly.
	 */
	public static final String Cauly_Key = "CAULY_APP_CODE";
	
	/**
	 * Temporary overlay images that sit above medium-rectangle ads. The first is hidden after 2
	 * seconds; the second is a clickable link hidden after 5 seconds.
	 */
	private MLImageView mIV_Joysound = null;
	private MLImageView mIV_KTMusic = null;
	/**
	 * Stored only for AdView_Syrub, which passes them to AdFloating.showAd as the floating ad's
	 * position. The shorter constructors pass 0, 0.
	 */
	private int mXPos = 0;
	private int mYPos = 0;
	
	/**
	 * With an ad present, the line also holds the frame's and the ad's width and height, which
	 * read 0 until layout has run.
	 */
	private void log(String pLog) {
		if (this.mIAdView == null) {
			JMLog.e("VS_AdView " + this.toString() + "] " + "현재는 광고off모드 입니다. " + pLog);
		} else {
			JMLog.e("VS_AdView " + this.toString() + "] " + this.mIAdView.toString() + "] " + "(" + this.getView().getWidth() + ", " + this.getView().getHeight() + ") " + "(" + this.mIAdView.getWidth() + ", " + this.mIAdView.getHeight() + ") " + pLog);
		}
	}
	
	/**
	 * The new instance is not kept. Its constructor still runs deployAdView, and the Full case
	 * creates an interstitial only on a 5% draw; that interstitial shows itself from its own
	 * onAdLoaded callback, so nothing needs the frame to be attached.
	 */
	public static void showFullAd(MLContent pMLContent){
		new VS_AdView(pMLContent, VS_AdView_Type.Full, false, 0, 0);
	}	
	
	/**
	 * mStyle and the FrameLayout are set before deployAdView because that method switches on
	 * mStyle and adds children to getView(). The state listener is registered in every case, even
	 * when no ad is built.
	 */
	public VS_AdView(MLContent pMLContent, VS_AdView_Type pStyle, boolean pIs_Owner_XING, int pXPos, int pYPos, SNAdSing pSNAdSing, boolean pIsAdview) {
		super(pMLContent);
		mStyle = pStyle;
		mXPos = pXPos;
		mYPos = pYPos;
		this.setView(new FrameLayout(this.getMLActivity()) {

		});
		this.getMLContent().addOnMLContentStateListener(this);
		// The ad-off preference and VIP status outrank pIsAdview and also suppress both overlay
		// images, since those are only created inside the branch that deploys an ad.
		if (Manager_Pref.CZZ_EasterEgg_AddOffMode.get() || Manager_Login.isVIP() == true) {
			this.mIAdView = null;
		} else {
			if (pIsAdview == false) {
				this.mIAdView = null;
			} else {
				// deployAdView runs before the overlays are added. The ad view therefore goes into
				// an empty frame at index -1 (appended), and each overlay added afterwards draws
				// on top of it.
				this.deployAdView();
				log("pIs_Owner_XING:  " + pIs_Owner_XING);
				// The overlay appears only for the owner flag combined with one of the two
				// medium-rectangle types. A remote image is used for MediumRectangle and a bundled
				// drawable for the duet layout.
				if (pIs_Owner_XING == true && (pStyle == VS_AdView_Type.MediumRectangle || pStyle == VS_AdView_Type.MediumRectangle_Duet)) {
					this.mIV_Joysound = new MLImageView(this.getMLContent());
					if (pStyle == VS_AdView_Type.MediumRectangle) {
						this.mIV_Joysound.setImageDrawable(new RD_S3_CloudFront("image/appv3/joysound_ad.jpg").setDefaultBitmapResource(R.drawable.aa_transparent).setScaleType(ImageView.ScaleType.CENTER_INSIDE));
					} else {
						this.mIV_Joysound.setImageDrawable(new RD_Resource(R.drawable.joysound_duet_ad).setDefaultBitmapResource(R.drawable.aa_transparent).setScaleType(ImageView.ScaleType.CENTER_INSIDE));
					}
					FrameLayout.LayoutParams lFLLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
					lFLLP.setMargins(Tool_App.dp(10), Tool_App.dp(10), Tool_App.dp(10), Tool_App.dp(10));
					this.getView().addView(this.mIV_Joysound.getView(), lFLLP);
					this.mIV_Joysound.getView().setVisibility(View.VISIBLE);
					// After 2000 ms the overlay is set GONE, which uncovers the ad underneath. The
					// runnable captures this instance, so it fires even if the content has been
					// paused.
					Tool_App.postDelayed(new Runnable() {
						@Override
						public void run() {
							((ImageView) VS_AdView.this.mIV_Joysound.getView()).setVisibility(View.GONE);
						}
					}, 2000);
				}
				// pSNAdSing supplies both the background image, keyed by its mAdSingUUID through a
				// sing or duet S3 key helper, and the link opened on click.
				if (pSNAdSing != null && (pStyle == VS_AdView_Type.MediumRectangle || pStyle == VS_AdView_Type.MediumRectangle_Duet)) {
					this.mIV_KTMusic = new MLImageView(this.getMLContent());
					String lS3Key;
					if (pStyle == VS_AdView_Type.MediumRectangle) {
						lS3Key = Tool_Common.getS3Key_Ad_Sing_Background_Image(pSNAdSing.mAdSingUUID);
					} else {
						lS3Key = Tool_Common.getS3Key_Ad_Duet_Background_Image(pSNAdSing.mAdSingUUID);
					}
					this.mIV_KTMusic.setImageDrawable(new RD_S3_CloudFront(lS3Key).setDefaultBitmapResource(R.drawable.aa_transparent).setScaleType(ImageView.ScaleType.CENTER_INSIDE));
					FrameLayout.LayoutParams lFLLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
					// Only MediumRectangle gets the 10 dp margins. The duet overlay fills the
					// whole frame.
					if (pStyle == VS_AdView_Type.MediumRectangle) {
						lFLLP.setMargins(Tool_App.dp(10), Tool_App.dp(10), Tool_App.dp(10), Tool_App.dp(10));
					}
					this.getView().addView(this.mIV_KTMusic.getView(), lFLLP);
					this.mIV_KTMusic.getView().setVisibility(View.VISIBLE);
					// A tap opens pSNAdSing.mURL with ACTION_VIEW. NEW_TASK is set because the
					// activity is started through Tool_App.getContext() rather than through the
					// hosting activity.
					this.mIV_KTMusic.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Uri u = Uri.parse(pSNAdSing.mURL);
							intent.setData(u);
							Tool_App.getContext().startActivity(intent);
						}
					});
					// After 5000 ms the image is hidden and made unclickable, so the link only
					// works during those first five seconds.
					Tool_App.postDelayed(new Runnable() {
						@Override
						public void run() {
							((ImageView) VS_AdView.this.mIV_KTMusic.getView()).setVisibility(View.GONE);
							((ImageView) VS_AdView.this.mIV_KTMusic.getView()).setClickable(false);
						}
					}, 5000);
				}
			}
		}
	}
	
	/**
	 * The only shorter overload that can pass pIsAdview false. Every other overload reaches the
	 * main constructor through the six-argument one, which always passes true.
	 */
	public VS_AdView(MLContent pMLContent, boolean pIsAdview) {
		this(pMLContent, VS_AdView_Type.Banner, false, 0, 0, null, pIsAdview);
	}
	
	public VS_AdView(MLContent pMLContent) {
		this(pMLContent, VS_AdView_Type.Banner);
	}
	
	/**
	 * Defaults are no owner flag and position 0, 0, and the one-argument form also picks Banner.
	 */
	public VS_AdView(MLContent pMLContent, VS_AdView_Type pStyle) {
		this(pMLContent, pStyle, false, 0, 0);
	}
	
	public VS_AdView(MLContent pMLContent, VS_AdView_Type pStyle, boolean pIs_Owner_XING, int pXPos, int pYPos) {
		this(pMLContent, pStyle, pIs_Owner_XING, pXPos, pYPos, null);
	}
	
	public VS_AdView(MLContent pMLContent, VS_AdView_Type pStyle, boolean pIs_Owner_XING, int pXPos, int pYPos, SNAdSing pSNAdSing) {
		this(pMLContent, pStyle, pIs_Owner_XING, pXPos, pYPos, pSNAdSing, true);
	}

	@Override
	public void onRefreshContents(int pWhat, Object... pObjects) {
		
	}
	
	/**
	 * Stays -1 unless deployAdView sets it for Banner, MediumRectangle or MediumRectangle_Duet.
	 * Any value of 0 or below makes postReload schedule nothing.
	 */
	private int mReloadInSecond = -1;
	/**
	 * At most one pending runnable is kept. postReload cancels the previous one before posting,
	 * and on9Destroy cancels it for good.
	 */
	private Runnable mRunnable_Reload = null;
	/**
	 * Set by on7Pause and cleared by on3Resume. deployAdView does nothing while it is true.
	 */
	private boolean mIsPaused = false;
	
	/**
	 * Called from on3Resume and from the Google and Cauly banner load callbacks. Each call cancels
	 * the pending runnable and posts a fresh one after mReloadInSecond * 1000 ms (for example, 30
	 * gives 30000 ms), so repeated loads restart the countdown instead of stacking runnables.
	 */
	private void postReload() {
		this.log("postReload mReloadInSecond:" + this.mReloadInSecond);
		if(this.mReloadInSecond > 0) {
			if(this.mRunnable_Reload != null) {
				Tool_App.postCancel(mRunnable_Reload);
				this.mRunnable_Reload = null;
			}
			
			this.mRunnable_Reload = new Runnable() {
				@Override
				public void run() {
				}
			};
			Tool_App.postDelayed(this.mRunnable_Reload, this.mReloadInSecond * 1000);
		}
	}
	

	

	/**
	 * Replaces whatever ad is present: the old view is removed and mIAdView cleared, then a new
	 * wrapper is chosen by mStyle. A failure while removing is only logged, so the rebuild still
	 * goes ahead.
	 */
	private void deployAdView() {
		this.log("deployAdView");
		this.log("deployAdView mIsPaused: " + this.mIsPaused);
		if(this.mIsPaused == false) {
			if(this.mIAdView != null) {
				try {
					this.log("mIAdView != null");
					this.getView().removeView(this.mIAdView.getView());
				} catch(Throwable e) {
					JMLog.ex(e);
				}
				
				this.mIAdView = null;
			}
				
			if(this.mIAdView == null) {
				try {
					this.log("mIAdView == null");
					switch(this.mStyle) {
					case Banner:
						// Only Korea uses the weighted draw across four networks. Every other
						// country always gets the Google banner.
						if(Tool_App.getCountry() == JMCountry.Korea) {
							this.log("Korea");
							// Math.random returns a value in [0, 1), which is compared against
							// cumulative shares of the weights.
							double lRandom = Math.random();
							
							// Each network's share is its weight divided by the sum. With Cauly 2,
							// DFP 1, SyrubAd 1 and GarriDor 0, the sum is 4 and the shares are
							// 0.5, 0.25, 0.25 and 0, so a draw below 0.5 picks Cauly, 0.5 up to
							// 0.75 picks Syrub and the rest picks Google. If all weights are 0,
							// every share is NaN, every comparison fails and Google is chosen.
							double lWeight = AppInitalValues.getAdBannerWeight_Cauly() + AppInitalValues.getAdBannerWeight_DFP() + AppInitalValues.getAdBannerWeight_SyrubAd() + AppInitalValues.getAdBannerWeight_GarriDor() ;
							
							double lCaulyWeight = AppInitalValues.getAdBannerWeight_Cauly() / lWeight;
							double lDFPWeight = AppInitalValues.getAdBannerWeight_DFP() / lWeight;
							double lGarriDorWeight = AppInitalValues.getAdBannerWeight_GarriDor() / lWeight;
							double lSyrubAdWeight = AppInitalValues.getAdBannerWeight_SyrubAd() / lWeight;
																				
							// This sum is only logged; the branches below recompute their bounds
							// inline.
							double plusCaulyShell = lCaulyWeight + lGarriDorWeight;
							this.log("deployAdView Banner lRandom: " + lRandom);
							this.log("deployAdView Banner lCaulyWeight: " + lCaulyWeight);
							this.log("deployAdView Banner plusCaulyShell: " + plusCaulyShell);
							this.log("deployAdView Banner lWeight: " + lWeight);
							this.log("deployAdView Banner lDFPWeight: " + lDFPWeight);
							this.log("deployAdView Banner lGarriDorWeight: " + lGarriDorWeight);
							this.log("deployAdView Banner lSyrubAdWeight: " + lSyrubAdWeight);
							
							if(lRandom < lCaulyWeight) {
								this.log("Caluly AD");
								this.mIAdView = new AdView_Cauly(this.getMLActivity(), VS_AdView_Type.Banner);
							} else if(lCaulyWeight <= lRandom && lRandom < lCaulyWeight + lGarriDorWeight) {
								this.log("ShallWe AD");
								this.mIAdView = new AdView_GarriDor(this.getMLActivity(), VS_AdView_Type.Banner);
							} else if(lCaulyWeight <= lRandom && lRandom < lCaulyWeight + lSyrubAdWeight) {
								this.log("Syrub AD");
								this.mIAdView = new AdView_Syrub(this.getMLActivity(), VS_AdView_Type.Banner);
							} else {
								this.log("Google AD");
								this.mIAdView = new AdView_Google(this.getMLActivity(), VS_AdView_Type.Banner);
							}
				
						} else {
							this.log("Korea 아님");
							this.mIAdView = new AdView_Google(this.getMLActivity(), VS_AdView_Type.Banner);
						}
						// The banner reload interval is set after any of the network choices, so
						// Google, Cauly, GarriDor and Syrub banners all share it.
						this.mReloadInSecond = AppInitalValues.getAdView_Banner_ReloadInSecond();
						break;
					case MediumRectangle:
						// Medium rectangles always come from Google. The background drawable is
						// applied only on non-wide displays, with a separate image for the three
						// Chinese language settings.
						this.mIAdView = new AdView_Google(this.getMLActivity(), VS_AdView_Type.MediumRectangle);
						if(Tool_App.isWideDisplay() == false) {
							if (Tool_App.getLanguage() == JMLanguage.Chinese || Tool_App.getLanguage() == JMLanguage.Chinese_Simplified || Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan){
								this.mIAdView.getView().setBackgroundResource(R.drawable.cplayer_audio_adview_ch_bg);
							} else {
								this.mIAdView.getView().setBackgroundResource(R.drawable.cplayer_audio_adview_bg);
							}
						}
						
						this.mReloadInSecond = AppInitalValues.getAdView_MediumRectangle_ReloadInSecond();
						break;
					case MediumRectangle_Duet:
						this.mIAdView = new AdView_Google(this.getMLActivity(), VS_AdView_Type.MediumRectangle_Duet);
						this.mReloadInSecond = AppInitalValues.getAdView_MediumRectangle_ReloadInSecond();
						break;
					case Full:
						// Only draws in [0, 0.05) create the interstitial. On the other 95%
						// mIAdView stays null and isIAdView reports false.
						if(Math.random() < 0.05) {
							this.mIAdView = new AdView_Google(this.getMLActivity(), VS_AdView_Type.Full);
						}
						break;
					case Dialog_Exit:
						// Outside Korea no exit-dialog wrapper is built, so isIAdView is false and
						// callers cannot reach startCaulyDialog through it.
						if(Tool_App.getCountry() == JMCountry.Korea) {
							this.mIAdView = new AdView_Cauly(this.getMLActivity(), VS_AdView_Type.Dialog_Exit);
						}
						break;
					case Floating:
						if(Tool_App.getCountry() == JMCountry.Korea) {
							this.mIAdView = new AdView_Syrub(this.getMLActivity(), VS_AdView_Type.Floating);
						}
						break;
					}
				} catch(Throwable e) {
					JMLog.ex(e);
					this.mIAdView = null;
				}
			}
			
			// Wrappers without a view (the Cauly close ad and the Syrub floating ad) skip addView
			// but still get the style hook. The index getChildCount() - 1 is -1 in an empty frame,
			// which appends; with one existing child it is 0, which places the ad beneath that
			// child.
			if(this.mIAdView != null) {
				if(this.mIAdView.getView() != null) {
					this.getView().addView(this.mIAdView.getView(), this.getView().getChildCount() - 1, new FrameLayout.LayoutParams(  FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
				}
				// Applies the type's IMLViewStyle. The style body of every constant shown in
				// VS_AdView_Type is empty.
				mStyle.mStyle.style(this);
			}
		}
	}
	
	/**
	 * Wraps a PublisherAdView for banner and rectangle types, and an InterstitialAd for Full.
	 * getView returns the PublisherAdView in every case, including Full, where that view is never
	 * loaded.
	 */
	private class AdView_Google implements IAdView {
		private PublisherAdView mAdView = null;
		private InterstitialAd mInterstitialAd;
		
		void log(String pLog) {
			JMLog.e("AdView_Google] " + pLog);
		}
		public AdView_Google(MLActivity pMlActivity, VS_AdView_Type pStyle) {
			
			this.log("AdView_Google construct 1");
			
			this.mAdView = new PublisherAdView(VS_AdView.this.getMLActivity());
			
			this.log("AdView_Google construct 2");
			
			// A location is attached to the request only when the geolocation manager reports it
			// as known. Its accuracy is fixed at 100 metres.
			SNGeoLocation gl = Manager_GeoLocation.getData(false);
			PublisherAdRequest.Builder lBuilder = new PublisherAdRequest.Builder();
			if(gl.mGeoLocation_Known) {
				Location location = new Location("");
				location.setLatitude(gl.mGeoLocation_Latitude);
				location.setLongitude(gl.mGeoLocation_Longtitude);
				location.setAccuracy(100);
				lBuilder.setLocation(location);
			}
			// Only onAdLoaded has an effect beyond logging: it calls postReload on the outer view,
			// restarting the reload countdown.
			this.mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
				@Override
				public void onAdOpened() {
					super.onAdOpened();
					AdView_Google.this.log("onAdOpened");
				}
				
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					AdView_Google.this.log("onAdLoaded");
					VS_AdView.this.postReload();
				}
				
				@Override
				public void onAdFailedToLoad(int pErrorCode) {
					
					super.onAdFailedToLoad(pErrorCode);
					
					AdView_Google.this.log("onAdFailedToLoad " + pErrorCode);
				}
				
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					AdView_Google.this.log("onAdClosed");
				}
			});
			
			this.log("AdView_Google construct 3 " + pStyle);
			// A switch matches labels regardless of where they sit, so the early default still
			// only catches types without their own case: MediumRectangle, and Dialog_Exit or
			// Floating if they were passed. MediumRectangle_Duet and Full reach their own cases.
			switch(pStyle) {
			case Banner:
				// The country selects one of three ad unit ids. Japan and China have their own
				// units, and everyone else shares one.
				if(Tool_App.getCountry() == JMCountry.Japan) {
					this.mAdView.setAdUnitId("/DFP_NETWORK_CODE/Everysing_320X50_Japan");
				} else if(Tool_App.getCountry() == JMCountry.China){
					this.mAdView.setAdUnitId("/DFP_NETWORK_CODE/Everysing_320X50_China");
				} else {
					this.mAdView.setAdUnitId("/DFP_NETWORK_CODE/Everysing_320X50");
				}
				// A fixed 320 by 50 size is requested. The default banner drawable below stays as
				// the background while the ad loads.
				this.mAdView.setAdSizes(new AdSize(320, 50));
				this.mAdView.loadAd(lBuilder.build());
				
				//로딩 중에는 보여줄 디폴트 이미지 세팅
				this.getView().setBackgroundResource(R.drawable.zz_img_ad_default_banner_720x100);
				
				break;
			default:
				if(Tool_App.getCountry() == JMCountry.Japan) {
					this.mAdView.setAdUnitId("/DFP_NETWORK_CODE/Everysing_300x250_Japan");
				} else if(Tool_App.getCountry() == JMCountry.China){
					this.mAdView.setAdUnitId("/DFP_NETWORK_CODE/Everysing_300X250_China");
				} else {
					this.mAdView.setAdUnitId("/DFP_NETWORK_CODE/Everysing_300x250");
				}
				// Rectangle types use a 300 by 250 size with the same three-way country split as
				// the banner.
				this.mAdView.setAdSizes(new AdSize(300, 250));
				this.mAdView.loadAd(lBuilder.build());
				break;
			case MediumRectangle_Duet:
				// The duet layout uses a single 300 by 205 unit with no country split.
				this.mAdView.setAdUnitId("/DFP_NETWORK_CODE/Everysing_300x205_Android_Native");
				this.mAdView.setAdSizes(new AdSize(300, 205));
				this.mAdView.loadAd(lBuilder.build());
				break;
			case Full:
				// The interstitial uses a plain AdRequest with no location. Its onAdLoaded calls
				// show() right away, so the ad appears as soon as it arrives.
				this.mInterstitialAd = new InterstitialAd(VS_AdView.this.getMLActivity());	
				this.mInterstitialAd.setAdUnitId("/DFP_NETWORK_CODE/Everysing_320x480");
				
				final com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();		
				this.mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {			
					@Override
					public void onAdLoaded() {
						AdView_Google.this.log("mInterstitialAd onAdLoaded");		
						AdView_Google.this.mInterstitialAd.show();
					}
					
					@Override
					public void onAdClosed() {
						AdView_Google.this.log("mInterstitialAd onAdClosed");
					}
				});
				this.mInterstitialAd.loadAd(adRequestBuilder.build());
				break;
			}	
			
			this.log("AdView_Google construct end ");
		}

		@Override
		public View getView() {
			return this.mAdView;
		}

		@Override
		public int getWidth() {
			return this.mAdView.getWidth();
		}

		@Override
		public int getHeight() {
			return this.mAdView.getHeight();
		}

		@Override
		public void resume() {
			this.mAdView.resume();
		}

		@Override
		public void pause() {
			this.log("AdView_Google pause");
			this.mAdView.pause();
		}

		@Override
		public void destroy() {
			// Destroy is reached through on9Destroy's posted runnable.
			this.mAdView.destroy();
		}

		@Override
		public void showDialog() {
			
		}
	}
	
	/**
	 * Works in two modes. Dialog_Exit builds only a CaulyCloseAd, with mAdView left null, so
	 * getView returns null and the sizes read 0. Any other type builds only a CaulyAdView banner.
	 */
	private class AdView_Cauly implements IAdView, CaulyAdViewListener, CaulyCloseAdListener {
		private CaulyAdView mAdView = null;
		private CaulyCloseAd mCloseAd = null;

		/**
		 * Holds the isChargable flag from the latest onReceiveCloseAd and is reset to false by
		 * onFailedToReceiveCloseAd. showCloseAd only shows the Cauly close ad while it is true.
		 */
		private boolean mIsCloseCaulyAd = false;
		private MLActivity mMlActivity;
		
		public AdView_Cauly(MLActivity pMlActivity, VS_AdView_Type pStyle) {
			mMlActivity = pMlActivity;
			switch(pStyle) {
			default:
				this.mAdView = new CaulyAdView(VS_AdView.this.getMLActivity());
				
				// Banner settings: 20-second reload with dynamic interval, no default banner, GPS
				// off and calls disallowed. A default background is shown until an ad arrives.
				final CaulyAdInfo adInfo = new CaulyAdInfoBuilder(Cauly_Key)
				  .effect("RightSlide").gps("off").allowcall(false)
				  .dynamicReloadInterval(true).enableDefaultBannerAd(false)
				  .reloadInterval(20).bannerHeight("Fixed").build();
				  
				this.mAdView.setAdInfo(adInfo);

				this.mAdView.setAdViewListener(this);
				this.getView().setBackgroundResource(R.drawable.zz_img_ad_default_banner_720x96);
				break;
			case Dialog_Exit:
				// CaulyCloseAd 설정
				
				final CaulyAdInfo closeAdInfo = new CaulyAdInfoBuilder(Cauly_Key)
				  .effect("None").gps("off").allowcall(false)
				  .dynamicReloadInterval(true).enableDefaultBannerAd(false)
				  .reloadInterval(20).bannerHeight("Fixed").build();
				  
				// The button labels are the localized Cancel and OK, and the description asks
				// whether to exit the app.
				this.mCloseAd = new CaulyCloseAd();
				// 우측버튼 (Close)
				this.mCloseAd.setButtonText(LSA.Basic.Cancel.get(), LSA.Basic.OK.get());
				// AD 설명문구
				this.mCloseAd.setDescriptionText(LSA.Basic.DoYouExitApp.get());
				this.mCloseAd.setAdInfo(closeAdInfo);
				// With the back key disabled on the close ad, dismissal must go through its
				// buttons.
				this.mCloseAd.disableBackKey();
				this.mCloseAd.setCloseAdListener(this);
				
				// GarriDor is initialized here so that showGarriDorDialog can be used later as the
				// fallback exit dialog.
				GarriDor.initialize(pMlActivity);
				break;
			}
		}

		@Override
		public View getView() {
			if( this.mAdView != null) {
				return this.mAdView;
			}
			return null;
		}
		
		public CaulyCloseAd getCloseAd(){
			if (mCloseAd != null){
				return this.mCloseAd;
			}
			return null;
		}

		@Override
		public int getWidth() {
			if( this.mAdView != null) {
				return this.mAdView.getWidth();
			}
			return 0;
		}

		@Override
		public int getHeight() {
			if( this.mAdView != null) {
				return this.mAdView.getHeight();
			}
			return 0;
		}

		/**
		 * The close ad's resume receives the hosting activity. pause and destroy only touch the
		 * banner.
		 */
		@Override
		public void resume() {
			if( this.mAdView != null) {
				this.mAdView.resume();
			}
			
			if(this.mCloseAd != null){
				this.mCloseAd.resume(VS_AdView.this.getMLActivity());
			}
		}

		@Override
		public void pause() {
			if( this.mAdView != null) {
				this.mAdView.pause();
			}
		}

		@Override
		public void destroy() {
			if( this.mAdView != null) {
				this.mAdView.destroy();
			}
		}
		
		/**
		 * Only the Dialog_Exit mode has a close ad, so a banner-mode wrapper ignores this call.
		 */
		@Override
		public void showDialog() {
			if (mCloseAd != null){
				this.showCloseAd();
			}
		}
		
		/**
		 * A request is issued, then nextInt(100) gives 0 to 99, and values of 50 or less (51 of
		 * the 100) try an ad dialog. Of those, the Cauly close ad is shown only if a chargeable ad
		 * was already received and the module is loaded; otherwise the GarriDor dialog is shown.
		 * The remaining 49 values go straight to the plain confirmation popup.
		 */
		private void showCloseAd() {
			this.mCloseAd.request(this.mMlActivity);
			int lChance = new Random().nextInt(100);
			VS_AdView.this.log("showCloseAd mCloseAd.isModuleLoaded()=" + this.mCloseAd.isModuleLoaded() + " lChance=" + lChance + " mIsCloseCaulyAd=" + mIsCloseCaulyAd);
			if (lChance <= 50){//random으로 광고를 띄운다.
				if (mIsCloseCaulyAd == true && this.mCloseAd.isModuleLoaded() == true){
					this.mCloseAd.show(VS_AdView.this.getMLActivity());
				} else {  // 해당 광고가 없거나, caly광고가 없다면 shallwe광고 사용
					
					showGarriDorDialog(mMlActivity);
				}
			} else {
				showDefaultClosePopup();
			}//chance 50%보다 크면 default로
		}
		
		/**
		 * A false result from GarriDor falls back to the plain popup. Button code 2 finishes the
		 * activity and ends the process; any other button leaves the app running.
		 */
		private void showGarriDorDialog(MLActivity pMlActivity){
			GarriDor.showExitDialog(pMlActivity, new GarriDor.GarriDorListener() {

				@Override
				public void onResultExitDialog(boolean result, int reason)
				{
					VS_AdView.this.log("GarriDor result=" + result + " reason=" + reason);
					if( !result )
					{
						// fail code
						showDefaultClosePopup();
					}
				}

				@Override
				public void onResultInterstitial(boolean result, int reason)
				{
					
				}

				@Override
				public void onInterstitialClose(int arg0)
				{
					
				}
				
				
			}, new GarriDor.GarriDorDialogListener() {

				@Override
				public void onDismissSelectedButton(int button)
				{
					if( button == 2 )
					{
						VS_AdView.this.getMLActivity().finish();
						System.exit(0);
					}
					
				}
			}, new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog)
				{
					
				}
			});
			
		}
		
		/**
		 * The Igaw session is ended before asking. Yes finishes the activity and exits the
		 * process, while No starts a new session and only dismisses. Outside touches are disabled,
		 * so only the two buttons close the dialog.
		 */
		private void showDefaultClosePopup() {
			IgawCommon.endSession();
			((Dialog_Basic) new Dialog_Basic(LSA.Basic.DoYouExitApp.get(), Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel)
			.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
				@Override
				public void onDialogResult(Dialog_Basic pDialog) {
					pDialog.dismiss();
					VS_AdView.this.getMLActivity().finish();
					System.exit(0);
				}
			}))
			.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
				@Override
				public void onDialogResult(Dialog_Basic pDialog) {
					IgawCommon.startSession(VS_AdView.this.getMLActivity().getApplicationContext());
					pDialog.dismiss();
				}
			})
			.setSubmitText(LSA.Basic.Yes.get()).setCancelText(LSA.Basic.No.get()).show().getDialog().setCanceledOnTouchOutside(false);
		}
		
		@Override
		public void onCloseLandingScreen(CaulyAdView pView) {
			VS_AdView.this.log("onCloseLandingScreen ");
		}

		@Override
		public void onFailedToReceiveAd(CaulyAdView pView, int pErrorCode, String pErrorMsg) {
			VS_AdView.this.log("onFailedToReceiveAd pErrorCode:" + pErrorCode + " pErrorMsg:" + pErrorMsg);
		}

		/**
		 * Each received banner restarts the reload countdown through postReload.
		 */
		@Override
		public void onReceiveAd(CaulyAdView pView, boolean pIsChargeableAd) {
			VS_AdView.this.postReload();
		}

		@Override
		public void onShowLandingScreen(CaulyAdView pView) {

		}

		@Override
		public void onFailedToReceiveCloseAd(CaulyCloseAd closeAd, int errorCode, String msg) {
			// 광고 수신 실패.
			VS_AdView.this.log("ErrorCode=" + errorCode + " Err msg=" +  msg);
			// Clearing the flag makes the next showCloseAd use the GarriDor dialog instead of the
			// Cauly close ad.
			this.mIsCloseCaulyAd = false;
			return;
		}

		@Override
		public void onLeaveCloseAd(CaulyCloseAd closeAd) {
			// 광고 닫기 직전.
		}

		@Override
		public void onLeftClicked(CaulyCloseAd closeAd) {
			// 좌측버튼(continue) 클릭시.
			
		}

		@Override
		public void onReceiveCloseAd(CaulyCloseAd closeAd, boolean isChargable) {
			// 광고를 성공적으로 받아왔을때.
			VS_AdView.this.log("onReceiveCloseAd isChargable=" + isChargable);
			this.mIsCloseCaulyAd = isChargable;
		}

		/**
		 * The right button on the close ad exits the whole app: the activity is finished and then
		 * System.exit ends the process.
		 */
		@Override
		public void onRightClicked(CaulyCloseAd closeAd) {
			if(this.mCloseAd != null) {
				VS_AdView.this.getMLActivity().finish();
				System.exit(0);
			}
		}

		@Override
		public void onShowedCloseAd(CaulyCloseAd closeAd, boolean isChargable) {
			// 광고를 표시 했을때
			VS_AdView.this.log("onShowedCloseAd isChargable=" + isChargable);
		}
	}
	
	/**
	 * Only the Banner type builds mAdBanner, and deployAdView creates this wrapper only for Korean
	 * banners. The banner is started on resume, hidden on pause and destroy, and made visible from
	 * the banner result callback.
	 */
	private class AdView_GarriDor implements IAdView, GarriDorBanner.GarriDorBannerListener {
		private GarriDorBanner mAdBanner = null;
		
		public AdView_GarriDor(MLActivity pMlActivity, VS_AdView_Type pStyle) {
			switch(pStyle) {
			case Banner:
				this.mAdBanner = new GarriDorBanner(pMlActivity);
				this.mAdBanner.setBackgroundResource(R.drawable.zz_img_ad_default_banner_720x112);
				this.mAdBanner.setGarriDorBannerListener(this);
				break;
			}
		}

		@Override
		public View getView() {
			return this.mAdBanner;
		}

		@Override
		public int getWidth() {
			return this.mAdBanner.getWidth();
		}

		@Override
		public int getHeight() {
			return this.mAdBanner.getHeight();
		}

		@Override
		public void resume() {
			// Resuming calls start() on the banner rather than only making it visible again.
			VS_AdView.this.log("shallweadtest resume");
			
			if(this.mAdBanner != null) {
				this.mAdBanner.start();
			}
		}

		@Override
		public void pause() {
			VS_AdView.this.log("shallweadtest pause");
			if(this.mAdBanner != null) {
				this.mAdBanner.setShow(View.GONE);
			}
		}

		@Override
		public void destroy() {
			VS_AdView.this.log("shallweadtest destroy");
			if(this.mAdBanner != null) {
				this.mAdBanner.setShow(View.GONE);
			}
		}

		@Override
		public void showDialog() {
			
		}

		/**
		 * The banner is made visible whatever pResult is, so a failed result also shows it with
		 * its default background.
		 */
		@Override
		public void onShowBannerResult(boolean pResult) {
			VS_AdView.this.log("shallweadtest onShowBannerResult pResult=" + pResult);
			if(this.mAdBanner != null) {
				this.mAdBanner.setShow(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Banner mode builds an AdView using slot 2, a 15-second refresh and backfill ads. Floating
	 * mode builds an AdFloating using slot 103 that is tied to the activity window and never added
	 * to the frame.
	 */
	private class AdView_Syrub implements IAdView {
		private AdView mAdView = null;
		private AdFloating mAdFloating = null;
		
		AdListener mBannerListener = new AdListener()
		{
			@Override
			public void onAdWillLoad()
			{
				
			}

			@Override
			public void onAdLoaded()
			{
				
			}

			@Override
			public void onAdFailed(AdRequest.ErrorCode errorCode)
			{
				
			}

			@Override
			public void onAdExpanded()
			{
				
			}

			@Override
			public void onAdExpandClosed()
			{
				
			}

			@Override
			public void onAdResized()
			{
				
			}

			@Override
			public void onAdResizeClosed()
			{
				
			}

			@Override
			public void onAdClicked()
			{
				
			}

			@Override
			public void onAdLeaveApplication()
			{
				
			}

			@Override
			public void onAdPresentScreen()
			{
				
			}

			@Override
			public void onAdDismissScreen()
			{
				
			}
		};
		
		/**
		 * Only loading and failure are logged; every other floating callback is empty.
		 */
		AdFloatingListener mFloatingListener = new AdFloatingListener()
		{
			@Override
			public void onAdWillLoad()
			{
			}

			@Override
			public void onAdLoaded()
			{
				VS_AdView.this.log("floating onAdLoaded floating");
			}

			@Override
			public void onAdFailed(AdRequest.ErrorCode arg0)
			{
				VS_AdView.this.log("floating onAdFailed arg0=" + arg0);
			}

			@Override
			public void onAdClicked()
			{
			}

			@Override
			public void onAdResized()
			{
			}

			@Override
			public void onAdResizeClosed()
			{
			}

			@Override
			public void onAdExpanded()
			{
			}

			@Override
			public void onAdExpandClosed()
			{
			}

			@Override
			public void onAdPresentScreen()
			{
			}

			@Override
			public void onAdLeaveApplication()
			{
			}

			@Override
			public void onAdDismissScreen()
			{
			}

			@Override
			public void onAdClosed(boolean arg0)
			{
			}
		};
		
		
		public AdView_Syrub(MLActivity pMlActivity, VS_AdView_Type pStyle) {
			VS_AdView.this.log("AdView_Google construct 3 " + pStyle);
			switch(pStyle) {
			case Banner:
				mAdView = new AdView(pMlActivity);
				mAdView.setClientId("TAD_BANNER_CLIENT_ID");
				
				/**
				 * 실서비스 용
				 */
				mAdView.setTestMode(false);
				
				/**
				 * (선택) 광고 로딩 후 애니메이션 설정
				 */
				mAdView.setAnimationType(AdView.AnimationType.NONE);
				
				/**
				 * (선택) 자동 광고요청 간격
				 */
				mAdView.setRefreshInterval(15L);
				
				/**
				 * (선택) 전용광고를 받지 못했을 때, 대체광고 사용 여부
				 */
				mAdView.setUseBackFill(true);
				
				/**
				 * (선택) 이벤트 리스너 등록
				 */
				mAdView.setListener(mBannerListener);
				
				//로딩 중에는 보여줄 디폴트 이미지 세팅
				this.getView().setBackgroundResource(R.drawable.zz_img_ad_default_banner_720x100);
				
				// The slot number is set last, after the listener and the default background.
				this.mAdView.setSlotNo(2);
				
				break;
			case Floating:
				this.mAdFloating = new AdFloating(pMlActivity);

				this.mAdFloating.setClientId("TAD_FLOATING_CLIENT_ID");

				//실서비스를 위한 키를 적용합니다.
				this.mAdFloating.setTestMode(false);
				this.mAdFloating.setSlotNo(103);

				/**
				 * (선택) 현재 액티비티의 window를 Floating 광고에 설정
				 */
				mAdFloating.setParentWindow(pMlActivity.getWindow());

				/**
				 * (선택) 이벤트 리스너 등록
				 */
				this.mAdFloating.setListener(mFloatingListener);
				
				break;
			}	
			
			VS_AdView.this.log("AdView_Google construct end ");
		}

		/**
		 * The floating ad has no view to add to the frame, so deployAdView skips addView for it.
		 */
		@Override
		public View getView() {
			if( this.mAdView != null) {
				return this.mAdView;
			} else if( this.mAdFloating != null ) {
				return null;
			}
			
			return null;
		}

		@Override
		public int getWidth() {
			if( this.mAdView != null) {
				return this.mAdView.getWidth();
			} else if( this.mAdFloating != null ) {
				return this.mAdFloating.getWidth();
			}
			
			return 0;
		}

		@Override
		public int getHeight() {
			if( this.mAdView != null) {
				return this.mAdView.getHeight();
			} else if( this.mAdFloating != null ) {
				return this.mAdFloating.getHeight();
			}
			
			return 0;
		}

		/**
		 * The banner requests an ad on every resume. The floating ad loads only while a root
		 * instance exists and its current tab index is 3, and it is shown at mXPos, mYPos only if
		 * isReady() is already true right after loadAd. Exceptions from either are printed and
		 * ignored.
		 */
		@Override
		public void resume() {
			if( this.mAdView != null) {
				  try
				  {
					  this.mAdView.loadAd(null);
				  } catch (Exception e)
				  {
					  e.printStackTrace();
				  }
			}
			
			if( this.mAdFloating != null ) {
				try
				{
					if( C00Root.get00RootInstance() != null && C00Root.get00RootInstance().getCurrentTabIndex() == 3 )
					{
						this.mAdFloating.loadAd(null);
						if (mAdFloating.isReady())
						{
							mAdFloating.showAd(mXPos, mYPos);
						}
					}
				  
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}	
			}
		}

		/**
		 * Pause stops the banner and closes the floating ad, and the next resume loads both again.
		 */
		@Override
		public void pause() {
			if( this.mAdView != null) {
				this.mAdView.stopAd();
			}
			
			if( this.mAdFloating != null ) {
				this.mAdFloating.closeAd();
			}
		}

		@Override
		public void destroy() {
			if( this.mAdView != null) {
				this.mAdView.destroyAd();
			}
			
			if( this.mAdFloating != null ) {
				//Container 가 종료되는 시점에 호출  
				this.mAdFloating.destroyAd();
			}
		}

		@Override
		public void showDialog() {
			
		}
	}
	
	/**
	 * The common surface that lets VS_AdView forward lifecycle events without knowing which
	 * network is behind the ad. getView may return null for wrappers that draw outside the frame.
	 */
	private interface IAdView {
		View getView();
		int getWidth();
		int getHeight();
		
		void resume();
		void pause();
		void destroy();
		void showDialog();
	}
	
	
	/**
	 * Final and set first in the constructor, because deployAdView switches on it.
	 */
	private final VS_AdView_Type mStyle;
	/**
	 * Each constant carries an IMLViewStyle that deployAdView applies once an ad wrapper exists.
	 */
	public enum VS_AdView_Type {
		Banner (new IMLViewStyle<VS_AdView>() {
			@Override
			public void style(VS_AdView pView) {
			}
		}),
		MediumRectangle (new IMLViewStyle<VS_AdView>() {
			@Override
			public void style(VS_AdView pView) {
			}
		}),
		MediumRectangle_Duet (new IMLViewStyle<VS_AdView>() {
			@Override
			public void style(VS_AdView pView) {
			}
		}),
		Full (new IMLViewStyle<VS_AdView>() {
			@Override
			public void style(VS_AdView pView) {
			}
		}),
		Dialog_Exit (new IMLViewStyle<VS_AdView>() {
			@Override
			public void style(VS_AdView pView) {
			}
		}),
		Floating (new IMLViewStyle<VS_AdView>() {
			@Override
			public void style(VS_AdView pView) {
			}
		});
		
		private IMLViewStyle<VS_AdView> mStyle;
		
		private VS_AdView_Type(IMLViewStyle<VS_AdView> pStyle) {
			this.mStyle = pStyle;
		}
	}
	

	@Override
	public void on2Start() {
		
	}

	/**
	 * The pause flag is cleared before postReload and the wrapper's resume, so a later
	 * deployAdView is allowed again. postReload does nothing while mReloadInSecond is 0 or less.
	 */
	@Override
	public void on3Resume() {
		this.log("on3Resume");
		this.mIsPaused = false;
		this.postReload();
		if(this.mIAdView != null) {
			this.mIAdView.resume();
		}
	}

	/**
	 * The flag is set before pausing the wrapper, so deployAdView refuses to rebuild while the
	 * content is paused.
	 */
	@Override
	public void on7Pause() {
		this.log("on7Pause");
		this.mIsPaused = true;
		if(this.mIAdView != null) {
			this.mIAdView.pause();
		}
	}

	@Override
	public void on8Stop() {
		
	}

	/**
	 * The reload runnable is cancelled first so that no reload fires after destruction. The
	 * wrapper's destroy runs in a separately posted runnable, which reads mIAdView when it
	 * executes.
	 */
	@Override
	public void on9Destroy() {
		this.log("on9Destroy");
		if(this.mRunnable_Reload != null) {
			Tool_App.postCancel(mRunnable_Reload);
			this.mRunnable_Reload = null;
		}
		Tool_App.post(new Runnable() {
			@Override
			public void run() {
				if(VS_AdView.this.mIAdView != null) {
					VS_AdView.this.mIAdView.destroy();
				}
			}
		});
	}
	
	public boolean isIAdView(){
		return (this.mIAdView != null) ? true : false;
	}
	
	/**
	 * Requires mIAdView to be non-null. Only an AdView_Cauly built for Dialog_Exit shows anything;
	 * the showDialog of every other wrapper is empty.
	 */
	public void startCaulyDialog(){
		this.mIAdView.showDialog();
	}
}
