/*
 * Horizontal bar under a posting that holds a date, a privacy label and a more button. initView
 * sets the bar's orientation, full-width layout params and background color before inflating the
 * row, then forces the date and its divider visible. Callers fill in the date and privacy text and
 * attach the more-button handler. setGoneDateText hides the date together with its divider, so no
 * divider is left beside an empty slot.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;

public class PostingOptionLayout extends LinearLayout {

    private TextView mDateTextView = null;
    private TextView mPrivateTextView = null;
    private OpacityImageView mMoreImageView = null;
    private ImageView mIvDivider = null;

    public PostingOptionLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        // These params hold only until a parent adds the view with params of its own, which
        // replace them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Tool_App.getColor(getContext(), R.color.pale_lavender));

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.posting_time_and_private_and_more_layout, this, false);

        addView(view);

        mDateTextView = (TextView)view.findViewById(R.id.posting_date_and_private_and_more_layout_time_textview);
        mPrivateTextView = (TextView)view.findViewById(R.id.posting_time_and_private_and_more_layout_private_textview);
        mMoreImageView = (OpacityImageView)view.findViewById(R.id.posting_time_and_private_and_more_layout_more_imageview);

        mIvDivider = (ImageView)view.findViewById(R.id.posting_time_and_private_and_more_layout_divider);

        // Starting state is date and divider shown. setGoneDateText is the only path here that
        // hides them, and nothing in this class shows them again.
        mDateTextView.setVisibility(VISIBLE);
        mIvDivider.setVisibility(VISIBLE);
    }

    public void setDateTextView(String date) {
        mDateTextView.setText(date);
    }

    public void setGoneDateText() {
        if(mDateTextView != null)
            mDateTextView.setVisibility(GONE);
        if(mIvDivider != null)
            mIvDivider.setVisibility(GONE);
    }

    public void setPrivateTextView(E_UserPosting_PrivacySetting privacy) {
        // Defaults to the public label, so any enum value without a case here shows the same text
        // as Public. A null privacy throws NullPointerException at the switch.
        String privateString = LSA2.Detail.Posting1.get();
        switch (privacy) {
            case Public:
                privateString = LSA2.Detail.Posting1.get();
                break;

            case Unlisted:
                privateString = LSA2.Detail.Posting2.get();
                break;

            case Club:
                privateString = LSA2.Detail.Posting3.get();
                break;

            case Private:
                privateString = LSA2.Detail.Posting4.get();
                break;
        }

        mPrivateTextView.setText(privateString);
    }

    public void setMoreOnclickListener(View.OnClickListener listener) {
        mMoreImageView.setOnClickListener(listener);
    }
}
