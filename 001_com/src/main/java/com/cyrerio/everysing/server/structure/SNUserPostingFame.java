/*
 * Records one fame entry awarded to a user posting, with a title, description, year, period type
 * and fame type. The constructor sets id 0, an empty nested posting, empty strings, year 0, the
 * Year period and the BestSolo type, so no field starts null.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.dbstr_enum.E_FamePeriodType;
import com.cyrerio.everysing.server.dbstr_enum.E_FameType;

public class SNUserPostingFame extends JMStructure
{
    public long mFameUUID;
    public SNUserPosting mUserPosting;

    public String mFameTitle;
    public String mFameDescription;

    public int mFameYear;
    public E_FamePeriodType mFamePeriodType;
    public E_FameType mFameType;

    public SNUserPostingFame()
    {
        super();

        mFameUUID = 0L;
        mUserPosting = new SNUserPosting();

        mFameTitle = "";
        mFameDescription = "";

        mFameYear = 0;
        mFamePeriodType = E_FamePeriodType.Year;
        mFameType = E_FameType.BestSolo;
    }
}
