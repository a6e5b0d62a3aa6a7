/*
 * Adds duet behaviour to the audio recording screen once the base screen is built. on0Create turns
 * on the duet preference and fills an SNDuetSaveInfo from the subclass's getDuet, getDuetType and
 * createUserPosting. It also copies part names and lyric colours from the song's lyrics parts into
 * preferences, then stacks the thumbnail and part info views above the lyrics and adds a bottom
 * banner. The listener from createPartChangedListener drives the thumbnail as lyric parts switch,
 * and the base onStop reads duetSaveInfo to pick the next screen.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.View;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNLyricsPart;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AdBannerFactory;
import app.core.duet.PartnerType;
import app.core.duet.SingPart;
import app.sing.callback.DuetProvider;
import app.filter.view.DuetThumbnailView;
import app.filter.view.PartInfoLayout;
import app.lyrics.render.LyricsViewBase;

public abstract class SingRecordAudioDuetParent extends SingRecordAudioParent implements DuetProvider
{
	/**
	 * Stays null until on0Create runs. SingRecordAudioParent.onStop then routes to a duet mixing
	 * or upload screen instead of the solo one.
	 */
	public SNDuetSaveInfo duetSaveInfo = null;

	public PartInfoLayout partInfoLayout = null;
	public DuetThumbnailView duetThumbnailView = null;
	// ======================================================================================================

	// ======================================================================================================
	// Constructor
	// ======================================================================================================
	public SingRecordAudioDuetParent()
	{
	}
	// ======================================================================================================



	// ======================================================================================================
	// Overriding method.
	// ======================================================================================================
	@Override
	public SNDuetSaveInfo getDuetSaveInfo()
	{
		return this.duetSaveInfo;
	}

	@Override
	public LyricsViewBase.OnPartChangedListener createPartChangedListener()
	{
		return new LyricsViewBase.OnPartChangedListener(){
			@Override
			public void onPartChanged(PartnerType partnerType){
				// Only My, Partner and Together switch the thumbnail display mode; any other
				// value, null included, resets its layout.
				if (partnerType == PartnerType.My || partnerType == PartnerType.Partner || partnerType == PartnerType.Together){
					duetThumbnailView.setDisplayMode(partnerType);
				}
				else{
					duetThumbnailView.resetLayout();
				}
			}
		};
	}

	@Override
	public void on0Create()
	{
		// The base on0Create must run first because it creates contentLayout, controllerFrame and
		// soundController, which are used below.
		super.on0Create();

		Manager_Pref.CZZ_IS_Duet_Mode.setValue(true);

		// The save info is always created. Its fields are set, and player.duetMode is switched on,
		// only when a duet exists.
		this.duetSaveInfo = new SNDuetSaveInfo();
		{
			if (this.getDuet() != null){
				this.duetSaveInfo.mDuetMode = E_DuetMode.Duet;
				this.duetSaveInfo.mDuet = this.getDuet();
				this.duetSaveInfo.mDuetType = getDuetType();
				this.duetSaveInfo.mUserPosting = createUserPosting();
				player.duetMode = true;
			}
		}

		// 지금 여기서 쓰이는 LR은 A파트 혹은 B파트의 Lyrics 색이 된다. (가사파트바랑 다를 수 있음)
		JMVector<SNLyricsPart> mList_LyricsPart = this.getSong().mList_LyricsPart;
		// The loop runs only when a duet exists. A lyrics part whose mPart equals the duet part
		// supplies the part names and the "my" colours. Every other part writes the "other"
		// colours, so with several other parts the last one wins. For the free part, no colours
		// are stored.
		for (int i=0; this.getDuet() != null && i<mList_LyricsPart.size(); i++){
			SNLyricsPart aLyricsPart = mList_LyricsPart.get(i);

			if (this.getDuet().mPart == aLyricsPart.mPart) {
				this.getDuet().mPartName = aLyricsPart.mName;
				this.getDuet().mPartName_en = aLyricsPart.mName_en;
				this.getDuet().mPartName_ja = aLyricsPart.mName_ja;
			}

			Manager_Pref.CZZ_Duet_Part_Type.setValue(this.getDuet().mPart);

			if(SingPart.fromCode(getDuet().mPart) == SingPart.FreeStyle) {

			} else {
				if (this.getDuet().mPart == aLyricsPart.mPart) {
					Manager_Pref.CZZ_Duet_MyColor_Base.setValue(aLyricsPart.mColor_Lyrics);
					Manager_Pref.CZZ_Duet_MyColor_Overlap.setValue(aLyricsPart.mColor_Overlap);
				} else {
					Manager_Pref.CZZ_Duet_OtherColor_Base.setValue(aLyricsPart.mColor_Lyrics);
					Manager_Pref.CZZ_Duet_OtherColor_Overlap.setValue(aLyricsPart.mColor_Overlap);
				}
			}
		}

		// Both views are inserted at index 0, the part info layout last. The final order from the
		// top is part info, thumbnail, then the lyrics frame.
		this.duetThumbnailView = new DuetThumbnailView(this.getMLActivity(), this.getSong());
		{
			contentLayout.addView(duetThumbnailView, 0);
		}
		//자유파트면 해당 레이아웃는 추가해주지 않는다.
		if (getDuet() != null && getDuet().mPart != SingPart.FreeStyle.code) {
			this.partInfoLayout = new PartInfoLayout(this.getMLActivity(), this.getSong());
			{
				partInfoLayout.setPart(getDuet().mPart);
				contentLayout.addView(partInfoLayout, 0);
				contentLayout.requestLayout();
			}
		}

		if (this.isHeadsetConnected()){
			this.soundController.hideMrToneAndDivider();
		}
		else{
			// Without a headset the sound controller is hidden and taken out of controllerFrame,
			// leaving only the audio controller.
			this.audioController.hideBottomMargin();
			this.soundController.setVisibility(View.GONE);
			this.controllerFrame.removeView(this.soundController);
		}

		if (AdBannerFactory.shouldShowAd() && this.getSongKey() != null){
			int aAdLayoutWidth = Tool_App.getDisplayWidth();
			// Keeps a 320:50 banner ratio at full display width. For example, a width of 1080
			// gives 50 * 1080 / 320 = 168 after integer division.
			int aAdLayoutHeight = (50 * aAdLayoutWidth) / 320;

			this.adContainer = AdBannerFactory.createBanner(this.getMLActivity(), this.getSongKey(), aAdLayoutWidth, aAdLayoutHeight);
			final LinearLayout.LayoutParams aLyAdParams = new LinearLayout.LayoutParams(this.adContainer.getLayoutWidth(), this.adContainer.getLayoutHeight());
			// The banner is added to the root after the content and controller frames, so it sits
			// at the bottom of the screen.
			this.getRoot().addView(this.adContainer, aLyAdParams);
			this.adContainer.loadAd();
		}
	}

	@Override
	public DuetProvider getDuetInfo()
	{
		return this;
	}

	public abstract E_DuetType getDuetType();

	public abstract SNUserPosting createUserPosting();
}
