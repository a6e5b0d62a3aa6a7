/*
 * Sizes the drawer's two lists to fill the space left under its header, running once on the first
 * global layout after it is registered.
 */
package app.donator.drawer;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

public class LayoutHeightAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DonatorLikeDrawer drawer;
    public final ConstraintLayout layout;

    public LayoutHeightAdjuster(DonatorLikeDrawer drawer, ConstraintLayout layout) {
        this.drawer = drawer;
        this.layout = layout;
    }

    // topper 의 뷰가 완료 될때까지 기다렸다가 높이 계산
    @Override
    public void onGlobalLayout() {
        final int viewsHeight = this.layout.getMeasuredHeight();
        // Unregistering right away keeps later layout passes, including those from the
        // requestLayout calls below, from recomputing.
        this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = this.drawer.donatorsList.getLayoutParams();
        // Float drawerHeight minus the header's measured height, truncated: 1200 and 180 give 1020
        // px for each list.
        params.height = (int) (this.drawer.drawerHeight - viewsHeight);

        this.drawer.donatorsList.requestLayout();

        ViewGroup.LayoutParams paramsLiker = this.drawer.likersList.getLayoutParams();
        paramsLiker.height = (int) (this.drawer.drawerHeight - viewsHeight);

        this.drawer.likersList.requestLayout();
    }
}
