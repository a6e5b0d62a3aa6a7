/*
 * Main sing-screen message, grouped into three numbered sections that line up with the three
 * Call_Menu flags. Section 1 holds songs, a theme, thumbnails and banners. Section 2 holds
 * sing-with-star and duet postings with their titles. Section 3 holds the user's recent songs,
 * favorites and recommendation. Fields marked Deprecated are still declared with defaults, so
 * every instance still carries them.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNBannerList;
import com.cyrerio.everysing.server.structure.SNHighlightBanner;
import com.cyrerio.everysing.server.structure.SNMainContent;
import com.cyrerio.everysing.server.structure.SNRecommendedSong;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTheme;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

public class JMM_Sing_Total extends JMM____Common {

    // 1. 카테고리 1번쪽 관련 항목
    public boolean Call_Menu1_Song = false;
    /**
     * All three section flags start false.
     */
    public boolean Call_Menu2_Duet = false;
    public boolean Call_Menu3_My = false;

    public JMVector<SNSong> Reply_1_List_Song_Popular = new JMVector<SNSong>(SNSong.class);
    /**
     * Deprecated fields stay in the class, so removing one changes the message's field set for
     * anything that reads it.
     */
    @Deprecated public SNHighlightBanner Reply_1_Highlight_Banner = new SNHighlightBanner();
    @Deprecated public String Reply_1_Highlight_Title = "";

    public JMVector<SNSong> Reply_1_List_Song_Recent = new JMVector<SNSong>(SNSong.class);
    public JMVector<SNSong> Reply_1_List_Song_UGC = new JMVector<SNSong>(SNSong.class);
    public SNTheme Reply_1_Theme_Recommended = new SNTheme();
    public SNArtist Reply_1_Thumbnail_Artist = new SNArtist();
    public SNSong Reply_1_Thumbnail_GenreSong = new SNSong();


    @Deprecated public JMVector<SNMainContent> Reply_List_MainContents = new JMVector<>(SNMainContent.class);
    // 노래 게시판 배너
    public SNBannerList Reply_SingBanners = new SNBannerList();


    // 2. 카테고리 2번쪽
    public JMVector<SNUserPosting> Reply_2_List_UserPostings_SingWithStar = new JMVector<SNUserPosting>(SNUserPosting.class);
    public JMVector<SNUserPosting> Reply_2_List_UserPostings_DuetJoin = new JMVector<SNUserPosting>(SNUserPosting.class);
    /**
     * Section titles are plain strings that start empty.
     */
    public String Reply_2_Title_SingWithStar = "";
    public String Reply_2_Title_LetsDuet = "";


    // 3. 카테고리 3번째 MY 탭 항목
    public JMVector<SNSong> Reply_3_List_Songs_Recent = new JMVector<SNSong>(SNSong.class);
    /**
     * Stored apart from Reply_3_List_Songs_Recent, not derived from that list's size.
     */
    public int Reply_3_Count_Songs_Recent = 0;
    public SNRecommendedSong Reply_3_RecommendedSongInfo = new SNRecommendedSong();
    public JMVector<SNUser_Song_FavoriteFolder> Reply_3_List_FavoriteFolders = new JMVector<SNUser_Song_FavoriteFolder>(SNUser_Song_FavoriteFolder.class);
    public JMVector<SNArtist> Reply_3_List_Artists_Favorite = new JMVector<SNArtist>(SNArtist.class);
}
