/*
 * Sends the song-category screens' server requests for artist lists, an artist's songs, genres, a
 * genre's songs, fan add or remove, and artist information, and keeps each successful reply's data
 * for the getters. Every request first checks the network and, when it is off, calls onFailed with
 * NETWORK_DISABLE without sending anything; otherwise the reply callback stores data and calls
 * onComplete with a flag and the MLContent_Loading given to getInstance. Artist-song and
 * genre-song requests share one JMM_Song_Get_List, kept between calls until a refresh or a change
 * of target makes a new one. The nested listener classes do the same reply handling but write into
 * a SongListPresenter and report to a LoadingCallback.
 */
package com.sm1.EverySing.GNB03_Sing.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Artist_Get_Information;
import com.cyrerio.everysing.server.message.JMM_Artist_Get_List;
import com.cyrerio.everysing.server.message.JMM_Genre_Get_List;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Artist_Favorites_Add;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTag;

import app.network.callback.LoadingCallback;
import app.sing.listener3.SongListPresenter;

/**
 * getInstance keeps the instance of the screen that asked last; the lists it returns are replaced
 * by each successful reply.
 */
public class SingCategoryPresenter {
    /**
     * MLContent_Loading Reply 데이터 받기
     */

    public static volatile SingCategoryPresenter sInstance = null;
    /**
     * Kept between calls and reused unless pIsRequestFromFirst is true, so values the message
     * holds after one call carry into the next.
     */
    private JMM_Artist_Get_List mJMMArtistGetList = null;
    /**
     * Shared by requestArtistSongList and requestGenreSongList; each decides from Call_ArtistUUID
     * and its refresh flag whether to keep it or make a new one.
     */
    private JMM_Song_Get_List mJMMSongGetList = null;
    /**
     * The genre, fan and artist-info messages are created fresh on every call; these fields only
     * hold the latest one.
     */
    private JMM_Genre_Get_List mJMMGenreGetList = null;
    private JMM_User_Artist_Favorites_Add mJMMUserArtistFavoritesAdd = null;
    private JMM_Artist_Get_Information mJMMArtistGetInformation = null;


    /**
     * Reply lists replace these fields rather than being appended to; they start as empty vectors,
     * so the getters return non-null before any reply arrives.
     */
    private JMVector<SNArtist> mSNArtists = new JMVector<>();
    private JMVector<SNSong> mSNArtistSongs = new JMVector<>();
    private JMVector<SNSong> mSNGenreSongs = new JMVector<>();
    private JMVector<SNTag> mSNTags = new JMVector<>();
    private SNArtist mSNArtist = new SNArtist();

    /**
     * Stays 0 until a successful requestArtistInfo reply.
     */
    private int mSongCount = 0;

    /**
     * Passed back unchanged in every onComplete and onFailed call, and compared by reference in
     * getInstance.
     */
    private MLContent_Loading mContent = null;

    public SingCategoryPresenter(MLContent_Loading content){
        mContent = content;
    }

    /**
     * A call with another MLContent_Loading than the kept instance's makes a new instance tied to
     * that content, so its callbacks get it and the earlier screen is no longer held.
     */
    public static synchronized SingCategoryPresenter getInstance(MLContent_Loading content){
        // Trace: screen A asks and gets instance IA; screen B asks and IA is replaced by IB; when
        // A asks again it gets a new instance with empty lists and fresh messages, so nothing from
        // IA survives.
        if(sInstance == null || sInstance.mContent != content) {
            synchronized (SingCategoryPresenter.class) {
                if (sInstance == null || sInstance.mContent != content) {
                    sInstance = new SingCategoryPresenter(content);
                }
            }
        }
        return sInstance;
    }

    /**
     * 아티스트 목록 요청
     * @param pCommunicationComplete
     */
    public void requestArtistList(boolean pIsRequestFromFirst, final OnConnectCompleteListener pCommunicationComplete){
        // With the network off, onFailed is called at once on the calling thread, and no message
        // is created or sent.
        if (Tool_App.isNetworkAvailable() == false) {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        } else {
            if (mJMMArtistGetList == null || pIsRequestFromFirst == true) {
                mJMMArtistGetList = new JMM_Artist_Get_List();
            }

            // Both call fields are set on every call, on a reused message as well as a new one.
            mJMMArtistGetList.Call_ArtistListType = 10;
            mJMMArtistGetList.Call_IsArtistNameSplit = true;

            Tool_App.createSender(mJMMArtistGetList)
                    .setResultListener(new OnJMMResultListener<JMM_Artist_Get_List>() {
                        @Override public void onResult(JMM_Artist_Get_List pResult) {
                            // A failed reply keeps the old artist list, yet onComplete is still
                            // called; its first argument is true while isNoMoreList is false, so a
                            // last page reports onComplete(false, mContent).
                            if(pResult.isSuccess() == true){
                                mSNArtists = pResult.Reply_List_Artists;
                            }
                            if (pResult.isNoMoreList() == true) {
                                pCommunicationComplete.onComplete(false, mContent);
                            } else {
                                pCommunicationComplete.onComplete(true, mContent);
                            }
                        }
                    }).start();
        }
    }

    public void requestArtistSongList(final boolean pIsRefresh, final long artistUUID, final OnConnectCompleteListener pCommunicationComplete){
        if (Tool_App.isNetworkAvailable() == false) {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        } else {
            // requestGenreSongList uses the same message object, so a new one is created when
            // pIsRefresh is true or the previous request was not for this artist.
            if (mJMMSongGetList == null || pIsRefresh == true
                    || mJMMSongGetList.Call_ArtistUUID != artistUUID) {
                mJMMSongGetList = new JMM_Song_Get_List();
            }

            // Trace: artist 5 then artist 5 again without refresh reuses the message; artist 7
            // next creates a new one; pIsRefresh always gives a new message and also runs
            // initValueForList on it.
            mJMMSongGetList.Call_ArtistUUID = artistUUID;
            if (pIsRefresh == true) {
                mJMMSongGetList.initValueForList();
            }

            Tool_App.createSender(mJMMSongGetList)
                    .setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
                        @Override
                        public void onResult(JMM_Song_Get_List pResult) {
                            if(pResult.isSuccess() == true){
                                // Clearing before the reassignment empties the old list object, so
                                // a caller still holding it from getSNArtistSongs sees it empty;
                                // the field then points at the reply's list.
                                if(pIsRefresh == true){
                                    mSNArtistSongs.clear();
                                }
                                mSNArtistSongs = pResult.Reply_List_Songs;
                            }
                            if (pResult.isNoMoreList() == true) {
                                pCommunicationComplete.onComplete(false, mContent);
                            } else {
                                pCommunicationComplete.onComplete(true, mContent);
                            }
                        }
                    }).start();
        }
    }

    public void requestGenreList(final OnConnectCompleteListener pCommunicationComplete){
        if (Tool_App.isNetworkAvailable() == false) {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        } else {
            // A new message each call, so nothing carries over between genre requests.
            mJMMGenreGetList = new JMM_Genre_Get_List();
            Tool_App.createSender(mJMMGenreGetList)
                    .setResultListener(new OnJMMResultListener<JMM_Genre_Get_List>() {
                        @Override
                        public void onResult(JMM_Genre_Get_List pResult) {
                            if(pResult.isSuccess() == true){
                                mSNTags = pResult.Reply_Tags;
                            }
                            // Both branches pass false, so this request never reports that more
                            // pages remain.
                            if (pResult.isNoMoreList() == true) {
                                pCommunicationComplete.onComplete(false, mContent);
                            } else {
                                pCommunicationComplete.onComplete(false, mContent);
                            }
                        }
                    }).start();
        }
    }

    /**
     * The message is kept only while its Call_ArtistUUID is 0 and no refresh is asked; tagIdx and
     * the sort order are not part of that test, so switching tag or sort without pIsRefresh reuses
     * the message and only overwrites those two fields.
     */
    public void requestGenreSongList(final boolean pIsRefresh, final int tagIdx, final boolean isNewestSort, final OnConnectCompleteListener pCommunicationComplete){
        if (Tool_App.isNetworkAvailable() == false) {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        } else {
            if (mJMMSongGetList == null || pIsRefresh == true
                    || mJMMSongGetList.Call_ArtistUUID != 0) {
                mJMMSongGetList = new JMM_Song_Get_List();
            }

            // A message left from an artist request is replaced, so its Call_ArtistUUID is not
            // sent here.
            mJMMSongGetList.Call_TagIDX = tagIdx;
            if(isNewestSort){
                mJMMSongGetList.Call_SongListSortType = 11;
            }else {
                mJMMSongGetList.Call_SongListSortType = 10;
            }

            if (pIsRefresh == true) {
                mJMMSongGetList.initValueForList();
            }

            Tool_App.createSender(mJMMSongGetList)
                    .setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
                        @Override
                        public void onResult(JMM_Song_Get_List pResult) {
                            if(pResult.isSuccess() == true){
                                // Same clear-then-replace as the artist-song reply: on refresh, a
                                // list obtained earlier from getSNGenreSongs is emptied.
                                if(pIsRefresh == true){
                                    mSNGenreSongs.clear();
                                }
                                mSNGenreSongs = pResult.Reply_List_Songs;
                            }
                            if (pResult.isNoMoreList() == true) {
                                pCommunicationComplete.onComplete(false, mContent);
                            } else {
                                pCommunicationComplete.onComplete(true, mContent);
                            }
                        }
                    }).start();
        }
    }


    /**
     * pIsFavorite is sent as Call_IsAdd along with the target artist; no reply data is stored.
     */
    public void requestFan(boolean pIsFavorite, final long artistUUID, final OnConnectCompleteListener pCommunicationComplete){
        if (Tool_App.isNetworkAvailable() == false) {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        } else {
            mJMMUserArtistFavoritesAdd = new JMM_User_Artist_Favorites_Add();
            mJMMUserArtistFavoritesAdd.Call_IsAdd = pIsFavorite;
            mJMMUserArtistFavoritesAdd.Call_Target_ArtistUUID = artistUUID;

            Tool_App.createSender(mJMMUserArtistFavoritesAdd)
                    .setResultListener(new OnJMMResultListener<JMM_User_Artist_Favorites_Add>() {
                        @Override
                        public void onResult(JMM_User_Artist_Favorites_Add pResult) {
                            // onComplete carries whether the call succeeded.
                            pCommunicationComplete.onComplete(pResult.isSuccess(), mContent);
                        }
                    }).start();
        }
    }

    public void requestArtistInfo(final long artistUUID, final OnConnectCompleteListener pCommunicationComplete){
        if (Tool_App.isNetworkAvailable() == false) {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        } else {
            mJMMArtistGetInformation = new JMM_Artist_Get_Information();
            mJMMArtistGetInformation.Call_ArtistUUID = artistUUID;
            // Call_RequestSongCount is set on every call; on success getSongCount and getSNArtist
            // then return this reply's values.
            mJMMArtistGetInformation.Call_RequestSongCount = true;

            Tool_App.createSender(mJMMArtistGetInformation)
                    .setResultListener(new OnJMMResultListener<JMM_Artist_Get_Information>() {
                        @Override
                        public void onResult(JMM_Artist_Get_Information pResult) {
                            // The reply fields are taken only when the call succeeded.
                            if (pResult.isSuccess() == true) {
                                mSongCount = pResult.Reply_SongCount;
                                mSNArtist = pResult.Reply_Artist;
                            }
                            // Always false, success or not, so the callback alone cannot tell a
                            // failed reply from a good one.
                            pCommunicationComplete.onComplete(false, mContent);
                        }
                    }).start();
        }
    }

    /**
     * Each getter returns the stored object itself, not a copy, reflecting only the latest
     * successful reply of its kind.
     */
    public JMVector<SNArtist> getSNArtists(){
        return mSNArtists;
    }

    public JMVector<SNSong> getSNArtistSongs(){
        return mSNArtistSongs;
    }

    public JMVector<SNSong> getSNGenreSongs(){
        return mSNGenreSongs;
    }

    public JMVector<SNTag> getSNTags(){
        return mSNTags;
    }

    public SNArtist getSNArtist(){
        return mSNArtist;
    }

    public int getSongCount(){
        return mSongCount;
    }
    /** Artist list reply: a successful reply replaces presenter.artists. */
    public static class ArtistListResultListener implements OnJMMResultListener<JMM_Artist_Get_List> {
        /**
         * Both fields are final and set once; presenter.loading is read when the reply arrives,
         * not when the listener is built.
         */
        public final SongListPresenter presenter;
        public final LoadingCallback callback;

        public ArtistListResultListener(SongListPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_Artist_Get_List pResult) {
            if (pResult.isSuccess())
                presenter.artists = pResult.Reply_List_Artists;
            // Same rule as requestArtistList: true while isNoMoreList is false, reported whether
            // or not the reply succeeded.
            callback.onComplete(!pResult.isNoMoreList(), presenter.loading);
        }
    }

    /** Songs of an artist or of a genre: a successful reply replaces presenter.songs. */
    public static class SongListResultListener implements OnJMMResultListener<JMM_Song_Get_List> {
        public final SongListPresenter presenter;
        public final boolean refresh;
        public final LoadingCallback callback;

        public SongListResultListener(SongListPresenter presenter, boolean refresh, LoadingCallback callback) {
            this.presenter = presenter;
            this.refresh = refresh;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_Song_Get_List pResult) {
            if (pResult.isSuccess()) {
                // On refresh the previous presenter.songs object is emptied before the field is
                // replaced, so a reference still held to it ends up empty.
                if (refresh)
                    presenter.songs.clear();
                presenter.songs = pResult.Reply_List_Songs;
            }
            callback.onComplete(!pResult.isNoMoreList(), presenter.loading);
        }
    }

    /** Genre list reply: the genres are tags; the list has a single page. */
    public static class GenreListResultListener implements OnJMMResultListener<JMM_Genre_Get_List> {
        public final SongListPresenter presenter;
        public final LoadingCallback callback;

        public GenreListResultListener(SongListPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_Genre_Get_List pResult) {
            if (pResult.isSuccess())
                presenter.tags = pResult.Reply_Tags;
            // Unlike the list listeners, the first argument is fixed to false whatever the reply
            // holds.
            callback.onComplete(false, presenter.loading);
        }
    }

    /** Fan (favourite artist) add or remove: completes whatever the result. */
    public static class FanResultListener implements OnJMMResultListener<JMM_User_Artist_Favorites_Add> {
        public final SongListPresenter presenter;
        public final LoadingCallback callback;

        public FanResultListener(SongListPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_User_Artist_Favorites_Add pResult) {
            // The success flag goes straight to the callback; presenter fields are untouched.
            callback.onComplete(pResult.isSuccess(), presenter.loading);
        }
    }

    /** Artist information: stores the artist and its song count. */
    public static class ArtistInfoResultListener implements OnJMMResultListener<JMM_Artist_Get_Information> {
        public final SongListPresenter presenter;
        public final LoadingCallback callback;

        public ArtistInfoResultListener(SongListPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_Artist_Get_Information pResult) {
            if (pResult.isSuccess()) {
                // On a failed reply requestCount and selectedArtist keep their old values, and the
                // callback gets false either way.
                presenter.requestCount = pResult.Reply_SongCount;
                presenter.selectedArtist = pResult.Reply_Artist;
            }
            callback.onComplete(false, presenter.loading);
        }
    }
}
