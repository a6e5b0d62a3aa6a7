/*
 * Shows two side-by-side rank lists for a finished contest, contest ranking and support ranking,
 * each backed by a ContestRankAdapter that gets a shown list and a hidden list from the
 * constructor. After wiring both adapters, the constructor calls setRankView once: it hides the
 * whole rank frame when both lists are empty, or shows a more button when either adapter still has
 * hidden entries. MoreClickListener reveals entries and calls back through applyRankView with
 * true, which removes the button and adds bottom margins. Each setRankView call also sizes the
 * separator between the lists to the taller list's height once layout is done.
 */
package app.contest.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;

import app.contest.model.ContestRankEntry;
import app.contest.model.ContestTab;

import java.util.List;

public class FinishedContestView extends FrameLayout {

    public MLContent_Loading loader = null;
    public View rootView = null;
    public RecyclerView rankingList = null;
    public RecyclerView supportList = null;
    /**
     * Both adapters use the FINISH tab and the same row layout; dataList is shown, and
     * invisibleList feeds getInvisibleCount, which decides whether the more button appears.
     */
    public ContestRankAdapter<ContestRankEntry> rankingAdapter = null;
    public ContestRankAdapter<ContestRankEntry> supportAdapter = null;
    public List<ContestRankEntry> rankingItems = null;
    public List<ContestRankEntry> rankingSubItems = null;
    public List<ContestRankEntry> supportItems = null;
    public List<ContestRankEntry> supportSubItems = null;
    /**
     * Sent as a decimal string with the analytics event when more is clicked.
     */
    public long contestUuid = 0L;

    public FinishedContestView(MLContent_Loading loader, long contestUuidIn, List<ContestRankEntry> rankingItemsIn, List<ContestRankEntry> rankingSubItemsIn, List<ContestRankEntry> supportItemsIn, List<ContestRankEntry> supportSubItemsIn) {
        // The loader's activity is the view's context and later supplies display metrics, so the
        // loader must have an activity at construction.
        super(loader.getMLActivity());
        this.loader = loader;
        contestUuid = contestUuidIn;
        rankingItems = rankingItemsIn;
        rankingSubItems = rankingSubItemsIn;
        supportItems = supportItemsIn;
        supportSubItems = supportSubItemsIn;

        // Inflated with attachToRoot false and added explicitly, keeping a reference in rootView
        // for the lookups that follow.
        addView(
                rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.layout_finished_contest_1st,this,false)
        );

        ((TextView) rootView.findViewById(R.id.text_finished_contest_detail_contest_rank)).setText(LSA2.Contest.Detail2.get());
        ((TextView) rootView.findViewById(R.id.text_finished_contest_detail_support_rank)).setText(LSA2.Contest.Detail3.get());

        rankingList = rootView.findViewById(R.id.recycler_ranking);
        supportList = rootView.findViewById(R.id.recycler_support);

        rankingAdapter = new ContestRankAdapter<>(ContestTab.FINISH, R.layout.recyclerview_item_contest_detail_ranking);
        supportAdapter = new ContestRankAdapter<>(ContestTab.FINISH, R.layout.recyclerview_item_contest_detail_ranking);

        // Nested scrolling is off so the lists do not take nested scroll events and scrolling is
        // left to their parent.
        rankingList.setNestedScrollingEnabled(false);
        rankingList.setAdapter(rankingAdapter);
        supportList.setNestedScrollingEnabled(false);
        supportList.setAdapter(supportAdapter);

        // The lists must be in place before setRankView, which reads counts from both adapters.
        rankingAdapter.dataList = rankingItems;
        rankingAdapter.invisibleList = rankingSubItems;

        supportAdapter.dataList = supportItems;
        supportAdapter.invisibleList = supportSubItems;
        // false means visibility is decided from the item counts instead of forcing the expanded
        // layout.
        setRankView(false);

        rootView.findViewById(R.id.btn_finished_contest_detail_more).setOnClickListener(new MoreClickListener(this));
    }

    /**
     * Static entry that lets MoreClickListener reach the private setRankView.
     */
    public static void applyRankView(FinishedContestView view, boolean value) {
        view.setRankView(value);
    }

    /**
     * Called with false from the constructor and with true from MoreClickListener; each call
     * registers a new one-shot layout listener, so the separator is sized again after the relayout
     * that follows.
     */
    private void setRankView(boolean forceref) {
        // Size the separator to the taller of the two lists once they are laid out
        rootView.findViewById(R.id.recycler_ranking)
                .getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The separator spans the taller list, e.g. heights of 600 and 420 px give 600.
                int h = Math.max(
                        rootView.findViewById(R.id.recycler_ranking).getMeasuredHeight(),
                        rootView.findViewById(R.id.recycler_support).getMeasuredHeight()
                );
                // Fixed separator width of 73 dp in pixels.
                float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 73, loader.getMLActivity().getResources().getDisplayMetrics());

                View sep = rootView.findViewById(R.id.image_finished_contest_detail_rank_sep);
                ViewGroup.LayoutParams params = sep.getLayoutParams();
                params.height = h;
                params.width = (int) size;
                rootView.findViewById(R.id.image_finished_contest_detail_rank_sep).setLayoutParams(params);

                // Removed after its first run so the resize happens once per setRankView call
                // instead of on every layout pass.
                rootView.findViewById(R.id.recycler_ranking).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // true skips the empty check and always applies the expanded layout.
        if (forceref) {
            applyBottomMargins();
        } else if (rankingAdapter.getItemCount() <= 0 && supportAdapter.getItemCount() <= 0) {
            rootView.findViewById(R.id.frame_finished_contest_detail_rank).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.frame_finished_contest_detail_rank).setVisibility(View.VISIBLE);

            // No hidden entries in either adapter means nothing to reveal, so the button is hidden
            // and margins added at once; otherwise the button is shown with its localized label.
            if (rankingAdapter.getInvisibleCount() <= 0 && supportAdapter.getInvisibleCount() <= 0) {
                applyBottomMargins();
            } else {
                rootView.findViewById(R.id.btn_finished_contest_detail_more).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.text_finished_contest_detail_more)).setText(LSA2.Contest.Detail4.get());
            }
        }
    }

    /**
     * Hides the more button and gives both lists and the separator a 16 dp bottom margin; the
     * casts require all three views to have ConstraintLayout parameters.
     */
    public final void applyBottomMargins() {
        rootView.findViewById(R.id.btn_finished_contest_detail_more).setVisibility(View.GONE);

        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, loader.getMLActivity().getResources().getDisplayMetrics());

        View rankView = rootView.findViewById(R.id.recycler_ranking);
        View supportView = rootView.findViewById(R.id.recycler_support);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rankView.getLayoutParams();
        params.bottomMargin = margin;
        rankView.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) supportView.getLayoutParams();
        params.bottomMargin = margin;
        supportView.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) rootView.findViewById(R.id.image_finished_contest_detail_rank_sep)
                .getLayoutParams();
        params.bottomMargin = margin;
        rootView.findViewById(R.id.image_finished_contest_detail_rank_sep).setLayoutParams(params);
    }
}
