/*
 * Builds banner, medium-rectangle, rewarded and native ad loads on the Google Mobile Ads SDK.
 * createBanner and createRectangleBanner wrap an AdView in an AdContainer over a placeholder
 * image. They size the AdView to cover the requested layout at the ad's aspect ratio, keep it
 * GONE, and attach a listener that scales and reveals it when an ad arrives. Neither factory
 * starts a load; AdContainer.loadAd does. Banners also grow in height through
 * BannerHeightAnimator, whose background thread asks a Handler for one resize step per frame.
 * Outside Japan, every ad unit ID passed in gets a fixed path prefix, and shouldShowAd gates
 * display on reservation state, VIP status and a preference.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Color;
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
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;

import app.util.text.StringUtils;


public final class AdBannerFactory {
    /**
     * Standard banner size in dp; both factories convert it to pixels with getPixelFromDP before
     * deriving the scale ratio.
     */
    public static final int BAR_HEIGHT = 50;
    public static final int BAR_WIDTH = 320;
    public static final int LAYOUT_WIDTH = 360;
    /**
     * Medium-rectangle size in dp, converted to pixels in createRectangleBanner the same way.
     */
    public static final int RECTANGLE_HEIGHT = 250;
    public static final int RECTANGLE_WIDTH = 300;

    /**
     * Listener for medium-rectangle views. It holds the ratio computed by createRectangleBanner
     * and the view it scales, and unlike BannerAdListener it reveals the view without any
     * animation.
     */
    static class RectangleAdListener extends AdListener {
        final float ratio;
        final AdView view;

        RectangleAdListener(float ratio, AdView view) {
            this.ratio = ratio;
            this.view = view;
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError errorCode) {
            super.onAdFailedToLoad(errorCode);
            // Only the no-fill and network error codes trigger an immediate reload with a fresh request. Other
            // failures leave the view hidden.
            if (errorCode.getCode() == AdRequest.ERROR_CODE_NO_FILL || errorCode.getCode() == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                BaseAdView adView = view;
                AdRequest.Builder builder = new AdRequest.Builder();
                adView.loadAd(builder.build());
            }
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Applies the scale computed in createRectangleBanner. The view starts GONE and is
            // made VISIBLE here.
            view.setScaleX(ratio);
            view.setScaleY(ratio);
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }
    }

    /**
     * Listener for banner views. On a load it scales the view, then the first time the view leaves
     * GONE it starts the height animation.
     */
    static class BannerAdListener extends AdListener {
        final BannerHeightAnimator animator;
        final AdView view;
        final float ratio;

        BannerAdListener(AdView view, BannerHeightAnimator bannerHeightAnimator, float ratio) {
            this.view = view;
            animator = bannerHeightAnimator;
            this.ratio = ratio;
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError errorCode) {
            super.onAdFailedToLoad(errorCode);
            // Same retry rule as RectangleAdListener: no-fill and network errors load the view
            // again at once, and any other code leaves it GONE.
            if (errorCode.getCode() == AdRequest.ERROR_CODE_NO_FILL || errorCode.getCode() == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                BaseAdView adView = view;
                AdRequest.Builder builder = new AdRequest.Builder();
                adView.loadAd(builder.build());
            }
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Ads served through the Facebook adapter are shown unscaled
            if (view.getResponseInfo() == null || view.getResponseInfo().getMediationAdapterClassName() == null || !view.getResponseInfo().getMediationAdapterClassName().contains("FacebookAdapter")) {
                view.setScaleX(ratio);
                view.setScaleY(ratio);
            } else {
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
            }
            if (view.getVisibility() == View.GONE) {
                // start sets the animating flag, so a later load cannot launch a second animation
                // thread.
                if (!animator.animating) {
                    animator.start();
                }
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }
    }

    /**
     * Adapts the SDK's rewarded load callback to AdLoadCallback: failures are forwarded unchanged
     * and a loaded ad is handed to onAdReady.
     */
    static class RewardedAdLoadListener extends RewardedAdLoadCallback {
        final AdLoadCallback listener;

        RewardedAdLoadListener(AdLoadCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError errorCode) {
            listener.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdLoaded(RewardedAd o) {
            RewardedAd ad = o;
            listener.onAdReady(ad);
            // The full-screen content callback is attached only after onAdReady has returned, and
            // it is built with this listener.
            AdVolumeListener volumeListener = new AdVolumeListener(this);
            ad.setFullScreenContentCallback(volumeListener);
        }
    }

    /**
     * FrameLayout sized to the width and height given, showing the drawable centered inside as a
     * placeholder. The factories add adView after the image, so a loaded ad draws on top of it.
     */
    public static class AdContainer extends FrameLayout {
        public AdView adView = null;
        public int layoutHeight = 0;
        public int layoutWidth = 0;

        public AdContainer(Context context, int width, int height, int imgResID) {
            super(context);
            adView = new AdView(context);
            setLayoutParams(new LayoutParams(width, height));
            // These record the size passed in, not the possibly enlarged size the factories give
            // the AdView.
            layoutWidth = width;
            layoutHeight = height;
            ImageView imageView = new ImageView(getContext());
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageView.setBackgroundColor(Color.TRANSPARENT);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(imgResID);
        }

        /**
         * Starts a load with a new empty request. The SDK needs the ad size and unit ID set first,
         * which the factories do.
         */
        public void loadAd() {
            BaseAdView view = adView;
            AdRequest.Builder builder = new AdRequest.Builder();
            view.loadAd(builder.build());
        }

        /**
         * Returns the AdView made in the constructor, or creates one if the field was set to null;
         * a view created here is not added to the layout.
         */
        public AdView getAdView() {
            if (adView != null) {
                return adView;
            }
            return adView = new AdView(getContext());
        }

        public int getLayoutHeight() {
            return layoutHeight;
        }

        public int getLayoutWidth() {
            return layoutWidth;
        }
    }

    // Grows the ad view's height from 0 to targetHeight, one step per frameDelay milliseconds
    public static class BannerHeightAnimator {
        public AdView adView = null;
        public boolean animating = false;
        /**
         * Fixes the total duration: the growth takes about baseWidth / frameDelay steps of
         * frameDelay ms each, so roughly baseWidth milliseconds whatever the height.
         */
        public int baseWidth = 300;
        public long frameDelay = 0;
        public float step = 0.0f;
        public int targetHeight = 0;

        /**
         * A Handler built with no Looper binds to the thread that creates it, here the one calling
         * start, so the layout changes run on that thread and not on AnimationThread.
         */
        public class AnimationHandler extends Handler {
            public float currentHeight = 0.0f;

            @Override
            public void handleMessage(Message msg) {
                // Drops any queued duplicates, so a backlog of messages applies only one step.
                removeMessages(0);
                float dstHeight = currentHeight + step;
                // Clamps the last step: with targetHeight 150 and step 1.0, a height of 149.5
                // would become 150.5, so 150 is stored and the thread's loop then ends.
                if (dstHeight < ((float) targetHeight)) {
                    currentHeight = dstHeight;
                } else {
                    currentHeight = (float) targetHeight;
                }
                adView.getLayoutParams().height = (int) currentHeight;
                adView.requestLayout();
            }
        }

        public class AnimationThread extends Thread {
            public AnimationHandler handler = null;

            public AnimationThread(AnimationHandler aHander) {
                handler = aHander;
            }

            @Override
            public void run() {
                // Without a handler there is nothing to post to, so the thread ends at once.
                if (handler == null) {
                    return;
                }
                super.run();
                // The thread never changes the height itself. It only requests a step every
                // frameDelay ms until the handler has written targetHeight into the layout params.
                while (adView.getLayoutParams().height < targetHeight) {
                    try {
                        Thread.sleep(frameDelay);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                        // An interrupted sleep skips that frame's message and keeps looping.
                        continue;
                    }
                    handler.sendEmptyMessage(0);
                }
            }
        }

        public BannerHeightAnimator(AdView animationTarget, int height) {
            adView = animationTarget;
            targetHeight = height;
            // Both divisions are integer divisions. frameDelay is at least 1 ms, so a targetHeight
            // above 300 gets a larger step instead of a zero delay.
            frameDelay = Math.max(1L, (long) (baseWidth / targetHeight));
            try {
                // Example: targetHeight 150 gives frameDelay 300/150 = 2 ms and step 150 / (300/2)
                // = 1.0 px, so about 150 steps over 300 ms. targetHeight 120 gives frameDelay 2
                // and step 0.8.
                step = ((float) height) / (baseWidth / frameDelay);
            } catch (Exception e) {
            }
        }

        public void start() {
            // The height is set to 0 before the thread starts, so the loop condition holds and the
            // ad grows from nothing.
            adView.getLayoutParams().height = 0;
            new AnimationThread(new AnimationHandler()).start();
            animating = true;
        }
    }

    /**
     * Builds a hidden banner that covers layoutWidth x layoutHeight at the 320x50 aspect ratio.
     * Example at 2 px per dp: the ad is 640x100 px. A 720x100 layout gives ratios 1.125 and 1.0,
     * so ratio is 1.125 and layoutHeight becomes 112. The view is then 720x112 and the ad is
     * scaled by 1.125 once loaded.
     */
    public static AdContainer createBanner(Context context, String adId, int layoutWidth, int layoutHeight) {
        final AdContainer banner = new AdContainer(context, layoutWidth, layoutHeight, R.drawable.advertising_default_banner_01);
        final AdView view = banner.getAdView();
        view.setVisibility(View.GONE);
        view.setAdSize(AdSize.BANNER);
        // In Japan the ID is used as given; elsewhere it is placed under a fixed path prefix.
        if(Tool_App.getCurrentCountry() == JMCountry.Japan) view.setAdUnitId(adId);
        else view.setAdUnitId("/NETWORK_CODE/" + adId);
        int adBannerWidth = JMProject_AndroidApp.getPixelFromDP(BAR_WIDTH);
        int adBannerHeight = JMProject_AndroidApp.getPixelFromDP(BAR_HEIGHT);
        float ratioWidth = ((float)layoutWidth) / ((float)adBannerWidth);
        float ratioHeight = ((float)layoutHeight) / ((float)adBannerHeight);
        // Taking the larger ratio makes the scaled ad cover the layout both ways; the other side
        // is then enlarged to keep the ad's aspect ratio.
        float ratio = Math.max(ratioWidth, ratioHeight);
        if(ratioWidth != ratio) {
            layoutWidth = (int)(((float)adBannerWidth) * ratio);
        }
        if(ratioHeight != ratio) {
            layoutHeight = (int)(((float)adBannerHeight) * ratio);
        }
        // The animator's target is the possibly enlarged height, not the height the container was
        // given.
        BannerHeightAnimator animator = new BannerHeightAnimator(view, layoutHeight);
        view.setAdListener(new BannerAdListener(view, animator, ratio));
        // Gravity.CENTER centers the view. Each side is at least the unscaled ad size in pixels.
        view.setLayoutParams(new FrameLayout.LayoutParams(Math.max(layoutWidth, adBannerWidth), Math.max(layoutHeight, adBannerHeight), Gravity.CENTER));
        // banner.adView is the same object as view, because getAdView returned the field.
        banner.addView(banner.adView);
        return banner;
    }

    /**
     * Uses the same sizing as createBanner against the 300x250 dp medium rectangle, but with no
     * height animation: the view just appears, scaled, when an ad loads.
     */
    public static AdContainer createRectangleBanner(Context context, String adId, int layoutWidth, int layoutHeight) {
        final AdContainer banner = new AdContainer(context, layoutWidth, layoutHeight, R.drawable.advertising_default_banner_02);
        final AdView view = banner.getAdView();
        view.setVisibility(View.GONE);
        view.setAdSize(AdSize.MEDIUM_RECTANGLE);
        if(Tool_App.getCurrentCountry() == JMCountry.Japan) view.setAdUnitId(adId);
        else view.setAdUnitId("/NETWORK_CODE/" + adId);
        int mediumRectangleWidth = JMProject_AndroidApp.getPixelFromDP(RECTANGLE_WIDTH);
        int mediumRectangleHeight = JMProject_AndroidApp.getPixelFromDP(RECTANGLE_HEIGHT);
        float ratioWidth = ((float)layoutWidth) / ((float)mediumRectangleWidth);
        float ratioHeight = ((float)layoutHeight) / ((float)mediumRectangleHeight);
        float ratio = Math.max(ratioWidth, ratioHeight);
        if(ratioWidth != ratio) {
            layoutWidth = (int)(((float)mediumRectangleWidth) * ratio);
        }
        if(ratioHeight != ratio) {
            layoutHeight = (int)(((float)mediumRectangleHeight) * ratio);
        }
        view.setAdListener(new RectangleAdListener(ratio, view));
        view.setLayoutParams(new FrameLayout.LayoutParams(Math.max(layoutWidth, mediumRectangleWidth), Math.max(layoutHeight, mediumRectangleHeight), Gravity.CENTER));
        banner.addView(banner.adView);
        return banner;
    }

    /**
     * Loads a rewarded ad with an empty request. Results reach listener through
     * RewardedAdLoadListener, which also attaches an AdVolumeListener to a loaded ad.
     */
    public static void loadRewardedAd(Context context, String adId, final AdLoadCallback listener) {
        if(Tool_App.getCurrentCountry() != JMCountry.Japan) {
            adId = StringUtils.concatPair("/NETWORK_CODE/", adId);
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        RewardedAd.load(context, adId, builder.build(), new RewardedAdLoadListener(listener));
    }

    /**
     * Ads are off while Manager_Singing.isReserving is set, whatever else holds. Otherwise they
     * show only for non-VIP users whose CZZ_EasterEgg_ShowAd preference is true.
     */
    public static boolean shouldShowAd() {
        if (Manager_Singing.isReserving) {
            return false;
        }
        if (!Manager_User.checkVip() && Manager_Pref.CZZ_EasterEgg_ShowAd.get()) {
            return true;
        }
        return false;
    }

    public static void loadNativeAd(Context context, String adUnitId, NativeAd.OnNativeAdLoadedListener unifiedAdListener, AdListener errorListener) {
        if(Tool_App.getCurrentCountry() != JMCountry.Japan) {
            adUnitId = StringUtils.concatPair("/NETWORK_CODE/", adUnitId);
        }

        // The listener, the error listener and default options go to one AdLoader. A failed load
        // is reported only to errorListener.
        AdLoader build = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(unifiedAdListener)
                .withAdListener(errorListener)
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // A fixed device ID is registered as a test device on every native request made here.
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        build.loadAd(requestBuilder.build());
    }
}
