/*
 * Shows one native ad in a list row. createView stacks two hidden layouts in a FrameLayout: one
 * for ads that name a store and one for all other ads. setData requests a native ad through
 * AdBannerFactory, and the load callback fills and reveals the matching layout while hiding the
 * other. Load success and failure are both forwarded to aAdListener, which, like aAdUnitId, is set
 * by the two-argument constructor.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonSongADContentLayout;
import com.sm1.EverySing.Common.view.CommonSongADInstallLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;

import app.analytics.AdBannerFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class ListviewItemSongAD extends CMListItemViewParent<ListviewItemSongAD.ListViewItem_Song_AD_Data, FrameLayout> {
    public String aAdUnitId = null;
    public AdListener aAdListener = null;
    /**
     * Becomes true the first time either layout turns visible. Nothing in this class sets it back
     * to false, so once an ad shows, later setData calls on this row request no new ad.
     */
    public boolean mIsADCreated = false;

    @Override
    public Class<ListViewItem_Song_AD_Data> getDataClass () {
        return ListViewItem_Song_AD_Data.class;
    }

    /**
     * Empty payload. Only whether it is null matters, since setData loads nothing when given null.
     */
    public static class ListViewItem_Song_AD_Data extends JMStructure {


    }

    /**
     * Destroys the ad views in both layouts. mIsADCreated keeps its current value.
     */
    public void clearAdData(){
        mCommonSongAdInstallLayout.destoyAdView();
        mCommonSongAdContentLayout.destoyAdView();
    }

    public ListviewItemSongAD () { }

    public ListviewItemSongAD (String pAdUnitId, AdListener pAdListener) {
        aAdUnitId = pAdUnitId;
        aAdListener = pAdListener;
    }

    public CommonSongADInstallLayout mCommonSongAdInstallLayout = null;
    public CommonSongADContentLayout mCommonSongAdContentLayout = null;

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));
        mCommonSongAdInstallLayout = new CommonSongADInstallLayout(getMLActivity());
        // Both layouts start hidden, so the row shows nothing until an ad arrives.
        mCommonSongAdInstallLayout.setVisibility(View.GONE);
        getView().addView(mCommonSongAdInstallLayout);

        mCommonSongAdContentLayout = new CommonSongADContentLayout(getMLActivity());
        mCommonSongAdContentLayout.setVisibility(View.GONE);
        getView().addView(mCommonSongAdContentLayout);
    }

    @Override
    public void setData(ListViewItem_Song_AD_Data pData) {
        if ( pData != null ) {
            if(!mIsADCreated){
                AdBannerFactory.loadNativeAd(getMLActivity(), aAdUnitId, new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // ads that name a store go to the install layout, all others to the content layout
                        if(nativeAd.getStore() != null) {
                            mCommonSongAdInstallLayout.setAdData(nativeAd);
                            mCommonSongAdContentLayout.setVisibility(View.GONE);
                            // The flag and the listener's onAdLoaded fire only when this layout
                            // goes from hidden to visible. An ad loaded into an already visible
                            // layout just replaces its content without another callback.
                            if(mCommonSongAdInstallLayout.getVisibility() == View.GONE){
                                mCommonSongAdInstallLayout.setVisibility(View.VISIBLE);
                                mIsADCreated = true;
                                aAdListener.onAdLoaded();
                            }
                        }else{
                            mCommonSongAdContentLayout.setAdData(nativeAd);
                            mCommonSongAdInstallLayout.setVisibility(View.GONE);
                            if(mCommonSongAdContentLayout.getVisibility() == View.GONE){
                                mCommonSongAdContentLayout.setVisibility(View.VISIBLE);
                                mIsADCreated = true;
                                aAdListener.onAdLoaded();
                            }
                        }
                    }
                }, new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError pErrorCode) {
                        // The failure goes on to the caller's listener. mIsADCreated stays false,
                        // so the next setData with non-null data requests an ad again.
                        super.onAdFailedToLoad(pErrorCode);
                        aAdListener.onAdFailedToLoad(pErrorCode);
                    }
                });
            }
        }
    }
    public Runnable mRunnable = new Runnable ( ) { @Override public void run () { } };


}
