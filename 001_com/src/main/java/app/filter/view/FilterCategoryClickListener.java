/*
 * Handles clicks on the category buttons of a FaceFilterBarView, using each clicked view's id as
 * its index into filterItemViews. Id 0 is the "my" category; id n ≥ 1 maps to
 * filterItems.get(n-1).
 */
package app.filter.view;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;

import com.sm1.EverySing.R;
import app.analytics.AnalyticsEvents;

public class FilterCategoryClickListener implements View.OnClickListener {

    public final FaceFilterBarView categoryView;

    public FilterCategoryClickListener(FaceFilterBarView categoryView) {
        this.categoryView = categoryView;
    }

    @Override
    public void onClick(final View v) {
        // Clicking the open category closes it and sets selectedIndex to -1, meaning none open.
        if (v.isSelected()) {
            v.setSelected(false);
            categoryView.selectedIndex = -1;
            categoryView.filterItemViews[v.getId()].hideFilterList();
        } else {
            v.setSelected(true);
            // A previously open category is deselected and its list faded out before the new one
            // opens.
            if (categoryView.selectedIndex >=0) {
                categoryView.filterItemViews[categoryView.selectedIndex].setSelected(false);
                categoryView.filterItemViews[categoryView.selectedIndex].hideFilterList();
            }

            categoryView.filterItemViews[v.getId()].setNewIcon(false);

            categoryView.filterItemViews[v.getId()].setOpenFilter(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Scroll target is the w360_24dp, w360_70dp and w360_7dp dimensions added,
                    // plus one w360_70dp per id; e.g. if they resolve to 24, 70 and 7 px, id 2
                    // gives 101 + 140 = 241 px.
                    int maxWidth = (int)categoryView.getResources().getDimension(R.dimen.w360_24dp)
                            + (int)categoryView.getResources().getDimension(R.dimen.w360_70dp)
                            + (int)categoryView.getResources().getDimension(R.dimen.w360_7dp);
                    int itemWidth = (int)categoryView.getResources().getDimension(R.dimen.w360_70dp);


                    int pos = maxWidth + (itemWidth * v.getId());

                    ObjectAnimator.ofInt(categoryView.filterScrollView, "scrollX", pos)
                            .setDuration(150)
                            .start();

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The index changes only when the open animation ends, so a click during it
                    // still sees the previous index.
                    categoryView.selectedIndex = v.getId();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            int id = v.getId();

            // Id 0 has no filterItems entry, so the player is told only for real categories.
            if (id > 0) {
                categoryView.filterPlayer.selectCategory(categoryView.filterItems.get(id-1).getId());
            }

            if(id == 0){
                AnalyticsEvents.logEventWithParam("face_filter_category", "my");
            }else{
                AnalyticsEvents.logEventWithParam("face_filter_category", categoryView.filterItems.get(id-1).getTitle());
            }
        }
    }
}
