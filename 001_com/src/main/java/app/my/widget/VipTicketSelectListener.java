/*
 * Keeps exactly one ticket selected in a VipTicketView. The tapped item is marked selected and its
 * info becomes the owner's selectedTicket, which the purchase button reads; every other item in
 * ticketViews is then deselected.
 */
package app.my.widget;

import android.view.View;

import app.my.listener2.VipTicketItemView;

public class VipTicketSelectListener implements View.OnClickListener {
    public final VipTicketView owner;
    public VipTicketSelectListener(VipTicketView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The cast requires this listener to be attached only to VipTicketItemView instances; any
        // other view type throws ClassCastException.
        VipTicketItemView itemView = (VipTicketItemView) view;
        itemView.setSelected(true);
        owner.selectedTicket = itemView.getInfo();
        for(int i = 0; i < owner.ticketViews.size(); i++) {
            // Compared by reference, so only the tapped item stays selected.
            if(owner.ticketViews.get(i) != view) {
                owner.ticketViews.get(i).setSelected(false);
            }
        }
    }
}
