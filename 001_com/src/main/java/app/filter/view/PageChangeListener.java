/*
 * Keeps a filter tab strip in step with a ViewPager. On each page change it shows the title only
 * on an empty first page, moves the selection highlight between profile images and scrolls the
 * strip horizontally. For pages after the first, it selects the matching sticker category.
 */
package app.filter.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sm1.EverySing.R;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final FilterTabHolder panel;

    public PageChangeListener(FilterTabHolder holder) {
        this.panel = holder;
    }

    @Override
    public void onPageScrolled(int i, float v, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        if (i == 0) {
            if (panel.manager.items == null
                    || panel.manager.items.size() == 0) {
                panel.titleText.setVisibility(View.VISIBLE);
            } else {
                panel.titleText.setVisibility(View.GONE);
            }
        } else {
            panel.titleText.setVisibility(View.GONE);
        }

        // The previous index has to be saved before visiblePages is overwritten, because it is
        // needed below to clear the old highlight. If the same page is selected again, the clear
        // and then the set leave it selected.
        panel.pageOffset = panel.visiblePages;
        panel.visiblePages = i;
        int pos;
        if (i >= 2) {
            // For page 2 and later, the strip scrolls by one dimension step per page beyond 1. For
            // example, page 4 scrolls to 2 × w360_90dp, and pages 0 and 1 leave the scroll where
            // it is.
            pos = (int) (panel.getResources().getDimension(R.dimen.w360_90dp) * (i - 2));
            panel.scrollView.smoothScrollTo(pos, 0);
        }
        panel.profileImages[panel.visiblePages].setIvNewCircle(false);
        panel.profileImages[panel.pageOffset].setSelectedImg(false);
        panel.profileImages[panel.visiblePages].setSelectedImg(true);

        // Page 0 has no group of its own; later pages map to stickerGroups shifted by one.
        if (panel.visiblePages != 0) {
            panel.manager.selectCategory(panel.stickerGroups.get(panel.visiblePages - 1).getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
