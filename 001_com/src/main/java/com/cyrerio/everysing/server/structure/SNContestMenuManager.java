/*
 * Links a contest id to a main-menu id and name, with a published flag that defaults to false.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNContestMenuManager extends JMStructure
{
    public long    mContestUUID                            = 0;
    public long    mMainUUID                               = 0;
    public boolean mIsPublished                            = false;
    public String  mMainName                               = "";

}
