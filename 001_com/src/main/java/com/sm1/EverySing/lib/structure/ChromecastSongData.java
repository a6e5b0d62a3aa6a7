/*
 * Holds the song, user UUID, key gender, key and key variation chosen for casting; setData
 * overwrites all five fields at once.
 */
package com.sm1.EverySing.lib.structure;

import com.cyrerio.everysing.server.structure.SNSong;

public class ChromecastSongData {
    public SNSong mSong = null;
    public long mUserUUID;
    public String mKeyGender = null;
    public int mSongKey, mSongKeyVariation;

    public void setData(SNSong pSong, long pUserUUID, String pKeyGender, int pSongKey, int pSongKeyKariation) {
        mSong = pSong;
        mUserUUID = pUserUUID;
        mKeyGender = pKeyGender;
        mSongKey = pSongKey;
        mSongKeyVariation = pSongKeyKariation;
    }
}
