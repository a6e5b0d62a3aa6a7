/*
 * Handles a tap on a face filter item in a row backed by a BundleDetail. Tapping the row's current
 * selection clears it and removes the filter. Any other tap logs an analytics event and asks
 * ArEffectManager to apply the item. Download callbacks go through to the caller's
 * DownloadListener. Only on completion is the view highlighted, the row's selection listener told,
 * and row.selectedItem updated.
 */
package app.filter.view;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.camera.ar.ArEffectManager;
import app.store.bundle.BundleDetail;

public class FilterItemClickListener implements View.OnClickListener {

    public final SingingFaceFilterCategoryView row;
    public final BundleDetail provider;
    public final ArEffectManager manager;
    public final ArEffectManager.DownloadListener callback;

    public FilterItemClickListener(SingingFaceFilterCategoryView row, BundleDetail provider, ArEffectManager manager, ArEffectManager.DownloadListener callback){
        this.row = row;
        this.provider = provider;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {

        // clicking the already selected item clears the filter
        if (row.selectedItem != null && row.selectedItem.getId().equals(provider.getItems().get(((FaceFilterItemView)view).getItemIndex()).getId())) {
            row.selectedItem = null;

            ((FaceFilterItemView)view).setIvSelected(false);
            manager.clearFilter();
        } else {
            AnalyticsEvents.logEventWithParam("face_filter_select", ((FaceFilterItemView)view).getItemModel().getTag());

            // Selection state is untouched on start, retry and failure, so a failed download
            // leaves the previous selection recorded in the row.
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
                    // The listener runs before row.selectedItem is reassigned below, so during
                    // that call this row still holds its previous item.
                    if (row.selectedItemListener != null) {
                        row.selectedItemListener.onItemSelected(((FaceFilterItemView)view).getItemModel());
                    }

                    row.selectedItem = ((FaceFilterItemView)view).getItemModel();
                }
            }, false);
        }
    }
}
