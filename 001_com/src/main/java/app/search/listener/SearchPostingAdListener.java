/*
 * Google Mobile Ads listener for a posting list: when an ad finishes loading, it refreshes the
 * list's data and requests a new layout so the ad row can take its loaded size.
 */
package app.search.listener;

public class SearchPostingAdListener extends com.google.android.gms.ads.AdListener {
    public final SearchPostingListLayout layout;

    public SearchPostingAdListener(SearchPostingListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.layout.listView.notifyDataSetChanged();
        this.layout.requestLayout();
    }

}
