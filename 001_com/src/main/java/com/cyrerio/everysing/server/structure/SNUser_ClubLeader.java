/*
 * Identifies a club leader by user id, with a name, nickname and email.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNUser_ClubLeader extends JMStructure
{
    public long mUserUUID;
    public String mName;
    public String mNickName;
    public String mEmail;

    public SNUser_ClubLeader()
    {
        super();

        mUserUUID = 0L;

        mName = "";
        mNickName = "";
        mEmail = "";
    }

    /**
     * Only the user id is compared, so the names and email may differ.
     */
    public boolean equals(Object o)
    {
        if(o instanceof SNUser_ClubLeader)
        {
            SNUser_ClubLeader oTarget = (SNUser_ClubLeader)o;
            return (this.mUserUUID == oTarget.mUserUUID);
        }
        return super.equals(o);
    }

    /**
     * A leader counts as assigned only when the id is positive. The default 0 and any negative id
     * read as unassigned.
     */
    public boolean isAssigned()
    {
        return (mUserUUID > 0L);
    }
}
