package app.filter.view;

import android.view.View;

/**
 * Categories 클릭시 Toggle
 */
public class FilterCategoryClickListener implements View.OnClickListener {

    public final BestUsersView owner;


    /**
     * Every click flips the owner's expanded state through the static toggle.
     */
    public FilterCategoryClickListener(BestUsersView filterCategoryView) {
        this.owner = filterCategoryView;
    }


    /* override */
    @Override
    public void onClick(View view) {
        BestUsersView.toggleExpanded(this.owner);
    }
}
