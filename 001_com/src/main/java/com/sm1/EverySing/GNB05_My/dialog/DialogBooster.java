/*
 * Dialog showing a fixed booster title above a body rendered from a caller-supplied HTML string,
 * on the popup_bg_white_6 background. The close icon dismisses it. Outside taps do not, since show
 * turns that off.
 */
package com.sm1.EverySing.GNB05_My.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.LSA2;

public class DialogBooster extends Dialog__Parent<DialogBooster> {

    /**
     * html is parsed by Html.fromHtml, so markup appears as styled text rather than as tags.
     */
    public DialogBooster(MLContent parent, String html)
    {
        super( parent, new MLContent() );

        getRoot().setBackground( getMLActivity().getResources().getDrawable(R.drawable.popup_bg_white_6) );



        LayoutInflater inflater = (LayoutInflater) this.getMLActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate( R.layout.popup_booster, getRoot(), false );

        getRoot().addView(contentView);


        TextView JBP_titleTV = contentView.findViewById( R.id.tv_content_title_popup_booster );
        TextView JBP_contentTV = contentView.findViewById( R.id.tv_content_1_popup_booster );

        JBP_titleTV.setText( LSA2.Contest.booster1.get() );
        JBP_contentTV.setText( Html.fromHtml(html) );

        contentView.findViewById( R.id.iv_close_popup_booster ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The field initializer runs before the constructor body, so the view assigned in the
     * constructor is kept.
     */
    public View contentView = null;

    /**
     * Applies the same re-layout and outside-touch setting as the other dialogs in this package.
     */
    @Override
    public DialogBooster show() {
        DialogBooster show = super.show();

        show.getRoot().requestLayout();
        show.getRoot().forceLayout();
        show.getDialogRoot().requestLayout();
        show.getDialogRoot().forceLayout();
        show.getDialog().setCanceledOnTouchOutside(false);
        return show;
    }
}
