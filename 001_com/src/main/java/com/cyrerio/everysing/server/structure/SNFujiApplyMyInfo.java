/*
 * Pairs an applicant's entry with the user posting it refers to, and both start as fresh objects.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNFujiApplyMyInfo extends JMStructure
{
    public SNFujiApplyInfo           mApplyInfo                  = new SNFujiApplyInfo();
    public SNUserPosting             mUserPosting                = new SNUserPosting();
}
