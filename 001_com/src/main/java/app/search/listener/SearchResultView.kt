/*
 * Builds the search results screen: a scrolling tab strip over three result panels (songs,
 * postings, users and clubs), with only the selected panel shown. search() is the entry point. It
 * switches the tab and initializes that panel on first use. It then either reuses results already
 * held in the shared SearchDataHolder, reports a network failure, or sends the matching server
 * request, whose listener receives the holder and a tab-specific LoadingCallback. Unless the
 * network is unavailable, each search records the word, the selected word object and the click
 * flag in the holder, and the next call compares against them to skip repeat requests.
 */
package app.search.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics.AnalyticsEvents
import com.sm1.EverySing.lib.manager.Manager_DeviceData
import app.network.callback.LoadingCallback
import app.search.data.SearchDataHolder
import app.text.filter.ProhibitedWords
import com.cyrelix.lib.android.JMProject_AndroidApp
import com.sm1.EverySing.Common.LSA2.Search
import com.sm1.EverySing.Common.view.CommonScrollTabLayout
import com.sm1.EverySing.GNB02_Search.presenter.SearchDataPresenter
import com.sm1.EverySing.GNB02_Search.view.SearchResultPostingLayout
import com.sm1.EverySing.GNB02_Search.view.SearchResultSongLayout
import com.sm1.EverySing.GNB02_Search.view.SearchResultUserClubLayout
import com.sm1.EverySing.R
import com.sm1.EverySing.lib.MLContent_Loading
import com.sm1.EverySing.lib.Tool_App
import com.sm1.EverySing.lib.manager.Manager_Pref
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_SongBook
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserClub
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserPosting
import com.cyrerio.everysing.server.structure.SNSearchWord
import java.util.Locale

/**
 * The loading content supplies both the activity used as this view's context and the loading
 * dialog that search() shows.
 */
class SearchResultView(_loading: MLContent_Loading, _data: SearchDataHolder?) : FrameLayout(_loading.mlActivity) {

    private val context: Context = _loading.mlActivity
    /**
     * Holds the last search word and its results; when null, search() returns at once without
     * showing the dialog.
     */
    @JvmField val presenter: SearchDataHolder? = _data
    private lateinit var rootView: View
    @JvmField val loading = _loading

    private lateinit var stl: CommonScrollTabLayout

    lateinit var songLayout: SearchResultSongLayout
    lateinit var userClubLayout: SearchResultUserClubLayout
    lateinit var postingLayout: SearchResultPostingLayout

    /**
     * Currently shown tab; it starts at Song, and search() changes it through setTab.
     */
    @JvmField var tab: SearchTab = SearchTab.Song


    init {

        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        AnalyticsEvents.logScreenView("search_result")

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated without attaching, so the layout's own params are kept, then added to this
        // frame explicitly.
        rootView = inflater.inflate(R.layout.search_result_layout, this, false)
        addView(rootView)

        stl = rootView.findViewById(R.id.search_result_layout_scroll_tab_layout)

        val title = arrayOf(
            Search.Search_Result1.get(),
            Search.Search_Result2.get(),
            Search.Search_Result3.get()
        )

        // The preference flag chooses between the two setTabItems forms; the same three titles are
        // passed either way.
        if (Manager_Pref.CZZ_Test_Mr.get()) {
            stl.setTabItems(title, false)
        } else
            stl.setTabItems(title)

        stl.setTabSelectedListener(SearchTabSelectListener(this))

        songLayout = rootView.findViewById(R.id.search_result_layout_song_layout)
        postingLayout = rootView.findViewById(R.id.search_result_layout_posting_layout)
        userClubLayout = rootView.findViewById(R.id.search_result_layout_userclub_layout)

        // Selects the initial tab by ordinal, so Song maps to index 0.
        stl.initTab(tab.ordinal)

        Tool_App.hideKeyboardForContent(Tool_App.getCurrentMLContent())
    }

    fun setScrollTabVisibility(visibility: Int) {
        stl?.let { it.visibility = visibility }
    }

    /**
     * Shows exactly one of the three panels and logs a screen view for it; Song falls into the
     * else branch.
     */
    private fun setTab(tab: SearchTab) {
        this.tab = tab

        when (this.tab) {
            SearchTab.UserAndClub -> {
                AnalyticsEvents.logScreenView("search_result_userclub")
                userClubLayout.visibility = VISIBLE
                songLayout.visibility = GONE
                postingLayout.visibility = GONE
            }
            SearchTab.Posting -> {
                AnalyticsEvents.logScreenView("search_result_posting")
                postingLayout.visibility = VISIBLE
                songLayout.visibility = GONE
                userClubLayout.visibility = GONE
            }
            else -> {
                AnalyticsEvents.logScreenView("search_result_sing")
                songLayout.visibility = VISIBLE
                postingLayout.visibility = GONE
                userClubLayout.visibility = GONE
            }
        }
    }

    fun search(searchType: SearchTab, word: SNSearchWord, isClickSearch: Boolean) {
        // With no holder there is nothing to compare against or store into, so the call is dropped
        // before any dialog appears.
        presenter ?: return
        loading.startLoadingDialog(Search.Search_Before7.get())
        setTab(searchType)

        // The tab strip is addressed by enum ordinal (Song 0, Posting 1, UserAndClub 2), so the
        // enum order must match the tab order.
        stl.setTab(tab.ordinal)

        when(searchType) {
            SearchTab.UserAndClub -> {
                // Panels are initialized lazily, on the first search that targets them.
                if (!userClubLayout.initialized)
                    userClubLayout.init(loading)

                val prohibitWords = ProhibitedWords.loadWords(getContext())
                val searchText = word.mSearchWord
                // 검색어에 금지어가 포함되어 있으면 서버에 요청하지 않는다.
                val hasBanWord = prohibitWords.any {
                    // This is a case-insensitive substring test using English-locale lowercasing.
                    // For a listed word "abc", the search "xABCy" lowercases to "xabcy", where
                    // indexOf finds 1, so the word counts as banned.
                    searchText.lowercase(Locale.ENGLISH).indexOf(it.lowercase(Locale.ENGLISH)) >= 0
                }

                // A banned word gets an empty user/club panel, and the dialog is stopped here
                // because no request is made. The word is still recorded as the last one searched.
                if (hasBanWord) {
                    presenter.mUserSearchedText = word.mSearchWord
                    userClubLayout.showEmpty()
                    presenter.selectedWord = word
                    presenter.mIsClickSearch = isClickSearch
                    loading.stopLoading()
                } else {
                    val callback: LoadingCallback = SearchUserClubCallback(this, word)
                    if (!JMProject_AndroidApp.isNetworkAvailable()) {
                        // Unlike the other tabs, this branch returns early, so the holder keeps
                        // its previous word when offline.
                        callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading)
                        return
                    }
                    // Results are reused only when the word is the same String instance as the
                    // stored one and at least one of the user or club lists is non-empty. The
                    // callback is then told nothing changed.
                    if (word.mSearchWord === presenter.mUserSearchedText
                        && (presenter.userResults.isNotEmpty() || presenter.clubResults.isNotEmpty())) {
                        callback.onCompleteNoChanged()
                    } else {
                        // The word is added to the device's search history only when it is not the
                        // same object as the last selected word.
                        if (word !== presenter.selectedWord)
                            Manager_DeviceData.insertSearch(word.mSearchWord)
                        val message = JMM_ZSearch_Get_UserClub()
                        message.Call_Search = word.mSearchWord
                        message.Call_IsClickSearch = isClickSearch
                        Tool_App.createRequest(message)
                            .setResultListener(SearchDataPresenter.UserClubResultListener(presenter, callback))
                            .start()
                    }
                    // Recorded whether the results were reused or requested, so the next call
                    // compares against this word.
                    presenter.mUserSearchedText = word.mSearchWord
                    presenter.selectedWord = word
                    presenter.mIsClickSearch = isClickSearch
                }
            }
            SearchTab.Song -> {
                if (!songLayout.initialized)
                    songLayout.init(loading)

                val callback: LoadingCallback = SearchSongCallback(this, word)
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading)
                } else {
                    // Song results count as present if any of the four lists is non-empty.
                    if (word.mSearchWord === presenter.searchText
                        && (presenter.songResults.isNotEmpty() || presenter.artistResults.isNotEmpty()
                                || presenter.userPostingResults.isNotEmpty() || presenter.collectionResults.isNotEmpty())) {
                        callback.onCompleteNoChanged()
                    } else {
                        if (word !== presenter.selectedWord)
                            Manager_DeviceData.insertSearch(word.mSearchWord)
                        val message = JMM_ZSearch_Get_SongBook()
                        message.Call_Search = word.mSearchWord
                        message.Call_IsClickSearch = isClickSearch
                        val contestUUID = presenter.lastSearchTime
                        // The holder's lastSearchTime is sent as Call_ContestUUID only when
                        // positive; zero or a negative value leaves the field unset.
                        if (contestUUID > 0L)
                            message.Call_ContestUUID = contestUUID
                        Tool_App.createRequest(message)
                            .setResultListener(SearchDataPresenter.SongBookResultListener(presenter, word, callback))
                            .start()
                    }
                    presenter.searchText = word.mSearchWord
                    presenter.selectedWord = word
                    presenter.mIsClickSearch = isClickSearch
                }
            }
            SearchTab.Posting -> {
                if (!postingLayout.initialized)
                    postingLayout.init(loading)

                val callback: LoadingCallback = SearchPostingCallback(this, word)
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading)
                } else {
                    val postingSearchedText = presenter.searchAlias
                    // Because && binds tighter than ||, a request goes out when a stored alias
                    // exists and differs from the word, or when both posting lists are empty. A
                    // null alias with cached results is treated as unchanged.
                    if (postingSearchedText != null && postingSearchedText != word.mSearchWord
                        || presenter.userPostingPreviewResults.isEmpty() && presenter.userPostingTagResults.isEmpty()) {
                        if (word !== presenter.selectedWord)
                            Manager_DeviceData.insertSearch(word.mSearchWord)
                        val message = JMM_ZSearch_Get_UserPosting()
                        val voiceTypeUUID = word.mVoiceTypeUUID
                        // A nonzero voice type makes the search text its decimal form, e.g. 42
                        // becomes "42", and the UUID itself is also sent.
                        if (voiceTypeUUID != 0L) {
                            message.Call_Search = voiceTypeUUID.toString()
                            message.Call_VoiceTypeUUID = word.mVoiceTypeUUID
                        } else {
                            message.Call_Search = word.mSearchWord
                        }
                        message.Call_IsClickSearch = isClickSearch
                        Tool_App.createRequest(message)
                            .setResultListener(SearchDataPresenter.UserPostingResultListener(presenter, callback))
                            .start()
                    } else {
                        callback.onCompleteNoChanged()
                    }
                    // Stored after either path, so the next posting search can detect a changed
                    // word.
                    presenter.searchAlias = word.mSearchWord
                    presenter.selectedWord = word
                    presenter.mIsClickSearch = isClickSearch
                }
            }
        }

    }

    /**
     * Ordinals double as tab indexes in the strip.
     */
    enum class SearchTab {
        Song,
        Posting,
        UserAndClub
    }
}
