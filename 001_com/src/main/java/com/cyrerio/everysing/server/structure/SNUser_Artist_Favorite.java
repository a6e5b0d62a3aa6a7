/*
 * Links a user to an artist they marked as a favorite, with the time it was marked.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNUser_Artist_Favorite extends JMStructure
{
    public long mUserUUID;
    public long mArtistUUID;
    public JMDate mDateTime_Favorite;

    public SNUser_Artist_Favorite()
    {
        super();

        mUserUUID = 0L;
        mArtistUUID = 0L;
        mDateTime_Favorite = new JMDate();
    }

    /**
     * The pair of user id and artist id identifies the link; the favorite time is ignored. So
     * marking the same artist again at a later time still compares equal.
     */
    public boolean equals(Object o)
    {
        if(o instanceof SNUser_Artist_Favorite)
        {
            SNUser_Artist_Favorite oTarget = (SNUser_Artist_Favorite)o;
            return (this.mUserUUID == oTarget.mUserUUID) && (this.mArtistUUID == oTarget.mArtistUUID);
        }
        return super.equals(o);
    }
}
