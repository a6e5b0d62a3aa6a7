/*
 * Holds an event's id, size, and view and click counters, and turns the id into a string.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.structure.JMStructure;

public class SNEvent extends JMStructure
{
    public long mEventUUID  = -1;
    public int  mWidth      = 852;
    public int  mHeight     = 1000;
    
    public long mCount_View     = 0;
    public long mCount_Click    = 0;

    /**
     * Converts mEventUUID to bytes with Tool_Common.longToByte and encodes them web-safe with
     * JMBase64. Nothing checks for the -1 default, so it is encoded too.
     */
    public String getID()
    {
        return JMBase64.encodeWebSafe(Tool_Common.longToByte(mEventUUID), false);
    }
}
