/*
 * Sets up the solo audio recording screen, storing the song, product type, language and item from
 * its constructor. It reports no duet save info and no duet provider, so
 * SingRecordAudioParent.onStop opens the solo mixing studio. After the base layout is built,
 * on0Create turns off the duet preference, hides the sound control buttons without a headset, and
 * inserts an ad above the lyrics. The ad is a rectangle when the remaining lyrics height exceeds
 * the rectangle's height, and otherwise a 320:50 banner.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.AdBannerFactory;
import app.core.duet.RecordOption;
import app.sing.callback.DuetProvider;
import app.lyrics.render.LyricsViewBase;

public class SingRecordAudioSolo extends SingRecordAudioParent
{
	public SNSong aSong = new SNSong();
	public SNItem aItem = new SNItem();
	public JMLanguage aLanguageFromCountryTag = null;
	public int aSongProductType = 0;

	// ======================================================================================================
	// Constructor.
	// ======================================================================================================
	public SingRecordAudioSolo()
	{
		super();
	}

	public SingRecordAudioSolo(final SNSong aSong, int aSongProductType, final JMLanguage aLanguage, final SNItem aItem)
	{
		super();
		this.aSong = aSong;
		this.aSongProductType = aSongProductType;
		this.aLanguageFromCountryTag = aLanguage;
		this.aItem = aItem;
	}
	// ======================================================================================================



	// ======================================================================================================
	// Overriding method.
	// ======================================================================================================
	@Override
	public void on0Create()
	{
		super.on0Create();

		Manager_Pref.CZZ_IS_Duet_Mode.setValue(false);

		if (!isHeadsetConnected()) // NoEarPhone
		{
			soundController.hideControlButtons();
		}

		if (AdBannerFactory.shouldShowAd()){

			int aAdLayoutWidth = (int) getMLActivity().getResources().getDimension(R.dimen.singing_audio_adlayout_width);
			int aAdLayoutHeight = (int) getMLActivity().getResources().getDimension(R.dimen.singing_audio_adlayout_height);

			int aAdLayoutMarginWidth = Tool_App.dpToPx(getMLActivity(), 136);
			int aDisplayHeight = JMProject_AndroidApp.getDisplayHeight();
			int aTitleBarHeight = (int) getMLActivity().getResources().getDimension(R.dimen.titlebar_height);
			int aSingingControllerLayoutHeight = (int) getMLActivity().getResources().getDimension(R.dimen.singing_audio_controller_layout_height);
			int aControllerLayoutBtnLayoutHeight = (int) getMLActivity().getResources().getDimension(R.dimen.singing_controller_layout_btn_layout_height);

			// Screen height left for lyrics after the title bar, controller, button row and a 136
			// dp margin. For example, 1920 - 150 - 400 - 150 - 408 gives 812, which exceeds a
			// rectangle height of 750 and selects the rectangle.
			int aOriginalLyricsHeight = aDisplayHeight - aTitleBarHeight - aSingingControllerLayoutHeight - aControllerLayoutBtnLayoutHeight - aAdLayoutMarginWidth;

			// The rectangle uses getSongKey. The fallback banner picks its own key by country and
			// keeps a 320:50 ratio, so a width of 900 gives a height of 140.
			if (aOriginalLyricsHeight > aAdLayoutHeight)	adContainer = AdBannerFactory.createRectangleBanner(this.getMLActivity(), this.getSongKey(), aAdLayoutWidth, aAdLayoutHeight);
			else																					adContainer = AdBannerFactory.createBanner(this.getMLActivity(), Tool_App.getCurrentCountry() != JMCountry.Japan ? "N_AOS_IN_SING_09_SA_320x50_AdX" : "YOUR_ADMOB_SOLO_BANNER_AD_UNIT_ID", aAdLayoutWidth, (50 * aAdLayoutWidth / 320));

			LinearLayout.LayoutParams aLyAdParams = new LinearLayout.LayoutParams(adContainer.getLayoutWidth(), adContainer.getLayoutHeight());
			// The top margin comes from resources, and inserting at index 0 places the ad above
			// the lyrics frame in contentLayout.
			aLyAdParams.topMargin = (int) getMLActivity().getResources().getDimension(R.dimen.singing_audio_top_margin);

			this.adContainer.setLayoutParams(aLyAdParams);

			this.contentLayout.addView(this.adContainer, 0);
			this.contentLayout.requestLayout();
			this.adContainer.loadAd();
		}
	}

	@Override
	public RecordOption getRecordMode()
	{
		return super.getRecordMode();
	}

	@Override
	public SNSong getSong()
	{
		return aSong;
	}

	@Override
	public SNDuetSaveInfo getDuetSaveInfo()
	{
		// Null makes onStop open the solo mixing studio.
		return null;
	}

	@Override
	public LyricsViewBase.OnPartChangedListener createPartChangedListener()
	{
		// Solo has no part-change handling, so the lyrics view receives null.
		return null;
	}

	@Override
	public String getSongKey()
	{
		String songKey = null;

		// Only the country picks the rectangle ad key used by on0Create.
		if (Tool_App.getCurrentCountry() == JMCountry.Japan)
			songKey = "YOUR_ADMOB_SOLO_RECTANGLE_AD_UNIT_ID";
		else
			songKey = "N_AOS_IN_SING_09_SA_300x250_AdX";

		return songKey;
	}

	@Override
	public SNItem getItem(){
		return aItem;
	}

	@Override
	public int getSongProductType(){
		return aSongProductType;
	}

	@Override
	public JMLanguage getLanguage(){
		return aLanguageFromCountryTag;
	}

	@Override
	public DuetProvider getDuetInfo()
	{
		// Null marks this screen as having no duet provider.
		return null;
	}
	// ======================================================================================================
}
