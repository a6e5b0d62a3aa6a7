/*
 * Shows a titled list of recommended postings that hides itself when there is nothing to show. The
 * constructor inflates the layout and wires a RecyclerView to a RecommendPostingAdapter. Data
 * arrives later through setRecommendPosting, which either fills the adapter and makes the view
 * visible or collapses it. Tapping an item tears down the current MLContent through its pause,
 * stop and destroy calls. It then closes the multitasking posting and bar, and starts the chosen
 * posting's content. Only the first tap does this, because the content reference is cleared
 * afterwards.
 */
package com.sm1.EverySing.GNB00_Posting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Multitasking;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class RecommendPostingView extends FrameLayout implements RecommendPosting.RecommendPostingView
{
    private long        mPostingUUID    = 0L;

    private Context             mContext            = null;

    private TextView            mTextViewTitle      = null;
    private RecyclerView        mListView           = null;
    private RecommendPostingAdapter mRecommendPostingAdapter = null;
    private GestureDetector     mGestureDetector    = null;

    /**
     * Content being shown when this view was built; it is set to null after the first item tap, so
     * any later tap returns at the null check.
     */
    private MLContent           mMLContent          = null;

    public RecommendPostingView(Context pContext, long pPostingUUID, MLContent pContent)
    {
        super(pContext);

        mContext        = pContext;
        mPostingUUID    = pPostingUUID;
        mMLContent      = pContent;

        // UI 초기화
        initView();
    }

    private void initView()
    {
        View tView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recommend_postings_layout, this, false);
        // Inflated with attachToRoot false so the inflated view is returned, then attached
        // explicitly as this frame's only child.
        addView(tView);

        mTextViewTitle = (TextView) tView.findViewById(R.id.recommend_posting_title);
        mTextViewTitle.setText(LSA2.Contest.Posting9.get());

        mListView = (RecyclerView) tView.findViewById(R.id.recommend_postings);
        // Nested scrolling is turned off so an enclosing scroll container scrolls the list as part
        // of the page, not separately.
        mListView.setNestedScrollingEnabled(false);

        mRecommendPostingAdapter = new RecommendPostingAdapter();
        mListView.setAdapter(mRecommendPostingAdapter);
        mRecommendPostingAdapter.setIOnRecommendPostingListener(new RecommendPostingAdapter.IOnRecommendPostingListener()
        {
            @Override
            public void onItemClicked(int position)
            {
                if(mMLContent == null)
                    return;

                // The tapped posting is read before any teardown; its posting, song and user UUIDs
                // are the arguments for the new content.
                final SNUserPosting tPostingData = mRecommendPostingAdapter.getItem(position);

                // Lifecycle calls run in pause, stop, destroy order before the reference is
                // dropped.
                mMLContent.on7Pause();
                mMLContent.on8Stop();
                mMLContent.on9Destroy();
                mMLContent = null;

                // Multitasking posting and bar are hidden and released before the new posting
                // content starts.
                Manager_Multitasking.getInstance().hidePosting(true);
                Manager_Multitasking.getInstance().hideMultitaskingBar();
                Manager_Multitasking.getInstance().releaseMultitaskingBar();

                PostingParent.startContent(tPostingData.mUserPostingUUID, tPostingData.mSong.mSongUUID, tPostingData.mUser.mUserUUID, true);
            }
        });
    }

    @Override
    public void setRecommendPosting(JMVector<SNUserPosting> pPostings)
    {
        // Only a non-empty vector shows the view; for example, 0 postings gives GONE and the
        // adapter keeps its previous items.
        if(pPostings.size() > 0)
        {
            showView();
            mRecommendPostingAdapter.setItemList(pPostings);
        }
        else
        {
            hideView();
        }
    }

    @Override
    public void showView()
    {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hideView()
    {
        // GONE, unlike INVISIBLE, also removes the space this view takes in its parent layout.
        setVisibility(View.GONE);
    }
}
