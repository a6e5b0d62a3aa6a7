/*
 * A screen for the user starting a new duet as host with recording off. It stores the song, item,
 * language and product type, and builds a duet record with the host role and the chosen part.
 * There is no existing posting, so getUserPosting hands back a fresh empty SNUserPosting. After
 * the parent's duet setup, on0Create puts the current user on the chosen part of the thumbnail
 * view and leaves the other part empty.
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

import app.core.duet.Role;
import app.core.duet.SingPart;

public class SingRecordOffDuetHost extends SingRecordOffDuetParent {
    public SNSong                        aSong                   = new SNSong();
    public SNItem                        aItem                   = new SNItem();
    public JMLanguage                    aLanguageFromCountryTag = null;
    public int                           aSongProductType        = 0;
    public SNDuet                        aDuet                   = null;

    public SingRecordOffDuetHost() {
        super();
    }

    /**
     * Unlike the guest screen, this constructor takes no posting. The duet record gets the host
     * role code and the part code, which the parent later matches against the song's lyric parts.
     */
    public SingRecordOffDuetHost(SNSong aSong, int aSongProductType, JMLanguage aLanguageFromCountryTag,
            SingPart part, SNItem aItem) {
        this.aSong = aSong;
        this.aSongProductType = aSongProductType;
        this.aLanguageFromCountryTag = aLanguageFromCountryTag;
        aDuet = new SNDuet();
        aDuet.mOrder = Role.HOST.code;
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

    @Override
    public E_DuetType getDuetType() {
        // Reported as Part rather than Duet; the parent copies this value into the save info.
        return E_DuetType.Part;
    }

    @Override
    public SNUserPosting getUserPosting() {
        // A new object on every call, so nothing written into one result shows up in the next.
        return new SNUserPosting();
    }

    @Override
    public SNDuet getDuet() {
        return aDuet;
    }

    @Override
    public void on0Create() {
        super.on0Create();


        // For part A or part B, the user goes on that part and the other part gets null. Any other
        // code, FreeStyle included, puts the user on part A and passes true to both calls.
        if (aDuet.mPart == SingPart.A.code) {
            duetThumbnailView.setPartAUser(Manager_User.userData.mUser, false);
            duetThumbnailView.setPartBUser(null, false);
        } else if (aDuet.mPart == SingPart.B.code) {
            duetThumbnailView.setPartAUser(null, false);
            duetThumbnailView.setPartBUser(Manager_User.userData.mUser, false);
        } else {
            duetThumbnailView.setPartAUser(Manager_User.userData.mUser, true);
            duetThumbnailView.setPartBUser(null, true);
        }
    }

    @Override
    public SNSong getSong() {
        return aSong;
    }


    @Override
    public String getSongKey() {
        // Uses the same country rule as the guest screen, with its own pair of keys.
        return Tool_App.getCurrentCountry() != JMCountry.Japan ? "N_AOS_IN_SING_09_DHA_320x50_AdX" : "ADMOB_UNIT_ID_DUET_HOST_BANNER";
    }

    @Override
    public void onStop() {
    }
}
