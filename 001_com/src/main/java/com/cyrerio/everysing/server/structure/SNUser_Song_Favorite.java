/*
 * Records a song a user marked as a favorite, the folder it is in and when it was marked.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNUser_Song_Favorite extends JMStructure
{
    public long mUserUUID;
    public long mSongUUID;

    public long mFavoriteFolderUUID;

    public JMDate mDateTime_Favorite;

    public SNUser_Song_Favorite()
    {
        super();

        mUserUUID = 0L;
        mSongUUID = 0L;

        mFavoriteFolderUUID = 0L;

        mDateTime_Favorite = new JMDate();
    }

    /**
     * Identity is the pair of user and song; the folder and time are ignored. So the same song
     * filed in two folders compares equal.
     */
    public boolean equals(Object o)
    {
        if(o instanceof SNUser_Song_Favorite)
        {
            SNUser_Song_Favorite oTarget = (SNUser_Song_Favorite)o;
            return (this.mUserUUID == oTarget.mUserUUID) && (this.mSongUUID == oTarget.mSongUUID);
        }
        return super.equals(o);
    }
}
