/*
 * Keeps a single face filter selection in step across every category row of a FaceFilterBarView.
 * When an item is picked, each row that remembers a different item clears the highlight on that
 * old item's view. Every row then records the new item as its selection.
 */
package app.filter.view;

import app.store.bundle.FilterItemModel;

public class FaceFilterSelectionListener implements SingingFaceFilterCategoryView.OnSelectedItemListener{
    public final FaceFilterBarView categoryView;

    public FaceFilterSelectionListener(FaceFilterBarView categoryView){
        this.categoryView = categoryView;
    }

    @Override
    public void onItemSelected(FilterItemModel item) {
        for(int i= 0 ; i < categoryView.filterItemViews.length ; i++) {
            SingingFaceFilterCategoryView filterItemView = categoryView.filterItemViews[i];
            // The highlight clear is skipped when the row has no selection, when item is null, or
            // when the ids match ignoring case. This way a row whose current selection is the new
            // item keeps its highlight.
            if (filterItemView.selectedItem != null &&item != null  && !filterItemView.selectedItem.getId().equalsIgnoreCase(item.getId())) {

                // deselect the previously selected item in other categories
                for (int index = 0; index < filterItemView.filterLayout.getChildCount(); index++) {
                    if (filterItemView.filterLayout.getChildAt(index) instanceof FaceFilterItemView && ((FaceFilterItemView) filterItemView.filterLayout.getChildAt(index)).getItemModel().getId().equalsIgnoreCase(filterItemView.selectedItem.getId())) {
                        ((FaceFilterItemView) filterItemView.filterLayout.getChildAt(index)).setIvSelected(false);
                        break;
                    }
                }
            }

            // This runs for every row, including those skipped above, so all rows end up holding
            // the same item, or null when item is null.
            categoryView.filterItemViews[i].setSelectedItem(item);
        }
    }
}
