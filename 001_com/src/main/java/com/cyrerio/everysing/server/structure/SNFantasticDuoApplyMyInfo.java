/*
 * Bundles an applicant's form data with the user posting it belongs to, and both start as freshly
 * created objects.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNFantasticDuoApplyMyInfo extends JMStructure
{
    public SNFantasticDuoApplyInfo mApplyInfo                   = new SNFantasticDuoApplyInfo();
    public SNUserPosting mUserPosting                           = new SNUserPosting();
}
