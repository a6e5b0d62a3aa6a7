/*
 * Holds a search screen's shared state in one lazily created instance. It keeps the query and its
 * variants, result lists for each kind, paging lists with their page counters, detail lists, the
 * banner and the last request message of each kind. getInstance creates the holder under a class
 * lock using the first caller's loading content. The factory methods wrap this holder and a
 * callback into the result listeners of SearchDataPresenter, which read and fill the lists here.
 */
package app.search.data;

import com.sm1.EverySing.GNB02_Search.presenter.SearchDataPresenter;
import app.network.callback.LoadingCallback;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_Artist_Get_List;
import com.cyrerio.everysing.server.message.JMM_Collection_Get_List;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_SearchBanner;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserClub;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserPosting_Detail;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserPosting_Part;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNCollection;
import com.cyrerio.everysing.server.structure.SNSearchBanner;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.cyrerio.everysing.server.structure.SNSearchWord_Related;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class SearchDataHolder {
    /**
     * Volatile makes a published holder visible across threads; getInstance reads and writes it
     * only under the class lock.
     */
    public static volatile SearchDataHolder instance;
    public SNSearchWord selectedWord = null;
    public String searchText = null;
    public String searchAlias = null;
    public String mUserSearchedText = null;
    public long lastSearchTime = 0;
    public boolean mIsClickSearch = false;

    //Data...
    public JMVector<SNSong> songResults = new JMVector();
    public JMVector<SNArtist> artistResults = new JMVector();
    public JMVector<SNSong> songRelatedResults = new JMVector();
    public JMVector<SNUserPosting> userPostingResults = new JMVector();
    public JMVector<SNCollection> collectionResults = new JMVector();
    public JMVector<SNUserPosting> userPostingPreviewResults = new JMVector();
    public JMVector<SNUserPosting> userPostingTagResults = new JMVector();
    public JMVector<SNUser> userResults = new JMVector();
    public JMVector<SNClub> clubResults = new JMVector();
    public JMVector<SNSearchWord_Related> relatedWordResults = new JMVector();
    public JMVector<SNSearchWord> searchWords = new JMVector();
    public JMVector<SNSearchWord> relatedSearchWords = new JMVector();

    //...More
    public JMVector<SNSong> songPagingResults = new JMVector();
    /**
     * Each paging list has its own counter, and every counter starts at 0.
     */
    public int songPage = 0;
    public JMVector<SNArtist> artistPagingResults = new JMVector();
    public int artistPage = 0;
    public JMVector<SNSong> songMoreResults = new JMVector();
    public int songMorePage = 0;
    public JMVector<SNCollection> collectionMoreResults = new JMVector();
    public int collectionPage = 0;
    public JMVector<SNUserPosting> userPostingMoreResults = new JMVector();
    public JMVector<SNUserPosting> userPostingMoreResults2 = new JMVector();
    public int userPostingMorePage = 0;
    public JMVector<SNUser> userMoreResults = new JMVector();
    public int userPage = 0;
    public JMVector<SNClub> clubMoreResults = new JMVector();
    public int clubPage = 0;

    //userPostingDetal
    public JMVector<SNUserPosting> userPostingDetailResults = new JMVector();
    public JMVector<SNUserPosting> userPostingDetailResults2 = new JMVector();
    public JMVector<SNSong> songDetailResults = new JMVector();
    public int songDetailPage = 0;

    public int searchPage = 0;
    /**
     * Starts as an empty banner object rather than null.
     */
    public SNSearchBanner searchBanner = new SNSearchBanner();
    //server request data
    public JMM_Song_Get_List  songListRequest = null;
    public JMM_Artist_Get_List artistListRequest = null;
    public JMM_Collection_Get_List collectionListRequest = null;
    public JMM_ZSearch_Get_UserPosting_Part userPostingPartRequest = null;
    public JMM_ZSearch_Get_UserPosting_Part userPostingPartRequest2 = null;
    public JMM_ZSearch_Get_UserClub userClubRequest = null;
    public JMM_ZSearch_Get_UserClub userClubRequest2 = null;
    public JMM_ZSearch_Get_UserPosting_Detail userPostingDetailRequest = null;
    public JMM_ZSearch_Get_UserPosting_Detail userPostingDetailRequest2 = null;
    public JMM_Song_Get_List songListRequest2 = null;
    public JMM_ZSearch_Get_SearchBanner searchBannerRequest = null;

    /**
     * The loading content given to the first getInstance call; later calls do not change it.
     */
    public MLContent_Loading loading = null;

    public SearchDataHolder(MLContent_Loading loading) {
        this.loading = loading;
    }

    /**
     * The check and the creation run under one lock, so concurrent first calls build one holder.
     * For example, a call with loading A creates the holder, and a later call with loading B
     * returns that same holder, still bound to A.
     */
    public static SearchDataHolder getInstance(MLContent_Loading loading) {
        Class<SearchDataHolder> lock = SearchDataHolder.class;
        synchronized (lock) {
            if (SearchDataHolder.instance == null) {
                SearchDataHolder.instance = new SearchDataHolder(loading);
            }
            return SearchDataHolder.instance;
        }
    }

    public JMVector<SNSong> getSongsNotReported() {
        JMVector<SNSong> result = new JMVector<>();
        if (songResults.size() > 0) {
            for (int i = 0; i < songResults.size(); i++) {
                if (! songResults.get(i).mIsCopyrightReported) {
                    result.add(songResults.get(i));
                }
            }
        }
        return result;
    }

    /**
     * The listener is bound to this holder, so artist results are written here.
     */
    public SearchDataPresenter.ArtistListResultListener newArtistListResultListener(LoadingCallback callback) {
        return new SearchDataPresenter.ArtistListResultListener(this, callback);
    }

    /**
     * Binds this holder and the callback in LYRICS mode.
     */
    public SearchDataPresenter.SongListResultListener newSongLyricsListResultListener(LoadingCallback callback) {
        return new SearchDataPresenter.SongListResultListener(this, SearchDataPresenter.SongListResultListener.LYRICS, callback);
    }

    /**
     * The title list takes the total count from every page, the first one included.
     */
    public SearchDataPresenter.SongListResultListener newSongTitleListResultListener(boolean isFirstLoad, LoadingCallback callback) {
        // Same as the lyrics factory, but in TITLE mode.
        return new SearchDataPresenter.SongListResultListener(this, SearchDataPresenter.SongListResultListener.TITLE, callback);
    }

}
