/*
 * Selection listener for one card's highlight list that keeps the list adapter and the card index
 * it was bound for.
 */
package app.contest.ui;

public class HighlightClickListener implements HighlightAdapter.ItemSelectListener {
    public final ContestListAdapter adapterHost;
    public final int position;

    public HighlightClickListener(ContestListAdapter host, int position) {
        this.adapterHost = host;
        this.position = position;
    }
}
