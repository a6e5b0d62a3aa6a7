/*
 * Passes its owning BestUsersView to the static BestUsersView.toggleExpanded on every click,
 * whatever view was clicked.
 */
package app.filter.view;

import android.view.View;

/**
 * Categories 클릭시 Toggle
 */
public class BestUsersOutsideClickListener implements View.OnClickListener {

    public final BestUsersView owner;


    public BestUsersOutsideClickListener(BestUsersView bestUsersView) {
        this.owner = bestUsersView;
    }


    /* override */
    @Override
    public void onClick(View view) {
        BestUsersView.toggleExpanded(this.owner);
    }
}
