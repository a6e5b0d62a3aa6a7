/*
 * Sends a list of songs and gets a list of songs back, both typed SNSong.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSong;

public class JMM_SongUpload_Issue_Get extends JMM____Common {

    public JMVector<SNSong> Call_Songs = new JMVector<SNSong>(SNSong.class);
    public JMVector<SNSong> Reply_Songs = new JMVector<SNSong>(SNSong.class);

}
