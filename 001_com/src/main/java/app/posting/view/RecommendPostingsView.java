/*
 * A frame layout that shows a titled list of recommended postings with nested scrolling turned
 * off. The constructor inflates the layout and wires a new adapter and its listener. It also keeps
 * the content object that the click listener tears down before opening another posting.
 * setRecommendPosting hands the list to the adapter, or hides the whole view when the list is
 * empty.
 */
package app.posting.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.util.text.StringUtils;

public class RecommendPostingsView extends FrameLayout {

    public TextView titleView = null;
    public RecyclerView recyclerView = null;
    public RecommendPostingAdapter adapter = null;
    public MLContent mlContent;

    public RecommendPostingsView(Context context, long contestNum, MLContent mlContent){
        super(context);
        this.mlContent = mlContent;

        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot false and then adding the view keeps the inflated root as
        // the single child of this frame.
        View contentView = inflater.inflate(R.layout.recommend_postings_layout, this, false);
        this.addView(contentView);

        this.titleView = (TextView) contentView.findViewById(R.id.recommend_posting_title);
        this.recyclerView =(RecyclerView) StringUtils.setTextAndFindView(LSA2.Contest.Posting9, this.titleView, contentView, R.id.recommend_postings);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.adapter = new RecommendPostingAdapter();
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.listener = new RecommendPostingListener(this);
    }

    public void setRecommendPosting(JMVector<SNUserPosting> postings){
        if(postings.size() > 0) {
            this.setVisibility(View.VISIBLE);
            // The adapter keeps a reference to the caller's vector, so later changes to it appear
            // on the next refresh.
            this.adapter.postings = postings;
            this.adapter.notifyDataSetChanged();
        }else{
            this.setVisibility(View.GONE);
        }
    }
}
