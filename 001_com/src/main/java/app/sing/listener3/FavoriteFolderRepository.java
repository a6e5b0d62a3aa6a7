/*
 * Holds the favourite-folder and favourite-song state of a karaoke screen and starts the folder
 * fetch. requestFolders checks the network, then sends a folder request whose result listener
 * receives this repository and the caller's callback. hasFolderName then answers name checks
 * against the stored folder vectors.
 */
package app.sing.listener3;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMyKaraokePresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Sing_Total;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Artist_Favorites_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolders_Get;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNRecommendedSong;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

import app.network.callback.LoadingCallback;

public class FavoriteFolderRepository {

    public MLContent_Loading loading = null;
    public JMM_Sing_Total singTotalRequest = null;
    public JMM_Song_Get_List songListRequest = null;
    public JMM_User_Artist_Favorites_Get_List artistFavoritesRequest = null;
    public JMM_Song_Get_List favoriteSongsRequest = null;

    public JMVector<SNSong> favoriteSongs = new JMVector<>();
    public JMVector<SNSong> recentSongs = new JMVector<>();
    public JMVector<SNSong> otherSongs = new JMVector<>();
    public SNRecommendedSong recommendedSong = new SNRecommendedSong();
    public JMVector<SNArtist> favoriteArtists = new JMVector<>();
    public JMVector<SNArtist> otherArtists = new JMVector<>();

    public JMVector<SNUser_Song_FavoriteFolder> folders = new JMVector<>();
    /**
     * Second folder list, read by hasFolderName; nothing here fills it.
     */
    public JMVector<SNUser_Song_FavoriteFolder> folderCache = new JMVector<>();

    /**
     * Starts at zero and is not changed in this class.
     */
    public int folderCount = 0;
    /** Count of recently sung songs from the My karaoke tab's reply. */
    public int recentCount = 0;

    public FavoriteFolderRepository(MLContent_Loading loading) {
        this.loading = loading;
    }

    /**
     * Uses a case-sensitive equals on mName, returning true at the first match; with an empty
     * folders list the loop never runs and the result is false, and a null folderName never
     * matches.
     */
    public boolean hasFolderName(String folderName) {
        for (int i = 0; i < folders.size(); i++) {
            if (folderCache.get(i).mName.equals(folderName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * On failure the callback gets NETWORK_DISABLE together with this repository's loading view
     * and nothing is sent.
     */
    public void requestFolders(LoadingCallback callback) {
        // 네트워크 체크
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }
        // Passing this repository into the presenter's listener lets the reply handler write into
        // its fields before it reports to the callback.
        Tool_App.createJMMSender(new JMM_User_Song_FavoriteFolders_Get()).setResultListener(new SingMyKaraokePresenter.FavoriteFoldersResultListener(this, callback)).start();
    }
}
