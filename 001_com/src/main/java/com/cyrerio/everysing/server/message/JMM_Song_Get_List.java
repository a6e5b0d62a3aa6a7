/*
 * Queries a list of songs. The request side offers many alternative selectors: explicit songs,
 * theme, tag, artist, collection, favorite folder, user, contest, chart and highlight flags, and
 * search text. It also carries sort, count, publish and main-view options. The reply returns the
 * matched SNSong entries and a separate count. A caller sets only one selector, which leaves the
 * others at their defaults of 0, false, -1 or the empty string. The constructor raises the
 * inherited List_Call_ListMaxCount to 50.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSong;

public class JMM_Song_Get_List extends JMM____Common {
    //==============================================================================================
    // 공통 상수(Transient)
    //==============================================================================================
    public transient static final int SongListSortType_Recent  = 10;             // 최신순 정렬
    /**
     * Both sort constants are static, so they belong to the class and not to any message instance.
     * Call_SongListSortType defaults to 10 (Recent), and 11 selects Popular.
     */
    public transient static final int SongListSortType_Popular = 11;             // 인기순 정렬


    //==============================================================================================
    // Call(요청)
    // - 곡 목록 출력을 요청함.
    // - 아래 Call 항목들 중 하나만 셋팅함.
    //==============================================================================================
    public JMVector<SNSong> Call_SongUUIDs              = new JMVector<SNSong>( SNSong.class );
    /**
     * Each numeric UUID selector from here down starts at 0, the value it keeps when the caller
     * leaves it unset.
     */
    public long Call_ThemeUUID                          = 0;
    public int Call_TagIDX                              = 0;
    public long Call_ArtistUUID                         = 0;
    public long Call_CollectionUUID                     = 0;
    public long Call_FavoriteFolderUUID                 = 0;
    public long Call_UserUUID_Sing                      = 0;
    public long Call_UserUUID_Purchase                  = 0;
    public long Call_UserUUID_Favorite                  = 0;
    public long Call_ContestUUID                        = 0;
    public boolean Call_Theme_Recommend                 = false;
    public boolean Call_Theme_New                       = false;
    public boolean Call_Sing_Top100                     = false;
    /**
     * Defaults to -1, while the other int selectors here default to 0. The Top100 gender filter
     * next to it defaults to the empty string.
     */
    public int Call_Sing_Top100_Age                     = -1;
    public String Call_Sing_Top100_Gender               = "";
    public boolean Call_Sing_Top100_Duet                = false;
    public boolean Call_Sing_Top100_Main                = false;
    public boolean Call_Sing_Recommended                = false;
    public int Call_Sing_Recommended_Count              = 0;
    public boolean Call_Sing_Highlight                  = false;
    public String Call_Search                           = "";
    public String Call_SearchForLyric                   = "";
    public int Call_Op_Genre_Country                    = 0;                        // Op : 국가(월드, 국내, 일본, 미국 | 전체장르)
    public boolean Call_Op_Search_Artist                = false;                    // 아티스트 검색 여부를 제어함.
    public int Call_SongListSortType                    = SongListSortType_Recent; // SongListSortType_Recent
    public boolean Call_Count                           = false;
    /**
     * This is the one Call flag here that starts as true. A caller who wants songs beyond
     * published ones must set it to false.
     */
    public boolean Call_IsOnlyPublish                   = true;
    public boolean Call_IsSingMain                      = false;


    //==============================================================================================
    // Reply(응답)
    // - 곡 목록 출력을 응답함.
    //==============================================================================================
    public JMVector<SNSong> Reply_List_Songs                 = new JMVector<SNSong>( SNSong.class );
    /**
     * Reply_Count is a separate int starting at 0, so it is not tied to the size of
     * Reply_List_Songs.
     */
    public int Reply_Count                                   = 0;


    /**********************************************************************************************
     * 곡 목록 출력 요청(Call) 객체를 초기화한다.
     **********************************************************************************************/
    public JMM_Song_Get_List() {
        // Sets the inherited List_Call_ListMaxCount to 50. Among the song lists here, only
        // JMM_Song_Tag_Get_List sets a higher value, 100.
        List_Call_ListMaxCount                              = 50;
    }
}
