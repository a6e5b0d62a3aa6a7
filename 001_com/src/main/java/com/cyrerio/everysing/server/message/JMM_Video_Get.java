/*
 * Video list message: an int video type goes in and SNVideo entries come back.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNVideo;

public class JMM_Video_Get extends JMM____Common
{
    public int Call_VideoType = 0;
    public JMVector<SNVideo> Reply_Videos = new JMVector<>(SNVideo.class);
}
