/*
 * Describes a user's folder of favorite songs: its id, owner, name, color, number of favorites,
 * creation and modification dates, and a song used as its thumbnail.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNUser_Song_FavoriteFolder extends JMStructure
{
    public long mFavoriteFolderUUID;
    public long mUserUUID;
    public String mName;
    public String mColor;
    public int mFavoriteCount;
    public JMDate mDateTime_Created;
    public JMDate mDateTime_Modified;
    public SNSong mSong_Thumbnail;

    public SNUser_Song_FavoriteFolder()
    {
        super();

        // A new folder starts with id 1, not 0 as the other ids in these structures do.
        mFavoriteFolderUUID = 1;
        mUserUUID = 0L;
        mName = "";
        mColor = "";
        mFavoriteCount = 0;

        mDateTime_Created = new JMDate();
        mDateTime_Modified = new JMDate();
        mSong_Thumbnail = new SNSong();
    }

    /**
     * Folders are equal only when both the folder id and the owner id match. So folder 1 of two
     * different users are separate folders.
     */
    public boolean equals(Object o)
    {
        if(o instanceof SNUser_Song_FavoriteFolder)
        {
            SNUser_Song_FavoriteFolder oTarget = (SNUser_Song_FavoriteFolder)o;
            return (this.mFavoriteFolderUUID == oTarget.mFavoriteFolderUUID && this.mUserUUID == oTarget.mUserUUID);
        }
        return super.equals(o);
    }

    /**
     * Sets the id and name on top of the defaults; the owner id stays 0 until it is assigned.
     */
    public SNUser_Song_FavoriteFolder(long favoriteFolderUUID, String name)
    {
        this();

        mFavoriteFolderUUID = favoriteFolderUUID;
        mName = name;
    }
}
