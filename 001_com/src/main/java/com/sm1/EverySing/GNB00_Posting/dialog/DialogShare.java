/*
 * Builds a white popup with a title, a close button and a vertical list of share targets. Callers
 * add rows with addItem, which inflates a row with a title, an icon and a click listener and
 * appends it to listLayout. The overridden show then clears the padding of the first row, so at
 * least one item must be added before show is called.
 */
package com.sm1.EverySing.GNB00_Posting.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.LSA2;

public class DialogShare extends Dialog__Parent<DialogShare>
{
    /**
     * The opening MLContent is kept because addItem inflates rows through its activity.
     */
    public MLContent content = null;

    public View dialogView = null;

    public ViewGroup listParent = null;

    /**
     * itemCount counts the rows appended by addItem.
     */
    public int itemCount = 0;

    public LinearLayout listLayout = null;

    public DialogShare(final MLContent mlContent)
    {
        super(mlContent, new MLContent());

        content = mlContent;

        getRoot().setBackground(getMLActivity().getResources().getDrawable(R.drawable.popup_bg_white_3));

        dialogView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_share, getRoot(), false);

        // The title text is set from LSA2 after the inflated view is attached to the root.
        getRoot().addView(dialogView);

        ((TextView) dialogView.findViewById(R.id.title_dialog_share)).setText(LSA2.Contest.Posting4.get());

        dialogView.findViewById(R.id.close_dialog_share).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                dismiss();
            }
        });
        listLayout = dialogView.findViewById(R.id.frame_list_dialog_share);
    }

    public DialogShare addItem(final String title, final int icon, final View.OnClickListener onClickListener)
    {
        // The row is inflated without attaching and is added to listLayout below.
        View v = ((LayoutInflater) content.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_share_list_item, listParent, false);

        ((TextView) v.findViewById(R.id.text_dialog_share_list_item)).setText(title);

        ((ImageView) v.findViewById(R.id.image_dialog_share_list_item)).setImageResource(icon);

        v.setOnClickListener(onClickListener);

        listLayout.addView(v);
        itemCount++;

        // addItem returns this so several addItem calls can be chained before show.
        return this;
    }

    /**
     * The first row's root is cast to ConstraintLayout and its padding set to zero. With no rows,
     * getChildAt(0) returns null and this call throws, so items must be added before show.
     */
    @Override
    public DialogShare show()
    {
        ((ConstraintLayout) listLayout.getChildAt(0)).setPadding(
            0
            , 0
            , 0
            , 0
        );
        return super.show();
    }
}
