/*
 * Frame layout that keeps the loading content it was built from and uses that content's activity
 * as its context; the empty view, list and adapter slots start null.
 */
package app.contest.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sm1.EverySing.lib.MLContent_Loading;

public class ContestRankingContainerView extends FrameLayout {
    public MLContent_Loading loadingView = null;
    public View emptyView = null;
    public RecyclerView recyclerView = null;
    public FinishedContestRankingAdapter rankingAdapter = null;


    public ContestRankingContainerView(MLContent_Loading content) {
        super(content.getMLActivity());
        this.loadingView = content;
    }
}
