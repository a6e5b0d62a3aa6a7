/*
 * Shows a posting's comment count beside a fixed localized label, both inflated from a layout.
 * Only the number changes after construction, through setCountText.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class PostingCommentCountLayout extends FrameLayout {
    private TextView mCountTextView = null;
    private TextView mCommentTextView = null;

    public PostingCommentCountLayout(Context context) {
        super(context);
        initView();
    }

    /**
     * The label text is set once here; later locale changes are not picked up until the view is
     * rebuilt.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.posting_comment_count_layout, this, false);
        addView(view);

        mCountTextView = (TextView) view.findViewById(R.id.posting_comment_count_layout_count_textview);
        mCommentTextView = (TextView) view.findViewById(R.id.posting_comment_count_layout_comment_textview);
        mCommentTextView.setText(LSA2.Detail.Posting17.get());
    }

    /**
     * The raw count is formatted by Tool_App.countConvertToString before display rather than shown
     * as a plain integer.
     */
    public void setCountText(int count) {
        mCountTextView.setText(Tool_App.countConvertToString(count));
    }
}
