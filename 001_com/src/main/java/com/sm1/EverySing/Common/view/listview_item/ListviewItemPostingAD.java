/*
 * A list row that loads a native ad on each bind and shows it in one of two layouts that start
 * hidden. createView adds both layouts as GONE. setData requests an ad for aAdUnitId through
 * AdBannerFactory. On success it fills one layout, hides the other, and calls
 * aAdListener.onAdLoaded only when the chosen layout goes from GONE to VISIBLE. Load failures are
 * forwarded to aAdListener. The unit id and listener come from the two-argument constructor, while
 * the data object has no fields and only has to be non-null.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonPostingADContentLayout;
import com.sm1.EverySing.Common.view.CommonPostingADInstallLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;

import app.analytics.AdBannerFactory;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class ListviewItemPostingAD extends CMListItemViewParent<ListviewItemPostingAD.ListViewItem_Posting_AD_Data, FrameLayout> {

    /**
     * Both fields are set only by the two-argument constructor and are read on every bind and ad
     * callback.
     */
    public String aAdUnitId = null;
    public AdListener aAdListener = null;

    public CommonPostingADInstallLayout mCommonPostingAdInstallLayout = null;
    public CommonPostingADContentLayout mCommonPostingAdContentLayout = null;

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));

        mCommonPostingAdInstallLayout = new CommonPostingADInstallLayout(getMLActivity());
        // Starting GONE keeps the row empty until an ad arrives, and makes the first display count
        // as a GONE-to-VISIBLE change below.
        mCommonPostingAdInstallLayout.setVisibility(View.GONE);
        getView().addView(mCommonPostingAdInstallLayout);

        mCommonPostingAdContentLayout = new CommonPostingADContentLayout(getMLActivity());
        mCommonPostingAdContentLayout.setVisibility(View.GONE);
        getView().addView(mCommonPostingAdContentLayout);
    }

    @Override
    public Class<ListViewItem_Posting_AD_Data> getDataClass() {
        return ListViewItem_Posting_AD_Data.class;
    }

    @Override
    public void setData(ListViewItem_Posting_AD_Data pData) {
        // The data carries nothing, so a non-null instance only triggers a load.
        if(pData == null) {
            return;
        }

        // A new request is made on every setData, so each bind can replace the ad already shown.
        AdBannerFactory.loadNativeAd(getMLActivity(), aAdUnitId, new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd pUnifiedNativeAd) {
                // The store picks the layout: non-null fills the install layout, null fills the content
                // layout. The other one is hidden either way.
                if (pUnifiedNativeAd.getStore() != null) {
                    mCommonPostingAdInstallLayout.setAdData(pUnifiedNativeAd);
                    mCommonPostingAdContentLayout.setVisibility(View.GONE);

                    // onAdLoaded fires only on a change from GONE. Refilling an install layout
                    // that is already visible does not notify again, but switching from the
                    // content layout to the install layout does.
                    if (mCommonPostingAdInstallLayout.getVisibility() == View.GONE) {
                        mCommonPostingAdInstallLayout.setVisibility(View.VISIBLE);
                        aAdListener.onAdLoaded();
                    }
                } else {
                    mCommonPostingAdContentLayout.setAdData(pUnifiedNativeAd);
                    mCommonPostingAdInstallLayout.setVisibility(View.GONE);

                    // The same once-per-change rule applies to the content layout.
                    if (mCommonPostingAdContentLayout.getVisibility() == View.GONE) {
                        mCommonPostingAdContentLayout.setVisibility(View.VISIBLE);
                        aAdListener.onAdLoaded();

                    }
                }
            }
        }, new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The failure is then forwarded to the listener given in the constructor.
                super.onAdFailedToLoad(loadAdError);

                aAdListener.onAdFailedToLoad(loadAdError);
            }
        });
    }

    /**
     * Has no fields; it exists so the row can be bound like the other list items.
     */
    public static class ListViewItem_Posting_AD_Data extends JMStructure {

    }

    public ListviewItemPostingAD() {
    }

    public ListviewItemPostingAD(String pAdUnitId, AdListener pAdListener) {
        aAdUnitId = pAdUnitId;
        aAdListener = pAdListener;
    }
}
