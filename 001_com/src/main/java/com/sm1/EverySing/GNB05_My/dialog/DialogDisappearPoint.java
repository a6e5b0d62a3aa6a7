/*
 * White dialog showing a title, a point value, a date and an explanation, filled through chained
 * setters after construction. The constructor only inflates the layout and looks up views. No
 * close action is wired until setTitle supplies one, and show disables closing on outside taps.
 */
package com.sm1.EverySing.GNB05_My.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.R;

public class DialogDisappearPoint extends Dialog__Parent{
    public DialogDisappearPoint(MLContent parent)
    {
        super( parent, new MLContent() );

        // Opaque white, written as ARGB.
        getRoot().setBackgroundColor(0xffffffff);



        LayoutInflater inflater = (LayoutInflater) this.getMLActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate( R.layout.dialog_disappear_point_layout, getRoot(), false );
        getRoot().addView(contentView);

        // These lookups go through getRoot after the layout has been added to it. If addView came
        // later, findViewById would return null here.
        titleTextView = getRoot().findViewById( R.id.dialog_disappear_point_title_textview );
        pointTextView = getRoot().findViewById( R.id.dialog_disappear_point_textview );
        dateTextView = getRoot().findViewById( R.id.dialog_disappear_point_date_textview );
        infoTextView = getRoot().findViewById( R.id.dialog_disappear_point_info_textview );
        closeImageView = getRoot().findViewById( R.id.dialog_disappear_point_close_imageview );
    }

    public TextView titleTextView;
    public TextView pointTextView;
    public TextView dateTextView;
    public TextView infoTextView;
    public OpacityImageView closeImageView;

    /** Title, explanation and the close button's action; returns this for chaining. */
    public DialogDisappearPoint setTitle(String title, String info, View.OnClickListener closeListener)
    {
        titleTextView.setText(title);
        infoTextView.setText(info);
        closeImageView.setOnClickListener(closeListener);
        return this;
    }

    /**
     * The date string is shown as given, so formatting is up to the caller.
     */
    public DialogDisappearPoint setDate(String date)
    {
        dateTextView.setText(date);
        return this;
    }

    /**
     * Takes the point as text, so number formatting is up to the caller.
     */
    public DialogDisappearPoint setPoint(String point)
    {
        pointTextView.setText(point);
        return this;
    }

    /**
     * The cast requires super.show() to return this dialog. The result is then laid out again and
     * made to ignore outside taps.
     */
    @Override
    public Dialog__Progenitor show() {
        DialogDisappearPoint show = (DialogDisappearPoint) super.show();

        show.getRoot().requestLayout();
        show.getRoot().forceLayout();
        show.getDialogRoot().requestLayout();
        show.getDialogRoot().forceLayout();
        show.getDialog().setCanceledOnTouchOutside(false);
        return show;
    }
}
