/*
 * Holds one contest terms item: its title, type, content, URL, an essential flag and a QA test
 * device flag. It also holds a user id and that user's agreement flag, so one object carries both
 * the terms text and one user's answer.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNContestTerms extends JMStructure
{
    public long               mTermsUUID                       = 0;
    public long               mContestUUID                     = 0;
    public String             mTitle                           = "";
    public String             mContestTermsType                = "";
    public String             mContent                         = "";
    public boolean            mIsEssential                     = false;
    public boolean            mIsQATestDevice                  = false;
    public long               mUserUUID                        = 0;
    public boolean            mIsAgree                         = false;
    public String             mTermsURL                        = "";
}
