/*
 * One row of a gift ranking: the user's rank, user id, number of gifts given, and language and
 * country codes. All numbers start at zero and all strings start empty.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNUserRankingGift extends JMStructure
{
    public int mRank;
    public long mUserUUID;
    public int mCount_Give;
    public String mLanguageISO;
    public String mCountryISO;

    public SNUserRankingGift()
    {
        super();

        mRank = 0;
        mUserUUID = 0L;
        mCount_Give = 0;
        mLanguageISO = "";
        mCountryISO = "";
    }
}
