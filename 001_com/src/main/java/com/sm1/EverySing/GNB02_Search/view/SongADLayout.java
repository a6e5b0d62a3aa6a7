/*
 * Holds one native ad slot as two hidden child layouts, one for app-install ads and one for
 * content ads. setData asks Manager_Ad for an ad until one has been shown. Whichever format
 * arrives is bound to its layout and made visible while the other is hidden. The caller's
 * AdListener is told when a layout first becomes visible or when loading fails. clearAdData
 * destroys the ad views of both children.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.sm1.EverySing.Common.view.CommonSongADContentLayout;
import com.sm1.EverySing.Common.view.CommonSongADInstallLayout;
import com.sm1.EverySing.lib.manager.Manager_Ad;

public class SongADLayout extends FrameLayout
{
    public String aAdUnitId = null;

    public AdListener aAdListener = null;

    /**
     * Set once an ad layout becomes visible; after that, setData makes no more load requests.
     */
    private boolean mIsADCreated = false;

    private CommonSongADInstallLayout mCommonSongAdInstallLayout = null;

    private CommonSongADContentLayout mCommonSongAdContentLayout = null;

    public SongADLayout(Context context, String pAdUnitId, AdListener pAdListener)
    {
        super(context);

        aAdUnitId = pAdUnitId;
        aAdListener = pAdListener;

        createView();
    }

    public void createView()
    {
        // Both children start GONE. The load callbacks use GONE to detect a layout's first
        // display, which is when the caller is notified.
        this.mCommonSongAdInstallLayout = new CommonSongADInstallLayout(getContext());
        this.mCommonSongAdInstallLayout.setVisibility(View.GONE);
        this.addView(mCommonSongAdInstallLayout);

        this.mCommonSongAdContentLayout = new CommonSongADContentLayout(getContext());
        this.mCommonSongAdContentLayout.setVisibility(View.GONE);
        this.addView(mCommonSongAdContentLayout);
    }

    public void setData()
    {
        if (mIsADCreated == false)
        {
            Manager_Ad.loadNativeAdAdvance(getContext(), aAdUnitId, new NativeAppInstallAd.OnAppInstallAdLoadedListener()
            {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd)
                {
                    mCommonSongAdInstallLayout.setAdData(appInstallAd);
                    mCommonSongAdContentLayout.setVisibility(View.GONE);

                    // If this layout is already visible, the new ad is rebound silently.
                    // onAdLoaded fires only on the GONE-to-VISIBLE change.
                    if (mCommonSongAdInstallLayout.getVisibility() == View.GONE)
                    {
                        mCommonSongAdInstallLayout.setVisibility(View.VISIBLE);

                        mIsADCreated = true;
                        aAdListener.onAdLoaded();
                    }
                }
            }, new NativeContentAd.OnContentAdLoadedListener()
            {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd)
                {
                    mCommonSongAdContentLayout.setAdData(contentAd);
                    mCommonSongAdInstallLayout.setVisibility(View.GONE);

                    // Mirrors the install branch: notify only on first display of the content
                    // layout.
                    if (mCommonSongAdContentLayout.getVisibility() == View.GONE)
                    {
                        mCommonSongAdContentLayout.setVisibility(View.VISIBLE);

                        mIsADCreated = true;
                        aAdListener.onAdLoaded();
                    }
                }
            }, new AdListener()
            {
                @Override
                public void onAdFailedToLoad(int errorCode)
                {
                    super.onAdFailedToLoad(errorCode);

                    // The failure is passed to the caller. mIsADCreated stays false, so a later
                    // setData call requests an ad again.
                    aAdListener.onAdFailedToLoad(errorCode);
                }
            });
        }
    }

    /**
     * Releases both children's ad views. mIsADCreated is not reset, so setData will not load a new
     * ad after this.
     */
    public void clearAdData()
    {
        mCommonSongAdInstallLayout.destoyAdView();
        mCommonSongAdContentLayout.destoyAdView();
    }
}
