/*
 * Plain holder of chart and song-list state: one slot per server request message, the lists filled
 * from the replies, and the loading view passed in at construction. It has no methods of its own,
 * so other code writes the request fields, fills the vectors and reads them back, and the vectors
 * start empty rather than null.
 */
package app.sing.listener3;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_Sing_Total;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_Theme_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_SongUpload_Get_List;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNBannerList;
import com.cyrerio.everysing.server.structure.SNMainContent;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTheme;

import app.network.callback.LoadingCallback;

public class ChartListAdapter {

    /**
     * Screen loading view given to the constructor; kept here so code working with this holder can
     * reach it alongside the data.
     */
    public MLContent_Loading loading = null;

    public JMM_Song_Get_List songListRequest = null;
    public JMM_Song_Get_List genreSongListRequest = null;
    public JMM_Song_Get_List artistSongListRequest = null;
    public JMM_Theme_Get_List themeListRequest = null;
    public JMM_Song_Get_List recentSongListRequest = null;
    public JMM_User_SongUpload_Get_List myUploadListRequest = null;
    public JMM_User_SongUpload_Get_List otherUploadListRequest = null;
    public JMM_Sing_Total singTotalRequest = null;

    /**
     * Song lists start as empty vectors so readers can call size() before any reply arrives
     * without a null check.
     */
    public JMVector<SNSong> topSongs = new JMVector<>();
    public JMVector<SNSong> newSongs = new JMVector<>();
    public JMVector<SNSong> genreSongs = new JMVector<>();
    public JMVector<SNSong> artistSongs = new JMVector<>();
    public JMVector<SNSong> themeSongs = new JMVector<>();
    public JMVector<SNSong> recentSongs = new JMVector<>();
    public JMVector<SNSong> uploadedSongs = new JMVector<>();
    public JMVector<SNSong> myUploadedSongs = new JMVector<>();
    public JMVector<SNSong> favoriteSongs = new JMVector<>();
    public JMVector<SNTheme> themes = new JMVector<>();
    public JMVector<SNMainContent> mainContents = new JMVector<>();

    /**
     * Starts as an empty banner list rather than null, unlike artist and song below, which stay
     * null until assigned.
     */
    public SNBannerList bannerList = new SNBannerList();

    /**
     * theme starts as an empty object, while artist and song stay null until a caller selects one.
     */
    public SNTheme theme = new SNTheme();
    public SNArtist artist = null;
    public SNSong song = null;

    /**
     * General callback, separate from singDataCallback below; nothing here calls either one.
     */
    public LoadingCallback callback = null;

    /** Sing tab (JMM_Sing_Total): new, popular and UGC songs, artist and genre thumbnails. */
    public LoadingCallback singDataCallback = null;
    public JMVector<SNSong> songList = new JMVector<>();
    public JMVector<SNSong> pendingSongs = new JMVector<>();
    public JMVector<SNSong> popularSongs = new JMVector<>();
    public SNArtist sectionItems = null;
    public SNSong sectionOptions = null;

    /** Popular chart: whole chart and the chart filtered by age and gender. */
    public JMM_Song_Get_List allSongRequest = null;
    public JMVector<SNSong> allSongList = new JMVector<>();
    public JMM_Song_Get_List orderedSongRequest = null;
    public JMVector<SNSong> orderedSongList = new JMVector<>();

    /** UGC tabs: recent and popular uploads. */
    public JMM_User_SongUpload_Get_List recentUgcRequest = null;
    public JMVector<SNSong> recentUgcSongs = new JMVector<>();
    public JMM_User_SongUpload_Get_List popularUgcRequest = null;
    public JMVector<SNSong> popularUgcSongs = new JMVector<>();

    /** New songs and theme songs: the request and the songs of its last reply. */
    public JMM_Song_Get_List message = null;
    public JMVector<SNSong> songs = new JMVector<>();

    /**
     * Stores only the loading view; every other field keeps its initial value.
     */
    public ChartListAdapter(MLContent_Loading loading) {
        this.loading = loading;
    }
}
