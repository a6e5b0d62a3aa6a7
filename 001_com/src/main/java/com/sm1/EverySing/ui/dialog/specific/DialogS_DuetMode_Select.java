/*
 * Offers a choice between solo and duet singing, then records which row the user tapped. The
 * inflated layout becomes the body of a Dialog_Basic that has only a close button. Tapping a row
 * stores its index and dismisses the dialog, and the caller reads that index with getPosition
 * afterwards.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_DuetMode_Select extends Dialog_Basic {

    static void log(String pLog) {
        JMLog.e("DialogS_CMListItem_PostingOption__] " + pLog);
    }

    private MLLinearLayout mLL_Main;
    /**
     * Holds -1 until a row is tapped, then 0 for solo or 1 for duet; closing without a choice
     * leaves it at -1.
     */
    private int mPosition = -1;

    public DialogS_DuetMode_Select(MLContent pMLContent) {
        super(pMLContent);
        mPosition = -1;

        LayoutInflater inflater = (LayoutInflater) Tool_App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.duet_mode_select, null);

        // init installs the inflated layout as the dialog body in a cancel-only style, and
        // setCancelText renames that single button to Close.
        init(LSA.Sing.SongChooseStyle.get(), layout, false, MLDialog_Basic_Style.OnlyCancel);
        setCancelText(LSA.Basic.Close.get());

        LinearLayout lLL_Line1 = (LinearLayout) layout.findViewById(R.id.ll_line1);
        LinearLayout lLL_Line2 = (LinearLayout) layout.findViewById(R.id.ll_line2);
        TextView lTV_Line1 = (TextView) layout.findViewById(R.id.tv_line1);
        TextView lTV_Line2 = (TextView) layout.findViewById(R.id.tv_line2);

        lTV_Line1.setText(LSA.u("solo"));
        lTV_Line2.setText(LSA.u("duet"));

        lLL_Line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the index before dismiss means any caller that checks getPosition on
                // dismissal already sees the choice.
                mPosition = 0;
                dismiss();
            }
        });
        lLL_Line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = 1;
                dismiss();
            }
        });

    }

    /**
     * Read this after the dialog is dismissed; -1 means the user closed it without choosing.
     */
    public int getPosition() {
        return mPosition;
    }

}
