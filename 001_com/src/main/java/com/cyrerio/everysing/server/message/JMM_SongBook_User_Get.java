/*
 * Returns one sample item and a count for each of three song-book sections: favorite songs, recent
 * songs and favorite artists. Each sample object is created empty.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNSong;

public class JMM_SongBook_User_Get extends JMM____Common {

    // 1. 즐겨찾기 한곡 리스트
    public SNSong Reply_1_Song_Favorite = new SNSong();
    public int Reply_1_Song_Favorite_Count = 0;

    // 2. 최근 사용한 곡
    public SNSong Reply_2_Song_Recent = new SNSong();
    public int Reply_2_Song_Recent_Count = 0;

    // 3. 즐겨찾기 한 아티스트 리스트
    public SNArtist Reply_3_Artist_Favorite = new SNArtist();
    public int Reply_3_Artist_Favorite_Count = 0;

}
