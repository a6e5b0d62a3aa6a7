/*
 * Handles a tap on an item in the recently used filters row. The flow matches the bundle row
 * listener, but items come from a plain list and no analytics event is logged. A tap on the row's
 * current selection clears the filter. Any other tap applies the item through ArEffectManager and
 * forwards download callbacks. Only on completion does it highlight the view, notify the row's
 * selection listener and store the new selection.
 */
package app.filter.view;

import android.view.View;

import java.util.ArrayList;

import app.camera.ar.ArEffectManager;
import app.store.bundle.FilterItemModel;

public class RecentFilterItemClickListener implements View.OnClickListener {

    public final SingingFaceFilterCategoryView row;
    /**
     * This is a raw ArrayList whose elements are cast to FilterItemModel on click, so any other
     * element type throws ClassCastException.
     */
    public final ArrayList items;
    public final ArEffectManager manager;
    public final ArEffectManager.DownloadListener callback;

    public RecentFilterItemClickListener(SingingFaceFilterCategoryView row, ArrayList items, ArEffectManager manager, ArEffectManager.DownloadListener callback){
        this.row = row;
        this.items = items;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {

        // clicking the already selected item clears the filter
        if (row.selectedItem != null && row.selectedItem.getId().equals(((FilterItemModel)(items.get(((FaceFilterItemView)view).getItemIndex()))).getId())) {
            row.selectedItem = null;

            ((FaceFilterItemView)view).setIvSelected(false);
            manager.clearFilter();
        } else {
            manager.applyItem(((FaceFilterItemView)view).getItemModel(),new ArEffectManager.DownloadListener() {
                @Override
                public void onStart() {
                    callback.onStart();
                }

                @Override
                public void onRetry() {
                    ((FaceFilterItemView)view).setDownloadIcon(false);
                    callback.onRetry();
                }

                @Override
                public void onFailure() {
                    callback.onFailure();
                }

                @Override
                public void onComplete() {
                    callback.onComplete();
                    ((FaceFilterItemView)view).setIvSelected(true);
                    // The listener is told before row.selectedItem changes, so during the call
                    // this row still holds its old item.
                    if (row.selectedItemListener != null) {
                        row.selectedItemListener.onItemSelected(((FaceFilterItemView)view).getItemModel());
                    }
                    row.selectedItem = ((FaceFilterItemView)view).getItemModel();
                }
            }, false);
        }
    }
}
