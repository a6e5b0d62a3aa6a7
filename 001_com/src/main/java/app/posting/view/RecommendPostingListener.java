/*
 * Links the adapter's click callback back to the view that owns the adapter.
 */
package app.posting.view;

public class RecommendPostingListener implements RecommendPostingAdapter.PostingClickListener {
    public final RecommendPostingsView view;

    public RecommendPostingListener(RecommendPostingsView view){
        this.view = view;
    }
}
