/*
 * Builds a white-background dialog from an inflated layout that holds a title, a content area,
 * submit and cancel buttons and three info sections. The constructor looks up the fixed views and
 * wires the buttons to submit() and cancel(). setMode then makes one section visible, hides the
 * other two, and looks up and labels that section's text views. Callers build the dialog, call
 * setMode, then show(); a section's text view fields stay null until setMode has been called with
 * its mode.
 */
package com.sm1.EverySing.GNB04_Town.dialog;

import com.sm1.EverySing.Common.LSA2;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.Common.view.CommonType2Btn2TextView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class DialogClubInfo extends Dialog__Parent<DialogClubInfo> {
    public LinearLayout contentLayout;
    public View rootView = null;
    /**
     * The section-specific text views are left null here and are filled in only by setMode for the
     * mode it receives, so reading levelInfoText before setMode(LEVEL) gives null.
     */
    public TextView titleText = null, topRankTopText = null, topRankInfoText = null, rankTopText = null, rankInfoText = null, levelActiveText = null, levelActivePointText = null, levelInfoText = null;
    public CommonType1Btn1TextView submitButton = null;
    public CommonType2Btn2TextView cancelButton = null;
    public LinearLayout topRankLayout = null, rankLayout = null, levelLayout = null;

    public enum InfoMode {
        TOP_RANK, RANK, LEVEL
    }

    public DialogClubInfo(MLContent mlContent) {
        super(mlContent, new MLContent());
        getRoot().setBackgroundColor(Color.WHITE);

        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so the layout params come from getRoot(), while the
        // view is added explicitly on the next line.
        rootView = inflater.inflate(R.layout.dialog_club_info_layout, getRoot(), false);
        getRoot().addView(rootView);

        titleText = rootView.findViewById(R.id.common_dialog_basic_layout_Title);

        contentLayout = rootView.findViewById(R.id.dialog_content_layout);

        submitButton = rootView.findViewById(R.id.dialog_submit_textview);
        cancelButton = rootView.findViewById(R.id.dialog_cancel_textview);
        submitButton.setText(LSA2.Common.Dialog5.get());
        cancelButton.setText(LSA2.Common.Dialog7.get());

        topRankLayout = rootView.findViewById(R.id.dialog_club_info_toprank_layout);
        rankLayout = rootView.findViewById(R.id.dialog_club_info_rank_layout);
        levelLayout = rootView.findViewById(R.id.dialog_club_info_level_layout);

        // Both buttons only delegate to the parent's submit() and cancel(); any extra behaviour
        // belongs there.
        if (submitButton != null)
            submitButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    submit();
                }
            });
        if (cancelButton != null)
            cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    cancel();
                }
            });
    }

    /**
     * Shows the section for mode, hides the other two, then finds and labels that section's text
     * views; the top-rank and rank sections get the same heading string. A null mode matches no
     * branch and leaves every view as it was. Returns this so it can be chained before show().
     */
    public DialogClubInfo setMode(InfoMode mode) {
        if (mode == InfoMode.TOP_RANK) {
            topRankLayout.setVisibility(View.VISIBLE);
            rankLayout.setVisibility(View.GONE);
            levelLayout.setVisibility(View.GONE);

            topRankTopText = rootView.findViewById(R.id.dialog_club_info_toprank_top_textview);
            topRankInfoText = rootView.findViewById(R.id.dialog_club_info_toprank_rank_info_textview);

            topRankTopText.setText(LSA2.Town.Club21.get());
        } else if (mode == InfoMode.RANK) {
            topRankLayout.setVisibility(View.GONE);
            rankLayout.setVisibility(View.VISIBLE);
            levelLayout.setVisibility(View.GONE);

            rankTopText = rootView.findViewById(R.id.dialog_club_info_rank_top_textview);
            rankInfoText = rootView.findViewById(R.id.dialog_club_info_rank_info_textview);

            rankTopText.setText(LSA2.Town.Club21.get());
        } else if (mode == InfoMode.LEVEL) {
            topRankLayout.setVisibility(View.GONE);
            rankLayout.setVisibility(View.GONE);
            levelLayout.setVisibility(View.VISIBLE);

            levelActiveText = rootView.findViewById(R.id.dialog_club_info_level_active_textview);
            levelActivePointText = rootView.findViewById(R.id.dialog_club_info_level_active_point_textview);

            levelInfoText = rootView.findViewById(R.id.dialog_club_info_level_info_textview);

            levelActiveText.setText(LSA2.Town.Club24.get());

            // In LEVEL mode the info text is hidden when the beta club preference is true and
            // shown otherwise; the preference is read on each setMode(LEVEL) call, so a change
            // shows up on the next call.
            if (Manager_Pref.CZZ_Club_Beta.getValue()) {
                levelInfoText.setVisibility(View.GONE);
            } else {
                levelInfoText.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    @Override
    public DialogClubInfo show() {
        // After the parent shows the dialog, the content root and the dialog root are both marked
        // for a new layout pass, and a tap outside the dialog no longer cancels it.
        DialogClubInfo result = super.show();
        result.getRoot().requestLayout();
        result.getRoot().forceLayout();
        result.getDialogRoot().requestLayout();
        result.getDialogRoot().forceLayout();
        result.getDialog().setCanceledOnTouchOutside(false);
        return result;
    }
}
