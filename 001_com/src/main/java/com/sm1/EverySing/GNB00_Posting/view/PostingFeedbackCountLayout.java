/*
 * Shows play, like and either present or duet counts for a posting, choosing between present and
 * duet once in the constructor. A true flag hides the duet icon and a false flag hides the present
 * icon, and the two modes then share one count text view. setPresentCount and setDuetCount first
 * check which icon is visible, so only the call that matches the chosen mode changes the shared
 * text.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class PostingFeedbackCountLayout extends FrameLayout{

    private OpacityImageView mPlayImageView = null;
    private TextView         mPlayCountTextView = null;

    private OpacityImageView mLikeImageView = null;
    private TextView         mLikeCountTextView = null;

    private OpacityImageView mPresentImageView = null;
    private OpacityImageView mDuetImageView = null;
    private TextView         mPresentOrDuetCountTextView = null;

    /**
     * True keeps the present icon and false keeps the duet icon. Only initView reads it, so it
     * must be assigned before initView runs, as the constructor does.
     */
    private boolean          mIsFinishedPosting = true;

    public PostingFeedbackCountLayout(Context context, boolean posting) {
        super(context);
        mIsFinishedPosting = posting;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.posting_feedback_counts_layout, this, false);

        addView(view);

        mPlayImageView = (OpacityImageView)view.findViewById(R.id.posting_feedback_counts_layout_play_imageview);
        mPlayCountTextView = (TextView)view.findViewById(R.id.posting_feedback_counts_layout_play_textview);

        mLikeImageView = (OpacityImageView)view.findViewById(R.id.posting_feedback_counts_layout_like_imageview);
        mLikeCountTextView = (TextView)view.findViewById(R.id.posting_feedback_counts_layout_like_textview);

        mPresentImageView = (OpacityImageView)view.findViewById(R.id.posting_feedback_counts_layout_present_imageview);
        mDuetImageView = (OpacityImageView) view.findViewById(R.id.posting_feedback_counts_layout_duet_imageview);

        mPresentOrDuetCountTextView = (TextView)view.findViewById(R.id.posting_feedback_counts_layout_present_or_duet_textview);

        if( mIsFinishedPosting == true ) {
            mDuetImageView.setVisibility(GONE);
        }
        else {
            mPresentImageView.setVisibility(GONE);
        }

        mPlayImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setPlayCount(int count) {
        mPlayCountTextView.setText(Tool_App.countConvertToString(count));
    }

    /**
     * Selection drives the like icon's drawable state, and the count is written in the same call
     * so the two stay in step.
     */
    public void setLikeCount(boolean isSelected, int count) {
        mLikeImageView.setSelected(isSelected);
        mLikeCountTextView.setText(Tool_App.countConvertToString(count));
    }

    public void setPresentCount(boolean isSelected, int count) {
        // Visibility stands in for the mode flag: on a duet-mode layout a present update is
        // dropped entirely, including its selection state.
        if( mPresentImageView.getVisibility() == VISIBLE ) {
            mPresentImageView.setSelected(isSelected);
            mPresentOrDuetCountTextView.setText(Tool_App.countConvertToString(count));
        }
    }

    public void setDuetCount(int count) {
        if( mDuetImageView.getVisibility() == VISIBLE ) {
            mPresentOrDuetCountTextView.setText(Tool_App.countConvertToString(count));
        }
    }

    /**
     * The shared count view gets this listener too. setOnGiftClickListener writes to the same
     * view, so whichever of the two runs last owns clicks on the count text.
     */
    public void setDuetClickListener(View.OnClickListener listener) {
        mDuetImageView.setOnClickListener(listener);
        mPresentOrDuetCountTextView.setOnClickListener(listener);
    }

    public void setOnLikeClickListener(View.OnClickListener listener) {
        mLikeImageView.setOnClickListener(listener);
        mLikeCountTextView.setOnClickListener(listener);
    }

    public void setOnGiftClickListener(View.OnClickListener listener) {
        mPresentImageView.setOnClickListener(listener);
        mPresentOrDuetCountTextView.setOnClickListener(listener);
    }

}
