/*
 * Holds a user's stored personal data: email, name, birthday, gender, two separate pairs of
 * guardian name and email, and expiry and registration dates.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNDormantStoreDB extends JMStructure
{
    public long   mUserUUID                   = 0;
    public String mEmail                      = "";
    public String mName                       = "";
    public JMDate mBirthDay                   = new JMDate();
    public String mGender                     = "";
    /**
     * The guardian fields form two independent pairs, so filling one pair does not fill the other.
     */
    public String mProtectorName              = "";          /* 마케팅수신 동의 보호자명 */
    public String mProtectorEmail             = "";          /* 마케팅수신 동의 보호자이메일 */
    public String mSignUpProtectorName        = "";          /* 보호자명 */
    public String mSignUpProtectorEmail       = "";          /* 보호자 이메일 */
    public JMDate mExpireDT                   = new JMDate();
    public JMDate mRegDT                      = new JMDate();
}
