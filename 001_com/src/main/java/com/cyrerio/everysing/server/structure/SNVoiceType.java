/*
 * Names a voice type, with a wrapped id and a published flag.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNVoiceType extends JMStructure
{
    public SNUUID mVoiceTypeUUID;
    public String mName;
    public boolean mIsPublished;

    public SNVoiceType()
    {
        super();

        mVoiceTypeUUID = new SNUUID();
        mName = "";
        mIsPublished = false;
    }

    /**
     * Replaces the default SNUUID set by this() with one that wraps the given id.
     */
    public SNVoiceType(long voiceTypeUUID)
    {
        this();

        mVoiceTypeUUID = new SNUUID(voiceTypeUUID);
    }
}
