/*
 * Reset button handler: it clears the active filter in the effect manager, then clears the
 * selection in every category view. filterPlayer and filterItemViews must both be set before a
 * click.
 */
package app.filter.view;

import android.view.View;

public class FilterResetClickListener implements View.OnClickListener {

    public final FaceFilterBarView filterView;

    public FilterResetClickListener(FaceFilterBarView view) {
        filterView = view;
    }

    @Override
    public void onClick(View v) {
        filterView.filterPlayer.clearFilter();//비워주기

        for(int i = 0; i < filterView.filterItemViews.length; i += 1) {
            filterView.filterItemViews[i].clearSelectedItem();
        }
    }
}
