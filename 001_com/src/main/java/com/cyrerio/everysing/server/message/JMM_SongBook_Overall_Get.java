package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTheme;

public class JMM_SongBook_Overall_Get extends JMM____Common {

    // 1. 최근 사용한 곡
    public JMVector<SNSong> Reply_1_Songs_Recents = new JMVector<SNSong>(SNSong.class);

    // 2. 노래책 T1 용 테마 정보
    public SNTheme Reply_2_Total_1_Theme = new SNTheme();

    // 2. 송북 T2, T3용으로 사용하기 위한 태그, 아티스트
    public SNSong Reply_2_Total_2_Song_ForTag = new SNSong();
    /**
     * The T2 and T3 slots hold one song and one artist, not lists.
     */
    public SNArtist Reply_2_Total_3_Artist = new SNArtist();

    // 2. 송북 T4용 랜덤 커버로 노출할 곡
    public SNSong Reply_2_Total_4_Song = new SNSong();

}
