/*
 * Scroll listener for a card's horizontal highlight list that fades the card's image, reward and
 * date while the header slot at position 0 scrolls away.
 */
package app.contest.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HighlightScrollListener extends RecyclerView.OnScrollListener {
    public final ContestItemViewHolder highlight;
    public final float headerWidth;

    public HighlightScrollListener(ContestListAdapter hostIn, ContestItemViewHolder highlightIn, float headerWidI) {
        highlight = highlightIn;
        headerWidth = headerWidI;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Fades the card background and texts while the header item scrolls away
        final int firstPosition = ((LinearLayoutManager) highlight.mHighlight.getLayoutManager()).findFirstVisibleItemPosition();
        float scrollOffset = 0.0f;
        // The offset counts only while the header slot is the first visible item.
        if (firstPosition == 0) scrollOffset = highlight.mHighlight.computeHorizontalScrollOffset();

        // Background alpha is the share of the header still showing, with 0.2 as the floor, e.g. a
        // 300 px header scrolled 120 px gives 180/300 = 0.6; once the header is gone it stays 0.2.
        // The negated test also catches NaN from a zero header width.
        float opaquenessBg = firstPosition == 0 ? (headerWidth - scrollOffset) / headerWidth : 0.0f;
        if (opaquenessBg < 0.0f) opaquenessBg = 0.0f;
        if (firstPosition > 0) opaquenessBg = 0.0f;
        if (!(opaquenessBg > 0.2f)) opaquenessBg = 0.2f;

        highlight.mBg.setAlpha(opaquenessBg);

        float opaquenessFg = 0.0f;
        // Texts fade twice as fast, e.g. a 300 px header scrolled 120 px gives (300 - 240)/300 =
        // 0.2, reaching 0 at half the header width.
        if (firstPosition == 0) opaquenessFg = (headerWidth - scrollOffset * 2.0f) / headerWidth;
        if (opaquenessFg < 0.0f) opaquenessFg = 0.0f;

        highlight.mCLReward.setAlpha(opaquenessFg);
        highlight.mCLDate.setAlpha(opaquenessFg);
    }
}
