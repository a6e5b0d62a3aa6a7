/*
 * Contract for a search UI: toggle loading, clear results, handle a typed search and handle a
 * chosen word, with a flag marking related words.
 */
package app.search.callback;

import com.cyrerio.everysing.server.structure.SNSearchWord;

public interface SearchCallback {
    void setLoading(boolean isLoading);
    void clearResults();
    void onTextSearched(String searchText);
    void onWordSelected(SNSearchWord searchWord, boolean isRelatedWord);
}
