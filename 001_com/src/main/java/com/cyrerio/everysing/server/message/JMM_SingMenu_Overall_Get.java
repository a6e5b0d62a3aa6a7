package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNSong;

public class JMM_SingMenu_Overall_Get extends JMM____Common {

    // 송북 T2, T3용으로 사용하기 위한 태그, 아티스트
    public SNSong Reply_Total_Song_ForTag = new SNSong();
    /**
     * Both replies are single objects, not lists, and start empty.
     */
    public SNArtist Reply_Total_Artist = new SNArtist();

}
