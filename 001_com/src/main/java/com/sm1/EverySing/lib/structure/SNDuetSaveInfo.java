/*
 * Bundles what is stored when a duet recording is saved: its mode and type, both Solo by default,
 * the duet and posting records, the recorded entry and a version number.
 */
package com.sm1.EverySing.lib.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class SNDuetSaveInfo extends JMStructure
{
    public E_DuetMode mDuetMode = E_DuetMode.Solo;
    public E_DuetType mDuetType = E_DuetType.Solo;
    public SNDuet mDuet = new SNDuet();
    /**
     * Unlike the other record fields, this one has no default and starts null.
     */
    public SNUserRecorded mUserRecorded;

    public int mDuetVersion = 3;

    public SNUserPosting mUserPosting = new SNUserPosting();
}
