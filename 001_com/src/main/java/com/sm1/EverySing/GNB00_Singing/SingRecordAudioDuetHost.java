/*
 * Sets up an audio duet recording screen for the user who starts a duet. It holds the song,
 * product type, language and item passed in, and builds an SNDuet with the host role and the
 * chosen part. The parent's on0Create reads getDuet, getDuetType and createUserPosting to fill the
 * duet save info. This class's on0Create then places the current user in the thumbnail slot for
 * that part. Because getDuetType returns Part, stopping the recording opens the host mixing
 * studio.
 */
package com.sm1.EverySing.GNB00_Singing;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.core.duet.RecordOption;
import app.core.duet.Role;
import app.core.duet.SingPart;

public class SingRecordAudioDuetHost extends SingRecordAudioDuetParent
{
	public SNSong aSong = new SNSong();
	public SNItem aItem = new SNItem();
	public JMLanguage aLanguageFromCountryTag = null;
	public int aSongProductType = 0;
	/**
	 * Duet record for this session. Only the five-argument constructor sets it, and the parent
	 * copies the object into duetSaveInfo and fills in its part names.
	 */
	public SNDuet aDuet = null;

	// ======================================================================================================
	// Constructor.
	// ======================================================================================================
	public SingRecordAudioDuetHost()
	{
		super();
	}

	public SingRecordAudioDuetHost(SNSong aSong, int aSongProductType, JMLanguage aLanguage, SingPart aDuetPart, SNItem aItem)
	{
		super();
		this.aSong = aSong;
		this.aSongProductType = aSongProductType;
		this.aLanguageFromCountryTag = aLanguage;

		this.aDuet = new SNDuet();
		// The host role code goes in mOrder and the part code in mPart. on0Create and the parent
		// compare mPart with SingPart codes and with each lyrics part's mPart.
		this.aDuet.mOrder = Role.HOST.code;
		this.aDuet.mPart = aDuetPart.code;
		this.aItem = aItem;
	}
	// ======================================================================================================



	// ======================================================================================================
	// Overriding method.
	// ======================================================================================================
	@Override
	public SNItem getItem(){
		return aItem;
	}

	@Override
	public JMLanguage getLanguage()
	{
		return aLanguageFromCountryTag;
	}

	@Override
	public RecordOption getRecordMode()
	{
		return super.getRecordMode();
	}

	@Override
	public int getSongProductType()
	{
		return aSongProductType;
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public E_DuetType getDuetType()
	{
		// Part makes SingRecordAudioParent.onStop open SingMixingStudioAudioDuetHost rather than a
		// guest screen.
		return E_DuetType.Part;
	}

	@Override
	public SNUserPosting createUserPosting()
	{
		SNUserPosting aRet = new SNUserPosting();
		return aRet;
	}
	// ======================================================================================================

	@Override
	public SNDuet getDuet()
	{
		return aDuet;
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		// Role은 무조건 호스트 이므로..

		if (aDuet.mPart == SingPart.A.code){
			// The second argument is false for a fixed part A or B, and true only in the free-part
			// branch below.
			duetThumbnailView.setPartAUser(Manager_User.userData.mUser, false);
			duetThumbnailView.setPartBUser(null, false);
		}
		else	if (aDuet.mPart == SingPart.B.code){
			duetThumbnailView.setPartBUser(Manager_User.userData.mUser, false);
			duetThumbnailView.setPartAUser(null, false);
		}
		else{
			//자유 파트일 경우는 파트 A에 넣는다.
			duetThumbnailView.setPartAUser(Manager_User.userData.mUser, true);
			duetThumbnailView.setPartBUser(null, true);
		}
	}

	@Override
	public SNSong getSong()
	{
		return aSong;
	}

	@Override
	public String getSongKey()
	{
		String songKey = null;

		// Only the country picks the key. When ads are shown, the parent's on0Create passes it to
		// AdBannerFactory.createBanner.
		if (Tool_App.getCurrentCountry() == JMCountry.Japan)
			songKey = "YOUR_ADMOB_DUET_HOST_BANNER_AD_UNIT_ID";
		else
			songKey = "N_AOS_IN_SING_09_DHA_320x50_AdX";

		return songKey;
	}
	// ======================================================================================================
}
