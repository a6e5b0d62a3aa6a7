package app.search.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.AnalyticsTracker
import app.analytics.SearchWordLogger
import app.network.callback.LoadingCallback
import app.search.data.SearchDataHolder
import app.text.filter.ProhibitedWords
import com.cyrelix.lib.android.JMProject_AndroidApp
import com.sm1.EverySing.Common.LSA2.Search
import com.sm1.EverySing.Common.view.CommonScrollTabLayout
import com.sm1.EverySing.GNB02_Search.presenter.`SearchDataPresenter$1`
import com.sm1.EverySing.GNB02_Search.presenter.`SearchDataPresenter$2`
import com.sm1.EverySing.GNB02_Search.presenter.`SearchDataPresenter$3`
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

class SearchResultView(_loading: MLContent_Loading, _data: SearchDataHolder?) : FrameLayout(_loading.mlActivity) {

    private val context: Context = _loading.mlActivity
    private val presenter: SearchDataHolder? = _data
    private lateinit var rootView: View
    private val loading = _loading

    private lateinit var stl: CommonScrollTabLayout

    private lateinit var songLayout: SearchResultSongLayout
    private lateinit var userClubLayout: SearchResultUserClubLayout
    private lateinit var postingLayout: SearchResultPostingLayout

    /**
     * Song is the initial tab and the default branch in setTab.
     */
    private var tab: SearchTab = SearchTab.Song


    init {

        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        AnalyticsTracker.logScreenView("search_result")

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The layout is inflated with this as parent so its params apply, then added explicitly.
        rootView = inflater.inflate(R.layout.search_result_layout, this, false)
        addView(rootView)

        stl = rootView.findViewById(R.id.search_result_layout_scroll_tab_layout)

        // Titles follow SearchTab order because tabs are chosen by ordinal: Song 0, Posting 1,
        // UserAndClub 2.
        val title = arrayOf(
            Search.Search_Result1.get(),
            Search.Search_Result2.get(),
            Search.Search_Result3.get()
        )

        if (Manager_Pref.CZZ_Test_Mr.get()) {
            stl.setTabItems(title, false)
        } else
            stl.setTabItems(title)

        stl.setTabSelectedListener(SearchTabSelectListener(this))

        songLayout = rootView.findViewById(R.id.search_result_layout_song_layout)
        postingLayout = rootView.findViewById(R.id.search_result_layout_posting_layout)
        userClubLayout = rootView.findViewById(R.id.search_result_layout_userclub_layout)

        stl.initTab(tab.ordinal)

        Tool_App.hideKeyboardForContent(Tool_App.getCurrentMLContent())
    }

    fun setScrollTabVisibility(visibility: Int) {
        stl?.let { it.visibility = visibility }
    }

    private fun setTab(tab: SearchTab) {
        this.tab = tab

        // Exactly one result layout stays visible, and each switch logs a screen view.
        when (this.tab) {
            SearchTab.UserAndClub -> {
                AnalyticsTracker.logScreenView("search_result_userclub")
                userClubLayout.visibility = VISIBLE
                songLayout.visibility = GONE
                postingLayout.visibility = GONE
            }
            SearchTab.Posting -> {
                AnalyticsTracker.logScreenView("search_result_posting")
                postingLayout.visibility = VISIBLE
                songLayout.visibility = GONE
                userClubLayout.visibility = GONE
            }
            else -> {
                AnalyticsTracker.logScreenView("search_result_sing")
                songLayout.visibility = VISIBLE
                postingLayout.visibility = GONE
                userClubLayout.visibility = GONE
            }
        }
    }

    fun search(searchType: SearchTab, word: SNSearchWord, isClickSearch: Boolean) {
        // Without a holder, nothing happens, not even the loading dialog.
        presenter ?: return
        loading.startLoadingDialog(Search.Search_Before7.get())
        setTab(searchType)

        stl.setTab(tab.ordinal)

        when(searchType) {
            SearchTab.UserAndClub -> {
                if (!userClubLayout.initialized)
                    userClubLayout.init(loading)

                val prohibitWords = ProhibitedWords.loadWords(getContext())
                val searchText = word.mSearchWord
                // 검색어에 금지어가 포함되어 있으면 서버에 요청하지 않는다.
                val hasBanWord = prohibitWords.any {
                    // This is a case-insensitive substring match, so a banned word inside a longer
                    // term also blocks the request. Only this tab is filtered; song and posting
                    // searches are sent as typed.
                    searchText.lowercase(Locale.ENGLISH).indexOf(it.lowercase(Locale.ENGLISH)) >= 0
                }

                if (hasBanWord) {
                    presenter.mUserSearchedText = word.mSearchWord
                    // Results are cleared so no earlier users or clubs stay on screen for a
                    // blocked word.
                    userClubLayout.clearResults()
                    presenter.searchWord = word
                    presenter.mIsClickSearch = isClickSearch
                    // No request or callback runs on this path, so loading is stopped here.
                    loading.stopLoading()
                } else {
                    val callback: LoadingCallback = UserClubSearchCallback(this, word)
                    if (!JMProject_AndroidApp.isNetworkAvailable()) {
                        callback.onFailed(LoadingCallback.FailType.NETWORK_DISABLE, presenter.errorMessage)
                        // Returning before the state updates keeps the previous text, so a retry
                        // sends the request again.
                        return
                    }
                    // When the text matches the stored one and results exist, no request is sent.
                    if (word.mSearchWord === presenter.mUserSearchedText
                        && (presenter.userList.isNotEmpty() || presenter.clubList.isNotEmpty())) {
                        callback.onCompleteNoChanged()
                    } else {
                        // Logging happens only when a different SNSearchWord than the last search
                        // arrives, so rerunning the same word on another tab logs it once.
                        if (word !== presenter.searchWord)
                            SearchWordLogger.log(word.mSearchWord)
                        val message = JMM_ZSearch_Get_UserClub()
                        message.Call_Search = word.mSearchWord
                        message.Call_IsClickSearch = isClickSearch
                        Tool_App.createRequest(message)
                            .setResultListener(`SearchDataPresenter$3`(presenter, callback))
                            .start()
                    }
                    // These are stored as soon as the request starts, before its result arrives; a
                    // cache hit also rewrites them.
                    presenter.mUserSearchedText = word.mSearchWord
                    presenter.searchWord = word
                    presenter.mIsClickSearch = isClickSearch
                }
            }
            SearchTab.Song -> {
                if (!songLayout.initialized)
                    songLayout.init(loading)

                val callback: LoadingCallback = SongSearchCallback(this, word)
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    callback.onFailed(LoadingCallback.FailType.NETWORK_DISABLE, presenter.errorMessage)
                } else {
                    if (word.mSearchWord === presenter.songSearchedText
                        && (presenter.songList.isNotEmpty() || presenter.artistList.isNotEmpty()
                                || presenter.contestList.isNotEmpty() || presenter.albumList.isNotEmpty())) {
                        callback.onCompleteNoChanged()
                    } else {
                        if (word !== presenter.searchWord)
                            SearchWordLogger.log(word.mSearchWord)
                        val message = JMM_ZSearch_Get_SongBook()
                        message.Call_Search = word.mSearchWord
                        message.Call_IsClickSearch = isClickSearch
                        val contestUUID = presenter.contestUUID
                        // The contest filter is sent only for a positive UUID; 0 leaves
                        // Call_ContestUUID unset.
                        if (contestUUID > 0L)
                            message.Call_ContestUUID = contestUUID
                        Tool_App.createRequest(message)
                            .setResultListener(`SearchDataPresenter$1`(presenter, word, callback))
                            .start()
                    }
                    presenter.songSearchedText = word.mSearchWord
                    presenter.searchWord = word
                    presenter.mIsClickSearch = isClickSearch
                }
            }
            SearchTab.Posting -> {
                if (!postingLayout.initialized)
                    postingLayout.init(loading)

                val callback: LoadingCallback = PostingSearchCallback(this, word)
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    callback.onFailed(LoadingCallback.FailType.NETWORK_DISABLE, presenter.errorMessage)
                } else {
                    val postingSearchedText = presenter.postingSearchedText
                    // && binds tighter than ||. A request goes out when a stored text exists and
                    // differs, or when both posting lists are empty. With no stored text and
                    // results held, the cached results are reused.
                    if (postingSearchedText != null && postingSearchedText != word.mSearchWord
                        || presenter.postingList.isEmpty() && presenter.popularPostingList.isEmpty()) {
                        if (word !== presenter.searchWord)
                            SearchWordLogger.log(word.mSearchWord)
                        val message = JMM_ZSearch_Get_UserPosting()
                        val voiceTypeUUID = word.mVoiceTypeUUID
                        // A voice type search sends the UUID as text instead of the typed word,
                        // e.g. 42 becomes "42".
                        if (voiceTypeUUID != 0L) {
                            message.Call_Search = voiceTypeUUID.toString()
                            message.Call_VoiceTypeUUID = word.mVoiceTypeUUID
                        } else {
                            message.Call_Search = word.mSearchWord
                        }
                        message.Call_IsClickSearch = isClickSearch
                        Tool_App.createRequest(message)
                            .setResultListener(`SearchDataPresenter$2`(presenter, callback))
                            .start()
                    } else {
                        callback.onCompleteNoChanged()
                    }
                    // This is saved even for voice type searches, where the sent text was the
                    // UUID.
                    presenter.postingSearchedText = word.mSearchWord
                    presenter.searchWord = word
                    presenter.mIsClickSearch = isClickSearch
                }
            }
        }

    }

    /**
     * Declaration order is the tab index given to the scroll tab layout. Any reordering must match
     * the title array.
     */
    enum class SearchTab {
        Song,
        Posting,
        UserAndClub
    }
}
