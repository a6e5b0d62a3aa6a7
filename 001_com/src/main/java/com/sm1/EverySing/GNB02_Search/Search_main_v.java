/*
 * Drives the main search screen as a small state machine over a search bar and one content
 * container. In IDEL the recommended-word layout is shown and recommend/popular words are loaded.
 * In RESULT a SearchResultView runs the search for searchWord. Both views are created lazily and
 * then switched by visibility. The SearchCallback given to the search bar moves the screen between
 * states: selecting a non-blank word goes to SEARCHING, which setState immediately turns into
 * RESULT. A banner is fetched once per creation, and destroying the screen clears the static
 * SearchDataHolder instance.
 */
package com.sm1.EverySing.GNB02_Search;

import com.sm1.EverySing.GNB02_Search.presenter.SearchDataPresenter;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.SearchBarLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_Recommends_Populars;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_SearchBanner;
import com.cyrerio.everysing.server.structure.SNSearchBanner;
import com.cyrerio.everysing.server.structure.SNSearchWord;

import app.network.callback.LoadingCallback;
import app.search.SearchCompleteListener;
import app.search.callback.SearchCallback;
import app.search.data.SearchDataHolder;
import app.search.listener.RecommendWordLayout;
import app.search.listener.SearchResultView;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class Search_main_v extends MLContent_Loading
{
	/**
	 * SEARCHING and TEXT_INPUTTING are never stored in state: setState redirects SEARCHING to
	 * RESULT and ignores TEXT_INPUTTING.
	 */
	public enum SearchState
	{
		IDEL,
		TEXT_INPUTTING,
		SEARCHING,
		RESULT
	}

	public FrameLayout contentContainer = null;

	// Values
	public SearchBarLayout searchBar = null;

	public SNSearchBanner mSearchBanner = null;
	
	public RecommendWordLayout searchBannerView = null;
	public SearchResultView resultView = null;

	public SearchCallback searchListener = null;

	/**
	 * Holds only IDEL or RESULT, because setState assigns it only in those two cases.
	 */
	public SearchState state = SearchState.IDEL;

	public SNSearchWord searchWord = null;
	public boolean searchFromClick = false;
	
	public SearchDataHolder presenter = null;
	
	/**
	 * When nonzero, search_enter is logged as "1". When positive, it is also copied into
	 * lastSearchTime, which flags the recommend request as a contest search, and it hides the
	 * result view's scroll tabs.
	 */
	public long aContestUUID = 0;
	
	public Search_main_v()
		{
			super();
		}

	public static void resetSearch(Search_main_v searchMain)
	{
		searchMain.setState(SearchState.IDEL);
		searchMain.searchWord = null;
	}
	
	@Override
	public void on0Create()
	{
		super.on0Create();

		// L_Tab
		AnalyticsEvents.logScreenView("search");
		if(aContestUUID != 0) AnalyticsEvents.logEventWithParam("search_enter", "1");
		else AnalyticsEvents.logEventWithParam("search_enter", "0");
		
		searchBar = new SearchBarLayout(getMLActivity());
		setTitleBar(searchBar);
		setLoadingText(LSA2.Search.Search_Before7.get());

		searchListener = new SearchCallback() {
			@Override
			public void clearResults() {
				// Returns to IDEL, showing the recommended words again.
				setState(SearchState.IDEL);
				searchWord = null;
				searchFromClick = false;
			}

			@Override
			public void setLoading(boolean loading) {
				if (loading) {
					// Passing true pops the topmost entry off ContentStack; passing false does
					// nothing.
					ContentStack.popContent();
				}
			}

			@Override
			public void onWordSelected(SNSearchWord word, boolean selectedFromList) {
				searchWord = word;
				searchFromClick = selectedFromList;
				// searchWord is set before setState because SEARCHING reads it. A null word or a
				// blank one such as "  " (trimmed length 0) goes back to IDEL, while "abc" goes to
				// SEARCHING and then to RESULT.
				if (word == null || word.mSearchWord.trim().length() == 0) {
					setState(SearchState.IDEL);
				} else {
					setState(SearchState.SEARCHING);
				}
			}

			@Override
			public void onTextSearched(String text)
			{

			}
		};
		
		searchBar.setSearchStateListener(searchListener);
		searchBar.setEditorClickListener(new SearchEditorClickListener(this));

		contentContainer = new FrameLayout(getMLActivity());
		contentContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, 1));
		getRoot().addView(contentContainer);
		
		presenter = SearchDataHolder.getInstance(this);
		if(aContestUUID > 0) presenter.lastSearchTime = aContestUUID;
		
		LoadingCallback bannerCallback = new LoadingCallback() {
			@Override
			public void onComplete(boolean hasMore, MLContent_Loading loading) {


				// onComplete dereferences searchBannerView, which setState(IDEL) at the end of
				// on0Create creates.
				mSearchBanner = presenter.searchBanner;
				searchBannerView.setSearchBanner(mSearchBanner);
				searchBannerView.setSearchBannerClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						// When no banner was loaded, tapping it does nothing. Otherwise its text
						// is put into the search bar as a word.
						if(mSearchBanner != null) {
							final SNSearchWord word = new SNSearchWord();
							word.mSearchWord = mSearchBanner.mSearchText;
							searchBar.setWord(word);
						}
					}
				});
			}
		};

		if(!JMProject_AndroidApp.isNetworkAvailable())
		{
			bannerCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
		}
		else
		{
			// The banner request object is created once per holder and reused on later sends.
			if(presenter.searchBannerRequest == null)
				presenter.searchBannerRequest = new JMM_ZSearch_Get_SearchBanner();
			Tool_App.createSender(presenter.searchBannerRequest).setResultListener(new SearchDataPresenter.SearchBannerResultListener(presenter, bannerCallback)).start();
		}
		
		setState(SearchState.IDEL);
	}

	@Override
	public void on3Resume()
	{
		super.on3Resume();
	}

	@Override
	public void on7Pause()
	{
		super.on7Pause();
	}

	@Override
	public void on9Destroy()
	{
		super.on9Destroy();
		
		// Clearing the static instance keeps this screen's shared search data from being reached
		// through that field later.
		if(SearchDataHolder.instance != null)
		{
			SearchDataHolder.instance = null;
		}
	}

	@Override
	public boolean onPressed_Back()
	{
		// Back first returns from results to IDEL and consumes the event; only from IDEL does it
		// leave the screen.
		if(state != SearchState.IDEL)
		{
			setState(SearchState.IDEL);
			searchWord = null;
			return true;
		}
		else {
			return super.onPressed_Back();
		}
	}

	@Override
	public void onRefreshContents(int eCode, Object... aObject)
	{
		super.onRefreshContents(eCode, aObject);

		switch(eCode)
		{
			case Tool_App.RefreshContents_FavoriteFileChanged:
				// A favorites change reruns the current search on the same tab, using the holder's
				// selected word and click flag.
				if(resultView != null) resultView.search(resultView.tab, resultView.presenter.selectedWord, resultView.presenter.mIsClickSearch);
				break;
				
			case Tool_App.RefreshContents_FavoriteFolderChanged:
				if(resultView != null)
				{
					resultView.search(resultView.tab, resultView.presenter.selectedWord, resultView.presenter.mIsClickSearch);
				}
				break;

			case Tool_App.RefreshContents_show_ad:
				if(resultView != null) resultView.requestLayout();
				break;
		}

	}
	
	@Override
	public void reloadPage()
	{
		super.reloadPage();
		// Re-entering the current state redraws it: from RESULT it searches again, and from IDEL
		// it reruns the recommended-word flow.
		setState(state);
	}
	
	public final void setState(SearchState aState)
	{
		switch(aState)
		{
			case SEARCHING:
				// Switches to RESULT first, then puts the bar in result mode with the word's text.
				// searchWord must already be non-null here, and onWordSelected guarantees this.
				setState(SearchState.RESULT);

				searchBar.setType(SearchBarLayout.SEARCH_TYPE.RESULT);
				searchBar.setText(searchWord.mSearchWord);
				break;

			case TEXT_INPUTTING:
				break;

			case RESULT:
				// The result view is built once and then reused for each search.
				if (resultView == null) {
					resultView = new SearchResultView(this, presenter);
					contentContainer.addView(resultView, new FrameLayout.LayoutParams(-1, -1));
					if(aContestUUID > 0) resultView.setScrollTabVisibility(View.GONE);
				}

				resultView.search(resultView.tab, searchWord, searchFromClick);
				resultView.setVisibility(View.VISIBLE);
				// Relies on IDEL having run already, as it does at the end of on0Create, so that
				// searchBannerView exists.
				searchBannerView.setVisibility(View.GONE);
				state = aState;
				break;

			case IDEL:
				if (searchBannerView == null) {
					searchBannerView = new RecommendWordLayout(this);
					contentContainer.addView(searchBannerView);
					searchBannerView.setInputSearchWordListener(searchBar);
				}

				// The recommend layout stays hidden while loading starts; recommendCallback
				// handles what follows.
				searchBannerView.setVisibility(View.GONE);

				startLoading();

				// Recommended and popular words are only requested while none are loaded yet
				LoadingCallback recommendCallback = new SearchCompleteListener(this);
				if(!JMProject_AndroidApp.isNetworkAvailable())
				{
					recommendCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
				}
				else if(presenter.searchWords.size() <= 0 && presenter.relatedSearchWords.size() <= 0)
				{
					JMM_ZSearch_Get_Recommends_Populars request = new JMM_ZSearch_Get_Recommends_Populars();
					if(presenter.lastSearchTime > 0) request.Call_IsContest = true;
					Tool_App.createSender(request).setResultListener(new SearchDataPresenter.RecommendWordsResultListener(presenter, recommendCallback)).start();
				}
				else
				{
					recommendCallback.onComplete(false, null);
				}

				// Leaving for IDEL forgets the word, and the bar returns to its pre-search type.
				searchWord = null;
				searchBar.setType(SearchBarLayout.SEARCH_TYPE.PRE);
				if (resultView != null) {
					resultView.setVisibility(View.GONE);
				}
				state = aState;
				break;
			default:
				break;
		}
	}
}
