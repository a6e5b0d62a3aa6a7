/*
 * Shows a contest benefit notice as a modal dialog: the constructor inflates a layout into the
 * dialog root, renders the given description as HTML and wires two taps. Tapping the opt-out frame
 * flips a selected flag on the check view, and that flag is the only record of the choice until
 * confirm reads it. Confirm stores the opt-out preference when the flag is set, passes the tap to
 * the caller's listener and then dismisses. The show override refreshes layout and blocks closing
 * by outside touches.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class ContestBenefitDialog extends Dialog__Parent<ContestBenefitDialog> {
    public View dialogView = null;

    public ContestBenefitDialog(MLContent host, String description, View.OnClickListener onClickListener) {
        super(host, new MLContent());
        getRoot().setBackground(getMLActivity().getResources().getDrawable(R.drawable.popup_bg_white_3));
        // Inflating with attachToRoot false gives the view layout params from the root without
        // attaching it, so the explicit addView below attaches it exactly once.
        dialogView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_contest_benefit, getRoot(), false);
        getRoot().addView(dialogView);

        TextView dialogTextView = dialogView.findViewById(R.id.text_dialog_contest_benefit);
        dialogTextView.setText(Html.fromHtml(description));

        dialogView.findViewById(R.id.frame_no_more_dialog_contest_benefit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inverts the current selected state, so two taps return to unselected.
                if(dialogView.findViewById(R.id.check_no_more_dialog_contest_benefit).isSelected()){
                    dialogView.findViewById(R.id.check_no_more_dialog_contest_benefit).setSelected(false);
                }else{
                    dialogView.findViewById(R.id.check_no_more_dialog_contest_benefit).setSelected(true);
                }
            }
        });

        dialogView.findViewById(R.id.confirm_dialog_contest_benefit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is written only when the flag is set; leaving it unselected does
                // not write true back.
                if(dialogView.findViewById(R.id.check_no_more_dialog_contest_benefit).isSelected()){
                    Manager_Pref.CZZ_Show_Contest_Benefit_Dialog.set(false);
                }

                // The caller's listener receives the confirm button view and runs before the
                // dialog is dismissed.
                onClickListener.onClick(view);
                dismiss();
            }
        });


    }

    @Override
    public ContestBenefitDialog show() {
        ContestBenefitDialog result = super.show();
        {
            result.getRoot().requestLayout();
            result.getRoot().forceLayout();
            result.getDialogRoot().requestLayout();
            result.getDialogRoot().forceLayout();

            // Outside touches no longer close the dialog, so the confirm button is the path these
            // listeners provide for closing it.
            result.getDialog().setCanceledOnTouchOutside(false);
        }
        return result;
    }
}
