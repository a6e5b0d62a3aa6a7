/*
 * Posting section of the search results. init adds a vertical container to the base layout's root
 * and fills it with two ListViewItemSearchResultPosting rows, each given this layout as its
 * container. This class creates the rows but gives them no data.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sm1.EverySing.GNB02_Search.view.listview_item.ListViewItemSearchResultPosting;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.search.listener.SearchResultBaseLayout;

public class SearchResultPostingLayout extends SearchResultBaseLayout {
    public LinearLayout itemContainer = null;
    public ListViewItemSearchResultPosting firstPostingItem = null;
    public ListViewItemSearchResultPosting secondPostingItem = null;

    public SearchResultPostingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(MLContent_Loading parentContent) {
        super.init(parentContent);

        itemContainer = new LinearLayout(getContext());
        // Full width, with height wrapping the two rows.
        itemContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        this.getRootLayout().addView(itemContainer);

        firstPostingItem = new ListViewItemSearchResultPosting();
        // Each item is given its container before createView builds its view. Views are appended
        // in order, so the first row sits above the second.
        firstPostingItem.setListItemContainer(this);
        firstPostingItem.createView();itemContainer.addView(firstPostingItem.getView());
        secondPostingItem = new ListViewItemSearchResultPosting();
        secondPostingItem.setListItemContainer(this);
        secondPostingItem.createView();itemContainer.addView(secondPostingItem.getView());
    }

    @Override
    public void scrollToTop()
    {

    }
}
