/*
 * Fetches the search screens' results from the server and keeps them until the next load.
 * Total-search loaders fill the preview lists and their server totals, paging loaders fill the
 * detail lists one page per reply, and getters hand the stored vectors to the screens. Each loader
 * checks the network, builds or reuses a request message, starts it through Tool_App.createSender
 * and, in the reply callback, replaces or clears its fields before calling the
 * OnConnectCompleteListener. The last searched word (mSearchedText) and the contest UUID are
 * shared state: most paging loaders read the word on refresh, so a total load,
 * loadRelativeWordsData or setSearchedText must set it first. The nested static listeners handle
 * the same replies but write into a caller-supplied SearchDataHolder and report through a
 * LoadingCallback.
 */
package com.sm1.EverySing.GNB02_Search.presenter;

import static com.sm1.EverySing.Common.listener.OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE;
import static com.sm1.EverySing.Common.listener.OnConnectCompleteListener.E_ErrorCode.NO_DATA;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import app.network.callback.LoadingCallback;
import app.search.data.SearchDataHolder;
import app.search.model.SearchTargetType;
import app.search.model.SearchWordOrder;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.GNB02_Search.structure.E_PostingSearchType;
import com.sm1.EverySing.GNB02_Search.structure.E_SearchPostingTab;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_DeviceData;
import com.cyrerio.everysing.server.message.JMM_Artist_Get_List;
import com.cyrerio.everysing.server.message.JMM_Collection_Get_List;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_Recommends_Populars;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_Relateds_V2;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_SearchBanner;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_SongBook;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserClub;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserPosting;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserPosting_Detail;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserPosting_Part;
import com.cyrerio.everysing.server.structure.E_Town_Search_List_Type;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNCollection;
import com.cyrerio.everysing.server.structure.SNSearchBanner;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.cyrerio.everysing.server.structure.SNSearchWord_Related;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * Fields fall into four groups: the remembered search words, the preview results and totals from
 * the total-search loaders, the detail pages from the paging loaders, and the request messages
 * that those paging loaders keep from one page to the next.
 */
public class SearchDataPresenter {

    /**
     * Shared instance. It is volatile so that the unlocked first null check in getInstance never
     * sees a reference to a half-built object.
     */
    private static volatile SearchDataPresenter sInstance = null;
    /**
     * Loading content handed back to the listener on every failure and on most completions; it is
     * fixed at construction.
     */
    private MLContent_Loading mContent = null;

    /**
     * An instance built here shares no state with the one kept by getInstance.
     */
    public SearchDataPresenter(MLContent_Loading pContent) {
        mContent = pContent;
    }

    /**
     * Returns the shared instance and creates it on the first call. pContent is used only then, so
     * later calls that pass other content still get an instance holding the first content, until
     * destroy runs.
     */
    public synchronized static SearchDataPresenter getInstance(MLContent_Loading pContent) {
        if (sInstance == null) {
            synchronized (SearchDataPresenter.class) {
                if (sInstance == null) {
                    sInstance = new SearchDataPresenter(pContent);
                }
            }
        }
        return sInstance;
    }

    /**
     * Drops the shared instance so that the next getInstance builds a new one with empty results
     * and the content passed at that time. Code that still holds the old reference keeps using the
     * old state.
     */
    public static void destroy() {
        if (sInstance != null) {
            sInstance = null;
        }
    }

    /**
     * Last search word, set by the total loaders, loadRelativeWordsData and setSearchedText.
     * Paging loaders read its mSearchWord, and the posting loader also reads its mVoiceTypeUUID,
     * when refreshing.
     */
    private SNSearchWord mSearchedText = null;
    /**
     * Last word sent by each total loader (song, posting, user/club). It is set right after the
     * request starts rather than when the reply arrives, and only that loader's skip check reads
     * it.
     */
    private String mSongSearchedText = null;
    private String mPostingSearchedText = null;
    private String mUserSearchedText = null;
    /**
     * Contest to search within. A value of 0 or less means none, so no contest UUID and no contest
     * flag is sent.
     */
    private long mContestUUID = 0;
    /**
     * Click flag of the last total load, returned by isClickSearch.
     */
    private boolean mIsClickSearch = false;

    /**
     * Preview lists from the total loaders. Each is either replaced by the reply's vector or
     * cleared in place, so a vector a caller got from a getter may be emptied by a later load.
     */
    private JMVector<SNSong> mSongs = new JMVector<SNSong>();
    private JMVector<SNArtist> mArtists = new JMVector<SNArtist>();
    private JMVector<SNSong> mLyrics = new JMVector<SNSong>();
    private JMVector<SNUserPosting> mSongPostingParts = new JMVector<SNUserPosting>();
    private JMVector<SNCollection> mCollections = new JMVector<SNCollection>();
    private JMVector<SNUserPosting> mContestPostings = new JMVector<SNUserPosting>();
    private JMVector<SNUserPosting> mNonContestPostings = new JMVector<SNUserPosting>();
    private JMVector<SNUser> mUsers = new JMVector<SNUser>();
    private JMVector<SNClub> mClubs = new JMVector<SNClub>();
    private JMVector<SNSearchWord_Related> mRelativeStrings = new JMVector<SNSearchWord_Related>();
    private JMVector<SNSearchWord> mTopStrings = new JMVector<SNSearchWord>();
    private JMVector<SNSearchWord> mRecommnedStrings = new JMVector<SNSearchWord>();

    /**
     * Detail pages from the paging loaders. Each reply replaces the list with that one page and
     * does not append to it. The count fields hold the server totals from the total loaders, and a
     * song refresh also updates mDetailSongsCount.
     */
    private JMVector<SNSong> mDetailSongs = new JMVector<SNSong>();
    private int mDetailSongsCount = 0;
    private JMVector<SNArtist> mDetailArtists = new JMVector<SNArtist>();
    private int mDetailArtistsCount = 0;
    private JMVector<SNSong> mDetailLyrics = new JMVector<SNSong>();
    private int mDetailLyricsCount = 0;
    private JMVector<SNCollection> mDetailAlbums = new JMVector<SNCollection>();
    private int mDetailAlbumCount = 0;
    private JMVector<SNUserPosting> mDetailNewPostingParts = new JMVector<SNUserPosting>();
    private JMVector<SNUserPosting> mDetailPoPularPostingParts = new JMVector<SNUserPosting>();
    private int mDetailPostingPartCount = 0;
    private JMVector<SNUser> mDetailUsers = new JMVector<SNUser>();
    private int mDetailUserCount = 0;
    private JMVector<SNClub> mDetailClubs = new JMVector<SNClub>();
    private int mDetailClubCount = 0;

    /**
     * Full posting lists per tab: New and the popular (any other) tab. Both are filled by
     * loadPostingSearchData.
     */
    private JMVector<SNUserPosting> mDetailNewPostings = new JMVector<SNUserPosting>();
    private JMVector<SNUserPosting> mDetailPopularPostings = new JMVector<SNUserPosting>();

    private JMVector<SNSong> mDetailAlbumSongs = new JMVector<SNSong>();
    /**
     * Totals of contest and other postings from loadTotalPostingSearchData. Each is 0 when its
     * list came back empty.
     */
    private int mDetailContestPostingsCount = 0;
    private int mDetailNonContestPostingsCount = 0;

    /**
     * Starts as an empty banner object, so getSearchBanner returns a non-null value before any
     * reply.
     */
    private SNSearchBanner mDetailSearchBanners = new SNSearchBanner();

    /**
     * Request messages kept between calls, so a non-refresh call resends the same object. Each is
     * null until first use or after its release method. The song and lyrics loaders share
     * mJmmSongList.
     */
    private JMM_Song_Get_List mJmmSongList = null;
    private JMM_Artist_Get_List mJmmArtistList = null;
    private JMM_Collection_Get_List mJmmAlbumList = null;
    private JMM_ZSearch_Get_UserPosting_Part mJmmNewPostingParts = null;
    private JMM_ZSearch_Get_UserPosting_Part mJmmPopularPostingParts = null;
    private JMM_ZSearch_Get_UserClub mJmmUserList = null;
    private JMM_ZSearch_Get_UserClub mJmmClubList = null;
    private JMM_ZSearch_Get_UserPosting_Detail mJmmNewPostingList = null;
    private JMM_ZSearch_Get_UserPosting_Detail mJmmPopularPostingList = null;
    private JMM_Song_Get_List mJmmAlbumSongList = null;
    private JMM_ZSearch_Get_SearchBanner mJmmSearchBanner = null;

    /**
     * Loads the song tab of a total search. The request is skipped, with onCompleteNoChanged, when
     * the word equals the last song-tab word (two nulls count as equal) and songs, artists, albums
     * or lyrics hold anything; posting parts are left out of that check. Example: after "a"
     * returned 3 songs, a second "a" sends nothing, while "b" sends a request.
     */
    public void loadTotalSongSearchData(SNSearchWord pText, boolean pIsClickSearch, final OnConnectCompleteListener pResultListener) {

        // With no network the listener fails at once and none of the remembered words change.
        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if ((pText.mSearchWord == mSongSearchedText || pText.mSearchWord != null && pText.mSearchWord.equals(mSongSearchedText)) && (mSongs.size() != 0 || mArtists.size() != 0 || mCollections.size() != 0 || mLyrics.size() != 0)) {
            pResultListener.onCompleteNoChanged();
        } else {
            // History gets the word only when pText is a different object from mSearchedText. This
            // is a reference test, so an equal word passed in a new object is recorded again.
            if (pText != mSearchedText) {
                Manager_DeviceData.insertSearch(pText.mSearchWord);
            }

            JMM_ZSearch_Get_SongBook aSender = new JMM_ZSearch_Get_SongBook();
            aSender.Call_Search = pText.mSearchWord;
            aSender.Call_IsClickSearch = pIsClickSearch;
            // The contest UUID is sent only when it is positive.
            if (mContestUUID > 0) {
                aSender.Call_ContestUUID = mContestUUID;
            }

            Tool_App.createSender(aSender).setResultListener(new OnJMMResultListener<JMM_ZSearch_Get_SongBook>() {
                @Override
                public void onResult(JMM_ZSearch_Get_SongBook pJmm) {
                    // On success, each section gets its reply list and server total, or is cleared
                    // with total 0 when the reply list is empty. Clearing works in place on
                    // whatever vector is held at that moment.
                    if (pJmm.Reply_ZZ_ResultCode == 0) {
                        mSearchedText = pText;

                        if (pJmm.Reply_1_Songs.size() > 0) {
                            mSongs = pJmm.Reply_1_Songs;
                            mDetailSongsCount = pJmm.Reply_1_Count_Songs;
                        } else {
                            mSongs.clear();
                            mDetailSongsCount = 0;
                        }

                        if (pJmm.Reply_2_Artists.size() > 0) {
                            mArtists = pJmm.Reply_2_Artists;
                            mDetailArtistsCount = pJmm.Reply_2_Count_Artists;
                        } else {
                            mArtists.clear();
                            mDetailArtistsCount = 0;
                        }

                        if (pJmm.Reply_3_Collections.size() > 0) {
                            Tool_App.isCountry_NoJacket();
                            mCollections = pJmm.Reply_3_Collections;
                            mDetailAlbumCount = pJmm.Reply_3_Count_Collections;
                        } else {
                            mCollections.clear();
                            mDetailAlbumCount = 0;
                        }

                        if (pJmm.Reply_4_Lyrics.size() > 0) {
                            mLyrics = pJmm.Reply_4_Lyrics;
                            mDetailLyricsCount = pJmm.Reply_4_Count_Lyrics;
                        } else {
                            mLyrics.clear();
                            mDetailLyricsCount = 0;
                        }

                        if (pJmm.Reply_5_UserPosting_Part.size() > 0) {
                            mSongPostingParts = pJmm.Reply_5_UserPosting_Part;
                            mDetailPostingPartCount = pJmm.Reply_5_Count_UserPostingPart;
                        } else {
                            mSongPostingParts.clear();
                            mDetailPostingPartCount = 0;
                        }

                        // Reports no further pages and passes null as content, unlike the failure
                        // path.
                        pResultListener.onComplete(false, null);
                    } else {
                        // A non-zero result code leaves every cached list and total as it was.
                        pResultListener.onFailed(NO_DATA, mContent);
                    }

                }
            }).start();
        }
        // These three writes run right after the request starts, before the reply. A repeat call
        // with the same word while the request is pending is checked against this word, but still
        // sees the old lists.
        mSongSearchedText = pText.mSearchWord;
        mSearchedText = pText;
        mIsClickSearch = pIsClickSearch;
    }

    /**
     * Loads the posting tab of a total search. The request goes out when a previous posting word
     * exists and differs from pText's word, or when both posting lists are empty (&& binds tighter
     * than ||). Example: with no previous word and cached postings it reports onCompleteNoChanged;
     * with previous word "a" and new word "b" it sends a request.
     */
    public void loadTotalPostingSearchData(SNSearchWord pText, boolean pIsClickSearch, final OnConnectCompleteListener pResultListener) {

        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if (mPostingSearchedText != null && !mPostingSearchedText.equals(pText.mSearchWord) || mContestPostings.size() == 0 && mNonContestPostings.size() == 0) {

            // Same reference test against mSearchedText as in the song-tab load.
            if (pText != mSearchedText) {
                Manager_DeviceData.insertSearch(pText.mSearchWord);
            }

            JMM_ZSearch_Get_UserPosting aSender = new JMM_ZSearch_Get_UserPosting();
            // A non-zero voice type UUID replaces the word: its decimal string is sent as the
            // search text together with the UUID itself, so 7 goes out as "7".
            if (pText.mVoiceTypeUUID != 0) {
                aSender.Call_Search = String.valueOf(pText.mVoiceTypeUUID);
                aSender.Call_VoiceTypeUUID = pText.mVoiceTypeUUID;
            } else {
                aSender.Call_Search = pText.mSearchWord;
            }
            aSender.Call_IsClickSearch = pIsClickSearch;

            Tool_App.createSender(aSender).setResultListener(new OnJMMResultListener<JMM_ZSearch_Get_UserPosting>() {
                @Override
                public void onResult(JMM_ZSearch_Get_UserPosting pJmm) {
                    if (pJmm.Reply_ZZ_ResultCode == 0) {

                        // Contest and other postings are handled separately. Each is replaced with
                        // its total, or cleared with total 0 when empty.
                        if (pJmm.Reply_UserPostings_Contest_List.size() > 0) {
                            mContestPostings = pJmm.Reply_UserPostings_Contest_List;
                            mDetailContestPostingsCount = pJmm.Reply_UserPostings_Contest_Count;
                        } else {
                            mContestPostings.clear();
                            mDetailContestPostingsCount = 0;
                        }
                        if (pJmm.Reply_UserPostings_NotContest_List.size() > 0) {
                            mNonContestPostings = pJmm.Reply_UserPostings_NotContest_List;
                            mDetailNonContestPostingsCount = pJmm.Reply_UserPostings_NotContest_Count;
                        } else {
                            mNonContestPostings.clear();
                            mDetailNonContestPostingsCount = 0;
                        }

                        // Completes with mContent here, where the song and user/club total loads
                        // pass null.
                        pResultListener.onComplete(false, mContent);
                    } else {
                        // Failure keeps both posting lists and their totals as they were.
                        pResultListener.onFailed(NO_DATA, mContent);
                    }
                }
            }).start();
        } else {
            pResultListener.onCompleteNoChanged();
        }
        // Set right after the request starts, as in the song-tab load.
        mPostingSearchedText = pText.mSearchWord;
        mSearchedText = pText;
        mIsClickSearch = pIsClickSearch;
    }

    /**
     * Loads the user and club tab of a total search. The skip rule matches the song tab but looks
     * only at users and clubs.
     */
    public void loadTotalUserClubSearchData(SNSearchWord pText, boolean pIsClickSearch, final OnConnectCompleteListener pResultListener) {

        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if ((pText.mSearchWord == mUserSearchedText || pText.mSearchWord != null && pText.mSearchWord.equals(mUserSearchedText)) && (mUsers.size() != 0 || mClubs.size() != 0)) {
            pResultListener.onCompleteNoChanged();
        } else {
            // Same reference test against mSearchedText as in the song-tab load.
            if (pText != mSearchedText) {
                Manager_DeviceData.insertSearch(pText.mSearchWord);
            }

            JMM_ZSearch_Get_UserClub aSender = new JMM_ZSearch_Get_UserClub();
            aSender.Call_Search = pText.mSearchWord;
            aSender.Call_IsClickSearch = pIsClickSearch;

            Tool_App.createSender(aSender).setResultListener(new OnJMMResultListener<JMM_ZSearch_Get_UserClub>() {
                @Override
                public void onResult(JMM_ZSearch_Get_UserClub pJmm) {
                    // Users and clubs are each replaced with their reply list and total, or
                    // cleared with total 0 when empty.
                    if (pJmm.Reply_ZZ_ResultCode == 0) {

                        if (pJmm.Reply_List_1_Users.size() > 0) {
                            mUsers = pJmm.Reply_List_1_Users;
                            mDetailUserCount = pJmm.Reply_Count_User;
                        } else {
                            mUsers.clear();
                            mDetailUserCount = 0;
                        }
                        if (pJmm.Reply_List_2_Clubs.size() > 0) {
                            mClubs = pJmm.Reply_List_2_Clubs;
                            mDetailClubCount = pJmm.Reply_Count_Club;
                        } else {
                            mClubs.clear();
                            mDetailClubCount = 0;
                        }

                        pResultListener.onComplete(false, null);
                    } else {
                        // A failed reply empties both lists and totals and then completes
                        // normally, so this load reports onFailed only for a missing network.
                        mUsers.clear();
                        mDetailUserCount = 0;
                        mClubs.clear();
                        mDetailClubCount = 0;

                        pResultListener.onComplete(false, null);
                    }
                }
            }).start();
        }
        // Set before the reply arrives, as in the other total loads.
        mUserSearchedText = pText.mSearchWord;
        mSearchedText = pText;
        mIsClickSearch = pIsClickSearch;

    }

    /**
     * 추천/인기 데이터
     *
     * @param pResultListener
     */
    public void loadRocommendsAndPopularsData(final OnConnectCompleteListener pResultListener) {

        // With no network it fails. When either list already holds words, it completes at once
        // from the cache and sends nothing, so the words are fetched once per instance unless a
        // reply empties both lists.
        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if (mRecommnedStrings.size() > 0 || mTopStrings.size() > 0) {
            pResultListener.onComplete(false, null);
        } else {
            JMM_ZSearch_Get_Recommends_Populars aSender = new JMM_ZSearch_Get_Recommends_Populars();

            // A positive contest UUID only turns on the contest flag; the UUID value itself is not
            // sent.
            if (mContestUUID > 0) {
                aSender.Call_IsContest = true;
            }

            Tool_App.createSender(aSender).setResultListener(new OnJMMResultListener<JMM_ZSearch_Get_Recommends_Populars>() {
                @Override
                public void onResult(JMM_ZSearch_Get_Recommends_Populars pJmm) {
                    if (pJmm.Reply_ZZ_ResultCode == 0) {

                        // The popular list is replaced only when the recommended list is
                        // non-empty. An empty recommended list clears both, whatever the popular
                        // list in the reply holds.
                        if (pJmm.Reply_SearchWords.size() > 0) {
                            mRecommnedStrings = pJmm.Reply_SearchWords;
                            mTopStrings = pJmm.Reply_Popular_SearchWords;
                        } else {
                            mRecommnedStrings.clear();
                            mTopStrings.clear();
                        }
                    }
                    // Completes for every reply, including a non-zero result code that leaves both
                    // lists unchanged.
                    pResultListener.onComplete(false, null);
                }
            }).start();
        }

    }

    /**
     * 연관검색어 데이터
     *
     * @param pText
     * @param pResultListener
     */
    public void loadRelativeWordsData(SNSearchWord pText, final OnConnectCompleteListener pResultListener) {

        // No cache check here: every call with a network sends a request.
        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        // Sets the shared search word before the request and without adding to history. Later
        // paging refreshes therefore use this word even if the reply fails.
        mSearchedText = pText;
        JMM_ZSearch_Get_Relateds_V2 aSender = new JMM_ZSearch_Get_Relateds_V2();
        aSender.Call_Search = pText.mSearchWord;
        Tool_App.createSender(aSender).setResultListener(new OnJMMResultListener<JMM_ZSearch_Get_Relateds_V2>() {
            @Override
            public void onResult(JMM_ZSearch_Get_Relateds_V2 pJmm) {

                // A failure or an empty reply leaves mRelativeStrings empty. Clearing happens in
                // place on the held vector.
                if (pJmm.Reply_ZZ_ResultCode == 0) {
                    if (pJmm.Reply_Relateds.size() > 0) {
                        mRelativeStrings = pJmm.Reply_Relateds;
                    } else {
                        mRelativeStrings.clear();
                    }
                } else {
                    mRelativeStrings.clear();
                }
                pResultListener.onComplete(false, mContent);
            }
        }).start();
    }

    /**
     * Loads one page of songs. A refresh copies mSearchedText's word into the message (skipped
     * when the word object is null) and calls initValueForList; other calls resend the kept
     * message as it is. The reply page replaces mDetailSongs, and the server total is stored only
     * on refresh.
     */
    public void loadSongSearchData(final boolean pIsRefresh, final OnConnectCompleteListener pResultListener) {

        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if (mJmmSongList == null) {
            mJmmSongList = new JMM_Song_Get_List();
        }
        // Copies a positive contest UUID into the kept message before each send.
        if (mContestUUID > 0) {
            mJmmSongList.Call_ContestUUID = mContestUUID;
        }
        if (pIsRefresh == true) {
            if (mSearchedText != null) {
                mJmmSongList.Call_Search = mSearchedText.mSearchWord;
            }
            mJmmSongList.initValueForList();
        }

        Tool_App.createSender(mJmmSongList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
            @Override
            public void onResult(JMM_Song_Get_List pJmm) {
                // A failure clears the held page in place, and the listener is still called below.
                if (pJmm.Reply_ZZ_ResultCode == 0) {
                    mDetailSongs = pJmm.Reply_List_Songs;
                    if (pIsRefresh == true) {
                        mDetailSongsCount = pJmm.Reply_Count;
                    }
                } else {
                    mDetailSongs.clear();
                }

                // The first argument of onComplete is true while isNoMoreList() is false, which
                // tells the listener that more pages may follow.
                if (pJmm.isNoMoreList() == true) {
                    pResultListener.onComplete(false, mContent);
                } else {
                    pResultListener.onComplete(true, mContent);
                }
            }
        }).start();
    }

    /**
     * Loads one page of lyric matches through the same message object as loadSongSearchData, so
     * both loaders share its list state and either release method drops it. A refresh sets
     * Call_SearchForLyric instead of Call_Search and needs mSearchedText to be non-null.
     */
    public void loadLyricsSearchData(final boolean pIsRefresh, final OnConnectCompleteListener pResultListener) {

        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if (mJmmSongList == null) {
            mJmmSongList = new JMM_Song_Get_List();
        }
        if (pIsRefresh == true) {
            mJmmSongList.Call_SearchForLyric = mSearchedText.mSearchWord; // 가사는 별도 변수사용
            mJmmSongList.initValueForList();
        }
        Tool_App.createSender(mJmmSongList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
            @Override
            public void onResult(JMM_Song_Get_List pJmm) {
                // Only the page is stored; the lyrics total comes from the total load alone.
                if (pJmm.Reply_ZZ_ResultCode == 0) {
                    mDetailLyrics = pJmm.Reply_List_Songs;
                } else {
                    mDetailLyrics.clear();
                }

                if (pJmm.isNoMoreList() == true) {
                    pResultListener.onComplete(false, mContent);
                } else {
                    pResultListener.onComplete(true, mContent);
                }
            }
        }).start();
    }

    /**
     * Loads one page of albums. A refresh needs a non-null mSearchedText and resets the kept
     * message; other calls resend it.
     */
    public void loadAlbumSearchData(final boolean pIsRefresh, final OnConnectCompleteListener pResultListener) {

        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if (mJmmAlbumList == null) {
            mJmmAlbumList = new JMM_Collection_Get_List();
        }
        if (pIsRefresh == true) {
            mJmmAlbumList.Call_Search = mSearchedText.mSearchWord;
            mJmmAlbumList.initValueForList();
        }
        Tool_App.createSender(mJmmAlbumList).setResultListener(new OnJMMResultListener<JMM_Collection_Get_List>() {
            @Override
            public void onResult(JMM_Collection_Get_List pJmm) {
                if (pJmm.Reply_ZZ_ResultCode == 0) {
                    mDetailAlbums = pJmm.Reply_List_Collections;
                } else {
                    mDetailAlbums.clear();
                }

                if (pJmm.isNoMoreList() == true) {
                    pResultListener.onComplete(false, mContent);
                } else {
                    pResultListener.onComplete(true, mContent);
                }
            }
        }).start();
    }

    /**
     * Loads one page of posting parts for the New tab or the other tab, each with its own message.
     * A refresh builds a new message for that tab from mSearchedText. A non-refresh call uses the
     * message from the last refresh, so the first call for a tab has to be a refresh.
     */
    public void loadPostingPartSearchData(final boolean pIsRefresh, final E_SearchPostingTab aTab, final OnConnectCompleteListener pResultListener) {

        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if (pIsRefresh == true) {
            if (aTab == E_SearchPostingTab.New) {
                mJmmNewPostingParts = new JMM_ZSearch_Get_UserPosting_Part();
                mJmmNewPostingParts.Call_Search = mSearchedText.mSearchWord;
            } else {
                mJmmPopularPostingParts = new JMM_ZSearch_Get_UserPosting_Part();
                mJmmPopularPostingParts.Call_Search = mSearchedText.mSearchWord;
            }
        }

        // Picks the message of the requested tab; every step below works on this one.
        JMM_ZSearch_Get_UserPosting_Part aJmmPart = null;
        if (aTab == E_SearchPostingTab.New) {
            aJmmPart = mJmmNewPostingParts;
        } else {
            aJmmPart = mJmmPopularPostingParts;
        }

        if (pIsRefresh == true) {
            aJmmPart.initValueForList();
        }
        // The list type follows the tab on every call: New for the New tab and Popular for any
        // other.
        if (aTab == E_SearchPostingTab.New) {
            aJmmPart.Call_Town_Search_List_Type = E_Town_Search_List_Type.New;
        } else {
            aJmmPart.Call_Town_Search_List_Type = E_Town_Search_List_Type.Popular;
        }

        Tool_App.createSender(aJmmPart).setResultListener(new OnJMMResultListener<JMM_ZSearch_Get_UserPosting_Part>() {
            @Override
            public void onResult(JMM_ZSearch_Get_UserPosting_Part pJmm) {
                // The reply page replaces only that tab's list, and a failure clears only that
                // tab's list.
                if (pJmm.Reply_ZZ_ResultCode == 0) {
                    if (aTab == E_SearchPostingTab.New) {
                        mDetailNewPostingParts = pJmm.Reply_List_UserPostings_Part;
                    } else {
                        mDetailPoPularPostingParts = pJmm.Reply_List_UserPostings_Part;
                    }
                } else {
                    if (aTab == E_SearchPostingTab.New) {
                        mDetailNewPostingParts.clear();
                    } else {
                        mDetailPoPularPostingParts.clear();
                    }
                }

                if (pJmm.isNoMoreList() == true) {
                    pResultListener.onComplete(false, mContent);
                } else {
                    pResultListener.onComplete(true, mContent);
                }
            }
        }).start();
    }

    /**
     * Loads one page of artists. A refresh needs a non-null mSearchedText and resets the kept
     * message.
     */
    public void loadArtistSearchData(final boolean pIsRefresh, final OnConnectCompleteListener pResultListener) {

        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if (mJmmArtistList == null) {
            mJmmArtistList = new JMM_Artist_Get_List();
        }
        if (pIsRefresh == true) {
            mJmmArtistList.Call_Search = mSearchedText.mSearchWord;
            mJmmArtistList.initValueForList();
        }
        Tool_App.createSender(mJmmArtistList).setResultListener(new OnJMMResultListener<JMM_Artist_Get_List>() {
            @Override
            public void onResult(JMM_Artist_Get_List pJmm) {
                if (pJmm.Reply_ZZ_ResultCode == 0) {
                    // Only the page is stored; the artist total comes from the total load.
                    mDetailArtists = pJmm.Reply_List_Artists;
                } else {
                    mDetailArtists.clear();
                }

                if (pJmm.isNoMoreList() == true) {
                    pResultListener.onComplete(false, mContent);
                } else {
                    pResultListener.onComplete(true, mContent);
                }
            }
        }).start();
    }

    /**
     * Loads one page of the songs of one album and does not depend on mSearchedText.
     * pCollectionUUID is applied only on refresh, so later pages keep the album set at the last
     * refresh.
     */
    public void loadAlbumSongSearchData(final boolean pIsRefresh, final long pCollectionUUID, final OnConnectCompleteListener pResultListener) {

        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if (mJmmAlbumSongList == null) {
            mJmmAlbumSongList = new JMM_Song_Get_List();
        }
        if (pIsRefresh == true) {
            mJmmAlbumSongList.Call_CollectionUUID = pCollectionUUID;
            mJmmAlbumSongList.initValueForList();
        }
        Tool_App.createSender(mJmmAlbumSongList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
            @Override
            public void onResult(JMM_Song_Get_List pJmm) {
                if (pJmm.Reply_ZZ_ResultCode == 0) {
                    mDetailAlbumSongs = pJmm.Reply_List_Songs;
                } else {
                    mDetailAlbumSongs.clear();
                }

                if (pJmm.isNoMoreList() == true) {
                    pResultListener.onComplete(false, mContent);
                } else {
                    pResultListener.onComplete(true, mContent);
                }
            }
        }).start();
    }

    /**
     * Loads one page of postings for a tab. A refresh builds a new message from mSearchedText and,
     * as in the total posting load, sends the voice type UUID as text when it is non-zero. Later
     * calls rely on that earlier refresh. Contest asks only for contest postings, NonContest only
     * for other postings, and any other search type keeps the flags the message already had.
     */
    public void loadPostingSearchData(final boolean pIsRefresh, final E_PostingSearchType aSearchType, final E_SearchPostingTab aTab, final OnConnectCompleteListener pResultListener) {

        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if (pIsRefresh == true) {
            if (aTab == E_SearchPostingTab.New) {
                mJmmNewPostingList = new JMM_ZSearch_Get_UserPosting_Detail();
                if (mSearchedText.mVoiceTypeUUID != 0) {
                    mJmmNewPostingList.Call_Search = String.valueOf(mSearchedText.mVoiceTypeUUID);
                    mJmmNewPostingList.Call_VoiceTypeUUID = mSearchedText.mVoiceTypeUUID;
                } else {
                    mJmmNewPostingList.Call_Search = mSearchedText.mSearchWord;
                }
            } else {
                mJmmPopularPostingList = new JMM_ZSearch_Get_UserPosting_Detail();
                if (mSearchedText.mVoiceTypeUUID != 0) {
                    mJmmPopularPostingList.Call_Search = String.valueOf(mSearchedText.mVoiceTypeUUID);
                    mJmmPopularPostingList.Call_VoiceTypeUUID = mSearchedText.mVoiceTypeUUID;
                } else {
                    mJmmPopularPostingList.Call_Search = mSearchedText.mSearchWord;
                }
            }
        }

        // Picks the message of the requested tab; it is null for a tab that has not been refreshed
        // yet.
        JMM_ZSearch_Get_UserPosting_Detail aJmmPostingList = null;
        if (aTab == E_SearchPostingTab.New) {
            aJmmPostingList = mJmmNewPostingList;
        } else {
            aJmmPostingList = mJmmPopularPostingList;
        }

        if (aSearchType == E_PostingSearchType.Contest) {
            aJmmPostingList.Call_UserPostings_Contest = true;
            aJmmPostingList.Call_UserPostings_NotContest = false;
        } else if (aSearchType == E_PostingSearchType.NonContest) {
            aJmmPostingList.Call_UserPostings_Contest = false;
            aJmmPostingList.Call_UserPostings_NotContest = true;
        }

        // The list type follows the tab on every call.
        if (aTab == E_SearchPostingTab.New) {
            aJmmPostingList.Call_Town_Search_List_Type = E_Town_Search_List_Type.New;
        } else {
            aJmmPostingList.Call_Town_Search_List_Type = E_Town_Search_List_Type.Popular;
        }

        Tool_App.createSender(aJmmPostingList).setResultListener(new OnJMMResultListener<JMM_ZSearch_Get_UserPosting_Detail>() {
            @Override
            public void onResult(JMM_ZSearch_Get_UserPosting_Detail pJmm) {
                // All three search-type branches store the page the same way, by tab; the type
                // matters only for the request flags set above.
                if (pJmm.Reply_ZZ_ResultCode == 0) {
                    if (aSearchType == E_PostingSearchType.Song) {
                        if (aTab == E_SearchPostingTab.New) {
                            mDetailNewPostings = pJmm.Reply_List_UserPostings;
                        } else {
                            mDetailPopularPostings = pJmm.Reply_List_UserPostings;
                        }
                    } else if (aSearchType == E_PostingSearchType.NickName) {
                        if (aTab == E_SearchPostingTab.New) {
                            mDetailNewPostings = pJmm.Reply_List_UserPostings;
                        } else {
                            mDetailPopularPostings = pJmm.Reply_List_UserPostings;
                        }
                    } else {
                        if (aTab == E_SearchPostingTab.New) {
                            mDetailNewPostings = pJmm.Reply_List_UserPostings;
                        } else {
                            mDetailPopularPostings = pJmm.Reply_List_UserPostings;
                        }
                    }
                } else {
                    // A failure clears the lists of both tabs, not only the tab that was
                    // requested.
                    mDetailNewPostings.clear();
                    mDetailPopularPostings.clear();
                }

                if (pJmm.isNoMoreList() == true) {
                    pResultListener.onComplete(false, mContent);
                } else {
                    pResultListener.onComplete(true, mContent);
                }
            }
        }).start();
    }

    /**
     * Loads one page of users. The message is built once with the user-only flags. A refresh takes
     * the word from mSearchedText, which must be non-null, and resets the list.
     */
    public void loadUserSearchData(final boolean pIsRefresh, final OnConnectCompleteListener pResultListener) {

        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if (mJmmUserList == null) {
            mJmmUserList = new JMM_ZSearch_Get_UserClub();
            mJmmUserList.Call_IsUser = true;
            mJmmUserList.Call_IsClub = false;
        }
        if (pIsRefresh == true) {
            mJmmUserList.Call_Search = mSearchedText.mSearchWord;
            mJmmUserList.initValueForList();
        }
        Tool_App.createSender(mJmmUserList).setResultListener(new OnJMMResultListener<JMM_ZSearch_Get_UserClub>() {
            @Override
            public void onResult(JMM_ZSearch_Get_UserClub pJmm) {
                if (pJmm.Reply_ZZ_ResultCode == 0) {
                    mDetailUsers = pJmm.Reply_List_1_Users;
                } else {
                    mDetailUsers.clear();
                }

                if (pJmm.isNoMoreList() == true) {
                    pResultListener.onComplete(false, mContent);
                } else {
                    pResultListener.onComplete(true, mContent);
                }
            }
        }).start();
    }

    /**
     * Loads one page of clubs. The message is built once with the club-only flags. A refresh takes
     * the word from mSearchedText, which must be non-null, and resets the list.
     */
    public void loadClubSearchData(final boolean pIsRefresh, final OnConnectCompleteListener pResultListener) {

        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if (mJmmClubList == null) {
            mJmmClubList = new JMM_ZSearch_Get_UserClub();
            mJmmClubList.Call_IsUser = false;
            mJmmClubList.Call_IsClub = true;
        }
        if (pIsRefresh == true) {
            if (mJmmClubList != null) {
                mJmmClubList.Call_Search = mSearchedText.mSearchWord;
                mJmmClubList.initValueForList();
            }
        }
        Tool_App.createSender(mJmmClubList).setResultListener(new OnJMMResultListener<JMM_ZSearch_Get_UserClub>() {
            @Override
            public void onResult(JMM_ZSearch_Get_UserClub pJmm) {
                if (pJmm.Reply_ZZ_ResultCode == 0) {
                    mDetailClubs = pJmm.Reply_List_2_Clubs;
                } else {
                    mDetailClubs.clear();
                }

                if (pJmm.isNoMoreList() == true) {
                    pResultListener.onComplete(false, mContent);
                } else {
                    pResultListener.onComplete(true, mContent);
                }
            }
        }).start();
    }

    /**
     * Loads the search banner, which uses no search word. A refresh resets the kept message.
     */
    public void loadSearchBannerData(final boolean pIsRefresh, final OnConnectCompleteListener pResultListener) {

        if (!Tool_App.isNetworkAvailable()) {
            pResultListener.onFailed(NETWORK_DISABLE, mContent);
            return;
        }

        if (mJmmSearchBanner == null) {
            mJmmSearchBanner = new JMM_ZSearch_Get_SearchBanner();
        }
        if (pIsRefresh == true) {
            if (mJmmSearchBanner != null) {
                mJmmSearchBanner.initValueForList();
            }
        }
        Tool_App.createSender(mJmmSearchBanner).setResultListener(new OnJMMResultListener<JMM_ZSearch_Get_SearchBanner>() {
            @Override
            public void onResult(JMM_ZSearch_Get_SearchBanner pJmm) {
                // A failed reply keeps the previous banner and still completes below.
                if (pJmm.Reply_ZZ_ResultCode == 0) {
                    mDetailSearchBanners = pJmm.Reply_SearchBanner;
                }

                if (pJmm.isNoMoreList() == true) {
                    pResultListener.onComplete(false, mContent);
                } else {
                    pResultListener.onComplete(true, mContent);
                }
            }
        }).start();
    }

    /**
     * Returns a new vector holding, in order, the preview songs whose mIsCopyrightReported is
     * false. Example: [A, B (reported), C] gives [A, C]. The other getters return the held vectors
     * themselves, so later loads show through them.
     */
    public JMVector<SNSong> getSongResults() {
        JMVector<SNSong> result = new JMVector<>();
        if (mSongs.size() > 0) {
            for (int i = 0; i < mSongs.size(); i++) {
                if (!mSongs.get(i).mIsCopyrightReported) {
                    result.add(mSongs.get(i));
                }
            }
        }

        return result;
    }

    public JMVector<SNArtist> getArtistResults() {
        return mArtists;
    }

    public JMVector<SNSong> getLyricsResults() {
        return mLyrics;
    }

    public JMVector<SNCollection> getCollectionResults() {
        return mCollections;
    }

    public JMVector<SNUserPosting> getPostingParts() {
        return mSongPostingParts;
    }

    public JMVector<SNSearchWord> getTopStrings() {
        return mTopStrings;
    }

    public JMVector<SNSearchWord> getRecommnedStrings() {
        return mRecommnedStrings;
    }

    public JMVector<SNSearchWord_Related> getRelativeStrings() {
        return mRelativeStrings;
    }


    /**
     * Search history lives on the device through Manager_DeviceData. The total loaders add to it
     * and these three methods read or change it.
     */
    public JMVector<String> getHistoryStrings() {
        return Manager_DeviceData.getSearch_History();
    }

    public void clearHistoryString() {
        Manager_DeviceData.clearSearch_History();
    }

    public void removeHistoryString(int pPosition) {
        Manager_DeviceData.remove_History(pPosition);
    }

    public JMVector<SNUserPosting> getContestPostingResults() {
        return mContestPostings;
    }

    public JMVector<SNUserPosting> getNonContestPostingResults() {
        return mNonContestPostings;
    }

    public JMVector<SNUser> getUserResults() {
        return mUsers;
    }

    public JMVector<SNClub> getClubResults() {
        return mClubs;
    }

    /**
     * The count getters return totals from the last total load; the song count can also come from
     * a song refresh. Each total is 0 when its section came back empty.
     */
    public int getDetailSongsCount() {
        return mDetailSongsCount;
    }

    public int getDetailLyricsCount() {
        return mDetailLyricsCount;
    }

    public int getDetailArtistCount() {
        return mDetailArtistsCount;
    }

    public int getDetailAlbumCount() {
        return mDetailAlbumCount;
    }

    public int getDetailPostingPartCount() {
        return mDetailPostingPartCount;
    }

    public int getDetailContestPostingsCount() {
        return mDetailContestPostingsCount;
    }

    public int getDetailNonContestPostingsCount() {
        return mDetailNonContestPostingsCount;
    }

    public int getDetailUserCount() {
        return mDetailUserCount;
    }

    public int getDetailClubCount() {
        return mDetailClubCount;
    }

    public JMVector<SNSong> getDetailSongs() {
        return mDetailSongs;
    }

    public JMVector<SNSong> getDetailLyrics() {
        return mDetailLyrics;
    }

    public JMVector<SNArtist> getDetailArtists() {
        return mDetailArtists;
    }

    public JMVector<SNCollection> getDetailAlbums() {
        return mDetailAlbums;
    }

    /**
     * Any tab other than New maps to the popular list.
     */
    public JMVector<SNUserPosting> getDetailPostingParts(E_SearchPostingTab aTab) {
        if (aTab == E_SearchPostingTab.New) {
            return mDetailNewPostingParts;
        } else {
            return mDetailPoPularPostingParts;
        }
    }

    public JMVector<SNSong> getDetailAlbumSongs() {
        return mDetailAlbumSongs;
    }

    /**
     * Any tab other than New maps to the popular list.
     */
    public JMVector<SNUserPosting> getDetailPostings(E_SearchPostingTab aTab) {
        if (aTab == E_SearchPostingTab.New) {
            return mDetailNewPostings;
        } else {
            return mDetailPopularPostings;
        }
    }

    public JMVector<SNUser> getDetailUserResults() {
        return mDetailUsers;
    }

    public JMVector<SNClub> getDetailClubResults() {
        return mDetailClubs;
    }

    public SNSearchWord getSearchedText() {
        return mSearchedText;
    }

    /**
     * The flag is set by the last total load only.
     */
    public boolean isClickSearch() {
        return mIsClickSearch;
    }

    /**
     * Clears the page and drops the message so the next song load starts with a new one. Because
     * that message is shared with the lyrics loader, this also resets lyrics paging.
     */
    public void releaseSongData() {
        mDetailSongs.clear();
        mJmmSongList = null;
    }

    /**
     * Clears the lyrics page and drops the message it shares with the song loader, which resets
     * song paging too.
     */
    public void releaseLyricsData() {
        mDetailLyrics.clear();
        mJmmSongList = null;
    }

    public void releaseAlbumData() {
        mDetailAlbums.clear();
        mJmmAlbumList = null;
    }

    /**
     * Clears both posting-part tabs and drops the New tab's message.
     */
    public void releasePostingPartData() {
        mDetailNewPostingParts.clear();
        mDetailPoPularPostingParts.clear();
        mJmmNewPostingParts = null;
    }

    /**
     * After this, the next album song load creates a new message and takes its album UUID only if
     * it refreshes.
     */
    public void releaseAlbumSongData() {
        mDetailAlbumSongs.clear();
        mJmmAlbumSongList = null;
    }

    public void releaseArtistData() {
        mDetailArtists.clear();
        mJmmArtistList = null;
    }

    public void releaseUserData() {
        mDetailUsers.clear();
        mJmmUserList = null;
    }

    public void releaseClubData() {
        mDetailClubs.clear();
        mJmmClubList = null;
    }

    /**
     * Clears both posting tabs and drops both messages, so the next load for either tab must be a
     * refresh.
     */
    public void releasePostingData() {
        mDetailNewPostings.clear();
        mDetailPopularPostings.clear();
        mJmmNewPostingList = null;
        mJmmPopularPostingList = null;
    }

    public SNSearchBanner getSearchBanner() {
        return mDetailSearchBanners;
    }

    /**
     * Sets the contest UUID read by the song total load, the recommended-words load and the song
     * page load. Requests built after this call follow the new value, while the kept song list
     * message keeps whatever UUID it was last given.
     */
    public void setSearchedTextForContest(long pContestUUID) {
        mContestUUID = pContestUUID;
    }

    /**
     * Replaces the word that paging refreshes read. It does not touch history or the words
     * remembered by the total loaders.
     */
    public void setSearchedText(SNSearchWord pSearchedText) {
        mSearchedText = pSearchedText;
    }

    public long getContestUUID() {
        return mContestUUID;
    }

    // Result listeners of the search screens, which keep their results in a SearchDataHolder.
    // Counts go into the holder's page fields, which the screens show as totals.

    /**
     * Total search, song tab: songs, artists, albums, lyrics and posting parts of one word.
     */
    public static class SongBookResultListener implements OnJMMResultListener<JMM_ZSearch_Get_SongBook> {
        public final SearchDataHolder holder;
        public final SNSearchWord word;
        public final LoadingCallback callback;

        public SongBookResultListener(SearchDataHolder holder, SNSearchWord word, LoadingCallback callback) {
            this.holder = holder;
            this.word = word;
            this.callback = callback;
        }

        /**
         * On a non-zero result code it reports NO_DATA with the holder's loading and leaves the
         * holder untouched. Otherwise each list is stored as received, and its page field gets the
         * server total only when that list is non-empty, else 0. Example: an empty song list with
         * count 12 gives songPage 0.
         */
        @Override
        public void onResult(JMM_ZSearch_Get_SongBook pJmm) {
            if (pJmm.Reply_ZZ_ResultCode != 0) {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, holder.loading);
                return;
            }
            // selectedWord changes only on success.
            holder.selectedWord = word;
            holder.songResults = pJmm.Reply_1_Songs;
            holder.songPage = pJmm.Reply_1_Songs.size() > 0 ? pJmm.Reply_1_Count_Songs : 0;
            holder.artistResults = pJmm.Reply_2_Artists;
            holder.artistPage = pJmm.Reply_2_Artists.size() > 0 ? pJmm.Reply_2_Count_Artists : 0;
            holder.collectionResults = pJmm.Reply_3_Collections;
            holder.collectionPage = pJmm.Reply_3_Collections.size() > 0 ? pJmm.Reply_3_Count_Collections : 0;
            // Lyrics go into songRelatedResults and songMorePage, and posting parts into
            // userPostingResults and userPostingMorePage.
            holder.songRelatedResults = pJmm.Reply_4_Lyrics;
            holder.songMorePage = pJmm.Reply_4_Lyrics.size() > 0 ? pJmm.Reply_4_Count_Lyrics : 0;
            holder.userPostingResults = pJmm.Reply_5_UserPosting_Part;
            holder.userPostingMorePage = pJmm.Reply_5_UserPosting_Part.size() > 0 ? pJmm.Reply_5_Count_UserPostingPart : 0;
            // Completes with true, where the instance's song-tab load passes false.
            callback.onComplete(true, holder.loading);
        }
    }

    /**
     * Total search, posting tab: contest and other postings of one word.
     */
    public static class UserPostingResultListener implements OnJMMResultListener<JMM_ZSearch_Get_UserPosting> {
        public final SearchDataHolder holder;
        public final LoadingCallback callback;

        public UserPostingResultListener(SearchDataHolder holder, LoadingCallback callback) {
            this.holder = holder;
            this.callback = callback;
        }

        /**
         * Contest postings go to userPostingPreviewResults with their total in songDetailPage.
         * Other postings go to userPostingTagResults with searchPage. A failed reply reports
         * NO_DATA and changes nothing.
         */
        @Override
        public void onResult(JMM_ZSearch_Get_UserPosting pJmm) {
            if (pJmm.Reply_ZZ_ResultCode != 0) {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, holder.loading);
                return;
            }
            holder.userPostingPreviewResults = pJmm.Reply_UserPostings_Contest_List;
            holder.songDetailPage = pJmm.Reply_UserPostings_Contest_List.size() > 0 ? pJmm.Reply_UserPostings_Contest_Count : 0;
            holder.userPostingTagResults = pJmm.Reply_UserPostings_NotContest_List;
            holder.searchPage = pJmm.Reply_UserPostings_NotContest_List.size() > 0 ? pJmm.Reply_UserPostings_NotContest_Count : 0;
            callback.onComplete(true, holder.loading);
        }
    }

    /**
     * Total search, user and club tab. A failed reply empties both lists, so no earlier results
     * stay on screen.
     */
    public static class UserClubResultListener implements OnJMMResultListener<JMM_ZSearch_Get_UserClub> {
        public final SearchDataHolder holder;
        public final LoadingCallback callback;

        public UserClubResultListener(SearchDataHolder holder, LoadingCallback callback) {
            this.holder = holder;
            this.callback = callback;
        }

        /**
         * Both outcomes complete with true. On failure the lists are cleared in place on the
         * holder's current vectors, so callers holding those vectors see them emptied.
         */
        @Override
        public void onResult(JMM_ZSearch_Get_UserClub pJmm) {
            if (pJmm.Reply_ZZ_ResultCode == 0) {
                holder.userResults = pJmm.Reply_List_1_Users;
                holder.userPage = pJmm.Reply_List_1_Users.size() > 0 ? pJmm.Reply_Count_User : 0;
                holder.clubResults = pJmm.Reply_List_2_Clubs;
                holder.clubPage = pJmm.Reply_List_2_Clubs.size() > 0 ? pJmm.Reply_Count_Club : 0;
            } else {
                holder.userResults.clear();
                holder.userPage = 0;
                holder.clubResults.clear();
                holder.clubPage = 0;
            }
            callback.onComplete(true, holder.loading);
        }
    }

    /**
     * Recommended and popular words. Both lists are kept only when the recommended list is not
     * empty.
     */
    public static class RecommendWordsResultListener implements OnJMMResultListener<JMM_ZSearch_Get_Recommends_Populars> {
        public final SearchDataHolder holder;
        public final LoadingCallback callback;

        public RecommendWordsResultListener(SearchDataHolder holder, LoadingCallback callback) {
            this.holder = holder;
            this.callback = callback;
        }

        /**
         * Recommended words go into relatedSearchWords and popular words into searchWords. A
         * non-zero result code leaves both as they were and still completes.
         */
        @Override
        public void onResult(JMM_ZSearch_Get_Recommends_Populars pJmm) {
            if (pJmm.Reply_ZZ_ResultCode == 0) {
                if (pJmm.Reply_SearchWords.size() > 0) {
                    holder.relatedSearchWords = pJmm.Reply_SearchWords;
                    holder.searchWords = pJmm.Reply_Popular_SearchWords;
                } else {
                    holder.relatedSearchWords.clear();
                    holder.searchWords.clear();
                }
            }
            callback.onComplete(false, holder.loading);
        }
    }

    /**
     * Related words of the word being typed; a failed reply empties them.
     */
    public static class RelatedWordsResultListener implements OnJMMResultListener<JMM_ZSearch_Get_Relateds_V2> {
        public final SearchDataHolder holder;
        public final LoadingCallback callback;

        public RelatedWordsResultListener(SearchDataHolder holder, LoadingCallback callback) {
            this.holder = holder;
            this.callback = callback;
        }

        /**
         * One test covers both a failed reply and an empty one; either case clears the holder's
         * vector in place.
         */
        @Override
        public void onResult(JMM_ZSearch_Get_Relateds_V2 pJmm) {
            if (pJmm.Reply_ZZ_ResultCode == 0 && pJmm.Reply_Relateds.size() > 0) {
                holder.relatedWordResults = pJmm.Reply_Relateds;
            } else {
                holder.relatedWordResults.clear();
            }
            callback.onComplete(false, holder.loading);
        }
    }

    /**
     * One page of the album list (SearchResultSongAlbumList).
     */
    public static class AlbumListResultListener implements OnJMMResultListener<JMM_Collection_Get_List> {
        public final SearchDataHolder holder;
        public final LoadingCallback callback;

        public AlbumListResultListener(SearchDataHolder holder, LoadingCallback callback) {
            this.holder = holder;
            this.callback = callback;
        }

        /**
         * collectionPage takes the server total only on success, so a failure keeps the previous
         * total. More pages are reported while isNoMoreList() is false.
         */
        @Override
        public void onResult(JMM_Collection_Get_List pJmm) {
            if (pJmm.Reply_ZZ_ResultCode == 0) {
                holder.collectionMoreResults = pJmm.Reply_List_Collections;
                holder.collectionPage = pJmm.Reply_Count;
            } else {
                holder.collectionMoreResults.clear();
            }
            callback.onComplete(!pJmm.isNoMoreList(), holder.loading);
        }
    }

    /**
     * One page of the songs of an album, or of the title, lyrics or album song lists; the page
     * goes into the vector given.
     */
    public static class SongListResultListener implements OnJMMResultListener<JMM_Song_Get_List> {
        public final SearchDataHolder holder;
        public final LoadingCallback callback;
        /**
         * Selects the holder list that gets the page: TITLE, LYRICS, or any other value for the
         * album song list.
         */
        public final int target;

        public static final int TITLE = 0, LYRICS = 1, ALBUM_SONGS = 2;

        /**
         * Defaults the target to ALBUM_SONGS.
         */
        public SongListResultListener(SearchDataHolder holder, LoadingCallback callback) {
            this(holder, ALBUM_SONGS, callback);
        }

        public SongListResultListener(SearchDataHolder holder, int target, LoadingCallback callback) {
            this.holder = holder;
            this.target = target;
            this.callback = callback;
        }

        /**
         * A failure stores a new empty vector instead of clearing the held one, so vectors handed
         * out earlier keep their items. Totals update only on success and only for TITLE
         * (songPage) and LYRICS (songMorePage); any other target writes songDetailResults with no
         * total.
         */
        @Override
        public void onResult(JMM_Song_Get_List pJmm) {
            JMVector<SNSong> songs = pJmm.Reply_ZZ_ResultCode == 0 ? pJmm.Reply_List_Songs : new JMVector<SNSong>();
            if (target == TITLE) {
                holder.songPagingResults = songs;
                if (pJmm.Reply_ZZ_ResultCode == 0) holder.songPage = pJmm.Reply_Count;
            } else if (target == LYRICS) {
                holder.songMoreResults = songs;
                if (pJmm.Reply_ZZ_ResultCode == 0) holder.songMorePage = pJmm.Reply_Count;
            } else {
                holder.songDetailResults = songs;
            }
            callback.onComplete(!pJmm.isNoMoreList(), holder.loading);
        }
    }

    /**
     * One page of the artist list.
     */
    public static class ArtistListResultListener implements OnJMMResultListener<JMM_Artist_Get_List> {
        public final SearchDataHolder holder;
        public final LoadingCallback callback;

        public ArtistListResultListener(SearchDataHolder holder, LoadingCallback callback) {
            this.holder = holder;
            this.callback = callback;
        }

        /**
         * artistPage takes the server total only on success; a failure clears the held page in
         * place and keeps the old total.
         */
        @Override
        public void onResult(JMM_Artist_Get_List pJmm) {
            if (pJmm.Reply_ZZ_ResultCode == 0) {
                holder.artistPagingResults = pJmm.Reply_List_Artists;
                holder.artistPage = pJmm.Reply_Count;
            } else {
                holder.artistPagingResults.clear();
            }
            callback.onComplete(!pJmm.isNoMoreList(), holder.loading);
        }
    }

    /**
     * One page of the user list (users == true) or of the club list.
     */
    public static class UserClubListResultListener implements OnJMMResultListener<JMM_ZSearch_Get_UserClub> {
        public final SearchDataHolder holder;
        public final LoadingCallback callback;
        /**
         * True selects the user list, false the club list.
         */
        public final boolean users;

        public UserClubListResultListener(SearchDataHolder holder, boolean users, LoadingCallback callback) {
            this.holder = holder;
            this.users = users;
            this.callback = callback;
        }

        /**
         * users true writes userMoreResults and userPage. False writes clubResults, the same field
         * the total user/club listener fills, and clubPage. A failure puts in a new empty vector
         * and keeps the old total.
         */
        @Override
        public void onResult(JMM_ZSearch_Get_UserClub pJmm) {
            boolean ok = pJmm.Reply_ZZ_ResultCode == 0;
            if (users) {
                holder.userMoreResults = ok ? pJmm.Reply_List_1_Users : new JMVector<SNUser>();
                if (ok) holder.userPage = pJmm.Reply_Count_User;
            } else {
                holder.clubResults = ok ? pJmm.Reply_List_2_Clubs : new JMVector<SNClub>();
                if (ok) holder.clubPage = pJmm.Reply_Count_Club;
            }
            callback.onComplete(!pJmm.isNoMoreList(), holder.loading);
        }
    }

    /**
     * The search banner shown above the recommended words.
     */
    public static class SearchBannerResultListener implements OnJMMResultListener<JMM_ZSearch_Get_SearchBanner> {
        public final SearchDataHolder holder;
        public final LoadingCallback callback;

        public SearchBannerResultListener(SearchDataHolder holder, LoadingCallback callback) {
            this.holder = holder;
            this.callback = callback;
        }

        /**
         * A failure or a null banner keeps the previous banner. Completion always reports no
         * further pages.
         */
        @Override
        public void onResult(JMM_ZSearch_Get_SearchBanner pJmm) {
            if (pJmm.Reply_ZZ_ResultCode == 0 && pJmm.Reply_SearchBanner != null) {
                holder.searchBanner = pJmm.Reply_SearchBanner;
            }
            callback.onComplete(false, holder.loading);
        }
    }

    /**
     * One page of posting parts; the New order goes into userPostingMoreResults, any other into
     * userPostingMoreResults2.
     */
    public static class PostingPartResultListener implements OnJMMResultListener<JMM_ZSearch_Get_UserPosting_Part> {
        public final SearchDataHolder holder;
        public final SearchWordOrder order;
        public final LoadingCallback callback;

        public PostingPartResultListener(SearchDataHolder holder, SearchWordOrder order, LoadingCallback callback) {
            this.holder = holder;
            this.order = order;
            this.callback = callback;
        }

        /**
         * More pages are reported only when the page is non-empty and isNoMoreList() is false, so
         * an empty page ends paging whatever the server flag says. Example: 0 items with
         * isNoMoreList() false gives false. A failure stores a new empty vector, which also ends
         * paging.
         */
        @Override
        public void onResult(JMM_ZSearch_Get_UserPosting_Part pJmm) {
            JMVector<SNUserPosting> page = pJmm.Reply_ZZ_ResultCode == 0 ? pJmm.Reply_List_UserPostings_Part : new JMVector<SNUserPosting>();
            if (order == SearchWordOrder.New) {
                holder.userPostingMoreResults = page;
            } else {
                holder.userPostingMoreResults2 = page;
            }
            callback.onComplete(page.size() > 0 && !pJmm.isNoMoreList(), holder.loading);
        }
    }

    /**
     * One page of contest or other postings; the New order goes into userPostingDetailResults,
     * any other into userPostingDetailResults2.
     */
    public static class PostingDetailResultListener implements OnJMMResultListener<JMM_ZSearch_Get_UserPosting_Detail> {
        public final SearchDataHolder holder;
        public final SearchTargetType type;
        public final SearchWordOrder order;
        public final LoadingCallback callback;

        public PostingDetailResultListener(SearchDataHolder holder, SearchTargetType type, SearchWordOrder order, LoadingCallback callback) {
            this.holder = holder;
            this.type = type;
            this.order = order;
            this.callback = callback;
        }

        /**
         * Stores the page by order into the detail fields and uses the same more-pages rule and
         * failure handling as PostingPartResultListener.
         */
        @Override
        public void onResult(JMM_ZSearch_Get_UserPosting_Detail pJmm) {
            JMVector<SNUserPosting> page = pJmm.Reply_ZZ_ResultCode == 0 ? pJmm.Reply_List_UserPostings : new JMVector<SNUserPosting>();
            if (order == SearchWordOrder.New) {
                holder.userPostingDetailResults = page;
            } else {
                holder.userPostingDetailResults2 = page;
            }
            callback.onComplete(page.size() > 0 && !pJmm.isNoMoreList(), holder.loading);
        }
    }
}
