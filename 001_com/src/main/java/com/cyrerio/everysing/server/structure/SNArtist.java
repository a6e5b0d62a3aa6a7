/*
 * Carries one artist's identity, names in two forms, image state and favorite data. equals
 * compares only the SNUUID. The image key is derived from the UUID only when a custom image
 * exists. setArtistName splits the stored name into its two forms.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNArtist extends JMStructure {

    public SNUUID mArtistUUID = new SNUUID(0);
    public String mArtistName = "";
    public String mArtistName_En = "";
    /**
     * True means no custom image, so isExistImage is false and getS3Key_Image returns null.
     */
    public boolean mArtistUseDefaultImage = true;
    public SNS3Key mS3Key_ArtistImage = new SNS3Key();
    public int mCount_Favorites = 0;
    public boolean mIsFavorite = true;
    public String mSearchResultText = "";
    public String mSearchResultText_En = "";
    //  유저가 만든 아티스트
    public boolean mIsUserUpload = false;

    public SNArtist() {
    }

    public SNArtist(final long artistUUID) {
        mArtistUUID = new SNUUID(artistUUID);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SNArtist) {

            SNArtist artist = (SNArtist) obj;
            return this.mArtistUUID.equals(artist.mArtistUUID);
        }

        return super.equals(obj);
    }

    /**
     * Passes -1 as the second argument to the key builder, together with the artist UUID and the
     * given file index.
     */
    public String getS3Key_Image(final int fileIDX) {


        if (isExistImage()) {
            return Tool_Common.getS3Key_Artist_Image(this.mArtistUUID.mUUID, -1, fileIDX);
        } else {
            return null;
        }
    }

    public boolean isExistImage() {
        return !mArtistUseDefaultImage;
    }

    /**
     * Leaves both names untouched unless convertArtistName returns exactly two parts.
     */
    public void setArtistName() {
        String[] artistName = Tool_Common.convertArtistName(mArtistName);
        if (artistName.length == 2) {
            mArtistName = artistName[0];
            mArtistName_En = artistName[1];
        }
    }


}
