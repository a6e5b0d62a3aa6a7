/*
 * Shows an info dialog with a title, an info heading, an info body and one confirm button whose
 * label comes from LSA2. The constructor inflates and binds the views. setInfoText fills them and
 * returns this so it can be chained before show. show lays out both roots again and turns off
 * cancelling on an outside touch.
 */
package com.sm1.EverySing.GNB00_Singing.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.R;

public class DialogRepeatInfo extends Dialog__Parent<DialogRepeatInfo> {

    private TextView        mTvTitle = null;
    private TextView        mTvInfoTitle = null;
    private TextView        mTvInfo = null;
    private CommonType1Btn1TextView  mTvConfirm = null;

    public DialogRepeatInfo(MLContent mlParent) {
        super( mlParent, new MLContent() );

        // Sets the root background to colour 0, which is fully transparent.
        getRoot().setBackgroundColor( 0 );

        View rootView = ((LayoutInflater) this.getMLActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_repeat_song_info_layout, this.getRoot(), false);
        this.getRoot().addView(rootView);

        mTvTitle = rootView.findViewById(R.id.common_dialog_basic_layout_title);
        mTvInfoTitle = rootView.findViewById(R.id.dialog_repeat_song_info_layout_info_text1);
        mTvInfo = rootView.findViewById(R.id.dialog_repeat_song_info_layout_info_text2);

        mTvConfirm = rootView.findViewById(R.id.dialog_submit_textview);
        mTvConfirm.setText(LSA2.Common.Dialog5.get());
    }

    /**
     * A null argument leaves that text or listener unchanged, so any field can be skipped. Without
     * a listener, this method attaches no handler to the confirm button.
     */
    public DialogRepeatInfo setInfoText( String titleText, String infoTitleText, String info, View.OnClickListener listener ) {
        if( titleText != null ) {
            mTvTitle.setText( titleText );
        }
        if( infoTitleText != null ) {
            mTvInfoTitle.setText( infoTitleText );
        }
        if( info != null ) {
            mTvInfo.setText( info );
        }

        if( listener != null ) {
            mTvConfirm.setOnClickListener( listener );
        }

        return this;
    }

    @Override
    public DialogRepeatInfo show() {
        DialogRepeatInfo dialog = super.show();

        // Both the content root and the dialog root are asked to lay out again once the dialog is
        // shown.
        dialog.getRoot().requestLayout();
        dialog.getRoot().forceLayout();

        dialog.getDialogRoot().requestLayout();
        dialog.getDialogRoot().forceLayout();

        // Applied after super.show returns, so a touch outside the dialog does not cancel it.
        dialog.getDialog().setCanceledOnTouchOutside( false );

        return dialog;
    }
}
