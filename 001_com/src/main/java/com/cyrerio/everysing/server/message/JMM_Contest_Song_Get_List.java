/*
 * Takes a contest UUID and replies with a vector of SNSong entries.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSong;

public class JMM_Contest_Song_Get_List extends JMM____Common {
    
    public long Call_ContestUUID = 0L;
    
    public JMVector<SNSong> Reply_Contest_Song_List = new JMVector<>(SNSong.class);
}
