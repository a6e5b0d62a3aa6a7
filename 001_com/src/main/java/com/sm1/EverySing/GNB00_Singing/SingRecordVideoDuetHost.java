/*
 * Host side of a video duet: the local user records a part with no partner video, and the partner
 * slot in the duet thumbnails stays empty. The constructor builds an SNDuet with the host role and
 * the chosen part. onFaceReady in the parent then stores that duet, the Part duet type and an
 * empty posting in the save info.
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

import app.core.duet.PartnerType;
import app.core.duet.Role;
import app.core.duet.SingPart;

public class SingRecordVideoDuetHost extends SingRecordVideoDuetParent {
    public SNSong aSong = new SNSong();
    public SNItem aItem = new SNItem();
    public JMLanguage aLanguageFromCountryTag = null;
    public int aSongProductType = 0;

    public SNDuet aDuet = null;

    @Override
    public SNSong getSong() {
        return aSong;
    }

    @Override
    public SNItem getItem() {
        return aItem;
    }

    @Override
    public JMLanguage getLanguage() {
        return aLanguageFromCountryTag;
    }

    @Override
    public int getSongProductType() {
        return aSongProductType;
    }

    @Override
    public SNDuet getDuet() {
        return aDuet;
    }

    @Override
    public SNUserPosting getHostUserPosting() {
        // Returns a new empty posting on each call; onFaceReady stores that empty object in the
        // save info.
        return new SNUserPosting();
    }

    @Override
    public void on0Create() {
        super.on0Create();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean isDuet() {
        return false;
    }

    @Override
    public boolean isPlayerReady() {
        // Readiness follows the audio player's pending auto-play flag.
        return player.autoPlayPending;
    }

    @Override
    public void startPlaybackUi() {
        super.startPlaybackUi();

        // The user fills the slot for their own part and the other slot gets null; a part that is
        // neither A nor B puts the user in B, and both calls pass true.
        int mPart = aDuet.mPart;
        if (mPart == SingPart.A.code) {
            duetControl.setPartAUser(Manager_User.userData.mUser, false);
            duetControl.setPartBUser(null, false);
        } else if (mPart == SingPart.B.code) {
            duetControl.setPartBUser(Manager_User.userData.mUser, false);
            duetControl.setPartAUser(null, false);
        } else {
            duetControl.setPartBUser(Manager_User.userData.mUser, true);
            duetControl.setPartAUser(null, true);
        }
    }

    @Override
    public E_DuetType getDuetType() {
        return E_DuetType.Part;
    }

    /**
     * Does nothing, since there is no partner video to resize when the part display changes.
     */
    @Override
    public void onPartSelected(PartnerType aPartnerType) {
    }

    @Override
    public String getSongKey() {
        // Returns one key for Japan and another for all other countries.
        return Tool_App.getCurrentCountry() != JMCountry.Japan ? "N_AOS_IN_SING_03_DHV_320x50_AdX"
                : "YOUR_ADMOB_DUET_HOST_AD_UNIT_ID";
    }

    public SingRecordVideoDuetHost() {
        super();
    }

    public SingRecordVideoDuetHost(SNSong aSong, int aSongProductType, JMLanguage aLanguageFromCountryTag, SingPart aPart, SNItem aItem) {
        super();

        this.aSong = aSong;
        this.aSongProductType = aSongProductType;
        this.aLanguageFromCountryTag = aLanguageFromCountryTag;

        this.aDuet = new SNDuet();
        // Host role; aPart decides which lyrics part the host sings.
        aDuet.mOrder = Role.HOST.code;
        aDuet.mPart = aPart.code;

        this.aItem = aItem;
    }
}
