/*
 * Groups the user postings recommended for a contest under one name, with a view line count and a
 * recommend type that defaults to CMS.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.dbstr_enum.E_RecommendType;

public class SNContestRecommendPosting extends JMStructure
{
    public long               mContestUUID                         = 0;
    public String             mRecommendPostingName                = "";
    public int                mViewLine                            = 0;
    public E_RecommendType  mRecommendType                       = E_RecommendType.CMS;
    
    /**
     * The vector is created with SNUserPosting.class as its element type and starts empty.
     */
    public JMVector<SNUserPosting> mUserPostings                   = new JMVector<>(SNUserPosting.class);
}
