/*
 * Sets up a guest's audio duet recording against an existing host posting. The constructor builds
 * an SNDuet with the guest role and the chosen part, and takes the host's record and user from the
 * posting. The overrides report these values to the parent recording flow. on0Create places the
 * host and the current user in the duet thumbnail according to the part.
 */
package com.sm1.EverySing.GNB00_Singing;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.core.duet.Role;
import app.core.duet.SingPart;

public class SingRecordAudioDuetGuest extends SingRecordAudioDuetParent
{
	public SNSong aSong;
	public SNItem aItem = new SNItem();
	public JMLanguage aLanguageFromCountryTag = null;
	public int aSongProductType;
	public SNDuet aDuet;
	public SNUserPosting aHostUserPosting;
	public SNUserRecorded aHostRecordData;
	public SNUser aHostUser;
	
	public SingRecordAudioDuetGuest()
	{
		this.aSong = new SNSong();
		this.aSongProductType = 0;
		this.aDuet = null;
		this.aHostUserPosting = null;
		this.aHostRecordData = null;
		this.aHostUser = null;
	}
	
	/**
	 * aHostUserPosting must be non-null, because its record and user are read here. The defaults
	 * assigned first are replaced by the arguments.
	 */
	public SingRecordAudioDuetGuest(final SNSong aSong, final int aSongProductType, final JMLanguage aLanguageFromCountryTag, final SingPart singPart, final SNUserPosting aHostUserPosting, final SNItem aItem)
	{
		this.aSong = new SNSong();
		this.aSongProductType = 0;
		this.aDuet = null;
		this.aHostUserPosting = null;
		this.aHostRecordData = null;
		this.aHostUser = null;
		this.aSong = aSong;
		this.aSongProductType = aSongProductType;
		this.aLanguageFromCountryTag = aLanguageFromCountryTag;
		this.aHostUserPosting = aHostUserPosting;
		this.aHostRecordData = this.aHostUserPosting.mUserRecorded;
		this.aHostUser = this.aHostUserPosting.mUser;
		(this.aDuet = new SNDuet()).mOrder = Role.GUEST.code;
		this.aDuet.mPart = singPart.code;
		this.aItem = aItem;
	}
	
	@Override
	public SNDuet getDuet()
	{
		return this.aDuet;
	}
	
	@Override
	public SNItem getItem()
	{
		return this.aItem;
	}
	
	@Override
	public JMLanguage getLanguage()
	{
		return this.aLanguageFromCountryTag;
	}
	
	/**
	 * Returns the host's posting rather than building a new one.
	 */
	@Override
	public SNUserPosting createUserPosting()
	{
		return this.aHostUserPosting;
	}
	
	@Override
	public int getSongProductType()
	{
		return this.aSongProductType;
	}
	
	@Override
	public void on0Create()
	{
		super.on0Create();
		// Part B puts the host in slot A and the current user in slot B, and part A swaps them.
		// Any other part puts the host in A and the user in B, with the flag set to true.
		if (this.aDuet.mPart == SingPart.B.code)
		{
			duetThumbnailView.setPartAUser(this.aHostUser, false);
			duetThumbnailView.setPartBUser(Manager_User.userData.mUser, false);
		}
		else if (this.aDuet.mPart == SingPart.A.code)
		{
			duetThumbnailView.setPartAUser(Manager_User.userData.mUser, false);
			duetThumbnailView.setPartBUser(this.aHostUser, false);
		}
		else
		{
			duetThumbnailView.setPartAUser(this.aHostUser, true);
			duetThumbnailView.setPartBUser(Manager_User.userData.mUser, true);
		}
	}
	
	@Override
	public SNS3Key[] fetchS3Keys()
	{
		// Only the host's audio part key is supplied; the second slot is null.
		return new SNS3Key[] { this.aHostUserPosting.mS3Key_AudioPart, null };
	}
	
	@Override
	public E_DuetType getDuetType()
	{
		return E_DuetType.Duet;
	}
	
	@Override
	public SNSong getSong()
	{
		return this.aSong;
	}
	
	@Override
	public String getSongKey()
	{
		// Chooses between two string constants depending on whether the current country is Japan.
		return (Tool_App.getCurrentCountry() == JMCountry.Japan) ? "YOUR_ADMOB_AD_UNIT_ID" : "YOUR_ADX_AD_UNIT_ID";
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
}
