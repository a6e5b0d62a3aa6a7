/*
 * Forwards taps on the panel's open/close button to BestUsersView.toggleExpanded for the owning
 * panel.
 */
package app.filter.view;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    public final BestUsersView toggleOwner;

    public ToggleClickListener(BestUsersView owner) {
        this.toggleOwner = owner;
    }

    @Override
    public void onClick(View view) {
        BestUsersView.toggleExpanded(toggleOwner);
    }
}
