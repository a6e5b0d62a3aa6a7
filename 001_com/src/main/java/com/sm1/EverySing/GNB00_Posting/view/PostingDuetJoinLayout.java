/*
 * A frame layout that inflates posting_duetjoin_layout into itself when constructed and keeps
 * references to its button text and its top and bottom line images. Callers then change the button
 * text, or show and hide both lines together, through the two setters.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class PostingDuetJoinLayout extends FrameLayout {
    public TextView btnTextView = null;
    public ImageView topLine = null;
    public ImageView bottomLine = null;

    public PostingDuetJoinLayout(Context context, AttributeSet attr) {
        super(context, attr);
        will_initButtons();
    }

    public void setBtnText(String text) {
        // A null text is ignored, so the current button text stays.
        if (text != null) {
            btnTextView.setText(text);
        }
    }

    public void setLineVisibility(int visibility) {
        topLine.setVisibility(visibility);
        bottomLine.setVisibility(visibility);
    }

    private void will_initButtons() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot false and then calling addView makes the inflated root the
        // only child of this frame.
        View mainView = inflater.inflate(R.layout.posting_duetjoin_layout, this, false);
        addView(mainView);

        btnTextView = (TextView) mainView.findViewById(R.id.posting_duetjoin_layout_btn_textview);
        topLine = (ImageView) mainView.findViewById(R.id.posting_duetjoin_layout_top_line);
        bottomLine = (ImageView) mainView.findViewById(R.id.posting_duetjoin_layout_bottom_line);
    }
}
