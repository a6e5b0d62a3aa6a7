/*
 * Find-email message: email, name and a JMDate birthday go in, and an SNUser comes back in
 * Reply_User.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.structure.SNUser;

public class JMM_User_ZZ_FindEmail extends JMM____Common
{
    public String Call_Email = "";              // NOTE : Find Email
    public String Call_Name = "";
    public JMDate Call_BirthDay = new JMDate();

    public SNUser Reply_User = new SNUser();
}
