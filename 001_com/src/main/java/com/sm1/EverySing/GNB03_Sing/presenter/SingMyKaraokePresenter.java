/*
 * Sends server requests for a karaoke "my" screen (recent songs, a recommended song, favourite
 * artists, favourite song folders and the songs in a folder) and keeps the latest reply data in
 * fields that the getters hand out. Each request method first checks the network and, if it is
 * down, reports NETWORK_DISABLE straight away without sending anything. Otherwise it builds a
 * message, attaches an anonymous result listener and starts the sender; the listener stores reply
 * data and then tells the OnConnectCompleteListener, passing the shared loading content. Folder
 * deletion chains requests: it fetches the folder's songs, deletes the folder, then clears each
 * song's favourite mark. The nested static listeners repeat this reply handling but write into a
 * FavoriteFolderRepository and report to a LoadingCallback instead.
 */
package com.sm1.EverySing.GNB03_Sing.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Sing_Total;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Artist_Favorites_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolder_Delete;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolder_Set;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolders_Get;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNRecommendedSong;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

import app.network.callback.LoadingCallback;
import app.sing.listener3.FavoriteFolderRepository;

public class SingMyKaraokePresenter
{
    /**
     * Passed back unchanged as the second argument of every onComplete and onFailed call; it is
     * set only by the constructor.
     */
    private MLContent_Loading mContent = null;

    /**
     * Replaced by a new message on every requestMyKaraoke call.
     */
    private JMM_Sing_Total mJMMSingTotal = null;
    /**
     * Kept between calls, so requestRecentSongList sends the same message object again unless
     * detail mode asks for a fresh one.
     */
    private JMM_Song_Get_List mJMMSongGetList = null;
    /**
     * Replaced by a new message on every requestFavoriteArtistList call.
     */
    private JMM_User_Artist_Favorites_Get_List mJMMUserArtistFavoritesGetList = null;
    /**
     * Reused by requestFolderSongList in the same way as mJMMSongGetList; its folder UUID is
     * overwritten on each call.
     */
    private JMM_Song_Get_List mJMMFavoriteSongGetList = null;

    /**
     * Filled from the requestMyKaraoke reply. mRecentMainSongs below is filled by
     * requestRecentSongList instead.
     */
    private JMVector<SNSong> mRecentSongs = new JMVector<>();
    private JMVector<SNSong> mFolderSongs = new JMVector<>();
    private JMVector<SNSong> mRecentMainSongs = new JMVector<>();       // 최근 부른곡 메인

    /**
     * Starts as an empty object so getSNRecommendedSong has something to return before any reply
     * arrives.
     */
    private SNRecommendedSong mSNRecommendedSong = new SNRecommendedSong();

    private JMVector<SNArtist> mFavoriteArtists = new JMVector<>();
    private JMVector<SNArtist> mFavoriteMainArtists = new JMVector<>();         // 즐겨찾는 가수 메인

    /**
     * Written by both requestMyKaraoke and requestFavoriteFolderList, whichever succeeds last.
     */
    private JMVector<SNUser_Song_FavoriteFolder> mSongFavoriteFolders = new JMVector<>();
    /**
     * Only requestFavoriteFolderList writes this, and isDuplicateFolderName reads only this list.
     * The duplicate check therefore finds nothing until that request has succeeded.
     */
    private JMVector<SNUser_Song_FavoriteFolder> mSongFavoriteFoldersDetail = new JMVector<>(); // 메인용 및 detail용
    /**
     * Taken from the reply's own count field, not from the size of any list held here.
     */
    private int mRecentMainSongsCount = 0;

    public SingMyKaraokePresenter(MLContent_Loading pMLContent)
    {
        mContent = pMLContent;
    }

    /**
     * Asks for the menu-3 "my" section of JMM_Sing_Total and spreads its reply over five fields.
     * The listener always completes with false, so a failed reply shows only as fields left
     * unchanged.
     */
    public void requestMyKaraoke(final OnConnectCompleteListener pCommunicationComplete)
    {
        // The failure callback runs on the caller's thread before any message exists, so callers
        // must be ready for it to fire during this call.
        if (false == Tool_App.isNetworkAvailable())
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        mJMMSingTotal = new JMM_Sing_Total();
        mJMMSingTotal.Call_Menu3_My = true;
        Tool_App.createSender(mJMMSingTotal).setResultListener(new OnJMMResultListener<JMM_Sing_Total>()
        {
            @Override
            public void onResult(JMM_Sing_Total pJMM)
            {
                // On failure no field is touched, and the completion call below still runs.
                if (pJMM.isSuccess() == true)
                {
                    mRecentSongs = pJMM.Reply_3_List_Songs_Recent;                  // 최근곡 리스트
                    mRecentMainSongsCount = pJMM.Reply_3_Count_Songs_Recent;        // 최근곡 갯수
                    mSNRecommendedSong = pJMM.Reply_3_RecommendedSongInfo;          // 추천곡
                    mFavoriteArtists = pJMM.Reply_3_List_Artists_Favorite;          // 즐겨찾는 가수
                    mSongFavoriteFolders = pJMM.Reply_3_List_FavoriteFolders;       // 즐겨찾기 곡 폴더
                }
                pCommunicationComplete.onComplete(false, mContent);
            }
        }).start();
    }

    // 전체 리스트 조회
    public void requestRecentSongList(boolean pIsDetailMode, final OnConnectCompleteListener pCommunicationComplete)
    {
        if (!Tool_App.isNetworkAvailable())
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        // A new message replaces the kept one when none exists yet or when detail mode is
        // requested; otherwise the previous object is sent again.
        if (mJMMSongGetList == null || pIsDetailMode)
        {
            mJMMSongGetList = new JMM_Song_Get_List();
        }

        // Both user fields are set on every call, so a reused message always carries the current
        // user's UUID.
        mJMMSongGetList.Call_ZZ_UserUUID = Manager_User.getUserUUID();
        mJMMSongGetList.Call_UserUUID_Sing = Manager_User.getUserUUID();

        Tool_App.createSender(mJMMSongGetList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
        {
            @Override
            public void onResult(final JMM_Song_Get_List pJMM)
            {
                if (pJMM.isSuccess())
                {
                    mRecentMainSongs = pJMM.Reply_List_Songs;
                }

                // The first argument is the inverse of isNoMoreList and is passed even when the
                // reply failed. For example, isNoMoreList true gives onComplete(false, …) and
                // false gives onComplete(true, …).
                if (pJMM.isNoMoreList())
                {
                    pCommunicationComplete.onComplete(false, mContent);
                } else
                {
                    pCommunicationComplete.onComplete(true, mContent);
                }
            }
        }).start();
    }

    //즐겨찾는 가수 리스트
    public void requestFavoriteArtistList(final OnConnectCompleteListener pCommunicationComplete)
    {
        if (!Tool_App.isNetworkAvailable())
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }
        // No user or paging fields are set here, so the message goes out with its defaults.
        mJMMUserArtistFavoritesGetList = new JMM_User_Artist_Favorites_Get_List();

        Tool_App.createSender(mJMMUserArtistFavoritesGetList).setResultListener(new OnJMMResultListener<JMM_User_Artist_Favorites_Get_List>()
        {
            @Override
            public void onResult(JMM_User_Artist_Favorites_Get_List pJMM)
            {
                if (pJMM.isSuccess())
                {
                    mFavoriteMainArtists = pJMM.Reply_List_Artists_Favorite;        // 즐겨찾는 가수
                }
                pCommunicationComplete.onComplete(false, mContent);
            }
        }).start();
    }

    // MyKaraoke folder List
    public void requestFavoriteFolderList(boolean isDetailMode, final OnConnectCompleteListener pCommunicationComplete)
    {
        if (!Tool_App.isNetworkAvailable())
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }
        // Builds a fresh folders message on each call; the isDetailMode argument is not read.
        Tool_App.createSender(new JMM_User_Song_FavoriteFolders_Get()).setResultListener(new OnJMMResultListener<JMM_User_Song_FavoriteFolders_Get>()
        {
            @Override
            public void onResult(JMM_User_Song_FavoriteFolders_Get pJMM)
            {
                // Unlike the other list requests, a failed reply here reaches the caller as
                // onFailed with RESULT_FAIL instead of onComplete.
                if (pJMM.isSuccess() == true)
                {
                    mSongFavoriteFoldersDetail = pJMM.Reply_FavoriteFolders;
                    // Both folder fields now point at the same reply vector.
                    mSongFavoriteFolders = pJMM.Reply_FavoriteFolders;
                    pCommunicationComplete.onComplete(false, mContent);
                } else
                {
                    pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.RESULT_FAIL, mContent);
                }
            }
        }).start();
    }

    // 폴더 추가
    public void requestAddNewFolder(String pName, final OnConnectCompleteListener pCommunicationComplete)
    {
        if (!Tool_App.isNetworkAvailable())
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }
        // Only the name is set. requestFolderModify sends the same message type but also sets
        // Call_FavoriteFolderUUID.
        JMM_User_Song_FavoriteFolder_Set pJMMFolderSet = new JMM_User_Song_FavoriteFolder_Set();
        pJMMFolderSet.Call_Name = pName;
        Tool_App.createSender(pJMMFolderSet).setResultListener(new OnJMMResultListener<JMM_User_Song_FavoriteFolder_Set>()
        {
            @Override
            public void onResult(JMM_User_Song_FavoriteFolder_Set pJMM)
            {
                // A server message is shown only when it is non-null and non-empty. The listener
                // then completes on both outcomes, so the caller cannot tell a failed add from a
                // successful one through this callback.
                if (pJMM.isSuccess() == false)
                {
                    if (pJMM != null && pJMM.Reply_ZZ_ResultMessage != null && pJMM.Reply_ZZ_ResultMessage.isEmpty() == false)
                    {
                        Tool_App.toast(pJMM.Reply_ZZ_ResultMessage);
                    }
                }
                pCommunicationComplete.onComplete(false, mContent);
            }
        }).start();
    }

    // 폴더명 변경
    public void requestFolderModify(long pFolderUUID, String pName, final OnConnectCompleteListener pCommunicationComplete)
    {
        if (!Tool_App.isNetworkAvailable())
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }
        JMM_User_Song_FavoriteFolder_Set pJMMFolderSet = new JMM_User_Song_FavoriteFolder_Set();
        pJMMFolderSet.Call_FavoriteFolderUUID = pFolderUUID;
        pJMMFolderSet.Call_Name = pName;
        Tool_App.createSender(pJMMFolderSet).setResultListener(new OnJMMResultListener<JMM_User_Song_FavoriteFolder_Set>()
        {
            @Override
            public void onResult(JMM_User_Song_FavoriteFolder_Set pJMM)
            {
                // Success completes; failure may show the server's message and then reports
                // RESULT_FAIL.
                if (pJMM.isSuccess())
                {
                    pCommunicationComplete.onComplete(false, mContent);
                } else
                {
                    if (pJMM.Reply_ZZ_ResultMessage != null && pJMM.Reply_ZZ_ResultMessage.isEmpty() == false)
                    {
                        Tool_App.toast(pJMM.Reply_ZZ_ResultMessage);
                    }
                    pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.RESULT_FAIL, mContent);
                }
            }
        }).start();
    }

    // 폴더 삭제
    public void requestDeleteFolder(final long pFolderUUID, final OnConnectCompleteListener pCommunicationComplete)
    {
        if (!Tool_App.isNetworkAvailable())
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }
        // The folder's songs are fetched first so their UUIDs are at hand for the loop that runs
        // after a successful delete.
        JMM_Song_Get_List pJMMFavoriteSongGetList = new JMM_Song_Get_List();
        pJMMFavoriteSongGetList.Call_FavoriteFolderUUID = pFolderUUID;

        Tool_App.createSender(pJMMFavoriteSongGetList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
        {
            @Override
            public void onResult(final JMM_Song_Get_List pJMM)
            {
                if (pJMM.isSuccess())
                {
                    // The delete request is sent from a Runnable given to Tool_App.post, not
                    // directly inside this callback. The nested listener captures pJMM so it can
                    // read the song list later.
                    Tool_App.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            JMM_User_Song_FavoriteFolder_Delete pJMMDelete = new JMM_User_Song_FavoriteFolder_Delete();
                            pJMMDelete.Call_FavoriteFolderUUID = pFolderUUID;
                            Tool_App.createSender(pJMMDelete).setResultListener(new OnJMMResultListener<JMM_User_Song_FavoriteFolder_Delete>()
                            {
                                @Override
                                public void onResult(JMM_User_Song_FavoriteFolder_Delete pJMMDeleteResult)
                                {
                                    // The songs are unmarked only after the server confirms the
                                    // delete; a failed delete leaves every favourite flag as it
                                    // was.
                                    if (pJMMDeleteResult.isSuccess())
                                    {
                                        // 삭제된 폴더에 있던 곡들의 즐겨찾기 해제
                                        for (int i = 0; i < pJMM.Reply_List_Songs.size(); i++)
                                        {
                                            // Each song is given 0L and false, the same values the
                                            // nested FolderDeleteResultListener uses.
                                            Manager_User.setSongFavorite(pJMM.Reply_List_Songs.get(i).mSongUUID.mUUID, 0L, false);
                                        }
                                        // On a successful delete the listener is told the request
                                        // completed.
                                        pCommunicationComplete.onComplete(false, mContent);
                                    } else
                                    {
                                        pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.RESULT_FAIL, mContent);
                                    }
                                }
                            }).start();
                        }
                    });
                } else
                {
                    // If the song list fails, the chain stops here and no delete request is sent.
                    pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.RESULT_FAIL, mContent);
                }
            }
        }).start();
    }

    // FolderSong list
    public void requestFolderSongList(boolean isDetailMode, final long pFolderUUID, final OnConnectCompleteListener pCommunicationComplete)
    {
        if (!Tool_App.isNetworkAvailable())
        {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }
        // Uses the same reuse rule as requestRecentSongList. The folder UUID is written on every
        // call, so a reused message targets the folder asked for now.
        if (mJMMFavoriteSongGetList == null || isDetailMode)
        {
            mJMMFavoriteSongGetList = new JMM_Song_Get_List();
        }
        mJMMFavoriteSongGetList.Call_FavoriteFolderUUID = pFolderUUID;
        Tool_App.createSender(mJMMFavoriteSongGetList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
        {
            @Override
            public void onResult(JMM_Song_Get_List pJMM)
            {
                if (pJMM.isSuccess())
                {
                    // On failure mFolderSongs keeps the previous folder's songs, yet completion
                    // still follows the isNoMoreList mapping below.
                    mFolderSongs = pJMM.Reply_List_Songs;
                }
                if (pJMM.isNoMoreList())
                {
                    pCommunicationComplete.onComplete(false, mContent);
                } else
                {
                    pCommunicationComplete.onComplete(true, mContent);
                }
            }
        }).start();
    }

    // 중복 체크
    public boolean isDuplicateFolderName(String pName)
    {
        // The name must match exactly with String.equals, so the check is case-sensitive. With
        // folders "Ballads" and "Rock", "rock" returns false and "Rock" returns true. An empty
        // detail list always returns false.
        for (int i = 0; i < mSongFavoriteFoldersDetail.size(); i++)
        {
            if (mSongFavoriteFoldersDetail.get(i).mName.equals(pName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Each getter returns the field's current reference, which the next successful reply replaces
     * with a different vector.
     */
    public JMVector<SNSong> getRecentSongs()
    {
        return mRecentSongs;
    }

    public SNRecommendedSong getSNRecommendedSong()
    {
        return mSNRecommendedSong;
    }

    public JMVector<SNArtist> getFavoriteArtists()
    {
        return mFavoriteArtists;
    }

    public JMVector<SNUser_Song_FavoriteFolder> getSongFavoriteFolders()
    {
        return mSongFavoriteFolders;
    }

    public JMVector<SNSong> getRecentMainSongs()
    {
        return mRecentMainSongs;
    }

    public int getRecentMainSongsCount()
    {
        return mRecentMainSongsCount;
    }

    public JMVector<SNArtist> getFavoriteMainArtists()
    {
        return mFavoriteMainArtists;
    }

    public JMVector<SNUser_Song_FavoriteFolder> getSongFavoriteFoldersDetail()
    {
        return mSongFavoriteFoldersDetail;
    }

    public JMVector<SNSong> getFolderSongs()
    {
        return mFolderSongs;
    }
    /** Base of the replies that fill a FavoriteFolderRepository and tell a LoadingCallback. */
    public abstract static class RepositoryResultListener<T extends com.cyrelix.lib.core.structure.message.JMM> implements OnJMMResultListener<T> {
        /**
         * Subclasses write reply data into repository and pass repository.loading to every
         * callback call.
         */
        public final FavoriteFolderRepository repository;
        public final LoadingCallback callback;

        public RepositoryResultListener(FavoriteFolderRepository repository, LoadingCallback callback) {
            this.repository = repository;
            this.callback = callback;
        }
    }

    /** Favourite artists: the reply's list replaces repository.favoriteArtists. */
    public static class FavoriteArtistsResultListener extends RepositoryResultListener<JMM_User_Artist_Favorites_Get_List> {
        public FavoriteArtistsResultListener(FavoriteFolderRepository repository, LoadingCallback callback) {
            super(repository, callback);
        }

        @Override
        public void onResult(JMM_User_Artist_Favorites_Get_List pJMM) {
            // favoriteArtists changes only on success, but the callback completes with false
            // either way.
            if (pJMM.isSuccess())
                repository.favoriteArtists = pJMM.Reply_List_Artists_Favorite;
            callback.onComplete(false, repository.loading);
        }
    }

    /** Favourite folders: a failed reply is reported as RESULT_FAIL. */
    public static class FavoriteFoldersResultListener extends RepositoryResultListener<JMM_User_Song_FavoriteFolders_Get> {
        public FavoriteFoldersResultListener(FavoriteFolderRepository repository, LoadingCallback callback) {
            super(repository, callback);
        }

        @Override
        public void onResult(JMM_User_Song_FavoriteFolders_Get pJMM) {
            if (pJMM.isSuccess()) {
                // folders and folderCache share one reply vector, and folderCount is its size at
                // this moment. For example, a reply with 3 folders sets folderCount to 3.
                repository.folders = pJMM.Reply_FavoriteFolders;
                repository.folderCache = pJMM.Reply_FavoriteFolders;
                repository.folderCount = pJMM.Reply_FavoriteFolders.size();
                callback.onComplete(false, repository.loading);
            } else {
                // A failed reply leaves folders, folderCache and folderCount as they were.
                callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, repository.loading);
            }
        }
    }

    /** New folder or renamed folder: a failure shows the server's message when it has one. */
    public static class FolderSetResultListener extends RepositoryResultListener<JMM_User_Song_FavoriteFolder_Set> {
        public FolderSetResultListener(FavoriteFolderRepository repository, LoadingCallback callback) {
            super(repository, callback);
        }

        @Override
        public void onResult(JMM_User_Song_FavoriteFolder_Set pJMM) {
            // The toast needs a failed reply and a non-empty server message; a failure without a
            // message shows nothing.
            if (!pJMM.isSuccess() && pJMM.Reply_ZZ_ResultMessage != null && !pJMM.Reply_ZZ_ResultMessage.isEmpty())
                Tool_App.toast(pJMM.Reply_ZZ_ResultMessage);
            // The first argument is the reply's success flag, whereas the presenter's add and
            // rename methods report through separate paths.
            callback.onComplete(pJMM.isSuccess(), repository.loading);
        }
    }

    /**
     * Reply with the songs of a folder to delete: the folder is deleted, then each of its songs is
     * marked not favourite and the callback completes. A failed song list is RESULT_FAIL.
     */
    public static class FolderDeleteResultListener extends RepositoryResultListener<JMM_Song_Get_List> {
        /**
         * Kept because this listener handles the song-list reply and must send the delete for this
         * folder afterwards.
         */
        public final long folderUUID;

        public FolderDeleteResultListener(FavoriteFolderRepository repository, long folderUUID, LoadingCallback callback) {
            super(repository, callback);
            this.folderUUID = folderUUID;
        }

        @Override
        public void onResult(final JMM_Song_Get_List pJMM) {
            if (!pJMM.isSuccess()) {
                callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, repository.loading);
                return;
            }
            // Unlike requestDeleteFolder, the delete is sent directly from this callback without
            // Tool_App.post.
            JMM_User_Song_FavoriteFolder_Delete delete = new JMM_User_Song_FavoriteFolder_Delete();
            delete.Call_FavoriteFolderUUID = folderUUID;
            Tool_App.createSender(delete).setResultListener(new OnJMMResultListener<JMM_User_Song_FavoriteFolder_Delete>() {
                @Override
                public void onResult(JMM_User_Song_FavoriteFolder_Delete pResult) {
                    if (pResult.isSuccess()) {
                        // Runs only after a confirmed delete and clears the favourite mark of
                        // every song in the fetched list.
                        for (int i = 0; i < pJMM.Reply_List_Songs.size(); i++)
                            Manager_User.setSongFavorite(pJMM.Reply_List_Songs.get(i).mSongUUID.mUUID, 0L, false);
                        callback.onComplete(false, repository.loading);
                    } else {
                        callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, repository.loading);
                    }
                }
            }).start();
        }
    }

    /** Songs of a favourite folder; the flag tells whether more pages may follow. */
    public static class FolderSongsResultListener extends RepositoryResultListener<JMM_Song_Get_List> {
        public FolderSongsResultListener(FavoriteFolderRepository repository, LoadingCallback callback) {
            super(repository, callback);
        }

        @Override
        public void onResult(JMM_Song_Get_List pJMM) {
            if (pJMM.isSuccess())
                repository.favoriteSongs = pJMM.Reply_List_Songs;
            // Passes true when more pages may follow. For example, isNoMoreList false gives true.
            // This happens even when the reply failed and favoriteSongs was not replaced.
            callback.onComplete(!pJMM.isNoMoreList(), repository.loading);
        }
    }

    /** Recently sung songs; the flag tells whether more pages may follow. */
    public static class RecentSongsResultListener extends RepositoryResultListener<JMM_Song_Get_List> {
        public RecentSongsResultListener(FavoriteFolderRepository repository, LoadingCallback callback) {
            super(repository, callback);
        }

        @Override
        public void onResult(JMM_Song_Get_List pJMM) {
            if (pJMM.isSuccess())
                repository.recentSongs = pJMM.Reply_List_Songs;
            // Same paging mapping as FolderSongsResultListener, applied to recentSongs.
            callback.onComplete(!pJMM.isNoMoreList(), repository.loading);
        }
    }
    /** My karaoke tab (JMM_Sing_Total, menu 3): recent songs, recommended song, artists, folders. */
    public static class MyKaraokeResultListener extends RepositoryResultListener<JMM_Sing_Total> {
        public MyKaraokeResultListener(FavoriteFolderRepository repository, LoadingCallback callback) {
            super(repository, callback);
        }

        @Override
        public void onResult(JMM_Sing_Total pJMM) {
            // On success five repository values are replaced, with folders and folderCache sharing
            // one vector. On failure none change, and completion still reports false.
            if (pJMM.isSuccess()) {
                repository.recentSongs = pJMM.Reply_3_List_Songs_Recent;
                repository.recentCount = pJMM.Reply_3_Count_Songs_Recent;
                repository.recommendedSong = pJMM.Reply_3_RecommendedSongInfo;
                repository.favoriteArtists = pJMM.Reply_3_List_Artists_Favorite;
                repository.folders = pJMM.Reply_3_List_FavoriteFolders;
                repository.folderCache = pJMM.Reply_3_List_FavoriteFolders;
            }
            callback.onComplete(false, repository.loading);
        }
    }
}
