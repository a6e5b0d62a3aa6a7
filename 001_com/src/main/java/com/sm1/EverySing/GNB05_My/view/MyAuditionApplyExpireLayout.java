/*
 * Shows the header and body text of an audition whose application period is over. Either
 * constructor inflates its own layout and caches the text views. Callers fill it through
 * setHeaderText and setContentText, and each argument goes straight into one TextView. The
 * release-date label is set once, when the view is created.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class MyAuditionApplyExpireLayout extends FrameLayout
{
    private TextView mYearTextView = null;
    private TextView mTitleTextView = null;
    private TextView mReleaseTextView = null;
    private TextView mEndDateTextView = null;
    private TextView mSmallTitleTextView = null;
    private TextView mDescriptionTextView = null;
    private TextView mMoreTextView = null;

    public MyAuditionApplyExpireLayout(Context context)
    {
        super(context);
        initView();
    }

    public MyAuditionApplyExpireLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        LayoutInflater ll = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this frame as parent so its layout attributes resolve against it, then
        // attached once by addView.
        View tView = ll.inflate(R.layout.my_audition_apply_expire_layout, this, false);
        addView(tView);

        mYearTextView = tView.findViewById(R.id.my_audition_apply_expire_layout_year_textview);
        mTitleTextView = tView.findViewById(R.id.my_audition_apply_expire_layout_title_textview);

        mReleaseTextView = tView.findViewById(R.id.my_audition_apply_expire_layout_released_date_textview);
        // A fixed, non-localized label, set once here; neither setter changes it.
        mReleaseTextView.setText("발표일");
        mEndDateTextView = tView.findViewById(R.id.my_audition_apply_expire_layout_end_date_textview);
        mSmallTitleTextView = tView.findViewById(R.id.my_audition_apply_expire_layout_small_title_textview);
        mDescriptionTextView = tView.findViewById(R.id.my_audition_apply_expire_layout_content_textview);
        mMoreTextView = tView.findViewById(R.id.my_audition_apply_expire_layout_content_more_textview);
    }

    /**
     * pDateText goes to the end-date view; the release-date label next to it is not touched.
     */
    public void setHeaderText(String pYearText, String pTitleText, String pDateText)
    {
        mYearTextView.setText(pYearText);
        mTitleTextView.setText(pTitleText);
        mEndDateTextView.setText(pDateText);
    }

    /**
     * The three arguments go, in order, to the small title, the description and the "more" text
     * views.
     */
    public void setContentText(String pSmTitleText, String pDesText, String pMoreText)
    {
        mSmallTitleTextView.setText(pSmTitleText);
        mDescriptionTextView.setText(pDesText);
        mMoreTextView.setText(pMoreText);
    }

}
