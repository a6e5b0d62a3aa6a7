/*
 * Asks the user to confirm a one-time sing in a dialog inflated from dialog_sing_onetime, showing
 * the coinCount passed to the constructor. The cancel text button calls Dialog__Parent's cancel()
 * and the confirm layout calls submit(). What happens next depends on how the caller handles those
 * two outcomes. show() repeats the same relayout steps as the other dialogs and disables closing
 * by outside touch.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class SingOneTimeDialog extends Dialog__Parent<SingOneTimeDialog> {
    //=================================================================================================
    public View contentView = null;

    /**
     * Looked up once in the constructor from contentView; they are public, so callers can reach
     * them after construction.
     */
    public TextView coinTextView;
    public TextView cancelButton;
    public LinearLayout confirmButton;
    //=================================================================================================
    public SingOneTimeDialog(MLContent mlContent, int coinCount) {
        super(mlContent, new MLContent());

        // background
        getRoot().setBackground(getMLActivity().getResources().getDrawable(R.drawable.popup_bg_white_3));

        contentView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_sing_onetime, getRoot(), false);
        getRoot().addView(contentView);

        coinTextView = contentView.findViewById(R.id.dialog_sing_one_time_my_coin_textview);
        cancelButton = contentView.findViewById(R.id.dialog_sing_one_time_cancel_btn);
        confirmButton = contentView.findViewById(R.id.dialog_sing_one_time_confirm_btn);

        // coinCount is turned into text by Tool_App's formatter, so the displayed string is
        // whatever that helper returns.
        coinTextView.setText(Tool_App.formatWithThousandsSeparators(coinCount));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submit() and cancel() are inherited from Dialog__Parent; this dialog only wires
                // them to its two buttons.
                submit();
            }
        });
    }
    //=================================================================================================
    @Override
    public SingOneTimeDialog show() {
        SingOneTimeDialog result = super.show();

        result.getRoot().requestLayout();
        result.getRoot().forceLayout();

        result.getDialogRoot().requestLayout();
        result.getDialogRoot().forceLayout();

        // Outside taps are ignored, so the user answers through the cancel or confirm button.
        result.getDialog().setCanceledOnTouchOutside(false);

        return result;
    }

    @Override
    public boolean onPressed_Back() {
        // Back handling is left to Dialog__Parent unchanged, and its return value is passed
        // through.
        return super.onPressed_Back();
    }

    //=================================================================================================
}
