/*
 * Configures a solo video singing screen and fills the parent's getters with the song, item,
 * language and product type passed to the constructor. All duet hooks return null or false.
 * on0Create clears the duet-mode preference after the parent setup runs.
 */
package com.sm1.EverySing.GNB00_Singing;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNSong;

import app.sing.callback.DuetProvider;
import app.lyrics.render.LyricsViewBase;

public class SingRecordVideoSolo extends SingRecordVideoParent {
    /**
     * The song and item start as empty objects, so the no-argument constructor leaves getSong and
     * getItem non-null. The four-argument constructor replaces them with whatever it is given,
     * null included.
     */
    public SNSong aSong = new SNSong();
    public SNItem aItem = new SNItem();
    public JMLanguage aLanguageFromCountryTag = null;
    public int aSongProductType = 0;

    @Override public SNSong getSong() { return aSong; }

    public SingRecordVideoSolo() {
    }

    public SingRecordVideoSolo(SNSong iSong, int iSongProductType, JMLanguage iLanguageFromCountryTag, SNItem iItem) {
        super();
        this.aSong = iSong;
        this.aSongProductType = iSongProductType;
        this.aLanguageFromCountryTag = iLanguageFromCountryTag;
        this.aItem = iItem;
    }


    @Override public SNItem getItem() {
        return aItem;
    }

    @Override public JMLanguage getLanguage() {
        return aLanguageFromCountryTag;
    }

    @Override public int getSongProductType() {
        return aSongProductType;
    }

    @Override
    public DuetProvider getDuetInfo() {
        return null;
    }

    @Override
    public LyricsViewBase.OnPartChangedListener getLyricsPartListener() {
        return null;
    }

    @Override
    public boolean isDuet() {
        return false;
    }

    @Override
    public SNDuetSaveInfo getDuetSaveInfo() {
        return null;
    }

    @Override
    public boolean isPlayerReady() {
        // Returns false until the inherited player exists. After that, readiness is that player's
        // autoPlayPending flag.
        if(this.player == null){
            return false;
        }
        return this.player.autoPlayPending;
    }

    @Override
    public String getSongKey() {
        // Picks one of two fixed key strings by the current country: Japan gets the first and
        // every other country gets the second.
        if(Tool_App.getCurrentCountry() == JMCountry.Japan) {
            return "ca-app-pub-0000000000000000/0000000000";
        }else {
            return "N_AOS_IN_SING_03_SV_320x50_AdX";

        }
    }
    
    @Override
    public void on0Create() {
        super.on0Create();
        // This runs on every creation, so a duet flag left in preferences from an earlier screen
        // does not carry into this solo session.
        Manager_Pref.CZZ_IS_Duet_Mode.set(false);
    }
    
    @Override
    public void onFaceReady() {}
}
