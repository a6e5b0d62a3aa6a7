/*
 * Callbacks reporting search input changes, clearing, cancelling and submitting a search word,
 * with their source flags.
 */
package com.sm1.EverySing.GNB02_Search.listener;

import com.cyrerio.everysing.server.structure.SNSearchWord;

public interface ISearchStateListener {
    public void onInputString(String str);
    public void onClearSearchWord();
    public void onCancel(boolean isFromMagazine);
    public void onSearch(SNSearchWord nsWord, boolean isSearchButton);
}
