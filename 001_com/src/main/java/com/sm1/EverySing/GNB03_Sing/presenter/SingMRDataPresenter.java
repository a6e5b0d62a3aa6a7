/*
 * Fetches the sing tab's song data: the combined home payload, new songs, new and popular user
 * uploads, the full and the age and gender filtered charts, themes and the songs of a theme. Each
 * list request checks the network, reuses or recreates its own message and sends it
 * asynchronously. On reply it stores the list in a field and reports through
 * OnConnectCompleteListener, passing true while isNoMoreList() is false. getSingData instead
 * reports through the listener given to setCommunicationComplete, which must be set first. The
 * nested listeners repeat this handling for ChartListAdapter, sharing it through
 * ListResultListener.
 */
package com.sm1.EverySing.GNB03_Sing.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Sing_Total;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_Theme_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_SongUpload_Get_List;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNHighlightBanner;
import com.cyrerio.everysing.server.structure.SNMainContent;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTheme;

import app.network.callback.LoadingCallback;
import app.sing.listener3.ChartListAdapter;

public class SingMRDataPresenter {
    /**
     * Handed back with every callback so the listener receives the loading content.
     */
    private MLContent_Loading mContent = null;

    /**
     * Each list has its own request message, so the state one message carries never leaks into
     * another list's request; a call without refresh resends the same object.
     */
    private JMM_Song_Get_List mJMMSongGetList = null;
    private JMM_Song_Get_List mJMMSongGetListTop100 = null;
    private JMM_Song_Get_List mJMMSongGetListOrdered = null;
    private JMM_Theme_Get_List mJMMThemeGetList = null;
    private JMM_Song_Get_List mJMMSongGetListTheme = null;
    private JMM_User_SongUpload_Get_List mJMMUGCNew = null;
    private JMM_User_SongUpload_Get_List mJMMUGCPopular = null;

    /**
     * Replaced by a new message on every getSingData call, unlike the list requests, which reuse
     * theirs.
     */
    JMM_Sing_Total jmm_sing_total = null;

    /**
     * A successful reply swaps each list field for the reply's own vector, so these initial empty
     * vectors are only seen before the first reply.
     */
    private JMVector<SNSong> aSNSongRecent = new JMVector<>();
    private JMVector<SNSong> aSNSongPopular = new JMVector<>();
    private JMVector<SNSong> aSNSongUGC = new JMVector<>();
    private JMVector<SNSong> aSNSongRecentMain = new JMVector<>();
    private JMVector<SNSong> aSNSongSingTop100 = new JMVector<>();
    private JMVector<SNSong> aSNSongSingOrdered = new JMVector<>();
    private JMVector<SNSong> aSNSongUGCPopular = new JMVector<>();
    private JMVector<SNSong> aSNSongUGCNew = new JMVector<>();
    private JMVector<SNSong> aSNSongSingTheme = new JMVector<>();
    private JMVector<SNTheme> aSNThemeList = new JMVector<>();
    private SNHighlightBanner aSNHighllightBanner = new SNHighlightBanner();
    private JMVector<SNMainContent> aSNHouseBanner = new JMVector<>();
    SNTheme aSNThemeRecommended = new SNTheme();
    /**
     * Both stay null until a getSingData reply with result code 0 sets them, so readers handle
     * null.
     */
    private SNArtist aSNArtistThumnail = null;
    private SNSong aSNSongThumnail = null;


    /**
     * Used only by getSingData, on both its network and its no-network branch, so
     * setCommunicationComplete must run before it.
     */
    private OnConnectCompleteListener mCommunicationComplete = null;

    public SingMRDataPresenter(MLContent_Loading mContent) {
        this.mContent = mContent;
    }

    /**
     * Loads the home payload with Call_Menu1_Song. Only result code 0 stores the eight fields and
     * calls onComplete(false); any other code stores nothing and calls back nothing.
     */
    public void getSingData() {
        if (Tool_App.isNetworkAvailable()) {
            jmm_sing_total = new JMM_Sing_Total();
            jmm_sing_total.Call_Menu1_Song = true;

            Tool_App.createSender(jmm_sing_total).setResultListener(new OnJMMResultListener<JMM_Sing_Total>() {
                @Override
                public void onResult(JMM_Sing_Total pResultMessage) {
                    if (pResultMessage.Reply_ZZ_ResultCode == 0) {
                        aSNSongRecent = pResultMessage.Reply_1_List_Song_Recent;
                        aSNSongUGC = pResultMessage.Reply_1_List_Song_UGC;
                        aSNSongPopular = pResultMessage.Reply_1_List_Song_Popular;
                        aSNThemeRecommended = pResultMessage.Reply_1_Theme_Recommended;
                        aSNArtistThumnail = pResultMessage.Reply_1_Thumbnail_Artist;
                        aSNSongThumnail = pResultMessage.Reply_1_Thumbnail_GenreSong;
                        aSNHighllightBanner = pResultMessage.Reply_1_Highlight_Banner;
                        aSNHouseBanner = pResultMessage.Reply_List_MainContents;
                        mCommunicationComplete.onComplete(false, mContent);
                    }
                }
            }).start();
        } else {
            mCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
        }
    }

    /**
     * Loads the new songs list with Call_Theme_New. On refresh the old vector is emptied before
     * the success check, so a failed refresh leaves the list empty. A failed non-refresh call
     * keeps the previous list and still calls onComplete.
     */
    public void requestNewSong(final boolean pIsRefresh, final OnConnectCompleteListener pCommunicationComplete) {
        if (Tool_App.isNetworkAvailable()) {
            if (mJMMSongGetList == null || pIsRefresh) {
                mJMMSongGetList = new JMM_Song_Get_List();
            }

            if (pIsRefresh == true) mJMMSongGetList.initValueForList();
            mJMMSongGetList.Call_Theme_New = true;
            Tool_App.createSender(mJMMSongGetList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
                @Override
                public void onResult(JMM_Song_Get_List pResultMessage) {
                    if (pIsRefresh == true) aSNSongRecentMain.clear();
                    if (pResultMessage.isSuccess()) aSNSongRecentMain = pResultMessage.Reply_List_Songs;
                    if (pResultMessage.isNoMoreList() == true) {
                        pCommunicationComplete.onComplete(false, mContent);
                    } else {
                        pCommunicationComplete.onComplete(true, mContent);
                    }
                }
            }).start();
        } else {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
        }
    }

    /**
     * Loads recent user uploads with Call_IsUGCList and Call_IsPopular false. Both flags are
     * written on every call, so a reused message still asks for the right list. A failed reply
     * keeps the old list but reports onComplete.
     */
    public void requestUGCNewList(final boolean pIsRefresh, final OnConnectCompleteListener pCommunicationComplete) {
        if (Tool_App.isNetworkAvailable()) {
            if (mJMMUGCNew == null || pIsRefresh) {
                mJMMUGCNew = new JMM_User_SongUpload_Get_List();
            }
            mJMMUGCNew.Call_IsUGCList = true;
            mJMMUGCNew.Call_IsPopular = false;
            if (pIsRefresh == true) mJMMUGCNew.initValueForList();
            Tool_App.createSender(mJMMUGCNew).setResultListener(new OnJMMResultListener<JMM_User_SongUpload_Get_List>() {
                @Override
                public void onResult(JMM_User_SongUpload_Get_List pResultMessage) {
                    if (pResultMessage.isSuccess()) {
                        aSNSongUGCNew = pResultMessage.Reply_List_Songs;
                    }
                    if (pResultMessage.isNoMoreList() == true) {
                        pCommunicationComplete.onComplete(false, mContent);
                    } else {
                        pCommunicationComplete.onComplete(true, mContent);
                    }
                }
            }).start();
        } else {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
        }
    }

    public void requestUGCPopularList(final boolean pIsRefresh, final OnConnectCompleteListener pCommunicationComplete) {
        if (Tool_App.isNetworkAvailable()) {
            if (mJMMUGCPopular == null || pIsRefresh) {
                mJMMUGCPopular = new JMM_User_SongUpload_Get_List();
            }
            mJMMUGCPopular.Call_IsUGCList = true;
            // This flag, together with the target field aSNSongUGCPopular, is the only difference
            // from requestUGCNewList.
            mJMMUGCPopular.Call_IsPopular = true;
            if (pIsRefresh == true) mJMMUGCPopular.initValueForList();
            Tool_App.createSender(mJMMUGCPopular).setResultListener(new OnJMMResultListener<JMM_User_SongUpload_Get_List>() {
                @Override
                public void onResult(JMM_User_SongUpload_Get_List pResultMessage) {
                    if (pResultMessage.isSuccess())
                        aSNSongUGCPopular = pResultMessage.Reply_List_Songs;
                    if (pResultMessage.isNoMoreList() == true) {
                        pCommunicationComplete.onComplete(false, mContent);
                    } else {
                        pCommunicationComplete.onComplete(true, mContent);
                    }
                }
            }).start();
        } else {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
        }
    }

    /**
     * Loads the full chart with Call_Sing_Top100. A failed reply keeps the last stored chart and
     * still reports onComplete.
     */
    public void requestSingTop100List(final boolean pIsRefresh, final OnConnectCompleteListener pCommunicationComplete) {
        if (Tool_App.isNetworkAvailable()) {
            if (mJMMSongGetListTop100 == null || pIsRefresh) {
                mJMMSongGetListTop100 = new JMM_Song_Get_List();
            }
            mJMMSongGetListTop100.Call_Sing_Top100 = true;
            if (pIsRefresh) mJMMSongGetListTop100.initValueForList();
            Tool_App.createSender(mJMMSongGetListTop100).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
                @Override
                public void onResult(JMM_Song_Get_List pResultMessage) {
                    if (pResultMessage.isSuccess())
                        aSNSongSingTop100 = pResultMessage.Reply_List_Songs;
                    if (pResultMessage.isNoMoreList() == true) {
                        pCommunicationComplete.onComplete(false, mContent);
                    } else {
                        pCommunicationComplete.onComplete(true, mContent);
                    }
                }
            }).start();
        } else {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
        }
    }

    /**
     * Sends the same Top100 request narrowed by pAge and pGender, on its own message, so the
     * unfiltered chart's message is left untouched. The filters are rewritten on every call, so
     * new filters reach the server even on a reused message.
     */
    public void requestSingOrdered(final boolean pIsRefresh,final int pAge, final String pGender, final OnConnectCompleteListener pCommunicationComplete) {
        if (Tool_App.isNetworkAvailable()) {
            if (mJMMSongGetListOrdered == null || pIsRefresh) {
                mJMMSongGetListOrdered = new JMM_Song_Get_List();
            }
            mJMMSongGetListOrdered.Call_Sing_Top100 = true;
            mJMMSongGetListOrdered.Call_Sing_Top100_Age = pAge;
            mJMMSongGetListOrdered.Call_Sing_Top100_Gender = pGender;
            if (pIsRefresh) mJMMSongGetListOrdered.initValueForList();
            Tool_App.createSender(mJMMSongGetListOrdered).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
                @Override
                public void onResult(JMM_Song_Get_List pResultMessage) {
                    // Cleared before the success check, so a failed refresh leaves the filtered
                    // chart empty.
                    if(pIsRefresh == true) aSNSongSingOrdered.clear();
                    if (pResultMessage.isSuccess())
                        aSNSongSingOrdered = pResultMessage.Reply_List_Songs;
                    if (pResultMessage.isNoMoreList() == true) {
                        pCommunicationComplete.onComplete(false, mContent);
                    } else {
                        pCommunicationComplete.onComplete(true, mContent);
                    }
                }
            }).start();
        } else {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
        }
    }

    /**
     * Loads the theme list. No initValueForList call is made here; a refresh only builds a new
     * message. The old vector is cleared only when the reply succeeds, so a failed refresh keeps
     * the previous themes.
     */
    public void requestThemeList(final boolean pIsRefresh, final OnConnectCompleteListener pCommunicationComplete) {
        if (Tool_App.isNetworkAvailable()) {
            if (mJMMThemeGetList == null || pIsRefresh) {
                mJMMThemeGetList = new JMM_Theme_Get_List();
            }
            Tool_App.createSender(mJMMThemeGetList).setResultListener(new OnJMMResultListener<JMM_Theme_Get_List>() {
                @Override
                public void onResult(JMM_Theme_Get_List pResultMessage) {
                    if (pResultMessage.isSuccess()) {
                        if (pIsRefresh) aSNThemeList.clear();
                        aSNThemeList = pResultMessage.Reply_List_Themes;
                    }
                    if (pResultMessage.isNoMoreList() == true) {
                        pCommunicationComplete.onComplete(false, mContent);
                    } else {
                        pCommunicationComplete.onComplete(true, mContent);
                    }
                }
            }).start();
        } else {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
        }
    }

    /**
     * Loads the songs of one theme. pThemeUUID is written on every call, so a reused message can
     * be pointed at another theme. As in requestThemeList, initValueForList is never called.
     */
    public void requestThemeSongList(final boolean pIsRefresh, final long pThemeUUID, final OnConnectCompleteListener pCommunicationComplete) {
        if (Tool_App.isNetworkAvailable()) {
            if (mJMMSongGetListTheme == null || pIsRefresh) {
                mJMMSongGetListTheme = new JMM_Song_Get_List();
            }
            mJMMSongGetListTheme.Call_ThemeUUID = pThemeUUID;
            Tool_App.createSender(mJMMSongGetListTheme).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
                @Override
                public void onResult(JMM_Song_Get_List pResultMessage) {
                    // Cleared whether or not the reply succeeds, so a failed refresh leaves the
                    // theme song list empty.
                    if (pIsRefresh == true)
                        aSNSongSingTheme.clear();
                    if (pResultMessage.isSuccess())
                        aSNSongSingTheme = pResultMessage.Reply_List_Songs;
                    if (pResultMessage.isNoMoreList() == true) {
                        pCommunicationComplete.onComplete(false, mContent);
                    } else {
                        pCommunicationComplete.onComplete(true, mContent);
                    }
                }
            }).start();
        } else {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
        }
    }

    /**
     * Returns the current field, which a later reply may replace with another vector, so it is
     * read after the matching callback.
     */
    public JMVector<SNSong> getaSNSongRecent() {
        return aSNSongRecent;
    }

    public JMVector<SNSong> getaSNSongPopular() {
        return aSNSongPopular;
    }

    public JMVector<SNSong> getaSNSongUGC() {
        return aSNSongUGC;
    }

    public SNHighlightBanner getaSNHighllightBanner() {
        return aSNHighllightBanner;
    }

    public SNTheme getaSNThemeRecommended() {
        return aSNThemeRecommended;
    }

    /**
     * Must be called before getSingData, which reports only through this listener.
     */
    public void setCommunicationComplete(OnConnectCompleteListener pCommunicationComplete) {
        this.mCommunicationComplete = pCommunicationComplete;
    }

    public JMVector<SNSong> getaSNSongRecentMain() {
        return aSNSongRecentMain;
    }

    public JMVector<SNSong> getaSNSongSingTop100() {
        return aSNSongSingTop100;
    }

    public JMVector<SNSong> getaSNSongUGCNew() {
        return aSNSongUGCNew;
    }

    public JMVector<SNSong> getaSNSongUGCPopular() {
        return aSNSongUGCPopular;
    }

    public JMVector<SNSong> getaSNSongSingOrdered() {
        return aSNSongSingOrdered;
    }

    public JMVector<SNTheme> getaSNThemeList() {
        return aSNThemeList;
    }

    public JMVector<SNSong> getaSNSongSingTheme() {
        return aSNSongSingTheme;
    }

    public SNArtist getaSNArtistThumnail() {
        return aSNArtistThumnail;
    }

    public SNSong getaSNSongThumnail() {
        return aSNSongThumnail;
    }

    public JMVector<SNMainContent> getaSNHouseBanner() {
        return aSNHouseBanner;
    }
    /**
     * Reply of the sing tab's JMM_Sing_Total. Only result code 0 fills the lists and reaches
     * singDataCallback, always with false for more items; any other code produces no callback.
     */
    public static class SingTotalResultListener implements OnJMMResultListener<JMM_Sing_Total> {
        public final ChartListAdapter presenter;

        public SingTotalResultListener(ChartListAdapter presenter) {
            this.presenter = presenter;
        }

        /**
         * The fields pair up as follows: pendingSongs gets the popular list, popularSongs gets the
         * UGC list, sectionItems gets the artist thumbnail and sectionOptions gets the genre song
         * thumbnail. bannerList takes Reply_SingBanners, which getSingData does not read.
         */
        @Override
        public void onResult(JMM_Sing_Total reply) {
            if (reply.Reply_ZZ_ResultCode == 0) {
                presenter.songList = reply.Reply_1_List_Song_Recent;
                presenter.pendingSongs = reply.Reply_1_List_Song_Popular;
                presenter.popularSongs = reply.Reply_1_List_Song_UGC;
                presenter.theme = reply.Reply_1_Theme_Recommended;
                presenter.sectionItems = reply.Reply_1_Thumbnail_Artist;
                presenter.sectionOptions = reply.Reply_1_Thumbnail_GenreSong;
                presenter.mainContents = reply.Reply_List_MainContents;
                presenter.bannerList = reply.Reply_SingBanners;
                presenter.singDataCallback.onComplete(false, presenter.loading);
            }
        }
    }

    /**
     * Base of the list replies: stores the list of a successful reply through store(), then tells
     * the callback whether more items may follow (false once isNoMoreList() reports the end).
     */
    public abstract static class ListResultListener<T extends com.cyrelix.lib.core.structure.message.JMM> implements OnJMMResultListener<T> {
        public final ChartListAdapter presenter;
        /**
         * Read only by the subclasses that clear a list; the two UGC listeners and the full chart
         * listener always pass false.
         */
        public final boolean refresh;
        public final LoadingCallback callback;

        public ListResultListener(ChartListAdapter presenter, boolean refresh, LoadingCallback callback) {
            this.presenter = presenter;
            this.refresh = refresh;
            this.callback = callback;
        }

        /**
         * Called only for a successful reply and before the callback, so the callback already sees
         * the new list.
         */
        public abstract void store(T reply);

        @Override
        public void onResult(T reply) {
            if (reply.isSuccess())
                store(reply);
            callback.onComplete(!reply.isNoMoreList(), presenter.loading);
        }
    }

    /** Recent UGC uploads. */
    public static class RecentUgcResultListener extends ListResultListener<JMM_User_SongUpload_Get_List> {
        public RecentUgcResultListener(ChartListAdapter presenter, LoadingCallback callback) {
            super(presenter, false, callback);
        }

        @Override
        public void store(JMM_User_SongUpload_Get_List reply) {
            presenter.recentUgcSongs = reply.Reply_List_Songs;
        }
    }

    /** Popular UGC uploads. */
    public static class PopularUgcResultListener extends ListResultListener<JMM_User_SongUpload_Get_List> {
        public PopularUgcResultListener(ChartListAdapter presenter, LoadingCallback callback) {
            super(presenter, false, callback);
        }

        @Override
        public void store(JMM_User_SongUpload_Get_List reply) {
            presenter.popularUgcSongs = reply.Reply_List_Songs;
        }
    }

    /** The whole popular chart (Top 100). */
    public static class AllChartResultListener extends ListResultListener<JMM_Song_Get_List> {
        public AllChartResultListener(ChartListAdapter presenter, LoadingCallback callback) {
            super(presenter, false, callback);
        }

        @Override
        public void store(JMM_Song_Get_List reply) {
            // Stored in allSongList, apart from orderedSongList, so the full chart and the
            // filtered chart never overwrite each other.
            presenter.allSongList = reply.Reply_List_Songs;
        }
    }

    /** The chart filtered by age and gender. A refresh empties the old list first. */
    public static class OrderedChartResultListener extends ListResultListener<JMM_Song_Get_List> {
        public OrderedChartResultListener(ChartListAdapter presenter, boolean refresh, LoadingCallback callback) {
            super(presenter, refresh, callback);
        }

        @Override
        public void onResult(JMM_Song_Get_List reply) {
            if (refresh)
                presenter.orderedSongList.clear();
            super.onResult(reply);
        }

        @Override
        public void store(JMM_Song_Get_List reply) {
            presenter.orderedSongList = reply.Reply_List_Songs;
        }
    }

    /** The theme list. The old themes are replaced only by a successful reply. */
    public static class ThemeListResultListener extends ListResultListener<JMM_Theme_Get_List> {
        public ThemeListResultListener(ChartListAdapter presenter, boolean refresh, LoadingCallback callback) {
            super(presenter, refresh, callback);
        }

        @Override
        public void store(JMM_Theme_Get_List reply) {
            if (refresh)
                presenter.themes.clear();
            presenter.themes = reply.Reply_List_Themes;
        }
    }

    /** Songs of one theme, or the new songs: both land in presenter.songs. */
    public static class SongListResultListener extends ListResultListener<JMM_Song_Get_List> {
        public SongListResultListener(ChartListAdapter presenter, boolean refresh, LoadingCallback callback) {
            super(presenter, refresh, callback);
        }

        @Override
        public void onResult(JMM_Song_Get_List reply) {
            if (refresh)
                presenter.songs.clear();
            super.onResult(reply);
        }

        @Override
        public void store(JMM_Song_Get_List reply) {
            presenter.songs = reply.Reply_List_Songs;
        }
    }
}
