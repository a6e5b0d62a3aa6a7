/*
 * Holds a final reference back to the SearchEditorClickListener that created it. That listener
 * assigns it as the input layout's aListener, and it declares no other members.
 */
package com.sm1.EverySing.GNB02_Search;

import com.sm1.EverySing.GNB02_Search.view.SearchInputLayout;

public class SearchEditorInputListener implements SearchInputLayout.SearchInputListener {
    public final SearchEditorClickListener editorClickListener;

    public SearchEditorInputListener(SearchEditorClickListener editorClickListener) {
        this.editorClickListener = editorClickListener;
    }
}
