/*
 * Shows a modal notice on a white popup background, inflated from dialog_connect_earmic, whose
 * confirm button dismisses it. The constructor builds the view tree. show() first shows the dialog
 * through Dialog__Parent, then marks the root and the dialog root for a new layout pass and turns
 * off closing by outside touch.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.R;

public class ConnectEarMicDialog extends Dialog__Parent<ConnectEarMicDialog> {
    //=================================================================================================
    public View contentView = null;
    //=================================================================================================
    public ConnectEarMicDialog(MLContent mlContent) {
        super(mlContent, new MLContent());

        // background
        getRoot().setBackground(getMLActivity().getResources().getDrawable(R.drawable.popup_bg_white_3));

        // Inflated with attachToRoot false so layout params are generated against the root, then
        // attached explicitly on the next line.
        contentView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_connect_earmic, getRoot(), false);
        getRoot().addView(contentView);

        contentView.findViewById(R.id.confirm_dialog_connect_earmic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    //=================================================================================================
    @Override
    public ConnectEarMicDialog show() {
        ConnectEarMicDialog result = super.show();

        // requestLayout schedules a layout pass and forceLayout marks the view as needing one, so
        // the shown views are measured and laid out again.
        result.getRoot().requestLayout();
        result.getRoot().forceLayout();

        result.getDialogRoot().requestLayout();
        result.getDialogRoot().forceLayout();

        // Taps outside the dialog do not close it, so the confirm button is the visible way out.
        result.getDialog().setCanceledOnTouchOutside(false);

        return result;
    }
    //=================================================================================================
}
