/*
 * A solo screen with recording off. It stores the song, item, language and product type, sets duet
 * mode off in preferences, and has no duet provider or lyrics part listener. After the base layout
 * is built, on0Create hides the effect control buttons when there is no wired headset. It may also
 * insert an ad at the top of the sing container, choosing a rectangle or a strip banner by how
 * much screen height is left.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.AdBannerFactory;
import app.sing.callback.DuetProvider;
import app.lyrics.render.LyricsViewBase;

public class SingRecordOffSolo extends SingRecordOffParent {
    public SNSong                        aSong                   = new SNSong();
    public SNItem                        aItem                   = new SNItem();
    public JMLanguage                    aLanguageFromCountryTag = null;
    public int                           aSongProductType        = 0;


    public SingRecordOffSolo() {
        super();
    }

    public SingRecordOffSolo(SNSong aSong, int aSongProductType, JMLanguage aLanguageFromCountryTag, SNItem aItem) {
        this.aSong = aSong;
        this.aSongProductType = aSongProductType;
        this.aLanguageFromCountryTag = aLanguageFromCountryTag;
        this.aItem = aItem;
    }

    @Override
    public SNItem getItem() {
        return (aItem);
    }

    @Override
    public JMLanguage getLanguage() {
        return (aLanguageFromCountryTag);
    }

    @Override
    public int getSongProductType() {
        return (aSongProductType);
    }

    @Override
    public void on0Create() {
        super.on0Create();
        Manager_Pref.CZZ_IS_Duet_Mode.setValue(false);

        // Without a wired headset only the control buttons are hidden, while the duet screens
        // remove the whole effect control in that case.
        if (!isWiredHeadsetOn2()) {            effectControl.hideControlButtons();        }
        // ad banner
        if (AdBannerFactory.shouldShowAd()) {
            if (getSongKey() != null) {
                final int nMarginBottom = 136;
                final int nAdLayout_nWidth = (int) getMLActivity().getResources().getDimension(R.dimen.singing_audio_adlayout_width);
                final int nInnerLayout_nHeight = (int) getMLActivity().getResources().getDimension(R.dimen.singing_audio_adlayout_height);
                final int nPlayerLayout_nMarginBottom = Tool_App.dpToPx(getMLActivity(), nMarginBottom);
                final int nScreenHeight = JMProject_AndroidApp.getDisplayHeight();
                final int nTitleBarHeight = (int) getMLActivity().getResources().getDimension(R.dimen.titlebar_height);
                final int nControllerLayout_nHeight = (int) getMLActivity().getResources().getDimension(R.dimen.singing_controller_layout_btn_layout_height);
                final int nPlayerLayout_nHeight = (int) getMLActivity().getResources().getDimension(R.dimen.singing_audio_controller_layout_height);

                // Screen height minus the title bar, the player layout, the controller layout and
                // the 136 dp margin in pixels. For example, 1920 - 150 - 300 - 200 - 408 = 862,
                // which picks the rectangle when the ad layout height is below 862.
                int nRemainSpace = nScreenHeight - nTitleBarHeight - nPlayerLayout_nHeight - nControllerLayout_nHeight - nPlayerLayout_nMarginBottom;
                // 남은 공간이 충분하면 큰 광고, 아니면 띠 배너를 쓴다
                if (nRemainSpace > nInnerLayout_nHeight) {
                    adView = AdBannerFactory.createRectangleBanner(getMLActivity(), getSongKey(), nAdLayout_nWidth, nInnerLayout_nHeight);
                } else {
                    // The strip banner does not use getSongKey and has its own country-based key
                    // pair. Its height keeps a 320:50 ratio, so a width of 960 gives 150.
                    adView = AdBannerFactory.createBanner(getMLActivity(),
                            Tool_App.getCurrentCountry() != JMCountry.Japan ? "N_AOS_IN_SING_09_SA_320x50_AdX" : "ADMOB_UNIT_ID_SOLO_BANNER",
                            nAdLayout_nWidth, (int) (50.0F * nAdLayout_nWidth / 320.0F));
                }

                // Sets a top margin from resources, then inserts the ad at index 0 so it sits
                // above innerLayout in the sing container.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(adView.getLayoutWidth(), adView.getLayoutHeight());
                param.topMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_audio_top_margin);
                adView.setLayoutParams(param);

                singContainer.addView(adView, 0);
                singContainer.requestLayout();
                adView.loadAd();
            }
        }
    }

    @Override
    public SNSong getSong() {
        return aSong;
    }

    @Override
    public String getSongKey() {
        // Rectangle key pair chosen by country; it is never null, so the ad branch runs whenever
        // ads are allowed, but only the rectangle branch uses this key.
        return Tool_App.getCurrentCountry() != JMCountry.Japan ? "N_AOS_IN_SING_09_SA_300x250_AdX" : "ADMOB_UNIT_ID_SOLO_RECTANGLE";
    }

    @Override
    public DuetProvider getDuetInfo() {
        // Returns null; the duet screens return themselves.
        return null;
    }

    @Override
    public LyricsViewBase.OnPartChangedListener createLyricsPartListener() {
        // No part listener, so on1Load gives the lyrics view a null listener.
        return null;
    }

}
