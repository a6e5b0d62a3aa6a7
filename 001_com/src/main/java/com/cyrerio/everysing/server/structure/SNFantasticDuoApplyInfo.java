/*
 * Holds one applicant's form. It records the posting they applied with and its original posting,
 * the user id, and personal fields such as name, birthday, contact details, location, job,
 * reasons, favourite song and speciality. Every text field defaults to an empty string, and the
 * birthday defaults to a new JMDate.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNFantasticDuoApplyInfo extends JMStructure
{
    public long mUserPostingUUID           = 0;
    public long mUserUUID                  = 0;
    public long mOriginalPostingUUID       = 0;
    public String mName                    = "";
    public JMDate mBirthDay                = new JMDate();
    public String mGender                  = "";
    public String mPhoneNumber             = "";
    public String mEmail                   = "";
    public String mLocation                = "";
    public String mMarriage                = "";
    public String mJob                     = "";
    public String mApplyReason             = "";
    public String mFavoriteSong            = "";
    public String mSpeciality              = "";
    public String mToSBS                   = "";
}
