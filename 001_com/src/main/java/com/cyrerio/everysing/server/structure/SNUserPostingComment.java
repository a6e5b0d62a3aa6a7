/*
 * Holds one comment on a user posting, with its timestamps, author, text, like count and
 * per-viewer flags for liked, own comment and blocked. The no-argument constructor gives every
 * object field a non-null default, and each date starts at JMDate(0L). The copy constructor starts
 * from those defaults and then overwrites some of the fields.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNUserPostingComment extends JMStructure
{
    public long mUserPostingUUID;
    public JMDate mDateTime_Created;
    public JMDate mDateTime_Modified;
    public JMDate mDateTime_Deleted;
    public JMDate mDateTime_Reported;

    public SNUser mUser_Commented;
    public String mComment;
    public int mCount_Like;

    public boolean mIsLiked;

    public boolean mIsMyComment;
    public boolean mIsBlock;
    public String mDateTime_Created_Str;

    public SNUserPostingComment()
    {
        super();

        mUserPostingUUID = 0L;

        mDateTime_Created = new JMDate(0L);
        mDateTime_Modified = new JMDate(0L);
        mDateTime_Deleted = new JMDate(0L);
        mDateTime_Reported = new JMDate(0L);

        mUser_Commented = new SNUser();
        mComment = "";
        mCount_Like = 0;
        mIsLiked = false;
        mIsMyComment = false;
        mIsBlock = false;

        mDateTime_Created_Str = "";
    }

    /**
     * Two comments are equal when both the posting id and the creation time in milliseconds match.
     * Any other object type falls back to the base class comparison.
     */
    @Override
    public boolean equals(Object o)
    {
        if(o instanceof SNUserPostingComment)
        {
            SNUserPostingComment oTarget = (SNUserPostingComment)o;
            return (this.mUserPostingUUID == oTarget.mUserPostingUUID) && (this.mDateTime_Created.getTime() == oTarget.mDateTime_Created.getTime());
        }
        return super.equals(o);
    }

    /**
     * Copies the id, author, text, like count, creation date and the liked and blocked flags. The
     * author and creation date are shared references, not new objects. The other dates,
     * mIsMyComment and the creation string keep their defaults.
     */
    public SNUserPostingComment(SNUserPostingComment clone)
    {
        this();

        mUserPostingUUID = clone.mUserPostingUUID;

        mUser_Commented = clone.mUser_Commented;
        mComment = clone.mComment;
        mCount_Like = clone.mCount_Like;
        mDateTime_Created = clone.mDateTime_Created;
        mIsLiked = clone.mIsLiked;
        mIsBlock = clone.mIsBlock;
    }
}
