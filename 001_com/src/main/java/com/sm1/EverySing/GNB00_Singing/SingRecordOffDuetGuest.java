/*
 * A screen for a guest joining an existing duet posting with recording off. It keeps the song,
 * item, language and product type it was built with, plus the host's posting, recording and user,
 * which it takes from that posting. on0Create lets the shared duet setup in the parent run first,
 * then puts the current user and the host on opposite parts of the thumbnail view. Its audio keys
 * come from the host's posting, not the song, and its banner key depends on whether the current
 * country is Japan.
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

public class SingRecordOffDuetGuest extends SingRecordOffDuetParent {
    public SNSong                        aSong                    = new SNSong();
    public SNItem                        aItem                    = new SNItem();
    public JMLanguage                    aLanguageFromCountryTag  = null;
    public int                           aSongProductType         = 0;
    /**
     * Built only by the six-argument constructor; the no-argument constructor leaves it null, and
     * the parent's on0Create reads it through getDuet.
     */
    public SNDuet                        aDuet                    = null;
    public SNUserPosting                 aHostUserPosting         = null;
    public SNUserRecorded                aHostRecordData          = null;
    public SNUser                        aHostUser                = null;

    public SingRecordOffDuetGuest() {
        super();
    }

    /**
     * The host's recording and user are read from the posting, so aHostUserPosting must not be
     * null here; the duet record gets the guest role code and the chosen part's code.
     */
    public SingRecordOffDuetGuest(SNSong aSong, int aSongProductType, JMLanguage aLanguageFromCountryTag,
            SingPart part, SNUserPosting aHostUserPosting, SNItem aItem) {
        this.aSong = aSong;
        this.aSongProductType = aSongProductType;
        this.aLanguageFromCountryTag = aLanguageFromCountryTag;
        this.aHostUserPosting = aHostUserPosting;
        aHostRecordData = aHostUserPosting.mUserRecorded;
        aHostUser = aHostUserPosting.mUser;
        aDuet = new SNDuet();
        aDuet.mOrder = Role.GUEST.code;
        aDuet.mPart = part.code;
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

    /**
     * Replaces the song-based key choice of the offline parent: slot 0 is the host posting's audio
     * part key and slot 1 stays null, keeping the same two-slot shape.
     */
    @Override
    public SNS3Key[] fetchS3Keys() {
        return (new SNS3Key[] {aHostUserPosting.mS3Key_AudioPart, null});
    }

    @Override
    public E_DuetType getDuetType() {
        return E_DuetType.Duet;
    }

    @Override
    public SNUserPosting getUserPosting() {
        return aHostUserPosting;
    }

    @Override
    public SNDuet getDuet() {
        return aDuet;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        // Part A is the mirror case of part B, with the user and the host swapped. Any other part
        // code, FreeStyle included, puts the user on part B and the host on part A, and passes
        // true as the second argument to both calls.
        if (aDuet.mPart == SingPart.B.code) // guest 가 2파트면, host를 1파트에 넣는다.
        {
            duetThumbnailView.setPartBUser(Manager_User.userData.mUser, false);
            duetThumbnailView.setPartAUser(aHostUser, false);
        } else if (aDuet.mPart == SingPart.A.code) {
            duetThumbnailView.setPartAUser(Manager_User.userData.mUser, false);
            duetThumbnailView.setPartBUser(aHostUser, false);
        } else {
            duetThumbnailView.setPartBUser(Manager_User.userData.mUser, true);
            duetThumbnailView.setPartAUser(aHostUser, true);
        }
    }

    @Override
    public SNSong getSong() {
        return aSong;
    }


    @Override
    public String getSongKey() {
        // Picks one of two banner keys by country: Japan gets the second key and every other
        // country gets the first.
        return Tool_App.getCurrentCountry() != JMCountry.Japan ? "N_AOS_IN_SING_09_DGA_320x50_AdX" : "ADMOB_UNIT_ID_DUET_GUEST_BANNER";
    }

    @Override
    public void onStop() {
    }

}
