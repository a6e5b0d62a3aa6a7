// One selectable premium ticket row of VipTicketView: shows the ticket's name and trial text, a badge, and its selected state.
package app.my.listener2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrerio.everysing.server.structure.SNVipTicketInfo;
import com.sm1.EverySing.R;

/**
 * A FrameLayout holding one inflated child. The name and trial texts are fixed at construction
 * from the ticket info, and only the badge and the selection colour change afterwards.
 */
public class VipTicketItemView extends FrameLayout {
    public final SNVipTicketInfo info;
    /**
     * Assigned in the constructor so setBadge can toggle it later without looking the view up
     * again.
     */
    public TextView badgeText = null;

    public VipTicketItemView(Context context, SNVipTicketInfo info) {
        super(context);
        this.info = info;
        // Inflated with attachToRoot false and then added by addView below, so the params given
        // there, full width and wrapping height, are the ones used.
        View rootView = LayoutInflater.from(context).inflate(R.layout.vip_ticket_select_item, this, false);
        ((TextView) rootView.findViewById(R.id.vip_ticket_select_item_name_tv)).setText(info.mTicketName);
        ((TextView) rootView.findViewById(R.id.vip_ticket_select_item_trial_tv)).setText(info.mTrialTxt);
        badgeText = (TextView) rootView.findViewById(R.id.vip_ticket_select_item_badge_tv);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public SNVipTicketInfo getInfo() {
        return info;
    }

    public void setBadge(boolean show) {
        // GONE rather than INVISIBLE, so a hidden badge takes no space in the row.
        badgeText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Super is called first so the view's selected state and its colour stay in step: light
        // blue when selected, white otherwise.
        setBackgroundColor(selected ? Color.parseColor("#d6e6ff") : Color.WHITE);
    }
}
