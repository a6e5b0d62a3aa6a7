/*
 * Holds one applicant's entry: the posting used to apply, name, email, phone number, application
 * date and season number. The season defaults to 0, unlike the 1 used for episodes.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNFujiApplyInfo extends JMStructure
{
    public long      mUserPostingUUID                          = 0;
    public String    mName                                     = "";
    public String    mEmail                                    = "";
    public String    mPhoneNumber                              = "";
    
    public JMDate   mDateTime_Apply                            = new JMDate();
    
    public int mSeason                                         = 0; //시즌넘버
}
