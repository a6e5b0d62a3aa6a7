/*
 * Builds Google Mobile Ads views and requests. Every builder uses the unit id as given in Japan
 * and with PROJECT_ID in front elsewhere, and init registers the app id only for Japan. The two
 * banner builders wrap an AdView in an AdLayout whose placeholder image sits underneath; the
 * AdView stays GONE until its first load, then is scaled to fill the requested size, and the bar
 * banner also grows its height through BarAnimaiton. Banner builders return without loading, so
 * the caller starts them with AdLayout.onAdload, while the end banner, interstitial and native
 * loader request at once. isShowAD reports whether ads should appear for the current user.
 */
package com.sm1.EverySing.lib.manager;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public final class Manager_Ad {
    private static final String PROJECT_ID = "/00000000/";

    private static final String APP_ID_JP = "ca-app-pub-0000000000000000~0000000000";

    /**
     * True only when the user is not VIP and the CZZ_EasterEgg_ShowAd preference is on.
     */
    public static boolean isShowAD() {
        return Manager_User.isVIP() == false && Manager_Pref.CZZ_EasterEgg_ShowAd.get() == true;
    }

    /**
     * The bar and rectangle sizes are in dp and match the standard 320x50 banner and 300x250
     * medium rectangle.
     */
    public static final int BAR_WIDTH = 320;
    public static final int BAR_HEIGHT = 50;
    public static final int RECTANGLE_WIDTH = 300;
    public static final int RECTANGLE_HEIGHT = 250;
    public static final int LAYOUT_WIDTH = 360;

    public static void init() {
	    if (Tool_App.getCountry() == JMCountry.Japan) {
		    MobileAds.initialize(Tool_App.getContext(), APP_ID_JP);
	    }
    }



    //region 광고 Load
    public static AdLayout getBarBannerAdView(Context pContext, String unitId, int width, int height) {
        // width and height are in pixels, since they are compared with getPixelFromDP results
        // below.
        int layout_width = width;
        int layout_height = height;

        AdLayout adLayout = new AdLayout(pContext, width, height, R.drawable.advertising_default_banner_01);
        final AdView lAdView = adLayout.getAdView();

        // Hidden until onAdLoaded, so the placeholder image shows until an ad arrives.
        lAdView.setVisibility(View.GONE);

        lAdView.setAdSize(AdSize.BANNER);
	    if(Tool_App.getCountry() == JMCountry.Japan) {
		    lAdView.setAdUnitId(unitId);
	    } else {
		    lAdView.setAdUnitId(PROJECT_ID + unitId);
	    }

        final int LayoutDefault_Width = Tool_App.getPixelFromDP((float)BAR_WIDTH);
        final int LayoutDefault_Height = Tool_App.getPixelFromDP((float)BAR_HEIGHT);

        float globalscale;

        // The larger of the two ratios becomes the scale, and the other axis is stretched to the
        // default size times that scale, keeping the 320:50 shape. Example at 3x density (default
        // 960x150 px): a request of 1080x150 gives scale_w 1.125, scale_h 1.0 and scale 1.125, and
        // layout_height becomes (int)(150*1.125) = 168 while the width stays 1080.
        float scale_w = (float)layout_width / (float)LayoutDefault_Width;
        float scale_h = (float)layout_height / (float)LayoutDefault_Height;
        globalscale = Math.max(scale_w, scale_h);
        if(scale_w != globalscale) {
            layout_width = (int)(LayoutDefault_Width * globalscale);
        }
        if(scale_h != globalscale) {
            layout_height = (int)(LayoutDefault_Height * globalscale);
        }

        final float scale = globalscale;

        // The animation grows the ad's height from 0 to the scaled layout_height.
        final BarAnimaiton lAnimation = new BarAnimaiton(lAdView, layout_height);
        lAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                // No-fill and network errors request again at once, with no limit or delay; any
                // other error leaves the placeholder showing.
                if(errorCode == AdRequest.ERROR_CODE_NO_FILL || errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                    lAdView.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (lAdView.getMediationAdapterClassName() != null && lAdView.getMediationAdapterClassName().contains("FacebookAdapter")) {
                    //페북일경우 크기 변경하지 않음
                    lAdView.setScaleX(1f);
                    lAdView.setScaleY(1f);
                } else {
                    // Enlarges the 320x50 dp ad by the factor computed above.
                    lAdView.setScaleX(scale);
                    lAdView.setScaleY(scale);
                }

                // The GONE check makes the animation and reveal happen only on the first load;
                // later refreshes only reapply the scale.
                if(lAdView.getVisibility() == View.GONE) {
                    lAnimation.start();

                    lAdView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Never smaller than the default ad size, and centered in the AdLayout.
        FrameLayout.LayoutParams lBannerParams =
                new FrameLayout.LayoutParams(Math.max(layout_width, LayoutDefault_Width),
                        Math.max(layout_height, LayoutDefault_Height), Gravity.CENTER);

        lAdView.setLayoutParams(lBannerParams);

        // Added after the placeholder ImageView, so the ad draws on top of it.
        adLayout.setAdView();

        // No request is made here; the caller must call onAdload to load the banner.
        return adLayout;
    }

    /**
     * Same sizing and retry scheme as the bar banner, but against the 300x250 dp rectangle and
     * with no height animation; the ad just becomes visible on its first load.
     */
    public static AdLayout getRectangleBannerAdView(Context pContext, String unitId, int width, int height) {
        int layout_width = width;
        int layout_height = height;

        AdLayout adLayout = new AdLayout(pContext, width, height, R.drawable.advertising_default_banner_02);
        final AdView lAdView = adLayout.getAdView();
        lAdView.setVisibility(View.GONE);
        lAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
	    if(Tool_App.getCountry() == JMCountry.Japan) {
		    lAdView.setAdUnitId(unitId);
	    } else {
		    lAdView.setAdUnitId(PROJECT_ID + unitId);
	    }

        final int LayoutDefault_Width = Tool_App.getPixelFromDP((float)RECTANGLE_WIDTH);
        final int LayoutDefault_Height = Tool_App.getPixelFromDP((float)RECTANGLE_HEIGHT);

        float globalscale;

        float scale_w = (float)layout_width / (float)LayoutDefault_Width;
        float scale_h = (float)layout_height / (float)LayoutDefault_Height;
        globalscale = Math.max(scale_w, scale_h);
        if(scale_w != globalscale) {
            layout_width = (int)(LayoutDefault_Width * globalscale);
        }
        if(scale_h != globalscale) {
            layout_height = (int)(LayoutDefault_Height * globalscale);
        }

        final float scale = globalscale;

        lAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                if(errorCode == AdRequest.ERROR_CODE_NO_FILL || errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                    lAdView.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                lAdView.setScaleX(scale);
                lAdView.setScaleY(scale);

                if(lAdView.getVisibility() == View.GONE) {
                    lAdView.setVisibility(View.VISIBLE);
                }
            }
        });

        FrameLayout.LayoutParams lBannerParams =
                new FrameLayout.LayoutParams(Math.max(layout_width, LayoutDefault_Width),
                        Math.max(layout_height, LayoutDefault_Height), Gravity.CENTER);

        lAdView.setLayoutParams(lBannerParams);

        adLayout.setAdView();

        return adLayout;
    }

    /**
     * width and height set the view's layout params in pixels, while the ad size is a fixed
     * 300x400 dp. The request starts before returning, and failures are not retried.
     */
    public static NativeExpressAdView getEndBanner(Context pContext, String unitId, int width, int height) {
        NativeExpressAdView adView = new NativeExpressAdView(pContext);
        FrameLayout.LayoutParams lBannerParams =
                new FrameLayout.LayoutParams(width, height);
        adView.setLayoutParams(lBannerParams);
        adView.setAdSize(new AdSize(300, 400));

	    if(Tool_App.getCountry() == JMCountry.Japan) {
		    adView.setAdUnitId(unitId);
	    } else {
		    adView.setAdUnitId(PROJECT_ID + unitId);
	    }

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return adView;
    }

    /**
     * Each callback is forwarded to pListener, which must be non-null because it is used
     * unchecked. STREAM_MUSIC is muted when the ad opens and unmuted when it closes, and a load
     * failure leaves the volume alone. Loading starts before returning, so the caller shows the ad
     * after pListener.onAdLoaded.
     */
    public static InterstitialAd getInterstitialAD(Context pContext, String unitId, final AdListener pListener) {
        InterstitialAd lInterstitialAd = new InterstitialAd(pContext);
	    if(Tool_App.getCountry() == JMCountry.Japan) {
            lInterstitialAd.setAdUnitId(unitId);
	    } else {
		    lInterstitialAd.setAdUnitId(PROJECT_ID + unitId);
	    }
        lInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                pListener.onAdClosed();

                AudioManager audio = (AudioManager) Tool_App.getContext().getSystemService(Context.AUDIO_SERVICE);

                // setStreamMute is deprecated from API 23, where ADJUST_UNMUTE replaces it.
                if (Build.VERSION.SDK_INT >= 23) {
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
                } else {
                    audio.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                pListener.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

                pListener.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

                pListener.onAdOpened();

                AudioManager audio = (AudioManager) Tool_App.getContext().getSystemService(Context.AUDIO_SERVICE);

                if (Build.VERSION.SDK_INT >= 23) {
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                } else {
                    audio.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                pListener.onAdLoaded();
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        lInterstitialAd.loadAd(adRequest);
        return lInterstitialAd;
    }

    /**
     * Either native format listener may be null, and only the formats that have a listener are
     * requested.
     */
    public static void loadNativeAdAdvance(Context pContext, String unitId,
            NativeAppInstallAd.OnAppInstallAdLoadedListener pAppInstallListener,
            NativeContentAd.OnContentAdLoadedListener pContentListener, AdListener pAdListener) {
        String lUnitId;
	    if(Tool_App.getCountry() == JMCountry.Japan) {
		    lUnitId = unitId;
	    } else {
		    lUnitId = PROJECT_ID + unitId;
	    }

        AdLoader.Builder lBuilder = new AdLoader.Builder(pContext, lUnitId);
        if(pAppInstallListener != null) {
            lBuilder.forAppInstallAd(pAppInstallListener);
        }
        if(pContentListener != null) {
            lBuilder.forContentAd(pContentListener);
        }

        AdLoader lAdLoader = lBuilder.withAdListener(pAdListener)
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        lAdLoader.loadAd(adRequest);
    }
    //endregion

    //region AD Layout
    public static class AdLayout extends FrameLayout {
        /**
         * Null only after the one-argument constructor, until getAdView creates it; onAdload
         * dereferences it directly.
         */
        private AdView mAdView = null;

        private int mWidth = 0;
        private int mHeight = 0;

        public AdLayout(Context context) {
            super(context);
        }

        /**
         * Sets its own size to width x height pixels and adds a transparent ImageView that fills
         * it, with the default image centered inside. The AdView is created here but is not added
         * until setAdView.
         */
        @SuppressWarnings("deprecation")
        public AdLayout(Context context, int width, int height, int pDefaultImageResource) {
            super(context);

            mAdView = new AdView(context);


            this.setLayoutParams(new LayoutParams(width, height));
            mWidth = width;
            mHeight = height;

            View lView = new ImageView(getContext());
            this.addView(lView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            lView.setBackgroundColor(Color.TRANSPARENT);
            ((ImageView)lView).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ((ImageView)lView).setImageResource(pDefaultImageResource);
        }

        /**
         * Call once: adding the same AdView again throws, since a view can have only one parent.
         */
        public void setAdView() {
            this.addView(mAdView);
        }

        public AdView getAdView() {
            if(mAdView != null) {
                return mAdView;
            }

            mAdView = new AdView(getContext());

            return mAdView;
        }

        public int getLayoutWidth() {
            return mWidth;
        }

        public int getLayoutHeight() {
            return mHeight;
        }

        /**
         * Starts the request whose result drives the listener set by the banner builders.
         */
        public void onAdload() {
            mAdView.loadAd(new AdRequest.Builder().build());
        }
    }
    //endregion

    private static class BarAnimaiton {

        private AdView mAdView = null;

        /**
         * lHeight is the target height in pixels, lInterval the sleep per frame in ms, and
         * lIntervalValue the pixels added per frame.
         */
        private int lHeight = 0;
        private int lDuration = 300;
        private long lInterval = 0;
        private float lIntervalValue = 0f;

        /**
         * Guards start so that only one animation thread is ever launched per instance.
         */
        private boolean mIsStarted = false;

        /**
         * pHeight must be positive: 0 makes 300/lHeight throw ArithmeticException, and a height
         * above 300 still yields a 1 ms interval.
         */
        public BarAnimaiton(AdView pAdView, int pHeight) {
            mAdView = pAdView;
            lHeight = pHeight;

            // The frame interval is 300 ms divided by the height, in whole ms and at least 1 ms. The
            // per-frame step is sized to reach the full height in about 300 ms. Example: height 100
            // gives 3 ms and 1 px per frame, and height 168 gives 1 ms and about 0.56 px.
            lInterval = Math.max(1, lDuration/lHeight);
            lIntervalValue = lHeight/(float)(lDuration/lInterval);
        }

        public void start() {
            if(mIsStarted == false) {
                // Collapses the ad before its first frame; the handler's requestLayout applies the
                // change.
                mAdView.getLayoutParams().height = 0;
                // The handler is created on the calling thread, which is the main thread when
                // start runs from onAdLoaded, so height changes happen there while the worker
                // thread only sleeps and posts.
                new AnimationThread(new AnimationHandler()).start();

                mIsStarted = true;
            }
        }

        class AnimationThread extends Thread {

            AnimationHandler mHandler = null;

            public AnimationThread(AnimationHandler pAnimationHandler) {
                mHandler = pAnimationHandler;
            }

            @Override
            public void run() {
                if(mHandler == null) {
                    return;
                }

                super.run();
                // Reads the height the handler writes, and the loop ends once the handler clamps
                // it to lHeight. An interrupted sleep skips that tick.
                while(mAdView.getLayoutParams().height  < lHeight) {
                    try {
                        sleep(lInterval);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        continue;
                    }

                    mHandler.sendEmptyMessage(0);
                }
            }
        }

        class AnimationHandler extends Handler {

            /**
             * Kept as a float so fractional steps such as 0.56 px add up instead of being lost to
             * the int height.
             */
            float mCurrentHeight = 0f;

            @Override
            public void handleMessage(Message msg) {
                // Drops queued ticks, so a backlog from a busy main thread turns into a single
                // step.
                removeMessages(0);

                // Clamps the last step: with height 168 and a step of about 0.56, mCurrentHeight
                // ends at exactly 168 instead of overshooting.
                if(mCurrentHeight + lIntervalValue < lHeight) {
                    mCurrentHeight += lIntervalValue;
                } else {
                    mCurrentHeight = lHeight;
                }

                mAdView.getLayoutParams().height = (int)mCurrentHeight;
                mAdView.requestLayout();
            }
        }
    }

}
