/*
 * Groups one club with a list of user postings; the vector is typed to SNUserPosting when it is
 * created.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;

public class SNClubUserPosting extends JMStructure {
    public SNClub mClub = new SNClub();
    public JMVector<SNUserPosting> mList_UserPostings = new JMVector<>(SNUserPosting.class);

    public SNClubUserPosting()
    {
        super();
    }
}
